/*
 * Form that posts a remark with photos for the item named by the "mid" intent extra. Photos from
 * the multi-photo picker come back through onActivityResult and are read into mMFileList_zhaopian.
 * The action bar button checks the remark and photos, then uploads the files; MUploadFile sends
 * the comment request with mid, the trimmed remark and the upload's msg, and MMyTryCenterComment
 * shows a toast, hides the keyboard and closes the page.
 */
package com.app.taoxin.frg;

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

public class FrgLcFabuWodeshiyong extends BaseFrg {
    public EditText mEditText_remark;
    public HorizontalListView mHorizontalListView;
    public MFileList mMFileList_zhaopian = new MFileList();
    public StringRowAdapter mAdaLxTianjiaTupian;

    private void initView() {
        mEditText_remark = (EditText) findViewById(R.id.mEditText_remark);
        mHorizontalListView = (HorizontalListView) findViewById(R.id.mHorizontalListView);
    }

    public String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lc_fabu_wodeshiyong);
        LoadingShow = true;
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 2:
                // Message 2 opens the picker with request code 111 and always allows nine, since
                // each result replaces the whole set.
                ActivityLauncher.startActivityForResult(getActivity(), 111,
                        MultiplePhotoSelect.class, NoTitleAct.class, "Max", 9);
                break;

        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("");
        mHeadlayout.setRightBacgroud(R.drawable.xq_fabu_bt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is checked first, then the photos; either failure shows a toast and
                // sends nothing.
                if (mEditText_remark.getText().toString().trim().equals("")) {
                    ActivityLauncher.showToast("", getContext());
                    return;
                }
                if (mMFileList_zhaopian.file.size() > 0) {
                    com.daltetia.fx.proto.ProtoFactory.createUploadFile().request(getContext(), FrgLcFabuWodeshiyong.this, "MUploadFile", mMFileList_zhaopian);
                } else {
                    ActivityLauncher.showToast("", getContext());
                }
            }
        });
    }

    public void MUploadFile(ApiResult api) {
        MRet item = (MRet) api.getData();
        // A nonzero code or missing data stops here, so no comment request goes out and the page
        // stays open.
        if (api.getCode() != 0 || item == null) {
            return;
        }
        ProtoFactory.createTryCenterComment().request(getContext(), FrgLcFabuWodeshiyong.this, "MMyTryCenterComment",
                mid, mEditText_remark.getText().toString().trim(), item.msg
        );
    }

    public void MMyTryCenterComment(ApiResult api) {
        ActivityLauncher.showToast("", getContext());
        AppConfig.hideKeyboard(getActivity());
        finish();
    }

    public List<String> data_paizha = new ArrayList<>();

    public void loaddata() {

        // Before any photo is picked, the adapter's list holds a single entry, and the adapter is
        // given the limit 9.
        data_paizha.add("");
        mAdaLxTianjiaTupian = new StringRowAdapter(getContext(), data_paizha, 9);
        mHorizontalListView.setAdapter(mAdaLxTianjiaTupian);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an intent returns before super.onActivityResult is called.
        if (null == data) {
            return;
        }
        if (requestCode == 111 && data != null) {
            List<String> list = (List<String>) data
                    .getSerializableExtra("data");
            if (list != null && list.size() > 0) {
                // Each pick replaces the previous set, in both the file list and the adapter; for
                // example, picking 2 photos and then 3 leaves 3.
                mMFileList_zhaopian.file.clear();
                for (int i = 0; i < list.size(); i++) {
                    okio.ByteString bs = null;
                    try {
                        bs = okio.ByteString.of(AppConfig.readBytes(list.get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An unreadable path is left out of the upload but stays in list, so it is
                        // still passed to the adapter.
                        continue;
                    }
                    MFile file = new MFile();
                    file.file = bs;
                    // Every file is sent under the same name, "1.png".
                    file.fileName = "1.png";
                    mMFileList_zhaopian.file.add(file);
                }
                // Below nine picks one extra entry is appended; for example, 4 photos give the
                // adapter 5 items.
                if (list.size() < 9) {
                    list.add("");
                }
                // The adapter is cleared and refilled with this pick's list.
                mAdaLxTianjiaTupian.clear2();
                mAdaLxTianjiaTupian.addAll(list);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
