/*
 * Builds a selectable option list for one profile category chosen by the from extra, and on
 * destroy sends the selected titles back to the personal-info screen. initView fills fixed option
 * arrays, then one branch builds listCards of ChatItems and sets them on the list view; every
 * category except job and scope gets a leading TipItem. Tag and hobby categories also read a
 * comma-joined labels extra, and items whose title matches an entry start selected. onDestroy
 * reads the adapter's current items, so the selections made on screen are what get sent;
 * disposeMsg type 1001 closes the screen.
 */
package com.daltetia.ouyu.frg;


import com.mdx.framework.FrameworkInit;
import android.os.Bundle;
import android.widget.ListView;

import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ItemListAdapter;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.item.Headlayout;
import com.daltetia.ouyu.rows.ChatItem;
import com.daltetia.ouyu.rows.TipItem;

import java.util.ArrayList;
import java.util.List;

public class FrgUserinfoeditnext extends BaseFrg {
	public Headlayout head;
	public ListView userinfoeditnext_listview;
	/**
	 * Rows handed to the adapter; a new list is built in whichever category branch matches.
	 */
	private List<AdapterItem<?>> listCards;
	// 职业
	private String[] strsJob;
	// 地区
	private String[] strsArea;
	// 标签
	private String[] strsBiaoqian;
	// 运动
	private String[] strsYundong;
	// 音乐
	private String[] strsYinyue;
	// 食物
	private String[] strsShiwu;
	// 电影
	private String[] strsDianying;
	// 书籍
	private String[] strsBook;
	// 旅行
	private String[] strsLvxing;
	// 星座
	private String[] strsXingZuo;
	/**
	 * Category key from the from extra; it picks both the option array in initView and the message
	 * code in onDestroy.
	 */
	private String strFrom;
	/**
	 * Comma-joined titles of the options already chosen, read from the labels extra and used only
	 * to preselect rows.
	 */
	private String strLabel;

