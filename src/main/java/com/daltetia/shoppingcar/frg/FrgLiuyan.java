/*
 * Message entry screen for the id in mid. It opens with the text passed as content, loads
 * suggested tags from a store-code request and shows each tag as a view in fix_ll_tag. Submitting
 * returns the typed text and the selected tags, joined by commas, as the activity result and
 * closes the screen.
 */
package com.daltetia.shoppingcar.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.request.StoreCodeRequest;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.CouponTextItem;
import com.daltetia.psocial.view.FixGridLayout;
import com.daltetia.shoppingcar.viewholder.MessageHolder;

public class FrgLiuyan extends BaseFrg {
    public String mid;
    public EditText et_liuyan;
    public String content;
    public FixGridLayout fix_ll_tag;
    private StoreCodeRequest apiMGetStoreCode;

    private void findVMethod() {
        et_liuyan = (EditText) this.findViewById(R.id.et_liuyan);
        fix_ll_tag = (FixGridLayout) this.findViewById(R.id.fix_ll_tag);
        // The gaps between lines and between columns of tags both use the same j3dp dimension.
        fix_ll_tag.setDividerLine((int) getResources().getDimension(R.dimen.j3dp));
        fix_ll_tag.setDividerCol((int) getResources().getDimension(R.dimen.j3dp));
    }

    private void initView() {
        findVMethod();
    }

    final void onSubmitClick(View v) {
        Intent intent = new Intent();
        String res = "";
        // A comma follows the text only when some tag is selected. Example: text " hi " with tags
        // A and C gives "hi,A,C"; text alone gives "hi"; tags alone give "A,C".
        if (!TextUtils.isEmpty(et_liuyan.getText().toString().trim()))
            res += et_liuyan.getText().toString().trim() + (TextUtils.isEmpty(getLabel()) ? "" : ",");
        intent.putExtra("data", res + getLabel());
        intent.putExtra("id", mid);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void MGetStoreCode(ApiResult api) {
        if (api.getErrorCode() == 0 && api.getData() != null) {
            MRet mRet = (MRet) api.getData();
            // msg is a comma-separated list, so "x,y" adds two tag views. Each response appends
            // tags without clearing earlier ones.
            if (!TextUtils.isEmpty(mRet.msg)) {
                String values[] = mRet.msg.split(",");
                for (String value : values) {
                    CouponTextItem couponTextItem = new CouponTextItem(value);
                    fix_ll_tag.addView(couponTextItem.createView(getContext(), null));
                }
            }
        }
    }

    @Override
    protected void create(Bundle b) {
        mid = getActivity().getIntent().getStringExtra("mid");
        content = getActivity().getIntent().getStringExtra("content");
        setContentView(R.layout.frg_liuyan);
        initView();
        loaddata();
        // super.create runs last, after loaddata, and reads title from the intent there.
        super.create(b);
    }

    public String getLabel() {
        String res = "";
        // Only children tagged with a MessageHolder count, and the trailing comma is cut. With A
        // and C selected the result is "A,C"; with none selected it is an empty result.
        for (int i = 0; i < fix_ll_tag.getChildCount(); i++) {
            if (fix_ll_tag.getChildAt(i).getTag() instanceof MessageHolder) {
                MessageHolder holder = (MessageHolder) fix_ll_tag.getChildAt(i).getTag();
                if (holder.isSelected()) {
                    res += holder.getText() + ",";
                }
            }
        }
        return TextUtils.isEmpty(res) ? "" : res.substring(0, res.length() - 1);
    }

    public void loaddata() {
        et_liuyan.setText(content);
        // Puts the cursor after the prefilled text.
        et_liuyan.setSelection(et_liuyan.getText().length());
        apiMGetStoreCode = ProtoFactory.createStoreCodeRequest();
        // mid and 2 go with the request. The reply reaches MGetStoreCode, which is named here by
        // string.
        apiMGetStoreCode.sendRequest(getContext(), this, "MGetStoreCode", mid, 2d);
    }

    @Override
    public void setActionBar(ActionBar ab, Context context) {
        super.setActionBar(ab, context);
        // super must run first because it creates mHeadLayout.
        mHeadLayout.getBtn_right_submit().setVisibility(View.VISIBLE);
        mHeadLayout.getBtn_right_submit().setOnClickListener(this::onSubmitClick);
    }

}
