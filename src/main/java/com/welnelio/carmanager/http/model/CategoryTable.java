/*
 * Stores one category row. It is parsed from JSON through @Key names such as cate_name and
 * cate_index, and persisted through LitePal, since it extends DataSupport. The id field has no
 * @Key, so JSON parsing leaves it at 0, and only LitePal or setId gives it a value.
 */
package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import org.litepal.crud.DataSupport;

public class CategoryTable extends DataSupport {
	@Key("cate_icon")
    private String cateIcon;

	@Key("cate_id")
	private int cateId;
	
	@Key("cate_index")
    private int cateIndex;

	@Key("cate_name")
    private String cateName;

    private int id; //主键

	public String getCateIcon() {
		return cateIcon;
	}

	public int getCateId() {
		return cateId;
	}

	public int getCateIndex() {
		return cateIndex;
	}

	public String getCateName() {
		return cateName;
	}

	public int getId() {
		return id;
	}

	public void setCateIcon(String cateIcon) {
		this.cateIcon = cateIcon;
	}

	public void setCateId(int cateId) {
		this.cateId = cateId;
	}

	public void setCateIndex(int cateIndex) {
		this.cateIndex = cateIndex;
	}

	public void setCateName(String cateName) {
		this.cateName = cateName;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Prints every field, the local id first, on one line for logging.
	 */
	@Override
	public String toString() {
		return "CategoryTable [id=" + id + ", cateId=" + cateId + ", cateName="
				+ cateName + ", cateIndex=" + cateIndex + ", cateIcon="
				+ cateIcon + "]";
	}    
    
}
