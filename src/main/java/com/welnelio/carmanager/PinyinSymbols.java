/*
 * Holds the delimiter strings used in the pinyin table's entries and keeps the PinyinDictionary
 * given at construction.
 */
package com.welnelio.carmanager;

class PinyinSymbols {
	static final String OPEN_PAREN = "(";
	static final String CLOSE_PAREN = ")";
	static final String COMMA = ",";
	final PinyinDictionary pinyin;

	PinyinSymbols(PinyinDictionary pinyin) {
		this.pinyin = pinyin;
	}
}
