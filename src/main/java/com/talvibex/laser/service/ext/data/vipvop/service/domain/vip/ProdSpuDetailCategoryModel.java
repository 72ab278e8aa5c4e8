package com.talvibex.laser.service.ext.data.vipvop.service.domain.vip;

import java.util.List;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.Catagory;

/**
 * A VOP spu's category: its leaf id and the path of levels.
 */
public class ProdSpuDetailCategoryModel {

	private String categoryId;

	private List<Catagory> categoryList;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public List<Catagory> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<Catagory> categoryList) {
		this.categoryList = categoryList;
	}
}
