/*
 * Picks one WhUserwhDomain entry for a contract goods line and a user, or returns null.
 * makeWhUserwh flattens both beans into property maps through JSON, reads the candidate entries
 * from the cache and tests each entry's goods conditions. Unless the entry's userwhUpro is "all",
 * it then also tests the member conditions against the user map. checkConf walks a condition map's
 * keys and hands each test to cond, which looks up the configured value in a remote cache map and
 * compares it with the bean property. The first entry that passes is returned, and the cache key
 * prefixes are fields shared by these steps.
 */
package com.talvibex.laser.service.sendgoods.util;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.sendgoods.domain.WhUserwhDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出入库
 * @类名 WarehouseUtil
 */
public class WarehouseUtil extends BaseServiceImpl {
	
	/**
	 * Prefix for the log tags written by each method.
	 */
	public static final String SYS_CODE = "sg.WarehouseUtil";
	
	/**
	 * Cache key of a map whose values are JSON arrays of WhUserwhDomain; makeWhUserwh scans every
	 * list in it.
	 */
	private String userwhCodeCachekey = "whuserwhconf-userwhCode";
	/**
	 * Prefix of the per-entry goods condition map, suffixed with -userwhCode-tenantCode when read.
	 */
	private String userwhCodeCachekey_key = "whuserwhconf-userwhCode-key";
	/**
	 * Prefix of the per-entry map that holds the configured values the goods conditions compare
	 * against.
	 */
	private String userwhCodeCachekey_value = "whuserwhconf-userwhCode-value";
	
	/**
	 * Same key and value prefixes as the goods ones, but for the member conditions checked against
	 * the user bean.
	 */
	private String userwhCodeMemCachekey_key = "whuserwhmem-userwhCode-key";
	private String userwhCodeMemCachekey_value = "whuserwhmem-userwhCode-value";		
	
	public  WhUserwhDomain makeWhUserwh(SgOccontractGoodsDomain sgOccontractGoodsDomain,UmUserinfoDomainBean umUserinfoDomainBean){
		if(null==sgOccontractGoodsDomain||null==umUserinfoDomainBean){
			logger.error(SYS_CODE + ".makeWhUserwh", "is null");
			return null;
		}
		// The goods bean becomes a map through a JSON round trip, so checkConf can read its
		// properties by name.
		Map<String, Object> objMap = makeObject(sgOccontractGoodsDomain);
		//获取规则针对的会员对象；
		Map<String, Object> objMapMen = makeObjectMen(umUserinfoDomainBean);
        
        Map<String, String> ddMap=DisUtil.getMapAll(userwhCodeCachekey);
        logger.error(SYS_CODE + ".makeWhUserwh", "ddMap"+JsonUtil.buildNormalBinder().toJson(ddMap));
        if(MapUtil.isNotEmpty(ddMap)){
        	for(String key:ddMap.keySet()){
        		
        		
        		logger.error(SYS_CODE + ".makeWhUserwh.key", "key"+JsonUtil.buildNormalBinder().toJson(key));
        		List<WhUserwhDomain> whUserwhDomainList=JsonUtil.buildNormalBinder().getJsonToList(ddMap.get(key),WhUserwhDomain.class);
        		logger.error(SYS_CODE + ".makeWhUserwh.whUserwhDomainList", "key"+JsonUtil.buildNormalBinder().toJson(key)+"whUserwhDomainList"+JsonUtil.buildNormalBinder().toJson(whUserwhDomainList));
        		if(ListUtil.isNotEmpty(whUserwhDomainList)){
        			for(WhUserwhDomain whUserwhDomain:whUserwhDomainList){

                		// Both map names depend on the entry's userwhCode and tenantCode: code W1
                		// with tenant T1 gives whuserwhconf-userwhCode-key-W1-T1 and
                		// whuserwhconf-userwhCode-value-W1-T1.
                		Map<String, String> keymap=DisUtil.getRemotMapAll(userwhCodeCachekey_key+"-"+whUserwhDomain.getUserwhCode()+"-"+whUserwhDomain.getTenantCode());
                		String vaulemap=userwhCodeCachekey_value+"-"+whUserwhDomain.getUserwhCode()+"-"+whUserwhDomain.getTenantCode();
                		logger.error(SYS_CODE + ".makeWhUserwh", "keymap"+JsonUtil.buildNormalBinder().toJson(keymap)+"vaulemap"+JsonUtil.buildNormalBinder().toJson(vaulemap)+"objMap"+JsonUtil.buildNormalBinder().toJson(objMap));
                		// An entry with no goods conditions passes here, because checkConf returns
                		// true for an empty keymap.
                		if(checkConf(keymap, vaulemap, objMap, whUserwhDomain)){
                			logger.error(SYS_CODE + ".makeWhUserwh1", "keymap"+JsonUtil.buildNormalBinder().toJson(keymap)+"vaulemap"+JsonUtil.buildNormalBinder().toJson(vaulemap)+"objMap"+JsonUtil.buildNormalBinder().toJson(objMap));
                			String userwhUpro=whUserwhDomain.getUserwhUpro();
                			// userwhUpro "all" skips the member check; any other value, blank
                			// included, requires the member conditions to pass as well.
                			if(StringUtils.isNotBlank(userwhUpro)&&"all".equals(userwhUpro)){
                				return whUserwhDomain;
                			}else{
                				Map<String, String> keymapMen=DisUtil.getRemotMapAll(userwhCodeMemCachekey_key+"-"+whUserwhDomain.getUserwhCode()+"-"+whUserwhDomain.getTenantCode());
                        		String vaulemapMen=userwhCodeMemCachekey_value+"-"+whUserwhDomain.getUserwhCode()+"-"+whUserwhDomain.getTenantCode();
                        		logger.error(SYS_CODE + ".makeWhUserwh2", "keymapMen"+JsonUtil.buildNormalBinder().toJson(keymapMen)+"vaulemapMen"+JsonUtil.buildNormalBinder().toJson(vaulemapMen)+"objMapMen"+JsonUtil.buildNormalBinder().toJson(objMapMen));
                        		if(checkConf(keymapMen, vaulemapMen, objMapMen, whUserwhDomain)){
                                	return whUserwhDomain;
                        		}
                			}
                		}
                		
                	}
        		}
        		
        	}
        }
        logger.error(SYS_CODE + ".makeWhUserwh111111111111", "is null");
        // Reached when the cache map is empty or no entry passed its checks.
        return null;
	}
	
