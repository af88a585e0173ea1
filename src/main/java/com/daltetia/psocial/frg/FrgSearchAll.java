/*
 * Search screen for posts and labels within cateCode. The first load asks for posts with mode 2d
 * and an empty keyword. The search button hides the header's history and picks a request by the
 * text in mTextView_type: 话题 searches labels, 帖子 searches posts. A non-empty keyword is then saved
 * to history. disposeMsg sets that type text (cases 0 and 1), switches between the list and the
 * no-result panel (101), binds the header (100) and fills the keyword from a LabelSelectModel
 * (102).
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.c.SearchAllLoader;
import com.daltetia.psocial.c.SearchTopicLoader;
import com.daltetia.psocial.item.SearchAllTopHolder;
import com.daltetia.psocial.model.LabelSelectModel;
import com.daltetia.psocial.view.ContainsEmojiEditText;
import com.daltetia.psocial.view.TopicChoicePopup;

public class FrgSearchAll extends BaseFrg {

    public LinearLayout mLinearLayout;
    public LinearLayout mLinearLayout_tiezi;
    public ImageButton mImageButton_left;
    public ContainsEmojiEditText mEditText;
    public TextView mTextView;
    public TextView mTextView_search;
    public TextView mTextView_type;
    public ImageView mImageView_line;
    public MPageListView mMPageListView;
    public LinearLayout mLinearLayout_wei;
    public TextView mTextView_back;
    /**
     * Its tag holds the SearchAllTopHolder; it is created in initView and attached in loaddata.
     */
    public View top_view;

    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        mLinearLayout_tiezi = (LinearLayout) findViewById(R.id.mLinearLayout_tiezi);
        mImageButton_left = (ImageButton) findViewById(R.id.mImageButton_left);
        mEditText = (ContainsEmojiEditText) findViewById(R.id.mEditText);
        mTextView = (TextView) findViewById(R.id.mTextView);
        mTextView_search = (TextView) findViewById(R.id.mTextView_search);
        mTextView_type = (TextView) findViewById(R.id.mTextView_type);
        mImageView_line = (ImageView) findViewById(R.id.mImageView_line);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mLinearLayout_wei = (LinearLayout) findViewById(R.id.mLinearLayout_wei);
        mTextView_back = (TextView) findViewById(R.id.mTextView_back);

        mLinearLayout_tiezi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored under mImageView_line.
                new TopicChoicePopup(getContext(), mImageView_line).show();
            }
        });

        mImageButton_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextView_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchAllTopHolder) top_view.getTag()).hideHistory();
                // The match is exact: if the text is neither 话题 nor 帖子, no request is made, though
                // history is still saved below.
                if (mTextView_type.getText().toString().equals("话题")) {
                    // The label search sends the keyword even when it is empty.
                    mMPageListView.setDataFormat(new SearchAllLoader(mEditText.getText().toString(), cateCode));
                    mMPageListView.setApiUpdate(ProtoFactory.createLabelMiniList().withFilter(cateCode, mEditText.getText().toString()));
                    mMPageListView.pullLoad();
                } else if (mTextView_type.getText().toString().equals("帖子")) {
                    // For example, keyword abc gives buildRequest(cateCode, 1d, "abc"), while an
                    // empty box gives (cateCode, 2d, ""), the same request as the first load.
                    if (!TextUtils.isEmpty(mEditText.getText().toString()))
                    {
                        mMPageListView.setDataFormat(new SearchTopicLoader(mEditText.getText().toString(), "FrgSearchAll"));
                        mMPageListView.setApiUpdate(ProtoFactory.createSearchTopicApi().buildRequest(cateCode, 1d, mEditText.getText().toString()));
                        mMPageListView.pullLoad();
                    }else{
                        mMPageListView.setDataFormat(new SearchTopicLoader(mEditText.getText().toString(), "FrgSearchAll"));
                        mMPageListView.setApiUpdate(ProtoFactory.createSearchTopicApi().buildRequest(cateCode, 2d, ""));
                        mMPageListView.pullLoad();
                    }
                }
                // The check is untrimmed, so a keyword of only spaces is still saved.
                if(!TextUtils.isEmpty(mEditText.getText().toString())){
                    ReplyUtils.addSearchHistory(mEditText.getText().toString());
                }
            }
        });

        top_view = SearchAllTopHolder.create(getContext(), null);

        mTextView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Taken from the intent in create; listeners read it at click time, so it may be null there.
     */
    public String cateCode;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_search_all);
        cateCode = getActivity().getIntent().getStringExtra("cateCode");
        initView();
        loaddata();
    }


    public void loaddata() {
        // The header is attached before the first pull.
        mMPageListView.addHeaderView(top_view);

        mMPageListView.setDataFormat(new SearchTopicLoader("", "FrgSearchAll"));
        mMPageListView.setApiUpdate(ProtoFactory.createSearchTopicApi().buildRequest(cateCode, 2d, ""));
        mMPageListView.pullLoad();
    }

    @Override
    public void disposeMsg(int what, Object param) {
        switch (what) {
            case 101:
                // The param must parse as an int. With keyword abc and flag 0, the list is hidden
                // and the panel shows the post or topic message for the current type. With an
                // empty keyword, the list is shown whatever the flag.
                int flag = Integer.valueOf(param.toString());
                if (!TextUtils.isEmpty(mEditText.getText().toString().trim()) && flag <= 0) {
                    mMPageListView.setVisibility(View.GONE);
                    mLinearLayout_wei.setVisibility(View.VISIBLE);
                    if (mTextView_type.getText().toString().equals("帖子")) {
                        mTextView.setText("未找到相关帖子");
                    } else {
                        mTextView.setText("未找到相关话题");
                    }
                } else {
                    mMPageListView.setVisibility(View.VISIBLE);
                    mLinearLayout_wei.setVisibility(View.GONE);
                }
                break;
            case 0:
                // Only the label text changes; the next search button tap reads it.
                mTextView_type.setText("帖子");
                break;
            case 1:
                mTextView_type.setText("话题");
                break;
            case 100:
                ((SearchAllTopHolder) top_view.getTag()).bind(param);
                break;
            case 102:
                LabelSelectModel model = (LabelSelectModel) param;
                // A checked model puts its name in the box; an unchecked one clears it.
                mEditText.setText(model.isChecked() ? model.getName() : "");
                break;

        }
    }

}
