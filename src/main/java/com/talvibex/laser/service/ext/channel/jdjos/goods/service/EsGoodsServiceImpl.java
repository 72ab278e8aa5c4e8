/*
 * Turns channel SKU messages into updates of platform goods records. Queue messages carry a JSON
 * body with skuId, customerId and channelId. The price and SKU-detail handlers resolve the
 * tenant's DisChannel, look up the platform SKU through the internal router, fetch fresh data with
 * a cached OAuth token through jdApi, and send an EditSkuDomain to a resource router code. Content
 * messages carry a content map; they drive the shelve, sold-out and delete calls keyed by platform
 * goodsId. Queue handlers report "SUCCESS" or "ERROR" as a string, while the shelve and delete
 * helpers wrap router failures in ApiException and rethrow them.
 */
package com.talvibex.laser.service.ext.channel.jdjos.goods.service;

import com.alibaba.fastjson.JSONObject;
import com.jcloud.jcq.protocol.Message;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail.ApiSkuDetail;
import com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.response.getSkuPriceInfoList.ApiSkuPriceInfo;
import com.jd.open.api.sdk.response.cloudtrade.CtpWarePriceGetSkuPriceInfoListResponse;
import com.jd.open.api.sdk.response.cloudtrade.CtpWareSkuGetSkuDetailResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.router.InternalRouterImpl;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.jdjos.JdJosConstants;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdjos.goods.EsGoodsService;
import com.talvibex.laser.service.ext.channel.jdjos.util.JdApi;
import com.talvibex.laser.service.ext.channel.jdjos.util.JdBeanUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 京东-商品服务实现
 */
public class EsGoodsServiceImpl extends DisGoodsServiceImpl implements EsGoodsService {
    /**
     * One client helper per service object, shared by the price lookup and the SKU-detail lookup.
     */
    private JdApi jdApi = new JdApi();
    /**
     * Prefix put in front of every log message this class writes, so entries can be traced back to
     * the method named after it.
     */
    private String SYS_CODE = "jdjos.EsGoodsServiceImpl";

    /**
     * Router code for the platform goods lookup by SKU number; getGoodsBySkuNo and
     * getJcqGoodsBySkuNo both use it.
     */
    private static final String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";
    private static final String RESOURCEGOODS_DEL_CODE = "rs.resource.sendUpdateSoldOutGoods";
    /**
     * Sold-out call, sent when the shelf type is "0" (or Integer 0 on the queue path).
     */
    private static final String RESOURCEGOODS_SOLD_CODE = "rs.resource.sendUpdateSoldOutGoods";
    /**
     * Shelve call, sent when the shelf type is "1" (or Integer 1 on the queue path).
     */
    private static final String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveGoods";
    private static final String RESOURCEGOODS_UPDATE_CODE = "rs.resource.sendUpdateResourceGoods";
    /**
     * Router code that receives the full SKU edit built by updateJcqGoodsInformation.
     */
    private static final String RESOURCE_UPDATE_CODE = "rs.resourceGoods.updateSkuByEdit";
    /**
     * Router code for the SKU lookup that returns an RsSkuDomain rather than a GoodsBean.
     */
    private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";


    /**
     * 保存/更新京东商品信息
     *
     * @param poolSkubean
     * @throws Exception
     */
    @Override
    public void saveGoodsPool(PoolSkubean poolSkubean) throws Exception {
        // Any exception thrown by saveGoodsSku reaches the caller unchanged.
        saveGoodsSku(poolSkubean);
    }

    @Override
    public void saveGoodsPrice(PoolSkubean poolSkubean) {
        if (null == poolSkubean) {
            return;
        }
        poolSkubean.getPoolInfo();
        poolSkubean.getDisChannel();
        poolSkubean.getClient();
    }


    @Override
    public boolean saveVopJdSkuIds(PoolSkubean poolSkubean) {
        return true;
    }


