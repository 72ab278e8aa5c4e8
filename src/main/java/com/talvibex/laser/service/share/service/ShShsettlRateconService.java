/*
 * Remote-callable contract for two related record types, ShShsettlRatecon and ShShsettlRateconu.
 * Each type gets single and batch save, state changes by id and by tenant plus code, a full
 * update, lookup and delete by id or by tenant plus code, and a paged query over a parameter map.
 * The first type also has a state change by map alone and a delete by a list of ids. Every method
 * is registered through @ApiMethod under a code of the form sh.shsettlRatecon.<name>, and each
 * paramStr matches the Java parameter names in declaration order.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.ShareConstants;
import com.talvibex.laser.service.share.dao.ShShsettlRateconMapper;
import com.talvibex.laser.service.share.dao.ShShsettlRateconuMapper;
import com.talvibex.laser.service.share.domain.ShShsettlRateconDomain;
import com.talvibex.laser.service.share.domain.ShShsettlRateconReDomain;
import com.talvibex.laser.service.share.domain.ShShsettlRateconuDomain;
import com.talvibex.laser.service.share.domain.ShShsettlRateconuReDomain;
import com.talvibex.laser.service.share.model.ShShsettlRatecon;
import com.talvibex.laser.service.share.model.ShShsettlRateconu;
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
import java.util.concurrent.ConcurrentHashMap;

@ApiService(id = "shShsettlRateconService", name = "ShShsettlRateconService", description = "ShShsettlRateconService")
public interface ShShsettlRateconService extends BaseService {

	/**
	 * Single save returns one String; the batch variant takes a list and also returns a single
	 * String rather than one per element.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.saveShsettlRatecon", name = "saveShsettlRatecon", paramStr = "shShsettlRateconDomain", description = "")
	String saveShsettlRatecon(ShShsettlRateconDomain shShsettlRateconDomain) throws ApiException;

	@ApiMethod(code = "sh.shsettlRatecon.saveShsettlRateconBatch", name = "saveShsettlRateconBatch", paramStr = "shShsettlRateconDomainList", description = "")
	String saveShsettlRateconBatch(List<ShShsettlRateconDomain> shShsettlRateconDomainList) throws ApiException;

	/**
	 * State change by numeric id takes a new dataState, an oldDataState and a free-form paramMap;
	 * the ByCode and ByMap variants below take the same three values, keyed by tenant and code or
	 * by the map alone.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.updateShsettlRateconState", name = "updateShsettlRateconState", paramStr = "shsettlRatecontId,dataState,oldDataState,paramMap", description = "")
	void updateShsettlRateconState(Integer shsettlRatecontId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "sh.shsettlRatecon.updateShsettlRateconStateByCode", name = "updateShsettlRateconStateByCode", paramStr = "tenantCode,shsettlRateconCode,dataState,oldDataState,paramMap", description = "")
	void updateShsettlRateconStateByCode(String tenantCode, String shsettlRateconCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "sh.shsettlRatecon.updateShsettlRateconStateByMap", name = "updateShsettlRateconStateByMap", paramStr = "dataState,oldDataState,paramMap", description = "")
	void updateShsettlRateconStateByMap(Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "sh.shsettlRatecon.updateShsettlRatecon", name = "updateShsettlRatecon", paramStr = "shShsettlRateconDomain", description = "")
	void updateShsettlRatecon(ShShsettlRateconDomain shShsettlRateconDomain) throws ApiException;

	/**
	 * Lookup by id declares no ApiException, unlike the lookup by tenant and code in
	 * getShsettlRateconByCode.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.getShsettlRatecon", name = "getShsettlRatecon", paramStr = "shsettlRatecontId", description = "")
	ShShsettlRatecon getShsettlRatecon(Integer shsettlRatecontId);

	@ApiMethod(code = "sh.shsettlRatecon.deleteShsettlRatecon", name = "deleteShsettlRatecon", paramStr = "shsettlRatecontId", description = "")
	void deleteShsettlRatecon(Integer shsettlRatecontId) throws ApiException;

	/**
	 * Takes a list of integer ids; its API code sits under the same sh.shsettlRatecon prefix as
	 * every other method here.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.deleteMpMpriceMemByIds", name = "deleteMpMpriceMemByIds", paramStr = "ids", description = "")
	void deleteMpMpriceMemByIds(List<Integer> ids)
			throws ApiException;

	/**
	 * Paged query driven entirely by paramMap, returning a QueryResult of ShShsettlRatecon; it
	 * declares no checked exception.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.queryShsettlRateconPage", name = "queryShsettlRateconPage", paramStr = "paramMap", description = "")
	QueryResult<ShShsettlRatecon> queryShsettlRateconPage(Map<String, Object> paramMap);

	/**
	 * The pair tenantCode and shsettlRateconCode is the same key used by
	 * deleteShsettlRateconByCode and updateShsettlRateconStateByCode.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.getShsettlRateconByCode", name = "getShsettlRateconByCode", paramStr = "tenantCode,shsettlRateconCode", description = "")
	ShShsettlRatecon getShsettlRateconByCode(String tenantCode, String shsettlRateconCode) throws ApiException;

	@ApiMethod(code = "sh.shsettlRatecon.deleteShsettlRateconByCode", name = "deleteShsettlRateconByCode", paramStr = "tenantCode,shsettlRateconCode", description = "")
	void deleteShsettlRateconByCode(String tenantCode, String shsettlRateconCode) throws ApiException;

	/**
	 * The Rateconu methods from here follow the Ratecon set one for one, keyed by
	 * shsettlRateconuId or shsettlRateconuCode. There is no Rateconu delete by id list, and its
	 * only by-map state change is the BySort method at the end.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.saveShsettlRateconu", name = "saveShsettlRateconu", paramStr = "shShsettlRateconuDomain", description = "")
	String saveShsettlRateconu(ShShsettlRateconuDomain shShsettlRateconuDomain) throws ApiException;

	@ApiMethod(code = "sh.shsettlRatecon.saveShsettlRateconuBatch", name = "saveShsettlRateconuBatch", paramStr = "shShsettlRateconuDomainList", description = "")
	String saveShsettlRateconuBatch(List<ShShsettlRateconuDomain> shShsettlRateconuDomainList) throws ApiException;

	@ApiMethod(code = "sh.shsettlRatecon.updateShsettlRateconuState", name = "updateShsettlRateconuState", paramStr = "shsettlRateconuId,dataState,oldDataState,paramMap", description = "")
	void updateShsettlRateconuState(Integer shsettlRateconuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "sh.shsettlRatecon.updateShsettlRateconuStateByCode", name = "updateShsettlRateconuStateByCode", paramStr = "tenantCode,shsettlRateconuCode,dataState,oldDataState,paramMap", description = "")
	void updateShsettlRateconuStateByCode(String tenantCode, String shsettlRateconuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	@ApiMethod(code = "sh.shsettlRatecon.updateShsettlRateconu", name = "updateShsettlRateconu", paramStr = "shShsettlRateconuDomain", description = "")
	void updateShsettlRateconu(ShShsettlRateconuDomain shShsettlRateconuDomain) throws ApiException;

	/**
	 * Like the Ratecon lookup by id, this declares no ApiException, while getShsettlRateconuByCode
	 * does.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.getShsettlRateconu", name = "getShsettlRateconu", paramStr = "shsettlRateconuId", description = "")
	ShShsettlRateconu getShsettlRateconu(Integer shsettlRateconuId);

	@ApiMethod(code = "sh.shsettlRatecon.deleteShsettlRateconu", name = "deleteShsettlRateconu", paramStr = "shsettlRateconuId", description = "")
	void deleteShsettlRateconu(Integer shsettlRateconuId) throws ApiException;

	/**
	 * The returned QueryResult is typed to ShShsettlRateconu, so its rows are the sub-records, not
	 * ShShsettlRatecon.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.queryShsettlRateconuPage", name = "queryShsettlRateconuPage", paramStr = "paramMap", description = "")
	QueryResult<ShShsettlRateconu> queryShsettlRateconuPage(Map<String, Object> paramMap);

	@ApiMethod(code = "sh.shsettlRatecon.getShsettlRateconuByCode", name = "getShsettlRateconuByCode", paramStr = "tenantCode,shsettlRateconuCode", description = "")
	ShShsettlRateconu getShsettlRateconuByCode(String tenantCode, String shsettlRateconuCode) throws ApiException;

	@ApiMethod(code = "sh.shsettlRatecon.deleteShsettlRateconuByCode", name = "deleteShsettlRateconuByCode", paramStr = "tenantCode,shsettlRateconuCode", description = "")
	void deleteShsettlRateconuByCode(String tenantCode, String shsettlRateconuCode) throws ApiException;

	/**
	 * Takes no arguments and returns nothing, so its paramStr is empty and a caller gets no result
	 * back from it.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.queryShsettlRateconCache", name = "queryShsettlRateconCache", paramStr = "", description = "")
	void queryShsettlRateconCache();

	/**
	 * State change for Rateconu driven by the map alone; unlike every other state update in this
	 * interface, it returns a String instead of void.
	 */
	@ApiMethod(code = "sh.shsettlRatecon.updateShsettlRateconuStateBySort", name = "updateShsettlRateconuStateBySort", paramStr = "dataState,oldDataState,paramMap", description = "")
	String updateShsettlRateconuStateBySort(Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
}
