/*
 * Shows and edits one user's profile. On create it binds the layout, fetches the profile for the
 * intent's "id" extra, and fills the name, the text fields, up to six photo slots and seven
 * comma-separated tag grids from the reply. Tapping a field opens an editor screen; the edited
 * value comes back through disposeMsg under a numeric tag, is shown at once, and is then sent to
 * ShareMeetInfoEdit as a key and value pair. Photo slots upload or delete images through a chain
 * of requests whose handlers end by refetching the profile to redraw the slots. Each request names
 * its handler method here by string, so handler names and those strings must stay in step.
 */
package com.daltetia.ouyu.frg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PhotoPicker;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareMeetUser;
import com.daltetia.common.proto.api.UploadFile;
import com.daltetia.common.proto.api.ShareMeetImgAdd;
import com.daltetia.common.proto.api.ShareMeetImgDel;
import com.daltetia.common.proto.api.ShareMeetInfoApi;
import com.daltetia.common.proto.api.ShareMeetInfoEdit;
import com.daltetia.ouyu.AppUtil;
import com.daltetia.ouyu.R;
import com.daltetia.psocial.view.FixGridLayout;
import com.daltetia.ouyu.item.Headlayout;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that holds every profile view and request object as a field. They are set in initView
 * and loaddata, which create calls before anything else, and every handler below reads them.
 */
public class FrgPersoninfo extends BaseFrg {

    /**
     * Title bar; initView binds its left action to the host activity.
     */
    public Headlayout head;
    /**
     * Six photo slots. A slot's obj holds one image string from the profile's imgs list. A
     * non-null obj is what makes a tap offer deletion instead of picking a new photo.
     */
    public MImageView personinfo_mimga;
    public MImageView personinfo_mimgb;
    public MImageView personinfo_mimgc;
    public MImageView personinfo_mimgd;
    public MImageView personinfo_mimge;
    public MImageView personinfo_mimgf;
    /**
     * Name row. Tapping it opens FrgNameedit, and the edited name returns through disposeMsg as
     * tag 1012.
     */
    public TextView personinfo_edtname;
    public TextView personinfo_tvzhiye;
    /**
     * Shows the job value. Tag 1001 writes here, and the trimmed text of this view is what gets
     * sent under the key "job".
     */
    public TextView personinfo_llayoutzhiye;
    public ImageView personinfo_imgvzhiye;
    public RelativeLayout personinfo_relayoutzhiye;
    /**
     * Shows the scope value. It is written by tag 1013 and saved under "scope".
     */
    public TextView personinfo_xingzuo2;
    public RelativeLayout mRelativeLayout_personinfo_xingzuo;
    /**
     * Shows the area value. It is written by tag 1002 and saved under "area".
     */
    public TextView personinfo_llayoutlaizi;
    public ImageView personinfo_imgvlaizi;
    public RelativeLayout personinfo_relayoutlaizi;
    public TextView personinfo_tvlaizi;
    /**
     * Profile fetch request, created in loaddata. The image add and delete handlers reuse it to
     * refetch, so they depend on loaddata having run first.
     */
    private ShareMeetInfoApi apiinfo;
    private ShareMeetImgDel apidelimg;
    private ShareMeetInfoEdit apiinfoedit;
    /**
     * Last profile reply stored by SShareMeetInfo; only that handler reads it.
     */
    private SShareMeetUser rentM;
    /**
     * Value of the intent's "id" extra. It is passed unchanged to every profile fetch and is null
     * when the extra is absent.
     */
    private String userId;

    /**
     * These show the often and sign values. They are written by tags 1010 and 1011 and opened for
     * editing through FrgNameedit.
     */
    public TextView personinfo_llayoutchumo;
    public TextView personinfo_llayoutqianming;
    public ImageView personinfo_imgvchumo;
    public ImageView personinfo_imgvqianming;
    public RelativeLayout personinfo_relayoutchumo;
    public RelativeLayout personinfo_relayoutqianming;
    public TextView personinfo_tvchumo;
    public TextView personinfo_tvqianming;

