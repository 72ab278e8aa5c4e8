/*
 * Holds one record of card number, password, batch, member, validity-period and state values as a
 * plain bean. Each private field has a matching getter and setter that read or assign it directly,
 * with no validation, defaults or derived values, so every field stays null until its setter runs.
 * Most fields carry a @ColumnName label, but cardplistId, activateState, enableState,
 * cardplistUrlstate and cardplistUrl have none. No method depends on another being called first,
 * and the class extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 卡密列表表
 */
public class CdCardplistDomain extends BaseDomain implements Serializable {
	/**
	 * Declaring the id explicitly stops the runtime from computing one from the class shape, so
	 * adding or removing a field keeps the id unchanged and older serialized forms still match
	 * unless this value is edited.
	 */
	private static final long serialVersionUID = -2666053400787240521L;
	/** 卡密列表ID,db_column: CARDPLIST_ID **/
	private Integer cardplistId;
    /**
     *卡密列表CODE
     */
    @ColumnName("卡密列表CODE")
    private String cardplistCode;
	/** 卡密主表代码,db_column: CARDP_CODE **/
	@ColumnName("卡密主表代码")
	private String cardpCode;
	/** 批次,db_column: CARDP_BATCH **/
	@ColumnName("批次")
	private String cardpBatch;
	/** 名称,db_column: CARDP_NAME **/
	@ColumnName("名称")
	private String cardpName;
	/** 业务类型1礼品2卷,db_column: CARDP_OPTYPE **/
	@ColumnName("业务类型1礼品2卷")
	private String cardpOptype;
	/** 业务CODE(礼包code),db_column: CARDP_OPCODE **/
	@ColumnName("业务CODE(礼包code)")
	private String cardpOpcode;
	/** 用户代码,db_column: MEMBER_CODE **/
	@ColumnName("用户代码")
	private String memberCode;
	/** 用户名称,db_column: MEMBER_NAME **/
	@ColumnName("用户名称")
	private String memberName;
	/** 兑换方式0密码,db_column: CARDP_CHANGE **/
	@ColumnName("兑换方式0密码")
	private String cardpChange;
	/** 卡号,db_column: CARDP_NUMBER **/
	@ColumnName("卡号")
	private String cardpNumber;
	/** 类型,db_column: CARDP_TYPE **/
	@ColumnName("类型")
	private String cardpType;
	/** 密码,db_column: CARDP_PASS **/
	@ColumnName("密码")
	private String cardpPass;
	/** 密码加密方式,db_column: CARDP_RTYPE **/
	@ColumnName("密码加密方式")
	private String cardpRtype;
	/** 开始时间,db_column: CARDP_START **/
	@ColumnName("开始时间")
	private Date cardpStart;
	/** 结束时间,db_column: CARDP_END **/
	@ColumnName("结束时间")
	private Date cardpEnd;
    /**
     *员工名称
     */
    @ColumnName("员工名称")
    private String userName;
    /**
     *员工代码
     */
    @ColumnName("员工代码")
    private String userCode;
	/**
     *appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     *租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

	/** 密码加密,db_column: CARDP_RAK **/
	@ColumnName("密码加密")
	private String cardpRak;
    /**
     *礼包编号
     */
    @ColumnName("礼包编号")
    private String giftNo;
    /**
     *备注
     */
    @ColumnName("备注")
    private String memo;
    /**
     *状态
     */
    @ColumnName("状态")
    private Integer dataState;
    /**
     *有效期状态
     */
    @ColumnName("有效期状态")
    private Integer validState;
    /**
     *作废状态
     */
    @ColumnName("作废状态")
    private Integer cancelState;
    /**
     *审核时间
     */
    @ColumnName("审核时间")
    private Date verifyDate;
    /**
     *渠道代码
     */
    @ColumnName("渠道代码")
    private String channelCode;
    /**
     * 激活状态
     */
    private Integer activateState;
    /**
     * 可用状态
     */
    private Integer enableState;

    /**
     * 状态类型
     */
    @ColumnName("状态类型")
    private Integer stateType;
    private String cardplistUrlstate;
    private String cardplistUrl;

    /**
     * Returns the boxed Integer, which is null until setActivateState runs; unboxing it into an
     * int before then throws NullPointerException.
     */
    public Integer getActivateState() {
        return activateState;
    }

    public void setActivateState(Integer activateState) {
        this.activateState = activateState;
    }

    public Integer getEnableState() {
        return enableState;
    }

