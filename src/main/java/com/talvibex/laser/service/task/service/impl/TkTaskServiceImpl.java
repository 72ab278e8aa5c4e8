/*
 * Turns task domain objects into TkTask rows, stores them through TkTaskMapper, and stores member
 * rows through TkTaskMmMapper. Single and batch inserts and state changes also record one
 * channel-send entry per task through TkChannelsendService and return those entries. Write helpers
 * wrap mapper exceptions in ApiException, while most read helpers log the error and return null or
 * zero instead. After inserting, each save method calls autoFlushStatusForUpdate, which runs the
 * two mapper auto-update statements in a fixed order. sendOrderTask builds a task from a contract,
 * fetching more contract data over internal API calls, and passes the task JSON to another
 * internal API instead of saving it here.
 */
package com.talvibex.laser.service.task.service.impl;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.task.dao.TkTaskMapper;
import com.talvibex.laser.service.task.dao.TkTaskMmMapper;
import com.talvibex.laser.service.task.domain.TkTaskDomain;
import com.talvibex.laser.service.task.domain.TkTaskMmDomain;
import com.talvibex.laser.service.task.model.TkTask;
import com.talvibex.laser.service.task.model.TkTaskMm;
import com.talvibex.laser.service.task.service.TkTaskService;
import com.talvibex.laser.service.tk.domain.TkChannelsendDomain;
import com.talvibex.laser.service.tk.model.TkChannelsend;
import com.talvibex.laser.service.tk.service.TkChannelsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 任务管理 业务逻辑实现
 * 
 *
 */
public class TkTaskServiceImpl extends BaseServiceImpl implements TkTaskService {

    /**
     * Used as the prefix of the log codes in the two contract lookups at the end of the class.
     */
    public static final String SYS_CODE = "tk.TASK.TkTaskServiceImpl";

    private TkTaskMapper tkTaskMapper;

    private TkTaskMmMapper tkTaskMmMapper;

    public void setTkTaskMapper(TkTaskMapper tkTaskMapper) {
        this.tkTaskMapper = tkTaskMapper;
    }
    public void setTkTaskMmMapper(TkTaskMmMapper tkTaskMmMapper) {
		this.tkTaskMmMapper = tkTaskMmMapper;
	}

    private TkChannelsendService tkChannelsendService;

    public void setTkChannelsendService(TkChannelsendService tkChannelsendService) {
        this.tkChannelsendService = tkChannelsendService;
    }

    /**
     * Takes the current time from the database through the mapper, so timestamps follow the
     * database clock. If that fails, the error is logged and null is returned, and null then ends
     * up in gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.tkTaskMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * This variant rejects only a null domain; an empty string means valid, so createTkTask and
     * updateTask check no fields beyond that.
     */
    private String checkTask(TkTaskDomain tkTaskDomain) {
        if (null == tkTaskDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills dataState 0, gmtCreate and taskCode only where they are missing. getSysDate is called
     * separately for create and modified, so the two times can differ slightly.
     */
    private void setTaskDefault(TkTask tkTask) {
 		if (null == tkTask) {
 			return;
 		}
		if(null==tkTask.getDataState()){
			tkTask.setDataState(0);
		}
        if (null == tkTask.getGmtCreate()) {
            tkTask.setGmtCreate(this.getSysDate());
        }
        // Overwritten on every call, even when the caller supplied a value.
        tkTask.setGmtModified(this.getSysDate());

		// A blank code gets createUUIDString, so the task code that buidPmChannelsend uses as its
		// opcode is set before the row is inserted.
		if(StringUtils.isBlank(tkTask.getTaskCode())){
			tkTask.setTaskCode(this.createUUIDString());
		}
  	}
  	/**
  	 * Returns the mapper's maximum code, or 0 when the query throws; the error is logged, not
  	 * rethrown.
  	 */
  	private int getTaskMaxCode() {
  	    int code = 0;
  		try {
  			return tkTaskMapper.getMaxCode();
  		} catch (Exception e) {
           this.logger.error("tk.TASK.TkTaskServiceImpl.getTaskMaxCode", e);
  		}
  		return code;
  	}
    /**
     * On update only the modified time is refreshed; the create time, state and code stay as they
     * are on the object.
     */
    private void setTaskUpdataDefault(TkTask tkTask) {
        if (null == tkTask) {
            return;
        }
        tkTask.setGmtModified(this.getSysDate());
    }

    /**
     * A null task is skipped quietly; any mapper failure becomes an ApiException with the ".ex"
     * code.
     */
    private void saveTaskModel(TkTask tkTask) throws ApiException {
        if (null == tkTask) {
            return;
        }
        try {
            this.tkTaskMapper.insert(tkTask);
        } catch (Exception e) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.saveTaskModel.ex", e);
        }
    }

    /**
     * Order: build and default the task, insert it, run the status flush, then record one "insert"
     * channel send. The send is built from the in-memory object, so it carries the defaults set by
     * setTaskDefault.
     */
    @Override
    public List<TkChannelsend> saveTask(TkTaskDomain tkTaskDomain) throws ApiException {
        TkTask tkTask = this.createTkTask(tkTaskDomain);
        this.saveTaskModel(tkTask);
        this.autoFlushStatusForUpdate();
        List<TkTask> tkTaskList = new ArrayList<TkTask>();
        tkTaskList.add(tkTask);
        return buidPmChannelsend(tkTaskList, "insert");
    }

    /**
     * Throws on a null domain. makeTask returns null when the property copy fails, and
     * setTaskDefault then skips the null.
     */
    private TkTask createTkTask(TkTaskDomain tkTaskDomain) {
        String msg = this.checkTask(tkTaskDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.saveTask.checkTask", msg);
        }

        TkTask tkTask = this.makeTask(tkTaskDomain, null);
        this.setTaskDefault(tkTask);
        return tkTask;
    }

    /**
     * A null or empty list returns null without touching the database. Every domain is checked and
     * built before the single insertBatch call, so a null element throws before anything is
     * written.
     */
    @Override
    public List<TkChannelsend> saveTaskBatch(List<TkTaskDomain> tkTaskDomainList) throws ApiException {
        if (null == tkTaskDomainList || tkTaskDomainList.isEmpty()) {
            return null;
        }
        List<TkTask> tkTaskList = new ArrayList<TkTask>();
        for (TkTaskDomain tkTaskDomain : tkTaskDomainList) {
            tkTaskList.add(this.createTkTask(tkTaskDomain));
        }
        try {
            this.tkTaskMapper.insertBatch(tkTaskList);
        } catch (Exception e) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.saveTaskBatchModel.ex", e);
        }
        this.autoFlushStatusForUpdate();
        return buidPmChannelsend(tkTaskList, "insert");
    }

