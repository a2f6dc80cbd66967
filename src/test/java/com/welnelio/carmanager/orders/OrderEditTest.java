package com.welnelio.carmanager.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.http.model.BusinSoulist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job 13: the services of a waiting service order are changed. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditTest {

	private static final String USER = "13800000000";

	@Test
	public void checkingAnotherServiceChangesTheOrdersServices() throws Exception {
		AppHost.start();
		String orderId = AppHost.submitServiceOrder(USER);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEditActivity.class);
		intent.putParcelableArrayListExtra("com.welnelio.carmanager.EXTRA.BUSIN_SOU_LIST", new ArrayList<BusinSoulist>());
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", "1001");
		intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", orderId);
		final OrderEditActivity edit = Robolectric.buildActivity(OrderEditActivity.class, intent).setup().get();
		assertTrue(AppHost.idleUntil(() -> edit.findViewById(R.id.btn_order_edit) != null));

		ViewGroup services = (ViewGroup) edit.findViewById(R.id.list_services);
		assertEquals(2, services.getChildCount());
		((CheckBox) services.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
		edit.findViewById(R.id.btn_order_edit).performClick();
		assertTrue(AppHost.idleUntil(() -> edit.isFinishing()));

		assertEquals(200, shadowOf(edit).getResultCode());
		String detail = AppHost.post("serData/orderDetail", "userno=" + USER + "&order_id=" + orderId);
		assertTrue(detail, detail.contains("精致洗车") && !detail.contains("普通洗车"));
	}
}
