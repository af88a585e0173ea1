/*
 * Form for adding or editing a delivery address. initView reads "ischeck" and "addressid" from the
 * intent; a non-empty id fills the fields from CartHelper.selectedAddress and switches the titles
 * to edit mode. Tapping the region row opens ActSelectAddress for a result, and onActivityResult
 * copies the picked place's text, coordinates and city. doSubmit checks the fields in order and
 * sends one EditAddress request. MEditAddress then finishes the screen and sends message 101 to
 * three other screen ids.
 */
package com.daltetia.shoppingcar.act;


import com.mdx.framework.FrameworkInit;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.EditAddress;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.dialog.DiaLocationCate;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class AddAddressAct extends MActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    public EditText addaddress_edtname;
    public EditText addaddress_edtphone;
    public TextView addaddress_tvaddresschoice;
    public RelativeLayout addaddress_relayoutquyu;
    public EditText addaddress_edtaddress;
    public EditText addaddress_edtyoubian;
    public CheckBox addaddress_checkboxdefault;
    public Button addaddress_btnconfrim;
    public RadioGroup rg_sex;
    public RadioButton rbt_male, rbt_female;
    public TextView tv_tag;
    public LinearLayout ll_tag;
    private ItemCartHeadLayout head;
    private String str_assresschoice;
    private int fromisCheck;
    private EditAddress apiedtaddress;
    private String addressId = "";
    /**
     * 1 when the default checkbox is checked, else 0, and sent as a double.
     */
    private int isDefult = 0;
    /**
     * 1 for the male button, 0 otherwise, as set by onCheckedChanged.
     */
    double sex = 0;
    /**
     * lat and lng come from the address being edited or a place picked in ActSelectAddress (null
     * until then), and are sent as they are.
     */
    private String lat;
    private String lng;
    private String cityName;
    /**
     * Request code 1, used to start ActSelectAddress and checked in onActivityResult.
     */
    private static int KEY_ADDRESS_RESULT = 1;

    private void findVMethod() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        addaddress_edtname = (EditText) findViewById(R.id.addaddress_edtname);
        addaddress_edtphone = (EditText) findViewById(R.id.addaddress_edtphone);
        addaddress_tvaddresschoice = (TextView) findViewById(R.id.addaddress_tvaddresschoice);
        addaddress_relayoutquyu = (RelativeLayout) findViewById(R.id.addaddress_relayoutquyu);
        addaddress_edtaddress = (EditText) findViewById(R.id.addaddress_edtaddress);
        addaddress_edtyoubian = (EditText) findViewById(R.id.addaddress_edtyoubian);
        addaddress_checkboxdefault = (CheckBox) findViewById(R.id.addaddress_checkboxdefault);
        addaddress_btnconfrim = (Button) findViewById(R.id.addaddress_btnconfrim);
        rbt_male = (RadioButton) findViewById(R.id.rbt_male);
        rbt_female = (RadioButton) findViewById(R.id.rbt_female);
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        ll_tag = (LinearLayout) findViewById(R.id.ll_tag);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        // The sex listener is attached here, before initView checks a sex button in edit mode, so
        // that check also sets sex.
        head.setLeftClickListener(view -> getActivity().finish());
        rg_sex.setOnCheckedChangeListener(this);
    }

    final void onTagClick(View view) {

        // The chosen entry from the dia_location_cate array goes into tv_tag, and its trimmed text
        // is sent as the label.
        DiaLocationCate dia = new DiaLocationCate(getContext(), R.array.dia_location_cate);
        dia.setOnSelected(this::onTagSelected);
        dia.show();
    }

    final void onTagSelected(Dialog dia, String tag) {
        tv_tag.setText(tag);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addaddress_btnconfrim) {
            doSubmit();
        } else if (v.getId() == R.id.addaddress_relayoutquyu) {
            Intent intent = new Intent(getContext(), ActSelectAddress.class);
            getActivity().startActivityForResult(intent, KEY_ADDRESS_RESULT);
        }
    }

    private void loadtata() {
        ll_tag.setOnClickListener(this::onTagClick);
    }

    public void initView() {
        fromisCheck = getActivity().getIntent().getIntExtra("ischeck", 0);
        // getStringExtra returns null when the extra is missing, which the check at the edit-mode
        // branch treats as a new address.
        addressId = getActivity().getIntent().getStringExtra("addressid");
        findVMethod();
        LoadingShow = true;
        apiedtaddress = ProtoFactory.createEditAddress();
        addaddress_btnconfrim.setOnClickListener(this);
        addaddress_relayoutquyu.setOnClickListener(this);
        if (fromisCheck == 0) {
            // The listener is removed before the preset so setChecked doesn't fire a stale
            // listener; isDefult is assigned directly instead.
            addaddress_checkboxdefault.setOnCheckedChangeListener(null);
            addaddress_checkboxdefault.setChecked(false);
            isDefult = 0;
        } else {
            addaddress_checkboxdefault.setOnCheckedChangeListener(null);
            addaddress_checkboxdefault.setChecked(true);
            isDefult = 1;
        }
        // From here on every checkbox change updates isDefult. In edit mode, an address with
        // isDefault 1 calls setChecked(true), which sets isDefult to 1.
        addaddress_checkboxdefault
                .setOnCheckedChangeListener((buttonView, isChecked) -> isDefult = isChecked ? 1 : 0);

        // 如果是修改地址
        if (addressId != null && !addressId.equals("")) {
            addaddress_tvaddresschoice.setText(CartHelper.selectedAddress.area);
            addaddress_edtaddress.setText(CartHelper.selectedAddress.address);
            addaddress_edtname.setText(CartHelper.selectedAddress.name);
            addaddress_edtphone.setText(CartHelper.selectedAddress.phone);
            addaddress_edtyoubian.setText(CartHelper.selectedAddress.zipCode);
            tv_tag.setText(CartHelper.selectedAddress.label);
            // A stored sex of 0 checks the female button (sex stays 0); any other value checks
            // male, setting sex to 1.
            rg_sex.check(CartHelper.selectedAddress.sex.intValue() == 0 ? R.id.rbt_female : R.id.rbt_male);
            lat = CartHelper.selectedAddress.lat;
            lng = CartHelper.selectedAddress.lng;
            cityName = CartHelper.selectedAddress.city;
            head.setTitle("修改地址");
            addaddress_btnconfrim.setText("修改收货地址");
            if (CartHelper.selectedAddress.isDefault == 1) {
                addaddress_checkboxdefault.setChecked(true);
            } else {
                addaddress_checkboxdefault.setChecked(false);
            }

        } else {
            head.setTitle("新增地址");
            addaddress_btnconfrim.setText("新增收货地址");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when there is no data, as when ActSelectAddress is left without choosing a
        // place.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == KEY_ADDRESS_RESULT) {
                PoiItem item = data.getParcelableExtra("data");
                if (item != null) {
                    // The province, city, district and snippet are joined with no separator.
                    addaddress_tvaddresschoice.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
                    // Concatenating with "" turns the double into text, so 31.2 becomes "31.2".
                    this.lat = item.getLatLonPoint().getLatitude() + "";
                    this.lng = item.getLatLonPoint().getLongitude() + "";
                    this.cityName = item.getCityName();
                }
            }
        }
    }

    /**
     * The region must differ from the xuanzequyu placeholder. Then each check shows a toast for
     * the first empty or invalid field only and sends nothing.
     */
    public void doSubmit() {
        if (addaddress_tvaddresschoice.getText().toString().trim() == null
                || addaddress_tvaddresschoice.getText().toString().trim()
                .equals(getResources().getString(R.string.xuanzequyu))) {
            ActivityLauncher.showToast((CharSequence) "请选择地址", getContext());
            return;
        }

        if (addaddress_edtaddress.getText().toString().trim().equals("")) {
            Toast.makeText(getActivity(), "请填写详细地址", Toast.LENGTH_LONG).show();
        } else if (addaddress_edtname.getText().toString().trim().equals("")) {
            ActivityLauncher.showToast((CharSequence) "请填写姓名", getContext());
        } else if (addaddress_edtphone.getText().toString().trim().equals("")) {
            ActivityLauncher.showToast((CharSequence) "请填写联系电话", getContext());
        } else if (addaddress_edtphone.getText().toString().trim().length() < 11) {
            ActivityLauncher.showToast((CharSequence) "联系电话格式错误", getContext());
        } else {
            // A new address has no id, so an empty id is sent in its place.
            if (addressId == null) {
                addressId = "";
            }
            String adreeName = addaddress_tvaddresschoice.getText().toString().trim();
            String adress = addaddress_edtaddress.getText().toString().trim();
            String phone = addaddress_edtphone.getText().toString().trim();
            String name = addaddress_edtname.getText().toString().trim();
            String zipCode = addaddress_edtyoubian.getText().toString().trim();
            // "MEditAddress" names the method that receives the result; the argument order has to
            // match what EditAddress expects.
            apiedtaddress.execute(getActivity(), this, "MEditAddress", adreeName,
                    adress, phone, name, zipCode, addressId, (double) isDefult, "" + tv_tag.getText().toString().trim(), sex, lat, lng, cityName);
        }
    }

    public void MEditAddress(ApiResult api) {
        // Only code 0 with non-null data counts as success; otherwise the form stays open with
        // nothing shown.
        if (api.getCode() == 0 && api.getData() != null) {
            LoadingShow = false;

            getActivity().finish();
            FrameworkInit.executor.send("DeliveryAddressAct", 101, "");
            FrameworkInit.executor.send("MyAddressListAct", 101, "");
            FrameworkInit.executor.send("FrgGeren", 101, "");
        }
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 100:
                // Message 100 replaces the region text with the object's string form.
                str_assresschoice = obj.toString();
                addaddress_tvaddresschoice.setText(obj.toString());
                break;
        }
    }

    @Override
    protected void create(Bundle arg0) {
        setId("AddAddressAct");
        // setContentView has to run before initView, which looks up the views.
        setContentView(R.layout.act_addaddress);
        initView();
        loadtata();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        sex = id == R.id.rbt_male ? 1 : 0;
    }
}
