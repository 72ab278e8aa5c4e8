/*
 * Holds one user row linked to a forecast document as a mutable bean, with a plain public getter
 * and setter for each private field and no checks, defaults or derived values. The link is
 * forecastSummaryCode, which has the same name, type and label as the field in
 * PtForecastDemandSummaryDomain. Most fields carry a Chinese @ColumnName label. Unlike the summary
 * class, none of these labels lists numeric codes, so the values of type, level, status and flow
 * status are not described here.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Like the summary class it extends BaseDomain and is Serializable; each field declared here is an
 * Integer, String, BigDecimal or Date and starts as null.
 */
public class PtForecastDemandUserDomain extends BaseDomain implements Serializable {
    @ColumnName("自增列")
    private Integer forecastUserId;

    /**
     * Labelled forecast-document user number: the row's own code, distinct from forecastUserId
     * above and fsUserCode below.
     */
    @ColumnName("预测单用户编号")
    private String forecastUserCode;

    /**
     * Labelled forecast document number, matching forecastSummaryCode in the summary class in
     * name, type and label.
     */
    @ColumnName("预测单编号")
    private String forecastSummaryCode;

    /**
     * Labelled user code; this is separate from userCode further down, which is labelled operator
     * code.
     */
    @ColumnName("用户编码")
    private String fsUserCode;

    @ColumnName("用户名称")
    private String fsUserName;

    /**
     * fsUserName2 and fsUserName3 are labelled only as user name 2 and user name 3, so nothing
     * here says how they differ from fsUserName.
     */
    @ColumnName("用户名称2")
    private String fsUserName2;

    @ColumnName("用户名称3")
    private String fsUserName3;

    @ColumnName("用户手机")
    private String fsUserPhone;

    /**
     * Type and level are bare Integers with no codes in their labels and no range checks in their
     * setters.
     */
    @ColumnName("用户类型")
    private Integer fsUserType;

    @ColumnName("用户等级")
    private Integer fsUserLevel;

    @ColumnName("用户来源")
    private String fsUserSource;

    /**
     * User quantity as BigDecimal; equals also compares scale, so 5.0 and 5.00 are unequal under
     * equals and equal under compareTo.
     */
    @ColumnName("用户数量")
    private BigDecimal fsUserNum;

    @ColumnName("用户数量2")
    private BigDecimal fsUserNum2;

    /**
     * Two user times; the Date setters store the given object without copying it.
     */
    @ColumnName("用户时间")
    private Date fsUserTime;

    @ColumnName("用户时间2")
    private Date fsUserTime2;

    /**
     * Two user statuses, plus a flow status below; all are uncoded Integers that accept null.
     */
    @ColumnName("用户状态")
    private Integer fsUserStatus;

    @ColumnName("用户状态2")
    private Integer fsUserStatus2;

    @ColumnName("流程状态")
    private Integer fsFlowStatus;

    @ColumnName("用户备注")
    private String fsUserMemo;

    private String channelCode;

    private String channelName;

    private String goodsClass;

    private String memberMcode;

    private String memberMname;

    /**
     * Operator and modifying-operator codes and names, then tenant ID, as in the summary class.
     */
    @ColumnName("操作员CODE")
    private String userCode;

    @ColumnName("操作员名称")
    private String userName;

    @ColumnName("修改操作员代码")
    private String userEcode;

    @ColumnName("修改操作员名称")
    private String userEname;

    @ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * Labelled text; it is declared after tenantCode, and its accessors sit near the end of the
     * class.
     */
    @ColumnName("文本")
    private String fsUserText;

    /**
     * Labelled extension info JSON and held as a raw String; nothing here parses or validates it,
     * so any text, null included, is stored as given.
     */
    @ColumnName("扩展信息JSON")
    private String extInfoJson;
    
    public Integer getForecastUserId() {
        return forecastUserId;
    }

    public void setForecastUserId(Integer forecastUserId) {
        this.forecastUserId = forecastUserId;
    }

    public String getForecastUserCode() {
        return forecastUserCode;
    }

