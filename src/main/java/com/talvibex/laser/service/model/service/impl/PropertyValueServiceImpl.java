/*
 * Implements create, read, update, state change, delete and paged queries for property value rows
 * through MrPropertyValueMapper, turning MrPropertyValueDomain input into MrPropertyValue rows.
 * Save and update validate the domain, copy it into a new or loaded row, stamp default fields and
 * write through a private wrapper around one mapper call. When a copy fails the converter returns
 * null, and the public methods turn that into an ApiException. Write wrappers wrap mapper failures
 * as ApiException; read wrappers log and return null or zero. No code is generated on save.
 */
package com.talvibex.laser.service.model.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.dao.MrPropertyValueMapper;
import com.talvibex.laser.service.model.domain.MrPropertyValueDomain;
import com.talvibex.laser.service.model.model.MrPropertyValue;
import com.talvibex.laser.service.model.service.PropertyValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 属性值表实现
 *
 */
public class PropertyValueServiceImpl extends BaseServiceImpl implements PropertyValueService {
    /**
     * Prefix of every logged and raised error key in this class, followed by a method name and a
     * suffix such as .ex, .num or .null.
     */
    public static final String SYS_CODE = "mr.MODEL.PropertyValueServiceImpl";

    /**
     * Null until the setter runs; every database helper here depends on it.
     */
    private  MrPropertyValueMapper mrPropertyValueMapper;



    /**
     * Injection point for the mapper; no other code here assigns the field.
     */
    public void setMrPropertyValueMapper(MrPropertyValueMapper mrPropertyValueMapper) {
        this.mrPropertyValueMapper = mrPropertyValueMapper;
    }

    /**
     * Reads the current date through the mapper; a failure is logged and yields null, which then
     * lands in the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return mrPropertyValueMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain produces a message; an empty string means valid, and no individual field
     * is checked.
     */
    private String checkPropertyValue(MrPropertyValueDomain mrPropertyValueDomain) {
        String err = "";
        if (null == mrPropertyValueDomain) {
            err = "参数为空";
            return err;
        }
        return err;
    }

    /**
     * Keeps a caller's dataState and gmtCreate when set, so a null dataState becomes 0 and a given
     * 3 stays 3. gmtModified is always reset, from a separate getSysDate call.
     */
    private void setPropertyValueDefault(MrPropertyValue mrPropertyValue) {
        if (null == mrPropertyValue) {
            return ;
        }
        if (null == mrPropertyValue.getDataState()) {
            mrPropertyValue.setDataState(0);
        }
        if (null == mrPropertyValue.getGmtCreate()) {
            mrPropertyValue.setGmtCreate(this.getSysDate());
        }
        mrPropertyValue.setGmtModified(this.getSysDate());


    }

