package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksCategoryMarkupDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDistributionDomain;
import com.talvibex.laser.service.ext.skshu.model.SksCategoryMarkup;
import com.talvibex.laser.service.ext.skshu.model.SksDistribution;
import com.talvibex.laser.service.ext.skshu.service.SksCategoryMarkupService;
import com.talvibex.laser.service.ext.skshu.service.SksDistributionService;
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

/**
 * Receives distribution strategies and category markups as field maps, checks their class codes,
 * then upserts them keyed by tenant code and requestid.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    @Autowired
    private SksDistributionService sksDistributionService;
    @Autowired
    private SksCategoryMarkupService sksCategoryMarkupService;


    /**
     * 保存分销策略
     */
    @Override
    public String sendSaveDistribution(Map<String, Object> resStream,String tenantCode) throws ApiException {
        logger.error("SKS.RsGoodsBaseService.sendSaveDistribution", "tenantCode" + tenantCode
                + "resStream" + JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveDistribution", "resStream is null");
            return makeErrorReturn(null, "数据为空");
        }

        // The map is serialized to JSON and bound back to the domain type, so the map's keys must
        // match the domain's field names. Values that fail to bind give null and the "数据异常" reply.
        SksDistributionDomain sksDistributionDomain = (SksDistributionDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksDistributionDomain.class);
        if (null == sksDistributionDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveDistribution.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }

        /**-------------验证大类中类小类是否维护全-------**/
        String addcxdzxl = sksDistributionDomain.getDzxl();
        if (StringUtils.isNotBlank(addcxdzxl)) {
            // dzxl is a JSON object of string values. Only classtreeShopcode, classtreeShopname
            // and classtreeCode are read. Any other key is dropped, because dzxl is rebuilt from
            // mapstr at the end.
            Map<String, String> map = (Map) JsonUtil.buildNonNullBinder().getJsonToMap(addcxdzxl, String.class, String.class);
            if (MapUtil.isNotEmpty(map)) {
                Map<String, Object> mapstr = new HashMap<>();
                if (StringUtils.isNotBlank(map.get("classtreeShopcode"))) {
                    // A comma-separated list, matched one entry at a time. split drops trailing
                    // empty strings, so "A,B," gives [A, B], but "A,,B" keeps an empty entry and
                    // sends it to the lookup.
                    List<String> stringList =  Arrays.asList(map.get("classtreeShopcode").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            // Lookup uses the tenant code from the payload, not the tenantCode
                            // argument. That argument is only checked for blank and logged.
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksDistributionDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sendSaveDistribution.checkClassTree.stringList", string);
                                // One unknown code rejects the whole request before anything is
                                // saved. Example: "A1,A2,A3" with A2 missing stops at A2 and
                                // nothing is written.
                                return makeErrorReturn(sksDistributionDomain.getRequestid(), string + "后台大类未维护全");
                            }
                        }
                        // Each entry is replaced by the classtreeCode found for it, keeping the
                        // input order. Example: "X,Y" becomes "x1,y1" if X maps to x1 and Y to y1.
                        mapstr.put("classtreeShopcode",String.join(",",str));
                    }
                }
                if (StringUtils.isNotBlank(map.get("classtreeShopname"))) {
                    // The classtreeShopname values are also looked up through
                    // getRsClasstreeByCode, like the other two keys, and replaced by classtreeCode
                    // values.
                    List<String> stringList =  Arrays.asList(map.get("classtreeShopname").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksDistributionDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sksDistributionDomain.checkClassTree.stringList.1", string);
                                return makeErrorReturn(sksDistributionDomain.getRequestid(), string + "后台中类未维护全");
                            }
                        }
                        mapstr.put("classtreeShopname",String.join(",",str));
                    }
                }
                if (StringUtils.isNotBlank(map.get("classtreeCode"))) {
                    List<String> stringList =  Arrays.asList(map.get("classtreeCode").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksDistributionDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.stringList.2", string);
                                return makeErrorReturn(sksDistributionDomain.getRequestid(), string + "后台小类未维护全");
                            }
                        }
                        mapstr.put("classtreeCode",String.join(",",str));
                    }
                }
                // dzxl is written back with only the keys that were present and not blank. A blank
                // key is left out, not stored as empty.
                sksDistributionDomain.setDzxl(JsonUtil.buildNormalBinder().toJson(mapstr));
            }
        }
        // tenantCode plus requestid identify the record. It is looked up before the try block, so
        // an exception here is not turned into an error reply and leaves the method.
        SksDistribution distributionByCode = sksDistributionService.getDistributionByCode(sksDistributionDomain.getTenantCode(), sksDistributionDomain.getRequestid());

        try{
            if (distributionByCode == null) {
                // A blank code from the save is treated as failure. The logged record is always
                // null on this branch.
                String code = sksDistributionService.saveDistribution(sksDistributionDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksDistributionDomain.getRequestid());
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveDistribution.SksDistribution", JsonUtil.buildNormalBinder().toJson(distributionByCode));
                    return makeErrorReturn(sksDistributionDomain.getRequestid(), "数据" + sksDistributionDomain.getRequestid() + "报存异常");
                }
            } else {
                // An existing record is updated in place by taking over its id. The update result
                // is not checked, so this branch reports success unless it throws.
                sksDistributionDomain.setId(distributionByCode.getId());
                sksDistributionService.updateDistribution(sksDistributionDomain);
                return makeSuccessReturn(sksDistributionDomain.getRequestid());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveDistribution.e", e);
            // ApiException carries its message in getErrMsg. Any other exception falls back to
            // getMessage, which may be null.
            return makeErrorReturn(sksDistributionDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveDistribution.e1", e);
            return makeErrorReturn(sksDistributionDomain.getRequestid(), e.getMessage());
        }

    }
    /**
     * 保存加价率
     */
    @Override
    public String sendSaveCategoryMarkup(Map<String, Object> resStream,String tenantCode) throws ApiException {
        logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup", "tenantCode" + tenantCode
                + "resStream" + JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup", "resStream is null");
            return makeErrorReturn(null, "数据为空");
        }

        // Same flow as sendSaveDistribution: bind, check dzxl class codes, then insert or update
        // by tenant code and requestid.
        SksCategoryMarkupDomain sksCategoryMarkupDomain = (SksCategoryMarkupDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksCategoryMarkupDomain.class);
        if (null == sksCategoryMarkupDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }

        /**-------------验证大类中类小类是否维护全-------**/
        String addcxdzxl = sksCategoryMarkupDomain.getDzxl();
        if (StringUtils.isNotBlank(addcxdzxl)) {
            // Same dzxl rules as for distributions: only the three classtree keys survive, each
            // rewritten to classtreeCode values.
            Map<String, String> map = (Map) JsonUtil.buildNonNullBinder().getJsonToMap(addcxdzxl, String.class, String.class);
            if (MapUtil.isNotEmpty(map)) {
                Map<String, Object> mapstr = new HashMap<>();
                if (StringUtils.isNotBlank(map.get("classtreeShopcode"))) {
                    List<String> stringList =  Arrays.asList(map.get("classtreeShopcode").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksCategoryMarkupDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.checkClassTree.stringList", string);
                                // The first unknown code ends the request before any save.
                                return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), string + "后台大类未维护全");
                            }
                        }
                        mapstr.put("classtreeShopcode",String.join(",",str));
                    }
                }
                if (StringUtils.isNotBlank(map.get("classtreeShopname"))) {
                    List<String> stringList =  Arrays.asList(map.get("classtreeShopname").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksCategoryMarkupDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sksCategoryMarkupDomain.checkClassTree.stringList.1", string);
                                return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), string + "后台中类未维护全");
                            }
                        }
                        mapstr.put("classtreeShopname",String.join(",",str));
                    }
                }
                if (StringUtils.isNotBlank(map.get("classtreeCode"))) {
                    List<String> stringList =  Arrays.asList(map.get("classtreeCode").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksCategoryMarkupDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.checkClassTree.stringList.2", string);
                                return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), string + "后台小类未维护全");
                            }
                        }
                        mapstr.put("classtreeCode",String.join(",",str));
                    }
                }
                sksCategoryMarkupDomain.setDzxl(JsonUtil.buildNormalBinder().toJson(mapstr));
            }
        }
        // Looked up outside the try block, so exceptions here are not converted to an error reply.
        SksCategoryMarkup categoryMarkupByCode = sksCategoryMarkupService.getCategoryMarkupByCode(sksCategoryMarkupDomain.getTenantCode(), sksCategoryMarkupDomain.getRequestid());

        try{
            if (categoryMarkupByCode == null) {
                String code = sksCategoryMarkupService.saveCategoryMarkup(sksCategoryMarkupDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksCategoryMarkupDomain.getRequestid());
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.SksCategoryMarkup", JsonUtil.buildNormalBinder().toJson(categoryMarkupByCode));
                    return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), "数据" + sksCategoryMarkupDomain.getRequestid() + "保存异常");
                }
            } else {
                // Reusing the stored id makes a repeated requestid an update instead of a second
                // insert.
                sksCategoryMarkupDomain.setId(categoryMarkupByCode.getId());
                sksCategoryMarkupService.updateCategoryMarkup(sksCategoryMarkupDomain);
                return makeSuccessReturn(sksCategoryMarkupDomain.getRequestid());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.e", e);
            return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.e1", e);
            return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), e.getMessage());
        }

    }

    /**
     * 删除分销策略
     */
    @Override
    public String sendDeleteDistribution(String tenantCode, String requestid, Integer dataState, Integer oldDataState) {
        try {
            // Only a null requestid is rejected here. Blank strings and a null tenantCode go on to
            // the lookup.
            if (null == requestid) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteDistribution", "tenantCode" + tenantCode
                        + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState);
                return makeErrorReturn(requestid, "数据为空");
            }
            SksDistribution distributionByCode = sksDistributionService.getDistributionByCode(tenantCode, requestid);
            // If no record exists, this throws a NullPointerException, which the generic catch
            // turns into an error reply.
            Integer dataState1 = distributionByCode.getDataState();
            // Optimistic state check: the change applies only when the caller's oldDataState
            // equals the stored state. A null oldDataState throws and is caught as a generic
            // error.
            if (!oldDataState.equals(dataState1)) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteDistributionStr2", "tenantCode" + tenantCode
                        + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState + "dataState1" + dataState1);
                return makeErrorReturn(requestid, "状态有误");
            }
            // The state change is done in place, so the row is kept. oldDataState is passed on as
            // well, and the trailing argument is always null here.
            sksDistributionService.updateDistributionStateByCode(tenantCode, requestid, dataState, oldDataState, null);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteDistribution.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteDistribution.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    /**
     * 删除加价率
     */
    @Override
    public String sendDeleteCategoryMarkup(String tenantCode, String requestid, Integer dataState, Integer oldDataState) {
        try {
            // Only a null requestid is rejected here. Blank strings and a null tenantCode go on to
            // the lookup.
            if (null == requestid) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkup", "tenantCode" + tenantCode
                        + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState);
                return makeErrorReturn(requestid, "数据为空");
            }
            SksCategoryMarkup categoryMarkupByCode = sksCategoryMarkupService.getCategoryMarkupByCode(tenantCode, requestid);
            // If no record exists, this throws a NullPointerException, which is reported through
            // the generic catch.
            Integer dataState1 = categoryMarkupByCode.getDataState();
            // The caller's expected old state must match the stored one, otherwise nothing changes
            // and "状态有误" is returned.
            if (!oldDataState.equals(dataState1)) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkupStr2", "tenantCode" + tenantCode
                        + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState + "dataState1" + dataState1);
                return makeErrorReturn(requestid, "状态有误");
            }
            // Same state-only change as for distributions, with a null trailing argument.
            sksCategoryMarkupService.updateCategoryMarkupStateByCode(tenantCode, requestid, dataState, oldDataState, null);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkup.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkup.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }
}
