/*
 * Positive button of the gallery failure dialog; a click calls saveToSdCard on the owning download
 * listener.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

class SdCardSaveListener implements DialogInterface.OnClickListener{
	final PictureDownloadListener owner;
	SdCardSaveListener(PictureDownloadListener p){
		owner = p;
	}
	
	@Override
	public void onClick(DialogInterface arg0,  int id) {
		owner.saveToSdCard();
	}
}
