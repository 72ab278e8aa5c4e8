/*
 * Carries one order-statistics row: goods and SKU identity, price and quantity, several money
 * amounts, tenant and party names, two bill codes, a state code and a set of dates. Every field is
 * private and is read or written only through its own getter and setter. These pass the value
 * straight through with no checks, defaults or derived values, so any field a caller never sets
 * reads back as null. No method computes one field from another, so whoever fills the object must
 * keep related amounts and dates consistent.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Unlike the other domain types beside it, it neither extends a base class nor implements
 * Serializable, and it defines no equals or hashCode, so two instances holding equal values are
 * still unequal.
 */
public class OcTotal  {

    /** 商品名称 */
    private String goodsName;

    /** 商品编码 */
    private String goodsNo;

    private String skuNo;

    /** 商品SKU名称 */
    private String skuName;

    /**
     * pricesetNrpice is kept apart from contractGoodsPrice; setting one never changes the other,
     * so a reader must pick the one it needs.
     */
    private BigDecimal pricesetNrpice;

    /**
     * Held as BigDecimal rather than an integer type, so a fractional quantity such as 2.5 is
     * accepted as is.
     */
    private  BigDecimal goodsCmount; //商品数量

    /**
     * BigDecimal equals also compares scale, so 10.0 and 10.00 are unequal by equals; compare
     * these amounts with compareTo, which treats them as the same.
     */
    private  BigDecimal contractGoodsInmoney; //商品入账
    private  BigDecimal contractGoodsMoney; //商品打款
    private  BigDecimal contractGoodsPrice; //商品价格
    /**
     * Ext1 to Ext4 get their meaning only from the trailing notes; the class computes none of
     * them, so ext4 is not derived from ext2 or ext3.
     */
    private  BigDecimal contractGoodsExt1; //扣款服务费
    private  BigDecimal contractGoodsExt2; //订单交易金额（还款）
    private  BigDecimal contractGoodsExt3; //订单交易利息/返点（未还款）
    private  BigDecimal contractGoodsExt4; //订单可用金额
    private String tenantCode;//租户
    /**
     * Being an Integer, an unset flag is null, and a test such as getRefundFlag() == 0 unboxes it
     * and throws NullPointerException; Integer.valueOf(0).equals(flag) avoids that.
     */
    private Integer refundFlag;//订单退款状态：0.未退款;1.已退款

    private String memberCname;

    private String employeeName;

    private String userName;
    private String goodsReceiptMem;
    private BigDecimal goodsPmoney;
    private BigDecimal goodsLogmoney;
    private String contractBbillcode;//商家订单号
    /**
     * contractBillcode differs from contractBbillcode above by one letter, and each has its own
     * getter and setter, so swapping them compiles and fails silently.
     */
    private String contractBillcode;
    /**
     * The Date setters keep the caller's instance and the getters hand that same instance back, so
     * calling setTime on it later changes what this object holds.
     */
    private Date gmtCreate;
    private Date payDate;
    private Date contractEffectivedate;//订单失效时间
    /**
     * A String, so states match only by string equality: "9".equals(getDataState()) works, while a
     * stored "09" would not match.
     */
    private String dataState;//0待提交，1待客户审核、2待财务审核、3待打款、4待商家发货、5待商家收货、6待确认打款、待分账、9已分账、11初审驳回、12复审驳回、13已付款待发货、14已发货待签收、15已签收待分账、16已撤消、17提前还款
    private Date refundDate;//退款时间
    private String appmanageIcode;//应用编码

    private Date sendgoodsDate;//发货时间
    private Date orderTotalDate;//订单统计时间
    /**
     * orderTotalDate1 is a second statistics date beside orderTotalDate; the class imposes no
     * order between them, so nothing stops it being earlier than the first.
     */
    private Date orderTotalDate1;//订单统计时间

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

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

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public BigDecimal getPricesetNrpice() {
        return pricesetNrpice;
    }

    public void setPricesetNrpice(BigDecimal pricesetNrpice) {
        this.pricesetNrpice = pricesetNrpice;
    }

    public BigDecimal getGoodsCmount() {
        return goodsCmount;
    }

    public void setGoodsCmount(BigDecimal goodsCmount) {
        this.goodsCmount = goodsCmount;
    }

    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public BigDecimal getContractGoodsExt1() {
        return contractGoodsExt1;
    }

    public void setContractGoodsExt1(BigDecimal contractGoodsExt1) {
        this.contractGoodsExt1 = contractGoodsExt1;
    }

    public BigDecimal getContractGoodsExt2() {
        return contractGoodsExt2;
    }

    public void setContractGoodsExt2(BigDecimal contractGoodsExt2) {
        this.contractGoodsExt2 = contractGoodsExt2;
    }

    public BigDecimal getContractGoodsExt3() {
        return contractGoodsExt3;
    }

    public void setContractGoodsExt3(BigDecimal contractGoodsExt3) {
        this.contractGoodsExt3 = contractGoodsExt3;
    }

    public BigDecimal getContractGoodsExt4() {
        return contractGoodsExt4;
    }

    public void setContractGoodsExt4(BigDecimal contractGoodsExt4) {
        this.contractGoodsExt4 = contractGoodsExt4;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public Date getContractEffectivedate() {
        return contractEffectivedate;
    }

    public void setContractEffectivedate(Date contractEffectivedate) {
        this.contractEffectivedate = contractEffectivedate;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public Date getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(Date refundDate) {
        this.refundDate = refundDate;
    }

    public Date getSendgoodsDate() {
        return sendgoodsDate;
    }

    public void setSendgoodsDate(Date sendgoodsDate) {
        this.sendgoodsDate = sendgoodsDate;
    }

    public Date getOrderTotalDate() {
        return orderTotalDate;
    }

    public void setOrderTotalDate(Date orderTotalDate) {
        this.orderTotalDate = orderTotalDate;
    }

    public Date getOrderTotalDate1() {
        return orderTotalDate1;
    }

    public void setOrderTotalDate1(Date orderTotalDate1) {
        this.orderTotalDate1 = orderTotalDate1;
    }
}
