/*
 * Shows a paged list from createHotLabelList for the `code` taken from the launching intent, with
 * a SearchTopHolder header above it. create reads `code`, wires the views, then loaddata loads the
 * list with an empty query. Tapping search points the same list view at the trimmed text and pulls
 * again. Results come back through disposeMsg: id 0 fills the header, and id 1 carries a count
 * that switches between the list and a panel offering FrgHuatiCreate. Id 100 forwards to "FraFaBu"
 * and closes the screen; id 101 reloads.
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.c.SearchHuatiLoader;
import com.daltetia.psocial.item.SearchTopHolder;
import com.daltetia.psocial.view.ContainsEmojiEditText;

public class FrgSearchHuati extends BaseFrg {
    /**
     * Comes from the intent extra "code" and is null when that extra is absent. The same value
     * goes to the request, the loader and FrgHuatiCreate.
     */
    public String code;
    public LinearLayout mLinearLayout;
    public ImageButton mImageButton_left;
    public TextView mTextView_search;
    public ContainsEmojiEditText mEditText;
    public MPageListView mMPageListView;
    public LinearLayout mLinearLayout_wei;
    /**
     * Set only in loaddata. disposeMsg id 0 casts its tag to SearchTopHolder, so that message
     * needs loaddata to have run first.
     */
    public View view_top;
    public TextView mTextView_gan, mTextView_create;

    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        mImageButton_left = (ImageButton) findViewById(R.id.mImageButton_left);
        mTextView_search = (TextView) findViewById(R.id.mTextView_search);
        mEditText = (ContainsEmojiEditText) findViewById(R.id.mEditText);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mLinearLayout_wei = (LinearLayout) findViewById(R.id.mLinearLayout_wei);
        mTextView_gan = (TextView) findViewById(R.id.mTextView_gan);
        mTextView_create = (TextView) findViewById(R.id.mTextView_create);

        mImageButton_left.setImageResource(R.drawable.bt_fanhui_n_zi);
        mImageButton_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished first, then the keyboard is hidden through the same
                // activity.
                finish();
                ReplyUtils.hideKeyboard(getActivity());
            }
        });
        mTextView_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request and the loader get the same trimmed text and `code`, so the parsed
                // rows match the query. Both are replaced before pullLoad, so the old query is not
                // reused.
                mMPageListView.setApiUpdate(ProtoFactory.createHotLabelList().set(code, mEditText.getText().toString().trim()));
                mMPageListView.setDataFormat(new SearchHuatiLoader(mEditText.getText().toString().trim(), code));
                mMPageListView.pullLoad();
            }
        });
        mTextView_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text goes as "name" and the current `code` as "code". The keyboard is
                // closed after the launch.
                ActivityLauncher.startActivity(getContext(), FrgHuatiCreate.class, NoTitleAct.class, "name", mEditText.getText().toString().trim(), "code", code);
                ReplyUtils.hideKeyboard(getActivity());

            }
        });
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_search_huati);
        // This must run before initView and loaddata, because both search and the first load read
        // `code`.
        code = getActivity().getIntent().getStringExtra("code");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int id, Object obj) {
        switch (id) {
            case 0:
                ((SearchTopHolder) view_top.getTag()).bind(obj);
                break;
            case 1:
                // The count arrives as obj's string form; text that is not an integer throws
                // NumberFormatException.
                int count = Integer.valueOf(obj.toString());
                // Example: with query "abc" and count 0, the list hides and the panel asks about
                // "abc". With an empty query and count 0, the list stays visible, so the create
                // prompt only appears for real search text.
                if (!TextUtils.isEmpty(mEditText.getText().toString().trim()) && count <= 0) {
                    mMPageListView.setVisibility(View.GONE);
                    mLinearLayout_wei.setVisibility(View.VISIBLE);
                    mTextView_gan.setText("是否以\"" + mEditText.getText().toString().trim() + "\"为题创建新的话题");
                } else {
                    mMPageListView.setVisibility(View.VISIBLE);
                    mLinearLayout_wei.setVisibility(View.GONE);
                }
                break;
            case 100:
                // Sends the same id and obj on to the "FraFaBu" target, then closes this screen.
                FrameworkInit.executor.send("FraFaBu", id, obj);
                finish();
                break;
            case 101:
                mMPageListView.reload();
                break;
        }
    }


    public void loaddata() {
        // The header is added before the format and request are set, so it is in place before the
        // first page arrives.
        view_top = SearchTopHolder.create(getContext(), null);
        mMPageListView.addHeaderView(view_top);
        mMPageListView.setDataFormat(new SearchHuatiLoader("", code));
        mMPageListView.setApiUpdate(ProtoFactory.createHotLabelList().set(code, ""));
        mMPageListView.pullLoad();
    }
}
