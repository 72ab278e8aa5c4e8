package com.talvibex.laser.service.pm.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractGoodsReDomain;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class PmChannelsendBaseServiceImpl extends BaseServiceImpl implements PmChannelsendBaseService {
	
	PmPromotionService pmPromotionService;

	PmUserCouponsendService pmUserCouponsendService;
	
	@Override
	public String sendSaveJointCouponDistribution(String pbCode,SkuBean skuBean , String tenantCode) throws ApiException {

		// 参数检查
		if (StringUtils.isBlank(pbCode) || null == skuBean ||StringUtils.isBlank(tenantCode) ) {
			// Missing input is answered with "success" rather than an error, so callers cannot
			// tell a skipped call from a completed one.
			return "success";
		}

		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("pbCode", pbCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("list", "list");
		paramMap.put("dataState", PromotionConstants.DATA_STATE_1);
		//查询促销信息
		QueryResult<PmPromotion> pmPromotionQueryResult = pmPromotionService.queryPromotionPage(paramMap);

		if (null ==pmPromotionQueryResult || ListUtil.isEmpty(pmPromotionQueryResult.getList())) {
			logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionQueryResult.null");
			return "success";
		}
		PmCheckBean pmCheckBean = skuBean.getPmCheckBean();
		logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmCheckBean", JsonUtil.buildNormalBinder().toJson(pmCheckBean));
		List<SkuBean> skuBeanList = skuBean.getSkuBeanList();
		List<PmPromotion> list = pmPromotionQueryResult.getList();
		for (PmPromotion pmPromotion : list) {
			//联动派券
			if (pmPromotion.getPromotionOstate() != null && "1".equals(pmPromotion.getPromotionOstate())) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.执行联动派券",pmPromotion.getPromotionOstate());
				//获取查询合同的时间范围
				Date promotionBegintime = pmPromotion.getPromotionBegintime();
				Date promotionEndtime = pmPromotion.getPromotionEndtime();
				Map<String, Object> map = Maps.newHashMap();

				// pmCheckBean and its userBean are used without a null check, so both must be
				// present on skuBean.
				String memberCode = pmCheckBean.getUserBean().getMemberCode();
				map.put("tenantCode", pmPromotion.getTenantCode());
				map.put("memberCode",memberCode);
				// Both bounds go out as epoch milliseconds in string form. A promotion with a null
				// begin or end time throws here.
				map.put("promotionBegintime",String.valueOf(promotionBegintime.getTime()));
				map.put("promotionEndtime",String.valueOf(promotionEndtime.getTime()));
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.map.", JsonUtil.buildNormalBinder().toJson(map));
				String contractGoodsStr =  internalInvoke("oc.contract.queryContractGoodsByGmtCreate", map);
				if (StringUtils.isBlank(contractGoodsStr)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.contractStr.",  JsonUtil.buildNormalBinder().toJson(map));
					continue;
				}
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.contractGoodsStr", JsonUtil.buildNormalBinder().toJson(contractGoodsStr));

				List<Map<String, Object>> parse = (List)  JSONArray.parse(contractGoodsStr);
				List<OcContractGoodsReDomain> ocContractGoodsReDomainList = transAgain(parse);
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.ocContractGoodsReDomainList", JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomainList));

				if (ListUtil.isEmpty(ocContractGoodsReDomainList)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.ocContractGoodsReDomainList.",  JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomainList));
					continue;
				}
				// Contract goods with contractType "80" never count toward the paid amount.
				List<OcContractGoodsReDomain> ocContractGoodsReDomains = ocContractGoodsReDomainList.stream().filter(contract -> !"80".equals(contract.getContractType())).collect(Collectors.toList());
				if (ListUtil.isEmpty(ocContractGoodsReDomains)) {
					continue;
				}
				//促销对象校验
				List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();
				if (ListUtil.isNotEmpty(pmPromotionTargetList)) {
					//按用户信息校验促销对象
					if (pmPromotion.getTargetType().intValue() == 3) {
						Map<String, Object> umParamMap = new HashMap();
						umParamMap.put("userinfoCode", memberCode);
						umParamMap.put("tenantCode",pmCheckBean.getTenantCode());
						String userinfoStr = internalInvoke("um.user.getUserinfoByUserCode", umParamMap);
						if (StringUtils.isBlank(userinfoStr)) {
							logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.umParamMap.",  JsonUtil.buildNormalBinder().toJson(umParamMap));
							continue;
						}
						Map<String, Object> userMap =  JsonUtil.buildNonDefaultBinder().getJsonToMap(userinfoStr, String.class, Object.class);
						// Only target entries that carry a userCode take part in the user-info
						// check here, while the order-gift path below passes the whole target
						// list.
						List<PmPromotionTargetlist> promotionTargetlists = pmPromotionTargetList.stream().filter(o ->{
							if (o.getUserCode() != null) {
								return true;
							}
							return false;
						}).collect(Collectors.toList());
						if (!checkPmTargetNew(userMap,promotionTargetlists)) {
							logger.error("pm.DisChannelsendBaseServiceImpl." + "sendSaveMarketingPromotion.checkPmTarget.1.error", userMap + "==" + pmPromotion.getPromotionCode());
							continue;
						}
					}

					//过滤出未指定用户的促销对象
					List<PmPromotionTargetlist> targetlists = pmPromotionTargetList.stream().filter(o -> {
						if (o.getUserCode() == null || "".equals(o.getUserCode())) {
							return true;
						}
						return false;
					}).collect(Collectors.toList());
					if (ListUtil.isNotEmpty(targetlists)) {
						logger.error("pm.DisChannelsendBaseServiceImplsendSaveMarketingPromotion.targetlists", JsonUtil.buildNormalBinder().toJson(targetlists));
						checkOcContractPresale(ocContractGoodsReDomains, targetlists);
						logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.checkOcContractPresale.ocContractGoodsReDomains.",  JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomains));
					}
				}
				// The list is checked again because the target check may have emptied it.
				if (ListUtil.isEmpty(ocContractGoodsReDomains)) {
					continue;
				}
				List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionRangeList.",  JsonUtil.buildNormalBinder().toJson(pmPromotionRangeList));
				if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
					// The range list can narrow the goods further, so the result replaces the list
					// and emptiness is checked once more below.
					ocContractGoodsReDomains=checkContractGoods(ocContractGoodsReDomains,pmPromotionRangeList);
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.checkContractGoods.ocContractGoodsReDomains.", JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomains));
				}
				if (ListUtil.isEmpty(ocContractGoodsReDomains)) {
					continue;
				}
				// Null goods amounts count as zero, so payAmount is at least zero.
				BigDecimal payAmount = ocContractGoodsReDomains.stream().map(OcContractGoodsReDomain::getContractGoodsMoney).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.payAmount.符合条件的实付金额", payAmount);
				//判断实付满足哪阶的优惠金额
				List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotion.getPmPromotionDiscountList();
				if (ListUtil.isEmpty(pmPromotionDiscountList)) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionDiscountList.",  JsonUtil.buildNormalBinder().toJson(pmPromotionDiscountList));
					continue;
				}
				List<PmUserCouponsendDomain> pmUserCouponsendDomainList = Lists.newArrayList();
				UserBean userBean = pmCheckBean.getUserBean();
				// Only the first condition is read, and condLimit 1 selects the multiple mode. An
				// empty condition list or a null condLimit throws here.
				PmPromotionCondition pmPromotionCondition = pmPromotion.getPmPromotionConditionList().get(0);
				Integer condLimit = pmPromotionCondition.getCondLimit();
				//倍数类型
				if (condLimit.intValue() == 1) {
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.倍数循环发放！！！！！！！");
					PmPromotionDiscount pmPromotionDiscount = pmPromotionDiscountList.get(0);
					BigDecimal discStart = pmPromotionDiscount.getDiscStart();
					if (payAmount.compareTo(discStart) <0) {
						continue;
					}
					// The quotient is rounded down at scale 0, so it is already whole and
					// Math.floor changes nothing; with a discStart of 100 and a payAmount of 350,
					// floor is 3. A discStart of zero makes the divide throw ArithmeticException.
					int floor = (int) Math.floor( payAmount.divide(discStart, 0, RoundingMode.FLOOR).doubleValue() );
					Map<String,Object> hashMap = Maps.newHashMap();
					hashMap.put("ppdCode",pmPromotionDiscount.getPpdCode());
					hashMap.put("tenantCode",pmPromotionDiscount.getTenantCode());
					hashMap.put("memberBcode",memberCode);
					QueryResult<PmUserCouponsend>  pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(hashMap);
					logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmUserCouponsendQueryResult",  JsonUtil.buildNormalBinder().toJson(pmUserCouponsendQueryResult));
					int size = 0;
					// The target count is tiers reached times the coupons per tier; with floor 3
					// and a discAmount of 2, grant is 6. An existing count equal to grant means
					// nothing more is due for this member and ppdCode.
					int grant = floor * pmPromotionDiscount.getDiscAmount().intValue();
					// A null result or an empty list leaves size at 0, so the full grant is
					// issued.
					if (pmUserCouponsendQueryResult != null && ListUtil.isNotEmpty(pmUserCouponsendQueryResult.getList())) {
						size = pmUserCouponsendQueryResult.getList().size();
						if (grant == size) {
							continue;
						}
					}
					List<PmPromotionDiscountlist> pmPromotionDiscountlistList = pmPromotionDiscount.getPmPromotionDiscountlistList();
					// Only the gap between target and existing records is issued, so repeated
					// calls for the same member top up instead of duplicating. When size already
					// exceeds grant the loop body never runs.
					for (int i = 0; i < grant - size; i++) {
						// Each pass adds one record per discount line, so the batch holds (grant -
						// size) times the number of discount lines.
						for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistList) {
							PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
							try {
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion);
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
							} catch (Exception e) {
								logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e", e);
							}
							pmUserCouponsendDomain.setUsercouponNum(1);
							pmUserCouponsendDomain.setDiscAmount(BigDecimal.ONE);
							pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
							pmUserCouponsendDomain.setUserCouponsendType(1);
							pmUserCouponsendDomain.setUserCouponsendDir(0);
							pmUserCouponsendDomain.setUsercouponOrgin("1");
							pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
							pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
							pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());
							pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
							pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
							pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
							pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
							pmUserCouponsendDomain.setPpdCode(pmPromotionDiscount.getPpdCode());
							pmUserCouponsendDomainList.add(pmUserCouponsendDomain);

						}
					}
					if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
						sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
					}
					// Multiple mode never reaches the tiered code below.
					continue;
				}
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.设置多级促销！！！！！");
				List<BigDecimal> collect = pmPromotionDiscountList.stream().map(PmPromotionDiscount::getDiscStart).collect(Collectors.toList());
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.collect", JsonUtil.buildNormalBinder().toJson(collect));
				//获取阶梯最小值
				BigDecimal minMoney = collect.stream().reduce(collect.get(0), BigDecimal::min);
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.minMoney",minMoney);
				// If payAmount is below the lowest threshold, no tier can match, so the promotion
				// is skipped before any coupon query runs.
				if (payAmount.compareTo(minMoney) < 0) {
					continue;
				}
				for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
					BigDecimal discStart = pmPromotionDiscount.getDiscStart();
					// A compareTo result above -1 means payAmount is at least discStart, so every
					// tier at or below the paid amount is granted, not only the highest one
					// reached.
					if (payAmount.compareTo(discStart) > -1) {
						Map<String,Object> hashMap = Maps.newHashMap();
						hashMap.put("ppdCode",pmPromotionDiscount.getPpdCode());
						hashMap.put("tenantCode",pmPromotionDiscount.getTenantCode());
						hashMap.put("memberBcode",memberCode);
						logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.hashMap", JsonUtil.buildNormalBinder().toJson(hashMap));
						//查询是否已经领取
						QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserCouponsendService.queryuserCouponsendPage(hashMap);
						logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmUserCouponsendQueryResult",JsonUtil.buildNormalBinder().toJson( pmUserCouponsendQueryResult));
						// A tier already granted to this member is skipped as a whole, so each
						// tier is handed out at most once per member. Unlike the multiple branch,
						// a null query result is not guarded here.
						if (ListUtil.isNotEmpty(pmUserCouponsendQueryResult.getList())) {
							continue;
						}
						for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscount.getPmPromotionDiscountlistList()) {
							Integer discountAmount = pmPromotionDiscountlist.getDiscountAmount();
							// The multi-tier branch writes one record per unit of discountAmount,
							// each carrying a usercouponNum of 1.
							for (int i = 0; i < discountAmount.intValue(); i++) {
								PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
								try {
									BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
									BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion);
									BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
								} catch (Exception e) {
									logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e", e);
								}
								pmUserCouponsendDomain.setUsercouponNum(1);
								pmUserCouponsendDomain.setDiscAmount(BigDecimal.ONE);
								pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
								pmUserCouponsendDomain.setUserCouponsendType(1);
								pmUserCouponsendDomain.setUserCouponsendDir(0);
								pmUserCouponsendDomain.setUsercouponOrgin("1");
								pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
								pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
								pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());
								pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
								pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
								pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
								pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
								pmUserCouponsendDomain.setPpdCode(pmPromotionDiscount.getPpdCode());
								pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
							}
						}
					}
				}
				if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
					sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
				}
				continue;
			}
			logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.订单赠券！！！");
			PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
			try {
				BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
			} catch (Exception e) {
				logger.error("pm.DisChannelsendBaseServiceImpl.saveMarketingPromotion.copyAllPropertys", pmPromotion.getPromotionCode(), e);
				// A copy failure in the order-gift path ends the whole call with "error", and
				// later promotions in the list are not processed.
				return "error";
			}
			BigDecimal discStart = null;
			if (null != pmPromotion.getPmPromotionDiscountList() && pmPromotion.getPmPromotionDiscountList().size() > 0) {
				discStart = pmPromotion.getPmPromotionDiscountList().get(0).getDiscStart();
			}
			BigDecimal contractMoney = skuBean.getPmCheckBean().getContractMoney();
			// Only the first discount's threshold gates the order-gift path, and it is compared
			// with the contract money from pmCheckBean. If no discount exists, no threshold
			// applies here.
			if (null != discStart && 0 > contractMoney.compareTo(discStart)) {
				logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.discStart.error", discStart + "==" + contractMoney);
				continue;
			}
			List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
			//是否排除或包含合同商品sku
			if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
				// sku不符合促销范围则跳过
				if (!checkPmSku(skuBeanList, pmPromotionRangeList)) {
					continue;
				}
			}
			//促销对象校验
			List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();
			if (ListUtil.isNotEmpty(pmPromotionTargetList)) {
				//按用户信息校验促销对象
				if (pmPromotion.getTargetType().intValue() == 3) {
					Map<String, Object> umParamMap = new HashMap();
					umParamMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
					umParamMap.put("tenantCode",pmCheckBean.getTenantCode());
					String userinfoStr = internalInvoke("um.user.getUserinfoByUserCode", umParamMap);
					if (StringUtils.isBlank(userinfoStr)) {
						logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.umParamMap.",  JsonUtil.buildNormalBinder().toJson(umParamMap));
						continue;
					}
					Map<String, Object> userMap =  JsonUtil.buildNonDefaultBinder().getJsonToMap(userinfoStr, String.class, Object.class);
					if (!checkPmTargetNew(userMap,pmPromotionTargetList)) {
						logger.error("pm.DisChannelsendBaseServiceImpl." + "sendSaveMarketingPromotion.checkPmTarget.1.error",
								userMap + "==" + pmPromotion.getPromotionCode());
						continue;
					}

				} else {
					if (!checkPmTarget(skuBean.getPmCheckBean().getUserBean().getMemberCode(), pmPromotionTargetList)) {
						logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.checkPmTarget.error", skuBean.getPmCheckBean().getUserBean().getMemberCode()
								+ "==" + pmPromotion.getPromotionCode());
						continue;
					}
				}
			}
			List<PmPromotionDiscount> pmPromotionDiscountList =  pmPromotion.getPmPromotionDiscountList();
			if (ListUtil.isEmpty(pmPromotionDiscountList)) {
				logger.error("pm.DisChannelsendBaseServiceImpl.updateMarketingPromotionBatch.pmPromotionDiscountList.null" );
				// A promotion without discounts ends the whole call with "error" instead of
				// skipping just that promotion.
				return "error";
			}
			List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<>();
			UserBean userBean = pmCheckBean.getUserBean();
			for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
				List<PmPromotionDiscountlist> pmPromotionDiscountlistList =  pmPromotionDiscount.getPmPromotionDiscountlistList();
				for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistList) {
					PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
					try {
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, userBean);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotion);
						BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmCheckBean);
					} catch (Exception e) {
						logger.error("pm.DisChannelsendBaseServiceImpl.copyAllPropertys.e", e);
					}

					// discType 6 sets a per-coupon amount. A discSort of null or 0 uses the line's
					// discountAmount, 1 draws a random whole number in [discSnium, discEnum], and
					// 2 takes discSnium as a percent of contract money; for example, 5 on 200
					// gives 10.
					if (6 == pmPromotionDiscount.getDiscType().intValue()) {
						//是否为赠送随机金额优惠券
						Integer discSort = pmPromotionDiscount.getDiscSort();
						if (null == discSort || 0 == discSort) {
							pmUserCouponsendDomain.setCouponAmount(new BigDecimal(pmPromotionDiscountlist.getDiscountAmount().intValue()));
						} else if (1 == discSort) {
							int min = pmPromotionDiscount.getDiscSnium().intValue();
							int max =pmPromotionDiscount.getDiscEnum().intValue();
							int a = 0;
							// Only the last of the ten draws is kept. Math.round can land on
							// either end of the range, so min and max are both reachable.
							for (int i=0;i<10;i++){
								a = (int)Math.round(Math.random()*(max-min)+min);
							}
							pmUserCouponsendDomain.setCouponAmount(new BigDecimal(a));
						} else if (2 == discSort) {
							// The divide is exact, and an input whose quotient by 100 does not
							// terminate would throw. Division by 100 always terminates, so this
							// cannot happen here.
							BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
							pmUserCouponsendDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
						}
					}
					pmUserCouponsendDomain.setUsercouponNum(pmPromotionDiscountlist.getDiscountAmount());
					pmUserCouponsendDomain.setDiscAmount(pmPromotionDiscount.getDiscAmount());
					pmUserCouponsendDomain.setDiscType(pmPromotionDiscount.getDiscType());
					pmUserCouponsendDomain.setUserCouponsendType(1);
					pmUserCouponsendDomain.setUserCouponsendDir(0);
					pmUserCouponsendDomain.setUsercouponOrgin("1");
					pmUserCouponsendDomain.setUsercouponCode(pmPromotionDiscountlist.getDiscountCode());
					pmUserCouponsendDomain.setChannelCode(pmPromotion.getChannelCode());
					pmUserCouponsendDomain.setChannelName(pmPromotion.getChannelName());
					pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
					pmUserCouponsendDomain.setMemberBcode(userBean.getMemberCode());
					pmUserCouponsendDomain.setMemberBname(userBean.getMemberCode());
					pmUserCouponsendDomain.setUsercouponOcode(skuBean.getContractBillcode());
					pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
				}
			}
			if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
				sendSaveuserCouponsendBatch(pmUserCouponsendDomainList);
			}
		}
		// This line is reached after every promotion has been handled, whether or not any coupons
		// were sent.
		logger.error("pm.DisChannelsendBaseServiceImpl.sendSaveMarketingPromotion.pmPromotionQueryResult.没有符合的营销");
		return "success";
	}


}
