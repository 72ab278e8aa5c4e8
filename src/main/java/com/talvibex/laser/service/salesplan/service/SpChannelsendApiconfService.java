package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendApiconfDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**   
 * @Description: sp_channelsend_apiconf接口
 */
@ApiService(id = "spChannelsendApiconfService", name = "sp_channelsend_apiconf", description = "sp_channelsend_apiconf服务")
public interface SpChannelsendApiconfService extends BaseService {

	/**   
	 * @Description: sp_channelsend_apiconf新增
	 * @param spChannelsendApiconfDomain
	 * @return: String
	 */
	@ApiMethod(code = "sp.spChannelsendApiconf.saveChannelsendApiconf", name = "sp_channelsend_apiconf新增", paramStr = "spChannelsendApiconfDomain", description = "sp_channelsend_apiconf新增")
	String saveChannelsendApiconf(SpChannelsendApiconfDomain spChannelsendApiconfDomain) throws ApiException;

	/**   
	 * @Description: sp_channelsend_apiconf批量新增
	 * @param spChannelsendApiconfDomainList
	 * @return: String
	 */
	@ApiMethod(code = "sp.spChannelsendApiconf.saveChannelsendApiconfBatch", name = "sp_channelsend_apiconf批量新增", paramStr = "spChannelsendApiconfDomainList", description = "sp_channelsend_apiconf批量新增")
	String saveChannelsendApiconfBatch(List<SpChannelsendApiconfDomain> spChannelsendApiconfDomainList) throws ApiException;

	/**   
	 * @Description: sp_channelsend_apiconf状态更新ID
	 * @param channelsendApiconfId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return: void
	 */
	@ApiMethod(code = "sp.spChannelsendApiconf.updateChannelsendApiconfState", name = "sp_channelsend_apiconf状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "sp_channelsend_apiconf状态更新ID")
	void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**   
	 * @Description: sp_channelsend_apiconf状态更新CODE
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return: void
	 */
	@ApiMethod(code = "sp.spChannelsendApiconf.updateChannelsendApiconfStateByCode", name = "sp_channelsend_apiconf状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "sp_channelsend_apiconf状态更新CODE")
	void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**   
	 * @Description: sp_channelsend_apiconf修改
	 * @param spChannelsendApiconfDomain
	 * @return: void
	 */
	@ApiMethod(code = "sp.spChannelsendApiconf.updateChannelsendApiconf", name = "sp_channelsend_apiconf修改", paramStr = "spChannelsendApiconfDomain", description = "sp_channelsend_apiconf修改")
	void updateChannelsendApiconf(SpChannelsendApiconfDomain spChannelsendApiconfDomain) throws ApiException;

	/**   
	 * @Description: 根据ID获取sp_channelsend_apiconf
	 * @param channelsendApiconfId
	 * @return: SpChannelsendApiconf
	 */
	@ApiMethod(code = "sp.spChannelsendApiconf.getChannelsendApiconf", name = "根据ID获取sp_channelsend_apiconf", paramStr = "channelsendApiconfId", description = "根据ID获取sp_channelsend_apiconf")
	SpChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

	/**   
	 * @Description: 根据ID删除sp_channelsend_apiconf
	 * @param channelsendApiconfId
	 * @return: void
	 */
	@ApiMethod(code = "sp.spChannelsendApiconf.deleteChannelsendApiconf", name = "根据ID删除sp_channelsend_apiconf", paramStr = "channelsendApiconfId", description = "根据ID删除sp_channelsend_apiconf")
	void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;
	
	/**   
	 * @Description: sp_channelsend_apiconf分页查询
	 * @param map
	 * @return: QueryResult<SpChannelsendApiconf>
	 */
	@ApiMethod(code = "sp.spChannelsendApiconf.queryChannelsendApiconfPage", name = "sp_channelsend_apiconf分页查询", paramStr = "map", description = "sp_channelsend_apiconf分页查询")
	QueryResult<SpChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);

	/**
	 * @Description: 根据code获取sp_channelsend_apiconf
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @return: SpChannelsendApiconf
	 */
	@ApiMethod(code = "sp.spChannelsendApiconf.getChannelsendApiconfByCode", name = "根据code获取sp_channelsend_apiconf", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取sp_channelsend_apiconf")
	SpChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

	/**
	 * @Description: 根据code删除sp_channelsend_apiconf
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @return: void
	 */
	@ApiMethod(code = "sp.spChannelsendApiconf.deleteChannelsendApiconfByCode", name = "根据code删除sp_channelsend_apiconf", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除sp_channelsend_apiconf")
    void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}
