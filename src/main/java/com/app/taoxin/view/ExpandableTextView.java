package com.app.taoxin.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Long text folded to a few lines; a tap unfolds it. With setShowUpFoldBtn(true) a further tap
 * folds it up again, otherwise it stays unfolded.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {
	private static final int FOLDED_LINES = 3;
	private boolean showUpFoldBtn;
	private boolean expanded;

	public ExpandableTextView(Context context) {
		this(context, null);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
		fold();
	}

	public void setShowUpFoldBtn(boolean showUpFoldBtn) {
		this.showUpFoldBtn = showUpFoldBtn;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		// new text (a recycled row) starts folded
		if (expanded) {
			fold();
		}
	}

	@Override
	public void onClick(View v) {
		if (!expanded) {
			expanded = true;
			setMaxLines(Integer.MAX_VALUE);
			setEllipsize(null);
		} else if (showUpFoldBtn) {
			fold();
		}
	}

	private void fold() {
		expanded = false;
		setMaxLines(FOLDED_LINES);
		setEllipsize(TextUtils.TruncateAt.END);
	}
}
