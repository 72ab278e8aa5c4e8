/*
 * Links a distribution channel to the JD VOP open API. It pulls product pools and SKUs, builds
 * local resource-goods records with brand, category, property, spec, image and price data, and
 * keeps prices, sale state and shelf state in step. sendComSaveGoods and sendComSaveExtGoods
 * dispatch on a channel API code and build a DefaultJdClient from the config map and a token from
 * getToken; they either answer at once (price, stock, area and sale checks) or queue PoolSkubean
 * work on one of three lazily started static send services. New SKUs go through saveGoodsSkulog
 * and known ones through updateGoodsInformation or updateInformation; both call makePrice,
 * makeSpec and makeProperties and then invoke internal resource APIs through the router. Brand
 * codes live in a static map guarded by brandlock, category names under a shared cache key guarded
 * by cctlock, and shelf decisions come from checkUpAndDown or the tenant rule read by jdPrice.
 */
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
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.JdVopConstants;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPutThread;
import com.talvibex.laser.service.resources.model.RsClasstree;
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
import com.jd.open.api.sdk.domain.vopdd.QueryPromiseOpenProvider.response.predictSkuPromise.PredictSkuPromiseOpenResp;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.AreaBaseInfoGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.GetStockByIdGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.SkuNumBaseGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.GetStockByIdGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuStateList.GetSkuStateGoodsResp;
import com.jd.open.api.sdk.request.vopdd.VopOrderPredictSkuPromiseRequest;
import com.jd.open.api.sdk.request.vopkc.VopGoodsGetNewStockByIdRequest;
import com.jd.open.api.sdk.response.vopdd.VopOrderPredictSkuPromiseResponse;
import com.jd.open.api.sdk.response.vopkc.VopGoodsGetNewStockByIdResponse;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEnginePutThread;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuDetailInfoRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.ParamAttributeResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.ParamGroupAttributeGoodsResp;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.math.RoundingMode;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.jd.open.api.sdk.request.vopsp.VopGoodsCheckSkuSaleListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuPoolInfoRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckSkuSaleListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuPoolInfoResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendPutThread;
import com.jd.open.api.sdk.domain.sellercat.ShopCategory;
import com.jd.open.api.sdk.request.vopdz.VopAddressConvertFourAreaByDetailStrRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuListPageRequest;
import com.jd.open.api.sdk.response.vopdz.VopAddressConvertFourAreaByDetailStrResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuListPageResponse;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.model.RsBrand;
import org.apache.commons.collections.map.HashedMap;
import com.jd.open.api.sdk.domain.vopsp.CategoryInfoGoodsProvider.response.getCategoryInfoList.GetCategoryInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.GetSkuImageGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.SkuImageItemGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsCheckAreaLimitListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetCategoryInfoListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSellPriceRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuImageListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuStateListRequest;
import com.jd.open.api.sdk.request.vopxx.VopMessageDeleteClientMsgByIdListRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckAreaLimitListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetCategoryInfoListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSellPriceResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuImageListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuStateListResponse;
import com.jd.open.api.sdk.response.vopxx.VopMessageDeleteClientMsgByIdListResponse;
import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdBeanUtil;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.ext.channel.jdvop.util.UtilResultBean;
import com.talvibex.laser.service.tool.util.DateUtil;
import java.util.Date;
import com.jd.open.api.sdk.request.vopxx.VopMessageQueryTransByVopNormalRequest;
import com.jd.open.api.sdk.response.vopxx.VopMessageQueryTransByVopNormalResponse;
import com.talvibex.laser.service.log.domain.LogLogDomainBean;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEnginePollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEngineService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendService;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All shared state is static. The brand map, the locks, the logging pool and the three send
 * services are the same for every instance in the JVM, so changes to them affect every channel and
 * tenant handled here.
 */
public class DisGoodsServiceImpl extends DisGoodsBaseService {
    /**
     * Prefix for every log key this class writes. The instance fields UPDATE_CODE and FUNC_CODE
     * are built from it when an instance is constructed.
     */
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


    /**
     * Reports JdVopConstants.channelCode as the channel this implementation serves.
     */
    @Override
    protected String getChannelCode() {
        return JdVopConstants.channelCode;
    }

