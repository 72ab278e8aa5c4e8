package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPutThread;
import com.talvibex.laser.service.pm.batchcoupon.PromotionInPutThread;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.enums.PbCodeEnum;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.model.RsSku;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

	private PmPromotionInService pmPromotionInService;

	private String pmPromotionBaseOpblanceCachekey = "promotionBase-opblance";


    /**
     * 订单核价
     */
    @Override
    public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList, List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
        PmInfoBean pmInfoBean = new PmInfoBean();

        pmInfoBean.setFlag("true");
		// No settlement lines means there is nothing to verify, so the result is "true" even if
		// goods or pmCheckBean are missing.
		if (ListUtil.isEmpty(ocContractSettlDomainList)) {
			return pmInfoBean;
		}
		if (ListUtil.isEmpty(pmContractGoodsDomainList)) {
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("没有sku信息");
			return pmInfoBean;
		}
		// A null pmCheckBean returns the same message as an empty goods list.
		if (null == pmCheckBean) {
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("没有sku信息");
			return pmInfoBean;
		}

        boolean checkPmFlag = false;
        boolean checkCopFlag = false;
        boolean checkApmFlag = false;
        //支付金额资金
        BigDecimal pmSettlBlance = BigDecimal.ZERO;  //PM +BPM
        BigDecimal copSettlBlance = BigDecimal.ZERO; //COP +BCOP
        BigDecimal apmSettlBlance = BigDecimal.ZERO; //直降
        Map<String,String> promotionPmMap = new HashMap<>();
        Map<String,String> promotionCopMap = new HashMap<>();
        Map<String,String> promotionApmMap = new HashMap<>();
		String pbType = "";
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            if (ocContractSettlDomain.getContractSettlBlance().equals("PM")) {
                pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpno());
                checkPmFlag = true;
            }else  if (ocContractSettlDomain.getContractSettlBlance().equals("BPM")) {
                pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpno());
                checkPmFlag = true;
            } else if (ocContractSettlDomain.getContractSettlBlance().equals("COP")) {
                copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpemo());
                checkCopFlag = true;
            } else  if (ocContractSettlDomain.getContractSettlBlance().equals("BCOP")){
                copSettlBlance =copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpemo());
                checkCopFlag = true;
            } else if (ocContractSettlDomain.getContractSettlBlance().equals("APM")) {
                apmSettlBlance = apmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                // The APM map is keyed by Opno1 with Opno as its value, unlike the PM and COP
                // maps, which are keyed by Opno.
                promotionApmMap.put(ocContractSettlDomain.getContractSettlOpno1(),ocContractSettlDomain.getContractSettlOpno());
                checkApmFlag = true;
            } else {
            	// 合同基础活动标记取活动类型，租户未配置时取默认租户
                pbType = DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+ocContractSettlDomain.getTenantCode());
				if (StringUtils.isBlank(pbType)){
					pbType = DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+"00000000");
				}
				if (StringUtils.isNotBlank(pbType)){
					// 合同基础活动标记0优惠活动
					if ("0".equals(pbType)){
						pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
						promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpno());
						checkPmFlag = true;
					} else if ("1".equals(pbType)){
						copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
						promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpemo());
						checkCopFlag = true;
					}
				}
            }
        }
        // If no line is a PM, COP or APM discount, the order passes without running any
        // calculation.
        if (!checkPmFlag && !checkCopFlag && !checkApmFlag){
            return pmInfoBean;
        }
        //分摊金额后的匹配商品（活动优惠的商品）
        List<PmContractGoodsDomain> avgList = new ArrayList<PmContractGoodsDomain>();

        // makeApmcal runs even when no APM line exists; its result is only checked when
        // checkApmFlag is set.
        Map<String, BigDecimal> aPmmap = makeApmcal(pmContractGoodsDomainList,pmCheckBean,promotionApmMap);

        if (checkApmFlag){
			if (null == aPmmap) {
				pmInfoBean.setFlag("error");
				pmInfoBean.setMsg("直降优惠活动数据出错 " + apmSettlBlance + "== null");
				return pmInfoBean;
			}
            BigDecimal discountPmAmount = aPmmap.get("discountApmAmount");
            // compareTo is used instead of equals so that amounts with different scales still
            // match; for example, 5.0 and 5.00 compare as equal.
            if (apmSettlBlance.compareTo(discountPmAmount) != 0) {
                pmInfoBean.setFlag("error");
                pmInfoBean.setMsg("直降优惠活动数据出错 " + apmSettlBlance + "!= " + discountPmAmount);
                return pmInfoBean;
            }
            // 扣减直降金额
            pmSettlBlance = pmSettlBlance.subtract(discountPmAmount);
        }
        if (checkPmFlag || checkCopFlag) {
            //组装PmCalcBean
            Map<String, PmCalcBean> pmCalcBeanMap = makePmcal(pmContractGoodsDomainList, promotionPmMap, promotionCopMap, pmCheckBean, avgList);
            // An empty calculation map is reported as the promotion having ended.
            if (MapUtil.isEmpty(pmCalcBeanMap)) {
                logger.error("pm.PmPromotionServiceImpl.checkPm.null", promotionPmMap);
                pmInfoBean.setFlag("error");
                pmInfoBean.setMsg("活动已结束");
                return pmInfoBean;
            }

            for (String promotionCode:pmCalcBeanMap.keySet()){
                PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode);
                // The cached promotion lookup uses the tenant of the first goods line, so all
                // lines are assumed to share one tenant.
                PmPromotionInDomain pmPromotionInDomain = getremotPmCacheObject("pm-promotion-" + pmCalcBean.getPromotionCode() + "-" + pmContractGoodsDomainList.get(0).getTenantCode());
                //整单活动：合计金额、数量、重量时加上未匹配活动的商品
                if (null!=pmPromotionInDomain&&PbCodeEnum._0006.getCode().equals(pmPromotionInDomain.getPbCode())&& "1".equals(pmPromotionInDomain.getPromotionWhole())){
                    // skuCodes is a comma-joined string and contains() is a substring test, so a
                    // SKU code that is a substring of a matched code counts as matched and is not
                    // added to the totals.
                    String skuCodes = pmCalcBean.getPmContractGoodsDomainList().stream().map(u -> u.getSkuCode()).collect(Collectors.joining(","));
                    for (PmContractGoodsDomain ocShoppingGoodsDomain : pmContractGoodsDomainList){
                        if (!skuCodes.contains(ocShoppingGoodsDomain.getSkuCode())){
                            // Unmatched goods add price times quantity to the sum, quantity to the
                            // count, and unit weight times quantity to the weight; for example,
                            // price 12.50 and quantity 2 add 25.00 to the sum.
                            pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
                            pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
                            pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
                        }
                        logger.debug("pm.PmPromotionServiceImpl.checkPm.SumMoney", pmCalcBean.getPromotionCode() + ":::::" + pmCalcBean.getSumMoney());
                    }
                }
            }

            //计算优惠
            logger.error("pm.PmPromotionServiceImpl.checkPm.pmCalcBeanMap："+JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));
            logger.error("pm.PmPromotionServiceImpl.checkPm.pmCheckBean："+JsonUtil.buildNormalBinder().toJson(pmCheckBean));
            logger.error("pm.PmPromotionServiceImpl.checkPm.avgList："+JsonUtil.buildNormalBinder().toJson(avgList));

            // Both the PM and COP checks use this one result, which holds the keys
            // discountPmAmount and discountCopAmount.
            Map<String, BigDecimal> remap = calcPm(pmCalcBeanMap, pmCheckBean, avgList, null);
            logger.error("pm.PmPromotionServiceImpl.checkPm.remap："+JsonUtil.buildNormalBinder().toJson(remap));
            logger.error("pm.PmPromotionServiceImpl.checkPm.checkPmFlag："+checkPmFlag);
            logger.error("pm.PmPromotionServiceImpl.checkPm.pmSettlBlance："+pmSettlBlance);
            if (checkPmFlag) {
				if (null == remap) {
					pmInfoBean.setFlag("error");
					pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "== null");
					return pmInfoBean;
				}
                BigDecimal discountPmAmount = remap.get("discountPmAmount");
                if (pmSettlBlance.compareTo(discountPmAmount) != 0) {
                    pmInfoBean.setFlag("error");
                    pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "!= " + discountPmAmount);
                    return pmInfoBean;
                }
            }
            if (checkCopFlag) {
				if (null == remap) {
					pmInfoBean.setFlag("error");
					pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== null");
					return pmInfoBean;
				}
                // Without the allowed band, the coupon total must equal the computed coupon
                // discount exactly.
                if (!pmCheckBean.getCheckAllowedBand()) {
                    BigDecimal discountCopAmount = remap.get("discountCopAmount");
                    if (copSettlBlance.compareTo(discountCopAmount) != 0) {
                        pmInfoBean.setFlag("error");
                        pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + discountCopAmount);
                        return pmInfoBean;
                    }
                } else {
                    // 允许0.01的误差
                    BigDecimal discountCopAmount = remap.get("discountCopAmount");
                    BigDecimal temp = copSettlBlance.subtract(discountCopAmount);
                    logger.error("pm.PmPromotionServiceImpl.checkPm.getCheckAllowedBand",temp);
                    // With the allowed band on, a coupon difference within plus or minus 0.01
                    // passes; for example, 10.00 settled against 9.995 computed leaves 0.005 and
                    // passes. The bounds come from the double constructor, so they are the binary
                    // values nearest 0.01 rather than exactly 0.01.
                    if (temp.compareTo(new BigDecimal(0.01)) > 0 || temp.compareTo(new BigDecimal(-0.01)) < 0) {
                        pmInfoBean.setFlag("error");
                        pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + discountCopAmount);
                        return pmInfoBean;
                    }
                }

            }
        }
        // Goods are attached only on the success path; every error return leaves the list unset.
        pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
        return pmInfoBean;
    }



	private RsResourceGoods getRsourcesGoods(String goodsCode,String tenantCode){

		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryMapParam("goodsCode,tenantCode,unwantedRelatedData",new Object[]{goodsCode,tenantCode,"unwantedRelatedData"})));
		Object goodsObj = getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);
		if (null != goodsObj) {
			return (RsResourceGoods) JsonUtil.buildNormalBinder().getJsonToObject(goodsObj.toString(), RsResourceGoods.class);
		}

		return null;
	}

	private RsSku getRsSku(String skuCode,String tenantCode){
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("skuCode,tenantCode",new Object[]{skuCode,tenantCode})));
		Object obj = getInternalRouter().inInvoke("rs.sku.getSkuByCode", pmap);
		if (null != obj) {
			return (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), RsSku.class);
		}
		return null;
	}

	/**
	 * Returns null if the SKU or its goods record cannot be found, or if property copying fails.
	 * SKU properties are copied after goods properties, so same-named fields take the SKU values.
	 */
	public OcShoppingGoodsDomain getGoodsDomain(String skuCode,String tenantCode){
		RsSku rsSku = getRsSku(skuCode,tenantCode);
		if (null == rsSku){
			return null;
		}
		RsResourceGoods rsResourceGoods =getRsourcesGoods(rsSku.getGoodsCode(),tenantCode);
		if (null == rsResourceGoods){
			return null;
		}
		OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsResourceGoods);
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsSku);
			return ocShoppingGoodsDomain;
		}catch (Exception e){
		}
		return null;
	}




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
		getPromotionReRelatedData(pmPromotion);

		return pmPromotion;
	}

	@Override
	public PmPromotion getPromotionByCodeMain(String tenantCode, String promotionCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);

		return getPromotionModelByCode(map);
	}

	@Override
	public List<PmChannelsend> deletePromotionByCode(String tenantCode, String promotionCode) throws ApiException {
		PmPromotion pmPromotion = getPromotionByCode(tenantCode, promotionCode);
		if (null == pmPromotion) {
			throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		delPromotionModelByCode(map);
		delPromotionReRelatedData(tenantCode, promotionCode);

		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		return buidPmChannelsend(list, "delete");
	}

	@Override
	public List<PmChannelsend> deleteDisPromotionByOldcode(String tenantCode, String promotionOldcode) throws ApiException {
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
		List<PmChannelsend> rePmChannelsendList = new ArrayList<PmChannelsend>();
		for (PmPromotion pmPromotion : pmPromotionList) {
			List<PmChannelsend> pmChannelsendList = deletePromotionByCode(tenantCode, pmPromotion.getPromotionCode());
			if (ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
	}

	
	@Override
	public void loadPromotionState(){
		
		//按活动状态启动活动线程
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("dataState", PromotionConstants.DATA_STATE_4);

		QueryResult<PmPromotion> queryResult = queryPromotionPage(param);
		List<PmPromotion> pmPromotionList = queryResult.getList();
		if(null != pmPromotionList && !pmPromotionList.isEmpty()){
			for(PmPromotion pmPromotion : pmPromotionList){
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}

		param.put("dataState", PromotionConstants.DATA_STATE_1);
		pmPromotionList = queryPromotionPage(param).getList();
		if(null != pmPromotionList && !pmPromotionList.isEmpty()){
			for(PmPromotion pmPromotion : pmPromotionList){
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
		
		param.put("dataState", PromotionConstants.DATA_STATE_3);
		pmPromotionList = queryPromotionPage(param).getList();
		if(null != pmPromotionList && !pmPromotionList.isEmpty()){
			for(PmPromotion pmPromotion : pmPromotionList){
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
		//启动 已删除的活动
		param.put("dataState", PromotionConstants.DATA_STATE_DEL);
		pmPromotionList = queryPromotionPage(param).getList();
		if(null != pmPromotionList && !pmPromotionList.isEmpty()){
			for (PmPromotion pmPromotion : pmPromotionList) {
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(),pmPromotion));
			}
		}

		param.put("dataState", PromotionConstants.DATA_STATE_6);
		QueryResult<PmPromotionIn> pmPromotionInQueryResult =  pmPromotionInService.queryPromotionInPage(param);
		if (ListUtil.isNotEmpty(pmPromotionInQueryResult.getList())){
			for (PmPromotionIn pmPromotionIn : pmPromotionInQueryResult.getList()){
				getPromotionInThreadService().addPutPool(new PromotionInPutThread(getPromotionInThreadService(),pmPromotionIn));
			}
		}
	}

}
