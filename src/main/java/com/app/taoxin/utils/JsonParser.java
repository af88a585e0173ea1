/*
 * Each public method handles one numbered store-page module and passes its JSON text to object or
 * list, which call fastjson with SupportNonPublicField. The model2 classes have no setters, so the
 * parser writes their private fields directly. Only parseGoodsImages and parseComments replace an
 * absent result with an empty value. The other methods return whatever fastjson gives.
 */
package com.app.taoxin.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.app.taoxin.model2.CartItem;
import com.app.taoxin.model2.ColorOption;
import com.app.taoxin.model2.CommentList;
import com.app.taoxin.model2.ContentItem;
import com.app.taoxin.model2.GoodsSummary;
import com.app.taoxin.model2.ItemList;
import com.app.taoxin.model2.LabelItem;
import com.app.taoxin.model2.NamedItem;
import com.app.taoxin.model2.PoiInfo;
import com.app.taoxin.model2.StoreInfo;
import com.app.taoxin.model2.StorePrice;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页模块 (MModuleList 每项的 data, JSON 文本) 转成 model2 数据
 */
public class JsonParser {

	/** 101: 图片地址数组 ["url", ...] */
	public static ItemList parseGoodsImages(String data) {
		ItemList list = new ItemList();
		// The items are copied into a new ArrayList, and a null parse becomes an empty list, so
		// getItems is never null. For ["a","b"] the count is 2.
		List<String> items = list(data, String.class);
		list.setItems(items == null ? new ArrayList<String>() : new ArrayList<String>(items));
		list.setCount(list.getItems().size());
		return list;
	}

	/** 102: 店铺信息 */
	public static StoreInfo parseStore(String data) {
		return object(data, StoreInfo.class);
	}

	/** 109: 店铺标签 */
	public static List<ColorOption> parseColors(String data) {
		return list(data, ColorOption.class);
	}

	/** 110: 公告文字 {"label": ...} */
	public static LabelItem parseValue(String data) {
		return object(data, LabelItem.class);
	}

	/** 103: 返现 */
	public static List<StorePrice> parseStorePrices(String data) {
		return list(data, StorePrice.class);
	}

	/** 111: 服务 */
	public static List<ContentItem> parseContents(String data) {
		return list(data, ContentItem.class);
	}

	/** 104: 评价摘要; 空文本得到 0 条评价 */
	public static CommentList parseComments(String data) {
		// Empty text is not parsed; it and a null parse both give a new CommentList with count 0.
		CommentList comments = TextUtils.isEmpty(data) ? null : object(data, CommentList.class);
		return comments == null ? new CommentList() : comments;
	}

	/** 105: 图片 [{"name": url}, ...] */
	public static List<NamedItem> parseImages(String data) {
		return list(data, NamedItem.class);
	}

	/** 106: 附近店铺 */
	public static List<PoiInfo> parseGoods(String data) {
		return list(data, PoiInfo.class);
	}

	/** 107: 最新动态 */
	public static CartItem parseNotice(String data) {
		return object(data, CartItem.class);
	}

	/** 108: 商品 */
	public static List<GoodsSummary> parseGoodsList(String data) {
		return list(data, GoodsSummary.class);
	}

	/**
	 * SupportNonPublicField lets fastjson set private fields that have no setters, which every
	 * model2 class here depends on.
	 */
	private static <T> T object(String data, Class<T> type) {
		return JSON.parseObject(data, type, Feature.SupportNonPublicField);
	}

	/**
	 * The List<T> type is built at run time so each element is parsed as T; a bare List.class
	 * would give generic JSON objects.
	 */
	private static <T> List<T> list(String data, Class<T> type) {
		return JSON.parseObject(data, new ParameterizedTypeImpl(new Type[] { type }, null, List.class),
				Feature.SupportNonPublicField);
	}
}
