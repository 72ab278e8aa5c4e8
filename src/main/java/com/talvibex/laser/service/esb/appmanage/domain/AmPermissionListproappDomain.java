/*
 * Carries a permission entry bound to one product app and channel, as a serializable BaseDomain
 * subclass. It repeats the permission fields of AmPermissionListDomainBean: action, method,
 * category, type, logging switches, cache and login flags, and custom interceptor. It adds its own
 * record code and the channel, goods class and operating member details. Everything is private
 * fields with getter and setter pairs. Nothing is validated, derived or normalized, so each value
 * comes back exactly as stored, null included, and fields may be set in any order.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class AmPermissionListproappDomain extends BaseDomain implements Serializable {

	/**
	 * Numeric id of this record, null until set. Like the cache, login and flag fields further
	 * down, it has no label.
	 */
	private Integer permissionListproappId;

	/**
	 * This field, permissionListCode and proappCode all carry the same label text, so only the
	 * field names tell them apart.
	 */
	@ColumnName(value = "代码")
	private String permissionListproappCode;

	@ColumnName(value = "代码")
	private String permissionListCode;

	@ColumnName(value = "appcode")
	private String appmanageIcode;

	@ColumnName(value = "系统权限代码")
	private String permissionCode;
	 
	@ColumnName(value = "action")
	private String permissionListAction;
	
	@ColumnName(value = "method")
	private String permissionListMethod;
	
	/**
	 * Per the label, 0 means an operator permission check, 1 a logged-in check and 2 a public
	 * entry with no check. The value may be null, so guard it before unboxing to int.
	 */
	@ColumnName(value = "类别：0：操作员权限判断1：判断是否登陆(SYSPOP_CODE=-2)2：公共权限不用判断(SYSPOP_CODE=-1)")
	private Integer permissionListSort;
	
	/**
	 * The label lists 0 normal, 1 not authenticated and 2 blacklisted. No code here keeps the
	 * value inside that range.
	 */
	@ColumnName(value = "类型：0：正常1未认证2黑名单")
	private Integer permissionListType;
	
	@ColumnName(value = "功能名称")
	private String permissionListName;
	
	/**
	 * Start and end logging switches, 0 for do not record and 1 for record. Each is set
	 * independently of the other.
	 */
	@ColumnName(value = "开始标志：0：不记录1记录")
	private Integer permissionLogStart;
	
	@ColumnName(value = "结束标志：0：不记录1记录")
	private Integer permissionLogEnd;

	/**
	 * Both business-number fields share the dotted a.b.c label and are stored as plain strings
	 * with no parsing.
	 */
	@ColumnName(value="业务号码解析a.b.c")
	private String permissionLogSno;
	
	@ColumnName(value = "业务号码解析a.b.c")
	private String permissionLogNno;
	
	/**
	 * Unlabelled Integer that is separate from permissionListCache further down. Setting one does
	 * not touch the other.
	 */
	private Integer permissionLogCache;
	
	private Integer permissionListAuthLogin;

	private Integer permissionListCache;

	/**
	 * The channel fields identify the channel this permission is tied to.
	 */
	@ColumnName(value = "渠道代码")
	private String channelCode;

	@ColumnName(value = "渠道名称")
	private String channelName;

	@ColumnName(value = "资源类别")
	private String goodsClass;

	/**
	 * Per their labels, memberCode and memberName name the member operating the channel, while
	 * memberMcode and memberMname name the member managing it above.
	 */
	@ColumnName(value = "渠道运营用户代码")
	private String memberCode;

	@ColumnName(value = "渠道运营用户名称")
	private String memberName;

	@ColumnName(value = "渠道管理的用户代码（渠道上级）")
	private String memberMcode;

	@ColumnName(value = "渠道管理的用户名称")
	private String memberMname;

	@ColumnName(value = "代码")
	private String proappCode;
	/**
	 * Labelled as a tenant ID.
	 */
	@ColumnName(value = "租户ID")
	private String tenantCode;
	
	/**
	 * Flag with no label here, null until set.
	 */
	private Integer permissionListFlag;

	@ColumnName(value="自定义拦截器")
	private String customerInterceptor;

	public Integer getPermissionListproappId() {
		return permissionListproappId;
	}

	public void setPermissionListproappId(Integer permissionListproappId) {
		this.permissionListproappId = permissionListproappId;
	}

	public String getPermissionListproappCode() {
		return permissionListproappCode;
	}

	public void setPermissionListproappCode(String permissionListproappCode) {
		this.permissionListproappCode = permissionListproappCode;
	}

	public String getPermissionListCode() {
		return permissionListCode;
	}

	public void setPermissionListCode(String permissionListCode) {
		this.permissionListCode = permissionListCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getPermissionCode() {
		return permissionCode;
	}

	public void setPermissionCode(String permissionCode) {
		this.permissionCode = permissionCode;
	}

	public String getPermissionListAction() {
		return permissionListAction;
	}

	public void setPermissionListAction(String permissionListAction) {
		this.permissionListAction = permissionListAction;
	}

	public String getPermissionListMethod() {
		return permissionListMethod;
	}

	public void setPermissionListMethod(String permissionListMethod) {
		this.permissionListMethod = permissionListMethod;
	}

	public Integer getPermissionListSort() {
		return permissionListSort;
	}

	public void setPermissionListSort(Integer permissionListSort) {
		this.permissionListSort = permissionListSort;
	}

	public Integer getPermissionListType() {
		return permissionListType;
	}

	public void setPermissionListType(Integer permissionListType) {
		this.permissionListType = permissionListType;
	}

	public String getPermissionListName() {
		return permissionListName;
	}

	public void setPermissionListName(String permissionListName) {
		this.permissionListName = permissionListName;
	}

	public Integer getPermissionLogStart() {
		return permissionLogStart;
	}

	public void setPermissionLogStart(Integer permissionLogStart) {
		this.permissionLogStart = permissionLogStart;
	}

	public Integer getPermissionLogEnd() {
		return permissionLogEnd;
	}

	public void setPermissionLogEnd(Integer permissionLogEnd) {
		this.permissionLogEnd = permissionLogEnd;
	}

	public String getPermissionLogSno() {
		return permissionLogSno;
	}

	public void setPermissionLogSno(String permissionLogSno) {
		this.permissionLogSno = permissionLogSno;
	}

	public String getPermissionLogNno() {
		return permissionLogNno;
	}

	public void setPermissionLogNno(String permissionLogNno) {
		this.permissionLogNno = permissionLogNno;
	}

	public Integer getPermissionLogCache() {
		return permissionLogCache;
	}

	public void setPermissionLogCache(Integer permissionLogCache) {
		this.permissionLogCache = permissionLogCache;
	}

	public Integer getPermissionListAuthLogin() {
		return permissionListAuthLogin;
	}

	public void setPermissionListAuthLogin(Integer permissionListAuthLogin) {
		this.permissionListAuthLogin = permissionListAuthLogin;
	}

	public Integer getPermissionListCache() {
		return permissionListCache;
	}

	public void setPermissionListCache(Integer permissionListCache) {
		this.permissionListCache = permissionListCache;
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

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Stores the value exactly as given. Unlike the tenant setters in AmPermissionListDomainBean
	 * and AmPparamDomain, it does not trim, so " T01 " stays " T01 " and will not equal the
	 * trimmed "T01" held by those beans.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getPermissionListFlag() {
		return permissionListFlag;
	}

	public void setPermissionListFlag(Integer permissionListFlag) {
		this.permissionListFlag = permissionListFlag;
	}

	public String getCustomerInterceptor() {
		return customerInterceptor;
	}

	/**
	 * Kept as raw text with no trimming or null handling.
	 */
	public void setCustomerInterceptor(String customerInterceptor) {
		this.customerInterceptor = customerInterceptor;
	}
}
