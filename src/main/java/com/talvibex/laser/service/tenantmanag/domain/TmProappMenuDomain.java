/*
 * Holds a menu entry as mutable, serializable fields: identity and parent codes, tenant and
 * product codes, display settings such as icon, font, style classes and target, and a list of
 * TmProappMenupriDomain items. Each field has a plain getter and setter, and nothing is validated
 * or derived. It repeats the labelled fields of TmProappMenuBean and adds many more, but neither
 * class extends the other, so values must be copied between them field by field.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class TmProappMenuDomain extends BaseDomain implements Serializable{

	/**
	 * Explicit public no-argument constructor that sets nothing, leaving the object fields
	 * declared here null and isColumn at 0.
	 */
	public TmProappMenuDomain(){}
	
	/**
	 * Same value as TmProappMenuBean's serialVersionUID; the check is made per class, so the
	 * shared number has no effect.
	 */
	private static final long serialVersionUID = -2309827759119313136L;
	
	/**
	 * Numeric key with no label; null until set.
	 */
	private Integer proappMenuId;//菜单id

	@ColumnName("代码")
	private String proappMenuCode;
	
	@ColumnName("父代码")
	private String  proappMenuPcode;
	
	@ColumnName("租户ID")
	private String  tenantCode;//租户ID
	
	@ColumnName("产品代码")
	private String proappCode;

	@ColumnName("业务代码每个页面内部定义的，可以用这个做动态数据")
	private String  menuOpcode;
	
	/**
	 * Shares the label "代码" with proappMenuCode, so the label alone does not tell the two fields
	 * apart.
	 */
	@ColumnName("代码")
	private String  menuCode;

	@ColumnName("应用名称")
	private String proappMenuName;

	@ColumnName("顺序")
	private Integer  proappMenuOrder;

	@ColumnName("ICON样式")
	private String  proappMenuIcon;

	@ColumnName("字体颜色")
	private String  proappMenuFont;

	@ColumnName("前端菜单显示配置")
	private String  proappMenuConfig;

	/**
	 * The label marks these query parameters as not to be replaced, but nothing in this class
	 * enforces that; the setter overwrites the value like any other.
	 */
	@ColumnName("查询参数（不可替换）")
	private String  proappMenuQparam;

	@ColumnName("应用描述")
	private String  proappMenuRemark;//应用描述
	
	/**
	 * menuDetailsCode, menuIndexCode, menuJspath, menuAction, dataState and isColumn carry no
	 * label.
	 */
	private String menuDetailsCode;
	
	@ColumnName("选种的样式icon")
	private String menuSelectClass;

	/**
	 * The label gives 1 as a mode that does not show the entry; the value is stored as a String,
	 * so a check must compare it with "1" as text.
	 */
	@ColumnName("打开方式1.不显示")
	private String menuTarget;
	
	@ColumnName("未选种的样式")
	private String menuDefaultClass;
	
	private String menuIndexCode;
	
	private String menuJspath;
	
	private String menuAction;
	
	/**
	 * Integer and null until set, while isColumn below is a primitive int that defaults to 0;
	 * check dataState for null before unboxing it.
	 */
	private Integer dataState;
	
	private int isColumn;
	
	private List<TmProappMenupriDomain> tmProappMenupriDomainList;
	


	public int getIsColumn() {
		return isColumn;
	}

	public void setIsColumn(int isColumn) {
		this.isColumn = isColumn;
	}


	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<TmProappMenupriDomain> getTmProappMenupriDomainList() {
		return tmProappMenupriDomainList;
	}

	/**
	 * Stores the given list reference itself, so later changes made by the caller show here.
	 * Serializing this object needs that list and its elements to be serializable at runtime.
	 */
	public void setTmProappMenupriDomainList(
			List<TmProappMenupriDomain> tmProappMenupriDomainList) {
		this.tmProappMenupriDomainList = tmProappMenupriDomainList;
	}
	
	public Integer getProappMenuId() {
		return proappMenuId;
	}

	public void setProappMenuId(Integer proappMenuId) {
		this.proappMenuId = proappMenuId;
	}


	public String getProappMenuCode() {
		return proappMenuCode;
	}

	public void setProappMenuCode(String proappMenuCode) {
		this.proappMenuCode = proappMenuCode;
	}

	public String getProappMenuPcode() {
		return proappMenuPcode;
	}

	public void setProappMenuPcode(String proappMenuPcode) {
		this.proappMenuPcode = proappMenuPcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getMenuOpcode() {
		return menuOpcode;
	}

	public void setMenuOpcode(String menuOpcode) {
		this.menuOpcode = menuOpcode;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getProappMenuName() {
		return proappMenuName;
	}

	public void setProappMenuName(String proappMenuName) {
		this.proappMenuName = proappMenuName;
	}

	public Integer getProappMenuOrder() {
		return proappMenuOrder;
	}

	/**
	 * Accepts null, so sorting menus by order must handle entries whose order was never set.
	 */
	public void setProappMenuOrder(Integer proappMenuOrder) {
		this.proappMenuOrder = proappMenuOrder;
	}

	public String getProappMenuIcon() {
		return proappMenuIcon;
	}

	public void setProappMenuIcon(String proappMenuIcon) {
		this.proappMenuIcon = proappMenuIcon;
	}

	
	public String getProappMenuFont() {
		return proappMenuFont;
	}

	public void setProappMenuFont(String proappMenuFont) {
		this.proappMenuFont = proappMenuFont;
	}
	
	public String getProappMenuConfig() {
		return proappMenuConfig;
	}

	public void setProappMenuConfig(String proappMenuConfig) {
		this.proappMenuConfig = proappMenuConfig;
	}

	public String getProappMenuQparam() {
		return proappMenuQparam;
	}

	public void setProappMenuQparam(String proappMenuQparam) {
		this.proappMenuQparam = proappMenuQparam;
	}
	
	
	public String getProappMenuRemark() {
		return proappMenuRemark;
	}

	public void setProappMenuRemark(String proappMenuRemark) {
		this.proappMenuRemark = proappMenuRemark;
	}

	public String getMenuDetailsCode() {
		return menuDetailsCode;
	}

	public void setMenuDetailsCode(String menuDetailsCode) {
		this.menuDetailsCode = menuDetailsCode;
	}

	public String getMenuSelectClass() {
		return menuSelectClass;
	}

	public void setMenuSelectClass(String menuSelectClass) {
		this.menuSelectClass = menuSelectClass;
	}

	public String getMenuTarget() {
		return menuTarget;
	}

	public void setMenuTarget(String menuTarget) {
		this.menuTarget = menuTarget;
	}

	public String getMenuDefaultClass() {
		return menuDefaultClass;
	}

	public void setMenuDefaultClass(String menuDefaultClass) {
		this.menuDefaultClass = menuDefaultClass;
	}

	public String getMenuIndexCode() {
		return menuIndexCode;
	}

	public void setMenuIndexCode(String menuIndexCode) {
		this.menuIndexCode = menuIndexCode;
	}

	public String getMenuJspath() {
		return menuJspath;
	}

	public void setMenuJspath(String menuJspath) {
		this.menuJspath = menuJspath;
	}

	public String getMenuAction() {
		return menuAction;
	}

	/**
	 * Stores the value as given, with no check for null or empty text, like every other setter
	 * here.
	 */
	public void setMenuAction(String menuAction) {
		this.menuAction = menuAction;
	}
}
