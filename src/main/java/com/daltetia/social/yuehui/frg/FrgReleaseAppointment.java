/*
 * A form for publishing an appointment. It gathers a category from a radio group, start and end
 * times from date-picker dialogs, a friend count and appointment type from picker dialogs, an
 * address from an input view or a store message, a description from an input activity, and an
 * optional photo. Every dialog reports back through dialogCallback, keyed by the same id used to
 * open it. The action-bar button runs addAppointment, which validates the fields. With a pending
 * photo it uploads first, and UpLoading then calls addAppointment again to send the request.
 * SocialDateAdd receives the server reply.
 */
package com.daltetia.social.yuehui.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.getphoto.PhotoPicker;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MStore;
import com.daltetia.social.yuehui.DateTextUtils;
import com.daltetia.social.yuehui.DateWeekHelper;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.dialog.DatePickerDialogFragment;
import com.daltetia.social.yuehui.dialog.DialogCallback;
import com.daltetia.social.yuehui.dialog.PickerDialogFragment;

import okio.ByteString;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Listens to clicks for every row in the form and receives results from the picker dialogs it
 * opens from this fragment's child fragment manager.
 */
public class FrgReleaseAppointment extends BaseFrg implements DialogCallback {
    /**
     * Starts as the label of rbtn_cf, which initView checks, and is sent as the first argument of
     * the publish request.
     */
    private String type = "吃饭";
    /**
     * Index of the last chosen friend option, passed back into the picker so reopening it shows
     * the current choice.
     */
    private int hasFrdSelected;
    private int appointmentSelected;
    private Date mDate;
    /**
     * Starts as the current time in initData, but addAppointment refuses to send until tv_endtime
     * has text, so the end time sent has always been picked in the dialog.
     */
    private Date mDate_end;
    /**
     * Same value as hasFrdSelected, widened to double for the publish request.
     */
    private double takeFriends;
    /**
     * A picked photo waiting to be uploaded. While it is non-null, addAppointment uploads instead
     * of publishing.
     */
    private Bitmap bitmap;
    /**
     * Server value for the uploaded photo, empty when no photo was sent.
     */
    private String img = "";
    /**
     * Set only by disposeMsg. Its id goes into the request, and an empty string is sent when no
     * store was chosen.
     */
    private MStore mMStore;

    public RelativeLayout rlayout_time, rlayout_endtime, rlayout_address, rlayout_take_photo, rlayout_has_friends, rlayout_appoint_type, rlayout_info;
    public TextView tv_time, tv_endtime, et_address, tv_appoint_type, tv_has_friends;
    public EditText et_info;
    public RadioGroup rg;
    public RadioButton rbtn_cf, rbtn_kdy, rbtn_cg, rbtn_cx, rbtn_yd;

    @Override
    protected void create(Bundle paramBundle) {

        setContentView(R.layout.frg_release_appointment);

        initView();
        // Must follow initView, because initData writes into tv_time.
        initData();
        loaddata();
    }

