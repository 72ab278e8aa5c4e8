/*
 * Declares the remote contract for channel clearing records and their reorder (notification)
 * records, written as two parallel blocks of save, state update, edit, fetch by id, delete by id,
 * paged query, fetch by code and delete by code. Writes take Domain objects, while reads return
 * model objects or a QueryResult page of them. Execution links the two record kinds.
 * updateExchannelClear and updateRetryClear take a CmChannelClear and return a CmChannelReorder,
 * which is the type updateCallchannelClear accepts. saveBack and saveBackCallchannelClear build a
 * CmChannelReorder from an incoming ChannelRest.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.ChannelRest;
import com.talvibex.laser.service.channelmanage.domain.CmChannelClearDomain;
import com.talvibex.laser.service.channelmanage.domain.CmChannelClearReDomain;
import com.talvibex.laser.service.channelmanage.domain.CmChannelReorderDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.channelmanage.model.CmChannelReorder;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Each method is tagged with a code prefixed cm.channelClear. and a paramStr naming its parameters
 * in declaration order. For the state updates that order is the record id, then the new dataState,
 * then oldDataState, so the target state comes before the expected prior one. Lookups and deletes
 * by code take an untyped Map, so the keys they read are defined by the implementation. One code
 * differs from its Java method: updateBackCallchannelClear is bound to saveBackCallchannelClear.
 * querychannelClearInfoPage pages CmChannelClearReDomain rather than the model.
 * getchannelClearBySeqno returns a String rather than a record.
 */
@ApiService(id = "cmChannelClearService", name = "渠道订单", description = "渠道订单服务")
public interface CmChannelClearService extends BaseService {

	
	/**
     * 渠道订单新增
	 * @param cmChannelClearDomain
	 */
	@ApiMethod(code = "cm.channelClear.savechannelClear", name = "渠道订单新增", paramStr = "cmChannelClearDomain", description = "")
	public void savechannelClear(CmChannelClearDomain cmChannelClearDomain)throws ApiException;
	
	/**
     * 渠道订单新增
	 * @param vdFaccountDoDomainList
	 */
	@ApiMethod(code = "cm.channelClear.savechannelClearBatch", name = "渠道订单新增", paramStr = "vdFaccountDoDomainList", description = "")
	public List<CmChannelClear> savechannelClearBatch(List<CmChannelClearDomain> vdFaccountDoDomainList)throws ApiException;
	
	/**
     * 渠道订单状态更新ID
	 * @param channelClearId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "cm.channelClear.updatechannelClearState", name = "渠道订单状态更新", paramStr = "channelClearId,dataState,oldDataState", description = "")
	public void updatechannelClearState(Integer channelClearId,Integer dataState,Integer oldDataState)throws ApiException;
	
	
	/**
     * 渠道订单修改
	 * @param cmChannelClearDomain
	 */
	@ApiMethod(code = "cm.channelClear.updatechannelClear", name = "渠道订单修改", paramStr = "cmChannelClearDomain", description = "")
	public void updatechannelClear(CmChannelClearDomain cmChannelClearDomain)throws ApiException;
	
    /**
     * 根据ID获取渠道订单
     * @param channelClearId
     */
	@ApiMethod(code = "cm.channelClear.getchannelClear", name = "根据ID获取渠道订单", paramStr = "channelClearId", description = "")
	public CmChannelClear getchannelClear(Integer channelClearId);
	
	
    /**
     * 根据ID删除渠道订单
     * @param channelClearId
     */
	@ApiMethod(code = "cm.channelClear.deletechannelClear", name = "根据ID删除渠道订单", paramStr = "channelClearId", description = "")
	public void deletechannelClear(Integer channelClearId)throws ApiException;
	
    /**
     * 渠道订单分页查询
     * @param map
     * @return
     */
	@ApiMethod(code = "cm.channelClear.querychannelClearPage", name = "渠道订单分页查询", paramStr = "map", description = "渠道订单分页查询")
	public QueryResult<CmChannelClear> querychannelClearPage(Map<String, Object> map);
	
	 /**
     * 渠道订单分页查询
     * @param map
     * @return
     */
	@ApiMethod(code = "cm.channelClear.querychannelClearInfoPage", name = "渠道订单分页查询", paramStr = "map", description = "渠道订单分页查询")
	public QueryResult<CmChannelClearReDomain> querychannelClearInfoPage(Map<String, Object> map);
	
   /**
     * 根据code获取渠道订单
     * @param map
     * @return
     */
	@ApiMethod(code = "cm.channelClear.getchannelClearByCode", name = "根据code获取渠道订单", paramStr = "map", description = "根据code获取渠道订单")
	public CmChannelClear getchannelClearByCode(Map<String, Object> map);
	
	
	
    /**
     * 根据code删除渠道订单
     * @param map
     */
	@ApiMethod(code = "cm.channelClear.delchannelClearByCode", name = "根据code删除渠道订单", paramStr = "map", description = "根据code删除渠道订单")
	public void delchannelClearByCode(Map<String, Object> map);
	

	
	/**
     * 批次执行
	 * @param cmChannelClear
	 * @return
	 */
	@ApiMethod(code = "cm.channelClear.updateExchannelClear", name = "批次执行", paramStr = "cmChannelClear", description = "")
	public CmChannelReorder updateExchannelClear(CmChannelClear cmChannelClear);
	
