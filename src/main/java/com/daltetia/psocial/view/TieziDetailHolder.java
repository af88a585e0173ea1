/*
 * Binds one reply entry of a topic-detail list to an inflated item view. createView inflates the
 * layout and attaches a new holder as the view's tag, and the constructor looks up the child views
 * and wires the delete button. bind must run before any click, because the delete handler and the
 * image listeners read the topic and URL array it stores. It fills the header fields and the image
 * grid, then calls bindReplies for at most two inline replies. A delete sends a request whose
 * result comes back to SDelTopicComment by method name, which forwards replyMode to the first
 * handler registered under "FrgTieziDetail".
 */
package com.daltetia.psocial.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.fragment.FrgTieziDetail;
import com.daltetia.psocial.model.ModelImage2;

import java.util.Arrays;

public class TieziDetailHolder implements View.OnClickListener {

    public MImageView avatar;

    public TextView nameView;

    public TextView timeView;

    public TextView delView;

    //楼层
    public TextView floorView;

    //回帖内容
    public TextView contentView;

    //地理位置
    public TextView addressView;

    //赞
    public TextView zanView;

    //评论
    public TextView pinglunView;


    public TextView firstReplyView;
    public TextView secondReplyView;

    public LinearLayout replyContainer;
    public LinearLayout secondReplyLayout;

    public TextView moreView;

    private Context context;
    private View itemView;

    /**
     * Stored by bind, then passed to each reply text builder and to the detail handler after a
     * delete.
     */
    private int replyMode = 0;

    /**
     * Split from topic.imgs, or null when there are no images; the image click listeners read this
     * field when tapped, so they see the array stored by the latest bind.
     */
    private String[] imageUrls = null;

    private STopic topic;

    /**
     * Stored by bind only to be passed through to ReplyUtils.buildReplyText.
     */
    private String userKey;

    public FixGridLayout fixGridLayout;


    /**
     * The context is cast to MActivityActionbar to set LoadingShow, so this holder only works
     * inside that activity type.
     */
    public TieziDetailHolder(View itemView) {
        this.itemView = itemView;
        context = itemView.getContext();
        itemView.setTag(this);
        ((MActivityActionbar) context).LoadingShow = true;
        avatar = (MImageView) itemView.findViewById(R.id.mMImageView);
        nameView = (TextView)itemView.findViewById(R.id.mTextView_name);
        addressView = (TextView)itemView.findViewById(R.id.mTextView_address);
        pinglunView = (TextView)itemView.findViewById(R.id.mTextView_pinglun);
        zanView = (TextView)itemView.findViewById(R.id.mTextView_zan);
        timeView = (TextView)itemView.findViewById(R.id.mTextView_time);
        delView = (TextView)itemView.findViewById(R.id.mTextView_del);
        floorView = (TextView)itemView.findViewById(R.id.mTextView_loushu);
        contentView = (TextView)itemView.findViewById(R.id.mTextView_content_3);
        replyContainer = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_1);
        firstReplyView = (TextView)itemView.findViewById(R.id.mTextView_content);
        secondReplyLayout = (LinearLayout)itemView.findViewById(R.id.mLinearLayout_2);
        secondReplyView = (TextView)itemView.findViewById(R.id.mTextView_content2);
        moreView = (TextView)itemView.findViewById(R.id.mTextView_more);

        fixGridLayout = (FixGridLayout)itemView.findViewById(R.id.mFixGridLayout);

