/*
 * makeDomain turns a reply body into a list of UmUserinfoDomainBean and stores it through the
 * setter, or else marks the response failed with a message. An empty body and a code other than
 * "200" both return before the list is set. In those cases the list keeps its earlier value, which
 * is null if it was never set.
 */
package com.talvibex.laser.service.exdate.facade.response;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 爱婴岛门店列表: reads {"code":"200","value":[{code,name,parentCode,parentName,areaCode},...]}
 * into user infos (code is the store's outside code).
 */
public class AydStoreInfoResponse extends SupperResponse {

	private List<UmUserinfoDomainBean> umUserinfoDomainBeanList;

	public List<UmUserinfoDomainBean> getUmUserinfoDomainBeanList() {
		return umUserinfoDomainBeanList;
	}

	public void setUmUserinfoDomainBeanList(List<UmUserinfoDomainBean> umUserinfoDomainBeanList) {
		this.umUserinfoDomainBeanList = umUserinfoDomainBeanList;
	}

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			setSuccess(false);
			setMsg("body is null");
			return;
		}
		Map<String, Object> resultMaps = new HashMap<String, Object>();
		resultMaps = JSONObject.parseObject(body, resultMaps.getClass());
		// String.valueOf makes a numeric 200 and the string "200" compare alike. A missing code
		// becomes "null" and fails the check.
		if (!"200".equals(String.valueOf(resultMaps.get("code")))) {
			setSuccess(false);
			setMsg("request is fail");
			return;
		}
		List<UmUserinfoDomainBean> list = new ArrayList<>();
		// A missing value still leads to an empty list being set, not null, so a successful reply
		// with no stores yields zero beans.
		if (null != resultMaps.get("value")) {
			// The value is turned back into JSON text with toString and parsed again as a list of
			// maps. Each field is then cast to String, so a non-string field, such as a numeric
			// code, would throw ClassCastException.
			List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(resultMaps.get("value").toString(), Map.class);
			for (Map<String, Object> paramsMap : jsonToList) {
				UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
				umUserinfoDomainBean.setUserinfoOcode((String) paramsMap.get("code"));
				umUserinfoDomainBean.setUserinfoCompname((String) paramsMap.get("name"));
				umUserinfoDomainBean.setUserinfoParentCode((String) paramsMap.get("parentCode"));
				umUserinfoDomainBean.setUserinfoParentName((String) paramsMap.get("parentName"));
				umUserinfoDomainBean.setAreaCode((String) paramsMap.get("areaCode"));
				list.add(umUserinfoDomainBean);
			}
		}
		setUmUserinfoDomainBeanList(list);
	}
}
