/*
 * Shows one market post and loads the post itself. The constructor stores the id, finds the views
 * and at once requests the market info list for that id. The reply arrives by name at
 * MarketInfoList, which binds the first entry if there is one. Until that reply comes, the views
 * show only what the layout inflated. The delete button sends marketInfoId in a delete request,
 * and MDelMarketInfo handles its reply.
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
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MMarketInfo;
import com.daltetia.common.proto.MMarketInfoList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.MarketInfoListRequest;
import com.daltetia.ouyu.R;

import java.util.Arrays;
import java.util.List;

public class MarketInfoHolder2 extends BaseHolder{
    public MImageView avatar,deleteButton,tagImage;
    public RelativeLayout container;
    public MyGridViews gridView;
    public TextView nickname,titleText,contentText,timeText,commentText;
    /**
     * Set only by the constructor; bind leaves it unchanged, so delete always targets the id
     * passed to create.
     */
    public String marketInfoId="";
    public MarketInfoHolder2(View view,String id){
        this.marketInfoId=id;
        this.rootView=view;
        this.context=this.rootView.getContext();
        init();
        loadMarketInfos(id);
    }
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent,String id) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_set_market_info, null);
        MarketInfoHolder2 holder=new MarketInfoHolder2(view,id);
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
        contentText= (TextView) rootView.findViewById(R.id.tv_content);
        // timeText takes its id from the psocial resource class, while the other views use the
        // ouyu one.
        timeText=(TextView) rootView.findViewById(com.daltetia.psocial.R.id.tv_time);
        commentText=(TextView)rootView.findViewById(R.id.tv_comment);
        avatar.setCircle(true);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProtoFactory.createDelMarketInfo().send(context,MarketInfoHolder2.this,"MDelMarketInfo",marketInfoId);
            }
        });

    }

    // Called back by name with the result of the delete request
    public void MDelMarketInfo(ApiResult result){
        // A call with a nonzero code or no body shows nothing. When the call goes through, MRet
        // code 1 gives the success toast and any other code gives the failure toast.
        if (result.getCode()==0&&result.getData()!=null){
            MRet mRet= (MRet) result.getData();
            if (mRet.code==1){
                Toast.makeText(context,"删除成功！",Toast.LENGTH_SHORT).show();
                // On success, code 1000 goes to FrgWodejishiDetail and code 103 goes to the
                // comma-separated list of receivers.
                FrameworkInit.executor.send("FrgWodejishiDetail",1000, "");
                FrameworkInit.executor.send("FrgWoDeJishi,FrgJishiList,FrgFxJishi", 103, "");
            }else {
                Toast.makeText(context,"删除失败！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Called back by name with the result of the list request
    public void MarketInfoList(ApiResult result){
        if (result.getCode()==0&&result.getData()!=null){
            MMarketInfoList mMarketInfoList= (MMarketInfoList) result.getData();
            // Only the first post is bound, and an empty list leaves the views as they were.
            if (mMarketInfoList.marketInfo.size()>0){
                bind(mMarketInfoList.marketInfo.get(0));
            }
        }
    }


    /**
     * Text fields are set only when their value is non-empty, so an empty value keeps the view's
     * current text. Avatar, tag and comment count are always set.
     */
    public void bind(MMarketInfo info){
        avatar.setObj(info.userLog);
        if (!TextUtils.isEmpty(info.nickName)){
            nickname.setText(info.nickName);
        }
        tagImage.setObj(info.tag);
        if (!TextUtils.isEmpty(info.title)){
            titleText.setText(info.title);
        }
        if (!TextUtils.isEmpty(info.imgList)){
            // imgList is a comma-separated string, and every image in it is shown. For example,
            // "a.jpg,b.jpg" gives two entries and three columns, while a single entry gives one
            // column.
            final List<String> imageList= Arrays.asList(info.imgList.split(","));
            if (imageList.size()==1){
                gridView.setNumColumns(1);
            }else {
                gridView.setNumColumns(3);
            }
            StringListAdapter adapter=new StringListAdapter(context,imageList);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The tapped position indexes the same list the adapter shows, so PhotoShow
                    // receives the full list plus the tapped path.
                    new PhotoShow(context,imageList,imageList.get(i)).show();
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
    }

    public void loadMarketInfos(String id){
        MarketInfoListRequest request= ProtoFactory.createMarketInfoListRequest();
        // Asks for page 1 with at most 10 entries and forceRefreshLocked set. The post id is the
        // third of the four string arguments, and the reply goes to MarketInfoList.
        request.setPageNo(1L);
        request.setForceRefreshLocked(true);
        request.setPageSize(10L);
        request.send(context,this,"MarketInfoList","","",id,"");
    }
}
