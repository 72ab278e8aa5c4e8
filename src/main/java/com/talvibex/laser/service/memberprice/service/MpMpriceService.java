/*
 * Declares the remote contract for user price settings. It extends BaseService and is tagged with
 * ApiService id mpMpriceService, and every method is registered under an ApiMethod code beginning
 * "mpr.mpMprice.", whose paramStr names the parameters in the order callers send them. The methods
 * fall into four groups of records: MpMprice, MpMpriceMem and MpMpriceConf (the user and product
 * ranges, per their Chinese names), and MpMpriceStair. Each group offers single and batch saves,
 * state changes by id or by tenantCode plus code, updates, lookups and deletes by id or code, and
 * a paged query driven by a Map of conditions. The state-change methods take the new dataState, an
 * oldDataState and a free-form paramMap together. The remaining methods cover two parameterless
 * cache methods, extra paged and list queries, and the write-back of approval flow numbers and
 * approval results for price sheets.
 */
package com.talvibex.laser.service.memberprice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceStairDomain;
import com.talvibex.laser.service.memberprice.model.MpMprice;
import com.talvibex.laser.service.memberprice.model.MpMpriceConf;
import com.talvibex.laser.service.memberprice.model.MpMpriceMem;
import com.talvibex.laser.service.memberprice.model.MpMpriceStair;

import java.util.List;
import java.util.Map;

/**
 * 用户价格设置接口
 */
@ApiService(id="mpMpriceService",name="用户价格设置",description="用户价格设置服务")
public interface MpMpriceService extends BaseService {
	
	
	
	
	
	/**
	 * 用户价格设置新增
	 * 
	 * @param mpMpriceDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.saveMpMprice", name = "用户价格设置新增", paramStr = "mpMpriceDomain", description = "用户价格设置新增")
	public String saveMpMprice(MpMpriceDomain mpMpriceDomain) throws ApiException;
	
	
	
	/**
	 * 用户价格设置新增
	 * 
	 * @param mpMpriceDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.saveAndUpdateMpMprice", name = "用户价格设置新增并修改状态", paramStr = "mpMpriceDomain", description = "用户价格设置新增")
	public String saveAndUpdateMpMprice(MpMpriceDomain mpMpriceDomain) throws ApiException;
	
	

	/**
	 * 用户价格设置批量新增
	 * 
	 * @param mpMpriceDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.saveMpMpriceBatch", name = "用户价格设置批量新增", paramStr = "mpMpriceDomainList", description = "用户价格设置批量新增")
	public String saveMpMpriceBatch(List<MpMpriceDomain> mpMpriceDomainList) throws ApiException;
	
	/**
	 * 用户价格设置状态更新ID
	 * 
	 * @param mpriceId,dataState,oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceState", name = "用户价格设置状态更新ID", paramStr = "mpriceId,dataState,oldDataState,map", description = "用户价格设置状态更新ID")
	public void updateMpMpriceState(Integer mpriceId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	
	/**
	 * 用户价格设置状态更新ID
	 * 
	 * @param mpriceOpcode,dataState,oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceStatepm", name = "用户价格设置状态更新ID", paramStr = "mpriceOpcode,dataState,oldDataState,map", description = "用户价格设置状态更新ID")
	public void updateMpMpriceStatepm(String mpriceOpcode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 用户价格设置状态更新CODE
	 * 
	 * @param tenantCode,mpriceCode,dataState,oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceStateByCode", name = "用户价格设置状态更新CODE", paramStr = "tenantCode,mpriceCode,dataState,oldDataState,map", description = "用户价格设置状态更新CODE")
	public void updateMpMpriceStateByCode(String tenantCode, String mpriceCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	 * 用户价格设置修改
	 * 
	 * @param mpMpriceDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMprice", name = "用户价格设置修改", paramStr = "mpMpriceDomain", description = "用户价格设置修改")
	public void updateMpMprice(MpMpriceDomain mpMpriceDomain) throws ApiException;
	
    /**
     * 根据ID获取用户价格设置
     * 
     * @param mpriceId
     * @return MpMprice
     */
	@ApiMethod(code = "mpr.mpMprice.getMpMprice", name = "根据ID获取用户价格设置", paramStr = "mpriceId", description = "根据ID获取用户价格设置")
	public MpMprice getMpMprice(Integer mpriceId);
	
