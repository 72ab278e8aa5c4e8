/*
 * Carries one level list record as mutable properties. SendPutThread enqueues it whole through
 * SendService.putQueue, and SendService.doStart saves it through
 * UlLevelUllistService.saveLevelGrant. It is Serializable with a fixed serialVersionUID, so
 * serialized instances stay readable across compatible class changes. Most String setters trim and
 * keep null, but the last four String setters store values untrimmed. BigDecimal, Integer and Date
 * setters store the given object without checks.
 */
package com.talvibex.laser.service.ul.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UlLevelUllist implements Serializable {
	
	/**
	 * Fixed so the serialized form's version id does not change when the class is recompiled or
	 * edited; changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2475719448404206726L;

	/**
	 * Wrapper type, so this is null rather than zero when unset.
	 */
	private Integer levelListId;

    /**
     * First half of SendService.getKey, joined to tenantCode with a dash, so this code and the
     * tenant together identify a record there.
     */
    private String levelListCode;

    private String levelType;

    private String levelDatatype;

    private String levelDatavalue;

    private String memberCode;

    private String memberName;

    private String levelUserqua;

    private String levelClearCode;

    private String levelOpType;

    private String levelRuleCode;

    private String levelRuleName;

    private String levelRuleApi;

    /**
     * The three levelBf fields, the three levelAf fields and levelListNum are separate
     * BigDecimals; this class never computes one from another.
     */
    private BigDecimal levelBflnum;

    private BigDecimal levelBfnum;

    private BigDecimal levelBfonum;

    private String channelCode;

    private String proappCode;

    private String memberCcode;

    private String memberCname;

    private String levelListExcode;

    private String levelListExname;

    private String levelListRemark;

    private String levelListOpmem;

    private String levelListOpcode;

    private String levelListDirection;

    private BigDecimal levelListNum;

    private String levelListOpmark;

    private BigDecimal levelAflnum;

    private BigDecimal levelAfnum;

    private BigDecimal levelAfonum;

    /**
     * Creation and modification times are plain Dates set only by callers.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    /**
     * Second half of the SendService key; if it is null, the key ends in "-null".
     */
    private String tenantCode;
    
    /**
     * Unlike the fields above, this and the three fields after it are set without trimming, so " x
     * " keeps its spaces.
     */
    private String goodsClass;
    
    private String memberMcode;

    private String memberMname;

    private String channelName;
    
    
    public Integer getLevelListId() {
        return levelListId;
    }

    public void setLevelListId(Integer levelListId) {
        this.levelListId = levelListId;
    }

    public String getLevelListCode() {
        return levelListCode;
    }

    /**
     * Trimming matters for the key: " A1 " is stored as "A1", so it yields the same key as "A1".
     */
    public void setLevelListCode(String levelListCode) {
        this.levelListCode = levelListCode == null ? null : levelListCode.trim();
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType == null ? null : levelType.trim();
    }

    public String getLevelDatatype() {
        return levelDatatype;
    }

    public void setLevelDatatype(String levelDatatype) {
        this.levelDatatype = levelDatatype == null ? null : levelDatatype.trim();
    }

    public String getLevelDatavalue() {
        return levelDatavalue;
    }

    public void setLevelDatavalue(String levelDatavalue) {
        this.levelDatavalue = levelDatavalue == null ? null : levelDatavalue.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getLevelUserqua() {
        return levelUserqua;
    }

    /**
     * Whitespace-only input becomes "", which is kept; only null bypasses the trim.
     */
    public void setLevelUserqua(String levelUserqua) {
        this.levelUserqua = levelUserqua == null ? null : levelUserqua.trim();
    }

    public String getLevelClearCode() {
        return levelClearCode;
    }

    /**
     * String.trim strips only characters up to U+0020, so other Unicode spaces at the ends remain
     * in the stored code.
     */
    public void setLevelClearCode(String levelClearCode) {
        this.levelClearCode = levelClearCode == null ? null : levelClearCode.trim();
    }

    public String getLevelOpType() {
        return levelOpType;
    }

    public void setLevelOpType(String levelOpType) {
        this.levelOpType = levelOpType == null ? null : levelOpType.trim();
    }

    public String getLevelRuleCode() {
        return levelRuleCode;
    }

    public void setLevelRuleCode(String levelRuleCode) {
        this.levelRuleCode = levelRuleCode == null ? null : levelRuleCode.trim();
    }

    public String getLevelRuleName() {
        return levelRuleName;
    }

    public void setLevelRuleName(String levelRuleName) {
        this.levelRuleName = levelRuleName == null ? null : levelRuleName.trim();
    }

    public String getLevelRuleApi() {
        return levelRuleApi;
    }

    /**
     * Only surrounding whitespace is removed; the rest of the value is stored unchanged and not
     * checked for format.
     */
    public void setLevelRuleApi(String levelRuleApi) {
        this.levelRuleApi = levelRuleApi == null ? null : levelRuleApi.trim();
    }

    public BigDecimal getLevelBflnum() {
        return levelBflnum;
    }

    /**
     * Stores the BigDecimal as given, null included, with no change to scale, sign or rounding.
     */
    public void setLevelBflnum(BigDecimal levelBflnum) {
        this.levelBflnum = levelBflnum;
    }

    public BigDecimal getLevelBfnum() {
        return levelBfnum;
    }

    public void setLevelBfnum(BigDecimal levelBfnum) {
        this.levelBfnum = levelBfnum;
    }

    public BigDecimal getLevelBfonum() {
        return levelBfonum;
    }

    public void setLevelBfonum(BigDecimal levelBfonum) {
        this.levelBfonum = levelBfonum;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode == null ? null : proappCode.trim();
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    public String getLevelListExcode() {
        return levelListExcode;
    }

    public void setLevelListExcode(String levelListExcode) {
        this.levelListExcode = levelListExcode == null ? null : levelListExcode.trim();
    }

    public String getLevelListExname() {
        return levelListExname;
    }

    public void setLevelListExname(String levelListExname) {
        this.levelListExname = levelListExname == null ? null : levelListExname.trim();
    }

    public String getLevelListRemark() {
        return levelListRemark;
    }

    public void setLevelListRemark(String levelListRemark) {
        this.levelListRemark = levelListRemark == null ? null : levelListRemark.trim();
    }

    public String getLevelListOpmem() {
        return levelListOpmem;
    }

    public void setLevelListOpmem(String levelListOpmem) {
        this.levelListOpmem = levelListOpmem == null ? null : levelListOpmem.trim();
    }

    public String getLevelListOpcode() {
        return levelListOpcode;
    }

    public void setLevelListOpcode(String levelListOpcode) {
        this.levelListOpcode = levelListOpcode == null ? null : levelListOpcode.trim();
    }

    public String getLevelListDirection() {
        return levelListDirection;
    }

    public void setLevelListDirection(String levelListDirection) {
        this.levelListDirection = levelListDirection == null ? null : levelListDirection.trim();
    }

    public BigDecimal getLevelListNum() {
        return levelListNum;
    }

    /**
     * A negative number is kept as is; nothing here checks it against levelListDirection.
     */
    public void setLevelListNum(BigDecimal levelListNum) {
        this.levelListNum = levelListNum;
    }

    public String getLevelListOpmark() {
        return levelListOpmark;
    }

    public void setLevelListOpmark(String levelListOpmark) {
        this.levelListOpmark = levelListOpmark == null ? null : levelListOpmark.trim();
    }

    public BigDecimal getLevelAflnum() {
        return levelAflnum;
    }

    public void setLevelAflnum(BigDecimal levelAflnum) {
        this.levelAflnum = levelAflnum;
    }

    public BigDecimal getLevelAfnum() {
        return levelAfnum;
    }

    public void setLevelAfnum(BigDecimal levelAfnum) {
        this.levelAfnum = levelAfnum;
    }

    public BigDecimal getLevelAfonum() {
        return levelAfonum;
    }

    public void setLevelAfonum(BigDecimal levelAfonum) {
        this.levelAfonum = levelAfonum;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date object itself, so later edits to that Date show through
     * getGmtCreate.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Any Integer is accepted; allowed states are not defined in this class.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Trimmed, so " T2 " and "T2" give the same key "A1-T2" for level list code "A1".
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	public String getGoodsClass() {
		return goodsClass;
	}

	/**
	 * Stored untrimmed: " G " keeps its spaces, unlike the trimmed code fields above.
	 */
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	/**
	 * Untrimmed as well, so memberMcode may carry surrounding spaces where memberCcode cannot.
	 */
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	/**
	 * memberMname is untrimmed, unlike memberName and memberCname.
	 */
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getChannelName() {
		return channelName;
	}

	/**
	 * Untrimmed, whereas setChannelCode trims, so a channel code and its name are normalized
	 * differently.
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
    
    
}
