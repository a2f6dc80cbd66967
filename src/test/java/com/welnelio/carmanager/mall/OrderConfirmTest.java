/*
 * Checks the product checkout screen on its own: the test builds the product and the store and
 * passes them as extras. Pressing the add button raises the quantity to 2 and the amount with it.
 * Submitting creates the order on the server, after which payment fails with a toast and the
 * activity stays open. The order is then read back from the backend to confirm it is unpaid (state
 * 100) and holds quantity 2.
 */
package com.welnelio.carmanager.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.http.model.ProductBusinInfo;
import com.welnelio.carmanager.http.model.ProductDetailInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: a product checkout submits the order; the Alipay stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

	private static final String USER = "13800000000";

	@Test
	public void checkoutSubmitsTheOrderAndAlipayLeavesItUnpaid() throws Exception {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo(USER);
		prefs.setLoggedOn(true);

		ProductDetailInfo product = new ProductDetailInfo();
		product.setPd_id(1);
		product.setPd_name("车载充电器");
		product.setPd_price(59f);
		product.setPd_labor_fee(0f);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
		intent.putExtra("product", product);
		// Only the store id "1001" is filled in; every other field is empty or zero.
		intent.putExtra("bizInfo", new ProductBusinInfo("1001", "", "", 0, 0, "", 0, 0, "", 0));
		final OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, intent)
				.setup().get();

		activity.findViewById(R.id.image_add).performClick();
		assertEquals("2", OrderConfirmActivity.getPurchaseNumberText(activity).getText().toString());
		// A unit price of 59 times 2, with a labor fee of 0, gives 118; the 0.001 tolerance
		// absorbs float rounding.
		assertEquals(118f, OrderConfirmActivity.getPayAmount(activity), 0.001f);

		activity.findViewById(R.id.tijiao).performClick();
		String failed = activity.getString(R.string.order_pay_failed);
		// The lambda reads the toast each time it is polled, so the wait ends only when the
		// order_pay_failed text is shown.
		assertTrue(AppHost.idleUntil(() -> failed.equals(latestToast())));

		// The order id that the activity kept after submitting is used to query the server.
		String orderId = OrderConfirmActivity.getOrderId(activity);
		String detail = AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		assertTrue(detail, detail.contains("\"order_state\":100"));
		assertTrue(detail, detail.contains("\"pd_amount\":2"));
		assertFalse(activity.isFinishing());
	}

	/**
	 * Returns null while no toast has been shown, so the polling lambda keeps waiting instead of
	 * throwing. Otherwise it reads the text from the toast view's txt_toast.
	 */
	private static String latestToast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txt_toast)).getText().toString();
	}
}
