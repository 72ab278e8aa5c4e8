package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksOrderMarkupDomain;
import com.talvibex.laser.service.ext.skshu.domain.wl.WlFreightExpDomain;
import com.talvibex.laser.service.ext.skshu.domain.wl.WlFreightExpgoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.wl.WlFreightExptagDomain;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds goods-file save, update and lookup plus blank checks for freight and promotion input on top
 * of RsGoodsBaseService; every remote call goes through internalInvoke or getForObject by route
 * name.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    /**
     * 商品保存详情
     *
     * @param rsGoodsFileDomain 商品详情
     */
    protected String saveGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) {
        // A null domain is logged and returns null without a remote call, so callers cannot tell
        // this apart from a remote call that returned null.
        if (null == rsGoodsFileDomain) {
            logger.error("SKS.RsGoodsBaseService.saveGoodsFile.rsGoodsFileDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The domain goes over as one JSON string under the key rsGoodsFileDomain, so the remote
        // route must read that key name.
        paramMap.put("rsGoodsFileDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsFileDomain));
        return internalInvoke("rs.goodsOther.saveGoodsFile", paramMap);
    }

    /**
     * 商品修改详情
     *
     * @param rsGoodsFileDomain 商品详情
     */
    protected String updateGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) {
        if (null == rsGoodsFileDomain) {
            logger.error("SKS.RsGoodsBaseService.updateGoodsFile.rsGoodsFileDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsGoodsFileDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsFileDomain));
        return internalInvoke("rs.goodsOther.updateGoodsFile", paramMap);
    }


    /**
     * 查商品详情
     *
     * @param goodsFileCode 商品编号
     */
    protected RsGoodsFileDomain getGoodsFileByCode(String goodsFileCode, String tenantCode) {
        // Both codes are required because the lookup is scoped by tenant; a blank value in either
        // returns null before any remote call.
        if (StringUtils.isBlank(goodsFileCode) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.getGoodsFileByCode.null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsFileCode", goodsFileCode);
        map.put("tenantCode", tenantCode);

        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The two lookup keys are packed into one JSON object under the key map, not sent as
        // separate parameters.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The cast relies on getForObject building an object of the class it is given.
        return (RsGoodsFileDomain) getForObject("rs.goodsOther.getGoodsFileByCode", RsGoodsFileDomain.class, paramMap);
    }


    /**
     * 检查参数，空白验证
     */
    protected String checkFreigMap(WlFreightExpDomain wlFreightExpDomain) {
        if (null == wlFreightExpDomain) {
            return "参数为空";
        }
        // Errors are appended, not returned early, so one call reports every missing field; an
        // empty string means all checks passed, while "参数为空" means the whole domain was null.
        String msg = "";
        if (StringUtils.isBlank(wlFreightExpDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(wlFreightExpDomain.getFreightExpCode())) {
            // The message says requestid, not freightExpCode, so callers see the outward request
            // field name in the error text.
            msg += "requestid 为空! ";
        }
        if (null == wlFreightExpDomain.getFreightExpPayer()) {
            msg += "freightExpPayer 为空! ";
        }
        if (null == wlFreightExpDomain.getFreightBegintime()) {
            msg += "freightBegintime 为空! ";
        }
        if (null == wlFreightExpDomain.getFreightEndtime()) {
            msg += "freightEndtime 为空! ";
        }
        return msg;
    }


    /**
     * 检查参数，空白验证
     */
    protected String checkPmMap(PmPromotionDomain pmPromotionDomain) {
        if (null == pmPromotionDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmPromotionDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(pmPromotionDomain.getPromotionCode())) {
            // The message says requestid for a blank promotionCode, matching the freight check.
            msg += "requestid 为空! ";
        }
        if (StringUtils.isBlank(pmPromotionDomain.getPromotionName())) {
            msg += "promotionName 为空! ";
        }
        if (StringUtils.isBlank(pmPromotionDomain.getPromotionInType())) {
            msg += "promotionInType 为空! ";
        }
        if (StringUtils.isBlank(pmPromotionDomain.getPbCode())) {
            msg += "pbCode 为空! ";
        }
        if (StringUtils.isBlank(pmPromotionDomain.getPbName())) {
            msg += "pbName 为空! ";
        }
        // Only receiveStart is required here; the checks cover no receive end time and no ordering
        // of begin before end.
        if (null == pmPromotionDomain.getReceiveStart()) {
            msg += "receiveStart 为空! ";
        }
        if (null == pmPromotionDomain.getPromotionBegintime()) {
            msg += "promotionBegintime 为空! ";
        }
        if (null == pmPromotionDomain.getPromotionEndtime()) {
            msg += "promotionEndtime 为空! ";
        }
        if (null == pmPromotionDomain.getRangeType()) {
            msg += "rangeType 为空! ";
        }
        if (null == pmPromotionDomain.getTargetType()) {
            msg += "targetType 为空! ";
        }
        return msg;
    }


    /**
     * This is not a JVM entry point, since the name is not main. It only prints sample JSON to the
     * console.
     */
    public static void main1111(String[] args) {
        SksOrderMarkupDomain sksOrderMarkupDomain = new SksOrderMarkupDomain();
        sksOrderMarkupDomain.setAddamt("1111");
        sksOrderMarkupDomain.setRequestid("11111111");
        sksOrderMarkupDomain.setTenantCode("606480622092365916");
        // The non-null binder leaves out unset fields, so the printed JSON shows only the fields
        // set above.
        System.out.println(JsonUtil.buildNonNullBinder().toJson(sksOrderMarkupDomain));

        WlFreightExpDomain wlFreightExpDomain = new WlFreightExpDomain();
        wlFreightExpDomain.setFreightExpCode("8158983523125699402");
        wlFreightExpDomain.setFreightExpName("运费");
        wlFreightExpDomain.setExpressCode("12233");
        wlFreightExpDomain.setFreightTemName("2023-09-14");
        wlFreightExpDomain.setMemberName("2023-09-14");
        wlFreightExpDomain.setExpressName("2023-09-14");
        wlFreightExpDomain.setDataState(1);
        wlFreightExpDomain.setTenantCode("2021122100000001");

        List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList = new ArrayList<>();
        wlFreightExpDomain.setWlFreightExpgoodsDomainList(wlFreightExpgoodsDomainList);

        WlFreightExpgoodsDomain wlFreightExpgoodsDomain = new WlFreightExpgoodsDomain();
        // The item is added to the list before its fields are set. This works because the list
        // holds the same object reference.
        wlFreightExpgoodsDomainList.add(wlFreightExpgoodsDomain);
        wlFreightExpgoodsDomain.setFreightExpgoodsCode("22222");
        wlFreightExpgoodsDomain.setFreightTemCode("Ne");
        wlFreightExpgoodsDomain.setFreightExpgoodsValue1("2");
        wlFreightExpgoodsDomain.setFreightExpgoodsValue2("3");
        // This second setFreightTemCode call replaces the earlier value, so the printed
        // freightTemCode is "2".
        wlFreightExpgoodsDomain.setFreightTemCode("2");
        wlFreightExpgoodsDomain.setFreightExpgoodsPro("2");

        List<WlFreightExptagDomain> wlFreightExptagDomainList = new ArrayList<>();
        wlFreightExpDomain.setWlFreightExptagDomainList(wlFreightExptagDomainList);
        WlFreightExptagDomain wlFreightExptagDomain = new WlFreightExptagDomain();
        wlFreightExptagDomain.setFreightExptagName("111");
        wlFreightExptagDomain.setFreightExptagOp("22");
        wlFreightExptagDomain.setFreightExptagPro("222");
        wlFreightExptagDomainList.add(wlFreightExptagDomain);
        System.out.println(JsonUtil.buildNonNullBinder().toJson(wlFreightExpDomain));
    }

}
