/*
 * Declares one service for three related record kinds: API parameters (CmFchannelApiparam), APIs
 * (CmFchannelApi) and API results (CmFchannelApires). Each kind gets the same eight operations as
 * the other channel services. Three further operations take no input or only a tenant code. The
 * parameter methods spell their names with FchannelApi, while the API and result methods start
 * with a lowercase channelApi. Each code copies its Java name exactly, so a caller must use
 * cm.fchannelApi.savechannelApi with a lowercase c.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmFchannelApiDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelApiparamDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelApiresDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelApi;
import com.talvibex.laser.service.channelmanage.model.CmFchannelApiparam;
import com.talvibex.laser.service.channelmanage.model.CmFchannelApires;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.Map;

/**
 * 渠道接口配置: the methods of its implementation, each served under cm.fchannelApi.<method>.
 */
@ApiService(id = "cmFchannelApiService", name = "渠道接口配置", description = "渠道接口配置")
public interface CmFchannelApiService extends BaseService {

	/**
	 * First group, for API parameter records. Writes take CmFchannelApiparamDomain, and reads
	 * return CmFchannelApiparam.
	 */
	@ApiMethod(code = "cm.fchannelApi.saveFchannelApiparam", name = "saveFchannelApiparam", paramStr = "cmFchannelApiparamDomain", description = "")
	void saveFchannelApiparam(CmFchannelApiparamDomain cmFchannelApiparamDomain) throws ApiException;

