/*
 * Shows a paged notification list for the category given by the launching Intent's "type" extra,
 * which defaults to 0. On create, loaddata first asks the server to mark that category read. That
 * reply triggers an unread-count request, whose three counts are summed into AppConfig. The list
 * is fed by NotifyListProvider and is reloaded whenever one of the two radio buttons is checked;
 * each check also records the chosen tab in the static type_zhong.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.NotifyListProvider;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.TypeInfoCount;
import com.daltetia.common.proto.api.NotifyListRequest;
import com.daltetia.ouyu.R;

public class FrgFxGonggao extends BaseFrg {
    /**
     * Only loaddata uses this request object, to build the first list update; the radio handler
     * builds fresh ones instead.
     */
    private NotifyListRequest apiMGetNotifyList;
    public ImageButton clk_mImageView_left;
    public MPageListView mMPageListView;
    public RadioGroup mRadioGroup;
    public RadioButton typeTwoButton, typeZeroButton;
    public int type = 0;
    /**
     * Because it is static, every instance shares the last checked tab and it outlives this
     * fragment; it holds 0 for the button with id a and 2 for typeTwoButton.
     */
    public static int type_zhong = 0;

    private void initView() {
        clk_mImageView_left = (ImageButton) findViewById(R.id.clk_mImageView_left);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        typeZeroButton = (RadioButton) findViewById(R.id.a);
        typeTwoButton = (RadioButton) findViewById(R.id.typeTwoButton);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        clk_mImageView_left.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onTypeChecked(group, checkedId));
    }

    /**
     * Each branch swaps the list's update request and reloads. A checked id matching neither
     * button changes nothing. Button a requests category 1 but stores 0 in type_zhong;
     * typeTwoButton requests and stores 2.
     */
    final void onTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.a) {
            mMPageListView.setApiUpdate(ProtoFactory.createNotifyListRequest().createUpdate(1d, 2d));
            mMPageListView.reload();
            type_zhong = 0;
        } else if (checkedId == R.id.typeTwoButton) {
            mMPageListView.setApiUpdate(ProtoFactory.createNotifyListRequest().createUpdate(2d, 2d));
            mMPageListView.reload();
            type_zhong = 2;
        }
    }

    /**
     * Handles the reply to the mark-read call from loaddata. On success it does not use the
     * returned MRet and only chains the unread-count request, whose reply goes to
     * MCountTypeNotify.
     */
    public void MAlterIsRead(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
            ProtoFactory.createCountTypeNotify().load(getContext(), this, "MCountTypeNotify");
        }
    }
    public void MCountTypeNotify(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            TypeInfoCount info = (TypeInfoCount) apiResult.getData();
            int type0 = info.interaction;
            int type1 = info.logistics;
            int type2 = info.sysinfo;
            // Total across the three categories; for example, 3 interaction, 1 logistics and 0
            // sysinfo notices give 4.
            int count = type0 + type1 + type2;
            com.app.taoxin.AppConfig.setUnreadCount(count);
        }
    }
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.pt_frg_fx_gonggao);
        super.create(savedInstanceState);
        type = getActivity().getIntent().getIntExtra("type", 0);
        initView();
        loaddata();

    }

    public void loaddata() {

        ProtoFactory.createAlterIsRead().load(getContext(), this, "MAlterIsRead", (double) type);
        this.apiMGetNotifyList = ProtoFactory.createNotifyListRequest();
        LoadingShow = true;
        mMPageListView.setDataFormat(new NotifyListProvider());
        mMPageListView.setApiUpdate(this.apiMGetNotifyList
                .createUpdate((double) type, 2d));
        mMPageListView.reload();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clk_mImageView_left) {
            finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);


    }
}
