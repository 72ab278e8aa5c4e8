/*
 * Maps each of the 18 constants to a dotted api code string, read through getApiCode. Each
 * constant's name matches the last segment of its code, for example saveBrand carries
 * rs.brand.saveBrand.
 */
package com.talvibex.laser.service.exdate.common.enums;

/**
 * Api codes of the platform services the exchange writes into, called through the router.
 */
public enum ApiCodeEnums {
	/**
	 * The first segment of the codes is um, rs or wh.
	 */
	queryUserinfoPage("um.user.queryUserinfoPage"),
	getUserinfo("um.user.getUserinfo"),
	saveUserinfo("um.user.saveUserinfo"),
	saveUserinfos("um.user.saveUserinfos"),
	updateUserinfo("um.user.updateUserinfo"),
	queryQualityQtypePage("um.qualityQtype.queryQualityQtypePage"),
	queryBrandPage("rs.brand.queryBrandPage"),
	saveBrand("rs.brand.saveBrand"),
	updateBrand("rs.brand.updateBrand"),
	saveBrandRelation("rs.brandRelation.saveBrandRelation"),
	queryClasstreePage("rs.rsClasstree.queryClasstreePage"),
	saveClasstree("rs.rsClasstree.saveClasstree"),
	updateClasstree("rs.rsClasstree.updateClasstree"),
	saveClasstreeList("rs.rsClasstree.saveClasstreeList"),
	queryGoodsClassPage("rs.goodsClass.queryGoodsClassPage"),
	saveGoodsClass("rs.goodsClass.saveGoodsClass"),
	updateGoodsClass("rs.goodsClass.updateGoodsClass"),
	queryWarehousePage("wh.warehouse.queryWarehousePage");

	/**
	 * Set once in the constructor and final, so the string a constant carries cannot change at run
	 * time.
	 */
	private final String apiCode;

	ApiCodeEnums(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}
}
