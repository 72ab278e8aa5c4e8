/*
 * Holds one material row as plain mutable state: every field starts null and each getter returns
 * exactly what its setter last stored, with no checks, defaults or conversion, so any rule on
 * codes, flags or sizes lives in the code that fills or reads it.
 */
package com.talvibex.laser.service.erp.model;

import java.util.Date;

/**
 * Material row model (table erp_material): the fields of ErpMaterialDomain plus the create and modify times.
 */
public class ErpMaterial {
	/**
	 * Boxed Integer, so an unset id stays null; unboxing it into an int before it is set throws
	 * NullPointerException.
	 */
	private Integer materialId;
	private String materialCode;
	private String formerCode;
	private String belongtoOrg;
	private String delFlag;
	private String materialSpecification;
	private String materialName;
	private String materialDesc;
	private String tax;
	private String materialControl;
	private String materialProperty;
	/**
	 * Weight is a whole number while the three size fields below are text, so sizes reach callers
	 * unparsed and any arithmetic on them needs parsing first.
	 */
	private Integer weight;
	private String longSize;
	private String longWidth;
	private String longHeigh;
	private String storeUnit;
	private String userCode;
	private String unit;
	/**
	 * Also boxed and null until set, like weight and materialId.
	 */
	private Integer dataStatus;
	private String tenantCode;
	/**
	 * The two timestamps are the only fields beyond the domain's; this class never fills them
	 * itself.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getMaterialId() {
		return materialId;
	}

	/**
	 * Accepts null, which clears the id.
	 */
	public void setMaterialId(Integer materialId) {
		this.materialId = materialId;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getFormerCode() {
		return formerCode;
	}

	public void setFormerCode(String formerCode) {
		this.formerCode = formerCode;
	}

	public String getBelongtoOrg() {
		return belongtoOrg;
	}

	public void setBelongtoOrg(String belongtoOrg) {
		this.belongtoOrg = belongtoOrg;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getMaterialSpecification() {
		return materialSpecification;
	}

	public void setMaterialSpecification(String materialSpecification) {
		this.materialSpecification = materialSpecification;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getMaterialDesc() {
		return materialDesc;
	}

	public void setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
	}

	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getMaterialControl() {
		return materialControl;
	}

	public void setMaterialControl(String materialControl) {
		this.materialControl = materialControl;
	}

	public String getMaterialProperty() {
		return materialProperty;
	}

	public void setMaterialProperty(String materialProperty) {
		this.materialProperty = materialProperty;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public String getLongSize() {
		return longSize;
	}

	public void setLongSize(String longSize) {
		this.longSize = longSize;
	}

	public String getLongWidth() {
		return longWidth;
	}

	public void setLongWidth(String longWidth) {
		this.longWidth = longWidth;
	}

	public String getLongHeigh() {
		return longHeigh;
	}

	public void setLongHeigh(String longHeigh) {
		this.longHeigh = longHeigh;
	}

	public String getStoreUnit() {
		return storeUnit;
	}

	public void setStoreUnit(String storeUnit) {
		this.storeUnit = storeUnit;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}

	/**
	 * Stores whatever status it is given; no range is checked here.
	 */
	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Stored as given; this class neither fills nor compares tenant codes.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored Date instance itself, so a caller that changes it changes this row's
	 * value too; the same holds for the setter and for gmtModified.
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
}