    /**
     * Tag grids. Each FixGridLayout holds one TextView per item, and those children are the only
     * local copy of the list: onClick and disposeMsg rebuild the comma string from them.
     */
    public FixGridLayout personinfo_llayoutbiaoqian;
    public ImageView personinfo_imgvbiaoqian;
    public ImageView personinfo_imgvbiaoqianm;
    public RelativeLayout personinfo_relayoutbiaoqian;
    public FixGridLayout personinfo_llayoutyinyue;
    public ImageView personinfo_imgvyinyue;
    public ImageView personinfo_imgvyinyuem;
    public RelativeLayout personinfo_relayoutyinyue;
    public FixGridLayout personinfo_llayoutyundong;
    public ImageView personinfo_imgvyundong;
    public ImageView personinfo_imgvyundongm;
    public RelativeLayout personinfo_relayoutyundong;
    public FixGridLayout personinfo_llayoutbook;
    public ImageView personinfo_imgvbook;
    public ImageView personinfo_imgvbookm;
    public RelativeLayout personinfo_relayoutbook;
    public FixGridLayout personinfo_llayoutfood;
    public ImageView personinfo_imgvfood;
    public ImageView personinfo_imgvfoodm;
    public RelativeLayout personinfo_relayoutfood;
    public FixGridLayout personinfo_llayoutlvxing;
    public ImageView personinfo_imgvlvxing;
    public ImageView personinfo_imgvlvxingm;
    public RelativeLayout personinfo_relayoutlvxing;
    public FixGridLayout personinfo_llayoutmovie;
    public ImageView personinfo_imgvmovie;
    public ImageView personinfo_imgvmoviem;
    public RelativeLayout personinfo_relayoutmovie;
    /**
     * Created anew in MUploadFile for each successful upload.
     */
    private ShareMeetImgAdd apiimgadd;
    /**
     * Upload request, created once in initView and reused for every picked photo.
     */
    private UploadFile apifile;
    /**
     * Upload payload. takePhoto empties it before adding, so each upload carries exactly one file.
     */
    private MFileList flisesList;
    private List<String> imgsList;
    /**
     * SShareMeetInfo makes personinfo_imgvyinyueh, yundongh, bookh and lvxingh visible or gone
     * according to whether the matching list is non-empty.
     */
    public ImageView personinfo_imgvyinyueh;
    public ImageView personinfo_imgvyundongh;
    public ImageView personinfo_imgvbookh;
    public ImageView personinfo_imgvfoodh;
    public ImageView personinfo_imgvlvxingh;

