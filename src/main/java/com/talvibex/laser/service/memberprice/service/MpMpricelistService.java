/*
 * Declares a remote service contract that stores and reads three kinds of record: MpMpricelist,
 * MpMpriceMemlist and MpMpriceConflist. Each kind gets the same ten operations: single and batch
 * save, state change by id or by tenant code plus record code, full update, read by id or by code,
 * delete by id or by code, and a paged query driven by a parameter map. Writes take Domain
 * objects, while reads return the model types. Every method is an interface method with no shared
 * state or required call order here, so behaviour depends on the implementation bound to it.
 */
package com.talvibex.laser.service.memberprice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConflistDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemlistDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpricelistDomain;
import com.talvibex.laser.service.memberprice.model.MpMpriceConflist;
import com.talvibex.laser.service.memberprice.model.MpMpriceMemlist;
import com.talvibex.laser.service.memberprice.model.MpMpricelist;

import java.util.List;
import java.util.Map;

@ApiService(id="mpMpricelistService",name="用户价格设置历史流水",description="用户价格设置历史流水服务")
public interface MpMpricelistService extends BaseService{

	/**
	 * 保存用户价格设置历史流水信息
	 * @param mpMpricelistDomain
	 * @return
	 */
    @ApiMethod(code = "mpr.mpMpricelist.saveMpMpricelist", name = "用户价格设置历史流水新增", paramStr = "mpMpricelistDomain", description = "用户价格设置历史流水新增")
    public String saveMpMpricelist(MpMpricelistDomain mpMpricelistDomain) throws ApiException;
    
    /**
     * 批量保存用户价格设置历史流水信息
     * @param mpMpricelistDomainList
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.saveMpMpricelistBatch", name = "用户价格设置历史流水批量新增", paramStr = "mpMpricelistDomainList", description = "用户价格设置历史流水批量新增")
    public String saveMpMpricelistBatch(List<MpMpricelistDomain> mpMpricelistDomainList) throws ApiException;
    
    /**
     * 根据mpricelistId更新用户价格设置历史流水状态
     * @param mpricelistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "mpr.mpMpricelist.updateMpMpricelistState", name = "用户价格设置历史流水状态更新ID", paramStr = "mpricelistId,dataState,oldDataState,map", description = "用户价格设置历史流水状态更新ID")
    public void updateMpMpricelistState(Integer mpricelistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 根据mpricelistCode更新用户价格设置历史流水状态
     * @param tenantCode
     * @param mpricelistCode
     * @param state
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "mpr.mpMpricelist.updateMpMpricelistStateByCode", name = "用户价格设置历史流水状态更新CODE", paramStr = "tenantCode,mpricelistCode,dataState,oldDataState,map", description = "用户价格设置历史流水状态更新CODE")
    public void updateMpMpricelistStateByCode(String tenantCode, String mpricelistCode, Integer state, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据mpricelistId更新用户价格设置历史流水信息
     * @param mpMpricelistDomain
     */
    @ApiMethod(code = "mpr.mpMpricelist.updateMpMpricelist", name = "用户价格设置历史流水修改", paramStr = "mpMpricelistDomain", description = "用户价格设置历史流水修改")
    public void updateMpMpricelist(MpMpricelistDomain mpMpricelistDomain) throws ApiException;
    
    /**
     * 根据mpricelistId获取用户价格设置历史流水
     * @param mpricelistId
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.getMpMpricelist", name = "根据ID获取用户价格设置历史流水", paramStr = "mpricelistId", description = "根据ID获取用户价格设置历史流水")
    public MpMpricelist getMpMpricelist(Integer mpricelistId);

    /**
     * 根据mpricelistId删除用户价格设置历史流水
     * @param mpricelistId
     */
    @ApiMethod(code = "mpr.mpMpricelist.deleteMpMpricelist", name = "根据ID删除用户价格设置历史流水", paramStr = "mpricelistId", description = "根据ID删除用户价格设置历史流水")
    public void deleteMpMpricelist(Integer mpricelistId) throws ApiException;

