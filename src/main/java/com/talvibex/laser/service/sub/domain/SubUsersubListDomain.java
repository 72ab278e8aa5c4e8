/*
 * Holds one detailed record tied to a subscription. It repeats the subscription's code, remark,
 * topic, member, buyer, delivery-method, extension and tenant fields, and adds its own ID, code,
 * remark, failure message, two URL fields, a title and content text. Every field is private with a
 * @ColumnName label and is reached only through a getter and setter that pass the value through
 * unchanged, so the class enforces no link between fields, for example between the failure message
 * and any other value. It extends BaseDomain and is Serializable without a declared
 * serialVersionUID, so adding or removing a field changes its default serialized identity.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * No field is final and there is no explicit constructor, so any code holding an instance can
 * change any field at any time.
 */
public class SubUsersubListDomain extends BaseDomain implements Serializable {
	// ID
	@ColumnName("ID")
	private Integer usersubListId;

	// 用户订阅流水代码
	@ColumnName("用户订阅流水代码")
	private String usersubListCode;

	// 用户订阅流水备注
	@ColumnName("用户订阅流水备注")
	private String usersubListRemark;

	// 用户订阅流水失败原因
	@ColumnName("用户订阅流水失败原因")
	private String usersubListMsg;

	// 用户订阅信息代码
	@ColumnName("用户订阅信息代码")
	private String usersubCode;

	// 用户订阅信息备注
	@ColumnName("用户订阅信息备注")
	private String usersubRemark;

	// 订阅主题描述
	@ColumnName("订阅主题描述")
	private String stitleDesc;

	// 订阅主题类型0定时
	@ColumnName("订阅主题类型0定时")
	private Integer stitleType;

	// 订阅主题类别
	@ColumnName("订阅主题类别")
	private Integer stitleSort;

	// 订阅主题代码
	@ColumnName("订阅主题代码")
	private String stitleCode;

	// 物权用户代码
	@ColumnName("物权用户代码")
	private String memberMcode;

	// 物权用户名称
	@ColumnName("物权用户名称")
	private String memberMname;

	// 会员代码
	@ColumnName("会员代码")
	private String memberCode;

	// 会员名称
	@ColumnName("会员名称")
	private String memberName;

	// 买家代码
	@ColumnName("买家代码")
	private String memberBcode;

	// 买家名称
	@ColumnName("买家名称")
	private String memberBname;

	// 订阅主题扩展参数
	@ColumnName("订阅主题扩展参数")
	private String usersubConf;

	// 用户订阅信息url
	@ColumnName("用户订阅信息url")
	private String usersubListUrl;

	// 用户订阅信息url
	@ColumnName("用户订阅信息url")
	private String usersubListUrl2;

	// 用户订阅信息标题
	@ColumnName("用户订阅信息标题")
	private String usersubListTitle;

	// 订阅方式代码
	@ColumnName("订阅方式代码")
	private String stoolCode;

	// 租户ID
	@ColumnName("租户ID")
	private String tenantCode;

	// 用户订阅信息内容
	@ColumnName("用户订阅信息内容")
	private String usersubListContext;

	/**
	 * Returns null for an entry whose ID has not been assigned; unboxing that into an int throws
	 * NullPointerException.
	 */
	public Integer getUsersubListId() {
		return usersubListId;
	}

	public void setUsersubListId(Integer usersubListId) {
		this.usersubListId = usersubListId;
	}

	public String getUsersubListCode() {
		return usersubListCode;
	}

	public void setUsersubListCode(String usersubListCode) {
		this.usersubListCode = usersubListCode;
	}

	public String getUsersubListRemark() {
		return usersubListRemark;
	}

	public void setUsersubListRemark(String usersubListRemark) {
		this.usersubListRemark = usersubListRemark;
	}

	public String getUsersubListMsg() {
		return usersubListMsg;
	}

	/**
	 * Nothing ties this message to any other field, so it may be set or cleared independently of
	 * the rest of the record.
	 */
	public void setUsersubListMsg(String usersubListMsg) {
		this.usersubListMsg = usersubListMsg;
	}

	public String getUsersubCode() {
		return usersubCode;
	}

	public void setUsersubCode(String usersubCode) {
		this.usersubCode = usersubCode;
	}

	public String getUsersubRemark() {
		return usersubRemark;
	}

	public void setUsersubRemark(String usersubRemark) {
		this.usersubRemark = usersubRemark;
	}

	public String getStitleDesc() {
		return stitleDesc;
	}

	public void setStitleDesc(String stitleDesc) {
		this.stitleDesc = stitleDesc;
	}

	public Integer getStitleType() {
		return stitleType;
	}

	public void setStitleType(Integer stitleType) {
		this.stitleType = stitleType;
	}

	/**
	 * Returns its own boxed value, with no link to stitleType; the two may differ and either may
	 * be null.
	 */
	public Integer getStitleSort() {
		return stitleSort;
	}

	public void setStitleSort(Integer stitleSort) {
		this.stitleSort = stitleSort;
	}

	public String getStitleCode() {
		return stitleCode;
	}

	public void setStitleCode(String stitleCode) {
		this.stitleCode = stitleCode;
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getUsersubConf() {
		return usersubConf;
	}

	public void setUsersubConf(String usersubConf) {
		this.usersubConf = usersubConf;
	}

	public String getUsersubListUrl() {
		return usersubListUrl;
	}

	public void setUsersubListUrl(String usersubListUrl) {
		this.usersubListUrl = usersubListUrl;
	}

	/**
	 * Independent of usersubListUrl: setting one never changes the other, and either may be null
	 * while the other is set.
	 */
	public String getUsersubListUrl2() {
		return usersubListUrl2;
	}

	public void setUsersubListUrl2(String usersubListUrl2) {
		this.usersubListUrl2 = usersubListUrl2;
	}

	public String getUsersubListTitle() {
		return usersubListTitle;
	}

	public void setUsersubListTitle(String usersubListTitle) {
		this.usersubListTitle = usersubListTitle;
	}

	public String getStoolCode() {
		return stoolCode;
	}

	public void setStoolCode(String stoolCode) {
		this.stoolCode = stoolCode;
	}

	/**
	 * Same type and label as tenantCode in the other three classes, so the value passes between
	 * them without conversion.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUsersubListContext() {
		return usersubListContext;
	}

	/**
	 * No length check or trimming happens here, so the content is kept exactly as the caller
	 * passes it.
	 */
	public void setUsersubListContext(String usersubListContext) {
		this.usersubListContext = usersubListContext;
	}

}
