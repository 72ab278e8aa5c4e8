/*
 * Plain holder of a category's id, name and level, each set and read through its own accessor with
 * no checks.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain;

/**
 * One level (0-2) of a VOP spu's category path.
 */
public class Catagory {

	private String categoryId;

	private String categoryName;

	/**
	 * Integer rather than int, so an unset level stays null instead of reading as zero.
	 */
	private Integer categoryLevel;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public Integer getCategoryLevel() {
		return categoryLevel;
	}

	public void setCategoryLevel(Integer categoryLevel) {
		this.categoryLevel = categoryLevel;
	}
}
