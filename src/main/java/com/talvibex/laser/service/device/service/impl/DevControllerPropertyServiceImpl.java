/*
 * Manages controller-property rows through DevControllerPropertyMapper, routing each public
 * service call to a private helper that wraps one mapper call. Saves and updates follow the same
 * path: null-check the domain, copy it onto a model with BeanUtils, fill defaults and timestamps
 * from the database clock, then insert or selectively update. Each update then writes a
 * property-history entry through DevPropertyHistoryService. Reads log and return null or 0 when
 * the mapper fails, while writes wrap failures in ApiException keyed by SYS_CODE.
 */
package com.talvibex.laser.service.device.service.impl;

import com.talvibex.laser.service.device.DeviceConstants;
import com.talvibex.laser.service.device.dao.DevControllerPropertyMapper;
import com.talvibex.laser.service.device.domain.DevControllerPropertyDomain;
import com.talvibex.laser.service.device.domain.DevPropertyHistoryDomain;
import com.talvibex.laser.service.device.model.DevControllerProperty;
import com.talvibex.laser.service.device.service.DevControllerPropertyService;
import com.talvibex.laser.service.device.service.DevPropertyHistoryService;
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

import org.springframework.beans.factory.annotation.Autowired;

public class DevControllerPropertyServiceImpl extends BaseServiceImpl implements DevControllerPropertyService {

    /**
     * Prefix for every log key and ApiException code raised here, so a code such as
     * device.DevControllerPropertyServiceImpl.deleteControllerPropertyModel.num points straight at
     * the failing helper.
     */
    public static final String SYS_CODE = "device.DevControllerPropertyServiceImpl";
    
    private DevControllerPropertyMapper devControllerPropertyMapper;

    @Autowired
    private DevPropertyHistoryService propertyHistoryService;

