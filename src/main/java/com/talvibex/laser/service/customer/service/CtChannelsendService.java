package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtChannelsendBakDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendDomain;
import com.talvibex.laser.service.customer.model.CtChannelsend;
import com.talvibex.laser.service.customer.model.CtChannelsendBak;
import com.talvibex.laser.service.customer.model.CtChannelsendList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务
 */
@ApiService(id="ctChannelsendService",name="渠道信息推送流水服务",description="渠道信息推送流水服务服务")
public interface CtChannelsendService extends BaseService{

	    /**
      *
      * 渠道信息推送流水服务 新增
      * @param ctChannelsendDomain 入参
      * @return String 返回渠道信息推送流水服务新增后的ID
	  * @throws ApiException 
      */
    @ApiMethod(code = "ct.channelsend.saveChannelsend", name = "渠道信息推送流水服务新增", paramStr = "ctChannelsendDomain", description = "渠道信息推送流水服务新增")
    String saveChannelsend(CtChannelsendDomain ctChannelsendDomain) throws ApiException;


      /**
      *
      * 渠道信息推送流水服务 批量新增
      * @param ctChannelsendDomainList 入参 集合
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.channelsend.saveChannelsendBatch", name = "渠道信息推送流水服务批量新增", paramStr = "ctChannelsendDomainList", description = "渠道信息推送流水服务批量新增")
    String saveChannelsendBatch(List<CtChannelsendDomain> ctChannelsendDomainList) throws ApiException;



     /**
      *
      * 渠道信息推送流水服务 根据ID更新状态
      * @param channelsendId 根据ID更新渠道信息推送流水服务 ID值
      * @param dataState 更新后的状态 
      * @param oldDataState 更新前的状态 
      * @param paramMap 其他值
      * @throws ApiException
      */
    @ApiMethod(code = "ct.channelsend.updateChannelsendState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
	void updateChannelsendState(Integer channelsendId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 渠道数据发送批量新增
	 * @param ctChannelsendDomainList 入参 集合
	 */
    @ApiMethod(code = "ct.channelsend.saveChannelsendsBatch", name = "渠道数据发送批量新增", paramStr = "ctChannelsendDomainList", description = "渠道数据发送批量新增")
    List<CtChannelsend> saveChannelsendsBatch(List<CtChannelsendDomain> ctChannelsendDomainList) throws ApiException;

     /**
      *
      * 渠道信息推送流水服务 根据CODE更新状态
      * @param tenantCode 租户code
      * @param channelsendCode 根据CODE更新渠道信息推送流水服务 CODE值
      * @param dataState 更新后的状态 
      * @param oldDataState 更新前的状态
	  * @param paramMap 其他值
      * @throws ApiException
      */
    @ApiMethod(code = "ct.channelsend.updateChannelsendStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
	void updateChannelsendStateByCode(String tenantCode, String channelsendCode,  Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

     /**
      *
      * 渠道信息推送流水服务 修改
      * @param ctChannelsendDomain 入参
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.channelsend.updateChannelsend", name = "渠道信息推送流水服务修改", paramStr = "ctChannelsendDomain", description = "渠道信息推送流水服务修改")
    void updateChannelsend(CtChannelsendDomain ctChannelsendDomain) throws ApiException;


      /**
      *
      * 渠道信息推送流水服务 查询
      * @param channelsendId ID值
      * @return CtChannelsend 返回 结果集
      */
    @ApiMethod(code = "ct.channelsend.getChannelsend", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水服务")
    CtChannelsend getChannelsend(Integer channelsendId);


      /**
      *
      * 渠道信息推送流水服务 根据ID删除
      * @param channelsendId ID值
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.channelsend.deleteChannelsend", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水服务")
    void deleteChannelsend(Integer channelsendId) throws ApiException;

    /**
     * Paged query over send records, published as "ct.channelsend.queryChannelsendPage". The API
     * parameter is declared as "map" in paramStr, not "paramMap", so callers must send their
     * filter and paging values under that name. The result comes back as a QueryResult of
     * CtChannelsend models, not domain objects.
     */
    @ApiMethod(code = "ct.channelsend.queryChannelsendPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
	QueryResult<CtChannelsend> queryChannelsendPage(Map<String, Object> paramMap);
	
	  /**
      *
      * 渠道信息推送流水服务 根据tenantCode、channelsendCode查询
      * 
      * @param tenantCode 租户code
      * @param channelsendCode 
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.channelsend.getChannelsendByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水服务")
	CtChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;
	
    /**
     * Deletes one send record located by tenant code and channelsend code together. A code alone
     * does not identify the record, so keep both parameters and their order, which matches
     * paramStr "tenantCode,channelsendCode". Like the other mutating calls here, this one declares
     * ApiException.
     */
    @ApiMethod(code = "ct.channelsend.deleteChannelsendByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水服务")
    void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;


	    /**
      *
      * 渠道信息推送流水服务 新增
      * @param ctChannelsendBakDomain 入参
      * @return String 返回渠道信息推送流水服务新增后的ID
	  * @throws ApiException 
      */
    @ApiMethod(code = "ct.channelsend.saveChannelsendBak", name = "渠道信息推送流水服务新增", paramStr = "ctChannelsendBakDomain", description = "渠道信息推送流水服务新增")
    String saveChannelsendBak(CtChannelsendBakDomain ctChannelsendBakDomain) throws ApiException;


      /**
      *
      * 渠道信息推送流水服务 批量新增
      * @param ctChannelsendBakDomainList 入参 集合
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.channelsend.saveChannelsendBakBatch", name = "渠道信息推送流水服务批量新增", paramStr = "ctChannelsendBakDomainList", description = "渠道信息推送流水服务批量新增")
    String saveChannelsendBakBatch(List<CtChannelsendBakDomain> ctChannelsendBakDomainList) throws ApiException;



     /**
      *
      * 渠道信息推送流水服务 根据ID更新状态
      * @param channelsendBakId 根据ID更新渠道信息推送流水服务 ID值
      * @param dataState 更新后的状态 
      * @param oldDataState 更新前的状态 
      * @param paramMap 其他值
      * @throws ApiException
      */
    @ApiMethod(code = "ct.channelsend.updateChannelsendBakState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
	void updateChannelsendBakState(Integer channelsendBakId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


     /**
      *
      * 渠道信息推送流水服务 根据CODE更新状态
      * @param tenantCode 租户code
      * @param channelsendBakCode 根据CODE更新渠道信息推送流水服务 CODE值
      * @param dataState 更新后的状态 
      * @param oldDataState 更新前的状态
	  * @param paramMap 其他值
      * @throws ApiException
      */
    @ApiMethod(code = "ct.channelsend.updateChannelsendBakStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
	void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode,  Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

     /**
      *
      * 渠道信息推送流水服务 修改
      * @param ctChannelsendBakDomain 入参
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.channelsend.updateChannelsendBak", name = "渠道信息推送流水服务修改", paramStr = "ctChannelsendBakDomain", description = "渠道信息推送流水服务修改")
    void updateChannelsendBak(CtChannelsendBakDomain ctChannelsendBakDomain) throws ApiException;


      /**
      *
      * 渠道信息推送流水服务 查询
      * @param channelsendBakId ID值
      * @return CtChannelsendBak 返回 结果集
      */
    @ApiMethod(code = "ct.channelsend.getChannelsendBak", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID获取渠道信息推送流水服务")
    CtChannelsendBak getChannelsendBak(Integer channelsendBakId);


      /**
      *
      * 渠道信息推送流水服务 根据ID删除
      * @param channelsendBakId ID值
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.channelsend.deleteChannelsendBak", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID删除渠道信息推送流水服务")
    void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

    /**
     * Paged query over backup send records. It lives in the same "ct.channelsend." code namespace
     * as the main records but has its own method code. The parameter is published as "map", and
     * the result holds CtChannelsendBak models rather than CtChannelsend. Keep this method code
     * distinct from queryChannelsendPage, or the two queries would collide on the bus.
     */
    @ApiMethod(code = "ct.channelsend.queryChannelsendBakPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
	QueryResult<CtChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap);
	
	  /**
      *
      * 渠道信息推送流水服务 根据tenantCode、channelsendBakCode查询
      * 
      * @param tenantCode 租户code
      * @param channelsendBakCode 
      * @throws ApiException 
      */
    @ApiMethod(code = "ct.channelsend.getChannelsendBakByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道信息推送流水服务")
	CtChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;
	
    /**
     * Deletes one backup send record by tenant code and backup code. The paramStr names
     * "channelsendBakCode", not "channelsendCode", so a caller passing the main record's key name
     * targets a different parameter. The order must stay tenantCode first to match paramStr.
     */
    @ApiMethod(code = "ct.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道信息推送流水服务")
    void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;


	/**
	 * 发送渠道信息
	 * @param ctChannelsend
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "ct.channelsend.saveSendCtChannelsend", name = "发送数据", paramStr = "ctChannelsend", description = "发送数据")
	List<CtChannelsendList> saveSendCtChannelsend(CtChannelsend ctChannelsend) throws ApiException;


      /**
      *
      * 渠道信息推送流水服务 批量新增
      * @param ctChannelsendDomainList 入参 集合
      * @throws ApiException
      */
	@ApiMethod(code = "ct.channelsend.saveSendCtChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "ctChannelsendDomainList", description = "渠道数据发送批量新增")
	List<CtChannelsend> saveSendCtChannelsendBatch(List<CtChannelsendDomain> ctChannelsendDomainList) throws ApiException;

	/**
	 * 自动发送
	 */
	@ApiMethod(code = "ct.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	void autoSend();

}
