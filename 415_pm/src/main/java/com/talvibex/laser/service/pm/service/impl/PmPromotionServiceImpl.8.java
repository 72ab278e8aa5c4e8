package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPutThread;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.model.RsSku;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
	
	
	/**
	 * This writes the range list's discountAmount1 onto the goods as a price. When pricesetType is
	 * "3" it sets pricesetRefrice, and otherwise it sets pricesetNprice. The range list comes from
	 * the "pm-promotion_rangelist" cache under the key promotionCode-tenantCode. If several ranges
	 * match, the last one in the list wins.
	 */
	private void makeContractNprice(PmPromotionInDomain pmPromotionInDomain, PmContractGoodsDomain ocShoppingGoodsDomain) {

        if (null == ocShoppingGoodsDomain) {
            return;
        }
        if (null == pmPromotionInDomain) {
            return;
        }
        String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
        List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getMapListJson("pm-promotion_rangelist", cacheKey,PmPromotionRangelist.class);
        
        if (ListUtil.isEmpty(pmPromotionRangelistList)) {
            return;
        }
        for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {

            // This rangeType check does not depend on the loop row, so a null or type-0 promotion
            // skips every row.
            if (null == pmPromotionInDomain.getRangeType() || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_0.intValue()) {
                continue;
            }
            String value = "";
            String term = pmPromotionRangelist.getPprlTerm();

            // range types 1 and 6 leave the value blank and are skipped below
            if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()) {
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()) {
                value = ocShoppingGoodsDomain.getPntreeCode();
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()) {
                value = ocShoppingGoodsDomain.getBrandCode();
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()) {
                value = ocShoppingGoodsDomain.getClasstreeCode();
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()) {
                value = ocShoppingGoodsDomain.getSkuNo();
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()) {
            }
            if (StringUtils.isBlank(value)) {
                continue;
            }

            // A blank term means equality. Any other term is treated as "not equal", so the price
            // applies to goods whose code differs from rangeCode.
            if (StringUtils.isBlank(term)) {
                term = "=";
            }
            if (!"3".equals(ocShoppingGoodsDomain.getPricesetType())) {
                if ("=".equals(term)) {
                    if (value.equals(pmPromotionRangelist.getRangeCode())) {
                        ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                    }
                } else {
                    if (!value.equals(pmPromotionRangelist.getRangeCode())) {
                        ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                    }

                }
            } else {
                if ("=".equals(term)) {
                    if (value.equals(pmPromotionRangelist.getRangeCode())) {
                        ocShoppingGoodsDomain.setPricesetRefrice(pmPromotionRangelist.getDiscountAmount1());
                    }
                } else {
                    if (!value.equals(pmPromotionRangelist.getRangeCode())) {
                        ocShoppingGoodsDomain.setPricesetRefrice(pmPromotionRangelist.getDiscountAmount1());
                    }
                }

            }
        }

    }
	@Override
	public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.pmContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(pmContractGoodsDomainList));
		PmInfoBean pmInfoBean = new PmInfoBean();
		pmInfoBean.setFlag("true");
		// An empty settlement list means there is nothing to verify, so the result passes with
		// flag "true".
		if(ListUtil.isEmpty(ocContractSettlDomainList)){
			return pmInfoBean ;
		}
		if(ListUtil.isEmpty(pmContractGoodsDomainList) || null == pmCheckBean){
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("没有sku信息");
			return pmInfoBean;
		}
		boolean checkPmFlag = false;
		boolean checkCopFlag = false;
		BigDecimal pmSettlBlance = BigDecimal.ZERO;
		BigDecimal copSettlBlance = BigDecimal.ZERO;
		Map<String, String> promotionPmMap = new HashMap<String, String>();
		Map<String, String> promotionCopMap = new HashMap<String, String>();
		
		Map<String,Integer> pmParam = new HashMap<String,Integer>();
		
		Integer count = 0;
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			// This loop stops at the first row whose memberCcode is 1, so PM rows after it are not
			// counted. A non-numeric memberCcode makes Integer.valueOf throw
			// NumberFormatException.
			if(StringUtils.isNotBlank(ocContractSettlDomain.getMemberCcode()) && Integer.valueOf(ocContractSettlDomain.getMemberCcode())==1){
				break;
			}
			
			if("PM".equals(ocContractSettlDomain.getContractSettlBlance())){
				// pmParam records each distinct opno+opemo pair, but count is increased for every
				// PM row, duplicates included.
				if(!pmParam.containsKey(ocContractSettlDomain.getContractSettlOpno()+ocContractSettlDomain.getContractSettlOpemo())){
				
				pmParam.put(ocContractSettlDomain.getContractSettlOpno()+ocContractSettlDomain.getContractSettlOpemo(), 1);
				}
				count++;
			}
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.ocContractSettlDomainList", JsonUtil.buildNormalBinder().toJson(ocContractSettlDomainList));
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.count",count);
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {


			// getContractSettlBlance() is called on the value rather than on a literal, so a null
			// settlement type throws a NullPointerException here. Rows that are neither PM nor COP
			// are ignored.
			if (ocContractSettlDomain.getContractSettlBlance().equals("PM")) {
				pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
				// PM rows are keyed by opno and COP rows by opemo. Each map works as a set of
				// codes to be recalculated.
				promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpno());
				checkPmFlag = true;
			} else if (ocContractSettlDomain.getContractSettlBlance().equals("COP")) {
				copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
				promotionCopMap.put(ocContractSettlDomain.getContractSettlOpemo(), ocContractSettlDomain.getContractSettlOpemo());
				checkCopFlag = true;
			}
		}


		// Settlements that carry only other types need no recalculation and pass unchanged.
		if (!checkPmFlag && !checkCopFlag) {
			return pmInfoBean;
		}

		List<PmContractGoodsDomain> avgList = new ArrayList<PmContractGoodsDomain>();
		Map<String, PmCalcBean> pmCalcBeanMap = null;
		// makePmcal fills avgList as a side effect, and the gift-money sum and calcPmPlus below
		// both read from it.
		pmCalcBeanMap = makePmcal(pmContractGoodsDomainList, promotionPmMap, promotionCopMap, pmCheckBean, avgList);
		

		if (MapUtil.isEmpty(pmCalcBeanMap)) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.null", promotionPmMap.toString());
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("信息异常");
			return pmInfoBean;
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.pmCalcBeanMap", JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));

	
			// A promotion can have several calc beans, so the money and quantity are totalled per
			// promotionCode first. Every bean of that promotion then receives the same totals. For
			// example, two beans of 50 and 30 under one code both end up with 80.
			Map<String, BigDecimal> pmMoney = new HashMap<String, BigDecimal>();
			Map<String, BigDecimal> pmNum = new HashMap<String, BigDecimal>();
			for (PmCalcBean pmCalcBean : pmCalcBeanMap.values()) {	
				if(pmMoney.containsKey(pmCalcBean.getPromotionCode())){
					pmMoney.put(pmCalcBean.getPromotionCode(), pmMoney.get(pmCalcBean.getPromotionCode()).add(pmCalcBean.getSumMoney()));
				}
				else{
					pmMoney.put(pmCalcBean.getPromotionCode(), pmCalcBean.getSumMoney());
				}
				
				if(pmNum.containsKey(pmCalcBean.getPromotionCode())){
					pmNum.put(pmCalcBean.getPromotionCode(), pmNum.get(pmCalcBean.getPromotionCode()).add(pmCalcBean.getSumNum()));
				}
				else{
					pmNum.put(pmCalcBean.getPromotionCode(), pmCalcBean.getSumNum());
				}
			}
			
			for (PmCalcBean pmCalcBean : pmCalcBeanMap.values()) {
				pmCalcBean.setSumMoney(pmMoney.get(pmCalcBean.getPromotionCode()));
				pmCalcBean.setSumNum(pmNum.get(pmCalcBean.getPromotionCode()));
			}

		
		BigDecimal mzMoney = BigDecimal.ZERO;
		for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
			// Only goods whose contractGoodsGtype is "1" contribute to mzMoney.
			if("1".equals(pmContractGoodsDomain.getContractGoodsGtype())){
				mzMoney = mzMoney.add(pmContractGoodsDomain.getContractGoodsMoney());
			}
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.pmCalcBeanMap", JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));
		//计算所有优惠券结果
		Map<String, BigDecimal> remap = calcPmPlus(pmCalcBeanMap, pmCheckBean, avgList,mzMoney);
		//校验营销金额
		if (checkPmFlag) {
			if(null == remap ){
				pmInfoBean.setFlag("error");
				pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "== null");	
				return pmInfoBean;	
			}
			BigDecimal discountPmAmount = remap.get("discountPmAmount");
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.discountPmAmount", discountPmAmount);
			// remap holds the discount totals for the promotions and coupons; a missing
			// "discountPmAmount" key would fail the comparison below with a NullPointerException.
			if(count>1){
				// count is the number of PM settlement rows seen before the first row whose
				// memberCcode is 1, so the recalculated total is split evenly across them before
				// it is compared. For example, with a total of 30.00 and three PM rows, each row
				// must carry 10.00, rounded half up to two decimals.
				discountPmAmount = discountPmAmount.divide(BigDecimal.valueOf(count), 2 , RoundingMode.HALF_UP);
			
			}
			// compareTo is used rather than equals, so 10.0 and 10.00 count as the same amount.
			// The PM figure must match exactly, while the coupon check below only rejects amounts
			// above the recalculated discount.
			if (pmSettlBlance.compareTo(discountPmAmount) != 0) {
				pmInfoBean.setFlag("error");
				pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "!= " + discountPmAmount);
				return pmInfoBean;
			}
		}

		//校验优惠券金额
		if (checkCopFlag) {

			if(null == remap ){
				pmInfoBean.setFlag("error");
				pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== null");
				return pmInfoBean;	
			}
			BigDecimal discountCopAmount = remap.get("discountCopAmount");
			logger.debug("pm.PROMOTION.PmPromotionServiceImpl.checkPm.copSettlBlance", copSettlBlance);
			logger.debug("pm.PROMOTION.PmPromotionServiceImpl.checkPm.discountCopAmount", discountCopAmount);
			// Coupon settlement may be lower than the computed coupon discount but never higher.
			if (copSettlBlance.compareTo(discountCopAmount) > 0) {
				pmInfoBean.setFlag("error");
				pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + discountCopAmount);
				return pmInfoBean;
			}
		}

		pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.pmInfoBean", JsonUtil.buildNonDefaultBinder().toJson(pmInfoBean));
		return pmInfoBean;

	}
	
	private RsResourceGoods getRsourcesGoods(String goodsCode, String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryMapParam("goodsCode,tenantCode,unwantedRelatedData", new Object[] { goodsCode, tenantCode, "unwantedRelatedData" })));
		Object goodsObj = this.getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);

		if (null != goodsObj) {
			RsResourceGoods rsResourceGoods = (RsResourceGoods) JsonUtil.buildNormalBinder().getJsonToObject(goodsObj.toString(), RsResourceGoods.class);
			return rsResourceGoods;
		}
		return null;
	}

	private RsSku getRsSku(String skuCode, String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("skuCode,tenantCode", new Object[] { skuCode, tenantCode })));
		Object obj = this.getInternalRouter().inInvoke("rs.sku.getSkuByCode", pmap);

		if (null != obj) {
			RsSku rsSku = (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), RsSku.class);
			return rsSku;
		}
		return null;
	}
	private RsSku getRsSkuByno(String skuNo, String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("skuNo", skuNo);
		pmap.put("tenantCode", tenantCode);
		Object obj = this.getInternalRouter().inInvoke("rs.sku.getSkuBySkuNo", pmap);

		if (null != obj) {
			RsSku rsSku = (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), RsSku.class);
			return rsSku;
		}
		return null;
	}
	/**
	 * This returns null if the SKU or its goods cannot be found, or if the property copy fails.
	 * SKU properties are copied after the goods properties, so any field present in both takes the
	 * SKU value.
	 */
	public OcShoppingGoodsDomain getGoodsDomain(String skuCode, String tenantCode) {
		RsSku rsSku = getRsSku(skuCode, tenantCode);
		if (null == rsSku) {
			return null;
		}
		RsResourceGoods rsResourceGoods = getRsourcesGoods(rsSku.getGoodsCode(), tenantCode);
		if (null == rsResourceGoods) {
			return null;
		}
		OcShoppingGoodsDomain ocShoppingGoodsDomain= new OcShoppingGoodsDomain();
		try {
			// The goods record is copied first so the SKU copy on the next line can overwrite
			// shared fields.
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsResourceGoods);
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsSku);
		} catch (Exception e) {
			return null;
		}

		return ocShoppingGoodsDomain;

	}
	/**
	 * This is the same lookup as getPromotionByCode, but without loading the related data.
	 */
	private PmPromotion getPromotionByCodeWithoutRelatatedData(String tenantCode, String promotionCode) throws ApiException {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = getPromotionModelByCode(map);
        return pmPromotion;
    }

    public PmPromotion getPromotionByIdWithoutRelatatedData(Integer promotionId) throws ApiException {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        return pmPromotion;
    }


	@Override
	public PmPromotion getPromotionByCode(String tenantCode, String promotionCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		PmPromotion pmPromotion = getPromotionModelByCode(map);

		// This fills the promotion's related data. The result of getPromotionModelByCode is passed
		// through unchecked, even when no promotion was found.
		getPromotionReRelatedData(pmPromotion);

		return pmPromotion;
	}

	@Override
	public List<PmChannelsend> deletePromotionByCode(String tenantCode, String promotionCode) throws ApiException {

		// The promotion is loaded before deletion so it can still be returned in the "delete"
		// channel messages once its rows are gone.
		PmPromotion pmPromotion = getPromotionByCode(tenantCode, promotionCode);
		if (null == pmPromotion) {
			throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		// The main record is removed before the related data. Both calls run in sequence within
		// this method.
		delPromotionModelByCode(map);

		delPromotionReRelatedData(tenantCode, promotionCode);
		
		List<PmPromotion> list = new ArrayList<>();
		list.add(pmPromotion);
		
		return buidPmChannelsend(list, "delete");
	}
	// promotion_oldcode
	@Override
	public List<PmChannelsend> deleteDisPromotionByOldcode(String tenantCode, String promotionOldcode) throws ApiException {

		// Blank arguments, or no promotion with that old code, give null rather than an empty
		// list.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionOldcode)) {
			return null;
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("promotionOldcode", promotionOldcode);
		List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
		if (ListUtil.isEmpty(pmPromotionList)) {
			return null;
		}
		List<PmChannelsend> rePmChannelsendList= new ArrayList<PmChannelsend>();
		for(PmPromotion pmPromotion : pmPromotionList){
			// Each matching promotion is deleted by its own code, and all of their channel
			// messages are merged.
			List<PmChannelsend> pmChannelsendList = deletePromotionByCode(tenantCode,pmPromotion.getPromotionCode());
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
	}

	@Override
	public void loadPromotionState() {
        // Promotions in data states 4, 1, 3 and DEL are queued for batch coupon processing, in
        // that order. One param map is reused, and only dataState is overwritten between the
        // queries.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("dataState", PromotionConstants.DATA_STATE_4);

        QueryResult<PmPromotion> queryResult = this.queryPromotionPage(param);
        List<PmPromotion> pmPromotionList =queryResult.getList();
        if(null != pmPromotionList && !pmPromotionList.isEmpty()){
  
        	for(PmPromotion pmPromotion : pmPromotionList){

				// Each promotion gets its own BatchCouponPutThread, which is added to the batch
				// coupon service's put pool.
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(),pmPromotion));
				
			}
        }
        		
        
        param.put("dataState", PromotionConstants.DATA_STATE_1);
        pmPromotionList = this.queryPromotionPage(param).getList();
        if(null != pmPromotionList && !pmPromotionList.isEmpty()){
      
        	for(PmPromotion pmPromotion : pmPromotionList){

				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(),pmPromotion));
			
			}
        }
        
        

        param.put("dataState", PromotionConstants.DATA_STATE_3);
        pmPromotionList = this.queryPromotionPage(param).getList();
        if(null != pmPromotionList && !pmPromotionList.isEmpty()){
       
        	for(PmPromotion pmPromotion : pmPromotionList){
			
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(),pmPromotion));
			
			}
        }
        
        

        param.put("dataState", PromotionConstants.DATA_STATE_DEL);
        pmPromotionList = this.queryPromotionPage(param).getList();
        if(null != pmPromotionList && !pmPromotionList.isEmpty()){
  
        	for(PmPromotion pmPromotion : pmPromotionList){

				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(),pmPromotion));
			
			}
        }      
	}
	

}
