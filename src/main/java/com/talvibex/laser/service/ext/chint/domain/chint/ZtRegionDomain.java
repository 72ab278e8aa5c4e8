/*
 * A serializable bean holding one region record: an id and code, the large region, province, city
 * and street codes with their names, operator and buyer codes and names, a goods class, an app
 * code and a tenant code. Every field carries a Chinese @ColumnName label. Its accessors only read
 * and write those fields and do no checks or conversions.
 */
package com.talvibex.laser.service.ext.chint.domain.chint;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Extends BaseDomain, so it also has whatever that base type declares besides the fields below.
 */
public class ZtRegionDomain extends BaseDomain implements Serializable {
	/**
	 * 自增列
	 */
	@ColumnName("自增列")
	private Integer regionId;
	/**
	 * CODE
	 */
	@ColumnName("CODE")
	private String regionCode;
	/**
	 * 大区代码
	 */
	@ColumnName("大区代码")
	private String perganaCode;
	/**
	 * 大区名称
	 */
	@ColumnName("大区名称")
	private String perganaName;
	/**
	 * 省份代码
	 */
	@ColumnName("省份代码")
	private String provinceCode;
	/**
	 * 省份名称
	 */
	@ColumnName("省份名称")
	private String provincName;
	/**
	 * 备注
	 */
	@ColumnName("备注")
	private String provincRemark;
	/**
	 * 操作员代码
	 */
	@ColumnName("操作员代码")
	private String userCode;
	/**
	 * 操作员名称
	 */
	@ColumnName("操作员名称")
	private String userName;
	/**
	 * 资源类别
	 */
	@ColumnName("资源类别")
	private String goodsClass;
	/**
	 * 买家代码
	 */
	@ColumnName("买家代码")
	private String memberBcode;
	/**
	 * 买家名称
	 */
	@ColumnName("买家名称")
	private String memberBname;
	/**
	 * 市代码
	 */
	@ColumnName("市代码")
	private String areaCode;
	/**
	 * 市名称
	 */
	@ColumnName("市名称")
	private String areaName;
	/**
	 * 街道代码
	 */
	@ColumnName("街道代码")
	private String roadCode;
	/**
	 * 街道名称
	 */
	@ColumnName("街道名称")
	private String roadName;
	/**
	 * appcode
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	/**
	 * 租户ID
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * regionId is the boxed Integer type, so it stays null until it is set.
	 */
	public Integer getRegionId() {
		return regionId;
	}
	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}
	public String getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
	public String getPerganaCode() {
		return perganaCode;
	}
	public void setPerganaCode(String perganaCode) {
		this.perganaCode = perganaCode;
	}
	public String getPerganaName() {
		return perganaName;
	}
	public void setPerganaName(String perganaName) {
		this.perganaName = perganaName;
	}
	/**
	 * The code property is spelled provinceCode while the name and remark use the prefix provinc.
	 * Anything that binds these properties by name must use each spelling exactly as written.
	 */
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	/**
	 * Same spelling as the provincName argument taken by ZtRegionMapper.selectByProvincName.
	 */
	public String getProvincName() {
		return provincName;
	}
	public void setProvincName(String provincName) {
		this.provincName = provincName;
	}
	public String getProvincRemark() {
		return provincRemark;
	}
	public void setProvincRemark(String provincRemark) {
		this.provincRemark = provincRemark;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getRoadCode() {
		return roadCode;
	}
	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}
	public String getRoadName() {
		return roadName;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	/**
	 * The annotation labels this property appcode, although the property name is appmanageIcode.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * The label calls this a tenant ID, but the value is held as a String code.
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
