/*
 * Form for publishing a new post with a name, a remark and up to nine photos. Photos picked in the
 * multi-photo picker come back through onActivityResult, which reads each one into
 * mMFileList_zhaopian and keeps datas, the adapter's list, ending in an "addButton" entry while it
 * holds fewer than nine items. The action bar button runs submit, which uploads the files;
 * MUploadFile then sends the add request with the trimmed text and the upload's msg, and
 * MWeitaoAdd closes the page and sends message 0 to the pages named FrgLcRegouList and
 * FrgLcDarenxiu.
 */
package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.StringRowAdapter;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.frg.multiplephoto.MultiplePhotoSelect;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.HorizontalListView;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgLcFabuDarenxiu extends BaseFrg {
    public EditText mEditText_name;
    public EditText mEditText_remark;
    public HorizontalListView mHorizontalListView;
    public MFileList mMFileList_zhaopian = new MFileList();
    public StringRowAdapter mAdaLxTianjiaTupian;

    private void initView() {
        mEditText_name = (EditText) findViewById(R.id.mEditText_name);
        mEditText_remark = (EditText) findViewById(R.id.mEditText_remark);
        mHorizontalListView = (HorizontalListView) findViewById(R.id.mHorizontalListView);
    }

    /**
     * The checks run in order (name, remark, photos), and the first one that fails shows a toast
     * and stops, so no request goes out without at least one photo.
     */
    final void submit(View v){
        if (mEditText_name.getText().toString().trim().equals("")) {
            ActivityLauncher.showToast("", getContext());
            return;
        }
        if (mEditText_remark.getText().toString().trim().equals("")) {
            ActivityLauncher.showToast("", getContext());
            return;
        }
        if (mMFileList_zhaopian.file.size() > 0) {
            com.daltetia.fx.proto.ProtoFactory.createUploadFile().request(getContext(), FrgLcFabuDarenxiu.this, "MUploadFile", mMFileList_zhaopian);
        }else{
            ActivityLauncher.showToast("", getContext());
        }
    }

    public void MUploadFile(ApiResult api) {
        MRet item = (MRet) api.getData();
        // A nonzero code or missing data ends the chain without a message, leaving the form filled
        // so it can be sent again.
        if (api.getCode() != 0 || item == null) {
            return;
        }
        // Second step of publishing: the upload response's msg is sent along with the trimmed name
        // and remark.
        ProtoFactory.createWeitaoAdd().request(getContext(), FrgLcFabuDarenxiu.this, "MWeitaoAdd",
                mEditText_name.getText().toString().trim(), mEditText_remark.getText().toString().trim(), item.msg
        );

    }

    public void MWeitaoAdd(ApiResult api) {
        ActivityLauncher.showToast("", getContext());
        AppConfig.hideKeyboard(getActivity());
        finish();
        FrameworkInit.executor.send("FrgLcRegouList,FrgLcDarenxiu", 0, null);
    }
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lc_fabu_darenxiu);
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 2:
                // Message 2 opens the picker with request code 111, allowing only the room left
                // out of nine; for example, with 3 photos already read, Max is 6.
                ActivityLauncher.startActivityForResult(getActivity(), 111,
                        MultiplePhotoSelect.class, NoTitleAct.class, "Max", 9 - mMFileList_zhaopian.file.size());
                break;

        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("");
        mHeadlayout.setRightBacgroud(R.drawable.xq_fabu_bt);
        mHeadlayout.setRightOnclicker(this::submit);
    }

    List<String> datas = new ArrayList<>();

    public void loaddata() {
        // The list starts with only the "addButton" entry, and the adapter is given the limit 9.
        datas.add("addButton");
        mAdaLxTianjiaTupian = new StringRowAdapter(getContext(), datas, 9);
        mHorizontalListView.setAdapter(mAdaLxTianjiaTupian);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // A result other than OK returns at once, skipping super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else if (requestCode == 111 && data != null) {
            // drop the trailing "addButton" placeholder before appending the picked photos
            if(datas.size() <= 9){
                datas.remove(datas.size() - 1);
            }
            // The picked paths from the "data" extra are added after the ones already held, so
            // earlier picks are kept.
            List<String> list = (List<String>) data
                    .getSerializableExtra("data");
            datas.addAll(list);
            if (datas != null && datas.size() > 0) {
                // The file list is rebuilt from every path each time, so each photo appears in it
                // once; for example, 2 earlier paths plus 3 new ones give 5 files.
                mMFileList_zhaopian.file.clear();
                for (int i = 0; i < datas.size(); i++) {
                    okio.ByteString bs = null;
                    try {
                        bs = okio.ByteString.of(AppConfig.readBytes(datas.get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A path that cannot be read is removed, and i is stepped back so the path
                        // that moves into its slot is not skipped.
                        datas.remove(i--);
                        continue;
                    }
                    MFile file = new MFile();
                    file.file = bs;
                    // Every file is sent under the same name, "1.png".
                    file.fileName = "1.png";
                    mMFileList_zhaopian.file.add(file);
                }
                // The "addButton" entry is added back only below nine items, so a full set of nine
                // photos shows no add entry.
                if(datas.size() < 9){
                    datas.add("addButton");
                }
                // The adapter's contents are replaced with the rebuilt datas list.
                mAdaLxTianjiaTupian.clear2();
                mAdaLxTianjiaTupian.addAll(datas);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