    /**
     * Reads the user id, binds every view, creates the upload and edit requests, and registers
     * click listeners. create calls this before loaddata, so the views exist by the time the first
     * reply is handled.
     */
    private void initView() {
        // Read before any request is made so that loaddata can send it.
        userId = getActivity().getIntent().getStringExtra("id");

        head = (Headlayout) findViewById(R.id.head);
        personinfo_mimga = (MImageView) findViewById(R.id.personinfo_mimga);
        personinfo_mimgb = (MImageView) findViewById(R.id.personinfo_mimgb);
        personinfo_mimgc = (MImageView) findViewById(R.id.personinfo_mimgc);
        personinfo_mimgd = (MImageView) findViewById(R.id.personinfo_mimgd);
        personinfo_mimge = (MImageView) findViewById(R.id.personinfo_mimge);
        personinfo_mimgf = (MImageView) findViewById(R.id.personinfo_mimgf);
        personinfo_edtname = (TextView) findViewById(R.id.personinfo_edtname);
        personinfo_relayoutzhiye = (RelativeLayout) findViewById(R.id.personinfo_relayoutzhiye);
        mRelativeLayout_personinfo_xingzuo = (RelativeLayout) findViewById(R.id.mRelativeLayout_personinfo_xingzuo);
        personinfo_tvzhiye = (TextView) findViewById(R.id.personinfo_tvzhiye);
        personinfo_xingzuo2 = (TextView) findViewById(R.id.personinfo_xingzuo2);
        personinfo_llayoutzhiye = (TextView) findViewById(R.id.personinfo_llayoutzhiye);
        personinfo_imgvzhiye = (ImageView) findViewById(R.id.personinfo_imgvzhiye);

        personinfo_relayoutlaizi = (RelativeLayout) findViewById(R.id.personinfo_relayoutlaizi);
        personinfo_tvlaizi = (TextView) findViewById(R.id.personinfo_tvlaizi);
        personinfo_llayoutlaizi = (TextView) findViewById(R.id.personinfo_llayoutlaizi);
        personinfo_imgvlaizi = (ImageView) findViewById(R.id.personinfo_imgvlaizi);

        personinfo_relayoutchumo = (RelativeLayout) findViewById(R.id.personinfo_relayoutchumo);
        personinfo_tvchumo = (TextView) findViewById(R.id.personinfo_tvchumo);
        personinfo_llayoutchumo = (TextView) findViewById(R.id.personinfo_llayoutchumo);
        personinfo_imgvchumo = (ImageView) findViewById(R.id.personinfo_imgvchumo);

        personinfo_relayoutqianming = (RelativeLayout) findViewById(R.id.personinfo_relayoutqianming);
        personinfo_tvqianming = (TextView) findViewById(R.id.personinfo_tvqianming);
        personinfo_llayoutqianming = (TextView) findViewById(R.id.personinfo_llayoutqianming);
        personinfo_imgvqianming = (ImageView) findViewById(R.id.personinfo_imgvqianming);

        personinfo_relayoutbiaoqian = (RelativeLayout) findViewById(R.id.personinfo_relayoutbiaoqian);
        personinfo_imgvbiaoqian = (ImageView) findViewById(R.id.personinfo_imgvbiaoqian);
        personinfo_llayoutbiaoqian = (FixGridLayout) findViewById(R.id.personinfo_llayoutbiaoqian);
        personinfo_imgvbiaoqianm = (ImageView) findViewById(R.id.personinfo_imgvbiaoqianm);

        personinfo_relayoutyinyue = (RelativeLayout) findViewById(R.id.personinfo_relayoutyinyue);
        personinfo_imgvyinyue = (ImageView) findViewById(R.id.personinfo_imgvyinyue);
        personinfo_llayoutyinyue = (FixGridLayout) findViewById(R.id.personinfo_llayoutyinyue);
        personinfo_imgvyinyuem = (ImageView) findViewById(R.id.personinfo_imgvyinyuem);

        personinfo_relayoutyundong = (RelativeLayout) findViewById(R.id.personinfo_relayoutyundong);
        personinfo_imgvyundong = (ImageView) findViewById(R.id.personinfo_imgvyundong);
        personinfo_llayoutyundong = (FixGridLayout) findViewById(R.id.personinfo_llayoutyundong);
        personinfo_imgvyundongm = (ImageView) findViewById(R.id.personinfo_imgvyundongm);

        personinfo_relayoutbook = (RelativeLayout) findViewById(R.id.personinfo_relayoutbook);
        personinfo_imgvbook = (ImageView) findViewById(R.id.personinfo_imgvbook);
        personinfo_llayoutbook = (FixGridLayout) findViewById(R.id.personinfo_llayoutbook);
        personinfo_imgvbookm = (ImageView) findViewById(R.id.personinfo_imgvbookm);

        personinfo_relayoutfood = (RelativeLayout) findViewById(R.id.personinfo_relayoutfood);
        personinfo_imgvfood = (ImageView) findViewById(R.id.personinfo_imgvfood);
        personinfo_llayoutfood = (FixGridLayout) findViewById(R.id.personinfo_llayoutfood);
        personinfo_imgvfoodm = (ImageView) findViewById(R.id.personinfo_imgvfoodm);

        personinfo_relayoutlvxing = (RelativeLayout) findViewById(R.id.personinfo_relayoutlvxing);
        personinfo_imgvlvxing = (ImageView) findViewById(R.id.personinfo_imgvlvxing);
        personinfo_llayoutlvxing = (FixGridLayout) findViewById(R.id.personinfo_llayoutlvxing);
        personinfo_imgvlvxingm = (ImageView) findViewById(R.id.personinfo_imgvlvxingm);

        personinfo_relayoutmovie = (RelativeLayout) findViewById(R.id.personinfo_relayoutmovie);
        personinfo_imgvmovie = (ImageView) findViewById(R.id.personinfo_imgvmovie);
        personinfo_llayoutmovie = (FixGridLayout) findViewById(R.id.personinfo_llayoutmovie);
        personinfo_imgvmoviem = (ImageView) findViewById(R.id.personinfo_imgvmoviem);

        personinfo_imgvyinyueh = (ImageView) findViewById(R.id.personinfo_imgvyinyueh);
        personinfo_imgvyundongh = (ImageView) findViewById(R.id.personinfo_imgvyundongh);
        personinfo_imgvbookh = (ImageView) findViewById(R.id.personinfo_imgvbookh);
        personinfo_imgvfoodh = (ImageView) findViewById(R.id.personinfo_imgvfoodh);
        personinfo_imgvlvxingh = (ImageView) findViewById(R.id.personinfo_imgvlvxingh);


        // Sets the inherited LoadingShow flag before any request object is created.
        LoadingShow = true;
        // flisesList must exist before takePhoto runs, because the picker callback adds to it
        // without a null check.
        imgsList = new ArrayList<String>();
        flisesList = new MFileList();
        // The upload request comes from the ProtoFactory in the fx proto package, named in full.
        // Every other request in this class comes from the imported common ProtoFactory.
        apifile = com.daltetia.fx.proto.ProtoFactory.createUploadFile();
        apiinfoedit = ProtoFactory.createShareMeetInfoEdit();

        // Hides the soft keyboard when the screen opens, using the title bar as the view.
        AppUtil.hideKeyboard(getActivity(), head);
        head.setLeftListener(getActivity());

        //监听点击事件
        personinfo_mimga.setOnClickListener(ActivityLauncher.clickListener(this));
        // All six slots share one listener built from this fragment; onClick tells them apart by
        // view id.
        personinfo_mimgb.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_mimgc.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_mimgd.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_mimge.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_mimgf.setOnClickListener(ActivityLauncher.clickListener(this));


        // Listeners go on the row containers rather than on the value text views, so a tap
        // anywhere on a row opens its editor.
        personinfo_relayoutzhiye.setOnClickListener(ActivityLauncher.clickListener(this));
        mRelativeLayout_personinfo_xingzuo.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_relayoutlaizi.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_relayoutbiaoqian.setOnClickListener(ActivityLauncher.clickListener(this));

        personinfo_relayoutyinyue.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_relayoutyundong.setOnClickListener(ActivityLauncher.clickListener(this));

        personinfo_relayoutbook.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_relayoutfood.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_relayoutlvxing.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_relayoutmovie.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_relayoutchumo.setOnClickListener(ActivityLauncher.clickListener(this));
        personinfo_relayoutqianming.setOnClickListener(ActivityLauncher.clickListener(this));

        // The name text view itself is clickable, unlike the other fields, which use their
        // container rows.
        personinfo_edtname.setOnClickListener(ActivityLauncher.clickListener(this));

    }

