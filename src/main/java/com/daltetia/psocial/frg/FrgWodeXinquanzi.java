/*
 * Holds two paged lists, with the RadioGroup choosing which one is visible. The first loads
 * createUserCircle through TopicMixLoader; its rows are TopicAdapter or DongtaiAdapter items, and
 * tapping one opens FraHuiFuPengYouQuan with the row's data and position. Message 4 sends that
 * position back to delete the row. The index is kept in `position`, createDelCircle is requested,
 * and SDelCircle removes the row when the result code is 0. The second list is a NotifyFeedLoader
 * feed.
 */
package com.daltetia.psocial.frg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.c.NotifyFeedLoader;
import com.daltetia.psocial.c.TopicMixLoader;
import com.daltetia.psocial.feed.DongtaiAdapter;
import com.daltetia.psocial.feed.TopicAdapter;
import com.daltetia.psocial.fragment.FraHuiFuPengYouQuan;
import com.daltetia.psocial.view.Headlayout;

import java.io.Serializable;

public class FrgWodeXinquanzi extends BaseFrg {
    public Headlayout mHeadlayout;
    public RadioButton mRadioButton_left, mRadioButton_right;
    public MPageListView mMPageListView, mMPageListView2;
    public RadioGroup mRadioGroup;

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mRadioButton_left = (RadioButton) findViewById(R.id.mRadioButton_left);
        mRadioButton_right = (RadioButton) findViewById(R.id.mRadioButton_right);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mMPageListView2 = (MPageListView) findViewById(R.id.mMPageListView2);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        // Both lists are loaded in loaddata whatever is checked; this listener only swaps
        // visibility. Any other id leaves both lists as they are.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mRadioButton_left) {
                    mMPageListView.setVisibility(View.VISIBLE);
                    mMPageListView2.setVisibility(View.GONE);
                } else if (checkedId == R.id.mRadioButton_right) {
                    mMPageListView.setVisibility(View.GONE);
                    mMPageListView2.setVisibility(View.VISIBLE);
                }
            }
        });


        mMPageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemListAdapter adapter = (ItemListAdapter) mMPageListView.getListAdapter();
                // Click positions run one ahead of adapter indices. For example, click position 1
                // reads item 0, and item 0 is sent as position 1.
                position = position - 1;
                if (adapter.getItemAt(position) instanceof TopicAdapter) {
                    // The row's data is cast to Serializable for the intent. A row that is neither
                    // adapter type opens nothing.
                    getContext().startActivity(new Intent(getContext(), FraHuiFuPengYouQuan.class).putExtra("mSTopic", (Serializable) ((TopicAdapter) adapter.getItemAt(position)).getData()).putExtra("position", position + 1));
                } else if (adapter.getItemAt(position) instanceof DongtaiAdapter) {
                    getContext().startActivity(new Intent(getContext(), FraHuiFuPengYouQuan.class).putExtra("mSTopic", (Serializable) ((DongtaiAdapter) adapter.getItemAt(position)).getData()).putExtra("position", position + 1));
                }
            }
        });


    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_xinquanzi);
        initView();
        loaddata();
    }

    /**
     * Shared between disposeMsg and SDelCircle: written before the delete request and read when
     * its result arrives. A second delete sent before the first returns overwrites it.
     */
    public int position;

    @Override
    public void disposeMsg(int id, Object obj) {
        switch (id) {
            case 4: //删除动态
                // The detail page got the topic list's row position plus one (see the item click).
                position = Integer.valueOf(obj.toString()) - 1;
                // "SDelCircle" names the method on this fragment that receives the result, so
                // renaming that method means changing this string. The id sent is the topic's
                // of that row in the topic list.
                ProtoFactory.createDelCircle().load(getContext(), FrgWodeXinquanzi.this, "SDelCircle", ((STopic) ((ItemListAdapter) mMPageListView.getListAdapter()).getItemAt(position).getData()).id);
                break;
        }
    }

    /**
     * On code 0, shows a toast, removes the remembered row and refreshes the adapter. Any other
     * code changes nothing on screen.
     */
    public void SDelCircle(ApiResult api) {
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
            ((ItemListAdapter) mMPageListView.getListAdapter()).removeItem(position);
            ((ItemListAdapter) mMPageListView.getListAdapter()).notifyDataChanged();
        }
    }

    public void loaddata() {
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setTitle("我的圈子");

        mMPageListView.setDataFormat(new TopicMixLoader());
        // The first list is scoped by ReplyUtils.userId. The second list is a notify feed
        // requested with 1d.
        mMPageListView.setApiUpdate(ProtoFactory.createUserCircle().set(ReplyUtils.userId));
        mMPageListView.pullLoad();

        // The second list is filled at the same time as the first, even though it stays hidden
        // until the right button is checked.
        mMPageListView2.setDataFormat(new NotifyFeedLoader());
        mMPageListView2.setApiUpdate(ProtoFactory.createMyCircleNotifyList().set(1d));
        mMPageListView2.pullLoad();
    }
}