    /**
     * 根据京东商品skuid编码，获取京东商品最新信息，更新到平台商品信息表中
     *
     * @param jdResponse 京东消息内容
     */
    @Override
    public void updateGoodsInfo(JdResponseMessageContentDomain jdResponse) {
        String content = jdResponse.getContent();
        // A null or empty content map skips all work, and nothing is logged.
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            // The skuId is the JSON rendering of the map value, so a numeric 100012 becomes the
            // text "100012".
            skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
            // Returns null when skuId is blank or the message has no DisChannel, and both cases
            // end here with the error log.
            GoodsBean goodsBean = this.getGoodsBySkuNo(skuId, jdResponse.getDisChannel());
            if (null == goodsBean) {
                logger.error(SYS_CODE + ".updateGoodsInfo 通过skuId查询商品信息失败，skuId = " + skuId);
                return;
            }
            List<Long> addGoodsVopIds = new ArrayList<>();
            RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();
            // The platform goodsNo must parse as a long; a NumberFormatException is not caught in
            // this method.
            addGoodsVopIds.add(Long.parseLong(rsResourceGoods.getGoodsNo()));
            logger.info(SYS_CODE + ".updateGoodsInfo.updateGoodsSku========16================"+skuId);
            // Builds a fresh client from the channel's cached token and the keyMap credentials
            // carried by the message.
            JdClient client = getJdClient(jdResponse);
            this.updateGoodsSku(client, addGoodsVopIds, jdResponse.getDisChannel(), jdResponse.getDisChannel().getTenantCode());
        }
    }
    @Override
    public String updateJcqGoodsPrice(Message message, String tenantCode) throws UnsupportedEncodingException {
            // The body bytes are decoded with the platform default charset before fastjson parses
            // them.
            JSONObject jsonObject = JSONObject.parseObject(new String(message.getBody()));
            logger.info(SYS_CODE + ".更新价格消息体:", jsonObject + ",messageid:" + message.getMessageId());
            // The channel is resolved from the tenant plus the fixed channel code in
            // JdJosConstants, not from the message body.
            DisChannel disChannel = this.getDisChannel(tenantCode, JdJosConstants.channelCode);
            if (Objects.isNull(disChannel)) {
                logger.error(SYS_CODE + ".updateJcqGoodsPrice.getDisChannel 通过tenantCode查询disChannel失败，skuId = " + jsonObject.getString("skuId"));
                return "ERROR";
            }
            // The platform SKU must already exist; an unknown skuId stops here with "ERROR" before
            // any remote call is made.
            RsSkuDomain goodsBean = this.getSkuBySkuNo(jsonObject.getString("skuId"), disChannel);
            if (null == goodsBean) {
                logger.error(SYS_CODE + ".updateJcqGoodsPrice 通过skuId查询商品信息失败，skuId = " + jsonObject.getString("skuId"), "接口参数" + JSONObject.toJSONString(disChannel));
                return "ERROR";
            }
            String skuId = jsonObject.getString("skuId");
            String customerId = jsonObject.getString("customerId");
            String channelId = jsonObject.getString("channelId");
            Set<Long> skuIds = new HashSet<Long>();
            skuIds.add(jsonObject.getLongValue("skuId"));
            CtpWarePriceGetSkuPriceInfoListResponse jcqSkuPrice = null;
            try {
                // Long.valueOf throws on a missing or non-numeric customerId or channelId; the
                // catch below turns that, like any remote failure, into "ERROR".
                jcqSkuPrice = jdApi.getJcqSkuPrice(this.getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCode()), "", Long.valueOf(customerId), Long.valueOf(channelId), skuIds);
                logger.info(SYS_CODE + ".updateJcqGoodsPrice.getJcqSkuPrice.sku:" + skuId + ".getJcqSkuPrice.result:" + JSONObject.toJSONString(jcqSkuPrice));
            } catch (Exception e1) {
                logger.error(SYS_CODE + ".updateJcqGoodsPrice,sku:" + skuId, ".e1", e1);
                return "ERROR";
            }
            // Only the first price-list entry is used, and only when the result exists, is marked
            // successful, has a non-empty list and that entry's isSuccess holds.
            if (!Objects.isNull(jcqSkuPrice.getResult())) {
                if (jcqSkuPrice.getResult().getSuccess() && !ListUtil.isEmpty(jcqSkuPrice.getResult().getData().getSkuPriceList())) {
                    if (jcqSkuPrice.getResult().getData().getSkuPriceList().get(0).getIsSuccess()) {
                        return updateJcqGoodsPriceInformation(goodsBean,jcqSkuPrice.getResult().getData(),skuId,customerId,channelId);
                    }
                }
            }
                // Reached for every failed or empty price response; the stored price is left
                // unchanged.
                logger.info(SYS_CODE + ".updateJcqGoodsPrice.sku:" + skuId + ".getJcqSkuPrice.failed");
                return "ERROR";
        }

    /**
     * Same remote price check as updateJcqGoodsPrice, but the caller supplies the SKU record,
     * channel and ids directly, so no message parsing or lookups happen here.
     */
    @Override
    public String updateJcqGoodsPriceByAddApi(RsSkuDomain skuBySkuNo, Long skuId,DisChannel disChannel,Long customerId,Long channelId){
        Set<Long> skuIds = new HashSet<Long>();
        skuIds.add(skuId);
        CtpWarePriceGetSkuPriceInfoListResponse jcqSkuPrice = null;
        try {
             jcqSkuPrice = jdApi.getJcqSkuPrice(this.getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCode()), "", customerId, channelId, skuIds);
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".updateJcqGoodsPriceByAddApi,sku:" + skuId, ".e1", e1);
            return "ERROR";
        }
        if (!Objects.isNull(jcqSkuPrice.getResult())) {
            if (jcqSkuPrice.getResult().getSuccess() && !ListUtil.isEmpty(jcqSkuPrice.getResult().getData().getSkuPriceList())) {
                if (jcqSkuPrice.getResult().getData().getSkuPriceList().get(0).getIsSuccess()) {
                    // The numeric skuId is passed on as text, and the customer and channel ids are
                    // passed as null.
                    return updateJcqGoodsPriceInformation(skuBySkuNo, jcqSkuPrice.getResult().getData(), skuId.toString(), null, null);
                }
            }
        }
        logger.info(SYS_CODE + ".updateJcqGoodsPriceByAddApi.sku:" + skuId + ".getJcqSkuPrice.failed");
        return "ERROR";
    }
    /**
     * Compares the stored SKU prices with the first quoted entry and sends an edit only when they
     * differ; returns "SUCCESS" when unchanged or when the router call returns, and "ERROR" when
     * the router throws.
     */
    public String   updateJcqGoodsPriceInformation(RsSkuDomain goodsBean, ApiSkuPriceInfo apiSkuPriceInfo,String skuId,String customerId,String channelId) {
        // These zero defaults are written into the caller's goodsBean object, not into a copy.
        if (null == goodsBean.getPricesetNprice()) {
            goodsBean.setPricesetNprice(BigDecimal.ZERO);
        }
        if (null == goodsBean.getPricesetAsprice()) {
            goodsBean.setPricesetAsprice(BigDecimal.ZERO);
        }
        if (null == goodsBean.getPricesetMakeprice()) {
            goodsBean.setPricesetMakeprice(BigDecimal.ZERO);
        }
        // Equal only when both the current price and the back-stage price match the first
        // price-list entry; then no update is sent and the call still reports SUCCESS. The null
        // prices were defaulted to zero just above, so a new SKU compares 0 against the quoted
        // price.
        if (goodsBean.getPricesetNprice().compareTo(apiSkuPriceInfo.getSkuPriceList().get(0).getSkuPrice())==0 &&
                goodsBean.getPricesetMakeprice().compareTo(new BigDecimal(apiSkuPriceInfo.getSkuPriceList().get(0).getBackStagePrice()))==0) {
            // Example: stored 59.90 and 45.00 against quoted 59.9 and 45 are equal under
            // compareTo, which ignores scale, so the call ends here.
            logger.error(SYS_CODE + ".updateJcqGoodsPriceInformation.价格一致不更新,skuid:"+skuId+",PricesetNprice="+goodsBean.getPricesetNprice());
            return "SUCCESS";
        }
        // Identity fields come from the stored SKU; current, preferential and asprice are all set
        // to the quoted skuPrice, and the make price to backStagePrice.
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setSkuId(goodsBean.getSkuId());
        editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
        editSkuDomain.setSkuCode(goodsBean.getSkuCode());
        editSkuDomain.setSkuNo(skuId);
        editSkuDomain.setPricesetNprice(apiSkuPriceInfo.getSkuPriceList().get(0).getSkuPrice());
        editSkuDomain.setPricesetMakeprice(new BigDecimal(apiSkuPriceInfo.getSkuPriceList().get(0).getBackStagePrice()));
        editSkuDomain.setPricesetPrefprice(apiSkuPriceInfo.getSkuPriceList().get(0).getSkuPrice());
        editSkuDomain.setPricesetAsprice(apiSkuPriceInfo.getSkuPriceList().get(0).getSkuPrice());
        editSkuDomain.setMemberCode(goodsBean.getMemberCode());
        editSkuDomain.setMemberCcode(goodsBean.getMemberCcode());
        editSkuDomain.setTenantCode(goodsBean.getTenantCode());
        // The router receives the edit as a JSON string under the key "editSkuDomain", not as an
        // object.
        String sb = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
        logger.info(SYS_CODE + ".updateJcqGoodsPriceInformation.skuid:"+skuId+".info:", sb);
        try {
            Map<String,Object> updateMap = new HashMap<>();
            updateMap.put("editSkuDomain", sb);
            // Router fallback order is the injected router, then the Spring bean named
            // "internalRouter", then a new InternalRouterImpl.
            Object internalRouter = this.getInternalRouter();
            if (Objects.isNull(internalRouter)) {
                internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
            }
            if (Objects.isNull(internalRouter)) {
                internalRouter = new InternalRouterImpl();
            }
            // The router's return value is only logged; returning without an exception counts as
            // success.
            Object o1 = ((InternalRouter) internalRouter).inInvoke("rs.resource.sendUpdateSkuEdit",updateMap);
            logger.info(SYS_CODE + ".updateJcqGoodsPriceInformation.sendUpdateSkuEdit更新价格接口成功.skuid:"+skuId+".返回结果:",o1);
            return "SUCCESS";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateJcqGoodsPriceInformation.sendUpdateSkuEdit更新价格接口异常:" +skuId+",e:"+ e.getMessage(),e);
            return "ERROR";
        }
    }

    @Override
    public String updateJcqGoodsInfo(Message message,String tenantCode) throws UnsupportedEncodingException {
        // The body is decoded with the default charset, as in the price handler.
        JSONObject jsonObject = JSONObject.parseObject(new String(message.getBody()));
        logger.info(SYS_CODE + ".消息体:", jsonObject + ",messageId:" + message.getMessageId());
        String skuId = jsonObject.getString("skuId");
        // Messages that fail the filter are rejected before any lookup, so an ignored message type
        // also returns "ERROR".
        if(!skuChangeMessageDoFilter(jsonObject)){
            logger.info(SYS_CODE + ".updateJcqGoodsInfo.getDisChannel,数据过滤信息失败，skuId = " + skuId);
            return "ERROR";
        }
        DisChannel disChannel = this.getDisChannel(tenantCode, JdJosConstants.channelCode);
        if (Objects.isNull(disChannel)) {
            logger.info(SYS_CODE + ".updateJcqGoodsInfo.getDisChannel,获取dischannel信息失败，skuId = " + skuId);
            return "ERROR";
        }
        // Uses the SKU query code, which returns an RsSkuDomain; a SKU missing from the platform
        // is not created here.
        RsSkuDomain goodsBean = this.getGoodsBySkuNoAndOuterSkuId(skuId, disChannel);
        if (Objects.isNull(goodsBean)) {
            logger.info(SYS_CODE + ".updateJcqGoodsInfo 通过skuId查询商品信息失败，skuId = " + skuId);
            return "ERROR";
        }
        Set<Long> addGoodsVopIds = new HashSet<Long>();
        // The remote call takes a set holding just this one SKU id.
        addGoodsVopIds.add(jsonObject.getLongValue("skuId"));
        String customerId = jsonObject.getString("customerId");
        String channelId = jsonObject.getString("channelId");
        logger.info(SYS_CODE + ".updateJcqGoodsInfo========16================" + skuId);
        CtpWareSkuGetSkuDetailResponse  jdJcqGoodsInfo = null;
        try {
            // The filter only guarantees non-blank ids; a non-numeric customerId or channelId
            // fails inside Long.valueOf and is caught as "ERROR".
            jdJcqGoodsInfo = jdApi.getSkuDetail(this.getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCode()), "", Long.valueOf(customerId), Long.valueOf(channelId), addGoodsVopIds);
            logger.info(SYS_CODE + ".updateJcqGoodsInfo.getSkuDetail.结果", "sku:" + skuId + ".getSkuDetail.result:" + skuId + JSONObject.toJSONString(jdJcqGoodsInfo));
        } catch (Exception e1) {
            logger.error(SYS_CODE + ".updateJcqGoodsInfo.getSkuDetail.异常", "sku:" + skuId + "e1", e1);
            return "ERROR";
        }
        // The response must exist, be marked successful and hold at least one detail entry; only
        // the first entry is used below.
        if (!Objects.isNull(jdJcqGoodsInfo.getResult()) && jdJcqGoodsInfo.getResult().getSuccess() && !ListUtil.isEmpty(jdJcqGoodsInfo.getResult().getData())) {
            // The value passed to getPntreeCode is the customerId from the message. The method's
            // tenantCode is passed on as the tenantCode argument of updateJcqGoodsInformation.
            String pntreeCode = this.getPntreeCode(customerId);
            // A blank pntree code ends the call before any edit or shelf call is sent.
            if (StringUtils.isBlank(pntreeCode)) {
                logger.info(SYS_CODE + ".updateJcqGoodsInfo.pntreeCode", "=====>pntreeCode");
                return "ERROR";
            }
           // The status string returned by updateJcqGoodsInformation is not used; "SUCCESS" is
           // returned once that call completes without throwing.
           this.updateJcqGoodsInformation(jdJcqGoodsInfo.getResult().getData().get(0), goodsBean, tenantCode, pntreeCode,skuId);
           return "SUCCESS";
        } else {
            logger.info(SYS_CODE + ".updateJcqGoodsInfo.null,sku:", skuId);
            return "ERROR";
        }
    }
    /**
     * Accepts a message only when skuId, customerId and channelId are non-blank and type is
     * exactly "2"; for example, type "1" is logged and dropped, while a blank customerId is
     * dropped without a log.
     */
    private boolean skuChangeMessageDoFilter(JSONObject jsonObject){
        if(StringUtils.isBlank(jsonObject.getString("skuId"))){
            return false;
        }
        if(StringUtils.isBlank(jsonObject.getString("type")) || !"2".equals(jsonObject.getString("type"))){
            logger.info(SYS_CODE + ".skuChangeMessageDoFilter.不是商品修改消息丢弃，skuId = " + jsonObject.getString("skuId"));
            return false;
        }

        if(StringUtils.isBlank(jsonObject.getString("customerId"))){
            return false;
        }

        if(StringUtils.isBlank(jsonObject.getString("channelId"))){
            return false;
        }
        return true;
    }

    @Override
    public void putOrOffGoods(JdResponseMessageContentDomain jdResponse) {
        // The whole message is logged first, so empty or bad content still leaves a trace.
        logger.info(SYS_CODE + ".putOrOffGoods.e", JsonUtil.buildNonDefaultBinder().toJson(jdResponse));
        String content = jdResponse.getContent();
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        String state = null;
        // Nothing is done for a null or empty content map.
        if (MapUtil.isNotEmpty(contentMap)) {
            logger.info(SYS_CODE + ".contentMap>>>>>>>>>>>>>>>>" + JsonUtil.buildNonEmptyBinder().toJson(contentMap));
            skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
            List<String> goodsIds = new ArrayList<>();
            goodsIds.add(skuId);
            // The state is rendered the same way as skuId and then used as the shelf type: "0"
            // means sold out, "1" means shelve, and any other value sends nothing.
            state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));
            this.soldOrShelveGoodsByGoodsIds(goodsIds, state, jdResponse);
        }
    }

    @Override
    public void addOrRemoveGoods(JdResponseMessageContentDomain jdResponse) {
        String content = jdResponse.getContent();
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        String pageNum = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            // Unlike the other handlers, this one reads skuId with toString instead of the JSON
            // binder.
            skuId = contentMap.get("skuId").toString();
            GoodsBean goodsBean = this.getGoodsBySkuNo(skuId, jdResponse.getDisChannel());
            List<Integer> goodsIds = new ArrayList();
            if (goodsBean != null) {
                // The list holds at most one id, the platform goodsId of the matching record; it
                // is built before the state is checked so the remove branch can use it.
                goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
            }
            logger.error(SYS_CODE + ".addOrRemoveGoods contentMap= " + JsonUtil.buildNonEmptyBinder().toJson(contentMap));

            // Comparing toString results means a numeric 1 and the text "1" both select the add
            // branch.
            if ("1".equals(contentMap.get("state").toString())) {
                if (null != goodsBean) {
                    // An add for a SKU the platform already has is ignored.
                    logger.error(SYS_CODE + ".addGoods 商品已经存在，skuId= " + skuId);
                    return;
                }
                logger.error(SYS_CODE + ".addGoods skuId= ", skuId);
                addGoodsBySkuId(Long.valueOf(skuId), jdResponse);
            } else if ("2".equals(contentMap.get("state").toString())) {
                if (null == goodsBean) {
                    // A remove for a SKU the platform does not have is ignored.
                    logger.error(SYS_CODE + ".RemoveGoods 获取goodsBean 失败，skuId= " + skuId);
                    return;
                }
                logger.error(SYS_CODE + ".RemoveGoods goodsIds= ", JsonUtil.buildNonDefaultBinder().toJson(goodsIds));
                delGoodsByGoodsIds(goodsIds);
            }


        } else {
            // Content that yields no map is only logged.
            logger.error(SYS_CODE + ".addOrRemoveGoods 京东返回消息内容错误，content= " + content);
        }
    }

    @Override
    public String updateGoodsPrice( JdResponseMessageContentDomain jdResponse) {
        return "SUCCESS";
    }


    /**
     *  商品删除
     *
     * @param goodsIds 商品分销编码集合
     */
    private void delGoodsByGoodsIds(List<Integer> goodsIds) {
        logger.error(SYS_CODE + ".delGoodsByGoodsIds:参数为空", goodsIds);
        // An empty id list sends no router call.
        if (ListUtil.isEmpty(goodsIds)) {
            return;
        }
        Map<String, Object> params = new HashMap();
        try {
            params.put("goodsIds", goodsIds);
            logger.error(SYS_CODE + ".deletePromotioneToGoods.maps:", JsonUtil.buildNormalBinder().toJson(params));
            // The platform goodsIds are sent as a list under the key "goodsIds".
            this.getInternalRouter().inInvoke(RESOURCEGOODS_DEL_CODE, params);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".delGoodsByGoodsIds:删除失败", e.getMessage());
            // A router failure is wrapped in ApiException and rethrown, unlike the price handlers,
            // which return "ERROR".
            throw new ApiException(SYS_CODE + ".delGoodsByGoodsIds.ex", e);
        }
    }

    /**
     * 新增商品
     */
    private void addGoodsBySkuId(Long skuId, JdResponseMessageContentDomain jdResponse) {
    }


    /**
     * 商品上下架
     *
     * @param jdSkuIds 京东商品编码,
     * @param type     应用类型编码-1上架 0下架
     */
    private void soldOrShelveGoodsByGoodsIds(List<String> jdSkuIds, String type, JdResponseMessageContentDomain jdResponse) {
        // A blank type or an empty SKU list is logged and skipped.
        if (ListUtil.isEmpty(jdSkuIds) || StringUtils.isBlank(type)) {
            logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds:参数为空", jdSkuIds + "===" + type);
            return;
        }
        List<Integer> goodsIds = new ArrayList();
        for (String skuNo : jdSkuIds) {
            // Each channel SKU number is mapped to its platform record; numbers with no record are
            // skipped.
            GoodsBean goodsBean = this.getGoodsBySkuNo(skuNo, jdResponse.getDisChannel());
            if (goodsBean == null) {
                logger.error(SYS_CODE + ".contentMap---------------" + JsonUtil.buildNonEmptyBinder().toJson(goodsBean));
                continue;
            }
            goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());

            logger.info(SYS_CODE + ".contentMap==========>" + JsonUtil.buildNonEmptyBinder().toJson(goodsIds));

            if (ListUtil.isNotEmpty(goodsIds)) {
                Map<String, Object> params = new HashMap();

                try {
                    params.put("goodsIds", goodsIds);
                    // Type "0" sends the sold-out call and "1" the shelve call; any other value
                    // sends no call.
                    if ("0".equals(type)) {
                        logger.info(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.maps:", JsonUtil.buildNormalBinder().toJson(params));
                        this.getInternalRouter().inInvoke(RESOURCEGOODS_SOLD_CODE, params);
                    } else if ("1".equals(type)) {
                        logger.info(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.mapStr:", JsonUtil.buildNormalBinder().toJson(params));
                        this.getInternalRouter().inInvoke(RESOURCEGOODS_SHELVE_CODE, params);
                    }
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds:上/下架失败", e.getMessage());
                    // A rethrown exception stops the loop, so later SKU numbers in the list are
                    // not handled.
                    throw new ApiException(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.ex", e);
                }
            }
        }
    }


    @Override
    public String updateGoodsSku(JdClient client, List<Long> skuId, DisChannel disChannel, String tenantCode) {
        return "SUCCESS";
    }


    /**
     * The type parameter is an Integer and is compared with the Integer values 0 and 1 below:
     * 0 sends the sold-out call and 1 sends the shelve call.
     */
    private void soldJcqOrShelveGoodsByGoodsIds(String skuNo, Integer type) {
        // Holds at most the one platform goodsId found for skuNo.
        List<Integer> goodsIds = new ArrayList();
        GoodsBean goodsBean = getJcqGoodsBySkuNo(skuNo, null);
        // With no matching record the method returns without a router call and without an
        // exception.
        if (goodsBean == null) {
            logger.error(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds.goodsBean---------------" + JsonUtil.buildNonEmptyBinder().toJson(goodsBean)+",skuNo:"+skuNo);
            return;
        } else {
            goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
        }
        logger.info(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds.goodsBean==========>" + JsonUtil.buildNonEmptyBinder().toJson(goodsIds)+",skuNo:"+skuNo);
        if (ListUtil.isNotEmpty(goodsIds)) {
            Map<String, Object> params = new HashMap();
            try {
                params.put("goodsIds", goodsIds);
                if (Integer.valueOf(0).equals(type)) {
                    logger.info(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds.params:", JsonUtil.buildNormalBinder().toJson(params)+",skuNo:"+skuNo);
                    this.getInternalRouter().inInvoke(RESOURCEGOODS_SOLD_CODE, params);
                } else if (Integer.valueOf(1).equals(type)) {
                    logger.info(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds.params:", JsonUtil.buildNormalBinder().toJson(params)+",skuNo:"+skuNo);
                    this.getInternalRouter().inInvoke(RESOURCEGOODS_SHELVE_CODE, params);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds:上/下架失败,skuNo:"+skuNo, e.getMessage());
                // The wrapped exception leaves this method and also leaves
                // updateJcqGoodsInformation, since that method calls here outside its try block.
                throw new ApiException(SYS_CODE + ".soldJcqOrShelveGoodsByGoodsIds.ex", e);
            }
        }

    }

    /**
     * 组装EditSkuDomain传入商品更新接口
     *
     * @param jdJcpGoodsInfo 商品数据
     * @param goodsBean
     * @param tenantCode
     * @param pntreeCode
     * @return
     */
    public String updateJcqGoodsInformation(ApiSkuDetail jdJcpGoodsInfo, RsSkuDomain goodsBean, String tenantCode, String pntreeCode,String skuId) {
        // Builds the full SKU edit from the first detail entry and sends it through
        // RESOURCE_UPDATE_CODE; returns "ERROR" only when that router call throws.
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        // 商品图片
        if (!ListUtil.isEmpty(jdJcpGoodsInfo.getImageInfos())) {
            // Only the path of the first image becomes the picture; with no images the picture
            // field stays unset.
            editSkuDomain.setDataPic(jdJcpGoodsInfo.getImageInfos().get(0).getPath());
        }

        if(!Objects.isNull(jdJcpGoodsInfo.getSkuBaseInfo().getSkuStatus())){
           // The shelf call runs before the edit is built; an ApiException from it propagates past
           // updateJcqGoodsInfo as well, so the edit below is then not sent.
           soldJcqOrShelveGoodsByGoodsIds(skuId,jdJcpGoodsInfo.getSkuBaseInfo().getSkuStatus());
        }
        RsResourceGoodsDomain rsResourceGoods = null;
        if (goodsBean != null ) {
            rsResourceGoods = null;
            if (rsResourceGoods != null && StringUtils.isNotBlank(rsResourceGoods.getGoodsCode())&& StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
                // 商品编码
                editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());
            }
        }

        // The category id becomes the class-tree code, or an empty string when the detail has no
        // category.
        editSkuDomain.setClasstreeCode(jdJcpGoodsInfo.getSkuBaseInfo().getCategoryId() == null ? "" : jdJcpGoodsInfo.getSkuBaseInfo().getCategoryId().toString());
        // The pntree code comes from the caller, which looked it up by the message's customerId.
        editSkuDomain.setPntreeCode(pntreeCode);
        editSkuDomain.setTenantCode(tenantCode);
        editSkuDomain.setGoodsNum(new BigDecimal("999"));
        editSkuDomain.setGoodsNum(new BigDecimal("999"));
        // This edit always carries a zero current price; the quoted prices are sent only by
        // updateJcqGoodsPriceInformation.
        editSkuDomain.setPricesetNprice(BigDecimal.ZERO);
        // The channel SKU id fills goodsNo, goodsEocode and skuNo alike; for example, 100012
        // becomes "100012" in all three.
        editSkuDomain.setGoodsNo(String.valueOf(jdJcpGoodsInfo.getSkuId()));
        // Fixed goods type and property codes are sent for every SKU handled on this path.
        editSkuDomain.setGoodsType("40");
        editSkuDomain.setGoodsPro("11");

        editSkuDomain.setGoodsEocode(String.valueOf(jdJcpGoodsInfo.getSkuId()));
        editSkuDomain.setTenantCode(editSkuDomain.getTenantCode());
        editSkuDomain.setGoodsNum(new BigDecimal("999"));
        editSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
        editSkuDomain.setGoodsNo(String.valueOf(jdJcpGoodsInfo.getSkuId()));
        editSkuDomain.setGoodsEocode(String.valueOf(jdJcpGoodsInfo.getSkuId()));
        editSkuDomain.setSkuNo(String.valueOf(jdJcpGoodsInfo.getSkuId()));
        Map<String, Object> goodsparamMap = new HashMap<>();
        // The edit is sent as a JSON string under the same "editSkuDomain" key as the price edit,
        // serialized with the non-null binder.
        goodsparamMap.put("editSkuDomain", JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
        String resultGoods = null;
        try {
            logger.info(SYS_CODE + ".updateJcqGoodsInformation,请求参数:" + JSONObject.toJSONString(goodsparamMap));
            // The router result is cast to String; a result of any other type throws
            // ClassCastException, which is caught below as "ERROR".
            resultGoods = (String) this.getInternalRouter().inInvoke(RESOURCE_UPDATE_CODE, goodsparamMap);
            logger.info(SYS_CODE + ".updateJcqGoodsInformation." + RESOURCE_UPDATE_CODE + editSkuDomain.getSkuId() + "更新商品result:", resultGoods);
            return "SUCCESS";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateJcqGoodsInformation." + editSkuDomain.getSkuId() + "更新商品异常", e);
            return "ERROR";
        }
    }

    /**
     * 根据skuNo查询平台商品信息
     *
     * @param skuNo        sku编码
     * @param disChannel   渠道信息
     * @return
     */
    private GoodsBean getGoodsBySkuNo(String skuNo, DisChannel disChannel) {
        // A blank skuNo or a null channel returns null without a router call, and callers treat
        // that as not found.
        if (StringUtils.isBlank(skuNo) || null == disChannel) {
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("skuNo", skuNo);
        // Both member keys are filled from the channel's memberCcode, and channelCode is sent
        // explicitly as null.
        params.put("memberCode", disChannel.getMemberCcode());
        params.put("memberCcode", disChannel.getMemberCcode());
        params.put("channelCode", null);
        params.put("tenantCode", disChannel.getTenantCode());
        logger.error(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));
        // The router response is mapped onto GoodsBean, whose getRsResourceGoods supplies the
        // goodsNo and goodsId used by the callers.
        return (GoodsBean) this.getForObject(RESOURCEGOODS_GETNO_API_CODE, GoodsBean.class, params);

    }
/**
 * Sends the same query parameters and router code as getGoodsBySkuNo; the only difference is that
 * it logs at info level.
 */
private GoodsBean getJcqGoodsBySkuNo(String skuNo, DisChannel disChannel) {
        if (StringUtils.isBlank(skuNo) || null == disChannel) {
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("skuNo", skuNo);
        params.put("memberCode", disChannel.getMemberCcode());
        params.put("memberCcode", disChannel.getMemberCcode());
        params.put("channelCode", null);
        params.put("tenantCode", disChannel.getTenantCode());
        logger.info(SYS_CODE + ".getGoodsBySkuNo" + JsonUtil.buildNonEmptyBinder().toJson(params));
        return (GoodsBean) this.getForObject(RESOURCEGOODS_GETNO_API_CODE, GoodsBean.class, params);

    }
    /**
     * Sends the same query parameters as getGoodsBySkuNo but uses the SKU query code and maps the
     * response onto RsSkuDomain.
     */
    private RsSkuDomain getGoodsBySkuNoAndOuterSkuId(String skuNo, DisChannel disChannel) {
        if (StringUtils.isBlank(skuNo) || null == disChannel) {
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("skuNo", skuNo);
        params.put("memberCode", disChannel.getMemberCcode());
        params.put("memberCcode", disChannel.getMemberCcode());
        params.put("channelCode", null);
        params.put("tenantCode", disChannel.getTenantCode());
        logger.info(SYS_CODE + ".getGoodsBySkuNo.参数", JsonUtil.buildNonEmptyBinder().toJson(params));
        return  (RsSkuDomain)getForObject(SKU_QUERY_API_CODE, RsSkuDomain.class, params);


    }

    /**
     * 获取java-client
     *
     * @param jdResponse
     * @return
     */
    private JdClient getJdClient(JdResponseMessageContentDomain jdResponse) {
        //从jdResponse中的DisChannel中拿到租户编码tenantCode+用户账号memberCcode
        String tenantCode = jdResponse.getDisChannel().getTenantCode();
        String channelCode = jdResponse.getDisChannel().getChannelCode();
        // The channel's memberCcode is used as the member part of the token key.
        String memberCode = jdResponse.getDisChannel().getMemberCcode();
        //根据租户编码+用户账号从缓存中获取token
        String accessToken = getToken(tenantCode, channelCode, memberCode);
        //从keyMap中获取网关地址和appKey和secret
        String serverUrl = (String) jdResponse.getKeyMap().get("serverUrl");
        String appKey = (String) jdResponse.getKeyMap().get("appKey");
        String appSecret = (String) jdResponse.getKeyMap().get("appSecret");
        // A new client is created on every call; no client is cached between messages.
        JdClient client = new DefaultJdClient(serverUrl,
                accessToken,
                appKey,
                appSecret);
        return client;
    }

    /**
     * 根据租户编码、渠道编码和用户账号从缓存中获取token
     */
    public String getToken(DisChannel disChannel) {
        //从DisChannel中拿到租户编码tenantCode+用户账号memberCcode
        String tenantCode = disChannel.getTenantCode();
        String channelCode = disChannel.getChannelCode();
        String memberCode = disChannel.getMemberCcode();
        // A blank tenant or channel code returns null before the cache is read.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode)) {
            // A blank member code becomes an empty key part; for example, channel C1 and tenant T1
            // give the key "C1--T1".
            memberCode = "";
        }
        //根据租户编码+用户账号从缓存中获取token
        String tokenStr = DisUtil.getRemotMap("DisOauthToken-channelCode", channelCode + "-" + memberCode + "-" + tenantCode);
        // A cache miss returns null rather than fetching a new token.
        if (StringUtils.isBlank(tokenStr)) {
            return null;
        }
        // The cached value is a JSON DisOauthToken, and only its token field is returned.
        DisOauthToken disOauthToken = JsonUtil.buildNormalBinder().getJsonToObject(tokenStr, DisOauthToken.class);
        if (null == disOauthToken) {
            return null;
        }
        return disOauthToken.getOauthTokenToken();
    }

}