	private void initView() {
		strLabel=getActivity().getIntent().getStringExtra("labels");
		strFrom = getActivity().getIntent().getStringExtra("from");
		head = (Headlayout) findViewById(R.id.head);
		userinfoeditnext_listview = (ListView) findViewById(R.id.userinfoeditnext_listview);

		head.setLeftListener(getActivity());
		// 职业
		strsJob = new String[] { "学生", "IT/互联网/通信", "媒体/公关", "金融",
				"法律", "咨询", "文化/艺术", "影视/娱乐", "教育/科研", "房地产/建筑", "医药/健康",
				"能源/环保", "政府机构", "其他" };
		// 地区
		strsArea = new String[] { "中国", "日本", "韩国", "新加坡", "马来西亚", "美国",
				"加拿大", "澳大利亚", "俄罗斯", "英国", "法国", "德国", "瑞士", "意大利", "西班牙",
				"葡萄牙", "荷兰", "比利时", "奥地利", "新西兰", "瑞典", "丹麦", "芬兰", "纽西兰",
				"菲律宾", "泰国", "越南", "印度" };
		// 标签
		strsBiaoqian = new String[] { "萌萌哒", "女汉子", "强迫症", "拖延症", "极品吃货", "叫我逗比",
				"双重人格", "喜欢简单", "敢爱敢恨", "选择恐惧症", "宅", "文艺", "靠谱", "局气", "厚道",
				"有面儿", "讲义气", "女友永远是对的" };
		// 运动
		strsYundong = new String[] { "游泳", "单车", "足球", "滑板", "滑雪", "兵乓球",
				"羽毛球", "网球", "街舞", "瑜伽", "跑步", "篮球", "高尔夫", "台球", "舞蹈", "健身房",
				"射箭", "击剑", "射击", "拳击", "跆拳道", "爬山" };
		// 音乐
		strsYinyue = new String[] { "欧美", "日韩", "流行", "摇滚", "电子", "R&B", "嘻哈" };
		// 美食
		strsShiwu = new String[] { "北京烤鸭", "港式早茶", "火锅", "烤串", "麻辣烫", "麻辣香锅",
				"麻小", "生煎包", "卤肉饭", "寿司", "生鱼片" };
		// 电影
		strsDianying = new String[] { "肖申克的救赎", "霸王别姬", "这个杀手不太冷", "教父", "阿甘正传",
				"泰坦尼克号", "盗梦空间", "海上钢琴师", "搏击俱乐部", "低俗小说", "蝙蝠侠", "千与千寻", "罗马假日" };
		// 书籍
		strsBook = new String[] { "金庸", "古龙", "鲁迅", "韩寒", "郭敬明", "王朔", "三毛",
				"亦舒", "张爱玲", "几米", "村上春树", "海贼王", "灌篮高手" };
		// 旅行
		strsLvxing = new String[] { "成都", "大理", "三亚", "丽江", "香格里拉", "西藏",
				"鼓浪屿", "张家界", "九寨沟", "台湾", "日本", "北海道", "韩国" };
		// 星座
		strsXingZuo = new String[] { "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
				"处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座" };

		// Each branch checks strFrom for null and compares it to a fixed key, so a missing or
		// unknown key leaves the list view without an adapter.
		if (strFrom != null && strFrom.equals("job")) {
			listCards = new ArrayList<AdapterItem<?>>();
			for (int i = 0; i < strsJob.length; i++) {
				// Job rows get no tip header and no preselection, so listCards lines up one to one
				// with strsJob.
				ChatItem chatItemsub = new ChatItem(strsJob[i], "job");
				listCards.add(chatItemsub);
			}
			this.userinfoeditnext_listview
					.setAdapter(new ItemListAdapter(getActivity(), listCards));
		} else if (strFrom != null && strFrom.equals("scope")) {
			listCards = new ArrayList<AdapterItem<?>>();
			for (int i = 0; i < strsXingZuo.length; i++) {
				ChatItem chatItemsub = new ChatItem(strsXingZuo[i], "scope");
				listCards.add(chatItemsub);
			}
			this.userinfoeditnext_listview
					.setAdapter(new ItemListAdapter(getActivity(), listCards));
		} else if (strFrom != null && strFrom.equals("area")) {
			listCards = new ArrayList<AdapterItem<?>>();
			// The area list gets a TipItem at index 0 but, unlike the later categories, no
			// preselection from labels.
			TipItem tip = new TipItem("area");
			listCards.add(tip);
			for (int i = 0; i < strsArea.length; i++) {
				ChatItem chatItemsub = new ChatItem(strsArea[i], "area");
				listCards.add(chatItemsub);
			}
			this.userinfoeditnext_listview
					.setAdapter(new ItemListAdapter(getActivity(), listCards));
		} else if (strFrom != null && strFrom.equals("biaoqian")) {
			listCards = new ArrayList<AdapterItem<?>>();
			TipItem tip = new TipItem("biaoqian");
			listCards.add(tip);
			for (int i = 0; i < strsBiaoqian.length; i++) {
				ChatItem chatItemsub = new ChatItem(strsBiaoqian[i], "biaoqian");
				// strLabel is split on commas on each pass and compared by exact title; for labels
				// 宅,文艺 the split gives two entries, so only the rows titled 宅 and 文艺 start
				// selected. This loop expects the labels extra to be present.
				for(int j=0;j<strLabel.split(",").length;j++){
					if(chatItemsub.getTitle().equals(strLabel.split(",")[j])){
						chatItemsub.setSelected(true);
					}
				}
				// Every option is added whether selected or not, so row order follows array order
				// after the tip.
				listCards.add(chatItemsub);
			}
			this.userinfoeditnext_listview
					.setAdapter(new ItemListAdapter(getActivity(), listCards));
		} else if (strFrom != null && strFrom.equals("yinyue")) {
			listCards = new ArrayList<AdapterItem<?>>();
			TipItem tip = new TipItem("yinyue");
			listCards.add(tip);
			for (int i = 0; i < strsYinyue.length; i++) {
				ChatItem chatItemsub = new ChatItem(strsYinyue[i], "yinyue");
				// Same preselection as the tag list, with yinyue as the item key; the remaining
				// branches repeat this pattern with their own array and key.
				for(int j=0;j<strLabel.split(",").length;j++){
					if(chatItemsub.getTitle().equals(strLabel.split(",")[j])){
						chatItemsub.setSelected(true);
					}
				}
				listCards.add(chatItemsub);
			}
			this.userinfoeditnext_listview
					.setAdapter(new ItemListAdapter(getActivity(), listCards));
		} else if (strFrom != null && strFrom.equals("yundong")) {
			listCards = new ArrayList<AdapterItem<?>>();
			TipItem tip = new TipItem("yundong");
			listCards.add(tip);
			for (int i = 0; i < strsYundong.length; i++) {
				ChatItem chatItemsub = new ChatItem(strsYundong[i], "yundong");
				for(int j=0;j<strLabel.split(",").length;j++){
					if(chatItemsub.getTitle().equals(strLabel.split(",")[j])){
						chatItemsub.setSelected(true);
					}
				}
				listCards.add(chatItemsub);
			}
			this.userinfoeditnext_listview
					.setAdapter(new ItemListAdapter(getActivity(), listCards));
		} else if (strFrom != null && strFrom.equals("book")) {
			listCards = new ArrayList<AdapterItem<?>>();
			TipItem tip = new TipItem("book");
			listCards.add(tip);
			for (int i = 0; i < strsBook.length; i++) {
				ChatItem chatItemsub = new ChatItem(strsBook[i], "book");
				for(int j=0;j<strLabel.split(",").length;j++){
					if(chatItemsub.getTitle().equals(strLabel.split(",")[j])){
						chatItemsub.setSelected(true);
					}
				}
				listCards.add(chatItemsub);
			}
			this.userinfoeditnext_listview
					.setAdapter(new ItemListAdapter(getActivity(), listCards));
		} else if (strFrom != null && strFrom.equals("food")) {
			listCards = new ArrayList<AdapterItem<?>>();
			TipItem tip = new TipItem("food");
			listCards.add(tip);
			for (int i = 0; i < strsShiwu.length; i++) {
				ChatItem chatItemsub = new ChatItem(strsShiwu[i], "food");
				for(int j=0;j<strLabel.split(",").length;j++){
					if(chatItemsub.getTitle().equals(strLabel.split(",")[j])){
						chatItemsub.setSelected(true);
					}
				}
				listCards.add(chatItemsub);
			}
			this.userinfoeditnext_listview
					.setAdapter(new ItemListAdapter(getActivity(), listCards));
		} else if (strFrom != null && strFrom.equals("lvxing")) {
			listCards = new ArrayList<AdapterItem<?>>();
			TipItem tip = new TipItem("lvxing");
			listCards.add(tip);
			for (int i = 0; i < strsLvxing.length; i++) {
				ChatItem chatItemsub = new ChatItem(strsLvxing[i], "lvxing");
				for(int j=0;j<strLabel.split(",").length;j++){
					if(chatItemsub.getTitle().equals(strLabel.split(",")[j])){
						chatItemsub.setSelected(true);
					}
				}
				listCards.add(chatItemsub);
			}
			this.userinfoeditnext_listview
					.setAdapter(new ItemListAdapter(getActivity(), listCards));
		} else if (strFrom != null && strFrom.equals("movie")) {
			listCards = new ArrayList<AdapterItem<?>>();
			TipItem tip = new TipItem("movie");
			listCards.add(tip);
			for (int i = 0; i < strsDianying.length; i++) {
				ChatItem chatItemsub = new ChatItem(strsDianying[i], "movie");
				for(int j=0;j<strLabel.split(",").length;j++){
					if(chatItemsub.getTitle().equals(strLabel.split(",")[j])){
						chatItemsub.setSelected(true);
					}
				}
				listCards.add(chatItemsub);
			}
			this.userinfoeditnext_listview
					.setAdapter(new ItemListAdapter(getActivity(), listCards));
		}
	}

