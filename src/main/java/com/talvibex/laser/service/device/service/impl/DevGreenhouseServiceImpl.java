/*
 * Provides create, read, update, state-change, delete, paging, list and max-number lookups for
 * greenhouse records. Each call goes through the injected DevGreenhouseMapper, which must be set
 * with its setter before any call. Saving copies the domain object onto a new model, fills
 * defaults, inserts it and returns its code. Updating loads the stored row by id, copies the
 * domain onto it, stamps the modified time and writes it back. Reads log failures and return null
 * or 0, while writes and deletes wrap failures in ApiException.
 */
package com.talvibex.laser.service.device.service.impl;

import com.talvibex.laser.service.device.dao.DevGreenhouseMapper;
import com.talvibex.laser.service.device.domain.DevGreenhouseDomain;
import com.talvibex.laser.service.device.model.DevGreenhouse;
import com.talvibex.laser.service.device.service.DevGreenhouseService;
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
 * <p> 类描述：大棚信息接口服务 服务实现 </p>
 */
public class DevGreenhouseServiceImpl extends BaseServiceImpl implements DevGreenhouseService {
	/**
	 * Prefix for every log tag and ApiException code raised here; each use appends the method name
	 * and sometimes a suffix such as .ex or .num.
	 */
	public static final String SYS_CODE = "device.DevGreenhouseServiceImpl";  
    /**
     * The only data-access dependency: every read and write in this class goes through it, and it
     * stays null until the setter is called.
     */
    private DevGreenhouseMapper devGreenhouseMapper;

	public void setDevGreenhouseMapper(DevGreenhouseMapper devGreenhouseMapper) {
		this.devGreenhouseMapper = devGreenhouseMapper;
	}
	
    /**
     * Takes the current time from a mapper query. A failure is logged and returned as null, so the
     * gmtCreate and gmtModified stamps set from it can end up null.
     */
    private Date getSysDate() {
    	try{
    		return devGreenhouseMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
 	}
    
    /**
     * 检查参数
     * @param devGreenhouseDomain
     * @return
     */
	private String checkGreenhouse(DevGreenhouseDomain devGreenhouseDomain) {
        // An empty string means the input passed. Callers test the result with isNotBlank, so only
        // a non-blank message aborts a save or update, and the null check below is the only check
        // made.
        String errorMsg = "";
        if(null == devGreenhouseDomain){
        	 errorMsg = "参数为空";
        	 return errorMsg;
        }
    
	    return errorMsg;
	}

	/***
	 * 设置默认值
	 * @param devGreenhouse
	 */
	private void setGreenhouseDefault(DevGreenhouse devGreenhouse) {
	  	if(null == devGreenhouse){
    		return;
    	} 
    	 // These defaults run after the domain values were copied in, so they fill only fields the
    	 // caller left unset; gmtModified is the exception and is always overwritten.
    	 if(null == devGreenhouse.getDataState()){
    		 devGreenhouse.setDataState(0);
    	 } 
    	 
    	 if(null == devGreenhouse.getGmtCreate()){
    		 devGreenhouse.setGmtCreate(this.getSysDate());
    	 } 
    	 
    	devGreenhouse.setGmtModified(this.getSysDate());
			// A blank code gets a fresh UUID string from the base class. This is the value
			// saveGreenhouse returns, so callers receive either the code they sent or the
			// generated one.
			if (StringUtils.isBlank(devGreenhouse.getGreenhouseCode())) {
				devGreenhouse.setGreenhouseCode(this.createUUIDString());
			}
		
    }
	
	/**
	 * 获取最大编号
	 * @return
	 */
	private int getGreenhouseMaxCode() {
		// Stays 0 when the mapper call throws, so a failure is logged and reported as 0.
		int i = 0;
		try{
			i = devGreenhouseMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getGreenhouseMaxCode", e);
		}
		return i;
	}
	
	/**
     * 设置修改默认值
     * @param devGreenhouse
     */
    private void setGreenhouseUpdataDefault(DevGreenhouse devGreenhouse) {
    	if(null == devGreenhouse){
    		return;
    	} 
    	// Only the modified time is refreshed on update; gmtCreate keeps the value loaded from the
    	// stored row.
    	devGreenhouse.setGmtModified(this.getSysDate());
    }
    
    
    
    /**
     * 保存对象
     * @param devGreenhouse
     * @throws ApiException
     */
    private void saveGreenhouseModel(DevGreenhouse devGreenhouse) throws ApiException {
    	if(null == devGreenhouse){
    		return;
    	}
    	
    	// Only an exception from the mapper fails the save; it is wrapped in an ApiException with
    	// the .ex suffix.
    	try{
    		devGreenhouseMapper.insert(devGreenhouse);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveGreenhouseModel.ex", e);
    	}
    }
    
    private DevGreenhouse getGreenhouseModelById(Integer greenhouseId) {
    	if(null == greenhouseId){
    		return null;
    	}
    	DevGreenhouse devGreenhouse = null;
    	// A lookup failure is logged and returned as null, the same result as a missing row, so
    	// updateGreenhouse reports both cases as 数据为空.
    	try{
    		devGreenhouse = devGreenhouseMapper.selectByPrimaryKey(greenhouseId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getGreenhouseModelById", e);
    		return null;
    	}
    	return devGreenhouse;
    }

    
    public DevGreenhouse getGreenhouseModelByCode(Map<String, Object> map) {
    	// A null or empty filter map returns null without touching the mapper.
    	if (null == map || map.isEmpty()) {
    		return null;
    	}
    	DevGreenhouse devGreenhouse = null;
    	try {
    		devGreenhouse = devGreenhouseMapper.getByCode(map);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getGreenhouseModelByCode", e);
    		return null;
    	}
    	return devGreenhouse;
    }

    public void delGreenhouseModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
    		return;
    	}
    	int num = 0;
    	try {
    		num = devGreenhouseMapper.delByCode(map);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".delGreenhouseModelByCode.ex", e);
    	}

