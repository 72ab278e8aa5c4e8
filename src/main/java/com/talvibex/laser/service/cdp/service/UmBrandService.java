/*
 * Declares brand maintenance under the service id umBrandService: add and edit take a whole
 * UmBrand, the paged query takes filters and paging in a Map, and delete takes a Map of criteria
 * instead of a brand object.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.UmBrand;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Brands.
 */
@ApiService(id = "umBrandService", name = "品牌管理", description = "品牌管理")
public interface UmBrandService {

	@ApiMethod(code = "zyCdp.brand.saveBrand", name = "品牌新增", paramStr = "umBrand", description = "品牌新增")
	void saveBrand(UmBrand umBrand) throws ApiException;

	@ApiMethod(code = "zyCdp.brand.queryBrandPage", name = "品牌分页查询", paramStr = "map", description = "品牌分页查询")
	QueryResult<UmBrand> queryBrandPage(Map<String, Object> map);

	/**
	 * Which brands are removed depends only on the keys the implementation reads from this map.
	 */
	@ApiMethod(code = "zyCdp.brand.delBrand", name = "品牌删除", paramStr = "map", description = "品牌删除")
	void delBrand(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "zyCdp.brand.editBrand", name = "品牌修改", paramStr = "umBrand", description = "品牌修改")
	void editBrand(UmBrand umBrand) throws ApiException;
}
