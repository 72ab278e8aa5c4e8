package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PmChannelsendBaseServiceImpl extends BaseServiceImpl implements PmChannelsendBaseService {

	PmPromotionService pmPromotionService;
	PmUserCouponsendService pmUserCouponsendService;
	PmPromotionRangelistService pmPromotionRangelistService;// 促销活动范围

	/**
	 * 订单生成营销后的处理
	 * 
	 */
	@Override
	public String sendOrderPmRecord(OcContractDomain ocContractDomain) throws ApiException {
		// A null order is reported as ERROR. An order with no settlement lines has nothing to
		// issue and reports SUCCESS, and the type "26" handling below is skipped too.
		if (null == ocContractDomain) {
			return "ERROR";
		}
		if (ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())) {
			return "SUCCESS";
		}

		List<PmUserCouponsendDomain> pmUserCouponsendDomainList = new ArrayList<PmUserCouponsendDomain>();
		for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
			if ("PM".equals(ocContractSettlDomain.getContractSettlBlance())) {

				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				// The cache key has the form promotion code, then "-", then tenant code. The same
				// form is used for every lookup through getPm.
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
				if (null == pmPromotionInDomain) {
					this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.pmPromotionInDomain.null", cacheKey);
					return "ERROR";
				}
				// An order that arrives after the promotion end time fails the whole call, so no
				// records are saved for any settlement line.
				if (new Date().compareTo(pmPromotionInDomain.getPromotionEndtime()) > 0) {// 失效过滤
					this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.pmPromotionInDomain", "营销已失效！" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
					return "ERROR";
				}

				
				PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(), contractSettlOpno);// 营销赋码base
				// The bill state is set before any limit check, so it is already updated even when
				// a later check returns ERROR.
				pmPromotionService.updatePromotionDataOpnextbillstate(promotionByCode.getTenantCode(), promotionByCode.getPromotionCode(), ocContractDomain.getContractBbillcode(), 0); // 计数设置
				if (null != promotionByCode.getPromotionFsort() && 1 == promotionByCode.getPromotionFsort()) {// 根据商品范围发码
					List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
					for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
						for (PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
							String skuNo = ocContractGoodsDomain.getSkuNo();
							if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()) {// 商品单品范围
								skuNo = ocContractGoodsDomain.getGoodsNo();
							}
							String rangeCode = pmPromotionRangelist.getRangeCode();
							// A goods line matches only if its SKU (or goods number for
							// RANGE_TYPE_7) equals the range code, its gtype is not "1", and its
							// ginfo code is this promotion's code. A line matching several range
							// entries is added once for each entry.
							if (skuNo.equals(rangeCode) && !StringUtils.equals(ocContractGoodsDomain.getContractGoodsGtype(), "1") && StringUtils.equals(promotionByCode.getPromotionCode(), ocContractGoodsDomain.getGinfoCode())) {// 根据这里记录去找到对应的促销，进行判断是否可以以赋码

								Integer totalNum = pmPromotionRangelist.getCouponOnceNums() == null ? 0 : pmPromotionRangelist.getCouponOnceNums();// 对应商品领取总数
								Integer countNum = pmPromotionRangelist.getCouponOnceAnums() == null ? 0 : pmPromotionRangelist.getCouponOnceAnums();// 对应商品已领取总数
								Integer countUnum = pmPromotionRangelist.getCouponOnceUnum() == null ? 0 : pmPromotionRangelist.getCouponOnceUnum();// 对应商品用户可领取总数
								Integer goodsNum = ocContractGoodsDomain.getGoodsNum().intValue();

								// Limit checks run only when the range entry has a total or
								// per-user cap. A null cap is treated as 0, meaning no limit, and
								// the goods line is added without checks.
								if (totalNum != 0 || countUnum != 0) {
									String unum = "0";
									unum = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode()+"-"+skuNo, ocContractDomain.getMemberBcode());
									if (StringUtils.isBlank(unum)) {
										unum = "0";
									}

									// 按金额发券
									if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_8.intValue()) {
										// For RANGE_TYPE_8, coupons are counted by amount, so the
										// piece count is replaced by pieces times unit price, cut
										// to an int. For example, 3 pieces at 9.90 gives 29.
										goodsNum = new BigDecimal(goodsNum.intValue()).multiply(ocContractGoodsDomain.getPricesetNprice()).intValue();//根据商品总数计算参与营销的商品销售金额
									}

									// The per-user limit on a range entry counts pieces, or the
									// money value for RANGE_TYPE_8, already claimed by this member
									// for this promotion, tenant and SKU (or goods number). The
									// claimed count comes from the remote map, and a blank value
									// counts as 0.
									if (countUnum != 0 && goodsNum + Integer.valueOf(unum) > countUnum) {
										this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.couponOnceNumd.num." + "0", pmPromotionInDomain.getPromotionCode() + "用户总数已用完" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
										return "ERROR";
									}

									if (totalNum > 0) {
										if (countNum + goodsNum > totalNum) {
											this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.couponOnceNumd.num." + "0", pmPromotionInDomain.getPromotionCode() + "总数已用完" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
											return "ERROR";
										}
									}
								}

								goodsList.add(ocContractGoodsDomain);
							}
						}
					}
					// No matching goods means this settlement line issues nothing, and the next
					// line is processed.
					if (ListUtil.isEmpty(goodsList)) {
						continue;
					}

					// 是否可以插入判断
					int ocGoodsNum = 0;
					for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
						if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8) {
							ocGoodsNum += ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getPricesetNprice()).intValue();//根据商品总数计算参与营销的商品销售金额
						} else {
							ocGoodsNum += ocContractGoodsDomain.getGoodsNum().intValue();
						}
					}
						
					// The promotion-wide total includes the amount already issued
					// (CouponOnceNumsod) plus this order. For example, a total of 100 with 95
					// issued and 6 new gives 101 and is rejected.
					if (pmPromotionInDomain.getCouponOnceNums() > 0) {// 总数
						Integer num = pmPromotionInDomain.getCouponOnceNumsod() + ocGoodsNum;

						if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8) {
							num = pmPromotionInDomain.getCouponOnceNumsod() + ocGoodsNum;
						}
						if (pmPromotionInDomain.getCouponOnceNums() < num) {
							this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.couponOnceNumd.num." + "0", pmPromotionInDomain.getPromotionCode() + "总数已用完" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
							return "ERROR";
						}
					}
					// 领取上限-活动次数
					Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
					if (null != promotionFrequency && 0 != promotionFrequency) {
						// The per-member activity count is read from the remote map keyed by
						// promotion code and tenant, with the member code as the field. A blank
						// value counts as 0.
						String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), ocContractDomain.getMemberBcode());
						if (StringUtils.isBlank(num)) {
							num = "0";
						}
						Integer nums = Integer.valueOf(num) + ocGoodsNum;
						if (nums > promotionFrequency) {
							this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.promotionFrequency.nums." + "null", pmPromotionInDomain.getPromotionCode() + "已到领取上限" + ocContractDomain.getMemberBcode());
							return "ERROR";
						}

					}
					// Properties from the promotion are copied first and then from the order, so
					// order fields overwrite same-named promotion fields. A failed copy is only
					// printed, and the record is still built.
					for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, promotionByCode);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8) {
							pmUserCouponsendDomain.setUsercouponNum(ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getPricesetNprice()).intValue());// 按金额发券，根据商品总数计算参与营销的商品销售金额
						} else {
							pmUserCouponsendDomain.setUsercouponNum(ocContractGoodsDomain.getGoodsNum().intValue());
						}
						pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
						pmUserCouponsendDomain.setPromotionOrgin(promotionByCode.getPromotionOrgin());// 促销传过去的来源
						pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
						pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());// 订单分摊金额
						pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
						pmUserCouponsendDomain.setUsercouponOcode2(ocContractGoodsDomain.getSkuNo());
						pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
					}
					continue;
				}

				// 总数
				if (pmPromotionInDomain.getCouponOnceNums() > 0) {
					// 如果总数不大于已领
					if (pmPromotionInDomain.getCouponOnceNums() <= pmPromotionInDomain.getCouponOnceNumd()) {
						this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.couponOnceNumd.0", ocContractDomain.getContractBillcode() + "======" + pmPromotionInDomain.getPromotionCode() + "总数已用完");
						return "ERROR";
					}
				}

				// 领取上限-活动次数
				Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
				if (null != promotionFrequency && 0 != promotionFrequency) {
					String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), ocContractDomain.getMemberBcode());

					// Here a blank count passes, and the member is rejected only once the stored
					// count reaches the frequency.
					if (StringUtils.isNotBlank(num) && Integer.valueOf(num) >= promotionFrequency) {
						this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.promotionFrequency.null", ocContractDomain.getContractBillcode() + "=====" + pmPromotionInDomain.getPromotionCode() + "已到领取上限" + ocContractDomain.getMemberBcode());
						return "ERROR";
					}
				}
				PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
				try {
					// This path copies from the cached in-domain instead of the base promotion.
					// Copy errors are silently ignored.
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
				} catch (Exception e) {
				}
				pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
				pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
				pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
				pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());// 订单分摊金额
				pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
				pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
			} else if ("PMP".equals(ocContractSettlDomain.getContractSettlBlance())) {
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpno();
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
				if (pmPromotionInDomain == null) {
					this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.pmPromotionInDomain", "营销不存在！" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
					return "ERROR";
				}
				if (new Date().compareTo(pmPromotionInDomain.getPromotionEndtime()) > 0) {// 失效过滤
					this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.pmPromotionInDomain", "营销已失效！" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
					return "ERROR";
				}
				PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(ocContractSettlDomain.getTenantCode(), contractSettlOpno);// 营销赋码base
				pmPromotionService.updatePromotionDataOpnextbillstate(promotionByCode.getTenantCode(), promotionByCode.getPromotionCode(), ocContractDomain.getContractBbillcode(), 0); // 计数设置
				List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
				for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
					for (PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
						String skuNo = ocContractGoodsDomain.getSkuNo();
						String rangeCode = pmPromotionRangelist.getRangeCode();
						if (skuNo.equals(rangeCode)) {
							goodsList.add(ocContractGoodsDomain);
							break;
						}
					}
				}
				if (ListUtil.isEmpty(goodsList)) {
					continue;
				}
				
				// 开关：配置后每个商品生成一条记录，否则按件数逐条生成
				String flagStr = SupDisUtil.getMap("DdFalgSetting-key", ocContractSettlDomain.getTenantCode() + "-" + "price_check" + "-" + "price_check");

				for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
					// 总数
					if (pmPromotionInDomain.getCouponOnceNums() > 0) {
						// This is checked per goods line, not cumulatively, so several lines that
						// each fit can together exceed the total.
						Integer num = pmPromotionInDomain.getCouponOnceNumsod() + ocContractGoodsDomain.getGoodsNum().intValue();
						if (pmPromotionInDomain.getCouponOnceNums() < num) {
							this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.couponOnceNumd.num." + "0", pmPromotionInDomain.getPromotionCode() + "总数已用完" + "----" + ocContractDomain.getContractBbillcode() + "---" + cacheKey);
							return "ERROR";
						}
					}

					// 领取上限-活动次数
					Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
					if (null != promotionFrequency && 0 != promotionFrequency) {
						String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), ocContractDomain.getMemberBcode());
						if (StringUtils.isBlank(num)) {
							num = "0";
						}
						// Subtracting one and testing with >= is the same as testing count plus
						// pieces > frequency. For example, with 2 already claimed, 3 pieces and a
						// frequency of 4, 2+3-1=4 is rejected, while 2 pieces gives 3 and passes.
						Integer nums = Integer.valueOf(num) + ocContractGoodsDomain.getGoodsNum().intValue() - 1;
						if (nums >= promotionFrequency) {
							this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.promotionFrequency.nums." + "null", pmPromotionInDomain.getPromotionCode() + "已到领取上限" + ocContractDomain.getMemberBcode());
							return "ERROR";
						}
					}

					// 配置了开关则每个商品一条，件数记为发券数量
					if (StringUtils.isNotBlank(flagStr)) {

						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, promotionByCode);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
							e.printStackTrace();
						}
						pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
						pmUserCouponsendDomain.setPromotionOrgin(promotionByCode.getPromotionOrgin());// 促销传过去的来源
						pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
						pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());// 订单分摊金额
						pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
						pmUserCouponsendDomain.setUsercouponOcode2(ocContractGoodsDomain.getSkuNo());
						pmUserCouponsendDomain.setUsercouponNum(ocContractGoodsDomain.getGoodsNum().intValue());
						pmUserCouponsendDomainList.add(pmUserCouponsendDomain);

					} else {
						// One record is created for each piece. A goods count of 0 creates none.
						for (int i = 0; i < ocContractGoodsDomain.getGoodsNum().intValue(); i++) {
							PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
							try {
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, promotionByCode);
								BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
							} catch (Exception e) {
								e.printStackTrace();
							}
							pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(promotionByCode.getPromotionOrgin()));
							pmUserCouponsendDomain.setPromotionOrgin(promotionByCode.getPromotionOrgin());// 促销传过去的来源
							pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
							pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
							pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());// 订单分摊金额
							pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
							pmUserCouponsendDomain.setUsercouponOcode2(ocContractGoodsDomain.getSkuNo());
							pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
						}

					}
				}
			} else if ("COP".equals(ocContractSettlDomain.getContractSettlBlance())) {
				// COP reads the promotion code from the settlement memo, while the settlement op
				// number becomes the coupon number. A missing cached promotion only skips this
				// line instead of failing.
				String contractSettlOpno = ocContractSettlDomain.getContractSettlOpemo();
				String cacheKey = contractSettlOpno + "-" + ocContractSettlDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
				if (null == pmPromotionInDomain) {
					this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.pmPromotionInDomain.null", cacheKey);
					continue;
				}

				PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
				try {
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
					BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
				} catch (Exception e) {
					e.printStackTrace();
				}
				pmUserCouponsendDomain.setCouponNo(ocContractSettlDomain.getContractSettlOpno());
				pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
				pmUserCouponsendDomain.setUsercouponCode(contractSettlOpno);
				pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
				pmUserCouponsendDomain.setDiscAmount(ocContractSettlDomain.getContractSettlGmoney());// 订单分摊金额
				pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
				pmUserCouponsendDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());// 促销传过去的来源
				pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
			} else if ("PMV".equals(ocContractSettlDomain.getContractSettlBlance())) {
				// PMV lines are processed only when their data state is 0, and they update range
				// counters directly instead of creating send records.
				if (0 == ocContractSettlDomain.getDataState()) {

					String promotionCode = ocContractSettlDomain.getContractSettlOpno();

					String tenantCode = ocContractSettlDomain.getTenantCode();

					PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(tenantCode, promotionCode);// 营销赋码base
					if (promotionByCode == null) {
						this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.promotionByCode is null");
						return "ERROR";
					}

					for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
						for (PmPromotionRangelist pmPromotionRangelist : promotionByCode.getPmPromotionRangeList()) {
							String skuNo = ocContractGoodsDomain.getSkuNo();
							String rangeSkuNo = pmPromotionRangelist.getSkuNo();
							int num = ocContractGoodsDomain.getGoodsNum().intValue();
							if (skuNo.equals(rangeSkuNo)) {

								// Range entries without a total cap are skipped for PMV.
								if (pmPromotionRangelist.getCouponOnceNums() == null || pmPromotionRangelist.getCouponOnceNums() == 0) {
									continue;
								}
								Integer pprlId = pmPromotionRangelist.getPprlId();// 范围ID

								if (null != pmPromotionRangelist.getDiscountAmount() && 0 != pmPromotionRangelist.getDiscountAmount().intValue()) {
									// Remaining amount equals discount amount minus
									// already-claimed minus this order's pieces. For example,
									// 10-8-3 = -1 fails the call.
									Integer sum = pmPromotionRangelist.getDiscountAmount().intValue() - pmPromotionRangelist.getCouponOnceAnums().intValue() - num;
									if (sum < 0) {
										this.logger.error("pm.DisChannelsendBaseServiceImpl.sendOrderPmRecord.promotionByCode.sum", sum + "pmPromotionRangelist" + JsonUtil.buildNormalBinder().toJson(pmPromotionRangelist));
										return "ERROR";
									}
								}
								try {
									// Each matching range entry is updated immediately, so an
									// ERROR on a later entry leaves the earlier updates in place.
									pmPromotionRangelistService.updateRangeNum(pprlId, tenantCode, skuNo, promotionCode, num);
								} catch (Exception ex) {
									this.logger.error("pm.DisChannelsendBaseServiceImplupdateRangeNum ERROR: {}" + ex, ex.getMessage());
									return "ERROR";
								}
							}
						}
					}
				}
			}
		}
		// 合同类型为26的订单按首个商品的件数逐条生成发券记录
		if (ocContractDomain.getContractType().equals("26")) {
			List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
			if (ListUtil.isNotEmpty(goodsList)) {
				OcContractGoodsDomain ocContractGoodsDomain = goodsList.get(0);
				String ginfoCode = ocContractGoodsDomain.getGinfoCode();
				String cacheKey = ginfoCode + "-" + ocContractDomain.getTenantCode();
				PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
				if (null != pmPromotionInDomain) {
					for (int i = 0; i < ocContractGoodsDomain.getGoodsNum().intValue(); i++) {
						PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
						try {
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, pmPromotionInDomain);
							BeanUtils.copyAllPropertys(pmUserCouponsendDomain, ocContractDomain);
						} catch (Exception e) {
						}
						pmUserCouponsendDomain.setUsercouponOrgin(String.valueOf(pmPromotionInDomain.getPromotionOrgin()));
						pmUserCouponsendDomain.setUsercouponCode(ginfoCode);
						pmUserCouponsendDomain.setUsercouponOcode(ocContractDomain.getContractBillcode());
						pmUserCouponsendDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());// 促销传过去的来源
						pmUserCouponsendDomain.setUsercouponAmt(ocContractDomain.getContractMoney());
						pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
					}
				}
			}
		}
		// All records are saved in one batch at the end, and only if every earlier check passed.
		// An early ERROR saves nothing from this call.
		if (ListUtil.isNotEmpty(pmUserCouponsendDomainList)) {
			this.pmUserCouponsendService.saveuserPmCouponsendBatch(pmUserCouponsendDomainList);
		}
		return "SUCCESS";
	}
}
