/*
 * Holds one warehouse record together with its member, tenant, app-code and pickup-type values as
 * plain String and Integer properties. It extends BaseDomain and is Serializable. Every field
 * except warehouseId carries a ColumnName label describing its column. The accessors only read or
 * assign the fields. None of them validates, trims or converts a value, so any rules stated in the
 * labels are left to the code that fills the object.
 */
package com.talvibex.laser.service.erp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class WhWarehouseDomain extends BaseDomain implements Serializable {
    /**
     * Fixed so that serialized forms stay compatible; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 5019529178638248023L;
    /**
     * The only field without a ColumnName label, and the only one typed Integer, so it can be null
     * until an id is assigned.
     */
    private Integer warehouseId;

    @ColumnName("仓库代码")
    private String warehouseCode;
    @ColumnName("外系统代码  ")
    private String warehouseOcode;
    @ColumnName("仓库名称")
    private String warehouseName;
    /**
     * The label describes 0 as not enabled and 1 as enabled, but the field is a free String, so
     * other values are stored without complaint.
     */
    @ColumnName("接口：0：不启用---1：启用")
    private String warehouseInterface;
    
    /**
     * Indoor or outdoor, per the label, chosen from an editable dropdown; the String type does not
     * restrict it to those two values.
     */
    @ColumnName("仓库类型（下拉选择可编辑：室内、室外）")
    private String warehouseCtype;
    
    /**
     * Designated or non-designated, per the label; like warehouseCtype it accepts any String.
     */
    @ColumnName("仓库类型（下拉选择可编辑：指定、非指定）")
    private String warehouseBtype;
    @ColumnName("地区代码")
    private String areaCode;
    @ColumnName("地区代码")
    private String areaName;
    
    @ColumnName("电话")
    private String warehousePhone;
    @ColumnName("地址")
    private String warehouseAddr;
    @ColumnName("手机")
    private String warehouseMobile;
    @ColumnName("照片URL")
    private String warehouseUrl;
    @ColumnName("备注")
    private String warehouseRemark;
    /**
     * The label forbids Chinese characters, but nothing in this class checks that.
     */
    @ColumnName("代码(禁止输入汉字)")
    private String memberCode;
    @ColumnName("全称")
    private String memberName;
    @ColumnName("会员主页URL")
    private String memberUrl;
    /**
     * According to its label, an empty value means the second-level domain is used; this class
     * stores the value without applying that rule.
     */
    @ColumnName("公司域名（为空==二级域名）")
    private String tginfoCompanyurl;
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * Kept as a String tenant identifier alongside the warehouse data.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("提货方式")
    private String takeType;
    /**
     * These accessors come before warehouseId's but behave the same as all the others, with a
     * plain read and a plain assignment.
     */
    public String getWarehouseOcode() {
        return warehouseOcode;
    }

    public void setWarehouseOcode(String warehouseOcode) {
        this.warehouseOcode = warehouseOcode;
    }

    public Integer getWarehouseId(){
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId){
        this.warehouseId = warehouseId;
    }

    public String getWarehouseCode(){
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode){
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName(){
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName){
        this.warehouseName = warehouseName;
    }

    public String getWarehouseInterface(){
        return warehouseInterface;
    }

    public void setWarehouseInterface(String warehouseInterface){
        this.warehouseInterface = warehouseInterface;
    }

    public String getWarehouseCtype(){
        return warehouseCtype;
    }

    public void setWarehouseCtype(String warehouseCtype){
        this.warehouseCtype = warehouseCtype;
    }

    public String getWarehouseBtype(){
        return warehouseBtype;
    }

    public void setWarehouseBtype(String warehouseBtype){
        this.warehouseBtype = warehouseBtype;
    }

    public String getAreaCode(){
        return areaCode;
    }

    public void setAreaCode(String areaCode){
        this.areaCode = areaCode;
    }

    public String getAreaName(){
        return areaName;
    }

    public void setAreaName(String areaName){
        this.areaName = areaName;
    }

    public String getWarehousePhone(){
        return warehousePhone;
    }

    public void setWarehousePhone(String warehousePhone){
        this.warehousePhone = warehousePhone;
    }

    public String getWarehouseAddr(){
        return warehouseAddr;
    }

    public void setWarehouseAddr(String warehouseAddr){
        this.warehouseAddr = warehouseAddr;
    }

    public String getWarehouseMobile(){
        return warehouseMobile;
    }

    public void setWarehouseMobile(String warehouseMobile){
        this.warehouseMobile = warehouseMobile;
    }

    public String getWarehouseUrl(){
        return warehouseUrl;
    }

    public void setWarehouseUrl(String warehouseUrl){
        this.warehouseUrl = warehouseUrl;
    }

    public String getWarehouseRemark(){
        return warehouseRemark;
    }

    public void setWarehouseRemark(String warehouseRemark){
        this.warehouseRemark = warehouseRemark;
    }

    public String getMemberCode(){
        return memberCode;
    }

    public void setMemberCode(String memberCode){
        this.memberCode = memberCode;
    }

    public String getMemberName(){
        return memberName;
    }

    public void setMemberName(String memberName){
        this.memberName = memberName;
    }

    public String getMemberUrl(){
        return memberUrl;
    }

    public void setMemberUrl(String memberUrl){
        this.memberUrl = memberUrl;
    }

    public String getTginfoCompanyurl(){
        return tginfoCompanyurl;
    }

    public void setTginfoCompanyurl(String tginfoCompanyurl){
        this.tginfoCompanyurl = tginfoCompanyurl;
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

	public String getTakeType() {
		return takeType;
	}

	public void setTakeType(String takeType) {
		this.takeType = takeType;
	}
}
