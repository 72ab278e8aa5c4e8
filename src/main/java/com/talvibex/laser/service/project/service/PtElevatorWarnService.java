package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.PtElevatorWarnDomain;
import com.talvibex.laser.service.project.model.PtElevatorWarn;

import java.util.Map;

/**
 * 电梯报警记录
 */
@ApiService(id = "ptElevatorWarnService", name = "电梯报警记录", description = "电梯报警记录")

public interface PtElevatorWarnService extends BaseService{
		
	/**
	 * 新增电梯报警记录
	 * 参数：PtElevatorWarnDomain
	 */
	@ApiMethod(code = "pt.project.saveElevatorWarn", name = "电梯报警记录新增", paramStr = "ptElevatorWarnDomain", description = "")
	public String saveElevatorWarn(PtElevatorWarnDomain ptElevatorWarnDomain) throws ApiException;
	
	
	/**
	 * 修改电梯报警记录状态
	 * 参数：elevatorWarnId,修改后的状态，修改前的状态
	 */
	@ApiMethod(code = "pt.project.updateElevatorWarnState", name = "电梯报警记录状态更新", paramStr = "elevatorWarnId,dataState,oldDataState", description = "")
	public void updateElevatorWarnState(Integer ptElevatorWarnId, Integer dataState, Integer oldDataState) throws ApiException;
	
	
	/**
	 * 修改电梯报警记录
	 * 参数：ptElevatorWarnDomain
	 */
	@ApiMethod(code = "pt.project.updateElevatorWarn", name = "电梯报警记录修改", paramStr = "ptElevatorWarnDomain", description = "")
	public void updateElevatorWarn(PtElevatorWarnDomain ptElevatorWarnDomain) throws ApiException;
	

	/**
	 * 根据ID获取电梯报警记录
	 */
	@ApiMethod(code = "pt.project.getElevatorWarn", name = "根据ID获取电梯报警记录", paramStr = "elevatorWarnId", description = "")
	public PtElevatorWarn getElevatorWarn(Integer elevatorWarnId);

	/**
	 * 根据ID删除电梯报警记录
	 * 参数：elevatorWarnId
	 */
	@ApiMethod(code = "pt.project.deleteElevatorWarn", name = "根据ID删除电梯报警记录", paramStr = "elevatorWarnId", description = "")
	public void deleteElevatorWarn(Integer elevatorWarnId) throws ApiException;
	
	
	/**
	 *电梯报警记录分页查询
	 */
	@ApiMethod(code = "pt.project.queryElevatorWarnPage", name = "电梯报警记录分页查询", paramStr = "map", description = "电梯报警记录分页查询")
	public QueryResult<PtElevatorWarn> queryElevatorWarnPage(Map<String, Object> map);
	
	/**
	 * 根据code获取电梯报警记录
	 */
	@ApiMethod(code = "pt.project.getElevatorWarnByCode", name = "根据code获取电梯报警记录", paramStr = "map", description = "根据code获取电梯报警记录")
	public PtElevatorWarn getElevatorWarnByCode(Map<String, Object> map);
	/**
	 * 根据code删除电梯报警记录
	 */
	@ApiMethod(code = "pt.project.delElevatorWarnByCode", name = "根据code删除电梯报警记录", paramStr = "map", description = "根据code删除电梯报警记录")
	public void delElevatorWarnByCode(Map<String, Object> map);


}
