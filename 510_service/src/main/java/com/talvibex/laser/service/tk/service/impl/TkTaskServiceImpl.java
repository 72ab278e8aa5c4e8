/*
 * Stores task records through a mapper and, after each save or update entry point, writes the
 * affected tasks as channel-send records through the channel-send service. The private model
 * methods wrap mapper calls: reads log errors and return null or 0, while writes raise
 * ApiException. Public methods validate input, fill defaults, call the model methods, then pass
 * the resulting tasks to buidPmChannelsend with direction "insert" or "update". sendOrderTask
 * builds a task from a contract and its related contract data fetched over internal APIs, then
 * hands it as JSON to another API instead of saving it here. The mapper and both services are
 * injected through setters and are used without null checks, so they must be set before any call.
 */
package com.talvibex.laser.service.tk.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tk.dao.TkTaskMapper;
import com.talvibex.laser.service.tk.domain.OcContractDomain;
import com.talvibex.laser.service.tk.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.tk.domain.OcContractReDomain;
import com.talvibex.laser.service.tk.domain.OcContractpro;
import com.talvibex.laser.service.tk.domain.TkChannelsendDomain;
import com.talvibex.laser.service.tk.domain.TkTaskDomain;
import com.talvibex.laser.service.tk.domain.TkTaskReDomain;
import com.talvibex.laser.service.tk.model.TkChannelsend;
import com.talvibex.laser.service.tk.model.TkTask;
import com.talvibex.laser.service.tk.model.TkTasklist;
import com.talvibex.laser.service.tk.service.TkChannelsendService;
import com.talvibex.laser.service.tk.service.TkTaskService;
import com.talvibex.laser.service.tk.service.TkTasklistService;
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
 * TASK表，任务服务接口
 *  服务实现

 * tk.TkTaskServiceImpl
 *
 */
public class TkTaskServiceImpl extends BaseServiceImpl implements TkTaskService {
    /**
     * Prefix for every log key and ApiException code raised here, so each error can be traced to
     * the method that produced it.
     */
    private static final String SYS_CODE = "tk.TkTaskServiceImpl";

    private TkTaskMapper tkTaskMapper;
    private TkTasklistService tkTasklistService;
    /**
     * Package-private, unlike the other two dependencies, but filled the same way through its
     * setter.
     */
    TkChannelsendService tkChannelsendService;

    
	public void setTkTaskMapper(TkTaskMapper tkTaskMapper) {
		this.tkTaskMapper = tkTaskMapper;
	}
    
    
    public void setTkTasklistService(TkTasklistService tkTasklistService) {
        this.tkTasklistService = tkTasklistService;
    }


    public void setTkChannelsendService(TkChannelsendService tkChannelsendService) {
        this.tkChannelsendService = tkChannelsendService;
    }


