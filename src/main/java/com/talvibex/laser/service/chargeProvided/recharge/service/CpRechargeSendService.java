/*
 * Declares the remote operations over channel push records (CpRechargeSend) and a second, parallel
 * record type (CpRechargeSendBank), each method carrying an ApiMethod code and a paramStr that
 * lists its argument names in declaration order. Callers pass domain objects
 * (CpRechargeSendDomain, CpRechargeSendBankDomain) into the save and update methods. Model objects
 * (CpRechargeSend, CpRechargeSendBank, CpRechargeSendList) come back from the get, query and send
 * methods. Each record type is addressed in two ways: by a numeric id alone, or by a tenantCode
 * plus a string code. Paged queries take a criteria map and return a QueryResult, and the send
 * methods accept one record or a list of CpRechargeSendList lines.
 */
package com.talvibex.laser.service.chargeProvided.recharge.service;

import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendBankDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendDomain;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendBank;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务
 *
 */
@ApiService(id = "cpRechargeSendService", name = "渠道信息推送流水", description = "渠道信息推送流水服务")
public interface CpRechargeSendService extends BaseService {
      //发送数据
      @ApiMethod(code = "cp.send.sendSaveChannelSend", name = "发送数据", paramStr = "cpRechargeSend", description = "发送数据")
      void sendSaveChannelSend(CpRechargeSend cpRechargeSend);
      //推送接口
      @ApiMethod(code = "cp.send.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "cpRechargeSendList", description = "发送数据")
      String sendSaveChannelSendLists(List<CpRechargeSendList> cpRechargeSendList);
    /**
     * 保存渠道信息推送流水信息
     * @param crpChannelsendDomainList
     */


	@ApiMethod(code = "cp.send.saveCrpChannelsendBatch", name = "渠道信息推送流水批量新增", paramStr = "crpChannelsendDomainList", description = "渠道信息推送流水批量新增")
    public List<CpRechargeSend> saveCrpChannelsendBatch(List<CpRechargeSendDomain> crpChannelsendDomainList) throws ApiException;
    /**
     * 保存渠道信息推送流水信息
     * @param cpRechargeSendDomain
     */
    @ApiMethod(code = "cp.rechargeSend.saverechargeSend", name = "渠道信息推送流水新增", paramStr = "cpRechargeSendDomain", description = "渠道信息推送流水新增")
    public String saverechargeSend(CpRechargeSendDomain cpRechargeSendDomain) throws ApiException;
    /**
     * 保存渠道信息推送流水信息
     * @param cpRechargeSendDomainList
     */
    @ApiMethod(code = "cp.rechargeSend.saverechargeSendBatch", name = "渠道信息推送流水批量新增", paramStr = "cpRechargeSendDomainList", description = "渠道信息推送流水批量新增")
    public String saverechargeSendBatch(List<CpRechargeSendDomain> cpRechargeSendDomainList) throws ApiException;

    /**
     * The caller passes both the target dataState and an oldDataState, together with a free-form
     * map. The paramStr lists four names for the four arguments, and its last name, map, sits in
     * the position of paraMap. Code codes here use the prefix cp.rechargeSend, while the send and
     * batch methods above use cp.send, so a caller building a code by hand must pick the prefix
     * that matches the method.
     */
    @ApiMethod(code = "cp.rechargeSend.updaterechargeSendState", name = "渠道信息推送流水状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水状态更新ID")
    public void updaterechargeSendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException;

    /**
     * 更新渠道信息推送流水状态
     * @param channelsendCode
     * @param dataState
     * @param oldDataState
     * @param paramsMap
     */
    @ApiMethod(code = "cp.rechargeSend.updaterechargeSendStateByCode", name = "渠道信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水状态更新CODE")
    public void updaterechargeSendStateByCode(String tenantCode,String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException;

    /**
     * 更新渠道信息推送流水信息
     * @param cpRechargeSendDomain
     */
    @ApiMethod(code = "cp.rechargeSend.updaterechargeSend", name = "渠道信息推送流水修改", paramStr = "cpRechargeSendDomain", description = "渠道信息推送流水修改")
    public void updaterechargeSend(CpRechargeSendDomain cpRechargeSendDomain) throws ApiException;
    /**
     * 获取渠道信息推送流水信息
     * @param channelsendId
     */
    @ApiMethod(code = "cp.rechargeSend.getrechargeSend", name = "根据ID获取渠道信息推送流水", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水")
    public CpRechargeSend getrechargeSend(Integer channelsendId);
    /**
     * 删除渠道信息推送流水信息
     * @param channelsendId
     */
    @ApiMethod(code = "cp.rechargeSend.deleterechargeSend", name = "根据ID删除渠道信息推送流水", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水")
    public void deleterechargeSend(Integer channelsendId) throws ApiException;

    /**
     * 查询渠道信息推送流水分页信息
     * @param map
     * @return
     */
    @ApiMethod(code = "cp.rechargeSend.queryrechargeSendPage", name = "渠道信息推送流水分页查询", paramStr = "map", description = "渠道信息推送流水分页查询")
    QueryResult<CpRechargeSend> queryrechargeSendPage(Map<String, Object> map);
    
    /**
     * A code-based lookup needs tenantCode as well as channelsendCode, in that order, matching the
     * paramStr. Unlike getrechargeSend by id, this method declares ApiException, so callers must
     * handle a checked failure on the code path but not on the id path.
     */
    @ApiMethod(code = "cp.rechargeSend.getrechargeSendByCode", name = "根据code获取渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水")
    public CpRechargeSend getrechargeSendByCode(String tenantCode,String channelsendCode) throws ApiException;

	/**根据Code删除渠道信息推送流水信息
	 *
	 * @param channelsendCode
	 */
	@ApiMethod(code = "cp.rechargeSend.deleterechargeSendByCode", name = "根据code删除渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水")
	public void deleterechargeSendByCode(String tenantCode,String channelsendCode) throws ApiException;
	
		  //渠道信息推送流水增加历史表记录
	  @ApiMethod(code = "cp.rechargeSend.saverechargeSendBank", name = "渠道信息推送流水新增", paramStr = "cpRechargeSendBankDomain", description = "渠道信息推送流水新增")
      public String saverechargeSendBank(CpRechargeSendBankDomain cpRechargeSendBankDomain) throws ApiException;
		/**
		 * 保存渠道信息推送流水信息
		 * @param cpRechargeSendBankDomainList
		 */
	  @ApiMethod(code = "cp.rechargeSend.saverechargeSendBankBatch", name = "渠道信息推送流水批量新增", paramStr = "cpRechargeSendBankDomainList", description = "渠道信息推送流水批量新增")
		public String saverechargeSendBankBatch(List<CpRechargeSendBankDomain> cpRechargeSendBankDomainList) throws ApiException;

		/**
		 * The methods for CpRechargeSendBank mirror the CpRechargeSend methods above with the same
		 * argument shapes, but they are keyed by channelsendBakId or channelsendBakCode. Several
		 * reuse the exact ApiMethod name of their CpRechargeSend counterpart, such as
		 * 渠道信息推送流水状态更新ID here and at the id-based state update. Only the code string, which
		 * carries a Bank suffix, tells the two apart, so lookups must go by code, not by name.
		 */
		@ApiMethod(code = "cp.rechargeSend.updaterechargeSendBankState", name = "渠道信息推送流水状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道信息推送流水状态更新ID")
		public void updaterechargeSendBankState(Integer channelsendBakId, Integer dataState, Integer oldDataState,
		                                        Map<String, Object> paraMap) throws ApiException;

		/**
		 * 更新渠道信息推送流水状态
		 * @param channelsendBakCode
		 * @param dataState
		 * @param oldDataState
		 * @param paramsMap
		 */
		@ApiMethod(code = "cp.rechargeSend.updaterechargeSendBankStateByCode", name = "渠道信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道信息推送流水状态更新CODE")
		public void updaterechargeSendBankStateByCode(String tenantCode,String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException;

		/**
		 * 更新渠道信息推送流水信息
		 * @param cpRechargeSendBankDomain
		 */
		@ApiMethod(code = "cp.rechargeSend.updaterechargeSendBank", name = "渠道信息推送流水修改", paramStr = "cpRechargeSendBankDomain", description = "渠道信息推送流水修改")
		public void updaterechargeSendBank(CpRechargeSendBankDomain cpRechargeSendBankDomain) throws ApiException;
		/**
		 * 获取渠道信息推送流水历史表信息
		 * @param channelsendBakId
		 */
		@ApiMethod(code = "cp.rechargeSend.getrechargeSendBank", name = "根据ID获取渠道信息推送流水", paramStr = "channelsendBakId", description = "根据ID获取渠道信息推送流水")
		public CpRechargeSendBank getrechargeSendBank(Integer channelsendBakId);
		/**
		 * 删除渠道信息推送流水历史表记录信息
		 * @param channelsendBakId
		 */
		@ApiMethod(code = "cp.rechargeSend.deleterechargeSendBank", name = "根据ID删除渠道信息推送流水", paramStr = "channelsendBakId", description = "根据ID删除渠道信息推送流水")
		public void deleterechargeSendBank(Integer channelsendBakId) throws ApiException;

		/**
		 * 查询渠道信息推送流水历史表记录分页信息
		 * @param map
		 * @return
		 */
		@ApiMethod(code = "cp.rechargeSend.queryrechargeSendBankPage", name = "渠道信息推送流水分页查询", paramStr = "map", description = "渠道信息推送流水分页查询")
		QueryResult<CpRechargeSendBank> queryrechargeSendBankPage(Map<String, Object> map);
		
		/**
		 * Takes tenantCode first, then channelsendBakCode, as its paramStr lists them. Like the
		 * non-Bank code lookup, it declares ApiException, while getrechargeSendBank by id does
		 * not.
		 */
		@ApiMethod(code = "cp.rechargeSend.getrechargeSendBankByCode", name = "根据code获取渠道信息推送流水", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道信息推送流水")
		public CpRechargeSendBank getrechargeSendBankByCode(String tenantCode,String channelsendBakCode) throws ApiException;

		/**根据Code删除渠道信息推送流水信息
		 *
		 * @param channelsendBakCode
		 */
		@ApiMethod(code = "cp.rechargeSend.deleterechargeSendBankByCode", name = "根据code删除渠道信息推送流水", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道信息推送流水")
		public void deleterechargeSendBankByCode(String tenantCode,String channelsendBakCode) throws ApiException;

		
    //发送
    @ApiMethod(code = "cp.send.saveSendCpChannelsend", name = "发送数据", paramStr = "cpRechargeSend", description = "发送数据")
    List<CpRechargeSendList> saveSendCpChannelsend(CpRechargeSend cpRechargeSend)throws ApiException;

    /**
     * Takes no arguments and returns nothing, so its paramStr is empty, and a caller can neither
     * scope it nor read a result from it. Four methods in this interface share the ApiMethod name
     * 发送数据: sendSaveChannelSend, saveSendCpChannelsend, this one, and sendSaveChannelSendLists by
     * its description. Their distinct codes are the only way to address them apart.
     */
    @ApiMethod(code = "cp.send.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();
}
