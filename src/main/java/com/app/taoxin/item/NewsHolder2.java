/*
 * Shows one news entry with its title, image, time and read count, and opens its URL on tap. The
 * count shown is also kept in clickCount, so a tap can raise it locally before navigating.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.utils.Navigator;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MNews;
import com.daltetia.ouyu.R;

public class NewsHolder2 extends BaseHolder {
    public TextView titleText;
    public MImageView image;
    public TextView timeText;
    public TextView readCountText;

    /**
     * Local copy of the read count, reset from item.num on each bind.
     */
    private int clickCount;

    public NewsHolder2(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969481, null);
        view.setTag(new NewsHolder2(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        image = (MImageView) rootView.findViewById(com.daltetia.psocial.R.id.miv_img);
        timeText = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.tv_time);
        readCountText = (TextView) rootView.findViewById(R.id.tv_read_count);
    }

    public void bind(final MNews item) {
        titleText.setText(item.title);
        image.setObj(item.img);
        timeText.setText(item.time);
        readCountText.setText(item.num);

        // Counting restarts from item.num on every bind, so local increments are lost when the row
        // is bound again.
        clickCount = Integer.valueOf(item.num);

        rootView.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pre-increment raises the count before it is shown: with num 12 the first tap
                // shows 13 and the next shows 14. The page opened afterwards gets item.url.
                readCountText.setText(++clickCount + "");
                Navigator.openPage(context, 1, item.url);
            }
        }));
    }
}
