package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcSendcontractApiDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractApiconfDomain;
import com.talvibex.laser.service.contract.model.OcSendcontractApi;
import com.talvibex.laser.service.contract.model.OcSendcontractApiconf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 发送数据API服务接口
 *  */
@ApiService(id = "ocSendcontractApiService", name = "发送数据API服务", description = "发送数据API服务服务")
public interface OcSendcontractApiService extends BaseService {
	/**
	 * 发送数据API服务新增
	 * @param ocSendcontractApiDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendcontractApi.saveSendcontractApi", name = "发送数据API服务新增", paramStr = "ocSendcontractApiDomain", description = "发送数据API服务新增")
    String saveSendcontractApi(OcSendcontractApiDomain ocSendcontractApiDomain) throws ApiException;
	/**
	 * 发送数据API服务批量新增
	 * @param ocSendcontractApiDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendcontractApi.saveSendcontractApiBatch", name = "发送数据API服务批量新增", paramStr = "ocSendcontractApiDomainList", description = "发送数据API服务批量新增")
    String saveSendcontractApiBatch(List<OcSendcontractApiDomain> ocSendcontractApiDomainList) throws ApiException;


    /**
     * 发送数据API服务状态更新ID
     *
     * @param sendcontractApiId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "oc.sendcontractApi.updateSendcontractApiState", name = "发送数据API服务状态更新ID", paramStr = "sendcontractApiId,dataState,oldDataState,map", description = "发送数据API服务状态更新ID")
    void updateSendcontractApiState(Integer sendcontractApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * 发送数据API服务状态更新CODE
     *
     * @param tenantCode  租户编码
     * @param sendcontractApiCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "oc.sendcontractApi.updateSendcontractApiStateByCode", name = "发送数据API服务状态更新CODE", paramStr = "tenantCode,sendcontractApiCode,dataState,oldDataState,map", description = "发送数据API服务状态更新CODE")
    void updateSendcontractApiStateByCode(String tenantCode, String sendcontractApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
	/**
	 * 发送数据API服务修改
	 * @param ocSendcontractApiDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendcontractApi.updateSendcontractApi", name = "发送数据API服务修改", paramStr = "ocSendcontractApiDomain", description = "发送数据API服务修改")
    void updateSendcontractApi(OcSendcontractApiDomain ocSendcontractApiDomain) throws ApiException;
	/**
	 * 根据ID获取发送数据API服务
	 * @param sendcontractApiId
	 * @return
	 */
    @ApiMethod(code = "oc.sendcontractApi.getSendcontractApi", name = "根据ID获取发送数据API服务", paramStr = "sendcontractApiId", description = "根据ID获取发送数据API服务")
	OcSendcontractApi getSendcontractApi(Integer sendcontractApiId);
 	/**
	 * 根据ID删除发送数据API服务
	 * @param sendcontractApiId
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendcontractApi.deleteSendcontractApi", name = "根据ID删除发送数据API服务", paramStr = "sendcontractApiId", description = "根据ID删除发送数据API服务")
    void deleteSendcontractApi(Integer sendcontractApiId) throws ApiException;
	/**
	 * 发送数据API服务分页查询
	 * @param map
	 * @return
	 */
    @ApiMethod(code = "oc.sendcontractApi.querySendcontractApiPage", name = "发送数据API服务分页查询", paramStr = "map", description = "发送数据API服务分页查询")
	QueryResult<OcSendcontractApi> querySendcontractApiPage(Map<String, Object> map);
	/**
	 * 根据code获取发送数据API服务
	 * @param tenantCode
	 * @param sendcontractApiCode
	 */
    @ApiMethod(code = "oc.sendcontractApi.getSendcontractApiByCode", name = "根据code获取发送数据API服务", paramStr = "tenantCode,sendcontractApiCode", description = "根据code获取发送数据API服务")
	OcSendcontractApi getSendcontractApiByCode(String tenantCode,String sendcontractApiCode) throws ApiException;
	/**
	 * 根据code删除发送数据API服务
	 * @param tenantCode
	 * @param sendcontractApiCode
	 */
    @ApiMethod(code = "oc.sendcontractApi.deleteSendcontractApiByCode", name = "根据code删除发送数据API服务", paramStr = "tenantCode,sendcontractApiCode", description = "根据code删除发送数据API服务")
	void deleteSendcontractApiByCode(String tenantCode,String sendcontractApiCode) throws ApiException;


