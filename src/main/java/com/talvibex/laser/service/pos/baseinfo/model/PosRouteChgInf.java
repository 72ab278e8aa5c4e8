/*
 * Mutable bean for one record: an Integer id, identifier and flag strings, four string audit
 * fields, two Date timestamps, a memo and dataState. Every String setter trims and passes null
 * through, while the Integer and Date setters store values as given.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

public class PosRouteChgInf {
    private Integer routeChgInfId;

    private String destInstId;

    private String dftDestId;

    /**
     * chgFlag is free text; no set of allowed values is enforced here, so any trimmed string is
     * kept.
     */
    private String chgFlag;

    private String chgDestId;

    private String reserved;

    /**
     * Held as text, not as a Date, so no format is checked and any string is accepted once
     * trimmed.
     */
    private String createtime;

    private String createoprid;

    /**
     * Same rule as createtime: free text that is trimmed and never parsed.
     */
    private String moditime;

    private String modioprid;

    /**
     * Unlike createtime and moditime, these are Date objects, stored without trimming or copying.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getRouteChgInfId() {
        return routeChgInfId;
    }

    public void setRouteChgInfId(Integer routeChgInfId) {
        this.routeChgInfId = routeChgInfId;
    }

    public String getDestInstId() {
        return destInstId;
    }

    public void setDestInstId(String destInstId) {
        // Null stays null; otherwise surrounding whitespace is removed, e.g. " 0001\t" is stored
        // as "0001".
        this.destInstId = destInstId == null ? null : destInstId.trim();
    }

    public String getDftDestId() {
        return dftDestId;
    }

    public void setDftDestId(String dftDestId) {
        this.dftDestId = dftDestId == null ? null : dftDestId.trim();
    }

    public String getChgFlag() {
        return chgFlag;
    }

    public void setChgFlag(String chgFlag) {
        this.chgFlag = chgFlag == null ? null : chgFlag.trim();
    }

    public String getChgDestId() {
        return chgDestId;
    }

    public void setChgDestId(String chgDestId) {
        this.chgDestId = chgDestId == null ? null : chgDestId.trim();
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved == null ? null : reserved.trim();
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime == null ? null : createtime.trim();
    }

    public String getCreateoprid() {
        return createoprid;
    }

    public void setCreateoprid(String createoprid) {
        this.createoprid = createoprid == null ? null : createoprid.trim();
    }

    public String getModitime() {
        return moditime;
    }

    public void setModitime(String moditime) {
        this.moditime = moditime == null ? null : moditime.trim();
    }

    public String getModioprid() {
        return modioprid;
    }

    public void setModioprid(String modioprid) {
        this.modioprid = modioprid == null ? null : modioprid.trim();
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Accepts any Integer, including null.
        this.dataState = dataState;
    }
}
