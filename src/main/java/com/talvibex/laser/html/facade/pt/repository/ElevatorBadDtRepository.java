package com.talvibex.laser.html.facade.pt.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadDtReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadDtDomain;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The elevator fault dictionary (pt.project.*ElevatorBadDt*) as the elevator pages use it: each method sends
 * its api code through HtmlIBaseService.
 */
@Repository
public class ElevatorBadDtRepository extends SupperFacade {

	/** the faults map picks (its controllerType) */
	public List<PtElevatorBadDtReDomain> queryElevatorBadDtList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryElevatorBadDtList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, PtElevatorBadDtReDomain.class);
	}

	/** saves the entries of the fault dictionary (pt.project.saveElevatorBadDtBatch) */
	public Boolean saveElevatorBadDtBatch(List<PtElevatorBadDtDomain> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveElevatorBadDtBatch");
		pmap.putParamToJson("list", list);
		return (Boolean) htmlIBaseService.senReObject(pmap, Boolean.class);
	}
}
