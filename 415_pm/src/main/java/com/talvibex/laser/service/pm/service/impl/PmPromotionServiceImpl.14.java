package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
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
import java.util.List;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
	
    /**
     * Builds the "还差X<unit>,可享受..." hint. The gap part appears only when condAmount is positive.
     * The gap is not clamped, so an amount over condAmount prints a negative gap. An unknown
     * discType leaves only "可享受".
     */
    private String getNextMsg(BigDecimal condAmount,BigDecimal discAmount,Integer discType,BigDecimal amout,String op){
        DecimalFormat  df2   = new DecimalFormat("#0.00");
  	  String disNextMsg = "";
    	if(null!=condAmount&&condAmount.compareTo(BigDecimal.ZERO)>0){
    		disNextMsg="还差"+df2.format(condAmount.subtract(amout))+op+",";
    	}
    	 disNextMsg =disNextMsg+"可享受";
          // discType is an Integer compared with ==. This compares unboxed values only if the
          // constants are primitive ints; a null discType throws on unboxing.
          if(discType==PromotionConstants.DISCOUNT_TYPE_0){
        	  disNextMsg =disNextMsg+df2.format(discAmount)+"一口价";
          }else if(discType==PromotionConstants.DISCOUNT_TYPE_1){
        	  DecimalFormat  df   = new DecimalFormat("#0.#");  
        	  // Discount values are percentages, shown in tenths, e.g. 85 becomes "8.5折".
        	  disNextMsg =disNextMsg+df.format(discAmount.divide(new BigDecimal("10")))+"折";
          }else if(discType==PromotionConstants.DISCOUNT_TYPE_2){
        	  disNextMsg =disNextMsg+df2.format(discAmount)+"返现";
          }else if(discType==PromotionConstants.DISCOUNT_TYPE_3){
        	  disNextMsg =disNextMsg+df2.format(discAmount)+"优惠";
          }else if(discType==PromotionConstants.DISCOUNT_TYPE_4){
        	  disNextMsg =disNextMsg+"包邮";
          }else if(discType==PromotionConstants.DISCOUNT_TYPE_5){
        	  disNextMsg =disNextMsg+"赠品";
          }
    	return disNextMsg;
    }
    

	private OcShoppingpackgeDomain calcPm(OcShoppingpackgeDomain ocShoppingpackgeDomain ) {

	    // Skips beans that have no promotion code. The result of calBasePm is ignored, so a failed
	    // calculation still returns the domain with the fields it has set.
	    if (null == ocShoppingpackgeDomain || StringUtils.isBlank(ocShoppingpackgeDomain.getPromotionCode())) {
	        return ocShoppingpackgeDomain;
	    }

	    calBasePm(ocShoppingpackgeDomain, false);
	    return ocShoppingpackgeDomain;
	}
	
	
	/**
	 * Computes the discount for one promotion onto the bean: sets disMoney, discType, ave, disMsg
	 * and disNextMsg. Returns null when the promotion is missing, its condition or discount tiers
	 * are not cached, or the threshold is not met; the bean can still carry a disNextMsg then.
	 */
	private PmCalcBean calBasePm( PmCalcBean pmCalcBean, boolean checkFlag) {

	    if (null == pmCalcBean) {
	        return null;
	    }
	    if (StringUtils.isBlank(pmCalcBean.getPromotionCode())) {
	        return pmCalcBean;
	    }

	    String cacheKey=pmCalcBean.getPromotionCode() + "-" + pmCalcBean.getTenantCode();
	    boolean isLC=false;
	    BigDecimal sumRefMoney=pmCalcBean.getSumRefMoney();
	    BigDecimal oldSumMoney=BigDecimal.ZERO;
	     if(null==sumRefMoney)
	    	sumRefMoney=BigDecimal.ZERO;
	     
	    BigDecimal sumMoney=pmCalcBean.getSumMoney();
	    if(null==sumMoney)
	    	sumMoney=BigDecimal.ZERO;
	    
	    BigDecimal sumNum=pmCalcBean.getSumNum();
	    if(null==sumNum)
	    	sumNum=BigDecimal.ZERO;
	    
	    // With no cash total but a positive reference total, the reference total is used as the
	    // amount and the message unit becomes 里程. The cash total (zero) is restored on the bean
	    // before returning.
	    if(sumMoney.compareTo(BigDecimal.ZERO)==0&&sumRefMoney.compareTo(BigDecimal.ZERO)>0){
	    	oldSumMoney=sumMoney;
	    	sumMoney=sumRefMoney;
	    	pmCalcBean.setSumMoney(sumRefMoney);
	    	isLC=true;
	     }
	    
	    // The promotion, conditions, tiers and gift lists are all read from the cache under
	    // code-tenant. A cache miss clears the promotion code on the bean.
	    PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey,PmPromotionInDomain.class);
	    if (null == pmPromotionInDomain) {
	        pmCalcBean.setPromotionCode("");
	        logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionInDomain",
	                cacheKey);
	        return null;
	    }
	    
	    // In-types "5" and "2" return the bean untouched, with no discount computed.
	    if ("5".equals(pmPromotionInDomain.getPromotionInType()) ||"2".equals(pmPromotionInDomain.getPromotionInType())  ) {
	        return  pmCalcBean;
	    }
	    
	       //用户维度限制
	     Integer promotionFrequency= pmPromotionInDomain.getPromotionFrequency();
	    // A frequency of 0 means no per-member limit. The member's used count from the remote map
	    // is subtracted, e.g. frequency 3 and used "1" leaves surplusNum 2. A non-numeric stored
	    // count throws NumberFormatException.
	    if(0!=promotionFrequency&&null!=pmCalcBean.getPmCheckBean()&&null!=pmCalcBean.getPmCheckBean().getUserBean()){
	    	UserBean  userBean=pmCalcBean.getPmCheckBean().getUserBean();
	    	if(StringUtils.isNotBlank(userBean.getMemberCode())){
    	    	String num=SupDisUtil.getRemotMap(cacheKey, userBean.getMemberCode());
    			if(StringUtils.isNotBlank(num)){
    				Integer i =promotionFrequency-Integer.valueOf(num);
    				pmCalcBean.setSurplusNum(i);
    			}else{
    				pmCalcBean.setSurplusNum(promotionFrequency);
    			}
	    	}
	    }
    	if(0!=pmPromotionInDomain.getCouponOnceNums()){
    		Integer couponOnceNums=pmPromotionInDomain.getCouponOnceNums();
    		Integer couponOnceNumd=pmPromotionInDomain.getCouponOnceNumd();
    		
    	    int nums= couponOnceNums-couponOnceNumd;
    	   
    	    // surplusNum is capped by the coupons left (onceNums minus onceNumd), e.g. 10-8 leaves
    	    // 2. It is capped only when surplusNum has already been set.
    	    if(null!=pmCalcBean.getSurplusNum()&&pmCalcBean.getSurplusNum()>nums){
    		   pmCalcBean.setSurplusNum(nums);
    	    }
    	}
	    // 只使用第一个条件
	    PmPromotionCondition pmPromotionCondition = null;
	    // Only the first condition is used; any others are ignored.
	    List<PmPromotionCondition> list= DisUtil.getMapListJson("pm-promotion_condition",cacheKey, PmPromotionCondition.class);
	    if(ListUtil.isNotEmpty(list)){
	    	pmPromotionCondition=list.get(0);
	    }
	    if (null == pmPromotionCondition) {
	        logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition",
	                cacheKey);
	        return null;
	    }
	    BigDecimal amout=BigDecimal.ZERO;
	    // The condition is measured either by money (type 0) or by item count (type 1). Any other
	    // constraint leaves the amount at zero.
	    if(pmPromotionCondition.getCondConstraint()==PromotionConstants.CONDITION_CONSTRAINT_TYPE_0){
	    	amout=sumMoney;
	    }else if(pmPromotionCondition.getCondConstraint()==PromotionConstants.CONDITION_CONSTRAINT_TYPE_1){
	    	amout=sumNum;
	    }
	    
	    if(null==amout)
	    	amout=BigDecimal.ZERO;
	    
	    if(null==pmPromotionCondition.getCondAmount())
	    	pmPromotionCondition.setCondAmount(BigDecimal.ZERO);
	    logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.amout",amout);
	    
	    String op="元";
	    if(isLC)
	    	op="里程";
	    String opmsg="已享受";;
	    
	    PmPromotionDiscount nextPmPromotionDiscount=null;
	    List<PmPromotionDiscount> dislists = DisUtil.getMapListJson("pm-promotion_discount",
	    		cacheKey, PmPromotionDiscount.class);
	    if (ListUtil.isEmpty(dislists)) {
	        logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.dislists",
	                cacheKey);
	        return null;
	    }
	    boolean condLimit=false;
	    int condnum=0;
	    if(pmPromotionCondition.getCondConstraint()==PromotionConstants.CONDITION_CONSTRAINT_TYPE_0){
	    	 op="元";
	    	 if(isLC)
	 	    	op="里程";
	    	// Below the threshold, the first tier is shown as the next goal and no discount
	    	// applies.
	    	if(amout.compareTo(pmPromotionCondition.getCondAmount())<0){
	    		nextPmPromotionDiscount=dislists.get(0);
	    		pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
	    		logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition",
	    				cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+amout);
	    		return null;
	    	}
	    }else if(pmPromotionCondition.getCondConstraint()==PromotionConstants.CONDITION_CONSTRAINT_TYPE_1){
	    	op="件";
	    	if(sumNum.compareTo(pmPromotionCondition.getCondAmount())<0){
	    		nextPmPromotionDiscount=dislists.get(0);
	    		pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumNum,op));
	    		logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1",
	    				cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
	    		return null;
	    	}
	    }
	    if(null==pmPromotionCondition.getCondLimit()){
	    	pmPromotionCondition.setCondLimit(0);
	    }
	    
	   PmPromotionDiscount nowPmPromotionDiscount=null;
	   DecimalFormat  df   = new DecimalFormat("#0.#");  
	   
	   for(int i=0;i<dislists.size();i++ ){
		    PmPromotionDiscount pmPromotionDiscount=dislists.get(i);
		    
		   if(null==pmPromotionDiscount.getDiscStart())
			   pmPromotionDiscount.setDiscStart(BigDecimal.ZERO);
		   
		   if(null==pmPromotionDiscount.getDiscEnd())
			   pmPromotionDiscount.setDiscEnd(BigDecimal.ZERO);
		   
		   logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.amout",amout);
		   // Tier match rule: start <= amount < end, with -1 meaning open on that side. A null
		   // start or end becomes 0, so an end of 0 never matches unless the start is -1. The
		   // first matching tier in list order wins.
		   if(pmPromotionDiscount.getDiscStart().compareTo(new BigDecimal("-1"))==0||amout.compareTo(pmPromotionDiscount.getDiscStart())>=0){
			   if(amout.compareTo(pmPromotionDiscount.getDiscEnd())<0||pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal("-1"))==0){
				   nowPmPromotionDiscount=pmPromotionDiscount;
				   // The following tier becomes the upsell hint, measured from its start.
				   if(i<dislists.size()-1){
			    		nextPmPromotionDiscount=dislists.get(i+1);
			    		pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
			    	 }
				 
				  // condLimit 1 repeats the top tier, e.g. amount 250 on a tier starting at 100
				  // gives condnum 2. A top tier starting at 0 makes this divide throw
				  // ArithmeticException.
				  if(1==pmPromotionCondition.getCondLimit()&&null==nextPmPromotionDiscount){
					 condLimit=true;
					 condnum=amout.divide(nowPmPromotionDiscount.getDiscStart(),0,BigDecimal.ROUND_DOWN).intValue();
				  }
				  
				    break;
			   }
		   }
	   }
	   
	   if(null==nowPmPromotionDiscount){
		   //没有满足的优惠
		   nextPmPromotionDiscount=dislists.get(0);
		   pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
		   
		   logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.nowPmPromotionDiscount",
				   
                   cacheKey+":"+amout);
		   return null;
	   }
	   
	   DecimalFormat  df2   = new DecimalFormat("#0.00");
	   
	   if(null==nowPmPromotionDiscount.getDiscAmount())
		   nowPmPromotionDiscount.setDiscAmount(BigDecimal.ZERO);
	   
	   pmCalcBean.setDiscType(nowPmPromotionDiscount.getDiscType());
	   pmCalcBean.setAve(true);
	   if(null==pmCalcBean.getDisMoney())
		   pmCalcBean.setDisMoney(BigDecimal.ZERO);
	   
	   BigDecimal disAmout=BigDecimal.ZERO;
	   if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_0){
		   // Fixed price: the discount is total minus price, e.g. 120 at price 99 gives 21. It is
		   // then clamped to the range 0..sumMoney.
		   pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(nowPmPromotionDiscount.getDiscAmount())));
		   if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) 
			   pmCalcBean.setDisMoney(BigDecimal.ZERO);
		   if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0)
		   pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
		   opmsg=opmsg+df2.format(nowPmPromotionDiscount.getDiscAmount())+"一口价";
	   }else if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_1){
		   
		   disAmout=nowPmPromotionDiscount.getDiscAmount();
		   
		   if(condLimit)
		     disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));

		   logger.error("pm.PROMOTION.PmPromotionServiceImpl.disAmout:"+disAmout+"-pmCalcBean.getDisMoney():"+pmCalcBean.getDisMoney()+"-pmCalcBean.getSumMoney()："+pmCalcBean.getSumMoney());
		   // discAmount is a percentage of the total that is kept, e.g. 80 on 200 gives a discount
		   // of 40 and the message "8折". divide without a scale throws ArithmeticException on a
		   // non-terminating quotient, although division by 100 always terminates.
		   pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(pmCalcBean.getSumMoney().multiply(disAmout).divide(new BigDecimal("100")))));
		   if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) 
			   pmCalcBean.setDisMoney(BigDecimal.ZERO);
		   if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0)
			   pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
		   // Shown as tenths, e.g. 85 becomes "8.5折".
		   opmsg=opmsg+df.format(disAmout.divide(new BigDecimal("10")))+"折";
	   }else if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_2){

		   disAmout=nowPmPromotionDiscount.getDiscAmount();
		   
		   if(condLimit)
			   disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
		   
		   // Cash back and flat-off amounts are added to any existing disMoney and then clamped to
		   // 0..sumMoney.
		   pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
		   if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) 
			   pmCalcBean.setDisMoney(BigDecimal.ZERO);
		   if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0)
			   pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			opmsg=opmsg+df2.format(disAmout)+"返现";
		}else if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_3){
			
			   disAmout=nowPmPromotionDiscount.getDiscAmount();
			   
			   if(condLimit)
				   disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			   
			   pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
			   if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) 
				   pmCalcBean.setDisMoney(BigDecimal.ZERO);
			   if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0)
				   pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
				opmsg=opmsg+df2.format(disAmout)+"优惠";
	    }else if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_4){
	    	// Free shipping and gifts add no money off, and ave is false for both.
	    	pmCalcBean.setAve(false);
	    	pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
	    	if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) 
				   pmCalcBean.setDisMoney(BigDecimal.ZERO);
			   if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0)
				   pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			opmsg=opmsg+"包邮";
		}else if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_5){
	    	pmCalcBean.setAve(false);
	    	pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
	    	opmsg=opmsg+"赠品";
	    	List<PmPromotionDiscountlist> promotionDiscountlists = DisUtil.getMapListJson("pm-promotion_discountlist",
		               cacheKey+"-"+nowPmPromotionDiscount.getPpdCode(), PmPromotionDiscountlist.class);
			   // A gift tier with no gift list in the cache still returns the bean, with discType
			   // set and no giftList.
			   if (ListUtil.isEmpty(promotionDiscountlists)) {
			        logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.promotionDiscountlists",
			        		cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
			        return  pmCalcBean;
			    }
			   disAmout=nowPmPromotionDiscount.getDiscAmount();
			   if(condLimit)
				   disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			   
			   logger.error("pm.PROMOTION.PmPromotionServiceImpl.pmCalcBean===>",JsonUtil.buildNormalBinder().toJson(pmCalcBean));

			   // In check mode, the selected SKU map must contain exactly the gift codes. Each
			   // code is removed from the map, so the bean's map is changed, and any leftover or
			   // missing code fails with null.
			   if(checkFlag){
				   if (MapUtil.isEmpty(pmCalcBean.getSkuNoMap())) {
		                return null;
		           }
				   for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
					   if (StringUtils.isBlank(pmCalcBean.getSkuNoMap().remove(pmPromotionDiscountlist.getDiscountCode()))) {
		                    return null;
		                }
					}
					if (MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap()) ) {
		                return null;
					}
			   }else{
				   pmCalcBean.setGiftList(makeShopGiftGoodsList(disAmout,promotionDiscountlists));
			   }
		}
	   
	   // MOLING_1 truncates the discount to whole units, e.g. 21.75 becomes 21.00. Otherwise it is
	   // rounded to 2 decimals using DecimalFormat's default HALF_EVEN.
	   if(pmPromotionInDomain.getPromotionMoling()==PromotionConstants.MOLING_1){
		   pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney().intValue())) );   
	   }else{
	        pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney())) );
	   }
	   pmCalcBean.setDisMsg(opmsg);
		 if(isLC)
			 pmCalcBean.setSumMoney(oldSumMoney);
	   
	    return  pmCalcBean;
	}

}
