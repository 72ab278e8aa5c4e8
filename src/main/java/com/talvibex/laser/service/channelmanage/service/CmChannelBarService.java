/*
 * Declares the operations served for CmChannelBar records: saving and updating from a
 * CmChannelBarDomain, changing state from a new and an old dataState either by id or by domain
 * object, looking up, deleting and paging by id or by a Map of criteria, a lookup by a state Map
 * and a list-returning getSuccess. Each @ApiMethod's paramStr repeats the Java parameter names in
 * order, so renaming or reordering a parameter leaves the two out of step unless both are edited.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmChannelBarDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelBar;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.List;
import java.util.Map;

/**
 * 渠道账单: the methods of its implementation, each served under cm.channelBar.<method>.
 */
@ApiService(id = "cmChannelBarService", name = "渠道账单", description = "渠道账单")
public interface CmChannelBarService extends BaseService {

	@ApiMethod(code = "cm.channelBar.saveChannelBar", name = "saveChannelBar", paramStr = "cmChannelBarDomain", description = "")
	void saveChannelBar(CmChannelBarDomain cmChannelBarDomain) throws ApiException;

	@ApiMethod(code = "cm.channelBar.updateChannelBarState", name = "updateChannelBarState", paramStr = "channelBarId,dataState,oldDataState", description = "")
	void updateChannelBarState(Integer channelBarId, Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.channelBar.updateChannelBar", name = "updateChannelBar", paramStr = "cmChannelBarDomain", description = "")
	void updateChannelBar(CmChannelBarDomain cmChannelBarDomain) throws ApiException;

	/**
	 * Unlike updateChannelBarState, which takes an Integer id, this method takes the whole
	 * CmChannelBarDomain along with the two state values, and it declares no ApiException.
	 */
	@ApiMethod(code = "cm.channelBar.updateBarState", name = "updateBarState", paramStr = "cmChannelBarDomain,dataState,oldDataState", description = "")
	void updateBarState(CmChannelBarDomain cmChannelBarDomain, Integer dataState, Integer oldDataState);

	@ApiMethod(code = "cm.channelBar.getChannelBar", name = "getChannelBar", paramStr = "channelBarId", description = "")
	CmChannelBar getChannelBar(Integer channelBarId);

	@ApiMethod(code = "cm.channelBar.deleteChannelBar", name = "deleteChannelBar", paramStr = "channelBarId", description = "")
	void deleteChannelBar(Integer channelBarId) throws ApiException;

	@ApiMethod(code = "cm.channelBar.queryChannelBarPage", name = "queryChannelBarPage", paramStr = "map", description = "")
	QueryResult<CmChannelBar> queryChannelBarPage(Map<String, Object> map);

	@ApiMethod(code = "cm.channelBar.getChannelBarByCode", name = "getChannelBarByCode", paramStr = "map", description = "")
	CmChannelBar getChannelBarByCode(Map<String, Object> map);

	@ApiMethod(code = "cm.channelBar.delChannelBarByCode", name = "delChannelBarByCode", paramStr = "map", description = "")
	void delChannelBarByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Its paramStr is stateMap, matching this method's parameter name, while the other methods
	 * that take a Map use map.
	 */
	@ApiMethod(code = "cm.channelBar.getCmChannelBarByState", name = "getCmChannelBarByState", paramStr = "stateMap", description = "")
	CmChannelBar getCmChannelBarByState(Map<String, Object> stateMap);

	/**
	 * The only method here that returns a List, so a caller may get several CmChannelBar records
	 * for one Map of criteria.
	 */
	@ApiMethod(code = "cm.channelBar.getSuccess", name = "getSuccess", paramStr = "map", description = "")
	List<CmChannelBar> getSuccess(Map<String, Object> map);
}
