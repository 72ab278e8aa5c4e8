/*
 * Connects a distribution channel to the JD VOP open API. Two dispatchers map channel API codes to
 * handlers that import pool SKUs into the resource center, refresh prices, and check saleability,
 * stock and area limits. Other handlers turn VOP change messages into edit, save, shelve or
 * sold-out calls through the internal router. Bulk work goes to lazily built static send services
 * through put threads, with PoolSkubean or message domains carrying the client, channel and
 * credential map. Brand codes are kept in a static map and category names in a remote cache hash,
 * and lookups in both run under class-level locks.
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
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.AreaBaseInfoGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.GetStockByIdGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.SkuNumBaseGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.GetStockByIdGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuStateList.GetSkuStateGoodsResp;
import com.jd.open.api.sdk.request.vopkc.VopGoodsGetNewStockByIdRequest;
import com.jd.open.api.sdk.response.vopkc.VopGoodsGetNewStockByIdResponse;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEngineExPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEnginePutThread;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuListPageRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuPoolInfoRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuListPageResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuPoolInfoResponse;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuDetailInfoRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.ParamAttributeResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.ParamGroupAttributeGoodsResp;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSimilarSkuListRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSimilarSkuListResponse;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendPutThread;
import com.jd.open.api.sdk.request.vopdz.VopAddressConvertFourAreaByDetailStrRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsCheckSkuSaleListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetGiftInfoSkuListRequest;
import com.jd.open.api.sdk.response.vopdz.VopAddressConvertFourAreaByDetailStrResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckSkuSaleListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetGiftInfoSkuListResponse;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataExPutThread;
import com.jd.open.api.sdk.domain.sellercat.ShopCategory;
import com.jd.open.api.sdk.domain.vopsp.CategoryInfoGoodsProvider.response.getCategoryInfoList.GetCategoryInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.GetSkuImageGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.SkuImageItemGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetCategoryInfoListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuImageListRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetCategoryInfoListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuImageListResponse;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsPntree;
import org.apache.commons.collections.map.HashedMap;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.jd.open.api.sdk.request.vopsp.VopGoodsCheckAreaLimitListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSellPriceRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuStateListRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckAreaLimitListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSellPriceResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuStateListResponse;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import java.math.RoundingMode;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.enums.ResultCode;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendAddOrRemoveGoodsPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsDownPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsExPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceExPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPricePutThread;
import com.talvibex.laser.service.ext.channel.jdvop.util.UtilResultBean;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceDownPutThread;
import com.talvibex.laser.service.tool.util.DateUtil;
import java.util.Date;
import com.jd.open.api.sdk.request.vopxx.VopMessageDeleteClientMsgByIdListRequest;
import com.jd.open.api.sdk.request.vopxx.VopMessageQueryTransByVopNormalRequest;
import com.jd.open.api.sdk.response.vopxx.VopMessageDeleteClientMsgByIdListResponse;
import com.jd.open.api.sdk.response.vopxx.VopMessageQueryTransByVopNormalResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.log.domain.LogLogDomainBean;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEngineExPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEngineExService;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEnginePollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEngineService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendAddOrRemoveGoodsExPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendAddOrRemoveGoodsExService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendAddOrRemoveGoodsPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendAddOrRemoveGoodsService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataExService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPollExThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsDownPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsDownService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsExPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsExService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceDownPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceDownService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceExPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceExService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPricePollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendService;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Relies on members not declared here, such as logger, getToken, getInternalRouter, getForObject,
 * sendReSupObject, internalInvoke, getCategoryId, saveClassDictionary and getSendGoodsClass, which
 * come from DisGoodsBaseService or its supertypes. The static members below are shared by every
 * instance, so the brand cache, locks and send services are process-wide rather than per channel
 * or tenant.
 */
public class DisGoodsServiceImpl extends DisGoodsBaseService {
    /**
     * Prefix joined to a method name to form each log key, for example SYS_CODE +
     * ".syncGoods.start"; the static helpers below do not use it.
     */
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

    /**
     * Default product-tree name. getPntreeCode queries by the same literal and the save methods
     * write it as the goods' pntree name, so the two texts must stay equal for imported goods to
     * land in the tree that was looked up.
     */
    private static final String PNTREE_NAME = "京东默认";

    /**
     * Image host prefix; getGoodsFile builds each picture URL by appending the JD image short path
     * to the same literal.
     */
    private static final String IMG_ADDRESS_N1 = "https://img13.360buyimg.com/n1/";



    /**
     * Supplies the channel code from JdVopConstants to the base class.
     */
    protected String getChannelCode() {
        return JdVopConstants.channelCode;
    }


