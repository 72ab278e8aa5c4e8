/*
 * Carries a menu entry's code, parent code, tenant, product code and name, plus a list of
 * TmProappMenupriBean items, with getters and setters and no other logic. The label of
 * proappMenuPcode marks it as a parent code, but nothing here checks that it matches another
 * entry's code.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class TmProappMenuBean extends BaseDomain implements Serializable{

	/**
	 * Same number as in TmProappMenuDomain; serialization checks this value per class, so the
	 * match does not link the two.
	 */
	private static final long serialVersionUID = -2309827759119313136L;

	@ColumnName("代码")
	private String proappMenuCode;
	
	@ColumnName("父代码")
	private String  proappMenuPcode;
	
	@ColumnName("租户ID")
	private String  tenantCode;//租户ID
	
	@ColumnName("产品代码")
	private String proappCode;

	@ColumnName("应用名称")
	private String proappMenuName;
	
	/**
	 * Primitive int, so it defaults to 0 and can never be null, unlike the String fields.
	 */
	private int isColumn;
	
	/**
	 * Has no access modifier, so classes in this package can read or replace the list without the
	 * setter. The setter stores the given list itself, not a copy. Serializing this object needs
	 * the list and its elements to be serializable at runtime.
	 */
	List<TmProappMenupriBean> tmProappMenupriBeanList;
	
	
	

	public int getIsColumn() {
		return isColumn;
	}

	public void setIsColumn(int isColumn) {
		this.isColumn = isColumn;
	}

	public List<TmProappMenupriBean> getTmProappMenupriBeanList() {
		return tmProappMenupriBeanList;
	}

	public void setTmProappMenupriBeanList(
			List<TmProappMenupriBean> tmProappMenupriBeanList) {
		this.tmProappMenupriBeanList = tmProappMenupriBeanList;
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

	public String getProappMenuName() {
		return proappMenuName;
	}

	public void setProappMenuName(String proappMenuName) {
		this.proappMenuName = proappMenuName;
	}

	
	
	
	
	
}
