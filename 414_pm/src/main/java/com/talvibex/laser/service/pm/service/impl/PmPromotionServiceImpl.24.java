package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

    /**
     * Returns the bean with discount fields filled, the bean untouched when no promotion applies
     * or the promotion type is 2 or 5, or null when the promotion cannot be applied, such as
     * missing configuration, an unmet threshold, a failed gift check or an exceeded budget.
     */
    private PmCalcBean calBasePm1(OcShoppingpackgeDomain pmCalcBean, boolean checkFlag) {
        if (null == pmCalcBean) return null;
        if (StringUtils.isBlank(pmCalcBean.getPromotionCode())) return pmCalcBean; //没有优惠活动时，直接返回pmCalcBean
        if("-".equals(pmCalcBean.getPromotionCode())) {
            logger.info("pm.PmPromotionServiceImpl.calBasePm is no select ");
            return pmCalcBean;//不使用
        }
        String cacheKey = pmCalcBean.getPromotionCode() + "-" + pmCalcBean.getTenantCode();

        BigDecimal sumMoney = pmCalcBean.getSumMoney(); //订单金额
        if(null==sumMoney)  sumMoney=BigDecimal.ZERO;

        BigDecimal sumNum = pmCalcBean.getSumNum(); //总数量
        if(null==sumNum)  sumNum=BigDecimal.ZERO;

        BigDecimal sumWeight = pmCalcBean.getSumWeight(); //总重量
        if(null==sumWeight)  sumWeight=BigDecimal.ZERO;

        // The payable amount defaults to the order total and serves as the upper bound for every
        // discount clamp below.
        if (null == pmCalcBean.getSumPmMoney()) {
            pmCalcBean.setSumPmMoney(pmCalcBean.getSumMoney());
        }
        PmPromotionInDomain pmPromotionInDomain=pmCalcBean.getPmPromotionInDomain();
        if(null==pmPromotionInDomain){
            // The cache key joins the promotion code and tenant code with "-", so the same code
            // under different tenants loads separate promotions.
            pmPromotionInDomain =getremotPmCacheObject("pm-promotion-"+cacheKey);
        }
        if(null==pmPromotionInDomain){
            // Clearing the code means later passes return the bean unchanged through the
            // blank-code check.
            pmCalcBean.setPromotionCode("");//如果是空，则清除该code
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionInDomain",cacheKey);
            return null;
        }

        //直接返回，不做计算
        if ("5".equals(pmPromotionInDomain.getPromotionInType())
                || "2".equals(pmPromotionInDomain.getPromotionInType())) {
            return pmCalcBean;
        }
        // 条件
        PmPromotionCondition pmPromotionCondition = null;
        List<PmPromotionCondition> list = pmPromotionInDomain.getPmPromotionConditionList();
        if (ListUtil.isNotEmpty(list)) {
            pmPromotionCondition = list.get(0);
        }
        if (null == pmPromotionCondition) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition", cacheKey);
            return null;
        }

        BigDecimal amout = BigDecimal.ZERO; //计价用的，金额、件数还是重量，需要看条件
        if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
            amout = sumMoney;
        }else 	if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
            amout =sumNum;
        }else 	if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_5) {
            amout =sumWeight;
        }
        if(null==amout)  amout=BigDecimal.ZERO;
        if(null==pmPromotionCondition.getCondAmount())  pmPromotionCondition.setCondAmount(BigDecimal.ZERO);
        String op="元";
        String opmsg="已享受";
        PmPromotionDiscount nextPmPromotionDiscount = null;
        List<PmPromotionDiscount> dislists = pmPromotionInDomain.getPmPromotionDiscountList();
        if (ListUtil.isEmpty(dislists)) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.dislists", cacheKey);
            return null;
        }
        // Only the first tier's type is checked, so exclusive promotions must be configured with
        // type 10 on the first tier.
        if(dislists.get(0).getDiscType() ==PromotionConstants.DISCOUNT_TYPE_10 ) return pmCalcBean; //专属活动不在此处计算

        // Sorting must come before the tier scan below, because the scan takes the first matching
        // tier and treats the following element as the next tier for the hint message. The
        // threshold checks above read element 0 before this sort.
        sortDiscountlists(dislists); //排序
        boolean condLimit=false;//是否限制
        int condnum=0;//条件次数

        if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
            op="元";

            // Below the promotion threshold, a hint toward the first tier is stored and null is
            // returned, meaning no discount applies.
            if(amout.compareTo(pmPromotionCondition.getCondAmount())<0){
                nextPmPromotionDiscount = dislists.get(0);
                // A discSort of 3 marks a coupon tier: its amount and bounds are overwritten with
                // the user coupon's values, so the tier objects held by the promotion domain are
                // mutated in place. Without a user coupon the calculation gives up with null.
                if(3==nextPmPromotionDiscount.getDiscSort()) {//优惠券
                    if(null==pmCalcBean.getPmUserCoupon()){
                        logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon",cacheKey+":"+amout);
                        return null;
                    }
                    nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
                    nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
                    nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
                }
                pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
                logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition",cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+amout);
                return null;
            }

        }else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
            op="件";
            if(sumNum.compareTo(pmPromotionCondition.getCondAmount())<0){
                nextPmPromotionDiscount = dislists.get(0);
                if(3==nextPmPromotionDiscount.getDiscSort()) {//优惠券
                    if(null==pmCalcBean.getPmUserCoupon()){
                        logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon",cacheKey+":"+amout);
                        return null;
                    }
                    nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
                    nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
                    nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
                }
                pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumNum,op));
                logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1",cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
                return null;
            }

        } else 	if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_5) {
            op="kg";
            if(sumWeight.compareTo(pmPromotionCondition.getCondAmount())<0){
                nextPmPromotionDiscount = dislists.get(0);
                if(3==nextPmPromotionDiscount.getDiscSort()) {//优惠券
                    if(null==pmCalcBean.getPmUserCoupon()){
                        logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon",cacheKey+":"+amout);
                        return null;
                    }
                    nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
                    nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
                    nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
                }
                pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumWeight,op));
                // The log records sumNum although this branch compares weight.
                logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1",cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
                return null;
            }

        }

        if(null==pmPromotionCondition.getCondLimit())  pmPromotionCondition.setCondLimit(0);
        PmPromotionDiscount nowPmPromotionDiscount = null;
        DecimalFormat df = new DecimalFormat("#0.#");
        for (int i = 0; i < dislists.size(); i++) {//获取当区间优惠
            PmPromotionDiscount pmPromotionDiscount = dislists.get(i);
            if(null==pmPromotionDiscount.getDiscStart())  pmPromotionDiscount.setDiscStart(BigDecimal.ZERO);
            if(null==pmPromotionDiscount.getDiscEnd())  pmPromotionDiscount.setDiscEnd(BigDecimal.ZERO);
            if(null==pmPromotionDiscount.getDiscSort())  pmPromotionDiscount.setDiscSort(0);
            if(3==pmPromotionDiscount.getDiscSort()) {//优惠券
                if(null==pmCalcBean.getPmUserCoupon()){
                    logger.error("pm.PmPromotionServiceImpl.calBasePm.pmUserCoupon",cacheKey+":"+amout);
                    return null;
                }
                pmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
                pmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
                pmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
            }
            // A bound of -1 means open on that side: a start of -1 accepts any amount, an end of
            // -1 has no upper limit; otherwise the tier covers start <= amount < end. With the
            // null defaults of zero, a tier with both bounds zero never matches a non-negative
            // amount.
            if(pmPromotionDiscount.getDiscStart().compareTo(new BigDecimal(-1))!=0 && amout.compareTo(pmPromotionDiscount.getDiscStart())<0 ||amout.compareTo(pmPromotionDiscount.getDiscEnd()) >= 0 && pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal(-1))!=0){
                continue;//当前区间和当前的优惠没找在
            }

            nowPmPromotionDiscount = pmPromotionDiscount;//获取当前第一个优惠
            if (i < dislists.size() -1) {
                nextPmPromotionDiscount =dislists.get(i + 1);
                pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
            }
            // nextPmPromotionDiscount is only null here when the matched tier is the last one in
            // the sorted list, so stacking applies only at the highest tier and only when
            // condLimit is 1.
            if (1== pmPromotionCondition.getCondLimit() && null == nextPmPromotionDiscount) {//当活动设置了叠加而当前又是最高区间
                condLimit = true;
                // Stacking count is the amount divided by the tier start, rounded down; for
                // example 250 with a start of 100 gives 2. A tier start of zero makes this
                // division throw, and a start of -1 yields a negative count.
                condnum= amout.divide(nowPmPromotionDiscount.getDiscStart(), 0, BigDecimal.ROUND_DOWN).intValue();
            }
            break;
        }
        // No tier matched the amount, so the hint points at the first tier and no discount is
        // applied.
        if (null == nowPmPromotionDiscount) {//当前金额在所有区间之外
            nextPmPromotionDiscount = dislists.get(0);
            pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
            logger.error("pm.PmPromotionServiceImpl.calBasePm.nowPmPromotionDiscount",cacheKey+":"+amout+":"+pmCalcBean.getDisNextMsg());
            return null;
        }

        DecimalFormat df2  = new DecimalFormat("#0.00");
        if(null==nowPmPromotionDiscount.getDiscAmount())  nowPmPromotionDiscount.setDiscAmount(BigDecimal.ZERO);
        //成功判断优惠类型
        pmCalcBean.setDiscType(nowPmPromotionDiscount.getDiscType()); //设置当前优惠类型
        pmCalcBean.setAve(true);
        if(null==pmCalcBean.getDisMoney()) pmCalcBean.setDisMoney(BigDecimal.ZERO);

        BigDecimal disAmout =BigDecimal.ZERO;
        if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_0) {//一口价
            // Fixed price: the discount is the gap between the order total and the tier amount,
            // e.g. 150 total with a fixed price of 99 adds 51. getSumMoney is read directly here
            // and can be null even though sumMoney was defaulted above.
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(nowPmPromotionDiscount.getDiscAmount())));
            // Each money branch clamps the accumulated discount into the range from zero to the
            // payable amount sumPmMoney.
            if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1 ) pmCalcBean.setDisMoney(BigDecimal.ZERO);
            if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0 ) pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
            opmsg+=df2.format(nowPmPromotionDiscount.getDiscAmount())+"一口价";

        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_1) {//优惠的折扣商品
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            // When stacking, the tier amount is multiplied by the stacking count; for a percentage
            // this multiplies the percent itself.
            if(condLimit) disAmout= nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));//条件叠加
            // Discount percentage: disAmout is a percent of the full price, so 80 on 200 adds 200
            // - 200*80/100 = 40 to disMoney. The divide has no scale or rounding mode and throws
            // if the quotient does not terminate.
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(pmCalcBean.getSumMoney().multiply(disAmout).divide(new BigDecimal("100")))));
            if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1 ) pmCalcBean.setDisMoney(BigDecimal.ZERO);
            if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0 ) pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
            // Display converts the percent to the local tenths style, so 80 is shown as 8 with the
            // "#0.#" pattern.
            opmsg+=df.format(disAmout.divide(new BigDecimal("10")))+"折";
        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_2) {//优惠的折扣金额 返现
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            if(condLimit) disAmout= nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));//条件叠加
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
            if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1 ) pmCalcBean.setDisMoney(BigDecimal.ZERO);
            if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0 ) pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
            opmsg+=df2.format(disAmout)+"返现";
        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_3) {//优惠的折扣金额优惠
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            if(condLimit) disAmout= nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));//条件叠加
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
            if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1 ) pmCalcBean.setDisMoney(BigDecimal.ZERO);
            if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0 ) pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
            opmsg+=df2.format(disAmout)+"优惠";
        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {//优惠的包邮
            pmCalcBean.setAve(false);
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
            if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1 ) pmCalcBean.setDisMoney(BigDecimal.ZERO);
            if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0 ) pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
            opmsg+="包邮";

        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {//优惠的商品
            pmCalcBean.setAve(false);
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
            opmsg+="赠品";
            List<PmPromotionDiscountlist> promotionDiscountlists = nowPmPromotionDiscount.getPmPromotionDiscountlistList();
            if(ListUtil.isEmpty(promotionDiscountlists))  {
                logger.error("pm.PmPromotionServiceImpl.calBasePm.promotionDiscountlists",cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
                return pmCalcBean;
            }
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            // For gifts, stacking replaces the gift quantity with the count instead of multiplying
            // the tier amount.
            if(condLimit) disAmout= new BigDecimal(condnum);//条件叠加
            pmCalcBean.setPpdId(nowPmPromotionDiscount.getPpdId());
            if(1==nowPmPromotionDiscount.getDiscSort()){//可选
                pmCalcBean.setGiftList(makeShopOptionGiftGoodsList(disAmout,promotionDiscountlists));
            }else if(checkFlag){//验证赠品是否一致
                // With checkFlag set, the caller's selected gifts must match the tier's gift list
                // exactly: each expected code is removed from skuNoMap, and any missing code or
                // leftover entry rejects the calculation. This consumes skuNoMap.
                if(MapUtil.isEmpty(pmCalcBean.getSkuNoMap())) return null;
                for (PmPromotionDiscountlist pmPromotionDiscountlist:promotionDiscountlists) {
                    if(StringUtils.isBlank((String) pmCalcBean.getSkuNoMap().remove(pmPromotionDiscountlist.getDiscountCode()))) return null;//判断对应的赠品
                }
                if(MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap()))  return null;//有未验证的赠品加购
            }else{
                pmCalcBean.setGiftList(makeShopGiftGoodsList(disAmout,promotionDiscountlists));
            }
        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_10) {//优惠的专属活动
            pmCalcBean.setAve(false);
            opmsg+=pmPromotionInDomain.getPbName();
        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_11) {//以购物车商品为赠品
            pmCalcBean.setAve(false);
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
            opmsg+="赠品";
            List<PmPromotionDiscountlist> promotionDiscountlists=new ArrayList<>();
            // Every cart line becomes a gift entry carrying the tier amount, with its index as the
            // id.
            for (int i = 0; i < pmCalcBean.getShoppingGoodsList().size(); i++) {
                OcShoppingGoodsDomain ocShoppingGoodsDomain= (OcShoppingGoodsDomain) pmCalcBean.getShoppingGoodsList().get(i);
                PmPromotionDiscountlist discountlist = new PmPromotionDiscountlist();
                discountlist.setPpdlId(i);
                discountlist.setPpdCode(nowPmPromotionDiscount.getPpdCode());
                discountlist.setPromotionCode(nowPmPromotionDiscount.getPromotionCode());
                discountlist.setDiscountCode(ocShoppingGoodsDomain.getSkuNo());//赠品编码
                discountlist.setDiscountAmount(nowPmPromotionDiscount.getDiscAmount().intValue());
                discountlist.setDiscountAmount1(nowPmPromotionDiscount.getDiscAmount());
                discountlist.setDiscSort(nowPmPromotionDiscount.getDiscSort());

                discountlist.setClasstreeShopname(ocShoppingGoodsDomain.getClasstreeShopname()); //商品所属分类
                discountlist.setGoodsCode(ocShoppingGoodsDomain.getGoodsCode());
                discountlist.setSkuNo(ocShoppingGoodsDomain.getSkuNo());
                discountlist.setPpdlOpurl(ocShoppingGoodsDomain.getDataPic());//商品图片
                discountlist.setPpdlOpurl2(ocShoppingGoodsDomain.getSkuName());
                discountlist.setPpdlOpurl3(ocShoppingGoodsDomain.getSkuBarcode());
                discountlist.setPpdlOpcode3(ocShoppingGoodsDomain.getSkuCode());
                discountlist.setPpdlOpname(ocShoppingGoodsDomain.getSkuName());

                discountlist.setTenantCode(ocShoppingGoodsDomain.getTenantCode());
                promotionDiscountlists.add(discountlist);
            }


            if(ListUtil.isEmpty(promotionDiscountlists))  {
                logger.error("pm.PmPromotionServiceImpl.calBasePm.promotionDiscountlists",cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
                return pmCalcBean;
            }
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            if(condLimit) disAmout= nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));//条件叠加
            pmCalcBean.setPpdId(nowPmPromotionDiscount.getPpdId());

            pmCalcBean.setGiftList(makeShopSaveGiftGoodsList(disAmout,promotionDiscountlists,pmCalcBean.getShoppingGoodsList()));

        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_12
                || nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_13) {//可选赠品
            pmCalcBean.setAve(false);
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
            opmsg+="赠品";
            // The gift list is taken from the first sorted tier, not from the matched one.
            List<PmPromotionDiscountlist> promotionDiscountlists = dislists.get(0).getPmPromotionDiscountlistList();
            if(ListUtil.isEmpty(promotionDiscountlists))  {
                logger.error("pm.PmPromotionServiceImpl.calBasePm.promotionDiscountlists",cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
                return pmCalcBean;
            }
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            if(condLimit) disAmout= nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));//条件叠加
            pmCalcBean.setPpdId(nowPmPromotionDiscount.getPpdId());
            pmCalcBean.setDisOptionMoney(disAmout);
            pmCalcBean.setGiftList(makeShopOptionGiftGoodsList1(disAmout,promotionDiscountlists));

        }
        //判断当前优惠类型结束

        //验证费用
        if(pmPromotionInDomain.getPromotionMoling()==PromotionConstants.MOLING_1){//去掉元以下
            // When rounding off is set, the discount is truncated to whole units, e.g. 51.87
            // becomes 51.00.
            pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney().intValue())));
        }else {
            // Otherwise it is rounded to two decimals through the "#0.00" format.
            pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney())));
        }
        pmCalcBean.setDisMsg(opmsg);
        // Budget checks run only for a positive budget; the remaining budget is the budget minus
        // the amount already used, and it must cover this discount both locally and through
        // checkPamt.
        if(null!=pmPromotionInDomain.getPromotionPamt()&&pmPromotionInDomain.getPromotionPamt().compareTo(BigDecimal.ZERO) >0){ //如果当前有预算
            if(null==pmPromotionInDomain.getPromotionPuamt()) pmPromotionInDomain.setPromotionPuamt(BigDecimal.ZERO);
            BigDecimal residualCost=  pmPromotionInDomain.getPromotionPamt().subtract(pmPromotionInDomain.getPromotionPuamt());//剩余预算
            residualCost=new BigDecimal(df2.format(residualCost));
            pmCalcBean.setResidualCost(residualCost); //可用剩余预算
            if(residualCost.compareTo(pmCalcBean.getDisMoney())<0){  //剩余预算不足
                logger.error("pm.PmPromotionServiceImpl.calBasePm residualCost is error:",residualCost+"=:="+pmCalcBean.getDisMoney());
                pmCalcBean.setResidualCostFlag(true);
                pmCalcBean.setAve(false);
                pmCalcBean.setDisMsg("优惠金额:"+pmCalcBean.getDisMoney()+",剩余预算:"+residualCost+",剩余预算不足");
                return null;
            }
            // 核算
            if (!checkPamt(pmCalcBean.getDisMoney(), pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getTenantCode())) {//剩余预算不足
                logger.error("pm.PmPromotionServiceImpl.calBasePm residualCost is error:",residualCost+"=:="+pmCalcBean.getDisMoney());
                pmCalcBean.setResidualCostFlag(true);
                pmCalcBean.setAve(false);
                pmCalcBean.setDisMsg("优惠金额:"+pmCalcBean.getDisMoney()+",剩余预算:"+residualCost+",剩余预算不足");
                return null;
            }
        }

        return pmCalcBean;

    }




}
