/*
 * Coordinates evaluation, reply and channel-send writes. Each method lets a service store records
 * and, when records come back, queues them for asynchronous sending. Channel-send records go,
 * wrapped in a SendPutThread, to the engine from ResChannelsendServiceImpl.getSendService().
 * Channel-send list items go, wrapped in an EsSendEnginePutThread, to the engine from
 * ResChannelsendlistServiceImpl.getEsSendEngineService(). Score updates and state changes are
 * passed straight to their services without any queueing.
 */
package com.talvibex.laser.service.evaluate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsReDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopReDomain;
import com.talvibex.laser.service.evaluate.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.evaluate.engine.SendPutThread;
import com.talvibex.laser.service.evaluate.model.ResChannelsend;
import com.talvibex.laser.service.evaluate.model.ResChannelsendlist;
import com.talvibex.laser.service.evaluate.service.ResChannelsendService;
import com.talvibex.laser.service.evaluate.service.ResEvaluateBaseService;
import com.talvibex.laser.service.evaluate.service.ResEvaluateReplyService;
import com.talvibex.laser.service.evaluate.service.ResEvaluateService;
import com.talvibex.laser.service.evaluate.service.ResScoreService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class ResEvaluateBaseServiceImpl implements ResEvaluateBaseService {

    /**
     * These services are injected through the setters below, and each must be set before any
     * method that uses it is called.
     */
    private ResChannelsendService resChannelsendService;
    private ResEvaluateService resEvaluateService;
    private ResScoreService resScoreService;
    private ResEvaluateReplyService resEvaluateReplyService;

    public void setResChannelsendService(ResChannelsendService resChannelsendService) {
        this.resChannelsendService = resChannelsendService;
    }

    public void setResEvaluateService(ResEvaluateService resEvaluateService) {
        this.resEvaluateService = resEvaluateService;
    }
    public void setResEvaluateReplyService(ResEvaluateReplyService resEvaluateReplyService) {
        this.resEvaluateReplyService = resEvaluateReplyService;
    }

    public void setResScoreService(ResScoreService resScoreService) {
        this.resScoreService = resScoreService;
    }

    /**
     * The list items returned by the save are queued through sendSaveChannelSendLists, and that
     * method's return value is ignored.
     */
    @Override
    public void sendSaveChannelSend(ResChannelsend resChannelsend) {
        List<ResChannelsendlist>  resChannelsendlistList=resChannelsendService.saveSendResChannelsend(resChannelsend);
        sendSaveChannelSendLists(resChannelsendlistList);
    }

    @Override
    public String sendSaveChannelSendLists(List<ResChannelsendlist> resChannelsendlistList) {
        if (ListUtil.isNotEmpty(resChannelsendlistList)) {
            ResChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(ResChannelsendlistServiceImpl.getEsSendEngineService(), resChannelsendlistList));
        }
        return null;
    }

    @Override
    public String sendChannelSendBatch(List<ResChannelsendDomain> resChannelsendDomainList) throws ApiException {
        List<ResChannelsend>  resChannelsendList=resChannelsendService.saveChannelsendsBatch(resChannelsendDomainList);
        if (ListUtil.isNotEmpty(resChannelsendList)) {
            ResChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ResChannelsendServiceImpl.getSendService(), resChannelsendList));
        }
        return "success";
    }

    @Override
    public String sendSaveEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException {
        List<ResChannelsend>  resChannelsendList= resEvaluateService.sendSaveEvaluateGoods(resEvaluateGoodsDomain);
        if (ListUtil.isNotEmpty(resChannelsendList)) {
            ResChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ResChannelsendServiceImpl.getSendService(), resChannelsendList));
        }
        return null;
    }

    @Override
    public String sendSaveEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) throws ApiException {
        List<ResChannelsend>  resChannelsendList= resEvaluateService.sendSaveEvaluateShop(resEvaluateShopDomain);
        if (ListUtil.isNotEmpty(resChannelsendList)) {
            ResChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ResChannelsendServiceImpl.getSendService(), resChannelsendList));
        }
        return null;
    }

    @Override
    public void sendupdateScoresGoods(ResEvaluateGoodsReDomain resEvaluateGoodsReDomain) {
        resScoreService.updateScoresGoods(resEvaluateGoodsReDomain);
    }

    @Override
    public void sendupdateScoresShop(ResEvaluateShopReDomain resEvaluateShopReDomain) throws ApiException {
        resScoreService.updateScoresShop(resEvaluateShopReDomain);
    }

    @Override
    public String sendsaveEvaluateReply(ResEvaluateReplyDomain resEvaluateReplyDomain) throws ApiException {
        List<ResChannelsend> list = resEvaluateReplyService.saveEvaluateReplys(resEvaluateReplyDomain);
        if (ListUtil.isNotEmpty(list)) {
            ResChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ResChannelsendServiceImpl.getSendService(), list));
        }
        return null;
    }
    @Override
    public void updateEvaluateGoodsState(Integer evaluateGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        resEvaluateService.updateEvaluateGoodsState(evaluateGoodsId,dataState,oldDataState);

    }
}
