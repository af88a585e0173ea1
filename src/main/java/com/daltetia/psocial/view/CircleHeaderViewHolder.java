package com.daltetia.psocial.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import okio.ByteString;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PhotoPicker.PhotoResultListener;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.frg.FrgWeiduXiaoxi;

/**
 * Header of the circle page: avatar, nickname, background and unread-message bar. Changing the
 * background runs the upload, update and user-info requests in that order.
 */
public class CircleHeaderViewHolder implements View.OnClickListener {
    private View itemView;
    private Context context;
    private MImageView headImage, circleBgImage, messageIcon;
    private TextView messageText, nicknameText;
    /**
     * -1 means no count has been set yet.
     */
    private int unreadCount = -1;
    private LinearLayout messageLayout;

    public CircleHeaderViewHolder(View itemView) {
        this.itemView = itemView;
        this.context = itemView.getContext();
        this.bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View converView = LayoutInflater.from(context).inflate(R.layout.item_pengyouquan_top_new, null);
        CircleHeaderViewHolder holder = new CircleHeaderViewHolder(converView);
        converView.setTag(holder);
        return converView;
    }

    private void bindViews() {
        itemView.setTag(this);
        circleBgImage = (MImageView) itemView.findViewById(R.id.mMImageView);
        messageLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_cont);
        headImage = (MImageView) itemView.findViewById(R.id.mMImageView_tou);
        messageIcon = (MImageView) itemView.findViewById(R.id.mMImageView_xiaoxi);
        messageText = (TextView) itemView.findViewById(R.id.mTextView_xiaoxi);
        nicknameText = (TextView) itemView.findViewById(R.id.mTextView_name);
        this.setListeners();
    }

    private void setListeners() {
        messageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(context, FrgWeiduXiaoxi.class, NoTitleAct.class);
            }
        });
        circleBgImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityLauncher.getPhoto(context,
                        new PhotoResultListener() {
                            @Override
                            public void onPhotoResult(String imgpath, final int success, final int result) {
                                if (imgpath != null) {
                                    // Shows the picked local file at once, before the upload
                                    // finishes.
                                    circleBgImage.setObj("file:" + imgpath);
                                    ByteString b = null;
                                    try {
                                        b = ByteString
                                                .of(ReplyUtils.compressImageToBytes(imgpath));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    MFileList p = new MFileList();
                                    MFile mfile = new MFile();
                                    p.file.clear();
                                    mfile.file = b;
                                    p.file.add(mfile);
                                    // The callback is named by string, so MUploadFile must keep
                                    // its exact name and stay public.
                                    com.daltetia.fx.proto.ProtoFactory.createUploadFile().load(context,
                                            CircleHeaderViewHolder.this,
                                            "MUploadFile", p);
                                }
                            }
                        },
                        10, 10, 640, 640);
            }
        });
    }

    /**
     * Passes the upload result's msg to SUpdateCircleBg as the new background. Renaming any of
     * these callbacks breaks the string lookups.
     */
    public void MUploadFile(ApiResult a) {
        final MRet mr = (MRet) a.getData();
        ProtoFactory.createUpdateCircleBgApi().load(context, this,
                "SUpdateCircleBg", mr.msg);
    }

    /**
     * Last step of the background change. Copies the server's circleBg into the cached user so
     * later refreshHeader calls show it.
     */
    public void SGetUserInfo(SUser data, ApiResult a) {
        ReplyUtils.currentUser.circleBg = data.circleBg;
        ActivityLauncher.showToast((CharSequence) "图片修改成功", context);
    }

    public void SUpdateCircleBg(ApiResult a) {
        ProtoFactory.createGetUserInfoApi().load(context, this,
                "SGetUserInfo", ReplyUtils.userId);
    }

    /**
     * Reads only the cached currentUser and sends no request.
     */
    public void refreshHeader() {
        headImage.setObj(ReplyUtils.currentUser.headImg);
        headImage.setCircle(true);
        circleBgImage.setObj(ReplyUtils.currentUser.circleBg);
        nicknameText.setText(ReplyUtils.currentUser.nickName);
    }

    public void setUnreadCount(Object data) {
        // data must print as an integer, otherwise valueOf throws NumberFormatException.
        unreadCount = Integer.valueOf(data.toString());
        // Zero or negative counts hide the bar. The text is set either way.
        messageLayout.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        messageText.setText(unreadCount + "条新消息");
    }

    @Override
    public void onClick(View v) {
    }
}
