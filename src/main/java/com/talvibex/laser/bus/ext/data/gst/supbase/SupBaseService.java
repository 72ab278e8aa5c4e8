/*
 * Adds settlement-list and balance-amount queries and a settlement state update on top of
 * BusBaseService, each routed by name through the internal router with the filter map sent as a
 * JSON string. Both queries replace a blank tenant with a fixed tenant code and restrict results
 * to the current day's balanceDate. The static flag lookup reads the same cache map as the base
 * class, keyed tenant-type-code.
 */
package com.talvibex.laser.bus.ext.data.gst.supbase;

import com.talvibex.laser.bus.ext.data.gst.domain.PteBalanceamt;
import com.talvibex.laser.bus.ext.data.gst.domain.PteBalancelist;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SupBaseService extends BusBaseService {
	public static final String SYS_CODE = "data.SupBaseService";
	
	public static final String queryBalancelistPage = "pte.balancelist.queryBalancelistPage";
	public static final String getBalanceamtByCode = "pte.balanceamt.getBalanceamtByCode";
	
	public static final String queryBalanceamtPage = "pte.balanceamt.queryBalanceamtPage";

	/**
	 * 结算单修改状态
	 */
	public static final String updateBalancelistStateByCode = "pte.balancelist.updateBalancelistStateByCode";
	
	
	/**
	 * Type and code are mandatory; a blank tenant falls back to the same default as
	 * InvoiceBaseService.TENANT_CODE before the key is built, so e.g. tenant T1, type A, code B
	 * gives "T1-A-B".
	 */
	public static String getDdFalgSetting(String tenantCode,String flagSettingType,String flagSettingCode) {
		if(StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		if (StringUtils.isBlank(tenantCode)) {
			tenantCode = "00000000";
		}
		String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", key);
	}

	protected List<PteBalancelist> queryBalancelist(String tenantCode) {
		if (StringUtils.isBlank(tenantCode)) {
			// A blank tenant is replaced by a fixed tenant code rather than rejected, so the query
			// always runs.
			tenantCode = "2023072819990101";
		}
		Map<String,Object> parameter = new HashMap<>();
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		// 默认查询当天的数据
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		// The date is formatted as yyyyMMdd in the server's default time zone, so runs near
		// midnight pick the day local to the server.
		map.put("balanceDate", simpleDateFormat.format(new Date()));
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		logger.error(SYS_CODE + ".queryBalancelist.map",JsonUtil.buildNonDefaultBinder().toJson(map));
		String json = (String) getInternalRouter().inInvoke(queryBalancelistPage, parameter);
		SupQueryResult<PteBalancelist> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		// Round-tripping the list through JSON turns the generic entries into typed PteBalancelist
		// objects; an empty list returns null.
		List<PteBalancelist> invlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), PteBalancelist.class);
		if (ListUtil.isEmpty(invlist)) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null",JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		return invlist;
	}

	protected List<PteBalanceamt> queryBalanceamtPage(String tenantCode) {
		if (StringUtils.isBlank(tenantCode)) {
			// Same fixed fallback tenant as queryBalancelist, so both queries read the same tenant
			// when none is given.
			tenantCode = "2023072819990101";
		}
		Map<String,Object> parameter = new HashMap<>();
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		map.put("balanceDate", simpleDateFormat.format(new Date()));
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		logger.error(SYS_CODE+".queryBalanceamtPage.map", JsonUtil.buildNonDefaultBinder().toJson(map));
		// Same flow as queryBalancelist but against the balance-amount page route, returning typed
		// PteBalanceamt rows.
		String json = (String) getInternalRouter().inInvoke(queryBalanceamtPage, parameter);
		SupQueryResult<PteBalanceamt> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		List<PteBalanceamt> ptelist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), PteBalanceamt.class);
		if (ListUtil.isEmpty(ptelist)) {
			logger.error(SYS_CODE + ".queryBalanceamtPage.null",JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		return ptelist;
	}

	/**
	 * Mirrors InvoiceBaseService.updateInvlistStateByCode for settlement lists: oldDataState is
	 * passed alongside the new state, and the result of the route call is discarded.
	 */
	protected void updateBalanceByCode(String tenantCode, String balancelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		Map<String, Object> parameter = new HashMap<>();
		parameter.put("tenantCode", tenantCode);
		parameter.put("balancelistCode", balancelistCode);
		parameter.put("dataState", dataState);
		parameter.put("oldDataState", oldDataState);
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		getInternalRouter().inInvoke(updateBalancelistStateByCode, parameter);
	}
}
