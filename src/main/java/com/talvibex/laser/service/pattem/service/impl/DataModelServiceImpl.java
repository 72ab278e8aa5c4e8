/*
 * Stores and maintains scoring models in two parallel sets of tables, a main set and a temp set,
 * each holding model rows, dimension rows and parameter rows, through six mappers that arrive by
 * setter injection. Each public write checks a domain bean, copies it onto a model object, fills
 * defaults (state 0, timestamps from the database clock and, for models and dimensions, a
 * generated code), and then calls a thin private wrapper. Those wrappers turn mapper exceptions
 * into ApiException for writes, and for most reads log them and return null or 0. Dimension and
 * parameter rows are tied to their model by the model code, so deleting a model also deletes its
 * children by that code. The combined temp methods replace a model's parameters, derived from its
 * calculation expression, and its dimensions by deleting and re-inserting them. Single-row lookups
 * by code return a row only when exactly one matches.
 */
package com.talvibex.laser.service.pattem.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.dao.DpDataModelDimenMapper;
import com.talvibex.laser.service.pattem.dao.DpDataModelDimenTempMapper;
import com.talvibex.laser.service.pattem.dao.DpDataModelMapper;
import com.talvibex.laser.service.pattem.dao.DpDataModelParamsMapper;
import com.talvibex.laser.service.pattem.dao.DpDataModelParamsTempMapper;
import com.talvibex.laser.service.pattem.dao.DpDataModelTempMapper;
import com.talvibex.laser.service.pattem.domain.DpDataModelDimenDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataModelDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataModelParamsDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataModel;
import com.talvibex.laser.service.pattem.model.DpDataModelDimen;
import com.talvibex.laser.service.pattem.model.DpDataModelParams;
import com.talvibex.laser.service.pattem.service.DataModelService;
import com.talvibex.laser.service.pattem.util.CountValidUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 服务端：评分模型接口实现类
 */
public class DataModelServiceImpl extends BaseServiceImpl implements DataModelService {

    /**
     * Prefix for every log entry and ApiException key raised in this class; each key is this
     * prefix plus a method name and a suffix such as .ex, .num or .null.
     */
    public static final String SYS_CODE = "dp.PATTEM.DataModelServiceImpl";
    /**
	 * 评分模型
	 */
    private DpDataModelMapper dpDataModelMapper;
    
    /**
	 * 评分模型配置临时数据表
	 */
    private DpDataModelDimenTempMapper DpDataModelDimenTempMapper;
    
    /**
	 * 评分模型配置
	 */
    private DpDataModelDimenMapper dpDataModelDimenMapper;
    
    /**
	 * 评分模型临时数据表
	 */
    private DpDataModelTempMapper DpDataModelTempMapper;

    /**
   	 * 评分模型参数
   	 */
       private DpDataModelParamsMapper dpDataModelParamsMapper;
      
    /**
   	 * 评分模型临时参数数据表
   	 */
       private DpDataModelParamsTempMapper DpDataModelParamsTempMapper;

    


    /**
     * There is no constructor, so the six mappers arrive only through setters like this one, and
     * each must be set before any method that uses its table runs.
     */
    public void setDpDataModelTempMapper(DpDataModelTempMapper DpDataModelTempMapper) {
		this.DpDataModelTempMapper = DpDataModelTempMapper;
	}

    
    /**
	 * 注入评分模型参数 Dao
	 * 
	 * @param dpDataModelParamsMapper
	 *            dpDataModelParamsMapper 评分模型参数Dao
	 */
    public void setDpDataModelParamsMapper(DpDataModelParamsMapper dpDataModelParamsMapper) {
    	this.dpDataModelParamsMapper = dpDataModelParamsMapper;
    }
    
    /**
	 * 注入评分模型临时参数 Dao
	 * 
	 * @param DpDataModelParamsTempMapper
	 *            DpDataModelParamsTempMapper 评分模型临时参数Dao
	 */
    public void setDpDataModelParamsTempMapper(DpDataModelParamsTempMapper DpDataModelParamsTempMapper) {
    	this.DpDataModelParamsTempMapper = DpDataModelParamsTempMapper;
    }
    
    /**
	 * 注入评分模型配置 Dao
	 * 
	 * @param dpDataModelDimenMapper
	 *            dpDataModelDimenMapper 评分模型维度Dao
	 */
    public void setDpDataModelDimenMapper(DpDataModelDimenMapper dpDataModelDimenMapper) {
        this.dpDataModelDimenMapper = dpDataModelDimenMapper;
    }
    
    /**
	 * 注入评分模型配置临时 Dao
	 * 
	 * @param DpDataModelDimenTempMapper
	 *            DpDataModelDimenTempMapper 评分模型维度临时表Dao
	 */
    public void setDpDataModelDimenTempMapper(DpDataModelDimenTempMapper DpDataModelDimenTempMapper) {
        this.DpDataModelDimenTempMapper = DpDataModelDimenTempMapper;
    }
	
	/**
	 * 注入评分模型 Dao
	 * 
	 * @param dpDataModelMapper
	 *            dpDataModelMapper 评分模型Dao
	 */
	public void setDpDataModelMapper(DpDataModelMapper dpDataModelMapper) {
		this.dpDataModelMapper = dpDataModelMapper;
	}


    /**
     * Takes the current time from the database through the model mapper rather than the local
     * clock, so every timestamp written here uses the database's clock. On failure it logs and
     * returns null, and callers then store a null gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return dpDataModelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * 评分模型字段非空校验
     *
     * @param dpDataModelDomainBean
     * @return
     */
    private String checkDataModel(DpDataModelDomainBean dpDataModelDomainBean) {
        // A null bean yields a non-blank message, so callers that throw on a non-blank message
        // reject it before dereferencing it.
        if (null == dpDataModelDomainBean) {
            return "参数为空";
        }
        // Only DataModelExpression is required: a bean holding just an expression passes with an
        // empty message, while a blank expression returns 'DataModelExpression为空;'.
        String msg = "";
        if(StringUtils.isBlank(dpDataModelDomainBean.getDataModelExpression())) {
        	msg += "DataModelExpression为空;";
        }
        
        return msg;
    }

    /**
     * 默认参数设置
     *
     * @param dpDataModel
     */
    private void setDataModelDefault(DpDataModel dpDataModel) {
        if (null == dpDataModel) {
            return;
        }
        // Only missing values are filled: dataState defaults to 0 and gmtCreate to the database
        // time, while gmtModified is always overwritten with a fresh read.
        if (null == dpDataModel.getDataState()) {
            dpDataModel.setDataState(0);
        }
        if (null == dpDataModel.getGmtCreate()) {
            dpDataModel.setGmtCreate(getSysDate());
        }
        dpDataModel.setGmtModified(getSysDate());
        
        // A blank code gets the next one from the table maximum. If getMaxCode returns 41,
        // makeMaxCode8(42) supplies the code; if reading the maximum fails, 0 is used and
        // makeMaxCode8(1) is called. A code the caller already set is kept.
        if (StringUtils.isBlank(dpDataModel.getDataModelCode())) {
        	dpDataModel.setDataModelCode(makeMaxCode8(getModelMaxCode() + 1));
        }
        
    }
    /**
     * 获取最大编码
     * 
     * @return 评分模型编码
     */
    private int getModelMaxCode() {
        // A failed read is logged and yields 0 rather than an exception, so code generation never
        // stops a save at this step.
        int code = 0;
        try {
        	code = dpDataModelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getModelMaxCode", e);
        }
        return code;
    }
    /**
     * 默认参数设置
     *
     * @param dpDataModel
     */
    private void setDataModelUpdataDefault(DpDataModel dpDataModel) {
        if (null == dpDataModel) {
            return;
        }
        // Updates only refresh gmtModified; state, gmtCreate and code keep whatever makeDataModel
        // put on the model.
        dpDataModel.setGmtModified(getSysDate());
    }

