package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvChannelsendApiDomain;
import com.talvibex.laser.service.invoice.model.InvChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送API
 *
 */
@ApiService(id = "invChannelsendApiService", name = "渠道数据发送API", description = "渠道数据发送API服务")
public interface InvChannelsendApiService  extends BaseService {
    
	/**
	 * 保存渠道数据发送API
	 * @param invChannelsendApiDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendApi.saveChannelsendApi", name = "渠道数据发送API新增", paramStr = "invChannelsendApiDomain", description = "渠道数据发送API新增")
	public String saveChannelsendApi(InvChannelsendApiDomain invChannelsendApiDomain)  throws ApiException;

	/**
	 * 批量保存渠道数据发送API
	 * @param invChannelsendApiDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendApi.saveChannelsendApiBatch", name = "渠道数据发送API批量新增", paramStr = "invChannelsendApiDomainList", description = "渠道数据发送API批量新增")
	public String saveChannelsendApiBatch(List<InvChannelsendApiDomain> invChannelsendApiDomainList)  throws ApiException;

    /**
     * 渠道数据发送API状态更新ID
     * @param channelsendApiId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "inv.channelsendApi.updateChannelsendApiState", name = "渠道数据发送API状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道数据发送API状态更新ID")
    public void updateChannelsendApiState(Integer channelsendApiId ,Integer dataState ,Integer oldDataState ,Map<String, Object> map)  throws ApiException;

    /**
     * 渠道数据发送API状态更新根据编码
     * @param tenantCode
     * @param channelsendApiCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "inv.channelsendApi.updateChannelsendApiStateByCode", name = "渠道数据发送API状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道数据发送API状态更新CODE")
    public void updateChannelsendApiStateByCode(String tenantCode ,String channelsendApiCode ,Integer dataState ,Integer oldDataState ,Map<String, Object> map)  throws ApiException;
    
	/**
	 * 渠道数据发送API修改
	 * @param invChannelsendApiDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendApi.updateChannelsendApi", name = "渠道数据发送API修改", paramStr = "invChannelsendApiDomain", description = "渠道数据发送API修改")
	public void updateChannelsendApi(InvChannelsendApiDomain invChannelsendApiDomain)  throws ApiException;

    /**
     * 根据ID获取渠道数据发送API
     * @param channelsendApiId
     * @return
     */
    @ApiMethod(code = "inv.channelsendApi.getChannelsendApi", name = "根据ID获取渠道数据发送API", paramStr = "channelsendApiId", description = "根据ID获取渠道数据发送API")
    public InvChannelsendApi getChannelsendApi(Integer channelsendApiId) ;
    
	/**
	 * 根据ID删除渠道数据发送API
	 * @param channelsendApiId
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道数据发送API", paramStr = "channelsendApiId", description = "根据ID删除渠道数据发送API")
	public void deleteChannelsendApi(Integer channelsendApiId)  throws ApiException;
    
	/**
	 * 渠道数据发送API分页查询
	 * @return
	 */
	@ApiMethod(code = "inv.channelsendApi.queryChannelsendApiPage", name = "渠道数据发送API分页查询", paramStr = "map", description = "渠道数据发送API分页查询")
    public QueryResult<InvChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);    

	/**
	 * 根据Code获取渠道数据发送API
	 * @param tenantCode,channelsendApiCode
	 * @return
	 */
	@ApiMethod(code = "inv.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道数据发送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道数据发送API")
    public InvChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode)  throws ApiException;
    
    /**
     * 根据Code删除渠道数据发送API
     * @param tenantCode,channelsendApiCode
     */
	@ApiMethod(code = "inv.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道数据发送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道数据发送API")
    public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode)  throws ApiException;

}
