/*
 * Holds the leaf level of the tree as a mutable bean of nullable fields, each with a plain getter
 * and setter and no child list. Its billcodes and contract codes repeat fields of the same names
 * on PteBalanceopPmgoodsDomain, but no code here fills or checks them against the owning object.
 * Each setter only assigns, so any value, null included, is accepted in any order.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit constructor exists, so a new instance has every field null until set.
 */
public class PteBalanceopPmgoodslistDomain {
    /**
     * BigDecimal stored exactly as passed, with no range, scale or rounding enforced.
     */
    private BigDecimal promotionSavgRa;
    private String tenantCode;
    /**
     * Integer identifier that stays null until a setter assigns it.
     */
    private Integer balanceopPmgoodslistId;
    /**
     * Same field name as on PteBalanceopPmgoodsDomain, the level that holds this object in its
     * list; agreement between the two values is up to callers.
     */
    private String balanceopPmgoodsBillcode;
    private String contractPmgoodsBillcode;
    private String contractBillcode;
    private String contractGoodsCode;
    private String contractSettlType;
    /**
     * Held as a String, as it is on the parent level, so no numeric handling happens here.
     */
    private String contractSettlBlance;
    private String contractPmode;
    private String contractSettlOpno;
    private String contractSettlOpemo;
    private String appmanageIcode;
    private String packageCode;
    private String ginfoCode;
    private String promotionSavgType;
    private String promotionSavgOtype;
    private Integer dataState;
    /**
     * java.util.Date is mutable and is shared by reference through the setter and the getter.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * This object's own billcode, kept separate from balanceopPmgoodsBillcode and
     * contractPmgoodsBillcode; none of the three is derived from another.
     */
    private String balanceopPmgoodslistBillcode;

    public BigDecimal getPromotionSavgRa() {
        return promotionSavgRa;
    }

    public void setPromotionSavgRa(BigDecimal promotionSavgRa) {
        this.promotionSavgRa = promotionSavgRa;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getBalanceopPmgoodslistId() {
        return balanceopPmgoodslistId;
    }

    public void setBalanceopPmgoodslistId(Integer balanceopPmgoodslistId) {
        this.balanceopPmgoodslistId = balanceopPmgoodslistId;
    }

    public String getBalanceopPmgoodsBillcode() {
        return balanceopPmgoodsBillcode;
    }

    public void setBalanceopPmgoodsBillcode(String balanceopPmgoodsBillcode) {
        this.balanceopPmgoodsBillcode = balanceopPmgoodsBillcode;
    }

    public String getContractPmgoodsBillcode() {
        return contractPmgoodsBillcode;
    }

    public void setContractPmgoodsBillcode(String contractPmgoodsBillcode) {
        this.contractPmgoodsBillcode = contractPmgoodsBillcode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public String getPromotionSavgType() {
        return promotionSavgType;
    }

    public void setPromotionSavgType(String promotionSavgType) {
        this.promotionSavgType = promotionSavgType;
    }

    public String getPromotionSavgOtype() {
        return promotionSavgOtype;
    }

    public void setPromotionSavgOtype(String promotionSavgOtype) {
        this.promotionSavgOtype = promotionSavgOtype;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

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

    public String getBalanceopPmgoodslistBillcode() {
        return balanceopPmgoodslistBillcode;
    }

    public void setBalanceopPmgoodslistBillcode(String balanceopPmgoodslistBillcode) {
        this.balanceopPmgoodslistBillcode = balanceopPmgoodslistBillcode;
    }
}
