/*
 * Pulls a tenant's stock-out records from a remote order service through WdtClient and moves each
 * matching internal contract to its next state, passing along the carrier and tracking number.
 * sendSaveSendgoods reads the endpoint, credentials, time window and shop filter from per-tenant
 * settings, then pages through stockout_order_query_trade.php. For each source order number it
 * looks the contract up with oc.contract.getContractByCode and then calls
 * oc.contractEngine.sendContractNext. expressName turns the remote logistics_type number into a
 * carrier code and name; tenant settings or a default cover unknown types. main sends a single
 * query and prints the result.
 */
package com.talvibex.laser.service.wdp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wdp.domain.OcContractReDomain;
import com.talvibex.laser.service.wdp.service.SendgoodsService;
import com.talvibex.laser.service.wdp.utils.DateUtils;
import com.talvibex.laser.service.wdp.utils.DmUtil;
import com.talvibex.laser.service.wdp.utils.TranslationTest;
import com.talvibex.laser.service.wdp.utils.WdtClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendgoodsServicelmpl extends BaseServiceImpl implements SendgoodsService {
	
	/**
	 * Prefix for every log key this class writes.
	 */
	private static final String SYS_CODE = "mid.ZsSendgoodsServicelmpl";
	
	private static final String QUERY_CONTRACT_CODE = "oc.contract.queryContractPageReDomain";

	/**
	 * Returns "error" when the first page is blank, unparseable or has a non-zero code, when any
	 * later page fails, or when an exception escapes row processing. Otherwise it returns
	 * "success", even if contracts were skipped or their sendContractNext call threw, since those
	 * cases are only logged.
	 */
	@Override
	public String sendSaveSendgoods(String tenantCode) throws ApiException {
		String url="";
			url = DmUtil.getUrl(tenantCode, "wdpUrl", "url");
	
		
		// Each value is read through DmUtil.getUrl from the tenant's settings, using a key and a
		// field name; the credentials and url together build the WdtClient.
		String sid = DmUtil.getUrl(tenantCode, "wdpSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "wdpAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "wdpAppsecret", "appsecret");
		String start_time = DmUtil.getUrl(tenantCode, "start_time", "start_time");
		String end_time = DmUtil.getUrl(tenantCode, "end_time", "end_time");
		String shop_no = DmUtil.getUrl(tenantCode, "wdpSendgoodsShop_no", "shop_no");
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		
		Map<String, String> params = new HashMap<String, String>();
		// A blank configured start_time falls back to DateUtils.getYesterHourse(), and a blank
		// end_time falls back to the current time.
		if (StringUtils.isNotBlank(start_time)) {
			params.put("start_time", start_time);
		} else {
			params.put("start_time", DateUtils.getYesterHourse());
		}
		//默认当前
		if (StringUtils.isNotBlank(end_time)) {
			params.put("end_time", end_time);
		} else {
			params.put("end_time", DateUtils.getCurrentTime());
		}
		
		// Pages of up to 100 rows are requested, starting at page 0. Further pages are
		// fetched below until a page returns fewer than 100 rows.
		params.put("page_size", "100");
		params.put("page_no", "0");
		// The shop filter is sent only when configured; without it the query spans all shops in
		// the window.
		if (StringUtils.isNotBlank(shop_no)) {
			params.put("shop_no", shop_no);
		}
		
		

		try {
			String response = client.execute("stockout_order_query_trade.php", params);
			// The raw first-page response is logged on every call, at error level.
			logger.error(SYS_CODE + ".saveSendgoods.response" ,"response"+response);
			if(StringUtils.isNotBlank(response)) {
				Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response,String.class,Object.class);
				if(MapUtil.isEmpty(jsonToMap)) {
					logger.error(SYS_CODE + ".saveSendgoods.jsonToMap" ,"response"+JsonUtil.buildNonDefaultBinder().toJson(response));
					return "error";
				}else {
					// A code of "0" marks success; a missing code throws on toString and ends in
					// the outer catch with "error".
					if("0".equals(jsonToMap.get("code").toString())) {
						List<Map<String, Object>> pageList = (List<Map<String, Object>>)jsonToMap.get("stockout_list");
						// The first page is copied so later pages can be appended; the first
						// response must carry stockout_list.
						List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(pageList);
						int pageNo = 0;
						// With 250 matching rows, page 0 and page 1 return 100 each and page 2
						// returns 50, so the loop stops with 250 rows collected; an exact multiple
						// of 100 costs one extra request that returns fewer rows.
						while (pageList != null && pageList.size() >= 100) {
							pageNo++;
							params.put("page_no", String.valueOf(pageNo));
							String pageResponse = client.execute("stockout_order_query_trade.php", params);
							Map<String, Object> pageMap = StringUtils.isNotBlank(pageResponse) ? JsonUtil.buildNonDefaultBinder().getJsonToMap(pageResponse,String.class,Object.class) : null;
							// Any failed later page aborts the whole run before a single contract
							// is touched, because processing starts only after paging ends.
							if (MapUtil.isEmpty(pageMap) || !"0".equals(String.valueOf(pageMap.get("code")))) {
								logger.error(SYS_CODE + ".saveSendgoods.pageResponse" ,"params"+JsonUtil.buildNonDefaultBinder().toJson(params)+"response"+pageResponse);
								return "error";
							}
							pageList = (List<Map<String, Object>>)pageMap.get("stockout_list");
							if (pageList != null) {
								list.addAll(pageList);
							}
						}
						// These maps are created once and reused for every row, each iteration
						// overwriting the same keys.
						Map<String, Object>parammap = new HashMap<String, Object>();
						Map<String, Object>map1 = new HashMap<String, Object>();
						Map<String, Object>contractMap = new HashMap<String, Object>();
						// Holds the source order numbers already handled in this run, so a number
						// repeated across stock-out rows is not sent twice.
						Map<String, Object>contractMapStr = new HashMap<String, Object>();
						for (Map<String, Object> map : list) {
							//src_tids 含逗号时为多个原始单号，逐个处理
							int src_tids = map.get("src_tids").toString().indexOf(",");
							if(src_tids>0) {
								String[] src_tids1 = map.get("src_tids").toString().split(",");
								for (String tid : src_tids1) {
									if(contractMapStr.containsKey(tid)) {
										logger.error(SYS_CODE + ".contractMapStr" ,"该订单已处理"+map1);
										continue;
									}
									contractMap.put("contractBillcode", tid);
									contractMap.put("tenantCode", tenantCode);							
									map1.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
									// The lookup returns contract JSON; when it binds to null, the
									// number is logged and skipped.
									String ocContractReDomainStr = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode", map1);
									OcContractReDomain contractReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcContractReDomain.class);
									if (contractReDomain == null) {
										logger.error(SYS_CODE + ".oc.contract.getContractByCode" , "获取订单对象为空" + map1);
										continue;
									}else {
										// In this branch the number is marked as handled before
										// the state check, so a contract found in state 3 or 4 is
										// not looked up again either.
										contractMapStr.put(tid, tid);
										// Contracts in data state 3 or 4 are logged and left
										// unchanged.
										if(3==contractReDomain.getDataState() || 4==contractReDomain.getDataState()) {
											logger.error(SYS_CODE + ".oc.contract.getContractByCodeStr" , "已发货" + map1);
											continue;
										}else {
											parammap.put("contractBillcode", contractReDomain.getContractBillcode());
											parammap.put("tenantCode", tenantCode);
											String expressCode = null;
											Map<String,Object> mapStr = new HashMap<String, Object>();
											Map<String,Object> maps = new HashMap<String, Object>();
											// Rows without logistics_type are logged and never
											// sent to the contract engine.
											if(null == map.get("logistics_type")) {
												logger.error(SYS_CODE + ".oc.contract.logistics_type" , "物流为空" + map);						
											}else {
												String name = TranslationTest.convertUnicode(map.get("logistics_name").toString());
												// A non-numeric logistics_type makes parseInt throw
												// past the inner try, ending the run with "error".
												mapStr = expressName(Integer.parseInt(map.get("logistics_type").toString()));
												// For an unknown type, the name comes from
												// logistics_name and the code from the tenant's
												// "expressCode" setting keyed by that type number;
												// if that setting is blank, "yibangwuliu" is used.
												if(MapUtil.isEmpty(mapStr)) {
													logger.error(SYS_CODE + ".oc.contract.logistics_typeStr" , "物流为空" + map);	
													mapStr.put("expressName", TranslationTest.convertUnicode(name));
													String expressCodeStr = DmUtil.getUrl(tenantCode, "expressCode", map.get("logistics_type").toString());
													if(StringUtils.isNotBlank(expressCodeStr)) {
														mapStr.put("expressCode", expressCodeStr);
													}else {
														//未配置时默认易邦物流
														mapStr.put("expressCode", "yibangwuliu");												
													}
												}							
												// Only the contract's first package gets the
												// tracking number; an empty package list throws
												// outside the inner try and ends the run with
												// "error".
												mapStr.put("packageCode", contractReDomain.getPackageList().get(0).getPackageCode());
												mapStr.put("packageBillno", map.get("logistics_no").toString());
												parammap.put("map", JsonUtil.buildNonNullBinder().toJson(mapStr));
												// A failed state change is logged for this contract
												// alone, and the loop moves on to the next number.
												try {
													internalInvoke("oc.contractEngine.sendContractNext", parammap);
		
												} catch (Exception e) {
													logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr", parammap.toString(),e);
												}
											}
										}
									}
								}
							}else {
								// Same steps as the comma branch, applied to the whole src_tids
								// value.
								if(contractMapStr.containsKey(map.get("src_tids").toString())) {
									logger.error(SYS_CODE + ".contractMapStr" ,"该订单已处理"+map1);
									continue;
								}
								contractMap.put("contractBillcode", map.get("src_tids").toString());
								contractMap.put("tenantCode", tenantCode);							
								map1.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
								String ocContractReDomainStr = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode", map1);
								OcContractReDomain contractReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcContractReDomain.class);
								if (contractReDomain == null) {
									logger.error(SYS_CODE + ".oc.contract.getContractByCode" , "获取订单对象为空" + map1);
									continue;
								}else {
									if(3==contractReDomain.getDataState() || 4==contractReDomain.getDataState()) {
										logger.error(SYS_CODE + ".oc.contract.getContractByCodeStr" , "已发货" + map1);
										continue;
									}else {
										
										// Unlike the comma branch, the number is recorded only
										// after the state check passes, so a missing contract, or
										// one in state 3 or 4, is looked up again if the number
										// recurs.
										contractMapStr.put(map.get("src_tids").toString(), map.get("src_tids").toString());
										parammap.put("contractBillcode", contractReDomain.getContractBillcode());
										parammap.put("tenantCode", tenantCode);
										String expressCode = null;
										Map<String,Object> mapStr = new HashMap<String, Object>();
										Map<String,Object> maps = new HashMap<String, Object>();
										if(null == map.get("logistics_type")) {
											logger.error(SYS_CODE + ".oc.contract.logistics_type" , "物流为空" + map);						
										}else {
											String name = TranslationTest.convertUnicode(map.get("logistics_name").toString());
											mapStr = expressName(Integer.parseInt(map.get("logistics_type").toString()));
											if(MapUtil.isEmpty(mapStr)) {
												logger.error(SYS_CODE + ".oc.contract.logistics_typeStr" , "物流为空" + map);	
												mapStr.put("expressName", TranslationTest.convertUnicode(name));
												String expressCodeStr = DmUtil.getUrl(tenantCode, "expressCode", map.get("logistics_type").toString());
												if(StringUtils.isNotBlank(expressCodeStr)) {
													mapStr.put("expressCode", expressCodeStr);
												}else {
													//未配置时默认易邦物流
													mapStr.put("expressCode", "yibangwuliu");												
												}
											}							
											mapStr.put("packageCode", contractReDomain.getPackageList().get(0).getPackageCode());
											mapStr.put("packageBillno", map.get("logistics_no").toString());
											parammap.put("map", JsonUtil.buildNonNullBinder().toJson(mapStr));
											try {
												internalInvoke("oc.contractEngine.sendContractNext", parammap);
	
											} catch (Exception e) {
												logger.error(SYS_CODE + ".sendSaveSendgoodsLogStr", parammap.toString(),e);
											}
										}
									}
								}
							
							}
						}			
						return "success";
					}else {
						// The first page parsed but carried a non-zero code; the whole parsed body
						// is logged.
						logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr" ,"jsonToMap"+JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
						return "error";
					}
				}
			}else {
				// A blank first response is logged together with the request parameters.
				logger.error(SYS_CODE + ".saveSendgoods.responseStr" ,"params"+JsonUtil.buildNonDefaultBinder().toJson(params));
				return "error";
			}
		} catch (Exception e) {
			// Any exception escaping the steps above, including those from lookups, parsing or
			// package access, lands here; the request parameters are logged and the run ends with
			// "error".
			logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr1" ,"jsonToMap1"+JsonUtil.buildNonDefaultBinder().toJson(params)+"e"+e);
			return "error";
		}
		
	}
	/**
	 * 现有的物流名称
	 * @param expressName
	 * @return
	 */
	public static Map<String,Object> expressName(int expressName) {
		// Returns a new map with expressCode and expressName for the nine logistics_type numbers
		// listed; for example 8 gives shunfeng. Any other number gives an empty map, which the
		// caller treats as unknown and fills from settings.
		Map<String,Object> map = new HashMap<String, Object>();
		switch (expressName) {
	    case 19:
	    	map.put("expressCode","zhaijisong");
	    	map.put("expressName","宅急送");
	        break;
	    case 50:
	    	map.put("expressCode","huiqiangkuaidi");
	    	map.put("expressName","汇强快递");
	    	break;
	    case 52:
	    	map.put("expressCode","guotongkuaidi");
	    	map.put("expressName","国通快递");
	    	break;
	    case 3:
	    	map.put("expressCode","ems");
	    	map.put("expressName","EMS");
	    	break;
	    case 8:
	    	map.put("expressCode","shunfeng");
	    	map.put("expressName","顺丰");
	    	break;
	    case 4:
	    	map.put("expressCode","yuantong");
	    	map.put("expressName","圆通速递");
	    	break;
	    case 6:
	    	map.put("expressCode","shentong");
	    	map.put("expressName","申通");
	    	break;
	    case 2110:
	    	map.put("expressCode","zhongtong");
	    	map.put("expressName","中通快递");
	    	break;
	    case 9:
	    	map.put("expressCode","yunda");
	    	map.put("expressName","韵达快递");
	    	break;
		}
		return map;
	}
	/**
	 * Builds a client from fixed values and sends a single stock-out query for one src_tid within
	 * a fixed window, printing the parameters and the response as JSON.
	 */
	public static void main(String[] args) {
		String sid = "YOUR_SID";// 替换为你的 sid
		String appkey = "YOUR_APPKEY";// 替换为你的 appkey
		String appsecret = "YOUR_APPSECRET";// 替换为你的 appsecret
		String url = "https://api.wangdian.cn/openapi2";// 旺店通请求 URL
        WdtClient client = new WdtClient(sid, appkey, appsecret, url);
        
        Map<String, String> params = new HashMap<String, String>();
		params.put("start_time", "2021-09-18 14:00:18");
		params.put("end_time", "2021-09-20 15:52:18");
		params.put("src_tid", "2021091700000079");

		params.put("page_size", "100");
		params.put("page_no", "0");
		System.out.println(JsonUtil.buildNonEmptyBinder().toJson(params));
		String response;
		try {
			response = client.execute("stockout_order_query_trade.php", params);
			System.out.println(JsonUtil.buildNonEmptyBinder().toJson(response));

		} catch (IOException e) {
		}

	}

}
