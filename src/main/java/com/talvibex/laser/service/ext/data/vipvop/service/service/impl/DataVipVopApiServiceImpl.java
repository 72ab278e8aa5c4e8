/*
 * Connects a tenant's distribution channel to a remote supply API. Channel records, settings and
 * tokens come from distributed caches, and each remote method is called through ClientUtil with a
 * JSON request body. Goods import pages through the SPU list and hands each page to a shared send
 * engine as a SpuData batch, while event pulling hands each new message to a shared message
 * service. Both shared services are static singletons built lazily from Spring beans, and
 * messageSet is shared between the pull loop and the message poll threads. Access tokens are
 * served from cache and, when missing, refreshed and written back both to cache and to the channel
 * token store.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.service.impl;

import com.vip.cup.supply.vop.CupChannelPriceReqModel;
import com.vip.cup.supply.vop.CupGetProdSkuDetailListData;
import com.vip.cup.supply.vop.CupGetProdSkuDetailModel;
import com.vip.cup.supply.vop.CupGetProdSpuDetailProductModel;
import com.vip.cup.supply.vop.CupGetProdSpuListData;
import com.vip.cup.supply.vop.CupGetProdSpuListRequest;
import com.vip.cup.supply.vop.CupGetProdSpuListResponse;
import com.vip.cup.supply.vop.CupGetProductSkuPriceRequest;
import com.vip.cup.supply.vop.CupGetProductSkuPriceResponse;
import com.vip.cup.supply.vop.CupSupplyShopGetSkuStockRequest;
import com.vip.cup.supply.vop.CupSupplyShopGetSkuStockResponse;
import com.vip.cup.supply.vop.PullMessageCookieRequest;
import com.vip.cup.supply.vop.PullMessageResponse;
import com.vip.cup.supply.vop.ReqContext;
import com.vip.cup.supply.vop.SimpleEventMessageInfo;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.ClientUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.Util.JsonUtil;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.DisChannel;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.DisOauthTokenDomain;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.GoodsMessage;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.OauthBeanForVop;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.SpuData;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.CupGetProdSpuDetailListData;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.vip.CupGetProdSpuDetailModel;
import com.talvibex.laser.service.ext.data.vipvop.service.es.EsSendEnginePollThread;
import com.talvibex.laser.service.ext.data.vipvop.service.es.EsSendEnginePutThread;
import com.talvibex.laser.service.ext.data.vipvop.service.es.EsSendEngineService;
import com.talvibex.laser.service.ext.data.vipvop.service.es.GoodsMessagePollThread;
import com.talvibex.laser.service.ext.data.vipvop.service.es.GoodsMessagePutThread;
import com.talvibex.laser.service.ext.data.vipvop.service.es.GoodsMessageService;
import com.talvibex.laser.service.ext.data.vipvop.service.goods.EsGoodsService;
import com.talvibex.laser.service.ext.data.vipvop.service.goods.service.EsGoodsServiceImpl;
import com.talvibex.laser.service.ext.data.vipvop.service.service.DataVipVopApiService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vipapis.oauth.RefreshTokenRequest;
import vipapis.oauth.RefreshTokenResponse;

/**
 * Stateless per call apart from the injected esGoodsService and the static engines, message
 * service and messageSet, which every instance shares.
 */
public class DataVipVopApiServiceImpl extends BaseServiceImpl implements DataVipVopApiService {
    /**
     * Prefix of every log key this class writes.
     */
    private final static String SYS_CODE = "DataCyyApiServiceImpl";
    /**
     * Name of the cache map whose fields are "channelCode-tenantCode" and whose values are
     * DisChannel JSON; read only by getDisChannel.
     */
    private static final String CACHECHANNEL = "DisChannel-channelCode";
    /**
     * Product-tree name used both to look up the tree code in getPntreeCode and as the pntree name
     * stamped on every SpuData.
     */
    private static final String PNTREE_NAME = "唯品会默认";

    /**
     * Set by the setter and used only by updateGoodsPrice; the static builders fetch their own
     * "vipvop.esGoodsService" bean from Spring because static code can't reach this field.
     */
    private EsGoodsService esGoodsService;

