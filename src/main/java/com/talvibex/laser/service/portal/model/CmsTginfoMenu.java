/*
 * Holds one menu record as a mutable bean: each private field has a plain getter and setter, and
 * no method reads another field. String setters trim surrounding whitespace and pass null through,
 * while the int, Integer and Date setters store their argument unchanged. The two int fields
 * isColumn and isInit start at 0 and can never be null, whereas every other field starts as null
 * until it is set.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

public class CmsTginfoMenu {
	/**
	 * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
	 * setIsColumn accepts any int with no range check.
	 */
	private int isColumn;
	private int isInit;//是否是初始化

	public int getIsColumn() {
		return isColumn;
	}

	/**
	 * Any int is stored as given; nothing limits it to 0 and 1.
	 */
	public void setIsColumn(int isColumn) {
		this.isColumn = isColumn;
	}

	public int getIsInit() {
		return isInit;
	}

	public void setIsInit(int isInit) {
		this.isInit = isInit;
	}

	/**
	 * None of the fields from here on has an initializer, so their place after the accessors above
	 * changes nothing. Each one starts as null.
	 */
	private Integer tginfoMenuId;

	private String tginfoMenuCode;

	private String tginfoMenuPcode;

	private String tginfoCode;

	private String menuCode;

	private String menuOpcode;

	private String tginfoMenuName;

	/**
	 * Boxed, so it may be null. Code that sorts by this value must allow for null, for example
	 * with Comparator.nullsLast, because unboxing a null throws NullPointerException.
	 */
	private Integer tginfoMenuOrder;

	private String tginfoMenuRemark;

	private String menuIndexCode;

	private String menuDetailsCode;

	private Integer tginfoMenuDoc;

	private Integer tginfoMenuAdv;

	private String tginfoMenuAdvconf;

	private String menuAction;

	private String menuJspath;

	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private Integer dataState;

	private String tenantCode;

	public Integer getTginfoMenuId() {
		return tginfoMenuId;
	}

	public void setTginfoMenuId(Integer tginfoMenuId) {
		this.tginfoMenuId = tginfoMenuId;
	}

	public String getTginfoMenuCode() {
		return tginfoMenuCode;
	}

	public void setTginfoMenuCode(String tginfoMenuCode) {
		// Trims both ends, so "  M1 " is stored as "M1". Null stays null, and an all-space input
		// becomes an empty string.
		this.tginfoMenuCode = tginfoMenuCode == null ? null : tginfoMenuCode.trim();
	}

	public String getTginfoMenuPcode() {
		return tginfoMenuPcode;
	}

	public void setTginfoMenuPcode(String tginfoMenuPcode) {
		this.tginfoMenuPcode = tginfoMenuPcode == null ? null : tginfoMenuPcode.trim();
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode == null ? null : tginfoCode.trim();
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode == null ? null : menuCode.trim();
	}

	public String getMenuOpcode() {
		return menuOpcode;
	}

	public void setMenuOpcode(String menuOpcode) {
		this.menuOpcode = menuOpcode == null ? null : menuOpcode.trim();
	}

	public String getTginfoMenuName() {
		return tginfoMenuName;
	}

	public void setTginfoMenuName(String tginfoMenuName) {
		this.tginfoMenuName = tginfoMenuName == null ? null : tginfoMenuName.trim();
	}

	public Integer getTginfoMenuOrder() {
		return tginfoMenuOrder;
	}

	public void setTginfoMenuOrder(Integer tginfoMenuOrder) {
		// Stored without a check, so negative or repeated order values are accepted.
		this.tginfoMenuOrder = tginfoMenuOrder;
	}

	public String getTginfoMenuRemark() {
		return tginfoMenuRemark;
	}

	public void setTginfoMenuRemark(String tginfoMenuRemark) {
		this.tginfoMenuRemark = tginfoMenuRemark == null ? null : tginfoMenuRemark.trim();
	}

	public String getMenuIndexCode() {
		return menuIndexCode;
	}

	public void setMenuIndexCode(String menuIndexCode) {
		this.menuIndexCode = menuIndexCode == null ? null : menuIndexCode.trim();
	}

	public String getMenuDetailsCode() {
		return menuDetailsCode;
	}

	public void setMenuDetailsCode(String menuDetailsCode) {
		this.menuDetailsCode = menuDetailsCode == null ? null : menuDetailsCode.trim();
	}

	public Integer getTginfoMenuDoc() {
		return tginfoMenuDoc;
	}

	public void setTginfoMenuDoc(Integer tginfoMenuDoc) {
		// Any Integer, including null, is stored as given.
		this.tginfoMenuDoc = tginfoMenuDoc;
	}

	public Integer getTginfoMenuAdv() {
		return tginfoMenuAdv;
	}

	public void setTginfoMenuAdv(Integer tginfoMenuAdv) {
		this.tginfoMenuAdv = tginfoMenuAdv;
	}

	public String getTginfoMenuAdvconf() {
		return tginfoMenuAdvconf;
	}

	public void setTginfoMenuAdvconf(String tginfoMenuAdvconf) {
		// Trimmed like the other Strings; its content is not parsed or checked here.
		this.tginfoMenuAdvconf = tginfoMenuAdvconf == null ? null : tginfoMenuAdvconf.trim();
	}

	public String getMenuAction() {
		return menuAction;
	}

	public void setMenuAction(String menuAction) {
		this.menuAction = menuAction == null ? null : menuAction.trim();
	}

	public String getMenuJspath() {
		return menuJspath;
	}

	public void setMenuJspath(String menuJspath) {
		this.menuJspath = menuJspath == null ? null : menuJspath.trim();
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Keeps the caller's Date object rather than a new one, so changing that object later also
		// changes what getGmtCreate returns.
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
		// No check against a set of allowed states; null is accepted.
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// After trimming, the inputs " t1" and "t1" end up as the same stored value.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