    private void initView() {
        rg = (RadioGroup) findViewById(R.id.rg);
        rbtn_cf = (RadioButton) findViewById(R.id.rbtn_cf);
        rbtn_kdy = (RadioButton) findViewById(R.id.rbtn_kdy);
        rbtn_cg = (RadioButton) findViewById(R.id.rbtn_cg);
        rbtn_cx = (RadioButton) findViewById(R.id.rbtn_cx);
        rbtn_yd = (RadioButton) findViewById(R.id.rbtn_yd);
        rlayout_time = (RelativeLayout) findViewById(R.id.rlayout_time);
        rlayout_endtime = (RelativeLayout) findViewById(R.id.rlayout_endtime);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_endtime = (TextView) findViewById(R.id.tv_endtime);
        rlayout_address = (RelativeLayout) findViewById(R.id.rlayout_address);
        et_address = (TextView) findViewById(R.id.et_address);
        rlayout_take_photo = (RelativeLayout) findViewById(R.id.rlayout_take_photo);
        rlayout_has_friends = (RelativeLayout) findViewById(R.id.rlayout_has_friends);
        rlayout_appoint_type = (RelativeLayout) findViewById(R.id.rlayout_appoint_type);
        tv_appoint_type = (TextView) findViewById(R.id.tv_appoint_type);
        tv_has_friends = (TextView) findViewById(R.id.tv_has_friends);
        rlayout_info = (RelativeLayout) findViewById(R.id.rlayout_info);
        et_info = (EditText) findViewById(R.id.et_info);

        rlayout_time.setOnClickListener(this);
        rlayout_endtime.setOnClickListener(this);
        rlayout_address.setOnClickListener(this);
        et_address.setOnClickListener(this);
        rlayout_take_photo.setOnClickListener(this);
        rlayout_has_friends.setOnClickListener(this);
        rlayout_appoint_type.setOnClickListener(this);
        rlayout_info.setOnClickListener(this);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_cf) {
                    type = "吃饭";
                } else if (checkedId == R.id.rbtn_kdy) {
                    type = "看电影";
                } else if (checkedId == R.id.rbtn_cg) {
                    type = "唱歌";
                } else if (checkedId == R.id.rbtn_cx) {
                    type = "出行";
                } else if (checkedId == R.id.rbtn_yd) {
                    type = "运动";
                }
            }
        });

        // Runs after the listener is attached, so checking the button goes through
        // onCheckedChanged and sets type to match.
        rbtn_cf.setChecked(true);
    }

    /**
     * callBackId comes back as the id in dialogCallback; 2 updates the start time and 3 the end
     * time.
     */
    private void selectTime(Date date, int callBackId) {
        DatePickerDialogFragment frag = new DatePickerDialogFragment();
        frag.configure(date, callBackId, null)
                .setGravity(Gravity.BOTTOM)
                .showDialog(getChildFragmentManager(), null);
    }

    // date_begin is the start time the picked end time is related to
    private void selectTime(Date date, int callBackId, Date date_begin) {
        DatePickerDialogFragment frag = new DatePickerDialogFragment();
        frag.configure(date, callBackId, date_begin)
                .setGravity(Gravity.BOTTOM)
                .showDialog(getChildFragmentManager(), null);
    }

    /**
     * Photo path of publishing. This only uploads; addAppointment runs later from UpLoading. The
     * progress shown here is dismissed in SocialDateAdd, or in UpLoading when the upload fails.
     */
    private void upLoadPhoto(Bitmap bitmap) {
        byte[] images = Bitmap2Bytes(bitmap);
        if (images == null) {
            return;
        }
        // The progress shown here stays up across the upload and the publish call that follows it.
        pshow();
        MFileList file = new MFileList();
        file.file = new ArrayList<MFile>();
        // One file holding the JPEG bytes of the picked photo.
        MFile m = new MFile(ByteString.of(images), "");
        file.file.add(m);
        // The reply is routed to the UpLoading method below.
        com.daltetia.fx.proto.ProtoFactory.createUploadFile().load(getContext(), this, "UpLoading", file);
    }

    /**
     * Compresses to JPEG at quality 30 of 100, trading image quality for a smaller upload. bm must
     * be non-null.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    public void UpLoading(ApiResult apiResult) {
        // Success needs both a zero code and a payload. Otherwise the progress is closed here,
        // because no publish call will follow.
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            img = ((MRet) apiResult.getData()).msg;
            // Clearing the photo before calling addAppointment again makes the second pass skip
            // the upload and send the request, instead of uploading again.
            bitmap = null;
            addAppointment();
        } else {
            pdismiss();
            ActivityLauncher.showToast("图片上传失败", getContext());
        }
    }

    /**
     * Final step of publishing. It closes the progress and, on success, hides the keyboard and
     * leaves the screen.
     */
    public void SocialDateAdd(ApiResult apiResult) {
        // Closes the progress that upLoadPhoto or the publish flow left open, on both success and
        // failure.
        pdismiss();
        if (apiResult.getCode() != 0) {
            ActivityLauncher.showToast("发布失败", getContext());
            return;
        }
        ActivityLauncher.showToast("发布成功", getContext());
        DateTextUtils.hideKeyboard(getActivity());
        finish();
    }

    private void addAppointment() {
        // The checks run in order, and the first empty field stops publishing.
        if (TextUtils.isEmpty(tv_endtime.getText().toString())) {
            ActivityLauncher.showToast("请选择结束事件", getContext());
            return;
        }
        if (TextUtils.isEmpty(et_address.getText().toString())) {
            ActivityLauncher.showToast("请填写地点", getContext());
            return;
        }
        // The friend-count and type checks return without a message.
        if (TextUtils.isEmpty(tv_has_friends.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(tv_appoint_type.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(et_info.getText().toString())) {
            ActivityLauncher.showToast("请填写约会说明", getContext());
            return;
        }
        // The photo is uploaded only after every field passes. UpLoading re-enters here with
        // bitmap cleared.
        if (bitmap != null) {
            upLoadPhoto(bitmap);
            return;
        }
        // Formats both times as year-month-day hours:minutes:seconds on a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Arguments in order: category, start, end, store id or empty, -1, type label,
        // description, photo value, address text, empty string, friend count. The reply goes to
        // SocialDateAdd.
        ProtoFactory.createSocialDateAdd().load(getContext(), this, "SocialDateAdd", type, sdf.format(mDate), sdf.format(mDate_end),
                mMStore == null ? "" : mMStore.id, -1D, tv_appoint_type.getText().toString(), et_info.getText().toString(), img,
                et_address.getText().toString(), "", takeFriends);
    }

    public void initData() {
        hasFrdSelected = 0;
        appointmentSelected = 0;
        // Both times start as the moment the form opens. Only the start is shown, so the end row
        // stays empty until the user picks one.
        mDate = new Date();
        mDate_end = new Date();
        tv_time.setText(getTimeStr(mDate));
    }

    private String getTimeStr(Date date) {
        // Month and day with a trailing space, then the weekday from DateWeekHelper, a space, and
        // the 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 ");
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        return sdf.format(date) + DateWeekHelper.getWeek(date) + " " +
                sdf1.format(date);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlayout_time) {
            // Opens the dialog on the current start time; its result arrives as case 2.
            selectTime(mDate, 2);

        } else if (v.getId() == R.id.rlayout_endtime) {
            // Passes the current start time along with the end time; the result arrives as case 3.
            selectTime(mDate_end, 3, mDate);

        } else if (v.getId() == R.id.rlayout_address || v.getId() == R.id.et_address) {
            // When inputView is null, the tap does nothing.
            if (DateTextUtils.inputView != null) {
                DateTextUtils.inputView.open(null);
            }
        } else if (v.getId() == R.id.rlayout_take_photo) {
            ActivityLauncher.getPhoto(getContext(), new PhotoPicker.PhotoResultListener() {

                @Override
                public void onPhotoResult(String path, int width, int height) {
                    // Only decodes and keeps the photo. Uploading waits until the form is
                    // published.
                    bitmap = BitmapFactory.decodeFile(path);
                }
            }, 10, 10, 640, 640);
        } else if (v.getId() == R.id.rlayout_has_friends) {
            // Picker mode 0 is the friend count, preselected at the last index; the result arrives
            // as case 0.
            PickerDialogFragment frag = new PickerDialogFragment(0, hasFrdSelected);
            frag.setGravity(Gravity.BOTTOM).showDialog(getChildFragmentManager(), null);
        } else if (v.getId() == R.id.rlayout_appoint_type) {
            // Picker mode 1 is the appointment type; the result arrives as case 1.
            PickerDialogFragment frag = new PickerDialogFragment(1, appointmentSelected);
            frag.setGravity(Gravity.BOTTOM).showDialog(getChildFragmentManager(), null);
        } else if (v.getId() == R.id.rlayout_info) {
            // Request code 1 with extra type 1; the entered text returns in onActivityResult.
            ActivityLauncher.startActivityForResult(getActivity(), 1, FrgInput.class, TitleAct.class, new HashMap<String, Object>() {
                {
                    put("type", 1);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data, such as a cancelled input, changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                String strAddress = data.getStringExtra("content");
                // Both results carry the text under "content", and the result code picks the
                // target: 0 fills the address, 1 fills the description.
                if (resultCode == 0) {
                    et_address.setText(strAddress);
                } else if (resultCode == 1) {
                    et_info.setText(strAddress);
                }
                break;
        }

    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
                if (obj != null) {
                    // Picking a store replaces the address text with its title and makes its id
                    // part of the request.
                    mMStore = (MStore) obj;
                    et_address.setText(mMStore.title);
                }
                break;
        }
    }

    @Override
    public void dialogCallback(int id, Object... params) {
        switch (id) {
            case 0:
                // params[0] is the chosen index and params[1] the label to display.
                hasFrdSelected = (int) params[0];
                takeFriends = hasFrdSelected;
                tv_has_friends.setText((String) params[1]);
                break;
            case 1:
                appointmentSelected = (int) params[0];
                tv_appoint_type.setText((String) params[1]);
                break;
            case 2:
                // Replaces the start time but leaves the end time as it was.
                mDate = (Date) params[0];
                tv_time.setText(getTimeStr(mDate));
                break;
            case 3:
                mDate_end = (Date) params[0];
                tv_endtime.setText(getTimeStr(mDate_end));
                break;
        }
    }

    @Override
    public void setActionBar(final ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        headlayout.setTitle("发布约会");
        headlayout.setRText("完成");
        headlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addAppointment checks the fields first. With a photo, it uploads and publishes
                // from UpLoading.
                addAppointment();
            }
        });
    }

    /**
     * Empty; nothing is loaded when the form opens.
     */
    public void loaddata() {
    }
}
