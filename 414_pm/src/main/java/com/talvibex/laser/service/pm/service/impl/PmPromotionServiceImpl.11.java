package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.ibatis.annotations.Delete;
import org.springframework.util.CollectionUtils;

public class PmPromotionServiceImpl  extends PmCacheBaseImpl implements PmPromotionService {
	
    
    private void makeCheckPm(SkuBean skuBean,List<PmContractGoodsDomain> avgList
    		 ,Map<String, PmCalcBean> pmCalcBeanMap,String promotionCode,String packageCode,PmContractGoodsDomain pmContractGoodsDomain
    		 ,PmCheckBean pmCheckBean,PmUserCoupon userCoupon,Map<String, String> userCoupMap) {
    	if(skuBean==null
        		||avgList==null
        		||pmCalcBeanMap==null
        		||pmCheckBean==null
        		|| pmContractGoodsDomain==null
        		||StringUtils.isBlank(promotionCode)
        		){
        	// The promotion code is passed as an extra logger argument with no placeholder in the
        	// message, so it does not appear in the output.
        	logger.error("pm.PmPromotionServiceImpl.makeCheckPm.null",promotionCode);
        	return;
        }
    	
    	long star=System.currentTimeMillis();
    	// The cache key is "pm-promotion-" + promotion code + "-" + tenant code; a missing entry
    	// means no promotion data for this tenant and the item is skipped without error.
    	PmPromotionInDomain pmPromotionInDomain = this.getremotCacheObject("pm-promotion-" + promotionCode+"-"+pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
    	
		logger.debug("queryUserCon===makeCheckPm 1===>",System.currentTimeMillis() - star);
		star=System.currentTimeMillis();
		if(pmPromotionInDomain==null ) {
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null",promotionCode+"-"+pmContractGoodsDomain.getTenantCode());
			return;
		}
		logger.debug("queryUserCon===makeCheckPm 2===>",System.currentTimeMillis() - star);
		star=System.currentTimeMillis();
    	// A null shipping amount is normalised to zero before it is copied into a newly created
    	// calc bean, so later arithmetic on the bean never sees null.
    	if(null ==pmCheckBean.getLogisMoney()){
    		pmCheckBean.setLogisMoney(BigDecimal.ZERO);
    	}
    	List<SkuBean> skuBeanList=new ArrayList<>();
    	skuBeanList.add( skuBean);
    	// The rule check sees only this one SKU in its list; the full basket is reachable through
    	// the SKU's own list set by the caller.
    	if(checkPm(pmPromotionInDomain,skuBeanList)){
    		logger.debug("queryUserCon===makeCheckPm 3===>",System.currentTimeMillis() - star);
    		star=System.currentTimeMillis();
    		// Calc beans are grouped by promotion code plus package code, e.g. "P1-bpm", so every
    		// item of the same promotion and package adds into one bean.
    		PmCalcBean pmCalcBean =pmCalcBeanMap.get(promotionCode+"-"+packageCode);
    		if(null ==pmCalcBean){
    			pmCalcBean=new PmCalcBean();
    			pmCalcBeanMap.put(promotionCode+"-"+packageCode,pmCalcBean);
    			// Shipping amount, tenant and coupon are set only when the bean is first created;
    			// later items in the same group do not overwrite them.
    			pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
    			pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
    			//所有合同复用一个券
    			pmCalcBean.setPmUserCoupon(userCoupon);
    		}
    		
    		// Records each contract that matched a promotion; key and value are both the contract
    		// bill code, so duplicates collapse.
    		userCoupMap.put(pmContractGoodsDomain.getContractBillcode(), pmContractGoodsDomain.getContractBillcode());
   
    		// Nulls are replaced with zero on the item and the bean so the sums below cannot throw
    		// on add or multiply.
    		if(null ==pmContractGoodsDomain.getGoodsCamount()) {
    			pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmContractGoodsDomain.getGoodsCweight()) {
    			pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
    		}
    		
    		 
    		if(null ==pmContractGoodsDomain.getPricesetNprice()) {
    			pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmContractGoodsDomain.getPricesetRefrice()) {
    			pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmCalcBean.getSumPmMoney()) {
    			pmCalcBean.setSumPmMoney(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmCalcBean.getSumMoney()) {
    			pmCalcBean.setSumMoney(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmCalcBean.getSumNum()) {
    			pmCalcBean.setSumNum(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmCalcBean.getSumWeight()) {
    			pmCalcBean.setSumWeight(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmCalcBean.getSumRefMoney()) {
    			pmCalcBean.setSumRefMoney(BigDecimal.ZERO);
    		}
   
    		if(null ==pmCalcBean.getSumAveMoney()) {
    			pmCalcBean.setSumAveMoney(BigDecimal.ZERO);
    		}
  
    		// A non-empty SKU map means this bean was first created for gift items, so the item is
    		// also kept in the old SKU list.
    		if(MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())) {
    			List<PmContractGoodsDomain> skuList=pmCalcBean.getOldskuList();
    			if(null==skuList) {
    				skuList=new ArrayList<PmContractGoodsDomain> ();
    				pmCalcBean.setOldskuList(skuList);
    			}
    			skuList.add(pmContractGoodsDomain);
    		}
    		
    		List<PmContractGoodsDomain> pmContractGoodsDomainList = pmCalcBean.getPmContractGoodsDomainList();
			
    		if(null==pmContractGoodsDomainList) {
				pmContractGoodsDomainList=new ArrayList<>();
				pmCalcBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
			}
   			pmContractGoodsDomainList.add(pmContractGoodsDomain);
			pmCalcBean.setPbCode(pmPromotionInDomain.getPbCode());
    		pmCalcBean.setPbName(pmPromotionInDomain.getPbName());

			pmCalcBean.setPromotionName(pmPromotionInDomain.getPromotionName());
    		pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
			pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
    		pmCalcBean.setPromotionCode(promotionCode);
			// The promotion money always adds the contract goods money, whatever the superposition
			// flag.
			pmCalcBean.setSumPmMoney(pmCalcBean.getSumPmMoney().add(pmContractGoodsDomain.getContractGoodsMoney()));
			// With superposition the running total uses the contract goods money, which may
			// already carry earlier discounts; otherwise it uses list price times quantity, e.g.
			// 12.50 x 4 = 50.00.
			if (pmCheckBean.isSuperposition()) {
				pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getContractGoodsMoney()));
			}else{
				pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
			}

			pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));


    		pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));