    /**
     * 取库中时间
     * @return
     */
    private Date getSysDate() {
        // Reads the current time from the database, so gmtCreate and gmtModified follow the
        // database clock rather than the JVM clock; on failure it logs and returns null, and the
        // callers then store that null.
        try {
            return this.tkTaskMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 检验数据
     *
     * @param tkTaskDomain
     * @return
     */
    private String checkTask(TkTaskDomain tkTaskDomain) {
        // Returns an empty string when the domain is valid; each failed check appends a message
        // ending in ";", so several failures build one combined message for the thrown exception.
        if (null == tkTaskDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if (StringUtils.isBlank(tkTaskDomain.getTenantCode())) {
            errorInfo += "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * 保存确认参数
     *
     * @param tkTask
     */
    private void setTaskDefault(TkTask tkTask) {
        if (null == tkTask) {
            return;
        }
        // Only fills dataState when the caller left it null, so an explicit state from the domain
        // is kept.
        if (null == tkTask.getDataState()) {
            tkTask.setDataState(0);
        }
        // One database time is fetched and reused, so a new row gets equal gmtCreate and
        // gmtModified unless the caller already supplied gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == tkTask.getGmtCreate()) {
            tkTask.setGmtCreate(sysDate);
        }
        tkTask.setGmtModified(sysDate);
        // A code is generated per tenant only when the caller supplied none, so imported or
        // preassigned task codes are kept as given.
        if (StringUtils.isBlank(tkTask.getTaskCode())) {
            tkTask.setTaskCode(getNo(null, "TkTask", "tkTask", tkTask.getTenantCode()));// 需要单独配置的编号，需要修改code
        }
    }


    /**
     * Returns 0 both when the mapper reports 0 and when the query throws, because the exception is
     * only logged.
     */
    private int getTaskMaxCode() {
        int count = 0;
        try {
            count = this.tkTaskMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTaskMaxCode", e);
        }
        return count;
    }

    /**
     * 更新确认参数
     *
     * @param tkTask
     */
    private void setTaskUpdataDefault(TkTask tkTask) {
        if (null == tkTask) {
            return;
        }
        // Only gmtModified is refreshed; gmtCreate and dataState keep whatever the merged row
        // already holds.
        tkTask.setGmtModified(getSysDate());
    }

    /**
     * 保存TASK表，任务
     *
     * @param tkTask
     * @throws ApiException 
     */
    private void saveTaskModel(TkTask tkTask) throws ApiException {
        if (null == tkTask) {
            return;
        }
        try {
            // Any mapper failure is wrapped with the .saveTaskModel.ex code so the caller sees one
            // exception type.
            this.tkTaskMapper.insert(tkTask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTaskModel.ex", e);
        }
    }

    /**
     * 批量保存TASK表，任务
     *
     * @param tkTaskList
     */
    private void saveTaskBatchModel(List<TkTask> tkTaskList) throws ApiException {
        // A null or empty list is a silent no-op; otherwise all rows go to the mapper in a single
        // insertBatch call.
        if (null != tkTaskList && !tkTaskList.isEmpty()) {
            try {
                this.tkTaskMapper.insertBatch(tkTaskList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".saveTaskBatchModel.ex", e);
            }
        }
    }

    /**
     * 根据taskId查询TASK表，任务
     *
     * @param taskId
     * @return TkTask
     */
    private TkTask getTaskModelById(Integer taskId) {
        if (null == taskId) {
            return null;
        }
        TkTask tkTask = null;
        try {
            // Query errors are logged and turned into null, so callers cannot tell a missing row
            // from a failed query.
            tkTask = this.tkTaskMapper.selectByPrimaryKey(taskId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTaskModelById", e);
            return null;
        }
        return tkTask;
    }

    /**
     * 通过taskCode获取TASK表，任务
     *
     * @param map
     * @return
     */
    private TkTask getTaskModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        TkTask tkTask = null;
        try {
            // Expects the tenantCode and taskCode keys built by getTaskByCode; an empty map
            // returns null without a query.
            tkTask = this.tkTaskMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTaskModelByCode", e);
            return null;
        }
        return tkTask;
    }

    /**
     * 通过taskCode删除TASK表，任务
     *
     * @param map
     */
    private void delTaskModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.tkTaskMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTaskModelByCode.ex", e);
        }
        // The delete must hit exactly one row: 0 (no such code for the tenant) or more than 1 both
        // raise the .num error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delTaskModelByCode.num");
        }
    }

    /**
     * 删除TASK表，任务
     *
     * @param taskId
     */
    private void deleteTaskModel(Integer taskId) throws ApiException {
        if (null == taskId) {
            return;
        }
        int num = 0;
        try {
            num = this.tkTaskMapper.deleteByPrimaryKey(taskId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTaskModel.ex", e);
        }
        // The same rule as the delete by code: the primary-key delete must remove exactly one row,
        // or .num is raised.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteTaskModel.num");
        }
    }

    /**
     * 更新TASK表，任务
     *
     * @param tkTask
     */
    private void updateTaskModel(TkTask tkTask) throws ApiException {
        if (null == tkTask) {
            return;
        }
        int num = 0;
        try {
            num = this.tkTaskMapper.updateByPrimaryKey(tkTask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTaskModel.ex", e);
        }
        // The full update is written by primary key and must change exactly one row; a task id
        // with no row raises .num.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateTaskModel.num");
        }
    }

    /**
     * 更新状态TASK表，任务
     *
     * @param taskId
     * @param dataState
     * @param oldDataState
     */
    private void updateStateTaskModel(Integer taskId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or null target state returns silently without touching the database and
        // without raising an error.
        if (null == taskId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("taskId", taskId);
        paramMap.put("dataState", dataState);
        // oldDataState is put even when it is null. The expmap entries are added afterwards, so
        // they override the fixed keys: for example, passing dataState 1 together with expmap
        // {"dataState": 2} sends 2 to the mapper.
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.tkTaskMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTaskModel.ex", e);
        }
        // Unlike the full update, any positive row count is accepted here; only zero raises .null.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTaskModel.null");
        }
    }

    /**
     * 更新状态TASK表，任务
     *
     * @param taskCode
     * @param dataState
     * @param oldDataState
     */
    private void updateStateTaskModelByCode(String tenantCode, String taskCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here; the public updateTaskStateByCode rejects a blank tenant
        // before calling this.
        if (StringUtils.isBlank(taskCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("taskCode", taskCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.tkTaskMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTaskModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTaskModelByCode.null");
        }
    }

    /**
     * 生成TkTask对象
     *
     * oldTkTask 数据对象
     * 旧的数据,如果为null，新建一个
     *
     * @param tkTaskDomain
     * @return
     */
    private TkTask makeTask(TkTaskDomain tkTaskDomain, TkTask oldTkTask) {
        if (null == tkTaskDomain) {
            return null;
        }
        TkTask tkTask = null;
        // When an old row is given, the domain's properties are copied onto that same object, so
        // the loaded row is changed in place and returned. If the copy fails, the method logs and
        // returns null.
        if (null == oldTkTask) {
            tkTask = new TkTask();
        } else {
            tkTask = oldTkTask;
        }
        try {
            BeanUtils.copyAllPropertys(tkTask, tkTaskDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTask", e);
            return null;
        }
        return tkTask;
    }

    /**
     * 生成TkTaskReDomain对象
     *
     * @param tkTask
     * @return
     */
    private TkTaskReDomain makeTkTaskReDomain(TkTask tkTask) {
        if (null == tkTask) {
            return null;
        }
        // Builds a new return domain from the task's properties; a copy failure is logged and
        // gives null.
        TkTaskReDomain tkTaskReDomain = new TkTaskReDomain();
        try {
            BeanUtils.copyAllPropertys(tkTaskReDomain, tkTask);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTkTaskReDomain", e);
            return null;
        }
        return tkTaskReDomain;
    }

    /**
     * 查询TASK表，任务（分页）
     *
     * @param parammap
     * @return List<TkTask>
     */
    private List<TkTask> queryTaskModelPage(Map<String, Object> parammap) {
        List<TkTask> list = null;
        try {
            // The caller's map is passed to the mapper unchanged, so it must carry the filter and
            // paging keys the mapper query expects; a failure gives null.
            list = this.tkTaskMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTaskModel", e);
            return null;
        }
        return list;
    }

    /**
     * 查询TASK表，任务
     *
     * @param map
     * @return
     */
    private int countTask(Map<String, Object> map) {
        int count = 0;
        try {
            // A failure is logged and counted as 0 records.
            count = this.tkTaskMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTask", e);
            return count;
        }
        return count;
    }

    /*
     * 创建校验后并保存前生成对象
     *
     **/
    private TkTask createTkTask(TkTaskDomain tkTaskDomain) {
        // Validation runs before any object is built. The error code always reads
        // .saveTask.checkTask, including when the call comes from saveTaskBatch.
        String errMsg = checkTask(tkTaskDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveTask.checkTask", errMsg);
        }
        TkTask tkTask = makeTask(tkTaskDomain, null);
        // Defaults are applied after the copy, so values from the domain win and only blank fields
        // (state, create time, code) are filled.
        setTaskDefault(tkTask);
        return tkTask;
    }


    /**
     * 保存TASK表，任务
     *
     * @param tkTaskDomain
     * @return
     */
    @Override
    public List<TkChannelsend> saveTask(TkTaskDomain tkTaskDomain) throws ApiException {
        // The row is inserted first and then recorded as an "insert" channel-send; the method
        // returns the saved channel-send list, not the task.
        TkTask tkTask = createTkTask(tkTaskDomain);
        List<TkTask> tkTaskList=new ArrayList<TkTask>();
        saveTaskModel(tkTask);
        tkTaskList.add(tkTask);
       return buidPmChannelsend(tkTaskList,"insert");
    }

    /**
     * 批量保存TASK表，任务
     *
     * @param tkTaskDomainList
     */
    @Override
    public List<TkChannelsend>  saveTaskBatch(List<TkTaskDomain> tkTaskDomainList) throws ApiException {
        // A null or empty list returns null without validation. Every domain is validated and
        // built before anything is written, so one invalid entry aborts the batch before the
        // insert.
        if (null == tkTaskDomainList || tkTaskDomainList.isEmpty()) {
            return null;
        }
        List<TkTask> tkTaskList = new ArrayList<TkTask>();
        String code = "";
        for (TkTaskDomain tkTaskDomain : tkTaskDomainList) {
            TkTask tkTask = createTkTask(tkTaskDomain);
            code = tkTask.getTaskCode();
            tkTaskList.add(tkTask);
        }
        // All tasks are inserted in one mapper call, then recorded together as "insert"
        // channel-sends.
        saveTaskBatchModel(tkTaskList);
      return   buidPmChannelsend(tkTaskList,"insert");
    }

    /**
     * 删除(逻辑删除)TASK表，任务
     *
     * @param taskId
     */
    @Override
    public List<TkChannelsend>  updateTaskState(Integer taskId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == taskId) {
            return null;
        }
        // updateStateTaskModel raises an error when no row changed. The row is then reloaded
        // through getTask, which also attaches its task list, so the channel-send text includes
        // those rows.
        updateStateTaskModel(taskId, dataState, oldDataState, map);
        TkTask tkTask=getTask(taskId);
        if(null==tkTask){
            this.logger.error(SYS_CODE + ".updateTaskState", "数据为空");
            return null;
        }
        List<TkTask> tkTaskList=new ArrayList<TkTask>();
        tkTaskList.add(tkTask);
        return buidPmChannelsend(tkTaskList,"update");
    }

    /**
     * 删除(逻辑删除)TASK表，任务
     *
     * @param tenantCode
     * @param taskCode
     * @param dataState
     * @param oldDataState
     */
    @Override
    public List<TkChannelsend>  updateTaskStateByCode(String tenantCode, String taskCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank; otherwise null is returned and nothing is updated.
        if (StringUtils.isBlank(taskCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        updateStateTaskModelByCode(tenantCode, taskCode, dataState, oldDataState, map);
        // Reloads by code through getTaskByCode, which does not attach the task list, unlike the
        // reload in updateTaskState.
        TkTask tkTask= getTaskByCode(tenantCode,taskCode);
        if(null==tkTask){
            this.logger.error(SYS_CODE + ".updateTaskStateByCode", "数据为空");
            return null;
        }
        List<TkTask> tkTaskList=new ArrayList<TkTask>();
        tkTaskList.add(tkTask);
        return buidPmChannelsend(tkTaskList,"update");
    }

    /**
     * 修改TASK表，任务
     *
     * @param tkTaskDomain
     * @return
     */
    @Override
    public List<TkChannelsend>  updateTask(TkTaskDomain tkTaskDomain) throws ApiException {
        // The domain is validated before the lookup. A null taskId makes getTaskModelById return
        // null, which raises .updateTask.null.
        String errMsg = checkTask(tkTaskDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateTask.checkTask", errMsg);
        }
        TkTask oldTkTask = getTaskModelById(tkTaskDomain.getTaskId());
        if (null == oldTkTask) {
            throw new ApiException(SYS_CODE + ".updateTask.null", "数据为空");
        }

        // The domain is merged over the loaded row, the modified time is refreshed, and then every
        // column is written back by primary key.
        TkTask reqTkTask = makeTask(tkTaskDomain, oldTkTask);
        setTaskUpdataDefault(reqTkTask);
        updateTaskModel(reqTkTask);
        List<TkTask> tkTaskList=new ArrayList<TkTask>();
        tkTaskList.add(reqTkTask);
        return buidPmChannelsend(tkTaskList,"update");
    }

    /**
     * 根据taskId查询TASK表，任务
     *
     * @param taskId
     * @return TkTask
     */
    @Override
    public TkTask getTask(Integer taskId) {
        if (null == taskId) {
            return null;
        }
        // Returns null when no row exists; getTkTaskReRelatedData ignores a null task.
        TkTask reTkTask = getTaskModelById(taskId);
        getTkTaskReRelatedData(reTkTask);
        return reTkTask;
    }

    /**
     * 根据taskId删除TASK表，任务
     *
     * @param taskId
     */
    @Override
    public void deleteTask(Integer taskId) throws ApiException {
        // The row is deleted outright; unlike saves and updates, no channel-send record is
        // written.
        if (null == taskId) {
            return;
        }
        deleteTaskModel(taskId);
    }

    /**
     * 查询TASK表，任务（分页）
     *
     * @param map
     * @return QueryResult<TkTask>
     */
    @Override
    public QueryResult<TkTask> queryTaskPage(Map<String, Object> map) {
        // The list and the count use the same map, so the page and the record count always apply
        // the same filters.
        List<TkTask> list = queryTaskModelPage(map);
        QueryResult<TkTask> result = new QueryResult<TkTask>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countTask(map));
        result.setPageTools(pageTools);
        // queryTaskModelPage returns null when the query throws, and then the loop is skipped. Each
        // row triggers one extra query to load its task list.
        if (null != list) {
            for (TkTask tkTask : list) {
                getTkTaskReRelatedData(tkTask);
            }
        }
        // The list stored in the result may be null when the page query failed, while the count
        // may still be non-zero.
        result.setList(list);
        return result;
    }

    // 加载任务明细列表
    void getTkTaskReRelatedData(TkTask tkTask) {
        // Looks up the task's list rows by the task's own code and tenant through the tasklist
        // service and attaches them to the task.
        if (null == tkTask) {
            return;
        }
            String tenantCode = tkTask.getTenantCode();
            String taskCode = tkTask.getTaskCode();
            Map<String, Object>  paramMap=getQueryParamMap("taskCode,tenantCode",new Object[]{taskCode,tenantCode});
            QueryResult<TkTasklist> tkTasklistQueryResult=tkTasklistService.queryTasklistPage(paramMap);
            // The task's list is set only when rows are found, so a task with no rows keeps
            // whatever list it already held.
            if(null!=tkTasklistQueryResult&&ListUtil.isNotEmpty(tkTasklistQueryResult.getList())){
                tkTask.setTkTasklistList(tkTasklistQueryResult.getList());
            }
    }

    /**
     * 根据taskCode获取TASK表，根据编号
     *
     * @param taskCode
     * @return TkTask
     */
    @Override
    public TkTask getTaskByCode(String tenantCode, String taskCode) throws ApiException {
        // Both codes must be non-blank; the lookup returns the bare row without its task list.
        if (StringUtils.isBlank(taskCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("taskCode", taskCode);
        TkTask tkTask = getTaskModelByCode(map);
        return tkTask;
    }

    /**
     * 根据taskCode删除TASK表，根据编号
     *
     * @param taskCode
     */
    @Override
    public void deleteTaskByCode(String tenantCode, String taskCode) throws ApiException {
        // Blank codes return silently; otherwise the delete must remove exactly one row, or
        // delTaskModelByCode raises an error.
        if (StringUtils.isBlank(taskCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("taskCode", taskCode);
        delTaskModelByCode(map);
    }

    @Override
    public String sendOrderTask(OcContractDomain ocContractDomain) {//1:快修，二：精修，三：vlog
    	if(null==ocContractDomain){
    		return null;
    	}
        TkTaskDomain tkTask = new TkTaskDomain();
        try {
            // A failed property copy is only printed, and the method goes on with a partly filled
            // task.
            BeanUtils.copyAllPropertys(tkTask, ocContractDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 派单时状态 (1:快修，2:精修，3:vlog )
        if (ocContractDomain.getContractType().equals("17")) {
        	// Two lookups run: contract properties by the bill code, and a related contract by the
        	// Nbbillcode. Either may return null, and both are checked before use.
        	List<OcContractpro> ocContractpros = querycontractproPage(ocContractDomain.getTenantCode(),ocContractDomain.getContractBillcode());
           OcContractReDomain contractByCode = getContractByCode(ocContractDomain.getTenantCode(), ocContractDomain.getContractNbbillcode());

            // The first goods item of the order decides the sub-type: goodsPro "01" gives retouch,
            // anything else gives Vlog. The goods list must therefore hold at least one item.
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
                // Only the retouch path copies the receipt address, contact and phone into the
                // Epcode, Epname and Opcode2 fields.
                tkTask.setTaskEpcode(ocContractDomain.getGoodsReceiptArrdess());
                tkTask.setTaskEpname(ocContractDomain.getGoodsReceiptMem());
                tkTask.setTaskOpcode2(ocContractDomain.getGoodsReceiptPhone());
                // When contract properties exist, the first property's value replaces the goods
                // picture in taskOutdes.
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
                // In the Vlog path, each related goods item whose type is not "0" overwrites
                // taskOutdes, so the last such item wins. For example, with types 0, 1 and 2 the
                // picture comes from the third item.
                if(null!=contractByCode){
	                for(OcContractGoodsDomain ocContractGoodsDomain:contractByCode.getGoodsList()){
			        	if(!ocContractGoodsDomain.getGoodsType().equals("0")){
			        		 tkTask.setTaskOutdes(ocContractGoodsDomain.getDataPic());
			        	}
			        }
                }
            }
	        // In both sub-paths, taskIndes is overwritten by the name of the last related goods
	        // item whose type is not "0", and goodsname keeps the name of the last related item
	        // whose goodsPro is "02".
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
			// If the order's first goods item is "02", taskIndes is replaced by goodsname, which
			// stays blank when no related item had goodsPro "02".
			if("02".equals(ocContractDomain.getGoodsList().get(0).getGoodsPro())){
				tkTask.setTaskIndes(goodsname);
			}
            // The area name is stored only for type "17" contracts.
            tkTask.setTaskOpcode1( ocContractDomain.getAreaName());
        } else {
            tkTask.setTaskName("快修");
            tkTask.setTaskOpcode(ocContractDomain.getContractBillcode());
            tkTask.setTaskDes("1");
            tkTask.setTaskDes("快修");
            tkTask.setTaskName("快修");
            // Quick-repair tasks get a fixed type code and no goods or receipt fields, since none
            // are copied on this path.
            tkTask.setTasktypeCode("123456789");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The task is not saved here. It is serialized as JSON under the key "tkTaskDomain" for
        // the internal API, and "success" is returned whatever that call returns.
        paramMap.put("tkTaskDomain", JsonUtil.buildNormalBinder().toJson(tkTask));
        internalInvoke("tk.channelsendBase.saveTask",paramMap);
        return "success";
    }
    
    /**
     * Builds one channel-send per task: its opcode is the task code, its type is "tkTask", its
     * direction is the dri argument, and its text is the task's full JSON. All of them are saved
     * in one batch; an empty task list returns null.
     */
    private List<TkChannelsend> buidPmChannelsend(List<TkTask> tkTaskList,String dri){
        if(ListUtil.isEmpty(tkTaskList)){
            return null;
        }
        List<TkChannelsend> pmChannelsendList=new ArrayList<TkChannelsend>();
        List<TkChannelsendDomain> disChannelsendDomainList=new ArrayList<TkChannelsendDomain>();
        for(TkTask tkTask:tkTaskList){
            TkChannelsendDomain tkChannelsendDomain=new TkChannelsendDomain();
            tkChannelsendDomain.setChannelsendOpcode(tkTask.getTaskCode());
            tkChannelsendDomain.setChannelsendType("tkTask");
            tkChannelsendDomain.setChannelsendDir(dri);
            // The text is the whole serialized task, including any task list attached by getTask,
            // so the reload step changes what is recorded.
            tkChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(tkTask));
            tkChannelsendDomain.setTenantCode(tkTask.getTenantCode());
            disChannelsendDomainList.add(tkChannelsendDomain);
        }
        pmChannelsendList=tkChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    
    public List<OcContractpro> querycontractproPage(String tenantCode, String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        // A blank bill code returns null. The filter map is serialized under the key "map" and
        // sent through the internal router.
        String api="oc.contractpro.querycontractproPage";
        Map<String, Object> parameter =new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        String json=(String) getInternalRouter().inInvoke(api,parameter);
        
        // The reply is parsed into a raw SupQueryResult, so its list is serialized again and
        // re-read as OcContractpro to get typed elements.
        SupQueryResult<OcContractpro> ocContractproSupQueryResult= JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);
        if (null == ocContractproSupQueryResult) {
			logger.error(SYS_CODE +".querycontractproPage.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			 return null;
		}
        List<OcContractpro> ocContractpros=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocContractproSupQueryResult.getList()),OcContractpro.class);
        // An empty result is logged and returned as null, not as an empty list, so callers must
        // check for null.
        if (ListUtil.isEmpty(ocContractpros)) {
			logger.error(SYS_CODE +".querycontractproPage.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			 return null;
		}
		return ocContractpros;
    }

    /**
     * Looks up a contract by bill code and tenant through an internal API. A blank bill code, a
     * blank reply or an unparsable reply all return null, and the last two are logged.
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
