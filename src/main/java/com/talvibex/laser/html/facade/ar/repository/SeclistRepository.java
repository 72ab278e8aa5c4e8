package com.talvibex.laser.html.facade.ar.repository;

import com.talvibex.laser.html.facade.ar.domain.SmSeclistReDomain;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Security lists (sm.security.*Seclist*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class SeclistRepository extends SupperFacade {

	public HtmlJsonReBean updateSeclistState(String seclistId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sm.security.updateSeclistState");
		pmap.putParam("seclistId", Integer.valueOf(seclistId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<SmSeclistReDomain> querySeclistPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sm.security.querySeclistPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SmSeclistReDomain.class);
	}
}
