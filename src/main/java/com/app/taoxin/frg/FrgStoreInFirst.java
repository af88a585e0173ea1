/*
 * Serves as the entry screen for merchant sign-up: two images open the FrgStoreIn form in a
 * TitleAct with a title, and three download images all start the same download of a fixed address
 * through DownloadFilecl. The header title is set in setActionBar.
 */
package com.app.taoxin.frg;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.ImageView;

import com.app.taoxin.dialog.DownloadFilecl;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.psocial.R;

import java.io.File;

public class FrgStoreInFirst extends BaseFrg {
    public ImageView iv_store_in;
    public ImageView iv_store_in_liji;
    public ImageView iv_download_android;
    public ImageView iv_download_ios;
    public ImageView iv_download_store;
    private ProgressDialog builder;
    private PendingIntent pendingIntent;

    private void findVMethod() {
        iv_store_in = (ImageView) findViewById(R.id.iv_store_in);
        iv_download_store = (ImageView) findViewById(R.id.iv_download_store);
        iv_store_in_liji = (ImageView) findViewById(R.id.iv_store_in_liji);
        iv_download_android = (ImageView) findViewById(R.id.iv_download_android);
        iv_download_ios = (ImageView) findViewById(R.id.iv_download_ios);
    }

    private void initView() {
        findVMethod();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_store_in_first);
        initView();
        // initView must run before loaddata, because loaddata sets listeners on the views found
        // there.
        loaddata();
        super.create(savedInstanceState);
    }

    public void loaddata() {
        // Both sign-up images launch the same form with the same title.
        iv_store_in.setOnClickListener(s -> ActivityLauncher.startActivity(getContext(), FrgStoreIn.class, TitleAct.class, "title", "商家入驻"));
        iv_store_in_liji.setOnClickListener(s -> ActivityLauncher.startActivity(getContext(), FrgStoreIn.class, TitleAct.class, "title", "商家入驻"));
        // The Android, iOS and store download images all trigger the same download, so they fetch
        // the same file.
        iv_download_android.setOnClickListener(s ->
                DownLoadFile()
        );
        iv_download_ios.setOnClickListener(s ->
                DownLoadFile()
        );
        iv_download_store.setOnClickListener(s ->
                DownLoadFile()
        );
    }

    /**
     * Creates a new downloader on each tap and hands it the fixed address.
     */
    public void DownLoadFile() {
        final String url_path = "http://apps.example/version/downapp.do?id=com.example.merchant";
        DownloadFilecl downloadFilecl = new DownloadFilecl(getContext());
        downloadFilecl.Update(url_path);
    }

    File updateFile;

    private NotificationCompat.Builder updateNotification = new NotificationCompat.Builder(getContext());

    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
        // Sets the header title after the parent has set up the action bar.
        mHeadlayout.setTitle("商户入驻");
    }
}
