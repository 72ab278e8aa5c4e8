/*
 * Mirrors CrpChannelsendlist field for field, except that its numeric id is channelsendlistbakId
 * rather than channelsendlistId. Every String setter trims and keeps null as null; the Integer and
 * Date setters store values as given. Nothing here converts between the two classes, so copying
 * one into the other means setting each of the fifteen fields.
 */
package com.talvibex.laser.service.crp.model;

import java.util.Date;

public class CrpChannelsendlistbak {
    /**
     * The only field without a counterpart of the same name in CrpChannelsendlist, so it has to be
     * mapped by hand.
     */
    private Integer channelsendlistbakId;
    private String channelsendlistCode;
    private String channelsendCode;
    private String channelsendApiApicode;
    private String channelsendOpcode;
    private Integer channelsendState;
    private String channelsendType;
    private String memo;
    private String tenantCode;
    private Integer dataState;
    private String memberCode;
    private Date gmtCreate;
    private Date gmtModified;
    private String channelsendDir;
    private String channelsendTxt;

    public Integer getChannelsendlistbakId() {
        return channelsendlistbakId;
    }

    public void setChannelsendlistbakId(Integer channelsendlistbakId) {
        this.channelsendlistbakId = channelsendlistbakId;
    }

    public String getChannelsendlistCode() {
        return channelsendlistCode;
    }

    public void setChannelsendlistCode(String channelsendlistCode) {
        // Trimmed on write, so " L01 " is stored as "L01" and an all-space value becomes an empty
        // string.
        this.channelsendlistCode = channelsendlistCode == null ? null : channelsendlistCode.trim();
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        // Holds the same kind of channelsendCode as CrpChannelsendlist and CrpChannelsendBak, with
        // the same trimming.
        this.channelsendCode = channelsendCode == null ? null : channelsendCode.trim();
    }

    public String getChannelsendApiApicode() {
        return channelsendApiApicode;
    }

    public void setChannelsendApiApicode(String channelsendApiApicode) {
        this.channelsendApiApicode = channelsendApiApicode == null ? null : channelsendApiApicode.trim();
    }

    public String getChannelsendOpcode() {
        return channelsendOpcode;
    }

    public void setChannelsendOpcode(String channelsendOpcode) {
        this.channelsendOpcode = channelsendOpcode == null ? null : channelsendOpcode.trim();
    }

    public Integer getChannelsendState() {
        return channelsendState;
    }

    public void setChannelsendState(Integer channelsendState) {
        // Integer setters store null or any int without conversion or range checks.
        this.channelsendState = channelsendState;
    }

    public String getChannelsendType() {
        return channelsendType;
    }

    public void setChannelsendType(String channelsendType) {
        this.channelsendType = channelsendType == null ? null : channelsendType.trim();
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Like channelsendState, stored as given, so a null copied from the source stays null.
        this.dataState = dataState;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The Date is kept by reference, so later changes to the passed object show through this
        // getter.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getChannelsendDir() {
        return channelsendDir;
    }

    public void setChannelsendDir(String channelsendDir) {
        this.channelsendDir = channelsendDir == null ? null : channelsendDir.trim();
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        // The text body is trimmed, so surrounding whitespace in the source text is lost when it
        // is copied in.
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
