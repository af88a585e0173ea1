package com.daltetia.psocial.simle;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Cells of the smiley picker: each item is a drawable name (ee_N, or delete_expression for the delete key),
 * shown as that drawable, or as its text where the app has no such drawable.
 */
public class ExpressionGridAdapter extends ArrayAdapter<String> {

    public ExpressionGridAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        String name = getItem(position);
        int res = getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        if (res != 0) {
            cell.setText("");
            cell.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
        } else {
            cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            cell.setText("delete_expression".equals(name) ? "⌫" : name);
        }
        return cell;
    }
}
