/*
 * Picks the warehouse assignment whose cached conditions both a goods record and a user meet.
 * makeWhUserwh flattens both beans into maps through a JSON round trip and reads every cached
 * warehouse config list. For each config it checks the goods conditions with checkConf, then the
 * member conditions unless userwhUpro is "all". The first config that passes is returned,
 * otherwise null. checkConf joins per-field conditions with AND, and cond evaluates one condition
 * against a value looked up in a remote cache map.
 */
package com.talvibex.laser.service.exdate.utils;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.warehouse.domain.WhUserwhDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  WarehouseUtil extends BaseServiceImpl{
	
	public static final String SYS_CODE = "updatBatchSkuUp.WarehouseUtil";
	
	/**
	 * Cache names: the conf set holds goods conditions and the mem set holds member conditions.
	 * For each warehouse, the -key map lists condition keys and the -value name points to the map
	 * of configured values. Both are suffixed with -userwhCode-tenantCode.
	 */
	private String userwhCodeCachekey = "whuserwhconf-userwhCode";
	private String userwhCodeCachekey_key = "whuserwhconf-userwhCode-key";
	private String userwhCodeCachekey_value = "whuserwhconf-userwhCode-value";

	private String userwhCodeMemCachekey_key = "whuserwhmem-userwhCode-key";
	private String userwhCodeMemCachekey_value = "whuserwhmem-userwhCode-value";
	/**
	 * 通过供应商编码、SKU编码获取仓库编码
	 * @param rsGoodsRel
	 * @param umUserinfoDomainBean
	 * @return
	 */
	public WhUserwhDomain makeWhUserwh(RsGoodsRel rsGoodsRel, UmUserinfoDomainBean umUserinfoDomainBean){
		if(null==rsGoodsRel || null==umUserinfoDomainBean){
			logger.error(SYS_CODE+".makeWhUserwh", "is null");
			return null;
		}
		Map<String,Object> objMap = makeObject(rsGoodsRel);
		Map<String, Object> objMapMen = makeObjectMen(umUserinfoDomainBean);

		//从缓存取出全部仓库分配配置，逐个校验商品条件和会员条件
		Map<String,String> ddMap = DisUtil.getMapAll(this.userwhCodeCachekey);
		logger.error(SYS_CODE+".makeWhUserwh", "ddMap"+JsonUtil.buildNormalBinder().toJson(ddMap));
		if(MapUtil.isNotEmpty(ddMap)){
			for(String key :ddMap.keySet()){
				logger.error(SYS_CODE+".makeWhUserwh.key", "key"+JsonUtil.buildNormalBinder().toJson(key));
				// Each cache entry holds a JSON array of configs. Entries are checked in the
				// iteration order of the returned map, so when several configs match, that order
				// decides which one wins.
				List<WhUserwhDomain> whUserwhDomainList = JsonUtil.buildNormalBinder().getJsonToList(ddMap.get(key),WhUserwhDomain.class);
				logger.error(SYS_CODE+".makeWhUserwh.whUserwhDomainList", "key"+JsonUtil.buildNormalBinder().toJson(key)+"whUserwhDomainList"+JsonUtil.buildNormalBinder().toJson(whUserwhDomainList));
				if(ListUtil.isNotEmpty(whUserwhDomainList)){
					for(WhUserwhDomain whUserwhDomain :whUserwhDomainList ){
						// Example: userwhCode W1 and tenant T read condition keys from
						// whuserwhconf-userwhCode-key-W1-T and values from
						// whuserwhconf-userwhCode-value-W1-T.
						Map<String,String> keymap = DisUtil.getRemotMapAll(userwhCodeCachekey_key+"-"+whUserwhDomain.getUserwhCode()+"-"+whUserwhDomain.getTenantCode());
						String vaulemap = userwhCodeCachekey_value+"-"+whUserwhDomain.getUserwhCode()+"-"+whUserwhDomain.getTenantCode();
						logger.error(SYS_CODE+".makeWhUserwh", "keymap"+JsonUtil.buildNormalBinder().toJson(keymap)+"vaulemap"
								+JsonUtil.buildNormalBinder().toJson(vaulemap)+"objMap"+JsonUtil.buildNormalBinder().toJson(objMap));
						if(checkConf(keymap,vaulemap,objMap,whUserwhDomain)){
							logger.error(SYS_CODE+".makeWhUserwh1", "keymap"+JsonUtil.buildNormalBinder().toJson(keymap)+"vaulemap"
									+JsonUtil.buildNormalBinder().toJson(vaulemap)+"objMap"+JsonUtil.buildNormalBinder().toJson(objMap));
							String userwhUpro = whUserwhDomain.getUserwhUpro();
							// "all" means any user qualifies, so the member conditions are
							// skipped.
							if(StringUtils.isNotBlank(userwhUpro) && "all".equals(userwhUpro)){
								return whUserwhDomain;
							}else{
								Map<String,String> keymapMen = DisUtil.getRemotMapAll(userwhCodeMemCachekey_key+"-"+whUserwhDomain.getUserwhCode()+"-"+whUserwhDomain.getTenantCode());
								String vaulemapMen = userwhCodeMemCachekey_value+"-"+whUserwhDomain.getUserwhCode()+"-"+whUserwhDomain.getTenantCode();
								logger.error(SYS_CODE+".makeWhUserwh2", "keymapMen"+JsonUtil.buildNormalBinder().toJson(keymapMen)+"vaulemapMen"
										+JsonUtil.buildNormalBinder().toJson(vaulemapMen)+"objMapMen"+JsonUtil.buildNormalBinder().toJson(objMapMen));
								if(checkConf(keymapMen,vaulemapMen,objMapMen,whUserwhDomain)){
									return whUserwhDomain;
								}
							}
						}
					}
				}
			}
		}
		logger.error(SYS_CODE+".makeWhUserwh111111111111", "is null");
		return null;
	}
	
	protected Map<String,Object> makeObject(RsGoodsRel rsGoodsRel){
		Map<String,Object> obj = new HashMap<String, Object>();
		if(null!=rsGoodsRel){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsGoodsRel), String.class, Object.class));
		}
		return obj;
	}
	protected Map<String, Object> makeObjectMen(UmUserinfoDomainBean umUserinfoDomainBean) {
		Map<String,Object> obj = new HashMap<String, Object>();
		if(null!=umUserinfoDomainBean){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean), String.class, Object.class));
		}
		return obj;
	}
	
	/**
	 * Returns true when there are no conditions. Each key has the form field-operator, such as
	 * price->. The field is read from obj, and every key must pass, with the check stopping at the
	 * first failure. A String value with a comma after its first character is split and passes if
	 * any part passes: brand "A,B" under brand-= tries brand-=-A, then brand-=-B.
	 */
	protected boolean checkConf(Map<String,String> keymap,String valuemap,Object obj,Object mainObj){
		if(MapUtil.isEmpty(keymap) || StringUtils.isBlank(valuemap)){//检查有没有需要校验的条件
			return true;
		}
		 boolean flag = true;
		 String term ="";//比较条件
		 String key = "";
		 for(String keys :keymap.keySet()){
			 // A key with no operator part, such as "brand", leaves term empty, and cond treats it
			 // as =.
			 String[] keyStr =keys.split("\\-");
	    	if(null==keyStr || keyStr.length==0){
				continue;
			}
	    	key = keyStr[0];
	    	term = "";
	    	if(keyStr.length>1){
	    		 term = keyStr[1];
			}
			Object objValue = BeanUtils.newForceGetProperty(obj, key);
			//判断多个
			if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",")>0){
				String[] otrs = objValue.toString().split("\\,");
				flag = false;
				for(String o:otrs){
					if(cond(keys,valuemap,term,o,mainObj)){
						flag= true;
						break;
					}
				}
				if(!flag){
					break;
				}
			}else{
				if(!cond(keys,valuemap,term,objValue,mainObj)){
					flag =false;
					break;
				}
			}
		}
		return flag;
	}
	
	/**
	 * Looks up the configured value under keys in the remote map named valuemap. For = and !=, the
	 * field value is appended first, so brand-= with value A looks up brand-=-A, and a null value
	 * appends the text null. = passes when that entry is non-blank, and != passes when it is
	 * blank. For <, >, >= and =<, the entry is a numeric threshold, compared as value op field.
	 * Any other operator passes only if the key itself has a non-blank entry.
	 */
	protected boolean cond(String keys,String valuemap,String term,Object objValue,Object mainObj){
		if (StringUtils.isBlank(valuemap)) {
			return false;
		}
		if (StringUtils.isBlank(term)) {// 只是为判断是否有值
			term = "=";
		}
		boolean flag = true;//条件是否成立；
		if(term.equals("=") || term.equals("!=")){
			keys = keys + "-" + objValue;
		}
		String value = DisUtil.getRemotMap(valuemap, keys);
		logger.error( SYS_CODE+".cond==============","keys:"+keys+"valuemap:"+valuemap+"value:"+JsonUtil.buildNormalBinder().toJson(value));
		// Passes when value < objValue. A blank or null side counts as 0, and non-numeric text
		// throws NumberFormatException.
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) >= 0) {
				flag = false;
			}
		} else if(">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) <= 0) {
				flag = false;
			}
		}else if(">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) < 0) {
				flag = false;
			}
		}else if("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) > 0) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			if (null == objValue) {
				objValue = "";
			}
			if (StringUtils.isNotBlank(value)) {
				flag = false;
			}
		} else {
			if (null == objValue) {
				objValue = "";
			}
			if (StringUtils.isBlank(value)) {
				flag = false;
			}
		}
		return flag;
	}



	
	

}
