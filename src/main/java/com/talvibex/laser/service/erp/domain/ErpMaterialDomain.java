/*
 * Carries one material master record: current and former codes, owning company, specification,
 * name, description, tax, control and property codes, weight, size, units, review status and
 * tenant. Fields are set and read through plain getters and setters with no validation, and every
 * field but the key has a ColumnName label. With no declared serialVersionUID, Java serialization
 * computes the class id from its structure, so adding or renaming a field changes it.
 */
package com.talvibex.laser.service.erp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/********
 * 物料主表;客户物料
 */
public class ErpMaterialDomain extends BaseDomain implements Serializable {
    /**
     * 主键
     */
    private Integer materialId;
    /**
     * 物料编码
     */
    @ColumnName("物料编码")
    private String materialCode;
    /**
     * 旧物料编码
     */
    @ColumnName("旧物料编码")
    private String formerCode;
    /**
     * 所属公司
     */
    @ColumnName("所属公司")
    private String belongtoOrg;
    /**
     * 删除状态0：有效；1：删除
     */
    @ColumnName("删除状态0：有效；1：删除")
    private String delFlag;
    /**
     * 物料规格
     */
    @ColumnName("物料规格")
    private String materialSpecification;
    /**
     * 物料名称
     */
    @ColumnName("物料名称")
    private String materialName;
    /**
     * 物料描述
     */
    @ColumnName("物料描述")
    private String materialDesc;
    /**
     * 税率
     */
    @ColumnName("税率")
    private String tax;
    /**
     * 物料控制（可多选中间用,分割）：0：允许采购；1：允许销售；2：允许库存；3：允许生产；4：允许委外；5：允许资产
     */
    @ColumnName("物料控制（可多选中间用,分割）（0：允许采购；1：允许销售；2：允许库存；3：允许生产；4：允许委外；5：允许资产")
    private String materialControl;
    /**
     * 物料属性：0：自制；1：外购；2：委外；3：配置
     */
    @ColumnName("物料属性（0：自制；1：外购；2：委外；3：配置）")
    private String materialProperty;
    /**
     * 物料重量（单位千克）
     */
    @ColumnName("物料重量（单位千克）")
    private Integer weight;
    /**
     * 物料尺寸(单位米）：长度
     */
    @ColumnName("物料尺寸(单位米）：长度")
    private String longSize;
    /**
     * 物料尺寸(单位米）：宽度
     */
    @ColumnName("物料尺寸(单位米）：宽度")
    private String longWidth;
    /**
     * 物料尺寸(单位米）：高度
     */
    @ColumnName("物料尺寸(单位米）：高度")
    private String longHeigh;
    /**
     * 库存单位
     */
    @ColumnName("库存单位")
    private String storeUnit;
    /**
     * 操作人用户代码
     */
    @ColumnName("操作人用户代码")
    private String userCode;
    /**
     * 基本单位
     */
    @ColumnName("基本单位")
    private String unit;
    /**
     * 状态（0：ERP新同步1：平台新增2：待审核3：审核通过4：审核不通过）
     */
    @ColumnName("状态（0：ERP新同步1：平台新增2：待审核3：审核通过4：审核不通过）")
    private Integer dataStatus;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Unlike the F-prefixed inventory classes, these names follow plain camel case, so
     * getMaterialId maps to the bean property materialId.
     */
    public Integer getMaterialId() {
        return materialId;
    }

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

    /**
     * The delete flag is a String, so "0" and "1" must be compared as strings.
     */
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

    /**
     * Tax is held as text, so any calculation has to parse it first, and a blank or non-numeric
     * value is accepted here.
     */
    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    /**
     * Holds several control codes joined by commas. For example, "0,1,2" allows purchasing, sales
     * and stock, and splitting on the comma yields each code.
     */
    public String getMaterialControl() {
        return materialControl;
    }

    public void setMaterialControl(String materialControl) {
        this.materialControl = materialControl;
    }

    /**
     * Holds a single property code from 0 to 3, unlike materialControl, which may list several.
     */
    public String getMaterialProperty() {
        return materialProperty;
    }

    public void setMaterialProperty(String materialProperty) {
        this.materialProperty = materialProperty;
    }

    /**
     * Weight is an Integer in kilograms, so only whole kilograms fit and 2.5 kg cannot be stored.
     * A null weight throws NullPointerException if unboxed to int.
     */
    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * Length, width and height are Strings in meters, so they need parsing before any arithmetic.
     */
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

    /**
     * Status is an Integer here but a String in ErpSalAvailableDomain, so the same code must be
     * compared as 3 here and as "3" there.
     */
    public Integer getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(Integer dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * The tenant code is a String with no check here, so an unset tenant stays null.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
