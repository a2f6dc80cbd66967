/*
 * Expands a string into every spelling that takes one pinyin reading per Chinese character, so
 * text can be matched by what a user types. expandText builds one array of choices per character,
 * and buildCombinations enumerates every pick from those arrays. joinWithComma renders a set as
 * one lowercase, comma-separated string.
 */
package com.welnelio.carmanager;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class PinyinExpander {

	/**
	 * Treats i as a mixed-radix counter over the choice arrays, with the last array varying
	 * fastest. For {a,b},{x},{p,q}, count is 4 and i=0..3 give axp, axq, bxp, bxq. An empty words
	 * array gives one empty string, and any empty row makes count 0, so the set is empty.
	 */
	private Set<String> buildCombinations(String[][] words) {

		int count = 1;
		for (int i = 0; i < words.length; i++) {
			count *= words[i].length;
		}

		Set<String> set = new HashSet<String>();

		for (int i = 0; i < count; i++) {
			String pinYin = "";
			int n = 1;
			for (int j = 0; j < words.length; j++) {
				n *= words[j].length;

				pinYin += words[j][i / (count / n) % words[j].length];
			}
			set.add(pinYin);
		}
		return set;
	}

	public String joinWithComma(Set<String> set) {
		StringBuilder builder = new StringBuilder();
		int i = 0;
		for (String s : set) {
			if (i == set.size() - 1) {
				builder.append(s);
			} else {
				builder.append(s + ",");
			}
			i++;
		}
		return builder.toString().toLowerCase(Locale.CHINA);
	}

	public Set<String> expandText(String text) {
		char[] charArray = text.toCharArray();
		String[][] dic = new String[text.length()][];

		for (int i = 0; i < charArray.length; i++) {
			char c = charArray[i];

			// The dictionary holds every character of this range.
			if (String.valueOf(c).matches("[\\u4E00-\\u9FA5]+")) {
				String[] pinyin = PinyinDictionary.getPinyin(c);
				dic[i] = new String[pinyin.length];
				for (int j = 0; j < pinyin.length; j++) {
					dic[i][j] = pinyin[j];
				}
			} else if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
					|| (c >= '0' && c <= '9') || c == '*') {
				dic[i] = new String[1];
				dic[i][0] = String.valueOf(charArray[i]);
			} else {
				// The fixed text "null!" takes this character's place in every combination.
				dic[i] = new String[1];
				dic[i][0] = "null!";
			}

		}

		return buildCombinations(dic);
	}

	public static void main(String[] args) {
		PinyinExpander expander = new PinyinExpander();
		Set<String> expanded = expander.expandText("农业银行1234567890abcdefghijklmnopqrstuvwxyz*");
		String joined = expander.joinWithComma(expanded);
		System.out.println(joined);
	}

}
