/*
 * Declares the service contract for trade payment channel records, which the @ApiService and
 * @ApiMethod annotations publish under string codes prefixed pte.ptfchannel. Writes take a
 * PtePtfchannelDomain, a list of PtePtfchannel or a tenant code and channel code. Reads return a
 * single PtePtfchannel, a list or a paged QueryResult. Many operations receive their criteria as a
 * loosely typed Map whose keys this interface does not fix. Only some methods declare
 * ApiException, so the signature gives callers of the others no checked failure.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfchannelDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannel;

import java.util.List;
import java.util.Map;

/**
 * The id ptePtfchannelService and the pte.ptfchannel prefix on every method code below are the
 * strings by which the service and its operations are addressed, so callers that use those strings
 * must change with them.
 */
@ApiService(id="ptePtfchannelService",name="交易支付渠道",description="交易支付渠道服务")
public interface PtePtfchannelService extends BaseService{
    /**
     * 交易支付渠道新增
     * @param ptePtfchannelDomain
     */
	@ApiMethod(code="pte.ptfchannel.savePtfchannel", name="交易支付渠道新增", paramStr="ptePtfchannelDomain", description="")
    public void savePtfchannel(PtePtfchannelDomain ptePtfchannelDomain) throws ApiException;
    /**
     * 交易支付渠道状态更新
     * @param ptfchannelId
     * @param dataState
     * @param oldDataState
     */
	@ApiMethod(code="pte.ptfchannel.updatePtfchannelState", name="交易支付渠道状态更新", paramStr="ptfchannelId,dataState,oldDataState", description="")
    public void updatePtfchannelState(Integer ptfchannelId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 交易支付渠道修改
     * @param ptePtfchannelDomain
     */
	@ApiMethod(code="pte.ptfchannel.updatePtfchannel", name="交易支付渠道修改", paramStr="ptePtfchannelDomain", description="")
    public void updatePtfchannel(PtePtfchannelDomain ptePtfchannelDomain) throws ApiException;
    /**
     * 根据ID获取交易支付渠道
     * @param ptfchannelId
     * @return
     */
	@ApiMethod(code="pte.ptfchannel.getPtfchannel", name="根据ID获取交易支付渠道", paramStr="ptfchannelId", description="")
    public PtePtfchannel getPtfchannel(Integer ptfchannelId);
    /**
     * 根据ID删除交易支付渠道
     * @param ptfchannelId
     */
	@ApiMethod(code="pte.ptfchannel.deletePtfchannel", name="根据ID删除交易支付渠道", paramStr="ptfchannelId", description="")
    public void deletePtfchannel(Integer ptfchannelId) throws ApiException;
    /**
     * 交易支付渠道分页查询
     * @param map
     * @return
     */
	@ApiMethod(code="pte.ptfchannel.queryPtfchannelPage", name="交易支付渠道分页查询", paramStr="map", description="交易支付渠道分页查询")
	public QueryResult<PtePtfchannel> queryPtfchannelPage(Map<String,Object> map);
	
	
	
	/**
	 * Unlike getPtfchannel, the lookup key arrives inside a Map rather than as a typed parameter,
	 * and paramStr names only that single map argument; the keys it must hold are decided by the
	 * implementation, not here.
	 */
	@ApiMethod(code="pte.ptfchannel.getPtfchannelByCode", name="根据code获取交易支付渠道", paramStr="map", description="根据code获取交易支付渠道")
	public PtePtfchannel getPtfchannelByCode(Map<String,Object> map);
	
	/**
	 * Deletion by code takes the same kind of criteria map as getPtfchannelByCode and, unlike
	 * deletePtfchannel by id, declares no ApiException.
	 */
	@ApiMethod(code="pte.ptfchannel.delPtfchannelByCode", name="根据code删除交易支付渠道", paramStr="map", description="根据code删除交易支付渠道")
	public void delPtfchannelByCode(Map<String,Object> map);
	
	/**
	 * Takes no arguments and returns nothing, so paramStr is empty and any effect of this
	 * cache-labelled call stays in state held by the implementation.
	 * getPtfchannelByCacheTenantCode further down is the variant that receives a map.
	 */
	@ApiMethod(code="pte.ptfchannel.getPtfchannelByCache", name="缓存", paramStr="", description="")
	public void getPtfchannelByCache(); 
	
	
    /**
     * 交易支付渠道查询
     * @param map
     * @return
     */
	@ApiMethod(code="pte.ptfchannel.queryPtfchannelList", name="交易支付渠道查询", paramStr="map", description="交易支付渠道查询")
	public String queryPtfchannelList(Map<String,Object> map);
	
	/**
     * 交易支付渠道初始化
     * @param tenantCode
     * @param fchannelCode
     */
	@ApiMethod(code="pte.ptfchannel.savePtfchannelInit", name="", paramStr="tenantCode,fchannelCode", description="")
    public void savePtfchannelInit(String tenantCode,String fchannelCode);
	
	
	/**
	 * 根据平台账户参数  初始化渠道参数 
	 * @param param
	 */
	@ApiMethod(code="pte.ptfchannel.savePtfchannelByChannelInit", name="", paramStr="param", description="")
	public void savePtfchannelByChannelInit(Map<String, Object> param);

	/**
	 * 批量新增
	 * @param list
	 */
	@ApiMethod(code="pte.ptfchannel.savePtfchannelbyList", name="", paramStr="list", description="")
    public void savePtfchannelbyList(List<PtePtfchannel> list);
	
	/**
	 * 根据平台渠道编码汇集成各账户渠道返回
	 * @param parameters
	 * @return
	 */
	@ApiMethod(code="pte.ptfchannel.getBillChannels", name="", paramStr="parameters", description="")
	public List<PtePtfchannel> getBillChannels(Map<String, Object> parameters);


    /**
     * 支付渠道查询
     * @param map
     * @return
     */
    @ApiMethod(code = "pte.ptfchannel.queryPtfchannelReList", name = "交易支付渠道查询", paramStr = "map", description = "交易支付渠道查询")
    public List<PtePtfchannel> queryPtfchannelReList(Map<String, Object> map);



    /**
     * 支付渠道查询
     * @param map
     * @return
     */
    @ApiMethod(code="pte.ptfchannel.queryPtfchannel.distinct", name="支付渠道查询", paramStr="map", description="支付渠道查询")
    public List<PtePtfchannel> queryPtfchannelByDistinctPtePtfchannelType(Map<String, Object> map)throws ApiException;


    /**
     * 缓存
     * @param map
     */
    @ApiMethod(code = "pte.ptfchannel.getPtfchannelByCacheTenantCode", name = "缓存", paramStr = "map", description = "")
    public void getPtfchannelByCacheTenantCode(Map<String, Object> map);

    
}
