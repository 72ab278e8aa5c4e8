/*
 * Declares the unified channel service contract that the ESB layer exposes remotely; every method
 * carries an ApiMethod code and a paramStr that names its request parameter. It covers accounting
 * submissions, callbacks from channels and banks, refund compensation, re-submission of pending
 * orders, and channel bill downloads. The methods with an empty paramStr take no arguments.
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
 * The id cmChannelService is the key under which this service is registered.
 */
@ApiService(id="cmChannelService",name="渠道统一服务",description="渠道统一服务")
public interface CmChannelService extends BaseService {
	
	/**
	 * The parameter key matches the Java name, vdFaccountDoDomainList; the list holds one
	 * CmChannelClearDomain per accounting entry.
	 */
	@ApiMethod(code = "cm.channel.sendBalance", name = "账务处理", paramStr = "vdFaccountDoDomainList", description = "")	
	public void sendBalance(List<CmChannelClearDomain> vdFaccountDoDomainList) throws ApiException;
	
	/**
	 * The parameter key is cmChannelClear, not the Java name outSourceOrder.
	 */
	@ApiMethod(code = "cm.channel.sendEx", name = "账务处理", paramStr = "cmChannelClear", description = "")	
	public void sendEx(CmChannelClear outSourceOrder)throws ApiException;
	
	@ApiMethod(code = "cm.channel.sendExCall", name = "回调", paramStr = "cmChannelReorder", description = "")	
	public void sendExCall(CmChannelReorder cmChannelReorder)throws ApiException;
	
	@ApiMethod(code = "cm.channel.sendBackCall", name = "银行回调", paramStr = "channelRest", description = "")	
	public void sendBackCall(ChannelRest channelRest)throws ApiException;
	
	/**
	 * This method and sendRefund and reloadBill declare no ApiException.
	 */
	@ApiMethod(code = "cm.channel.loadProcess", name = "启动", paramStr = "", description = "")	
	public void loadProcess()  ;
	
	@ApiMethod(code = "cm.channel.sendRefund", name = "退款补偿", paramStr = "", description = "")	
	public void sendRefund()  ;
	
	@ApiMethod(code = "cm.channel.sendBack", name = "渠道回调通知", paramStr = "channelRest", description = "")	
	public void sendBack(ChannelRest channelRest)throws ApiException;
	
	/**
	 * retryQuery takes no input and finds orders that still need re-submission; retryNext below
	 * takes one CmChannelClear.
	 */
	@ApiMethod(code = "cm.channel.retryQuery", name = "查询待补单", paramStr = "", description = "")	
	public void retryQuery() throws ApiException ;
	
	@ApiMethod(code = "cm.channel.retryNext", name = "补单", paramStr = "cmChannelClear", description = "")	
	public void retryNext(CmChannelClear cmChannelClear) throws ApiException ;
	
	 /**
	  * The parameter key fchannelType selects the channel type whose bills are processed.
	  */
	 @ApiMethod(code = "cm.channel.billChannels", name = "所有渠道账单", paramStr = "fchannelType", description = "")
	 public void billChannels(String fchannelType) throws ApiException ;

	 @ApiMethod(code = "cm.channel.reloadBill", name = "检查所有渠道账单重新下载", paramStr = "", description = "")
	 public void reloadBill() ;

	 /**
	  * billDate must be a yyyyMMdd string, as the description states, for example 20240131.
	  */
	 @ApiMethod(code = "cm.channel.retryBill", name = "手动下载某天所有渠道账单", paramStr = "billDate", description = "yyyyMMdd")
	 public void retryBill(String billDate) throws ApiException ;
}
