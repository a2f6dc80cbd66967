package com.welnelio.carmanager.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.api.client.util.Key;

/**
 * Parcelable so that instances can be passed between Android components. The parse keys and the
 * parcel layout both list the same fields, so a new field must be added to both writeToParcel and
 * readFromParcel.
 */
public class BusinSoulist  implements Parcelable {
    /**
     * b_id is a String here, unlike the int in BusinProInfo.
     */
    @Key
    private String b_id;
    @Key
    private int id;
    @Key
    private int r_id;
    @Key
    private long p_enddate;
    @Key
    private int p_hide;
    @Key
    private float jiesuan_price;
    @Key
    private String p_leixing;
    @Key
    private int p_lanmu;
    @Key
    private String p_mingxi;
    @Key
    private String p_name;
    @Key
    private String p_notes;
    @Key
    private float p_price;
    @Key
    private String p_service_area;
    @Key
    private String p_service_outline;
    @Key
    private long p_startdate;
    @Key
    private float p_tuangou_price;
    @Key
    private int p_type;
    @Key
    private float p_vip_price;
    
    @Key
    private float p_czgj_price;
    @Key
    private int p_score;
    /**
     * @return the b_id
     */
    public String getB_id() {
        return b_id;
    }
    /**
     * @return the id
     */
    public int getId() {
        return id;
    }
    /**
     * @return the p_enddate
     */
    public long getP_enddate() {
        return p_enddate;
    }
    /**
     * @return the p_hide
     */
    public int getP_hide() {
        return p_hide;
    }
    /**
     * @return the jiesuan_price
     */
    public float getJiesuan_price() {
        return jiesuan_price;
    }
    /**
     * @return the p_leixing
     */
    public String getP_leixing() {
        return p_leixing;
    }
    /**
     * @return the p_lanmu
     */
    public int getP_lanmu() {
        return p_lanmu;
    }
    /**
     * @return the p_mingxi
     */
    public String getP_mingxi() {
        return p_mingxi;
    }
    /**
     * @return the p_name
     */
    public String getP_name() {
        return p_name;
    }
    /**
     * @return the p_notes
     */
    public String getP_notes() {
        return p_notes;
    }
    /**
     * @return the p_price
     */
    public float getP_price() {
        return p_price;
    }
    /**
     * @return the p_service_area
     */
    public String getP_service_area() {
        return p_service_area;
    }
    /**
     * @return the p_service_outline
     */
    public String getP_service_outline() {
        return p_service_outline;
    }
    /**
     * @return the p_startdate
     */
    public long getP_startdate() {
        return p_startdate;
    }
    /**
     * @return the p_tuangou_price
     */
    public float getP_tuangou_price() {
        return p_tuangou_price;
    }
    /**
     * @return the p_type
     */
    public int getP_type() {
        return p_type;
    }
    /**
     * @return the p_vip_price
     */
    public float getP_vip_price() {
        return p_vip_price;
    }
    /**
     * @param b_id the b_id to set
     */
    public void setB_id(String b_id) {
        this.b_id = b_id;
    }
    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * @param p_enddate the p_enddate to set
     */
    public void setP_enddate(long p_enddate) {
        this.p_enddate = p_enddate;
    }
    /**
     * @param p_hide the p_hide to set
     */
    public void setP_hide(int p_hide) {
        this.p_hide = p_hide;
    }
    /**
     * @param jiesuan_price the jiesuan_price to set
     */
    public void setJiesuan_price(float jiesuan_price) {
        this.jiesuan_price = jiesuan_price;
    }
    /**
     * @param p_leixing the p_leixing to set
     */
    public void setP_leixing(String p_leixing) {
        this.p_leixing = p_leixing;
    }
    /**
     * @param p_lanmu the p_lanmu to set
     */
    public void setP_lanmu(int p_lanmu) {
        this.p_lanmu = p_lanmu;
    }
    /**
     * @param p_mingxi the p_mingxi to set
     */
    public void setP_mingxi(String p_mingxi) {
        this.p_mingxi = p_mingxi;
    }
    /**
     * @param p_name the p_name to set
     */
    public void setP_name(String p_name) {
        this.p_name = p_name;
    }
    /**
     * @param p_notes the p_notes to set
     */
    public void setP_notes(String p_notes) {
        this.p_notes = p_notes;
    }
    /**
     * @param p_price the p_price to set
     */
    public void setP_price(float p_price) {
        this.p_price = p_price;
    }
    /**
     * @param p_service_area the p_service_area to set
     */
    public void setP_service_area(String p_service_area) {
        this.p_service_area = p_service_area;
    }
    /**
     * @param p_service_outline the p_service_outline to set
     */
    public void setP_service_outline(String p_service_outline) {
        this.p_service_outline = p_service_outline;
    }
    /**
     * @param p_startdate the p_startdate to set
     */
    public void setP_startdate(long p_startdate) {
        this.p_startdate = p_startdate;
    }
    /**
     * @param p_tuangou_price the p_tuangou_price to set
     */
    public void setP_tuangou_price(float p_tuangou_price) {
        this.p_tuangou_price = p_tuangou_price;
    }

