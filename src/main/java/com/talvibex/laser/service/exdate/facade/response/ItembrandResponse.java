/*
 * Parses a brand list reply into brands: an empty body or a code other than "200" marks failure
 * with a short message and stops. Otherwise the total is kept as text and each entry of "value"
 * becomes an RsBrandDomain with only code and name filled. The success flag is never set to true
 * here.
 */
package com.talvibex.laser.service.exdate.facade.response;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.exdate.model.RsBrandDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌列表: reads {"code":"200","total":"n","value":[{code,name},...]} into brands.
 */
public class ItembrandResponse extends SupperResponse {

	private String total;

	private List<RsBrandDomain> rsBrandDomainList;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public List<RsBrandDomain> getRsBrandDomainList() {
		return rsBrandDomainList;
	}

	public void setRsBrandDomainList(List<RsBrandDomain> rsBrandDomainList) {
		this.rsBrandDomainList = rsBrandDomainList;
	}

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			setSuccess(false);
			setMsg("body is null");
			return;
		}
		Map<String, Object> resultMaps = new HashMap<String, Object>();
		// The empty HashMap only supplies the target class; the parsed map replaces it.
		resultMaps = JSONObject.parseObject(body, resultMaps.getClass());
		// String.valueOf lets both the text "200" and the number 200 pass; a missing code becomes
		// "null" and fails.
		if (!"200".equals(String.valueOf(resultMaps.get("code")))) {
			setSuccess(false);
			setMsg("request is fail");
			return;
		}
		// A numeric total such as 15 is stored as "15"; an absent total stays null.
		setTotal(null == resultMaps.get("total") ? null : String.valueOf(resultMaps.get("total")));
		List<RsBrandDomain> list = new ArrayList<>();
		if (null != resultMaps.get("value")) {
			List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(resultMaps.get("value").toString(), Map.class);
			for (Map<String, Object> paramsMap : jsonToList) {
				RsBrandDomain rsBrandDomain = new RsBrandDomain();
				// The casts need code and name to be JSON strings or absent; any other type fails
				// the cast.
				rsBrandDomain.setBrandCode((String) paramsMap.get("code"));
				rsBrandDomain.setBrandName((String) paramsMap.get("name"));
				list.add(rsBrandDomain);
			}
		}
		// Set even when "value" is absent, so a passing reply gives an empty list rather than
		// null.
		setRsBrandDomainList(list);
	}
}