    //上传图片,获取img的id,添加image数据到服务器
    public void MUploadFile(ApiResult api) {
        // Proceeds only when the transport code is 0 and data is present. An MRet code of 1 marks
        // success; any other outcome is dropped here without a message.
        if (api.getCode() == 0 && api.getData() != null) {
            MRet rent = (MRet) api.getData();
            if (rent.code == 1) {
                // The upload reply's msg is forwarded unchanged as the only argument of
                // ShareMeetImgAdd, whose reply lands in SShareMeetImgAdd.
                apiimgadd = ProtoFactory.createShareMeetImgAdd();
                apiimgadd.execute(getActivity(), this, "SShareMeetImgAdd", rent.msg);
            }
        }
    }

    //    添加image数据到服务器
    public void SShareMeetImgAdd(ApiResult api) {
        // Second step of the add chain: upload, then image add, then refetch.
        if (api.getCode() == 0 && api.getData() != null) {
            MRet rent = (MRet) api.getData();
            if (rent.code == 1) {
                // Refetches into SShareMeetInfoM, which redraws only the photo slots. Text fields
                // and tag grids are not rebuilt after an image is added.
                apiinfo.execute(getActivity(), this, "SShareMeetInfoM", userId);
            } else {
                // The try keeps any exception raised while showing the toast from escaping the
                // request callback.
                try {
                    Toast.makeText(getActivity(), rent.msg, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //    删除图片
    public void SShareMeetImgDel(ApiResult api) {
        // Reply to the delete request sent from takePhoto's confirmation dialog.
        if (api.getCode() == 0 && api.getData() != null) {
            MRet rent = (MRet) api.getData();
            if (rent.code == 1) {
                try {
                    // All six slots are emptied before the refetch because SShareMeetInfoM sets
                    // only the slots that have images. For example, going from three images to
                    // two, the refetch fills a and b, and c must already be null or it would keep
                    // the deleted image.
                    personinfo_mimga.setObj(null);
                    personinfo_mimgb.setObj(null);
                    personinfo_mimgc.setObj(null);
                    personinfo_mimgd.setObj(null);
                    personinfo_mimge.setObj(null);
                    personinfo_mimgf.setObj(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Refetches the profile so the remaining images are redrawn into the cleared
                // slots.
                apiinfo.execute(getActivity(), this, "SShareMeetInfoM", userId);
            }
        }
    }

    /**
     * Handles the reply to the fetch made in loaddata. It is the only place where the text fields,
     * photo slots and all seven grids are filled from server data.
     */
    public void SShareMeetInfo(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            rentM = (SShareMeetUser) api.getData();
            personinfo_edtname.setText(rentM.nickName);
            personinfo_llayoutzhiye.setText(rentM.job);
            personinfo_xingzuo2.setText(rentM.scope);
            personinfo_llayoutlaizi.setText(rentM.area);
            personinfo_llayoutchumo.setText(rentM.often);
            personinfo_llayoutqianming.setText(rentM.sign);

            // Maps list index to slot as 0→a, 1→b, 2→c, 3→f, 4→e, 5→d. For example, "p1,p2,p3,p4"
            // fills a, b, c and f and leaves e and d untouched. Entries after the sixth have no
            // branch and are ignored. SShareMeetInfoM uses the same order, so the two loops must
            // change together.
            if (!TextUtils.isEmpty(rentM.imgs)) {
                // The string is split again on every pass, both for the bound and for the element.
                for (int i = 0; i < rentM.imgs.split(",").length; i++) {
                    if (i == 0) {
                        personinfo_mimga.setObj(rentM.imgs.split(",")[i]);
                    } else if (i == 1) {
                        personinfo_mimgb.setObj(rentM.imgs.split(",")[i]);
                    } else if (i == 2) {
                        personinfo_mimgc.setObj(rentM.imgs.split(",")[i]);
                    } else if (i == 3) {
                        personinfo_mimgf.setObj(rentM.imgs.split(",")[i]);
                    } else if (i == 4) {
                        personinfo_mimge.setObj(rentM.imgs.split(",")[i]);
                    } else if (i == 5) {
                        personinfo_mimgd.setObj(rentM.imgs.split(",")[i]);
                    }
                }
            }


            // Items are appended to the grid without clearing it; the grid starts empty on create.
            // A value saved by disposeMsg ends in a comma, and "a,b," still splits into two items
            // because String.split drops trailing empty strings.
            if (rentM.myLabel != null && !rentM.myLabel.equals("")) {
                personinfo_relayoutbiaoqian.setVisibility(View.VISIBLE);
                for (int i = 0; i < rentM.myLabel.split(",").length; i++) {
                    TextView textView = new TextView(getActivity());
                    textView.setTextSize(14);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.textv_bianqian));
                    textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_biaoqian));
                    textView.setPadding(5, 5, 5, 5);
                    textView.setText(rentM.myLabel.split(",")[i]);
                    personinfo_llayoutbiaoqian.addView(textView);
                }
            }

            // A non-empty list shows both the header image and the row. An empty list hides only
            // the header image and leaves the row at its layout visibility.
            if (rentM.music != null && !rentM.music.equals("")) {
                personinfo_imgvyinyueh.setVisibility(View.VISIBLE);
                personinfo_relayoutyinyue.setVisibility(View.VISIBLE);
                for (int i = 0; i < rentM.music.split(",").length; i++) {
                    TextView textView = new TextView(getActivity());
                    textView.setTextSize(14);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.textv_yiyue));
                    textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_yinyue));
                    textView.setPadding(5, 5, 5, 5);
                    textView.setText(rentM.music.split(",")[i]);
                    personinfo_llayoutyinyue.addView(textView);
                }
            } else {
                personinfo_imgvyinyueh.setVisibility(View.GONE);
            }


