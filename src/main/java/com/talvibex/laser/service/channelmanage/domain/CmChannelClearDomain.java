/*
 * Holds one channel clearing record as a flat set of nullable values, with a plain getter and
 * setter per field, for passing between layers and through Java serialization. Order, payment and
 * channel details sit beside two parallel account blocks: the participant (faccount*) and the
 * related party (exfaccount*). It also holds three BigDecimal quantities, four Integer states and
 * two Dates. Many fields carry a @ColumnName label; the group from channelCode to
 * channelAcceptDate and a few sequence fields carry none. No accessor checks or converts anything,
 * so any rule on format, range or required values lies with whoever fills the object.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (String, Integer, BigDecimal, Date) is serializable. A new field of a
 * non-serializable type that is set at write time would make serialization throw
 * NotSerializableException.
 */
public class CmChannelClearDomain extends BaseDomain implements Serializable {

    /**
     * Java serialization compares this id on read. Changing it makes bytes written with the old id
     * fail with InvalidClassException. Adding or removing fields while keeping it lets old data
     * load, with new fields left null.
     */
    private static final long serialVersionUID = -7297370622324378032L;

    /**
     * Same Integer type as the key CmChannelClearMapper takes in deleteByPrimaryKey and
     * selectByPrimaryKey. It is boxed, so it may be null, and unboxing a null to int throws
     * NullPointerException.
     */
    @ColumnName("ID")
    private Integer channelClearId;

    //流水
    @ColumnName("流水")
    private String channelClearSeqno;

    //老流水
    private String channelClearOldseqno;

    //流程编码
    private String cflowPprocessCode;

    //批次号
    @ColumnName("批次号")
    private String channelClearBatchno;

    //合作方ID
    @ColumnName("合作方ID")
    private String partnerCode;

    //订单号
    @ColumnName("清算指令流水")
    private String clearOrderSeqno;

    /**
     * The label describes a send time for a scheduler, but nothing here enforces it. The same
     * mutable Date instance is stored and returned, so changing it elsewhere after setting also
     * changes this record.
     */
    @ColumnName("待清算时间调度根据此时间发送，大致分实时（几秒一次）和异步（可以时间长一点）")
    private Date clearOrderTime;

    //银行订单号
    private String orderBankseq;

    //老银行订单号
    private String orderOldbankseq;

    @ColumnName("场次代码")
    private String protEtcCode;

    /**
     * Its label is identical to that of protEtcInfoSeqno below, so anything keyed only by label
     * cannot tell the two fields apart.
     */
    @ColumnName("场次ID")
    private String protEtcSeqno;

    @ColumnName("流水号")
    private String protClearinfoSeqno;

    /**
     * Payment instruction sequence, held apart from paymentSeqno and paymentOldseqno further down,
     * which carry no label.
     */
    @ColumnName("支付指令流水")
    private String paymentOrderSeqno;

    /**
     * Payment type, payment product and trade product codes are three independent Strings; this
     * class checks no consistency between them.
     */
    @ColumnName("支付类型")
    private String dicPayType;

    @ColumnName("支付产品编码")
    private String dicPaypdCode;

    @ColumnName("交易产品编码")
    private String ptradpdeCode;

    /**
     * Kept apart from fchannelCode, so the channel actually used and the nominal payment channel
     * can hold different values.
     */
    @ColumnName("实际支付渠道编码")
    private String channelClearFchannel;

    //编码
    @ColumnName("支付渠道编码")
    private String fchannelCode;

    @ColumnName("备注")
    private String paymentOrderMemo;

    /**
     * Terminal code within the channel, stored independently of fchannelCode.
     */
    @ColumnName("渠道终端编码")
    private String fchannelPmodeCode;

    /**
     * Clearing mode as a free String code; the label names two modes, but the setter accepts any
     * value.
     */
    @ColumnName("清算方式（外场、内场）")
    private String clearOrderCtype;

    /**
     * Same label as protEtcSeqno above, yet it is a separate field with its own value.
     */
    @ColumnName("场次ID")
    private String protEtcInfoSeqno;

    @ColumnName("业务订单号")
    private String businessOrderno;

    /**
     * Suit number as a String; no link to the batch number is kept here.
     */
    @ColumnName("套号")
    private String clearOrderSuitno;

    /**
     * opuserCode is the participant's user and exopuserCode the related party's, mirroring the
     * faccount/exfaccount account split below.
     */
    @ColumnName("参与角色")
    private String dicActorCode;

    @ColumnName("相关方用户代码")
    private String exopuserCode;

