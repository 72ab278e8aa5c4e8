/*
 * Holds one points clearing entry: the member and rule it concerns, operation type and direction,
 * a BigDecimal amount, channel, goods class and user codes, a tenant, timestamps, and an attached
 * list of UpmUpointsGoodsDomain items. The class only stores values; every String setter except
 * setNegative trims its argument and maps null to null, while BigDecimal, Date, Integer and List
 * values are stored as given. Callers can set fields in any order, since no setter reads another
 * field.
 */
package com.talvibex.laser.service.userpointsmanager.model;

import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsGoodsDomain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class UpmUpointsClear {
	
    private Integer upointsClearId;
    
    /**
     * A String rather than a boolean, and its setter is the only String setter here that does not
     * trim, so a value such as " 1 " keeps its spaces.
     */
    private String negative;

    private String upointsClearCode;

    private String upointsType;

    private String upointsOpType;

    private String memberCode;

    private String memberName;

    private String levelUserqua;

    private String pointsRuleCode;

    private String pointsRuleApi;

    private String memberCcode;

    private String memberCname;

    private String upointsListExcode;

    private String upointsListExname;

    private String upointsClearRemark;

    private String upointsClearOpcode;

    /**
     * Direction is a free String; the setter only trims it, so this class does not limit which
     * values are allowed.
     */
    private String upointsClearDirection;

    /**
     * Amount as BigDecimal, stored with no sign check; since BigDecimal is immutable, sharing the
     * caller's instance cannot let it change later.
     */
    private BigDecimal upointsClearNum;

    private String upointsClearOpmark;

    /**
     * Date objects are mutable and kept by reference, so a caller that later changes the Date it
     * passed in changes this field too.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer, so null means unset; this class defines no state values.
     */
    private Integer dataState;

    private String tenantCode;
    
    private String  goodsClass;
    private String  memberMcode;
    private String  memberMname;
    private String  channelCode;
    private String  channelName;
    private String  userCode;
    private String  userName;

    /**
     * Goods items attached to this entry; the field is null until set and is never defaulted to an
     * empty list.
     */
    private List<UpmUpointsGoodsDomain> upmUpointsGoodsDomainList;

    


	/**
	 * Returns the stored list itself, not a copy, so adding or removing items through the result
	 * changes this bean's list.
	 */
	public List<UpmUpointsGoodsDomain> getUpmUpointsGoodsDomainList() {
		return upmUpointsGoodsDomainList;
	}

	/**
	 * Keeps the caller's list reference, so a later change to that list by the caller shows up
	 * here; null is accepted.
	 */
	public void setUpmUpointsGoodsDomainList(List<UpmUpointsGoodsDomain> upmUpointsGoodsDomainList) {
		this.upmUpointsGoodsDomainList = upmUpointsGoodsDomainList;
	}

	public Integer getUpointsClearId() {
        return upointsClearId;
    }

    public void setUpointsClearId(Integer upointsClearId) {
        this.upointsClearId = upointsClearId;
    }

    public String getUpointsClearCode() {
        return upointsClearCode;
    }

    public void setUpointsClearCode(String upointsClearCode) {
        // Null stays null; otherwise trim() strips leading and trailing whitespace, so " UC01 " is
        // stored as "UC01", and "   " becomes "" rather than null.
        this.upointsClearCode = upointsClearCode == null ? null : upointsClearCode.trim();
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType == null ? null : upointsType.trim();
    }

    public String getUpointsOpType() {
        return upointsOpType;
    }

    public void setUpointsOpType(String upointsOpType) {
        this.upointsOpType = upointsOpType == null ? null : upointsOpType.trim();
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

    public void setLevelUserqua(String levelUserqua) {
        this.levelUserqua = levelUserqua == null ? null : levelUserqua.trim();
    }

    public String getPointsRuleCode() {
        return pointsRuleCode;
    }

    public void setPointsRuleCode(String pointsRuleCode) {
        this.pointsRuleCode = pointsRuleCode == null ? null : pointsRuleCode.trim();
    }

    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi == null ? null : pointsRuleApi.trim();
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        // memberCcode and memberCname are trimmed independently; setting one does not touch the
        // other.
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    public String getUpointsListExcode() {
        return upointsListExcode;
    }

    public void setUpointsListExcode(String upointsListExcode) {
        this.upointsListExcode = upointsListExcode == null ? null : upointsListExcode.trim();
    }

    public String getUpointsListExname() {
        return upointsListExname;
    }

    public void setUpointsListExname(String upointsListExname) {
        this.upointsListExname = upointsListExname == null ? null : upointsListExname.trim();
    }

    public String getUpointsClearRemark() {
        return upointsClearRemark;
    }

    public void setUpointsClearRemark(String upointsClearRemark) {
        this.upointsClearRemark = upointsClearRemark == null ? null : upointsClearRemark.trim();
    }

    public String getUpointsClearOpcode() {
        return upointsClearOpcode;
    }

    public void setUpointsClearOpcode(String upointsClearOpcode) {
        this.upointsClearOpcode = upointsClearOpcode == null ? null : upointsClearOpcode.trim();
    }

    public String getUpointsClearDirection() {
        return upointsClearDirection;
    }

    public void setUpointsClearDirection(String upointsClearDirection) {
        this.upointsClearDirection = upointsClearDirection == null ? null : upointsClearDirection.trim();
    }

    public BigDecimal getUpointsClearNum() {
        return upointsClearNum;
    }

    public void setUpointsClearNum(BigDecimal upointsClearNum) {
        // No scale or rounding is applied, so 10 and 10.00 are kept with their distinct scales.
        this.upointsClearNum = upointsClearNum;
    }

    public String getUpointsClearOpmark() {
        return upointsClearOpmark;
    }

    public void setUpointsClearOpmark(String upointsClearOpmark) {
        this.upointsClearOpmark = upointsClearOpmark == null ? null : upointsClearOpmark.trim();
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Any Integer, including null, is accepted; there is no range check.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass == null ? null : goodsClass.trim();
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode == null ? null : memberMcode.trim();
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname == null ? null : memberMname.trim();
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode == null ? null : channelCode.trim();
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName == null ? null : channelName.trim();
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		// Trimmed like the channel and goods class codes above; an all-blank user code becomes the
		// empty string.
		this.userCode = userCode == null ? null : userCode.trim();
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName == null ? null : userName.trim();
	}

	public String getNegative() {
		return negative;
	}

	public void setNegative(String negative) {
		// Assigned directly, with no null check or trim.
		this.negative = negative;
	}
	
	
	
	
}
