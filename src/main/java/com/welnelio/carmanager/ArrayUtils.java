/*
 * Copies a slice of an array into a new array of the same component type, padding with nulls when
 * the range runs past the end of the source.
 */
package com.welnelio.carmanager;

import java.lang.reflect.Array;

/**
 * Common routines with array.
 */
public class ArrayUtils {
	ArrayUtils() {
	}

	public static <T> T[] copyOfRange(T[] original, int start, int end) {
		int originalLength = original.length;
		if (start > end) {
			throw new IllegalArgumentException();
		}
		if (start < 0 || start > originalLength) {
			throw new ArrayIndexOutOfBoundsException();
		}
		int resultLength = end - start;
		// For example, length 5, start 3 and end 7 give a 4-slot result: 2 elements are copied and
		// 2 slots stay null.
		int copyLength = Math.min(resultLength, originalLength - start);
		T[] result = (T[]) Array.newInstance(original.getClass()
				.getComponentType(), resultLength);
		System.arraycopy(original, start, result, 0, copyLength);
		return result;
	}

}
