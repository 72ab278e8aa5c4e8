/*
 * Sends queries to the HR service by posting JSON to a base URL read from the Spring property
 * haihang.hr.url. findOrgs turns its request object into a map, calls the shared post helper, and
 * parses the reply into HrOrgResponse. HrOrgAndEmpApiV2Impl uses the same post helper for its own
 * endpoint.
 */
package com.talvibex.laser.service.ext.bus.haihang.request;

import com.hnair.opcnet.api.ods.hr.HrOrgRequest;
import com.hnair.opcnet.api.ods.hr.HrOrgResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import org.springframework.core.env.Environment;

import java.util.Map;

/**
 * The HR system's organisation api (v1): an organisation query posted as JSON to
 * &lt;haihang.hr.url&gt;/findOrgs, its answer the organisations found.
 */
public class HrOrgAndEmpApiV1Impl {

	private static final String SYS_CODE = "hh.HrOrgAndEmpApiV1Impl";

	private static final SupperLogUtil logger = new SupperLogUtil(HrOrgAndEmpApiV1Impl.class);

	/**
	 * The request is serialized to JSON and read back as a Map because post takes its parameters
	 * as a map.
	 */
	public HrOrgResponse findOrgs(HrOrgRequest hrOrgRequest) throws ApiException {
		String json = post("findOrgs", JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(hrOrgRequest), String.class, Object.class));
		return JsonUtil.buildNormalBinder().getJsonToObject(json, HrOrgResponse.class);
	}

	/**
	 * Package-private and static so the v2 class in this package can reuse it. The ApiException
	 * for a blank URL is thrown before the try block, so that case is neither logged nor wrapped.
	 */
	static String post(String api, Map<String, ?> param) throws ApiException {
		// The URL is fetched from the Environment on every call, not cached.
		String url = SpringApplicationContextUtil.getBean(Environment.class).getProperty("haihang.hr.url");
		if (StringUtils.isBlank(url)) {
			throw new ApiException(SYS_CODE + ".post.url", "haihang.hr.url is not set");
		}
		try {
			return WebUtils.doPostJson(url + "/" + api, param, 30000, 30000, null);
		} catch (Exception e) {
			// The full URL and parameters are logged before rethrowing. Callers then see only
			// ApiException, with the original exception as its cause.
			logger.error(SYS_CODE + ".post.e", url + "/" + api + ":" + param, e);
			throw new ApiException(SYS_CODE + ".post.e", e.getMessage(), e);
		}
	}
}
