package com.talvibex.laser.service.security.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.domain.SmSeclogDomain;
import com.talvibex.laser.service.security.model.SmSeclog;

import java.util.Map;

/**
 * 安全信息修改日志管理
 *
 */
@ApiService(id="seclogService",name="安全信息修改日志管理",description="安全信息设置")
public interface SeclogService extends BaseService{

	/**
	 * 安全信息修改日志新增
	 * 
	 * @param smSeclogDomain
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.saveSeclog",name="安全信息修改日志新增",paramStr="smSeclogDomain",description="")
    void saveSeclog(SmSeclogDomain smSeclogDomain) throws ApiException;

	/**
	 * 安全信息修改日志状态更新
	 * 
	 * @param seclogId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.updateSeclogState",name="安全信息修改日志状态更新",paramStr="seclogId,dataState,oldDataState",description="")
    void updateSeclogState(Integer seclogId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 安全信息修改日志修改
	 * 
	 * @param smSeclogDomain
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.updateSeclog",name="安全信息修改日志修改",paramStr="smSeclogDomain",description="")
    void updateSeclog(SmSeclogDomain smSeclogDomain) throws ApiException;

	/**
	 * 根据ID获取安全信息修改日志
	 * 
	 * @param seclogId
	 * @return
	 */
    @ApiMethod(code="sm.security.getSeclog",name="根据ID获取安全信息修改日志",paramStr="seclogId",description="")
    SmSeclog getSeclog(Integer seclogId);

	/**
	 * 根据ID删除安全信息修改日志
	 * 
	 * @param seclogId
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.deleteSeclog",name="根据ID删除安全信息修改日志",paramStr="seclogId",description="")
    void deleteSeclog(Integer seclogId) throws ApiException;
    
	/**
	 * 安全信息修改日志分页查询
	 * 
	 * @param map
	 * @return
	 */
    @ApiMethod(code="sm.security.querySeclogPage",name="安全信息修改日志分页查询",paramStr="map",description="安全信息修改日志分页查询")
	public QueryResult<SmSeclog> querySeclogPage(Map<String, Object> map);

}
