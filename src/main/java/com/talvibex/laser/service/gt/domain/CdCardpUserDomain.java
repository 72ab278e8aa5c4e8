/*
 * Serializable data holder extending BaseDomain that carries one card operation record. It holds
 * the card and list codes, the holder's phone and owning member, an order code, the operation type
 * and code, and a start/end validity window. It also holds the tenant, the staff member who acted,
 * and an Integer business state. Each field except the id carries a @ColumnName label. Every
 * accessor only reads or writes its field, with no validation or conversion.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/*
 * 功能:品牌卡操作 领卡 绑卡 升级 
 * 
 */
public class CdCardpUserDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serial version; changing it makes previously serialized instances of this class fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 2332622339376222581L;
	private Integer cardpUserId;
	/**
	 * The same label is also used by cardpCode and cardplistCode, so a label alone cannot tell
	 * these three fields apart.
	 */
	@ColumnName("代码")
	private String cardpUserCode;
	@ColumnName("代码")
	private String cardpCode;
	@ColumnName("名称")
	private String cardpName;
	@ColumnName("手机号码")
	private String cardpPhone;
	@ColumnName("订单商品号")
	private String cardpOpbillcode;
	@ColumnName("归属用户代码")
	private String memberCode;
	@ColumnName("归属用户名称")
	private String memberName;
	@ColumnName("代码")
	private String cardplistCode;
	@ColumnName("类型")
	private String cardpOptype;
	@ColumnName("类型代码")
	private String cardpOpcode;
	/**
	 * Start and end are independent fields; nothing here checks that the end comes after the
	 * start.
	 */
	@ColumnName("开始时间")
	private Date cardpStart;
	@ColumnName("结束时间")
	private Date cardpEnd;
	/**
	 * Labelled "appcode" even though the field is named appmanageIcode.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;
	/** 员工名称 */
	@ColumnName("员工名称")
	private String  userName;
	/** 员工代码 */
	@ColumnName("员工代码")
	private String  userCode;
	/** 业务状态 */
	@ColumnName("业务状态")
	private Integer  cardpOpstate;
	public Integer getCardpUserId() {
		return cardpUserId;
	}
	public void setCardpUserId(Integer cardpUserId) {
		this.cardpUserId = cardpUserId;
	}
	public String getCardpUserCode() {
		return cardpUserCode;
	}
	public void setCardpUserCode(String cardpUserCode) {
		this.cardpUserCode = cardpUserCode;
	}
	public String getCardpCode() {
		return cardpCode;
	}
	public void setCardpCode(String cardpCode) {
		this.cardpCode = cardpCode;
	}
	public String getCardpName() {
		return cardpName;
	}
	public void setCardpName(String cardpName) {
		this.cardpName = cardpName;
	}
	public String getCardpPhone() {
		return cardpPhone;
	}
	public void setCardpPhone(String cardpPhone) {
		this.cardpPhone = cardpPhone;
	}
	public String getCardpOpbillcode() {
		return cardpOpbillcode;
	}
	public void setCardpOpbillcode(String cardpOpbillcode) {
		this.cardpOpbillcode = cardpOpbillcode;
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
	public String getCardplistCode() {
		return cardplistCode;
	}
	public void setCardplistCode(String cardplistCode) {
		this.cardplistCode = cardplistCode;
	}
	public String getCardpOptype() {
		return cardpOptype;
	}
	public void setCardpOptype(String cardpOptype) {
		this.cardpOptype = cardpOptype;
	}
	public String getCardpOpcode() {
		return cardpOpcode;
	}
	public void setCardpOpcode(String cardpOpcode) {
		this.cardpOpcode = cardpOpcode;
	}
	public Date getCardpStart() {
		return cardpStart;
	}
	/**
	 * Stores the caller's Date reference itself, so later mutating that Date also changes this
	 * object's start time; the same holds for setCardpEnd.
	 */
	public void setCardpStart(Date cardpStart) {
		this.cardpStart = cardpStart;
	}
	public Date getCardpEnd() {
		return cardpEnd;
	}
	public void setCardpEnd(Date cardpEnd) {
		this.cardpEnd = cardpEnd;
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
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public Integer getCardpOpstate() {
		return cardpOpstate;
	}
	/**
	 * Accepts any Integer, including null; no set of allowed state values is enforced here.
	 */
	public void setCardpOpstate(Integer cardpOpstate) {
		this.cardpOpstate = cardpOpstate;
	}
}