    /**
     * 根据ID删除用户价格设置
     * 
     * @param mpriceId
     * @throws ApiException
     */
	@ApiMethod(code = "mpr.mpMprice.deleteMpMprice", name = "根据ID删除用户价格设置", paramStr = "mpriceId", description = "根据ID删除用户价格设置")
	public void deleteMpMprice(Integer mpriceId) throws ApiException;
	
    /**
     * 用户价格设置分页查询
     * 
     * @param map
     * @return QueryResult<MpMprice>
     */
	@ApiMethod(code = "mpr.mpMprice.queryMpMpricePage", name = "用户价格设置分页查询", paramStr = "map", description = "用户价格设置分页查询")
	public QueryResult<MpMprice> queryMpMpricePage(Map<String, Object> map);
	/**
	 * 用户价格设置分页查询 去重
	 * 
	 * @param map
	 * @return QueryResult<MpMprice>
	 */
	@ApiMethod(code = "mpr.mpMprice.queryMpMpricePageDistinct", name = "用户价格设置分页查询去重", paramStr = "map", description = "用户价格设置分页查询去重")
	public QueryResult<MpMprice> queryMpMpricePageDistinct(Map<String, Object> map);
    /**
     * 根据code获取用户价格设置
     * 
     * @param tenantCode,mpriceCode
     * @return MpMprice
     * @throws ApiException
     */
	@ApiMethod(code = "mpr.mpMprice.getMpMpriceByCode", name = "根据code获取用户价格设置", paramStr = "tenantCode,mpriceCode", description = "根据code获取用户价格设置")
	public MpMprice getMpMpriceByCode(String tenantCode, String mpriceCode) throws ApiException;
	
    /**
     * 根据code删除用户价格设置
     * 
     * @param tenantCode,mpriceCode
     * @throws ApiException
     */
	@ApiMethod(code = "mpr.mpMprice.deleteMpMpriceByCode", name = "根据code删除用户价格设置", paramStr = "tenantCode,mpriceCode", description = "根据code删除用户价格设置")
	public void deleteMpMpriceByCode(String tenantCode, String mpriceCode) throws ApiException;
	
	
	/**
	 * 用户价格设置（用户）新增
	 * 
	 * @param mpMpriceMemDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.saveMpMpriceMem", name = "用户价格设置（用户）新增", paramStr = "mpMpriceMemDomain", description = "用户价格设置（用户）新增")
	public String saveMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) throws ApiException;

	/**
	 * 用户价格设置（用户）批量新增
	 * 
	 * @param mpMpriceMemDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.saveMpMpriceMemBatch", name = "用户价格设置（用户）批量新增", paramStr = "mpMpriceMemDomainList", description = "用户价格设置（用户）批量新增")
	public String saveMpMpriceMemBatch(List<MpMpriceMemDomain> mpMpriceMemDomainList) throws ApiException;
	
	/**
	 * 用户价格设置（用户）状态更新ID
	 * 
	 * @param mpriceMemId,dataState,oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceMemState", name = "用户价格设置（用户）状态更新ID", paramStr = "mpriceMemId,dataState,oldDataState,map", description = "用户价格设置（用户）状态更新ID")
	public void updateMpMpriceMemState(Integer mpriceMemId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 用户价格设置（用户）状态更新CODE
	 * 
	 * @param tenantCode,mpriceMemCode,dataState,oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceMemStateByCode", name = "用户价格设置（用户）状态更新CODE", paramStr = "tenantCode,mpriceMemCode,dataState,oldDataState,map", description = "用户价格设置（用户）状态更新CODE")
	public void updateMpMpriceMemStateByCode(String tenantCode, String mpriceMemCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	 * 用户价格设置（用户）修改
	 * 
	 * @param mpMpriceMemDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceMem", name = "用户价格设置（用户）修改", paramStr = "mpMpriceMemDomain", description = "用户价格设置（用户）修改")
	public void updateMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) throws ApiException;
	
    /**
     * 根据ID获取用户价格设置（用户）
     * 
     * @param mpriceMemId
     * @return MpMpriceMem
     */
	@ApiMethod(code = "mpr.mpMprice.getMpMpriceMem", name = "根据ID获取用户价格设置（用户）", paramStr = "mpriceMemId", description = "根据ID获取用户价格设置（用户）")
	public MpMpriceMem getMpMpriceMem(Integer mpriceMemId);
	
