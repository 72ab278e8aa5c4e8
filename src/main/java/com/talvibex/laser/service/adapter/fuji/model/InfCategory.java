/*
 * Plain bean for one category with id, name, level and parent id, read and written only through
 * getters and setters; BasePage adds the paging fields.
 */
package com.talvibex.laser.service.adapter.fuji.model;

/** A category of the retail system (deptlevelid 1: a top category; headcatid: its parent). */
public class InfCategory extends BasePage {

	private Integer categoryid;
	private String categoryname;
	/**
	 * Level and parent id are boxed Integer, so an unset value stays null and unboxing it throws.
	 */
	private Integer deptlevelid;
	private Integer headcatid;

	public Integer getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(Integer categoryid) {
		this.categoryid = categoryid;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public Integer getDeptlevelid() {
		return deptlevelid;
	}

	public void setDeptlevelid(Integer deptlevelid) {
		this.deptlevelid = deptlevelid;
	}

	public Integer getHeadcatid() {
		return headcatid;
	}

	public void setHeadcatid(Integer headcatid) {
		this.headcatid = headcatid;
	}
}
