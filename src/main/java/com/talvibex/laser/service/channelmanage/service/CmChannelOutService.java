/*
 * Declares the channel-out contract in one shape. Writes take a CmChannelOutDomain. Single reads
 * return the CmChannelOut model, and paged reads wrap it in QueryResult. The summary read returns
 * CmChannelOutSum, the model that CmChannelOutSumService manages. Each paramStr lists the Java
 * parameter names in declaration order, and renaming or reordering a parameter has to keep that
 * match. Methods taking a Map leave their keys to the implementation.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmChannelOutDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelOut;
import com.talvibex.laser.service.channelmanage.model.CmChannelOutSum;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.List;
import java.util.Map;

/**
 * 渠道出款: the methods of its implementation, each served under cm.channelOut.<method>.
 */
@ApiService(id = "cmChannelOutService", name = "渠道出款", description = "渠道出款")
public interface CmChannelOutService extends BaseService {

	@ApiMethod(code = "cm.channelOut.saveChannelOut", name = "saveChannelOut", paramStr = "cmChannelOutDomain", description = "")
	void saveChannelOut(CmChannelOutDomain cmChannelOutDomain) throws ApiException;

	/**
	 * Takes the record id, then a new state and an old state, in the order paramStr gives. Both
	 * states are boxed Integers, so null can reach the implementation.
	 */
	@ApiMethod(code = "cm.channelOut.updateChannelOutState", name = "updateChannelOutState", paramStr = "channelOutId,dataState,oldDataState", description = "")
	void updateChannelOutState(Integer channelOutId, Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.channelOut.updateChannelOut", name = "updateChannelOut", paramStr = "cmChannelOutDomain", description = "")
	void updateChannelOut(CmChannelOutDomain cmChannelOutDomain) throws ApiException;

	@ApiMethod(code = "cm.channelOut.getChannelOut", name = "getChannelOut", paramStr = "channelOutId", description = "")
	CmChannelOut getChannelOut(Integer channelOutId);

	@ApiMethod(code = "cm.channelOut.deleteChannelOut", name = "deleteChannelOut", paramStr = "channelOutId", description = "")
	void deleteChannelOut(Integer channelOutId) throws ApiException;

	/**
	 * The Map passes straight through. This declaration fixes none of the query keys it may carry.
	 */
	@ApiMethod(code = "cm.channelOut.queryChannelOutPage", name = "queryChannelOutPage", paramStr = "map", description = "")
	QueryResult<CmChannelOut> queryChannelOutPage(Map<String, Object> map);

	@ApiMethod(code = "cm.channelOut.getChannelOutByCode", name = "getChannelOutByCode", paramStr = "map", description = "")
	CmChannelOut getChannelOutByCode(Map<String, Object> map);

	@ApiMethod(code = "cm.channelOut.delChannelOutByCode", name = "delChannelOutByCode", paramStr = "map", description = "")
	void delChannelOutByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Returns a plain List of CmChannelOutSum, not a QueryResult, so no paging wrapper comes back
	 * from this call.
	 */
	@ApiMethod(code = "cm.channelOut.queryChannelOutSum", name = "queryChannelOutSum", paramStr = "map", description = "")
	List<CmChannelOutSum> queryChannelOutSum(Map<String, Object> map);

	/**
	 * This method and the next two updates declare no ApiException, unlike the entity writes
	 * above, so callers compile without handling it.
	 */
	@ApiMethod(code = "cm.channelOut.updateChannelOutBitch", name = "updateChannelOutBitch", paramStr = "map", description = "")
	void updateChannelOutBitch(Map<String, Object> map);

	@ApiMethod(code = "cm.channelOut.updateChannelOutByBitch", name = "updateChannelOutByBitch", paramStr = "map", description = "")
	void updateChannelOutByBitch(Map<String, Object> map);

	@ApiMethod(code = "cm.channelOut.updateSendBalanceaClear", name = "updateSendBalanceaClear", paramStr = "cmChannelOut", description = "")
	void updateSendBalanceaClear(CmChannelOut cmChannelOut);

	/**
	 * Takes no arguments and returns nothing, so any effect of load stays inside the
	 * implementation.
	 */
	@ApiMethod(code = "cm.channelOut.load", name = "load", paramStr = "", description = "")
	void load();
}
