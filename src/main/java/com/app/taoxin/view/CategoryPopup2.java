/*
 * Shows a two-column category picker in a popup anchored below a view. The constructor builds the
 * popup and immediately requests the top-level category list. MStoreCateList fills the left list,
 * marks its first entry selected and requests that entry's sub-categories, and MStoreCateList2
 * fills the right list. Picking another top-level entry repeats the sub-category request with that
 * entry's code. Dismissing the popup sends code 3 with no payload to the receiver named
 * FrgFxYuehuididian.
 */
package com.app.taoxin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.app.taoxin.adapter.SingleChoiceAdapter;
import com.app.taoxin.model.SelectableCategory;
import com.app.taoxin.model.SelectionCallback;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MStoreCate;
import com.daltetia.common.proto.MStoreCateList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopup2 implements View.OnClickListener {
	private final Context context;
	private final PopupWindow popupWindow;
	private final View contentView;
	private final View anchorView;
	private final ListView categoryList;
	private final ListView subCategoryList;

	public CategoryPopup2(Context context, View anchorView) {
		this.context = context;
		this.anchorView = anchorView;
		this.contentView = LayoutInflater.from(this.context).inflate(R.layout.popup_list, null);
		// Passing -2 for width and height is WRAP_CONTENT, so the popup sizes itself to the
		// inflated layout.
		this.popupWindow = new PopupWindow(this.contentView, -2, -2);
		this.categoryList = (ListView) this.contentView.findViewById(R.id.floatingList);
		this.subCategoryList = (ListView) this.contentView.findViewById(R.id.subCategoryList);
		// A non-null background, together with outside-touchable, is what lets a touch outside the
		// popup dismiss it on older platform versions.
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		this.popupWindow.setTouchable(true);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setFocusable(true);

		this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				FrameworkInit.executor.send("FrgFxYuehuididian", 3, null);
			}
		});

		// Loading starts in the constructor, so the lists may fill before or after show() is
		// called.
		loadCategories();
	}

	private void loadCategories() {
		// The string argument matches the name of the handler method MStoreCateList below, which
		// receives the response.
		ProtoFactory.createStoreCateListRequest().load(this.context, this, "MStoreCateList");
	}

	/**
	 * Only index 0 is built as selected; with three categories the flags are true, false, false.
	 * An empty list gives an empty adapter and no sub-category request.
	 */
	public void MStoreCateList(ApiResult response) {
		MStoreCateList storeList = (MStoreCateList) response.getData();
		List localList = new ArrayList();

		for (int i = 0; i < storeList.cate.size(); i++) {
			if (i == 0) {
				localList.add(new SelectableCategory(storeList.cate.get(i), true));
			} else {
				localList.add(new SelectableCategory(storeList.cate.get(i), false));
			}
		}

		this.categoryList.setAdapter(new SingleChoiceAdapter(this.context, localList, new SelectionCallback() {
			@Override
			public void onSelected(Object _cate) {
				MStoreCate cate = (MStoreCate) _cate;
				// Each response replaces the right list's adapter, so the newest selection's
				// sub-categories are shown.
				ProtoFactory.createStoreCateListRequest().load(CategoryPopup2.this.context, CategoryPopup2.this, "MStoreCateList2", cate.code);
			}
		}));

		// The size check guards get(0); the request loads the pre-selected first entry's
		// sub-categories so both columns start in step.
		if (storeList.cate.size() > 0) {
			ProtoFactory.createStoreCateListRequest().load(this.context, this, "MStoreCateList2", storeList.cate.get(0).code);
		}
	}

	/**
	 * Every sub-category entry is created with the selected flag true, and this adapter gets no
	 * selection callback.
	 */
	public void MStoreCateList2(ApiResult response) {
		MStoreCateList storeList = (MStoreCateList) response.getData();
		List localList = new ArrayList();

		for (int i = 0; i < storeList.cate.size(); i++) {
			localList.add(new SelectableCategory(storeList.cate.get(i), true));
		}

		this.subCategoryList.setAdapter(new SingleChoiceAdapter(this.context, localList));
	}

	@SuppressLint("NewApi") public void show() {
		this.popupWindow.showAsDropDown(this.anchorView, 0, 0);
		this.popupWindow.update();
	}

	public void dismiss() {
		this.popupWindow.dismiss();
	}

	/**
	 * Dismisses the popup whatever view was clicked.
	 */
	public void onClick(View view) {
		dismiss();
	}
}
