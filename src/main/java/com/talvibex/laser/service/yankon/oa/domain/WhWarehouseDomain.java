/*
 * Holds one warehouse record as a plain bean: each field is private and reached only through its
 * getter and setter, and every setter stores the value as given with no check, trimming or
 * conversion. Most fields carry a ColumnName annotation whose text is a label for that column,
 * while warehouseId has none. The class extends BaseDomain and implements Serializable, so
 * instances can be passed or stored in serialized form. No method depends on another, so calls can
 * come in any order.
 */
package com.talvibex.laser.service.yankon.oa.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * @Description: 仓库信息
 */
public class WhWarehouseDomain extends BaseDomain implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form's identity stable when the class is
     * recompiled, so change it only when older serialized instances should be rejected.
     */
    private static final long serialVersionUID = 5019529178638248023L;

    /**
     * This is the only field without a ColumnName label and the only Integer field here, and it
     * stays null until setWarehouseId is called.
     */
    private Integer warehouseId;// 仓库ID
    @ColumnName("仓库代码")
    private String warehouseCode;// 仓库代码
    @ColumnName("外系统代码  ")
    private String warehouseOcode;// 外部系统代码
    @ColumnName("仓库名称")
    private String warehouseName;// 仓库名称
    /**
     * The value is kept as a String rather than a number, so code reading it must compare against
     * the text "0" or "1". Null or any other text is stored as well, since the setter checks
     * nothing.
     */
    @ColumnName("接口：0：不启用---1：启用")
    private String warehouseInterface;// 接口：0：不启用---1：启用
    /**
     * Both type fields are free text, and this class does not enforce the dropdown values named in
     * their labels.
     */
    @ColumnName("仓库类型（下拉选择可编辑：室内、室外）")
    private String warehouseCtype;// 仓库类型（下拉选择可编辑：室内、室外）
    @ColumnName("仓库类型（下拉选择可编辑：指定、非指定）")
    private String warehouseBtype;// 仓库类型（下拉选择可编辑：指定、非指定）
    @ColumnName("地区代码")
    private String areaCode;// 地区代码
    /**
     * The field holds the area name, so its label differs from the one on areaCode and a lookup
     * by label can tell the two apart.
     */
    @ColumnName("地区名称")
    private String areaName;// 地区名称
    @ColumnName("电话")
    private String warehousePhone;// 电话
    @ColumnName("地址")
    private String warehouseAddr;// 仓库地址
    @ColumnName("手机")
    private String warehouseMobile;// 手机
    @ColumnName("照片URL")
    private String warehouseUrl;// 照片URL
    @ColumnName("备注")
    private String warehouseRemark;// 备注
    /**
     * The label says Chinese characters must not be entered, but setMemberCode stores whatever
     * string it receives, so that rule has to be kept by the caller.
     */
    @ColumnName("代码(禁止输入汉字)")
    private String memberCode;// 会员代码
    @ColumnName("全称")
    private String memberName;// 会员名称
    @ColumnName("会员主页URL")
    private String memberUrl;// 会员主页URL
    /**
     * Per its label, an empty value means the second-level domain is used; this class only stores
     * the string and does not make that choice.
     */
    @ColumnName("公司域名（为空==二级域名）")
    private String tginfoCompanyurl;// 公司域名（为空==二级域名）
    @ColumnName("appcode")
    private String appmanageIcode;// appcode
    @ColumnName("租户ID")
    private String tenantCode;// 租户
    /**
     * The pick-up method is a String, and no enumerated values are defined for it here.
     */
    @ColumnName("提货方式")
    private String takeType;

    
    /**
     * Getters return the field directly, so each returns null for any field that was never set.
     */
    public String getWarehouseOcode() {
		return warehouseOcode;
	}

	public void setWarehouseOcode(String warehouseOcode) {
		this.warehouseOcode = warehouseOcode;
	}

	public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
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

    public String getWarehouseInterface() {
        return warehouseInterface;
    }

    public void setWarehouseInterface(String warehouseInterface) {
        this.warehouseInterface = warehouseInterface;
    }

    public String getWarehouseCtype() {
        return warehouseCtype;
    }

    public void setWarehouseCtype(String warehouseCtype) {
        this.warehouseCtype = warehouseCtype;
    }

    public String getWarehouseBtype() {
        return warehouseBtype;
    }

    public void setWarehouseBtype(String warehouseBtype) {
        this.warehouseBtype = warehouseBtype;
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

    public String getWarehousePhone() {
        return warehousePhone;
    }

    public void setWarehousePhone(String warehousePhone) {
        this.warehousePhone = warehousePhone;
    }

    public String getWarehouseAddr() {
        return warehouseAddr;
    }

    public void setWarehouseAddr(String warehouseAddr) {
        this.warehouseAddr = warehouseAddr;
    }

    public String getWarehouseMobile() {
        return warehouseMobile;
    }

    public void setWarehouseMobile(String warehouseMobile) {
        this.warehouseMobile = warehouseMobile;
    }

    public String getWarehouseUrl() {
        return warehouseUrl;
    }

    public void setWarehouseUrl(String warehouseUrl) {
        this.warehouseUrl = warehouseUrl;
    }

    public String getWarehouseRemark() {
        return warehouseRemark;
    }

    public void setWarehouseRemark(String warehouseRemark) {
        this.warehouseRemark = warehouseRemark;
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

    public String getMemberUrl() {
        return memberUrl;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }

    public String getTginfoCompanyurl() {
        return tginfoCompanyurl;
    }

    public void setTginfoCompanyurl(String tginfoCompanyurl) {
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