	/**
	 * 转成map对象
	 */
	protected Map<String, Object> makeObject(SgOccontractGoodsDomain sgOccontractGoodsDomain){
		Map<String, Object> obj=new HashMap<String,Object>();
		if(null!=sgOccontractGoodsDomain){
			// A null bean yields an empty map, so every property lookup on it returns nothing.
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain), String.class, Object.class));	
		}
		return obj;
	}
	
	/**
	 * 获取规则针对的会员对象；
	 */
	protected Map<String, Object> makeObjectMen(UmUserinfoDomainBean umUserinfoDomainBean){
		Map<String, Object> obj=new HashMap<String,Object>();
		if(null!=umUserinfoDomainBean){
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean), String.class, Object.class));	
		}
		return obj;
	}
	/**
	 * 检查条件
	 * */
	protected boolean checkConf(Map<String, String> keymap,String valuemap, Object obj  , Object mainObj){
		// No conditions counts as a match, so an entry without configured conditions always
		// passes.
		if (MapUtil.isEmpty(keymap)||StringUtils.isBlank(valuemap)) {
			return true;
		}
		boolean flag = true;
		String term = "";
		String key = "";
		// Only keymap's keys are used, as condition names; its values are not read. A failing
		// single-value condition ends the loop at once.
		for (String keys : keymap.keySet()) {
			// A key has the form field-operator, such as "goodsNum->". With no operator part, term
			// is empty so that cond falls back to "=".
			String[] keyStr = keys.split("\\-");
			if (null == keyStr || keyStr.length == 0) {
				continue;
			}
			key = keyStr[0];
			term = "";
			if (keyStr.length > 1) {
				term = keyStr[1];
			}
			// Reads the field named before the dash from the flattened bean map.
			Object objValue = BeanUtils.newForceGetProperty(obj, key);
			// A String value with a comma after its first character is treated as a list. At least
			// one element must satisfy cond. Unlike single values, a failure here does not stop
			// the loop, but flag stays false.
			if (objValue instanceof String && null!=objValue && objValue.toString().indexOf(",") > 0) {
				// For example "A01,B02" is tested as "A01" and then "B02"; the first hit satisfies
				// this condition.
				String[] otrs = objValue.toString().split("\\,");
				boolean hit = false;
				for (String o : otrs) {
					if (cond(keys, valuemap, term, o, mainObj)){
						hit = true;
						break;
					}
						
				}
				if (!hit) {
					flag = false;
				}
				// 多值条件不中断后续条件的检查
				continue;
			} else {
				if (!cond(keys, valuemap, term, objValue, mainObj)) {
					flag = false;
					break;
				}
			}
		}
		return flag;
	}
	
	protected boolean cond(String keys,String valuemap, String term, Object objValue, Object mainObj){
		// Without a value map name nothing can be looked up, so the test fails.
		if(StringUtils.isBlank(valuemap))
			return false;
		if(StringUtils.isBlank(term))
			term = "=";
		boolean flag = true;
		// For equality terms the actual value joins the lookup key: key goodsCode with value A01
		// is looked up as goodsCode-A01, and goodsCode-!= as goodsCode-!=-A01. The value is
		// appended before any null default below.
		if (term.equals("=") || (term.equals("!=")))
			keys = keys + "-" + objValue;				
		
		//取值
		String value = DisUtil.getRemotMap( valuemap, keys);
		logger.error(SYS_CODE + ".cond==============","keys:" + keys+"valuemap:" + valuemap +"value:" +JsonUtil.buildNormalBinder().toJson(value) );
		// For numeric operators, a missing configured value or actual value counts as 0.
		// new BigDecimal throws NumberFormatException on non-numeric text.
		if ("<".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) >= 0) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) <= 0) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) < 0) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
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
