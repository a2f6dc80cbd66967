/*
 * Receives the order-detail response for the PayComplete screen, copies its parts into that
 * screen's state, renders the detail and then sets the comment control. A successful request
 * reaches bindOrderDetail through onRequestSuccess, which casts the response. A null response, or
 * a failure that was not canceled, shows a load-failed toast. When the order has no comment yet
 * and the screen's flag asks for it, a prompt appears whose buttons are CommentConfirmListener and
 * CommentCancelListener.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailResponse;
import com.welnelio.carmanager.orders.PayComplete;

import java.util.ArrayList;

public class OrderDetailListener extends DialogRequestListener {
	
	/**
	 * The screen whose fields this listener fills and whose views it updates; the comment prompt's
	 * listeners reach it through this field.
	 */
	final PayComplete payComplete;
	
	/***
	 * Create a new request listener.
	 */
	public OrderDetailListener(PayComplete payComplete, Context context) {
		super(context);
		
		this.payComplete = payComplete;
	}
	
	/***
	 * Render the order data.
	 * 
	 * @param resp
	 */
	public void bindOrderDetail(GetOrderDetailResponse resp) {
		// The base success handling runs before the null check, so it runs for a null response
		// too.
		super.onRequestSuccess(resp);
		if(resp != null) {
			PayComplete.setOrderDetail(payComplete, resp.getOrderDetail());
			// The cast expects getBusinlist to return an ArrayList.
			PayComplete.setServices (payComplete, (ArrayList<BusinSoulist>) PayComplete.getOrderDetail(payComplete).getBusinlist());
			
			if(PayComplete.getBusinInfo(payComplete) == null) {
				PayComplete.setBusinInfo(payComplete, new BusinInfo());
			}
			
			PayComplete.setBusinInfo(payComplete, PayComplete.getOrderDetail(payComplete).getBusinInfo());
			// The merchant b_id is stored as the verify code, and the comment screens later send
			// it as their merchant id extra.
			PayComplete.setVerifyCode(payComplete, PayComplete.getOrderDetail(payComplete).getB_id());
			
			PayComplete.setTotalPrice(payComplete, PayComplete.getOrderDetail(payComplete).getOrdertotalprice());
			
			if(PayComplete.getTickets(payComplete) == null) {
				PayComplete.setTickets(payComplete, new ArrayList<TicketInfo>());
			}
			PayComplete.setTickets(payComplete, PayComplete.getOrderDetail(payComplete).getTickets());
			// Every field is stored before showOrderDetail runs, so any of them read while
			// rendering already hold the new order's values.
			PayComplete.setOrderState(payComplete, PayComplete.getOrderDetail(payComplete).getOrderstate());
			 
			PayComplete.showOrderDetail(payComplete, PayComplete.getOrderDetail(payComplete));
			// A comment status of 1 marks the order as commented: the label turns light gray, the
			// hand image changes and the add-comment button is disabled. Any other value keeps the
			// add-comment label.
			if(PayComplete.getOrderDetail(payComplete).getOrderCommentStatus() == 1){
				PayComplete.getAddCommentView(payComplete).setText(payComplete.getResources().getString(R.string.commented));
				PayComplete.getAddCommentView(payComplete).setTextColor(payComplete.getResources().getColor(R.color.text_color_light_gray));
				PayComplete.getAddCommentImage(payComplete).setBackgroundResource(R.drawable.include_order_item_hand_cancle);
				PayComplete.getAddCommitButton(payComplete).setEnabled(false);
			}
			else{
				PayComplete.getAddCommentView(payComplete).setText(payComplete.getResources().getString(R.string.add_comment));
				// The prompt appears only when the screen's show-comment-box flag is set;
				// otherwise only the label text changes.
				if(PayComplete.getShowCommentBox(payComplete)){
				CustomAlertDialog
			    .create(payComplete)
			    .setMessage(payComplete.getResources().getString(R.string.comment_busin))
			    .setPositiveButton(new CommentConfirmListener(this))
			    .setNegativeButton(new CommentCancelListener(this))
			    .show();			
				}
			}
		} else {
			ToastUtils.showToast(PayComplete.getActivityContext(payComplete), R.string.get_busin_sou_list_failed);
		}
	}
	
	@Override
	public void onRequestFailure(RequestError err) {
		super.onRequestFailure(err);
		
		// A canceled request ends without a toast.
		if(!isCanceled) {
			ToastUtils.showToast(PayComplete.getActivityContext(payComplete), R.string.get_busin_sou_list_failed);
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 resp) {
		// The response is cast without a type check, so this listener expects only
		// GetOrderDetailResponse results.
		bindOrderDetail((GetOrderDetailResponse) resp);
	}
	
}
