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
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Promotion service; this slice builds gift goods lines from a promotion's range list and discount
 * list and accumulates their cost into the calc bean's discount amount.
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    /************************订单活动相关开始*******************************************/
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;
    /************************订单活动相关结束*******************************************/
    /**
     * 按促销范围（sku、分类、店铺分类名称、店铺分类编码、商品）匹配购买的sku，生成赠品商品列表
     * @return 赠品商品列表，参数无效或无促销范围时返回null
     */
    private List<PmGoodsBean> makeManyShopGiftGoodsListNew(BigDecimal goodsNum1,List<PmPromotionDiscountlist> promotionDiscountlists, List<SkuBean> skuBeanList,PmCalcBean pmCalcBean) {
        // An empty discount list or a null calc bean returns null rather than an empty list, so
        // callers must handle null.
        if (ListUtil.isEmpty(promotionDiscountlists) || null == pmCalcBean) {
            logger.error("pm.PmPromotionServiceImpl.makeManyShopGiftGoodsListNew.makeShopGiftGoodsListNew");
            return null;
        }
        // A null or zero multiplier becomes 1, so every gift quantity below is at least the
        // configured per-unit amount. Negative values pass through unchanged.
        if (null == goodsNum1 || goodsNum1.compareTo(BigDecimal.ZERO) == 0) {
            goodsNum1 = new BigDecimal("1");
        }
        // The multiplier is copied into a final local because the forEach lambdas below can only
        // capture effectively final variables.
        final BigDecimal  goodsNum  =  goodsNum1;

        List<PmGoodsBean> pmGoodsBeanList;
        // An existing gift list is appended to in place rather than replaced, so gifts from
        // earlier promotions on the same calc bean are kept. An empty or null list starts fresh.
        if (ListUtil.isEmpty(pmCalcBean.getGiftList())) {
            pmGoodsBeanList = new ArrayList<PmGoodsBean>();
        } else {
            pmGoodsBeanList = pmCalcBean.getGiftList();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", pmCalcBean.getTenantCode());
        map.put("promotionCode", pmCalcBean.getPromotionCode());
        // The query filters range rows on pprlTerm "=", so only rows stored with that term take
        // part in matching.
        map.put("pprlTerm", "=");
        QueryResult<PmPromotionRangelist> pmPromotionRangelistQueryResult = pmPromotionRangelistService
                .queryPromotionRangelistPage(map);
        // With no range rows the method returns null, even when the calc bean already carried
        // gifts.
        if (ListUtil.isEmpty(pmPromotionRangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.makeManyShopGiftGoodsListNew.makeShopGiftGoodsListNew.pmPromotionRangelistQueryResult",
                    map);
            return null;
        }
        PmOrderDomain pmOrderDomain=pmCalcBean.getPmOrderDomain();
        // The return value of this call is discarded; matching uses the skuBeanList parameter, not
        // the order domain's list.
        pmOrderDomain.getSkuBeanList();
        // groupingBy throws NullPointerException when a classifier returns null. Every SKU
        // therefore needs non-null skuNo, classtreeCode, classtreeShopname, classtreeShopcode and
        // ginfoCode, or the whole call fails here.
        Map<String, List<SkuBean>> mapBySkuNo = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getSkuNo));
        Map<String, List<SkuBean>> mapByClasstreeCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeCode));
        Map<String, List<SkuBean>> mapByClasstreeShopname = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopname));
        Map<String, List<SkuBean>> mapByClasstreeShopcode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopcode));
        Map<String, List<SkuBean>> mapByGinfoCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getGinfoCode));
        Map<String,Object> skuNoMap = new HashMap<>();
        Map<String,Object> classtreeCodeMap = new HashMap<>();
        Map<String,Object> classtreeShopnameMap = new HashMap<>();
        Map<String,Object> classtreeShopcodeMap = new HashMap<>();
        Map<String,Object> ginfoCodeMap = new HashMap<>();
        // Range rows are bucketed by their pprlOpurl kind, keyed by rangeCode with pprlCode as the
        // value. A duplicate rangeCode within one kind keeps only the last pprlCode. Rows with any
        // other kind are ignored.
        for (PmPromotionRangelist pmPromotionRangelist:pmPromotionRangelistQueryResult.getList()){
            if("skuNo".equals(pmPromotionRangelist.getPprlOpurl())){
                skuNoMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
            }
            if("classtreeCode".equals(pmPromotionRangelist.getPprlOpurl())){
                classtreeCodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
            }
            if("classtreeShopname".equals(pmPromotionRangelist.getPprlOpurl())){
                classtreeShopnameMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
            }
            if("classtreeShopcode".equals(pmPromotionRangelist.getPprlOpurl())){
                classtreeShopcodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
            }
            if("ginfoCode".equals(pmPromotionRangelist.getPprlOpurl())){
                ginfoCodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
            }


        }
        // Kinds are processed independently. A SKU matching both by skuNo and by category yields
        // gifts from each matching range row, so gift lines can repeat across kinds.
        skuNoMap.forEach((key, value) -> {
            //先属性品
            if(mapBySkuNo.containsKey(key)){
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("tenantCode", pmCalcBean.getTenantCode());
                map1.put("promotionCode", pmCalcBean.getPromotionCode());
                // The range row's pprlCode is used as the ppdCode filter when fetching the gift
                // rows for this range.
                map1.put("ppdCode", skuNoMap.get(key));
                QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService
                        .queryPromotionDiscountlistPage(map1);
                if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                    for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                        // A missing per-unit gift amount defaults to 1. This writes back into the
                        // fetched discount row object as well.
                        if (null == pmPromotionDiscountlist.getDiscountAmount1()) {
                            pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                        }
                        PmGoodsBean pmGoodsBean = new PmGoodsBean();
                        pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                        /**
                         * 成本价	pricesetNprice	pmOrderGoodsEntity
                         */
                        pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());

                        // A missing cost price becomes 0, so the disAmt addition below never
                        // multiplies a null.
                        if (null == pmGoodsBean.getPricesetNprice()) {
                            pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                        }


                        /**
                         * 正常活动价	pricesetPrefprice	pmOrderGoodsEntity
                         */
                        pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                        /**
                         * 商品数量	goodsNum	pmOrderGoodsEntity
                         */

                        pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                        // BigDecimal.multiply never returns null, so this fallback is never taken.
                        if (null == pmGoodsBean.getGoodsNum()) {
                            pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                        }

                        /**
                         * 配送价参考总金额	goodsCamount	pmOrderGoodsEntity
                         */
                        pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));

                        // disAmt grows by cost price times gift quantity. For example, a cost of
                        // 2.5 with quantity 3 adds 7.5. getDisAmt must already be non-null on the
                        // calc bean or this throws.
                        pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));

                        /**
                         * 配送重（斤）	goodsCweight	pmOrderGoodsEntity
                         */
                        pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);

                        // Every gift line is priced at zero preference price, zero weight and
                        // goods type "1". Descriptive fields are copied from the discount row.
                        pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                        //商品类型
                        pmGoodsBean.setContractGoodsGtype("1");
                        //商品图片
                        pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                        //商品规格
                        pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                        //商品名称
                        pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                        //存储渠道
                        pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                        //存储渠道名称
                        pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());

                        //客户商家
                        pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());

                        //客户商家名称
                        pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                        //发货仓
                        pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                        pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                        pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                        // goodsTopnum records the order multiplier, not the gift quantity. For
                        // example, a multiplier of 2 with a per-unit amount of 3 gives goodsNum 6
                        // and goodsTopnum 2.
                        pmGoodsBean.setGoodsTopnum(goodsNum);
                        pmGoodsBeanList.add(pmGoodsBean);
                    }
                }

            }

        });
        // The classtreeCode pass works like the skuNo pass. It also copies the matched SKUs and
        // sums their goodsNum, but neither the copy nor the sum affects the gifts produced.
        classtreeCodeMap.forEach((key, value) -> {
            if(mapByClasstreeCode.containsKey(key)){
                List<SkuBean> skuBeans = mapByClasstreeCode.get(key);
                List<SkuBean> skuBeans1 = skuBeans;
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                // A list from groupingBy is never empty, so this check and the one that follows
                // always pass for a present key.
                if (ListUtil.isNotEmpty(skuBeans1)) {
                    for (SkuBean skuBean : skuBeans1) {
                        skuBeanNew.add(skuBean);
                        // A SKU with a null goodsNum throws here, even though the sum is never
                        // used.
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if(ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeCodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService
                            .queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            // The same defaulting and gift building as the skuNo pass; see the
                            // comments there for the quantity and disAmt arithmetic.
                            if (null == pmPromotionDiscountlist.getDiscountAmount1()) {
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            }
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            /**
                             * 成本价	pricesetNprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());

                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }


                            /**
                             * 正常活动价	pricesetPrefprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            /**
                             * 商品数量	goodsNum	pmOrderGoodsEntity
                             */

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            // This fallback cannot trigger, because multiply never returns null.
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            /**
                             * 配送价参考总金额	goodsCamount	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));

                            // The cost is accumulated into the same disAmt total as in the other
                            // passes.
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));

                            /**
                             * 配送重（斤）	goodsCweight	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);

                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            //商品类型
                            pmGoodsBean.setContractGoodsGtype("1");
                            //商品图片
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            //商品规格
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            //商品名称
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            //存储渠道
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            //存储渠道名称
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());

                            //客户商家
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());

                            //客户商家名称
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            //发货仓
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            // As in the other passes, goodsTopnum holds the multiplier rather than
                            // the gift quantity.
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    }
                }




            }

        });
        // The classtreeShopname pass has the same structure as the classtreeCode pass. Matching is
        // by the shop classification name.
        classtreeShopnameMap.forEach((key, value) -> {
            if(mapByClasstreeShopname.containsKey(key)){
                List<SkuBean> skuBeans = mapByClasstreeShopname.get(key);
                List<SkuBean> skuBeans1 = skuBeans;
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans1)) {
                    for (SkuBean skuBean : skuBeans1) {
                        skuBeanNew.add(skuBean);
                        // A null goodsNum on a matched SKU throws here.
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if(ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeShopnameMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService
                            .queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            // A missing per-unit amount defaults to 1, and the fetched row is
                            // mutated.
                            if (null == pmPromotionDiscountlist.getDiscountAmount1()) {
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            }
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            /**
                             * 成本价	pricesetNprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());

                            // A missing cost price becomes 0 so the disAmt product below is
                            // defined.
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }


                            /**
                             * 正常活动价	pricesetPrefprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            /**
                             * 商品数量	goodsNum	pmOrderGoodsEntity
                             */

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            // This fallback is unreachable, because multiply never returns null.
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            /**
                             * 配送价参考总金额	goodsCamount	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));

                            // The cost is accumulated into disAmt alongside the other passes.
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));

                            /**
                             * 配送重（斤）	goodsCweight	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);

                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            //商品类型
                            pmGoodsBean.setContractGoodsGtype("1");
                            //商品图片
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            //商品规格
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            //商品名称
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            //存储渠道
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            //存储渠道名称
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());

                            //客户商家
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());

                            //客户商家名称
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            //发货仓
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            // goodsTopnum is the multiplier, not the gift count.
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    }
                }

            }

        });
        // The classtreeShopcode pass has the same structure. Matching is by the shop
        // classification code.
        classtreeShopcodeMap.forEach((key, value) -> {
            if(mapByClasstreeShopcode.containsKey(key)){
                List<SkuBean> skuBeans = mapByClasstreeShopcode.get(key);
                List<SkuBean> skuBeans1 = skuBeans;
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans1)) {
                    for (SkuBean skuBean : skuBeans1) {
                        skuBeanNew.add(skuBean);
                        // A null goodsNum on a matched SKU throws here.
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if(ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeShopcodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService
                            .queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            // A missing per-unit amount defaults to 1, and the fetched row is
                            // mutated.
                            if (null == pmPromotionDiscountlist.getDiscountAmount1()) {
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            }
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            /**
                             * 成本价	pricesetNprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());

                            // A missing cost price becomes 0 before it is used in disAmt.
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }


                            /**
                             * 正常活动价	pricesetPrefprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            /**
                             * 商品数量	goodsNum	pmOrderGoodsEntity
                             */

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            // This fallback is unreachable, because multiply never returns null.
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            /**
                             * 配送价参考总金额	goodsCamount	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));

                            // The cost is accumulated into disAmt.
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));

                            /**
                             * 配送重（斤）	goodsCweight	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);

                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            //商品类型
                            pmGoodsBean.setContractGoodsGtype("1");
                            //商品图片
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            //商品规格
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            //商品名称
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            //存储渠道
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            //存储渠道名称
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());

                            //客户商家
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());

                            //客户商家名称
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            //发货仓
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            // goodsTopnum is the multiplier, not the gift count.
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    }
                }

            }

        });
        // The ginfoCode pass is the last one, matching by goods info code. Its gift lines are
        // appended after those of all earlier kinds.
        ginfoCodeMap.forEach((key, value) -> {
            if(mapByGinfoCode.containsKey(key)){
                List<SkuBean> skuBeans = mapByGinfoCode.get(key);
                List<SkuBean> skuBeans1 = skuBeans;
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans1)) {
                    for (SkuBean skuBean : skuBeans1) {
                        skuBeanNew.add(skuBean);
                        // A null goodsNum on a matched SKU throws here.
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if(ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", ginfoCodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService
                            .queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            // A missing per-unit amount defaults to 1, and the fetched row is
                            // mutated.
                            if (null == pmPromotionDiscountlist.getDiscountAmount1()) {
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            }
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            /**
                             * 成本价	pricesetNprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());

                            // A missing cost price becomes 0 before it is used in disAmt.
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }


                            /**
                             * 正常活动价	pricesetPrefprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            /**
                             * 商品数量	goodsNum	pmOrderGoodsEntity
                             */

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            // This fallback is unreachable, because multiply never returns null.
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            /**
                             * 配送价参考总金额	goodsCamount	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));

                            // The cost is accumulated into disAmt.
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));

                            /**
                             * 配送重（斤）	goodsCweight	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);

                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            //商品类型
                            pmGoodsBean.setContractGoodsGtype("1");
                            //商品图片
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            //商品规格
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            //商品名称
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            //存储渠道
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            //存储渠道名称
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());

                            //客户商家
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());

                            //客户商家名称
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            //发货仓
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            // goodsTopnum is the multiplier, not the gift count.
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    }
                }

            }

        });


        // Returns the combined list, which is possibly the calc bean's own gift list with new
        // lines appended. It may be unchanged if no range matched.
        return pmGoodsBeanList;
    }
}
