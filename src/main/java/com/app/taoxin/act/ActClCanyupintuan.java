/*
 * Shows one existing group buy, passed in under the "info" extra, so the user can join it. The
 * screen shows a title, the remaining places and the end time, and a row of member views built
 * from PinGroupUserAdapter plus one blank entry at the end. The extra has to be read before
 * initView, because findVMethod fills the views straight from mv2PinGroup. The join button passes
 * through onClick, which checks login and then starts ConfirmOrderAct with the group's ids. It
 * then sends message 1001 to "ActClPindaning", whose disposeMsg finishes on that code, and closes
 * this screen too.
 */
package com.app.taoxin.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.adapter.PinGroupUserAdapter;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.MV2PinGroup;
import com.daltetia.common.proto.MV2PinGroupUser;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与拼团
 */
public class ActClCanyupintuan extends BaseAct {
    /**
     * Null when the "info" extra is missing. The texts and member row then keep their layout
     * defaults, and a logged-in user's join click does nothing.
     */
    private MV2PinGroup mv2PinGroup;

    public TextView canyupintuan_tv_title, canyupintuan_tv_num;

    public LinearLayout canyupintuan_llayout_people;
    public Button canyupintuan_btn_cypdan;
    public ImageView canyupintuan_btn_gbi;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_cl_canyupintuan);

        mv2PinGroup = (MV2PinGroup) getIntent().getSerializableExtra("info");
        initView();
        loaddata();
    }

    private void findVMethod() {
        canyupintuan_tv_title = (TextView) findViewById(R.id.canyupintuan_tv_title);
        canyupintuan_tv_num = (TextView) findViewById(R.id.canyupintuan_tv_num);
        canyupintuan_llayout_people = (LinearLayout) findViewById(R.id.canyupintuan_llayout_people);
        canyupintuan_btn_cypdan = (Button) findViewById(R.id.canyupintuan_btn_cypdan);
        canyupintuan_btn_gbi = (ImageView) findViewById(R.id.canyupintuan_btn_gbi);

        // Clicks on the join button are handled by this activity's onClick, which switches on its
        // id.
        canyupintuan_btn_cypdan.setOnClickListener(ActivityLauncher.clickListener(this));
        canyupintuan_btn_gbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // All view filling depends on the group, so a missing group leaves the screen with only
        // its close and join buttons wired.
        if (mv2PinGroup != null) {
            canyupintuan_tv_title.setText("参与" + mv2PinGroup.name + "的拼单");
            // Numbers and end time are joined as they are. For example, remain 2 gives "仅剩2个名额，"
            // followed by endtime and "后结束".
            canyupintuan_tv_num.setText("仅剩" + mv2PinGroup.remain + "个名额，" + mv2PinGroup.endtime + "后结束");

            // The member row is only rebuilt when there is at least one user. A null or empty list
            // keeps whatever children the layout already has.
            if (mv2PinGroup.users != null && mv2PinGroup.users.size() > 0) {
                if (canyupintuan_llayout_people != null) {
                    canyupintuan_llayout_people.removeAllViews();
                }
                // Works on a copy, so appending the blank entry does not change mv2PinGroup.users.
                List<MV2PinGroupUser> list = new ArrayList<MV2PinGroupUser>();
                list.addAll(mv2PinGroup.users);
                // An empty user is added after the real members, so 2 members give 3 views. How
                // the blank entry looks is up to PinGroupUserAdapter.
                MV2PinGroupUser bean = new MV2PinGroupUser();
                list.add(bean);
                PinGroupUserAdapter pinGroupUserAdapter = new PinGroupUserAdapter(this, list);
                // Item views are made by the adapter and added straight into the LinearLayout, one
                // per entry, with no list view and no view recycling.
                for (int i = 0; i < pinGroupUserAdapter.getCount(); i++) {
                    View view = pinGroupUserAdapter.createItemView(i, null, null);
                    canyupintuan_llayout_people.addView(view);
                }
            }
        }
    }

    private void initView() {
        findVMethod();
    }

    public void loaddata() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.canyupintuan_btn_cypdan:
                // A user who is not logged in is sent to login and this screen stays open, so they
                // can tap join again afterwards.
                if (AppConfig.needLogin(AppConfig.userId)) {
                    AppConfig.toLogin(getContext());
                    return;
                }
                if (mv2PinGroup == null) {
                    return;
                }
                Intent it = new Intent(getContext(), ConfirmOrderAct.class);
                // mv2PinGroup is non-null here; it was checked above.
                it.putExtra("goods", mv2PinGroup.goodsid);
                it.putExtra("ptid", mv2PinGroup.id);
                it.putExtra("ispdan", 3);
                // Spec name, spec id and quantity come from the AppConfig globals, not from the
                // group, so they carry whatever was last stored there.
                it.putExtra("guige", AppConfig.specName);
                it.putExtra("guigeId", AppConfig.specId);
                it.putExtra("goodNum", AppConfig.goodsNum);

                getContext().startActivity(it);

                // Closes the group list screen behind this one; it finishes when its disposeMsg
                // gets 1001.
                FrameworkInit.executor.send("ActClPindaning", 1001, "");
                finish();
                break;

            default:
                break;
        }
    }
}
