/*
 * Implements create, read, update, state change, delete and paged queries for property rows
 * through MrPropertyMapper, turning MrPropertyDomain input into MrProperty rows. Save and update
 * first validate the domain, then copy it into a new or loaded row, fill default fields and write
 * through a private wrapper around one mapper call. On save, a property code is generated from the
 * current maximum when the caller gives none. Write wrappers turn mapper failures into
 * ApiException, while read wrappers log and return null or zero. The mapper must be injected
 * through its setter before any call reaches the database.
 */
package com.talvibex.laser.service.model.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.dao.MrPropertyMapper;
import com.talvibex.laser.service.model.domain.MrPropertyDomain;
import com.talvibex.laser.service.model.model.MrProperty;
import com.talvibex.laser.service.model.service.PropertyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 属性表实现
 *
 */
public class PropertyServiceImpl extends BaseServiceImpl implements PropertyService {
    /**
     * Prefix of every logged and raised error key in this class, each built as SYS_CODE plus a
     * method name and a suffix such as .ex, .num or .null.
     */
    public static final String SYS_CODE = "mr.MODEL.PropertyServiceImpl";

    /**
     * Stays null until setMrPropertyMapper is called, so every database helper below depends on
     * that injection.
     */
    private  MrPropertyMapper mrPropertyMapper;



    /**
     * Injection point for the mapper; no other code here assigns the field.
     */
    public void setMrPropertyMapper(MrPropertyMapper mrPropertyMapper) {
        this.mrPropertyMapper = mrPropertyMapper;
    }

