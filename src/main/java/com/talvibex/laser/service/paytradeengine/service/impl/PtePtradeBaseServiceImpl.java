/*
 * Coordinates pay trade submission and callback handling on top of PtePtradeService. It saves
 * trades or participants, places saved trades on static queue services of PtePtradeServiceImpl,
 * and returns the bank HTML form that a channel produced. saveCall is the shared path that finds
 * that form, trying the commit context first, then a remote cache, then the trade's form cache.
 * sendCallBack records a callback, passes the trade to pteMnsService.sendMnsOrder and hands
 * pending channel sends to the send pool. PtePtradeService is set by its setter and PteMnsService
 * by autowiring, and both must be present before any call.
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
     * Package-visible and set through the setter below; every save in this class goes through it.
     */
    PtePtradeService ptePtradeService;

    @Autowired
    private PteMnsService pteMnsService;

    public void setPtePtradeService(PtePtradeService ptePtradeService) {
        this.ptePtradeService = ptePtradeService;
    }

    @Override
    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException{
        return ptePtradeService.sendSavePtrade(ptePtradeDomain);
    }

    @Override
    public BankHtmlForm sendPtradeAuto(PtePtradeDomain ptePtradeDomain) throws ApiException{
        if(null == ptePtradeDomain){
            return null;
        }
        PtradeBean ptradeBean = ptePtradeDomain.getPtradeBean();
        if(null == ptradeBean){
            return null;
        }
        PtePtrade ptePtrade = ptePtradeService.savePtradeForm(ptePtradeDomain);
        if(null == ptePtrade){
            return null;
        }
        CommitContext commitContext = new CommitContext();
        commitContext.setPtePtrade(ptePtrade);
        return this.saveCall(ptradeBean,commitContext);
    }

    /**
     * Looks for the form in this order. A form already on the context is returned first. Next
     * comes the remote cache entry keyed PTEQUERY_CALL-tenant-seqno- followed by DATA_STATE_1; for
     * example, tenant T1 and seqno S9 give PTEQUERY_CALL-T1-S9- followed by that constant. Only
     * when neither gives a form is the trade queued (if nextflag is set) and the form cache read.
     */
    private BankHtmlForm saveCall(PtradeBean ptradeBean,CommitContext commitContext){
        if( (null == ptradeBean) || (null == commitContext) ){
            return null;
        }
        if(null == commitContext.getPtePtrade() ){
            return null;
        }
        if( (null != commitContext.getChannelRestForm()) && (null != commitContext.getChannelRestForm().getBankHtmlForm()) ){
            return commitContext.getChannelRestForm().getBankHtmlForm();
        }
        String disStr = DisUtil.getRemot("PTEQUERY_CALL" + "-" + ptradeBean.getTenantCode()
                + "-"+ptradeBean.getPtradeSeqno()+"-"
                + PteConstants.DATA_STATE_1);
        if (StringUtils.isNotBlank(disStr)){//在单点缓存中能取到则直接读取单点缓存的
            ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(disStr, ChannelRestForm.class);
            if(channelRestForm!=null){
                return channelRestForm.getBankHtmlForm();
            }
        }
        PtePtrade ptePtrade = commitContext.getPtePtrade();
        if(commitContext.isNextflag()){
            PtePtradeServiceImpl.getPtradeInfoService().putQueue(ptePtrade);
        }
        // Only channel mode "0" reads the form cache for this tenant and seqno; any other mode is
        // logged and returns null.
        if ("0".equals(ptradeBean.getFchannelMode())) {
            String bankHtmlForm = ptePtradeService.getFormCachStr(ptePtrade.getTenantCode(), ptePtrade.getPtradeSeqno());
            ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(bankHtmlForm, ChannelRestForm.class);
            if(channelRestForm!=null){
                return channelRestForm.getBankHtmlForm();
            }
            return  null;
        }else {
            this.logger.error(SYS_CODE+"saveCall.call", ptradeBean.getFchannelMode());
            return null;
        }
    }

    @Override
    public String commitParticipantByPtrade(PtradeBean ptradeBean)   throws ApiException {
        CommitContext commitContext = ptePtradeService.saveParticipantByPtrade(ptradeBean);
        if(null == commitContext || null == commitContext.getPtePtrade() ){
            return null;
        }

        PtePtrade ptePtrade = commitContext.getPtePtrade();
        if(commitContext.isNextflag()){
            PtePtradeServiceImpl.getPtradeInfoService().putQueue(ptePtrade);
        }
        return ptePtrade.getPtradeSeqno();
    }

    @Override
    public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException  {
        CommitContext commitContext = ptePtradeService.saveParticipantByPtrade(ptradeBean);
        if(null == commitContext || null == commitContext.getPtePtrade() ){

            return null;
        }
        return this.saveCall(ptradeBean,commitContext);

    }


    @Override
    public CheckContext sendCallBack(Map<String, Object> call) throws ApiException {
        logger.debug("sendCallBack params1:"+JSONObject.toJSONString(call));
        long startTime = System.currentTimeMillis();
        // checkContext is tested for null before checkContext.getPtePtrade() is dereferenced.
        // Any reordering must keep that test ahead of the dereference.
        CheckContext checkContext = ptePtradeService.saveCallBack(call);
        logger.debug("pte.PtePtradeBaseServiceImpl.sendCallBack ---->", System.currentTimeMillis()-startTime);
        // Only when a trade comes back is it passed to MNS and queued for the ptrade service; a
        // missing context or trade is logged together with the raw call map.
        if(null != checkContext && null != checkContext.getPtePtrade()){
            pteMnsService.sendMnsOrder(checkContext.getPtePtrade());
            PtePtradeServiceImpl.getPtradeService().putQueue(checkContext.getPtePtrade());
        }else{
            this.logger.error(SYS_CODE+"sendCallBack.checkContext", call.toString());
        }
        if(null == checkContext){
            return  null;
        }

        // Pending channel sends run on the send pool through a SendPutThread bound to the same
        // send service.
        if(ListUtil.isNotEmpty(checkContext.getPteChannelsendList())){
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(),checkContext.getPteChannelsendList()));
        }
        if(null != checkContext.getPtePtrade()){
            PtePtrade ptePtrade = checkContext.getPtePtrade();
            // Trades whose dataState is 2 are also queued to the info service; getDataState must
            // not be null at this point.
            if (2 == ptePtrade.getDataState().intValue()){
                PtePtradeServiceImpl.getPtradeInfoService().putQueue(ptePtrade);
            }
        }
        // The list and the trade are cleared, so the context returned to the caller carries
        // neither.
        checkContext.setPteChannelsendList(null);
        checkContext.setPtePtrade(null);
        return checkContext;
    }

    @Override
    public String sendCommitGoods(Map<String, Object> params) throws ApiException {


        return null;
    }
}
