/*
 * Holds one auction as a Serializable bean that extends BaseDomain: its code, name, dates, states,
 * tax rate and member fields, plus three child lists of enrollment, file and goods-info domains.
 * Each accessor only reads or writes its field, with no checks, copies or defaults, so a null or
 * empty value that is set comes back unchanged.
 */
package com.talvibex.laser.service.eq.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * EqAuctionDomain: the properties its callers get and set.
 */
public class EqAuctionDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Java serialization compares this value on read, so changing it makes streams
	 * written with the old value fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Integer auctionId;
	private String auctionCode;
	private Date auctionEdate;
	private String auctionName;
	private Date auctionSdate;
	/**
	 * Both states are Integer, so null is allowed, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer dataOpbillstate;
	private Integer dataState;
	/**
	 * Elements are EqAuctionEnrollReDomain, which adds no fields to EqAuctionEnrollDomain, so each
	 * element carries the full enrollment field set.
	 */
	private List<EqAuctionEnrollReDomain> eqAuctionEnrollReDomainList;
	private List<EqAuctionFileDomain> eqAuctionFileDomainList;
	private List<EqAuctionGinfoDomain> eqAuctionGinfoDomainList;
	/**
	 * Date is mutable and the getters return the stored instance, so calling setTime on a returned
	 * value changes this bean as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Held as text; nothing here parses the tax rate or checks that it is a number.
	 */
	private String invoiceTaxRate;
	private String memberBcode;
	private String memberBname;
	private String memberCappoint;
	private String memberCode;
	private String memberName;
	private String tenantCode;

	public Integer getAuctionId() {
		return auctionId;
	}

	public void setAuctionId(Integer auctionId) {
		this.auctionId = auctionId;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public Date getAuctionEdate() {
		return auctionEdate;
	}

	public void setAuctionEdate(Date auctionEdate) {
		this.auctionEdate = auctionEdate;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	public Date getAuctionSdate() {
		return auctionSdate;
	}

	public void setAuctionSdate(Date auctionSdate) {
		this.auctionSdate = auctionSdate;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored list itself, or null if none was set, so adding to the returned list
	 * changes this bean.
	 */
	public List<EqAuctionEnrollReDomain> getEqAuctionEnrollReDomainList() {
		return eqAuctionEnrollReDomainList;
	}

	/**
	 * The setter stores the reference only and does not copy this auction's auctionCode into the
	 * elements, although each child type has its own auctionCode field.
	 */
	public void setEqAuctionEnrollReDomainList(List<EqAuctionEnrollReDomain> eqAuctionEnrollReDomainList) {
		this.eqAuctionEnrollReDomainList = eqAuctionEnrollReDomainList;
	}

	public List<EqAuctionFileDomain> getEqAuctionFileDomainList() {
		return eqAuctionFileDomainList;
	}

	/**
	 * Serializing this bean succeeds only if each list set here, and every element in it, is of a
	 * serializable class.
	 */
	public void setEqAuctionFileDomainList(List<EqAuctionFileDomain> eqAuctionFileDomainList) {
		this.eqAuctionFileDomainList = eqAuctionFileDomainList;
	}

	public List<EqAuctionGinfoDomain> getEqAuctionGinfoDomainList() {
		return eqAuctionGinfoDomainList;
	}

	public void setEqAuctionGinfoDomainList(List<EqAuctionGinfoDomain> eqAuctionGinfoDomainList) {
		this.eqAuctionGinfoDomainList = eqAuctionGinfoDomainList;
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

	public String getInvoiceTaxRate() {
		return invoiceTaxRate;
	}

	public void setInvoiceTaxRate(String invoiceTaxRate) {
		this.invoiceTaxRate = invoiceTaxRate;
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

	public String getMemberCappoint() {
		return memberCappoint;
	}

	public void setMemberCappoint(String memberCappoint) {
		this.memberCappoint = memberCappoint;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
