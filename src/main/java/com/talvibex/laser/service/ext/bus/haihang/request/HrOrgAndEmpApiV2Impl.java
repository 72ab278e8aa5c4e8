package com.talvibex.laser.service.ext.bus.haihang.request;

import com.hnair.opcnet.api.v2.ApiResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

/**
 * The HR system's employee api (v2): the query's fields (employeeId, flag, companyNodeId,
 * startUpdatedTime, endUpdatedTime ...) posted as JSON to &lt;haihang.hr.url&gt;/findEmpsV3, its answer
 * the employees as maps with their page result.
 */
public class HrOrgAndEmpApiV2Impl {

	public ApiResponse findEmpsV3(Map<String, String> map) throws ApiException {
		String json = HrOrgAndEmpApiV1Impl.post("findEmpsV3", map);
		return JsonUtil.buildNormalBinder().getJsonToObject(json, ApiResponse.class);
	}
}
