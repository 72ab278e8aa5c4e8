package com.talvibex.laser.html.facade.pt.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadDomain;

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

	/** the elevators of the units and projects map picks, each a map (pt.project.queryProjectElevator) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> queryProjectElevator(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryProjectElevator");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, Map.class);
	}

	/** saves the elevator, answers its code (pt.project.saveElevator) */
	public String saveElevator(PtElevatorReBean elevator) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveElevator");
		pmap.putParamToJson("ptElevatorDomain", elevator);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	public HtmlJsonReBean updateElevatorState(String elevatorId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateElevatorState");
		pmap.putParam("elevatorId", elevatorId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** saves the elevator's fault, answers its code (pt.project.saveElevatorBad) */
	public String saveElevatorBad(PtElevatorBadDomain elevatorBad) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveElevatorBad");
		pmap.putParamToJson("ptElevatorBadDomain", elevatorBad);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	/** swaps the video service's app id on the elevators (pt.project.taskChangeAgoraAPPID) */
	public void taskChangeAgoraAPPID() {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.taskChangeAgoraAPPID");
		htmlIBaseService.sendMesReJson(pmap);
	}

	/** the device platform's state of the devices regcodes, its answer as text (pt.elevator.getDeviceStatusInfo) */
	public String getDeviceStatusInfo(Integer pageindex, Integer pagesize, String regcodes, String devicestatus) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.elevator.getDeviceStatusInfo");
		pmap.putParam("pageindex", pageindex);
		pmap.putParam("pagesize", pagesize);
		pmap.putParam("regcodes", regcodes);
		pmap.putParam("devicestatus", devicestatus);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/** the address of a device's live video (type 1), audio (2) or control (0) service (pt.elevator.getMediaAudiodataSystem) */
	public String getMediaAudiodataSystem(String deviceSerial, String tdSerial, Integer type) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.elevator.getMediaAudiodataSystem");
		pmap.putParam("deviceSerial", deviceSerial);
		pmap.putParam("tdSerial", tdSerial);
		pmap.putParam("type", type);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/** the device platform's controller types, its answer as text (pt.elevator.getCtrlTypeList) */
	public String getCtrlTypeList(Integer pageindex, Integer pagesize) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.elevator.getCtrlTypeList");
		pmap.putParam("pageindex", pageindex);
		pmap.putParam("pagesize", pagesize);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/** the fault codes of the controller types, by type (pt.elevator.getFaultCodeData) */
	@SuppressWarnings("unchecked")
	public Map<String, String> getFaultCodeData(List<String> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.elevator.getFaultCodeData");
		pmap.putParamToJson("list", list);
		Map<String, String> map = (Map<String, String>) htmlIBaseService.senReObject(pmap, HashMap.class);
		return null == map ? new HashMap<String, String>() : map;
	}

	/** per unit of map's unitCodes its count of elevators, as {unitCode, elevatorCount} (pt.project.getUnitElevatorCount); empty without an answer */
	public List<Map<String, Object>> getUnitElevatorCount(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getUnitElevatorCount");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}
}
