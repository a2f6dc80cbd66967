/*
 * Carries one car record: owner account, plate parts, brand, series and model names with their
 * ids, purchase time, city, engine and frame numbers, nickname and icon fields. Unlike the
 * neighbouring model classes, no field carries @Key, and every String field has an initializer, so
 * a freshly built item returns no null from its getters. Each field has a plain getter and setter,
 * and toString prints them all.
 */
package com.welnelio.carmanager.http.model;

public class CarInfoItem {

    /**
     * A new item reports -1 from getId until setId is called; the accessors are named getId and
     * setId rather than after carId.
     */
    private long carId = -1l; // 车ID
    private String userno = ""; // 用户帐号
    private String carnosf = ""; // 车牌省份
    /**
     * 车牌号码
     */
    private String carno = "";
    private String car_cs = ""; // 车型描述
    private String car_brand = ""; // 品牌
    /**
     * 车系名称
     */
    private String car_series = "";
    /**
     * 车的型号
     */
    private String car_model = "";
    /**
     * 车型ID
     */
    private int car_modelid = 0;
    /**
     * Evaluated once per construction, so a new item reports its own creation time in epoch
     * milliseconds as the purchase time until setCar_buydate replaces it; two items built moments
     * apart hold different values.
     */
    private long car_buydate = System.currentTimeMillis(); // 购车时间
    /**
     * Defaults to a fixed six-character string rather than "", so a check for an empty city sees a
     * non-empty value on a new item.
     */
    private String car_city = "000000"; // 车所在城市
    private String car_engine = ""; // 发动机号
    private String car_frameno = ""; // 车架号
    private String car_nickname = ""; // 车别名
    /**
     * brandID and seriesID have no initializer and start at 0, the same value given explicitly to
     * car_modelid, carno_type and the three ints below.
     */
    private int brandID; // 品牌ID
    private int seriesID; // 车系ID
    /**
     * 车牌类型
     */
    private int carno_type = 0;
    private int car_scflag = 0;
    private int uc_id = 0;
    private int uc_isdefault = 0;
    private String car_pic = "";// 车辆图标URL
    private String uc_car_icon = "";// 车辆图标名称

    public int getBrandID() {
        return brandID;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public long getCar_buydate() {
        return car_buydate;
    }

    public String getCar_city() {
        return car_city;
    }

    public String getCar_cs() {
        return car_cs;
    }

    public String getCar_engine() {
        return car_engine;
    }

    public String getCar_frameno() {
        return car_frameno;
    }

    public String getCar_model() {
        return car_model;
    }

    public int getCar_modelid() {
        return car_modelid;
    }

    public String getCar_nickname() {
        return car_nickname;
    }

    public String getCar_pic() {
        return car_pic;
    }

    public int getCar_scflag() {
        return car_scflag;
    }

    public String getCar_series() {
        return car_series;
    }

    public String getCarno() {
        return carno;
    }

    public int getCarno_type() {
        return carno_type;
    }

    public String getCarnosf() {
        return carnosf;
    }

    /**
     * Reads carId; toString also labels this value "id", so the getter, the setter and the printed
     * text all say id while the field is carId.
     */
    public long getId() {
        return carId;
    }

    public int getSeriesID() {
        return seriesID;
    }

    public String getUc_car_icon() {
        return uc_car_icon;
    }

    public int getUc_id() {
        return uc_id;
    }

    public int getUc_isdefault() {
        return uc_isdefault;
    }

    public String getUserno() {
        return userno;
    }

    public void setBrandID(int brandID) {
        this.brandID = brandID;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public void setCar_buydate(long car_buydate) {
        this.car_buydate = car_buydate;
    }

    public void setCar_city(String car_city) {
        this.car_city = car_city;
    }

    public void setCar_cs(String car_cs) {
        this.car_cs = car_cs;
    }

    public void setCar_engine(String car_engine) {
        this.car_engine = car_engine;
    }

    public void setCar_frameno(String car_frameno) {
        this.car_frameno = car_frameno;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setCar_modelid(int car_modelid) {
        this.car_modelid = car_modelid;
    }

    public void setCar_nickname(String car_nickname) {
        this.car_nickname = car_nickname;
    }

    public void setCar_pic(String car_pic) {
        this.car_pic = car_pic;
    }

    public void setCar_scflag(int car_scflag) {
        this.car_scflag = car_scflag;
    }

    public void setCar_series(String car_series) {
        this.car_series = car_series;
    }

    /**
     * Setters store the argument as given with no check; passing null here replaces the empty
     * default, and getCarno then returns null.
     */
    public void setCarno(String carno) {
        this.carno = carno;
    }

    public void setCarno_type(int carno_type) {
        this.carno_type = carno_type;
    }

    public void setCarnosf(String carnosf) {
        this.carnosf = carnosf;
    }

    /**
     * Takes a long to match carId, so int ids widen without loss.
     */
    public void setId(long carId) {
        this.carId = carId;
    }

    public void setSeriesID(int seriesID) {
        this.seriesID = seriesID;
    }

    public void setUc_car_icon(String uc_car_icon) {
        this.uc_car_icon = uc_car_icon;
    }

    public void setUc_id(int uc_id) {
        this.uc_id = uc_id;
    }

    public void setUc_isdefault(int uc_isdefault) {
        this.uc_isdefault = uc_isdefault;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    @Override
    public String toString() {

        // Appends all 22 fields in declaration order through one StringBuilder chain. A String
        // field set to null appends as "null" instead of throwing, and car_buydate prints as the
        // raw millisecond number.
        return new StringBuilder("CarInfoItem [id=").append(carId)
                .append(", userno=").append(userno).append(", carnosf=")
                .append(this.carnosf).append(", carno=").append(carno)
                .append(", car_cs=").append(car_cs).append(", car_brand=")
                .append(car_brand).append(", car_series=").append(car_series)
                .append(", car_model=").append(car_model)
                .append(", car_modelid=").append(car_modelid)
                .append(", car_buydate=").append(car_buydate)
                .append(", car_city=").append(car_city)
                .append(", car_engine=").append(car_engine)
                .append(", car_frameno=").append(car_frameno)
                .append(", car_nickname=").append(car_nickname)
                .append(", brandID=").append(brandID).append(", seriesID=")
                .append(seriesID).append(", carno_type=").append(carno_type)
                .append(", car_scflag=").append(car_scflag).append(", uc_id=")
                .append(uc_id).append(", uc_isdefault=").append(uc_isdefault)
                .append(", car_pic=").append(car_pic)
                .append(", uc_car_icon=").append(uc_car_icon).append("]")
                .toString();
    }
}
