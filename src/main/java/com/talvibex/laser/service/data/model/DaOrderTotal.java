/*
 * Holds sixty-two mutable properties, almost all Strings, BigDecimals, Integers or Dates, each
 * stored and returned unchanged by a getter and setter pair. The one field typed with another
 * class from this program is a List of DaOrderTotalGoodsDomain, held and handed out as the same
 * List reference. No method computes or cross-checks a value, so totals, prices, refund data and
 * the goods list agree only if callers set them consistently.
 */
package com.talvibex.laser.service.data.model;

import com.talvibex.laser.service.data.domain.DaOrderTotalGoodsDomain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaOrderTotal {

    private Integer orderTotalId;

    private String orderTotalCode;

    /**
     * Three member code and name pairs (the M-, plain and B-prefixed ones) are separate fields.
     * Setting a code never updates its name or another pair.
     */
    private String memberMcode;

    private String memberMname;

    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    /**
     * Four independent insurance op codes, unsuffixed and suffixed 1 to 3. A null in one says
     * nothing about the others.
     */
    private String insuranceOpcode;

    private String insuranceOpcode1;

    private String insuranceOpcode2;

    private String insuranceOpcode3;

    /**
     * Three independent order dates. Like atherTime, refundTime, gmtCreate and gmtModified, each
     * is stored and returned as the same Date reference, with no ordering check between them.
     */
    private Date orderTotalDate;

    private Date orderTotalDate1;

    private Date orderTotalDate2;

    /**
     * orderTotalType and orderTotalOrdertype are two separate Strings, so setting one leaves the
     * other as it was.
     */
    private String orderTotalType;

    private String orderTotalOrdertype;

    /**
     * Seven BigDecimal totals, orderTotalNum and suffixes 1 to 6, none derived from another.
     * Setting orderTotalNum1 to 3 and orderTotalNum2 to 4 leaves orderTotalNum null, not 7.
     */
    private BigDecimal orderTotalNum;

    private BigDecimal orderTotalNum1;

    private BigDecimal orderTotalNum2;

    private BigDecimal orderTotalNum3;

    private BigDecimal orderTotalNum4;

    private BigDecimal orderTotalNum5;

    private BigDecimal orderTotalNum6;

    private String goodsClass;

    private String channelCode;

    private String channelName;

    /**
     * Three nullable Integer states (dataState, dataOstate and dataOcstate), each independent.
     * Compare them with equals, since == on boxed values above 127 compares references and can
     * fail.
     */
    private Integer dataState;

    private Integer dataOstate;

    private Integer dataOcstate;

    private String appmanageIcode;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * The list is null on a new instance, so getOrderTotalGoodsDomainList().add(x) throws
     * NullPointerException until a list has been set.
     */
    private List<DaOrderTotalGoodsDomain> orderTotalGoodsDomainList;

    private Date atherTime;

    private String channelClearSeqno;

    private String orderBankseq;

    private String contractObillcode;

    private String mschannelCode;

    private String mschannelName;

    private String skuShowno;

    /**
     * Order and price-set prices are separate BigDecimals with no relation enforced. A maximum
     * price below another price is accepted as set.
     */
    private BigDecimal orderRefrice;

    private BigDecimal orderNprice;

    private BigDecimal pricesetNrpice;

    private BigDecimal pricesetMaxeprice;

    private Date refundTime;

    private String contractNbbillcode;

    private String skuName;

    /**
     * payState is a nullable Integer, so unboxing it on an unset instance throws
     * NullPointerException.
     */
    private Integer payState;

    /**
     * goodsType is a String here but an Integer in DaOrderSumGoods. Moving a value across needs an
     * explicit conversion such as Integer.valueOf, which throws NumberFormatException for
     * non-numeric text.
     */
    private String goodsType;

    private String refundCode;

    private String userinfoOcode;

    private BigDecimal contractGoodsMoney;

    private BigDecimal pricesetRefrice;

    /**
     * Free text with no length or content check in this class.
     */
    private String memo;

    /**
     * contractBillcode, contractObillcode and contractNbbillcode are three separate fields.
     * Because of its casing, contractBillcode yields a different JavaBeans property name from
     * contractBillCode in DaOrderLog, so a copier that matches properties by name pairs neither
     * with the other.
     */
    private String contractBillcode;

    private BigDecimal dataBnum;

    private BigDecimal dataBmoney;

    private String refundType;

    /**
     * goodsNum and refundMoney are independent of dataBnum, dataBmoney and contractGoodsMoney. A
     * refund amount is not checked against any other amount.
     */
    private BigDecimal goodsNum;

    private BigDecimal refundMoney;

    public Integer getOrderTotalId() {
        return orderTotalId;
    }

    public void setOrderTotalId(Integer orderTotalId) {
        this.orderTotalId = orderTotalId;
    }

    public String getOrderTotalCode() {
        return orderTotalCode;
    }

    public void setOrderTotalCode(String orderTotalCode) {
        this.orderTotalCode = orderTotalCode;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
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

    public String getInsuranceOpcode() {
        return insuranceOpcode;
    }

    public void setInsuranceOpcode(String insuranceOpcode) {
        this.insuranceOpcode = insuranceOpcode;
    }

    public String getInsuranceOpcode1() {
        return insuranceOpcode1;
    }

    public void setInsuranceOpcode1(String insuranceOpcode1) {
        this.insuranceOpcode1 = insuranceOpcode1;
    }

    public String getInsuranceOpcode2() {
        return insuranceOpcode2;
    }

    public void setInsuranceOpcode2(String insuranceOpcode2) {
        this.insuranceOpcode2 = insuranceOpcode2;
    }

    public String getInsuranceOpcode3() {
        return insuranceOpcode3;
    }

    public void setInsuranceOpcode3(String insuranceOpcode3) {
        this.insuranceOpcode3 = insuranceOpcode3;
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

    public Date getOrderTotalDate2() {
        return orderTotalDate2;
    }

    public void setOrderTotalDate2(Date orderTotalDate2) {
        this.orderTotalDate2 = orderTotalDate2;
    }

    public String getOrderTotalType() {
        return orderTotalType;
    }

    public void setOrderTotalType(String orderTotalType) {
        this.orderTotalType = orderTotalType;
    }

    public String getOrderTotalOrdertype() {
        return orderTotalOrdertype;
    }

    public void setOrderTotalOrdertype(String orderTotalOrdertype) {
        this.orderTotalOrdertype = orderTotalOrdertype;
    }

    public BigDecimal getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(BigDecimal orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public BigDecimal getOrderTotalNum1() {
        return orderTotalNum1;
    }

    public void setOrderTotalNum1(BigDecimal orderTotalNum1) {
        this.orderTotalNum1 = orderTotalNum1;
    }

    public BigDecimal getOrderTotalNum2() {
        return orderTotalNum2;
    }

    public void setOrderTotalNum2(BigDecimal orderTotalNum2) {
        this.orderTotalNum2 = orderTotalNum2;
    }

    public BigDecimal getOrderTotalNum3() {
        return orderTotalNum3;
    }

    public void setOrderTotalNum3(BigDecimal orderTotalNum3) {
        this.orderTotalNum3 = orderTotalNum3;
    }

    public BigDecimal getOrderTotalNum4() {
        return orderTotalNum4;
    }

    public void setOrderTotalNum4(BigDecimal orderTotalNum4) {
        this.orderTotalNum4 = orderTotalNum4;
    }

    public BigDecimal getOrderTotalNum5() {
        return orderTotalNum5;
    }

    public void setOrderTotalNum5(BigDecimal orderTotalNum5) {
        this.orderTotalNum5 = orderTotalNum5;
    }

    public BigDecimal getOrderTotalNum6() {
        return orderTotalNum6;
    }

    public void setOrderTotalNum6(BigDecimal orderTotalNum6) {
        this.orderTotalNum6 = orderTotalNum6;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Integer getDataOstate() {
        return dataOstate;
    }

    public void setDataOstate(Integer dataOstate) {
        this.dataOstate = dataOstate;
    }

    public Integer getDataOcstate() {
        return dataOcstate;
    }

    public void setDataOcstate(Integer dataOcstate) {
        this.dataOcstate = dataOcstate;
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this record's goods list. If the caller supplied an unmodifiable list, such as one from
     * List.of, those calls throw UnsupportedOperationException.
     */
    public List<DaOrderTotalGoodsDomain> getOrderTotalGoodsDomainList() {
        return orderTotalGoodsDomainList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible here, and passing null clears the field back to null.
     */
    public void setOrderTotalGoodsDomainList(List<DaOrderTotalGoodsDomain> orderTotalGoodsDomainList) {
        this.orderTotalGoodsDomainList = orderTotalGoodsDomainList;
    }

    /**
     * Returns the stored Date object, so calling setTime on the result changes this record's
     * value.
     */
    public Date getAtherTime() {
        return atherTime;
    }

    public void setAtherTime(Date atherTime) {
        this.atherTime = atherTime;
    }

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq;
    }

    public String getContractObillcode() {
        return contractObillcode;
    }

    public void setContractObillcode(String contractObillcode) {
        this.contractObillcode = contractObillcode;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public BigDecimal getOrderRefrice() {
        return orderRefrice;
    }

    public void setOrderRefrice(BigDecimal orderRefrice) {
        this.orderRefrice = orderRefrice;
    }

    public BigDecimal getOrderNprice() {
        return orderNprice;
    }

    public void setOrderNprice(BigDecimal orderNprice) {
        this.orderNprice = orderNprice;
    }

    public BigDecimal getPricesetNrpice() {
        return pricesetNrpice;
    }

    public void setPricesetNrpice(BigDecimal pricesetNrpice) {
        this.pricesetNrpice = pricesetNrpice;
    }

    public BigDecimal getPricesetMaxeprice() {
        return pricesetMaxeprice;
    }

    public void setPricesetMaxeprice(BigDecimal pricesetMaxeprice) {
        this.pricesetMaxeprice = pricesetMaxeprice;
    }

    public Date getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public Integer getPayState() {
        return payState;
    }

    public void setPayState(Integer payState) {
        this.payState = payState;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getUserinfoOcode() {
        return userinfoOcode;
    }

    public void setUserinfoOcode(String userinfoOcode) {
        this.userinfoOcode = userinfoOcode;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * dataBnum and dataBmoney are independent BigDecimals that may be null. BigDecimal.equals
     * rejects 2.0 against 2.00 because of scale, while compareTo returns 0.
     */
    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }
}
