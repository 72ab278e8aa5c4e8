/*
 * Caches subscription orders (OcShopping) and group-buy packages (OcShoppingpackge) as JSON
 * strings in a remote store through SupDisUtil, and adjusts their running totals. A lookup takes
 * two reads: getShopOrPackageKey turns a code plus tenant into a stored map key, then a get method
 * reads and parses the JSON under that key. The update methods write the whole object back under
 * the map key it carries. The two delete methods either remove a given key or build a dash-joined
 * goods key from a pipe-separated field list configured per tenant, with a default-tenant
 * fallback.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.model.OcShopping;
import com.talvibex.laser.service.contract.model.OcShoppingGoods;
import com.talvibex.laser.service.contract.model.OcShoppingpackge;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 
* @Title: OcCacheBaseImpl
* @Description: 缓存处理
 */
public abstract class OcCacheBaseImpl extends BaseServiceImpl{

	
	String SHOPPINGGOODSCACHEKEY = "ocShoppingGoodsCodeCache_key_1";
	/**
	 * 从缓存获取认购单
	 * @param mapkey
	 * @return
	 */
protected OcShopping getOcShoppingByCache(String mapkey){
		// A blank or absent string returns null without parsing, so callers must null-check the
		// result.
		String shoppingStr = SupDisUtil.getRemot(mapkey);
		
		if(StringUtils.isBlank(shoppingStr)) {
			return  null;
		}
		return (OcShopping) JsonUtil.buildNormalBinder().getJsonToObject(shoppingStr, OcShopping.class);
	}
	
	/**
	 * 从缓存获取拼团活动
	 * @param mapkey
	 * @return
	 */
protected OcShoppingpackge getOcShoppingpackgeByCache(String mapkey){
		// Same read-then-parse path as getOcShoppingByCache, but bound to OcShoppingpackge.
		String shoppingpackgeStr = SupDisUtil.getRemot(mapkey);
		if(StringUtils.isBlank(shoppingpackgeStr)) {
			return  null;
		}
		return (OcShoppingpackge) JsonUtil.buildNormalBinder().getJsonToObject(shoppingpackgeStr, OcShoppingpackge.class);
	}
	/**
	 * 修改认购单缓存值
	 * @param bean
	 * @return
	 */
protected boolean updateOcShoppingCache(OcShopping bean){
		// Returns false and writes nothing when the bean is null or has no mapkey; the target key
		// comes from the bean itself, so callers must set it first, as updateShopNumCacheByCode
		// does.
		if(null == bean){
			return false;
		}
		if(StringUtils.isBlank(bean.getMapkey())){
			return false;
		}
		// Overwrites the entire entry with the serialized bean rather than merging single fields.
		SupDisUtil.set(bean.getMapkey(), JsonUtil.buildNormalBinder().toJson(bean));
		return true;
	}
	
	/**
	 * 修改参与拼团缓存值
	 * @param bean
	 * @return
	 */
protected boolean updateOcShoppingpackgeCache(OcShoppingpackge bean){
		if(null == bean){
			return false;
		}
		// This type exposes its key as getMapKey (capital K), unlike OcShopping's getMapkey.
		if(StringUtils.isBlank(bean.getMapKey())){
			return false;
		}
		SupDisUtil.set(bean.getMapKey(), JsonUtil.buildNormalBinder().toJson(bean));
		return true;
	}
	
