/*
 * Wraps the elevator-alarm and alarm-raiser calls of the pt.project api. Each method names its api
 * code in a new PostParamMap, puts its arguments into it, and hands the map to the inherited
 * htmlIBaseService, which is the only state the methods share. Queries and the lookup send a map
 * as JSON under the key map. The two saves send the domain object or list under their own keys.
 * Answers are returned as the service gives them, with a cast where it returns Object.
 */
package com.talvibex.laser.html.facade.pt.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorWarnReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtWarnerReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorWarnDomain;
import com.talvibex.laser.html.facade.pt.bean.PtWarnerDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Elevator alarms and their alarm raisers (pt.project.*ElevatorWarn*, *Warner*) as the alarm pages use
 * them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class ElevatorWarnRepository extends SupperFacade {

	/**
	 * The caller's filter map is sent unchanged, so any paging or filter keys must already be in
	 * it.
	 */
	public SupQueryResult<PtElevatorWarnReDomain> queryElevatorWarnPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryElevatorWarnPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PtElevatorWarnReDomain.class);
	}

	/**
	 * Both codes are put even when null, because a HashMap keeps null values, so the lookup always
	 * carries both keys.
	 */
	public PtElevatorWarnReDomain getElevatorWarnByCode(String elevatorWarnCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getElevatorWarnByCode");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("elevatorWarnCode", elevatorWarnCode);
		map.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return (PtElevatorWarnReDomain) htmlIBaseService.senReObject(pmap, PtElevatorWarnReDomain.class);
	}

	/**
	 * This has the same shape as queryElevatorWarnPage but uses a different api code and answer
	 * type; the caller's map is not copied or changed.
	 */
	public SupQueryResult<PtWarnerReDomain> queryWarnerPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryWarnerPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PtWarnerReDomain.class);
	}

	/** saves the alarm, answers its code (pt.project.saveElevatorWarn) */
	public String saveElevatorWarnRet(PtElevatorWarnDomain ptElevatorWarnDomain) {
		// The domain goes whole under its own key rather than under map, unlike the queries above.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveElevatorWarn");
		pmap.putParamToJson("ptElevatorWarnDomain", ptElevatorWarnDomain);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	/** saves who raised the alarm, answers how many (pt.project.saveWarnerBatch) */
	public Integer saveWarnerBatch(List<PtWarnerDomain> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveWarnerBatch");
		// The whole list is serialized as one JSON parameter; an empty list is sent as is rather
		// than being skipped.
		pmap.putParamToJson("ptWarnerDomainList", list);
		return (Integer) htmlIBaseService.senReObject(pmap, Integer.class);
	}
}