	/**
     * 回调
	 * @param cmChannelReorder
	 */
	@ApiMethod(code = "cm.channelClear.updateCallchannelClear", name = "回调", paramStr = "cmChannelReorder", description = "")
	public void updateCallchannelClear(CmChannelReorder cmChannelReorder);
	
	/**
     * 回调
	 * @param channelRest
	 * @return
	 */
	@ApiMethod(code = "cm.channelClear.updateBackCallchannelClear", name = "回调", paramStr = "channelRest", description = "")
	public CmChannelReorder saveBackCallchannelClear(ChannelRest channelRest);
	
	
	
	/**
     * 渠道订单通知新增
	 * @param cmChannelReorderDomain
	 */
	@ApiMethod(code = "cm.channelClear.savechannelReorder", name = "渠道订单通知新增", paramStr = "cmChannelReorderDomain", description = "")
	public void savechannelReorder(CmChannelReorderDomain cmChannelReorderDomain)throws ApiException;
	
	/**
     * 渠道订单通知状态更新ID
	 * @param channelReorderId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "cm.channelClear.updatechannelReorderState", name = "渠道订单通知状态更新", paramStr = "channelReorderId,dataState,oldDataState", description = "")
	public void updatechannelReorderState(Integer channelReorderId,Integer dataState,Integer oldDataState)throws ApiException;
	
	
	/**
     * 渠道订单通知修改
	 * @param cmChannelReorderDomain
	 */
	@ApiMethod(code = "cm.channelClear.updatechannelReorder", name = "渠道订单通知修改", paramStr = "cmChannelReorderDomain", description = "")
	public void updatechannelReorder(CmChannelReorderDomain cmChannelReorderDomain)throws ApiException;
	
    /**
     * 根据ID获取渠道订单通知
     * @param channelReorderId
     */
	@ApiMethod(code = "cm.channelClear.getchannelReorder", name = "根据ID获取渠道订单通知", paramStr = "channelReorderId", description = "")
	public CmChannelReorder getchannelReorder(Integer channelReorderId);
	
	
    /**
     * 根据ID删除渠道订单通知
     * @param channelReorderId
     */
	@ApiMethod(code = "cm.channelClear.deletechannelReorder", name = "根据ID删除渠道订单通知", paramStr = "channelReorderId", description = "")
	public void deletechannelReorder(Integer channelReorderId)throws ApiException;
	
    /**
     * 渠道订单通知分页查询
     * @param map
     * @return
     */
	@ApiMethod(code = "cm.channelClear.querychannelReorderPage", name = "渠道订单通知分页查询", paramStr = "map", description = "渠道订单通知分页查询")
	public QueryResult<CmChannelReorder> querychannelReorderPage(Map<String, Object> map);
	
   /**
     * 根据code获取渠道订单通知
     * @param map
     * @return
     */
	@ApiMethod(code = "cm.channelClear.getchannelReorderByCode", name = "根据code获取渠道订单通知", paramStr = "map", description = "根据code获取渠道订单通知")
	public CmChannelReorder getchannelReorderByCode(Map<String, Object> map);
	
	
	
    /**
     * 根据code删除渠道订单通知
     * @param map
     */
	@ApiMethod(code = "cm.channelClear.delchannelReorderByCode", name = "根据code删除渠道订单通知", paramStr = "map", description = "根据code删除渠道订单通知")
	public void delchannelReorderByCode(Map<String, Object> map);
	
	/**
     * 通知
	 * @param channelRest
	 * @return
	 */
	@ApiMethod(code = "cm.channelClear.saveBack", name = "通知", paramStr = "channelRest", description = "")
	public CmChannelReorder saveBack(ChannelRest channelRest)  throws ApiException;
	
	
	  /**
     * 根据code获取渠道订单
     * @param channelClearSeqno
     * @param tenantCode
     * @return
     */
	@ApiMethod(code = "cm.channelClear.getchannelClearBySeqno", name = "根据code获取渠道订单", paramStr = "channelClearSeqno,tenantCode", description = "根据code获取渠道订单")
	public String getchannelClearBySeqno(String channelClearSeqno, String tenantCode);
	
	/**
     * 支付订单查询
	 * @param cmChannelClear
	 * @return
	 */
	@ApiMethod(code = "cm.channelClear.updateRetryClear", name = "支付订单查询", paramStr = "cmChannelClear", description = "")
	public CmChannelReorder updateRetryClear(CmChannelClear cmChannelClear);
	
	/**
     * 渠道订单联合查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "cm.channelClear.channeUnionQuery", name = "渠道订单联合查询", paramStr = "map", description = "")
	public CmChannelClear channeUnionQuery(Map<String, Object> map);
	
	/**
	 * Unlike the other queries, which take a Map of criteria, this one takes a plain List<String>,
	 * exposed under the parameter name list. It still returns a QueryResult page of CmChannelClear
	 * records. What the strings identify and how many may be passed are left to the
	 * implementation.
	 */
	@ApiMethod(code = "cm.channelClear.queryDivChannelClearBatch", name = "清算分账信息批量查询", paramStr = "list", description = "")
	public QueryResult<CmChannelClear> queryDivChannelClearBatch(List<String> list);
}