    /**
     * Reads the current date through the mapper; on failure it logs and returns null, so the
     * timestamp fields it feeds are then left null.
     */
    private Date getSysDate() {
        try {
            return mrPropertyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string for a present domain and a message only when it is null; callers
     * treat any non-blank result as failure. No field is checked, so an empty domain object
     * passes.
     */
    private String checkProperty(MrPropertyDomain mrPropertyDomain) {
        String err = "";
        if (null == mrPropertyDomain) {
            err = "参数为空";
            return err;
        }
        return err;
    }

    /**
     * Fills only fields the caller left empty, except gmtModified, which is always overwritten.
     * For example, a domain with dataState 2 keeps 2, while a null dataState becomes 0. The two
     * timestamps come from separate getSysDate calls.
     */
    private void setPropertyDefault(MrProperty mrProperty) {
        if (null == mrProperty) {
            return ;
        }
        if (null == mrProperty.getDataState()) {
            mrProperty.setDataState(0);
        }
        if (null == mrProperty.getGmtCreate()) {
            mrProperty.setGmtCreate(this.getSysDate());
        }
        mrProperty.setGmtModified(this.getSysDate());
        // A caller-supplied code is kept as is; only a missing or blank one is generated.
        if(StringUtils.isBlank(mrProperty.getPropertyCode())){
            // The new code is the stored maximum plus one, e.g. max 41 gives 42 before
            // makeMaxCode8 formats it. If getMaxCode fails it throws, so no code is assigned.
            // Two saves running at once can read the same maximum and produce the same code.
            int maxCode = this.getMaxCode();
            maxCode ++;
            mrProperty.setPropertyCode(makeMaxCode8(maxCode));
        }

    }

    /**
     * Returns the mapper's maximum code. A failure is logged and rethrown unchecked, so it leaves
     * saveProperty outside its declared ApiException.
     */
    private int getMaxCode(){
        int maxCode = 0;
        try {
            maxCode = mrPropertyMapper.getMaxCode();
        } catch (Exception e){
            logger.error(SYS_CODE+".getMaxCode", e);
            throw new IllegalStateException(SYS_CODE + ".getMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modification time is refreshed; dataState and gmtCreate stay as loaded or
     * as copied from the domain.
     */
    private void setPropertyUpdataDefault(MrProperty mrProperty) {
        if (null == mrProperty) {
            return ;
        }
        mrProperty.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is ignored without error; a mapper failure becomes ApiException with the .ex
     * suffix and keeps the cause.
     */
    private void savePropertyModel(MrProperty mrProperty)
            throws ApiException {
        if (null == mrProperty) {
            return;
        }
        try {
            mrPropertyMapper.insert(mrProperty);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePropertyModel.ex", e);
        }

         return ;
    }

    /**
     * Returns null for a null id, a missing row or a mapper failure alike, so callers cannot tell
     * these cases apart.
     */
    private MrProperty getPropertyModelById(Integer propertyId) {
        if(null == propertyId){
            return null;
        }
        try {
            return mrPropertyMapper.selectByPrimaryKey(propertyId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPropertyModelById", e);
            return null;
        }
    }

    /**
     * Same contract as the lookup by id: a null code, no match or a failure all return null.
     */
    private MrProperty getPropertyModelByCode(String propertyCode) {
        if(null == propertyCode){
            return null;
        }
        try {
            return mrPropertyMapper.selectByCode(propertyCode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPropertyModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row counts as success; zero rows, such as for an id that does not exist,
     * raises the .num error. A null id returns without touching the database.
     */
    private void deletePropertyModel(Integer propertyId)
            throws ApiException {
        if (null == propertyId) {
            return;
        }
        int rows = 0;
        try {
            rows = mrPropertyMapper.deleteByPrimaryKey(propertyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePropertyModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletePropertyModel.num");
        }
    }

    /**
     * Null input is skipped; a mapper failure becomes ApiException with the .ex suffix.
     */
    private void updatePropertyModel(MrProperty mrProperty)
            throws ApiException {
        if (null == mrProperty) {
            return;
        }
        try {
            mrPropertyMapper.updateByPrimaryKeySelective(mrProperty);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePropertyModel.ex", e);
        }
    }

    /**
     * Passes id, new state and old state to the mapper in one map. A null id or new state returns
     * with no update, while a null oldDataState is still passed. Zero affected rows raises the
     * .null error.
     */
    private void updateStatePropertyModel(Integer propertyId, Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == propertyId || null == dataState ) {
            return ;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("propertyId", propertyId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = mrPropertyMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePropertyModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePropertyModel.null");
        }
    }

    /**
     * With an existing row, the domain fields are copied over it. A failed copy is logged and
     * raised as an unchecked exception, so no partly copied row is returned.
     */
    private MrProperty makeProperty(MrPropertyDomain mrPropertyDomain,MrProperty mrProperty) {
        if (null == mrPropertyDomain) {
            return null;
        }
        if(null == mrProperty){
            mrProperty = new MrProperty();
        }
        try {
                BeanUtils.copyAllPropertys(mrProperty,mrPropertyDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeProperty", e);
            throw new IllegalStateException(SYS_CODE + ".makeProperty", e);
        }
        return mrProperty;
    }

 /**
  * Returns null when the query fails, so queryPropertyPage can return a result whose list is null.
  */
 private List<MrProperty> queryPropertyModelPage(Map<String, Object> paramMap) {
        try {
            return mrPropertyMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPropertyModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countProperty(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mrPropertyMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countProperty", e);
        }
        return count;
    }
	/**
	 * The steps run in order: validate, copy into a new row, fill defaults and the code, then
	 * insert. A copy or code-lookup failure escapes as IllegalStateException rather than
	 * ApiException.
	 */
	@Override
	public void saveProperty(MrPropertyDomain mrPropertyDomain)
			throws ApiException {
		String err = this.checkProperty(mrPropertyDomain);
		if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveProperty.checkProperty", err);
        }
		MrProperty mrProperty = this.makeProperty(mrPropertyDomain, null);
		this.setPropertyDefault(mrProperty);
		this.savePropertyModel(mrProperty);
	}
	/**
	 * Delegates directly, so a null id or state is a silent no-op.
	 */
	@Override
	public void updatePropertyState(Integer propertyId, Integer dataState,Integer oldDataState)
			throws ApiException {
		this.updateStatePropertyModel(propertyId, dataState, oldDataState);
	}

	/**
	 * The row must already exist. It is loaded by the domain's propertyId, overwritten with the
	 * domain fields, stamped with a new modification time and written back. A null propertyId also
	 * ends in the .null error, because the lookup returns null.
	 */
	@Override
	public void updateProperty(MrPropertyDomain mrPropertyDomain)
			throws ApiException {
		String err = this.checkProperty(mrPropertyDomain);
		if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateProperty.checkProperty", err);
        }
		MrProperty oldmrProperty = this.getPropertyModelById(mrPropertyDomain.getPropertyId());
		if(null == oldmrProperty){
            throw new ApiException(SYS_CODE+".updateProperty.null", "数据为空");
        }
		MrProperty mrProperty = this.makeProperty(mrPropertyDomain, oldmrProperty);
		this.setPropertyUpdataDefault(mrProperty);
		this.updatePropertyModel(mrProperty);
		
	}

	/**
	 * Returns null for a null id, a missing row or a read failure.
	 */
	@Override
	public MrProperty getProperty(Integer propertyId) {
		return this.getPropertyModelById(propertyId);
	}

	/**
	 * Succeeds only when exactly one row is deleted.
	 */
	@Override
	public void deleteProperty(Integer propertyId) throws ApiException {
		this.deletePropertyModel(propertyId);
		
	}

	/**
	 * The list query and the count use the same parameter map, and the count fills the record
	 * count in PageTools. If the query fails the list is null, while a failed count gives 0.
	 */
	@Override
	public QueryResult<MrProperty> queryPropertyPage(Map<String, Object> paramMap) {
		List<MrProperty> list = this.queryPropertyModelPage(paramMap);
		QueryResult<MrProperty> result = new QueryResult<MrProperty>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countProperty(paramMap));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * Returns null for a null code, no match or a read failure.
	 */
	@Override
	public MrProperty getPropertyByCode(String propertyCode) {
		return this.getPropertyModelByCode(propertyCode);
	}
}
