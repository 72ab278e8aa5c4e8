package com.talvibex.laser.service.financialvoucher.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsApiDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsApi;

import java.util.List;
import java.util.Map;

/**
 *
 * 描述:渠道信息推送流水服务Api服务接口
 */
@ApiService(id="fvSendgoodsApiService",name="渠道信息推送流水服务Api",description="渠道信息推送流水服务Api服务")
public interface FvSendgoodsApiService extends BaseService {

	/**
	 * 
	 * 描述:渠道信息推送流水服务Api新增
	 *
	 * @param fvSendgoodsApiDomain
	 * @return
	 * @throws ApiException
	 * @export: String
	 */
	@ApiMethod(code = "fv.saveSendgoodsApi.saveSendgoodsApi", name = "渠道信息推送流水服务Api新增", paramStr = "fvSendgoodsApiDomain", description = "渠道信息推送流水服务Api新增")
	public String saveSendgoodsApi(FvSendgoodsApiDomain fvSendgoodsApiDomain) throws ApiException;
	/**
	 * 
	 * 描述:渠道信息推送流水服务Api批量新增
	 *
	 * @param fvSendgoodsApiDomainList
	 * @return
	 * @throws ApiException
	 * @export: String
	 */
	@ApiMethod(code = "fv.saveSendgoodsApi.saveSendgoodsApiBatch", name = "渠道信息推送流水服务Api批量新增", paramStr = "fvSendgoodsApiDomainList", description = "渠道信息推送流水服务Api批量新增")
	public String saveSendgoodsApiBatch(List<FvSendgoodsApiDomain> fvSendgoodsApiDomainList) throws ApiException;
    /**
     * 
     * 描述:渠道信息推送流水服务Api状态更新ID
     *
     * @param channelsendApiId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     * @export: void
     */
	@ApiMethod(code = "fv.saveSendgoodsApi.updateSendgoodsApiState", name = "渠道信息推送流水服务Api状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新ID")
	public void updateSendgoodsApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 
	 * 描述:渠道信息推送流水服务Api状态更新CODE
	 *
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 * @export: void
	 */
	@ApiMethod(code = "fv.saveSendgoodsApi.updateSendgoodsApiStateByCode", name = "渠道信息推送流水服务Api状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新CODE")
	public void updateSendgoodsApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 
	 * 描述:渠道信息推送流水服务Api修改
	 * 
	 * @param fvSendgoodsApiDomain
	 * @throws ApiException
	 * @export: void
	 */
	@ApiMethod(code = "fv.saveSendgoodsApi.updateSendgoodsApi", name = "渠道信息推送流水服务Api修改", paramStr = "fvSendgoodsApiDomain", description = "渠道信息推送流水服务Api修改")
	public void updateSendgoodsApi(FvSendgoodsApiDomain fvSendgoodsApiDomain) throws ApiException;
	/**
	 * 
	 * 描述:根据ID获取渠道信息推送流水服务Api
	 *
	 * @param channelsendApiId
	 * @return
	 * @export: FvSendgoodsApi
	 */
	@ApiMethod(code = "fv.saveSendgoodsApi.getSendgoodsApi", name = "根据ID获取渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID获取渠道信息推送流水服务Api")
	public FvSendgoodsApi getSendgoodsApi(Integer channelsendApiId);
	/**
	 * 
	 * 描述:根据ID删除渠道信息推送流水服务Api
	 *
	 * @param channelsendApiId
	 * @throws ApiException
	 * @export: void
	 */
	@ApiMethod(code = "fv.saveSendgoodsApi.deleteSendgoodsApi", name = "根据ID删除渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID删除渠道信息推送流水服务Api")
	public void deleteSendgoodsApi(Integer channelsendApiId) throws ApiException;
	/**
	 * 
	 * 描述:渠道信息推送流水服务Api分页查询
	 *
	 * @param map
	 * @return
	 * @export: QueryResult<FvSendgoodsApi>
	 */
	@ApiMethod(code = "fv.saveSendgoodsApi.querySendgoodsApiPage", name = "渠道信息推送流水服务Api分页查询", paramStr = "map", description = "渠道信息推送流水服务Api分页查询")
	public QueryResult<FvSendgoodsApi> querySendgoodsApiPage(Map<String, Object> map);
	
	/**
	 * 
	 * 描述:根据code获取渠道信息推送流水服务Api
	 *
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @return
	 * @throws ApiException
	 * @export: FvSendgoodsApi
	 */
	@ApiMethod(code = "fv.saveSendgoodsApi.getSendgoodsApiByCode", name = "根据code获取渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道信息推送流水服务Api")
	public FvSendgoodsApi getSendgoodsApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
 	/**
	 * 
	 * 描述:根据code删除渠道信息推送流水服务Api
	 *
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @throws ApiException
	 * @export: void
	 */
	@ApiMethod(code = "fv.saveSendgoodsApi.deleteSendgoodsApiByCode", name = "根据code删除渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道信息推送流水服务Api")
	public void deleteSendgoodsApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
	
}
