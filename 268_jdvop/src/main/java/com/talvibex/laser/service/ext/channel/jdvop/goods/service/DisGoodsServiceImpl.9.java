package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.sellercat.ShopCategory;
import com.jd.open.api.sdk.domain.vopsp.CategoryInfoGoodsProvider.response.getCategoryInfoList.GetCategoryInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.GetSkuImageGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.SkuImageItemGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetCategoryInfoListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuDetailInfoRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuImageListRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetCategoryInfoListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuImageListResponse;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannelApiparam;
import com.talvibex.laser.service.ext.channel.discom.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.RsBrandDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.RsClasstreeDomain;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsBrand;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsClasstree;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsPntree;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

public class DisGoodsServiceImpl  extends DisGoodsBaseService {
    private String SYS_CODE="jdvop.DisGoodsServiceImpl";

    /**
     * Returns null both when the response has no RPC result and when the result reports failure.
     * Both cases are logged with the channel message.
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
        // Any missing input gives null instead of a partial parameter map, so callers must treat
        // null as "do not send".
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel || MapUtil.isEmpty(param)){
            return null;
        }
        // The token is always added first, so every branch below, including the early return when
        // apiparamList is empty, sends it.
        sendParam.put("token", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(),disChannel.getMemberCode()));
        // The three query-style calls (fetch, update by name, query) only need the field list and
        // token. They return early, before the per-key remapping of apiparamList.
        if ("cmc.disGoods.getSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode) || "cmc.disGoods.querySendClass".equals(channelApiCode)){
            //构建fields
            List<String> fieldsList = new ArrayList<>();
            // Field names requested from the channel for each shop category: ID, PID,
            // SHOP_CATEGORY_NAME, SHOP_CATEGORY_LEVEL and SORT.
            defParam(fieldsList);
            sendParam.put("fields",fieldsList);
            // The signing and envelope keys are removed, so only business parameters plus token
            // and fields stay in the returned map.
            sendParam.remove("sign");
            sendParam.remove("v");
            sendParam.remove("format");
            sendParam.remove("timestamp");
            sendParam.remove("app_key");
            return sendParam;
        }
        //用户已存在的参数key互换
        List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>)param.get("apiparamList");
        // With no configured parameter mapping, sendParam goes out with the token but still holds
        // sign, v, format, timestamp and app_key.
        if (ListUtil.isEmpty(apiparamList)){
            return sendParam;
        }
        for (DisChannelApiparam disChannelApiparam : apiparamList){
            if ("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode) || "cmc.disGoods.updateSendGoodsClass".equals(channelApiCode)){
                if ("pid".equals(disChannelApiparam.getChannelApiparamKey())){
                    // The parent id is taken out of sendParam before translation, so the outgoing
                    // map never carries both the local id and the channel id under the same key.
                    String parentId  = (String) sendParam.remove(disChannelApiparam.getChannelApiparamKey());
                    // A parent of "0" marks a top-level class and is sent as is. Any other value
                    // is a local class code and is swapped for the channel category id that
                    // getCategoryId returns for this tenant, member and channel.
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
            // Keys outside the parent-id case are removed and put back under the same key, so the
            // value is kept and the entry moves to the end of the map's iteration order if
            // sendParam keeps insertion order.
            sendParam.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
        }
        // The same envelope keys are removed as in the query branch, so both paths return maps of
        // the same shape.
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
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }
        String json = null;
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        //添加成功修改状态
        if ("0".equals(jsonToMap.get("code")) && 0 != jsonToMap.size()) {
            //新增
            if ("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){
                String data = (String) jsonToMap.get("data");
                Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
                Map<String, Object> resultaMap = (Map<String, Object>)dataMap.get("result");
                if (null == resultaMap){
                    logger.error(SYS_CODE + ".sendComSaveGoodsClass.resultaMap", sendhttpParam.toString() + "==" + configMap.toString() + "========" + json);
                    // A "-3" code whose message reports an existing sibling class of the same name
                    // is treated as recoverable. The existing class is looked up through
                    // getSendGoodsClass and reported as SUCCESS if found.
                    if ("-3".equals(dataMap.get("code")) && ((String) dataMap.get("msg")).contains("已经存在相同名称的同级分类，请检查后重试")){
                        String sendGoodsClass = getSendGoodsClass(param,(String)param.get("memberCode"),(String)param.get("tenantCode"));
                        if("SUCCESS".equals(sendGoodsClass)){
                            return "SUCCESS";
                        }
                        return "ERROR";
                    }
                    // Other failures return the channel's own message text instead of "ERROR", so
                    // callers see the reason.
                    return (String) dataMap.get("msg");
                }
                String id = (String) resultaMap.get("id");
                // On a successful create, the local goods class code is recorded against the
                // channel-assigned id, so later calls can translate between them.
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
                // Keys are category ids turned into strings so they can be compared with the
                // string goods class code below.
                HashedMap map = new HashedMap();
                for (ShopCategory val : resultaList){
                    map.put(String.valueOf(val.getCid()),val.getName());
                }
                if (null != rsGoodsClassDomain && StringUtils.isNotBlank(rsGoodsClassDomain.getGoodsClassCode())){
                    // A dictionary entry is only written when the channel already has a category
                    // whose id equals the local class code. In that case the code maps to itself.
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

    private void defParam(List<String> fieldsList){
        fieldsList.add("ID");
        fieldsList.add("PID");
        fieldsList.add("SHOP_CATEGORY_NAME");
        fieldsList.add("SHOP_CATEGORY_LEVEL");
        fieldsList.add("SORT");
    }

    /**
     * Returns the existing brand code when a brand with this name exists for the tenant. Otherwise
     * it creates the brand and returns whatever the save service returns. A blank name or tenant
     * gives null.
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
     * Builds a name-to-code map of the tenant's brands. No rows gives null, while a parse failure
     * or empty conversion gives an empty map. Duplicate brand names keep the last code.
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
        // The default product tree is found by its fixed name for the tenant. Only the first row
        // of the page is used.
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

    private static Map<String,Object> saveClasstree(String cid,JdClient client,DisChannel disChannel,String pntreeCode){
        com.jd.open.api.sdk.domain.vopsp.CategoryInfoGoodsProvider.response.getCategoryInfoList.OpenRpcResult openRpcResult = null;
        List<GetCategoryInfoGoodsResp> getCategoryInfoGoodsResps = new ArrayList<>();
        try {
            // The semicolon-separated input becomes the comma-separated list the category request
            // expects. For example, "670;671;672" becomes "670,671,672". An empty cid still yields
            // one empty element, so cids is never null after the loop.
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
     * Creates local class tree nodes only for categories not yet stored for the tenant. The
     * returned map holds just the newly created ids and names, keyed by category id.
     */
    private static Map<String,Object> saveClasstreeList(List<GetCategoryInfoGoodsResp> categorysList,DisChannel disChannel,String pntreeCode){
        Map<String,Object> mapM = new HashMap<>();
        for (GetCategoryInfoGoodsResp categorys : categorysList){
            RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
            rsClasstreeDomain.setClasstreeCode(String.valueOf(categorys.getCategoryId()));
            rsClasstreeDomain.setClasstreeName(categorys.getCategoryName());
            // A parent id of 0 marks a root category, stored with parent code "-1".
            rsClasstreeDomain.setClasstreeParentcode("-1");
            if (categorys.getParentId() != 0L){
                rsClasstreeDomain.setClasstreeParentcode(String.valueOf(categorys.getParentId()));
            }
            rsClasstreeDomain.setClasstreeLast("1");
            // Level-2 categories are the only non-leaf nodes here ("0") and the only ones tied to
            // a product tree. Every other level is saved as a leaf ("1") with no product tree.
            if (categorys.getCategoryLevel() == 2){
                rsClasstreeDomain.setClasstreeLast("0");
                rsClasstreeDomain.setPntreeCode(pntreeCode);
                // When no product tree code is given, the tenant's default tree is looked up for
                // each level-2 category, and it stays null if none exists.
                if (StringUtils.isBlank(pntreeCode)){
                    rsClasstreeDomain.setPntreeCode(getPntreeCode(disChannel.getTenantCode()));
                }
            }
            rsClasstreeDomain.setClasstreeType("5");
            rsClasstreeDomain.setTenantCode(disChannel.getTenantCode());
            rsClasstreeDomain.setMemberCode(disChannel.getMemberCode());
            rsClasstreeDomain.setMemberName(disChannel.getMemberName());
            // The existence check uses the code and tenant only, so a category saved by another
            // member of the same tenant is not saved again.
            RsClasstree rsClasstree = checkClasstree(rsClasstreeDomain.getClasstreeCode(), rsClasstreeDomain.getTenantCode());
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
                // skuId must be numeric text. A NumberFormatException is caught below and gives
                // null.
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
}
