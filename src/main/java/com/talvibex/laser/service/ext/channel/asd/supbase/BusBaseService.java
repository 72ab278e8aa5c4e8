/*
 * Shared helpers for the channel services that extend this class. They read flag settings from the
 * distributed cache, look up users, channels, SKUs and goods through named API codes, and build
 * JSON reply strings. getDdMap gets its raw JSON from getDdFlag, and for the app-key setting type
 * it first adds an access token read from a second cache. The lookups return null on missing input
 * instead of calling the API. Page queries wrap their filters as a JSON string under the single
 * parameter "map".
 */
package com.talvibex.laser.service.ext.channel.asd.supbase;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.asd.ComConstants;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.ext.channel.asd.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.channel.asd.facade.http.Esbfacade;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 业务操作 <br/>
 * 
 */
public abstract class BusBaseService extends BaseServiceImpl {
	
    /**
     * Log prefix. It is static, so a subclass that declares its own SYS_CODE does not change what
     * these methods log.
     */
    public static final String SYS_CODE = "asddata.BusBaseService";
    
    @Autowired
    Esbfacade esbfacade;
    
	/**
	 * 获取标志配置
	 */
    protected String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
    	if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
			return null;
		}
    	// The cache field is the three parts joined by dashes, so tenant T1, type A and code B
    	// give "T1-A-B", read from the hash "DdFalgSetting-key".
    	String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
    	return SupDisUtil.getMap("DdFalgSetting-key", field);  
    }
    
    /**
	 * 获取标志配置Map
	 */
    @SuppressWarnings({ "unchecked"})
	protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode) {
    	if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
			return null;
		}
    	// Raw JSON from the flag cache; for any type other than AND_APPKEY it is parsed unchanged
    	// at the end.
    	String json=getDdFlag(tenantCode, flagSettingType, flagSettingCode);
    	if(StringUtils.equals(ComConstants.AND_APPKEY, flagSettingType)){
    		Map<String, Object> map=JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
    		// The app-key setting must carry host, host1, appid, appkey and method. If any is
    		// empty, or the JSON yields no map, null is returned and only the present key names
    		// are logged.
    		if(MapUtil.isEmpty(map) || EmptyUtil.isEmpty(map.get("host")) || EmptyUtil.isEmpty(map.get("appid"))   
    				|| EmptyUtil.isEmpty(map.get("appkey"))   || EmptyUtil.isEmpty(map.get("method"))|| EmptyUtil.isEmpty(map.get("host1"))){
    			logger.error(SYS_CODE+"getDdMap.map",null == map ? null : map.keySet());
    			return null;
    		}
    		//查询redis 获取accessToken
    		map.get("host");
    		map.get("host1");
    		map.get("appid");
    		map.get("appkey");
    		map.get("method");
    		// The token key is "token" + setting type + "-" + tenant, so type X and tenant T1 give
    		// "tokenX-T1"; the cached value is stored under accessToken.
    		String key ="token" + flagSettingType + "-" + tenantCode;
    		String tokenValue = DisUtil.get(key);
    		logger.error(SYS_CODE + "vaue.key", key);
    		map.put("accessToken", tokenValue);
    		logger.error(SYS_CODE + "sendAutomaticToRedis.accessToken", map.keySet());
    		// The enriched map is written back to JSON so both branches end in the same parse
    		// below, which hands the caller a freshly built map.
    		json=JsonUtil.buildNonDefaultBinder().toJson(map);
    	}
    	return (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);  
    }
    
    protected String getTenantCodeBuUrl(String url) {
    	if(StringUtils.isBlank(url)){
    		return null;
    	}
    	url=url.replace("http://", "").replace("https://", "");
    	String[] str=url.split("/");
    	if(str.length<=6){
    		return null;
    	}
    	return str[6];
    }
    
    //查询租户对应的会员编号
    protected String getTeananMemberCode(String tenantCode) {
    	if(StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	// Member code for the tenant, read from the "tmtenant-user-code" cache hash with the
    	// tenant code as field.
    	String memberCode=SupDisUtil.getMap("tmtenant-user-code", tenantCode);
    	return memberCode;
    }
    
    //查询客户
    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map) {
    	// Only a null filter map is refused; an empty map is still sent to the page query.
    	if(null== map){
    		return  null;
    	}
    	String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }
    
    
    
    //查询客户
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode,String tenantCode) {
    	if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	String apiCode = "um.user.getUserinfoByCode";
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("userinfoCode", userinfoCode);
    	paramMap.put("tenantCode", tenantCode);
    	// Unlike the page queries, these parameters go flat rather than wrapped in a JSON "map".
    	return (UmUserinfoReDomain) getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
    }
    
    // 获取渠道
    protected DisChannelReDomain getDisChannelByMemberCcode(String memberCcode, String tenantCode) {
        if (StringUtils.isBlank(memberCcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "dis.channel.queryChannelPage";
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memberCcode", memberCcode);
        // Filters on memberCcode with channelSort fixed at "1". Only the first row of the page is
        // used, so with several matches the query service's order decides which channel is
        // returned.
        map.put("channelSort", "1");
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return null;
        }
        return qlist.getList().get(0);
    }
    
    protected QueryResult<RsSkuDomain> queryRsSkuPage(Map<String, Object> map) {
    	if(null== map){
    		return  null;
    	}
    	String apiCode = "rs.sku.querySkuPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
    }
    
    //查询商品
    protected RsResourceGoodsReDomain getGoodsByCode(String goodsCode, String tenantCode) {
    	if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	String apiCode = "rs.resourceGoods.getResourceGoodsByCodeStr";
        Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("goodsCode", goodsCode);
    	paramMap.put("tenantCode", tenantCode);
        return (RsResourceGoodsReDomain) getForObject(apiCode, RsResourceGoodsReDomain.class, paramMap);
    }
    
    protected String makeErrorReturn(String errorCode, String msg) {
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(errorCode, msg));
    }

    protected String makeSuccessReturn(Object dataObj) {
        return JsonUtil.buildNormalBinder().toJson(new RetuenBean(dataObj));
    }
    
    protected String makeSuccessReturn(Map<String, Object> map) {
    	// Mutates the caller's map and overwrites any existing errmsg or errcode; a null map
    	// throws NullPointerException.
    	map.put("errmsg", "OK");
    	map.put("errcode", "0");
    	return JsonUtil.buildNormalBinder().toJson(map);
    }
    
    protected String makerrorReturn(Map<String, Object> map) {
    	// Sets only errcode, which keeps any errmsg the caller already put in the map.
    	map.put("errcode", "50204");
    	return JsonUtil.buildNormalBinder().toJson(map);
    }
    
  //获取渠道
    protected DisChannelReDomain getDisChannel(String channelOcode,String tenantCode) {
		// Only channelOcode is required; tenantCode is sent as given, even when blank or null.
		if(StringUtils.isBlank(channelOcode)){
			return null;
		}
		String apiCode = "dis.channel.queryChannelPage";
		Map<String, Object> map=new HashMap<String, Object>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode );
		map.put("channelOcode", channelOcode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<DisChannelReDomain> qlist=sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);		
		if(null == qlist || ListUtil.isEmpty(qlist.getList()) ){
			return null;
		}
		return qlist.getList().get(0);
	}

}
