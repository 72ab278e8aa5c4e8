package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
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

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

    /**
     * Checks whether a sku falls inside a promotion's range rules and quantity limits.
     */
    private boolean checkRangelist(PmPromotionInDomain pmPromotionInDomain,
								   SkuBean skuBean) {
		if(null==pmPromotionInDomain||null==skuBean){
			logger.info("pm.PmPromotionServiceImpl.checkPm.checkRangelist.skuBean.");
			return false;
		}
		PmPromotionBase pmPromotionBase=pmPromotionInDomain.getPmPromotionBase();
		if(null==pmPromotionBase){
			// Falls back to loading the base by pbCode and caches it on the domain so later calls
			// skip the lookup; a null result rejects the sku.
			pmPromotionBase=getPromotionBase(pmPromotionInDomain.getPbCode(),"00000000");
			pmPromotionInDomain.setPmPromotionBase(pmPromotionBase);
		}
		if(pmPromotionBase==null){
			logger.info("pm.PmPromotionServiceImpl.checkRangelist.pmPromotionBase");
			return false;
		}

		boolean contype=true;
		// goodsType "1" switches to the multi-field include/exclude rules; any other value uses
		// the rangeType rules further down.
		if("1".equals(pmPromotionBase.getGoodsType())){
			contype=false;//笔
		}

		if(!contype){
			//排除商品
			if(null!=pmPromotionInDomain&&null!=skuBean){
				String rangeCode=pmPromotionInDomain.getRangeCode();
				if(StringUtils.isBlank(rangeCode)){
					logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.rangeCodenull");
					return false;
				}
				Map<String,Object> map=JsonUtil.buildNonDefaultBinder().getJsonToMap(rangeCode, String.class, Object.class);
				if(MapUtil.isEmpty(map)){
					logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.mapnull");
					return false;
				}
				// String.valueOf turns a missing key into the text "null", so an absent rule is a
				// non-empty string that only matches a sku field whose value is literally "null".
				String ginfoCode=String.valueOf(map.get("ginfoCode-="));
				boolean falg=false;
				String notginfoCode=String.valueOf(map.get("ginfoCode-!="));
				String classtreeShopcode=String.valueOf(map.get("classtreeShopcode-="));
				String notclasstreeShopcode=String.valueOf(map.get("classtreeShopcode-!="));
				String classtreeShopname=String.valueOf(map.get("classtreeShopname-="));
				String notclasstreeShopname=String.valueOf(map.get("classtreeShopname-!="));
				String classtreeCode=String.valueOf(map.get("classtreeCode-="));
				String notclasstreeCode=String.valueOf(map.get("classtreeCode-!="));
				String skuNo=String.valueOf(map.get("skuNo-="));
				String notskuNo=String.valueOf(map.get("skuNo-!="));
				String mschannelName=String.valueOf(map.get("mschannelName-="));
				String notmschannelName=String.valueOf(map.get("mschannelName-!="));
				// With no inclusion key at all the sku is rejected, so in this mode a range made
				// only of "!=" rules matches nothing.
				if(null==map.get("ginfoCode-=")&&null==map.get("classtreeShopcode-=")
						&&null==map.get("classtreeShopname-=")&&null==map.get("classtreeCode-=")
						&&null==map.get("skuNo-=")&&null==map.get("mschannelName-=")){
					logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.chek.1",map);
					return falg;
				}
				// This exclusion check only logs; falg stays false here and the inclusion check
				// below can still set it true, so an excluded sku that also matches an inclusion
				// rule passes.
				if(notginfoCode.indexOf("|"+skuBean.getGinfoCode()+"|")>=0
						||notclasstreeShopcode.indexOf("|"+skuBean.getClasstreeShopcode()+"|")>=0
						||notclasstreeShopname.indexOf("|"+skuBean.getClasstreeShopname()+"|")>=0
						||notclasstreeCode.indexOf("|"+skuBean.getClasstreeCode()+"|")>=0
						||notskuNo.indexOf("|"+skuBean.getSkuNo()+"|")>=0
						||notmschannelName.indexOf("|"+skuBean.getMschannelName()+"|")>=0){
					logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.chek.2",map);
					falg=false;
				}
				// Values are stored as "|a|b|" lists; wrapping the sku value in pipes keeps "12"
				// from matching inside "|123|".
				if(ginfoCode.indexOf("|"+skuBean.getGinfoCode()+"|")>=0
						||classtreeShopcode.indexOf("|"+skuBean.getClasstreeShopcode()+"|")>=0
						||classtreeShopname.indexOf("|"+skuBean.getClasstreeShopname()+"|")>=0
						||classtreeCode.indexOf("|"+skuBean.getClasstreeCode()+"|")>=0
						||skuNo.indexOf("|"+skuBean.getSkuNo()+"|")>=0
						||mschannelName.indexOf("|"+skuBean.getMschannelName()+"|")>=0){
					logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.chek.3",map);
					falg=true;
				}
				return falg;
			}
			logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.isnull");
			return false;
		}
		// A null rangeType or RANGE_TYPE_0 means no range restriction, so every sku passes.
		if(null==pmPromotionInDomain.getRangeType()||pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_0.intValue()){
			return true;
		}
		String value="";//对比值
		List<String> valueList=null;//对比值集合
		String rangeCode=pmPromotionInDomain.getRangeCode(); //范围json
		Map<String,String> yconMap=new HashMap<String,String>();

		// RANGE_TYPE_1 sets no value, so it always fails the blank-value check below.
		if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_1.intValue()){
			//商品
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_2.intValue()){
			value=skuBean.getPntreeCode();
			if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
				for(SkuBean skuBean2:skuBean.getSkuBeanList()){
					yconMap.put(skuBean2.getPntreeCode(), skuBean2.getPntreeCode());
				}
			}
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_3.intValue()){
			//商品品牌
			value=skuBean.getBrandCode();
			if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
				for(SkuBean skuBean2:skuBean.getSkuBeanList()){
					yconMap.put(skuBean2.getBrandCode(), skuBean2.getBrandCode());
				}
			}
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_4.intValue()){
			//分类
			value=skuBean.getClasstreeCode();
			if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
				for(SkuBean skuBean2:skuBean.getSkuBeanList()){
					yconMap.put(skuBean2.getClasstreeCode(), skuBean2.getClasstreeCode());
				}
			}
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue()||pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_8.intValue()){
			//数量
			value=skuBean.getSkuNo();
			valueList=skuBean.getSkuNoList();
			if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
				for(SkuBean skuBean2:skuBean.getSkuBeanList()){
					yconMap.put(skuBean2.getSkuNo(),skuBean2.getSkuNo());
				}
			}
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_6.intValue()){
			//订单合同
			value=skuBean.getPmCheckBean().getContractPmode();
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue()){
			//商品数量
			value=skuBean.getGoodsNo();//商品编号
			if(StringUtils.isBlank(value)){
				value=skuBean.getSkuNo();//商品
			}
		}
		if(StringUtils.isBlank(value)){
			logger.debug("pm.PmPromotionServiceImpl.checkPm.rangeCodevaluenull");
			return false;
		}
		if(StringUtils.isBlank(rangeCode)){
			logger.debug("pm.PmPromotionServiceImpl.checkPm.rangeCodenull");
			return false;
		}

		Map<String,Object> map=JsonUtil.buildNonDefaultBinder().getJsonToMap(rangeCode, String.class, Object.class);
		if(MapUtil.isEmpty(map)){
			logger.debug("pm.PmPromotionServiceImpl.checkPm.mapnull");
			return false;
		}
		String beWorth=String.valueOf(map.get("0-=")); //存在
		String notBeWorth=String.valueOf(map.get("0-!=")); //不存在
		// When skuNoList is present it replaces the single value: one listed entry found in "0-="
		// is enough to pass.
		if(null!=map.get("0-=")){
			if(ListUtil.isNotEmpty(valueList)){
				boolean flag=false;
				for(String str:valueList){
					if(beWorth.indexOf("|"+str+"|")>=0){
						flag=true;
						break;
					}
				}
				if(flag){

				}else{
					logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck.valueList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+valueList+"="+beWorth);
					return false;
				}
			}else if(beWorth.indexOf("|"+value+"|")<0){
				logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+beWorth);
				return false;
			}
		}
		// Exclusion mirrors inclusion: any listed entry found in "0-!=" rejects the sku.
		if(null!=map.get("0-!=")){
			if(ListUtil.isNotEmpty(valueList)){
				boolean flag=false;
				for(String str:valueList){
					if(notBeWorth.indexOf("|"+str+"|")>=0){
						flag=true;
						break;
					}
				}
				if(flag){
					logger.debug("pm.PmPromotionServiceImpl.checkPm.notBeWorthcheck.valueList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+valueList+"="+notBeWorth);
					return false;
				}
			}else if(notBeWorth.indexOf("|"+value+"|")>=0){
				logger.debug("pm.PmPromotionServiceImpl.checkPm.notBeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+notBeWorth);
				return false;
			}
		}

		String ybeWorth=String.valueOf(map.get("1-=")); //存在
		String ynotBeWorth=String.valueOf(map.get("1-!=")); //不存在
		// "1-=" rules apply to the companion skus in skuBeanList: every code listed must appear
		// among them. Empty pieces from leading or trailing pipes are skipped.
		if(null!=map.get("1-=")){
			String[] yv= ybeWorth.split("\\|");
			for(String v:yv){
				if(StringUtils.isBlank(v)){
					continue;
				}
				if(StringUtils.isBlank(yconMap.get(v))){
					logger.debug("pm.PmPromotionServiceImpl.checkPm.ybeWorth",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ybeWorth);
				    return false;
				}
			}
		}
		// "1-!=" rejects the sku if any listed code appears among the companion skus.
		if(null!=map.get("1-!=")){
			String[] yv= ynotBeWorth.split("\\|");
			for(String v:yv){
				if(StringUtils.isBlank(v)){
					continue;
				}
				if(StringUtils.isNotBlank(yconMap.get(v))){
					logger.debug("pm.PmPromotionServiceImpl.checkPm.ynotBeWorth",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ynotBeWorth);
					 return false;
				}
			}
		}

		// Only quantity-limited types 5, 7 and 8 go on to the per-promotion limit check; every
		// other type passes here.
		if(pmPromotionInDomain.getRangeType().intValue()!=PromotionConstants.RANGE_TYPE_5.intValue()//数量限制
				&&pmPromotionInDomain.getRangeType().intValue()!=PromotionConstants.RANGE_TYPE_7.intValue()//数量限制
				&&pmPromotionInDomain.getRangeType().intValue()!=PromotionConstants.RANGE_TYPE_8.intValue()//数量限制
		){
			logger.debug("pm.PmPromotionServiceImpl.checkPm.getRangeType",pmPromotionInDomain.getRangeType());
			return true;
		}

		String cacheKey=pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode();
		List<PmPromotionRangelist> pmPromotionRangelistList=null;
		// Limits come from the remote cache under the promotion and tenant codes; a missing or
		// empty entry means no limits apply.
		String remot=DisUtil.getRemot("pm-promotion_rangelist-"+cacheKey);
		if(StringUtils.isNotBlank(remot)){
			pmPromotionRangelistList=JsonUtil.buildNormalBinder().getJsonToList(remot,PmPromotionRangelist.class);
		}
		if(ListUtil.isNotEmpty(pmPromotionRangelistList)){
			for(PmPromotionRangelist pm:pmPromotionRangelistList){
				// A null count is treated as 0. With both the total and the per-user limit at 0
				// the row places no limit.
				Integer totalNum=pm.getCouponOnceNums()==null?0:pm.getCouponOnceNums().intValue();
				Integer countNum=pm.getCouponOnceAnums()==null?0:pm.getCouponOnceAnums().intValue();
				Integer countUnum=pm.getCouponOnceUnum()==null?0:pm.getCouponOnceUnum().intValue();
				// Assumes goodsNum is set; a null value throws on unboxing.
				Integer goodsNum=skuBean.getGoodsNum().intValue();//购买的数量
				if(totalNum==0&&countUnum==0){
					//没有限制
					continue;
				}
				String unum="0";
				String checkNo=pm.getSkuNo();
				if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue()){
					checkNo=pm.getGoodsNo();
				}
				//每人限制购买数量
				if(null!=skuBean.getPmCheckBean()&&null!=skuBean.getPmCheckBean().getUserBean()){
					// The amount a member has already bought is kept in a remote map keyed by
					// promotion, tenant and sku or goods number. With no user bean it counts as 0.
					unum=DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"-"+checkNo,skuBean.getPmCheckBean().getUserBean().getMemberCode());
				}
				if(StringUtils.isBlank(unum)){
					unum="0";
				}
				if((pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue()||pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_8.intValue())
						&&pm.getSkuNo().equals(skuBean.getSkuNo())){
					if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_8.intValue()){
						// For RANGE_TYPE_8 the limits are in money, not pieces: 3 pieces at price
						// 19.90 gives 59.7, truncated to 59.
						goodsNum=new BigDecimal(goodsNum).multiply(skuBean.getPricesetNprice()).intValue();
					}
					//单品
					logger.error("pm.PmPromotionServiceImpl.checkRangelist",totalNum+","+countNum+","+goodsNum+","+countUnum+"," + pm.getSkuNo());
					// Per-user limit: with 2 bought before, buying 3 against a limit of 4 gives 5
					// > 4 and is rejected. Assumes the cached amount is an integer string;
					// otherwise parsing throws.
					if(countUnum!=0&&(goodsNum+Integer.valueOf(unum)>countUnum)){
						return false;//是否限制每个用户抢购数量counteUnum单位是单品*数量
					}
					// Total limit: the amount already taken plus this purchase may not go over
					// totalNum. For example 98 + 3 > 100 is rejected.
					if(totalNum>0&&(countNum+goodsNum>totalNum)){
						return false;//库存等于0
					}
				}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue()
						&&pm.getGoodsNo().equals(skuBean.getGoodsNo())){
					if(countUnum!=0&&(goodsNum+Integer.valueOf(unum)>countUnum)){
						return false;//是否限制每个用户抢购数量counteUnum单位是单品*数量
					}
					if(totalNum>0&&(countNum+goodsNum>totalNum)){
						return false;//库存等于0
					}
				}
			}
		}

		// Reached only when no matching row is over a limit. Rows for other skus or goods are
		// ignored.
		return true;
	}
}
