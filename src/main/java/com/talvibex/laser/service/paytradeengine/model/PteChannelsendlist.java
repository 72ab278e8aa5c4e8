/*
 * Holds nine values as private fields behind getter and setter pairs that only assign and return.
 * Setters take any value, including null, and keep Date references without copying, so whoever
 * holds the Date passed to setGmtCreate or setGmtModified can still change it. Instances are
 * unequal unless they are the same object, since equals is inherited from Object.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.util.Date;

public class PteChannelsendlist {
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String channelsendlistCode;
    private String tenantCode;
    /**
     * Same name as the field in PteChannelsendApi; matching values between the two is left to
     * callers, as neither class reads the other.
     */
    private String channelsendApiApicode;
    private String channelsendType;
    /**
     * Any String length is accepted; no limit or encoding is applied here.
     */
    private String channelsendTxt;
    private Integer channelsendlistId;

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
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getChannelsendlistCode() {
        return channelsendlistCode;
    }

    public void setChannelsendlistCode(String channelsendlistCode) {
        this.channelsendlistCode = channelsendlistCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelsendApiApicode() {
        return channelsendApiApicode;
    }

    public void setChannelsendApiApicode(String channelsendApiApicode) {
        this.channelsendApiApicode = channelsendApiApicode;
    }

    public String getChannelsendType() {
        return channelsendType;
    }

    public void setChannelsendType(String channelsendType) {
        this.channelsendType = channelsendType;
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt;
    }

    public Integer getChannelsendlistId() {
        return channelsendlistId;
    }

    public void setChannelsendlistId(Integer channelsendlistId) {
        this.channelsendlistId = channelsendlistId;
    }
}
