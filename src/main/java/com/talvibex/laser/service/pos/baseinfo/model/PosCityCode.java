/*
 * Plain mutable bean for one city code row that adds gmtCreate, gmtModified and memo to the
 * PosCityCodeDomain fields, with no annotations, no superclass and no Serializable. String setters
 * trim and keep null as null; the Integer and Date setters store what they get.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

public class PosCityCode {
    private Integer cityCodeId;

    private String cityCode;

    private String cityName;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    public Integer getCityCodeId() {
        return cityCodeId;
    }

    public void setCityCodeId(Integer cityCodeId) {
        this.cityCodeId = cityCodeId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        // Trims before storing: " 310000 " becomes "310000", whitespace-only input becomes "", and
        // null stays null instead of throwing.
        this.cityCode = cityCode == null ? null : cityCode.trim();
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName == null ? null : cityName.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's own Date object, so later changes to it show through getGmtCreate.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }
}
