package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmOrderDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Promotion service implementation.
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;


    /**
     * Builds the gift goods list from the promotion's range records, matching the SKUs by
     * SKU number, class tree code, shop class name, shop class code and goods info code.
     * Discount records of a matched range become gifts; without them the matched SKUs
     * themselves are added as gifts.
     *
     * @param goodsNum1 gift multiplier, 1 when null or zero
     * @param promotionDiscountlists discount records of the promotion
     * @param skuBeanList SKUs to match against the ranges
     * @param pmCalcBean calculation state
     * @return the gift list, or null when nothing can be calculated
     */
    private List<PmGoodsBean> makeShopGiftGoodsListNew(BigDecimal goodsNum1, List<PmPromotionDiscountlist> promotionDiscountlists, List<SkuBean> skuBeanList, PmCalcBean pmCalcBean) {
        if (ListUtil.isEmpty(promotionDiscountlists) || null == pmCalcBean) {
            logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.makeShopGiftGoodsListNew");
            return null;
        }
        // A null or zero multiplier is treated as 1, so every gift quantity below is at least the
        // configured per-range amount. A negative multiplier is not caught here and flows into the
        // quantities unchanged.
        if (null == goodsNum1 || goodsNum1.compareTo(BigDecimal.ZERO) == 0) {
            goodsNum1 = new BigDecimal("1");
        }
        // The lambdas below can only capture effectively final variables, so the normalised
        // multiplier is copied into a final local.
        final BigDecimal goodsNum = goodsNum1;

        // When the calculation state already holds gifts, new gifts are appended to that same list
        // object, so earlier gifts are kept and the returned list is the one inside pmCalcBean.
        // Only when it is empty is a fresh list created, and that fresh list is not stored back
        // into pmCalcBean here.
        List<PmGoodsBean> pmGoodsBeanList;
        if (ListUtil.isEmpty(pmCalcBean.getGiftList())) pmGoodsBeanList = new ArrayList<>();
        else pmGoodsBeanList = pmCalcBean.getGiftList();

        // Range records are read with the term "=", meaning exact-match ranges only. Under this
        // query, a promotion with no such ranges yields null instead of an empty list.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", pmCalcBean.getTenantCode());
        map.put("promotionCode", pmCalcBean.getPromotionCode());
        map.put("pprlTerm", "=");
        QueryResult<PmPromotionRangelist> pmPromotionRangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if (ListUtil.isEmpty(pmPromotionRangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.makeShopGiftGoodsListNew.pmPromotionRangelistQueryResult", map);
            return null;
        }
        // The order domain's SKU list is read and discarded. Matching uses the skuBeanList
        // parameter, not the order's list.
        PmOrderDomain pmOrderDomain = pmCalcBean.getPmOrderDomain();
        pmOrderDomain.getSkuBeanList();


        // Each grouping throws NullPointerException if any SKU has a null value for that key,
        // because Collectors.groupingBy rejects null keys. skuBeanList must also be non-null. A
        // key shared by several SKUs groups them together, which the category branches rely on for
        // their proportional split.
        Map<String, List<SkuBean>> mapBySkuNo = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getSkuNo));
        Map<String, List<SkuBean>> mapByClasstreeCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeCode));
        Map<String, List<SkuBean>> mapByClasstreeShopname = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopname));
        Map<String, List<SkuBean>> mapByClasstreeShopcode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopcode));
        Map<String, List<SkuBean>> mapByGinfoCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getGinfoCode));

        // These maps go from a range code to the range record's pprlCode, which is later used as
        // the ppdCode that selects gift records. If two ranges of the same kind share a range
        // code, the later one overwrites the earlier.
        Map<String, Object> skuNoMap = new HashMap<>();
        Map<String, Object> classtreeCodeMap = new HashMap<>();
        Map<String, Object> classtreeShopnameMap = new HashMap<>();
        Map<String, Object> classtreeShopcodeMap = new HashMap<>();
        Map<String, Object> ginfoCodeMap = new HashMap<>();

        // Each range record is routed by pprlOpurl into exactly one map. Records with any other
        // pprlOpurl value are ignored.
        pmPromotionRangelistQueryResult.getList().forEach(pmPromotionRangelist -> {
            if ("skuNo".equals(pmPromotionRangelist.getPprlOpurl()))
                skuNoMap.put(pmPromotionRangelist.getRangeCode(), pmPromotionRangelist.getPprlCode());
            if ("classtreeCode".equals(pmPromotionRangelist.getPprlOpurl()))
                classtreeCodeMap.put(pmPromotionRangelist.getRangeCode(), pmPromotionRangelist.getPprlCode());
            if ("classtreeShopname".equals(pmPromotionRangelist.getPprlOpurl()))
                classtreeShopnameMap.put(pmPromotionRangelist.getRangeCode(), pmPromotionRangelist.getPprlCode());
            if ("classtreeShopcode".equals(pmPromotionRangelist.getPprlOpurl()))
                classtreeShopcodeMap.put(pmPromotionRangelist.getRangeCode(), pmPromotionRangelist.getPprlCode());
            if ("ginfoCode".equals(pmPromotionRangelist.getPprlOpurl()))
                ginfoCodeMap.put(pmPromotionRangelist.getRangeCode(), pmPromotionRangelist.getPprlCode());
        });

        // Ranges are processed by kind in a fixed order: SKU number, class tree code, shop class
        // name, shop class code, goods info code. Gifts are appended in that order. A SKU matched
        // by ranges of several kinds produces gifts once per matching range. Within one kind,
        // HashMap iteration order decides the order of the gifts.
        skuNoMap.forEach((key, value) -> {
            if (mapBySkuNo.containsKey(key)) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("tenantCode", pmCalcBean.getTenantCode());
                map1.put("promotionCode", pmCalcBean.getPromotionCode());
                map1.put("ppdCode", skuNoMap.get(key));
                // The gift records for this range are fetched by its pprlCode. When there are any,
                // they define the gifts. When there are none, the matched SKU itself becomes the
                // gift.
                QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map1);
                if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                    for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                        // A missing per-gift quantity defaults to 1. The default is written into
                        // the fetched record itself, not a copy.
                        if (null == pmPromotionDiscountlist.getDiscountAmount1())
                            pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                        PmGoodsBean pmGoodsBean = new PmGoodsBean();
                        pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                        // The gift's unit price comes from discountAmount4 and falls back to 0
                        // when absent. A zero price adds nothing to the discount total.
                        pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
                        if (null == pmGoodsBean.getPricesetNprice()) {
                            pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                        }
                        pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                        // Quantity is the multiplier times the per-gift amount, e.g. a multiplier
                        // of 2 and an amount of 3 give 6. Both operands are non-null at this
                        // point, so the null check that follows never fires.
                        pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                        if (null == pmGoodsBean.getGoodsNum()) {
                            pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                        }

                        pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                        // The discount total grows by price times quantity for every gift.
                        // pmCalcBean.getDisAmt() must already be non-null, or this throws.
                        pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                        pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                        pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                        // Every gift built here, on any path, is tagged with goods type "1".
                        pmGoodsBean.setContractGoodsGtype("1");
                        pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                        pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                        pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                        pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                        pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
                        pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
                        pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                        pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                        pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                        pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                        // The normalised multiplier is kept on each gift as its top number.
                        pmGoodsBean.setGoodsTopnum(goodsNum);
                        pmGoodsBeanList.add(pmGoodsBean);
                    }
                } else {
                    // Fallback gift for an SKU-number range: only the first SKU with that number
                    // is copied, even if several share it. It keeps its own quantity, which is not
                    // scaled by the multiplier.
                    PmGoodsBean pmGoodsBean = new PmGoodsBean();
                    List<SkuBean> skuBeans = mapBySkuNo.get(key);
                    try {
                        BeanUtils.copyAllPropertys(pmGoodsBean, skuBeans.get(0));
                        // The copied price and quantity default to 0 when absent. This keeps the
                        // discount-total update from failing on null.
                        if (null == pmGoodsBean.getPricesetNprice()) pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                        pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
                        if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                        pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                        pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                        pmGoodsBean.setContractGoodsGtype("1");
                        pmGoodsBean.setShoppingGoodsPm(pmCalcBean.getPromotionCode());
                        pmGoodsBean.setGoodsTopnum(goodsNum);
                        pmGoodsBeanList.add(pmGoodsBean);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Class-tree-code ranges follow the same flow as the SKU-number ranges. The difference is
        // the fallback path, which spreads the multiplier across all SKUs in the matched category.
        classtreeCodeMap.forEach((key, value) -> {
            if (mapByClasstreeCode.containsKey(key)) {
                List<SkuBean> skuBeans = mapByClasstreeCode.get(key);
                // The sum of goodsNum across the matched SKUs is the denominator for the
                // proportional split below. A null goodsNum on any matched SKU throws here, and
                // the exception is not caught.
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans)) {
                    for (SkuBean skuBean : skuBeans) {
                        skuBeanNew.add(skuBean);
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                // This group comes from groupingBy, so it always holds at least one SKU when the
                // key matched. The check therefore always passes.
                if (ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeCodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            if (null == pmPromotionDiscountlist.getDiscountAmount1())
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            pmGoodsBean.setContractGoodsGtype("1");
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    } else {
                        for (SkuBean skuBean : skuBeanNew) {
                            // Each SKU gets its share of the multiplier by quantity, e.g.
                            // quantities 1 and 3 with a multiplier of 2 give 0.5 and 1.5.
                            // DECIMAL128 is needed because shares like 1/3 do not terminate. If
                            // the summed quantity is zero, this division throws
                            // ArithmeticException outside the try block, and that exception
                            // propagates to the caller.
                            BigDecimal multiply = skuBean.getGoodsNum().divide(sum, MathContext.DECIMAL128).multiply(goodsNum);

                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            try {
                                BeanUtils.copyAllPropertys(pmGoodsBean, skuBean);
                                if (null == pmGoodsBean.getPricesetNprice())
                                    pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                                pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
                                // The computed share replaces the quantity copied from the SKU.
                                // Unlike the SKU-number fallback, here the multiplier does scale
                                // the gift.
                                pmGoodsBean.setGoodsNum(multiply);
                                if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                                pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                                pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                                pmGoodsBean.setContractGoodsGtype("1");
                                pmGoodsBean.setShoppingGoodsPm(pmCalcBean.getPromotionCode());
                                pmGoodsBean.setGoodsTopnum(goodsNum);
                                pmGoodsBeanList.add(pmGoodsBean);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
        // Shop-class-name ranges follow the same flow as the class-tree-code ranges, including the
        // proportional fallback split.
        classtreeShopnameMap.forEach((key, value) -> {
            if (mapByClasstreeShopname.containsKey(key)) {
                List<SkuBean> skuBeans = mapByClasstreeShopname.get(key);
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans)) {
                    for (SkuBean skuBean : skuBeans) {
                        skuBeanNew.add(skuBean);
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if (ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeShopnameMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            if (null == pmPromotionDiscountlist.getDiscountAmount1())
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            pmGoodsBean.setContractGoodsGtype("1");
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    } else {
                        for (SkuBean skuBean : skuBeanNew) {
                            // This division throws ArithmeticException if the matched SKUs'
                            // quantities sum to zero, and the exception is not caught.
                            BigDecimal multiply = skuBean.getGoodsNum().divide(sum, MathContext.DECIMAL128).multiply(goodsNum);

                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            try {
                                BeanUtils.copyAllPropertys(pmGoodsBean, skuBean);
                                if (null == pmGoodsBean.getPricesetNprice())
                                    pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                                pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
                                pmGoodsBean.setGoodsNum(multiply);
                                if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                                pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                                pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                                pmGoodsBean.setContractGoodsGtype("1");
                                pmGoodsBean.setShoppingGoodsPm(pmCalcBean.getPromotionCode());
                                pmGoodsBean.setGoodsTopnum(goodsNum);
                                pmGoodsBeanList.add(pmGoodsBean);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
        // Shop-class-code ranges follow the same flow as the class-tree-code ranges, including the
        // proportional fallback split.
        classtreeShopcodeMap.forEach((key, value) -> {
            if (mapByClasstreeShopcode.containsKey(key)) {
                List<SkuBean> skuBeans = mapByClasstreeShopcode.get(key);
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans)) {
                    for (SkuBean skuBean : skuBeans) {
                        skuBeanNew.add(skuBean);
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if (ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeShopcodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            if (null == pmPromotionDiscountlist.getDiscountAmount1())
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            pmGoodsBean.setContractGoodsGtype("1");
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    } else {
                        for (SkuBean skuBean : skuBeanNew) {
                            // This division throws ArithmeticException if the matched SKUs'
                            // quantities sum to zero, and the exception is not caught.
                            BigDecimal multiply = skuBean.getGoodsNum().divide(sum, MathContext.DECIMAL128).multiply(goodsNum);

                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            try {
                                BeanUtils.copyAllPropertys(pmGoodsBean, skuBean);
                                if (null == pmGoodsBean.getPricesetNprice())
                                    pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                                pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
                                pmGoodsBean.setGoodsNum(multiply);
                                if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                                pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                                pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                                pmGoodsBean.setContractGoodsGtype("1");
                                pmGoodsBean.setShoppingGoodsPm(pmCalcBean.getPromotionCode());
                                pmGoodsBean.setGoodsTopnum(goodsNum);
                                pmGoodsBeanList.add(pmGoodsBean);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
        // Goods-info-code ranges follow the same flow as the class-tree-code ranges, including the
        // proportional fallback split.
        ginfoCodeMap.forEach((key, value) -> {
            if (mapByGinfoCode.containsKey(key)) {
                List<SkuBean> skuBeans = mapByGinfoCode.get(key);
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans)) {
                    for (SkuBean skuBean : skuBeans) {
                        skuBeanNew.add(skuBean);
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if (ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", ginfoCodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            if (null == pmPromotionDiscountlist.getDiscountAmount1())
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            pmGoodsBean.setContractGoodsGtype("1");
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    } else {
                        for (SkuBean skuBean : skuBeanNew) {
                            // This division throws ArithmeticException if the matched SKUs'
                            // quantities sum to zero, and the exception is not caught.
                            BigDecimal multiply = skuBean.getGoodsNum().divide(sum, MathContext.DECIMAL128).multiply(goodsNum);

                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            try {
                                BeanUtils.copyAllPropertys(pmGoodsBean, skuBean);
                                if (null == pmGoodsBean.getPricesetNprice())
                                    pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                                pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
                                pmGoodsBean.setGoodsNum(multiply);
                                if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                                pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                                pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                                pmGoodsBean.setContractGoodsGtype("1");
                                pmGoodsBean.setShoppingGoodsPm(pmCalcBean.getPromotionCode());
                                pmGoodsBean.setGoodsTopnum(goodsNum);
                                pmGoodsBeanList.add(pmGoodsBean);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });

        // The result may be empty if no range matched any SKU, while earlier gifts from pmCalcBean
        // are still included. pmCalcBean's discount total has already been updated by this point.
        return pmGoodsBeanList;
    }

}
