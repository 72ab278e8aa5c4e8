/*
 * Carries one marketing task's parameters, together with its detail list and condition-config
 * list, as a serializable bean. Each instance field is private, starts as null, and is reached
 * through a plain getter and setter. These store or return the value as is, with no checks, copies
 * or defaults. Most fields carry @ColumnName labels; memjobId and the two lists carry none. Java
 * serialization of an instance also writes both lists, so their elements must be serializable as
 * well.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 *
 * RebMemjobDomain [营销任务主要参数]
 */
public class RebMemjobDomain extends BaseDomain implements Serializable {
	
	/**
	 * Fixed so the serialized form stays compatible across recompiles; changing it makes earlier
	 * serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7092796564569262065L;

	/**
	 * 编号
	 */
	private Integer memjobId ;

	/**
	 * 代码
	 */
	@ColumnName("代码")
	private String memjobCode ;	
	
	/**
	 * 类型0营销积分（用于发放）1返现（现金可消费）
	 */
	@ColumnName("类型0营销积分（用于发放）1返现（现金可消费）")
	private String memjobType;
	
	/**
	 * 名称
	 */
	@ColumnName("名称")
	private String memjobName;
	
	/**
	 * 用户代码
	 */
	@ColumnName("用户代码")
	private String memberCode;
	
	/**
	 * 用户名称
	 */
	@ColumnName("用户名称")
	private String memberName;	

	/**
	 * 渠道代码
	 */
	@ColumnName("渠道代码")
	private String channelCode;	
	
	/**
	 * 渠道名称
	 */
	@ColumnName("渠道名称")
	private String channelName;
	
	/**
	 * 资源类别
	 */
	@ColumnName("资源类别")
	private String goodsClass;
	
	/**
	 * 操作员代码
	 */
	@ColumnName("操作员代码")
	private String userCode;	
	
	/**
	 * 审核用户名称
	 */
	@ColumnName("审核用户名称")
	private String userName;
	
	/**
	 * 审核代码
	 */
	@ColumnName("审核代码")
	private String memjobAucode;
	
	/**
	 * 审核用户名称
	 */
	@ColumnName("审核用户名称")
	private String memjobAuname;	

	/**
	 * 审核时间
	 */
	@ColumnName("审核时间")
	private java.util.Date memjobAudate;	
	
	/**
	 * 审核备注
	 */
	@ColumnName("审核备注")
	private String memjobAuremark;
	
	/**
	 * 描述
	 */
	@ColumnName("描述")
	private String memjobRemark;
	
	/**
	 * 有效期类型：0按天1按月1按年
	 */
	@ColumnName("有效期类型：0按天1按月1按年")
	private String memjobDatetype;
	
	/**
	 * 统计维度按用户、按月、年
	 */
	@ColumnName("统计维度按用户、按月、年")
	private String memjobDatatype;	
	
	/**
	 * 交易产品编码
	 */
	@ColumnName("交易产品编码")
	private String ptradpdeCode;
	
	/**
	 * 支付渠道编码
	 */
	@ColumnName("支付渠道编码")
	private String fchannelCode;	
	
	/**
	 * 渠道分类代码
	 */
	@ColumnName("渠道分类代码")
	private String fchannelClassifyCode;
	
	/**
	 * 渠道分类名称
	 */
	@ColumnName("渠道分类名称")
	private String fchannelClassifyName;
	
	/**
	 * 资金属性
	 */
	@ColumnName("资金属性")
	private String fundType;
	
	/**
	 * 支付渠道名称
	 */
	@ColumnName("支付渠道名称")
	private String fchannelName;	
	
	/**
	 * 租户ID
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * 渠道管理的用户代码
	 */
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;	
	
	/**
	 * 渠道管理的用户名称
	 */
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
	
	/**
	 * 开始时间
	 */
	@ColumnName("开始时间")
	private java.util.Date memjobStartdate;
	
	/**
	 * 结束时间
	 */
	@ColumnName("结束时间")
	private java.util.Date memjobEstartdate;	
	
	/**
	 * 是否回补0不1按月回补2按季回补3按年回补
	 */
	@ColumnName("是否回补0不1按月回补2按季回补3按年回补")
	private String memjobPtype;
	
	/**
	 * 回补数值
	 */
	@ColumnName("回补数值")
	private String memjobPvalue;
	
	/**
	 * 回补数值触发值（>=70）
	 */
	@ColumnName("回补数值触发值（>=70）")
	private String memjobPcvalue;

	/**
	 * 营销明细
	 */
	private List<RebMemjobListDomain> rebMemjobListDomainList;
	
	private List<RebMemjobListconfDomain> rebMemjobListconfDomainList;
	
	
	
	public Integer getMemjobId() {
		return memjobId;
	}

	public void setMemjobId(Integer memjobId) {
		this.memjobId = memjobId;
	}

	public String getMemjobCode() {
		return memjobCode;
	}

