/*
 * Declares the operations on MQ server records: save and update from a domain bean, delete and get
 * by id, two state updates taking new and old dataState values, a cache-load call, and paged or
 * plain-list queries driven by a map. Each method carries an ApiMethod code and a paramStr naming
 * its parameters in order. Reads return McMqserver models. Writes declare ApiException, while
 * getMqserver, queryLoadMqToInit and both queries do not.
 */
package com.talvibex.laser.service.esb.channel.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.channel.domain.McMqserverDomainBean;
import com.talvibex.laser.service.esb.channel.model.McMqserver;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Extends BaseService. updateMqserverState and updateMqState take the same three values in the
 * same order; updateMqState's paramStr lists mqserverId,dataState,oldDataState while its Java
 * parameters are named mqServerId, dataState and oldStatas, so the names line up by position
 * rather than spelling.
 */
@ApiService(id="mqService", name="Mq服务管理", description="Mq服务新增、修改、删除，查询")
public interface MqService extends BaseService {

	/**
     * 新增MQ信息
     *
     * @param mcMqserverDomainBean 参数
     */
	@ApiMethod(code = "mc.channel.saveMcMqserver", name = "MQ新增", paramStr = "mcMqserverDomainBean", description = "")
	void saveMcMqserver(McMqserverDomainBean mcMqserverDomainBean) throws ApiException;

	/**
     * 根据ID修改MQ信息
     *
     * @param mcMqserverDomainBean 参数
     */
	@ApiMethod(code = "mc.channel.updateMqserver", name = "MQ信息修改", paramStr = "mcMqserverDomainBean", description = "根据ID修改MQ信息")
	void updateMqserver(McMqserverDomainBean mcMqserverDomainBean) throws ApiException;

	/**
     * 根据ID删除MQ信息
     *
     * @param mqserverId 参数
     */
	@ApiMethod(code = "mc.channel.deleteMcMqserverById", name = "MQ删除", paramStr = "mqserverId", description = "")
    void deleteMcMqserverById(Integer mqserverId) throws ApiException;

	/**
	 * 根据ID获取MQ信息
	 * @param mqserverId
	 * @return
	 */
	@ApiMethod(code = "mc.channel.getMqserver", name = "根据ID获取MQ信息", paramStr = "mqserverId", description = "根据ID获取MQ信息")
	public McMqserver getMqserver(Integer mqserverId);


  /**
   * 更新MQ信息数据状态
   *
   * @param mqserverId   参数
   * @param dataState    参数
   * @param oldDataState 参数
   */
	@ApiMethod(code = "mc.channel.updateMqserverState", name = "MQ信息状态更新", paramStr = "mqserverId,dataState,oldDataState", description = "")
	void updateMqserverState(Integer mqserverId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
     * MQ加载到缓存
     */
	@ApiMethod(code = "mc.channel.queryLoadMqToInit", name = "MQ加载CACHE", paramStr = "", description = "")
    void queryLoadMqToInit();

	/**
     * 状态更新
     *
     * @param mqServerId mqServerId
     * @param dataState  dataState
     * @param oldStatas  oldStatas
     */
	@ApiMethod(code = "mc.channel.updateMqState", name = "状态更新", paramStr = "mqserverId,dataState,oldDataState", description = "")
	void updateMqState(Integer mqServerId, Integer dataState, Integer oldStatas) throws ApiException;



	/**
	 * 查询MQ
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mc.channel.queryMcMqserverPage", name = "查询MQ", paramStr = "map", description = "")
	QueryResult<McMqserver> queryMcMqserverPage(Map<String, Object> map);

	/**
	 * 查询MQ列表
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mc.channel.queryMcMqserverList", name = "查询MQ列表", paramStr = "map", description = "")
	List<McMqserver> queryMcMqserverList(Map<String, Object> map);

	

}
