package com.talvibex.laser.service.datadictionary.service;

import com.talvibex.laser.service.datadictionary.domain.DdFalgSettingDomain;
import com.talvibex.laser.service.datadictionary.model.DdFalgSetting;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * 系统变量
 *
 */
@ApiService(id="ddFalgSettingService",name="系统变量",description="系统变量服务")
public interface DdFalgSettingService extends BaseService {


    /**
     * 系统变量新增
     *
     * @param falgSettingDomain 系统变量信息
     *@return ddFalgSetting
     *
     */
	@ApiMethod(code="dd.falgSetting.saveFalgSetting", name="系统变量新增", paramStr="falgSettingDomain", description="")
	public DdFalgSetting saveFalgSetting(DdFalgSettingDomain falgSettingDomain) throws ApiException;


    /**
     * 系统变量状态更新
     *
     * @param flagSettingId 系统变量ID
     *@param dataState 操作后状态
     *@param oldDataState 操作前状态
     */
	@ApiMethod(code="dd.falgSetting.updateFalgSettingState", name="系统变量状态更新", paramStr="flagSettingId,dataState,oldDataState", description="")
	public void updateFalgSettingState(Integer flagSettingId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 系统变量修改
     *
     * @param falgSettingDomain 系统变量信息
     */
	@ApiMethod(code="dd.falgSetting.updateFalgSetting", name="系统变量修改", paramStr="falgSettingDomain", description="")
	public void updateFalgSetting(DdFalgSettingDomain falgSettingDomain) throws ApiException;


    /**
     * 根据ID获取系统变量 
     *
     * @param flagSettingId 
     *@return ddFalgSetting
     *
     */
	@ApiMethod(code="dd.falgSetting.getFalgSetting", name="根据ID获取系统变量", paramStr="flagSettingId", description="")
	public DdFalgSetting getFalgSetting(Integer flagSettingId);

    /**
     * 根据ID删除系统变量 
     *
     * @param flagSettingId 
     */
	@ApiMethod(code="dd.falgSetting.deleteFalgSetting", name="根据ID删除系统变量", paramStr="flagSettingId", description="")
	public void deleteFalgSetting(Integer flagSettingId) throws ApiException;

	/**
     * 系统变量分页查询
     *
     * @param map 查询条件
     *@return ddFalgSetting
     */
	@ApiMethod(code = "dd.falgSetting.queryFalgSettingPage", name = "系统变量分页查询", paramStr = "map", description = "系统变量分页查询")
	public QueryResult<DdFalgSetting> queryFalgSettingPage(Map<String, Object> map);

	/**
	 * 初始化数据字典值缓存
	 */
	@ApiMethod(code = "dd.falgSetting.queryFalgSettingCache", name = "系统变量加载CACHE", paramStr = "", description = "")
	public void queryFalgSettingCache();

	/**
	 * 根据code获取数据字典
	 *
	 * @param map 查询条件
	 *            
	 *@return ddFalgSetting
	 */
	@ApiMethod(code = "dd.falgSetting.getFalgSettingByCode", name = "根据Code获取数据字典", paramStr = "map", description = "根据code获取数据字典")
	public Map<String, Object> getFalgSettingByCode(Map<String, Object> map);
	
	/**
	 * 初始化
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dd.falgSetting.saveFalgSettingInit", name = "初始化", paramStr = "tenantCode", description = "")
	public void saveFalgSettingInit(String tenantCode)throws ApiException ;

	/**
	 * 初始化分渠道
	 * @param param
	 * @throws ApiException
	 */
	@ApiMethod(code = "dd.falgSetting.saveFalgSettingByChannelInit", name = "初始化分渠道", paramStr = "param", description = "")
	public void saveFalgSettingByChannelInit(Map<String, Object> param)throws ApiException ;
	/**
     * 更新微信图片
     * 
     */
	@ApiMethod(code = "dd.falgSetting.updateWxMedia", name = "更新微信图片", paramStr = "", description = "")
	public void updateWxMedia( )throws ApiException  ;

}
