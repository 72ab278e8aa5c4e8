/*
 * Carries one record in a mutable, serializable bean. The fields are a String id, app code,
 * custid, deptid, a BigDecimal pricesetNprice, prodtype, six property strings, province, request
 * id, sellflag, throwtype, tenant code, integer state, creation and modification times and memo.
 * Every getter returns its field and every setter assigns it with no validation, defaulting or
 * copying. No setter touches another field, so callers must fill related values themselves.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_dis_allprod: SksDisAllprodDomain's fields with the state, times and memo the service sets.
 */
public class SksDisAllprod implements Serializable {

	/**
	 * Fixed at 1L; changing it makes streams written with this value unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String appmanageIcode;
	private String custid;
	private String deptid;
	/**
	 * BigDecimal is immutable, so handing it out from the getter shares no mutable state. Its
	 * equals counts scale, though: 5.0 and 5.00 are unequal, while compareTo returns 0 for them.
	 */
	private BigDecimal pricesetNprice;
	private String prodtype;
	/**
	 * The six property fields carry no type or format rule here; each takes any string or null.
	 */
	private String property1;
	private String property2;
	private String property3;
	private String property4;
	private String property5;
	private String property6;
	private String province;
	private String requestid;
	private String sellflag;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

	public String getDeptid() {
		return deptid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getProdtype() {
		return prodtype;
	}

	public void setProdtype(String prodtype) {
		this.prodtype = prodtype;
	}

	public String getProperty1() {
		return property1;
	}

	public void setProperty1(String property1) {
		this.property1 = property1;
	}

	public String getProperty2() {
		return property2;
	}

	public void setProperty2(String property2) {
		this.property2 = property2;
	}

	public String getProperty3() {
		return property3;
	}

	public void setProperty3(String property3) {
		this.property3 = property3;
	}

	public String getProperty4() {
		return property4;
	}

	public void setProperty4(String property4) {
		this.property4 = property4;
	}

	public String getProperty5() {
		return property5;
	}

	public void setProperty5(String property5) {
		this.property5 = property5;
	}

	public String getProperty6() {
		return property6;
	}

	public void setProperty6(String property6) {
		this.property6 = property6;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getSellflag() {
		return sellflag;
	}

	public void setSellflag(String sellflag) {
		this.sellflag = sellflag;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, so mutating it changes this bean's creation time.
	 */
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

	/**
	 * Declared after the other accessors, yet as a non-transient instance field it is serialized
	 * like the rest and starts null.
	 */
	private String throwtype;

	public String getThrowtype() {
		return throwtype;
	}

	public void setThrowtype(String throwtype) {
		this.throwtype = throwtype;
	}
}
