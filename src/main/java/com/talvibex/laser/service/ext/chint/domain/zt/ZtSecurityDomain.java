/*
 * Carries one record as a serializable bean extending BaseDomain. It holds a product barcode and
 * specification, cable voltage, colour and length, sales region, buyer, a parent and child
 * company, a date labelled as the shipping date, and app and tenant codes. Each field has a
 * @ColumnName label. Each accessor only reads or overwrites its field, with no trimming, parsing
 * or validation, so callers must normalise values themselves.
 */
package com.talvibex.laser.service.ext.chint.domain.zt;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 质保卡
 *
 */
public class ZtSecurityDomain  extends BaseDomain implements Serializable  {
    /**
     * securityId is an Integer, so it is null until set; unboxing it into an int while unset
     * throws NullPointerException.
     */
    @ColumnName("自增列")
    private Integer securityId ;
    @ColumnName("CODE")
    private String securityCode ;
    @ColumnName("出厂编号")
    private String goodsBarcode ;
    @ColumnName("备注")
    private String securityRemark ;
    /**
     * Blank lines between an annotation and its field, here and in the next three cases, do not
     * change which field the annotation applies to.
     */
    @ColumnName("操作员代码")

    private String userCode ;
    @ColumnName("操作员名称")

    private String userName ;
    /**
     * Voltage is held as text, so a value such as "450/750V" is kept verbatim, and any numeric
     * comparison needs parsing by the caller.
     */
    @ColumnName("电压")

    private String cableRatedVoltage ;
    @ColumnName("颜色")

    private String colour ;
    @ColumnName("型号规格")
    private String goodsSpec ;
    @ColumnName("标准编号")
    private String cablesn ;
    /**
     * Length is also a String, so "100" and "100.0" are different values to equals.
     */
    @ColumnName("长度")
    private String cableLength ;
    @ColumnName("销售区域")
    private String custaddr ;
    @ColumnName("资源类别")
    private String goodsClass ;
    @ColumnName("买家代码")
    private String memberBcode ;
    @ColumnName("买家名称")
    private String memberBname ;
    /**
     * The parent and child company code/name pairs are independent fields; nothing here checks
     * that companyPcode relates to companyCode.
     */
    @ColumnName("父公司代码")
    private String companyPcode ;
    @ColumnName("父公司名称")
    private String companyPname ;
    @ColumnName("公司代码")
    private String companyCode ;
    @ColumnName("公司名称")
    private String companyName ;
    /**
     * fhdh keeps the caller's Date reference, so mutating that Date later also changes this
     * record.
     */
    @ColumnName("发货日期")
    private Date fhdh ;
    @ColumnName("appcode")
    private String appmanageIcode ;
    @ColumnName("租户ID")
    private String tenantCode ;

    public Integer getSecurityId() {
        return securityId;
    }

    public void setSecurityId(Integer securityId) {
        this.securityId = securityId;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getGoodsBarcode() {
        return goodsBarcode;
    }

    public void setGoodsBarcode(String goodsBarcode) {
        this.goodsBarcode = goodsBarcode;
    }

    public String getSecurityRemark() {
        return securityRemark;
    }

    public void setSecurityRemark(String securityRemark) {
        this.securityRemark = securityRemark;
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

    public String getCableRatedVoltage() {
        return cableRatedVoltage;
    }

    public void setCableRatedVoltage(String cableRatedVoltage) {
        this.cableRatedVoltage = cableRatedVoltage;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getCablesn() {
        return cablesn;
    }

    public void setCablesn(String cablesn) {
        this.cablesn = cablesn;
    }

    public String getCableLength() {
        return cableLength;
    }

    public void setCableLength(String cableLength) {
        this.cableLength = cableLength;
    }

    public String getCustaddr() {
        return custaddr;
    }

    public void setCustaddr(String custaddr) {
        this.custaddr = custaddr;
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

    public String getCompanyPcode() {
        return companyPcode;
    }

    public void setCompanyPcode(String companyPcode) {
        this.companyPcode = companyPcode;
    }

    public String getCompanyPname() {
        return companyPname;
    }

    public void setCompanyPname(String companyPname) {
        this.companyPname = companyPname;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Date getFhdh() {
        return fhdh;
    }

    /**
     * Stores the reference without copying; passing null clears the date.
     */
    public void setFhdh(Date fhdh) {
        this.fhdh = fhdh;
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