    /**
     * Copies the endpoint, key and secret from configMap (keys ophost, key, secret) into sendParam
     * under the names serverUrl, appKey and appSecret. It returns the same map it was given, so
     * the caller's map is changed in place.
     */
    @Override
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {

        sendParam.put("serverUrl", configMap.get("ophost"));
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));
        return sendParam;
    }

    /**
     * Entry point for goods operations. It checks its inputs, builds a client and a keymap of
     * connection settings, then dispatches on channelApiCode. Each branch returns a status or a
     * JSON string; an unknown code falls through to ERROR, and any exception thrown inside the
     * dispatch is logged and turned into ERROR. Reading tenantCode, bizPoolIdStr and skuNo
     * requires param to be non-null.
     */
    @Override
    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // sendhttpParam is only checked for emptiness; the request itself is built from configMap
        // and the token.
        if (null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configMap)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.null");
            return "ERROR";
        }
        String serverUrl = configMap.get("ophost");

        // The token is looked up by tenant, channel and the channel's memberCcode, the same triple
        // used wherever a fresh client is built further down.
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        logger.error("----> accessToken", StringUtils.isBlank(accessToken) ? "blank" : "present");
        String appKey = configMap.get("key");
        String appSecret = configMap.get("secret");
        String tenantCode = (String) param.get("tenantCode");

        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        // keymap carries the connection settings but no token. saveGoodsSkuStrSync and the other
        // per-SKU paths read serverUrl, appKey and appSecret from it to build clients with a
        // freshly fetched token. The secret travels in this map, which is why only a trimmed copy
        // of it is logged below.
        Map<String, Object> keymap = new HashMap<>();
        keymap.put("serverUrl", serverUrl);
        keymap.put("appKey", appKey);
        keymap.put("appSecret", appSecret);
        keymap.put("tenantCode", tenantCode);
        //传入主池id
        String bizPoolIdStr = (String) param.get("bizPoolIdStr");
        String skuNo = (String)param.get("skuNo");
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
                // A missing price becomes zero. The value only decides whether the update can be
                // skipped.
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
                // checkGoods fills these beans in place and returns them serialized, so the caller
                // receives the same objects enriched with state, price, stock and area data.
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
                // Calling toString on a missing SkuIds entry throws; the outer catch then returns
                // ERROR.
                String SkuIds = param.get("SkuIds").toString();
                if (StringUtils.isBlank(SkuIds)) {
                    logger.error(SYS_CODE + ".synJdGoodsMessage.SkuIds" + "is null");
                    return "ERROR";
                }
                // Parsing is strict: each entry must be plain digits. '1,2' works, while '1, 2'
                // throws on the space and ends in ERROR.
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
                // One bean carries the whole id list, the channel, tenant, keymap, brand map and
                // client. Its pool info is a new empty object because these ids come from the
                // caller rather than from a pool listing.
                List<PoolSkubean> poolSkubeanList = new ArrayList<>();
                PoolSkubean poolSkubean = new PoolSkubean();
                try {
                    poolSkubean.setDisChannel(disChannel);
                    poolSkubean.setTenantCode(tenantCode);
                    poolSkubean.setItems(skuIds);
                    poolSkubean.setKeymap(keymap);
                    poolSkubean.setBrandMap(brandMap);
                    GetSkuPoolInfoItemGoodsResp poolInfo  = new GetSkuPoolInfoItemGoodsResp();
                    poolSkubean.setPoolInfo(poolInfo);
                    poolSkubean.setClient(client);
                    // The category map read from the shared key holds whatever earlier syncs and
                    // checkClasstreeMap calls stored there.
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

                // A missing or false sync flag queues the bean on SendDataService and returns
                // SUCCESS at once. A true flag runs saveGoodsSkuStrSync inline, so the caller gets
                // the per-SKU failure text.
                Boolean sync =  (Boolean) param.get("sync");
                if(sync == null || sync.equals(false)){

                    getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), poolSkubeanList));
                    logger.error(SYS_CODE, "[=========== sendComSaveGoods end ============]");
                    return "SUCCESS";
                }

                // Results of all beans are concatenated. With a single bean this is exactly its
                // failure text, and an empty string means no SKU failed to save.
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
        // Reached when channelApiCode matches none of the branches above.
        return "ERROR";
    }

    /**
     * Turns a comma-separated id string into Longs in order, keeping duplicates. A non-numeric or
     * padded entry throws NumberFormatException. Example: '10,20,10' gives [10, 20, 10].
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

    /**
     * Brand codes keyed by brand name and tenant, shared by all instances. Writes go through
     * checkBrandMap under brandlock, and the map is also passed to each PoolSkubean.
     */
    protected static Map<String,Object> brandMap = new HashMap<>();
    /**
     * Shared cache key for category code to name entries. They are read back whole with
     * DisUtil.getRemotMapAll and written one entry at a time by checkClasstreeMap.
     */
    protected final static String inClasstreeCodeRedisKey = "inClasstreeCodeKey";

    /**
     * Serializes the check-then-create sequence in checkBrandMap, so two threads do not both
     * create the same brand.
     */
    protected final static Object brandlock = new Object();
    /**
     * Returns the brand code for a name and tenant, creating the brand through saveBrand when the
     * cache has no code. The whole lookup and any creation run inside brandlock, so concurrent
     * threads wait on the remote calls. A null name returns null without touching the map.
     */
    private static String checkBrandMap(String brandName,String tenantCode){
        String brandCode ;
        synchronized (brandlock){
            if(null == brandMap) {
                brandMap = getBrandAll(tenantCode);
            }

            // Cached codes are keyed by brand name and tenant, so each tenant keeps its own code.
            String brandKey = brandName + "-" + tenantCode;
            brandCode = (String) brandMap.get(brandKey);
            // A blank result covers both a missing key and a stored null. saveBrand returns null
            // for a blank name or tenant, that null is cached, and the next call for the same key
            // tries again.
            if (StringUtils.isBlank(brandCode)) {
                if (null != brandName){
                    brandCode = saveBrand(brandName, tenantCode);
                    brandMap.put(brandKey, brandCode);
                }
            }
        }
        return brandCode;
    }
    /**
     * Guards category creation in checkClasstreeMap. The lock is JVM-local, so separate processes
     * can still create the same category at the same time.
     */
    private final static Object cctlock = new Object();

    /**
     * 取类目名称：先查缓存，再查已有类目，都没有时新增类目
     */
    private static  String checkClasstreeMap(String classtreeCode,String cid,JdClient client,DisChannel disChannel,String pntreeCode,String tenantCode) {
        String classTreeName;
        // Both the leaf code and the tenant are required; otherwise the method returns null, which
        // saveGoodsSkulog and updateGoodsInformation treat as a failed category.
        if (!StringUtils.isBlank(classtreeCode) && !StringUtils.isBlank(tenantCode)) {
            // Cache fields have the form code-tenant. Example: leaf 672 in tenant T1 is stored
            // under field '672-T1' of the shared key.
            String key = classtreeCode + "-" +tenantCode;
            classTreeName = DisUtil.getRemotMap(inClasstreeCodeRedisKey, key);
            if (StringUtils.isBlank(classTreeName)) {
                // On a cache miss the resource service is asked for an existing category first. A
                // hit is written back to the cache before its name is returned, so later SKUs in
                // the same category skip the remote call.
                RsClasstree rsClasstree = checkClasstree(classtreeCode, tenantCode);
                if (null != rsClasstree) {
                    DisUtil.setMap(inClasstreeCodeRedisKey, key, rsClasstree.getClasstreeName());
                    return rsClasstree.getClasstreeName();
                }
                // Creation is double-checked. The cache is read again under cctlock, so a thread
                // that waited while another created the category returns the cached name instead
                // of creating it a second time.
                synchronized (cctlock) {
                    classTreeName = DisUtil.getRemotMap(inClasstreeCodeRedisKey, key);
                    if (StringUtils.isBlank(classTreeName)) {
                        // 新增类目
                        Map<String, Object> rMap = saveClasstree(cid, client, disChannel, pntreeCode);
                        if(MapUtil.isEmpty(rMap))
                            return null;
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

    /**
     * Refreshes one known SKU's prices from the live quote. Null stored prices become zero so the
     * comparisons can run. If the stored Nprice equals the quoted JD price and the stored Asprice
     * equals the sale price, nothing is sent. Only the first quote entry is used, and an empty
     * list throws at get(0).
     */
    public String getupdatePrice(DisChannel disChannel, String tenantCode, Map<String, Object> keymap, JdClient client, String skuNo){
        RsSkuDomain goodsBean = getSkuBySkuNo(skuNo, disChannel);
        // SKUs not yet stored locally are not created here; the caller gets ERROR.
        if (null == goodsBean) {
            logger.error(SYS_CODE + ".synJdVopPrice.goodsBean", skuNo);
            return "ERROR";
        }
        if (null == goodsBean.getPricesetNprice()) {
            goodsBean.setPricesetNprice(BigDecimal.ZERO);
        }
        if (null == goodsBean.getPricesetAsprice()) {
            goodsBean.setPricesetAsprice(BigDecimal.ZERO);
        }

        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client,skuNo);
        // getJdVopSellPrice returns null for any failed call, so null here means the quote could
        // not be fetched, not that the price is zero.
        if (null == jdVopSellPriceInfo) {
            logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo", skuNo);
            return "ERROR";
        }
        if( goodsBean.getPricesetNprice().compareTo(jdVopSellPriceInfo.get(0).getJdPrice()) == 0
                && goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0) {
            logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice", skuNo +"="+ jdVopSellPriceInfo.get(0).getJdPrice());
            return "SUCCESS";
        }


        // The edit carries the local ids (skuId, goodsCode, skuCode), so the resource service
        // updates the existing SKU rather than adding one.
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setSkuId(goodsBean.getSkuId());
        editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
        editSkuDomain.setSkuCode(goodsBean.getSkuCode());
        editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));

        // Every price field except Makeprice takes the sale price; Makeprice takes the JD price.
        // Example: a quote with jdPrice 120 and salePrice 100 gives Nprice 100, Makeprice 120,
        // Asprice 100 and Baseprice 100.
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
        // A failure of the update call is only logged; the method still returns SUCCESS.
        try {
            Map<String, Object> updateMap = new HashMap<>();
            updateMap.put("editSkuDomain", json);
            getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);

        } catch (Exception e) {
            logger.error(SYS_CODE + ".synJdVopPrice.e", e);
        }
        return "SUCCESS";
    }

    /**
     * Returns the quote list for skuNo, which may hold several comma-separated ids, serialized as
     * JSON.
     */
    public String getPrice(JdClient client,String skuNo){
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client,skuNo);
        return JsonUtil.buildNormalBinder().toJson(jdVopSellPriceInfo);
    }

    /**
     * The free-text address is resolved to four-level area ids first. If that fails, the limit
     * check receives a null area and returns null.
     */
    public String checkAreaLimitList(JdClient client,String skuNo,String areaStr){
        QueryAreaFourIdOpenResp areaFourIdOpenResp = getAreaByDetailStr(client,areaStr);
        List<CheckAreaLimitGoodsResp> jdVopAreaLimitGoodsResp = checkAreaLimitListRequest(areaFourIdOpenResp,client,skuNo,areaStr);
        return JsonUtil.buildNormalBinder().toJson(jdVopAreaLimitGoodsResp);
    }

    /**
     * Unwraps the sale-check result list. queryCheckSaleGoods also returns unsuccessful results,
     * so the list may come from a failed call.
     */
    public List<CheckSkuSaleGoodsResp> sendCheckSaleGoods(JdClient client, String skuIds) {
        OpenRpcResult openRpcResult = queryCheckSaleGoods(client,skuIds);
        if(null == openRpcResult)
            return null;
        return openRpcResult.getResult();
    }

	
	/**
	 * Enriches each CheckGoodsBean in place with state, sale price, sale state, stock and area
	 * limit, and returns the list as JSON. Five batched lookups each fill a map keyed by skuId
	 * string, and beans are matched by their SkuEocode. A lookup that failed leaves its map empty
	 * and those fields untouched. whGoodsBeanList must be non-null.
	 */
	public String checkGoods(List<CheckGoodsBean> whGoodsBeanList,JdClient client, String areaStr) {
		// Builds the comma-joined id list without a trailing comma. Example: beans with codes 100
		// and 200 give '100,200'.
		String skuNo="";
		for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {
			if(StringUtils.isNotBlank(skuNo)){
				skuNo+=",";
			}
			skuNo+=whGoodsBean.getSkuEocode();
		}
		//商品状态
		Map<String,GetSkuStateGoodsResp> getSkuState=new HashMap<String, GetSkuStateGoodsResp>();
		Map<String,GetSellPriceGoodsResp> getPriceMap=new HashMap<String, GetSellPriceGoodsResp>();
		Map<String,CheckSkuSaleGoodsResp> checkSkuSaleMap=new HashMap<String, CheckSkuSaleGoodsResp>();
		Map<String,GetStockByIdGoodsResp> jdVopStockMap=new HashMap<String, GetStockByIdGoodsResp>();
		Map<String,CheckAreaLimitGoodsResp> checkAreaLimitListMap=new HashMap<String, CheckAreaLimitGoodsResp>();
		// The area is resolved once and reused by the stock, limit and promise calls. A null area
		// makes the stock and limit lookups return null.
		QueryAreaFourIdOpenResp areaFourIdOpenResp=getAreaByDetailStr(client, areaStr);
		List<GetSkuStateGoodsResp> skuStateListRequest=getSkuStateListRequest(client, skuNo);
		if(ListUtil.isNotEmpty(skuStateListRequest)){
			for (GetSkuStateGoodsResp getSkuStateGoodsResp : skuStateListRequest) {
				getSkuState.put(String.valueOf(getSkuStateGoodsResp.getSkuId()), getSkuStateGoodsResp);
			}
		}
		List<GetStockByIdGoodsResp> jdVopStocks=getJdVopStock(areaFourIdOpenResp, client, whGoodsBeanList);
		if(ListUtil.isNotEmpty(jdVopStocks)){
			for (GetStockByIdGoodsResp jdVopStock : jdVopStocks) {
				jdVopStockMap.put(String.valueOf(jdVopStock.getSkuId()), jdVopStock);
			}
		}
		List<GetSellPriceGoodsResp> jdVopSellPrices=getJdVopSellPrice(client, skuNo);
		if(ListUtil.isNotEmpty(jdVopSellPrices)){
			for (GetSellPriceGoodsResp jdVopSellPrice : jdVopSellPrices) {
				getPriceMap.put(String.valueOf(jdVopSellPrice.getSkuId()), jdVopSellPrice);
			}
		}
		List<CheckSkuSaleGoodsResp> checkSkuSaleGoodsResps=sendCheckSaleGoods(client, skuNo);
		if(ListUtil.isNotEmpty(checkSkuSaleGoodsResps)){
			for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : checkSkuSaleGoodsResps) {
				checkSkuSaleMap.put(String.valueOf(checkSkuSaleGoodsResp.getSkuId()), checkSkuSaleGoodsResp);
			}
		}
		List<CheckAreaLimitGoodsResp> checkAreaLimitGoodsResps=checkAreaLimitListRequest(areaFourIdOpenResp, client, skuNo, areaStr);
		if(ListUtil.isNotEmpty(checkAreaLimitGoodsResps)){
			for (CheckAreaLimitGoodsResp checkAreaLimitGoodsResp : checkAreaLimitGoodsResps) {
				checkAreaLimitListMap.put(String.valueOf(checkAreaLimitGoodsResp.getSkuId()), checkAreaLimitGoodsResp);
			}
		}

		for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {

			if(MapUtil.isNotEmpty(getSkuState)){
				GetSkuStateGoodsResp getSkuStateGoodsResp=getSkuState.get(whGoodsBean.getSkuEocode());
				if(null != getSkuStateGoodsResp){
					//商品状态
					whGoodsBean.setSkuState(getSkuStateGoodsResp.getSkuState());
				}
			}
			if(MapUtil.isNotEmpty(getPriceMap)){
				GetSellPriceGoodsResp getSellPriceGoodsResp=getPriceMap.get(whGoodsBean.getSkuEocode());
				if(null != getSellPriceGoodsResp){
					//销售价格
					whGoodsBean.setSalePrice(getSellPriceGoodsResp.getSalePrice());
				} 
			}
			if(MapUtil.isNotEmpty(checkSkuSaleMap)){
				CheckSkuSaleGoodsResp checkSkuSaleGoodsResp=checkSkuSaleMap.get(whGoodsBean.getSkuEocode());
				if(null != checkSkuSaleGoodsResp){
					//可售状态
					whGoodsBean.setSaleState(checkSkuSaleGoodsResp.getSaleState());
				}
			}
			if(MapUtil.isNotEmpty(jdVopStockMap)){
				GetStockByIdGoodsResp getStockByIdGoodsResp=jdVopStockMap.get(whGoodsBean.getSkuEocode());
				if(null != getStockByIdGoodsResp){
					whGoodsBean.setGoodsStockNum(getStockByIdGoodsResp.getRemainNum());
					// Fee is set to the numeric stock state type. Flag is true only when the stock
					// description equals the in-stock text exactly.
					whGoodsBean.setFee(new BigDecimal(String.valueOf(getStockByIdGoodsResp.getStockStateType())));
					whGoodsBean.setFlag("有货".equals(getStockByIdGoodsResp.getStockStateDesc()));

					//库存状态为33、39、40时查询预测送达
					if (33 == getStockByIdGoodsResp.getStockStateType() ||
							39 == getStockByIdGoodsResp.getStockStateType() ||
							40 == getStockByIdGoodsResp.getStockStateType()) {
						// Makes one extra promise request per matching bean. The area cannot be
						// null here, because the stock map is only filled when the stock call had
						// an area.
						skuPromise(areaFourIdOpenResp, client, whGoodsBean);
					}
				}
			}
			if(MapUtil.isNotEmpty(checkAreaLimitListMap)){
				CheckAreaLimitGoodsResp checkAreaLimitGoodsResp=checkAreaLimitListMap.get(whGoodsBean.getSkuEocode());
				if(null != checkAreaLimitGoodsResp){
					//区域限制
					whGoodsBean.setAreaRestrict(checkAreaLimitGoodsResp.getIsAreaRestrict());
				}
			}
		}
		return JsonUtil.buildNormalBinder().toJson(whGoodsBeanList);
	}
	 /**
	  * 预测下单
	  * @param checkGoodsBean 预检测对于数据
	  * @return
	  */	
	public String  orderPredictSkuPromise(CheckGoodsBean checkGoodsBean,JdClient client, String areaStr){
		// A failed address lookup gives a null area, and the private overload then throws on its
		// getters; called through sendComSaveGoods, that ends as ERROR.
		QueryAreaFourIdOpenResp areaFourIdOpenResp =getAreaByDetailStr(client,areaStr);

		PredictSkuPromiseOpenResp predictSkuPromiseOpenResp=orderPredictSkuPromise(areaFourIdOpenResp,client,checkGoodsBean);
		if(null == predictSkuPromiseOpenResp){
			return null;
		}

		return predictSkuPromiseOpenResp.getPredictContent();

	}

	/**
	 * 预测下单
	 */
	public void skuPromise(QueryAreaFourIdOpenResp areaFourIdOpenResp, JdClient client, CheckGoodsBean checkGoodsBean) {

		// Leaves predictContent unchanged when the promise call fails or returns nothing.
		PredictSkuPromiseOpenResp predictSkuPromiseOpenResp=orderPredictSkuPromise(areaFourIdOpenResp,client,checkGoodsBean);
		if(null != predictSkuPromiseOpenResp){
			checkGoodsBean.setPredictContent(predictSkuPromiseOpenResp.getPredictContent());
		}
	}
	/**
	 * 分仓库存查询接口
	 * @param areaFourIdOpenResp
	 * @param client
	 * @param whGoodsBeanList
	 * @return
	 */
	private static List<GetStockByIdGoodsResp> getJdVopStock(QueryAreaFourIdOpenResp areaFourIdOpenResp,JdClient client, List<CheckGoodsBean> whGoodsBeanList) {
		// Returns null when the area is null, when the result wrapper is missing, or when the call
		// throws; exceptions are only printed.
		com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.OpenRpcResult getNewStockResult=null;
		try{
		VopGoodsGetNewStockByIdRequest request=new VopGoodsGetNewStockByIdRequest();
		AreaBaseInfoGoodsReq areaBaseInfoGoodsReq=new  AreaBaseInfoGoodsReq();
		if(null == areaFourIdOpenResp){
			return null;
		}
		areaBaseInfoGoodsReq.setCityId(areaFourIdOpenResp.getCityId());
		areaBaseInfoGoodsReq.setCountyId(areaFourIdOpenResp.getCountyId());
		areaBaseInfoGoodsReq.setProvinceId(areaFourIdOpenResp.getProvinceId());
		areaBaseInfoGoodsReq.setTownId(areaFourIdOpenResp.getTownId());
		GetStockByIdGoodsReq getStockByIdGoodsReq=new  GetStockByIdGoodsReq();
		getStockByIdGoodsReq.setAreaInfo(areaBaseInfoGoodsReq);
		ArrayList<SkuNumBaseGoodsReq> skuNumBaseGoodsReqs=new ArrayList<SkuNumBaseGoodsReq>();
		for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {

			SkuNumBaseGoodsReq skuNumBaseGoodsReq=new SkuNumBaseGoodsReq();
			// Each SkuEocode must parse as a long. A bad one throws into the catch, and the whole
			// batch then returns null.
			skuNumBaseGoodsReq.setSkuId(Long.valueOf(whGoodsBean.getSkuEocode()));
			// A missing quantity is requested as 1.
			skuNumBaseGoodsReq.setSkuNumber(null == whGoodsBean.getGoodsNum() ?1:whGoodsBean.getGoodsNum().intValue());
			skuNumBaseGoodsReqs.add(skuNumBaseGoodsReq);
		}
		getStockByIdGoodsReq.setSkuNumInfoList(skuNumBaseGoodsReqs);
		request.setGetStockByIdGoodsReq(getStockByIdGoodsReq);
		VopGoodsGetNewStockByIdResponse response =null;
			response =client.execute(request);
			getNewStockResult=response.getOpenRpcResult();
			if(null == getNewStockResult){
				return null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		if(null == getNewStockResult){
			return null;
		}
		return getNewStockResult.getResult();
	}
	/**
	 * 预测下单
	 * @param areaFourIdOpenResp
	 * @param client
	 * @param checkGoodsBean
	 * @return
	 */
	private PredictSkuPromiseOpenResp orderPredictSkuPromise(QueryAreaFourIdOpenResp areaFourIdOpenResp, JdClient client, CheckGoodsBean checkGoodsBean) {
		// The area and the bean must be non-null and SkuEocode must be numeric. These reads happen
		// before the try, so a failure here propagates to the caller instead of returning null.
		VopOrderPredictSkuPromiseRequest request=new VopOrderPredictSkuPromiseRequest();
		request.setSkuNum(checkGoodsBean.getGoodsNum());
		request.setSkuId(Long.valueOf(checkGoodsBean.getSkuEocode()));
		request.setCityId(areaFourIdOpenResp.getCityId());
		request.setCountyId(areaFourIdOpenResp.getCountyId());
		request.setProvinceId(areaFourIdOpenResp.getProvinceId());
		request.setTownId(areaFourIdOpenResp.getTownId());
		try {
			VopOrderPredictSkuPromiseResponse response = client.execute(request);
			// Returns the inner result. Failures inside the try, including a missing wrapper, are
			// logged with the request JSON and return null.
			return response.getOpenRpcResult().getResult();
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(SYS_CODE+".orderPredictSkuPromise.request",JsonUtil.buildNormalBinder().toJson(request));
			logger.error(SYS_CODE+".orderPredictSkuPromise.e",e);
		}
		return null;
	}
		
	/**
	 * 获取商品状态
	 * @param client
	 * @param skuNo
	 * @return
	 */
	public String getSkuStateList(JdClient client, String skuNo) {
		// Serializes the state list for skuNo, which may be a comma-separated list.
		List<GetSkuStateGoodsResp> jdVopSkuStateList=getSkuStateListRequest(client, skuNo);
		return JsonUtil.buildNormalBinder().toJson(jdVopSkuStateList);
	}
	
	
	/***
	 * JD更新货品价格,通过匹配货品的skuno(JD skuId)
	 * 匹配到JD销售上架的货品 往中台推送价格
	 * @param client
	 * @param price 价格
	 * @param disChannel 
	 */
	public String getupdatePriceByPrice(DisChannel disChannel,String tenantCode, Map<String, Object> keymap, JdClient client, String skuNo, BigDecimal price) {
		// Works like getupdatePrice, except that the skip test compares the given price, not the
		// stored Asprice, with the quoted sale price. Every value sent still comes from the quote;
		// price only decides whether an update is needed. Example: stored Nprice 120 and a quote
		// of jdPrice 120 and salePrice 100, with price 100, returns SUCCESS without an update;
		// price 0 sends the update.
		RsSkuDomain goodsBean=getSkuBySkuNo(skuNo, disChannel);
		if(null == goodsBean){
			//不处理
			logger.error(SYS_CODE+".getupdatePriceByPrice.goodsBean",skuNo);
			return "ERROR";
		}
		if(null == goodsBean.getPricesetNprice()){
			goodsBean.setPricesetNprice(BigDecimal.ZERO);
		}
		if(null == goodsBean.getPricesetAsprice()){
			goodsBean.setPricesetAsprice(BigDecimal.ZERO);
		}
		List<GetSellPriceGoodsResp> jdVopSellPriceInfo=getJdVopSellPrice(client,skuNo);
		if(null == jdVopSellPriceInfo){
			//不处理
			logger.error(SYS_CODE+".getupdatePriceByPrice.jdVopSellPriceInfo",skuNo);
			return "ERROR";
		}
		if(0 ==goodsBean.getPricesetNprice().compareTo(jdVopSellPriceInfo.get(0).getJdPrice())
				&&0==price.compareTo(jdVopSellPriceInfo.get(0).getSalePrice())){
			//不处理
			logger.error(SYS_CODE+".getupdatePriceByPrice.PricesetNprice",skuNo+"="+jdVopSellPriceInfo.get(0).getJdPrice());
			return "SUCCESS";
		}
		EditSkuDomain editSkuDomain=new EditSkuDomain();
		editSkuDomain.setSkuId(goodsBean.getSkuId());
		editSkuDomain.setGoodsCode(goodsBean.getGoodsCode()); 
		editSkuDomain.setSkuCode(goodsBean.getSkuCode());
		editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
		editSkuDomain.setPricesetNprice(jdVopSellPriceInfo.get(0).getSalePrice());
		
		editSkuDomain.setPricesetMakeprice(jdVopSellPriceInfo.get(0).getJdPrice());
		editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
		editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());
		editSkuDomain.setPricesetBaseprice(editSkuDomain.getPricesetAsprice());
		editSkuDomain.setMemberCode(disChannel.getMemberCode());
		editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
		editSkuDomain.setTenantCode(disChannel.getTenantCode());
		String json=JsonUtil.buildNormalBinder().toJson(editSkuDomain);
		logger.error(SYS_CODE+".getupdatePriceByPrice.info",json);
		try {
			Map<String, Object> updateMap =new HashMap<String, Object>();
			updateMap.put("editSkuDomain", json);
			getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getupdatePriceByPrice.e",e);
		}
		return "SUCCESS";
	}

	/**
	 * Lists every pool visible to the client, refreshes the shared category map and queues one
	 * PoolSkubean per selected pool on EsSendEngineService. It returns SUCCESS before any pool is
	 * processed, and an empty pool list also gives SUCCESS.
	 */
	private String syncGoods(DisChannel disChannel, String tenantCode, JdClient client, Map<String, Object> keymap,
			String bizPoolIdStr) throws Exception {
		if (null == client) {
			return "ERROR";
		}
		List<GetSkuPoolInfoItemGoodsResp> skuPoolList = getJdVopSkuPool(client);

		if (ListUtil.isEmpty(skuPoolList)) {
			//暂无商品信息
			logger.error(SYS_CODE + ".syncGoods.skuPoolList");
			return "SUCCESS";
		}
		logger.error(SYS_CODE + ".syncGoods.start", "===>" + skuPoolList.size());
		List<PoolSkubean> poolSkubeanList = new ArrayList<PoolSkubean>();
		Map<String, String> inClasstreeCode = new HashMap<String, String>();
		// The category map is rebuilt from the resource service and written in full under the same
		// key as inClasstreeCodeRedisKey, so per-SKU workers see every existing category before
		// they start.
		inClasstreeCode = initInClasstreeCode(disChannel);
		DisUtil.setMap("inClasstreeCodeKey", inClasstreeCode);
		logger.error(SYS_CODE + ".syncGoods.start==============",
				"===>" + JsonUtil.buildNonEmptyBinder().toJson(skuPoolList));
		for (GetSkuPoolInfoItemGoodsResp poolInfo : skuPoolList) {
			// With a filter string, only pools whose id equals one of the comma-separated entries
			// are kept.
			if (StringUtils.isNotBlank(bizPoolIdStr) && !containsPoolId(bizPoolIdStr, poolInfo.getBizPoolId())) {
				continue;
			}
			// These beans carry the pool, channel, client, keymap, brand map and category map, but
			// no tenant code or id list.
			PoolSkubean poolSkubean = new PoolSkubean();
			poolSkubean.setClient(client);
			poolSkubean.setDisChannel(disChannel);
			poolSkubean.setPoolInfo(poolInfo);
			poolSkubean.setBrandMap(brandMap);
			poolSkubean.setInClasstreeCode(inClasstreeCode);
			poolSkubean.setKeymap(keymap);

			poolSkubeanList.add(poolSkubean);
		}
		// All selected pools go to the engine in one put thread. If the filter matches no pool, an
		// empty list is queued.
		getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), poolSkubeanList));

		return "SUCCESS";
	}

    /**
     * Tests membership in a comma list, trimming each entry but not poolId. Example: '12, 34'
     * contains '34' but not '3'. A null poolId never matches.
     */
    private static boolean containsPoolId(String idStr, String poolId) {
        for (String id : idStr.split(",")) {
            if (id.trim().equals(poolId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载发布库  获取商品分类
     */
    protected Map<String, String> initInClasstreeCode(DisChannel disChannel) {
        // Reads category trees for the channel's tenant in pages of 1000 into a code to name map.
        // A later page overwrites an earlier entry with the same code. A null or empty page ends
        // the load early, and what was gathered so far is returned.
        Map<String, String> classTreeMap = new HashMap<String, String>();
        int rows = 1000;
        int startRow = 0;
        QueryResult<RsClasstree> rsClasstreeQueryResult = queryRsClasstree(disChannel, rows, startRow);
        if (null == rsClasstreeQueryResult) {
            logger.error(SYS_CODE+".initInClasstreeCode rsClasstreeQueryResult" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreeQueryResult));
            return classTreeMap;
        }
        List<RsClasstree> rsClasstrees = rsClasstreeQueryResult.getList();
        if (ListUtil.isEmpty(rsClasstrees)) {
            logger.error(SYS_CODE+".initInClasstreeCode rsClasstrees" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstrees));
            return classTreeMap;
        }

        classTreeMap = putRsClassTreeMap(rsClasstrees, classTreeMap);

        Long total = rsClasstreeQueryResult.getTotal();
        // A total of 1000 or less fits in the first page.
        if (total <= rows) {
            return classTreeMap;
        }
        // Ceiling division of total by rows. Example: total 2500 gives pageCount 3; the first page
        // is already loaded, so the loop fetches start rows 1000 and 2000.
        long pageCount = total % rows == 0 ? total / rows : (total / rows + 1);
        for (long i = 1; i < pageCount; i++) {
            startRow = Integer.valueOf(String.valueOf(i)) * rows;
            rsClasstreeQueryResult = queryRsClasstree(disChannel, rows, startRow);
            if (null == rsClasstreeQueryResult) {
                logger.error(SYS_CODE+".initInClasstreeCode rsClasstreeQueryResult" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreeQueryResult));
                return classTreeMap;
            }
            List<RsClasstree> rsClasstreesLoop = rsClasstreeQueryResult.getList();
            if (ListUtil.isEmpty(rsClasstreesLoop)) {
                logger.error(SYS_CODE+".initInClasstreeCode rsClasstrees" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreesLoop));
                return classTreeMap;
            }
            classTreeMap = putRsClassTreeMap(rsClasstreesLoop, classTreeMap);
        }
        return classTreeMap;
    }

    /**
     * 转为map
     */
    protected Map<String, String> putRsClassTreeMap(List<RsClasstree> rsClasstreeList, Map<String, String> classTreeMap) {
        // Adds every code and name to the given map and returns that same map; a duplicate code
        // keeps the last name.
        for (RsClasstree rsClassTree : rsClasstreeList) {
            classTreeMap.put(rsClassTree.getClasstreeCode(), rsClassTree.getClasstreeName());
        }
        return classTreeMap;
    }

    /**
     * 获取商品分类
     */
    protected QueryResult<RsClasstree> queryRsClasstree(DisChannel disChannel, int rows, int startRow) {
        // The filter is serialized to JSON under the key map, the same wrapping used by every
        // paged query in this class.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rows", rows);
        map.put("startRow", startRow);
        map.put("tenantCode", disChannel.getTenantCode());
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsClasstree> rsClasstreeQueryResult = sendReSupObject("rs.rsClasstree.queryClasstreePage", param, RsClasstree.class);
        return rsClasstreeQueryResult;
    }

    /**
     * Runs getJdVopSkuIds in queueing mode (isall false), which sends each page of new ids to
     * SendDataService as soon as it is read. SUCCESS only means the paging finished without
     * throwing; the returned id list is not examined.
     */
    protected String saveGoodsPool(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode,
                                   JdClient client, PoolSkubean poolSkubean) {
        if (null == poolSkubean) {
            logger.error(SYS_CODE+".saveGoodsPool.poolSkubean");
            return "ERROR";
        }
        List<Long> vopJdSkuIds = null;
        try {
            vopJdSkuIds = getJdVopSkuIds(client, poolInfo, disChannel, tenantCode, poolSkubean, false);
            return "SUCCESS";
        } catch (Exception e) {
            logger.error(SYS_CODE+".saveGoodsPool.vopJdSkuIds.e", poolInfo.getBizPoolId() + "===" + e);
            return "ERROR";
        }
    }

    /**
     * Processes a list of ids with a fresh client. Known SKUs go to updateGoodsInformation and
     * unknown ones to saveGoodsSkulog, and their results are not collected. Returns true only when
     * the tenant has no default product tree; every other path returns false.
     */
    protected boolean saveGoodsSkuStr(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode,
                                      JdClient client, List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
        final  String FUNC_CODE = SYS_CODE + ".saveGoodsSkuStr ----> ";
        logger.error(FUNC_CODE, "====> start");
        logger.error(SYS_CODE+"start--saveGoodsSkuStr---" + tenantCode + "--" + vopJdSkuIds);
        if (null == poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())) {
            logger.error(SYS_CODE+".saveGoodsPool.poolSkubean", "=====>poolSkubean" + tenantCode + "--");
            return false;
        }
        final String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(SYS_CODE+".saveGoodsPool.pntreeCode", "=====>pntreeCode" + tenantCode + "--");
            return true;
        }
        String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
        String appKey = (String) poolSkubean.getKeymap().get("appKey");
        String appSecret = (String) poolSkubean.getKeymap().get("appSecret");
        if (ListUtil.isEmpty(vopJdSkuIds)) {
            logger.error("vopJdSkuIds  is null---" + tenantCode + "--" + vopJdSkuIds);
            return false;
        }
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(),
                disChannel.getMemberCcode());
        // The client argument is replaced by one built from a newly fetched token and the keymap
        // settings, so a caller may pass a stale client.
        client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        for (Long skuId : vopJdSkuIds) {
            GoodsBean goodsBean = getGoodsBySkuNo(skuId.toString(), disChannel);
            if (null != goodsBean) {
                updateGoodsInformation(client,goodsBean,disChannel,tenantCode,pntreeCode,skuId);
            } else {
                saveGoodsSkulog(skuId,disChannel,client,pntreeCode);
            }
        }
        return false;
    }

    /**
     * VOP商品池商品下载提交
     */
    protected String saveGoodsSkuStrSync(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode,
                                         JdClient client, List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
        // Synchronous variant used by sendComSaveGoods. It skips SKUs that already exist, saves
        // the rest one by one and returns a comma-separated failure list. A failed precondition
        // returns a text starting with [error] instead. Example: ids 5, 6 and 7, where 6 and 7
        // fail, give two failure phrases for 6 and 7 joined by ', '; a run without failures
        // returns an empty string.
        final  String FUNC_CODE = SYS_CODE + ".saveGoodsSkuStrSync ----> ";
        logger.error(FUNC_CODE, "====> start");
        if (null == poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())) {
            logger.error(FUNC_CODE + "[error]", "poolSkubean is null or keymap is null");
            return "[error] poolSkubean is null or keymap is null";
        }
        final String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(FUNC_CODE + "[error]", "pntreeCode is null");
            return "[error] pntreeCode is null";
        }
        String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
        String appKey = (String) poolSkubean.getKeymap().get("appKey");
        String appSecret = (String) poolSkubean.getKeymap().get("appSecret");
        if (ListUtil.isEmpty(vopJdSkuIds)) {
            logger.error(FUNC_CODE + "[error]", "vopJdSkuIds is null");
            return "[error] vopJdSkuIds is null";
        }
        StringBuilder result = new StringBuilder();
        for (Long skuId : vopJdSkuIds) {
            logger.error(FUNC_CODE + "start save skuId", skuId);
            RsSkuDomain sku = getSkuBySkuNo(skuId.toString(), disChannel);
            if (null != sku) {
                logger.error(FUNC_CODE + "skuNo 已经存在", skuId);
            } else {
                // A new token and client are made for each SKU that needs saving, so each save
                // uses the token current at that moment.
                String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
                client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);

                String saveResult = saveGoodsSkulog(skuId, disChannel, client, pntreeCode);
                if ("ERROR".equals(saveResult)) {
                    if (result.length() > 0) {
                        result.append(", ");
                    }
                    result.append("编码 ").append(skuId).append(" 拉取失败");
                }
            }
        }
        logger.error(FUNC_CODE + "end result", result);
        return result.toString();
    }

    /**
     * 后续增量补偿
     */
    protected boolean saveGoodsSkuStrlog(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode,
                                         JdClient client, List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
        // Used for message-driven additions. It makes the same checks as saveGoodsSkuStrSync, but
        // skips existing SKUs silently and discards the save results. Returns true only when no
        // default product tree is found.
        logger.error(SYS_CODE+".saveVopJdSkuIdslogstart--saveGoodsSkuStr---" + tenantCode + "--" + vopJdSkuIds);
        if (null == poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())) {
            logger.error(SYS_CODE+".saveVopJdSkuIdslog.saveGoodsPool.poolSkubean", "=====>poolSkubean" + tenantCode + "--");
            return false;
        }
        final String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(SYS_CODE+".saveVopJdSkuIdslog.saveGoodsPool.pntreeCode", "=====>pntreeCode" + tenantCode + "--");
            return true;
        }
        String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
        String appKey = (String) poolSkubean.getKeymap().get("appKey");
        String appSecret = (String) poolSkubean.getKeymap().get("appSecret");
        if (ListUtil.isEmpty(vopJdSkuIds)) {
            logger.error(".saveVopJdSkuIdslog.vopJdSkuIds  is null---" + tenantCode + "--" + vopJdSkuIds);
            return false;
        }
        for (Long skuId : vopJdSkuIds) {
            RsSkuDomain sku = getSkuBySkuNo(skuId.toString(), disChannel);
            if (null != sku) {
                logger.error(".saveVopJdSkuIdslog.getSkuBySkuNo==----" + tenantCode + "--");
                continue;
            } else {
                String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(),
                        disChannel.getMemberCcode());
                client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
                logger.error(SYS_CODE+".saveVopJdSkuIdslog.saveGoodsPool.saveGoodsSkuStr-------1" + tenantCode + "--",
                        JsonUtil.buildNormalBinder().toJson(skuId));
                saveGoodsSkulog(skuId,disChannel,client,pntreeCode);
            }
        }
        return false;
    }



    /**
     * Looks up a local SKU by its VOP number, scoped by member and tenant. Both member keys are
     * filled from memberCcode, and channelCode is sent as null. A blank skuNo or a null channel
     * returns null without a remote call.
     */
    public RsSkuDomain getSkuBySkuNo(String skuNo,DisChannel disChannel){
        if(!StringUtils.isBlank(skuNo) && null !=disChannel){
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("skuNo", skuNo);
            params.put("memberCode", disChannel.getMemberCcode());
            params.put("memberCcode", disChannel.getMemberCcode());
            params.put("channelCode", null);
            params.put("tenantCode", disChannel.getTenantCode());
            return (RsSkuDomain) getForObject("rs.sku.getSkuBySkuNo", RsSkuDomain.class,params);
        }
        return null;
    }
    /**
     * Takes the same lookup parameters as getSkuBySkuNo but returns the resource goods record with
     * its SKU. updateGoodsInformation and the message handlers need that record for goods ids and
     * shelf state.
     */
    private GoodsBean getGoodsBySkuNo(String skuNo,DisChannel disChannel){
        if(!StringUtils.isBlank(skuNo) && null !=disChannel){
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("skuNo", skuNo);
            params.put("memberCode", disChannel.getMemberCcode());
            params.put("memberCcode", disChannel.getMemberCcode());
            params.put("channelCode", null);
            params.put("tenantCode", disChannel.getTenantCode());
            logger.error(SYS_CODE+".getGoodsBySkuNo"+ JsonUtil.buildNonEmptyBinder().toJson(params));
            return (GoodsBean) getForObject("rs.resourceGoods.getResourceBySkuNo", GoodsBean.class,params);
        }
        return null;
    }
    /**
     * Finds the first resource goods record whose goodsNo equals skuId among the tenant's goods of
     * type 40 and origin 0. Returns null when nothing matches.
     */
    private RsResourceGoodsReDomain getGoodsBySkuId(String skuId, DisChannel disChannel){
        if(!StringUtils.isBlank(skuId) && null !=disChannel){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("rows",1);
            map.put("startRow",0);
            map.put("goodsType","40");
            map.put("goodsOrigin","0");
            map.put("goodsNo",skuId);
            map.put("tenantCode", disChannel.getTenantCode());
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("map", JsonUtil.buildNormalBinder().toJson(map));
            logger.error(SYS_CODE+".queryJdGoodsList"+ JsonUtil.buildNonEmptyBinder().toJson(param));
            QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = sendReSupObject("rs.resourceGoods.queryResourceGoodsPage",param,RsResourceGoodsReDomain.class);
            if(null !=resourceGoodsReDomainQueryResult && !ListUtil.isEmpty(resourceGoodsReDomainQueryResult.getList())){
                return resourceGoodsReDomainQueryResult.getList().get(0);
            }
        }
        return null;
    }

    /**
     * Fetches the detail of one fixed SKU id with a client built from literal arguments and prints
     * the result as JSON.
     */
    public static void main(String[] args) {
        JdClient client = new DefaultJdClient("https://api.jd.com/routerjson", "YOUR_ACCESS_TOKEN", "YOUR_APP_KEY","YOUR_APP_SECRET");
        GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
        VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
        request.setSkuId(100015796876L);
        VopGoodsGetSkuDetailInfoResponse getSkuDetailResponse = null;
        try {
            getSkuDetailResponse = client.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult getSkuDetailResult = getSkuDetailResponse.getOpenRpcResult();
        if (!getSkuDetailResult.getSuccess()) {

        }

        System.out.println(JsonUtil.buildNormalBinder().toJson(getSkuDetailResult.getResult()));
    }

    /**
     * Log prefix for updateGoodsInformation.
     */
    final String UPDATE_CODE=SYS_CODE+".updateGoodsInformation ----> ";

	/**
	 * Refreshes a JD VOP goods record and its SKU data in the local resource store.
	 */
	public String updateGoodsInformation(JdClient client,GoodsBean goodsBean,
			DisChannel disChannel ,String tenantCode ,String pntreeCode , Long skuId) {
		
		GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null; 
		// Any exception from the detail call returns ERROR before anything is written.
		try {
			jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client, skuId);
			logger.error(UPDATE_CODE + "jdVopGoodsInfo",jdVopGoodsInfo);
		} catch (Exception e1) {
			logger.error(UPDATE_CODE + "error e1","getSkuPoolInfoGoodsResp cause error");
			e1.printStackTrace();
			return "ERROR";
		}
		if (null == jdVopGoodsInfo) {
			logger.error(UPDATE_CODE + "error","jdVopGoodsInfo is null");
			return "ERROR";
		}
		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		RsResourceGoodsDomain rsResourceGoods = null;
    	if(goodsBean!=null) {
    		rsResourceGoods = goodsBean.getRsResourceGoods();
    		// Codes are copied only when both goodsCode and spuCode are present; without them the
    		// record is sent without local ids.
    		if(rsResourceGoods != null && StringUtils.isNotBlank(rsResourceGoods.getGoodsCode()) && StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
    			rsResourceGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
    			rsResourceGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
    			rsResourceGoodsDomain.setDataOpbillstate(rsResourceGoods.getDataOpbillstate());
    			rsResourceGoodsDomain.setGoodsId(rsResourceGoods.getGoodsId());
    			// An on-shelf record is taken down before the update and marked 0 in the outgoing
    			// data, so the shelf rule at the end decides afresh whether it goes back up.
    			// delGoodsByGoodsIds throws ApiException on failure, and that exception leaves
    			// this method.
    			if (1 == rsResourceGoods.getDataOpbillstate()) {
    				List<Integer> goodsIds =new ArrayList<>();
					goodsIds.add(rsResourceGoods.getGoodsId());
					delGoodsByGoodsIds(goodsIds);
					rsResourceGoodsDomain.setDataOpbillstate(0);
    			}
    		}
    	}
		rsResourceGoodsDomain.setPricesetType("4");
		rsResourceGoodsDomain.setGoodsOrigin("0");
		rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
		rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
		
		String brandName = jdVopGoodsInfo.getBrandName();
		// Resolves or creates the brand code for this tenant; a null brand name gives a null code.
		String brandCode = checkBrandMap(brandName, tenantCode);
		
		String jdVopCategory = jdVopGoodsInfo.getCategory();
		// The category is a semicolon path whose last segment is the leaf code. Example:
		// '670;671;672' gives '672'. A path without ';' gives the whole string, because
		// lastIndexOf returns -1.
		int last = jdVopCategory.lastIndexOf(";");
		String lastClasstree = jdVopCategory.substring(last+1);
		rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
		rsResourceGoodsDomain.setPntreeCode(pntreeCode);
		rsResourceGoodsDomain.setPntreeName("京东默认");
		// A blank name means the category could not be found or created, so the goods are not
		// sent.
		String classtreeName = checkClasstreeMap(lastClasstree, jdVopCategory, client, disChannel, pntreeCode, tenantCode);
		if(StringUtils.isBlank(classtreeName)) {
			logger.error(FUNC_CODE + "error","classtreeName is null");
			return "ERROR";
		}
		rsResourceGoodsDomain.setClasstreeName(classtreeName);
		rsResourceGoodsDomain.setBrandCode(brandCode);
		rsResourceGoodsDomain.setBrandName(brandName);
		rsResourceGoodsDomain.setMemberCode(disChannel.getMemberCcode());
		rsResourceGoodsDomain.setMemberName(disChannel.getMemberCname());
		rsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
		rsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
		rsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
		rsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
		rsResourceGoodsDomain.setChannelCode("");
		rsResourceGoodsDomain.setTenantCode(tenantCode);
		rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
		rsResourceGoodsDomain.setProductareaName(jdVopGoodsInfo.getProductArea());
		rsResourceGoodsDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());
		rsResourceGoodsDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
		rsResourceGoodsDomain.setDataPic("https://img13.360buyimg.com/n12/s550x550_jfs/" + jdVopGoodsInfo.getImagePath());
		rsResourceGoodsDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());
		// Minimum purchase is the VOP lowest-buy value when it is positive, else 1. Example:
		// lowestBuy 0 or null gives 1; lowestBuy 3 gives 3.
		rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(null != jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue() > 0 ? jdVopGoodsInfo.getLowestBuy().intValue() : 1));
		rsResourceGoodsDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
		rsResourceGoodsDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
		rsResourceGoodsDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
		rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
		rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
		rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		rsResourceGoodsDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsResourceGoodsDomain.setGoodsType("40");
		rsResourceGoodsDomain.setGoodsPro("11");
		rsResourceGoodsDomain.setGoodsOrigin("6");
		rsResourceGoodsDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
		// A failed image fetch sets the file list to null.
		rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
		rsResourceGoodsDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());
		List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
    	RsSkuDomain rsSkuDomain = new RsSkuDomain();
		// The SKU name comes from color and size joined by a full-width comma; failing that, from
		// the VOP seoModel; failing that, from the last space-separated word of the SKU name.
		// Example: color 'Red' and size 'XL' give 'Red，XL'. With neither and no seoModel, the name
		// 'Acme Phone 128GB' gives '128GB'.
		String seoModel = "";
		if (StringUtils.isNotBlank(jdVopGoodsInfo.getColor())) {
			seoModel = jdVopGoodsInfo.getColor();
		}
		if (StringUtils.isNotBlank(jdVopGoodsInfo.getSize())) {
			if (StringUtils.isNotBlank(seoModel)) {
				seoModel = seoModel + "，" + jdVopGoodsInfo.getSize();
			} else {
				seoModel = jdVopGoodsInfo.getSize();
			}
		}
		if (StringUtils.isBlank(seoModel)) {
			 seoModel = jdVopGoodsInfo.getSeoModel();
			 if (StringUtils.isBlank(seoModel)) {
			 	seoModel = jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ")+1);
			 }
    	}
		rsSkuDomain.setSkuName(seoModel);
    	// With both codes present the SKU keeps its local skuCode and skuId from goodsBean, so the
    	// resource service updates it rather than adding another.
    	if(rsResourceGoods != null && StringUtils.isNotBlank(rsResourceGoods.getGoodsCode()) && StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
    		rsSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
    		rsSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());
    		rsSkuDomain.setDataOpbillstate(rsResourceGoods.getDataOpbillstate());
    		RsSkuDomain rsSku = goodsBean.getRsSku();
    		rsSkuDomain.setSkuCode(rsSku.getSkuCode());
    		rsSkuDomain.setSkuId(rsSku.getSkuId());
    	}
    	rsSkuDomain.setTenantCode(tenantCode);
		rsSkuDomain.setDataPic("https://img13.360buyimg.com/n12/s550x550_jfs/" + jdVopGoodsInfo.getImagePath());
		rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
		rsSkuDomain.setGoodsNum(new BigDecimal("999"));
		rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
		rsSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsSkuDomain.setSkuEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
		// makePrice fills the SKU prices from the live quote and the points rule. The goods-level
		// prices are then copied from the SKU, so both carry the same values, or nulls when
		// pricing failed.
		makePrice(jdVopGoodsInfo,client,rsSkuDomain);
		rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
		rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
		rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
		rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
		rsResourceGoodsDomain.setPricesetBaseprice(rsSkuDomain.getPricesetBaseprice());
		rsResourceGoodsDomain.setPricesetRefrice(rsSkuDomain.getPricesetRefrice());
		rsSkuDomainList.add(rsSkuDomain);
		rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
		// Spec and properties are attached after the SKU list is set, because makeSpec reads the
		// SKU name and the goods' product tree and tenant.
		makeSpec(rsResourceGoodsDomain,rsSkuDomain);
		makeProperties(rsResourceGoodsDomain, jdVopGoodsInfo);
		Map<String, Object> goodsparamMap = new HashMap<String, Object>();
		goodsparamMap.put("rsResourceGoodsDomain", JsonUtil.buildNonNullBinder().toJson(rsResourceGoodsDomain));
		String resultGoods = null;
		try {
			resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendUpdateResourceGoods", goodsparamMap);
			// The arguments are the SKU's Makeprice, Baseprice and Asprice, so the margin is
			// measured between the fixed price held in Baseprice and the sale price.
			boolean checkUpAndDown = checkUpAndDown(tenantCode,rsSkuDomain.getPricesetMakeprice(),rsSkuDomain.getPricesetBaseprice(),rsSkuDomain.getPricesetAsprice());
			List<Integer> goodsIds = new ArrayList<>();
			goodsIds.add(rsResourceGoodsDomain.getGoodsId()); 
			// Shelving follows the margin: passing goods that are off shelf go up, and failing
			// goods that are on shelf come down. Example: Baseprice 120 and Asprice 100 give a
			// margin of 0.167, so the goods are shelved.
			if (checkUpAndDown && 0 == rsResourceGoodsDomain.getDataOpbillstate()) {
				sendUpdateShelveGoods(goodsIds);
			} else if (!checkUpAndDown && 1 == rsResourceGoodsDomain.getDataOpbillstate()) {
				delGoodsByGoodsIds(goodsIds);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendComSaveGoods.e",resultGoods,e);
			return "ERROR";
		}
		return "SUCCESS";
		
	}

	/**
	 * Log prefix for saveGoodsSkulog; updateGoodsInformation also logs one failure under it.
	 */
	final String FUNC_CODE = SYS_CODE + ".saveGoodsSkulog ----> ";
    /**
     * Creates a new local goods record with one SKU from the VOP detail of skuId. Returns ERROR
     * when an argument is null, the detail call fails, the SKU state is not 1, the category cannot
     * be resolved, pricing left a null, or the batch save throws; otherwise SUCCESS. Brand and
     * category are resolved before pricing, and spec and property records are only created once
     * prices are known.
     */
    protected String saveGoodsSkulog(Long skuId, DisChannel disChannel, JdClient client, String pntreeCode) {
        logger.error(FUNC_CODE + "start", skuId);
        // A null channel gives a null tenant here, but the check that follows rejects that case.
        String tenantCode = null == disChannel ? null : disChannel.getTenantCode();
        if (null != client && null != disChannel && null != skuId) {
            GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
            try {
                jdVopGoodsInfo = this.getSkuPoolInfoGoodsResp(client, skuId);
                logger.error(FUNC_CODE + "jdVopGoodsInfo", jdVopGoodsInfo);
            } catch (Exception e1) {
                logger.error(FUNC_CODE + "error e1", "getSkuPoolInfoGoodsResp cause error");
                e1.printStackTrace();
                return "ERROR";
            }

            if (null == jdVopGoodsInfo) {
                logger.error(FUNC_CODE + "error", "jdVopGoodsInfo is null");
                return "ERROR";
            } else if (jdVopGoodsInfo.getSkuState() != 1) {
                logger.error(FUNC_CODE + "error", "jdVopGoodsInfo.skuState != 1");
                return "ERROR";
            } else {
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setPricesetType("4");
                rsResourceGoodsDomain.setGoodsOrigin("0");
                rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
                rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
                String brandName = jdVopGoodsInfo.getBrandName();
                String brandCode = checkBrandMap(brandName, tenantCode);
                String jdVopCategory = jdVopGoodsInfo.getCategory();
                int last = jdVopCategory.lastIndexOf(";");
                String lastClasstree = jdVopCategory.substring(last + 1);
                rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
                rsResourceGoodsDomain.setPntreeCode(pntreeCode);
                rsResourceGoodsDomain.setPntreeName("京东默认");
                String classtreeName = checkClasstreeMap(lastClasstree, jdVopCategory, client, disChannel, pntreeCode, tenantCode);
                if(StringUtils.isBlank(classtreeName)){
                    logger.error(FUNC_CODE + "error", "classtreeName is null");
                    return "ERROR";
                }
                rsResourceGoodsDomain.setClasstreeName(classtreeName);
                rsResourceGoodsDomain.setBrandCode(brandCode);
                rsResourceGoodsDomain.setBrandName(brandName);
                rsResourceGoodsDomain.setMemberCode(disChannel.getMemberCcode());
                rsResourceGoodsDomain.setMemberName(disChannel.getMemberCname());
                rsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
                rsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
                rsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
                rsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());

                rsResourceGoodsDomain.setChannelCode("");
                rsResourceGoodsDomain.setTenantCode(tenantCode);
                rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
                rsResourceGoodsDomain.setProductareaName(jdVopGoodsInfo.getProductArea());//产地
                rsResourceGoodsDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());
                rsResourceGoodsDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
                rsResourceGoodsDomain.setDataPic("https://img13.360buyimg.com/n12/s550x550_jfs/" + jdVopGoodsInfo.getImagePath());
                rsResourceGoodsDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());//计量单位
                rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(null != jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue() > 0 ? jdVopGoodsInfo.getLowestBuy().intValue() : 1));
                rsResourceGoodsDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());//商品特征
                rsResourceGoodsDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType())); //4: 同时在移动端和PC端上架 5：仅PC端上架 8：在移动端独立上架（产品定制）
                rsResourceGoodsDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));//0-非自营商品,1-自营商品,2-由第三方销售，但使用京东配送的商品
                rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));//库存
                rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
                // Nprice starts at zero and is replaced by the copy from the priced SKU further
                // down.
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);

                rsResourceGoodsDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));

                rsResourceGoodsDomain.setGoodsType("40");//实体商品
                rsResourceGoodsDomain.setGoodsPro("11");//实体商品
                rsResourceGoodsDomain.setGoodsOrigin("6");//导入
                rsResourceGoodsDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
                rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()), client, tenantCode));
                rsResourceGoodsDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());


                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();

                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                String seoModel = "";
                if(StringUtils.isNotBlank(jdVopGoodsInfo.getColor())){
                    seoModel = jdVopGoodsInfo.getColor();
                }
                if(StringUtils.isNotBlank(jdVopGoodsInfo.getSize())){
                    if(StringUtils.isNotBlank(seoModel)){
                        seoModel = seoModel + "，" + jdVopGoodsInfo.getSize();
                    }else{
                        seoModel = jdVopGoodsInfo.getSize();
                    }
                }
                if(StringUtils.isBlank(seoModel)){
                    seoModel = jdVopGoodsInfo.getSeoModel();
                    if(StringUtils.isBlank(seoModel)){
                        seoModel = jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ") + 1);
                    }
                }
                rsSkuDomain.setSkuName(seoModel);
                rsSkuDomain.setTenantCode(tenantCode);
                rsSkuDomain.setDataPic("https://img13.360buyimg.com/n12/s550x550_jfs/" + jdVopGoodsInfo.getImagePath());
                rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                rsSkuDomain.setGoodsNum(new BigDecimal("999"));
                rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
                rsSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
                rsSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
                rsSkuDomain.setSkuEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
                rsSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
                rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()), client, tenantCode));
                //商品价格同步获取京东价格
                makePrice(jdVopGoodsInfo, client, rsSkuDomain);
                rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
                rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
                rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
                rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
                rsResourceGoodsDomain.setPricesetBaseprice(rsSkuDomain.getPricesetBaseprice());
                rsResourceGoodsDomain.setPricesetRefrice(rsSkuDomain.getPricesetRefrice());
                // makePrice clears these fields when no points rule exists or no points value can
                // be computed, and leaves them null when no quote matches the SKU. This check
                // stops such goods before any spec, property or goods record is written.
                if (rsResourceGoodsDomain.getPricesetMakeprice() == null || rsResourceGoodsDomain.getPricesetAsprice() == null || rsResourceGoodsDomain.getPricesetNprice() == null) {
                    logger.error(FUNC_CODE + "error", "has null, " + rsResourceGoodsDomain);
                    return "ERROR";
                }
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                makeSpec(rsResourceGoodsDomain, rsSkuDomain);
                makeProperties(rsResourceGoodsDomain, jdVopGoodsInfo);

                Map<String, Object> goodsparamMap = new HashMap<>();
                String resultGoods = null;
                //判断上下架
                if (checkUpAndDown(tenantCode, rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetBaseprice(), rsSkuDomain.getPricesetAsprice())) {
                    // Goods that pass the margin check are saved through the pass batch with state
                    // 1 (on shelf); the others use the plain batch with no state set here.
                    rsResourceGoodsDomain.setDataOpbillstate(1);
                    List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
                    goodsList.add(rsResourceGoodsDomain);
                    goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
                    try{
                        logger.error(SYS_CODE+".sendSavePassResourceGoodsBatch-----"+rsSkuDomain.getSkuNo()+"--");
                        resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
                    }catch (Exception e){
                        logger.error(SYS_CODE+".sendSavePassResourceGoodsBatch.e"+tenantCode+"--",resultGoods, e);
                        return "ERROR";
                    }
                } else {
                    List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
                    goodsList.add(rsResourceGoodsDomain);
                    goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
                    try{
                        logger.error(SYS_CODE+".sendSaveResourceGoodsBatch-----"+tenantCode+"--");
                        resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoodsBatch", goodsparamMap);
                    }catch (Exception e){
                        logger.error(SYS_CODE+".sendSaveResourceGoodsBatch.e"+tenantCode+"--",resultGoods, e);
                        return "ERROR";
                    }
                }
                // SUCCESS means the save call returned without throwing; its result string is not
                // checked.
                return "SUCCESS";
            }
        } else {
            logger.error(FUNC_CODE + "error", String.format("param is null, skuId: %s, disChannel: %s, client: %s", skuId, disChannel, client));
            return "ERROR";
        }
    }



    //价格倒挂比例
    private static final BigDecimal profit = new BigDecimal("0.02");
    /*
     * 校验是否倒挂
     */
    public boolean checkUpAndDown(String tenantCode, BigDecimal pricesetMakeprice, BigDecimal pricesetNprice, BigDecimal pricesetAsprice) {
            //添加校验百分比
            if(null == pricesetNprice||null == pricesetAsprice){
                // A null price on either side counts as failing the check, which leads callers to
                // keep the goods off shelf or take them down.
                logger.error(SYS_CODE+".checkUpAndDown pricesetNprice："+pricesetNprice+"--pricesetAsprice："+pricesetAsprice);
                return false;
            }
            // Margin = (second argument − third) / second, rounded half-up to three places, and
            // the method returns true when it is above profit 0.02. Example: 120 and 100 give
            // 20/120 = 0.167, so true; 100 and 98 give 0.020, which is not above, so false.
            BigDecimal subtract = pricesetNprice.subtract(pricesetAsprice);
            BigDecimal divide = subtract.divide(pricesetNprice, 3, RoundingMode.HALF_UP);
            if(divide.compareTo(profit)>0){
                return true;
            }
            return false;
        }



    /*
     * 保存属性
     */
    private void makeProperties(RsResourceGoodsDomain rsResourceGoodsDomain, GetSkuPoolInfoGoodsResp jdVopGoodsInfo) {
        // Builds property values from the VOP parameter groups. An empty group list leaves the
        // goods without a property list.
        if (null == rsResourceGoodsDomain || null == jdVopGoodsInfo) {
            return;
        }
        List<ParamGroupAttributeGoodsResp> jdpro = jdVopGoodsInfo.getParamGroupAttrList();
        if (ListUtil.isEmpty(jdpro)) {
            return;
        }
        List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<>();
        // The list is attached before it is filled, so goods that reach this point always carry a
        // list, possibly an empty one.
        rsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
        Map<String,String> promap = new HashMap<>();//【属性Map,属性Code】
        for (ParamGroupAttributeGoodsResp paramGroupAttributeGoodsResp : jdpro) {
            List<ParamAttributeResp> attriList = paramGroupAttributeGoodsResp.getParamAttributeList();
            if (ListUtil.isEmpty(attriList)) {
                continue;
            }
            for (ParamAttributeResp paramAttributeResp : attriList) {
                List<String[]> vlist = paramAttributeResp.getParamAttrValList();
                if (ListUtil.isEmpty(vlist)) {
                    continue;
                }
                // Each attribute name is resolved to a local property code. Attributes with a
                // blank name, or whose code cannot be obtained, are skipped.
                String propertiesCode = saveProperties(promap, paramAttributeResp, rsResourceGoodsDomain.getTenantCode(), rsResourceGoodsDomain.getPntreeCode());
                if (StringUtils.isBlank(propertiesCode)) {
                    continue;
                }
                for (String[] strings : vlist) {
                    RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
                    rsPropertiesValueDomain.setPropertiesCode(propertiesCode);
                    rsPropertiesValueDomain.setPropertiesName(paramAttributeResp.getParamAttrName());
                    rsPropertiesValueDomain.setPropertiesValueType("1");
                    // Only the first element of each value array is stored, as one
                    // RsPropertiesValueDomain per array, all with value type 1.
                    rsPropertiesValueDomain.setPropertiesValueValue(strings[0]);
                    rsPropertiesValueDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                    rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                }

            }
        }
    }

    /*
     * 保存属性，返回属性编码
     */
    private String saveProperties(Map<String,String> promap, ParamAttributeResp paramAttributeResp,  String tenantCode, String pntreeCode){
        // Returns a property code for the attribute name. It takes the code from promap if
        // present; otherwise the first property of that name in the tenant; otherwise a newly
        // saved property of type 1 under the given product tree. A blank name or a failed save
        // returns null.
        String propertiesName = paramAttributeResp.getParamAttrName();
        if(StringUtils.isBlank(propertiesName)){
            return null;
        }
        String propertiesCode = promap.get(propertiesName);
        if(StringUtils.isNotBlank(propertiesCode)){
            return propertiesCode;
        }
        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("propertiesName", propertiesName);
        specGroupMapStr.put("tenantCode", tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        SupQueryResult<RsPropertiesDomain> supQueryResult = sendReSupObject("rs.properties.queryPropertiesPage", specGroupMap, RsPropertiesDomain.class);
        if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
            RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
            rsPropertiesDomain.setTenantCode(tenantCode);
            rsPropertiesDomain.setPntreeCode(pntreeCode);
            rsPropertiesDomain.setPropertiesType("1");
            rsPropertiesDomain.setPropertiesName(propertiesName);
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("rsPropertiesDomain", JsonUtil.buildNormalBinder().toJson(rsPropertiesDomain));
            propertiesCode = internalInvoke("rs.properties.saveProperties", paramMap);
            if (StringUtils.isBlank(propertiesCode)) {
                logger.error(SYS_CODE+".saveProperties.propertiesCode");
                return null;
            }
            return propertiesCode;
        }
        return supQueryResult.getList().get(0).getPropertiesCode();
    }

    private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
        if(null == rsResourceGoodsDomain || null == rsSkuDomain){
            return;
        }

        String tenantCode = rsResourceGoodsDomain.getTenantCode();

        // 查询规格组
        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        specGroupMapStr.put("tenantCode", tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));

        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();

        // Uses the first spec group of the goods' product tree and tenant. If none exists it
        // creates one named after the product tree, and it creates a default spec when the group
        // has none. Any failed creation returns early and leaves the goods without spec values.
        SupQueryResult<RsSpecGroup> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage", specGroupMap, RsSpecGroup.class);
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            // Only the first group and, below, the first spec in it are used, whatever their
            // names.
            RsSpecGroup rsSpecGroup = supQueryResult.getList().get(0);
            // 查询规格
            rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
            Map<String, Object> querySpecMap = new HashMap<>();
            Map<String, Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
            querySpecMapStr.put("tenantCode", tenantCode);
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            SupQueryResult<RsSpec> supRsSpecQueryResult = sendReSupObject("rs.spec.querySpecPage", querySpecMap, RsSpec.class);
            if (null != supRsSpecQueryResult && !ListUtil.isEmpty(supRsSpecQueryResult.getList())) {
                rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName("规格");
            } else {
                Map<String, Object> mapStr = new HashMap<>();
                // 新增默认规格
                RsSpecDomain rsSpecDomain = new RsSpecDomain();
                rsSpecDomain.setSpecName("规格");
                rsSpecDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecDomain.setSpecDefault("1");
                rsSpecDomain.setTenantCode(tenantCode);
                mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
                String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
                if (StringUtils.isBlank(specCode)) {
                    logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                    return;
                }
                rsSpecValueDomain.setSpecCode(specCode);
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName("规格");
            }
        } else {
            Map<String, Object> mapStr = new HashMap<>();
            // 新增规格组
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            String specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            if (StringUtils.isBlank(specGroupCode)) {
                logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                return;
            }
            // 新增默认规格
            RsSpecDomain rsSpecDomain = new RsSpecDomain();
            rsSpecDomain.setSpecName("规格");
            rsSpecDomain.setSpecGroupCode(specGroupCode);
            rsSpecDomain.setSpecDefault("1");
            rsSpecDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
            String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
            if (StringUtils.isBlank(specCode)) {
                logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                return;
            }
            rsSpecValueDomain.setSpecCode(specCode);
            rsSpecValueDomain.setSpecGroupCode(specGroupCode);
            rsSpecValueDomain.setSpecName("规格");
        }

        // Exactly one spec value is attached, holding the SKU name with type 1 and flag 1, so
        // every goods record carries a single spec.
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        rsSpecValueDomain.setTenantCode(tenantCode);
        rsSpecValueDomain.setSpecValueValue(rsSkuDomain.getSkuName());
        rsSpecValueDomain.setSpecValueType("1");
        rsSpecValueDomain.setSpecValueFlag("1");
        rsSpecValueDomainList.add(rsSpecValueDomain);
        rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
    }

    /**
     * Reads a tenant flag setting from the shared DdFalgSetting-key map. The field has the form
     * tenant-(type+icode)-(code+icode). Example: tenant T1, type jdPrice, code jdPrice and icode
     * '' give 'T1-jdPrice-jdPrice', the field jdPrice reads. A null icode is appended as the text
     * null. A blank tenant, type or code returns null.
     */
    public static String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
        String value = SupDisUtil.getMap("DdFalgSetting-key",field);
        return value;
    }

    /**
     * Prices one SKU from the live quote and the tenant's points rule, using only the quote entry
     * whose skuId matches the detail. On success, Baseprice holds the computed fixed price,
     * Refrice the points value, Nprice zero, Asprice and Prefprice the sale price, and Makeprice
     * the JD price. Without a quote every field stays as it was; without a rule or a points value
     * the prices are cleared to null.
     */
    private void makePrice(GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, RsSkuDomain rsSkuDomain) {
        if(null == client || null == rsSkuDomain){
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            logger.error(SYS_CODE + ".makePriceEx.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }

        for (GetSellPriceGoodsResp getSellPriceGoodsResp : jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()) {
                logger.error(SYS_CODE + ".makePriceEx.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(getSellPriceGoodsResp.getJdPrice());      //京东价
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice()); //市场价
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());   //成本价=京东售价
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());   //供货价
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
            // The rule is looked up by the SKU domain's memberCcode and tenant; getupmPoints
            // decides the fallback order.
            Map<String, Object> map = getupmPoints(rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
            if (MapUtil.isEmpty(map)) {
                logger.error(SYS_CODE + ".makePriceEx.getupmPoints", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
                return;
            }
            // pointsRemark is the multiplier on the sale price, and pointsLimit and pointsRatio
            // feed makePriceCrm. Each key must exist in the rule map and parse as a number, or
            // this code throws.
            String pointsRemark = map.get("pointsRemark").toString();
            String pointsLimit = map.get("pointsLimit").toString();
            String pointsRatio = map.get("pointsRatio").toString();
            BigDecimal nprice = new BigDecimal(pointsRemark);
            BigDecimal limit = new BigDecimal(pointsLimit);
            BigDecimal ratio = new BigDecimal(pointsRatio);
            //一口价
            BigDecimal pricesetNprice = makePricesetNprice(rsSkuDomain.getPricesetAsprice(), rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetRefrice(), nprice, limit, ratio, "00");
            rsSkuDomain.setPricesetNprice(pricesetNprice);
            // With goodsPro '00', makePriceCrm divides by pointsRatio, not pointsLimit. Example:
            // sale 100, JD 105, pointsRemark 1.1 and pointsRatio 1 give a fixed price of 110 and
            // 110 points.
            BigDecimal bigDecimal = makePriceCrm(rsSkuDomain.getPricesetAsprice(), rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetRefrice(), pricesetNprice, limit, ratio, "00");
            if (null == bigDecimal) {
                logger.error(SYS_CODE + ".makePriceEx.makePriceCrm", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
                return;
            }
            // Order matters: Baseprice takes the fixed price before Nprice is zeroed, so the fixed
            // price survives in Baseprice.
            rsSkuDomain.setPricesetRefrice(bigDecimal); //会员价
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetNprice());
            rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
        }

    }

    //一口价计算
    public BigDecimal makePricesetNprice(BigDecimal pricesetAsprice, BigDecimal pricesetMakeprice, BigDecimal pricesetRefrice, BigDecimal nprice, BigDecimal pointsLimit, BigDecimal pointsRatio, String goodsPro) {
        // Fixed price = sale price × multiplier, but never below the cost held in Makeprice.
        // Example: 100 × 1.1 = 110 against a cost of 105 gives 110; against a cost of 120 it gives
        // 120. A null sale price or cost returns null.
        if (null == pricesetAsprice || null == pricesetMakeprice) {
            logger.error(SYS_CODE + ".makePriceCrm.pricesetAsprice:" + pricesetAsprice + "--pricesetMakeprice:" + pricesetMakeprice, null);
            return null;
        }
        //一口价 = 供货价*系数
        BigDecimal asprice = pricesetAsprice.multiply(nprice);
        //一口价 = MAX（一口价，成本价）
        BigDecimal pricesetNprice = asprice.compareTo(pricesetMakeprice) > 0 ? asprice : pricesetMakeprice;
        return pricesetNprice;
    }

    //积分计算：一口价按比例换算后向上取整到十位
    public BigDecimal makePriceCrm(BigDecimal pricesetAsprice, BigDecimal pricesetMakeprice, BigDecimal pricesetRefrice, BigDecimal pricesetNprice, BigDecimal pointsLimit, BigDecimal pointsRatio, String goodsPro) {
        // Converts the fixed price to points, rounding up to the next ten. goodsPro '41' divides
        // by pointsLimit and anything else by pointsRatio, each to four places rounded up. The
        // quotient is divided by 10, rounded up to a whole number and multiplied by 10. Example:
        // 110 / 0.3 = 366.6667, then 36.6667, then 37, giving 370.
        if (null == pricesetAsprice || null == pricesetMakeprice) {
            logger.error(SYS_CODE + ".makePriceCrm.pricesetAsprice:" + pricesetAsprice + "--pricesetMakeprice:" + pricesetMakeprice, null);
            return null;
        }
        BigDecimal divide = null;
        BigDecimal ten = new BigDecimal(10);
        if ("41".equals(goodsPro)) {
            divide = pricesetNprice.divide(pointsLimit, 4, BigDecimal.ROUND_UP);
        } else {
            divide = pricesetNprice.divide(pointsRatio, 4, BigDecimal.ROUND_UP);
        }
        BigDecimal bigDecimal = divide.divide(ten, 4, BigDecimal.ROUND_UP).setScale(0, BigDecimal.ROUND_UP);
        BigDecimal multiply = bigDecimal.multiply(ten);
        return multiply;
    }

    //查询积分规则
    public Map<String, Object> getupmPoints(String memberMcode, String tenantCode) {
        //优先级 当前会员》所有会员
        //查询当前站点会员
        String upmPointskey = "1-" + memberMcode + "-" + null + "-" + tenantCode;
        // The field is 1-member-null-tenant, with a literal null produced by string concatenation.
        // Example: member M1 and tenant T1 read '1-M1-null-T1' first and fall back to
        // '0-all-null-T1'.
        Map<String, Object> UpmPointsReDomain = (Map<String, Object>) DisUtil.getMapJson("UpmPoints-type", upmPointskey, Map.class);
        if (MapUtil.isEmpty(UpmPointsReDomain)) {
            //查询站点所有会员
            upmPointskey = "0-all-" + null + "-" + tenantCode;
            UpmPointsReDomain = (Map<String, Object>) DisUtil.getMapJson("UpmPoints-type", upmPointskey, Map.class);
        }
        // May return null or an empty map when neither field exists; makePrice treats both as
        // having no rule.
        return UpmPointsReDomain;
    }

    /**
     * Applies the same pricing steps as the RsSkuDomain overload, to the edit domain that
     * updateInformation sends.
     */
    private void makePrice(GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, EditSkuDomain rsSkuDomain) {
        if(null == client || null == rsSkuDomain){
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            logger.error(SYS_CODE + ".makePriceEx.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }

        for (GetSellPriceGoodsResp getSellPriceGoodsResp : jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()) {
                logger.error(SYS_CODE + ".makePriceEx.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(getSellPriceGoodsResp.getJdPrice());      //京东价
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice()); //市场价
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());   //成本价=京东售价
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
            // The rule lookup and the clearing on failure match the other overload, so a missing
            // rule leaves the edit with null prices.
            Map<String, Object> map = getupmPoints(rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
            if (MapUtil.isEmpty(map)) {
                logger.error(SYS_CODE + ".makePriceEx.getupmPoints", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
                return;
            }
            String pointsRemark = map.get("pointsRemark").toString();
            String pointsLimit = map.get("pointsLimit").toString();
            String pointsRatio = map.get("pointsRatio").toString();
            BigDecimal nprice = new BigDecimal(pointsRemark);
            BigDecimal limit = new BigDecimal(pointsLimit);
            BigDecimal ratio = new BigDecimal(pointsRatio);
            //一口价
            BigDecimal pricesetNprice = makePricesetNprice(rsSkuDomain.getPricesetAsprice(), rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetRefrice(), nprice, limit, ratio, "00");
            rsSkuDomain.setPricesetNprice(pricesetNprice);
            BigDecimal bigDecimal = makePriceCrm(rsSkuDomain.getPricesetAsprice(), rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetRefrice(), pricesetNprice, limit, ratio, "00");
            if (null == bigDecimal) {
                logger.error(SYS_CODE + ".makePriceEx.makePriceCrm", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
                return;
            }
            rsSkuDomain.setPricesetRefrice(bigDecimal); //会员价
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetNprice());
            rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
        }

    } // 批量上架

    /**
     * Returns the pool list, or null when the wrapper is missing or unsuccessful; exceptions from
     * the call propagate.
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
     * Second dispatcher, for bulk jobs: queued price refresh, sale checks, detail lookups,
     * shelf-state sync and message cleanup. Unknown codes and any exception return ERROR.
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
                // keyMap is only filled for the price refresh branch, whose queued beans carry it.
                keyMap.put("serverUrl", serverUrl);
                keyMap.put("appKey", appKey);
                keyMap.put("appSecret", appSecret);
                List<GetSkuPoolInfoItemGoodsResp> skuPoolList = getJdVopSkuPool(client);
                // A null pool list throws at size() and the catch returns ERROR; an empty list
                // returns SUCCESS without queueing anything.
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
                    // Each pool becomes one bean for SendService; these beans carry no brand or
                    // category map.
                    getSendService().addPutPool(new SendPutThread(getSendService(), poolSkubeanList));
                }
                return "SUCCESS";
                //查询商品是否可售
            } else if ("cmc.disGoods.sendCheckSaleGoods".equals(channelApiCode)) {
                String skuIds = param.get("skuIds").toString();
                logger.error(SYS_CODE + ".sendComSaveExtGoods cmc.disGoods.sendCheckSaleGoods skuIds", skuIds);
                // A null result from queryCheckSaleGoods throws on getResultCode and ends in
                // ERROR.
                OpenRpcResult openRpcResult = queryCheckSaleGoods(client, skuIds);
                // On result code 2004 the message text is searched for each requested id, and only
                // the ids it does not mention are checked again. Example: '1,2,3' with a message
                // naming 2 re-queries '1,3'.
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
                    // When every id appears in the message, an empty JSON list is returned without
                    // a second call.
                    if (skuIdBuffer.length() == 0) {
                        return JsonUtil.buildNonEmptyBinder().toJson(resultReturn);
                    }
                    // Removes the trailing comma left by the loop.
                    skuIdBuffer = skuIdBuffer.delete(skuIdBuffer.lastIndexOf(","), skuIdBuffer.length());
                    OpenRpcResult openRpcResult2 = queryCheckSaleGoods(client, skuIdBuffer.toString());
                    List<CheckSkuSaleGoodsResp> resultALl = openRpcResult2.getResult();
                    for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : resultALl) {
                        // Only ids with sale state 1 are returned, as a JSON list of Longs.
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
                // Walks all local VOP goods of the tenant and takes down those that are no longer
                // sellable.
                return synJdVopGoodsState(client, disChannel);
                //根据时间删除消息
            } else if ("cmc.disGoods.deleteJdMessageByDate".equals(channelApiCode)) {
                logger.info(SYS_CODE + "deleteJdMessageByDate .channelApiCode", channelApiCode);
                String type = param.get("type").toString();
                String endDate = param.get("date").toString();
                // type may list several message types. date is the cut-off in yyyy-MM-dd HH:mm:ss,
                // and messages created before it are deleted.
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
        // Returns null for a null client, blank ids, a missing response or an exception. An
        // unsuccessful result is logged but still returned, so callers can read its result code,
        // as the 2004 handling does.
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
        // skuId must parse as a long. The parse happens before the try, so a bad value throws to
        // the caller.
        VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
        request.setSkuId(Long.valueOf(skuId));
        try {
            VopGoodsGetSkuDetailInfoResponse response = client.execute(request);
            if (null == response) {
                logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo 查询京东vop商品详情接口错误 ", JsonUtil.buildNonDefaultBinder().toJson(response));
                return null;
            }
            com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult openRpcResult = response.getOpenRpcResult();
            // Unlike queryCheckSaleGoods, an unsuccessful result becomes null here.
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
        // Syncs prices over one pool. Ids are collected with isall true, so nothing is queued.
        // Each known SKU with a changed, non-zero quote gets an edit, followed by the tenant price
        // rule's shelf decision. SKUs not stored locally are skipped.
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
            if(null == goodsBean.getPricesetNprice()){
                goodsBean.setPricesetNprice(BigDecimal.ZERO);
            }
            if(null == goodsBean.getPricesetAsprice()){
                goodsBean.setPricesetAsprice(BigDecimal.ZERO);
            }
            jdVopSellPriceInfo = getJdVopSellPrice(client,vopJdSkuId.toString() );
            // Skips the SKU when the quote failed or either price is zero. An empty quote list
            // throws at get(0), and the exception propagates out of the method.
            if(null == jdVopSellPriceInfo || jdVopSellPriceInfo.get(0).getSalePrice().compareTo(BigDecimal.ZERO) == 0 || jdVopSellPriceInfo.get(0).getJdPrice().compareTo(BigDecimal.ZERO)==0){
                logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo", vopJdSkuId.toString());
                continue;
            }
            // Unchanged prices skip the update: the stored Nprice is compared with the JD price
            // and the stored Asprice with the sale price.
            if(goodsBean.getPricesetNprice().compareTo(jdVopSellPriceInfo.get(0).getJdPrice()) == 0 && goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0){
                logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice", vopJdSkuId.toString() + "=" + jdVopSellPriceInfo.get(0).getJdPrice());
                continue;
            }
            EditSkuDomain editSkuDomain = new EditSkuDomain();
            editSkuDomain.setSkuId(goodsBean.getSkuId());
            editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
            editSkuDomain.setSkuCode(goodsBean.getSkuCode());
            editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
            // In this path Nprice holds the JD price and Makeprice is zero, whereas getupdatePrice
            // puts the sale price in Nprice.
            editSkuDomain.setPricesetNprice(jdVopSellPriceInfo.get(0).getJdPrice());
            editSkuDomain.setPricesetMakeprice(new BigDecimal(0));
            editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
            editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());
            editSkuDomain.setPricesetBaseprice(editSkuDomain.getPricesetAsprice());
            editSkuDomain.setMemberCode(disChannel.getMemberCode());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setTenantCode(disChannel.getTenantCode());
            String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
            logger.error(SYS_CODE +".synJdVopPrice.info" , json);
            try{
                Map<String,Object> updateMap = new HashMap<>();
                updateMap.put("editSkuDomain", json);
                getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit",updateMap);

                List<Integer> ids = new ArrayList<>();
                GoodsBean goodsBean1 = getGoodsBySkuNo(vopJdSkuId.toString(), disChannel);
                // jdPrice returns true when the ratio of sale price to JD price meets the tenant
                // rule. Here a true result takes an on-shelf item down and a false result puts an
                // off-shelf item up. The call also queues a log entry.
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
                // Failures, including ApiException from the shelf calls, are logged per SKU and
                // the loop moves on.
                logger.error(SYS_CODE + ".synJdVopPrice.e",e);
            }
        }
    }

    /**
     * Puts the given goods on shelf through one batch call. An empty list does nothing, and a
     * failure is rethrown as ApiException.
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
	/**
	 * 分页获取商品池的skuIds，并将每页新增的sku放入发送队列
	 * @param client
	 * @param poolInfo
	 * @param disChannel
	 * @param tenantCode
	 * @param oldpoolSkubean
	 * @param isall
	 * @return
	 */
	private List<Long> getJdVopSkuIds(final JdClient client, GetSkuPoolInfoItemGoodsResp poolInfo,
			DisChannel disChannel, String tenantCode, PoolSkubean oldpoolSkubean, boolean isall) throws Exception {

		// Returns null when the bean or its keymap is missing, so no paging happens.
		if(null == oldpoolSkubean || MapUtil.isEmpty(oldpoolSkubean.getKeymap())){
			return null;
		}
		List<Long> skuIds = new ArrayList<Long>();
		// i is both the loop bound and the 1-based page index sent. Each successful page
		// increments it, so the loop runs one more page until a call fails or a page adds no new
		// id. Example: pages 1 and 2 bring new ids and page 3 repeats them, so three requests are
		// made.
		int i = 1;
		String serverUrl = (String) oldpoolSkubean.getKeymap().get("serverUrl");
		String appKey = (String) oldpoolSkubean.getKeymap().get("appKey");
		String appSecret = (String) oldpoolSkubean.getKeymap().get("appSecret");

		for (int page = 0; page < i; page++) {

			// A fresh token and client are built for every page, and that client is the one handed
			// to queued beans.
			String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
			// 创建API调用客户端
			JdClient client1 = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);

			VopGoodsGetSkuListPageRequest getSkuListPageRequest = new VopGoodsGetSkuListPageRequest();
			getSkuListPageRequest.setBizPoolId(poolInfo.getBizPoolId());
			getSkuListPageRequest.setPageIndex(i);

			VopGoodsGetSkuListPageResponse getSkuListPageResponse = client1.execute(getSkuListPageRequest);
			logger.error(SYS_CODE + ".getSkuListPageResponse"+JsonUtil.buildNonEmptyBinder().toJson(getSkuListPageResponse.getOpenRpcResult()));

			com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult getSkuListResult = getSkuListPageResponse.getOpenRpcResult();
			// Failures return the ids gathered so far instead of throwing, so pages already queued
			// stay queued.
			if (null == getSkuListResult) {
				logger.error(SYS_CODE + ".getJdVopSkuIds.openRpcResult", getSkuListPageResponse.getMsg());
				return skuIds;
			}
			if (!getSkuListResult.getSuccess()) {
				logger.error(SYS_CODE + ".getJdVopSkuIds.getSuccess", poolInfo.getBizPoolId() + "="
						+ poolInfo.getName() + "=" + i + "=" + getSkuListResult.getResultMessage());
				return skuIds;
			} else {
				i++;

				List<Long> items = getSkuListResult.getResult().getItems();

				List<Long> newitems = new ArrayList<Long>();

				boolean add = false;
				if (ListUtil.isNotEmpty(items)) {
					for (Long long1 : items) {
						// Ids already seen are dropped. newitems holds only the ids first seen on
						// this page, so no id is queued twice in one run.
						if (!skuIds.contains(long1)) {

							skuIds.add(long1);
							newitems.add(long1);
							add = true;
						}
					}
				}
				if (!add) {
					return skuIds;
				}
				// In queueing mode each page's new ids become their own bean on SendDataService at
				// once, before the next page is requested.
				if (!isall) {

					List<PoolSkubean> poolSkubeanList = new ArrayList<PoolSkubean>();

					PoolSkubean poolSkubean = new PoolSkubean();

					poolSkubean.setDisChannel(disChannel);
					poolSkubean.setPoolInfo(poolInfo);
					poolSkubean.setTenantCode(tenantCode);
					poolSkubean.setClient(client1);
					poolSkubean.setItems(newitems);
					poolSkubean.setKeymap(oldpoolSkubean.getKeymap());
					poolSkubean.setBrandMap(brandMap);
					// The category map is re-read from the shared key for every page, picking up
					// categories created by workers in the meantime.
					Map<String,String> inClasstreeCode = DisUtil.getRemotMapAll("inClasstreeCodeKey");
					poolSkubean.setInClasstreeCode(inClasstreeCode);
					poolSkubeanList.add(poolSkubean);

					getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), poolSkubeanList));
				}
			}
		}
		return skuIds;
	}

	/**
	 * 根据详情地址获取4级地址
	 * @param client
	 * @param addressDetail
	 * @return
	 */
	public QueryAreaFourIdOpenResp getAreaByDetailStr(JdClient client, String addressDetail) {
		// Returns null on a missing wrapper, an unsuccessful result or any exception, including
		// one from a null client.
		com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.OpenRpcResult openRpcResult = null;
		QueryAreaFourIdOpenResp  addressInfo = null;
		try{
			VopAddressConvertFourAreaByDetailStrRequest request = new VopAddressConvertFourAreaByDetailStrRequest();
			request.setAddressDetailStr(addressDetail);
			VopAddressConvertFourAreaByDetailStrResponse response = client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			logger.error(SYS_CODE + "getAreaByDetailStr.openRpcResult"+addressDetail,JsonUtil.buildNormalBinder().toJson(openRpcResult));
			if (null == openRpcResult) {
				logger.error(SYS_CODE + "getAreaByDetailStr.openRpcResult", response.getMsg());
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				logger.error(SYS_CODE + "getAreaByDetailStr.getSuccess",  openRpcResult.getResultMessage());
				return null;
			}
			
			addressInfo = openRpcResult.getResult();
			// A missing town id becomes 0, so later area requests always carry four ids.
			if(null == addressInfo.getTownId()){
				addressInfo.setTownId(0l);
			}
			return addressInfo;
		}catch (Exception e) {
			logger.error(SYS_CODE + "getAreaByDetailStr.异常", e);
			return null;
		}
	}
	
	
	/**
	 * 获取goodsResp
	 * @param client
	 * @param skuId
	 * @return
	 * @throws Exception
	 */
	protected GetSkuPoolInfoGoodsResp getSkuPoolInfoGoodsResp( JdClient client, Long skuId) throws Exception {

		VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
		request.setSkuId(skuId);
		// Exceptions from the call propagate; updateGoodsInformation and saveGoodsSkulog catch
		// them and return ERROR.
		VopGoodsGetSkuDetailInfoResponse getSkuDetailResponse = client.execute(request);
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult getSkuDetailResult = getSkuDetailResponse
				.getOpenRpcResult();
		if (null == getSkuDetailResult) {
			logger.error(SYS_CODE + "getSkuPoolInfoGoodsResp.openRpcResult", getSkuDetailResponse.getMsg());
			return null;
		}
		if (!getSkuDetailResult.getSuccess()) {
			logger.error(SYS_CODE + ".getSkuPoolInfoGoodsResp.getSuccess", getSkuDetailResult.getResultMessage());
			return null;
		}
		return getSkuDetailResult.getResult();

	}

	/** 
	* 方法描述：组装商品分类接口的发送参数
	* @param channelApiCode     发送的接口的编码
	* @param disChannel         接口对应的渠道Domian类
	* @param sendParam   发送的参数
	* @param configMap          调用接口的一些配置项集合
	* @param param
	* @return 
	*/
	@Override
	public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// Returns null when any input is empty, including param, so none of the later branches
		// run.
		if(MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel || MapUtil.isEmpty(param)){
			return null;
		}
		// This token is fetched with memberCode, while the goods paths use memberCcode.
		sendParam.put("token", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(),
				disChannel.getMemberCode()));
		// For the three class query codes the request carries a fixed field list, and the signing
		// fields are removed.
		if("cmc.disGoods.getSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode) || "cmc.disGoods.querySendClass".equals(channelApiCode)){
			List<String> fieldsList = new ArrayList<String>();
			defParam(fieldsList);
			sendParam.put("fields", fieldsList);
			sendParam.remove("sign");
			sendParam.remove("v");
			sendParam.remove("format");
			sendParam.remove("timestamp");
			sendParam.remove("app_key");
			return sendParam;
		}else{
			List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
			if (ListUtil.isEmpty(apiparamList)) {
				return sendParam;
			}
			for (DisChannelApiparam disChannelApiparam : apiparamList) {
				// For save and update, the parent id is translated. '0' stays as the root; any
				// other local id is replaced by the mapped channel category id from getCategoryId.
				// A missing pid entry throws at equals.
				if(("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendGoodsClass".equals(channelApiCode))  && "pid".equals(disChannelApiparam.getChannelApiparamKey())){
					String parentId = (String) sendParam.remove(disChannelApiparam.getChannelApiparamKey());
					if(!parentId.equals("0")){
						String jdParentId = getCategoryId((String) param.get("tenantCode"), (String) param.get("memberCode"), (String) param.get("channelCode"), parentId);
						sendParam.put(disChannelApiparam.getChannelApiparamKey(), jdParentId);
					}else{
						sendParam.put(disChannelApiparam.getChannelApiparamKey(), parentId);
					}
				}else{
					
					sendParam.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
				}
			}
			sendParam.remove("sign");
			sendParam.remove("v");
			sendParam.remove("format");
			sendParam.remove("timestamp");
			sendParam.remove("app_key");
			logger.error(SYS_CODE + ".send");
		}
		return sendParam;

	}
	/**
	 * 发送商品分类信息
	 * @param channelApiCode     发送的接口的编码
	 * @param disChannel         接口对应的渠道Domian类
	 * @param sendhttpParam   发送的参数
	 * @param configMap          调用接口的一些配置项集合
	 * @param param
	 * @return
	 */
	@Override
	public String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Returns ERROR when the channel or either map is null.
		if(null == disChannel || null == sendhttpParam || null == configMap){
			return "ERROR";
		}
		String json = null;
		// A code other than '0', or an empty map, counts as failure; for a save, a successful
		// getSendGoodsClass still turns that into SUCCESS.
		Map<String, Object> jsonToMap =(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if(!"0".equals(jsonToMap.get("code")) || 0 == jsonToMap.size()){
			if("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){
				String sendGoodsClass = getSendGoodsClass(param, disChannel.getMemberCode(), disChannel.getTenantCode());
				if("SUCCESS".equals(sendGoodsClass)){
					return "SUCCESS";
				}
			}
			return "ERROR";
		}else{
			if("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){
				String data = (String) jsonToMap.get("data");
				Map<String, Object> dataMap =(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
				Map<String, Object> resultaMap = (Map<String, Object>) dataMap.get("result");
				if(null == resultaMap){
					logger.error(SYS_CODE+".sendComSaveGoodsClass.resultaMap",sendhttpParam.toString()+"=="+configMap.toString()+"==="+"====="+json);
					// For a save, a duplicate-name error falls back to getSendGoodsClass and gives
					// SUCCESS when that returns SUCCESS. Other errors return the remote message
					// text.
					if("-3".equals(dataMap.get("code")) && ((String) dataMap.get("msg")).contains("已经存在相同名称的同级分类，请检查后重试")){
						String sendGoodsClass = getSendGoodsClass(param, (String) param.get("memberCode"), (String) param.get("tenantCode"));
						if("SUCCESS".equals(sendGoodsClass)){
							return "SUCCESS";
						}
						return "ERROR";
					}
					return (String) dataMap.get("msg");
				}
				String id = (String) resultaMap.get("id");
				// A successful save records the mapping from the local class code to the returned
				// channel category id.
				saveClassDictionary(disChannel, (String) param.get("memberCode"), ((RsGoodsClassDomain)param.get("rsGoodsClassDomain")).getGoodsClassCode(), id, (String) param.get("tenantCode"));
			}
			if("cmc.disGoods.getSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode)){
				RsGoodsClassDomain rsGoodsClassDomain = (RsGoodsClassDomain) param.get("rsGoodsClassDomain");
				String data = (String) jsonToMap.get("data");
				Map<String, Object> dataMap =(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
				List<ShopCategory> resultaList = (List<ShopCategory>) dataMap.get("result");
				if(ListUtil.isEmpty(resultaList)){
					logger.error(SYS_CODE+".getSendGoodsClass.resultaList",sendhttpParam.toString()+"=="+configMap.toString()+"==="+"====="+json+"*********"+String.valueOf(resultaList));
					return "ERROR";
				}else{
					// Categories are indexed by id string. When the local class code is among
					// them, it is stored as mapping to itself.
					Map<String, Object> map = new HashedMap();
					for (ShopCategory val : resultaList) {
						map.put(String.valueOf(val.getCid()), val.getName());
					}
					if(null != rsGoodsClassDomain && StringUtils.isNotBlank(rsGoodsClassDomain.getGoodsClassCode())){
						if(map.containsKey(rsGoodsClassDomain.getGoodsClassCode())){
							saveClassDictionary(disChannel, (String) param.get("memberCode"), rsGoodsClassDomain.getGoodsClassCode(), rsGoodsClassDomain.getGoodsClassCode(), (String) param.get("tenantCode"));
						}
					}
				}
			}
		}
		return "SUCCESS";
	}
	
	/**
	 * Fixed field list for shop category queries: id, parent id, name, level and sort.
	 */
	private void defParam(List<String> fieldsList) {
		fieldsList.add("ID");
		fieldsList.add("PID");
		fieldsList.add("SHOP_CATEGORY_NAME");
		fieldsList.add("SHOP_CATEGORY_LEVEL");
		fieldsList.add("SORT");
	}
	
	
	
	/**
	 * Returns the code of an existing brand with this name in the tenant, or creates one and
	 * returns whatever the create call returns. A blank name or tenant returns null without a
	 * remote call. The router is fetched from the application context because this method is
	 * static.
	 */
	private static String saveBrand(String brandName, String tenantCode){
		if(StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("tenantCode", tenantCode);
		mapP.put("brandName", brandName);
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String brandStr = (String) internalRouter.inInvoke("rs.brand.getBrandByName", mapP);
		RsBrand rsBrand = (RsBrand) JsonUtil.buildNormalBinder().getJsonToObject(brandStr, RsBrand.class);
		if(null != rsBrand && StringUtils.isNotBlank(rsBrand.getBrandCode())){
			return rsBrand.getBrandCode();
		}
		RsBrandDomain rsBrandDomain = new RsBrandDomain();
		rsBrandDomain.setBrandName(brandName);
		rsBrandDomain.setTenantCode(tenantCode);
		Map<String, Object> map1 = new HashMap<>();
		map1.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		return (String) internalRouter.inInvoke("rs.resource.sendSaveBrand", map1);
	}
	/**
	 * Loads the tenant's brand page into a name to code map. Returns null when the page has no
	 * rows, and an empty map when conversion fails or yields no brands; parse errors are
	 * swallowed.
	 */
	private static Map<String, Object> getBrandAll(String tenantCode){

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		Map<String, Object> mapP = new HashMap<String, Object>();
		mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
		InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String brands = (String) internalRouter.inInvoke("rs.brand.queryBrandPage", mapP);
		List<RsBrand> brandList = null;
		try {
			SupQueryResult<RsBrand> supQueryResult = (SupQueryResult<RsBrand>) JsonUtil.buildNormalBinder().getJsonToObject(brands, SupQueryResult.class);
			if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows())){
				return null;
			}
			brandList = (List<RsBrand>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows()), RsBrand.class);
		} catch (Exception e) {}

		if(ListUtil.isEmpty(brandList)){
			return new HashMap<>();
		}
		Map<String, Object> mapRes = new HashMap<String, Object>();

		// A duplicate brand name keeps the last code.
		for (RsBrand rsBrand : brandList) {
			mapRes.put(rsBrand.getBrandName(), rsBrand.getBrandCode());
		}
		return mapRes;
	}

	/**
	 * 查询京东pntreeCode
	 */
	public static String getPntreeCode(String tenantCode) {
		// Finds the tenant's product tree by the fixed default name and returns the first match's
		// code. Returns null when none exists or the response cannot be parsed. Each batch entry
		// point here checks this first and stops when it is blank.
		Map<String,Object> mapR = new HashMap<>();
		mapR.put("pntreeName","京东默认");
		mapR.put("tenantCode",tenantCode);

		Map<String,Object> mapP = new HashMap<>();
		mapP.put("map",JsonUtil.buildNormalBinder().toJson(mapR));
		InternalRouter internalRouter =(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		String pntreeStr = (String) internalRouter.inInvoke("rs.pntree.queryPntreePage", mapP);

		List<RsPntree> pntreeList = null;
		try {
			SupQueryResult<RsPntree> supQueryResult = (SupQueryResult<RsPntree>) JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
				return null;
			}
			pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
		}catch (Exception e){
		}

		if (ListUtil.isEmpty(pntreeList)){
			return null;
		}
		return pntreeList.get(0).getPntreeCode();
	}

	/**
	 * 查询资源树
	 * @param classtreeCode
	 * @param tenantCode
	 */
	private static RsClasstree checkClasstree(String classtreeCode, String tenantCode) {
		Map<String,Object> map1 = new HashMap<>();
		map1.put("tenantCode",tenantCode);
		map1.put("classtreeCode",classtreeCode);
		Map<String,Object> mapP = new HashMap<>();
		mapP.put("map",JsonUtil.buildNormalBinder().toJson(map1));
		RsClasstree rsClasstree = null;
		InternalRouter internalRouter =(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		// Returns the parsed category or null; the response string is parsed directly as the
		// category JSON.
		String classtreeStr = (String) internalRouter.inInvoke("rs.rsClasstree.getClasstreeByCode", mapP);
		rsClasstree = (RsClasstree) JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr,RsClasstree.class);
		return rsClasstree;
	}

	/**
	 * 保存资源树
	 * @param cid
	 * @param client
	 * @param disChannel
	 */
	private static Map<String, Object> saveClasstree(String cid, JdClient client, DisChannel disChannel, String pntreeCode) {
		com.jd.open.api.sdk.domain.vopsp.CategoryInfoGoodsProvider.response.getCategoryInfoList.OpenRpcResult openRpcResult = null;
		List<GetCategoryInfoGoodsResp> getCategoryInfoGoodsResps = new ArrayList<>();
		try {
			// Turns the semicolon path into a comma list for the category request. Example:
			// '670;671;672' becomes '670,671,672'.
			String[] split = cid.split(";");
			StringBuilder cids = null;
			for (String s : split) {
				if (null == cids){
					cids = new StringBuilder(s);
				}else {
					cids.append(",").append(s);
				}
			}
			VopGoodsGetCategoryInfoListRequest request=new VopGoodsGetCategoryInfoListRequest();
			assert null != cids;
			String cidsStr = cids.toString();
			request.setCategoryId(cidsStr);
			VopGoodsGetCategoryInfoListResponse response=client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			if (null==openRpcResult) {
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				return null;
			}
			getCategoryInfoGoodsResps = openRpcResult.getResult();
			if (ListUtil.isEmpty(getCategoryInfoGoodsResps)){
				return null;
			}
		} catch (Exception e) {
			// Any failure, including one from a null client, returns null; checkClasstreeMap then
			// returns null and the goods are not saved.
			return null;
		}
		return saveClasstreeList(getCategoryInfoGoodsResps, disChannel, pntreeCode);
	}

	/**
	 * 保存资源树
	 * @param categorysList
	 * @param disChannel
	 * @param pntreeCode
	 */
	private static Map<String, Object> saveClasstreeList(List<GetCategoryInfoGoodsResp> categorysList, DisChannel disChannel, String pntreeCode) {
		Map<String, Object> mapM = new HashMap<>();
		for (GetCategoryInfoGoodsResp categorys : categorysList) {
			RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
			rsClasstreeDomain.setClasstreeCode(String.valueOf(categorys.getCategoryId()));
			rsClasstreeDomain.setClasstreeName(categorys.getCategoryName());
			// Top-level categories (parent 0) get parent code -1; the others keep the VOP parent
			// id.
			rsClasstreeDomain.setClasstreeParentcode("-1");
			if (categorys.getParentId() != 0){
				rsClasstreeDomain.setClasstreeParentcode(String.valueOf(categorys.getParentId()));
			}
			rsClasstreeDomain.setClasstreeLast("1");
			// Level 2 categories are marked not-last and linked to the product tree, using the
			// tenant's default tree when pntreeCode is blank. All other levels are marked last.
			if (categorys.getCategoryLevel() == 2){
				rsClasstreeDomain.setClasstreeLast("0");
				rsClasstreeDomain.setPntreeCode(pntreeCode);
				if (StringUtils.isBlank(pntreeCode)){
					rsClasstreeDomain.setPntreeCode(getPntreeCode(disChannel.getTenantCode()));
				}
			}
			// Every level is saved with type 5 under the channel's tenant and member. Save results
			// are not checked, so the returned map lists every category the request returned.
			rsClasstreeDomain.setClasstreeType("5");
			rsClasstreeDomain.setTenantCode(disChannel.getTenantCode());
			rsClasstreeDomain.setMemberCode(disChannel.getMemberCode());
			rsClasstreeDomain.setMemberName(disChannel.getMemberName());
			Map<String,Object> mapR = new HashMap<>();
			mapR.put("rsClasstreeDomain",JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
			InternalRouter internalRouter =(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
			internalRouter.inInvoke("rs.resource.sendSaveClasstree", mapR);
			// The map key is the category id as a string, which matches the leaf code
			// checkClasstreeMap looks up.
			mapM.put(String.valueOf(categorys.getCategoryId()),categorys.getCategoryName());
		}
		return mapM;
	}

	/**
	 * Returns image file records for one SKU, each URL built by prefixing the image host path to
	 * the short path. Returns null on a failed call, an exception or an empty result, and an empty
	 * list when no entry matches the SKU id.
	 */
	private List<RsGoodsFileDomain> getGoodsFile(String skuId, JdClient client, String tenantCode) {
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.OpenRpcResult openRpcResult = null;
		List<RsGoodsFileDomain> goodsFilesortDomains = new ArrayList<>();
		try {
			VopGoodsGetSkuImageListRequest request=new VopGoodsGetSkuImageListRequest();
			request.setSkuId(skuId);
			VopGoodsGetSkuImageListResponse response=client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			if (null==openRpcResult) {
				logger.error(SYS_CODE+".getGoodsFile.openRpcResult",response.getMsg());
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				logger.error(SYS_CODE+".getGoodsFile.getSuccess","msg："+openRpcResult.getResultMessage());
				return null;
			}
			List<GetSkuImageGoodsResp> skuImageGoodsResps = openRpcResult.getResult();
			if (ListUtil.isEmpty(skuImageGoodsResps)){
				return null;
			}
			for (GetSkuImageGoodsResp skuImageGoodsResp : skuImageGoodsResps) {
				// skuId must parse as a long; otherwise the catch returns null.
				long skuIdL = Long.valueOf(skuId);
				if (skuImageGoodsResp.getSkuId() == skuIdL){
					List<SkuImageItemGoodsResp> skuImageList = skuImageGoodsResp.getSkuImageList();
					for (SkuImageItemGoodsResp skuImage : skuImageList) {
						RsGoodsFileDomain rsGoodsFilesortDomain = new RsGoodsFileDomain();
						rsGoodsFilesortDomain.setGoodsFileUrl("https://img13.360buyimg.com/n12/s550x550_jfs/"+skuImage.getShortPath());
						rsGoodsFilesortDomain.setTenantCode(tenantCode);
						goodsFilesortDomains.add(rsGoodsFilesortDomain);
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
		return goodsFilesortDomains;
	}


	/**
	 * Returns the quote list for one or more comma-separated ids, or null when the wrapper is
	 * missing, the result is unsuccessful or the call throws.
	 */
	public List<GetSellPriceGoodsResp> getJdVopSellPrice(JdClient client, String skuIds) {
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.OpenRpcResult openRpcResult = null;
		try {
			VopGoodsGetSellPriceRequest request=new VopGoodsGetSellPriceRequest();
			request.setSkuId(skuIds);
			VopGoodsGetSellPriceResponse response=client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			if (null==openRpcResult) {
				logger.error(SYS_CODE+".getJdVopSellPrice.openRpcResult",response.getMsg());
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				logger.error(SYS_CODE+".getJdVopSellPrice.getSuccess","msg："+openRpcResult.getResultMessage());
				return null;
			}
		}catch (Exception e){
			logger.error(SYS_CODE+".getJdVopSellPrice.getSuccessStr","e："+e);
			e.printStackTrace();
			return null;
		}
		return openRpcResult.getResult();
	}

	/**
	 * Follows the same null-on-failure rules as getJdVopSellPrice, for SKU states.
	 */
	public List<GetSkuStateGoodsResp> getSkuStateListRequest(JdClient client, String skuIds) {
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuStateList.OpenRpcResult openRpcResult ;
		try {
			VopGoodsGetSkuStateListRequest request=new VopGoodsGetSkuStateListRequest();
			request.setSkuId(skuIds);
			VopGoodsGetSkuStateListResponse response=client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			if (null==openRpcResult) {
				logger.error(SYS_CODE+".getSkuStateList.openRpcResult",response.getMsg());
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				logger.error(SYS_CODE+".getSkuStateList.getSuccess","msg："+openRpcResult.getResultMessage());
				return null;
			}
		}catch (Exception e){
			logger.error(SYS_CODE+".getSkuStateList.getSuccessStr","e："+e);
			e.printStackTrace();
			return null;
		}
		return openRpcResult.getResult();
	}

	/**
	 * Checks area purchase limits for comma-separated ids at the resolved four-level area. A null
	 * area, a failed call or an exception returns null.
	 */
	public List<CheckAreaLimitGoodsResp> checkAreaLimitListRequest(QueryAreaFourIdOpenResp areaFourIdOpenResp, JdClient client, String skuIds, String areaStr) {
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkAreaLimitList.OpenRpcResult openRpcResult ;
		try {
			AreaBaseInfoGoodsReq areaBaseInfoGoodsReq = new AreaBaseInfoGoodsReq();
			if (null == areaFourIdOpenResp){
				return null;
			}
			GetStockByIdGoodsReq getStockByIdGoodsReq = new GetStockByIdGoodsReq();
			getStockByIdGoodsReq.setAreaInfo(areaBaseInfoGoodsReq);
			ArrayList<SkuNumBaseGoodsReq> skuNumBaseGoodsReqs = new ArrayList<>();
			getStockByIdGoodsReq.setSkuNumInfoList(skuNumBaseGoodsReqs);
			VopGoodsCheckAreaLimitListRequest request=new VopGoodsCheckAreaLimitListRequest();
			request.setSkuId(skuIds);
			request.setCityId(areaFourIdOpenResp.getCityId());
			request.setCountyId(areaFourIdOpenResp.getCountyId());
			request.setProvinceId(areaFourIdOpenResp.getProvinceId());
			request.setTownId(areaFourIdOpenResp.getTownId());
			VopGoodsCheckAreaLimitListResponse response=client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			if (null==openRpcResult) {
				logger.error(SYS_CODE+".checkAreaLimitListRequest.openRpcResult",response.getMsg());
				return null;
			}
			if (!openRpcResult.getSuccess()) {
				logger.error(SYS_CODE+".checkAreaLimitListRequest.getSuccess","msg："+openRpcResult.getResultMessage());
				return null;
			}
		}catch (Exception e){
			logger.error(SYS_CODE+".checkAreaLimitListRequest.getSuccessStr","e："+e);
			e.printStackTrace();
			return null;
		}
		return openRpcResult.getResult();
	}

	/**
	 * Reads the cached OAuth token for the channel from the shared DisOauthToken-channelCode map.
	 * The field is channel-member-tenant, with a blank member written as empty. Example: channel
	 * C, no member and tenant T give 'C--T'. A blank tenant or channel, a missing entry or
	 * unparsable JSON returns null.
	 */
	public String getToken(DisChannel disChannel) {
		String tenantCode = disChannel.getTenantCode();
		String channelCode = disChannel.getChannelCode();
		String memberCode = disChannel.getMemberCcode();
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)){
			return null;
		}
		if(StringUtils.isBlank(memberCode)){
			memberCode = "";
		}
		String tokenStr = DisUtil.getRemotMap("DisOauthToken-channelCode",channelCode+"-"+memberCode+"-"+tenantCode);
		if (StringUtils.isBlank(tokenStr)){
			return null;
		}
		DisOauthToken disOauthToken =(DisOauthToken) JsonUtil.buildNormalBinder().getJsonToObject(tokenStr, DisOauthToken.class);
		if (null == disOauthToken){
			return null;
		}
		return disOauthToken.getOauthTokenToken();
	}

	/**
	 * Handles a price-change message by running the full updateGoodsSku path for that SKU, so the
	 * whole record is refreshed or created, not only its prices. The skuId is re-serialized as
	 * JSON before parsing, so it must arrive as a number. Returns SUCCESS even when the content is
	 * empty.
	 */
	public String updateGoodsPrice(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		String content = jdResponseMessageContentDomain.getContent();
		Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
		String skuId;
		if (MapUtil.isNotEmpty(contentMap)){
			skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
			List<Long> addGoodsVopIds = new ArrayList<>();
			addGoodsVopIds.add(Long.parseLong(skuId));
			JdClient client = getJdClient(jdResponseMessageContentDomain);
			updateGoodsSku(client,addGoodsVopIds,jdResponseMessageContentDomain.getDisChannel(),jdResponseMessageContentDomain.getDisChannel().getTenantCode());
		}
		return "SUCCESS";
	}

	/**
	 * Deletes the given comma-separated message ids. Returns true only on a successful result, and
	 * false on a missing wrapper, a failure or an exception.
	 */
	public boolean deleteVopMsgById(JdClient client, String msgIds) {
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult vopOrderRpcResult = null;
		try {
			VopMessageDeleteClientMsgByIdListRequest request=new VopMessageDeleteClientMsgByIdListRequest();
			request.setId(msgIds);
			VopMessageDeleteClientMsgByIdListResponse response=client.execute(request);
			if (null == response.getVopOrderRpcResult()){
				logger.error(SYS_CODE+".deleteVopMsgById.response.getVopOrderRpcResult()",response.getMsg());
				return false;
			}
			vopOrderRpcResult = response.getVopOrderRpcResult();
			if (vopOrderRpcResult.getSuccess()){
				return true;
			}else {
				logger.error(SYS_CODE+".deleteVopMsgById.vopOrderRpcResult.getSuccess()",vopOrderRpcResult.getResultMessage());
				return false;
			}
		}catch (Exception e){
			logger.error(SYS_CODE+".deleteVopMsgById.Exception",e);
			return false;
		}
	}

    /**
     * 商品信息变更
     */
    public void updateGoodsInfo(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        String content = jdResponseMessageContentDomain.getContent();
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            // Same flow as updateGoodsPrice: a content change for one SKU refreshes or creates it
            // through updateGoodsSku.
            skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
            List<Long> addGoodsVopIds = new ArrayList<Long>();
            addGoodsVopIds.add(Long.parseLong(skuId));
            JdClient client = this.getJdClient(jdResponseMessageContentDomain);
            this.updateGoodsSku(client, addGoodsVopIds,jdResponseMessageContentDomain.getDisChannel(),jdResponseMessageContentDomain.getDisChannel().getTenantCode());//保存商品信息goods
        }
    }
    /**
     * 商品上下架
     */
    public void putOrOffGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        logger.info(SYS_CODE + ".putOrOffGoods.e", JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
        String content = jdResponseMessageContentDomain.getContent();
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        String state = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            logger.info(SYS_CODE + ".contentMap>>>>>>>>>>>>>>>>" + JsonUtil.buildNonEmptyBinder().toJson(contentMap));
            skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
            List<String> goodsIds = new ArrayList<>();
            goodsIds.add(skuId);
            state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));//状态 1：上架 2：下架
        }
    }

    /**
     * 商品新增或者删除
     */
    public void addOrRemoveGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // Handles add and remove messages. State 1 imports the SKU unless it already exists
        // locally; state 2 takes the existing goods off shelf; other states do nothing. The tenant
        // is used only in log text.
        String tenantCode = "";
        if(null != jdResponseMessageContentDomain && null != jdResponseMessageContentDomain.getDisChannel()){
            tenantCode = jdResponseMessageContentDomain.getDisChannel().getTenantCode();
        }
        logger.error(SYS_CODE + ".addOrRemoveGoodslog.e-"+tenantCode, JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
        String content = jdResponseMessageContentDomain.getContent();
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            skuId =contentMap.get("skuId").toString();
            // This lookup decides both branches: existing goods block an add, and missing goods
            // make a remove do nothing.
            GoodsBean goodsBean = this.getGoodsBySkuNo(skuId,jdResponseMessageContentDomain.getDisChannel());
            List<Integer> goodsIds = new ArrayList<Integer>();
            if (goodsBean != null) {
                goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
            }
            logger.error(SYS_CODE + ".addOrRemoveGoodslog contentMap= "+tenantCode+"--"+JsonUtil.buildNonEmptyBinder().toJson(contentMap));
            if ("1".equals(contentMap.get("state").toString())) { //新增
                if (null != goodsBean) {
                    logger.error(SYS_CODE + ".addOrRemoveGoodslog 商品已经存在，skuId= "+tenantCode+"--"+skuId);
                    return;
                }
                logger.error(SYS_CODE + ".addOrRemoveGoodslog skuId= "+tenantCode+"--",skuId);
                this.addGoodsBySkuIdlog(Long.valueOf(skuId),jdResponseMessageContentDomain);//新增商品
            } else if ("2".equals(contentMap.get("state").toString())) { //删除
                if (null == goodsBean) {
                    logger.error(SYS_CODE + ".addOrRemoveGoodslog 获取goodsBean 失败，skuId= "+tenantCode+"--"+skuId);
                    return;
                }
                logger.error(SYS_CODE + ".addOrRemoveGoodslog goodsIds= "+tenantCode+"--",JsonUtil.buildNonDefaultBinder().toJson(goodsIds));
                delGoodsByGoodsIds(goodsIds);//删除商品
            }
            return;
        }
        // Reached only when the content cannot be parsed into a non-empty map.
        logger.error(SYS_CODE + ".addOrRemoveGoodslog 京东返回消息内容错误，content="+tenantCode+"--"+content);
    }

    /**
     * 根据skuId保存对应商品信息
     */
    private void addGoodsBySkuIdlog(Long skuId, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // Builds a single-SKU bean from the message's channel and key map and runs
        // saveGoodsSkuStrlog on it. The bean's pool info is a new empty object because the id
        // comes from a message.
        if (null == skuId || null == jdResponseMessageContentDomain || null == jdResponseMessageContentDomain.getDisChannel()) {
            logger.error(SYS_CODE + ".addGoodsBySkuIdlog.addGoodsBySkuIdStr", "skuId" + skuId + "jdResponseMessageContentDomain" + JsonUtil.buildNormalBinder().toJson(jdResponseMessageContentDomain));
            return;
        }
        PoolSkubean poolSkubean = new PoolSkubean();
        GetSkuPoolInfoItemGoodsResp poolInfo = new GetSkuPoolInfoItemGoodsResp();
        DisChannel disChannel = jdResponseMessageContentDomain.getDisChannel();
        String tenantCode = disChannel.getTenantCode();
        JdClient client = this.getJdClient(jdResponseMessageContentDomain);
        poolSkubean.setDisChannel(disChannel);
        poolSkubean.setPoolInfo(poolInfo);
        poolSkubean.setTenantCode(tenantCode);
        poolSkubean.setClient(client);
        poolSkubean.setKeymap(jdResponseMessageContentDomain.getKeyMap());
        List<Long> items = new ArrayList<>();
        items.add(skuId);
        poolSkubean.setItems(items);
        this.saveGoodsSkuStrlog(poolSkubean.getPoolInfo(), poolSkubean.getDisChannel(), poolSkubean.getTenantCode(), poolSkubean.getClient(), poolSkubean.getItems(), poolSkubean);//保存商品信息goods
    }

    /**
     * 根据渠道配置创建京东client
     */
    private JdClient getJdClient(JdResponseMessageContentDomain jdResponseMessageContentDomain) {

        //获取商家账号信息
        String tenantCode = jdResponseMessageContentDomain.getDisChannel().getTenantCode();
        String channelCode = jdResponseMessageContentDomain.getDisChannel().getChannelCode();
        String memberCode = jdResponseMessageContentDomain.getDisChannel().getMemberCcode();
        // Builds a client from a fresh token for the message's channel, looked up by memberCcode,
        // and the connection settings carried in the message key map.
        String accessToken = this.getToken(tenantCode, channelCode, memberCode);

        String serverUrl = (String)jdResponseMessageContentDomain.getKeyMap().get("serverUrl");
        String appKey = (String)jdResponseMessageContentDomain.getKeyMap().get("appKey");
        String appSecret = (String)jdResponseMessageContentDomain.getKeyMap().get("appSecret");
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        return client;
    }

    /**
     * 字符串根据逗号转为列表
     *
     * @param goodsIdStr 以逗号分隔的整形数据
     * @return ArrayList<String>
     */
    private static List<String> getGoodsIdList(String goodsIdStr) {
        // Splits without trimming or skipping blanks; '1,,2' gives '1', '' and '2'.
        String[] idStr = goodsIdStr.split(",");
        List<String> goodsIdList = new ArrayList<>();
        for (String id : idStr) {
            goodsIdList.add(id);
        }
        return goodsIdList;
    }

    /**
     * Returns the parsed map, or null when parsing throws.
     */
    private static Map<String, Object> getMap(String result) {
        Map<String, Object> jsonToMap=null;
        try {
            jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
            return jsonToMap;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 批量删除消息
     */
    public String deleteVopMsgByDateAndType(String type, String endDate, JdClient jdClient){
        String[] types = type.split(",");
        int flag= 0;
        // Each comma-separated type is drained on its own. The per-type result is logged, and
        // "ERROR" is returned if any type failed to delete or had a bad date.
        for (String messageType : types){
            String deleteResult = this.loopDeleteMessage(messageType,endDate,jdClient);
            logger.info(SYS_CODE + ".deleteVopMsgByDateAndType.deleteResult",deleteResult);
            // Only the delete-failure and bad-date texts count as failures. The ERROR text for an
            // empty queue and the completion text do not.
            if ("京东消息删除失败".equals(deleteResult) || "时间格式错，请传入：yyyy-MM-dd HH:mm:ss".equals(deleteResult)) {
                flag++;
            }
        }
        return flag == 0 ? "SUCCESS" : "ERROR";
    }

    /**
     * 循环读取消息并删除
     */
     public String loopDeleteMessage(String messageType, String endDate, JdClient jdClient){

        // Repeatedly reads a batch of messages of one type and deletes those created before
        // endDate, continuing while each delete succeeds. count accumulates across batches and
        // appears in the completion text. Returns ERROR when a batch is empty, the bad-date text
        // when endDate does not parse, the completion text when a batch has nothing older than the
        // cut-off, and the delete-failure text when a delete fails.
        Integer count = 0;
        boolean deleteResult = false;
        do{
            UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(messageType,jdClient);
            List<VopBizTransMessage> vopBizTransMessageList =  openRpcResultUtilResultBean.getData().getResult();
            System.out.println(JsonUtil.buildNormalBinder().toJson(openRpcResultUtilResultBean));
            if (ListUtil.isEmpty(vopBizTransMessageList)) {
                return "ERROR";
            }
            Date compareDate = null;
            try {
                // The date is re-parsed on every round, and a bad format is only noticed after the
                // first batch has been read.
                compareDate = DateUtil.getDateToString(endDate, "yyyy-MM-dd HH:mm:ss");
            } catch (Exception e) {
                return "时间格式错，请传入：yyyy-MM-dd HH:mm:ss";
            }
            StringBuffer messageId = new StringBuffer();
            for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
                Date created = vopBizTransMessage.getCreated();
                // Only messages strictly older than the cut-off are collected; a message created
                // exactly at the cut-off stays.
                if (compareDate.compareTo(created) > 0) {
                    count++;
                    messageId.append(vopBizTransMessage.getId()).append(",");
                }
            }
            // A batch with no message older than the cut-off ends the loop with the completion
            // text.
            if (messageId.length() == 0) {
                return "type" + messageType + "处理完成！！！！共 " + count + "条";
            }
            // Drops the trailing comma before the ids are sent.
            String messageIds = messageId.delete(messageId.lastIndexOf(","), messageId.length()).toString();
            logger.info(SYS_CODE + ".deleteVopMsgByDateAndType.count",count);
            logger.info(SYS_CODE + ".deleteVopMsgByDateAndType.messageIds",messageIds);
            deleteResult = JdInterfaceUtil.deleteVopMsgById(jdClient, messageIds);
        }while (deleteResult);
        return "京东消息删除失败";
    }

    /**
     * 同步京东控制关闭或控制上架的商品
     */
    protected String synJdVopGoodsState(JdClient client,DisChannel disChannel){
        int starRow = 0;
        // Local goods of type 40 and origin 0 are checked in pages of 100.
        int rows = 100;
        QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = queryJdGoodsList(starRow,rows,disChannel);
        long total = resourceGoodsReDomainQueryResult.getTotal();
        List<RsResourceGoodsReDomain> resourceGoodsReDomainList = resourceGoodsReDomainQueryResult.getList();
        this.sendUpdateGoodsPutOrOffState(resourceGoodsReDomainList, client,disChannel);
        long pageCount =  total%rows == 0 ? total/rows : total/rows +1;//总页数
        for(long i = 2 ; i <= pageCount; i ++){//第一页已经轮询
            // startRow is (page − 1) × 100. Example: for a total of 250 the loop reads from rows
            // 100 and 200 after the first page.
            starRow = (Integer.valueOf(String.valueOf(i))-1)*100;
            QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainSupQueryResultLoop = queryJdGoodsList(starRow,rows,disChannel);
            List<RsResourceGoodsReDomain> resourceGoodsReDomainListLoop = resourceGoodsReDomainSupQueryResultLoop.getList();
            this.sendUpdateGoodsPutOrOffState(resourceGoodsReDomainListLoop, client,disChannel);
        }
        return "SUCCESS";
    }
    protected List<Integer> changeDelJdVopSkuIdsToDelGoodsIds(List<String> delJdVopSkuIds,DisChannel disChannel){
        List<Integer> delGoodsIds = new ArrayList<Integer>();
        for(String delJdVopSkuId : delJdVopSkuIds){
            RsResourceGoodsReDomain goodsBean = this.getGoodsBySkuId(delJdVopSkuId,disChannel);
            // Only goods currently on shelf (state 1) are returned for take-down; unknown ids and
            // off-shelf goods are skipped.
            if(null != goodsBean && 1 == goodsBean.getDataOpbillstate()){
                delGoodsIds.add(goodsBean.getGoodsId());
            }
        }
        logger.error(SYS_CODE + ".changeDelJdVopSkuIdsToDelGoodsIds.delGoodsIds.size", delGoodsIds.size());
        return delGoodsIds;
    }


    /**
     * 同步京东上下架
     */
    protected String sendUpdateGoodsPutOrOffState(List<RsResourceGoodsReDomain> list,JdClient client,DisChannel disChannel ){
        // Takes down the goods in one page that are no longer sellable; nothing here puts goods on
        // shelf. Returns ERROR for an empty list and SUCCESS otherwise.
        if(ListUtil.isEmpty(list)){
            logger.error(SYS_CODE + ".sendUpdateGoodsPutOrOffState: 商品列表为空", JsonUtil.buildNonDefaultBinder().toJson(list));
            return "ERROR";
        }

        StringBuffer skuIds = new StringBuffer();
        for(RsResourceGoodsReDomain rsResourceGoodsReDomain : list){
            String skuId = rsResourceGoodsReDomain.getGoodsNo();
            skuIds.append(skuId).append(",");
        }
        // Drops the trailing comma; goods numbers are joined as stored.
        skuIds.deleteCharAt(skuIds.lastIndexOf(","));
        OpenRpcResult openRpcResult = this.queryCheckSaleGoods(client,skuIds.toString());
        if("2004".equals(openRpcResult.getResultCode())){
            logger.error(SYS_CODE + ".openRpcResult2004");
            String message = openRpcResult.getResultMessage();
            StringBuffer messageBuffer = new StringBuffer(message);
            // 返回消息中“不在”之前的部分为出错的skuId列表
            messageBuffer.delete(messageBuffer.indexOf("不在"),messageBuffer.length());
            // The leading part of the message is split on commas into VOP ids, which are mapped to
            // on-shelf goods ids and taken down. The rest of the page is not checked in this case.
            String[] skuIdsError = messageBuffer.toString().split(",");
            List<String> delGoodsVopIds = new ArrayList<String>();
            for(int i = 0 ; i < skuIdsError.length; i++){
                delGoodsVopIds.add(skuIdsError[i]);
            }
            List<Integer> delGoodsIds = this.changeDelJdVopSkuIdsToDelGoodsIds(delGoodsVopIds,disChannel);
            this.delGoodsByGoodsIds(delGoodsIds);
            return "SUCCESS";
        }
        List<CheckSkuSaleGoodsResp> checkSkuSaleGoodsRespList = openRpcResult.getResult();
        List<Long> saleStateTrueList = new ArrayList<Long>();
        List<Integer> delGoodsIds = new ArrayList<Integer>();
        for(CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : checkSkuSaleGoodsRespList){
            // Sale state 1 goes on to a detail check. State 2, or a ban cause mentioning
            // take-down, marks on-shelf goods for removal.
            if(1 == checkSkuSaleGoodsResp.getSaleState()){
                saleStateTrueList.add(Long.valueOf(checkSkuSaleGoodsResp.getSkuId()));
            }else if( (2 == checkSkuSaleGoodsResp.getSaleState()) || ((null == checkSkuSaleGoodsResp.getBanCause() ? false : checkSkuSaleGoodsResp.getBanCause().contains("下架")) )){
                RsResourceGoodsReDomain goodsBean = this.getGoodsBySkuId(String.valueOf(checkSkuSaleGoodsResp.getSkuId()),disChannel);
                if(null != goodsBean && 1 == goodsBean.getDataOpbillstate()){
                    delGoodsIds.add(goodsBean.getGoodsId());
                }
            }
        }
        // A sellable SKU whose detail reports state 0 is also taken down; a failed detail call
        // leaves it alone.
        for(Long skuId : saleStateTrueList){
            com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult openRpcResult1 =  this.queryJdvopGoodsDetailInfo(client,String.valueOf(skuId));
            if (null == openRpcResult1 || null == openRpcResult1.getResult()) {
                continue;
            }
            GetSkuPoolInfoGoodsResp getSkuPoolInfoGoodsResp = openRpcResult1.getResult();
            if(0 == getSkuPoolInfoGoodsResp.getSkuState()){
                RsResourceGoodsReDomain goodsBean = this.getGoodsBySkuId(String.valueOf(getSkuPoolInfoGoodsResp.getSkuId()),disChannel);
                if(null != goodsBean && 1 == goodsBean.getDataOpbillstate()){
                    delGoodsIds.add(goodsBean.getGoodsId());
                }
            }
        }
        // All collected ids are taken down in one call; an empty list only logs.
        this.delGoodsByGoodsIds(delGoodsIds);
        return "SUCCESS";
    }

    /**
     * 分页查询京东商品列表
     */
     protected QueryResult<RsResourceGoodsReDomain> queryJdGoodsList(int page ,int rows,DisChannel  disChannel) {

        Map<String, Object> map = new HashMap<>();
        map.put("rows", rows);//每页几条
        // page is used as the start row offset, not as a page number.
        map.put("startRow", page);//第几条
        map.put("goodsType", "40");
        map.put("goodsOrigin", "0");
        map.put("tenantCode", disChannel.getTenantCode());

        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.error(SYS_CODE + ".queryJdGoodsList" + JsonUtil.buildNonEmptyBinder().toJson(param));

        QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = this.sendReSupObject(
                "rs.resourceGoods.queryResourceGoodsPage",
                param,RsResourceGoodsReDomain.class);
        return resourceGoodsReDomainQueryResult;
    }
	/**
	 * 更新sku相关信息
	 */ 
	@Override
	public String updateGoodsSku(JdClient client, List<Long> skuIds, DisChannel disChannel, String tenantCode) {
		// Refreshes or creates each SKU in order and ignores the per-SKU results; only a missing
		// default product tree returns ERROR.
		String pntreeCode = getPntreeCode(tenantCode);
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(this.SYS_CODE + ".saveGoodsPool.pntreeCode", "=====>pntreeCode");;
			return "ERROR";
		}
		for (Long skuId : skuIds) {
			GoodsBean goodsBean = getGoodsBySkuNo(skuId.toString(), disChannel);
			if (null != goodsBean) {
				updateGoodsInformation(client, goodsBean, disChannel, tenantCode, pntreeCode, skuId);
			} else {
				saveGoodsSkulog(skuId, disChannel, client, pntreeCode);
			}
		}
		return "SUCCESS";
	}
	/**
	 * Alternative update that sends an EditSkuDomain to updateSkuByEdit instead of a full resource
	 * goods record, then applies the margin shelf rule using the record's stored state. Returns
	 * null when the goods are not stored locally, SUCCESS after the update call, and ERROR when
	 * the update or shelf step throws.
	 */
	public String updateInformation(JdClient client, GetSkuPoolInfoGoodsResp jdVopGoodsInfo, DisChannel disChannel,
			String tenantCode, String pntreeCode, String skuId) {
		// 第一步，查询平台品牌
		EditSkuDomain editSkuDomain = new EditSkuDomain();
		String brandName = jdVopGoodsInfo.getBrandName();
		String brandCode = checkBrandMap(brandName, tenantCode);
		GoodsBean goodsBean = getGoodsBySkuNo(skuId, disChannel);
		RsResourceGoodsDomain rsResourceGoods = null;
		if (goodsBean == null) {
			this.logger.error(this.SYS_CODE + ".updateInformation 商品为空" + skuId);
			return null;
		}
		rsResourceGoods = goodsBean.getRsResourceGoods();
		if (null != rsResourceGoods && StringUtils.isNotBlank(rsResourceGoods.getGoodsCode())
				&& StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
			editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
			editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());
		}
		// 第二步，获取分类
		String jdVopCategory = jdVopGoodsInfo.getCategory();
		// Uses the same leaf extraction as the other paths. A blank category name is not rejected
		// here and is sent as it is.
		int end = jdVopCategory.lastIndexOf(";");
		String lastClasstree = jdVopCategory.substring(end + 1);
		editSkuDomain.setClasstreeCode(lastClasstree);
		editSkuDomain.setPntreeCode(pntreeCode);
		String classtreeName = checkClasstreeMap(lastClasstree, jdVopCategory, client, disChannel, pntreeCode,
				tenantCode);
		editSkuDomain.setClasstreeName(classtreeName);
		editSkuDomain.setBrandCode(brandCode);
		editSkuDomain.setBrandName(brandName);
		editSkuDomain.setMemberCode(disChannel.getMemberCcode());
		editSkuDomain.setMemberName(disChannel.getMemberCname());
		editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
		editSkuDomain.setMemberCname(disChannel.getMemberCname());
		editSkuDomain.setMemberMname(disChannel.getMemberMname());
		editSkuDomain.setMemberMcode(disChannel.getMemberMcode());
		editSkuDomain.setTenantCode(tenantCode);
		editSkuDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));// 商品重量
		editSkuDomain.setProductareaName(jdVopGoodsInfo.getProductArea());// 产地
		editSkuDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());// 材料
		editSkuDomain.setGoodsName(jdVopGoodsInfo.getSkuName());// 商品名称
		editSkuDomain.setDataPic("https://img13.360buyimg.com/n12/s550x550_jfs/" + jdVopGoodsInfo.getImagePath());
		editSkuDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());
		// Same minimum-purchase rule as the other paths, with the test written the other way
		// round: null or non-positive gives 1.
		editSkuDomain.setGoodsMinnum(new BigDecimal(
				null == jdVopGoodsInfo.getLowestBuy() || jdVopGoodsInfo.getLowestBuy().intValue() <= 0 ? 1
						: jdVopGoodsInfo.getLowestBuy().intValue()));
		editSkuDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
		editSkuDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
		editSkuDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
		editSkuDomain.setGoodsNum(new BigDecimal("999"));// 库存
		editSkuDomain.setGoodsNum(new BigDecimal("999"));// 库存
		editSkuDomain.setPricesetNprice(BigDecimal.ZERO);// 促销价
		editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		editSkuDomain.setGoodsType("40");
		editSkuDomain.setGoodsPro("11");
		editSkuDomain.setPricesetType("4");
		editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
		editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()), client, tenantCode));
		editSkuDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());
		editSkuDomain.setGoodsNum(new BigDecimal("999"));
		editSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
		editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
		String seoModel="";
		if(StringUtils.isNotBlank(jdVopGoodsInfo.getColor())){
			seoModel=jdVopGoodsInfo.getColor();
		}
		if(StringUtils.isNotBlank(jdVopGoodsInfo.getSize())){
			if(StringUtils.isNotBlank(seoModel)){
				seoModel+="，"+jdVopGoodsInfo.getSize();
			}else{
				seoModel=jdVopGoodsInfo.getSize();
			}
		}
		if(StringUtils.isBlank(seoModel)){
			seoModel= jdVopGoodsInfo.getSeoModel();
			if(StringUtils.isBlank(seoModel)){
				seoModel=jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ")+1);
			}
		}
		editSkuDomain.setSkuName(seoModel);// 规格 颜色
		editSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
		editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()), client, tenantCode));
		makePrice(jdVopGoodsInfo, client, editSkuDomain);
		Map<String, Object> goodsparamMap = new HashMap<String, Object>();
		goodsparamMap.put("editSkuDomain", JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
		String resultGoods = null;
		try {
			this.logger.error(this.SYS_CODE + ".updateInformation" + "rs.resourceGoods.updateSkuByEdit", editSkuDomain.getSkuNo());
			resultGoods = (String) getInternalRouter().inInvoke("rs.resourceGoods.updateSkuByEdit", goodsparamMap);
			// 重新计算上下架
			boolean checkUpAndDown = checkUpAndDown(tenantCode, editSkuDomain.getPricesetMakeprice(),
					editSkuDomain.getPricesetBaseprice(), editSkuDomain.getPricesetAsprice());
			List<Integer> goodsIds = new ArrayList<Integer>();
			goodsIds.add(rsResourceGoods.getGoodsId());
			// Unlike updateGoodsInformation, the stored state is not reset before the check, so
			// either branch can apply: a passing margin shelves off-shelf goods, and a failing one
			// takes on-shelf goods down.
			if (checkUpAndDown && 0 == rsResourceGoods.getDataOpbillstate().intValue()) {
				// 上架
				sendUpdateShelveGoods(goodsIds);
			} else if (!checkUpAndDown && 1 == rsResourceGoods.getDataOpbillstate().intValue()) {
				// 下架
				delGoodsByGoodsIds(goodsIds);
			}
			return "SUCCESS";
		} catch (Exception e) {
			this.logger.error(this.SYS_CODE + ".sendComSaveGoods.e", resultGoods, e);
			return "ERROR";
		}
	}

	/***
	 * 按价格规则配置比较京东协议价与京东市场价
	 * 
	 * @param tenantCode
	 * @param jdPrice
	 * @param salePrice
	 * @return boolean 是否符合价格规则
	 */
	public boolean jdPrice(BigDecimal jdPrice, final BigDecimal salePrice, final String tenantCode, final String skuNo,
			final String type) {
		// The rule is a JSON map in the shared DdFalgSetting-key map, under field
		// tenant-jdPrice-jdPrice. It holds the threshold jdPrice and the rates upDiscountRate and
		// downDiscountRate. A null tenantCode throws at concat, before the try.
		String value = SupDisUtil.getMap("DdFalgSetting-key",
				tenantCode.concat("-").concat("jdPrice").concat("-").concat("jdPrice"));
		String message = "";
		try {
			// A missing, empty or incomplete rule returns false. Every return inside the try still
			// passes through the finally block, which queues a log entry.
			if (StringUtils.isBlank(value)) {
				message = "配置信息为空";
				this.logger.error(this.SYS_CODE + ".jdPrice is null", message);
				return false;
			}
			Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(value, String.class, String.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				message = "配置信息map为空";
				this.logger.error(this.SYS_CODE + ".jsonToMap.e is null", message);
				return false;
			}
			String jdPriceStr = jsonToMap.get("jdPrice");
			String upDiscountRateStr = jsonToMap.get("upDiscountRate");
			String downDiscountRateStr = jsonToMap.get("downDiscountRate");
			if (StringUtils.isBlank(jdPriceStr) || StringUtils.isBlank(upDiscountRateStr)
					|| StringUtils.isBlank(downDiscountRateStr)) {
				message = "配置内容为空";
				this.logger.error(this.SYS_CODE + ".jsonToMap" + message, value);
				return false;
			} else {
				BigDecimal jdPriceBig = new BigDecimal(jdPriceStr);
				BigDecimal upDiscountRate = new BigDecimal(upDiscountRateStr);
				BigDecimal downDiscountRate = new BigDecimal(downDiscountRateStr);
				// Below the threshold, the ratio sale ÷ JD price (three places, half-up) must be
				// at most downDiscountRate to return true. Example: threshold 100, down 0.8 and JD
				// 60: sale 45 gives 0.750, so true; sale 55 gives 0.917, so false.
				if (salePrice.compareTo(jdPriceBig) == -1) {
					BigDecimal divide = salePrice.divide(jdPrice, 3, BigDecimal.ROUND_HALF_UP);
					if (divide.compareTo(downDiscountRate) <= 0) {
						message = "京东协议价÷京东市场价≤" + downDiscountRate;
						this.logger.error(this.SYS_CODE + ".divide.compareTo(downDiscountRate) jdPrice:" + jdPrice + "salePrice:" + salePrice, value);
						return true;
					}
				} else {
					// At or above the threshold, the ratio must be at most upDiscountRate.
					// Example: up 0.9 and JD 200: sale 150 gives 0.750, so true; sale 190 gives
					// 0.950, so false.
					BigDecimal divide = salePrice.divide(jdPrice, 3, BigDecimal.ROUND_HALF_UP);
					if (divide.compareTo(upDiscountRate) > 0) {
						return false;
					} else {
						message = "京东协议价÷京东市场价≤" + upDiscountRate;
						this.logger.error(this.SYS_CODE + ".divide.compareTo(downDiscountRate) jdPrice:" + jdPrice + "salePrice:" + salePrice, value);
						return true;
					}
				}
			}
		} catch (Exception e) {
			message = JsonUtil.buildNormalBinder().toJson(e);
			this.logger.error(this.SYS_CODE + ".jdPrice.e", e);
		} finally {
			// A log entry is queued on every exit from the try, carrying the rule text and any
			// failure message.
			addPool(jdPrice, salePrice, tenantCode, skuNo, type, value, message);
		}
		// Reached after an exception, or when a below-threshold ratio exceeds downDiscountRate.
		return false;
	}

	/**
	 * Two shared worker threads write the price rule logs, so jdPrice does not wait for the log
	 * service; entries queue while both threads are busy.
	 */
	private static final ExecutorService poollog = Executors.newFixedThreadPool(2);

	/**
	 * Queues one log record of type 3 with the SKU number, call type, both prices, the rule text
	 * and any message. Failures inside the task are not reported back to the caller.
	 */
	public void addPool(final BigDecimal jdPrice, final BigDecimal salePrice, final String tenantCode,
			final String skuNo, final String type, final String value, final String message) {

		poollog.execute(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> paramMap = new HashMap<String, Object>();
				LogLogDomainBean logLogDomainBean = new LogLogDomainBean();
				logLogDomainBean.setTenantCode(tenantCode);
				logLogDomainBean.setLogPermislistName("Vop价格消息日志");
				String logMessage = "";
				logMessage = "货品编号：[" + skuNo + "]";
				logMessage += "类型：[" + type + "]";
				logMessage += "京东协议价：[" + salePrice + "]";
				logMessage += "京东市场价：[" + jdPrice + "]";
				logMessage += "规则配置：[" + value + "]";
				if (StringUtils.isNotBlank(message)) {
					logMessage += "错误信息：[" + message + "]";
				}
				logLogDomainBean.setLogMessage(logMessage);
				logLogDomainBean.setLogType("3");
				paramMap.put("logLogDomainBean", JsonUtil.buildNormalBinder().toJson(logLogDomainBean));
				internalInvoke("log.log.saveLog", paramMap);
			}
		});
	}

	/**
	 * 查询VOP消息
	 */
	public com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult queryVopMsg(
			JdClient client, String type) {
		// Returns the message result only when the call succeeds; a missing wrapper, an
		// unsuccessful result or an exception returns null.
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult=null;
		try {
			VopMessageQueryTransByVopNormalRequest request = new VopMessageQueryTransByVopNormalRequest();
			request.setType(type);
			VopMessageQueryTransByVopNormalResponse response = client.execute(request);
			if (null == response.getOpenRpcResult()) {
				this.logger.error(this.SYS_CODE + ".queryVopMsg.response.getOpenRpcResult()", response.getMsg());
				return null;
			}
			openRpcResult = response.getOpenRpcResult();
			if (openRpcResult.getSuccess()) {
				return openRpcResult;
			}
		} catch (Exception e) {
			
		}
		return null;
	}

	/**
	 * Takes the given goods off shelf in one batch. An empty list only logs, and a failure is
	 * rethrown as ApiException, so it reaches the caller's catch block or goes further up.
	 */
	private void delGoodsByGoodsIds(List<Integer> goodsIds) {
		if (ListUtil.isEmpty(goodsIds)) {
			this.logger.error(this.SYS_CODE + ".delGoodsByGoodsIds:参数为空", goodsIds);
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		try {
			params.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
			getInternalRouter().inInvoke("rs.resource.sendUpdateSoldOutGoods", params);
		} catch (Exception e) {
			throw new ApiException(this.SYS_CODE + ".delGoodsByGoodsIds.ex", e);
		}
	}

	/**
	 * 批量上下架商品
	 */
	private void soldOrShelveGoodsByGoodsIds(List<String> jdSkuId, String type, String tenantCode,
			DisChannel disChannel) {
		if (ListUtil.isEmpty(jdSkuId) || StringUtils.isBlank(type)) {
			this.logger.error(this.SYS_CODE + ".soldOrShelveGoodsByGoodsIds.null", jdSkuId + "===" + type);
			return;
		}
	}
	
	/**
	 * Lock for the lazy start of esSendEngineService.
	 */
	private static Object eslock = new Object();
	private static EsSendEngineService esSendEngineService;

	/**
	 * Creates the engine on first use with the esGoodsService bean and 200 poll threads, then
	 * returns the same instance to every caller. The work holds eslock, so concurrent first calls
	 * start it only once.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (eslock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService(
					(EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				for (int i = 0; i < 200; i++) {
						esSendEngineService.addPollPool(
							new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}

	private static Object lock = new Object();
	private static SendService sendService;

	/**
	 * Same lazy pattern as getEsSendEngineService, with 150 poll threads; the bulk price refresh
	 * queues its pool beans here.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				for (int i = 0; i < 150; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}
	private static Object eslockDate = new Object();
	private static SendDataService sendDataService;

	/**
	 * Same lazy pattern with 200 poll threads; getJdVopSkuIds and sendComSaveGoods queue their
	 * per-SKU import beans here.
	 */
	public static SendDataService getSendDataService() {
		synchronized (eslockDate) {
			if (null == sendDataService) {
				sendDataService = new SendDataService(
						(EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
				for (int i = 0; i < 200; i++) {
					sendDataService.addPollPool(new SendDataPollThread(sendDataService));
				}
			}
			return sendDataService;
		}
	}
}
