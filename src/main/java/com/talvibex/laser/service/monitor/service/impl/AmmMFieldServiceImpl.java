/*
 * Service layer for AmmMField records. Each public operation checks or forwards its arguments,
 * copies the domain object into an AmmMField model through BeanUtils, fills in audit fields and
 * hands the model to the injected ammMFieldMapper, which must be set through its setter before any
 * call. Write paths (save, update, delete, state change) wrap mapper exceptions in ApiException,
 * while read paths (get, query, count, system date) log the failure and return null or zero.
 * Updates load the stored row first and overlay the domain's properties onto it, so the stored row
 * is the base for every update.
 */
package com.talvibex.laser.service.monitor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.dao.AmmMFieldMapper;
import com.talvibex.laser.service.monitor.domain.AmmMFieldDomain;
import com.talvibex.laser.service.monitor.model.AmmMField;
import com.talvibex.laser.service.monitor.service.AmmMFieldService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmmMFieldServiceImpl extends BaseServiceImpl implements AmmMFieldService {
	/**
	 * Prefix for every log entry and ApiException code in this class; the method name and a reason
	 * suffix such as .ex, .num or .null are appended to it.
	 */
	public static final String SYS_CODE = "amm.MConstants.AmmMFieldServiceImpl";
    private AmmMFieldMapper ammMFieldMapper;
    public void setAmmMFieldMapper(AmmMFieldMapper ammMFieldMapper) {
        this.ammMFieldMapper = ammMFieldMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on failure it logs and
     * returns null, so a caller may end up storing null timestamps.
     */
    private Date getSysDate(){
	  	try{
	  		return this.ammMFieldMapper.selectSysDate();
	  	}catch(Exception e){
	  		 logger.error(SYS_CODE +".getSysDate", e);
	  	}
	  	return null;
	  } 

	/**
	 * Gives an empty string when the domain is present and a non-empty message only when it is
	 * null; callers treat any non-blank result as a failed check.
	 */
	private String checkMField(AmmMFieldDomain ammMFieldDomain){
		String r="";
        if (null == ammMFieldDomain) {
            return "参数为空";
        }
        return r;
	}


    /**
     * Prepares a new model for insert: dataState defaults to 0 and gmtCreate to the database time
     * only when they are unset, while gmtModified is always overwritten. The two getSysDate calls
     * are separate queries, so the two stamps can differ slightly.
     */
    private void setMFieldDefault(AmmMField ammMField){
        if (null == ammMField) {
            return;
        }
        if (null == ammMField.getDataState()) {
            ammMField.setDataState(0);
        }
        if (null == ammMField.getGmtCreate()) {
            ammMField.setGmtCreate(getSysDate());
        }
        ammMField.setGmtModified(getSysDate());
    }

 	private int getMaxCode(){
 		int r=0;
	  	try{
	  		return this.ammMFieldMapper.getMaxCode();
	  	}catch(Exception e){
	  		 logger.error(SYS_CODE +".getMaxCode", e);
	  	}
	  	return r;
	  }
    /**
     * Only gmtModified is set on update, so gmtCreate and dataState keep the values from the
     * loaded row and the domain copy.
     */
    private void setMFieldUpdataDefault(AmmMField ammMField){
        if (null == ammMField) {
            return;
        }
        ammMField.setGmtModified(getSysDate());
    }

    private void saveMFieldModel(AmmMField ammMField) throws ApiException {
        if (null == ammMField) {
            return;
        }
        try{
            ammMFieldMapper.insert(ammMField);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveMFieldModel.ex", e);
        }
    }

    private AmmMField getMFieldModelById(Integer fieldId) {
        if (null == fieldId) {
            return null;
        }
        try{
            return ammMFieldMapper.selectByPrimaryKey(fieldId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getMFieldModelById", e);
            return null;
        }
    }

    private void deleteMFieldModel(Integer fieldId) throws ApiException {
        if (null == fieldId) {
            return;
        }
        int rows = 0;
        try{
            rows = ammMFieldMapper.deleteByPrimaryKey(fieldId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteMFieldModel.ex", e);
        }
        // Anything other than exactly one deleted row fails: an id that no longer exists deletes 0
        // rows and raises the .num error.
        if(1!=rows){
            throw new ApiException(SYS_CODE + ".deleteMFieldModel.num");
        }
    }

    private void updateMFieldModel(AmmMField ammMField) throws ApiException {
        if (null == ammMField) {
            return ;
        }
        try{
            ammMFieldMapper.updateByPrimaryKeySelective(ammMField);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateMFieldModel.ex", e);
        }
    }

    /**
     * Changes only the data state, through a map whose keys fieldId, dataState and oldDataState
     * are read by the mapper statement; oldDataState may be null and is passed on as is. A null id
     * or a null new state returns without any update or error.
     */
    private void updateStateMFieldModel(Integer fieldId,Integer dataState, Integer oldDataState) throws ApiException {
    	if (null == fieldId || null == dataState) {
            return ;
        }
    	Map<String,Object> map = new HashMap<>();
    	map.put("fieldId", fieldId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	int rows = 0;
        try{
        	rows = ammMFieldMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateMFieldModel.ex", e);
        }
        // Zero affected rows is reported as the .null error, so the caller learns that no row
        // changed.
        if(rows<=0){
        	throw new ApiException(SYS_CODE + ".updateStateMFieldModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when it is null. A
     * copy failure is logged and rethrown, so a partly filled model is never returned.
     */
    private AmmMField makeMField(AmmMFieldDomain ammMFieldDomain, AmmMField ammMField) {
        if (null == ammMFieldDomain) {
            return null;
        }   
        if(null == ammMField){
        	 ammMField = new AmmMField();
        }
        try {
            // The model is the first argument and the domain the second, so the model receives the
            // domain's values.
            BeanUtils.copyAllPropertys(ammMField,ammMFieldDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeMField", e);
            throw new IllegalStateException(SYS_CODE + ".makeMField", e);
        }
        return ammMField;
    }

    private List<AmmMField> queryMFieldModelPage(Map<String,Object> parammap) {
        try{
            return ammMFieldMapper.query(parammap);
        }catch(Exception e){
            logger.error(SYS_CODE + ".queryMFieldModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and reported as 0, which queryMFieldPage passes on as the record
     * count.
     */
    private int countMField(Map<String,Object> paramMap) {
    	int r=0;
        try {
            r = ammMFieldMapper.count(paramMap);
        }catch(Exception e){
            logger.error(SYS_CODE+".countMField", e);
        }
        return r;
    }

    @Override
    public void saveMField(AmmMFieldDomain ammMFieldDomain) throws ApiException {
        String checkStr = checkMField(ammMFieldDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveMField.checkMField",checkStr);
        }
        // makeMField can throw IllegalStateException here; it reaches the caller as is, not
        // wrapped in ApiException.
        AmmMField ammMField = makeMField(ammMFieldDomain,null);
        setMFieldDefault(ammMField);
        saveMFieldModel(ammMField);
    }

    @Override
    public void updateMFieldState(Integer fieldId,Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMFieldModel(fieldId,dataState,oldDataState);
    }

    @Override
    public void updateMField(AmmMFieldDomain ammMFieldDomain) throws ApiException {
        String checkStr = checkMField(ammMFieldDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateMField.checkMField",checkStr);
        }
        // A missing id and a failed lookup both give null here and end in the .null ApiException.
        AmmMField oldAmmMField = getMFieldModelById(ammMFieldDomain.getFieldId());
        if(null == oldAmmMField){
            throw new ApiException(SYS_CODE + ".updateMField.null","数据为空");
        }
        // The loaded object is overlaid in place and returned, so newAmmMField and oldAmmMField
        // are the same instance.
        AmmMField newAmmMField = makeMField(ammMFieldDomain, oldAmmMField);
        setMFieldUpdataDefault(newAmmMField);
        updateMFieldModel(newAmmMField);
    }
    
    @Override
    public AmmMField getMField(Integer fieldId) {
        return getMFieldModelById(fieldId);
    }

    @Override
    public void deleteMField(Integer fieldId) throws ApiException {
        deleteMFieldModel(fieldId);
    }

    @Override
    public QueryResult<AmmMField> queryMFieldPage(Map<String,Object> paramMap) {
        // The list and the count come from two separate mapper calls with the same parameters; a
        // failed query leaves the list null and a failed count gives 0, and neither raises an
        // error.
        List<AmmMField> list = queryMFieldModelPage(paramMap);
        QueryResult<AmmMField> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countMField(paramMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }


}
