/*
 * Holds one large record as private fields with getter and setter pairs: strings for codes, names
 * and text, Dates for points in time, BigDecimal for rates and a price, and Integer for numbers
 * and state. Each accessor reads or writes only its own field, so no field is derived from another
 * and no combination is checked, even where fields share a prefix. Every field starts null on a
 * new instance and stays null until its setter runs.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_resource_ginfo; properties are its columns.
 */
public class RsResourceGinfo {

	/**
	 * Boxed Integer id that is null until set; auto-unboxing it to an int while null throws
	 * NullPointerException.
	 */
	private Integer ginfoId;

	/**
	 * RsResourceGinfolist also has a field named ginfoCode. This class holds no reference to those
	 * rows, and nothing here keeps the two in step.
	 */
	private String ginfoCode;

	/**
	 * memberCode and memberName, and operatorCode and operatorName, are independent pairs; setting
	 * a code does not look up or change the matching name.
	 */
	private String memberCode;

	private String memberName;

	private String operatorCode;

	private String operatorName;

	/**
	 * The four Date fields starting here are mutable objects stored and returned by reference. A
	 * caller that passes one Date to two setters makes both fields share it, and a later setTime
	 * on it changes both.
	 */
	private Date ginfoDate;

	private Date ginfoPubdate;

	private Date ginfoSdate;

	private Date ginfoEdate;

	/**
	 * pricesetDt is a String, not a Date, so setting it involves no date parsing or format check.
	 */
	private String pricesetDt;

	private String pricesetRemark;

	/**
	 * ginfoCmem and ginfoCprice are kept as text. A caller that needs a number from ginfoCprice
	 * must parse it and handle NumberFormatException for non-numeric content.
	 */
	private String ginfoCmem;

	private String ginfoCprice;

	private String ginfoConclude;

	private String ginfoMemtype;

	private String ginfoType;

	private String ginfoOrigin;

	private String ginfoProperty;

	private String scontractPmode;

	private String ginfoRemark;

	/**
	 * From here each BigDecimal rate sits next to two String fields with the same prefix, such as
	 * scontractScerate with scontractScetype and scontractSceptype. The class stores all three
	 * separately and never checks that a rate is present when its type strings are, or the
	 * reverse.
	 */
	private BigDecimal scontractScerate;

	private String scontractScetype;

	private String scontractSceptype;

	private BigDecimal scontractCerate;

	private String scontractCetype;

	private String scontractCeptype;

	/**
	 * BigDecimal.equals includes scale, so under equals a rate set as 0.5 does not equal one set
	 * as 0.50, while compareTo returns 0; use compareTo when comparing any of these rates or
	 * ginfoPrice.
	 */
	private BigDecimal scontractErate;

	private String scontractEtype;

	private String scontractEptype;

	private BigDecimal ginfoErate;

	private String ginfoEtype;

	private String ginfoEptype;

	/**
	 * ginfoMnum, ginfoAnum and ginfoLnum are Integer fields with no bounds here. Negatives and
	 * null are stored as given, and no relation among them is enforced; for example, ginfoAnum 12
	 * with ginfoMnum 10 is accepted.
	 */
	private Integer ginfoMnum;

	private Integer ginfoAnum;

	private String pricesetMode;

	/**
	 * ginfoCurrency is a String and ginfoRate a BigDecimal, and the class never applies the rate
	 * to ginfoPrice or any other amount, so any conversion happens outside it.
	 */
	private String ginfoCurrency;

	private BigDecimal ginfoRate;

	/**
	 * ginfoBtime is an Integer, unlike the Date fields, so it carries whatever unit the caller
	 * uses and is never converted.
	 */
	private Integer ginfoBtime;

	private String ginfoTitle;

	/**
	 * The enroll and valid Date pairs follow the same rules as the earlier dates: stored by
	 * reference, null until set, and with no ordering checked within a pair. Whatever two instants
	 * are set are kept in that order.
	 */
	private Date ginfoEnrollSdate;

	private Date ginfoEnrollEdate;

	private String ginfoRequirement;

