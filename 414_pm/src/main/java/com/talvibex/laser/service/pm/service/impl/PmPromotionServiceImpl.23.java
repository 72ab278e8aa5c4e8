package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {
	
	
	/**
	 * 基本金额的取值
	 */
	private PmCalcBean calBasePm(PmCalcBean pmCalcBean, boolean checkFlag) {
		if (null == pmCalcBean) {
			return null;
		}
		if (StringUtils.isBlank(pmCalcBean.getPromotionCode())) {
			return pmCalcBean;
		}
		
		if ("-".equals(pmCalcBean.getPromotionCode()) ){
			logger.info("pm.PmPromotionServiceImpl.calBasePm is no select ");
			return pmCalcBean;
		}
		
		String cacheKey = pmCalcBean.getPromotionCode() + "-" + pmCalcBean.getTenantCode();
		BigDecimal sumMoney = pmCalcBean.getSumMoney();
		if (null == sumMoney) {
			sumMoney = BigDecimal.ZERO;
		}
		BigDecimal sumNum = pmCalcBean.getSumNum();
		if (null == sumNum) {
			sumNum = BigDecimal.ZERO;
		}
		BigDecimal sumWeight= pmCalcBean.getSumWeight();
		if (null == sumWeight) {
			sumWeight = BigDecimal.ZERO;
		}
		// sumPmMoney defaults to sumMoney and acts as the ceiling for the discount below.
		if (null == pmCalcBean.getSumPmMoney()) {
			pmCalcBean.setSumPmMoney(pmCalcBean.getSumMoney());
		}
		PmPromotionInDomain pmPromotionInDomain = pmCalcBean.getPmPromotionInDomain();
		if (null == pmPromotionInDomain) {
			pmPromotionInDomain = getremotPmCacheObject("pm-promotion-" + cacheKey);
		}		
		if (null == pmPromotionInDomain) {
			// The promotion code is cleared so the bean no longer points at a promotion that could
			// not be loaded.
			pmCalcBean.setPromotionCode("");
			logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionInDomain", cacheKey);
			return null;
		}
		
		// In-types 5 and 2 skip calculation and return the bean as given.
		if ("5".equals(pmPromotionInDomain.getPromotionInType())
				|| "2".equals(pmPromotionInDomain.getPromotionInType())) {
			
			return pmCalcBean;
		}
		
		PmPromotionCondition pmPromotionCondition = null;
		List<PmPromotionCondition> list = pmPromotionInDomain.getPmPromotionConditionList();
		if (ListUtil.isNotEmpty(list)) {
			// Only the first condition is used.
			pmPromotionCondition = list.get(0);
		}
		
		if (null == pmPromotionCondition) {
			logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition", cacheKey);
			return null;
		}
		
		BigDecimal amout = BigDecimal.ZERO;
		
		if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
			amout = sumMoney;
		} else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
			amout = sumNum;
		}else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_5) {
			amout = sumWeight;
		}
		if (null == amout) {
			amout = BigDecimal.ZERO;
		}

		if (null == pmPromotionCondition.getCondAmount()) {
			pmPromotionCondition.setCondAmount(BigDecimal.ZERO);
		}
		
		String op="元";
		String opmsg="已享受";
		PmPromotionDiscount nextPmPromotionDiscount=null;

		List<PmPromotionDiscount>dislists = pmPromotionInDomain.getPmPromotionDiscountList();
		if(ListUtil.isEmpty(dislists)){
			logger.error("pm.PmPromotionServiceImpl.calBasePm.dislists", cacheKey);
			return null;
		}
		// Only the first tier's type is checked here. A type 10 promotion returns the bean
		// unchanged, with no discount computed.
		if(dislists.get(0).getDiscType()==PromotionConstants.DISCOUNT_TYPE_10){
			return pmCalcBean;
		}
		// Tiers must be in order before the scan below, because the first tier that matches wins
		// and the next message uses the following entry.
		sortDiscountlists(dislists);

		boolean condLimit=false;
		int condnum=0;
		if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
			op="元";
			if (amout.compareTo(pmPromotionCondition.getCondAmount()) < 0) {
				nextPmPromotionDiscount=dislists.get(0);
				// Below the threshold, the first tier's terms are reported as the next goal. A
				// sort 3 tier needs the coupon's values to do that.
				if(3==nextPmPromotionDiscount.getDiscSort()){
					if (null == pmCalcBean.getPmUserCoupon()){
						logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon", cacheKey+":"+amout);
						return null;	
					}
					nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
					nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
					nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
				}
				pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
				logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition", cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+amout);
				return null;
			}
		}else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
			op="件";
			// The count and weight branches compare the raw sums, not amout. The two agree because
			// amout was taken from the same field.
			if (sumNum.compareTo(pmPromotionCondition.getCondAmount()) < 0) {
				nextPmPromotionDiscount=dislists.get(0);
				if(3==nextPmPromotionDiscount.getDiscSort()){
					if (null == pmCalcBean.getPmUserCoupon()){
						logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon", cacheKey+":"+amout);
						return null;	
					}
					nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
					nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
					nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
				}
				pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumNum,op));
				logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1", cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
				return null;
			}
		}else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_5) {
			op="kg";
			if (sumWeight.compareTo(pmPromotionCondition.getCondAmount()) < 0) {
				nextPmPromotionDiscount=dislists.get(0);
				if(3==nextPmPromotionDiscount.getDiscSort()){
					if (null == pmCalcBean.getPmUserCoupon()){
						logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon", cacheKey+":"+amout);
						return null;	
					}
					nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
					nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
					nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
				}
				pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumWeight,op));
				logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1", cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
				return null;
			}
		}
		
		if(null==pmPromotionCondition.getCondLimit()){
			pmPromotionCondition.setCondLimit(0);
		}
		PmPromotionDiscount nowPmPromotionDiscount=null;
		DecimalFormat df = new DecimalFormat("#0.#"); 
		
		for(int i=0;i<dislists.size();i++){
			PmPromotionDiscount pmPromotionDiscount=dislists.get(i);
			
			if(null==pmPromotionDiscount.getDiscStart()){
				pmPromotionDiscount.setDiscStart(BigDecimal.ZERO);
			}
			if(null==pmPromotionDiscount.getDiscEnd()){
				pmPromotionDiscount.setDiscEnd(BigDecimal.ZERO);
			}
			if(null==pmPromotionDiscount.getDiscSort()){
				pmPromotionDiscount.setDiscSort(0);
			}
			// Sort 3 tiers take their amount and bounds from the user coupon, overwriting the
			// shared discount object. A tier of this kind cannot be evaluated without a coupon.
			if (3==pmPromotionDiscount.getDiscSort()){
				if (null == pmCalcBean.getPmUserCoupon()){
					logger.error("pm.PmPromotionServiceImpl.calBasePm.pmUserCoupon", cacheKey+":"+amout);
					return null;	
				}
				pmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
				pmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
				pmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
			}
			// A tier applies when the amount is at least discStart and below discEnd. A bound of
			// -1 means that side is open, and bounds compare by value. Unset bounds were set to 0
			// above, so a tier with no end never matches.
			if ((pmPromotionDiscount.getDiscStart().compareTo(new BigDecimal("-1")) != 0 && amout.compareTo(pmPromotionDiscount.getDiscStart()) < 0)
					|| (amout.compareTo(pmPromotionDiscount.getDiscEnd()) >= 0 && pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal("-1")) != 0)) {
				continue;
			}
			nowPmPromotionDiscount = pmPromotionDiscount;
			
			if(i<dislists.size()-1){
				nextPmPromotionDiscount=dislists.get(i+1);
				pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
			}
			// Stacking by multiples applies only with condLimit 1 and no next tier. Since
			// nextPmPromotionDiscount is set whenever a later tier exists, only the last tier in
			// the sorted list can stack.
			if(1==pmPromotionCondition.getCondLimit()&&null==nextPmPromotionDiscount){
				condLimit=true;
				// condnum is how many whole multiples of the tier start the amount covers, rounded
				// down. For example, 250 against a start of 100 gives 2. A start of 0 would throw
				// ArithmeticException here, because divide has no zero guard.
				condnum=amout.divide(nowPmPromotionDiscount.getDiscStart(), 0,BigDecimal.ROUND_DOWN).intValue();
			}
			break;
			
		}
		
		// No tier covered the amount, so the first tier becomes the goal message and the
		// calculation fails.
		if (null == nowPmPromotionDiscount) {
			nextPmPromotionDiscount=dislists.get(0);
			pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
			logger.error("pm.PmPromotionServiceImpl.calBasePm.nowPmPromotionDiscount", cacheKey+":"+amout);
			return null;
		}
		DecimalFormat df2 = new DecimalFormat("#0.00"); 
		if (null == nowPmPromotionDiscount.getDiscAmount()) {
			nowPmPromotionDiscount.setDiscAmount(BigDecimal.ZERO);
		}
		
		//取优惠金额
		pmCalcBean.setDiscType(nowPmPromotionDiscount.getDiscType());
		pmCalcBean.setAve(true);
		if(null==pmCalcBean.getDisMoney()){
			pmCalcBean.setDisMoney(BigDecimal.ZERO);
		}
		BigDecimal disAmout=BigDecimal.ZERO;
		if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_0) {
			// For the fixed-price type, the discount is the sum minus the set price. For example,
			// 120 with a price of 99 adds 21. A price above the sum gives a negative figure, which
			// the clamp below raises to 0.
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(nowPmPromotionDiscount.getDiscAmount())));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1){
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			// The discount never exceeds sumPmMoney. When sumPmMoney was null on entry it was
			// copied from sumMoney, so a null sumMoney here would throw.
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0){
				pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
			}
			opmsg +=df2.format(nowPmPromotionDiscount.getDiscAmount())+"一口价";
		} else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_1) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit){
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			BigDecimal pricesetNprice=pmCalcBean.getSumMoney();
			if(null==pricesetNprice){
				pricesetNprice = BigDecimal.ZERO; 
			}
			// discAmount is read as a percentage of the price paid, so the discount is price minus
			// price times amount over 100. For example, 200 at 80 gives 200 - 160 = 40. With
			// stacking, the percentage is multiplied by condnum before this step.
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pricesetNprice.subtract(pricesetNprice.multiply(disAmout).divide(new BigDecimal("100")))));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1){
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0){
				pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
			}
			// The label shows the percentage in tenths with at most one decimal. For example, 85
			// is shown as 8.5 and 80 as 8.
			opmsg +=df.format(disAmout.divide(new BigDecimal("10")))+"折";
		} else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_2) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit){
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
			
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1){
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0){
				pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
			}
			opmsg +=df2.format(disAmout)+"返现";
		} else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_3) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit){
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1){
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0){
				pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
			}
			opmsg +=df2.format(disAmout)+"优惠";
		} else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
			pmCalcBean.setAve(false);
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1){
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0){
				pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
			}
			opmsg +="包邮";
		} else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {
			pmCalcBean.setAve(false);
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
			opmsg +="赠品";
			List<PmPromotionDiscountlist>promotionDiscountlists=nowPmPromotionDiscount.getPmPromotionDiscountlistList();
			if(ListUtil.isEmpty(promotionDiscountlists)){
				logger.error("pm.PmPromotionServiceImpl.calBasePm.promotionDiscountlists",cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
				// A gift tier with no gift entries keeps the message and the zero discount, but
				// returns the bean as a success.
				return pmCalcBean;
			}
			
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit){
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			
			//以下是赠品处理
			if (checkFlag) {
				if(MapUtil.isEmpty(pmCalcBean.getSkuNoMap())){
					return null;
				}
				for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
					// Each gift code must be present in skuNoMap with a non-blank value, and it is
					// removed as it is matched. Any key left over afterwards fails the check, so
					// the map must match the gift list exactly. This empties the caller's map.
					if(StringUtils.isBlank((String) pmCalcBean.getSkuNoMap().remove(pmPromotionDiscountlist.getDiscountCode()))){
						return null;
					}
				}
				if(MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())){
					return null;
				}
			}else{
				// Without checkFlag, the gift list is built from the stacked gift amount instead
				// of validated.
				pmCalcBean.setGiftList(makeShopGiftGoodsList(disAmout, promotionDiscountlists));
			}
			
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_10) {
			pmCalcBean.setAve(false);
			opmsg +=pmPromotionInDomain.getPbName();
		}
		// With MOLING_1, intValue truncates the discount toward zero. For example, 21.75 becomes
		// 21.00. Otherwise the value is rounded to two places by DecimalFormat's default HALF_EVEN
		// mode.
		if(pmPromotionInDomain.getPromotionMoling()==PromotionConstants.MOLING_1){
			pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney().intValue())));
		}else{
			pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney())));
		}
		pmCalcBean.setDisMsg(opmsg);
		if(null!=pmPromotionInDomain.getPromotionPamt()&&pmPromotionInDomain.getPromotionPamt().compareTo(BigDecimal.ZERO)>0){
			if(null==pmPromotionInDomain.getPromotionPuamt()){
				pmPromotionInDomain.setPromotionPuamt(BigDecimal.ZERO);
			}
			// The remaining budget is the total minus the amount used. A discount larger than the
			// remainder, or rejected by checkPamt, marks the bean and returns null.
			BigDecimal  residualCost =pmPromotionInDomain.getPromotionPamt().subtract(pmPromotionInDomain.getPromotionPuamt());
			residualCost=new BigDecimal(df2.format(residualCost)); 
			pmCalcBean.setResidualCost(residualCost);
			if(residualCost.compareTo(pmCalcBean.getDisMoney())< 0){
				logger.error("pm.PmPromotionServiceImpl.calBasePm residualCost is error:",residualCost+"=:="+pmCalcBean.getDisMoney());
				pmCalcBean.setResidualCostFlag(true);
				pmCalcBean.setAve(false);
				pmCalcBean.setDisMsg("优惠金额:"+pmCalcBean.getDisMoney()+",剩余预算:"+residualCost+",剩余预算不足");
				return null;
			}
			if(!this.checkPamt(pmCalcBean.getDisMoney(), pmPromotionInDomain.getPromotionCode(),pmPromotionInDomain.getTenantCode())){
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
