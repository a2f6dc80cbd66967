/*
 * Turns one character into its pinyin readings using a properties table read once from a classpath
 * resource. getPinyin creates the shared instance on its first call, and that constructor loads
 * the table. Each lookup then keys the table by the character's uppercase hex code.
 */
package com.welnelio.carmanager;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

public class PinyinDictionary {

	private static PinyinDictionary instance;
	private Properties table = null;

	private PinyinDictionary() {
		loadTable();
	}

	public static PinyinDictionary getInstance() {
		if (instance == null) {
			instance = new PinyinDictionary();
		}
		return instance;
	}

	public static String[] getPinyin(char c) {
		return getInstance().parsePinyin(c);
	}

	private void loadTable() {
		try {
			BufferedInputStream bufferedInputStream = new BufferedInputStream(
					PinyinDictionary.class
							.getResourceAsStream("/assets/pinyin/unicode_to_simple_pinyin.txt"));
			table = new Properties();
			table.load(bufferedInputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the text between the first "(" and the last ")" and splits it on commas, so "(ab,cd)"
	 * yields {"ab","cd"}; returns null when the character has no entry.
	 */
	private String[] parsePinyin(char c) {
		String[] pinyins = null;
		String p = lookup(c);
		if (p != null) {
			int left = p.indexOf("(");
			int right = p.lastIndexOf(")");
			pinyins = p.substring(left + PinyinSymbols.OPEN_PAREN.length(),
					right).split(",");
		}
		return pinyins;
	}

	private String lookup(char ch) {
		String hex = Integer.toHexString(ch).toUpperCase(Locale.CHINA);
		return table.getProperty(hex);
	}
}
