/*
 * Declares the remote contract for storing and reading channel send records and their bak copies.
 * Each of the two record types gets the same set of operations: single and batch insert, a state
 * change by id or by tenant code plus record code, update, get, delete and a paged query returning
 * QueryResult. Two further methods act on stored records. saveSendChannelsend takes one
 * DisChannelsend and returns a list of DisChannelsendlist, and autoSend takes no arguments.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisChannelsendBakDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisChannelsendBak;
import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The main and bak operations are not fully symmetric. saveChannelsend and saveChannelsendBatch
 * return the stored DisChannelsend objects, while the bak inserts return only a String. Lookups by
 * id, both paged queries, saveSendChannelsend and autoSend do not declare ApiException, so their
 * implementations cannot throw it. The lookups and deletes by code take tenantCode as well, so a
 * record code alone does not select a record. saveSendChannelsend sits beside
 * DisChannelsendBaseService.sendSaveSendChannelsend, which takes the same argument but returns
 * nothing.
 */
@ApiService(id="disChannelsendService",name="渠道数据发送",description="渠道数据发送服务")
public interface DisChannelsendService extends BaseService {
	
	/**
	 * 渠道数据发送新增
	 * 
	 * @param disChannelsendDomain
	 * @return
	 */
	@ApiMethod(code = "dis.channelsend.saveChannelsend", name = "渠道数据发送新增", paramStr = "disChannelsendDomain", description = "渠道数据发送新增")
	DisChannelsend saveChannelsend(DisChannelsendDomain disChannelsendDomain)
			throws ApiException;

