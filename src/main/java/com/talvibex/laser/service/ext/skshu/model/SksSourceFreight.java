/*
 * Holds one record's twenty-eight values in private fields, each with a getter and setter and
 * nothing computed between them. It mixes an Integer key, two BigDecimal prices, three Date fields
 * and text codes alongside their names. No field is derived from another: a code and its name,
 * such as provinceCode and provinceName, are set separately. Equals and hashCode are inherited
 * from Object, so instances compare by identity.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_source_freight: SksSourceFreightDomain's fields with the state, times and memo the service sets.
 */
public class SksSourceFreight implements Serializable {

	/**
	 * An explicit version number, so Java serialization does not reject older streams just because
	 * the field list changed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An Integer key that reads null until set; unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer freightId;
	private String requestId;
	private String freightName;
	private String freightType;
	private String memberCode;
	private String memberName;
	private String freightRemark;
	private String tenantCode;
	/**
	 * freightStart and freightEnd are assigned independently with no ordering check, so an end
	 * earlier than the start, or a null on either side, is kept as given.
	 */
	private Date freightStart;
	private Date freightEnd;
	private String freightMem;
	private String freightTel;
	/**
	 * provinceCode and provinceName are stored separately, and neither is looked up from the
	 * other; the same goes for the city and area code and name pairs below.
	 */
	private String provinceCode;
	/**
	 * Stored with whatever scale the caller used. BigDecimal.equals treats 5.0 and 5.00 as
	 * different, while compareTo returns 0 for them, so comparisons of prices should go through
	 * compareTo.
	 */
	private BigDecimal waterPrice;
	/**
	 * Independent of waterPrice: neither is derived from the other, and either may be null.
	 * BigDecimal is immutable, so the shared reference cannot change underneath this record.
	 */
	private BigDecimal oilyPrice;
	private String provinceName;
	private String cityType;
	private String syb;
	private String areaName;
	private String cityName;
	private String cityCode;
	private String areaCode;
	private String companyAddress;
	private String departCode;
	private Integer dataState;
	/**
	 * The setter keeps the caller's Date object itself, so a setTime on that object later also
	 * shows through this getter.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getFreightId() {
		return freightId;
	}

	public void setFreightId(Integer freightId) {
		this.freightId = freightId;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getFreightName() {
		return freightName;
	}

	public void setFreightName(String freightName) {
		this.freightName = freightName;
	}

	public String getFreightType() {
		return freightType;
	}

	public void setFreightType(String freightType) {
		this.freightType = freightType;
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

	public String getFreightRemark() {
		return freightRemark;
	}

	public void setFreightRemark(String freightRemark) {
		this.freightRemark = freightRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getFreightStart() {
		return freightStart;
	}

	public void setFreightStart(Date freightStart) {
		this.freightStart = freightStart;
	}

	public Date getFreightEnd() {
		return freightEnd;
	}

	public void setFreightEnd(Date freightEnd) {
		this.freightEnd = freightEnd;
	}

	public String getFreightMem() {
		return freightMem;
	}

	public void setFreightMem(String freightMem) {
		this.freightMem = freightMem;
	}

	public String getFreightTel() {
		return freightTel;
	}

	public void setFreightTel(String freightTel) {
		this.freightTel = freightTel;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public BigDecimal getWaterPrice() {
		return waterPrice;
	}

	public void setWaterPrice(BigDecimal waterPrice) {
		this.waterPrice = waterPrice;
	}

	public BigDecimal getOilyPrice() {
		return oilyPrice;
	}

	public void setOilyPrice(BigDecimal oilyPrice) {
		this.oilyPrice = oilyPrice;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityType() {
		return cityType;
	}

	public void setCityType(String cityType) {
		this.cityType = cityType;
	}

	public String getSyb() {
		return syb;
	}

	public void setSyb(String syb) {
		this.syb = syb;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
