/*
 * Declares operations on DisDgnumListBrecord records: saving one or many, changing state by id, by
 * code or by dgnumCode, updating, reading, paging and deleting. @ApiService gives the interface
 * the id disDgnumListBrecordService. Each @ApiMethod code is dis.dgnumListBrecord followed by the
 * method name, and its paramStr lists the Java parameter names in signature order. Writes take
 * DisDgnumListBrecordDomain, while reads return the DisDgnumListBrecord model.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgnumListBrecordDomain;
import com.talvibex.laser.service.distribution.model.DisDgnumListBrecord;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.List;
import java.util.Map;

/**
 * 渠道库存明细业务记录服务; the methods its implementation serves.
 */
@ApiService(id = "disDgnumListBrecordService", name = "渠道库存明细业务记录", description = "渠道库存明细业务记录服务")
public interface DisDgnumListBrecordService extends BaseService {

	/**
	 * The paramStr value matches the parameter name exactly, as in each method of this interface,
	 * so renaming the parameter without also changing paramStr breaks that match.
	 */
	@ApiMethod(code = "dis.dgnumListBrecord.saveDgnumListBrecord", name = "saveDgnumListBrecord", paramStr = "disDgnumListBrecordDomain", description = "saveDgnumListBrecord")
	String saveDgnumListBrecord(DisDgnumListBrecordDomain disDgnumListBrecordDomain) throws ApiException;

	/**
	 * Batch form of the save; its code differs from the single save only by the Batch suffix, so
	 * the two stay separately addressable.
	 */
	@ApiMethod(code = "dis.dgnumListBrecord.saveDgnumListBrecordBatch", name = "saveDgnumListBrecordBatch", paramStr = "disDgnumListBrecordDomainList", description = "saveDgnumListBrecordBatch")
	String saveDgnumListBrecordBatch(List<DisDgnumListBrecordDomain> disDgnumListBrecordDomainList) throws ApiException;

	/**
	 * Passes both the new dataState and oldDataState plus a map of further values, with the
	 * Integer id naming the record.
	 */
	@ApiMethod(code = "dis.dgnumListBrecord.updateDgnumListBrecordState", name = "updateDgnumListBrecordState", paramStr = "dgnumListBrecordId,dataState,oldDataState,map", description = "updateDgnumListBrecordState")
	void updateDgnumListBrecordState(Integer dgnumListBrecordId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The same state change, addressed by tenantCode and record code instead of the Integer id,
	 * with tenantCode first.
	 */
	@ApiMethod(code = "dis.dgnumListBrecord.updateDgnumListBrecordStateByCode", name = "updateDgnumListBrecordStateByCode", paramStr = "tenantCode,dgnumListBrecordCode,dataState,oldDataState,map", description = "updateDgnumListBrecordStateByCode")
	void updateDgnumListBrecordStateByCode(String tenantCode,String dgnumListBrecordCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Here tenantCode is the second argument, after batchCode, and the state arguments are named
	 * dgnumListBrecordState and oldDgnumListBrecordState, so positional callers must follow this
	 * order, not that of the ByCode variant.
	 */
	@ApiMethod(code = "dis.dgnumListBrecord.updateDgnumListBrecordStateByDgnumCode", name = "updateDgnumListBrecordStateByDgnumCode", paramStr = "batchCode,tenantCode,dgnumCode,dgnumListBrecordState,oldDgnumListBrecordState,map", description = "updateDgnumListBrecordStateByDgnumCode")
	void updateDgnumListBrecordStateByDgnumCode(String batchCode,String tenantCode,String dgnumCode, Integer dgnumListBrecordState,Integer oldDgnumListBrecordState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "dis.dgnumListBrecord.updateDgnumListBrecord", name = "updateDgnumListBrecord", paramStr = "disDgnumListBrecordDomain", description = "updateDgnumListBrecord")
	void updateDgnumListBrecord(DisDgnumListBrecordDomain disDgnumListBrecordDomain) throws ApiException;

	/**
	 * Unlike the ByCode lookup, this id lookup and queryDgnumListBrecordPage declare no
	 * ApiException.
	 */
	@ApiMethod(code = "dis.dgnumListBrecord.getDgnumListBrecord", name = "getDgnumListBrecord", paramStr = "dgnumListBrecordId", description = "getDgnumListBrecord")
	DisDgnumListBrecord getDgnumListBrecord(Integer dgnumListBrecordId);

	@ApiMethod(code = "dis.dgnumListBrecord.deleteDgnumListBrecord", name = "deleteDgnumListBrecord", paramStr = "dgnumListBrecordId", description = "deleteDgnumListBrecord")
	void deleteDgnumListBrecord(Integer dgnumListBrecordId) throws ApiException;

	/**
	 * All criteria arrive in one map, and the result is a QueryResult of the model rather than a
	 * List.
	 */
	@ApiMethod(code = "dis.dgnumListBrecord.queryDgnumListBrecordPage", name = "queryDgnumListBrecordPage", paramStr = "map", description = "queryDgnumListBrecordPage")
	QueryResult<DisDgnumListBrecord> queryDgnumListBrecordPage(Map<String, Object> map);

	@ApiMethod(code = "dis.dgnumListBrecord.getDgnumListBrecordByCode", name = "getDgnumListBrecordByCode", paramStr = "tenantCode,dgnumListBrecordCode", description = "getDgnumListBrecordByCode")
	DisDgnumListBrecord getDgnumListBrecordByCode(String tenantCode,String dgnumListBrecordCode) throws ApiException;

	/**
	 * Deletes by tenantCode and code, the same pair getDgnumListBrecordByCode takes, in the same
	 * order.
	 */
	@ApiMethod(code = "dis.dgnumListBrecord.deleteDgnumListBrecordByCode", name = "deleteDgnumListBrecordByCode", paramStr = "tenantCode,dgnumListBrecordCode", description = "deleteDgnumListBrecordByCode")
	void deleteDgnumListBrecordByCode(String tenantCode,String dgnumListBrecordCode) throws ApiException;
}
