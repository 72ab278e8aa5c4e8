/*
 * Base class for channel-side services that read flag settings and tenant member codes from the
 * SupDisUtil cache, call remote APIs for users, channels, SKUs and goods through the inherited
 * sendReSupObject and getForObject helpers, and build JSON reply strings. Page queries send their
 * whole filter as one JSON string under the key map, while single-object lookups pass plain
 * parameters. Each lookup returns null early when the inputs it checks are null or blank, without
 * calling out. Subclasses build on these helpers and declare their own SYS_CODE.
 */
package com.talvibex.laser.service.ext.channel.yz.supbase;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.ext.channel.asd.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * BUS服务基础方法
 */
public abstract class BusBaseService extends BaseServiceImpl {
    
	/**
	 * Log prefix for this class; a subclass that declares its own SYS_CODE hides this one inside
	 * its code.
	 */
	public static final String SYS_CODE = "yzdata.BusBaseService";

	
	//获取标识
    protected String getDdFlag(String tenantCode,String flagSettingType,String flagSettingCode) {
    	if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
    	// The cache field is tenant, type and code joined by hyphens, e.g. tenant 00001, type A
    	// and code B give 00001-A-B; all three are required non-blank, so no empty segment can
    	// appear.
    	String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
    	
    	return SupDisUtil.getMap("DdFalgSetting-key", field);
    
    }
    
    //获取标识
    protected Map<String, Object> getDdMap(String tenantCode,String flagSettingType,String flagSettingCode) {
    	if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
    	
    	String json = this.getDdFlag(tenantCode,flagSettingType,flagSettingCode);
    	
    	// The cached string is parsed as a JSON object into a String-to-Object map, so callers
    	// read the setting's fields instead of raw text.
    	return JsonUtil.buildNormalBinder().getJsonToMap(json, String.class,Object.class);
    
    }

	//获取租户
    protected String getTenantCodeBuUrl(String url) {
    	if(StringUtils.isBlank(url)){
            return null;
        }
    	url = url.replace("http://", "").replace("https://", "");
    	String[] str = url.split("/");
    	// 租户编码位于去掉协议后的第7段
    	int i= 6;
    	// At least seven parts are needed to reach index 6, so shorter paths return null instead
    	// of throwing ArrayIndexOutOfBoundsException.
    	if(str.length<=6){
    		return null;
    	}
    	return str[i];
    
    }
    
	//获取租户对应的会员
    protected String getTeananMemberCode(String tenantCode) {
    	if(StringUtils.isBlank(tenantCode)){
            return null;
        }
    	
    	// The member code comes straight from the tmtenant-user-code cache map, with no remote
    	// call.
    	String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
    	return memberCode;
    
    }    
    
    
    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> paramMap) {
		if (null == paramMap) {
			return null;
		}
		String apiCode = "um.user.queryUserinfoPage";
		Map<String, Object> map = new HashMap<String, Object>();
		// The paging API receives the whole filter as a single JSON string under the key map; an
		// empty paramMap is not rejected and is still sent.
		map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		return this.sendReSupObject(apiCode, map, UmUserinfoReDomain.class);
	}
    
    
    
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode) {
		if (StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "um.user.getUserinfoByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userinfoCode", userinfoCode);
		paramMap.put("tenantCode", tenantCode);
		// Unlike the page queries, this lookup passes its keys as plain parameters, not wrapped in
		// a JSON map.
		return this.getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
	}
    
    
    protected DisChannelReDomain getDisChannelByMemberCcode(String memberCcode,String tenantCode) {
		if (StringUtils.isBlank(memberCcode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "dis.channel.queryChannelPage";
		Map<String, Object> map  = new HashMap<String, Object>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("memberCcode", memberCcode);
		// Results are limited to rows with channelSort 1; if several rows match, only the first
		// row of the returned page is used, so the remote ordering decides which one comes back.
		map.put("channelSort", "1");
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<DisChannelReDomain> qlist = this.sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
		// A null result and an empty list both become null, so callers need only one null check.
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return null;
		}

		return qlist.getList().get(0);
	}
    
    protected QueryResult<RsSkuDomain> queryRsSkuPage(Map<String, Object> paramMap) {
		if (null == paramMap) {
			return null;
		}
		String apiCode = "rs.sku.querySkuPage";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		return this.sendReSupObject(apiCode, map, RsSkuDomain.class);
	}
    
    protected RsResourceGoodsReDomain getGoodsByCode(String goodsCode,String tenantCode) {
    	if (StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "rs.resourceGoods.getResourceGoodsByCodeStr";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("goodsCode", goodsCode);
		paramMap.put("tenantCode", tenantCode);
    	return this.getForObject(apiCode, RsResourceGoodsReDomain.class, paramMap);
	}
    
    /**
     * 输出错误对象
     * @param errorCode
     * @param msg
     * @return
     */
    protected String makeErrorReturn(String errorCode,String msg) {
    	// Wraps the code and message in a RetuenBean before serializing, so error replies share
    	// one JSON shape.
    	return JsonUtil.buildNormalBinder().toJson(new RetuenBean(errorCode, msg));
    }
    
    /**
     * 输出成功程对象
     * @param dataObj
     * @return
     */
    protected String makeSuccessReturn(Object dataObj) {
    	// This overload is chosen only when the argument's static type is not a Map; a Map
    	// argument selects the overload below.
    	return JsonUtil.buildNormalBinder().toJson(new RetuenBean(dataObj));
    }
    
    /**
     * 输出成功程对象
     * @param map
     * @return
     */
    protected String makeSuccessReturn(Map<String, Object> map) {
    	// Writes into the caller's map, overwriting any existing errmsg or errcode; the map must
    	// be non-null and mutable.
    	map.put("errmsg", "OK");
    	map.put("errcode", "0");
    	return JsonUtil.buildNormalBinder().toJson(map);
    }
    
    protected String makerrorReturn(Map<String, Object> map) {
    	// Only errcode is set, to 50204; any errmsg must already be in the map.
    	map.put("errcode", "50204");
    	return JsonUtil.buildNormalBinder().toJson(map);
    }
    
    protected DisChannelReDomain getDisChannel(String channelOcode,String tenantCode) {
		// Only channelOcode is checked; tenantCode goes into the filter as given, even when blank.
		if ( StringUtils.isBlank(channelOcode)) {
			return null;
		}
		String apiCode = "dis.channel.queryChannelPage";
		Map<String, Object> map  = new HashMap<String, Object>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelOcode", channelOcode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<DisChannelReDomain> qlist = this.sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return null;
		}

		return qlist.getList().get(0);
	}
    
    
}
