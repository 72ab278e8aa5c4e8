package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.bean.EstIntentionBean;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Customers' intentions (est.estate.*Intention*) as the est pages use them (028's follow-ups; the broker report page holds one). */
@Repository
public class EstIntentionRepository extends SupperFacade {

	/** a customer's intention on a project (est.estate.getIntentionByCode) */
	public EstIntentionBean getIntention(String memberCode, String projectCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberCode", memberCode);
		map.put("projectCode", projectCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getIntentionByCode");
		pmap.putParamToJson("map", map);
		return (EstIntentionBean) htmlIBaseService.senReObject(pmap, EstIntentionBean.class);
	}

	/** saves a changed intention (est.estate.updateIntention) */
	public HtmlJsonReBean updateIntention(EstIntentionBean estIntentionBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateIntention");
		pmap.putParamToJson("estIntentionDomain", estIntentionBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
