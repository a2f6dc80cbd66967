/*
 * Keeps each id's violation entries in a cache under the key id + "_WeiZhangInfo" through
 * CacheHelper, and keeps a matching record total through AppPreferences.setCityCount.
 * saveViolation either rebuilds the cached list with an entry replaced or appends the entry, then
 * recounts and sends two broadcasts. saveViolations clears the cache and feeds each map value
 * through saveViolation. getViolations and clearViolations read and remove the same key.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.Intent;

import com.welnelio.carmanager.http.model.CarViolationsInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CarViolationsStore {
    public static List<CarViolationsInfo> getViolations(Context context, int id)
    {
        // The unchecked cast takes the cached object to be a List of CarViolationsInfo;
        // saveViolation checks the result for null before using it.
        return (List<CarViolationsInfo>)CacheHelper.readObject(context, id + "_WeiZhangInfo");
    }

    public static void saveViolation(Context context, int id, CarViolationsInfo info)
    {
        ArrayList merged = new ArrayList();
        List<CarViolationsInfo> stored = getViolations(context, id);
        // contains relies on CarViolationsInfo.equals, while the loop below matches by city code,
        // so each stored entry with the new info's city code is swapped for the new info.
        if (stored != null && stored.size() > 0 && stored.contains(info))
        {
            // Replace the stored entry of the same city with the new one
            for (int i = 0; i < stored.size(); i++)
            {
                CarViolationsInfo item = (CarViolationsInfo)stored.get(i);
                if (item.getCity_code().equals(info.getCity_code()))
                    merged.add(info);
                else
                    merged.add(item);
            }
            // The key is cleared first so that the merged entries are appended one by one onto a
            // fresh cache.
            clearViolations(context, id);
            int count = 0;
            Iterator iterator = merged.iterator();
            while (iterator.hasNext())
            {
                CarViolationsInfo item = (CarViolationsInfo)iterator.next();
                // The count sums records over all entries; for example, entries with 3 and 2
                // records give 5, which setCityCount stores under "c" + id.
                count += item.getRecodes().size();
                CacheHelper.append(context, id + "_WeiZhangInfo", item);
            }
            AppPreferences preferences = new AppPreferences(context);
            preferences.setCityCount(id, count);
            Intent intent = new Intent("update_weizhang_info");
            context.sendBroadcast(intent);
            context.sendBroadcast(new Intent("update_car_weizhang_info"));
        }
        else
        {
            // No equal entry is stored yet, so the info is appended and the total is recomputed
            // from the re-read list.
            CacheHelper.append(context, id + "_WeiZhangInfo", info);
            int count = 0;
            Iterator iterator = getViolations(context, id).iterator();
            while (iterator.hasNext())
            {
                CarViolationsInfo item = (CarViolationsInfo)iterator.next();
                count = count + item.getRecodes().size();
            }
            AppPreferences preferences = new AppPreferences(context);
            preferences.setCityCount(id, count);
            context.sendBroadcast(new Intent("update_weizhang_info"));
            context.sendBroadcast(new Intent("update_car_weizhang_info"));
        }
    }

	public static void saveViolations(Context context, int id, Map<String, CarViolationsInfo> violations)
	{
		if (violations != null)
		{
			// Clearing first makes the map the whole new content; each saveViolation call then
			// builds on what the earlier iterations appended.
			clearViolations(context, id);
			int count = 0;
			Iterator<String> iterator = violations.keySet().iterator();
			while (iterator.hasNext())
			{
				CarViolationsInfo item = (CarViolationsInfo)violations.get((String)iterator.next());
				if (item != null)
				{
					count += item.getRecodes().size();
					// Each call also writes its own count and sends both broadcasts, so listeners
					// are notified once per entry plus once at the end.
					saveViolation(context, id, item);
				}
			}
			AppPreferences preferences = new AppPreferences(context);
			// Overwrites the counts written by saveViolation with the sum over the non-null map
			// values; null values are skipped and add nothing.
			preferences.setCityCount(id, count);
			context.sendBroadcast(new Intent("update_weizhang_info"));
			context.sendBroadcast(new Intent("update_car_weizhang_info"));
		}
	}

	public static void clearViolations(Context context, int id)
	{
		CacheHelper.remove(context, id + "_WeiZhangInfo");
	}
}
