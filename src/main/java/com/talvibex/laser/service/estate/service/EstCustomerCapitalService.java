/*
 * Declares the customer-capital operations: get, save, update, state change, delete and a paged
 * query, plus a plain list query, a reserve-info page returned as maps, a batch flush that takes
 * no input, a state update keyed by reserve unit code, a commission update by id and a grouped
 * query. Writes return a Boolean, except the three deletes and batchFlushArrivalByoundDate, which
 * return nothing. The keys of Map-typed parameters and results are set by the implementation.
 */
package com.talvibex.laser.service.estate.service;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.domain.client.pte.domian.RequestObject;
import com.talvibex.laser.service.domain.client.pte.domian.VdFaccountInner;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.EstateConstants;
import com.talvibex.laser.service.estate.dao.EstCustomerCapitalMapper;
import com.talvibex.laser.service.estate.domain.EstCustomerCapitalDomain;
import com.talvibex.laser.service.estate.model.EstCustomerCapital;
import com.talvibex.laser.service.estate.service.EstCustomerCapitalService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.lang3.time.DateUtils;

/**
 * EstCustomerCapitalService: the service of EstCustomerCapitalServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estCustomerCapitalService", name = "EstCustomerCapitalService", description = "EstCustomerCapitalService")
public interface EstCustomerCapitalService extends BaseService {

	@ApiMethod(code = "est.estate.getCustomerCapitalModelByCode", name = "getCustomerCapitalModelByCode", paramStr = "map", description = "")
	EstCustomerCapital getCustomerCapitalModelByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delCustomerCapitalModelByCode", name = "delCustomerCapitalModelByCode", paramStr = "map", description = "")
	void delCustomerCapitalModelByCode(Map<String, Object> map);

	/**
	 * Returns a plain List with no paging wrapper, unlike queryCustomerCapitalPage; its parameter
	 * is named parammap, and paramStr repeats that name.
	 */
	@ApiMethod(code = "est.estate.queryCustomerCapitalList", name = "queryCustomerCapitalList", paramStr = "parammap", description = "")
	List<EstCustomerCapital> queryCustomerCapitalList(Map<String, Object> parammap);

	/**
	 * The Boolean is boxed, so a caller testing it with if (result) gets a NullPointerException
	 * should the implementation return null.
	 */
	@ApiMethod(code = "est.estate.saveCustomerCapital", name = "saveCustomerCapital", paramStr = "estCustomerCapitalDomain", description = "")
	Boolean saveCustomerCapital(EstCustomerCapitalDomain estCustomerCapitalDomain) throws ApiException;

	/**
	 * The parameters run customerCapitalId, dataState, oldDataState, as paramStr lists them; all
	 * three are Integers, so a slip in their order still compiles.
	 */
	@ApiMethod(code = "est.estate.updateCustomerCapitalState", name = "updateCustomerCapitalState", paramStr = "customerCapitalId,dataState,oldDataState", description = "")
	Boolean updateCustomerCapitalState(Integer customerCapitalId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "est.estate.updateCustomerCapital", name = "updateCustomerCapital", paramStr = "estCustomerCapitalDomain", description = "")
	Boolean updateCustomerCapital(EstCustomerCapitalDomain estCustomerCapitalDomain) throws ApiException;

	@ApiMethod(code = "est.estate.getCustomerCapital", name = "getCustomerCapital", paramStr = "customerCapitalId", description = "")
	EstCustomerCapital getCustomerCapital(Integer customerCapitalId);

	@ApiMethod(code = "est.estate.deleteCustomerCapital", name = "deleteCustomerCapital", paramStr = "customerCapitalId", description = "")
	void deleteCustomerCapital(Integer customerCapitalId) throws ApiException;

	@ApiMethod(code = "est.estate.queryCustomerCapitalPage", name = "queryCustomerCapitalPage", paramStr = "map", description = "")
	QueryResult<EstCustomerCapital> queryCustomerCapitalPage(Map<String, Object> map);

	/**
	 * paramStr is paramMap here, matching this parameter's name, while the other ByCode methods
	 * use map.
	 */
	@ApiMethod(code = "est.estate.getCustomerCapitalByCode", name = "getCustomerCapitalByCode", paramStr = "paramMap", description = "")
	EstCustomerCapital getCustomerCapitalByCode(Map<String, Object> paramMap);

	@ApiMethod(code = "est.estate.delCustomerCapitalByCode", name = "delCustomerCapitalByCode", paramStr = "map", description = "")
	void delCustomerCapitalByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Rows come back as maps instead of EstCustomerCapital, so field names are string keys with no
	 * compile-time check; unlike queryCustomerCapitalPage, this query declares ApiException.
	 */
	@ApiMethod(code = "est.estate.queryCapitalReserveInfo", name = "queryCapitalReserveInfo", paramStr = "paramMap", description = "")
	QueryResult<Map<String, Object>> queryCapitalReserveInfo(Map<String, Object> paramMap) throws ApiException;

	/**
	 * Takes no arguments, which paramStr records as an empty string; whatever it processes is
	 * chosen by the implementation alone.
	 */
	@ApiMethod(code = "est.estate.batchFlushArrivalByoundDate", name = "batchFlushArrivalByoundDate", paramStr = "", description = "")
	void batchFlushArrivalByoundDate() throws ApiException;

	/**
	 * Takes a map rather than an id and returns a Boolean, whereas updateCustomerCapitalState
	 * takes an id and both states.
	 */
	@ApiMethod(code = "est.estate.updateCustomerCapitalStateByReserveUnitCode", name = "updateCustomerCapitalStateByReserveUnitCode", paramStr = "paramMap", description = "")
	Boolean updateCustomerCapitalStateByReserveUnitCode(Map<String, Object> paramMap) throws ApiException;

	/**
	 * Takes only the record id; no amount is passed in, so any value it writes comes from the
	 * implementation.
	 */
	@ApiMethod(code = "est.estate.updateCustomerCapitalCommission", name = "updateCustomerCapitalCommission", paramStr = "customerCapitalId", description = "")
	Boolean updateCustomerCapitalCommission(Integer customerCapitalId) throws ApiException;

	/**
	 * Returns a List of maps with no paging wrapper and declares ApiException.
	 */
	@ApiMethod(code = "est.estate.getCustomerCapitalGroup", name = "getCustomerCapitalGroup", paramStr = "map", description = "")
	List<Map<String, Object>> getCustomerCapitalGroup(Map<String, Object> map) throws ApiException;
}
