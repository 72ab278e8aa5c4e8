/*
 * Holds one detail row of a supplier's order totals: member and operator names, codes, goods
 * details, channel and bank grouping, three BigDecimal amounts and the order time. It is a plain
 * mutable bean with no logic, and every field stays null until it is set. The order time and the
 * base price are kept as Strings, so no date or number parsing happens here.
 */
package com.talvibex.laser.service.ext.data.bo;

import java.math.BigDecimal;

/**
 * The field comments here show a different mapping from the settlement beans: orderTotalNum2 is
 * the settlement amount and orderTotalNum is sales.
 */
public class YouXiangSupplierDaOrderTotalBo {

    //会员名称
    private String memberName;

    //保险编码
    private String insuranceOpcode3;

    //商品分类
    private String goodsClass;

    //渠道分类
    private String channelClearSeqno;

    //结算金额
    private BigDecimal orderTotalNum2;

    //销售额
    private BigDecimal orderTotalNum;

    //积分额
    private BigDecimal orderTotalNum3;

    //会员code 微信号
    private String memberMcode;

    //运营商名称
    private String memberMname;

    //结算银行分组
    private String orderBankseq;

    //商品编码
    private String insuranceOpcode;

    //商品名称
    private String insuranceOpcode1;

    //基准价格
    private String insuranceOpcode2;

    //下订单时间
    private String gmtCreate;

    //渠道购物小票
    private String invoiceSubject;

    /**
     * This holds a free-text value, and nothing constrains its length or format.
     */
    public String getInvoiceSubject() {
        return invoiceSubject;
    }

    public void setInvoiceSubject(String invoiceSubject) {
        this.invoiceSubject = invoiceSubject;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getInsuranceOpcode3() {
        return insuranceOpcode3;
    }

    public void setInsuranceOpcode3(String insuranceOpcode3) {
        this.insuranceOpcode3 = insuranceOpcode3;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * The channel class is stored as a String, even though its name looks like a sequence number.
     */
    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    /**
     * This is the settlement amount, which the settlement beans store in orderTotalNum instead.
     */
    public BigDecimal getOrderTotalNum2() {
        return orderTotalNum2;
    }

    public void setOrderTotalNum2(BigDecimal orderTotalNum2) {
        this.orderTotalNum2 = orderTotalNum2;
    }

    /**
     * This is sales, which the settlement beans store in orderTotalNum2.
     */
    public BigDecimal getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(BigDecimal orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public BigDecimal getOrderTotalNum3() {
        return orderTotalNum3;
    }

    public void setOrderTotalNum3(BigDecimal orderTotalNum3) {
        this.orderTotalNum3 = orderTotalNum3;
    }

    /**
     * According to its comment, this holds the member's WeChat id.
     */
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

    /**
     * The bank grouping is a plain String, and no key format is checked.
     */
    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq;
    }

    /**
     * Like the two fields that follow, this reuses an insuranceOpcode name to carry goods data,
     * here the goods code.
     */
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

    /**
     * Per its comment this is a base price, yet it is stored as a String, so it must be parsed
     * before use in arithmetic.
     */
    public String getInsuranceOpcode2() {
        return insuranceOpcode2;
    }

    public void setInsuranceOpcode2(String insuranceOpcode2) {
        this.insuranceOpcode2 = insuranceOpcode2;
    }

    /**
     * The order time is held as text, not as a date type, so its format is set by whoever fills
     * the bean.
     */
    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