	/**
	 * 获取认购单缓存key
	 * 
	 * @param shopCode
	 * @param shoppingpackgeCode
	 * @return
	 */
protected String getShopOrPackageKey(String shopCode, String shoppingpackgeCode, String tenantCode) {
		// The value read here is itself a cache key, stored under "code-tenant"; for example
		// shopCode "S01" with tenant "T1" reads entry "S01-T1". shopCode wins when both codes are
		// given, and null is returned when neither is.
		if(StringUtils.isNotBlank(shopCode)) {
			return SupDisUtil.getRemot(shopCode + "-" + tenantCode);
		}
		else if(StringUtils.isNotBlank(shoppingpackgeCode)) {
			return SupDisUtil.getRemot(shoppingpackgeCode + "-" + tenantCode);
		}
		return null;
	}
	/**
	 * 删除认购商品缓存
	 * 
	 * @param ocShoppingGoodsDomain
	 * @param mapkey
	 */
protected void deleteShoppingCache(OcShoppingGoods ocShoppingGoodsDomain, String mapkey){
		if(null == ocShoppingGoodsDomain) {
			return;
		}
		// An explicit mapkey takes precedence, so the key-building below runs only when none is
		// supplied.
		if(StringUtils.isNotBlank(mapkey)) {
			SupDisUtil.del(mapkey);
			return;
		}
		
		//key信息处理
		String shoppingStr = DisUtil.getMap("DdFalgSetting-key", ocShoppingGoodsDomain.getTenantCode()+"-shopping-shoppingkey");
		if (StringUtils.isBlank(shoppingStr)) {
			shoppingStr = DisUtil.getMap("DdFalgSetting-key", "00000000-shopping-shoppingkey");
		}
		
		//获取开关，选取自定义
		String mapkey1="";
		Map<String, Object> parammap =new HashMap<String, Object>();
		if (StringUtils.isNotBlank(shoppingStr)) {
			// Each pipe-separated item is a property name read reflectively from the goods object;
			// null properties add neither a value nor a dash. For example "memberCode|goodsNo"
			// with goodsNo null yields "M1".
			String[]	 param = shoppingStr.split("\\|");
			Object obj =null;
			for (String item : param) {
				obj = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, item);
				if (null != obj){
					parammap.put(item, obj);
					if (StringUtils.isNotBlank(mapkey1)) {
						mapkey1 = mapkey1 + "-";
					}
					mapkey1 = mapkey1 + obj;
				}	
			}
		}else {
			// Without a configured list, memberCode alone starts the key; a null memberCode is
			// concatenated as the text "null".
			parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
			if (StringUtils.isNotBlank(mapkey1)) {
				mapkey1 = mapkey1 + "-";
			}
			mapkey1 = mapkey1 + ocShoppingGoodsDomain.getMemberCode();
		}				
				
		// A dash is added only when the key built so far is non-blank, which avoids a leading
		// separator. The fixed suffix of memberBcode, channelCode and tenantCode is then always
		// appended.
		if (StringUtils.isNotBlank(mapkey1)) {
			mapkey1 = mapkey1 + "-";
		}
		mapkey1 = mapkey1 + ocShoppingGoodsDomain.getMemberBcode();	
		parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());
		
		if (StringUtils.isNotBlank(mapkey1)) {
			mapkey1 = mapkey1 + "-";
		}
		mapkey1 = mapkey1 + ocShoppingGoodsDomain.getChannelCode();
		parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());
		
		if (StringUtils.isNotBlank(mapkey1)) {
			mapkey1 = mapkey1 + "-";
		}
		mapkey1 = mapkey1 + ocShoppingGoodsDomain.getTenantCode();					
		parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());
		String shoppingType = ocShoppingGoodsDomain.getGoodsType();
		parammap.put("shoppingType", shoppingType);
		if (StringUtils.isNotBlank(mapkey1)) {
			mapkey1 = mapkey1 + "-";
		}
		// The goods type, taken from the map entry just stored, is the last segment.
		mapkey1 = mapkey1 + parammap.get("shoppingType");
		// With the default list, a key could read "M1-B1-C1-T1-G" (memberCode, memberBcode,
		// channelCode, tenantCode, goodsType).
		SupDisUtil.del(mapkey1);
	}
	
	/**
	 * 参与拼团商品缓存
	 * 
	 * @param ocShoppingGoodsDomain
	 * @param mapkey
	 */