    private int getMaxCode(){
        int maxCode = 0;
        try {
            maxCode = mrPropertyValueMapper.getMaxCode();
        } catch (Exception e){
            logger.error(SYS_CODE+".getMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modification time changes on update; the other fields come from the loaded row and
     * the domain copy.
     */
    private void setPropertyValueUpdataDefault(MrPropertyValue mrPropertyValue) {
        if (null == mrPropertyValue) {
            return ;
        }
        mrPropertyValue.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is skipped; an insert failure becomes ApiException with the .ex suffix and keeps
     * the cause.
     */
    private void savePropertyValueModel(MrPropertyValue mrPropertyValue)
            throws ApiException {
        if (null == mrPropertyValue) {
            return;
        }
        try {
            mrPropertyValueMapper.insert(mrPropertyValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePropertyValueModel.ex", e);
        }

         return ;
    }

    /**
     * A null id, a missing row and a read failure all return null.
     */
    private MrPropertyValue getPropertyValueModelById(Integer propertyValueId) {
        if(null == propertyValueId){
            return null;
        }
        try {
            return mrPropertyValueMapper.selectByPrimaryKey(propertyValueId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPropertyValueModelById", e);
            return null;
        }
    }


    /**
     * Requires exactly one deleted row; zero rows, such as for an unknown id, raises the .num
     * error. A null id is a silent no-op.
     */
    private void deletePropertyValueModel(Integer propertyValueId)
            throws ApiException {
        if (null == propertyValueId) {
            return;
        }
        int rows = 0;
        try {
            rows = mrPropertyValueMapper.deleteByPrimaryKey(propertyValueId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePropertyValueModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletePropertyValueModel.num");
        }
    }

    /**
     * Null input is skipped; a mapper failure becomes ApiException with the .ex suffix.
     */
    private void updatePropertyValueModel(MrPropertyValue mrPropertyValue)
            throws ApiException {
        if (null == mrPropertyValue) {
            return;
        }
        try {
            mrPropertyValueMapper.updateByPrimaryKeySelective(mrPropertyValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePropertyValueModel.ex", e);
        }
    }

    /**
     * Passes id, new state and old state to the mapper in one map. A null id or new state returns
     * without an update; a null oldDataState is still passed. Zero affected rows raises the .null
     * error.
     */
    private void updateStatePropertyValueModel(Integer propertyValueId, Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == propertyValueId || null == dataState ) {
            return ;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("propertyValueId", propertyValueId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = mrPropertyValueMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePropertyValueModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePropertyValueModel.null");
        }
    }

    /**
     * Domain fields are copied onto the given row, or onto a new one when none is given. A copy
     * failure is logged and returns null, so no partly filled object is saved.
     */
    private MrPropertyValue makePropertyValue(MrPropertyValueDomain mrPropertyValueDomain,MrPropertyValue mrPropertyValue) {
        if (null == mrPropertyValueDomain) {
            return null;
        }
        if(null == mrPropertyValue){
            mrPropertyValue = new MrPropertyValue();
        }
        try {
                BeanUtils.copyAllPropertys(mrPropertyValue,mrPropertyValueDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePropertyValue", e);
            return null;
        }
        return mrPropertyValue;
    }

 /**
  * A failed query is logged and returns null, which queryPropertyValuePage puts into the result
  * unchanged.
  */
 private List<MrPropertyValue> queryPropertyValueModelPage(Map<String, Object> paramMap) {
        try {
            return mrPropertyValueMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPropertyValueModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countPropertyValue(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mrPropertyValueMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPropertyValue", e);
        }
        return count;
    }
	/**
	 * The steps run in order: validate, copy into a new row, reject a null copy result, fill
	 * defaults, then insert.
	 */
	@Override
	public void savePropertyValue(MrPropertyValueDomain mrPropertyValueDomain)
			throws ApiException {
		String err = this.checkPropertyValue(mrPropertyValueDomain);
		if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".savePropertyValue.checkPropertyValue", err);
        }
		MrPropertyValue mrPropertyValue = this.makePropertyValue(mrPropertyValueDomain, null);
		// makePropertyValue returns null here only if the copy failed, since the domain was
		// already checked for null.
		if(null == mrPropertyValue){
            throw new ApiException(SYS_CODE+".savePropertyValue.makePropertyValue", "数据转换失败");
        }
		this.setPropertyValueDefault(mrPropertyValue);
		this.savePropertyValueModel(mrPropertyValue);
	}
	/**
	 * Delegates directly, so a null id or state is a silent no-op.
	 */
	@Override
	public void updatePropertyValueState(Integer propertyValueId, Integer dataState,Integer oldDataState)
			throws ApiException {
		this.updateStatePropertyValueModel(propertyValueId, dataState, oldDataState);
	}

	/**
	 * The row must already exist. It is loaded by the domain's propertyValueId, overwritten with
	 * domain fields, stamped with a new modification time and written back. A null id also ends in
	 * the .null error, because the lookup returns null.
	 */
	@Override
	public void updatePropertyValue(MrPropertyValueDomain mrPropertyValueDomain)
			throws ApiException {
		String err = this.checkPropertyValue(mrPropertyValueDomain);
		if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updatePropertyValue.checkPropertyValue", err);
        }
		MrPropertyValue oldmrPropertyValue = this.getPropertyValueModelById(mrPropertyValueDomain.getPropertyValueId());
		if(null == oldmrPropertyValue){
            throw new ApiException(SYS_CODE+".updatePropertyValue.null", "数据为空");
        }
		MrPropertyValue mrPropertyValue = this.makePropertyValue(mrPropertyValueDomain, oldmrPropertyValue);
		if(null == mrPropertyValue){
            throw new ApiException(SYS_CODE+".updatePropertyValue.makePropertyValue", "数据转换失败");
        }
		this.setPropertyValueUpdataDefault(mrPropertyValue);
		this.updatePropertyValueModel(mrPropertyValue);
		
	}

	/**
	 * Returns null for a null id, a missing row or a read failure.
	 */
	@Override
	public MrPropertyValue getPropertyValue(Integer propertyValueId) {
		return this.getPropertyValueModelById(propertyValueId);
	}

	/**
	 * Succeeds only when exactly one row is deleted.
	 */
	@Override
	public void deletePropertyValue(Integer propertyValueId)
			throws ApiException {
		this.deletePropertyValueModel(propertyValueId);
		
	}

	/**
	 * The list query and the count share one parameter map, and the count fills the record count
	 * in PageTools. If the query fails the list is null; if the count fails it is 0.
	 */
	@Override
	public QueryResult<MrPropertyValue> queryPropertyValuePage(
			Map<String, Object> paramMap) {
		List<MrPropertyValue> list = this.queryPropertyValueModelPage(paramMap);
		QueryResult<MrPropertyValue> result = new QueryResult<MrPropertyValue>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countPropertyValue(paramMap));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}
}
