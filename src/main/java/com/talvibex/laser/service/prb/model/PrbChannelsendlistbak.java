/*
 * Holds the same fields as PrbChannelsendlist under the same getter and setter names, except that
 * its identifier is channelsendlistbakId and its first two code fields are declared in the
 * opposite order. A value can therefore be carried from one class to the other by matching each
 * getter to the setter of the same name, apart from the ID. String setters trim and keep null as
 * null; Integer and Date setters store values unchanged.
 */
package com.talvibex.laser.service.prb.model;

import java.util.Date;

public class PrbChannelsendlistbak {
    /**
     * This identifier has its own name, so it is the one property that does not match between the
     * two classes.
     */
    private Integer channelsendlistbakId;

    private String channelsendlistCode;

    private String channelsendCode;

    private String channelsendApiApicode;

    private String channelsendOpcode;

    /**
     * channelsendState and dataState are boxed, so both can be null and must be checked before
     * unboxing.
     */
    private Integer channelsendState;

    private String channelsendType;

    private String memo;

    private String tenantCode;

    private Integer dataState;

    private String memberCode;

    /**
     * Dates are kept by reference, not copied, so the record and the caller share the same Date
     * object.
     */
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
        // A null argument stays null, while " X " is stored as "X", so a present-but-blank value
        // becomes an empty string.
        this.channelsendlistCode = channelsendlistCode == null ? null : channelsendlistCode.trim();
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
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
        // Trimming the memo removes surrounding blank lines and spaces from the note.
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
        // The directory value is trimmed like every other String field here.
        this.channelsendDir = channelsendDir == null ? null : channelsendDir.trim();
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        // Text set here loses leading and trailing whitespace, the same as in PrbChannelsendlist.
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
