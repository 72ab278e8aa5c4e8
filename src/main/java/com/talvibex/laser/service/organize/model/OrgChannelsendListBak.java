/*
 * Holds the same fourteen String fields, Integer state and two Date timestamps as
 * OrgChannelsendList, under its own Integer id, as a plain mutable bean. Each String setter trims
 * and keeps null as null, and the Integer and Date setters store their argument unchanged,
 * matching the other class field for field. It does not override toString, so printing an instance
 * shows only Object's class-name-and-hash form rather than its field values.
 */
package com.talvibex.laser.service.organize.model;

import java.util.Date;

public class OrgChannelsendListBak {
    /**
     * Its own id property, named channelsendlistbakId, so a property copier that matches getters
     * and setters by name will not carry a value across from channelsendlistId in
     * OrgChannelsendList.
     */
    private Integer channelsendlistbakId;

    //渠道信息推送流水服务项Code
    private String channelsendlistCode;

    //渠道信息推送流水服务Code
    private String channelsendCode;

    //渠道推送流水服务接口
    private String channelsendApiApicode;

    //渠道
    private String channelCode;

    //推送类型
    private String channelsendType;

    //操作者内码
    private String channelsendOpcode;

    //操作者内码两层
    private String channelsendOpcode2;

    //操作者内码一层
    private String channelsendOpcode1;

    //操作说明
    private String channelsendOpremark;

    private String memo;

    private String tenantCode;

    /**
     * Boxed Integer state, so null is kept apart from every number; the setter enforces no range.
     */
    private Integer dataState;

    private String memberCode;

    /**
     * Both Date fields keep the caller's object itself, so mutating that Date afterwards changes
     * this record as well.
     */
    private Date gmtCreate;

    private Date gmtModified;

    //操作目录
    private String channelsendDir;

    //查询解析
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
        // Whitespace-only input such as "  " trims to "" and is stored as an empty string, not
        // null; only a null argument leaves the field null.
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelsendType() {
        return channelsendType;
    }

    public void setChannelsendType(String channelsendType) {
        this.channelsendType = channelsendType == null ? null : channelsendType.trim();
    }

    public String getChannelsendOpcode() {
        return channelsendOpcode;
    }

    public void setChannelsendOpcode(String channelsendOpcode) {
        this.channelsendOpcode = channelsendOpcode == null ? null : channelsendOpcode.trim();
    }

    public String getChannelsendOpcode2() {
        return channelsendOpcode2;
    }

    public void setChannelsendOpcode2(String channelsendOpcode2) {
        this.channelsendOpcode2 = channelsendOpcode2 == null ? null : channelsendOpcode2.trim();
    }

    public String getChannelsendOpcode1() {
        return channelsendOpcode1;
    }

    public void setChannelsendOpcode1(String channelsendOpcode1) {
        this.channelsendOpcode1 = channelsendOpcode1 == null ? null : channelsendOpcode1.trim();
    }

    public String getChannelsendOpremark() {
        return channelsendOpremark;
    }

    public void setChannelsendOpremark(String channelsendOpremark) {
        this.channelsendOpremark = channelsendOpremark == null ? null : channelsendOpremark.trim();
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

    /**
     * Unlike the String setters, this one stores the value untouched, including null.
     */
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
        this.channelsendDir = channelsendDir == null ? null : channelsendDir.trim();
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
