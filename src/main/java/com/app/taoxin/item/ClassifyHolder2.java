/*
 * Shows a grid of union classify entries and routes taps to other screens. showClassify fills the
 * grid at once from the list it is given, capped at five entries, then starts a request whose
 * result comes back to MUnionClassifyList. That callback rebuilds items and only then installs the
 * item-click listener, which reads items, so this holder handles no taps before a successful
 * response.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.app.taoxin.adapter.UnionClassifyAdapter;
import com.app.taoxin.frg.FrgAddToSys;
import com.app.taoxin.frg.FrgPuhuiStoreFenleiSort;
import com.app.taoxin.model.ClassifyItem;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MUnionClassify;
import com.daltetia.fx.proto.MUnionClassifyList;

import java.util.ArrayList;
import java.util.List;

public class ClassifyHolder2 extends BaseHolder {
    public MyGridViews gridView;

    /**
     * Filled only by MUnionClassifyList and read by the grid's click listener, so it stays empty
     * until a response succeeds.
     */
    private List<ClassifyItem> items = new ArrayList<ClassifyItem>();

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969412, null);
        view.setTag(new ClassifyHolder2(view));
        return view;
    }

    public ClassifyHolder2(View v) {
        rootView = v;
        context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        gridView = (MyGridViews) rootView.findViewById(2131757903);
    }

    // Callback invoked by name from the classify request started in showClassify
    public void MUnionClassifyList(ApiResult result) {
        // A non-zero code or missing data leaves items and the click listener as they were.
        if(result.getCode() == 0 && result.getData() != null){
            MUnionClassifyList classifyList = (MUnionClassifyList) result.getData();
            // Entry 0 is a local "全部" (all) placeholder, so server categories start at index 1.
            // Each successful response replaces the contents of items.
            items.clear();
            items.add(new ClassifyItem("", "全部", "", 0, "", 0, 2130839532));
            for(MUnionClassify c : classifyList.list){
                ClassifyItem item = new ClassifyItem(c.id, c.name, c.img, 0, "", 1, 0);
                items.add(item);
            }
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Positions 0 to 3 open the store sort screen for items[i + 1], the server
                    // entry with the same index as the tapped cell; for example a tap at 2 uses
                    // server entry 2 (items[3]) and passes defaultCatePosition 3. Position 4 and
                    // beyond opens FrgAddToSys instead.
                    if (i <= 3)
                        ActivityLauncher.startActivity(context, FrgPuhuiStoreFenleiSort.class, TitleAct.class,
                                "title", items.get(i + 1).getTitle(),"cate", items.get(i + 1).getCode(),
                                "defaultCate",items.get(i + 1).getCode(),"defaultCateTitle", items.get(i + 1).getTitle(),
                                "defaultCatePosition", i + 1);
                    else
                        ActivityLauncher.startActivity(context, FrgAddToSys.class, TitleAct.class);
                }
            });
        }
    }

    public void showClassify(MUnionClassifyList classifyList) {

        try {
            // The grid shows at most five entries in as many columns: eight entries give a sublist
            // of five in five columns, and three entries give three columns.
            UnionClassifyAdapter mAdapter = new UnionClassifyAdapter(context, classifyList.list.subList(0, Math.min(5, classifyList.list.size())));
            gridView.setNumColumns(Math.min(5, classifyList.list.size()));
            gridView.setAdapter(mAdapter);
            // Loading starts after the adapter is set, so the grid already shows the given entries
            // while the request runs.
            ProtoFactory.unionClassifyList().load(context, this, "MUnionClassifyList");
        } catch (Exception e) {
            // Any exception, such as one from a null list, is printed and the grid keeps whatever
            // state it had reached.
            e.printStackTrace();
        }
    }

}