    public void setEnableState(Integer enableState) {
        this.enableState = enableState;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Returns the field's own Date object rather than a copy, so calling setTime on the result
     * changes this bean's verifyDate too.
     */
    public Date getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(Date verifyDate) {
        this.verifyDate = verifyDate;
    }

    public Integer getValidState() {
        return validState;
    }

    public void setValidState(Integer validState) {
        this.validState = validState;
    }

    public Integer getCancelState() {
        return cancelState;
    }

    public void setCancelState(Integer cancelState) {
        this.cancelState = cancelState;
    }

    /**
     * dataState, validState and cancelState are independent Integers: setting one never updates
     * the others, so callers keep them consistent.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getGiftNo() {
        return giftNo;
    }

    public void setGiftNo(String giftNo) {
        this.giftNo = giftNo;
    }

    /**
     * stateType is stored alongside dataState and the other states, but nothing in this class
     * relates it to them.
     */
    public Integer getStateType() {
        return stateType;
    }

    public void setStateType(Integer stateType) {
        this.stateType = stateType;
    }

    public Integer getCardplistId() {
		return this.cardplistId;
	}
	
	public void setCardplistId(Integer cardplistId) {
		this.cardplistId = cardplistId;
	}

	public String getCardplistCode() {
		return this.cardplistCode;
	}
	
	public void setCardplistCode(String cardplistCode) {
		this.cardplistCode = cardplistCode;
	}

	public String getCardpCode() {
		return this.cardpCode;
	}
	
	public void setCardpCode(String cardpCode) {
		this.cardpCode = cardpCode;
	}
	

	public String getCardpBatch() {
		return this.cardpBatch;
	}
	
	public void setCardpBatch(String cardpBatch) {
		this.cardpBatch = cardpBatch;
	}
	

	public String getCardpName() {
		return this.cardpName;
	}
	
	public void setCardpName(String cardpName) {
		this.cardpName = cardpName;
	}
	

	/**
	 * The type codes are Strings, so compare them with "1".equals(...) rather than numerically;
	 * for example "01" does not match "1".
	 */
	public String getCardpOptype() {
		return this.cardpOptype;
	}
	
	public void setCardpOptype(String cardpOptype) {
		this.cardpOptype = cardpOptype;
	}
	

	public String getCardpOpcode() {
		return this.cardpOpcode;
	}
	
	public void setCardpOpcode(String cardpOpcode) {
		this.cardpOpcode = cardpOpcode;
	}
	

	public String getMemberCode() {
		return this.memberCode;
	}
	
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	

	public String getMemberName() {
		return this.memberName;
	}
	
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	

	/**
	 * Like cardpOptype, this code is a String, so the value "0" must be matched as text.
	 */
	public String getCardpChange() {
		return this.cardpChange;
	}
	
	public void setCardpChange(String cardpChange) {
		this.cardpChange = cardpChange;
	}
	

	public String getCardpNumber() {
		return this.cardpNumber;
	}
	
	public void setCardpNumber(String cardpNumber) {
		this.cardpNumber = cardpNumber;
	}
	

	public String getCardpType() {
		return this.cardpType;
	}
	
	public void setCardpType(String cardpType) {
		this.cardpType = cardpType;
	}
	

	/**
	 * Returns the password exactly as it was set; this class performs no hashing, encoding or
	 * masking.
	 */
	public String getCardpPass() {
		return this.cardpPass;
	}
	
	public void setCardpPass(String cardpPass) {
		this.cardpPass = cardpPass;
	}
	

	public String getCardpRtype() {
		return this.cardpRtype;
	}
	
	/**
	 * Nothing here links cardpRtype to cardpPass or cardpRak, and setting one leaves the others
	 * unchanged, so callers must set all three together to keep them consistent.
	 */
	public void setCardpRtype(String cardpRtype) {
		this.cardpRtype = cardpRtype;
	}
	

	/**
	 * Both cardpStart and cardpEnd hold the caller's Date reference. No check ensures that the
	 * start precedes the end, and either may be null.
	 */
	public Date getCardpStart() {
		return this.cardpStart;
	}
	
	public void setCardpStart(Date cardpStart) {
		this.cardpStart = cardpStart;
	}
	

	public Date getCardpEnd() {
		return this.cardpEnd;
	}
	
	public void setCardpEnd(Date cardpEnd) {
		this.cardpEnd = cardpEnd;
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

	/**
	 * Backs the field labelled "appcode"; the label and the accessor name differ, so search for
	 * both when tracing its use.
	 */
	public String getAppmanageIcode() {
		return  appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return  tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCardpRak() {
		return this.cardpRak;
	}
	
	public void setCardpRak(String cardpRak) {
		this.cardpRak = cardpRak;
	}

	/**
	 * Returns the raw String; no URL or state parsing happens in this class.
	 */
	public String getCardplistUrlstate() {
		return cardplistUrlstate;
	}

	public void setCardplistUrlstate(String cardplistUrlstate) {
		this.cardplistUrlstate = cardplistUrlstate;
	}

	public String getCardplistUrl() {
		return cardplistUrl;
	}

	public void setCardplistUrl(String cardplistUrl) {
		this.cardplistUrl = cardplistUrl;
	}
}
