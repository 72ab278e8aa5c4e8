/*
 * Declares the service-bus contract for channel-send records and their backup records, extending
 * BaseService and binding every method through @ApiMethod to a code under wa.channelsend. Both
 * record kinds get the same set of operations: single and batch save, state change by ID or by
 * tenant and code, full update, fetch and delete by ID or by tenant and code, and a paged query
 * driven by a parameter map. Two further methods, saveSendWaChannelsend and autoSend, cover
 * sending itself. The interface holds no state, and each paramStr gives the argument names in
 * declaration order.
 */
package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wa.domain.WaChannelsendBakDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendDomain;
import com.talvibex.laser.service.wa.model.WaChannelsend;
import com.talvibex.laser.service.wa.model.WaChannelsendBak;
import com.talvibex.laser.service.wa.model.WaChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送服务接口
 *  */
@ApiService(id = "waChannelsendService", name = "渠道数据发送", description = "渠道数据发送服务")
public interface WaChannelsendService extends BaseService {

	/**
	 * Returns a String from a single save, whereas the batch form below returns the saved
	 * WaChannelsend models as a List.
	 */
	@ApiMethod(code = "wa.channelsend.saveChannelsend", name = "渠道数据发送新增", paramStr = "waChannelsendDomain", description = "渠道数据发送新增")
	String saveChannelsend(WaChannelsendDomain waChannelsendDomain) throws ApiException;

	@ApiMethod(code = "wa.channelsend.saveChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "waChannelsendDomainList", description = "渠道数据发送批量新增")
	List<WaChannelsend> saveChannelsendBatch(List<WaChannelsendDomain> waChannelsendDomainList)
			throws ApiException;

	/**
	 * Carries both dataState and oldDataState. paramStr calls the trailing Map argument map, and
	 * the by-code variant below does the same.
	 */
	@ApiMethod(code = "wa.channelsend.updateChannelsendState", name = "渠道数据发送状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道数据发送状态更新ID")
	void updateChannelsendState(Integer channelsendId, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Finds the record by tenantCode plus channelsendCode instead of the numeric ID. tenantCode
	 * comes first in both the signature and paramStr.
	 */
	@ApiMethod(code = "wa.channelsend.updateChannelsendStateByCode", name = "渠道数据发送状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道数据发送状态更新CODE")
	void updateChannelsendStateByCode(String tenantCode, String channelsendCode,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	@ApiMethod(code = "wa.channelsend.updateChannelsend", name = "渠道数据发送修改", paramStr = "waChannelsendDomain", description = "渠道数据发送修改")
	void updateChannelsend(WaChannelsendDomain waChannelsendDomain) throws ApiException;

	/**
	 * Declares no ApiException, unlike getChannelsendByCode further down.
	 */
	@ApiMethod(code = "wa.channelsend.getChannelsend", name = "根据ID获取渠道数据发送", paramStr = "channelsendId", description = "根据ID获取渠道数据发送")
	WaChannelsend getChannelsend(Integer channelsendId);

	@ApiMethod(code = "wa.channelsend.deleteChannelsend", name = "根据ID删除渠道数据发送", paramStr = "channelsendId", description = "根据ID删除渠道数据发送")
	void deleteChannelsend(Integer channelsendId) throws ApiException;

	/**
	 * Takes all filters and paging values in one Map<String, Object> and returns the matching
	 * WaChannelsend rows wrapped in a QueryResult. The signature does not fix which keys are read.
	 */
	@ApiMethod(code = "wa.channelsend.queryChannelsendPage", name = "渠道数据发送分页查询", paramStr = "map", description = "渠道数据发送分页查询")
    QueryResult<WaChannelsend> queryChannelsendPage(Map<String, Object> paramMap);

	@ApiMethod(code = "wa.channelsend.getChannelsendByCode", name = "根据code获取渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道数据发送")
	WaChannelsend getChannelsendByCode(String tenantCode, String channelsendCode)
			throws ApiException;

	@ApiMethod(code = "wa.channelsend.deleteChannelsendByCode", name = "根据code删除渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道数据发送")
	void deleteChannelsendByCode(String tenantCode, String channelsendCode)
			throws ApiException;
	
	/**
	 * The backup-record operations reuse the display names of the channel-send operations above.
	 * The code string, with its Bak segment, is what tells them apart on the bus.
	 */
	@ApiMethod(code = "wa.channelsend.saveChannelsendBak", name = "渠道数据发送新增", paramStr = "waChannelsendBakDomain", description = "渠道数据发送新增")
	String saveChannelsendBak(WaChannelsendBakDomain waChannelsendBakDomain) throws ApiException;

	/**
	 * saveChannelsendBatch returns the saved models, but this backup batch save returns a single
	 * String.
	 */
	@ApiMethod(code = "wa.channelsend.saveChannelsendBakBatch", name = "渠道数据发送批量新增", paramStr = "waChannelsendBakDomainList", description = "渠道数据发送批量新增")
	String saveChannelsendBakBatch(List<WaChannelsendBakDomain> waChannelsendBakDomainList)
			throws ApiException;

	@ApiMethod(code = "wa.channelsend.updateChannelsendBakState", name = "渠道数据发送状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道数据发送状态更新ID")
	void updateChannelsendBakState(Integer channelsendBakId, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "wa.channelsend.updateChannelsendBakStateByCode", name = "渠道数据发送状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道数据发送状态更新CODE")
	void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	@ApiMethod(code = "wa.channelsend.updateChannelsendBak", name = "渠道数据发送修改", paramStr = "waChannelsendBakDomain", description = "渠道数据发送修改")
	void updateChannelsendBak(WaChannelsendBakDomain waChannelsendBakDomain) throws ApiException;

	/**
	 * Like getChannelsend, this fetch by ID declares no ApiException.
	 */
	@ApiMethod(code = "wa.channelsend.getChannelsendBak", name = "根据ID获取渠道数据发送", paramStr = "channelsendBakId", description = "根据ID获取渠道数据发送")
	WaChannelsendBak getChannelsendBak(Integer channelsendBakId);

	@ApiMethod(code = "wa.channelsend.deleteChannelsendBak", name = "根据ID删除渠道数据发送", paramStr = "channelsendBakId", description = "根据ID删除渠道数据发送")
	void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

	/**
	 * Runs a paged query over backup records. It takes the same kind of parameter map as
	 * queryChannelsendPage and returns WaChannelsendBak rows.
	 */
	@ApiMethod(code = "wa.channelsend.queryChannelsendBakPage", name = "渠道数据发送分页查询", paramStr = "map", description = "渠道数据发送分页查询")
    QueryResult<WaChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap);

	@ApiMethod(code = "wa.channelsend.getChannelsendBakByCode", name = "根据code获取渠道数据发送", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道数据发送")
	WaChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode)
			throws ApiException;

	@ApiMethod(code = "wa.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道数据发送", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道数据发送")
	void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode)
			throws ApiException;
	
	/**
	 * Takes one WaChannelsend and returns a list of WaChannelsendlist detail rows. paramStr names
	 * the argument orgChannelsend rather than channelsend.
	 */
	@ApiMethod(code = "wa.channelsend.saveSendWaChannelsend",name = "发送数据", paramStr = "orgChannelsend", description = "发送数据")
    List<WaChannelsendlist> saveSendWaChannelsend(WaChannelsend channelsend) throws ApiException;
	
	/**
	 * Takes no arguments and returns nothing, which is why paramStr is empty. The caller gives no
	 * input to decide what gets sent.
	 */
	@ApiMethod(code = "wa.channelsend.autoSend",name = "发送数据", paramStr = "", description = "发送数据")
	void autoSend();
}
