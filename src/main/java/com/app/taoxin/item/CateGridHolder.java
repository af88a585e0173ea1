/*
 * Shows a store's category grid and opens the category sort screen for the tapped entry. showCates
 * fills the grid with at most four categories, then requests the full category list for the cate
 * value stored by setDefaults. The request passes this holder and the name of MStoreCateList,
 * whose ApiResult parameter carries the reply. MStoreCateList rebuilds cateList and only then
 * installs the grid click listener, so taps do nothing until a successful reply has arrived.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.app.taoxin.adapter.StoreCateAdapter;
import com.app.taoxin.frg.FrgStoreFenleiSort;
import com.app.taoxin.model.ClassifyItem;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.MStoreCate;
import com.daltetia.common.proto.MStoreCateList;
import com.daltetia.common.proto.api.StoreCateListRequest;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class CateGridHolder extends BaseHolder {

    /**
     * Rebuilt on each successful reply: index 0 is the local "all" entry and the server categories
     * follow in reply order. Because of that leading entry, openCateList reads index position + 1.
     */
    private List<ClassifyItem> cateList = new ArrayList<>();
    String title, cate;

	public MyGridViews cateGrid;

	public CateGridHolder(View v) {
		rootView = v;
		context = rootView.getContext();
		initialize();
	}

	@SuppressLint("InflateParams")
	public static View create(Context c, ViewGroup vg) {
		View v = LayoutInflater.from(c).inflate(R.layout.item_store_catel, null);
		v.setTag(new CateGridHolder(v));
		return v;
	}

	private void initialize() {
		rootView.setTag(this);
		findViews();
	}

	/**
	 * Example: grid position 0 reads cateList index 1, the first server category, and sends its
	 * code, its title and defaultCatePosition 1, together with the title and cate from
	 * setDefaults.
	 */
	void openCateList(final AdapterView parent, final View view, final int position, final long id){
	    // the first entry of cateList is the "all" item, so grid positions are shifted by one
	    ActivityLauncher.startActivity(context, FrgStoreFenleiSort.class, TitleAct.class,
	            "title", title,
	            "cate", cate,
	            "defaultCate", cateList.get(position + 1).getCode(),
                "defaultCateTitle", cateList.get(position + 1).getTitle(),
	            "defaultCatePosition", (position + 1));
	}
	private void findViews() {

        cateGrid = (MyGridViews) rootView.findViewById(R.id.grid_title);
	}

	private StoreCateListRequest cateService;
    public void MStoreCateList(ApiResult api) {
        // A nonzero code or null data leaves cateList and the grid listener as they were.
        if (api.getCode() == 0 && api.getData() != null) {
            MStoreCateList cates = (MStoreCateList) api.getData();
            // Clearing first keeps repeated replies from stacking duplicate entries behind a
            // second "all" item.
            cateList.clear();
            cateList.add(new ClassifyItem("0", "全部", "", 0, "", 0, R.drawable.store_all_goods));
            for (MStoreCate cate : cates.cate) {
                ClassifyItem ci = new ClassifyItem(cate.code, cate.title, cate.icon, cate.num, cate.param, 1, 0);
                cateList.add(ci);
            }
            cateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    openCateList(parent, view, position, id);
                }
            });
        }
    }
	public void showCates(MStoreCateList cates){
	    // The grid shows only a prefix of the list: 7 categories give subList(0, 4), 2 give
	    // subList(0, 2), and an empty list gives an empty grid.
	    StoreCateAdapter adapter = new StoreCateAdapter(context, cates.cate.subList(0, cates.cate.size() > 4 ? 4 : cates.cate.size()));
        cateGrid.setAdapter(adapter);

        cateService = ProtoFactory.createStoreCateListRequest();
        // Sends this.cate, so setDefaults has to run before showCates or the request carries
        // whatever cate held before.
        cateService.send(context, CateGridHolder.this, "MStoreCateList", this.cate);
	}
    /**
     * Stores the values that the request and the launched sort screen both read, so call it before
     * showCates.
     */
    public void setDefaults(String title, String cate) {
        this.title = title;
        this.cate = cate;
    }
}
