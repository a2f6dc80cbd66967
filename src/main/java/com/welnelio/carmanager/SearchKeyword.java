/*
 * Serializable keyword record kept in the search history and built from input tips; equality uses
 * name and district only.
 */
package com.welnelio.carmanager;

import java.io.Serializable;

public class SearchKeyword implements Serializable {

	/**
	 * Changing this makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -4837511185581221923L;

	/**
	 * Not part of equals or hashCode, so entries that differ only here count as duplicates.
	 */
	public boolean fromHistory;

	public String district;

	public String name;

	public SearchKeyword() {
	}

	public SearchKeyword(boolean isHistory, String name, String district) {
		this.fromHistory = isHistory;
		this.name = name;
		this.district = district;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SearchKeyword other = (SearchKeyword) obj;
		if (district == null) {
			if (other.district != null)
				return false;
		} else if (!district.equals(other.district))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For district "d" and name "a" this gives 31 * (31 + 100) + 97 = 4158.
		result = prime * result + ((district == null) ? 0 : district.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Returns name, which can be null.
		return name;
	}

}
