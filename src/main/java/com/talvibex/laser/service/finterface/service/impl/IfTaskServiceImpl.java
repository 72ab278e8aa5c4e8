/*
 * Stores interface-call tasks through the injected mapper and runs them through the executor
 * service. Saving copies an IfTaskDomain into an IfTask, fills defaults (state 0, database
 * timestamps, a UUID task code) and inserts it; updating loads the stored row by id, copies the
 * domain onto it and writes it back. saveTaskBySend and downloadExecute save a task, reload it by
 * tenant and task code, execute it, then polishTask writes back the outcome state, error memo and
 * attempt count. retryExecute re-runs tasks stored in RETRY state through the same
 * execute-then-polish path.
 */
package com.talvibex.laser.service.finterface.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.finterface.dao.IfTaskMapper;
import com.talvibex.laser.service.finterface.domain.CallContext;
import com.talvibex.laser.service.finterface.domain.FinterfaceType;
import com.talvibex.laser.service.finterface.domain.IfTaskDomain;
import com.talvibex.laser.service.finterface.domain.TaskState;
import com.talvibex.laser.service.finterface.model.IfFinterface;
import com.talvibex.laser.service.finterface.model.IfTask;
import com.talvibex.laser.service.finterface.service.IfExecutorService;
import com.talvibex.laser.service.finterface.service.IfFinterfaceService;
import com.talvibex.laser.service.finterface.service.IfTaskService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mapper, executor and interface services arrive only through the setters below and must be
 * set before any public method is called.
 */
public class IfTaskServiceImpl extends BaseServiceImpl implements IfTaskService{
	/**
	 * Prefix for the log keys and ApiException codes built in this class.
	 */
	public static final String SYS_CODE = "if.IfTaskServiceImpl";
	
    private IfTaskMapper ifTaskMapper;
    
    private IfExecutorService ifExecutorService;
    
    private IfFinterfaceService ifFinterfaceService;
    
    
	public void setIfFinterfaceService(IfFinterfaceService ifFinterfaceService) {
		this.ifFinterfaceService = ifFinterfaceService;
	}

	public void setIfExecutorService(IfExecutorService ifExecutorService) {
		this.ifExecutorService = ifExecutorService;
	}

	public void setIfTaskMapper(IfTaskMapper ifTaskMapper) {
		this.ifTaskMapper = ifTaskMapper;
	}
	
	/**
	 * Takes the time from the database, not the JVM clock; on failure it logs and returns null, so
	 * the timestamps set from it can end up null.
	 */
	private Date getSysDate(){
		try{
			return ifTaskMapper.selectSysDate();
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns a non-blank message only for a null domain and an empty string otherwise; callers
	 * throw when the result is not blank.
	 */
	private String checkTask(IfTaskDomain ifTaskDomain){
		if(null == ifTaskDomain){
            return "参数为空";
        }
		String msg = "";
		
		return msg;
	}

	/**
	 * Fills dataState and gmtCreate only when they are missing, but always overwrites gmtModified;
	 * a blank taskCode gets a fresh UUID string, which saveTask then returns.
	 */
	private void setTaskDefault(IfTask ifTask){
		if(null == ifTask){
			return;
		}
		if(null == ifTask.getDataState()){
			ifTask.setDataState(0);
		}
		if(null == ifTask.getGmtCreate()){
			ifTask.setGmtCreate(getSysDate());
		}
		ifTask.setGmtModified(getSysDate());
	   
		if(StringUtils.isBlank(ifTask.getTaskCode())){
			ifTask.setTaskCode(createUUIDString());
		}
	}
	
	private int getTaskMaxCode(){
		int code = 0;
		try {
			return ifTaskMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getTaskMaxCode", e);
		}
		return code;
	}
	
	/**
	 * Updates change only the modification time; the creation time and code stay as loaded.
	 */
	private void setTaskUpdataDefault(IfTask ifTask){
		if(null == ifTask){
			return;
		}
		ifTask.setGmtModified(getSysDate());
	}

	/**
	 * A null task is skipped without error; a failed insert is logged and rethrown as an
	 * ApiException.
	 */
	private void saveTaskModel(IfTask ifTask)throws ApiException{
		if(null == ifTask){
			return;
		}
		try{
			ifTaskMapper.insert(ifTask);
		}catch (Exception e) {
			this.logger.error(e);
			throw new ApiException(SYS_CODE+".saveTaskModel.ex", e);
		}
		return ;
	}

	private IfTask getTaskModelById(Integer taskId) {
		if(null == taskId){
			return null;
		}
		try{
			return ifTaskMapper.selectByPrimaryKey(taskId);
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getTaskModelById", e);
			return null;
		}
	}

	/**
	 * Empty or null criteria return null without a query; mapper errors are logged and also give
	 * null.
	 */
	public IfTask getTaskModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
			return ifTaskMapper.getByCode(map);
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getTaskModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be deleted: a count of 0 or more than 1 throws the ".num" error, as
	 * does any mapper exception.
	 */
	public void delTaskModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int i = 0;
		try{
			i = ifTaskMapper.delByCode(map);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".delTaskModelByCode.ex", e);
		}
		if(1 != i){
			throw new ApiException(SYS_CODE+".delTaskModelByCode.num");
		}
		return ;
	}
	
