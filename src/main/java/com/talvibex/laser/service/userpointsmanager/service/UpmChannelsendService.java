/*
 * Declares the remote operations on channel send records in two parallel sets, one for
 * UpmChannelsend and one for UpmChannelsendBak. Each set has save, batch save, state change by id
 * or by tenant and code, update, get, delete and paged query. Beyond these, saveChannelsendsBatch
 * and saveSendUpmChannelsendBatch return the saved models as a list. saveSendUpmChannelsend takes
 * a model rather than a domain and returns UpmChannelsendList items, and autoSend takes nothing.
 * Every method is bound to an ApiMethod code under upm.channelsend. with paramStr naming its
 * parameters in order.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendBakDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendBak;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendList;
import java.util.List;
import java.util.Map;

/**
 * Unlike UpmChannelsendApiService, this service uses Chinese text for its name and description
 * rather than the interface name.
 */
@ApiService(id = "upmChannelsendService", name = "渠道信息推送流水服务", description = "渠道信息推送流水服务服务")
public interface UpmChannelsendService extends BaseService {

	@ApiMethod(code = "upm.channelsend.saveChannelsend", name = "saveChannelsend", paramStr = "upmChannelsendDomain", description = "")
	String saveChannelsend(UpmChannelsendDomain upmChannelsendDomain) throws ApiException;

	/**
	 * Two batch saves take the same domain list: this one returns a single String, while
	 * saveChannelsendsBatch below returns a list of UpmChannelsend.
	 */
	@ApiMethod(code = "upm.channelsend.saveChannelsendBatch", name = "saveChannelsendBatch", paramStr = "upmChannelsendDomainList", description = "")
	String saveChannelsendBatch(List<UpmChannelsendDomain> upmChannelsendDomainList) throws ApiException;

	/**
	 * The state change passes the target dataState, the oldDataState the caller expects and an
	 * extra map, and paramStr must keep the order channelsendId, dataState, oldDataState, map.
	 */
	@ApiMethod(code = "upm.channelsend.updateChannelsendState", name = "updateChannelsendState", paramStr = "channelsendId,dataState,oldDataState,map", description = "")
	void updateChannelsendState(Integer channelsendId, Integer dataState,Integer oldDataState ,  Map<String,Object> map) throws ApiException;

