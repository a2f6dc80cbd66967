/*
 * Exposes static queries for item lists: all items, by key and by category. Each one returns null.
 */
package com.welnelio.carmanager;

import java.util.List;

public class ItemProvider {

	public static List<ItemInfo> getAllItems() {
		return null;
	}
	
	public static List<ItemInfo> getItemsByKey(String key){
		
		return null;
	}
	
	public static List<ItemInfo> getItemsByCategory(String category){
		
		return null;
	}
}
