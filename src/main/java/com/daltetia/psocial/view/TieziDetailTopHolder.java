/*
 * Binds the main post shown at the top of a topic-detail screen. createView inflates the layout
 * and attaches a holder whose constructor finds the child views and wires the praise, delete,
 * comment, avatar and label clicks. All of these handlers read the topic stored by bind, so bind
 * has to run first. bind fills the post fields and the image grid, then refreshPraise draws the
 * praise icon, the count and up to three praiser avatars. A praise tap changes the topic locally
 * before sending the request, and SEditTopicPraise, reached by method name when the request
 * returns, redraws from that local state and notifies "FrgTieziDetail".
 */
package com.daltetia.psocial.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.fragment.FraFaBu;
import com.daltetia.psocial.fragment.FrgZhuantiTieZiList;
import com.daltetia.psocial.model.ModelImage2;

import java.util.Arrays;

public class TieziDetailTopHolder implements View.OnClickListener {

    //个人头像
    public MImageView avatarView;

    private MImageView praiseAvatar1,praiseAvatar2,praiseAvatar3;

    //性别
    public ImageView sexIcon;

    //精
    public ImageView hotIcon;

    //推
    public ImageView topIcon;

    //顶
    public ImageView stickyIcon;

    //点赞文字
    private TextView praiseSummary;

    //地理位置
    public TextView addressView;

    public TextView labelView;

    //楼层
    public TextView floorView;

    public LinearLayout labelLayout;

    //名字
    public TextView nameView;

    //楼主
    public TextView louzhuView;

    //时间
    public TextView timeView;

    //标题
    public TextView titleView;

    //删除
    public TextView delView;

    //主贴内容
    public TextView contentView;

    public FixGridLayout imageGrid;

    //赞的数量
    public TextView zanView;

    //评论数量
    public TextView pinglunView;

    private Context context;
    private View itemView;

    /**
     * Split from topic.imgs in bind, or null when blank; onClick indexes it by the tapped child's
     * id.
     */
    private String[] imageUrls;

    /**
     * Public and changed in place by the praise handler, so readers of this field see the local
     * praise state before the server confirms it.
     */
    public STopic topic;

    private String subject = "";

    /**
     * Copied from the topic in bind and sent with labelId when the label is tapped.
     */
    private String cateCode = "";

    public TieziDetailTopHolder(View itemView) {
        this.itemView = itemView;
        context = this.itemView.getContext();
        this.itemView.setTag(this);

        avatarView = (MImageView)itemView.findViewById(R.id.mMImageView);
        praiseAvatar1 = (MImageView)itemView.findViewById(R.id.mMImageView_1);
        praiseAvatar2 = (MImageView)itemView.findViewById(R.id.mMImageView_2);
        praiseAvatar3 = (MImageView)itemView.findViewById(R.id.mMImageView_3);
        sexIcon = (ImageView) itemView.findViewById(R.id.mImageView_sex);
        hotIcon = (ImageView) itemView.findViewById(R.id.mImageView_jin);
        topIcon = (ImageView) itemView.findViewById(R.id.mImageView_tui);
        stickyIcon = (ImageView) itemView.findViewById(R.id.mImageView_ding);
        praiseSummary = (TextView)itemView.findViewById(R.id.mTextView_judezan);
        addressView = (TextView) itemView.findViewById(R.id.mTextView_address);
        labelView = (TextView) itemView.findViewById(R.id.mTextView_huati);
        floorView = (TextView) itemView.findViewById(R.id.mTextView_louceng);
        labelLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_huati);
        nameView = (TextView) itemView.findViewById(R.id.mTextView_name);
        delView = (TextView) itemView.findViewById(R.id.mTextView_del);
        louzhuView = (TextView) itemView.findViewById(R.id.mTextView_louzhu);
        timeView = (TextView) itemView.findViewById(R.id.mTextView_time);
        titleView = (TextView) itemView.findViewById(R.id.mTextView_title);
        contentView = (TextView) itemView.findViewById(R.id.mTextView_content);

        imageGrid = (FixGridLayout)itemView.findViewById(R.id.mFixGridLayout);

        zanView = (TextView)itemView.findViewById(R.id.mTextView_zan);
        pinglunView = (TextView)itemView.findViewById(R.id.mTextView_pinglun);