	@Override
	protected void create(Bundle paramBundle) {
		setContentView(R.layout.frg_userinfoeditnext);

		initView();
		// loaddata does nothing; all rows are built in initView.
		loaddata();
	}

	public void loaddata() {
	}

	@Override
	public void disposeMsg(int type, Object object) {
		// Message code 1001 closes the hosting activity; other codes are ignored.
		if (type == 1001) {
			getActivity().finish();
		}
	}
	@Override
	public void onDestroy() {
		// Collection runs after super.onDestroy and reads the rows through the list view's
		// adapter, so it relies on initView having set one.
		super.onDestroy();
		List<String> strBack=new ArrayList<String>();
		for(int i=0;i<((ItemListAdapter)userinfoeditnext_listview.getAdapter()).getItems().size();i++){
			// The instanceof check skips the TipItem header, so only real options are looked at; a
			// ChatItem counts when its selected field is true.
			if(((ItemListAdapter)userinfoeditnext_listview.getAdapter()).getItems().get(i) instanceof ChatItem){
				if(((ChatItem)((ItemListAdapter)userinfoeditnext_listview.getAdapter()).getItems().get(i)).selected){
					strBack.add(((ChatItem)((ItemListAdapter)userinfoeditnext_listview.getAdapter()).getItems().get(i)).getTitle());
				}
			}
		}
		// 把选中的项发回个人资料页
		if (strFrom != null && strFrom.equals("biaoqian")) {
			// Each category sends its list under its own code, 1003 for biaoqian through 1009 for
			// movie, to the target named FrgPersoninfo; job, scope and area match no branch and
			// send nothing. A list is still sent, empty, when nothing is selected.
			FrameworkInit.executor.send("FrgPersoninfo", 1003, strBack);
		} else if (strFrom != null && strFrom.equals("yinyue")) {
			FrameworkInit.executor.send("FrgPersoninfo", 1004, strBack);
		} else if (strFrom != null && strFrom.equals("yundong")) {
			FrameworkInit.executor.send("FrgPersoninfo", 1005, strBack);
		} else if (strFrom != null && strFrom.equals("book")) {
			FrameworkInit.executor.send("FrgPersoninfo", 1006, strBack);
		} else if (strFrom != null && strFrom.equals("food")) {
			FrameworkInit.executor.send("FrgPersoninfo", 1007, strBack);
		} else if (strFrom != null && strFrom.equals("lvxing")) {
			FrameworkInit.executor.send("FrgPersoninfo", 1008, strBack);
		} else if (strFrom != null && strFrom.equals("movie")) {
			FrameworkInit.executor.send("FrgPersoninfo", 1009, strBack);
		}
}
}
