package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistbakDomain;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送明细服务接口
 * 
 */
@ApiService(id = "pmChannelsendlistService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface PmChannelsendlistService extends BaseService {
    
    /***********************************渠道数据发送明细*********************************/
    
	/**
	 * 新增对象
	 * @param pmChannelsendlistDomain
	 * @return
	 */
	@ApiMethod(code = "pm.channelsendlist.saveChannelsendlist", name = "渠道数据发送明细新增", paramStr = "pmChannelsendlistDomain", description = "渠道数据发送明细新增")
	public String saveChannelsendlist(PmChannelsendlistDomain pmChannelsendlistDomain) throws ApiException;

	/**
	 * 新增对象
	 * @param disChannelsendlistDomainList
	 * @return
	 */
	@ApiMethod(code = "pm.channelsendlist.saveChannelsendlistBatch", name = "渠道数据发送明细批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送明细批量新增")
	public List<PmChannelsendlist> saveChannelsendlistBatch(List<PmChannelsendlistDomain> disChannelsendlistDomainList) throws ApiException;

    /**
     * 根据id修改 渠道数据发送明细状态
     * 
     * @param channelsendlistId
     * @param dataState
     * @param oldDataState 
     * @param map
     */
	@ApiMethod(code = "pm.channelsendlist.updateChannelsendlistState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;

    /**
     * 根据code修改 渠道数据发送明细状态
     * 
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code = "pm.channelsendlist.updateChannelsendlistStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 修改 渠道数据发送明细
     * 
     * @param pmChannelsendlistDomain
     */
	@ApiMethod(code = "pm.channelsendlist.updateChannelsendlist", name = "渠道数据发送明细修改", paramStr = "pmChannelsendlistDomain", description = "渠道数据发送明细修改")
	public void updateChannelsendlist(PmChannelsendlistDomain pmChannelsendlistDomain) throws ApiException;

	/**
	 * 根据id获取 渠道数据发送明细
	 * 
	 * @param channelsendlistId
	 * @return
	 */
	@ApiMethod(code = "pm.channelsendlist.getChannelsendlist", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
	public PmChannelsendlist getChannelsendlist(Integer channelsendlistId);

	/**
	 * 根据id删除 渠道数据发送明细
	 * 
	 * @param channelsendlistId
	 */
	@ApiMethod(code = "pm.channelsendlist.deleteChannelsendlist", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
	public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

	/**
	 * 分页查询 渠道数据发送明细列表
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pm.channelsendlist.queryChannelsendlistPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	public QueryResult<PmChannelsendlist> queryChannelsendlistPage(Map<String, Object> map);

    /**
     * 根据code获取 渠道数据发送明细
     * 
     * @param tenantCode
     * @param channelsendlistCode
     * @return
     */
	@ApiMethod(code = "pm.channelsendlist.getChannelsendlistByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    public PmChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode)
            throws ApiException;

    /**
     * 根据code删除 渠道数据发送明细
     * 
     * @param tenantCode
     * @param channelsendlistCode
     */
	@ApiMethod(code = "pm.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode)
            throws ApiException;
    
    /***********************************渠道数据发送明细配置*********************************/
    
    /**
	 * 新增对象
	 * @param pmChannelsendlistbakDomain
	 * @return
	 */
	@ApiMethod(code = "pm.channelsendlist.saveChannelsendlistbak", name = "渠道数据发送明细配置新增", paramStr = "pmChannelsendlistbakDomain", description = "渠道数据发送明细配置新增")
	public String saveChannelsendlistbak(PmChannelsendlistbakDomain pmChannelsendlistbakDomain) throws ApiException;

	/**
	 * 新增对象
	 * @param disChannelsendlistbakDomainList
	 * @return
	 */
	@ApiMethod(code = "pm.channelsendlist.saveChannelsendlistbakBatch", name = "渠道数据发送明细配置批量新增", paramStr = "disChannelsendlistbakDomainList", description = "渠道数据发送明细配置批量新增")
	public String saveChannelsendlistbakBatch(List<PmChannelsendlistbakDomain> disChannelsendlistbakDomainList) throws ApiException;

	/**
     * 根据id修改 渠道数据发送明细配置状态
     * 
     * @param channelsendlistbakId
     * @param dataState
     * @param oldDataState 
     * @param map
     */
	@ApiMethod(code = "pm.channelsendlist.updateChannelsendlistbakState", name = "渠道数据发送明细配置状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细配置状态更新ID")
	public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;

	/**
     * 根据code修改 渠道数据发送明细配置状态
     * 
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code = "pm.channelsendlist.updateChannelsendlistbakStateByCode", name = "渠道数据发送明细配置状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细配置状态更新CODE")
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;
	
	
	/**
     * 修改 渠道数据发送明细配置
     * 
     * @param pmChannelsendlistbakDomain
     */
	@ApiMethod(code = "pm.channelsendlist.updateChannelsendlistbak", name = "渠道数据发送明细配置修改", paramStr = "pmChannelsendlistbakDomain", description = "渠道数据发送明细配置修改")
	public void updateChannelsendlistbak(PmChannelsendlistbakDomain pmChannelsendlistbakDomain) throws ApiException;
	
	
	/**
	 * 根据id获取 渠道数据发送明细配置
	 * 
	 * @param channelsendlistbakId
	 * @return
	 */
	@ApiMethod(code = "pm.channelsendlist.getChannelsendlistbak", name = "根据ID获取渠道数据发送明细配置", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细配置")
	public PmChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);
	
	/**
	 * 根据id删除 渠道数据发送明细配置
	 * 
	 * @param channelsendlistbakId
	 */
	@ApiMethod(code = "pm.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除渠道数据发送明细配置", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细配置")
	public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

	
	/**
	 * 分页查询 渠道数据发送明细配置列表
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pm.channelsendlist.queryChannelsendlistbakPage", name = "渠道数据发送明细配置分页查询", paramStr = "map", description = "渠道数据发送明细配置分页查询")
	public QueryResult<PmChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map);

    /**
     * 根据code获取 渠道数据发送明细配置
     * 
     * @param tenantCode
     * @param channelsendlistCode
     * @return
     */
	@ApiMethod(code = "pm.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取渠道数据发送明细配置", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细配置")
    public PmChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除 渠道数据发送明细配置
     * 
     * @param tenantCode
     * @param channelsendlistCode
     */
	@ApiMethod(code = "pm.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除渠道数据发送明细配置", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细配置")
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode)
            throws ApiException;
    
    
    /**
     * api推送数据
     * @param pmChannelsendlist
     * @return
     */
    @ApiMethod(code = "pm.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "disChannelsendlist", description = "推送数据")
    public String saveApiSendChannelsendlist(PmChannelsendlist pmChannelsendlist) throws ApiException;
    
    /**
     * 加载db
     */
    @ApiMethod(code = "pm.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadSendChannelsendlistProcess();
}
