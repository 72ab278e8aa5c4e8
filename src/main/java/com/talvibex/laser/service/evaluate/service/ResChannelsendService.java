/*
 * Declares the remote contract registered under the service id resChannelsendService. The
 * interface extends BaseService, and each method carries an @ApiMethod code of the form
 * res.channelsend.<method name>. Two record kinds, ResChannelsend and its Bak counterpart, get
 * matching operation sets. Saves take Domain objects, singly or as a list. State changes go by id
 * or by tenant plus code, carrying both dataState and oldDataState with an extra map. There is
 * also a full update, lookup and delete by id or by code, and a paged query that turns a filter
 * map into a QueryResult of models. The three remaining methods produce model lists or start a
 * send.
 */
package com.talvibex.laser.service.evaluate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendBakDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.model.ResChannelsend;
import com.talvibex.laser.service.evaluate.model.ResChannelsendBak;
import com.talvibex.laser.service.evaluate.model.ResChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 *
 * ResChannelsendService
 * 评价推送服务接口
 *   
 */
@ApiService (id="resChannelsendService",name="评价推送服务",description="评价推送服务服务")
public interface  ResChannelsendService extends BaseService {

	
	/**
	 * 评价推送服务新增
	 * @param resChannelsendDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.saveChannelsend", name = "评价推送服务新增", paramStr = "resChannelsendDomain", description = "评价推送服务新增")
	    String saveChannelsend(ResChannelsendDomain resChannelsendDomain) throws ApiException;

	/**
	 * 评价推送服务批量新增
	 * @param resChannelsendDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.saveChannelsendBatch", name = "评价推送服务批量新增", paramStr = "resChannelsendDomainList", description = "评价推送服务批量新增")
	    String saveChannelsendBatch(List<ResChannelsendDomain> resChannelsendDomainList) throws ApiException;

	
	// Batch save that returns a List<ResChannelsend> of model objects rather than the single
	// String that saveChannelsendBatch returns for the same input type. A caller needing objects
	// back, not just a string result, should use this method. Its element type is exactly the
	// parameter type of saveSendResChannelsend, so each returned element can be handed on to that
	// call directly. The description marks it as a batch insert of channel data sends.
	@ApiMethod(code = "res.channelsend.saveChannelsendsBatch", name = "渠道数据发送批量新增", paramStr = "disChannelsendDomainList", description = "渠道数据发送批量新增")
	List<ResChannelsend> saveChannelsendsBatch(List<ResChannelsendDomain> resChannelsendDomainList)throws ApiException;
	/**
	* 评价推送服务修改状态
	 * @param channelsendId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.updateChannelsendState", name = "评价推送服务状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "评价推送服务状态更新ID")
	    void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	
	/**
	* 评价推送服务修改状态
	 * @param tenantCode
	 * @param channelsendCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.updateChannelsendStateByCode", name = "评价推送服务状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "评价推送服务状态更新CODE")
	    void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 评价推送服务修改
	 * @param resChannelsendDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.updateChannelsend", name = "评价推送服务修改", paramStr = "resChannelsendDomain", description = "评价推送服务修改")
	    void updateChannelsend(ResChannelsendDomain resChannelsendDomain) throws ApiException;
	    
	/**
	 *  根据ID获取
	 * @param channelsendId
	 * @return ResChannelsend
	 */
	@ApiMethod(code = "res.channelsend.getChannelsend", name = "根据ID获取评价推送服务", paramStr = "channelsendId", description = "根据ID获取评价推送服务")
	    ResChannelsend getChannelsend(Integer channelsendId);

	/**
	 * 根据ID删除
	 * @param channelsendId
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.deleteChannelsend", name = "根据ID删除评价推送服务", paramStr = "channelsendId", description = "根据ID删除评价推送服务")
	    void deleteChannelsend(Integer channelsendId) throws ApiException;

	/**
	 *  评价推送服务分页查询
	 * @param map
	 * @return QueryResult<ResChannelsend>
	 */
	@ApiMethod(code = "res.channelsend.queryChannelsendPage", name = "评价推送服务分页查询", paramStr = "map", description = "评价推送服务分页查询")
	    QueryResult<ResChannelsend> queryChannelsendPage(Map<String, Object> map);
	    
