/*
 * Remote-callable contract for ShShsettl records and their ShShsettlCon companions. Each type gets
 * single and batch save, state changes by id or by tenant plus code, a full update, lookup and
 * delete by id or by tenant plus code, and a paged query over a filter map. ShShsettl also has a
 * single-record lookup by map. Methods register under codes of the form sh.shsettl.<name>, and
 * each paramStr matches the Java parameter names in declaration order.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShShsettlConMapper;
import com.talvibex.laser.service.share.dao.ShShsettlMapper;
import com.talvibex.laser.service.share.domain.ShShsettlConDomain;
import com.talvibex.laser.service.share.domain.ShShsettlConReDomain;
import com.talvibex.laser.service.share.domain.ShShsettlDomain;
import com.talvibex.laser.service.share.domain.ShShsettlReDomain;
import com.talvibex.laser.service.share.model.ShShsettl;
import com.talvibex.laser.service.share.model.ShShsettlCon;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiService(id = "shShsettlService", name = "ShShsettlService", description = "ShShsettlService")
public interface ShShsettlService extends BaseService {

	/**
	 * Single and batch saves each return one String; the batch variant takes a list of
	 * ShShsettlDomain.
	 */
	@ApiMethod(code = "sh.shsettl.saveShsettl", name = "saveShsettl", paramStr = "shShsettlDomain", description = "")
	String saveShsettl(ShShsettlDomain shShsettlDomain) throws ApiException;

	@ApiMethod(code = "sh.shsettl.saveShsettlBatch", name = "saveShsettlBatch", paramStr = "shShsettlDomainList", description = "")
	String saveShsettlBatch(List<ShShsettlDomain> shShsettlDomainList) throws ApiException;

	/**
	 * State changes take a target dataState, an oldDataState and an extra paramMap; this one keys
	 * by numeric shsettlId, and the next one keys by tenantCode and shsettlCode.
	 */
	@ApiMethod(code = "sh.shsettl.updateShsettlState", name = "updateShsettlState", paramStr = "shsettlId,dataState,oldDataState,paramMap", description = "")
	void updateShsettlState(Integer shsettlId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "sh.shsettl.updateShsettlStateByCode", name = "updateShsettlStateByCode", paramStr = "tenantCode,shsettlCode,dataState,oldDataState,paramMap", description = "")
	void updateShsettlStateByCode(String tenantCode, String shsettlCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "sh.shsettl.updateShsettl", name = "updateShsettl", paramStr = "shShsettlDomain", description = "")
	void updateShsettl(ShShsettlDomain shShsettlDomain) throws ApiException;

	/**
	 * Lookup by id and the paged query below declare no ApiException, while the lookup by tenant
	 * and code does.
	 */
	@ApiMethod(code = "sh.shsettl.getShsettl", name = "getShsettl", paramStr = "shsettlId", description = "")
	ShShsettl getShsettl(Integer shsettlId);

	@ApiMethod(code = "sh.shsettl.deleteShsettl", name = "deleteShsettl", paramStr = "shsettlId", description = "")
	void deleteShsettl(Integer shsettlId) throws ApiException;

	/**
	 * Paged query whose only input is the filter map; the result is a QueryResult of ShShsettl.
	 */
	@ApiMethod(code = "sh.shsettl.queryShsettlPage", name = "queryShsettlPage", paramStr = "map", description = "")
	QueryResult<ShShsettl> queryShsettlPage(Map<String, Object> map);

	/**
	 * Returns a single ShShsettl chosen by a filter map rather than a page; the contract does not
	 * fix which keys that map holds.
	 */
	@ApiMethod(code = "sh.shsettl.getShsettlByMap", name = "getShsettlByMap", paramStr = "map", description = "")
	ShShsettl getShsettlByMap(Map<String, Object> map);

	@ApiMethod(code = "sh.shsettl.getShsettlByCode", name = "getShsettlByCode", paramStr = "tenantCode,shsettlCode", description = "")
	ShShsettl getShsettlByCode(String tenantCode, String shsettlCode) throws ApiException;

	/**
	 * Delete by tenant plus code, the same pair that getShsettlByCode uses for lookup.
	 */
	@ApiMethod(code = "sh.shsettl.deleteShsettlByCode", name = "deleteShsettlByCode", paramStr = "tenantCode,shsettlCode", description = "")
	void deleteShsettlByCode(String tenantCode, String shsettlCode) throws ApiException;

	/**
	 * The Con methods from here repeat the ShShsettl set, keyed by shsettlConId or shsettlConCode,
	 * but have no single-record lookup by map.
	 */
	@ApiMethod(code = "sh.shsettl.saveShsettlCon", name = "saveShsettlCon", paramStr = "shShsettlConDomain", description = "")
	String saveShsettlCon(ShShsettlConDomain shShsettlConDomain) throws ApiException;

	@ApiMethod(code = "sh.shsettl.saveShsettlConBatch", name = "saveShsettlConBatch", paramStr = "shShsettlConDomainList", description = "")
	String saveShsettlConBatch(List<ShShsettlConDomain> shShsettlConDomainList) throws ApiException;

	/**
	 * Takes the same state arguments as the ShShsettl state change above: a new dataState, an
	 * oldDataState and a paramMap.
	 */
	@ApiMethod(code = "sh.shsettl.updateShsettlConState", name = "updateShsettlConState", paramStr = "shsettlConId,dataState,oldDataState,paramMap", description = "")
	void updateShsettlConState(Integer shsettlConId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "sh.shsettl.updateShsettlConStateByCode", name = "updateShsettlConStateByCode", paramStr = "tenantCode,shsettlConCode,dataState,oldDataState,paramMap", description = "")
	void updateShsettlConStateByCode(String tenantCode, String shsettlConCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "sh.shsettl.updateShsettlCon", name = "updateShsettlCon", paramStr = "shShsettlConDomain", description = "")
	void updateShsettlCon(ShShsettlConDomain shShsettlConDomain) throws ApiException;

	/**
	 * Lookup by id with no ApiException in its signature, matching getShsettl above.
	 */
	@ApiMethod(code = "sh.shsettl.getShsettlCon", name = "getShsettlCon", paramStr = "shsettlConId", description = "")
	ShShsettlCon getShsettlCon(Integer shsettlConId);

	@ApiMethod(code = "sh.shsettl.deleteShsettlCon", name = "deleteShsettlCon", paramStr = "shsettlConId", description = "")
	void deleteShsettlCon(Integer shsettlConId) throws ApiException;

	/**
	 * Paged query over a filter map; its rows are ShShsettlCon.
	 */
	@ApiMethod(code = "sh.shsettl.queryShsettlConPage", name = "queryShsettlConPage", paramStr = "map", description = "")
	QueryResult<ShShsettlCon> queryShsettlConPage(Map<String, Object> map);

	@ApiMethod(code = "sh.shsettl.getShsettlConByCode", name = "getShsettlConByCode", paramStr = "tenantCode,shsettlConCode", description = "")
	ShShsettlCon getShsettlConByCode(String tenantCode, String shsettlConCode) throws ApiException;

	/**
	 * Delete by tenant plus code, the pair that getShsettlConByCode uses for lookup.
	 */
	@ApiMethod(code = "sh.shsettl.deleteShsettlConByCode", name = "deleteShsettlConByCode", paramStr = "tenantCode,shsettlConCode", description = "")
	void deleteShsettlConByCode(String tenantCode, String shsettlConCode) throws ApiException;
}
