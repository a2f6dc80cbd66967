/*
 * Handles product search replies for the mall search activity. It replaces the product list for
 * the first page, appends for later pages and then refreshes the list; a request failure shows a
 * fixed network-error toast.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetProductResponse;
import com.welnelio.carmanager.mall.MallSearchActivity;

/**
 * 商品搜索回调
 * 
 */
public final class ProductSearchRequestListener extends DialogRequestListener {
    final MallSearchActivity activity;

    public ProductSearchRequestListener(MallSearchActivity aThis, Context context, boolean useDialog) {
        super(context, useDialog);
        this.activity = aThis;
    }
    
    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        handleProductResponse((GetProductResponse) response);
    }

    @Override
    public void onRequestFailure(RequestError requestError) {
        super.onRequestFailure(requestError);
        ToastUtils.showToastText(MallSearchActivity.getAppContext(activity), "网络连接出错,请检查网络！");
    }

    public void handleProductResponse(
            GetProductResponse getProductResponse) {
        super.onRequestSuccess(getProductResponse);
        // A cancelled request leaves the list untouched, and no refresh happens.
        if (!isCanceled) {

            // Integer.valueOf throws NumberFormatException if the result code is not numeric; 0 is
            // the only success code.
            int resultcode = Integer.valueOf(getProductResponse.getResultcode());
            // On success the page size is taken as 10, so a short page of 7 items turns load-more
            // off, while 10 or more keeps it on.
            if (resultcode == 0) {
                if (MallSearchActivity.getPageIndex(activity) == 0) {// 第一页数据
                    MallSearchActivity.setProducts(activity, getProductResponse.getProductList());
                } else {// 下一页数据
                    MallSearchActivity.getProducts(activity).addAll(getProductResponse.getProductList());
                }
                // 如果返回数据小于每页指定数目，列表不显示加载更多
                MallSearchActivity.getListView(activity).setPullLoadEnable(
                        getProductResponse.getProductList().size() >= 10);
            } else {
                // Toast错误消息
                ToastUtils.showToastText(MallSearchActivity.getAppContext(activity), getProductResponse.getMessage());
            }
            // The refresh also runs when the result code reports an error, so the view redraws
            // with the list as it already stood.
            MallSearchActivity.refreshListView(activity);
        }
    }
}
