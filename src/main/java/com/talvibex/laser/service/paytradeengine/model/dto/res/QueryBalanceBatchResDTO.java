/*
 * Holds one order-level row of a batch balance query result. This covers order and cart numbers,
 * member and user data, pay channel and payment way, the refund order, and dates for creation,
 * order and payment. It also covers the order, discount, paid, brokerage and freight amounts.
 * Goods-level detail is kept as a list of QueryBalanceGoodsResDTO, each of which lists
 * PmGoodsResDTO promotions, giving a three-level tree. Values are stored as given and none is
 * computed from another.
 */
package com.talvibex.laser.service.paytradeengine.model.dto.res;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class QueryBalanceBatchResDTO {
    /**
     * The goods list is null until set and is stored by reference. A caller who fills the list
     * after calling the setter still sees those entries through the getter.
     */
    private List<QueryBalanceGoodsResDTO> queryBalanceGoodsResDTOList;
    /**
     * balanceopId is a nullable Integer and balanceopCode is a separate string, and neither is
     * derived from the other here.
     */
    private Integer balanceopId;
    private String balanceopCode;
    private String businessType;
    /**
     * Three independent Dates held by reference. None is derived from another, so gmtPaid stays
     * null unless it is set explicitly.
     */
    private Date gmtCreate;
    private Date gmtPaid;
    private Date gmtOrder;
    private String memberBcode;
    private String memberBname;
    private String userName;
    private String userCode;
    private Integer dataState;
    private String businessOrder;
    /**
     * This field is named shoppingCartNo here but shoppingCartOrderNo in QueryBalanceBatchReqDTO.
     * A copy that matches properties by name will not pair the two.
     */
    private String shoppingCartNo;
    private String memberName;
    private String memberCode;
    private String yzfOrderNo;
    private String msChannel;
    private String buyerMobileNum;
    /**
     * orderAmount, discountAmount, amountPaid, brokerageAmount and freight are independent
     * BigDecimals, and no relation between them is computed or enforced here. When comparing such
     * totals, note that 90.0 and 90.00 are equal by compareTo but not by equals.
     */
    private BigDecimal orderAmount;
    private BigDecimal discountAmount;
    private BigDecimal amountPaid;
    private BigDecimal brokerageAmount;
    private BigDecimal freight;
    /**
     * payChannel, paymentWay and msChannel are three separate strings, with no list of allowed
     * values in this class.
     */
    private String payChannel;
    private String paymentWay;
    /**
     * refundOrder is a single string, so one row holds at most one refund order reference.
     */
    private String refundOrder;

    public List<QueryBalanceGoodsResDTO> getQueryBalanceGoodsResDTOList() {
        return queryBalanceGoodsResDTOList;
    }

    public void setQueryBalanceGoodsResDTOList(List<QueryBalanceGoodsResDTO> queryBalanceGoodsResDTOList) {
        this.queryBalanceGoodsResDTOList = queryBalanceGoodsResDTOList;
    }

    public Integer getBalanceopId() {
        return balanceopId;
    }

    public void setBalanceopId(Integer balanceopId) {
        this.balanceopId = balanceopId;
    }

    public String getBalanceopCode() {
        return balanceopCode;
    }

    public void setBalanceopCode(String balanceopCode) {
        this.balanceopCode = balanceopCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public Date getGmtOrder() {
        return gmtOrder;
    }

    public void setGmtOrder(Date gmtOrder) {
        this.gmtOrder = gmtOrder;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getShoppingCartNo() {
        return shoppingCartNo;
    }

    public void setShoppingCartNo(String shoppingCartNo) {
        this.shoppingCartNo = shoppingCartNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getYzfOrderNo() {
        return yzfOrderNo;
    }

    public void setYzfOrderNo(String yzfOrderNo) {
        this.yzfOrderNo = yzfOrderNo;
    }

    public String getMsChannel() {
        return msChannel;
    }

    public void setMsChannel(String msChannel) {
        this.msChannel = msChannel;
    }

    public String getBuyerMobileNum() {
        return buyerMobileNum;
    }

    public void setBuyerMobileNum(String buyerMobileNum) {
        // The mobile number is stored as a string, so leading zeros or a plus sign are kept
        // exactly as given.
        this.buyerMobileNum = buyerMobileNum;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(BigDecimal amountPaid) {
        this.amountPaid = amountPaid;
    }

    public BigDecimal getBrokerageAmount() {
        return brokerageAmount;
    }

    public void setBrokerageAmount(BigDecimal brokerageAmount) {
        this.brokerageAmount = brokerageAmount;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getRefundOrder() {
        return refundOrder;
    }

    public void setRefundOrder(String refundOrder) {
        this.refundOrder = refundOrder;
    }
}
