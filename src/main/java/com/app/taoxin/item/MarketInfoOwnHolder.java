/*
 * List row for one of the user's own market posts. bind fills the views from an MMarketInfo and
 * stores the post id for the delete button. It shows at most three thumbnails, with a count label
 * when there are more, and makes the whole row open FrgWodejishiDetail for that post. Delete sends
 * marketInfoId, and the reply arrives by name at MDelMarketInfo, which shows a toast and, on
 * success, posts code 103 to the listed receivers. marketInfoId is empty until bind runs.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.adapter.StringListAdapter;
import com.app.taoxin.frg.FrgWodejishiDetail;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MMarketInfo;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketInfoOwnHolder extends BaseHolder{
    public MImageView avatar,deleteButton,tagImage;
    public RelativeLayout container;
    public MyGridViews gridView;
    public TextView nickname,titleText,moreText,contentText,timeText,commentText;
    public String marketInfoId="";

    public MarketInfoOwnHolder(View view){
        this.rootView=view;
        this.context=this.rootView.getContext();
        init();
    }
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_market_info_own, null);
        MarketInfoOwnHolder holder=new MarketInfoOwnHolder(view);
        view.setTag(holder);
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }
    private void findViews(){
        avatar= (MImageView) rootView.findViewById(R.id.iv_avatar);
        nickname= (TextView) rootView.findViewById(R.id.tv_nickname);
        deleteButton= (MImageView) rootView.findViewById(R.id.iv_delete);
        tagImage= (MImageView) rootView.findViewById(R.id.iv_tag);
        titleText=(TextView) rootView.findViewById(R.id.tv_title);
        container= (RelativeLayout) rootView.findViewById(R.id.container);
        gridView=(MyGridViews) rootView.findViewById(R.id.gridView);
        moreText=(TextView) rootView.findViewById(R.id.tv_more);
        contentText= (TextView) rootView.findViewById(R.id.tv_content);
        timeText=(TextView) rootView.findViewById(com.daltetia.psocial.R.id.tv_time);
        commentText=(TextView)rootView.findViewById(R.id.tv_comment);
        avatar.setCircle(true);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProtoFactory.createDelMarketInfo().send(context,MarketInfoOwnHolder.this,"MDelMarketInfo",marketInfoId);
            }
        });
    }

    // Called back by name with the result of the delete request
    public void MDelMarketInfo(ApiResult result){
        // A call with a nonzero code or no body shows nothing. Only MRet code 1 counts as success,
        // which toasts and sends 103 to the three comma-separated receivers.
        if (result.getCode()==0&&result.getData()!=null){
            MRet mRet= (MRet) result.getData();
            if (mRet.code==1){
                Toast.makeText(context,"删除成功！",Toast.LENGTH_SHORT).show();
                FrameworkInit.executor.send("FrgWoDeJishi,FrgJishiList,FrgFxJishi", 103, "");
            }else {
                Toast.makeText(context,"删除失败！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs again each time the row is reused, so marketInfoId, the grid listener and the row click
     * listener are all replaced on every call.
     */
    public void bind(final MMarketInfo info){
        marketInfoId=info.id;
        avatar.setObj(info.userLog);
        if (!TextUtils.isEmpty(info.nickName)){
            nickname.setText(info.nickName);
        }
        tagImage.setObj(info.tag);
        if (!TextUtils.isEmpty(info.title)){
            titleText.setText(info.title);
        }
        // When imgList is empty, the grid keeps its current adapter and moreText keeps its current
        // visibility.
        if (!TextUtils.isEmpty(info.imgList)){
            List<String> imageList= Arrays.asList(info.imgList.split(","));
            // Column count follows the full image count, not the thumbnail count: 5 images give 3
            // columns.
            if (imageList.size()==1){
                gridView.setNumColumns(1);
            }else {
                gridView.setNumColumns(3);
            }
            List<String> thumbList=new ArrayList<String>();
            // At most three images are shown; the label carries the full count
            if (imageList.size()>3){
                // With 5 images, entries 0 to 2 are copied and the label reads 5 followed by 张图片.
                for (int i=0;i<3;i++){
                    thumbList.add(imageList.get(i));
                }
                moreText.setVisibility(View.VISIBLE);
                moreText.setText(imageList.size()+"张图片");
            }else {
                // With three or fewer images, the split list is shown as it is, and the label is
                // hidden so a reused row drops any earlier label.
                thumbList=imageList;
                moreText.setVisibility(View.GONE);
            }
            StringListAdapter adapter=new StringListAdapter(context,thumbList);
            gridView.setAdapter(adapter);
            // A final copy lets the anonymous listener use the list. PhotoShow gets only the shown
            // thumbnails, so with 5 images only the first 3 can be opened.
            final List<String> pathList=thumbList;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    new PhotoShow(context,pathList,pathList.get(i)).show();
                }
            });
        }
        if (!TextUtils.isEmpty(info.content)){
            contentText.setText("    描述:"+info.content);
        }
        if (!TextUtils.isEmpty(info.creatTime)){
            timeText.setText(info.creatTime);
        }
        commentText.setText(""+info.commentNum);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen in a NoTitleAct, passing the post id and a tag name as
                // extras.
                ActivityLauncher.startActivity(context, FrgWodejishiDetail.class, NoTitleAct.class, "id", info.id, "tagName", "我的集市");
            }
        });
    }
}
