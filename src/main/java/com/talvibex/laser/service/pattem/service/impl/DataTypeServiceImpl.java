/*
 * Manages data-property data-type records in two tables, a main one and a temp one, each reached
 * through its own mapper and each with the same save, update, state change, lookup, delete and
 * paged query operations. Each public method checks its input, then hands off to a private helper
 * that wraps one mapper call. That helper turns a failure into an ApiException keyed by SYS_CODE,
 * or logs it and returns null or zero. Saves and updates share one path: validate the domain bean,
 * copy it onto a model, fill in defaults, then insert or update. Both mappers must be set through
 * their setters before any call, and the database clock is always read through the main mapper,
 * even for temp records.
 */
package com.talvibex.laser.service.pattem.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.dao.DpDataPropertyDataTypeMapper;
import com.talvibex.laser.service.pattem.dao.DpDataPropertyDataTypeTempMapper;
import com.talvibex.laser.service.pattem.domain.DpDataProDataTypeDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataPropertyDataType;
import com.talvibex.laser.service.pattem.service.DataTypeService;
import com.talvibex.laser.service.pattem.util.SelectionVO;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataTypeServiceImpl extends BaseServiceImpl implements DataTypeService {

	/**
	 * Prefix for every log entry and ApiException code raised here, for example SYS_CODE +
	 * ".saveDataPropertyDataTypeModel.ex".
	 */
	public static final String SYS_CODE = "dp.PATTEM.DataPropertyDataTypeServiceImpl";

	/**
	 * Serves the main-table operations and is also the only source of the database time used for
	 * timestamps.
	 */
	private DpDataPropertyDataTypeMapper dpDataPropertyDataTypeMapper;
	/**
	 * Used only by the methods below the Temp marker.
	 */
	private DpDataPropertyDataTypeTempMapper dpDataPropertyDataTypeTempMapper;

	public DpDataPropertyDataTypeTempMapper getDpDataPropertyDataTypeTempMapper() {
		return dpDataPropertyDataTypeTempMapper;
	}

	public void setDpDataPropertyDataTypeTempMapper(
			DpDataPropertyDataTypeTempMapper dpDataPropertyDataTypeTempMapper) {
		this.dpDataPropertyDataTypeTempMapper = dpDataPropertyDataTypeTempMapper;
	}


	public DpDataPropertyDataTypeMapper getDpDataPropertyDataTypeMapper() {
		return dpDataPropertyDataTypeMapper;
	}

	public void setDpDataPropertyDataTypeMapper(
			DpDataPropertyDataTypeMapper dpDataPropertyDataTypeMapper) {
		this.dpDataPropertyDataTypeMapper = dpDataPropertyDataTypeMapper;
	}



	/**
	 * Returns null when the query fails, so the creation and modification times set from it can
	 * end up null instead of the save or update being stopped.
	 */
	private Date getSysDate() {
		try{
			return this.dpDataPropertyDataTypeMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Gathers every missing required field into one message rather than stopping at the first. If
	 * both name and marker code are blank, the result is the name message followed by the
	 * marker-code message, each ending in ';'. An empty string means the bean passed, and a null
	 * bean gets its own single message.
	 */
	private String checkDataPropertyDataType(DpDataProDataTypeDomainBean dpDataPropertyDataTypeDomainBean) {
		if (null == dpDataPropertyDataTypeDomainBean) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(dpDataPropertyDataTypeDomainBean.getDataPropDatatypeName())) {
			msg = msg + "DataPropDatatypeName为空;";
		}
		if (StringUtils.isBlank(dpDataPropertyDataTypeDomainBean.getDataPropDatatypeType())) {
			msg = msg + "DataPropDatatypeType为空;";
		}
		if (StringUtils.isBlank(dpDataPropertyDataTypeDomainBean.getDataMarkerCode())) {
			msg = msg + "DataMarkerCode为空;";
		}
		return msg;
	}

	/**
	 * Runs after the bean has been copied onto the model, so it only fills what the caller left
	 * unset. Data state becomes 0 when null and creation time is set only when absent.
	 * Modification time is always overwritten. Each getSysDate call is a separate query, so the
	 * two times may differ slightly.
	 */
	private void setDataPropertyDataTypeDefault(DpDataPropertyDataType dpDataPropertyDataType) {
		if (null == dpDataPropertyDataType) {
			return;
		}
		if (null == dpDataPropertyDataType.getDataState()) {
			dpDataPropertyDataType.setDataState(0);
		}
		if (null == dpDataPropertyDataType.getGmtCreate()) {
			dpDataPropertyDataType.setGmtCreate(getSysDate());
		}
		dpDataPropertyDataType.setGmtModified(getSysDate());
		if(StringUtils.isBlank(dpDataPropertyDataType.getDataPropDatatypeCode())){
			// A blank code is generated as one past the table's current maximum; an empty table
			// counts as 0, and if reading that maximum fails the save is aborted. Two concurrent
			// saves can read the same maximum and produce the same code.
			dpDataPropertyDataType.setDataPropDatatypeCode(makeMaxCode8(getPropertyDataTypeMaxCode()+1));
		}

	}
	
	/**
	 * An empty table (null max) counts as 0, so the first generated code comes from 1; a max of 41
	 * gives makeMaxCode8(42). A mapper failure is logged and rethrown as an ApiException, which
	 * aborts the save that called it.
	 */
	private int getPropertyDataTypeMaxCode() {
		int code = 0;
		try {
			Integer max = dpDataPropertyDataTypeMapper.getMaxCode();
			return null == max ? code : max;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPropertyDataTypeMaxCode", e);
			throw new ApiException(SYS_CODE+".getPropertyDataTypeMaxCode.ex");
		}
	}

	/**
	 * On update only the modification time is refreshed; creation time and state stay as copied.
	 */
	private void setDataPropertyDataTypeUpdataDefault(DpDataPropertyDataType dpDataPropertyDataType) {
		if (null == dpDataPropertyDataType) {
			return;
		}
		dpDataPropertyDataType.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped without error. An insert failure becomes an ApiException carrying
	 * only the code; the exception is not logged here.
	 */
	private void saveDataPropertyDataTypeModel(DpDataPropertyDataType dpDataPropertyDataType)
			throws ApiException{
		if (null == dpDataPropertyDataType) {
			return;
		}
		try{
			dpDataPropertyDataTypeMapper.insert(dpDataPropertyDataType);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveDataPropertyDataTypeModel.ex");
		}
	}

	private DpDataPropertyDataType getDataPropertyDataTypeModelById(
			Integer dataPropDatatypeId) {
		if (null == dataPropDatatypeId) {
			return null;
		}
		try{
			return this.dpDataPropertyDataTypeMapper.selectByPrimaryKey(dataPropDatatypeId);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getDataPropertyDataTypeModelById", e);
			return null;
		}
	}

	/**
	 * Both a mapper failure and a row count other than exactly one raise, so deleting an id with
	 * no row fails with the ".num" code.
	 */
	private void deleteDataPropertyDataTypeModel(Integer dataPropDatatypeId)
            throws ApiException{
		if (null == dataPropDatatypeId) {
			return;
		}
		int i = 0;
		try{
			i = this.dpDataPropertyDataTypeMapper.deleteByPrimaryKey(dataPropDatatypeId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".deleteDataPropertyDataTypeModel.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteDataPropertyDataTypeModel.num");
		}
	}

    /**
     * Only null is skipped; an empty or blank code still goes to the mapper and, matching no
     * single row, raises ".num".
     */
    private void deleteDataPropertyDataTypeModelByCode(String dataPropDatatypeCode)
            throws ApiException{
        if (null == dataPropDatatypeCode) {
            return;
        }
        int i = 0;
        try{
            i = this.dpDataPropertyDataTypeMapper.deleteByCode(dataPropDatatypeCode);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteDataPropertyDataTypeModelByCode.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataPropertyDataTypeModelByCode.num");
        }
    }

	/**
	 * Does not check how many rows were affected, so updating a row that has vanished since it was
	 * read passes silently.
	 */
	private void updateDataPropertyDataTypeModel(DpDataPropertyDataType dpDataPropertyDataType)
			throws ApiException{
		if (null == dpDataPropertyDataType) {
			return;
		}
		try{
			this.dpDataPropertyDataTypeMapper.updateByPrimaryKeySelective(dpDataPropertyDataType);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateDataPropertyDataTypeModel.ex");
		}
	}

	/**
	 * The map keys must match the parameter names read by the mapper's updateStateByPrimaryKey.
	 * oldDataState may be null and is passed as is. A null id or new state skips the call without
	 * error, while zero affected rows raises the ".null" code.
	 */
	private void updateStateDataPropertyDataTypeModel(Integer dataPropDatatypeId,
			Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == dataPropDatatypeId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataPropDatatypeId", dataPropDatatypeId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try{
			i = this.dpDataPropertyDataTypeMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateDataPropertyDataTypeModel.ex");
		}
		if (i<=0) {
			throw new ApiException(SYS_CODE + ".updateStateDataPropertyDataTypeModel.null");
		}
	}

	/**
	 * Fills the given model, or a new one when none is passed, from the bean. When the bean has no
	 * id, the model's id is first written onto the bean. This changes the caller's bean and keeps
	 * the copy from blanking out an existing id.
	 */
	private DpDataPropertyDataType makeDataPropertyDataType(
			DpDataProDataTypeDomainBean dpDataPropertyDataTypeDomainBean, DpDataPropertyDataType dpDataPropertyDataType) {
		if (null == dpDataPropertyDataTypeDomainBean) {
			return null;
		}
		if(null == dpDataPropertyDataType){
			dpDataPropertyDataType = new DpDataPropertyDataType();
		}
		if(null == dpDataPropertyDataTypeDomainBean.getDataPropDatatypeId()){
			dpDataPropertyDataTypeDomainBean.setDataPropDatatypeId(dpDataPropertyDataType.getDataPropDatatypeId());
		}
		try {
			// A copy failure is only logged, and the model is still returned, possibly unfilled or
			// only partly filled.
			BeanUtils.copyAllPropertys(dpDataPropertyDataType, dpDataPropertyDataTypeDomainBean);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeDataPropertyDataType", e);
		}
		return dpDataPropertyDataType;
	}

	/**
	 * Returns null, not an empty list, when the query fails.
	 */
	private List<DpDataPropertyDataType> queryDataPropertyDataTypeModelPage(Map<String, Object> parammap) {
		try {
			return this.dpDataPropertyDataTypeMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDataPropertyDataTypeModelPage", e);
			return null;
		}
	}

	/**
	 * A failing count is logged and reported as 0.
	 */
	private int countDataPropertyDataType(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.dpDataPropertyDataTypeMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDataPropertyDataType", e);
		}
		return i;
	}

	/**
	 * Validation runs first, so no code is generated or row inserted for an invalid bean. The
	 * returned code is either the caller's own or the one generated in
	 * setDataPropertyDataTypeDefault.
	 */
	@Override
	public String saveDataPropertyDataType(
			DpDataProDataTypeDomainBean dpDataPropertyDataTypeDomainBean) throws ApiException {
		String msg = checkDataPropertyDataType(dpDataPropertyDataTypeDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveDataPropertyDataType.checkDataPropertyDataType", msg);
		}
		DpDataPropertyDataType dpDataPropertyDataType = makeDataPropertyDataType(dpDataPropertyDataTypeDomainBean, null);
		// Defaults must follow the copy, or the copied bean values would overwrite them.
		setDataPropertyDataTypeDefault(dpDataPropertyDataType);
		saveDataPropertyDataTypeModel(dpDataPropertyDataType);
		return dpDataPropertyDataType.getDataPropDatatypeCode();
	}

	@Override
	public void updateDataPropertyDataTypeState(Integer dataPropDatatypeId,
			Integer dataState,Integer oldDataState) throws ApiException {
		updateStateDataPropertyDataTypeModel(dataPropDatatypeId, dataState,oldDataState);
	}

	/**
	 * The same required fields as on save are checked, and the bean must carry the id of an
	 * existing row. A null id or an id with no row raises the ".null" code.
	 */
	@Override
	public void updateDataPropertyDataType(DpDataProDataTypeDomainBean dpDataPropertyDataTypeDomainBean)
			throws ApiException {
		String msg = checkDataPropertyDataType(dpDataPropertyDataTypeDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateDataPropertyDataType.checkDataPropertyDataType", msg);
		}
		DpDataPropertyDataType oldDpDataPropertyDataType = getDataPropertyDataTypeModelById(dpDataPropertyDataTypeDomainBean.getDataPropDatatypeId());
		if(null == oldDpDataPropertyDataType){
			throw new ApiException(SYS_CODE+".updateDataPropertyDataType.null", "数据为空");
		}
		// The stored row is the copy target, so fields the bean leaves unset can keep their stored
		// values.
		DpDataPropertyDataType dpDataPropertyDataType = makeDataPropertyDataType(dpDataPropertyDataTypeDomainBean,oldDpDataPropertyDataType);
		setDataPropertyDataTypeUpdataDefault(dpDataPropertyDataType);
		updateDataPropertyDataTypeModel(dpDataPropertyDataType);
	}

	@Override
	public DpDataPropertyDataType getDataPropertyDataType(Integer dataPropDatatypeId) {
		return getDataPropertyDataTypeModelById(dataPropDatatypeId);
	}

	@Override
	public void deleteDataPropertyDataType(Integer dataPropDatatypeId)
			throws ApiException {
		deleteDataPropertyDataTypeModel(dataPropDatatypeId);
	}

	/**
	 * The list and the record count are two separate queries over the same map. If the list query
	 * fails, the result holds a null list with whatever count was read.
	 */
	@Override
	public QueryResult<DpDataPropertyDataType> queryDataPropertyDataTypePage(Map<String, Object> map) {
		List<DpDataPropertyDataType> dpDataPropertyDataTypeList = queryDataPropertyDataTypeModelPage(map);
		QueryResult<DpDataPropertyDataType> queryResult = new QueryResult<DpDataPropertyDataType>();
		PageTools pageTools = new PageTools();
		// Only the record count is set on the PageTools; the paging values come from whatever the
		// map itself carries into the mapper queries.
		pageTools.setRecordCount(countDataPropertyDataType(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(dpDataPropertyDataTypeList);
		return queryResult;
	}

	/**
	 * Filters with the key dataPropertyCode, which the mapper's query must read. The mapper is
	 * called without a try, so its exceptions reach the caller directly.
	 */
	@Override
	public DpDataPropertyDataType getDataPropertyDataTypeByCode(String dataPropDatatypeCode) throws ApiException {
		if (StringUtils.isBlank(dataPropDatatypeCode)) {
			return null;
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("dataPropertyCode", dataPropDatatypeCode);
		List<DpDataPropertyDataType> list=dpDataPropertyDataTypeMapper.query(parameters);
		if(list==null)return null;
		if(list.size()==0)return null;
		// A code matching more than one row is treated like no match and yields null.
		if(list.size()>1)return null;
		DpDataPropertyDataType dpDataPropertyDataType=list.get(0);
		
		return dpDataPropertyDataType;
	}
	


	@Override
	public void deleteDataPropertyDataTypeByCode(String dataPropDatatypeCode)
			throws ApiException {
        deleteDataPropertyDataTypeModelByCode(dataPropDatatypeCode);
	}






    /***************Temp**********************/

	private void setDataPropertyDataTypeTempDefault(DpDataPropertyDataType dpDataPropertyDataType) {
		// Same defaulting as for the main table, except that a generated code follows the temp
		// table's own maximum.
		if (null == dpDataPropertyDataType) {
			return;
		}
		if (null == dpDataPropertyDataType.getDataState()) {
			dpDataPropertyDataType.setDataState(0);
		}
		if (null == dpDataPropertyDataType.getGmtCreate()) {
			dpDataPropertyDataType.setGmtCreate(getSysDate());
		}
		dpDataPropertyDataType.setGmtModified(getSysDate());
		if(StringUtils.isBlank(dpDataPropertyDataType.getDataPropDatatypeCode())){
			dpDataPropertyDataType.setDataPropDatatypeCode(makeMaxCode8(getDataTypeTempMaxCode()+1));
		}

	}
	
	/**
	 * If getMaxCode returns null, unboxing it to int throws, and that lands in the catch. So both
	 * an empty temp table and a failing query return 0 here. Unlike the main-table version, the
	 * save then goes on rather than aborting.
	 */
	private int getDataTypeTempMaxCode() {
		int code = 0;
		try {
			return dpDataPropertyDataTypeTempMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getDataTypeTempMaxCode", e);
			return code;
		}
	}

	private void setDataPropertyDataTypeTempUpdataDefault(DpDataPropertyDataType dpDataPropertyDataType) {
		if (null == dpDataPropertyDataType) {
			return;
		}
		dpDataPropertyDataType.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped; an insert failure is rethrown as an ApiException without being
	 * logged.
	 */
	private void saveDataPropertyDataTypeTempModel(DpDataPropertyDataType dpDataPropertyDataType)
			throws ApiException{
		if (null == dpDataPropertyDataType) {
			return;
		}
		try{
			dpDataPropertyDataTypeTempMapper.insert(dpDataPropertyDataType);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveDataPropertyDataTypeTempModel.ex");
		}
	}

	private DpDataPropertyDataType getDataPropertyDataTypeTempModelById(
			Integer dataPropDatatypeId) {
		if (null == dataPropDatatypeId) {
			return null;
		}
		try{
			return this.dpDataPropertyDataTypeTempMapper.selectByPrimaryKey(dataPropDatatypeId);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getDataPropertyDataTypeTempModelById", e);
			return null;
		}
	}

	private void deleteDataPropertyDataTypeTempModel(Integer dataPropDatatypeId)
            throws ApiException{
		if (null == dataPropDatatypeId) {
			return;
		}
		int i = 0;
		try{
			i = this.dpDataPropertyDataTypeTempMapper.deleteByPrimaryKey(dataPropDatatypeId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".deleteDataPropertyDataTypeTempModel.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteDataPropertyDataTypeTempModel.num");
		}
	}

    /**
     * Reuses the error codes of the id-based temp delete, so a failure here cannot be told apart
     * from that one by its code alone.
     */
    private void deleteDataPropertyDataTypeTempModelByCode(String dataPropDatatypeCode)
            throws ApiException{
        if (null == dataPropDatatypeCode) {
            return;
        }
        int i = 0;
        try{
            i = this.dpDataPropertyDataTypeTempMapper.deleteByCode(dataPropDatatypeCode);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteDataPropertyDataTypeTempModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataPropertyDataTypeTempModel.num");
        }
    }

	private void updateDataPropertyDataTypeTempModel(DpDataPropertyDataType dpDataPropertyDataType)
			throws ApiException{
		if (null == dpDataPropertyDataType) {
			return;
		}
		try{
			this.dpDataPropertyDataTypeTempMapper.updateByPrimaryKeySelective(dpDataPropertyDataType);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateDataPropertyDataTypeTempModel.ex");
		}
	}

	/**
	 * Same contract as the main-table state change: the map keys must suit the temp mapper, a null
	 * id or new state skips the call, and zero affected rows raises.
	 */
	private void updateStateDataPropertyDataTypeTempModel(Integer dataPropDatatypeId,
			Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == dataPropDatatypeId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataPropDatatypeId", dataPropDatatypeId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try{
			i = this.dpDataPropertyDataTypeTempMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateDataPropertyDataTypeTempModel.ex");
		}
		if (i<=0) {
			throw new ApiException(SYS_CODE + ".updateStateDataPropertyDataTypeTempModel.null");
		}
	}

	private List<DpDataPropertyDataType> queryDataPropertyDataTypeTempModelPage(Map<String, Object> parammap) {
		try {
			return this.dpDataPropertyDataTypeTempMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDataPropertyDataTypeTempModelPage", e);
			return null;
		}
	}

	private int countDataPropertyDataTypeTemp(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.dpDataPropertyDataTypeTempMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDataPropertyDataTypeTemp", e);
		}
		return i;
	}

	/**
	 * Shares validation and bean copying with the main-table save but inserts into the temp table
	 * and generates its code from that table.
	 */
	@Override
	public String saveDataPropertyDataTypeTemp(
			DpDataProDataTypeDomainBean dpDataPropertyDataTypeDomainBean) throws ApiException {
		String msg = checkDataPropertyDataType(dpDataPropertyDataTypeDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveDataPropertyDataTypeTemp.checkDataPropertyDataTypeTemp", msg);
		}
		DpDataPropertyDataType dpDataPropertyDataType = makeDataPropertyDataType(dpDataPropertyDataTypeDomainBean, null);
		setDataPropertyDataTypeTempDefault(dpDataPropertyDataType);
		saveDataPropertyDataTypeTempModel(dpDataPropertyDataType);
		return dpDataPropertyDataType.getDataPropDatatypeCode();
	}

	@Override
	public void updateDataPropertyDataTypeTempState(Integer dataPropDatatypeId,
			Integer dataState,Integer oldDataState) throws ApiException {
		updateStateDataPropertyDataTypeTempModel(dataPropDatatypeId, dataState,oldDataState);
	}

	@Override
	public void updateDataPropertyDataTypeTemp(DpDataProDataTypeDomainBean dpDataPropertyDataTypeDomainBean)
			throws ApiException {
		// A missing or unknown id raises the ".null" code before anything is copied or written.
		String msg = checkDataPropertyDataType(dpDataPropertyDataTypeDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateDataPropertyDataTypeTemp.checkDataPropertyDataTypeTemp", msg);
		}
		DpDataPropertyDataType oldDpDataPropertyDataType = getDataPropertyDataTypeTempModelById(dpDataPropertyDataTypeDomainBean.getDataPropDatatypeId());
		if(null == oldDpDataPropertyDataType){
			throw new ApiException(SYS_CODE+".updateDataPropertyDataTypeTemp.null", "数据为空");
		}
		DpDataPropertyDataType dpDataPropertyDataType = makeDataPropertyDataType(dpDataPropertyDataTypeDomainBean,oldDpDataPropertyDataType);
		setDataPropertyDataTypeTempUpdataDefault(dpDataPropertyDataType);
		updateDataPropertyDataTypeTempModel(dpDataPropertyDataType);
	}

	@Override
	public DpDataPropertyDataType getDataPropertyDataTypeTemp(Integer dataPropDatatypeId) {
		return getDataPropertyDataTypeTempModelById(dataPropDatatypeId);
	}

	@Override
	public void deleteDataPropertyDataTypeTemp(Integer dataPropDatatypeId)
			throws ApiException {
		deleteDataPropertyDataTypeTempModel(dataPropDatatypeId);
	}

	@Override
	public QueryResult<DpDataPropertyDataType> queryDataPropertyDataTypeTempPage(Map<String, Object> map) {
		List<DpDataPropertyDataType> dpDataPropertyDataTypeList = queryDataPropertyDataTypeTempModelPage(map);
		QueryResult<DpDataPropertyDataType> queryResult = new QueryResult<DpDataPropertyDataType>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countDataPropertyDataTypeTemp(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(dpDataPropertyDataTypeList);
		return queryResult;
	}


	@Override
	public DpDataPropertyDataType getDataPropertyDataTypeTempByCode(
			String dataPropDatatypeCode) {

		if (StringUtils.isBlank(dataPropDatatypeCode)) {
			return null;
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		// Filters by dataPropDatatypeCode through the logging helper, so a failing query yields
		// null rather than an exception. Zero or several matches also yield null.
		parameters.put("dataPropDatatypeCode", dataPropDatatypeCode);
		List<DpDataPropertyDataType> list=queryDataPropertyDataTypeTempModelPage(parameters);
		if(list==null)return null;
		if(list.size()==0)return null;
		if(list.size()>1)return null;
		DpDataPropertyDataType dpDataPropertyDataType=list.get(0);
		
		return dpDataPropertyDataType;
	
	}

	@Override
	public void deleteDataPropertyDataTypeTempByCode(String dataPropDatatypeCode)
			throws ApiException {
		deleteDataPropertyDataTypeTempModelByCode(dataPropDatatypeCode);
	}

	@Override
	public List<DpDataPropertyDataType> queryAllData(Map<String, Object> map) {

	   // Reads the temp table, not the main one, using the caller's map unchanged. It returns null
	   // if the query fails.
	   List<DpDataPropertyDataType> list = 	queryDataPropertyDataTypeTempModelPage(map);
		return list;
	}

	/**
	 * Builds a fresh list on each call with two fixed options, whose values are "0" and "1" in
	 * that order.
	 */
	@Override
	public List<SelectionVO> selectTest() {
		List<SelectionVO> list = new ArrayList<>();
		SelectionVO selectionVO = new SelectionVO();
		selectionVO.setOptionName("有房");
		selectionVO.setOptionValue("0");
		SelectionVO selectionVO2 = new SelectionVO();
		selectionVO2.setOptionName("无房");
		selectionVO2.setOptionValue("1");
		list.add(selectionVO);
		list.add(selectionVO2);
		return list;
	}
}
