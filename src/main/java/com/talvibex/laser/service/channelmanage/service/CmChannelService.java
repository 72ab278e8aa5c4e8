/*
 * Declares the channel-wide operations over clearing records. These cover accounting submission
 * for a list of CmChannelClearDomain, with sendBalanceOne marked as the synchronous variant of
 * sendBalance, and execution and callback of single records. They also cover bank callbacks and
 * notifications carried as ChannelRest, retry of pending records, and bill downloads. The argument
 * types mirror CmChannelClearService: sendEx takes the CmChannelClear that updateExchannelClear
 * takes, and sendExCall takes the CmChannelReorder that it returns.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.ChannelRest;
import com.talvibex.laser.service.channelmanage.domain.CmChannelClearDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.channelmanage.model.CmChannelReorder;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;

/**
 * Every method here returns void, so callers get no value back from a submission, callback or
 * download. All methods declare ApiException except loadProcess and reloadBill.
 */
@ApiService(id = "cmChannelService", name = "渠道统一服务", description = "渠道统一服务")
public interface CmChannelService extends BaseService {

	/**
     * 账务处理
	 * @param vdFaccountDoDomainList
	 */
	@ApiMethod(code = "cm.channel.sendBalance", name = "账务处理", paramStr = "vdFaccountDoDomainList", description = "")
	public void sendBalance(List<CmChannelClearDomain> vdFaccountDoDomainList)throws ApiException;
	
	/**
     * 账务处理(同步)
	 * @param vdFaccountDoDomainList
	 */
	@ApiMethod(code = "cm.channel.sendBalanceOne", name = "账务处理(同步)", paramStr = "vdFaccountDoDomainList", description = "")
	public void sendBalanceOne(List<CmChannelClearDomain> vdFaccountDoDomainList)throws ApiException;
	
	/**
     * 账务处理
	 * @param cmChannelClear
	 */
	@ApiMethod(code = "cm.channel.sendEx", name = "账务处理", paramStr = "cmChannelClear", description = "")
	public void sendEx(CmChannelClear cmChannelClear)throws ApiException;
	
	/**
     * 回调
	 * @param cmChannelReorder
	 */
	@ApiMethod(code = "cm.channel.sendExCall", name = "回调", paramStr = "cmChannelReorder", description = "")
	public void sendExCall(CmChannelReorder cmChannelReorder)throws ApiException;
	
	/**
     * 银行回调
	 * @param channelRest
	 */
	@ApiMethod(code = "cm.channel.sendBackCall", name = "银行回调", paramStr = "channelRest", description = "")
	public void sendBackCall(ChannelRest channelRest) throws ApiException;
	
	/**
	 * Takes no arguments and, together with reloadBill, is one of the two methods in this
	 * interface that declare no ApiException.
	 */
	@ApiMethod(code = "cm.channel.loadProcess", name = "启动", paramStr = "", description = "")
	public void loadProcess();
	 
	/**
     * 渠道回调通知
	 * @param channelRest
	 */
	@ApiMethod(code = "cm.channel.sendBack", name = "渠道回调通知", paramStr = "channelRest", description = "")
	public void sendBack(ChannelRest channelRest)throws ApiException;
	
	/**
     * 查询待补单
	 */
	@ApiMethod(code = "cm.channel.retryQuery", name = "查询待补单", paramStr = "", description = "")
	public void retryQuery()throws ApiException;
	
	/**
     * 	补单
	 */
	@ApiMethod(code = "cm.channel.retryNext", name = "补单", paramStr = "cmChannelClear", description = "")
	public void retryNext(CmChannelClear cmChannelClear)throws ApiException;
	
	/**
     * 	所有渠道账单
	 */
	@ApiMethod(code = "cm.channel.billChannels", name = "所有渠道账单", paramStr = "fchannelType", description = "")
	public void billChannels(String fchannelType)throws ApiException;
	
	/**
     * 	检查所有渠道账单重新下载
	 */
	@ApiMethod(code = "cm.channel.reloadBill", name = "检查所有渠道账单重新下载", paramStr = "", description = "")
	public void reloadBill();
	
	/**
     * 	手动下载某天所有渠道账单
	 * @param billDate  yyyyMMdd
	 */
	@ApiMethod(code = "cm.channel.retryBill", name = "手动下载某天所有渠道账单", paramStr = "billDate", description = "yyyyMMdd")
	public void retryBill(String billDate)throws ApiException;
	
	/**
	 * dataState is an Integer state value of the kind that updatechannelClearState and
	 * updatechannelReorderState in CmChannelClearService set. It is the only filter this call
	 * accepts.
	 */
	@ApiMethod(code = "cm.channel.sendLoad", name = "加载执行失败数据", paramStr = "dataState", description = "")
	public void sendLoad(Integer dataState)throws ApiException;
}
