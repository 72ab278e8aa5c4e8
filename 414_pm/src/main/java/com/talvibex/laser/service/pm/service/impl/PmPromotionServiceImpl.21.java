package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.domain.ocshop.PromotionForOcReDomain;
import com.talvibex.laser.service.pm.enums.PbCodeEnum;
import com.talvibex.laser.service.pm.es.SendPutThread;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {
	private PmPromotionMapper pmPromotionMapper;

	private PmPromotionInService pmPromotionInService;

	/**
	 * Adds num to the cached couponOnceNumd and usercouponAmt to promotionPuamt under a
	 * distributed lock whose key is separate from the data key. c counts attempts; callers start
	 * it at whatever value they pass, and the call fails once c reaches 100.
	 */
	private void updateNumd(String tenantCode, String promotionCode, int num,BigDecimal usercouponAmt, int c){
		String cacheKey = promotionCode + "-"+tenantCode;
		// setnx with a 2-second expiry, so a holder that dies without reaching the del below
		// blocks others for at most that long.
		boolean flag = DisUtil.setnx("PmPromotionInDomain-d-" + promotionCode + "-" + tenantCode, promotionCode
				+ "-" + tenantCode, 2);// 加锁
		if (!flag) {
			if(c==100){
				throw new ApiException("获取锁失败，数据回滚");
			}else {
				try {
					// A random 100–500 ms wait spreads out competing retries so they do not all
					// hit the lock again at the same moment.
					Thread.sleep(ThreadLocalRandom.current().nextLong(100L, 500L));
				} catch (InterruptedException e) {
					throw new ApiException("线程错误，数据回滚");
				}
			}
			// Retries by recursion with c + 1; up to about 100 frames deep, sleeping each time,
			// before the ApiException above rolls the caller back.
			updateNumd(tenantCode, promotionCode, num,usercouponAmt,c + 1);
			return ;
		}
		// Reads the per-promotion cache entry; the update is written both to the "pm-promotion"
		// map field and to this standalone key so the two copies stay equal.
		PmPromotionInDomain pmPromotionInDomain = getremotCacheObject("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
		if (null != pmPromotionInDomain) {
			// Null counters and amounts count as zero, so a first update on a fresh entry adds
			// onto 0 rather than failing.
			if (null == pmPromotionInDomain.getCouponOnceNumd()) {
				pmPromotionInDomain.setCouponOnceNumd(0);
			}
			pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd() + num);
			if (null == pmPromotionInDomain.getPromotionPuamt()) {
				pmPromotionInDomain.setPromotionPuamt(BigDecimal.ZERO);
			}
			if (null == usercouponAmt) {
				usercouponAmt = BigDecimal.ZERO;
			}
			pmPromotionInDomain.setPromotionPuamt(pmPromotionInDomain.getPromotionPuamt().add(usercouponAmt));
			DisUtil.setMapVer("pm-promotion", cacheKey,JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
			// 刷新缓存
			DisUtil.setVer("pm-promotion-" + cacheKey,JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		} else {
			logger.error("pm.PmPromotionServiceImpl.updateSendNum.pmPromotionInDomain.pmPromotionInDomain.null", cacheKey);
		}
		// Releases the lock on both the updated and the missing-entry paths. An exception between
		// setnx and this line leaves the lock to expire after 2 seconds.
		DisUtil.del("PmPromotionInDomain-d-" + promotionCode + "-" + tenantCode);
	}

	@Override
	public List<PmChannelsend> updateSendNump(String tenantCode, String promotionCode, int num)throws ApiException {
		// Persists the count first, then updates the in-service copy, then bumps the cached map
		// entry. The cache always adds 1 regardless of num.
		updateSendNumPromotionpModel(tenantCode,promotionCode,num);
		pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);
		String cacheKey = promotionCode + "-"+tenantCode;
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain)DisUtil.getMapJson("pm-promotion", cacheKey,PmPromotionInDomain.class);
		if (null != pmPromotionInDomain) {
			if (null == pmPromotionInDomain.getCouponOnceNump()) {
				pmPromotionInDomain.setCouponOnceNump(0);
			}
			pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump() + 1);
			DisUtil.setMapVer("pm-promotion", cacheKey,JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		}

		//判断活动是否完成
		PmPromotion pmPromotion = this.getPromotionByCode(tenantCode, promotionCode);
		if(null == pmPromotion){
			return null;
		}
		
		// A null completion setting is treated as 0, meaning the completion flow below may run.
		if(null == pmPromotion.getPromotionOkconf()){
			pmPromotion.setPromotionOkconf(0);
		}
		if(1 == pmPromotion.getPromotionOkconf()){//活动完成配置，不走活动完成流程
			return null;
		}
		
		if(null == pmPromotion.getCouponOnceNump()){
			pmPromotion.setCouponOnceNump(0);
		}
		// The promotion completes only when the recorded couponOnceNump exactly equals
		// couponOnceNumso. Overshooting the target never triggers completion. A null
		// couponOnceNumso throws on unboxing.
		if(pmPromotion.getCouponOnceNump().intValue() != pmPromotion.getCouponOnceNumso().intValue()){
			return null;
		}
		//成功完成活动设置，设置数据完成 
		updateStatePromotionpModel(tenantCode,promotionCode,1,0);
		pmPromotionInService.updateState(tenantCode,promotionCode,1,0);

		pmPromotion.setPromotionState(1);
		List<PmPromotion> list = new ArrayList<>();
		list.add(pmPromotion);
		return this.buidPmChannelsend(list,"send");

	}
	@Override
	public void updatePromotionOcodeByCode(String tenantCode,String promotionCode, String promotionOcode)throws ApiException {
		// Blank arguments are only logged and the update is skipped, so callers get no error.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) || StringUtils.isBlank(promotionOcode)) {
			logger.error("pm.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
			return;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode",promotionCode);
		map.put("promotionOcode",promotionOcode);
		pmPromotionMapper.updatePromotionOcodeByCode(map);
	}

	@Override
	public void updatePromotionMemoByCode(String tenantCode,String promotionCode, String memo)throws ApiException {
		// memo may be null or blank and is passed through as is; only the two codes are required.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) ) {
			logger.error("pm.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
			return;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode",promotionCode);
		map.put("memo",memo);
		pmPromotionMapper.updatePromotionMemoByCode(map);
	}

	@Override
	public void sendPromotionGoods(Integer promotionId) throws ApiException {
		PmPromotion promotion = this.getPromotion(promotionId);
		List<PmPromotion> list = new ArrayList<>();
		list.add(promotion);
		// Builds the "updataGs" channel records and queues them on the send pool; nothing is
		// queued when the builder returns an empty list.
		List<PmChannelsend> resendList = buidPmChannelsend(list,"updataGs");
		if (ListUtil.isNotEmpty(resendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(
					new SendPutThread(PmChannelsendServiceImpl.getSendService(), resendList));
		}

	}
	@Override
	public void sendPromotionDeleteGoods(Integer promotionId)throws ApiException {
		PmPromotion promotion = this.getPromotion(promotionId);
		List<PmPromotion> promotionList = new ArrayList<>();
		promotionList.add(promotion);
		List<PmChannelsend> pmChannelsendList = buidPmChannelsend(promotionList,"deleteGs");
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void updatePromotionDataOpnextbillstate(String tenantCode, String promotionCode, String memo,Integer dataOpnextbillstate)throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) ) {
			logger.error("pm.PmPromotionServiceImpl.updatePromotionDataOpnextbillstate.null");
			return;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode",promotionCode);
		map.put("memo",memo);
		map.put("dataOpnextbillstate",dataOpnextbillstate);
		pmPromotionMapper.updatePromotionDataOpnextbillstate(map);
	}

	/**
	 * Returns null, not an empty list, for empty input. Each result keeps a reference to its
	 * source domain along with the copied fields.
	 */
	private List<PromotionForOcReDomain> makePromotionList(List<PmPromotionInDomain> pmPromotionInDomainList) {
		if (ListUtil.isEmpty(pmPromotionInDomainList)) {
			return null;
		}
		List<PromotionForOcReDomain> pmPromotionList = new ArrayList<>();
		for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
			PromotionForOcReDomain promotionForOcReDomain = new PromotionForOcReDomain();
			promotionForOcReDomain.setPmPromotionInDomain(pmPromotionInDomain);
			promotionForOcReDomain.setPbCode(pmPromotionInDomain.getPbCode());
			promotionForOcReDomain.setPbName(pmPromotionInDomain.getPbName());
			promotionForOcReDomain.setPromotionCode(pmPromotionInDomain.getPromotionCode());
			promotionForOcReDomain.setPromotionName(pmPromotionInDomain.getPromotionName());
			promotionForOcReDomain.setPromotionInType(pmPromotionInDomain.getPromotionInType());
			promotionForOcReDomain.setPmBean(pmPromotionInDomain.getPmBean());
			promotionForOcReDomain.setTenantCode(pmPromotionInDomain.getTenantCode());
			promotionForOcReDomain.setPromotionBegintime(pmPromotionInDomain.getPromotionBegintime());
			promotionForOcReDomain.setPromotionEndtime(pmPromotionInDomain.getPromotionEndtime());
			pmPromotionList.add(promotionForOcReDomain);
		}
		return pmPromotionList;
	}

	@Override
	public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {

		if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
			return null;
		}
		logger.debug("pm.PmPromotionServiceImpl.checkPromotionForShoppingList", JsonUtil.buildNonNullBinder().toJson(ocShoppingDomainList) + "pmCheckBean" + JsonUtil.buildNonNullBinder().toJson(pmCheckBean));
		// 生成商品活动信息
		ocShoppingDomainList = this.makePmGoods(ocShoppingDomainList, pmCheckBean);
		logger.debug("pm.PmPromotionServiceImpl.checkPromotionForShoppingList.makePmGoods", JsonUtil.buildNonNullBinder().toJson(ocShoppingDomainList));
		if (ListUtil.isEmpty(ocShoppingDomainList)) {
			logger.error("pm.PmPromotionServiceImpl.checkPromotionForShoppingList", "isnull");
			return null;
		}
		// Maps a promotion code to the packages with promotionInType "8". These are priced
		// together after every shopping domain has been scanned, so one promotion spread over
		// several shops is computed once.
		Map<String, List<OcShoppingpackgeDomain>> bpmMap = new HashMap<>();
		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			this.checkShoppingGoods(pmCheckBean, ocShoppingDomain, bpmMap);
		}
		logger.debug("pm.PmPromotionServiceImpl.checkPromotionForShoppingList.checkShoppingGoods", JsonUtil.buildNonNullBinder().toJson(ocShoppingDomainList) + "::::::" + bpmMap + ":" + JsonUtil.buildNonNullBinder().toJson(bpmMap));
		if (MapUtil.isEmpty(bpmMap)) {
			return ocShoppingDomainList;
		}
		for (String key : bpmMap.keySet()) {
			List<OcShoppingpackgeDomain> bpmlist = bpmMap.get(key);
			if (ListUtil.isEmpty(bpmlist)) {
				continue;
			}
			// The first package of a group becomes the accumulator and is mutated in place.
			// Example: sums 100 and 50 give the first package a sumMoney of 150 before calcPm
			// runs.
			int i = 0;
			OcShoppingpackgeDomain sumocShoppingpackgeDomain = null;
			for (OcShoppingpackgeDomain ocShoppingpackgeDomain : bpmlist) {
				if (0 == i) {
					sumocShoppingpackgeDomain = ocShoppingpackgeDomain;
				} else {
					sumocShoppingpackgeDomain.setSumMoney(sumocShoppingpackgeDomain.getSumMoney().add(ocShoppingpackgeDomain.getSumMoney()));
					sumocShoppingpackgeDomain.setSumNum(sumocShoppingpackgeDomain.getSumNum().add(ocShoppingpackgeDomain.getSumNum()));
					sumocShoppingpackgeDomain.setSumRefMoney(sumocShoppingpackgeDomain.getSumRefMoney().add(ocShoppingpackgeDomain.getSumRefMoney()));
					sumocShoppingpackgeDomain.setSumWeight(sumocShoppingpackgeDomain.getSumWeight().add(ocShoppingpackgeDomain.getSumWeight()));
				}
				i++;
			}

			// 汇总后统一计算，结果写回同一活动的各个包裹
			if (null != this.calcPm(sumocShoppingpackgeDomain)) {
				sumocShoppingpackgeDomain.setGoodsPmoney(sumocShoppingpackgeDomain.getDisMoney());
				// Copies the combined result, including the combined sums, onto every package in
				// the group. Each then reports the group totals, not its own.
				for (OcShoppingpackgeDomain ocShoppingpackgeDomain : bpmlist) {
					ocShoppingpackgeDomain.setGiftList(sumocShoppingpackgeDomain.getGiftList());
					ocShoppingpackgeDomain.setAve(sumocShoppingpackgeDomain.isAve());
					ocShoppingpackgeDomain.setSumMoney(sumocShoppingpackgeDomain.getSumMoney());
					ocShoppingpackgeDomain.setSumNum(sumocShoppingpackgeDomain.getSumNum());
					ocShoppingpackgeDomain.setSumRefMoney(sumocShoppingpackgeDomain.getSumRefMoney());
					ocShoppingpackgeDomain.setSumWeight(sumocShoppingpackgeDomain.getSumWeight());
					ocShoppingpackgeDomain.setSumAveMoney(sumocShoppingpackgeDomain.getSumAveMoney());
					ocShoppingpackgeDomain.setDisMoney(sumocShoppingpackgeDomain.getDisMoney());
					ocShoppingpackgeDomain.setDisMsg(sumocShoppingpackgeDomain.getDisMsg());
					ocShoppingpackgeDomain.setDisNextMsg(sumocShoppingpackgeDomain.getDisNextMsg());
					ocShoppingpackgeDomain.setGoodsPmoney(sumocShoppingpackgeDomain.getGoodsPmoney());
				}
			}
		}

		return ocShoppingDomainList;
	}

	private void checkShoppingGoods(PmCheckBean pmCheckBean, OcShoppingDomain ocShoppingDomain, Map<String, List<OcShoppingpackgeDomain>> bpmMap) {
		if (null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
			logger.error("pm.PmPromotionServiceImpl.checkShoppingGoods", "isnull");
			return;
		}
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
			ocShoppingpackgeDomain.setPmCheckBean(pmCheckBean);
			//单品全场活动
			PmPromotionInDomain pmPromotionInDomain = getremotCacheObject("pm-promotion-"+ocShoppingpackgeDomain.getPromotionCode()+"-"+ocShoppingpackgeDomain.getTenantCode(),PmPromotionInDomain.class);
			// For a whole-store 0006 promotion, unchecked goods from every package of this shop
			// whose SKU is not already in this package are added into its sums. Goods with a blank
			// or matching goodsSpec5 are included.
			if(pmPromotionInDomain != null && PbCodeEnum._0006.getCode().equals(pmPromotionInDomain.getPbCode())){
				if("1".equals(pmPromotionInDomain.getPromotionWhole())){
					if(PbCodeEnum._0006.getCode().equals(ocShoppingpackgeDomain.getPbCode())){
						// The match is a substring test on the comma-joined SKU list, so a SKU
						// contained inside another SKU code counts as present.
						String skuCodes = ocShoppingpackgeDomain.getShoppingGoodsList().stream().map(u -> u.getSkuCode()).collect(Collectors.joining(","));
						// toMap throws on duplicate SKU codes within one package.
						Map<String,String> skuCodeMap =  ocShoppingpackgeDomain.getShoppingGoodsList().stream().collect(Collectors.toMap(PmGoodsBean::getSkuCode, PmGoodsBean::getGoodsSpec5));
						for (OcShoppingpackgeDomain shoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
							for (OcShoppingGoodsDomain ocShoppingGoodsDomain : shoppingpackgeDomain.getShoppingGoodsList()) {
								// getShoppingGoodsCheck() is unboxed for the comparison; a null
								// value throws.
								if(ocShoppingGoodsDomain.getShoppingGoodsCheck() == 0){
									if(!skuCodes.contains(ocShoppingGoodsDomain.getSkuCode())){
										if(StringUtils.isBlank(skuCodeMap.get(ocShoppingGoodsDomain.getSkuCode())) || skuCodeMap.get(ocShoppingGoodsDomain.getSkuCode()).equals(ocShoppingGoodsDomain.getGoodsSpec5())){
											logger.debug("pm.PmPromotionServiceImpl.checkShoppingGoods.SumMoney1",ocShoppingpackgeDomain.getPromotionCode()+":::::"+ocShoppingGoodsDomain.getShoppingGoodsId()+":::::"+ocShoppingpackgeDomain.getSumMoney());
											ocShoppingpackgeDomain.setSumMoney(ocShoppingpackgeDomain.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
											ocShoppingpackgeDomain.setSumNum(ocShoppingpackgeDomain.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
											ocShoppingpackgeDomain.setSumWeight(ocShoppingpackgeDomain.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
											logger.debug("pm.PmPromotionServiceImpl.checkShoppingGoods.SumMoney2",ocShoppingpackgeDomain.getPromotionCode()+":::::"+ocShoppingGoodsDomain.getShoppingGoodsId()+":::::"+ocShoppingpackgeDomain.getSumMoney());
										}
									}
								}
							}
						}
						logger.debug("pm.PmPromotionServiceImpl.checkShoppingGoods.SumMoney3",ocShoppingpackgeDomain.getPromotionCode()+":::::"+ocShoppingpackgeDomain.getSumMoney());
					}
				}
			}

			// Grouped packages skip calcPm and makeNprice here; checkPromotionForShoppingList
			// computes them after grouping.
			if ("8".equals(ocShoppingpackgeDomain.getPromotionInType())) {// 按活动编码归组，稍后汇总计算
				List<OcShoppingpackgeDomain> bpmlist = bpmMap.get(ocShoppingpackgeDomain.getPromotionCode());
				if (null == bpmlist) {
					bpmlist = new ArrayList<>();
					bpmMap.put(ocShoppingpackgeDomain.getPromotionCode(), bpmlist);
				}
				bpmlist.add(ocShoppingpackgeDomain);
				continue;
			}
			if (null != this.calcPm(ocShoppingpackgeDomain)) {
				ocShoppingpackgeDomain.setGoodsPmoney(ocShoppingpackgeDomain.getDisMoney());
				this.makeNprice(ocShoppingpackgeDomain, pmCheckBean);
			}
		}
	}

	private void makeNprice(OcShoppingpackgeDomain ocShoppingpackgeDomain, PmCheckBean pmCheck) {
		if (null == ocShoppingpackgeDomain || null == ocShoppingpackgeDomain.getPromotionInType() || ListUtil.isEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())) {
			logger.error("pm.PmPromotionServiceImpl.makeNprice", "isnull");
			return;
		}
		// Goods of a 0024 package have all their promotions re-priced. This does not return, so
		// the type-5 pass below may also run.
		if ("0024".equals(ocShoppingpackgeDomain.getPbCode())) {
			for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
				if (ListUtil.isEmpty(ocShoppingGoodsDomain.getPmPromotionList())) {
					continue;
				}
				for (PromotionForOcReDomain promotionForOcReDomain : ocShoppingGoodsDomain.getPmPromotionList()) {
					if (null == promotionForOcReDomain) {
						continue;
					}
					this.makeNprice(promotionForOcReDomain, ocShoppingGoodsDomain, pmCheck);
				}
			}
		}
		if (!"5".equals(ocShoppingpackgeDomain.getPromotionInType())) {
			return;
		}
		for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
			if (ListUtil.isEmpty(ocShoppingGoodsDomain.getPmPromotionList())) {
				continue;
			}
			for (PromotionForOcReDomain promotionForOcReDomain : ocShoppingGoodsDomain.getPmPromotionList()) {
				// The type-5 pass considers only 0022 and 0031 promotions, and only the one
				// matching the goods' selected promotion (shoppingGoodsPm).
				if (null == promotionForOcReDomain || !(StringUtils.equals(promotionForOcReDomain.getPbCode(), PbCodeEnum._0022.getCode()) || StringUtils.equals(promotionForOcReDomain.getPbCode(), PbCodeEnum._0031.getCode()))) {
					continue;
				}

				if (!StringUtils.equals(promotionForOcReDomain.getPromotionCode(), ocShoppingGoodsDomain.getShoppingGoodsPm())) { // 选中活动匹配商品活动
					continue;
				}

				if (StringUtils.equals(promotionForOcReDomain.getPbCode(), PbCodeEnum._0022.getCode())) {
					this.makeNprice(promotionForOcReDomain, ocShoppingGoodsDomain, pmCheck);
				} else if (StringUtils.equals(promotionForOcReDomain.getPbCode(), PbCodeEnum._0031.getCode())) {
					this.makeDdNprice(promotionForOcReDomain, ocShoppingGoodsDomain, pmCheck);
				}
			}
		}
	}
}
