/*
 * Lists topics as ModelGeRenZhongXin row views: a new view is built only when none is recycled,
 * then setData refills it with the topic at that position; no tap handling is set here.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.model.ModelGeRenZhongXin;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class PersonalCenterAdapter extends ArrayItemAdapter<STopic> {

    public PersonalCenterAdapter(Context context, List<STopic> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = new ModelGeRenZhongXin(getContext());
        }
        ((ModelGeRenZhongXin) view).setData(getItemAt(position));
        return view;
    }

}
