/*
 * Declares the remote contract for product-selection settings under the pg.pgSetting codes, with
 * the same shape as the rule service: single and batch create, state change, edit, fetch, delete
 * and page query. A setting can be addressed by integer id or by tenant code plus setting code.
 * Beyond that shape, it adds a by-code lookup that returns the PgSettingDomain form instead of the
 * PgSetting model. It also adds a paged query whose rows are UmUserDomainBean entries from the
 * organize package.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgSettingDomain;
import com.talvibex.laser.service.organize.domain.UmUserDomainBean;
import com.talvibex.laser.service.pg.model.PgSetting;

import java.util.List;
import java.util.Map;

@ApiService(id="pgSettingService",name="选品设置",description="选品设置服务")
public interface PgSettingService extends BaseService {
	
		
	@ApiMethod(code = "pg.pgSetting.saveSetting", name = "选品设置新增", paramStr="pgSettingDomain",description = "选品设置新增")
	public String   saveSetting(PgSettingDomain pgSettingDomain)  throws ApiException;
	
	@ApiMethod(code = "pg.pgSetting.saveSettingBatch", name = "选品设置批量新增", paramStr="pgSettingDomainList",description = "选品设置批量新增")
	public String   saveSettingBatch(List<PgSettingDomain> pgSettingDomainList)  throws ApiException;
	
	/**
	 * Carries both the new and the previous state plus an extra map; paramStr lists the four
	 * arguments in order, naming the Map parameter map.
	 */
	@ApiMethod(code = "pg.pgSetting.updateSettingState", name = "选品设置状态更新ID", paramStr="settingId,dataState,oldDataState,map",description = "选品设置状态更新ID")
	public void updateSettingState(Integer settingId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException ;
			
	/**
	 * By-code variant of the state change, where tenant code and setting code replace the integer
	 * id.
	 */
	@ApiMethod(code = "pg.pgSetting.updateSettingStateByCode", name = "选品设置状态更新CODE", paramStr="tenantCode,settingCode,dataState,oldDataState,map",description = "选品设置状态更新CODE")
	public void updateSettingStateByCode(String tenantCode, String settingCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

	@ApiMethod(code = "pg.pgSetting.updateSetting", name = "选品设置修改", paramStr="pgSettingDomain",description = "选品设置修改")
	public void updateSetting(PgSettingDomain pgSettingDomain)  throws ApiException;
	
	/**
	 * Declares no ApiException, as with querySettingPage, while every other method in this
	 * interface does.
	 */
	@ApiMethod(code = "pg.pgSetting.getSetting", name = "根据ID获取选品设置", paramStr="settingId",description = "根据ID获取选品设置")
	public PgSetting getSetting(Integer settingId);

	@ApiMethod(code = "pg.pgSetting.deleteSetting", name = "根据ID删除选品设置", paramStr="settingId",description = "根据ID删除选品设置")
	public void deleteSetting(Integer settingId)  throws ApiException ;
	
	@ApiMethod(code = "pg.pgSetting.querySettingPage", name = "选品设置分页查询", paramStr="map",description = "选品设置分页查询")
	public QueryResult<PgSetting> querySettingPage(Map<String, Object> paramMap);

	@ApiMethod(code = "pg.pgSetting.getSettingByCode", name = "根据code获取选品设置", paramStr="tenantCode,settingCode",description = "根据code获取选品设置")
	public PgSetting getSettingByCode( String tenantCode, String settingCode) throws ApiException;

	@ApiMethod(code = "pg.pgSetting.deleteSettingByCode", name = "根据code删除选品设置", paramStr="tenantCode,settingCode",description = "根据code删除选品设置")
	public void deleteSettingByCode( String tenantCode, String settingCode) throws ApiException;

	 /**
	  * Returns the domain object rather than the PgSetting model that getSettingByCode returns;
	  * its second argument, declared as type, is the one paramStr lists as settingCode.
	  */
	 @ApiMethod(code = "pg.pgSetting.getSettingDomainByCode", name = "根据code获取选品设置", paramStr="tenantCode,settingCode",description = "根据code获取选品设置")
	 public PgSettingDomain getSettingDomainByCode(String tenantCode, String type)  throws ApiException ;

	/**
	 * The only method here whose rows are not setting objects: it pages UmUserDomainBean entries,
	 * described as a distributor-account query, with all conditions passed in the map.
	 */
	@ApiMethod(code = "pg.pgSetting.queryUserAndUserInfoPage", name = "查询分销商账号", paramStr="map",description = "查询分销商账号")
	public QueryResult<UmUserDomainBean> queryUserAndUserInfoPage(Map<String, Object> paramMap);
	
	
}
