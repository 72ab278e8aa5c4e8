/*
 * Holds one order as a plain bean: bill numbers, the member, buyer and supplier parties, receipt
 * details, quantities and money, invoice, refund and delivery state, time values, tenant and
 * channel codes, and two child lists. goodsList holds MidContractGoodsDomain lines and
 * midContractPmgoodsDomainList holds MidContractPmgoodsDomain entries. Both lists are stored and
 * returned as the same references, so a caller that changes a returned list changes this order.
 * Every accessor assigns or returns its field with no check, conversion or default, so unset
 * Integer, Date and BigDecimal fields read as null rather than zero.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class MidContractDomain extends BaseDomain  implements Serializable{

	/**
     *自增列
     */
    @ColumnName("自增列")
    private Integer contractId;
    /**
     *订单单据号
     */
    @ColumnName("订单单据号")
    private String contractBillcode;
    /**
     *会员代码
     */
    @ColumnName("会员代码")
    private String memberCode;
    /**
     *会员名称
     */
    @ColumnName("会员名称")
    private String memberName;
    /**
     *买家代码
     */
    @ColumnName("买家代码")
    private String memberBcode;
    /**
     *买家名称
     */
    @ColumnName("买家名称")
    private String memberBname;
    /**
     *收货联系方式
     */
    @ColumnName("收货联系方式")
    private String goodsReceiptPhone;
    /**
     *收货地址
     */
    @ColumnName("收货地址")
    private String goodsReceiptArrdess;
    /**
     *收货人
     */
    @ColumnName("收货人")
    private String goodsReceiptMem;
    /**
     *订单类型
     */
    @ColumnName("订单类型")
    private String contractType;
    /**
     *物流费用
     */
    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney;
    /**
     *数量
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;
    /**
     *结算数量
     */
    @ColumnName("结算数量")
    private BigDecimal dataBnum;
    /**
     *结算金额
     */
    @ColumnName("结算金额")
    private BigDecimal dataBmoney;
    /**
     *发票信息
     */
    @ColumnName("发票信息")
    private String contractInvoice;
    /**
     *发票状态0未开1申请2完成
     */
    @ColumnName("发票状态0未开1申请2完成")
    private Integer contractInvstate;
    /**
     *资源类别
     */
    @ColumnName("资源类别")
    private String goodsClass;
    /**
     *支付渠道代码
     */
    @ColumnName("支付渠道代码")
    private String fchannelCode;
    /**
     *支付渠道名称
     */
    @ColumnName("支付渠道名称")
    private String faccountName;
    /**
     *退款状态
     */
    @ColumnName("退款状态")
    private Integer refundFlag;
    /**
     *退款金额
     */
    @ColumnName("退款金额")
    private BigDecimal refundMoney;
    /**
     *积分
     */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    /**
     *发票截止日期
     */
    @ColumnName("发票截止日期")
    private Date contractInvoicedate;
    /**
     *总额优惠额
     */
    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;
    /**
     *总额优惠说明
     */
    @ColumnName("总额优惠说明")
    private String goodsPmbillno;
    /**
     *提货方式.0:快递；1:自提；2:物流配送
     */
    @ColumnName("提货方式.0:快递；1:自提；2:物流配送")
    private String contractPumode;
    /**
     *交易编号
     */
    @ColumnName("交易编号")
    private String ptradeSeqno;
    /**
     *发货数量
     */
    @ColumnName("发货数量")
    private BigDecimal contractSendnum;
    /**
     *发货重量
     */
    @ColumnName("发货重量")
    private BigDecimal contractSendweight;
    /**
     *租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     *关联单据号
     */
    @ColumnName("关联单据号")
    private String contractNbillcode;
    /**
     *分销渠道代码
     */
    @ColumnName("分销渠道代码")
    private String channelCode;
    /**
     *供应商代码
     */
    @ColumnName("供应商代码")
    private String memberCcode;
    /**
     *供应商名称
     */
    @ColumnName("供应商名称")
    private String memberCname;
    /**
     *支付时间
     */
    @ColumnName("支付时间")
    private String paymentCreate;
    /**
     *发货时间
     */
    @ColumnName("发货时间")
    private String deliveryCreate;

    @ColumnName("appicod")
    private String appmanageIcode;

    /**
     * Returns the stored list itself, not a copy; it is null until setGoodsList runs.
     */
    public List<MidContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    /**
     * Returns the list by reference, like getGoodsList. The field is also public, so it can be
     * read or replaced without going through this method.
     */
    public List<MidContractPmgoodsDomain> getMidContractPmgoodsDomainList() {
        return midContractPmgoodsDomainList;
    }

    public void setMidContractPmgoodsDomainList(List<MidContractPmgoodsDomain> midContractPmgoodsDomainList) {
        this.midContractPmgoodsDomainList = midContractPmgoodsDomainList;
    }

    /**
     * Order lines. Nothing here keeps each line's contractBillcode equal to this order's
     * contractBillcode; the shown code has no other link between them.
     */
    private List<MidContractGoodsDomain> goodsList;
    /**
     * Public, unlike the other fields, so callers may assign it directly and bypass
     * setMidContractPmgoodsDomainList; both paths store the same reference.
     */
    public List<MidContractPmgoodsDomain> midContractPmgoodsDomainList;

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getGoodsList; passing null clears the lines.
     */
    public void setGoodsList(List<MidContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    /**
     * Goods lines keep their own contractBillcode, and this setter does not pass the new value on
     * to the entries in goodsList.
     */
    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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

    /**
     * Per the labels the order names three parties: memberCode/memberName the member,
     * memberBcode/memberBname the buyer, and memberCcode/memberCname the supplier. Keep them apart
     * when mapping.
     */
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

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    /**
     * Money is held as BigDecimal with no fixed scale, so 10 and 10.00 are unequal under equals
     * although compareTo returns 0; compare amounts with compareTo.
     */
    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * goodsNum, dataBnum and contractSendnum are separate quantities (ordered, settled and shipped
     * per the labels) that no method reconciles. For example, 5 ordered with 3 shipped is stored
     * exactly as given.
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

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

    public String getContractInvoice() {
        return contractInvoice;
    }

    public void setContractInvoice(String contractInvoice) {
        this.contractInvoice = contractInvoice;
    }

    /**
     * Integer codes per the label: 0 not issued, 1 applied, 2 done. A null value means the field
     * was never set, which is not the same as 0.
     */
    public Integer getContractInvstate() {
        return contractInvstate;
    }

    public void setContractInvstate(Integer contractInvstate) {
        this.contractInvstate = contractInvstate;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    /**
     * The only java.util.Date field. The getter returns the stored mutable Date, so changing it
     * through the returned object changes this order.
     */
    public Date getContractInvoicedate() {
        return contractInvoicedate;
    }

    public void setContractInvoicedate(Date contractInvoicedate) {
        this.contractInvoicedate = contractInvoicedate;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public String getGoodsPmbillno() {
        return goodsPmbillno;
    }

    public void setGoodsPmbillno(String goodsPmbillno) {
        this.goodsPmbillno = goodsPmbillno;
    }

    /**
     * String codes per the label: "0" courier, "1" self pickup, "2" logistics delivery. These are
     * strings, unlike the Integer contractInvstate.
     */
    public String getContractPumode() {
        return contractPumode;
    }

    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public BigDecimal getContractSendnum() {
        return contractSendnum;
    }

    public void setContractSendnum(BigDecimal contractSendnum) {
        this.contractSendnum = contractSendnum;
    }

    public BigDecimal getContractSendweight() {
        return contractSendweight;
    }

    public void setContractSendweight(BigDecimal contractSendweight) {
        this.contractSendweight = contractSendweight;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /**
     * Payment and delivery times are Strings, not Dates, so their format is whatever the caller
     * supplies. Sorting them as text matches time order only for a fixed-width form such as
     * yyyy-MM-dd HH:mm:ss.
     */
    public String getPaymentCreate() {
        return paymentCreate;
    }

    public void setPaymentCreate(String paymentCreate) {
        this.paymentCreate = paymentCreate;
    }

    public String getDeliveryCreate() {
        return deliveryCreate;
    }

    public void setDeliveryCreate(String deliveryCreate) {
        this.deliveryCreate = deliveryCreate;
    }

    /**
     * The value is labelled "appicod", while the same-named field in MidClasstreeDomain is
     * labelled "appcode", so anything keyed on label text sees two different names.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
}
