/*
 * Shows a scrolling line of red packet claims. The constructor finds the marquee view and then
 * requests the log list. The result method builds one HTML string from all entries and sets it on
 * the marquee through Html.fromHtml. Each entry names the receiver, the sender and the amount,
 * with the names and amount wrapped in a color taken from resources.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.view.MarqueeTextView;
import com.daltetia.fx.proto.MGetRedPacketLogList;
import com.daltetia.fx.proto.ProtoFactory;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.psocial.R;

public class RedPacketLogHolder extends BaseHolder {
    public MarqueeTextView marqueeText;


    public RedPacketLogHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initRoot();
        // The request starts only after initRoot, because its result method writes to marqueeText.
        requestLogs();
    }

    @SuppressLint("InflateParams")
    public static View create(Context mContext, ViewGroup mViewGroup) {
        View view = LayoutInflater.from(mContext).inflate(2130969249, null);
        RedPacketLogHolder holder = new RedPacketLogHolder(view);
        view.setTag(holder);
        return view;
    }

    private void initRoot() {
        rootView.setTag(this);
        initViews();
    }

    private void initViews() {
        marqueeText = (MarqueeTextView) rootView.findViewById(R.id.tv_info);
    }

    public void showText(String text) {
    }

    public void MGetRedPacketLogList(ApiResult result) {
        // The text changes only when the code is 0 and data is present. Any other result leaves
        // the current marquee text as it was.
        if (result.getCode() == 0 && result.getData() != null) {
            MGetRedPacketLogList model = (MGetRedPacketLogList) result.getData();
            StringBuffer sb = new StringBuffer();
            // An empty list leaves the buffer empty, so the marquee is set to empty text and the
            // earlier entries are cleared.
            if (model.list.size() > 0) {
                for (int i = 0; i < model.list.size(); i++) {
                    String getName = model.list.get(i).getName;
                    String sendName = model.list.get(i).sendName;
                    String total = model.list.get(i).total;
                    // getColor returns an int, which string concatenation writes as a decimal
                    // number inside each font tag. The tabs on both sides of each entry keep
                    // entries apart as the line scrolls.
                    sb.append("\t<font color=" + context.getResources().getColor(com.daltetia.ouyu.R.color._A) + ">" + getName + "</font>领取了<font color=" + context.getResources().getColor(com.daltetia.ouyu.R.color._A) + ">" + sendName + "</font>的<font color=" + context.getResources().getColor(com.daltetia.ouyu.R.color._A) + ">" + total + "元</font>红包\t\t\t");

                }
            }
            marqueeText.setText(Html.fromHtml(sb.toString()));
        }
    }

    public void requestLogs() {
        // The string equals the name of the result method above, so keep the two in step.
        ProtoFactory.createRedPacketLogListRequest().load(context, this, "MGetRedPacketLogList");
    }

}
