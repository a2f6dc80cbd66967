/*
 * Nineteen fixed int ids with the shared prefix 0x7f0d. Together their low parts cover every value
 * from 0x00 to 0x12 exactly once. The constants are listed by name, not by value.
 */
package com.welnelio.carmanager;

public final class ArrayResIds {
	/**
	 * In each busin_*_str and busin_*_value pair, the _str id is even and the _value id is the
	 * next number. For example, busin_distance_str is 0x0000 and busin_distance_value is 0x0001.
	 */
	public static final int busin_distance_str = 0x7f0d0000;
	public static final int busin_distance_value = 0x7f0d0001;
	public static final int busin_order_parking_str = 0x7f0d0008;
	public static final int busin_order_parking_value = 0x7f0d0009;
	public static final int busin_order_str = 0x7f0d0006;
	public static final int busin_order_value = 0x7f0d0007;
	public static final int busin_type_oiling_str = 0x7f0d0002;
	public static final int busin_type_oiling_value = 0x7f0d0003;
	public static final int busin_type_parking_str = 0x7f0d0004;
	public static final int busin_type_parking_value = 0x7f0d0005;
	public static final int countries = 0x7f0d0012;
	public static final int day_of_week = 0x7f0d000A;
	/**
	 * The product_filter pairs are interleaved rather than adjacent. The order pair is 0x0E and
	 * 0x10, and the type pair is 0x0F and 0x11, so each _value id is its _str id plus 2.
	 */
	public static final int product_filter_order = 0x7f0d000E;
	public static final int product_filter_order_value = 0x7f0d0010;
	public static final int product_filter_type = 0x7f0d000F;
	public static final int product_filter_type_value = 0x7f0d0011;
	public static final int provence = 0x7f0d000B;
	public static final int provence_detail = 0x7f0d000C;
	public static final int take_photo = 0x7f0d000D;
}// -- class ArrayResIds
