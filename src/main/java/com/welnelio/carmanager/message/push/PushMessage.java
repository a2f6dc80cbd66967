/*
 * Holds one push notification, which parser builds from a JSON payload and which Android passes
 * between components as a Parcelable. parser hands the custom_content object to GsonParser for the
 * field values and then sets the description from that same object. writeToParcel and
 * readFromParcel must keep the same order: date, type, title, description, read flag as 0 or 1,
 * then a count and the parameter array. userNo is never parcelled, so it is lost after a round
 * trip, and two messages are equal when their pdate values match.
 */
package com.welnelio.carmanager.message.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.welnelio.carmanager.GsonParser;
import com.google.api.client.util.Key;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage implements Parcelable {

    /**
     * 信件app推送消息
     */
    public static final int MESSAGE_TYPE_MESSAGE_APP = 1;
    /**
     * 管家推荐消息
     */
    public static final int MESSAGE_TYPE_GUANJIA_RECOM = 2;
    /**
     * 管家提醒消息
     */
    public static final int MESSAGE_TYPE_GUANJIA_TIPS = 3;

    @Key
    private int pushType;
    @Key
    private String pushTitle;
    @Key
    private String[] pushParamaters = null;
    @Key
    private String pushDescription;
    @Key
    private long pdate;
    @Key
    private boolean isMessageRead = false;

    private String userNo;

    public static final Parcelable.Creator<PushMessage> CREATOR = new Creator<PushMessage>() {

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }

        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }
    };

    /**
     * Throws JSONException when the string is not JSON or has no custom_content object. The
     * description then comes from content's description key; when that key is absent, optString
     * returns an empty string.
     */
    public static PushMessage parser(String jsonString) throws JSONException {
        JSONObject custom_json = new JSONObject(jsonString);
        JSONObject content = custom_json.getJSONObject("custom_content");
        GsonParser parser = new GsonParser();
        PushMessage result = parser.parse(content.toString(), PushMessage.class);
        result.setPushDescription(content.optString("description"));
        return result;
    }

    public PushMessage() {
    }

    public PushMessage(Parcel source) {
        readFromParcel(source);
    }

    private void readFromParcel(Parcel source) {
        // Reads in the exact order that writeToParcel writes, so changing one side alone shifts
        // every later value.
        pdate = source.readLong();
        pushType = source.readInt();
        pushTitle = source.readString();
        pushDescription = source.readString();
        isMessageRead = source.readInt() == 1 ? true : false;
        // A count of zero is written for a null or empty array. It leaves pushParamaters at null,
        // so an empty array comes back as null.
        int length = source.readInt();
        if (length > 0) {
            pushParamaters = new String[length];
            source.readStringArray(pushParamaters);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Only pdate is compared, so two messages with the same timestamp count as equal even when
        // their title or type differ.
        if (o != null && o instanceof PushMessage
                && this.pdate == ((PushMessage) o).getPdate()) {
            return true;
        }
        return false;
    }

    public long getPdate() {
        return pdate;
    }

    public String getPushDescription() {
        return pushDescription;
    }

    public String[] getPushParamaters() {
        return pushParamaters;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public int getPushType() {
        return pushType;
    }

    public String getUserNo() {
        return userNo;
    }

    public boolean isMessageRead() {
        return isMessageRead;
    }

    public void setMessageRead(boolean isMessageRead) {
        this.isMessageRead = isMessageRead;
    }

    public void setPdate(long pdate) {
        this.pdate = pdate;
    }

    public void setPushDescription(String pushDescription) {
        this.pushDescription = pushDescription;
    }

    public void setPushParamaters(String[] pushParamaters) {
        this.pushParamaters = pushParamaters;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pdate);
        dest.writeInt(pushType);
        dest.writeString(pushTitle);
        dest.writeString(pushDescription);
        dest.writeInt(isMessageRead ? 1 : 0);
        if (pushParamaters != null && pushParamaters.length != 0) {
            dest.writeInt(pushParamaters.length);
            dest.writeStringArray(pushParamaters);
        } else {
            // readFromParcel always reads the length
            dest.writeInt(0);
        }
    }

}
