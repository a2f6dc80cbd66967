/*
 * Builds a paged, filtered product-list request for UrlConfig.getProductList(), parsed as
 * GetProductResponse; each field's @Key gives its wire name and the constructor copies seven
 * arguments into them.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;
import com.google.api.client.util.Key;

public class GetProductRequest extends BasalRequest<GetProductResponse> {
	public static int ORDER_TYPE_HOT = 1;
	public static final int ORDER_TYPE_PRICE = 2;

	/**
	 * The key is pd_id, so this field is mapped under that name rather than b_id.
	 */
	@Key(value = "pd_id")
	public String b_id;// 商家id

	@Key(value = "pd_type")
	public int pd_type;// 商品类型
	@Key(value = "sort_type")
	public int sort_type;// 类别排序方法
	@Key(value = "pd_category")
	public int pd_category;// 商品类别

	@Key(value = "keyword")
	public String keyword;// 关键字

	@Key(value = "nowpage")
	public int nowpage;// 当前是第几页

	@Key(value = "pagesize")
	public int pagesize;// 页大小

	/**
	 * mNums becomes nowpage and mPageSize becomes pagesize; category goes to pd_category.
	 */
	public GetProductRequest(String b_id, int pd_type, int sort_type,
			int category, String keyword, int mNums, int mPageSize) {
		super(GetProductResponse.class, UrlConfig.getProductList());
		this.b_id = b_id;
		this.pd_type = pd_type;
		this.sort_type = sort_type;
		this.pd_category = category;
		this.keyword = keyword;
		this.nowpage = mNums;
		pagesize = mPageSize;
	}
	
	/**
	 * Omits b_id and pagesize.
	 */
	@Override
	public String toString() {
		return "商品请求: 类型: " + pd_type + " 排序: " + sort_type +
				" 类别: " + pd_category + " 关键字: " + keyword + " 页码: " + nowpage;
	}

}
