/*
 * Lets the user write a market post with a category, title, description and up to nine photos,
 * then sends it in two requests. datas holds the chosen photo paths followed, while fewer than
 * nine are chosen, by the sentinel "addButton", and mMFileList_zhaopian.file holds each photo's
 * bytes at the same index. The text watchers and onActivityResult call checkCanSend, which turns
 * the publish button on once all fields are filled. Publishing first uploads the files;
 * MUploadFile then sends the post with the returned image list, and MAddMarketInfo reports the
 * outcome, notifies the market list screens and closes the page.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.GridImageAdapter2;
import com.app.taoxin.adapter.MarketTypeAdapter2;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.frg.multiplephoto.MultiplePhotoSelect;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MMarketInfo;
import com.daltetia.common.proto.MMarketType;
import com.daltetia.common.proto.MMarketTypeList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgJishiTieziFabu extends BaseFrg {

    public TextView tv_category;
    public ImageView iv_xiala;
    public LinearLayout ll_xiala;
    public EditText et_title;
    public EditText et_discuss;
    public GridView gv_img;
    public Button btn_fabu;
    public View view;
    public GridView gridView;

    public GridImageAdapter2 myGVAdapter;//帖子图片GV适配器

    public MarketTypeAdapter2 jiShiCategoryAdapter;//集市分类 GV适配器
    public List<MMarketType> categroyList;//集市分类列表

    /**
     * Index-aligned with the photo entries of datas, so showDeleteDialog removes from both at one
     * position.
     */
    public MFileList mMFileList_zhaopian = new MFileList();  //上传照片文件信息集合；


    /**
     * Photo paths plus the trailing "addButton" entry; the grid adapter is refilled from this list
     * after every change.
     */
    List<String> datas = new ArrayList<>();
    public String marketTypeId = "";  // 分类id
    public String firstTypeId = "";  // 第一个分类vid
    private PopupWindow window; //分类  下拉框
    private boolean bianSe = true;
    /**
     * Grid position of the chosen category; it starts at 0 to match the first category that
     * MarketTypeList makes the default.
     */
    private int selectedPosition = 0;

    private void findVMethod()  //region   findViewById   //
    {
        tv_category = (TextView) findViewById(R.id.tv_category);
        iv_xiala = (ImageView) findViewById(R.id.iv_xiala);
        ll_xiala = (LinearLayout) findViewById(R.id.ll_xiala);
        et_title = (EditText) findViewById(R.id.et_title);
        et_discuss = (EditText) findViewById(R.id.et_discuss);
        gv_img = (GridView) findViewById(R.id.gv_img);
        btn_fabu = (Button) findViewById(R.id.btn_fabu);

        // The listener set further down replaces this one, as a view keeps only its last click
        // listener.
        btn_fabu.setOnClickListener(ActivityLauncher.clickListener(this));


        // Inflated once here and reused by showCategoryList as the content of the dropdown popup.
        view = View.inflate(getActivity(), R.layout.discuss_category, null);
        gridView = (GridView) view.findViewById(R.id.gv_discuss_category);

        jiShiCategoryAdapter = new MarketTypeAdapter2(getContext());
        gridView.setAdapter(jiShiCategoryAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) { // 分类 点击
                jiShiCategoryAdapter.setSelectedIndex(position);
                // Kept so that reopening the dropdown highlights the last choice again.
                selectedPosition = position; // 点击的item position  复制

                marketTypeId = categroyList.get(position).id; //请求分类id
                tv_category.setText(categroyList.get(position).name);
                // Switches the arrow back to its closed look as the popup closes.
                iv_xiala.setBackgroundResource(R.drawable.xiala);
                if (window != null) {
                    window.dismiss();
                }
            }
        });

        ll_xiala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryList();
                // Highlights the current choice again each time the dropdown opens.
                jiShiCategoryAdapter.setSelectedIndex(selectedPosition);
                iv_xiala.setBackgroundResource(R.drawable.shangla);
            }
        });

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanSend();
            }
        });

        et_discuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanSend();
            }
        });

        btn_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dec = "";
                // The checks run in order and the first failing one picks the toast text. The
                // length check counts the untrimmed title, with the same 6 to 30 range as
                // checkCanSend.
                if (et_title.getText().toString().trim().equals("")) {
                    dec = "请输入标题";
                } else if (et_title.getText().toString().length() < 6 || et_title.getText().toString().length() > 30) {
                    dec = "标题字数应在6-30之间";
                } else if (et_discuss.getText().toString().trim().equals("")) {
                    dec = "请输入描述";
                } else if (mMFileList_zhaopian.file.size() > 0) { //多张图片上传
                    // Only the files go out here; the post itself follows in MUploadFile once the
                    // upload reply arrives.
                    com.daltetia.fx.proto.ProtoFactory.createUploadFile().load(getContext(),
                            FrgJishiTieziFabu.this, "MUploadFile", mMFileList_zhaopian);
                    // Blocks further taps so one tap starts one upload; only checkCanSend makes it
                    // clickable again.
                    btn_fabu.setClickable(false);
                    return;
                } else {
                    dec = "请添加照片";
                }
                ActivityLauncher.showToast(dec, getContext());

            }
        });
        // Only checkCanSend turns the button clickable again, and it has no branch that turns it
        // back off. Set after the listeners, which would make it clickable again.
        btn_fabu.setClickable(false);//默认设置为不可点击状态

        gv_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (datas.get(position).equals("addButton")) {
                    // The picker gets the free slots as its limit: with 3 photos chosen it may
                    // return at most 9 - 3 = 6 more. Request code 111 is matched in
                    // onActivityResult.
                    ActivityLauncher.startActivityForResult(getActivity(), 111, MultiplePhotoSelect.class, NoTitleAct.class, new Object[]{"Max", 9 - mMFileList_zhaopian.file.size()});
                } else {
                    // Any other cell is a photo, and its position is also its index in
                    // mMFileList_zhaopian.file because photos come before the sentinel.
                    showDeleteDialog(position);
                }
            }
        });


    }

    public void showDeleteDialog(final int position) {
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);//创建Dialog并设置样式主题
        dialog.setContentView(R.layout.dialog_dealchoose);   //设置布局
        dialog.setCanceledOnTouchOutside(true);
        //获得资源对象
        TextView tv_quxiao = (TextView) dialog.findViewById(R.id.tv_quxiao);
        TextView tv_queding = (TextView) dialog.findViewById(R.id.tv_queding);
        //给button添加事件监听
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No sentinel means all nine slots were full, so after one photo is removed the
                // "addButton" entry is added back at the end.
                if (!datas.contains("addButton")) {
                    datas.remove(position); //删除对应position 的图片
                    mMFileList_zhaopian.file.remove(position); //删除对应 的额上传文件信息

                    datas.add("addButton");
                } else {
                    datas.remove(position); //删除对应position 的图片
                    mMFileList_zhaopian.file.remove(position); //删除对应 的额上传文件信息
                }
                // Refills the grid from datas so the cell positions stay in step with both lists.
                myGVAdapter.clear();
                myGVAdapter.addItems(datas);
                dialog.dismiss();
            }
        });
        dialog.show();// 显示Dialog
    }


    private void initView() {
        findVMethod();
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.layout_frg_jishi_tiezifabu);

        initView();
        loaddata();

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("发布");
    }

    @Override
    public void disposeMsg(int what, Object param) {
        switch (what) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or any result that is not OK, leaves both lists as they were and
        // skips checkCanSend.
        if (getActivity().RESULT_OK != resultCode) {   //  照片选择的返回
            return;
        }
        if (requestCode == 111 && data != null) {
            // The picker opens only from the "addButton" cell, which is present only while fewer
            // than nine photos exist, so the last entry here is that sentinel and is dropped
            // before the new paths are appended.
            if (datas.size() <= 9) {
                datas.remove(datas.size() - 1);
            }
            List<String> list = (List<String>) data.getSerializableExtra("data");
            datas.addAll(list);

            if (datas != null && datas.size() > 0) {
                MFile mfile_zhaopian;
                // Every file entry is rebuilt from all paths, old and new, so the two lists start
                // in step again.
                mMFileList_zhaopian.file.clear();  //把之前的图片请空掉
                for (int i = 0; i < datas.size(); i++) {
                    okio.ByteString ec = null;
                    try {
                        // If reading fails, the path is dropped from datas and no entry is added,
                        // keeping the lists aligned.
                        ec = okio.ByteString.of(AppConfig.readBytes(datas.get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // i-- makes the loop read the same index again, which now holds the next
                        // path.
                        datas.remove(i--);
                        Toast.makeText(getContext(), "图片读取失败", Toast.LENGTH_SHORT).show();
                        continue;
                    }

                    mfile_zhaopian = new MFile();
                    mfile_zhaopian.file = ec;
                    // Every photo is sent under this same file name.
                    mfile_zhaopian.fileName = ("1.png");
                    mMFileList_zhaopian.file.add(mfile_zhaopian);
                }
                // Example: 3 photos plus the sentinel and 6 picked: the sentinel goes, 9 paths
                // remain, and no sentinel is added back, so the add cell disappears.
                if (datas.size() < 9) {
                    datas.add("addButton");
                }

                myGVAdapter.clear();
                myGVAdapter.addItems(datas);
            }

        }
        checkCanSend();
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void checkCanSend() { //发帖检测有哪些信息没有填写完整，全部填写完整 帖子发布按钮 才可以点击；
        if (et_title.getText().toString().length() < 6
                || et_title.getText().toString().length() > 30) {

        } else if (et_discuss.getText().toString().length() < 1
                || et_discuss.getText().toString().length() > 1000) {

        } else if (datas.size() < 2) {

        } else {
            // Reached only with a 6 to 30 character title, a 1 to 1000 character description and
            // at least two datas entries. Fewer than two means only the sentinel is there, so no
            // photo has been chosen; with nine photos there is no sentinel and the size is 9.
            btn_fabu.setClickable(true);
            btn_fabu.setBackgroundDrawable(getResources().getDrawable(R.drawable.rdbt_loginreg));
        }

    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    public void loaddata() {
        // Starts with the sentinel alone, so the grid shows only the add cell.
        datas.add("addButton");
        myGVAdapter = new GridImageAdapter2(getContext());
        gv_img.setAdapter(myGVAdapter);
        myGVAdapter.addItems(datas);

        loadCategory();
    }

    public void loadCategory() {  //加载市场分类
        ProtoFactory.createMarketTypeListRequest().load(getContext(), this, "MarketTypeList");
    }


    public void MarketTypeList(ApiResult mApiResult) {  //加载市场列表的回调api
        if (0 == mApiResult.getCode() && null != mApiResult.getData()) {
            MMarketTypeList resultMsg = (MMarketTypeList) mApiResult.getData();
            List<MMarketType> data = new ArrayList<>(resultMsg.marketType); // a reply's list is read-only
            // The first entry is dropped as the all category, and the first remaining one becomes
            // the default. A reply holding only one entry makes data.get(0) throw
            // IndexOutOfBoundsException.
            data.remove(0);  // 删掉全部分类名
            firstTypeId = data.get(0).id;
            tv_category.setText(data.get(0).name);
            marketTypeId = firstTypeId; // 初始的市场分类id是第一个
            categroyList = data;
            jiShiCategoryAdapter.clear();
            jiShiCategoryAdapter.addItems(data);
        }
    }


    //分类下拉框
    public void showCategoryList() { //下拉 分类选择列表时，用popupwindow 显示一个gridview集合

        // Created once and reused, so each opening shows the same grid view inflated in
        // findVMethod.
        if (window == null) {
            window = new PopupWindow(view,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                    true);
        }

        window.setFocusable(true);
        // A background drawable together with outside touch lets a tap outside the popup close it.
        window.setBackgroundDrawable(new BitmapDrawable());
//      设置popwindow之外区域可以触摸
        window.setOutsideTouchable(true);
        window.showAsDropDown(ll_xiala);
    }

    public void MUploadFile(ApiResult mApiResult) {  //多图片上传 回调
        if (0 == mApiResult.getCode() && null != mApiResult.getData()) {
            MRet mRet = (MRet) mApiResult.getData();
            MMarketInfo data = new MMarketInfo();
            data.marketTypeId = marketTypeId;
            data.title = et_title.getText().toString();
            data.content = et_discuss.getText().toString();
            // The msg field of the upload reply is passed unchanged as the post's image list.
            data.imgList = mRet.msg;
            ProtoFactory.createAddMarketInfo().load(getContext(), this, "MAddMarketInfo", data);
        }
    }

    public void MAddMarketInfo(ApiResult mApiResult) {  //集市添加帖子
        if (0 == mApiResult.getCode() && null != mApiResult.getData()) {
            MRet resultMsg = (MRet) mApiResult.getData();
            // Besides the outer code of 0, the reply carries its own code, and only 1 counts as
            // published.
            if (resultMsg.code == 1) {
                Toast.makeText(getContext(), "发布成功！", Toast.LENGTH_SHORT).show();
                // Message 103 goes to the receivers named in this comma-separated string before
                // the page closes.
                FrameworkInit.executor.send("FrgFxJishi,FrgJishiList", 103,""); // 和集市列表，集市首页 发消息
                finish();
            } else {
                Toast.makeText(getContext(), "发布失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
