/*
 * Carries one transfer request as plain data, with a list of TaTransferaListBean entries attached.
 * The request fields are operator, linked user, transfer name, type, business document number,
 * amount, remark, fund attribute, tenant, channel, goods class and member. The bean extends the
 * esb transformer BaseDomain and is Serializable. Every field is reached through a getter and
 * setter pair that stores and returns the value unchanged, with no checks or defaults, so any
 * field not set stays null.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Subclasses the BaseDomain from the esb core transformer package, which is a different type from
 * the BaseDomain that TaTransferaBeanOne extends, so the two beans share no parent type.
 */
public class TaTransferaBean extends BaseDomain implements Serializable{
	/**
	 * A fixed version id keeps serialized instances readable after compatible changes, such as
	 * adding a field.
	 */
	private static final long serialVersionUID = -8013402135052473671L;
	/**
	 * Child entries of this transfer; there is no initializer, so the list is null until
	 * setTaTransferaListBeanList is called.
	 */
	private List<TaTransferaListBean> taTransferaListBeanList;
	public TaTransferaBean() {
		super();
	}
	@ColumnName("操作员代码")	
	private String userCode;
	@ColumnName("操作员名称")
	private String userName;
	@ColumnName("对应用户代码")
	private String userinfoCode;
	@ColumnName("转账名称")
	private String transferaName;
	@ColumnName("转账类型")
	private String transferaType;
	@ColumnName("业务单据号")
	private String transferaOpcode;
	/**
	 * Held as BigDecimal so money amounts keep exact decimal digits instead of the rounding a
	 * double would bring.
	 */
	@ColumnName("转账金额")
	private BigDecimal transferaMoney;
	@ColumnName("转账说明")
	private String transferaRemark;
	@ColumnName("资金属性")
	private String fundType;
	@ColumnName("租户ID")
	private String tenantCode;
	private String channelCode;

	private String channelName;

	private String goodsClass;

	private String memberMcode;

	private String memberMname;
	@ColumnName("会员代码")
	private String memberCode;
	//会员名称
	@ColumnName("会员名称")
	private String memberName;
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
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getTransferaName() {
		return transferaName;
	}
	public void setTransferaName(String transferaName) {
		this.transferaName = transferaName;
	}
	public String getTransferaType() {
		return transferaType;
	}
	public void setTransferaType(String transferaType) {
		this.transferaType = transferaType;
	}
	public String getTransferaOpcode() {
		return transferaOpcode;
	}
	public void setTransferaOpcode(String transferaOpcode) {
		this.transferaOpcode = transferaOpcode;
	}
	public BigDecimal getTransferaMoney() {
		return transferaMoney;
	}
	public void setTransferaMoney(BigDecimal transferaMoney) {
		this.transferaMoney = transferaMoney;
	}
	public String getTransferaRemark() {
		return transferaRemark;
	}
	public void setTransferaRemark(String transferaRemark) {
		this.transferaRemark = transferaRemark;
	}
	public String getFundType() {
		return fundType;
	}
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
	 * this bean's list.
	 */
	public List<TaTransferaListBean> getTaTransferaListBeanList() {
		return taTransferaListBeanList;
	}
	/**
	 * Keeps the caller's list reference as given, so later edits to that list show through this
	 * bean; passing null clears it.
	 */
	public void setTaTransferaListBeanList(List<TaTransferaListBean> taTransferaListBeanList) {
		this.taTransferaListBeanList = taTransferaListBeanList;
	}
}
