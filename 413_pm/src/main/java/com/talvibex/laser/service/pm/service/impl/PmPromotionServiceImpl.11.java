package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.model.RsGoodsRel;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.model.RsSku;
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

import org.apache.commons.collections.MapUtils;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
	
	
	@Override
	public PmInfoBean checkPricePm(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
		// Returns null, not an error bean, when there are no goods or no check bean.
		if(ListUtil.isEmpty(pmContractGoodsDomainList)||null==pmCheckBean){
			return null;	
		}
		PmInfoBean pmInfoBean=new PmInfoBean();
		SkuBean skuBean =null;
		List<PmPromotionInDomain> pmPromotionInDomainList=null;
		String promotionCode="";
		boolean zp=false;
		for (PmContractGoodsDomain ocShoppingGoodsDomain : pmContractGoodsDomainList) {
			// Only goods of type "0" are checked for a special price. All other lines are passed
			// through unchanged.
			if(!"0".equals(ocShoppingGoodsDomain.getContractGoodsGtype())){
				continue;
			}
			// Lines with a null or zero price are treated as free. They skip the SKU build and
			// promotion query, and whatever promotion list was found for an earlier line is
			// reused.
			zp= null==ocShoppingGoodsDomain.getPricesetNprice()||ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0;
			
			if(!zp){
				 skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
				
					if(null==skuBean){
						continue;
					}
				
					pmPromotionInDomainList = queryMuex(skuBean, "0");
				
			}
			if(ListUtil.isEmpty(pmPromotionInDomainList)){
				continue;
			}
			PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-"+promotionCode+"-"+ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
			if(null==pmPromotionInDomain){
				continue;
			}
				if(checkPm(pmPromotionInDomain,skuBean)){
					makeContractNprice(pmPromotionInDomain, ocShoppingGoodsDomain);
				}
				if("5".equals(pmPromotionInDomain.getPromotionInType())){
					if(pmPromotionInDomain.getCouponOnceNums().intValue()>0){
						// The remaining allowance is once-nums minus 1 plus the goods quantity.
						// Example: once-nums 3 and quantity 2 give 4, and when once-numd is at
						// least 4 the special price is reported as used up and the whole check
						// stops.
						int sunPmnum=pmPromotionInDomain.getCouponOnceNums().intValue()-1+ocShoppingGoodsDomain.getGoodsNum().intValue();
						if(sunPmnum<=pmPromotionInDomain.getCouponOnceNumd().intValue()){
							logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.0", pmPromotionInDomain.getPromotionCode()+"总数已用完");
							pmInfoBean.setFlag("error");
			    			pmInfoBean.setMsg("特价总数已用完");
			    			return pmInfoBean;
						}
					}
					
					Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
					if (null != promotionFrequency && 0 != promotionFrequency) {
						// 1、判断是否领用过
						Map<String, Object> param1 = new HashMap<>();
						param1.put("memberBcode", skuBean.getPmCheckBean().getUserBean().getMemberCode());
						param1.put("promotionCode", pmPromotionInDomain.getPromotionCode());
						param1.put("tenantCode", pmPromotionInDomain.getTenantCode());
						param1.put("dataStateEnd", -1);

						QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = getPmUserCouponsendService()
								.queryuserCouponsendPage(param1);

						if (null != pmUserCouponsendQueryResult
								&& ListUtil.isNotEmpty(pmUserCouponsendQueryResult.getList())) {
							// The count is taken from the page total rather than from the size of
							// the returned list. Once it reaches the per-member frequency the
							// check fails for the whole order.
							if (pmUserCouponsendQueryResult.getTotal() >= promotionFrequency) {
								logger.error("pm.PmPromotionServiceImpl.checkPm.promotionFrequency.null",
										pmPromotionInDomain.getPromotionCode() + "已到领取上限"
												+ skuBean.getPmCheckBean().getUserBean().getMemberCode());
								
								pmInfoBean.setFlag("error");
				    			pmInfoBean.setMsg("特价单人参数次数已用完");
				    			return pmInfoBean;
							}
						}
					}
				}
		}
		// The goods list is returned as modified in place, with any special prices written into
		// pricesetNprice.
		pmInfoBean.setFlag("success");
		pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
		return pmInfoBean;
	}
	private void makeContractNprice(PmPromotionInDomain pmPromotionInDomain,
			PmContractGoodsDomain ocShoppingGoodsDomain) {
		if(null==ocShoppingGoodsDomain){
			return;
		}
		if(null==pmPromotionInDomain){
			return;
		}
		String cacheKey=pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
		List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-"+cacheKey,PmPromotionRangelist.class);
		if(ListUtil.isEmpty(pmPromotionRangelistList)){
			return ;
		}
		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
			// Range type 0 never changes the price. Types 1 and 6 leave the value blank, so they
			// are skipped as well.
			if(null != pmPromotionInDomain.getRangeType() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_0.intValue()){
				String value="";
				String term=pmPromotionRangelist.getPprlTerm();
				if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()){
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()){
					value= ocShoppingGoodsDomain.getPntreeCode();
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()){
					value= ocShoppingGoodsDomain.getBrandCode();
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()){
					value= ocShoppingGoodsDomain.getClasstreeCode();
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()){
					value= ocShoppingGoodsDomain.getSkuNo();				
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()){
				}
				if(StringUtils.isBlank(value)){
					continue;
				}
				if(StringUtils.isBlank(term)){
					term="=";
				}
				// A blank term defaults to "=". Under "=" the matching range entry sets the price,
				// and under any other term every non-matching entry sets it. With several entries
				// the last one that applies wins.
				if("=".equals(term)){
					if(value.equals(pmPromotionRangelist.getRangeCode())){
						ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
					}
				}else{
					if(!value.equals(pmPromotionRangelist.getRangeCode())){
						ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
					}
				
				}
			}
		}
	}
	private String pmPromotionBaseOpblanceCachekey="promotionBase-opblance";
	/**
	 * Checks the promotion and coupon amounts declared on the settlement lines against amounts
	 * recalculated from the goods. The flag is "true" on success and "error" with a message on a
	 * mismatch.
	 */
	@Override//校验优惠活动和优惠券
	public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
		logger.error("pmCheckBean.pmCheckBean1",JsonUtil.buildNormalBinder().toJson(pmCheckBean));
		PmInfoBean pmInfoBean=new PmInfoBean();
		pmInfoBean.setFlag("true");
		// Having no settlement lines counts as a pass with nothing to check.
		if(ListUtil.isEmpty(ocContractSettlDomainList)){
			return pmInfoBean;
		}
		if(ListUtil.isEmpty(pmContractGoodsDomainList)||null==pmCheckBean){
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("没有sku信息");
			return pmInfoBean;
		}

		boolean checkPmFlag=false,checkCopFlag=false;
		BigDecimal pmSettlBlance=BigDecimal.ZERO,copSettlBlance =BigDecimal.ZERO;
		Map<String ,String> promotionPmMap=new HashMap<String ,String>();
		Map<String ,String> promotionCopMap=new HashMap<String ,String>();
		String pbType="";
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			if(ocContractSettlDomain.getContractSettlBlance().equals("PM")){
				pmSettlBlance=pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
				promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpno());
				checkPmFlag=true;
				continue;
			}else if(ocContractSettlDomain.getContractSettlBlance().equals("COP")){
				copSettlBlance=copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
				promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpemo());
				checkCopFlag=true;
				continue;
			}else{
				// Types other than PM and COP are mapped through the cache map: "0" counts as a
				// promotion and "1" counts as a coupon. The tenant-specific entry is tried first,
				// then the "00000000" entry. Types that stay unmapped are ignored.
				pbType=DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+ocContractSettlDomain.getTenantCode());
				if(StringUtils.isBlank(pbType)){
					pbType=DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+"00000000");
			     }
				if(StringUtils.isNotBlank(pbType)){
					if("0".equals(pbType)){
						pmSettlBlance=pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
						promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpno());
						checkPmFlag=true;
						continue;
					}else if("1".equals(pbType)){
						copSettlBlance=copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
						promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpemo());
						checkCopFlag=true;
						continue;
					}
			     }
			}
		}
		// When no settlement line is a promotion or a coupon, the check passes without
		// recalculating.
		if(!checkPmFlag&&!checkCopFlag){
			return pmInfoBean;
		}
		List<PmContractGoodsDomain> avgList=new ArrayList<PmContractGoodsDomain>();
		logger.error("pmCheckBean.pmCheckBean2",JsonUtil.buildNormalBinder().toJson(pmCheckBean));
		Map<String, PmCalcBean> pmCalcBeanMap=makePmcal(pmContractGoodsDomainList,promotionPmMap,promotionCopMap,pmCheckBean,avgList);
		logger.error("pm.PmPromotionServiceImpl.checkPm.pmCalcBeanMap",JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));
		// An empty calculation map means nothing could be priced, and that is reported as an
		// error.
		if(MapUtil.isEmpty(pmCalcBeanMap)){
			logger.error("pm.PmPromotionServiceImpl.checkPm.null", promotionPmMap.toString());
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("信息异常");
			return pmInfoBean;
		}
		String checkGift=getddMap(pmCheckBean.getTenantCode(), "checkGift", "checkGift");
		Map<String, BigDecimal> remap=calcPm(pmCalcBeanMap,pmCheckBean,avgList);
		logger.error("pm.PmPromotionServiceImpl.checkPm.remap",JsonUtil.buildNormalBinder().toJson(remap));
		if(StringUtils.isNotBlank(checkGift)){
			// When checkGift is set, the promotion amount is compared only if no coupon settlement
			// is present.
			if(MapUtils.isEmpty(promotionCopMap)&&checkPmFlag){//没有优惠券时才校验优惠活动金额
				if(null==remap)	{
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠活动数据出错 "+pmSettlBlance+"== null");
		            return pmInfoBean;
				}
				BigDecimal discountPmAmount=remap.get("discountPmAmount");
				if(pmSettlBlance.compareTo(discountPmAmount)!=0){
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠活动数据出错 "+pmSettlBlance+"!= "+discountPmAmount);
		            return pmInfoBean;
				}
			}
		}else{
			if(checkPmFlag){//活动
				if(null==remap)	{
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠活动数据出错 "+pmSettlBlance+"== null");
		            return pmInfoBean;
				}
				BigDecimal discountPmAmount=remap.get("discountPmAmount");
				if(pmSettlBlance.compareTo(discountPmAmount)!=0){
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠活动数据出错 "+pmSettlBlance+"!= "+discountPmAmount);
		            return pmInfoBean;
				}
			}
		}
		if(checkCopFlag){//优惠卷
			if(null==remap)	{
				pmInfoBean.setFlag("error");
	            pmInfoBean.setMsg("优惠券数据出错 "+copSettlBlance+"== null");
	            return pmInfoBean;
			}
			// Without the allowed-band flag the coupon total must equal the recalculated amount
			// exactly. compareTo is used so that scale differences such as 1.0 and 1.00 still
			// count as equal.
			if(!pmCheckBean.getCheckAllowedBand()){
				BigDecimal discountCopAmount=remap.get("discountCopAmount");
				if(copSettlBlance.compareTo(discountCopAmount)!=0){
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠券数据出错 "+copSettlBlance+"== "+discountCopAmount);
		            return pmInfoBean;
				}
			}else{
				BigDecimal discountCopAmount=remap.get("discountCopAmount");
				BigDecimal temp=copSettlBlance.subtract(discountCopAmount);
				logger.error("pm.PmPromotionServiceImpl.checkPm.getCheckAllowedBand",temp);
				// The band check accepts a coupon total within one cent either way of the
				// recalculated amount. new BigDecimal(0.01) carries the binary expansion of the
				// double, so the bound is a few digits off 0.01 rather than exactly 0.01.
				if(temp.compareTo(new BigDecimal(0.01))>0||temp.compareTo(new BigDecimal(-0.01))<0){
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠券数据出错 "+copSettlBlance+"== "+discountCopAmount);
		            return pmInfoBean;
				}
			}
		}
		
		// When checkGift is set, the prices of gift-bundle goods are spread over their related
		// items. This runs only after all amount checks have passed.
		if(StringUtils.isNotBlank(checkGift)){//把价格摊到赠品上
			shareRsGoodsRelPrice(pmContractGoodsDomainList);
		}
		pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
		return pmInfoBean;
	}

	/**
	 * 把商品价格摊到赠品上
	 * @param pmContractGoodsDomainList
	 */
	public void shareRsGoodsRelPrice(List<PmContractGoodsDomain> pmContractGoodsDomainList){
		for (PmContractGoodsDomain pmContractGoodsDomain:pmContractGoodsDomainList){
			// Only goods with property "5" are redistributed, using relations of type "3".
			if(StringUtils.isNotBlank(pmContractGoodsDomain.getGoodsPro())&&pmContractGoodsDomain.getGoodsPro().equals("5")){
				Map<String, Object> rsGoodsRelMap = new HashMap<>();
				Map<String, Object> rsGoodsRelMapStr = new HashMap<>();
				rsGoodsRelMap.put("tenantCode", pmContractGoodsDomain.getTenantCode());
				rsGoodsRelMap.put("goodsCode", pmContractGoodsDomain.getGoodsCode());
				rsGoodsRelMap.put("goodsRelType", "3");
				rsGoodsRelMapStr.put("map", JsonUtil.buildNonNullBinder().toJson(rsGoodsRelMap));
				QueryResult<RsGoodsRel> queryResutl = this.getQueryResutl("rs.goodsOther.queryGoodsRelPage",
						rsGoodsRelMapStr, RsGoodsRel.class);
				BigDecimal contractGoodsMoney=BigDecimal.ZERO;
				if(ListUtil.isNotEmpty(queryResutl.getList())){
					List<RsGoodsRel> rsGoodsRelList = queryResutl.getList();
					// This is the denominator of the share ratio. When every weight comes out
					// zero, the divide on the next lines throws ArithmeticException.
					BigDecimal bigDecimal = contractGoodsMapSum(rsGoodsRelList, pmContractGoodsDomain);
					for(int i=0;i<rsGoodsRelList.size();i++){
						RsGoodsRel rsGoodsRel =rsGoodsRelList.get(i);
						BigDecimal rsGoodsRelMoney=rsGoodsRel.getGoodsRelNprice().multiply(rsGoodsRel.getGoodsRelNum()).multiply(pmContractGoodsDomain.getGoodsCamount());
						// Each related item's share is its weight divided by the total weight,
						// rounded half-down to 2 decimals, then times the line money. Example:
						// weights 30 and 70 of 100 with line money 200 give 0.30*200=60 and
						// 0.70*200=140.
						BigDecimal rsGoodsRelPrice = rsGoodsRelMoney.divide(bigDecimal,2,BigDecimal.ROUND_HALF_DOWN).multiply(pmContractGoodsDomain.getContractGoodsMoney());
						contractGoodsMoney=contractGoodsMoney.add(rsGoodsRelPrice);
					}
				}
				// The unit price is the redistributed total divided by the quantity, rounded
				// half-down to 2 decimals. Line money is rebuilt as rounded unit price times
				// quantity, so it can differ from the summed shares by the rounding.
				pmContractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(pmContractGoodsDomain.getGoodsCamount(),2,BigDecimal.ROUND_HALF_DOWN));
				pmContractGoodsDomain.setContractGoodsMoney(contractGoodsMoney.divide(pmContractGoodsDomain.getGoodsCamount(),2,BigDecimal.ROUND_HALF_DOWN).multiply(pmContractGoodsDomain.getGoodsCamount()));
			}		
		}
	}

	/**
	 * 商品约束赠品的价格总额
	 * @param rsGoodsRelList
	 * @param pmContractGoodsDomain
	 * @return
	 */
	public BigDecimal contractGoodsMapSum(List<RsGoodsRel> rsGoodsRelList,PmContractGoodsDomain pmContractGoodsDomain) {
		if(ListUtil.isEmpty(rsGoodsRelList)||null==pmContractGoodsDomain){
			return BigDecimal.ZERO;
		}
		BigDecimal sum = BigDecimal.ZERO;
			// A null quantity is set to zero on the domain object itself, and null relation fields
			// are zeroed on the relation objects, so callers see these defaults afterwards.
			if(null==pmContractGoodsDomain.getGoodsCamount()){
				pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if (ListUtil.isNotEmpty(rsGoodsRelList)) {				  
				for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
					if(null==rsGoodsRel.getGoodsNum()){
						rsGoodsRel.setGoodsNum(BigDecimal.ZERO);
					}
					if(null==rsGoodsRel.getGoodsRelNum()){
						rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
					}
					if(null==rsGoodsRel.getGoodsRelNprice()){
						rsGoodsRel.setGoodsRelNprice(BigDecimal.ZERO);
					}
					// The weight is relation price times relation quantity times the goods
					// quantity.
					BigDecimal sumStr = rsGoodsRel.getGoodsRelNprice().multiply(rsGoodsRel.getGoodsRelNum()).multiply(pmContractGoodsDomain.getGoodsCamount());
					sum = sum.add(sumStr);
				}
			}
		return sum;
}
	private RsResourceGoods getRsourcesGoods(String goodsCode,String tenantCode) {
		Map<String, Object> pmap = new HashMap<>();
		// Goods data is fetched through the internal router. A null reply yields null.
		pmap.put("map",JsonUtil.buildNormalBinder().toJson(getQueryMapParam("goodsCode,tenantCode,unwantedRelatedData",new Object[] { goodsCode,tenantCode,"unwantedRelatedData" })));
		Object goodsObj=getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);
		if (null!=goodsObj){
			return (RsResourceGoods) JsonUtil.buildNormalBinder().getJsonToObject(goodsObj.toString(), RsResourceGoods.class);
		}

		return null;
	}
	private RsSku getRsSku(String skuCode,String tenantCode){
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("map",JsonUtil.buildNormalBinder().toJson(getQueryParamMap("skuCode,tenantCode",new Object[] { skuCode,tenantCode })));
		Object obj=getInternalRouter().inInvoke("rs.sku.getSkuByCode", pmap);
		if (null!=obj){
			return (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), RsSku.class);
		}

		return null;
	}
}