    		pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));
    		// Discount types 0 to 3 are spread over items afterwards, so the item joins the
    		// averaging list once and its base is added to the averaging total.
    		if(pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_0.intValue()
    				 ||pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_1.intValue()
    				 ||pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_2.intValue()
    				 ||pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_3.intValue()
    				) {
				if(!avgList.contains(pmContractGoodsDomain)){
					avgList.add(pmContractGoodsDomain);
				}
				if(pmCheckBean.isSuperposition()) {
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add( pmContractGoodsDomain.getContractGoodsMoney()));
				}else{
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add( pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
				}
			}else if(pmPromotionInDomain.getDiscType()==PromotionConstants.DISCOUNT_TYPE_10) {
    				// For type 10 a per-SKU promotion line is built for the item instead of adding
    				// it to the averaging list.
    				makeSkuPmGoods(pmContractGoodsDomain,pmPromotionInDomain);
    		}
    		 
    		logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.pmCalcBean.19",JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
    	}else{
    		logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.checkPm.1",promotionCode);
    	}
 
    }
    
    /**
     * Builds a promotion goods line from the contract item: its inbound money is the total price
     * times weight or quantity, and its promotion money is that inbound money less the copied
     * goods money.
     */
    private void makeSkuPmGoods(PmContractGoodsDomain pmContractGoodsDomain,PmPromotionInDomain pmPromotionInDomain) {
		if(null==pmContractGoodsDomain|| null==pmPromotionInDomain) {
    		return ;
    	}
    	
    	List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList =pmContractGoodsDomain.getOcContractPmGoodsDomainList();

    	 
    	// A new list created here is not stored back on the item, so the line added below is kept
    	// only when the item already had a list.
    	if(null == ocContractPmGoodsDomainList ) {
    		ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
    	}
    	  
    	OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
    	ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
    	try {
    		// Copy failures are swallowed, leaving the line with whatever fields were set before
    		// the exception.
    		BeanUtils.copyAllPropertys(ocContractPmGoodsDomain,pmContractGoodsDomain);
		} catch (Exception e) {
			
		}
    	
    	
    	if(null ==pmContractGoodsDomain.getGoodsCamount()) {
    		pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
    	}
    	
    	if(null ==pmContractGoodsDomain.getGoodsCweight()) {
    		pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
    	}
    	if(null ==pmContractGoodsDomain.getContractGoodsMoney()) {
    		pmContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
    	}
    	ocContractPmGoodsDomain.setPricesetNprice(pmContractGoodsDomain.getPricesetAllprice());
    	// Price type "1" prices by weight, any other value by quantity; e.g. weight 2.5 at 8.00
    	// gives 20.00.
    	if("1".equals(pmContractGoodsDomain.getPricesetType())) {
    		ocContractPmGoodsDomain.setContractGoodsInmoney(pmContractGoodsDomain.getGoodsCweight().multiply(ocContractPmGoodsDomain.getPricesetNprice()));
    	}else {
    		ocContractPmGoodsDomain.setContractGoodsInmoney(pmContractGoodsDomain.getGoodsCamount().multiply(ocContractPmGoodsDomain.getPricesetNprice()));
    	}
    	ocContractPmGoodsDomain.setContractSettlOpemo(pmPromotionInDomain.getPromotionName());

    	ocContractPmGoodsDomain.setContractSettlOpno(pmPromotionInDomain.getPromotionCode());
    	
    	// Promotion money = inbound money minus goods money; e.g. 20.00 - 18.00 = 2.00.
    	ocContractPmGoodsDomain.setContractPmgoodsPmoney(ocContractPmGoodsDomain.getContractGoodsInmoney().subtract(ocContractPmGoodsDomain.getContractGoodsMoney()));
 
    	
	}
     
    /**
     * Not called anywhere in this class.
     */
    @Delete("不需要")
    private void updateShoppingGoods(OcShoppingGoodsDomain inDomain) {
       	 Map<String, Object> paramMap=new HashMap<>();
    	 // The domain is sent as a JSON string through an asynchronous call, so the caller does
    	 // not wait for the update.
    	 paramMap.put("ocShoppingGoodsDomain",  JsonUtil.buildNormalBinder().toJson(inDomain));
  		 inAsyncInvoke("oc.shopping.updateShoppingGoods",paramMap);
    }
    
    //拼装算价，存在优惠券则校验优惠券是否满足条件
    private Map<String, PmCalcBean> makePmcal ( List<PmContractGoodsDomain> pmContractGoodsDomainList
    	,Map<String, String> promotionPmMap,Map<String, String> promotionCopMap,PmCheckBean pmCheckBean,List<PmContractGoodsDomain> avgList){
		// Returns null both for bad input and when any SKU bean cannot be built; callers must
		// treat null as failure.
		if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == pmCheckBean || null == avgList){
			logger.error("pm.PmPromotionServiceImpl.makePmcal.null");
			return null;
		}
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<>();
		List<SkuBean> skuBeanList = new ArrayList<>();
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			// Goods types "3" and "6" are skipped in both passes and never take part in promotion
			// calculation.
			if("3".equals(pmContractGoodsDomain.getContractGoodsGtype()) || "6".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
				continue;
			}
			if (null == pmContractGoodsDomain.getContractGoodsMoney()){
				// A missing goods money defaults to list price times quantity; this requires price
				// and quantity to be non-null.
				pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount()));
			}
			pmContractGoodsDomain.setPmGoodsInmoney(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount()));
			
			// The first pass builds the full basket of SKU beans so each item checked in the
			// second pass can see all the others.
			SkuBean  skuBean= makeSkuBean(pmCheckBean, pmContractGoodsDomain);
			if(null == skuBean) {
				logger.error("pm.PmPromotionServiceImpl.makeSkuBean.makeSkuBean1");
				return null;
			}
			skuBeanList.add(skuBean);
		}
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			if("3".equals(pmContractGoodsDomain.getContractGoodsGtype()) || "6".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
				continue;
			}
			String packageCode;
			// When the check flag is set every item shares package code "bpm", so one promotion
			// forms one group across all packages.
			if(pmCheckBean.isCheckPm()){
				packageCode = "bpm";
			}else{
				packageCode = pmContractGoodsDomain.getPackageCode();
			}
			String promotionCode = pmContractGoodsDomain.getShoppingGoodsPm();
			// A promotion code of "-" or blank is treated as no promotion.
			if("-".equals(promotionCode)){
				promotionCode="";
			}
			if(StringUtils.isBlank(promotionCode)){
				promotionCode="";
			}
			if(StringUtils.isBlank(packageCode)){
				packageCode="";
			}
			// 满减
			if ( !"1".equals(pmContractGoodsDomain.getContractGoodsGtype())
					&& null != pmContractGoodsDomain.getContractGoodsMoney() && pmContractGoodsDomain.getContractGoodsMoney().compareTo(BigDecimal.ZERO) !=0 ){
				SkuBean  skuBean= makeSkuBean(pmCheckBean, pmContractGoodsDomain);
				if(null == skuBean) {
					logger.error("pm.PmPromotionServiceImpl.makePmcal.skuBean");
					return null;
				}

				skuBean.setSkuBeanList(skuBeanList);
				if (StringUtils.isNotBlank(promotionCode)) {
					if (MapUtil.isNotEmpty(promotionPmMap) && StringUtils.isNotBlank(promotionPmMap.get(promotionCode))) {// 商品满减
						// A null coupon map is passed, so makeCheckPm would throw if this item
						// matched; only a promotion code listed in the promotion map is checked.
						this.makeCheckPm(skuBean,avgList,pmCalcBeanMap, promotionCode, packageCode, pmContractGoodsDomain, pmCheckBean,null);
					}else{
						logger.error("pm.PmPromotionServiceImpl.makePmcal.promotionCode",promotionCode+"="+promotionPmMap);
					}
				}
				// Each coupon is checked against the item with the coupon flag set, and the flag
				// is reset after each check so it does not leak into the next call.
				if (MapUtil.isNotEmpty(promotionCopMap)) {
					for (String key : promotionCopMap.keySet()) {
						skuBean.setUserCoupFlag(true);
						this.makeCheckPm(skuBean,avgList,pmCalcBeanMap, promotionCopMap.get(key), packageCode, pmContractGoodsDomain, pmCheckBean,getUserCoupcon(key,pmCheckBean.getTenantCode()));
						skuBean.setUserCoupFlag(false);
					}
				}

			}else{
				// 满赠
				PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode+"-"+packageCode);
				if (null == pmCalcBean){
					pmCalcBean = new PmCalcBean();
					pmCalcBean.setPromotionCode(promotionCode);
					pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
					Map<String, String> skuNoMap = new HashMap<>();
					pmCalcBean.setSkuNoMap(skuNoMap);
					pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
					pmCalcBeanMap.put(promotionCode+"-"+packageCode, pmCalcBean);
				}
				Map<String, String> skuNoMap = pmCalcBean.getSkuNoMap();
				if(null== skuNoMap) {
					skuNoMap = new HashMap<>();
					pmCalcBean.setSkuNoMap(skuNoMap);
				}

				List<PmGoodsBean> giftList = pmCalcBean.getGiftList();
				if(null==giftList) {
					giftList = new ArrayList<>();
					pmCalcBean.setGiftList(giftList);
				}
				giftList.add(pmContractGoodsDomain);
				// Maps each gift SKU number to its promotion code; a repeated SKU keeps the last
				// code.
				skuNoMap.put(pmContractGoodsDomain.getSkuNo(), promotionCode);
			}


		}
		return pmCalcBeanMap;
	}
    
    //计算直降活动的优惠金额，活动不满足条件则抛出异常
    private Map<String, BigDecimal> makeApmcal ( List<PmContractGoodsDomain> pmContractGoodsDomainList
    	,PmCheckBean pmCheckBean,Map<String, String> promotionApmMap){
		// The promotion map is not null-checked and is read for every item.
		if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == pmCheckBean){
			logger.error("pm.PmPromotionServiceImpl.makePmcal.null");
			return null;
		}

		Map<String, BigDecimal> aPmmap= new HashMap<>();

		BigDecimal discountApmAmount = BigDecimal.ZERO;
		List<SkuBean> skuBeanList = new ArrayList<>();
		PmPromotionInDomain pmPromotionInDomain=null;
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			String promotionCode = promotionApmMap.get(pmContractGoodsDomain.getSkuNo());

			// Items with no promotion code in the map are skipped.
			if(StringUtils.isEmpty(promotionApmMap.get(pmContractGoodsDomain.getSkuNo()))){
				continue;
			}
			pmPromotionInDomain = this.getremotCacheObject("pm-promotion-" + promotionCode+"-"+pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);

			if(pmPromotionInDomain==null ) {
				logger.error("pm.PmPromotionServiceImpl.makeCheckApm.pmPromotionInDomain.null",promotionCode+"-"+pmContractGoodsDomain.getTenantCode());
				throw new ApiException("活动已结束");
			}

			if (!"99".equals(pmPromotionInDomain.getPromotionInType())){
				logger.error("pm.PmPromotionServiceImpl.makeCheckApm.pmPromotionInDomain.promotionInType.不是直降",promotionCode+"-"+pmContractGoodsDomain.getTenantCode());
				throw new ApiException("活动不是直降");
			}

			// The exception is thrown when the end time compares at or after now, as
			// DateUtils.compareDate defines that order.
			if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(),new Date())>=0){
				logger.error("pm.PmPromotionServiceImpl.makeCheckApm.date",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
				throw new ApiException("活动已过期");
			}

			boolean had = this.checkBasePm(pmPromotionInDomain, pmCheckBean);
			if(!had){
				logger.error("pm.PmPromotionServiceImpl.makeCheckApm.checkBasePm",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode());
				throw new ApiException("用户不符合此活动");
			}

			if (CollectionUtils.isEmpty(pmPromotionInDomain.getPmPromotionRangelistList())){
				logger.error("pm.PmPromotionServiceImpl.makeCheckApm.pmPromotionRangelistList.isnull",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode());
				throw new ApiException("活动信息不明确");
			}

			// Only the first range entry whose code equals the SKU number is used; a null range
			// code would throw here.
			List<PmPromotionRangelist> pmPromotionRangelistStream = pmPromotionInDomain.getPmPromotionRangelistList().stream().filter(u -> u.getRangeCode().equals(pmContractGoodsDomain.getSkuNo())).collect(Collectors.toList());
			if (!CollectionUtils.isEmpty(pmPromotionRangelistStream)){
				// Discount = quantity x per-unit amount, e.g. 3 x 5.00 = 15.00; a null amount adds
				// zero.
				discountApmAmount = discountApmAmount.add(pmPromotionRangelistStream.get(0).getDiscountAmount1() == null ? BigDecimal.ZERO : pmContractGoodsDomain.getGoodsCamount().multiply(pmPromotionRangelistStream.get(0).getDiscountAmount1()));
			}
		}

		// The map always holds one key, "discountApmAmount", which stays zero when no item has a
		// promotion.
		aPmmap.put("discountApmAmount",discountApmAmount);
		return aPmmap;
	}


}
