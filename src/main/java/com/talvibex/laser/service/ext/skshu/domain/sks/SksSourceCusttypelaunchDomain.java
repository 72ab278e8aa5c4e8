/*
 * Holds one inventory-classification row: three levels of category code and name, an inventory
 * code, a customer type and a tenant code, each with a @ColumnName label. All accessors pass
 * values through unchanged and accept null. The record imposes no rule linking a code to its name
 * or one level to the next.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * @Description 存货分类表
 *
 */
public class SksSourceCusttypelaunchDomain extends BaseDomain implements Serializable{
	@ColumnName("id值")
	private String id;     //id值
	/**
	 * The code and name of each category level are separate strings, so a caller that changes a
	 * code must change the matching name too; nothing here keeps them in step.
	 */
	@ColumnName("管理大类编码")
	private String category;               //管理大类编码
	@ColumnName("管理大类名称")
	private String categoryname;                //管理大类名称
	@ColumnName("管理中类编码")
	private String subcategory;              //管理中类编码
	@ColumnName("管理中类名称")
	private String subcategoryname;             //管理中类名称
	@ColumnName("管理小类编码")
	private String minorcategory;      //管理小类编码
	@ColumnName("管理小类名称")
	private String minorcategoryname;              //管理小类名称
	/**
	 * Like every field here, the inventory code is a String, so a code such as 00123 keeps its
	 * leading zeros and comparisons are by text.
	 */
	@ColumnName("存货代码")
	private String storeid;            //存货代码
	@ColumnName("客户类型")
	private String customertype;            //客户类型
	@ColumnName("租户ID")
	private String tenantCode;              //租户ID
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

	public String getCustomertype() {
		return customertype;
	}

	public void setCustomertype(String customertype) {
		this.customertype = customertype;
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
