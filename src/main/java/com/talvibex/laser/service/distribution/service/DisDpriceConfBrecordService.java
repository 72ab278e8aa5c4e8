/*
 * Declares the remote API for DisDpriceConfBrecord records under @ApiMethod codes of the form
 * dis.dpriceConfBrecord.<method>. Writes take DisDpriceConfBrecordDomain objects and reads return
 * DisDpriceConfBrecord models, alone or in a QueryResult. A record is addressed by
 * dpriceConfBrecordId or by tenantCode with dpriceConfBrecordCode. State changes come by id, by
 * code, or by batchCode, tenantCode and dpriceCode, and the extra map argument is named map here
 * throughout.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDpriceConfBrecordDomain;
import com.talvibex.laser.service.distribution.model.DisDpriceConfBrecord;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.List;
import java.util.Map;

/**
 * 渠道商品价格设置业务记录服务; the methods its implementation serves.
 */
@ApiService(id = "disDpriceConfBrecordService", name = "渠道商品价格设置业务记录", description = "渠道商品价格设置业务记录服务")
public interface DisDpriceConfBrecordService extends BaseService {

	/**
	 * Returns a String for both the single save and the batch save below, each taking the same
	 * domain type.
	 */
	@ApiMethod(code = "dis.dpriceConfBrecord.saveDpriceConfBrecord", name = "saveDpriceConfBrecord", paramStr = "disDpriceConfBrecordDomain", description = "saveDpriceConfBrecord")
	String saveDpriceConfBrecord(DisDpriceConfBrecordDomain disDpriceConfBrecordDomain) throws ApiException;

	@ApiMethod(code = "dis.dpriceConfBrecord.saveDpriceConfBrecordBatch", name = "saveDpriceConfBrecordBatch", paramStr = "disDpriceConfBrecordDomainList", description = "saveDpriceConfBrecordBatch")
	String saveDpriceConfBrecordBatch(List<DisDpriceConfBrecordDomain> disDpriceConfBrecordDomainList) throws ApiException;

	/**
	 * New and old state travel with a free-form map whose name, map, also appears in paramStr; the
	 * signature has no space before it, which does not matter to Java.
	 */
	@ApiMethod(code = "dis.dpriceConfBrecord.updateDpriceConfBrecordState", name = "updateDpriceConfBrecordState", paramStr = "dpriceConfBrecordId,dataState,oldDataState,map", description = "updateDpriceConfBrecordState")
	void updateDpriceConfBrecordState(Integer dpriceConfBrecordId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * Code-keyed variant of the id-keyed state change above.
	 */
	@ApiMethod(code = "dis.dpriceConfBrecord.updateDpriceConfBrecordStateByCode", name = "updateDpriceConfBrecordStateByCode", paramStr = "tenantCode,dpriceConfBrecordCode,dataState,oldDataState,map", description = "updateDpriceConfBrecordStateByCode")
	void updateDpriceConfBrecordStateByCode(String tenantCode, String dpriceConfBrecordCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * The only batch-level state change here: it uses batchCode and dpriceCode, not channelCode,
	 * and its states are named dpriceConfBrecordState and oldDpriceConfBrecordState.
	 */
	@ApiMethod(code = "dis.dpriceConfBrecord.updateDpriceConfBrecordStateByDpriceCode", name = "updateDpriceConfBrecordStateByDpriceCode", paramStr = "batchCode,tenantCode,dpriceCode,dpriceConfBrecordState,oldDpriceConfBrecordState,map", description = "updateDpriceConfBrecordStateByDpriceCode")
	void updateDpriceConfBrecordStateByDpriceCode(String batchCode, String tenantCode, String dpriceCode, Integer dpriceConfBrecordState, Integer oldDpriceConfBrecordState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "dis.dpriceConfBrecord.updateDpriceConfBrecord", name = "updateDpriceConfBrecord", paramStr = "disDpriceConfBrecordDomain", description = "updateDpriceConfBrecord")
	void updateDpriceConfBrecord(DisDpriceConfBrecordDomain disDpriceConfBrecordDomain) throws ApiException;

	/**
	 * Returns the model for an id and, unlike the code lookup below, declares no ApiException.
	 */
	@ApiMethod(code = "dis.dpriceConfBrecord.getDpriceConfBrecord", name = "getDpriceConfBrecord", paramStr = "dpriceConfBrecordId", description = "getDpriceConfBrecord")
	DisDpriceConfBrecord getDpriceConfBrecord(Integer dpriceConfBrecordId);

	@ApiMethod(code = "dis.dpriceConfBrecord.deleteDpriceConfBrecord", name = "deleteDpriceConfBrecord", paramStr = "dpriceConfBrecordId", description = "deleteDpriceConfBrecord")
	void deleteDpriceConfBrecord(Integer dpriceConfBrecordId) throws ApiException;

	/**
	 * All query input is the single map; nothing in this signature limits its keys.
	 */
	@ApiMethod(code = "dis.dpriceConfBrecord.queryDpriceConfBrecordPage", name = "queryDpriceConfBrecordPage", paramStr = "map", description = "queryDpriceConfBrecordPage")
	QueryResult<DisDpriceConfBrecord> queryDpriceConfBrecordPage(Map<String, Object> map);

	@ApiMethod(code = "dis.dpriceConfBrecord.getDpriceConfBrecordByCode", name = "getDpriceConfBrecordByCode", paramStr = "tenantCode,dpriceConfBrecordCode", description = "getDpriceConfBrecordByCode")
	DisDpriceConfBrecord getDpriceConfBrecordByCode(String tenantCode, String dpriceConfBrecordCode) throws ApiException;

	/**
	 * Deletes by the same tenantCode and dpriceConfBrecordCode pair that
	 * getDpriceConfBrecordByCode reads by.
	 */
	@ApiMethod(code = "dis.dpriceConfBrecord.deleteDpriceConfBrecordByCode", name = "deleteDpriceConfBrecordByCode", paramStr = "tenantCode,dpriceConfBrecordCode", description = "deleteDpriceConfBrecordByCode")
	void deleteDpriceConfBrecordByCode(String tenantCode, String dpriceConfBrecordCode) throws ApiException;
}
