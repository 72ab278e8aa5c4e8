/*
 * Holds one line of a sales quota as twenty-three private fields with plain getters and setters.
 * salequotaCode has the same name and type as in StSalequota, and the weight, Sprovalue,
 * Uprovalue, Numu, Numa, Nums and Numtype fields repeat that class's fields. A line therefore
 * holds its own copy of those values, and nothing keeps the two copies in step. salequotaListCode,
 * salequotaListNum and the three Opno fields reappear in StSalequotaUserlist.
 */
package com.talvibex.laser.service.saleforecast.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the sales forecast service; the properties its callers get and set.
 */
public class StSalequotaList {
	/**
	 * Integer weight, as in StSalequota, so a copy between the two needs no conversion. Unboxing a
	 * null weight throws NullPointerException.
	 */
	private Integer salequotaWeight;
	private String salequotaSprovalue;
	private String salequotaCode;
	private String salequotaUprovalue;
	private String tenantCode;
	/**
	 * salequotaListNum, salequotaListMoney and goodsCamount are separate BigDecimal fields, and
	 * nothing derives one from another. A null amount must be checked before arithmetic, because
	 * calling add or multiply on null throws NullPointerException.
	 */
	private BigDecimal salequotaListNum;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String salequotaListCode;
	/**
	 * salequotaValue is a String, not one of the BigDecimal amounts, so numeric use needs parsing.
	 * For example, new BigDecimal("12.50") gives 12.50, while text that is not a number throws
	 * NumberFormatException.
	 */
	private String salequotaValue;
	private Integer salequotaListId;
	private BigDecimal salequotaNumu;
	private BigDecimal salequotaNuma;
	private BigDecimal salequotaNums;
	private String salequotaNumtype;
	private BigDecimal goodsCamount;
	/**
	 * The Opno fields are declared in the order Opno2, Opno, Opno1, while StSalequotaUserlist
	 * declares them Opno, Opno1, Opno2. Each has its own named accessor, so declaration order has
	 * no effect on which value is read.
	 */
	private String salequotaListOpno2;
	private String salequotaListOpno;
	private String salequotaListOpno1;
	/**
	 * salequotaListOpuser and salequotaListOpuserinfo are independent strings, and neither is
	 * derived from the other.
	 */
	private String salequotaListOpuser;
	private String salequotaListOpuserinfo;
	private BigDecimal salequotaListMoney;

	public Integer getSalequotaWeight() {
		return salequotaWeight;
	}

	public void setSalequotaWeight(Integer salequotaWeight) {
		this.salequotaWeight = salequotaWeight;
	}

	public String getSalequotaSprovalue() {
		return salequotaSprovalue;
	}

	public void setSalequotaSprovalue(String salequotaSprovalue) {
		this.salequotaSprovalue = salequotaSprovalue;
	}

	public String getSalequotaCode() {
		return salequotaCode;
	}

	public void setSalequotaCode(String salequotaCode) {
		this.salequotaCode = salequotaCode;
	}

	public String getSalequotaUprovalue() {
		return salequotaUprovalue;
	}

	public void setSalequotaUprovalue(String salequotaUprovalue) {
		this.salequotaUprovalue = salequotaUprovalue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getSalequotaListNum() {
		return salequotaListNum;
	}

	public void setSalequotaListNum(BigDecimal salequotaListNum) {
		this.salequotaListNum = salequotaListNum;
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

	public String getSalequotaListCode() {
		return salequotaListCode;
	}

	public void setSalequotaListCode(String salequotaListCode) {
		this.salequotaListCode = salequotaListCode;
	}

	public String getSalequotaValue() {
		return salequotaValue;
	}

	public void setSalequotaValue(String salequotaValue) {
		this.salequotaValue = salequotaValue;
	}

	/**
	 * Integer id, null until assigned.
	 */
	public Integer getSalequotaListId() {
		return salequotaListId;
	}

	public void setSalequotaListId(Integer salequotaListId) {
		this.salequotaListId = salequotaListId;
	}

	public BigDecimal getSalequotaNumu() {
		return salequotaNumu;
	}

	public void setSalequotaNumu(BigDecimal salequotaNumu) {
		this.salequotaNumu = salequotaNumu;
	}

	public BigDecimal getSalequotaNuma() {
		return salequotaNuma;
	}

	public void setSalequotaNuma(BigDecimal salequotaNuma) {
		this.salequotaNuma = salequotaNuma;
	}

	public BigDecimal getSalequotaNums() {
		return salequotaNums;
	}

	public void setSalequotaNums(BigDecimal salequotaNums) {
		this.salequotaNums = salequotaNums;
	}

	public String getSalequotaNumtype() {
		return salequotaNumtype;
	}

	public void setSalequotaNumtype(String salequotaNumtype) {
		this.salequotaNumtype = salequotaNumtype;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getSalequotaListOpno2() {
		return salequotaListOpno2;
	}

	public void setSalequotaListOpno2(String salequotaListOpno2) {
		this.salequotaListOpno2 = salequotaListOpno2;
	}

	public String getSalequotaListOpno() {
		return salequotaListOpno;
	}

	public void setSalequotaListOpno(String salequotaListOpno) {
		this.salequotaListOpno = salequotaListOpno;
	}

	public String getSalequotaListOpno1() {
		return salequotaListOpno1;
	}

	public void setSalequotaListOpno1(String salequotaListOpno1) {
		this.salequotaListOpno1 = salequotaListOpno1;
	}

	public String getSalequotaListOpuser() {
		return salequotaListOpuser;
	}

	public void setSalequotaListOpuser(String salequotaListOpuser) {
		this.salequotaListOpuser = salequotaListOpuser;
	}

	public String getSalequotaListOpuserinfo() {
		return salequotaListOpuserinfo;
	}

	public void setSalequotaListOpuserinfo(String salequotaListOpuserinfo) {
		this.salequotaListOpuserinfo = salequotaListOpuserinfo;
	}

	public BigDecimal getSalequotaListMoney() {
		return salequotaListMoney;
	}

	public void setSalequotaListMoney(BigDecimal salequotaListMoney) {
		this.salequotaListMoney = salequotaListMoney;
	}
}