    /**
     * Copies the VOP endpoint and app credentials from configMap (ophost, key, secret) into
     * sendParam under the names the client constructor needs, then returns that same map. The API
     * code, channel and param arguments are not read.
     */
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {

        sendParam.put("serverUrl", configMap.get("ophost"));
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));
        return sendParam;
    }


    /**
     * First dispatcher. It validates inputs, builds one JdClient from configMap and a token for
     * the channel, then routes on channelApiCode. Handlers return SUCCESS or ERROR strings or JSON
     * text, and any exception inside the routing block becomes ERROR. Bulk imports return as soon
     * as their work is queued, not when it finishes, so SUCCESS from them means accepted rather
     * than done.
     */
    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        if (null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configMap)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.null");
            return "ERROR";
        }
        String serverUrl = configMap.get("ophost");
        // The token is keyed by tenant, channel code and the channel's memberCcode;
        // buildComGoodsClassParam uses getMemberCode for the same lookup.
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        String appKey = configMap.get("key");
        String appSecret = configMap.get("secret");
        // param is read before the try block, so it must be non-null. Each handler reads only its
        // own keys: bizPoolIdStr, skuNo, price, areaStr, whGoodsBeanList or SkuIds.
        String tenantCode = (String) param.get("tenantCode");

        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        // Credentials map copied into queued beans so worker code can build its own clients. It
        // holds no access token, so the paging and saving methods below fetch one through getToken
        // for each page or SKU.
        Map<String, Object> keymap = new HashMap();
        keymap.put("serverUrl", serverUrl);
        keymap.put("appKey", appKey);
        keymap.put("appSecret", appSecret);
        keymap.put("tenantCode", tenantCode);


        String bizPoolIdStr = (String) param.get("bizPoolIdStr");
        String skuNo = (String) param.get("skuNo");
        try {
            // Whole-pool import. bizPoolIdStr, when not blank, limits it to a comma list of pool
            // ids.
            if ("cmc.disGoods.sendImportGoods".equals(channelApiCode)) {
                return syncGoods(disChannel, tenantCode, client, keymap, bizPoolIdStr);
            } else if ("cmc.disGoods.sendImportGoodsCrm".equals(channelApiCode)) {
                // Same pool filter and flow, but the beans are queued on the Ex send engine
                // through syncGoodsCrm.
                return syncGoodsCrm(disChannel, tenantCode, client, keymap, bizPoolIdStr);
            } else if ("cmc.disGoods.getupdatePrice".equals(channelApiCode)) {
                // 京东商品价格-获取京东实时价格
                return getupdatePrice(disChannel, tenantCode, keymap, client, skuNo);
                // 京东商品价格-通过实时价格更新sku价格
            } else if ("cmc.disGoods.getupdatePriceByPrice".equals(channelApiCode)) {
                // A missing price becomes 0. The value's toString is parsed, so numbers and
                // numeric strings both work; a non-numeric value throws NumberFormatException,
                // which the catch below turns into ERROR.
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
                // Unchecked cast, so the caller must supply a List of CheckGoodsBean. areaStr is
                // the free-text delivery address used for the stock and area checks.
                List<CheckGoodsBean> whGoodsBeanList = (List<CheckGoodsBean>) param.get("whGoodsBeanList");
                String areaStr = (String) param.get("areaStr");
                return checkGoods(whGoodsBeanList, client, areaStr);
                // 京东商品服务-查询商品是否上下架
            } else if ("cmc.disGoods.getSkuStateList".equals(channelApiCode)) {
                return getSkuStateList(client, skuNo);
                // 京东商品服务-查询商品信息更新=修改
            } else if ("cmc.disGoods.sendUpdateGoodsInformation".equals(channelApiCode)) {
                // The three message variants differ only in which send service receives the queued
                // messages.
                return synJdGoodsMessage(disChannel, client, keymap);
            } else if ("cmc.disGoods.sendUpdateGoodsInformationCrm".equals(channelApiCode)) {
                return synJdGoodsMessageCrm(disChannel, client, keymap);
            } else if ("cmc.disGoods.sendUpdateGoodsInformationDown".equals(channelApiCode)) {
                return synJdGoodsMessageDown(disChannel, client, keymap);
                // 京东商品服务-查询商品信息更新=增加/减少
            } else if ("cmc.disGoods.sendUpdateInformation".equals(channelApiCode)) {
                // Pool add/remove messages. The Crm variant below can also take a cached query
                // result instead of asking JD.
                return synJdGoodsAddOrRemoveMessage(disChannel, client, keymap);
            } else if ("cmc.disGoods.sendUpdateInformationCrm".equals(channelApiCode)) {
                return synJdGoodsAddOrRemoveMessageCrm(disChannel, client, keymap);
                // 京东商品服务-根据SkuIds导入商品
            }
            else if ("cmc.disGoods.sendgetImportGoods".equals(channelApiCode)) {
                // The key is the case-sensitive SkuIds. If it is absent, toString throws and the
                // outer catch returns ERROR.
                String SkuIds = param.get("SkuIds").toString();
                if (StringUtils.isBlank(SkuIds)) {
                    logger.error(SYS_CODE + ".synJdGoodsMessage.SkuIds" + "is null");
                    return "ERROR";
                }
                // Comma list to Longs, for example "100,200" gives [100, 200]. Entries are not
                // trimmed, so "100, 200" throws and ends in ERROR.
                List<Long> skuIds = transformation(SkuIds);
                if (!ListUtil.isEmpty(skuIds)) {
                    Map<String, String> inClasstreeCode = new HashMap();
                    // The freshly loaded class-tree map is only logged when empty; the bean below
                    // receives the remote cache snapshot instead.
                    inClasstreeCode = initInClasstreeCode(disChannel);
                    if (MapUtil.isEmpty(inClasstreeCode)) {
                        logger.error(SYS_CODE + ".synJdGoodsMessage.inClasstreeCode" + JsonUtil.buildNonNullBinder().toJson(inClasstreeCode));
                    }
                    List<PoolSkubean> poolSkubeanList = new ArrayList<PoolSkubean>();
                    // One bean carries every requested SKU id. Its pool info is a new empty
                    // GetSkuPoolInfoItemGoodsResp, since these ids were not read from any pool.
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

                        // Reads the whole hash stored under inClasstreeCodeRedisKey, so the worker
                        // gets the names cached by earlier imports and syncGoods runs.
                        Map<String,String> inClasstreeCodes = DisUtil.getRemotMapAll(inClasstreeCodeRedisKey);
                        poolSkubean.setInClasstreeCode(inClasstreeCodes);

                        poolSkubeanList.add(poolSkubean);
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".sendComSaveGoods.e" +e );
                    }
                    // Queued even if filling the bean threw; the list is then empty and SUCCESS is
                    // still returned. Processing happens on the data service's poll threads, so
                    // SUCCESS only means queued.
                    getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), poolSkubeanList));
                    return "SUCCESS";

                } else {
                    // Reached when the text yields no ids, for example a bare comma, which
                    // String.split turns into an empty array.
                    logger.error(SYS_CODE + ".synJdGoodsMessage.skuIds" + "is null");
                    return "ERROR";
                }
            }
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendComSaveGoods.e",e );
            return "ERROR";
        }

        // Every branch that does not return by itself falls through to "ERROR".
        return "ERROR";
    }

    /**
     * Splits a comma list and parses each part with Long.valueOf. Whitespace or empty inner parts
     * throw NumberFormatException, and the result keeps input order and duplicates.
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

    /**
     * Brand-code cache shared by every instance and tenant. checkBrandMap writes keys as
     * brandName-tenantCode under brandlock, and the same map object is attached to queued
     * PoolSkubeans.
     */
    protected static Map<String, Object> brandMap = new HashMap<String, Object>();

    /**
     * 缓存中的三方分类与导入分类映射
     */
    protected static final String inClasstreeCodeRedisKey = "inClasstreeCodeKey";

    // 品牌锁
    protected static Object brandlock = new Object();

    // 品牌MAP
    private static String checkBrandMap(String brandName, String tenantCode) {
        // Returns the tenant's brand code for a name and creates the brand when the cache has
        // none. The lookup, the save and the cache write all run inside one lock.
        synchronized (brandlock) {
            // A bulk reload happens only when the field is null; the initial empty map does not
            // trigger it, so codes are otherwise filled in one brand at a time.
            if (null == brandMap) {
                brandMap = getBrandAll(tenantCode);
            }
            // Cached codes are keyed by brand name and tenant, so each tenant keeps its own code.
            String brandKey = brandName + "-" + tenantCode;
            String brandCode = (String) brandMap.get(brandKey);
            // A blank cached code triggers saveBrand, which finds or creates the brand. A null
            // result is cached too, but it reads as blank, so the save is retried on the next
            // call.
            if (StringUtils.isBlank(brandCode) && null != brandName) {
                brandCode = saveBrand(brandName, tenantCode);
                brandMap.put(brandKey, brandCode);
            }
            return brandCode;
        }

    }


    // 分类锁
    protected static Object classlock = new Object();

    // 查询分类如果没有插入分类
    private String checkClasstreeMap(String classtreeCode, String cid, JdClient client, DisChannel disChannel, String pntreeCode, String tenantCode) {
        // Returns the class-tree name for a JD leaf category code and tenant. It checks the remote
        // cache hash first, then the resource center, then creates the category path from JD data,
        // and writes every found or created name back to the cache. Blank inputs or a failed
        // creation give null, which saveGoodsSku treats as ERROR. The whole sequence holds
        // classlock, so concurrent imports do not create one category twice.
        synchronized (classlock) {
            if (StringUtils.isBlank(classtreeCode) || StringUtils.isBlank(tenantCode)) {
                return null;
            }
            // Cache field name; for example code 12345 in tenant T1 gives 12345-T1.
            String key = classtreeCode + "-" + tenantCode;
            String classTreeName = DisUtil.getRemotMap(inClasstreeCodeRedisKey,key);

            if (StringUtils.isBlank(classTreeName)) {
                RsClasstree rsClasstree = checkClasstree(classtreeCode, tenantCode);
                if (null != rsClasstree) {
                    DisUtil.setMap(inClasstreeCodeRedisKey,key,rsClasstree.getClasstreeName());
                    return rsClasstree.getClasstreeName();
                }
                // cid is the whole semicolon path, so every missing level is created along with
                // the leaf. The returned map holds only the codes that were newly saved.
                Map<String, Object> rMap = saveClasstree(cid, client, disChannel, pntreeCode);
                if (MapUtil.isEmpty(rMap)) {
                    return null;
                }
                // The leaf code was absent from the resource center above, so its name is expected
                // among the newly saved entries and is cached from there.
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
        // Local SKU for this JD sku number in the channel's tenant and member; without it there is
        // nothing to update.
        RsSkuDomain goodsBean = getSkuBySkuNo(skuNo, disChannel);
        if (null == goodsBean) {
            logger.error(SYS_CODE + ".synJdVopPrice.goodsBean", skuNo);
            return "ERROR";
        }
        // Missing stored prices count as zero so the comparisons below cannot hit null. A nonzero
        // new cost then differs from the stored one and forces an update.
        if (null == goodsBean.getPricesetNprice()) {
            goodsBean.setPricesetNprice(BigDecimal.ZERO);
        }
        if (null == goodsBean.getPricesetAsprice()) {
            goodsBean.setPricesetAsprice(BigDecimal.ZERO);
        }
        // Sell prices for just this SKU. The null check catches both transport errors and
        // unsuccessful API results.
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, skuNo);
        if (null == jdVopSellPriceInfo) {
            logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo", skuNo);
            return "ERROR";
        }
        // Cost price from makePrice: the sale price raised toward the JD price by a per-category
        // scale, or the sale price when no rule applies.
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, skuNo);
        if (null == bigDecimal) {
            logger.error(SYS_CODE + ".synJdVopPrice.makePrice", skuNo);
            return "ERROR";
        }
        // Nothing is written when both the cost and the stored asprice already match. get(0) is
        // only reached for a non-empty list, because makePrice returns null for an empty one.
        // BigDecimal.compareTo ignores scale, so 99 and 99.00 match.
        if ((goodsBean.getPricesetNprice().compareTo(bigDecimal) == 0 )
                && goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0) {
            logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice", skuNo + "=" + jdVopSellPriceInfo.get(0).getJdPrice());
            return "SUCCESS";
        }
        // Price mapping written to the SKU: nprice takes the computed cost, makeprice the JD
        // price, and both prefprice and asprice the sale price.
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setSkuId(goodsBean.getSkuId());
        editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
        editSkuDomain.setSkuCode(goodsBean.getSkuCode());
        editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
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
            // A failed update is only logged; the method still reports SUCCESS.
            getInternalRouter().inInvoke(RESOURCEGOODS_UPDATE_CODE, updateMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".synJdVopPrice.e", e);
        }
        return "SUCCESS";
    }


    /**
     * Raw JD sell-price list for the given comma list of SKUs, serialized as JSON with no rule
     * applied.
     */
    public String getPrice(JdClient client, String skuNo) {
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, skuNo);
        return JsonUtil.buildNormalBinder().toJson(jdVopSellPriceInfo);
    }


    public String checkAreaLimitList(JdClient client, String skuNo, String areaStr) {
        // The address text is first resolved to province, city, county and town ids. If that
        // fails, the area check returns null without calling JD.
        QueryAreaFourIdOpenResp areaFourIdOpenResp = getAreaByDetailStr(client, areaStr);
        List<CheckAreaLimitGoodsResp> jdVopAreaLimitGoodsResp = checkAreaLimitListRequest(areaFourIdOpenResp, client, skuNo, areaStr);
        return JsonUtil.buildNormalBinder().toJson(jdVopAreaLimitGoodsResp);
    }

    /**
     * Unwraps the sale-check list. queryCheckSaleGoods passes on results whose success flag is
     * false, so only a missing result gives null here.
     */
    public List <CheckSkuSaleGoodsResp> sendCheckSaleGoods(JdClient client,String skuIds){
        OpenRpcResult openRpcResult = this.queryCheckSaleGoods(client, skuIds);
        if (null == openRpcResult){
            return null;
        }
        return openRpcResult.getResult();
    }



    /**
     * Enriches each CheckGoodsBean with JD state, sale price, saleability, stock and area
     * restriction, using one batched call per kind for all beans, and returns the same list as
     * JSON. Each call's results are indexed by SKU id text and matched to beans by skuEocode. A
     * failed call leaves its fields unset instead of failing the whole check.
     */
    public String checkGoods(List<CheckGoodsBean> whGoodsBeanList, JdClient client, String areaStr) {
        logger.error(SYS_CODE + ".checkGoods.whGoodsBeanList------", JsonUtil.buildNormalBinder().toJson(whGoodsBeanList) + " =:= " + areaStr);
        // Joins the skuEocode values, for example beans 100 and 200 give "100,200". Every batch
        // call below except stock uses this string.
        String skuNo = "";
        for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {
            if (StringUtils.isNotBlank(skuNo)) {
                skuNo += ",";
            }
            skuNo += whGoodsBean.getSkuEocode();
        }
        // One map per JD call, each keyed by the SKU id as text.
        Map<String, GetSkuStateGoodsResp> getSkuState = new HashMap<>();
        Map<String, GetSellPriceGoodsResp> getPriceMap = new HashMap<>();
        Map<String, CheckSkuSaleGoodsResp> checkSkuSaleMap = new HashMap<>();
        Map<String, GetStockByIdGoodsResp> jdVopStockMap = new HashMap<>();
        Map<String, CheckAreaLimitGoodsResp> checkAreaLimitListMap = new HashMap<>();

        // Resolved once and shared by the stock and area-limit calls; when it fails, both return
        // null and those fields stay unset.
        QueryAreaFourIdOpenResp areaFourIdOpenResp = getAreaByDetailStr(client, areaStr);

        List<GetSkuStateGoodsResp> skuStateListRequest = getSkuStateListRequest(client, skuNo);
        if (ListUtil.isNotEmpty(skuStateListRequest)) {
            for (GetSkuStateGoodsResp getSkuStateGoodsResp : skuStateListRequest) {
                getSkuState.put(String.valueOf(getSkuStateGoodsResp.getSkuId()), getSkuStateGoodsResp);
            }
        }
        // Stock is requested per bean with that bean's own quantity rather than from the joined
        // string.
        List<GetStockByIdGoodsResp> jdVopStocks = getJdVopStock(areaFourIdOpenResp, client, whGoodsBeanList);

        if (ListUtil.isNotEmpty(jdVopStocks)) {
            for (GetStockByIdGoodsResp jdVopStock : jdVopStocks) {
                jdVopStockMap.put(String.valueOf(jdVopStock.getSkuId()), jdVopStock);
            }
        }
        List<GetSellPriceGoodsResp> jdVopSellPrices = getJdVopSellPrice(client, skuNo);

        if (ListUtil.isNotEmpty(jdVopSellPrices)) {
            for (GetSellPriceGoodsResp jdVopSellPrice : jdVopSellPrices) {
                getPriceMap.put(String.valueOf(jdVopSellPrice.getSkuId()), jdVopSellPrice);
            }
        }
        List<CheckSkuSaleGoodsResp> checkSkuSaleGoodsResps = sendCheckSaleGoods(client, skuNo);

        if (ListUtil.isNotEmpty(checkSkuSaleGoodsResps)) {
            for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : checkSkuSaleGoodsResps) {
                checkSkuSaleMap.put(String.valueOf(checkSkuSaleGoodsResp.getSkuId()), checkSkuSaleGoodsResp);
            }
        }
        List<CheckAreaLimitGoodsResp> checkAreaLimitGoodsResps = checkAreaLimitListRequest(areaFourIdOpenResp, client, skuNo, areaStr);

        if (ListUtil.isNotEmpty(checkAreaLimitGoodsResps)) {
            for (CheckAreaLimitGoodsResp checkAreaLimitGoodsResp : checkAreaLimitGoodsResps) {
                checkAreaLimitListMap.put(String.valueOf(checkAreaLimitGoodsResp.getSkuId()), checkAreaLimitGoodsResp);
            }
        }

        // Matching compares the bean's skuEocode with String.valueOf of the returned Long id, so a
        // code with a leading zero, such as 0100, finds no entry.
        for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {

            if (MapUtil.isNotEmpty(getSkuState)) {

                GetSkuStateGoodsResp getSkuStateGoodsResp = getSkuState.get(whGoodsBean.getSkuEocode());

                if (null != getSkuStateGoodsResp) {

                    whGoodsBean.setSkuState(getSkuStateGoodsResp.getSkuState());
                }

            }
            if (MapUtil.isNotEmpty(getPriceMap)) {

                GetSellPriceGoodsResp getSellPriceGoodsResp = getPriceMap.get(whGoodsBean.getSkuEocode());

                if (null != getSellPriceGoodsResp) {

                    whGoodsBean.setSalePrice(getSellPriceGoodsResp.getSalePrice());
                }

            }

            if (MapUtil.isNotEmpty(checkSkuSaleMap)) {

                CheckSkuSaleGoodsResp checkSkuSaleGoodsResp = checkSkuSaleMap.get(whGoodsBean.getSkuEocode());


                if (null != checkSkuSaleGoodsResp) {

                    whGoodsBean.setSaleState(checkSkuSaleGoodsResp.getSaleState());

                }
            }

            if (MapUtil.isNotEmpty(jdVopStockMap)) {

                GetStockByIdGoodsResp getStockByIdGoodsResp = jdVopStockMap.get(whGoodsBean.getSkuEocode());

                if (null != getStockByIdGoodsResp) {
                    whGoodsBean.setGoodsStockNum(getStockByIdGoodsResp.getRemainNum());
                    // fee carries the numeric stock state type converted to BigDecimal.
                    whGoodsBean.setFee(new BigDecimal(String.valueOf(getStockByIdGoodsResp.getStockStateType())));

                    // Flag is true only when the stock description equals the compared literal
                    // exactly; any other text or null gives false.
                    whGoodsBean.setFlag("有货".equals(getStockByIdGoodsResp.getStockStateDesc()));
                }
            }


            if (MapUtil.isNotEmpty(checkAreaLimitListMap)) {

                CheckAreaLimitGoodsResp checkAreaLimitGoodsResp = checkAreaLimitListMap.get(whGoodsBean.getSkuEocode());

                if (null != checkAreaLimitGoodsResp) {

                    whGoodsBean.setAreaRestrict(checkAreaLimitGoodsResp.getIsAreaRestrict());
                }
            }

            logger.error(SYS_CODE + ".checkGoods.whGoodsBeanList======", JsonUtil.buildNormalBinder().toJson(whGoodsBeanList));
        }

        return JsonUtil.buildNormalBinder().toJson(whGoodsBeanList);
    }


    /**
     * Builds one stock request with the resolved area and one SKU-quantity entry per bean. It
     * returns the result list, or null when the area is missing, the call yields no result, or
     * anything throws; the exception is only printed.
     */
    private static List<GetStockByIdGoodsResp> getJdVopStock(QueryAreaFourIdOpenResp areaFourIdOpenResp, JdClient client, List<CheckGoodsBean> whGoodsBeanList) {


        com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.OpenRpcResult getNewStockResult = null;
        try {
            VopGoodsGetNewStockByIdRequest request = new VopGoodsGetNewStockByIdRequest();

            AreaBaseInfoGoodsReq areaBaseInfoGoodsReq = new AreaBaseInfoGoodsReq();

            // Returns before any request when the address could not be resolved.
            if (null == areaFourIdOpenResp) {
                return null;
            }
            areaBaseInfoGoodsReq.setCityId(areaFourIdOpenResp.getCityId());
            areaBaseInfoGoodsReq.setCountyId(areaFourIdOpenResp.getCountyId());
            areaBaseInfoGoodsReq.setProvinceId(areaFourIdOpenResp.getProvinceId());
            areaBaseInfoGoodsReq.setTownId(areaFourIdOpenResp.getTownId());

            GetStockByIdGoodsReq getStockByIdGoodsReq = new GetStockByIdGoodsReq();
            getStockByIdGoodsReq.setAreaInfo(areaBaseInfoGoodsReq);

            ArrayList<SkuNumBaseGoodsReq> skuNumBaseGoodsReqs = new ArrayList<>();

            for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {
                SkuNumBaseGoodsReq skuNumBaseGoodsReq = new SkuNumBaseGoodsReq();
                // skuEocode must parse as a Long; otherwise the exception is caught below and the
                // method returns null.
                skuNumBaseGoodsReq.setSkuId(Long.valueOf(whGoodsBean.getSkuEocode()));
                // A bean without a quantity asks stock for one unit; larger quantities are
                // truncated to int.
                skuNumBaseGoodsReq.setSkuNumber(null == whGoodsBean.getGoodsNum() ? 1 : whGoodsBean.getGoodsNum().intValue());
                skuNumBaseGoodsReqs.add(skuNumBaseGoodsReq);
            }

            getStockByIdGoodsReq.setSkuNumInfoList(skuNumBaseGoodsReqs);


            request.setGetStockByIdGoodsReq(getStockByIdGoodsReq);
            VopGoodsGetNewStockByIdResponse response = null;

            response = client.execute(request);


            getNewStockResult = response.getOpenRpcResult();

            if (null == getNewStockResult) {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null == getNewStockResult ? null : getNewStockResult.getResult();
    }

    /**
     * JSON of the JD listing-state list for the comma list of SKUs.
     */
    public String getSkuStateList(JdClient client, String skuNo) {
        List<GetSkuStateGoodsResp> jdVopSkuStateList = getSkuStateListRequest(client, skuNo);
        return JsonUtil.buildNormalBinder().toJson(jdVopSkuStateList);
    }

    /**
     * Same flow as getupdatePrice with two differences. The sale price is compared with the
     * caller's price instead of the stored asprice. A null computed cost returns SUCCESS with no
     * update rather than ERROR.
     */
    public String getupdatePriceByPrice(DisChannel disChannel, String tenantCode, Map<String, Object> keymap, JdClient client, String skuNo, BigDecimal price) {
        RsSkuDomain goodsBean = getSkuBySkuNo(skuNo, disChannel);

        if (null == goodsBean) {
            logger.error(SYS_CODE + ".getupdatePriceByPrice.goodsBean", skuNo);
            return "ERROR";
        }
        if (null == goodsBean.getPricesetNprice()) {
            goodsBean.setPricesetNprice(BigDecimal.ZERO);
        }
        if (null == goodsBean.getPricesetAsprice()) {
            goodsBean.setPricesetAsprice(BigDecimal.ZERO);
        }


        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, skuNo);

        if (null == jdVopSellPriceInfo) {
            logger.error(SYS_CODE + ".getupdatePriceByPrice.jdVopSellPriceInfo", skuNo);
            return "ERROR";
        }

        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, skuNo);
        if (null == bigDecimal) {
            logger.error(SYS_CODE + ".getupdatePriceByPrice.makePrice", skuNo);
            return "SUCCESS";
        }

        // Skips the update when the stored cost equals the new cost and the given price equals
        // JD's sale price. For example, stored 95.00, computed 95.00, price 99 and sale 99.00
        // leave the SKU untouched.
        if (goodsBean.getPricesetNprice().compareTo(bigDecimal) == 0 && price.compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0) {
            logger.error(SYS_CODE + ".getupdatePriceByPrice.PricesetNprice", skuNo + "=" + jdVopSellPriceInfo.get(0).getJdPrice());

            return "SUCCESS";
        }


        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setSkuId(goodsBean.getSkuId());
        editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
        editSkuDomain.setSkuCode(goodsBean.getSkuCode());
        editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));

        editSkuDomain.setPricesetNprice(bigDecimal);
        editSkuDomain.setPricesetMakeprice(jdVopSellPriceInfo.get(0).getJdPrice());
        editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
        editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());

        editSkuDomain.setMemberCode(disChannel.getMemberCode());
        editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
        editSkuDomain.setTenantCode(disChannel.getTenantCode());

        String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
        logger.error(SYS_CODE + ".getupdatePriceByPrice.info", json);
        try {
            Map<String, Object> updateMap = new HashMap<>();
            updateMap.put("editSkuDomain", json);
            getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);


        } catch (Exception e) {
            logger.error(SYS_CODE + ".getupdatePriceByPrice.e", e);

        }

        return "SUCCESS";
    }


    /**
     * Imports whole pools. It fetches the pool list, refreshes the class-tree cache, builds one
     * bean per selected pool and hands them all to the Es send engine as a single put thread.
     * SUCCESS is also returned when JD lists no pools.
     */
    private String syncGoods(DisChannel disChannel, String tenantCode, JdClient client, Map<String, Object> keymap, String bizPoolIdStr) throws Exception {

        // A missing client ends with ERROR before any remote call.
        if (null == client) {
            return "ERROR";
        }

        if (null == client) {
            return "ERROR";
        }

        // Exceptions from the pool request propagate to sendComSaveGoods, which returns ERROR.
        List<GetSkuPoolInfoItemGoodsResp> skuPoolList = getJdVopSkuPool(client);
        if (ListUtil.isEmpty(skuPoolList)) {
            logger.error(SYS_CODE + ".syncGoods.skuPoolList");
            return "SUCCESS";
        }
        logger.error(SYS_CODE + ".syncGoods.start", "===>" + skuPoolList.size());
        List<PoolSkubean> poolSkubeanList = new ArrayList<>();


        Map<String, String> inClasstreeCode = new HashMap<>();
        inClasstreeCode = initInClasstreeCode(disChannel);
        // Stores the freshly loaded entries under the same literal as inClasstreeCodeRedisKey, so
        // workers that read that hash see them. These fields are bare classtree codes, not the
        // code-tenant form that checkClasstreeMap uses.
        DisUtil.setMap("inClasstreeCodeKey", inClasstreeCode);
        logger.error(SYS_CODE + ".syncGoods.start==============", "===>" + JsonUtil.buildNonEmptyBinder().toJson(skuPoolList));

        for (GetSkuPoolInfoItemGoodsResp poolInfo : skuPoolList) {

            // Only pools whose id equals one of the comma-separated entries are selected. A blank
            // filter selects every pool.
            if (StringUtils.isNotBlank(bizPoolIdStr) && !containsPoolId(bizPoolIdStr, poolInfo.getBizPoolId())) {
                continue;
            }
            PoolSkubean poolSkubean = new PoolSkubean();
            poolSkubean.setClient(client);
            poolSkubean.setDisChannel(disChannel);
            poolSkubean.setPoolInfo(poolInfo);

            // The static brand cache and the loaded class-tree map travel with each bean to the
            // worker threads.
            poolSkubean.setBrandMap(brandMap);
            poolSkubean.setInClasstreeCode(inClasstreeCode);
            poolSkubean.setKeymap(keymap);
            poolSkubeanList.add(poolSkubean);
        }

        // All selected pools go in one put thread. Work continues asynchronously, so SUCCESS only
        // means queued.
        getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), poolSkubeanList));


        return "SUCCESS";
    }

    /**
     * Same pool import as syncGoods, but the beans go to the Ex send engine service instead.
     */
    private String syncGoodsCrm(DisChannel disChannel, String tenantCode, JdClient client, Map<String, Object> keymap, String bizPoolIdStr) throws Exception {

        if (null == client) {
            return "ERROR";
        }

        List<GetSkuPoolInfoItemGoodsResp> skuPoolList = getJdVopSkuPool(client);
        if (ListUtil.isEmpty(skuPoolList)) {
            logger.error(SYS_CODE + ".syncGoods.skuPoolList");
            return "SUCCESS";
        }
        logger.error(SYS_CODE + ".syncGoods.start", "===>" + skuPoolList.size());
        List<PoolSkubean> poolSkubeanList = new ArrayList<>();


        Map<String, String> inClasstreeCode = new HashMap<>();
        inClasstreeCode = initInClasstreeCode(disChannel);
        DisUtil.setMap("inClasstreeCodeKey", inClasstreeCode);
        logger.error(SYS_CODE + ".syncGoods.start==============", "===>" + JsonUtil.buildNonEmptyBinder().toJson(skuPoolList));

        for (GetSkuPoolInfoItemGoodsResp poolInfo : skuPoolList) {

            if (StringUtils.isNotBlank(bizPoolIdStr) && !containsPoolId(bizPoolIdStr, poolInfo.getBizPoolId())) {
                continue;
            }
            PoolSkubean poolSkubean = new PoolSkubean();
            poolSkubean.setClient(client);
            poolSkubean.setDisChannel(disChannel);
            poolSkubean.setPoolInfo(poolInfo);

            poolSkubean.setBrandMap(brandMap);
            poolSkubean.setInClasstreeCode(inClasstreeCode);
            poolSkubean.setKeymap(keymap);
            poolSkubeanList.add(poolSkubean);
        }

        getEsSendEngineExService().addPutPool(new EsSendEngineExPutThread(getEsSendEngineExService(), poolSkubeanList));


        return "SUCCESS";
    }

    /**
     * True when any trimmed comma entry equals the pool id exactly; for example "A, B" matches B
     * but not b. A null pool id never matches, since equals(null) is false.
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
     * Loads every class tree of the tenant into a code-to-name map, 1000 rows per page. A null or
     * empty page stops loading and returns what was collected so far, so the map can be partial.
     */
    protected Map<String, String> initInClasstreeCode(DisChannel disChannel) {
        Map<String, String> classTreeMap = new HashMap<String, String>();
        int rows = 1000;
        int startRow = 0;
        QueryResult<RsClasstree> rsClasstreeQueryResult = queryRsClasstree(disChannel, rows, startRow);
        if (null == rsClasstreeQueryResult) {
            logger.error(SYS_CODE + ".initInClasstreeCode rsClasstreeQueryResult" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreeQueryResult));
            return classTreeMap;
        }
        List<RsClasstree> rsClasstrees = rsClasstreeQueryResult.getList();
        if (ListUtil.isEmpty(rsClasstrees)) {
            logger.error(SYS_CODE + ".initInClasstreeCode rsClasstrees" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstrees));
            return classTreeMap;
        }
        classTreeMap = putRsClassTreeMap(rsClasstrees, classTreeMap);
        // total must be non-null, since it is unboxed in the comparison.
        Long total = rsClasstreeQueryResult.getTotal();
        if (total <= rows) {
            return classTreeMap;
        }
        // Ceiling of total over rows; for example 2500 gives 3 pages, and the loop then fetches
        // start rows 1000 and 2000.
        long pageCount = total % rows == 0 ? total / rows : total / rows + 1;

        // load the remaining pages
        for (long i = 1; i < pageCount; i++) {
            startRow = (Integer.valueOf(String.valueOf(i))) * rows;
            rsClasstreeQueryResult = queryRsClasstree(disChannel, rows, startRow);

            if (null == rsClasstreeQueryResult) {
                logger.error(SYS_CODE + ".initInClasstreeCode rsClasstreeQueryResult" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreeQueryResult));
                return classTreeMap;
            }
            List<RsClasstree> rsClasstreesLoop = rsClasstreeQueryResult.getList();
            if (ListUtil.isEmpty(rsClasstreesLoop)) {
                logger.error(SYS_CODE + ".initInClasstreeCode rsClasstrees" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreesLoop));
                return classTreeMap;
            }
            classTreeMap = putRsClassTreeMap(rsClasstreesLoop, classTreeMap);
        }
        return classTreeMap;
    }

    /**
     * Adds each tree's code and name to the given map and returns that same map; a repeated code
     * keeps the later name.
     */
    protected Map<String, String> putRsClassTreeMap(List<RsClasstree> rsClasstreeList, Map<String, String> classTreeMap) {
        for (RsClasstree rsClassTree : rsClasstreeList) {
            classTreeMap.put(rsClassTree.getClasstreeCode(), rsClassTree.getClasstreeName());
        }
        return classTreeMap;
    }

    /**
     * Page query for the tenant's class trees. The filter map is sent as JSON text under the key
     * map.
     */
    protected QueryResult<RsClasstree> queryRsClasstree(DisChannel disChannel, int rows, int startRow) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rows", rows);
        map.put("startRow", startRow);
        map.put("tenantCode", disChannel.getTenantCode());
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsClasstree> rsClasstreeQueryResult = sendReSupObject("rs.rsClasstree.queryClasstreePage", param, RsClasstree.class);
        return rsClasstreeQueryResult;

    }

	/**
	 * Pages through one pool's SKU list with a client rebuilt for each page from the bean's
	 * keymap, including its accessToken entry. Returns null when the bean or its keymap is
	 * missing.
	 */
	private static List<Long> getJdVopSkuIdsSttr(JdClient client, GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, PoolSkubean oldpoolSkubean,boolean price) throws Exception{
		List<Long> skuIds = null;
		if(null!=oldpoolSkubean && !MapUtil.isEmpty(oldpoolSkubean.getKeymap())){
			skuIds = new ArrayList<Long>();
			String serverUrl = (String) oldpoolSkubean.getKeymap().get("serverUrl");
			String appKey = (String) oldpoolSkubean.getKeymap().get("appKey");
			String appSecret = (String) oldpoolSkubean.getKeymap().get("appSecret");
			String accessToken = (String) oldpoolSkubean.getKeymap().get("accessToken");
			com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult getSkuListResult = null;
	        int pageIndex = 1;
	        // pages are requested until the service returns no result or a failure
	        for (int i = 0; i < pageIndex; i++) {
	        	// The client argument is replaced on every page, so the caller's client is not
	        	// used for these requests.
	        	client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
	    		VopGoodsGetSkuListPageRequest getSkuListPageRequest = new VopGoodsGetSkuListPageRequest();
	    		getSkuListPageRequest.setBizPoolId(poolInfo.getBizPoolId());
	    		getSkuListPageRequest.setPageIndex((pageIndex));
	    		VopGoodsGetSkuListPageResponse getSkuListPageResponse = (VopGoodsGetSkuListPageResponse) client.execute(getSkuListPageRequest);
	    		getSkuListResult = getSkuListPageResponse.getOpenRpcResult();
	            if (null != getSkuListResult) {
	                if (!getSkuListResult.getSuccess()) {
	                    return skuIds;
	                }
	                 
	            } else {
	                return skuIds;
	            }
	            pageIndex++;
	        }
	       
		}else{
			return null;
		}
        
        return skuIds;
	}
	/**
	 * Static variant of getJdVopSkuPool without logging. It returns null for a null client or a
	 * missing or unsuccessful result; execute exceptions reach the caller.
	 */
	public static List<GetSkuPoolInfoItemGoodsResp> getJdVopSkuPoolStr(JdClient client)throws Exception{
		if(null==client){
    		return null;
    	}
		VopGoodsGetSkuPoolInfoRequest getSkuPoolInfoRequest = new VopGoodsGetSkuPoolInfoRequest();
    	VopGoodsGetSkuPoolInfoResponse getSkuPoolInfoResponse = (VopGoodsGetSkuPoolInfoResponse) client.execute(getSkuPoolInfoRequest);
    	com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.OpenRpcResult getSkuPoolInfoResp = getSkuPoolInfoResponse.getOpenRpcResult();

    	if (null == getSkuPoolInfoResp) {
		    return null;
		}
		if (!getSkuPoolInfoResp.getSuccess()) {
		    return null;
		}
		GetSkuPoolInfoGoodsResp getSkuPoolResult = getSkuPoolInfoResp.getResult();
		return getSkuPoolResult.getSkuPoolList();
	
	}

	/**
	 * Runs getJdVopSkuIds with price false, which pages through the pool and queues each page's
	 * new SKUs on the data service. SUCCESS means paging ended and ERROR that it threw; the
	 * queuing itself happens inside the paging call.
	 */
	protected String saveGoodsPool(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, JdClient client, PoolSkubean poolSkubean) {
        //再次清洗保存商品
        if(null==poolSkubean){
        	logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean");
        	return "ERROR";
        }
        List<Long> vopJdSkuIds = null;
        try {
			vopJdSkuIds = getJdVopSkuIds(client, poolInfo, disChannel, tenantCode,poolSkubean,false);
			
	    	return "SUCCESS";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveGoodsPool.vopJdSkuIds.e",poolInfo.getBizPoolId()+"==="+e);
			return "ERROR";
		}
    } 
	/**
	 * Same as saveGoodsPool, but through getJdVopSkuIdsEx, which queues each page on the Ex data
	 * service.
	 */
	protected String saveGoodsPoolEx(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, JdClient client, PoolSkubean poolSkubean) {
        //再次清洗保存商品
        if(null==poolSkubean){
        	logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean");
        	return "ERROR";
        }
        List<Long> vopJdSkuIds = null;
        try {
			vopJdSkuIds = getJdVopSkuIdsEx(client, poolInfo, disChannel, tenantCode,poolSkubean,false);
	    	return "SUCCESS";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveGoodsPool.vopJdSkuIds.e",poolInfo.getBizPoolId()+"==="+e);
			return "ERROR";
		}
    } 
	
	
	/**
	 * Saves each listed SKU through saveGoodsSku with a fresh token and client per SKU, ignoring
	 * each save's result. Returns true only when the default product tree is missing. A missing
	 * bean, keymap or id list and a completed run all return false.
	 */
	protected boolean saveGoodsSkuStr(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, JdClient client,List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
		logger.error(SYS_CODE + "start--saveGoodsSkuStr---"+tenantCode+"--"+vopJdSkuIds);

        if(null==poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())){
        	logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean","=====>poolSkubean"+tenantCode+"--");
        	return false;
        }
        // Looked up once per batch by the default tree name; every SKU of the batch is saved into
        // it.
        String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(SYS_CODE + ".saveGoodsPool.pntreeCode","=====>pntreeCode"+tenantCode+"--");
            return true;
        }
		String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
		String appKey = (String) poolSkubean.getKeymap().get("appKey");
		String appSecret = (String) poolSkubean.getKeymap().get("appSecret");

		if (ListUtil.isEmpty(vopJdSkuIds)) {
	    	logger.error("vopJdSkuIds  is null---"+tenantCode+"--"+vopJdSkuIds);
	    	return false;
	    }
	    
        for (Long skuId : vopJdSkuIds) {
        	// Token and client are rebuilt for every SKU from the keymap credentials.
        	String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        	client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
        	
        	
        	logger.error(SYS_CODE + ".saveGoodsPool.saveGoodsSkuStr-------1",JsonUtil.buildNormalBinder().toJson(skuId));
            saveGoodsSku(skuId, disChannel, client, pntreeCode);
        }
        return false;
	}
	/**
	 * Like saveGoodsSkuStr, but skips SKUs already present locally and saves through
	 * saveGoodsSkulog, whose price check decides how each goods is stored.
	 */
	protected boolean saveGoodsSkuStrlog(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, JdClient client,List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
		logger.error(SYS_CODE + ".saveVopJdSkuIdslogstart--saveGoodsSkuStr---"+tenantCode+"--"+vopJdSkuIds);

        if(null==poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())){
        	logger.error(SYS_CODE + ".saveVopJdSkuIdslog.saveGoodsPool.poolSkubean","=====>poolSkubean"+tenantCode+"--");
        	return false;
        }
        String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(SYS_CODE + ".saveVopJdSkuIdslog.saveGoodsPool.pntreeCode","=====>pntreeCode"+tenantCode+"--");
            return true;
        }
		String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
		String appKey = (String) poolSkubean.getKeymap().get("appKey");
		String appSecret = (String) poolSkubean.getKeymap().get("appSecret");

		if (ListUtil.isEmpty(vopJdSkuIds)) {
	    	logger.error(".saveVopJdSkuIdslog.vopJdSkuIds  is null---"+tenantCode+"--"+vopJdSkuIds);
	    	return false;
	    }
	    
        for (Long skuId : vopJdSkuIds) {
        	// skip SKUs that already exist
        	RsSkuDomain rsSkuDomain=getSkuBySkuNo(skuId.toString(), disChannel);
        	if(null!=rsSkuDomain){
        		logger.error(".saveVopJdSkuIdslog.getSkuBySkuNo==----"+tenantCode+"--");
        		continue;
        	}
        	String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        	client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
        	
        	
        	logger.error(SYS_CODE + ".saveVopJdSkuIdslog.saveGoodsPool.saveGoodsSkuStr-------1"+tenantCode+"--",JsonUtil.buildNormalBinder().toJson(skuId));
            saveGoodsSkulog(skuId, disChannel, client, pntreeCode);
        }
        return false;
	}
	
	/**
	 * Skips existing SKUs like saveGoodsSkuStrlog, but saves through saveGoodsSkuEx, which prices
	 * in points.
	 */
	protected boolean saveGoodsSkuStrEx(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode, JdClient client,List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
		logger.error(SYS_CODE + "start--saveGoodsSkuStr---"+tenantCode+"--"+vopJdSkuIds);

        if(null==poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())){
        	logger.error(SYS_CODE + ".saveGoodsPool.poolSkubean","=====>poolSkubean"+tenantCode+"--");
        	return false;
        }
        String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(SYS_CODE + ".saveGoodsPool.pntreeCode","=====>pntreeCode"+tenantCode+"--");
            return true;
        }
		String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
		String appKey = (String) poolSkubean.getKeymap().get("appKey");
		String appSecret = (String) poolSkubean.getKeymap().get("appSecret");

		if (ListUtil.isEmpty(vopJdSkuIds)) {
	    	logger.error("vopJdSkuIds  is null---"+tenantCode+"--"+vopJdSkuIds);
	    	return false;
	    }
	    
        for (Long skuId : vopJdSkuIds) {
        	// skip SKUs that already exist
        	RsSkuDomain rsSkuDomain=getSkuBySkuNo(skuId.toString(), disChannel);
        	if(null!=rsSkuDomain){
        		logger.error("getSkuBySkuNo==----"+tenantCode+"--");
        		continue;
        	}
        	String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        	client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
        	
        	
        	logger.error(SYS_CODE + ".saveGoodsPool.saveGoodsSkuStr-------1"+tenantCode+"--",JsonUtil.buildNormalBinder().toJson(skuId));
            saveGoodsSkuEx(skuId, disChannel, client, pntreeCode);
        }
        return false;
	}
	
	/**
	 * Local SKU by sku number for the channel's tenant. Both memberCode and memberCcode are filled
	 * from getMemberCcode, and channelCode is sent as null. A blank number or null channel gives
	 * null without a call.
	 */
	public RsSkuDomain getSkuBySkuNo(String skuNo, DisChannel disChannel) {
        if (StringUtils.isBlank(skuNo) || null == disChannel) {
            return null;
        }else{
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("skuNo", skuNo);
            params.put("memberCode", disChannel.getMemberCcode());
            params.put("memberCcode", disChannel.getMemberCcode());
            params.put("channelCode", null);
            params.put("tenantCode", disChannel.getTenantCode());
            return (RsSkuDomain) getForObject("rs.sku.getSkuBySkuNo", RsSkuDomain.class, params);
        
        }
    }
	
	/**
	 * Same parameters as getSkuBySkuNo, but asks the resource-goods service and returns a
	 * GoodsBean carrying the resource goods and its SKU.
	 */
	private GoodsBean getGoodsBySkuNo(String skuNo, DisChannel disChannel) {
        if (StringUtils.isBlank(skuNo) || null == disChannel) {
            return null;
        }else{
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("skuNo", skuNo);
            params.put("memberCode", disChannel.getMemberCcode());
            params.put("memberCcode", disChannel.getMemberCcode());
            params.put("channelCode", null);
            params.put("tenantCode", disChannel.getTenantCode());
            logger.error(SYS_CODE + ".getGoodsBySkuNo"+ JsonUtil.buildNonEmptyBinder().toJson(params));
            return (GoodsBean) getForObject("rs.resourceGoods.getResourceBySkuNo", GoodsBean.class, params);

        }
    }
	
	/**
	 * Finds the first local resource goods whose goodsNo is the JD SKU id, limited to goods type
	 * 40 and origin 0 in the tenant. Returns null when there is none.
	 */
	private RsResourceGoodsReDomain getGoodsBySkuId(String skuId, DisChannel disChannel) {
        if (StringUtils.isBlank(skuId) || null == disChannel) {
            return null;
        }else{
        	// 查询平台是否已经存在此商品
        	Map<String, Object> map = new HashMap<>();
            map.put("rows", 1);
            map.put("startRow", 0);
            map.put("goodsType", "40");
            map.put("goodsOrigin", "0");
            map.put("goodsNo", skuId);
            map.put("tenantCode", disChannel.getTenantCode());
            Map<String, Object> param = new HashMap<>();
            param.put("map", JsonUtil.buildNormalBinder().toJson(map));
            logger.error(SYS_CODE + ".queryJdGoodsList" + JsonUtil.buildNonEmptyBinder().toJson(param));
            QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", param, RsResourceGoodsReDomain.class);
            if (null == resourceGoodsReDomainQueryResult || ListUtil.isEmpty(resourceGoodsReDomainQueryResult.getList())) {
                return null;
            } else {
                return resourceGoodsReDomainQueryResult.getList().get(0);
            }

        }
    }

    /**
     * Standalone run that fetches one fixed SKU's detail and prints the result as JSON.
     */
    public static void main(String[] args) {
        JdClient client = new DefaultJdClient("https://api.jd.com/routerjson", "YOUR_ACCESS_TOKEN", "YOUR_APP_KEY", "YOUR_APP_SECRET");
        VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
        request.setSkuId(3713001L);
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
     * Imports one JD SKU. It fetches the detail, skips unavailable SKUs, resolves brand and class
     * tree, builds the resource goods with one SKU, prices it, and adds spec and properties. It
     * then either edits an existing SKU's prices or batch-saves the new goods. Skips return
     * SUCCESS; a missing class tree, missing prices or a failed save return ERROR.
     */
    protected String saveGoodsSku(Long skuId, DisChannel disChannel, JdClient client, String pntreeCode){
        // Read before the null checks, so a null channel gives a null tenant instead of throwing.
        String tenantCode = null == disChannel ? null : disChannel.getTenantCode();
        if (null == client || null == disChannel || null == skuId) return "ERROR";
        com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo =null;
        try {
            jdVopGoodsInfo = 	getSkuPoolInfoGoodsResp(client, skuId);  //获取商品信息
            logger.error("saveGoodsSku.getSkuPoolInfoGoodsResp",JsonUtil.buildNormalBinder().toJson(jdVopGoodsInfo));
        }catch (Exception e1){
            logger.error(SYS_CODE+".saveGoods.jdVopGoodsInfo.e1"+tenantCode+ "--",e1);
            return "SUCCESS";
        }
        if (null==jdVopGoodsInfo){
            logger.error(SYS_CODE+".saveGoods.jdVopGoodsInfo.null"+tenantCode+ "--",skuId);
            return "SUCCESS";
        }
        // Only SKUs in state 1 are imported; any other state is logged and skipped with SUCCESS.
        if (jdVopGoodsInfo.getSkuState()!= 1) {
            logger.error(SYS_CODE+".saveGoods.getSkuState"+tenantCode+ "--",jdVopGoodsInfo.getSkuState());
            return "SUCCESS";
        }
        //同步商品数据
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
        //检查获取品牌
        String brandName =jdVopGoodsInfo.getBrandName();
        // The brand code is null when the brand name is blank; the goods is still saved with it.
        String brandCode =checkBrandMap( brandName,  tenantCode);

        //检查获取分类
        String jdVopCategory=jdVopGoodsInfo.getCategory();
        // The leaf category is the text after the last semicolon; for example "1;958;864;12345"
        // gives 12345. A path with no semicolon is used whole, since lastIndexOf returns -1.
        int last=jdVopCategory.lastIndexOf(";");
        String lastClasstree=jdVopCategory.substring(last+1);
        rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
        rsResourceGoodsDomain.setPntreeCode(pntreeCode);
        rsResourceGoodsDomain.setPntreeName("京东默认");
        // The full path is passed as cid, so any missing parent levels are created together with
        // the leaf.
        String classtreeName=checkClasstreeMap(lastClasstree,jdVopCategory,client,disChannel,pntreeCode,tenantCode);
        if(StringUtils.isBlank(classtreeName)){
            logger.error(SYS_CODE+".sendComSaveGoods.classtreeName"+tenantCode+ "--","is null");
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
        rsResourceGoodsDomain.setDataPic(jdVopGoodsInfo.getImagePath());
        rsResourceGoodsDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());

        // Minimum buy is JD's lowestBuy when positive, else 1; for example 0 or null give 1 and 5
        // gives 5.
        rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(null !=jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue()>0?jdVopGoodsInfo.getLowestBuy().intValue():1));
        //商品属性
        rsResourceGoodsDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
        rsResourceGoodsDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
        rsResourceGoodsDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
        rsResourceGoodsDomain.setDataOpbillstate(1);
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
        //库存
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));


        //商品编码
        rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        // 设置默认商品类型
        rsResourceGoodsDomain.setGoodsType("40");
        rsResourceGoodsDomain.setGoodsPro("11");
        rsResourceGoodsDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));

        // The image list is requested separately for the goods and for its SKU, so each import
        // makes two image calls; a failed call leaves a null list.
        rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));

        rsResourceGoodsDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());


        List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        //SKU
        String seoModel=jdVopGoodsInfo.getSeoModel();  //SEO型号
        // 无型号时取商品名称最后一个空格后的部分
        if(StringUtils.isBlank(seoModel)){
            // A name without any space is taken whole, since lastIndexOf returns -1.
            seoModel=jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ")+1);
        }
        rsSkuDomain.setSkuName(seoModel);
        rsSkuDomain.setDataPic(jdVopGoodsInfo.getImagePath());
        rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        //库存 999
        rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setSkuEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
        // The SKU starts with the goods' zero cost; makePrice below replaces it when JD returns a
        // price for this SKU.
        rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
        rsSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));

        rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));

        // Fills the SKU's four prices from the sell-price entry whose id matches. If JD returns no
        // prices, makeprice and asprice stay unset and the check below rejects the goods.
        makePrice(jdVopGoodsInfo, client, rsSkuDomain);
        //同价规格
        rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
        rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
        rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
        rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
        // Goods without a cost, JD price or sale price are not saved; prefprice is only logged.
        if(rsResourceGoodsDomain.getPricesetMakeprice()==null||rsResourceGoodsDomain.getPricesetAsprice()==null||rsResourceGoodsDomain.getPricesetNprice()==null){
            logger.error(SYS_CODE+".sendComSaveGoods.pricesetNprice"+tenantCode+ "--"+rsResourceGoodsDomain.getPricesetPrefprice(),rsResourceGoodsDomain.getPricesetNprice());
            return "ERROR";
        }

        rsSkuDomainList.add(rsSkuDomain);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        //规格处理
        makeSpec(rsResourceGoodsDomain,rsSkuDomain);
        //属性处理
        makeProperties(rsResourceGoodsDomain,jdVopGoodsInfo);








        Map<String, Object> goodsparamMap=new HashMap<String, Object>();

        List<RsResourceGoodsDomain> goodsList =new ArrayList<RsResourceGoodsDomain>();
        goodsList .add(rsResourceGoodsDomain);
        goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));

        Map<String, Object> params =new HashMap<String, Object>();
        // Looked up again by the JD SKU id to choose between editing and saving.
        params.put("skuNo",String.valueOf(jdVopGoodsInfo.getSkuId()));
        params.put("memberCode",rsSkuDomain.getMemberCode());
        params.put("memberCcode",rsSkuDomain.getMemberCcode());
        params.put("channelCode",null);
        params.put("tenantCode",disChannel.getTenantCode());

        // If the SKU already exists locally, only its codes and four prices are sent as an edit.
        // The rest of the built goods is not sent, although makeSpec and makeProperties may
        // already have created specs and properties.
        RsSkuDomain goodsBean=(RsSkuDomain) this.getForObject("rs.sku.getSkuBySkuNo",RsSkuDomain.class,params);
        if(null!=goodsBean){ //编辑处理
            EditSkuDomain editSkuDomain=new EditSkuDomain();
            editSkuDomain.setSkuId(goodsBean.getSkuId());
            editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
            editSkuDomain.setSkuCode(goodsBean.getSkuCode());
            editSkuDomain.setSkuNo(rsSkuDomain.getSkuNo());     //sku编码
            editSkuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice()); //普通价格
            editSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());      //结算价格
            editSkuDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());      //市场价格
            editSkuDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
            editSkuDomain.setMemberCode(disChannel.getMemberCode());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setTenantCode(disChannel.getTenantCode());
            String json= JsonUtil.buildNormalBinder().toJson(editSkuDomain);
            try {
                Map<String, Object> updateMap=new HashMap<String, Object>();
                updateMap.put("editSkuDomain",json);
                getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);  //编辑
            } catch (Exception e) {
                logger.error(SYS_CODE+".synJdVopPrice.e",e);
            }
            return "SUCCESS";
        }
        String resultGoods=null;
        try {
            logger.error(SYS_CODE+".sendSavePassResourceGoodsBatch-------",JsonUtil.buildNormalBinder().toJson(goodsparamMap));
            // A new SKU goes to sendSavePassResourceGoodsBatch as a one-element list. An exception
            // is logged with the result and returns ERROR.
            resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendComSaveGoods.e"+tenantCode+ "--",
                    resultGoods, e);
            return "ERROR";
        }
        return "SUCCESS";
    }

    /**
     * 保存商品: 保存前校验商品信息, 保存商品到资源中心
     * 商品信息优先从缓存配置读取, 否则调用接口获取
     *
     * @param skuId     商品Id
     * @param disChannel    渠道对象
     * @param client    连接对象
     * @return SUCCESS：成功或跳过，ERROR：失败
     */
    protected String saveGoodsSkulog(Long skuId, DisChannel disChannel, JdClient client, String pntreeCode){
        // The channel is dereferenced here, so it must be non-null even when a cached detail is
        // used.
        String tenantCode = disChannel.getTenantCode();
        logger.error(SYS_CODE+".saveGoodsSkulog-------->"+tenantCode+"--",skuId);
        com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
        // A JSON detail cached under the tenant's flag key, for example
        // T1-jdVopGoodsInfo-jdVopGoodsInfo for tenant T1, replaces the JD detail call for every
        // SKU this method imports for that tenant.
        String value = SupDisUtil.getMap("DdFalgSetting-key",disChannel.getTenantCode().concat("-").concat("jdVopGoodsInfo").concat("-").concat("jdVopGoodsInfo"));
        if(StringUtils.isNotBlank(value)){
            jdVopGoodsInfo = (com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp) JsonUtil.buildNormalBinder().getJsonToObject(value, com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp.class);
        }else{
            // The client and SKU checks apply only when no cached detail exists.
            if (null == client || null == disChannel || null == skuId) {
                return "ERROR";
            }
        }
        if(null == jdVopGoodsInfo){
            //调用接口, 获取商品对象
            try {
                jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client, skuId); // 接口获取商品对象
            } catch (Exception e1) {
                logger.error(SYS_CODE+".saveGoodsSkulog.jdVopGoodsInfo.e1"+tenantCode+"--",e1);
                return "SUCCESS";
            }
        }
        //获取不到商品，不添加
        if (null == jdVopGoodsInfo) {
            logger.error(SYS_CODE+".saveGoodsSkulog.jdVopGoodsInfo.null"+tenantCode+"--",skuId);
            return "SUCCESS";
        }
        //商品状态不正常，不添加
        if (jdVopGoodsInfo.getSkuState() != 1) {
            logger.error(SYS_CODE+".saveGoodsSkulog.getSkuState"+tenantCode+"--",jdVopGoodsInfo.getSkuState());
            return "SUCCESS";
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsOrigin("0");
        //渠道Code/Name
        rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
        //品牌Code/Name
        String brandName =  jdVopGoodsInfo.getBrandName();
        String brandCode = checkBrandMap(brandName,tenantCode);
        //分类Code/Name
        String jdVopCategory = jdVopGoodsInfo.getCategory(); // 例: 1;958;864;lastCode   0：一级类目，1：二级类目，2：三级类目
        int last = jdVopCategory.lastIndexOf(";"); // 获取最后一个 ";"
        String lastClasstree = jdVopCategory.substring(last+1); // 获取分类编码
        rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
        //分组Code/Name
        rsResourceGoodsDomain.setPntreeCode(pntreeCode);
        rsResourceGoodsDomain.setPntreeName("京东默认");
        String classtreeName = checkClasstreeMap(lastClasstree,jdVopCategory,client, disChannel,pntreeCode,tenantCode);
        if(StringUtils.isBlank(classtreeName)){
            logger.error(SYS_CODE+".saveGoodsSkulog.classtreeName"+tenantCode+"--","is null");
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
        rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight())); // 重量
        rsResourceGoodsDomain.setProductareaName(jdVopGoodsInfo.getProductArea()); // 产地
        rsResourceGoodsDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo()); // 配置信息
        rsResourceGoodsDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
        rsResourceGoodsDomain.setDataPic(jdVopGoodsInfo.getImagePath());
        rsResourceGoodsDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit()); //单位
        rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(jdVopGoodsInfo.getLowestBuy() != null && jdVopGoodsInfo.getLowestBuy()>0 ? jdVopGoodsInfo.getLowestBuy() : 1)); //最小销售量
        rsResourceGoodsDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat()); //手机长描述
        rsResourceGoodsDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
        rsResourceGoodsDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType())); //自营类型
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
        rsResourceGoodsDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsResourceGoodsDomain.setGoodsType("40");
        rsResourceGoodsDomain.setGoodsPro("11");
        rsResourceGoodsDomain.setPricesetMakeshow("0");
        rsResourceGoodsDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId())); //商品编号
        rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
        rsResourceGoodsDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce()); //pc长描述
        String seoModel;
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();  //rssku
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        seoModel = jdVopGoodsInfo.getSeoModel();
        if( StringUtils.isBlank(seoModel)){
            seoModel = jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ")+1);
        }
        rsSkuDomain.setDataPic(jdVopGoodsInfo.getImagePath());
        rsSkuDomain.setSkuName(seoModel);
        rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setSkuEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));// 商品编号
        rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
        rsSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
        // Uses the tenant's cached price override when present. Otherwise the cost is the computed
        // price and makeprice is zero, with prefprice and asprice at JD's sale price.
        makeNPriceByJdPrice(jdVopGoodsInfo,client,rsSkuDomain); // 价格转换

        // State defaults to 0. jdPrice checks the cost (passed as its jdPrice) against the sale
        // price under the tenant's rule and logs asynchronously; a passing check sets state 1.
        rsResourceGoodsDomain.setDataOpbillstate(0);
        if(jdPrice(rsSkuDomain.getPricesetNprice(), rsSkuDomain.getPricesetAsprice(), tenantCode, rsSkuDomain.getSkuNo(), "新增商品")){
            rsResourceGoodsDomain.setDataOpbillstate(1); // 价格校验结果决定保存方式
        }
        rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
        rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
        rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
        rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
        //价格不全时不新增资源商品
        if (rsResourceGoodsDomain.getPricesetMakeprice() == null || rsResourceGoodsDomain.getPricesetAsprice() == null || rsResourceGoodsDomain.getPricesetNprice() == null) {
            logger.error(SYS_CODE+".saveGoodsSkulog.pricesetNprice"+tenantCode+"--"+rsResourceGoodsDomain.getPricesetPrefprice(),rsResourceGoodsDomain.getPricesetNprice());
            return "ERROR";
        }
        rsSkuDomainList.add(rsSkuDomain);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        makeSpec(rsResourceGoodsDomain,rsSkuDomain); //构造规格
        makeProperties(rsResourceGoodsDomain,jdVopGoodsInfo); //构造属性
        Map<String, Object> goodsparamMap = new HashMap<>();
        String resultGoods = null;
        try {
            // State 1 goes to sendSavePassResourceGoodsBatch as a one-element list; any other
            // state sends the goods alone to sendSaveResourceGoods.
            if(null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1){
                List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
                goodsList.add(rsResourceGoodsDomain);
                goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
                logger.error(SYS_CODE+"saveGoodsSkulog.sendSavePassResourceGoodsBatch-----"+tenantCode+"--");
                resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
            }else{
                // The single-save call receives the goods JSON under rsResourceGoodsDomain rather
                // than a list.
                goodsparamMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoods", goodsparamMap);
            }
            return "SUCCESS";
        } catch (Exception e) {
            logger.error(SYS_CODE+".saveGoodsSkulog.e"+tenantCode+"--",resultGoods,e);
            return "ERROR";
        }
    }





    /**
     * Points-priced import of one JD SKU. It has the same skips and checks as saveGoodsSku, but
     * sets goods type 00 and priceset type 3 and takes prices from makePriceEx. Every goods that
     * passes is batch-saved; this method does not check for an existing SKU.
     */
    protected String saveGoodsSkuEx(Long skuId, DisChannel disChannel, JdClient client, String pntreeCode){
        // disChannel is read before the null checks, so it must be non-null.
        String tenantCode = disChannel.getTenantCode();
        logger.error(SYS_CODE+".saveGoodsSku-------->"+tenantCode+"--",skuId);
        if (null == client || null == disChannel || null == skuId) {
            return "ERROR";
        }
        com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
        try {
            jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client, skuId); // 接口获取商品对象
        } catch (Exception e1) {
            logger.error(SYS_CODE+".saveGoods.jdVopGoodsInfo.e1"+tenantCode+"--",e1);
            return "SUCCESS";
        }
        //获取不到商品，不添加
        if (null == jdVopGoodsInfo) {
            logger.error(SYS_CODE+".saveGoods.jdVopGoodsInfo.null"+tenantCode+"--",skuId);
            return "SUCCESS";
        }
        //商品状态不正常，不添加
        if (jdVopGoodsInfo.getSkuState() != 1) {
            logger.error(SYS_CODE+".saveGoods.getSkuState"+tenantCode+"--",jdVopGoodsInfo.getSkuState());
            return "SUCCESS";
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsOrigin("0");
        //渠道Code/Name
        rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
        //品牌Code/Name
        String brandName =  jdVopGoodsInfo.getBrandName();
        String brandCode = checkBrandMap(brandName,tenantCode);
        //分类Code/Name
        String jdVopCategory = jdVopGoodsInfo.getCategory(); // 例: 1;958;864;lastCode   0：一级类目，1：二级类目，2：三级类目
        int last = jdVopCategory.lastIndexOf(";"); // 获取最后一个 ";"
        String lastClasstree = jdVopCategory.substring(last+1); // 获取分类编码
        rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
        //分组Code/Name
        rsResourceGoodsDomain.setPntreeCode(pntreeCode);
        rsResourceGoodsDomain.setPntreeName("京东默认");
        String classtreeName = checkClasstreeMap(lastClasstree,jdVopCategory,client, disChannel,pntreeCode,tenantCode);
        if(StringUtils.isBlank(classtreeName)){
            logger.error(SYS_CODE+".sendComSaveGoods.classtreeName"+tenantCode+"--","is null");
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
        rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight())); // 重量
        rsResourceGoodsDomain.setProductareaName(jdVopGoodsInfo.getProductArea()); // 产地
        rsResourceGoodsDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo()); // 配置信息
        rsResourceGoodsDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
        rsResourceGoodsDomain.setDataPic(jdVopGoodsInfo.getImagePath());
        rsResourceGoodsDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit()); //单位
        rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(jdVopGoodsInfo.getLowestBuy() != null && jdVopGoodsInfo.getLowestBuy()>0 ? jdVopGoodsInfo.getLowestBuy() : 1)); //最小销售量
        rsResourceGoodsDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat()); //手机长描述
        rsResourceGoodsDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
        rsResourceGoodsDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType())); //自营类型
        rsResourceGoodsDomain.setDataOpbillstate(1);
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
        rsResourceGoodsDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsResourceGoodsDomain.setGoodsType("00"); // 销售方式
        rsResourceGoodsDomain.setPricesetType("3");
        rsResourceGoodsDomain.setGoodsPro("11");
        rsResourceGoodsDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId())); //商品编号
        rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
        rsResourceGoodsDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce()); //pc长描述
        String seoModel;
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();  //rssku
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        seoModel = jdVopGoodsInfo.getSeoModel();
        if( StringUtils.isBlank(seoModel)){
            seoModel = jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ")+1);
        }
        rsSkuDomain.setSkuName(seoModel);
        rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setSkuEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));// 商品编号
        rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
        rsSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        // makePriceEx looks up the member's points settings by this memberCcode.
        rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
        rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
        makePriceEx(jdVopGoodsInfo,client,rsSkuDomain); // 价格转换
        rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
        rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
        rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
        rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
        // baseprice holds the cost as it was before makePriceEx zeroed nprice.
        rsResourceGoodsDomain.setPricesetBaseprice(rsSkuDomain.getPricesetBaseprice());
        //价格不全时不新增资源商品
        if (rsResourceGoodsDomain.getPricesetMakeprice() == null || rsResourceGoodsDomain.getPricesetAsprice() == null || rsResourceGoodsDomain.getPricesetNprice() == null) {
            logger.error(SYS_CODE+".sendComSaveGoods.pricesetNprice"+tenantCode+"--"+rsResourceGoodsDomain.getPricesetPrefprice(),rsResourceGoodsDomain.getPricesetNprice());
            return "ERROR";
        }
        rsSkuDomainList.add(rsSkuDomain);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        makeSpec(rsResourceGoodsDomain,rsSkuDomain); //构造规格
        makeProperties(rsResourceGoodsDomain,jdVopGoodsInfo); //构造属性
        Map<String, Object> goodsparamMap = new HashMap<>();
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        goodsList.add(rsResourceGoodsDomain);
        goodsparamMap.put("goodsList",JsonUtil.buildNormalBinder().toJson(goodsList));
        String resultGoods = null;
        try {
            logger.error(SYS_CODE+".sendSavePassResourceGoodsBatch-----"+tenantCode+"--");
            resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendComSaveGoods.e"+tenantCode+"--",resultGoods,e);
            return "ERROR";
        }
        return "SUCCESS";
    }
    /**
     * Turns JD parameter groups into property values. Each attribute that has values gets a
     * property code by name, and each value array adds one entry holding its first element. For
     * example, attribute Color with values [Red] and [Blue] adds two entries sharing one code.
     */
    private void makeProperties(RsResourceGoodsDomain rsResourceGoodsDomain, com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo) {
        if(null==rsResourceGoodsDomain||null==jdVopGoodsInfo){
            return;
        }
        List<ParamGroupAttributeGoodsResp> jdpro=jdVopGoodsInfo.getParamGroupAttrList();
        if(ListUtil.isEmpty(jdpro)){
            return;
        }
        List<RsPropertiesValueDomain> rsPropertiesValueDomainList=new ArrayList<>();
        // Attached before filling, so goods with parameter groups but no usable attributes get an
        // empty list.
        rsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
        Map<String,String> promap=new HashMap<>();
        for (ParamGroupAttributeGoodsResp paramGroupAttributeGoodsResp : jdpro) {
             List< ParamAttributeResp> attriList=paramGroupAttributeGoodsResp.getParamAttributeList();
            if(ListUtil.isEmpty(attriList)){
                continue;
            }
            for (ParamAttributeResp paramAttributeResp : attriList) {
                List<String[]> vlist=paramAttributeResp.getParamAttrValList();
                if(ListUtil.isEmpty(vlist)){
                    continue;
                }
                //取属性编码，取不到则跳过
                String propertiesCode=saveProperties(promap,paramAttributeResp,rsResourceGoodsDomain.getTenantCode(), rsResourceGoodsDomain.getPntreeCode());
                if(StringUtils.isBlank(propertiesCode)){
                    continue;
                }
                for (String[] strings : vlist) {
                    RsPropertiesValueDomain rsPropertiesValueDomain=new RsPropertiesValueDomain();
                    rsPropertiesValueDomain.setPropertiesCode(propertiesCode);
                    rsPropertiesValueDomain.setPropertiesName(paramAttributeResp.getParamAttrName());
                    rsPropertiesValueDomain.setPropertiesValueType("1");
                    //取第一值
                    rsPropertiesValueDomain.setPropertiesValueValue(strings[0]);
                    rsPropertiesValueDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                    rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                }
            }
        }

    }

    /**
     * 按属性名称取属性编码，库中没有则新建
     * @param promap
     * @param paramAttributeResp
     * @param tenantCode
     * @param pntreeCode
     * @return
     */
    private String saveProperties(Map<String, String> promap, ParamAttributeResp paramAttributeResp, String tenantCode,String pntreeCode) {
        // The lookup below filters by name and tenant only, so a same-named property from any
        // product tree is reused. New properties are created in the given tree with type 1.
        String propertiesName=paramAttributeResp.getParamAttrName();
        if(StringUtils.isBlank(propertiesName)){
            return null;
        }
        String propertiesCode=promap.get(propertiesName);
        if(StringUtils.isNotBlank(propertiesCode)){
            //从缓存中取
            return  propertiesCode;
        }
        Map<String,Object> specGroupMap=new HashMap<>();
        Map<String,Object> specGroupMapStr=new HashMap<>();
        specGroupMapStr.put("propertiesName",propertiesName);
        specGroupMapStr.put("tenantCode",tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        SupQueryResult<RsPropertiesDomain> supQueryResult=sendReSupObject("rs.properties.queryPropertiesPage",specGroupMap, RsPropertiesDomain.class);
        if(null!=supQueryResult&& !ListUtil.isEmpty(supQueryResult.getList())){
            //先从库中取数据，取不到创建，取到了取第一条
            propertiesCode=supQueryResult.getList().get(0).getPropertiesCode();
        }else{
            RsPropertiesDomain rsPropertiesDomain=new RsPropertiesDomain();
            rsPropertiesDomain.setTenantCode(tenantCode);
            rsPropertiesDomain.setPntreeCode(pntreeCode);
            rsPropertiesDomain.setPropertiesType("1");
            rsPropertiesDomain.setPropertiesName(propertiesName);
            Map<String,Object> paramMap=new HashMap<>();
            paramMap.put("rsPropertiesDomain", JsonUtil.buildNormalBinder().toJson(rsPropertiesDomain));
            // internalInvoke returns the new code; a blank code means the save failed, and
            // makeProperties then skips the attribute.
            propertiesCode = internalInvoke("rs.properties.saveProperties", paramMap);
            if(StringUtils.isBlank(propertiesCode)){
                logger.error(SYS_CODE+".saveProperties.propertiesCode");
                return null;
            }
        }
        return propertiesCode;
    }


    /**
     * Gives the goods one spec value named after the SKU. It uses the tenant tree's first spec
     * group and that group's first spec, creating a default spec, or a group and a spec, when they
     * are missing. A failed creation returns early without setting any spec value.
     */
    private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
        if(null==rsResourceGoodsDomain||null==rsSkuDomain){
            return;
        }
        String tenantCode=rsResourceGoodsDomain.getTenantCode();
        Map<String,Object> specGroupMap=new HashMap<>();
        Map<String,Object> specGroupMapStr=new HashMap<>();
        specGroupMapStr.put("pntreeCode",rsResourceGoodsDomain.getPntreeCode());
        specGroupMapStr.put("tenantCode",tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        RsSpecValueDomain rsSpecValueDomain=new RsSpecValueDomain();
        // Only the first spec group found for the tenant's product tree is used.
        SupQueryResult<RsSpecGroup> supQueryResult=sendReSupObject("rs.spec.querySpecGroupPage",specGroupMap, RsSpecGroup.class);
        if(null!=supQueryResult&& !ListUtil.isEmpty(supQueryResult.getList())){
            RsSpecGroup rsSpecGroup=supQueryResult.getList().get(0);
            rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
            Map<String,Object> querySpecMap=new HashMap<>();
            Map<String,Object> querySpecMapStr=new HashMap<>();
            querySpecMapStr.put("specGroupCode",rsSpecGroup.getSpecGroupCode());
            querySpecMapStr.put("tenantCode",tenantCode);
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            SupQueryResult<RsSpec> supRsSpecQueryResult=sendReSupObject("rs.spec.querySpecPage",querySpecMap, RsSpec.class);
            if(null!=supRsSpecQueryResult&& !ListUtil.isEmpty(supRsSpecQueryResult.getList())){
                rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                // The value name is the SKU name, not the reused spec's own name.
                rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
            }else{
                //为空后创建默认规格
                Map<String,Object> mapStr=new HashMap<>();
                RsSpecDomain rsSpecDomain=new RsSpecDomain();
                rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
                rsSpecDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecDomain.setSpecDefault("1");
                rsSpecDomain.setTenantCode(tenantCode);
                mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
                // saveSpec returns the new spec code; a blank code means failure.
                String specCode=(String) getInternalRouter().inInvoke("rs.spec.saveSpec",mapStr);
                if(StringUtils.isBlank(specCode)){
                    logger.error(SYS_CODE+".makeSpec.checkGoods.saveSpec","specCode:"+specCode+",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                    return;
                }
                rsSpecValueDomain.setSpecCode(specCode);
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
            }
        }else{
            //为空后创建
            Map<String,Object> mapStr=new HashMap<>();
            RsSpecGroupDomain rsSpecGroupDomain=new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            // A new group is named after the product tree name.
            rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
          String specGroupCode=(String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup",mapStr);
          if(StringUtils.isBlank(specGroupCode)){
          logger.error(SYS_CODE+".makeSpec.checkGoods.saveSpecGroup","规格组添加失败！！！rsSpecGroupDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
          return;
            }
            RsSpecDomain rsSpecDomain=new RsSpecDomain();
            rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
            rsSpecDomain.setSpecGroupCode(specGroupCode);
            rsSpecDomain.setSpecDefault("1");
            rsSpecDomain.setTenantCode(tenantCode);
            // mapStr still holds the group entry, so this save call receives both
            // rsSpecGroupDomain and rsSpecDomain.
            mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
            String specCode=(String) getInternalRouter().inInvoke("rs.spec.saveSpec",mapStr);
            if(StringUtils.isBlank(specCode)){
                logger.error(SYS_CODE+".makeSpec.checkGoods.saveSpec","specCode:"+specCode+",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                return;
            }
            rsSpecValueDomain.setSpecCode(specCode);
            rsSpecValueDomain.setSpecGroupCode(specGroupCode);
            rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
        }
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        rsSpecValueDomain.setTenantCode(tenantCode);
        // The value text equals the spec name set above, which is the SKU name.
        rsSpecValueDomain.setSpecValueValue(rsSpecValueDomain.getSpecName());
        rsSpecValueDomain.setSpecValueType("1");
        rsSpecValueDomain.setSpecValueFlag("1");
        rsSpecValueDomainList.add(rsSpecValueDomain);
        rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
    }

    /**
     * Sets the four SKU prices from JD for a new goods: computed cost, JD price, and the sale
     * price twice. Unlike the EditSkuDomain overload, it continues when the computed cost is null.
     * A matching entry then gets a null nprice, and saveGoodsSku rejects the goods.
     */
    private void makePrice(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, RsSkuDomain rsSkuDomain) {
        if(null==client||null==rsSkuDomain){
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            //报价为空则返回
            logger.error(SYS_CODE + ".sendComSaveGoods.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, rsSkuDomain.getSkuNo());
        // Only the entry whose id equals the detail's SKU id is applied; others are logged and
        // skipped.
        for (GetSellPriceGoodsResp getSellPriceGoodsResp : jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()) {
                logger.error(SYS_CODE + ".sendComSaveGoods.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(bigDecimal);
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice());
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());
        }
    }

    /**
     * Like makePrice, but makeprice is fixed at zero, and a tenant override can replace the JD
     * prices entirely.
     */
    private void makeNPriceByJdPrice(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, RsSkuDomain rsSkuDomain) {
        //有缓存的定价设置时直接按设置取价
        String value=SupDisUtil.getMap("DdFalgSetting-key",rsSkuDomain.getTenantCode().concat("-").concat("jdVopSellPriceInfo").concat("-").concat("jdVopSellPriceInfo"));
        // Example override under T1-jdVopSellPriceInfo-jdVopSellPriceInfo:
        // {"jdPrice":"100","salePrice":"90"} gives cost 100, prefprice and asprice 90 and
        // makeprice 0 for every SKU of that tenant. rsSkuDomain must be non-null, since its tenant
        // is read before the null check.
        if(StringUtils.isNotBlank(value)){
            Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(value, String.class, String.class);
            rsSkuDomain.setPricesetNprice(new BigDecimal(jsonToMap.get("jdPrice").toString()));
            rsSkuDomain.setPricesetPrefprice(new BigDecimal(jsonToMap.get("salePrice").toString()));
            rsSkuDomain.setPricesetMakeprice(new BigDecimal(0));
            rsSkuDomain.setPricesetAsprice(new BigDecimal(jsonToMap.get("salePrice").toString()));
            return;
        }

        if(null==client||null==rsSkuDomain){
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            //报价为空则返回
            logger.error(SYS_CODE + ".sendComSaveGoods.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, rsSkuDomain.getSkuNo());
        if (null==bigDecimal) {
            logger.error(SYS_CODE + ".synJdVopPrice.makePrice", rsSkuDomain.getSkuNo());
            return;
        }
        for (GetSellPriceGoodsResp getSellPriceGoodsResp : jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()) {
                logger.error(SYS_CODE + ".sendComSaveGoods.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(bigDecimal);
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice());
            //进货价格
            rsSkuDomain.setPricesetMakeprice(new BigDecimal(0));
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());
        }
    }
    /**
     * Prices a SKU in points. It first sets the same four prices as makePrice; the member's points
     * settings then turn the sale price into prefprice, the cost moves to baseprice and nprice
     * becomes zero. Missing settings or a null conversion clear all four prices, which makes
     * saveGoodsSkuEx reject the goods.
     */
    private void makePriceEx(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, RsSkuDomain rsSkuDomain) {
        if(null==client||null==rsSkuDomain){
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            //报价为空则返回
            logger.error(SYS_CODE + ".makePriceEx.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, rsSkuDomain.getSkuNo());
        if (null==bigDecimal) {
            logger.error(SYS_CODE + ".synJdVopPrice.makePrice", rsSkuDomain.getSkuNo());
            return;
        }
        for (GetSellPriceGoodsResp getSellPriceGoodsResp : jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()) {
                logger.error(SYS_CODE + ".makePriceEx.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(bigDecimal);
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice());
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());
            //进行积分解析定价
            Map<String, Object> map=getupmPoints(rsSkuDomain.getMemberCcode(),rsSkuDomain.getTenantCode());
            if (MapUtil.isEmpty(map)) {
                logger.error(SYS_CODE + ".makePriceEx.getupmPoints", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                return;
            }
            // pointsRemark is used as the price multiplier, and pointsLimit and pointsRatio as
            // divisors. All three must be present and numeric, or the exception escapes to the
            // caller.
            String pointsRemark=map.get("pointsRemark").toString();
            String pointsLimit=map.get("pointsLimit").toString();
            String pointsRatio=map.get("pointsRatio").toString();
            BigDecimal nprice=new BigDecimal(pointsRemark);
            BigDecimal limit=new BigDecimal(pointsLimit);
            BigDecimal ratio=new BigDecimal(pointsRatio);
            // The price arguments are the values set just above: asprice is the JD sale price and
            // makeprice is the JD price.
            // A SKU without a reference price is compared against zero.
            BigDecimal bigDecimals= makePriceCrm(rsSkuDomain.getPricesetAsprice(),rsSkuDomain.getPricesetMakeprice(),null == rsSkuDomain.getPricesetRefrice() ? BigDecimal.ZERO : rsSkuDomain.getPricesetRefrice(),nprice,limit,ratio,"00");
            if(null==bigDecimals){
                logger.error(SYS_CODE + ".makePriceEx.makePriceCrm", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                return;
            }
            // Order matters: baseprice must read the cost before nprice is zeroed.
            rsSkuDomain.setPricesetPrefprice(bigDecimals);
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetNprice());
            rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
        }
    }

    /**
     * Converts a price to a points figure rounded up to a multiple of 10. The sale price times the
     * multiplier is raised to at least the JD price, divided by pointsRatio (pointsLimit when
     * goodsPro is 41) and rounded up. Example: sale 99, multiplier 1.2, JD price 129 and ratio
     * 0.07 give max(118.8, 129) = 129, then 129/0.07 = 1842.86, /10 = 184.29, up to 185, so 1850.
     * Null prices give null.
     */
    public BigDecimal makePriceCrm(BigDecimal pricesetAsprice, BigDecimal pricesetMakeprice, BigDecimal pricesetRefrice, BigDecimal nprice, BigDecimal pointsLimit,BigDecimal pointsRatio,String goodsPro) {
        if(null==pricesetAsprice||null==pricesetMakeprice||null==pricesetRefrice){
            return null;
        }
        //乘以会员价格倍率
        BigDecimal asprice=pricesetAsprice.multiply(nprice);
        //比较asprice与进货价的大小
        BigDecimal pricesetNprice = asprice.compareTo(pricesetMakeprice)>0?asprice:pricesetMakeprice;
        BigDecimal divide=null;
        BigDecimal ten=new BigDecimal(10);
        if("41".equals(goodsPro)){
            divide=pricesetNprice.divide(pointsLimit,2,BigDecimal.ROUND_UP);
        }else{
            // A zero divisor throws ArithmeticException.
            divide=pricesetNprice.divide(pointsRatio,2,BigDecimal.ROUND_UP);
        }
        //按十取整
        BigDecimal bigDecimal=divide.divide(ten,2,BigDecimal.ROUND_UP).setScale(0,BigDecimal.ROUND_UP);
        // Because both roundings go up, any fraction still raises the result; for example 1840.01
        // becomes 184.01, then 185, so 1850.
        BigDecimal multiply=bigDecimal.multiply(ten);
        // A result equal to the reference price gives null, which the callers treat as a failed
        // conversion and clear the prices.
        if(pricesetRefrice.compareTo(multiply)!=0){
            return multiply;
        }
        return null;
    }


    /**
     * Reads the member's points settings from the cache, falling back to the tenant-wide entry.
     * Callers pass a memberCcode here.
     */
    public Map<String, Object> getupmPoints(String memberMcode,String tenantCode) {
        // Concatenating null yields the text null, so member M1 in tenant T1 gives key
        // 1-M1-null-T1 and the fallback 0-all-null-T1.
        String upmPointskey="1-"+memberMcode+"-"+null+"-"+tenantCode;
     Map<String, Object> UpmPointsReDomain = DisUtil.getMapJson("UpmPoints-type",upmPointskey, Map.class);
        if (MapUtil.isEmpty(UpmPointsReDomain)) {
            //会员没有配置时取租户通用配置
            upmPointskey = "0-all-" + null + "-" + tenantCode;
            UpmPointsReDomain = DisUtil.getMapJson("UpmPoints-type",upmPointskey, Map.class);
        }
        return UpmPointsReDomain;
    }

    /**
     * EditSkuDomain version used by updateInformation. It writes nothing when the computed cost is
     * null, so the prices copied from the stored SKU stay in place.
     */
    private void makePrice(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, EditSkuDomain rsSkuDomain){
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
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());//基准价
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());//会员价
        }
    }

    /**
     * EditSkuDomain version used by updateInformationDown, with the same tenant override and zero
     * makeprice as the RsSkuDomain overload.
     */
    private void makeNPriceByJdPrice(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, EditSkuDomain rsSkuDomain){
        // 从数据字典中获取配置项
        String mapStr = SupDisUtil.getMap("DdFalgSetting-key", rsSkuDomain.getTenantCode().concat("-").concat("jdVopSellPriceInfo").concat("-").concat("jdVopSellPriceInfo"));
        if (StringUtils.isNotBlank(mapStr)) {
            Map<String, String> priceMap = JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, String.class);
            rsSkuDomain.setPricesetNprice(new BigDecimal(priceMap.get("jdPrice").toString()));//成本价
            rsSkuDomain.setPricesetPrefprice(new BigDecimal(priceMap.get("salePrice").toString()));//零售价
            rsSkuDomain.setPricesetMakeprice(new BigDecimal(0));//基准价
            rsSkuDomain.setPricesetAsprice(new BigDecimal(priceMap.get("salePrice").toString()));//会员价
            return;
        }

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
     * EditSkuDomain version used by updateInformationEx. A failed points conversion clears all
     * four prices in the edit.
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
            String pointsRemark = upmPointsMap.get("pointsRemark").toString();
            String pointsLimit = upmPointsMap.get("pointsLimit").toString();
            String pointsRatio = upmPointsMap.get("pointsRatio").toString();
            BigDecimal pointsRemarkBigDecimal = new BigDecimal(pointsRemark);
            BigDecimal pointsLimitBigDecimal = new BigDecimal(pointsLimit);
            BigDecimal pointsRatioBigDecimal = new BigDecimal(pointsRatio);

            //计算零售价
            // A SKU without a reference price is compared against zero.
            BigDecimal upmPrice = makePriceCrm(rsSkuDomain.getPricesetAsprice(), rsSkuDomain.getPricesetMakeprice(), null == rsSkuDomain.getPricesetRefrice() ? BigDecimal.ZERO : rsSkuDomain.getPricesetRefrice(), pointsRemarkBigDecimal, pointsLimitBigDecimal, pointsRatioBigDecimal,"00");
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
     * Lists the account's SKU pools. It returns null for a null client or a missing or
     * unsuccessful result, logging JD's message; execute exceptions reach the caller.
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
    
    /**
     * Asks JD for SKUs similar to keyMap's skuId, which must be present because it is read before
     * the checks. A non-null result is returned even when unsuccessful; a null response or any
     * exception gives null.
     */
    private com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSimilarSkuList.OpenRpcResult getSimilarSkuList(JdClient client,
                                                                                                                               DisChannel disChannel,
                                                                                                                               Map<String, Object> keyMap,
                                                                                                                               Map<String, Object> param) {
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

    /**
     * Second dispatcher, for channel codes outside the import flow. It builds its own client and
     * returns JSON text, result objects or SUCCESS/ERROR. Exceptions become ERROR, as does any
     * unknown code.
     */
    @Override
    public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> object,
                                      Map<String, String> keyMap, Map<String, Object> param) {
        if (null == disChannel || MapUtil.isEmpty(object) || MapUtil.isEmpty(keyMap)) {
            logger.error(SYS_CODE + ".sendComSaveExtGoods.null");
            return "ERROR";
        }

        String serverUrl = keyMap.get("ophost");
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        String appKey = keyMap.get("key");
        String appSecret = keyMap.get("secret");

        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);

        try {
            if ("cmc.disGoods.sendUpdateGoodsNprice".equals(channelApiCode)) {
                // Credentials map without a token for the SendService workers; one bean per pool
                // is queued in a single put thread.
                Map<String, Object> mymap = new HashMap<String, Object>();
                mymap.put("serverUrl", serverUrl);
                mymap.put("appKey", appKey);
                mymap.put("appSecret", appSecret);
                List<GetSkuPoolInfoItemGoodsResp> skuPoolList = getJdVopSkuPool(client);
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
                    getSendService().addPutPool(new SendPutThread(getSendService(),poolSkubeanList));
                }
                return "SUCCESS";
            }else if ("cmc.disGoods.sendCheckSaleGoods".equals(channelApiCode)) {
                // Returns JSON of the SKU ids whose saleState is 1. When the result code is 2004,
                // ids that appear in the result message are dropped and the remaining ids are
                // checked again. For example "100,200,300" with 200 in the message is retried as
                // "100,300".
                String skuIds = param.get("skuIds").toString();
                logger.error(SYS_CODE + ".sendComSaveExtGoods cmc.disGoods.sendCheckSaleGoods skuIds", skuIds);
                OpenRpcResult openRpcResult = queryCheckSaleGoods(client, skuIds);
                if ("2004".equals(openRpcResult.getResultCode())) {
                    String[] skuIdArray = skuIds.split(",");
                    String message = openRpcResult.getResultMessage();
                    List<Long> resultReturn = new ArrayList<>();
                    StringBuffer skuIdBuffer = new StringBuffer();
                    for (String skuId : skuIdArray) {
                        // Containment is a plain substring test on the message, so id 10 is also
                        // dropped when the message mentions 100.
                        if (StringUtils.isNotBlank(skuId) && !message.contains(skuId)) {
                            skuIdBuffer.append(skuId).append(",");
                        }
                    }
                    // If every id was dropped, an empty JSON list is returned without a second
                    // call.
                    if (skuIdBuffer.length() == 0) {
                        return JsonUtil.buildNonEmptyBinder().toJson(resultReturn);
                    }
                    // Removes the trailing comma, so "100,300," becomes "100,300".
                    skuIdBuffer = skuIdBuffer.delete(skuIdBuffer.lastIndexOf(","),skuIdBuffer.length());
                    openRpcResult = queryCheckSaleGoods(client, skuIdBuffer.toString());
                    List<CheckSkuSaleGoodsResp> resultALl = openRpcResult.getResult();
                    for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : resultALl) {
                        if (checkSkuSaleGoodsResp.getSaleState() == 1) {
                            resultReturn.add(checkSkuSaleGoodsResp.getSkuId());
                        }
                    }
                    return JsonUtil.buildNonEmptyBinder().toJson(resultReturn);
                }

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
                // Returns the detail result object itself, or null on any failure.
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
                // type is a comma list of message types; date must use the yyyy-MM-dd HH:mm:ss
                // format.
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
        return "ERROR";
    }
	
	/**
	 * Gift info for a SKU at a delivery area. skuId and the four area ids must be present, the
	 * area ids as numeric strings, because they are parsed before any check. The result object is
	 * returned whatever its success flag; a failed call gives null.
	 */
	private com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getGiftInfoSkuList.OpenRpcResult getGiftInfoSkuList(JdClient client,DisChannel disChannel, Map<String, Object> param){
		String skuId = param.get("skuId").toString();//商品编号skuId是商品唯一表示，如：100090250290 *必填*
		Long provinceId =Long.valueOf((String) param.get("provinceId"));// 一级地址id *必填*
		Long cityId = Long.valueOf((String) param.get("cityId"));// 二级地址id *必填*
		Long countyId = Long.valueOf((String) param.get("countyId"));// 三级地址id *必填*
		Long townId = Long.valueOf((String) param.get("townId"));
		logger.error(SYS_CODE + "getSimilarSkuList .skuId", skuId);
		if (null == client) {
			logger.error(SYS_CODE + "getGiftInfoSkuList 获取京东客户端失败！", client);
			return null;
		}
		if (StringUtils.isBlank(skuId)) {
			logger.error(SYS_CODE + "getGiftInfoSkuList skuId 参数错误", skuId);
			return null;
		}

		VopGoodsGetGiftInfoSkuListRequest request = new VopGoodsGetGiftInfoSkuListRequest();
		request.setSkuId(skuId);// 商品编号skuId是商品唯一表示，如：100090250290 *必填*
		request.setProvinceId(provinceId);// 一级地址id *必填*
		request.setCityId(cityId);// 二级地址id *必填*
		request.setCountyId(countyId);// 三级地址id *必填*
		request.setTownId(townId);
		VopGoodsGetGiftInfoSkuListResponse response = null;
		try {

			response = client.execute(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == response) {
			return null;
		}
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getGiftInfoSkuList.OpenRpcResult openRpcResult = response.getOpenRpcResult();
			logger.error(SYS_CODE + "getGiftInfoSkuList openRpcResult.getResult() ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
		return openRpcResult;
	}
	
	
	/**
	 * Checks saleability for a comma list of SKUs. The result is returned even when its success
	 * flag is false, so callers can read codes such as 2004. A null client, blank ids, a null
	 * response or an exception give null.
	 */
	protected com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult queryCheckSaleGoods(
			JdClient client, String skuIds) {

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
			if (null == openRpcResult || !openRpcResult.getSuccess()) {
				logger.error(SYS_CODE + "queryCheckSaleGoods 查询京东vop商品可售性接口错误 ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
			}
			logger.error(SYS_CODE + "queryCheckSaleGoods openRpcResult.getResult() ", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
			return openRpcResult;
		} catch (Exception e) {
			logger.error(SYS_CODE + "queryCheckSaleGoods ", e);
		}
		return null;
	}
	
	/**
	 * Fetches one SKU's detail. Unlike queryCheckSaleGoods, it also returns null for an
	 * unsuccessful result.
	 */
	protected com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult queryJdvopGoodsDetailInfo(
			JdClient client, String skuId) {

		if (null == client) {
			logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo 获取京东客户端失败！", client);
			return null;
		}
		if (StringUtils.isBlank(skuId)) {
			logger.error(SYS_CODE + "queryJdvopGoodsDetailInfo skuId 参数错误", skuId);
			return null;
		}
		VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
		// Parsed outside the try, so a non-numeric skuId throws to the caller instead of returning
		// null.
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
		}
		return null;
	}
	
	
	
	
	
	/**
	 * Refreshes prices for every SKU of a pool. It collects all pool ids with price true, so
	 * nothing is queued, then compares each locally known SKU's stored cost and asprice with JD
	 * and sends an edit when either differs. SKUs with a zero JD or sale price are skipped, and a
	 * null computed cost ends the whole pass.
	 */
	protected void synJdVopPrice(DisChannel disChannel, JdClient client, GetSkuPoolInfoItemGoodsResp poolInfo, PoolSkubean poolSkubean) throws Exception {
			List<Long> vopJdSkuIds=getJdVopSkuIds(client,poolInfo,disChannel,null, poolSkubean, true);
			if(ListUtil.isEmpty(vopJdSkuIds)) {
				logger.error(SYS_CODE + ".synJdVopPrice.vopJdSkuIds",poolInfo.getBizPoolId()+"="+poolInfo.getName());
				return;
			}
			List<GetSellPriceGoodsResp> jdVopSellPriceInfo=null;
			// Each SKU is handled on its own, except that a null computed cost returns from the
			// method.
			for(Long vopJdSkuId:vopJdSkuIds) {
				RsSkuDomain goodsBean=getSkuBySkuNo(vopJdSkuId.toString(),disChannel);
				if(null == goodsBean) {
					logger.error(SYS_CODE + ".synJdVopPrice.goodsBean",vopJdSkuId.toString());
					continue;
				}
				if(null==goodsBean.getPricesetNprice()) {
					goodsBean.setPricesetNprice(BigDecimal.ZERO);
				}
				if(null==goodsBean.getPricesetAsprice()) {
					goodsBean.setPricesetAsprice(BigDecimal.ZERO);
				}
				jdVopSellPriceInfo=getJdVopSellPrice(client,vopJdSkuId.toString());
				if(null == jdVopSellPriceInfo || jdVopSellPriceInfo.get(0).getSalePrice().compareTo(BigDecimal.ZERO)==0||
				jdVopSellPriceInfo.get(0).getJdPrice().compareTo(BigDecimal.ZERO)==0) {
					logger.error(SYS_CODE + ".synJdVopPrice.jdVopSellPriceInfo",vopJdSkuId.toString());
					continue;
				}
				
				
				BigDecimal newPrice=makePrice(jdVopSellPriceInfo,client,vopJdSkuId.toString());
				if(null==newPrice) {
					logger.error(SYS_CODE + ".synJdVopPrice.makePrice",vopJdSkuId.toString());
					return;
				}
				
				
				if(goodsBean.getPricesetNprice().compareTo(newPrice)==0&&
						goodsBean.getPricesetAsprice().compareTo(jdVopSellPriceInfo.get(0).getSalePrice())==0) {
					logger.error(SYS_CODE + ".synJdVopPrice.PricesetNprice",vopJdSkuId.toString()+"="+jdVopSellPriceInfo.get(0).getJdPrice());
					continue;
				}
				EditSkuDomain editSkuDomain = new EditSkuDomain();
				editSkuDomain.setSkuId(goodsBean.getSkuId());
				editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
				editSkuDomain.setSkuCode(goodsBean.getSkuCode());
				editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));
				editSkuDomain.setPricesetNprice(newPrice);
				editSkuDomain.setPricesetMakeprice(jdVopSellPriceInfo.get(0).getJdPrice());
				editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
				editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());
				editSkuDomain.setMemberCode(disChannel.getMemberCode());
				editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
				editSkuDomain.setTenantCode(disChannel.getTenantCode());
				String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
				logger.error(SYS_CODE + ".synJdVopPrice.info",json);
				try {
					Map<String, Object> updateMap = new HashMap<>();
					updateMap.put("editSkuDomain", json);
				
					getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);
				
				} catch (Exception e) {
					logger.error(SYS_CODE + ".synJdVopPrice.e", e);
				}

			}
			
	}

	// 直接返回salePrice
	private BigDecimal getSalePrice(BigDecimal salePrice,BigDecimal jdPrice) {
		return salePrice;
		
	}
	
	
	/**
	 * Pages through a pool until a page fails, returns no result, or adds no new id, and returns
	 * every distinct id in order. For example, pages [1,2], [3] and [3] yield [1,2,3] after the
	 * third call. With price false, each page's new ids are queued at once on the data service, so
	 * import starts before paging ends.
	 */
	private List<Long> getJdVopSkuIds(JdClient client,GetSkuPoolInfoItemGoodsResp poolInfo,
			DisChannel disChannel,String tenantCode, PoolSkubean oldpoolSkubean, boolean price) throws Exception {
		if(null==oldpoolSkubean||MapUtil.isEmpty(oldpoolSkubean.getKeymap())) return null;
		List<Long> skuIds=new ArrayList<>();
		int pageIndex=1;
		String serverUrl=(String) oldpoolSkubean.getKeymap().get("serverUrl");
		String appKey=(String) oldpoolSkubean.getKeymap().get("appKey");
		String appSecret=(String) oldpoolSkubean.getKeymap().get("appSecret");
		// The bound grows with pageIndex inside the loop, so the loop runs until one of the
		// returns.
		for(int i=0;i<pageIndex;i++) {
			// Token and client are rebuilt for every page from the keymap credentials.
			String accessToken=getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
			client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
			VopGoodsGetSkuListPageRequest getSkuListPageRequest=new VopGoodsGetSkuListPageRequest();
			getSkuListPageRequest.setBizPoolId(poolInfo.getBizPoolId());
			getSkuListPageRequest.setPageIndex(pageIndex);
			VopGoodsGetSkuListPageResponse getSkuListPageResponse=client.execute(getSkuListPageRequest);
			logger.error(SYS_CODE + ".getSkuListPageResponse"+JsonUtil.buildNonEmptyBinder().toJson(getSkuListPageResponse.getOpenRpcResult()));
			com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult getSkuListResult=getSkuListPageResponse.getOpenRpcResult();
			if(null==getSkuListResult){
				logger.error(SYS_CODE + ".getJdVopSkuIds.openRpcResult",getSkuListPageResponse.getMsg());
				return skuIds;
			}
			if(!getSkuListResult.getSuccess()){
				logger.error(SYS_CODE + ".getJdVopSkuIds.getSuccess",poolInfo.getBizPoolId()+"="+poolInfo.getName()+"="+pageIndex+"="+getSkuListResult.getResultMessage());
				return skuIds;
			}
			pageIndex++;
			// A successful page must carry a result. Ids already seen are not added again;
			// contains is a linear scan over all ids collected so far.
			List<Long> items=getSkuListResult.getResult().getItems();
			List<Long> newitems=new ArrayList<>();
			boolean flag=false;
			if(ListUtil.isNotEmpty(items)) {
				for(Long item:items) {
					if(!skuIds.contains(item)) {
						skuIds.add(item);
						newitems.add(item);
						flag=true;
					}
				}
			}
			if(flag==false) {
				return skuIds;
			}
				
			// price true means the caller only wants the ids, so nothing is queued.
			if(price==false) {
				List<PoolSkubean> poolSkubeanList=new ArrayList<>();
				PoolSkubean poolSkubean=new PoolSkubean();
				poolSkubean.setDisChannel(disChannel);
				poolSkubean.setPoolInfo(poolInfo);
				poolSkubean.setTenantCode(tenantCode);
				poolSkubean.setClient(client);
				poolSkubean.setItems(newitems);
				poolSkubean.setKeymap(oldpoolSkubean.getKeymap());
				poolSkubean.setBrandMap(brandMap);
				// The class-tree snapshot is read from the cache again for each page.
				Map<String, String> inClasstreeCode =DisUtil.getRemotMapAll("inClasstreeCodeKey");
				poolSkubean.setInClasstreeCode(inClasstreeCode);
				poolSkubeanList.add(poolSkubean);
				getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(), poolSkubeanList));
			}
			
			
			
		}
		
		return skuIds;
	}
	
	
	
	/**
	 * Same paging as getJdVopSkuIds; new ids go to the Ex data service instead.
	 */
	private List<Long> getJdVopSkuIdsEx(JdClient client,GetSkuPoolInfoItemGoodsResp poolInfo,
			DisChannel disChannel,String tenantCode, PoolSkubean oldpoolSkubean, boolean price) throws Exception {
		if(null==oldpoolSkubean||MapUtil.isEmpty(oldpoolSkubean.getKeymap())) return null;
		List<Long> skuIds=new ArrayList<>();
		int pageIndex=1;
		String serverUrl=(String) oldpoolSkubean.getKeymap().get("serverUrl");
		String appKey=(String) oldpoolSkubean.getKeymap().get("appKey");
		String appSecret=(String) oldpoolSkubean.getKeymap().get("appSecret");
		for(int i=0;i<pageIndex;i++) {
			String accessToken=getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
			client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);
			VopGoodsGetSkuListPageRequest getSkuListPageRequest=new VopGoodsGetSkuListPageRequest();
			getSkuListPageRequest.setBizPoolId(poolInfo.getBizPoolId());
			getSkuListPageRequest.setPageIndex(pageIndex);
			VopGoodsGetSkuListPageResponse getSkuListPageResponse=client.execute(getSkuListPageRequest);
			logger.error(SYS_CODE + ".getSkuListPageResponse"+JsonUtil.buildNonEmptyBinder().toJson(getSkuListPageResponse.getOpenRpcResult()));
			com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult getSkuListResult=getSkuListPageResponse.getOpenRpcResult();
			if(null==getSkuListResult){
				logger.error(SYS_CODE + ".getJdVopSkuIds.openRpcResult",getSkuListPageResponse.getMsg());
				return skuIds;
			}
			if(!getSkuListResult.getSuccess()){
				logger.error(SYS_CODE + ".getJdVopSkuIds.getSuccess",poolInfo.getBizPoolId()+"="+poolInfo.getName()+"="+pageIndex+"="+getSkuListResult.getResultMessage());
				return skuIds;
			}
			pageIndex++;
			List<Long> items=getSkuListResult.getResult().getItems();
			List<Long> newitems=new ArrayList<>();
			boolean flag=false;
			if(ListUtil.isNotEmpty(items)) {
				for(Long item:items) {
					if(!skuIds.contains(item)) {
						skuIds.add(item);
						newitems.add(item);
						flag=true;
					}
				}
			}
			if(flag==false) {
				return skuIds;
			}
				
			if(price==false) {
				List<PoolSkubean> poolSkubeanList=new ArrayList<>();
				PoolSkubean poolSkubean=new PoolSkubean();
				poolSkubean.setDisChannel(disChannel);
				poolSkubean.setPoolInfo(poolInfo);
				poolSkubean.setTenantCode(tenantCode);
				poolSkubean.setClient(client);
				poolSkubean.setItems(newitems);
				poolSkubean.setKeymap(oldpoolSkubean.getKeymap());
				poolSkubean.setBrandMap(brandMap);
				Map<String, String> inClasstreeCode =DisUtil.getRemotMapAll("inClasstreeCodeKey");
				poolSkubean.setInClasstreeCode(inClasstreeCode);
				poolSkubeanList.add(poolSkubean);
				getSendDataExService().addPutPool(new SendDataExPutThread(getSendDataExService(), poolSkubeanList));
			}
			
			
			
		}
		
		return skuIds;
	}
	
	
	
	/***
	 * 根据收货地址查询四级地址
	 */
	public QueryAreaFourIdOpenResp getAreaByDetailStr(JdClient client, String detailStr) {
		// Returns null on a missing or failed result or any exception; the elapsed time is logged
		// only when the call throws.
		com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.OpenRpcResult openRpcResult=null;
		QueryAreaFourIdOpenResp addressInfo = null;
		long time1=0;
		try {
			VopAddressConvertFourAreaByDetailStrRequest request = new VopAddressConvertFourAreaByDetailStrRequest();
			request.setAddressDetailStr(detailStr);
			time1=System.currentTimeMillis();
			logger.error("getAreaByDetailStr.time.start",time1);
			VopAddressConvertFourAreaByDetailStrResponse response = client.execute(request);
			openRpcResult = response.getOpenRpcResult();
			logger.error(SYS_CODE + "getAreaByDetailStr.openRpcResult"+detailStr, JsonUtil.buildNormalBinder().toJson(openRpcResult));
			if( null == openRpcResult){
				logger.error(SYS_CODE + "getAreaByDetailStr.openRpcResult",response.getMsg());
				return null;
			}
			if(!openRpcResult.getSuccess()){
				logger.error(SYS_CODE + "getAreaByDetailStr.getSuccess",openRpcResult.getResultMessage());
				return null;
			}
			addressInfo=openRpcResult.getResult();
			// A missing town id becomes 0, so the stock and area-limit requests always get a value
			// for it.
			if(null==addressInfo.getTownId()){
				addressInfo.setTownId(0L);
			}
		} catch (Exception e) {
			logger.error("getAreaByDetailStr.request.time",System.currentTimeMillis()-time1);
			logger.error(SYS_CODE + "dgetAreaByDetailStr.异常", e);
			logger.error(SYS_CODE + "dgetAreaByDetailStr.异常1", e.getCause());
			e.printStackTrace();
			return null;
		}
		return addressInfo;
	}

    /**
     * Fetches one SKU's detail and returns null for a missing or unsuccessful result. Execute
     * exceptions propagate to callers, most of which log them and skip the SKU.
     */
    protected com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp getSkuPoolInfoGoodsResp(JdClient client, Long skuId) throws Exception {
        VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
        request.setSkuId(skuId);
        VopGoodsGetSkuDetailInfoResponse getSkuDetailResponse = client.execute(request);
        com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult getSkuDetailResult = getSkuDetailResponse.getOpenRpcResult();

        if(null==getSkuDetailResult){
            logger.error(SYS_CODE + "getSkuPoolInfoGoodsResp.openRpcResult", getSkuDetailResponse.getMsg());
            return null;
        }
        if(!getSkuDetailResult.getSuccess()){
            logger.error(SYS_CODE + ".getSkuPoolInfoGoodsResp.getSuccess", getSkuDetailResult.getResultMessage());
            return null;
        }
        return getSkuDetailResult.getResult();
    }

    /**
     * 组装参数
     * @param channelApiCode 配置-接口编码
     * @param disChannel 分布式调用请求DTO(DisChannel) 渠道定义
     * @param sendParam 渠道api请求关联的参数map
     * @param configMap 对接配置需要的参数
     * @param param
     * @return Map<String, Object>sendParam
     */
    @Override
    public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param)
    {
        // Returns null unless all inputs are present. The token here is looked up with
        // getMemberCode, unlike the memberCcode used elsewhere in this class.
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel || MapUtil.isEmpty(param)){
            return null;
        }
        sendParam.put("token", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(),disChannel.getMemberCode()));
        // For the three query codes, the request asks for the fields listed by defParam and drops
        // the signing parameters.
        if ("cmc.disGoods.getSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode) || "cmc.disGoods.querySendClass".equals(channelApiCode)){
            //构建fields
            List<String> fieldsList = new ArrayList<>();
            defParam(fieldsList);
            sendParam.put("fields",fieldsList);
            sendParam.remove("sign");
            sendParam.remove("v");
            sendParam.remove("format");
            sendParam.remove("timestamp");
            sendParam.remove("app_key");
            return sendParam;
        }
        //用户已存在的参数key互换
        List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>)param.get("apiparamList");
        if (ListUtil.isEmpty(apiparamList)){
            return sendParam;
        }
        for (DisChannelApiparam disChannelApiparam : apiparamList){
            if ("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendGoodsClass".equals(channelApiCode)){
                // For save and update, the pid value must be present. A value of 0 is kept for a
                // top level; any other parent code is replaced by its channel category id from
                // getCategoryId.
                if ("pid".equals(disChannelApiparam.getChannelApiparamKey())){
                    String parentId  = (String) sendParam.remove(disChannelApiparam.getChannelApiparamKey());
                    if (!parentId.equals("0")){
                        String jdParentId = getCategoryId((String) param.get("tenantCode"), (String) param.get("memberCode"),
                                (String) param.get("channelCode"), parentId);
                        sendParam.put(disChannelApiparam.getChannelApiparamKey(),jdParentId);
                    }else {
                        sendParam.put(disChannelApiparam.getChannelApiparamKey(),parentId);
                    }
                    continue;
                }
            }
            // Removes and re-puts the value under the same key, leaving it unchanged.
            sendParam.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
        }
        // sign, v, format, timestamp and app_key are removed from every request built here.
        sendParam.remove("sign");
        sendParam.remove("v");
        sendParam.remove("format");
        sendParam.remove("timestamp");
        sendParam.remove("app_key");
        logger.error(SYS_CODE + ".send");
        return sendParam;
    }

    /**
     * 处理返回结果
     * @param channelApiCode 配置-接口编码
     * @param disChannel 分布式调用请求DTO(DisChannel) 渠道定义
     * @param sendhttpParam rs.sendhttp返回结果
     * @param configMap  对接配置需要的参数
     * @param param
     * @return
     */
    @Override
    public String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // Returns ERROR when the channel or either map is null. Code 0 with a non-empty body
        // counts as success. Otherwise a save request falls back to getSendGoodsClass, and other
        // codes give ERROR.
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }
        String json = null;
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        //添加成功修改状态
        if ("0".equals(jsonToMap.get("code")) && 0 != jsonToMap.size()) {
            //新增
            if ("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){
                // For a save, the created id from data.result is recorded against the local goods
                // class code through saveClassDictionary.
                String data = (String) jsonToMap.get("data");
                Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
                Map<String, Object> resultaMap = (Map<String, Object>)dataMap.get("result");
                if (null == resultaMap){
                    logger.error(SYS_CODE + ".sendComSaveGoodsClass.resultaMap", sendhttpParam.toString() + "==" + configMap.toString() + "========" + json);
                    // A nested code of -3 with the compared duplicate-name message is resolved
                    // through getSendGoodsClass. Any other missing result returns the message text
                    // itself.
                    if ("-3".equals(dataMap.get("code")) && ((String) dataMap.get("msg")).contains("已经存在相同名称的同级分类，请检查后重试")){
                        String sendGoodsClass = getSendGoodsClass(param,(String)param.get("memberCode"),(String)param.get("tenantCode"));
                        if("SUCCESS".equals(sendGoodsClass)){
                            return "SUCCESS";
                        }
                        return "ERROR";
                    }
                    return (String) dataMap.get("msg");
                }
                String id = (String) resultaMap.get("id");
                saveClassDictionary(disChannel,(String)param.get("memberCode"),((RsGoodsClassDomain)param.get("rsGoodsClassDomain")).getGoodsClassCode(),id,(String)param.get("tenantCode"));
            }
            if ("cmc.disGoods.getSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode)){
                RsGoodsClassDomain rsGoodsClassDomain = (RsGoodsClassDomain)param.get("rsGoodsClassDomain");
                String data = (String) jsonToMap.get("data");
                Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
                List<ShopCategory> resultaList = (List<ShopCategory>)dataMap.get("result");
                if (ListUtil.isEmpty(resultaList)){
                    logger.error(SYS_CODE + ".getSendGoodsClass.resultaList", sendhttpParam.toString() + "==" + configMap.toString() + "========" + json+ "*********" + String.valueOf(resultaList));
                    return "ERROR";
                }
                // Maps each returned category id to its name. A mapping is recorded only when the
                // local class code is itself one of those ids.
                HashedMap map = new HashedMap();
                for (ShopCategory val : resultaList){
                    map.put(String.valueOf(val.getCid()),val.getName());
                }
                if (null != rsGoodsClassDomain && StringUtils.isNotBlank(rsGoodsClassDomain.getGoodsClassCode())){
                    if(map.containsKey(rsGoodsClassDomain.getGoodsClassCode())){
                        saveClassDictionary(disChannel,(String)param.get("memberCode"),rsGoodsClassDomain.getGoodsClassCode(),rsGoodsClassDomain.getGoodsClassCode(),(String)param.get("tenantCode"));
                    }
                }
            }
            return "SUCCESS";
        } else if ("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){
            String sendGoodsClass = getSendGoodsClass(param, disChannel.getMemberCode(), disChannel.getTenantCode());
            if("SUCCESS".equals(sendGoodsClass)){
                return "SUCCESS";
            }
            return "ERROR";
        }

        return "ERROR";
    }

    /**
     * Adds the five category field names requested by the query codes.
     */
    private void defParam(List<String> fieldsList){
        fieldsList.add("ID");
        fieldsList.add("PID");
        fieldsList.add("SHOP_CATEGORY_NAME");
        fieldsList.add("SHOP_CATEGORY_LEVEL");
        fieldsList.add("SORT");
    }

    /**
     * Static, so it fetches the internalRouter bean from the Spring context. It returns the code
     * of an existing brand with this name in the tenant, otherwise the return value of
     * sendSaveBrand. A blank name or tenant gives null.
     */
    private static String saveBrand(String brandName,String tenantCode){
        if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("tenantCode", tenantCode);
        mapP.put("brandName", brandName);
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String brandStr = (String) internalRouter.inInvoke("rs.brand.getBrandByName", mapP);
        RsBrand rsBrand = JsonUtil.buildNormalBinder().getJsonToObject(brandStr, RsBrand.class);
        if (null != rsBrand && StringUtils.isNotBlank(rsBrand.getBrandCode())){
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
     * Loads the tenant's brands as a name-to-code map, reading rows from the page result. Parse
     * errors are swallowed and give an empty map, while an empty page gives null. Keys are bare
     * names, not the name-tenant keys that checkBrandMap reads.
     */
    private static Map<String,Object> getBrandAll(String tenantCode){
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String brands = (String) internalRouter.inInvoke("rs.brand.queryBrandPage", mapP);
        List<RsBrand> brandList = null;
        try {
            SupQueryResult<RsBrand> supQueryResult =  JsonUtil.buildNormalBinder().getJsonToObject(brands,SupQueryResult.class);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows())){
                return null;
            }
            brandList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows()), RsBrand.class);
        }catch (Exception e){
        }
        if (ListUtil.isEmpty(brandList)){
            return new HashMap<>();
        }
        Map<String, Object> mapRes = new HashMap<>();
        for (RsBrand rsBrand : brandList){
            mapRes.put(rsBrand.getBrandName(),rsBrand.getBrandCode());
        }
        return mapRes;
    }

    /**
     * 查询默认商品树
     * @return
     */
    public static String getPntreeCode(String tenantCode){
        Map<String, Object> mapR = new HashMap<>();
        mapR.put("pntreeName", "京东默认");
        mapR.put("tenantCode", tenantCode);

        Map<String, Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String pntreeStr = (String) internalRouter.inInvoke("rs.pntree.queryPntreePage", mapP);
        List<RsPntree> pntreeList = null;
        try {
            SupQueryResult<RsPntree> supQueryResult =  JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr,SupQueryResult.class);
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
     * 根据分类树编号和租户查询分类树
     *
     * @param classtreeCode
     * @param tenantCode 租户
     * @return
     */
    private static RsClasstree checkClasstree(String classtreeCode, String tenantCode) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("tenantCode", tenantCode);
        queryMap.put("classtreeCode", classtreeCode);
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        RsClasstree rsClasstree = null;
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String classtreeStr = (String) internalRouter.inInvoke("rs.rsClasstree.getClasstreeByCode", map);
        rsClasstree = JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr, RsClasstree.class);

        return rsClasstree;
    }

    /**
     * Turns the semicolon path into a comma list, for example "1;958;864" becomes "1,958,864",
     * fetches those categories from JD and saves the missing ones. Any failure or an empty result
     * gives null. The assert only runs when assertions are enabled.
     */
    private static Map<String,Object> saveClasstree(String cid,JdClient client,DisChannel disChannel,String pntreeCode){
        com.jd.open.api.sdk.domain.vopsp.CategoryInfoGoodsProvider.response.getCategoryInfoList.OpenRpcResult openRpcResult = null;
        List<GetCategoryInfoGoodsResp> getCategoryInfoGoodsResps = new ArrayList<>();
        try {
            String[] split = cid.split(";");
            StringBuilder cids = null;
            for (String s : split) {
                if (null == cids) {
                    cids = new StringBuilder(s);
                } else {
                    cids.append(",").append(s);
                }
            }

            VopGoodsGetCategoryInfoListRequest request = new VopGoodsGetCategoryInfoListRequest();
            assert null != cids;
            String cidsStr = cids.toString();
            request.setCategoryId(cidsStr);
            VopGoodsGetCategoryInfoListResponse response = client.execute(request);
            openRpcResult = response.getOpenRpcResult();
            if (null == openRpcResult){
                return null;
            }
            if (!openRpcResult.getSuccess()){
                return null;
            }
            getCategoryInfoGoodsResps = openRpcResult.getResult();
            if(ListUtil.isEmpty(getCategoryInfoGoodsResps)){
                return null;
            }
        }catch (Exception e){
            return null;
        }

        //构建处理数据 结构化保存
        return saveClasstreeList(getCategoryInfoGoodsResps,disChannel,pntreeCode);
    }


    /**
     * Saves each category not yet in the resource center for the tenant and returns a code-to-name
     * map of those saved. All saved entries get type 5 and the channel's member.
     */
    private static Map<String,Object> saveClasstreeList(List<GetCategoryInfoGoodsResp> categorysList,DisChannel disChannel,String pntreeCode){
        Map<String,Object> mapM = new HashMap<>();
        for (GetCategoryInfoGoodsResp categorys : categorysList){
            RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
            rsClasstreeDomain.setClasstreeCode(String.valueOf(categorys.getCategoryId()));
            rsClasstreeDomain.setClasstreeName(categorys.getCategoryName());
            rsClasstreeDomain.setClasstreeParentcode("-1");
            // Parent id 0 marks a top-level category, stored with parent code -1; any other parent
            // id is stored as text.
            if (categorys.getParentId() != 0L){
                rsClasstreeDomain.setClasstreeParentcode(String.valueOf(categorys.getParentId()));
            }
            rsClasstreeDomain.setClasstreeLast("1");
            // Level 2 categories receive last flag 0 and the product tree, looked up by the
            // default name when pntreeCode is blank; others keep flag 1 and no tree.
            if (categorys.getCategoryLevel() == 2){
                rsClasstreeDomain.setClasstreeLast("0");
                rsClasstreeDomain.setPntreeCode(pntreeCode);
                if (StringUtils.isBlank(pntreeCode)){
                    rsClasstreeDomain.setPntreeCode(getPntreeCode(disChannel.getTenantCode()));
                }
            }
            rsClasstreeDomain.setClasstreeType("5");
            rsClasstreeDomain.setTenantCode(disChannel.getTenantCode());
            rsClasstreeDomain.setMemberCode(disChannel.getMemberCode());
            rsClasstreeDomain.setMemberName(disChannel.getMemberName());
            RsClasstree rsClasstree = checkClasstree(rsClasstreeDomain.getClasstreeCode(), rsClasstreeDomain.getTenantCode());
            // Only categories missing for the tenant are saved and reported back, so existing
            // levels are left alone.
            if (null == rsClasstree) {
                Map<String, Object> mapR = new HashMap<>();
                mapR.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
                InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
                internalRouter.inInvoke("rs.resource.sendSaveClasstree", mapR);
                mapM.put(String.valueOf(categorys.getCategoryId()),categorys.getCategoryName());
            }
        }
        return mapM;
    }

    /**
     * Image URLs for one SKU: each image of the entry whose id equals skuId becomes the host
     * prefix plus its short path. A failed call, an empty result or an exception gives null, and a
     * reply without that SKU gives an empty list.
     */
    private List<RsGoodsFileDomain> getGoodsFile(String skuId, JdClient client, String tenantCode){
        com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.OpenRpcResult openRpcResult = null;
        List<RsGoodsFileDomain> goodsFilesortDomains = new ArrayList<>();
        try {
            VopGoodsGetSkuImageListRequest request = new VopGoodsGetSkuImageListRequest();
            request.setSkuId(skuId);
            VopGoodsGetSkuImageListResponse response = client.execute(request);
            openRpcResult = response.getOpenRpcResult();

            if (null == openRpcResult) {
                logger.error(SYS_CODE + ".getGoodsFile.openRpcResult", response.getMsg());
                return null;
            }
            if (!openRpcResult.getSuccess()) {
                logger.error(SYS_CODE + ".getGoodsFile.getSuccess", "msg：" + openRpcResult.getResultMessage());
                return null;
            }
            List<GetSkuImageGoodsResp> skuImageGoodsResps = openRpcResult.getResult();
            if (ListUtil.isEmpty(skuImageGoodsResps)) {
                return null;
            }
            for (GetSkuImageGoodsResp skuImageGoodsResp : skuImageGoodsResps) {
                long skuIdL = Long.valueOf(skuId);
                if (skuImageGoodsResp.getSkuId() == skuIdL){
                    List<SkuImageItemGoodsResp> skuImageList = skuImageGoodsResp.getSkuImageList();
                    for (SkuImageItemGoodsResp skuImage : skuImageList){
                        RsGoodsFileDomain rsGoodsFilesortDomain = new RsGoodsFileDomain();
                        rsGoodsFilesortDomain.setGoodsFileUrl("https://img13.360buyimg.com/n1/"+skuImage.getShortPath());
                        rsGoodsFilesortDomain.setTenantCode(tenantCode);
                        goodsFilesortDomains.add(rsGoodsFilesortDomain);
                    }
                }
            }
            return goodsFilesortDomains;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
	
	/**
	 * Sell prices for a comma list of SKUs; null for a missing or unsuccessful result or an
	 * exception.
	 */
	public  List<GetSellPriceGoodsResp>  getJdVopSellPrice(JdClient  client, String skuIds){
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.OpenRpcResult openRpcResult=null;
		try {
			VopGoodsGetSellPriceRequest request = new VopGoodsGetSellPriceRequest();
            request.setSkuId(skuIds);
			VopGoodsGetSellPriceResponse response =  client.execute(request);
			openRpcResult = response.getOpenRpcResult();
            if (null == openRpcResult) {
            	logger.error(SYS_CODE + ".getJdVopSellPrice.openRpcResult" , response.getMsg());
                return null;
            }
            if (!openRpcResult.getSuccess()) {
            	logger.error(SYS_CODE + ".getJdVopSellPrice.getSuccess" , "msg："+openRpcResult.getResultMessage());
                return null;
            }
            
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getJdVopSellPrice.getSuccessStr" , "e："+e);
            e.printStackTrace();
            return null;
		}
		return openRpcResult.getResult();
	}
	
	/**
	 * Cost price from the first sell-price entry. The global rule JSON maps first-level category
	 * ids to a scale. When the JD price exceeds the sale price, the cost is sale + (jd - sale) ×
	 * scale, half-up to 2 decimals; otherwise it is the sale price. Example: jd 120, sale 100,
	 * scale 0.5 give 110.00. skuIds must be a single id, because it is parsed as a Long for the
	 * detail call. A missing rule, an empty list or any exception give null.
	 */
	public  BigDecimal  makePrice(List<GetSellPriceGoodsResp> result,JdClient  client, String skuIds){

		if (ListUtil.isEmpty(result)) {
			return null;
		}
		try {
			String value = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-"
					+ "jdPriceRule" + "-" + "jdPriceRule");
			
			if(StringUtils.isBlank(value)) {                
				logger.error(SYS_CODE + ".makePrice.value is null");
				return null;
			}
			Map<String,String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(value,String.class,String.class);
			
			if(MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".makePrice.jsonToMap is null");
				return null;
			}
		
			for (GetSellPriceGoodsResp getSellPriceGoodsResp : result) {
				com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client,Long.valueOf(skuIds));
				String jdVopCategory = jdVopGoodsInfo.getCategory();
				String[] split = jdVopCategory.split(";");
				// The rule is chosen by the first path segment; for example "1;958;864" selects
				// the scale stored for 1.
				String lastClasstree = split[0];
				String scale = jsonToMap.get(lastClasstree);
				logger.error(SYS_CODE + ".makePrice.jdPrice",":skuNo:"+skuIds+":scale:"+scale+":getSellPriceGoodsResp.getJdPrice():"+getSellPriceGoodsResp.getJdPrice()+":scale:"+getSellPriceGoodsResp.getSalePrice());
				
				// Only the first entry is examined, since both branches return during the first
				// iteration.
				if (StringUtils.isNotBlank(scale)&&getSellPriceGoodsResp.getJdPrice().compareTo(getSellPriceGoodsResp.getSalePrice())>0) {
					 BigDecimal jdPrice = (getSellPriceGoodsResp.getJdPrice().subtract(getSellPriceGoodsResp.getSalePrice())).multiply(new BigDecimal(scale)).add(getSellPriceGoodsResp.getSalePrice());
					 return jdPrice.setScale(2,RoundingMode.HALF_UP);
				}else{
					return getSellPriceGoodsResp.getSalePrice();
				}
			}
		}catch (Exception e) {
			logger.error(SYS_CODE + ".makePrice.e",e);
			return null;
		}
		return null;
	}
	
	/**
	 * Listing states for a comma list of SKUs; null for a missing or unsuccessful result or an
	 * exception.
	 */
	public  List<GetSkuStateGoodsResp>  getSkuStateListRequest(JdClient  client, String skuIds){
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuStateList.OpenRpcResult openRpcResult=null;
		try {
			VopGoodsGetSkuStateListRequest request = new VopGoodsGetSkuStateListRequest();
            request.setSkuId(skuIds);
			VopGoodsGetSkuStateListResponse response =  client.execute(request);
			openRpcResult = response.getOpenRpcResult();
            if (null == openRpcResult) {
            	logger.error(SYS_CODE + ".getSkuStateList.openRpcResult" , response.getMsg());
                return null;
            }
            if (!openRpcResult.getSuccess()) {
            	logger.error(SYS_CODE + ".getSkuStateList.getSuccess" , "msg："+openRpcResult.getResultMessage());
                return null;
            }
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSkuStateList.getSuccessStr" , "e："+e);
            e.printStackTrace();
            return null;
		}return openRpcResult.getResult();
	}
	
	/**
	 * Area-limit check for a comma list of SKUs at the resolved area. Returns null when the area
	 * is null, the result is missing or unsuccessful, or anything throws.
	 */
	public  List<CheckAreaLimitGoodsResp>  checkAreaLimitListRequest(QueryAreaFourIdOpenResp areaFourIdOpenResp, JdClient  client, String skuIds,String areaStr){
		com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkAreaLimitList.OpenRpcResult openRpcResult=null;
		try {
			AreaBaseInfoGoodsReq areaBaseInfoGoodsReq = new AreaBaseInfoGoodsReq();
			if(null ==areaFourIdOpenResp){
				return null;
			}
			GetStockByIdGoodsReq getStockByIdGoodsReq = new GetStockByIdGoodsReq();
			getStockByIdGoodsReq.setAreaInfo(areaBaseInfoGoodsReq);
			List<SkuNumBaseGoodsReq> skuNumBaseGoodsReqs = new ArrayList<SkuNumBaseGoodsReq>();
			getStockByIdGoodsReq.setSkuNumInfoList(skuNumBaseGoodsReqs);
			VopGoodsCheckAreaLimitListRequest request = new VopGoodsCheckAreaLimitListRequest();
            request.setSkuId(skuIds);
            request.setCityId(areaFourIdOpenResp.getCityId());
            request.setCountyId(areaFourIdOpenResp.getCountyId());
            request.setProvinceId(areaFourIdOpenResp.getProvinceId());
            request.setTownId(areaFourIdOpenResp.getTownId());
			VopGoodsCheckAreaLimitListResponse response =  client.execute(request);
			openRpcResult = response.getOpenRpcResult();
            if (null == openRpcResult) {
            	logger.error(SYS_CODE + ".checkAreaLimitListRequest.openRpcResult" , response.getMsg());
                return null;
            }
            if (!openRpcResult.getSuccess()) {
            	logger.error(SYS_CODE + ".checkAreaLimitListRequest.getSuccess" , "msg："+openRpcResult.getResultMessage());
                return null;
            }
		} catch (Exception e) {
			logger.error(SYS_CODE + ".checkAreaLimitListRequest.getSuccessStr" , "e："+e);
            e.printStackTrace();
            return null;
		}
		return openRpcResult.getResult();
	}
	
	/**
	 * Fetches type 6 messages and sorts them by type. Listing changes and info updates are
	 * processed on new raw threads, so this method returns before they finish. Pool additions are
	 * queued on the data service and pool removals sent to sendUpdateSoldOutGoods inline. A null
	 * from queryVopMsg gives ERROR; otherwise the result is SUCCESS.
	 */
	protected String synJdMsg(final DisChannel disChannel, final JdClient client) throws Exception {
		String tenantCode=disChannel.getTenantCode();
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = null;
		openRpcResult = queryVopMsg(client,"6");
		if (null == openRpcResult) {
			return "ERROR";
		}
		if (openRpcResult.getSuccess()) {
			List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
			if (ListUtil.isNotEmpty(vopBizTransMessageList)) {
				List<VopBizTransMessage> poolGoodsDelOrAddList = new ArrayList<VopBizTransMessage>();
				final List<VopBizTransMessage> poolGoodsInformationUpdateList = new ArrayList<VopBizTransMessage>();
				List<VopBizTransMessage> poolGoodsInvoiceOrAddList = new ArrayList<VopBizTransMessage>();
				final List<VopBizTransMessage> poolGoodsPutOrSoldList = new ArrayList<VopBizTransMessage>();
				List<VopBizTransMessage> poolGoodsPriceUpdateList = new ArrayList<VopBizTransMessage>();
				for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
					int type=vopBizTransMessage.getType();
					switch (type) {
					case 2://商品价格更新 
						poolGoodsPriceUpdateList.add(vopBizTransMessage);
						break;
					case 4://商品上下架变更通知
						poolGoodsPutOrSoldList.add(vopBizTransMessage);
						break;
					case 6://池子商品增删
						poolGoodsDelOrAddList.add(vopBizTransMessage);
						break;
					case 11://商品开票属性变化通知 
						poolGoodsInvoiceOrAddList.add(vopBizTransMessage);
						break;
					case 16://商品信息修改通知
						poolGoodsInformationUpdateList.add(vopBizTransMessage);
					}
				}
				
				//上下架信息
				if(ListUtil.isNotEmpty(poolGoodsPutOrSoldList)) {
					new Thread(new Runnable() {  
						public void run() {  
							List<String> del2addGoodsNoList = new ArrayList<String>();
							Map<String, Object> contentMap = null;
							Map<String, Object> contentMapStr =null;
							String content = null;
							String skuId = null;
							String state = null;
							List<String> goodsIdList = null;
							for(VopBizTransMessage vopBizTransMessage : poolGoodsPutOrSoldList) {
								// Each message is reserialized to a map to read its content, which
								// is itself JSON holding skuId and state.
								contentMapStr = getMap(JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));
								if (MapUtil.isNotEmpty(contentMapStr)) {
									Object content1 = contentMapStr.get("content");
									if (null != content1) {
										content = content1.toString();
									}}
								if (StringUtils.isNotBlank(content)) {
									contentMap = getMap(content);
									if (MapUtil.isNotEmpty(contentMap)) {
										logger.error(SYS_CODE + ".contentMap>>>>>>>>>>>>>>>>"+JsonUtil.buildNonEmptyBinder().toJson(contentMap));
										skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
										goodsIdList = getGoodsIdList(skuId);
										state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));
									}if (ListUtil.isNotEmpty(goodsIdList)) {
										logger.error(SYS_CODE + ".contentMap++++++++++="+JsonUtil.buildNonEmptyBinder().toJson(goodsIdList));
										// state decides between sold-out and shelve in
										// soldOrShelveGoodsByGoodsIds.
										soldOrShelveGoodsByGoodsIds(goodsIdList, state,tenantCode, disChannel);
									}
								}	
							}
						}  
			
					}).start();
					
				}
				//池子商品增删
				if(ListUtil.isNotEmpty(poolGoodsDelOrAddList)) {
					List<Long> addGoodsVopIds = new ArrayList<Long>();
					List<String> delGoodsVopIds = new ArrayList<String>();
					List<String> pageNums = new ArrayList<String>();
					Map<String, Object> contentMap = null;
					Map<String, Object> contentMapStr =null;
					String content = null;
					String skuId = null;
					String state = null;
					String page_num = null;
					for(VopBizTransMessage vopBizTransMessage : poolGoodsDelOrAddList) {
						contentMapStr = getMap(JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));
						if (MapUtil.isNotEmpty(contentMapStr)) {
							Object content1 = contentMapStr.get("content");
							if (null != content1) {
								content = content1.toString();
							}}
						if (StringUtils.isNotBlank(content)) {
							contentMap = getMap(content);
							if (MapUtil.isNotEmpty(contentMap)) {
								skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
								state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));
								page_num = JsonUtil.buildNormalBinder().toJson(contentMap.get("page_num"));
							}
						}
						// Only state "1" adds a SKU to the pool and only state "2" sends it to
						// the removal list; state 0 changes nothing.
						if("1".equals(state)) {//state 状态 0:没变化 1:加到池子内 2:从池子中踢出
							addGoodsVopIds.add(Long.parseLong(skuId));
							//新增商品ID     
							pageNums.add(page_num);
						}else {	
							if("2".equals(state)) {
								delGoodsVopIds.add(skuId);
							}
						}
					}
						if(ListUtil.isNotEmpty(addGoodsVopIds)) {
							List<GetSkuPoolInfoItemGoodsResp> result = new ArrayList<GetSkuPoolInfoItemGoodsResp>();
							List<PoolSkubean> poolSkubeanList = new ArrayList<PoolSkubean>();
							PoolSkubean poolSkubean = new PoolSkubean();
							GetSkuPoolInfoItemGoodsResp poolInfo = new GetSkuPoolInfoItemGoodsResp();
							for(String page_nums : pageNums){
								poolSkubean.setDisChannel(disChannel);
								poolSkubean.setPoolInfo(poolInfo);
								poolSkubean.setTenantCode(tenantCode);
								poolSkubean.setClient(client);
								poolSkubean.setItems(addGoodsVopIds);
								poolSkubeanList.add(poolSkubean);
								getSendDataService().addPutPool(new SendDataPutThread(getSendDataService(),poolSkubeanList));
							}	
					}
					if(ListUtil.isNotEmpty(delGoodsVopIds)) {
						List<Integer> delGoodsIds = new ArrayList<Integer>();
						for (String delGoodsId : delGoodsVopIds) {
							// Only SKUs that have local resource goods are collected for the
							// sold-out call.
							GoodsBean goodsBean = getGoodsBySkuNo(delGoodsId,disChannel);
							if (null != goodsBean) {
								RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();
								delGoodsIds.add(rsResourceGoods.getGoodsId());
							}
						}
						// An empty id list is only logged by delGoodsByGoodsIds.
						delGoodsByGoodsIds(delGoodsIds);
					}
					
				}
				
				if(ListUtil.isNotEmpty(poolGoodsInformationUpdateList)) {
					new Thread(new Runnable() {  
						public void run() {  

							List<Long> addGoodsVopIds = new ArrayList<Long>();
							Map<String, Object> contentMap = null;
							Map<String, Object> contentMapStr =null;
							for(VopBizTransMessage vopBizTransMessage : poolGoodsInformationUpdateList) {
								String content = null;
								
								contentMapStr = getMap(JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));
								if (MapUtil.isNotEmpty(contentMapStr)) {
									Object content1 = contentMapStr.get("content");
									if (null != content1) {
										content = content1.toString();
									}}
								String skuId = null;
								if (StringUtils.isNotBlank(content)) {
									contentMap = getMap(content);
									if (MapUtil.isNotEmpty(contentMap)) {
										skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
									}
									// Known goods are refreshed through updateGoodsSku with the
									// list of goods numbers collected so far.
									GoodsBean goodsBean =getGoodsBySkuNo(skuId,disChannel);
									logger.error(SYS_CODE + ".synJdMsgStr"+JsonUtil.buildNonEmptyBinder().toJson(goodsBean));
									if (goodsBean != null) {
										RsResourceGoodsDomain rsResourceGoods = goodsBean.getRsResourceGoods();
										addGoodsVopIds.add(Long.parseLong(rsResourceGoods.getGoodsNo()));
										updateGoodsSku(client,addGoodsVopIds,disChannel,tenantCode);
									}
								}
							}
						}  
			
					}).start();
					
				}

			}
		}
		return "SUCCESS";
	}
	
	/**
	 * Reads listing-change (4) then info-update (16) messages and queues each on SendGoodsService.
	 * A failed query returns ERROR at once, even after type 4 was already queued, and an empty
	 * type is skipped. After each message is queued, the whole list of its type is passed to
	 * deleteVopMsgByIds.
	 */
	protected String synJdGoodsMessage(DisChannel disChannel,JdClient jdClient, Map<String, Object> keyMap) {
		
		    String type="4,16";
	    	String[] types = type.split(",");
			for (String messageType : types) {
				com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = queryVopMsg(jdClient,messageType);
				
				if (null == openRpcResult || !openRpcResult.getSuccess()) {
					logger.error(SYS_CODE + " .synJdGoodsMessage： 京东返回信息错误");
					return "ERROR";
				}
				
				List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
				if (null == vopBizTransMessageList || ListUtil.isEmpty(vopBizTransMessageList)) {
					logger.error(SYS_CODE + ".synJdGoodsMessage type="+messageType+"=====vopBizTransMessageList="+vopBizTransMessageList);
					continue;
				}
				
				List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<JdResponseMessageContentDomain>();
				for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {

					JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
					jdResponseMessageContentDomain.setDisChannel(disChannel);
					jdResponseMessageContentDomain.setKeyMap(keyMap);
					
					try {
						// Copies the message's non-null fields onto the domain, which already
						// holds the channel and keymap.
						BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
						jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
						getSendGoodsService().addPutPool(new SendGoodsPutThread(getSendGoodsService(),jdResponseMessageContentDomain));
						String msgId = jdResponseMessageContentDomain.getId()+"";
					
						logger.info(SYS_CODE + ".deleteVopMsgById msgId", msgId);
						JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessageList, jdClient);
					}catch (Exception e) {
						logger.error(SYS_CODE + " .synJdGoodsMessage " , e);
					}
				}
			}
		return "SUCCESS";
	}

	/**
	 * Same as synJdGoodsMessage, but queued on SendGoodsExService.
	 */
	protected String synJdGoodsMessageCrm(DisChannel dischannel, JdClient client, Map<String, Object> keyMap) {
		// 同步京东商品状态变更数据
		String type = "4,16";
		String[] types = type.split(",");
		for (String messageType : types) {
			com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = queryVopMsg(client, messageType);
			if (null == openRpcResult || !openRpcResult.getSuccess()) {
				logger.error(SYS_CODE + " .synJdGoodsMessage： 京东返回信息错误");
				return "ERROR";
			}
			List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
			if (null == vopBizTransMessageList || ListUtil.isEmpty(vopBizTransMessageList)) {
				logger.error(SYS_CODE + ".synJdGoodsMessage" + " type=" + messageType + "=====vopBizTransMessageList=" + vopBizTransMessageList);
				continue;
			}
			List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<JdResponseMessageContentDomain>();
			for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
				JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
				jdResponseMessageContentDomain.setDisChannel(dischannel);
				jdResponseMessageContentDomain.setKeyMap(keyMap);
				try {
					BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
					jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
					// 放入商品消息线程池中
					getSendGoodsExService().addPutPool(new SendGoodsExPutThread(getSendGoodsExService(), jdResponseMessageContentDomain));
					String msgId = jdResponseMessageContentDomain.getId() + "";
					logger.info(SYS_CODE + ".deleteVopMsgById msgId", msgId);
					JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessageList, client);
				} catch (Exception e) {
					logger.error(SYS_CODE + " .synJdGoodsMessage ", e);
				}

			}
		}
		return "SUCCESS";
	}

	/**
	 * Same as synJdGoodsMessage, but queued on SendGoodsDownService.
	 */
	protected String synJdGoodsMessageDown(DisChannel dischannel, JdClient client, Map<String, Object> keyMap) {
		// 同步京东商品状态变更数据
		String type = "4,16";
		String[] types = type.split(",");
		for (String messageType : types) {
			com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = queryVopMsg(client, messageType);
			if (null == openRpcResult || !openRpcResult.getSuccess()) {
				logger.error(SYS_CODE + " .synJdGoodsMessage： 京东返回信息错误");
				return "ERROR";
			}
			List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
			if (null == vopBizTransMessageList || ListUtil.isEmpty(vopBizTransMessageList)) {
				logger.error(SYS_CODE + ".synJdGoodsMessage" + " type=" + messageType + "=====vopBizTransMessageList=" + vopBizTransMessageList);
				continue;
			}
			List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<JdResponseMessageContentDomain>();
			for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
				JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
				jdResponseMessageContentDomain.setDisChannel(dischannel);
				jdResponseMessageContentDomain.setKeyMap(keyMap);
				try {
					BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
					jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
					// 放入商品消息线程池中
					getSendGoodsDownService().addPutPool(new SendGoodsDownPutThread(getSendGoodsDownService(), jdResponseMessageContentDomain));
					String msgId = jdResponseMessageContentDomain.getId() + "";
					logger.info(SYS_CODE + ".deleteVopMsgById msgId", msgId);
					JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessageList, client);
				} catch (Exception e) {
					logger.error(SYS_CODE + " .synJdGoodsMessage ", e);
				}

			}
		}
		return "SUCCESS";
	}

	/**
	 * Queues each pool add/remove message with the channel, keymap and client. ERROR when the
	 * query fails or returns nothing. No message is deleted here.
	 */
	protected String synJdGoodsAddOrRemoveMessage(DisChannel dischannel, JdClient client, Map<String, Object> keyMap) {
		// 同步京东商品状态变更数据
		String type = "6";
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = queryVopMsg(client, type);
		if (null == openRpcResult || !openRpcResult.getSuccess()) {
			logger.error(SYS_CODE + " .synJdGoodsMessage： 京东返回信息错误");
			return "ERROR";
		}
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		if (null != vopBizTransMessageList && !ListUtil.isEmpty(vopBizTransMessageList)) {
			List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<JdResponseMessageContentDomain>();
			for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
				JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
				try {
					BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
					jdResponseMessageContentDomain.setDisChannel(dischannel);
					jdResponseMessageContentDomain.setKeyMap(keyMap);
					jdResponseMessageContentDomain.setClient(client);
					jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
					// 放入商品消息线程池中
					int putPoolTask = getSendGoodsService().getPutPoolTask();
					if (300 < putPoolTask) {

						logger.error(SYS_CODE + " .putPoolTask ", putPoolTask);
						continue;
					}

					getSendGoodsService().addPutPool(new SendAddOrRemoveGoodsPutThread(getSendAddOrRemoveGoodsService(), jdResponseMessageContentDomain));

				} catch (Exception e) {
					logger.error(SYS_CODE + " .synJdGoodsMessage ", e);
				}

			}
		} else {
			logger.error(SYS_CODE + ".synJdGoodsMessage" + " type=" + type + "=====vopBizTransMessageList=" + dischannel.getTenantCode() + vopBizTransMessageList);
			return "ERROR";
		}
		return "SUCCESS";
	}

	/**
	 * Add/remove messages queued on SendGoodsDownService and then deleted one by one by id. ERROR
	 * when the query fails or returns nothing.
	 */
	protected String synJdGoodsAddOrRemoveMessageCrm(DisChannel dischannel, JdClient client, Map<String, Object> keyMap) {
		// 同步京东商品状态变更数据
		String type = "6";
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = queryVopMsg(client, type);
		
		// 临时标志：缓存中配置了结果时，用其替代京东接口返回的结果
		String value = SupDisUtil.getMap("DdFalgSetting-key", dischannel.getTenantCode().concat("-").concat("openRpcResult").concat("-").concat("openRpcResult"));
		// The flag key has the form T1-openRpcResult-openRpcResult; synJdVopGoodsPriceDown reads
		// the same key, so one cached result feeds both.
		if(StringUtils.isNotBlank(value)){
			openRpcResult = (com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult) JsonUtil.buildNormalBinder().getJsonToObject(value, com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult.class);
		}
		
		if (null == openRpcResult || !openRpcResult.getSuccess()) {
			logger.error(SYS_CODE + " .synJdGoodsAddOrRemoveMessageCrm： 京东返回信息错误");
			return "ERROR";
		}
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		if (null != vopBizTransMessageList && !ListUtil.isEmpty(vopBizTransMessageList)) {
			List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<JdResponseMessageContentDomain>();
			for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
				JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
				try {
					BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
					
					jdResponseMessageContentDomain.setDisChannel(dischannel);
					jdResponseMessageContentDomain.setKeyMap(keyMap);
					jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
					// 放入商品消息线程池中
					int putPoolTask = getSendGoodsService().getPutPoolTask();
					// The task count is read from SendGoodsService, although the message goes to
					// SendGoodsDownService.
					if (300 < putPoolTask) {

						logger.error(SYS_CODE + ".synJdGoodsAddOrRemoveMessageCrm" + ".putPoolTask ", putPoolTask);
						continue;
					}
					// 放入商品消息线程池中
					getSendGoodsDownService().addPutPool(new SendGoodsDownPutThread(getSendGoodsDownService(), jdResponseMessageContentDomain));
					String msgId = jdResponseMessageContentDomain.getId() + "";
					logger.info(SYS_CODE + ".synJdGoodsAddOrRemoveMessageCrm" + ".deleteVopMsgById msgId", msgId);
					deleteVopMsgById(client, msgId);
				} catch (Exception e) {
					logger.error(SYS_CODE + " .synJdGoodsAddOrRemoveMessageCrm.synJdGoodsMessage ", e);
				}
			}
		} else {
			logger.error(SYS_CODE + ".synJdGoodsAddOrRemoveMessageCrm" + " type=" + type + "=====vopBizTransMessageList=" + dischannel.getTenantCode() + vopBizTransMessageList);
			return "ERROR";
		}
		return "SUCCESS";
	}

	/**
	 * Splits a comma list into strings, keeping blanks and whitespace as given.
	 */
	private static List<String> getGoodsIdList(String goodsIdStr) {
		String[] idStr = goodsIdStr.split(",");
		List<String> goodsIdList = new ArrayList<String>();
		for (String id : idStr) {
			goodsIdList.add(id);
		}
		return goodsIdList;
	}

	/**
	 * Parses JSON into a map; invalid text gives null instead of throwing.
	 */
	private static Map<String, Object> getMap(String result) {
		Map<String, Object> jsonToMap = null;

		try {
			jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
		} catch (Exception e) {
			return null;

		}
		return jsonToMap;
	}

	
	/**
	 * Queues each price-change message on the price service, then deletes only the queued ones in
	 * a single call. Messages skipped by the 300-task limit are not deleted. A failed query or an
	 * empty list gives ERROR.
	 */
	protected String synJdVopGoodsPrice(JdClient client, DisChannel channel, Map<String, Object> configMap) {
		UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(String.valueOf(JdMessageType.updateGoodsPrice.getType()), client);
		//错误
		if (ResultCode.ERROR.getCode().equals(openRpcResultUtilResultBean.getCode())) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.openRpcResultUtilResultBean", JsonUtil.buildNonDefaultBinder().toJson(openRpcResultUtilResultBean));
			return "ERROR";
		}

		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = openRpcResultUtilResultBean.getData();
		if (!openRpcResult.getSuccess()) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.openRpcResult", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
			return "ERROR";
		}
		
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		if (ListUtil.isEmpty(vopBizTransMessageList)) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.vopBizTransMessageList", JsonUtil.buildNonDefaultBinder().toJson(vopBizTransMessageList));
			return "ERROR";
		}
		List<VopBizTransMessage> vopBizTransMessages = new ArrayList<>();
		for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
			
			String content = vopBizTransMessage.getContent();
			
			JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
			jdResponseMessageContentDomain.setDisChannel(channel);
			jdResponseMessageContentDomain.setContent(content);
			jdResponseMessageContentDomain.setKeyMap(configMap);
			jdResponseMessageContentDomain.setType(vopBizTransMessage.getType());
			jdResponseMessageContentDomain.setId(vopBizTransMessage.getId());
			logger.info(SYS_CODE + ".synJdVopGoodsPrice.vopBizTransMessage", vopBizTransMessage.getType() +"======================"+ JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));

			int putPoolTask = getSendGoodsService().getPutPoolTask();
            if (300 < putPoolTask) {
                logger.error(SYS_CODE + " .putPoolTask ", putPoolTask);
                continue;
            }
            
            getSendGoodsPriceService().addPutPool(new SendGoodsPricePutThread(getSendGoodsPriceService(), jdResponseMessageContentDomain));
            vopBizTransMessages.add(vopBizTransMessage);

		}
		
		// Only messages actually queued are deleted, in one call.
		if (ListUtil.isNotEmpty(vopBizTransMessages)) {
			JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessages, client);
		}

		return "SUCCESS";
	}
	
	/**
	 * Same as synJdVopGoodsPrice, but queued on the Ex price service.
	 */
	protected String synJdVopGoodsPriceCrm(JdClient client, DisChannel channel, Map<String, Object> configMap) {
		UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(String.valueOf(JdMessageType.updateGoodsPrice.getType()), client);
		//错误
		if (ResultCode.ERROR.getCode().equals(openRpcResultUtilResultBean.getCode())) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.openRpcResultUtilResultBean", JsonUtil.buildNonDefaultBinder().toJson(openRpcResultUtilResultBean));
			return "ERROR";
		}

		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = openRpcResultUtilResultBean.getData();
		if (!openRpcResult.getSuccess()) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.openRpcResult", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
			return "ERROR";
		}
		
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		if (ListUtil.isEmpty(vopBizTransMessageList)) {
			logger.error(SYS_CODE + ".synJdVopGoodsPrice.vopBizTransMessageList", JsonUtil.buildNonDefaultBinder().toJson(vopBizTransMessageList));
			return "ERROR";
		}
		List<VopBizTransMessage> vopBizTransMessages = new ArrayList<>();
		for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
			
			String content = vopBizTransMessage.getContent();
			
			JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
			jdResponseMessageContentDomain.setDisChannel(channel);
			jdResponseMessageContentDomain.setContent(content);
			jdResponseMessageContentDomain.setKeyMap(configMap);
			jdResponseMessageContentDomain.setType(vopBizTransMessage.getType());
			jdResponseMessageContentDomain.setId(vopBizTransMessage.getId());
			logger.info(SYS_CODE + ".synJdVopGoodsPrice.vopBizTransMessage", vopBizTransMessage.getType() +"======================"+ JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));

			int putPoolTask = getSendGoodsService().getPutPoolTask();
            if (300 < putPoolTask) {
                logger.error(SYS_CODE + " .putPoolTask ", putPoolTask);
                continue;
            }
            
            getSendGoodsPriceExService().addPutPool(new SendGoodsPriceExPutThread(getSendGoodsPriceExService(), jdResponseMessageContentDomain));
            vopBizTransMessages.add(vopBizTransMessage);

		}
		
		if (ListUtil.isNotEmpty(vopBizTransMessages)) {
			JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessages, client);
		}

		return "SUCCESS";
	}




	/**
	 * 同步京东vop商品价格降降价信息
	 * 1,先通过FlagSetting 查看有没有获取到京东更新信息,没有再经行查询
	 * 2,获取订阅消息没有被处理过的消息，并对其进行更新，
	 * 3,更新后向远程订阅消息中删除已处理过的商品价格下降信息
	 * @param client
	 * @return
	 */
	protected String synJdVopGoodsPriceDown(JdClient client,DisChannel disChannel,Map<String,Object> configMap){
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = null;
		//1
		String value = SupDisUtil.getMap("DdFalgSetting-key",disChannel.getTenantCode().concat("-").concat("openRpcResult").concat("-").concat("openRpcResult"));
		// A cached result under the shared flag key skips the JD query and its success check.
		if(StringUtils.isNotBlank(value)) openRpcResult = (com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult) JsonUtil.buildNormalBinder().getJsonToObject(value,com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult.class);
		else {


			//2
			UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(String.valueOf(JdMessageType.updateGoodsPrice.getType()),client);
			if(ResultCode.ERROR.getCode().equals(openRpcResultUtilResultBean.getCode())){
				logger.error(SYS_CODE+".synJdVopGoodsPriceDown.openRpcResultUtilResultBean", JsonUtil.buildNonDefaultBinder().toJson(openRpcResultUtilResultBean));
				return "ERROR";
			}
			openRpcResult = openRpcResultUtilResultBean.getData();
			if(!openRpcResult.getSuccess()){
				logger.error(SYS_CODE+".synJdVopGoodsPriceDown.openRpcResult", JsonUtil.buildNonDefaultBinder().toJson(openRpcResult));
				return "ERROR";

			}


		}
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		if(ListUtil.isEmpty(vopBizTransMessageList)){
			logger.error(SYS_CODE+".synJdVopGoodsPriceDown.vopBizTransMessageList", JsonUtil.buildNonDefaultBinder().toJson(vopBizTransMessageList));
			return "ERROR";
		}
		//3
		List<VopBizTransMessage> vopBizTransMessages = new ArrayList<>();
		for(VopBizTransMessage vopBizTransMessage:vopBizTransMessageList){
			String content = vopBizTransMessage.getContent();
			JdResponseMessageContentDomain jdResponseMessageContentDomain =new JdResponseMessageContentDomain();
			jdResponseMessageContentDomain.setDisChannel(disChannel);
			jdResponseMessageContentDomain.setContent(content);
			jdResponseMessageContentDomain.setKeyMap(configMap);
			jdResponseMessageContentDomain.setType(vopBizTransMessage.getType());
			jdResponseMessageContentDomain.setId(vopBizTransMessage.getId());
			logger.info(SYS_CODE+".synJdVopGoodsPriceDown.vopBizTransMessage",vopBizTransMessage.getType()+"======================" +JsonUtil.buildNormalBinder().toJson(vopBizTransMessage));
			int getPoolTask=getSendGoodsService().getPutPoolTask();
        	if(300<getPoolTask){
        		logger.error(SYS_CODE + " .putPoolTask ", getPoolTask);
        		continue;
        	}
			getSendGoodsPriceDownService().addPutPool(new
			SendGoodsPriceDownPutThread(getSendGoodsPriceDownService(),jdResponseMessageContentDomain));
			vopBizTransMessages.add(vopBizTransMessage);
		}
		if(ListUtil.isNotEmpty(vopBizTransMessages)){
			JdInterfaceUtil.deleteVopMsgByIds(vopBizTransMessages,client);
		}

		return "SUCCESS";
	}

	/**
	 * 日期之前的订阅消息删除
	 * @param type
	 * @param endDate
	 * @param jdClient
	 * @return
	 */
	public String deleteVopMsgByDateAndType(String type,String endDate,JdClient jdClient){
		// An ERROR from loopDeleteMessage, meaning no messages were returned, is not counted as a
		// failure.
		String[] types = type.split(",");
		int flag = 0;
		for(String messageType:types){
			String deleteResult = loopDeleteMessage(messageType,endDate,jdClient);
			logger.info(SYS_CODE+".deleteVopMsgByDateAndType.deleteResult",deleteResult);
			if("京东消息删除失败".equals(deleteResult) || "时间格式错，请传入：yyyy-MM-dd HH:mm:ss".equals(deleteResult)){
				flag++;
			}
		}
		// Every type is attempted; "ERROR" is returned if any type failed to delete or had a bad date.
		return flag == 0 ? "SUCCESS" : "ERROR";
	}


	/**
	 * Repeatedly fetches messages of one type and deletes those created before endDate. It stops
	 * when a batch has none older (returning a done message with the running count), when the
	 * batch is empty (ERROR), when the date can't be parsed, or when a delete fails.
	 */
	public String loopDeleteMessage(String messageType,String endDate,JdClient jdClient){
		Integer count = 0;
		while(true){
			UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(messageType,jdClient);
			// The query's data is read directly, so the query must have succeeded.
			List<VopBizTransMessage> vopBizTransMessageList = openRpcResultUtilResultBean.getData().getResult();
			System.out.println(JsonUtil.buildNormalBinder().toJson(openRpcResultUtilResultBean));
			if(ListUtil.isEmpty(vopBizTransMessageList)){
				return "ERROR";
			}
			Date compareDate = null;
			try {
				// Parsed on every pass. A bad format ends the loop with the fixed error text that
				// deleteVopMsgByDateAndType counts as a failure.
				compareDate =DateUtil.getDateToString(endDate, "yyyy-MM-dd HH:mm:ss");
			} catch (Exception e) {
				return "时间格式错，请传入：yyyy-MM-dd HH:mm:ss";
			}
			StringBuffer messageId = new StringBuffer();
			for(VopBizTransMessage vopBizTransMessage:vopBizTransMessageList){
				Date created = vopBizTransMessage.getCreated();
				// compareTo above 0 means the message was created strictly before endDate; later
				// messages are left in place.
				if(compareDate.compareTo(created)>0){
					count++;
					messageId.append(vopBizTransMessage.getId()).append(",");
				}
			}

			if(messageId.length() == 0)
				return "type"+messageType+"处理完成！！！！共 "+count+"条";

			String messageIds = messageId.delete(messageId.lastIndexOf(","),messageId.length()).toString();
			logger.info(SYS_CODE+".deleteVopMsgByDateAndType.count",count);
			logger.info(SYS_CODE+".deleteVopMsgByDateAndType.messageIds",messageIds);
			boolean deleteResult = JdInterfaceUtil.deleteVopMsgById(jdClient,messageIds);
			if(!deleteResult)
				return "京东消息删除失败";
		}
	}


	/**
	 * 获取上下架状态有变的商品，并对其进行 状态更新
	 *
	 * @param client
	 * @param disChannel
	 * @return
	 */
	protected String synJdVopGoodsState(JdClient client,DisChannel disChannel){
		// Walks all local goods matching queryJdGoodsList's filters, 100 at a time, and checks
		// each page's listing state. For example, a total of 250 gives 3 pages starting at rows 0,
		// 100 and 200.
		int starRow = 0;
		int rows = 100;
		//所有需要同步数据商品 数量
		QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = queryJdGoodsList(starRow,rows,disChannel);
		long total = resourceGoodsReDomainQueryResult.getTotal();
		List<RsResourceGoodsReDomain> resourceGoodsReDomainList = resourceGoodsReDomainQueryResult.getList();
		//第一页执行
		sendUpdateGoodsPutOrOffState(resourceGoodsReDomainList,client,disChannel);
		long pageCount = total % rows == 0 ? total / rows : total / rows + 1;
		for (long i = 2; i <= pageCount; i++) {
			// The start row is (page - 1) × 100, which matches rows.
			starRow = ((Integer.valueOf(String.valueOf(i)))-1) * 100;
			QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainSupQueryResultLoop = queryJdGoodsList(starRow,rows,disChannel);
			List<RsResourceGoodsReDomain> resourceGoodsReDomainListLoop = resourceGoodsReDomainSupQueryResultLoop.getList();
			sendUpdateGoodsPutOrOffState(resourceGoodsReDomainListLoop,client,disChannel);
		}
		return "SUCCESS";
	}


	/**
	 * Maps JD SKU ids to local goods ids, keeping only goods whose dataOpbillstate is 1.
	 */
	protected List<Integer> changeDelJdVopSkuIdsToDelGoodsIds(List<String> delJdVopSkuIds,DisChannel disChannel){
		List<Integer> delGoodsIds = new ArrayList<Integer >();
		for(String delJdVopSkuId:delJdVopSkuIds){
			RsResourceGoodsReDomain  goodsBean = getGoodsBySkuId(delJdVopSkuId,disChannel);
			if(null ==goodsBean || 1 != goodsBean.getDataOpbillstate()) continue;
			delGoodsIds.add(goodsBean.getGoodsId());
		}
		logger.error(SYS_CODE+".changeDelJdVopSkuIdsToDelGoodsIds.delGoodsIds.size", delGoodsIds.size());
		return delGoodsIds;
	}
	

	/**
	 * 	获取 可售商品
	 * 	获取 去除可售状态的商品
	 * 	对可售状态为真的商品进行其他属性审核
	 * 	将所有不可售的商品进行商品下架
	 * @param list
	 * @param client
	 * @param disChannel
	 * @return
	 */
	protected String sendUpdateGoodsPutOrOffState(List<RsResourceGoodsReDomain> list,JdClient client,DisChannel disChannel){
		if(ListUtil.isEmpty(list)) {
			logger.error(SYS_CODE+".sendUpdateGoodsPutOrOffState: 商品列表为空", JsonUtil.buildNonDefaultBinder().toJson(list));
			return "ERROR";
		}
		// Joins goods numbers with commas and drops the last comma, giving for example 100,200.
		StringBuffer skuIds = new StringBuffer();
		for(RsResourceGoodsReDomain rsResourceGoodsReDomain:list){
			String skuId = rsResourceGoodsReDomain.getGoodsNo();
			skuIds.append(skuId).append(",");
		}
		skuIds.deleteCharAt(skuIds.lastIndexOf(","));
		OpenRpcResult openRpcResult= queryCheckSaleGoods(client,skuIds.toString());

		//解析2004，直接删除商品
		if("2004".equals(openRpcResult.getResultCode())){
			logger.error(SYS_CODE+".openRpcResult2004");
			// The message text before the first occurrence of the compared marker is read as a
			// comma list of SKU ids, and those goods are sent to sendUpdateSoldOutGoods.
			String message = openRpcResult.getResultMessage();
			StringBuffer messageBuffer = new StringBuffer(message);
			messageBuffer.delete(messageBuffer.indexOf("不在"),messageBuffer.length());
			String[] skuIdsError = messageBuffer.toString().split(",");
			List<String> delGoodsVopIds = new ArrayList<>();
			for(int i = 0 ; i < skuIdsError.length;i++){
				delGoodsVopIds.add(skuIdsError[i]);
			}
			List<Integer>delGoodsIds = changeDelJdVopSkuIdsToDelGoodsIds(delGoodsVopIds,disChannel);
			delGoodsByGoodsIds(delGoodsIds);
			return "SUCCESS";
		}
		List<CheckSkuSaleGoodsResp> checkSkuSaleGoodsRespList = openRpcResult.getResult();

		List<Long> saleStateTrueList = new ArrayList<>();
		List<Integer> delGoodsIds = new ArrayList<>();
		for(CheckSkuSaleGoodsResp checkSkuSaleGoodsResp:checkSkuSaleGoodsRespList){
			if(1 == checkSkuSaleGoodsResp.getSaleState()){
				saleStateTrueList.add(checkSkuSaleGoodsResp.getSkuId());
				continue;
			}
			// State 2, or a ban cause containing the compared literal, marks goods for sold-out
			// when their dataOpbillstate is 1; other states are left alone.
			if(2 == checkSkuSaleGoodsResp.getSaleState() || (null != checkSkuSaleGoodsResp.getBanCause() && checkSkuSaleGoodsResp.getBanCause().contains("下架"))){
				RsResourceGoodsReDomain  goodsBean = getGoodsBySkuId(String.valueOf(checkSkuSaleGoodsResp.getSkuId()),disChannel);
				if(null != goodsBean && 1 == goodsBean.getDataOpbillstate()) {
					delGoodsIds.add(goodsBean.getGoodsId());
				}
				continue;
			}
			continue;
		}
		for(Long skuId:saleStateTrueList){
			com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult openRpcResult1 = queryJdvopGoodsDetailInfo(client,String.valueOf(skuId));
			if(null == openRpcResult1) continue;
			com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp getSkuPoolInfoGoodsResp =openRpcResult1.getResult();
			// Saleable SKUs whose detail state is 0 are also sent to sendUpdateSoldOutGoods.
			if(0 == getSkuPoolInfoGoodsResp.getSkuState()){
				RsResourceGoodsReDomain  goodsBean = getGoodsBySkuId(String.valueOf(getSkuPoolInfoGoodsResp.getSkuId()),disChannel);
				if(null == goodsBean || 1 != goodsBean.getDataOpbillstate()) continue;
				delGoodsIds.add(goodsBean.getGoodsId());
			}
		}
		delGoodsByGoodsIds(delGoodsIds);
		return "SUCCESS";
	}




	/**
	 * The page argument is used directly as startRow. The filters match getGoodsBySkuId, without
	 * goodsNo.
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryJdGoodsList(int page,int rows,DisChannel disChannel){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rows", rows);
		map.put("startRow", page);
		map.put("goodsType", "40");
		map.put("goodsOrigin", "0");
		map.put("tenantCode", disChannel.getTenantCode());
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		logger.error(SYS_CODE + ".queryJdGoodsList" + JsonUtil.buildNonEmptyBinder().toJson(param));
		QueryResult<RsResourceGoodsReDomain>    resourceGoodsReDomainQueryResult =(QueryResult<RsResourceGoodsReDomain>)sendReSupObject("rs.resourceGoods.queryResourceGoodsPage",param,RsResourceGoodsReDomain.class);
		return resourceGoodsReDomainQueryResult;
	}

	/**
	 * 根据sku更新商品信息
	 * @param client
	 * @param skuId
	 * @param disChannel
	 * @param tenantCode
	 * @return
	 */
	public String updateGoodsSku(JdClient client, List<Long> skuId,DisChannel disChannel,String tenantCode) {
		// A SKU whose detail lookup throws or returns null is skipped, later SKUs in the list are
		// still updated and ERROR is reported at the end.
		boolean failed = false;
		for (Long skuids : skuId) {
			com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
			try {
				jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client,skuids);
			} catch (Exception e1) {
				logger.error(SYS_CODE + ".saveGoods.jdVopGoodsInfo.e1", e1);
				failed = true;
				continue;
			}
			if(null == jdVopGoodsInfo){
				logger.error(SYS_CODE + ".saveGoods.jdVopGoodsInfo.null", skuId);
				failed = true;
				continue;
			}
			// The product tree is looked up per SKU; a blank code returns ERROR at once, leaving
			// later SKUs untouched.
			String pntreeCode = getPntreeCode(tenantCode);
			if (StringUtils.isBlank(pntreeCode)) {
				logger.error(SYS_CODE + ".saveGoodsPool.pntreeCode","=====>pntreeCode");
				return "ERROR";
			}
			updateInformation(client, jdVopGoodsInfo, disChannel, tenantCode, pntreeCode,String.valueOf(skuids));
		}
		return failed ? "ERROR" : "SUCCESS";
	}

    /**
     * Rebuilds an edit of an existing local SKU from fresh JD detail, covering category, brand,
     * member fields, weight, texts, images and quantities. Prices are copied from the stored SKU
     * and then refreshed by makePrice. The edit is sent as JSON without null fields. Returns null
     * when no local goods exists for the SKU.
     */
    public String updateInformation(JdClient client, com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, DisChannel disChannel, String tenantCode, String pntreeCode, String skuId) {
        //组装domain
        EditSkuDomain editSkuDomain = new EditSkuDomain();

        //获得品牌
        String brandName = jdVopGoodsInfo.getBrandName();
        String brandCode = DisGoodsServiceImpl.checkBrandMap(brandName, tenantCode);
        //获得之前数据
        GoodsBean goodsBean = getGoodsBySkuNo(skuId, disChannel);
        RsResourceGoodsDomain rsResourceGoods = null;
        if (goodsBean!=null){
            rsResourceGoods = goodsBean.getRsResourceGoods();

            // Goods and SPU codes are copied only when both are present.
            if (rsResourceGoods!=null&&StringUtils.isNotBlank(rsResourceGoods.getGoodsCode())&&StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
                editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());

            }
            String jdVopCategory= jdVopGoodsInfo.getCategory();
            //组装数据
            //分类取类目路径的最后一级
            int last = jdVopCategory.lastIndexOf(";");

            String lastClasstree = jdVopCategory.substring(last+1);
            editSkuDomain.setClasstreeCode(lastClasstree);
            editSkuDomain.setPntreeCode(pntreeCode);
            //获得平台分类名称
            String classtreeName = checkClasstreeMap(lastClasstree,jdVopCategory,client,disChannel,pntreeCode,tenantCode);
            editSkuDomain.setClasstreeName(classtreeName);
            //品牌
            editSkuDomain.setBrandCode(brandCode);
            //品牌名称
            editSkuDomain.setBrandName(brandName);
            editSkuDomain.setMemberCode(disChannel.getMemberCcode());
            editSkuDomain.setMemberName(disChannel.getMemberCname());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setMemberCname(disChannel.getMemberCname());
            editSkuDomain.setMemberMname(disChannel.getMemberMname());
            editSkuDomain.setMemberMcode(disChannel.getMemberMcode());

            //租户code
            editSkuDomain.setTenantCode(tenantCode);
            //规格重量
            editSkuDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
            editSkuDomain.setProductareaName(jdVopGoodsInfo.getProductArea());
            editSkuDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());
            //规格名称
            editSkuDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
            //图片
            editSkuDomain.setDataPic(jdVopGoodsInfo.getImagePath());


            editSkuDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());

            editSkuDomain.setGoodsMinnum(new BigDecimal(null != jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue() > 0 ? jdVopGoodsInfo.getLowestBuy().intValue() : 1));
            editSkuDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
            //销售渠道编号
            editSkuDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
            editSkuDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //赋予默认0值
            editSkuDomain.setPricesetNprice(BigDecimal.ZERO);
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //商品类型
            editSkuDomain.setGoodsType("40");
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
            editSkuDomain.setGoodsPro("11");
            //设置图链
            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
            //商品描述
            editSkuDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());
            //sku数量
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));


            // The stored prices remain when makePrice can't compute new ones.
            RsSkuDomain rsSku = goodsBean.getRsSku();
            if (null != rsSku){

                //分销金额
                editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                editSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
                editSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                editSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());

            }

            editSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //设置图链



            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));

            //变更的时候的价格相关
            makePrice(jdVopGoodsInfo,client,editSkuDomain);
            Map<String, Object> goodsparamMap = new HashMap<String, Object>();
            goodsparamMap.put("editSkuDomain",JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
            //调用修改商品接口
            String resultGoods = null;
            try {
                resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit",goodsparamMap);
                return "SUCCESS";
            }catch (Exception e){
                logger.error(SYS_CODE+".sendComSaveGoods.e", resultGoods, e);
                return "ERROR";
            }


        }
        return null;
    }

    /**
     * Like updateInformation, with four differences. It sets goods type 00 and priceset type 3 and
     * prices in points through makePriceEx. After a successful edit, it passes the goods id, when
     * present, to sendUpdateSoldOutGoods.
     */
    public String updateInformationEx(JdClient client, com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, DisChannel disChannel, String tenantCode, String pntreeCode, String skuId) {
        //组装domain
        EditSkuDomain editSkuDomain = new EditSkuDomain();

        //获得品牌
        String brandName = jdVopGoodsInfo.getBrandName();
        String brandCode = DisGoodsServiceImpl.checkBrandMap(brandName, tenantCode);
        //获得之前数据
        GoodsBean goodsBean = getGoodsBySkuNo(skuId, disChannel);
        RsResourceGoodsDomain rsResourceGoods = null;
        if (goodsBean!=null){
            rsResourceGoods = goodsBean.getRsResourceGoods();

            if (rsResourceGoods!=null&&StringUtils.isNotBlank(rsResourceGoods.getGoodsCode())&&StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
                editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());

            }
            String jdVopCategory= jdVopGoodsInfo.getCategory();
            //组装数据
            //分类取类目路径的最后一级
            int last = jdVopCategory.lastIndexOf(";");

            String lastClasstree = jdVopCategory.substring(last+1);
            editSkuDomain.setClasstreeCode(lastClasstree);
            editSkuDomain.setPntreeCode(pntreeCode);
            //获得平台分类名称
            String classtreeName = checkClasstreeMap(lastClasstree,jdVopCategory,client,disChannel,pntreeCode,tenantCode);
            editSkuDomain.setClasstreeName(classtreeName);
            //品牌
            editSkuDomain.setBrandCode(brandCode);
            //品牌名称
            editSkuDomain.setBrandName(brandName);
            editSkuDomain.setMemberCode(disChannel.getMemberCcode());
            editSkuDomain.setMemberName(disChannel.getMemberCname());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setMemberCname(disChannel.getMemberCname());
            editSkuDomain.setMemberMname(disChannel.getMemberMname());
            editSkuDomain.setMemberMcode(disChannel.getMemberMcode());

            //租户code
            editSkuDomain.setTenantCode(tenantCode);
            //规格重量
            editSkuDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
            editSkuDomain.setProductareaName(jdVopGoodsInfo.getProductArea());
            editSkuDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());
            //规格名称
            editSkuDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
            //图片
            editSkuDomain.setDataPic(jdVopGoodsInfo.getImagePath());


            editSkuDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());

            editSkuDomain.setGoodsMinnum(new BigDecimal(null != jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue() > 0 ? jdVopGoodsInfo.getLowestBuy().intValue() : 1));
            editSkuDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
            //销售渠道编号
            editSkuDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
            editSkuDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //赋予默认0值
            editSkuDomain.setPricesetNprice(BigDecimal.ZERO);
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //商品类型


            editSkuDomain.setGoodsType("00");
            editSkuDomain.setPricesetType("3");
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
            editSkuDomain.setGoodsPro("11");
            //设置图链
            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
            //商品描述
            editSkuDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());
            //sku数量
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));


            RsSkuDomain rsSku = goodsBean.getRsSku();
            if (null != rsSku){

                //分销金额
                editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                editSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
                editSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                editSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());

            }

            editSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //设置图链



            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
            //变更的时候的价格相关
            makePriceEx(jdVopGoodsInfo,client,editSkuDomain);
            Map<String, Object> goodsparamMap = new HashMap<String, Object>();
            goodsparamMap.put("editSkuDomain",JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
            //调用修改商品接口
            String resultGoods = null;
            try {

                resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit",goodsparamMap);
                List<Integer> ids = new ArrayList<>();
                if (null != goodsBean.getRsResourceGoods()){
                    ids.add(goodsBean.getRsResourceGoods().getGoodsId());
                }

                delGoodsByGoodsIds(ids);

                return "SUCCESS";
            }catch (Exception e){
                logger.error(SYS_CODE+".sendComSaveGoods.e", resultGoods, e);
                return "ERROR";
            }


        }
        return null;
    }

    /**
     * Like updateInformation, but sets makeshow 0 and prices through makeNPriceByJdPrice. After
     * the edit, it sends the goods to sendUpdateSoldOutGoods only when the jdPrice rule check
     * fails.
     */
    public String updateInformationDown(JdClient client, com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, DisChannel disChannel, String tenantCode, String pntreeCode, String skuId) {
        //组装domain
        EditSkuDomain editSkuDomain = new EditSkuDomain();

        //获得品牌
        String brandName = jdVopGoodsInfo.getBrandName();
        String brandCode = DisGoodsServiceImpl.checkBrandMap(brandName, tenantCode);
        //获得之前数据
        GoodsBean goodsBean = getGoodsBySkuNo(skuId, disChannel);
        RsResourceGoodsDomain rsResourceGoods = null;
        if (goodsBean!=null){
            rsResourceGoods = goodsBean.getRsResourceGoods();

            if (rsResourceGoods!=null&&StringUtils.isNotBlank(rsResourceGoods.getGoodsCode())&&StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
                editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());

            }
            String jdVopCategory= jdVopGoodsInfo.getCategory();
            //组装数据
            //分类取类目路径的最后一级
            int last = jdVopCategory.lastIndexOf(";");

            String lastClasstree = jdVopCategory.substring(last+1);
            editSkuDomain.setClasstreeCode(lastClasstree);
            editSkuDomain.setPntreeCode(pntreeCode);
            //获得平台分类名称
            String classtreeName = checkClasstreeMap(lastClasstree,jdVopCategory,client,disChannel,pntreeCode,tenantCode);
            editSkuDomain.setClasstreeName(classtreeName);
            //品牌
            editSkuDomain.setBrandCode(brandCode);
            //品牌名称
            editSkuDomain.setBrandName(brandName);
            editSkuDomain.setMemberCode(disChannel.getMemberCcode());
            editSkuDomain.setMemberName(disChannel.getMemberCname());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setMemberCname(disChannel.getMemberCname());
            editSkuDomain.setMemberMname(disChannel.getMemberMname());
            editSkuDomain.setMemberMcode(disChannel.getMemberMcode());

            //租户code
            editSkuDomain.setTenantCode(tenantCode);
            //规格重量
            editSkuDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
            editSkuDomain.setProductareaName(jdVopGoodsInfo.getProductArea());
            editSkuDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());
            //规格名称
            editSkuDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
            //图片
            editSkuDomain.setDataPic(jdVopGoodsInfo.getImagePath());


            editSkuDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());

            editSkuDomain.setGoodsMinnum(new BigDecimal(null != jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue() > 0 ? jdVopGoodsInfo.getLowestBuy().intValue() : 1));
            editSkuDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
            //销售渠道编号
            editSkuDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
            editSkuDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //赋予默认0值
            editSkuDomain.setPricesetNprice(BigDecimal.ZERO);
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //商品类型


            editSkuDomain.setGoodsType("40");
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
            editSkuDomain.setGoodsPro("11");
            //设置图链
            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
            //商品描述
            editSkuDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());
            //sku数量
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));


            RsSkuDomain rsSku = goodsBean.getRsSku();
            if (null != rsSku){

                //分销金额
                editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                editSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
                editSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                editSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());

            }

            editSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //设置图链
            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));

            editSkuDomain.setPricesetMakeshow("0");

            makeNPriceByJdPrice(jdVopGoodsInfo,client,editSkuDomain);

            Map<String, Object> goodsparamMap = new HashMap<String, Object>();
            goodsparamMap.put("editSkuDomain",JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
            //调用修改商品接口
            String resultGoods = null;
            try {

                resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit",goodsparamMap);

                List<Integer> ids = new ArrayList<>();
                if (null != goodsBean.getRsResourceGoods()){
                    ids.add(goodsBean.getRsResourceGoods().getGoodsId());
                }
                // jdPrice receives the cost as its jdPrice argument and asprice as the sale price.
                if (!jdPrice(editSkuDomain.getPricesetNprice(),editSkuDomain.getPricesetAsprice(),tenantCode,editSkuDomain.getSkuNo(),"修改"))
                {
                    delGoodsByGoodsIds(ids);
                }
                return "SUCCESS";
            }catch (Exception e){
                logger.error(SYS_CODE+".sendComSaveGoods.e", resultGoods, e);
                return "ERROR";
            }


        }
        return null;
    }


    /**
     * Checks a price pair against the tenant's rule JSON, which holds a jdPrice threshold,
     * upDiscountRate and downDiscountRate. Below the threshold, sale divided by jdPrice, to 3
     * decimals half-up, must be at most downDiscountRate; otherwise it must be at most
     * upDiscountRate. Example: threshold 50, down 0.9, sale 40 and jd 50 give 0.800, so true.
     * Missing config or any exception, such as division by zero, gives false.
     */
    public boolean jdPrice(BigDecimal jdPrice,BigDecimal salePrice,String tenantCode,String skuNo,String type){
        // Rule key, for example T1-jdPrice-jdPrice for tenant T1.
        String value = SupDisUtil.getMap("DdFalgSetting-key",tenantCode.concat("-").concat("jdPrice").concat("-").concat("jdPrice") );
        String message = "";
        try {
            if (StringUtils.isBlank(value)) {
                message = "配置信息为空";
                logger.error(SYS_CODE+".jdPrice is null", message);
                return false;
            }
            Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(value, String.class, String.class);
            if (MapUtil.isEmpty(jsonToMap)) {
                message = "配置信息map为空";
                logger.error(SYS_CODE+".jsonToMap.e is null", message);
                return false;
            }
            String jdPriceStr = jsonToMap.get("jdPrice");
            String upDiscountRateStr = jsonToMap.get("upDiscountRate");
            String downDiscountRateStr = jsonToMap.get("downDiscountRate");
            if (StringUtils.isBlank(jdPriceStr) || StringUtils.isBlank(upDiscountRateStr) || StringUtils.isBlank(downDiscountRateStr)) {
                message = "配置内容为空";
                logger.error(SYS_CODE+".jsonToMap" + message, value);
                return false;
            }
            BigDecimal jdPriceBig = new BigDecimal(jdPriceStr);
            BigDecimal upDiscountRate = new BigDecimal(upDiscountRateStr);
            BigDecimal downDiscountRate = new BigDecimal(downDiscountRateStr);
            if (salePrice.compareTo(jdPriceBig)==-1){
                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP.
                BigDecimal divide = salePrice.divide(jdPrice, 3, 4);
                if (divide.compareTo(downDiscountRate)<=0){
                    message = "京东协议价÷京东市场价≤"+downDiscountRate;
                    logger.error(SYS_CODE+".divide.compareTo(downDiscountRate)"+" jdPrice:"+jdPrice+"salePrice:"+salePrice, value);
                    return true;
                }else {
                    return false;
                }
            }else {
                // Example: threshold 50, up 0.95, sale 100 and jd 102 give 0.980, which is above
                // 0.95, so false.
                BigDecimal divide = salePrice.divide(jdPrice, 3, 4);
                if (divide.compareTo(upDiscountRate)>0){
                    return false;
                }else {
                    message = "京东协议价÷京东市场价≤"+upDiscountRate;
                    logger.error(SYS_CODE+".divide.compareTo(downDiscountRate)"+" jdPrice:"+jdPrice+"salePrice:"+salePrice, value);
                    return true;
                }
            }
        }catch (Exception e){
            message = JsonUtil.buildNormalBinder().toJson(e);
            logger.error(SYS_CODE+".jdPrice.e", e);
            return false;
        }finally {
            // Runs on every return, so each check is logged with its rule text and any message.
            addPool(jdPrice, salePrice, tenantCode, skuNo, type, value, message);
        }
    }

    /**
     * Two threads shared by every instance write these logs; newFixedThreadPool queues extra tasks
     * without bound.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(2);
    /**
     * 写信息
     * @param jdPrice 价格
     * @param salePrice 价格
     * @param type 操作目的
     * @param message 消息日志
     */
    public void addPool(final BigDecimal jdPrice,final BigDecimal salePrice, final String tenantCode,final String skuNo, final String type, final String value, final String message) {
        pool.execute(new Runnable() {
            public void run() {
                Map<String, Object> paramMap = new HashMap<String, Object>();
                LogLogDomainBean logLogDomainBean=new LogLogDomainBean();
                logLogDomainBean.setTenantCode(tenantCode);
                logLogDomainBean.setLogPermislistName("Vop价格消息日志");
                String logMessage="";
                logMessage="货品编号：["+skuNo+"]";
                logMessage+="类型：["+type+"]";
				logMessage+="京东协议价：["+salePrice+"]";
				logMessage+="京东市场价：["+jdPrice+"]";
                logMessage+="规则配置：["+value+"]";
                if (StringUtils.isNotBlank(message)){
                    logMessage+="错误信息：["+message+"]";
                }
                logLogDomainBean.setLogMessage(logMessage);
                logLogDomainBean.setLogType("3");
                paramMap.put("logLogDomainBean", JsonUtil.buildNormalBinder().toJson(logLogDomainBean));
                internalInvoke("log.log.saveLog",  paramMap);
            }
        });
    }

    /**
     * Reads queued messages of one type. Returns null for a missing or unsuccessful result, and
     * exceptions are swallowed as null.
     */
    public com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult queryVopMsg(JdClient jdClient, String type) {
        com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult vopOrderRpcResult = null;
        try {
            VopMessageQueryTransByVopNormalRequest req = new VopMessageQueryTransByVopNormalRequest();
            req.setType(type);
            VopMessageQueryTransByVopNormalResponse response = jdClient.execute(req);

            if (null == response.getOpenRpcResult()) {
                logger.error(SYS_CODE + ".queryVopMsg.response.getOpenRpcResult()", response.getMsg());
                return null;
            }
             vopOrderRpcResult = response.getOpenRpcResult();
            if (vopOrderRpcResult.getSuccess()) {
                return vopOrderRpcResult;
                } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Deletes messages by a comma list of ids; true only when JD reports success.
     */
    public boolean deleteVopMsgById(JdClient jdClient, String ids) {
        com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult vopOrderRpcResult=null;
        try {
            VopMessageDeleteClientMsgByIdListRequest req=new VopMessageDeleteClientMsgByIdListRequest();
            req.setId(ids);
            VopMessageDeleteClientMsgByIdListResponse response = jdClient.execute(req);
            if(null==response.getVopOrderRpcResult()){
                logger.error(SYS_CODE+".deleteVopMsgById.response.getVopOrderRpcResult()",response.getMsg());
                return false;
            }
            vopOrderRpcResult=response.getVopOrderRpcResult();
            if(vopOrderRpcResult.getSuccess()){
                return true;
            }else{
                logger.error(SYS_CODE+".deleteVopMsgById.vopOrderRpcResult.getSuccess()", vopOrderRpcResult.getResultMessage());
                return false;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE+".deleteVopMsgById.Exception", e);
            return false;
        }
    }
    /**
     * Sends goods ids to sendUpdateSoldOutGoods. An empty list is only logged, and a failure is
     * rethrown as ApiException, which, unlike most calls here, reaches the caller.
     */
    private void delGoodsByGoodsIds(List<Integer> goodsIds) {
        if (ListUtil.isEmpty(goodsIds)) {
            logger.error(SYS_CODE + ".delGoodsByGoodsIds:参数为空", goodsIds);
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        try {
            maps.put("goodsIds", goodsIds);
            getInternalRouter().inInvoke("rs.resource.sendUpdateSoldOutGoods", maps);

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsByGoodsIds.ex", e);
        }
    }
    /**
     * Maps JD SKU numbers to local SKU ids, then calls sendUpdateSoldOutBatchSku for type 0 or
     * sendUpdateShelveBatchSku for type 1; other types send nothing. The call is made inside the
     * loop with every id collected so far.
     */
    private void soldOrShelveGoodsByGoodsIds(List<String> jdSkuId, String type,String tenantCode, DisChannel disChannel) {
        if (ListUtil.isEmpty(jdSkuId)|| StringUtils.isBlank(type)) {
            logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.null", jdSkuId + "===" + type);
            return;
        }

        List<Integer> goodsIds = new ArrayList<>();
        for (String skuNo : jdSkuId) {
            RsSkuDomain rsSkuDomain = getSkuBySkuNo(skuNo, disChannel);
            if (rsSkuDomain == null) {
                logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.rsSkuDomain", JsonUtil.buildNonEmptyBinder().toJson(rsSkuDomain));
                continue;
            }
            // The local SKU id, not a goods id, goes into skuIdList.
            goodsIds.add(rsSkuDomain.getSkuId());

            if (ListUtil.isNotEmpty(goodsIds)) {
                Map<String, Object> maps = new HashMap<>();
                try {
                    maps.put("skuIdList", goodsIds);
                    logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.maps", JsonUtil.buildNormalBinder().toJson(maps));
                    if ("0".equals(type)) {
                        // 0：下架
                        getInternalRouter().inInvoke("rs.resource.sendUpdateSoldOutBatchSku", maps);
                    } else if ("1".equals(type)) {
                        // 1：上架
                        getInternalRouter().inInvoke("rs.resource.sendUpdateShelveBatchSku", maps);
                    }
                } catch (Exception e) {
                    throw new ApiException(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.ex", e);
                }
            }
        }
    }

    /**
     * Each send service below is created once, on first use and under its own lock, around the
     * jdvop.esGoodsService bean. A fixed number of poll threads is registered when it is created.
     */
    private static EsSendEngineService esSendEngineService;
    private static Object eslock=new Object();
    /**
     * 200 poll threads; used by syncGoods.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (eslock) {
            if(null==esSendEngineService) {
                esSendEngineService = new EsSendEngineService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for (int i = 0; i < 200; i++) {
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }
            }
            return esSendEngineService;
        }
    }

    private static EsSendEngineExService esSendEngineExService;
    private static Object esexlock=new Object();
    /**
     * 200 poll threads; used by syncGoodsCrm.
     */
    public static EsSendEngineExService getEsSendEngineExService() {
        synchronized (esexlock) {
            if(null==esSendEngineExService) {
                esSendEngineExService = new EsSendEngineExService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for (int i = 0; i < 200; i++) {
                    esSendEngineExService.addPollPool(new EsSendEngineExPollThread(esSendEngineExService));
                }
            }
            return esSendEngineExService;
        }
    }
    private static SendService  sendService;
    private static Object lock=new Object();
    /**
     * 150 poll threads, fewer than the others; used by the sendUpdateGoodsNprice branch of
     * sendComSaveExtGoods.
     */
    public static SendService getSendService() {
        synchronized (lock) {
            if(null==sendService){
                sendService=new SendService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<150;i++)
                {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }
    private static SendDataService  sendDataService;
    private static Object eslockDate=new Object();
    /**
     * 200 poll threads; receives SKU batches from getJdVopSkuIds, synJdMsg and the SkuIds import.
     */
    public static SendDataService getSendDataService() {
        synchronized (eslockDate) {
            if(null==sendDataService){
                sendDataService=new SendDataService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendDataService.addPollPool(new SendDataPollThread( sendDataService));
                }
            }
            return sendDataService;
        }
    }

    private static SendDataExService  sendDataExService;
    private static Object eslockDateEx=new Object();
    /**
     * 200 poll threads; receives page batches from getJdVopSkuIdsEx.
     */
    public static SendDataExService getSendDataExService() {
        synchronized (eslockDateEx) {
            if(null==sendDataExService){
                sendDataExService=new SendDataExService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendDataExService.addPollPool(new SendDataPollExThread( sendDataExService));
                }
            }
            return sendDataExService;
        }
    }

    private static SendGoodsService  sendGoodsService;
    private static Object goodsLock=new Object();
    /**
     * 200 poll threads. Its put-task count is the value the message methods compare with their
     * 300-task limit.
     */
    public static SendGoodsService getSendGoodsService() {
        synchronized (goodsLock) {
            if(null==sendGoodsService){
                sendGoodsService=new SendGoodsService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsService.addPollPool(new SendGoodsPollThread( sendGoodsService));
                }
            }
            return sendGoodsService;
        }
    }

    private static SendGoodsExService  sendGoodsExService;
    private static Object goodsLockEx=new Object();
    /**
     * 200 poll threads; used by synJdGoodsMessageCrm.
     */
    public static SendGoodsExService getSendGoodsExService() {
        synchronized (goodsLockEx) {
            if(null==sendGoodsExService){
                sendGoodsExService=new SendGoodsExService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsExService.addPollPool(new SendGoodsExPollThread( sendGoodsExService));
                }
            }
            return sendGoodsExService;
        }
    }

    private static SendGoodsDownService  sendGoodsDownService;
    private static Object goodsLockDown=new Object();
    /**
     * 200 poll threads; used by synJdGoodsMessageDown and synJdGoodsAddOrRemoveMessageCrm.
     */
    public static SendGoodsDownService getSendGoodsDownService() {
        synchronized (goodsLockDown) {
            if(null==sendGoodsDownService){
                sendGoodsDownService=new SendGoodsDownService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsDownService.addPollPool(new SendGoodsDownPollThread( sendGoodsDownService));
                }
            }
            return sendGoodsDownService;
        }
    }

    private static SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService;
    private static Object goodsAddOrRemoveLock=new Object();
    /**
     * 200 poll threads; supplies the service passed to SendAddOrRemoveGoodsPutThread in
     * synJdGoodsAddOrRemoveMessage.
     */
    public static SendAddOrRemoveGoodsService getSendAddOrRemoveGoodsService() {
        synchronized (goodsAddOrRemoveLock) {
            if(null==sendAddOrRemoveGoodsService){
                sendAddOrRemoveGoodsService=new SendAddOrRemoveGoodsService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendAddOrRemoveGoodsService.addPollPool(new SendAddOrRemoveGoodsPollThread( sendAddOrRemoveGoodsService));
                }
            }
            return sendAddOrRemoveGoodsService;
        }
    }
    private static SendAddOrRemoveGoodsExService sendAddOrRemoveGoodsExService;
    private static Object goodsAddOrRemoveLockEx=new Object();
    public static SendAddOrRemoveGoodsExService getSendAddOrRemoveGoodsExService() {
        synchronized (goodsAddOrRemoveLockEx) {
            if(null==sendAddOrRemoveGoodsExService){
                sendAddOrRemoveGoodsExService=new SendAddOrRemoveGoodsExService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendAddOrRemoveGoodsExService.addPollPool(new SendAddOrRemoveGoodsExPollThread( sendAddOrRemoveGoodsExService));
                }
            }
            return sendAddOrRemoveGoodsExService;
        }
    }


    private static SendGoodsPriceService sendGoodsPriceService;
    private static Object updateGoodsPriceServiceLock=new Object();
    /**
     * 200 poll threads; used by synJdVopGoodsPrice.
     */
    public static SendGoodsPriceService getSendGoodsPriceService() {
        synchronized (updateGoodsPriceServiceLock) {
            if(null==sendGoodsPriceService){
                sendGoodsPriceService=new SendGoodsPriceService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsPriceService.addPollPool(new SendGoodsPricePollThread( sendGoodsPriceService));
                }
            }
            return sendGoodsPriceService;
        }
    }

    private static SendGoodsPriceExService  sendGoodsPriceExService;
    private static Object updateGoodsPriceServiceExLock=new Object();
    /**
     * 200 poll threads; used by synJdVopGoodsPriceCrm.
     */
    public static SendGoodsPriceExService getSendGoodsPriceExService() {
        synchronized (updateGoodsPriceServiceExLock) {
            if(null==sendGoodsPriceExService){
                sendGoodsPriceExService=new SendGoodsPriceExService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsPriceExService.addPollPool(new SendGoodsPriceExPollThread( sendGoodsPriceExService));
                }
            }
            return sendGoodsPriceExService;
        }
    }
    private static SendGoodsPriceDownService  sendGoodsPriceDownService;
    private static  Object updateGoodsPriceServiceDownLock=new  Object();
    /**
     * 200 poll threads; used by synJdVopGoodsPriceDown.
     */
    public static SendGoodsPriceDownService getSendGoodsPriceDownService() {
        synchronized (updateGoodsPriceServiceDownLock) {
            if(null==sendGoodsPriceDownService){
                sendGoodsPriceDownService=new SendGoodsPriceDownService((EsGoodsService) SpringApplicationContextUtil.getBean("jdvop.esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsPriceDownService.addPollPool(new SendGoodsPriceDownPollThread( sendGoodsPriceDownService));
                }
            }
            return sendGoodsPriceDownService;
        }
    }
}
