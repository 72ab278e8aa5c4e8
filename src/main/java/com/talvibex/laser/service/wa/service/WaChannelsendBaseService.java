/*
 * Declares the service-bus contract for sending channel data and for creating, changing, restating
 * and deleting waiter records, with each method bound by @ApiMethod to a dotted code under
 * wa.channelsendBase. The interface holds no state; callers reach its methods through those code
 * strings, and each paramStr spells the argument names in declaration order. The send methods take
 * WaChannelsend or WaChannelsendlist models, the waiter methods take WaWaiterDomain objects or an
 * ID, and sendUpdateWaiter takes a TkTask.
 */
package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.wa.domain.WaChannelsendDomain;
import com.talvibex.laser.service.wa.domain.WaWaiterDomain;
import com.talvibex.laser.service.wa.model.TkTask;
import com.talvibex.laser.service.wa.model.WaChannelsend;
import com.talvibex.laser.service.wa.model.WaChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id waChannelsendBaseService, and every method code below
 * shares the wa.channelsendBase prefix.
 */
@ApiService(id = "waChannelsendBaseService", name = "数据发送", description = "数据发送服务")
public interface WaChannelsendBaseService {
	/**
	 * waChannelsend入参： channelsendCodeSend 发送主体 必填 classNameSend 发送实体 必填
	 * funSend 发送方法类型，两个值：单个和批量 必填 codeBatchSend 对应批量方法的id,统一用id作为接收参数 n
	 * channelsendJson 发送数据 必填 tenantCode 租户 n(无的话系统会默认) sendParamsJson
	 * 放参数，如渠道相关 n channelsendCode 编号,可不填，系统会默认生成 n channelsendSource
	 * 来源类型,0默认管理发送，一个值：定时发送 n channelsendGettype 接收类型，0客户端接收，1系统接收，一般不用，另外一般不要新增数据 n
	 * var回调处理方法 var回调处理实体
	 */
	@ApiMethod(code = "wa.channelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "waChannelsend", description = "发送数据")
	void sendSaveChannelSend(WaChannelsend channelsend);

	/**
	 * waChannelsendlist入参： channelsendlistJson 发送数据 必填 tenantCode 租户 n(无的话系统会默认)
	 * sendParamsJson 放参数，如渠道相关 n
	 */
	@ApiMethod(code = "wa.channelsendBase.sendSaveChannelSendLists",name = "发送推送明细数据", paramStr = "waChannelsendlists", description = "发送数据")
	String sendSaveChannelSendLists(List<WaChannelsendlist> waChannelsendlists);

	/**
	 * The single send above returns nothing, but this batch form returns a String and may throw
	 * ApiException. Its display name is the same as saveChannelsendBatch in WaChannelsendService,
	 * so only the code string tells the two apart.
	 */
	@ApiMethod(code = "wa.channelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "waChannelsendDomainList", description = "渠道数据发送批量新增")
	String sendChannelSendBatch(List<WaChannelsendDomain> waChannelsendDomainList) throws ApiException;
	
	
	@ApiMethod(code = "wa.channelsendBase.saveWaiter", name = "服务单新增", paramStr = "waWaiterDomain", description = "机构新增")
	String saveWaiter(WaWaiterDomain waWaiterDomain) throws ApiException;

	@ApiMethod(code = "wa.channelsendBase.saveWaiterBatch", name = "服务单批量新增", paramStr = "waWaiterDomainList", description = "机构批量新增")
	String saveWaiterBatch(List<WaWaiterDomain> waWaiterDomainList) throws ApiException;

	/**
	 * Takes the new state together with the previous one. paramStr lists the trailing Map argument
	 * as map, not paramMap.
	 */
	@ApiMethod(code = "wa.channelsendBase.updateWaiterState", name = "服务单状态更新ID", paramStr = "waiterId,dataState,oldDataState,map", description = "服务单状态更新ID")
	void updateWaiterState(Integer waiterId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Does the same state change, but finds the waiter by tenantCode plus waiterCode instead of
	 * the numeric ID. tenantCode comes first in both the signature and paramStr.
	 */
	@ApiMethod(code = "wa.channelsendBase.updateWaiterStateByCode", name = "服务单状态更新CODE", paramStr = "tenantCode,waiterCode,dataState,oldDataState,map", description = "服务单状态更新CODE")
	void updateWaiterStateByCode(String tenantCode, String waiterCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

	@ApiMethod(code = "wa.channelsendBase.updateWaiter", name = "服务单修改", paramStr = "waWaiterDomain", description = "服务单修改")
	void updateWaiter(WaWaiterDomain waWaiterDomain) throws ApiException;
	
	@ApiMethod(code = "wa.channelsendBase.deleteWaiter", name = "根据ID删除服务单", paramStr = "waiterId", description = "根据ID删除服务单")
	void deleteWaiter(Integer waiterId) throws ApiException;
	
	
	 /**
     * 
     * 描述：发送返回Code
     * <p>
     * <pre>
     * tkTask
     * </pre>
     */
	@ApiMethod(code = "wa.channelsendBase.sendUpdateWaiter", name = "Tk推送修改服务单", paramStr = "tkTask", description = "Tk推送修改服务单")
	String sendUpdateWaiter(TkTask tkTask) throws ApiException;
	
	}
