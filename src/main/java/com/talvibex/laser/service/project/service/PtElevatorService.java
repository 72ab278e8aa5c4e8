/*
 * Declares the elevator information service contract: @ApiService registers it under id
 * ptElevatorService, and each @ApiMethod binds a method to a dotted API code plus a paramStr
 * naming its arguments. The first group covers create, read, update and delete by numeric id and
 * by a code carried in a map, and paged queries that return QueryResult. State changes pass both
 * the new and the previous dataState. Later methods add unit-level elevator queries and counts,
 * and a pt.elevator group that returns plain String results for device status, media addresses and
 * controller types.
 */
package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.PtElevatorDomain;
import com.talvibex.laser.service.project.model.PtElevator;

import java.util.List;
import java.util.Map;

/**
 * 电梯信息
 */
@ApiService(id = "ptElevatorService", name = "电梯信息", description = "电梯信息")

public interface PtElevatorService extends BaseService{
		
	/**
	 * 新增电梯信息
	 * 参数：PtElevatorDomain
	 */
	@ApiMethod(code = "pt.project.saveElevator", name = "电梯信息新增", paramStr = "ptElevatorDomain", description = "")
	public String saveElevator(PtElevatorDomain ptElevator) throws ApiException;
	
	
	/**
	 * 修改电梯信息状态
	 * 参数：ptElevatorId,修改后的状态，修改前的状态
	 */
	@ApiMethod(code = "pt.project.updateElevatorState", name = "电梯信息状态更新", paramStr = "elevatorId,dataState,oldDataState", description = "")
	public void updateElevatorState(Integer ptElevatorId, Integer dataState, Integer oldDataState) throws ApiException;
	
	
	/**
	 * 修改电梯信息
	 * 参数：ptElevatorDomain
	 */
	@ApiMethod(code = "pt.project.updateElevator", name = "电梯信息修改", paramStr = "ptElevatorDomain", description = "")
	public Boolean updateElevator(PtElevatorDomain ptElevatorDomain) throws ApiException;
	

	/**
	 * 根据ID获取电梯信息
	 */
	@ApiMethod(code = "pt.project.getElevator", name = "根据ID获取电梯信息", paramStr = "elevatorId", description = "")
	public PtElevator getElevator(Integer elevatorId);

	/**
	 * 根据ID删除电梯信息
	 * 参数：elevatorId
	 */
	@ApiMethod(code = "pt.project.deleteElevator", name = "根据ID删除电梯信息", paramStr = "elevatorId", description = "")
	public void deleteElevator(Integer elevatorId) throws ApiException;
	
	
	/**
	 *电梯信息分页查询
	 */
	@ApiMethod(code = "pt.project.queryElevatorPage", name = "电梯信息分页查询", paramStr = "map", description = "电梯信息分页查询")
	public QueryResult<PtElevator> queryElevatorPage(Map<String, Object> map);
	
	/**
	 * 根据code获取电梯信息
	 */
	@ApiMethod(code = "pt.project.getElevatorByCode", name = "根据code获取电梯信息", paramStr = "map", description = "根据code获取电梯信息")
	public PtElevator getElevatorByCode(Map<String, Object> map);
	/**
	 * 根据code删除电梯信息
	 */
	@ApiMethod(code = "pt.project.delElevatorByCode", name = "根据code删除电梯信息", paramStr = "map", description = "根据code删除电梯信息")
	public void delElevatorByCode(Map<String, Object> map);


	/**
	 * Paged form of the unit elevator query; rows come back as generic maps rather than
	 * PtElevator, so callers read fields by key.
	 */
	@ApiMethod(code = "pt.project.queryProjectElevator", name = "查询单元的电梯信息", paramStr = "map", description = "查询单元的电梯信息")
	public QueryResult<Map<String, Object>> queryProjectElevator(Map<String, Object> map);

	/**
	 * Has the same display name as queryProjectElevator but returns a plain List with no paging;
	 * the Java parameter is named param while paramStr still says map.
	 */
	@ApiMethod(code = "pt.project.queryProjectElevatorList", name = "查询单元的电梯信息", paramStr = "map", description = "查询单元的电梯信息")
	public List<Map<String, Object>> queryProjectElevatorList(Map<String, Object> param);

	/**
	 * Takes no arguments and has an empty paramStr, so its code alone is enough to invoke it; it
	 * returns void.
	 */
	@ApiMethod(code = "pt.project.taskChangeAgoraAPPID", name = "声网APPID更换推送服务", paramStr = "", description = "声网APPID更换推送服务")
	public void taskChangeAgoraAPPID();

	/**
	 * Returns a list of maps rather than a single number, so the count has to be read from the row
	 * fields.
	 */
	@ApiMethod(code = "pt.project.getUnitElevatorCount", name = "获取单元电梯数量", paramStr = "map", description = "获取单元电梯数量")
    List<Map<String, Object>> getUnitElevatorCount(Map<String, Object> map);

	/**
	 * Codes from here on use the pt.elevator prefix instead of pt.project. Paging comes as
	 * pageindex and pagesize, regcodes and devicestatus are plain Strings, and the result is
	 * returned as an unparsed String.
	 */
	@ApiMethod(code = "pt.elevator.getDeviceStatusInfo", name = "根据电梯设备注册码查询设备状态信息", paramStr = "pageindex,pagesize,regcodes,devicestatus", description = "根据电梯设备注册码查询设备状态信息")
	String getDeviceStatusInfo(Integer pageindex, Integer pagesize, String regcodes, String devicestatus);

	/**
	 * Returns the service address as a String; type is an Integer that chooses between live video
	 * and audio, and this level declares no range for it.
	 */
	@ApiMethod(code = "pt.elevator.getMediaAudiodataSystem", name = "获取实时视频或音频服务地址", paramStr = "deviceSerial,tdSerial,type", description = "获取实时视频或音频服务地址")
	String getMediaAudiodataSystem(String deviceSerial, String tdSerial, Integer type);

	/**
	 * Looks up several fault codes in one call: a list of code strings goes in and a
	 * String-to-String map comes out.
	 */
	@ApiMethod(code = "pt.elevator.getFaultCodeData", name = "获取故障代码信息", paramStr = "list", description = "获取故障代码信息")
    Map<String,String> getFaultCodeData(List<String> list);

	/**
	 * Paged by pageindex and pagesize like getDeviceStatusInfo, and likewise returns a String
	 * rather than a typed result.
	 */
	@ApiMethod(code = "pt.elevator.getCtrlTypeList", name = "获取控制器类型列表", paramStr = "pageindex,pagesize", description = "获取控制器类型列表")
	String getCtrlTypeList(Integer pageindex, Integer pagesize);

}
