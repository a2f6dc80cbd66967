/*
 * The text is styled from start (inclusive) to end (exclusive) with a colour, a pixel size and an
 * underline. A colour or size of 0 skips that span. For example, "Total 30" with start 6 and end 8
 * styles "30". setSpan throws if the range leaves the text.
 */
package com.welnelio.carmanager;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

public class SpanUtils {

	public static Spannable createSpannable(String text, int start, int end,
			int color, int size, boolean underline) {

		Spannable spanableInfo = new SpannableString(text);
		if (0 != color) {
			spanableInfo.setSpan(new ForegroundColorSpan(color), start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (0 != size) {
			spanableInfo.setSpan(new AbsoluteSizeSpan(size), start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (underline) {
			spanableInfo.setSpan(new UnderlineSpan(), start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanableInfo;
	}
}
