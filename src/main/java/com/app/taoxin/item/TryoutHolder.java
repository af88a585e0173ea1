/*
 * Shows a header row and three tryout entries, each a title and an image taken from one
 * BannerItem. setData stores the array in items and fills the three entries, giving any entry the
 * array does not reach an empty string. Tapping the header opens FrgTxShiyong, and tapping entry n
 * opens FrgTxTryoutDetail for items[n-1] with a from value of 1. The entry listeners read items,
 * so setData must run before they are tapped.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgTxShiyong;
import com.app.taoxin.frg.FrgTxTryoutDetail;
import com.app.taoxin.view.BannerItem;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ouyu.R;

public class TryoutHolder extends BaseHolder {
    public MImageView imageFirst;
    public TextView titleFirst;
    public MImageView imageSecond;
    public TextView titleSecond;
    public MImageView imageThird;
    public TextView titleThird;
    public LinearLayout rowFirst;
    public LinearLayout rowSecond;
    public LinearLayout rowThird;
    public LinearLayout rowFourth;
    public LinearLayout container;
    public BannerItem[] items;

    public TryoutHolder(View view) {
        this.rootView = view;
        this.context = this.rootView.getContext();

        this.bindViews();
    }

    @SuppressLint("InflateParams")
    public static View createView(Context context, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.item_tryout, null);
        view.setTag(new TryoutHolder(view));
        return view;
    }

    private void bindViews() {
        this.rootView.setTag(this);
        // Image fields are matched to layout ids by position, not by name: imageFirst is imageTwo,
        // imageSecond is imageThree and imageThird is imageOne. The titles follow textOne to
        // textThree.
        this.imageFirst = (MImageView) rootView.findViewById(R.id.imageTwo);
        this.titleFirst = (TextView) rootView.findViewById(R.id.textOne);
        this.imageSecond = (MImageView) rootView.findViewById(R.id.imageThree);
        this.titleSecond = (TextView) rootView.findViewById(R.id.textTwo);
        this.imageThird = (MImageView) rootView.findViewById(R.id.imageOne);
        this.titleThird = (TextView) rootView.findViewById(R.id.textThree);
        // rowFirst is the header (tryoutHeader); rowSecond to rowFourth are the entries for items
        // 0 to 2.
        this.rowFirst = (LinearLayout) rootView.findViewById(R.id.tryoutHeader);
        this.rowSecond = (LinearLayout) rootView.findViewById(R.id.rowSecond);
        this.rowThird = (LinearLayout) rootView.findViewById(R.id.rowThird);
        this.rowFourth = (LinearLayout) rootView.findViewById(R.id.rowFourth);
        this.container = (LinearLayout) rootView.findViewById(R.id.container);

        // The header works without data.
        this.rowFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgTxShiyong.class, TitleAct.class);
            }
        });

        this.rowSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops a tap on an entry with no item from indexing past the array.
                // With one item, for example, only rowSecond navigates.
                if (items.length > 0)
                    ActivityLauncher.startActivity(context, FrgTxTryoutDetail.class, TitleAct.class, "mid", items[0].getId(), "from", 1);
            }
        });

        this.rowThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.length > 1)
                    ActivityLauncher.startActivity(context, FrgTxTryoutDetail.class, TitleAct.class, "mid", items[1].getId(), "from", 1);
            }
        });

        this.rowFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.length > 2)
                    ActivityLauncher.startActivity(context, FrgTxTryoutDetail.class, TitleAct.class, "mid", items[2].getId(), "from", 1);
            }
        });
    }

    /**
     * Every slot is written on each call, so a shorter array gives the leftover titles and images
     * empty strings instead of keeping older values.
     */
    public void setData(BannerItem[] data) {
        this.items = data;
        // An empty array hides the whole container, while the lines below still pass empty strings
        // to every slot.
        container.setVisibility(data.length > 0 ? View.VISIBLE : View.GONE);
        this.titleFirst.setText(data.length > 0 ? data[0].getTitle() : "");
        this.titleSecond.setText(data.length > 1 ? data[1].getTitle() : "");
        this.titleThird.setText(data.length > 2 ? data[2].getTitle() : "");
        // Each image gets its item's whole getImg value, with no comma splitting.
        this.imageFirst.setObj(data.length > 0 ? data[0].getImg() : "");
        this.imageSecond.setObj(data.length > 1 ? data[1].getImg() : "");
        this.imageThird.setObj(data.length > 2 ? data[2].getImg() : "");
    }
}
