/*
 * Wraps a single InsuranceAllInfo object mapped from the JSON "info" key through @Key, read and
 * replaced only through its getter and setter.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.InsuranceAllInfo;
import com.google.api.client.util.Key;

public class GetInsCompanyReponse extends BasalResponse {
    @Key("info")
    private InsuranceAllInfo AllInsurance;

    public InsuranceAllInfo getAllInsurance() {
        return AllInsurance;
    }

    public void setAllInsurance(InsuranceAllInfo mInsuranceInfo) {
        this.AllInsurance = mInsuranceInfo;
    }
}
