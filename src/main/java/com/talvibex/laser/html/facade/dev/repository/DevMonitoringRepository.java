/*
 * Looks up one monitoring record with the caller's map, sent under the key map, and casts the
 * single answer to DevMonitoring.
 */
package com.talvibex.laser.html.facade.dev.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.dev.bean.DevMonitoring;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * A greenhouse's monitoring areas (dev.device.getMonitoringByCode).
 */
@Repository
public class DevMonitoringRepository extends SupperFacade {

	/**
	 * The map's keys are passed on unchecked; which codes the map must hold is left to the
	 * service.
	 */
	public DevMonitoring getMonitoringByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dev.device.getMonitoringByCode");
		pmap.putParamToJson("map", map);
		return (DevMonitoring) htmlIBaseService.senReObject(pmap, DevMonitoring.class);
	}
}
