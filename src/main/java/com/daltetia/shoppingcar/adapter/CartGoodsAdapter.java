package com.daltetia.shoppingcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.shoppingcar.callback.PairCallback;
import com.daltetia.shoppingcar.widget.SpecGroupHolder;
import com.daltetia.shoppingcar.widget.SpecModel;

import java.util.List;

/**
 * The spec groups of the spec dialog, one row per group. A tap on a value adds, swaps or removes it
 * in its group's selection, tells the dialog (callPair(old, new) / call(removed)) and redraws the
 * buttons.
 */
public class CartGoodsAdapter extends ArrayItemAdapter<SpecModel> {
    /** Values chosen in any group of the open dialog. */
    public static SpecModel chosenValues = new SpecModel();
    private PairCallback callback;

    public CartGoodsAdapter(Context context, List<SpecModel> list, PairCallback callback) {
        super(context, list);
        this.callback = callback;
        chosenValues.getSelectedSns().clear();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = SpecGroupHolder.create(getContext(), parent);
        }
        ((SpecGroupHolder) convertView.getTag()).bind(getItemAt(position), this, position);
        return convertView;
    }

    public void addTag(String id, int group) {
        // the dialog rebuilds its choice from the groups, so it hears of the change first
        callback.callPair("", id);
        getItemAt(group).getSelectedSns().add(id);
        chosenValues.getSelectedSns().add(id);
        notifyDataChanged();
    }

    public void removeTag(String id, int group) {
        getItemAt(group).getSelectedSns().remove(id);
        chosenValues.getSelectedSns().remove(id);
        callback.call(id);
        notifyDataChanged();
    }

    public void replaceTag(String oldId, String newId, int group) {
        callback.callPair(oldId, newId);
        List<String> sns = getItemAt(group).getSelectedSns();
        sns.remove(oldId);
        sns.add(newId);
        chosenValues.getSelectedSns().remove(oldId);
        chosenValues.getSelectedSns().add(newId);
        notifyDataChanged();
    }
}
