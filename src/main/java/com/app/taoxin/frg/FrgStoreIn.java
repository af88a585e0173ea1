/*
 * Runs a merchant sign-up form: text fields are filled through input dialogs, store type and
 * aptitude are picked from collapsible single-choice lists, the agent city comes from a list
 * requested on load, and the business scope comes back from a child screen. Up to three photos go
 * in a grid that ends with an add-photo tile. On submit the fields are checked in order; unless
 * the fourth aptitude is chosen, the photos are uploaded first and the store info is sent from the
 * upload callback. Each request is passed the name of its callback method below (MCityList,
 * MUploadFile, MAddStoreInfo).
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.dialog.DiaCity;
import com.app.taoxin.dialog.InputDialog;
import com.app.taoxin.utils.TextViewUtil;
import com.daltetia.psocial.view.FixGridLayout;
import com.app.taoxin.view.ModelImage;
import com.app.taoxin.view.ModelText;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.dialog.DataSelectDialog;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.city.CityItemProvider;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.api.UploadFile;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCity;
import com.daltetia.fx.proto.MCityList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.AddStoreInfoApi;
import com.daltetia.fx.proto.request.CityList;
import com.daltetia.psocial.R;
import okio.ByteString;

import java.io.File;

public class FrgStoreIn extends BaseFrg {
    public LinearLayout ll_address;
    public LinearLayout ll_area;
    public LinearLayout ll_daili_area;
    public LinearLayout ll_link_man;
    public LinearLayout ll_link_phone;
    public LinearLayout ll_manage_range;
    public LinearLayout ll_other_store_invite;
    public LinearLayout ll_other_store_link;
    public LinearLayout ll_store_name;
    public LinearLayout ll_store_type;
    public LinearLayout ll_store_type_geti;
    public LinearLayout ll_store_type_item;
    public LinearLayout ll_store_type_qiye;
    public LinearLayout ll_store_zhizi;
    public LinearLayout ll_store_zhizi_item;
    public LinearLayout ll_store_zhizi_no;
    public LinearLayout ll_store_zhizi_other;
    public LinearLayout ll_storetype_geti;
    public LinearLayout ll_storetype_qiye;
    public LinearLayout ll_storezhi_zi_no;
    public LinearLayout ll_storezhi_zi_other;
    public LinearLayout ll_storezhizhi_xukezheng;
    public LinearLayout ll_storezhizi_zhizhao;
    public LinearLayout ll_take_photo;
    public TextView tv_address;
    public TextView tv_area;
    public TextView tv_daili_area;
    public TextView tv_link_man;
    public TextView tv_link_phone;
    public TextView tv_manage_range;
    public TextView tv_other_store_invite;
    public TextView tv_other_store_link;
    public TextView tv_store_name;
    public TextView tv_store_type;
    public TextView tv_zhizi;
    public Button btn_submit;
    public FixGridLayout fix_gv;
    private AddStoreInfoApi apiMAddStoreInfo;
    private UploadFile apiMUploadFile;
    private CityList apiMCityList;
    /**
     * Request code for the business-scope screen, matched again in onActivityResult.
     */
    private final static int KEY_MANAGE_RANGE = 0x7F;
    public ImageView iv_store_type_qiye;
    public ImageView iv_store_type_geti;
    public ImageView iv_store_zhizi_zhizhao;
    public ImageView iv_store_zhizi_xuke;
    public ImageView iv_store_zhizi_other;
    public ImageView iv_store_zhizi_no;
    /**
     * Both codes are set only on submit: store_type is 1 or 2, aptitude is 1 to 4, and each keeps
     * its last value if the label matches none of the branches.
     */
    double store_type = 0;
    double aptitude = 0;
    /**
     * Holds the upload result's msg, which is then sent as the images field of the store info.
     */
    private String images;
    private InputDialog inputDlg;
    private MCate cate;
    private MCityList mCityList;
    private MFile mFile;
    private MFileList mFileList;
    private ModelText modelText;

    /**
     * Passes -1 as the input type; only the phone field passes a real InputType.
     */
    private void SetTxtValue(TextView tv) {
        SetTxtValue(tv, -1);
    }

    /**
     * Clears both store-type marks and then marks the tapped one, so exactly one stays selected.
     */
    private void StoreTypeSingleChk(ImageView iv) {
        iv_store_type_qiye.setSelected(false);
        iv_store_type_geti.setSelected(false);
        iv.setSelected(true);
    }

    private void StoreZhiziSingleChk(ImageView iv) {
        iv_store_zhizi_zhizhao.setSelected(false);
        iv_store_zhizi_other.setSelected(false);
        iv_store_zhizi_xuke.setSelected(false);
        iv_store_zhizi_no.setSelected(false);
        iv.setSelected(true);
    }

    /**
     * The layout argument is used only to tell the aptitude list from the store-type list; the
     * label shown is the item's content description, so the layout's description strings must
     * match the literals compared on submit.
     */
    private void TVSelectSetValue(LinearLayout layout, LinearLayout item, TextView tv) {
        if (layout == ll_store_zhizi)
            ll_take_photo.setVisibility(item.getId() == R.id.ll_storezhi_zi_no ? LinearLayout.GONE : LinearLayout.VISIBLE);
        tv.setText(item.getContentDescription());
    }

    /**
     * Keeps the add-photo tile last and caps the grid at three children: with two images the count
     * is 2 after removal, so the tile comes back; with three images it is 3, so the tile stays
     * off.
     */
    private void checkImgCount() {
        fix_gv.removeView(modelText);
        if (fix_gv.getChildCount() < 3)
            fix_gv.addView(modelText);
    }

    private void findVMethod() {
        btn_submit = (Button) findViewById(2131756347);
        tv_area = (TextView) findViewById(2131756074);
        ll_area = (LinearLayout) findViewById(2131756731);
        tv_other_store_invite = (TextView) findViewById(2131757105);
        ll_other_store_invite = (LinearLayout) findViewById(2131757104);
        tv_address = (TextView) findViewById(R.id.tv_address);
        ll_address = (LinearLayout) findViewById(2131757074);
        tv_store_name = (TextView) findViewById(2131756104);
        tv_store_type = (TextView) findViewById(2131757077);
        ll_storetype_qiye = (LinearLayout) findViewById(2131757079);
        ll_storetype_geti = (LinearLayout) findViewById(2131757081);
        ll_store_type_item = (LinearLayout) findViewById(2131757078);
        tv_manage_range = (TextView) findViewById(2131757084);
        tv_link_man = (TextView) findViewById(2131757086);
        tv_link_phone = (TextView) findViewById(2131757088);
        tv_zhizi = (TextView) findViewById(2131757090);
        ll_storezhizi_zhizhao = (LinearLayout) findViewById(2131757092);
        ll_storezhizhi_xukezheng = (LinearLayout) findViewById(2131757094);
        ll_storezhi_zi_other = (LinearLayout) findViewById(2131757096);
        ll_storezhi_zi_no = (LinearLayout) findViewById(2131757098);
        ll_store_zhizi_item = (LinearLayout) findViewById(2131757091);
        tv_other_store_link = (TextView) findViewById(2131757103);
        ll_store_name = (LinearLayout) findViewById(2131757075);
        ll_store_type = (LinearLayout) findViewById(2131757076);
        ll_manage_range = (LinearLayout) findViewById(2131757083);
        ll_store_zhizi = (LinearLayout) findViewById(2131757089);
        iv_store_type_qiye = (ImageView) findViewById(2131757080);
        iv_store_type_geti = (ImageView) findViewById(2131757082);
        iv_store_zhizi_zhizhao = (ImageView) findViewById(2131757093);
        iv_store_zhizi_xuke = (ImageView) findViewById(2131757095);
        iv_store_zhizi_other = (ImageView) findViewById(2131757097);
        ll_store_zhizi_other = (LinearLayout) findViewById(2131757096);
        iv_store_zhizi_no = (ImageView) findViewById(2131757099);
        ll_store_zhizi_no = (LinearLayout) findViewById(2131757098);
        ll_store_type_qiye = (LinearLayout) findViewById(2131757079);
        ll_store_type_geti = (LinearLayout) findViewById(2131757081);
        ll_link_man = (LinearLayout) findViewById(2131757085);
        ll_link_phone = (LinearLayout) findViewById(2131757087);
        ll_other_store_link = (LinearLayout) findViewById(2131757102);
        fix_gv = (FixGridLayout) findViewById(2131757101);
        ll_take_photo = (LinearLayout) findViewById(2131757100);
        tv_daili_area = (TextView) findViewById(2131757073);
        ll_daili_area = (LinearLayout) findViewById(2131757072);
        // the tags hold whether the option list below each header is expanded
        ll_store_type.setTag(false);
        ll_store_zhizi.setTag(false);
        // The add-photo tile is created here, and loaddata adds it to the grid, so this method
        // must run first.
        modelText = new ModelText(getContext());
        ll_store_type.setOnClickListener(this::toggleStoreTypeItem);
        ll_store_zhizi.setOnClickListener(this::toggleZhiziItem);
        ll_storetype_geti.setOnClickListener(this::selectGeti);
        ll_storetype_qiye.setOnClickListener(this::selectQiye);
        ll_storezhizhi_xukezheng.setOnClickListener(this::selectXuke);
        ll_storezhizi_zhizhao.setOnClickListener(this::selectZhizhao);
        ll_store_zhizi_other.setOnClickListener(this::selectOtherZhizi);
        ll_store_zhizi_no.setOnClickListener(this::selectNoZhizi);
        ll_other_store_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrgStoreIn.this.SetTxtValue(FrgStoreIn.this.tv_other_store_invite);
            }
        });
        ll_area.setOnClickListener(this::showDataSelect);
        ll_address.setOnClickListener(this::onAddressClick);
        ll_store_name.setOnClickListener(this::onStoreNameClick);
        ll_link_man.setOnClickListener(this::onLinkManClick);
        ll_link_phone.setOnClickListener(this::onLinkPhoneClick);
        ll_other_store_link.setOnClickListener(this::onOtherStoreLinkClick);
        ll_manage_range.setOnClickListener(this::openManageRange);
        modelText.setOnPhotoReceiverListener(this::onPhotoReceived);
        // Reused on every submit; the list is cleared before it is filled again.
        mFileList = new MFileList();
        mFile = new MFile();
        ll_daili_area.setOnClickListener(this::showCityPick);
    }

    private void initView() {
        findVMethod();
    }

    /**
     * Opens a new dialog each time, titled with the field's hint, and the confirmed text is
     * written straight back into that field.
     */
    public void SetTxtValue(TextView tv, int inputType) {
        inputDlg = new InputDialog(getContext());
        inputDlg.setTitleAndInputType(tv.getHint(), inputType);
        inputDlg.setConfirmListener(string -> tv.setText(string));
        inputDlg.show();
    }

    /**
     * Only code 0 with data shows the success toast and closes the screen; any other result leaves
     * the form open and unchanged.
     */
    public void MAddStoreInfo(com.mdx.framework.server.api.ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRet mRet = (MRet) api.getData();
            ActivityLauncher.showToast((CharSequence) "商家入驻信息提交成功", getContext());
            finish();
        }
    }

    @Override
    public void disposeMsg(int key, Object object) {
        super.disposeMsg(key, object);
        // A key 5 message carries a ModelImage to drop from the grid, and checkImgCount then
        // restores the add-photo tile if there is room.
        if (key == 5) {
            fix_gv.removeView((ModelImage) object);
            checkImgCount();
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_store_in);
        // initView must run before loaddata, because loaddata adds modelText to fix_gv and wires
        // btn_submit, and these are created and found in findVMethod.
        initView();
        loaddata();
        super.create(savedInstanceState);
    }

    public void loaddata() {
        fix_gv.addView(modelText);
        apiMAddStoreInfo = ProtoFactory.createAddStoreInfoApi();
        apiMUploadFile = ProtoFactory.createUploadFile();
        apiMCityList = ProtoFactory.createCityList();
        // The city list arrives later in MCityList; until then the city picker does nothing.
        apiMCityList.sendRequest(getContext(), this, "MCityList");
        btn_submit.setOnClickListener(s -> {
            // Fields are checked top to bottom and the first empty one stops the submit; a
            // non-empty city or scope label also means mCity or cate was set, since only their
            // selection handlers write those labels.
            if (TextViewUtil.checkEmptyWithToast(tv_daili_area, "请选择", true))
                return;
            if (TextViewUtil.checkEmptyWithToast(tv_address, "请输入", true))
                return;
            if (TextViewUtil.checkEmptyWithToast(tv_store_name, "请输入", true))
                return;
            if (TextViewUtil.checkEmptyWithToast(tv_store_type, "请选择", true))
                return;
            if (TextViewUtil.checkEmptyWithToast(tv_manage_range, "请选择", true))
                return;
            if (TextViewUtil.checkEmptyWithToast(tv_link_man, "请输入", true))
                return;
            if (TextViewUtil.checkEmptyWithToast(tv_link_phone, "请输入", true))
                return;
            if (TextViewUtil.checkEmptyWithToast(tv_zhizi, "请选择", true))
                return;
            if (TextViewUtil.getTrimmedText(tv_store_type).equals("企业商户")) {
                store_type = 1;
            } else if (TextViewUtil.getTrimmedText(tv_store_type).equals("个体商户")) {
                store_type = 2;
            }
            if (TextViewUtil.getTrimmedText(tv_zhizi).equals("营业执照")) {
                aptitude = 1;
            } else if (TextViewUtil.getTrimmedText(tv_zhizi).equals("餐饮许可证")) {
                aptitude = 2;
            }
            if (TextViewUtil.getTrimmedText(tv_zhizi).equals("其他资质")) {
                aptitude = 3;
            }
            if (TextViewUtil.getTrimmedText(tv_zhizi).equals("无资质")) {
                aptitude = 4;
            }
            // The fourth aptitude skips the upload and sends images as currently held, null unless
            // an earlier upload on this screen set it.
            if (aptitude != 4) {
                // The tile counts as a child, so more than one child means at least one image: one
                // image plus the tile gives 2 and passes, while the tile alone gives 1 and shows
                // the toast.
                if (fix_gv.getChildCount() > 1) {
                    mFileList.file.clear();
                    for (int i = 0; i < fix_gv.getChildCount(); i++) {
                        if (fix_gv.getChildAt(i) instanceof ModelImage) {
                            // A fresh MFile is made for each image because the list keeps each
                            // object it is given.
                            mFile = new MFile();
                            ModelImage modelImage = (ModelImage) fix_gv.getChildAt(i);
                            mFile.file = modelImage.getBs();
                            // Names come from the grid position, so the images at positions 0 and
                            // 1 are sent as 0.png and 1.png.
                            mFile.fileName = i + ".png";
                            mFileList.file.add(mFile);
                        }
                    }
                    LoadingShow = true;
                    apiMUploadFile.execute(getContext(), this, "MUploadFile", mFileList);
                } else {
                    ActivityLauncher.showToast((CharSequence) "请选择资质图片", getContext());
                }
            } else {
                apiMAddStoreInfo.execute(getContext(), this, "MAddStoreInfo", mCity.code, (TextViewUtil.getTrimmedText(tv_store_name)), (TextViewUtil.getTrimmedText(tv_address)), store_type, cate.id, (TextViewUtil.getTrimmedText(tv_link_man)), (TextViewUtil.getTrimmedText(tv_link_phone)), aptitude, images, (TextViewUtil.getTrimmedText(tv_other_store_link)), (TextViewUtil.getTrimmedText(tv_other_store_invite)));
            }
        });
    }

    public void MCityList(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            mCityList = (MCityList) api.getData();
        }
    }

    /**
     * Second step of a submit with photos: the returned msg becomes images, and the store info is
     * sent with the form values as they are at the time of the callback.
     */
    public void MUploadFile(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRet mRet = (MRet) api.getData();
            images = mRet.msg;
            apiMAddStoreInfo.execute(getContext(), this, "MAddStoreInfo", mCity.code, (TextViewUtil.getTrimmedText(tv_store_name)), (TextViewUtil.getTrimmedText(tv_address)), store_type, cate.id, (TextViewUtil.getTrimmedText(tv_link_man)), (TextViewUtil.getTrimmedText(tv_link_phone)), aptitude, images, (TextViewUtil.getTrimmedText(tv_other_store_link)), (TextViewUtil.getTrimmedText(tv_other_store_invite)));
        }
    }

    final void toggleStoreTypeItem(View view) {
        // Reads the Boolean tag set in findVMethod, hides the list if it was open and shows it
        // otherwise, then flips the tag; without the initial tag the cast would fail on null.
        ll_store_type_item.setVisibility(((Boolean) ll_store_type.getTag()) ? View.GONE : View.VISIBLE);
        ll_store_type.setTag(!((Boolean) ll_store_type.getTag()));
    }

    final void toggleZhiziItem(View view) {
        ll_store_zhizi_item.setVisibility(((Boolean) ll_store_zhizi.getTag()) ? View.GONE : View.VISIBLE);
        ll_store_zhizi.setTag(!((Boolean) ll_store_zhizi.getTag()));
    }

    final void onAddressClick(View view) {
        SetTxtValue(tv_address);
    }

    final void onStoreNameClick(View view) {
        SetTxtValue(tv_store_name);
    }

    final void onLinkManClick(View view) {
        SetTxtValue(tv_link_man);
    }

    final void onLinkPhoneClick(View view) {
        // The only field opened with a phone keypad input type.
        SetTxtValue(tv_link_phone, InputType.TYPE_CLASS_PHONE);
    }

    final void onOtherStoreLinkClick(View view) {
        SetTxtValue(tv_other_store_link);
    }

    final void openManageRange(View view) {
        ActivityLauncher.startActivityForResult(getActivity(), KEY_MANAGE_RANGE,
                FrgManageRange.class, TitleAct.class, "title", "经营范围");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen may return no intent, so a null data stops here before the
        // request code is checked.
        if (data == null)
            return;
        switch (requestCode) {
            case KEY_MANAGE_RANGE:
                // Only an OK result that carries a non-null MCate under "data" sets cate and the
                // scope label, so the scope check on submit also guards cate.id.
                if (getActivity().RESULT_OK == resultCode) {
                    cate = (MCate) data.getSerializableExtra("data");
                    if (null != cate) {
                        tv_manage_range.setText(cate.title);
                    }
                }
                break;
            default:
                break;
        }
    }

    final void onPhotoReceived(String file, int w, int h) {
        final ModelImage modelImage = new ModelImage(getContext());
        // The tile is removed first so the new image is added before it, and checkImgCount then
        // puts the tile back at the end.
        fix_gv.removeView(modelText);
        try {
            modelImage.setFile(file);
            modelImage.setImg(file);
            // The same path goes to setFile and setImg unchanged and to setData with a file URI
            // prefix.
            modelImage.setData("file:///" + file);
            File file1 = new File(file);
            byte[] fileBuffer = ActivityLauncher.readFile(file1);
            ByteString imageStr = ByteString.of(fileBuffer);
            modelImage.setBs(imageStr);
        } catch (Exception e) {
            e.printStackTrace();
            checkImgCount();
            return;
        }
        fix_gv.addView(modelImage);
        checkImgCount();
    }

    /**
     * Does nothing until the city list has loaded.
     */
    final void showCityPick(View view) {
        if (null != mCityList) {
            DiaCity cityDia = new DiaCity(getContext(), mCityList.list);
            cityDia.setOnSelected(this::onSelected);
            cityDia.show();
        }
    }

    final void selectGeti(View view) {
        TVSelectSetValue(ll_store_type, ll_storetype_geti, tv_store_type);
        StoreTypeSingleChk(iv_store_type_geti);
    }

    final void selectQiye(View view) {
        TVSelectSetValue(ll_store_type, ll_storetype_qiye, tv_store_type);
        StoreTypeSingleChk(iv_store_type_qiye);
    }

    final void selectXuke(View view) {
        TVSelectSetValue(ll_store_zhizi, ll_storezhizhi_xukezheng, tv_zhizi);
        StoreZhiziSingleChk(iv_store_zhizi_xuke);
    }

    final void selectZhizhao(View view) {
        TVSelectSetValue(ll_store_zhizi, ll_storezhizi_zhizhao, tv_zhizi);
        StoreZhiziSingleChk(iv_store_zhizi_zhizhao);
    }

    final void selectOtherZhizi(View view) {
        TVSelectSetValue(ll_store_zhizi, ll_store_zhizi_other, tv_zhizi);
        StoreZhiziSingleChk(iv_store_zhizi_other);
    }

    final void selectNoZhizi(View view) {
        TVSelectSetValue(ll_store_zhizi, ll_store_zhizi_no, tv_zhizi);
        StoreZhiziSingleChk(iv_store_zhizi_no);
    }

    final void showDataSelect(View view) {
        CityItemProvider itemProvider = new CityItemProvider();
        DataSelectDialog dataSelectDialog = new DataSelectDialog(getActivity(), itemProvider);
        dataSelectDialog.setOnSelected(this::onDataSelected);
        dataSelectDialog.show();
    }

    private MCity mCity;

    /**
     * Stores the city whose code is sent on submit and shows its name in the field that the submit
     * checks first.
     */
    final void onSelected(Dialog dialog, MCity city) {
        mCity = city;
        tv_daili_area.setText(city.name);
    }

    final void onDataSelected(Dialog dailog, String year, String month, String day) {
        // The special first-year label is shown alone; any other pick is joined as year-month-day
        // with hyphens.
        tv_area.setText(year.equals("不限") ? year : year + "-" + month + "-" + day);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
    }
}
