/*
 * Declares the remote contract for pending-settlement rebate records (RebUpointsClear), registered
 * under the id rebUpointsClearService. A record can be reached in two ways: by an Integer id, or
 * by a tenantCode plus upointsClearCode pair. The get, delete and state-update operations each
 * come in both forms. State updates carry the new dataState, the old dataState and an extra
 * parameter map, while page queries take a criteria map and return a QueryResult. Two further
 * operations take a RebUpointsClear or a RebUpointsClearDomain and return lists of RebChannelsend
 * rather than a String or nothing.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebUpointsClear;

import java.util.List;
import java.util.Map;

/**
 * The annotations bind each method to a dotted code under the reb.upointsClear prefix and list its
 * arguments in paramStr, in the same order as the Java signature. Parameters of type Map appear
 * there as map, not under their Java name paramMap, and the batch save lists
 * rebUpointsClearDomainList. Codes are matched as spelled, so savesendUpointsClear, with a
 * lower-case s, is its own code, distinct from saveSendUpointsClearToPoints. getUpointsClear and
 * queryUpointsClearPage declare no ApiException, while every other method here does. The display
 * name 待结算返利 is the same as in RebUpointsClearBaseService, but the ids differ.
 */
@ApiService(id="rebUpointsClearService",name="待结算返利",description="待结算返利服务")
public interface RebUpointsClearService extends BaseService{
	/**
	 * 待结算返利新增
	 * @param rebUpointsClearDomain 待结算返利Domain
	 * @return 待结算返利
	 */
    @ApiMethod(code = "reb.upointsClear.saveUpointsClear", name = "待结算返利新增", paramStr = "rebUpointsClearDomain", description = "待结算返利新增")
    public String saveUpointsClear(RebUpointsClearDomain rebUpointsClearDomain)throws ApiException;
	
	/**
	 * 待结算返利批量新增
	 * @param rebUpointsClearDomainList 待结算返利Domain列表
	 * @return 待结算返利
	 */
    @ApiMethod(code = "reb.upointsClear.saveUpointsClearBatch", name = "待结算返利批量新增", paramStr = "rebUpointsClearDomainList", description = "待结算返利批量新增")
    public String saveUpointsClearBatch(List<RebUpointsClearDomain> rebUpointsClearDomainList)throws ApiException;
	
	/**
	 * 待结算返利状态更新ID
	 * @param upointsClearId 待结算返利ID
	 * @param dataState 数据状态
	 * @param oldDataState 旧数据
	 * @param paramMap 扩展参数集
	 */
    @ApiMethod(code = "reb.upointsClear.updateUpointsClearState", name = "待结算返利状态更新ID", paramStr = "upointsClearId,dataState,oldDataState,map", description = "待结算返利状态更新ID")
    public void updateUpointsClearState(Integer upointsClearId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 待结算返利状态更新CODE
	 * @param tenantCode 租户码
	 * @param upointsClearCode 待结算返利代码
	 * @param dataState 数据状态
	 * @param oldDataState 旧数据状态
	 * @param paramMap 扩展参数集
	 */
    @ApiMethod(code = "reb.upointsClear.updateUpointsClearStateByCode", name = "待结算返利状态更新CODE", paramStr = "tenantCode,upointsClearCode,dataState,oldDataState,map", description = "待结算返利状态更新CODE")
    public void updateUpointsClearStateByCode(String tenantCode,String upointsClearCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 待结算返利修改
	 * @param rebUpointsClearDomain 待结算返利Domain
	 */
    @ApiMethod(code = "reb.upointsClear.updateUpointsClear", name = "待结算返利修改", paramStr = "rebUpointsClearDomain", description = "待结算返利修改")
    public void updateUpointsClear(RebUpointsClearDomain rebUpointsClearDomain)throws ApiException;
	
	/**
	 * 根据ID获取待结算返利
	 * @param upointsClearId 待结算返利ID
	 * @return 待结算返利
	 */
    @ApiMethod(code = "reb.upointsClear.getUpointsClear", name = "根据ID获取待结算返利", paramStr = "upointsClearId", description = "根据ID获取待结算返利")
    public RebUpointsClear getUpointsClear(Integer upointsClearId);
	
	/**
	 * 根据ID删除待结算返利
	 * @param upointsClearId 待结算返利ID
	 */
    @ApiMethod(code = "reb.upointsClear.deleteUpointsClear", name = "根据ID删除待结算返利", paramStr = "upointsClearId", description = "根据ID删除待结算返利")
    public void deleteUpointsClear(Integer upointsClearId)throws ApiException;
	
	/**
	 * 待结算返利分页查询
	 * @param paramMap 查询条件参数集
	 * @return 待结算返利集合
	 */
    @ApiMethod(code = "reb.upointsClear.queryUpointsClearPage", name = "待结算返利分页查询", paramStr = "map", description = "待结算返利分页查询")
    public QueryResult<RebUpointsClear> queryUpointsClearPage(Map<String, Object> paramMap);

	
	/**
	 * 根据code获取待结算返利
	 * @param tenantCode 租户码
	 * @param upointsClearCode 待结算返利代码
	 */
    @ApiMethod(code = "reb.upointsClear.getUpointsClearByCode", name = "根据code获取待结算返利", paramStr = "tenantCode,upointsClearCode", description = "根据code获取待结算返利")
    public RebUpointsClear getUpointsClearByCode(String tenantCode,String upointsClearCode)throws ApiException;
	
	/**
	 * 根据code删除待结算返利
	 * @param tenantCode 租户码
	 * @param upointsClearCode 待结算返利代码
	 */
    @ApiMethod(code = "reb.upointsClear.deleteUpointsClearByCode", name = "根据code删除待结算返利", paramStr = "tenantCode,upointsClearCode", description = "根据code删除待结算返利")
    public void deleteUpointsClearByCode(String tenantCode,String upointsClearCode)throws ApiException;

	/**待结算返利结算
	 * reb.upointsClear.saveSendUpointsClearToPoints
	 * @param rebUpointsClear
	 * @throws ApiException
	 */
    @ApiMethod(code = "reb.upointsClear.saveSendUpointsClearToPoints", name = "待结算返利结算", paramStr = "rebUpointsClear", description = "待结算返利结算")
    public List<RebChannelsend> saveSendUpointsClearToPoints(RebUpointsClear rebUpointsClear)throws ApiException;
    /**
     * 异步待结算积分新增
     * @param rebUpointsClearDomain
     * @return 返利发送任务
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.savesendUpointsClear", name = "异步待结算积分新增", paramStr = "rebUpointsClearDomain", description = "异步待结算积分新增")
    public List<RebChannelsend> savesendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain)throws ApiException;


}
