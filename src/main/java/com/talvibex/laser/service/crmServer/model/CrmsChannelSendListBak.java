/*
 * Data holder with the same fields as CrmsChannelSendList, except that its id is
 * channelsendlistbakId instead of channelsendlistId and channelsendlistCode is declared before
 * channelsendCode. Each String setter trims surrounding whitespace and keeps null as null, while
 * Integer and Date values are stored unchanged.
 */
package com.talvibex.laser.service.crmServer.model;

import java.util.Date;

public class CrmsChannelSendListBak {
    /**
     * A nullable Integer, like every Integer field here; unboxing an unset value into an int
     * throws NullPointerException.
     */
    private Integer channelsendlistbakId;

    /**
     * Follows the same trimming rule as the other strings: " L100 " is stored as "L100", and a
     * blank value becomes "".
     */
    private String channelsendlistCode;

    private String channelsendCode;

    private String channelsendApiApicode;

    private String channelsendOpcode;

    private Integer channelsendState;

    private String channelsendType;

    private String memo;

    private String tenantCode;

    /**
     * Stored as the exact Integer given with no range check, so any value, negatives included, is
     * kept.
     */
    private Integer dataState;

    private String memberCode;

    private Date gmtCreate;

    /**
     * The setters keep the caller's Date objects, not copies, so changing one afterwards changes
     * what the getters return.
     */
    private Date gmtModified;

    private String channelsendDir;

    /**
     * Trimmed on set, which removes whitespace at both ends of the text but leaves inner
     * whitespace as it is.
     */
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

    /**
     * A memo of only spaces becomes the empty string rather than null, so callers that test only
     * for null will not treat it as absent.
     */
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
        this.dataState = dataState;
    }

    public String getMemberCode() {
        return memberCode;
    }

    /**
     * memberCode follows the same rule, and passing null clears the field.
     */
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
        this.channelsendDir = channelsendDir == null ? null : channelsendDir.trim();
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
