package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.NewPmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmSkuDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    /**
     * 1：计算 阶梯折扣满赠，需要 循环计算sku 条件是否满足
     * 2：判断skuBeans1 是否合理
     * 3：循环生成明细 bean
     */
    private void makeSkuBeanList(PmCalcBean pmCalcBean, List<PmPromotionDiscount> dislists, Map<String, Object> fullFoldMap, Map<String, Object> fullGiftMap, Map<String, PmSkuDomain> skuGoodsMap, PmPromotionCondition pmPromotionConditionNew, List<SkuBean> skuBeans1, List<SkuBean> skuBeanNew) {
        // The 0006 branch runs only when there are input SKUs. It collects the SKUs not already
        // recorded in fullFoldMap, so a SKU already given a tiered discount by an earlier
        // promotion is not discounted twice.
        if ("0006".equals(pmCalcBean.getPbCode()) && ListUtil.isNotEmpty(skuBeans1)) {
            for (SkuBean skuBean : skuBeans1) {
                if (!fullFoldMap.containsKey(skuBean.getSkuNo())) {
                    skuBeanNew.add(skuBean);
                }
            }
            // skuBeanNew is shared with the caller and is only appended to here, so anything
            // already in it is also summed and allocated below.
            if (ListUtil.isNotEmpty(skuBeanNew)) {
                BigDecimal sumMoney1 = BigDecimal.ZERO;//条件满足金额
                BigDecimal sumNum1 = BigDecimal.ZERO;//满足数量
                BigDecimal amout = BigDecimal.ZERO;//当时满足条件
                for (SkuBean skuBean : skuBeanNew) {
                    // The money total is the unit price times the quantity, summed over every
                    // collected SKU. For example, 2 x 15.00 plus 1 x 70.00 gives 100.00.
                    sumMoney1 = sumMoney1.add(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()));
                    sumNum1 = sumNum1.add(skuBean.getGoodsNum());//计算条件满足的数量
                }
                if (null == sumNum1) sumNum1 = BigDecimal.ZERO;
                //判断是否满足一次
                boolean b = checkskuPm(pmPromotionConditionNew, dislists, sumMoney1, sumNum1);
                // The constraint type picks which total the tier lookup compares against: money
                // for type 0, quantity for type 1. For any other type, amout stays zero.
                if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
                    amout = sumMoney1;
                } else if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
                    amout = sumNum1;
                }
                if (b) {
                    // A null result means no tier matched, so the getDisMoney() call that follows
                    // relies on a tier having been found.
                    NewPmCalcBean newPmCalcBean = makeAvgGoodsList(pmPromotionConditionNew, dislists, skuBeans1, amout, sumMoney1, pmCalcBean, false);
                    if (null != newPmCalcBean.getDisMoney()) {
                        BigDecimal disMoney = newPmCalcBean.getDisMoney();
                        //按金额比例分摊折扣到各商品，最后一个商品取余数
                        BigDecimal sum2 = BigDecimal.ZERO;
                        int size = skuBeanNew.size();
                        for (int a = 0; a < size; a++) {
                            SkuBean skuBean = skuBeanNew.get(a);
                            PmSkuDomain pmSkuDomain = new PmSkuDomain();
                            pmSkuDomain.setPromotionCode(pmCalcBean.getPromotionCode());
                            pmSkuDomain.setPromotionName(pmCalcBean.getPromotionName());
                            if (a == size - 1) {
                                pmSkuDomain.setDisMoney(disMoney.subtract(sum2));//折扣金额
                                pmSkuDomain.setContractGoodsMoney(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()).subtract(pmSkuDomain.getDisMoney()));//实际金额
                                // This divides by the quantity, so a SKU with a quantity of zero
                                // would fail here.
                                pmSkuDomain.setContractGoodsPrice(pmSkuDomain.getContractGoodsMoney().divide(skuBean.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));//实际售价
                                skuGoodsMap.put(skuBean.getSkuNo(), pmSkuDomain);
                            } else {
                                BigDecimal multiply = skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum());
                                BigDecimal multiply1 = multiply.multiply(disMoney).divide(sumMoney1, 2, BigDecimal.ROUND_HALF_UP);
                                sum2 = sum2.add(multiply1);
                                pmSkuDomain.setDisMoney(multiply1);//折扣金额
                                pmSkuDomain.setContractGoodsMoney(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()).subtract(pmSkuDomain.getDisMoney()));//实际金额
                                pmSkuDomain.setContractGoodsPrice(pmSkuDomain.getContractGoodsMoney().divide(skuBean.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));//实际售价
                                skuGoodsMap.put(skuBean.getSkuNo(), pmSkuDomain);
                            }
                            // Recording the SKU here is what makes the filter at the top of the
                            // next call skip it.
                            fullFoldMap.put(skuBean.getSkuNo(), skuBean.getSkuNo());
                        }
                    }
                }
            }
        }
        // The 0001 (gift) branch works like the discount branch, except it checks and fills
        // fullGiftMap. It also copies the gift list onto pmCalcBean instead of producing per-SKU
        // prices.
        if ("0001".equals(pmCalcBean.getPbCode())) {
            if (ListUtil.isNotEmpty(skuBeans1)) {
                for (SkuBean skuBean : skuBeans1) {
                    if (!fullGiftMap.containsKey(skuBean.getSkuNo())) {
                        skuBeanNew.add(skuBean);
                    }
                }
            }
            if (ListUtil.isNotEmpty(skuBeanNew)) {
                BigDecimal sumMoney1 = BigDecimal.ZERO;//条件满足金额
                BigDecimal sumNum1 = BigDecimal.ZERO;//满足数量
                BigDecimal amout = BigDecimal.ZERO;//当时满足条件
                for (SkuBean skuBean : skuBeanNew) {
                    sumMoney1 = sumMoney1.add(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()));
                    sumNum1 = sumNum1.add(skuBean.getGoodsNum());//计算条件满足的数量
                }
                if (null == sumNum1) sumNum1 = BigDecimal.ZERO;
                //判断是否满足一次
                boolean b = checkskuPm(pmPromotionConditionNew, dislists, sumMoney1, sumNum1);
                if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
                    amout = sumMoney1;
                } else if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
                    amout = sumNum1;
                }
                if (b) {
                    NewPmCalcBean newPmCalcBean = makeAvgGoodsList(pmPromotionConditionNew, dislists, skuBeans1, amout, sumMoney1, pmCalcBean, false);
                    // A gift result is recognised by having no discount money and a non-empty gift
                    // list. A percentage-discount result never takes this path.
                    if (null == newPmCalcBean.getDisMoney() && ListUtil.isNotEmpty(newPmCalcBean.getGiftList())) {
                        //满赠商品：标记参与满赠的商品
                        int size = skuBeanNew.size();
                        for (int a = 0; a < size; a++) {
                            SkuBean skuBean = skuBeanNew.get(a);
                            // Every collected SKU is marked as having taken part in the gift. This
                            // holds even though the gift quantity was worked out from the combined
                            // total.
                            fullGiftMap.put(skuBean.getSkuNo(), skuBean.getSkuNo());
                        }
                        pmCalcBean.setGiftList(newPmCalcBean.getGiftList());
                    }
                }
            }
        }
    }

    /**
     * 1：计算 阶梯折扣满赠，需要 循环计算sku 条件是否满足
     * 2：判断skuBeans1 是否合理
     * 3：循环生成明细 bean
     */
    private void makeAllSkuBeanList(PmCalcBean pmCalcBean, List<PmPromotionDiscount> dislists, Map<String, Object> fullFoldMap, Map<String, Object> fullGiftMap, Map<String, PmSkuDomain> skuGoodsMap, PmPromotionCondition pmPromotionConditionNew, List<SkuBean> skuBeans1, List<SkuBean> skuBeanNew, BigDecimal sumMoney, BigDecimal sumNum) {
        // Unlike makeSkuBeanList, this variant skips the threshold check. It also takes the tier
        // amount from the caller-supplied sumMoney and sumNum rather than from the totals summed
        // locally.
        if ("0006".equals(pmCalcBean.getPbCode())) {
            if (ListUtil.isNotEmpty(skuBeans1)) {
                for (SkuBean skuBean : skuBeans1) {
                    if (!fullFoldMap.containsKey(skuBean.getSkuNo())) {
                        skuBeanNew.add(skuBean);
                    }
                }
            }
            if (ListUtil.isNotEmpty(skuBeanNew)) {
                BigDecimal sumMoney1 = BigDecimal.ZERO;//条件满足金额
                BigDecimal sumNum1 = BigDecimal.ZERO;//满足数量
                BigDecimal amout = BigDecimal.ZERO;//当时满足条件
                for (SkuBean skuBean : skuBeanNew) {
                    sumMoney1 = sumMoney1.add(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()));
                    sumNum1 = sumNum1.add(skuBean.getGoodsNum());//计算条件满足的数量
                }
                // amout comes from the caller's totals, so tier selection can cover more goods
                // than the SKUs collected in this call.
                if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
                    amout = sumMoney;
                } else if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
                    amout = sumNum;
                }
                NewPmCalcBean newPmCalcBean = makeAvgGoodsList(pmPromotionConditionNew, dislists, skuBeans1, amout, sumMoney, pmCalcBean, false);
                if (null != newPmCalcBean.getDisMoney()) {
                    BigDecimal disMoney = newPmCalcBean.getDisMoney();
                    //按金额比例分摊折扣到各商品，最后一个商品取余数
                    BigDecimal sum2 = BigDecimal.ZERO;
                    int size = skuBeanNew.size();
                    for (int a = 0; a < size; a++) {
                        SkuBean skuBean = skuBeanNew.get(a);
                        PmSkuDomain pmSkuDomain = new PmSkuDomain();
                        if (a == size - 1) {
                            pmSkuDomain.setDisMoney(disMoney.subtract(sum2));//折扣金额
                            pmSkuDomain.setContractGoodsMoney(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()).subtract(pmSkuDomain.getDisMoney()));//实际金额
                            pmSkuDomain.setContractGoodsPrice(pmSkuDomain.getContractGoodsMoney().divide(skuBean.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));//实际售价
                            skuGoodsMap.put(skuBean.getSkuNo(), pmSkuDomain);
                        } else {
                            BigDecimal multiply = skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum());
                            // Each share is scaled by the locally summed sumMoney1, while the
                            // discount itself was computed from the caller's sumMoney.
                            BigDecimal multiply1 = multiply.multiply(disMoney).divide(sumMoney1, 2, BigDecimal.ROUND_HALF_UP);
                            sum2 = sum2.add(multiply1);
                            pmSkuDomain.setDisMoney(multiply1);//折扣金额
                            pmSkuDomain.setContractGoodsMoney(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()).subtract(pmSkuDomain.getDisMoney()));//实际金额
                            pmSkuDomain.setContractGoodsPrice(pmSkuDomain.getContractGoodsMoney().divide(skuBean.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));//实际售价
                            skuGoodsMap.put(skuBean.getSkuNo(), pmSkuDomain);
                        }
                        fullFoldMap.put(skuBean.getSkuNo(), skuBean.getSkuNo());
                    }
                }
            }
        }
        if ("0001".equals(pmCalcBean.getPbCode())) {
            if (ListUtil.isNotEmpty(skuBeans1)) {
                for (SkuBean skuBean : skuBeans1) {
                    // In this variant the gift branch filters on fullFoldMap, but it records
                    // participation in fullGiftMap.
                    if (!fullFoldMap.containsKey(skuBean.getSkuNo())) {
                        skuBeanNew.add(skuBean);
                    }
                }
            }
            if (ListUtil.isNotEmpty(skuBeanNew)) {
                BigDecimal sumMoney1 = BigDecimal.ZERO;//条件满足金额
                BigDecimal sumNum1 = BigDecimal.ZERO;//满足数量
                BigDecimal amout = BigDecimal.ZERO;//当时满足条件
                for (SkuBean skuBean : skuBeanNew) {
                    sumMoney1 = sumMoney1.add(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()));
                    sumNum1 = sumNum1.add(skuBean.getGoodsNum());//计算条件满足的数量
                }
                if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
                    amout = sumMoney;
                } else if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
                    amout = sumNum;
                }
                NewPmCalcBean newPmCalcBean = makeAvgGoodsList(pmPromotionConditionNew, dislists, skuBeans1, amout, sumMoney, pmCalcBean, false);
                if (null == newPmCalcBean.getDisMoney() && ListUtil.isNotEmpty(newPmCalcBean.getGiftList())) {
                    //满赠商品：标记参与满赠的商品
                    int size = skuBeanNew.size();
                    for (int a = 0; a < size; a++) {
                        SkuBean skuBean = skuBeanNew.get(a);
                        fullGiftMap.put(skuBean.getSkuNo(), skuBean.getSkuNo());
                    }
                    pmCalcBean.setGiftList(newPmCalcBean.getGiftList());
                }
            }
        }
    }

    /**
     * 同一个价格折扣去运算
     *
     * @return 折扣金额或赠品列表，没有满足的阶梯时返回 null
     */
    private NewPmCalcBean makeAvgGoodsList(PmPromotionCondition pmPromotionCondition, List<PmPromotionDiscount> dislists, List<SkuBean> skuBeanNew, BigDecimal amout, BigDecimal sumMoney, PmCalcBean pmCalcBean, boolean falg) {
        // The method finds the first tier whose range contains amout, following list order. From
        // that tier it returns either a percentage discount amount or a gift list. It returns null
        // when no tier matches.
        NewPmCalcBean newPmCalcBean = new NewPmCalcBean();
        boolean condLimit = false;//当次是否多次条件
        int condnum = 0;//参与金额次数
        PmPromotionDiscount nextPmPromotionDiscount = null;
        // A null condLimit or condType is treated as 0 and written back onto the condition object,
        // so the caller sees the default too.
        if (null == pmPromotionCondition.getCondLimit()) {
            pmPromotionCondition.setCondLimit(0);
        }
        if (null == pmPromotionCondition.getCondType()) {
            pmPromotionCondition.setCondType(0);
        }
        PmPromotionDiscount nowPmPromotionDiscount = null;
        //需要先循环计算 满足那一个阶梯折扣，然后折扣，再分摊到子订单上
        int disSort = 0;//阶梯顺序
        int currentIndex = 0;//当前阶梯
        boolean condTypeOne = false;//满足一个周期
        DecimalFormat colNumber = new DecimalFormat("#0.#");
        for (int i = 0; i < dislists.size(); i++) {
            PmPromotionDiscount pmPromotionDiscount = dislists.get(i);
            // A missing start or end is stored back as zero, which mutates the caller's tier
            // objects.
            if (null == pmPromotionDiscount.getDiscStart()) pmPromotionDiscount.setDiscStart(BigDecimal.ZERO);
            if (null == pmPromotionDiscount.getDiscEnd()) pmPromotionDiscount.setDiscEnd(BigDecimal.ZERO);
            if (null == pmPromotionDiscount.getDiscSort()) pmPromotionDiscount.setDiscSort(0);
            // Each tier covers the half-open range [discStart, discEnd). A bound of -1 removes
            // that side's limit. For example, with start 100 and end 200, an amount of 199.99
            // matches, but 200 falls through to the next tier.
            if ((pmPromotionDiscount.getDiscStart().compareTo(new BigDecimal("-1")) != 0 && amout.compareTo(pmPromotionDiscount.getDiscStart()) < 0) || ((amout.compareTo(pmPromotionDiscount.getDiscEnd()) >= 0) && pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal("-1")) != 0)) {
                continue;
            }
            nowPmPromotionDiscount = pmPromotionDiscount;//当前满足阶梯
            //是否存在下一个
            if (i < (dislists.size() - 1)) {
                nextPmPromotionDiscount = dislists.get(i + 1);
            }
            disSort = nowPmPromotionDiscount.getDiscSort();//返回阶梯顺序
            currentIndex = i;//当前阶梯
            // Repetition applies only when condLimit is 1 and the matched tier is the last one.
            // The tier is then applied once for every full multiple of its start. For example, an
            // amount of 250 with a start of 100 gives condnum 2.
            if (1 == pmPromotionCondition.getCondLimit() && null == nextPmPromotionDiscount) {
                //下一个为空，当前为最后一个
                //当前有多少次条件 amout/start
                condLimit = true;
                PmPromotionDiscount pmPromotionDiscount0 = dislists.get(0);
                // For condType 1, once the amount reaches this tier's start plus the first tier's
                // start, the count is based on the first tier instead. For example, 250 / 100
                // rounded down is 2, times the first tier's amount of 1 gives 2. A missing
                // first-tier amount defaults to 1.
                if (pmPromotionCondition.getCondType() == 1 && amout.compareTo(nowPmPromotionDiscount.getDiscStart().add(pmPromotionDiscount0.getDiscStart())) >= 0) {
                    if (null == pmPromotionDiscount0.getDiscAmount()) pmPromotionDiscount0.setDiscAmount(new BigDecimal(1));
                    condTypeOne = true;
                    // Both divisions round down and fail if the divisor start is zero.
                    condnum = amout.divide(pmPromotionDiscount0.getDiscStart(), 0, BigDecimal.ROUND_DOWN).multiply(pmPromotionDiscount0.getDiscAmount()).intValue();

                } else {
                    condnum = amout.divide(nowPmPromotionDiscount.getDiscStart(), 0, BigDecimal.ROUND_DOWN).intValue();
                }
            }
            break;
        }
        //没有满足的阶梯
        if (null == nowPmPromotionDiscount) {
            nextPmPromotionDiscount = dislists.get(0);
            return null;
        }
        DecimalFormat df4 = new DecimalFormat("#0.00");
        // A missing discount amount counts as zero, which yields a zero discount or gift count
        // rather than an error.
        if (null == nowPmPromotionDiscount.getDiscAmount()) {
            nowPmPromotionDiscount.setDiscAmount(BigDecimal.ZERO);
        }
        BigDecimal disAmout = BigDecimal.ZERO;
        if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_1) {
            disAmout = nowPmPromotionDiscount.getDiscAmount();
            if (condLimit) {
                disAmout = nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
            }
            // Discount type 1 treats discAmount as a percentage of sumMoney, multiplied by the
            // repetition count when it applies. For example, 500 x (5 x 2) / 100 = 50.
            newPmCalcBean.setDisMoney(sumMoney.multiply(disAmout).divide(new BigDecimal("100")));
        } else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {
            disAmout = nowPmPromotionDiscount.getDiscAmount();
            // For gifts under condType 1 with the first-tier rule, condnum already includes the
            // first tier's amount, so it is used directly as the gift multiplier.
            if (condLimit && pmPromotionCondition.getCondType() == 1 && condTypeOne) {
                disAmout = new BigDecimal(condnum);//当次满足还是需要继续
            } else {
                if (condLimit) {
                    disAmout = nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
                }
            }
            // The flag chooses between the multi-shop and single-shop gift builders. The discount
            // path ignores it.
            if (falg) {
                newPmCalcBean.setGiftList(makeManyShopGiftGoodsListNew(disAmout, null, skuBeanNew, pmCalcBean));
            } else {
                newPmCalcBean.setGiftList(makeShopGiftGoodsListNew(disAmout, null, skuBeanNew, pmCalcBean));
            }
        }
        return newPmCalcBean;
    }

    /**
     * This returns true only for constraint type 0 or 1, and only when the relevant total is
     * strictly above the first tier's start. An empty dislists throws on get(0).
     */
    public boolean checkskuPm(PmPromotionCondition pmPromotionCondition, List<PmPromotionDiscount> dislists, BigDecimal amout, BigDecimal sumNum) {
        boolean falg = false;
        PmPromotionDiscount nextPmPromotionDiscount = null;
        if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
            //金额
            nextPmPromotionDiscount = dislists.get(0);
            if (amout.compareTo(nextPmPromotionDiscount.getDiscStart()) > 0) {
                falg = true;
            }
        } else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
            //数量
            nextPmPromotionDiscount = dislists.get(0);
            if (sumNum.compareTo(nextPmPromotionDiscount.getDiscStart()) > 0) {
                falg = true;
            }
        }
        return falg;
    }

    /**
     * 组装赠品商品列表
     */
    private List<PmGoodsBean> makeShopGiftGoodsList(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists, PmCalcBean pmCalcBean) {
        // With no gift definitions or no calc bean, it logs and returns null instead of an empty
        // list.
        if (ListUtil.isEmpty(promotionDiscountlists) || null == pmCalcBean) {
            logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
            return null;
        }
        // A null or zero multiplier counts as one round of gifts.
        if (null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO) == 0) {
            goodsNum = new BigDecimal("1");
        }
        List<PmGoodsBean> pmGoodsBeanList;
        // The gifts are appended to any list already on pmCalcBean, so the gifts from repeated
        // calls accumulate in that same list.
        if (ListUtil.isEmpty(pmCalcBean.getGiftList())) {
            pmGoodsBeanList = new ArrayList<PmGoodsBean>();
        } else {
            pmGoodsBeanList = pmCalcBean.getGiftList();
        }
        for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
            if (null == pmPromotionDiscountlist.getDiscountAmount1())
                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
            PmGoodsBean pmGoodsBean = new PmGoodsBean();
            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());//价格
            if (null == pmGoodsBean.getPricesetNprice()) pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
            // Gift quantity is the multiplier times the per-round quantity, which defaults to 1.
            // For example, 2 rounds x 3 gives 6.
            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
            if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
            // The value of the gift (price x quantity) is added to the running disAmt, which must
            // already be non-null. A missing price counts as zero.
            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
            pmGoodsBean.setContractGoodsGtype("1"); //gtype =0 则表示是商品 1促销品
            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
            pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode2());
            pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
            // goodsTopnum keeps the bare multiplier, without the per-round quantity.
            pmGoodsBean.setGoodsTopnum(goodsNum);
            pmGoodsBeanList.add(pmGoodsBean);
        }
        return pmGoodsBeanList;
    }
}
