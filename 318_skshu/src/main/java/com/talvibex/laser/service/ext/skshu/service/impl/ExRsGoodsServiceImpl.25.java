package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksOrderMarkupDomain;
import com.talvibex.laser.service.ext.skshu.domain.wl.WlFreightExpDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDistribution;
import com.talvibex.laser.service.ext.skshu.model.SksOrderMarkup;
import com.talvibex.laser.service.ext.skshu.service.SksDistributionService;
import com.talvibex.laser.service.ext.skshu.service.SksOrderMarkupService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    @Autowired
    private SksDistributionService sksDistributionService;
    @Autowired
    private SksOrderMarkupService sksOrderMarkupService;

    /**
     *
     * 描述: 根据编码更新活动状态
     */
    @Override
    public String sendUpdatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) {
        logger.error("SKS.RsGoodsBaseService.sendUpdatePromotionStateByCode", "tenantCode" + tenantCode + "promotionCode" + promotionCode + "dataState" + dataState + "oldDataState" + oldDataState);
        // A blank code or tenant is rejected before any lookup, and the error carries no code.
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendUpdatePromotionStateByCodeStr", "tenantCode" + tenantCode + "promotionCode" + promotionCode + "dataState" + dataState + "oldDataState" + oldDataState);
            return makeErrorReturn(null, "数据为空");
        }
        try {
            PmPromotionDomain promotionByCodeMain = getPromotionByCodeMain(promotionCode, tenantCode);
            // An unknown promotion returns the same message as a blank input, but with
            // promotionCode attached.
            if (null == promotionByCodeMain) {
                logger.error("SKS.RsGoodsBaseService.sendUpdatePromotionStateByCodeStr1", "tenantCode" + tenantCode + "promotionCode" + promotionCode + "dataState" + dataState + "oldDataState" + oldDataState);
                return makeErrorReturn(promotionCode, "数据为空");
            }
            Integer dataState1 = promotionByCodeMain.getDataState();
            // The requested dataState must equal the state already stored on the promotion; any
            // mismatch is rejected before updatePromotionStateByCode runs, and oldDataState plays
            // no part in this check.
            if (!dataState.equals(dataState1)) {
                logger.error("SKS.RsGoodsBaseService.sendUpdatePromotionStateByCodeStr2", "tenantCode" + tenantCode + "promotionCode" + promotionCode + "dataState" + dataState + "oldDataState" + oldDataState + "dataState1" + dataState1);
                return makeErrorReturn(promotionCode, "营销状态有误");
            }
            updatePromotionStateByCode(tenantCode, promotionCode, dataState, oldDataState);
            return makeSuccessReturn(promotionCode);
        } catch (ApiException e) {
            // Both catch blocks turn failures into an error return string, so callers never
            // receive an exception from this method.
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.e", e);
            return makeErrorReturn(promotionCode, e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.e1", e1);
            return makeErrorReturn(promotionCode, e1.getMessage());
        }
    }

    @Override
    public String sendSaveFreightExp(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp", "tenantCode" + tenantCode + "resStream" + JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The map is serialized to JSON and then bound to the domain type; keys that do not match
        // a field of the domain are not carried over.
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), WlFreightExpDomain.class);
        if (null == wlFreightExpDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }
        // An empty freightSort is defaulted to "0" before validation, so checkFreigMap never sees
        // a blank sort value.
        if (StringUtils.isBlank(wlFreightExpDomain.getFreightSort())) {
            wlFreightExpDomain.setFreightSort("0");
        }
        String msg = checkFreigMap(wlFreightExpDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp.msg");
            return makeErrorReturn(wlFreightExpDomain.getFreightExpCode(), msg);
        }
        // A midnight end time becomes 23:59:59 of the same day, so the whole last day stays inside
        // the freight window; an end time that already carries hours is pushed forward by the same
        // 23:59:59. This runs only after checkFreigMap accepts the domain.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(wlFreightExpDomain.getFreightEndtime());
        calendar.add(Calendar.HOUR_OF_DAY, 23);
        calendar.add(Calendar.MINUTE, 59);
        calendar.add(Calendar.SECOND, 59);
        wlFreightExpDomain.setFreightEndtime(calendar.getTime());

        // freightExpCode and tenantCode decide whether this is an insert or an update. The lookup
        // happens outside the try block, so an exception here is not converted into an error
        // return.
        WlFreightExpDomain wlFreightExpReDomain = getWlFreightExpReDomain(wlFreightExpDomain.getFreightExpCode(), wlFreightExpDomain.getTenantCode());
        try {
            if (wlFreightExpReDomain == null) {
                String code = saveFreightExp(wlFreightExpDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(wlFreightExpDomain.getFreightExpCode());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp.wlFreightExpReDomain", JsonUtil.buildNormalBinder().toJson(wlFreightExpReDomain));
                return makeErrorReturn(wlFreightExpDomain.getFreightExpCode(), "数据" + wlFreightExpDomain.getFreightExpCode() + "报存异常");
            } else {
                // Keeps the stored id so the update overwrites the existing record.
                wlFreightExpDomain.setFreightExpId(wlFreightExpReDomain.getFreightExpId());
                updateFreightExp(wlFreightExpDomain);
            }
            // Reached only on the update path, where wlFreightExpReDomain is non-null.
            return makeSuccessReturn(wlFreightExpReDomain.getFreightExpCode());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp.e", e);
            return makeErrorReturn(wlFreightExpDomain.getFreightExpCode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp.e1", e1);
            return makeErrorReturn(wlFreightExpDomain.getFreightExpCode(), e1.getMessage());
        }

    }

    @Override
    public String sendUpdateFreightExpStateByCode(String tenantCode, String freightExpCode, Integer dataState, Integer oldDataState) {
        // freightExpCode uses isEmpty rather than isBlank, so a code made only of whitespace gets
        // past this check and fails later at the lookup.
        if (StringUtils.isEmpty(freightExpCode) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateFreightExpStateByCode", freightExpCode);
            return makeErrorReturn(null, "数据为空");
        }
        try {
            WlFreightExpDomain wlFreightExpReDomain = getWlFreightExpReDomain(freightExpCode, tenantCode);
            if (null == wlFreightExpReDomain) {
                logger.error("SKS.RsGoodsBaseService.sendUpdateFreightExpStateByCode1", "tenantCode" + tenantCode + "freightExpCode" + freightExpCode + "dataState" + dataState + "oldDataState" + oldDataState);
                return makeErrorReturn(freightExpCode, "数据为空");
            }
            Integer dataState1 = wlFreightExpReDomain.getDataState();
            // Same rule as for promotions: the requested dataState must equal the stored state of
            // the freight record, or nothing is updated.
            if (!dataState.equals(dataState1)) {
                logger.error("SKS.RsGoodsBaseService.sendUpdatePromotionStateByCodeStr2", "tenantCode" + tenantCode + "freightExpCode" + freightExpCode + "dataState" + dataState + "oldDataState" + oldDataState + "dataState1" + dataState1);
                return makeErrorReturn(freightExpCode, "营销政策状态有误");
            }
            updateFreightExpStateStr(tenantCode, wlFreightExpReDomain.getFreightExpId(), dataState, oldDataState);
            return makeSuccessReturn(freightExpCode);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateFreightExpStateByCode.e", e);
            return makeErrorReturn(freightExpCode, e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateFreightExpStateByCode.e1", e1);
            return makeErrorReturn(freightExpCode, e1.getMessage());
        }
    }


    /**
     *
     * 描述: 加价单定制
     */
    @Override
    public String sendSaveSksOrderMarkup(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup", "tenantCode" + tenantCode + "resStream" + JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // Bound the same way as the freight payload. tenantCode from the parameter is only checked
        // for blankness; the lookups below use the tenant code from the payload.
        SksOrderMarkupDomain sksOrderMarkupDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksOrderMarkupDomain.class);
        if (null == sksOrderMarkupDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }
        String addcxdzxl = sksOrderMarkupDomain.getDzxl();//获取定制项
        if (StringUtils.isNotBlank(addcxdzxl)) {
            Map<String, String> map = (Map<String, String>) JsonUtil.buildNonNullBinder().getJsonToMap(addcxdzxl, String.class, String.class);
            if (MapUtil.isNotEmpty(map)) {
                Map<String, Object> mapstr = new HashMap<String, Object>();

                //后台大类
                if (StringUtils.isNotBlank(map.get("classtreeShopcode"))) {
                    // A comma list such as "a,b" gives two lookups, and the stored value keeps the
                    // same order joined by commas. An empty segment, as in "a,,b", is still looked
                    // up as an empty code.
                    List<String> stringList = Arrays.asList(map.get("classtreeShopcode").split(","));
                    if (ListUtil.isNotEmpty(stringList)) {
                        List<String> str = new ArrayList<>();
                        for (String string : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksOrderMarkupDomain.getTenantCode());
                            // One unknown code aborts the whole save before anything is written,
                            // so a partly resolved dzxl is never stored.
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.checkClassTree.stringList",string);
                                return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), string+"后台大类未维护全");
                            }
                            str.add(classtreeDomain.getClasstreeCode());
                        }
                        mapstr.put("classtreeShopcode", String.join(",", str));
                    }
                }
                //后台中类
                if (StringUtils.isNotBlank(map.get("classtreeShopname"))) {
                    // Despite the key name, these values are class-tree codes and are resolved
                    // through the same lookup as the large-class codes.
                    List<String> stringList = Arrays.asList(map.get("classtreeShopname").split(","));
                    if (ListUtil.isNotEmpty(stringList)) {
                        List<String> str = new ArrayList<>();
                        for (String string : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksOrderMarkupDomain.getTenantCode());
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.checkClassTree.stringList.1",string);
                                return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), string+"后台中类未维护全");
                            }
                            str.add(classtreeDomain.getClasstreeCode());
                        }
                        mapstr.put("classtreeShopname", String.join(",", str));
                    }
                }
                //后台小类
                if (StringUtils.isNotBlank(map.get("classtreeCode"))) {
                    List<String> stringList = Arrays.asList(map.get("classtreeCode").split(","));
                    if (ListUtil.isNotEmpty(stringList)) {
                        List<String> str = new ArrayList<>();
                        for (String string : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksOrderMarkupDomain.getTenantCode());
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.stringList.2",string);
                                return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), string+"后台小类未维护全");
                            }
                            str.add(classtreeDomain.getClasstreeCode());
                        }
                        mapstr.put("classtreeCode", String.join(",", str));
                    }
                }

                // dzxl is rewritten from mapstr alone, so only the three class-tree keys survive,
                // each holding the resolved classtreeCode values. Any other key in the incoming
                // JSON is dropped. If none of the three keys has a value, dzxl becomes an empty
                // JSON object.
                sksOrderMarkupDomain.setDzxl(JsonUtil.buildNormalBinder().toJson(mapstr));
            }
        }

        // requestid together with tenantCode identifies an order markup, so a repeat request
        // updates the existing row instead of inserting a duplicate.
        SksOrderMarkup orderMarkupByCode = sksOrderMarkupService.getOrderMarkupByCode(sksOrderMarkupDomain.getTenantCode(), sksOrderMarkupDomain.getRequestid());
        try {
            if (orderMarkupByCode == null) {
                // An empty returned code means nothing was saved, and this is reported as a save
                // error rather than a success.
                String code = sksOrderMarkupService.saveOrderMarkup(sksOrderMarkupDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksOrderMarkupDomain.getRequestid());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.SksOrderMarkup", JsonUtil.buildNormalBinder().toJson(orderMarkupByCode));
                return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), "数据" + sksOrderMarkupDomain.getRequestid() + "报存异常");
            } else {
                // The stored id is copied across so updateOrderMarkup targets the existing row
                // rather than the id that came in the payload.
                sksOrderMarkupDomain.setId(orderMarkupByCode.getId());
                sksOrderMarkupService.updateOrderMarkup(sksOrderMarkupDomain);
                return makeSuccessReturn(sksOrderMarkupDomain.getRequestid());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.e", e);
            return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.e1", e1);
            return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), e1.getMessage());
        }
    }

    /**
     *
     * 描述: 根据编码更新小订单状态
     */
    @Override
    public String sendUpdateSksOrderMarkup(String tenantCode, String requestid, Integer dataState, Integer oldDataState) {
        try {
            // Only null is rejected here; a blank requestid still reaches the lookup.
            if (null == requestid) {
                logger.error("SKS.RsGoodsBaseService.sendUpdateSksOrderMarkup", "tenantCode" + tenantCode + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState);
                return makeErrorReturn(requestid, "数据为空");
            }
            SksOrderMarkup orderMarkupByCode = sksOrderMarkupService.getOrderMarkupByCode(tenantCode, requestid);
            // This assumes a record exists for tenantCode and requestid; the surrounding catch
            // turns any exception raised here into an error return.
            Integer dataState1 = orderMarkupByCode.getDataState();
            // Unlike the promotion and freight updates, this compares the stored state with
            // oldDataState, so the call only succeeds when the caller's expected previous state
            // matches.
            if (!oldDataState.equals(dataState1)) {
                logger.error("SKS.RsGoodsBaseService.sendUpdateSksOrderMarkupStr2", "tenantCode" + tenantCode + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState + "dataState1" + dataState1);
                return makeErrorReturn(requestid, "小订单状态有误");
            }
            sksOrderMarkupService.updateOrderMarkupStateByCode(tenantCode, requestid, dataState, oldDataState, null);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSksOrderMarkup.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSksOrderMarkup.e1", e1);
            return makeErrorReturn(requestid, e1.getMessage());
        }
    }

    @Override
    public QueryResult<SksDistribution> queryDistributionPage(Map<String, Object> map) {
        // Passes straight through to the distribution service with the filter map unchanged.
        return sksDistributionService.queryDistributionPage(map);
    }

}
