package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmChannelsendBakDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendBak;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送服务接口
 * 
 */
@ApiService(id = "pmChannelsendService", name = "渠道数据发送", description = "渠道数据发送服务")
public interface PmChannelsendService extends BaseService {
    
	/**
	 * 新增对象
	 * @param pmChannelsendDomain
	 * @return
	 */
	@ApiMethod(code = "pm.channelsend.saveChannelsend", name = "渠道数据发送新增", paramStr = "pmChannelsendDomain", description = "渠道数据发送新增")
	public PmChannelsend saveChannelsend(PmChannelsendDomain pmChannelsendDomain) throws ApiException;

	/**
	 * 新增对象
	 * @param disChannelsendDomainList
	 * @return
	 */
	@ApiMethod(code = "pm.channelsend.saveChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "disChannelsendDomainList", description = "渠道数据发送批量新增")
	public List<PmChannelsend> saveChannelsendBatch(List<PmChannelsendDomain> disChannelsendDomainList) throws ApiException;

    /**
     * 根据id修改 渠道数据发送状态
     * 
     * @param channelsendId
     * @param dataState
     * @param oldDataState 
     * @param map
     */
	@ApiMethod(code = "pm.channelsend.updateChannelsendState", name = "渠道数据发送状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道数据发送状态更新ID")
	public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;

    /**
     * 根据code修改 渠道数据发送状态
     * 
     * @param tenantCode
     * @param channelsendCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code = "pm.channelsend.updateChannelsendStateByCode", name = "渠道数据发送状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道数据发送状态更新CODE")
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 修改 渠道数据发送
     * 
     * @param pmChannelsendDomain
     */
	@ApiMethod(code = "pm.channelsend.updateChannelsend", name = "渠道数据发送修改", paramStr = "pmChannelsendDomain", description = "渠道数据发送修改")
	public void updateChannelsend(PmChannelsendDomain pmChannelsendDomain) throws ApiException;

	/**
	 * 根据id获取 渠道数据发送
	 * 
	 * @param channelsendId
	 * @return
	 */
	@ApiMethod(code = "pm.channelsend.getChannelsend", name = "根据ID获取渠道数据发送", paramStr = "channelsendId", description = "根据ID获取渠道数据发送")
	public PmChannelsend getChannelsend(Integer channelsendId);

	/**
	 * 根据id删除 渠道数据发送
	 * 
	 * @param channelsendId
	 */
	@ApiMethod(code = "pm.channelsend.deleteChannelsend", name = "根据ID删除渠道数据发送", paramStr = "channelsendId", description = "根据ID删除渠道数据发送")
	public void deleteChannelsend(Integer channelsendId) throws ApiException;

	/**
	 * 分页查询 渠道数据发送列表
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pm.channelsend.queryChannelsendPage", name = "渠道数据发送分页查询", paramStr = "map", description = "渠道数据发送分页查询")
	public QueryResult<PmChannelsend> queryChannelsendPage(Map<String, Object> map);

    /**
     * 根据code获取 渠道数据发送
     * 
     * @param tenantCode
     * @param channelsendCode
     * @return
     */
	@ApiMethod(code = "pm.channelsend.getChannelsendByCode", name = "根据code获取渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道数据发送")
    public PmChannelsend getChannelsendByCode(String tenantCode, String channelsendCode)
            throws ApiException;

    /**
     * 根据code删除 渠道数据发送
     * 
     * @param tenantCode
     * @param channelsendCode
     */
	@ApiMethod(code = "pm.channelsend.deleteChannelsendByCode", name = "根据code删除渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道数据发送")
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode)
            throws ApiException;
    
    
    
	/**
	 * 新增对象
	 * @param pmChannelsendBakDomain
	 * @return
	 */
	@ApiMethod(code = "pm.channelsend.saveChannelsendBak", name = "渠道数据发送bak新增", paramStr = "pmChannelsendBakDomain", description = "渠道数据发送bak新增")
	public String saveChannelsendBak(PmChannelsendBakDomain pmChannelsendBakDomain) throws ApiException;

	/**
	 * 新增对象
	 * @param pmChannelsendBakDomainList
	 * @return
	 */
	@ApiMethod(code = "pm.channelsend.saveChannelsendBakBatch", name = "渠道数据发送bak批量新增", paramStr = "pmChannelsendBakDomainList", description = "渠道数据发送bak批量新增")
	public String saveChannelsendBakBatch(List<PmChannelsendBakDomain> pmChannelsendBakDomainList) throws ApiException;

	/**
     * 根据id修改 渠道数据发送bak状态
     * 
     * @param channelsendBakId
     * @param dataState
     * @param oldDataState 
     * @param map
     */
	@ApiMethod(code = "pm.channelsend.updateChannelsendBakState", name = "渠道数据发送bak状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道数据发送bak状态更新ID")
	public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;

	/**
     * 根据code修改 渠道数据发送bak状态
     * 
     * @param tenantCode
     * @param channelsendBakCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code = "pm.channelsend.updateChannelsendBakStateByCode", name = "渠道数据发送bak状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道数据发送bak状态更新CODE")
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;
	
	
	/**
     * 修改 渠道数据发送bak
     * 
     * @param pmChannelsendBakDomain
     */
	@ApiMethod(code = "pm.channelsend.updateChannelsendBak", name = "渠道数据发送bak修改", paramStr = "pmChannelsendBakDomain", description = "渠道数据发送bak修改")
	public void updateChannelsendBak(PmChannelsendBakDomain pmChannelsendBakDomain) throws ApiException;
	
	
	/**
	 * 根据id获取 渠道数据发送bak
	 * 
	 * @param channelsendBakId
	 * @return
	 */
	@ApiMethod(code = "pm.channelsend.getChannelsendBak", name = "根据ID获取渠道数据发送bak", paramStr = "channelsendBakId", description = "根据ID获取渠道数据发送bak")
	public PmChannelsendBak getChannelsendBak(Integer channelsendBakId);
	
	/**
	 * 根据id删除 渠道数据发送bak
	 * 
	 * @param channelsendBakId
	 */
	@ApiMethod(code = "pm.channelsend.deleteChannelsendBak", name = "根据ID删除渠道数据发送bak", paramStr = "channelsendBakId", description = "根据ID删除渠道数据发送bak")
	public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

	
	/**
	 * 分页查询 渠道数据发送bak列表
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pm.channelsend.queryChannelsendBakPage", name = "渠道数据发送bak分页查询", paramStr = "map", description = "渠道数据发送bak分页查询")
	public QueryResult<PmChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);

    /**
     * 根据code获取 渠道数据发送bak
     * 
     * @param tenantCode
     * @param channelsendBakCode
     * @return
     */
	@ApiMethod(code = "pm.channelsend.getChannelsendBakByCode", name = "根据code获取渠道数据发送bak", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道数据发送bak")
    public PmChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode)
            throws ApiException;

    /**
     * 根据code删除 渠道数据发送bak
     * 
     * @param tenantCode
     * @param channelsendBakCode
     */
	@ApiMethod(code = "pm.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道数据发送bak", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道数据发送bak")
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode)
            throws ApiException;
    
    
    /**
     * 发送数据
     */
    @ApiMethod(code = "pm.channelsend.saveSendChannelsend", name = "发送数据", paramStr = "pmChannelsend", description = "发送数据")
    public List<PmChannelsendlist> saveSendChannelsend(PmChannelsend pmChannelsend);
    
    /**
     * 自动发送数据
     */
    @ApiMethod(code = "pm.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    public void autoSend();
}
