/*
 * Stand-in for the maker's base library (cn.czgj.majordomo): a request that needs the
 * application Context before it is sent (AbsHttpClientService hands it over).
 */
package cn.czgj.majordomo.base.network.http;

import android.content.Context;

public interface PreparedRequest {

	void setContext(Context context);
}
