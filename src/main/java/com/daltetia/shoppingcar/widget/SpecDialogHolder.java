/*
 * Runs a spec-selection dialog for one goods item in the cart. bind fills the header from the
 * goods, builds one SpecModel per goods.sn group, with every group sharing the goods.pl price
 * list, and hands them to a new CartGoodsAdapter along with selectionListener. The listener's
 * callPair swaps one chosen value for another, and its call removes one; both rebuild the label
 * and the header image, and may also update price and stock. Confirming looks for the price entry
 * whose sns holds every chosen value and sends an edit request. MEditShopCartSn takes the reply,
 * updates cartItem, closes the dialog and notifies ShoppingCarAct.
 */
package com.daltetia.shoppingcar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter.CartGoodsAdapter;
import com.daltetia.shoppingcar.adapter2.StoreInfoItem;
import com.daltetia.shoppingcar.callback.PairCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpecDialogHolder {
	protected ListView listView;
	protected MCart cart;
	protected CartGoodsAdapter adapter;
	protected Button sureButton;
	protected MImageView topImage;
	protected TextView priceText;
	protected TextView stockText;
	protected TextView specText;
	protected ImageButton closeButton;
	protected View itemView;
	protected Context context;
	protected Dialog dialog;
	/**
	 * Set in bind; receives the edited MCart in MEditShopCartSn.
	 */
	private StoreInfoItem cartItem;
	private PairCallback selectionListener;
	private MScGoods goods;
	/**
	 * Chosen values as last rebuilt by callPair; call removes from this list directly instead of
	 * re-reading the adapter's groups.
	 */
	private List<String> selectedValues = new ArrayList<String>();
	/**
	 * Header image candidate: starts as goods.img and is overwritten by any chosen value that has
	 * a non-empty specImages entry.
	 */
	private String imageUrl = "";

	public SpecDialogHolder(View itemView) {
		this.itemView = itemView;
		context = itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup group) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_choose_guige, null);
		itemView.setTag(new SpecDialogHolder(itemView));
		return itemView;
	}

	private void initViews() {
		itemView.setTag(this);
		listView = (ListView) itemView.findViewById(R.id.mListView);
		sureButton = (Button) itemView.findViewById(R.id.mButton_sure);
		topImage = (MImageView) itemView.findViewById(R.id.mMImageView_top);
		priceText = (TextView) itemView.findViewById(R.id.mTextView_price);
		stockText = (TextView) itemView.findViewById(R.id.mTextView_count);
		specText = (TextView) itemView.findViewById(R.id.mTextView_guige);
		closeButton = (ImageButton) itemView.findViewById(R.id.mImageButton_cancel);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<String> choseItems = new ArrayList<String>();
				// With several groups, distinct values come from each group's selectedSns. With
				// one group, they come from CartGoodsAdapter.chosenValues.
				if (adapter.getCount() > 1) {
					for (int i = 0; i < adapter.getCount(); i++) {
						for (int j = 0; j < adapter.getItemAt(i).selectedSns.size(); j++) {
							if (!choseItems.contains(adapter.getItemAt(i).selectedSns.get(j))) {
								choseItems.add(adapter.getItemAt(i).selectedSns.get(j));
							}
						}
					}

				} else {
					for (int i = 0; i < CartGoodsAdapter.chosenValues.selectedSns.size(); i++) {
						if (!choseItems.contains(CartGoodsAdapter.chosenValues.selectedSns.get(i))) {
							choseItems.add(CartGoodsAdapter.chosenValues.selectedSns.get(i));
						}
					}
				}

				// Fewer distinct values than groups means some group has no pick. For example,
				// with two groups and only one value chosen, 1 < 2, so a toast is shown and no
				// request is sent.
				if (choseItems.size() < adapter.getCount()) {
					Toast.makeText(context, "规格尚未选择完整", Toast.LENGTH_SHORT).show();
					return;
				}

				// find the price entry containing every chosen spec value
				for (int i = 0; i < adapter.getItemAt(0).getPriceList().size(); i++) {
					boolean indexFound = true;
					for (int k = 0; k < choseItems.size(); k++) {
						// Values are compared whole after splitting on "-", so a chosen "1" does
						// not match inside the entry "12-3".
						if (!Arrays.asList(adapter.getItemAt(0).getPriceList().get(i).sns.split("-")).contains(choseItems.get(k))) {
							indexFound = false;
							break;
						}
					}
					if (indexFound) {
						// Sends cart.id and the matching entry's full sns string. The reply is
						// routed by the name "MEditShopCartSn", which must match the method below.
						ProtoFactory.createEditShopCartSn().load(context, SpecDialogHolder.this, "MEditShopCartSn", cart.id,
								adapter.getItemAt(0).getPriceList().get(i).sns);
						return;
					}
				}
			}

		});

		// Created before any adapter or goods exist, yet both methods read adapter and goods, so
		// they only work once bind has run.
		selectionListener = new PairCallback() {
			@Override
			public void callPair(Object oldValue, Object newValue) {
				// Gathers the distinct values across every group, then drops oldValue and appends
				// newValue last, so newValue's image wins in the loop below. Example: ["a","b"]
				// with old "b" and new "c" gives ["a","c"].
				List<String> choseItems = new ArrayList<String>();
				selectedValues.clear();
				for (int i = 0; i < adapter.getCount(); i++) {
					for (int j = 0; j < adapter.getItemAt(i).selectedSns.size(); j++) {
						if (!choseItems.contains(adapter.getItemAt(i).selectedSns.get(j))) {
							choseItems.add(adapter.getItemAt(i).selectedSns.get(j));
						}
					}
				}
				String str = "";
				if (choseItems.contains(oldValue.toString())) {
					choseItems.remove(oldValue.toString());
				}
				choseItems.add(newValue.toString());
				imageUrl = goods.img;
				// The image is the last chosen value's non-empty specImages entry, falling back
				// to goods.img. Label text comes from specTitles.
				for (int i = 0; i < choseItems.size(); i++) {
					selectedValues.add(choseItems.get(i));
					if (!TextUtils.isEmpty(CartHelper.specImages.get(choseItems.get(i)))) {
						imageUrl = CartHelper.specImages.get(choseItems.get(i));
					}
					str += "\"" + CartHelper.specTitles.get(choseItems.get(i)) + "\"  ";
				}
				if (!TextUtils.isEmpty(imageUrl)) {
					topImage.setObj(imageUrl);
				} else {
					topImage.setObj(goods.img);
				}
				specText.setText("已选：" + str);
				// While some group still lacks a choice, price and stock fall back to
				// goods.oldPrice and goods.total instead of a price entry.
				if (choseItems.size() < adapter.getCount()) {
					priceText.setText("￥" + goods.oldPrice);
					stockText.setText("库存：" + goods.total + "件");
					return;
				}
				// Same whole-value matching as on confirm; the first entry holding every chosen
				// value supplies the shown price and stock.
				for (int i = 0; i < adapter.getItemAt(0).getPriceList().size(); i++) {
					boolean indexFound = true;
					for (int k = 0; k < choseItems.size(); k++) {
						if (!Arrays.asList(adapter.getItemAt(0).getPriceList().get(i).sns.split("-")).contains(choseItems.get(k))) {
							indexFound = false;
							break;
						}
					}
					if (indexFound) {
						priceText.setText("￥" + adapter.getItemAt(0).getPriceList().get(i).price);
						stockText.setText("库存：" + adapter.getItemAt(0).getPriceList().get(i).total + "件");
						return;
					}
				}
			}

			@Override
			public void call(Object value) {
				// Always resets price and stock to the goods-level values, then rebuilds label and
				// image from selectedValues without the removed value.
				priceText.setText("￥" + goods.oldPrice);
				stockText.setText("库存：" + goods.total + "件");
				String str = "";
				// value.toString() is a String, so List.remove(Object) runs and deletes by
				// content, not by index.
				selectedValues.remove(value.toString());
				imageUrl = goods.img;
				for (int i = 0; i < selectedValues.size(); i++) {
					str += "\"" + CartHelper.specTitles.get(selectedValues.get(i)) + "\"  ";
					if (!TextUtils.isEmpty(CartHelper.specImages.get(selectedValues.get(i)))) {
						imageUrl = CartHelper.specImages.get(selectedValues.get(i));
					}
				}
				if (!TextUtils.isEmpty(imageUrl)) {
					topImage.setObj(imageUrl);
				} else {
					topImage.setObj(goods.img);
				}
				// With nothing left chosen, only the label prefix is shown.
				if (selectedValues.size() <= 0) {
					specText.setText("已选：");
					return;
				}
				specText.setText("已选：" + str);
			}
		};
	}

	/**
	 * Its name is passed as a string in the confirm handler. A nonzero code or null data returns
	 * early and leaves the dialog open.
	 */
	public void MEditShopCartSn(ApiResult data) {
		if (data.getCode() != 0 || data.getData() == null) {
			return;
		}
		cartItem.setCart((MCart) data.getData());
		cartItem.setCart((MCart) data.getData());
		dialog.dismiss();
		FrameworkInit.executor.send("ShoppingCarAct", 1, null);
	}

	/**
	 * Must run before the dialog is used, since every click handler reads dialog, goods, cart or
	 * adapter. Each call builds a new adapter from empty selections, so choices from an earlier
	 * bind are not carried over.
	 */
	public void bind(MScGoods goods, Dialog dialog, StoreInfoItem cartItem, MCart cart) {
		this.goods = goods;
		this.dialog = dialog;
		this.cartItem = cartItem;
		this.cart = cart;
		priceText.setText("￥" + goods.oldPrice);
		topImage.setObj(goods.img);
		imageUrl = goods.img;
		stockText.setText("库存：" + goods.total + "件");
		List<SpecModel> specModels = new ArrayList<SpecModel>();

		// Each group gets its own empty selectedSns list, but every group shares the same goods.pl
		// list.
		for (int i = 0; i < goods.sn.size(); i++) {
			specModels.add(new SpecModel(goods.sn.get(i), goods.pl, new ArrayList<String>()));
		}

		adapter = new CartGoodsAdapter(context, specModels, selectionListener);
		listView.setAdapter(adapter);
	}
}
