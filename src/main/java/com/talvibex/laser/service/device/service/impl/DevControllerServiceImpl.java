/*
 * Manages controller rows through DevControllerMapper, routing each public call to a private
 * helper that wraps one mapper call. Saves and updates null-check the domain, copy it onto a
 * model, stamp times from the database clock, then insert or selectively update; no history entry
 * is written. Reads log and return null or 0 on failure, while writes and domain copying raise
 * ApiException keyed by SYS_CODE. The paged query and the unpaged list call different mapper
 * queries, query and queryList.
 */
package com.talvibex.laser.service.device.service.impl;

import com.talvibex.laser.service.device.dao.DevControllerMapper;
import com.talvibex.laser.service.device.domain.DevControllerDomain;
import com.talvibex.laser.service.device.model.DevController;
import com.talvibex.laser.service.device.service.DevControllerService;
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

public class DevControllerServiceImpl extends BaseServiceImpl implements DevControllerService {
    
    public static final String SYS_CODE = "device.DevControllerServiceImpl";
   
    /**
     * Set only through the setter; every helper uses it, so it must be injected before any call.
     */
    private DevControllerMapper devControllerMapper;
    
    public void setDevControllerMapper(DevControllerMapper devControllerMapper) {
        this.devControllerMapper = devControllerMapper;
    }
    /**
     * On failure logs and returns null, which then becomes the stored timestamp.
     */
    private Date getSysDate() {
    	try{
    		return devControllerMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    
	/**
     * 功能描述: 校验dev_controller
	 * @param devControllerDomain
     * @return 错误信息
	 */
	private String checkController(DevControllerDomain devControllerDomain){
	    // Only a null domain is rejected; an empty string tells callers the input passed.
	    String msg = "";
        if (null == devControllerDomain) 
        {
            return "参数为空";
        }
		return msg;
	}

	private void setControllerDefault(DevController devController){
        if(null==devController){
            return;
        }
		// Defaults apply only to unset fields: a null dataState becomes 0 and an existing
		// gmtCreate is kept, while gmtModified is always replaced.
		if(null==devController.getDataState()){
			devController.setDataState(0);
		}
		if(null==devController.getGmtCreate()){
			devController.setGmtCreate(getSysDate());
		} 
		devController.setGmtModified(getSysDate());
		
		// A blank code gets a generated UUID so saveController can return one.
		if (StringUtils.isBlank(devController.getControllerCode())) {
		    devController.setControllerCode(createUUIDString());
		}
	}
	
	@SuppressWarnings("unused")
    private int getControllerMaxCode() {
    	try{
    		return devControllerMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getControllerMaxCode", e);
    		// Returns 0 both for a real 0 and for a failed query.
    		return 0;
    	}
    }
    
	 /**
     * 功能描述: 默认值设置
	 * @param devController
	 */
	private void setControllerUpdataDefault(DevController devController){
        if(null==devController){
            return;
        }
		devController.setGmtModified(getSysDate());
	}
	
  //保存
    private void saveControllerModel(DevController devController) throws ApiException {
        if (null == devController) {
            return;
        }
        try{
        	// Insert errors propagate as ApiException, so no code is returned for a failed save.
        	devControllerMapper.insert(devController);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE+".saveControllerModel.ex", e);
	    }
    }
    
    // 根据ID获取
    private DevController getControllerModelById(Integer controllerId) {
        if(null == controllerId){
            return null;
        }
        try{
        	return devControllerMapper.selectByPrimaryKey(controllerId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getControllerModelById", e);
            return null;
        }
    }
    
    // 根据Code获取
    public DevController getControllerModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without touching the database.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return devControllerMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getControllerModelByCode", e);
            return null;
        }
    }
    // 根据Code删除
    public void delControllerModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = devControllerMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delControllerModelByCode.ex", e);
        }
        // Requires exactly one deleted row; no match or several matches both raise .num.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delControllerModelByCode.num");
        }
    }
    //删除
    private void deleteControllerModel(Integer controllerId) throws ApiException {
        if(null == controllerId){
            return;
        }
        int num=0;
        try{
        	num = devControllerMapper.deleteByPrimaryKey(controllerId);
	    }catch (Exception e) {
	        throw new ApiException(SYS_CODE+".deleteControllerModel.ex", e);
	    }
        // Zero or many deleted rows raise .num, while a null id returns quietly.
        if( 1 !=num){
            throw new ApiException(SYS_CODE+".deleteControllerModel.num");
        }
    }
    
    //更新
    private void updateControllerModel(DevController devController) throws ApiException {
        if (null == devController) {
            return;
        }
        try{
        	// Only non-null model fields are written, which is why updates start from the loaded
        	// row.
        	devControllerMapper.updateByPrimaryKeySelective(devController);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE+".updateControllerModel.ex", e);
	    }
    }
    //更新状态和历史状态
    private void updateStateControllerModel(Integer controllerId,Integer dataState,Integer oldDataState) throws ApiException {
        if(null == controllerId || null==dataState){
            return;
        }
        int num=0;
        Map<String, Object> paramMap=new HashMap<String, Object>();
        // For controller 7 moving from state 0 to 1 the map holds controllerId 7, dataState 1 and
        // oldDataState 0; oldDataState may be null.
        paramMap.put("controllerId", controllerId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        try{
        	num=devControllerMapper.updateStateByPrimaryKey(paramMap);
	    }catch (Exception e) {
	        throw new ApiException(SYS_CODE+".updateStateControllerModel.ex", e);
	    }
        // Zero affected rows raise the .null exception; any positive count passes.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateControllerModel.null");
        }
    }
    
    //将domain转换为model，传入model检测是否为空，如果是空，则new一个新的
    private DevController makeController(DevControllerDomain devControllerDomain,DevController devController) {
        if (null == devControllerDomain) {
            return null;
        }
        // Saves pass null and get a new model; updates pass the stored row so fields the domain
        // does not overwrite keep their stored values.
        if(null==devController){
        	devController = new DevController();
        }
        try {
            // Copies from the domain onto the given model; for updates that is the loaded row.
            // Copy failures are logged and raised as an ApiException.
            BeanUtils.copyAllPropertys(devController, devControllerDomain);
            return devController;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeController", e);
            throw new ApiException(SYS_CODE+".makeController.ex", e);
        }
    }
    
    
    //根据条件搜索
    private List<DevController> queryControllerModelPage(Map<String, Object> parammap) {
        try {
            return devControllerMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryControllerModel", e);
            return null;
        }
    }
    
    //List
    private List<DevController> queryControllerListModel(Map<String, Object> parammap) {
        try {
            // Calls queryList rather than the paged helper's query, and logs under the same key as
            // queryControllerModelPage.
            return devControllerMapper.queryList(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryControllerModel", e);
            return null;
        }
    }
    
    //统计
    private int countController(Map<String, Object> map) {
        int count=0;
        try {
            count=devControllerMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countController", e);
        }
        return count;
    }

    //保存
	@Override
	public String saveController(DevControllerDomain devControllerDomain) throws ApiException {
	    String msg=checkController(devControllerDomain);
        if (StringUtils.isNotBlank(msg)) 
        {
            throw new ApiException(SYS_CODE+".saveController.checkController", msg);
        }
        // Because copy failures throw, defaults and insert here only run on a mapped model.
        DevController devController = makeController(devControllerDomain, null);
        setControllerDefault(devController);
        saveControllerModel(devController);
        return devController.getControllerCode();
	}
	
	//更新状态
	@Override
	public void updateControllerState(Integer controllerId,Integer dataState,Integer oldDataState) throws ApiException {
	    updateStateControllerModel( controllerId, dataState,oldDataState);
	}

	//更新
	@Override
	public void updateController(DevControllerDomain devControllerDomain) throws ApiException {
	    String msg=checkController(devControllerDomain);
        if (StringUtils.isNotBlank(msg)) 
        {
            throw new ApiException(SYS_CODE+".updateController.checkController", msg);
        }
        // A null id and an unknown id both end in the .null exception, since the lookup returns
        // null for either.
        DevController oldDevController = getControllerModelById(devControllerDomain.getControllerId());
        if (null == oldDevController) 
        {
            throw new ApiException(SYS_CODE+".updateController.null", "数据为空");
        }
        DevController devController = makeController(devControllerDomain, oldDevController);
        setControllerUpdataDefault(devController);
        updateControllerModel(devController);
	}

	
	
	
	//根据id获取
	@Override
	public DevController getController(Integer controllerId) {
		return getControllerModelById(controllerId);
	}
	
	//删除
	@Override
	public void deleteController(Integer controllerId) throws ApiException{
		deleteControllerModel(controllerId);
	}
	
	//根据条件查询（分页）
	@Override
	public QueryResult<DevController> queryControllerPage(Map<String, Object> map) {
		// List and count query separately with the same map; a failed list yields a null list next
		// to the count.
		List<DevController> devControllerList = queryControllerModelPage(map);
		QueryResult<DevController> queryResult = new QueryResult<DevController>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countController(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(devControllerList);
		return queryResult;
	}

	//根据code查询
	@Override
	public DevController getControllerByCode(Map<String, Object> map) {
		return getControllerModelByCode(map);
	}

	//根据code删除
	@Override
	public void delControllerByCode(Map<String, Object> map) throws ApiException{
		delControllerModelByCode(map);
	}

	//根据条件搜索（不分页）
	@Override
	public List<DevController> queryControllerList(Map<String, Object> map) {
		 return queryControllerListModel(map);
	}
}
