/*
 * Holds one freight or logistics entry for a member: a named rate over a date range, a contact, a
 * location from province down to a detailed address, and two prices. Every field carries a
 * @ColumnName label. Every accessor stores or returns its value unchanged, so unset fields are
 * null and no call order matters. The class extends BaseDomain and implements Serializable.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SksSourceFreightDomain extends BaseDomain implements Serializable{
	/**
	 * The id is a boxed Integer and is null until set; unboxing it in that state throws
	 * NullPointerException.
	 */
	@ColumnName("自增列")
	private Integer freightId;         //自增列
	@ColumnName("requestid值")
	private String requestId;               //requestid值
	@ColumnName("运费名称")
	private String freightName;               //运费名称
	/**
	 * The label encodes the kind as text, "0" for freight and "1" for logistics, but the field is
	 * a free String and no check limits it to those two values.
	 */
	@ColumnName("运费类型0运费1物流")
	private String freightType;                //0运费1物流
	@ColumnName("会员代码")
	private String memberCode;              //会员代码
	@ColumnName("会员名称")
	private String memberName;             //会员名称
	@ColumnName("备注")
	private String freightRemark;      //备注
	@ColumnName("租户ID")
	private String tenantCode;              //租户ID
	/**
	 * Start and end are independent java.util.Date values, with no check that the start precedes
	 * the end.
	 */
	@ColumnName("开始时间")
	private Date freightStart;            //开始时间
	@ColumnName("结束时间")
	private Date freightEnd;            //结束时间
	@ColumnName("联系人")
	private String freightMem;            //联系人
	@ColumnName("联系电话")
	private String freightTel;            //联系电话
	/**
	 * Region is held as separate code and name strings for province, city and area; each is set on
	 * its own, so a code and its name can disagree.
	 */
	@ColumnName("省代码")
	private String provinceCode;            //省代码

	/**
	 * Both prices are BigDecimal, so an amount such as 12.50 keeps exact decimal digits. No scale
	 * is set here, so 12.5 and 12.50 can both be stored, and BigDecimal.equals treats them as
	 * different while compareTo treats them as equal.
	 */
	@ColumnName("价格（水性价格）")
	private BigDecimal waterPrice;            //价格（水性价格）

	@ColumnName("价格(油性价格)")
	private BigDecimal oilyPrice;            //价格（油性价格）

	@ColumnName("省份名称")
	private String provinceName;            //省份名称

	@ColumnName("城市类型")
	private String cityType;            //城市类型

	@ColumnName("事业部")
	private String syb;            //事业部

	@ColumnName("地区名称")
	private String areaName;            //地区名称

	@ColumnName("城市名称")
	private String cityName;            //城市名称

	@ColumnName("市代码")
	private String cityCode;            //市代码

	@ColumnName("区代码")
	private String areaCode;         //区代码

	@ColumnName("详细地址")
	private String companyAddress;         //详细地址

	@ColumnName("部门代码（内部）")
	private String departCode;        //部门代码（内部）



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

	/**
	 * Returns the stored Date itself, not a copy, so mutating the result alters this record's
	 * start time.
	 */
	public Date getFreightStart() {
		return freightStart;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy of it.
	 */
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

	/**
	 * Accepts null and stores the value exactly as given, with no rounding or change of scale.
	 */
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
}
