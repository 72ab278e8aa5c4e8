package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.CheckSkuSaleGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsCheckSkuSaleListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuDetailInfoRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuPoolInfoRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckSkuSaleListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuPoolInfoResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendPutThread;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService{
	private String SYS_CODE = "jdvop.DisGoodsServiceImpl";
    private static final String sendUpdateShelveGoods = "rs.resource.sendUpdateShelveGoods"; // 批量上架

    /**
     * This returns null when the client is null, when the response carries no result, or when the
     * result is flagged unsuccessful. Callers must handle null.
     */
    private List<GetSkuPoolInfoItemGoodsResp> getJdVopSkuPool(JdClient client) throws Exception {
        if (null == client)
            return null;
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
        com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoGoodsResp getSkuPoolResult = getSkuPoolInfoResp.getResult();
        return getSkuPoolResult.getSkuPoolList();
    }

    /**
     * This dispatches on channelApiCode to one of the VOP goods operations. All of them share a
     * client built from configMap ("ophost", "key", "secret") and the channel's token. An unknown
     * code, missing input or any thrown exception yields the string "ERROR". The successful return
     * type varies by code: a status string, a JSON id list, or a detail result object.
     */
    public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        if (null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configMap)) {
            logger.error(SYS_CODE + ".sendComSaveExtGoods.null");
            return "ERROR";
        }
        String serverUrl = configMap.get("ophost");
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        String appKey = configMap.get("key");
        String appSecret = configMap.get("secret");
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        Map<String, Object> keyMap = new HashMap<>();
        try {
            //批量更新商品价格
            if ("cmc.disGoods.sendUpdateGoodsNprice".equals(channelApiCode)) {
                keyMap.put("serverUrl", serverUrl);
                keyMap.put("appKey", appKey);
                keyMap.put("appSecret", appSecret);
                List<GetSkuPoolInfoItemGoodsResp> skuPoolList = getJdVopSkuPool(client);
                // skuPoolList is dereferenced before the emptiness check. A null pool list (no
                // client result, failed call) therefore throws here, and the outer catch returns
                // "ERROR" instead of "SUCCESS".
                logger.error(SYS_CODE + ".sendComSaveExtGoods.start", "===>" + skuPoolList.size());
                if (ListUtil.isNotEmpty(skuPoolList)) {
                    List<PoolSkubean> poolSkubeanList = new ArrayList<>();
                    for (GetSkuPoolInfoItemGoodsResp poolInfo : skuPoolList) {
                        PoolSkubean poolSkubean = new PoolSkubean();
                        poolSkubean.setClient(client);
                        poolSkubean.setDisChannel(disChannel);
                        poolSkubean.setPoolInfo(poolInfo);
                        poolSkubean.setKeymap(keyMap);
                        poolSkubeanList.add(poolSkubean);
                    }
                    // Each pool entry is wrapped with the same client, channel and key map and
                    // handed off as one batch to the send service. The method returns "SUCCESS" as
                    // soon as the batch is queued, not when prices have been updated.
                    getSendService().addPutPool(new SendPutThread(getSendService(), poolSkubeanList));
                }
                return "SUCCESS";
                //查询商品是否可售
            } else if ("cmc.disGoods.sendCheckSaleGoods".equals(channelApiCode)) {
                // param must carry a comma-separated "skuIds" value. A missing key throws, and the
                // catch below turns that into "ERROR".
                String skuIds = param.get("skuIds").toString();
                logger.error(SYS_CODE + ".sendComSaveExtGoods cmc.disGoods.sendCheckSaleGoods skuIds", skuIds);
                OpenRpcResult openRpcResult = queryCheckSaleGoods(client, skuIds);
                // Code "2004" is handled as a partial failure whose message lists the rejected SKU
                // ids. Every other code falls through to the plain parse below. That includes a
                // null result from queryCheckSaleGoods, which throws here and is turned into
                // "ERROR" by the outer catch.
                if ("2004".equals(openRpcResult.getResultCode())) {
                    String[] skuIdArray = skuIds.split(",");
                    String message = openRpcResult.getResultMessage();
                    List<Long> resultReturn = new ArrayList<>();
                    StringBuffer skuIdBuffer = new StringBuffer();
                    for (String skuId : skuIdArray) {
                        // An id is retried only if it does not appear anywhere in the error
                        // message. The check is a substring match, so "123" is also dropped when
                        // the message names "91234". Blank entries from input such as "1,,2" are
                        // skipped.
                        if (StringUtils.isNotBlank(skuId) && !message.contains(skuId)) {
                            skuIdBuffer.append(skuId).append(",");
                        }
                    }
                    // When every requested id was rejected, nothing is left to query, so an empty
                    // JSON list is returned instead of calling the API with a blank id string.
                    if (skuIdBuffer.length() == 0) {
                        return JsonUtil.buildNonEmptyBinder().toJson(resultReturn);
                    }
                    // This strips the trailing comma added by the loop, so "11,12," becomes
                    // "11,12" before the second query.
                    skuIdBuffer = skuIdBuffer.delete(skuIdBuffer.lastIndexOf(","), skuIdBuffer.length());
                    // The second query gets a single attempt. If it also fails, openRpcResult2 or
                    // its result list is null, and the loop throws into the outer catch, which
                    // returns "ERROR".
                    OpenRpcResult openRpcResult2 = queryCheckSaleGoods(client, skuIdBuffer.toString());
                    List<CheckSkuSaleGoodsResp> resultALl = openRpcResult2.getResult();
                    for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : resultALl) {
                        // Only a sale state of 1 counts as sellable. Every other state is left out
                        // of the returned id list.
                        if (checkSkuSaleGoodsResp.getSaleState() == 1) {
                            resultReturn.add(Long.valueOf(checkSkuSaleGoodsResp.getSkuId()));
                        }
                    }
                    return JsonUtil.buildNonEmptyBinder().toJson(resultReturn);
                } else {
                    List<CheckSkuSaleGoodsResp> resultALl = openRpcResult.getResult();
                    List<Long> resultReturn = new ArrayList<>();
                    for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : resultALl) {
                        if (checkSkuSaleGoodsResp.getSaleState() == 1) {
                            resultReturn.add(Long.valueOf(checkSkuSaleGoodsResp.getSkuId()));
                        }
                    }
                    return JsonUtil.buildNonEmptyBinder().toJson(resultReturn);
                }

                //获取商品详情
            } else if ("cmc.disGoods.queryGoodsDetailInfo".equals(channelApiCode)) {
                String skuId = param.get("skuId").toString();
                return queryJdvopGoodsDetailInfo(client, skuId);
                //批量修改商品上下架状态
            } else if ("cmc.disGoods.sendUpdateGoodsPutOrOffState".equals(channelApiCode)) {
                logger.error(SYS_CODE + "sendUpdateGoodsPutOrOffState .channelApiCode", channelApiCode);
                return synJdVopGoodsState(client, disChannel);
                //根据时间删除消息
            } else if ("cmc.disGoods.deleteJdMessageByDate".equals(channelApiCode)) {
                logger.info(SYS_CODE + "deleteJdMessageByDate .channelApiCode", channelApiCode);
                String type = param.get("type").toString();
                String endDate = param.get("date").toString();
                return deleteVopMsgByDateAndType(type, endDate, client);
            } else {
                return "ERROR";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendComSaveExtGoods.e", e);
            return "ERROR";
        }
    }

    /**
    * @Description:调用京东vop接口查询商品可售性
    */
    protected OpenRpcResult queryCheckSaleGoods(JdClient client, String skuIds) {
        logger.error(SYS_CODE + "queryCheckSaleGoods .skuIds", skuIds);
        if (null == client) {
            logger.error(SYS_CODE + "queryCheckSaleGoods 获取京东客户端失败！", client);
            return null;
        }
        if (StringUtils.isBlank(skuIds)) {
            logger.error(SYS_CODE + "queryCheckSaleGoods skuIds 参数错误", skuIds);
            return null;
        }
        VopGoodsCheckSkuSaleListRequest request = new VopGoodsCheckSkuSaleListRequest();
        request.setSkuId(skuIds);
        try {
            VopGoodsCheckSkuSaleListResponse response = client.execute(request);
            if (null == response) {
                logger.error(SYS_CODE + "queryCheckSaleGoods 查询京东vop商品可售性接口错误 ", JsonUtil.buildNonDefaultBinder().toJson(response));
                return null;
            }
            OpenRpcResult openRpcResult = response.getOpenRpcResult();
            // An unsuccessful result is only logged here and is still returned. Callers must check
            // getSuccess or the result code themselves, unlike queryJdvopGoodsDetailInfo, which
            // returns null in that case.
            if (null == openRpcResult || !openRpcResult.getSuccess()) {
                logger.error(SYS_CODE + "queryCheckSaleGoods 查询京东vop商品可售性接口错误 ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
            }
            logger.error(SYS_CODE + "queryCheckSaleGoods openRpcResult.getResult() ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
            return openRpcResult;
        } catch (Exception e) {
            logger.error(SYS_CODE + "queryCheckSaleGoods ", e);
            return null;
        }
    }
    /**
    * @Description:查询商品详情信息
    */
    protected com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult queryJdvopGoodsDetailInfo(JdClient client, String skuId) {
        if (null == client) {
            logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo 获取京东客户端失败！", client);
            return null;
        }
        if (StringUtils.isBlank(skuId)) {
            logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo skuId 参数错误", skuId);
            return null;
        }
        VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
        // A non-numeric skuId throws NumberFormatException from Long.valueOf. That happens outside
        // the try block, so it reaches the caller's catch.
        request.setSkuId(Long.valueOf(skuId));
        try {
            VopGoodsGetSkuDetailInfoResponse response = client.execute(request);
            if (null == response) {
                logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo 查询京东vop商品详情接口错误 ", JsonUtil.buildNonDefaultBinder().toJson(response));
                return null;
            }
            com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult openRpcResult = response.getOpenRpcResult();
            if (null == openRpcResult || !openRpcResult.getSuccess()) {
                logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo 查询京东vop商品详情接口错误 ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
                return null;
            }
            return openRpcResult;
        } catch (Exception e) {
            logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo ", e);
            return null;
        }
    }

    /**
    * @Description:同步价格
    */
    protected void synJdVopPrice(DisChannel disChannel, JdClient client, GetSkuPoolInfoItemGoodsResp poolInfo, PoolSkubean poolSkubean) throws Exception{
        // The SKU ids are collected for this pool entry, and each SKU's local record is then
        // compared with the current JD prices.
        List<Long> vopJdSkuIds = this.getJdVopSkuIds(client, poolInfo, disChannel, null, poolSkubean, true);
        if (ListUtil.isEmpty(vopJdSkuIds)) {
            logger.error(SYS_CODE + ".synJdVopPrice.vopJdSkuIds", poolInfo.getBizPoolId() + "=" + poolInfo.getName());
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo =null;
        for (Long vopJdSkuId : vopJdSkuIds) {
            RsSkuDomain goodsBean =  getSkuBySkuNo(vopJdSkuId.toString(), disChannel);
            if(null == goodsBean){
                logger.error(SYS_CODE + ".synJdVopPrice.goodsBean", vopJdSkuId.toString());
                continue;
            }
            // Missing local prices are treated as zero. The equality check below then always sees
            // the JD price as a change and updates it.
            if(null == goodsBean.getPricesetNprice()){
                goodsBean.setPricesetNprice(BigDecimal.ZERO);
            }
            if(null == goodsBean.getPricesetAsprice()){
                goodsBean.setPricesetAsprice(BigDecimal.ZERO);
            }
            jdVopSellPriceInfo = getJdVopSellPrice(client,vopJdSkuId.toString() );
            // A SKU is skipped when no price data came back or when either JD price is zero, so a
            // zero price is never written locally. Only the first entry of the price list is used.
            if(null == jdVopSellPriceInfo || jdVopSellPriceInfo.get(0).getSalePrice().compareTo(BigDecimal.ZERO) == 0 || jdVopSellPriceInfo.get(0).getJdPrice().compareTo(BigDecimal.ZERO)==0){
                logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo", vopJdSkuId.toString());
                continue;
            }
            // Nothing is written when both the stored nprice (JD price) and the asprice (sale
            // price) already match.
            if(goodsBean.getPricesetNprice().compareTo(jdVopSellPriceInfo.get(0).getJdPrice()) == 0 && goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0){
                logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice", vopJdSkuId.toString() + "=" + jdVopSellPriceInfo.get(0).getJdPrice());
                continue;
            }
            EditSkuDomain editSkuDomain = new EditSkuDomain();
            editSkuDomain.setSkuId(goodsBean.getSkuId());
            editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
            editSkuDomain.setSkuCode(goodsBean.getSkuCode());
            editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
            editSkuDomain.setPricesetNprice(jdVopSellPriceInfo.get(0).getJdPrice());
            // The make price is forced to zero, and the preferential and base prices both take the
            // sale price.
            editSkuDomain.setPricesetMakeprice(new BigDecimal(0));
            editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
            editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());
            editSkuDomain.setPricesetBaseprice(editSkuDomain.getPricesetAsprice());
            editSkuDomain.setMemberCode(disChannel.getMemberCode());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setTenantCode(disChannel.getTenantCode());
            String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
            logger.error(SYS_CODE +".synJdVopPrice.info" , json);
            // Failures are caught for each SKU, so one bad SKU does not stop the rest of the pool
            // from syncing.
            try{
                Map<String,Object> updateMap = new HashMap<>();
                updateMap.put("editSkuDomain", json);
                getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit",updateMap);

                List<Integer> ids = new ArrayList<>();
                GoodsBean goodsBean1 = getGoodsBySkuNo(vopJdSkuId.toString(), disChannel);
                // Depending on the jdPrice result and the goods' current data op bill state, the
                // goods is either sent to be shelved (state 0 and false result) or taken off sale
                // (state 1 and true result). All other combinations leave the shelf state
                // unchanged.
                boolean boo = jdPrice(editSkuDomain.getPricesetNprice(),editSkuDomain.getPricesetAsprice(),editSkuDomain.getTenantCode(),editSkuDomain.getSkuNo(),"修改");
                if(null != goodsBean1) {
                    RsResourceGoodsDomain rsResourceGoods = goodsBean1.getRsResourceGoods();
                    ids.add(rsResourceGoods.getGoodsId());
                    if(!boo && 0==rsResourceGoods.getDataOpbillstate()){
                        sendUpdateShelveGoods(ids);
                    }else {
                        if (boo && 1 == rsResourceGoods.getDataOpbillstate()) {
                            delGoodsByGoodsIds(ids); //下架
                        }
                    }
                }
            }catch(Exception e) {
                logger.error(SYS_CODE + ".synJdVopPrice.e",e);
            }
        }
    }

    /**
     * An empty id list is ignored. A router failure is rethrown as ApiException, and the per-SKU
     * catch in synJdVopPrice logs it.
     */
    private void sendUpdateShelveGoods(List<Integer> goodsIds) {
        logger.error(SYS_CODE + ".sendUpdateShelveGoods:批量上架京东商品" , goodsIds);
        if(ListUtil.isEmpty(goodsIds)){
            return;
        }
        Map<String,Object> params = new HashMap<>();
        try {
            params.put("goodsIds",JsonUtil.buildNormalBinder().toJson(goodsIds));
            getInternalRouter().inInvoke(sendUpdateShelveGoods,params);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendUpdateShelveGoods:批量上价京东商品",e.getMessage());
            throw new ApiException(SYS_CODE + ".delGoodsByGoodsIds.ex", e);
        }
    }
}
