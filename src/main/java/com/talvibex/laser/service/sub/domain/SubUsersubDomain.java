/*
 * Holds one user subscription record: a topic, a delivery-method code, member, buyer and tenant
 * codes and names, a receiving address, an expression, extension settings and a title. Each
 * private field has a @ColumnName label and a getter and setter that pass the value straight in or
 * out, with no validation, defaults or derived values. As a Serializable BaseDomain subclass
 * without a declared serialVersionUID, its default serialized identity depends on the exact set of
 * fields.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * The topic, member, buyer, extension and tenant fields have the same names, types and labels as
 * those in SubUsersubListDomain, and stoolCode matches SubStoolDomain; renaming or retyping one
 * here leaves the others unchanged.
 */
public class SubUsersubDomain extends BaseDomain implements Serializable {
	// ID
	@ColumnName("ID")
	private Integer usersubId;

	// 用户订阅信息代码
	@ColumnName("用户订阅信息代码")
	private String usersubCode;

	// 用户订阅信息备注
	@ColumnName("用户订阅信息备注")
	private String usersubRemark;

	// 用户订阅信息接受地址
	@ColumnName("用户订阅信息接受地址")
	private String usersubAdd;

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

	// 用户订阅信息表达式0....
	@ColumnName("用户订阅信息表达式0....")
	private String usersubCon;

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

	// 用户订阅标题
	@ColumnName("用户订阅标题")
	private String usersubTitle;

	// 订阅方式代码
	@ColumnName("订阅方式代码")
	private String stoolCode;

	// 租户ID
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Null until set; Integer rather than int, so an absent ID is distinct from 0 but must be
	 * checked before unboxing.
	 */
	public Integer getUsersubId() {
		return usersubId;
	}

	public void setUsersubId(Integer usersubId) {
		this.usersubId = usersubId;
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

	public String getUsersubAdd() {
		return usersubAdd;
	}

	public void setUsersubAdd(String usersubAdd) {
		this.usersubAdd = usersubAdd;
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

	/**
	 * Accepts any Integer or null; the value is never compared with the codes listed in the
	 * field's label.
	 */
	public void setStitleType(Integer stitleType) {
		this.stitleType = stitleType;
	}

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

	public String getUsersubCon() {
		return usersubCon;
	}

	/**
	 * The expression is kept as opaque text; nothing in this class parses or evaluates it.
	 */
	public void setUsersubCon(String usersubCon) {
		this.usersubCon = usersubCon;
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

	/**
	 * Stored verbatim as a String; any structure inside the extension parameters is left to
	 * callers to interpret.
	 */
	public void setUsersubConf(String usersubConf) {
		this.usersubConf = usersubConf;
	}

	public String getUsersubTitle() {
		return usersubTitle;
	}

	public void setUsersubTitle(String usersubTitle) {
		this.usersubTitle = usersubTitle;
	}

	public String getStoolCode() {
		return stoolCode;
	}

	public void setStoolCode(String stoolCode) {
		this.stoolCode = stoolCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * The tenant code is a String even though its label calls it an ID, matching the tenantCode
	 * field of the other three classes.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
