/*
 * Holds one node of a category tree as a plain bean: its code, name, parent code, level, type,
 * remark, app code, external code, tenant, icon, display flag and channel, plus two unlabeled
 * strings for brand and spec-group codes. Tree structure exists only in the pntreeParentcode and
 * pntreeStep values. Nothing here links nodes or checks that code, parent and level agree. Each
 * getter returns its field as last set (null by default), and each setter stores its argument
 * unchanged.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsPntreeDomain extends BaseDomain  implements Serializable {

	/**
	 * Fixed serialization identifier; changing it breaks deserialization of instances stored under
	 * the old value.
	 */
	private static final long serialVersionUID = -121891638912471026L;

	private Integer pntreeId;

	/**
	 * Per the label, each level adds two digits after the parent code. For example, node 010203
	 * would have parent 0102, yet the setter accepts any string.
	 */
	@ColumnName("代码(每一级由2位数字组成,前面是父代码)")
	private String pntreeCode;

	@ColumnName("名称")
	private String pntreeName;

	@ColumnName("父代码")
	private String pntreeParentcode;

	@ColumnName("大类类型")
	private String pntreeType;

	@ColumnName("层级")
	private Integer pntreeStep;

	@ColumnName("说明")
	private String pntreeRemark;

	@ColumnName("appcode")
	private String appmanageIcode;

	@ColumnName("外系统代码")
	private String pntreeEocode;

	@ColumnName("租户ID")
	private String tenantCode;

	@ColumnName("图标")
	private String pntreeUrl;

	/**
	 * An Integer flag labeled "display", so it is null until set.
	 */
	@ColumnName("显示")
	private Integer pntreeShow;
	
	@ColumnName("渠道代码")
	private String channelCode;
	
	@ColumnName("渠道名称")
	private String channelName;
	
	/**
	 * Neither this field nor specGroupCodeStr has a ColumnName label, and this class sets no
	 * format for their contents.
	 */
	private String brandCodeStr;
	
	private String specGroupCodeStr;

	public String getPntreeEocode() {
		return pntreeEocode;
	}

	public void setPntreeEocode(String pntreeEocode) {
		this.pntreeEocode = pntreeEocode;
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

	public String getBrandCodeStr() {
		return brandCodeStr;
	}

	public void setBrandCodeStr(String brandCodeStr) {
		this.brandCodeStr = brandCodeStr;
	}

	public String getSpecGroupCodeStr() {
		return specGroupCodeStr;
	}

	public void setSpecGroupCodeStr(String specGroupCodeStr) {
		this.specGroupCodeStr = specGroupCodeStr;
	}

	public Integer getPntreeId() {
		return this.pntreeId;
	}

	public void setPntreeId(Integer pntreeId) {
		this.pntreeId = pntreeId;
	}

	public String getPntreeCode() {
		return this.pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return this.pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPntreeParentcode() {
		return this.pntreeParentcode;
	}

	public void setPntreeParentcode(String pntreeParentcode) {
		this.pntreeParentcode = pntreeParentcode;
	}

	public String getPntreeType() {
		return this.pntreeType;
	}

	public void setPntreeType(String pntreeType) {
		this.pntreeType = pntreeType;
	}

	public Integer getPntreeStep() {
		return this.pntreeStep;
	}

	/**
	 * The level is stored as given and is not checked against the length of pntreeCode.
	 */
	public void setPntreeStep(Integer pntreeStep) {
		this.pntreeStep = pntreeStep;
	}

	public String getPntreeRemark() {
		return this.pntreeRemark;
	}

	public void setPntreeRemark(String pntreeRemark) {
		this.pntreeRemark = pntreeRemark;
	}

	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPntreeUrl() {
		return this.pntreeUrl;
	}

	public void setPntreeUrl(String pntreeUrl) {
		this.pntreeUrl = pntreeUrl;
	}

	public Integer getPntreeShow() {
		return this.pntreeShow;
	}

	public void setPntreeShow(Integer pntreeShow) {
		this.pntreeShow = pntreeShow;
	}

}
