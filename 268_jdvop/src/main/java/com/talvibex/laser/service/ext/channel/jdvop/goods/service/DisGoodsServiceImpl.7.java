package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.CheckSkuSaleGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSimilarSkuListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuPoolInfoRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSimilarSkuListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuPoolInfoResponse;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendPutThread;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channel adapter for the JD VOP goods API. It builds a JdClient from keyMap and routes each
 * channelApiCode to one JD call or one sync routine.
 */
public class DisGoodsServiceImpl extends DisGoodsBaseService {

    private String SYS_CODE = "jdvop.DisGoodsServiceImpl";

    /**
     * Sets cost, retail, base and member prices from JD's sell price for rsSkuDomain's SKU. On any
     * empty or null intermediate result it returns and leaves the domain unchanged.
     */
    private void makePrice(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, EditSkuDomain rsSkuDomain){
        if (null == client || null == rsSkuDomain) {
            return;
        }
        //获取销售价格
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        // An empty price list or a null cost price stops the method before anything is written.
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }

        //计算成本价
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo,client,rsSkuDomain.getSkuNo());
        if (null == bigDecimal) {
            logger.error(SYS_CODE + ".synJdVopPrice.makePrice", rsSkuDomain.getSkuNo());
            return;
        }

        for (GetSellPriceGoodsResp getSellPriceGoodsResp: jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()){
                logger.error(SYS_CODE + ".sendComSaveGoods.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(bigDecimal);//成本价
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice());//零售价
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());//基准价
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());//会员价
        }
    }

    private void makeNPriceByJdPrice(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, EditSkuDomain rsSkuDomain){
        // 从数据字典中获取配置项
        String mapStr = SupDisUtil.getMap("DdFalgSetting-key", rsSkuDomain.getTenantCode().concat("-").concat("jdVopSellPriceInfo").concat("-").concat("jdVopSellPriceInfo"));
        if (StringUtils.isNotBlank(mapStr)) {
            Map<String, String> priceMap = JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, String.class);
            rsSkuDomain.setPricesetNprice(new BigDecimal(priceMap.get("jdPrice").toString()));//成本价
            rsSkuDomain.setPricesetPrefprice(new BigDecimal(priceMap.get("salePrice").toString()));//零售价
            // In this variant the base price is always zero, whether it comes from the dictionary
            // or from JD.
            rsSkuDomain.setPricesetMakeprice(new BigDecimal(0));//基准价
            rsSkuDomain.setPricesetAsprice(new BigDecimal(priceMap.get("salePrice").toString()));//会员价
            return;
        }

        // This null check runs after rsSkuDomain has already been dereferenced in the dictionary
        // lookup above, so it only protects the JD path.
        if (null == client || null == rsSkuDomain) {
            return;
        }
        //获取销售价格
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }

        //计算成本价
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo,client,rsSkuDomain.getSkuNo());
        if (null == bigDecimal) {
            logger.error(SYS_CODE + ".synJdVopPrice.makePrice", rsSkuDomain.getSkuNo());
            return;
        }

        for (GetSellPriceGoodsResp getSellPriceGoodsResp: jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()){
                logger.error(SYS_CODE + ".sendComSaveGoods.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(bigDecimal);//成本价
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice());//零售价
            rsSkuDomain.setPricesetMakeprice(new BigDecimal(0));//基准价
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());//会员价
        }
    }

    /**
     * Same as makePrice, then converts the retail price through the member's points settings and
     * moves the cost price into the base price.
     */
    private void makePriceEx(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, EditSkuDomain rsSkuDomain){
        if (null == client || null == rsSkuDomain) {
            return;
        }
        //获取销售价格
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }

        //计算成本价
        BigDecimal Nprice = makePrice(jdVopSellPriceInfo,client,rsSkuDomain.getSkuNo());
        if (null == Nprice) {
            logger.error(SYS_CODE + ".synJdVopPrice.makePrice", rsSkuDomain.getSkuNo());
            return;
        }

        // Only the entry whose skuId equals jdVopGoodsInfo's skuId writes prices. The comparison
        // uses != on whatever type getSkuId returns. The cost price comes from makePrice over the
        // whole list, not from the matched entry.
        for (GetSellPriceGoodsResp getSellPriceGoodsResp: jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()){
                logger.error(SYS_CODE + ".sendComSaveGoods.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(Nprice);//成本价
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice());//零售价
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());//基准价
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());//会员价

            //计算积分及计算人民币，会员价取rsSkuDomain.getPricesetAsprice()，基准价取rsSkuDomain.getPricesetMakeprice()
            Map<String, Object> upmPointsMap = getupmPoints(rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
            if (MapUtil.isEmpty(upmPointsMap)) {
                logger.error(SYS_CODE+".makePriceEx.getupmPoints", null);
                rsSkuDomain.setPricesetNprice(null);//成本价
                rsSkuDomain.setPricesetPrefprice(null);//零售价
                rsSkuDomain.setPricesetMakeprice(null);//基准价
                rsSkuDomain.setPricesetAsprice(null);//会员价
                return;
            }
            // Each of pointsRemark, pointsLimit and pointsRatio must be present and parse as a
            // number. A missing key throws a NullPointerException, and a non-numeric value throws
            // a NumberFormatException.
            String pointsRemark = upmPointsMap.get("pointsRemark").toString();
            String pointsLimit = upmPointsMap.get("pointsLimit").toString();
            String pointsRatio = upmPointsMap.get("pointsRatio").toString();
            BigDecimal pointsRemarkBigDecimal = new BigDecimal(pointsRemark);
            BigDecimal pointsLimitBigDecimal = new BigDecimal(pointsLimit);
            BigDecimal pointsRatioBigDecimal = new BigDecimal(pointsRatio);

            //计算零售价
            BigDecimal upmPrice = makePriceCrm(rsSkuDomain.getPricesetAsprice(), rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetRefrice(), pointsRemarkBigDecimal, pointsLimitBigDecimal, pointsRatioBigDecimal,"00");
            if (null == upmPrice) {
                logger.error(SYS_CODE+".makePriceEx.makePriceCrm", null);
                rsSkuDomain.setPricesetNprice(null);//成本价
                rsSkuDomain.setPricesetPrefprice(null);//零售价
                rsSkuDomain.setPricesetMakeprice(null);//基准价
                rsSkuDomain.setPricesetAsprice(null);//会员价
                return;
            }
            //替换零售价
            rsSkuDomain.setPricesetPrefprice(upmPrice);//零售价

            //成本价转入基础价后清零
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetNprice());
            rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);//成本价

        }
    }

    /**
     * Returns the SKU pool list, or null when the client is null, the RPC result is missing, or
     * the call reports no success.
     */
    private List<GetSkuPoolInfoItemGoodsResp> getJdVopSkuPool(JdClient client) throws Exception{
        if (null == client) {
            return null;
        }
        logger.error(SYS_CODE + "getSkuPoolInfoRequest.getSkuPoolInfoResponse");
        VopGoodsGetSkuPoolInfoRequest getSkuPoolInfoRequest = new VopGoodsGetSkuPoolInfoRequest();
        VopGoodsGetSkuPoolInfoResponse getSkuPoolInfoResponse = client.execute(getSkuPoolInfoRequest);
        com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.OpenRpcResult getSkuPoolInfoResp = getSkuPoolInfoResponse.getOpenRpcResult();
        if (null == getSkuPoolInfoResp) {
            logger.error(SYS_CODE + "getJdVopSkuPool.getSkuPoolInfoResp", "msg：" + getSkuPoolInfoResponse.getMsg());
            return null;
        }
        if (!getSkuPoolInfoResp.getSuccess()) {
            logger.error(SYS_CODE + "getJdVopSkuPool.getSkuPoolInfoResp", "msg：" + getSkuPoolInfoResp.getResultMessage());
            return null;
        }
        GetSkuPoolInfoGoodsResp getSkuPoolResult = getSkuPoolInfoResp.getResult();
        return getSkuPoolResult.getSkuPoolList();
    }
    
    private com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSimilarSkuList.OpenRpcResult getSimilarSkuList(JdClient client,
                                                                                                                               DisChannel disChannel,
                                                                                                                               Map<String, Object> keyMap,
                                                                                                                               Map<String, Object> param) {
        // keyMap must contain skuId. A missing key throws before the client check below runs, and
        // a non-numeric id makes Long.parseLong throw, which is not caught because that call sits
        // outside the try.
        String skuId = keyMap.get("skuId").toString();
        logger.error(SYS_CODE+"getSimilarSkuList .skuId", skuId);
        if (null == client) {
            logger.error(SYS_CODE+"getSimilarSkuList 获取京东客户端失败！", client);
            return null;
        }
        if (StringUtils.isBlank(skuId)) {
            logger.error(SYS_CODE+"getSimilarSkuList skuId 参数错误", skuId);
            return null;
        }
        VopGoodsGetSimilarSkuListRequest request = new VopGoodsGetSimilarSkuListRequest();
        request.setSkuId(Long.parseLong(skuId));
        try {
            VopGoodsGetSimilarSkuListResponse response = client.execute(request);
            if (null == response) {
                logger.error(SYS_CODE+"getSimilarSkuList 查询京东vop查询同类商品 ", JsonUtil.buildNonDefaultBinder().toJson(response));
                return null;
            }
            com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSimilarSkuList.OpenRpcResult openRpcResult = response.getOpenRpcResult();
            // A failed or missing result is only logged here and is still returned to the caller,
            // so callers must check it for null and for success themselves.
            if (null == openRpcResult || !openRpcResult.getSuccess()) {
                logger.error(SYS_CODE+"getSimilarSkuList 查询京东vop查询同类商品 ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
            }
            logger.error(SYS_CODE+"getSimilarSkuList openRpcResult.getResult() ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
            return openRpcResult;
        } catch (Exception e) {
            logger.error(SYS_CODE+"getSimilarSkuList ", e);
            return null;
        }
    }

    @Override
    public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> object,
                                      Map<String, String> keyMap, Map<String, Object> param) {
        // Returns "ERROR" at once when the channel is null or when object or keyMap is empty.
        // param is not checked here, so branches that read from it need the keys they expect.
        if (null == disChannel || MapUtil.isEmpty(object) || MapUtil.isEmpty(keyMap)) {
            logger.error(SYS_CODE + ".sendComSaveExtGoods.null");
            return "ERROR";
        }

        String serverUrl = keyMap.get("ophost");
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        String appKey = keyMap.get("key");
        String appSecret = keyMap.get("secret");

        // One client is built per call from ophost, key, secret and a token looked up by tenant,
        // channel and member. All branches share this client.
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);

        try {
            if ("cmc.disGoods.sendUpdateGoodsNprice".equals(channelApiCode)) {
                // The endpoint and credentials are passed on with each pool item so the worker
                // thread can make its own JD calls.
                Map<String, Object> mymap = new HashMap<String, Object>();
                mymap.put("serverUrl", serverUrl);
                mymap.put("appKey", appKey);
                mymap.put("appSecret", appSecret);
                List<GetSkuPoolInfoItemGoodsResp> skuPoolList = getJdVopSkuPool(client);
                // skuPoolList can be null here, since getJdVopSkuPool returns null on failure.
                // size() then throws, the catch below handles it, and the call returns "ERROR".
                logger.error(SYS_CODE + ".sendComSaveExtGoods.start", "===>" + skuPoolList.size());
                if (ListUtil.isNotEmpty(skuPoolList)) {
                    List<PoolSkubean> poolSkubeanList =new ArrayList<>() ;
                    for (GetSkuPoolInfoItemGoodsResp poolInfo : skuPoolList) {
                        PoolSkubean poolSkubean = new PoolSkubean();
                        poolSkubean.setClient(client);
                        poolSkubean.setDisChannel(disChannel);
                        poolSkubean.setPoolInfo(poolInfo);
                        poolSkubean.setKeymap(mymap);
                        poolSkubeanList.add(poolSkubean);
                    }
                    // The whole pool is handed to a single background put thread, and "SUCCESS" is
                    // returned without waiting for it. The caller is told the work was queued, not
                    // that it finished.
                    getSendService().addPutPool(new SendPutThread(getSendService(),poolSkubeanList));
                }
                return "SUCCESS";
            }else if ("cmc.disGoods.sendCheckSaleGoods".equals(channelApiCode)) {
                // skuIds is a comma-separated list of JD SKU ids.
                String skuIds = param.get("skuIds").toString();
                logger.error(SYS_CODE + ".sendComSaveExtGoods cmc.disGoods.sendCheckSaleGoods skuIds", skuIds);
                OpenRpcResult openRpcResult = queryCheckSaleGoods(client, skuIds);
                // Result code 2004 is handled as a batch rejected over some SKUs. Every input id
                // that appears anywhere in the result message is dropped, and the check is re-run
                // once on the ids that remain. The match is by substring, so "12" is also dropped
                // when the message names "123".
                if ("2004".equals(openRpcResult.getResultCode())) {
                    String[] skuIdArray = skuIds.split(",");
                    String message = openRpcResult.getResultMessage();
                    List<Long> resultReturn = new ArrayList<>();
                    StringBuffer skuIdBuffer = new StringBuffer();
                    for (String skuId : skuIdArray) {
                        if (StringUtils.isNotBlank(skuId) && !message.contains(skuId)) {
                            skuIdBuffer.append(skuId).append(",");
                        }
                    }
                    // When every id was named in the message, no second call is made and "[]" is
                    // returned.
                    if (skuIdBuffer.length() == 0) {
                        return JsonUtil.buildNonEmptyBinder().toJson(resultReturn);
                    }
                    // Cuts off the single trailing comma left by the loop, so "1,2," becomes
                    // "1,2".
                    skuIdBuffer = skuIdBuffer.delete(skuIdBuffer.lastIndexOf(","),skuIdBuffer.length());
                    openRpcResult = queryCheckSaleGoods(client, skuIdBuffer.toString());
                    List<CheckSkuSaleGoodsResp> resultALl = openRpcResult.getResult();
                    for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : resultALl) {
                        // Only SKUs whose sale state equals 1 go into the returned JSON list of
                        // ids. Every other state is left out.
                        if (checkSkuSaleGoodsResp.getSaleState() == 1) {
                            resultReturn.add(checkSkuSaleGoodsResp.getSkuId());
                        }
                    }
                    return JsonUtil.buildNonEmptyBinder().toJson(resultReturn);
                }

                // On any result code other than 2004, the result list is read directly. Any
                // exception raised here, such as a null list, is caught below and the call returns
                // "ERROR".
                List<CheckSkuSaleGoodsResp> resultALl = openRpcResult.getResult();
                List<Long> resultReturn = new ArrayList<>();
                for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : resultALl) {
                    if (checkSkuSaleGoodsResp.getSaleState() == 1) {
                        resultReturn.add(checkSkuSaleGoodsResp.getSkuId());
                    }
                }
                return JsonUtil.buildNonEmptyBinder().toJson(resultReturn);
            }else if ("cmc.disGoods.queryGoodsDetailInfo".equals(channelApiCode)) {
                String skuId = param.get("skuId").toString();
                return queryJdvopGoodsDetailInfo(client, skuId);
            }else if ( "cmc.disGoods.sendUpdateGoodsPutOrOffState".equals(channelApiCode)) {
                logger.error(SYS_CODE + "sendUpdateGoodsPutOrOffState .channelApiCode", channelApiCode);
                return synJdVopGoodsState(client,disChannel);
            }else if ( "cmc.disGoods.sendUpdateGoodsNpriceByJdMessage".equals(channelApiCode)) {
                logger.info(SYS_CODE + "sendUpdateGoodsNpriceByJdMessage .channelApiCode", channelApiCode);
                Map<String, Object> mymap = new HashMap<String, Object>();
                mymap.put("serverUrl", serverUrl);
                mymap.put("appKey", appKey);
                mymap.put("appSecret", appSecret);
                return synJdVopGoodsPrice(client,disChannel,mymap);
            }else if ( "cmc.disGoods.sendUpdateGoodsNpriceByJdMessageCrm".equals(channelApiCode)) {
                logger.info(SYS_CODE + "sendUpdateGoodsNpriceByJdMessageCrm .channelApiCode", channelApiCode);
                Map<String, Object> mymap = new HashMap<String, Object>();
                mymap.put("serverUrl", serverUrl);
                mymap.put("appKey", appKey);
                mymap.put("appSecret", appSecret);
                return synJdVopGoodsPriceCrm(client,disChannel,mymap);
            }else if ( "cmc.disGoods.sendUpdateGoodsNpriceByJdMessageDown".equals(channelApiCode)) {
                logger.info(SYS_CODE + "sendUpdateGoodsNpriceByJdMessageDown .channelApiCode", channelApiCode);
                Map<String, Object> mymap = new HashMap<String, Object>();
                mymap.put("serverUrl", serverUrl);
                mymap.put("appKey", appKey);
                mymap.put("appSecret", appSecret);
                return synJdVopGoodsPriceDown(client,disChannel,mymap);
            }else if ( "cmc.disGoods.deleteJdMessageByDate".equals(channelApiCode)) {
                logger.info(SYS_CODE + "deleteJdMessageByDate .channelApiCode", channelApiCode);
                String type = param.get("type").toString();
                String date = param.get("date").toString();
                return deleteVopMsgByDateAndType(type,date,client);
            } else if ( "cmc.disGoods.getSimilarSkuList".equals(channelApiCode)) {
                logger.info(SYS_CODE + "getSimilarSkuList .channelApiCode", channelApiCode);
                Map<String, Object> mymap = new HashMap<String, Object>();
                mymap.put("serverUrl", serverUrl);
                mymap.put("appKey", appKey);
                mymap.put("appSecret", appSecret);
                String skuId = param.get("skuId").toString();
                mymap.put("skuId", skuId);
                return getSimilarSkuList(client,disChannel,mymap,param);
            }else if ( "cmc.disGoods.getGiftInfoSkuList".equals(channelApiCode)) {
                logger.info(SYS_CODE + "getGiftInfoSkuList.channelApiCode", channelApiCode);
                return getGiftInfoSkuList(client, disChannel, param);
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendComSaveExtGoods.e", e);
            return "ERROR";
        }
        // Reached when channelApiCode matches none of the routes above.
        return "ERROR";
    }
}
