/*
 * Holds one row that ties an inventory item code to a city level and to a three-level management
 * category (major, middle, minor), each level stored as a code and a name. All values are Strings,
 * read and written through paired getters and setters with no checks. Nothing here verifies that a
 * minor category sits under the given middle or major one. The class extends BaseDomain and is
 * Serializable.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SksSourceCitylevelDomain extends BaseDomain implements Serializable {

	@ColumnName("id值")
	private String id;

	@ColumnName("管理大类编码")
	private String category;

	@ColumnName("管理大类名称")
	private String categoryname;

	@ColumnName("管理中类编码")
	private String subcategory;

	@ColumnName("管理中类名称")
	private String subcategoryname;

	@ColumnName("管理小类编码")
	private String minorcategory;

	@ColumnName("管理小类名称")
	private String minorcategoryname;

	/**
	 * storeid is a plain String code; nothing here checks its format or that it matches the
	 * category codes.
	 */
	@ColumnName("存货代码")
	private String storeid;

	@ColumnName("城市等级")
	private String citylevel;

	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * An ordinary long instance field with a public getter and setter: it defaults to 0, and its
	 * value is whatever was last passed to setSerialVersionUID.
	 */
	private long serialVersionUID;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public String getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(String subcategory) {
		this.subcategory = subcategory;
	}

	public String getSubcategoryname() {
		return subcategoryname;
	}

	public void setSubcategoryname(String subcategoryname) {
		this.subcategoryname = subcategoryname;
	}

	public String getMinorcategory() {
		return minorcategory;
	}

	public void setMinorcategory(String minorcategory) {
		this.minorcategory = minorcategory;
	}

	public String getMinorcategoryname() {
		return minorcategoryname;
	}

	public void setMinorcategoryname(String minorcategoryname) {
		this.minorcategoryname = minorcategoryname;
	}

	public String getStoreid() {
		return storeid;
	}

	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}

	public String getCitylevel() {
		return citylevel;
	}

	public void setCitylevel(String citylevel) {
		this.citylevel = citylevel;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public long getSerialVersionUID() {
		return serialVersionUID;
	}

	public void setSerialVersionUID(long serialVersionUID) {
		this.serialVersionUID = serialVersionUID;
	}
}
