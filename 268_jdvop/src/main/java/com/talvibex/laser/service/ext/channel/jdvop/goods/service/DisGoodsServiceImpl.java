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
    //分类查询
    private static final String CLASSTREE_QUERY_API_CODE = "rs.rsClasstree.getClasstreeByCode";
    private static final String CLASSTREE_QUERY_API_PAGE = "rs.rsClasstree.queryClasstreePage";
    //品牌查询
    private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
    private static final String BRAND_ADD_API_CODE = "rs.resource.sendSaveBrand";
    private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";
    //新增商品
    private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";
    private static final String SENDSAVERESOURCEGOODS = "rs.resource.sendSaveResourceGoods";
    //修改商品
    private static final String RESOURCEGOODS_UPDATE_CODE = "rs.resource.sendUpdateSkuEdit";
    //删除商品
    private static final String RESOURCEGOODS_DEL_CODE = "rs.resource.sendUpdateSoldOutGoods";
    //下架商品
    private static final String RESOURCEGOODS_SOLD_CODE = "rs.resource.sendUpdateSoldOutBatchSku";
    //上架商品
    private static final String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveBatchSku";
    //商品编号查询
    private static final String RESOURCEGOODS_QUERY_No = "rs.resourceGoods.queryResourceGoodsPage";
    private static final String RESOURCEGOODS_QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
    //新增渠道分类服务
    private static final String CLASSTREE_ADD_API_CODE = "rs.resource.sendSaveClasstree";
    // 平台分类服务
    private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
    // 根据skuNo查询渠道商品服务
    private static final String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";

    private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";

    private static final String PNTREE_NAME = "京东默认";

    private static final String IMG_ADDRESS_N1 = "https://img13.360buyimg.com/n1/";



    protected String getChannelCode() {
        return JdVopConstants.channelCode;
    }


    /**
     * Only the endpoint and app credentials from configMap are copied into sendParam; the other
     * arguments are ignored.
     */
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {

        sendParam.put("serverUrl", configMap.get("ophost"));
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));
        return sendParam;
    }


    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // Note that param is not checked here; a null param throws at the tenantCode read, which
        // sits outside the try block.
        if (null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configMap)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.null");
            return "ERROR";
        }
        String serverUrl = configMap.get("ophost");
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        String appKey = configMap.get("key");
        String appSecret = configMap.get("secret");
        String tenantCode = (String) param.get("tenantCode");

        // A new client is built on each call with a token fetched from the channel's tenant,
        // channel and member codes.
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        Map<String, Object> keymap = new HashMap();
        keymap.put("serverUrl", serverUrl);
        keymap.put("appKey", appKey);
        keymap.put("appSecret", appSecret);
        keymap.put("tenantCode", tenantCode);


        String bizPoolIdStr = (String) param.get("bizPoolIdStr");
        String skuNo = (String) param.get("skuNo");
        try {
            if ("cmc.disGoods.sendImportGoods".equals(channelApiCode)) {
                return syncGoods(disChannel, tenantCode, client, keymap, bizPoolIdStr);
            } else if ("cmc.disGoods.sendImportGoodsCrm".equals(channelApiCode)) {
                return syncGoodsCrm(disChannel, tenantCode, client, keymap, bizPoolIdStr);
            } else if ("cmc.disGoods.getupdatePrice".equals(channelApiCode)) {
                // 京东商品价格-获取京东实时价格
                return getupdatePrice(disChannel, tenantCode, keymap, client, skuNo);
                // 京东商品价格-通过实时价格更新sku价格
            } else if ("cmc.disGoods.getupdatePriceByPrice".equals(channelApiCode)) {
                // A missing price is read as zero; a value that is not numeric throws, and the
                // outer catch returns "ERROR".
                BigDecimal price = new BigDecimal(null == param.get("price")?"0":param.get("price").toString());
                return getupdatePriceByPrice(disChannel, tenantCode, keymap, client, skuNo, price);
                // 京东商品服务-通过实时价格查询
            } else if ("cmc.disGoods.getPrice".equals(channelApiCode)) {
                return getPrice(client, skuNo);
                // 京东商品服务-区域可售校验
            } else if ("cmc.disGoods.checkAreaLimitList".equals(channelApiCode)) {
                String areaStr = (String) param.get("areaStr");
                return checkAreaLimitList(client, skuNo, areaStr);
                // 京东商品服务-可售校验
            } else if ("cmc.disGoods.checkGoods".equals(channelApiCode)) {
                List<CheckGoodsBean> whGoodsBeanList = (List<CheckGoodsBean>) param.get("whGoodsBeanList");
                String areaStr = (String) param.get("areaStr");
                return checkGoods(whGoodsBeanList, client, areaStr);
                // 京东商品服务-查询商品是否上下架
            } else if ("cmc.disGoods.getSkuStateList".equals(channelApiCode)) {
                return getSkuStateList(client, skuNo);
                // 京东商品服务-查询商品信息更新=修改
            } else if ("cmc.disGoods.sendUpdateGoodsInformation".equals(channelApiCode)) {
                return synJdGoodsMessage(disChannel, client, keymap);
            } else if ("cmc.disGoods.sendUpdateGoodsInformationCrm".equals(channelApiCode)) {
                return synJdGoodsMessageCrm(disChannel, client, keymap);
            } else if ("cmc.disGoods.sendUpdateGoodsInformationDown".equals(channelApiCode)) {
                return synJdGoodsMessageDown(disChannel, client, keymap);
                // 京东商品服务-查询商品信息更新=增加/减少
            } else if ("cmc.disGoods.sendUpdateInformation".equals(channelApiCode)) {
                return synJdGoodsAddOrRemoveMessage(disChannel, client, keymap);
            } else if ("cmc.disGoods.sendUpdateInformationCrm".equals(channelApiCode)) {
                return synJdGoodsAddOrRemoveMessageCrm(disChannel, client, keymap);
                // 京东商品服务-根据SkuIds导入商品
            }
            else if ("cmc.disGoods.sendgetImportGoods".equals(channelApiCode)) {
                // toString() throws when "SkuIds" is absent; the outer catch then turns that into
                // "ERROR".
                String SkuIds = param.get("SkuIds").toString();
                if (StringUtils.isBlank(SkuIds)) {
                    logger.error(SYS_CODE + ".synJdGoodsMessage.SkuIds" + "is null");
                    return "ERROR";
                }
                List<Long> skuIds = transformation(SkuIds);
                if (!ListUtil.isEmpty(skuIds)) {
                    Map<String, String> inClasstreeCode = new HashMap();
                    inClasstreeCode = initInClasstreeCode(disChannel);
                    if (MapUtil.isEmpty(inClasstreeCode)) {
                        logger.error(SYS_CODE + ".synJdGoodsMessage.inClasstreeCode" + JsonUtil.buildNonNullBinder().toJson(inClasstreeCode));
                    }
                    List<PoolSkubean> poolSkubeanList = new ArrayList<PoolSkubean>();
                    PoolSkubean poolSkubean = new PoolSkubean();
                    try {
                        poolSkubean.setDisChannel(disChannel);
                        poolSkubean.setTenantCode(tenantCode);
                        poolSkubean.setItems(skuIds);
                        poolSkubean.setKeymap(keymap);
                        poolSkubean.setBrandMap(brandMap);
                        GetSkuPoolInfoItemGoodsResp poolInfo = new GetSkuPoolInfoItemGoodsResp();
                        poolSkubean.setPoolInfo(poolInfo);
                        poolSkubean.setClient(client);

                        // The mapping handed to the import thread is read again from the shared
                        // cache key, not taken from the inClasstreeCode map built just above.
                        Map<String,String> inClasstreeCodes = DisUtil.getRemotMapAll(inClasstreeCodeRedisKey);
                        poolSkubean.setInClasstreeCode(inClasstreeCodes);

                        poolSkubeanList.add(poolSkubean);
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".sendComSaveGoods.e" +e );
                    }
                    // The import runs asynchronously on the send-data pool; this method returns
                    // before any SKU is fetched or saved.
                    getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), poolSkubeanList));

                } else {
                    logger.error(SYS_CODE + ".synJdGoodsMessage.skuIds" + "is null");
                    return "ERROR";
                }
            }
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendComSaveGoods.e",e );
            return "ERROR";
        }

        // Every branch that does not return by itself falls through to "ERROR", including
        // sendgetImportGoods after its import has been queued, so callers cannot tell a queued
        // import from a failure by this value alone.
        return "ERROR";
    }

    /**
     * Splits a comma-separated list of SKU ids into longs, e.g. "100,200" gives [100, 200]. Spaces
     * or empty parts, as in "100, 200" or "100,,200", make Long.valueOf throw
     * NumberFormatException, which the caller's catch reports as "ERROR".
     */
    public static List<Long> transformation(String strArr){

        String[] split = strArr.split(",");
        List<String> list = Arrays.asList(split);
        List<Long> longList = new ArrayList<Long>();
        if (ListUtil.isNotEmpty(list)){
            for (String listStr : list){
                longList.add(Long.valueOf(listStr));
            }
        }
        return longList;
    }

    protected static Map<String, Object> brandMap = new HashMap<String, Object>();

    /**
     * 缓存中的三方分类与导入分类映射
     */
    protected static final String inClasstreeCodeRedisKey = "inClasstreeCodeKey";

    // 品牌锁
    protected static Object brandlock = new Object();

    // 品牌MAP
    private static String checkBrandMap(String brandName, String tenantCode) {
        // Lookup, save and put all happen under one static lock, so two threads meeting the same
        // new brand name save it only once.
        synchronized (brandlock) {
            // A null map is loaded in full from the brand service for the given tenant. The map is
            // static and shared, so it holds whatever tenant loaded it first.
            if (null == brandMap) {
                brandMap = getBrandAll(tenantCode);
            }
            String brandCode = (String) brandMap.get(brandName);
            // A brand is saved only when the cache has no code for it and the name is not null; a
            // null name returns null without any remote call.
            if (StringUtils.isBlank(brandCode) && null != brandName) {
                brandCode = saveBrand(brandName, tenantCode);
                brandMap.put(brandName, brandCode);
            }
            return brandCode;
        }

    }


    // 分类锁
    protected static Object classlock = new Object();

    // 查询分类如果没有插入分类
    private String checkClasstreeMap(String classtreeCode, String cid, JdClient client, DisChannel disChannel, String pntreeCode, String tenantCode) {
        // One static lock serialises every category lookup and creation, so the same category is
        // not created twice concurrently.
        synchronized (classlock) {
            if (StringUtils.isBlank(classtreeCode) || StringUtils.isBlank(tenantCode)) {
                return null;
            }
            // Cache entries are keyed per tenant, e.g. code "670" for tenant "T1" gives the key
            // "670-T1" inside the shared "inClasstreeCodeKey" hash.
            String key = classtreeCode + "-" + tenantCode;
            String classTreeName = DisUtil.getRemotMap(inClasstreeCodeRedisKey,key);

            if (StringUtils.isBlank(classTreeName)) {
                // On a cache miss the stored category is checked before a new one is created, and
                // either result is written back to the cache.
                RsClasstree rsClasstree = checkClasstree(classtreeCode, tenantCode);
                if (null != rsClasstree) {
                    DisUtil.setMap(inClasstreeCodeRedisKey,key,rsClasstree.getClasstreeName());
                    return rsClasstree.getClasstreeName();
                }
                Map<String, Object> rMap = saveClasstree(cid, client, disChannel, pntreeCode);
                if (MapUtil.isEmpty(rMap)) {
                    return null;
                }
                // The result map is expected to hold an entry under classtreeCode; if it does not,
                // toString() throws a NullPointerException.
                DisUtil.setMap(inClasstreeCodeRedisKey,key,rMap.get(classtreeCode).toString());
                return (String)rMap.get(classtreeCode);
            }
            return classTreeName;
        }
    }



    /**
     * 根据京东实时价格更新sku价格
     */
    public String getupdatePrice(DisChannel disChannel, String tenantCode, Map<String, Object> keymap, JdClient client, String skuNo) {
        RsSkuDomain goodsBean = getSkuBySkuNo(skuNo, disChannel);
        if (null == goodsBean) {
            logger.error(SYS_CODE + ".synJdVopPrice.goodsBean", skuNo);
            return "ERROR";
        }
        // Missing stored prices are treated as zero, so the compareTo calls below cannot hit null
        // and a SKU that has no price yet always counts as changed.
        if (null == goodsBean.getPricesetNprice()) {
            goodsBean.setPricesetNprice(BigDecimal.ZERO);
        }
        if (null == goodsBean.getPricesetAsprice()) {
            goodsBean.setPricesetAsprice(BigDecimal.ZERO);
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, skuNo);
        if (null == jdVopSellPriceInfo) {
            logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo", skuNo);
            return "ERROR";
        }
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, skuNo);
        if (null == bigDecimal) {
            logger.error(SYS_CODE + ".synJdVopPrice.makePrice", skuNo);
            return "ERROR";
        }
        // The update is skipped only when both the computed price and the sale price already
        // match. compareTo is used so that 10.0 and 10.00 count as equal.
        if ((goodsBean.getPricesetNprice().compareTo(bigDecimal) == 0 )
                && goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0) {
            logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice", skuNo + "=" + jdVopSellPriceInfo.get(0).getJdPrice());
            return "SUCCESS";
        }
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setSkuId(goodsBean.getSkuId());
        editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
        editSkuDomain.setSkuCode(goodsBean.getSkuCode());
        // The SKU number is taken from the remote response rather than from the skuNo argument.
        editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
        // The computed price from makePrice goes into nprice, the JD price into makeprice, and the
        // sale price into both prefprice and asprice.
        editSkuDomain.setPricesetNprice(bigDecimal);
        editSkuDomain.setPricesetMakeprice(jdVopSellPriceInfo.get(0).getJdPrice());
        editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
        editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());
        editSkuDomain.setMemberCode(disChannel.getMemberCode());
        editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
        editSkuDomain.setTenantCode(disChannel.getTenantCode());
        String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
        logger.error(SYS_CODE + ".synJdVopPrice.info", json);
        try {
            Map<String, Object> updateMap = new HashMap<>();
            updateMap.put("editSkuDomain", json);
            // A failed update is only logged; the method still returns "SUCCESS".
            getInternalRouter().inInvoke(RESOURCEGOODS_UPDATE_CODE, updateMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".synJdVopPrice.e", e);
        }
        return "SUCCESS";
    }


    public String getPrice(JdClient client, String skuNo) {
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, skuNo);
        return JsonUtil.buildNormalBinder().toJson(jdVopSellPriceInfo);
    }


    public String checkAreaLimitList(JdClient client, String skuNo, String areaStr) {
        QueryAreaFourIdOpenResp areaFourIdOpenResp = getAreaByDetailStr(client, areaStr);
        List<CheckAreaLimitGoodsResp> jdVopAreaLimitGoodsResp = checkAreaLimitListRequest(areaFourIdOpenResp, client, skuNo, areaStr);
        return JsonUtil.buildNormalBinder().toJson(jdVopAreaLimitGoodsResp);
    }

    public List <CheckSkuSaleGoodsResp> sendCheckSaleGoods(JdClient client,String skuIds){
        OpenRpcResult openRpcResult = this.queryCheckSaleGoods(client, skuIds);
        // Returns null rather than an empty list when the check call gives no result.
        if (null == openRpcResult){
            return null;
        }
        return openRpcResult.getResult();
    }

}
