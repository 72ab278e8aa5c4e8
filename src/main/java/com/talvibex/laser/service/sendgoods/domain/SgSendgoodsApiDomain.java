/*
 * Describes one outbound API registration for a member. It records the API type and code to call,
 * the callback type and version, a success flag, and parameters and a data mapping held as
 * strings. Getters and setters only; every field starts null. A field named sendgoodsApiCode also
 * appears in SgSendgoodsApiconfDomain and SgSendgoodsApimapDomain.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsApiDomain extends BaseDomain implements Serializable{
	/**
	 * Fixed serialization version. Changing it breaks reading instances serialized with the
	 * current value.
	 */
	private static final long serialVersionUID = -1609746872789769033L;
	@ColumnName("自增列")
    private Integer sendgoodsApiId;
	@ColumnName("代码")
    private String sendgoodsApiCode;
	private String sendgoodsApiType;
	@ColumnName("会员代码")
    private String memberCode;
	@ColumnName("会员名称")
    private String memberName;
	/**
	 * API type and API code select what is called. The callback type and API version that follow
	 * are stored exactly as given.
	 */
	@ColumnName("api类型")
    private String dataApitype;
	@ColumnName("apicode")
    private String dataApicode;
	@ColumnName("回调类型")
    private String dataCalltype;
	@ColumnName("api版本")
    private String dataCallver;
	/**
	 * Success flag is a string, not a boolean. The class defines no codes for it, so any reader
	 * must compare against the exact values its writer uses.
	 */
	@ColumnName("调用成功标志")
    private String dataFlag;
	/**
	 * App code and tenant code scope the registration.
	 */
	@ColumnName("appcode")
    private String appmanageIcode;
	@ColumnName("租户ID")
    private String tenantCode;
	/**
	 * Parameters and data mapping are kept as unparsed strings. The class does not check their
	 * format or length.
	 */
	@ColumnName("参数")
    private String dataParam;
	@ColumnName("数据对照")
    private String dataCom;
	public Integer getSendgoodsApiId() {
		return sendgoodsApiId;
	}
	public void setSendgoodsApiId(Integer sendgoodsApiId) {
		this.sendgoodsApiId = sendgoodsApiId;
	}
	public String getSendgoodsApiCode() {
		return sendgoodsApiCode;
	}
	public void setSendgoodsApiCode(String sendgoodsApiCode) {
		this.sendgoodsApiCode = sendgoodsApiCode;
	}
	public String getSendgoodsApiType() {
		return sendgoodsApiType;
	}
	public void setSendgoodsApiType(String sendgoodsApiType) {
		this.sendgoodsApiType = sendgoodsApiType;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getDataApitype() {
		return dataApitype;
	}
	public void setDataApitype(String dataApitype) {
		this.dataApitype = dataApitype;
	}
	public String getDataApicode() {
		return dataApicode;
	}
	public void setDataApicode(String dataApicode) {
		this.dataApicode = dataApicode;
	}
	public String getDataCalltype() {
		return dataCalltype;
	}
	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}
	public String getDataCallver() {
		return dataCallver;
	}
	public void setDataCallver(String dataCallver) {
		this.dataCallver = dataCallver;
	}
	public String getDataFlag() {
		return dataFlag;
	}
	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getDataParam() {
		return dataParam;
	}
	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}
	public String getDataCom() {
		return dataCom;
	}
	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

}
