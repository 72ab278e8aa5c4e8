/*
 * Declares the contract for channel-out summary records. Saves and updates take a
 * CmChannelOutSumDomain, and reads return the CmChannelOutSum model. Paged reads wrap that model
 * in QueryResult, and code-keyed reads and deletes take a Map. The five write methods declare
 * ApiException; the three reads do not.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmChannelOutSumDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelOutSum;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.Map;

/**
 * 渠道出款汇总: the methods of its implementation, each served under cm.channelOutSum.<method>.
 */
@ApiService(id = "cmChannelOutSumService", name = "渠道出款汇总", description = "渠道出款汇总")
public interface CmChannelOutSumService extends BaseService {

	@ApiMethod(code = "cm.channelOutSum.saveChannelOutSum", name = "saveChannelOutSum", paramStr = "cmChannelOutSumDomain", description = "")
	void saveChannelOutSum(CmChannelOutSumDomain cmChannelOutSumDomain) throws ApiException;

	/**
	 * paramStr names the first argument channelOutSumId, while the Java parameter is id.
	 * getChannelOutSum and deleteChannelOutSum do the same, so the listed name and the Java name
	 * differ in all three.
	 */
	@ApiMethod(code = "cm.channelOutSum.updateChannelOutSumState", name = "updateChannelOutSumState", paramStr = "channelOutSumId,dataState,oldDataState", description = "")
	void updateChannelOutSumState(Integer id, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.channelOutSum.updateChannelOutSum", name = "updateChannelOutSum", paramStr = "cmChannelOutSumDomain", description = "")
	void updateChannelOutSum(CmChannelOutSumDomain cmChannelOutSumDomain) throws ApiException;

	@ApiMethod(code = "cm.channelOutSum.getChannelOutSum", name = "getChannelOutSum", paramStr = "channelOutSumId", description = "")
	CmChannelOutSum getChannelOutSum(Integer id);

	@ApiMethod(code = "cm.channelOutSum.deleteChannelOutSum", name = "deleteChannelOutSum", paramStr = "channelOutSumId", description = "")
	void deleteChannelOutSum(Integer id) throws ApiException;

	/**
	 * Returns QueryResult<CmChannelOutSum>. CmChannelOutService.queryChannelOutSum hands back the
	 * same model as a plain List.
	 */
	@ApiMethod(code = "cm.channelOutSum.queryChannelOutSumPage", name = "queryChannelOutSumPage", paramStr = "map", description = "")
	QueryResult<CmChannelOutSum> queryChannelOutSumPage(Map<String, Object> map);

	/**
	 * Selects by the Map's contents, not by the Integer id that getChannelOutSum takes.
	 */
	@ApiMethod(code = "cm.channelOutSum.getChannelOutSumByCode", name = "getChannelOutSumByCode", paramStr = "map", description = "")
	CmChannelOutSum getChannelOutSumByCode(Map<String, Object> map);

	@ApiMethod(code = "cm.channelOutSum.delChannelOutSumByCode", name = "delChannelOutSumByCode", paramStr = "map", description = "")
	void delChannelOutSumByCode(Map<String, Object> map) throws ApiException;
}
