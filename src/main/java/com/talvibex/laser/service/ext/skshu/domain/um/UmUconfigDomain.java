/*
 * Holds one user configuration record as a plain bean whose fields are labelled with @ColumnName
 * in Chinese and exposed through getters and setters that store or return values unchanged. A
 * record ties a user code to its qualifications, goods class, sales channel, company, department,
 * employee and warehouse. It then describes one configured item by sort, type and property name,
 * with up to four display names, four values and four picture references, plus a large-text value.
 * No method reads another field, so setters may be called in any order and any field may stay
 * null.
 */
package com.talvibex.laser.service.ext.skshu.domain.um;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Unlike the case bean, this class fixes its serialVersionUID, so the stream identifier stays the
 * same across field changes as long as the number is left alone.
 */
public class UmUconfigDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 3928118684008948405L;

	private Integer uconfigId;

	@ColumnName("设置代码")
	private String uconfigCode;

	@ColumnName("代码")
	private String userinfoCode;

	/**
	 * Labelled as qualifications, with several joined by commas, yet stored as one String, so a
	 * value such as A,B carries two entries and splitting is left to whoever reads it.
	 */
	@ColumnName("资质,多个用,分割")
	private String userinfoQuality;

	@ColumnName("资源类别")
	private String goodsClass;

	@ColumnName("分销渠道代码")
	private String channelCode;

	@ColumnName("分销渠道名称")
	private String channelName;

	@ColumnName("公司代码")
	private String companyCode;

	@ColumnName("公司简称")
	private String companyShortname;

	/**
	 * Company type is a boxed Integer, so null means unset, and this class defines no meaning for
	 * its numbers.
	 */
	@ColumnName("公司类型")
	private Integer companyType;

	@ColumnName("部门代码/或群组")
	private String departCode;

	@ColumnName("部门名称")
	private String departName;

	@ColumnName("员工代码")
	private String employeeCode;

	@ColumnName("员工名称")
	private String employeeName;

	/**
	 * The sort label reads business scope or service scope, and the type label mentions GOODSSKU,
	 * but both fields are free Strings with no check against those words.
	 */
	@ColumnName("类别：经营范围服务范围")
	private String uconfigSort;

	@ColumnName("类型GOODSSKU")
	private String uconfigType;

	@ColumnName("类型属性名")
	private String uconfigPro;

	/**
	 * All four display-name fields share one label, so the label alone cannot tell them apart;
	 * they are declared in the order Name, Name2, Name3, Name1, and their getters follow that
	 * order.
	 */
	@ColumnName("类型显示名称")
	private String uconfigName;

	@ColumnName("类型显示名称")
	private String uconfigName2;

	@ColumnName("类型显示名称")
	private String uconfigName3;

	@ColumnName("类型显示名称")
	private String uconfigName1;

	/**
	 * Likewise the four value fields share a label and are Strings, so any number held here has to
	 * be parsed by the reader.
	 */
	@ColumnName("类型数值")
	private String uconfigValue;

	@ColumnName("类型数值")
	private String uconfigValue1;

	@ColumnName("类型数值")
	private String uconfigValue2;

	@ColumnName("类型数值")
	private String uconfigValue3;

	/**
	 * Four picture fields share the label meaning picture, and each holds a String reference in
	 * the same numbered layout as the names and values.
	 */
	@ColumnName("图片")
	private String uconfigUrl;

	@ColumnName("图片")
	private String uconfigUrl2;

	@ColumnName("图片")
	private String uconfigUrl3;

	@ColumnName("图片")
	private String uconfigUrl1;

	@ColumnName("appcode")
	private String appmanageIcode;

	/**
	 * Tenant code, stored as a String just as in the case bean.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	@ColumnName("仓库代码")
	private String warehouseCode;

	@ColumnName("仓库名称")
	private String warehouseName;
	
	/**
	 * Labelled as large-field storage, this String holds longer text kept apart from the four
	 * short value fields.
	 */
	@ColumnName("大字段存储")
	private String uconfigLvalue;

	public Integer getUconfigId() {
		return uconfigId;
	}

	public void setUconfigId(Integer uconfigId) {
		this.uconfigId = uconfigId;
	}

	public String getUconfigCode() {
		return uconfigCode;
	}

	public void setUconfigCode(String uconfigCode) {
		this.uconfigCode = uconfigCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	/**
	 * Returns the boxed value, so assigning it to an int while it is unset throws
	 * NullPointerException.
	 */
	public Integer getCompanyType() {
		return companyType;
	}

	public void setCompanyType(Integer companyType) {
		this.companyType = companyType;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getUconfigSort() {
		return uconfigSort;
	}

	public void setUconfigSort(String uconfigSort) {
		this.uconfigSort = uconfigSort;
	}

	public String getUconfigType() {
		return uconfigType;
	}

	public void setUconfigType(String uconfigType) {
		this.uconfigType = uconfigType;
	}

	public String getUconfigPro() {
		return uconfigPro;
	}

	public void setUconfigPro(String uconfigPro) {
		this.uconfigPro = uconfigPro;
	}

	public String getUconfigName() {
		return uconfigName;
	}

	public void setUconfigName(String uconfigName) {
		this.uconfigName = uconfigName;
	}

	public String getUconfigName2() {
		return uconfigName2;
	}

	public void setUconfigName2(String uconfigName2) {
		this.uconfigName2 = uconfigName2;
	}

	public String getUconfigName3() {
		return uconfigName3;
	}

	public void setUconfigName3(String uconfigName3) {
		this.uconfigName3 = uconfigName3;
	}

	public String getUconfigName1() {
		return uconfigName1;
	}

	public void setUconfigName1(String uconfigName1) {
		this.uconfigName1 = uconfigName1;
	}

	public String getUconfigValue() {
		return uconfigValue;
	}

	public void setUconfigValue(String uconfigValue) {
		this.uconfigValue = uconfigValue;
	}

	public String getUconfigValue1() {
		return uconfigValue1;
	}

	public void setUconfigValue1(String uconfigValue1) {
		this.uconfigValue1 = uconfigValue1;
	}

	public String getUconfigValue2() {
		return uconfigValue2;
	}

	public void setUconfigValue2(String uconfigValue2) {
		this.uconfigValue2 = uconfigValue2;
	}

	public String getUconfigValue3() {
		return uconfigValue3;
	}

	public void setUconfigValue3(String uconfigValue3) {
		this.uconfigValue3 = uconfigValue3;
	}

	public String getUconfigUrl() {
		return uconfigUrl;
	}

	public void setUconfigUrl(String uconfigUrl) {
		this.uconfigUrl = uconfigUrl;
	}

	public String getUconfigUrl2() {
		return uconfigUrl2;
	}

	public void setUconfigUrl2(String uconfigUrl2) {
		this.uconfigUrl2 = uconfigUrl2;
	}

	public String getUconfigUrl3() {
		return uconfigUrl3;
	}

	public void setUconfigUrl3(String uconfigUrl3) {
		this.uconfigUrl3 = uconfigUrl3;
	}

	public String getUconfigUrl1() {
		return uconfigUrl1;
	}

	public void setUconfigUrl1(String uconfigUrl1) {
		this.uconfigUrl1 = uconfigUrl1;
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

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getUconfigLvalue() {
		return uconfigLvalue;
	}

	public void setUconfigLvalue(String uconfigLvalue) {
		this.uconfigLvalue = uconfigLvalue;
	}

}
