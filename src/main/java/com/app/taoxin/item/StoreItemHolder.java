/*
 * Shows one store row with a round logo, a title and up to three preview images, and opens a
 * detail screen chosen by the store's isNew flag when the row is tapped. The constructor caches
 * the views through initViews, which also makes the logo circular. bindStore keeps the item,
 * places its images by count, and installs the click listener on the whole row through
 * ActivityLauncher.clickListener.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.frg.FrgFangchanDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MStore;
import com.daltetia.psocial.R;

public class StoreItemHolder extends BaseHolder {

    public TextView titleText;

    public TextView subtitleText;

    public MImageView topImage;

    public MImageView middleImage;

    public MImageView bottomImage;

    public MImageView logoImage;

    private MStore store;

    public StoreItemHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store, null);
        view.setTag(new StoreItemHolder(view));

        return view;
    }

    private void initViews() {
        rootView.setTag(this);

        titleText = (TextView) rootView.findViewById(R.id.mTextView);
        subtitleText = (TextView) rootView.findViewById(R.id.mTextView_shopinfo);

        topImage = (MImageView) rootView.findViewById(R.id.mMImageView_top);
        middleImage = (MImageView) rootView.findViewById(R.id.mMImageView_middle);
        bottomImage = (MImageView) rootView.findViewById(R.id.mMImageView_bottom);
        logoImage = (MImageView) rootView.findViewById(R.id.mMImageView_logo);
        // setCircle is applied once here, so logos bound later are drawn round without setting it
        // again per item.
        logoImage.setCircle(true);
    }

    public void bindStore(final MStore item) {
        store = item;
        // Mapping by image count: 3 puts imgs[1] on top, imgs[2] in the middle and imgs[0] at the
        // bottom; 2 fills bottom and top; 1 fills bottom only. All three are cleared first, so any
        // other count, including 0, leaves them empty.
        topImage.setObj(null);
        middleImage.setObj(null);
        bottomImage.setObj(null);
        switch (item.imgs.size()) {
            // Case 3 has no break and falls through into case 1, which is how three images also
            // fill the bottom slot with imgs[0].
            case 3:
                topImage.setObj(item.imgs.get(1));
                middleImage.setObj(item.imgs.get(2));
            case 1:
                bottomImage.setObj(item.imgs.get(0));
                break;
            case 2:
                bottomImage.setObj(item.imgs.get(0));
                topImage.setObj(item.imgs.get(1));
                break;
            default:
                break;
        }
        logoImage.setObj(item.logo);
        titleText.setText(item.title);
        rootView.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isNew 0 opens FrgStoreDetail and 1 opens FrgFangchanDetail, both with the store
                // id under "mid"; any other value makes the tap do nothing.
                if (item.isNew == 0) {
                    ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", item.id);
                } else if (item.isNew == 1) {
                    ActivityLauncher.startActivity(context, FrgFangchanDetail.class, TitleAct.class, "mid", item.id);
                }
            }
        }));
    }
}
