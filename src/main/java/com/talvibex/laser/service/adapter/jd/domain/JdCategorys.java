/*
 * Holds one category record from JD's product/getCategory answer as a plain bean filled through
 * its setters. Every field, ids and state included, is kept as text, so comparing catId or
 * parentId as numbers needs a parse first.
 */
package com.talvibex.laser.service.adapter.jd.domain;

/**
 * A JD category as product/getCategory answers it (its "result").
 */
public class JdCategorys {

	private String catId;
	private String parentId;
	private String name;
	private String catClass;
	private String state;

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCatClass() {
		return catClass;
	}

	public void setCatClass(String catClass) {
		this.catClass = catClass;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