        // Requires a login: an empty userId opens the login flow and stops. Otherwise it flips
        // isPraised, moves praiseCnt by one, and removes or appends the current user in
        // praiseList. Each change goes into a fresh ArrayList copy, so the list object the topic
        // held before is not modified.
        zanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(ReplyUtils.userId)){
                    ReplyUtils.toLogin(context);
                    return;
                }
                // The value sent with the request: 1 when adding a praise, 2 when removing one.
                double isPraise = 1;
                if (TieziDetailTopHolder.this.topic.isPraised==1){
                    for (int i=0;i<TieziDetailTopHolder.this.topic.praiseList.size();i++){
                        // Removes any entry whose id equals the signed-in user's id.
                        if (TieziDetailTopHolder.this.topic.praiseList.get(i).id.equals(ReplyUtils.userId)){
                            (TieziDetailTopHolder.this.topic.praiseList = new java.util.ArrayList<>(TieziDetailTopHolder.this.topic.praiseList)).remove(i);
                        }
                    }
                    isPraise = 2;
                    TieziDetailTopHolder.this.topic.isPraised = 0;
                    TieziDetailTopHolder.this.topic.praiseCnt --;
                }else {
                    TieziDetailTopHolder.this.topic.isPraised = 1;
                    TieziDetailTopHolder.this.topic.praiseCnt ++;
                    isPraise = 1;
                    (TieziDetailTopHolder.this.topic.praiseList = new java.util.ArrayList<>(TieziDetailTopHolder.this.topic.praiseList)).add(ReplyUtils.currentUser);
                }
                // Nothing is redrawn here; the view updates only in SEditTopicPraise after the
                // request returns.
                ProtoFactory.getEditTopicPraise().load(context,TieziDetailTopHolder.this,"SEditTopicPraise",topic.id,isPraise);
            }
        });

        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtoFactory.createDelTopic().load(context,TieziDetailTopHolder.this,"SDelTopic",topic.id);
            }
        });

        // Same login check as praise, then opens FraFaBu with mode 2, the topic id as mid and
        // "FrgTieziDetail" as form.
        pinglunView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(ReplyUtils.userId)){
                    ReplyUtils.toLogin(context);
                    return;
                }
                ActivityLauncher.startActivity(context,FraFaBu.class, NoTitleAct.class,"form","FrgTieziDetail","mode",2,
                        "mid",topic.id);
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the poster's id to ReplyUtils.notifyCallback.
                ReplyUtils.notifyCallback(context,topic.lz.id);
            }
        });

        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the label's topic list using topic.labelId and the cateCode stored by
                // bind.
                ActivityLauncher.startActivity(context, FrgZhuantiTieZiList.class, NoTitleAct.class,"mid",topic.labelId,"cateCode",cateCode);
            }
        });
    }

    @SuppressLint("InflateParams")
    public static View createView(Context context, ViewGroup viewGroup) {
        // Inflated with a null parent, so viewGroup is unused and no parent layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tiezidetail_top_new, null);
        TieziDetailTopHolder holder = new TieziDetailTopHolder(view);
        view.setTag(holder);
        return view;
    }

    /**
     * Reached by name as the delete callback; apiResult is not read, and get(0) needs a handler
     * registered under "FrgTieziDetail".
     */
    public void SDelTopic(ApiResult apiResult){
        ReplyUtils.showToast(context, "");
        FrameworkInit.executor.getHandlers("FrgTieziDetail").get(0)
                .onMessage(18, null);
    }

    /**
     * Redraws from the local state the praise handler already changed, then sends message 19 to
     * "FrgTieziDetail".
     */
    public void SEditTopicPraise(ApiResult apiResult){
        refreshPraise();
        FrameworkInit.executor.send("FrgTieziDetail",19,null);
    }

    /**
     * The layout is chosen by the size of praiseList, not by praiseCnt. Example: a size of 5 shows
     * three avatars from entries 0 to 2 and puts praiseCnt in the summary; a size of 2 hides the
     * third avatar and blanks the summary.
     */
    @SuppressLint("NewApi")
    void refreshPraise(){
        if (topic.isPraised==1) {
            zanView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.py_bt_zan_h, 0, 0, 0);
        } else {
            zanView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.py_bt_zan_n, 0, 0, 0);
        }
        zanView.setText("" + topic.praiseCnt);
        // Only here, with more than three praisers, does the summary text show the count.
        if (topic.praiseList.size()>3){
            praiseAvatar1.setVisibility(View.VISIBLE);
            praiseAvatar2.setVisibility(View.VISIBLE);
            praiseAvatar3.setVisibility(View.VISIBLE);
            praiseAvatar1.setObj(topic.praiseList.get(0).headImg);
            praiseAvatar2.setObj(topic.praiseList.get(1).headImg);
            praiseAvatar3.setObj(topic.praiseList.get(2).headImg);
            praiseSummary.setText("" + topic.praiseCnt + "");
        }else if (topic.praiseList.size()==3){
            //都显示
            praiseAvatar1.setVisibility(View.VISIBLE);
            praiseAvatar2.setVisibility(View.VISIBLE);
            praiseAvatar3.setVisibility(View.VISIBLE);
            praiseAvatar1.setObj(topic.praiseList.get(0).headImg);
            praiseAvatar2.setObj(topic.praiseList.get(1).headImg);
            praiseAvatar3.setObj(topic.praiseList.get(2).headImg);
            praiseSummary.setText("");
        }else if (topic.praiseList.size()==2){
            //前面两个显示，第三个隐藏
            praiseAvatar1.setVisibility(View.VISIBLE);
            praiseAvatar2.setVisibility(View.VISIBLE);
            praiseAvatar3.setVisibility(View.GONE);
            praiseAvatar1.setObj(topic.praiseList.get(0).headImg);
            praiseAvatar2.setObj(topic.praiseList.get(1).headImg);
            praiseSummary.setText("");
        }else if (topic.praiseList.size()==1){
            praiseAvatar1.setVisibility(View.VISIBLE);
            praiseAvatar2.setVisibility(View.GONE);
            praiseAvatar3.setVisibility(View.GONE);
            praiseAvatar1.setObj(topic.praiseList.get(0).headImg);
            praiseSummary.setText("");
        }else if (topic.praiseList.size()==0){
            praiseAvatar1.setVisibility(View.GONE);
            praiseAvatar2.setVisibility(View.GONE);
            praiseAvatar3.setVisibility(View.GONE);
            praiseSummary.setText("");
        }

    }

    //设置数据
    public void bind(STopic topic,String subject){
        this.topic = topic;
        this.subject = subject;
        this.cateCode = topic.cateCode;
        avatarView.setObj(topic.lz.headImg);
        nameView.setText(topic.lz.nickName);
        timeView.setText(topic.createTime);
        titleView.setText(topic.title);
        if (TextUtils.isEmpty(topic.content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(topic.content);
        }
        zanView.setText(""+topic.praiseCnt);
        pinglunView.setText(""+topic.commentCnt);
        if (TextUtils.isEmpty(topic.address)) {
            addressView.setVisibility(View.INVISIBLE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            addressView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.py_ic_dingwei, 0, 0, 0);
            addressView.setText(topic.address);
        }
        if (topic.isHot==1){
            hotIcon.setVisibility(View.VISIBLE);
        }else {
            hotIcon.setVisibility(View.GONE);
        }
        // Any sex value other than 1 gets py_ic_nv, so the icon is always reset on rebind.
        if (topic.lz.sex==1){
            sexIcon.setImageResource(R.drawable.py_ic_nan);
        }else {
            sexIcon.setImageResource(R.drawable.py_ic_nv);
        }
        // Driven by isTop; only stickyIcon and hotIcon have their visibility set in bind.
        if (topic.isTop==1){
            stickyIcon.setVisibility(View.VISIBLE);
        }else {
            stickyIcon.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(topic.label)){
            labelLayout.setVisibility(View.GONE);
        }else {
            labelLayout.setVisibility(View.VISIBLE);
            labelView.setText("#" + topic.label);
        }
        // Cleared first so a recycled view does not keep images from the previous topic.
        imageGrid.removeAllViews();
        imageUrls = !ReplyUtils.isBlank(topic.imgs) ? topic.imgs.split(",") : null;
        if (imageUrls != null) {
            for (int i = 0; i< imageUrls.length; i++) {
                ModelImage2 imageView = new ModelImage2(context);
                this.imageGrid.addView(imageView);
                ((ModelImage2) this.imageGrid.getChildAt(i)).loadImage(imageUrls[i],
                        imageUrls.length);
                imageView.setId(i);
                imageView.setOnClickListener(this);
            }
        }
        // Delete is offered only when the signed-in user's id is non-null and equals the poster's
        // id.
        if (ReplyUtils.currentUser.id != null && ReplyUtils.currentUser.id.equals(topic.lz.id)) {
            delView.setVisibility(View.VISIBLE);
        } else {
            delView.setVisibility(View.GONE);
        }
        // Run last so the praise area reflects the topic that was just stored.
        refreshPraise();
    }

    /**
     * Only image children get this listener, so v.getId is always a valid index into the imageUrls
     * from the latest bind.
     */
    @Override
    public void onClick(View v) {
        new PhotoShow(context, Arrays.asList(imageUrls), imageUrls[v.getId()]).show();
    }

}
