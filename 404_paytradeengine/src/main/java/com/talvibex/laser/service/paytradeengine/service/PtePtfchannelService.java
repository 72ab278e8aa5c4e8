/*
 * Declares the remote interface for trade payment channel records, which callers reach through the
 * service registry named by the ApiService annotation. Each method's ApiMethod annotation gives it
 * a dotted operation code and a paramStr that lists its argument names in declared order. The
 * operations cover adding, editing and state changes, lookup and deletion by id or by code, paged
 * and list queries, cache loading (globally or per tenant), and bulk or per-tenant initial saves.
 * Only some methods declare ApiException, so the rest have no checked failure path in their
 * signatures.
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
 * 交易支付渠道
 *
 */
@ApiService(id = "ptePtfchannelService", name = "交易支付渠道", description = "交易支付渠道服务")
public interface PtePtfchannelService extends BaseService {
    /**
     * 新增
     * @param ptePtfchannelDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptfchannel.savePtfchannel", name = "交易支付渠道新增", paramStr = "ptePtfchannelDomain", description = "")
    public void savePtfchannel(PtePtfchannelDomain ptePtfchannelDomain)throws ApiException;                 
        
    /**
     * 状态更新
     * @param ptfchannelId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptfchannel.updatePtfchannelState", name = "交易支付渠道状态更新", paramStr = "ptfchannelId,dataState,oldDataState", description = "")
    public void updatePtfchannelState(Integer ptfchannelId,Integer dataState,Integer oldDataState)throws ApiException;              
        
    /**
     * 修改
     * @param ptePtfchannelDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptfchannel.updatePtfchannel", name = "交易支付渠道修改", paramStr = "ptePtfchannelDomain", description = "")
    public void updatePtfchannel(PtePtfchannelDomain ptePtfchannelDomain)throws ApiException;                 

    /**
     * 根据ID获取
     * @param ptfchannelId
     * @return PtePtfchannel
     */
    @ApiMethod(code = "pte.ptfchannel.getPtfchannel", name = "根据ID获取交易支付渠道", paramStr = "ptfchannelId", description = "")
    public PtePtfchannel getPtfchannel(Integer ptfchannelId);                          
        
    /**
     * 根据ID删除
     * @param ptfchannelId
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptfchannel.deletePtfchannel", name = "根据ID删除交易支付渠道", paramStr = "ptfchannelId", description = "")
    public void deletePtfchannel(Integer ptfchannelId) throws ApiException;
    
    /**
     * 获取分页对象
     * @param params
     * @return QueryResult<PtePtfchannel>
     */
    @ApiMethod(code = "pte.ptfchannel.queryPtfchannelPage", name = "交易支付渠道分页查询", paramStr = "map", description = "交易支付渠道分页查询")
    public QueryResult<PtePtfchannel> queryPtfchannelPage(Map<String, Object> params);   
    
    /**
     * 根据code获取
     * @param map
     * @return PtePtfchannel
     */
    @ApiMethod(code = "pte.ptfchannel.getPtfchannelByCode", name = "根据code获取交易支付渠道", paramStr = "map", description = "根据code获取交易支付渠道")
    public PtePtfchannel getPtfchannelByCode(Map<String, Object> map);                          
    
    /**
     * 根据code删除
     * @param map
     */
    @ApiMethod(code = "pte.ptfchannel.delPtfchannelByCode", name = "根据code删除交易支付渠道", paramStr = "map", description = "根据code删除交易支付渠道")
    public void delPtfchannelByCode(Map<String, Object> map);
    
    /**
     * 缓存
     */
    @ApiMethod(code = "pte.ptfchannel.getPtfchannelByCache", name = "缓存", paramStr = "", description = "")
    public void getPtfchannelByCache();

    /**
     * 查询
     * @param params
     * @return String
     */
    @ApiMethod(code = "pte.ptfchannel.queryPtfchannelList", name = "交易支付渠道查询", paramStr = "map", description = "交易支付渠道查询")
    public String queryPtfchannelList(Map<String, Object> params);

    /**
     * Takes two plain strings instead of a domain object, and its paramStr lists tenantCode and
     * then fchannelCode, the same order as the parameters. The annotation's name is empty, and the
     * method declares no ApiException.
     */
    @ApiMethod(code = "pte.ptfchannel.savePtfchannelInit", name = "", paramStr = "tenantCode,fchannelCode", description = "")
    public void savePtfchannelInit(String tenantCode,String fchannelCode);


    /**
     * Accepts model objects directly, whereas savePtfchannel takes a PtePtfchannelDomain. It
     * returns nothing, so a caller gets no per-item result back from the batch.
     */
    @ApiMethod(code = "pte.ptfchannel.savePtfchannelbyList", name = "", paramStr = "list", description = "")
    public void savePtfchannelbyList(List<PtePtfchannel> list);

    /**
     * The paramStr value "parameters" matches the Java parameter name here, while most other
     * map-taking methods in this interface use "map". The result is a typed list of channels.
     */
    @ApiMethod(code = "pte.ptfchannel.getBillChannels", name = "", paramStr = "parameters", description = "")
    public List<PtePtfchannel> getBillChannels(Map<String, Object> parameters);

    /**
     * Shares its display name and description with queryPtfchannelList, but returns a typed List
     * rather than a String. Its paramStr says "map" while the parameter itself is named sMap.
     */
    @ApiMethod(code = "pte.ptfchannel.queryPtfchannelReList", name = "交易支付渠道查询", paramStr = "map", description = "交易支付渠道查询")
    public List<PtePtfchannel> queryPtfchannelReList(
            Map<String, Object> sMap);

    /**
     * The operation code ends in a dotted "distinct" segment after the method-style segment,
     * unlike the other codes. The method has no public keyword, but interface methods are public
     * anyway, so it is exposed like the others and also declares ApiException.
     */
    @ApiMethod(code = "pte.ptfchannel.queryPtfchannel.distinct", name = "支付渠道查询", paramStr = "map", description = "支付渠道查询")
    List<PtePtfchannel> queryPtfchannelByDistinctPtePtfchannelType(Map<String, Object> param) throws ApiException;

    /**
     * 按租户缓存
     * @param map
     */
    @ApiMethod(code = "pte.ptfchannel.getPtfchannelByCacheTenantCode", name = "缓存", paramStr = "map", description = "")
    public void getPtfchannelByCacheTenantCode(Map<String, Object> map);


}