	private Date ginfoValidSdate;

	private Date ginfoValidEdate;

	/**
	 * dataEditdate changes only through its setter; it is not refreshed when other fields change
	 * and is not tied to gmtModified.
	 */
	private Date dataEditdate;

	private String ginfoCompany;

	private String ginfoContract;

	/**
	 * ginfoContractTel and ginfoContractEmail are unvalidated strings, and any format, an empty
	 * string or null is stored unchanged.
	 */
	private String ginfoContractTel;

	private String ginfoContractEmail;

	private String ginfoContractFalg;

	private String ginfoPurpose;

	private String ginfoDrvemode;

	private String ginfoCategory;

	/**
	 * appmanageIcode and tenantCode are plain Strings that nothing here requires, so a record with
	 * both null is accepted.
	 */
	private String appmanageIcode;

	private String tenantCode;

	private String pricesetMem;

	private String ginfoMemtypestr;

	/**
	 * ginfoConf is a single String, so any structure packed into it is neither parsed nor
	 * validated by this class.
	 */
	private String ginfoConf;

	private Integer ginfoLnum;

	/**
	 * ginfoPrice keeps the scale its caller gives and is not computed from ginfoRate, ginfoLnum or
	 * any other field.
	 */
	private BigDecimal ginfoPrice;

	/**
	 * memo and ginfoRemark are separate free-text fields, and nothing copies one into the other.
	 */
	private String memo;

	/**
	 * dataState is a boxed Integer with no range check, so null, zero and negative values are all
	 * stored.
	 */
	private Integer dataState;

