/*
 * Creates, reads, updates, changes the state of, deletes and pages investigate-area records,
 * turning FcInvestigateAreaDomain input into FcInvestigateArea rows that FcInvestigateAreaMapper
 * persists. Public methods check the input, build the row by copying properties, fill defaults
 * using database time, and then call private wrappers that each run one mapper method. Write
 * wrappers turn mapper exceptions into ApiException and check the number of affected rows, while
 * read wrappers log the error and return null. The mapper, set through its setter, is the only
 * shared state and must be set before any other call.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.dao.FcInvestigateAreaMapper;
import com.talvibex.laser.service.fc.domain.FcInvestigateAreaDomain;
import com.talvibex.laser.service.fc.domain.FcInvestigateAreaReDomain;
import com.talvibex.laser.service.fc.model.FcInvestigateArea;
import com.talvibex.laser.service.fc.service.FcInvestigateAreaService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调查区域 服务实现
 * 
 */
public class FcInvestigateAreaServiceImpl extends BaseServiceImpl implements FcInvestigateAreaService {
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix such as ".ex" or ".num".
	 */
	private static final String SYS_CODE = "fc.franchi.FcInvestigateAreaServiceImpl";
    
	/**
	 * Every database access goes through this mapper; it is null until the setter runs.
	 */
	private FcInvestigateAreaMapper fcInvestigateAreaMapper;
	public void setFcInvestigateAreaMapper(FcInvestigateAreaMapper fcInvestigateAreaMapper) {
		this.fcInvestigateAreaMapper = fcInvestigateAreaMapper;
	}
	
	
    /**
     * Reads the current time from the database rather than the JVM clock; on any failure it logs
     * and returns null, so the timestamp fields it feeds may be left null.
     */
    private Date getSysDate() {
    	try{
	 		Date date=fcInvestigateAreaMapper.selectSysDate();
	 		return date;
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * 
     * 校验 调查区域 数据
     *
     */
	private String checkInvestigateArea(FcInvestigateAreaDomain fcInvestigateAreaDomain) {
		if (null == fcInvestigateAreaDomain) {
            return "参数为空";
	    }
	    // Problems are appended to this string, so an empty result means the domain passed and
	    // callers test it with isNotBlank.
	    String msg = "";
			if (StringUtils.isBlank(fcInvestigateAreaDomain.getTenantCode())) {
				msg += "TenantCode为空;";
			}
		return msg;
	}
	 /**
     * 
     * 设置 调查区域默认值
     *
     */
	private void setInvestigateAreaDefault(FcInvestigateArea fcInvestigateArea) {
	    if (null == fcInvestigateArea) {
	        return;
	    }
	 	// Only a null dataState is defaulted to 0, so a state the caller supplied is kept.
	 	if(null == fcInvestigateArea.getDataState()){
	 		fcInvestigateArea.setDataState(0);
	 	}
	 	if(null == fcInvestigateArea.getGmtCreate()){
	 		// Each getSysDate call is a separate database round trip, so gmtCreate and gmtModified
	 		// can differ slightly.
	 		fcInvestigateArea.setGmtCreate(getSysDate());
	 	}
	 	fcInvestigateArea.setGmtModified(getSysDate());
	 	// A blank code is replaced by createUUIDString, so every saved row gets a code that
	 	// saveInvestigateArea can return.
	 	if (StringUtils.isBlank(fcInvestigateArea.getInvestigateAreaCode())) {
			fcInvestigateArea.setInvestigateAreaCode(createUUIDString());
		}
	}
	
	/**
     * 
     * 获取 调查区域 编号最大值
     *
     */
	private int getInvestigateAreaMaxCode() {
		int code = 0;
    	try{
	 		code=fcInvestigateAreaMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getInvestigateAreaMaxCode", e);
    	}
		return code;
	}
	
    /**
     * 
     * 修改 调查区域 更新时间
     *
     */
	private void setInvestigateAreaUpdataDefault(FcInvestigateArea fcInvestigateArea) {
	    if (null == fcInvestigateArea) {
	        return;
	    }
	 	fcInvestigateArea.setGmtModified(getSysDate());
	}
	
   /**
     * 
     * 新增 调查区域
     *
     */
	private void saveInvestigateAreaModel(FcInvestigateArea fcInvestigateArea) throws ApiException {
	    if (null == fcInvestigateArea) {
	        return;
        }
	    try{
	 		fcInvestigateAreaMapper.insert(fcInvestigateArea);
	 	}catch(Exception e){
	 	    throw new ApiException(SYS_CODE+".saveInvestigateAreaModel.ex", e);
	    }
	 	
	}
	
	   /**
     * 
     * 批量新增 调查区域
     *
     */
	private void saveInvestigateAreaBatchModel(List<FcInvestigateArea> fcInvestigateAreaList) throws ApiException {
	    // A null or empty list makes no mapper call, so no empty batch insert is sent.
	    if (null == fcInvestigateAreaList || fcInvestigateAreaList.isEmpty()) {
	        return;
        }
	    try{
	 		fcInvestigateAreaMapper.insertBatch(fcInvestigateAreaList);
	 	}catch(Exception e){
	 	    throw new ApiException(SYS_CODE+".saveInvestigateAreaBatchModel.ex", e);
	    }
	 	
	}
	 /**
     * 
     * 通过 调查区域 ID 获取数据
     *
     */
	private FcInvestigateArea getInvestigateAreaModelById(Integer investigateAreaId) {
	    if (null == investigateAreaId) {
            return null;
        }
		FcInvestigateArea fcInvestigateArea =null;
    	try{
	 		// A lookup failure is logged and reported as null, the same result as a missing row,
	 		// so callers cannot tell the two apart.
	 		fcInvestigateArea =fcInvestigateAreaMapper.selectByPrimaryKey(investigateAreaId);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getInvestigateAreaModelById", e);
    		return null;
    	}
		return fcInvestigateArea;
	}
	
	  /**
     * 
     * 通过 调查区域 code 获取数据
     *
     */
	private FcInvestigateArea getInvestigateAreaModelByCode(Map<String,Object> map) {
	    if (null == map || map.isEmpty()) {
            return null;
        }
		FcInvestigateArea fcInvestigateArea =null;
    	try{
	 		fcInvestigateArea =fcInvestigateAreaMapper.getByCode(map);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getInvestigateAreaModelByCode", e);
    		return null;
    	}
		return fcInvestigateArea;
	}
	
	/**
     * 
     * 通过 调查区域 code 删除数据
     *
     */
	private void delInvestigateAreaModelByCode(Map<String,Object> map) {
	    if (null == map || map.isEmpty()) {
            return ;
        }
	    int num=0;
    	try{
	 		num = fcInvestigateAreaMapper.delByCode(map);
    	}catch(Exception e){
    	    throw new ApiException(SYS_CODE + ".delInvestigateAreaModelByCode.ex", e);
    	}
    	// Exactly one row must be deleted; for example, zero rows for an unknown code or two rows
    	// for a duplicated code both throw ".num".
    	if (1 != num) {
    	    throw new ApiException(SYS_CODE + ".delInvestigateAreaModelByCode.num");
    	}
	}

    /**
     * 
     * 通过 调查区域 Id 删除数据
     *
     */
	private void deleteInvestigateAreaModel(Integer investigateAreaId) throws ApiException {
	    if (null == investigateAreaId) {
            return;
        }
	    int num=0;
    	try{
	 		num = fcInvestigateAreaMapper.deleteByPrimaryKey(investigateAreaId);
    	}catch(Exception e){
    	    throw new ApiException(SYS_CODE + ".deleteInvestigateAreaModel.ex", e);
    	}
    	if (1 != num) {
    	    throw new ApiException(SYS_CODE + ".deleteInvestigateAreaModel.num");
    	}

	}
	
	 /**
     * 
     * 更新 调查区域
     *
     */
	private void updateInvestigateAreaModel(FcInvestigateArea fcInvestigateArea) throws ApiException {
	    if (null == fcInvestigateArea) {
            return ;
        }
	    int num=0;
	    try{
	 		num=fcInvestigateAreaMapper.updateByPrimaryKeySelective(fcInvestigateArea);
    	}catch(Exception e){
    	    throw new ApiException(SYS_CODE +".updateInvestigateAreaModel.ex", e);
    	}
    	// The update must touch exactly one row, otherwise ".num" is thrown.
    	if (1 != num) {
    	    throw new ApiException(SYS_CODE + ".updateInvestigateAreaModel.num");
    	}
	}
	/**
	 * 
	 * 跟新 调查区域 状态
	 *
	 */
	private void updateStateInvestigateAreaModel(Integer investigateAreaId, Integer dataState, Integer oldDataState) throws ApiException {
	    // A null id or target state returns silently without any update, while oldDataState may be
	    // null and is passed to the mapper as it is.
	    if (null == investigateAreaId || null == dataState ) {
	        return ;
	    };
	    Map<String, Object> map = new HashMap<String, Object>();
	    map.put("investigateAreaId", investigateAreaId);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = fcInvestigateAreaMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			 throw new ApiException(SYS_CODE + ".updateStateInvestigateAreaModel.ex", e);
		}
		// Unlike the update and delete wrappers, this accepts any positive count, so only zero
		// affected rows is treated as an error.
		if (num <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStateInvestigateAreaModel.null");
		}
	}

	/**
	 * 
	 * 跟新 调查区域 状态
	 *
	 */
	private void updateStateInvestigateAreaModelByCode(String tenantCode, String investigateAreaCode, Integer dataState, Integer oldDataState) throws ApiException {
	    // tenantCode is not checked here and may reach the mapper as null; only a blank code or a
	    // null state skips the update.
	    if ( StringUtils.isBlank(investigateAreaCode) || null == dataState ) {
	         return ;
	    }
	    Map<String, Object> map = new HashMap<String, Object>();
	    map.put("tenantCode", tenantCode);
	    map.put("investigateAreaCode", investigateAreaCode);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = fcInvestigateAreaMapper.updateStateByCode(map);
		} catch (Exception e) {
			 throw new ApiException(SYS_CODE + ".updateStateInvestigateAreaModelByCode.ex", e);
		}
		if (num <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStateInvestigateAreaModelByCode.null");
		}

	}
	
