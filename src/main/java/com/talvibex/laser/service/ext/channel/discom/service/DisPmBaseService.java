/*
 * Turns promotion changes into channel-specific push calls and gives channel plugins shared
 * lookups and updates on promotion, dictionary, SKU and channel data. Subclasses supply the
 * abstract hooks that build, send and save order data, and the two public entry points call those
 * hooks only when the api code is not blank. Each push method follows one pattern: check
 * memberCode and tenantCode, copy the caller's map into a new payload with a fixed route code,
 * then pass it to the inherited sendCall and cast the reply to String. The protected helpers call
 * internal APIs by route string through internalInvoke, getQueryResutl, getForObject or the
 * internal router's inInvoke. The only shared state is the SYS_CODE log prefix, so the helpers can
 * be called in any order.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.DisPmService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.distribution.domain.DisDictionaryDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Concrete channel services extend this and implement buildComOrderParam, sendComOrder,
 * buildOrderParam and saveOrderParam; sendCall, internalInvoke, getQueryResutl, getForObject,
 * getInternalRouter, getDictionaryValue and logger come from DisBaseServiceImpl.
 */
public abstract class DisPmBaseService extends DisBaseServiceImpl implements DisPmService {

    /**
     * Prefix for every log message in this class: the concatenation yields "cmc.DisPmBaseService",
     * and callers append the method and step, giving for example
     * "cmc.DisPmBaseService.buildComParam.channelApiCode".
     */
    private String SYS_CODE = "cmc"+ "." + "DisPmBaseService";


