/*
 * Serves as InsuranceInfo.CREATOR: createFromParcel and newArray forward to newInfo and
 * newInfoArray, which call the Parcel constructor or allocate the array.
 */
package com.welnelio.carmanager.http.model;

import android.os.Parcel;
import android.os.Parcelable;

class InsuranceInfoCreator implements
		Parcelable.Creator<InsuranceInfo> {
	public InsuranceInfo newInfo(Parcel in) {
		return new InsuranceInfo(in);
	}

	/**
	 * The returned array has size slots, all starting null.
	 */
	public InsuranceInfo[] newInfoArray(int size) {
		return new InsuranceInfo[size];
	}

	@Override
	public InsuranceInfo createFromParcel(Parcel in) {
		return newInfo(in);
	}

	@Override
	public InsuranceInfo[] newArray(int size) {
		return newInfoArray(size);
	}
}
