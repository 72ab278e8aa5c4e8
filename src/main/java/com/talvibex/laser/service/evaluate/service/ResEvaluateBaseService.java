/*
 * Declares the evaluation operations published as ESB API methods: creating goods and shop
 * evaluations, assessing scores for goods and shops, saving replies, changing a goods evaluation's
 * state, and saving channel send records singly or in batches. Each method is registered under its
 * own ApiMethod code in the res.evaluateBase namespace, and its paramStr lists the request
 * parameter names for that call. The interface holds no state and imposes no order on its calls.
 * Most inputs are domain objects, but the two channel send save methods take model objects
 * instead.
 */
package com.talvibex.laser.service.evaluate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsReDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopReDomain;
import com.talvibex.laser.service.evaluate.model.ResChannelsend;
import com.talvibex.laser.service.evaluate.model.ResChannelsendlist;

import java.util.List;

/**
 * Registers the interface under the id resEvaluateBaseService; unlike the two other service
 * interfaces here, it does not extend BaseService. Three methods, sendupdateScoresGoods,
 * sendSaveChannelSend and sendSaveChannelSendLists, declare no ApiException, so callers of those
 * get no checked failure signal from the signature. updateEvaluateGoodsState takes both the target
 * dataState and the expected oldDataState, in the same shape as the state update methods of the
 * other services.
 */
@ApiService(id = "resEvaluateBaseService", name = "评价基础服务", description = "评价基础服务")
public interface ResEvaluateBaseService {
    /**
     * 商品评价新增
     *
     * @param resEvaluateGoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "res.evaluateBase.sendSaveEvaluateGoods", name = "商品评价新增", paramStr = "resEvaluateGoodsDomain", description = "评价服务新增")
    public String sendSaveEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException;

    /**
     * 门店评价新增
     *
     * @param resEvaluateShopDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "res.evaluateBase.sendSaveEvaluateShop", name = "门店评价新增", paramStr = "resEvaluateShopDomain", description = "评价服务新增")
    public String sendSaveEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) throws ApiException;

    /**
     * 分值评定，商品
     *
     * @param resEvaluateGoodsReDomain
     */
    @ApiMethod(code = "res.evaluateBase.sendupdateScoresGoods", name = "分值评定，商品", paramStr = "resEvaluateGoodsReDomain", description = "分值评定，商品")
    public void sendupdateScoresGoods(ResEvaluateGoodsReDomain resEvaluateGoodsReDomain);

    /**
     * 分值评定，商家
     *
     * @param resEvaluateShopReDomain
     * @throws ApiException
     */
    @ApiMethod(code = "res.evaluateBase.sendupdateScoresShop", name = "分值评定，商家", paramStr = "resEvaluateShopReDomain", description = "分值评定，商家")
    public void sendupdateScoresShop(ResEvaluateShopReDomain resEvaluateShopReDomain) throws ApiException;

    /**
     * 评价回复服务
     *
     * @param resEvaluateReplyDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "res.evaluateBase.sendsaveEvaluateReply", name = "评价回复服务", paramStr = "resEvaluateReplyDomain", description = "评价回复服务")
    String sendsaveEvaluateReply(ResEvaluateReplyDomain resEvaluateReplyDomain) throws ApiException;


    /**
     * 更新商品评价回复状态
     *
     * @param evaluateGoodsId 商品评价ID
     * @param dataState       状态
     * @param oldDataState    原状态
     */
    @ApiMethod(code = "res.evaluateBase.updateEvaluateGoodsState", name = "更新商品评价回复状态", paramStr = "evaluateGoodsId,dataState,oldDataState", description = "更新商品评价回复状态")
    void updateEvaluateGoodsState(Integer evaluateGoodsId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 渠道数据发送保存 开始
     *
     * @param resChannelsend
     */
    @ApiMethod(code = "res.evaluateBase.sendSaveChannelSend", name = "发送数据", paramStr = "resChannelsend", description = "发送数据")
    public void sendSaveChannelSend(ResChannelsend resChannelsend);

    /**
     * 新增，推送明细
     *
     * @param disChannelsendList
     * @return
     */
    @ApiMethod(code = "res.evaluateBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "resChannelsendlistList", description = "发送数据")
    public String sendSaveChannelSendLists(List<ResChannelsendlist> disChannelsendList);

    /**
     * 渠道数据发送批量新增
     *
     * @param resChannelsendDomainList 渠道数据发送信息列表
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "res.evaluateBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "resChannelsendDomainList", description = "渠道数据发送批量新增")
    String sendChannelSendBatch(List<ResChannelsendDomain> resChannelsendDomainList) throws ApiException;
}
