/*
 * Holds one permission detail record as a plain mutable bean with thirty-two private fields. Each
 * field is read and written through a matching getter and setter that does no validation,
 * conversion or defaulting. Every numeric field is a boxed Integer, so an unset value reads back
 * as null rather than zero. The class defines no constructor, equals or hashCode, so two instances
 * with equal fields are still distinct keys in a HashMap or HashSet. The trailing tenantCode,
 * gmtCreate, gmtModified, memo and dataState fields recur in every other model class of this
 * package.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 应用权限明细
 */
public class AmPermissionListproapp {

	/**
	 * Left null until set, since nothing in this class assigns it; unboxing it to int on a fresh
	 * instance throws NullPointerException.
	 */
	private Integer permissionListproappId;
	private String permissionListproappCode;
	/**
	 * Kept beside permissionListproappCode as a separate String; setting one never changes the
	 * other.
	 */
	private String permissionListCode;
	/**
	 * Same name and String type as the appmanageIcode field of AmPerror and AmPparam; nothing here
	 * checks that the values agree.
	 */
	private String appmanageIcode;
	private String permissionCode;
	private String permissionListAction;
	private String permissionListMethod;
	/**
	 * Boxed sort key, so sorting records by it with natural ordering fails on any record whose
	 * sort was never set: comparing 3 with null throws at unboxing rather than placing null first
	 * or last.
	 */
	private Integer permissionListSort;
	private Integer permissionListType;
	private String permissionListName;
	/**
	 * Start and end are stored as two independent Integers; the setters do not compare them, so
	 * start 10 with end 5 is accepted unchanged.
	 */
	private Integer permissionLogStart;
	private Integer permissionLogEnd;
	private String permissionLogSno;
	private String permissionLogNno;
	/**
	 * This and the two following Integer flags have no range check: the setters accept any value,
	 * including negatives and null, so callers decide which values count.
	 */
	private Integer permissionLogCache;
	private Integer permissionListAuthLogin;
	private Integer permissionListCache;
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String proappCode;
	private String tenantCode;
	private Integer permissionListFlag;
	/**
	 * A plain String; the bean only stores it and does not load or resolve anything from it.
	 */
	private String customerInterceptor;
	/**
	 * Mutable java.util.Date held by reference: setGmtCreate keeps the caller's object and
	 * getGmtCreate returns that same object, so changing it later through either reference changes
	 * this record too; gmtModified behaves the same way.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * No default, so a newly built instance reports null here until setDataState is called.
	 */
	private Integer dataState;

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

	public void setCustomerInterceptor(String customerInterceptor) {
		this.customerInterceptor = customerInterceptor;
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
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
