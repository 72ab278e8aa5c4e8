/*
 * Provides create, read, update, state-change, delete, paging and trend-chart queries for device
 * monitoring history records. Each call goes through the injected DevMonitoringHistoryMapper,
 * which must be set before use. Saving copies the domain onto a new model, fills defaults, inserts
 * it and returns the monitoring code. Updating loads the stored row by monitoringId, copies the
 * domain onto it, stamps the modified time and writes it back. Single-record and trend-chart reads
 * log failures and return null, while writes, deletes and both paging queries wrap failures in
 * ApiException.
 */
package com.talvibex.laser.service.device.service.impl;

import com.talvibex.laser.service.device.dao.DevMonitoringHistoryMapper;
import com.talvibex.laser.service.device.domain.DevMonitoringHistoryDomain;
import com.talvibex.laser.service.device.model.DevMonitoringHistory;
import com.talvibex.laser.service.device.service.DevMonitoringHistoryService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 类描述：设备监控历史 服务实现 </p>
 */
public class DevMonitoringHistoryServiceImpl extends BaseServiceImpl implements DevMonitoringHistoryService {

	/**
	 * Prefix for every log tag and ApiException code raised here; each use appends the method name
	 * and often a suffix such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "device.DevMonitoringHistoryServiceImpl";
    /**
     * The only data-access dependency: every read and write in this class goes through it, and it
     * stays null until the setter is called.
     */
    private DevMonitoringHistoryMapper devMonitoringHistoryMapper;

	public void setDevMonitoringHistoryMapper(DevMonitoringHistoryMapper devMonitoringHistoryMapper) {
		this.devMonitoringHistoryMapper = devMonitoringHistoryMapper;
	}
	
    /**
     * Takes the current time from a mapper query. A failure is logged and returned as null, so the
     * create and modified stamps set from it can be null.
     */
    private Date getSysDate() {
    	try{
    		return devMonitoringHistoryMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
 	}
    
    /**
     * 检查参数
     * @param devMonitoringHistoryDomain
     * @return
     */
	private String checkMonitoringHistory(DevMonitoringHistoryDomain devMonitoringHistoryDomain) {
        // An empty string means the input passed. Callers test the result with isNotBlank, so only
        // a non-blank message stops a save or update, and the null check below is the only check
        // made.
        String errorMsg = "";
        if(null == devMonitoringHistoryDomain){
        	 errorMsg = "参数为空";
        	 return errorMsg;
        }
    
	    return errorMsg;
	}

	/***
	 * 设置默认值
	 * @param devMonitoringHistory
	 */
	private void setMonitoringHistoryDefault(DevMonitoringHistory devMonitoringHistory) {
	  	if(null == devMonitoringHistory){
    		return;
    	} 
    	 // These defaults run after the domain values were copied in, so they fill only fields the
    	 // caller left unset; gmtModified is the exception and is always overwritten with the
    	 // current time.
    	 if(null == devMonitoringHistory.getDataState()){
    		 devMonitoringHistory.setDataState(0);
    	 } 
    	 
    	 if(null == devMonitoringHistory.getGmtCreate()){
    		 devMonitoringHistory.setGmtCreate(this.getSysDate());
    	 } 
    	 
    	devMonitoringHistory.setGmtModified(this.getSysDate());
			// A blank monitoring code gets a fresh UUID string from the base class.
			// saveMonitoringHistory returns this field, so the caller gets either the code it
			// supplied or the generated one.
			if (StringUtils.isBlank(devMonitoringHistory.getMonitoringCode())) {
				devMonitoringHistory.setMonitoringCode(this.createUUIDString());
			}
		
    }
	
	/**
	 * 获取最大编号
	 * @return
	 */
	private int getMonitoringHistoryMaxCode() {
		// Stays 0 when the mapper call throws, so a failure is logged and reported as 0.
		int i = 0;
		try{
			i = devMonitoringHistoryMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getMonitoringHistoryMaxCode", e);
		}
		return i;
	}
	
	/**
     * 设置修改默认值
     * @param devMonitoringHistory
     */
    private void setMonitoringHistoryUpdataDefault(DevMonitoringHistory devMonitoringHistory) {
    	if(null == devMonitoringHistory){
    		return;
    	} 
    	// Only the modified time is refreshed on update; gmtCreate keeps the value loaded from the
    	// stored row.
    	devMonitoringHistory.setGmtModified(this.getSysDate());
    }
    
    
    
    /**
     * 保存对象
     * @param devMonitoringHistory
     * @throws ApiException
     */
    private void saveMonitoringHistoryModel(DevMonitoringHistory devMonitoringHistory) throws ApiException {
    	if(null == devMonitoringHistory){
    		return;
    	}
    	
    	// Only an exception from the mapper fails the insert; it is wrapped in an ApiException
    	// with the .ex suffix.
    	try{
    		devMonitoringHistoryMapper.insert(devMonitoringHistory);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveMonitoringHistoryModel.ex", e);
    	}
    }
    
    private DevMonitoringHistory getMonitoringHistoryModelById(Integer monitoringId) {
    	if(null == monitoringId){
    		return null;
    	}
    	DevMonitoringHistory devMonitoringHistory = null;
    	// A lookup failure is logged and returned as null, the same result as a missing row, so
    	// updateMonitoringHistory reports both cases as 数据为空.
    	try{
    		devMonitoringHistory = devMonitoringHistoryMapper.selectByPrimaryKey(monitoringId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getMonitoringHistoryModelById", e);
    		return null;
    	}
    	return devMonitoringHistory;
    }

    
    public DevMonitoringHistory getMonitoringHistoryModelByCode(Map<String, Object> map) {
    	// A null or empty filter map returns null without calling the mapper.
    	if (null == map || map.isEmpty()) {
    		return null;
    	}
    	DevMonitoringHistory devMonitoringHistory = null;
    	try {
    		devMonitoringHistory = devMonitoringHistoryMapper.getByCode(map);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getMonitoringHistoryModelByCode", e);
    		return null;
    	}
    	return devMonitoringHistory;
    }

    public void delMonitoringHistoryModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
    		return;
    	}
    	int num = 0;
    	try {
    		num = devMonitoringHistoryMapper.delByCode(map);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".delMonitoringHistoryModelByCode.ex", e);
    	}

