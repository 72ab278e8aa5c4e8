/*
 * Holds one settlement order record as a plain serializable bean: private fields, each with a
 * public getter and setter, and no constructor beyond the implicit no-argument one, so every field
 * starts as null and is filled one setter call at a time. There is no validation, no cross-field
 * logic and no shared state, and each setter touches only its own field. Most String setters strip
 * leading and trailing whitespace and let null through, while some store the string unchanged.
 * Dates, amounts and integer state codes are stored exactly as passed. Because equals and hashCode
 * are not overridden, two instances with identical field values still compare unequal.
 */
package com.talvibex.laser.service.ext.channel.com.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 结算订单
 */
public class CmChannelClear implements Serializable{
	/**
	 * Fixed stream version for Java serialization: while it stays the same, instances written by
	 * one build can be read by another after compatible field changes, and changing it makes
	 * reading previously serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3213899097524526904L;
    /**
     * id
     */
    private Integer channelClearId;

    /**
     * 结算订单流水
     */
    private String channelClearSeqno;
    
    /**
     * 结算订单原流水
     */
    private String channelClearOldseqno;

    /**
     * 流程处理码
     */
    private String cflowPprocessCode;

    /**
     * 清算批次号
     */
    private String channelClearBatchno;

    /**
     * 第三方编码
     */
    private String partnerCode;

    /**
     * 业务流水
     */
    private String clearOrderSeqno;

    /**
     * 支付时间
     */
    private Date clearOrderTime;

    /**
     * 流水号
     */
    private String orderBankseq;

    /**
     * 原银行流水
     */
    private String orderOldbankseq;

    /**
     * 协议代码
     */
    private String protEtcCode;

    /**
     * 协议流水
     */
    private String protEtcSeqno;

    /**
     * 协议分层代码
     */
    private String protClearinfoSeqno;

    /**
     * 支付单号
     */
    private String paymentOrderSeqno;

    /**
     * 收付类型
     */
    private String dicPayType;

    /**
     * 业务类型
     */
    private String dicPaypdCode;

    /**
     * 产品代码
     */
    private String ptradpdeCode;

    /**
     * 渠道代码
     */
    private String channelClearFchannel;

    /**
     * 支付网关
     */
    private String fchannelCode;

    /**
     * 支付摘要
     */
    private String paymentOrderMemo;

    /**
     * 支付网关账户类型
     */
    private String fchannelPmodeCode;

    /**
     * 清算账户类型
     */
    private String clearOrderCtype;

    /**
     * 协议版本
     */
    private String protEtcInfoSeqno;

    /**
     * 业务编号
     */
    private String businessOrderno;

    /**
     * 外部套账号
     */
    private String clearOrderSuitno;

    /**
     * 借贷方代码
     */
    private String dicActorCode;

    /**
     * 交易对手ID
     */
    private String exopuserCode;

    /**
     * 交易方ID
     */
    private String opuserCode;

    /**
     * 交易账户ID编号类型
     */
    private String faccountIdType;

    /**
     * 支付渠道账户类型
     */
    private String fchannelClassifyCode;

    /**
     * 账户id
     */
    private String faccountId;

    /**
     * 借贷方向
     */
    private String orderDc;

    /**
     * 金额
     */
    private BigDecimal orderAmount;

    /**
     * 充值费率
     */
    private BigDecimal orderPortion;

    /**
     * 手续费
     */
    private BigDecimal orderPrice;

    /**
     * 币种
     */
    private String orderCurrency;

    /**
     * 资金类型
     */
    private String fundType;

    /**
     * 清算处理码
     */
    private String dicClearCode;

    /**
     * 清算状态
     */
    private String dicClearreqCode;

    /**
     * 平台编码
     */
    private String tenantCode;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 备注
     */
    private String memo;

    /**
     * 数据状态，0禁用,1启用,-1删除
     */
    private Integer dataState;

    /**
     * 充值回调状态
     */
    private Integer channelClearCallstate;

    /**
     * 提现回调状态
     */
    private Integer channelClearState;

    /**
     * 清算交易状态,0待确认,1交易中,2交易成功,3交易失败
     */
    private Integer channelClearOnstate;

    /**
     * 支付渠道名称
     */
    private String fchannelName;

    /**
     * 支付渠道地址
     */
    private String fchannelLocation;

    /**
     * 账户类型名称
     */
    private String fchannelClassifyName;

    /**
     * 交易方账户别名
     */
    private String faccountName;

    /**
     * 交易账户开户支行
     */
    private String faccountBranch;

    /**
     * 交易账户开户行省份
     */
    private String faccountProvince;

    /**
     * 交易账户开户行城市
     */
    private String faccountCity;

    /**
     * 支付渠道级别
     */
    private String faccountLocation;

    /**
     * 交易对手ID编号类型
     */
    private String exfaccountIdType;

