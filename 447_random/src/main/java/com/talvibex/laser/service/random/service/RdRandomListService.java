/*
 * Declares the random-code record service as a contract published through @ApiService, with each
 * operation reachable under the code in its @ApiMethod. Records can be saved, updated, moved to a
 * new state, read, deleted by id, found or deleted by a code held in a parameter map, and listed
 * page by page as a QueryResult. It also offers three random-code operations: creating a code for
 * a business type, host, app and tenant; checking a supplied code against those same inputs; and
 * clearing invalid codes. The first two return their results as maps.
 */
package com.talvibex.laser.service.random.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.random.domain.RdRandomListDomain;
import com.talvibex.laser.service.random.model.RdRandomList;

import java.util.Map;

/**
 * 随机码
 *
 */
@ApiService(id="rdRandomListService", name="随机码", description="随机码服务")
public interface RdRandomListService extends BaseService{

	/**
	 * 随机码新增
	 * @param rdRandomListDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rd.randomList.saveRandomList", name = "随机码新增", paramStr = "rdRandomListDomain", description = "")
	void saveRandomList(RdRandomListDomain rdRandomListDomain) throws ApiException;
	
	/**
	 * The paramStr value names the three arguments in the same order as the parameter list, so the
	 * old state is passed alongside the new one.
	 */
	@ApiMethod(code = "rd.randomList.updateRandomListState", name = "随机码状态更新", paramStr = "randomlistId,dataState,oldDataState", description = "")
	void updateRandomListState(Integer randomlistId,Integer dataState,Integer oldDataState)  throws ApiException;
	
	@ApiMethod(code = "rd.randomList.updateRandomList", name = "随机码修改", paramStr = "rdRandomListDomain", description = "")
	void updateRandomList(RdRandomListDomain rdRandomListDomain)  throws ApiException;
	
	/**
	 * Unlike the save, update and delete-by-id methods, this read declares no ApiException.
	 */
	@ApiMethod(code = "rd.randomList.getRandomList", name = "根据ID获取随机码", paramStr = "randomlistId", description = "")
	RdRandomList getRandomList(Integer randomlistId);
	
	@ApiMethod(code = "rd.randomList.deleteRandomList", name = "根据ID删除随机码", paramStr = "randomlistId", description = "")
	void deleteRandomList(Integer randomlistId)  throws ApiException;

	/**
	 * 随机码分页查询
	 * map
	 * 
	 * @return
	 */
	@ApiMethod(code = "rd.randomList.queryRandomListPage", name = "随机码分页查询", paramStr = "map", description = "随机码配置分页查询")
	public QueryResult<RdRandomList> queryRandomListPage(Map<String, Object> map);
	
	/**
	 * 根据code获取随机码
	 * map
	 * 
	 * @return
	 */
	@ApiMethod(code = "rd.randomList.getRandomListByCode", name = "根据code获取随机码", paramStr = "map", description = "根据code获取随机码配置")
	RdRandomList getRandomListByCode(Map<String, Object> map);

	/**
	 * Deletion by code takes its selection criteria in a map and, unlike deleteRandomList,
	 * declares no ApiException.
	 */
	@ApiMethod(code = "rd.randomList.delRandomListByCode", name = "根据code删除随机码", paramStr = "map", description = "根据code删除随机码配置")
	void delRandomListByCode(Map<String, Object> map);
	
	/**
	 * 根据业务类型发送随机码
	 * @param businessType-业务类型
	 * @param host-主机
	 * @param tenantCode-租户账码
	 */
	@ApiMethod(code = "rd.random.createRandom", name = "根据业务类型发送随机码", paramStr = "businessType,host,app_id,tenantCode", description = "根据业务类型发送随机码")
	Map<String, Object> createRandom(String businessType,String host,String app_id,String tenantCode);
	
	/**
	 * 获得随机码有效性
	 * @param businessType-业务类型
	 * @param random-随机码
	 * @param host-主机
	 * @param tenantCode-租户账码
	 */
	@ApiMethod(code = "rd.random.executeRandomValidity", name = "获得随机码有效性", paramStr = "businessType,host,random,app_id,tenantCode", description = "获得随机码有效性")
	Map<String, Object> executeRandomValidity(String businessType,String host,String random,String app_id,String tenantCode);
	
	/**
	 * 清理无效的随机码
	 */
	@ApiMethod(code = "rd.random.removeInvalidRandom", name = "清理无效的随机码", paramStr = "", description = "清理无效的随机码")
	void removeInvalidRandom();
}
