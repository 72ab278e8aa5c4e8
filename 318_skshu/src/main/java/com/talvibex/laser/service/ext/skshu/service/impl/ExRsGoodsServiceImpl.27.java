package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksCategoryMarkupConfDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCitylevelDomain;
import com.talvibex.laser.service.ext.skshu.model.SksCategoryMarkupConf;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCitylevel;
import com.talvibex.laser.service.ext.skshu.service.SksCategoryMarkupConfService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {
    @Autowired
    private SksCategoryMarkupConfService sksCategoryMarkupConfService;
    @Override
    public String sendSaveCategoryMarkupConf(Map<String, Object> resStream, String tenantCode) throws ApiException {
        logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf","tenantCode"+tenantCode+"resStream"+ JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf", "resStream is null");
            return makeErrorReturn(null, "数据为空");
        }
        SksCategoryMarkupConfDomain sksCategoryMarkupConfDomain = (SksCategoryMarkupConfDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksCategoryMarkupConfDomain.class);
        if (null == sksCategoryMarkupConfDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }
        String dzxl = sksCategoryMarkupConfDomain.getDzxl();
        if(StringUtils.isNotBlank(dzxl)){
            // dzxl arrives as a JSON object whose three keys each hold a comma-separated list of
            // class tree names. Each list is rewritten in place to the matching classtreeCode
            // values, in the same order, and the object is stored back as JSON. For example
            // {"classtreeCode":"A,B"} becomes {"classtreeCode":"codeA,codeB"}.
            Map<String, String> map = (Map) JsonUtil.buildNonNullBinder().getJsonToMap(dzxl, String.class, String.class);
            if (MapUtil.isNotEmpty(map)) {
                // Only keys with a non-blank value are copied into the rewritten map. Any other
                // key in dzxl is dropped when the field is replaced.
                Map<String,Object> shopCodeMap=new HashMap<>();
                if(StringUtils.isNotBlank(map.get("classtreeShopcode"))){
                    // split(",") keeps inner empty entries, so "A,,B" looks up an empty name and
                    // fails on it. Trailing commas are discarded by split.
                    List<String> stringList = Arrays.asList(map.get("classtreeShopcode").split(","));
                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> codeList = new ArrayList<>();
                        for (String classtreeName : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(classtreeName, sksCategoryMarkupConfDomain.getTenantCode());
                            // A single unknown name rejects the whole request before anything is
                            // saved, so a partially mapped dzxl is never persisted.
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf.checkClassTree.stringList", classtreeName);
                                return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), classtreeName + "后台大类未维护全");
                            }
                            codeList.add(classtreeDomain.getClasstreeCode());
                        }
                        shopCodeMap.put("classtreeShopcode",String.join(",",codeList));
                    }
                }
                if(StringUtils.isNotBlank(map.get("classtreeShopname"))){
                    List<String> stringList = Arrays.asList(map.get("classtreeShopname").split(","));
                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> codeList = new ArrayList<>();
                        for (String classtreeName : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(classtreeName, sksCategoryMarkupConfDomain.getTenantCode());
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sksCategoryMarkupConfDomain.checkClassTree.stringList.1", classtreeName);
                                return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), classtreeName + "后台中类未维护全");
                            }
                            codeList.add(classtreeDomain.getClasstreeCode());
                        }
                        shopCodeMap.put("classtreeShopname",String.join(",",codeList));
                    }
                }
                if(StringUtils.isNotBlank(map.get("classtreeCode"))){
                    List<String> stringList = Arrays.asList(map.get("classtreeCode").split(","));
                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> codeList = new ArrayList<>();
                        for (String classtreeName : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(classtreeName, sksCategoryMarkupConfDomain.getTenantCode());
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf.checkClassTree.stringList.2", classtreeName);
                                return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), classtreeName + "后台小类未维护全");
                            }
                            codeList.add(classtreeDomain.getClasstreeCode());
                        }
                        shopCodeMap.put("classtreeCode",String.join(",",codeList));
                    }
                }
                sksCategoryMarkupConfDomain.setDzxl(JsonUtil.buildNormalBinder().toJson(shopCodeMap));
            }
        }
        // The lookup uses the tenant code carried in the payload, not the tenantCode argument, so
        // an update only matches a record saved under the payload's tenant. The same tenant is
        // used for the class tree lookups above.
        SksCategoryMarkupConf categoryMarkupConfByCode = sksCategoryMarkupConfService.getCategoryMarkupConfByCode(sksCategoryMarkupConfDomain.getTenantCode(), sksCategoryMarkupConfDomain.getRequestid());
        try {
            if(categoryMarkupConfByCode==null){
                String code = sksCategoryMarkupConfService.saveCategoryMarkupConf(sksCategoryMarkupConfDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksCategoryMarkupConfDomain.getRequestid());
                }

                logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf.SksCategoryMarkupConf" , JsonUtil.buildNormalBinder().toJson(categoryMarkupConfByCode));
                return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), "数据" + sksCategoryMarkupConfDomain.getRequestid() + "保存异常");
            }else{
                // The update reuses the stored id so the service writes over the existing row
                // instead of inserting a second one for the same requestid.
                sksCategoryMarkupConfDomain.setId(categoryMarkupConfByCode.getId());
                sksCategoryMarkupConfService.updateCategoryMarkupConf(sksCategoryMarkupConfDomain);
                return makeSuccessReturn(sksCategoryMarkupConfDomain.getRequestid());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf.e", e);
            return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf.e1", e);
            return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendDeleteCategoryMarkupConf(String tenantCode, String requestid, Integer dataState, Integer oldDataState) {
        try {
            if (null == requestid) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkupConf", "tenantCode" + tenantCode + "requestid" + requestid+"dataState"+dataState+"oldDataState"+oldDataState);
                return makeErrorReturn(requestid, "数据为空");
            }

            SksCategoryMarkupConf categoryMarkupConfByCode = sksCategoryMarkupConfService.getCategoryMarkupConfByCode(tenantCode, requestid);
            // There is no null check on the lookup result. An unknown requestid raises a
            // NullPointerException here, which the generic catch turns into an error return.
            // oldDataState must be non-null for the same reason.
            Integer dataState1 = categoryMarkupConfByCode.getDataState();
            // This is an optimistic state check. The change is applied only when the stored state
            // still equals the state the caller expects, and any mismatch is refused.
            if(!oldDataState.equals(dataState1)){ logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkupConfStr2","tenantCode" + tenantCode + "requestid" + requestid+"dataState"+dataState+"oldDataState"+oldDataState+"dataState1"+dataState1);
                return makeErrorReturn(requestid, "状态有误");
            }
            // The state update is passed both the new and the old state, so the stored layer can
            // repeat the same compare-and-set condition.
            sksCategoryMarkupConfService.updateCategoryMarkupConfStateByCode(tenantCode, requestid, dataState, oldDataState, null);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkupConf.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkupConf.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }

    }
    @Override
    public String sendSaveGoodsFile(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveGoodsFile", "tenantCode" + tenantCode + "resStream" + JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        RsGoodsFileDomain rsGoodsFileDomain = (RsGoodsFileDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsGoodsFileDomain.class);
        if (null == rsGoodsFileDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoodsFile.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }

        // The goods file is found by its code, so repeated pushes of the same goodsFileCode update
        // the file instead of creating duplicates.
        RsGoodsFileDomain goodsFileByCode = getGoodsFileByCode(rsGoodsFileDomain.getGoodsFileCode(),rsGoodsFileDomain.getTenantCode());
        try {
            if (goodsFileByCode == null) {
                String code = saveGoodsFile(rsGoodsFileDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(rsGoodsFileDomain.getGoodsFileCode());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveGoodsFile.rsGoodsFileDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsFileDomain));
                return makeErrorReturn(rsGoodsFileDomain.getGoodsFileCode(), "数据" + rsGoodsFileDomain.getGoodsFileCode() + "报存异常");
            } else {
                rsGoodsFileDomain.setGoodsFileId(goodsFileByCode.getGoodsFileId());
                updateGoodsFile(rsGoodsFileDomain);
                return makeSuccessReturn(rsGoodsFileDomain.getGoodsFileCode());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoodsFile.e", e);
            return makeErrorReturn(rsGoodsFileDomain.getGoodsFileCode(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoodsFile.e1", e);
            return makeErrorReturn(rsGoodsFileDomain.getGoodsFileCode(), e.getMessage());
        }
    }
    @Override
    public String sendDeleteExGoodsSku(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteExGoodsSku", "tenantCode" + tenantCode + "requestid" + requestid);
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        Map<String, Object> skuMapStr = new HashMap<>();
        skuMapStr.put("skuEocode", requestid);
        skuMapStr.put("tenantCode", tenantCode);
        // The SKU is found by its external code (skuEocode) within the tenant. The method does not
        // delete anything itself.
        RsSkuReDomain rsSkuReDomain = querySkuPage(skuMapStr);
        if (null == rsSkuReDomain) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExGoodsSku.rsSkuDomainNew1", JsonUtil.buildNormalBinder().toJson(skuMapStr));
            return makeErrorReturn(null, "数据异常");
        }
        Integer dataOpbillstate = rsSkuReDomain.getDataOpbillstate();
        try {
            // Only a SKU whose dataOpbillstate is exactly 1 is pushed to sold-out. Any other
            // state, including null, still returns success for the requestid.
            if(null!=dataOpbillstate&& dataOpbillstate==1){
                //同步sku下架接口
                sendUpdateSoldOutBatchSku(rsSkuReDomain);
            }
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExGoodsSku.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExGoodsSku.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    @Override
    public String sendSavesourcecitylevel(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        List<StoreDomain> storeDomainList = new ArrayList<>();
        SksSourceCitylevelDomain sksSourceCitylevelDomain = (SksSourceCitylevelDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceCitylevelDomain.class);
        // checkMap returns a non-blank message when validation fails. The domain is dereferenced
        // right after, so a null conversion result must be handled inside checkMap.
        String msg = checkMap(sksSourceCitylevelDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.msg");
            return makeErrorReturn(sksSourceCitylevelDomain.getId(), msg);
        }
        // Each of the three category names is optional. A name that is present must resolve within
        // the argument tenantCode, and its code is written into the matching category field before
        // saving.
        if (StringUtils.isNotBlank(sksSourceCitylevelDomain.getCategoryname())) {
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCitylevelDomain.getCategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCitylevelDomain.getId());
                return makeErrorReturn(sksSourceCitylevelDomain.getId(), "该商品大类不存在");
            }
            sksSourceCitylevelDomain.setCategory(rsClasstreeByCode.getClasstreeCode());
        }
        if (StringUtils.isNotBlank(sksSourceCitylevelDomain.getSubcategoryname())) {
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCitylevelDomain.getSubcategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCitylevelDomain.getId());
                return makeErrorReturn(sksSourceCitylevelDomain.getId(), "该商品中类不存在");
            }
            sksSourceCitylevelDomain.setSubcategory(rsClasstreeByCode.getClasstreeCode());
        }
        if (StringUtils.isNotBlank(sksSourceCitylevelDomain.getMinorcategoryname())) {
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCitylevelDomain.getMinorcategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCitylevelDomain.getId());
                return makeErrorReturn(sksSourceCitylevelDomain.getId(), "该商品小类不存在");
            }
            sksSourceCitylevelDomain.setMinorcategory(rsClasstreeByCode.getClasstreeCode());
        }
        // The city-level record is keyed by its own id from the payload, which decides between
        // insert and update.
        SksSourceCitylevel sksSourceCitylevel = getsksSourceCitylevel(sksSourceCitylevelDomain.getId());
        try {
            if (sksSourceCitylevel == null) {
                // On insert the database save happens before the search index write, so a failed
                // index call leaves a saved row behind and still returns an error. A blank code
                // adds nothing to the list, and sendEsList then reports false for the empty list.
                // This makes the later blank-code branch unreachable.
                String code = savesourceCitylevel(sksSourceCitylevelDomain);
                if (StringUtils.isNotBlank(code)) {
                    StoreDomain storeDomain = new StoreDomain();
                    storeDomain.setBizId(code);
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("citylevel");
                    storeDomain.setRequestType("insert");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCitylevelDomain));
                    storeDomainList.add(storeDomain);
                }
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {
                    logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                    return makeErrorReturn(sksSourceCitylevelDomain.getId(), "存储es失败");
                }
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(code);
                }
                logger.error("SKS.RsGoodsBaseService.sksSourceCitylevel.sksSourceCitylevelDomain", JsonUtil.buildNormalBinder().toJson(sksSourceCitylevelDomain));
                return makeErrorReturn(sksSourceCitylevel.getId(), "数据" + sksSourceCitylevelDomain.getId() + "异常");
            } else {
                // On update the order is reversed. The search index is written first, and the
                // database row is updated only when that call succeeds.
                StoreDomain storeDomain = new StoreDomain();
                storeDomain.setBizId(sksSourceCitylevelDomain.getId());
                storeDomain.setTenantCode(tenantCode);
                storeDomain.setBizType("citylevel");
                storeDomain.setRequestType("update");
                storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCitylevelDomain));
                storeDomainList.add(storeDomain);
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {
                    logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                    return makeErrorReturn(sksSourceCitylevelDomain.getId(), "更新es失败");
                }
                updatesourceCitylevel(sksSourceCitylevelDomain);
                return makeSuccessReturn(sksSourceCitylevelDomain.getId());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e", e);
            // Both catch branches hide the cause from the caller and return the same generic
            // message. The details are only in the log.
            return makeErrorReturn(sksSourceCitylevelDomain.getId(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e1", e);
            return makeErrorReturn(sksSourceCitylevelDomain.getId(), "同步异常");
        }

    }
    /**
     * This method returns false for an empty list without calling the router. Otherwise it sends
     * the whole list as one JSON string to the batch store API. An empty result or the literal
     * string "false" counts as failure, and any other reply counts as success.
     */
    private boolean sendEsList(List<StoreDomain> storeDomainList){
        if (ListUtil.isEmpty(storeDomainList)){
            logger.error("SKS.RsGoodsBaseService.sendEs.sendEsList.sendEsList", "isnull");
            return false;
        }
        Map<String, Object> paramMap1 = new HashMap<>();
        paramMap1.put("storeDomainList", JsonUtil.buildNormalBinder().toJson(storeDomainList));
        String result = (String)getInternalRouter().inInvoke("es.searchengine.storeBatch", "1.0", "0", paramMap1);
        if (StringUtils.isEmpty(result)||"false".equals(result)) {
            logger.error("SKS.RsGoodsBaseService.sendEs.result", result+"storeDomainList"+ JsonUtil.buildNormalBinder().toJson(storeDomainList));
            return false;
        }
        return true;
    }


    /**
     * This method returns null without calling the API when freightExpId or tenantCode is missing.
     * dataState and oldDataState are forwarded as given, including null.
     */
    protected String updateFreightExpStateStr(String tenantCode, Integer freightExpId, Integer dataState, Integer oldDataState) {
        if (null == freightExpId || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.updateFreightExpStateStr");
            return null;
        }
        Map<String,Object> param = new HashMap<>();
        param.put("freightExpId",freightExpId);
        param.put("tenantCode",tenantCode);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        String apiCode="wl.FreightTem.updateFreightExpState";
        Map<String,Object> headerParam = new HashMap<>();
        return internalInvoke(apiCode,param);
    }

}