    /**
     * Template entry point: it only validates channelApiCode and leaves all payload building to
     * the subclass hook, so every channel shares the same blank-code behaviour.
     */
    @Override
    public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> defineParam) {
        // A blank api code is logged and answered with null, and the subclass is never reached, so
        // buildComOrderParam may assume a non-blank code. The other four arguments are not checked
        // here.
        if(StringUtils.isBlank(channelApiCode)){
            logger.error(SYS_CODE + ".buildComParam.channelApiCode");
            return null;
        }
        // All five arguments go to the hook unchanged, and its result, null included, is returned
        // as is.
        return buildComOrderParam(channelApiCode,disChannel,sendParam,configMap,defineParam);
    }

    /**
     * 各渠道组装数据，供有特殊字段的渠道插件使用
     * @param channelApiCode
     * @param disChannel
     * @param sendParam
     * @param configMap
     * @param defineParam
     * @return
     */
    public abstract Map<String, Object> buildComOrderParam(String channelApiCode,DisChannel disChannel,Map<String, Object> sendParam,Map<String, String> configMap, Map<String, Object> defineParam);


    /**
     * 各渠道发送数据，供有特殊字段的渠道插件使用
     * @param channelApiCode
     * @param disChannel
     * @param sendParam
     * @param configMap
     * @param defineParam
     * @return
     */
    public abstract Object sendComOrder(String channelApiCode,DisChannel disChannel,Map<String, Object> sendParam,Map<String, String> configMap, Map<String, Object> defineParam);


    /**
     * Same guard-then-delegate shape as buildComParam, but for the send step. The map arrives as
     * sendhttpParam and reaches the hook as its sendParam argument.
     */
    @Override
    public Object sendComParam( String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,Map<String, Object> defineParam) {
        // Blank code means the send hook is skipped and null is returned, so null here can come
        // either from this guard or from sendComOrder itself.
        if(StringUtils.isBlank(channelApiCode)){
            logger.error(SYS_CODE + ".sendComParam.channelApiCode");
            return null;
        }
        return sendComOrder(channelApiCode,disChannel,sendhttpParam,configMap,defineParam);
    }

    /**
     * 各渠道组装所需要的订单参数
     * @param orderParam
     * @return
     */
    public abstract Map<String, Object> buildOrderParam(Map<String, Object> orderParam);

    /**
     * 保存订单信息
     * @param channelApiCode
     * @param disChannel
     * @param sendhttpParam
     * @param configMap
     * @param defineParam
     * @return
     */
    public abstract String saveOrderParam( String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,Map<String, Object> defineParam);


 ///////////////////////////////////////////////////////////push//////////////////////////////////////////////////////////////////////
    /**
     * 组装推送活动基本信息
     */
    @Override
    public String saveOpenPlatActivityBasicInfo(Map<String, Object> map, String memberCode, String tenantCode) {
        // Both codes are checked before any map is built, so with a blank memberCode the method
        // returns null even when map is null. Null from this method therefore also means the call
        // was never sent.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // The route code is "cmc.disPm." plus this method's own name. The same pattern holds for
        // every push method below, so renaming a method does not change its route; the literal has
        // to be edited as well.
        String channelApiCode = "cmc.disPm.saveOpenPlatActivityBasicInfo";
        // A new HashMap is built for every call, so the caller's map is read but never changed by
        // the puts that follow.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // This key is written before putAll, so a "channelApiCode" entry in the caller's map
        // replaces it inside the payload. The local variable passed to sendCall stays the fixed
        // route.
        paramMap.put("channelApiCode", channelApiCode);
        // map must not be null, because HashMap.putAll(null) throws NullPointerException. Its
        // entries are copied by reference, not deep-copied.
        paramMap.putAll(map);
        // These two keys are written after putAll, so the checked arguments win. For example, map
        // {memberCode:"A", skuNo:"1"} with memberCode "B" gives a payload {channelApiCode:...,
        // memberCode:"B", skuNo:"1", tenantCode:...}.
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        // sendCall returns Object, so the cast requires a String or null from it; any other type
        // throws ClassCastException here.
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);

    }

    /**
     * 平台活动推送
     */
    @Override
    public String saveOpenPlatActivityBasicInfoForPlat(Map<String, Object> map, String memberCode, String tenantCode) {
        // Same guard as the basic-info push. The two methods differ only in the route code they
        // send, not in how the payload is built.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Route for pushing a platform-level activity, kept apart from the member-level route
        // above so that downstream handlers can be routed separately.
        String channelApiCode = "cmc.disPm.saveOpenPlatActivityBasicInfoForPlat";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 组装推送会场信息
     */
    @Override
    public String saveOpenPlatAcitivityStation(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Venue push: the caller's map carries the venue fields, and this method adds only the
        // route and the two codes.
        String channelApiCode = "cmc.disPm.saveOpenPlatAcitivityStation";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        // Venue fields from the caller pass through untouched except for channelApiCode,
        // memberCode and tenantCode, which are overwritten before and after this copy as described
        // above.
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }
    /**
     * 组装推送会场商品信息
     */
    @Override
    public String saveOpenPlatAcitivitySku(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Venue SKU push. Like the venue push, it sends nothing besides what the caller supplies
        // plus the three fixed keys.
        String channelApiCode = "cmc.disPm.saveOpenPlatAcitivitySku";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }

    /**
     *  删除会场推送
     */
    @Override
    public String deleteOpenPlatStation(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Venue deletion goes through the same sendCall path as creation; only the route string
        // tells the receiver to delete.
        String channelApiCode = "cmc.disPm.deleteOpenPlatStation";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 删除商品推送
     */
    @Override
    public String deleteOpenPlatSku(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // SKU deletion route. No identifier is checked here, so whatever identifies the SKU must
        // already be in the caller's map.
        String channelApiCode = "cmc.disPm.deleteOpenPlatSku";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 启动/取消活动
     */
    @Override
    public String updataPassOrCancelActivity(Map<String, Object> map, String memberCode, String tenantCode) {
        // A blank code short-circuits before any activity state change is sent, so an activity
        // cannot be started or cancelled without both codes.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // The route keeps its spelling "updata". Because the route is matched as text, it must
        // stay spelled exactly as written.
        String channelApiCode = "cmc.disPm.updataPassOrCancelActivity";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 删除/结束活动
     */
    @Override
    public String deletePassOrCancelActivity(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // End or delete activity route. It shares the payload layout of the start/cancel call
        // above, and the receiver tells them apart by the route alone.
        String channelApiCode = "cmc.disPm.deletePassOrCancelActivity";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 组装营销活动基本信息（秒杀推送）
     */
    @Override
    public String saveSeckillPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        // First of the seckill group. Its sibling methods push rules, SKUs, state, stock, time and
        // deletions with the same payload shape.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Seckill basic-info route. Rules and SKUs are sent by separate calls, so this payload
        // needs only the activity-level fields.
        String channelApiCode = "cmc.disPm.saveSeckillPromotionInfos";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 组装营销活动底层规则信息
     */
    @Override
    public String saveSeckillPromotionRules(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Seckill rules route. This class does not enforce whether basic info is pushed first; any
        // such order is left to the caller.
        String channelApiCode = "cmc.disPm.saveSeckillPromotionRules";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 组装营销活动sku
     */
    @Override
    public String saveSeckillPromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Seckill SKU route; the SKU list or fields come from the caller's map.
        String channelApiCode = "cmc.disPm.saveSeckillPromotionSku";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 暂停/启动活动
     */
    @Override
    public String updateSeckillPromotion(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Pause/resume for seckill. The wanted state must be carried in the caller's map, because
        // no state argument is added here.
        String channelApiCode = "cmc.disPm.updateSeckillPromotion";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 更新库存
     */
    @Override
    public String updateSeckillPromotionSkuNumber(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Stock update route: quantities pass through from the caller's map, and this method does
        // not read or validate them.
        String channelApiCode = "cmc.disPm.updateSeckillPromotionSkuNumber";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 更新时间
     */
    @Override
    public String updateSeckillPromotionTime(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Time update route; any start or end times are copied from the caller's map without being
        // parsed.
        String channelApiCode = "cmc.disPm.updateSeckillPromotionTime";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 删除商品对应的营销活动
     */
    @Override
    public String deleteSeckillPromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Deletes the seckill binding of specific SKUs rather than the whole activity;
        // deleteSeckillPromotion below removes the activity.
        String channelApiCode = "cmc.disPm.deleteSeckillPromotionSku";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }



    /**
     * 删除营销活动
     */
    @Override
    public String deleteSeckillPromotion(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Whole-activity seckill deletion route.
        String channelApiCode = "cmc.disPm.deleteSeckillPromotion";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 组装营销活动基本信息(促销推送)
     */
    @Override
    public String savePromotePromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // First of the promote group. It mirrors the seckill methods but uses its own "Promote"
        // route names.
        String channelApiCode = "cmc.disPm.savePromotePromotionInfos";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 组装营销活动规则
     */
    @Override
    public String savePromotePromotionRules(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Promote rules route, the counterpart of saveSeckillPromotionRules.
        String channelApiCode = "cmc.disPm.savePromotePromotionRules";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 组装营销活动sku
     */
    @Override
    public String savePromotePromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Promote SKU route.
        String channelApiCode = "cmc.disPm.savePromotePromotionSku";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 暂停/启动活动
     */
    @Override
    public String updatePromotePromotion(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Promote pause/resume route; as with seckill, the target state comes from the caller's
        // map.
        String channelApiCode = "cmc.disPm.updatePromotePromotion";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    @Override
    public String updatePromotePromotionSkunumber(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updatePromotePromotionTime(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }


    /**
     * 删除商品对应营销活动(促销推送)
     */
    @Override
    public String deletePromotePromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Removes promote bindings for SKUs in the payload without deleting the activity.
        String channelApiCode = "cmc.disPm.deletePromotePromotionSku";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 删除营销活动(促销推送)
     */
    @Override
    public String deletePromotePromotion(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Whole-activity promote deletion route.
        String channelApiCode = "cmc.disPm.deletePromotePromotion";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 组装营销活动基本信息(赠品推送)
     */
    @Override
    public String saveGifPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // First of the gift group. Its route names use the prefix "Gif" as spelled, which must be
        // kept exactly for routing.
        String channelApiCode = "cmc.disPm.saveGifPromotionInfos";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    /**
     * 组装营销活动主商品所对应的赠品(赠品促销)
     */
    @Override
    public String saveGifcreatePromotionGiftSku(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Route for the gifts attached to a main product. The main-product and gift fields both
        // come from the caller's map.
        String channelApiCode = "cmc.disPm.saveGifcreatePromotionGiftSku";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 暂停、启动（结束）该营销活动(赠品促销)
     */
    @Override
    public String updateGifPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // One route covers pause, start and end of a gift activity, so the wanted action has to be
        // in the caller's map.
        String channelApiCode = "cmc.disPm.updateGifPromotionInfos";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 删除营销活动(赠品促销)
     */
    @Override
    public String deleteGifPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Gift activity deletion route.
        String channelApiCode = "cmc.disPm.deleteGifPromotionInfos";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
    }


    @Override
    public String deleteGifPromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String deleteGifPromotionGiftSku(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    /**
     * 组装小程序营销活动基本信息(小程序推送)
     */
    @Override
    public String savexyPromoteOpenActivityXy(Map<String, Object> map, String memberCode, String tenantCode) {
        // Start of the "xy" group; it uses the same guard and payload assembly as every push
        // above.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Route for the basic info of the "xy" activity.
        String channelApiCode = "cmc.disPm.savexyPromoteOpenActivityXy";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     * 组装小程序对应的会场(小程序推送)
     */
    @Override
    public String saveOpAcitivityXyStationNew(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Venue link route for the "xy" activity.
        String channelApiCode = "cmc.disPm.saveOpAcitivityXyStationNew";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     * 组装小程序sku(小程序推送)
     */
    @Override
    public String saveOpAcitivityXySkuNew(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // SKU link route for the "xy" activity.
        String channelApiCode = "cmc.disPm.saveOpAcitivityXySkuNew";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     * 删除营销活动关联会场(小程序推送)
     */
    @Override
    public String deleteOpAcitivityXyStationNew(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Removes venue links of the "xy" activity; the links to remove are identified by fields
        // in the caller's map.
        String channelApiCode = "cmc.disPm.deleteOpAcitivityXyStationNew";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     * 删除营销活动关联sku(小程序推送)
     */
    @Override
    public String deleteOpAcitivityXySkuNew(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Removes SKU links of the "xy" activity.
        String channelApiCode = "cmc.disPm.deleteOpAcitivityXySkuNew";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     * 删除营销活动(小程序推送)
     */
    @Override
    public String deletexyPromoteOpenActivityXy(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Deletes the "xy" activity itself, unlike the two link-removal routes above.
        String channelApiCode = "cmc.disPm.deletexyPromoteOpenActivityXy";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     * 取消活动(小程序推送)
     */
    @Override
    public String cancelxyPromoteOpenActivityXy(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Cancel route, kept separate from the delete route above so that the receiver can treat
        // cancel and delete differently.
        String channelApiCode = "cmc.disPm.cancelxyPromoteOpenActivityXy";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }
    /**
     * 赠送叠加推送:叠加活动基本信息
     */
    @Override
    public String saveSecondFoldPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        // Start of the second-fold group, which again reuses the common guard and payload pattern.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Second-fold activity basic-info route.
        String channelApiCode = "cmc.disPm.saveSecondFoldPromotionInfos";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     * 赠送叠加推送:叠加活动的规则信息
     */
    @Override
    public String saveSecondFoldPromotionRules(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Second-fold rules route.
        String channelApiCode = "cmc.disPm.saveSecondFoldPromotionRules";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     *  赠送叠加推送:该活动所关联的商品sku信息
     */
    @Override
    public String saveSecondFoldPromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Route for the SKUs linked to a second-fold activity.
        String channelApiCode = "cmc.disPm.saveSecondFoldPromotionSku";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     * 赠送叠加推送:更新赠送叠加活动的基本信息
     */
    @Override
    public String updateSecondFoldPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Second-fold basic-info update. It has the same payload shape as the save route, and only
        // the route name differs.
        String channelApiCode = "cmc.disPm.updateSecondFoldPromotionInfos";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     * 赠送叠加推送:删除商品sku
     */
    @Override
    public String deleteSecondFoldPromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Removes SKUs from a second-fold activity.
        String channelApiCode = "cmc.disPm.deleteSecondFoldPromotionSku";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

    /**
     * 赠送叠加推送:活动删除
     */
    @Override
    public String deleteSecondFoldPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Second-fold activity deletion route.
        String channelApiCode = "cmc.disPm.deleteSecondFoldPromotionInfos";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelApiCode", channelApiCode);
        paramMap.putAll(map);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        return (String)sendCall( paramMap,  channelApiCode,  memberCode,  tenantCode)   ;
    }

 ///////////////////////////////////////////////////////////endpush//////////////////////////////////////////////////////////////////////

    //渠道字典关系表的通用接口
    protected String getDictionary(Map<String, Object> paramMap) {
        // A null or empty filter returns null without a call, so null here means either "no
        // filter" or "no match".
        if (MapUtil.isEmpty(paramMap)) {
            return null;
        }
        String apiCode = "dis.dictionary.queryDictionaryPage";
        Map<String, Object> param = new HashMap<>();
        // The whole filter is sent as one JSON string under the key "map" instead of as separate
        // parameters.
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<DisDictionary> queryResult = getQueryResutl(apiCode, param, DisDictionary.class);
        // A null result or an empty list both map to null, which spares callers a separate null
        // check on the list.
        if (null != queryResult && !ListUtil.isEmpty( queryResult.getList())) {
            // Only the first row is read, so with several matches the result depends on the order
            // of the returned list. saveClassDictionary stores the channel-side code in this same
            // bvalue field.
            DisDictionary disDictionary = queryResult.getList().get(0);
            return disDictionary.getDictionaryBvalue();
        }
        return null;
    }

    //根据code 更新Ocode到促销主表 通用接口
    protected void updatePromotionOcodeByCode(Map<String, Object> paramMap) {
        // A null or empty map skips the call, so no update is sent.
        if (MapUtil.isEmpty(paramMap)) {
            return;
        }
        // Unlike the range-list update further down, the map is passed through as flat parameters
        // without JSON wrapping.
        String apiCode = "pm.PmPromotion.updatePromotionOcodeByCode";
        internalInvoke(apiCode,paramMap) ;
    }

    //根据code更新促销主表的memo
    protected void updatePromotionMemoByCode(String promotionCode, String memo, String tenantCode) {
        // No input is checked, so null codes or a null memo are passed on as they are.
        String apiCode = "pm.PmPromotion.updatePromotionMemoByCode";
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("promotionCode", promotionCode);
        param.put("memo", memo);
        internalInvoke(apiCode, param);
    }

    //更新名单明细的本码 通用接口
    protected void updatePrGoodsCodeByCode(String tenantCode,String promotionCode,String rangeCode,String goodsCode) {
        // The four values are sent as flat keys; none of them is checked for blank.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("promotionCode", promotionCode);
        paramMap.put("rangeCode", rangeCode);
        paramMap.put("goodsCode", goodsCode);
        String apiCode = "pm.PmPromotionRangelist.updatePrGoodsCodeByCode";
        internalInvoke(apiCode, paramMap);
    }


    //更新名单明细的状态/memo 通用接口
    protected void updatePrDataStateByCode(String promotionCode,String rangeCode,String goodsCode,Integer dataOpnextbillstate,
                                           String memo,String tenantCode,String promotionOcode) {
        // This helper alone wraps its parameters as JSON under "map" with buildNonDefaultBinder,
        // where the other range-list helper sends flat keys.
        String apiCode = "pm.PmPromotionRangelist.updatePrDataStateByCode";
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        // dataOpnextbillstate is an Integer and may be null; it goes into the map as given before
        // serialization.
        map.put("dataOpnextbillstate", dataOpnextbillstate);
        map.put("goodsCode", goodsCode);
        map.put("promotionCode", promotionCode);
        map.put("promotionOcode", promotionOcode);
        map.put("rangeCode", rangeCode);
        map.put("memo", memo);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        internalInvoke(apiCode, param);
    }

    //更新促销主表的状态/memo
    protected void updatePromotionDataOpnextbillstate(String tenantCode, String promotionCode, String memo, Integer dataOpnextbillstate){
        // Flat parameters, like the range-list goods-code update, so nothing is wrapped in JSON.
        String apiCode = "pm.PmPromotion.updatePromotionDataOpnextbillstate";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("memo", memo);
        paramMap.put("dataOpnextbillstate", dataOpnextbillstate);
        paramMap.put("promotionCode", promotionCode);
        internalInvoke(apiCode, paramMap);
    }


    /**
     * Looks up a SKU by its number. memberCode is sent under the key "memberCcode", and that exact
     * key name is what goes out in the request.
     */
    protected RsSku getRsSkuByno(String skuNo, String tenantCode, String channelCode, String memberCode) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("skuNo", skuNo);
        pmap.put("tenantCode", tenantCode);
        pmap.put("channelCode", channelCode);
        pmap.put("memberCcode", memberCode);
        // The router's reply is an Object; a non-null reply is turned into text with toString and
        // parsed as JSON into RsSku.
        Object obj = getInternalRouter().inInvoke("rs.sku.getSkuBySkuNo", pmap);
        // A null reply gives null. Parse errors are not caught, so they propagate to the caller.
        if (null != obj) {
            RsSku rsSku = JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), RsSku.class);
            return rsSku;
        }
        return null;
    }


    /**
     * Fetches one promotion by numeric id through getForObject, which maps the reply to
     * PmPromotion.
     */
    protected PmPromotion getPromotion(Integer promotionId) {
        String apiCode = "pm.PmPromotion.getPromotion";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("promotionId", promotionId);
        return getForObject(apiCode, PmPromotion.class, paramMap);
    }



    /**
     * Same lookup keyed by promotion code and tenant, used where only the code is known.
     */
    protected PmPromotion getPromotionByCode(String promotionCode, String tenantCode) {
        String apiCode = "pm.PmPromotion.getPromotionByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("promotionCode", promotionCode);
        paramMap.put("tenantCode", tenantCode);
        return getForObject(apiCode, PmPromotion.class, paramMap);
    }



    /**
     * Finds the channel bound to a store member code. The filter fixes channelType to "0", so
     * channels of any other type are never returned.
     */
    protected DisChannel getChannelCodeBymemberCcode(String memberCcode, String tenantCode) {
        Map<String, Object> mapStr = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        mapStr.put("memberCcode", memberCcode);
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("channelType", "0");
        // The filter travels as a JSON string under "map", the same layout getDictionary uses.
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String disChannelJson = null;
        try {
            // The reply is cast to String inside the try block, so a reply of another type is
            // caught as an exception, logged and turns into null.
            disChannelJson = (String) getInternalRouter().inInvoke("dis.channel.queryChannelPage", map);
            // A blank reply is logged with the request map and answered with null.
            if (StringUtils.isBlank(disChannelJson)) {
                logger.error(SYS_CODE + ".getChannelCodeBymemberCcode.queryChannelPage","查询为空！！！map:" + map);
                return null;
            }
        } catch (Exception e) {
            // Any exception from the router call is logged with the request map and message and
            // returns null, so callers see no exception from the query itself.
            logger.error(SYS_CODE + ".getChannelCodeBymemberCcode.queryChannelPage.e","查询异常！！！map:" + map + ",e:" + e);
            return null;
        }
        // The parsing here sits outside the try block, so malformed JSON or a null list throws to
        // the caller instead of returning null.
        SupQueryResult<DisChannel> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disChannelJson, SupQueryResult.class);
        // The raw parse does not type the list elements as DisChannel, so the list is serialized
        // again and parsed with DisChannel as the element class.
        List<DisChannel> disChannelList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisChannel.class);
        // An empty list means the store has no bound channel of this type; it is logged and null
        // is returned.
        if (ListUtil.isEmpty(disChannelList)) {
            logger.error(SYS_CODE + ".getChannelCodeBymemberCcode.queryDictionaryPage","门店未绑定渠道,请前往绑定！！！map:" + mapStr);
            return null;
        }
        // Only the first matching channel is used, even when the query returns several.
        return disChannelList.get(0);
    }



    /**
     * 记录促销编码与渠道侧编码的字典关系
     * @param disChannel 渠道
     * @param memberCode 商家编码
     * @param PmPromotionCode 促销编码
     * @param thirdClassCode 渠道侧编码
     */
    protected void saveClassDictionary(DisChannel disChannel, String memberCode, String PmPromotionCode ,String thirdClassCode) {
        // Nothing is saved without a channel, a promotion code and a channel-side code. memberCode
        // is not checked, so a null memberCode yields a key starting with "null-".
        if (null == disChannel || StringUtils.isBlank(PmPromotionCode) || StringUtils.isBlank(thirdClassCode)) {
            return;
        }
        // Builds one dictionary row that maps this system's promotion code to the code the channel
        // assigned.
        DisDictionaryDomain disDictionaryDomain = new DisDictionaryDomain();
        disDictionaryDomain.setChannelCode(disChannel.getChannelCode());
        disDictionaryDomain.setTenantCode(disChannel.getTenantCode());
        disDictionaryDomain.setDictionaryType("PmPromotion");
        disDictionaryDomain.setDictionaryName("营销ID");
        disDictionaryDomain.setDictionaryGoods("PmPromotionCode");
        // The key joins member code and promotion code with a hyphen. For example, memberCode
        // "M01" and promotion code "P100" give "M01-P100", so the same promotion code under two
        // members gets two separate rows.
        disDictionaryDomain.setDictionaryValue(memberCode + "-" + PmPromotionCode);
        disDictionaryDomain.setDictionaryDisgoods("PmPromotionOcode");
        // The channel-side code is stored in bvalue, the field getDictionary returns for a match.
        disDictionaryDomain.setDictionaryBvalue(thirdClassCode);
        String apiCode = "dis.dictionary.saveDictionary";
        Map<String, Object> paramMap = new HashMap<>();
        // The domain object is serialized to JSON under the key "disDictionaryDomain" and sent
        // with internalInvoke.
        paramMap.put("disDictionaryDomain", JsonUtil.buildNormalBinder().toJson(disDictionaryDomain));
        internalInvoke(apiCode, paramMap);
    }

    /**
     * Resolves the channel-side shopping id of a member from the dictionary, using type
     * "UmUserinfo", field "userinfoCode" and the memberCode as the value.
     */
    @Override
    protected String getShoppingId(String tenantCode, String channelCode, String memberCode) {
        //获取会员信息
        String shoppingId = getDictionaryValue(tenantCode, channelCode, "UmUserinfo", "userinfoCode", memberCode);
        // A blank lookup result is logged at debug level as "channel-member-tenant" and returned
        // as null, so a blank string never reaches the caller.
        if (StringUtils.isBlank(shoppingId)) {
            logger.debug(SYS_CODE + ".getShoppingId.shoppingId", channelCode + "-" + memberCode + "-" + tenantCode);
            return null;
        }
        return shoppingId;
    }

    public static void main(String[] args){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.putAll(null);
    }


}
