package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmBean;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.enums.PbCodeEnum;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService{
   
	/**
	 * Runs the eligibility checks for the promotion held in the SKU bean: the supplier and member
	 * lists, the remaining budget, the use counts and the per-user frequency. The first check that
	 * fails returns false.
	 */
	private boolean checkOtherBySku(SkuBean skuBean) {
		if( null == skuBean || null == skuBean.getNewPmPromotionInDomain()) {
        	return false;
        }
		PmPromotionInDomain pmPromotionInDomain=skuBean.getNewPmPromotionInDomain();
		if(pmPromotionInDomain.getPromotionSup() !=null && pmPromotionInDomain.getPromotionSup()==1) {
	      	 String ppsupMemcodeStr=pmPromotionInDomain.getPpsupMemcode();
	      	 if(StringUtils.isBlank(ppsupMemcodeStr)) {
	      		logger.debug("pm.PmPromotionServiceImpl.checkPm.ppsupMemcodeStr" );
	      		return false;
	      	 }
	      	 if(StringUtils.isBlank(skuBean.getMemberCcode())) {
		      		logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCcode" );
		      		return false;
	      	 }
	      	 // Both member lists are pipe-delimited, and the code is wrapped in pipes so that only
	      	 // whole entries match.
	      	 if(ppsupMemcodeStr.indexOf("|"+skuBean.getMemberCcode()+"|")<0){
	      		 logger.debug("pm.PmPromotionServiceImpl.checkPm.ppsupMemcodeStr1" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"="+skuBean.getMemberCcode()+"="+ppsupMemcodeStr);
	        	  return false;
	        	  }
	     }
		  // getPromotionMem is unboxed here, so it must not be null.
		  if(pmPromotionInDomain.getPromotionMem() ==1) {
      	 String ppmemMemcodeStr=pmPromotionInDomain.getPpmemMemcode();
      	 if(StringUtils.isBlank(ppmemMemcodeStr)) {
      		logger.debug("pm.PmPromotionServiceImpl.checkPm.ppmemMemcodeStr" );
      		return false;
      	 }
      	 if(StringUtils.isBlank(skuBean.getMemberCode())) {
	      		logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCode" );
	      		return false;
      	 }
      	 if(!ppmemMemcodeStr.contains("|"+skuBean.getMemberCode()+"|")){
      		 logger.debug("pm.PmPromotionServiceImpl.checkPm.ppmemMemcodeStr" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"="+skuBean.getMemberCcode()+"="+ppmemMemcodeStr);
        	  return false;
        	  }
     	}
		 // The budget is checked only when a positive total is set; a missing used amount counts
		 // as zero.
		 if (null != pmPromotionInDomain.getPromotionPamt() && pmPromotionInDomain.getPromotionPamt().compareTo(BigDecimal.ZERO) > 0) {
			 BigDecimal promotionPuamt = null == pmPromotionInDomain.getPromotionPuamt() ? BigDecimal.ZERO:pmPromotionInDomain.getPromotionPuamt();
	            BigDecimal subtract = pmPromotionInDomain.getPromotionPamt().subtract(promotionPuamt);
	            if (subtract.compareTo(BigDecimal.ZERO) <= 0) {
	            	logger.error("pm.PmPromotionServiceImpl.checkPm 活动预算已使用完" );
	            	logger.error("pm.PmPromotionServiceImpl.checkPm 活动预算已使用完",pmPromotionInDomain.getPromotionCode());
	                return false;
	            }
	            if( null != skuBean.getGoodsNum() && null != skuBean.getPricesetNprice()) {
	            	PmCalcBean  pmCalcBean =new PmCalcBean ();
		            // The line amount is quantity times price, for example 3 × 12.50 = 37.50. The
		            // goods weight must be non-null when a quantity is present.
		            pmCalcBean.setSumMoney(skuBean.getGoodsNum().multiply(skuBean.getPricesetNprice()));
		            pmCalcBean.setSumNum(skuBean.getGoodsNum());
		            pmCalcBean.setSumWeight(skuBean.getGoodsNum().multiply(skuBean.getGoodsWeight()));
		            pmCalcBean.setPromotionCode(pmPromotionInDomain.getPromotionCode());
		            pmCalcBean.setTenantCode(pmPromotionInDomain.getTenantCode());
		            pmCalcBean.setPmPromotionInDomain(pmPromotionInDomain);
		       	    // calBasePm computes the discount for this single line and sets the residual
		       	    // cost flag when the remaining budget cannot cover it.
		       	    calBasePm(pmCalcBean, false);
	            	if (pmCalcBean.isResidualCostFlag() ) {
	            		 logger.error("pm.PmPromotionServiceImpl.checkPm 活动预算不足" ,pmCalcBean.getDisMoney()+":=:"+pmCalcBean.getResidualCost());
				    	 return false;
	            		}
	            } else {
	            	// Without a quantity and price, the check only asks whether one cent of budget
	            	// is still left.
	            	if(!checkPamt(new BigDecimal(0.01),pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getTenantCode())) {
	            		logger.error("pm.PmPromotionServiceImpl.checkPm 活动预算已使用完",pmPromotionInDomain.getPromotionCode());
		    		     return false;
		    		}
	            }   
		  }
		Integer promotionFrequency=pmPromotionInDomain.getPromotionFrequency();
	     // Coupon-type promotions consume one use of the total count and then the per-user
	     // frequency, unless the bean is flagged as using a coupon.
	     if(!skuBean.isUserCoupFlag() &&( "B0003".equals(pmPromotionInDomain.getPbCode())||"0003".equals(pmPromotionInDomain.getPbCode())||"1".equals(pmPromotionInDomain.getPromotionInType()))) {
	    	   if(!checkNumd(1,pmPromotionInDomain.getPromotionCode(),pmPromotionInDomain.getTenantCode())) {
		 			logger.debug("pm.PmPromotionServiceImpl.checkPm.CouponOnceNums" );
		 			return false;
		 		}
	            if(null != skuBean.getPmCheckBean().getUserBean() && !checkFrequency(promotionFrequency, pmPromotionInDomain.getPromotionCode(), skuBean.getPmCheckBean().getUserBean().getMemberCode(), pmPromotionInDomain.getTenantCode())) {
	            	logger.error("pm.PmPromotionServiceImpl.checkPm.券限购数量已用完2" ,pmPromotionInDomain.getPromotionCode());
		    		return false;
		    	}
	        }
	       if( "0".equals(pmPromotionInDomain.getPromotionInType()) || "5".equals(pmPromotionInDomain.getPromotionInType())|| "8".equals(pmPromotionInDomain.getPromotionInType())) {
	       	PmBean pmBean=new PmBean ();
	       	if(skuBean.getCheckSku().equals("0") &&  null != pmPromotionInDomain.getPmBean()) {
	       		PmBean pmRangBean =pmPromotionInDomain.getPmBean();
	         	if(PbCodeEnum._0022.getCode().equals(pmPromotionInDomain.getPbCode())) {
	         		pmBean.setDiscountAmount1(null == pmRangBean.getDiscountAmount1() ? BigDecimal.ZERO : pmRangBean.getDiscountAmount1());
	         	} else if(PbCodeEnum._0031.getCode().equals(pmPromotionInDomain.getPbCode())){
	         		// For code 0031 the discount is the price minus the configured amount, for
	         		// example 20 - 15 = 5; a null price gives zero.
	         		pmBean.setDiscountAmount1(null == skuBean.getPricesetNprice() ? BigDecimal.ZERO : skuBean.getPricesetNprice().subtract(pmRangBean.getDiscountAmount1()));
	         	}
	         	pmBean.setPartRebate(pmRangBean.getPartRebate());
	       	}
	       	// The nummap is replaced with a map holding only this promotion, and the counts below
	       	// are set on that same PmBean after it is put in the map.
	       	Map<String, PmBean> nummap=new HashMap<String, PmBean>();
	       	nummap.put(pmPromotionInDomain.getPromotionCode(), pmBean);
	    	skuBean.getPmCheckBean().setNummap(nummap);
	    	if(pmPromotionInDomain.getCouponOnceNums()>0) {
	    		pmBean.setCouponOnceNums(pmPromotionInDomain.getCouponOnceNums());
	    		pmBean.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumsod());
	    		if("5".equals(pmPromotionInDomain.getPromotionInType())) {
	    			// Type 5 consumes the whole line quantity from the total count, while the
	    			// other types consume one use.
	    			if(!checkNumd(skuBean.getGoodsNum().intValue(),pmPromotionInDomain.getPromotionCode(),pmPromotionInDomain.getTenantCode())) {
		    			logger.debug("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.0" ,pmPromotionInDomain.getPromotionCode()+"总数已用完");
		    			return false;
		    		}
	    		}else if(!checkNumd(1,pmPromotionInDomain.getPromotionCode(),pmPromotionInDomain.getTenantCode())) {
	    			logger.debug("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.0" ,pmPromotionInDomain.getPromotionCode()+"总数已用完");
	    			return false;
	    		}
	    	}
	    	if(null != skuBean.getPmCheckBean().getUserBean() && !checkFrequency(promotionFrequency, pmPromotionInDomain.getPromotionCode(), skuBean.getPmCheckBean().getUserBean().getMemberCode(), pmPromotionInDomain.getTenantCode())) {
	    		logger.error("pm.PmPromotionServiceImpl.checkPm.活动限购数量购买数量1--" ,pmPromotionInDomain.getPromotionCode()+"---" +skuBean.getGoodsNum());
	    		return false;
	    	}
	    	
		}
		return true;
		
	}
	private boolean checkRangelist(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean) {
		if(null == pmPromotionInDomain || null==skuBean) {
			logger.debug("pm.PmPromotionServiceImpl.checkPm.pmPromotionInDomain null" );
	      	return false;
	   	}
		String rangeCode;
		// A null range type, or range type 0, means no range restriction, and the method returns
		// true.
		if(null != pmPromotionInDomain.getRangeType() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_0.intValue()) {
			 rangeCode=pmPromotionInDomain.getRangeCode();
			 if(StringUtils.isBlank(rangeCode)){
				 logger.debug("pm.PmPromotionServiceImpl.checkPm.rangeCodenull" );
				 return false;
			 }
			 // The range code is parsed as JSON into the rule map; an empty map rejects the
			 // promotion instead of matching everything.
			 Map<String, Object> map=JsonUtil.buildNonDefaultBinder().getJsonToMap(rangeCode,String.class,Object.class);
			 if(MapUtil.isEmpty(map)){
				 logger.debug("pm.PmPromotionServiceImpl.checkPm.mapnull" );
				 return false;
			 }
			 boolean reflag=false;

			 String value = null;
			List<String> valueList = null;
			List<PmPromotionRangelist> pmPromotionRangelistList = null;
			 Map<String, String> yconMap=new HashMap<String, String>();
			 // Range type 1 does no matching, and reflag stays false, so this type always rejects.
			 if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_1.intValue()){
				 
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_2.intValue()){
				 value=skuBean.getPntreeCode();
				 if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
					 for(SkuBean skuBean1:skuBean.getSkuBeanList()){
						 yconMap.put(skuBean1.getPntreeCode(), skuBean1.getPntreeCode());
					 }
				 }
				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList )){
					 // On a failed range match the candidate promotion is cleared from the bean,
					 // so a caller reading it afterwards sees null.
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_3.intValue()){
				 value=skuBean.getBrandCode();
				 if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
					 for(SkuBean skuBean1:skuBean.getSkuBeanList()){
						 yconMap.put(skuBean1.getBrandCode(), skuBean1.getBrandCode());
					 }
				 }

				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList)){
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_4.intValue()){
				 value=skuBean.getClasstreeCode();
				 if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
					 for(SkuBean skuBean1:skuBean.getSkuBeanList()){
						 yconMap.put(skuBean1.getClasstreeCode(), skuBean1.getClasstreeCode());
					 }
				 }
				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList)){
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue()){
				 // value: 当前sku；valueList: 具体sku列表；yconMap: 已存在的值
				 value=skuBean.getSkuNo();
				 valueList=skuBean.getSkuNoList();
				 if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
					 for(SkuBean skuBean1:skuBean.getSkuBeanList()){
						 yconMap.put(skuBean1.getSkuNo(), skuBean1.getSkuNo());
					 }
				 }
				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList)){
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_6.intValue()){
				 // Range type 6 matches on the contract mode, and no SKU list codes are collected,
				 // so any "1-=" rule fails for this type.
				 value=skuBean.getPmCheckBean().getContractPmode();
				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList)){
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue()){
				 // 商品
				 value=skuBean.getGoodsNo();
				 // For goods ranges, the SKU number is used when the goods number is blank, while
				 // yconMap is still keyed by goods numbers.
				 if(StringUtils.isBlank(value)) {
					 value=skuBean.getSkuNo();
				 }
				 if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
					 for(SkuBean skuBean1:skuBean.getSkuBeanList()){
						 yconMap.put(skuBean1.getGoodsNo(), skuBean1.getGoodsNo());
					 }
				 }
				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList)){
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }
			 return reflag;

			 
		 }
			 
			 return true;
	}
    /**
     * Matches one item value, or a list of values, against the range rules parsed from the
     * promotion's range code. The map keys "0-=" and "0-!=" hold pipe-delimited include and
     * exclude lists for the item itself. The keys "1-=" and "1-!=" apply to yconMap, which holds
     * the codes collected from the bean's SKU list. Returns false on a blank value or a null
     * promotion.
     */
    private boolean checkRangelistType(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean,String value,Map<String, Object> map,
    		List<String> valueList,Map<String, String> yconMap,List<PmPromotionRangelist> pmPromotionRangelistList){
    	   if(StringUtils.isBlank(value)|| null == pmPromotionInDomain){
  	     		logger.debug("pm.PmPromotionServiceImpl.checkRangelistType.value" );
  	     		return false;
  	     }
		    // String.valueOf turns an absent key into the text "null", so each list is only
		    // searched inside the null check on the raw map value below.
		    String beWorth=String.valueOf(map.get("0-="));
		    String notBeWorth=String.valueOf(map.get("0-!="));
		    if(null != map.get("0-=")){
		    	  if(ListUtil.isNotEmpty(valueList)){
		    		  boolean flag=false;
		    		 for(String string:valueList) {
			    		  // Entries are stored between pipe delimiters, so wrapping the value in
			    		  // pipes matches whole codes only, not a code that is a prefix or suffix
			    		  // of another.
			    		  if(beWorth.indexOf("|"+string+"|")>=0){
				    		  flag=true;
				    		  break;
				    	  }
			    		  if(!flag) {
			    			  logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck.valueList" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+valueList+"="+beWorth);
						      return false;
					      }
			    	  }
		    	  }else{
		    		  if(beWorth.indexOf("|"+value+"|")<0){
			    		  logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+beWorth);
					      return false;
				      }
		    	  }
			    	
			  }
		    if(null != map.get("0-!=")){
		    	if(ListUtil.isNotEmpty(valueList)){
		    		 boolean flag=false;
		    		 for(String string:valueList) {
			    		  if(beWorth.indexOf("|"+string+"|")>=0){
				    		  flag=true;
				    		  break;
				    	  }
			    		  if(flag) {
					    		  logger.debug("pm.PmPromotionServiceImpl.checkPm.notBeWorthcheck.valueList" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+valueList+"="+beWorth);
							      return false;
						      }
			    	  }
		    	  }else{
		    		  if(notBeWorth.indexOf("|"+value+"|")>=0){
			    		  logger.debug("pm.PmPromotionServiceImpl.checkPm.notBeWorthcheck" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+notBeWorth);
					      return false;
				      }
		    	  }
			  }
		    String ybeWorth=String.valueOf(map.get("1-="));
		    String ynotBeWorth=String.valueOf(map.get("1-!="));
		    // Every non-blank code in the "1-=" list must appear among the codes gathered from the
		    // bean's SKU list; a single missing code rejects the promotion.
		    if(null != map.get("1-=")){
		    	// The split leaves empty strings from leading and trailing pipes, which the
		    	// isBlank check skips.
		    	String yv[]=ybeWorth.split("\\|");
		    	for(String v:yv){
		    		if(!StringUtils.isBlank(v) && StringUtils.isBlank(yconMap.get(v))){
		    			logger.debug("pm.PmPromotionServiceImpl.checkPm.ybeWorth" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ybeWorth);
		    			return false;
		    		}
		    	}
		    	
		    }
		    // Any non-blank code in the "1-!=" list that is found among the gathered codes rejects
		    // the promotion.
		    if(null != map.get("1-!=")){
		    	String yv[]=ynotBeWorth.split("\\|");
		    	for(String v:yv){
		    		if(!StringUtils.isBlank(v) && StringUtils.isNotBlank(yconMap.get(v))){
		    			logger.debug("pm.PmPromotionServiceImpl.checkPm.ynotBeWorth" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ynotBeWorth);
		    			return false;
		    		}
		    	}
		    	
		    }
		    // Per-item quantity limits are checked only for range types 5 and 7, after every list
		    // test above has passed.
		    if (pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue() || pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue() ){
		    	pmPromotionRangelistList=pmPromotionInDomain.getPmPromotionRangelistList();
		    	if (ListUtil.isNotEmpty(pmPromotionRangelistList)){
		    		for (PmPromotionRangelist pm:pmPromotionRangelistList){
					   	 Integer totalNum = pm.getCouponOnceNums();
					   	 // A null or zero total means no per-item limit on this row.
					   	 if(totalNum !=null &&  totalNum!=0){
							   	 
					   		Integer countNum = pm.getCouponOnceAnums()==null ? 0 :  pm.getCouponOnceAnums();
					   		// the cached count, when present, replaces the stored one
							   	 String key = "PM_NUM_"+pm.getPromotionCode()+"-"+pm.getSkuCode();
					   		String cacheCountNum = DisUtil.getRemot(key);
							   	 if(StringUtils.isNotBlank(cacheCountNum)){
							   		countNum=Integer.parseInt(cacheCountNum);
							   	 }
							   	 // A missing quantity is written back into the bean as zero, so
							   	 // later readers of the same bean see zero rather than null.
							   	 if(null == skuBean.getGoodsNum()){
							   		 skuBean.setGoodsNum(BigDecimal.ZERO);
							   	 }
							   	 // intValue drops any fraction of the quantity before it is
							   	 // compared with the integer limit.
							   	 Integer goodsNum = skuBean.getGoodsNum().intValue();
							   	 // Only the rangelist row for this SKU (type 5) or this goods
							   	 // number (type 7) applies; rows for other items are skipped.
							   	 if (pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue()){
							   		 if(! pm.getSkuNo().equals(skuBean.getSkuNo()) ){
							   			continue;
								   	 }
							   		 
							   	 }else if (pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue()){
							   		 if(! pm.getGoodsNo().equals(skuBean.getGoodsNo()) ){
							   			continue;
								   	 }
							   	 }
							   	 logger.debug("pm.PmPromotionServiceImpl.checkRangelist",totalNum+","+countNum+","+goodsNum);
							   	 // Rejects when the used count plus this line's quantity would
							   	 // pass the per-item total; for example, a total of 10 with 8 used
							   	 // allows 2 more but rejects 3.
							   	 if( (countNum+goodsNum) > totalNum){
							   		return false; 
							   	 }
					   	 }
					   	
			   	 }
		    		
		    	}
		    	
		    }
		    return true;
			 
    }
   
}
