package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

import java.util.List;

/**
 * Both lists come from the JSON keys "insList" and "adList" and stay null when absent, so check
 * them before iterating.
 */
public class InsuranceAllInfo {
	@Key
	private List<InsuranceInfo> insList;
	@Key
	private List<InsAdverlistInfo> adList;
	/**
	 * @return the insList
	 */
	public List<InsuranceInfo> getInsList() {
		return insList;
	}
	/**
	 * @param insList the insList to set
	 */
	public void setInsList(List<InsuranceInfo> insList) {
		this.insList = insList;
	}
	/**
	 * @return the adList
	 */
	public List<InsAdverlistInfo> getAdList() {
		return adList;
	}
	/**
	 * @param adList the adList to set
	 */
	public void setAdList(List<InsAdverlistInfo> adList) {
		this.adList = adList;
	}
	
	

}
