/*
 * Declares the remote API for shopping package records, registered as ocShoppingpackgeService
 * under oc.shoppingpackge codes. A package is addressed by an Integer shoppingpackgeId or by
 * tenantCode plus shoppingpackgeCode, and groups of packages can be listed or deleted by a
 * shoppingCode. Most writes take OcShoppingpackgeDomain, but one batch save and the map-based
 * delete work on other inputs, and updateCmount sets four numeric amounts directly. Most method
 * names after the first are written in lowercase shoppingpackge.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.dao.OcShoppingpackgeMapper;
import com.talvibex.laser.service.contract.domain.OcShoppingpackgeDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingpackgeReDomain;
import com.talvibex.laser.service.contract.model.OcShoppingpackge;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The codes below must keep the exact lowercase spelling of each method name, for example
 * saveshoppingpackge.
 */
@ApiService(id = "ocShoppingpackgeService", name = "OcShoppingpackgeService", description = "OcShoppingpackgeService")
public interface OcShoppingpackgeService extends BaseService {

	/**
	 * Takes its criteria only through an untyped map and declares no ApiException, unlike the
	 * other deletes here.
	 */
	@ApiMethod(code = "oc.shoppingpackge.delShoppingpackgeModelByShoppingCode", name = "delShoppingpackgeModelByShoppingCode", paramStr = "map", description = "")
	void delShoppingpackgeModelByShoppingCode(Map<String, Object> map);

	/**
	 * Saves one package from a domain object and returns a String.
	 */
	@ApiMethod(code = "oc.shoppingpackge.saveshoppingpackge", name = "saveshoppingpackge", paramStr = "ocShoppingpackgeDomain", description = "")
	String saveshoppingpackge(OcShoppingpackgeDomain ocShoppingpackgeDomain) throws ApiException;

	/**
	 * Takes domain objects and returns a single String for the whole list.
	 */
	@ApiMethod(code = "oc.shoppingpackge.saveshoppingpackgeBatch", name = "saveshoppingpackgeBatch", paramStr = "ocShoppingpackgeDomainList", description = "")
	String saveshoppingpackgeBatch(List<OcShoppingpackgeDomain> ocShoppingpackgeDomainList) throws ApiException;

	/**
	 * Unlike saveshoppingpackgeBatch, this takes OcShoppingpackge models rather than domain
	 * objects and returns nothing.
	 */
	@ApiMethod(code = "oc.shoppingpackge.saveModelshoppingpackgeBatch", name = "saveModelshoppingpackgeBatch", paramStr = "ocShoppingpackgeList", description = "")
	void saveModelshoppingpackgeBatch(List<OcShoppingpackge> ocShoppingpackgeList) throws ApiException;

	/**
	 * State updates pass the new and old dataState along with an extra map named paramExt.
	 */
	@ApiMethod(code = "oc.shoppingpackge.updateshoppingpackgeState", name = "updateshoppingpackgeState", paramStr = "shoppingpackgeId,dataState,oldDataState,paramExt", description = "")
	void updateshoppingpackgeState(Integer shoppingpackgeId, Integer dataState, Integer oldDataState , Map<String,Object> paramExt) throws ApiException;

	/**
	 * The code form puts tenantCode before shoppingpackgeCode.
	 */
	@ApiMethod(code = "oc.shoppingpackge.updateshoppingpackgeStateByCode", name = "updateshoppingpackgeStateByCode", paramStr = "tenantCode,shoppingpackgeCode,dataState,oldDataState,paramExt", description = "")
	void updateshoppingpackgeStateByCode(String tenantCode, String shoppingpackgeCode, Integer dataState, Integer oldDataState , Map<String,Object> paramExt) throws ApiException;

	/**
	 * The domain object must identify the package to update.
	 */
	@ApiMethod(code = "oc.shoppingpackge.updateshoppingpackge", name = "updateshoppingpackge", paramStr = "ocShoppingpackgeDomain", description = "")
	void updateshoppingpackge(OcShoppingpackgeDomain ocShoppingpackgeDomain) throws ApiException;

	/**
	 * This by-id read declares no ApiException.
	 */
	@ApiMethod(code = "oc.shoppingpackge.getshoppingpackge", name = "getshoppingpackge", paramStr = "shoppingpackgeId", description = "")
	OcShoppingpackge getshoppingpackge(Integer shoppingpackgeId);

	/**
	 * Deletes one package by its id.
	 */
	@ApiMethod(code = "oc.shoppingpackge.deleteshoppingpackge", name = "deleteshoppingpackge", paramStr = "shoppingpackgeId", description = "")
	void deleteshoppingpackge(Integer shoppingpackgeId) throws ApiException;

	/**
	 * Filter and paging values come in the map, and the rows are returned in a QueryResult.
	 */
	@ApiMethod(code = "oc.shoppingpackge.queryshoppingpackgePage", name = "queryshoppingpackgePage", paramStr = "map", description = "")
	QueryResult<OcShoppingpackge> queryshoppingpackgePage(Map<String, Object> map);

	/**
	 * Needs both tenantCode and shoppingpackgeCode.
	 */
	@ApiMethod(code = "oc.shoppingpackge.getshoppingpackgeByCode", name = "getshoppingpackgeByCode", paramStr = "tenantCode,shoppingpackgeCode", description = "")
	OcShoppingpackge getshoppingpackgeByCode(String tenantCode, String shoppingpackgeCode) throws ApiException;

	/**
	 * Deletes by the package's own code, not by shoppingCode.
	 */
	@ApiMethod(code = "oc.shoppingpackge.deleteshoppingpackgeByCode", name = "deleteshoppingpackgeByCode", paramStr = "tenantCode,shoppingpackgeCode", description = "")
	void deleteshoppingpackgeByCode(String tenantCode, String shoppingpackgeCode) throws ApiException;

	/**
	 * Keyed by shoppingCode, which queryshoppingpackgeByShoppingCode shows can match several
	 * packages.
	 */
	@ApiMethod(code = "oc.shoppingpackge.deleteshoppingpackgeByShoppingCode", name = "deleteshoppingpackgeByShoppingCode", paramStr = "tenantCode,shoppingCode", description = "")
	void deleteshoppingpackgeByShoppingCode(String tenantCode, String shoppingCode) throws ApiException;

	/**
	 * Returns a plain List of every package under the given tenant and shoppingCode, with no
	 * paging.
	 */
	@ApiMethod(code = "oc.shoppingpackge.queryshoppingpackgeByShoppingCode", name = "queryshoppingpackgeByShoppingCode", paramStr = "tenantCode,shoppingCode", description = "")
	List<OcShoppingpackge> queryshoppingpackgeByShoppingCode(String tenantCode, String shoppingCode);

	/**
	 * paramStr puts shoppingpackgeCode before tenantCode, and the four BigDecimal values must
	 * follow in the order goodsNum, goodsWeight, pricesetRefrice, goodsMoney. No ApiException is
	 * declared.
	 */
	@ApiMethod(code = "oc.shoppingpackge.updateCmount", name = "updateCmount", paramStr = "shoppingpackgeCode,tenantCode,goodsNum,goodsWeight,pricesetRefrice,goodsMoney", description = "")
	void updateCmount(String shoppingpackgeCode, String tenantCode, BigDecimal goodsNum,BigDecimal goodsWeight,BigDecimal pricesetRefrice,BigDecimal goodsMoney);
}
