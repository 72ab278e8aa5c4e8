package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.RsSku;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {
    private PmPromotionMapper pmPromotionMapper;
    private PmPromotionTargetlistService pmPromotionTargetlistService;
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionInService pmPromotionInService;

    /**
     * Adds num to the database use count. Blank codes are silently ignored; a zero-row update is
     * only logged, not raised, so a missing promotion does not stop the caller.
     */
    public void updateUseNumModel(String tenantCode, String promotionCode, int num) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumsod", num);
        int i = 0;
        try {
            i = this.pmPromotionMapper.updateUseNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCancelNump.ex", e);
        }
        if (i <= 0) {
            logger.error("pm.PmPromotionServiceImpl.updateCancelNumsod.null", map);
        }
    }
    /**
     * Returns null both when the cache has no entry and when the JSON cannot be bound; callers
     * cannot tell the two apart and must treat null as missing.
     */
    private PmPromotionInDomain getPm(String cacheKey) {
        String json = DisUtil.getRemot("pm-promotion-" + cacheKey);
        if (StringUtils.isBlank(json)) {
            logger.error("pm.PmPromotionServiceImpl.getPm.pmPromotionInDomain.json", cacheKey);
            return null;
        }
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain) {
            logger.error("pm.PmPromotionServiceImpl.getPm.pmPromotionInDomain.null", cacheKey);
        }
        return pmPromotionInDomain;
    }
        /**
         * Entry for adding to the usable count; num may be negative to reduce it, since it is
         * simply added.
         */
        private void numsod(String tenantCode, String promotionCode, int num) {
        // 缓存增加可使用数量
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        numsod(tenantCode, promotionCode, num, 0);
    }

        /**
         * Order matters: the database row and the activity record are updated first, then the
         * cached copy is read, adjusted and written back. If the cache entry is missing, the
         * exception comes after both stores were already changed, so callers see a failure even
         * though the persistent counters moved.
         */
        private void numsod(String tenantCode, String promotionCode, int num, int c) {
        // 缓存增加可使用数量
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateUseNumModel(tenantCode, promotionCode, num);// 更新数据库
        pmPromotionInService.updateNumsop(tenantCode, promotionCode, num);// 更新活动表
        // The cache key is promotionCode, a dash, then tenantCode, for example "P001-T1"; getPm
        // prefixes it with "pm-promotion-".
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
        if (null == pmPromotionInDomain) {
            logger.error("pm.PmPromotionServiceImpl.numsod.pmPromotionInDomain.null", cacheKey);
            throw new ApiException("pm.PmPromotionServiceImpl.numsod.ex");
        }
        // A cached entry with no usable count is treated as zero so the addition below cannot
        // unbox null; for example null plus 5 stores 5.
        if (null == pmPromotionInDomain.getCouponOnceNumsod()) {
            pmPromotionInDomain.setCouponOnceNumsod(0);
        }
        pmPromotionInDomain.setCouponOnceNumsod(pmPromotionInDomain.getCouponOnceNumsod() + num);
        // The same JSON is written to both the "pm-promotion" hash field and the flat
        // "pm-promotion-" key so readers of either layout see the same count; updating only one
        // leaves them out of step.
        DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        DisUtil.setVer("pm-promotion-" + cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
    }

    @Override
    public void updateUseNumsod(String tenantCode, String promotionCode, int num) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        numsod(tenantCode, promotionCode, num);
    }

    @Override
    public int countPromotionByRangeCode(Map<String, Object> map) {
        try {
            return pmPromotionMapper.countPromotion(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
        }
        return 0;
    }
    @Override
    public int countPromotionByRangeCodeNew(Map<String, Object> map) {
        try {
            return pmPromotionMapper.countPromotionNew(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
        }
        return 0;
    }

    @Override
    public List<PmPromotion> countPromotionByRangeList(Map<String, Object> map) throws ApiException {
        try {
            return pmPromotionMapper.countPromotionByChannelCode(map);
        }catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
        }
        return null;
    }

    @Override
    public String savePromotioneToLowerGoods(String tenantCode, String promotionCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        boolean falg=true;
        //活动查询
        PmPromotion pmPromotion = getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.pmPromotion",map.toString());
            return null;
        }
        // Any state other than 1 switches the call below from sold-out to shelve, so the same
        // method both takes items off and puts them back depending on the promotion state.
        if(1!=pmPromotion.getDataState())
        {
            falg=false;
        }
        // Only promotions with pbCode "0024" are processed; every other kind returns null without
        // side effects.
        if(!"0024".equals(pmPromotion.getPbCode())){
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.promotionInType",map.toString());
            return null;
        }

        QueryResult<PmPromotionRangelist> rangelistQueryResult=pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if(null==rangelistQueryResult||ListUtil.isEmpty(rangelistQueryResult.getList())){
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.rangelistQueryResult",map.toString());
            return null;
        }
        Integer targetType= pmPromotion.getTargetType();
        Map<String, Object> skuMap = new HashMap<String, Object>();
        Map<String, Object> mapStr=new HashMap<>();
        List<Integer> sukIds=new ArrayList<>();
        // A null targetType throws NullPointerException here on unboxing. Non-zero types look up
        // one SKU per range entry and channel; zero looks up every matching SKU in the "B2B-AREA"
        // goods class.
        if(0!=targetType) {
            List<DisChannel> userChannelCode = getUserChannelCode(pmPromotion);
            if(ListUtil.isEmpty(userChannelCode)){
                logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.userChannelCode","is null");
                return "error";
            }

            // mapStr and skuMap are reused across iterations; each key is overwritten before the
            // JSON is built, so no value from a previous range entry leaks into the next query.
            for(PmPromotionRangelist pmPromotionRangelist:rangelistQueryResult.getList()){
                mapStr.put("skuNo",pmPromotionRangelist.getSkuNo());
                mapStr.put("tenantCode",pmPromotionRangelist.getTenantCode());
                for (DisChannel disChannel:userChannelCode){
                    mapStr.put("channelCode",disChannel.getChannelCode());
                    //查询sku
                    skuMap.put("map",JsonUtil.buildNormalBinder().toJson(mapStr));
                    QueryResult<RsSku> queryResult =  getQueryResutl("rs.sku.querySkuOnePage", skuMap, RsSku.class);
                    // Only the first SKU per channel is taken here, whereas the zero-target branch
                    // collects all results.
                    if(ListUtil.isNotEmpty(queryResult.getList())){
                        sukIds.add(queryResult.getList().get(0).getSkuId());
                    }else{
                        logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.RsSku.skuMap",skuMap.toString());
                    }
                }
            }
        }else{
            for(PmPromotionRangelist pmPromotionRangelist:rangelistQueryResult.getList()){
                mapStr.put("skuNo",pmPromotionRangelist.getSkuNo());
                mapStr.put("tenantCode",pmPromotionRangelist.getTenantCode());
                mapStr.put("goodsClass","B2B-AREA");
                //查询sku
                skuMap.put("map",JsonUtil.buildNormalBinder().toJson(mapStr));
                QueryResult<RsSku> queryResult =  getQueryResutl("rs.sku.querySkuOnePage", skuMap, RsSku.class);
                if(ListUtil.isNotEmpty(queryResult.getList())){
                    for(RsSku rsSku:queryResult.getList()){
                        sukIds.add(rsSku.getSkuId());
                    }
                }else{
                    logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.RsSku.skuMap1",skuMap.toString());
                }
            }
        }
        // Skips the remote call entirely when no SKU was found, so an empty list is never sent.
        if(ListUtil.isEmpty(sukIds)){
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.sukIds","isnull");
            return null;
        }
        String api="rs.resource.sendUpdateSoldOutBatchSku";
        if(!falg){
            api="rs.resource.sendUpdateShelveBatchSku";
        }
        Map<String, Object> paramsMap=new HashMap<>();
        paramsMap.put("skuIdList",JsonUtil.buildNormalBinder().toJson(sukIds));
        try {
            internalInvoke(api, paramsMap);
           logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.internalInvoke"+api,paramsMap);
        }catch (Exception e){
           logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.Exception"+api,paramsMap,e);
            return "error";
        }
        return "success";
    }

    /**
     * Never returns null: every failure path returns the empty list, and each failing target or
     * user is skipped with a log entry, so the result may hold only some of the channels.
     */
    private List<DisChannel> getUserChannelCode(PmPromotion promotion) {
        List<DisChannel> list = new ArrayList<>();
        //获取渠道编码
        if (null==promotion) {
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode", "isnull");
            return list;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",promotion.getTenantCode());
        map.put("promotionCode",promotion.getPromotionCode());
        QueryResult<PmPromotionTargetlist> pmPromotionTargetList=pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
        if(null==pmPromotionTargetList||ListUtil.isEmpty(pmPromotionTargetList.getList())){
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.pmPromotionTargetlist",map.toString());
            return list;
        }
        String channelSort="";
        channelSort = getChannelSort(promotion.getTenantCode(), "channelSort", "channelSort");
        if(StringUtils.isBlank(channelSort)){
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode", JsonUtil.buildNormalBinder().toJson(promotion));
            return list;
        }
        DisChannel disChannel =null;
        for(PmPromotionTargetlist pmPromotionTargetlist:pmPromotionTargetList.getList()){
            Map<String, Object> mapNew = new HashMap<String, Object>();
            mapNew.put("tenantCode",pmPromotionTargetlist.getTenantCode());
            // The target type itself is used as the query key, so the user lookup is filtered by
            // whatever field that type names.
            mapNew.put( pmPromotionTargetlist.getPptlType(),pmPromotionTargetlist.getTargetCode());
            String queryDgnumListJson = null;
            Map<String, Object> umInfoMap = new HashMap<String, Object>();
            umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapNew));
            try {
                queryDgnumListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
            } catch (Exception e) {
                logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.e", "查询异常！！！map:" + mapNew, e);
                continue;
            }
            SupQueryResult<UmUserinfo> querynulListQueryResultStr = (SupQueryResult<UmUserinfo>) JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);
            if (null == querynulListQueryResultStr||ListUtil.isEmpty(querynulListQueryResultStr.getList())) {
                logger.error("pm.PmPromotionServiceImpl.getUserChannelCodeQueryResultStr.e", "转换异常！！！map:" + queryDgnumListJson);
                continue;
            }

            List<UmUserinfo> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()), UmUserinfo.class);
            if (ListUtil.isEmpty(pList)) {
                logger.error("pm.PmPromotionServiceImplgetUserChannelCode.e", "没有匹配的人！！！map:" + mapNew);
                continue;
            }
            for (UmUserinfo umUserinfo : pList) {
                disChannel = getChannelMemberCode(umUserinfo.getUserinfoCode(), channelSort, umUserinfo.getTenantCode());
                if (null == disChannel) {
                    logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.channelSort" + channelSort, JsonUtil.buildNormalBinder().toJson(umUserinfo));
                    continue;
                }
                list.add(disChannel);
            }
        }
        return list;
    }
    /**
     * Reads the setting from the "DdFalgSetting-key" hash under the field tenantCode-type-code,
     * for example "T1-channelSort-channelSort"; returns null when any part is blank.
     */
    public static String getChannelSort(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * Cache lookup keyed by memberCode-channelSort-tenantCode; null means no channel for that
     * member.
     */
    protected DisChannel getChannelMemberCode(String memberCode, String channelSort, String tenantCode) {
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelSort)) {
            return null;
        }
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
                memberCode + "-" + channelSort + "-" + tenantCode, DisChannel.class);
        return disChannel;
    }
    protected DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode",
                channelCode + "-" + tenantCode, DisChannel.class);
        return disChannel;
    }
    
    
    /***
     * 更新活动已发放数和已发放完金额
     */
    @Override
    public void updateSendNumAndAmt(String tenantCode, String promotionCode, int num,BigDecimal usercouponAmt) throws ApiException {
        logger.error("pm.PmPromotionServiceImpl.updateSendNumAndAmt.usercouponAmt:",usercouponAmt);
        //更新活动表记录
        updateSendNumPromotionModel(tenantCode, promotionCode, num, usercouponAmt);
        //活动发放总金额更新
        pmPromotionInService.updateSendNumAndAmt(tenantCode, promotionCode, num, usercouponAmt);
        //可使用数减少
        updateNumd(tenantCode, promotionCode, num, usercouponAmt);
    }
    
    @Override
    public boolean updateSendNumAndAmtCache(String tenantCode, String promotionCode, int num, BigDecimal usercouponAmt) throws ApiException {
        // JDFC 开头的活动不更新发放数
        if (!"JDFC".equals(promotionCode.substring(0, 4))) {
            if (!updateSendNumCache(tenantCode, promotionCode, num)) {
                return false;
            }
        }
        // Amount and count are updated as two separate cache steps, so a failed amount update must
        // undo the count step by applying the negated num; otherwise the cached send count stays
        // ahead of the cached amount.
        if (!updateSendPamtCache(tenantCode, promotionCode, usercouponAmt)) {
            // 回滚已加的发放数，JDFC 开头的活动除外
            if (!"JDFC".equals(promotionCode.substring(0, 4))) {
                // Compensation is skipped for JDFC codes because their count was never incremented
                // above; undoing it here would drive the count below its true value.
                updateSendNumCache(tenantCode, promotionCode, num * -1);
            }
            return false;
        }
        return true;
    }
    /*** 
     * 更新活动已发放数
     */
    public void updateSendNumPromotionModel(String tenantCode, String promotionCode, int num,BigDecimal promotionPuamt) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumd", num);
        map.put("promotionPuamt", promotionPuamt);
        int i = 0;
        try {
            i = this.pmPromotionMapper.updateSendNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.ex", e);
        }
        if (i <= 0) {        	
        	throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.null", "已发放完="+JsonUtil.buildNormalBinder().toJson(map));
        }
    }


    @Override
    public QueryResult<PmPromotionReDomain> queryDealerPromotionPage(Map<String, Object> map) throws ApiException {
        QueryResult<PmPromotionReDomain> queryResult = new QueryResult<>();
        // The page list and the total count use the same map, so the count reflects the full
        // filter rather than just the returned page.
        List<PmPromotionReDomain> pmPromotionReDomains = pmPromotionMapper.queryDealerPromotionPage(map);
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(pmPromotionMapper.count(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPromotionReDomains);
        return queryResult;
    }

    @Override
    public String updateDealerPmPromotionStart(String tenantCode, String pbCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(pbCode)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateDealerPmPromotionStart", "租户编码和活动基础编码不能为空");
        }
        Map<String, Object> map = new HashMap<>(6);
        /** 查询已满足时间范围的待启动状态活动 **/
        //匹配参数
        map.put("fuzzy", false);
        //设置租户编码
        map.put("tenantCode", tenantCode);
        //设置活动基础编码
        map.put("pbCode", pbCode);
        //设置活动状态：待启动
        map.put("dataState", PromotionConstants.DATA_STATE_0);
        // One timestamp feeds both bounds so a promotion is selected only when its start is at or
        // before now and its end is at or after now by the same clock.
        Date nowDate = getSysDate();
        map.put("promotionBegintimeQend", nowDate);
        map.put("promotionEndtimeQstart", nowDate);
        List<PmPromotion> pmPromotions = pmPromotionMapper.query(map);

        //循环处理活动
        if (ListUtil.isNotEmpty(pmPromotions)) {
            for (PmPromotion pmPromotion :
                    pmPromotions) {
                // The first failure aborts the whole run; promotions already started stay started
                // and the rest are left for the next call.
                try{
                    updateStatePromotionModel(pmPromotion.getPromotionId(),
                            PromotionConstants.DATA_STATE_1,
                            pmPromotion.getDataState(),
                            "系统自动启动",
                            "SYSTEM",
                            "系统自动启动", "system");
                    // Updates the in-memory object only to match the new stored state; the list is
                    // not used after the loop.
                    pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
                    logger.info("pm.PmPromotionServiceImpl.updateDealerPmPromotionStart", "活动" + pmPromotion.getPromotionCode() + "已启动");
                }catch (Exception e) {
                    logger.error("pm.PmPromotionServiceImpl.updateDealerPmPromotionStart.process.error, promotionCode:"+
                            pmPromotion.getPromotionCode(), e);
                    //熔断处理
                    throw new ApiException("处理活动["+pmPromotion.getPromotionCode()+"]失败", e);
                }
            }
        }
        return "success";
    }

    @Override
    public String updateDealerPmPromotionStop(String tenantCode, String pbCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(pbCode)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateDealerPmPromotionStop", "租户编码和活动基础编码不能为空");
        }
        Map<String, Object> map = new HashMap<>(6);
        /** 查询已到结束时间的已启动状态活动 **/
        //匹配参数
        map.put("fuzzy", false);
        //设置租户编码
        map.put("tenantCode", tenantCode);
        //设置活动基础编码
        map.put("pbCode", pbCode);
        //设置活动状态：已启动
        map.put("dataState", PromotionConstants.DATA_STATE_1);
        Date nowDate = getSysDate();
        // Selects started promotions whose end time has passed; no start bound is needed since
        // they are already running.
        map.put("promotionEndtimeQend", nowDate);
        List<PmPromotion> pmPromotions = pmPromotionMapper.query(map);

        //循环处理活动
        if (ListUtil.isNotEmpty(pmPromotions)) {
            for (PmPromotion pmPromotion :
                    pmPromotions) {
                // As with starting, one failure stops the loop and earlier promotions remain
                // closed.
                try{
                    updateStatePromotionModel(pmPromotion.getPromotionId(),
                            PromotionConstants.DATA_STATE_2,
                            pmPromotion.getDataState(),
                            "系统自动启动",
                            "SYSTEM",
                            "系统自动启动", "system");
                    pmPromotion.setDataState(PromotionConstants.DATA_STATE_2);
                    logger.info("pm.PmPromotionServiceImpl.updateDealerPmPromotionStop", "活动" + pmPromotion.getPromotionCode() + "已关闭");
                }catch (Exception e) {
                    logger.error("pm.PmPromotionServiceImpl.updateDealerPmPromotionStop.process.error, promotionCode:"+
                            pmPromotion.getPromotionCode(), e);
                    //熔断处理
                    throw new ApiException("处理活动["+pmPromotion.getPromotionCode()+"]失败", e);
                }
            }
        }
        return "success";
    }
}