    /**
     * 根据ID删除用户价格设置（用户）
     * 
     * @param mpriceMemId
     * @throws ApiException
     */
	@ApiMethod(code = "mpr.mpMprice.deleteMpMpriceMem", name = "根据ID删除用户价格设置（用户）", paramStr = "mpriceMemId", description = "根据ID删除用户价格设置（用户）")
	public void deleteMpMpriceMem(Integer mpriceMemId) throws ApiException;
	
    /**
     * 用户价格设置（用户）分页查询
     * 
     * @param map
     * @return QueryResult<MpMpriceMem>
     */
	@ApiMethod(code = "mpr.mpMprice.queryMpMpriceMemPage", name = "用户价格设置（用户）分页查询", paramStr = "map", description = "用户价格设置（用户）分页查询")
	public QueryResult<MpMpriceMem> queryMpMpriceMemPage(Map<String, Object> map);
    /**
     * 根据code获取用户价格设置（用户）
     * 
     * @param tenantCode,mpriceMemCode
     * @return MpMpriceMem
     * @throws ApiException
     */
	@ApiMethod(code = "mpr.mpMprice.getMpMpriceMemByCode", name = "根据code获取用户价格设置（用户）", paramStr = "tenantCode,mpriceMemCode", description = "根据code获取用户价格设置（用户）")
	public MpMpriceMem getMpMpriceMemByCode(String tenantCode, String mpriceMemCode) throws ApiException;
	
    /**
     * 根据code删除用户价格设置（用户）
     * 
     * @param tenantCode,mpriceMemCode
     * @throws ApiException
     */
	@ApiMethod(code = "mpr.mpMprice.deleteMpMpriceMemByCode", name = "根据code删除用户价格设置（用户）", paramStr = "tenantCode,mpriceMemCode", description = "根据code删除用户价格设置（用户）")
	public void deleteMpMpriceMemByCode(String tenantCode, String mpriceMemCode) throws ApiException;
	
	/**
	 * 用户价格设置（商品）新增
	 * 
	 * @param mpMpriceConfDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.saveMpMpriceConf", name = "用户价格设置（商品）新增", paramStr = "mpMpriceConfDomain", description = "用户价格设置（商品）新增")
	public String saveMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) throws ApiException;

	/**
	 * 用户价格设置（商品）批量新增
	 * 
	 * @param mpMpriceConfDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.saveMpMpriceConfBatch", name = "用户价格设置（商品）批量新增", paramStr = "mpMpriceConfDomainList", description = "用户价格设置（商品）批量新增")
	public String saveMpMpriceConfBatch(List<MpMpriceConfDomain> mpMpriceConfDomainList) throws ApiException;
	
	/**
	 * 用户价格设置（商品）状态更新ID
	 * 
	 * @param mpriceConfId,dataState,oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceConfState", name = "用户价格设置（商品）状态更新ID", paramStr = "mpriceConfId,dataState,oldDataState,map", description = "用户价格设置（商品）状态更新ID")
	public void updateMpMpriceConfState(Integer mpriceConfId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 用户价格设置（商品）状态更新CODE
	 * 
	 * @param tenantCode,mpriceConfCode,dataState,oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceConfStateByCode", name = "用户价格设置（商品）状态更新CODE", paramStr = "tenantCode,mpriceConfCode,dataState,oldDataState,map", description = "用户价格设置（商品）状态更新CODE")
	public void updateMpMpriceConfStateByCode(String tenantCode, String mpriceConfCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	 * 用户价格设置（商品）修改
	 * 
	 * @param mpMpriceConfDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceConf", name = "用户价格设置（商品）修改", paramStr = "mpMpriceConfDomain", description = "用户价格设置（商品）修改")
	public void updateMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) throws ApiException;
	
    /**
     * 根据ID获取用户价格设置（商品）
     * 
     * @param mpriceConfId
     * @return MpMpriceConf
     */
	@ApiMethod(code = "mpr.mpMprice.getMpMpriceConf", name = "根据ID获取用户价格设置（商品）", paramStr = "mpriceConfId", description = "根据ID获取用户价格设置（商品）")
	public MpMpriceConf getMpMpriceConf(Integer mpriceConfId);
	