    /**
     * One channel send per task, keyed by the task code, type "tkTask", direction "insert" or
     * "update", the whole task as JSON; null for an empty list.
     */
    private List<TkChannelsend> buidPmChannelsend(List<TkTask> tkTaskList, String dri) {
        if (ListUtil.isEmpty(tkTaskList)) {
            return null;
        }
        List<TkChannelsendDomain> tkChannelsendDomainList = new ArrayList<TkChannelsendDomain>();
        for (TkTask tkTask : tkTaskList) {
            TkChannelsendDomain tkChannelsendDomain = new TkChannelsendDomain();
            tkChannelsendDomain.setChannelsendOpcode(tkTask.getTaskCode());
            tkChannelsendDomain.setChannelsendType("tkTask");
            tkChannelsendDomain.setChannelsendDir(dri);
            // The JSON snapshot is taken after the defaults were applied, so it includes the
            // generated code and the timestamps.
            tkChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(tkTask));
            tkChannelsendDomain.setTenantCode(tkTask.getTenantCode());
            tkChannelsendDomainList.add(tkChannelsendDomain);
        }
        return tkChannelsendService.saveChannelsendBatch(tkChannelsendDomainList);
    }

    /**
     * Returns null for a null id or a failed query; callers cannot tell the two cases apart.
     */
    private TkTask getTaskModelById(Integer taskId) {
        if (null == taskId) {
            return null;
        }
        try {
            return this.tkTaskMapper.selectByPrimaryKey(taskId);
        } catch (Exception e) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.getTaskModelById", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted. An id that matches no row gives 0 and throws the ".num"
     * ApiException.
     */
    private void deleteTaskModel(Integer taskId) throws ApiException {
        if (null == taskId) {
            return;
        }
        int i = 0;
        try {
            i = this.tkTaskMapper.deleteByPrimaryKey(taskId);
        } catch (Exception e) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.deleteTaskModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.deleteTaskModel.num");
        }
    }

    /**
     * A selective update whose row count is not checked, so updating an id that matches no row
     * raises no error.
     */
    private void updateTaskModel(TkTask tkTask) throws ApiException {
        if (null == tkTask) {
            return;
        }
        try {
            this.tkTaskMapper.updateByPrimaryKeySelective(tkTask);
        } catch (Exception e) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.updateTaskModel.ex", e);
        }
    }

    /**
     * A null id returns null before any write. When dataState is null, updateStateTaskModel
     * returns without writing, yet the task is still re-read and an "update" send is recorded.
     */
    @Override
    public List<TkChannelsend> updateTaskState(Integer taskId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == taskId) {
            return null;
        }
        // The state is written first and the row re-read afterwards, so the channel send carries
        // the stored row after the change.
        this.updateStateTaskModel(taskId, dataState, oldDataState, paramMap);
        TkTask tkTask = getTask(taskId);
        if (null == tkTask) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.updateTaskState", "数据为空");
            return null;
        }
        List<TkTask> tkTaskList = new ArrayList<TkTask>();
        tkTaskList.add(tkTask);
        return buidPmChannelsend(tkTaskList, "update");
    }

    @Override
    public List<TkChannelsend> updateTaskStateByCode(String tenantCode, String taskCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank code, a blank tenant or a null target state returns null with no update.
        if (StringUtils.isBlank(taskCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("taskCode", taskCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an entry such as "dataState" in paramMap replaces
        // the value passed as an argument.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int i = 0;
        try {
            i = this.tkTaskMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.updateStateTaskModelByCode.ex", e);
        }
        // Zero affected rows throws, so the caller learns that no row matched the map's
        // conditions.
        if (i <= 0) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.updateStateTaskModelByCode.null");
        }
        // A fresh map holding only tenant and code, so the extra paramMap entries don't filter the
        // re-read.
        map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("taskCode", taskCode);
        TkTask tkTask = this.getTaskModelByCode(map);
        if (null == tkTask) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.updateTaskStateByCode", "数据为空");
            return null;
        }
        List<TkTask> tkTaskList = new ArrayList<TkTask>();
        tkTaskList.add(tkTask);
        return buidPmChannelsend(tkTaskList, "update");
    }

    /**
     * Blank arguments are ignored. This path always calls delTaskModelByCode directly, so member
     * rows are never removed here, whatever tkMmMark would say.
     */
    @Override
    public void deleteTaskByCode(String tenantCode, String taskCode) throws ApiException {
        if (StringUtils.isBlank(taskCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("taskCode", taskCode);
        this.delTaskModelByCode(map);
    }

    /**
     * Returns without writing when taskId or dataState is null. expmap entries are merged last and
     * can override taskId, dataState or oldDataState.
     */
    private void updateStateTaskModel(Integer taskId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == taskId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("taskId", taskId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.tkTaskMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.updateStateTaskModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.updateStateTaskModel.null");
        }
    }

    /**
     * Copies all properties from the domain onto the target. For updates the target is the stored
     * row, so the domain values are laid over it. A failed copy returns null even when a target
     * was passed in.
     */
    private TkTask makeTask(TkTaskDomain tkTaskDomain, TkTask tkTask) {
        if (null == tkTaskDomain) {
            return null;
        }
        if (null == tkTask) {
            tkTask = new TkTask();
        }
        try {
            BeanUtils.copyAllPropertys(tkTask, tkTaskDomain);
        } catch (Exception e) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.makeTask", e);
            return null;
        }
        return tkTask;
    }

    /**
     * Loads the stored row by id, lays the domain over it, refreshes the modified time and runs a
     * selective update. Unlike the save paths, it records no channel send and runs no status
     * flush.
     */
    @Override
    public void updateTask(TkTaskDomain tkTaskDomain) throws ApiException {
        String msg = this.checkTask(tkTaskDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("tk.TASK.TkTaskServiceImpl.updateTask.checkTask", msg);
        }
        TkTask oldTkTask = this.getTaskModelById(tkTaskDomain.getTaskId());
        if(null == oldTkTask){
            throw new ApiException("tk.TASK.TkTaskServiceImpl.updateTask.null", "数据为空");
        }
        TkTask tkTask = this.makeTask(tkTaskDomain, oldTkTask);
        this.setTaskUpdataDefault(tkTask);
        this.updateTaskModel(tkTask);
    }

    @Override
    public TkTask getTask(Integer taskId) {
        return this.getTaskModelById(taskId);
    }

    @Override
    public void deleteTask(Integer taskId) throws ApiException {
        this.deleteTaskModel(taskId);
    }

    /**
     * Returns null when the query throws, so a failed query and a missing result are not told
     * apart in queryTaskPage.
     */
    private List<TkTask> queryTaskModelPage(Map<String, Object> parammap) {
        try {
            List<TkTask> tasks = tkTaskMapper.query(parammap);
            return tasks;
        } catch (Exception e) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.queryTaskModel", e);
        }
        return null;
    }
    
    private List<TkTask> queryTaskByUserCodeModel(Map<String, Object> parammap) {
        try {
            List<TkTask> tasks = tkTaskMapper.queryTaskByUserCode(parammap);
            return tasks;
        } catch (Exception e) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.queryTaskByUserCodeModel", e);
        }
        return null;
    }
    
    /**
     * Returns 0 when the count query throws.
     */
    private int countTask(Map<String, Object> map) {
		int i = 0;
		try {
			i = tkTaskMapper.count(map);
		} catch (Exception e) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.countTask", e);
		}
		return i;
    }

    /**
     * The list and the count are two separate queries on the same map; the count only sets
     * recordCount. If the list query fails, the list is null while the count can still be nonzero.
     */
    @Override
    public QueryResult<TkTask> queryTaskPage(Map<String, Object> map) {
        List<TkTask> tkTaskList = this.queryTaskModelPage(map);
        QueryResult<TkTask> queryResult = new QueryResult<TkTask>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countTask(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(tkTaskList);
        return queryResult;
    }

    @Override
    public TkTask getTaskByCode(Map<String, Object> map) {
        return this.getTaskModelByCode(map);
    }

    /**
     * A null or empty map returns null, so no lookup ever runs without conditions.
     */
    public TkTask getTaskModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.tkTaskMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("tk.TASK.TkTaskServiceImpl.getTaskModelByCode", e);
		}
        return null;
    }

    /**
     * The mark decides the cascade. For example, {taskCode:"A", tenantCode:"T", tkMmMark:"taskMm"}
     * deletes the task and its members; any other mark, or none, deletes the task row only.
     */
    @Override
    public void delTaskByCode(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
		if(map.get("tkMmMark")!=null&&!"".equals(map.get("tkMmMark"))&&"taskMm".equals(map.get("tkMmMark"))){
			this.deleteTaskAndMmModel(map);
		}else{
			this.delTaskModelByCode(map);
		}
    }

    /**
     * The whole map, including tkMmMark, is handed to the mapper. Anything other than exactly one
     * deleted row throws.
     */
    public void delTaskModelByCode(Map<String, Object> map) {
        int i = 0;
        try {
            i = tkTaskMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.delTaskModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("tk.TASK.TkTaskServiceImpl.delTaskModelByCode.num");
        }
    }

	/**
	 * The task must exist with dataState 0 before anything is deleted. Each ApiException thrown
	 * inside the try is caught and wrapped again with the ".ex" code, so the specific codes
	 * survive only as the cause.
	 */
	private void deleteTaskAndMmModel(Map<String, Object> map) throws ApiException {
		try {
			TkTask tkTask =  tkTaskMapper.getByCode(map);
			if(tkTask == null || tkTask.getDataState() != 0){
				throw new ApiException("tk.TASK.TkTaskServiceImpl.deleteTaskAndMmModel.task", "未找到该任务信息，或该任务已经开始或结束");
			}
			int taskRetNum =  tkTaskMapper.delByCode(map);
			if (1 != taskRetNum) {
				throw new ApiException("tk.TASK.TkTaskServiceImpl.deleteTaskAndMmModel.num.task");
			}
			// Members are deleted by the code of the row just read, after the task row itself has
			// been removed.
			tkTaskMmMapper.deleteByTaskCode(tkTask.getTaskCode());
		} catch (Exception e) {
			throw new ApiException("tk.TASK.TkTaskServiceImpl.deleteTaskAndMmModel.ex", e);
		}
	}
	
	
	/**
	 * Uses the "insert" check, which requires a title, start and end dates, an address and at
	 * least one member. It returns nothing, and no channel send is recorded.
	 */
	@Override
	public void saveTaskAndMm(TkTaskDomain tkTaskDomain) throws ApiException {
		String msg = this.checkTask(tkTaskDomain,"insert");
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("tk.TASK.TkTaskServiceImpl.saveTaskAndMm.checkTask", msg);
		}

		TkTask tkTask = this.makeTask(tkTaskDomain, null);
		this.setTaskDefault(tkTask);
		
		this.saveTaskAndMmModel(tkTask);
		this.autoFlushStatusForUpdate();
	}

	/**
	 * Inserts the task first, then one member row per list element. Each member gets state 0, the
	 * task's timestamps, a new tmm code, the task and tenant codes, and tokerNum "0".
	 */
	private void saveTaskAndMmModel(TkTask tkTask) throws ApiException {
		if (null == tkTask) {
			return;
		}
		try {
			this.tkTaskMapper.insert(tkTask);
			List taskMmLists = tkTask.getTaskMmLists();
			// The list comes from the copied model; the insert check has already rejected a null
			// or empty member list on the domain.
			for (int i = 0; i < taskMmLists.size(); i++) {
				TkTaskMm tkTaskMm = this.makeTaskMm(taskMmLists.get(i), null);
				tkTaskMm.setDataState(0);
				tkTaskMm.setGmtCreate(tkTask.getGmtCreate());
				tkTaskMm.setGmtModified(tkTask.getGmtModified());
				tkTaskMm.setTmmCode(this.createUUIDString());
				tkTaskMm.setTaskCode(tkTask.getTaskCode());
				tkTaskMm.setTenantCode(tkTask.getTenantCode());
				tkTaskMm.setTokerNum("0");
				this.tkTaskMmMapper.insert(tkTaskMm);
			}
		} catch (Exception e) {
			throw new ApiException("tk.TASK.TkTaskServiceImpl.saveTaskAndMmModel.ex", e);
		}
	}

	/**
	 * Messages are appended with ";" so every missing field is reported in one string. For
	 * example, a domain with neither title nor address gives "任务名为空;任务地点为空;". An unknown type
	 * returns "".
	 */
	private String checkTask(TkTaskDomain tkTaskDomain,String type) {
		if (null == tkTaskDomain) {
			return "参数为空";
		}
		StringBuffer msg = new StringBuffer();
		if("update".equals(type)){
			if(tkTaskDomain.getTaskCode()==null||"".equals(tkTaskDomain.getTaskCode())){
				msg.append("任务Code为空;");
			}
		}else if("insert".equals(type)){
			if(StringUtils.isBlank(tkTaskDomain.getTaskTitle())){
				msg.append("任务名为空;");
			}
			// A date whose toString is blank is rejected the same way as a null date.
			if(null == tkTaskDomain.getTaskSdate() || StringUtils.isBlank(tkTaskDomain.getTaskSdate().toString())){
				msg.append("任务开始时间为空;");
			}
			if(null == tkTaskDomain.getTaskEdate() || StringUtils.isBlank(tkTaskDomain.getTaskEdate().toString())){
				msg.append("任务结束时间为空;");
			}
			if(StringUtils.isBlank(tkTaskDomain.getTaskAddr())){
				msg.append("任务地点为空;");
			}
			List<TkTaskMmDomain> taskMmLists = tkTaskDomain.getTaskMmLists();
			if(taskMmLists == null||taskMmLists.size() == 0){
				msg.append("任务成员为空;");
			}
		}
		return msg.toString();
	}
  	
	/**
	 * Copies from any source object, here the elements of a raw member list. Returns null when the
	 * copy fails.
	 */
	private TkTaskMm makeTaskMm(Object obj, TkTaskMm tkTaskMm) {

		if (null == tkTaskMm) {
			tkTaskMm = new TkTaskMm();
		}
		try {
			BeanUtils.copyAllPropertys(tkTaskMm, obj);
		} catch (Exception e) {
			this.logger.error("tk.TASK.TkTaskServiceImpl.makeTaskMm", e);
			return null;
		}
		return tkTaskMm;
	}
	
	/**
	 * Finds the stored task by code and tenant, lays the domain over it, refreshes the modified
	 * time, then updates the task and adds members that are not yet stored.
	 */
	@Override
	public void updateTaskAndMm(TkTaskDomain tkTaskDomain) throws ApiException {
        String msg = this.checkTask(tkTaskDomain,"update");
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("tk.TASK.TkTaskServiceImpl.updateTask.checkTask", msg);
        }
        Map<String,Object> taskMap = new HashMap<String,Object>();
       	taskMap.put("taskCode", tkTaskDomain.getTaskCode());
        taskMap.put("tenantCode", tkTaskDomain.getTenantCode());
        TkTask oldTkTask = getTaskByCode(taskMap);
        if(null == oldTkTask){
            throw new ApiException("tk.TASK.TkTaskServiceImpl.updateTask.null", "数据为空");
        }
        // updateByPrimaryKeySelective needs taskId, which the incoming domain may lack, so the id
        // and the code are taken from the stored row.
        tkTaskDomain.setTaskId(oldTkTask.getTaskId());
        tkTaskDomain.setTaskCode(oldTkTask.getTaskCode());
        
        TkTask tkTask = this.makeTask(tkTaskDomain, oldTkTask);
        this.setTaskUpdataDefault(tkTask);
        this.updateTaskAndMmModel(tkTask);
	}
	
	/**
	 * Only members not yet stored are inserted; the lookup uses task code, user code and tenant.
	 * Existing members are neither changed nor removed, and a null member list is allowed here.
	 */
	private void updateTaskAndMmModel(TkTask tkTask) throws ApiException {
		if (null == tkTask) {
			return;
		}
		try {
			this.tkTaskMapper.updateByPrimaryKeySelective(tkTask);
			List taskMmLists = tkTask.getTaskMmLists();
			for(int i=0;null!=taskMmLists&&i<taskMmLists.size();i++){
				TkTaskMm tkTaskMm = this.makeTaskMm(taskMmLists.get(i), null);
				TkTaskMm existsObj = this.tkTaskMmMapper.getByTaskAndUserCode(tkTask.getTaskCode(),tkTaskMm.getUserCode(),tkTask.getTenantCode());
				if(existsObj == null){
					tkTaskMm.setDataState(0);
					// New members take a fresh database time as their create time but share the
					// task's modified time.
					tkTaskMm.setGmtCreate(this.getSysDate());
					tkTaskMm.setGmtModified(tkTask.getGmtModified());
					tkTaskMm.setTmmCode(this.createUUIDString());
					tkTaskMm.setTaskCode(tkTask.getTaskCode());
					tkTaskMm.setTenantCode(tkTask.getTenantCode());
					tkTaskMm.setTokerNum("0");
					this.tkTaskMmMapper.insert(tkTaskMm);
				}
			}
		} catch (Exception e) {
			throw new ApiException("tk.TASK.TkTaskServiceImpl.updateTaskAndMmModel.ex", e);
		}
	}

	/**
	 * Builds its result the same way as queryTaskPage, from the same list and count statements.
	 */
	@Override
	public QueryResult<TkTask> queryTaskAndMmPage(Map<String, Object> map) {
        List<TkTask> tkTaskList = this.queryTaskModelPage(map);
        QueryResult<TkTask> queryResult = new QueryResult<TkTask>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countTask(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(tkTaskList);
        return queryResult;
	}

    /**
     * Same paging pattern as queryTaskPage, but with the specialiTaskAndMm list and count
     * statements.
     */
    @Override
    public QueryResult<TkTask> specialiTaskAndMmPage(Map<String, Object> map) {
        List<TkTask> tkTaskList = this.specialiTaskAndMmModel(map);
        QueryResult<TkTask> queryResult = new QueryResult<TkTask>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.specialiTaskAndMmCount(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(tkTaskList);
        return queryResult;
    }

    /**
     * Returns null when the query throws, as the other list helpers do.
     */
    private List<TkTask> specialiTaskAndMmModel(Map<String, Object> parammap) {
        try {
            List<TkTask> tasks = tkTaskMapper.specialiTaskAndMm(parammap);
            return tasks;
        } catch (Exception e) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.specialiTaskAndMmModel", e);
        }
        return null;
    }

    /**
     * Returns 0 when the count throws.
     */
    private int specialiTaskAndMmCount(Map<String, Object> map) {
        int i = 0;
        try {
            i = tkTaskMapper.specialiTaskAndMmCount(map);
        } catch (Exception e) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.specialiTaskAndMmCountTask", e);
        }
        return i;
    }

	/**
	 * Returns the plain list with no count, or null when the query throws.
	 */
	@Override
	public List<TkTask> queryTaskAndMm(Map<String, Object> map) {
        List<TkTask> tkTaskList = this.queryTaskByUserCodeModel(map);
        return tkTaskList;		
	}

	@Override
	public void deleteTaskAndMm(Integer taskId) throws ApiException {


	}

	/**
	 * The mapper returns one flat row per member. The first row fills the task fields, and each
	 * row, the first included, becomes one TkTaskMm read from suffixed keys such as userName1. For
	 * example, three rows give a task from row 0 and three members. No rows give an empty TkTask
	 * with an empty member list.
	 */
	@Override
	public TkTask getTaskAndMm(Integer taskId) {
        if(taskId == null){
        	return null;
        }
        List<Map<String,Object>> tkTaskMaps =  getTaskAndMmModel(taskId);
        TkTask retTkTask = new TkTask();
        List<TkTaskMm> taskMmLists = new ArrayList<TkTaskMm>();
        boolean flag = true;
        for(Map<String,Object> tkTaskMap : tkTaskMaps){
        	if(flag){
                try {
					BeanUtils.copyAllPropertys(retTkTask, tkTaskMap);
				} catch (Exception e) {
					// A failed copy is only printed, so the task fields stay empty while members
					// are still built.
					e.printStackTrace();
				}
                flag = false;
        	}
        	TkTaskMm retTkTaskMm = new TkTaskMm();
        	retTkTaskMm.setUserName((String)tkTaskMap.get("userName1"));
        	retTkTaskMm.setUserCode((String)tkTaskMap.get("userCode1"));
        	retTkTaskMm.setTokerNum((String)tkTaskMap.get("tokerNum1"));
        	retTkTaskMm.setTmmId((Integer)tkTaskMap.get("tmmId"));
        	retTkTaskMm.setTmmCode((String)tkTaskMap.get("tmmCode"));
        	// Tenant and task code are taken from the task filled from the first row, not from
        	// each member row.
        	retTkTaskMm.setTenantCode(retTkTask.getTenantCode());
        	retTkTaskMm.setTaskCode(retTkTask.getTaskCode());
        	retTkTaskMm.setDataState((Integer)tkTaskMap.get("dataState1"));
        	taskMmLists.add(retTkTaskMm);
        }
        retTkTask.setTaskMmLists(taskMmLists);
		return retTkTask;
	}

	/**
	 * Unlike most reads here, a failure is rethrown as ApiException instead of being turned into
	 * null.
	 */
	private List<Map<String,Object>> getTaskAndMmModel(Integer taskId) {
		try {
			return tkTaskMapper.getTaskAndMmEditor(taskId);
		} catch (Exception e) {
			throw new ApiException("tk.TASK.TkTaskServiceImpl.getTaskAndMmModel.ex", e);
		}
	}

    /**
     * Delegates to the member mapper with no handling, so exceptions reach the caller unwrapped.
     */
    @Override
    public List<Map<String, Object>> queryTaskStateCount(Map<String, Object> map) {
        List<Map<String, Object>> list = this.tkTaskMmMapper.queryStateCount(map);
        return list;
    }

    @Override
    public Map<String, String> getTasksAddrByCodes(List<String> taskCodes) {
        return this.getTasksModelByCodes(taskCodes);
    }

    /**
     * Maps task code to task address. Rows without a taskCode are skipped. For example, codes
     * ["A","B"] with rows {A, addr1} and {null, addr2} give {A: addr1}. Empty input throws inside
     * the try and is logged, so both empty input and failures return null, while no matching rows
     * return an empty map.
     */
    public Map<String, String> getTasksModelByCodes(List<String> taskCodes) {
        try {
            if(taskCodes == null ||taskCodes.size() == 0){
                throw new ApiException("tk.TASK.TkTaskServiceImpl.getTasksModelByCodes.ex", "codes为空");
            }
            List<Map<String, String>> tasks = tkTaskMapper.getAddrByCodes(taskCodes);
            Map<String, String> tempTask = new HashMap<String, String>();
            if(tasks == null||tasks.size()<=0){
                return tempTask;
            }
            String codeKey = "taskCode";
            String addrKey = "taskAddr";
            for(Map<String, String> task : tasks){
            	
            	if(task.get("taskCode")!=null){
            		tempTask.put(task.get(codeKey),task.get(addrKey));
            	}
            }
            return tempTask;
        } catch (Exception e) {
            this.logger.error("tk.TASK.TkTaskServiceImpl.getTasksModelByCodes", e);
        }
        return  null;
    }

    /**
     * Wraps autoForUpdateModel in start and end info logs that carry the application name.
     */
    @Override
    public void autoFlushStatusForUpdate() throws ApiException {
		this.info("tk.TASK.TkTaskServiceImpl.autoFlushStatusForUpdate", "=====taskautoflush==start===="+ServletMain.getAppName());
    	this.autoForUpdateModel();
		this.info("tk.TASK.TkTaskServiceImpl.autoFlushStatusForUpdate", "=====taskautoflush==end===="+ServletMain.getAppName());
    }

    /**
     * autoForUpdateToIng always runs before autoForUpdateToEnd; if the first throws, the second is
     * skipped and the failure becomes an ApiException.
     */
    public void autoForUpdateModel() throws ApiException {
		try {
			this.tkTaskMapper.autoForUpdateToIng();
			this.tkTaskMapper.autoForUpdateToEnd();
		} catch (Exception e) {
			throw new ApiException("tk.TASK.TkTaskServiceImpl.autoForUpdateModel.ex", e);
		}
    }

	@Override
	public void updateReportByTaskNum(String taskCode) throws ApiException {
		this.updateReportByTaskNumModel(taskCode);
	}
	
    /**
     * Passes the task code to the mapper and wraps any failure in ApiException.
     */
    public void updateReportByTaskNumModel(String taskCode) throws ApiException {
		try {
			this.tkTaskMapper.updateReportByTaskNum(taskCode);
		} catch (Exception e) {
			throw new ApiException("tk.TASK.TkTaskServiceImpl.addReportByTaskNumModel.ex", e);
		}
    }
  
  	

    /**
     * Copies the contract's properties onto a new task domain, then sets type-specific fields. The
     * contractType "17" path uses the first goods line and two contract lookups, and the other
     * path sets fixed values. The task is not stored here; its JSON goes to an internal API, and
     * "success" is returned whatever that call gives back. A null contract returns null.
     */
    @Override
    public String sendOrderTask(OcContractDomain ocContractDomain) {//1:快修，二：精修，三：vlog
    	if(null==ocContractDomain){
    		return null;
    	}
        TkTaskDomain tkTask = new TkTaskDomain();
        try {
            BeanUtils.copyAllPropertys(tkTask, ocContractDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 派单时状态 (1:快修，2:精修，3:vlog )
        if (ocContractDomain.getContractType().equals("17")) {
        	// The contract properties are looked up by the bill code, the related contract by the
        	// Nbbillcode. Each lookup yields null when its code is blank or nothing usable comes
        	// back.
        	List<OcContractpro> ocContractpros = querycontractproPage(ocContractDomain.getTenantCode(),ocContractDomain.getContractBillcode());
           OcContractReDomain contractByCode = getContractByCode(ocContractDomain.getTenantCode(), ocContractDomain.getContractNbbillcode());

            // Only the first goods line's goodsPro picks the branch: "01" takes this one, and any
            // other value the else branch. The code reads element 0 without checking that the list
            // has one.
            if(ocContractDomain.getGoodsList().get(0).getGoodsPro().equals("01")){
                tkTask.setTaskName("精修");
                tkTask.setTaskOpcode(ocContractDomain.getContractBillcode());
                tkTask.setTaskDes("2");
                tkTask.setTaskDes("精修");
                tkTask.setTaskName("精修");
                tkTask.setTasktypeCode(ocContractDomain.getGoodsList().get(0).getContractBillcode());
                tkTask.setTaskIndes(ocContractDomain.getGoodsList().get(0).getGoodsName());
                tkTask.setTaskOutdes(ocContractDomain.getGoodsList().get(0).getDataPic());
                tkTask.setTaskOpdes( ocContractDomain.getContractNbbillcode());
                tkTask.setTaskEpcode(ocContractDomain.getGoodsReceiptArrdess());
                tkTask.setTaskEpname(ocContractDomain.getGoodsReceiptMem());
                tkTask.setTaskOpcode2(ocContractDomain.getGoodsReceiptPhone());
                // When contract properties exist, the first one's value replaces the goods picture
                // as taskOutdes.
                if(ListUtil.isNotEmpty(ocContractpros)){
                	tkTask.setTaskOutdes(ocContractpros.get(0).getContractproValue());

                }
            }else{//2,Vlog
                tkTask.setTaskName("Vlog");
                tkTask.setTaskOpcode(ocContractDomain.getContractBillcode());
                tkTask.setTaskDes("3");
                tkTask.setTaskDes("Vlog");
                tkTask.setTaskName("Vlog");
                tkTask.setTasktypeCode(ocContractDomain.getGoodsList().get(0).getContractBillcode());
                tkTask.setTaskIndes(ocContractDomain.getGoodsList().get(0).getGoodsName());
                tkTask.setTaskOutdes(ocContractDomain.getGoodsList().get(0).getDataPic());
                tkTask.setTaskOpdes( ocContractDomain.getContractNbbillcode());
                // Each related goods line whose goodsType is not "0" overwrites taskOutdes, so the
                // last such line wins.
                if(null!=contractByCode){
	                for(OcContractGoodsDomain ocContractGoodsDomain:contractByCode.getGoodsList()){
			        	if(!ocContractGoodsDomain.getGoodsType().equals("0")){
			        		 tkTask.setTaskOutdes(ocContractGoodsDomain.getDataPic());
			        	}
			        }
                }
            }
	        // In this loop the last goods line whose type is not "0" sets taskIndes, and goodsname
	        // keeps the name of the last line whose goodsPro is "02".
	        String goodsname = "";
	        if(null!=contractByCode){
		        for(OcContractGoodsDomain ocContractGoodsDomain:contractByCode.getGoodsList()){
		        	if(!ocContractGoodsDomain.getGoodsType().equals("0")){
		        		 tkTask.setTaskIndes(ocContractGoodsDomain.getGoodsName());
		        	}
		        	if("02".equals(ocContractGoodsDomain.getGoodsPro())){
						goodsname = ocContractGoodsDomain.getGoodsName();
					}
		        }
	        }
			// If the first goods line is "02", taskIndes becomes goodsname. That is "" when the
			// related contract has no "02" line or was not found.
			if("02".equals(ocContractDomain.getGoodsList().get(0).getGoodsPro())){
				tkTask.setTaskIndes(goodsname);
			}
            // Only the "17" path fills taskOpcode1, with the area name.
            tkTask.setTaskOpcode1( ocContractDomain.getAreaName());
        } else {
            tkTask.setTaskName("快修");
            tkTask.setTaskOpcode(ocContractDomain.getContractBillcode());
            tkTask.setTaskDes("1");
            tkTask.setTaskDes("快修");
            tkTask.setTaskName("快修");
            // The other path always gets this fixed tasktypeCode.
            tkTask.setTasktypeCode("123456789");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tkTaskDomain", JsonUtil.buildNormalBinder().toJson(tkTask));
        // The task travels as JSON under the key "tkTaskDomain".
        internalInvoke("tk.channelsendBase.saveTask",paramMap);
        return "success";
    }
    

    
    /**
     * Calls the contract-property API with the conditions serialized as JSON under "map". A blank
     * bill code, an unparsed reply or an empty list returns null; the last two cases are logged.
     */
    public List<OcContractpro> querycontractproPage(String tenantCode, String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        String api="oc.contractpro.querycontractproPage";
        Map<String, Object> parameter =new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        String json=(String) getInternalRouter().inInvoke(api,parameter);
        
        SupQueryResult<OcContractpro> ocContractproSupQueryResult= JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);
        if (null == ocContractproSupQueryResult) {
			logger.error(SYS_CODE +".querycontractproPage.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			 return null;
		}
        // The list is serialized and parsed again so its generic entries become typed
        // OcContractpro objects.
        List<OcContractpro> ocContractpros=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocContractproSupQueryResult.getList()),OcContractpro.class);
        if (ListUtil.isEmpty(ocContractpros)) {
			logger.error(SYS_CODE +".querycontractproPage.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			 return null;
		}
		return ocContractpros;
    }

    /**
     * getQueryParamMap receives comma-separated key names and a value array in the same order. A
     * blank bill code, a blank reply or a reply that cannot be parsed returns null.
     */
    public  OcContractReDomain getContractByCode(String tenantCode, String contractBillcode) {
	        if (StringUtils.isBlank(contractBillcode)) {
	            return null;
	        }
	        String apiCode="oc.contract.getContractByCode";
	        Map<String, Object> paramMap = new HashMap<String, Object>();
	        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode})));
	        String json=internalInvoke(apiCode,paramMap);
	        if (StringUtils.isBlank(json)) {
				logger.error(SYS_CODE +".getContractByCode  json", paramMap.toString());
				 return null;
			}
	        OcContractReDomain ocContractReDomain=JsonUtil.buildNormalBinder().getJsonToObject(json,OcContractReDomain.class);
	        if (null==ocContractReDomain) {
				logger.error(SYS_CODE +".getContractByCode  ocContractReDomain", paramMap.toString());
				 return null;
			}
	        return ocContractReDomain;
	    }
}
