package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesOptionReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Goods properties and their options (rs.properties.*) as the pages page through them.
 */
@Repository
public class PropertiesRepository extends SupperFacade {

	public SupQueryResult<RsPropertiesReDomain> queryPropertiesPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.queryPropertiesPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsPropertiesReDomain.class);
	}

	public SupQueryResult<RsPropertiesOptionReDomain> queryPropertiesOptionPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.properties.queryPropertiesOptionPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsPropertiesOptionReDomain.class);
	}
}
