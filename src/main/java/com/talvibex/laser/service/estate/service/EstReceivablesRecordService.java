/*
 * Declares the receivables-record (EstReceivablesRecord) operations published as API methods. The
 * ApiMethod code is est.estate. plus the method name, and paramStr names the arguments in order.
 * Unlike the sibling services, its save methods return the saved EstReceivablesRecord. Its
 * criteria-map deletes report a result, one as a primitive int and one as a Boolean. It also
 * offers a map-driven update, an unpaged list, and a count of waiting records returned as named
 * Integer values.
 */
package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstReceivablesRecordMapper;
import com.talvibex.laser.service.estate.domain.EstReceivablesRecordDomain;
import com.talvibex.laser.service.estate.domain.EstReceivablesRecordReDomain;
import com.talvibex.laser.service.estate.model.EstReceivablesRecord;
import com.talvibex.laser.service.estate.service.EstReceivablesRecordService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EstReceivablesRecordService: the service of EstReceivablesRecordServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estReceivablesRecordService", name = "EstReceivablesRecordService", description = "EstReceivablesRecordService")
public interface EstReceivablesRecordService extends BaseService {

	/**
	 * Criteria-map lookup with the same types as getReceivablesRecordByCode but a separate API
	 * code.
	 */
	@ApiMethod(code = "est.estate.getReceivablesRecordModelByCode", name = "getReceivablesRecordModelByCode", paramStr = "map", description = "")
	EstReceivablesRecord getReceivablesRecordModelByCode(Map<String, Object> map);

	/**
	 * Returns a primitive int, so callers always receive a number and never null. It declares no
	 * ApiException.
	 */
	@ApiMethod(code = "est.estate.delReceivablesRecordModelByCode", name = "delReceivablesRecordModelByCode", paramStr = "map", description = "")
	int delReceivablesRecordModelByCode(Map<String, Object> map);

	/**
	 * Creates a record from an EstReceivablesRecordDomain and returns an EstReceivablesRecord, so
	 * the caller gets an object back instead of void.
	 */
	@ApiMethod(code = "est.estate.saveReceivablesRecord", name = "saveReceivablesRecord", paramStr = "estReceivablesRecordDomain", description = "")
	EstReceivablesRecord saveReceivablesRecord(EstReceivablesRecordDomain estReceivablesRecordDomain) throws ApiException;

	/**
	 * Integer arguments in the order receivablesRecordId, dataState, oldDataState; both state
	 * values share a type.
	 */
	@ApiMethod(code = "est.estate.updateReceivablesRecordState", name = "updateReceivablesRecordState", paramStr = "receivablesRecordId,dataState,oldDataState", description = "")
	void updateReceivablesRecordState(Integer receivablesRecordId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Updates from an EstReceivablesRecordDomain and returns void, unlike saveReceivablesRecord.
	 */
	@ApiMethod(code = "est.estate.updateReceivablesRecord", name = "updateReceivablesRecord", paramStr = "estReceivablesRecordDomain", description = "")
	void updateReceivablesRecord(EstReceivablesRecordDomain estReceivablesRecordDomain) throws ApiException;

	/**
	 * Lookup by numeric receivablesRecordId.
	 */
	@ApiMethod(code = "est.estate.getReceivablesRecord", name = "getReceivablesRecord", paramStr = "receivablesRecordId", description = "")
	EstReceivablesRecord getReceivablesRecord(Integer receivablesRecordId);

	/**
	 * Delete by numeric receivablesRecordId; it declares ApiException.
	 */
	@ApiMethod(code = "est.estate.deleteReceivablesRecord", name = "deleteReceivablesRecord", paramStr = "receivablesRecordId", description = "")
	void deleteReceivablesRecord(Integer receivablesRecordId) throws ApiException;

	/**
	 * Paged query of EstReceivablesRecord in QueryResult.
	 */
	@ApiMethod(code = "est.estate.queryReceivablesRecordPage", name = "queryReceivablesRecordPage", paramStr = "map", description = "")
	QueryResult<EstReceivablesRecord> queryReceivablesRecordPage(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getReceivablesRecordByCode", name = "getReceivablesRecordByCode", paramStr = "map", description = "")
	EstReceivablesRecord getReceivablesRecordByCode(Map<String, Object> map);

	/**
	 * Returns a boxed Boolean and declares ApiException. Compare delReceivablesRecordModelByCode,
	 * which returns a primitive int and declares nothing.
	 */
	@ApiMethod(code = "est.estate.delReceivablesRecordByCode", name = "delReceivablesRecordByCode", paramStr = "map", description = "")
	Boolean delReceivablesRecordByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Update driven entirely by a criteria map rather than a domain object, reporting a boxed
	 * Boolean.
	 */
	@ApiMethod(code = "est.estate.updateReceivablesRecordMap", name = "updateReceivablesRecordMap", paramStr = "map", description = "")
	Boolean updateReceivablesRecordMap(Map<String, Object> map) throws ApiException;

	/**
	 * Unpaged list counterpart of queryReceivablesRecordPage.
	 */
	@ApiMethod(code = "est.estate.queryReceivablesRecordList", name = "queryReceivablesRecordList", paramStr = "map", description = "")
	List<EstReceivablesRecord> queryReceivablesRecordList(Map<String, Object> map);

	/**
	 * Save variant taking EstReceivablesRecordReDomain instead of EstReceivablesRecordDomain; it
	 * also returns the EstReceivablesRecord.
	 */
	@ApiMethod(code = "est.estate.saveReceivablesRecordRe", name = "saveReceivablesRecordRe", paramStr = "estReceivablesRecordReDomain", description = "")
	EstReceivablesRecord saveReceivablesRecordRe(EstReceivablesRecordReDomain estReceivablesRecordReDomain) throws ApiException;

	/**
	 * Returns counts keyed by String with Integer values, so one call yields several named
	 * numbers. It declares ApiException.
	 */
	@ApiMethod(code = "est.estate.countWaitPaymentRecord", name = "countWaitPaymentRecord", paramStr = "param", description = "")
	Map<String, Integer> countWaitPaymentRecord(Map<String, Object> param) throws ApiException;
}
