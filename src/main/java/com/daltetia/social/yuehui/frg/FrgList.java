/*
 * Builds one tab of the user's dates, chosen by the 'type' argument. create reads type from the
 * arguments, then initView binds the paged list to MyDateListApi with DateListAllLoader for 0, or
 * to MyJoinedDateListApi with DateListLoader for 1, and reloads it. disposeMsg reloads only the
 * type 0 list, when message code 100 arrives.
 */
package com.daltetia.social.yuehui.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.MyDateListApi;
import com.daltetia.common.proto.api.MyJoinedDateListApi;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.loader.DateListAllLoader;
import com.daltetia.social.yuehui.loader.DateListLoader;

public class FrgList extends BaseFrg {
    public MPageListView listview;
    private int type;

    /**
     * Android uses the no-argument constructor when it recreates the fragment; the arguments set
     * by FrgList(int) are restored along with it.
     */
    public FrgList() {
    }

    /**
     * Type 0 lists my own dates with DateListAllLoader. Type 1 lists joined dates with
     * DateListLoader. The type is kept in the fragment arguments, so a tab the system recreates
     * has it too.
     */
    public FrgList(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        setArguments(b);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_list);
        // getInt returns 0 when the key is absent, which selects the own-dates list.
        type = getArguments().getInt("type");
        initView();
        loaddata();
    }

    private void initView() {
        listview = (MPageListView) findViewById(R.id.listview);
        switch (type) {
            case 0:
                MyDateListApi myDateApi = ProtoFactory.createMyDateList();
                myDateApi.setParams();
                listview.setApiUpdate(myDateApi);
                listview.setDataFormat(new DateListAllLoader());
                break;
            case 1:
                MyJoinedDateListApi joinedDateApi = ProtoFactory.createMyJoinedDateList();
                joinedDateApi.setParams();
                listview.setApiUpdate(joinedDateApi);
                listview.setDataFormat(new DateListLoader());
                break;
        }
        // Runs after the switch, so a type other than 0 or 1 reloads a list that has no API set
        // here.
        listview.reload();
    }

    public void loaddata() {

    }

    @Override
    public void disposeMsg(int rescode, Object obj) {
        switch (rescode) {
            case 100:
                // A type 1 list ignores code 100; only the own-dates list refreshes.
                if (type == 0)
                    listview.reload();
                break;
            default:
                break;
        }
    }
}