    	// Exactly one deleted row counts as success. Zero rows (no match) or more than one both
    	// raise an ApiException with the .num suffix, and this check runs after the mapper call
    	// has already run.
    	if (1 != num) {
    		throw new ApiException(SYS_CODE + ".delGreenhouseModelByCode.num");
    	}
    }
    private void deleteGreenhouseModel(Integer greenhouseId) throws ApiException {
    	if(null == greenhouseId){
    		return;
    	}
    	int num = 0;
    	try{
    		num = devGreenhouseMapper.deleteByPrimaryKey(greenhouseId);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteGreenhouseModel.ex", e);
    	}
    	
    	// Same exactly-one rule as the delete by code: an id with no row gives 0 and throws the
    	// .num code.
    	if(1 != num){
    		throw new ApiException(SYS_CODE+".deleteGreenhouseModel.num");
    	}
    }

    private void updateGreenhouseModel(DevGreenhouse devGreenhouse) throws ApiException {
    	if(null == devGreenhouse){
    		return;
    	}
    	try{
    		// The model stamped by setGreenhouseUpdataDefault is passed whole to the selective
    		// update; only a mapper exception fails this step.
    		devGreenhouseMapper.updateByPrimaryKeySelective(devGreenhouse);
    	}catch(Exception e){
    		 throw new ApiException(SYS_CODE+".updateGreenhouseModel.ex", e);
    	}
    }

    private void updateStateGreenhouseModel(Integer greenhouseId,Integer dataState,Integer oldDataState) throws ApiException {
    	// A null id or target state makes this a silent no-op. oldDataState may be null and is
    	// still put into the parameter map.
    	if(null == greenhouseId || null == dataState){
    		return;
    	}
    	Map<String, Object> parmMap = new HashMap<String, Object>();
    	parmMap.put("greenhouseId", greenhouseId);
		parmMap.put("dataState", dataState);
		parmMap.put("oldDataState", oldDataState);
    	int num = 0;
    	try{
    		num = devGreenhouseMapper.updateStateByPrimaryKey(parmMap);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateGreenhouseModel.ex", e);
    	}
    	
    	// Unlike the deletes, success here needs at least one updated row: 0 throws the .null
    	// code, while 2 or more is accepted.
    	if(1 >num){
    		throw new ApiException(SYS_CODE+".updateStateGreenhouseModel.null");
    	}
    }

    
    /**
	 * 把接口参数转换到模型参数
	 * 
	 * @param devGreenhouseDomain
	 * @param devGreenhouse
	 * @return
	 */
    private DevGreenhouse makeGreenhouse(DevGreenhouseDomain devGreenhouseDomain, DevGreenhouse devGreenhouse) {
    	// Throws an ApiException when copying fails, so saveGreenhouse and updateGreenhouse stop
    	// before writing anything.
    	if(null == devGreenhouseDomain){
    		return null;
    	}
    	// For an update the loaded row is passed in, so the copy writes onto that same object,
    	// which is then returned; for a save a new model is created here.
    	if(null == devGreenhouse){
    		devGreenhouse =  new DevGreenhouse();
    	}
    	try {
    		BeanUtils.copyAllPropertys(devGreenhouse, devGreenhouseDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".makeGreenhouse.ex", e);
		}
    	
    	return devGreenhouse;
    }
    
    private List<DevGreenhouse> queryGreenhouseModelPage(Map<String, Object> parammap) {
    	try {
    		// A query failure is logged and returned as null, so queryGreenhousePage can return a
    		// null list next to a record count.
    		return devGreenhouseMapper.query(parammap);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE+".queryGreenhouseModel", e);
    		return null;
    	}
    }

	private List<DevGreenhouse> queryGreenhouseListModel(Map<String, Object> parammap) {
		try {
			// Failures are logged under the same .queryGreenhouseModel tag as the page query and
			// return null.
			return devGreenhouseMapper.queryList(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryGreenhouseModel", e);
			return null;
		}
	}
    
    private int countGreenhouse(Map<String, Object> map) {
    	  int count = 0;
    	  try {
    	  	    // A count failure is logged and reported as 0 records.
    	  	    count = devGreenhouseMapper.count(map);
    	  } catch (Exception e) {
    	  	logger.error(SYS_CODE+".countGreenhouse", e);
    	  }
    	  return count;
    }
	
    
    @Override
    public String saveGreenhouse(DevGreenhouseDomain devGreenhouseDomain) throws ApiException {
        String checkStr = this.checkGreenhouse(devGreenhouseDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveGreenhouse.checkGreenhouse", checkStr);
		}
		// checkGreenhouse has already rejected a null domain, so makeGreenhouse returns a model
		// and the getGreenhouseCode call below is safe to reach. Defaults are applied after the
		// copy, so values sent by the caller win.
		DevGreenhouse devGreenhouse = makeGreenhouse(devGreenhouseDomain, null);
		this.setGreenhouseDefault(devGreenhouse);
		this.saveGreenhouseModel(devGreenhouse);
    	return devGreenhouse.getGreenhouseCode();
    }

    @Override
    public void updateGreenhouseState(Integer greenhouseId,Integer dataState,Integer oldDataState) throws ApiException {
    	this.updateStateGreenhouseModel(greenhouseId,dataState,oldDataState);
    }
    
    @Override
    public void updateGreenhouse(DevGreenhouseDomain devGreenhouseDomain) throws ApiException {
      String checkStr = this.checkGreenhouse(devGreenhouseDomain);
      if (StringUtils.isNotBlank(checkStr)){
        throw new ApiException(SYS_CODE + ".updateGreenhouse.checkGreenhouse", checkStr);
      }
      // The stored row is loaded by id first, so the domain values are copied onto the complete
      // existing record before the selective update.
      DevGreenhouse oldDevGreenhouse = this.getGreenhouseModelById(devGreenhouseDomain.getGreenhouseId());
      if (null == oldDevGreenhouse) {
        throw new ApiException(SYS_CODE + ".updateGreenhouse.null", "数据为空");
      }
      DevGreenhouse devGreenhouse = this.makeGreenhouse(devGreenhouseDomain,
        oldDevGreenhouse);
      this.setGreenhouseUpdataDefault(devGreenhouse);
      this.updateGreenhouseModel(devGreenhouse);
    }
    
    @Override
    public DevGreenhouse getGreenhouse(Integer greenhouseId) {
    	return this.getGreenhouseModelById(greenhouseId);
    }

    @Override
    public void deleteGreenhouse(Integer greenhouseId) throws ApiException {
    	this.deleteGreenhouseModel(greenhouseId);
    }
    
    @Override
    public QueryResult<DevGreenhouse> queryGreenhousePage(Map<String, Object> map) {
    	List<DevGreenhouse> list = this.queryGreenhouseModelPage(map);
        QueryResult<DevGreenhouse> result = new QueryResult<DevGreenhouse>();
        PageTools pt = new PageTools();
        // The same filter map drives both the list and the count, run as two separate mapper
        // calls. The PageTools built here carries only the record count.
        pt.setRecordCount(this.countGreenhouse(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

	@Override
	public DevGreenhouse getGreenhouseByCode(Map<String, Object> map) {
		return this.getGreenhouseModelByCode(map);
	}

	@Override
	public void delGreenhouseByCode(Map<String, Object> map) throws ApiException {
		this.delGreenhouseModelByCode(map);
	}

	@Override
	public List<DevGreenhouse> queryGreenhouseList(Map<String, Object> map) {
		return queryGreenhouseListModel(map);
	}

	int getMaxGreenhouseNoModel(Map<String, Object> params) {
		int num = 0;
		try {
			// Returns the mapper's value directly; num stays 0 and is returned only when the call
			// throws.
			return devGreenhouseMapper.getMaxGreenhouseNo(params);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxGreenhouseNoModel", e);
		}
		return num;
	}

	@Override
	public int getMaxGreenhouseNo(Map<String, Object> params) {
		return getMaxGreenhouseNoModel(params);
	}
	
}