	@ApiMethod(code = "upm.channelsend.updateChannelsendStateByCode", name = "updateChannelsendStateByCode", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "")
	void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState,Integer oldDataState , Map<String,Object> map) throws ApiException;

	/**
	 * This method has the same input type and paramStr as saveChannelsendBatch, but its code
	 * differs by one letter, so callers choose between the two by code.
	 */
	@ApiMethod(code = "upm.channelsend.saveChannelsendsBatch", name = "saveChannelsendsBatch", paramStr = "upmChannelsendDomainList", description = "")
	List<UpmChannelsend> saveChannelsendsBatch(List<UpmChannelsendDomain> upmChannelsendDomainList) throws ApiException;

	@ApiMethod(code = "upm.channelsend.updateChannelsend", name = "updateChannelsend", paramStr = "upmChannelsendDomain", description = "")
	void updateChannelsend(UpmChannelsendDomain upmChannelsendDomain) throws ApiException;

	@ApiMethod(code = "upm.channelsend.getChannelsend", name = "getChannelsend", paramStr = "channelsendId", description = "")
	UpmChannelsend getChannelsend(Integer channelsendId);

	@ApiMethod(code = "upm.channelsend.deleteChannelsend", name = "deleteChannelsend", paramStr = "channelsendId", description = "")
	void deleteChannelsend(Integer channelsendId) throws ApiException;

	@ApiMethod(code = "upm.channelsend.queryChannelsendPage", name = "queryChannelsendPage", paramStr = "map", description = "")
	QueryResult<UpmChannelsend> queryChannelsendPage(Map<String, Object> map);

	@ApiMethod(code = "upm.channelsend.getChannelsendByCode", name = "getChannelsendByCode", paramStr = "tenantCode,channelsendCode", description = "")
	UpmChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

	@ApiMethod(code = "upm.channelsend.deleteChannelsendByCode", name = "deleteChannelsendByCode", paramStr = "tenantCode,channelsendCode", description = "")
	void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

	/**
	 * From here to deleteChannelsendBakByCode, each method mirrors one in the UpmChannelsend set
	 * above. They take UpmChannelsendBakDomain, return UpmChannelsendBak, and have Bak in each
	 * code and id name.
	 */
	@ApiMethod(code = "upm.channelsend.saveChannelsendBak", name = "saveChannelsendBak", paramStr = "upmChannelsendBakDomain", description = "")
	String saveChannelsendBak(UpmChannelsendBakDomain upmChannelsendBakDomain) throws ApiException;

	@ApiMethod(code = "upm.channelsend.saveChannelsendBakBatch", name = "saveChannelsendBakBatch", paramStr = "upmChannelsendBakDomainList", description = "")
	String saveChannelsendBakBatch(List<UpmChannelsendBakDomain> upmChannelsendBakDomainList) throws ApiException;

	@ApiMethod(code = "upm.channelsend.updateChannelsendBakState", name = "updateChannelsendBakState", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "")
	void updateChannelsendBakState(Integer channelsendBakId, Integer dataState,Integer oldDataState , Map<String,Object> map) throws ApiException;

	@ApiMethod(code = "upm.channelsend.updateChannelsendBakStateByCode", name = "updateChannelsendBakStateByCode", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "")
	void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState,Integer oldDataState ,Map<String,Object> map) throws ApiException;

	@ApiMethod(code = "upm.channelsend.updateChannelsendBak", name = "updateChannelsendBak", paramStr = "upmChannelsendBakDomain", description = "")
	void updateChannelsendBak(UpmChannelsendBakDomain upmChannelsendBakDomain) throws ApiException;

	/**
	 * The by-id gets, the page queries and autoSend are the only methods in this interface without
	 * a throws ApiException clause.
	 */
	@ApiMethod(code = "upm.channelsend.getChannelsendBak", name = "getChannelsendBak", paramStr = "channelsendBakId", description = "")
	UpmChannelsendBak getChannelsendBak(Integer channelsendBakId);

	@ApiMethod(code = "upm.channelsend.deleteChannelsendBak", name = "deleteChannelsendBak", paramStr = "channelsendBakId", description = "")
	void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

	@ApiMethod(code = "upm.channelsend.queryChannelsendBakPage", name = "queryChannelsendBakPage", paramStr = "map", description = "")
	QueryResult<UpmChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);

	@ApiMethod(code = "upm.channelsend.getChannelsendBakByCode", name = "getChannelsendBakByCode", paramStr = "tenantCode,channelsendBakCode", description = "")
	UpmChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

	@ApiMethod(code = "upm.channelsend.deleteChannelsendBakByCode", name = "deleteChannelsendBakByCode", paramStr = "tenantCode,channelsendBakCode", description = "")
	void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

	/**
	 * This is the only method here that takes the UpmChannelsend model itself instead of a domain,
	 * and its paramStr names it upmChannelsend. It returns UpmChannelsendList entries rather than
	 * UpmChannelsend.
	 */
	@ApiMethod(code = "upm.channelsend.saveSendUpmChannelsend", name = "saveSendUpmChannelsend", paramStr = "upmChannelsend", description = "")
	  List<UpmChannelsendList> saveSendUpmChannelsend(UpmChannelsend upmChannelsend) throws ApiException;

	/**
	 * This method takes the same domain list as saveChannelsendsBatch and also returns a list of
	 * UpmChannelsend, but under its own code.
	 */
	@ApiMethod(code = "upm.channelsend.saveSendUpmChannelsendBatch", name = "saveSendUpmChannelsendBatch", paramStr = "upmChannelsendDomainList", description = "")
	  List<UpmChannelsend> saveSendUpmChannelsendBatch(List<UpmChannelsendDomain> upmChannelsendDomainList) throws ApiException;

	/**
	 * autoSend has no parameters, so its paramStr is empty, and it returns nothing and declares no
	 * exception, so a caller gets no result back from it.
	 */
	@ApiMethod(code = "upm.channelsend.autoSend", name = "autoSend", paramStr = "", description = "")
	void autoSend();
}
