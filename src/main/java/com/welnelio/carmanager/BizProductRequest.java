/*
 * Product request for business selection that keeps a reference to its activity and adds no
 * behavior of its own.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.reqresp.ProductBizRequest;
import com.welnelio.carmanager.mall.BizSelectionActivity;

public class BizProductRequest extends ProductBizRequest {
    final BizSelectionActivity activity;
    
    public BizProductRequest(BizSelectionActivity bizActivity) {
        super();
        activity = bizActivity;
    }
}
