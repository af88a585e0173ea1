/*
 * Collects a return-coupon request: contact name, phone, an optional message and up to 9 proof
 * images. The grid shows the chosen images plus a trailing "addButton" entry, which opens a
 * multi-photo picker, while tapping an image offers to delete it. On submit the image bytes are
 * uploaded first. The upload's result msg is then sent with the form fields in the coupon request,
 * and on success two other screens are messaged and this one closes.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.LocalImageAdapter;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.frg.multiplephoto.MultiplePhotoSelect;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgShenqingFanxian extends BaseFrg {

    public EditText et_lianxiren, et_phone_num, et_liuyan;
    public GridView gv_img;
    public Button btn_tijiao;

    /**
     * datas holds local image paths followed by the "addButton" entry while fewer than 9 images
     * are held. mMFileList_zhaopian keeps one MFile per path at the same index, so removals must
     * touch both lists.
     */
    public List<String> datas = new ArrayList<String>();
    public LocalImageAdapter adapter;

    //上传的用户资料
    public MFileList mMFileList_zhaopian = new MFileList();


    /**
     * Read from the "userCouponId" intent extra in create and sent unchanged in the coupon
     * request.
     */
    public String userCouponId = "";
    public ProgressDialog progressDialog;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shenqing_fanxian);
        title = getActivity().getIntent().getStringExtra("title");
        userCouponId = getActivity().getIntent().getStringExtra("userCouponId");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

    private void findVMethod() {
        et_lianxiren = (EditText) findViewById(R.id.et_lianxiren);
        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        gv_img = (GridView) findViewById(R.id.gv_img);
        et_liuyan = (EditText) findViewById(R.id.et_liuyan);
        btn_tijiao = (Button) findViewById(R.id.btn_tijiao);
        gv_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (datas.get(position).equals("addButton")) {
                    // The picker's limit is 9 minus the images already held; with 3 images it
                    // allows 6 more.
                    ActivityLauncher.startActivityForResult(getActivity(), 111,
                            MultiplePhotoSelect.class, NoTitleAct.class,
                            new Object[]{"Max", 9 - mMFileList_zhaopian.file.size()});
                } else {
                    showDeleteDialog(position);
                }
            }
        });
        btn_tijiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = "";
                // The checks run in order (contact, then phone, then images), and only the first
                // failure is shown as a toast.
                if (et_lianxiren.getText().toString().trim().equals("")) {
                    content = "请输入联系人";
                } else if (et_phone_num.getText().toString().trim().equals("")) {
                    content = "请输入联系电话";
                } else {
                    if (mMFileList_zhaopian.file.size() > 0) {
                        // The string names the MUploadFile method below, and this fragment is
                        // passed as the target for the response.
                        com.daltetia.fx.proto.ProtoFactory.createUploadFile().load(getContext(), FrgShenqingFanxian.this, "MUploadFile", mMFileList_zhaopian);
                        progressDialog = new ProgressDialog(getContext());
                        progressDialog.setMessage("上传审核资料中，请稍后...");
                        progressDialog.setCanceledOnTouchOutside(false);
                        // The dialog cannot be cancelled, so it stays up until MUploadFile
                        // dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        return;
                    } else {
                        content = "请上传交易凭证";
                    }
                }
                ActivityLauncher.showToast(content, getContext());
            }
        });
    }


    /**
     * The dialog is dismissed whatever the result; only a code of 0 with data goes on to the
     * coupon request.
     */
    public void MUploadFile(ApiResult data) {
        progressDialog.dismiss();
        if (data.getCode() == 0 && data.getData() != null) {
            MRet ret = (MRet) data.getData();

            // The upload result's msg is sent between the phone and the message text, next to the
            // coupon id read from the intent.
            ProtoFactory.createUseReturnCouponApi().load(getContext(), FrgShenqingFanxian.this, "MUseReturnCoupon", userCouponId, et_lianxiren.getText().toString().trim(), et_phone_num.getText().toString().trim(), ret.msg, et_liuyan.getText().toString().trim());
        }
    }

    public void MUseReturnCoupon(ApiResult data) {
        if (data.getCode() == 0 && data.getData() != null) {
            MRet ret = (MRet) data.getData();
            // Only a ret.code of 1 counts as success; any other code shows the server's msg, and a
            // failed outer call shows nothing.
            if (ret.code == 1) {
                Toast.makeText(getContext(), "提交成功！", Toast.LENGTH_SHORT).show();
                // Notifies both named screens with message id 1000 before this screen closes.
                FrameworkInit.executor.send("FrgWodeFanxianquan,FrgMycardbag", 1000, "");
                finish();

            } else {
                Toast.makeText(getContext(), ret.msg, Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * The grid starts with only the "addButton" entry, so the first tap opens the picker.
     */
    public void loaddata() {
        adapter = new LocalImageAdapter(getContext());
        gv_img.setAdapter(adapter);
        datas.add("addButton");
        adapter.addItems(datas);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns here before the parent's onActivityResult is called.
        if (resultCode != getActivity().RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 111:
                if (data == null) {
                    break;
                }
                // The picker opens only from the "addButton" entry, which exists only while at
                // most 8 images are held, so here the size is at most 9 and the last entry removed
                // is that button.
                if (datas.size() <= 9) {
                    datas.remove(datas.size() - 1);
                }
                List<String> data_list = (List<String>) data
                        .getSerializableExtra("data");
                datas.addAll(data_list);
                if (datas != null && datas.size() > 0) {
                    mMFileList_zhaopian.file.clear();
                    // The file list is rebuilt from every path each time, not only from the new
                    // ones, which keeps its indexes equal to those in datas.
                    for (int i = 0; i < datas.size(); i++) {
                        okio.ByteString base = null;
                        try {
                            base = okio.ByteString.of(
                                    AppConfig.readBytes(datas.get(i)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An unreadable path is dropped and i is stepped back, so the next
                            // path moves into this index and is not skipped.
                            datas.remove(i--);
                            continue;
                        }
                        MFile item = new MFile();
                        item.file = base;
                        item.fileName = "1.png";
                        mMFileList_zhaopian.file.add(item);
                    }
                    // For example, 2 held plus 3 picked gives 5 paths and the button returns, so
                    // there are 6 cells; at 9 images the button stays gone.
                    if (datas.size() < 9) {
                        datas.add("addButton");
                    }
                    adapter.clear();
                    adapter.addItems(datas);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Cancel, or a touch outside, closes the dialog; confirm removes the same index from both
     * lists and redraws the grid.
     */
    public void showDeleteDialog(final int postion) {
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCanceledOnTouchOutside(true);
        TextView qx = (TextView) dialog.findViewById(R.id.tv_quxiao);
        TextView sc = (TextView) dialog.findViewById(R.id.tv_queding);
        qx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the button the list was full at 9 images, so after the removal it is
                // added back, which leaves 8 images and the button.
                if (!datas.contains("addButton")) {
                    datas.remove(postion);
                    mMFileList_zhaopian.file.remove(postion);
                    datas.add("addButton");
                } else {
                    datas.remove(postion);
                    mMFileList_zhaopian.file.remove(postion);
                }
                adapter.clear();
                adapter.addItems(datas);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
