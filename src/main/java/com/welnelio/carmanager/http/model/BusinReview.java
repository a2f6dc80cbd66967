package com.welnelio.carmanager.http.model;

import com.google.api.client.util.Key;

/**
 * Review record filled by the JSON parser; field names must match the response keys exactly.
 */
public class BusinReview {

    /**
     * addtime stays 0 when absent; its unit is whatever the server sends.
     */
    @Key
    private long addtime;
    /**
     * Scores are float and default to 0 when missing, so an unscored review reads the same as a
     * zero score.
     */
    @Key
    private float count_score;
    @Key
    private float faclit_score;
    @Key
    private int id;
    @Key
    private String remark;
    @Key
    private float science_score;
    @Key
    private float service_score;
    @Key
    private String userno;

    /**
     * Added separately from the other keys; it is null when the response omits it.
     */
    @Key
    private String user_nickname;
    
    /**
     * @return the addtime
     */
    public long getAddtime() {
        return addtime;
    }

    /**
     * @return the count_score
     */
    public float getCount_score() {
        return count_score;
    }

    /**
     * @return the faclit_score
     */
    public float getFaclit_score() {
        return faclit_score;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @return the science_score
     */
    public float getScience_score() {
        return science_score;
    }

    /**
     * @return the service_score
     */
    public float getService_score() {
        return service_score;
    }
    

    /**
     * 获取用户昵称
     * 
     * @return the user_nickname
     */
    public String getUser_nickname() {
        return user_nickname;
    }

    /**
     * @return the userno
     */
    public String getUserno() {
        return userno;
    }

    /**
     * @param addtime the addtime to set
     */
    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    /**
     * @param count_score the count_score to set
     */
    public void setCount_score(float count_score) {
        this.count_score = count_score;
    }

    /**
     * @param faclit_score the faclit_score to set
     */
    public void setFaclit_score(float faclit_score) {
        this.faclit_score = faclit_score;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @param science_score the science_score to set
     */
    public void setScience_score(float science_score) {
        this.science_score = science_score;
    }

    /**
     * @param service_score the service_score to set
     */
    public void setService_score(float service_score) {
        this.service_score = service_score;
    }

    /**
     * 设置用户昵称
     * 
     * @param user_nickname
     *            the user_nickname to set
     */
    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    /**
     * @param userno the userno to set
     */
    public void setUserno(String userno) {
        this.userno = userno;
    }

    @Override
    public String toString() {
        // The nickname is included in this output, so logged strings carry user-facing data.
        return "BusinReview [addtime=" + addtime + ", count_score=" + count_score
                + ", faclit_score=" + faclit_score + ", id=" + id + ", remark=" + remark
                + ", science_score=" + science_score + ", service_score=" + service_score
                + ", userno=" + userno + ", user_nickname=" + user_nickname + "]";
    }

}