    /**
     * 交易对手账户ID
     */
    private String exfaccountId;

    /**
     * 交易对手账户别名
     */
    private String exfaccountName;

    /**
     *	交易方账户名称
     */
    private String faccountAname;

    /**
     * 交易对手开户支行
     */
    private String exfaccountBranch;

    /**
     * 交易对手账户省份
     */
    private String exfaccountProvince;

    /**
     * 交易对手账户城市
     */
    private String exfaccountCity;

    /**
     * 交易对手级别
     */
    private String exfaccountLocation;
    
    /**
     * 交易对手名称
     */
    private String exfaccountAname;

    /**
     * 结算数据
     */
    private String extension;
    
    /**
     * 商品
     */
    private String goodsClass;
    
    /**
     * 会员代码
     */
    private String memberMcode;
    
    /**
     * 会员名称
     */
    private String memberMname;
    
    /**
     * 渠道名称
     */
    private String channelName;
    
    /**
     * 渠道代码
     */
    private String channelCode;
    
    
    /**
     * Returns the code exactly as last stored, which may include surrounding whitespace because
     * its setter does not trim; null until set.
     */
    public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Plain assignment with no trimming, unlike most String setters in this class, so "  C01"
	 * keeps its leading spaces and differs from "C01" in any string comparison; null is stored as
	 * null.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	/**
	 * Keeps the name as given, surrounding whitespace included; plain assignment accepts null
	 * without a check.
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberMname() {
		return memberMname;
	}

	/**
	 * Stored untrimmed, so a member name padded by its source comes back with the padding intact.
	 */
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	/**
	 * Member code is stored untrimmed, so a value such as "M100 " from padded input keeps its
	 * trailing space and will not equal "M100" when matched later.
	 */
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	/**
	 * Stores the goods class unchanged; no trimming or null handling is applied.
	 */
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	
    public String getFaccountAname() {
		return faccountAname;
	}

	/**
	 * Untrimmed, in contrast to setFaccountName, which trims: the same padded input given to both
	 * leaves the two fields differing by whitespace.
	 */
	public void setFaccountAname(String faccountAname) {
		this.faccountAname = faccountAname;
	}

	public String getExfaccountAname() {
		return exfaccountAname;
	}

	/**
	 * Untrimmed, while setExfaccountName trims, so these two counterparty name fields can differ
	 * only by surrounding spaces.
	 */
	public void setExfaccountAname(String exfaccountAname) {
		this.exfaccountAname = exfaccountAname;
	}

	/**
     * 跳转地址
     */
    private String orderShowurl;
    
	/**
	 * orderShowurl is declared here among the methods rather than with the other fields; a field's
	 * position in the class body changes nothing, and default serialization matches fields by
	 * name, not by order.
	 */
	public String getOrderShowurl() {
		return orderShowurl;
	}

	/**
	 * Stores the address unchanged, so any leading or trailing whitespace in it is kept.
	 */
	public void setOrderShowurl(String orderShowurl) {
		this.orderShowurl = orderShowurl;
	}

	/**
	 * Returns a boxed Integer that is null until set; unboxing it into an int while still unset
	 * throws NullPointerException.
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
        // Trims before storing, so a padded sequence number such as "  CS001 " is kept as "CS001";
        // null passes through as null, and a string of only spaces becomes an empty string, not
        // null, so a caller checking for a missing value has to test both.
        this.channelClearSeqno = channelClearSeqno == null ? null : channelClearSeqno.trim();
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode == null ? null : cflowPprocessCode.trim();
    }

    public String getChannelClearBatchno() {
        return channelClearBatchno;
    }

    public void setChannelClearBatchno(String channelClearBatchno) {
        this.channelClearBatchno = channelClearBatchno == null ? null : channelClearBatchno.trim();
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public String getClearOrderSeqno() {
        return clearOrderSeqno;
    }

    public void setClearOrderSeqno(String clearOrderSeqno) {
        this.clearOrderSeqno = clearOrderSeqno == null ? null : clearOrderSeqno.trim();
    }

    public Date getClearOrderTime() {
        return clearOrderTime;
    }

    /**
     * Stores the given Date reference as is; dates get no trimming or conversion, and null is
     * kept.
     */
    public void setClearOrderTime(Date clearOrderTime) {
        this.clearOrderTime = clearOrderTime;
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        // Trimmed like the other sequence setters, so setting "  B77 " and then "B77" leaves the
        // same stored value.
        this.orderBankseq = orderBankseq == null ? null : orderBankseq.trim();
    }

    public String getOrderOldbankseq() {
        return orderOldbankseq;
    }

    public void setOrderOldbankseq(String orderOldbankseq) {
        // Trims the original bank sequence, unlike setChannelClearOldseqno, which stores its
        // original sequence number untrimmed.
        this.orderOldbankseq = orderOldbankseq == null ? null : orderOldbankseq.trim();
    }