    /**
     * 根据ID删除用户价格设置（商品）
     * 
     * @param mpriceConfId
     * @throws ApiException
     */
	@ApiMethod(code = "mpr.mpMprice.deleteMpMpriceConf", name = "根据ID删除用户价格设置（商品）", paramStr = "mpriceConfId", description = "根据ID删除用户价格设置（商品）")
	public void deleteMpMpriceConf(Integer mpriceConfId) throws ApiException;
	
    /**
     * 用户价格设置（商品）分页查询
     * 
     * @param map
     * @return QueryResult<MpMpriceConf>
     */
	@ApiMethod(code = "mpr.mpMprice.queryMpMpriceConfPage", name = "用户价格设置（商品）分页查询", paramStr = "map", description = "用户价格设置（商品）分页查询")
	public QueryResult<MpMpriceConf> queryMpMpriceConfPage(Map<String, Object> map);
	
    /**
     * 根据code获取用户价格设置（商品）
     * 
     * @param tenantCode,mpriceConfCode
     * @return MpMpriceConf
     * @throws ApiException
     */
	@ApiMethod(code = "mpr.mpMprice.getMpMpriceConfByCode", name = "根据code获取用户价格设置（商品）", paramStr = "tenantCode,mpriceConfCode", description = "根据code获取用户价格设置（商品）")
	public MpMpriceConf getMpMpriceConfByCode(String tenantCode, String mpriceConfCode) throws ApiException;
	
    /**
     * 根据code删除用户价格设置（商品）
     * 
     * @param tenantCode,mpriceConfCode
     * @throws ApiException
     */
	@ApiMethod(code = "mpr.mpMprice.deleteMpMpriceConfByCode", name = "根据code删除用户价格设置（商品）", paramStr = "tenantCode,mpriceConfCode", description = "根据code删除用户价格设置（商品）")
	public void deleteMpMpriceConfByCode(String tenantCode, String mpriceConfCode) throws ApiException;

	/**
	 * 加载价格
	 */
	@ApiMethod(code = "mpr.mpMprice.queryMpriceLoadCache", name = "加载价格", paramStr = "", description = "加载价格")
	void queryMpriceLoadCache();

	/**
	 * Bulk counterpart of deleteMpMpriceConf, taking a list of mpriceConfIds in one call instead
	 * of a single id. Unlike the single-id delete, it declares no ApiException, so callers are not
	 * made to handle a checked failure. It returns nothing, so a caller cannot tell from the
	 * result how many rows were removed. Its description string is empty, so the annotation's name
	 * is the only label it carries.
	 */
	@ApiMethod(code = "mpr.mpMprice.deleteMpMpriceConfByIds", name = "批量删除价格设置商品范围", paramStr = "mpriceConfIds", description = "")
	void deleteMpMpriceConfByIds(List<Integer> mpriceConfIds);

	/**
	 * Bulk counterpart of deleteMpMpriceMem for user-range rows, with the same shape as
	 * deleteMpMpriceConfByIds. It takes a list of mpriceMemIds, declares no ApiException and
	 * returns nothing. Like that method, it has an empty description string.
	 */
	@ApiMethod(code = "mpr.mpMprice.deleteMpMpriceMemByIds", name = "批量删除价格设置用户范围", paramStr = "mpriceMemIds", description = "")
	void deleteMpMpriceMemByIds(List<Integer> mpriceMemIds);

	/**
	 * 用户价格设置新增
	 *
	 * @param mpMpriceStairDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.saveMpMpriceStair", name = "用户价格设置新增", paramStr = "mpMpriceStairDomain", description = "用户价格设置新增")
	public String saveMpMpriceStair(MpMpriceStairDomain mpMpriceStairDomain) throws ApiException;

	/**
	 * 用户价格设置批量新增
	 *
	 * @param mpMpriceStairDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.saveMpMpriceStairBatch", name = "用户价格设置批量新增", paramStr = "mpMpriceStairDomainList", description = "用户价格设置批量新增")
	public String saveMpMpriceStairBatch(List<MpMpriceStairDomain> mpMpriceStairDomainList) throws ApiException;

	/**
	 * 用户价格设置状态更新ID
	 *
	 * @param mpriceStairId,dataState,oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceStairState", name = "用户价格设置状态更新ID", paramStr = "mpriceStairId,dataState,oldDataState,map", description = "用户价格设置状态更新ID")
	public void updateMpMpriceStairState(Integer mpriceStairId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 用户价格设置状态更新CODE
	 *
	 * @param tenantCode,mpriceStairCode,dataState,oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceStairStateByCode", name = "用户价格设置状态更新CODE", paramStr = "tenantCode,mpriceStairCode,dataState,oldDataState,map", description = "用户价格设置状态更新CODE")
	public void updateMpMpriceStairStateByCode(String tenantCode, String mpriceStairCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	 * 用户价格设置修改
	 *
	 * @param mpMpriceStairDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.updateMpMpriceStair", name = "用户价格设置修改", paramStr = "mpMpriceStairDomain", description = "用户价格设置修改")
	public void updateMpMpriceStair(MpMpriceStairDomain mpMpriceStairDomain) throws ApiException;

	/**
	 * 根据ID获取用户价格设置
	 *
	 * @param mpriceStairId
	 * @return MpMpriceStair
	 */
	@ApiMethod(code = "mpr.mpMprice.getMpMpriceStair", name = "根据ID获取用户价格设置", paramStr = "mpriceStairId", description = "根据ID获取用户价格设置")
	public MpMpriceStair getMpMpriceStair(Integer mpriceStairId);

