/*
 * Holds one recharge record as a plain mutable bean: identifiers, user and channel details,
 * amounts, state flags, timestamps, tenant and partner codes, payment-channel codes, bank details
 * and a set of extra labelled fields. It has no logic beyond getters and setters, and no call
 * order is required. The class declares no constructor, so every field starts as null until a
 * setter runs. Most String setters for the earlier fields strip surrounding whitespace, while the
 * later String fields are stored exactly as passed.
 */
package com.talvibex.laser.service.chargeProvided.recharge.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No setter validates its input. Any mix of null and non-null fields is accepted, and a BigDecimal
 * amount is kept with whatever sign and scale the caller gave it.
 */
public class CpRecharge {
	 // 		充值ID
    private Integer rechargeId;

    // 		充值编号
    private String rechargeCode;

    // 		用户编号
    private String userCode;

    //用户名称
    private String userName;

    // 		用户信息编号
    private String userinfoCode;

    // 		用户信息名称
    private String userinfoName;

    
    // 		充值渠道编码（用户渠道）
    private String rechargeUcode;

    
    // 		充值渠道名称
    private String rechargeUname;

    
    // 		充值渠道名称
    private String rechargeName;

    // 		充值模式（模式见键值KEY:CP_RECHARGE_MODE）
    private String rechargeMode;
    
    // 		充值渠道类型（类型见键值KEY:CP_RECHARGE_TYPE）
    private String rechargeType;

    /**
     * setRechargeUrl trims this value like the other early String fields, so spaces around an
     * address are dropped before it is stored.
     */
    private String rechargeUrl;

    // 		业务标记
    private String rechargeOpcode;
    
    /**
     * Trimmed on set. The stored text is otherwise kept unchanged, with no check against any fixed
     * list.
     */
    private String rechargeCategory;

    // 		充值金额
    private BigDecimal rechargeMoney;

    // 		充值描述
    private String rechargeRemark;

    // 		状态
    private Integer rechargeState;

    // 		备注
    private String memo;

    // 		创建时间
    private Date gmtCreate;

    // 		修改时间
    private Date gmtModified;

    // 		数据状态
    private Integer dataState;

    // 		合作伙伴编码
    private String partnerCode;

    // 		租户编码
    private String tenantCode;

    // 		唯一码
    private String appmanageIcode;

    
    // 		支付渠道编码(活跃支付渠道)
    private String fchannelCode;

    // 		支付渠道分类编码(活跃支付渠道)
    private String fchannelClassifyCode;

    // 		支付方账号Id(活跃支付渠道)
    private String faccountId;

    // 		支付方式(活跃支付渠道)
    private String fchannelPmodeCode;
    
    /**
     * Trimmed on set by setFundType, so " X " and "X" end up as the same stored value.
     */
    private String fundType;
    
    // 		用户【入】 银行账号
    private String userbankNo;
    // 		用户【出】 银行名称
    private String userbankName;
    // 		用户【入】 银行名称
    private String bankcodeName;
    // 		充值bankcardCode
    private String bankcardCode;
    //不到账
    private BigDecimal amountMoney;
    //银行手续费
    private BigDecimal bankcommissionMoney;
    
    //扣款金额
    private BigDecimal rechargeFee;
    /**
     * These three amounts sit beside rechargeFee but are stored on their own. Nothing here adds
     * them together or checks them against rechargeMoney, so any total must be worked out by the
     * caller.
     */
    private BigDecimal rechargeFee1;
    private BigDecimal rechargeFee2;
    private BigDecimal rechargeFee3;

    /**
     * From here down to mschannelName, the String setters store values without trimming. A value
     * such as " A1 " keeps its spaces, so an equals test against a trimmed code from the earlier
     * fields can fail.
     */
    private String ddTypeCurrency;
    private String organizationalName;
    private String organizationalCode;
    // 		回单号
    private String receipt;
    /**
     * Stored untrimmed, unlike the earlier code fields such as rechargeCode.
     */
    private String receiveNo;
    /**
     * These six opcode fields carry no ColumnName label, unlike rechargeOpcode7 to
     * rechargeOpcode10 below. Their setters store the text untrimmed.
     */
    private String rechargeOpcode1;
    private String rechargeOpcode2;
    private String rechargeOpcode3;
    private String rechargeOpcode4;
    private String rechargeOpcode5;
    private String rechargeOpcode6;
    /**
     * From this field on, each field carries a ColumnName label. The label is the only extra
     * metadata on these fields; the class itself never reads it.
     */
    @ColumnName("收款日期")
    private Date receiveModified;
    @ColumnName("汇款人")
    private String remitterName;
    /**
     * rechargeOpcode7 through rechargeOpcode10 all carry the same label text. Anything that tells
     * these four fields apart must use the field name, not the label.
     */
    @ColumnName("业务代码")
    private String rechargeOpcode7;
    @ColumnName("业务代码")
    private String rechargeOpcode8;
    @ColumnName("业务代码")
    private String rechargeOpcode9;
    @ColumnName("业务代码")
    private String rechargeOpcode10;
    @ColumnName("分销渠道代码")
    private String channelCode;
    @ColumnName("分销渠道名称")
    private String channelName;
    @ColumnName("资源类别")
    private String goodsClass;
    @ColumnName("频道代码")
    private String mschannelCode;
    @ColumnName("频道名称")
    private String mschannelName;


