/*
 * Declares the contract for channel refund records with the same eight operations as the payment
 * service. Domain object in for writes, CmChannelRef model out for reads, QueryResult for paged
 * lists and a Map for code-based access. The key is called channelRefId in both the signatures and
 * paramStr.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmChannelRefDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelRef;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.Map;

/**
 * 渠道退款: the methods of its implementation, each served under cm.channelRef.<method>.
 */
@ApiService(id = "cmChannelRefService", name = "渠道退款", description = "渠道退款")
public interface CmChannelRefService extends BaseService {

	@ApiMethod(code = "cm.channelRef.saveChannelRef", name = "saveChannelRef", paramStr = "cmChannelRefDomain", description = "")
	void saveChannelRef(CmChannelRefDomain cmChannelRefDomain) throws ApiException;

	/**
	 * Takes the refund id, then the new state, then the old state. The three Integers match
	 * paramStr name for name.
	 */
	@ApiMethod(code = "cm.channelRef.updateChannelRefState", name = "updateChannelRefState", paramStr = "channelRefId,dataState,oldDataState", description = "")
	void updateChannelRefState(Integer channelRefId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.channelRef.updateChannelRef", name = "updateChannelRef", paramStr = "cmChannelRefDomain", description = "")
	void updateChannelRef(CmChannelRefDomain cmChannelRefDomain) throws ApiException;

	/**
	 * Reads a single record by its Integer id. Like the other reads here, it declares no
	 * ApiException.
	 */
	@ApiMethod(code = "cm.channelRef.getChannelRef", name = "getChannelRef", paramStr = "channelRefId", description = "")
	CmChannelRef getChannelRef(Integer channelRefId);

	@ApiMethod(code = "cm.channelRef.deleteChannelRef", name = "deleteChannelRef", paramStr = "channelRefId", description = "")
	void deleteChannelRef(Integer channelRefId) throws ApiException;

	@ApiMethod(code = "cm.channelRef.queryChannelRefPage", name = "queryChannelRefPage", paramStr = "map", description = "")
	QueryResult<CmChannelRef> queryChannelRefPage(Map<String, Object> map);

	/**
	 * Looks up by Map contents, not by channelRefId. The keys it honours are set by the
	 * implementation.
	 */
	@ApiMethod(code = "cm.channelRef.getChannelRefByCode", name = "getChannelRefByCode", paramStr = "map", description = "")
	CmChannelRef getChannelRefByCode(Map<String, Object> map);

	@ApiMethod(code = "cm.channelRef.delChannelRefByCode", name = "delChannelRefByCode", paramStr = "map", description = "")
	void delChannelRefByCode(Map<String, Object> map) throws ApiException;
}