    public void setEsGoodsService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }
    /**
     * Monitor guarding the one-time build of esSendEngineService.
     */
    private final static Object ESLOCK = new Object();

    private static volatile EsSendEngineService esSendEngineService = null;

    /**
     * Lazily builds one shared send engine with 30 poll threads. The double check under ESLOCK
     * keeps two threads from building it twice, and the volatile field is set only once it is built.
     */
    public static EsSendEngineService getEsSendEngineService() {
        if (null == esSendEngineService) {
            synchronized (ESLOCK) {
                if (null == esSendEngineService) {
                    EsSendEngineService engine = new EsSendEngineService((EsGoodsService) SpringApplicationContextUtil.getBean("vipvop.esGoodsService"));
                    for (int i = 0; i < 30; i++) {
                        engine.addPollPool(new EsSendEnginePollThread(engine));
                    }
                    esSendEngineService = engine;
                }
            }
        }
        return esSendEngineService;
    }
    /**
     * Monitor guarding the one-time build of goodsMessageService.
     */
    private final static Object MESSAGELOCK = new Object();
    private static volatile GoodsMessageService goodsMessageService = null;
    /**
     * Ids of event messages already queued; the same set instance is given to every
     * GoodsMessagePollThread, and pullEventCookieMessages empties it at the start of each call.
     */
    private static volatile Set<Long> messageSet = new HashSet<>();
    /**
     * Cache key prefix; the full key appends the channel code, member code and tenant code, each
     * after a dash, and REFRESHTOKEN is built the same way.
     */
    public static final String ACCESSTOKEN = "DisOauthToken-channelCode-accessToken";
    public static final String REFRESHTOKEN = "DisOauthToken-channelCode-refreshToken";

    /**
     * Builds the service once under the same double-checked pattern as getEsSendEngineService,
     * with 10 poll threads, and on every call afterwards tops the pool back up to 10.
     */
    public static GoodsMessageService getGoodsMessageService() {
        if (null == goodsMessageService) {
            synchronized (MESSAGELOCK) {
                if (null == goodsMessageService) {
                    GoodsMessageService service = new GoodsMessageService((EsGoodsService) SpringApplicationContextUtil.getBean("vipvop.esGoodsService"));
                    for (int i = 0; i < 10; i++) {
                        service.addPollPool(new GoodsMessagePollThread(service, messageSet));
                    }
                    goodsMessageService = service;
                }
            }
        }
        // Example: if getPollPoolTask reports 7, the loop adds 3 threads; at 10 or more it adds
        // none.
        int pollPoolTask = goodsMessageService.getPollPoolTask();
        for (int i = pollPoolTask; i < 10; i++) {//如果没满，加满
            goodsMessageService.addPollPool(new GoodsMessagePollThread(goodsMessageService, messageSet));
        }
        return goodsMessageService;
    }

    /**
     * Returns true only when a SKU with skuId exists under the SPU and checkVipVopState approves
     * it against the SPU's product model; blank input, missing SPU detail or no matching SKU all
     * give false.
     */
    @Override
    public Boolean checkGoodsState(String spuId, String skuId, String tenantCode) {
        if (StringUtils.isBlank(spuId) || StringUtils.isBlank(skuId) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkGoodsState.param is null", spuId + "_" + skuId + "_" + tenantCode);
            return false;
        }
        CupGetProdSpuDetailListData spuDetail = EsGoodsServiceImpl.getProdSpuDetail(spuId, tenantCode);
        if (spuDetail == null || ListUtil.isEmpty(spuDetail.getSpuDetailList())) {
            logger.error(SYS_CODE + ".checkGoodsState.spuDetail is null", spuId);
            return false;
        }
        for (CupGetProdSpuDetailModel cupGetProdSpuDetailModel : spuDetail.getSpuDetailList()) {
            // The SKU list is looked up by spuId alone, so it is fetched again for each SPU detail
            // model; an empty result skips to the next model rather than ending the check.
            CupGetProdSkuDetailListData prodSkuDetailList = EsGoodsServiceImpl.getProdSkuDetailList(spuId, tenantCode);
            if (prodSkuDetailList == null || ListUtil.isEmpty(prodSkuDetailList.getSkuDetailList())) {
                logger.error(SYS_CODE + ".checkGoodsState.getProdSkuDetailList is null", spuId);
                continue;
            }
            CupGetProdSpuDetailProductModel productModel = cupGetProdSpuDetailModel.getProductModel();
            for (CupGetProdSkuDetailModel skuDetailModel : prodSkuDetailList.getSkuDetailList()) {
                // The first SKU whose id matches decides the result; SKUs that don't match are
                // only logged.
                if (skuId.equals(skuDetailModel.getProdSkuId())){
                    return EsGoodsServiceImpl.checkVipVopState(productModel,skuDetailModel);
                }
                logger.error(SYS_CODE + ".checkGoodsState.spuData.getSkuNo()", skuId+"——"+skuDetailModel.getProdSkuId());
            }
        }
        return false;
    }

    /**
     * Pages through the remote SPU list 50 ids at a time and queues each page on the send engine;
     * the result is makeResult JSON, so success means every page was queued, not that the batches
     * were already sent.
     */
    @Override
    public String saveGoodsList(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".saveGoodsList.param is null", channelCode + "-" + tenantCode);
            return makeResult(false, "参数为空");
        }
        DisChannel disChannel = getDisChannel(tenantCode, channelCode);
        if (null == disChannel) {
            logger.error(SYS_CODE + ".saveGoodsList.disChannel is null", channelCode + "-" + tenantCode);
            return makeResult(false, "渠道为空");
        }
        Integer total = 0;
        Integer page = 0;
        Integer pageSize = 50;
        // page starts at 0 and is incremented before each request, so the first request asks for
        // page 1.
        do {
            CupGetProdSpuListData data = getCupGetProdSpuListData(++page, pageSize, tenantCode);
            if (data == null) {
                logger.error(SYS_CODE + ".saveGoodsList.data is null", channelCode + "-" + tenantCode);
                return makeResult(false, "查询唯品会SPU列表错误");
            }
            if (ListUtil.isEmpty(data.getSpuList())) {
                logger.error(SYS_CODE + ".saveGoodsList.data getSpuList", page + "-" + total);
                break;
            }
            // total is refreshed from every response, so the loop bound follows the latest total
            // the remote side reports.
            total = data.getTotal();
            //查询pntree
            String pntreeCode = getPntreeCode(tenantCode);
            if (StringUtils.isBlank(pntreeCode)) {
                logger.error(SYS_CODE + ".saveGoodsList.pntreeCode is null", tenantCode);
                return makeResult(false, "服务器错误");
            }

            List<SpuData> spuDataList = getSpuData(tenantCode, disChannel, data, pntreeCode);
            // getEsSendEngineService is called twice, but both calls return the same singleton
            // once it is built.
            getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), spuDataList));
            // With 50 per page this pauses 100 ms after every 20 pages, e.g. page 20 gives 1000 %
            // 1000 == 0, which paces how fast batches are queued.
            if ((page * pageSize) % 1000 == 0) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so callers can still see it, then stops paging
                    // with an error result.
                    Thread.currentThread().interrupt();
                    return makeResult(false, "操作中断");
                }
            }
            
        } while ((page * pageSize) < total);
        return makeResult(true, "操作成功");
    }

    /**
     * Returns the cached access token if one exists; otherwise exchanges the cached refresh token
     * for new tokens. On failure the same String carries a message text or makeResult JSON instead
     * of a token.
     */
    @Override
    public String getAccessToken(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            String str = "参数为空";
            logger.error(SYS_CODE + ".getAccessToken param is null");
            return str;
        }
        String accessToken;

        DisChannel disChannel = getDisChannel(tenantCode, channelCode);
        if (null == disChannel) {
            logger.error(SYS_CODE + ".getAccessToken.disChannel is null", channelCode + "-" + tenantCode);
            return makeResult(false, "渠道为空");
        }
        // The key includes the channel's member and tenant codes, so channels sharing a channel
        // code but differing in member or tenant keep separate tokens.
        String accessTokenKey = ACCESSTOKEN + "-" + disChannel.getChannelCode() + "-" + disChannel.getMemberCode() + "-" + disChannel.getTenantCode();
        accessToken = SupDisUtil.getRemot(accessTokenKey);
        if (StringUtils.isNotBlank(accessToken)) {
            return accessToken;
        }
        String refreshTokenKey = REFRESHTOKEN + "-" + disChannel.getChannelCode() + "-" + disChannel.getMemberCode() + "-" + disChannel.getTenantCode();
        String refreshToken = SupDisUtil.getRemot(refreshTokenKey);
        if (StringUtils.isBlank(refreshToken)) {
            logger.error(SYS_CODE + ".getAccessToken.refreshTokenKey", refreshTokenKey);
            return  "没有刷新令牌";
        }
        accessToken = refreshToken(tenantCode, disChannel, accessTokenKey, refreshTokenKey, refreshToken);
        return accessToken;
    }


    /**
     * Asks the stock service for a comma-separated list of SKU ids in one area; returns the data
     * as JSON when the response code is 0, otherwise the remote message text.
     */
    @Override
    public String getSkuStock(String skuIdListStr, String vipLastAareaId, String tenantCode) {
        if (StringUtils.isBlank(skuIdListStr) || StringUtils.isBlank(vipLastAareaId) || StringUtils.isBlank(tenantCode)) {
            String str = "参数为空";
            logger.error(SYS_CODE + ".getSkuStock.param is null", skuIdListStr + "-" + vipLastAareaId + "-" + tenantCode);
            return str;
        }
        CupSupplyShopGetSkuStockRequest request = new CupSupplyShopGetSkuStockRequest();
        // String.split drops trailing empty strings, so "a,b," sends [a, b]; spaces around ids are
        // kept.
        request.setSkuIdList(Arrays.asList(skuIdListStr.split(",")));
        request.setVipLastAareaId(vipLastAareaId);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyShopStockService", "getSkuStock", JsonUtil.object2Json(request), tenantCode);
        CupSupplyShopGetSkuStockResponse response = client.doRequest(CupSupplyShopGetSkuStockResponse.class);
        if (response.getCode() != 0) {
            return response.getMsg();
        }
        return JsonUtil.object2Json(response.getData());
    }

    /**
     * Builds one price request model per comma-separated SKU id, e.g. "a,b" gives two models, and
     * returns the price data as JSON.
     */
    @Override
    public String getSkuPrice(String skuIdListStr, String tenantCode) {
        if (StringUtils.isBlank(skuIdListStr) || StringUtils.isBlank(tenantCode)) {
            String str = "参数为空";
            logger.error(SYS_CODE + ".getSkuPrice.param is null", skuIdListStr + "-" + tenantCode);
            return str;
        }
        CupGetProductSkuPriceRequest request = new CupGetProductSkuPriceRequest();
        List<CupChannelPriceReqModel> value = new ArrayList<>();
        for (String skuId : skuIdListStr.split(",")) {
            CupChannelPriceReqModel cupChannelPriceReqModel = new CupChannelPriceReqModel();
            cupChannelPriceReqModel.setProdSkuId(skuId);
            value.add(cupChannelPriceReqModel);
        }
        request.setPriceReqList(value);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getProductSkuPrice", JsonUtil.object2Json(request), tenantCode);
        CupGetProductSkuPriceResponse response = client.doRequest(CupGetProductSkuPriceResponse.class);
        // A missing response or a non-zero code returns a message text in place of JSON data.
        if (response == null || response.getCode() != 0) {
            logger.error(SYS_CODE + ".getSkuPrice.response failed", skuIdListStr + "-" + tenantCode);
            return "查询价格失败";
        }
        return JsonUtil.object2Json(response.getData());
    }

    /**
     * Polls the pull service with one unchanged request, queues each unseen message as a
     * GoodsMessage, and sleeps 15 s between polls; it returns early when the channel is missing, a
     * response is null or a response has no messages.
     */
    @Override
    public void pullEventCookieMessages(String channelCode, String tenantCode) {
        DisChannel disChannel = getDisChannel(tenantCode, channelCode);
        if (disChannel == null) {
            return;
        }
        // Clearing here means ids are only skipped within this call; a message seen in an earlier
        // call can be queued again.
        messageSet.clear();
        PullMessageCookieRequest request = new PullMessageCookieRequest();
        ReqContext reqContext = new ReqContext();
        reqContext.setAppId(getAppKey(tenantCode));
        request.setReqContext(reqContext);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyMessagePullService", "pullEventCookieMessages", JsonUtil.object2Json(request), tenantCode);
        // Per-tenant setting for how many polls to run; a blank setting defaults to "5".
        String pullEventFrequency = getDdFalgSetting(tenantCode, "vipvop", "pullEventFrequency", "");
        if (StringUtils.isBlank(pullEventFrequency)) {
            pullEventFrequency = "5";
        }
        int num = 0;
        do {
            num++;
            PullMessageResponse response = client.doRequest(PullMessageResponse.class);
            if (response == null || !ListUtil.isNotEmpty(response.getMessageInfos())) {
                return;
            }
            List<SimpleEventMessageInfo> messageInfoList = response.getMessageInfos();
            for (SimpleEventMessageInfo messageInfo : messageInfoList) {
                if (messageSet.contains(messageInfo.getMessageId())) {
                    logger.info(SYS_CODE + ".messageSet.existing", messageInfo.getMessageId());
                    continue;
                }
                messageSet.add(messageInfo.getMessageId());
                GoodsMessage goodsMessage = new GoodsMessage();
                goodsMessage.setEventType(messageInfo.getEventType());
                goodsMessage.setMessageInfo(messageInfo);
                goodsMessage.setDisChannel(disChannel);
                // Each message gets its own put thread on the shared message service; each
                // getGoodsMessageService call may also top up the poll pool.
                getGoodsMessageService().addPutPool(new GoodsMessagePutThread(getGoodsMessageService(), goodsMessage));
            }
            try {
                Thread.sleep(15 * 1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (num <= Integer.parseInt(pullEventFrequency));
        return;
    }

    /**
     * Looks up the local SKU by its number and hands it to esGoodsService.updateSkuPrice; an
     * unknown SKU is logged and ignored.
     */
    @Override
    public void updateGoodsPrice(String skuNo, String memberCode, String tenantCode) {
        RsSkuDomain rsSkuDomain = getSkuBySkuNo(skuNo, memberCode, tenantCode);
        if (rsSkuDomain == null) {
            logger.error(SYS_CODE + ".updateGoodsPrice.getSkuBySkuNo is null", skuNo);
            return;
        }
        esGoodsService.updateSkuPrice(rsSkuDomain);
    }

    /**
     * Builds the parameter map for the internal "rs.sku.getSkuBySkuNo" route, sending memberCode
     * under two keys, channelCode as an explicit null and goodsType fixed at "41"; a blank reply
     * gives null.
     */
    private RsSkuDomain getSkuBySkuNo(String skuNo, String memberCode, String tenantCode) {
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("skuNo", skuNo);
        mapP.put("memberCode", memberCode);
        mapP.put("memberCcode", memberCode);
        mapP.put("channelCode", null);
        mapP.put("tenantCode", tenantCode);
        mapP.put("goodsType", "41");
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String skuStr = (String) internalRouter.inInvoke("rs.sku.getSkuBySkuNo", mapP);
        if (StringUtils.isBlank(skuStr)) {
            return null;
        }
        return JsonUtil.json2Object(skuStr, RsSkuDomain.class);
    }

    /**
     * 刷新token
     *
     * @param tenantCode
     * @param disChannel
     * @param accessTokenKey
     * @param refreshTokenKey
     * @param refreshToken
     */
    private String refreshToken(String tenantCode, DisChannel disChannel, String accessTokenKey, String refreshTokenKey, String refreshToken) {
        RefreshTokenRequest request = new RefreshTokenRequest();
        // Client id, secret and client ip all come from per-tenant "vipvop" flag settings.
        request.setClient_id(getAppKey(tenantCode));
        request.setClient_secret(getAppSecret(tenantCode));
        request.setRequest_client_ip(getRequest_client_ip(tenantCode));
        request.setRefresh_token(refreshToken);
        String requestStr = JsonUtil.object2Json(request);
        ClientUtil client = new ClientUtil("vipapis.oauth.OauthService", "refreshToken", requestStr, tenantCode);
        RefreshTokenResponse response = client.doRequest(RefreshTokenResponse.class);
        logger.error(SYS_CODE + ".getAccessToken.refreshTokenResponse", response.getExpires_time());
        String accessToken = response.getAccess_token();
        refreshToken = response.getRefresh_token();
        // TTL in milliseconds up to expiry, less 600; e.g. an expiry 3,600,000 ms ahead gives
        // 3,599,400, used both as the cache TTL and as expires_in for the stored token.
        long expires = response.getExpires_time().getTime() - System.currentTimeMillis() - 600;
        SupDisUtil.set(accessTokenKey, accessToken, (int) expires);
        long refreshExpires = response.getRefresh_expires_time().getTime() - System.currentTimeMillis() - 600;
        // The refresh TTL is clamped to Integer.MAX_VALUE before the cast, so a distant refresh
        // expiry can't wrap to a negative int.
        SupDisUtil.set(refreshTokenKey, refreshToken, (int) Math.min(refreshExpires, Integer.MAX_VALUE));
        OauthBeanForVop oauthBean = new OauthBeanForVop();
        oauthBean.setAccess_token(accessToken);
        oauthBean.setExpires_in((int) expires);
        oauthBean.setRefresh_token(refreshToken);
        // Tokens are persisted to the channel store after both cache writes, using the rotated
        // refresh token returned by the remote side.
        saveDisToken(disChannel, oauthBean);
        return accessToken;
    }

    /**
     * 保存token到渠道
     *
     * @param disChannel
     * @param oauthBean
     */
    private void saveDisToken(DisChannel disChannel, OauthBeanForVop oauthBean) {
        // Does nothing but log when either argument is null.
        if (null == disChannel || null == oauthBean) {
            logger.error(SYS_CODE + ".saveDisToken.json");
            return;
        }
        // 保存至disToken
        String api = "dis.oauth.saveOauthToken";
        String memberCode = disChannel.getMemberCode();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        DisOauthTokenDomain disOauthTokenDomain = new DisOauthTokenDomain();
        disOauthTokenDomain.setChannelCode(disChannel.getChannelCode());
        disOauthTokenDomain.setChannelName(disChannel.getChannelName());
        disOauthTokenDomain.setMemberCode(memberCode);
        // The member code is stored as the member name too.
        disOauthTokenDomain.setMemberName(memberCode);
        disOauthTokenDomain.setOauthTokenExpireIn(oauthBean.getExpires_in());
        disOauthTokenDomain.setOauthTokenRefreshToken(oauthBean.getRefresh_token());
        disOauthTokenDomain.setOauthTokenToken(oauthBean.getAccess_token());
        // Update time is the current time in milliseconds plus the expires_in value refreshToken
        // passed in.
        Long updateTime = new Date().getTime() + disOauthTokenDomain.getOauthTokenExpireIn();
        disOauthTokenDomain.setOauthTokenUpdateTime(new Date(updateTime));
        disOauthTokenDomain.setTenantCode(disChannel.getTenantCode());
        // The domain travels as a JSON string under "disOauthTokenDomain", and the reply of
        // internalInvoke is not checked.
        paramMap.put("disOauthTokenDomain", JsonUtil.object2Json(disOauthTokenDomain));
        super.internalInvoke(api, paramMap);
    }

    /**
     * Turns each SPU id of a page into a SpuData for the tenant and channel; the id serves as both
     * show number and goods number, and goods count is fixed at 9999.
     */
    private List<SpuData> getSpuData(String tenantCode, DisChannel disChannel, CupGetProdSpuListData data, String pntreeCode) {
        List<SpuData> spuDataList = new ArrayList<>();
        for (String spuId : data.getSpuList()) {
            SpuData spuData = new SpuData();
            spuData.setTenantCode(tenantCode);
            spuData.setGoodsShowno(spuId);
            spuData.setGoodsNo(spuId);
            spuData.setDisChannel(disChannel);
            spuData.setPntreeCode(pntreeCode);
            spuData.setGoodsNum(new BigDecimal(9999));
            spuData.setPntreeName(PNTREE_NAME);
            spuDataList.add(spuData);
        }
        return spuDataList;
    }


    /**
     * Fetches one page of SPU ids; returns null when the response code is non-zero or the call
     * throws, which saveGoodsList reports as a query error.
     */
    private CupGetProdSpuListData getCupGetProdSpuListData(Integer page, Integer pageSize, String tenantCode) {
        String testSpu = getDdFalgSetting(tenantCode, "vipvop", "testSpu", "");
        // When the tenant's "testSpu" setting is set, no remote call is made and a one-id page
        // with total 1 is returned, so saveGoodsList stops after one page since 1 * 50 >= 1.
        if (StringUtils.isNotBlank(testSpu)) {
            return JsonUtil.json2Object("{\"spuList\":[\""+testSpu+"\"],\"total\":1}", CupGetProdSpuListData.class);
        }
        CupGetProdSpuListRequest request = new CupGetProdSpuListRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        ClientUtil client = new ClientUtil("com.vip.cup.supply.vop.CupSupplyProductService", "getProdSpuList", JsonUtil.object2Json(request), tenantCode);
        //向vip发请求

        CupGetProdSpuListData data = null;
        try {
            CupGetProdSpuListResponse response = client.doRequest(CupGetProdSpuListResponse.class);
            if (response.getCode() != 0) {
                return data;
            }
            data = response.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Wraps a flag and message as a JSON object with "success" and "msg" keys.
     */
    private String makeResult(boolean flag, String msg) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("success", flag);
        resultMap.put("msg", msg);
        return JsonUtil.object2Json(resultMap);
    }

    /**
     * Used both as the OAuth client id and as the appId in the message-pull request context.
     */
    private String getAppKey(String tenantCode) {
        return getDdFalgSetting(tenantCode, "vipvop", "appKey", "");
    }

    private String getAppSecret(String tenantCode) {
        return getDdFalgSetting(tenantCode, "vipvop", "appSecret", "");
    }

    private String getRequest_client_ip(String tenantCode) {
        return getDdFalgSetting(tenantCode, "vipvop", "request_client_ip", "");
    }

    /**
     * 查询细分类型
     *
     * @param tenantCode      租户编号
     * @param flagSettingType 枚举类型
     * @param flagSettingCode 参数编码
     * @return 对应的类型的值
     */
    public static String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // Example: tenant "T1", type "vipvop", code "appKey" and an empty appmanageIcode give
        // field "T1-vipvop-appKey"; a non-empty appmanageIcode is appended to both type and code.
        String field = tenantCode.concat("-").concat(flagSettingType + appmanageIcode).concat("-").concat(flagSettingCode + appmanageIcode);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        return value;
    }

    /**根据编号查询合同基本信息
     * @param contractBillcode 合同编号
     * @param tenantCode 租户编号
     * @return
     */
    protected OcContractReDomain getContractByCode(String contractBillcode, String tenantCode) {
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.contract.getContractByCode";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        // The contract route takes its arguments as one JSON string under "map".
        Map<String,Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.object2Json(param));
        String contractStr = internalInvoke(apiCode, params);
        // Parses the route's reply straight into the contract domain.
        OcContractReDomain contractReDomain = JsonUtil.json2Object(contractStr, OcContractReDomain.class);
        return contractReDomain;
    }

    /**
     * Sends the bill code and tenant as plain entries and the caller's map as JSON under "map";
     * the route's reply is not read.
     */
    protected void sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        Map<String, Object> param = new HashMap<>(3);
        String apiCode = "oc.contractEngine.sendContractNext";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.object2Json(map));
        logger.error(SYS_CODE+".sendContractNext.param",JsonUtil.object2Json(param));
        internalInvoke(apiCode, param);
    }

    /**
     * Reads the channel from the DisUtil cache map, unlike the tokens and settings, which come
     * from SupDisUtil; blank input, a missing entry or JSON that parses to null all give null.
     */
    protected DisChannel getDisChannel(String tenantCode, String channelCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
            logger.error(SYS_CODE + ".param");
            return null;
        }
        String json = DisUtil.getMap(CACHECHANNEL, channelCode + "-" + tenantCode);
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".getDisChannel.json", channelCode + "-" + tenantCode);
            return null;
        }
        DisChannel disChannel = JsonUtil.json2Object(json, DisChannel.class);
        if (null == disChannel) {
            logger.error(SYS_CODE + ".getDisChannel.disChannel", channelCode + "-" + tenantCode);
            return null;
        }
        return disChannel;
    }

    /**
     * Looks up product trees named PNTREE_NAME for the tenant through the internal router and
     * returns the code of the first one, or null when none is found.
     */
    public static String getPntreeCode(String tenantCode) {
        Map<String, Object> mapR = new HashMap<>();
        mapR.put("pntreeName", PNTREE_NAME);
        mapR.put("tenantCode", tenantCode);
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.object2Json(mapR));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String pntreeStr = (String) internalRouter.inInvoke("rs.pntree.queryPntreePage", mapP);
        List<RsPntree> pntreeList = null;
        try {
            // Parsing into the raw SupQueryResult leaves its list untyped, so the list is
            // serialized again and parsed as RsPntree; any exception is swallowed, leaving
            // pntreeList null and the method returning null.
            SupQueryResult<RsPntree> supQueryResult = JsonUtil.json2Object(pntreeStr, SupQueryResult.class);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                return null;
            }
            pntreeList = JsonUtil.json2ObjectList(JsonUtil.object2Json(supQueryResult.getList()), RsPntree.class);
        } catch (Exception e) {
        }
        if (ListUtil.isEmpty(pntreeList)) {
            return null;
        }
        return pntreeList.get(0).getPntreeCode();
    }

}
