/*
 * Sends six promotion operations to a channel through the inherited sendCall, each under its own
 * fixed "cmc.disPm" api code. All the other DisPmService methods, and the three overridden channel
 * hooks, return null and send nothing. Each sending method first returns null if memberCode or
 * tenantCode is blank. Otherwise it copies the caller's entries into a new HashMap together with
 * the api code and both codes, then casts the sendCall result to String. The class keeps no state,
 * so calls depend only on their arguments and on what the base class does.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.ext.channel.discom.api.DisPmService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets sendCall and the channel hooks from DisBaseServiceImpl and declares no fields, so instances
 * hold no per-call state.
 */
public class DisPmServiceBase extends DisBaseServiceImpl implements DisPmService {
    //保存活动基本信息
    public String saveOpenPlatActivityBasicInfo(Map<String,Object> paramMap,String memberCode, String tenantCode){
        // If either code is blank, the method returns null before any map is built or anything is
        // sent. A null paramMap passes this check and then throws NullPointerException at putAll.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) return null;
        // The same api code is written into the map and also passed as sendCall's second argument,
        // so in the normal case the two match.
        String channelApiCode="cmc.disPm.saveOpenPlatActivityBasicInfo";
        Map<String, Object> param = new HashMap<>();
        // The order of puts decides which value wins when keys clash. The api code is written
        // first, so a "channelApiCode" entry in paramMap replaces it. memberCode and tenantCode
        // are written last, so they override the same keys in paramMap. Example: paramMap
        // {memberCode=A, channelApiCode=X} with argument memberCode=B gives memberCode=B and
        // channelApiCode=X in the map, while sendCall still receives the fixed code as its second
        // argument.
        param.put("channelApiCode", channelApiCode);
        param.putAll(paramMap);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        // A null result passes through the cast. Any result that is not a String throws
        // ClassCastException here.
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }
    //保存电站
    public String saveOpenPlatAcitivityStation(Map<String,Object> paramMap,String memberCode, String tenantCode){
        // Same guard, merge order and cast as the method above; only the api code differs.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) return null;
        String channelApiCode="cmc.disPm.saveOpenPlatAcitivityStation";
        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(paramMap);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    //保存SKU
    public String saveOpenPlatAcitivitySku(Map<String,Object> paramMap,String memberCode, String tenantCode){
        // The SKU save uses the same map layout, so paramMap entries named memberCode or
        // tenantCode are overwritten here too.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) return null;
        String channelApiCode="cmc.disPm.saveOpenPlatAcitivitySku";
        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(paramMap);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    //删除电站
    public String deleteOpenPlatStation(Map<String,Object> paramMap,String memberCode, String tenantCode){
        // The station delete follows the same steps: blank codes give null, and a null paramMap
        // throws at putAll.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) return null;
        String channelApiCode="cmc.disPm.deleteOpenPlatStation";
        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(paramMap);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    //删除SKU
    public String deleteOpenPlatSku(Map<String,Object> paramMap,String memberCode, String tenantCode){
        // The SKU delete builds its map in the same order, with the caller's entries copied and
        // not changed.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) return null;
        String channelApiCode="cmc.disPm.deleteOpenPlatSku";
        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(paramMap);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }

    @Override
    public String updataPassOrCancelActivity(Map<String, Object> paramMap, String memberCode, String tenantCode) {
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) return null;
        String channelApiCode = "cmc.disPm.updataPassOrCancelActivity";
        Map<String, Object> param = new HashMap<>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(paramMap);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String) sendCall(param, channelApiCode, memberCode, tenantCode);

    }

    /**
     * Returns null for every input. There is no guard, no map and no sendCall, so the caller gets
     * the same null that a blank code gives in the sending methods.
     */
    @Override
    public String saveSeckillPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String saveSeckillPromotionRules(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String saveSeckillPromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSeckillPromotion(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSeckillPromotionSkuNumber(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSeckillPromotionTime(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSeckillPromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String deleteSeckillPromotion(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    /**
     * The Promote-named methods up to updatePromotePromotionTime likewise return null without
     * reading their arguments.
     */
    @Override
    public String savePromotePromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String savePromotePromotionRules(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String savePromotePromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updatePromotePromotion(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updatePromotePromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String deletePromotePromotion(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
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
     * The Gif-named methods return null whatever map and codes they receive.
     */
    @Override
    public String saveGifPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String saveGifcreatePromotionGiftSku(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateGifPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String deleteGifPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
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
     * The Xy-named methods return null and pass nothing to sendCall.
     */
    @Override
    public String savexyPromoteOpenActivityXy(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String saveOpAcitivityXyStationNew(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String saveOpAcitivityXySkuNew(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String deleteOpAcitivityXyStationNew(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String deleteOpAcitivityXySkuNew(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String deletexyPromoteOpenActivityXy(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    /**
     * The SecondFold-named methods return null for any arguments.
     */
    @Override
    public String saveSecondFoldPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String saveSecondFoldPromotionRules(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String saveSecondFoldPromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSecondFoldPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String deleteSecondFoldPromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String deleteSecondFoldPromotionInfos(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    /**
     * Overrides the base hook with null. How DisBaseServiceImpl uses this value is decided in that
     * class.
     */
    @Override
    protected String getChannelCode() {
        return null;
    }

    /**
     * Returns null no matter which channel, config or params are given; none of the arguments are
     * read.
     */
    @Override
    public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        return null;
    }

    /**
     * Returns null without reading sendhttpParam or configMap, so nothing is sent from here.
     */
    @Override
    public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        return null;
    }
}
