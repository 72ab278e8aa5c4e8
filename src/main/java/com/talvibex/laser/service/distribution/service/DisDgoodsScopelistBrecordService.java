/*
 * Declares the remote API for DisDgoodsScopelistBrecord records, with each method published under
 * an @ApiMethod code of the form dis.dgoodsScopelistBrecord.<method>. Writes take
 * DisDisDgoodsScopelistBrecordDomain objects, and reads return the DisDgoodsScopelistBrecord
 * model, either one at a time or wrapped in a QueryResult. A record is addressed either by the
 * integer dgsBrecordId or by the pair tenantCode plus dgsBrecordCode. Each state change passes a
 * new state, an old state and a free-form paramMap together.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistBrecordDomain;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistBrecord;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.List;
import java.util.Map;

/**
 * 渠道商品范围业务记录服务; the methods its implementation serves.
 */
@ApiService(id = "disDgoodsScopelistBrecordService", name = "渠道商品范围业务记录", description = "渠道商品范围业务记录服务")
public interface DisDgoodsScopelistBrecordService extends BaseService {

	/**
	 * paramStr repeats the Java parameter names in declaration order, comma-separated, and every
	 * method here keeps the two identical, so renaming a parameter means editing paramStr in step.
	 */
	@ApiMethod(code = "dis.dgoodsScopelistBrecord.saveDgoodsScopelistBrecord", name = "saveDgoodsScopelistBrecord", paramStr = "disDgoodsScopelistBrecordDomain", description = "saveDgoodsScopelistBrecord")
	String saveDgoodsScopelistBrecord(DisDgoodsScopelistBrecordDomain disDgoodsScopelistBrecordDomain) throws ApiException;

	/**
	 * The batch save takes a list of the same domain type as the single save and also answers with
	 * a String.
	 */
	@ApiMethod(code = "dis.dgoodsScopelistBrecord.saveDgoodsScopelistBrecordBatch", name = "saveDgoodsScopelistBrecordBatch", paramStr = "disDgoodsScopelistBrecordDomainList", description = "saveDgoodsScopelistBrecordBatch")
	String saveDgoodsScopelistBrecordBatch(List<DisDgoodsScopelistBrecordDomain> disDgoodsScopelistBrecordDomainList) throws ApiException;

	/**
	 * Id-addressed state change: dgsBrecordId picks the record, and dataState, oldDataState and
	 * paramMap travel with it in that order.
	 */
	@ApiMethod(code = "dis.dgoodsScopelistBrecord.updateDgoodsScopelistBrecordState", name = "updateDgoodsScopelistBrecordState", paramStr = "dgsBrecordId,dataState,oldDataState,paramMap", description = "updateDgoodsScopelistBrecordState")
	void updateDgoodsScopelistBrecordState(Integer dgsBrecordId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Code-addressed form of the call above, where tenantCode and dgsBrecordCode together stand in
	 * for the id.
	 */
	@ApiMethod(code = "dis.dgoodsScopelistBrecord.updateDgoodsScopelistBrecordStateByCode", name = "updateDgoodsScopelistBrecordStateByCode", paramStr = "tenantCode,dgsBrecordCode,dataState,oldDataState,paramMap", description = "updateDgoodsScopelistBrecordStateByCode")
	void updateDgoodsScopelistBrecordStateByCode(String tenantCode, String dgsBrecordCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Unlike the two state calls above, this one adds batchCode and channelCode and names its
	 * states dgsBrecordState and oldDgsBrecordState; paramStr lists all six arguments in the same
	 * order as the signature.
	 */
	@ApiMethod(code = "dis.dgoodsScopelistBrecord.updateDgoodsScopelistBrecordStateByChannelCode", name = "updateDgoodsScopelistBrecordStateByChannelCode", paramStr = "batchCode,tenantCode,channelCode,dgsBrecordState,oldDgsBrecordState,paramMap", description = "updateDgoodsScopelistBrecordStateByChannelCode")
	void updateDgoodsScopelistBrecordStateByChannelCode(String batchCode, String tenantCode, String channelCode, Integer dgsBrecordState, Integer oldDgsBrecordState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "dis.dgoodsScopelistBrecord.updateDgoodsScopelistBrecord", name = "updateDgoodsScopelistBrecord", paramStr = "disDgoodsScopelistBrecordDomain", description = "updateDgoodsScopelistBrecord")
	void updateDgoodsScopelistBrecord(DisDgoodsScopelistBrecordDomain disDgoodsScopelistBrecordDomain) throws ApiException;

	/**
	 * Declares no ApiException while the by-code lookup below does; ApiException is thrown
	 * undeclared elsewhere in this codebase, so it is unchecked and the difference binds no
	 * caller.
	 */
	@ApiMethod(code = "dis.dgoodsScopelistBrecord.getDgoodsScopelistBrecord", name = "getDgoodsScopelistBrecord", paramStr = "dgsBrecordId", description = "getDgoodsScopelistBrecord")
	DisDgoodsScopelistBrecord getDgoodsScopelistBrecord(Integer dgsBrecordId);

	@ApiMethod(code = "dis.dgoodsScopelistBrecord.deleteDgoodsScopelistBrecord", name = "deleteDgoodsScopelistBrecord", paramStr = "dgsBrecordId", description = "deleteDgoodsScopelistBrecord")
	void deleteDgoodsScopelistBrecord(Integer dgsBrecordId) throws ApiException;

	/**
	 * The whole map is the only argument, so which keys act as filters is decided by whatever
	 * reads it, not by this signature.
	 */
	@ApiMethod(code = "dis.dgoodsScopelistBrecord.queryDgoodsScopelistBrecordPage", name = "queryDgoodsScopelistBrecordPage", paramStr = "map", description = "queryDgoodsScopelistBrecordPage")
	QueryResult<DisDgoodsScopelistBrecord> queryDgoodsScopelistBrecordPage(Map<String, Object> map);

	/**
	 * Returns the model type, not the domain type, like the id lookup.
	 */
	@ApiMethod(code = "dis.dgoodsScopelistBrecord.getDgoodsScopelistBrecordByCode", name = "getDgoodsScopelistBrecordByCode", paramStr = "tenantCode,dgsBrecordCode", description = "getDgoodsScopelistBrecordByCode")
	DisDgoodsScopelistBrecord getDgoodsScopelistBrecordByCode(String tenantCode, String dgsBrecordCode) throws ApiException;

	/**
	 * Needs the same tenantCode and dgsBrecordCode pair as the lookup above.
	 */
	@ApiMethod(code = "dis.dgoodsScopelistBrecord.deleteDgoodsScopelistBrecordByCode", name = "deleteDgoodsScopelistBrecordByCode", paramStr = "tenantCode,dgsBrecordCode", description = "deleteDgoodsScopelistBrecordByCode")
	void deleteDgoodsScopelistBrecordByCode(String tenantCode,String dgsBrecordCode) throws ApiException;
}
