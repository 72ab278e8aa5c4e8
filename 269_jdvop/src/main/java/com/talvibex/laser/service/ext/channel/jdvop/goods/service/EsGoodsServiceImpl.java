/*
 * Synchronizes goods for a distribution channel whose remote side is reached through a JdClient:
 * it saves pooled goods and prices, and reacts to pushed messages about detail changes, goods
 * added to or removed from a pool, and goods put on or taken off shelves. Pool and price work
 * arrives bundled in a PoolSkubean that carries the client, pool info, channel, tenant code and
 * SKU items, and is passed on to inherited save methods. Message handlers parse the message
 * content into a map, look up the local goods by SKU number through an internal route, and build a
 * JdClient from the channel's cached token and the message key map. They then either call the
 * inherited update and save methods or send local goods ids to internal resource routes. Most
 * problems are logged and end the call quietly, but the delete and shelve helpers rethrow router
 * failures as ApiException.
 */
package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult;
import com.jd.open.api.sdk.request.vopxx.VopMessageDeleteClientMsgByIdListRequest;
import com.jd.open.api.sdk.response.vopxx.VopMessageDeleteClientMsgByIdListResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdBeanUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsGoodsServiceImpl extends DisGoodsServiceImpl implements EsGoodsService {

    /**
     * Prefix for every log key written by this class, so each entry names this class and the
     * method.
     */
    private String SYS_CODE ="jdvop.EsGoodsServiceImpl";
    
    private final static String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";   // 根据商品编号获取商品
    
    /**
     * Holds the same route string as RESOURCEGOODS_SOLD_CODE, so removing goods from the pool and
     * taking them off the shelf go through one route.
     */
    private static final String RESOURCEGOODS_DEL_CODE="rs.resource.sendUpdateSoldOutGoods";            // 删除或下架
    
    private static final String RESOURCEGOODS_SOLD_CODE="rs.resource.sendUpdateSoldOutGoods";           // 下架
    
    private static final String RESOURCEGOODS_SHELVE_CODE="rs.resource.sendUpdateShelveGoods";           // 上架


    /**
     * 保存 查询池内商品详情
     * @param poolSkubean
     *            池内商品参数（含京东客户端、池信息、渠道）
     */
    @Override
    public void saveGoodsPool(PoolSkubean poolSkubean) {
        // Each missing part (bean, pool info, channel, client) is logged and ends the call without
        // an exception, so the caller cannot tell a skipped save from a done one.
        if(null == poolSkubean){
            logger.error(SYS_CODE+".saveGoodsPool.poolSkubean", "===>parm is null");
            return;
        }
        GetSkuPoolInfoItemGoodsResp poolInfo = poolSkubean.getPoolInfo();
        if(null == poolInfo){
            logger.error(SYS_CODE+".saveGoodsPool.poolInfo", "===>parm is null");
            return;
        }
        DisChannel disChannel = poolSkubean.getDisChannel();
        if(null == disChannel){
            logger.error(SYS_CODE+".saveGoodsPool.poolInfo", "===>parm is null");
            return;
        }
        // The tenant code comes from the channel here, not from the bean's own tenant field as in
        // saveVopJdSkuIds.
        String tenantCode = disChannel.getTenantCode();
        JdClient client = poolSkubean.getClient();
        if(null == client){
            logger.error(SYS_CODE+".saveGoodsPool.client", "===>parm is null");
            return;
        }
        this.saveGoodsPool(poolInfo, disChannel, tenantCode, client, poolSkubean);
    }

    @Override
    public void saveGoodsPrice(PoolSkubean poolSkubean) {
        // Unlike saveGoodsPool, only the bean itself is checked; null parts go straight to
        // synJdVopPrice.
        if(null == poolSkubean){
            return;
        }
        GetSkuPoolInfoItemGoodsResp poolInfo = poolSkubean.getPoolInfo();
        DisChannel disChannel = poolSkubean.getDisChannel();
        JdClient client = poolSkubean.getClient();
        try {
            this.synJdVopPrice(disChannel, client, poolInfo, poolSkubean);
        }catch (Exception e) {
            logger.error(SYS_CODE+".saveGoodsPrice.e",e);
        }
    }
    
    @Override
    public boolean saveVopJdSkuIds(PoolSkubean poolSkubean) {
        // Unpacks the bean into the inherited saveGoodsSkuStr; the bean is also passed whole, and
        // a null bean fails here with a NullPointerException.
        return this.saveGoodsSkuStr(poolSkubean.getPoolInfo(), poolSkubean.getDisChannel(), poolSkubean.getTenantCode(), poolSkubean.getClient(), poolSkubean.getItems(),poolSkubean);
    }
    
    @Override
    public boolean saveVopJdSkuIdslog(PoolSkubean poolSkubean) {
        // Same unpacking as saveVopJdSkuIds, but it delegates to the inherited saveGoodsSkuStrlog.
        return this.saveGoodsSkuStrlog(poolSkubean.getPoolInfo(), poolSkubean.getDisChannel(), poolSkubean.getTenantCode(), poolSkubean.getClient(), poolSkubean.getItems(),poolSkubean);
    }
    
    /**
     * 商详变动
     * 通过商品id  调用京东商品详情接口 <p>
     * 保存  或者 更新
     * @param jdResponseMessageContentDomain 京东消息内容
     */
    @Override
    public void updateGoodsInfo(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        String content=jdResponseMessageContentDomain.getContent();
        
        // An empty or unparsable content map means the message is ignored without any log.
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            // The SKU number is the JSON form of the map value, not its toString, and is used as
            // the lookup key for local goods.
            skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
            //通过商品条码查询商品
            GoodsBean goodsBean = this.getGoodsBySkuNo(skuId,jdResponseMessageContentDomain.getDisChannel());
            if(null == goodsBean){
                logger.error(SYS_CODE+".updateGoodsInfo 通过skuId查询商品信息失败，skuId = " +skuId);
                return;
            }
            List<Long> addGoodsVopIds = new ArrayList<>();
            RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();
            // The remote detail is fetched by the local goods number, which must parse as a long;
            // a non-numeric goods number throws NumberFormatException here.
            addGoodsVopIds.add(Long.parseLong(rsResourceGoods.getGoodsNo()));
            logger.info(SYS_CODE+".updateGoodsInfo.updateGoodsSku"+ "========16================" + skuId);
            JdClient client=this.getJdClient(jdResponseMessageContentDomain);
            // Updates exactly one SKU; the "SUCCESS"/"ERROR" result of updateGoodsSku is not
            // checked.
            this.updateGoodsSku(client, addGoodsVopIds,jdResponseMessageContentDomain.getDisChannel(), jdResponseMessageContentDomain.getDisChannel().getTenantCode());
        }
    }

    /**
     * 确认处理消息
     * @return
     */
    @Override
    public boolean deleteVopMsgById(JdClient client,String msgIds) {
        // Returns true only when the response carries a result and that result reports success; a
        // missing result, an unsuccessful one or any exception all give false.
        OpenRpcResult vopOrderRpcResult = null;
        try {
            VopMessageDeleteClientMsgByIdListRequest request = new VopMessageDeleteClientMsgByIdListRequest();
            request.setId(msgIds);
            VopMessageDeleteClientMsgByIdListResponse response = client.execute(request);
            if (null == response.getVopOrderRpcResult()) {
                logger.error(SYS_CODE+".deleteVopMsgById.response.getVopOrderRpcResult()", response.getMsg());
                return false;
            }
            vopOrderRpcResult = response.getVopOrderRpcResult();
            if (vopOrderRpcResult.getSuccess()) {
                return true;
            }
            logger.error(SYS_CODE+".deleteVopMsgById.vopOrderRpcResult.getSuccess()", vopOrderRpcResult.getResultMessage());
            return false;
        } catch (Exception e) {
            logger.error(SYS_CODE+".deleteVopMsgById.Exception", e);
        }
        return false;
    }
    
    @Override
    public void addOrRemoveGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // The tenant code is used only to tag log lines, so it stays empty when the message or its
        // channel is missing.
        String tenantCode="";
        if(null!=jdResponseMessageContentDomain&&null!=jdResponseMessageContentDomain.getDisChannel()) {
            tenantCode=jdResponseMessageContentDomain.getDisChannel().getTenantCode();
        }
        logger.error(SYS_CODE+".addOrRemoveGoods.e-"+tenantCode,JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
        String content=jdResponseMessageContentDomain.getContent();
        
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        String pageNum = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            // The SKU is taken with toString, not JSON serialization as in the other handlers, and
            // must be numeric for Long.valueOf when the goods are added.
            skuId = contentMap.get("skuId").toString();
            GoodsBean goodsBean = this.getGoodsBySkuNo(skuId,jdResponseMessageContentDomain.getDisChannel());
            // Holds at most one id, the local goods id of the looked-up goods, and is filled only
            // when the goods exist.
            List<Integer> goodsIds = new ArrayList<>();
            if (goodsBean != null){
                goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
            }
            logger.error(SYS_CODE+".addOrRemoveGoods contentMap= "+tenantCode+"--"+JsonUtil.buildNonEmptyBinder().toJson(contentMap));
            // State "1" adds goods only if no local goods match the SKU; state "2" removes only if
            // they do; any other state does nothing.
            if ("1".equals(contentMap.get("state").toString())) {
                // 添加商品
                if (null != goodsBean){
                    logger.error(SYS_CODE+".addGoods 商品已经存在，skuId= "+tenantCode+"--"+skuId);
                    return;
                }
                logger.error(SYS_CODE+".addGoods skuId= "+tenantCode+"--",skuId);
                // Adding goes through a freshly built PoolSkubean and the same path as
                // saveVopJdSkuIds.
                this.addGoodsBySkuId(Long.valueOf(skuId),jdResponseMessageContentDomain);
            } else if ("2".equals(contentMap.get("state").toString())) {
                // 下架
                if (null == goodsBean){
                    logger.error(SYS_CODE+".RemoveGoods 获取goodsBean 失败，skuId= "+tenantCode+"--"+skuId);
                    return;
                }
                logger.error(SYS_CODE+".RemoveGoods goodsIds= "+tenantCode+"--",JsonUtil.buildNonDefaultBinder().toJson(goodsIds));
                // Router failures in the delete helper surface here as ApiException.
                this.delGoodsByGoodsIds(goodsIds);
            }
        } else {
            logger.error(SYS_CODE+".addOrRemoveGoods 京东返回消息内容错误，content="+tenantCode+"--"+content);
        }
    }
    
    @Override
    public void putOrOffGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        logger.info(SYS_CODE+".putOrOffGoods.e",JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
        String content=jdResponseMessageContentDomain.getContent();
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        String state = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            logger.info(SYS_CODE+".contentMap>>>>>>>>>>>>>>>>"+JsonUtil.buildNonEmptyBinder().toJson(contentMap));
            // Both values are the JSON form of the map entries; soldOrShelveGoodsByGoodsIds acts
            // only when the state comes out as exactly "0" or "1".
            skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
            List<String> goodsIds = new ArrayList<>();
            // The list holds the remote SKU number, not a local goods id; the helper maps it to
            // local goods.
            goodsIds.add(skuId);
            state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));
            this.soldOrShelveGoodsByGoodsIds(goodsIds, state,jdResponseMessageContentDomain);
        }
    }
    /**
     *  <b> 删除（下架）商品 </b>
     * @param goodsIds
     */
    private void delGoodsByGoodsIds(List<Integer> goodsIds) {
        logger.error(SYS_CODE+".delGoodsByGoodsIds:参数为空",goodsIds);
        // An empty list is a no-op, so no route is called.
        if(ListUtil.isEmpty(goodsIds)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        try {
            // The route receives the ids as one JSON array string under "goodsIds", for example
            // [12,34], not as a list object.
            map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
            logger.error(SYS_CODE+".deletePromotioneToGoods.maps:",JsonUtil.buildNormalBinder().toJson(map));
            getInternalRouter().inInvoke(RESOURCEGOODS_DEL_CODE,map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".delGoodsByGoodsIds:删除失败",e.getMessage());
            // Unlike most methods here, the failure is rethrown, so the calling message handler
            // fails too.
            throw new ApiException(SYS_CODE+".delGoodsByGoodsIds.ex",e);
        }
    }
    
    /** 
     * @Description: 通过skuId添加商品
     * @param skuId
     * @param jdResponseMessageContentDomain
     */ 
    private void addGoodsBySkuId(Long skuId,JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        String FUNC_CODE =SYS_CODE + ".addGoodsBySkuId ----> ";
        logger.error(FUNC_CODE, "====> start");
        // A missing SKU, message or channel is logged and the add is skipped.
        if(null == skuId|| null ==jdResponseMessageContentDomain|| null == jdResponseMessageContentDomain.getDisChannel()){
            logger.error(SYS_CODE+".addGoodsBySkuIdStr", "skuId"+skuId +"jdResponseMessageContentDomain"+JsonUtil.buildNormalBinder().toJson(jdResponseMessageContentDomain));
            return;
        }
        PoolSkubean poolSkubean=new PoolSkubean();
        // The pool info is empty; only the single SKU in the items list tells the save which goods
        // to fetch.
        GetSkuPoolInfoItemGoodsResp poolInfo=new GetSkuPoolInfoItemGoodsResp();
        DisChannel disChannel=jdResponseMessageContentDomain.getDisChannel();
        String tenantCode=disChannel.getTenantCode();
        JdClient client =this.getJdClient(jdResponseMessageContentDomain);
        poolSkubean.setDisChannel(disChannel);
        poolSkubean.setPoolInfo(poolInfo);
        poolSkubean.setTenantCode(tenantCode);
        poolSkubean.setClient(client);
        // The key map from the message is kept on the bean along with the client built from it.
        poolSkubean.setKeymap(jdResponseMessageContentDomain.getKeyMap());
        List<Long> items=new ArrayList<>();
        items.add(skuId);
        poolSkubean.setItems(items);
        // The boolean result of the save is not checked.
        this.saveVopJdSkuIds(poolSkubean);
    }

    /** 
     *  <b> 上下架商品 </b>
     * @param jdSkuIds
     * @param type   0下架1上架
     */
    private void soldOrShelveGoodsByGoodsIds(List<String> jdSkuIds, String type,JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // A blank state or empty SKU list is logged and nothing is changed.
        if(ListUtil.isEmpty(jdSkuIds) || StringUtils.isBlank(type)){
           logger.error(SYS_CODE+".soldOrShelveGoodsByGoodsIds:参数为空",jdSkuIds+"==="+type);
           return;
        }
        Map<String, Object> keyMap = jdResponseMessageContentDomain.getKeyMap();
        boolean crmFlag = false;
        if(MapUtil.isNotEmpty(keyMap)){
            crmFlag = "true".equals(String.valueOf(keyMap.get("crmFlag")))? true:false;
        }
        List<Integer> goodsIds = new ArrayList<>();
        // SKUs with no local goods are skipped; the others add their local goods id to one growing
        // list.
        for (String skuNo : jdSkuIds) {
            GoodsBean goodsBean = this.getGoodsBySkuNo(skuNo,jdResponseMessageContentDomain.getDisChannel());
            if(goodsBean == null ){
                logger.error(SYS_CODE+".contentMap---------------"+JsonUtil.buildNonEmptyBinder().toJson(goodsBean));
                continue;
            }
            goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
            logger.info(SYS_CODE+".contentMap==========>"+JsonUtil.buildNonEmptyBinder().toJson(goodsIds));
            // The route is called inside the loop with the whole list built so far, so for SKUs A
            // and B it is called first with [idA] and then with [idA, idB]; with a single SKU, as
            // from putOrOffGoods, it is called once.
            if (ListUtil.isNotEmpty(goodsIds)) {
                Map<String, Object> map = new HashMap<>();
                try {
                    map.put("goodsIds",JsonUtil.buildNormalBinder().toJson(goodsIds));
                    // "0" takes goods off the shelf and "1" puts them on; any other type makes no
                    // call.
                    if ("0".equals(type)) {
                        logger.info(SYS_CODE+".soldOrShelveGoodsByGoodsIds.maps:",JsonUtil.buildNormalBinder().toJson(map));
                        getInternalRouter().inInvoke(RESOURCEGOODS_SOLD_CODE,map);
                    } else if ("1".equals(type)) {
                        logger.info(SYS_CODE+".soldOrShelveGoodsByGoodsIds.mapStr:",JsonUtil.buildNormalBinder().toJson(map));
                        getInternalRouter().inInvoke(RESOURCEGOODS_SHELVE_CODE,map);
                    }
                } catch (Exception e) {
                    logger.error(SYS_CODE+".soldOrShelveGoodsByGoodsIds:上/下架失败",e.getMessage());
                    // A router failure stops the loop, so later SKUs are not processed, and it
                    // reaches the caller as ApiException.
                    throw new ApiException(SYS_CODE+".soldOrShelveGoodsByGoodsIds.ex",e);
                }
            }
        }
    }

    @Override
    public String updateGoodsSku(JdClient client, List<Long> skuId,DisChannel disChannel, String tenantCode) {
            // Each SKU is fetched and updated in order. If a detail fetch throws or returns null,
            // that SKU is skipped, the remaining SKUs are still processed and the method returns
            // "ERROR" at the end. A blank category tree code for the tenant also yields "ERROR".
            boolean failed = false;
            for (Long skuIds : skuId) {
                GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
                try {
                	jdVopGoodsInfo = this.getSkuPoolInfoGoodsResp(client,skuIds);
                } catch (Exception e1) {
                	logger.error(SYS_CODE+".saveGoods.jdVopGoodsInfo.e1",e1);
                	failed = true;
                	continue;
                }
                if(null == jdVopGoodsInfo){
                    logger.error(SYS_CODE+".saveGoods.jdVopGoodsInfo.null",skuId);
                    failed = true;
                    continue;
                }
                // The tree code is fetched again for each SKU, and a blank one returns at once, so
                // later SKUs in the list are not processed at all.
                String pntreeCode = getPntreeCode(tenantCode);
                if (StringUtils.isBlank(pntreeCode)){
                    logger.error(SYS_CODE+".saveGoodsPool.pntreeCode", "=====>pntreeCode");
                    return "ERROR";
                }
                // Receives the SKU as a string for the inherited update, together with the
                // tenant's tree code.
                updateInformation(client,jdVopGoodsInfo,disChannel,tenantCode,pntreeCode,String.valueOf(skuIds));
            }
            return failed ? "ERROR" : "SUCCESS";
    }
    /**
     * 通过商品编码获取商品
     * <p>
     * @param skuNo
     * @param disChannel
     * @return
     */
    private GoodsBean getGoodsBySkuNo(String skuNo,DisChannel disChannel) {
        // A blank SKU number or missing channel gives null without calling the route, which
        // callers treat as "goods not found".
        if(StringUtils.isBlank(skuNo) || null == disChannel){
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("skuNo", skuNo);
        // Both member keys are filled from the same channel member code, and the channel code is
        // sent as null, so the lookup is by SKU, member and tenant only.
        params.put("memberCode", disChannel.getMemberCcode());
        params.put("memberCcode", disChannel.getMemberCcode());
        params.put("channelCode", null);
        params.put("tenantCode", disChannel.getTenantCode());
        logger.error(SYS_CODE+".getGoodsBySkuNo"+ JsonUtil.buildNonEmptyBinder().toJson(params));
        // The route's result is read as a GoodsBean, and callers treat a null result as "goods not
        // found".
        return (GoodsBean) this.getForObject(RESOURCEGOODS_GETNO_API_CODE, GoodsBean.class,params);
    }
    
    
    private JdClient getJdClient(JdResponseMessageContentDomain jdResponseMessageContentDomain){
        // Assumes the message has a channel and a key map; either being null throws
        // NullPointerException.
        String tenantCode=jdResponseMessageContentDomain.getDisChannel().getTenantCode();
        String channelCode=jdResponseMessageContentDomain.getDisChannel().getChannelCode();
        String memberCode=jdResponseMessageContentDomain.getDisChannel().getMemberCcode();
        // The token comes from the inherited three-argument getToken overload, not from
        // getToken(DisChannel) below.
        String accessToken =getToken(tenantCode,channelCode,memberCode);
        // The key map must hold serverUrl, appKey and appSecret as strings; another value type
        // causes a ClassCastException.
        String serverUrl = (String) jdResponseMessageContentDomain.getKeyMap().get("serverUrl");
        String appKey = (String) jdResponseMessageContentDomain.getKeyMap().get("appKey");
        String appSecret = (String) jdResponseMessageContentDomain.getKeyMap().get("appSecret");
        
        // A new client is built on every call, and it is not cached.
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey,
                appSecret);
        return client;
    }

    /**
     * 获取token  <p>
     * channelCode memberCode tenantCode 用于获取token的条件  另:-字符不可少
     * @param disChannel
     * @return
     */
    @Override
    public String getToken(DisChannel disChannel) {
        String tenantCode = disChannel.getTenantCode();
        String channelCode = disChannel.getChannelCode();
        String memberCode = disChannel.getMemberCcode();
        
        // Without a tenant and a channel code no cache key can be built, so null is returned.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)){
            return null;
        }
        if(StringUtils.isBlank(memberCode)){
            memberCode = "";
        }
        // 根据channelCode + memberCode + tenantCode 获取token
        String  tokenStr = DisUtil.getRemotMap("DisOauthToken-channelCode", channelCode+"-"+memberCode+"-"+tenantCode);
        if(StringUtils.isBlank(tokenStr)){
            return null;
        }
        // A missing cache entry or JSON that maps to no token object gives null, so callers must
        // handle a null token.
        DisOauthToken disOauthToken= JsonUtil.buildNormalBinder().getJsonToObject(tokenStr, DisOauthToken.class);
        if(null == disOauthToken){
            return null;
        }
        // access_code
        return disOauthToken.getOauthTokenToken();
    }
    
}