	/**
	 * When an existing row is passed in, it is filled and returned in place; when null is passed,
	 * a fresh row is created.
	 */
	private FcInvestigateArea makeInvestigateArea(FcInvestigateAreaDomain fcInvestigateAreaDomain,FcInvestigateArea fcInvestigateArea) {
	    if (null == fcInvestigateAreaDomain) {
	        return null;
	    }
	    if(null == fcInvestigateArea){
	    	fcInvestigateArea = new FcInvestigateArea();
	    }
    	try {
	    	BeanUtils.copyAllPropertys(fcInvestigateArea, fcInvestigateAreaDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeInvestigateArea", e);
			// A copy failure is logged and thrown, so neither save nor update goes on without a
			// model.
			throw new ApiException(SYS_CODE+".makeInvestigateArea.ex", e);
		}
    	return fcInvestigateArea;
	}
	
	/**
	 * Returns null both for null input and for a failed copy, logging only the copy failure.
	 */
	private FcInvestigateAreaReDomain makeFcInvestigateAreaReDomain(FcInvestigateArea fcInvestigateArea) {
	    if(null == fcInvestigateArea){
	    	return null;
	    }
	    FcInvestigateAreaReDomain fcInvestigateAreaReDomain = new FcInvestigateAreaReDomain();
    	try {
	    	BeanUtils.copyAllPropertys(fcInvestigateAreaReDomain, fcInvestigateArea);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeFcInvestigateAreaReDomain", e);
			return null;
		} 
    	return fcInvestigateAreaReDomain;
	}
	
	   /**
     * 
     * 查询 调查区域
     *
     */
	private List<FcInvestigateArea> queryInvestigateAreaModelPage(Map<String, Object> parammap) {
		// A query failure is logged and thrown, so the page result never carries a null list.
		try {
	    	return fcInvestigateAreaMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryInvestigateAreaModel", e);
			throw new ApiException(SYS_CODE+".queryInvestigateAreaModelPage.ex", e);
		} 
	}
		
    private int countInvestigateArea(Map<String, Object> map) {
    	int count = 0;
		try {
			// A failed count is logged and thrown, so the page reports an error rather than no
			// records.
			count = fcInvestigateAreaMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countInvestigateArea", e);
			throw new ApiException(SYS_CODE+".countInvestigateArea.ex", e);
		}
		return count;
	}
    
	   /**
     * 
     * 创建对象
     *
     */
    private FcInvestigateArea createFcInvestigateArea(FcInvestigateAreaDomain fcInvestigateAreaDomain){
   
    	// A null domain also yields a non-blank message, so it is rejected here before any
    	// property is read.
    	String msg=checkInvestigateArea(fcInvestigateAreaDomain);
    	if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE+".saveInvestigateArea.checkInvestigateArea", msg);
    	}
    	FcInvestigateArea fcInvestigateArea = makeInvestigateArea(fcInvestigateAreaDomain,null);
    	setInvestigateAreaDefault(fcInvestigateArea);
	 	return fcInvestigateArea;
    }
    
    @Override
    public String saveInvestigateArea(FcInvestigateAreaDomain fcInvestigateAreaDomain) throws ApiException {
    	FcInvestigateArea fcInvestigateArea =createFcInvestigateArea(fcInvestigateAreaDomain);
    	saveInvestigateAreaModel(fcInvestigateArea);
		// Returns the stored code, either the one supplied or the one generated in
		// setInvestigateAreaDefault.
		return fcInvestigateArea.getInvestigateAreaCode();
    }
    
    @Override
    public String saveInvestigateAreaBatch(List<FcInvestigateAreaDomain> fcInvestigateAreaDomainList) throws ApiException {
	    	if (null == fcInvestigateAreaDomainList || fcInvestigateAreaDomainList.isEmpty()) {
	            return null;
	        }
	    	// Every domain is checked and converted before the single batch insert, so one invalid
	    	// item throws before any row is written.
	    	List<FcInvestigateArea> fcInvestigateAreaList= new ArrayList<FcInvestigateArea>();
	    	String code="";
	    	for(FcInvestigateAreaDomain fcInvestigateAreaDomain:fcInvestigateAreaDomainList){
	    		FcInvestigateArea fcInvestigateArea =createFcInvestigateArea(fcInvestigateAreaDomain);	
	    		// Overwritten on each pass, so for three domains the returned code is the third
	    		// one's; a null or empty list returns null.
	    		code=fcInvestigateArea.getInvestigateAreaCode();
	    		fcInvestigateAreaList.add(fcInvestigateArea);
	    	}
	    	saveInvestigateAreaBatchModel(fcInvestigateAreaList);
			return code;
    }

    @Override
    public void updateInvestigateAreaState(Integer investigateAreaId, Integer dataState, Integer oldDataState) throws ApiException {
    	// Thin delegate; the no-op on null arguments and the positive-count check are in the
    	// private wrapper.
    	updateStateInvestigateAreaModel(investigateAreaId, dataState, oldDataState);
    }
    
	@Override
	public void updateInvestigateAreaStateByCode(String tenantCode, String investigateAreaCode,
			Integer dataState, Integer oldDataState) throws ApiException {
		updateStateInvestigateAreaModelByCode(tenantCode, investigateAreaCode, dataState, oldDataState);
	}

	@Override
	public void updateInvestigateArea(FcInvestigateAreaDomain fcInvestigateAreaDomain) throws ApiException {
		// The check runs before getInvestigateAreaId is read, so a null domain throws ApiException
		// instead of dereferencing null.
		String msg=checkInvestigateArea(fcInvestigateAreaDomain);if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE+".updateInvestigateArea.checkInvestigateArea", msg);
    	}
		// A null id, a missing row and a failed lookup all arrive here as null and produce the
		// same "数据为空" error.
		FcInvestigateArea oldFcInvestigateArea =getInvestigateAreaModelById(fcInvestigateAreaDomain.getInvestigateAreaId());
		if(null==oldFcInvestigateArea){
			throw new ApiException(SYS_CODE+".updateInvestigateArea.null", "数据为空");
		}
    	// The domain is copied onto the loaded row, so the row is changed in place and keeps its
    	// stored values for whatever the copy leaves alone; if the copy fails this throws and
    	// no update is made.
    	FcInvestigateArea fcInvestigateArea =makeInvestigateArea(fcInvestigateAreaDomain,oldFcInvestigateArea);
    	// Only gmtModified is refreshed; gmtCreate and dataState keep whatever the copy and the
    	// stored row provide.
    	setInvestigateAreaUpdataDefault(fcInvestigateArea);
    	updateInvestigateAreaModel(fcInvestigateArea);
	}

	@Override
	public FcInvestigateArea getInvestigateArea(Integer investigateAreaId) {
		// Returns null both for a missing row and for a database error, because the wrapper logs
		// and swallows the error.
		FcInvestigateArea fcInvestigateArea=getInvestigateAreaModelById(investigateAreaId);
		return fcInvestigateArea;
	}

	@Override
	public void deleteInvestigateArea(Integer investigateAreaId) throws ApiException {
		 // A null id is ignored; otherwise exactly one row must be deleted, or ApiException is
		 // thrown.
		 deleteInvestigateAreaModel(investigateAreaId);
	}

	@Override
	public QueryResult<FcInvestigateArea> queryInvestigateAreaPage(Map<String, Object> map) {
		// The same parameter map is used for the list query and for the count, so any filters
		// apply to both; the list is fetched first.
		List<FcInvestigateArea> fcInvestigateAreaList=queryInvestigateAreaModelPage(map);
		QueryResult<FcInvestigateArea> queryResult = new QueryResult<FcInvestigateArea>();
		// Only the record count is set on PageTools, from a separate count call that may differ
		// from the list size when paging limits the list.
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countInvestigateArea(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(fcInvestigateAreaList);
		return queryResult;
	}

	@Override
	public FcInvestigateArea getInvestigateAreaByCode(String tenantCode, String investigateAreaCode) throws ApiException {
		// The map always holds both keys, even with null values, so the wrapper's empty-map guard
		// never skips the lookup here.
		Map<String, Object> map = new HashMap<String, Object>();
	    map.put("tenantCode", tenantCode);
	    map.put("investigateAreaCode",investigateAreaCode);
		return getInvestigateAreaModelByCode(map);
	}

	@Override
	public void deleteInvestigateAreaByCode(String tenantCode, String investigateAreaCode) throws ApiException {
		// Both keys are always present, so the delete runs and throws unless exactly one row
		// matches the tenant and code.
		Map<String, Object> map = new HashMap<String, Object>();
	    map.put("tenantCode", tenantCode);
	    map.put("investigateAreaCode", investigateAreaCode);
		delInvestigateAreaModelByCode(map);
	}

}
