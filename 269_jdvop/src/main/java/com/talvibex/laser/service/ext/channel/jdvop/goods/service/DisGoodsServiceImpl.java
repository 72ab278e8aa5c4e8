package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.QueryAreaFourIdOpenResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkAreaLimitList.CheckAreaLimitGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.CheckSkuSaleGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.CheckGoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.JdVopConstants;
import com.talvibex.laser.service.ext.channel.jdvop.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsClasstree;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {
    private String SYS_CODE = "jdvop.DisGoodsServiceImpl";
    private static final String CLASSTREE_QUERY_API_CODE = "rs.rsClasstree.getClasstreeByCode";
    private static final String CLASSTREE_QUERY_API_PAGE = "rs.rsClasstree.queryClasstreePage";
    private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
    private static final String BRAND_ADD_API_CODE = "rs.resource.sendSaveBrand";
    private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";
    private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";
    private static final String RESOURCEGOODS_ADD_CODE_DOWN = "rs.resource.sendSaveResourceGoodsBatch";
    private static final String SENDSAVERESOURCEGOODS = "rs.resource.sendSaveResourceGoods";
    private static final String sendUpdateResourceGoods = "rs.resource.sendUpdateResourceGoods";
    private static final String RESOURCEGOODS_UPDATE_CODE = "rs.resourceGoods.updateSkuByEdit";
    private static final String RESOURCEGOODS_DEL_CODE = "rs.resource.sendUpdateSoldOutGoods";
    private static final String RESOURCEGOODS_SOLD_CODE = "rs.resource.sendUpdateSoldOutBatchSku";
    private static final String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveBatchSku";
    private static final String sendUpdateShelveGoods = "rs.resource.sendUpdateShelveGoods";
    private static final String RESOURCEGOODS_QUERY_No = "rs.resourceGoods.queryResourceGoodsPage";
    private static final String RESOURCEGOODS_QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
    private static final String CLASSTREE_ADD_API_CODE = "rs.resource.sendSaveClasstree";
    private static final String saveGoodsMessage = "rs.rsGoodsMessage.saveGoodsMessage";
    private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
    private static final String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";
    private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";
    private static final String PNTREE_NAME = "\u4eac\u4e1c\u9ed8\u8ba4";
    private static final String IMG_ADDRESS_N1 = "https://img13.360buyimg.com/n12/s550x550_jfs/";


    @Override
    protected String getChannelCode() {
        return JdVopConstants.channelCode;
    }

    /**
     * Only host, key and secret are copied into the send map. The same map is returned.
     */
    @Override
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {

        sendParam.put("serverUrl", configMap.get("ophost"));
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));
        return sendParam;
    }

    @Override
    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // Without a channel or any request or config settings there is nothing to call, so the
        // method stops here.
        if (null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configMap)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.null");
            return "ERROR";
        }
        String serverUrl = configMap.get("ophost");

        // The token is looked up per tenant, channel and member. Only whether it is blank is
        // logged, never its value.
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        logger.error("----> accessToken", StringUtils.isBlank(accessToken) ? "blank" : "present");
        String appKey = configMap.get("key");
        String appSecret = configMap.get("secret");
        String tenantCode = (String) param.get("tenantCode");

        // A new client is built on every call from the channel's host, key and secret plus the
        // current token.
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        Map<String, Object> keymap = new HashMap<>();
        keymap.put("serverUrl", serverUrl);
        keymap.put("appKey", appKey);
        keymap.put("appSecret", appSecret);
        keymap.put("tenantCode", tenantCode);
        //传入主池id
        String bizPoolIdStr = (String) param.get("bizPoolIdStr");
        String skuNo = (String)param.get("skuNo");
        // Each API code is tried in turn. Any exception from a handler is logged and reported as
        // "ERROR".
        try {
            //同步商品至商品同步至池子中
            if ("cmc.disGoods.sendImportGoods".equals(channelApiCode)) {
                return syncGoods(disChannel,tenantCode,client,keymap,bizPoolIdStr);
            }
            //更新京价和卖价
            if ("cmc.disGoods.getupdatePrice".equals(channelApiCode)) {
                return getupdatePrice(disChannel,tenantCode,keymap,client,skuNo);
            }
            //指定价格修改商品京价和卖价
            if ("cmc.disGoods.getupdatePriceByPrice".equals(channelApiCode)) {
                // When no price is given it defaults to "0", so the price update runs with zero
                // instead of failing.
                BigDecimal price = new BigDecimal(null == param.get("price") ? "0" : param.get("price").toString());
                return getupdatePriceByPrice(disChannel,tenantCode,keymap,client,skuNo,price);
            }
            //查询京价卖价
            if ("cmc.disGoods.getPrice".equals(channelApiCode)) {
                return getPrice(client,skuNo);
            }
            //查询区域购买限制
            if ("cmc.disGoods.checkAreaLimitList".equals(channelApiCode)) {
                String areaStr = (String) param.get("areaStr");
                return checkAreaLimitList(client,skuNo,areaStr);
            }
            //查询是否可售  
            if ("cmc.disGoods.checkGoods".equals(channelApiCode)) {
                List<CheckGoodsBean> whGoodsBeanList = (List<CheckGoodsBean>) param.get("whGoodsBeanList");
                String areaStr = (String) param.get("areaStr");
                return checkGoods(whGoodsBeanList,client,areaStr);
            }
            //查询时效  
            if ("cmc.disGoods.orderPredictSkuPromise".equals(channelApiCode)) {
                CheckGoodsBean checkGoodsBean = (CheckGoodsBean) param.get("checkGoodsBean");
                String areaStr = (String) param.get("areaStr");
                return orderPredictSkuPromise(checkGoodsBean,client,areaStr);
            }
            //查询商品状态
            if ("cmc.disGoods.getSkuStateList".equals(channelApiCode)) {
                return getSkuStateList(client,skuNo);
            }
            //同步指定商品至商品同步至池子中
            if ("cmc.disGoods.sendgetImportGoods".equals(channelApiCode)) {
                // If "SkuIds" is absent, toString throws. The outer catch then turns that into
                // "ERROR".
                String SkuIds = param.get("SkuIds").toString();
                if (StringUtils.isBlank(SkuIds)) {
                    logger.error(SYS_CODE + ".synJdGoodsMessage.SkuIds" + "is null");
                    return "ERROR";
                }
                List<Long> skuIds = transformation(SkuIds);
                if (ListUtil.isEmpty(skuIds)) {
                    logger.error(SYS_CODE + ".synJdGoodsMessage.skuIds" + "is null");
                    return "ERROR";
                }

                Map<String, String> inClasstreeCode = new HashMap<>();
                inClasstreeCode = initInClasstreeCode(disChannel);
                if (MapUtil.isEmpty(inClasstreeCode)) {
                    logger.error(SYS_CODE + ".synJdGoodsMessage.inClasstreeCode" + JsonUtil.buildNonNullBinder().toJson(inClasstreeCode));
                }
                List<PoolSkubean> poolSkubeanList = new ArrayList<>();
                PoolSkubean poolSkubean = new PoolSkubean();
                try {
                    poolSkubean.setDisChannel(disChannel);
                    poolSkubean.setTenantCode(tenantCode);
                    poolSkubean.setItems(skuIds);
                    poolSkubean.setKeymap(keymap);
                    // The bean gets the shared static brandMap itself, so brands added during the
                    // save are seen by every later call.
                    poolSkubean.setBrandMap(brandMap);
                    GetSkuPoolInfoItemGoodsResp poolInfo  = new GetSkuPoolInfoItemGoodsResp();
                    poolSkubean.setPoolInfo(poolInfo);
                    poolSkubean.setClient(client);
                    // The whole category cache is read at once and handed to the pool bean, so the
                    // save step can look up categories without a remote read per SKU.
                    Map<String, String> inClasstreeCodes = DisUtil.getRemotMapAll(inClasstreeCodeRedisKey);
                    poolSkubean.setInClasstreeCode(inClasstreeCodes);
                    poolSkubeanList.add(poolSkubean);
                    logger.error("---> skuIds", skuIds);
                    // 日志中不输出密钥
                    Map<String, Object> keymapLog = new HashMap<>(keymap);
                    keymapLog.remove("appSecret");
                    logger.error("---> keymap", keymapLog);
                    logger.error("---> brandMap", brandMap);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".sendComSaveGoods.e" + e);
                }

                // When sync is missing or false, the beans go onto the send pool for a background
                // thread and the method returns at once.
                Boolean sync =  (Boolean) param.get("sync");
                if(sync == null || sync.equals(false)){

                    getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), poolSkubeanList));
                    logger.error(SYS_CODE, "[=========== sendComSaveGoods end ============]");
                    return "ERROR";
                }

                // In the sync path the SKUs are saved on this thread. Each save result is appended
                // with no separator.
                StringBuilder result = new StringBuilder();
                for (PoolSkubean skubean : poolSkubeanList) {
                    logger.error("save sku", "[=============== save sku start ================]");
                    String saveResult = saveGoodsSkuStrSync(skubean.getPoolInfo(), skubean.getDisChannel(), skubean.getTenantCode(), skubean.getClient(), skubean.getItems(), skubean);
                    logger.error("---> saveResult", saveResult);
                    result.append(saveResult);
                    logger.error("save sku", "[=============== save sku end ================]");
                }

                logger.error(SYS_CODE, "[=========== sendComSaveGoods sync end ============]");
                return result.toString();
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendComSaveGoods.e", e);
            return "ERROR";
        }
        // Codes that match no branch also end here with "ERROR".
        return "ERROR";
    }

    /**
     * Splits a comma list into longs: "1001,1002" gives [1001, 1002]. Spaces or empty middle
     * items, as in "1, 2" or "1,,2", make Long.valueOf throw. A trailing comma is harmless because
     * split drops trailing empty strings.
     */
    public static List<Long> transformation(String strArr){
        String[] split = strArr.split(",");
        List<String> list = Arrays.asList(split);
        List<Long> longList =new ArrayList<>();
        if(ListUtil.isNotEmpty(list)){
            for (String listStr : list) {
                longList.add(Long.valueOf(listStr));
            }
        }
        return longList;
    }

    protected static Map<String,Object> brandMap = new HashMap<>();
    protected final static String inClasstreeCodeRedisKey = "inClasstreeCodeKey";

    protected final static Object brandlock = new Object();
    private static String checkBrandMap(String brandName,String tenantCode){
        String brandCode ;
        // brandMap is static and shared by every instance. Reading it, saving a missing brand and
        // putting it back all happen under one lock, so two threads cannot save the same new brand
        // twice.
        synchronized (brandlock){
            // brandMap starts as an empty map, so the full reload only runs if something has set
            // it to null.
            if(null == brandMap) {
                brandMap = getBrandAll(tenantCode);
            }

            brandCode = (String) brandMap.get(brandName);
            if (StringUtils.isBlank(brandCode)) {
                // A null brand name is never saved. The method then returns whatever the map held
                // for it, which is usually blank.
                if (null != brandName){
                    brandCode = saveBrand(brandName, tenantCode);
                    brandMap.put(brandName, brandCode);
                }
            }
        }
        return brandCode;
    }
    private final static Object cctlock = new Object();

    /**
     * 取类目名称：先查缓存，再查已有类目，都没有时新增类目
     */
    private static  String checkClasstreeMap(String classtreeCode,String cid,JdClient client,DisChannel disChannel,String pntreeCode,String tenantCode) {
        String classTreeName;
        if (!StringUtils.isBlank(classtreeCode) && !StringUtils.isBlank(tenantCode)) {
            // The cache key joins category code and tenant, so each tenant keeps its own entry.
            // For example, code "123" and tenant "t1" give "123-t1".
            String key = classtreeCode + "-" +tenantCode;
            classTreeName = DisUtil.getRemotMap(inClasstreeCodeRedisKey, key);
            if (StringUtils.isBlank(classTreeName)) {
                // An existing category found in storage is cached right away, without taking the
                // lock.
                RsClasstree rsClasstree = checkClasstree(classtreeCode, tenantCode);
                if (null != rsClasstree) {
                    DisUtil.setMap(inClasstreeCodeRedisKey, key, rsClasstree.getClasstreeName());
                    return rsClasstree.getClasstreeName();
                }
                // The cache is read again inside the lock. When several threads miss at once, only
                // the first one creates the category. The rest then find its name here and return
                // it.
                synchronized (cctlock) {
                    classTreeName = DisUtil.getRemotMap(inClasstreeCodeRedisKey, key);
                    if (StringUtils.isBlank(classTreeName)) {
                        // 新增类目
                        Map<String, Object> rMap = saveClasstree(cid, client, disChannel, pntreeCode);
                        // If creation gives back nothing, null is returned and nothing is cached,
                        // so the next call tries again.
                        if(MapUtil.isEmpty(rMap))
                            return null;
                        // saveClasstree's result is keyed by the category code. The name stored
                        // under that code is what gets cached and returned.
                        DisUtil.setMap(inClasstreeCodeRedisKey, key, rMap.get(classtreeCode).toString());
                        return (String) rMap.get(classtreeCode);
                    }
                    return classTreeName;
                }
            } else {
                return classTreeName;
            }
        }
        return null;
    }

    public String getupdatePrice(DisChannel disChannel, String tenantCode, Map<String, Object> keymap, JdClient client, String skuNo){
        RsSkuDomain goodsBean = getSkuBySkuNo(skuNo, disChannel);
        if (null == goodsBean) {
            logger.error(SYS_CODE + ".synJdVopPrice.goodsBean", skuNo);
            return "ERROR";
        }
        // Missing local prices are treated as zero. This keeps compareTo from failing, and any
        // non-zero upstream price then forces an update.
        if (null == goodsBean.getPricesetNprice()) {
            goodsBean.setPricesetNprice(BigDecimal.ZERO);
        }
        if (null == goodsBean.getPricesetAsprice()) {
            goodsBean.setPricesetAsprice(BigDecimal.ZERO);
        }

        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client,skuNo);
        if (null == jdVopSellPriceInfo) {
            logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo", skuNo);
            return "ERROR";
        }
        // compareTo is used instead of equals so that scale is ignored: 10.0 and 10.00 count as
        // the same price. Prices already in sync return SUCCESS with no remote update.
        if( goodsBean.getPricesetNprice().compareTo(jdVopSellPriceInfo.get(0).getJdPrice()) == 0
                && goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0) {
            logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice", skuNo +"="+ jdVopSellPriceInfo.get(0).getJdPrice());
            return "SUCCESS";
        }


        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setSkuId(goodsBean.getSkuId());
        editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
        editSkuDomain.setSkuCode(goodsBean.getSkuCode());
        editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));

        // The sell price fills the current, preferential, sale and base prices. The JD price only
        // fills the make price.
        editSkuDomain.setPricesetNprice(jdVopSellPriceInfo.get(0).getSalePrice());
        editSkuDomain.setPricesetMakeprice(jdVopSellPriceInfo.get(0).getJdPrice());
        // 前价格默认设置成卖价
        editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
        editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());
        editSkuDomain.setPricesetBaseprice(editSkuDomain.getPricesetAsprice());
        editSkuDomain.setMemberCode(disChannel.getMemberCode());
        editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
        editSkuDomain.setTenantCode(disChannel.getTenantCode());

        String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);


        logger.error(SYS_CODE + ".synJdVopPrice.info", json);
        try {
            Map<String, Object> updateMap = new HashMap<>();
            updateMap.put("editSkuDomain", json);
            // Failures of the remote update are only logged. The method still returns SUCCESS.
            getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);

        } catch (Exception e) {
            logger.error(SYS_CODE + ".synJdVopPrice.e", e);
        }
        return "SUCCESS";
    }

    /**
     * The raw JD price list is returned as JSON without change.
     */
    public String getPrice(JdClient client,String skuNo){
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client,skuNo);
        return JsonUtil.buildNormalBinder().toJson(jdVopSellPriceInfo);
    }

    public String checkAreaLimitList(JdClient client,String skuNo,String areaStr){
        QueryAreaFourIdOpenResp areaFourIdOpenResp = getAreaByDetailStr(client,areaStr);
        // The free-text address is first turned into area ids, then checked against the SKU's area
        // limits.
        List<CheckAreaLimitGoodsResp> jdVopAreaLimitGoodsResp = checkAreaLimitListRequest(areaFourIdOpenResp,client,skuNo,areaStr);
        return JsonUtil.buildNormalBinder().toJson(jdVopAreaLimitGoodsResp);
    }

    /**
     * Returns null when the sale check gives no result, so callers must check for it.
     */
    public List<CheckSkuSaleGoodsResp> sendCheckSaleGoods(JdClient client, String skuIds) {
        OpenRpcResult openRpcResult = queryCheckSaleGoods(client,skuIds);
        if(null == openRpcResult)
            return null;
        return openRpcResult.getResult();
    }

}
