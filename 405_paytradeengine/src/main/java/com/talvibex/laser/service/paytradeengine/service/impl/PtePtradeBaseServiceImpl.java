/*
 * Saves payment trades through an injected PtePtradeService, then hands the saved records to
 * static queue and send services. The form and participant paths save a trade, put it on the info
 * queue, and for channel mode "0" return the bank form from the cached JSON of that trade. The
 * callback path saves the callback, publishes the trade through pteMnsService, queues it on a
 * different queue, and passes any channel send records to a send pool. ptePtradeService is set by
 * setter and must be set before any call, or delegation throws NullPointerException.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.ChannelRestForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
import com.talvibex.laser.service.paytradeengine.service.PteMnsService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeBaseService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class PtePtradeBaseServiceImpl extends BaseServiceImpl implements PtePtradeBaseService {
	
	/**
	 * Prefix for the log messages written by this class.
	 */
	public static final String SYS_CODE = "pte.PtePtradeBaseServiceImpl";
	
	PtePtradeService ptePtradeService;
	
	public void setPtePtradeService(PtePtradeService ptePtradeService) {
		this.ptePtradeService = ptePtradeService;
	}

	@Override
	public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException {
		return ptePtradeService.sendSavePtrade(ptePtradeDomain);
	}

	@Override
	public BankHtmlForm sendPtradeAuto(PtePtradeDomain ptePtradeDomain) throws ApiException {
		// A null domain or null bean returns null without saving anything.
		if(null == ptePtradeDomain){
			return null;
		}
		
		PtradeBean ptradeBean = ptePtradeDomain.getPtradeBean();
		if(null == ptradeBean) {
			return null;
		}
		
		// Saving comes first; a null result stops the call before anything is queued.
		PtePtrade ptePtrade  = ptePtradeService.savePtradeForm(ptePtradeDomain);
		if(null == ptePtrade) {
			return null;
		}
		return saveCall(ptradeBean, ptePtrade);
	}

	/**
	 * The trade is queued before the mode is checked, so it is queued even when no form comes
	 * back. For mode "0" the cached string is looked up by tenant code and trade seqno and parsed
	 * into a ChannelRestForm.
	 */
	private BankHtmlForm saveCall(PtradeBean ptradeBean, PtePtrade ptePtrade) {
		if(null == ptradeBean||null == ptePtrade) {
			return null;
		}

    	//存入队列
    	PtePtradeServiceImpl.getPtradeInfoService().putQueue(ptePtrade);
		// The constant on the left makes this null-safe: a null mode falls to the else branch, is
		// logged and yields null.
		if("0".equals(ptradeBean.getFchannelMode())) {
			String bankHtmlForm = ptePtradeService.getFormCachStr(ptePtrade.getTenantCode(), ptePtrade.getPtradeSeqno());
			ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(bankHtmlForm, ChannelRestForm.class);
    		if(channelRestForm != null) {
    			return channelRestForm.getBankHtmlForm();
    		} 
		}else {
			logger.error(SYS_CODE+"saveCall.call", ptradeBean.getFchannelMode());
		}
		return null;
	}

	@Override
	public String commitParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {
		// Queues the saved trade like saveCall but returns its seqno and does no form lookup.
		PtePtrade ptePtrade = ptePtradeService.saveParticipantByPtrade(ptradeBean);
		if(null == ptePtrade) {
			return null;
		}
		
		PtePtradeServiceImpl.getPtradeInfoService().putQueue(ptePtrade);
		return ptePtrade.getPtradeSeqno();
	}

	@Override
	public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {
		// Same save as commitParticipantByPtrade, but the bank form comes back through saveCall.
		PtePtrade ptePtrade = ptePtradeService.saveParticipantByPtrade(ptradeBean);
		if(null == ptePtrade) {
			return null;
		}
		
		return saveCall(ptradeBean, ptePtrade);
	}

	@Autowired
	private PteMnsService pteMnsService;

	// Not implemented: always returns null
	@Override
	public String sendCommitGoods(Map<String, Object> map) throws ApiException {
		return null;
	}

	@Override
	public CheckContext sendCallBack(Map<String, Object> map) throws ApiException {
		CheckContext checkContext = ptePtradeService.saveCallBack(map);
		if (null != checkContext.getPtePtrade()) {
			// The callback trade goes to the MNS order sender and then to the getPtradeService
			// queue, not the info queue used by saveCall.
			pteMnsService.sendMnsOrder(checkContext.getPtePtrade());
			PtePtradeServiceImpl.getPtradeService().putQueue(checkContext.getPtePtrade());
		}else {
			logger.error(SYS_CODE+"sendCallBack.checkContext", map.toString());
		}
		
		// A SendPutThread is added to the send pool only for a non-empty send list.
		if (ListUtil.isNotEmpty(checkContext.getPteChannelsendList())) {
			PteChannelsendServiceImpl.getSendService().addPutPool(
					new SendPutThread(PteChannelsendServiceImpl.getSendService(),checkContext.getPteChannelsendList()));
		}
		// The trade and send list are cleared from the returned context, so the caller gets only
		// its other fields. The pool thread keeps its own reference to the list.
		checkContext.setPteChannelsendList(null);
		checkContext.setPtePtrade(null);
		return checkContext;
	}
}
