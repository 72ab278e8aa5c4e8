/*
 * Declares the remote operations on random codes: saving, updating, changing the state of,
 * fetching and deleting entries by ID or by code, and paged queries. It also covers issuing a code
 * for a business type and host, checking a submitted code in two variants, and clearing invalid
 * codes. Each method is registered under its own ApiMethod code. Its paramStr names the parameters
 * in the order they are declared.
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
 * The id given here is the name under which this interface is registered. The ApiMethod codes
 * below all begin with rd. and are split between the rd.randomList and rd.random prefixes.
 */
@ApiService(id = "rdRandomListService", name = "随机码", description = "随机码服务")
public interface RdRandomListService extends BaseService {
	/**
	 * 新增 随机码
	 * 
	 * @param rdRandomListDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rd.randomList.saveRandomList", name = "随机码新增", paramStr = "rdRandomListDomain", description = "")
	public void saveRandomList(RdRandomListDomain rdRandomListDomain) throws ApiException;

	/**
	 * 修改随机码状态
	 * 
	 * @param randomlistId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "rd.randomList.updateRandomListState", name = "随机码状态更新", paramStr = "randomlistId,dataState,oldDataState", description = "")
	public void updateRandomListState(Integer randomlistId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 修改随机码
	 * 
	 * @param rdRandomListDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rd.randomList.updateRandomList", name = "随机码修改", paramStr = "rdRandomListDomain", description = "")
	public void updateRandomList(RdRandomListDomain rdRandomListDomain) throws ApiException;

	/**
	 * 根据ID 获取随机码
	 * 
	 * @param randomlistId
	 */
	@ApiMethod(code = "rd.randomList.getRandomList", name = "根据ID获取随机码", paramStr = "randomlistId", description = "")
	public RdRandomList getRandomList(Integer randomlistId);

	/**
	 * 根据ID删除随机码
	 * 
	 * @param randomlistId
	 * @throws ApiException
	 */
	@ApiMethod(code = "rd.randomList.deleteRandomList", name = "根据ID删除随机码", paramStr = "randomlistId", description = "")
	public void deleteRandomList(Integer randomlistId) throws ApiException;

	/**
	 * Takes its paging and filter criteria as one untyped map, so the keys it accepts are not
	 * fixed by this signature. The results come back wrapped in a QueryResult of RdRandomList.
	 */
	@ApiMethod(code = "rd.randomList.queryRandomListPage", name = "随机码分页查询", paramStr = "map", description = "随机码配置分页查询")
	public QueryResult<RdRandomList> queryRandomListPage(Map<String, Object> map);

	/**
	 * Lookup by code also receives a map rather than a code string, so the caller must put the
	 * code under whatever key the implementation reads. The result is a single RdRandomList.
	 */
	@ApiMethod(code = "rd.randomList.getRandomListByCode", name = "根据code获取随机码", paramStr = "map", description = "根据code获取随机码配置")
	public RdRandomList getRandomListByCode(Map<String, Object> map);

	/**
	 * Deletion by code takes the same map-based parameter as the lookup above and returns nothing,
	 * so a caller cannot tell from the return value whether any entry was removed.
	 */
	@ApiMethod(code = "rd.randomList.delRandomListByCode", name = "根据code删除随机码", paramStr = "map", description = "根据code删除随机码配置")
	public void delRandomListByCode(Map<String, Object> map);

	/**
	 * 根据业务类型发送随机码
	 * 
	 * @param businessType
	 * @param host
	 * @param proappCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rd.random.createRandom", name = "根据业务类型发送随机码", paramStr = "businessType,host,proappCode,tenantCode", description = "根据业务类型发送随机码")
	public Map<String, Object> createRandom(String businessType, String host, String proappCode, String tenantCode);

	/**
	 * 获得随机码检验该码是否有效
	 * 
	 * @param businessType
	 * @param host
	 * @param random
	 * @param proappCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rd.random.executeRandomValidity", name = "获得随机码有效性", paramStr = "businessType,host,random,proappCode,tenantCode", description = "获得随机码有效性")
	public Map<String, Object> executeRandomValidity(String businessType, String host, String random, String proappCode,
			String tenantCode);

	/**
	 * 获得随机码检验该码是否有效:保留验证码的有效性
	 * 
	 * @param businessType
	 * @param host
	 * @param random
	 * @param proappCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "rd.random.executeRandomValidityBl", name = "获得随机码有效性(保留验证码的有效性)", paramStr = "businessType,host,random,proappCode,tenantCode", description = "获得随机码有效性")
	public Map<String, Object> executeRandomValidityBl(String businessType, String host, String random, String proappCode,
			String tenantCode);

	/**
	 * Takes no arguments, which is why paramStr is empty. It returns nothing and declares no
	 * exception, so its outcome shows only through its effects.
	 */
	@ApiMethod(code = "rd.random.removeInvalidRandom", name = "清理无效的随机码", paramStr = "", description = "清理无效的随机码")
	public void removeInvalidRandom();
}
