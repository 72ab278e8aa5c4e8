/*
 * Declares the remote API contract, registered under service id pteChannelsendService, for two
 * parallel record families, PteChannelsend and PteChannelsendBak, which get matching operations:
 * single and batch save from a domain object, state change by numeric id or by tenantCode plus
 * channelsendCode, full update, fetch and delete by id or by code, and a paged query driven by a
 * parameter map. Every @ApiMethod code starts with pte.channelsend., and paramStr lists the
 * argument names in declaration order, with "map" standing for the paramMap argument. The
 * state-change methods take both a new dataState and an oldDataState. The batch saves differ: the
 * PteChannelsend one returns the saved models, the Bak one returns a String.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendBakDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendDomain;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendBak;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 *
 * PteChannelsend service
 *
 */
@ApiService(id="pteChannelsendService",name="推送服务",description="推送服务服务")
public interface PteChannelsendService extends BaseService {
	
	    /**
     * 新增推送服务
     *
     * @param pteChannelsendDomain
     */
    @ApiMethod(code = "pte.channelsend.saveChannelsend", name = "推送服务新增", paramStr = "pteChannelsendDomain", description = "推送服务新增")
    String saveChannelsend(PteChannelsendDomain pteChannelsendDomain)
            throws ApiException;
    /**
     * 批量新增推送服务
     *
     * @param pteChannelsendDomainList
     */
    @ApiMethod(code = "pte.channelsend.saveChannelsendBatch", name = "推送服务批量新增", paramStr = "pteChannelsendDomainList", description = "推送服务批量新增")
    List<PteChannelsend> saveChannelsendBatch(List<PteChannelsendDomain> pteChannelsendDomainList)
            throws ApiException;
    /**
     * 推送服务状态更新ID
     *
     * @param channelsendId
     */
    @ApiMethod(code = "pte.channelsend.updateChannelsendState", name = "推送服务状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "推送服务状态更新ID")
    void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;
    /**
     * 推送服务状态更新CODE
     *
     * @param tenantCode ,channelsendCode
     */
    @ApiMethod(code = "pte.channelsend.updateChannelsendStateByCode", name = "推送服务状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "推送服务状态更新CODE")
    void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;
    /**
     * 推送服务修改
     *
     * @param pteChannelsendDomain
     */
    @ApiMethod(code = "pte.channelsend.updateChannelsend", name = "推送服务修改", paramStr = "pteChannelsendDomain", description = "推送服务修改")
    void updateChannelsend(PteChannelsendDomain pteChannelsendDomain)
            throws ApiException;
    /**
     * 根据ID获取推送服务
     *
     * @param channelsendId
     */
    @ApiMethod(code = "pte.channelsend.getChannelsend", name = "根据ID获取推送服务", paramStr = "channelsendId", description = "根据ID获取推送服务")
    PteChannelsend getChannelsend(Integer channelsendId);

    /**
     * 根据ID删除推送服务
     *
     * @param channelsendId
     */
    @ApiMethod(code = "pte.channelsend.deleteChannelsend", name = "根据ID删除推送服务", paramStr = "channelsendId", description = "根据ID删除推送服务")
    void deleteChannelsend(Integer channelsendId)
            throws ApiException;
    /**
     * 获取推送服务分页列表
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pte.channelsend.queryChannelsendPage", name = "推送服务分页查询", paramStr = "map", description = "推送服务分页查询")
    QueryResult<PteChannelsend> queryChannelsendPage(Map<String, Object> paramMap);
    
	    /**
     * 根据code获取推送服务
     *
     * @param tenantCode ,channelsendCode
     */
    @ApiMethod(code = "pte.channelsend.getChannelsendByCode", name = "根据code获取推送服务", paramStr = "tenantCode,channelsendCode", description = "根据code获取推送服务")
    PteChannelsend getChannelsendByCode(String tenantCode, String channelsendCode)
            throws ApiException;
    /**
     * 根据code删除推送服务
     *
     * @param tenantCode ,channelsendCode
     */
    @ApiMethod(code = "pte.channelsend.deleteChannelsendByCode", name = "根据code删除推送服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除推送服务")
    void deleteChannelsendByCode(String tenantCode, String channelsendCode)
            throws ApiException;
	    /**
     * 新增推送服务
     *
     * @param pteChannelsendBakDomain
     */
    @ApiMethod(code = "pte.channelsend.saveChannelsendBak", name = "推送服务新增", paramStr = "pteChannelsendBakDomain", description = "推送服务新增")
    String saveChannelsendBak(PteChannelsendBakDomain pteChannelsendBakDomain)
            throws ApiException;
    /**
     * 批量新增推送服务
     *
     * @param pteChannelsendBakDomainList
     */
    @ApiMethod(code = "pte.channelsend.saveChannelsendBakBatch", name = "推送服务批量新增", paramStr = "pteChannelsendBakDomainList", description = "推送服务批量新增")
    String saveChannelsendBakBatch(List<PteChannelsendBakDomain> pteChannelsendBakDomainList)
            throws ApiException;
    /**
     * 推送服务状态更新ID
     *
     * @param channelsendBakId
     */
    @ApiMethod(code = "pte.channelsend.updateChannelsendBakState", name = "推送服务状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "推送服务状态更新ID")
    void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;
    /**
     * 推送服务状态更新CODE
     *
     * @param tenantCode ,channelsendCode
     */
    @ApiMethod(code = "pte.channelsend.updateChannelsendBakStateByCode", name = "推送服务状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "推送服务状态更新CODE")
    void updateChannelsendBakStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;
    /**
     * 推送服务修改
     *
     * @param pteChannelsendBakDomain
     */
    @ApiMethod(code = "pte.channelsend.updateChannelsendBak", name = "推送服务修改", paramStr = "pteChannelsendBakDomain", description = "推送服务修改")
    void updateChannelsendBak(PteChannelsendBakDomain pteChannelsendBakDomain)
            throws ApiException;
    /**
     * 根据ID获取推送服务
     *
     * @param channelsendBakId
     */
    @ApiMethod(code = "pte.channelsend.getChannelsendBak", name = "根据ID获取推送服务", paramStr = "channelsendBakId", description = "根据ID获取推送服务")
    PteChannelsendBak getChannelsendBak(Integer channelsendBakId);

    /**
     * 根据ID删除推送服务
     *
     * @param channelsendBakId
     */
    @ApiMethod(code = "pte.channelsend.deleteChannelsendBak", name = "根据ID删除推送服务", paramStr = "channelsendBakId", description = "根据ID删除推送服务")
    void deleteChannelsendBak(Integer channelsendBakId)
            throws ApiException;
    /**
     * 获取推送服务分页列表
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pte.channelsend.queryChannelsendBakPage", name = "推送服务分页查询", paramStr = "map", description = "推送服务分页查询")
    QueryResult<PteChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap);
    
	    /**
     * 根据code获取推送服务
     *
     * @param tenantCode ,channelsendCode
     */
    @ApiMethod(code = "pte.channelsend.getChannelsendBakByCode", name = "根据code获取推送服务", paramStr = "tenantCode,channelsendCode", description = "根据code获取推送服务")
    PteChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendCode)
            throws ApiException;
    /**
     * 根据code删除推送服务
     *
     * @param tenantCode ,channelsendCode
     */
    @ApiMethod(code = "pte.channelsend.deleteChannelsendBakByCode", name = "根据code删除推送服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除推送服务")
    void deleteChannelsendBakByCode(String tenantCode, String channelsendCode)
            throws ApiException;


    /**
     * saveSendChannelsend takes a whole PteChannelsend model rather than a domain object, unlike
     * the save methods above. It returns a list of PteChannelsendlist, the model type that
     * PteChannelsendlistService manages, so one PteChannelsend input yields a list of detail
     * models rather than a single result. It declares no ApiException, so any failure that reaches
     * a caller cannot be a checked ApiException. Its paramStr "pteChannelsend" is the name the API
     * framework uses for the single argument. Its display name "send data" is the same one
     * autoSend uses, so only the code string pte.channelsend.saveSendChannelsend tells the two
     * apart in the registry.
     */
    @ApiMethod(code = "pte.channelsend.saveSendChannelsend", name = "发送数据", paramStr = "pteChannelsend", description = "发送数据")
    List<PteChannelsendlist> saveSendChannelsend(PteChannelsend pteChannelsend);

    /**
     * autoSend takes no argument, which is why its paramStr is the empty string, and it returns
     * nothing, so a caller gets no result, count or status back from the call itself. Like
     * saveSendChannelsend it declares no ApiException and carries the display name "send data", so
     * the code pte.channelsend.autoSend is what identifies it. Because there is no input, whatever
     * it works on cannot be chosen per call by the caller through this signature.
     */
    @ApiMethod(code = "pte.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();
}