            // Same pattern for sport: header image and row are shown, and only the header image is
            // hidden when the list is empty.
            if (rentM.sport != null && !rentM.sport.equals("")) {
                personinfo_imgvyundongh.setVisibility(View.VISIBLE);
                personinfo_relayoutyundong.setVisibility(View.VISIBLE);
                for (int i = 0; i < rentM.sport.split(",").length; i++) {
                    TextView textView = new TextView(getActivity());
                    textView.setTextSize(14);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.textv_yundong));
                    textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_yundong));
                    textView.setPadding(5, 5, 5, 5);
                    textView.setText(rentM.sport.split(",")[i]);
                    personinfo_llayoutyundong.addView(textView);
                }
            } else {
                personinfo_imgvyundongh.setVisibility(View.GONE);
            }


            // Same pattern for book, with personinfo_imgvbookh as the header image.
            if (rentM.book != null && !rentM.book.equals("")) {
                personinfo_imgvbookh.setVisibility(View.VISIBLE);
                personinfo_relayoutbook.setVisibility(View.VISIBLE);
                for (int i = 0; i < rentM.book.split(",").length; i++) {
                    TextView textView = new TextView(getActivity());
                    textView.setTextSize(14);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.textv_dongman));
                    textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_dongman));
                    textView.setPadding(5, 5, 5, 5);
                    textView.setText(rentM.book.split(",")[i]);
                    personinfo_llayoutbook.addView(textView);
                }
            } else {
                personinfo_imgvbookh.setVisibility(View.GONE);
            }


            // For foods, the row and personinfo_imgvfoodm are shown, and only personinfo_imgvfoodm
            // is hidden when the list is empty.
            if (rentM.foods != null && !rentM.foods.equals("")) {
                personinfo_relayoutfood.setVisibility(View.VISIBLE);
                personinfo_imgvfoodm.setVisibility(View.VISIBLE);
                for (int i = 0; i < rentM.foods.split(",").length; i++) {
                    TextView textView = new TextView(getActivity());
                    textView.setTextSize(14);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.textv_shiwu));
                    textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_shiwu));
                    textView.setPadding(5, 5, 5, 5);
                    textView.setText(rentM.foods.split(",")[i]);
                    personinfo_llayoutfood.addView(textView);
                }
            } else {
                personinfo_imgvfoodm.setVisibility(View.GONE);
            }


            // For trace, the row and personinfo_imgvlvxingh are shown, and only
            // personinfo_imgvlvxingh is hidden when the list is empty.
            if (rentM.trace != null && !rentM.trace.equals("")) {
                personinfo_relayoutlvxing.setVisibility(View.VISIBLE);
                personinfo_imgvlvxingh.setVisibility(View.VISIBLE);
                for (int i = 0; i < rentM.trace.split(",").length; i++) {
                    TextView textView = new TextView(getActivity());
                    textView.setTextSize(14);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.textv_zuji));
                    textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_zuji));
                    textView.setPadding(5, 5, 5, 5);
                    textView.setText(rentM.trace.split(",")[i]);
                    personinfo_llayoutlvxing.addView(textView);
                }
            } else {
                personinfo_imgvlvxingh.setVisibility(View.GONE);
            }


            // For film, only the row is made visible; there is no branch for an empty value.
            if (rentM.film != null && !rentM.film.equals("")) {
                personinfo_relayoutmovie.setVisibility(View.VISIBLE);
                for (int i = 0; i < rentM.film.split(",").length; i++) {
                    TextView textView = new TextView(getActivity());
                    textView.setTextSize(14);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.textv_dianying));
                    textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_dianying));
                    textView.setPadding(5, 5, 5, 5);
                    textView.setText(rentM.film.split(",")[i]);
                    personinfo_llayoutmovie.addView(textView);
                }
            }

        }
    }

    /**
     * Reply to every field save sent from disposeMsg. The view already shows the new value, so a
     * code other than 1 only produces a toast with the server's msg, and the view is not reverted.
     */
    public void SShareMeetInfoEdit(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
            if (ret.code != 1) {
                try {
                    Toast.makeText(getActivity(), ret.msg, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //    刷新图片
    public void SShareMeetInfoM(ApiResult api) {
        // Redraws the photo slots after an image add or delete, using the same index-to-slot order
        // as SShareMeetInfo. Slots beyond the list length are not cleared here, which is why
        // SShareMeetImgDel empties them first.
        if (api.getCode() == 0 && api.getData() != null) {
            SShareMeetUser user = (SShareMeetUser) api.getData();
            if (!TextUtils.isEmpty(user.imgs)) {
                for (int i = 0; i < user.imgs.split(",").length; i++) {
                    if (i == 0) {
                        personinfo_mimga.setObj(user.imgs.split(",")[i]);
                    } else if (i == 1) {
                        personinfo_mimgb.setObj(user.imgs.split(",")[i]);
                    } else if (i == 2) {
                        personinfo_mimgc.setObj(user.imgs.split(",")[i]);
                    } else if (i == 3) {
                        personinfo_mimgf.setObj(user.imgs.split(",")[i]);
                    } else if (i == 4) {
                        personinfo_mimge.setObj(user.imgs.split(",")[i]);
                    } else if (i == 5) {
                        personinfo_mimgd.setObj(user.imgs.split(",")[i]);
                    }
                }
            }
        }
    }

    @Override
    protected void create(Bundle bundle) {
        // The layout must be set before initView looks up views, and initView must run before
        // loaddata so userId is read before it is sent.
        setContentView(R.layout.frg_personinfo);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int tag, Object msg) {
        if (1001 == tag) {
            // The shown text keeps its spaces, but the trimmed text is saved. For example, msg "
            // abc " is shown with its spaces and sent under "job" as "abc".
            personinfo_llayoutzhiye.setText(msg.toString());
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "job", personinfo_llayoutzhiye.getText().toString().trim());
        } else if (1002 == tag) {
            personinfo_llayoutlaizi.setText(msg.toString());
            // Saved under "area", trimmed like the job value.
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "area", personinfo_llayoutlaizi.getText().toString().trim());
        } else if (1003 == tag) {
            // Clearing the grid first makes the returned list replace the shown items rather than
            // add to them.
            personinfo_llayoutbiaoqian.removeAllViews();
            for (int i = 0; i < ((List) msg).size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_bianqian));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_biaoqian));
                textView.setPadding(5, 5, 5, 5);
                textView.setText((CharSequence) ((List) msg).get(i));
                personinfo_llayoutbiaoqian.addView(textView);
            }

            // The value is rebuilt from the grid children, not from msg, with a comma after each
            // item: ["a","b"] becomes "a,b,", and an empty list sends an empty string.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutbiaoqian.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutbiaoqian.getChildAt(i)).getText() + ",");
            }

            // "myLabel" is the same profile field that SShareMeetInfo reads to fill this grid.
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "myLabel", stringBuffer.toString());
        } else if (1004 == tag) {
            // Same clear, rebuild and save steps as tag 1003, with the music colours and the key
            // "music".
            personinfo_llayoutyinyue.removeAllViews();
            for (int i = 0; i < ((List) msg).size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_yiyue));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_yinyue));
                textView.setPadding(5, 5, 5, 5);
                textView.setText((CharSequence) ((List) msg).get(i));
                personinfo_llayoutyinyue.addView(textView);
            }


            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutyinyue.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutyinyue.getChildAt(i)).getText() + ",");
            }
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "music", stringBuffer.toString());
        } else if (1005 == tag) {
            // Same steps for sport, saved under "sport".
            personinfo_llayoutyundong.removeAllViews();
            for (int i = 0; i < ((List) msg).size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_yundong));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_yundong));
                textView.setPadding(5, 5, 5, 5);
                textView.setText((CharSequence) ((List) msg).get(i));
                personinfo_llayoutyundong.addView(textView);
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutyundong.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutyundong.getChildAt(i)).getText() + ",");
            }
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "sport", stringBuffer.toString());
        } else if (1006 == tag) {
            // Same steps for book, saved under "book".
            personinfo_llayoutbook.removeAllViews();
            for (int i = 0; i < ((List) msg).size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_dongman));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_dongman));
                textView.setPadding(5, 5, 5, 5);
                textView.setText((CharSequence) ((List) msg).get(i));
                personinfo_llayoutbook.addView(textView);
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutbook.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutbook.getChildAt(i)).getText() + ",");
            }
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "book", stringBuffer.toString());
        } else if (1007 == tag) {
            // Same steps for food, saved under "foods".
            personinfo_llayoutfood.removeAllViews();
            for (int i = 0; i < ((List) msg).size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_shiwu));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_shiwu));
                textView.setPadding(5, 5, 5, 5);
                textView.setText((CharSequence) ((List) msg).get(i));
                personinfo_llayoutfood.addView(textView);
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutfood.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutfood.getChildAt(i)).getText() + ",");
            }
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "foods", stringBuffer.toString());
        } else if (1008 == tag) {
            // Same steps for trace, saved under "trace".
            personinfo_llayoutlvxing.removeAllViews();
            for (int i = 0; i < ((List) msg).size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_zuji));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_zuji));
                textView.setPadding(5, 5, 5, 5);
                textView.setText((CharSequence) ((List) msg).get(i));
                personinfo_llayoutlvxing.addView(textView);
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutlvxing.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutlvxing.getChildAt(i)).getText() + ",");
            }
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "trace", stringBuffer.toString());
        } else if (1009 == tag) {
            // Same steps for film, saved under "film".
            personinfo_llayoutmovie.removeAllViews();
            for (int i = 0; i < ((List) msg).size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_dianying));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_dianying));
                textView.setPadding(5, 5, 5, 5);
                textView.setText((CharSequence) ((List) msg).get(i));
                personinfo_llayoutmovie.addView(textView);
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutmovie.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutmovie.getChildAt(i)).getText() + ",");
            }
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "film", stringBuffer.toString());
        } else if (1010 == tag) {
            // Text values: 1010 is saved as "often", 1011 as "sign", 1012 as "nickName" and 1013
            // as "scope", each trimmed.
            personinfo_llayoutchumo.setText(msg.toString());
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "often", personinfo_llayoutchumo.getText().toString().trim());
        } else if (1011 == tag) {
            personinfo_llayoutqianming.setText(msg.toString());
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "sign", personinfo_llayoutqianming.getText().toString().trim());
        } else if (1012 == tag) {
            personinfo_edtname.setText(msg.toString());
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "nickName", personinfo_edtname.getText().toString().trim());
        } else if (1013 == tag) {
            personinfo_xingzuo2.setText(msg.toString());
            apiinfoedit.execute(getActivity(), this, "SShareMeetInfoEdit", "scope", personinfo_xingzuo2.getText().toString().trim());
        }
    }


    public void loaddata() {
        // Kept in a field rather than a local variable because SShareMeetImgAdd and
        // SShareMeetImgDel reuse it to refetch. The reply goes to SShareMeetInfo.
        apiinfo = ProtoFactory.createShareMeetInfoApi();
        apiinfo.execute(getActivity(), this, "SShareMeetInfo", userId);
    }


    @Override
    public void onClick(View v) {
        if (R.id.personinfo_edtname == v.getId()) {
            ActivityLauncher.startActivity(getActivity(), FrgNameedit.class, NoTitleAct.class, "from", "userinfoname");
        } else if (R.id.personinfo_mimga == v.getId()) {
            // Each photo slot goes to takePhoto, which decides between deleting and picking from
            // the slot's obj.
            takePhoto(personinfo_mimga);
        } else if (R.id.personinfo_mimgb == v.getId()) {
            takePhoto(personinfo_mimgb);
        } else if (R.id.personinfo_mimgc == v.getId()) {
            takePhoto(personinfo_mimgc);
        } else if (R.id.personinfo_mimgd == v.getId()) {
            takePhoto(personinfo_mimgd);
        } else if (R.id.personinfo_mimge == v.getId()) {
            takePhoto(personinfo_mimge);
        } else if (R.id.personinfo_mimgf == v.getId()) {
            takePhoto(personinfo_mimgf);
        } else if (R.id.personinfo_relayoutzhiye == v.getId()) {
            ActivityLauncher.startActivity(getActivity(), FrgUserinfoeditnext.class, NoTitleAct.class, "from", "job");
        } else if (R.id.mRelativeLayout_personinfo_xingzuo == v.getId()) {
            ActivityLauncher.startActivity(getActivity(), FrgUserinfoeditnext.class, NoTitleAct.class, "from", "scope");
        } else if (R.id.personinfo_relayoutlaizi == v.getId()) {
            ActivityLauncher.startActivity(getActivity(), FrgUserinfoeditnext.class, NoTitleAct.class, "from", "area");
        } else if (R.id.personinfo_relayoutbiaoqian == v.getId()) {
            // For example, chips x and y in the grid give the "labels" value "x,y,"; an empty grid
            // gives an empty buffer.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutbiaoqian.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutbiaoqian.getChildAt(i)).getText() + ",");
            }
            ActivityLauncher.startActivity(getActivity(), FrgUserinfoeditnext.class, NoTitleAct.class, "from", "biaoqian", "labels", stringBuffer);
        } else if (R.id.personinfo_relayoutyinyue == v.getId()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutyinyue.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutyinyue.getChildAt(i)).getText() + ",");
            }
            ActivityLauncher.startActivity(getActivity(), FrgUserinfoeditnext.class, NoTitleAct.class, "from", "yinyue", "labels", stringBuffer);
        } else if (R.id.personinfo_relayoutyundong == v.getId()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutyundong.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutyundong.getChildAt(i)).getText() + ",");
            }
            ActivityLauncher.startActivity(getActivity(), FrgUserinfoeditnext.class, NoTitleAct.class, "from", "yundong", "labels", stringBuffer);
        } else if (R.id.personinfo_relayoutbook == v.getId()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutbook.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutbook.getChildAt(i)).getText() + ",");
            }
            ActivityLauncher.startActivity(getActivity(), FrgUserinfoeditnext.class, NoTitleAct.class, "from", "book", "labels", stringBuffer);
        } else if (R.id.personinfo_relayoutfood == v.getId()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutfood.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutfood.getChildAt(i)).getText() + ",");
            }
            ActivityLauncher.startActivity(getActivity(), FrgUserinfoeditnext.class, NoTitleAct.class, "from", "food", "labels", stringBuffer);
        } else if (R.id.personinfo_relayoutlvxing == v.getId()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutlvxing.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutlvxing.getChildAt(i)).getText() + ",");
            }
            ActivityLauncher.startActivity(getActivity(), FrgUserinfoeditnext.class, NoTitleAct.class, "from", "lvxing", "labels", stringBuffer);
        } else if (R.id.personinfo_relayoutmovie == v.getId()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < personinfo_llayoutmovie.getChildCount(); i++) {
                stringBuffer.append(((TextView) personinfo_llayoutmovie.getChildAt(i)).getText() + ",");
            }
            ActivityLauncher.startActivity(getActivity(), FrgUserinfoeditnext.class, NoTitleAct.class, "from", "movie", "labels", stringBuffer);
        } else if (R.id.personinfo_relayoutchumo == v.getId()) {
            // The often and sign rows use FrgNameedit, like the name row, with their own "from"
            // values; the results return as tags 1010 and 1011.
            ActivityLauncher.startActivity(getActivity(), FrgNameedit.class, NoTitleAct.class, "from", "userinfochumo");
        } else if (R.id.personinfo_relayoutqianming == v.getId()) {
            ActivityLauncher.startActivity(getActivity(), FrgNameedit.class, NoTitleAct.class, "from", "userinfoqianming");
        }
    }


    /**
     * A slot with a non-null obj asks whether to delete it and, on yes, sends the slot's obj
     * string to ShareMeetImgDel. An empty slot hides the keyboard and opens a picker whose result
     * is uploaded. The view must be an MImageView, as all six slots are, or the casts throw.
     */
    public void takePhoto(final View view) {
        if (((MImageView) view).getObj() != null) {
            new AlertDialog.Builder(getContext()).setMessage("是否删除照片？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A new delete request is created for each confirmation; its reply
                            // goes to SShareMeetImgDel.
                            apidelimg = ProtoFactory.createShareMeetImgDel();
                            // obj is read when the user confirms, not when the dialog opens.
                            apidelimg.execute(getActivity(), FrgPersoninfo.this, "SShareMeetImgDel", ((MImageView) view).getObj().toString());
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining only closes the dialog; no request is sent.
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            // The keyboard is hidden before the picker opens, using the tapped slot's window
            // token.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The picker is anchored on the host activity's decor view, so getContext must be an
            // Activity for the cast to hold.
            PhotoPicker photoPicker = new PhotoPicker(getContext(), ((Activity) getContext()).getWindow().getDecorView());
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            photoPicker.setListener(new PhotoPicker.PhotoResultListener() {
                @Override
                public void onPhotoResult(String imgPath, int type, int tag) {
                    // A null path ends the flow, and no request is sent.
                    if (imgPath != null) {
                        // The whole image file is read into memory before it is wrapped for
                        // upload.
                        byte[] bytes = AppUtil.readFileBytes(imgPath);
                        // The file bytes are wrapped by ByteString.of and that result goes into
                        // MFile.file. Every upload uses the fixed name "aa.jpg".
                        ByteString enc = ByteString.of(bytes);
                        MFile f = new MFile();
                        f.file = enc;
                        f.fileName = "aa.jpg";

                        // Emptying the list keeps each upload to a single file, even when earlier
                        // uploads left entries behind.
                        if (flisesList.file.size() > 0) {
                            flisesList.file.clear();
                        }
                        flisesList.file.add(f);
                        // The reply goes to MUploadFile, which calls ShareMeetImgAdd; its handler
                        // then refetches into SShareMeetInfoM to redraw the slots.
                        apifile.execute(getActivity(), FrgPersoninfo.this, "MUploadFile", flisesList);
                    }
                }
            });
            photoPicker.show();
        }
    }

}
