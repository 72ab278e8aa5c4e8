package com.talvibex.laser.html.facade.pt.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Elevators (pt.project.*Elevator*) as the elevator pages use them: each method sends its api code
 * through HtmlIBaseService.
 */
@Repository
public class ElevatorRepository extends SupperFacade {

	/** the page of elevators map picks (its projectCodes, tenantCode, teminalCodeIsNotNull, elevatorDataState) */
	public SupQueryResult<PtElevatorReBean> queryElevatorPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryElevatorPage");
		pmap.putParamToJson("map", null == map ? new HashMap<String, Object>() : map);
		return htmlIBaseService.sendReSupObject(pmap, PtElevatorReBean.class);
	}

	/** the elevator list of the monitor and pacify pages: the page of elevators param picks */
	public SupQueryResult<PtElevatorReBean> assemblyElevatorList(Map<String, Object> param) {
		return queryElevatorPage(param);
	}

	public PtElevatorReBean getElevatorByCode(String elevatorCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getElevatorByCode");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("elevatorCode", elevatorCode);
		map.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return (PtElevatorReBean) htmlIBaseService.senReObject(pmap, PtElevatorReBean.class);
	}

	/** saves the elevator's fields over its stored row (pt.project.updateElevator); true where that went through */
	public Boolean updateElevatorDomainReturn(PtElevatorReBean elevator) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateElevator");
		pmap.putParamToJson("ptElevatorDomain", elevator);
		return htmlIBaseService.sendMesReBean(pmap).isSuccess();
	}

	/** saves the elevator's fields over its stored row (pt.project.updateElevator) */
	public HtmlJsonReBean updateElevatorDomain(PtElevatorReBean elevator) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateElevator");
		pmap.putParamToJson("ptElevatorDomain", elevator);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** a page of the elevators' fault counts, each with its elevator's project and unit (pt.project.elevatorBadProjectStatisticsPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> elevatorBadProjectStatisticsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.elevatorBadProjectStatisticsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, Map.class);
	}

	/** an elevator's faults counted by fault (pt.project.countBadClassify) */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> badClassifyStatistics(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.countBadClassify");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, (Class<Map<String, Object>>) (Class<?>) Map.class);
	}

	/** the faults map picks (pt.project.queryElevatorBadList) */
	public List<PtElevatorBadReDomain> queryElevatorBadList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryElevatorBadList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, PtElevatorBadReDomain.class);
	}

	/** per unit of map's unitCodes its count of elevators, as {unitCode, elevatorCount} (pt.project.getUnitElevatorCount); empty without an answer */
	public List<Map<String, Object>> getUnitElevatorCount(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getUnitElevatorCount");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}
}
