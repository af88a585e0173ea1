/*
 * List item that shows one visit record through UserVisitHolder.
 */
package com.daltetia.social.yuehui.item;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.SSocialDateVisit;
import com.daltetia.social.yuehui.holder.UserVisitHolder;

public class VisitorItem extends AdapterItem<SSocialDateVisit> {
    public VisitorItem(){
        // Paired with VisitorHeaderItem's 8008 so that header and visitor rows are told apart.
        viewType = 8007;
    }
    @Override
    public View createView(Context context, View convertView) {
        if (convertView == null) {
            // Built with a null parent. A recycled view is reused only if its tag is a
            // UserVisitHolder, which the cast requires.
            convertView = UserVisitHolder.create(context, null);
        }
        UserVisitHolder holder = (UserVisitHolder) convertView.getTag();
        holder.bind(getData());
        return convertView;
    }
}