    /**
     * 评分模型新增服务
     *
     * @param dpDataModel
     * @throws ApiException
     */
    private void saveDataModelModel(DpDataModel dpDataModel) throws ApiException {
        if (null == dpDataModel) {
            return;
        }
        // Any mapper failure becomes an ApiException whose key names this step; the caught
        // exception itself is not passed on.
        try {
        	dpDataModelMapper.insert(dpDataModel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataModelModel.ex");
        }
    }

    /**
     * 按主键id查询评分模型服务(内部共享使用，通过转换以后返回)
     *
     * @param dataModelId
     * @return
     */
    private DpDataModel getDataModelModelById(Integer dataModelId) {
        // A null id returns null without touching the database. Mapper failures are logged and
        // also give null, so callers cannot tell a missing row from a failed read.
        if (null == dataModelId) {
            return null;
        }
        try {
            return dpDataModelMapper.selectByPrimaryKey(dataModelId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDataModelModelById", e);
            return null;
        }
    }

    /**
     * 根据主键删除单个评分模型服务
     *
     * @param dataModelId
     * @throws ApiException
     */
    private void deleteDataModelModel(Integer dataModelId) throws ApiException {
        if (null == dataModelId) {
            return;
        }
        // The affected-row count must be exactly 1. Both 0 (no such id) and more than 1 raise the
        // .num ApiException, and the second case is checked only after the delete has run.
        int i = 0;
        try {
        	i = dpDataModelMapper.deleteByPrimaryKey(dataModelId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModelModel.num");
        }
    }
    
    /**
     * 根据code删除单个评分模型服务
     *
     * @param dataModelCode
     * @throws ApiException
     */
    private void deleteDataModelModelByCode(String dataModelCode) throws ApiException {
        if (StringUtils.isBlank(dataModelCode)) {
            return;
        }
        // Blank codes are ignored silently. This delete reuses the .ex and .num keys of the delete
        // by id, so the key alone does not show which of the two failed.
        int i = 0;
        try {
        	i = dpDataModelMapper.deleteByCode(dataModelCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModelModel.num");
        }
    }


    /**
     * 根据条件更新评分模型服务
     *
     * @param dpDataModel
     * @throws ApiException
     */
    private void updateDataModelModel(DpDataModel dpDataModel) throws ApiException {
        if (null == dpDataModel) {
            return;
        }
        // The affected-row count is not checked here, unlike the deletes, so an update whose row
        // matches nothing completes without an error.
        try {
        	dpDataModelMapper.updateByPrimaryKeySelective(dpDataModel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataModelModel.ex");
        }
    }
	
    /**
     * 根据条件更新评分模型状态服务
     *
     * @param dataModelId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataModelModel(Integer dataModelId, Integer dataState, Integer oldDataState) throws ApiException {
        // Both id and new state are required, or the call does nothing. oldDataState may be null
        // and is passed through in the map. Zero affected rows, for example when no row matches,
        // raises the .null ApiException.
        if (null == dataModelId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataModelId", dataModelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = dpDataModelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelModel.null");
        }
    }
    /**
     * 查询结果返回到评分模型Bean中
     *
     * @param dpDataModelDomainBean
     * @param dpDataModel
     * @return
     */
    private DpDataModel makeDataModel(DpDataModelDomainBean dpDataModelDomainBean, DpDataModel dpDataModel) {
        // Fills dpDataModel (a fresh one when null) from the domain bean and returns it. First it
        // back-fills the bean's missing id and blank code from the target, so the copy carries the
        // stored id and code. This also changes the caller's bean.
        if (null == dpDataModelDomainBean) {
            return null;
        }
        if (null == dpDataModel) {
        	dpDataModel = new DpDataModel();
        }
        if (null == dpDataModelDomainBean.getDataModelId()) {
        	dpDataModelDomainBean.setDataModelId(dpDataModel.getDataModelId());
        }
        if(StringUtils.isBlank(dpDataModelDomainBean.getDataModelCode())) {
        	dpDataModelDomainBean.setDataModelCode(dpDataModel.getDataModelCode());
        }
        // A copy failure is only logged; the target is still returned, and callers go on to insert
        // or update it.
        try {
            BeanUtils.copyAllPropertys(dpDataModel, dpDataModelDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDataModel", e);

        }
        return dpDataModel;
    }

    /**
     * 按条件查询评分模型
     *
     * @param parammap
     * @return DpDataModel 列表
     */
    private List<DpDataModel> queryDataModelModelPage(Map<String, Object> parammap) {
        // Shared by paging and the single-row lookup by code; failures are logged and return null
        // rather than an empty list.
        try {
            return dpDataModelMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDataModelModelPage", e);
            return null;
        }
    }

    /**
     * 按条件查询评分模型数量
     *
     * @param map
     * @return 总数
     */
    private int countDataModel(Map<String, Object> map) {
        // Failures give 0, so a page can report 0 records while still holding a list, or report
        // records alongside a null list.
        int i = 0;
        try {
        	i = dpDataModelMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDataModel", e);
        }
        return i;
    }
   

    /**
	 * 
	 * 评分模型新增
	 * @param dpDataModelDomainBean
	 * @return
	 * @throws ApiException
	 */
    @Override
    public String  saveDataModel(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException {
        // The order matters: validate, build the model from the bean, fill defaults (which may
        // generate the code), then insert. The code returned is read from the model, so it
        // includes a generated one.
        String msg = checkDataModel(dpDataModelDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataModel.checkDataModel", msg);
        }
        DpDataModel dpDataModel = makeDataModel(dpDataModelDomainBean, null);
        setDataModelDefault(dpDataModel);
        saveDataModelModel(dpDataModel);
		return dpDataModel.getDataModelCode();
    }
	
    /**
	 * 
	 * 评分模型更新状态
	 * @param dataModelId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelState(Integer dataModelId, Integer dataState, Integer oldDataState) throws ApiException { 
    	// A null id or null state makes the call do nothing; a matching update that changes no row
    	// raises ApiException.
    	updateStateDataModelModel(dataModelId,dataState, oldDataState);
    }

	   
	/**
	 * 
	 * 评分模型更新
	 * @param dpDataModelDomainBean
	 * @throws ApiException
	 */
    @Override
    public void updateDataModel(DpDataModelDomainBean dpDataModelDomainBean)
            throws ApiException {
        // The existing row is looked up by id first and by code if that finds nothing. A null or
        // unknown id falls through to the code lookup, which itself gives null for a null code or
        // for zero or several matches.
        String msg = checkDataModel(dpDataModelDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataModel.checkDataModel", msg);
        }
        DpDataModel oldDpDataModel = getDataModelModelById(dpDataModelDomainBean.getDataModelId());
        if(null == oldDpDataModel) {
        	oldDpDataModel = getDataModelByCode(dpDataModelDomainBean.getDataModelCode());
        }
        if (null == oldDpDataModel) {
            throw new ApiException(SYS_CODE + ".updateDataModel.null", "数据为空");
        }
        // The id is forced to the found row's id, so the primary-key update targets that row even
        // when the caller sent only a code. makeDataModel then writes the bean's values over the
        // loaded row.
        dpDataModelDomainBean.setDataModelId(oldDpDataModel.getDataModelId());
        DpDataModel dpDataModel = makeDataModel(dpDataModelDomainBean, oldDpDataModel);
        setDataModelUpdataDefault(dpDataModel);
        updateDataModelModel(dpDataModel);

    }

	/**
	 * 
	 * 评分模型查询
	 * @param dataModelId
	 * @return
	 */
    @Override
    public DpDataModel getDataModel(Integer dataModelId) {
        // Gives null for a null id, a missing row or a failed read.
        return getDataModelModelById(dataModelId);
    }


	/** 
	 * 
	 * 评分模型删除(连参数表里面的参数一起删除)
	 * @param dataModelId
	 * @throws ApiException
	 */
    @Override
    public void deleteDataModel(Integer dataModelId) throws ApiException {

        // The row is loaded first because its code is needed to delete the child rows, and it
        // cannot be read once the model row is gone. A missing row or a blank code throws before
        // anything is deleted.
        DpDataModel dpDataModel = getDataModelModelById(dataModelId);
        if (dpDataModel == null) {
            throw new ApiException(SYS_CODE + ".deleteDataModel.dpDataModel is null");
        }
        String dataModelCode = dpDataModel.getDataModelCode();
        if (StringUtils.isBlank(dataModelCode)) {
            throw new ApiException(SYS_CODE + ".deleteDataModel.dpDataModel.dataModelCode is null");
        }

        // The model row is deleted first; if that does not affect exactly one row it throws and
        // the params and dimension rows stay. The child deletes by code do not check how many rows
        // they removed, so a model without params or dimensions still deletes.
        deleteDataModelModel(dataModelId);
        deleteDataModelParamsByPcode(dataModelCode);
        deleteDataModelDimenModelByPcode(dataModelCode);
    }
    
    /**
	 * 
	 * 评分模型删除
	 * @param dataModelCode
	 * @throws ApiException
	 */
    @Override
    public void deleteDataModelByCode(String dataModelCode) throws ApiException {
    	// Unlike deleteDataModel, a blank code makes all three steps return without deleting or
    	// throwing. A non-blank code that matches no model throws from the first step, before the
    	// children are touched.
    	deleteDataModelModelByCode(dataModelCode);
        deleteDataModelParamsByPcode(dataModelCode);
        deleteDataModelDimenModelByPcode(dataModelCode);
    }


	/**
	 * 
	 * 评分模型查询分页
	 * @param map
	 * @return
	 */
    @Override
    public QueryResult<DpDataModel> queryDataModelPage(Map<String, Object> map) {
        // The same map drives both the list query and the count. Only recordCount is set on
        // PageTools; its other values stay at their defaults.
        List<DpDataModel> dpDataModelList = queryDataModelModelPage(map);
        QueryResult<DpDataModel> queryResult = new QueryResult<DpDataModel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataModel(map));

        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataModelList);
        return queryResult;
    }
    
    
    /**
	 * 
	 * 根据code 获得评分模型
	 * @param dataModelCode
	 * @return
	 */
    @Override
    public DpDataModel getDataModelByCode(String dataModelCode) throws ApiException {
    	// Only null is rejected here, so an empty string still reaches the query under the
    	// dataModelCode key.
    	if (null == dataModelCode) {
            return null;
        }
    	Map<String, Object> parameters = new HashMap<String, Object>();
    	parameters.put("dataModelCode", dataModelCode);
    	List<DpDataModel> list = queryDataModelModelPage(parameters);
        // A failed query, an empty list and a list of two or more all return null, so only a
        // single match yields a model. For example, two rows sharing a code make this return null,
        // and an update that has to find its row by that code then throws 数据为空.
        if (list == null) {
            return null;
        }
        if (list.size() == 0 ) {
            return null;
        }
        if (list.size() > 1) {
        	return null;
        }
        DpDataModel dpDataModel = list.get(0);
        return dpDataModel;
    }
    
    
    /**
	 * 
	 * 评分模型保存或更新
	 * @param dpDataModelDomainBean
	 * @return
	 * @throws ApiException 
	 */
    @Override
    public String saveOrUpdateDataModel(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException {
    	// A blank code means a new model: it is inserted and the generated code returned. A
    	// non-blank code always goes to update, which throws when neither id nor code finds a row,
    	// so this method never inserts a model under a code the caller chose.
    	if(dpDataModelDomainBean==null) {
    		return null;
    	}
    	if (StringUtils.isBlank(dpDataModelDomainBean.getDataModelCode())) {
    		 return saveDataModel(dpDataModelDomainBean);
        }
    	updateDataModel(dpDataModelDomainBean);
    	return dpDataModelDomainBean.getDataModelCode();
    }
    
    
    /**
     * 默认参数设置
     *
     * @param DpDataModel
     */
    private void setDataModelTempDefault(DpDataModel DpDataModel) {
        // Same rules as setDataModelDefault, but the next code comes from the temp table's own
        // maximum. Temp and main codes are therefore numbered independently: a temp maximum of 5
        // gives makeMaxCode8(6) whatever the main table holds.
        if (null == DpDataModel) {
            return;
        }
        if (null == DpDataModel.getDataState()) {
            DpDataModel.setDataState(0);
        }
        if (null == DpDataModel.getGmtCreate()) {
            DpDataModel.setGmtCreate(getSysDate());
        }
        DpDataModel.setGmtModified(getSysDate());
        
        if (StringUtils.isBlank(DpDataModel.getDataModelCode())) {
        	DpDataModel.setDataModelCode(makeMaxCode8(getModelTempMaxCode() + 1));
        }
        
    }
    
    /**
     * 临时评分模型获取最大编码
     * 
     * @return 评分模型编码
     */
    private int getModelTempMaxCode() {
        // Same fallback to 0 on failure as getModelMaxCode, read from the temp table.
        int code = 0;
        try {
        	code = DpDataModelTempMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getModelTempMaxCode", e);
        }
        return code;
    }
    
    /**
     * 默认参数设置
     *
     * @param DpDataModel
     */
    private void setDataModelTempUpdataDefault(DpDataModel DpDataModel) {
        if (null == DpDataModel) {
            return;
        }
        DpDataModel.setGmtModified(getSysDate());
    }

    /**
     * 临时评分模型 新增服务
     *
     * @param DpDataModel
     * @throws ApiException
     */
    private void saveDataModelTempModel(DpDataModel DpDataModel) throws ApiException {
        if (null == DpDataModel) {
            return;
        }
        try {
        	DpDataModelTempMapper.insert(DpDataModel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataModelTempModel.ex");
        }
    }

    /**
     * 按主键id查询临时评分模型 服务(内部共享使用，通过转换以后返回)
     *
     * @param DataModelTempId
     * @return
     */
    private DpDataModel getDataModelTempModelById(Integer DataModelTempId) {
        if (null == DataModelTempId) {
            return null;
        }
        try {
            return DpDataModelTempMapper.selectByPrimaryKey(DataModelTempId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDataModelTempModelById", e);
            return null;
        }
    }

    /**
     * 根据主键删除单个临时评分模型服务
     *
     * @param DataModelTempId
     * @throws ApiException
     */
    private void deleteDataModelTempModel(Integer DataModelTempId) throws ApiException {
        if (null == DataModelTempId) {
            return;
        }
        // Same exactly-one-row rule as the main-table delete by id.
        int i = 0;
        try {
        	i = DpDataModelTempMapper.deleteByPrimaryKey(DataModelTempId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelTempModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModelTempModel.num");
        }
    }

    /**
     * 根据CODE删除单个临时评分模型服务
     *
     * @param DataModelCode
     * @throws ApiException
     */
    private void deleteDataModelTempModelByCode(String DataModelCode) throws ApiException {
        if (StringUtils.isBlank(DataModelCode)) {
            return;
        }
        // Exactly one matching temp row is required; this delete has its own .ex and .num keys.
        int i = 0;
        try {
        	i = DpDataModelTempMapper.deleteByCode(DataModelCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelTempModelByCode.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModelTempModelByCode.num");
        }
    }

    /**
     * 根据条件更新临时评分模型服务
     *
     * @param DpDataModel
     * @throws ApiException
     */
    private void updateDataModelTempModel(DpDataModel DpDataModel) throws ApiException {
        if (null == DpDataModel) {
            return;
        }
        try {
        	DpDataModelTempMapper.updateByPrimaryKeySelective(DpDataModel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataModelTempModel.ex");
        }
    }
	
    /**
     * 根据条件更新临时评分模型状态服务
     *
     * @param DataModelTempId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataModelTempModel(Integer DataModelTempId, Integer dataState, Integer oldDataState) throws ApiException {
        // The temp id is put under the dataModelId key, the same key the main-table state update
        // uses.
        if (null == DataModelTempId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataModelId", DataModelTempId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = DpDataModelTempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelTempModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelTempModel.null");
        }
    }

    /**
     * 按条件查询临时评分模型
     *
     * @param parammap
     * @return DpDataModel 列表
     */
    private List<DpDataModel> queryDataModelTempModelPage(Map<String, Object> parammap) {
        try {
            return DpDataModelTempMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDataModelTempModelPage", e);
            return null;
        }
    }

    /**
     * 按条件查询临时评分模型数量
     *
     * @param map
     * @return 总数
     */
    private int countDataModelTemp(Map<String, Object> map) {
        int i = 0;
        try {
        	i = DpDataModelTempMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDataModelTemp", e);
        }
        return i;
    }
	
    
    /**
	 * 保存临时评分模型
	 * @param DpDataModelDomainBean
	 * @throws ApiException
	 */
    @Override
    public String saveDataModelTemp(DpDataModelDomainBean DpDataModelDomainBean) throws ApiException {
    	// Same validate, build, default and insert order as saveDataModel, on the temp table. A
    	// generated code is set only on the model object and not copied back into the caller's
    	// bean, so callers must use the returned code.
    	String msg = checkDataModel(DpDataModelDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataModelTemp.checkDataModelTemp", msg);
        }
        DpDataModel dataModel = makeDataModel(DpDataModelDomainBean, null);
        setDataModelTempDefault(dataModel);
        saveDataModelTempModel(dataModel);
		return dataModel.getDataModelCode();
    }

	/**
	 * 根据指标保存评分模型
	 * @param dpDataModelDomainBean
	 * @param dimenMap
	 * @throws ApiException
	 */
	@Override
	public String saveDataModelTempAndParams(DpDataModelDomainBean dpDataModelDomainBean, Map<String,String> dimenMap)
			throws ApiException {
		//保存
		String dataModelCode = saveDataModelTemp(dpDataModelDomainBean);
		// 保存参数 
		saveParams(dataModelCode, dpDataModelDomainBean);
        //保存指标
        saveDimen(dataModelCode, dimenMap);
		// At this point the model, its parameters and its dimensions have been saved in that
		// order, all keyed by the code saveDataModelTemp returned. The parameter batch deletes old
		// rows only by the bean's own code, not by the returned one, and a null dimenMap skips
		// dimensions entirely.
		return dataModelCode;
	}
	
	/**
	 * Replaces the temp dimensions of one model with one row per map entry. A null map returns
	 * before anything is deleted, but an empty map deletes all existing rows and inserts none.
	 */
	private void saveDimen(String dataModelCode,Map<String, String> dimenMap) {
		if(dimenMap==null) {
			return;
		}
		//先删除
        deleteDataModelDimenTempModelByPcode(dataModelCode);
        // Each key becomes a row's DataPparamsCode and its value the DataModdimenValue, with the
        // condition fixed to between, so a two-entry map yields two rows under the same model
        // code. Each row is checked on its own, so a blank key or value throws partway through,
        // after the delete and any earlier inserts.
        Set<String> ks = dimenMap.keySet();
		for (Iterator<String> it = ks.iterator(); it.hasNext();) {
			String propertyParamsCode = it.next();
			String value = dimenMap.get(propertyParamsCode);
			DpDataModelDimenDomainBean dpDataModelDimenDomainBean = new DpDataModelDimenDomainBean();
			dpDataModelDimenDomainBean.setDataModelcode(dataModelCode);
			dpDataModelDimenDomainBean.setDataPparamsCode(propertyParamsCode);
			dpDataModelDimenDomainBean.setDataModdimenValue(value);
			dpDataModelDimenDomainBean.setDataModdimenCondition("between");
			saveDataModelDimenTemp(dpDataModelDimenDomainBean);
		}
	}
	
	/**
	 * Builds temp parameter rows from the model's calculation string. CountValidUtil.getParams
	 * turns it into a map, and each map value becomes one parameter with default and limit values
	 * fixed at '10', condition '>', and type and DataPparamsCodeF taken from the same util.
	 */
	private void saveParams(String dataModelCode, DpDataModelDomainBean dpDataModelDomainBean) {
		String resultCodeFormat = dpDataModelDomainBean.getDataModelCalculation();
		List<DpDataModelParamsDomainBean> modelParamsList = new ArrayList<DpDataModelParamsDomainBean>();
		// A null map leaves the list empty. The batch save below still runs, so it can still
		// delete the existing rows when the bean has a code.
		Map<String, String> map = CountValidUtil.getParams(resultCodeFormat);
		if(map!=null) {
			for (Iterator<String> it = map.values().iterator(); it.hasNext();) {
				String param = it.next();
				DpDataModelParamsDomainBean bean_modelParams = new DpDataModelParamsDomainBean();
				bean_modelParams.setDataModelCode(dataModelCode);				
				bean_modelParams.setDataModparamsname(param);
				
				bean_modelParams.setDataModparamsDefvalue("10");
				bean_modelParams.setDataModparamsLimvalue("10");
				bean_modelParams.setDataModparamsCondition(">");
				// checkDataModelParams rejects a row whose type is null, so a parameter for which
				// getType gives null stops the batch with an ApiException.
				bean_modelParams.setDataModparamsType(CountValidUtil.getType(param));
				bean_modelParams.setDataPparamsCodeF(CountValidUtil.getValue(param));//某个维度的参数
				
				modelParamsList.add(bean_modelParams);
			}
		}
		// Existing temp params are deleted by the bean's code, not by dataModelCode, before the
		// new list is inserted row by row.
		saveDataModelParamsTempBatch(dpDataModelDomainBean, modelParamsList);
	}
    
    /**
	 * 
	 * 临时评分模型更新状态
	 * @param DataModelTempId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelTempState(Integer DataModelTempId, Integer dataState, Integer oldDataState) throws ApiException { 
    	updateStateDataModelTempModel(DataModelTempId,dataState, oldDataState);
    }

	   
	/**
	 * 
	 * 临时评分模型更新
	 * @param dpDataModelDomainBean
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelTemp(DpDataModelDomainBean dpDataModelDomainBean)
            throws ApiException {
        String msg = checkDataModel(dpDataModelDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataModelTemp.checkDataModelTemp", msg);
        }
        // Looked up by id first, falling back to code as updateDataModel does. The temp code
        // lookup also sends order=true to the mapper.
        DpDataModel oldDpDataModel = getDataModelTempModelById(dpDataModelDomainBean.getDataModelId());
        //按id查不到时按code查
        if(null==oldDpDataModel) {
        	oldDpDataModel = getDataModelTempByCode(dpDataModelDomainBean.getDataModelCode());
        }
        if (null == oldDpDataModel) {
            throw new ApiException(SYS_CODE + ".updateDataModelTemp.null", "数据为空");
        }
        // Forcing the found id, together with makeDataModel back-filling a blank code, means the
        // bean leaves here carrying the stored id and code. updateDataModelTempAndParams and
        // updateModelTempAndParams read the bean's code after this call.
        dpDataModelDomainBean.setDataModelId(oldDpDataModel.getDataModelId());
        DpDataModel dataModel = makeDataModel(dpDataModelDomainBean, oldDpDataModel);
        setDataModelTempUpdataDefault(dataModel);
        updateDataModelTempModel(dataModel);

    }

	/**
	 * 临时评分模型查询
	 * @param DataModelTempId
	 * @return
	 */
    @Override
    public DpDataModel getDataModelTemp(Integer DataModelTempId) {
        return getDataModelTempModelById(DataModelTempId);
    }


	/** 
	 * 
	 * 临时评分模型删除
	 * @param DataModelTempId
	 * @throws ApiException
	 */
    @Override
    public void deleteDataModelTemp(Integer DataModelTempId) throws ApiException {
    	
    	// Same read-then-delete order as deleteDataModel: the code is captured before the model
    	// row goes, then the temp params and temp dimensions are removed by that code.
    	DpDataModel dpDataModel = getDataModelTemp(DataModelTempId);
        if (dpDataModel == null) {
            throw new ApiException(SYS_CODE + ".deleteDataModelTemp.dpDataModel is null");
        }
        String dataModelCode = dpDataModel.getDataModelCode();
        if (StringUtils.isBlank(dataModelCode)) {
            throw new ApiException(SYS_CODE + ".deleteDataModelTemp.dpDataModel.dataModelCode is null");
        }
        
        deleteDataModelTempModel(DataModelTempId);
        deleteDataModelParamsTempByPcode(dataModelCode);
        deleteDataModelDimenTempModelByPcode(dataModelCode);
    }
    
    /**
	 * 
	 * 临时评分模型删除
	 * @param dataModelCode
	 * @throws ApiException
	 */
    @Override
    public void deleteDataModelTempByCode(String dataModelCode) throws ApiException {
    	
    	// A blank code makes every step return without effect; otherwise the temp model row must
    	// match exactly once before the children are removed.
    	deleteDataModelTempModelByCode(dataModelCode);
        deleteDataModelParamsTempByPcode(dataModelCode);
        deleteDataModelDimenTempModelByPcode(dataModelCode);
    }


	/**
	 * 
	 * 临时评分模型查询分页
	 * @param map
	 * @return
	 */
    @Override
    public QueryResult<DpDataModel> queryDataModelTempPage(Map<String, Object> map) {
        List<DpDataModel> DpDataModelList = queryDataModelTempModelPage(map);
        QueryResult<DpDataModel> queryResult = new QueryResult<DpDataModel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataModelTemp(map));

        queryResult.setPageTools(pageTools);
        queryResult.setList(DpDataModelList);
        return queryResult;
    }
    
    
    /**
	 * 
	 * 根据code 获得临时评分模型
	 * @param DataModelTempCode
	 * @return
	 */
    @Override
    public DpDataModel getDataModelTempByCode(String DataModelTempCode)  {
    	// Unlike the main-table lookup, order=true is sent with the code. The result must still be
    	// exactly one row, or null is returned.
    	if (null == DataModelTempCode) {
            return null;
        }
    	Map<String, Object> parameters = new HashMap<String, Object>();
    	parameters.put("dataModelCode", DataModelTempCode);
    	parameters.put("order",true);
    	List<DpDataModel> list = queryDataModelTempModelPage(parameters);
        if (null == list) {
            return null;
        }
        if (list.size() == 0 ) {
            return null;
        }
        if (list.size() > 1) {
        	return null;
        }
        DpDataModel dpDataModel = list.get(0);
        return dpDataModel;
    }
    
    
    /**
	 * 
	 * 临时评分模型保存或更新
	 * @param dpDataModelDomainBean
	 * @return
	 * @throws ApiException 
	 */
    @Override
    public String saveOrUpdateDataModelTemp(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException {
    	if(dpDataModelDomainBean==null) {
    		return null;
    	}
    	if (StringUtils.isBlank(dpDataModelDomainBean.getDataModelCode())) {
    		 return saveDataModelTemp(dpDataModelDomainBean);
        }
    	updateDataModelTemp(dpDataModelDomainBean);
    	return dpDataModelDomainBean.getDataModelCode();
    }

	/**
	 * Filters temp models by a dataPparamsCode key in the query map and returns the mapper's list
	 * as is, or null when the query fails; the argument is not checked for null.
	 */
	@Override
	public List<DpDataModel> getDataModelTempByPcode(String dataProPCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataPparamsCode", dataProPCode);
		List<DpDataModel> list = queryDataModelTempModelPage(map);
		return list;
	}
	
	
	
	
	/**
     * 评分模型配置字段非空校验
     *
     * @param dpDataModelDimenDomainBean
     * @return
     */
    private String checkDataModelDimen(DpDataModelDimenDomainBean dpDataModelDimenDomainBean) {
        // All four fields are required, and the message lists each missing one in order. A bean
        // holding only a model code gives
        // 'DataPparamsCode为空;DataModdimenCondition为空;DataModdimenValue为空;'.
        if (null == dpDataModelDimenDomainBean) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(dpDataModelDimenDomainBean.getDataModelcode())) {
        	msg += "DataModelcode为空;";
        }
        if(StringUtils.isBlank(dpDataModelDimenDomainBean.getDataPparamsCode())) {
        	msg += "DataPparamsCode为空;";
        }
        if(StringUtils.isBlank(dpDataModelDimenDomainBean.getDataModdimenCondition())) {
        	msg += "DataModdimenCondition为空;";
        }
        if(StringUtils.isBlank(dpDataModelDimenDomainBean.getDataModdimenValue())) {
        	msg += "DataModdimenValue为空;";
        }
        return msg;
    }

    /**
     * 默认参数设置
     *
     * @param dpDataModelDimen
     */
    private void setDataModelDimenDefault(DpDataModelDimen dpDataModelDimen) {
        if (null == dpDataModelDimen) {
            return;
        }
        // Same default rules as for models: state 0 and gmtCreate only when missing, gmtModified
        // always.
        if (null == dpDataModelDimen.getDataState()) {
        	dpDataModelDimen.setDataState(0);
        }
        if (null == dpDataModelDimen.getGmtCreate()) {
        	dpDataModelDimen.setGmtCreate(getSysDate());
        }
        dpDataModelDimen.setGmtModified(getSysDate());
        
        // Dimension codes come from the dimension table's own maximum plus one, apart from model
        // codes.
        if (StringUtils.isBlank(dpDataModelDimen.getDataModdimenCode())) {
        	dpDataModelDimen.setDataModdimenCode(makeMaxCode8(getModelDimenMaxCode() + 1));
        }
        
    }
    
    /**
     * 获取评分模型配置最大编码
     * 
     * @return 评分模型配置编码
     */
    private int getModelDimenMaxCode() {
        // Logged under the plain .getMaxCode key, which the temp dimension variant also uses.
        int code = 0;
        try {
        	code = dpDataModelDimenMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }
    
    /**
     * 默认参数设置
     *
     * @param dpDataModelDimen
     */
    private void setDataModelDimenUpdataDefault(DpDataModelDimen dpDataModelDimen) {
        if (null == dpDataModelDimen) {
            return;
        }
        dpDataModelDimen.setGmtModified(getSysDate());
    }

    /**
     * 评分模型配置 新增服务
     *
     * @param dpDataModelDimen
     * @throws ApiException
     */
    private void saveDataModelDimenModel(DpDataModelDimen dpDataModelDimen) throws ApiException {
        if (null == dpDataModelDimen) {
            return;
        }
        try {
        	dpDataModelDimenMapper.insert(dpDataModelDimen);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataModelDimenModel.ex");
        }
    }

    /**
     * 按主键id查询评分模型配置 服务(内部共享使用，通过转换以后返回)
     *
     * @param dataModdimenId
     * @return
     */
    private DpDataModelDimen getDataModelDimenModelById(Integer dataModdimenId) {
        if (null == dataModdimenId) {
            return null;
        }
        try {
            return dpDataModelDimenMapper.selectByPrimaryKey(dataModdimenId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDataModelDimenModelById", e);
            return null;
        }
    }

    /**
     * 根据主键删除单个评分模型配置服务
     *
     * @param dataModdimenId
     * @throws ApiException
     */
    private void deleteDataModelDimenModel(Integer dataModdimenId) throws ApiException {
        if (null == dataModdimenId) {
            return;
        }
        int i = 0;
        try {
        	i = dpDataModelDimenMapper.deleteByPrimaryKey(dataModdimenId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelDimenModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModelDimenModel.num");
        }
    }
    
    
    /**
     * 根据模型code删除评分模型配置服务
     *
     * @param dataModelcode
     * @throws ApiException
     */
    private void deleteDataModelDimenModelByPcode(String dataModelcode) throws ApiException {
        // Removes every dimension row of the model. The count is not checked, so a model with no
        // dimensions passes; a blank code returns without deleting.
        if (StringUtils.isBlank(dataModelcode)) {
            return;
        }
        try {
        	dpDataModelDimenMapper.deleteByPcode(dataModelcode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelDimenModelByPcode.ex");
        }
    }


    /**
     * 根据条件更新评分模型配置服务
     *
     * @param dpDataModelDimen
     * @throws ApiException
     */
    private void updateDataModelDimenModel(DpDataModelDimen dpDataModelDimen) throws ApiException {
        if (null == dpDataModelDimen) {
            return;
        }
        try {
        	dpDataModelDimenMapper.updateByPrimaryKeySelective(dpDataModelDimen);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataModelDimenModel.ex");
        }
    }
	
    /**
     * 根据条件更新评分模型配置状态服务
     *
     * @param dataModdimenId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataModelDimenModel(Integer dataModdimenId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == dataModdimenId || null == dataState) {
            return;
        }
        // Keyed by dataModdimenId for the dimension mapper; zero rows changed throws the .null
        // ApiException.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataModdimenId", dataModdimenId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = dpDataModelDimenMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelDimenModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelDimenModel.null");
        }
    }
    /**
     * 查询结果返回到评分模型配置Bean中
     *
     * @param dpDataModelDimenDomainBean
     * @param dpDataModelDimen
     * @return
     */
    private DpDataModelDimen makeDataModelDimen(DpDataModelDimenDomainBean dpDataModelDimenDomainBean, DpDataModelDimen dpDataModelDimen) {
        // Same back-fill-then-copy steps as makeDataModel, but only the id is back-filled from the
        // target; the dimension code is not.
        if (null == dpDataModelDimenDomainBean) {
            return null;
        }
        if (null == dpDataModelDimen) {
        	dpDataModelDimen = new DpDataModelDimen();
        }
        if (null == dpDataModelDimenDomainBean.getDataModdimenId()) {
        	dpDataModelDimenDomainBean.setDataModdimenId(dpDataModelDimen.getDataModdimenId());
        }
        try {
            BeanUtils.copyAllPropertys(dpDataModelDimen, dpDataModelDimenDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDataModelDimen", e);

        }
        return dpDataModelDimen;
    }

    /**
     * 按条件查询评分模型配置
     *
     * @param parammap
     * @return DpDataModelDimen 列表
     */
    private List<DpDataModelDimen> queryDataModelDimenModelPage(Map<String, Object> parammap) {
        try {
            return dpDataModelDimenMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDataModelDimenModelPage", e);
            return null;
        }
    }

    /**
     * 按条件查询评分模型配置数量
     *
     * @param map
     * @return 总数
     */
    private int countDataModelDimen(Map<String, Object> map) {
        int i = 0;
        try {
        	i = dpDataModelDimenMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDataModelDimen", e);
        }
        return i;
    }



    /**
	 * 
	 * 评分模型配置新增
	 * @param dpDataModelDimenDomainBean
	 * @throws ApiException
	 */
    @Override
    public void saveDataModelDimen(DpDataModelDimenDomainBean dpDataModelDimenDomainBean) throws ApiException {
        // New dimension rows get state 0, database timestamps and a generated code when the bean
        // has none.
        String msg = checkDataModelDimen(dpDataModelDimenDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataModelDimen.checkDataModelDimen", msg);
        }
        DpDataModelDimen dpDataModelDimen = makeDataModelDimen(dpDataModelDimenDomainBean, null);
        setDataModelDimenDefault(dpDataModelDimen);
        saveDataModelDimenModel(dpDataModelDimen);
    }
	
    /**
	 * 
	 * 评分模型配置更新状态
	 * @param dataModdimenId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelDimenState(Integer dataModdimenId, Integer dataState, Integer oldDataState) throws ApiException { 
    	updateStateDataModelDimenModel(dataModdimenId,dataState, oldDataState);
    }

	   
	/**
	 * 
	 * 评分模型配置更新
	 * @param dpDataModelDimenDomainBean
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelDimen(DpDataModelDimenDomainBean dpDataModelDimenDomainBean)
            throws ApiException {
        String msg = checkDataModelDimen(dpDataModelDimenDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataModelDimen.checkDataModelDimen", msg);
        }
        // Falls back to a lookup by the dimension's own code when the id finds nothing. The found
        // id is then forced onto the bean, so the selective update targets that row.
        DpDataModelDimen oldDpDataModelDimen = getDataModelDimenModelById(dpDataModelDimenDomainBean.getDataModdimenId());
        if(null == oldDpDataModelDimen) {
        	oldDpDataModelDimen = getDataModelDimenByCode(dpDataModelDimenDomainBean.getDataModdimenCode());
        }
        if (null == oldDpDataModelDimen) {
            throw new ApiException(SYS_CODE + ".updateDataModelDimen.null", "数据为空");
        }
        dpDataModelDimenDomainBean.setDataModdimenId(oldDpDataModelDimen.getDataModdimenId());
        DpDataModelDimen dpDataModelDimen = makeDataModelDimen(dpDataModelDimenDomainBean, oldDpDataModelDimen);
        setDataModelDimenUpdataDefault(dpDataModelDimen);
        updateDataModelDimenModel(dpDataModelDimen);

    }

	/**
	 * 
	 * 评分模型配置查询
	 * @param dataModdimenId
	 * @return
	 */
    @Override
    public DpDataModelDimen getDataModelDimen(Integer dataModdimenId) {
        return getDataModelDimenModelById(dataModdimenId);
    }


	/**
	 * 
	 * 评分模型配置删除
	 * @param dataModdimenId
	 * @throws ApiException
	 */
    @Override
    public void deleteDataModelDimen(Integer dataModdimenId) throws ApiException {

        // Requires exactly one deleted row, otherwise ApiException.
        deleteDataModelDimenModel(dataModdimenId);
    }


	/**
	 * 
	 * 评分模型配置查询分页
	 * @param map
	 * @return
	 */
    @Override
    public QueryResult<DpDataModelDimen> queryDataModelDimenPage(Map<String, Object> map) {
        List<DpDataModelDimen> dpDataModelDimenList = queryDataModelDimenModelPage(map);
        QueryResult<DpDataModelDimen> queryResult = new QueryResult<DpDataModelDimen>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataModelDimen(map));

        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataModelDimenList);
        return queryResult;
    }
    
    
    /**
	 * 
	 * 获得单个评分模型配置
	 * @param dataModdimenCode
	 * @return
	 */
    @Override
    public DpDataModelDimen getDataModelDimenByCode(String dataModdimenCode) throws ApiException {
    	// Looks up by the dimension row's own code, not by the model code; only a single match
    	// returns a row.
    	if (null == dataModdimenCode) {
            return null;
        }
    	Map<String, Object> parameters = new HashMap<String, Object>();
    	parameters.put("dataModdimenCode", dataModdimenCode);
    	List<DpDataModelDimen> list = queryDataModelDimenModelPage(parameters);
        if (list == null) {
            return null;
        }
        if (list.size() == 0 ) {
            return null;
        }
        if (list.size() > 1) {
        	return null;
        }
        DpDataModelDimen dpDataModelDimen = list.get(0);
        return dpDataModelDimen;
    }
    
    
    /**
	 * 
	 * 评分模型配置创建或更新
	 * @param dpDataModelDimenDomainBean
	 * @throws ApiException 
	 */
    @Override
    public void saveOrUpdateDataModelDimen(DpDataModelDimenDomainBean dpDataModelDimenDomainBean) throws ApiException {
    	// This never updates in place. When the bean has a model code, every existing dimension of
    	// that model is deleted first, so a model with three dimensions ends with just this one. A
    	// blank model code skips the delete, and saveDataModelDimen then rejects the bean.
    	if(dpDataModelDimenDomainBean==null) {
    		return;
    	}
    	//如果有先删除
    	if (StringUtils.isNotBlank(dpDataModelDimenDomainBean.getDataModelcode())) {
    		deleteDataModelDimenModelByPcode(dpDataModelDimenDomainBean.getDataModelcode());
        }
    	saveDataModelDimen(dpDataModelDimenDomainBean);
    }
    
    /**
	 * 
	 * 评分模型配置根据模型code查找指标
	 * @param dataModelcode
	 * @return
	 * @throws ApiException 
	 */
	@Override
	public List<DpDataModelDimen> getDataModelDimenByPcode(String dataModelcode) throws ApiException {
		// A null code gives null, but a failed query throws, unlike the single-row lookups that
		// turn failures into null. An empty list is returned as is.
		if (null == dataModelcode) {
			return null;
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataModelcode", dataModelcode);
		List<DpDataModelDimen> list = queryDataModelDimenModelPage(parameters);
		if (list == null) {
			throw new ApiException(SYS_CODE + ".getDataModelDimenByPcode.list.null");
		}
		return list;
    }
	
	/**
     * 默认参数设置
     *
     * @param dataModelDimen
     */
    private void setDataModelDimenTempDefault(DpDataModelDimen dataModelDimen) {
        if (null == dataModelDimen) {
            return;
        }
        if (null == dataModelDimen.getDataState()) {
        	dataModelDimen.setDataState(0);
        }
        if (null == dataModelDimen.getGmtCreate()) {
        	dataModelDimen.setGmtCreate(getSysDate());
        }
        dataModelDimen.setGmtModified(getSysDate());
        
        if (StringUtils.isBlank(dataModelDimen.getDataModdimenCode())) {
        	// Temp dimension codes use the temp dimension table's maximum, so they are numbered
        	// apart from the main dimension table.
        	dataModelDimen.setDataModdimenCode(makeMaxCode8(getModelDimenTempMaxCode() + 1));
        }
        
    }
    
    /**
     * 临时评分模型配置获取最大编码
     * 
     * @return 评分模型配置编码
     */
    private int getModelDimenTempMaxCode() {
        int code = 0;
        try {
        	code = DpDataModelDimenTempMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }
    
    /**
     * 默认参数设置
     *
     * @param dataModelDimen
     */
    private void setDataModelDimenTempUpdataDefault(DpDataModelDimen dataModelDimen) {
        if (null == dataModelDimen) {
            return;
        }
        dataModelDimen.setGmtModified(getSysDate());
    }

    /**
     * 临时评分模型配置 新增服务
     *
     * @param DpDataModelDimen
     * @throws ApiException
     */
    private void saveDataModelDimenTempModel(DpDataModelDimen DpDataModelDimen) throws ApiException {
        if (null == DpDataModelDimen) {
            return;
        }
        try {
        	DpDataModelDimenTempMapper.insert(DpDataModelDimen);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataModelDimenTempModel.ex");
        }
    }

    /**
     * 按主键id查询临时评分模型配置 服务(内部共享使用，通过转换以后返回)
     *
     * @param dataModdimenId
     * @return
     */
    private DpDataModelDimen getDataModelDimenTempModelById(Integer dataModdimenId) {
        if (null == dataModdimenId) {
            return null;
        }
        try {
            return DpDataModelDimenTempMapper.selectByPrimaryKey(dataModdimenId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDataModelDimenTempModelById", e);
            return null;
        }
    }

    /**
     * 根据主键删除单个临时评分模型配置服务
     *
     * @param dataModdimenId
     * @throws ApiException
     */
    private void deleteDataModelDimenTempModel(Integer dataModdimenId) throws ApiException {
        if (null == dataModdimenId) {
            return;
        }
        int i = 0;
        try {
        	i = DpDataModelDimenTempMapper.deleteByPrimaryKey(dataModdimenId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelDimenTempModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModelDimenTempModel.num");
        }
    }
    
    /**
     * 根据模型code删除临时评分模型配置服务
     *
     * @param dataModelCode
     * @throws ApiException
     */
    private void deleteDataModelDimenTempModelByPcode(String dataModelCode) throws ApiException {
        // Used by saveDimen, the temp model deletes and updateModelTempAndParams to clear all temp
        // dimensions of a model. The row count is not checked, and a blank code returns quietly.
        if (StringUtils.isBlank(dataModelCode)) {
            return;
        }
        try {
        	DpDataModelDimenTempMapper.deleteByPcode(dataModelCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelDimenTempModelByPcode.ex");
        }
    }


    /**
     * 根据条件更新临时评分模型配置服务
     *
     * @param DpDataModelDimen
     * @throws ApiException
     */
    private void updateDataModelDimenTempModel(DpDataModelDimen DpDataModelDimen) throws ApiException {
        if (null == DpDataModelDimen) {
            return;
        }
        try {
        	DpDataModelDimenTempMapper.updateByPrimaryKeySelective(DpDataModelDimen);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataModelDimenTempModel.ex");
        }
    }
	
    /**
     * 根据条件更新临时评分模型配置状态服务
     *
     * @param DataModdimenId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataModelDimenTempModel(Integer DataModdimenId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == DataModdimenId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataModdimenId", DataModdimenId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = DpDataModelDimenTempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelDimenTempModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelDimenTempModel.null");
        }
    }

    /**
     * 按条件查询临时评分模型配置
     *
     * @param parammap
     * @return DpDataModelDimen 列表
     */
    private List<DpDataModelDimen> queryDataModelDimenTempModelPage(Map<String, Object> parammap) {
        try {
            return DpDataModelDimenTempMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDataModelDimenTempModelPage", e);
            return null;
        }
    }

    /**
     * 按条件查询临时评分模型配置数量
     *
     * @param map
     * @return 总数
     */
    private int countDataModelDimenTemp(Map<String, Object> map) {
        int i = 0;
        try {
        	i = DpDataModelDimenTempMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDataModelDimenTemp", e);
        }
        return i;
    }



    /**
	 * 
	 * 临时评分模型配置新增
	 * @param DpDataModelDimenDomainBean
	 * @throws ApiException
	 */
    @Override
    public void saveDataModelDimenTemp(DpDataModelDimenDomainBean DpDataModelDimenDomainBean) throws ApiException {
        String msg = checkDataModelDimen(DpDataModelDimenDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataModelDimenTemp.checkDataModelDimenTemp", msg);
        }
        DpDataModelDimen dpDataModelDimen = makeDataModelDimen(DpDataModelDimenDomainBean, null);
        setDataModelDimenTempDefault(dpDataModelDimen);
        saveDataModelDimenTempModel(dpDataModelDimen);
    }
	
    /**
	 * 
	 * 临时评分模型配置更新状态
	 * @param DataModdimenId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelDimenTempState(Integer DataModdimenId, Integer dataState, Integer oldDataState) throws ApiException { 
    	updateStateDataModelDimenTempModel(DataModdimenId,dataState, oldDataState);
    }

	   
	/**
	 * 
	 * 临时评分模型配置更新
	 * @param dpDataModelDimenDomainBean
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelDimenTemp(DpDataModelDimenDomainBean dpDataModelDimenDomainBean)
            throws ApiException {
        String msg = checkDataModelDimen(dpDataModelDimenDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataModelDimenTemp.checkDataModelDimenTemp", msg);
        }
        // Unlike updateDataModelDimen, there is no fallback to a lookup by code, so a bean without
        // a matching id always throws 数据为空.
        DpDataModelDimen oldDpDataModelDimen = getDataModelDimenTempModelById(dpDataModelDimenDomainBean.getDataModdimenId());
        if (null == oldDpDataModelDimen) {
            throw new ApiException(SYS_CODE + ".updateDataModelDimenTemp.null", "数据为空");
        }
        // A null id cannot reach this point, since it throws above, so the bean's id already
        // equals the loaded row's and the update targets that row.
        DpDataModelDimen dpDataModelDimen = makeDataModelDimen(dpDataModelDimenDomainBean, oldDpDataModelDimen);
        setDataModelDimenTempUpdataDefault(dpDataModelDimen);
        updateDataModelDimenTempModel(dpDataModelDimen);

    }

	/**
	 * 
	 * 临时评分模型配置查询
	 * @param dataModdimenId
	 * @return
	 */
    @Override
    public DpDataModelDimen getDataModelDimenTemp(Integer dataModdimenId) {
        return getDataModelDimenTempModelById(dataModdimenId);
    }


	/**
	 * 
	 * 临时评分模型配置删除
	 * @param dataModdimenId
	 * @throws ApiException
	 */
    @Override
    public void deleteDataModelDimenTemp(Integer dataModdimenId) throws ApiException {

        deleteDataModelDimenTempModel(dataModdimenId);
    }


	/**
	 * 
	 * 临时评分模型配置查询分页
	 * @param map
	 * @return
	 */
    @Override
    public QueryResult<DpDataModelDimen> queryDataModelDimenTempPage(Map<String, Object> map) {
        List<DpDataModelDimen> DpDataModelDimenList = queryDataModelDimenTempModelPage(map);
        QueryResult<DpDataModelDimen> queryResult = new QueryResult<DpDataModelDimen>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataModelDimenTemp(map));

        queryResult.setPageTools(pageTools);
        queryResult.setList(DpDataModelDimenList);
        return queryResult;
    }
    
    
    /**
	 * 
	 * 获得临时评分模型配置
	 * @param dataModdimenCode
	 * @return
	 */
    @Override
    public DpDataModelDimen getDataModelDimenTempByCode(String dataModdimenCode) throws ApiException {
    	// Same single-match rule, against the temp dimension table.
    	if (null == dataModdimenCode) {
            return null;
        }
    	Map<String, Object> parameters = new HashMap<String, Object>();
    	parameters.put("dataModdimenCode", dataModdimenCode);
    	List<DpDataModelDimen> list = queryDataModelDimenTempModelPage(parameters);
        if (null == list) {
            return null;
        }
        if (list.size() == 0 ) {
            return null;
        }
        if (list.size() > 1) {
        	return null;
        }
        DpDataModelDimen dpDataModelDimen = list.get(0);
        return dpDataModelDimen;
    }
    
    
    /**
	 * 
	 * 临时评分模型配置创建或更新
	 * @param dpDataModelDimenDomainBean
	 * @throws ApiException 
	 */
    @Override
    public void saveOrUpdateDataModelDimenTemp(DpDataModelDimenDomainBean dpDataModelDimenDomainBean) throws ApiException {
    	if(dpDataModelDimenDomainBean==null) {
    		return;
    	}
    	//如果有先删除
    	if (StringUtils.isNotBlank(dpDataModelDimenDomainBean.getDataModelcode())) {
    		deleteDataModelDimenTempModelByPcode(dpDataModelDimenDomainBean.getDataModelcode());
        }
    	saveDataModelDimenTemp(dpDataModelDimenDomainBean);
    }
    
    /**
	 * 
	 * 临时评分模型配置根据模型code查找指标
	 * @param dataModelcode
	 * @return
	 */
	@Override
	public List<DpDataModelDimen> getDataModelDimenTempByPcode(String dataModelcode) {
		if (null == dataModelcode) {
			return null;
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataModelcode", dataModelcode);
		// Unlike getDataModelDimenByPcode, this calls the mapper directly, so a mapper exception
		// propagates instead of being logged. A null list still throws ApiException.
		List<DpDataModelDimen> list = DpDataModelDimenTempMapper.query(parameters);
		if (null == list) {
			throw new ApiException(SYS_CODE + ".getDataModelDimenTempByPcode.list.null");
		}
		return list;
	}
	
	/**
     * 评分模型参数字段非空校验
     *
     * @param dpDataModelParamsDomainBean
     * @return
     */
    private String checkDataModelParams(DpDataModelParamsDomainBean dpDataModelParamsDomainBean) {
        // Requires model code, type and condition; name, default and limit values are not checked,
        // so the '>' condition set by saveParams satisfies this check.
        if (null == dpDataModelParamsDomainBean) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(dpDataModelParamsDomainBean.getDataModelCode())) {
        	msg += "DataModelCode为空;";
        }
        if(dpDataModelParamsDomainBean.getDataModparamsType() == null) {
        	msg += "DataModparamsType为空;";
        }
        if(StringUtils.isBlank(dpDataModelParamsDomainBean.getDataModparamsCondition())) {
        	msg += "DataModparamsCondition为空;";
        }
        return msg;
    }

    /**
     * 默认参数设置
     *
     * @param dpDataModelParams
     */
    private void setDataModelParamsDefault(DpDataModelParams dpDataModelParams) {
        // Parameter rows get state 0 and timestamps but no generated code, unlike models and
        // dimensions.
        if (null == dpDataModelParams) {
            return;
        }
        if (null == dpDataModelParams.getDataState()) {
        	dpDataModelParams.setDataState(0);
        }
        if (null == dpDataModelParams.getGmtCreate()) {
        	dpDataModelParams.setGmtCreate(getSysDate());
        }
        dpDataModelParams.setGmtModified(getSysDate());
        
        
    }
    
    
    /**
     * 默认参数设置
     *
     * @param dpDataModelParams
     */
    private void setDataModelParamsUpdataDefault(DpDataModelParams dpDataModelParams) {
        if (null == dpDataModelParams) {
            return;
        }
        dpDataModelParams.setGmtModified(getSysDate());
    }

    /**
     * 评分模型参数 新增服务
     *
     * @param dpDataModelParams
     * @throws ApiException
     */
    private void saveDataModelParamsModel(DpDataModelParams dpDataModelParams) throws ApiException {
        if (null == dpDataModelParams) {
            return;
        }
        try {
        	dpDataModelParamsMapper.insert(dpDataModelParams);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * 按主键id查询评分模型参数 服务(内部共享使用，通过转换以后返回)
     *
     * @param dataModparamsId
     * @return
     */
    private DpDataModelParams getDataModelParamsModelById(Integer dataModparamsId) {
        if (null == dataModparamsId) {
            return null;
        }
        try {
            return dpDataModelParamsMapper.selectByPrimaryKey(dataModparamsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDataModelParamsModelById", e);
            return null;
        }
    }

    /**
     * 根据主键删除单个评分模型参数服务
     *
     * @param dataModparamsId
     * @throws ApiException
     */
    private void deleteDataModelParamsModel(Integer dataModparamsId) throws ApiException {
        if (null == dataModparamsId) {
            return;
        }
        int i = 0;
        try {
        	i = dpDataModelParamsMapper.deleteByPrimaryKey(dataModparamsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelParamsModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModelParamsModel.num");
        }
    }
    /**
     * 根据模型code删除评分模型参数服务
     *
     * @param dataModelCode
     */
    private void deleteDataModelParamsModelByPcode(String dataModelCode) {
        // ApiException is thrown here without a throws clause, so it is unchecked and reaches
        // callers such as deleteDataModel without being declared along the way. Blank codes return
        // quietly, and the number of removed rows is not checked.
        if (StringUtils.isBlank(dataModelCode)) {
            return;
        }
        try {
        	dpDataModelParamsMapper.deleteByPcode(dataModelCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelParamsByPcode.ex");
        }
    }


    /**
     * 根据条件更新评分模型参数服务
     *
     * @param dpDataModelParams
     * @throws ApiException
     */
    private void updateDataModelParamsModel(DpDataModelParams dpDataModelParams) throws ApiException {
        if (null == dpDataModelParams) {
            return;
        }
        try {
        	dpDataModelParamsMapper.updateByPrimaryKeySelective(dpDataModelParams);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataModelParamsModel.ex");
        }
    }
	
    /**
     * 根据条件更新评分模型参数状态服务
     *
     * @param dataModparamsId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataModelParamsModel(Integer dataModparamsId, Integer dataState, Integer oldDataState) throws ApiException {
        // The id goes in under dataModparamsId; zero affected rows raises .null.
        if (null == dataModparamsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataModparamsId", dataModparamsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = dpDataModelParamsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelParamsModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelParamsModel.null");
        }
    }
    /**
     * 查询结果返回到评分模型参数Bean中
     *
     * @param dpDataModelParamsDomainBean
     * @param dpDataModelParams
     * @return
     */
    private DpDataModelParams makeDataModelParams(DpDataModelParamsDomainBean dpDataModelParamsDomainBean, DpDataModelParams dpDataModelParams) {
        // Only the params id is back-filled from the target before copying.
        if (null == dpDataModelParamsDomainBean) {
            return null;
        }
        if (null == dpDataModelParams) {
        	dpDataModelParams = new DpDataModelParams();
        }
        if (null == dpDataModelParamsDomainBean.getDataModparamsId()) {
        	dpDataModelParamsDomainBean.setDataModparamsId(dpDataModelParams.getDataModparamsId());
        }
        try {
            BeanUtils.copyAllPropertys(dpDataModelParams, dpDataModelParamsDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDataModelParams", e);

        }
        return dpDataModelParams;
    }

    /**
     * 按条件查询评分模型参数
     *
     * @param parammap
     * @return DpDataModelParams 列表
     */
    private List<DpDataModelParams> queryDataModelParamsModelPage(Map<String, Object> parammap) {
        try {
            return dpDataModelParamsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDataModelParamsModel", e);
            return null;
        }
    }

    /**
     * 按条件查询评分模型参数数量
     *
     * @param map
     * @return 总数
     */
    private int countDataModelParams(Map<String, Object> map) {
        int i = 0;
        try {
        	i = dpDataModelParamsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDataModelParams", e);
        }
        return i;
    }



    /**
	 * 
	 * 评分模型 参数新增
	 * @param dpDataModelParamsDomainBean
	 * @throws ApiException
	 */
    @Override
    public void saveDataModelParams(DpDataModelParamsDomainBean dpDataModelParamsDomainBean) throws ApiException {
        String msg = checkDataModelParams(dpDataModelParamsDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataModelParams.checkDataModelParams", msg);
        }
        DpDataModelParams dpDataModelparams = makeDataModelParams(dpDataModelParamsDomainBean, null);
        setDataModelParamsDefault(dpDataModelparams);
        saveDataModelParamsModel(dpDataModelparams);
    }
	
    /**
	 * 
	 * 评分模型参数 更新状态
	 * @param dataModparamsId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelParamsState(Integer dataModparamsId, Integer dataState, Integer oldDataState) throws ApiException { 
    	updateStateDataModelParamsModel(dataModparamsId,dataState, oldDataState);
    }

	   
	/**
	 * 
	 * 评分模型参数 更新
	 * @param dpDataModelParamsDomainBean
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelParams(DpDataModelParamsDomainBean dpDataModelParamsDomainBean)
            throws ApiException {
        String msg = checkDataModelParams(dpDataModelParamsDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataModelParams.checkDataModelParams", msg);
        }
        // Parameters are found only by id; a null or unknown id throws 数据为空.
        DpDataModelParams oldDpDataModelParams = getDataModelParamsModelById(dpDataModelParamsDomainBean.getDataModparamsId());
        if (null == oldDpDataModelParams) {
            throw new ApiException(SYS_CODE + ".updateDataModelParams.null", "数据为空");
        }
        DpDataModelParams dpDataModelParams = makeDataModelParams(dpDataModelParamsDomainBean, oldDpDataModelParams);
        setDataModelParamsUpdataDefault(dpDataModelParams);
        updateDataModelParamsModel(dpDataModelParams);

    }

	/**
	 * 
	 * 评分模型参数查询
	 * @param dataModparamsId
	 * @return
	 */
    @Override
    public DpDataModelParams getDataModelParams(Integer dataModparamsId) {
        return getDataModelParamsModelById(dataModparamsId);
    }


	/** 
	 * 
	 * 评分模型参数 删除
	 * @param dataModparamsId
	 * @throws ApiException
	 */
    @Override
    public void deleteDataModelParams(Integer dataModparamsId) throws ApiException {

        deleteDataModelParamsModel(dataModparamsId);
    }
    
    /** 
	 * 
	 * 评分模型参数 删除 根据模型code
	 * @param dataModelCode
	 * @throws ApiException
	 */
    public void deleteDataModelParamsByPcode(String dataModelCode) throws ApiException {
    	// Public wrapper used by deleteDataModel, deleteDataModelByCode and
    	// saveDataModelParamsBatch to clear all parameters of a model.
    	deleteDataModelParamsModelByPcode(dataModelCode);
    }


	/**
	 * 
	 * 评分模型参数查询分页
	 * @param map
	 * @return
	 */
    @Override
    public QueryResult<DpDataModelParams> queryDataModelParamsPage(Map<String, Object> map) {
        List<DpDataModelParams> DpDataModelparams = queryDataModelParamsModelPage(map);
        QueryResult<DpDataModelParams> queryResult = new QueryResult<DpDataModelParams>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataModelParams(map));

        queryResult.setPageTools(pageTools);
        queryResult.setList(DpDataModelparams);
        return queryResult;
    }


	/**
     * 评分模型参数批量保存 //先删后加
     *
     * @param dpDataModelDomainBean
     * @param paramsList
     * @throws ApiException
     */
    @Override
    public void saveDataModelParamsBatch(DpDataModelDomainBean dpDataModelDomainBean,List<DpDataModelParamsDomainBean> paramsList) throws ApiException {
    	// A null list returns before the delete, so existing rows survive; an empty list with a
    	// coded model bean deletes all rows and inserts none. Rows are saved one at a time, so a
    	// failing row stops the loop, and the delete and earlier inserts are not undone here.
    	if (paramsList == null) {
            return ;
        }
    	if (dpDataModelDomainBean!=null&&StringUtils.isNotBlank(dpDataModelDomainBean.getDataModelCode())) {
    		this.deleteDataModelParamsByPcode(dpDataModelDomainBean.getDataModelCode());
        }
    	for (DpDataModelParamsDomainBean bean:paramsList) {
    		this.saveDataModelParams(bean);
    	}
    }
    
    /**
     * 评分模型参数 按父code
     *
     * @param dataModelCode
     * @throws ApiException
     */
    @Override
    public List<DpDataModelParams> getDataModelParamsByPcode(String dataModelCode){
    	// A blank code gives null, a failed query throws, and an empty list is returned as is.
    	if (StringUtils.isBlank(dataModelCode)) {
            return null;
        }
    	Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataModelCode", dataModelCode);
		List<DpDataModelParams> list = queryDataModelParamsModelPage(parameters);
		if (null == list) {
			throw new ApiException(SYS_CODE + ".getDataModelParamsByPcode.list is null");
		}
		return list;
    }
	/**
     * 默认参数设置
     *
     * @param dataModelParams
     */
    private void setDataModelParamsTempDefault(DpDataModelParams dataModelParams) {
        if (null == dataModelParams) {
            return;
        }
        if (null == dataModelParams.getDataState()) {
        	dataModelParams.setDataState(0);
        }
        if (null == dataModelParams.getGmtCreate()) {
        	dataModelParams.setGmtCreate(getSysDate());
        }
        dataModelParams.setGmtModified(getSysDate());
        
    }
    
    
    /**
     * 默认参数设置
     *
     * @param dataModelParams
     */
    private void setDataModelParamsTempUpdataDefault(DpDataModelParams dataModelParams) {
        if (null == dataModelParams) {
            return;
        }
        dataModelParams.setGmtModified(getSysDate());
    }

    /**
     * 临时评分模型参数 新增服务
     *
     * @param DpDataModelParams
     * @throws ApiException
     */
    private void saveDataModelParamsTempModel(DpDataModelParams DpDataModelParams) throws ApiException {
        if (null == DpDataModelParams) {
            return;
        }
        try {
        	DpDataModelParamsTempMapper.insert(DpDataModelParams);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDataModelParamsTempModel.ex");
        }
    }

    /**
     * 按主键id查询临时评分模型参数 服务(内部共享使用，通过转换以后返回)
     *
     * @param dataModparamsId
     * @return
     */
    private DpDataModelParams getDataModelParamsTempModelById(Integer dataModparamsId) {
        if (null == dataModparamsId) {
            return null;
        }
        try {
            return DpDataModelParamsTempMapper.selectByPrimaryKey(dataModparamsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDataModelParamsTempModelById", e);
            return null;
        }
    }

    /**
     * 根据主键删除单个临时评分模型参数服务
     *
     * @param DataModparamsId
     * @throws ApiException
     */
    private void deleteDataModelParamsTempModel(Integer DataModparamsId) throws ApiException {
        if (null == DataModparamsId) {
            return;
        }
        int i = 0;
        try {
        	i = DpDataModelParamsTempMapper.deleteByPrimaryKey(DataModparamsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelParamsTempModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataModelParamsTempModel.num");
        }
    }
    
    /**
     * 根据模型code删除临时评分模型参数服务
     *
     * @param DataModelCode
     */
    private void deleteDataModelParamsTempModelByPcode(String DataModelCode) {
        if (StringUtils.isBlank(DataModelCode)) {
            return;
        }
        try {
        	DpDataModelParamsTempMapper.deleteByPcode(DataModelCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataModelParamsByPcode.ex");
        }
    }


    /**
     * 根据条件更新临时评分模型参数服务
     *
     * @param DpDataModelParams
     * @throws ApiException
     */
    private void updateDataModelParamsTempModel(DpDataModelParams DpDataModelParams) throws ApiException {
        if (null == DpDataModelParams) {
            return;
        }
        try {
        	DpDataModelParamsTempMapper.updateByPrimaryKeySelective(DpDataModelParams);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataModelParamsTempModel.ex");
        }
    }
	
    /**
     * 根据条件更新临时评分模型参数状态服务
     *
     * @param DataModparamsId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateDataModelParamsTempModel(Integer DataModparamsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == DataModparamsId || null == dataState) {
            return;
        }
        // Keyed by dataModparamsId for the temp parameter mapper; zero rows changed throws.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataModparamsId", DataModparamsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = DpDataModelParamsTempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelParamsTempModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataModelParamsTempModel.null");
        }
    }

    /**
     * 按条件查询临时评分模型参数
     *
     * @param parammap
     * @return DpDataModelParams 列表
     */
    private List<DpDataModelParams> queryDataModelParamsTempModelPage(Map<String, Object> parammap) {
        try {
            return DpDataModelParamsTempMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDataModelParamsTempModel", e);
            return null;
        }
    }

    /**
     * 按条件查询临时评分模型参数数量
     *
     * @param map
     * @return 总数
     */
    private int countDataModelParamsTemp(Map<String, Object> map) {
        int i = 0;
        try {
        	i = DpDataModelParamsTempMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDataModelParamsTemp", e);
        }
        return i;
    }



    /**
	 * 
	 * 临时评分模型参数新增
	 * @param DpDataModelparamsDomainBean
	 * @throws ApiException
	 */
    @Override
    public void saveDataModelParamsTemp(DpDataModelParamsDomainBean DpDataModelparamsDomainBean) throws ApiException {
        String msg = checkDataModelParams(DpDataModelparamsDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataModelParamsTemp.checkDataModelParamsTemp", msg);
        }
        DpDataModelParams DpDataModelParams = makeDataModelParams(DpDataModelparamsDomainBean, null);
        setDataModelParamsTempDefault(DpDataModelParams);
        saveDataModelParamsTempModel(DpDataModelParams);
    }
	
    /**
	 * 
	 * 临时评分模型参数更新状态
	 * @param DataModparamsId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelParamsTempState(Integer DataModparamsId, Integer dataState, Integer oldDataState) throws ApiException { 
    	updateStateDataModelParamsTempModel(DataModparamsId,dataState, oldDataState);
    }

	   
	/**
	 * 
	 * 临时评分模型参数更新
	 * @param dpDataModelParamsDomainBean
	 * @throws ApiException
	 */
    @Override
    public void updateDataModelParamsTemp(DpDataModelParamsDomainBean dpDataModelParamsDomainBean)
            throws ApiException {
        String msg = checkDataModelParams(dpDataModelParamsDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataModelParamsTemp.checkDataModelParamsTemp", msg);
        }
        // Temp parameters are also found only by id, with no code fallback.
        DpDataModelParams oldDpDataModelParams = getDataModelParamsTempModelById(dpDataModelParamsDomainBean.getDataModparamsId());
        if (null == oldDpDataModelParams) {
            throw new ApiException(SYS_CODE + ".updateDataModelParamsTemp.null", "数据为空");
        }
        DpDataModelParams DpDataModelParams = makeDataModelParams(dpDataModelParamsDomainBean, oldDpDataModelParams);
        setDataModelParamsTempUpdataDefault(DpDataModelParams);
        updateDataModelParamsTempModel(DpDataModelParams);

    }

	/**
	 * 
	 * 临时评分模型参数查询
	 * @param dataModparamsId
	 * @return
	 */
    @Override
    public DpDataModelParams getDataModelParamsTemp(Integer dataModparamsId) {
        return getDataModelParamsTempModelById(dataModparamsId);
    }


	/**
	 * 
	 * 临时评分模型参数删除
	 * @param dataModparamsId
	 * @throws ApiException
	 */
    @Override
    public void deleteDataModelParamsTemp(Integer dataModparamsId) throws ApiException {

        deleteDataModelParamsTempModel(dataModparamsId);
    }
    
    /**
     * 
     * 临时评分模型参数按模型code删除
     * @param dataModelCode
     */
    private void deleteDataModelParamsTempByPcode(String dataModelCode) {
    	
    	// Private counterpart of deleteDataModelParamsByPcode for the temp table, used by the temp
    	// model deletes, the temp batch and updateModelTempAndParams.
    	deleteDataModelParamsTempModelByPcode(dataModelCode);
    }


	/**
	 * 
	 * 临时评分模型参数查询分页
	 * @param map
	 * @return
	 */
    @Override
    public QueryResult<DpDataModelParams> queryDataModelParamsTempPage(Map<String, Object> map) {
        List<DpDataModelParams> DpDataModelparamsList = queryDataModelParamsTempModelPage(map);
        QueryResult<DpDataModelParams> queryResult = new QueryResult<DpDataModelParams>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDataModelParamsTemp(map));

        queryResult.setPageTools(pageTools);
        queryResult.setList(DpDataModelparamsList);
        return queryResult;
    }
    
    
	 /**
     * 临时评分模型参数批量保存 //先删后加
     *
     * @param dpDataModelDomainBean
     * @param paramsList
     * @throws ApiException
     */
    @Override
    public void saveDataModelParamsTempBatch(DpDataModelDomainBean dpDataModelDomainBean,List<DpDataModelParamsDomainBean> paramsList) throws ApiException {
    	// Same null-list and delete-by-bean-code rules as saveDataModelParamsBatch, writing
    	// through saveDataModelParamsTemp; saveParams is the caller that builds the list from a
    	// calculation expression.
    	if (paramsList == null) {
            return ;
        }
    	if (dpDataModelDomainBean!=null&&StringUtils.isNotBlank(dpDataModelDomainBean.getDataModelCode())) {
    		this.deleteDataModelParamsTempByPcode(dpDataModelDomainBean.getDataModelCode());
        }
    	for (DpDataModelParamsDomainBean bean:paramsList) {
    		this.saveDataModelParamsTemp(bean);
    	}
    }
    
    
    /**
     * 临时评分模型参数 按父code
     *
     * @param dataModelCode
     */
    @Override
    public List<DpDataModelParams> getDataModelParamsTempByPcode(String dataModelCode){
    	// Unlike the main-table version, a failed query here returns null instead of throwing.
    	if (StringUtils.isBlank(dataModelCode)) {
            return null;
        }
    	Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataModelCode", dataModelCode);
		List<DpDataModelParams> list = queryDataModelParamsTempModelPage(parameters);
		return list;
    }

	/**
	 * 按计算表达式模糊查询临时评分模型
	 * @param calVal
	 * @return
	 */
	@Override
	public List<DpDataModel> queryModelsTempByCalVal(String calVal) {
		// The calculation value is sent together with fuzzy=true, so how it is matched is left to
		// the temp mapper; a null calVal is passed through unchanged.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataModelCalculation", calVal);
		parameters.put("fuzzy", true);
		List<DpDataModel> list = queryDataModelTempModelPage(parameters);
		return list;
	}

	/**
	 * Updates the temp model, then rebuilds its parameters from the calculation expression,
	 * leaving dimensions untouched. When the caller sent only an id, updateDataModelTemp
	 * back-fills the bean's code, so saveParams receives the stored code.
	 */
	@Override
	public void updateDataModelTempAndParams(DpDataModelDomainBean dpDataModelDomainBean) throws ApiException {
		if(dpDataModelDomainBean==null) {
			return ;
		}
		//更新模型
		updateDataModelTemp(dpDataModelDomainBean);
		//更新参数
	   	saveParams(dpDataModelDomainBean.getDataModelCode(), dpDataModelDomainBean);
	}

	/**
	 * A full replace on the temp side: the model is updated, then params and dimensions are each
	 * deleted by code and rebuilt. The explicit dimension delete runs before saveDimen, so a null
	 * dimenMap clears every dimension here, whereas saveDataModelTempAndParams leaves them alone.
	 */
	@Override
	public String updateModelTempAndParams(DpDataModelDomainBean dpDataModelDomainBean, Map<String, String> dimenMap) throws ApiException {
		//更新模型
		updateDataModelTemp(dpDataModelDomainBean);
		// Read after the update, so it holds the stored code even when the caller identified the
		// model only by id.
		String dataModelCode = dpDataModelDomainBean.getDataModelCode();
		//更新参数
		//第一步删除params
		deleteDataModelParamsTempByPcode(dataModelCode);
	   	//第二步新增params
		saveParams(dataModelCode, dpDataModelDomainBean);
		//更新指标
		//第一步删除
		deleteDataModelDimenTempModelByPcode(dataModelCode);
		//第二步新增
		saveDimen(dataModelCode, dimenMap);
		return dataModelCode;
	}
}
