/*
 * Carries one points entry to be saved as a plain bean: points type, member, the related
 * pending-settlement code, rule code, name and event API, business number, direction, amount, a
 * further BigDecimal and a date, plus provider, related party, owner, channel, operator and tenant
 * fields. It extends BaseDomain and is Serializable. Four setters trim their input and the rest
 * store it unchanged. Fields are declared in several places, interleaved with accessors, which
 * changes nothing in Java.
 */
package com.talvibex.laser.service.userpointsmanager.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UpmUpointsSaveDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -7711412414660035834L;

	/**
	 * Values "0" and "1" line up with UPOINTS_MARKETING and UPOINTS_CASH in
	 * UserPointsManagerConstants.
	 */
	@ColumnName("积分类型0营销积分1现金积分")
	private String upointsType;

	@ColumnName("用户代码")
	private String memberCode;

	@ColumnName("用户名称")
	private String memberName;

	@ColumnName("待结算代码")
	private String upointsClearCode;

	@ColumnName("规则代码")
	private String pointsRuleCode;

	@ColumnName("规则说明")
	private String pointsRuleName;

	@ColumnName("事件点API")
	private String pointsRuleApi;

	@ColumnName("描述")
	private String upointsListRemark;

	@ColumnName("业务号码")
	private String upointsListOpcode;

	/**
	 * Its label lists the codes 1 and 2, a different set from the 0 to 8 codes in the direction
	 * label of UpmUpointsClearDomain, so the same string may mean different things in the two
	 * classes.
	 */
	@ColumnName("方向1:借2:贷")
	private String upointsListDirection;

	/**
	 * BigDecimal; the setter makes no check on sign or scale, and equals tells 5 from 5.0 while
	 * compareTo does not.
	 */
	@ColumnName("积分")
	private BigDecimal upointsListNum;

	@ColumnName("业务说明")
	private String upointsListOpmark;

	@ColumnName("租户ID")
	private String tenantCode;

	private String memberCcode;

	private String memberCname;

	private String upointsListExcode;
	
	private String pointsDataType;
	
	private String negative;

	public String getPointsDataType() {
		return pointsDataType;
	}

	public void setPointsDataType(String pointsDataType) {
		this.pointsDataType = pointsDataType;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		// Trims surrounding whitespace and keeps null as null: " M01 " is stored as "M01". Only
		// memberCcode, memberCname, upointsListExcode and upointsListExname are trimmed;
		// memberCode and the other setters keep input as given.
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

	/**
	 * Declared after its accessors; Java allows this, and the field still starts as null.
	 */
	private String upointsListExname;
	
	/**用户资质*/
	private String levelUserqua;
	
	/**
     * 物权用户代码
     */
	@ColumnName("物权用户代码")
    private String memberMcode;

   /** 物权用户名称 */
	@ColumnName("物权用户名称")
    private String memberMname;
    /** 操作员CODE */
	@ColumnName("操作员CODE")
    private String userCode;
    
    /** 操作员名称 */
	@ColumnName("操作员名称")
    private String userName;

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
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
	 * Names the pending-settlement record by code, matching the upointsClearCode field of
	 * UpmUpointsClearDomain.
	 */
	public String getUpointsClearCode() {
		return upointsClearCode;
	}

	public void setUpointsClearCode(String upointsClearCode) {
		this.upointsClearCode = upointsClearCode;
	}

	public String getPointsRuleCode() {
		return pointsRuleCode;
	}

	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}

	public String getPointsRuleApi() {
		return pointsRuleApi;
	}

	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}

	public String getUpointsListRemark() {
		return upointsListRemark;
	}

	public void setUpointsListRemark(String upointsListRemark) {
		this.upointsListRemark = upointsListRemark;
	}

	public String getUpointsListOpcode() {
		return upointsListOpcode;
	}

	public void setUpointsListOpcode(String upointsListOpcode) {
		this.upointsListOpcode = upointsListOpcode;
	}

	public String getUpointsListDirection() {
		return upointsListDirection;
	}

	/**
	 * Stores any string; the allowed codes are not checked here.
	 */
	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}

	public String getUpointsListOpmark() {
		return upointsListOpmark;
	}

	public void setUpointsListOpmark(String upointsListOpmark) {
		this.upointsListOpmark = upointsListOpmark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPointsRuleName() {
		return pointsRuleName;
	}

	public void setPointsRuleName(String pointsRuleName) {
		this.pointsRuleName = pointsRuleName;
	}

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNegative() {
		return negative;
	}

	public void setNegative(String negative) {
		this.negative = negative;
	}

    /**
     * Labelled field whose accessors sit after the others; stored unchanged.
     */
    @ColumnName("业务方")
    private String upointsListOpmem;

    public String getUpointsListOpmem() {
        return upointsListOpmem;
    }

    public void setUpointsListOpmem(String upointsListOpmem) {
        this.upointsListOpmem = upointsListOpmem;
    }

	/**
	 * Date is mutable and the setter keeps the caller's object, so later changes to that Date also
	 * change this entry.
	 */
	private Date upointsListEdate;

	private String channelCode;

	/**
	 * A second BigDecimal alongside upointsListNum; nothing in this class relates the two values.
	 */
	private BigDecimal upointsListUnum;

	public Date getUpointsListEdate() {
		return upointsListEdate;
	}

	public void setUpointsListEdate(Date upointsListEdate) {
		this.upointsListEdate = upointsListEdate;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getUpointsListUnum() {
		return upointsListUnum;
	}

	public void setUpointsListUnum(BigDecimal upointsListUnum) {
		this.upointsListUnum = upointsListUnum;
	}
}
