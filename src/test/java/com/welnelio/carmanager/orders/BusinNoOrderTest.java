/*
 * Books a merchant's service from the booking screen. The chosen service is built as one
 * BusinSoulist and passed as intent extras, together with the merchant's id and name. After the
 * contact name and phone are filled in and submit is pressed, the screen must finish and start
 * OrderWaiting with the new order id. The order is then read from the backend to check that it
 * kept the contact phone and the service name.
 */
package com.welnelio.carmanager.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.http.model.BusinSoulist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job: booking a merchant's service places a service order and waits for the merchant. */
@RunWith(RobolectricTestRunner.class)
public class BusinNoOrderTest {

	private static final String USER = "13800000000";

	@Test
	public void submittingTheBookingPlacesTheOrderAndOpensTheWaitingScreen() throws Exception {
		AppHost.start();
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo(USER);
		prefs.setLoggedOn(true);
		// A single car wash service for store 1001 with its four prices; the test checks only its
		// name on the server.
		BusinSoulist wash = new BusinSoulist();
		wash.setId(1);
		wash.setB_id("1001");
		wash.setP_name("普通洗车");
		wash.setP_price(30);
		wash.setP_vip_price(25);
		wash.setP_czgj_price(20);
		wash.setJiesuan_price(20);
		wash.setP_mingxi("xc01");
		ArrayList<BusinSoulist> chosen = new ArrayList<BusinSoulist>();
		chosen.add(wash);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinNoOrderActivity.class);
		intent.putParcelableArrayListExtra("com.welnelio.carmanager.EXTRA.BUSIN_SOU_LIST", chosen);
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", "1001");
		intent.putExtra("com.welnelio.carmanager.EXTRA_BUSIN_NAME", "人民广场洗车中心");
		final BusinNoOrderActivity book = Robolectric.buildActivity(BusinNoOrderActivity.class, intent).setup().get();
		// Waits for the screen's startup requests to finish before the form is filled.
		AppHost.idle(book.getRequestManager());

		((EditText) book.findViewById(R.id.edtxt_reserve_user)).setText("张三");
		((EditText) book.findViewById(R.id.edtxt_reserve_num)).setText("13900000001");
		book.findViewById(R.id.btn_order_positive).performClick();
		// The screen finishing is the sign that the order was placed.
		assertTrue(AppHost.idleUntil(() -> book.isFinishing()));

		Intent next = shadowOf(book).getNextStartedActivity();
		assertEquals(OrderWaiting.class.getName(), next.getComponent().getClassName());
		// The new order's id travels to OrderWaiting as an extra, and the test queries the server
		// with it.
		String orderId = next.getStringExtra("com.welnelio.carmanager.EXTRA.ORDER_ID");
		String detail = AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		// Both the contact phone typed into the form and the service name must be stored with the
		// order.
		assertTrue(detail, detail.contains("\"order_tel\":\"13900000001\"") && detail.contains("普通洗车"));
	}
}