	/**
	 * 发送数据API服务新增
	 * @param ocSendcontractApiconfDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendcontractApi.savesendcontractApiconf", name = "发送数据API服务新增", paramStr = "ocSendcontractApiconfDomain", description = "发送数据API服务新增")
	String savesendcontractApiconf(OcSendcontractApiconfDomain ocSendcontractApiconfDomain) throws ApiException;
	/**
	 * 发送数据API服务批量新增
	 * @param ocSendcontractApiconfDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendcontractApi.savesendcontractApiconfBatch", name = "发送数据API服务批量新增", paramStr = "ocSendcontractApiconfDomainList", description = "发送数据API服务批量新增")
	String savesendcontractApiconfBatch(List<OcSendcontractApiconfDomain> ocSendcontractApiconfDomainList) throws ApiException;


	/**
	 * 发送数据API服务状态更新ID
	 *
	 * @param sendcontractApiconfId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendcontractApi.updatesendcontractApiconfState", name = "发送数据API服务状态更新ID", paramStr = "sendcontractApiconfId,dataState,oldDataState,map", description = "发送数据API服务状态更新ID")
	void updatesendcontractApiconfState(Integer sendcontractApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 发送数据API服务状态更新CODE
	 *
	 * @param tenantCode  租户编码
	 * @param sendcontractApiconfCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendcontractApi.updatesendcontractApiconfStateByCode", name = "发送数据API服务状态更新CODE", paramStr = "tenantCode,sendcontractApiconfCode,dataState,oldDataState,map", description = "发送数据API服务状态更新CODE")
	void updatesendcontractApiconfStateByCode(String tenantCode, String sendcontractApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 发送数据API服务修改
	 * @param ocSendcontractApiconfDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendcontractApi.updatesendcontractApiconf", name = "发送数据API服务修改", paramStr = "ocSendcontractApiconfDomain", description = "发送数据API服务修改")
	void updatesendcontractApiconf(OcSendcontractApiconfDomain ocSendcontractApiconfDomain) throws ApiException;
	/**
	 * 根据ID获取发送数据API服务
	 * @param sendcontractApiconfId
	 * @return
	 */
	@ApiMethod(code = "oc.sendcontractApi.getsendcontractApiconf", name = "根据ID获取发送数据API服务", paramStr = "sendcontractApiconfId", description = "根据ID获取发送数据API服务")
	OcSendcontractApiconf getsendcontractApiconf(Integer sendcontractApiconfId);
	/**
	 * 根据ID删除发送数据API服务
	 * @param sendcontractApiconfId
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.sendcontractApi.deletesendcontractApiconf", name = "根据ID删除发送数据API服务", paramStr = "sendcontractApiconfId", description = "根据ID删除发送数据API服务")
	void deletesendcontractApiconf(Integer sendcontractApiconfId) throws ApiException;
	/**
	 * 发送数据API服务分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.sendcontractApi.querysendcontractApiconfPage", name = "发送数据API服务分页查询", paramStr = "map", description = "发送数据API服务分页查询")
	QueryResult<OcSendcontractApiconf> querysendcontractApiconfPage(Map<String, Object> map);
	/**
	 * 根据code获取发送数据API服务
	 * @param tenantCode
	 * @param sendcontractApiconfCode
	 */
	@ApiMethod(code = "oc.sendcontractApi.getsendcontractApiconfByCode", name = "根据code获取发送数据API服务", paramStr = "tenantCode,sendcontractApiconfCode", description = "根据code获取发送数据API服务")
	OcSendcontractApiconf getsendcontractApiconfByCode(String tenantCode,String sendcontractApiconfCode) throws ApiException;
	/**
	 * 根据code删除发送数据API服务
	 * @param tenantCode
	 * @param sendcontractApiconfCode
	 */
	@ApiMethod(code = "oc.sendcontractApi.deletesendcontractApiconfByCode", name = "根据code删除发送数据API服务", paramStr = "tenantCode,sendcontractApiconfCode", description = "根据code删除发送数据API服务")
	void deletesendcontractApiconfByCode(String tenantCode,String sendcontractApiconfCode) throws ApiException;
}
