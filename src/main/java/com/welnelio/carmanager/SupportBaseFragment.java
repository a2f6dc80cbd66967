package com.welnelio.carmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * support-v4 r7 的 Fragment，加上新版 Fragment 的 onViewStateRestored 回调：
 * 在 onActivityCreated 之后调用，此时视图已恢复保存的状态。
 */
public class SupportBaseFragment extends Fragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after super, so the views have restored their saved state. The bundle is null on
		// first creation.
		onViewStateRestored(savedInstanceState);
	}

	public void onViewStateRestored(Bundle savedInstanceState) {
	}
}