    /**
     * BigDecimal is immutable, so the reference this getter returns cannot be used to change the
     * stored amount. A null result means no amount was ever set.
     */
    public BigDecimal getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(BigDecimal amountMoney) {
        this.amountMoney = amountMoney;
    }

    public BigDecimal getBankcommissionMoney() {
        return bankcommissionMoney;
    }

    public void setBankcommissionMoney(BigDecimal bankcommissionMoney) {
        this.bankcommissionMoney = bankcommissionMoney;
    }

    public BigDecimal getRechargeFee() {
        return rechargeFee;
    }

    public void setRechargeFee(BigDecimal rechargeFee) {
        this.rechargeFee = rechargeFee;
    }

    public BigDecimal getRechargeFee1() {
        return rechargeFee1;
    }

    public void setRechargeFee1(BigDecimal rechargeFee1) {
        this.rechargeFee1 = rechargeFee1;
    }

    public BigDecimal getRechargeFee2() {
        return rechargeFee2;
    }

    public void setRechargeFee2(BigDecimal rechargeFee2) {
        this.rechargeFee2 = rechargeFee2;
    }

    public BigDecimal getRechargeFee3() {
        return rechargeFee3;
    }

    public void setRechargeFee3(BigDecimal rechargeFee3) {
        this.rechargeFee3 = rechargeFee3;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency;
    }

    public String getOrganizationalName() {
        return organizationalName;
    }

    public void setOrganizationalName(String organizationalName) {
        this.organizationalName = organizationalName;
    }

    public String getOrganizationalCode() {
        return organizationalCode;
    }

