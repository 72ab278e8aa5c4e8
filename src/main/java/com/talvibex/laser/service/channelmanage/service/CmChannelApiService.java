/*
 * Declares the operations served for CmChannelApi records: saving and updating from a
 * CmChannelApiDomain, changing state given a new and an old dataState, looking up, deleting and
 * paging by id or by a Map of criteria, saving a whole list, a per-tenant init and a no-argument
 * queryChannelApiresCache. Each @ApiMethod's paramStr repeats the Java parameter names in
 * declaration order, so a change to a signature leaves the two out of step unless paramStr is
 * edited too.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmChannelApiDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelApi;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.List;
import java.util.Map;

/**
 * 渠道接口: the methods of its implementation, each served under cm.channelApi.<method>.
 */
@ApiService(id = "cmChannelApiService", name = "渠道接口", description = "渠道接口")
public interface CmChannelApiService extends BaseService {

	@ApiMethod(code = "cm.channelApi.savechannelApi", name = "savechannelApi", paramStr = "cmChannelApiDomain", description = "")
	void savechannelApi(CmChannelApiDomain cmChannelApiDomain) throws ApiException;

	/**
	 * Takes the new dataState and an oldDataState alongside the id; paramStr lists all three in
	 * the same order as the signature.
	 */
	@ApiMethod(code = "cm.channelApi.updatechannelApiState", name = "updatechannelApiState", paramStr = "fchannelApiId,dataState,oldDataState", description = "")
	void updatechannelApiState(Integer fchannelApiId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.channelApi.updatechannelApi", name = "updatechannelApi", paramStr = "cmChannelApiDomain", description = "")
	void updatechannelApi(CmChannelApiDomain cmChannelApiDomain) throws ApiException;

	@ApiMethod(code = "cm.channelApi.getchannelApi", name = "getchannelApi", paramStr = "fchannelApiId", description = "")
	CmChannelApi getchannelApi(Integer fchannelApiId);

	@ApiMethod(code = "cm.channelApi.deletechannelApi", name = "deletechannelApi", paramStr = "fchannelApiId", description = "")
	void deletechannelApi(Integer fchannelApiId) throws ApiException;

	@ApiMethod(code = "cm.channelApi.querychannelApiPage", name = "querychannelApiPage", paramStr = "map", description = "")
	QueryResult<CmChannelApi> querychannelApiPage(Map<String, Object> map);

	/**
	 * Looks up by a Map of criteria rather than by an id, and declares a single CmChannelApi
	 * result rather than a list.
	 */
	@ApiMethod(code = "cm.channelApi.getchannelApiByCode", name = "getchannelApiByCode", paramStr = "map", description = "")
	CmChannelApi getchannelApiByCode(Map<String, Object> map);

	@ApiMethod(code = "cm.channelApi.delchannelApiByCode", name = "delchannelApiByCode", paramStr = "map", description = "")
	void delchannelApiByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes no arguments, so its paramStr is empty, and it returns nothing.
	 */
	@ApiMethod(code = "cm.channelApi.queryChannelApiresCache", name = "queryChannelApiresCache", paramStr = "", description = "")
	void queryChannelApiresCache();

	@ApiMethod(code = "cm.channelApi.saveChannelApiInit", name = "saveChannelApiInit", paramStr = "tenantCode", description = "")
	void saveChannelApiInit(String tenantCode);

	/**
	 * paramStr names the single List parameter, cmChannelApi, in the singular form the signature
	 * uses.
	 */
	@ApiMethod(code = "cm.channelApi.saveChannelApiByList", name = "saveChannelApiByList", paramStr = "cmChannelApi", description = "")
	void saveChannelApiByList(List<CmChannelApi> cmChannelApi);
}