        // The listener reads topic at click time, so bind must have run first; the request result
        // is routed to the method named "SDelTopicComment" on this holder.
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtoFactory.createDelTopicComment().load(context,TieziDetailHolder.this,"SDelTopicComment",topic.id);
            }
        });
    }

    /**
     * Inflates with a null parent, so viewGroup is not used and no parent layout params are
     * applied; the lint suppression covers that.
     */
    @SuppressLint("InflateParams")
    public static View createView(Context context,ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tiezidetail_new,null);
        TieziDetailHolder holder = new TieziDetailHolder(view);
        view.setTag(holder);
        return view;
    }

    /**
     * Chooses rows by replyCnt rather than by the size of replys, so replys must hold at least
     * min(replyCnt, 2) entries. Example: replyCnt 5 shows the more view with 3, plus both reply
     * rows for entries 0 and 1.
     */
    private void bindReplies(){
        //最新回复
        if(topic.replyCnt>2){
            moreView.setVisibility(View.VISIBLE);
            // The number shown is replyCnt minus the two replies already shown inline.
            moreView.setText(Html.fromHtml("查看<font color=\"#F3AB6C\">"+(topic.replyCnt - 2) + ""));
        }else{
            moreView.setVisibility(View.GONE);
        }

        if(topic.replyCnt>1){
            replyContainer.setVisibility(View.VISIBLE);
            secondReplyLayout.setVisibility(View.VISIBLE);
            firstReplyView.setText(ReplyUtils.buildReplyText(topic, topic.replys.get(0), context, FrgTieziDetail.louZhuId, false, replyMode, userKey));
            firstReplyView.setMovementMethod(LinkMovementMethod.getInstance());
            secondReplyView.setText(ReplyUtils.buildReplyText(topic,topic.replys.get(1),context,FrgTieziDetail.louZhuId,false,replyMode,userKey));
            secondReplyView.setMovementMethod(LinkMovementMethod.getInstance());
        }else if(topic.replyCnt>0){
            replyContainer.setVisibility(View.VISIBLE);
            secondReplyLayout.setVisibility(View.GONE);
            firstReplyView.setText(ReplyUtils.buildReplyText(topic, topic.replys.get(0), context, FrgTieziDetail.louZhuId, false, replyMode, userKey));
            firstReplyView.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            replyContainer.setVisibility(View.GONE);
            secondReplyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reached by name as the delete-request callback; apiResult is not read, and get(0) needs at
     * least one handler registered under that name.
     */
    public void SDelTopicComment(ApiResult apiResult){
        //通知帖子详情页
        FrameworkInit.executor.getHandlers("FrgTieziDetail").get(0).onMessage(1, replyMode);
    }

    //设置数据
    public void bind(STopic topic,int replyMode,String userKey){
        this.topic = topic;
        this.replyMode = replyMode;
        this.userKey = userKey;
        // Cleared first so a recycled view does not keep thumbnails from the previous topic.
        fixGridLayout.removeAllViews();
        avatar.setObj(topic.lz.headImg);
        nameView.setText(topic.lz.nickName);
        timeView.setText(topic.time);
        zanView.setText("" + topic.praiseCnt);
        // Only the value 1 counts as praised; any other value shows the normal icon.
        int praise = topic.isPraised;
        if (praise==1) {
            zanView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.py_bt_zan_h, 0, 0, 0);
        } else {
            zanView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.py_bt_zan_n, 0, 0, 0);
        }
        pinglunView.setText("" + topic.replyCnt);
        if (TextUtils.isEmpty(topic.address)) {
            addressView.setVisibility(View.INVISIBLE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            addressView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.py_ic_dingwei, 0, 0, 0);
            addressView.setText(topic.address);
        }
        // Delete is offered only when the signed-in user's id is non-null and equals the poster's
        // id.
        if (ReplyUtils.currentUser.id != null && ReplyUtils.currentUser.id.equals(topic.lz.id)) {
            delView.setVisibility(View.VISIBLE);
        } else {
            delView.setVisibility(View.GONE);
        }
        // A sex value other than 1 or 0 leaves whatever drawable an earlier bind set on nameView.
        if (topic.lz.sex==1){
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.py_ic_nan,0);
        }else if (topic.lz.sex==0){
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.py_ic_nv,0);
        }
        floorView.setText(topic.floor + "");
        if (TextUtils.isEmpty(topic.content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(topic.content);
        }

        // Example: "a,b,c" creates three ModelImage2 children with ids 0, 1 and 2, each given the
        // total count 3; a tap opens PhotoShow over all URLs, starting at the tapped one.
        if(!ReplyUtils.isBlank(topic.imgs)){
            fixGridLayout.setVisibility(View.VISIBLE);
            imageUrls = topic.imgs.split(",");
            for(int i=0; i< imageUrls.length; i++) {
                ModelImage2 imageView = new ModelImage2(context);
                this.fixGridLayout.addView(imageView);
                ((ModelImage2) this.fixGridLayout.getChildAt(i)).loadSmallImage(imageUrls[i],
                        imageUrls.length);
                // The id doubles as the index into imageUrls that the click listener reads back
                // through getId.
                imageView.setId(i);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhotoShow(context, Arrays.asList(imageUrls), imageUrls[v.getId()]).show();
                    }
                });
            }
        }else {
            fixGridLayout.setVisibility(View.GONE);
            imageUrls = null;
        }

        // Replies are bound last, after topic, replyMode and userKey are stored, because
        // bindReplies reads all three.
        bindReplies();
    }

    @Override
    public void onClick(View view) {

    }

}
