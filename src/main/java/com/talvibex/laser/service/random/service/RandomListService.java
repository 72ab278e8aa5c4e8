/*
 * Declares the contract for individual random-code entries. It offers the same create, state
 * change, update, fetch, delete and paged-query set as the configuration service, plus three
 * operations driven by business type. Those three issue a code for a host and app id, check a
 * submitted code against business type, host and app id, and clear codes that are no longer valid.
 * The issue and check operations report their outcome in a returned map rather than declaring
 * ApiException.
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
 * 描述：RandomListService 接口
 *
 */
@ApiService(id = "randomListService", name = "随机码信息管理", description = "随机码信息管理")
public interface RandomListService extends BaseService {

	@ApiMethod(code = "rd.random.saveRandomList", name = "随机码管理新增", paramStr = "rdRandomListDomain", description = "")
	void saveRandomList(RdRandomListDomain rdRandomListDomain) throws ApiException;

	/**
	 * Mirrors the configuration service's state change, taking the new state together with the
	 * previous state.
	 */
	@ApiMethod(code = "rd.random.updateRandomListState", name = "随机码管理状态更新", paramStr = "randomlistId,dataState,oldDataState", description = "")
	void updateRandomListState(Integer randomlistId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "rd.random.updateRandomList", name = "随机码管理修改", paramStr = "rdRandomListDomain", description = "")
	void updateRandomList(RdRandomListDomain rdRandomListDomain) throws ApiException;

	@ApiMethod(code = "rd.random.getRandomList", name = "根据ID获取随机码管理", paramStr = "randomlistId", description = "")
	RdRandomList getRandomList(Integer randomlistId);

	/**
	 * Removes one entry by id and declares ApiException, while getRandomList above declares none.
	 */
	@ApiMethod(code = "rd.random.deleteRandomList", name = "根据ID删除随机码管理", paramStr = "randomlistId", description = "")
	void deleteRandomList(Integer randomlistId) throws ApiException;

	/**
	 * 随机码管理分页查询
	 * 
	 * @param map
	 * @return QueryResult<RdRandomList>
	 */
	@ApiMethod(code = "rd.random.queryRandomListPage", name = "随机码管理分页查询", paramStr = "map", description = "随机码管理分页查询")
	QueryResult<RdRandomList> queryRandomListPage(Map<String, Object> map);
	/*根据业务类型获得随机码*/
	@ApiMethod(code = "rd.random.createRandom", name = "根据业务类型发送随机码", paramStr = "businessType,host,app_id", description = "根据业务类型发送随机码")
	Map<String, Object> createRandom(String businessType, String host, String appId);
	/*判断随机码业务类型是否有效*/
	@ApiMethod(code = "rd.random.executeRandomValidity", name = "获得随机码有效性", paramStr = "businessType,host,random,app_id", description = "获得随机码有效性")
	Map<String, Object> executeRandomValidity(String businessType, String host, String random, String appId);
	/*清理无效的随机码*/
	@ApiMethod(code = "rd.random.removeInvalidRandom", name = "清理无效的随机码", paramStr = "", description = "清理无效的随机码")
	void removeInvalidRandom();
}