	 /**
	 *  根据code获取
	 * @param channelsendCode
	 * @param tenantCode
	 * @return ResChannelsend
	 * @throws ApiException 
	 */
	@ApiMethod(code = "res.channelsend.getChannelsendByCode", name = "根据code获取评价推送服务", paramStr = "tenantCode,channelsendCode", description = "根据code获取评价推送服务")
	    ResChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;
		
	 /**
	 * 根据code删除
	 * @param channelsendCode
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@ApiMethod(code = "res.channelsend.deleteChannelsendByCode", name = "根据code删除评价推送服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除评价推送服务")
	    void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

	/**
	 * 评价推送服务新增
	 * @param resChannelsendBakDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.saveChannelsendBak", name = "评价推送服务新增", paramStr = "resChannelsendBakDomain", description = "评价推送服务新增")
	    String saveChannelsendBak(ResChannelsendBakDomain resChannelsendBakDomain) throws ApiException;

	/**
	 * 评价推送服务批量新增
	 * @param resChannelsendBakDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.saveChannelsendBakBatch", name = "评价推送服务批量新增", paramStr = "resChannelsendBakDomainList", description = "评价推送服务批量新增")
	    String saveChannelsendBakBatch(List<ResChannelsendBakDomain> resChannelsendBakDomainList) throws ApiException;

	/**
	* 评价推送服务修改状态
	 * @param channelsendBakId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.updateChannelsendBakState", name = "评价推送服务状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "评价推送服务状态更新ID")
	    void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	
	/**
	* 评价推送服务修改状态
	 * @param tenantCode
	 * @param channelsendBakCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.updateChannelsendBakStateByCode", name = "评价推送服务状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "评价推送服务状态更新CODE")
	    void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 评价推送服务修改
	 * @param resChannelsendBakDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.updateChannelsendBak", name = "评价推送服务修改", paramStr = "resChannelsendBakDomain", description = "评价推送服务修改")
	    void updateChannelsendBak(ResChannelsendBakDomain resChannelsendBakDomain) throws ApiException;
	    
	/**
	 *  根据ID获取
	 * @param channelsendBakId
	 * @return ResChannelsendBak
	 */
	@ApiMethod(code = "res.channelsend.getChannelsendBak", name = "根据ID获取评价推送服务", paramStr = "channelsendBakId", description = "根据ID获取评价推送服务")
	    ResChannelsendBak getChannelsendBak(Integer channelsendBakId);

	/**
	 * 根据ID删除
	 * @param channelsendBakId
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsend.deleteChannelsendBak", name = "根据ID删除评价推送服务", paramStr = "channelsendBakId", description = "根据ID删除评价推送服务")
	    void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

	/**
	 *  评价推送服务分页查询
	 * @param map
	 * @return QueryResult<ResChannelsendBak>
	 */
	@ApiMethod(code = "res.channelsend.queryChannelsendBakPage", name = "评价推送服务分页查询", paramStr = "map", description = "评价推送服务分页查询")
	    QueryResult<ResChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);
	    
	 /**
	 *  根据code获取
	 * @param channelsendBakCode
	 * @param tenantCode
	 * @return ResChannelsendBak
	 * @throws ApiException 
	 */
	@ApiMethod(code = "res.channelsend.getChannelsendBakByCode", name = "根据code获取评价推送服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取评价推送服务")
	    ResChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;
		
	 /**
	 * 根据code删除
	 * @param channelsendBakCode
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@ApiMethod(code = "res.channelsend.deleteChannelsendBakByCode", name = "根据code删除评价推送服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除评价推送服务")
	    void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

	// Sending entry point that takes one ResChannelsend model, not a Domain object as the save and
	// update methods do. It answers with a List<ResChannelsendlist>, so one record can yield
	// several list entries for the caller to inspect. Unlike the save, update and delete methods
	// here, it declares no throws ApiException clause. Callers therefore are not forced by the
	// signature to handle that exception.
	@ApiMethod(code = "res.channelsend.saveSendResChannelsend", name = "发送数据", paramStr = "resChannelsend", description = "发送数据")
	List<ResChannelsendlist> saveSendResChannelsend(ResChannelsend resChannelsend);

	// Parameterless send trigger that returns nothing. The caller cannot choose which records are
	// sent and gets no result or list back, unlike saveSendResChannelsend. It shares that method's
	// name and description, "发送数据", but is addressed through its own code,
	// res.channelsend.autoSend. Like the send method above, it declares no throws ApiException
	// clause.
	@ApiMethod(code = "res.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	void autoSend();
}
