/*
 * Gives the chint business services shared helpers for the rest of the platform. It reads
 * flag-setting and tenant-user values from the SupDisUtil cache, and turns a flag setting's JSON
 * into a map. It wraps query and lookup calls to the um and rs APIs by building a parameter map
 * and handing it to sendReSupObject or getForObject, which come from BaseServiceImpl. It also
 * builds the code/success/dataObj/msg response envelope, either as JSON or as a Map string. Each
 * lookup or query returns null at once on blank or null input, without a remote call.
 */
package com.talvibex.laser.service.ext.chint.supbase;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.user.domain.UmUcaseReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 各业务之间要调用的方法
 */
public abstract class BusBaseService extends BaseServiceImpl {
    /**
     * Static fields are bound at compile time, so getUrl's log keys always use this value, even in
     * a subclass that declares its own SYS_CODE.
     */
    public static final String SYS_CODE = "chint.BusBaseService";
    
    /**
     * 获取url
     * @param tenantCode
     * @param flagSettingType 标识类型
     * @param flagSettingCode 标识编码
     * @return
     */
    protected String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
	// All three parts are needed to build the cache field, so a blank part logs an error and
	// returns null instead of looking up a partial key.
	if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
	    logger.error(SYS_CODE + ".getUrl.param");
	    return null;
	}
	// For example, tenant "t01", type "INV" and code "URL" give the field "t01-INV-URL".
	String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
	logger.info(SYS_CODE + ".getUrl.field", field);
	// The value comes from the cache map named "DdFalgSetting-key" under that field, and the
	// string is returned as stored.
	return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * 获取标识配置并转为Map
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     */
    protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode) {
	// The blank check is repeated here, so blank input returns null before getUrl logs an error.
	if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
		return null;
	}
	String json = getUrl(tenantCode, flagSettingType, flagSettingCode);
	// The stored string is treated as JSON and parsed into a map with String keys and Object
	// values, through an unchecked cast.
	return (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
    }

  // 从缓存获取租户对应的用户编码
    protected String getTeananMemberCode(String tenantCode) {
		if(StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// The tenant code is the field looked up in the cache map named "tmtenant-user-code".
		String memberCode = SupDisUtil.getMap("tmtenant-user-code",tenantCode);
		return memberCode;
  }
    
    
    /**
     * um--查询用户信息列表
     * @param map
     * @return
     */
    public QueryResult<UmUserinfoReDomain> queryUserinfoPage( Map<String, Object> map) {
		// A null map returns null without calling the API, but an empty map is still sent.
		if (null == map) {
		    return null;
		}
		String apiCode = "um.user.queryUserinfoPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
	// The whole query map is sent as one JSON string under the key "map". sendReSupObject gets the
	// element class so that the page rows are typed.
	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode,paramMap,UmUserinfoReDomain.class);
    }
    
    /**
     * 查询um--ucase
     * @param map
     * @return
     */
    protected QueryResult<UmUcaseReDomain> queryucasePage(Map<String, Object> map) {
		if (null == map) {
		    return null;
		}
		String apiCode = "um.ucase.queryucasePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode,paramMap,UmUcaseReDomain.class);
	}

    /**
     * 根据编码获取用户信息
     * @param userinfoCode
     * @param tenantCode
     * @return
     */
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode) {
		// Both codes are required, and a blank one returns null with no call.
		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
		    return null;
		}
		String apiCode = "um.user.getUserinfoByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Lookups by code send their values as separate top-level parameters, not as a JSON "map"
		// like the page queries.
		paramMap.put("userinfoCode", userinfoCode);
		paramMap.put("tenantCode", tenantCode);
		return (UmUserinfoReDomain) getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
	}

    /**
     * 获取sku
     * @param map
     * @return
     */
	protected QueryResult<RsSkuDomain> queryRsSkuPage(Map<String, Object> map) {
		if (null == map) {
		    return null;
		}
		String apiCode = "rs.sku.querySkuPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode,paramMap,RsSkuDomain.class);
	}
	
    /**
     * 商品分类查询
     * @param map
     * @return
     */
	protected QueryResult<RsClasstreeDomain> queryClasstreeModelPage(Map<String, Object> map) {
		// The if has no braces, so only the return depends on the null check.
		if (null == map) 
			return null;
		String apiCode = "rs.rsClasstree.queryClasstreePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode,paramMap,RsClasstreeDomain.class);
	}
	
    /**
     * 查询商品信息
     * @param goodsCode
     * @param tenantCode
     * @return
     */
    protected RsResourceGoodsReDomain getGoodsByCode(String goodsCode, String tenantCode) {
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
		    return null;
		}
		String apiCode = "rs.resourceGoods.getResourceGoodsByCodeStr";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("goodsCode", goodsCode);
		paramMap.put("tenantCode", tenantCode);
		return (RsResourceGoodsReDomain) getForObject(apiCode, RsResourceGoodsReDomain.class, paramMap);
    }
    
    /**
     * The error envelope is always code "-1" with success false, and the error code goes in
     * dataObj rather than in code.
     */
    protected String makeErrorReturn(String errorCode, String msg) {
    	Map<String,Object> map = new HashMap<>();
    	map.put("code", "-1");
    	map.put("success", false);
    	map.put("dataObj", errorCode);
    	map.put("msg", msg);
    	return JsonUtil.buildNormalBinder().toJson(map);
    	
    }

    protected String makeErrorReturnStr(String errorCode, String msg) {
    	Map<String,Object> map = new HashMap<>();
    	map.put("code", "-1");
    	map.put("success", false);
    	map.put("dataObj", errorCode);
    	map.put("msg", msg);
    	// Map.toString gives HashMap's "{key=value, ...}" text, not JSON, and HashMap fixes no key
    	// order.
    	return map.toString();
    }
    
    /**
     * This is the same text form as makeErrorReturnStr, with code "200", success true and the
     * fixed message.
     */
    protected String makeSuccessReturnStr(Object dataObj) {
    	Map<String,Object> map = new HashMap<>();
    	map.put("code", "200");
    	map.put("success", true);
    	map.put("dataObj", dataObj);
    	map.put("msg", "成功");
    	return map.toString();
    }
    
    /**
     * This is the JSON form of the success envelope, and dataObj is serialized with the rest of
     * the map.
     */
    protected String makeSuccessReturn(Object dataObj) {
    	Map<String,Object> map = new HashMap<>();
    	map.put("code", "200");
    	map.put("success", true);
    	map.put("dataObj", dataObj);
    	map.put("msg", "成功");
    	return JsonUtil.buildNormalBinder().toJson(map);
    }

    public static void main(String[] args) {
		System.out.println(new RetuenBean("errorCode", "保存异常"));
	}
}