protected void deleteShoppingPackageCache(OcShoppingGoods ocShoppingGoodsDomain, String mapkey){
		if(null == ocShoppingGoodsDomain) {
			return;
		}
		if(StringUtils.isNotBlank(mapkey)) {
			SupDisUtil.del(mapkey);
			return;
		}
		
		//key信息处理
		String shoppingpackgeStr = DisUtil.getMap("DdFalgSetting-key", ocShoppingGoodsDomain.getTenantCode()+"-shopping-shoppingpackgekey");
		if (StringUtils.isBlank(shoppingpackgeStr)) {
			shoppingpackgeStr = DisUtil.getMap("DdFalgSetting-key", "00000000-shopping-shoppingpackgekey");
		}
		//获取开关，选取自定义
		String mapkey1="";
		if (StringUtils.isNotBlank(shoppingpackgeStr)) {
			String[]	 param = shoppingpackgeStr.split("\\|");
			Object obj =null;
			for (String item : param) {
				obj = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, item);
				if (null != obj){
					if (StringUtils.isNotBlank(mapkey1)) {
						mapkey1 = mapkey1 + "-";
					}
					mapkey1 = mapkey1 + obj;
				}	
			}
		}else {
			if (StringUtils.isNotBlank(mapkey1)) {
				mapkey1 = mapkey1 + "-";
			}
			mapkey1 = mapkey1 + ocShoppingGoodsDomain.getMemberCode();
		}				
				
		if (StringUtils.isNotBlank(mapkey1)) {
			mapkey1 = mapkey1 + "-";
		}	
		// The fixed suffix here differs from the order key: shoppingCode comes before memberBcode,
		// and there is no goods-type segment. An example key is "M1-SC1-B1-C1-T1".
		mapkey1 = mapkey1 + ocShoppingGoodsDomain.getShoppingCode();
		if (StringUtils.isNotBlank(mapkey1)) {
			mapkey1 = mapkey1 + "-";
		}
		mapkey1 = mapkey1 + ocShoppingGoodsDomain.getMemberBcode();	
		if (StringUtils.isNotBlank(mapkey1)) {
			mapkey1 = mapkey1 + "-";
		}
		mapkey1 = mapkey1 + ocShoppingGoodsDomain.getChannelCode();
		if (StringUtils.isNotBlank(mapkey1)) {
			mapkey1 = mapkey1 + "-";
		}
		mapkey1 = mapkey1 + ocShoppingGoodsDomain.getTenantCode();					
		SupDisUtil.del(mapkey1);
	}
	
	/**
	 * 批量修改认购单商品缓存值
	 * @param shoppingCode
	 * @param tenantCode
	 * @param addcamount
	 * @param addcweight
	 * @param addrefrice
	 */
protected void updateShopNumCacheByCode(String shoppingCode, String tenantCode, BigDecimal addcamount, BigDecimal addcweight,BigDecimal addrefrice,BigDecimal addmoney) {
		
	
		// Both codes are required; otherwise the method does nothing.
		if(!StringUtils.isBlank(shoppingCode) 
				&& !StringUtils.isBlank(tenantCode) 
				) {
			// Null deltas count as zero, so the add calls below never receive null.
			if(null == addcamount) {
				addcamount = BigDecimal.ZERO;
			}
			if(null == addcweight) {
				addcweight = BigDecimal.ZERO;
			}
			if(null == addrefrice) {
				addrefrice = BigDecimal.ZERO;
			}
			if(null == addmoney) {
				addmoney = BigDecimal.ZERO;
			}
			// The order key is resolved through the code-to-key indirection; if no key or no
			// cached order is found, nothing is written.
			String shoppingCacheKey = getShopOrPackageKey(shoppingCode, null, tenantCode);
			if(StringUtils.isNotBlank(shoppingCacheKey)) {
				OcShopping ocShoppingByCache = getOcShoppingByCache(shoppingCacheKey);
				if(null == ocShoppingByCache) {
					return;
				}
				
				// Null totals on the cached bean start at zero so that add does not fail on them.
				if(null == ocShoppingByCache.getShoppingCamount()) {
					ocShoppingByCache.setShoppingCamount(BigDecimal.ZERO);
				}
				if(null == ocShoppingByCache.getShoppingCweight()) {
					ocShoppingByCache.setShoppingCweight(BigDecimal.ZERO);
				}
				if(null == ocShoppingByCache.getGoodsMoney()) {
					ocShoppingByCache.setGoodsMoney(BigDecimal.ZERO);
				}
				if(null == ocShoppingByCache.getPricesetRefrice()) {
					ocShoppingByCache.setPricesetRefrice(BigDecimal.ZERO);
				}
				// Setting the resolved key lets updateOcShoppingCache write back to the same
				// entry, since it refuses a blank key.
				ocShoppingByCache.setMapkey(shoppingCacheKey);
				// Deltas may be negative; for example, a cached amount of 5 plus a delta of -2
				// stores 3.
				ocShoppingByCache.setShoppingCamount(ocShoppingByCache.getShoppingCamount().add(addcamount));
				ocShoppingByCache.setShoppingCweight(ocShoppingByCache.getShoppingCweight().add(addcweight));
				ocShoppingByCache.setGoodsMoney(ocShoppingByCache.getGoodsMoney().add(addmoney));
				ocShoppingByCache.setPricesetRefrice(ocShoppingByCache.getPricesetRefrice().add(addrefrice));
				updateOcShoppingCache(ocShoppingByCache);
			}
			return;
		}
	}
	
	/**
	 * 批量修改参与拼团商品缓存值
	 * @param shoppingpackgeCode
	 * @param tenantCode
	 * @param addcamount
	 * @param addcweight
	 * @param addrefrice
	 */
