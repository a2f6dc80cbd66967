/*
 * Negative button of the SD card offer in PictureDownloadListener; its click runs no code, so
 * declining saves nothing.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener{
	final PictureDownloadListener owner;
	IgnoreClickListener(PictureDownloadListener p){
		owner = p;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int arg1) {
	}
}
