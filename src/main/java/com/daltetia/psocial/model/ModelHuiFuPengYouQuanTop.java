/*
 * Shows the header of a moments post: author, time, text, location, image grid, like and comment
 * counts, and up to three liker avatars. setData stores the STopic, and every click path reads
 * that stored topic, so setData must come first. The like button toggles isPraised on the shared
 * topic object. It adjusts praiseCnt, rebuilds praiseList as a new ArrayList with the current user
 * removed or appended, redraws the avatars through refreshPraise, and reports to the first
 * "FraHuiFuPengYouQuan" handler: message 0 for unlike, message 1 for like, each with the topic id.
 * The delete text sends message 3. setPingLunCnt moves the comment counter kept since setData.
 */
package com.daltetia.psocial.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.view.FixGridLayout;

import java.util.Arrays;

/**
 * 朋友圈回复显示上部分界面
 */
public class ModelHuiFuPengYouQuanTop extends LinearLayout implements
        View.OnClickListener {

    /**
     * 图片网格显示
     */
    private FixGridLayout mFixGridLayout;

    /**
     * 姓名
     */
    private TextView name;

    /**
     * 发布时间
     */
    private TextView time;

    /**
     * 内容
     */
    private TextView remark;

    /**
     * 地点
     */
    private TextView address;

    /**
     * 赞的总数目
     */
    private TextView zan;

    /**
     * 评论的总数目
     */
    private TextView pinglun;

    /**
     * 觉得赞的人的数目
     */
    private TextView judezan;

    /**
     * 主人头像
     */
    private MImageView ziji_touxiang;

    /**
     * 赞1
     */
    private MImageView zan1;

    /**
     * 赞2
     */
    private MImageView zan2;

    /**
     * 赞3
     */
    private MImageView zan3;

    /**
     * 删除按钮
     */
    private TextView deleteButton;
    /**
     * 朋友圈详情
     */
    private STopic topic = null;

    // 放大图片的对话框
    private PhotoShow photoShow;

    // 封装好的图片url数组
    private String[] imageUrls;

    // 评论总数值
    private int pinglunZong = 0;

    // 赞的总数值
    private int zanZong = 0;

    public ModelHuiFuPengYouQuanTop(Context context) {
        super(context);
        initView();
        setOnClick();
    }

    public ModelHuiFuPengYouQuanTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setOnClick();
    }

    /**
     * Inflates item_huifupengyouquan_top_new into this layout and caches each child view once, so
     * setData can be called again to rebind.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.item_huifupengyouquan_top_new, this);
        mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        name = (TextView) findViewById(R.id.mTextView_name);
        time = (TextView) findViewById(R.id.mTextView_time);
        remark = (TextView) findViewById(R.id.mTextView_remark);
        address = (TextView) findViewById(R.id.mTextView_address);
        zan = (TextView) findViewById(R.id.mTextView_zan);
        pinglun = (TextView) findViewById(R.id.mTextView_pinglun);
        judezan = (TextView) findViewById(R.id.mTextView_judezan);
        ziji_touxiang = (MImageView) findViewById(R.id.mMImageView);
        zan1 = (MImageView) findViewById(R.id.mMImageView_1);
        zan2 = (MImageView) findViewById(R.id.mMImageView_2);
        zan3 = (MImageView) findViewById(R.id.mMImageView_3);
        deleteButton = (TextView) findViewById(R.id.mTextView_del);
    }

    /**
     * 设置点击监听、点赞监听
     */
    private void setOnClick() {
        // Liker avatars, delete, the author avatar and the name share onClick below; the like
        // button has its own toggle listener.
        zan1.setOnClickListener(this);
        zan2.setOnClickListener(this);
        zan3.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        ziji_touxiang.setOnClickListener(this);
        name.setOnClickListener(this);
        zan.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // isPraised 1 means the current user has already liked, so this branch undoes the
                // like.
                if (topic.isPraised.intValue() == 1) {//说明觉得赞了
                    topic.isPraised = 0;

                    // Swaps to the unhighlighted like icon at the start.
                    zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.py_bt_zan_n, 0, 0, 0);
                    
                    for (int i = 0; i < topic.praiseList.size(); i++) {
                        // Entries are matched by id against ReplyUtils.userId. Each match is
                        // removed from a fresh ArrayList copy, which replaces topic.praiseList, so
                        // the list object passed in is not changed in place.
                        if (topic.praiseList.get(i).id.equals(ReplyUtils.userId)) {//如果是自己
                            (topic.praiseList = new java.util.ArrayList<>(topic.praiseList)).remove(i);//把自己移除掉
                            
                            refreshPraise();//重新刷新界面
                        }
                    }
                    
                    // The count drops by one whether or not a matching entry was found. Zero shows
                    // the word 赞 instead of a number: 1 becomes 0 and shows 赞, 5 becomes 4 and
                    // shows "4".
                    topic.praiseCnt--;                  
                    if (topic.praiseCnt.intValue() == 0) {
                        zan.setText("赞");
                    } else {
                        zan.setText(topic.praiseCnt + "");
                    }
                    
                    // Redraws after the count change, because the over-three label reads
                    // praiseCnt.
                    refreshPraise();//重新刷新界面

                    //去除赞
                    com.mdx.framework.FrameworkInit.executor
                            .getHandlers("FraHuiFuPengYouQuan").get(0).onMessage(
                                    0, topic.id);

                } else {//说明没赞过
                    
                    // Like path: raise the count, mark as liked, show the new number and
                    // highlighted icon, and send message 1. Only then is currentUser appended to a
                    // copied praiseList and the avatars redrawn.
                    topic.praiseCnt++;
                    topic.isPraised = 1;
                    zan.setText(topic.praiseCnt+"");
                    zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.py_bt_zan_h, 0, 0, 0);
                    
                    com.mdx.framework.FrameworkInit.executor
                            .getHandlers("FraHuiFuPengYouQuan").get(0).onMessage(1, topic.id);

                    (topic.praiseList = new java.util.ArrayList<>(topic.praiseList)).add(ReplyUtils.currentUser);

                    refreshPraise();// 重新刷新界面
                }

            }
        });
    }

    /**
     * 刷新赞的人的头像
     */
    public void refreshPraise() {

        // Shows up to three avatars from the first list entries. Above three, the label uses
        // praiseCnt: 5 likers give three avatars and 等5人觉得赞. At three or fewer, the label is a
        // fixed text for the list size, whatever praiseCnt holds.
        if (topic.praiseList.size() > 3) {

            zan1.setVisibility(View.VISIBLE);
            zan2.setVisibility(View.VISIBLE);
            zan3.setVisibility(View.VISIBLE);
            zan1.setObj(topic.praiseList.get(0).headImg);
            zan2.setObj(topic.praiseList.get(1).headImg);
            zan3.setObj(topic.praiseList.get(2).headImg);

            judezan.setText("等" + topic.praiseCnt + "人觉得赞");

        } else if (topic.praiseList.size() == 3) {

            zan1.setVisibility(View.VISIBLE);
            zan2.setVisibility(View.VISIBLE);
            zan3.setVisibility(View.VISIBLE);
            zan1.setObj(topic.praiseList.get(0).headImg);
            zan2.setObj(topic.praiseList.get(1).headImg);
            zan3.setObj(topic.praiseList.get(2).headImg);

            judezan.setText("3人觉得赞");

        } else if (topic.praiseList.size() == 2) {

            zan1.setVisibility(View.VISIBLE);
            zan2.setVisibility(View.VISIBLE);
            zan3.setVisibility(View.GONE);
            zan1.setObj(topic.praiseList.get(0).headImg);
            zan2.setObj(topic.praiseList.get(1).headImg);

            judezan.setText("2人觉得赞");

        } else if (topic.praiseList.size() == 1) {

            zan1.setVisibility(View.VISIBLE);
            zan2.setVisibility(View.GONE);
            zan3.setVisibility(View.GONE);
            zan1.setObj(topic.praiseList.get(0).headImg);

            judezan.setText("1人觉得赞");

        } else if (topic.praiseList.size() == 0) {

            zan1.setVisibility(View.GONE);
            zan2.setVisibility(View.GONE);
            zan3.setVisibility(View.GONE);

            judezan.setText("0人觉得赞");

        }

    }

    @SuppressWarnings({ "unchecked" })
    @Override
    public void onClick(View view) {
        // Avatars 1 to 3 map to praiseList indexes 0 to 2; refreshPraise only shows an avatar when
        // the list has that entry.
        if (view.getId() == R.id.mMImageView_1) {
            ReplyUtils.notifyCallback(getContext(), topic.praiseList.get(0).id);
        } else if (view.getId() == R.id.mMImageView_2) {
            ReplyUtils.notifyCallback(getContext(), topic.praiseList.get(1).id);
        } else if (view.getId() == R.id.mMImageView_3) {
            ReplyUtils.notifyCallback(getContext(), topic.praiseList.get(2).id);
        } else if (view.getId() == R.id.mTextView_del) {// 删除贴子
            // Post deletion sends message 3 with no payload; the handler is expected to know which
            // topic it shows.
            com.mdx.framework.FrameworkInit.executor.getHandlers("FraHuiFuPengYouQuan")
                    .get(0).onMessage(3, null);
        } else if (view.getId() == R.id.mMImageView || view.getId() == R.id.mTextView_name) {
            // Tapping the author's avatar or name opens that profile through the lz id.
            ReplyUtils.notifyCallback(getContext(), topic.lz.id);
        }

    }

    /**
     * 设置数据
     * 
     * @param topic
     *            朋友圈信息
     */
    @SuppressLint("NewApi")
    public void setData(STopic topic) {

        // Stored for the click listeners, which all read this field.
        this.topic = topic;

        // 清空图片网格
        mFixGridLayout.removeAllViews();

        // 图片表
        if (!ReplyUtils.isBlank(topic.imgs)) {

            // 将字符串拆分成url
            imageUrls = topic.imgs.split(",");
            // 分开展示每个链接的图片
            for (int i = 0; i < imageUrls.length; i++) {

                // topic.imgs holds comma-separated URLs, each getting a ModelImage2 cell. The grid
                // was just emptied, so getChildAt(i) is the cell just added. The total count goes
                // to loadImage, which picks the cell layout from it.
                ModelImage2 modelImage2 = new ModelImage2(getContext());
                mFixGridLayout.addView(modelImage2);
                ((ModelImage2) mFixGridLayout.getChildAt(i))
                        .loadImage(imageUrls[i], imageUrls.length);
                // id传递url中图片的顺序(是从0开始的)
                modelImage2.setId(i);
                // The cell id is its URL index. With "a,b,c", ids are 0, 1 and 2, and tapping id 1
                // opens the viewer on b with all three URLs.
                modelImage2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the imageUrls field at tap time, so the viewer uses the URLs from
                        // the most recent setData.
                        photoShow = new PhotoShow(getContext(),
                                Arrays.asList(imageUrls), imageUrls[view.getId()]);
                        photoShow.show();
                    }

                });

            }
        } else {
            // No images: the URL array is cleared so nothing from an earlier bind remains.
            imageUrls = null;
        }

        // The delete text is shown only when the logged-in user is the post's author.
        if (ReplyUtils.userId.equals(topic.lz.id)) {
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        // 点赞过的头像显示
        zan1.setCircle(true);
        zan2.setCircle(true);
        zan3.setCircle(true);

        // Runs after the avatar views are made circular, so the first three liker images load into
        // the rounded views.
        refreshPraise();// 前3个刷新

        // 时间
        time.setText(topic.time);

        // INVISIBLE keeps the address row's space in the layout; GONE is used for the remark
        // below.
        if (TextUtils.isEmpty(topic.address)) {
            address.setVisibility(View.INVISIBLE);
        } else {
            address.setVisibility(View.VISIBLE);
            address.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.py_ic_dingwei, 0, 0, 0);
            address.setText(topic.address);
        }

        // 赞总数
        if (topic.praiseCnt.intValue() == 0) {
            zan.setText("赞");
        } else {
            zan.setText(topic.praiseCnt + "");
        }

        // 评论总数
        if (topic.commentCnt.intValue() == 0) {
            pinglun.setText("评论");
        } else {
            pinglun.setText(topic.commentCnt + "");
        }
        
        // Seeds the counter that setPingLunCnt later steps up or down.
        pinglunZong = topic.commentCnt;
        
        
        // The icon follows the server's isPraised: 1 gives the highlighted icon, anything else the
        // plain one.
        if (topic.isPraised.intValue() == 1) {//说明觉得赞了
            zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.py_bt_zan_h, 0, 0, 0);
        } else {//说明没赞过
            zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.py_bt_zan_n, 0, 0, 0);
        }
        
        // Copies the like count at bind time; the like toggle itself works on topic.praiseCnt.
        zanZong = topic.praiseCnt;

        // 主人头像显示
        ziji_touxiang.setObj(topic.lz.headImg);
        ziji_touxiang.setCircle(true);
        // 主人姓名
        name.setText(topic.lz.nickName);
        // 备注:
        if (!TextUtils.isEmpty(topic.content)) {
            // An empty content hides the remark entirely.
            remark.setVisibility(View.VISIBLE);
            remark.setText(topic.content);
        } else {
            remark.setVisibility(View.GONE);
        }
    }

    /**
     * 评论数量加一或减一
     */
    public void setPingLunCnt(boolean flag) {
        // Always shows a number, even 0, unlike setData, which shows 评论 for zero. Starting at 3,
        // true shows 4 and false shows 2.
        if (flag) {//说明评论数增加+1
            pinglun.setText(++pinglunZong+"");
            
        } else {//说明减-1
            pinglun.setText(--pinglunZong+"");
        }
    }


    public void setZanCnt(boolean flag) {
    }

}
