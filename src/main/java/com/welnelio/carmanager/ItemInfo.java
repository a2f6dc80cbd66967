/*
 * Holds one item's name and description as mutable fields exposed by getters and setters; both
 * start null.
 */
package com.welnelio.carmanager;

public class ItemInfo {
	private String name;
	private String description;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