    /**
     * @return the p_czgj_price
     */
    public float getP_czgj_price() {
        return p_czgj_price;
    }

    /**
     * @return the p_score
     */
    public int getP_score() {
        return p_score;
    }
    /**
     * @param p_czgj_price the p_czgj_price to set
     */
    public void setP_czgj_price(float p_czgj_price) {
        this.p_czgj_price = p_czgj_price;
    }
    /**
     * @param p_score the p_score to set
     */
    public void setP_score(int p_score) {
        this.p_score = p_score;
    }
    
    /**
     * @param p_type the p_type to set
     */
    public void setP_type(int p_type) {
        this.p_type = p_type;
    }
    /**
     * @param p_vip_price the p_vip_price to set
     */
    public void setP_vip_price(float p_vip_price) {
        this.p_vip_price = p_vip_price;
    }
    
    /**
     * @return the r_id
     */
    public int getR_id() {
        return r_id;
    }
    /**
     * @param r_id the r_id to set
     */
    public void setR_id(int r_id) {
        this.r_id = r_id;
    }
    
    /**
     * Only b_id, id and r_id take part, matching equals, so two items with the same keys but
     * different prices count as equal in hash collections.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null b_id contributes 0 instead of throwing.
        result = prime * result + (b_id == null ? 0 : b_id.hashCode());
        result = prime * result + id;
        result = prime * result + r_id;
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class check: subclasses are never equal to this class.
        if (getClass() != obj.getClass())
            return false;
        BusinSoulist other = (BusinSoulist) obj;
        // Two null b_id values compare as equal.
        if (b_id == null) {
            if (other.b_id != null)
                return false;
        } else if (!b_id.equals(other.b_id))
            return false;
        if(id != other.id)
            return false;
        if(r_id != other.r_id)
            return false;
        return true;
    }
    
    @Override
    public String toString() {
        // Short debugging form: only the key fields and the settlement price, separated by spaces.
        return ""+b_id+" "+id+" "+r_id +" "+jiesuan_price;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(b_id);
        dest.writeInt(id);
        dest.writeInt(r_id);
        dest.writeLong(p_enddate);
        dest.writeInt(p_hide);
        dest.writeFloat(jiesuan_price);
        dest.writeString(p_leixing);
        dest.writeInt(p_lanmu);
        dest.writeString(p_mingxi);
        dest.writeString(p_name);
        dest.writeString(p_notes);
        dest.writeFloat(p_price);
        dest.writeString(p_service_area);
        dest.writeString(p_service_outline);
        dest.writeLong(p_startdate);
        dest.writeFloat(p_tuangou_price);
        dest.writeInt(p_type);
        dest.writeFloat(p_vip_price);
        dest.writeFloat(p_czgj_price);
        dest.writeInt(p_score);
    }
    
    /**
     * Declared with raw Creator types, so the overridden methods return Object; the typed helpers
     * below do the real work.
     */
    public static final Parcelable.Creator<BusinSoulist> CREATOR = new Creator() {

        @Override
        public Object[] newArray(int size) {
            // Gives a correctly typed array so the framework's casts succeed.
            return createArray(size);
        }

        public BusinSoulist[] createArray(int size) {
            return new BusinSoulist[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        public BusinSoulist parseParcel(Parcel source) {
            return new BusinSoulist(source);
        }

    };
    
    /**
     * No-argument constructor for the JSON parser and for manual creation.
     */
    public BusinSoulist() {
        
    }
    
    /**
     * Must read in exactly the order writeToParcel writes: b_id, id, r_id, then the other fields
     * down to p_score.
     */
    private void readFromParcel(final Parcel in) {
        this.b_id = in.readString();
        this.id = in.readInt();
        this.r_id = in.readInt();
        this.p_enddate = in.readLong();
        this.p_hide = in.readInt();
        this.jiesuan_price = in.readFloat();
        this.p_leixing = in.readString();
        this.p_lanmu = in.readInt();
        this.p_mingxi = in.readString();
        this.p_name = in.readString();
        this.p_notes = in.readString();
        this.p_price = in.readFloat();
        this.p_service_area = in.readString();
        this.p_service_outline = in.readString();
        this.p_startdate = in.readLong();
        this.p_tuangou_price = in.readFloat();
        this.p_type = in.readInt();
        this.p_vip_price = in.readFloat();
        this.p_czgj_price = in.readFloat();
        this.p_score = in.readInt();
    }

    public BusinSoulist(Parcel in) {
        readFromParcel(in);
    }
}
