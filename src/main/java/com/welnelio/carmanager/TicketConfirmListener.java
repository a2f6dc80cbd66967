/*
 * Click handler for the confirm button on the ticket-select screen. When the screen's tickets
 * field is null, it shows a "no coupon chosen" toast. Otherwise it sets a RESULT_OK result
 * carrying a tickets extra, resets the user session's show flag to 0 and finishes the screen.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.mall.OrderConfirmActivity;
import com.welnelio.carmanager.orders.BusinNoOrderActivity;
import com.welnelio.carmanager.orders.TicketSelect;

public class TicketConfirmListener implements View.OnClickListener {
	
	final TicketSelect select;
	
	public TicketConfirmListener(TicketSelect select){
		this.select = select;
	}

	@Override
	public void onClick(View v) {
		if(select.tickets == null){
			ToastUtils.showToastText(TicketSelect.getActivityContext(select), select.getResources().getString(R.string.no_choice_coupon));
		}
		else{
			select.tickets = null;

			// Product type 1 builds the result intent for OrderConfirmActivity and every other
			// type builds it for BusinNoOrderActivity; both branches then take the same steps.
			if( TicketSelect.getProductType(select) == 1){ // 商城商品
				Intent intent = new Intent(select, OrderConfirmActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA_TICKETS", select.tickets);
				// The result is set before finish so that the calling screen receives this intent.
				select.setResult(Activity.RESULT_OK, intent);
				TicketSelect.getUserSession(select).setShowFlag(0);
				select.finish();
			}
			else{
				Intent intent = new Intent(select, BusinNoOrderActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA_TICKETS", select.tickets);
				select.setResult(Activity.RESULT_OK, intent);
				TicketSelect.getUserSession(select).setShowFlag(0);
				select.finish();
			}
		}
	}

}
