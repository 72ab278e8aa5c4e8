package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebPointsuserConfDomain;
import com.talvibex.laser.service.reb.domain.RebPointsuserDomain;
import com.talvibex.laser.service.reb.domain.RebPointsuserUconfDomain;
import com.talvibex.laser.service.reb.model.RebPointsuser;
import com.talvibex.laser.service.reb.model.RebPointsuserConf;
import com.talvibex.laser.service.reb.model.RebPointsuserUconf;

import java.util.List;
import java.util.Map;

@ApiService(id="rebPointsuserService",name="用户返利设置",description="用户返利设置服务")
public interface RebPointsuserService extends BaseService{


	/**
	 * 用户返利设置新增
	 * @param rebPointsuserDomain 用户返利设置Domain
	 * @return 用户返利设置
	 */
    @ApiMethod(code = "reb.pointsuser.savePointsuser", name = "用户返利设置新增", paramStr = "rebPointsuserDomain", description = "用户返利设置新增")
    public String savePointsuser(RebPointsuserDomain rebPointsuserDomain)throws ApiException;
	
	/**
	 * 用户返利设置批量新增
	 * @param rebPointsuserDomainList 用户返利设置Domain列表
	 * @return 用户返利设置
	 */
    @ApiMethod(code = "reb.pointsuser.savePointsuserBatch", name = "用户返利设置批量新增", paramStr = "rebPointsuserDomainList", description = "用户返利设置批量新增")
    public String savePointsuserBatch(List<RebPointsuserDomain> rebPointsuserDomainList)throws ApiException;
	
