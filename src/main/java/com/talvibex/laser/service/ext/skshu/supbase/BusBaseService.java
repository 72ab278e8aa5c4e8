/*
 * Gives business services a shared base on top of BaseServiceImpl. It reads tenant settings and
 * tenant member codes from a distributed cache, runs typed remote queries for users, ucases, SKUs,
 * class trees and goods, and builds JSON reply strings. Every page query rejects a null condition
 * map, serializes it to JSON under the key map, and passes the API code, parameters and result
 * class to the inherited sendReSupObject. Single-record lookups instead send flat code and tenant
 * parameters through the inherited getForObject. getDdMap reuses getUrl, so both share one cache
 * key scheme.
 */
package com.talvibex.laser.service.ext.skshu.supbase;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.user.domain.UmUcaseReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务基类
 *
 */
public abstract class BusBaseService extends BaseServiceImpl {

	/**
	 * Prefix for this class; a subclass declaring its own static SYS_CODE hides this one.
	 */
	public static final String SYS_CODE = "SKS.BusBaseService";

	/**
	 * 从缓存中获取
	 *
	 * @param tenantCode
	 *            租户
	 * @param flagSettingType
	 *            类型
	 * @param flagSettingCode
	 *            code（系统）
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		// All three parts together form the cache field, so if any part is blank the method
		// returns null without reading the cache.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The field key joins the parts with hyphens, e.g. tenant T1, type PAY and code SYS give
		// T1-PAY-SYS, which is looked up in the cache map DdFalgSetting-key and cast to String.
		final String FIEID = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return (String) SupDisUtil.getMap("DdFalgSetting-key", FIEID);
	}

	/**
	 * 从缓存中获取
	 *
	 * @param tenantCode
	 *            租户
	 * @param flagSettingType
	 *            类型
	 * @param flagSettingCode
	 *            code（系统）
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, Object> getDdMap(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The value cached under getUrl's key is expected to be JSON object text, which is parsed
		// here into a map with String keys.
		String str = getUrl(tenantCode, flagSettingType, flagSettingCode);
		return (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(str, String.class, Object.class);
	}

	/**
	 * 根据从在缓存中加载出来的会员code
	 *
	 * @param tenantCode
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected String getTeananMemberCode(String tenantCode) {
		// The cache map tmtenant-user-code is keyed by the tenant code itself, so a blank tenant
		// returns null before any lookup.
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// 从缓存中获取到会员code
		String memberCode = (String) SupDisUtil.getMap("tmtenant-user-code", tenantCode);
		return memberCode;
	}

	/**
	 * 根据条件分页查询用户信息
	 *
	 */
	public QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map) {
		if (null == map) {
			return null;
		}
		String apiCode = "um.user.queryUserinfoPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The conditions travel as one JSON string under the key map rather than as separate
		// parameters, and the result is typed through the class argument.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);

	}

	/**
	 * 根据条件分页查询用户ucase信息
	 *
	 */
	@SuppressWarnings("unchecked")
	protected QueryResult<UmUcaseReDomain> queryucasePage(Map<String, Object> map) {

		if (null == map) {
			return null;
		}
		String apiCode = "um.ucase.queryucasePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, UmUcaseReDomain.class);

	}

	/**
	 * 根据用户编码获取用户信息
	 *
	 */
	protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode) {
		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "um.user.getUserinfoByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userinfoCode", userinfoCode);
		paramMap.put("tenantCode", tenantCode);
		// Unlike the page queries, the parameters go flat with no JSON wrapper, and getForObject's
		// single result is cast to UmUserinfoReDomain.
		return (UmUserinfoReDomain) getForObject(apiCode, UmUserinfoReDomain.class, paramMap);

	}

	/**
	 * 根据条件分页查询商品信息
	 *
	 */
	protected QueryResult<RsSkuDomain> queryRsSkuPage(Map<String, Object> map) {
		if (null == map) {
			return null;
		}
		String apiCode = "rs.sku.querySkuPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
	}

	/**
	 *
	 * 分页查询类目 绑定模型
	 *
	 */
	protected QueryResult<RsClasstreeDomain> queryClasstreeModelPage(Map<String, Object> map) {
		if (null == map) {
			return null;
		}
		String apiCode = "rs.rsClasstree.queryClasstreePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, RsClasstreeDomain.class);

	}

	/**
	 * 根据编码获取商品信息
	 *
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
	 * Builds the failure reply: code "-1", success false, the error code placed in dataObj and msg
	 * as given; e.g. ("E01", "保存异常") yields dataObj E01 with that message.
	 */
	protected String makeErrorReturn(String errorCode, String msg) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("code", "-1");
		map.put("success", false);
		map.put("dataObj", errorCode);
		map.put("msg", msg);
		return JsonUtil.buildNormalBinder().toJson(map);
	}

	/**
	 * The success counterpart uses code "200", success true, a fixed message, and serializes the
	 * payload as dataObj.
	 */
	protected String makeSuccessReturn(Object dataObj) {
		Map<String, Object> map = new HashMap<String, Object>();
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
