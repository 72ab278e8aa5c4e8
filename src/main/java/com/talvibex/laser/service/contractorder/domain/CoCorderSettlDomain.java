/*
 * Carries one settlement record of a contract order as plain properties with getters and setters.
 * Each property is null until set, and each setter stores its argument as given. It has the same
 * corderCode, contractBillcode and member code and name properties as CoCorderDomain, but no money
 * or goods fields.
 */
package com.talvibex.laser.service.contractorder.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the contract order service; the properties its callers get and set.
 */
public class CoCorderSettlDomain extends BaseDomain {

	/**
	 * For Java serialization, this fixes the version at 1L, so adding a field does not by itself
	 * change it.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * corderSettlId is a boxed Integer and stays null, not 0, until set, so unboxing it needs a
	 * null check.
	 */
	private Integer corderSettlId;
	private String corderSettlCode;
	private String corderCode;
	private String contractBillcode;
	/**
	 * The three member code and name pairs are set one by one; nothing here keeps a name in step
	 * with its code or checks them against the order.
	 */
	private String memberCode;
	private String memberName;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String tenantCode;
	private String memo;
	/**
	 * dataState is an unchecked Integer; any value, or null, is stored as given.
	 */
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified are mutable Date objects, and the getters and setters pass the
	 * same instance, so changing a returned Date changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getCorderSettlId() {
		return corderSettlId;
	}

	public void setCorderSettlId(Integer corderSettlId) {
		this.corderSettlId = corderSettlId;
	}

	public String getCorderSettlCode() {
		return corderSettlCode;
	}

	public void setCorderSettlCode(String corderSettlCode) {
		this.corderSettlCode = corderSettlCode;
	}

	public String getCorderCode() {
		return corderCode;
	}

	public void setCorderCode(String corderCode) {
		this.corderCode = corderCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

}
