/*
 * Carries one region record as a serializable bean extending BaseDomain. It holds province, city
 * and street codes and names, together with buyer, resource-class, operator, app and tenant codes.
 * Each field has a @ColumnName label. Each accessor only reads or overwrites its field, with no
 * trimming, validation or links between fields.
 */
package com.talvibex.laser.service.ext.chint.domain.zt;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java derives one from the class
 * shape, and adding or removing a field changes it.
 */
public class ZtRegionDomain extends BaseDomain implements Serializable  {
    /**
     * regionId is an Integer, so it stays null until set; its label marks it as an auto-increment
     * column.
     */
    @ColumnName("自增列")
    private Integer regionId ;
    @ColumnName("CODE")
    private String regionCode ;
    @ColumnName("大区代码")
    private String perganaCode ;
    @ColumnName("大区名称")
    private String perganaName ;
    @ColumnName("省份代码")
    private String provinceCode ;
    @ColumnName("省份名称")
    private String provincName ;
    @ColumnName("备注")
    private String provincRemark ;
    @ColumnName("操作员代码")
    private String userCode ;
    @ColumnName("操作员名称")
    private String userName ;

    /**
     * Buyer and resource-class fields sit beside the location fields, and no accessor derives one
     * from another.
     */
    @ColumnName("资源类别")
    private String goodsClass ;
    @ColumnName("买家代码")
    private String memberBcode ;
    @ColumnName("买家名称")
    private String memberBname ;
    @ColumnName("市代码")
    private String areaCode ;
    @ColumnName("市名称")
    private String areaName ;
    @ColumnName("街道代码")
    private String roadCode ;
    @ColumnName("街道名称")
    private String roadName ;
    @ColumnName("appcode")
    private String appmanageIcode ;
    /**
     * The blank line does not detach this annotation; it still applies to tenantCode below.
     */
    @ColumnName("租户ID")

    private String tenantCode ;

	public Integer getRegionId() {
		return regionId;
	}

	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}

	public String getRegionCode() {
		return regionCode;
	}

	/**
	 * Unlike the trimming setters in CrpRecharge in this package, these setters store strings
	 * exactly as passed, including surrounding spaces and null.
	 */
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

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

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
}