	/**
	 * 根据ID删除用户价格设置
	 *
	 * @param mpriceStairId
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.deleteMpMpriceStair", name = "根据ID删除用户价格设置", paramStr = "mpriceStairId", description = "根据ID删除用户价格设置")
	public void deleteMpMpriceStair(Integer mpriceStairId) throws ApiException;

	/**
	 * 用户价格设置分页查询
	 *
	 * @param map
	 * @return QueryResult<MpMpriceStair>
	 */
	@ApiMethod(code = "mpr.mpMprice.queryMpMpriceStairPage", name = "用户价格设置分页查询", paramStr = "map", description = "用户价格设置分页查询")
	public QueryResult<MpMpriceStair> queryMpMpriceStairPage(Map<String, Object> map);

	/**
	 * 根据code获取用户价格设置
	 *
	 * @param tenantCode,mpriceStairCode
	 * @return MpMpriceStair
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.getMpMpriceStairByCode", name = "根据code获取用户价格设置", paramStr = "tenantCode,mpriceStairCode", description = "根据code获取用户价格设置")
	public MpMpriceStair getMpMpriceStairByCode(String tenantCode, String mpriceStairCode) throws ApiException;

	/**
	 * 根据code删除用户价格设置
	 *
	 * @param tenantCode,mpriceStairCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.deleteMpMpriceStairByCode", name = "根据code删除用户价格设置", paramStr = "tenantCode,mpriceStairCode", description = "根据code删除用户价格设置")
	public void deleteMpMpriceStairByCode(String tenantCode, String mpriceStairCode) throws ApiException;

	/**
	 * 取消已过期的价格设置
	 */
	@ApiMethod(code = "mpr.mpMprice.makeMpriceLoadCache", name = "取消已过期的价格设置", paramStr = "", description = "取消已过期的价格设置")
	void makeMpriceLoadCache();

	/**
	 * 用户价格自选分页查询
	 *
	 * @param map
	 * @return QueryResult<MpMprice>
	 */
	@ApiMethod(code = "mpr.mpMprice.queryMpMpricePageByDate", name = "用户价格自选分页查询", paramStr = "map", description = "用户价格自选分页查询")
	public QueryResult<MpMprice> queryMpMpricePageByDate(Map<String, Object> map);


	/**
	 * 按价格编码（mpriceCode，逗号分隔）查询价格设置，带商品、用户范围
	 * @param map
	 * @return QueryResult<MpMpriceDomain>
	 */
	@ApiMethod(code = "mpr.mpMprice.queryMpMpriceList", name = "按价格编码查询价格设置", paramStr = "map", description = "按价格编码查询价格设置")
	public QueryResult<MpMpriceDomain> queryMpMpriceList(Map<String, Object> map);

	/**
	 * 价格单（data：价格流水编码，逗号分隔）回写审批流程号robotId
	 * @param map
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.sendUpdateMpriceList", name = "价格单回写审批流程号", paramStr = "map", description = "价格单回写审批流程号")
	public String sendUpdateMpriceList(Map<String, Object> map) throws ApiException;

	/**
	 * 价格审批结果：流程号robotId的价格单的价格按oaDataState更新状态
	 * @param map
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "mpr.mpMprice.sendExaminePrice", name = "价格审批结果", paramStr = "map", description = "价格审批结果")
	public String sendExaminePrice(Map<String, Object> map) throws ApiException;

}
