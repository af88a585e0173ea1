/*
 * Builds and fills one row of a selectable goods list. create inflates the row layout and tags it
 * with a new holder. bind writes a goods item's image, title, prices and sales count into the
 * views and sets the check box from the adapter's shared flag. When the box is checked or
 * unchecked, the inner listener writes the new state back to the adapter from the latest bind and
 * sends message 1 to the FrgShareGoods target through the framework executor.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.adapter2.ShareGoodsAdapter;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.ouyu.R;

/**
 * 分享商品列表项Holder
 */
@SuppressWarnings("unused")
public class CheckGoodsHolder extends BaseHolder {
    public LinearLayout layout;
    public MImageView image;
    public TextView titleView, priceView, oldPriceView, sellCntView;
    public CheckBox checkBox;

    private ShareGoodsAdapter callback;
    public CheckedListener checkListener;

    @SuppressLint("InflateParams")
    static public View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_checkgoods, null);
        // The constructor already tags the view with this holder in init, so this call sets the
        // same object again.
        rootView.setTag(new CheckGoodsHolder(rootView));
        return rootView;
    }

    public CheckGoodsHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        layout = (LinearLayout) rootView.findViewById(2131757466);
        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        image = (MImageView) rootView.findViewById(2131757167);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        priceView = (TextView) rootView.findViewById(2131757467);
        oldPriceView = (TextView) rootView.findViewById(R.id.tv_oldPrice);
        sellCntView = (TextView) rootView.findViewById(2131757469);

        // Strike-through is added once per holder by OR-ing it into the current paint flags, so
        // the other paint flags stay as they were.
        oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

    }

    public void bind(final MMiniGoods goods, final ShareGoodsAdapter adapter) {
        this.callback = adapter;
        // The listener reads callback when the event fires, not when it is created, so it acts on
        // the adapter passed to the most recent bind.
        this.checkListener = new CheckedListener();

        image.setObj(goods.logo);
        titleView.setText(goods.title);
        priceView.setText(goods.price);
        oldPriceView.setText("" + goods.oldPrice);
        sellCntView.setText("" + goods.sellCnt);
        // The listener is detached before setChecked, so restoring the stored state on a recycled
        // row does not fire onCheckedChanged, write back to the adapter or send a message.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(adapter.shared);
        checkBox.setOnCheckedChangeListener(checkListener);
    }

    class CheckedListener implements CompoundButton.OnCheckedChangeListener {

        public CheckedListener() {}

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The shared flag is updated before the message goes out, so whatever handles message
            // 1 already sees the new value.
            callback.setShared(isChecked);
            FrameworkInit.executor.send("FrgShareGoods", 1, "");
        }

    }

}