	/**
	 * gmtCreate and gmtModified are not filled in by this class and stay null until their setters
	 * run. The getters return the stored Date itself rather than a copy.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	public Integer getGinfoId() {
		return ginfoId;
	}

	public void setGinfoId(Integer ginfoId) {
		this.ginfoId = ginfoId;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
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

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public Date getGinfoDate() {
		return ginfoDate;
	}

	public void setGinfoDate(Date ginfoDate) {
		this.ginfoDate = ginfoDate;
	}

	public Date getGinfoPubdate() {
		return ginfoPubdate;
	}

	public void setGinfoPubdate(Date ginfoPubdate) {
		this.ginfoPubdate = ginfoPubdate;
	}

	public Date getGinfoSdate() {
		return ginfoSdate;
	}

	public void setGinfoSdate(Date ginfoSdate) {
		this.ginfoSdate = ginfoSdate;
	}

	public Date getGinfoEdate() {
		return ginfoEdate;
	}

	public void setGinfoEdate(Date ginfoEdate) {
		this.ginfoEdate = ginfoEdate;
	}

	public String getPricesetDt() {
		return pricesetDt;
	}

	public void setPricesetDt(String pricesetDt) {
		this.pricesetDt = pricesetDt;
	}

	public String getPricesetRemark() {
		return pricesetRemark;
	}

	public void setPricesetRemark(String pricesetRemark) {
		this.pricesetRemark = pricesetRemark;
	}

	public String getGinfoCmem() {
		return ginfoCmem;
	}

	public void setGinfoCmem(String ginfoCmem) {
		this.ginfoCmem = ginfoCmem;
	}

	public String getGinfoCprice() {
		return ginfoCprice;
	}

	public void setGinfoCprice(String ginfoCprice) {
		this.ginfoCprice = ginfoCprice;
	}

	public String getGinfoConclude() {
		return ginfoConclude;
	}

	public void setGinfoConclude(String ginfoConclude) {
		this.ginfoConclude = ginfoConclude;
	}

	public String getGinfoMemtype() {
		return ginfoMemtype;
	}

	public void setGinfoMemtype(String ginfoMemtype) {
		this.ginfoMemtype = ginfoMemtype;
	}

	public String getGinfoType() {
		return ginfoType;
	}

	public void setGinfoType(String ginfoType) {
		this.ginfoType = ginfoType;
	}

	public String getGinfoOrigin() {
		return ginfoOrigin;
	}

	public void setGinfoOrigin(String ginfoOrigin) {
		this.ginfoOrigin = ginfoOrigin;
	}

	public String getGinfoProperty() {
		return ginfoProperty;
	}

	public void setGinfoProperty(String ginfoProperty) {
		this.ginfoProperty = ginfoProperty;
	}

	public String getScontractPmode() {
		return scontractPmode;
	}

	public void setScontractPmode(String scontractPmode) {
		this.scontractPmode = scontractPmode;
	}

	public String getGinfoRemark() {
		return ginfoRemark;
	}

	public void setGinfoRemark(String ginfoRemark) {
		this.ginfoRemark = ginfoRemark;
	}

	public BigDecimal getScontractScerate() {
		return scontractScerate;
	}

	public void setScontractScerate(BigDecimal scontractScerate) {
		this.scontractScerate = scontractScerate;
	}

	public String getScontractScetype() {
		return scontractScetype;
	}

	public void setScontractScetype(String scontractScetype) {
		this.scontractScetype = scontractScetype;
	}

	public String getScontractSceptype() {
		return scontractSceptype;
	}

	public void setScontractSceptype(String scontractSceptype) {
		this.scontractSceptype = scontractSceptype;
	}

	public BigDecimal getScontractCerate() {
		return scontractCerate;
	}

	public void setScontractCerate(BigDecimal scontractCerate) {
		this.scontractCerate = scontractCerate;
	}

	public String getScontractCetype() {
		return scontractCetype;
	}

	public void setScontractCetype(String scontractCetype) {
		this.scontractCetype = scontractCetype;
	}

	public String getScontractCeptype() {
		return scontractCeptype;
	}

	public void setScontractCeptype(String scontractCeptype) {
		this.scontractCeptype = scontractCeptype;
	}

	public BigDecimal getScontractErate() {
		return scontractErate;
	}

	public void setScontractErate(BigDecimal scontractErate) {
		this.scontractErate = scontractErate;
	}

	public String getScontractEtype() {
		return scontractEtype;
	}

	public void setScontractEtype(String scontractEtype) {
		this.scontractEtype = scontractEtype;
	}

	public String getScontractEptype() {
		return scontractEptype;
	}

	public void setScontractEptype(String scontractEptype) {
		this.scontractEptype = scontractEptype;
	}

	public BigDecimal getGinfoErate() {
		return ginfoErate;
	}

	public void setGinfoErate(BigDecimal ginfoErate) {
		this.ginfoErate = ginfoErate;
	}

	public String getGinfoEtype() {
		return ginfoEtype;
	}

	public void setGinfoEtype(String ginfoEtype) {
		this.ginfoEtype = ginfoEtype;
	}

	public String getGinfoEptype() {
		return ginfoEptype;
	}

	public void setGinfoEptype(String ginfoEptype) {
		this.ginfoEptype = ginfoEptype;
	}

	public Integer getGinfoMnum() {
		return ginfoMnum;
	}

	public void setGinfoMnum(Integer ginfoMnum) {
		this.ginfoMnum = ginfoMnum;
	}

	public Integer getGinfoAnum() {
		return ginfoAnum;
	}

	public void setGinfoAnum(Integer ginfoAnum) {
		this.ginfoAnum = ginfoAnum;
	}

	public String getPricesetMode() {
		return pricesetMode;
	}

	public void setPricesetMode(String pricesetMode) {
		this.pricesetMode = pricesetMode;
	}

	public String getGinfoCurrency() {
		return ginfoCurrency;
	}

	public void setGinfoCurrency(String ginfoCurrency) {
		this.ginfoCurrency = ginfoCurrency;
	}

	public BigDecimal getGinfoRate() {
		return ginfoRate;
	}

	public void setGinfoRate(BigDecimal ginfoRate) {
		this.ginfoRate = ginfoRate;
	}

	public Integer getGinfoBtime() {
		return ginfoBtime;
	}

	public void setGinfoBtime(Integer ginfoBtime) {
		this.ginfoBtime = ginfoBtime;
	}

	public String getGinfoTitle() {
		return ginfoTitle;
	}

	public void setGinfoTitle(String ginfoTitle) {
		this.ginfoTitle = ginfoTitle;
	}

	public Date getGinfoEnrollSdate() {
		return ginfoEnrollSdate;
	}

	public void setGinfoEnrollSdate(Date ginfoEnrollSdate) {
		this.ginfoEnrollSdate = ginfoEnrollSdate;
	}

	public Date getGinfoEnrollEdate() {
		return ginfoEnrollEdate;
	}

	public void setGinfoEnrollEdate(Date ginfoEnrollEdate) {
		this.ginfoEnrollEdate = ginfoEnrollEdate;
	}

	public String getGinfoRequirement() {
		return ginfoRequirement;
	}

	public void setGinfoRequirement(String ginfoRequirement) {
		this.ginfoRequirement = ginfoRequirement;
	}

	public Date getGinfoValidSdate() {
		return ginfoValidSdate;
	}

	public void setGinfoValidSdate(Date ginfoValidSdate) {
		this.ginfoValidSdate = ginfoValidSdate;
	}

	public Date getGinfoValidEdate() {
		return ginfoValidEdate;
	}

	public void setGinfoValidEdate(Date ginfoValidEdate) {
		this.ginfoValidEdate = ginfoValidEdate;
	}

	public Date getDataEditdate() {
		return dataEditdate;
	}

	public void setDataEditdate(Date dataEditdate) {
		this.dataEditdate = dataEditdate;
	}

	public String getGinfoCompany() {
		return ginfoCompany;
	}

	public void setGinfoCompany(String ginfoCompany) {
		this.ginfoCompany = ginfoCompany;
	}

	public String getGinfoContract() {
		return ginfoContract;
	}

	public void setGinfoContract(String ginfoContract) {
		this.ginfoContract = ginfoContract;
	}

	public String getGinfoContractTel() {
		return ginfoContractTel;
	}

	public void setGinfoContractTel(String ginfoContractTel) {
		this.ginfoContractTel = ginfoContractTel;
	}

	public String getGinfoContractEmail() {
		return ginfoContractEmail;
	}

	public void setGinfoContractEmail(String ginfoContractEmail) {
		this.ginfoContractEmail = ginfoContractEmail;
	}

	public String getGinfoContractFalg() {
		return ginfoContractFalg;
	}

	public void setGinfoContractFalg(String ginfoContractFalg) {
		this.ginfoContractFalg = ginfoContractFalg;
	}

	public String getGinfoPurpose() {
		return ginfoPurpose;
	}

	public void setGinfoPurpose(String ginfoPurpose) {
		this.ginfoPurpose = ginfoPurpose;
	}

	public String getGinfoDrvemode() {
		return ginfoDrvemode;
	}

	public void setGinfoDrvemode(String ginfoDrvemode) {
		this.ginfoDrvemode = ginfoDrvemode;
	}

	public String getGinfoCategory() {
		return ginfoCategory;
	}

	public void setGinfoCategory(String ginfoCategory) {
		this.ginfoCategory = ginfoCategory;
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

	public String getPricesetMem() {
		return pricesetMem;
	}

	public void setPricesetMem(String pricesetMem) {
		this.pricesetMem = pricesetMem;
	}

	public String getGinfoMemtypestr() {
		return ginfoMemtypestr;
	}

	public void setGinfoMemtypestr(String ginfoMemtypestr) {
		this.ginfoMemtypestr = ginfoMemtypestr;
	}

	public String getGinfoConf() {
		return ginfoConf;
	}

	public void setGinfoConf(String ginfoConf) {
		this.ginfoConf = ginfoConf;
	}

	public Integer getGinfoLnum() {
		return ginfoLnum;
	}

	public void setGinfoLnum(Integer ginfoLnum) {
		this.ginfoLnum = ginfoLnum;
	}

	public BigDecimal getGinfoPrice() {
		return ginfoPrice;
	}

	public void setGinfoPrice(BigDecimal ginfoPrice) {
		this.ginfoPrice = ginfoPrice;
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
