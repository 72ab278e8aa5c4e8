package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService{


	/**
	 * Builds zero-priced gift lines. Quantity is goodsNum times each item's discountAmount1, both
	 * defaulting to 1. Example: goodsNum 2, amount 3 gives 6. Empty input yields null.
	 */
	private List<PmGoodsBean> makeShopGiftGoodsList(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists){
		if (ListUtil.isEmpty(promotionDiscountlists)) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
			return null;
		}
		if( null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO)==0){
			goodsNum=new BigDecimal("1");
		}
		List<PmGoodsBean> pmGoodsBeanList = new ArrayList<PmGoodsBean>();
		for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
			if( null == pmPromotionDiscountlist.getDiscountAmount1()){
				// The default is written back into the passed item, so the caller's list is
				// changed.
				pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
			}
			PmGoodsBean pmGoodsBean = new PmGoodsBean();
			pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
			pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
			pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
			pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
			pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
			pmGoodsBean.setContractGoodsGtype("1");
			pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
			pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
			pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode2());
			pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
			pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
			pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
			pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
			pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
			pmGoodsBeanList.add(pmGoodsBean);
		}
		return pmGoodsBeanList;
		
	}
	
	/**
	 * For in-type 0, checkSku 1 adds the type-5 result to the sku query; otherwise a type-5 result
	 * alone replaces the query. Null sku or blank type gives null.
	 */
	private List<PmPromotionInDomain> queryMuex(SkuBean skuBean, String promotionInType) {
		
		if (null == skuBean || StringUtils.isBlank(promotionInType)) return null;
		List<PmPromotionInDomain>  pmPromotionInDomainList= null;
		if("0".equals(promotionInType)) {
			if(StringUtils.isNotBlank(skuBean.getCheckSku()) && "1".equals(skuBean.getCheckSku())) {
				pmPromotionInDomainList=queryPmBySku(skuBean,  promotionInType);
				PmPromotionInDomain pmPromotionInDomain=checkFivePmReturn(skuBean);
				if(null != pmPromotionInDomain) {
					pmPromotionInDomainList.add(pmPromotionInDomain);
				}
			}else {
				PmPromotionInDomain pmPromotionInDomain=null;
				pmPromotionInDomain=checkFivePmReturn(skuBean);
				if(null == pmPromotionInDomain) {
					pmPromotionInDomainList=queryPmBySku(skuBean,  promotionInType);
				}else {
					pmPromotionInDomainList= new ArrayList<PmPromotionInDomain>();
					pmPromotionInDomainList.add(pmPromotionInDomain);
				}
			}
		}else {
			pmPromotionInDomainList=queryPmBySku(skuBean,  promotionInType);
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryMuex.promotionInType", promotionInType);
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryMuex.pmPromotionInDomainList", JsonUtil.buildNormalBinder().toJson(pmPromotionInDomainList));
		return pmPromotionInDomainList;
	}

	/**
	 * Applies one cached promotion to pmCalcBean and returns it, or null when the promotion does
	 * not apply; checkFlag validates gift choices instead of building the gift list.
	 */
	private PmCalcBean calBasePmPlus(PmCalcBean pmCalcBean, boolean checkFlag) {
		if (null == pmCalcBean) {
			return null;
		}
		if (StringUtils.isBlank(pmCalcBean.getPromotionCode())) {
			return pmCalcBean;
		}
		String cacheKey=pmCalcBean.getPromotionCode()+"-"+pmCalcBean.getTenantCode();
		boolean isLC=false;
		BigDecimal sumRefMoney=pmCalcBean.getSumRefMoney();
		BigDecimal oldSumMoney=BigDecimal.ZERO;
		if (null == sumRefMoney) {
			sumRefMoney = BigDecimal.ZERO;
		}
		BigDecimal sumMoney=pmCalcBean.getSumMoney();
		if (null == sumMoney) {
			sumMoney = BigDecimal.ZERO;
		}
		BigDecimal sumNum=pmCalcBean.getSumNum();
		if (null == sumNum) {
			sumNum = BigDecimal.ZERO;
		}
		// When sumMoney is zero but sumRefMoney is positive, the reference amount stands in for
		// the money total and the messages say 里程 instead of 元; the zero sumMoney is restored on
		// the bean before returning.
		if(sumMoney.compareTo(BigDecimal.ZERO)==0&&sumRefMoney.compareTo(BigDecimal.ZERO)>0) {
			oldSumMoney=sumMoney;
			sumMoney=sumRefMoney;
			pmCalcBean.setSumMoney(sumRefMoney);
			isLC=true;
		}
		// All promotion data comes from cache under key promotionCode-tenantCode. A miss clears
		// the promotion code on the bean so later passes skip it, and returns null.
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
		if (null == pmPromotionInDomain) {
			pmCalcBean.setPromotionCode("");
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionInDomain", cacheKey);
			return null;
		}
		// In-types 5 and 2 return the bean untouched, with no discount, message or surplus
		// computed.
		if("5".equals(pmPromotionInDomain.getPromotionInType())||"2".equals(pmPromotionInDomain.getPromotionInType())) {
			return pmCalcBean;
		}
		Integer promotionFrequency=pmPromotionInDomain.getPromotionFrequency();
		// Unboxing promotionFrequency throws NullPointerException if the cached promotion has no
		// frequency, so it must be set. Surplus is frequency minus the member's stored count; a
		// non-numeric count throws NumberFormatException.
		if(0!=promotionFrequency&&null != pmCalcBean.getPmCheckBean()&& null != pmCalcBean.getPmCheckBean().getUserBean() ) {
			UserBean userBean =pmCalcBean.getPmCheckBean().getUserBean();
			if (StringUtils.isNotBlank(userBean.getMemberCode())) {
				String num = SupDisUtil.getRemotMap(cacheKey, userBean.getMemberCode());
				if (StringUtils.isNotBlank(num)) {
					Integer i = promotionFrequency - Integer.valueOf(num);
					pmCalcBean.setSurplusNum(i);
				}else {
					pmCalcBean.setSurplusNum(promotionFrequency);
				}
			}
			
		}
		// Surplus is capped by the remaining once-quota (couponOnceNums minus couponOnceNumd).
		// Both must be non-null, and the cap applies only if a surplus was set above.
		if(0!=pmPromotionInDomain.getCouponOnceNums()) {
			Integer couponOnceNums=pmPromotionInDomain.getCouponOnceNums();
			Integer couponOnceNumd=pmPromotionInDomain.getCouponOnceNumd();
			int nums=couponOnceNums-couponOnceNumd;
			if(null != pmCalcBean.getSurplusNum() && pmCalcBean.getSurplusNum() >nums) {
				pmCalcBean.setSurplusNum(nums);
			}
		}
		PmPromotionCondition pmPromotionCondition = null;
		List<PmPromotionCondition> list = DisUtil.getMapListJson("pm-promotion_condition", cacheKey,
				PmPromotionCondition.class);
		if (ListUtil.isNotEmpty(list)) {
			// Only the first cached condition is used.
			pmPromotionCondition = list.get(0);
		}
		
		if (null == pmPromotionCondition) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition", cacheKey);
			return null;
		}
		BigDecimal amout = BigDecimal.ZERO;
		// Constraint type 0 measures money, type 1 measures item count; any other type leaves
		// amout at zero.
		if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
			amout = sumMoney;
		} else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
			amout = sumNum;
		}
		if (null == amout) {
			amout = BigDecimal.ZERO;
		}
		if(null == pmPromotionCondition.getCondAmount()){
			pmPromotionCondition.setCondAmount(BigDecimal.ZERO);
		}
		String op="元";
		if(isLC) {
			op="里程";
		}
		String opmsg="已享受";
		PmPromotionDiscount nextPmPromotionDiscount=null;
		List<PmPromotionDiscount> dislists = DisUtil.getMapListJson("pm-promotion_discount", cacheKey, PmPromotionDiscount.class);
		if (ListUtil.isEmpty(dislists)) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.dislists", cacheKey);
			return null;
		
		}
		boolean condLimit=false;
		int condnum=0;
		if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
			op="元";
			if(isLC) {
				op="里程";
			}
			// Below the threshold, the first tier feeds the hint message and null means the
			// promotion does not apply.
			if(amout.compareTo(pmPromotionCondition.getCondAmount())<0) {
				nextPmPromotionDiscount=dislists.get(0);
				pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition", cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+amout);
				return null;
			}
			
		}else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
			op="件";
			if(sumNum.compareTo(pmPromotionCondition.getCondAmount())<0) {
				nextPmPromotionDiscount=dislists.get(0);
				pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumNum,op));
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1", cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
				return null;
			}
		}
		if(null == pmPromotionCondition.getCondLimit()) {
			pmPromotionCondition.setCondLimit(0);
		}
		PmPromotionDiscount  nowPmPromotionDiscount=null;
		DecimalFormat df = new DecimalFormat("#0.#");
		for (int i = 0; i < dislists.size(); i++) {
			PmPromotionDiscount pmPromotionDiscount=dislists.get(i);
			if(null == pmPromotionDiscount.getDiscStart()) {
				pmPromotionDiscount.setDiscStart(BigDecimal.ZERO);
			}
			if(null == pmPromotionDiscount.getDiscEnd()) {
				pmPromotionDiscount.setDiscEnd(BigDecimal.ZERO);
			}
			// skip tiers whose range does not hold amout; a bound of -1 is open
			if((pmPromotionDiscount.getDiscStart().compareTo(new BigDecimal("-1"))==0?false:amout.compareTo(pmPromotionDiscount.getDiscStart())<0)||((amout.compareTo(pmPromotionDiscount.getDiscEnd())>=0&&pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal("-1"))!=0))){
				continue;
			}
			nowPmPromotionDiscount=pmPromotionDiscount;
			// The following tier, if any, feeds the hint for the next level; the tier list is
			// assumed ordered by rising discStart.
			if (i < dislists.size() - 1) {
				nextPmPromotionDiscount=dislists.get(i+1);
				pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
			}
			if(1==pmPromotionCondition.getCondLimit() && null == nextPmPromotionDiscount ) {
				condLimit=true;
				// Only reached on the last tier with condLimit 1: the tier's discount is repeated
				// once per whole discStart held, rounded down (mode 1 is ROUND_DOWN). Example:
				// amout 250, discStart 100 gives condnum 2. A discStart of zero here throws
				// ArithmeticException.
				condnum= amout.divide(nowPmPromotionDiscount.getDiscStart(),0, 1).intValue();
			}
			break;
		}
		
		
		// No tier covers amout: the hint points at the first tier and the promotion does not
		// apply.
		if(null==nowPmPromotionDiscount) {
			nextPmPromotionDiscount=dislists.get(0);
			pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.nowPmPromotionDiscount", cacheKey+":"+amout);
			return null;
		}
		DecimalFormat df2 = new DecimalFormat("#0.00");
		if(null == nowPmPromotionDiscount.getDiscAmount()){
			nowPmPromotionDiscount.setDiscAmount(BigDecimal.ZERO);
		}
		pmCalcBean.setDiscType(nowPmPromotionDiscount.getDiscType());
		pmCalcBean.setAve(true);
		if(null == pmCalcBean.getDisMoney()){
			pmCalcBean.setDisMoney(BigDecimal.ZERO);
		}
		BigDecimal disAmout=BigDecimal.ZERO;
		
		if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_0) {
			// Type 0 is a fixed price: discount is sumMoney minus the price, added to any earlier
			// discount. Every branch clamps the result into [0, sumMoney].
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(nowPmPromotionDiscount.getDiscAmount())));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) {
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0) {
				pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			}
			opmsg=opmsg+df2.format(nowPmPromotionDiscount.getDiscAmount())+"一口价";
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_1) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit) {
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.disAmout:" + disAmout + "-pmCalcBean.getDisMoney():"
				+ pmCalcBean.getDisMoney()+"-pmCalcBean.getSumMoney()：" + pmCalcBean.getSumMoney());
			// Type 1 stores the rate in percent. Example: sumMoney 200, discAmount 80 adds 200 -
			// 160 = 40; shown as 8折.
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(pmCalcBean.getSumMoney().multiply(disAmout).divide(new BigDecimal("100")))));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) {
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0) {
				pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			}
			opmsg = opmsg + df.format(disAmout.divide(new BigDecimal("10"))) + "折";
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_2) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit) {
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			// The existing discount is added twice here, on top of disAmout.
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getDisMoney().add(disAmout)));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) {
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0) {
				pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			}
			opmsg=opmsg+df2.format(disAmout)+"返现";
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_3) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit) {
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) {
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0) {
				pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			}
			opmsg=opmsg+df2.format(disAmout)+"优惠";
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
			pmCalcBean.setAve(false);
			// Free shipping adds no money; ave false marks the discount as not to be spread over
			// lines.
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) {
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0) {
				pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			}
			opmsg=opmsg+"包邮";
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {
			pmCalcBean.setAve(false);
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
			opmsg=opmsg+"赠品";
			// Gift lines are cached per tier under cacheKey-ppdCode; if none exist the bean is
			// returned with only the message set.
			List<PmPromotionDiscountlist> promotionDiscountlists = DisUtil.getMapListJson("pm-promotion_discountlist", cacheKey+"-"+nowPmPromotionDiscount.getPpdCode(), PmPromotionDiscountlist.class);
			if (ListUtil.isEmpty(promotionDiscountlists)) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.promotionDiscountlists", cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
				return pmCalcBean;
			}
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit) {
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			// In check mode the chosen gifts in skuNoMap must match the tier's gift list exactly:
			// each listed gift is removed from the map, a missing one or any leftover fails with
			// null. The map is consumed by this check.
			if(checkFlag) {
				if( MapUtil.isEmpty(pmCalcBean.getSkuNoMap())){
					return null;
				}
				for (PmPromotionDiscountlist pmPromotionDiscountlist :promotionDiscountlists){
					if (StringUtils.isBlank((String) pmCalcBean.getSkuNoMap().remove(pmPromotionDiscountlist.getDiscountCode()))) {
						return null;
					}
				}
				if (MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())) {
					return null;
				}
			}else {
				pmCalcBean.setGiftList(makeShopGiftGoodsList(disAmout, promotionDiscountlists));
			}
		}
		
		// Moling 1 drops the fraction of the discount (intValue truncates toward zero); otherwise
		// it is formatted to two decimals.
		if(pmPromotionInDomain.getPromotionMoling() == PromotionConstants.MOLING_1) {
			pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney().intValue())));
		}else {
			pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney())));
		}
		pmCalcBean.setDisMsg(opmsg);
		if(isLC) {
			pmCalcBean.setSumMoney(oldSumMoney);
		}
		
		return pmCalcBean;



	}
}
