/*
 * Manages data properties, quotas and their parameters through four mappers, one for each of the
 * main and temp tables. Properties and quotas share one table and are told apart by
 * dataPropertyType 1 or 2, and parameters point to their property through dataPropertyCode.
 * Bean-based saves and updates check a domain bean, copy it onto an entity, stamp database time
 * (and on insert a maximum-plus-one code), and call a private wrapper that turns mapper exceptions
 * into ApiException; reads log failures and return null or 0. Deleting a property also deletes its
 * parameters by code. The temp tables also feed a selection tree, form HTML and name-to-code
 * lookups.
 */
package com.talvibex.laser.service.pattem.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.PattemConstants;
import com.talvibex.laser.service.pattem.dao.DpDataPropertyMapper;
import com.talvibex.laser.service.pattem.dao.DpDataPropertyParamsMapper;
import com.talvibex.laser.service.pattem.dao.DpDataPropertyParamsTempMapper;
import com.talvibex.laser.service.pattem.dao.DpDataPropertyTempMapper;
import com.talvibex.laser.service.pattem.domain.DpDataProParamsDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataProjectParamsDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataPropertyDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataPropertyTreeDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataMarker;
import com.talvibex.laser.service.pattem.model.DpDataModelDimen;
import com.talvibex.laser.service.pattem.model.DpDataModulexAxis;
import com.talvibex.laser.service.pattem.model.DpDataProperty;
import com.talvibex.laser.service.pattem.model.DpDataPropertyDataType;
import com.talvibex.laser.service.pattem.model.DpDataPropertyParams;
import com.talvibex.laser.service.pattem.model.DtModelUserRep;
import com.talvibex.laser.service.pattem.service.DataMarkerService;
import com.talvibex.laser.service.pattem.service.DataModelService;
import com.talvibex.laser.service.pattem.service.DataPropertyService;
import com.talvibex.laser.service.pattem.service.DataTypeService;
import com.talvibex.laser.service.pattem.service.ModelUserRepService;
import com.talvibex.laser.service.pattem.util.DicItem;
import com.talvibex.laser.service.pattem.util.SelectionVO;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every mapper and service below is set through its setter and used without a null check, so all
 * must be injected before any public method runs; apart from them the class keeps no state between
 * calls.
 */
