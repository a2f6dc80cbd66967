/*
 * Holds one insurance entry that the Google HTTP client's JSON parser fills by matching each @Key
 * field name to the JSON key of the same name. It also implements Parcelable, so Android can pass
 * the entry between components. writeToParcel writes the eight strings and then the int in a fixed
 * order. The Parcel constructor, reached through CREATOR and InsuranceInfoCreator, reads them back
 * in that same order. Equality and hashing depend on ins_id alone, so two entries with the same id
 * but different names count as one in sets and maps.
 */
package com.welnelio.carmanager.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.api.client.util.Key;

public class InsuranceInfo implements Parcelable {
	
	/**
	 * A key absent from the JSON leaves its String field null and ins_param at 0, since nothing
	 * here sets defaults.
	 */
	@Key
	private String ins_id;
	@Key
	private String ins_name;
	@Key
	private String ins_tel;
	@Key
	private String ins_icon;
	@Key
	private String ins_url;
	@Key
	private String ins_web;
	
	@Key
	private String ins_note;
	
	@Key
	private String ins_act;
	
	@Key
	private int ins_param;
	
	
	
	public InsuranceInfo() {
		super();
	}
	
	/**
	 * Rebuilds an entry from a Parcel produced by writeToParcel;
	 * InsuranceInfoCreator.createFromParcel calls it.
	 */
	public InsuranceInfo(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Android finds this public static field by the name CREATOR when it unparcels an entry, so
	 * the name and modifiers must stay as they are.
	 */
	public static final Creator<InsuranceInfo> CREATOR = new InsuranceInfoCreator();

	public String getIns_act() {
		return ins_act;
	}

	public String getIns_icon() {
		return ins_icon;
	}

	public String getIns_id() {
		return ins_id;
	}

	public String getIns_name() {
		return ins_name;
	}

	public String getIns_note() {
		return ins_note;
	}

	public int getIns_param() {
		return ins_param;
	}

	public String getIns_tel() {
		return ins_tel;
	}

	public String getIns_url() {
		return ins_url;
	}

	public String getIns_web() {
		return ins_web;
	}

	public void setIns_act(String ins_act) {
		this.ins_act = ins_act;
	}

	public void setIns_icon(String ins_icon) {
		this.ins_icon = ins_icon;
	}

	public void setIns_id(String ins_id) {
		this.ins_id = ins_id;
	}

	public void setIns_name(String ins_name) {
		this.ins_name = ins_name;
	}

	public void setIns_note(String ins_note) {
		this.ins_note = ins_note;
	}

	public void setIns_param(int ins_param) {
		this.ins_param = ins_param;
	}

	public void setIns_tel(String ins_tel) {
		this.ins_tel = ins_tel;
	}

	public void setIns_url(String ins_url) {
		this.ins_url = ins_url;
	}

	public void setIns_web(String ins_web) {
		this.ins_web = ins_web;
	}

	@Override
	public String toString() {
		return "InsuranceInfo [ins_id=" + ins_id + ", ins_name=" + ins_name
				+ ", ins_tel=" + ins_tel + ", ins_icon=" + ins_icon
				+ ", ins_url=" + ins_url + ", ins_web=" + ins_web
				+ ", ins_note=" + ins_note + ", ins_act=" + ins_act
				+ ", ins_param=" + ins_param + "]";
	}

	@Override
	public int describeContents() {
		// Returns 0 because only strings and an int are written, with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any field added, removed or moved here must change the same way in readFromParcel, or
		// later strings land in the wrong fields.
		dest.writeString(ins_id);
		dest.writeString(ins_name);
		dest.writeString(ins_tel);
		dest.writeString(ins_icon);
		dest.writeString(ins_url);
		dest.writeString(ins_web);
		dest.writeString(ins_note);
		dest.writeString(ins_act);
		// The int is written last, so readFromParcel reads it with readInt only after the eighth
		// readString.
		dest.writeInt(ins_param);
	}

	// Reads the fields in the order writeToParcel writes them
	private void readFromParcel(Parcel in) {
		ins_id = in.readString();
		ins_name = in.readString();
		ins_tel = in.readString();
		ins_icon = in.readString();
		ins_url = in.readString();
		ins_web = in.readString();
		ins_note = in.readString();
		ins_act = in.readString();
		ins_param = in.readInt();
	}
	
	public static Creator<InsuranceInfo> getCreator() {
		return CREATOR;
	}

	@Override
	public int hashCode() {
		// Example: a null ins_id gives 31 * 1 + 0 = 31; otherwise the result is 31 +
		// ins_id.hashCode(). This matches equals, which also looks only at ins_id.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ins_id == null) ? 0 : ins_id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because getClass is used instead of instanceof, a subclass instance never equals a plain
		// InsuranceInfo.
		if (getClass() != obj.getClass())
			return false;
		InsuranceInfo other = (InsuranceInfo) obj;
		// Two null ids compare equal, so any entries parsed without ins_id all match each other.
		if (ins_id == null) {
			if (other.ins_id != null)
				return false;
		} else if (!ins_id.equals(other.ins_id))
			return false;
		return true;
	}

	

}
