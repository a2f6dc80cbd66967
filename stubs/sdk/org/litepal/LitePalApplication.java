// Stand-in for LitePal's org.litepal.LitePalApplication (the LitePal ORM is not served by a usable
// registry package). Like the real class, it keeps the application context for DataSupport.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

	private static Context sContext;

	public LitePalApplication() {
		sContext = this;
	}

	public static Context getContext() {
		return sContext;
	}
}
