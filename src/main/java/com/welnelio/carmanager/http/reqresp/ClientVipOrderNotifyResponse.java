package com.welnelio.carmanager.http.reqresp;

/**
 * 会员订单支付结果通知的返回，只看 resultcode。
 */
public class ClientVipOrderNotifyResponse extends BasalResponse {
}