public class DataPropertyServiceImpl extends BaseServiceImpl
    implements DataPropertyService {
    /**
     * Used as the log-key prefix by addSelections and getDataPropertyParamsTempByEngname; the
     * other methods write the same prefix out as literals.
     */
    public static final String SYS_CODE = "dp.PATTEM.DataPropertyServiceImpl";
    /**
     * Main property table, holding both data properties (type 1) and quotas (type 2); it is also
     * the only source of the database time used for every timestamp in this class, temp rows
     * included.
     */
    private DpDataPropertyMapper dpDataPropertyMapper;
    /**
     * Main parameter table; its rows belong to a property through dataPropertyCode and are removed
     * in bulk with deleteByPcode when their property is deleted.
     */
    private DpDataPropertyParamsMapper dpDataPropertyParamsMapper;
	/**
	 * Temp parameter table, which the tree builders, HTML rendering and name conversions read
	 * instead of the main table.
	 */
	private DpDataPropertyParamsTempMapper dpDataPropertyParamsTempMapper;
	/**
	 * Temp property table, with the same type 1 and type 2 split as the main table; the tree and
	 * the code lookups read it.
	 */
	private DpDataPropertyTempMapper dpDataPropertyTempMapper;
	/**
	 * Supplies the model user reps that drive ModelUserRepTreeLoad and getWdHtml.
	 */
	private ModelUserRepService modelUserRepService;
	/**
	 * Used only by getPropertyHtml to fetch a temp data type; format reaches data types through
	 * internalInvoke instead.
	 */
	private DataTypeService dataTypeService;
	/**
	 * Used only by getValueMap, which reads the temp model dimensions that hold current values.
	 */
	private DataModelService dataModelService;
	/**
	 * Used only by getPropertyHtml, to find the marker of a data type and to fill its HTML
	 * template.
	 */
	private DataMarkerService dataMarkerService;
	
    /**
     * Plain accessors used for injection; the setters assign without any check.
     */
    public DataMarkerService getDataMarkerService() {
		return dataMarkerService;
	}

	public void setDataMarkerService(DataMarkerService dataMarkerService) {
		this.dataMarkerService = dataMarkerService;
	}

	public DataTypeService getDataTypeService() {
		return dataTypeService;
	}

	public void setDataTypeService(DataTypeService dataTypeService) {
		this.dataTypeService = dataTypeService;
	}

	public DataModelService getDataModelService() {
		return dataModelService;
	}

	public void setDataModelService(DataModelService dataModelService) {
		this.dataModelService = dataModelService;
	}

	public ModelUserRepService getModelUserRepService() {
		return modelUserRepService;
	}

	public void setModelUserRepService(ModelUserRepService modelUserRepService) {
		this.modelUserRepService = modelUserRepService;
	}

	public DpDataPropertyTempMapper getDpDataPropertyTempMapper() {
		return dpDataPropertyTempMapper;
	}

	public void setDpDataPropertyTempMapper(
			DpDataPropertyTempMapper dpDataPropertyTempMapper) {
		this.dpDataPropertyTempMapper = dpDataPropertyTempMapper;
	}

	public DpDataPropertyParamsTempMapper getDpDataPropertyParamsTempMapper() {
		return dpDataPropertyParamsTempMapper;
	}

	public void setDpDataPropertyParamsTempMapper(
			DpDataPropertyParamsTempMapper dpDataPropertyParamsTempMapper) {
		this.dpDataPropertyParamsTempMapper = dpDataPropertyParamsTempMapper;
	}

	public DpDataPropertyMapper getDpDataPropertyMapper() {
        return dpDataPropertyMapper;
    }
    
    public DpDataPropertyParamsMapper getDpDataPropertyParamsMapper() {
        return dpDataPropertyParamsMapper;
    }

    public void setDpDataPropertyParamsMapper(DpDataPropertyParamsMapper dpDataPropertyParamsMapper) {
        this.dpDataPropertyParamsMapper = dpDataPropertyParamsMapper;
    }

    public void setDpDataPropertyMapper(DpDataPropertyMapper dpDataPropertyMapper) {
        this.dpDataPropertyMapper = dpDataPropertyMapper;
    }
    
    /**
     * Returns null if the database time cannot be read, so timestamps may end up null.
     */
    private Date getSysDate() {
        try {
            // Each call is a separate query, so setDataPropertyDefault can make two of them, one
            // for gmtCreate and one for gmtModified, and the two stamps of a new row can differ
            // slightly.
            return this.dpDataPropertyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.getSysDate", e);
        }
        return null;
    }
    
	/**
	 * Only the name is required. The message is empty when valid and is otherwise a list of
	 * problems, each ending with ";".
	 */
	private String checkDataProperty(DpDataPropertyDomainBean dpDataPropertyDomainBean) {
        if (null == dpDataPropertyDomainBean) {
            // A null bean yields a non-blank message, so every caller throws ApiException with it
            // instead of going on to makeDataProperty, which would return null.
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(dpDataPropertyDomainBean.getDataPropertyName())) {
            // Example: a bean with no name gives exactly "DataPropertyName为空;", and the caller
            // refuses the save or update.
            msg = msg + "DataPropertyName为空;";
        }
        return msg;
    }
    
    /**
     * Fills only what an insert needs and the caller left unset: dataState 0 and gmtCreate are
     * kept when supplied, while gmtModified is always replaced with the current database time. A
     * caller-supplied code is kept as is, so a bean that already carries a code is inserted under
     * that code.
     */
    private void setDataPropertyDefault(DpDataProperty dpDataProperty) {
        if (null == dpDataProperty) {
            return;
        }
        if (null == dpDataProperty.getDataState()) {
            dpDataProperty.setDataState(0);
        }
        if (null == dpDataProperty.getGmtCreate()) {
            dpDataProperty.setGmtCreate(getSysDate());
        }
        dpDataProperty.setGmtModified(getSysDate());
        if (StringUtils.isBlank(dpDataProperty.getDataPropertyCode())) {
            // The new code is the mapper's current maximum plus one, formatted by makeMaxCode8. If
            // getMaxCode fails it falls back to 0, so the code becomes the one for 1. Two
            // concurrent saves can read the same maximum and produce the same code.
            dpDataProperty.setDataPropertyCode(makeMaxCode8(getDataPropertyMaxCode()+1));
        }
    }
    
    /**
     * Only the failure path returns the local 0; any mapper exception is logged and the next code
     * is then built from 1.
     */
    private int getDataPropertyMaxCode() {
        int code = 0;
        try {
            return this.dpDataPropertyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.getDataPropertyMaxCode", e);
        }
        return code;
    }
    
    /**
     * Updates touch only gmtModified; dataState, gmtCreate and the code keep whatever the merged
     * entity carries.
     */
    private void setDataPropertyUpdataDefault(DpDataProperty dpDataProperty) {
        if (null == dpDataProperty) {
            return;
        }
        dpDataProperty.setGmtModified(getSysDate());
    }
    
    /**
     * A null entity is skipped silently, and any mapper exception becomes an ApiException carrying
     * only this key; callers return the code rather than an id.
     */
    private void saveDataPropertyModel(DpDataProperty dpDataProperty) throws ApiException {
        if (null == dpDataProperty) {
            return;
        }
        try {
            this.dpDataPropertyMapper.insert(dpDataProperty);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.saveDataPropertyModel.ex");
        }
    }
    
    /**
     * A mapper failure is logged and reported as null, the same as a missing row, so
     * updateDataProperty falls back to its code lookup in either case.
     */
    private DpDataProperty getDataPropertyModelById(Integer dataPropertyId) {
        if (null == dataPropertyId) {
            return null;
        }
        try {
            return this.dpDataPropertyMapper.selectByPrimaryKey(dataPropertyId);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.getDataPropertyModelById", e);
        }
        return null;
    }
    /**
     * Success means exactly one deleted row: 0 rows for an unknown id, or any other count, throws
     * the ".num" key, while a null id returns without touching the table.
     */
    private void deleteDataPropertyModel(Integer dataPropertyId) throws ApiException {
        if (null == dataPropertyId) {
            return;
        }
        int i = 0;
        try {
            i = this.dpDataPropertyMapper.deleteByPrimaryKey(dataPropertyId);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyModel.ex");
        }
        if (1 != i) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyModel.num");
        }
    }
    /**
     * Same one-row rule as the id delete, so a code shared by two rows fails with ".num" and the
     * params cleanup in the callers does not run.
     */
    private void deleteDataPropertyModelByCode(String dataPropertyCode) throws ApiException {
        if (null == dataPropertyCode) {
            return;
        }
        int i = 0;
        try {
            i = this.dpDataPropertyMapper.deleteByCode(dataPropertyCode);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyModelByCode.ex");
        }
        if (1 != i) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyModelByCode.num");
        }
    }
    /**
     * The affected row count is not checked, so an entity whose id matches no row updates nothing
     * and still returns normally.
     */
    private void updateDataPropertyModel(DpDataProperty dpDataProperty) throws ApiException {
        if (null == dpDataProperty) {
            return;
        }
        try {
            this.dpDataPropertyMapper.updateByPrimaryKeySelective(dpDataProperty);

        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyModel.ex");
        }
    }
    
    /**
     * A null id or null new state makes this a silent no-op. A null oldDataState is still passed
     * to the mapper.
     */
    private void updateStateDataPropertyModel(Integer dataPropertyId, Integer dataState, Integer oldDataState) throws ApiException {
        if ((null == dataPropertyId) || (null == dataState)) {
            return;
        }
        // These keys are the names the mapper statement reads, so renaming one here changes what
        // the update binds.
        Map<String, Object> map = new HashMap();
        map.put("dataPropertyId", dataPropertyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.dpDataPropertyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateStateDataPropertyModel.ex");
        }
        // A count of 0 means no row matched the id, or (if the mapper also filters on it)
        // oldDataState. Either way it is reported as an error.
        if (i <= 0) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateStateDataPropertyModel.null");
        }
    }
    
    /**
     * With a null entity a new one is created, as on save; otherwise the loaded row is changed in
     * place and returned, so the caller's old entity and the result are one object. The caller's
     * bean is also changed when its id is filled in below.
     */
    private DpDataProperty makeDataProperty(DpDataPropertyDomainBean dpDataPropertyDomainBean, DpDataProperty dpDataProperty) {
        if (null == dpDataPropertyDomainBean) {
            return null;
        }
        if (null == dpDataProperty) {
            dpDataProperty = new DpDataProperty();
        }
        // If the caller gave no id, the existing entity's id is written into the bean first. This
        // stops the bean copy from overwriting the key with null when the bean is applied to an
        // existing row.
        if (null == dpDataPropertyDomainBean.getDataPropertyId()) {
            dpDataPropertyDomainBean.setDataPropertyId(dpDataProperty.getDataPropertyId());
        }
        try {
            // A copy failure is only logged, and the entity is returned partly filled.
            BeanUtils.copyAllPropertys(dpDataProperty, dpDataPropertyDomainBean);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.makeDataProperty", e);
        }
        return dpDataProperty;
    }
    
    /**
     * A failure is logged and returned as null, which differs from an empty list; the by-code
     * lookups treat both as no match, and the page methods pass the null on as the result list.
     */
    private List<DpDataProperty> queryDataPropertyModelPage(Map<String, Object> parammap) {
        try {
            return this.dpDataPropertyMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.queryDataPropertyModel", e);
        }
        return null;
    }
    /**
     * A failure is logged and counts as 0, so a page result can carry rows with a record count of
     * 0 when only the count fails.
     */
    private int countDataProperty(Map<String, Object> map) {
        int i = 0;
        try {
            i = dpDataPropertyMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.countDataProperty", e);
        }
        return i;
    }
    /**
     * Steps run in a fixed order: check, build a new entity, stamp defaults including the code,
     * force type 1, insert. The returned code is the generated one, or the caller's own when
     * supplied; for example a blank code with a table maximum of 41 returns the code made from 42.
     */
    @Override
    public String saveDataProperty(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException {
        String msg = checkDataProperty(dpDataPropertyDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.saveDataProperty.checkDataProperty", msg);
        }
        DpDataProperty dpDataProperty = makeDataProperty(dpDataPropertyDomainBean, null);
        setDataPropertyDefault(dpDataProperty);
        // Type 1 marks a data property and type 2 marks a quota. It is forced after the defaults
        // so the caller cannot change it. The same pair is used by every save, update, page query
        // and by-code lookup in this class.
        dpDataProperty.setDataPropertyType(1);
        saveDataPropertyModel(dpDataProperty);
        return dpDataProperty.getDataPropertyCode();
    }
    /**
     * Works on any row by id regardless of type, exactly as updateDataQuotaState does; a null id
     * or state is ignored and a matched count of 0 throws.
     */
    @Override
    public void updateDataPropertyState(Integer dataPropertyId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDataPropertyModel(dataPropertyId, dataState, oldDataState);
    }
    @Override
    public void updateDataProperty(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException {
        String msg = checkDataProperty(dpDataPropertyDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataProperty.checkDataProperty", msg);
        }
        // A null id short-circuits to null inside getDataPropertyModelById, so a bean carrying
        // only a code goes straight to the code lookup.
        DpDataProperty oldDpDataProperty = getDataPropertyModelById(dpDataPropertyDomainBean.getDataPropertyId());
        // When the id lookup misses, the code is tried. That code lookup filters on type 1, so
        // only data properties, not quotas, are found this way.
        if (null == oldDpDataProperty) {
        	oldDpDataProperty = getDataPropertyByCode(dpDataPropertyDomainBean.getDataPropertyCode());
        }
        if (null == oldDpDataProperty) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataProperty.null", "数据为空");
        }
        // Writing the found id back makes the merged entity carry the key of the row actually
        // found, even when the caller's id pointed nowhere and the row was found by code.
        dpDataPropertyDomainBean.setDataPropertyId(oldDpDataProperty.getDataPropertyId());
        DpDataProperty dpDataProperty = makeDataProperty(dpDataPropertyDomainBean, oldDpDataProperty);
        // Only gmtModified is refreshed here; the type is then forced back to 1 so the bean cannot
        // turn the row into a quota.
        setDataPropertyUpdataDefault(dpDataProperty);
        dpDataProperty.setDataPropertyType(1);
        updateDataPropertyModel(dpDataProperty);
    }
    /**
     * No type filter is applied, so a quota id returns the quota too; getDataQuota reads the same
     * way.
     */
    @Override
    public DpDataProperty getDataProperty(Integer dataPropertyId) {
        return getDataPropertyModelById(dataPropertyId);
    }
    @Override
    public void deleteDataProperty(Integer dataPropertyId) throws ApiException {
    	// The row is read before the delete so that its code is still known for removing the child
    	// params afterwards.
    	DpDataProperty dpDataProperty=getDataProperty(dataPropertyId);
        // Throws unless exactly one row was deleted, so a missing id fails here before the params
        // cleanup runs.
        deleteDataPropertyModel(dataPropertyId);
        if(dpDataProperty==null){
        	return;
        }
        String dataPropertyCode=dpDataProperty.getDataPropertyCode();
        deleteDataPropertyParamsByPcode(dataPropertyCode);
    }
    @Override
    public QueryResult<DpDataProperty> queryDataPropertyPage(Map<String, Object> map) {
    	// Writes the type filter into the caller's map, so the caller sees the change. The same
    	// map drives both the page query and the count, keeping the two consistent.
    	map.put("dataPropertyType", 1);
        // A null map fails on the put above, and so does one that rejects changes, so callers must
        // pass a mutable map.
        List<DpDataProperty> dpDataPropertyList = queryDataPropertyModelPage(map);
        QueryResult<DpDataProperty> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; its other fields keep their defaults.
        pageTools.setRecordCount(countDataProperty(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataPropertyList);
        return queryResult;
    }

	@Override
	public DpDataProperty getDataPropertyByCode(String dataPropertyCode) {
		// Only null is rejected here, while the quota lookup rejects blank. An empty code is
		// passed to the query.
		if(null == dataPropertyCode){
			return null;
		}
		Map<String,Object> parameters=new HashMap<String,Object>();
		parameters.put("dataPropertyCode", dataPropertyCode);
		// The type filter keeps a quota with the same code from being returned, and from counting
		// as a second match that would turn the result into null.
		parameters.put("dataPropertyType", 1); 
		// Null is returned both for no match and for more than one match, so duplicate codes look
		// like a missing row.
		List<DpDataProperty> list =queryDataPropertyModelPage(parameters);
		if(list==null){
			return null;
		}
		if(list.size()==0){
			return null;
		}
		if (list.size()>1) {
			return null;
		}
		DpDataProperty dpDataProperty=list.get(0);
		return dpDataProperty;
	}

	@Override
	public void deleteDataPropertyByCode(String dataPropertyCode)
			throws ApiException {
		// The params cleanup by parent code runs only after the property delete succeeded with
		// exactly one row.
		deleteDataPropertyModelByCode(dataPropertyCode);
        deleteDataPropertyParamsByPcode(dataPropertyCode);
	}

	
	/**
	 * Same flow as saveDataProperty with type 2, and it reuses that method's error key, so a
	 * failed quota check is reported under the saveDataProperty key.
	 */
	@Override
    public String saveDataQuota(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException {
        String msg = checkDataProperty(dpDataPropertyDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.saveDataProperty.checkDataProperty", msg);
        }
        DpDataProperty dpDataProperty = makeDataProperty(dpDataPropertyDomainBean, null);
        setDataPropertyDefault(dpDataProperty);
        dpDataProperty.setDataPropertyType(2);
        saveDataPropertyModel(dpDataProperty);
        return dpDataProperty.getDataPropertyCode();
    }
    /**
     * Same state update as for properties; nothing checks that the id belongs to a quota.
     */
    @Override
    public void updateDataQuotaState(Integer dataPropertyId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDataPropertyModel(dataPropertyId, dataState, oldDataState);
    }
    @Override
    public void updateDataQuota(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException {
        String msg = checkDataProperty(dpDataPropertyDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataProperty.checkDataProperty", msg);
        }
        // Unlike updateDataProperty, there is no fallback to lookup by code. A bean with only a
        // code fails with "数据为空".
        DpDataProperty oldDpDataProperty = getDataPropertyModelById(dpDataPropertyDomainBean.getDataPropertyId());
        if (null == oldDpDataProperty) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataProperty.null", "数据为空");
        }
        // The bean's own id found the row, so no id write-back is needed as in updateDataProperty;
        // the type is forced to 2 after the merge.
        DpDataProperty dpDataProperty = makeDataProperty(dpDataPropertyDomainBean, oldDpDataProperty);
        setDataPropertyUpdataDefault(dpDataProperty);
        dpDataProperty.setDataPropertyType(2);
        updateDataPropertyModel(dpDataProperty);
    }
	
	/**
	 * No type filter: a data property id returns that property as well.
	 */
	@Override
	public DpDataProperty getDataQuota(Integer dataPropertyId) {
		return getDataPropertyModelById(dataPropertyId);
    }
	@Override
    public DpDataProperty getDataQuotaByCode(String dataPropertyCode) {
        if (StringUtils.isBlank(dataPropertyCode)) {
            return null;
        }
        Map<String,Object> parameters=new HashMap<String,Object>();
		parameters.put("dataPropertyCode", dataPropertyCode);
		// Filtering on type 2 keeps data properties out; no match and several matches both give
		// null.
		parameters.put("dataPropertyType", 2); 
		List<DpDataProperty> list=queryDataPropertyModelPage(parameters);
		if(list==null){
			return null;
		}
		if(list.size()==0){
			return null;
		}
		if(list.size()>1){
			return null;
		}
        return list.get(0);
    }
	/**
	 * The row is read through getDataProperty, which has no type filter, and deleted by id, so a
	 * data property id is removed here too, params included.
	 */
	@Override
    public void deleteDataQuota(Integer dataPropertyId)
            throws ApiException {
    	DpDataProperty dpDataProperty=getDataProperty(dataPropertyId);
        deleteDataPropertyModel(dataPropertyId);
        if(dpDataProperty==null){
        	return;
        }
        String dataPropertyCode=dpDataProperty.getDataPropertyCode();
        deleteDataPropertyParamsByPcode(dataPropertyCode);
    }
    
    /**
     * Same order as deleteDataPropertyByCode: the by-code delete must remove exactly one row
     * before the params with that parent code are removed; no type is passed on either step.
     */
    @Override
    public void deleteDataQuotaByCode(String dataPropertyCode) throws ApiException {
        deleteDataPropertyModelByCode(dataPropertyCode);
        deleteDataPropertyParamsByPcode(dataPropertyCode);
    }
    /**
     * Forces type 2 into the caller's map before both the list and the count queries, mirroring
     * queryDataPropertyPage.
     */
    @Override
    public QueryResult<DpDataProperty> queryDataQuotaPage(Map<String, Object> map) {
        map.put("dataPropertyType", 2);
        List<DpDataProperty> dpDataPropertyList = queryDataPropertyModelPage(map);
        QueryResult<DpDataProperty> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataProperty(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataPropertyList);
        return queryResult;
    }
	
	@Override
	public String saveOrUpdateDataQuota(
			DpDataPropertyDomainBean dpDataPropertyDomainBean) throws ApiException {
		if(dpDataPropertyDomainBean==null){
			return null;
		}
		// A blank code means insert, and any other code means update. The update path is still
		// keyed by dataPropertyId first.
		if(StringUtils.isBlank(dpDataPropertyDomainBean.getDataPropertyCode())){
			return saveDataQuota(dpDataPropertyDomainBean);
		}else{
			updateDataQuota(dpDataPropertyDomainBean);
			return dpDataPropertyDomainBean.getDataPropertyCode();
		}
	}

	/**
	 * Same split as saveOrUpdateDataQuota, but the update path can find the row by code when the
	 * id is missing, since updateDataProperty falls back to getDataPropertyByCode. Example: a bean
	 * with code C and no id updates the type 1 row with code C, and C is returned.
	 */
	@Override
	public String saveOrUpdateDataproperty(
			DpDataPropertyDomainBean dpDataPropertyDomainBean) throws ApiException {
		if(dpDataPropertyDomainBean==null){
			return null;
		}
		if(StringUtils.isBlank(dpDataPropertyDomainBean.getDataPropertyCode())){
			return saveDataProperty(dpDataPropertyDomainBean);
		}else{
			updateDataProperty(dpDataPropertyDomainBean);
			return dpDataPropertyDomainBean.getDataPropertyCode();
		}
	}
	
	
	//////Params
	private String checkDataPropertyParams(DpDataProParamsDomainBean dpDataProParamsDomainBean) {
        // Both the parent property code and the data type code are required; with both missing the
        // message is "DataPropertyCode为空;DataPropDatatypeCode为空;". The parent code is only checked
        // for presence, not for a matching property row.
        if (null == dpDataProParamsDomainBean) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(dpDataProParamsDomainBean.getDataPropertyCode())) {
            msg = msg + "DataPropertyCode为空;";
        }
        if (StringUtils.isBlank(dpDataProParamsDomainBean.getDataPropDatatypeCode())) {
            msg = msg + "DataPropDatatypeCode为空;";
        }
        return msg;
    }
    
    /**
     * Same defaults as for properties: dataState 0 and gmtCreate only when unset, gmtModified
     * always.
     */
    private void setDataPropertyParamsDefault(DpDataPropertyParams dpDataPropertyParams) {
        if (null == dpDataPropertyParams) {
            return;
        }
        if (null == dpDataPropertyParams.getDataState()) {
            dpDataPropertyParams.setDataState(0);
        }
        if (null == dpDataPropertyParams.getGmtCreate()) {
            dpDataPropertyParams.setGmtCreate(getSysDate());
        }
        dpDataPropertyParams.setGmtModified(getSysDate());
        if (StringUtils.isBlank(dpDataPropertyParams.getDataPparamsCode())) {
            // Same maximum-plus-one scheme as for properties, but it reads the params table's
            // maximum. For example, a maximum of 41 gives the code for 42.
            dpDataPropertyParams.setDataPparamsCode(makeMaxCode8(getPropertyParamsMaxCode()+1));
        }
    }
    
    /**
     * Reads the main params table's maximum; a failure is logged and treated as 0.
     */
    private int getPropertyParamsMaxCode() {
        int code = 0;
        try {
            return this.dpDataPropertyParamsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.getMaxCode", e);
        }
        return code;
    }
    
    /**
     * Only gmtModified changes on update.
     */
    private void setDataPropertyParamsUpdataDefault(DpDataPropertyParams dpDataPropertyParams) {
        if (null == dpDataPropertyParams) {
            return;
        }
        dpDataPropertyParams.setGmtModified(getSysDate());
    }
    
    /**
     * A null entity is skipped; any insert failure becomes an ApiException with only this key.
     */
    private void saveDataPropertyParamsModel(DpDataPropertyParams dpDataPropertyParams) throws ApiException {
        if (null == dpDataPropertyParams) {
            return;
        }
        try {
            this.dpDataPropertyParamsMapper.insert(dpDataPropertyParams);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.saveDataPropertyParamsModel.ex");
        }
    }
    
    /**
     * Failures are logged and return null, which updateDataPropertyParams treats like a missing id
     * before falling back to the code lookup.
     */
    private DpDataPropertyParams getDataPropertyParamsModelById(Integer dataPparamsId) {
        if (null == dataPparamsId) {
            return null;
        }
        try {
            return this.dpDataPropertyParamsMapper.selectByPrimaryKey(dataPparamsId);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.getDataPropertyParamsModelById", e);
        }
        return null;
    }
    /**
     * Exactly one deleted row is required; a null id does nothing, and any other count throws
     * ".num".
     */
    private void deleteDataPropertyParamsModel(Integer dataPparamsId) throws ApiException {
        if (null == dataPparamsId) {
            return;
        }
        int i = 0;
        try {
            i = this.dpDataPropertyParamsMapper.deleteByPrimaryKey(dataPparamsId);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyParamsModel.ex");
        }
        if (1 != i) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyParamsModel.num");
        }
    }
    /**
     * Blank codes are ignored, whereas deleteDataPropertyModelByCode returns early only on null;
     * otherwise the same one-row rule applies.
     */
    private void deleteDataPropertyParamsModelByCode(String dataPparamsCode) throws ApiException {
    	if (StringUtils.isBlank(dataPparamsCode)) {
    		return;
    	}
    	int i=0;
    	try {
    		i = this.dpDataPropertyParamsMapper.deleteByCode(dataPparamsCode);
    	} catch (Exception e) {
    		throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyParamsModelByCode.ex");
    	}
    	if (1 != i) {
    		throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyParamsModelByCode.num");
    	}
    }
    private void deleteDataPropertyParamsModelByPcode(String dataPropertyCode) throws ApiException {
        if (StringUtils.isBlank(dataPropertyCode)) {
            return;
        }
        try {
            // No row-count check: a property with zero params deletes cleanly.
            this.dpDataPropertyParamsMapper.deleteByPcode(dataPropertyCode);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyParamsModelByPcode.ex");
        }
    }
    /**
     * No row count check: an update that matches nothing returns normally.
     */
    private void updateDataPropertyParamsModel(DpDataPropertyParams dpDataPropertyParams) throws ApiException {
        if (null == dpDataPropertyParams) {
            return;
        }
        try {
            this.dpDataPropertyParamsMapper.updateByPrimaryKeySelective(dpDataPropertyParams);

        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyParamsModel.ex");
        }
    }
    /**
     * Rebinds a parameter, found by its code, to modelCruleCode and sets its state. A blank param
     * code or model code returns silently, dataState is passed even when null, and a matched count
     * of 0 throws ".null".
     */
    private void updateDataPropertyParamsModelModelCode(String dataPparamsCode, String modelCruleCode,Integer dataState) throws ApiException {
    	if (StringUtils.isBlank(dataPparamsCode)) {
    		return;
    	}
    	if (StringUtils.isBlank(modelCruleCode)) {
    		return;
    	}
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("dataPparamsCode", dataPparamsCode);
    	map.put("modelCruleCode", modelCruleCode);
    	map.put("dataState", dataState);
    	int i=0;
    	try {
    		i = this.dpDataPropertyParamsMapper.updateModelCode(map);
    		
    	} catch (Exception e) {
    		throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyParamsModelCode.ex");
    	}
    	if (i <= 0) {
    		throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyParamsModelCode.null");
    	}
    }
    
    /**
     * Same contract as the property state update, keyed by dataPparamsId: a null id or state does
     * nothing, and 0 matched rows throws.
     */
    private void updateStateDataPropertyParamsModel(Integer dataPparamsId, Integer dataState, Integer oldDataState) throws ApiException {
        if ((null == dataPparamsId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("dataPparamsId", dataPparamsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.dpDataPropertyParamsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateStateDataPropertyParamsModel.ex");
        }
        if (i <= 0) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateStateDataPropertyParamsModel.null");
        }
    }
    
    /**
     * Unlike makeDataProperty, the bean itself is left unchanged; the id is protected on the
     * entity side instead, after the copy.
     */
    private DpDataPropertyParams makeDataPropertyParams(DpDataProParamsDomainBean dpDataProParamsDomainBean, DpDataPropertyParams dpDataPropertyParams) {
        if (null == dpDataProParamsDomainBean) {
            return null;
        }
        if (null == dpDataPropertyParams) {
            dpDataPropertyParams = new DpDataPropertyParams();
        }
        // The id is saved before the copy. A null or 0 id coming from the bean is reverted
        // afterwards, so an update without an id still targets the loaded row.
        Integer id=dpDataPropertyParams.getDataPparamsId();
        try {
            BeanUtils.copyAllPropertys(dpDataPropertyParams, dpDataProParamsDomainBean);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.makeDataPropertyParams", e);
        }
        if (null == dpDataPropertyParams.getDataPparamsId() || 0 == dpDataPropertyParams.getDataPparamsId()) {
        	dpDataPropertyParams.setDataPparamsId(id);
		}
        return dpDataPropertyParams;
    }
    
    /**
     * A failure is logged and returned as null; the by-code lookup and validateEngName treat that
     * like no match.
     */
    private List<DpDataPropertyParams> queryDataPropertyParamsModelPage(Map<String, Object> parammap) {
        try {
            return this.dpDataPropertyParamsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.queryDataPropertyParamsModel", e);
        }
        return null;
    }
    /**
     * A failure is logged and counts as 0.
     */
    private int countDataPropertyParams(Map<String, Object> map) {
        int i = 0;
        try {
            i = dpDataPropertyParamsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.countDataPropertyParams", e);
        }
        return i;
    }
    /**
     * Only the presence of the parent code is checked, so a param can be inserted for a property
     * code that has no row. The returned code is the generated or supplied params code.
     */
    @Override
    public String saveDataPropertyParams(DpDataProParamsDomainBean dpDataProParamsDomainBean)
    throws ApiException {
        String msg = checkDataPropertyParams(dpDataProParamsDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.saveDataPropertyParams.checkDataPropertyParams", msg);
        }
        DpDataPropertyParams dpDataPropertyParams = makeDataPropertyParams(dpDataProParamsDomainBean, null);
        setDataPropertyParamsDefault(dpDataPropertyParams);
        saveDataPropertyParamsModel(dpDataPropertyParams);
        return dpDataPropertyParams.getDataPparamsCode();
    }
    @Override
    public void updateDataPropertyParamsState(Integer dataPparamsId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDataPropertyParamsModel(dataPparamsId, dataState, oldDataState);
    }
    @Override
    public void updateDataPropertyParams(DpDataProParamsDomainBean dpDataProParamsDomainBean)
    throws ApiException {
        String msg = checkDataPropertyParams(dpDataProParamsDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyParams.checkDataPropertyParams", msg);
        }
        // The id is tried first and the params code second; a null id goes straight to the code
        // lookup.
        DpDataPropertyParams oldDpDataPropertyParams = getDataPropertyParamsModelById(dpDataProParamsDomainBean.getDataPparamsId());
        if (null == oldDpDataPropertyParams) {
        	oldDpDataPropertyParams = getDataPropertyParamsByCode(dpDataProParamsDomainBean.getDataPparamsCode());
        }
        if (null == oldDpDataPropertyParams) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyParams.null", "数据为空");
        }
        // The loaded row is merged in place, and its id survives a null or 0 id in the bean.
        DpDataPropertyParams dpDataPropertyParams = makeDataPropertyParams(dpDataProParamsDomainBean, oldDpDataPropertyParams);
        setDataPropertyParamsUpdataDefault(dpDataPropertyParams);
        updateDataPropertyParamsModel(dpDataPropertyParams);
    }
    @Override
    public DpDataPropertyParams getDataPropertyParams(Integer dataPparamsId) {
        return getDataPropertyParamsModelById(dataPparamsId);
    }
    /**
     * Deletes exactly one row by id; an unknown id throws.
     */
    @Override
    public void deleteDataPropertyParams(Integer dataPparamsId)
            throws ApiException {
        deleteDataPropertyParamsModel(dataPparamsId);
    }
    /**
     * Unlike the property page methods, no filter is added, so the caller's map is passed
     * unchanged to both the list and the count.
     */
    @Override
    public QueryResult<DpDataPropertyParams> queryDataPropertyParamsPage(Map<String, Object> map) {
        List<DpDataPropertyParams> dpDataPropertyParamsList = queryDataPropertyParamsModelPage(map);
        QueryResult<DpDataPropertyParams> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataPropertyParams(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataPropertyParamsList);
        return queryResult;
    }

	/**
	 * Returns all main-table params whose parent is code: null on query failure, an empty list
	 * when none match.
	 */
	@Override
	public List<DpDataPropertyParams> queryDataPropertyParamsByPcode(String code) {
		Map<String,Object> parammap=new HashMap<String,Object>();
		parammap.put("dataPropertyCode", code);
		List<DpDataPropertyParams> dpDataPropertyParamsList =queryDataPropertyParamsModelPage(parammap);
		return dpDataPropertyParamsList;
	}

	/**
	 * Removes every params row with this parent code; a blank code is ignored and no count is
	 * checked.
	 */
	@Override
	public void deleteDataPropertyParamsByPcode(String dataPropertyCode)
			throws ApiException {
		deleteDataPropertyParamsModelByPcode(dataPropertyCode);
	}
	
	/**
	 * Deletes one params row by its own code; blank codes are ignored and anything other than one
	 * deleted row throws.
	 */
	public void deleteDataPropertyParamsByCode(String dataPparamsCode)
			throws ApiException {
		deleteDataPropertyParamsModelByCode(dataPparamsCode);
	}
	
	/**
	 * A blank params code means insert and any other means update, which tries the bean's id
	 * before the code. The return is the generated code on insert and the bean's code on update.
	 */
	@Override
	public String saveOrUpdateDataPropertyParams(
			DpDataProParamsDomainBean dpDataProParamsDomainBean)
			throws ApiException {
		if (dpDataProParamsDomainBean == null) {
			return null;
		}
		if(StringUtils.isBlank(dpDataProParamsDomainBean.getDataPparamsCode())){
			return saveDataPropertyParams(dpDataProParamsDomainBean);
		}
		updateDataPropertyParams(dpDataProParamsDomainBean);
		return dpDataProParamsDomainBean.getDataPparamsCode();
	}

	@Override
	public void updateDataPropertyParamsModelCode(
			String dataPparamsCode, String modelCruleCode,Integer dataState) throws ApiException {
		updateDataPropertyParamsModelModelCode(dataPparamsCode, modelCruleCode,dataState);
	}

	/**
	 * Blank codes give null, and so do a failed query, no match, or several matches.
	 */
	@Override
	public DpDataPropertyParams getDataPropertyParamsByCode(String dataPparamsCode) {
    	if(StringUtils.isBlank(dataPparamsCode)){
    		return null;
    	}
		Map<String,Object> parammap=new HashMap<String,Object>();
    	parammap.put("dataPparamsCode", dataPparamsCode);
    	List<DpDataPropertyParams> dpDataPropertyParamsList =queryDataPropertyParamsModelPage(parammap);
    	if(dpDataPropertyParamsList==null){
    		return null;
    	}
    	if(dpDataPropertyParamsList.size()==0){
    		return null;
    	}
    	if (dpDataPropertyParamsList.size()>1) {
    		return null;
		}
		return dpDataPropertyParamsList.get(0);
	}

	// temp -params
	private void setDataPropertyParamsTempDefault(DpDataPropertyParams dpDataPropertyParams) {
	    // Defaults for temp params: state 0 and gmtCreate when unset, gmtModified always.
	    if (null == dpDataPropertyParams) {
	        return;
	    }
	    if (null == dpDataPropertyParams.getDataState()) {
	        dpDataPropertyParams.setDataState(0);
	    }
	    if (null == dpDataPropertyParams.getGmtCreate()) {
	        dpDataPropertyParams.setGmtCreate(getSysDate());
	    }
	    // Only the temp params path defaults a blank point number to "0". The non-temp path leaves
	    // it as given.
	    if (StringUtils.isBlank(dpDataPropertyParams.getDataPparamsPointNum())) {
	    	dpDataPropertyParams.setDataPparamsPointNum("0");
		}
	    dpDataPropertyParams.setGmtModified(getSysDate());
	    if (StringUtils.isBlank(dpDataPropertyParams.getDataPparamsCode())) {
	        // The maximum is read from the temp params table, so temp and non-temp params keep
	        // separate code sequences.
	        dpDataPropertyParams.setDataPparamsCode(makeMaxCode8(getPropertyParamsTempMaxCode()+1));
	    }
	}
    
    /**
     * A failure is logged and counts as 0, so the next temp params code is built from 1.
     */
    private int getPropertyParamsTempMaxCode() {
        int code = 0;
        try {
            return this.dpDataPropertyParamsTempMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.getPropertyParamsTempMaxCode", e);
        }
        return code;
    }
    
    /**
     * Only gmtModified changes on a temp params update.
     */
    private void setDataPropertyParamsTempUpdataDefault(DpDataPropertyParams dpDataPropertyParams) {
        if (null == dpDataPropertyParams) {
            return;
        }
        dpDataPropertyParams.setGmtModified(getSysDate());
    }
    
    /**
     * The exception is printed and then replaced by an ApiException carrying only this key.
     */
    private void saveDataPropertyParamsTempModel(DpDataPropertyParams dpDataPropertyParams) throws ApiException {
        if (null == dpDataPropertyParams) {
            return;
        }
        try {
            this.dpDataPropertyParamsTempMapper.insert(dpDataPropertyParams);
        } catch (Exception e) {
        	e.printStackTrace();
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.saveDataPropertyParamsTempModel.ex");
        }
    }
    
    /**
     * Failures are logged and return null, the same as a missing row.
     */
    private DpDataPropertyParams getDataPropertyParamsTempModelById(Integer dataPparamsId) {
        if (null == dataPparamsId) {
            return null;
        }
        try {
            return this.dpDataPropertyParamsTempMapper.selectByPrimaryKey(dataPparamsId);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.getDataPropertyParamsTempModelById", e);
        }
        return null;
    }
    
    /**
     * Reads the temp params mapper's queryByPcode; a blank code or a failure returns null. It
     * supplies the param nodes for addTreeParams and addTreeParamsWithOutBusinessType.
     */
    private List<DpDataPropertyParams> getDataPropertyParamsModelByPcode(String dataPropertyCode){
    	if (StringUtils.isBlank(dataPropertyCode)) {
            return null;
        }
        try {
            return this.dpDataPropertyParamsTempMapper.queryByPcode(dataPropertyCode);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.getDataPropertyParamsModelByPcode", e);
        }
        return null;
    }
    
    /**
     * A null id does nothing; otherwise exactly one temp row must be deleted.
     */
    private void deleteDataPropertyParamsTempModel(Integer dataPparamsId) throws ApiException {
        if (null == dataPparamsId) {
            return;
        }
        int i = 0;
        try {
            i = this.dpDataPropertyParamsTempMapper.deleteByPrimaryKey(dataPparamsId);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyParamsTempModel.ex");
        }
        if (1 != i) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyParamsTempModel.num");
        }
    }
    /**
     * Blank codes are ignored; otherwise exactly one deleted temp row is required.
     */
    public void deleteDataPropertyParamsTempModelByCode(String dataPparamsCode) throws ApiException{
    	if (StringUtils.isBlank(dataPparamsCode)) {
    		return;
    	}
    	int i=0;
    	try {
    		i= this.dpDataPropertyParamsTempMapper.deleteByCode(dataPparamsCode);
    	} catch (Exception e) {
    		throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyParamsTempModelByCode.ex");
    	}
    	if (1 != i) {
    		throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyParamsTempModelByCode.num");
    	}
    }
    /**
     * Removes all temp params under a parent code without a count check, so a property with no
     * params passes. The temp property and quota deletes reach this through
     * deleteDataPropertyParamsTempByPcode.
     */
    public void deleteDataPropertyParamsTempModelByPcode(String dataPropertyCode) throws ApiException {
        if (StringUtils.isBlank(dataPropertyCode)) {
            return;
        }
        try {
            this.dpDataPropertyParamsTempMapper.deleteByPcode(dataPropertyCode);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyParamsTempModelByPcode.ex");
        }
    }
    /**
     * No row count check: a temp update that matches nothing returns normally.
     */
    private void updateDataPropertyParamsTempModel(DpDataPropertyParams dpDataPropertyParams) throws ApiException {
        if (null == dpDataPropertyParams) {
            return;
        }
        try {
            this.dpDataPropertyParamsTempMapper.updateByPrimaryKeySelective(dpDataPropertyParams);

        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyParamsTempModel.ex");
        }
    }
    
    /**
     * Same state contract as the main params table: a null id or state does nothing, and 0 matched
     * rows throws.
     */
    private void updateStateDataPropertyParamsTempModel(Integer dataPparamsId, Integer dataState, Integer oldDataState) throws ApiException {
        if ((null == dataPparamsId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("dataPparamsId", dataPparamsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.dpDataPropertyParamsTempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateStateDataPropertyParamsTempModel.ex");
        }
        if (i <= 0) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateStateDataPropertyParamsTempModel.null");
        }
    }
    
    /**
     * Same rebinding rule as the main-table version; a zero count throws, reusing the key of
     * updateStateDataPropertyParamsTempModel.
     */
    private void updateDataPropertyParamsTempModelModelCode(String dataPparamsCode, String modelCruleCode,Integer dataState) throws ApiException {
    	if (StringUtils.isBlank(dataPparamsCode)) {
    		return;
    	}
    	if (StringUtils.isBlank(modelCruleCode)) {
    		return;
    	}
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("dataPparamsCode", dataPparamsCode);
    	map.put("modelCruleCode", modelCruleCode);
    	map.put("dataState", dataState);
    	int i=0;
    	try {
    		
    		i =  this.dpDataPropertyParamsTempMapper.updateModelCode(map);
    		
    	} catch (Exception e) {
    		throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyParamsTempModelModelCode.ex");
    	}
    	if (i <= 0) {
    		throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateStateDataPropertyParamsTempModel.null");
    	}
    }
    
    
    /**
     * The by-code, by-parent, by-model and by-column-name lookups all pass their filter through
     * this method; a failure is logged and shows up as null.
     */
    private List<DpDataPropertyParams> queryDataPropertyParamsTempModelPage(Map<String, Object> parammap) {
        try {
            return this.dpDataPropertyParamsTempMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.queryDataPropertyParamsTempModelPage", e);
        }
        return null;
    }
    private int countDataPropertyParamsTemp(Map<String, Object> map) {
        int i = 0;
        try {
            i = dpDataPropertyParamsTempMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.countDataPropertyParamsTemp", e);
        }
        return i;
    }

    /**
     * Inserts into the temp table only; the main params table is untouched. Returns the code
     * stamped by setDataPropertyParamsTempDefault or supplied by the caller.
     */
    @Override
    public String saveDataPropertyParamsTemp(DpDataProParamsDomainBean dpDataProParamsDomainBean)
    throws ApiException {
        String msg = checkDataPropertyParams(dpDataProParamsDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.saveDataPropertyParamsTemp.checkDataPropertyParamsTemp", msg);
        }
        DpDataPropertyParams dpDataPropertyParams = makeDataPropertyParams(dpDataProParamsDomainBean, null);
        setDataPropertyParamsTempDefault(dpDataPropertyParams);
        saveDataPropertyParamsTempModel(dpDataPropertyParams);
        return dpDataPropertyParams.getDataPparamsCode();
    }
    @Override
    public void updateDataPropertyParamsTempState(Integer dataPparamsId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDataPropertyParamsTempModel(dataPparamsId, dataState, oldDataState);
    }
    @Override
    public void updateDataPropertyParamsTemp(DpDataProParamsDomainBean dpDataProParamsDomainBean)
    throws ApiException {
        String msg = checkDataPropertyParams(dpDataProParamsDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyParamsTemp.checkDataPropertyParamsTemp", msg);
        }
        
        // The temp row is found by id first, then by params code; if both miss, "数据为空" is thrown.
        DpDataPropertyParams oldDpDataPropertyParams = getDataPropertyParamsTempModelById(dpDataProParamsDomainBean.getDataPparamsId());
        if (null == oldDpDataPropertyParams) {
        	oldDpDataPropertyParams = getDataPropertyParamsTempByCode(dpDataProParamsDomainBean.getDataPparamsCode());
		}
        if (null == oldDpDataPropertyParams) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyParamsTemp.null", "数据为空");
        }
        DpDataPropertyParams dpDataPropertyParams = makeDataPropertyParams(dpDataProParamsDomainBean, oldDpDataPropertyParams);
        setDataPropertyParamsTempUpdataDefault(dpDataPropertyParams);
        updateDataPropertyParamsTempModel(dpDataPropertyParams);
    }
    @Override
    public DpDataPropertyParams getDataPropertyParamsTemp(Integer dataPparamsId) {
        return getDataPropertyParamsTempModelById(dataPparamsId);
    }
    @Override
    public void deleteDataPropertyParamsTemp(Integer dataPparamsId)
            throws ApiException {
        deleteDataPropertyParamsTempModel(dataPparamsId);
    }
    /**
     * Blank codes are ignored; otherwise exactly one temp row must be deleted.
     */
    public void deleteDataPropertyParamsTempByCode(String dataPparamsCode)
    		throws ApiException {
    	deleteDataPropertyParamsTempModelByCode(dataPparamsCode);
    }
    @Override
    public void deleteDataPropertyParamsTempByPcode(String dataPropertyCode)
            throws ApiException {
        deleteDataPropertyParamsTempModelByPcode(dataPropertyCode);
    }
    @Override
    public QueryResult<DpDataPropertyParams> queryDataPropertyParamsTempPage(Map<String, Object> map) {
        // The caller's map is passed unchanged to both the list and the count.
        List<DpDataPropertyParams> dpDataPropertyParamsList = queryDataPropertyParamsTempModelPage(map);
        QueryResult<DpDataPropertyParams> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataPropertyParamsTemp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataPropertyParamsList);
        return queryResult;
    }

	/**
	 * Lists temp params by parent code; updatePropertyParamsTemp takes its first entry as a
	 * template, and addPropertyNode lists them as tree nodes.
	 */
	@Override
	public List<DpDataPropertyParams> queryDataPropertyParamsTempByPcode(
			String code) {
		Map<String,Object> parammap=new HashMap<String,Object>();
		parammap.put("dataPropertyCode", code);
		List<DpDataPropertyParams> dpDataPropertyParamsList =queryDataPropertyParamsTempModelPage(parammap);
		return dpDataPropertyParamsList;
	}
	
	/**
	 * Same insert-or-update split as the main version, on the temp tables.
	 */
	@Override
	public String saveOrUpdateDataPropertyParamsTemp(
			DpDataProParamsDomainBean dpDataProParamsDomainBean)
			throws ApiException {
		if (dpDataProParamsDomainBean == null) {
			return null;
		}
		if(StringUtils.isBlank(dpDataProParamsDomainBean.getDataPparamsCode())){
			return saveDataPropertyParamsTemp(dpDataProParamsDomainBean);
		}else{
			updateDataPropertyParamsTemp(dpDataProParamsDomainBean);
			return dpDataProParamsDomainBean.getDataPparamsCode();
		}
	}
	
	@Override
	public void updateDataPropertyParamsTempModelCode(
			String dataPparamsCode, String modelCruleCode,Integer dataState) throws ApiException {
		updateDataPropertyParamsTempModelModelCode(dataPparamsCode, modelCruleCode,dataState);
		
	}

	@Override
	public DpDataPropertyParams getDataPropertyParamsTempByCode(
			String dataPparamsCode) {
    	if(StringUtils.isBlank(dataPparamsCode)){
    		return null;
    	}
		Map<String,Object> parammap=new HashMap<String,Object>();
    	parammap.put("dataPparamsCode", dataPparamsCode);
    	List<DpDataPropertyParams> dpDataPropertyParamsList =queryDataPropertyParamsTempModelPage(parammap);
    	if(dpDataPropertyParamsList==null){
    		return null;
    	}
    	if(dpDataPropertyParamsList.size()==0){
    		return null;
    	}
    	if (dpDataPropertyParamsList.size()>1) {
    		return null;
		}
		return dpDataPropertyParamsList.get(0);
	}
	
	/**
	 * Either adds a new temp param, bound to a model code, to an existing temp property, or
	 * rebinds an existing temp param; the property may be a data property or a quota.
	 */
	@Override
	public void updatePropertyParamsTemp(Map<String, Object> map)
			throws ApiException {
		if (map == null) {
			return;
		}
		// All three values are cast to String; only a blank dataPropertyCode ends the call early,
		// while a blank modelCruleCode is passed on.
		String dataPropertyCode = (String) map.get("dataPropertyCode");
		String dataPparamsCode = (String) map.get("dataPparamsCode");
		String modelCruleCode = (String) map.get("modelCruleCode");
		if (StringUtils.isBlank(dataPropertyCode)) {
			return;
		}
		// The property is looked up as a data property first, then as a quota, because the code
		// alone does not say which type it is.
		DpDataProperty dpDataProperty = getDataPropertyTempByCode(dataPropertyCode);
		if (dpDataProperty == null) {
			dpDataProperty = getDataQuotaTempByCode(dataPropertyCode);
		}
		if (dpDataProperty == null) {
			throw new ApiException(
					"dp.PATTEM.DataPropertyServiceImpl.updatePropertyParamsTemp.dpDataProperty.null");
		}
		// 数据项或指标明
		String dataPropertyName = dpDataProperty.getDataPropertyName();
		// The first stored parameter of the property is the template for a new one: data type
		// code, precision, length and point number are copied from it. An empty list is an error,
		// so a property must already have at least one parameter before this call.
		List<DpDataPropertyParams> list = queryDataPropertyParamsTempByPcode(dataPropertyCode);
		if (list == null) {
			throw new ApiException(
					"dp.PATTEM.DataPropertyServiceImpl.updatePropertyParamsTemp.list.null");
		}
		if (list.size() == 0) {
			throw new ApiException(
					"dp.PATTEM.DataPropertyServiceImpl.updatePropertyParamsTemp.list.zero");
		}
		
		// The list order comes from the mapper query, so which param serves as the template
		// depends on that ordering.
		DpDataPropertyParams oldDpDataPropertyParams = list.get(0);
		
		// A blank dataPparamsCode means "create a new parameter bound to modelCruleCode".
		// Otherwise the existing temp parameter with that code is rebound.
		if (StringUtils.isBlank(dataPparamsCode)) {
			DpDataProParamsDomainBean dpDataProParamsDomainBean = new DpDataProParamsDomainBean();
			// New parameters created here get record type 2 and take the owning property's name as
			// their column name.
			dpDataProParamsDomainBean
					.setDataPparamsRecordtype(2);
			dpDataProParamsDomainBean.setDataPparamsColumnname(dataPropertyName);
			dpDataProParamsDomainBean.setDataPropertyCode(dataPropertyCode);
			dpDataProParamsDomainBean.setModelCruleCode(modelCruleCode);

			dpDataProParamsDomainBean.setDataPropDatatypeCode(oldDpDataPropertyParams.getDataPropDatatypeCode());
			dpDataProParamsDomainBean.setDataPparamsPrecision(oldDpDataPropertyParams.getDataPparamsPrecision());
			dpDataProParamsDomainBean.setDataPparamsLength(oldDpDataPropertyParams.getDataPparamsLength());
			dpDataProParamsDomainBean.setDataPparamsPointNum(oldDpDataPropertyParams.getDataPparamsPointNum());
		    
			// Goes through the full temp save, so the check runs (both required codes are set
			// above) and a new temp params code is generated.
			saveDataPropertyParamsTemp(dpDataProParamsDomainBean);

		} else {
			// getDataPropertyParamsTempByCode returns null when the code is unknown or matches
			// more than one row, so the next line throws NullPointerException in that case.
			DpDataPropertyParams bean_update = getDataPropertyParamsTempByCode(dataPparamsCode);
			bean_update.setModelCruleCode(modelCruleCode);
			// This path writes the entity directly, skipping the params check and the gmtModified
			// stamp, so gmtModified keeps its earlier value.
			updateDataPropertyParamsTempModel(bean_update);

		}
	}

	@Override
	public DpDataProjectParamsDomainBean format(Map<String, Object> map) {
		// Returns the bean with its value possibly reformatted, or null when the map or either
		// entry is missing.
		if(map==null){
			return null;
		}
		// Both entries must be present. Each is converted through JSON so the values can arrive as
		// maps or as beans.
		if(map.get("DpDataPropertyParams")==null){
			return null;
		}
		if(map.get("DpDataProjectParamsDomainBean")==null){
			return null;
		}
		// Each entry is serialized to JSON and read back as the target class, whatever its form in
		// the map.
		DpDataPropertyParams params=(DpDataPropertyParams) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("DpDataPropertyParams")), DpDataPropertyParams.class);
		DpDataProjectParamsDomainBean bean= (DpDataProjectParamsDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("DpDataProjectParamsDomainBean")), DpDataProjectParamsDomainBean.class);
		if(params!=null){
			// params must carry a data type code, since ConcurrentHashMap rejects null values.
			Map<String,Object> queryMap=new ConcurrentHashMap<String,Object>();
			queryMap.put("dataPropDatatypeCode", params.getDataPropDatatypeCode());
			// The data type definition is fetched through an internal service call, not through
			// dataTypeService.
			String dataType_jsonStr=this.internalInvoke("dp.data.pro.getProDtTempByCode",queryMap);
			// When the call yields no data type, the bean is returned as converted, with its value
			// untouched.
			DpDataPropertyDataType dataType=(DpDataPropertyDataType) JsonUtil.buildNormalBinder().getJsonToObject(dataType_jsonStr,DpDataPropertyDataType.class);
			if(dataType!=null){
				// Only date values are reformatted. The value is parsed as "yyyy-MM-dd HH:mm:ss"
				// and rewritten in the type's own format, for example "2020-01-05 00:00:00"
				// becomes "2020-01-05" with format "yyyy-MM-dd". The string, int and double
				// branches change nothing.
				if("date".equals(dataType.getDataPropDatatypeType())){
					//日期类型的参数
					if(dataType.getDataPropDatatypeFormat()!=null&&!"".equals(dataType.getDataPropDatatypeFormat())){
						//将dataPjtParamsValue日期类型转换为特定格式
						Date temp =  DateUtil.getDateToString((String)bean.getDataPjtParamsValue(), "yyyy-MM-dd HH:mm:ss");
						bean.setDataPjtParamsValue(DateUtil.getDateString(temp, dataType.getDataPropDatatypeFormat()));
					}
				}else if("string".equals(dataType.getDataPropDatatypeType())){
					//字符串类型的参数
					if(dataType.getDataPropDatatypeFormat()!=null&&!"".equals(dataType.getDataPropDatatypeFormat())){
					}
				}else if("int".equals(dataType.getDataPropDatatypeType())){
					//整数类型的参数
					if(dataType.getDataPropDatatypeFormat()!=null&&!"".equals(dataType.getDataPropDatatypeFormat())){
					}
				}else if("double".equals(dataType.getDataPropDatatypeType())){
					//浮点数类型的参数
					if(dataType.getDataPropDatatypeFormat()!=null&&!"".equals(dataType.getDataPropDatatypeFormat())){
					}
				}
			}
		}
		return bean;
	}

	
	//// temp
	private void setDataPropertyTempDefault(DpDataProperty dpDataProperty) {
        // Same state and timestamp defaults as setDataPropertyDefault; the time still comes from
        // the main property mapper.
        if (null == dpDataProperty) {
            return;
        }
        if (null == dpDataProperty.getDataState()) {
            dpDataProperty.setDataState(0);
        }
        if (null == dpDataProperty.getGmtCreate()) {
            dpDataProperty.setGmtCreate(getSysDate());
        }
        dpDataProperty.setGmtModified(getSysDate());
        if (StringUtils.isBlank(dpDataProperty.getDataPropertyCode())) {
            // The maximum is read from the temp property table. Properties and quotas (types 1 and
            // 2) share this one sequence.
            dpDataProperty.setDataPropertyCode(makeMaxCode8(getPropertyTempMaxCode()+1));
        }
    }
    
    /**
     * Returns the temp table's maximum, or 0 after a logged failure.
     */
    private int getPropertyTempMaxCode() {
        int code = 0;
        try {
            code = this.dpDataPropertyTempMapper.getMaxCode();
            return code;
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.getPropertyTempMaxCode", e);
        }
        return code;
    }
    
    /**
     * Only gmtModified changes on a temp property update.
     */
    private void setDataPropertyTempUpdataDefault(DpDataProperty dpDataProperty) {
        if (null == dpDataProperty) {
            return;
        }
        dpDataProperty.setGmtModified(getSysDate());
    }
    
    /**
     * Returns the code after the insert, or "" for a null entity. A failed insert is printed and
     * rethrown as ApiException.
     */
    private String saveDataPropertyTempModel(DpDataProperty dpDataProperty) throws ApiException {
        // saveDataPropertyTemp and saveDataQuotaTemp ignore this return value and read the code
        // from the entity instead.
        if (null == dpDataProperty) {
            return "";
        }
        try {
            this.dpDataPropertyTempMapper.insert(dpDataProperty);
            return dpDataProperty.getDataPropertyCode();
        } catch (Exception e) {
        	e.printStackTrace();
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.saveDataPropertyTempModel.ex");
        }
    }
    
    /**
     * Failures are logged and return null, so the temp updates then fall back to the code lookup.
     */
    private DpDataProperty getDataPropertyTempModelById(Integer dataPropertyId) {
        if (null == dataPropertyId) {
            return null;
        }
        try {
            return this.dpDataPropertyTempMapper.selectByPrimaryKey(dataPropertyId);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.getDataPropertyTempModelById", e);
        }
        return null;
    }
    /**
     * A null id does nothing; otherwise exactly one temp row must be deleted.
     */
    private void deleteDataPropertyTempModel(Integer dataPropertyId) throws ApiException {
        if (null == dataPropertyId) {
            return;
        }
        int i = 0;
        try {
            i = this.dpDataPropertyTempMapper.deleteByPrimaryKey(dataPropertyId);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyTempModel.ex");
        }
        if (1 != i) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyTempModel.num");
        }
    }
    /**
     * No row-count check: deleting an unknown code succeeds silently.
     */
    private void deleteDataPropertyTempModelByCode(String dataPropertyCode) throws ApiException {
        // Only null is skipped, so an empty code still reaches the mapper.
        if (null == dataPropertyCode) {
            return;
        }
        try {
            this.dpDataPropertyTempMapper.deleteByCode(dataPropertyCode);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.deleteDataPropertyTempModelByCode.ex");
        }
    }
    /**
     * No row count check: a temp update that matches nothing returns normally.
     */
    private void updateDataPropertyTempModel(DpDataProperty dpDataProperty) throws ApiException {
        if (null == dpDataProperty) {
            return;
        }
        try {
            this.dpDataPropertyTempMapper.updateByPrimaryKeySelective(dpDataProperty);

        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataPropertyTempModel.ex");
        }
    }
    
    /**
     * Same state contract as the main table: a null id or state does nothing, and 0 matched rows
     * throws.
     */
    private void updateStateDataPropertyTempModel(Integer dataPropertyId, Integer dataState, Integer oldDataState) throws ApiException {
        if ((null == dataPropertyId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("dataPropertyId", dataPropertyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.dpDataPropertyTempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateStateDataPropertyTempModel.ex");
        }
        if (i <= 0) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateStateDataPropertyTempModel.null");
        }
    }
    
    /**
     * Used by the temp by-code lookups, the page queries, getAll and the tree builders; a failure
     * is printed, logged and returned as null.
     */
    private List<DpDataProperty> queryDataPropertyTempModelPage(Map<String, Object> parammap) {
        try {
            return this.dpDataPropertyTempMapper.query(parammap);
        } catch (Exception e) {
        	e.printStackTrace();
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.queryDataPropertyTempModelPage", e);
        }
        return null;
    }
    /**
     * A failure is logged and counts as 0.
     */
    private int countDataPropertyTemp(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.dpDataPropertyTempMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dp.PATTEM.DataPropertyServiceImpl.countDataPropertyTemp", e);
        }
        return i;
    }
    /**
     * Temp counterpart of saveDataProperty: code from the temp sequence, type forced to 1, insert
     * into the temp table only.
     */
    @Override
    public String saveDataPropertyTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException {
        String msg = checkDataProperty(dpDataPropertyDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.saveDataProperty.checkDataPropertyTemp", msg);
        }
        DpDataProperty dpDataProperty = makeDataProperty(dpDataPropertyDomainBean, null);
        setDataPropertyTempDefault(dpDataProperty);
        dpDataProperty.setDataPropertyType(1);
        saveDataPropertyTempModel(dpDataProperty);
        return dpDataProperty.getDataPropertyCode();
    }
    @Override
    public void updateDataPropertyTempState(Integer dataPropertyId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDataPropertyTempModel(dataPropertyId, dataState, oldDataState);
    }
    @Override
    public void updateDataPropertyTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException {
        String msg = checkDataProperty(dpDataPropertyDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataProperty.checkDataPropertyTemp", msg);
        }
        // getDataPropertyTemp reads by id with no type filter, while the fallback
        // getDataPropertyTempByCode finds only type 1 rows.
        DpDataProperty oldDpDataProperty = getDataPropertyTemp(dpDataPropertyDomainBean.getDataPropertyId());
        if (null == oldDpDataProperty) {
        	oldDpDataProperty = getDataPropertyTempByCode(dpDataPropertyDomainBean.getDataPropertyCode());
		}
        if (null == oldDpDataProperty) {
        	    throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataProperty.null", "数据为空");
        }
        // The loaded row's id always wins here, even over an id the caller supplied. This happens
        // because the row may have been found by code rather than by id.
        dpDataPropertyDomainBean.setDataPropertyId(oldDpDataProperty.getDataPropertyId());
        DpDataProperty dpDataProperty = makeDataProperty(dpDataPropertyDomainBean, oldDpDataProperty);
        setDataPropertyTempUpdataDefault(dpDataProperty);
        dpDataProperty.setDataPropertyType(1);
        updateDataPropertyTempModel(dpDataProperty);
    }
    @Override
    public DpDataProperty getDataPropertyTemp(Integer dataPropertyId) {
        return getDataPropertyTempModelById(dataPropertyId);
    }
    /**
     * Same order as deleteDataProperty: read the row for its code, delete it with the one-row
     * check, then remove its temp params by that code.
     */
    @Override
    public void deleteDataPropertyTemp(Integer dataPropertyId) throws ApiException {
    	DpDataProperty dpDataProperty = getDataPropertyTemp(dataPropertyId);
        deleteDataPropertyTempModel(dataPropertyId);
        
        if(dpDataProperty == null){
         	return;
        }
        
        String dataPropertyCode = dpDataProperty.getDataPropertyCode();
        deleteDataPropertyParamsTempByPcode(dataPropertyCode);
    }
    /**
     * Forces type 1 into the caller's map, as the main-table page does.
     */
    @Override
    public QueryResult<DpDataProperty> queryDataPropertyTempPage(Map<String, Object> map) {
    	map.put("dataPropertyType", 1);
        List<DpDataProperty> dpDataPropertyList = queryDataPropertyTempModelPage(map);
        QueryResult<DpDataProperty> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataPropertyTemp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataPropertyList);
        return queryResult;
    }

	/**
	 * Blank codes give null; a single matching type 1 row is returned, and none or several give
	 * null. codeConvertEname and updatePropertyParamsTemp depend on this.
	 */
	@Override
	public DpDataProperty getDataPropertyTempByCode(String dataPropertyCode) {
		if(StringUtils.isBlank(dataPropertyCode)){
			return null;
		}
		Map<String,Object> parameters=new HashMap<String,Object>();
		parameters.put("dataPropertyCode", dataPropertyCode);
		parameters.put("dataPropertyType", 1); 
		List<DpDataProperty> list =queryDataPropertyTempModelPage(parameters);
		if(list==null){
			return null;
		}
		if(list.size()==0){
			return null;
		}
		if (list.size()>1) {
			return null;
		}
		DpDataProperty dpDataProperty=list.get(0);
		
		return dpDataProperty;
	}
	

    /**
     * 根据（英文名称）获取属性
     */
	private DpDataProperty getDpDataPropertyByEngName(String dataPropertyEngName) {
		DpDataProperty dpDataProperty = null ;
        // Blank names give null without a query.
        if (StringUtils.isBlank(dataPropertyEngName)) {
            return dpDataProperty;
        }
        // Looks up by English name in the temp table only. Mapper exceptions are not caught here.
        dpDataProperty = this.dpDataPropertyTempMapper.getDpDataPropertyByEngName(dataPropertyEngName);
		return dpDataProperty;
	}
	
	@Override
	public void deleteDataPropertyTempByCode(String dataPropertyCode)
			throws ApiException {
		// Unlike the non-temp delete by code, the temp version does not check the affected row
		// count, so an unknown code still goes on to the params cleanup.
		deleteDataPropertyTempModelByCode(dataPropertyCode);
	    deleteDataPropertyParamsTempByPcode(dataPropertyCode);
	}
	
	/**
	 * Temp quota insert: same defaults and sequence as saveDataPropertyTemp, with the type forced
	 * to 2.
	 */
	@Override
    public String saveDataQuotaTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException {
        String msg = checkDataProperty(dpDataPropertyDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.saveDataProperty.checkDataPropertyTemp", msg);
        }
        DpDataProperty dpDataProperty = makeDataProperty(dpDataPropertyDomainBean, null);
        setDataPropertyTempDefault(dpDataProperty);
        dpDataProperty.setDataPropertyType(2);
        saveDataPropertyTempModel(dpDataProperty);
        return dpDataProperty.getDataPropertyCode();
    }

	@Override
    public void updateDataQuotaTempState(Integer dataPropertyId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDataPropertyTempModel(dataPropertyId, dataState, oldDataState);
    }
    @Override
    public void updateDataQuotaTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean)
    throws ApiException {
        String msg = checkDataProperty(dpDataPropertyDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataProperty.checkDataPropertyTemp", msg);
        }
        // getDataQuotaTemp has no type filter, while the fallback by code finds only type 2 rows.
        DpDataProperty oldDpDataProperty = getDataQuotaTemp(dpDataPropertyDomainBean.getDataPropertyId());
        if (null == oldDpDataProperty) {
        	oldDpDataProperty = getDataQuotaTempByCode(dpDataPropertyDomainBean.getDataPropertyCode());
		}
        if (null == oldDpDataProperty) {
            throw new ApiException("dp.PATTEM.DataPropertyServiceImpl.updateDataProperty.null", "数据为空");
        }
        // As in the temp property update, the loaded row's id replaces the caller's id before the
        // copy.
        dpDataPropertyDomainBean.setDataPropertyId(oldDpDataProperty.getDataPropertyId());
        DpDataProperty dpDataProperty = makeDataProperty(dpDataPropertyDomainBean, oldDpDataProperty);
        setDataPropertyTempUpdataDefault(dpDataProperty);
        dpDataProperty.setDataPropertyType(2);
        updateDataPropertyTempModel(dpDataProperty);
    }
	
	@Override
	public DpDataProperty getDataQuotaTemp(Integer dataPropertyId) {
		return getDataPropertyTempModelById(dataPropertyId);
    }
	/**
	 * Only null is rejected, so an empty code reaches the query with the type 2 filter.
	 */
	@Override
    public DpDataProperty getDataQuotaTempByCode(String dataPropertyCode) {
        if (null == dataPropertyCode) {
            return null;
        }
        Map<String,Object> parameters=new HashMap<String,Object>();
		parameters.put("dataPropertyCode", dataPropertyCode);
		parameters.put("dataPropertyType", 2); 
		List<DpDataProperty> list=queryDataPropertyTempModelPage(parameters);
		if(list==null){
			return null;
		}
		if(list.size()==0){
			return null;
		}
		if(list.size()>1){
			return null;
		}
		DpDataProperty dpDataProperty=list.get(0);
        return dpDataProperty;
    }
	/**
	 * Read through getDataQuotaTemp, which has no type filter, then deleted with the one-row
	 * check; params are removed by the code read first.
	 */
	@Override
    public void deleteDataQuotaTemp(Integer dataPropertyId)
            throws ApiException {
		DpDataProperty dpDataProperty = getDataQuotaTemp(dataPropertyId);
        deleteDataPropertyTempModel(dataPropertyId);
        if(dpDataProperty == null){
            return;
        }
        String dataPropertyCode = dpDataProperty.getDataPropertyCode();
        deleteDataPropertyParamsTempByPcode(dataPropertyCode);
    }
    
    /**
     * The temp by-code delete counts no rows, so params with this parent code are removed even
     * when no quota row matched.
     */
    @Override
    public void deleteDataQuotaTempByCode(String dataPropertyCode) throws ApiException {
        deleteDataPropertyTempModelByCode(dataPropertyCode);
        deleteDataPropertyParamsTempByPcode(dataPropertyCode);
    }
    @Override
    public QueryResult<DpDataProperty> queryDataQuotaTempPage(Map<String, Object> map) {
        // Forces type 2 into the caller's map before both queries.
        map.put("dataPropertyType", 2);
        List<DpDataProperty> dpDataPropertyList = queryDataPropertyTempModelPage(map);
        QueryResult<DpDataProperty> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataPropertyTemp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataPropertyList);
        return queryResult;
    }
	
	/**
	 * A blank code inserts a temp quota; otherwise updateDataQuotaTemp finds it by id or by code,
	 * and the bean's code is returned.
	 */
	@Override
	public String saveOrUpdateDataQuotaTemp(DpDataPropertyDomainBean dpDataPropertyDomainBean) throws ApiException {
		if(dpDataPropertyDomainBean==null){
			return null;
		}
		if(StringUtils.isBlank(dpDataPropertyDomainBean.getDataPropertyCode())){
			return saveDataQuotaTemp(dpDataPropertyDomainBean);
		}else{
			updateDataQuotaTemp(dpDataPropertyDomainBean);
			return dpDataPropertyDomainBean.getDataPropertyCode();
		}
	}

	/**
	 * A blank code inserts a temp data property; otherwise updateDataPropertyTemp finds it by id
	 * or by type 1 code, and the bean's code is returned.
	 */
	@Override
	public String saveOrUpdateDatapropertyTemp(
			DpDataPropertyDomainBean dpDataPropertyDomainBean)
			throws ApiException {
		if(dpDataPropertyDomainBean==null){
			return null;
		}
		if(StringUtils.isBlank(dpDataPropertyDomainBean.getDataPropertyCode())){
			return saveDataPropertyTemp(dpDataPropertyDomainBean);
		}else{
			updateDataPropertyTemp(dpDataPropertyDomainBean);
			return dpDataPropertyDomainBean.getDataPropertyCode();
		}
	}

	/**
	 * An empty filter returns every temp row of both types, or null if the query fails.
	 */
	@Override
	public List<DpDataProperty> getAll() {
		Map<String,Object> parameters=new HashMap<String,Object>();
		List<DpDataProperty> list =queryDataPropertyTempModelPage(parameters);
		return list;
	}

	/**
	 * Builds a map of property code to (param code to param) from all model user reps. The
	 * argument is not used, and the query runs with an empty filter.
	 */
	private Map<String, Map<String, DpDataPropertyParams>> getModelSetCheckedMap(Map<String, Object> map) {
		Map<String, Map<String, DpDataPropertyParams>> result = new HashMap<String, Map<String, DpDataPropertyParams>>();
		//获取报告的所有属性
		QueryResult<DtModelUserRep> queryResult = modelUserRepService.queryModelUserRepPage(new HashMap<String, Object>());
		if(queryResult==null){
			return null;
		}
		List<DtModelUserRep> list = queryResult.getList();
		if(list==null){
			return null;
		}
		for (DtModelUserRep dtModelUserRep : list) {
			// Reps without a params code, or whose code matches no single temp param, are skipped.
			String dataPparamsCode = dtModelUserRep.getDataPparamsCode();
			if(StringUtils.isBlank(dataPparamsCode)){
				continue;
			}
			DpDataPropertyParams dpDataPropertyParams = getDataPropertyParamsTempByCode(dataPparamsCode);
			if(dpDataPropertyParams==null){
				continue;
			}
			// The outer key comes from the param's owning property, so params from many reps are
			// grouped under one property.
			Map<String, DpDataPropertyParams> children = result.get(dpDataPropertyParams.getDataPropertyCode());
			if(children==null){
				children = new HashMap<String, DpDataPropertyParams>();
			}
			// A later rep naming the same params code replaces the entry with an equal row, so
			// duplicates collapse into one.
			children.put(dpDataPropertyParams.getDataPparamsCode(), dpDataPropertyParams);
			result.put(dpDataPropertyParams.getDataPropertyCode(), children);
		}
		return result;
	}
	
	/**
	 * 获取属性在项目模型中已被选择的分组
	 * @param map
	 * @return
	 */
	private Map<String, Map<String, DpDataPropertyParams>> getCheckedMap(Map<String, Object> map) {
		// Returns null unless the map has a non-blank dataModuleCode, and queryTree then passes
		// that null on as the checked map, so property and quota nodes are not loaded.
		Map<String, Map<String, DpDataPropertyParams>> result = new HashMap<String, Map<String, DpDataPropertyParams>>();
		if (map == null) {
			return null;
		}
		if (map.get("dataModuleCode") == null) {
			return null;
		}
		String moduleCode = (String) map.get("dataModuleCode");
		if(StringUtils.isBlank(moduleCode)){
			return null;
		}
		// 查询出项目模板下面的维度(x轴)
		Map<String, Object> queryMap = new ConcurrentHashMap<String, Object>();
		queryMap.put("dataModuleCode", moduleCode);
		Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
		// The internal API expects the filter as a JSON string under the key "map", not as
		// separate entries.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
		String xAxisList_jsonStr = this.internalInvoke("dp.data.view.queryDataModulexAxisList",paramMap);
		List<DpDataModulexAxis> xAxisList = (List) JsonUtil.buildNormalBinder().getJsonToList(xAxisList_jsonStr,DpDataModulexAxis.class);
		if(xAxisList==null){
			return null;
		}
		for (DpDataModulexAxis xAxis : xAxisList) {
			// The x-axis entry's dataPropertyCode is treated as a params code and looked up among
			// the temp params.
			String dataPparamsCode = xAxis.getDataPropertyCode();
			if(StringUtils.isBlank(dataPparamsCode)){
				continue;
			}
			DpDataPropertyParams dpDataPropertyParams = getDataPropertyParamsTempByCode(dataPparamsCode);
			if(dpDataPropertyParams==null){
				continue;
			}
			Map<String, DpDataPropertyParams> children = result.get(dpDataPropertyParams.getDataPropertyCode());
			if(children==null){
				children = new HashMap<String, DpDataPropertyParams>();
			}
			children.put(dpDataPropertyParams.getDataPparamsCode(), dpDataPropertyParams);
			result.put(dpDataPropertyParams.getDataPropertyCode(), children);
		}
		return result;
	}
	
	/**
	 * Fetches dictionary items for a table and column through the internal API; a null list makes
	 * initTreeNodes build nothing.
	 */
	private List<DicItem> getDDList(String ddTable,String ddColumn){
		String apiCode = "sf.serviceflow.queryDdList";
		Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
		paramMap.put("ddTable", ddTable);
		paramMap.put("ddColumn", ddColumn);
		String str= this.internalInvoke(apiCode, paramMap);
		List<DicItem> list = (List) JsonUtil.buildNormalBinder().getJsonToList(str,DicItem.class);
		return list;
	}

	/**
	 * 初始化根节点
	 * 
	 * @param list
	 * @param map
	 * @return
	 */
	private List<DpDataPropertyTreeDomainBean> initTree(List<DpDataPropertyTreeDomainBean> list,
			Map<String, Object> map, Map<String, Map<String, DpDataPropertyParams>> checkedMap) {
		// The roots come from one dictionary column and the business-type folders under root "1"
		// from another; both lists are fetched on every full-tree call.
		List<DicItem> rootList = getDDList("DpData","dataMarkerIntypeList");;
		List<DicItem> businessTypeList = getDDList("DpData","propertyBusinessType");
		initTreeNodes(list, rootList, businessTypeList, checkedMap);
		return list;
	}
	
	/**
	 * 初始化根节点
	 * 
	 * @param list
	 * @param map
	 * @return
	 */
	private List<DpDataPropertyTreeDomainBean> initModelUserTree(List<DpDataPropertyTreeDomainBean> list,
			Map<String, Object> map, Map<String, Map<String, DpDataPropertyParams>> checkedMap) {
		// Same build as initTree, with the roots taken from a different dictionary column.
		List<DicItem> rootList = getDDList("DpData","dataModelUserRoots");
		List<DicItem> businessTypeList = getDDList("DpData","propertyBusinessType");
		initTreeNodes(list, rootList, businessTypeList, checkedMap);
		return list;
	}
	 
	/**
	 * If either dictionary list is null, no roots are added and the list stays empty. Each root is
	 * appended to the result list and then filled by addLvOneChild.
	 */
	private void initTreeNodes(List<DpDataPropertyTreeDomainBean> list, List<DicItem> rootList, List<DicItem> businessTypeList,
			Map<String, Map<String, DpDataPropertyParams>> checkedMap) {
		if(rootList==null){
			return;
		}
		if(businessTypeList==null){
			return;
		}
		for (DicItem dpDdDomain : rootList) {
			DpDataPropertyTreeDomainBean rootPropertyTreeDomainBean = new DpDataPropertyTreeDomainBean();
			copyTreeBeanNoCheck(rootPropertyTreeDomainBean, dpDdDomain);
			list.add(rootPropertyTreeDomainBean);
			addLvOneChild(rootPropertyTreeDomainBean, businessTypeList, checkedMap);
		}
	}
	
	/**
	 * Dictionary nodes use the dictionary code as code, id and form code and the value as name;
	 * they are marked as parents, closed, and without a checkbox.
	 */
	private void copyTreeBeanNoCheck(DpDataPropertyTreeDomainBean des, DicItem res) {
		if(res==null){
			return;
		}
		des.setCode(res.getDdCode());
		des.setId(res.getDdCode());
		des.setName(res.getDdValue());
		des.setIsParent("true");
		des.setFormCode(res.getDdCode());
		des.setOpen("false");
		des.setChkDisabled(true);
		des.setNocheck(true);
	}
	
	/**
	 * Property nodes use the property code as id, so param nodes can point at it through their
	 * pId.
	 */
	private void copyPropertyToTreeBean(DpDataPropertyTreeDomainBean des, DpDataProperty res) {
		if(res==null){
			return;
		}
		des.setName(res.getDataPropertyName());
		des.setCode(res.getDataPropertyCode());
		// Type 1 properties hang under their struct value as parent id. Quotas always hang under
		// "2".
		if(1==res.getDataPropertyType().intValue()){
			des.setpId(String.valueOf(res.getDataPropertyStruct()));
		}else{
			des.setpId(String.valueOf(2));
		}
		des.setId(res.getDataPropertyCode());
		des.setIsParent("true");
		des.setOpen("false");
		des.setNocheck(true);
		des.setChkDisabled(true);
		
	}
	
	/**
	 * Param nodes take their pId from the parent property code, matching the id set in
	 * copyPropertyToTreeBean, and show the column name. The caller sets checked and open.
	 */
	private void copyParamPropertyToTreeBean(DpDataPropertyTreeDomainBean dpDataPropertyTreeDomainBean,
			DpDataPropertyParams dpDataPropertyParams) {
		dpDataPropertyTreeDomainBean.setName(dpDataPropertyParams.getDataPparamsColumnname());
		dpDataPropertyTreeDomainBean.setCode(dpDataPropertyParams.getDataPparamsCode());
		dpDataPropertyTreeDomainBean.setFormCode(dpDataPropertyParams.getDataPparamsColumncode());
		dpDataPropertyTreeDomainBean.setId(dpDataPropertyParams.getDataPparamsCode());
		dpDataPropertyTreeDomainBean.setpId(dpDataPropertyParams.getDataPropertyCode());
	}

	/**
	 * 加载下一级子节点(根)
	 * 
	 * @param rootPropertyTreeDomainBean
	 * @param businessTypeList
	 * @param checkedMap 
	 */
	private void addLvOneChild(DpDataPropertyTreeDomainBean rootPropertyTreeDomainBean,
			List<DicItem> businessTypeList, Map<String, Map<String, DpDataPropertyParams>> checkedMap) {
		// Root code "1" gets business-type folders of data properties. Every other root is filled
		// with quotas.
		if(String.valueOf(1).equals(rootPropertyTreeDomainBean.getCode())){
			addPropertyNodes(rootPropertyTreeDomainBean, businessTypeList, checkedMap);
		 }else{
			addQuotaNodes(rootPropertyTreeDomainBean, checkedMap);
		 }
		
	}
	
	/**
	 * Lists every temp quota under the root; a quota gets param nodes only when at least one of
	 * its params is in the checked map.
	 */
	private void addQuotaNodes(DpDataPropertyTreeDomainBean rootPropertyTreeDomainBean,
			Map<String, Map<String, DpDataPropertyParams>> checkedMap) {
		// Without a checked map no quota nodes are added at all, unlike addPropertyNodes, which
		// still adds the business-type folders.
		if (checkedMap == null) {
			return;
		}
		Map<String,Object> parammap=new HashMap<String,Object>();
		parammap.put("dataPropertyType", 2);
		List<DpDataProperty> propertyList = queryDataPropertyTempModelPage(parammap);
		// propertyList is not null-checked here. A failed query returns null, and the loop then
		// throws NullPointerException.
		for (DpDataProperty dpDataProperty : propertyList) {
			DpDataPropertyTreeDomainBean propertyTreeDomainBean = new DpDataPropertyTreeDomainBean();
			copyPropertyToTreeBean(propertyTreeDomainBean, dpDataProperty);
			rootPropertyTreeDomainBean.addChildren(propertyTreeDomainBean);
			// The checked map is keyed by property code, so a property with no checked param stays
			// a leafless parent node.
			Map<String, DpDataPropertyParams> propertyParamMap = checkedMap.get(dpDataProperty.getDataPropertyCode());
			if(propertyParamMap==null){
				continue;
			}
			addTreeParamsWithOutBusinessType(rootPropertyTreeDomainBean,propertyTreeDomainBean, propertyParamMap);
		}
		
	}

	/**
	 * Lists all temp params of the property as children, marking each checked when its code is in
	 * propertyParamMap. Example: params A and B with only B in the map give A unchecked and B
	 * checked, with the property and the root opened.
	 */
	private void addTreeParamsWithOutBusinessType(DpDataPropertyTreeDomainBean rootPropertyTreeDomainBean,
			DpDataPropertyTreeDomainBean propertyTreeDomainBean, Map<String, DpDataPropertyParams> propertyParamMap) {
		if (propertyTreeDomainBean == null) {
			return;
		}
		if (propertyParamMap == null) {
			return;
		}
		List<DpDataPropertyParams> list = getDataPropertyParamsModelByPcode(propertyTreeDomainBean.getCode());
		if (list == null) {
			return;
		}
		for (DpDataPropertyParams dpDataPropertyParams : list) {
			DpDataPropertyTreeDomainBean dpDataPropertyTreeDomainBean = new DpDataPropertyTreeDomainBean();
			copyParamPropertyToTreeBean(dpDataPropertyTreeDomainBean, dpDataPropertyParams);
			propertyTreeDomainBean.addChildren(dpDataPropertyTreeDomainBean);
			DpDataPropertyParams checkedParam = propertyParamMap.get(dpDataPropertyParams.getDataPparamsCode());
			if(checkedParam == null ){
				dpDataPropertyTreeDomainBean.setChecked(false);
			}else{
				// A checked parameter expands every ancestor up to the root, so the selection is
				// visible when the tree loads.
				dpDataPropertyTreeDomainBean.setChecked(true);
				dpDataPropertyTreeDomainBean.setOpen("true");
				propertyTreeDomainBean.setOpen("true");
				rootPropertyTreeDomainBean.setOpen("true");
			}
		}
	}

	/**
	 *  加载数据属性
	 * @param rootPropertyTreeDomainBean 
	 */
	private void addPropertyNodes(DpDataPropertyTreeDomainBean rootPropertyTreeDomainBean,
			List<DicItem> businessTypeList, Map<String, Map<String, DpDataPropertyParams>> checkedMap) {
		// For each business-type folder, temp properties are queried by dataPropertyStype equal to
		// the folder's dictionary code, with no type filter; a property gets param children only
		// when its code has an entry in checkedMap.
		for (DicItem businessType_dpDdDomain : businessTypeList) {
			DpDataPropertyTreeDomainBean businessTypePropertyTreeDomainBean = new DpDataPropertyTreeDomainBean();
			copyTreeBeanNoCheck(businessTypePropertyTreeDomainBean, businessType_dpDdDomain);
			rootPropertyTreeDomainBean.addChildren(businessTypePropertyTreeDomainBean);
			// The folder is still added without a checked map, but no properties are loaded under
			// it.
			if(checkedMap==null){
				continue;
			}
			Map<String,Object> parammap=new HashMap<String,Object>();
			parammap.put("dataPropertyStype", businessType_dpDdDomain.getDdCode());
			List<DpDataProperty> propertyList = queryDataPropertyTempModelPage(parammap);
			if(propertyList == null){
				continue;
			}
			for (DpDataProperty dpDataProperty : propertyList) {
				DpDataPropertyTreeDomainBean propertyTreeDomainBean = new DpDataPropertyTreeDomainBean();
				copyPropertyToTreeBean(propertyTreeDomainBean, dpDataProperty);
				businessTypePropertyTreeDomainBean.addChildren(propertyTreeDomainBean);
				Map<String, DpDataPropertyParams> propertyParamMap = checkedMap.get(dpDataProperty.getDataPropertyCode());
				if(propertyParamMap==null){
					continue;
				}
				//获取属性分组
				addTreeParams(rootPropertyTreeDomainBean,businessTypePropertyTreeDomainBean,propertyTreeDomainBean,propertyParamMap);
			}
		}
	}

	/**
	 * 获取属性所选择的分组
	 * 
	 * @param rootPropertyTreeDomainBean 
	 * @param businessTypePropertyTreeDomainBean 
	 * @param propertyTreeDomainBean
	 * @param propertyParamMap 
	 */
	private void addTreeParams(DpDataPropertyTreeDomainBean rootPropertyTreeDomainBean, DpDataPropertyTreeDomainBean businessTypePropertyTreeDomainBean, DpDataPropertyTreeDomainBean propertyTreeDomainBean,
			Map<String, DpDataPropertyParams> propertyParamMap) {
		// Same as addTreeParamsWithOutBusinessType, but with the business-type folder between root
		// and property, and that folder is also opened when a param is checked.
		if (propertyTreeDomainBean == null) {
			return;
		}
		if (propertyParamMap == null) {
			return;
		}
		List<DpDataPropertyParams> list = getDataPropertyParamsModelByPcode(propertyTreeDomainBean.getCode());
		if (list == null) {
			return;
		}
		for (DpDataPropertyParams dpDataPropertyParams : list) {
			DpDataPropertyTreeDomainBean dpDataPropertyTreeDomainBean = new DpDataPropertyTreeDomainBean();
			copyParamPropertyToTreeBean(dpDataPropertyTreeDomainBean, dpDataPropertyParams);
			propertyTreeDomainBean.addChildren(dpDataPropertyTreeDomainBean);
			DpDataPropertyParams checkedParam = propertyParamMap.get(dpDataPropertyParams.getDataPparamsCode());
			if(checkedParam == null ){
				dpDataPropertyTreeDomainBean.setChecked(false);
			}else{
				dpDataPropertyTreeDomainBean.setChecked(true);
				dpDataPropertyTreeDomainBean.setOpen("true");
				propertyTreeDomainBean.setOpen("true");
				businessTypePropertyTreeDomainBean.setOpen("true");
				rootPropertyTreeDomainBean.setOpen("true");
			}
		}
	}

	/**
	 * 加载所有子节点
	 * 
	 * @param list
	 * @param map
	 * @return
	 */
	private List<DpDataPropertyTreeDomainBean> addNodes(List<DpDataPropertyTreeDomainBean> list, Map<String, Object> map) {
		// A tree request for child nodes needs both "id" and "lv", and both are cast to String.
		if (map.get("id") == null) {
			return null;
		}
		if (map.get("lv") == null) {
			return null;
		}
		// Both values are cast to String, so they must arrive as strings.
		String pid = (String)map.get("id");
		String lv = (String) map.get("lv");
		if(lv==null){
			return list;
		}
		// At the tree level, ids "1" to "3" are property categories. The quota id at the quota
		// level lists all quotas. Any other id is treated as a property code, and its params are
		// listed.
		if(lv.equals(PattemConstants.TREELEVEL) && ("1".equals(pid) || "2".equals(pid) 
				|| "3".equals(pid))){
			addPropertyNodeStype(pid,list);
		}else if(pid.equals(PattemConstants.TREEQUOTAID) && lv.equals(PattemConstants.TREEQUOTALEVEL)){
			addQuotaNodesM( list);
		}else{
			addPropertyNode( pid,list);
		}
		return list;
	}

	/**
	 * Adds every temp quota as a flat node list, without params or checked state.
	 */
	private void addQuotaNodesM(List<DpDataPropertyTreeDomainBean> list) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataPropertyType", 2);
		List<DpDataProperty> dpDataPropertyList = queryDataPropertyTempModelPage(map);
		if(dpDataPropertyList == null){
			return ;
		}
		for (DpDataProperty dpDataProperty : dpDataPropertyList) {
			DpDataPropertyTreeDomainBean dpDataPropertyTreeDomainBean = new DpDataPropertyTreeDomainBean();
			copyPropertyToTreeBean(dpDataPropertyTreeDomainBean, dpDataProperty);
			list.add(dpDataPropertyTreeDomainBean);
		}
	}

	/**
	 * 加载分组下的参数
	 * @param id
	 * @param list
	 */
	private void addPropertyNode(String id, List<DpDataPropertyTreeDomainBean> list) {
		// Here id is a property code; its temp params become flat nodes pointing back to it
		// through pId.
		if(StringUtils.isBlank(id)){
			return;
		}
		List<DpDataPropertyParams> paramsList = queryDataPropertyParamsTempByPcode(id);
		if(paramsList==null){
			return;
		}
		for (DpDataPropertyParams dpDataPropertyParams : paramsList) {
			DpDataPropertyTreeDomainBean dpDataPropertyTreeDomainBean = new DpDataPropertyTreeDomainBean();
			copyParamPropertyToTreeBean(dpDataPropertyTreeDomainBean, dpDataPropertyParams);
			list.add(dpDataPropertyTreeDomainBean);
		}
	}
	
	/**
	 * 加载属性分类下的属性
	 * @param id
	 * @param list
	 */
	private void addPropertyNodeStype(String id, List<DpDataPropertyTreeDomainBean> list) {
		if(StringUtils.isBlank(id)){
			return;
		}
		Map<String,Object> parammap=new HashMap<String,Object>();
		// The id must be numeric. It comes from the ids "1" to "3" above, so Integer.parseInt
		// cannot fail on that path.
		parammap.put("dataPropertyStype", Integer.parseInt(id));
		List<DpDataProperty> paramsList = queryDataPropertyTempModelPage(parammap);
		if(paramsList==null){
			return;
		}
		for (DpDataProperty dpDataProperty : paramsList) {
			DpDataPropertyTreeDomainBean dpDataPropertyTreeDomainBean = new DpDataPropertyTreeDomainBean();
			copyPropertyToTreeBean(dpDataPropertyTreeDomainBean, dpDataProperty);
			list.add(dpDataPropertyTreeDomainBean);
		}
	}

	/**
	 * With no "id" in the map the whole tree is built, with params checked from the module's
	 * x-axis; with an id only that node's children are returned. The map must not be null, because
	 * its "id" is read directly.
	 */
	@Override
	public List<DpDataPropertyTreeDomainBean> queryTree(Map<String, Object> map) {
		
		Map<String, Map<String, DpDataPropertyParams>> checkedMap = getCheckedMap(map);
		
		List<DpDataPropertyTreeDomainBean> list= new ArrayList<DpDataPropertyTreeDomainBean>();
		// With no "id", the full tree with its roots is built. Otherwise only the children of that
		// node are returned, and the checked map is computed but left unused.
		if (map.get("id") == null) {
			list = initTree(list,map,checkedMap);
		} else {
			//加载子节点
			list = addNodes(list, map);
		}
		return list;
	}
	
	/**
	 * Same shape as queryTree, but the checked params come from all model user reps and the roots
	 * from the dataModelUserRoots dictionary.
	 */
	@Override
	public List<DpDataPropertyTreeDomainBean> ModelUserRepTreeLoad(Map<String, Object> map) {
		
		Map<String, Map<String, DpDataPropertyParams>> checkedMap = getModelSetCheckedMap(map);
		
		List<DpDataPropertyTreeDomainBean> list= new ArrayList<DpDataPropertyTreeDomainBean>();
		if (map.get("id") == null) {
			list = initModelUserTree(list,map,checkedMap);
		} else {
			//加载子节点
			list = addNodes(list, map);
		}
		return list;
	}

	/**
	 * Returns JSON whose "result" holds either a map of field paths to error text or a success
	 * message with the property code. Validation collects every problem before any write, so a
	 * failing check writes nothing. This method declares no throws clause yet calls methods that
	 * throw ApiException, so that exception is unchecked and a failed save escapes as an exception
	 * instead of appearing in the result.
	 */
	@Override
	public String saveProperty(Map<String, Object> map) {
		//验证model
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		Map<String, String> errorMap = new HashMap<String, String>();
		// A non-null binder is used, so fields that are absent from the input stay unset rather
		// than being bound as nulls.
		DpDataPropertyDomainBean dpDataProperty = (DpDataPropertyDomainBean) JsonUtil.buildNonNullBinder().getJsonToObject(JsonUtil.buildNonNullBinder().toJson(map.get("dataProperty")), DpDataPropertyDomainBean.class);
		List<DpDataProParamsDomainBean> paramsList = (List<DpDataProParamsDomainBean>) JsonUtil.buildNonNullBinder().getJsonToList(JsonUtil.buildNonNullBinder().toJson(map.get("paramsList")), DpDataProParamsDomainBean.class);
		if(dpDataProperty==null){
			errorMap.put("dataProperty", "map中dataProperty为空");
		}else{
			if(StringUtils.isEmpty(dpDataProperty.getDataPropertyName())){
				errorMap.put("dataProperty[dataPropertyName]", "map中dataProperty参数dataPropertyName为空");
			}
			if(dpDataProperty.getDataPropertyStruct()== null){
				errorMap.put("dataProperty[dataPropertyStruct]", "map中dataProperty参数dataPropertyStruct为空");
			}
			if(StringUtils.isEmpty(dpDataProperty.getDataPropertyStype())){
				errorMap.put("dataProperty[dataPropertyStype]", "map中dataProperty参数dataPropertyStype为空");
			}
			if(dpDataProperty.getDataPropertyType()== null){
				errorMap.put("dataProperty[dataPropertyType]", "map中dataProperty参数dataPropertyType为空");
			}
		}
		// Example: one param with record type 4 and no modelCruleCode gives the key
		// "paramsList[0][modelCruleCode]"; record types 2 and 4 require that code, and a missing
		// record type is reported first.
		if(paramsList==null||(paramsList!=null&&paramsList.size()==0)){
			errorMap.put("paramsList", "map中paramsList参数为空");
		}else{
			for (int i = 0; i < paramsList.size(); i++) {
				DpDataProParamsDomainBean param = paramsList.get(i);
				if(param.getDataPparamsRecordtype()== null){
					errorMap.put("paramsList["+i+"][dataPparamsRecordtype]", "map中paramsList["+i+"]参数dataPparamsRecordtype为空");
				}else if(param.getDataPparamsRecordtype()!= null&&(param.getDataPparamsRecordtype()==2||param.getDataPparamsRecordtype()==4)&&StringUtils.isEmpty(param.getModelCruleCode())){
					errorMap.put("paramsList["+i+"][modelCruleCode]", "map中paramsList["+i+"]参数modelCruleCode为空[录入方式为转换或者计算时，该code不能为空]");
				}
			}
		}
		//不通过  返回错误
		if(errorMap.size()!=0){
			jsonMap.put("result", errorMap);
			return JsonUtil.buildNormalBinder().toJson(jsonMap);
		}
		//校验通过 操作数据
		
		//新增或保存DpDataPropertyTemp表
		String propertyCode = dpDataProperty.getDataPropertyType().intValue() == 2 ? this.saveOrUpdateDataQuotaTemp(dpDataProperty) : this.saveOrUpdateDatapropertyTemp(dpDataProperty);
		//新增或保存paramsList
		for (int i = 0; i < paramsList.size(); i++) {
			// Each param gets the property code just saved, replacing its own, and is then
			// inserted or updated by its params code. The property was saved by type: 2 as a
			// quota, anything else as a property forced to type 1, so a type of 3 is stored as 1.
			DpDataProParamsDomainBean param = paramsList.get(i);
			param.setDataPropertyCode(propertyCode);
			this.saveOrUpdateDataPropertyParamsTemp(param);
		}
		jsonMap.put("result", "属性"+propertyCode+"保存成功");
		return JsonUtil.buildNormalBinder().toJson(jsonMap);
	}
	
	/**
	 * Checks the temp params table; validateEngName below checks the main table the same way.
	 */
	@Override
	public boolean validateTempEngName(String dataPparamsColumncode) {
		Map<String, Object> map=new HashMap<String,Object>();
		map.put("dataPparamsColumncode", dataPparamsColumncode);
		List<DpDataPropertyParams> list = queryDataPropertyParamsTempModelPage(map);
		// True means the column code is unused. A failed query also returns true.
		if(list == null){
			return true;
		}else if(list.size()==0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Main-table twin of validateTempEngName: true when no main params row has the column code,
	 * and also when the query fails.
	 */
	@Override
	public boolean validateEngName(String dataPparamsColumncode) {
		Map<String, Object> map=new HashMap<String,Object>();
		map.put("dataPparamsColumncode", dataPparamsColumncode);
		List<DpDataPropertyParams> list = queryDataPropertyParamsModelPage(map);
		if(list == null){
			return true;
		}else if(list.size()==0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Looks up temp params by column code through the general query; null when nothing matches or
	 * the query fails.
	 */
	private DpDataPropertyParams getDpDataPropertyParamsByEngName(String dataPparamsColumncode) {
		Map<String, Object> map=new HashMap<String,Object>();
		map.put("dataPparamsColumncode", dataPparamsColumncode);
		List<DpDataPropertyParams> list = queryDataPropertyParamsTempModelPage(map);
		if(list == null){
			return null;
		}else if(list.size()==0){
			return null;
		}else{
			
			// With duplicate column codes, the first row is returned.
			return list.get(0);
		}
	}
	
	/**
	 * Maps a column name to a params code through the first matching temp row.
	 */
	@Override
	public String paramsEnameConvertCode(String dataPparamsColumncode) {
		DpDataPropertyParams dpDataPropertyParams = getDpDataPropertyParamsByEngName(dataPparamsColumncode);
		if (dpDataPropertyParams == null) {
			return null;
		}
		return dpDataPropertyParams.getDataPparamsCode();
	}
	
	
	/**
	 * Maps a params code to its column name; a code matching several temp rows gives null.
	 */
	@Override
	public String paramsCodeConvertEname(String dataPparamsCode) {
		DpDataPropertyParams dpDataPropertyParams = getDataPropertyParamsTempByCode(dataPparamsCode);
		if(dpDataPropertyParams == null){
			return null;
		}
		return dpDataPropertyParams.getDataPparamsColumncode();
	}

	/**
	 * Maps a property English name to its code through the temp mapper's dedicated lookup.
	 */
	@Override
	public String enameConvertCode(String dataPropertyColumncode) {
		DpDataProperty dpDataProperty = getDpDataPropertyByEngName(dataPropertyColumncode);
		if (dpDataProperty == null) {
			return null;
		}
		return dpDataProperty.getDataPropertyCode();
	}

	/**
	 * Only type 1 temp rows are found, so a quota code gives null.
	 */
	@Override
	public String codeConvertEname(String dataPropertyCode) {
		DpDataProperty dpDataProperty = getDataPropertyTempByCode(dataPropertyCode);
		if (dpDataProperty == null) {
			return null;
		}
		return dpDataProperty.getDataPropertyEngName();
	}

	@Override
	public DpDataProperty getDataPropertyByEngname(String engname) {
		DpDataProperty dpDataProperty = getDpDataPropertyByEngName(engname);
		return dpDataProperty;
	}

	/**
	 * The property always goes through the data property path, so it is stored as type 1 whatever
	 * type the bean carries. Example: property code P and params code Q give "P,Q".
	 */
	@Override
	public String saveProTempAndParam(DpDataPropertyDomainBean dpDataPropertyDomainBean,
			DpDataProParamsDomainBean dpDataProParamsDomainBean) throws ApiException {
		String dataPropertyCode = saveOrUpdateDatapropertyTemp(dpDataPropertyDomainBean);
		String dataPropertyParamsCode = "";
		if(dpDataProParamsDomainBean!=null){
			dpDataProParamsDomainBean.setDataPropertyCode(dataPropertyCode);
			dataPropertyParamsCode = saveOrUpdateDataPropertyParamsTemp(dpDataProParamsDomainBean);
		}
		
		
		// The result is "propertyCode,paramsCode". The second part is empty when no params bean is
		// given.
		return dataPropertyCode +","+ dataPropertyParamsCode;
	}

	/**
	 * Renders one HTML fragment per model user rep and joins them in list order; reps missing a
	 * params code or a data type code, or giving blank HTML, add nothing. The caller's map filters
	 * the reps and also carries dataModelCode for the current values.
	 */
	@Override
	public String getWdHtml(Map<String, Object> map) {
		String html = "";
		QueryResult<DtModelUserRep> queryResult = modelUserRepService.queryModelUserRepPage(map);
		if(queryResult==null){
			return html;
		}
		List<DtModelUserRep> list = queryResult.getList();
		if(list==null){
			return html;
		}
		// The current values come from the model dimensions of dataModelCode and are keyed by
		// params code. This map is null when no model code is given, and then no "value" is set.
		Map<String,String> valueMap = getValueMap(map);
		for (DtModelUserRep dtModelUserRep : list) {
			if(dtModelUserRep==null){
				continue;
			}
			String propertyParamsCode = dtModelUserRep.getDataPparamsCode();
			if(StringUtils.isBlank(propertyParamsCode)){
				continue;
			}
			String dataTypeCode = dtModelUserRep.getDataPropDatatypeCode();
			if(StringUtils.isBlank(dataTypeCode)){
				continue;
			}
			String tmpHtml = getPropertyHtml(propertyParamsCode, dataTypeCode, valueMap);
			if(StringUtils.isBlank(tmpHtml)){
				continue;
			}
			html += tmpHtml;
		}
		return html;
	}

	/**
	 * Later dimensions with the same params code overwrite earlier ones in the result.
	 */
	private Map<String, String> getValueMap(Map<String, Object> map) {
		if(map==null){
			return null;
		}
		if(map.get("dataModelCode")==null){
			return null;
		}
		Map<String,String> re = new HashMap<String, String>();
		String dataModelCode = (String) map.get("dataModelCode");
		List<DpDataModelDimen> list = dataModelService.getDataModelDimenTempByPcode(dataModelCode);
		if(list!=null){
			for (DpDataModelDimen dpDataModelDimen : list) {
				re.put(dpDataModelDimen.getDataPparamsCode(), dpDataModelDimen.getDataModdimenValue());
			}
		}
		return re;
	}

	/**
	 * The data type code comes from the rep, not from the param row, and that type's marker
	 * supplies the template. The template map gets code, name, path, an optional selectionList
	 * and, when valueMap exists, value, which is null for params without a dimension.
	 */
	private String getPropertyHtml(String propertyParamsCode, String dataTypeCode, Map<String, String> valueMap) {
		//获取属性名称
		DpDataPropertyParams param = getDataPropertyParamsTempByCode(propertyParamsCode);
		if(param==null){
			return null;
		}
		//获取数据项类型
		DpDataPropertyDataType dataType = dataTypeService.getDataPropertyDataTypeTempByCode(dataTypeCode);
		if(dataType == null){
			return null;
		}
		//获取录入类型
		String markerCode = dataType.getDataMarkerCode();
		// If no marker matches the code, no html is produced for this parameter.
		DpDataMarker marker = dataMarkerService.getDataMarkerByCode(markerCode);
		if(marker == null){
			return null;
		}
		//组装数据
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("code", param.getDataPparamsCode());
		map.put("name", param.getDataPparamsColumnname());
		// The "preci" field is used both as the template's "path" and, in addSelections, as an
		// internal API code that returns the options list.
		map.put("path", dataType.getDataPropDatatypePreci());
		addSelections(map,dataType);
		if(valueMap!=null){
			map.put("value", valueMap.get(propertyParamsCode));
		}
		//返回html
		String content = dataMarkerService.getTemplateContent(map, marker.getDataMarkerHtml());
		return content;
	}

	/**
	 * When the preci field is blank, no selectionList key is added at all, so the template sees it
	 * as absent rather than empty. The API is called with an empty parameter map.
	 */
	private void addSelections(Map<String, Object> map, DpDataPropertyDataType dataType) {
		if(dataType==null){
			return;
		}
		if(StringUtils.isNotBlank(dataType.getDataPropDatatypePreci())){
			String apiCode = dataType.getDataPropDatatypePreci();
			String jsonStr = this.internalInvoke(apiCode, new ConcurrentHashMap<String, Object>());
			try {
				List<SelectionVO> list = (List) JsonUtil.buildNormalBinder().getJsonToList(jsonStr, SelectionVO.class);
				map.put("selectionList", list);
			} catch (Exception e) {
				// A parse failure leaves an empty selection list instead of failing the render.
				this.logger.error(SYS_CODE +".addSelections.list.castError", e.getMessage());
				map.put("selectionList", new ArrayList<SelectionVO>());
			}
		}
	}

	/**
	 * The argument is matched against modelCruleCode, returning every temp param bound to it, or
	 * null on query failure.
	 */
	@Override
	public List<DpDataPropertyParams> getDataPropertyParamsTempByMcode(String dataModelCode) {
		Map<String, Object> map=new HashMap<String,Object>();
		map.put("modelCruleCode", dataModelCode);
		return queryDataPropertyParamsTempModelPage(map); 
	}
	
	@Override
	public DpDataPropertyParams getDataPropertyParamsByEngname(String engName) {
		return getDataPropertyParamsTempByEngname(engName);
	}
	

	/**
     * 根据（英文名称）获取属性
     */
	private DpDataPropertyParams getDataPropertyParamsTempByEngname(String dataPparamsColumncode){
		// Uses the mapper's dedicated column-name lookup; a failure is logged with its message
		// only and returns null. getDpDataPropertyParamsByEngName instead goes through the general
		// query.
		DpDataPropertyParams dpDataPropertyParams = null ;
		try {
			dpDataPropertyParams = this.dpDataPropertyParamsTempMapper.getDataPropertyParamsTempByEngname(dataPparamsColumncode);
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getDataPropertyParamsTempByEngname.error" + e.getMessage());
		}
		return dpDataPropertyParams;
	}



    
}
