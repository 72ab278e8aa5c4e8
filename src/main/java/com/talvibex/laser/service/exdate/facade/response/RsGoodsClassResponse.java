/*
 * Parses a goods class reply into RsGoodsClassDomain objects. An empty body or a code other than
 * "200" sets failure with a message and returns. Otherwise each entry of "value" gives code, name
 * and parentCode, and nothing else is read. The success flag is never set to true.
 */
package com.talvibex.laser.service.exdate.facade.response;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品分类 read as goods classes: {"code":"200","value":[{code,name,parentCode,level},...]}.
 */
public class RsGoodsClassResponse extends SupperResponse {

	private List<RsGoodsClassDomain> rsGoodsClassList;

	public List<RsGoodsClassDomain> getRsGoodsClassList() {
		return rsGoodsClassList;
	}

	public void setRsGoodsClassList(List<RsGoodsClassDomain> rsGoodsClassList) {
		this.rsGoodsClassList = rsGoodsClassList;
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
		// Text or numeric 200 both pass through String.valueOf; a missing code compares as "null"
		// and fails.
		if (!"200".equals(String.valueOf(resultMaps.get("code")))) {
			setSuccess(false);
			setMsg("request is fail");
			return;
		}
		List<RsGoodsClassDomain> list = new ArrayList<>();
		if (null != resultMaps.get("value")) {
			// The "value" node is turned back into JSON text and bound to a list of maps, one per
			// class entry.
			List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(resultMaps.get("value").toString(), Map.class);
			for (Map<String, Object> paramsMap : jsonToList) {
				RsGoodsClassDomain rsGoodsClassDomain = new RsGoodsClassDomain();
				rsGoodsClassDomain.setGoodsClassEocode((String) paramsMap.get("code"));
				rsGoodsClassDomain.setGoodsClassName((String) paramsMap.get("name"));
				// The parent code links each class to its parent; the value is copied as given,
				// with no check that the parent exists.
				rsGoodsClassDomain.setGoodsClassParentcode((String) paramsMap.get("parentCode"));
				list.add(rsGoodsClassDomain);
			}
		}
		// An absent "value" still leaves an empty list here, never null, on a passing reply.
		setRsGoodsClassList(list);
	}
}
