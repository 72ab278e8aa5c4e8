package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.domain.ocshop.PromotionForOcReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {
	
	private void makeNprice(PromotionForOcReDomain promotionForOcReDomain,OcShoppingGoodsDomain ocShoppingGoodsDomain,PmCheckBean pmCheckBean){
		if(null==ocShoppingGoodsDomain){
			return;
		}
		PmPromotionInDomain pmPromotionInDomain = null;
		if(null != promotionForOcReDomain.getPmPromotionInDomain()){
			pmPromotionInDomain = promotionForOcReDomain.getPmPromotionInDomain();
		}else{
			// Falls back to the cached promotion keyed by "pm-promotion-" plus the promotion code
			// plus the tenant code. When neither source has it, the coupon lookup below
			// dereferences null, and makeRandListPrice returns without a result.
			pmPromotionInDomain = (PmPromotionInDomain)DisUtil.getObjectJson("pm-promotion-"+promotionForOcReDomain.getPromotionCode()+"-"+ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
		}
		
		//优惠券处理
		if(null != pmCheckBean && null != pmCheckBean.getUserBean() && StringUtils.isNotBlank(pmCheckBean.getUserBean().getMemberCode())){
			Long num = getMemcache(pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getTenantCode(), pmCheckBean.getUserBean().getMemberCode());
			pmCheckBean.setNum(String.valueOf(num));
		}
		
		makeRandListPrice(pmPromotionInDomain, ocShoppingGoodsDomain, pmCheckBean);

		// This dereferences pmCheckBean, which the coupon block above allows to be null.
		if(MapUtil.isNotEmpty(pmCheckBean.getNummap()) && null != pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode())){
			// Replaces the price outright with discountAmount1, which is a fixed price, not an
			// amount taken off.
			ocShoppingGoodsDomain.setPricesetNprice(pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode()).getDiscountAmount1());
		}
	}
	
	private void makeDdNprice(PromotionForOcReDomain promotionForOcReDomain,OcShoppingGoodsDomain ocShoppingGoodsDomain,PmCheckBean pmCheckBean){
		if(null==ocShoppingGoodsDomain){
			return;
		}
		PmPromotionInDomain pmPromotionInDomain = null;
		if(null != promotionForOcReDomain.getPmPromotionInDomain()){
			pmPromotionInDomain = promotionForOcReDomain.getPmPromotionInDomain();
		}else{
			pmPromotionInDomain = (PmPromotionInDomain)DisUtil.getObjectJson("pm-promotion-"+promotionForOcReDomain.getPromotionCode()+"-"+ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
		}
		
		//优惠券处理
		if(null != pmCheckBean && null != pmCheckBean.getUserBean() && StringUtils.isNotBlank(pmCheckBean.getUserBean().getMemberCode())){
			Long num = getMemcache(pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getTenantCode(), pmCheckBean.getUserBean().getMemberCode());
			pmCheckBean.setNum(String.valueOf(num));
		}
		
		makeRandListPrice(pmPromotionInDomain, ocShoppingGoodsDomain, pmCheckBean);

		if(MapUtil.isNotEmpty(pmCheckBean.getNummap()) && null != pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode())){
			// Unlike makeNprice, this subtracts the discount from the current price, so 100.00
			// with discountAmount1 of 15.00 gives 85.00. It needs a non-null pricesetNprice
			// whenever a PmBean exists for the code.
			ocShoppingGoodsDomain.setPricesetNprice(ocShoppingGoodsDomain.getPricesetNprice().subtract(pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode()).getDiscountAmount1()));
		}
	}
	
	
	
	
	
	/**
	 * Looks up the range entry for this promotion's code in pmCheckBean's nummap and fills in its
	 * discount amounts. The map and the PmBean are created when absent, so callers can read nummap
	 * afterwards. Returns early with nothing recorded when the promotion, check bean or user bean
	 * is null, when checkPrice is "0", or when the range list is empty.
	 */
	private void makeRandListPrice(PmPromotionInDomain pmPromotionInDomain,Object obj,PmCheckBean pmCheckBean){
		if(null==pmPromotionInDomain || null == pmCheckBean){
			return;
		}
		//是否需要校验能否购买的标志
		String checkPrice	=	"1";	// 默认为校验状态，计算优惠时需要校验，避免优惠因未满足条件而计算结果。前台商品展示不需要校验。
		if(null==pmCheckBean.getUserBean()){
			return;
		}
		Map<String, Object> userMap=pmCheckBean.getUserBean().getUserMap();
		if(!MapUtil.isEmpty(userMap)&&userMap.get("checkPrice")!=null){
			checkPrice=(String)userMap.get("checkPrice");
		}
		if(null!=checkPrice && "0".equals(checkPrice)){
			return;
		}
		
		List<PmPromotionRangelist> pmPromotionRangelistList = pmPromotionInDomain.getPmPromotionRangelistList();
		if(ListUtil.isEmpty(pmPromotionRangelistList)){
			return;
		}
		Map<String, PmBean> nummap = pmCheckBean.getNummap();
		if(null == nummap){
			nummap = new HashMap<String, PmBean>();
			pmCheckBean.setNummap(nummap);
		}
		PmBean pmBean = nummap.get(pmPromotionInDomain.getPromotionCode());
		if(null == pmBean){
			pmBean = new PmBean();
			nummap.put(pmPromotionInDomain.getPromotionCode(), pmBean);
		}
		pmPromotionInDomain.setPmBean(pmBean);
		String num = pmCheckBean.getNum();
		PmPromotionInDomain newPmPromotionInDomain = pmPromotionInDomain;
		for(PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList){
		
			if(null != pmPromotionInDomain.getRangeType() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_0.intValue()){
				String value = "";
				String term = pmPromotionRangelist.getPprlTerm();
				if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()){
					continue;//不设范围都是满足的
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()){
					value = (String)BeanUtils.forceGetProperty(obj, "pntreeCode");
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()){
					value = (String)BeanUtils.forceGetProperty(obj, "brandCode");
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()){
					value = (String)BeanUtils.forceGetProperty(obj, "classtreeCode");
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()){
					value = (String)BeanUtils.forceGetProperty(obj, "skuNo");
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()){
					continue;
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()){
					value = (String)BeanUtils.forceGetProperty(obj, "goodsNo");
				}
				// A goods object without the property for this range type, or with a blank value,
				// skips the row instead of failing the match.
				if(StringUtils.isBlank(value)){
					continue;
				}
				if(StringUtils.isBlank(term)){
					term = "=";
				}
				//用户优惠券处理
				if(null != pmCheckBean && null != pmCheckBean.getUserBean()){
					if(null != newPmPromotionInDomain && null != newPmPromotionInDomain.getCouponOnceNumd() && !"".equals(newPmPromotionInDomain.getCouponOnceNumd())){
						pmBean.setCouponOnceNumd(newPmPromotionInDomain.getCouponOnceNumd());
					}
					pmBean.setPromotionFrequency(pmPromotionRangelist.getCouponOnceUnum());
					if(null == num){
						num ="0";
					}
					// num holds a count read back from the cache by the caller and stored as a
					// String. Integer.valueOf throws on any non-numeric text, including the "null"
					// that String.valueOf gives for a null Long.
					pmBean.setUserNum(Integer.valueOf(num));
					pmBean.setCouponOnceNums(pmPromotionRangelist.getCouponOnceNums());
					// A user who has already used the promotion as many times as the row's
					// per-user limit skips that row, with num "3" against a limit of 3, for
					// example. A null or non-positive limit means no check.
					if(null!=pmPromotionRangelist.getCouponOnceUnum() && pmPromotionRangelist.getCouponOnceUnum() > 0){
						if(null != num && Integer.valueOf(num) >= pmPromotionRangelist.getCouponOnceUnum()){
							continue;
						}
					}
				}
				
				if("=".equals(term)){
					if(value.equals(pmPromotionRangelist.getRangeCode())){
						pmBean.setDiscountAmount(pmPromotionRangelist.getDiscountAmount());
						pmBean.setDiscountAmount1(pmPromotionRangelist.getDiscountAmount1());
						pmBean.setDiscountAmount2(pmPromotionRangelist.getDiscountAmount2());
						pmBean.setDiscountAmount3(pmPromotionRangelist.getDiscountAmount3());
						pmBean.setDiscountAmount4(pmPromotionRangelist.getDiscountAmount4());
						pmBean.setPartRebate(pmPromotionRangelist.getPartRebate());
					}else{
						// With an "=" term, one non-matching row returns at once, even if earlier
						// rows already wrote amounts into pmBean. Any later rows are then skipped.
						return;//只要一个条件不能满足就都不满足
					}
				}else{
					// Any term other than "=" acts as an exclusion. A match returns, and a
					// non-match copies the amounts, so the last non-matching row's amounts are the
					// ones kept.
					if(value.equals(pmPromotionRangelist.getRangeCode())){
						return;
					}else{
						pmBean.setDiscountAmount(pmPromotionRangelist.getDiscountAmount());
						pmBean.setDiscountAmount1(pmPromotionRangelist.getDiscountAmount1());
						pmBean.setDiscountAmount2(pmPromotionRangelist.getDiscountAmount2());
						pmBean.setDiscountAmount3(pmPromotionRangelist.getDiscountAmount3());
						pmBean.setDiscountAmount4(pmPromotionRangelist.getDiscountAmount4());
						pmBean.setPartRebate(pmPromotionRangelist.getPartRebate());
					}
				}
			}
		}
	}
	
	private String getNextMsg(BigDecimal condAmount,BigDecimal discAmount,Integer discType,BigDecimal amout,String op){
		DecimalFormat df2 = new DecimalFormat("#0.00");
		if(null == discAmount){
			discAmount = BigDecimal.ZERO;
		}
		// Returns an empty string once the condition is met, for example condAmount 100 and amout
		// 120. A zero or null condAmount skips the "still short" part and only states the benefit.
		if(null != condAmount && null != amout && condAmount.compareTo(BigDecimal.ZERO) > 0 && condAmount.subtract(amout).compareTo(BigDecimal.ZERO)<=0){
			return "";
		}
		String disNextMsg = "";
		if(null != condAmount && condAmount.compareTo(BigDecimal.ZERO) > 0){
			// Uses op as the unit label for the shortfall. A condAmount of 100 with an amout of
			// 62.5 gives "还差37.50" followed by op.
			disNextMsg="还差"+df2.format(condAmount.subtract(amout))+op+"，";
		}
		disNextMsg=disNextMsg+"可享受";
		// Compares Integer values with ==, which depends on reference identity rather than the
		// numeric value. A null discType throws here.
		if(discType==PromotionConstants.DISCOUNT_TYPE_0){
			disNextMsg=disNextMsg+df2.format(discAmount)+"一口价";
		}else if(discType==PromotionConstants.DISCOUNT_TYPE_1){
			DecimalFormat df = new DecimalFormat("#0.#"); 
			// The discount is stored as a value out of 100, so 85 displays as "8.5折" and 80 as
			// "8折".
			disNextMsg=disNextMsg+df.format(discAmount.divide(new BigDecimal("10")))+"折";
		}else if(discType==PromotionConstants.DISCOUNT_TYPE_2){
			disNextMsg=disNextMsg+df2.format(discAmount)+"返现";
		}else if(discType==PromotionConstants.DISCOUNT_TYPE_3){
			disNextMsg=disNextMsg+df2.format(discAmount)+"优惠";
		}else if(discType==PromotionConstants.DISCOUNT_TYPE_4){
			disNextMsg=disNextMsg+"包邮";
		}else if(discType==PromotionConstants.DISCOUNT_TYPE_5 ||
				discType==PromotionConstants.DISCOUNT_TYPE_11 ||
				discType==PromotionConstants.DISCOUNT_TYPE_12 || 
				discType==PromotionConstants.DISCOUNT_TYPE_13){
			disNextMsg=disNextMsg+"赠品";
		}
		return disNextMsg;
	}


	
	private OcShoppingpackgeDomain calcPm(OcShoppingpackgeDomain ocShoppingpackgeDomain){
		if(null == ocShoppingpackgeDomain || StringUtils.isBlank(ocShoppingpackgeDomain.getPromotionCode())){
			return ocShoppingpackgeDomain;
		}
		// calBasePm1 is run with false only when the package carries a promotion code. Otherwise
		// the package is returned unchanged.
		calBasePm1(ocShoppingpackgeDomain, false);
		return ocShoppingpackgeDomain;
	}
	
	
	
	private void delOcShoppingGoodsPm(OcShoppingpackgeDomain ocShoppingpackgeDomain){
		if(StringUtils.isNotBlank(ocShoppingpackgeDomain.getDelPromotionCode())){
			List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackgeDomain.getShoppingGoodsList();
			if(ListUtil.isEmpty(shoppingGoodsList)){
				return;
			}
			for(OcShoppingGoodsDomain ocShoppingGoodsDomain : shoppingGoodsList){
				List<PromotionForOcReDomain> pmPromotionList = ocShoppingGoodsDomain.getPmPromotionList();
				if(ListUtil.isEmpty(pmPromotionList)){
					// Returns from the whole method on the first goods item with no promotions.
					// Later items keep the deleted code, and the package-level promotion and
					// package fields are not cleared.
					return;
				}
				List<PromotionForOcReDomain> newPmPromotionList = new ArrayList<PromotionForOcReDomain>();
				for(PromotionForOcReDomain promotionForOcReDomain : pmPromotionList){
					if(ocShoppingpackgeDomain.getDelPromotionCode().equals(promotionForOcReDomain.getPromotionCode())){
						
					}else{
						newPmPromotionList.add(promotionForOcReDomain);
					}
				}
				ocShoppingGoodsDomain.setPmPromotionList(newPmPromotionList);
			}
			
			//购物包
			ocShoppingpackgeDomain.setPbCode(null);
			ocShoppingpackgeDomain.setPbName(null);
			
			//促销
			ocShoppingpackgeDomain.setPromotionCode(null);
			ocShoppingpackgeDomain.setPromotionInType(null);
			ocShoppingpackgeDomain.setPromotionName(null);
		}
	}
	
	
	
	
}
