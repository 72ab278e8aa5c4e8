package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecChannelSendApiConfDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSendApiConf;

import java.util.List;
import java.util.Map;

/**
 * API条件
 */
@ApiService(id="recChannelSendApiConfService",name="API条件",description="API条件服务")
public interface RecChannelSendApiConfService extends BaseService {

	
	/**
     * API条件新增
     * @param recChannelSendApiConfDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendApiConf.saveChannelSendApiConf", name="API条件新增", paramStr="recChannelSendApiConfDomain", description="API条件新增")
	public String saveChannelSendApiConf(RecChannelSendApiConfDomain recChannelSendApiConfDomain) throws ApiException;
	/**
     * API条件批量新增
     * @param recChannelSendApiConfDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendApiConf.saveChannelSendApiConfBatch", name="API条件批量新增", paramStr="recChannelSendApiConfDomainList", description="API条件批量新增")
	public String saveChannelSendApiConfBatch(List<RecChannelSendApiConfDomain> recChannelSendApiConfDomainList) throws ApiException;
     /**
     * API条件状态更新ID
     * @param channelsendApiconfId
	 * @param dataState
	 * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendApiConf.updateChannelSendApiConfState", name="API条件状态更新ID", paramStr="channelsendApiconfId,dataState,oldDataState,map", description="API条件状态更新ID")
	public void updateChannelSendApiConfState(Integer channelsendApiconfId ,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	/**
	 * API条件状态更新CODE
	 * @param tenantCode
	* @param channelsendApiconfCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code="rec.channelSendApiConf.updateChannelSendApiConfStateByCode", name="API条件状态更新CODE", paramStr="tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description="API条件状态更新CODE")
	public void updateChannelSendApiConfStateByCode(String tenantCode, String channelsendApiconfCode ,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
     /**
     * API条件修改
     * @param recChannelSendApiConfDomain
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendApiConf.updateChannelSendApiConf", name="API条件修改", paramStr="recChannelSendApiConfDomain", description="API条件修改")
	public void updateChannelSendApiConf(RecChannelSendApiConfDomain recChannelSendApiConfDomain) throws ApiException;
    
    /**
     * 根据ID获取API条件
     * @param channelsendApiconfId
     * @return RecChannelSendApiConf
     */
    @ApiMethod(code="rec.channelSendApiConf.getChannelSendApiConf", name="根据ID获取API条件", paramStr="channelsendApiconfId", description="根据ID获取API条件")
	public RecChannelSendApiConf getChannelSendApiConf(Integer channelsendApiconfId) ;
	
	/**
     * 根据ID删除API条件
     * @param channelsendApiconfId
     * @throws ApiException 
     */
    @ApiMethod(code="rec.channelSendApiConf.deleteChannelSendApiConf", name="根据ID删除API条件", paramStr="channelsendApiconfId", description="根据ID删除API条件")
	public void deleteChannelSendApiConf(Integer channelsendApiconfId) throws ApiException;
	
	/**
	 * 查找API条件分页列表
	 * @param map
	 * @return QueryResult<RecChannelSendApiConf>
	 */
    @ApiMethod(code="rec.channelSendApiConf.queryChannelSendApiConfPage", name="API条件分页查询", paramStr="map", description="API条件分页查询")
	public QueryResult<RecChannelSendApiConf> queryChannelSendApiConfPage(Map<String, Object> map);
    /**
     * 根据tenantCode，code获取API条件
     * @param tenantCode
     * @param channelsendApiconfCode
     * @return RecChannelSendApiConf
     */
    @ApiMethod(code="rec.channelSendApiConf.getChannelSendApiConfByCode", name="根据code获取API条件", paramStr="tenantCode,channelsendApiconfCode", description="根据code获取API条件")
	public RecChannelSendApiConf getChannelSendApiConfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
    /**
     * 根据tenantCode，code删除API条件
     * @param tenantCode
     * @param channelsendApiconfCode
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendApiConf.deleteChannelSendApiConfByCode", name="根据code删除API条件", paramStr="tenantCode,channelsendApiconfCode", description="根据code删除API条件")
	public void deleteChannelSendApiConfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
    	
}
