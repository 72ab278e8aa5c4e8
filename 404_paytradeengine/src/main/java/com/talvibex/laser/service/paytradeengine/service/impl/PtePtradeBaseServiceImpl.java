/*
 * Saves payment trade records through PtePtradeService and then puts each saved trade on a queue
 * reached through static getters on PtePtradeServiceImpl. The form path and the bean path both end
 * in saveCall. For channel mode "0", saveCall reads a cached JSON string, binds it to
 * ChannelRestForm and returns its BankHtmlForm. A null domain, a null bean or a failed save gives
 * null. The callback path delegates to saveCallBack and queues any trade found.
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
import com.talvibex.laser.service.paytradeengine.service.PteMnsService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeBaseService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class PtePtradeBaseServiceImpl  extends BaseServiceImpl  implements PtePtradeBaseService {
    public static final String SYS_CODE = "pte.PtePtradeBaseServiceImpl";
	
    
    /**
     * Set only through the setter below, with no annotation, and every method uses it, so it must
     * be set before any call.
     */
    PtePtradeService ptePtradeService;
    
    
    public void setPtePtradeService(PtePtradeService ptePtradeService) {
		this.ptePtradeService = ptePtradeService;
	}

	 @Autowired
	 private PteMnsService pteMnsService;
	 
	/**
	 * 系统平台，保存交易表单；
	 */
	public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException{
		return ptePtradeService.sendSavePtrade(ptePtradeDomain);
	}
	
	/**
	 * 接口平台，接收操作表单，交易信息入库，生成BankHtmlForm;
	 */
	public BankHtmlForm sendPtradeAuto(PtePtradeDomain ptePtradeDomain)
			throws ApiException {
		if(null==ptePtradeDomain){
			return null;
		}
		PtradeBean ptradeBean=ptePtradeDomain.getPtradeBean();
		if(null == ptradeBean){
			return null;
		}
		// The save supplies the tenant code and sequence number that saveCall uses for queueing
		// and for the cache lookup.
		PtePtrade ptePtrade=ptePtradeService.savePtradeForm(ptePtradeDomain);
		if (null==ptePtrade) {
			return null;
		}
		return saveCall(ptradeBean, ptePtrade);		
	}
	
	/**
	 * 交易入队列，渠道模式为0时从缓存读取BankHtmlForm;
	 */
	private BankHtmlForm saveCall(PtradeBean ptradeBean,PtePtrade ptePtrade){
		if(null == ptradeBean || null == ptePtrade){
			return null;
		}
		//通知处理增加交易编号
		PtePtradeServiceImpl.getPtradeInfoService().putQueue(ptePtrade);
				
		if ("0".equals(ptradeBean.getFchannelMode())) {
			// The cache key is tenant code plus trade sequence number; when binding gives no
			// object the method returns null.
			String bankHtmlForm=ptePtradeService.getFormCachStr(ptePtrade.getTenantCode(), ptePtrade.getPtradeSeqno());
			ChannelRestForm channelRestForm = JsonUtil.buildNormalBinder().getJsonToObject(bankHtmlForm,ChannelRestForm.class);
			if(channelRestForm!=null){
				return channelRestForm.getBankHtmlForm();
			}
			return null;
		}
		// Any mode other than "0", including null, is only logged and gives null.
		logger.error(SYS_CODE+"saveCall.call",ptradeBean.getFchannelMode());
		return null;
	}
	
	/**
	 * 接口平台，直接保存PtradeBean信息；
	 */
	@Override
	public String commitParticipantByPtrade(PtradeBean ptradeBean)
			throws ApiException {
		PtePtrade ptePtrade=ptePtradeService.saveParticipantByPtrade(ptradeBean);
		if(null == ptePtrade){
			return null;
		}
		//通知处理增加交易编号
		PtePtradeServiceImpl.getPtradeInfoService().putQueue(ptePtrade);;
		return ptePtrade.getPtradeSeqno();
	}
	
	/**
	 * 所以参数，存放在PtradeBean中
	 */
	@Override
	public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean)
			throws ApiException {
		PtePtrade ptePtrade=ptePtradeService.saveParticipantByPtrade(ptradeBean);
		if(null == ptePtrade){
			return null;
		}
		return saveCall(ptradeBean, ptePtrade);
	}
	
	

	/**
	 * 未实现，始终返回null；
	 */
	@Override
	public String sendCommitGoods(Map<String, Object> map) throws ApiException {
		return null;
	}
	@Override
	public CheckContext sendCallBack(Map<String, Object> map)
			throws ApiException {
		logger.error(SYS_CODE+".sendCallBack", JsonUtil.buildNormalBinder().toJson(map));	
		CheckContext checkContext = this.ptePtradeService.saveCallBack(map);
		if(null!=checkContext.getPtePtrade()){
			// Uses the queue from getPtradeService, not the getPtradeInfoService queue used by the
			// save paths.
			PtePtradeServiceImpl.getPtradeService().putQueue(checkContext.getPtePtrade());
		}
		// Callers get the check result without the saved trade record.
		checkContext.setPtePtrade(null);
		return checkContext;
	}
	
}