    @ColumnName("用户代码")
    private String opuserCode;

    /**
     * The label restricts the account type to one kind for now, but the field stays a free String
     * with no check.
     */
    @ColumnName("参与账户类型(先固只能是账号)ACCOUNT")
    private String faccountIdType;

    /**
     * Classification code only; the readable classification name is a separate field,
     * fchannelClassifyName, and the two are not kept in step.
     */
    @ColumnName("渠道分类代码")
    private String fchannelClassifyCode;

    /**
     * Account id of the participant side, paired with faccountIdType above.
     */
    @ColumnName("参与账户ID")
    private String faccountId;

    //借贷
    @ColumnName("借贷")
    private String orderDc;

    //金额
    @ColumnName("金额")
    private BigDecimal orderAmount;

    //份额
    @ColumnName("份额")
    private BigDecimal orderPortion;

    //单价
    @ColumnName("单价")
    private BigDecimal orderPrice;

    //币种
    @ColumnName("币种")
    private String orderCurrency;

    //资金属性
    @ColumnName("资金属性")
    private String fundType;

    //清算编码
    @ColumnName("清算编码")
    private String dicClearCode;

    /**
     * Clearing request type, a separate code from dicClearCode above.
     */
    @ColumnName("清算请求类型")
    private String dicClearreqCode;

    /**
     * Tenant code as a plain String; this class does nothing to separate tenants.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Unlabeled String; no URL format check is made when it is set.
     */
    private String orderShowurl;

    /**
     * Callback state as a nullable Integer whose code values are not defined in this class.
     */
    @ColumnName("回调状态")
    private Integer channelClearCallstate;

    /**
     * Reconciliation state, distinct from the callback state above and the on-account state below.
     * It is nullable, so reading it into an int needs a null check.
     */
    @ColumnName("对账状态")
    private Integer channelClearState;

    //挂账状态
    @ColumnName("挂账状态")
    private Integer channelClearOnstate;

    /**
     * Display name, location and classification name of the channel, copied beside the codes.
     * Setting a code does not update them.
     */
    @ColumnName("支付渠道名称")
    private String fchannelName;

    @ColumnName("渠道所在地区")
    private String fchannelLocation;

    @ColumnName("渠道分类名称")
    private String fchannelClassifyName;

    /**
     * Two different names for the participant account: this one is labeled as the account name
     * with its opening bank, and faccountAname as the holder name. The faccountAname accessors sit
     * near the end of the class.
     */
    @ColumnName("参与账户名称（开户行）")
    private String faccountName;
    @ColumnName("开户名")
    private String faccountAname;
    
    //开户行
    @ColumnName("参与账户支行")
    private String faccountBranch;

    //开户省
    @ColumnName("参与账户省份")
    private String faccountProvince;

    //开户市
    @ColumnName("参与账户城市")
    private String faccountCity;

    //开户地区
    @ColumnName("参与账户地区")
    private String faccountLocation;

    /**
     * From here the related-party account fields mirror the participant block one for one: type,
     * id, name, holder name, branch, province, city and area.
     */
    @ColumnName("相关账户类型(先固只能是账号)ACCOUNT")
    private String exfaccountIdType;

    @ColumnName("相关账户ID")
    private String exfaccountId;

    @ColumnName("相关账户名称（开户行）")
    private String exfaccountName;
    /**
     * Related-party holder name; its accessors are the last methods in the class.
     */
    @ColumnName("相关开户名")
    private String exfaccountAname;
    @ColumnName("相关账户支行")
    private String exfaccountBranch;

    @ColumnName("相关账户省份")
    private String exfaccountProvince;

    @ColumnName("相关账户城市")
    private String exfaccountCity;

    @ColumnName("相关账户地区")
    private String exfaccountLocation;

    /**
     * Like channelClearSeqno with channelClearOldseqno and orderBankseq with orderOldbankseq, the
     * new and old payment sequences are held side by side. Nothing links or checks the pairs.
     */
    private String paymentSeqno;

    private String paymentOldseqno;

    /**
     * Free String with no defined format here; any structure inside it is left to callers.
     */
    private String extension;

    private String channelCode;
    private String channelName;
    private String goodsClass;
    private String memberMcode;
    private String memberMname;
    private String memberCode;
    private String memberName;

    /**
     * Data state as a nullable Integer, separate from the three channel clearing states above.
     */
    private Integer dataState;

