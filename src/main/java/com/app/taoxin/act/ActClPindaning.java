/*
 * Lists the group buys passed in under the "groups" extra as cards through PinGroupCardAdapter. It
 * closes from its close image or when it receives message 1001, which ActClCanyupintuan sends
 * after starting checkout.
 */
package com.app.taoxin.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.taoxin.R;
import com.app.taoxin.adapter.PinGroupCardAdapter;
import com.mdx.framework.activity.MActivity;
import com.daltetia.common.proto.MV2PinGroup;

import java.util.List;

/**
 * 拼单页面
 */
public class ActClPindaning extends MActivity implements View.OnClickListener {

    private List<MV2PinGroup> groups;

    public ListView pindaning_listv;
    public ImageView pindaning_imgv_gbi;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_cl_pindaning);
        // Unchecked cast of the serialized extra. If the extra is missing this is null and the
        // list view is left with no adapter.
        groups = (List<MV2PinGroup>) this.getIntent().getSerializableExtra("groups");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object data) {
        switch (what) {
            case 1001:
                finish();
                break;

            default:
                break;
        }
    }

    private void findVMethod() {
        pindaning_listv = (ListView) findViewById(R.id.pindaning_listv);
        pindaning_imgv_gbi = (ImageView) findViewById(R.id.pindaning_imgv_gbi);
        pindaning_imgv_gbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (groups != null) {
            PinGroupCardAdapter pinGroupCardAdapter = new PinGroupCardAdapter(this, groups);
            pindaning_listv.setAdapter(pinGroupCardAdapter);
        }
    }

    private void initView() {
        findVMethod();
    }

    public void loaddata() {
    }

    /**
     * No ids are handled here; the close image uses its own listener set in findVMethod.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }
}
