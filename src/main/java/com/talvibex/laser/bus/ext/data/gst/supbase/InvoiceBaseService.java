/*
 * Adds invoice-list operations on top of BusBaseService. Each method builds a parameter map,
 * serializes the inner filter map to JSON under "map", and calls a named route through the
 * internal router. The static flag lookup reads the same cache map as the base class but falls
 * back to TENANT_CODE when the tenant is blank.
 */
package com.talvibex.laser.bus.ext.data.gst.supbase;

import com.talvibex.laser.bus.ext.data.gst.domain.InvInvlist;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class InvoiceBaseService extends BusBaseService {
	public static final String SYS_CODE = "data.InvoiceBaseService";

	/**
	 * 发票修改状态
	 */
	public static final String updateInvlistStateByCode = "inv.invlist.updateInvlistStateByCode";
	
	/**
	 * Cache map name shared with BusBaseService.getDdFlag; both must match for lookups to hit the
	 * same entries.
	 */
	public static final String DdFalgSettingKey = "DdFalgSetting-key";

	public static final String TENANT_CODE = "00000000";
	
	/**
	 * 查询本来发票
	 */
	public static final String queryInvlistPage = "inv.invlist.queryInvlistPage";
	
	/**
     * 根据发票的code来修改
     *
     * @param invlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    protected void updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState,
											Integer oldDataState, Map<String, Object> map) {
        // Tenant, code and both state values travel as top-level parameters while the extra map is
        // sent as a JSON string; the route's return value is ignored.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("tenantCode", tenantCode);
        parameter.put("invlistCode", invlistCode);
        parameter.put("dataState", dataState);
        parameter.put("oldDataState", oldDataState);
        parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        getInternalRouter().inInvoke(updateInvlistStateByCode, parameter);
    }


    /**
	 * 查询发票
	 * @return
	 */
	protected List<InvInvlist> queryInvlistPage(String tenantCode) {
		if (StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".sendMakeInvoice.queryInvlistGoodsPage is null");
			return null;
		}
		Map<String,Object> parameter = new HashMap<>();
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		// Only rows with dataState "1" are requested, and only the first page of up to 100 rows
		// (startRow 0), so later rows are not returned.
		map.put("dataState", "1");
		map.put("startRow", 0);
		map.put("rows", 100);
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		String json = (String) getInternalRouter().inInvoke(queryInvlistPage, parameter);
		SupQueryResult<InvInvlist> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		if (null == invQueryResult) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null",JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		// The page list is serialized and parsed again so its generic entries become typed
		// InvInvlist objects.
		List<InvInvlist> invlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlist.class);
		// An empty page is reported as null, like a blank tenant or an unparsable reply, so
		// callers need only a null check.
		if (ListUtil.isEmpty(invlist)) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null",JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		return invlist;
	}
	
	
	public static String getDdFalgSetting(String tenantCode,String flagSettingType,String flagSettingCode) {
		// Type and code are mandatory, but the tenant is optional here, unlike getDdFlag in the
		// base class.
		if(StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		if (StringUtils.isBlank(tenantCode)) {
			tenantCode = TENANT_CODE;
		}
		String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap(DdFalgSettingKey, key);
	}

}