    public void setOrganizationalCode(String organizationalCode) {
        this.organizationalCode = organizationalCode;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    /**
     * The setters for rechargeOpcode1 to rechargeOpcode6 below keep the value as given, including
     * blank or padded strings.
     */
    public String getRechargeOpcode1() {
        return rechargeOpcode1;
    }

    public void setRechargeOpcode1(String rechargeOpcode1) {
        this.rechargeOpcode1 = rechargeOpcode1;
    }

    public String getRechargeOpcode2() {
        return rechargeOpcode2;
    }

    public void setRechargeOpcode2(String rechargeOpcode2) {
        this.rechargeOpcode2 = rechargeOpcode2;
    }

    public String getRechargeOpcode3() {
        return rechargeOpcode3;
    }

    public void setRechargeOpcode3(String rechargeOpcode3) {
        this.rechargeOpcode3 = rechargeOpcode3;
    }

    public String getRechargeOpcode4() {
        return rechargeOpcode4;
    }

    public void setRechargeOpcode4(String rechargeOpcode4) {
        this.rechargeOpcode4 = rechargeOpcode4;
    }

    public String getRechargeOpcode5() {
        return rechargeOpcode5;
    }

    public void setRechargeOpcode5(String rechargeOpcode5) {
        this.rechargeOpcode5 = rechargeOpcode5;
    }

    public String getRechargeOpcode6() {
        return rechargeOpcode6;
    }

    public void setRechargeOpcode6(String rechargeOpcode6) {
        this.rechargeOpcode6 = rechargeOpcode6;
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

    /**
     * The getter returns the same Date instance that was stored. Calling setTime on the result
     * therefore changes this record's receiveModified as well.
     */
    public Date getReceiveModified() {
        return receiveModified;
    }

    /**
     * The caller's Date reference is stored directly. Changing that object later also changes the
     * value held here.
     */
    public void setReceiveModified(Date receiveModified) {
        this.receiveModified = receiveModified;
    }

    public String getRemitterName() {
        return remitterName;
    }

    public void setRemitterName(String remitterName) {
        this.remitterName = remitterName;
    }

    public String getRechargeOpcode7() {
        return rechargeOpcode7;
    }

    public void setRechargeOpcode7(String rechargeOpcode7) {
        this.rechargeOpcode7 = rechargeOpcode7;
    }

    public String getRechargeOpcode8() {
        return rechargeOpcode8;
    }

    public void setRechargeOpcode8(String rechargeOpcode8) {
        this.rechargeOpcode8 = rechargeOpcode8;
    }

    public String getRechargeOpcode9() {
        return rechargeOpcode9;
    }

    public void setRechargeOpcode9(String rechargeOpcode9) {
        this.rechargeOpcode9 = rechargeOpcode9;
    }

    public String getRechargeOpcode10() {
        return rechargeOpcode10;
    }

    public void setRechargeOpcode10(String rechargeOpcode10) {
        this.rechargeOpcode10 = rechargeOpcode10;
    }

    public Integer getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(Integer rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        // The null test must run before trim, because calling trim on null throws
        // NullPointerException. For example, " R1001 " is stored as "R1001", while an all-space
        // input becomes an empty string rather than null.
        this.rechargeCode = rechargeCode == null ? null : rechargeCode.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        // The same trim rule applies to the user code, so padded input from forms or files
        // compares equal to the clean code.
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName == null ? null : userinfoName.trim();
    }

    public String getRechargeUcode() {
        return rechargeUcode;
    }

    public void setRechargeUcode(String rechargeUcode) {
        this.rechargeUcode = rechargeUcode == null ? null : rechargeUcode.trim();
    }

    public String getRechargeUname() {
        return rechargeUname;
    }

    public void setRechargeUname(String rechargeUname) {
        this.rechargeUname = rechargeUname == null ? null : rechargeUname.trim();
    }

    public String getRechargeName() {
        return rechargeName;
    }

    public void setRechargeName(String rechargeName) {
        this.rechargeName = rechargeName == null ? null : rechargeName.trim();
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        // Only whitespace is stripped. Letter case and any inner spaces in the mode value are kept
        // as passed.
        this.rechargeMode = rechargeMode == null ? null : rechargeMode.trim();
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType == null ? null : rechargeType.trim();
    }

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl) {
        this.rechargeUrl = rechargeUrl == null ? null : rechargeUrl.trim();
    }

    public String getRechargeOpcode() {
        return rechargeOpcode;
    }

    public void setRechargeOpcode(String rechargeOpcode) {
        // rechargeOpcode is trimmed here, but its numbered siblings rechargeOpcode1 to
        // rechargeOpcode10 are not.
        this.rechargeOpcode = rechargeOpcode == null ? null : rechargeOpcode.trim();
    }

    public String getRechargeCategory() {
        return rechargeCategory;
    }

    public void setRechargeCategory(String rechargeCategory) {
        this.rechargeCategory = rechargeCategory == null ? null : rechargeCategory.trim();
    }

    public BigDecimal getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(BigDecimal rechargeMoney) {
        // The amount is stored as given. Two values such as 10.0 and 10.00 stay distinct under
        // BigDecimal.equals, so callers comparing amounts should use compareTo.
        this.rechargeMoney = rechargeMoney;
    }

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    public void setRechargeRemark(String rechargeRemark) {
        this.rechargeRemark = rechargeRemark == null ? null : rechargeRemark.trim();
    }

    public Integer getRechargeState() {
        return rechargeState;
    }

    public void setRechargeState(Integer rechargeState) {
        // The value may be null. A caller that unboxes a null state into an int gets a
        // NullPointerException.
        this.rechargeState = rechargeState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The Date reference is stored without copying, as with the other Date fields.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // dataState is boxed like rechargeState, so null means unset rather than zero.
        this.dataState = dataState;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // The tenant code is trimmed like the partner code above, so both compare cleanly against
        // stored codes.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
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
        // The account id is kept as a trimmed String, not parsed as a number, so leading zeros
        // survive.
        this.faccountId = faccountId == null ? null : faccountId.trim();
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode == null ? null : fchannelPmodeCode.trim();
    }

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		// The trim rule carries over to fundType and to the user bank fields that follow.
		this.fundType = fundType == null ? null : fundType.trim();;
	}

	public String getUserbankNo() {
		return userbankNo;
	}

	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo == null ? null : userbankNo.trim();;
	}

	public String getUserbankName() {
		return userbankName;
	}

	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName == null ? null : userbankName.trim();;
	}

	public String getBankcodeName() {
		return bankcodeName;
	}

	public void setBankcodeName(String bankcodeName) {
		// bankcodeName is trimmed even though its field is declared near the untrimmed money
		// fields. Trimming depends on each setter, not on where the field is declared.
		this.bankcodeName = bankcodeName == null ? null : bankcodeName.trim();
	}

	public String getBankcardCode() {
		return bankcardCode;
	}

	public void setBankcardCode(String bankcardCode) {
		// bankcardCode is the last trimmed field. A null argument stays null, and a padded card
		// code is stored without its outer spaces.
		this.bankcardCode = bankcardCode == null ? null : bankcardCode.trim();
	}
}
