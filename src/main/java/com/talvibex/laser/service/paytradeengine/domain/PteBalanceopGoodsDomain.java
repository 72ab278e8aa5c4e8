/*
 * Holds one goods line as a mutable bean of nullable fields, each with a plain getter and setter,
 * plus a list of PteBalanceopPmgoodsDomain children that in turn hold lists of
 * PteBalanceopPmgoodslistDomain, forming a three-level tree. No method computes, validates or
 * links values: every accessor reads or writes its own field directly. Callers therefore own any
 * agreement between amounts and between the codes repeated at each level. Accessors may be called
 * in any order, and an unset field reads back as null.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field
 * null, the child list included, until setters fill it.
 */
public class PteBalanceopGoodsDomain {
    /**
     * A field of the same name is declared on PteBalanceopPmgoodsDomain and
     * PteBalanceopPmgoodslistDomain; nothing here copies it into the nested lists, so each level
     * must be set separately.
     */
    private String contractGoodsCode;
    /**
     * BigDecimal values are stored exactly as passed, with no scale or rounding applied, so equals
     * can report 2.0 and 2.00 as different even though compareTo reports them as equal.
     */
    private BigDecimal orderDviTotalAmt;
    private BigDecimal pricesetNprice1;
    private BigDecimal goodsCamount;
    /**
     * Boxed Integer, so an unset flag is null rather than 0, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer refundFlag;
    private BigDecimal platPromotionDviAmt;
    private String packageCode;
    /**
     * Stored independently of the tenantCode on each child object; setting it here does not change
     * the children.
     */
    private String tenantCode;
    private BigDecimal contractGoodsMoney;
    private Integer contractGoodsType;
    /**
     * Integer identifier that stays null until a setter assigns it; nothing here generates it or
     * checks that it is unique.
     */
    private Integer balanceopGoodsId;
    private BigDecimal pricesetRefrice;
    private BigDecimal orderDviAmt;
    /**
     * Child level of the tree, null until set; an empty list and a null list are distinct states
     * that callers may need to handle separately.
     */
    private List<PteBalanceopPmgoodsDomain> pteBalanceopPmgoodsDomainList;
    private String goodsRemark;
    private String contractBillcode;
    private String memberCcode;
    private BigDecimal platDviReAmt;
    private BigDecimal contractGoodsRefnum;
    private String goodsName;
    private String skuName;
    private String skuNo;
    /**
     * Separate from pricesetNprice1; each has its own accessors, and no code here keeps the two in
     * step or derives one from the other.
     */
    private BigDecimal pricesetNprice;
    private BigDecimal pricesetAllprice;
    private String brandCode;
    private String brandName;
    private BigDecimal pricesetInsideprice;
    /**
     * Any Integer or null is accepted; no range or allowed set of values is enforced in this
     * class.
     */
    private Integer dataState;
    /**
     * java.util.Date is mutable and is stored and returned by reference, so changing a Date after
     * passing it in, or after reading it out, changes this object's value too.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String balanceopGoodsCode;
    /**
     * Distinct from orderDviAmt; the two names differ only in the case of one letter, each has its
     * own accessors, and neither is derived from the other.
     */
    private BigDecimal orderDviamt;

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public BigDecimal getOrderDviTotalAmt() {
        return orderDviTotalAmt;
    }

    public void setOrderDviTotalAmt(BigDecimal orderDviTotalAmt) {
        this.orderDviTotalAmt = orderDviTotalAmt;
    }

    public BigDecimal getPricesetNprice1() {
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1) {
        this.pricesetNprice1 = pricesetNprice1;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public BigDecimal getPlatPromotionDviAmt() {
        return platPromotionDviAmt;
    }

    public void setPlatPromotionDviAmt(BigDecimal platPromotionDviAmt) {
        this.platPromotionDviAmt = platPromotionDviAmt;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public Integer getContractGoodsType() {
        return contractGoodsType;
    }

    public void setContractGoodsType(Integer contractGoodsType) {
        this.contractGoodsType = contractGoodsType;
    }

    public Integer getBalanceopGoodsId() {
        return balanceopGoodsId;
    }

    public void setBalanceopGoodsId(Integer balanceopGoodsId) {
        this.balanceopGoodsId = balanceopGoodsId;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getOrderDviAmt() {
        return orderDviAmt;
    }

    public void setOrderDviAmt(BigDecimal orderDviAmt) {
        this.orderDviAmt = orderDviAmt;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object's children.
     */
    public List<PteBalanceopPmgoodsDomain> getPteBalanceopPmgoodsDomainList() {
        return pteBalanceopPmgoodsDomainList;
    }

    /**
     * Replaces the whole list reference with the caller's list, without copying or merging it with
     * the previous one; passing null leaves the object with no child list.
     */
    public void setPteBalanceopPmgoodsDomainList(List<PteBalanceopPmgoodsDomain> pteBalanceopPmgoodsDomainList) {
        this.pteBalanceopPmgoodsDomainList = pteBalanceopPmgoodsDomainList;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public BigDecimal getPlatDviReAmt() {
        return platDviReAmt;
    }

    public void setPlatDviReAmt(BigDecimal platDviReAmt) {
        this.platDviReAmt = platDviReAmt;
    }

    public BigDecimal getContractGoodsRefnum() {
        return contractGoodsRefnum;
    }

    public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
        this.contractGoodsRefnum = contractGoodsRefnum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetAllprice() {
        return pricesetAllprice;
    }

    public void setPricesetAllprice(BigDecimal pricesetAllprice) {
        this.pricesetAllprice = pricesetAllprice;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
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

    public String getBalanceopGoodsCode() {
        return balanceopGoodsCode;
    }

    public void setBalanceopGoodsCode(String balanceopGoodsCode) {
        this.balanceopGoodsCode = balanceopGoodsCode;
    }

    /**
     * Reads orderDviamt, not orderDviAmt; calling the wrong one of the two near-identical getters
     * silently returns the other field's value.
     */
    public BigDecimal getOrderDviamt() {
        return orderDviamt;
    }

    public void setOrderDviamt(BigDecimal orderDviamt) {
        this.orderDviamt = orderDviamt;
    }
}
