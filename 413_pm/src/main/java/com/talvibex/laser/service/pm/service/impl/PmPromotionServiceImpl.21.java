package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmOrderDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmSkuDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionType;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionTypeService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    private PmPromotionRangelistService pmPromotionRangelistService;

    private PmPromotionTypeService pmPromotionTypeService;


    /**
     * 计算公共部分
     */
    private PmCalcBean calBasePm(PmCalcBean pmCalcBean, boolean checkFlag) {
        // A null bean gives null, and callers must handle that. A bean with a blank promotion code
        // is returned unchanged instead, so these two inputs produce different results.
        if (null == pmCalcBean) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmCalcBean isnull");
            return null;
        }
        if (StringUtils.isBlank(pmCalcBean.getPromotionCode())) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmCalcBean.getPromotionCode isnull");

            return pmCalcBean;
        }
        // The cache key is "<promotionCode>-<tenantCode>". For example, promotion P001 and tenant
        // T01 give "P001-T01". Promotion data is then read from "pm-promotion-P001-T01", and the
        // condition and discount lists are read from hash fields keyed "P001-T01".
        String cacheKey = pmCalcBean.getPromotionCode()+"-"+pmCalcBean.getTenantCode();
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain) {
            // The promotion code is cleared on the caller's bean before null is returned. A caller
            // that still holds the bean sees the promotion as removed even though it gets no
            // result back.
            pmCalcBean.setPromotionCode("");
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionInDomain",cacheKey);
            return null;
        }
        // For in-types "5" and "2", the bean is returned untouched, with no fold, gift or sku maps
        // set, even though an error is logged.
        if ("5".equals(pmPromotionInDomain.getPromotionInType()) || "2".equals(pmPromotionInDomain.getPromotionInType()) ) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmCalcBean.getPromotionInType.1 isnull");
            return pmCalcBean;
        }
        PmPromotionCondition pmPromotionCondition = null;
        // Only the first cached condition is used. Any further entries in the list are ignored.
        List<PmPromotionCondition> list = DisUtil.getMapListJson("pm-promotion_condition", cacheKey, PmPromotionCondition.class);
        if (ListUtil.isNotEmpty(list)) {
            pmPromotionCondition = list.get(0);
        }
        if (null == pmPromotionCondition) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition",cacheKey);
            return null;
        }
        String op = "元";
        String opmsg = "已享受";
        PmPromotionDiscount nextPmPromotionDiscount = null;
        List<PmPromotionDiscount> dislists = DisUtil.getMapListJson("pm-promotion_discount", cacheKey, PmPromotionDiscount.class);

        if (ListUtil.isEmpty(dislists)) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.dislists", cacheKey);
            return null;
        }
        // Only the first discount tier's type is checked. When it equals DISCOUNT_TYPE_10, the
        // bean is returned before sorting, before the range lookup and before any fold or gift map
        // is written.
        if (dislists.get(0).getDiscType() == PromotionConstants.DISCOUNT_TYPE_10) {
            return pmCalcBean;
        }
        // The discount tiers are sorted in place before any threshold check. Both makeSkuBeanList
        // and checkskuPm receive this sorted list, so the order they see depends on this call.
        sortDiscountlists(dislists);
        BigDecimal sumMoney = BigDecimal.ZERO;
        BigDecimal sumNum = BigDecimal.ZERO;

        String multisingleprod = "0"; // 是否满足多件 0：不满足 1：满足
        String wholenode = "0";  // 是否包含整单 0：不包含 1：包含

        // The promotion type is looked up with the promotion code and target code from the cached
        // domain, not from the bean. If no type is found, the range and sku steps are all skipped
        // and the bean is returned as it came in.
        PmPromotionType promotionTypeByCode = pmPromotionTypeService.getPromotionTypeByCode(pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getTargetCode());
        logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition.promotionTypeByCode", JsonUtil.buildNormalBinder().toJson(promotionTypeByCode));
        if (null != promotionTypeByCode) {
            Map<String, Object> map = new HashMap();
            map.put("tenantCode", pmCalcBean.getTenantCode());
            map.put("promotionCode", pmCalcBean.getPromotionCode());
            // Only range rows whose term is "=" are loaded. If no such row exists, the method
            // returns null, even though condition and discount data are present.
            map.put("pprlTerm", "=");
            QueryResult<PmPromotionRangelist> pmPromotionRangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
            if (ListUtil.isEmpty(pmPromotionRangelistQueryResult.getList())) {
                logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionRangelistQueryResult", map);
                return null;
            }

            // The wholenode branches later test pmOrderDomain for null, but it is already
            // dereferenced here. A null order domain therefore fails at this point and never
            // reaches those checks.
            PmOrderDomain pmOrderDomain = pmCalcBean.getPmOrderDomain();
            List<SkuBean> skuBeanList = pmOrderDomain.getSkuBeanList();
            // Collectors.groupingBy throws a NullPointerException when a classifier returns null.
            // So every SkuBean in the order needs a non-null skuNo, classtreeCode,
            // classtreeShopname, classtreeShopcode and ginfoCode. A single missing value aborts
            // the whole calculation, even if the promotion never ranges on that field.
            Map<String, List<SkuBean>> mapBySkuNo = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getSkuNo));
            Map<String, List<SkuBean>> mapByClasstreeCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeCode));
            Map<String, List<SkuBean>> mapByClasstreeShopname = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopname));
            Map<String, List<SkuBean>> mapByClasstreeShopcode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopcode));
            Map<String, List<SkuBean>> mapByGinfoCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getGinfoCode));

            // Fold and gift results from earlier promotions (the ...MapAll maps) are copied into
            // fresh maps. Every later write goes to the copies, so the caller's accumulated maps
            // are never changed.
            Map<String, Object> FullFoldMap = new HashMap<String, Object>();
            Map<String, Object> FullGiftMap = new HashMap<String, Object>();
            if (MapUtil.isNotEmpty(pmCalcBean.getFullFoldMapAll())) {
                FullFoldMap.putAll(pmCalcBean.getFullFoldMapAll());
            }
            if (MapUtil.isNotEmpty(pmCalcBean.getFullGiftMapAll())) {
                FullGiftMap.putAll(pmCalcBean.getFullGiftMapAll());
            }

            // sku商品信息
            Map<String, PmSkuDomain> skuGoodsMap = new HashMap<String, PmSkuDomain>();
            Map<String, Object> skuNoMap = new HashMap();
            Map<String,Object> classtreeCodeMap = new HashMap<>();
            Map<String,Object> classtreeShopnameMap = new HashMap<>();
            Map<String,Object> classtreeShopcodeMap = new HashMap<>();
            Map<String,Object> ginfoCodeMap = new HashMap<>();

            // Range rows are bucketed by the order field named in pprlOpurl. A row with any other
            // opurl value is ignored. Because each map is keyed by rangeCode, two rows for the
            // same code keep only the last pprlCode.
            for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistQueryResult.getList()) {
                if ("skuNo".equals(pmPromotionRangelist.getPprlOpurl())) {
                    skuNoMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
                }
                if ("classtreeCode".equals(pmPromotionRangelist.getPprlOpurl())) {
                    classtreeCodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
                }
                if ("classtreeShopname".equals(pmPromotionRangelist.getPprlOpurl())) {
                    classtreeShopnameMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
                }
                if ("classtreeShopcode".equals(pmPromotionRangelist.getPprlOpurl())) {
                    classtreeShopcodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
                }
                if ("ginfoCode".equals(pmPromotionRangelist.getPprlOpurl())) {
                    ginfoCodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
                }
            }
            // This copy exists so the lambdas below can capture the condition; they require an
            // effectively final variable.
            PmPromotionCondition pmPromotionConditionNew = pmPromotionCondition;
            List<SkuBean> skusbl = new ArrayList<>();
            // In the mode with neither multisingleprod nor wholenode set, each matched range group
            // is priced on its own through a separate makeSkuBeanList call. Unlike the other three
            // modes there is no skuNo de-duplication, so a sku that matches several range kinds
            // (for example its skuNo and its ginfoCode) is passed in once per match.
            if ("0".equals(promotionTypeByCode.getMultisingleprod()) && "0".equals(promotionTypeByCode.getWholenode())) {
                skuNoMap.forEach((key, value) -> {
                    if (mapBySkuNo.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapBySkuNo.get(key);
                        List<SkuBean> skuBeanNew = new ArrayList<>();
                        makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeans11, skuBeanNew);
                    }
                });
                classtreeCodeMap.forEach((key, value) -> {
                    if (mapByClasstreeCode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeCode.get(key);
                        List<SkuBean> skuBeanNew = new ArrayList<>();
                        makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeans11, skuBeanNew);
                    }
                });
                classtreeShopnameMap.forEach((key, value) -> {
                    if (mapByClasstreeShopname.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeShopname.get(key);
                        List<SkuBean> skuBeanNew = new ArrayList<>();
                        makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeans11, skuBeanNew);
                    }
                });
                classtreeShopcodeMap.forEach((key, value) -> {
                    if (mapByClasstreeShopcode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeShopcode.get(key);
                        List<SkuBean> skuBeanNew = new ArrayList<>();
                        makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeans11, skuBeanNew);
                    }
                });
                ginfoCodeMap.forEach((key, value) -> {
                    if (mapByGinfoCode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByGinfoCode.get(key);
                        List<SkuBean> skuBeanNew = new ArrayList<>();
                        makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeans11, skuBeanNew);
                    }
                });
            }
            // In wholenode mode, the threshold is tested against the whole order's amount and
            // quantity, not against the sum of the matching skus. If pmOrderDomain were null, both
            // sums would stay ZERO.
            if ("0".equals(promotionTypeByCode.getMultisingleprod()) && "1".equals(promotionTypeByCode.getWholenode())) {
                Map<String,Object> objectMap = new HashMap<>();
                if (null != pmOrderDomain) {
                    sumMoney = pmOrderDomain.getSumOrderAmt();
                    sumNum = pmOrderDomain.getSumOrderNum();
                }
                // When the order total does not meet the condition, no sku is evaluated. The fold
                // and gift maps then hold only what was carried over from the ...MapAll inputs.
                boolean b = checkskuPm(pmPromotionConditionNew, dislists, sumMoney, sumNum);
                if (b) {
                    List<SkuBean> skuBeanNew = new ArrayList<>();
                    // Matched skus are collected in range-kind order: skuNo first, then
                    // classtreeCode, classtreeShopname, classtreeShopcode and ginfoCode. objectMap
                    // keeps the first appearance of each skuNo, so a sku matched by several kinds
                    // enters the list only once. The skuNo pass does not check objectMap, so the
                    // duplicate lines of one skuNo that groupingBy keeps together are all added.
                    skuNoMap.forEach((key, value) -> {
                        if (mapBySkuNo.containsKey(key)) {
                            List<SkuBean> skuBeans = mapBySkuNo.get(key);
                            if (ListUtil.isNotEmpty(skuBeans)) {
                                for (SkuBean skuBean : skuBeans) {
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanNew.add(skuBean);
                                }
                            }

                        }
                    });
                    classtreeCodeMap.forEach((key, value) -> {
                        if (mapByClasstreeCode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeCode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    classtreeShopnameMap.forEach((key, value) -> {
                        if (mapByClasstreeShopname.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeShopname.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    classtreeShopcodeMap.forEach((key, value) -> {
                        if (mapByClasstreeShopcode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeShopcode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    ginfoCodeMap.forEach((key, value) -> {
                        if (mapByGinfoCode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByGinfoCode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });

                    List<SkuBean> skuBeans1 = new ArrayList<>();
                    // The de-duplicated matching skus are priced together against the order-level
                    // sumMoney and sumNum.
                    makeAllSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeanNew, skuBeans1,sumMoney,sumNum);
                }
            }
            // The multi-item mode without wholenode gathers every matched sku, de-duplicated by
            // skuNo in the same order as above, into one list. That list goes through a single
            // makeSkuBeanList call, so the condition applies to the matching items as a group and
            // not per range entry.
            if ("1".equals(promotionTypeByCode.getMultisingleprod()) && "0".equals(promotionTypeByCode.getWholenode())) {
                List<SkuBean> skuBeanAll = new ArrayList<>();
                Map<String,Object> objectMap = new HashMap<>();
                skuNoMap.forEach((key, value) -> {
                    if (mapBySkuNo.containsKey(key)) {
                        List<SkuBean> skuBeans = mapBySkuNo.get(key);
                        if (ListUtil.isNotEmpty(skuBeans)) {
                            for (SkuBean skuBean : skuBeans) {
                                objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                skuBeanAll.add(skuBean);
                            }
                        }
                    }
                });
                classtreeCodeMap.forEach((key, value) -> {
                    if (mapByClasstreeCode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeCode.get(key);
                        if (ListUtil.isNotEmpty(skuBeans11)) {
                            for (SkuBean skuBean : skuBeans11) {
                                if(!objectMap.containsKey(skuBean.getSkuNo())){
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanAll.add(skuBean);
                                }
                            }
                        }
                    }
                });

                classtreeShopnameMap.forEach((key, value) -> {
                    if (mapByClasstreeShopname.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeShopname.get(key);
                        if (ListUtil.isNotEmpty(skuBeans11)) {
                            for (SkuBean skuBean : skuBeans11) {
                                if(!objectMap.containsKey(skuBean.getSkuNo())){
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanAll.add(skuBean);
                                }
                            }
                        }
                    }
                });
                classtreeShopcodeMap.forEach((key, value) -> {
                    if (mapByClasstreeShopcode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeShopcode.get(key);
                        if (ListUtil.isNotEmpty(skuBeans11)) {
                            for (SkuBean skuBean : skuBeans11) {
                                if(!objectMap.containsKey(skuBean.getSkuNo())){
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanAll.add(skuBean);
                                }
                            }
                        }
                    }
                });
                ginfoCodeMap.forEach((key, value) -> {
                    if (mapByGinfoCode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByGinfoCode.get(key);
                        if (ListUtil.isNotEmpty(skuBeans11)) {
                            for (SkuBean skuBean : skuBeans11) {
                                if(!objectMap.containsKey(skuBean.getSkuNo())){
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanAll.add(skuBean);
                                }
                            }
                        }
                    }
                });
                List<SkuBean> skuBeans1 = new ArrayList<>();
                makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeanAll, skuBeans1);

            }
            // Same collection as the wholenode branch above. The order-level totals gate the
            // promotion, and the de-duplicated matching skus are priced together through
            // makeAllSkuBeanList.
            if ("1".equals(promotionTypeByCode.getMultisingleprod()) && "1".equals(promotionTypeByCode.getWholenode())) {
                if (null != pmOrderDomain) {
                    sumMoney = pmOrderDomain.getSumOrderAmt();
                    sumNum = pmOrderDomain.getSumOrderNum();
                }
                Map<String,Object> objectMap = new HashMap<>();
                boolean b = checkskuPm(pmPromotionConditionNew, dislists, sumMoney, sumNum);
                if (b) {
                    List<SkuBean> skuBeanNew = new ArrayList<>();
                    skuNoMap.forEach((key, value) -> {
                        if (mapBySkuNo.containsKey(key)) {
                            List<SkuBean> skuBeans = mapBySkuNo.get(key);
                            if (ListUtil.isNotEmpty(skuBeans)) {
                                for (SkuBean skuBean : skuBeans) {
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanNew.add(skuBean);
                                }
                            }
                        }
                    });
                    classtreeCodeMap.forEach((key, value) -> {
                        if (mapByClasstreeCode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeCode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    classtreeShopnameMap.forEach((key, value) -> {
                        if (mapByClasstreeShopname.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeShopname.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    classtreeShopcodeMap.forEach((key, value) -> {
                        if (mapByClasstreeShopcode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeShopcode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    ginfoCodeMap.forEach((key, value) -> {
                        if (mapByGinfoCode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByGinfoCode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });

                    List<SkuBean> skuBeans1 = new ArrayList<>();
                    makeAllSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeanNew, skuBeans1,sumMoney,sumNum);

                }
            }


            // The fold, gift and sku maps are written back to the bean only when a promotion type
            // was found. In every earlier return path they are left as they were.
            pmCalcBean.setFullFoldMap(FullFoldMap);
            pmCalcBean.setFullGiftMap(FullGiftMap);
            pmCalcBean.setSkuGoodsMap(skuGoodsMap);


        }

        return pmCalcBean;

    }
}