	/**
	 * Takes the parameter record id, then the new state, then the old state, in the order paramStr
	 * lists them.
	 */
	@ApiMethod(code = "cm.fchannelApi.updateFchannelApiparamState", name = "updateFchannelApiparamState", paramStr = "fchannelApiparamId,dataState,oldDataState", description = "")
	void updateFchannelApiparamState(Integer fchannelApiparamId, Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.fchannelApi.updateFchannelApiparam", name = "updateFchannelApiparam", paramStr = "cmFchannelApiparamDomain", description = "")
	void updateFchannelApiparam(CmFchannelApiparamDomain cmFchannelApiparamDomain) throws ApiException;

	@ApiMethod(code = "cm.fchannelApi.getFchannelApiparam", name = "getFchannelApiparam", paramStr = "fchannelApiparamId", description = "")
	CmFchannelApiparam getFchannelApiparam(Integer fchannelApiparamId);

	@ApiMethod(code = "cm.fchannelApi.deleteFchannelApiparam", name = "deleteFchannelApiparam", paramStr = "fchannelApiparamId", description = "")
	void deleteFchannelApiparam(Integer fchannelApiparamId) throws ApiException;

	/**
	 * Pages parameter records from a Map whose keys this interface leaves open.
	 */
	@ApiMethod(code = "cm.fchannelApi.queryFchannelApiparamPage", name = "queryFchannelApiparamPage", paramStr = "map", description = "")
	QueryResult<CmFchannelApiparam> queryFchannelApiparamPage(Map<String, Object> map);

	@ApiMethod(code = "cm.fchannelApi.getFchannelApiparamByCode", name = "getFchannelApiparamByCode", paramStr = "map", description = "")
	CmFchannelApiparam getFchannelApiparamByCode(Map<String, Object> map);

	@ApiMethod(code = "cm.fchannelApi.delFchannelApiparamByCode", name = "delFchannelApiparamByCode", paramStr = "map", description = "")
	void delFchannelApiparamByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Second group, for API records. Names switch to the lowercase channelApi form here and in the
	 * result group, while the code prefix stays fchannelApi.
	 */
	@ApiMethod(code = "cm.fchannelApi.savechannelApi", name = "savechannelApi", paramStr = "cmFchannelApiDomain", description = "")
	void savechannelApi(CmFchannelApiDomain cmFchannelApiDomain) throws ApiException;

	/**
	 * Same id, new-state, old-state order as the parameter group, keyed by fchannelApiId.
	 */
	@ApiMethod(code = "cm.fchannelApi.updatechannelApiState", name = "updatechannelApiState", paramStr = "fchannelApiId,dataState,oldDataState", description = "")
	void updatechannelApiState(Integer fchannelApiId, Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.fchannelApi.updatechannelApi", name = "updatechannelApi", paramStr = "cmFchannelApiDomain", description = "")
	void updatechannelApi(CmFchannelApiDomain cmFchannelApiDomain) throws ApiException;

	@ApiMethod(code = "cm.fchannelApi.getchannelApi", name = "getchannelApi", paramStr = "fchannelApiId", description = "")
	CmFchannelApi getchannelApi(Integer fchannelApiId);

	@ApiMethod(code = "cm.fchannelApi.deletechannelApi", name = "deletechannelApi", paramStr = "fchannelApiId", description = "")
	void deletechannelApi(Integer fchannelApiId) throws ApiException;

	/**
	 * Pages CmFchannelApi records in a QueryResult, using the keys the implementation reads from
	 * the Map.
	 */
	@ApiMethod(code = "cm.fchannelApi.querychannelApiPage", name = "querychannelApiPage", paramStr = "map", description = "")
	QueryResult<CmFchannelApi> querychannelApiPage(Map<String, Object> map);

	@ApiMethod(code = "cm.fchannelApi.getchannelApiByCode", name = "getchannelApiByCode", paramStr = "map", description = "")
	CmFchannelApi getchannelApiByCode(Map<String, Object> map);

	@ApiMethod(code = "cm.fchannelApi.delchannelApiByCode", name = "delchannelApiByCode", paramStr = "map", description = "")
	void delchannelApiByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Third group, for API result records. Writes take CmFchannelApiresDomain, and reads return
	 * CmFchannelApires.
	 */
	@ApiMethod(code = "cm.fchannelApi.savechannelApires", name = "savechannelApires", paramStr = "cmFchannelApiresDomain", description = "")
	void savechannelApires(CmFchannelApiresDomain cmFchannelApiresDomain) throws ApiException;

	/**
	 * Keyed by fchannelApiresId, with the new state before the old one as in the other two groups.
	 */
	@ApiMethod(code = "cm.fchannelApi.updatechannelApiresState", name = "updatechannelApiresState", paramStr = "fchannelApiresId,dataState,oldDataState", description = "")
	void updatechannelApiresState(Integer fchannelApiresId, Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.fchannelApi.updatechannelApires", name = "updatechannelApires", paramStr = "cmFchannelApiresDomain", description = "")
	void updatechannelApires(CmFchannelApiresDomain cmFchannelApiresDomain) throws ApiException;

	@ApiMethod(code = "cm.fchannelApi.getchannelApires", name = "getchannelApires", paramStr = "fchannelApiresId", description = "")
	CmFchannelApires getchannelApires(Integer fchannelApiresId);

	@ApiMethod(code = "cm.fchannelApi.deletechannelApires", name = "deletechannelApires", paramStr = "fchannelApiresId", description = "")
	void deletechannelApires(Integer fchannelApiresId) throws ApiException;

	/**
	 * Pages result records. Like every read in this interface, it declares no ApiException.
	 */
	@ApiMethod(code = "cm.fchannelApi.querychannelApiresPage", name = "querychannelApiresPage", paramStr = "map", description = "")
	QueryResult<CmFchannelApires> querychannelApiresPage(Map<String, Object> map);

	@ApiMethod(code = "cm.fchannelApi.getchannelApiresByCode", name = "getchannelApiresByCode", paramStr = "map", description = "")
	CmFchannelApires getchannelApiresByCode(Map<String, Object> map);

	@ApiMethod(code = "cm.fchannelApi.delchannelApiresByCode", name = "delchannelApiresByCode", paramStr = "map", description = "")
	void delchannelApiresByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes nothing and returns void despite the query prefix, so whatever it reads stays inside
	 * the implementation.
	 */
	@ApiMethod(code = "cm.fchannelApi.queryFchannelApiresCache", name = "queryFchannelApiresCache", paramStr = "", description = "")
	void queryFchannelApiresCache();

	/**
	 * Takes a tenant code as a String, unlike every other operation here. paramStr names it
	 * tenantCode.
	 */
	@ApiMethod(code = "cm.fchannelApi.sendFchannelApiInit", name = "sendFchannelApiInit", paramStr = "tenantCode", description = "")
	void sendFchannelApiInit(String tenantCode);

	/**
	 * Has the same single tenantCode argument and void result as sendFchannelApiInit. Nothing in
	 * this declaration sets an order between the two.
	 */
	@ApiMethod(code = "cm.fchannelApi.saveFchannelApiInit", name = "saveFchannelApiInit", paramStr = "tenantCode", description = "")
	void saveFchannelApiInit(String tenantCode);
}
