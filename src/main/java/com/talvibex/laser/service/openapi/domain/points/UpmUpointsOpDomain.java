/*
 * Carries one member points operation record as plain fields: the operator, the member and points
 * record it concerns, the amount, the tenant, the resource class, the property-rights user and the
 * distribution channel. Every accessor only reads or writes its field with no checks, so any field
 * may be null. Most fields carry a ColumnName label giving their column heading, but upointsOpId
 * has none.
 */
package com.talvibex.laser.service.openapi.domain.points;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class UpmUpointsOpDomain extends BaseDomain  implements Serializable {
	/**
	 * Fixed serial version, so serialized instances stay readable as long as this value is kept.
	 * Changing it makes forms serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -5576591346876008255L;
	/**会员用户积分操作表ID*/
	private Integer upointsOpId;
    /** 会员用户积分操作表Code*/
	@ColumnName("代码")
    private String upointsOpCode;
    /** 积分类型：0-营销积分；1-现金积分*/
	@ColumnName("积分类型0营销积分1现金积分")
    private String upointsType;
	/**
	 * levelUserqua and the next field reuse the label text of upointsType. A heading with that
	 * text alone therefore does not say which of the three fields it belongs to.
	 */
	@ColumnName("积分类型0营销积分1现金积分")
	private String levelUserqua;
	@ColumnName("积分类型0营销积分1现金积分")
    private String upointsOpType;

	/**
	 * userCode and userName carry separate labels, so their columns can be told apart by
	 * heading.
	 */
	@ColumnName("操作员代码")
    private String userCode;
    /** 操作员名称*/
	@ColumnName("操作员名称")
    private String userName;
    /** 用户表code*/
	@ColumnName("用户代码")
    private String memberCode;
    /** 会员表名称*/
	@ColumnName("用户名称")
    private String memberName;
    /** 积分余额*/
	@ColumnName("积分余额")
    private BigDecimal upointsOpNum;
    /** 描述*/
	@ColumnName("描述")
    private String upointsOpRemark;
    /** 租户ID*/
	@ColumnName("租户ID")
    private String tenantCode;
	/**
	 * Per its label, the code of the member points record this operation applies to. It is a plain
	 * string, and no link to that record is checked here.
	 */
	@ColumnName("用户积分表CODE")
	private String upointsCode;
	
	/**
	 * Per its label, the name of a related user, kept independently of memberName.
	 */
	@ColumnName("相关用户名称")
	private String upointsListExname;
	
	/**
	 * Per its label, the resource class of the operation.
	 */
	@ColumnName("资源类别")
	private String goodsClass;
	
	/**
	 * Code of the property-rights user. memberMname holds the name and is set separately, so
	 * nothing keeps the two consistent.
	 */
	@ColumnName("物权用户代码")
	private String memberMcode;
	
	@ColumnName("物权用户名称")
	private String memberMname;
	
	/**
	 * Distribution channel code. channelName is set on its own and is not derived from this value.
	 */
	@ColumnName("分销渠道代码")
	private String channelCode;
	
	@ColumnName("分销渠道名称")
	private String channelName;

	/**
	 * Accessors are not in field order, and each pair touches only its own field.
	 */
	public String getUpointsListExname() {
		return upointsListExname;
	}
	public void setUpointsListExname(String upointsListExname) {
		this.upointsListExname = upointsListExname;
	}
	public Integer getUpointsOpId() {
		return upointsOpId;
	}
	public void setUpointsOpId(Integer upointsOpId) {
		this.upointsOpId = upointsOpId;
	}
	public String getUpointsOpCode() {
		return upointsOpCode;
	}
	public void setUpointsOpCode(String upointsOpCode) {
		this.upointsOpCode = upointsOpCode;
	}
	public String getUpointsType() {
		return upointsType;
	}
	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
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
	 * Held as BigDecimal, so decimal amounts keep their exact scale. Returns null when never set.
	 */
	public BigDecimal getUpointsOpNum() {
		return upointsOpNum;
	}
	public void setUpointsOpNum(BigDecimal upointsOpNum) {
		this.upointsOpNum = upointsOpNum;
	}
	public String getUpointsOpRemark() {
		return upointsOpRemark;
	}
	public void setUpointsOpRemark(String upointsOpRemark) {
		this.upointsOpRemark = upointsOpRemark;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getUpointsCode() {
		return upointsCode;
	}
	public void setUpointsCode(String upointsCode) {
		this.upointsCode = upointsCode;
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
	public String getUpointsOpType() {
		return upointsOpType;
	}
	public void setUpointsOpType(String upointsOpType) {
		this.upointsOpType = upointsOpType;
	}
	public String getLevelUserqua() {
		return levelUserqua;
	}
	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}


}
