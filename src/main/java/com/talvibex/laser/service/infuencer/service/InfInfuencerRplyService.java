package com.talvibex.laser.service.infuencer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerRplyDomain;
import com.talvibex.laser.service.infuencer.model.InfInfuencerRply;

import java.util.List;
import java.util.Map;

@ApiService(id = "infInfuencerRplyService", name = "直播回放", description = "直播回放服务")
public interface InfInfuencerRplyService extends BaseService {
    /**
     * 直播回放新增
     * @param infInfuencerRplyDomain
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.saveInfuencerRply", name = "直播回放新增", paramStr = "infInfuencerRplyDomain", description = "直播回放新增")
    String saveInfuencerRply(InfInfuencerRplyDomain infInfuencerRplyDomain)throws ApiException;

    /**
     * 直播回放批量新增
     * @param infInfuencerRplyDomainList
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.saveInfuencerRplyBatch", name = "直播回放批量新增", paramStr = "infInfuencerRplyDomainList", description = "直播回放批量新增")
    String saveInfuencerRplyBatch(List<InfInfuencerRplyDomain> infInfuencerRplyDomainList)throws ApiException;

    /**
     * 直播回放状态更新ID
     * @param infuencerRplyId infuencerRplyId
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map map:memo-备注;
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.updateInfuencerRplyState", name = "直播回放状态更新ID", paramStr = "infuencerRplyId,dataState,oldDataState,map", description = "直播回放状态更新ID")
    void updateInfuencerRplyState(Integer infuencerRplyId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;

    /**
     * 直播回放状态更新CODE
     * @param tenantCode 租户
     * @param infuencerRplyCode infuencerRplyCode
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map map:memo-备注;
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.updateInfuencerRplyStateByCode", name = "直播回放状态更新CODE", paramStr = "tenantCode,infuencerRplyCode,dataState,oldDataState,map", description = "直播回放状态更新CODE")
    void updateInfuencerRplyStateByCode(String tenantCode, String infuencerRplyCode, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;


    /**
     * 直播回放修改
     * @param infInfuencerRplyDomain
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.updateInfuencerRply", name = "直播回放修改", paramStr = "infInfuencerRplyDomain", description = "直播回放修改")
    void updateInfuencerRply(InfInfuencerRplyDomain infInfuencerRplyDomain)throws ApiException;

    /**
     * 根据ID获取直播回放
     * @param infuencerRplyId infuencerRplyId
     * @return
     */
	@ApiMethod(code = "inf.infuencer.getInfuencerRply", name = "根据ID获取直播回放", paramStr = "infuencerRplyId", description = "根据ID获取直播回放")
    InfInfuencerRply getInfuencerRply(Integer infuencerRplyId);

    /**
     * 根据ID删除直播回放
     * @param infuencerRplyId infuencerRplyId
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.deleteInfuencerRply", name = "根据ID删除直播回放", paramStr = "infuencerRplyId", description = "根据ID删除直播回放")
    void deleteInfuencerRply(Integer infuencerRplyId)throws ApiException;

    /**
     * 直播回放分页查询
     * @param map map
     * @return
     */
	@ApiMethod(code = "inf.infuencer.queryInfuencerRplyPage", name = "直播回放分页查询", paramStr = "map", description = "直播回放分页查询")
    QueryResult<InfInfuencerRply> queryInfuencerRplyPage(Map<String, Object> map);

    /**
     * 根据code获取直播回放
     * @param tenantCode 租户
     * @param infuencerRplyCode infuencerRplyCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.getInfuencerRplyByCode", name = "根据code获取直播回放", paramStr = "tenantCode,infuencerRplyCode", description = "根据code获取直播回放")
	InfInfuencerRply getInfuencerRplyByCode(String tenantCode, String infuencerRplyCode) throws ApiException;

	/**
     * 根据code删除直播回放
     * @param tenantCode 租户
     * @param infuencerRplyCode infuencerRplyCode
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.deleteInfuencerRplyByCode", name = "根据code删除直播回放", paramStr = "tenantCode,infuencerRplyCode", description = "根据code删除直播回放")
	void deleteInfuencerRplyByCode(String tenantCode, String infuencerRplyCode) throws ApiException;
	
	/**
     * 直播回放列表
     * @param map map
     * @return
     */
	@ApiMethod(code = "inf.infuencer.queryInfuencerRplyList", name = "直播回放列表", paramStr = "map", description = "直播回放列表")
	List<InfInfuencerRply> queryInfuencerRplyList(Map<String, Object> map);
	
}
