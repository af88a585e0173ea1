/*
 * Splash screen that shows a configurable loading image, asks the server to match the stored city,
 * and after a three-second delay routes to the home screen or to the guide pages. onStart fetches
 * the image view, starts the city request with CityMatch named as the callback, and posts the
 * delayed routing task on a Handler kept in a field. onStop clears that Handler's queue, so
 * leaving the splash before the delay ends cancels the routing. A shared-preferences flag stored
 * under "data" tells a first launch apart from later ones.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.app.taoxin.AppConfig;
import com.daltetia.psocial.R;
import com.app.taoxin.service.NavigationTarget;
import com.framewidget.LoadingImageConfig;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;

public class Fraloading extends MFragment {

    private MImageView iv_loading;
    private Handler handler;

    /**
     * On success only the first comma-separated part of ret.msg becomes the city code, e.g.
     * "110100,abc" gives "110100"; a message with no comma is used whole.
     */
    public void CityMatch(MRet ret, ApiResult data) {
        if (ret.code == 0) {
            AppConfig.cityCode = ret.msg.split(",")[0];
        } else {
            // A failed match falls back to code "0" and clears the stored city.
            AppConfig.cityCode = "0";
            AppConfig.setCity("");
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_loadingimg);
        Uri data = getActivity().getIntent().getData();
        // Deep-link data is only logged to standard output here, not acted on.
        if (data != null) {
            System.out.println("Uri" + data.getScheme());
            System.out.println("Uri" + data.getHost());
            System.out.println("Uri" + data.getPath());
            System.out.println("Uri" + data.toString());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        iv_loading = (MImageView) findViewById(R.id.iv_loading);
        if (!TextUtils.isEmpty(LoadingImageConfig.getImageUrl()))
            iv_loading.setObj(LoadingImageConfig.getImageUrl());

        // An empty string is sent when no city is stored.
        ProtoFactory.createCityMatchApi().load(getActivity(), this, "CityMatch",TextUtils.isEmpty(AppConfig.getCity())?"":AppConfig.getCity());
        final SharedPreferences prefs = getActivity().getSharedPreferences("lcwh_hasFisrt", Context.MODE_PRIVATE);
        // First launch shows the guide pages, later launches go straight home
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing key reads as "" and so takes the first-launch branch.
                if (prefs.getString("data", "").equals("1")) {
                    // The "jump" extra given to this activity is passed on to the home screen
                    // under the same key.
                    NavigationTarget navigationTarget = (NavigationTarget) getActivity().getIntent().getSerializableExtra("jump");
                    if (navigationTarget != null) {
                        ActivityLauncher.startActivity(getContext(),FrgCxHome.class, IndexAct.class, "jump", navigationTarget);
                    } else {
                        ActivityLauncher.startActivity(getContext(),FrgCxHome.class, IndexAct.class);
                    }
                } else {
                    // commit writes synchronously, so the flag is saved before the guide opens and
                    // later launches go home.
                    prefs.edit().putString("data", "1").commit();
                    ActivityLauncher.startActivity(getContext(),FraloadingYingDao.class, NoTitleAct.class);
                }
            }
        }, 3000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart posts the hand-on again when the splash comes back
        handler.removeCallbacksAndMessages(null);
    }


}
