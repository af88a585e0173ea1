/*
 * Lists the user's tasks. create sets the inherited LoadingShow flag and asks for the tasks. The
 * MyTasks callback puts them in a TaskAdapter on the paging list, provided the data is present and
 * the result code is 0. The title bar is a Headlayout with a back button and a fixed title.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.adapter.TaskAdapter;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MTaskList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgRenwu extends BaseFrg {

    public MPageListView  lv_renwu;

    private void initView() {
        lv_renwu = (MPageListView)findViewById(R.id.lv_renwu);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_renwu);
        // Set before loaddata so it is in place when the request starts.
        LoadingShow = true;
        initView();
        loaddata();

    }

    public void loaddata(){
        getMyTasks();
    }

    private void getMyTasks() {
        ProtoFactory.createMyTasksApi().execute(getActivity(),this,"MyTasks");
    }

    public void MyTasks(MTaskList data, com.mdx.framework.server.api.ApiResult api) {
        // On a missing result or a non-zero code the list keeps whatever adapter it had.
        if(data==null||api.getCode()!=0){
            return;
        }
        lv_renwu.setAdapter(new TaskAdapter(getContext(),data.list));
    }
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // Builds its own header instead of calling super.setActionBar, and ties the back button to
        // the activity.
        Headlayout layout = new Headlayout(getContext());
        actionBar.addView(layout);
        layout.bindBackListener(getActivity());
        layout.setLeftBackground(R.drawable.bt_back_n);
        layout.setTitle("我的任务");
    }
}