    /**
     * 获取用户价格设置历史流水分页列表
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.queryMpMpricelistPage", name = "用户价格设置历史流水分页查询", paramStr = "map", description = "用户价格设置历史流水分页查询")
    public QueryResult<MpMpricelist> queryMpMpricelistPage(Map<String, Object> paramMap);
    
    /**
     * 根据mpricelistCode获取用户价格设置历史流水
     * @param tenantCode
     * @param mpricelistCode
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.getMpMpricelistByCode", name = "根据code获取用户价格设置历史流水", paramStr = "tenantCode,mpricelistCode", description = "根据code获取用户价格设置历史流水")
    public MpMpricelist getMpMpricelistByCode(String tenantCode, String mpricelistCode) throws ApiException;
    
    /**
     * 根据mpricelistCode删除用户价格设置历史流水
     * @param tenantCode
     * @param mpricelistCode
     */
    @ApiMethod(code = "mpr.mpMpricelist.deleteMpMpricelistByCode", name = "根据code删除用户价格设置历史流水", paramStr = "tenantCode,mpricelistCode", description = "根据code删除用户价格设置历史流水")
    public void deleteMpMpricelistByCode(String tenantCode, String mpricelistCode) throws ApiException;
    
    
    /**
	 * 保存用户价格设置历史流水（用户）信息
	 * @param mpMpriceMemlistDomain
	 * @return
	 */
    @ApiMethod(code = "mpr.mpMpricelist.saveMpMpriceMemlist", name = "用户价格设置历史流水（用户）新增", paramStr = "mpMpriceMemlistDomain", description = "用户价格设置历史流水（用户）新增")
    public String saveMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain) throws ApiException;
    
    /**
     * 批量保存用户价格设置历史流水（用户）信息
     * @param mpMpriceMemlistDomainList
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.saveMpMpriceMemlistBatch", name = "用户价格设置历史流水（用户）批量新增", paramStr = "mpMpriceMemlistDomainList", description = "用户价格设置历史流水（用户）批量新增")
    public String saveMpMpriceMemlistBatch(List<MpMpriceMemlistDomain> mpMpriceMemlistDomainList) throws ApiException;
    
    /**
     * 根据mpriceMemlistId更新用户价格设置历史流水（用户）状态
     * @param mpriceMemlistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "mpr.mpMpricelist.updateMpMpriceMemlistState", name = "用户价格设置历史流水（用户）状态更新ID", paramStr = "mpriceMemlistId,dataState,oldDataState,map", description = "用户价格设置历史流水（用户）状态更新ID")
    public void updateMpMpriceMemlistState(Integer mpriceMemlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 根据mpriceMemlistCode更新用户价格设置历史流水（用户）状态
     * @param tenantCode
     * @param mpriceMemlistCode
     * @param state
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "mpr.mpMpricelist.updateMpMpriceMemlistStateByCode", name = "用户价格设置历史流水（用户）状态更新CODE", paramStr = "tenantCode,mpriceMemlistCode,dataState,oldDataState,map", description = "用户价格设置历史流水（用户）状态更新CODE")
    public void updateMpMpriceMemlistStateByCode(String tenantCode, String mpriceMemlistCode, Integer state, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据mpriceMemlistId更新用户价格设置历史流水（用户）信息
     * @param mpMpriceMemlistDomain
     */
    @ApiMethod(code = "mpr.mpMpricelist.updateMpMpriceMemlist", name = "用户价格设置历史流水（用户）修改", paramStr = "mpMpriceMemlistDomain", description = "用户价格设置历史流水（用户）修改")
    public void updateMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain) throws ApiException;
    
    /**
     * 根据mpriceMemlistId获取用户价格设置历史流水（用户）
     * @param mpriceMemlistId
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.getMpMpriceMemlist", name = "根据ID获取用户价格设置历史流水（用户）", paramStr = "mpriceMemlistId", description = "根据ID获取用户价格设置历史流水（用户）")
    public MpMpriceMemlist getMpMpriceMemlist(Integer mpriceMemlistId);

    /**
     * 根据mpriceMemlistId删除用户价格设置历史流水（用户）
     * @param mpriceMemlistId
     */
    @ApiMethod(code = "mpr.mpMpricelist.deleteMpMpriceMemlist", name = "根据ID删除用户价格设置历史流水（用户）", paramStr = "mpriceMemlistId", description = "根据ID删除用户价格设置历史流水（用户）")
    public void deleteMpMpriceMemlist(Integer mpriceMemlistId) throws ApiException;

    /**
     * 获取用户价格设置历史流水（用户）分页列表
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.queryMpMpriceMemlistPage", name = "用户价格设置历史流水（用户）分页查询", paramStr = "map", description = "用户价格设置历史流水（用户）分页查询")
    public QueryResult<MpMpriceMemlist> queryMpMpriceMemlistPage(Map<String, Object> paramMap);
    
    /**
     * 根据mpriceMemlistCode获取用户价格设置历史流水（用户）
     * @param tenantCode
     * @param mpriceMemlistCode
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.getMpMpriceMemlistByCode", name = "根据code获取用户价格设置历史流水（用户）", paramStr = "tenantCode,mpriceMemlistCode", description = "根据code获取用户价格设置历史流水（用户）")
    public MpMpriceMemlist getMpMpriceMemlistByCode(String tenantCode, String mpriceMemlistCode) throws ApiException;
    
    /**
     * 根据mpriceMemlistCode删除用户价格设置历史流水（用户）
     * @param tenantCode
     * @param mpriceMemlistCode
     */
    @ApiMethod(code = "mpr.mpMpricelist.deleteMpMpriceMemlistByCode", name = "根据code删除用户价格设置历史流水（用户）", paramStr = "tenantCode,mpriceMemlistCode", description = "根据code删除用户价格设置历史流水（用户）")
    public void deleteMpMpriceMemlistByCode(String tenantCode, String mpriceMemlistCode) throws ApiException;
    
    
    /**
	 * 保存用户价格设置历史流水（商品）信息
	 * @param mpMpriceConflistDomain
	 * @return
	 */
    @ApiMethod(code = "mpr.mpMpricelist.saveMpMpriceConflist", name = "用户价格设置历史流水（商品）新增", paramStr = "mpMpriceConflistDomain", description = "用户价格设置历史流水（商品）新增")
    public String saveMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain) throws ApiException;
    
    /**
     * 批量保存用户价格设置历史流水（商品）信息
     * @param mpMpriceConflistDomainList
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.saveMpMpriceConflistBatch", name = "用户价格设置历史流水（商品）批量新增", paramStr = "mpMpriceConflistDomainList", description = "用户价格设置历史流水（商品）批量新增")
    public String saveMpMpriceConflistBatch(List<MpMpriceConflistDomain> mpMpriceConflistDomainList) throws ApiException;
    
    /**
     * 根据mpriceConflistId更新用户价格设置历史流水（商品）状态
     * @param mpriceConflistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "mpr.mpMpricelist.updateMpMpriceConflistState", name = "用户价格设置历史流水（商品）状态更新ID", paramStr = "mpriceConflistId,dataState,oldDataState,map", description = "用户价格设置历史流水（商品）状态更新ID")
    public void updateMpMpriceConflistState(Integer mpriceConflistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 根据mpriceConflistCode更新用户价格设置历史流水（商品）状态
     * @param tenantCode
     * @param mpriceConflistCode
     * @param state
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "mpr.mpMpricelist.updateMpMpriceConflistStateByCode", name = "用户价格设置历史流水（商品）状态更新CODE", paramStr = "tenantCode,mpriceConflistCode,dataState,oldDataState,map", description = "用户价格设置历史流水（商品）状态更新CODE")
    public void updateMpMpriceConflistStateByCode(String tenantCode, String mpriceConflistCode, Integer state, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据mpriceConflistId更新用户价格设置历史流水（商品）信息
     * @param mpMpriceConflistDomain
     */
    @ApiMethod(code = "mpr.mpMpricelist.updateMpMpriceConflist", name = "用户价格设置历史流水（商品）修改", paramStr = "mpMpriceConflistDomain", description = "用户价格设置历史流水（商品）修改")
    public void updateMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain) throws ApiException;
    
    /**
     * 根据mpriceConflistId获取用户价格设置历史流水（商品）
     * @param mpriceConflistId
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.getMpMpriceConflist", name = "根据ID获取用户价格设置历史流水（商品）", paramStr = "mpriceConflistId", description = "根据ID获取用户价格设置历史流水（商品）")
    public MpMpriceConflist getMpMpriceConflist(Integer mpriceConflistId);

    /**
     * 根据mpriceConflistId删除用户价格设置历史流水（商品）
     * @param mpriceConflistId
     */
    @ApiMethod(code = "mpr.mpMpricelist.deleteMpMpriceConflist", name = "根据ID删除用户价格设置历史流水（商品）", paramStr = "mpriceConflistId", description = "根据ID删除用户价格设置历史流水（商品）")
    public void deleteMpMpriceConflist(Integer mpriceConflistId) throws ApiException;

    /**
     * 获取用户价格设置历史流水（商品）分页列表
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.queryMpMpriceConflistPage", name = "用户价格设置历史流水（商品）分页查询", paramStr = "map", description = "用户价格设置历史流水（商品）分页查询")
    public QueryResult<MpMpriceConflist> queryMpMpriceConflistPage(Map<String, Object> paramMap);
    
    /**
     * 根据mpriceConflistCode获取用户价格设置历史流水（商品）
     * @param tenantCode
     * @param mpriceConflistCode
     * @return
     */
    @ApiMethod(code = "mpr.mpMpricelist.getMpMpriceConflistByCode", name = "根据code获取用户价格设置历史流水（商品）", paramStr = "tenantCode,mpriceConflistCode", description = "根据code获取用户价格设置历史流水（商品）")
    public MpMpriceConflist getMpMpriceConflistByCode(String tenantCode, String mpriceConflistCode) throws ApiException;
    
    /**
     * 根据mpriceConflistCode删除用户价格设置历史流水（商品）
     * @param tenantCode
     * @param mpriceConflistCode
     */
    @ApiMethod(code = "mpr.mpMpricelist.deleteMpMpriceConflistByCode", name = "根据code删除用户价格设置历史流水（商品）", paramStr = "tenantCode,mpriceConflistCode", description = "根据code删除用户价格设置历史流水（商品）")
    public void deleteMpMpriceConflistByCode(String tenantCode, String mpriceConflistCode) throws ApiException;
    
}
