/*
 * A social-feed item view that inflates its layout, looks up its child views once, and wires click
 * handling for the author avatar and name, comment, praise and delete controls. The listeners read
 * the shared topic and position fields when a click happens. Praise toggles the topic's praise
 * state locally, then sends a message to the first handler registered under each of three named
 * keys in the framework executor. Delete sends a message the same way, carrying the position.
 * Image clicks arrive through this class's own onClick, which uses the clicked view's id as an
 * index into imageUrls. Any click that reads topic or imageUrls needs that field set first, or it
 * throws a NullPointerException.
 */
package com.daltetia.psocial.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.fragment.FraFaBu;
import com.daltetia.psocial.view.FixGridLayout;

import java.util.Arrays;

public class ModelSheJiao extends LinearLayout implements OnClickListener {

    private MImageView imageView;
    private TextView nameView;
    private TextView addressView;
    private TextView remarkView;
    private TextView titleView;
    private TextView timeView;
    private FixGridLayout gridLayout;
    /**
     * The topic currently shown; listeners read its id, lz and praise fields at click time, not
     * when the view is built.
     */
    private STopic topic;
    private TextView zanView;
    private TextView pinlunView;
    private TextView liaotianView;
    private LinearLayout liaotianLayout;
    private ImageView liaoView;
    /**
     * onClick indexes this array by the clicked view's id, so each image view's id must be a valid
     * index from 0 to length-1.
     */
    private String[] imageUrls;

    private PhotoShow photoShow;
    private ImageView deleteView;
    /**
     * The item's index in its list, sent with message code 4 when delete is clicked.
     */
    private int position;

    /**
     * initView runs before initListeners because the listeners attach to the views that initView
     * looks up.
     */
    public ModelSheJiao(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    private void initView() {
        // Inflates with this view as parent, so the layout's children become this LinearLayout's
        // children and the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_shejiao, this);
        gridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        titleView = (TextView) findViewById(R.id.mTextView_title);
        timeView = (TextView) findViewById(R.id.mTextView_time);
        imageView = (MImageView) findViewById(R.id.mMImageView);
        nameView = (TextView) findViewById(R.id.mTextView_name);
        addressView = (TextView) findViewById(R.id.mTextView_address);
        remarkView = (TextView) findViewById(R.id.mTextView_remark);
        zanView = (TextView) findViewById(R.id.mTextView_zan);
        pinlunView = (TextView) findViewById(R.id.mTextView_pinlun);
        liaotianView = (TextView) findViewById(R.id.mTextView_liaotian);
        deleteView = (ImageView) findViewById(R.id.mImageView_delete1);
        liaoView = (ImageView) findViewById(R.id.mImageView_liao);
        liaotianLayout = (LinearLayout) findViewById(R.id.mLinearLayout_liaotian);
    }

    private void initListeners() {
        liaotianView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });
        imageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Avatar and name clicks both pass the author's id, topic.lz.id, to
                // ReplyUtils.notifyCallback.
                ReplyUtils.notifyCallback(getContext(), topic.lz.id);
            }
        });
        nameView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ReplyUtils.notifyCallback(getContext(), topic.lz.id);
            }
        });
        pinlunView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Commenting needs a signed-in user: a non-empty ReplyUtils.userId opens FraFaBu
                // in a NoTitleAct with mode 2 and this topic's id as extras, and otherwise the
                // login flow starts.
                if (!TextUtils.isEmpty(ReplyUtils.userId)) {
                    ActivityLauncher.startActivity(getContext(), FraFaBu.class, NoTitleAct.class, "form", "FraSheJiao", "mode", 2, "mid", topic.id);
                } else {
                    ReplyUtils.toLogin(getContext());
                }
            }
        });
        zanView.setOnClickListener(new OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // isPraised 1 becomes 0 and the count drops by one; any other value becomes 1 and
                // the count rises by one. For example, a praised count of 3 becomes 2, and a count
                // of 1 becomes 0, which shows the 赞 label instead of a number.
                if (topic.isPraised == 1) {
                    topic.isPraised = 0;
                    topic.praiseCnt = topic.praiseCnt - 1;
                    zanView.setText(topic.praiseCnt == 0 ? "赞" : topic.praiseCnt + "");
                    // Each size check guards get(0), and only the first handler under a key gets
                    // the message: code 0 on un-praise, code 1 on praise, both carrying the topic
                    // id.
                    if (FrameworkInit.executor.getHandlers("FraSheJiao").size() > 0) {
                        FrameworkInit.executor.getHandlers("FraSheJiao").get(0).onMessage(0, topic.id);
                    }
                    if (FrameworkInit.executor.getHandlers("FraWoDeFaBu").size() > 0) {
                        FrameworkInit.executor.getHandlers("FraWoDeFaBu").get(0).onMessage(0, topic.id);
                    }
                    if (FrameworkInit.executor.getHandlers("FraWoDeHuiFu").size() > 0) {
                        FrameworkInit.executor.getHandlers("FraWoDeHuiFu").get(0).onMessage(0, topic.id);
                    }
                } else {
                    topic.isPraised = 1;
                    topic.praiseCnt = topic.praiseCnt + 1;
                    zanView.setText(topic.praiseCnt + "");
                    if (FrameworkInit.executor.getHandlers("FraSheJiao").size() > 0) {
                        FrameworkInit.executor.getHandlers("FraSheJiao").get(0).onMessage(1, topic.id);
                    }
                    if (FrameworkInit.executor.getHandlers("FraWoDeFaBu").size() > 0) {
                        FrameworkInit.executor.getHandlers("FraWoDeFaBu").get(0).onMessage(1, topic.id);
                    }
                    if (FrameworkInit.executor.getHandlers("FraWoDeHuiFu").size() > 0) {
                        FrameworkInit.executor.getHandlers("FraWoDeHuiFu").get(0).onMessage(1, topic.id);
                    }
                }
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Delete changes nothing locally; it sends code 4 with the list position, not the
                // topic id, to the registered handlers.
                if (FrameworkInit.executor.getHandlers("FraSheJiao").size() > 0) {
                    FrameworkInit.executor.getHandlers("FraSheJiao").get(0).onMessage(4, position);
                }
                if (FrameworkInit.executor.getHandlers("FraWoDeFaBu").size() > 0) {
                    FrameworkInit.executor.getHandlers("FraWoDeFaBu").get(0).onMessage(4, position);
                }
                if (FrameworkInit.executor.getHandlers("FraWoDeHuiFu").size() > 0) {
                    FrameworkInit.executor.getHandlers("FraWoDeHuiFu").get(0).onMessage(4, position);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The viewer opens over the whole URL list, starting at the entry the clicked view's id
        // selects.
        photoShow = new PhotoShow(getContext(), Arrays.asList(imageUrls), imageUrls[v.getId()]);
        photoShow.show();
    }

}
