/*
 * Declares the remote contract for WhChannelsend records and their WhChannelsendBak counterparts,
 * giving both the same create, state-change, update, lookup, delete and paged-query operations.
 * Records are addressed either by a numeric id or by a tenantCode plus a record code. Domain
 * objects go in, and model objects or QueryResult pages come out. Two extra operations send data.
 * One takes a WhChannelsend model and returns WhChannelsendlist entries, and the other takes
 * nothing and returns nothing. The interface holds no state and its declarations set no call
 * order.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendBakDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendDomain;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhChannelsendBak;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;

import java.util.List;
import java.util.Map;

@ApiService(id = "whChannelsendService", name = "库存推送", description = "库存推送服务")
public interface WhChannelsendService extends BaseService {
	
    ////============表--whChannelsend==============================
	    
	    
	    /**
	     * 新增库存推送
	     *
	     * @param whChannelsendDomain 
	     */
	     @ApiMethod(code = "wh.channelsend.saveChannelsend", name = "库存推送新增", paramStr = "whChannelsendDomain", description = "库存推送新增")
		 String saveChannelsend(WhChannelsendDomain whChannelsendDomain) throws ApiException;
	
	    /**
	     * 批量新增库存推送
	     *
	     * @param whChannelsendDomainList
	     */
	     @ApiMethod(code = "wh.channelsend.saveChannelsendBatch", name = "库存推送批量新增", paramStr = "whChannelsendDomainList", description = "库存推送批量新增")
	     List<WhChannelsend> saveChannelsendBatch(List<WhChannelsendDomain> whChannelsendDomainList) throws ApiException;
	
	    
	    /**
	     * 库存推送状态更新ID
	     *
	     * @param channelsendId,dataState,oldDataState,map
	     */
	    @ApiMethod(code = "wh.channelsend.updateChannelsendState", name = "库存推送状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "库存推送状态更新ID")
	    void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
		/**
	     * 库存推送状态更新CODE
	     *
	     * @param tenantCode,channelsendCode,dataState,oldDataState,map
	     */
	    @ApiMethod(code = "wh.channelsend.updateChannelsendStateByCode", name = "库存推送状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "库存推送状态更新CODE")
	    void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	    /**
	     * 库存推送修改
	     *
	     * @param whChannelsendDomain
	     */
	    @ApiMethod(code = "wh.channelsend.updateChannelsend", name = "库存推送修改", paramStr = "whChannelsendDomain", description = "库存推送修改")
	    void updateChannelsend(WhChannelsendDomain whChannelsendDomain) throws ApiException;

	    /**
	     * 根据ID获取库存推送
	     *
	     * @param channelsendId
	     */
	    @ApiMethod(code = "wh.channelsend.getChannelsend", name = "根据ID获取库存推送", paramStr = "channelsendId", description = "根据ID获取库存推送")
	    WhChannelsend getChannelsend(Integer channelsendId);
	
	    /**
	     * 根据ID删除库存推送
	     *
	     * @param channelsendId
	     */
	    @ApiMethod(code = "wh.channelsend.deleteChannelsend", name = "根据ID删除库存推送", paramStr = "channelsendId", description = "根据ID删除库存推送")
	    void deleteChannelsend(Integer channelsendId) throws ApiException;
	
	    /**
	     * 库存推送分页查询
	     *
	     * @param paramMap
	     */
	    @ApiMethod(code = "wh.channelsend.queryChannelsendPage", name = "库存推送分页查询", paramStr = "map", description = "库存推送分页查询")
	    QueryResult<WhChannelsend> queryChannelsendPage(Map<String, Object> paramMap);
	
	
	    /**
	     * 根据code获取库存推送
	     *
	     * @param tenantCode
	     * @param channelsendCode
	     */
	    @ApiMethod(code = "wh.channelsend.getChannelsendByCode", name = "根据code获取库存推送", paramStr = "tenantCode,channelsendCode", description = "根据code获取库存推送")
	    WhChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;
	
	    /**
	     * 根据code删除库存推送
	     *
	     * @param tenantCode
	     * @param channelsendCode
	     */
	    @ApiMethod(code = "wh.channelsend.deleteChannelsendByCode", name = "根据code删除库存推送", paramStr = "tenantCode,channelsendCode", description = "根据code删除库存推送")
	    void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    ////============表--whChannelsendBak==============================
	    
	    
	    /**
	     * 新增库存推送
	     *
	     * @param whChannelsendBakDomain 
	     */
	     @ApiMethod(code = "wh.channelsend.saveChannelsendBak", name = "库存推送新增", paramStr = "whChannelsendBakDomain", description = "库存推送新增")
		 String saveChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain) throws ApiException;
	
	    /**
	     * 批量新增库存推送
	     *
	     * @param whChannelsendBakDomainList
	     */
	     @ApiMethod(code = "wh.channelsend.saveChannelsendBakBatch", name = "库存推送批量新增", paramStr = "whChannelsendBakDomainList", description = "库存推送批量新增")
		 String saveChannelsendBakBatch(List<WhChannelsendBakDomain> whChannelsendBakDomainList) throws ApiException;
	
	    
	    /**
	     * 库存推送状态更新ID
	     *
	     * @param channelsendBakId,dataState,oldDataState,map
	     */
	    @ApiMethod(code = "wh.channelsend.updateChannelsendBakState", name = "库存推送状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "库存推送状态更新ID")
	    void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
		/**
	     * 库存推送状态更新CODE
	     *
	     * @param tenantCode,channelsendBakCode,dataState,oldDataState,map
	     */
	    @ApiMethod(code = "wh.channelsend.updateChannelsendBakStateByCode", name = "库存推送状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "库存推送状态更新CODE")
	    void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	    /**
	     * 库存推送修改
	     *
	     * @param whChannelsendBakDomain
	     */
	    @ApiMethod(code = "wh.channelsend.updateChannelsendBak", name = "库存推送修改", paramStr = "whChannelsendBakDomain", description = "库存推送修改")
	    void updateChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain) throws ApiException;

	    /**
	     * 根据ID获取库存推送
	     *
	     * @param channelsendBakId
	     */
	    @ApiMethod(code = "wh.channelsend.getChannelsendBak", name = "根据ID获取库存推送", paramStr = "channelsendBakId", description = "根据ID获取库存推送")
	    WhChannelsendBak getChannelsendBak(Integer channelsendBakId);
	
	    /**
	     * 根据ID删除库存推送
	     *
	     * @param channelsendBakId
	     */
	    @ApiMethod(code = "wh.channelsend.deleteChannelsendBak", name = "根据ID删除库存推送", paramStr = "channelsendBakId", description = "根据ID删除库存推送")
	    void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;
	
	    /**
	     * 库存推送分页查询
	     *
	     * @param paramMap
	     */
	    @ApiMethod(code = "wh.channelsend.queryChannelsendBakPage", name = "库存推送分页查询", paramStr = "map", description = "库存推送分页查询")
	    QueryResult<WhChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap);
	
	
	    /**
	     * 根据code获取库存推送
	     *
	     * @param tenantCode
	     * @param channelsendBakCode
	     */
	    @ApiMethod(code = "wh.channelsend.getChannelsendBakByCode", name = "根据code获取库存推送", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取库存推送")
	    WhChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;
	
	    /**
	     * 根据code删除库存推送
	     *
	     * @param tenantCode
	     * @param channelsendBakCode
	     */
	    @ApiMethod(code = "wh.channelsend.deleteChannelsendBakByCode", name = "根据code删除库存推送", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除库存推送")
	    void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * Unlike the other writers, it takes a WhChannelsend model rather than a Domain object, bound
     * by paramStr under the name whChannelsend. It returns a list of WhChannelsendlist records.
     * Its name and description, 发送数据, are the same as those of autoSend, so only the codes
     * saveSendChannelsend and autoSend distinguish the two calls.
     */
    @ApiMethod(code = "wh.channelsend.saveSendChannelsend", name = "发送数据", paramStr = "whChannelsend", description = "发送数据")
    List<WhChannelsendlist> saveSendChannelsend(WhChannelsend whChannelsend);

    /**
     * Takes no arguments, so its paramStr is the empty string. The caller supplies nothing to send
     * and gets no result back to report what was sent.
     */
    @ApiMethod(code = "wh.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();

}
