/*
 * Shows the tracking details of one express order. create reads the order id and title from the
 * intent, loaddata requests the order, and the response lands in MGetExpressOrder, which passes it
 * to bindData. bindData fills the header views from the order and its first state entry and lists
 * every state entry through ExpressStateAdapter. It then sets the list's height to the sum of its
 * rows so that every entry is laid out at once.
 */
package com.daltetia.shoppingcar.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MExpressOrder;
import com.daltetia.fx.proto.MExpressOrderState;
import com.daltetia.shoppingcar.R;

import java.util.List;

public class FrgExpressInfo extends BaseFrg {

    public MImageView miv_goods;
    public TextView tv_state;
    public TextView tv_sf_id;
    public TextView tv_order_id;

    public MImageView miv_person_head;
    public TextView tv_person_name;
    public TextView tv_person_phone;
    public TextView tv_address;

    public MPageListView mPageListView;
    /**
     * Order id sent with the request. create overwrites it from the intent.
     */
    public String id = "";

    private void findVMethod() {
        miv_goods = (MImageView) this.findViewById(R.id.miv_goods);
        tv_state = (TextView) this.findViewById(R.id.tv_state);
        tv_sf_id = (TextView) this.findViewById(R.id.tv_sf_id);
        tv_order_id = (TextView) this.findViewById(R.id.tv_order_id);
        miv_person_head = (MImageView) this.findViewById(R.id.miv_person_head);
        tv_person_name = (TextView) this.findViewById(R.id.tv_person_name);
        tv_person_phone = (TextView) this.findViewById(R.id.tv_person_phone);
        tv_address = (TextView) this.findViewById(R.id.tv_address);
        mPageListView = (MPageListView) this.findViewById(R.id.mPageListView);
    }

    private void initView() {
        findVMethod();
    }

    /**
     * loaddata names this method by string in sendRequest, so its name and that string must stay
     * the same. An error code or empty data leaves the screen unchanged.
     */
    public void MGetExpressOrder(ApiResult result) {
        if (result.getErrorCode() == 0 && result.getData() != null) {
            MExpressOrder item = (MExpressOrder) result.getData();
            bindData(item);
        }
    }

    public void bindData(MExpressOrder item) {
        miv_goods.setObj(item.goodsImg);
        // The state list must have at least one entry. Entry 0 supplies the headline state and is
        // styled apart in the list.
        List<MExpressOrderState> list = item.MExpressOrderStates.list;
        tv_state.setText(list.get(0).orderStateDesc);
        tv_sf_id.setText("顺丰速运:" + item.sfOrderNo);
        tv_order_id.setText("示例订单:" + item.orderId);
        // An empty or missing courier name shows a placeholder instead.
        tv_person_name.setText(TextUtils.isEmpty(item.deliveryEmpName) ? "暂无人配送" : item.deliveryEmpName);
        tv_person_phone.setText("联系电话:" + item.deliveryPhone);
        tv_address.setText("[收货地址]" + item.receiveAddress);
        ExpressStateAdapter adapter = new ExpressStateAdapter(getContext(), list);
        mPageListView.setAdapter(adapter);
        ListAdapter listAdapter = mPageListView.getAdapter();
        if (listAdapter == null) {
            return;// no adapter
        }
        // Example: three rows measuring 120, 80 and 80 pixels give a list height of 280. Each row
        // is built fresh just for measuring, with no view to reuse.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // listAdpater.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, mPageListView);
            // UNSPECIFIED in both directions, so each row reports its natural
            // size.
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        // Setting new layout params requests a new layout with the fixed height.
        ViewGroup.LayoutParams params = mPageListView.getLayoutParams();
        params.height = totalHeight;
        mPageListView.setLayoutParams(params);
    }

    @Override
    protected void create(Bundle b) {
        // Does not call super.create, so title is read here directly and the base loading flag is
        // not set.
        setContentView(R.layout.frg_express_info);
        id = getActivity().getIntent().getStringExtra("id");
        title = getActivity().getIntent().getStringExtra("title");
        initView();
        loaddata();
    }

    public void loaddata() {
        ProtoFactory.createExpressOrderRequest().sendRequest(getContext(), this, "MGetExpressOrder", id);
    }

    @Override
    public void setActionBar(ActionBar ab, Context context) {
        super.setActionBar(ab, context);
    }

    /**
     * Adapter over the order's state entries. Item ids are just positions, and rows reuse a holder
     * kept in the view's tag.
     */
    class ExpressStateAdapter extends BaseAdapter {

        private List<MExpressOrderState> states;
        private LayoutInflater inflater;

        public ExpressStateAdapter(Context context, List<MExpressOrderState> states) {
            this.states = states;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return states.size();
        }

        @Override
        public Object getItem(int position) {
            return states.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ExpressStateHolder holder;
            // New rows are inflated without attaching to the parent, which the list adds itself.
            // Recycled rows take their holder back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_express_info, parent, false);
                holder = new ExpressStateHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ExpressStateHolder) convertView.getTag();
            }
            holder.bind(states.get(position), position);
            return convertView;
        }

        class ExpressStateHolder {
            public TextView dayText;
            public TextView timeText;
            public TextView stateText;
            public LinearLayout arrowLayout;
            public LinearLayout contentLayout;

            public ExpressStateHolder(View view) {
                dayText = (TextView) view.findViewById(R.id.tv_day);
                timeText = (TextView) view.findViewById(R.id.tv_time);
                stateText = (TextView) view.findViewById(R.id.tv_state);
                arrowLayout = (LinearLayout) view.findViewById(R.id.ll_jt);
                contentLayout = (LinearLayout) view.findViewById(R.id.ll_ct);
            }


            /**
             * Splits operateDate at spaces into a day part and a time part, so a non-empty value
             * must contain a space. An empty value leaves both texts as they were.
             */
            public void bind(MExpressOrderState item, int position) {
                if (!TextUtils.isEmpty(item.operateDate)) {
                    String days[] = item.operateDate.split(" ");
                    dayText.setText(days[0]);
                    timeText.setText(days[1]);
                }
                stateText.setText(item.orderStateDesc);
                // Row 0 shows the arrow block and hides the content block; every other row does
                // the reverse.
                if (position == 0) {
                    arrowLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                } else {
                    arrowLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
