/*
 * Sends six promotion operations, from basic activity info to pass-or-cancel, to a channel through
 * the inherited sendCall, each under a fixed "cmc.disPm" api code. Every other DisPmService
 * method, and getChannelCode, buildComParam and sendComParam, returns null without sending. Each
 * sending method returns null when memberCode or tenantCode is blank. Otherwise it builds a new
 * HashMap with the api code first, then the caller's entries, then both codes, and casts
 * sendCall's result to String. No fields are declared, so calls share no state.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.ext.channel.discom.api.DisPmService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Inherits sendCall from DisBaseServiceImpl. The class holds nothing between calls, so concurrent
 * calls share only what the base class holds.
 */
public class DisPmServiceImpl extends DisBaseServiceImpl implements DisPmService {
    /**
     * The channel code hook is overridden with null. What the base class does with that is decided
     * there.
     */
    @Override
    protected String getChannelCode() {
        return null;
    }
    //保存活动基本信息
    public String saveOpenPlatActivityBasicInfo(Map<String,Object> paramMap,String memberCode, String tenantCode){
        // A blank memberCode or tenantCode returns null at once, with no map built and nothing
        // sent. A null paramMap gets past this check and throws NullPointerException at putAll.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) return null;
        String channelApiCode="cmc.disPm.saveOpenPlatActivityBasicInfo";
        Map<String, Object> param = new HashMap<>();
        // Put order settles key clashes. The api code goes in first, so a "channelApiCode" entry
        // in paramMap replaces it. memberCode and tenantCode go in last and replace any same keys
        // from paramMap. Example: paramMap {tenantCode=T1, channelApiCode=Y} with argument
        // tenantCode=T2 leaves tenantCode=T2 and channelApiCode=Y in the map.
        param.put("channelApiCode", channelApiCode);
        param.putAll(paramMap);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        // sendCall also receives the fixed api code and both codes as separate arguments. A null
        // result passes the cast; any result that is not a String throws ClassCastException.
        return (String) sendCall(param,channelApiCode,memberCode,tenantCode);
    }
    //保存电站
    public String saveOpenPlatAcitivityStation(Map<String,Object> paramMap,String memberCode, String tenantCode){
        // Same guard, merge order and cast as saveOpenPlatActivityBasicInfo, with only the api
        // code changed.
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
        // The caller's map is copied with putAll and never changed, so the caller can reuse it
        // after the call.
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
        // The station delete follows the same steps: blank codes give null, and anything else goes
        // to sendCall.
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
        // The SKU delete builds the map in the same order, so keys passed in paramMap override the
        // api code but not the two codes.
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
     * Returns null for any channel, config or params; none of the arguments are read.
     */
    @Override
    public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        return null;
    }

    /**
     * Returns null without reading sendhttpParam, so nothing is sent from this hook.
     */
    @Override
    public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        return null;
    }

    /**
     * Returns null for every input, with no guard and no sendCall, so callers see the same null
     * that a blank code gives above.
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
    public String deleteSeckillPromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String deleteSeckillPromotion(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    /**
     * The Promote-named methods through updatePromotePromotionTime also return null without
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
    public String deletePromotePromotionSku(Map<String, Object> map, String memberCode, String tenantCode) {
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
     * The Gif-named methods return null whatever they receive.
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
     * The Xy-named methods return null, and none of them reaches sendCall.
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

    @Override
    public String cancelxyPromoteOpenActivityXy(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    /**
     * Returns null and does not delegate to updataPassOrCancelActivity.
     */
    @Override
    public String deletePassOrCancelActivity(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    /**
     * Returns null and does not call saveOpenPlatActivityBasicInfo, so none of that method's guard
     * or map building happens here.
     */
    @Override
    public String saveOpenPlatActivityBasicInfoForPlat(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    /**
     * The SecondFold-named methods down to the end of the class return null for any map and codes.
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
}
