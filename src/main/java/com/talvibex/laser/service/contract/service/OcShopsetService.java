/*
 * Declares the shop-setting service as the ESB publishes it: every method carries an @ApiMethod
 * code under "oc.shopset.", and its paramStr names the method's arguments in declared order.
 * Shopsets are saved from domain beans, one at a time or as a list, then changed, read or deleted
 * either by numeric shopsetId or by tenantCode together with shopsetCode. State changes take both
 * a dataState and an oldDataState plus an extra map. Most methods declare ApiException; getshopset
 * and queryshopsetPage do not.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.dao.OcShopsetMapper;
import com.talvibex.laser.service.contract.domain.OcRecflowPserviceReDomain;
import com.talvibex.laser.service.contract.domain.OcShopsetDomain;
import com.talvibex.laser.service.contract.domain.OcShopsetReDomain;
import com.talvibex.laser.service.contract.model.OcShopset;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.freemarker.FreemarkerUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiService(id = "ocShopsetService", name = "OcShopsetService", description = "OcShopsetService")
public interface OcShopsetService extends BaseService {

	/**
	 * Saves one shopset from its domain bean and hands a String back to the caller.
	 */
	@ApiMethod(code = "oc.shopset.saveshopset", name = "saveshopset", paramStr = "ocShopsetDomain", description = "")
	String saveshopset(OcShopsetDomain ocShopsetDomain) throws ApiException;

	/**
	 * List form of saveshopset; it takes the whole list as one argument, named
	 * ocShopsetDomainList.
	 */
	@ApiMethod(code = "oc.shopset.saveshopsetBatch", name = "saveshopsetBatch", paramStr = "ocShopsetDomainList", description = "")
	String saveshopsetBatch(List<OcShopsetDomain> ocShopsetDomainList) throws ApiException;

	/**
	 * The four arguments are published under the names in paramStr, in this order, so any caller
	 * passing named values must use these names.
	 */
	@ApiMethod(code = "oc.shopset.updateshopsetState", name = "updateshopsetState", paramStr = "shopsetId,dataState,oldDataState,map", description = "")
	void updateshopsetState(Integer shopsetId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

	/**
	 * Same state change as updateshopsetState, but the row is addressed by tenantCode plus
	 * shopsetCode instead of by id.
	 */
	@ApiMethod(code = "oc.shopset.updateshopsetStateByCode", name = "updateshopsetStateByCode", paramStr = "tenantCode,shopsetCode,dataState,oldDataState,map", description = "")
	void updateshopsetStateByCode(String tenantCode, String shopsetCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

	@ApiMethod(code = "oc.shopset.updateshopset", name = "updateshopset", paramStr = "ocShopsetDomain", description = "")
	void updateshopset(OcShopsetDomain ocShopsetDomain) throws ApiException;

	/**
	 * Reads by numeric id and declares no ApiException.
	 */
	@ApiMethod(code = "oc.shopset.getshopset", name = "getshopset", paramStr = "shopsetId", description = "")
	OcShopset getshopset(Integer shopsetId);

	@ApiMethod(code = "oc.shopset.deleteshopset", name = "deleteshopset", paramStr = "shopsetId", description = "")
	void deleteshopset(Integer shopsetId) throws ApiException;

	/**
	 * Paging query; all criteria travel in a single map argument named "map", and a QueryResult of
	 * OcShopset rows comes back.
	 */
	@ApiMethod(code = "oc.shopset.queryshopsetPage", name = "queryshopsetPage", paramStr = "map", description = "")
	QueryResult<OcShopset> queryshopsetPage(Map<String, Object> map);

	/**
	 * Lookup by tenantCode plus shopsetCode, the same key pair the by-code update and delete use.
	 */
	@ApiMethod(code = "oc.shopset.getshopsetByCode", name = "getshopsetByCode", paramStr = "tenantCode,shopsetCode", description = "")
	OcShopset getshopsetByCode(String tenantCode, String shopsetCode) throws ApiException;

	@ApiMethod(code = "oc.shopset.deleteshopsetByCode", name = "deleteshopsetByCode", paramStr = "tenantCode,shopsetCode", description = "")
	void deleteshopsetByCode(String tenantCode, String shopsetCode) throws ApiException;

	/**
	 * Returns every shopset of one type for a tenant as a list.
	 */
	@ApiMethod(code = "oc.shopset.queryShopsetByType", name = "queryShopsetByType", paramStr = "tenantCode,shopsetType", description = "")
	List<OcShopset> queryShopsetByType(String tenantCode, String shopsetType) throws ApiException;

	/**
	 * Type query with its criteria in one map, published under its own code.
	 */
	@ApiMethod(code = "oc.shopset.queryShopsetByTypemap", name = "queryShopsetByTypemap", paramStr = "map", description = "")
	List<OcShopset> queryShopsetByTypemap(Map<String, Object> map) throws ApiException;

	/**
	 * Map-argument overload of queryShopsetByType; it carries the same code as the two-argument
	 * form, with its single argument named parammap.
	 */
	@ApiMethod(code = "oc.shopset.queryShopsetByType", name = "queryShopsetByType", paramStr = "parammap", description = "")
	List<OcShopset> queryShopsetByType(Map<String, Object> parammap) throws ApiException;
}
