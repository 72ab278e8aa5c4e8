/*
 * Delegates payment-trade persistence to an injected PtePtradeService, then dispatches follow-up
 * work on the saved trade. The save-and-send paths store the trade and call saveCall to find a
 * bank form. It looks first in the commit context, then in a remote cache keyed by tenant, trade
 * sequence number and a data-state constant, and last in the service's form cache when the channel
 * mode is "0". Callback handling saves the callback, publishes the trade to the message service
 * and queues, and hands channel-send records to a send pool. ptePtradeService must be set through
 * its setter before these methods run, since it is not autowired.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.domain.CommitContext;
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
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class PtePtradeBaseServiceImpl extends BaseServiceImpl implements PtePtradeBaseService {
    public static final String SYS_CODE = "pte.PtePtradeBaseServiceImpl";
    
    /**
     * Assigned only by setPtePtradeService; every method except sendCommitGoods dereferences it.
     */
    PtePtradeService ptePtradeService;
    
    @Autowired
    private PteMnsService pteMnsService;
    
    public void setPtePtradeService(PtePtradeService ptePtradeService) {
        this.ptePtradeService = ptePtradeService;
    }

    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain)throws ApiException{
        return ptePtradeService.sendSavePtrade(ptePtradeDomain);
    }

    /**
     * Returns null on a null domain, a missing PtradeBean or a failed save. Otherwise saveCall
     * gets a fresh CommitContext that carries only the saved trade.
     */
    public BankHtmlForm sendPtradeAuto(PtePtradeDomain ptePtradeDomain)throws ApiException{
        if(null==ptePtradeDomain)return null;
        PtradeBean ptradeBean = ptePtradeDomain.getPtradeBean();
        if(null==ptradeBean)return null;
        PtePtrade ptePtrade = ptePtradeService.savePtradeForm(ptePtradeDomain);
        if(null==ptePtrade)return null;
        CommitContext commitContext=new CommitContext();

        commitContext.setPtePtrade(ptePtrade);

        return saveCall(ptradeBean,commitContext);
    }

    private BankHtmlForm saveCall(PtradeBean ptradeBean, CommitContext commitContext) {

        // Null inputs or a context without a trade yield null before any cache lookup or queueing.
        if(null==ptradeBean||null==commitContext||null==commitContext.getPtePtrade()){
            return null;
        }
        // A form already attached to the context wins and skips both the cache lookup and the
        // queueing.
        if(null!=commitContext.getChannelRestForm() && null!=commitContext.getChannelRestForm().getBankHtmlForm()){
            return commitContext.getChannelRestForm().getBankHtmlForm();
        }
        // For tenant "T1" and seqno "S9" the key is "PTEQUERY_CALL-T1-S9-" followed by
        // DATA_STATE_1. A non-blank hit that parses returns early, so the info queue is not fed on
        // that path.
        String returnStr = DisUtil.getRemot(
                "PTEQUERY_CALL-" + ptradeBean.getTenantCode() + "-" + ptradeBean.getPtradeSeqno() + "-" + PteConstants.DATA_STATE_1);
        if(StringUtils.isNotBlank(returnStr)){
            ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(returnStr, ChannelRestForm.class);
            if (channelRestForm != null) {
                return channelRestForm.getBankHtmlForm();
            }
        }
        PtePtrade ptePtrade = commitContext.getPtePtrade();
        // The trade goes to the info queue only when the context's next flag is set, and this
        // happens before the form-cache read.
        if(commitContext.isNextflag()){
            PtePtradeServiceImpl.getPtradeInfoService().putQueue(ptePtrade);
        }
        // Only channel mode "0" reads the form cache; any other mode, including null, is logged
        // and yields null.
        if("0".equals(ptradeBean.getFchannelMode())){
            String bankHtmlForm = ptePtradeService.getFormCachStr(ptePtrade.getTenantCode(),ptePtrade.getPtradeSeqno());
            ChannelRestForm channelRestForm= (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(bankHtmlForm,ChannelRestForm.class);
            if(channelRestForm!=null) return channelRestForm.getBankHtmlForm();
            else return null;
        }else{
            logger.error("pte.PtePtradeBaseServiceImplsaveCall.call", ptradeBean.getFchannelMode());
            return null;
        }
    }

    /**
     * Saves the participant trade, queues it when the next flag is set and returns its sequence
     * number. Returns null if the save gives no context or no trade.
     */
    public String commitParticipantByPtrade(PtradeBean ptradeBean)throws ApiException{

        CommitContext commitContext =ptePtradeService.saveParticipantByPtrade(ptradeBean);
        if(null==commitContext||null==commitContext.getPtePtrade())return null;
        PtePtrade ptePtrade=commitContext.getPtePtrade();
        if (commitContext.isNextflag()) {
            PtePtradeServiceImpl.getPtradeInfoService().putQueue(ptePtrade);
        }
        return ptePtrade.getPtradeSeqno();
    }


    /**
     * Same save as commitParticipantByPtrade, but returns the bank form from saveCall, which also
     * handles the next-flag queueing.
     */
    public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean)throws ApiException{
        CommitContext commitContext =ptePtradeService.saveParticipantByPtrade(ptradeBean);
        if(null==commitContext||null==commitContext.getPtePtrade())return null;
        BankHtmlForm saveCall = saveCall(ptradeBean, commitContext);
        return saveCall;
    }
    /**
     * 回调
     */
    public CheckContext sendCallBack(Map<String, Object> params) throws ApiException {
        logger.debug("sendCallBack params1:" + JSONObject.toJSONString(params));
        long s=System.currentTimeMillis();
        CheckContext checkContext=ptePtradeService.saveCallBack(params);
        // Logs the elapsed milliseconds of the save call alone.
        logger.info("pte.PtePtradeBaseServiceImpl.sendCallBack ---->", System.currentTimeMillis()-s);
        // 订单信息入Mq

        if(null != checkContext && null != checkContext.getPtePtrade()){
            // The trade goes to the message service first, then to the trade queue; a missing
            // context or trade only logs the params.
            pteMnsService.sendMnsOrder(checkContext.getPtePtrade());
            //发送队列
            PtePtradeServiceImpl.getPtradeService().putQueue(checkContext.getPtePtrade());
        }else {
            logger.error("pte.PtePtradeBaseServiceImplsendCallBack.checkContext", params.toString());
        }
        // A null context is returned only after the error above has been logged.
        if(null==checkContext){
            return null;
        }
        //加入到队列里面。
        if (ListUtil.isNotEmpty(checkContext.getPteChannelsendList())) {
            PteChannelsendServiceImpl.getSendService()
                    .addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(), checkContext.getPteChannelsendList()));
        }
        if(null!=checkContext.getPtePtrade()){
            PtePtrade ptePtrade=checkContext.getPtePtrade();
            // Trades whose data state equals 2 also go to the info queue.
            if(2==ptePtrade.getDataState()){
                PtePtradeServiceImpl.getPtradeInfoService().putQueue(ptePtrade);
            }
        }
        // The list and trade have already been dispatched, so they are cleared and the caller
        // receives neither.
        checkContext.setPteChannelsendList(null);
        checkContext.setPtePtrade(null);
        return checkContext;
    }



    /**
     * Returns null for any params without using them.
     */
    public String sendCommitGoods(Map<String, Object> params)throws ApiException{
        return null;
    }
}
