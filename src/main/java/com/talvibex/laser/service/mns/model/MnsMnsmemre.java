/*
 * Holds a member-level record as a mutable bean: fee code, type, name, cycle and price copied as
 * plain values, a BigDecimal quantity mnsmemreNum, and member, user and tenant fields. Setters
 * store arguments unchanged and getters return them, with no validation or derived values, and no
 * equals or hashCode beyond Object's.
 */
package com.talvibex.laser.service.mns.model;

import java.util.Date;
import java.math.BigDecimal;

/**
 * 会员消息充值（mns_mnsmemre）。
 */
public class MnsMnsmemre {

	private String tenantCode;
	/**
	 * gmtCreate and gmtModified are Date references stored without copying and are not filled in
	 * automatically.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	private String mnsmemreCode;
	private Integer mnsmemreId;
	private Integer mnschannelType;
	private String mnsfeeCode;
	private String mnsfeeType;
	private String mnsfeeName;
	private String mnsfeeCyc;
	/**
	 * mnsmemreNum accepts any BigDecimal, including zero or negative values, since the setter
	 * performs no check; because BigDecimal is immutable, a caller adjusting it must set the new
	 * result back.
	 */
	private BigDecimal mnsmemreNum;
	/**
	 * The description is named mnsmemfeeDes, the same as on MnsMnsmemfee and MnsMnsmemlist, rather
	 * than after this class.
	 */
	private String mnsmemfeeDes;
	private String memberCode;
	private String memberName;
	private String userCode;
	private String userName;
	/**
	 * Only dataTenant is present here; unlike MnsMnsmemfee and MnsMnsmemlist, this class has no
	 * dataTenantname field.
	 */
	private String dataTenant;
	/**
	 * mnsfeePrice is declared last, apart from the other fee fields; its value is a copy, so a
	 * later change to an MnsMnsfee price does not reach it.
	 */
	private BigDecimal mnsfeePrice;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMnsmemreCode() {
		return mnsmemreCode;
	}

	public void setMnsmemreCode(String mnsmemreCode) {
		this.mnsmemreCode = mnsmemreCode;
	}

	public Integer getMnsmemreId() {
		return mnsmemreId;
	}

	public void setMnsmemreId(Integer mnsmemreId) {
		this.mnsmemreId = mnsmemreId;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnsfeeCode() {
		return mnsfeeCode;
	}

	public void setMnsfeeCode(String mnsfeeCode) {
		this.mnsfeeCode = mnsfeeCode;
	}

	public String getMnsfeeType() {
		return mnsfeeType;
	}

	public void setMnsfeeType(String mnsfeeType) {
		this.mnsfeeType = mnsfeeType;
	}

	public String getMnsfeeName() {
		return mnsfeeName;
	}

	public void setMnsfeeName(String mnsfeeName) {
		this.mnsfeeName = mnsfeeName;
	}

	public String getMnsfeeCyc() {
		return mnsfeeCyc;
	}

	public void setMnsfeeCyc(String mnsfeeCyc) {
		this.mnsfeeCyc = mnsfeeCyc;
	}

	public BigDecimal getMnsmemreNum() {
		return mnsmemreNum;
	}

	public void setMnsmemreNum(BigDecimal mnsmemreNum) {
		this.mnsmemreNum = mnsmemreNum;
	}

	public String getMnsmemfeeDes() {
		return mnsmemfeeDes;
	}

	public void setMnsmemfeeDes(String mnsmemfeeDes) {
		this.mnsmemfeeDes = mnsmemfeeDes;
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

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public BigDecimal getMnsfeePrice() {
		return mnsfeePrice;
	}

	public void setMnsfeePrice(BigDecimal mnsfeePrice) {
		this.mnsfeePrice = mnsfeePrice;
	}
}