    public void setDevControllerPropertyMapper(DevControllerPropertyMapper devControllerPropertyMapper) {
        this.devControllerPropertyMapper = devControllerPropertyMapper;
    }
    /**
     * Reads the current time from the database, so create and modify stamps follow the database
     * clock; on failure it logs and returns null, which then lands in the timestamp fields.
     */
    private Date getSysDate() {
    	try{
    		return devControllerPropertyMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    
	/**
     * 功能描述: 校验dev_controller_property
	 * @param devControllerPropertyDomain
     * @return 错误信息
	 */
	private String checkControllerProperty(DevControllerPropertyDomain devControllerPropertyDomain){
	    // An empty string means the input passed; callers reject any non-blank return, and only a
	    // null domain is rejected here.
	    String msg = "";
        if (null == devControllerPropertyDomain) 
        {
            return "参数为空";
        }
		return msg;
	}

	private void setControllerPropertyDefault(DevControllerProperty devControllerProperty){
        if(null==devControllerProperty){
            return;
        }
		// Only unset fields get defaults: a null dataState becomes 0 while a caller-supplied 2 is
		// kept, and the same holds for gmtCreate.
		if(null==devControllerProperty.getDataState()){
			devControllerProperty.setDataState(0);
		}
		if(null==devControllerProperty.getGmtCreate()){
			devControllerProperty.setGmtCreate(getSysDate());
		} 
		// The modified stamp is replaced on every save regardless of input, with its own database
		// call separate from the one for gmtCreate.
		devControllerProperty.setGmtModified(getSysDate());
		
		// A blank or missing code is replaced by the inherited UUID helper, so
		// saveControllerProperty has a code to return.
		if (StringUtils.isBlank(devControllerProperty.getControllerPropertyCode())) {
		    devControllerProperty.setControllerPropertyCode(createUUIDString());
		}
	}
	
	@SuppressWarnings("unused")
    private int getControllerPropertyMaxCode() {
    	try{
    		return devControllerPropertyMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getControllerPropertyMaxCode", e);
    		// Zero doubles as the error value, so a caller can't tell a real 0 from a failed
    		// query.
    		return 0;
    	}
    }
    
	 /**
     * 功能描述: 默认值设置
	 * @param devControllerProperty
	 */
	private void setControllerPropertyUpdataDefault(DevControllerProperty devControllerProperty){
        if(null==devControllerProperty){
            return;
        }
		// Update defaults touch only gmtModified; gmtCreate, dataState and the code keep what the
		// copy left on the model.
		devControllerProperty.setGmtModified(getSysDate());
	}
	
  //保存
    private void saveControllerPropertyModel(DevControllerProperty devControllerProperty) throws ApiException {
        if (null == devControllerProperty) {
            return;
        }
        try{
        	// Insert failures are rethrown, so a failed save never returns a code to the caller.
        	devControllerPropertyMapper.insert(devControllerProperty);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE+".saveControllerPropertyModel.ex", e);
	    }
    }
    
    // 根据ID获取
    private DevControllerProperty getControllerPropertyModelById(Integer controllerPropertyId) {
        // A null id skips the database and reads as not found, which the update methods turn into
        // their .null exception.
        if(null == controllerPropertyId){
            return null;
        }
        try{
        	return devControllerPropertyMapper.selectByPrimaryKey(controllerPropertyId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getControllerPropertyModelById", e);
            return null;
        }
    }
    
    // 根据Code获取
    public DevControllerProperty getControllerPropertyModelByCode(Map<String, Object> map) {
        // Null or empty maps return null without querying the mapper.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return devControllerPropertyMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getControllerPropertyModelByCode", e);
            return null;
        }
    }
    // 根据Code删除
    public void delControllerPropertyModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = devControllerPropertyMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delControllerPropertyModelByCode.ex", e);
        }
        // Exactly one row must be deleted: no match and a code matching two rows both raise the
        // .num exception.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delControllerPropertyModelByCode.num");
        }
    }
    //删除
    private void deleteControllerPropertyModel(Integer controllerPropertyId) throws ApiException {
        if(null == controllerPropertyId){
            return;
        }
        int num=0;
        try{
        	num = devControllerPropertyMapper.deleteByPrimaryKey(controllerPropertyId);
	    }catch (Exception e) {
	        throw new ApiException(SYS_CODE+".deleteControllerPropertyModel.ex", e);
	    }
        // Same one-row rule as the code-based delete; a missing id raises .num, while a null id
        // returns quietly with nothing deleted.
        if( 1 !=num){
            throw new ApiException(SYS_CODE+".deleteControllerPropertyModel.num");
        }
    }
    
    //更新
    private void updateControllerPropertyModel(DevControllerProperty devControllerProperty) throws ApiException {
        if (null == devControllerProperty) {
            return;
        }
        try{
        	// Selective update writes only non-null model fields, which is why the update methods
        	// copy onto the loaded row first.
        	devControllerPropertyMapper.updateByPrimaryKeySelective(devControllerProperty);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE+".updateControllerPropertyModel.ex", e);
	    }
    }
    //更新状态和历史状态
    private void updateStateControllerPropertyModel(Integer controllerPropertyId,Integer dataState,Integer oldDataState) throws ApiException {
        // Both id and new state are required, but oldDataState may be null and is handed to the
        // mapper as is.
        if(null == controllerPropertyId || null==dataState){
            return;
        }
        int num=0;
        // For id 5 moving from state 0 to 1 the map holds controllerPropertyId 5, dataState 1 and
        // oldDataState 0.
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("controllerPropertyId", controllerPropertyId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        try{
        	num=devControllerPropertyMapper.updateStateByPrimaryKey(paramMap);
	    }catch (Exception e) {
	        throw new ApiException(SYS_CODE+".updateStateControllerPropertyModel.ex", e);
	    }
        // Zero affected rows raise the .null exception; any positive count is accepted.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateControllerPropertyModel.null");
        }
    }
    
    //将domain转换为model，传入model检测是否为空，如果是空，则new一个新的
    private DevControllerProperty makeControllerProperty(DevControllerPropertyDomain devControllerPropertyDomain,DevControllerProperty devControllerProperty) {
        if (null == devControllerPropertyDomain) {
            return null;
        }
        // Saves pass null and get a fresh model; updates pass the loaded row so fields the domain
        // does not overwrite keep their stored values.
        if(null==devControllerProperty){
        	devControllerProperty = new DevControllerProperty();
        }
        try {
            BeanUtils.copyAllPropertys(devControllerProperty, devControllerPropertyDomain);
            return devControllerProperty;
        } catch (Exception e) {
            // Copy failures are logged and yield null instead of an exception.
            logger.error(SYS_CODE+".makeControllerProperty", e);
            return null;
        }
    }
    
    
    //根据条件搜索
    private List<DevControllerProperty> queryControllerPropertyModelPage(Map<String, Object> parammap) {
        try {
            return devControllerPropertyMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryControllerPropertyModel", e);
            return null;
        }
    }
    
    //List
    private List<DevControllerProperty> queryControllerPropertyListModel(Map<String, Object> parammap) {
        try {
            return devControllerPropertyMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryControllerPropertyListModel", e);
            return null;
        }
    }
    
    //统计
    private int countControllerProperty(Map<String, Object> map) {
        // Failures leave count at 0, so a failed count reports an empty total instead of throwing.
        int count=0;
        try {
            count=devControllerPropertyMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countControllerProperty", e);
        }
        return count;
    }

    //保存
	@Override
	public String saveControllerProperty(DevControllerPropertyDomain devControllerPropertyDomain) throws ApiException {
	    // Validation, mapping, defaults and insert run in this order because defaults need the
	    // mapped model and the returned code may be the one generated during defaults.
	    String msg=checkControllerProperty(devControllerPropertyDomain);
        if (StringUtils.isNotBlank(msg)) 
        {
            throw new ApiException(SYS_CODE+".saveControllerProperty.checkControllerProperty", msg);
        }
        DevControllerProperty devControllerProperty = makeControllerProperty(devControllerPropertyDomain, null);
        setControllerPropertyDefault(devControllerProperty);
        saveControllerPropertyModel(devControllerProperty);
        return devControllerProperty.getControllerPropertyCode();
	}
	
	//更新状态
	@Override
	public void updateControllerPropertyState(Integer controllerPropertyId,Integer dataState,Integer oldDataState) throws ApiException {
	    updateStateControllerPropertyModel( controllerPropertyId, dataState,oldDataState);
	}

	//更新
	@Override
	public void updateControllerProperty(DevControllerPropertyDomain devControllerPropertyDomain) throws ApiException {
	    String msg=checkControllerProperty(devControllerPropertyDomain);
        if (StringUtils.isNotBlank(msg)) 
        {
            throw new ApiException(SYS_CODE+".updateControllerProperty.checkControllerProperty", msg);
        }
        // Loads the stored row by the domain's id; the domain's fields are then copied onto this
        // same instance.
        DevControllerProperty oldDevControllerProperty = getControllerPropertyModelById(devControllerPropertyDomain.getControllerPropertyId());
        if (null == oldDevControllerProperty) 
        {
            throw new ApiException(SYS_CODE+".updateControllerProperty.null", "数据为空");
        }
        DevControllerProperty devControllerProperty = makeControllerProperty(devControllerPropertyDomain, oldDevControllerProperty);
        setControllerPropertyUpdataDefault(devControllerProperty);
        updateControllerPropertyModel(devControllerProperty);
        // History is saved after the update has run; errors inside it are only logged, so they
        // never abort or undo the update.
        savePropertyHistoryModel(oldDevControllerProperty);
	}
	
	// 保存属性更新历史
	private void savePropertyHistoryModel(DevControllerProperty oldDevControllerProperty) {
	    DevPropertyHistoryDomain devPropertyHistoryDomain = new DevPropertyHistoryDomain();
	    try {
            BeanUtils.copyAllPropertys(devPropertyHistoryDomain, oldDevControllerProperty);
            // Tags the entry with a fixed relevant type and links it to the property by its code;
            // the two-argument overload lets callers choose the type.
            devPropertyHistoryDomain.setRelevantType(DeviceConstants.PROP_HISTORY_RETYPE_1);
            devPropertyHistoryDomain.setRelevantCode(oldDevControllerProperty.getControllerPropertyCode());
            propertyHistoryService.savePropertyHistory(devPropertyHistoryDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".savePropertyHistory", e);
            // Exceptions are swallowed after logging and a stack trace, so update callers never
            // see history errors.
            e.printStackTrace();
        }
	}
	
	// 保存属性更新历史
	private void savePropertyHistoryModel(DevControllerProperty oldDevControllerProperty, Integer relevantType) {
	    DevPropertyHistoryDomain devPropertyHistoryDomain = new DevPropertyHistoryDomain();
	    try {
            BeanUtils.copyAllPropertys(devPropertyHistoryDomain, oldDevControllerProperty);
            devPropertyHistoryDomain.setRelevantType(relevantType);
            devPropertyHistoryDomain.setRelevantCode(oldDevControllerProperty.getControllerPropertyCode());
            propertyHistoryService.savePropertyHistory(devPropertyHistoryDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".savePropertyHistory", e);
            e.printStackTrace();
        }
	}

	
	
	
	//根据属性id获取
	@Override
	public DevControllerProperty getControllerProperty(Integer controllerPropertyId) {
		return getControllerPropertyModelById(controllerPropertyId);
	}
	
	//删除
	@Override
	public void deleteControllerProperty(Integer controllerPropertyId) throws ApiException{
		deleteControllerPropertyModel(controllerPropertyId);
	}
	
	//根据条件查询（分页）
	@Override
	public QueryResult<DevControllerProperty> queryControllerPropertyPage(Map<String, Object> map) {
		// List and count run separately with the same map; if the list query fails the result
		// carries a null list beside whatever count was read.
		List<DevControllerProperty> devControllerPropertyList = queryControllerPropertyModelPage(map);
		QueryResult<DevControllerProperty> queryResult = new QueryResult<DevControllerProperty>();
		PageTools pageTools=new PageTools();
		// Only the record count is set on PageTools; no page number or size is filled here.
		pageTools.setRecordCount(countControllerProperty(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(devControllerPropertyList);
		return queryResult;
	}

	//根据code查询
	@Override
	public DevControllerProperty getControllerPropertyByCode(Map<String, Object> map) {
		return getControllerPropertyModelByCode(map);
	}

	//根据code删除
	@Override
	public void delControllerPropertyByCode(Map<String, Object> map) throws ApiException{
		delControllerPropertyModelByCode(map);
	}

	//根据条件搜索（不分页）
	@Override
	public List<DevControllerProperty> queryControllerPropertyList(Map<String, Object> map) {
		List<DevControllerProperty> list=queryControllerPropertyListModel(map);
		return list;
	}
	
	//根据条件获取属性列表
	private List<DevControllerProperty> queryControllerPropertyByConModel(Map<String, Object> parammap) {
        try {
            return devControllerPropertyMapper.queryByCon(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryControllerPropertyByConModel", e);
            return null;
        }
    }
	@Override
	public List<DevControllerProperty> queryControllerPropertyByCon(Map<String, Object> map) {
		return queryControllerPropertyByConModel(map);
	}
	
	/**
	 * Same flow as the one-argument update, except the history entry is tagged with the caller's
	 * relevantType.
	 */
	@Override
    public void updateControllerProperty(DevControllerPropertyDomain devControllerPropertyDomain, Integer relevantType)
            throws ApiException {
        String msg=checkControllerProperty(devControllerPropertyDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateControllerProperty.checkControllerProperty", msg);
        }
        DevControllerProperty oldDevControllerProperty = getControllerPropertyModelById(
                devControllerPropertyDomain.getControllerPropertyId());
        if (null == oldDevControllerProperty) {
            throw new ApiException(SYS_CODE + ".updateControllerProperty.null", "数据为空");
        }
        DevControllerProperty devControllerProperty = makeControllerProperty(devControllerPropertyDomain,
                oldDevControllerProperty);
        setControllerPropertyUpdataDefault(devControllerProperty);
        updateControllerPropertyModel(devControllerProperty);
        savePropertyHistoryModel(oldDevControllerProperty, relevantType);
    }

}
