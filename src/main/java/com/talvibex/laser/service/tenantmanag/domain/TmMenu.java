/*
 * Models a menu node that can form a tree: besides its own codes, names, styling and ordering
 * fields, it holds three lists of further TmMenu objects, children, routechildren and
 * buttonAllList. The class only stores these lists and does not build, sort or link them, so
 * parent codes such as menuParentCode and proappMenuPcode are never checked against them. Code
 * that walks the tree must handle null lists, and since nothing stops a node from being added
 * under itself, it should not assume the structure is acyclic.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import java.io.Serializable;
import java.util.List;

public class TmMenu implements Serializable {

	private static final long serialVersionUID = 620797226793263021L;

	private String appmanageIcode;
	/**
	 * Three self-referencing lists let one menu nest others; each is null until set and is shared
	 * by reference with whoever set it.
	 */
	private List<TmMenu> buttonAllList;
	private List<TmMenu> children;
	private String menuAction;
	private String menuCode;
	private String menuDefaultClass;
	private String menuDetailsCode;
	private String menuIndexCode;
	private String menuJspath;
	private String menuName;
	/**
	 * menuOrder and proappMenuOrder are Integers and nothing here sorts by them; code that sorts
	 * by them must handle null values.
	 */
	private Integer menuOrder;
	/**
	 * menuParentCode is only a stored code; setting it does not move the node into another node's
	 * children list.
	 */
	private String menuParentCode;
	private String menuRemark;
	private String menuSelectClass;
	/**
	 * menuShow is an Integer with no defined values in this class; null means it was never set.
	 */
	private Integer menuShow;
	private String menuTarget;
	private String proappCode;
	private String proappMenuCode;
	/**
	 * proappMenuConfig and proappMenuQparam are opaque Strings that nothing here parses.
	 */
	private String proappMenuConfig;
	private String proappMenuFont;
	private String proappMenuIcon;
	private Integer proappMenuOrder;
	private String proappMenuPcode;
	private String proappMenuQparam;
	private String proappMenuRemark;
	private List<TmMenu> routechildren;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public List<TmMenu> getButtonAllList() {
		return buttonAllList;
	}

	public void setButtonAllList(List<TmMenu> buttonAllList) {
		this.buttonAllList = buttonAllList;
	}

	/**
	 * Returns the live list, so adding to it attaches a child to this node directly.
	 */
	public List<TmMenu> getChildren() {
		return children;
	}

	/**
	 * Replaces the whole child list by reference; the previous list is dropped, not merged.
	 */
	public void setChildren(List<TmMenu> children) {
		this.children = children;
	}

	public String getMenuAction() {
		return menuAction;
	}

	public void setMenuAction(String menuAction) {
		this.menuAction = menuAction;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuDefaultClass() {
		return menuDefaultClass;
	}

	public void setMenuDefaultClass(String menuDefaultClass) {
		this.menuDefaultClass = menuDefaultClass;
	}

	public String getMenuDetailsCode() {
		return menuDetailsCode;
	}

	public void setMenuDetailsCode(String menuDetailsCode) {
		this.menuDetailsCode = menuDetailsCode;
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

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public Integer getMenuOrder() {
		return menuOrder;
	}

	public void setMenuOrder(Integer menuOrder) {
		this.menuOrder = menuOrder;
	}

	public String getMenuParentCode() {
		return menuParentCode;
	}

	public void setMenuParentCode(String menuParentCode) {
		this.menuParentCode = menuParentCode;
	}

	public String getMenuRemark() {
		return menuRemark;
	}

	public void setMenuRemark(String menuRemark) {
		this.menuRemark = menuRemark;
	}

	public String getMenuSelectClass() {
		return menuSelectClass;
	}

	public void setMenuSelectClass(String menuSelectClass) {
		this.menuSelectClass = menuSelectClass;
	}

	public Integer getMenuShow() {
		return menuShow;
	}

	public void setMenuShow(Integer menuShow) {
		this.menuShow = menuShow;
	}

	public String getMenuTarget() {
		return menuTarget;
	}

	public void setMenuTarget(String menuTarget) {
		this.menuTarget = menuTarget;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappMenuCode() {
		return proappMenuCode;
	}

	public void setProappMenuCode(String proappMenuCode) {
		this.proappMenuCode = proappMenuCode;
	}

	public String getProappMenuConfig() {
		return proappMenuConfig;
	}

	public void setProappMenuConfig(String proappMenuConfig) {
		this.proappMenuConfig = proappMenuConfig;
	}

	public String getProappMenuFont() {
		return proappMenuFont;
	}

	public void setProappMenuFont(String proappMenuFont) {
		this.proappMenuFont = proappMenuFont;
	}

	public String getProappMenuIcon() {
		return proappMenuIcon;
	}

	public void setProappMenuIcon(String proappMenuIcon) {
		this.proappMenuIcon = proappMenuIcon;
	}

	public Integer getProappMenuOrder() {
		return proappMenuOrder;
	}

	public void setProappMenuOrder(Integer proappMenuOrder) {
		this.proappMenuOrder = proappMenuOrder;
	}

	public String getProappMenuPcode() {
		return proappMenuPcode;
	}

	public void setProappMenuPcode(String proappMenuPcode) {
		this.proappMenuPcode = proappMenuPcode;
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

	public List<TmMenu> getRoutechildren() {
		return routechildren;
	}

	/**
	 * Stored independently of children, so the same node can sit in both lists, and updating one
	 * list does not update the other.
	 */
	public void setRoutechildren(List<TmMenu> routechildren) {
		this.routechildren = routechildren;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
