/*
 * Declares the remote contract for the condition records attached to channel information pushes.
 * It matches the push-record service method for method, but uses the ct.channelsendApiconf code
 * prefix and the ctChannelsendApiconfService id. Writes go in as CtChannelsendApiconfDomain
 * objects, and reads come back as CtChannelsendApiconf models or, for paging, as a QueryResult
 * built from a map of criteria. A record is addressed either by its Integer id or by tenantCode
 * together with channelsendApiconfCode, so a code alone does not identify it. Status changes carry
 * the new and previous dataState plus an extra parameter map.
 */
package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtChannelsendApiconfDomain;
import com.talvibex.laser.service.customer.model.CtChannelsendApiconf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务条件Api接口
 */
@ApiService(id="ctChannelsendApiconfService",name="渠道信息推送流水服务条件",description="渠道信息推送流水服务条件服务")
public interface CtChannelsendApiconfService extends BaseService{

    /**
     * 渠道信息推送流水服务条件数据新增
     * 
     * @param ctChannelsendApiconfDomain
     * @return
     * @throws ApiException
     */ 
    @ApiMethod(code = "ct.channelsendApiconf.saveChannelsendApiconf", name = "渠道信息推送流水服务条件新增", paramStr = "ctChannelsendApiconfDomain", description = "渠道信息推送流水服务条件新增")
    public String saveChannelsendApiconf(CtChannelsendApiconfDomain ctChannelsendApiconfDomain) throws ApiException;

    /**
     * Batch form of saveChannelsendApiconf. The list is passed as one argument, and one String is
     * returned for the whole call. Each element has the same shape as the single-record argument.
     * The declaration sets no limit on size, no order and no behaviour for an empty or null list,
     * so callers should not assume any. When renaming the Java parameter, check the name listed in
     * paramStr as well, because the annotation carries that string on its own.
     */
    @ApiMethod(code = "ct.channelsendApiconf.saveChannelsendApiconfBatch", name = "渠道信息推送流水服务条件批量新增", paramStr = "CtChannelsendApiconfDomainList", description = "渠道信息推送流水服务条件批量新增")
    public String saveChannelsendApiconfBatch(List<CtChannelsendApiconfDomain> ctChannelsendApiconfDomainList) throws ApiException;



    /**
	 * 渠道信息推送流水服务条件数据更新状态ID
	 * 
	 * @param channelsendApiconfId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @exception ApiException
	 */
    @ApiMethod(code = "ct.channelsendApiconf.updateChannelsendApiconfState", name = "渠道信息推送流水服务条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新ID")
	public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道信息推送流水服务条件数据更新状态CODE
	 * 
	 * @param tenantCode 
	 * @param channelsendApiconfCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @exception ApiException
	 */
    @ApiMethod(code = "ct.channelsendApiconf.updateChannelsendApiconfStateByCode", name = "渠道信息推送流水服务条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新CODE")
	public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
    /**
     * 渠道信息推送流水服务条件数据修改
     * 
     * @param ctChannelsendApiconfDomain
     * @throws ApiException
     */ 
    @ApiMethod(code = "ct.channelsendApiconf.updateChannelsendApiconf", name = "渠道信息推送流水服务条件修改", paramStr = "CtChannelsendApiconfDomain", description = "渠道信息推送流水服务条件修改")
    public void updateChannelsendApiconf(CtChannelsendApiconfDomain ctChannelsendApiconfDomain) throws ApiException;

    /**
     * 渠道信息推送流水服务条件 查询
     * @param channelsendApiconfId
     * @return
     */
	@ApiMethod(code = "ct.channelsendApiconf.getChannelsendApiconf", name = "根据ID获取渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID获取渠道信息推送流水服务条件")
    public CtChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

    /**
     * 渠道信息推送流水服务条件 删除
     * @param channelsendApiconfId
     * @throws ApiException
     */
	@ApiMethod(code = "ct.channelsendApiconf.deleteChannelsendApiconf", name = "根据ID删除渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID删除渠道信息推送流水服务条件")
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

    /**
     * 渠道信息推送流水服务条件  分页查询
     * @param map
     * @return
     */
	@ApiMethod(code = "ct.channelsendApiconf.queryChannelsendApiconfPage", name = "渠道信息推送流水服务条件分页查询", paramStr = "map", description = "渠道信息推送流水服务条件分页查询")
    public QueryResult<CtChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);

	/**
	 * 渠道信息推送流水服务条件 get CODE
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "ct.channelsendApiconf.getChannelsendApiconfByCode", name = "根据code获取渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道信息推送流水服务条件")
	public CtChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

	/**
	 * 渠道信息推送流水服务条件 delete CODE
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "ct.channelsendApiconf.deleteChannelsendApiconfByCode", name = "根据code删除渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道信息推送流水服务条件")
	public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;
	

 }
