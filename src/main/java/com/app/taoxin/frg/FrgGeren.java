/*
 * Drives the personal profile page: it requests the user's record on creation, fills the nickname,
 * avatar, age and sex views from the reply, and lets the user change each field through dialogs or
 * pickers. Each request carries a tag string that matches a reply method below (UserInfo,
 * UpdateUser, UpLoading, MyAddress). Each edit writes the new value into its view and sends an
 * update. A new avatar goes from the picker to onPicPicked, then to an upload, then to UpLoading,
 * which sends an update with the returned id. The address line is fetched only when message 101
 * reaches disposeMsg.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.framewidget.codbking.widget.DatePickDialog;
import com.framewidget.codbking.widget.OnSureListener;
import com.framewidget.codbking.widget.bean.DateType;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;

import okio.ByteString;

import java.io.ByteArrayOutputStream;
import java.util.Date;

/**
 * 类描述：个人中心页面;
 */
public class FrgGeren extends BaseFrg {

    /**
     * Holds the id returned by a successful avatar upload; only UpLoading assigns it.
     */
    private String photoId = "";
    /**
     * The last decoded image from the picker and its compressed bytes, both kept after the upload
     * starts.
     */
    private Bitmap bitmap;
    private byte[] phoneBytes;
    /**
     * View references are assigned in initView and stay null until create has run.
     */
    public MImageView iv_touxing;
    public TextView tv_name;
    public TextView tv_sex;
    public TextView tv_address;
    public TextView mEditText_age;
    public RelativeLayout clkrel_touxiang;
    public RelativeLayout clkrel_age;
    public RelativeLayout clkrel_name;
    public RelativeLayout clkrel_sex;
    public LinearLayout clkrel_address;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views. Data is loaded after initView
        // because the UserInfo reply writes into those views.
        setContentView(2130968954);
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        mEditText_age = (TextView) findViewById(R.id.mEditText_age);
        clkrel_touxiang = (RelativeLayout) findViewById(R.id.clkrel_touxiang);
        clkrel_age = (RelativeLayout) findViewById(R.id.clkrel_age);
        iv_touxing = (MImageView) findViewById(R.id.iv_touxing);
        clkrel_name = (RelativeLayout) findViewById(R.id.clkrel_name);
        tv_name = (TextView) findViewById(R.id.tv_name);
        clkrel_sex = (RelativeLayout) findViewById(R.id.clkrel_sex);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        clkrel_address = (LinearLayout) findViewById(R.id.clkrel_address);
        tv_address = (TextView) findViewById(R.id.tv_address);
        // The circle flag is set again in UpLoading after a new image object is assigned.
        iv_touxing.setCircle(true);
        clkrel_touxiang.setOnClickListener(this);
        clkrel_name.setOnClickListener(this);
        clkrel_sex.setOnClickListener(this);
        clkrel_address.setOnClickListener(this);
        clkrel_age.setOnClickListener(this);
    }

    /**
     * Requests only the user record; the address line is fetched separately through disposeMsg.
     */
    public void loaddata() {
        getUserInfo();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("我");
    }

    /**
     * Compresses the bitmap to JPEG at quality 30 of 100 into memory and returns the whole encoded
     * image as one array; bm must not be null.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    // 打开相册，获取照片
    protected void changeBigPic() {
        // The callback wraps this fragment so the picked file's path comes back to onPicPicked.
        ActivityLauncher.getPhoto(getContext(), GerenPicChangeCallback.create(this), Integer.valueOf(10), Integer.valueOf(10),
                Integer.valueOf(640), Integer.valueOf(640));
    }

    // 获取照片地址后，上传到服务器端
    final void onPicPicked(String picPath, int w, int h) {
        // A null path, or a file BitmapFactory cannot decode, ends here without any message to the
        // user.
        if (picPath != null) {
            bitmap = BitmapFactory.decodeFile(picPath);
            if (bitmap == null)
                return;
            phoneBytes = Bitmap2Bytes(bitmap);
            if (phoneBytes == null)
                return;
            try {
                MFileList list = new MFileList();
                list.file.clear();
                // The upload name is fixed no matter what the source file was called; the content
                // is the JPEG bytes from Bitmap2Bytes.
                MFile file = new MFile(ByteString.of(phoneBytes), "touxiang.png");
                list.file.add(file);
                // Uses the upload factory from a separate proto package. The "UpLoading" tag pairs
                // with the UpLoading reply method. Any exception is only printed, so the avatar
                // stays as it was.
                com.daltetia.fx.proto.ProtoFactory.createUploadFile().load(getActivity(), this, "UpLoading",
                        list);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // 头像
        if (v.getId() == R.id.clkrel_touxiang) {
            changeBigPic();
            // 昵称
        } else if (v.getId() == R.id.clkrel_name) {
            final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
            dialog.setContentView(2130968828);
            dialog.setCanceledOnTouchOutside(true);
            final EditText ed = (EditText) dialog.findViewById(R.id.edt_name);
            TextView up = (TextView) dialog.findViewById(R.id.btn_sure);
            TextView cancle = (TextView) dialog.findViewById(R.id.btn_cancle);
            up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty checks only for null or zero length, so a name made only
                    // of spaces is accepted.
                    if (TextUtils.isEmpty(ed.getText().toString())) {
                        ActivityLauncher.showToast("请输入昵称", getContext());
                    } else {
                        // The label changes before the server answers; only the nickname argument
                        // is non-null in the update.
                        tv_name.setText(ed.getText().toString());
                        getUpdateUser(ed.getText().toString(), null, null);
                        dialog.dismiss();
                    }
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // 性别
        } else if (v.getId() == R.id.clkrel_sex) {
            showDialog();
        } else if (v.getId() == R.id.clkrel_age) {
            DatePickDialog datePickDialog = new DatePickDialog(getActivity());
            datePickDialog.setYearLimit(100);
            datePickDialog.setType(DateType.TYPE_YMD);
            datePickDialog.show();
            // The listener is attached after show, which still works because onSure fires only on
            // a later user tap.
            datePickDialog.setOnSureListener(new OnSureListener() {
                @Override
                public void onSure(Date date) {
                    mEditText_age.setText(AppConfig.formatDate(date, "yyyy-MM-dd"));
                    // Sends the age as the fourth argument, read back from the label and trimmed.
                    // For example, 5 March 1990 becomes "1990-03-05".
                    ProtoFactory.createUpdateUser().load(FrgGeren.this.getActivity(), FrgGeren.this, "UpdateUser", null, null,
                            null, mEditText_age.getText().toString().trim());
                }
            });
        } else if (v.getId() == R.id.clkrel_address) {
            // 跳转到地址列表
            Intent intent = new Intent(getActivity(), DeliveryAddressAct.class);
            // Nothing here reloads the address when this screen returns; the address line changes
            // only on message 101.
            startActivity(intent);

        }
    }

    // 年龄
    public void showAgeChoiceDialog() {
        // Builds a full-width sheet anchored to the bottom of the screen, with six age-bracket
        // options and a cancel option.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(2130968808, null);
        // 选取年龄
        TextView ageUnder10 = (TextView) view.findViewById(R.id.ageUnder10);
        TextView age10To20 = (TextView) view.findViewById(R.id.age10To20);
        TextView age20To30 = (TextView) view.findViewById(R.id.age20To30);
        TextView age30To40 = (TextView) view.findViewById(R.id.age30To40);
        TextView age40To50 = (TextView) view.findViewById(R.id.age40To50);
        TextView age50Plus = (TextView) view.findViewById(R.id.age50Plus);
        TextView ageCancel = (TextView) view.findViewById(R.id.ageCancel);

        // The dialog is created with a style resource id; its layout parameters are set before
        // show.
        final Dialog dialog = new Dialog(getActivity(), 2131558847);

        dialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Setting the width to the display width and the gravity to bottom makes the dialog span
        // the screen along its lower edge.
        lp.width = display.getWidth(); // 宽度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Outside-touch cancellation is set after show; this still applies to later touches.
        dialog.setCanceledOnTouchOutside(true);
        ageUnder10.setOnClickListener(GerenAgeChoiceClick3.create(this, dialog));
        age10To20.setOnClickListener(GerenAgeChoiceClick4.create(this, dialog));
        age20To30.setOnClickListener(GerenAgeChoiceClick5.create(this, dialog));
        age30To40.setOnClickListener(GerenAgeChoiceClick6.create(this, dialog));
        age40To50.setOnClickListener(GerenAgeChoiceClick7.create(this, dialog));
        age50Plus.setOnClickListener(GerenAgeChoiceClick8.create(this, dialog));
        ageCancel.setOnClickListener(GerenAgeChoiceDialogClick.create(dialog));

    }

    //小于10岁
    final void ageUnder10Chosen(Dialog dialog, View vv) {
        // The bracket label itself is what gets sent as the age, so the stored value is this text
        // rather than a number or date. The other bracket methods follow the same pattern.
        mEditText_age.setText("10岁以下");
        ProtoFactory.createUpdateUser().load(FrgGeren.this.getActivity(), FrgGeren.this, "UpdateUser", null, null,
                null, mEditText_age.getText().toString().trim());
        dialog.dismiss();
    }

    //10岁到20岁
    final void age10To20Chosen(Dialog dialog, View vv) {
        mEditText_age.setText("10-20岁");
        ProtoFactory.createUpdateUser().load(FrgGeren.this.getActivity(), FrgGeren.this, "UpdateUser", null, null,
                null, mEditText_age.getText().toString().trim());
        dialog.dismiss();
    }

    //20岁到30岁
    final void age20To30Chosen(Dialog dialog, View vv) {
        mEditText_age.setText("20-30岁");
        ProtoFactory.createUpdateUser().load(FrgGeren.this.getActivity(), FrgGeren.this, "UpdateUser", null, null,
                null, mEditText_age.getText().toString().trim());
        dialog.dismiss();
    }

    //30岁到40岁
    final void age30To40Chosen(Dialog dialog, View vv) {
        mEditText_age.setText("30-40岁");
        ProtoFactory.createUpdateUser().load(FrgGeren.this.getActivity(), FrgGeren.this, "UpdateUser", null, null,
                null, mEditText_age.getText().toString().trim());
        dialog.dismiss();
    }

    //40岁到50岁
    final void age40To50Chosen(Dialog dialog, View vv) {
        mEditText_age.setText("40-50岁");
        ProtoFactory.createUpdateUser().load(FrgGeren.this.getActivity(), FrgGeren.this, "UpdateUser", null, null,
                null, mEditText_age.getText().toString().trim());
        dialog.dismiss();
    }

    //50岁以上
    final void age50PlusChosen(Dialog dialog, View vv) {
        mEditText_age.setText("50岁以上");
        ProtoFactory.createUpdateUser().load(FrgGeren.this.getActivity(), FrgGeren.this, "UpdateUser", null, null,
                null, mEditText_age.getText().toString().trim());
        dialog.dismiss();
    }

    //取消
    static void ageDialogCancel(Dialog dialog, View v) {
        // Static because it only needs the dialog; it dismisses the dialog without sending
        // anything.
        dialog.dismiss();
    }

    // 性别
    public void showDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The sex sheet reuses the id ageCancel for its cancel option inside this separate layout.
        View view = inflater.inflate(2130968829, null);
        TextView male = (TextView) view.findViewById(R.id.maleChosen);
        TextView female = (TextView) view.findViewById(R.id.femaleChosen);
        TextView cancle = (TextView) view.findViewById(R.id.ageCancel);
        final Dialog dialog = new Dialog(getActivity(), 2131558847);

        dialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Uses the same full-width bottom placement as the age sheet.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth(); // 宽度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        male.setOnClickListener(GerenDialogClick.create(this, dialog));
        female.setOnClickListener(GerenDialogOkClick.create(this, dialog));
        cancle.setOnClickListener(GerenDialogCancelClick.create(dialog));
    }

    //男
    final void maleChosen(Dialog dialog, View view) {
        tv_sex.setText("男");
        // Sex is sent as "1" for male and "2" for female, the same codes that UserInfo maps back
        // to labels.
        getUpdateUser(null, null, "1");
        dialog.dismiss();
    }

    //女
    final void femaleChosen(Dialog dialog, View view) {
        tv_sex.setText("女");
        getUpdateUser(null, null, "2");
        dialog.dismiss();
    }

    static void sexDialogCancel(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 请求 ：修改用户资料
     **/
    private void getUpdateUser(String nickName, String headImg, String sex) {
        // Passes null for the fields not being edited and always passes null for age. Age updates
        // call createUpdateUser directly with the age as the fourth argument.
        ProtoFactory.createUpdateUser().load(getActivity(), this, "UpdateUser", nickName, headImg, sex, null);
    }

    /**
     * 请求 ：获取用户信息
     **/
    private void getUserInfo() {
        // The "UserInfo" tag pairs with the UserInfo reply method.
        ProtoFactory.createGetUserInfoRequest().load(getActivity(), this, "UserInfo");
    }

    /**
     * 请求：获取用户地址列表
     */
    private void getMyAddress() {
        // The "MyAddress" tag pairs with the MyAddress reply method.
        ProtoFactory.createMyAddressListRequest().load(getActivity(), this, "MyAddress");
    }

    public void UpLoading(MRet result, ApiResult api) {
        // Acts only when the reply exists, the transport code is 0 and result.code is 1; any other
        // outcome is silently ignored. result.msg is used both as the image shown and as the
        // headImg id sent in the update.
        if (result != null && api.getCode() == 0 && result.code == 1) {
            photoId = result.msg;
            iv_touxing.setObj(result.msg);
            iv_touxing.setCircle(true);
            getUpdateUser(null, photoId, null);
        }
    }

    //通讯返回:修改用户
    public void UpdateUser(MUser user, ApiResult api) {
        // Runs on each UpdateUser reply. It shows a toast, sends message 10 to the page registered
        // as FrgWode, then replaces AppConfig.UserConfig with the returned user and saves it.
        ActivityLauncher.showToast("资料完善成功", getContext());
        FrameworkInit.executor.send("FrgWode", 10, "");
        AppConfig.UserConfig = user;
        AppConfig.saveUser(getActivity());
    }

    //通讯返回:获取用户信息
    public void UserInfo(MUser user, ApiResult api) {
        // Nickname and avatar are applied as given. Age is applied only when non-null, so any
        // earlier text is kept.
        tv_name.setText(user.nickName);
        iv_touxing.setObj(user.headImg);
        if(user.age!=null) {
            mEditText_age.setText(user.age);
        }
        // Sex 1 shows male and 2 shows female; any other value leaves the label unchanged.
        switch (user.sex) {
            case 1:
                tv_sex.setText("男");
                break;
            case 2:
                tv_sex.setText("女");
                break;
            default:
                break;
        }
    }

    public void MyAddress(MUserAddressList list, ApiResult api) {
            // Uses the first entry whose isDefault is 1. For example, with entries [isDefault 0]
            // and [isDefault 1, area "A", address "B"], the label shows "AB".
            String content = "";
            String area = "";
            if (list.address != null&&list.address.size()>0) {
                for (int i = 0; i < list.address.size(); i++) {
                    if (list.address.get(i).isDefault == 1) {
                        content = list.address.get(i).address;
                        area = list.address.get(i).area;
                        break;
                    }
                }
            } else {
                content = "请添加收货地址 ";
            }
        // Also covers a non-empty list with no default entry. In that case content stays "", so
        // the placeholder is shown with an empty area.
        content = TextUtils.isEmpty(content) ? "请添加收货地址 " : content;
        tv_address.setText(area + content);
    }

    @Override
    public void disposeMsg(int what, Object content) {
        // Message 101 triggers the address request; all other codes are ignored.
        if (what == 101) {
            getMyAddress();
        }

    }
}
