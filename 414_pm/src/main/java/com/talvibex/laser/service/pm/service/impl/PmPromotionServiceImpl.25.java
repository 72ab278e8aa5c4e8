package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService{
	/**
	 * 方法用途: 组装赠品数据<br>
	 * @param goodsNum
	 * @param promotionDiscountlists
	 * @return List<PmGoodsBean>
	 */
	private List<PmGoodsBean> makeShopGiftGoodsList(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists) {
		// A missing or empty discount list returns null rather than an empty list, so callers must
		// check for null.
		if (ListUtil.isEmpty(promotionDiscountlists)) {
			logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
			return null;
		}
		// A missing or zero quantity counts as 1, so every gift line gets at least the per-unit
		// gift count.
		if(null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO) == 0){
			goodsNum = new BigDecimal("1");
		}
		List<PmGoodsBean> pmGoodsBeanList = new ArrayList<PmGoodsBean>();
		for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
			// A missing gift count is written back as 1 on the caller's discount row itself. For
			// example, goodsNum 3 with a discount amount of 2 gives 6 gift units.
			if(null == pmPromotionDiscountlist.getDiscountAmount1()){
				pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
			}
			PmGoodsBean pmGoodsBean = new PmGoodsBean();
			pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
			// Gifts are carried at zero price and zero weight.
			pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
			pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
			pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
			pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
			pmGoodsBean.setContractGoodsGtype("1");
			pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
			pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
			pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode2());
			pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
			pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
			pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
			pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
			pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
			pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
			pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
			pmGoodsBean.setSkuBarcode(pmPromotionDiscountlist.getPpdlOpurl3());
			pmGoodsBeanList.add(pmGoodsBean);
		}
        return pmGoodsBeanList;
	}
	
	/**
	 * 方法用途: 组装赠品数据<br>
	 * @param goodsNum
	 * @param promotionDiscountlists
	 * @return List<PmGoodsBean>
	 */
	private List<PmGoodsBean> makeShopOptionGiftGoodsList(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists) {
		if (ListUtil.isEmpty(promotionDiscountlists)) {
			logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
			return null;
		}
		if(null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO) == 0){
			goodsNum = new BigDecimal("1");
		}
		List<PmGoodsBean> pmGoodsBeanList = new ArrayList<PmGoodsBean>();
		for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
			if(null == pmPromotionDiscountlist.getDiscountAmount1()){
				pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
			}
			PmGoodsBean pmGoodsBean = new PmGoodsBean();
			pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
			// Unlike makeShopGiftGoodsList, the optional gift's price comes from discountAmount4,
			// which may be null. No barcode is set on these gift lines.
			pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
			pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
			pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
			pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
			pmGoodsBean.setContractGoodsGtype("1");
			pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
			pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode3());
			pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
			pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
			pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
			pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
			pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
			pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
			pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
			pmGoodsBeanList.add(pmGoodsBean);
		}
        return pmGoodsBeanList;
	}
	
	/**
	 * 方法用途: 组装赠品数据<br>
	 * @param goodsNum
	 * @param promotionDiscountlists
	 * @return List<PmGoodsBean>
	 */
	private List<PmGoodsBean> makeShopOptionGiftGoodsList1(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists) {
		if (ListUtil.isEmpty(promotionDiscountlists)) {
			logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
			return null;
		}
		if(null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO) == 0){
			goodsNum = new BigDecimal("1");
		}
		List<PmGoodsBean> pmGoodsBeanList = new ArrayList<PmGoodsBean>();
		for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
			if(null == pmPromotionDiscountlist.getDiscountAmount1()){
				pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
			}
			PmGoodsBean pmGoodsBean = new PmGoodsBean();
			pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
			pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
			pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
			pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
			pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
			pmGoodsBean.setContractGoodsGtype("1");
			pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
			pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode3());
			pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
			pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
			pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
			pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
			pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
			pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
			pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
			pmGoodsBean.setSkuBarcode(pmPromotionDiscountlist.getPpdlOpurl3());
			pmGoodsBeanList.add(pmGoodsBean);
		}
        return pmGoodsBeanList;
	}
	

	/**
	 * 方法用途: 保存预览组装赠品数据<br>
	 * @param goodsNum
	 * @param promotionDiscountlists
	 * @param list
	 * @return List<PmGoodsBean>
	 */
	private List<PmGoodsBean> makeShopSaveGiftGoodsList(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists,List<OcShoppingGoodsDomain> list) {
		if (ListUtil.isEmpty(promotionDiscountlists)) {
			logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
			return null;
		}
		if(null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO) == 0){
			goodsNum = new BigDecimal("1");
		}
		List<PmGoodsBean> pmGoodsBeanList = new ArrayList<PmGoodsBean>();
		for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
			if(null == pmPromotionDiscountlist.getDiscountAmount1()){
				pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
			}
			// One gift line is made for each cart item and each discount row, so there are rows
			// times items lines in total. Each line takes its skuNo from the cart item and its
			// quantity from goodsNum alone; discountAmount1 is defaulted but not used in the
			// quantity. A null list throws here, and an empty list gives an empty result.
			for(OcShoppingGoodsDomain ocShoppingGoodsDomain : list){
				PmGoodsBean pmGoodsBean = new PmGoodsBean();
				pmGoodsBean.setSkuNo(ocShoppingGoodsDomain.getSkuNo());
				pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
				pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
				pmGoodsBean.setGoodsNum(goodsNum);
				pmGoodsBean.setGoodsCamount(goodsNum);
				pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
				pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
				pmGoodsBean.setContractGoodsGtype("1");
				pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
				pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpname());
				pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
				pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode3());
				pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
				pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
				pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
				pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
				pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
				pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
				pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
				pmGoodsBean.setSkuBarcode(pmPromotionDiscountlist.getPpdlOpurl3());
				pmGoodsBeanList.add(pmGoodsBean);
			}
		}
        return pmGoodsBeanList;
	}

	/**
	 * 方法用途: 同一种促销判断<br>
	 * @param skuBeanList
	 * @return skuBeanList
	 */
	private List<SkuBean> queryMuexList(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList,String promotionInType){
		if(null==pmSkuBean||ListUtil.isEmpty(skuBeanList)||StringUtils.isBlank(promotionInType)){
			return null;
		}
		
		List<PmPromotionBase> pmPromotionBaseList = getBase(pmSkuBean.getTenantCode(), promotionInType);
		if(ListUtil.isEmpty(pmPromotionBaseList)){	
			return null;
		}
		Map<String, String> typemap = new HashMap<String, String>();
		List<SkuBean> reskuBeanList =null;
		for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
			// Each promotion-in type is queried only once, even when several bases share it. The
			// first base in list order decides the promotionShar check below.
			if(typemap.containsKey(pmPromotionBase.getPromotionInType())){
				continue;
			}
			typemap.put(pmPromotionBase.getPromotionInType(), pmPromotionBase.getPromotionInType());
			if(StringUtils.isNotBlank(pmSkuBean.getCheckSku()) && "1".equals(pmSkuBean.getCheckSku())){
				reskuBeanList =	queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType());
				continue;
			}
			reskuBeanList =	queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType());
			// The loop stops when this type yields no SKUs and its base has promotionShar 0. When
			// checkSku is "1" this stop never happens.
			if(ListUtil.isEmpty(reskuBeanList) && null!=pmPromotionBase.getPromotionShar() && 0== pmPromotionBase.getPromotionShar()){
				break;
			}
		}
		// The list that was passed in is returned, not reskuBeanList. Any results must therefore
		// come from queryPmBySkuListRe changing the SkuBean entries themselves.
		return skuBeanList;
	}
	
	
	/**
	 * 方法用途: 购物车基價同一种促销判断<br>
	 * @param skuBeanList
	 * @return skuBeanList
	 */
	private List<SkuBean> queryMuexListCopAndPm(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList,List<PmPromotionBase> pmPromotionBaseList, String type, Map<String, String> pmMap){
		if(null==pmSkuBean||ListUtil.isEmpty(skuBeanList)){
			return null;
		}
		long time1 = System.currentTimeMillis();
		
		if(ListUtil.isEmpty(pmPromotionBaseList)){	
			return null;
		}
		Map<String, String> typemap = new HashMap<String, String>();
		for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
			if(typemap.containsKey(pmPromotionBase.getPromotionInType())){
				continue;
			}
			typemap.put(pmPromotionBase.getPromotionInType(), pmPromotionBase.getPromotionInType());
			long time3 = System.currentTimeMillis();
			// Both branches make the same call, so checkSku has no effect here. Every distinct
			// type is queried, and there is no early exit on promotionShar.
			if(StringUtils.isNotBlank(pmSkuBean.getCheckSku()) && "1".equals(pmSkuBean.getCheckSku())){
				queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType(), type, pmMap);
			} else {
				queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType(), type, pmMap);
			}
			long time4 = System.currentTimeMillis();
			logger.debug("pm.PmPromotionServiceImpl商品择优同一种活动耗时为：{}",(time4-time3+" "+pmPromotionBase.getPromotionInType()));
		}

		long time2de = System.currentTimeMillis();
		logger.debug("pm.PmPromotionServiceImpl同店铺下商品择优活动总耗时为：{}",(time2de-time1));			
		// The returned list is the input list. Results are carried by the entries that the calls
		// above change.
		return skuBeanList;
	}
	
	/**
	 * 排序
	 * @param pmPromotionBaseList
	 */
	private static void sortPromotionBase (List<PmPromotionBase> pmPromotionBaseList){
		if(ListUtil.isEmpty(pmPromotionBaseList)){
			return;
		}
		Collections.sort(pmPromotionBaseList, new Comparator<PmPromotionBase>() {
			public int compare(PmPromotionBase arg0, PmPromotionBase arg1) {
				Integer i = arg0.getPromotionPriority();
				if(null==i){
					i=0;
				}
				Integer a =arg1.getPromotionPriority();
				if(null==a){
					a=0;
				}
				// Subtracting the two priorities sorts them in ascending order, the opposite of
				// pmPromotionBasesort. Very large priorities of opposite sign can overflow int and
				// flip the result.
				return  i - a;
			}
		});
	}
	
	/**
	 * 排序
	 * @param mlist
	 */
	private static List<PmPromotionBase> pmPromotionBasesort (List<PmPromotionBase> mlist){
		if(ListUtil.isEmpty(mlist)){
			return null;
		}
		Collections.sort(mlist, new Comparator<PmPromotionBase>() {
			public int compare(PmPromotionBase arg0, PmPromotionBase arg1) {
				// Null priorities are written back as 0 on the list elements themselves. Callers
				// therefore see 0 rather than null after sorting.
				if(null==arg0.getPromotionPriority()){
					arg0.setPromotionPriority(0);
				}
				if(null==arg1.getPromotionPriority()){
					arg1.setPromotionPriority(0);
				}
				if(arg0.getPromotionPriority()< arg1.getPromotionPriority()){
					return 1;
				}
				if(arg0.getPromotionPriority()> arg1.getPromotionPriority()){
					return -1;
				}
		        // Every pair that reaches this line has equal priorities, so returning 0 keeps the
		        // sort stable for ties. Together with the two branches above, this sorts by
		        // priority in descending order: priorities 5, null, 9 end up as 9, 5, 0.
		        return arg0.getPromotionPriority().compareTo(arg0.getPromotionPriority());

			}
		});
		return mlist;
	}
	
	/**
	 * This is the cache map name. Entry keys inside it have the form promotionInType-tenantCode.
	 */
	private String pmPromotionBaseCachekey = "promotionBase-tenantCode";
	/**
	 * 方法用途: 促销互斥<br>
	 * @param skuBean
	 * @param promotionInType
	 * @return List<PmPromotionInDomain>
	 */
	private List<PmPromotionInDomain> queryMuex(SkuBean skuBean, String promotionInType) {
		if(null==skuBean||StringUtils.isBlank(promotionInType)){
			return null;
		}
		List<PmPromotionBase> pmPromotionBaseList = getBase(skuBean.getTenantCode(), promotionInType);
		// Bases stored under type "99" are appended after the requested type's bases. They are
		// therefore queried last, after the sorted bases of promotionInType.
		List<PmPromotionBase> pmPromotionBaseListApm = getBase(skuBean.getTenantCode(),"99");
		if(ListUtil.isNotEmpty(pmPromotionBaseListApm)){
			// getBase returns null when nothing is found, so the list is created here before the
			// "99" entries are added.
			if(pmPromotionBaseList==null){
				pmPromotionBaseList=new ArrayList<PmPromotionBase>();
			}
			pmPromotionBaseList.addAll(pmPromotionBaseListApm);
		}
		
		if(ListUtil.isEmpty(pmPromotionBaseList)){	
			logger.error("pm.PmPromotionServiceImpl.queryMuex.pmPromotionBaseList", "promotionInType"+promotionInType);
			return null;
		}
		List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();
		List<PmPromotionInDomain> pmPromotionInDomainListNew = new ArrayList<PmPromotionInDomain>();
		Map<String, String> typemap = new HashMap<String, String>();
		// Unlike queryMuexList, this loop does not skip repeated promotion types. A type that
		// appears under both promotionInType and "99" is queried twice, and its results can be
		// added twice.
		for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
			typemap.put(pmPromotionBase.getPromotionInType(), pmPromotionBase.getPromotionInType());

			// With checkSku "1", every base is queried and the results are collected without the
			// early exit below.
			if(StringUtils.isNotBlank(skuBean.getCheckSku()) && "1".equals(skuBean.getCheckSku())){
				pmPromotionInDomainListNew = queryPmBySku(skuBean,pmPromotionBase.getPromotionInType());
				if(ListUtil.isNotEmpty(pmPromotionInDomainListNew) ){
					pmPromotionInDomainList.addAll(pmPromotionInDomainListNew);
				}
				continue;
			}
			pmPromotionInDomainListNew = queryPmBySku(skuBean,pmPromotionBase.getPromotionInType());
			if(ListUtil.isNotEmpty(pmPromotionInDomainListNew) ){
				pmPromotionInDomainList.addAll(pmPromotionInDomainListNew);
			}
			// Results are returned as soon as any have been collected and this base's
			// promotionShar is 0. Bases after it in the list are not queried.
			if(ListUtil.isNotEmpty(pmPromotionInDomainList) && null!=pmPromotionBase.getPromotionShar() && 0== pmPromotionBase.getPromotionShar().intValue()){
				return pmPromotionInDomainList;
			}
		}
		return pmPromotionInDomainList;
	}
	


	private List<PmPromotionBase> getBase(String tenantCode, String promotionInType) {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionInType)){
			return null;
		}
		// Lookup order is local cache for the tenant, local cache for the default tenant
		// "00000000", remote map for the tenant, then remote map for the default tenant. The first
		// non-empty result wins.
		List<PmPromotionBase> pmPromotionBaseList = DisUtil.getMapListJson(pmPromotionBaseCachekey, promotionInType+"-"+tenantCode, PmPromotionBase.class);
		if(ListUtil.isEmpty(pmPromotionBaseList)){	
			pmPromotionBaseList = DisUtil.getMapListJson(pmPromotionBaseCachekey, promotionInType+"-"+"00000000", PmPromotionBase.class);
		}
		if(ListUtil.isEmpty(pmPromotionBaseList)){
			logger.error("pm.PmPromotionServiceImpl.getBase 未命中本地缓存");
			String remotMap = DisUtil.getRemotMap(pmPromotionBaseCachekey, promotionInType+"-"+tenantCode);
			if(StringUtils.isBlank(remotMap)){
				remotMap = DisUtil.getRemotMap(pmPromotionBaseCachekey, promotionInType+"-"+"00000000");
			}
			if(StringUtils.isBlank(remotMap)){
				logger.error("pm.PmPromotionServiceImpl.getBase.remotMap", promotionInType+"-"+tenantCode);
				return null;
			}
			pmPromotionBaseList = JsonUtil.buildNormalBinder().getJsonToList(remotMap, PmPromotionBase.class);
		}
		if(ListUtil.isEmpty(pmPromotionBaseList)){
			logger.error("pm.PmPromotionServiceImpl.getBase.pmPromotionBaseList", promotionInType+"-"+tenantCode);
			return null;
		}
		// The entries are copied into a new list before sorting, so the cached list's order is
		// left as it was. The elements themselves are shared, so the priority defaults written by
		// the sort still reach them.
		List<PmPromotionBase> pmPromotionBaseListNew = new ArrayList<PmPromotionBase>();
		for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
			pmPromotionBaseListNew.add(pmPromotionBase);	
		}
		// The result is ordered from highest promotionPriority to lowest. Callers that stop early
		// on a non-shareable base depend on this order.
		pmPromotionBasesort(pmPromotionBaseListNew);
		return pmPromotionBaseListNew;
	}


}
