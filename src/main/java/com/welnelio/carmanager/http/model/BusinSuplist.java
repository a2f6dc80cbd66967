package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

/**
 * Supplementary content entry keyed to a business by b_id; field names must match the response
 * keys.
 */
public class BusinSuplist {
    
    @Key
    private int id;
    
    /**
     * Defaults to 0 when absent from the response.
     */
    @Key
    private int sup_type;

    @Key
    private String b_id;

    @Key
    private String sup_content;
    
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
     * @return the sup_content
     */
    public String getSup_content() {
        return sup_content;
    }

    /**
     * @return the sup_type
     */
    public int getSup_type() {
        return sup_type;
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
     * @param sup_content the sup_content to set
     */
    public void setSup_content(String sup_content) {
        this.sup_content = sup_content;
    }

    /**
     * @param sup_type the sup_type to set
     */
    public void setSup_type(int sup_type) {
        this.sup_type = sup_type;
    }

    @Override
    public String toString() {
        // Logging form that lists every field.
        return "BusinSuplist [id=" + id + ", sup_type=" + sup_type
                + ", b_id=" + b_id + ", sup_content=" + sup_content
                + "]";
    }
}
