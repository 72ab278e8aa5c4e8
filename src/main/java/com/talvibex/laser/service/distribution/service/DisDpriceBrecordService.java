/*
 * Declares the remote API for DisDpriceBrecord records under @ApiMethod codes of the form
 * dis.dpriceBrecord.<method>. Saves and updates take DisDpriceBrecordDomain objects, and reads
 * return DisDpriceBrecord models, singly or inside a QueryResult. Records are reached by an
 * integer id or by tenantCode with dpriceBrecordCode. There are four state-change calls: by id, by
 * code, by batch and channel code, and by batch and dprice code.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDpriceBrecordDomain;
import com.talvibex.laser.service.distribution.model.DisDpriceBrecord;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.List;
import java.util.Map;

/**
 * 渠道商品价格业务记录服务; the methods its implementation serves.
 */
@ApiService(id = "disDpriceBrecordService", name = "渠道商品价格业务记录", description = "渠道商品价格业务记录服务")
public interface DisDpriceBrecordService extends BaseService {

	/**
	 * Single save returns a String; the batch form below takes a list of the same domain type and
	 * also returns a String.
	 */
	@ApiMethod(code = "dis.dpriceBrecord.saveDpriceBrecord", name = "saveDpriceBrecord", paramStr = "disDpriceBrecordDomain", description = "saveDpriceBrecord")
	String saveDpriceBrecord(DisDpriceBrecordDomain disDpriceBrecordDomain) throws ApiException;

	@ApiMethod(code = "dis.dpriceBrecord.saveDpriceBrecordBatch", name = "saveDpriceBrecordBatch", paramStr = "disDpriceBrecordDomainList", description = "saveDpriceBrecordBatch")
	String saveDpriceBrecordBatch(List<DisDpriceBrecordDomain> disDpriceBrecordDomainList) throws ApiException;

	/**
	 * Id-addressed state change; the id parameter is named dpriceBrecordId here but plain id in
	 * the get and delete calls below, and paramStr follows each signature's own name.
	 */
	@ApiMethod(code = "dis.dpriceBrecord.updateDpriceBrecordState", name = "updateDpriceBrecordState", paramStr = "dpriceBrecordId,dataState,oldDataState,paramMap", description = "updateDpriceBrecordState")
	void updateDpriceBrecordState(Integer dpriceBrecordId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Same state change keyed by tenantCode and dpriceBrecordCode instead of the id.
	 */
	@ApiMethod(code = "dis.dpriceBrecord.updateDpriceBrecordStateByCode", name = "updateDpriceBrecordStateByCode", paramStr = "tenantCode,dpriceBrecordCode,dataState,oldDataState,paramMap", description = "updateDpriceBrecordStateByCode")
	void updateDpriceBrecordStateByCode(String tenantCode, String dpriceBrecordCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Takes batchCode and channelCode and names its states dpriceBrecordState and
	 * oldDpriceBrecordState rather than dataState and oldDataState.
	 */
	@ApiMethod(code = "dis.dpriceBrecord.updateDpriceBrecordStateByChannelCode", name = "updateDpriceBrecordStateByChannelCode", paramStr = "batchCode,tenantCode,channelCode,dpriceBrecordState,oldDpriceBrecordState,paramMap", description = "updateDpriceBrecordStateByChannelCode")
	void updateDpriceBrecordStateByChannelCode(String batchCode, String tenantCode, String channelCode, Integer dpriceBrecordState, Integer oldDpriceBrecordState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Same shape as the channel-code call above, with dpriceCode in place of channelCode; the
	 * argument order batchCode, tenantCode, key, new state, old state, map is the same in both.
	 */
	@ApiMethod(code = "dis.dpriceBrecord.updateDpriceBrecordStateByDpriceCode", name = "updateDpriceBrecordStateByDpriceCode", paramStr = "batchCode,tenantCode,dpriceCode,dpriceBrecordState,oldDpriceBrecordState,paramMap", description = "updateDpriceBrecordStateByDpriceCode")
	void updateDpriceBrecordStateByDpriceCode(String batchCode, String tenantCode, String dpriceCode, Integer dpriceBrecordState, Integer oldDpriceBrecordState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "dis.dpriceBrecord.updateDpriceBrecord", name = "updateDpriceBrecord", paramStr = "disDpriceBrecordDomain", description = "updateDpriceBrecord")
	void updateDpriceBrecord(DisDpriceBrecordDomain disDpriceBrecordDomain) throws ApiException;

	/**
	 * paramStr is "id" because the parameter is named id; keep the two matched if either changes.
	 */
	@ApiMethod(code = "dis.dpriceBrecord.getDpriceBrecord", name = "getDpriceBrecord", paramStr = "id", description = "getDpriceBrecord")
	DisDpriceBrecord getDpriceBrecord(Integer id);

	/**
	 * No tenant check is part of this signature: the id alone names the record to delete.
	 */
	@ApiMethod(code = "dis.dpriceBrecord.deleteDpriceBrecord", name = "deleteDpriceBrecord", paramStr = "id", description = "deleteDpriceBrecord")
	void deleteDpriceBrecord(Integer id) throws ApiException;

	/**
	 * The raw map is the only argument; its keys are not fixed by this interface.
	 */
	@ApiMethod(code = "dis.dpriceBrecord.queryDpriceBrecordPage", name = "queryDpriceBrecordPage", paramStr = "map", description = "queryDpriceBrecordPage")
	QueryResult<DisDpriceBrecord> queryDpriceBrecordPage(Map<String, Object> map);

	/**
	 * Declares ApiException, unlike getDpriceBrecord above, though as an unchecked exception that
	 * does not force callers to catch it.
	 */
	@ApiMethod(code = "dis.dpriceBrecord.getDpriceBrecordByCode", name = "getDpriceBrecordByCode", paramStr = "tenantCode,dpriceBrecordCode", description = "getDpriceBrecordByCode")
	DisDpriceBrecord getDpriceBrecordByCode(String tenantCode, String dpriceBrecordCode) throws ApiException;

	/**
	 * Takes the same tenantCode and dpriceBrecordCode pair as the lookup above.
	 */
	@ApiMethod(code = "dis.dpriceBrecord.deleteDpriceBrecordByCode", name = "deleteDpriceBrecordByCode", paramStr = "tenantCode,dpriceBrecordCode", description = "deleteDpriceBrecordByCode")
	void deleteDpriceBrecordByCode(String tenantCode, String dpriceBrecordCode) throws ApiException;
}
