// Stand-in for the AMap search SDK's com.amap.api.services.help.Inputtips, a server call in the
// real SDK, here a small working replacement over the stand-in's POI data (LocalServer): names
// of places in the city that start with the typed text, then names that contain it (at most 10),
// answered on the main thread with code 0. An empty text throws AMapException.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalServer;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {

	private static final int MAX_TIPS = 10;

	public interface InputtipsListener {
		void onGetInputtips(List<Tip> tipList, int rCode);
	}

	private final InputtipsListener listener;

	public Inputtips(Context context, InputtipsListener listener) {
		this.listener = listener;
	}

	public void requestInputtips(String keyword, String city) throws AMapException {
		if (keyword == null || keyword.trim().isEmpty())
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		String k = keyword.trim();
		List<LocalServer.Row> starting = new ArrayList<LocalServer.Row>();
		List<LocalServer.Row> containing = new ArrayList<LocalServer.Row>();
		for (LocalServer.Row row : LocalServer.rows()) {
			if (!LocalServer.cityMatches(row, city))
				continue;
			if (row.name.startsWith(k))
				starting.add(row);
			else if (row.name.contains(k))
				containing.add(row);
		}
		starting.addAll(containing);
		final List<Tip> tips = new ArrayList<Tip>();
		for (LocalServer.Row row : starting) {
			if (tips.size() >= MAX_TIPS)
				break;
			tips.add(new Tip(row.name, row.cityName + row.adName));
		}
		final InputtipsListener target = listener;
		LocalServer.deliver(new Runnable() {
			@Override
			public void run() {
				if (target != null)
					target.onGetInputtips(tips, 0);
			}
		});
	}
}