    public String getProtEtcCode() {
        return protEtcCode;
    }

    public void setProtEtcCode(String protEtcCode) {
        this.protEtcCode = protEtcCode == null ? null : protEtcCode.trim();
    }

    public String getProtEtcSeqno() {
        return protEtcSeqno;
    }

    public void setProtEtcSeqno(String protEtcSeqno) {
        this.protEtcSeqno = protEtcSeqno == null ? null : protEtcSeqno.trim();
    }

    public String getProtClearinfoSeqno() {
        return protClearinfoSeqno;
    }

    public void setProtClearinfoSeqno(String protClearinfoSeqno) {
        this.protClearinfoSeqno = protClearinfoSeqno == null ? null : protClearinfoSeqno.trim();
    }

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno == null ? null : paymentOrderSeqno.trim();
    }

    public String getDicPayType() {
        return dicPayType;
    }

    public void setDicPayType(String dicPayType) {
        this.dicPayType = dicPayType == null ? null : dicPayType.trim();
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode == null ? null : dicPaypdCode.trim();
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode == null ? null : ptradpdeCode.trim();
    }

    public String getChannelClearFchannel() {
        return channelClearFchannel;
    }

    public void setChannelClearFchannel(String channelClearFchannel) {
        this.channelClearFchannel = channelClearFchannel == null ? null : channelClearFchannel.trim();
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getPaymentOrderMemo() {
        return paymentOrderMemo;
    }

    public void setPaymentOrderMemo(String paymentOrderMemo) {
        // Only leading and trailing whitespace is removed from this free-text memo; interior
        // spacing stays, so " pay  now " becomes "pay  now".
        this.paymentOrderMemo = paymentOrderMemo == null ? null : paymentOrderMemo.trim();
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode == null ? null : fchannelPmodeCode.trim();
    }

    public String getClearOrderCtype() {
        return clearOrderCtype;
    }

    public void setClearOrderCtype(String clearOrderCtype) {
        this.clearOrderCtype = clearOrderCtype == null ? null : clearOrderCtype.trim();
    }

    public String getProtEtcInfoSeqno() {
        return protEtcInfoSeqno;
    }

    public void setProtEtcInfoSeqno(String protEtcInfoSeqno) {
        this.protEtcInfoSeqno = protEtcInfoSeqno == null ? null : protEtcInfoSeqno.trim();
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno == null ? null : businessOrderno.trim();
    }

    public String getClearOrderSuitno() {
        return clearOrderSuitno;
    }

    public void setClearOrderSuitno(String clearOrderSuitno) {
        this.clearOrderSuitno = clearOrderSuitno == null ? null : clearOrderSuitno.trim();
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode == null ? null : dicActorCode.trim();
    }

    public String getExopuserCode() {
        return exopuserCode;
    }

    public void setExopuserCode(String exopuserCode) {
        this.exopuserCode = exopuserCode == null ? null : exopuserCode.trim();
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode == null ? null : opuserCode.trim();
    }

    public String getFaccountIdType() {
        return faccountIdType;
    }

    public void setFaccountIdType(String faccountIdType) {
        this.faccountIdType = faccountIdType == null ? null : faccountIdType.trim();
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode == null ? null : fchannelClassifyCode.trim();
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        // Account id is trimmed, so ids set from padded input compare equal to their unpadded
        // form.
        this.faccountId = faccountId == null ? null : faccountId.trim();
    }

    public String getOrderDc() {
        return orderDc;
    }

    public void setOrderDc(String orderDc) {
        this.orderDc = orderDc == null ? null : orderDc.trim();
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    /**
     * The amount is stored with whatever scale the caller supplied; no rounding is done, so 10.5
     * and 10.50 stay distinct values that BigDecimal.equals tells apart, while compareTo treats
     * them as equal.
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    /**
     * The rate is stored independently: nothing in this class applies it to orderAmount or derives
     * orderPrice from it, so keeping the three values consistent is left to the caller.
     */
    public void setOrderPortion(BigDecimal orderPortion) {
        this.orderPortion = orderPortion;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    /**
     * Fee is stored as given with its own scale and no rounding, like the amount.
     */
    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        // Currency code is trimmed; letter case is left unchanged.
        this.orderCurrency = orderCurrency == null ? null : orderCurrency.trim();
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType == null ? null : fundType.trim();
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode == null ? null : dicClearCode.trim();
    }

    public String getDicClearreqCode() {
        return dicClearreqCode;
    }

    public void setDicClearreqCode(String dicClearreqCode) {
        this.dicClearreqCode = dicClearreqCode == null ? null : dicClearreqCode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Tenant code is trimmed, so "  T1" and "T1" are stored identically.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Not filled automatically; it stays null unless a caller sets it.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // No setter in this class updates this timestamp when other fields change; it holds only
        // what was last passed here.
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // Trimmed like the other memo fields, so a memo of only spaces is stored as an empty
        // string.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Any Integer is accepted, including null and values outside the documented codes; no
        // range check is made.
        this.dataState = dataState;
    }

    public Integer getChannelClearCallstate() {
        return channelClearCallstate;
    }

    public void setChannelClearCallstate(Integer channelClearCallstate) {
        // Stored without a range check; null is kept and means the field was never set.
        this.channelClearCallstate = channelClearCallstate;
    }

    public Integer getChannelClearState() {
        return channelClearState;
    }

    public void setChannelClearState(Integer channelClearState) {
        // Stored without a range check, so any Integer or null is accepted.
        this.channelClearState = channelClearState;
    }

    public Integer getChannelClearOnstate() {
        return channelClearOnstate;
    }

    public void setChannelClearOnstate(Integer channelClearOnstate) {
        // No state transition is enforced: a record can be set from 2 back to 0 or to any other
        // Integer, since the value is assigned directly.
        this.channelClearOnstate = channelClearOnstate;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName == null ? null : fchannelName.trim();
    }

    public String getFchannelLocation() {
        return fchannelLocation;
    }

    public void setFchannelLocation(String fchannelLocation) {
        this.fchannelLocation = fchannelLocation == null ? null : fchannelLocation.trim();
    }

    public String getFchannelClassifyName() {
        return fchannelClassifyName;
    }

    public void setFchannelClassifyName(String fchannelClassifyName) {
        this.fchannelClassifyName = fchannelClassifyName == null ? null : fchannelClassifyName.trim();
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName == null ? null : faccountName.trim();
    }

    public String getFaccountBranch() {
        return faccountBranch;
    }

    public void setFaccountBranch(String faccountBranch) {
        this.faccountBranch = faccountBranch == null ? null : faccountBranch.trim();
    }

    public String getFaccountProvince() {
        return faccountProvince;
    }

    public void setFaccountProvince(String faccountProvince) {
        this.faccountProvince = faccountProvince == null ? null : faccountProvince.trim();
    }

    public String getFaccountCity() {
        return faccountCity;
    }

    public void setFaccountCity(String faccountCity) {
        this.faccountCity = faccountCity == null ? null : faccountCity.trim();
    }

    public String getFaccountLocation() {
        return faccountLocation;
    }

    public void setFaccountLocation(String faccountLocation) {
        this.faccountLocation = faccountLocation == null ? null : faccountLocation.trim();
    }

    public String getExfaccountIdType() {
        return exfaccountIdType;
    }

    public void setExfaccountIdType(String exfaccountIdType) {
        this.exfaccountIdType = exfaccountIdType == null ? null : exfaccountIdType.trim();
    }

    public String getExfaccountId() {
        return exfaccountId;
    }

    public void setExfaccountId(String exfaccountId) {
        this.exfaccountId = exfaccountId == null ? null : exfaccountId.trim();
    }

    public String getExfaccountName() {
        return exfaccountName;
    }

    public void setExfaccountName(String exfaccountName) {
        this.exfaccountName = exfaccountName == null ? null : exfaccountName.trim();
    }

    public String getExfaccountBranch() {
        return exfaccountBranch;
    }

    public void setExfaccountBranch(String exfaccountBranch) {
        this.exfaccountBranch = exfaccountBranch == null ? null : exfaccountBranch.trim();
    }

    public String getExfaccountProvince() {
        return exfaccountProvince;
    }

    public void setExfaccountProvince(String exfaccountProvince) {
        this.exfaccountProvince = exfaccountProvince == null ? null : exfaccountProvince.trim();
    }

    public String getExfaccountCity() {
        return exfaccountCity;
    }

    public void setExfaccountCity(String exfaccountCity) {
        this.exfaccountCity = exfaccountCity == null ? null : exfaccountCity.trim();
    }

    public String getExfaccountLocation() {
        return exfaccountLocation;
    }

    public void setExfaccountLocation(String exfaccountLocation) {
        this.exfaccountLocation = exfaccountLocation == null ? null : exfaccountLocation.trim();
    }

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		// Settlement data is stored untrimmed, so surrounding whitespace in the text is preserved
		// exactly.
		this.extension = extension;
	}

	public String getChannelClearOldseqno() {
		return channelClearOldseqno;
	}

	public void setChannelClearOldseqno(String channelClearOldseqno) {
		// Stored without trimming, while setChannelClearSeqno trims: "CS001 " given here stays
		// "CS001 ", but the same text given to setChannelClearSeqno becomes "CS001", so comparing
		// the two fields as strings can fail even when the text matches.
		this.channelClearOldseqno = channelClearOldseqno;
	}

}
