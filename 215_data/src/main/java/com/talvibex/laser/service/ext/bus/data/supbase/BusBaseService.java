/*
 * Shared helpers for bus-data services. Each one checks its inputs, then does one of two things:
 * it reads a tenant-scoped value from the SupDisUtil cache, or it builds a parameter map for a
 * named API code and hands it to the inherited sendReSupObject or getForObject. Page queries
 * serialize their filter map to JSON under the single key "map" and take the first row when they
 * expect only one. Blank or null input returns null before any cache read or remote call.
 * makeErrorReturn and makeSuccessReturn wrap a result in a RetuenBean and serialize it to JSON.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base that InvoiceBaseService and DisBaseService extend to reuse these protected
 * helpers.
 */
public abstract class BusBaseService extends BaseServiceImpl {
	
	/**
	 * Subclasses declare a field with the same name, which hides this one inside their code.
	 */
	public static final String SYS_CODE = "busdata.BusBaseService";
	
	/**
	 * @Description: TODO(推送标记缓存)
	 * @param tenantCode
	 * @param flagSettingType
	 * @param flagSettingCode
	 * @return String
	 *
	 */
	
	protected String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
		// All three parts are required because each becomes a segment of the cache field, so any
		// blank part returns null without a cache read.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
				|| StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The field joins tenant, type and code with hyphens, so t1, A and B give "t1-A-B". It is
		// looked up inside the DdFalgSetting-key cache map.
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);

	}
	
	/**
	 * Reads the same cached flag as getDdFlag and binds its JSON to a String-to-Object map. The
	 * blank checks repeat getDdFlag's so that null comes back early.
	 */
	protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
				|| StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String json = getDdFlag(tenantCode, flagSettingType, flagSettingCode);
		return JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
	}
	
	
	/**
	 * @Description: 从url路径中取租户代码(第7段)
	 * @param url
	 * @return String
	 *
	 */
	protected String getTenantCodeBuUrl(String url) {
		if (StringUtils.isBlank(url)) {
			return null;
		}
		// The scheme is removed first so the host becomes segment 0. The replace removes these
		// strings wherever they appear in the url, not only at the start.
		String s = url.replace("http://", "").replace("https://", "");
		String[] str = s.split("/");
		if (str.length <= 6) {
			return null;
		}
		return str[6];
	}
	
	
	protected String getTeananMemberCode(String tenantCode) {
		if (StringUtils.isBlank(tenantCode)) {
			return null;

		}
		// The tenant's member code comes from the tmtenant-user-code cache map, keyed by the
		// tenant code.
		String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
		return memberCode;

	}
	
	/**
	 * @Description: 查询用户信息list
	 * @param map
	 * @return QueryResult<UmUserinfoReDomain>
	 *
	 */
	protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map){
		 // Only null is rejected, so an empty map is still sent as the JSON filter.
		 if(null==map){
			 return null;
		 }
		 String apiCode = "um.user.queryUserinfoPage";
		 Map<String, Object> paramMap = new HashMap<String, Object>();
		 paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		 return   sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);

	}
	
	/**
	 * @Description: TODO(根据用户编码查询用户)
	 * @param userinfoCode
	 * @param tenantCode
	 * @return UmUserinfoReDomain
	 *
	 */
	protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode){
		if (StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		 // Unlike the page queries, the two codes are sent as separate parameters rather than
		 // inside a JSON "map".
		 String apiCode = "um.user.getUserinfoByCode";
		 Map<String, Object> paramMap = new HashMap<String, Object>();
		 paramMap.put("userinfoCode", userinfoCode);
		 paramMap.put("tenantCode", tenantCode);
		 return getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
	}
	
	
	
	
	/**
	 * @Description: TODO(查询渠道)
	 * @param memberCcode
	 * @param tenantCode
	 * @return DisChannelReDomain
	 *
	 */
	protected DisChannelReDomain getDisChannelByMemberCcode(String memberCcode, String tenantCode ) {
		if (StringUtils.isBlank(memberCcode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "dis.channel.queryChannelPage";
		Map<String, Object> map=new HashMap<>();
		Map<String, Object> paramMap=new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("memberCcode", memberCcode);
		// channelSort is fixed to 1, and the first row of the page is taken as the match, so any
		// further matching channels are ignored.
		map.put("channelSort", "1");
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<DisChannelReDomain> qlist=sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
		// A null page and an empty list both give null.
		if (null==qlist||ListUtil.isEmpty(qlist.getList())) {
			return null;
		}
		return qlist.getList().get(0);
	}
	
	
	
	/**
	 * @Description: TODO(sku查询)
	 * @param map
	 * @return QueryResult<RsSkuDomain>
	 *
	 */
	protected QueryResult<RsSkuDomain> queryRsSkuPage(Map<String, Object> map){
		 if(null==map){
			 return null;
		 }
		 String apiCode = "rs.sku.querySkuPage";
		 Map<String, Object> paramMap = new HashMap<String, Object>();
		 paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		 return   sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
	}
	
	protected RsSkuReDomain getSkuByCode(String skuCode, String tenantCode){
		if (StringUtils.isBlank(skuCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		 // Unlike getUserinfoByCode and getGoodsByCode, the codes here are sent inside the JSON
		 // "map" parameter.
		 String apiCode = "rs.sku.getSkuByCode";
		 Map<String, Object> paramMap = new HashMap<String, Object>();
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("skuCode", skuCode);
		 map.put("tenantCode", tenantCode);
		 paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		 return getForObject(apiCode, RsSkuReDomain.class, paramMap);
	}
	
	

	protected RsResourceGoodsReDomain getGoodsByCode(String goodsCode, String tenantCode){
		if (StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		 String apiCode = "rs.resourceGoods.getResourceGoodsByCodeStr";
		 Map<String, Object> paramMap = new HashMap<String, Object>();
		 paramMap.put("goodsCode", goodsCode);
		 paramMap.put("tenantCode", tenantCode);
		 return getForObject(apiCode, RsResourceGoodsReDomain.class, paramMap);
	}
	
	
	/**
	 * @Description: TODO(拼装异常)
	 * @param errorCode
	 * @param msg
	 * @return String
	 *
	 */
	protected String makeErrorReturn(String errorCode, String msg) {
		// Error and success replies share the RetuenBean shape and are built with different
		// constructors.
		return JsonUtil.buildNormalBinder().toJson(new RetuenBean(errorCode, msg));
	}

	
	
	/**
	 * @Description: TODO(拼装返回数据)
	 * @param dataObj
	 * @return String
	 *
	 */
	protected String makeSuccessReturn(Object dataObj) {
		return JsonUtil.buildNormalBinder().toJson(new RetuenBean(dataObj));
	}
	
	

	/**
	 * @Description: TODO(查询渠道)
	 * @param channelOcode
	 * @param tenantCode
	 * @return DisChannelReDomain
	 *
	 */
	protected DisChannelReDomain getDisChannel(String channelOcode, String tenantCode ) {
		// Only channelOcode is checked, and tenantCode goes into the filter as given. No
		// channelSort is fixed, unlike getDisChannelByMemberCcode.
		if (StringUtils.isBlank(channelOcode)) {
			return null;
		}
		String apiCode = "dis.channel.queryChannelPage";
		Map<String, Object> map=new HashMap<>();
		Map<String, Object> paramMap=new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("channelOcode", channelOcode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<DisChannelReDomain> qlist=sendReSupObject(apiCode, paramMap, DisChannelReDomain.class);
		if (null==qlist||ListUtil.isEmpty(qlist.getList())) {
			return null;
		}
		return qlist.getList().get(0);
	}

	
	
}
