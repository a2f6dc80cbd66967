/*
 * Callback interface that receives a selected position as an int.
 */
package com.welnelio.carmanager;

public interface IndexSelectListener {
	public void onIndexSelected(int index);
}
