/*
 * Service layer for AmmMGroup records. Each public operation checks or forwards its arguments,
 * copies the domain object into an AmmMGroup model through BeanUtils, stamps audit fields and
 * passes the model to the injected ammMGroupMapper, which must be set through its setter first.
 * Failures on the write paths (save, update, delete, state change) become ApiException, while the
 * read paths (get, query, count, system date) log and return null or zero. A failed property copy
 * comes back as null, and both save and update turn that null into an ApiException before any
 * database write.
 */
package com.talvibex.laser.service.monitor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.dao.AmmMGroupMapper;
import com.talvibex.laser.service.monitor.domain.AmmMGroupDomain;
import com.talvibex.laser.service.monitor.model.AmmMGroup;
import com.talvibex.laser.service.monitor.service.AmmMGroupService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmmMGroupServiceImpl extends BaseServiceImpl implements AmmMGroupService {
	/**
	 * Prefix for every log entry and ApiException code in this class; the method name and a reason
	 * suffix such as .ex, .num or .null are appended to it.
	 */
	public static final String SYS_CODE = "amm.MConstants.AmmMGroupServiceImpl";
    private AmmMGroupMapper ammMGroupMapper;
    public void setAmmMGroupMapper(AmmMGroupMapper ammMGroupMapper) {
        this.ammMGroupMapper = ammMGroupMapper;
    }

    /**
     * Reads the current time from the database, not the JVM clock; on failure it logs and returns
     * null, and callers store that null as the timestamp.
     */
    private Date getSysDate(){
	  	try{
	  		return this.ammMGroupMapper.selectSysDate();
	  	}catch(Exception e){
	  		 logger.error(SYS_CODE +".getSysDate", e);
	  	}
	  	return null;
	  } 

	/**
	 * Gives a non-empty message only for a null domain and an empty string otherwise; callers
	 * reject any non-blank result.
	 */
	private String checkMGroup(AmmMGroupDomain ammMGroupDomain){
		String r="";
        if (null == ammMGroupDomain) {
            return "参数为空";
        }
        return r;
	}


    /**
     * Defaults for a new row: dataState 0 and a database-time gmtCreate only when unset, and
     * gmtModified in all cases. Each getSysDate call is its own query, so gmtCreate and
     * gmtModified may differ slightly.
     */
    private void setMGroupDefault(AmmMGroup ammMGroup){
        if (null == ammMGroup) {
            return;
        }
        if (null == ammMGroup.getDataState()) {
            ammMGroup.setDataState(0);
        }
        if (null == ammMGroup.getGmtCreate()) {
            ammMGroup.setGmtCreate(getSysDate());
        }
        ammMGroup.setGmtModified(getSysDate());
    }

 	private int getMaxCode(){
 		int r=0;
	  	try{
	  		return this.ammMGroupMapper.getMaxCode();
	  	}catch(Exception e){
	  		 logger.error(SYS_CODE +".getMaxCode", e);
	  	}
	  	return r;
	  }
    /**
     * Updates refresh only gmtModified; gmtCreate and dataState stay as the loaded row and the
     * domain copy left them.
     */
    private void setMGroupUpdataDefault(AmmMGroup ammMGroup){
        if (null == ammMGroup) {
            return;
        }
        ammMGroup.setGmtModified(getSysDate());
    }

    private void saveMGroupModel(AmmMGroup ammMGroup) throws ApiException {
        if (null == ammMGroup) {
            return;
        }
        try{
            ammMGroupMapper.insert(ammMGroup);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveMGroupModel.ex", e);
        }
    }

    private AmmMGroup getMGroupModelById(Integer groupId) {
        if (null == groupId) {
            return null;
        }
        try{
            return ammMGroupMapper.selectByPrimaryKey(groupId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getMGroupModelById", e);
            return null;
        }
    }

    private void deleteMGroupModel(Integer groupId) throws ApiException {
        if (null == groupId) {
            return;
        }
        int rows = 0;
        try{
            rows = ammMGroupMapper.deleteByPrimaryKey(groupId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteMGroupModel.ex", e);
        }
        // Exactly one row must be deleted: an id already removed gives 0 rows and the .num
        // ApiException. A null id returns earlier without any error.
        if(1!=rows){
            throw new ApiException(SYS_CODE + ".deleteMGroupModel.num");
        }
    }

    private void updateMGroupModel(AmmMGroup ammMGroup) throws ApiException {
        if (null == ammMGroup) {
            return ;
        }
        try{
            ammMGroupMapper.updateByPrimaryKeySelective(ammMGroup);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateMGroupModel.ex", e);
        }
    }

    /**
     * Sets the data state alone, through a map with keys groupId, dataState and oldDataState that
     * the mapper statement reads; oldDataState may be null and is still passed. A null id or a
     * null new state makes this a silent no-op.
     */
    private void updateStateMGroupModel(Integer groupId,Integer dataState, Integer oldDataState) throws ApiException {
    	if (null == groupId || null == dataState) {
            return ;
        }
    	Map<String,Object> map = new HashMap<>();
    	map.put("groupId", groupId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	int rows = 0;
        try{
        	rows = ammMGroupMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateMGroupModel.ex", e);
        }
        // No affected row is reported as the .null ApiException, so a state change that touched
        // nothing does not pass silently.
        if(rows<=0){
        	throw new ApiException(SYS_CODE + ".updateStateMGroupModel.null");
        }
    }

    /**
     * Overlays the domain onto the existing model, or onto a fresh one when it is null. Copy
     * errors are logged and yield null.
     */
    private AmmMGroup makeMGroup(AmmMGroupDomain ammMGroupDomain, AmmMGroup ammMGroup) {
        if (null == ammMGroupDomain) {
            return null;
        }   
        if(null == ammMGroup){
        	 ammMGroup = new AmmMGroup();
        }
        try {
            // The model is the first argument and the domain the second, so the model receives the
            // domain's values.
            BeanUtils.copyAllPropertys(ammMGroup,ammMGroupDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeMGroup", e);
            return null;
        }
        return ammMGroup;
    }

    private List<AmmMGroup> queryMGroupModelPage(Map<String,Object> parammap) {
        try{
            return ammMGroupMapper.query(parammap);
        }catch(Exception e){
            logger.error(SYS_CODE + ".queryMGroupModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and turned into 0, which becomes the record count in
     * queryMGroupPage.
     */
    private int countMGroup(Map<String,Object> paramMap) {
    	int r=0;
        try {
            r = ammMGroupMapper.count(paramMap);
        }catch(Exception e){
            logger.error(SYS_CODE+".countMGroup", e);
        }
        return r;
    }

    @Override
    public void saveMGroup(AmmMGroupDomain ammMGroupDomain) throws ApiException {
        String checkStr = checkMGroup(ammMGroupDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveMGroup.checkMGroup",checkStr);
        }
        AmmMGroup ammMGroup = makeMGroup(ammMGroupDomain,null);
        // A failed copy comes back as null, and this check turns it into a checked ApiException
        // before any default is set or any insert runs.
        if(null == ammMGroup){
            throw new ApiException(SYS_CODE + ".saveMGroup.makeMGroup");
        }
        setMGroupDefault(ammMGroup);
        saveMGroupModel(ammMGroup);
    }

    @Override
    public void updateMGroupState(Integer groupId,Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMGroupModel(groupId,dataState,oldDataState);
    }

    @Override
    public void updateMGroup(AmmMGroupDomain ammMGroupDomain) throws ApiException {
        String checkStr = checkMGroup(ammMGroupDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateMGroup.checkMGroup",checkStr);
        }
        // A missing id and a failed lookup both give null and end in the .null ApiException.
        AmmMGroup oldAmmMGroup = getMGroupModelById(ammMGroupDomain.getGroupId());
        if(null == oldAmmMGroup){
            throw new ApiException(SYS_CODE + ".updateMGroup.null","数据为空");
        }
        // The loaded object is filled in place and returned, so on success newAmmMGroup and
        // oldAmmMGroup are the same instance.
        AmmMGroup newAmmMGroup = makeMGroup(ammMGroupDomain, oldAmmMGroup);
        // When the copy fails the update stops here and nothing is written to the database.
        if(null == newAmmMGroup){
            throw new ApiException(SYS_CODE + ".updateMGroup.makeMGroup");
        }
        setMGroupUpdataDefault(newAmmMGroup);
        updateMGroupModel(newAmmMGroup);
    }
    
    @Override
    public AmmMGroup getMGroup(Integer groupId) {
        return getMGroupModelById(groupId);
    }

    @Override
    public void deleteMGroup(Integer groupId) throws ApiException {
        deleteMGroupModel(groupId);
    }

    @Override
    public QueryResult<AmmMGroup> queryMGroupPage(Map<String,Object> paramMap) {
        // The list and the count are separate mapper calls with the same parameters; a failed
        // query leaves the list null, a failed count gives 0, and neither raises an error. Only
        // the record count is set on the PageTools.
        List<AmmMGroup> list = queryMGroupModelPage(paramMap);
        QueryResult<AmmMGroup> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countMGroup(paramMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }


}
