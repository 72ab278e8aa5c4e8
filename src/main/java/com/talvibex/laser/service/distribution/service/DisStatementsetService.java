/*
 * Declares the remote API for DisStatementset records under @ApiMethod codes of the form
 * dis.statementset.<method>. Most of the methods follow the same pattern as the other record
 * services here: save and batch save from DisStatementsetDomain, state changes by id or by
 * tenantCode plus statementsetCode, and get, delete and paged query. Two extra calls stand apart
 * from that pattern. saveSendStatementLoad takes nothing, and saveStatementQuery takes a
 * DisStatementset model rather than a domain object.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisStatementsetDomain;
import com.talvibex.laser.service.distribution.model.DisStatementset;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.List;
import java.util.Map;

/**
 * 对账拉取设置服务; the methods its implementation serves.
 */
@ApiService(id = "disStatementsetService", name = "对账拉取设置", description = "对账拉取设置服务")
public interface DisStatementsetService extends BaseService {

	/**
	 * Both saves return a String; the batch save below takes a list of the same domain type.
	 */
	@ApiMethod(code = "dis.statementset.saveStatementset", name = "saveStatementset", paramStr = "disStatementsetDomain", description = "saveStatementset")
	String saveStatementset(DisStatementsetDomain disStatementsetDomain) throws ApiException;

	@ApiMethod(code = "dis.statementset.saveStatementsetBatch", name = "saveStatementsetBatch", paramStr = "disStatementsetDomainList", description = "saveStatementsetBatch")
	String saveStatementsetBatch(List<DisStatementsetDomain> disStatementsetDomainList) throws ApiException;

	/**
	 * New state, old state and a free-form map are passed together with statementsetId.
	 */
	@ApiMethod(code = "dis.statementset.updateStatementsetState", name = "updateStatementsetState", paramStr = "statementsetId,dataState,oldDataState,map", description = "updateStatementsetState")
	void updateStatementsetState(Integer statementsetId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Same change keyed by tenantCode and statementsetCode.
	 */
	@ApiMethod(code = "dis.statementset.updateStatementsetStateByCode", name = "updateStatementsetStateByCode", paramStr = "tenantCode,statementsetCode,dataState,oldDataState,map", description = "updateStatementsetStateByCode")
	void updateStatementsetStateByCode(String tenantCode, String statementsetCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "dis.statementset.updateStatementset", name = "updateStatementset", paramStr = "disStatementsetDomain", description = "updateStatementset")
	void updateStatementset(DisStatementsetDomain disStatementsetDomain) throws ApiException;

	/**
	 * Declares no ApiException, unlike getStatementsetByCode below.
	 */
	@ApiMethod(code = "dis.statementset.getStatementset", name = "getStatementset", paramStr = "statementsetId", description = "getStatementset")
	DisStatementset getStatementset(Integer statementsetId);

	@ApiMethod(code = "dis.statementset.deleteStatementset", name = "deleteStatementset", paramStr = "statementsetId", description = "deleteStatementset")
	void deleteStatementset(Integer statementsetId) throws ApiException;

	/**
	 * The whole query is driven by the map argument.
	 */
	@ApiMethod(code = "dis.statementset.queryStatementsetPage", name = "queryStatementsetPage", paramStr = "map", description = "queryStatementsetPage")
	QueryResult<DisStatementset> queryStatementsetPage(Map<String, Object> map);

	@ApiMethod(code = "dis.statementset.getStatementsetByCode", name = "getStatementsetByCode", paramStr = "tenantCode,statementsetCode", description = "getStatementsetByCode")
	DisStatementset getStatementsetByCode(String tenantCode, String statementsetCode) throws ApiException;

	@ApiMethod(code = "dis.statementset.deleteStatementsetByCode", name = "deleteStatementsetByCode", paramStr = "tenantCode,statementsetCode", description = "deleteStatementsetByCode")
	void deleteStatementsetByCode(String tenantCode, String statementsetCode) throws ApiException;

	/**
	 * Empty paramStr matches the empty parameter list. The method returns void and declares no
	 * exception, so callers get nothing back to show whether it did any work.
	 */
	@ApiMethod(code = "dis.statementset.saveSendStatementLoad", name = "saveSendStatementLoad", paramStr = "", description = "saveSendStatementLoad")
	void saveSendStatementLoad();

	/**
	 * The one method here that takes the model type DisStatementset as input rather than a domain
	 * object; paramStr names it disStatementset to match.
	 */
	@ApiMethod(code = "dis.statementset.saveStatementQuery", name = "saveStatementQuery", paramStr = "disStatementset", description = "saveStatementQuery")
	void saveStatementQuery(DisStatementset disStatementset);
}
