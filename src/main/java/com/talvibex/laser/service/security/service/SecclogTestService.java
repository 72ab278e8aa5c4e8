package com.talvibex.laser.service.security.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.model.SmSecclogTest;

import java.util.Map;

/**
 * 验证日志管理
 *
 */
@ApiService(id="secclogTestService",name="验证日志管理",description="验证日志管理")
public interface SecclogTestService extends BaseService{

	/**
	 * 验证信息新增
	 * 
	 * @param smSecclogTest
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.saveSecclogTest",name="验证信息新增",paramStr="smSecclogTest",description="")
    void saveSecclogTest(SmSecclogTest smSecclogTest) throws ApiException;

	/**
	 * 验证信息状态更新
	 * 
	 * @param secclogTestId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.updateSecclogTestState",name="验证信息状态更新",paramStr="secclogTestId,dataState,oldDataState",description="")
    void updateSecclogTestState(Integer secclogTestId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 验证信息修改
	 * 
	 * @param smSecclogTest
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.updateSecclogTest",name="验证信息修改",paramStr="smSecclogTest",description="")
    void updateSecclogTest(SmSecclogTest smSecclogTest) throws ApiException;

	/**
	 * 根据ID获取验证信息
	 * 
	 * @param secclogTestId
	 * @return
	 */
    @ApiMethod(code="sm.security.getSecclogTest",name="根据ID获取验证信息",paramStr="secclogTestId",description="")
    SmSecclogTest getSecclogTest(Integer secclogTestId);

	/**
	 * 根据ID删除验证信息
	 * 
	 * @param secclogTestId
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.deleteSecclogTest",name="根据ID删除验证信息",paramStr="secclogTestId",description="")
    void deleteSecclogTest(Integer secclogTestId) throws ApiException;
    
	/**
	 * 验证信息分页查询
	 * 
	 * @param map
	 * @return
	 */
    @ApiMethod(code="sm.security.querySecclogTestPage",name="验证信息分页查询",paramStr="map",description="验证信息分页查询")
	public QueryResult<SmSecclogTest> querySecclogTestPage(Map<String, Object> map);

}
