/*
 * Robolectric tests of the product detail screen. openDetail marks a fixed user as logged on,
 * starts ProductMallDetail with a pd_id extra and waits until the name view exists. One test
 * checks the shown name and that a favourite toggle is kept across a fresh screen. Another checks
 * that a toggle the server refuses leaves the flag unchanged with a failure toast. The last uses a
 * fixed location, picks another store in BizSelectionActivity and checks that the result reaches
 * the detail screen.
 */
package com.welnelio.carmanager.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welnelio.carmanager.App;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.amap.LocationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 2 and 3: a product's detail, its favourite toggle, and choosing the store that sells it. */
@RunWith(RobolectricTestRunner.class)
public class ProductMallDetailTest {

	private static final String USER = "13800000000";

	@After
	public void clearLocation() {
		// Only picksAnotherStoreForTheProduct sets this property; clearing it after every test
		// keeps the fixed location out of the other tests.
		System.clearProperty("carmanager.location");
	}

	private static ProductMallDetail openDetail(int pdId) {
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo(USER);
		prefs.setLoggedOn(true);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductMallDetail.class);
		intent.putExtra("pd_id", pdId);
		final ProductMallDetail detail = Robolectric.buildActivity(ProductMallDetail.class, intent).setup().get();
		// The idleUntil result is asserted, so a detail that never shows its name view fails here
		// rather than later.
		assertTrue(AppHost.idleUntil(() -> detail.findViewById(R.id.goods_detail_name) != null));
		return detail;
	}

	@Test
	public void showsTheProductAndFavouritesIt() {
		AppHost.start();
		final ProductMallDetail detail = openDetail(2);
		assertEquals("镀膜套餐", ((TextView) detail.findViewById(R.id.goods_detail_name)).getText().toString());
		assertEquals(0, ProductMallDetail.getProductDetail(detail).getIsFav());

		detail.findViewById(R.id.image_title).performClick();
		// Tapping the title image sends the favourite request; waiting until isFav reads 1 covers
		// the whole round trip.
		assertTrue(AppHost.idleUntil(() -> ProductMallDetail.getProductDetail(detail).getIsFav() == 1));

		// The favourite is kept by the server: a fresh detail screen shows it.
		ProductMallDetail again = openDetail(2);
		assertEquals(1, ProductMallDetail.getProductDetail(again).getIsFav());
	}

	@Test
	public void favouriteTheServerRefusesKeepsTheIconAsItWas() {
		AppHost.start();
		final ProductMallDetail detail = openDetail(2);
		// The server knows no such user, so it refuses both adding and cancelling.
		new AppPreferences(detail).setUserNo("13700000001");
		String failed = detail.getString(R.string.favorites_busin_failed);

		detail.findViewById(R.id.image_title).performClick();
		AppHost.idle(detail.getRequestManager());
		assertEquals(failed, AppHost.latestToastText());
		assertEquals(0, ProductMallDetail.getProductDetail(detail).getIsFav());

		// isFav is forced to 1 so that the second tap takes the cancel path, which the server also
		// refuses; the flag must then stay at 1.
		ProductMallDetail.getProductDetail(detail).setIsFav(1);
		detail.findViewById(R.id.image_title).performClick();
		AppHost.idle(detail.getRequestManager());
		assertEquals(failed, AppHost.latestToastText());
		assertEquals(1, ProductMallDetail.getProductDetail(detail).getIsFav());
	}

	@Test
	public void picksAnotherStoreForTheProduct() {
		// Set before the host starts and before the location service is bound, so the service has
		// this fixed location when it runs.
		System.setProperty("carmanager.location", "31.2397,121.4998");
		AppHost.start();
		final App app = (App) RuntimeEnvironment.getApplication();
		// The connection callbacks are empty; binding only starts the location service, and the
		// test then waits until the app holds a location.
		app.bindService(new Intent(app, LocationService.class), new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		}, Context.BIND_AUTO_CREATE);
		assertTrue(AppHost.idleUntil(() -> app.getMyLocationInfo() != null));

		ProductMallDetail detail = openDetail(1);
		detail.findViewById(R.id.servicebusin).performClick();
		ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(BizSelectionActivity.class.getName(), started.intent.getComponent().getClassName());
		// The picker is started for a result under request code 1000; receiveResult below answers
		// that same start.
		assertEquals(1000, started.requestCode);

		final BizSelectionActivity picker = Robolectric.buildActivity(BizSelectionActivity.class, started.intent)
				.setup().get();
		assertTrue(AppHost.idleUntil(() -> BizSelectionListFragment.getItems(BizSelectionActivity.getListFragment(picker)) != null));
		assertEquals(View.VISIBLE, BizSelectionActivity.getContentView(picker).getVisibility());
		assertEquals(2, BizSelectionListFragment.getItems(BizSelectionActivity.getListFragment(picker)).size());

		ListView list = (ListView) BizSelectionActivity.getListFragment(picker).getView().findViewById(R.id.biz_list);
		// Header rows come first in the adapter, so header count + 1 is the second store, which is
		// the last of the two asserted above.
		int last = list.getHeaderViewsCount() + 1;
		// The row is built straight from the adapter, so its select view can be clicked without
		// laying out the list.
		View row = list.getAdapter().getView(last, null, list);
		String name = ((TextView) row.findViewById(R.id.txt_name)).getText().toString();
		row.findViewById(R.id.select_biz_view).performClick();
		assertTrue(picker.isFinishing());
		ShadowActivity shadowPicker = shadowOf(picker);
		assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());

		// The picker's result intent is handed to the detail screen through its shadow, which then
		// must show the chosen store's name.
		shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, shadowPicker.getResultIntent());
		assertEquals(name, ((TextView) detail.findViewById(R.id.goods_busin_name)).getText().toString());
		assertNotNull(ProductMallDetail.getSelectedBusin(detail));
	}
}