protected void updateShopPackageNumCacheByCode(String shoppingpackgeCode, String tenantCode, BigDecimal addcamount, BigDecimal addcweight, BigDecimal addrefrice,BigDecimal addmoney) {
				
		// Package counterpart of updateShopNumCacheByCode, with the same guards, zero defaults and
		// write-back through the resolved key.
		if(!StringUtils.isBlank(shoppingpackgeCode) 
				&& !StringUtils.isBlank(tenantCode) 
				) {
			if(null == addcamount) {
				addcamount = BigDecimal.ZERO;
			}
			if(null == addcweight) {
				addcweight = BigDecimal.ZERO;
			}
			if(null == addrefrice) {
				addrefrice = BigDecimal.ZERO;
			}
			if(null == addmoney) {
				addmoney = BigDecimal.ZERO;
			}
			String shopPackageCacheKey = getShopOrPackageKey(null, shoppingpackgeCode, tenantCode);
			if (StringUtils.isNotBlank(shopPackageCacheKey)) {
				OcShoppingpackge ocShoppingpackge = getOcShoppingpackgeByCache(shopPackageCacheKey);
				if (null == ocShoppingpackge) {
					return;
				}
				if (null ==ocShoppingpackge.getGoodsNum() ) {
					ocShoppingpackge.setGoodsNum(BigDecimal.ZERO);;
				}
				if (null ==ocShoppingpackge.getGoodsMoney() ) {
					ocShoppingpackge.setGoodsMoney(BigDecimal.ZERO);;
				}
				if (null ==ocShoppingpackge.getPricesetRefrice() ) {
					ocShoppingpackge.setPricesetRefrice(BigDecimal.ZERO);;
				}
				if (null ==ocShoppingpackge.getGoodsWeight() ) {
					ocShoppingpackge.setGoodsWeight(BigDecimal.ZERO);;
				}
				ocShoppingpackge.setMapKey(shopPackageCacheKey);
				// The parameter names map onto different fields here: addcamount goes to goodsNum
				// and addcweight to goodsWeight.
				ocShoppingpackge.setGoodsNum(ocShoppingpackge.getGoodsNum().add(addcamount));
				ocShoppingpackge.setGoodsMoney(ocShoppingpackge.getGoodsMoney().add(addmoney));
				ocShoppingpackge.setPricesetRefrice(ocShoppingpackge.getPricesetRefrice().add(addrefrice));
				ocShoppingpackge.setGoodsWeight(ocShoppingpackge.getGoodsWeight().add(addcweight));
				updateOcShoppingpackgeCache(ocShoppingpackge);
			}
			return;
		}
	}
}
