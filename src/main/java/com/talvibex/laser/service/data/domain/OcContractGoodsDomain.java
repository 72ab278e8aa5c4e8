/*
 * Describes one contract goods line: goods and SKU identities, price and money figures, a
 * quantity, contract, member and tenant codes, and a nested list of SgSendgoodsGoodsDomain
 * entries. Many fields share names with OcContractDomain, yet this bean holds only codes and never
 * a reference to a contract object. Every property is a plain stored value with no defaults or
 * checks, so unset values read as null and a list passed in stays shared with the caller.
 */
package com.talvibex.laser.service.data.domain;

import java.util.List;

import java.math.BigDecimal;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class OcContractGoodsDomain {

    /**
     * One of four BigDecimal prices with pricesetNprice, pricesetBaseprice and pricesetAsprice;
     * the bean never derives one from another or checks their order.
     */
    private BigDecimal pricesetRefrice;

    private String goodsType;

    /**
     * Names are stored independently of the codes beside them; nothing checks that a name matches
     * its goodsNo or skuNo.
     */
    private String goodsName;

    /**
     * goodsNo and goodsShowno are stored separately, as are skuNo and skuShowno; neither setter
     * fills the other.
     */
    private String goodsNo;

    private String skuName;

    private String skuNo;

    private BigDecimal pricesetNprice;

    /**
     * A BigDecimal quantity with no default, so an unset goodsNum is null and multiplying it by a
     * price throws NullPointerException.
     */
    private BigDecimal goodsNum;

    /**
     * Set apart from OcContractDomain's memberCcode and memberCname; the two beans are not kept in
     * step.
     */
    private String memberCcode;

    /**
     * Not recomputed from goodsNum and contractGoodsPrice: with goodsNum 3 and price 12.50 set,
     * this still returns whatever was set, not 37.50.
     */
    private BigDecimal contractGoodsMoney;

    private String contractGoodsGtype;

    /**
     * The only tie from a line to its contract; the bean holds no OcContractDomain reference, only
     * this code.
     */
    private String contractBillcode;

    private String contractGoodsCode;

    private BigDecimal contractGoodsInmoney;

    private String goodsPro;

    private BigDecimal contractGoodsOremoney;

    /**
     * Null until set and kept by reference; independent of the same-named list on
     * OcContractDomain.
     */
    private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;

    /**
     * Like goodsType, goodsPro and goodsOrigin, a free String with no allowed values enforced.
     */
    private String goodsClass;

    private String refundTypeFlag;

    /**
     * Separate from OcContractDomain's invRate; no range is checked.
     */
    private BigDecimal invRate;

    private String contractType;

    /**
     * Matches the contract-level tenantCode only when a caller sets both to the same value.
     */
    private String tenantCode;

    private String memberMcode;

    private String memberBcode;

    private String goodsOrigin;

    private BigDecimal pricesetBaseprice;

    /**
     * Stored as given, with no link to the contract-level orderTotalCode beyond what callers set.
     */
    private String orderTotalCode;

    private String skuShowno;

    /**
     * Not derived from the entries of sgSendgoodsGoodsDomainList; it returns only what was set.
     */
    private BigDecimal sendgoodsGoodsCamount;

    private BigDecimal contractGoodsPrice;

    /**
     * Separate from skuNo and skuShowno; all three are set independently.
     */
    private String skuCode;

    private String memberCname;

    private String goodsShowno;

    private BigDecimal pricesetAsprice;

    /**
     * Separate from contractGoodsPrice and the priceset fields; none is kept in step with another.
     */
    private BigDecimal contractGoodsPefprice;

    /**
     * A String, unlike the BigDecimal priceset fields, with no fixed set of values enforced.
     */
    private String pricesetType;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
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

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    /**
     * Returns the stored BigDecimal, or null if never set, so adding it to a running total
     * unchecked can throw NullPointerException.
     */
    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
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

    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public BigDecimal getContractGoodsOremoney() {
        return contractGoodsOremoney;
    }

    public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
        this.contractGoodsOremoney = contractGoodsOremoney;
    }

    /**
     * Returns the stored list itself, not a copy, so additions through it change this line.
     */
    public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
        return sgSendgoodsGoodsDomainList;
    }

    /**
     * Stores the caller's list reference; passing null clears it.
     */
    public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getRefundTypeFlag() {
        return refundTypeFlag;
    }

    public void setRefundTypeFlag(String refundTypeFlag) {
        this.refundTypeFlag = refundTypeFlag;
    }

    public BigDecimal getInvRate() {
        return invRate;
    }

    public void setInvRate(BigDecimal invRate) {
        this.invRate = invRate;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    /**
     * BigDecimal equals compares scale, so 8.0 and 8.00 are unequal, while compareTo treats them
     * as equal.
     */
    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public String getOrderTotalCode() {
        return orderTotalCode;
    }

    public void setOrderTotalCode(String orderTotalCode) {
        this.orderTotalCode = orderTotalCode;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public BigDecimal getSendgoodsGoodsCamount() {
        return sendgoodsGoodsCamount;
    }

    public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
        this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public BigDecimal getContractGoodsPefprice() {
        return contractGoodsPefprice;
    }

    public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
        this.contractGoodsPefprice = contractGoodsPefprice;
    }

    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