    public void setForecastUserCode(String forecastUserCode) {
        this.forecastUserCode = forecastUserCode;
    }

    public String getForecastSummaryCode() {
        return forecastSummaryCode;
    }

    public void setForecastSummaryCode(String forecastSummaryCode) {
        this.forecastSummaryCode = forecastSummaryCode;
    }

    public String getFsUserCode() {
        return fsUserCode;
    }

    public void setFsUserCode(String fsUserCode) {
        this.fsUserCode = fsUserCode;
    }

    public String getFsUserName() {
        return fsUserName;
    }

    public void setFsUserName(String fsUserName) {
        this.fsUserName = fsUserName;
    }

    public String getFsUserName2() {
        return fsUserName2;
    }

    public void setFsUserName2(String fsUserName2) {
        this.fsUserName2 = fsUserName2;
    }

    public String getFsUserName3() {
        return fsUserName3;
    }

    public void setFsUserName3(String fsUserName3) {
        this.fsUserName3 = fsUserName3;
    }

    public String getFsUserPhone() {
        return fsUserPhone;
    }

    public void setFsUserPhone(String fsUserPhone) {
        this.fsUserPhone = fsUserPhone;
    }

    public Integer getFsUserType() {
        return fsUserType;
    }

    public void setFsUserType(Integer fsUserType) {
        this.fsUserType = fsUserType;
    }

    public Integer getFsUserLevel() {
        return fsUserLevel;
    }

    public void setFsUserLevel(Integer fsUserLevel) {
        this.fsUserLevel = fsUserLevel;
    }

    public String getFsUserSource() {
        return fsUserSource;
    }

    public void setFsUserSource(String fsUserSource) {
        this.fsUserSource = fsUserSource;
    }

    public BigDecimal getFsUserNum() {
        return fsUserNum;
    }

    public void setFsUserNum(BigDecimal fsUserNum) {
        this.fsUserNum = fsUserNum;
    }

    public BigDecimal getFsUserNum2() {
        return fsUserNum2;
    }

    public void setFsUserNum2(BigDecimal fsUserNum2) {
        this.fsUserNum2 = fsUserNum2;
    }

    public Date getFsUserTime() {
        return fsUserTime;
    }

    public void setFsUserTime(Date fsUserTime) {
        this.fsUserTime = fsUserTime;
    }

    public Date getFsUserTime2() {
        return fsUserTime2;
    }

    public void setFsUserTime2(Date fsUserTime2) {
        this.fsUserTime2 = fsUserTime2;
    }

    public Integer getFsUserStatus() {
        return fsUserStatus;
    }

    public void setFsUserStatus(Integer fsUserStatus) {
        this.fsUserStatus = fsUserStatus;
    }

    public Integer getFsUserStatus2() {
        return fsUserStatus2;
    }

    public void setFsUserStatus2(Integer fsUserStatus2) {
        this.fsUserStatus2 = fsUserStatus2;
    }

    public Integer getFsFlowStatus() {
        return fsFlowStatus;
    }

    public void setFsFlowStatus(Integer fsFlowStatus) {
        this.fsFlowStatus = fsFlowStatus;
    }

    public String getFsUserMemo() {
        return fsUserMemo;
    }

    public void setFsUserMemo(String fsUserMemo) {
        this.fsUserMemo = fsUserMemo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEcode() {
        return userEcode;
    }

    public void setUserEcode(String userEcode) {
        this.userEcode = userEcode;
    }

    public String getUserEname() {
        return userEname;
    }

    public void setUserEname(String userEname) {
        this.userEname = userEname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

	public String getFsUserText() {
		return fsUserText;
	}

	public void setFsUserText(String fsUserText) {
		this.fsUserText = fsUserText;
	}

	public String getExtInfoJson() {
		return extInfoJson;
	}

	/**
	 * Stores the string without checking it.
	 */
	public void setExtInfoJson(String extInfoJson) {
		this.extInfoJson = extInfoJson;
	}
	
}