    /**
     * Second Date field. Like clearOrderTime it is stored and returned as the same mutable
     * instance.
     */
    private Date channelAcceptDate;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    /**
     * Returns the stored Date itself, not a copy; a caller that calls setTime on it changes this
     * record.
     */
    public Date getChannelAcceptDate() {
        return channelAcceptDate;
    }

    public void setChannelAcceptDate(Date channelAcceptDate) {
        this.channelAcceptDate = channelAcceptDate;
    }

    /**
     * May return null; code that auto-unboxes into int must check first.
     */
    public Integer getChannelClearId() {
        return channelClearId;
    }

    public void setChannelClearId(Integer channelClearId) {
        this.channelClearId = channelClearId;
    }

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode;
    }

    public String getChannelClearBatchno() {
        return channelClearBatchno;
    }

    public void setChannelClearBatchno(String channelClearBatchno) {
        this.channelClearBatchno = channelClearBatchno;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getClearOrderSeqno() {
        return clearOrderSeqno;
    }

    public void setClearOrderSeqno(String clearOrderSeqno) {
        this.clearOrderSeqno = clearOrderSeqno;
    }

    public Date getClearOrderTime() {
        return clearOrderTime;
    }

    /**
     * Stores the caller's Date reference as given, with no copy, null check or range check.
     */
    public void setClearOrderTime(Date clearOrderTime) {
        this.clearOrderTime = clearOrderTime;
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq;
    }

    public String getOrderOldbankseq() {
        return orderOldbankseq;
    }

    public void setOrderOldbankseq(String orderOldbankseq) {
        this.orderOldbankseq = orderOldbankseq;
    }

    public String getProtEtcCode() {
        return protEtcCode;
    }

    public void setProtEtcCode(String protEtcCode) {
        this.protEtcCode = protEtcCode;
    }

    public String getProtEtcSeqno() {
        return protEtcSeqno;
    }

    public void setProtEtcSeqno(String protEtcSeqno) {
        this.protEtcSeqno = protEtcSeqno;
    }

    public String getProtClearinfoSeqno() {
        return protClearinfoSeqno;
    }

    public void setProtClearinfoSeqno(String protClearinfoSeqno) {
        this.protClearinfoSeqno = protClearinfoSeqno;
    }

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno;
    }

    public String getDicPayType() {
        return dicPayType;
    }

    public void setDicPayType(String dicPayType) {
        this.dicPayType = dicPayType;
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getChannelClearFchannel() {
        return channelClearFchannel;
    }

    public void setChannelClearFchannel(String channelClearFchannel) {
        this.channelClearFchannel = channelClearFchannel;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getPaymentOrderMemo() {
        return paymentOrderMemo;
    }

    public void setPaymentOrderMemo(String paymentOrderMemo) {
        this.paymentOrderMemo = paymentOrderMemo;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getClearOrderCtype() {
        return clearOrderCtype;
    }

    public void setClearOrderCtype(String clearOrderCtype) {
        this.clearOrderCtype = clearOrderCtype;
    }

    public String getProtEtcInfoSeqno() {
        return protEtcInfoSeqno;
    }

    public void setProtEtcInfoSeqno(String protEtcInfoSeqno) {
        this.protEtcInfoSeqno = protEtcInfoSeqno;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getClearOrderSuitno() {
        return clearOrderSuitno;
    }

    public void setClearOrderSuitno(String clearOrderSuitno) {
        this.clearOrderSuitno = clearOrderSuitno;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getExopuserCode() {
        return exopuserCode;
    }

    public void setExopuserCode(String exopuserCode) {
        this.exopuserCode = exopuserCode;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getFaccountIdType() {
        return faccountIdType;
    }

    public void setFaccountIdType(String faccountIdType) {
        this.faccountIdType = faccountIdType;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getOrderDc() {
        return orderDc;
    }

    public void setOrderDc(String orderDc) {
        this.orderDc = orderDc;
    }

    /**
     * BigDecimal is immutable, so returning the stored instance does not let callers alter it.
     * Compare amounts with compareTo: equals also compares scale, so 1.0 and 1.00 are not equal by
     * equals, while compareTo returns 0.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    /**
     * Accepts null, negative values and any scale; nothing is rounded or validated here.
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Portion and price are stored independently of the amount; nothing checks that price times
     * portion equals orderAmount.
     */
    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    public void setOrderPortion(BigDecimal orderPortion) {
        this.orderPortion = orderPortion;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode;
    }

    public String getDicClearreqCode() {
        return dicClearreqCode;
    }

    public void setDicClearreqCode(String dicClearreqCode) {
        this.dicClearreqCode = dicClearreqCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOrderShowurl() {
        return orderShowurl;
    }

    public void setOrderShowurl(String orderShowurl) {
        this.orderShowurl = orderShowurl;
    }

    /**
     * Returns the boxed value. Compare it with equals, not ==, because Integer caching is only
     * guaranteed for -128 to 127, and a state code like 200 boxed twice may give two different
     * objects.
     */
    public Integer getChannelClearCallstate() {
        return channelClearCallstate;
    }

    public void setChannelClearCallstate(Integer channelClearCallstate) {
        this.channelClearCallstate = channelClearCallstate;
    }

    /**
     * Same boxed comparison rule as the callback state: use equals or intValue after a null check.
     */
    public Integer getChannelClearState() {
        return channelClearState;
    }

    public void setChannelClearState(Integer channelClearState) {
        this.channelClearState = channelClearState;
    }

    public Integer getChannelClearOnstate() {
        return channelClearOnstate;
    }

    public void setChannelClearOnstate(Integer channelClearOnstate) {
        this.channelClearOnstate = channelClearOnstate;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }

    public String getFchannelLocation() {
        return fchannelLocation;
    }

    public void setFchannelLocation(String fchannelLocation) {
        this.fchannelLocation = fchannelLocation;
    }

    public String getFchannelClassifyName() {
        return fchannelClassifyName;
    }

    public void setFchannelClassifyName(String fchannelClassifyName) {
        this.fchannelClassifyName = fchannelClassifyName;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

    public String getFaccountBranch() {
        return faccountBranch;
    }

    public void setFaccountBranch(String faccountBranch) {
        this.faccountBranch = faccountBranch;
    }

    public String getFaccountProvince() {
        return faccountProvince;
    }

    public void setFaccountProvince(String faccountProvince) {
        this.faccountProvince = faccountProvince;
    }

    public String getFaccountCity() {
        return faccountCity;
    }

    public void setFaccountCity(String faccountCity) {
        this.faccountCity = faccountCity;
    }

    public String getFaccountLocation() {
        return faccountLocation;
    }

    public void setFaccountLocation(String faccountLocation) {
        this.faccountLocation = faccountLocation;
    }

    public String getExfaccountIdType() {
        return exfaccountIdType;
    }

    public void setExfaccountIdType(String exfaccountIdType) {
        this.exfaccountIdType = exfaccountIdType;
    }

    public String getExfaccountId() {
        return exfaccountId;
    }

    public void setExfaccountId(String exfaccountId) {
        this.exfaccountId = exfaccountId;
    }

    public String getExfaccountName() {
        return exfaccountName;
    }

    public void setExfaccountName(String exfaccountName) {
        this.exfaccountName = exfaccountName;
    }

    public String getExfaccountBranch() {
        return exfaccountBranch;
    }

    public void setExfaccountBranch(String exfaccountBranch) {
        this.exfaccountBranch = exfaccountBranch;
    }

    public String getExfaccountProvince() {
        return exfaccountProvince;
    }

    public void setExfaccountProvince(String exfaccountProvince) {
        this.exfaccountProvince = exfaccountProvince;
    }

    public String getExfaccountCity() {
        return exfaccountCity;
    }

    public void setExfaccountCity(String exfaccountCity) {
        this.exfaccountCity = exfaccountCity;
    }

    public String getExfaccountLocation() {
        return exfaccountLocation;
    }

    public void setExfaccountLocation(String exfaccountLocation) {
        this.exfaccountLocation = exfaccountLocation;
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        this.paymentSeqno = paymentSeqno;
    }

    public String getPaymentOldseqno() {
        return paymentOldseqno;
    }

    public void setPaymentOldseqno(String paymentOldseqno) {
        this.paymentOldseqno = paymentOldseqno;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getChannelClearOldseqno() {
        return channelClearOldseqno;
    }

    public void setChannelClearOldseqno(String channelClearOldseqno) {
        this.channelClearOldseqno = channelClearOldseqno;
    }

	/**
	 * Accessors for the participant holder name, placed apart from faccountName's accessors but
	 * equally plain.
	 */
	public String getFaccountAname() {
		return faccountAname;
	}

	public void setFaccountAname(String faccountAname) {
		this.faccountAname = faccountAname;
	}

	/**
	 * Related-party holder name accessors, placed at the end of the class; they neither check nor
	 * convert the value.
	 */
	public String getExfaccountAname() {
		return exfaccountAname;
	}

	public void setExfaccountAname(String exfaccountAname) {
		this.exfaccountAname = exfaccountAname;
	}
}
