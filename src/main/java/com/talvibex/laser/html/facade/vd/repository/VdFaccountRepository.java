package com.talvibex.laser.html.facade.vd.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * A member's outer accounts (vd.faccountOuter.queryOuterFaccountInfo, which answers the text
 * {"list":[...]}; an empty faccountType asks for every type).
 */
@Repository
public class VdFaccountRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryOuterFaccountInfo");
		pmap.putParam("merchantCode", merchantCode);
		pmap.putParam("faccountType", faccountType);
		pmap.putParam("tenantCode", tenantCode);
		String json = htmlIBaseService.sendMesReJson(pmap);
		if (null != json && json.startsWith("\""))
			json = (String) JsonUtil.buildNormalBinder().getJsonToObject(json, String.class);
		if (StringUtils.isBlank(json) || !json.trim().startsWith("{"))
			return new ArrayList<VdFaccountInfo>();
		Object list = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class).get("list");
		if (null == list)
			return new ArrayList<VdFaccountInfo>();
		return (List<VdFaccountInfo>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(list), VdFaccountInfo.class);
	}
}
