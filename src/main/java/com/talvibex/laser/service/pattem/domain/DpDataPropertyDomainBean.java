/*
 * Carries one data-property record as a plain serializable bean. Each field is paired with a
 * getter and a setter. Every instance field except the tenant code carries a ColumnName annotation
 * whose text labels the field. Values move in and out only through the accessors, with no
 * validation and no logic that links one field to another. The tenant-code setter is the only
 * place that changes a value on the way in.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Being Serializable with a fixed serialVersionUID keeps previously serialized instances readable
 * after a rebuild, as long as the field set stays compatible.
 */
public class DpDataPropertyDomainBean extends BaseDomain implements Serializable {


	/**
	 * 系统版本号
	 */
	private static final long serialVersionUID = 2516932165106581882L;
	@ColumnName("ID")
	private Integer dataPropertyId;
	@ColumnName("数据项目CODE")
	private String dataDomainCode;
	@ColumnName("数据项目NAME")
	private String dataDomainName;
	@ColumnName("英文名")
	private String dataPropertyEngName;
	@ColumnName("属性CODE")
	private String dataPropertyCode;
	@ColumnName("属性名称")
	private String dataPropertyName;
	@ColumnName("业务类型")
	private String dataPropertyStype;
	@ColumnName("业务类型名称")
	private String dataPropertyStypeName;
	/**
	 * The annotation text lists 1 as attribute and 2 as indicator. The matching type-name field is
	 * set separately, and nothing here keeps the code and its name in step.
	 */
	@ColumnName("类型1.属性；2.指标")
	private Integer dataPropertyType;
	@ColumnName("类型名称1.属性；2.指标")
	private String dataPropertyTypeName;
	/**
	 * Per its annotation, 1, 2 and 3 mean data point, data object and data collection. Being an
	 * Integer it may be null, so a caller that unboxes it to int must check first or get a
	 * NullPointerException.
	 */
	@ColumnName("数据结构（1.数据点；2.数据对象；3.数据集合）")
	private Integer dataPropertyStruct;
	@ColumnName("数据结构名称（1.数据点；2.数据对象；3.数据集合）")
	private String dataPropertyStructName;
	/**
	 * The annotation gives 1 as unreviewed and 2 as reviewed. The setter accepts any other
	 * Integer, or null, unchanged.
	 */
	@ColumnName("审核状态（1.未审核；2.已审核）")
	private Integer dataPropertyStatus;
	
	/**
	 * Unlike the other instance fields, this one has no ColumnName annotation.
	 */
	private String tenantCode;

	public String getDataPropertyEngName() {
		return dataPropertyEngName;
	}
	public void setDataPropertyEngName(String dataPropertyEngName) {
		this.dataPropertyEngName = dataPropertyEngName;
	}
	public String getDataDomainName() {
		return dataDomainName;
	}
	public void setDataDomainName(String dataDomainName) {
		this.dataDomainName = dataDomainName;
	}
	public String getDataPropertyStypeName() {
		return dataPropertyStypeName;
	}
	public void setDataPropertyStypeName(String dataPropertyStypeName) {
		this.dataPropertyStypeName = dataPropertyStypeName;
	}
	public String getDataPropertyTypeName() {
		return dataPropertyTypeName;
	}
	public void setDataPropertyTypeName(String dataPropertyTypeName) {
		this.dataPropertyTypeName = dataPropertyTypeName;
	}
	public String getDataPropertyStructName() {
		return dataPropertyStructName;
	}
	public void setDataPropertyStructName(String dataPropertyStructName) {
		this.dataPropertyStructName = dataPropertyStructName;
	}
	public Integer getDataPropertyStatus() {
		return dataPropertyStatus;
	}
	public void setDataPropertyStatus(Integer dataPropertyStatus) {
		this.dataPropertyStatus = dataPropertyStatus;
	}
	public Integer getDataPropertyId() {
		return dataPropertyId;
	}
	public void setDataPropertyId(Integer dataPropertyId) {
		this.dataPropertyId = dataPropertyId;
	}
	public String getDataDomainCode() {
		return dataDomainCode;
	}
	public void setDataDomainCode(String dataDomainCode) {
		this.dataDomainCode = dataDomainCode;
	}
	public String getDataPropertyCode() {
		return dataPropertyCode;
	}
	public void setDataPropertyCode(String dataPropertyCode) {
		this.dataPropertyCode = dataPropertyCode;
	}
	public String getDataPropertyName() {
		return dataPropertyName;
	}
	public void setDataPropertyName(String dataPropertyName) {
		this.dataPropertyName = dataPropertyName;
	}
	public String getDataPropertyStype() {
		return dataPropertyStype;
	}
	public void setDataPropertyStype(String dataPropertyStype) {
		this.dataPropertyStype = dataPropertyStype;
	}
	public Integer getDataPropertyType() {
		return dataPropertyType;
	}
	public void setDataPropertyType(Integer dataPropertyType) {
		this.dataPropertyType = dataPropertyType;
	}
	public Integer getDataPropertyStruct() {
		return dataPropertyStruct;
	}
	public void setDataPropertyStruct(Integer dataPropertyStruct) {
		this.dataPropertyStruct = dataPropertyStruct;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		// Trims surrounding whitespace, so " T01 " is stored as "T01". A null stays null instead
		// of throwing, and an all-blank string becomes empty.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
