/*
 * Renders one shared item in a feed: title, description, image, praise and reply counts, plus
 * praise, reply, share, delete and theme actions. bind fills the views and wires each action.
 * Praise and delete send requests whose results come back to zan and shareDel on this view, while
 * the image tap, share and delete success send messages 100, 1003 and 102 to msgTarget for the
 * owning screen. The delete button shows only when canDelete is true.
 */
package com.daltetia.social.shaiyishai.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.act.ObjectHomeAct;
import com.mdx.framework.activity.NoTitleAct;
import com.daltetia.social.shaiyishai.frg.ReplyFrg;

import java.util.HashMap;

public class ItemShaiyishai4 extends LinearLayout {

    private TextView titleView;

    private TextView descView;

    private MImageView imageView;

    private TextView praiseCountView;

    private TextView replyCountView;
    private FrameLayout zanButton;
    private FrameLayout replyButton;
    private FrameLayout shareButton;
    private FrameLayout deleteButton;
    private LinearLayout themeLayout;
    private String msgTarget;
    private boolean canDelete;

    public ItemShaiyishai4(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_shaiyishai_4, this, true);
        titleView = (TextView) findViewById(R.id.tv_theme);
        descView = (TextView) findViewById(R.id.tv_description);
        praiseCountView = (TextView) findViewById(R.id.tv_zan_num);
        replyCountView  = (TextView) findViewById(R.id.tv_pinglun_num);
        imageView = (MImageView) findViewById(R.id.mimage);
        zanButton = (FrameLayout) findViewById(R.id.bt_zan);
        replyButton = (FrameLayout) findViewById(R.id.bt_pinglun);
        shareButton = (FrameLayout) findViewById(R.id.bt_fenxiang);
        deleteButton = (FrameLayout) findViewById(R.id.bt_shanchu);
        themeLayout = (LinearLayout) findViewById(R.id.theme);
    }

    public ItemShaiyishai4(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 赞个数的显示
     */
    private String formatPraise(int count) {
        // A count of zero or less shows the label text instead of a number, while 5 shows "5".
        String result = "赞";
        if (count > 0) {
            result = String.valueOf(count);
        }
        return result;
    }

    private void setPraiseStatus(int isPraise) {
        if (praiseCountView != null) {
            // 0 selects the normal praise icon and 1 the highlighted one; any other value leaves
            // the current icon unchanged.
            switch (isPraise) {
                case 0:
                    this.praiseCountView
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_n, 0, 0, 0);
                    break;

                case 1:
                    this.praiseCountView
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_h, 0, 0, 0);
                    break;
            }
        }
    }

    public void bind(String msgTarget, boolean canDelete, final int position, final SShareUser user) {
        this.msgTarget = msgTarget;
        this.canDelete = canDelete;
        titleView.setText(user.itemName);
        descView.setText(user.info);
        praiseCountView = (TextView) findViewById(R.id.tv_zan_num);
        replyCountView  = (TextView) findViewById(R.id.tv_pinglun_num);
        imageView.setObj(user.img);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends message 100 with this row's position so the owning screen knows which
                // item's image was tapped.
                FrameworkInit.executor.send(ItemShaiyishai4.this.msgTarget, 100, position);
            }
        });
        praiseCountView.setText(formatPraise(user.praiseCnt));
        replyCountView.setText(
                user.replyCnt > 0 ? "" + user.replyCnt : "评论" );
        setPraiseStatus(user.isPraise);
        zanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a praise request for user.id. zan then sets the icon and count from the
                // server's answer; nothing changes locally before that.
                ProtoFactory.createPraise().request(getContext(), ItemShaiyishai4.this,
                        "zan", user.id, Double.valueOf(1.0));
            }
        });
        replyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "id" is passed, so ReplyFrg's authorId is null when opened from this row.
                ActivityLauncher.startActivity(getContext(), ReplyFrg.class,
                        NoTitleAct.class,new HashMap<String, java.lang.Object>() {
                            {
                                put("id", user.id);
                            }
                        });
            }
        });
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the screen holding this list (msgTarget) to open its share menu.
                FrameworkInit.executor.send(msgTarget, 1003, null);
            }
        });
        // Both branches set visibility, so a reused row never keeps the delete button from an
        // earlier binding.
        if (canDelete) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtoFactory.createShareDelete().request(getContext(), ItemShaiyishai4.this,
                            "shareDel", user.id);
                }
            });
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        themeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ObjectHomeAct.class);
                // The theme page is keyed by itemId and itemName, not by the share's own id.
                intent.putExtra("name", user.itemName);
                intent.putExtra("id", user.itemId);
                getContext().startActivity(intent);
            }
        });
    }

    public void shareDel(ApiResult apiResult){
        // On success this shows a toast and sends 102 to msgTarget so the owner can refresh the
        // feed; any other result is ignored.
        if (apiResult.getCode() == 0 && apiResult.getData() != null){
            ActivityLauncher.showToast("删除成功", getContext());
            FrameworkInit.executor.send(msgTarget, 102, null);
        }
    }

    public void zan(ApiResult apiResult){
        if(apiResult.getCode() == 0 && apiResult.getData() != null){
            MRet ret = (MRet)apiResult.getData();
            // ret.code selects the icon the same way setPraiseStatus does. ret.msg carries the new
            // count as text, so "3" shows "3" and "0" shows the label. A non-numeric msg makes
            // Integer.valueOf throw NumberFormatException.
            switch (ret.code) {
                case 0:
                    this.praiseCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_n, 0, 0, 0);
                    break;
                case 1:
                    this.praiseCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_h, 0, 0, 0);
                    break;
            }
            this.praiseCountView.setText(formatPraise(Integer.valueOf(ret.msg)));
        }
    }

}
