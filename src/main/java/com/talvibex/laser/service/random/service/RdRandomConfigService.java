/*
 * Declares the random-code configuration service, published through @ApiService with one API code
 * per operation. Besides record upkeep by id or by a code map and paged queries, it exposes
 * loadRandomConfigCache. In RdRandomConfigServiceImpl every change is mirrored into a distributed
 * cache hash keyed by business type and tenant code, and this call refills that hash from the
 * database.
 */
package com.talvibex.laser.service.random.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.random.domain.RdRandomConfigDomain;
import com.talvibex.laser.service.random.model.RdRandomConfig;

import java.util.Map;

/**
 * 随机码配置
 *
 */
@ApiService(id="rdRandomConfigService", name="随机码配置", description="随机码配置服务")
public interface RdRandomConfigService extends BaseService{

	/**
	 * 随机码配置新增
	 * @param rdRandomConfigDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rd.randomConfig.saveRandomConfig", name = "随机码配置新增", paramStr = "rdRandomConfigDomain", description = "")
	void saveRandomConfig(RdRandomConfigDomain rdRandomConfigDomain) throws ApiException;
	
	/**
	 * In RdRandomConfigServiceImpl a dataState of -1 drops the record's cache entry, while any
	 * other value rewrites it; oldDataState is passed to the mapper together with the new state.
	 */
	@ApiMethod(code = "rd.randomConfig.updateRandomConfigState", name = "随机码配置状态更新", paramStr = "randomconfigId,dataState,oldDataState", description = "")
	void updateRandomConfigState(Integer randomconfigId,Integer dataState,Integer oldDataState)  throws ApiException;
	
	/**
	 * The domain must carry the id of an existing record plus a non-blank business type and tenant
	 * code, or the implementation throws.
	 */
	@ApiMethod(code = "rd.randomConfig.updateRandomConfig", name = "随机码配置修改", paramStr = "rdRandomConfigDomain", description = "")
	void updateRandomConfig(RdRandomConfigDomain rdRandomConfigDomain)  throws ApiException;
	
	@ApiMethod(code = "rd.randomConfig.getRandomConfig", name = "根据ID获取随机码配置", paramStr = "randomconfigId", description = "")
	RdRandomConfig getRandomConfig(Integer randomconfigId);
	
	/**
	 * The implementation throws unless exactly one row is removed.
	 */
	@ApiMethod(code = "rd.randomConfig.deleteRandomConfig", name = "根据ID删除随机码配置", paramStr = "randomconfigId", description = "")
	void deleteRandomConfig(Integer randomconfigId)  throws ApiException;

	/**
	 * 随机码配置分页查询
	 * map
	 * 
	 * @return
	 */
	@ApiMethod(code = "rd.randomConfig.queryRandomConfigPage", name = "随机码配置分页查询", paramStr = "map", description = "随机码配置分页查询")
	public QueryResult<RdRandomConfig> queryRandomConfigPage(Map<String, Object> map);
	
	/**
	 * 根据code获取随机码配置
	 * map
	 * 
	 * @return
	 */
	@ApiMethod(code = "rd.randomConfig.getRandomConfigByCode", name = "根据code获取随机码配置", paramStr = "map", description = "根据code获取随机码配置")
	RdRandomConfig getRandomConfigByCode(Map<String, Object> map);

	/**
	 * A null or empty map is ignored; otherwise exactly one row must be deleted.
	 */
	@ApiMethod(code = "rd.randomConfig.delRandomConfigByCode", name = "根据code删除随机码配置", paramStr = "map", description = "根据code删除随机码配置")
	void delRandomConfigByCode(Map<String, Object> map);
	
	/**
	 * 加载随机码配置信息
	 * 
	 */
	@ApiMethod(code = "rd.randomConfig.loadRandomConfigCache", name = "加载随机码配置信息", paramStr = "", description = "加载随机码配置信息")
	void loadRandomConfigCache();
}
