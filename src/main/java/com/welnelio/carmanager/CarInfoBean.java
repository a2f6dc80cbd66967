/*
 * Serializable record of one car's details: name, type, plate number, engine number, VIN, colour,
 * buy date, model and remark as strings, plus status, selected and enabled. Getters and setters
 * read and write the fields directly, with no checks.
 */
package com.welnelio.carmanager;

import java.io.Serializable;

public class CarInfoBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances written by Java serialization readable after
     * changes to the class, as long as the field changes stay compatible.
     */
    private static final long serialVersionUID = 8816872427467709685L;

    /**
     * Every String field starts as "", so a getter returns null only after its setter was given
     * null.
     */
    private String name = "";

    /**
     * The boolean fields start false and status starts at 0 until a setter changes them.
     */
    private boolean selected = false;

    private int status = 0;

    private String type = "";

    private boolean enabled = false;

    private String plateNumber = "";

    private String engineNumber = "";

    private String vin = "";

    private String color = "";

    private String buyDate = "";

    private String model = "";
    
    private String remark= "";

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Any int is stored; no range of status values is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param selected the selected to set
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Setters store what they are given without trimming, validation or format checks on the
     * plate, engine number or VIN.
     */
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * @return the enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getVin() {
        return vin;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getColor() {
        return color;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getModel() {
        return model;
    }

    public String getRemark() {
        return remark;
    }


}
