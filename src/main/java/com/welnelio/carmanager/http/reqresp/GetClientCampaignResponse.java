/*
 * Stores campaigns from the JSON "info" array in a concrete ArrayList of ClientCampaignInfo
 * through @Key. The getter and setter pass that same ArrayList reference in and out without
 * copying it.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.ClientCampaignInfo;
import com.google.api.client.util.Key;

import java.util.ArrayList;

public class GetClientCampaignResponse extends BasalResponse {
    @Key("info")
    private   ArrayList<ClientCampaignInfo> mCampaignInfolist;
    
    public ArrayList<ClientCampaignInfo> getCampaignInfo(){
        return mCampaignInfolist;
    }

    public void setcampaignInfo(ArrayList<ClientCampaignInfo> mClientInfo) {
        this.mCampaignInfolist= mClientInfo;
    }
}
