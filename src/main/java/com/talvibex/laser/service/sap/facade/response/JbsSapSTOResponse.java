/*
 * Reads the reply to an SAP STO creation call and collects each returned order line's STO number,
 * material and plant as a string map. makeDomain locates data.PO, re-serialises it and passes it
 * to handleStoData. handleStoData accepts either an array or a single object and stores the rows
 * in stoDataList, returnData and returnCount. An empty row list raises ApiException inside
 * handleStoData, which makeDomain catches and reports as failure.
 */
package com.talvibex.laser.service.sap.facade.response;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SAP STO接口响应类
 * 转化SAP返回的数据成为系统可用的数据
 */
public class JbsSapSTOResponse extends SupperResponse {
    private static final SupperLogUtil logger = new SupperLogUtil(JbsSapSTOResponse.class);
    
    /**
     * Each map has the keys stoNumber, skuNo and warehouseCode. The field stays null when the
     * reply has no data or PO.
     */
    List<Map<String, String>> stoDataList;
    
	public List<Map<String, String>> getStoDataList() {
		return stoDataList;
	}

	public void setStoDataList(List<Map<String, String>> stoDataList) {
		this.stoDataList = stoDataList;
	}

	/**
     * 
     * 接口返回数据转换
     **/
	@Override
	public void makeDomain(String body) {
		logger.error("==http==",body);
		if(StringUtils.isEmpty(body)){
			setSuccess(false);
            setMsg("返回信息为空");
            return;
		}
		try {
			JSONObject poJsonObj = JSONObject.json2object(body);
			if(!EmptyUtil.isEmpty(poJsonObj) && !EmptyUtil.isEmpty(poJsonObj.get("data"))){
				Map<String, Object> dataMap = (Map<String, Object>) poJsonObj.get("data");
				logger.error("jbsSap.createdSto.makeDomain.jsonData", JsonUtil.buildNormalBinder().toJson(poJsonObj.get("data")));
				if (MapUtil.isNotEmpty(dataMap) && !EmptyUtil.isEmpty(dataMap.get("PO"))) {
					logger.error("jbsSap.createdSto.makeDomain.jsonPO", JsonUtil.buildNormalBinder().toJson(dataMap.get("PO")));
					handleStoData(JsonUtil.buildNormalBinder().toJson(dataMap.get("PO")));
				}
			}
			// Success is reported even when data or PO is absent; in that case stoDataList is left
			// unset.
			setSuccess(true);
			setMsg("操作成功");
		} catch (Exception e) {
			setSuccess(false);
			setMsg("SAP.STO创建接口异常");
			// On failure the raw body is kept in returnData2.
			setReturnData2(body);
			logger.error("jbsSap.StoCreated.JbsSapSTOResponse.makeDomain", e.toString(), e);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void handleStoData(String poJsonStr) {
		if(StringUtils.isNotBlank(poJsonStr)){
			// 获取返回数据
			List<Map<String, String>> dataMapsList = new ArrayList<Map<String, String>>();
			JSONArray poJsonArray = null;
			try {
				poJsonArray = JSONArray.json2array(poJsonStr);
				logger.info("jbsSap.createdSto.makeDomain.jsonObject", poJsonArray);
				if (null != poJsonArray) {
					for (JSONObject jsonObject : (List<JSONObject>)poJsonArray) {
						HashMap<String, String> dataMap = new HashMap<String, String>();
						// Concatenating with "" turns a missing field into the text "null" instead
						// of a null value.
						dataMap.put("stoNumber", jsonObject.get("EBELN")+"");
						dataMap.put("skuNo", jsonObject.get("MATNR")+"");
						dataMap.put("warehouseCode", jsonObject.get("WERKS")+"");
						dataMapsList.add(dataMap);
					}
				}
			} catch (NullPointerException e) {
				// PO 为单个对象而非数组时按对象解析
				if (!EmptyUtil.isEmpty(JSONObject.json2object(poJsonStr))) {
					JSONObject jsonObject = JSONObject.json2object(poJsonStr);
					logger.info("jbsSap.createdSto.makeDomain.jsonObject", jsonObject);
					HashMap<String, String> dataMap = new HashMap<String, String>();
					dataMap.put("stoNumber", jsonObject.get("EBELN")+"");
					dataMap.put("skuNo", jsonObject.get("MATNR")+"");
					dataMap.put("warehouseCode", jsonObject.get("WERKS")+"");
					dataMapsList.add(dataMap);
				}
			}
			if (ListUtil.isEmpty(dataMapsList)) {
				logger.error("jbsSap.createdSto.makeDomain.获取STO返回数据为空", poJsonStr);
				// Thrown so that makeDomain's catch marks the whole call as failed.
				throw new ApiException("获取STO返回数据为空");
			}
			logger.error("jbsSap.createdSto.makeDomain.dataMapsList", JsonUtil.buildNormalBinder().toJson(dataMapsList));
			// returnData holds the list's toString form, not JSON, and returnCount holds the row
			// count as text, such as "2".
			setReturnData(String.valueOf(dataMapsList));
			setReturnCount(dataMapsList.size()+"");
			setStoDataList(dataMapsList);
		}
	}

}
