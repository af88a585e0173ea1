/*
 * Shows one menu entry as a round image with a name. bind uses the entry's title as the name and
 * its subtitle as the image source, and also prints the title to standard output.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.model.CatalogItem;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

@SuppressWarnings("unused")
public class MenuItemHolder extends BaseHolder {
    public MImageView image;
    public TextView nameView;
    public LinearLayout layout;

    @SuppressLint("InflateParams")
    static public View create(Context context, ViewGroup parent) {
        // With a null root the third argument has no effect: the view comes back unattached and
        // without layout params from a parent.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_menu, null,false);
        rootView.setTag(new MenuItemHolder(rootView));
        return rootView;
    }

    public MenuItemHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        layout = (LinearLayout) rootView.findViewById(2131757954);
        image = (MImageView) rootView.findViewById(2131757734);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
       // Circle mode is set once here, so every image loaded into this holder is drawn round.
       image.setCircle(true);
    }

    public void bind(CatalogItem citem) {
        nameView.setText(citem.getTitle());
        // The image source is read from the entry's subtitle, so menu entries must carry it there.
        image.setObj(citem.getSubtitle());
        System.out.println("MenuItem" + citem.getTitle());
    }

}
