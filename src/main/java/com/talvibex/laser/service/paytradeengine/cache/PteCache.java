/*
 * Loads four sets of records through services looked up by name in the Spring application context,
 * turns each record into JSON, and writes them as four named maps in the DisUtil store, keyed by
 * dash-joined code fields. getPteMap reads one stored map back and decodes every entry whose key
 * contains a given text. One shared instance holds the service references and a status string.
 * initialize sets the status to Loading on entry, then to False when a service is missing or a
 * query throws, or to Seccuss once all four maps are written.
 */
package com.talvibex.laser.service.paytradeengine.cache;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.paytradeengine.model.PteMptradpde;
import com.talvibex.laser.service.paytradeengine.model.PteMptradpdeInfo;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpg;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpgpa;
import com.talvibex.laser.service.paytradeengine.service.PteMptradpdeInfoService;
import com.talvibex.laser.service.paytradeengine.service.PteMptradpdeService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradpdeMpgService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradpdeMpgpaService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PteCache {

	OpenLogUtil logger = new OpenLogUtil(getClass());
	/**
	 * Created when the class loads; getInstance returns this object, so the service fields and
	 * status are shared by every caller.
	 */
	private static PteCache instance = new PteCache();

	// mapkey
	public static final String PteMptradpde_key = "pteMptradpde_key";
	/**
	 * Names of the maps in DisUtil; initialize writes them, clearAll deletes them, and callers
	 * pass one as the mapkey of getPteMap.
	 */
	public static final String PteMptradpdeInfo_key = "pteMptradpdeInfo_key";
	public static final String PtePtradpdeMpg_key = "ptePtradpdeMpg_key";
	public static final String PtePtradpdeMpgpa_key = "ptePtradpdeMpgpa_key";

	/**
	 * Empty until initialize first runs; after that it holds Loading, False or Seccuss.
	 */
	private String STATUS_LOADING = "";
	private static final String Loading = "Loading";
	private static final String False = "False";
	private static final String Seccuss = "Seccuss";

	private static final String SYS_CODE = "pte.PteCache";

	/**
	 * Stays null until getService finds the bean.
	 */
	private PteMptradpdeInfoService pteMptradpdeInfoService;
    private PteMptradpdeService pteMptradpdeService;
    private PtePtradpdeMpgService ptePtradpdeMpgService;
    private PtePtradpdeMpgpaService ptePtradpdeMpgpaService;

	public static PteCache getInstance() {
		return instance;
	}

	/**
	 * 初始化数据到缓存
	 */
	@SuppressWarnings({ "unchecked", "null", "rawtypes" })
	public void initialize() {
		// 标记为加载中
		STATUS_LOADING = PteCache.Loading;

		// 清空cache
		clearAll();

	
		// getService only fills fields that are still null, so a repeated initialize reuses the
		// services it found before.
		getService();

		// When any lookup gave null, the maps just deleted by clearAll are not written again.
		if (pteMptradpdeInfoService == null 
				|| pteMptradpdeService == null
				|| ptePtradpdeMpgService == null
				|| ptePtradpdeMpgpaService == null
				) {
			logger.debug(SYS_CODE, ".initialize.Service.null");

			setSTATUS_LOADING(PteCache.False);
			return;
		}

		List<PteMptradpdeInfo> list_pteMptradpdeInfo=null;
		List<PteMptradpde> list_pteMptradpde=null;
		List<PtePtradpdeMpg> list_ptePtradpdeMpg=null;
		List<PtePtradpdeMpgpa> list_ptePtradpdeMpgpa=null;
		// Each query gets an empty parameter map; any exception leaves the status False and the
		// store cleared.
		try {
			list_pteMptradpdeInfo = (List) pteMptradpdeInfoService.queryMptradpdeInfoPage(new HashMap<String, Object>());
			list_pteMptradpde = (List) pteMptradpdeInfoService.queryMptradpdeInfoPage(new HashMap<String, Object>());
			list_ptePtradpdeMpg = (List) pteMptradpdeInfoService.queryMptradpdeInfoPage(new HashMap<String, Object>());
			list_ptePtradpdeMpgpa = (List) pteMptradpdeInfoService.queryMptradpdeInfoPage(new HashMap<String, Object>());

		} catch (Exception e) {
			logger.error(SYS_CODE, ".initialize.list.queryError", e);
			setSTATUS_LOADING(PteCache.False);
			return;
		}

		String string;
		Map<String, String> map = new HashMap<String, String>();
		// Null records are skipped. A record with tenant T1, code P2 and merchant M3 gets the key
		// "T1-P2-M3"; a later record with the same key replaces the earlier one, and a null field
		// shows as the text "null".
		if (!ListUtil.isEmpty((List<?>) list_pteMptradpdeInfo)) {
			for (PteMptradpdeInfo v : list_pteMptradpdeInfo) {
				if (v == null) {
					continue;
				}
				string = v.getTenantCode() + "-" + v.getPtradpdeCode() + "-" + v.getMerchantCode();
				String json = JsonUtil.buildNormalBinder().toJson(v);
				map.put(string, json);
			}
			DisUtil.setMap(PteMptradpdeInfo_key, map);
		} else {
			logger.debug(SYS_CODE, ".initizlize.list.null");
			// An empty or null list still writes an empty map under this key.
			DisUtil.setMap(PteMptradpdeInfo_key, map);
		}
		// The same map object is reused, so it is cleared before the next set is collected.
		map.clear();
		
		if (!ListUtil.isEmpty((List<?>) list_pteMptradpde)) {
			for (PteMptradpde v : list_pteMptradpde) {
				if (v == null) {
					continue;
				}
				string = v.getTenantCode() + "-" + v.getPtradpdeCode() + "-" + v.getPartnerCode();
				String json = JsonUtil.buildNormalBinder().toJson(v);
				map.put(string, json);
			}
			DisUtil.setMap(PteMptradpde_key, map);
		} else {
			logger.debug(SYS_CODE, ".initizlize.list.null");
			DisUtil.setMap(PteMptradpde_key, map);
		}
		map.clear();
		
		if (!ListUtil.isEmpty((List<?>) list_ptePtradpdeMpg)) {
			for (PtePtradpdeMpg v : list_ptePtradpdeMpg) {
				if (v == null) {
					continue;
				}
				// Only two parts, so with tenant T1 and code P2 the key is "T1-P2".
				string = v.getTenantCode() + "-" + v.getPtradpdeCode();
				String json = JsonUtil.buildNormalBinder().toJson(v);
				map.put(string, json);
			}
			DisUtil.setMap(PtePtradpdeMpg_key, map);
		} else {
			logger.debug(SYS_CODE, ".initizlize.list.null");
			DisUtil.setMap(PtePtradpdeMpg_key, map);
		}
		map.clear();
		
		if (!ListUtil.isEmpty((List<?>) list_ptePtradpdeMpgpa)) {
			for (PtePtradpdeMpgpa v : list_ptePtradpdeMpgpa) {
				if (v == null) {
					continue;
				}
				// Key order here is tenant, mpg code, then mpgpa code.
				string = v.getTenantCode() + "-" + v.getPtradpdeMpgCode() + "-" + v.getPtradpdeMpgpaCode();
				String json = JsonUtil.buildNormalBinder().toJson(v);
				map.put(string, json);
			}
			DisUtil.setMap(PtePtradpdeMpgpa_key, map);
		} else {
			logger.debug(SYS_CODE, ".initizlize.list.null");
			DisUtil.setMap(PtePtradpdeMpgpa_key, map);
		}
		
		// Reached only after all four setMap calls have run.
		setSTATUS_LOADING(PteCache.Seccuss);
	}

	/**
	 * Deleting first means a reload that fails leaves no old entries behind.
	 */
	private void clearAll() {
		DisUtil.del(PteMptradpde_key);
		DisUtil.del(PteMptradpdeInfo_key);
		DisUtil.del(PtePtradpdeMpg_key);
		DisUtil.del(PtePtradpdeMpgpa_key);
	}
	
	/**
	 * Matching uses indexOf, so it finds the text anywhere in the key: "P2" matches both
	 * "T1-P2-M3" and "T1-AP2-M3", and an empty key matches every entry. Each matching value is
	 * decoded into clazz, in the map's iteration order.
	 */
	public List<?> getPteMap(String mapkey,String key,Class<?> clazz) {
		Map<String, String> map = DisUtil.getMapAll(mapkey);
		List<Object> list = new ArrayList<Object>();
		Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();  
		while (entries.hasNext()) {  
			Map.Entry<String, String> entry = entries.next();  
            if (entry.getKey().indexOf(key) != -1) {
            	Object T = (Object) JsonUtil.getAllJsonUtil().getJsonToObject(entry.getValue(),clazz);
                list.add(T);
            }
        }
		return list;
	}


	public String getSTATUS_LOADING() {
		return STATUS_LOADING;
	}

	/**
	 * Overwrites the status with any value; initialize uses it to record False or Seccuss.
	 */
	public void setSTATUS_LOADING(String falg) {
		STATUS_LOADING = falg;
	}

	/**
	 * Each service is fetched by its bean name and cast to its type.
	 */
	private void getService() {
		if (pteMptradpdeInfoService == null) {
			pteMptradpdeInfoService = (PteMptradpdeInfoService) ApplicationContextUtil.getService("pteMptradpdeInfoService");
		}
		if (pteMptradpdeService == null) {
			pteMptradpdeService = (PteMptradpdeService) ApplicationContextUtil.getService("pteMptradpdeService");
		}
		if (ptePtradpdeMpgService == null) {
			ptePtradpdeMpgService = (PtePtradpdeMpgService) ApplicationContextUtil.getService("ptePtradpdeMpgService");
		}
		if (ptePtradpdeMpgpaService == null) {
			ptePtradpdeMpgpaService = (PtePtradpdeMpgpaService) ApplicationContextUtil.getService("ptePtradpdeMpgpaService");
		}
		
	}
}
