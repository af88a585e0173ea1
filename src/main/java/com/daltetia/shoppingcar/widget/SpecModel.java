/*
 * Holds one spec group's selection state: its MScSn, the shared price list, one Boolean flag per
 * entry of sn.sons, and the selected value ids. The three-argument constructor sets every flag to
 * false and keeps the given selectedSns list itself, so the caller and the model share one list
 * object.
 */
package com.daltetia.shoppingcar.widget;

import com.daltetia.common.proto.MScPriceList;
import com.daltetia.common.proto.MScSn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpecModel implements Serializable {
	protected MScSn sn;
	protected List<MScPriceList> priceList;
	protected List<Boolean> selectedFlags;
	protected List<String> selectedSns;
	protected List<String> unusedSns;

	public MScSn getSn() {
		return sn;
	}

	public List<String> getSelectedSns() {
		return selectedSns;
	}

	public List<MScPriceList> getPriceList() {
		return priceList;
	}

	public List<Boolean> getSelectedFlags() {
		return selectedFlags;
	}

	/**
	 * Leaves sn and priceList null; only the empty lists are set.
	 */
	public SpecModel() {
		this.selectedFlags = new ArrayList<Boolean>();
		unusedSns = new ArrayList<String>();
		selectedSns = new ArrayList<String>();
	}

	public SpecModel(MScSn sn, List<MScPriceList> priceList, List<String> selectedSns) {
		this();
		this.sn = sn;
		this.priceList = priceList;
		this.selectedSns = selectedSns;
		for (int i = 0; i < sn.sons.size(); i++) {
			this.selectedFlags.add(false);
		}
	}
}
