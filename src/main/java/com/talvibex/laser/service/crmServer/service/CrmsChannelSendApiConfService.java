package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendApiConfDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendApiConf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * ClassName: CrmsChannelSendApiConfService
 * Description:服务单API 条件接口
 */
@ApiService(id = "crmsChannelSendApiConfService", name = "服务单API 条件", description = "服务单API 条件服务")
public interface CrmsChannelSendApiConfService extends BaseService {

	/**
	 * 服务单API 条件
	 * 新增服务单API 条件
	 *
	 * @param crmsChannelSendApiConfDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "crms.channelsendapiconf.saveChannelSendApiConf", name = "服务单API 条件新增", paramStr = "crmsChannelSendApiConfDomain", description = "服务单API 条件新增")
	String saveChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain) throws ApiException;


	/**
	 * 服务单API 条件
	 * 批量新增服务单API 条件
	 *
	 * @param crmsChannelSendApiConfDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "crms.channelsendapiconf.saveChannelSendApiConfBatch", name = "服务单API 条件批量新增", paramStr = "crmsChannelSendApiConfDomainList", description = "服务单API 条件批量新增")
	String saveChannelSendApiConfBatch(List<CrmsChannelSendApiConfDomain> crmsChannelSendApiConfDomainList) throws ApiException;

	/**
	 * 服务单API 条件
	 * 根据服务单API条件ID更新服务单API 条件状态
	 *
	 * @param channelsendApiconfId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "crms.channelsendapiconf.updateChannelSendApiConfState", name = "服务单API 条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "服务单API 条件状态更新ID")
	void updateChannelSendApiConfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 服务单API 条件
	 * 根据服务单API条件CODE更新服务单API 条件状态
	 *
	 * @param channelsendApiconfCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "crms.channelsendapiconf.updateChannelSendApiConfStateByCode", name = "服务单API 条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "服务单API 条件状态更新CODE")
	void updateChannelSendApiConfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 服务单API 条件
	 * 修改服务单API 条件
	 *
	 * @param crmsChannelSendApiConfDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "crms.channelsendapiconf.updateChannelSendApiConf", name = "服务单API 条件修改", paramStr = "crmsChannelSendApiConfDomain", description = "服务单API 条件修改")
	void updateChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain) throws ApiException;

	/**
	 * 服务单API 条件
	 * 通过ID查询 服务单API 条件
	 *
	 * @param channelsendApiconfId
	 * @return
	 */
	@ApiMethod(code = "crms.channelsendapiconf.getChannelSendApiConf", name = "根据ID获取服务单API 条件", paramStr = "channelsendApiconfId", description = "根据ID获取服务单API 条件")
	CrmsChannelSendApiConf getChannelSendApiConf(Integer channelsendApiconfId);

	/**
	 * 服务单API 条件
	 * 物理删除ID 服务单API 条件
	 *
	 * @param channelsendApiconfId
	 * @throws ApiException
	 */
	@ApiMethod(code = "crms.channelsendapiconf.deleteChannelSendApiConf", name = "根据ID删除服务单API 条件", paramStr = "channelsendApiconfId", description = "根据ID删除服务单API 条件")
	void deleteChannelSendApiConf(Integer channelsendApiconfId) throws ApiException;

	/**
	 * 服务单API 条件
	 * 根据条件查询服务单API 条件
	 *
	 * @param param
	 * @return
	 */
	@ApiMethod(code = "crms.channelsendapiconf.queryChannelSendApiConfPage", name = "服务单API 条件分页查询", paramStr = "map", description = "服务单API 条件分页查询")
	QueryResult<CrmsChannelSendApiConf> queryChannelSendApiConfPage(Map<String, Object> param);

	/**
	 * 服务单API 条件
	 * 根据查询服务单API 条件CODE
	 *
	 * @param channelsendApiconfCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "crms.channelsendapiconf.getChannelSendApiConfByCode", name = "根据code获取服务单API 条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取服务单API 条件")
	CrmsChannelSendApiConf getChannelSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

	/**
	 * 服务单API 条件
	 * 根据删除服务单API 条件CODE
	 *
	 * @param channelsendApiconfCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "crms.channelsendapiconf.deleteChannelSendApiConfByCode", name = "根据code删除服务单API 条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除服务单API 条件")
	void deleteChannelSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}
