/*
 * Reads a fault by code, changes a fault's state by id, and pages faults with their project data,
 * each through one request built and sent inside its own method.
 */
package com.talvibex.laser.html.facade.pt.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Elevator faults (pt.project.*ElevatorBad*) as the elevator pages use them: each method sends its api code
 * through HtmlIBaseService.
 */
@Repository
public class ElevatorBadRepository extends SupperFacade {

	public PtElevatorBadReDomain getElevatorBadByCode(String elevatorBadCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getElevatorBadByCode");
		// The code and tenant go together as one JSON map under the key map.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("elevatorBadCode", elevatorBadCode);
		map.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		// The cast relies on senReObject converting the answer to PtElevatorBadReDomain.
		return (PtElevatorBadReDomain) htmlIBaseService.senReObject(pmap, PtElevatorBadReDomain.class);
	}

	public HtmlJsonReBean updateElevatorBadState(Integer elevatorBadId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateElevatorBadState");
		// The id and both states go as separate plain parameters rather than JSON. The caller
		// reads success from the returned HtmlJsonReBean, as
		// ElevatorRepository.updateElevatorDomainReturn does with isSuccess().
		pmap.putParam("elevatorBadId", elevatorBadId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the faults with their elevators and projects (pt.project.queryElevatorBadProject) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> queryElevatorBadProject(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryElevatorBadProject");
		pmap.putParamToJson("map", map);
		// Rows come back as untyped maps, hence the unchecked warning, and their keys are whatever
		// the service answers.
		return htmlIBaseService.sendReSupObject(pmap, Map.class);
	}
}