	public void setMemjobCode(String memjobCode) {
		this.memjobCode = memjobCode;
	}

	public String getMemjobType() {
		return memjobType;
	}

	public void setMemjobType(String memjobType) {
		this.memjobType = memjobType;
	}

	public String getMemjobName() {
		return memjobName;
	}

	public void setMemjobName(String memjobName) {
		this.memjobName = memjobName;
	}

	/**
	 * Member code and name are independent fields; setting one never updates the other, so keep
	 * them consistent yourself.
	 */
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

	public String getMemjobAucode() {
		return memjobAucode;
	}

	public void setMemjobAucode(String memjobAucode) {
		this.memjobAucode = memjobAucode;
	}

	public String getMemjobAuname() {
		return memjobAuname;
	}

	public void setMemjobAuname(String memjobAuname) {
		this.memjobAuname = memjobAuname;
	}

	/**
	 * Returns the stored Date itself, not a copy. Date is mutable, so calling setTime on the
	 * result changes this task's audit time.
	 */
	public java.util.Date getMemjobAudate() {
		return memjobAudate;
	}

	/**
	 * Keeps the caller's Date object, so later changes the caller makes to it also change this
	 * field.
	 */
	public void setMemjobAudate(java.util.Date memjobAudate) {
		this.memjobAudate = memjobAudate;
	}

	public String getMemjobAuremark() {
		return memjobAuremark;
	}

	public void setMemjobAuremark(String memjobAuremark) {
		this.memjobAuremark = memjobAuremark;
	}

	public String getMemjobRemark() {
		return memjobRemark;
	}

	public void setMemjobRemark(String memjobRemark) {
		this.memjobRemark = memjobRemark;
	}

	public String getMemjobDatetype() {
		return memjobDatetype;
	}

	public void setMemjobDatetype(String memjobDatetype) {
		this.memjobDatetype = memjobDatetype;
	}

	public String getMemjobDatatype() {
		return memjobDatatype;
	}

	public void setMemjobDatatype(String memjobDatatype) {
		this.memjobDatatype = memjobDatatype;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelClassifyName() {
		return fchannelClassifyName;
	}

	public void setFchannelClassifyName(String fchannelClassifyName) {
		this.fchannelClassifyName = fchannelClassifyName;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	/**
	 * tenantCode is stored as given with no default; RebConstants.TENANTCODE is a separate
	 * constant and is not applied here.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	/**
	 * Start and end dates are set independently; nothing here requires the end to follow the
	 * start.
	 */
	public java.util.Date getMemjobStartdate() {
		return memjobStartdate;
	}

	/**
	 * Like the audit date setter, keeps the caller's Date object rather than a copy.
	 */
	public void setMemjobStartdate(java.util.Date memjobStartdate) {
		this.memjobStartdate = memjobStartdate;
	}

	public java.util.Date getMemjobEstartdate() {
		return memjobEstartdate;
	}

	public void setMemjobEstartdate(java.util.Date memjobEstartdate) {
		this.memjobEstartdate = memjobEstartdate;
	}

	public String getMemjobPtype() {
		return memjobPtype;
	}

	/**
	 * memjobPtype, memjobPvalue and memjobPcvalue are all Strings, so nothing in this class parses
	 * or compares them as numbers.
	 */
	public void setMemjobPtype(String memjobPtype) {
		this.memjobPtype = memjobPtype;
	}

	public String getMemjobPvalue() {
		return memjobPvalue;
	}

	public void setMemjobPvalue(String memjobPvalue) {
		this.memjobPvalue = memjobPvalue;
	}

	public String getMemjobPcvalue() {
		return memjobPcvalue;
	}

	public void setMemjobPcvalue(String memjobPcvalue) {
		this.memjobPcvalue = memjobPcvalue;
	}

	/**
	 * Returns the internal list reference, so adding or removing entries through it changes this
	 * task's detail list directly.
	 */
	public List<RebMemjobListDomain> getRebMemjobListDomainList() {
		return rebMemjobListDomainList;
	}

	/**
	 * Also returns the internal reference; it is null if the setter has not run, so guard before
	 * iterating.
	 */
	public List<RebMemjobListconfDomain> getRebMemjobListconfDomainList() {
		return rebMemjobListconfDomainList;
	}

	/**
	 * Stores the caller's list itself; later changes to that list show through this object, and
	 * null is accepted.
	 */
	public void setRebMemjobListconfDomainList(
			List<RebMemjobListconfDomain> rebMemjobListconfDomainList) {
		this.rebMemjobListconfDomainList = rebMemjobListconfDomainList;
	}

	/**
	 * Same sharing as the config setter: the given list is kept, not copied, and replaces any
	 * earlier one.
	 */
	public void setRebMemjobListDomainList(List<RebMemjobListDomain> rebMemjobListDomainList) {
		this.rebMemjobListDomainList = rebMemjobListDomainList;
	}

	
	

}