	/**
	 * 渠道数据发送批量新增
	 * 
	 * @param disChannelsendDomainList
	 */
	@ApiMethod(code = "dis.channelsend.saveChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "disChannelsendDomainList", description = "渠道数据发送批量新增")
	List<DisChannelsend> saveChannelsendBatch(List<DisChannelsendDomain> disChannelsendDomainList)
			throws ApiException;
	

	/**
	 * 渠道数据发送状态更新ID
	 * 
	 * @param channelsendId
	 */
    @ApiMethod(code = "dis.channelsend.updateChannelsendState", name = "渠道数据发送状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道数据发送状态更新ID")
	void updateChannelsendState(Integer channelsendId , Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	/**
	 * 渠道数据发送状态更新CODE
	 * 
	 * @param channelsendCode
	 */
    @ApiMethod(code = "dis.channelsend.updateChannelsendStateByCode", name = "渠道数据发送状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道数据发送状态更新CODE")
	void updateChannelsendStateByCode(String tenantCode ,String channelsendCode , Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道数据发送修改
	 * 
	 * @param disChannelsendDomain
	 */
	@ApiMethod(code = "dis.channelsend.updateChannelsend", name = "渠道数据发送修改", paramStr = "disChannelsendDomain", description = "渠道数据发送修改")
	void updateChannelsend(DisChannelsendDomain disChannelsendDomain)
			throws ApiException;
	/**
	 * 根据ID获取渠道数据发送
	 * 
	 * @param channelsendId
	 * @return
	 */
	@ApiMethod(code = "dis.channelsend.getChannelsend", name = "根据ID获取渠道数据发送", paramStr = "channelsendId", description = "根据ID获取渠道数据发送")
	DisChannelsend getChannelsend(Integer channelsendId);
    /**
	 * 根据ID删除渠道数据发送
	 * 
	 * @param channelsendId
	 */
	@ApiMethod(code = "dis.channelsend.deleteChannelsend", name = "根据ID删除渠道数据发送", paramStr = "channelsendId", description = "根据ID删除渠道数据发送")
	void deleteChannelsend(Integer channelsendId) throws ApiException;
	
	/**
	 * 渠道数据发送分页查询
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "dis.channelsend.queryChannelsendPage", name = "渠道数据发送分页查询", paramStr = "map", description = "渠道数据发送分页查询")
	QueryResult<DisChannelsend> queryChannelsendPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取渠道数据发送
	 * 
	 * @param tenantCode tenantCode
	 * @param channelsendCode channelsendCode
	 * @return
	 */
	@ApiMethod(code = "dis.channelsend.getChannelsendByCode", name = "根据code获取渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道数据发送")
	DisChannelsend getChannelsendByCode(String tenantCode , String channelsendCode) throws ApiException;

	/**
	 * 根据code删除渠道数据发送
	 * 
	 * @param tenantCode tenantCode
	 * @param channelsendCode channelsendCode
	 */
	@ApiMethod(code = "dis.channelsend.deleteChannelsendByCode", name = "根据code删除渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道数据发送")
	void deleteChannelsendByCode(String tenantCode , String channelsendCode) throws ApiException;
	
	
		
	/**
	 * 渠道数据发送bak新增
	 * 
	 * @param disChannelsendBakDomain
	 * @return
	 */
	@ApiMethod(code = "dis.channelsend.saveChannelsendBak", name = "渠道数据发送bak新增", paramStr = "disChannelsendBakDomain", description = "渠道数据发送bak新增")
	String saveChannelsendBak(DisChannelsendBakDomain disChannelsendBakDomain)
			throws ApiException;

	/**
	 * 渠道数据发送bak批量新增
	 * 
	 * @param disChannelsendBakDomainList
	 */
	@ApiMethod(code = "dis.channelsend.saveChannelsendBakBatch", name = "渠道数据发送bak批量新增", paramStr = "disChannelsendBakDomainList", description = "渠道数据发送bak批量新增")
	String saveChannelsendBakBatch(List<DisChannelsendBakDomain> disChannelsendBakDomainList)
			throws ApiException;
	

	/**
	 * 渠道数据发送bak状态更新ID
	 * 
	 * @param channelsendBakId
	 */
    @ApiMethod(code = "dis.channelsend.updateChannelsendBakState", name = "渠道数据发送bak状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道数据发送bak状态更新ID")
	void updateChannelsendBakState(Integer channelsendBakId , Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	/**
	 * 渠道数据发送bak状态更新CODE
	 * 
	 * @param channelsendBakCode
	 */
    @ApiMethod(code = "dis.channelsend.updateChannelsendBakStateByCode", name = "渠道数据发送bak状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道数据发送bak状态更新CODE")
	void updateChannelsendBakStateByCode(String tenantCode ,String channelsendBakCode , Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道数据发送bak修改
	 * 
	 * @param disChannelsendBakDomain
	 */
	@ApiMethod(code = "dis.channelsend.updateChannelsendBak", name = "渠道数据发送bak修改", paramStr = "disChannelsendBakDomain", description = "渠道数据发送bak修改")
	void updateChannelsendBak(DisChannelsendBakDomain disChannelsendBakDomain)
			throws ApiException;
	/**
	 * 根据ID获取渠道数据发送bak
	 * 
	 * @param channelsendBakId
	 * @return
	 */
	@ApiMethod(code = "dis.channelsend.getChannelsendBak", name = "根据ID获取渠道数据发送bak", paramStr = "channelsendBakId", description = "根据ID获取渠道数据发送bak")
	DisChannelsendBak getChannelsendBak(Integer channelsendBakId);
    /**
	 * 根据ID删除渠道数据发送bak
	 * 
	 * @param channelsendBakId
	 */
	@ApiMethod(code = "dis.channelsend.deleteChannelsendBak", name = "根据ID删除渠道数据发送bak", paramStr = "channelsendBakId", description = "根据ID删除渠道数据发送bak")
	void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;
	
	/**
	 * 渠道数据发送bak分页查询
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "dis.channelsend.queryChannelsendBakPage", name = "渠道数据发送bak分页查询", paramStr = "map", description = "渠道数据发送bak分页查询")
	QueryResult<DisChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取渠道数据发送bak
	 * 
	 * @param tenantCode tenantCode
	 * @param channelsendBakCode channelsendBakCode
	 * @return
	 */
	@ApiMethod(code = "dis.channelsend.getChannelsendBakByCode", name = "根据code获取渠道数据发送bak", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道数据发送bak")
	DisChannelsendBak getChannelsendBakByCode(String tenantCode , String channelsendBakCode) throws ApiException;

	/**
	 * 根据code删除渠道数据发送bak
	 * 
	 * @param tenantCode tenantCode
	 * @param channelsendBakCode channelsendBakCode
	 */
	@ApiMethod(code = "dis.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道数据发送bak", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道数据发送bak")
	void deleteChannelsendBakByCode(String tenantCode , String channelsendBakCode) throws ApiException;

	/**
	 * 发送数据
	 * 
	 * @param disChannelsend
	 * @return
	 */
	@ApiMethod(code = "dis.channelsend.saveSendChannelsend", name = "发送数据", paramStr = "disChannelsend", description = "发送数据")
	List<DisChannelsendlist> saveSendChannelsend(DisChannelsend disChannelsend);

	/**
	 * 渠道数据发送
	 * 
	 */
	@ApiMethod(code = "dis.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	void autoSend();
}
