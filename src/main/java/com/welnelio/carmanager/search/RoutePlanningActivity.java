/*
 * Hosts a RoutePlanFragment built from the route bundle passed under the extra_route_bundle key,
 * as UnPaid passes it.
 */
package com.welnelio.carmanager.search;

import android.os.Bundle;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.RoutePlanFragment;
import com.welnelio.carmanager.base.BaseActivity;

public class RoutePlanningActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_planning);
        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // the fragment is added only on first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            RoutePlanFragment fragment = RoutePlanFragment.newInstance(getIntent().getBundleExtra("extra_route_bundle"));
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

}