    	// Exactly one deleted row counts as success. Zero rows (no match) or more than one both
    	// throw the .num code, and this check runs after the delete has executed.
    	if (1 != num) {
    		throw new ApiException(SYS_CODE + ".delMonitoringHistoryModelByCode.num");
    	}
    }
    private void deleteMonitoringHistoryModel(Integer monitoringId) throws ApiException {
    	if(null == monitoringId){
    		return;
    	}
    	int num = 0;
    	try{
    		num = devMonitoringHistoryMapper.deleteByPrimaryKey(monitoringId);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteMonitoringHistoryModel.ex", e);
    	}
    	
    	// Same exactly-one rule as the delete by code: an id with no row gives 0 and throws the
    	// .num code.
    	if(1 != num){
    		throw new ApiException(SYS_CODE+".deleteMonitoringHistoryModel.num");
    	}
    }

    private void updateMonitoringHistoryModel(DevMonitoringHistory devMonitoringHistory) throws ApiException {
    	if(null == devMonitoringHistory){
    		return;
    	}
    	try{
    		// The whole stamped model goes to the selective update; only a mapper exception fails
    		// this step.
    		devMonitoringHistoryMapper.updateByPrimaryKeySelective(devMonitoringHistory);
    	}catch(Exception e){
    		 throw new ApiException(SYS_CODE+".updateMonitoringHistoryModel.ex", e);
    	}
    }

    private void updateStateMonitoringHistoryModel(Integer monitoringId,Integer dataState,Integer oldDataState) throws ApiException {
    	// A null id or target state makes this a silent no-op. oldDataState may be null and is
    	// still passed in the parameter map under its key.
    	if(null == monitoringId || null == dataState){
    		return;
    	}
    	Map<String, Object> parmMap = new HashMap<String, Object>();
    	parmMap.put("monitoringId", monitoringId);
		parmMap.put("dataState", dataState);
		parmMap.put("oldDataState", oldDataState);
    	int num = 0;
    	try{
    		num = devMonitoringHistoryMapper.updateStateByPrimaryKey(parmMap);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateMonitoringHistoryModel.ex", e);
    	}
    	
    	// Success needs at least one updated row: 0 throws the .null code, while 2 or more is
    	// accepted, unlike the exactly-one rule of the deletes.
    	if(1 >num){
    		throw new ApiException(SYS_CODE+".updateStateMonitoringHistoryModel.null");
    	}
    }

    
    /**
	 * 把接口参数转换到模型参数
	 * 
	 * @param devMonitoringHistoryDomain
	 * @param devMonitoringHistory
	 * @return
	 */
    private DevMonitoringHistory makeMonitoringHistory(DevMonitoringHistoryDomain devMonitoringHistoryDomain, DevMonitoringHistory devMonitoringHistory) {
    	// Copy failures are wrapped and rethrown as an ApiException.
    	if(null == devMonitoringHistoryDomain){
    		return null;
    	}
    	// On update the loaded row is passed in, so the copy writes onto that same object and
    	// returns it; on save a fresh model is created here.
    	if(null == devMonitoringHistory){
    		devMonitoringHistory =  new DevMonitoringHistory();
    	}
    	try {
    		BeanUtils.copyAllPropertys(devMonitoringHistory, devMonitoringHistoryDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".makeMonitoringHistory.ex", e);
		}
    	
    	return devMonitoringHistory;
    }
    
    private List<DevMonitoringHistory> queryMonitoringHistoryModelPage(Map<String, Object> parammap) {
    	try {
    		// Unlike the trend-chart query, a failure is not swallowed: it becomes an ApiException
    		// with the .ex suffix, so queryMonitoringHistoryPage fails instead of returning a null
    		// list.
    		return devMonitoringHistoryMapper.query(parammap);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".queryMonitoringHistoryModelPage.ex", e);
    	}
    }

    /**
     * A count failure is wrapped and rethrown as an ApiException.
     */
    private int countMonitoringHistory(Map<String, Object> map) {
    	  int count = 0;
    	  try {
    	  	    // The initial 0 is never returned after a failure, because the catch always
    	  	    // rethrows.
    	  	    count = devMonitoringHistoryMapper.count(map);
    	  } catch (Exception e) {
    	  	throw new ApiException(SYS_CODE+".countMonitoringHistory.ex", e);
    	  }
    	  return count;
    }
	
    
    @Override
    public String saveMonitoringHistory(DevMonitoringHistoryDomain devMonitoringHistoryDomain) throws ApiException {
        String checkStr = this.checkMonitoringHistory(devMonitoringHistoryDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveMonitoringHistory.checkMonitoringHistory", checkStr);
		}
		// checkMonitoringHistory has already rejected a null domain, so a model comes back and
		// getMonitoringCode below is reached with it. Defaults are applied after the copy, so
		// caller-supplied state, create time and code are kept.
		DevMonitoringHistory devMonitoringHistory = makeMonitoringHistory(devMonitoringHistoryDomain, null);
		this.setMonitoringHistoryDefault(devMonitoringHistory);
		this.saveMonitoringHistoryModel(devMonitoringHistory);
    	return devMonitoringHistory.getMonitoringCode();
    }

    @Override
    public void updateMonitoringHistoryState(Integer monitoringId,Integer dataState,Integer oldDataState) throws ApiException {
    	this.updateStateMonitoringHistoryModel(monitoringId,dataState,oldDataState);
    }
    
    @Override
    public void updateMonitoringHistory(DevMonitoringHistoryDomain devMonitoringHistoryDomain) throws ApiException {
      String checkStr = this.checkMonitoringHistory(devMonitoringHistoryDomain);
      if (StringUtils.isNotBlank(checkStr)){
        throw new ApiException(SYS_CODE + ".updateMonitoringHistory.checkMonitoringHistory", checkStr);
      }
      // The stored row is loaded by monitoringId first, so the domain values are copied onto the
      // complete existing record before the selective update.
      DevMonitoringHistory oldDevMonitoringHistory = this.getMonitoringHistoryModelById(devMonitoringHistoryDomain.getMonitoringId());
      if (null == oldDevMonitoringHistory) {
        throw new ApiException(SYS_CODE + ".updateMonitoringHistory.null", "数据为空");
      }
      DevMonitoringHistory devMonitoringHistory = this.makeMonitoringHistory(devMonitoringHistoryDomain,
        oldDevMonitoringHistory);
      this.setMonitoringHistoryUpdataDefault(devMonitoringHistory);
      this.updateMonitoringHistoryModel(devMonitoringHistory);
    }
    
    @Override
    public DevMonitoringHistory getMonitoringHistory(Integer monitoringId) {
    	return this.getMonitoringHistoryModelById(monitoringId);
    }

    @Override
    public void deleteMonitoringHistory(Integer monitoringId) throws ApiException {
    	this.deleteMonitoringHistoryModel(monitoringId);
    }
    
    @Override
    public QueryResult<DevMonitoringHistory> queryMonitoringHistoryPage(Map<String, Object> map) {
    	// The list is fetched before the count, both with the same filter map in separate mapper
    	// calls. If either throws, the whole page call fails. The PageTools built here carries
    	// only the record count.
    	List<DevMonitoringHistory> list = this.queryMonitoringHistoryModelPage(map);
        QueryResult<DevMonitoringHistory> result = new QueryResult<DevMonitoringHistory>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countMonitoringHistory(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

	@Override
	public DevMonitoringHistory getMonitoringHistoryByCode(Map<String, Object> map) {
		return this.getMonitoringHistoryModelByCode(map);
	}

	@Override
	public void delMonitoringHistoryByCode(Map<String, Object> map) throws ApiException {
		this.delMonitoringHistoryModelByCode(map);
	}
	
	//查询趋势图数据
	private List<Map<String, Object>> queryTrendChartListModel(Map<String, Object> parammap) {
		// Each trend row comes back as a column-to-value map. A query failure is logged and
		// returned as null rather than thrown, unlike the paging queries.
		try {
			return devMonitoringHistoryMapper.queryTrendChartList(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryTrendChartListModel", e);
			return null;
		}
	}

	@Override
	public List<Map<String, Object>> queryTrendChartList(Map<String, Object> paramMap) {
		return queryTrendChartListModel(paramMap);
	}
	
}