	/**
	 * 用户返利设置状态更新ID
	 * @param pointsuserId 用户返利设置ID
	 * @param dataState 数据状态
	 * @param oldDataState 旧数据
	 * @param paramMap 扩展参数集
	 */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserState", name = "用户返利设置状态更新ID", paramStr = "pointsuserId,dataState,oldDataState,map", description = "用户返利设置状态更新ID")
    public void updatePointsuserState(Integer pointsuserId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 用户返利设置状态更新CODE
	 * @param tenantCode 租户码
	 * @param pointsuserCode 用户返利设置代码
	 * @param dataState 数据状态
	 * @param oldDataState 旧数据状态
	 * @param paramMap 扩展参数集
	 */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserStateByCode", name = "用户返利设置状态更新CODE", paramStr = "tenantCode,pointsuserCode,dataState,oldDataState,map", description = "用户返利设置状态更新CODE")
    public void updatePointsuserStateByCode(String tenantCode,String pointsuserCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 用户返利设置修改
	 * @param rebPointsuserDomain 用户返利设置Domain
	 */
    @ApiMethod(code = "reb.pointsuser.updatePointsuser", name = "用户返利设置修改", paramStr = "rebPointsuserDomain", description = "用户返利设置修改")
    public void updatePointsuser(RebPointsuserDomain rebPointsuserDomain)throws ApiException;
	
	/**
	 * 根据ID获取用户返利设置
	 * @param pointsuserId 用户返利设置ID
	 * @return 用户返利设置
	 */
    @ApiMethod(code = "reb.pointsuser.getPointsuser", name = "根据ID获取用户返利设置", paramStr = "pointsuserId", description = "根据ID获取用户返利设置")
    public RebPointsuser getPointsuser(Integer pointsuserId);
	
	/**
	 * 根据ID删除用户返利设置
	 * @param pointsuserId 用户返利设置ID
	 */
    @ApiMethod(code = "reb.pointsuser.deletePointsuser", name = "根据ID删除用户返利设置", paramStr = "pointsuserId", description = "根据ID删除用户返利设置")
    public void deletePointsuser(Integer pointsuserId)throws ApiException;
	
	/**
	 * 用户返利设置分页查询
	 * @param paramMap 查询条件参数集
	 * @return 用户返利设置集合
	 */
    @ApiMethod(code = "reb.pointsuser.queryPointsuserPage", name = "用户返利设置分页查询", paramStr = "map", description = "用户返利设置分页查询")
    public QueryResult<RebPointsuser> queryPointsuserPage(Map<String, Object> paramMap);

	
	/**
	 * 根据code获取用户返利设置
	 * @param tenantCode 租户码
	 * @param pointsuserCode 用户返利设置代码
	 */
    @ApiMethod(code = "reb.pointsuser.getPointsuserByCode", name = "根据code获取用户返利设置", paramStr = "tenantCode,pointsuserCode", description = "根据code获取用户返利设置")
    public RebPointsuser getPointsuserByCode(String tenantCode,String pointsuserCode)throws ApiException;
	
	/**
	 * 根据code删除用户返利设置
	 * @param tenantCode 租户码
	 * @param pointsuserCode 用户返利设置代码
	 */
    @ApiMethod(code = "reb.pointsuser.deletePointsuserByCode", name = "根据code删除用户返利设置", paramStr = "tenantCode,pointsuserCode", description = "根据code删除用户返利设置")
    public void deletePointsuserByCode(String tenantCode,String pointsuserCode)throws ApiException;

	
	
	/**
	 * 用户返利设置新增
	 * @param rebPointsuserConfDomain 用户返利设置Domain
	 * @return 用户返利设置
	 */
    @ApiMethod(code = "reb.pointsuser.savePointsuserConf", name = "用户返利设置新增", paramStr = "rebPointsuserConfDomain", description = "用户返利设置新增")
    public String savePointsuserConf(RebPointsuserConfDomain rebPointsuserConfDomain)throws ApiException;
	
	/**
	 * 用户返利设置批量新增
	 * @param rebPointsuserConfDomainList 用户返利设置Domain列表
	 * @return 用户返利设置
	 */
    @ApiMethod(code = "reb.pointsuser.savePointsuserConfBatch", name = "用户返利设置批量新增", paramStr = "rebPointsuserConfDomainList", description = "用户返利设置批量新增")
    public String savePointsuserConfBatch(List<RebPointsuserConfDomain> rebPointsuserConfDomainList)throws ApiException;
	
	/**
	 * 用户返利设置状态更新ID
	 * @param pointsuserConfId 用户返利设置ID
	 * @param dataState 数据状态
	 * @param oldDataState 旧数据
	 * @param paramMap 扩展参数集
	 */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserConfState", name = "用户返利设置状态更新ID", paramStr = "pointsuserConfId,dataState,oldDataState,map", description = "用户返利设置状态更新ID")
    public void updatePointsuserConfState(Integer pointsuserConfId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 用户返利设置状态更新CODE
	 * @param tenantCode 租户码
	 * @param pointsuserConfCode 用户返利设置代码
	 * @param dataState 数据状态
	 * @param oldDataState 旧数据状态
	 * @param paramMap 扩展参数集
	 */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserConfStateByCode", name = "用户返利设置状态更新CODE", paramStr = "tenantCode,pointsuserConfCode,dataState,oldDataState,map", description = "用户返利设置状态更新CODE")
    public void updatePointsuserConfStateByCode(String tenantCode,String pointsuserConfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 用户返利设置修改
	 * @param rebPointsuserConfDomain 用户返利设置Domain
	 */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserConf", name = "用户返利设置修改", paramStr = "rebPointsuserConfDomain", description = "用户返利设置修改")
    public void updatePointsuserConf(RebPointsuserConfDomain rebPointsuserConfDomain)throws ApiException;
	
	/**
	 * 根据ID获取用户返利设置
	 * @param pointsuserConfId 用户返利设置ID
	 * @return 用户返利设置
	 */
    @ApiMethod(code = "reb.pointsuser.getPointsuserConf", name = "根据ID获取用户返利设置", paramStr = "pointsuserConfId", description = "根据ID获取用户返利设置")
    public RebPointsuserConf getPointsuserConf(Integer pointsuserConfId);
	
	/**
	 * 根据ID删除用户返利设置
	 * @param pointsuserConfId 用户返利设置ID
	 */
    @ApiMethod(code = "reb.pointsuser.deletePointsuserConf", name = "根据ID删除用户返利设置", paramStr = "pointsuserConfId", description = "根据ID删除用户返利设置")
    public void deletePointsuserConf(Integer pointsuserConfId)throws ApiException;
	
	/**
	 * 用户返利设置分页查询
	 * @param paramMap 查询条件参数集
	 * @return 用户返利设置集合
	 */
    @ApiMethod(code = "reb.pointsuser.queryPointsuserConfPage", name = "用户返利设置分页查询", paramStr = "map", description = "用户返利设置分页查询")
    public QueryResult<RebPointsuserConf> queryPointsuserConfPage(Map<String, Object> paramMap);

	
	/**
	 * 根据code获取用户返利设置
	 * @param tenantCode 租户码
	 * @param pointsuserConfCode 用户返利设置代码
	 */
    @ApiMethod(code = "reb.pointsuser.getPointsuserConfByCode", name = "根据code获取用户返利设置", paramStr = "tenantCode,pointsuserConfCode", description = "根据code获取用户返利设置")
    public RebPointsuserConf getPointsuserConfByCode(String tenantCode,String pointsuserConfCode)throws ApiException;
	
	/**
	 * 根据code删除用户返利设置
	 * @param tenantCode 租户码
	 * @param pointsuserConfCode 用户返利设置代码
	 */
    @ApiMethod(code = "reb.pointsuser.deletePointsuserConfByCode", name = "根据code删除用户返利设置", paramStr = "tenantCode,pointsuserConfCode", description = "根据code删除用户返利设置")
    public void deletePointsuserConfByCode(String tenantCode,String pointsuserConfCode)throws ApiException;

	
	
	/**
	 * 用户返利设置新增
	 * @param rebPointsuserUconfDomain 用户返利设置Domain
	 * @return 用户返利设置
	 */
    @ApiMethod(code = "reb.pointsuser.savePointsuserUconf", name = "用户返利设置新增", paramStr = "rebPointsuserUconfDomain", description = "用户返利设置新增")
    public String savePointsuserUconf(RebPointsuserUconfDomain rebPointsuserUconfDomain)throws ApiException;
	
	/**
	 * 用户返利设置批量新增
	 * @param rebPointsuserUconfDomainList 用户返利设置Domain列表
	 * @return 用户返利设置
	 */
    @ApiMethod(code = "reb.pointsuser.savePointsuserUconfBatch", name = "用户返利设置批量新增", paramStr = "rebPointsuserUconfDomainList", description = "用户返利设置批量新增")
    public String savePointsuserUconfBatch(List<RebPointsuserUconfDomain> rebPointsuserUconfDomainList)throws ApiException;
	
	/**
	 * 用户返利设置状态更新ID
	 * @param pointsuserUconfId 用户返利设置ID
	 * @param dataState 数据状态
	 * @param oldDataState 旧数据
	 * @param paramMap 扩展参数集
	 */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserUconfState", name = "用户返利设置状态更新ID", paramStr = "pointsuserUconfId,dataState,oldDataState,map", description = "用户返利设置状态更新ID")
    public void updatePointsuserUconfState(Integer pointsuserUconfId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 用户返利设置状态更新CODE
	 * @param tenantCode 租户码
	 * @param pointsuserUconfCode 用户返利设置代码
	 * @param dataState 数据状态
	 * @param oldDataState 旧数据状态
	 * @param paramMap 扩展参数集
	 */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserUconfStateByCode", name = "用户返利设置状态更新CODE", paramStr = "tenantCode,pointsuserUconfCode,dataState,oldDataState,map", description = "用户返利设置状态更新CODE")
    public void updatePointsuserUconfStateByCode(String tenantCode,String pointsuserUconfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 用户返利设置修改
	 * @param rebPointsuserUconfDomain 用户返利设置Domain
	 */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserUconf", name = "用户返利设置修改", paramStr = "rebPointsuserUconfDomain", description = "用户返利设置修改")
    public void updatePointsuserUconf(RebPointsuserUconfDomain rebPointsuserUconfDomain)throws ApiException;
	
	/**
	 * 根据ID获取用户返利设置
	 * @param pointsuserUconfId 用户返利设置ID
	 * @return 用户返利设置
	 */
    @ApiMethod(code = "reb.pointsuser.getPointsuserUconf", name = "根据ID获取用户返利设置", paramStr = "pointsuserUconfId", description = "根据ID获取用户返利设置")
    public RebPointsuserUconf getPointsuserUconf(Integer pointsuserUconfId);
	
	/**
	 * 根据ID删除用户返利设置
	 * @param pointsuserUconfId 用户返利设置ID
	 */
    @ApiMethod(code = "reb.pointsuser.deletePointsuserUconf", name = "根据ID删除用户返利设置", paramStr = "pointsuserUconfId", description = "根据ID删除用户返利设置")
    public void deletePointsuserUconf(Integer pointsuserUconfId)throws ApiException;
	
	/**
	 * 用户返利设置分页查询
	 * @param paramMap 查询条件参数集
	 * @return 用户返利设置集合
	 */
    @ApiMethod(code = "reb.pointsuser.queryPointsuserUconfPage", name = "用户返利设置分页查询", paramStr = "map", description = "用户返利设置分页查询")
    public QueryResult<RebPointsuserUconf> queryPointsuserUconfPage(Map<String, Object> paramMap);

	
	/**
	 * 根据code获取用户返利设置
	 * @param tenantCode 租户码
	 * @param pointsuserUconfCode 用户返利设置代码
	 */
    @ApiMethod(code = "reb.pointsuser.getPointsuserUconfByCode", name = "根据code获取用户返利设置", paramStr = "tenantCode,pointsuserUconfCode", description = "根据code获取用户返利设置")
    public RebPointsuserUconf getPointsuserUconfByCode(String tenantCode,String pointsuserUconfCode)throws ApiException;
	
	/**
	 * 根据code删除用户返利设置
	 * @param tenantCode 租户码
	 * @param pointsuserUconfCode 用户返利设置代码
	 */
    @ApiMethod(code = "reb.pointsuser.deletePointsuserUconfByCode", name = "根据code删除用户返利设置", paramStr = "tenantCode,pointsuserUconfCode", description = "根据code删除用户返利设置")
    public void deletePointsuserUconfByCode(String tenantCode,String pointsuserUconfCode)throws ApiException;

	
}
