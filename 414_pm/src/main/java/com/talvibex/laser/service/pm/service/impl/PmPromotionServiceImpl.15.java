package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPutThread;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.model.RsSku;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionDiscountService pmPromotionDiscountService;
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;

    private PmPromotionInService pmPromotionInService;

    @Override
    public Map<String, Object> getPromotionGoods(Map<String, Object> param) {
        Map<String, Object> res = new HashMap();

        List<RsSku> skuList = new ArrayList<>();
        List<RsSku> giftGoodsList = new ArrayList<>();
        String tenantCode = param.get("tenantCode").toString();
        String promotionCode = param.get("promotionCode").toString();
        Object channelCode = param.get("channelCode");

        // Loads the promotion header only. Its range and discount rows are queried separately
        // below.
        PmPromotion promotion = getPromotionByCodeWithoutRelatatedData(tenantCode, promotionCode);

        if (null != promotion) {
            Integer rangeType = promotion.getRangeType();

            Map<String, Object> query = new HashMap<>();
            String page = param.get("page").toString();
            String rows = param.get("rows").toString();
            query.put("page", Long.valueOf(page).intValue());
            query.put("rows", Long.valueOf(rows).intValue());
            // Zero-based slice for the requested page, e.g. page=3, rows=20 gives startRow 40 and
            // endRow 60. page and rows must be present and numeric, or this throws before any
            // query runs.
            query.put("startRow", Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1)).intValue());
            query.put("endRow", Long.valueOf((Long.valueOf(rows).intValue()) * (Long.valueOf(page).intValue())).intValue());

            query.put("order", true);
            query.put("fuzzy", true);
            query.put("tenantCode", tenantCode);
            if (null != channelCode) {
                query.put("channelCode", String.valueOf(channelCode));
            }

            List<String> rangeCodeList = new ArrayList<>();
            // For range type 0 no range filter is added, so every SKU for the tenant and channel
            // qualifies.
            if (!rangeType.equals(PromotionConstants.RANGE_TYPE_0)) {
                Map<String, Object> rangeParam = getQueryMapParam("promotionCode,tenantCode", new Object[]{promotionCode, tenantCode});
                QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(rangeParam);
                if (null != rangelistQueryResult && null != rangelistQueryResult.getList() && rangelistQueryResult.getList().size() > 0) {
                    List<PmPromotionRangelist> rangelists = rangelistQueryResult.getList();
                    for (PmPromotionRangelist one : rangelists) {
                        rangeCodeList.add(one.getRangeCode());
                    }
                }

                // If a non-zero range type has no range rows, the query goes out with no range
                // filter at all, the same as type 0.
                if (rangeCodeList.size() > 0) {
                    if (rangeType.equals(PromotionConstants.RANGE_TYPE_1)) {
                        // 处理会员
                        query.put("memberCode", rangeCodeList);
                    } else if (rangeType.equals(PromotionConstants.RANGE_TYPE_2)) {
                        query.put("pntreeCode", rangeCodeList);
                    } else if (rangeType.equals(PromotionConstants.RANGE_TYPE_3)) {
                        query.put("brandCode", rangeCodeList);
                    } else if (rangeType.equals(PromotionConstants.RANGE_TYPE_4)) {
                        query.put("classtreeCode", rangeCodeList);
                    } else if (rangeType.equals(PromotionConstants.RANGE_TYPE_5)) {
                        query.put("skuCode", rangeCodeList);
                    }
                }
            }

            // 处理商品
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(query));
            Object obj = getInternalRouter().inInvoke("rs.sku.querySkuByPntreeCode", pmap);
            if (null != obj) {
                List<RsSku> rsSkuList = JsonUtil.buildNormalBinder().getJsonToList(obj.toString(), RsSku.class);
                if (null != rsSkuList && rsSkuList.size() > 0) {
                    for (RsSku rsSku : rsSkuList) {
                        RsResourceGoods rsResourceGoods = getRsourcesGoods(rsSku.getGoodsCode(), rsSku.getTenantCode());
                        if (null != rsResourceGoods) {
                            rsSku.setGoodsName(rsResourceGoods.getGoodsName());
                        }
                    }
                    skuList.addAll(rsSkuList);
                }

            }

            // 处理赠品的情况
            if ("0001".equals(promotion.getPbCode())) {
                Map<String, Object> giftParam = getQueryParamMap("promotionCode,tenantCode", new Object[]{promotionCode, tenantCode});
                QueryResult<PmPromotionDiscount> discountQueryResult = pmPromotionDiscountService.queryPromotionDiscountPage(giftParam);
                if (null != discountQueryResult && null != discountQueryResult.getList() && !discountQueryResult.getList().isEmpty()) {
                    PmPromotionDiscount discount = discountQueryResult.getList().get(0);
                    // Boxed values compared with == match on identity, not on value.
                    if (discount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {

                        Map<String, Object> subMap = getQueryParamMap("ppdCode,tenantCode", new Object[]{discount.getPpdCode(), tenantCode});

                        QueryResult<PmPromotionDiscountlist> discountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(subMap);
                        // An empty gift list is allowed here, and the result is simply no gift
                        // goods.
                        if (null != discountlistQueryResult && null != discountlistQueryResult.getList()) {
                            List<PmPromotionDiscountlist> promotionDiscountlists = discountlistQueryResult.getList();

                            for (PmPromotionDiscountlist discountlist : promotionDiscountlists) {
                                RsSku rsSku = getRsSku(discountlist.getDiscountCode(), discountlist.getTenantCode());

                                if (null != rsSku) {
                                    RsResourceGoods rsResourceGoods = getRsourcesGoods(rsSku.getGoodsCode(), discountlist.getTenantCode());
                                    if (null != rsResourceGoods) {
                                        rsSku.setGoodsName(rsResourceGoods.getGoodsName());
                                    }
                                    giftGoodsList.add(rsSku);
                                }
                            }
                        }

                    }
                }
            }

        }

        // When no promotion is found, "promotion" is null and both lists are empty rather than
        // missing.
        res.put("promotion", promotion);
        res.put("skuList", skuList);
        res.put("giftGoods", giftGoodsList);
        return res;
    }


    /**
     * Deletes per-key cache entries listed under the index hashes cache_pm_key, cache_pmin_key and
     * cache_goods_key. Each index key expands into the listed "pm-…-" prefixes. The index hashes
     * themselves are left in place.
     */
    private void delallcache(Map<String, String> dismap) {
        Map<String, String> pmmap = DisUtil.getRemotMapAll("cache_pm_key");
        Map<String, String> pminmap=DisUtil.getRemotMapAll("cache_pmin_key");
        Map<String, String> goodsmap=DisUtil.getRemotMapAll("cache_goods_key");

        if (MapUtil.isNotEmpty(dismap)) {
            for (String diskey : dismap.keySet()) {
                DisUtil.del("pm-promotion_discountlist-" + diskey);

            }
        }
        if (MapUtil.isNotEmpty(pmmap)) {
            for (String cacheKey : pmmap.keySet()) {
                DisUtil.del("pm-promotion_condition-" + cacheKey);
                DisUtil.del("pm-promotion_discount-" + cacheKey);
                DisUtil.del("pm-promotion_rangelist-" + cacheKey);
                DisUtil.del("pm-promotion_targetlist-" + cacheKey);
                DisUtil.del("pm-promotion_terminal-" + cacheKey);
                DisUtil.del("pm-promotion_dis-"+cacheKey);
                DisUtil.del("pm-promotion_sup-"+cacheKey);
                DisUtil.del("pm-promotion_mem-"+cacheKey);
                DisUtil.del("pm-promotion-"+cacheKey);
                DisUtil.del("pm-promotionin-code-"+cacheKey);
            }
        }
        if (MapUtil.isNotEmpty(pminmap)){
            for (String key:pminmap.keySet()){
                DisUtil.del("pm-promotionin-" + key);
            }
        }
        if (MapUtil.isNotEmpty(goodsmap)){
            for (String key:goodsmap.keySet()){
                DisUtil.del("cache_goods-" + key);
            }
        }
    }

    @Override
    public void loadPromotionIn() {
        try {
            logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.start", "========loadPromotionIn.start=========");
            // This map must be read before the "pm-promotion_discountlist" hash is deleted below.
            // Its keys are the suffixes needed to drop the per-key discount list entries in
            // delallcache.
            Map<String, String> dismap = DisUtil.getRemotMapAll("pm-promotion_discountlist");

            DisUtil.del("pm-promotion_condition");
            DisUtil.del("pm-promotion_discount");
            DisUtil.del("pm-promotion_rangelist");
            DisUtil.del("pm-promotion_targetlist");
            DisUtil.del("pm-promotion_terminal");
            DisUtil.del("pm-promotion");
            DisUtil.del("pm-promotionin-code");
            DisUtil.del("pm-promotionin");
            DisUtil.del("pm-promotion_mem");
            DisUtil.del("pm-promotion_dis");
            DisUtil.del("pm-promotion_sup");
            // The whole cache is cleared before the batch reload, so lookups find nothing until
            // the put threads refill it.
            delallcache(dismap);
            DisUtil.del("pm-promotion_discountlist");
            logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.end", "========loadPromotionIn.del=========");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<PmPromotionIn> result = null;
            /**
             * 设置批量加载的每页查询数500条
             */
            getBatchLoadService().setPage(500);
            do {
                startRow = getBatchLoadService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getBatchLoadService().getPage());
                result = pmPromotionInService.queryPromotionInPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    // The value assigned here is not used again. The next page's start is always
                    // taken from getBatchLoadService().getStartRow() at the top of the loop.
                    startRow = result.getPageTools().getRecordCountNo();
                    getBatchLoadService().addPutPool(new BatchLoadPutThread(getBatchLoadService(), result.getRows()));
                    // A short page is treated as the last one. If the total is an exact multiple
                    // of 500, one more query runs and ends the loop on its empty result.
                    if (result.getRows().size() != getBatchLoadService().getPage()) {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
                // Pauses between pages so the queued put threads can keep up. Each page therefore
                // adds two seconds to the reload.
                Thread.sleep(2000);
            } while (flag);
            // Resets the shared batch offset so the next full reload starts again from the first
            // row.
            getBatchLoadService().initStartRow();
        } catch (Exception e) {
            // Any failure, including an interrupt during the sleep, is wrapped here. The final end
            // log line is then skipped.
            throw new ApiException("pm.PmPromotionServiceImpl.loadDb.an.e", e);
        }
        logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.end", "========loadPromotionIn.end=========");
    }

    @Override
    public void loadPromotionInDomain(PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionIn) {
            return;
        }
        PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
        try {
            // A copy failure skips only this record. It is logged, and the caller's batch goes on.
            BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotionIn);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.loadPromotionIn.pmPromotionInDomain", e);
            return;
        }
        loadInDomainCache(pmPromotionInDomain);
    }


    /**
     * 查询商品是否存在活动
     *
     * @param skuBean
     * @return 匹配到的活动列表，没有时返回null
     */
    private List<PmPromotionInDomain> queryPmBySku(SkuBean skuBean, String promotionInType) {
        if (null == skuBean) {
            return null;
        }
        if (StringUtils.isBlank(promotionInType)) {
            promotionInType = "0";
        }
        // This defaults the flag on the caller's own SkuBean, so the caller sees the change after
        // the method returns.
        if (StringUtils.isBlank(skuBean.getCheckBargain())) {
            skuBean.setCheckBargain("0");
        }
        String promotionInListKey = skuBean.getTenantCode() + "-" + promotionInType;

        List<PmPromotionInDomain> memPmPromotionInDomainList;

        String chktype = "all";
        if (null != (skuBean.getPmCheckBean()) && StringUtils.isNotBlank(skuBean.getPmCheckBean().getChannelCode())) {
            chktype = skuBean.getPmCheckBean().getChannelCode();
        }

        String membercc = "all";
        if (StringUtils.isNotBlank(skuBean.getMemberCcode())) {
            membercc = skuBean.getMemberCcode();
        }

        String memberC = "all";
        if (StringUtils.isNotBlank(skuBean.getMemberCode())) {
            memberC = skuBean.getMemberCode();
        }

        String checkType = "";
        if (null != skuBean.getPmCheckBean() && StringUtils.isNotBlank(skuBean.getPmCheckBean().getCheckType())) {
            checkType = skuBean.getPmCheckBean().getCheckType();
        }

        List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList();

        // Cache keys are built as tenant-type-member-channel-memberCcode, with "all" standing for
        // a missing value. The lookups below widen one part at a time, from the most specific key
        // to the least.
        memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberC + "-" + chktype + "-" + membercc, PmPromotionInDomain.class);
        makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        logger.error("pm.PmPromotionServiceImplqueryPmBySku.skuBean:" + JsonUtil.buildNormalBinder().toJson(skuBean));
        logger.error("pm.PmPromotionServiceImplqueryPmBySku.key:pm-promotionin-" + promotionInListKey + "-" + memberC + "-" + chktype + "-" + membercc);
        logger.error("pm.PmPromotionServiceImplqueryPmBySku.memPmPromotionInDomainList:" + JsonUtil.buildNormalBinder().toJson(memPmPromotionInDomainList));
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(membercc)) {

            memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberC + "-" + chktype + "-" + "all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(chktype)) {

            memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberC + "-all-all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }
        // Unlike the other fallbacks, this lookup does not wait for an empty result. When a member
        // code is given, the member-independent promotions are always merged into the list as
        // well.
        if (!"all".equals(memberC)) {
            memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-" + chktype + "-" + membercc, PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }

        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(membercc)) {
            memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-" + chktype + "-all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", skuBean.getTenantCode() + "-price_check-" + "price_check");
        // The fully generic key is consulted only when a channel was given, nothing matched yet,
        // and no check type is set. With no channel, the "-all-all-all" entries are never read by
        // this method.
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(chktype) && StringUtils.isBlank(checkType)) {
            memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-all-all", PmPromotionInDomain.class);
            //开启价格校验设置时，先按渠道过滤
            if (StringUtils.isNotBlank(flagStr)) {
                List<PmPromotionInDomain> memPmPromotionModeDomainList = makeInlistChannel(memPmPromotionInDomainList, chktype);
                memPmPromotionInDomainList = memPmPromotionModeDomainList;
            }
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);

        }
        // Returns null rather than an empty list when nothing matched.
        if (ListUtil.isEmpty(pmPromotionInDomainList)) {
            return null;
        }
        //不显示砍价的时候，只显示砍价金额最少的一个
        if (StringUtils.equals(skuBean.getCheckBargain(), "0")) {
            List<PmPromotionInDomain> pmPromotionInDomains = pmPromotionInDomainList.stream().filter(item -> item.getPbCode().equals("0022")).collect(Collectors.toList());
            if (pmPromotionInDomains.size() > 1) {
                // On equal discount amounts, reduce keeps the later element. The comparison
                // assumes every "0022" entry has a pmBean with a non-null discountAmount1.
                PmPromotionInDomain pmPromotionInDomain = pmPromotionInDomains.stream().reduce((p1, p2) -> p1.getPmBean().getDiscountAmount1().compareTo(p2.getPmBean().getDiscountAmount1()) >= 0 ? p2 : p1).get();
                pmPromotionInDomainList = pmPromotionInDomainList.stream().filter(item -> !item.getPbCode().equals("0022")).collect(Collectors.toList());
                // The list is rebuilt rather than filtered in place, so the chosen entry ends up
                // at the tail, after all other promotions.
                pmPromotionInDomainList.add(pmPromotionInDomain);
            }
        }
        return pmPromotionInDomainList;
    }


}
