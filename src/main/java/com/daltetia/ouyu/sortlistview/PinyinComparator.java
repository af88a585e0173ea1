package com.daltetia.ouyu.sortlistview;

import java.util.Comparator;

/** Orders SortModels by letter, A to Z, with "#" (not a letter) last. */
public class PinyinComparator implements Comparator<SortModel> {
	@Override
	public int compare(SortModel a, SortModel b) {
		boolean aHash = "#".equals(a.getSortLetters()), bHash = "#".equals(b.getSortLetters());
		if (aHash != bHash) {
			return aHash ? 1 : -1;
		}
		return a.getSortLetters().compareTo(b.getSortLetters());
	}
}
