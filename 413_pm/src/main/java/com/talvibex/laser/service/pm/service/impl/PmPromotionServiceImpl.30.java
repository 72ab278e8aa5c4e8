package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.rs.RsGoodsFileDomain;
import com.talvibex.laser.service.pm.domain.rs.RsGoodsRelDomain;
import com.talvibex.laser.service.pm.domain.rs.RsPropertiesValueDomain;
import com.talvibex.laser.service.pm.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.pm.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.pm.domain.rs.RsSpecValueDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

	private PmPromotionTargetlistService pmPromotionTargetlistService;
	
	private PmUserCouponService pmUserCouponService;
	
	//商品详情 获取商品详情接口
	String api_code = "rs.resourceGoods.getResourceGoodsByCode";
	
	/**
	 * 活动转商品
	 * @param map 商品查询参数
	 * @param pmPromotion
	 * @param rangelistmap 按sku编码索引的活动范围
	 * @param goodsCode
	 */
	private RsResourceGoodsDomain makeGoodsDomain(Map<String, Object> map, PmPromotion pmPromotion, Map<String, PmPromotionRangelist> rangelistmap, String goodsCode) {
		// Returns null instead of throwing on a blank goods code or missing inputs; callers must
		// handle null.
		if(StringUtils.isBlank(goodsCode) || null== pmPromotion || null == map) {
			return null;
		}
		String promotionCode = pmPromotion.getPromotionCode();
		//调用商品详情接口
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// This changes the caller's map: the goods code stays in it after the call returns.
		map.put("goodsCode", goodsCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		//获取商品信息
		RsResourceGoodsDomain rsResourceGoodsDomain = getForObject(api_code,RsResourceGoodsDomain.class,paramMap);
		// A goods item with no SKUs cannot be turned into promotion goods, so it is logged and
		// skipped with null.
		if(null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
			logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain",map.toString());
			return null;
		}
		BigDecimal pricesetNprice = rsResourceGoodsDomain.getPricesetNprice();
		String pbCode = pmPromotion.getPbCode();
		// Goods type and origin default to 24 and 21; bases 0011, 0008 and 0007 override them, and
		// only 0011 and 0008 put a once-per-coupon count into property 3.
		String goodsType = "24";
		String goodsProperty3 = "";
		String goodsOrigin = "21";
		if("0011".equals(pbCode)) {//判断是不是抵用券ss商品
			goodsType = "25";
			goodsProperty3 = String.valueOf(pmPromotion.getCouponOnceNumso());
		}else if("0008".equals(pbCode)) {
			goodsType = "24";
			goodsProperty3 = String.valueOf(pmPromotion.getCouponOnceNums());
		}else if("0007".equals(pbCode)) {
			goodsType = "26";
			goodsOrigin = "26";
			rsResourceGoodsDomain.setGoodsPro(goodsType);
		}
		//会员（拥有者）信息
		if(StringUtils.isNotBlank(pmPromotion.getMemberCcode())) {
			rsResourceGoodsDomain.setMemberCcode(pmPromotion.getMemberCcode());
			rsResourceGoodsDomain.setMemberCname(pmPromotion.getMemberCname());
		}
		rsResourceGoodsDomain.setMemberCode(pmPromotion.getMemberCode());
		rsResourceGoodsDomain.setMemberName(pmPromotion.getMemberName());
		//商品类型
		rsResourceGoodsDomain.setGoodsType(goodsType);
		rsResourceGoodsDomain.setGoodsOrigin(goodsOrigin);
		// Id and code are cleared so the copy is saved as new goods; the source code is kept in
		// goodsCodeOld.
		rsResourceGoodsDomain.setGoodsId(null);
		//原来的商品编码
		rsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsDomain.getGoodsCode());
		rsResourceGoodsDomain.setGoodsCode(null);
		//商品信息编码记为活动编码
		rsResourceGoodsDomain.setGinfoCode(promotionCode);
		//商品上架时间 下架时间
		rsResourceGoodsDomain.setGoodsThdate(pmPromotion.getPromotionBegintime());
		rsResourceGoodsDomain.setGoodsOdate(pmPromotion.getPromotionEndtime());
		//不可用
		rsResourceGoodsDomain.setDataState(0);
		rsResourceGoodsDomain.setDataOpbillstate(0);
		rsResourceGoodsDomain.setDataOpnextbillstate(0);
		rsResourceGoodsDomain.setGoodsClass(pmPromotion.getGoodsClass());
		if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsClass())) {
			rsResourceGoodsDomain.setGoodsClass("plat");
		}
		//活动支付时间存入商品属性4
		rsResourceGoodsDomain.setGoodsProperty4(null == pmPromotion.getPromotionPaytime() ? null : String.valueOf(pmPromotion.getPromotionPaytime()));
		rsResourceGoodsDomain.setGoodsProperty3(goodsProperty3);
		rsResourceGoodsDomain.setGoodsProperty(pmPromotion.getPromotionName());
		
		rsResourceGoodsDomain.setChannelCode(pmPromotion.getChannelCode());
		rsResourceGoodsDomain.setChannelName(pmPromotion.getChannelName());
		
		// A channel's goods class replaces the one set above; without a channel the class is
		// always "plat", so the promotion's own goods class only survives when a channel is found
		// without that field mattering.
		if(StringUtils.isNotBlank(pmPromotion.getChannelCode())) {
			DisChannel disChannel = getChannel(pmPromotion.getChannelCode(),pmPromotion.getTenantCode());
			if(null != disChannel) {
				rsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
			}
		}else {
			rsResourceGoodsDomain.setGoodsClass("plat");
		}
		
		rsResourceGoodsDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
		rsResourceGoodsDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());
		rsResourceGoodsDomain.setPricesetMakeprice(pricesetNprice);
		List<RsSkuDomain> newrsSkuDomainList = new ArrayList<RsSkuDomain>();
		for(RsSkuDomain rsSkuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
			//只保留参与活动的sku
			PmPromotionRangelist pmPromotionRangelist = rangelistmap.remove(rsSkuDomain.getSkuCode());
			if(null == pmPromotionRangelist) {
				continue;
			}
			rsSkuDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
			rsSkuDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());
			rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
			rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
			rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
			rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
			rsSkuDomain.setSkuOdate(pmPromotion.getPromotionEndtime());
			
			rsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
			
			rsSkuDomain.setGinfoCode(promotionCode);
			
			rsSkuDomain.setDataOpbillstate(0);
			rsSkuDomain.setDataOpnextbillstate(0);
			rsSkuDomain.setOldDataState(0);
			// A zero discount amount marks the goods and SKU with sale channel 9 and leaves stock
			// as it is; otherwise the amount, truncated to an integer, becomes every stock and
			// weight figure, e.g. 12.7 gives 12.
			if(pmPromotionRangelist.getDiscountAmount().intValue() == 0) {
				rsResourceGoodsDomain.setSaleChannel("9");
				rsSkuDomain.setSaleChannel("9");
			}else {
				rsSkuDomain.setGoodsNum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
				rsSkuDomain.setGoodsWeight(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
				rsSkuDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
				rsSkuDomain.setGoodsAhnum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
				rsSkuDomain.setGoodsSupplyweight(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
			}
			// The old sale price becomes the reference price, and the range entry's
			// discountAmount1 becomes the new sale price.
			rsSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetNprice());
			rsSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
			rsSkuDomain.setSkuCode(null);
			rsSkuDomain.setSkuId(null);
			//清空属性等ID和编码
			if(ListUtil.isNotEmpty(rsSkuDomain.getPropertiesList())) {
				for(RsPropertiesValueDomain rsPropertiesValueDomain:rsSkuDomain.getPropertiesList()) {
					rsPropertiesValueDomain.setPropertiesValueId(null);
					rsPropertiesValueDomain.setPropertiesValueCode(null);
				}
			}
			if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsFileDomainList())) {
				for(RsGoodsFileDomain rsGoodsFileDomain:rsSkuDomain.getRsGoodsFileDomainList()) {
					rsGoodsFileDomain.setGoodsFileId(null);
					rsGoodsFileDomain.setGoodsFileCode(null);
				}
				
			}
			if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())) {
				for(RsGoodsRelDomain rsGoodsRelDomain:rsSkuDomain.getRsGoodsRelDomainList()) {
					rsGoodsRelDomain.setGoodsRelId(null);
					rsGoodsRelDomain.setGoodsRelCode(null);
				}
			}
			if(ListUtil.isNotEmpty(rsSkuDomain.getSpecList())) {
				for(RsSpecValueDomain rsSpecValueDomain:rsSkuDomain.getSpecList()) {
					rsSpecValueDomain.setSpecValueId(null);
					rsSpecValueDomain.setSpecValueCode(null);
				}
			}
			newrsSkuDomainList.add(rsSkuDomain);
		}
		rsResourceGoodsDomain.setRsSkuDomainList(newrsSkuDomainList);
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
			for(RsGoodsFileDomain rsGoodsFileDomain:rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
				rsGoodsFileDomain.setGoodsFileId(null);
				rsGoodsFileDomain.setGoodsFileCode(null);
			}
			
		}
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
			for(RsGoodsRelDomain rsGoodsRelDomain:rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
				rsGoodsRelDomain.setGoodsRelId(null);
				rsGoodsRelDomain.setGoodsRelCode(null);
			}
		}
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
			for(RsPropertiesValueDomain rsPropertiesValueDomain:rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
				rsPropertiesValueDomain.setPropertiesValueId(null);
				rsPropertiesValueDomain.setPropertiesValueCode(null);
			}
		}
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
			for(RsSpecValueDomain rsSpecValueDomain:rsResourceGoodsDomain.getRsSpecValueDomainList()) {
				rsSpecValueDomain.setSpecValueId(null);
				rsSpecValueDomain.setSpecValueCode(null);
			}
		}
		
		return rsResourceGoodsDomain;
	}

	@Override
	public Boolean checkPmForSku(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean) {
		return checkPm(pmPromotionInDomain, skuBean);
	}

	@Override
	public String saveCouponByOrderCallBack(String tenantCode, String promotionCode) throws ApiException {
		logger.error("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode->", promotionCode);
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			throw new ApiException( "pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.null");
		}
		if (StringUtils.isBlank(promotionCode)) {
			throw new ApiException(
					"pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode");
		}
		//从缓存取优惠券活动信息
		String cacheKey = promotionCode +"-"+tenantCode;
		// Two separate reads of the same cache entry: the first becomes the working copy, the
		// second is kept untouched as the template that saveCopy clones once per target.
		PmPromotionInDomain pmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);
		//保存一个值用于做Clone模板
		PmPromotionInDomain newPmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);	
		// A missing entry gets exactly one retry after a 30 second blocking sleep; if the second
		// read is still empty the call fails with the cache key in the exception.
		if(null == pmPromotionInDomain) {
			//缓存中还没有数据时等待30s后再取
			logger.error("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.sleep","等待30s");
			try {
				// An interrupt during the wait is swallowed and the interrupt flag is not
				// restored, so the retry read happens early.
				Thread.sleep(30000L);
			} catch (InterruptedException e) {
			}
			pmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);
			newPmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);
		}
		if(null == pmPromotionInDomain) {
			throw new ApiException( "pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
		}
		PmPromotion promotionByCode = getPromotionByCode(tenantCode, promotionCode);
		// Only promotions whose send type is 4 issue coupons here; any other send type, or a
		// promotion found with another type, returns "success" without doing anything.
		if(null != promotionByCode && 4 != promotionByCode.getSendtype()) {
			return "success";
		}
		// A coupon is issued once per target list entry, each with its own contract bill code, so
		// the target list decides how many coupons go out.
		if(null != promotionByCode && !ListUtil.isEmpty(promotionByCode.getPmPromotionTargetList())) {
			for(PmPromotionTargetlist pmPromotionTargetlist :promotionByCode.getPmPromotionTargetList()) {
				OrderCallBackBean orderCallBackBean = new OrderCallBackBean();
				try {
					// Copy failures are ignored; the target code and promotion code set below
					// still reach the callback bean even if the copy fails.
					BeanUtils.copyAllPropertys(orderCallBackBean, pmPromotionInDomain);
				} catch (Exception e) {
				}
				orderCallBackBean.setMemberBcode(pmPromotionTargetlist.getTargetCode());
				int num = 1 * 1;
				
				//深拷贝模板
				pmPromotionInDomain = saveCopy(newPmPromotionInDomain, orderCallBackBean);
				if (null == pmPromotionInDomain) {
					return null;
				}
				orderCallBackBean.setPromotionCode(pmPromotionTargetlist.getPromotionCode());
				orderCallBackBean.setContractBillcode(createUUIDString());
				String couponCode = saveUser(orderCallBackBean, pmPromotionInDomain);
				//更新已发送数
				updateSendNum(tenantCode, promotionCode, num);
				// A null code from saveUser is not taken as failure: the coupon is looked up again
				// by the contract bill code just issued, and only an empty result throws.
				if (couponCode == null ) {
					Map<String, Object> map = new HashMap<String,Object>();
					map.put("usercouponOcode", orderCallBackBean.getContractBillcode());
					map.put("tenantCode", orderCallBackBean.getTenantCode());
					QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
					if(null == qlist || ListUtil.isEmpty(qlist.getList())) {
						logger.error("pm.PmPromotionServiceImplsaveCouponByOrderCallBack", "数据异常");
						throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.list", map.toString());
					}
					PmUserCoupon pmUserCoupon = qlist.getList().get(0);
					couponCode = pmUserCoupon.getUsercouponCode();
				}
				updateSendNump(tenantCode, promotionCode, num);
			}
		}else {
			// A promotion that is not found, or has no targets, ends here with an exception, while
			// a found promotion with another send type returned "success" above.
			throw new ApiException( "pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionByCode.TargetList", promotionCode);
		}
		return "success";
	}
	
	//判断sku对该用户是否命中0022活动 true:可以使用 false:不可使用
	@Override
	public Boolean checkPmSoByGoods(String skuNo, String userInfoCode, String tenantCode, String channelCode) throws ApiException {
		// Channel code may be blank and is passed through as a filter; the other three are
		// required, otherwise the answer is false.
		if(StringUtils.isBlank(skuNo) || StringUtils.isBlank(userInfoCode) || StringUtils.isBlank(tenantCode)) {
			return false;
		}
		Map<String, Object> map = new HashMap<String ,Object>();
		map.put("dataState", 1);
		map.put("pbCode","0022");
		map.put("channelCode", channelCode);
		map.put("tenantCode",tenantCode);
		QueryResult<PmPromotion> pmPromotionQueryResult = queryPromotionPage(map);
		if(null != pmPromotionQueryResult && !ListUtil.isEmpty(pmPromotionQueryResult.getList())) {
			for(PmPromotion pmPromotion: pmPromotionQueryResult.getList()) {
				for(PmPromotionRangelist pmPromotionRangelist: pmPromotion.getPmPromotionRangeList()) {
					if(pmPromotionRangelist.getRangeCode().equals(skuNo)) {
						// Target type 0 means every user matches; otherwise the user must appear
						// in the target list.
						if(0 == pmPromotion.getTargetType()) {
							return true;
						}else {
							for(PmPromotionTargetlist pmPromotionTargetlist :pmPromotion.getPmPromotionTargetList()) {
								if(pmPromotionTargetlist.getTargetCode().equals(userInfoCode)) {
									return true;
								}
							}
						}
					}
				}
			}
			
			return false;
		}
		return false;
	}
	
	@Override

	public List<PmChannelsend> updateSendPromotionStr(PmPromotionDomain pmPromotionDomain) throws ApiException {
		
		String msg = checkPromotion(pmPromotionDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotionStr.checkPromotion", msg);
		}
		PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
		if(null == oldPmPromotion){
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.null", "数据为空");
		}
		
		PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
		pmPromotion.setGmtModified(getSysDate());
		
	
		String pbCode = pmPromotionDomain.getPbCode();
		// The tenant's base settings come first, with the 00000000 tenant entry as fallback; if
		// both are missing, priority and in type are left unchanged.
		PmPromotionBaseDomain pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(),  PmPromotionBaseDomain.class);
		if(null ==  pmPromotionBaseDomain) {
			pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000",  PmPromotionBaseDomain.class);
		}
		if(null !=  pmPromotionBaseDomain) {
			pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
			pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
		}
		
		savePromotionReTargetList(pmPromotionDomain, pmPromotion.getPromotionCode());
			
		// Existing promotion-in records are deleted before new ones are saved, so an edit replaces
		// them.
		delPromotionIn(pmPromotion);
		savePromotionIn(pmPromotion);

		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		return buidPmChannelsend(list,"edit");
	}
	public void savePromotionReTargetList(PmPromotionDomain pmPromotionDomain, String promotionCode) {
		List<PmPromotionTargetlistDomain> targetlistDomainList = pmPromotionDomain.getPmPromotionTargetList();
		// Every target gets the promotion's tenant, member and app codes before the batch save; an
		// empty list saves nothing.
		if(null != targetlistDomainList && targetlistDomainList.size()>0) {
			for(PmPromotionTargetlistDomain targetlistDomain :targetlistDomainList) {
				targetlistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
				targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
				targetlistDomain.setMemberName(pmPromotionDomain.getMemberName());
				targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				targetlistDomain.setPromotionCode(promotionCode);
			}
			pmPromotionTargetlistService.savePromotionTargetlistBatch(targetlistDomainList);
		}
	}

	@Override
	public void updateCancelNumsod(String tenantCode, String promotionCode, int num, String usercouponOcode2) {
		if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		// The count is negated so the same numsod path reduces it on cancel, e.g. 2 becomes -2.
		int numso = num * -1;
		numsod(tenantCode, promotionCode, numso,usercouponOcode2);
		return;
	}
}
