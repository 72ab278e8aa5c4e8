/*
 * Holds one record of eighteen fields as a plain mutable bean: an Integer id, fourteen String
 * codes and texts, an Integer state and two Date timestamps. Every String setter trims surrounding
 * whitespace and passes null through unchanged, so values read back never carry leading or
 * trailing blanks. The Integer and Date setters store their argument exactly as given. toString
 * joins all eighteen fields into one line, which makes it usable for logging.
 */
package com.talvibex.laser.service.organize.model;

import java.util.Date;

public class OrgChannelsendList {
    /**
     * Integer id with no trimming or validation; it stays null until set, and toString then prints
     * it unquoted as null.
     */
    private Integer channelsendlistId;

    //渠道信息推送流水服务Code
    private String channelsendCode;

    //渠道信息推送流水服务项Code
    private String channelsendlistCode;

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

    /**
     * Tenant code, trimmed on set like every other String field; the setter does not reject
     * blanks, so a value of spaces only is stored as an empty string rather than null.
     */
    private String tenantCode;

    /**
     * State flag kept as a boxed Integer, so null stays distinct from any number; no range is
     * enforced here.
     */
    private Integer dataState;

    private String memberCode;

    /**
     * Creation and modification times hold the very Date objects handed to the setters, with no
     * copy made, so a caller that later mutates its Date also changes this record.
     */
    private Date gmtCreate;

    private Date gmtModified;

    //操作目录
    private String channelsendDir;

    //查询解析
    private String channelsendTxt;

    public Integer getChannelsendlistId() {
        return channelsendlistId;
    }

    public void setChannelsendlistId(Integer channelsendlistId) {
        this.channelsendlistId = channelsendlistId;
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        // Trim example: " C01 " is stored as "C01". Null stays null instead of throwing, because
        // trim() is only called on a non-null value; the same pattern repeats in every String
        // setter below.
        this.channelsendCode = channelsendCode == null ? null : channelsendCode.trim();
    }

    public String getChannelsendlistCode() {
        return channelsendlistCode;
    }

    public void setChannelsendlistCode(String channelsendlistCode) {
        this.channelsendlistCode = channelsendlistCode == null ? null : channelsendlistCode.trim();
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

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and the Integer and Date fields are not, so
		// an unset channelCode prints as channelCode='null' while an unset dataState prints as
		// dataState=null. Dates appear in Date.toString form.
		return "OrgChannelsendList{" +
				"channelsendlistId=" + channelsendlistId +
				", channelsendCode='" + channelsendCode + '\'' +
				", channelsendlistCode='" + channelsendlistCode + '\'' +
				", channelsendApiApicode='" + channelsendApiApicode + '\'' +
				", channelCode='" + channelCode + '\'' +
				", channelsendType='" + channelsendType + '\'' +
				", channelsendOpcode='" + channelsendOpcode + '\'' +
				", channelsendOpcode2='" + channelsendOpcode2 + '\'' +
				", channelsendOpcode1='" + channelsendOpcode1 + '\'' +
				", channelsendOpremark='" + channelsendOpremark + '\'' +
				", memo='" + memo + '\'' +
				", tenantCode='" + tenantCode + '\'' +
				", dataState=" + dataState +
				", memberCode='" + memberCode + '\'' +
				", gmtCreate=" + gmtCreate +
				", gmtModified=" + gmtModified +
				", channelsendDir='" + channelsendDir + '\'' +
				", channelsendTxt='" + channelsendTxt + '\'' +
				'}';
	}
}
