/*
 * Holds one API permission entry as a serializable bean derived from BaseDomain. The entry carries
 * its identifying codes, the action and method it covers, category and type numbers, and logging,
 * cache, login and demo flags. It also holds a custom interceptor name and four child lists of
 * parameter, error, router and JSON descriptions. All state is plain fields behind getter and
 * setter pairs with no checks, so callers can fill it in any order and read values back unchanged.
 * The one exception is the tenant code, which is trimmed on the way in.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class AmPermissionListDomainBean extends BaseDomain implements Serializable{
	 
	/**
	 * Fixed stream version id. Changing it makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException, so keep it while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1325537156377554683L;

	private Integer permissionListId;
	
	@ColumnName(value="代码")
	private String permissionListCode;
	
	@ColumnName(value="app KEY")
	private String appmanageIcode;
	
	@ColumnName(value="系统权限代码")
	private String permissionCode;
	 
	@ColumnName(value="action")
	private String permissionListAction;
	
	@ColumnName(value="method")
	private String permissionListMethod;
	
	/**
	 * Per its label, the category is 0 for an operator permission check, 1 for a logged-in check
	 * and 2 for a public entry needing no check. Being an Integer, it can be null, and comparing
	 * it with == against an int unboxes it and throws NullPointerException when unset.
	 */
	@ColumnName(value="类别： 0：操作员权限判断    1：判断是否登陆(SYSPOP_CODE=-2) 2：公共权限不用判断(SYSPOP_CODE=-1) ")
	private Integer permissionListSort;
	
	@ColumnName(value="类型 ")
	private Integer permissionListType;
	
	@ColumnName(value="功能名称")
	private String permissionListName;
	
	
	/**
	 * Start and end logging switches, each 0 for do not record and 1 for record according to their
	 * labels. Nothing here enforces those two values.
	 */
	@ColumnName(value=" 标志 ： 0：不记录 1 记录")
	private Integer permissionLogStart;
	
	@ColumnName(value="标志 ： 0：不记录 1 记录")
	private Integer permissionLogEnd;
	
	/**
	 * Labelled with a dotted a.b.c pattern, which is the same label text as the field after it.
	 */
	@ColumnName(value="业务号码解析 a.b.c")
	private String permissionLogSno;
	
	@ColumnName(value="业务号码解析 a.b.c")
	private String permissionLogNno;
	
	/**
	 * Demo flag, cache flag and authorized-login flag are plain Integers with no range check, so
	 * any number or null can be stored.
	 */
	@ColumnName(value="演示权限是否需要禁用")	
	private Integer permissionListFlag;
	
	@ColumnName(value="是否需要缓存")
	private Integer permissionListCache;
	
	@ColumnName(value="授权登录标识")
	private Integer permissionListAuthLogin;
	
	@ColumnName(value="自定义拦截器")
	private String customerInterceptor;
	
	/**
	 * Unlabelled. Its setter normalizes it, while every other field is stored as given.
	 */
	private String tenantCode;
	
	/**
	 * The four child lists are held by reference, so any change made through either the setter's
	 * argument or the getter's result is visible in this bean. They stay null until set, so
	 * callers must null-check before iterating.
	 */
	private List<AmAppapiParamDomain> paramDomainList;
	private List<AmAppapiErrorDomain> errorDomainList;
	private List<AmAppapiRouterDomain> routerDomainList;
	private List<AmAppapiJsonDomain> appapiJsonDomainList;
	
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

	public Integer getPermissionListFlag() {
		return permissionListFlag;
	}

	public void setPermissionListFlag(Integer permissionListFlag) {
		this.permissionListFlag = permissionListFlag;
	}

	public Integer getPermissionListId() {
		return permissionListId;
	}
	
	public void setPermissionListId(Integer permissionListId) {
		this.permissionListId = permissionListId;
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
	  
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims surrounding whitespace and keeps null as null, so " T01 " is stored as "T01". An
		// all-blank value becomes the empty string rather than null.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
	public String getCustomerInterceptor() {
		return customerInterceptor;
	}

	public void setCustomerInterceptor(String customerInterceptor) {
		this.customerInterceptor = customerInterceptor;
	}

	public List<AmAppapiParamDomain> getParamDomainList() {
		return paramDomainList;
	}

	/**
	 * Stores the caller's list object itself rather than a copy.
	 */
	public void setParamDomainList(List<AmAppapiParamDomain> paramDomainList) {
		this.paramDomainList = paramDomainList;
	}

	public List<AmAppapiErrorDomain> getErrorDomainList() {
		return errorDomainList;
	}

	public void setErrorDomainList(List<AmAppapiErrorDomain> errorDomainList) {
		this.errorDomainList = errorDomainList;
	}

	public List<AmAppapiRouterDomain> getRouterDomainList() {
		return routerDomainList;
	}

	public void setRouterDomainList(List<AmAppapiRouterDomain> routerDomainList) {
		this.routerDomainList = routerDomainList;
	}

	public List<AmAppapiJsonDomain> getAppapiJsonDomainList() {
		return appapiJsonDomainList;
	}

	/**
	 * Same reference semantics as the other list setters: later edits to the passed list show up
	 * in this bean.
	 */
	public void setAppapiJsonDomainList(List<AmAppapiJsonDomain> appapiJsonDomainList) {
		this.appapiJsonDomainList = appapiJsonDomainList;
	}
}
