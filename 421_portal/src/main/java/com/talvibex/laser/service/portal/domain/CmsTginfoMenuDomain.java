/*
 * Holds the values of one record as a plain mutable bean: every field apart from serialVersionUID
 * has a getter and setter that return or store it unchanged, with no checks, defaults or call
 * order. Most fields carry a @ColumnName label, but the id, data state, the two int flags and the
 * nested list carry none. The list holds further instances of this same class, so one object can
 * carry a nested structure of any depth.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class CmsTginfoMenuDomain  extends BaseDomain implements Serializable {

	/**
	 * Fixed stream identifier for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -2985242378418854051L;

	/** tginfoMenuId . */
	private Integer tginfoMenuId;
	/** dataState . */
	private Integer dataState;

	/** 代码 . */
	@ColumnName("代码")
	private String tginfoMenuCode;

	/** 父代码 . */
	@ColumnName("父代码")
	private String tginfoMenuPcode;

	/** 站点代码 . */
	@ColumnName("站点代码")
	private String tginfoCode;

	/** 代码 . */
	@ColumnName("代码")
	private String menuCode;

	/** 业务代码每个页面内部定义的，可以用这个做动态数据 . */
	@ColumnName("业务代码每个页面内部定义的，可以用这个做动态数据")
	private String menuOpcode;

	/** 应用名称 . */
	@ColumnName("应用名称")
	private String tginfoMenuName;

	/** 顺序 . */
	@ColumnName("顺序")
	private Integer tginfoMenuOrder;

	/** 应用描述 . */
	@ColumnName("应用描述")
	private String tginfoMenuRemark;

	/** 首页模版CODE . */
	@ColumnName("首页模版CODE")
	private String menuIndexCode;

	/** 明细模版CODE . */
	@ColumnName("明细模版CODE")
	private String menuDetailsCode;

	/** 内容0允许多条发布1单条发布2不允许发布 . */
	@ColumnName("内容0允许多条发布1单条发布2不允许发布")
	private Integer tginfoMenuDoc;

	/** 广告0发布1不允许 . */
	@ColumnName("广告0发布1不允许")
	private Integer tginfoMenuAdv;

	/** 广告位子说明 . */
	@ColumnName("广告位子说明")
	private String tginfoMenuAdvconf;

	/** action . */
	@ColumnName("action")
	private String menuAction;

	/** js路径 . */
	@ColumnName("js路径")
	private String menuJspath;
	
	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;

	
	/**
	 * Primitive int, so it starts at 0 and is never null; a fresh instance reports 0, which cannot
	 * be told apart from an explicit setIsColumn(0).
	 */
	private int isColumn;
	
	private int isInit;
	
	/**
	 * Package-private rather than private, so classes in this package can read or replace it
	 * without the accessors; it is null until set.
	 */
	List<CmsTginfoMenuDomain> cmsTginfoMenuDomainList;
	
	/**
	 * Returns the boxed value, which is null on a fresh instance; unboxing it, as in int s =
	 * getDataState(), then throws NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public int getIsColumn() {
		return isColumn;
	}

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
	 * Returns the stored list itself, not a copy, so adding to the result changes this object's
	 * contents.
	 */
	public List<CmsTginfoMenuDomain> getCmsTginfoMenuDomainList() {
		return cmsTginfoMenuDomainList;
	}

	/**
	 * Keeps the caller's reference as is, so later changes to that list show up here, and null is
	 * accepted; serializing this object also needs the list's runtime class to be serializable.
	 */
	public void setCmsTginfoMenuDomainList(List<CmsTginfoMenuDomain> cmsTginfoMenuDomainList) {
		this.cmsTginfoMenuDomainList = cmsTginfoMenuDomainList;
	}

	public Integer getTginfoMenuId() {
		return this.tginfoMenuId;
	}

	public void setTginfoMenuId(Integer tginfoMenuId) {
		this.tginfoMenuId = tginfoMenuId;
	}

	public String getTginfoMenuCode() {
		return this.tginfoMenuCode;
	}

	public void setTginfoMenuCode(String tginfoMenuCode) {
		this.tginfoMenuCode = tginfoMenuCode;
	}

	public String getTginfoMenuPcode() {
		return this.tginfoMenuPcode;
	}

	public void setTginfoMenuPcode(String tginfoMenuPcode) {
		this.tginfoMenuPcode = tginfoMenuPcode;
	}

	public String getTginfoCode() {
		return this.tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	/**
	 * menuCode carries the same "代码" label as tginfoMenuCode, so the two fields are told apart
	 * only by their names.
	 */
	public String getMenuCode() {
		return this.menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuOpcode() {
		return this.menuOpcode;
	}

	public void setMenuOpcode(String menuOpcode) {
		this.menuOpcode = menuOpcode;
	}

	public String getTginfoMenuName() {
		return this.tginfoMenuName;
	}

	public void setTginfoMenuName(String tginfoMenuName) {
		this.tginfoMenuName = tginfoMenuName;
	}

	/**
	 * Null until set, so sorting entries by this value through unboxing or natural order throws
	 * NullPointerException on any entry left unset.
	 */
	public Integer getTginfoMenuOrder() {
		return this.tginfoMenuOrder;
	}

	public void setTginfoMenuOrder(Integer tginfoMenuOrder) {
		this.tginfoMenuOrder = tginfoMenuOrder;
	}

	public String getTginfoMenuRemark() {
		return this.tginfoMenuRemark;
	}

	public void setTginfoMenuRemark(String tginfoMenuRemark) {
		this.tginfoMenuRemark = tginfoMenuRemark;
	}

	public String getMenuIndexCode() {
		return this.menuIndexCode;
	}

	public void setMenuIndexCode(String menuIndexCode) {
		this.menuIndexCode = menuIndexCode;
	}

	public String getMenuDetailsCode() {
		return this.menuDetailsCode;
	}

	public void setMenuDetailsCode(String menuDetailsCode) {
		this.menuDetailsCode = menuDetailsCode;
	}

	public Integer getTginfoMenuDoc() {
		return this.tginfoMenuDoc;
	}

	/**
	 * Stores any Integer, null or outside the labelled 0 to 2 codes included; nothing here checks
	 * the value.
	 */
	public void setTginfoMenuDoc(Integer tginfoMenuDoc) {
		this.tginfoMenuDoc = tginfoMenuDoc;
	}

	public Integer getTginfoMenuAdv() {
		return this.tginfoMenuAdv;
	}

	/**
	 * As with setTginfoMenuDoc, the labelled 0 or 1 code is not checked; any Integer or null is
	 * kept.
	 */
	public void setTginfoMenuAdv(Integer tginfoMenuAdv) {
		this.tginfoMenuAdv = tginfoMenuAdv;
	}

	public String getTginfoMenuAdvconf() {
		return this.tginfoMenuAdvconf;
	}

	public void setTginfoMenuAdvconf(String tginfoMenuAdvconf) {
		this.tginfoMenuAdvconf = tginfoMenuAdvconf;
	}

	public String getMenuAction() {
		return this.menuAction;
	}

	public void setMenuAction(String menuAction) {
		this.menuAction = menuAction;
	}

	public String getMenuJspath() {
		return this.menuJspath;
	}

	public void setMenuJspath(String menuJspath) {
		this.menuJspath = menuJspath;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
