package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShChannelsendApiDomain;
import com.talvibex.laser.service.share.model.ShChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务Api服务
 *
 */
@ApiService(id = "shChannelsendApiService", name = "渠道信息推送流水服务Api", description = "渠道信息推送流水服务Api服务")
public interface ShChannelsendApiService extends BaseService {
	/**
	 * 保存渠道信息推送流水服务Api信息
	 *
	 * @param shChannelsendApiDomain 渠道信息推送流水服务Api信息
	 * @return String 唯一标识
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.saveChannelsendApi", name = "渠道信息推送流水服务Api新增", paramStr = "shChannelsendApiDomain", description = "渠道信息推送流水服务Api新增")
	public String saveChannelsendApi(ShChannelsendApiDomain shChannelsendApiDomain) throws ApiException;

	/**
	 * 渠道信息推送流水服务Api批量新增
	 *
	 * @param shChannelsendApiDomainList 渠道信息推送流水服务ApiList
	 * @return String 唯一标识
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.saveChannelsendApiBatch", name = "渠道信息推送流水服务Api批量新增", paramStr = "shChannelsendApiDomainList", description = "渠道信息推送流水服务Api批量新增")
	public String saveChannelsendApiBatch(List<ShChannelsendApiDomain> shChannelsendApiDomainList) throws ApiException;

	/**
	 * 渠道信息推送流水服务Api状态更新ID
	 *
	 * @param channelsendApiId 渠道信息推送流水服务ApiID
	 * @param dataState        状态
	 * @param oldDataState     原来的状态
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.updateChannelsendApiState", name = "渠道信息推送流水服务Api状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新ID")
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	/**
	 * 渠道信息推送流水服务Api状态更新CODE
	 *
	 * @param tenantCode       租户
	 * @param channelsendApiCode 渠道信息推送流水服务ApiCODE
	 * @param dataState        状态
	 * @param oldDataState     原来的状态
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.updateChannelsendApiStateByCode", name = "渠道信息推送流水服务Api状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新CODE")
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	/**
	 * 修改渠道信息推送流水服务Api信息
	 *
	 * @param  shChannelsendApiDomain 渠道信息推送流水服务Api信息
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.updateChannelsendApi", name = "渠道信息推送流水服务Api修改", paramStr = "shChannelsendApiDomain", description = "渠道信息推送流水服务Api修改")
	public void updateChannelsendApi(ShChannelsendApiDomain shChannelsendApiDomain) throws ApiException;

	/**
	 * 根据ID获取渠道信息推送流水服务Api
	 *
	 * @param channelsendApiId 渠道信息推送流水服务ApiID
	 * @return  ShChannelsendApi 渠道信息推送流水服务Api信息
	 */
	@ApiMethod(code = "sh.channelsendApi.getChannelsendApi", name = "根据ID获取渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID获取渠道信息推送流水服务Api")
	public ShChannelsendApi getChannelsendApi(Integer channelsendApiId);

	/**
	 * 根据ID删除渠道信息推送流水服务Api信息
	 *
	 * @param channelsendApiId 渠道信息推送流水服务ApiID
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID删除渠道信息推送流水服务Api")
    public void deleteChannelsendApi(Integer channelsendApiId)throws ApiException;

	/**
	 * 分页查询渠道信息推送流水服务Api信息
	 *
	 * @param map 查询参数
	 * @return  QueryResult<ShChannelsendApi>  渠道信息推送流水服务Api信息分页数据
	 */
	@ApiMethod(code = "sh.channelsendApi.queryChannelsendApiPage", name = "渠道信息推送流水服务Api分页查询", paramStr = "map", description = "渠道信息推送流水服务Api分页查询")
	public QueryResult<ShChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);

	/**
	 * 更具code获取渠道信息推送流水服务Api信息
	 *
	 * @param tenantCode 租户
	 * @param channelsendApiCode 渠道信息推送流水服务ApiCODE
	 * @return  ShChannelsendApi  渠道信息推送流水服务Api信息
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道信息推送流水服务Api")
	public ShChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;

	/**
	 * 根据code删除渠道信息推送流水服务Api信息
	 *
	 * @param tenantCode 租户
	 * @param channelsendApiCode 渠道信息推送流水服务ApiCODE
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道信息推送流水服务Api")
    public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode)throws ApiException;
	
    /**
	 * 初始化渠道信息推送流水服务Api
	 *
	 * @param tenantCode 租户
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.saveChannelsendApiInit", name = "渠道信息推送流水服务Api初始化", paramStr = "tenantCode", description = "渠道信息推送流水服务Api初始化")
	public String saveChannelsendApiInit(String tenantCode) throws ApiException;
}
