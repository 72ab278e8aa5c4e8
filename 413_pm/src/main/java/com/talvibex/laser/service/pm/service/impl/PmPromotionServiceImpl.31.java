package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.dao.PmPromotionRangelistMapper;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    private PmPromotionMapper pmPromotionMapper;

    private PmPromotionTargetlistService pmPromotionTargetlistService;

    private PmPromotionRangelistService pmPromotionRangelistService;

    private PmPromotionInService pmPromotionInService;

    private PmPromotionRangelistMapper pmPromotionRangelistMapper;

    /*
     * 数量更新已核销的活动数量
     */
    public void updateCancelNumsodModel(String tenantCode, String promotionCode, int num) {

        if (StringUtils.isBlank(promotionCode)) {
            return;
        }

        if (StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumsod", num);

        int i = 0;
        try {
            i = pmPromotionMapper.updateCancelNump(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCancelNump.ex", e);
        }
        // Zero rows updated is only logged, never thrown, so a missing promotion does not roll
        // back the caller.
        if (i <= 0) {
            logger.error("pm.PmPromotionServiceImpl.updateCancelNumsod.null", map);
        }

    }

    /**
     * Applies the usage delta num to the stored promotion row. The value travels under the same
     * couponOnceNumsod key that updateCancelNumsodModel uses, but goes through the mapper's
     * updateUseNum statement.
     */
    public void updateUseNumModel(String tenantCode, String promotionCode, int num) {

        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumsod", num);

        int i = 0;
        try {
            i = pmPromotionMapper.updateUseNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCancelNump.ex", e);
        }
        if (i <= 0) {
            logger.error("pm.PmPromotionServiceImpl.updateCancelNumsod.null", map);
        }

    }

    /*
     * dis获取优惠券
     */
    private PmPromotionInDomain getPm(String key) {
        String pmPromotionInDomainJson = DisUtil.getRemot("pm-promotion-" + key);
        if (StringUtils.isBlank(pmPromotionInDomainJson)) {
            logger.error("pm.PmPromotionServiceImpl.getPm.pmPromotionInDomain.json", key);
            return null;
        }

        PmPromotionInDomain pmPromotionInDomain = JsonUtil.buildNormalBinder().getJsonToObject(pmPromotionInDomainJson,
                PmPromotionInDomain.class);
        if (null == pmPromotionInDomain) {
            logger.error("pm.PmPromotionServiceImpl.getPm.pmPromotionInDomain.null", key);
            return null;
        }
        return pmPromotionInDomain;
    }

    /*
     * 设置dis
     */

    private void numsod(String tenantCode, String promotionCode, int num, String usercouponOcode2) {

        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }

        numsod(tenantCode, promotionCode, num, 0, usercouponOcode2);
    }

    /**
     * Records num uses of a promotion in this order: database row, in-service count, then the
     * cached copies. The cache step throws when the cached promotion is absent, but the two
     * database updates before it have already run by then. Key example: promotionCode "P1" and
     * tenantCode "T1" give key "P1-T1", so the cache entry is "pm-promotion-P1-T1".
     */
    private void numsod(String tenantCode, String promotionCode, int num, int rangeFlag, String usercouponOcode2) {

        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }

        updateUseNumModel(tenantCode, promotionCode, num);

        pmPromotionInService.updateNumsop(tenantCode, promotionCode, num);
        String key = promotionCode + "-" + tenantCode;

        PmPromotionInDomain pmPromotionInDomain = getPm(key);
        if (null == pmPromotionInDomain) {
            logger.error("pm.PmPromotionServiceImpl.numsod.pmPromotionInDomain.null", key);
            throw new ApiException("pm.PmPromotionServiceImpl.numsod.ex");

        }
        // A cached count of null is treated as 0. For example, null plus num 2 stores 2, and 5
        // plus 2 stores 7.
        if (null == pmPromotionInDomain.getCouponOnceNumsod()) {
            pmPromotionInDomain.setCouponOnceNumsod(0);
        }

        pmPromotionInDomain.setCouponOnceNumsod(pmPromotionInDomain.getCouponOnceNumsod() + num);
        // The same JSON is written under both the "pm-promotion" map field and the flat
        // "pm-promotion-" key. Any reader of either copy expects them to stay equal, so update
        // both or neither.
        DisUtil.setMapVer("pm-promotion", key, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        DisUtil.setVer("pm-promotion-" + key, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));

        // Per-item range counts are adjusted only when an item code is given. A blank code leaves
        // the range list untouched.
        if (StringUtils.isNotBlank(usercouponOcode2)) {
            List<PmPromotionRangelist> pmPromotionRangelistList = null;
            String pmPromotionRangelistJson = DisUtil.getRemot("pm-promotion_rangelist-" + key);
            if (StringUtils.isNotBlank(pmPromotionRangelistJson)) {
                pmPromotionRangelistList = JsonUtil.buildNormalBinder()
                        .getJsonToList(pmPromotionRangelistJson, PmPromotionRangelist.class);
            }
            // A missing range list aborts the call after the promotion cache has already been
            // rewritten.
            if (null == pmPromotionRangelistList) {
                logger.error("pm.PmPromotionServiceImpl.numsod.pmPromotionRangelistList.null", key);
                throw new ApiException("pm.PmPromotionServiceImpl.numsod.pmPromotionRangelistList.ex");
            }
            for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {

                logger.info("pm.PmPromotionServiceImplnumsod-------pmPromotionRangelist="+pmPromotionRangelist);
                String skuNo = pmPromotionRangelist.getSkuNo();
                // For range type 7 the code is compared against the goods number instead of the
                // SKU number.
                if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()) {
                	skuNo = pmPromotionRangelist.getGoodsNo();
                }
                if (!StringUtils.equals(skuNo, usercouponOcode2)) {
                    continue;
                }
                if (null == pmPromotionRangelist.getCouponOnceAnums()) {
                    pmPromotionRangelist.setCouponOnceAnums(0);
                }
                // Updates the cached entry in place, so the list written back below carries the
                // new totals.
                pmPromotionRangelist.setCouponOnceAnums(pmPromotionRangelist.getCouponOnceAnums() + num);

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("pprlId", pmPromotionRangelist.getPprlId());
                // The database receives the delta num, not the new total held in the cached entry.
                map.put("couponOnceAnums", num);

                pmPromotionRangelistMapper.updateRangeNum(map);

            }
            // The whole list is written back, including entries that did not match. If nothing
            // matched, the cache content is rewritten unchanged.
            DisUtil.setVer("pm-promotion_rangelist-" + key,
                    JsonUtil.buildNormalBinder().toJson(pmPromotionRangelistList));
        }

    }

    @Override
    public void updateUseNumsod(String tenantCode, String promotionCode, int num, String usercouponOcode2) {
        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        numsod(tenantCode, promotionCode, num, usercouponOcode2);

    }

    @Override
    public int countPromotionByRangeCode(Map<String, Object> map) {
        // Query failures are swallowed and reported as 0, which looks the same as having no
        // matches.
        try {
            return pmPromotionMapper.countPromotion(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
            return 0;
        }
    }

    @Override
    public int countPromotionByRangeCodeNew(Map<String, Object> map) {
        try {
            return pmPromotionMapper.countPromotionNew(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
            return 0;
        }
    }

    @Override
    public int countPromotionLinkedCouponByRangeCode(Map<String, Object> map) {
        try {
            return pmPromotionMapper.countPromotionLinkedCouponByRangeCode(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
            return 0;
        }
    }

    @Override
    public List<PmPromotion> countPromotionByRangeList(Map<String, Object> map) throws ApiException {
        try {
            return pmPromotionMapper.countPromotionByChannelCode(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
            // On failure this returns null instead of an empty list.
            return null;
        }
    }

    @SuppressWarnings("unlikely-arg-type")
	@Override
    public String savePromotioneToLowerGoods(String tenantCode, String promotionCode) throws ApiException {

        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(promotionCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);

        boolean falg = true;

        PmPromotion pmPromotion = getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.pmPromotion", map.toString());
            return null;
        }

        // A dataState other than 1 switches the call below from the sold-out API to the shelve
        // API.
        if (1 != pmPromotion.getDataState()) {
            falg = false;
        }

        // Only promotions whose pbCode is exactly "0024" go on. Any other value ends the call with
        // null.
        if (!"0024".equals(pmPromotion.getPbCode())) {

            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.promotionInType", map.toString());
            return null;
        }

        QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService
                .queryPromotionRangelistPage(map);
        if (null == rangelistQueryResult || ListUtil.isEmpty(rangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.rangelistQueryResult", map.toString());
            return null;
        }
        Integer targetType = pmPromotion.getTargetType();

        Map<String, Object> skuMap = new HashMap<String, Object>();
        // mapStr and skuMap are reused across iterations, and each put overwrites the previous
        // value. In the targetType 0 branch no channelCode is ever put, so none is sent.
        Map<String, Object> mapStr = new HashMap<String, Object>();
        List<Integer> sukIds = new ArrayList<Integer>();
        // A nonzero targetType resolves SKUs once per target channel. A targetType of 0 queries
        // the "B2B-AREA" goods class without a channel.
        if (0 != targetType) {

            // An empty channel list returns "error", unlike the other early exits, which return
            // null.
            List<DisChannel> userChannelCode = getUserChannelCode(pmPromotion);
            if (ListUtil.isEmpty(userChannelCode)) {
                logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.userChannelCode", "is null");
                return "error";
            }
            for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
                mapStr.put("skuNo", pmPromotionRangelist.getSkuNo());
                mapStr.put("tenantCode", pmPromotionRangelist.getTenantCode());
                for (DisChannel disChannel : userChannelCode) {
                    mapStr.put("channelCode", disChannel.getChannelCode());
                    skuMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));

                    // Only the first SKU returned for each range item and channel pair is
                    // collected. The same SKU id may be added more than once across channels.
                    QueryResult<RsSku> queryResult = getQueryResutl("rs.sku.querySkuOnePage", skuMap, RsSku.class);
                    if (ListUtil.isNotEmpty(queryResult.getList())) {
                        sukIds.add(queryResult.getList().get(0).getSkuId());
                    } else {
                        logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.RsSku.skuMap", skuMap.toString());
                    }
                }
            }
        } else {
            for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
                mapStr.put("skuNo", pmPromotionRangelist.getSkuNo());
                mapStr.put("tenantCode", pmPromotionRangelist.getTenantCode());
                mapStr.put("goodsClass", "B2B-AREA");
                skuMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));

                QueryResult<RsSku> queryResult = getQueryResutl("rs.sku.querySkuOnePage", skuMap, RsSku.class);
                if (ListUtil.isNotEmpty(queryResult.getList())) {
                    // In this branch every SKU returned is collected, not just the first.
                    for (RsSku rsSku : queryResult.getList()) {
                        sukIds.add(rsSku.getSkuId());
                    }

                } else {
                    logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.RsSku.skuMap1", skuMap.toString());
                }
            }
        }

        // Nothing is sent when no SKU was found.
        if (ListUtil.isEmpty(sukIds)) {

            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.sukIds", "isnull");
            return null;
        }

        String apiCode = "rs.resource.sendUpdateSoldOutBatchSku";
        if (!falg) {
            apiCode = "rs.resource.sendUpdateShelveBatchSku";
        }

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("skuIdList", JsonUtil.buildNormalBinder().toJson(sukIds));
        try {
            internalInvoke(apiCode, paramsMap);
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.internalInvoke" + apiCode, paramsMap.toString());
            return "success";
        } catch (Exception e) {

            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.Exception" + apiCode, paramsMap.toString(), e);
            return "error";
        }

    }


    public static void main(String[] args) {
    }

    @SuppressWarnings("rawtypes")
	private List<DisChannel> getUserChannelCode(PmPromotion pmPromotion) {

        List<DisChannel> list = new ArrayList<DisChannel>();
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode", "isnull");
            return list;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", pmPromotion.getTenantCode());
        map.put("promotionCode", pmPromotion.getPromotionCode());

        QueryResult<PmPromotionTargetlist> pmPromotionTargetList = pmPromotionTargetlistService
                .queryPromotionTargetlistPage(map);
        if (null == pmPromotionTargetList || ListUtil.isEmpty(pmPromotionTargetList.getList())) {
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.pmPromotionTargetlist", map.toString());
            return list;
        }
        String channelSort = "";
        // The tenant's channel sort setting becomes part of every channel cache key below. Without
        // it, no channel can be resolved.
        channelSort = getChannelSort(pmPromotion.getTenantCode(), "channelSort", "channelSort");

        if (StringUtils.isBlank(channelSort)) {
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode", JsonUtil.buildNormalBinder().toJson(pmPromotion));
            return list;
        }

        DisChannel disChannel = null;
        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList.getList()) {
            Map<String, Object> mapNew = new HashMap<String, Object>();
            mapNew.put("tenantCode", pmPromotionTargetlist.getTenantCode());
            // The target type value itself is used as the query field name, with the target code
            // as its value.
            mapNew.put(pmPromotionTargetlist.getPptlType(), pmPromotionTargetlist.getTargetCode());
            String queryDgnumListJson = null;
            Map<String, Object> umInfoMap = new HashMap<>();
            // The non-default binder is used here, so only the fields actually set go into the
            // user query.
            umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapNew));
            try {
                queryDgnumListJson = (String) this.getInternalRouter().inInvoke("um.user.queryUserinfoPage",
                        umInfoMap);

            } catch (Exception e) {
                logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.e", "查询异常！！！map:" + mapNew, e);
                continue;
            }
            SupQueryResult<UmUserinfo> querynulListQueryResultStr = (SupQueryResult<UmUserinfo>) JsonUtil
                    .buildNormalBinder()
                    .getJsonToObject(queryDgnumListJson, SupQueryResult.class);
            if (null == querynulListQueryResultStr || ListUtil.isEmpty(querynulListQueryResultStr.getList())) {
                logger.error("pm.PmPromotionServiceImpl.getUserChannelCodeQueryResultStr.e", "转换异常！！！map:" + queryDgnumListJson);
                continue;
            }

            // The generic result list is serialized and parsed again to get typed UmUserinfo
            // objects.
            List<UmUserinfo> pList = JsonUtil.buildNormalBinder()
                    .getJsonToList(JsonUtil
                            .buildNormalBinder().toJson(querynulListQueryResultStr.getList()),
                            UmUserinfo.class);
            if (ListUtil.isEmpty(pList)) {
                logger.error("pm.PmPromotionServiceImplgetUserChannelCode.e", "没有匹配的人！！！map:" + mapNew);
                continue;
            }
            for (UmUserinfo umUserinfo : pList) {
                disChannel = getChannelMemberCode(umUserinfo.getUserinfoCode(), channelSort,
                        umUserinfo.getTenantCode());
                if (null == disChannel) {
                    logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.channelSort" + channelSort,
                            JsonUtil.buildNormalBinder().toJson(umUserinfo));
                    continue;
                }
                list.add(disChannel);
            }

        }
        return list;
    }

    /*
     * 
     * Desc:根据租户表示获取该租户设置的设置的标记字符串
     * 
     * @param tenantCode 租户
     * 
     * @param flagSettingType 标记类型
     * 
     * @param flagSettingCode 标记code
     * 
     * @return 标记字符串
     */
    public static String getChannelSort(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(flagSettingType)) {
            return null;
        }
        if (StringUtils.isBlank(flagSettingCode)) {
            return null;
        }

        // For tenant "T1" with type and code "channelSort", the field is
        // "T1-channelSort-channelSort".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }


    protected DisChannel getChannelMemberCode(String memberCode, String channelSort, String tenantCode) {
        if (StringUtils.isBlank(memberCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(channelSort)) {
            return null;
        }
        // The cache field is memberCode-channelSort-tenantCode. For example, "M1", "S1" and "T1"
        // give "M1-S1-T1".
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
                memberCode + "-" + channelSort + "-" + tenantCode, DisChannel.class);
        return disChannel;

    }

    protected DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The cache field is channelCode-tenantCode. For example, "C1" and "T1" give "C1-T1".
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode",
                channelCode + "-" + tenantCode, DisChannel.class);
        return disChannel;
    }

}