	/**
	 * Same rule as delete by code: a null id is ignored, and anything other than one deleted row
	 * throws.
	 */
	private void deleteTaskModel(Integer taskId)throws ApiException{
		if(null == taskId){
			return ;
		}
		int i = 0;
		try {
			i = ifTaskMapper.deleteByPrimaryKey(taskId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteTaskModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteTaskModel.num");
		}
		return ;
	}
	
	/**
	 * The affected row count is not checked here, so an update that matches no row passes
	 * silently.
	 */
	private void updateTaskModel(IfTask ifTask)throws ApiException{
		if(null == ifTask){
			return ;
		}
		try{
			ifTaskMapper.updateByPrimaryKeySelective(ifTask);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateTaskModel.ex", e);
		}
	}

	/**
	 * oldDataState is passed to the mapper alongside the new state; a result of zero rows throws
	 * ".null", so a state change that matches nothing is reported to the caller.
	 */
	private void updateStateTaskModel(Integer taskId,Integer dataState, Integer oldDataState)throws ApiException {
		if(null == taskId || null == dataState){
			return ;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("taskId", taskId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		
		int i = 0;
		try {
			i = ifTaskMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateTaskModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateTaskModel.null");
		}
		return ;
	}

	/**
	 * Copies every property from the domain into the given model, or into a new one when none is
	 * given; a copy failure is logged and gives null.
	 */
	private IfTask makeTask(IfTaskDomain ifTaskDomain, IfTask ifTask) {
		if(null == ifTaskDomain){
			return null;
		}
		if(null == ifTask){
			ifTask = new IfTask();
		}
        try {
			BeanUtils.copyAllPropertys(ifTask, ifTaskDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeTask", e);
			return null;
		}
        return ifTask;
	}

	/**
	 * Failures are logged and give a null list, which queryTaskPage passes on unchanged.
	 */
	private List<IfTask> queryTaskModelPage(Map<String, Object> map) {
		try {
			return ifTaskMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryTaskModel", e);
			return null;
		}
	}
	
	/**
	 * Failures are logged and give 0, so the page then reports no records.
	 */
	private int countTask(Map<String, Object> map) {
		int count = 0;
		try {
			count =  ifTaskMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countTask", e);
		}
		return count;
	}


	
	
	/**
	 * Returns the task code, either the one supplied in the domain or the UUID assigned in
	 * setTaskDefault.
	 */
	@Override
	public String saveTask(IfTaskDomain ifTaskDomain) throws ApiException {
		String msg = checkTask(ifTaskDomain);
		
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveTask.checkTask", msg);
		}

		IfTask ifTask = makeTask(ifTaskDomain, null);
		setTaskDefault(ifTask);
		saveTaskModel(ifTask);
		return ifTask.getTaskCode();
	}

	
	@Override
	public void updateTaskState(Integer taskId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateTaskModel(taskId, dataState, oldDataState);
	}

	@Override
	public void updateTask(IfTaskDomain ifTaskDomain) throws ApiException {
		String msg = checkTask(ifTaskDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateTask.checkTask", msg);
		}
		// A null taskId also gives null here and ends in the "updateTask.null" exception.
		IfTask oldIfTask = getTaskModelById(ifTaskDomain.getTaskId());
		if(null == oldIfTask){
			throw new ApiException(SYS_CODE + ".updateTask.null", "数据为空");
		}
		IfTask ifTask = makeTask(ifTaskDomain, oldIfTask);
		setTaskUpdataDefault(ifTask);
		updateTaskModel(ifTask);
	}

	@Override
	public IfTask getTask(Integer taskId) {
		return getTaskModelById(taskId);
	}

	@Override
	public void deleteTask(Integer taskId) throws ApiException {
		deleteTaskModel(taskId);
	}

	
	/**
	 * The same map drives both the list query and the count, so the record count matches the
	 * filter used for the list.
	 */
	@Override
	public QueryResult<IfTask> queryTaskPage(Map<String, Object> map) {
		List<IfTask> list = queryTaskModelPage(map);
	    QueryResult<IfTask> result = new QueryResult<IfTask>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countTask(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public IfTask getTaskByCode(Map<String, Object> map) {
		return getTaskModelByCode(map);
	}

	@Override
	public void delTaskByCode(Map<String, Object> map) throws ApiException {
		delTaskModelByCode(map);
	}
	
	
	@Override
	public CallContext saveTaskBySend(IfTaskDomain ifTaskDomain) throws ApiException {
		String code = this.saveTask(ifTaskDomain);
		// Reloads the inserted row by tenant and code so the executor gets the stored record,
		// including its database id.
		IfTask ifTask =  getTaskByCode(getQueryParamMap("tenantCode,taskCode",new Object[] {ifTaskDomain.getTenantCode(), code}));
		CallContext callContext = ifExecutorService.execute(ifTask);
		polishTask(callContext, ifTask);
		return callContext;
	}

	
	/**
	 * Success sets state 1 and clears the memo; failure sets RETRY or FAIL according to isRetry
	 * and stores the error text. The attempt count treats null as 0, so null becomes 1 and 2
	 * becomes 3. The result is written with updateTaskModel, which throws on a mapper error.
	 */
	private void polishTask(CallContext callContext, IfTask task) {
		if (callContext.isCallSuccess()) {
			task.setDataState(1);
			task.setMemo(null);
		}else {
			if (callContext.isRetry()) {
				task.setDataState(TaskState.RETRY.getType());
			}else {
				task.setDataState(TaskState.FAIL.getType());
			}
			task.setMemo(callContext.getErrorMsg());
		}
		if (task.getTaskCount() == null) {
			task.setTaskCount(1);
		}else {
			task.setTaskCount(task.getTaskCount() + 1);
		}
		updateTaskModel(task);
	}
	
	/**
	 * synchronized, so two calls on this instance never run at once. It loads the interfaces whose
	 * type is ZD and whose dataState is 1, then creates and runs one task for each.
	 */
	@Override
	public synchronized void downloadExecute() {
		QueryResult<IfFinterface> result = ifFinterfaceService.queryFinterfacePage(getQueryParamMap("finterfaceType,dataState",new Object[] {FinterfaceType.ZD.getType(), 1}));
		this.logger.info("IfExecutorServiceImpl.downloadExecute", "主动调用对外接口开始");
		if (result != null && ListUtil.isNotEmpty(result.getList())) {
			for (IfFinterface ifFinterface : result.getList()) {
				// The try sits inside the loop, so a failure on one interface is logged and the
				// rest are still processed.
				try {
				IfTaskDomain ifTaskDomain = getDownloadTask(ifFinterface);
				String code = this.saveTask(ifTaskDomain);
				IfTask ifTask =  getTaskByCode(getQueryParamMap("tenantCode,taskCode",new Object[] {ifTaskDomain.getTenantCode(), code}));
				CallContext callContext = ifExecutorService.execute(ifTask);
				if (callContext.isCallSuccess()) {
					this.logger.info("IfExecutorServiceImpl.downloadExecute", MessageFormat.format("渠道{0}接口{1}调用成功", ifFinterface.getFinterfaceChannel(), ifFinterface.getFinterfaceCode()));
				}else {
					this.logger.info("IfExecutorServiceImpl.downloadExecute", MessageFormat.format("渠道{0}接口{1}调用失败，失败原因{2}", ifFinterface.getFinterfaceChannel(), ifFinterface.getFinterfaceCode(), callContext.getErrorMsg()));
				}
				polishTask(callContext, ifTask);
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".downloadExecute", e);
				}
			}
		}
		this.logger.info("IfExecutorServiceImpl.downloadExecute", "主动调用对外接口结束");
	}


	/**
	 * The task is built from the interface's own properties; dataState and gmtCreate are cleared
	 * so setTaskDefault gives the new task state 0 and the database time rather than the
	 * interface's values.
	 */
	private IfTaskDomain getDownloadTask(IfFinterface ifFinterface) {
		IfTaskDomain ifTask = new IfTaskDomain();
		if (ifFinterface == null) {
			return null;
		}
		try {
			BeanUtils.copyAllPropertys(ifTask, ifFinterface);
			ifTask.setDataState(null);
			ifTask.setGmtCreate(null);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDownloadTask", e);
			return null;
		}
		return ifTask;
	}

	/**
	 * Unlike downloadExecute this is not synchronized; each RETRY task is executed again and
	 * polishTask moves it to 1, FAIL or RETRY while raising its attempt count.
	 */
	@Override
	public void retryExecute() {
		QueryResult<IfTask> result = queryTaskPage(getQueryParamMap("dataState", new Object[] {TaskState.RETRY.getType()}));
		this.logger.info("IfExecutorServiceImpl.retryExecute", "对外接口补偿开始");
		if (result != null && ListUtil.isNotEmpty(result.getList())) {
			// A null list from a failed query is caught by the isNotEmpty check, and each task has
			// its own try so one failure does not stop the others.
			for (IfTask ifTask : result.getList()) {
				try {
					CallContext callContext = ifExecutorService.execute(ifTask);
					polishTask(callContext, ifTask);
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".retryExecute", e);
				}
			}
		}
	}
	
}
