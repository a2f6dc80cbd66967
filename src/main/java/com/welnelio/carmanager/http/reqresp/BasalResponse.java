/*
 * Common envelope parsed from JSON replies: Key binds count, message and resultcode, and isSuccess
 * judges the call by the result code alone.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.BaseResponse2;
import com.google.api.client.util.Key;

public class BasalResponse extends BaseResponse2 {
    public static final String MESSAGE_SUCCESS = "success";
    public static final String RESULTCODE_SUCCESS = "00000";
    @Key("count")
    protected int mCount;
    @Key("message")
    protected String mMessage;
    @Key("resultcode")
    protected String mResultCode;
    
    public int getCount() {
        return this.mCount;
    }

    public String getMessage() {
        return this.mMessage;
    }

    public String getResultcode() {
        return this.mResultCode;
    }

    /**
     * Calls equals on the literal, which matches RESULTCODE_SUCCESS, so a missing resultcode gives
     * false rather than an exception.
     */
    public boolean isSuccess() {
        return "00000".equals(this.mResultCode);
    }

    /**
     * Also prints the HTTP status fields and check inherited from BaseResponse2.
     */
    public String toString() {
        return "BasalResponse [mResultCode=" + this.mResultCode + ", mMessage=" + this.mMessage + ", mCount=" + this.mCount + ", mStatusCode=" + this.statusCode + ", mStatusMessage=" + this.statusMessage + ", isSuccess()=" + isSuccess() + ", isSuccessStatusCode()=" + isSuccessStatusCode() + "]";
    }
}
