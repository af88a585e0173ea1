/*
 * Wires four image entries on a store page. The first two open their screens only through
 * LoginHelper.requireLogin, so a logged-out tap goes through login before the screen opens.
 * setListeners must run after construction, because findViews is what assigns the four views. Each
 * call replaces the previous click listeners.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgFxJifenshangcheng;
import com.app.taoxin.frg.FrgHongbaoMain;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class ServiceEntryHolder extends BaseHolder{
    public MImageView hongbaoEntry;
    public MImageView jifenEntry;
    public MImageView thirdEntry;
    public MImageView fourthEntry;

    public ServiceEntryHolder(View v) {
        rootView = v;
        context = rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context c, ViewGroup vg) {
        View v = LayoutInflater.from(c).inflate(R.layout.item_store_fuwu4, null);
        v.setTag(new ServiceEntryHolder(v));
        return v;
    }

    /**
     * The tag is set to this holder before the views are looked up. create then sets it again to
     * the same holder.
     */
    private void initialize() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        hongbaoEntry = (MImageView) rootView.findViewById(R.id.home_middle_img1);
        jifenEntry = (MImageView) rootView.findViewById(R.id.home_middle_img2);
        thirdEntry = (MImageView) rootView.findViewById(R.id.home_middle_img3);
        fourthEntry = (MImageView) rootView.findViewById(R.id.home_middle_img4);
    }

    /**
     * sid is accepted here, but none of the listeners read it.
     */
    public void setListeners(String sid) {
        hongbaoEntry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The screen launch runs inside the login callback, so it happens only once a user
                // is logged in.
                LoginHelper.requireLogin(context, new LoginCallback() {
                    @Override
                    public void onLoggedIn(Context context, Object tag) {
                        ActivityLauncher.startActivity(context, FrgHongbaoMain.class, TitleAct.class, "title", "淘信红包");
                    }
                    
                });
            }
        });
        jifenEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                LoginHelper.requireLogin(context, new LoginCallback() {

                    @Override
                    public void onLoggedIn(Context context, Object tag) {
                        // Launches with the holder's own context rather than the one the callback
                        // receives, and passes no extra arguments.
                        ActivityLauncher.startActivity(ServiceEntryHolder.this.context, FrgFxJifenshangcheng.class, TitleAct.class);
                    }
                    
                });
            }
        });
        thirdEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });
        fourthEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });
    }
}
