/*
 * Manages claims-file records: public methods check input, turn domain objects into models by
 * copying properties, fill in defaults, and hand the models to the mapper for insert, update,
 * state change, delete, lookup and paged query. Each mapper call sits in a private helper; write
 * helpers wrap failures or unexpected row counts in ApiException, while read helpers log the error
 * and return null or zero. The mapper must be injected through its setter before any method is
 * called. Updates first load the stored row by id and then copy the domain values onto it.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsClaimsFileMapper;
import com.talvibex.laser.service.cls.domain.ClsClaimsFileDomain;
import com.talvibex.laser.service.cls.domain.ClsClaimsFileReDomain;
import com.talvibex.laser.service.cls.model.ClsClaimsFile;
import com.talvibex.laser.service.cls.service.ClsClaimsFileService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClsClaimsFileServiceImpl extends BaseServiceImpl implements ClsClaimsFileService {
	/**
	 * Every log entry and ApiException code in this class starts with this prefix followed by the
	 * helper's name, so a failure can be traced to the method that raised it.
	 */
	private static final String SYS_CODE = "cls.ClsClaimsFileServiceImpl";
	
    /**
     * Because every mapper call sits inside a try block, an unset mapper shows up as a logged
     * error or an ApiException rather than an uncaught NullPointerException.
     */
    private ClsClaimsFileMapper clsClaimsFileMapper;
    public void setClsClaimsFileMapper(ClsClaimsFileMapper clsClaimsFileMapper) {
        this.clsClaimsFileMapper = clsClaimsFileMapper;
    }
    /**
     * Timestamps come from the database clock rather than the JVM; if that query fails the error
     * is logged and null is returned, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
    	try{
    		return clsClaimsFileMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
     * Returns an empty string when the domain is valid; callers treat any non-blank result as a
     * failure. A null domain returns a fixed message, and each failed check appends its own
     * message ending in ';', but only the tenant code is checked now.
     */
    private String checkclaimsfile(ClsClaimsFileDomain clsClaimsFileDomain){
		if(null == clsClaimsFileDomain){
			return "参数为空";
		}
		String err="";
		if(StringUtils.isBlank(clsClaimsFileDomain.getTenantCode())){
			err+="TenantCode为空;";
		}
		return err;
    }
    /**
     * A single database time is read and used for both timestamps, so a new row gets equal
     * gmtCreate and gmtModified unless the caller already set gmtCreate. dataState defaults to 0,
     * and a blank claims-file code is replaced by a number from the base class's getNo, keyed by
     * the record's tenant code.
     */
    private void setclaimsfileDefault(ClsClaimsFile clsClaimsFile){
    	if(null == clsClaimsFile){
			return ;
		}
    	if(null == clsClaimsFile.getDataState()){
				clsClaimsFile.setDataState(0);
		}
    	Date sysdate=getSysDate();
    	if(null == clsClaimsFile.getGmtCreate()){
    	clsClaimsFile.setGmtCreate(sysdate);
    	}
    	clsClaimsFile.setGmtModified(sysdate);
    	if(StringUtils.isBlank(clsClaimsFile.getClaimsFileCode())){
    		clsClaimsFile.setClaimsFileCode(this.getNo(null,"ClsClaimsFile","clsClaimsFile",clsClaimsFile.getTenantCode()));
    	}
    }
    /**
     * Falls back to 0 when the mapper call fails, so a result of 0 may mean either an error or no
     * rows.
     */
    private int getclaimsfileMaxCode() {
		int maxCode=0;
		try {
			return clsClaimsFileMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getclaimsfileMaxCode", e);
		}
		return maxCode;
    }
    /**
     * Unlike the create defaults, only gmtModified is refreshed; dataState, gmtCreate and the code
     * keep the values taken from the stored row or the domain.
     */
    private void setclaimsfileUpdataDefault(ClsClaimsFile clsClaimsFile){
    	if(null == clsClaimsFile){
    		return ;
    	}    	
    	clsClaimsFile.setGmtModified(this.getSysDate());
    }
    private void saveclaimsfileModel(ClsClaimsFile clsClaimsFile) throws ApiException {
    	if(null == clsClaimsFile){
    		return ;
    	}
    	try{
    		clsClaimsFileMapper.insert(clsClaimsFile);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveclaimsfileModel.ex", e);
    	}
    }
    private void saveclaimsfileBatchModel(List<ClsClaimsFile> clsClaimsFileList) throws ApiException {
    	// An empty list returns without calling the mapper, so no empty batch insert is issued.
    	if(null == clsClaimsFileList || clsClaimsFileList.isEmpty()){
    		return ;
    	}
    	try{
    		clsClaimsFileMapper.insertBatch(clsClaimsFileList);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveclaimsfileBatchModel.ex", e);
    	}
    }
    
	/**
	 * Returns null both when no row matches and when the query fails, so callers cannot tell the
	 * two apart.
	 */
	private ClsClaimsFile getclaimsfileModelById(Integer ClaimsFileId) {
    	if(null == ClaimsFileId){
    			return null;
    	}
    	try{
    		return clsClaimsFileMapper.selectByPrimaryKey(ClaimsFileId);
    	} catch (Exception e){
    		this.logger.error(SYS_CODE+".getclaimsfileModelById", e);
    		return null;
    	}
    }
    
    private ClsClaimsFile getclaimsfileModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    			return null;
    	}
    	try{
    		return clsClaimsFileMapper.getByCode(map);
    	} catch (Exception e){
    		this.logger.error(SYS_CODE+".getclaimsfileModelByCode", e);
    		return null;
    	}
    }
	
	private void delclaimsfileModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    			return ;
    	}
    	int num=0;
    	try{
    		num=clsClaimsFileMapper.delByCode(map);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delclaimsfileModelByCode.ex",e);
		}
		// Exactly one row must be deleted; zero or several matches raise the ".num" error after
		// the mapper call has already run.
		if(1!=num ){
			throw new ApiException(SYS_CODE+".delclaimsfileModelByCode.num");
		}
    }
    
    private void deleteclaimsfileModel(Integer ClaimsFileId) throws ApiException {
    	if(null == ClaimsFileId){
    			return ;
    	}
    	int num=0;
    	try{
    		num=clsClaimsFileMapper.deleteByPrimaryKey(ClaimsFileId);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteclaimsfileModel.ex",e);
		}
		if(1!=num ){
			throw new ApiException(SYS_CODE+".deleteclaimsfileModel.num");
		}
    }
    private void updateclaimsfileModel(ClsClaimsFile clsClaimsFile) throws ApiException {
    	if(null == clsClaimsFile){
    			return ;
    	}
    	int num=0;
    	try{
    		num=clsClaimsFileMapper.updateByPrimaryKey(clsClaimsFile);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateclaimsfileModel.ex",e);
		}
		if(1!=num ){
			throw new ApiException(SYS_CODE+".updateclaimsfileModel.num");
		}
    }
    /**
     * Builds the parameter map from the id and both states; expmap is merged last, so an entry
     * such as "dataState" in it overwrites the value set here. A null dataState makes the call a
     * silent no-op.
     */
    private void updateStateclaimsfileModel(Integer ClaimsFileId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	if(null == ClaimsFileId ){
			return ;
		}
    	if(null == dataState){
			return ;
		}
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("ClaimsFileId", ClaimsFileId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int num=0;
    	try{
    		num=clsClaimsFileMapper.updateStateByPrimaryKey(map);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateclaimsfileModel.ex",e);
		}
    	// Zero affected rows throws, but more than one is accepted, unlike the delete and update
    	// helpers, which require exactly one.
    	if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStateclaimsfileModel.null");
		}
    }
    /**
     * tenantCode is not checked here and may go into the map as null; the public wrapper rejects a
     * blank tenant before calling this.
     */
    private void updateStateclaimsfileModelByCode(String tenantCode,String ClaimsFileCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	if(StringUtils.isBlank(ClaimsFileCode)){
			return ;
		}
    	if(null == dataState){
			return ;
		}
    	
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("ClaimsFileCode", ClaimsFileCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
    	int num=0;
    	try{
    		num=clsClaimsFileMapper.updateStateByCode(map);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateclaimsfileModelByCode.ex",e);
		}
    	if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStateclaimsfileModelByCode.null");
		}
    }
    /**
     * When an existing model is passed in, the domain values are copied onto it instead of onto a
     * new object; a failed copy is logged and rethrown as ApiException.
     */
    private ClsClaimsFile makeclaimsfile(ClsClaimsFileDomain clsClaimsFileDomain , ClsClaimsFile clsClaimsFile){
    	if(null == clsClaimsFileDomain){
    			return null;
    	}
    	if(null == clsClaimsFile){
    		clsClaimsFile = new ClsClaimsFile();
    	}
    	try{	
	    	BeanUtils.copyAllPropertys(clsClaimsFile, clsClaimsFileDomain);
	    	return clsClaimsFile;
    	} catch (Exception e){
    		this.logger.error(SYS_CODE+".makeclaimsfile", e);
    		throw new ApiException(SYS_CODE+".makeclaimsfile.ex", e);
    	}
    }

    /**
     * A failed copy is logged and yields null rather than an exception.
     */
    private ClsClaimsFileReDomain makeClsClaimsFileReDomain(ClsClaimsFile clsClaimsFile){
    	if(null == clsClaimsFile){
    			return null;
    	}
    	ClsClaimsFileReDomain reDomain = new ClsClaimsFileReDomain();
    	try{
			BeanUtils.copyAllPropertys(reDomain, clsClaimsFile);
	    	return reDomain;
    	} catch (Exception e){
    		this.logger.error(SYS_CODE+".makeClsClaimsFileReDomain", e);
    		return null;
    	}
    }
    
    private List<ClsClaimsFile> queryclaimsfileModelPage(Map<String, Object> map) {
    	try{
    		// Returns null on error, while the matching count helper returns 0.
    		return clsClaimsFileMapper.query(map);
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryclaimsfileModel", e);
		}
		return null;
    }
    
    private int countclaimsfile(Map<String, Object> map) {
		int count=0;
    	try{
    		count= clsClaimsFileMapper.count(map);
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".countclaimsfile", e);
		}
		return count;
    }
    /**
     * Validation runs first, then the copy, then defaults; since defaults run after the copy,
     * domain values for dataState, gmtCreate and the code are kept, while gmtModified is always
     * overwritten.
     */
    private ClsClaimsFile createClsClaimsFile(ClsClaimsFileDomain clsClaimsFileDomain) {
		String err=checkclaimsfile(clsClaimsFileDomain);
		if(StringUtils.isNotBlank(err)){
			throw new ApiException(SYS_CODE+".saveclaimsfile.checkclaimsfile", err);
		}
    	ClsClaimsFile clsClaimsFile = makeclaimsfile(clsClaimsFileDomain, null);
    	this.setclaimsfileDefault(clsClaimsFile);
    	return clsClaimsFile;
    }
    
    @Override
    public String saveclaimsfile(ClsClaimsFileDomain clsClaimsFileDomain) throws ApiException {
    	ClsClaimsFile clsClaimsFile = this.createClsClaimsFile(clsClaimsFileDomain);
    	this.saveclaimsfileModel(clsClaimsFile);
        // The returned code is either the one the caller supplied or the one generated in
        // setclaimsfileDefault.
        return clsClaimsFile.getClaimsFileCode();
    }
    @Override
    public String saveclaimsfileBatch(List<ClsClaimsFileDomain> clsClaimsFileDomainList) throws ApiException {
    	// Each element is checked and built before anything is inserted, so one invalid element
    	// throws before the batch insert. The return value is the code of the last element; a null
    	// or empty list returns null.
    	if(null != clsClaimsFileDomainList && !clsClaimsFileDomainList.isEmpty()){
    		List<ClsClaimsFile> clsClaimsFileList = new ArrayList<ClsClaimsFile>();
    		String code = "";
    		for(ClsClaimsFileDomain clsClaimsFileDomain:clsClaimsFileDomainList){
    			ClsClaimsFile clsClaimsFile = this.createClsClaimsFile(clsClaimsFileDomain);
    			code = clsClaimsFile.getClaimsFileCode();
    			clsClaimsFileList.add(clsClaimsFile);
    		}
    		this.saveclaimsfileBatchModel(clsClaimsFileList);
    		return code;
    	}
        return null;
    }	
    
    @Override
    public void updateclaimsfileState(Integer ClaimsFileId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
    	if(null == ClaimsFileId ){
			return ;
		}
    	// A null dataState is passed through and makes the helper return without updating
    	// anything.
    	updateStateclaimsfileModel(ClaimsFileId , dataState,oldDataState,map);
    }
    
    @Override
    public void updateclaimsfileStateByCode(String tenantCode,String ClaimsFileCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
    	// Both tenant and code must be non-blank; otherwise the call returns without error and
    	// nothing changes.
    	if(StringUtils.isBlank(ClaimsFileCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
    	
    	updateStateclaimsfileModelByCode(tenantCode,ClaimsFileCode, dataState,oldDataState,map);
    }
    
    @Override
    public void updateclaimsfile(ClsClaimsFileDomain clsClaimsFileDomain) throws ApiException {
    	// checkclaimsfile rejects a null domain, so the getClaimsFileId call below never runs on
    	// null. A null id makes the lookup return null, which then raises the ".null" error.
    	String err=checkclaimsfile(clsClaimsFileDomain);
		if(StringUtils.isNotBlank(err)){
			throw new ApiException(SYS_CODE+".updateclaimsfile.checkclaimsfile", err);
		}
    	ClsClaimsFile oldClsClaimsFile = this.getclaimsfileModelById(clsClaimsFileDomain.getClaimsFileId());
    	if(null == oldClsClaimsFile){
    		throw new ApiException(SYS_CODE+".updateclaimsfile.null","数据为空");
    	}
        // Domain properties are copied onto the row loaded from the database, so the update writes
        // the merged row. If the copy fails an exception reaches the caller and nothing is
        // written.
        ClsClaimsFile clsClaimsFile = this.makeclaimsfile(clsClaimsFileDomain, oldClsClaimsFile);
        this.setclaimsfileUpdataDefault(clsClaimsFile);
        this.updateclaimsfileModel(clsClaimsFile);
    }
    @Override
    public ClsClaimsFile getclaimsfile(Integer ClaimsFileId) {
    	if(null == ClaimsFileId){
    			return null;
    	}
    	return getclaimsfileModelById(ClaimsFileId );
    }

    @Override
    public void deleteclaimsfile(Integer ClaimsFileId) throws ApiException {
    	if(null == ClaimsFileId){
    			return ;
    	}
    	deleteclaimsfileModel(ClaimsFileId );
    }

	@Override
	public QueryResult<ClsClaimsFile> queryclaimsfilePage(Map<String,Object> map) {
        // The list and the record count come from two separate mapper calls on the same map. If
        // the query fails, the list is null but the count is still set, and any paging keys are
        // whatever the caller put in the map.
        List<ClsClaimsFile> list=queryclaimsfileModelPage(map);
        QueryResult<ClsClaimsFile> result=new QueryResult<ClsClaimsFile>();
        PageTools pt=new PageTools();
        pt.setRecordCount(this.countclaimsfile(map));
        result.setPageTools(pt);
        result.setList(list);
		return result;
	}
	@Override
    public ClsClaimsFile getclaimsfileByCode(String tenantCode,String ClaimsFileCode) throws ApiException {
    	// A blank tenant or code returns null without querying, just as a row that is not found
    	// does.
    	if(StringUtils.isBlank(ClaimsFileCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
    	
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("ClaimsFileCode", ClaimsFileCode);
    	return getclaimsfileModelByCode(map);
    }
    
    @Override
    public void deleteclaimsfileByCode(String tenantCode,String ClaimsFileCode) throws ApiException {
    	// Blank input returns without error; otherwise exactly one row must match the tenant and
    	// code, or ApiException is thrown.
    	if(StringUtils.isBlank(ClaimsFileCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
    	
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("ClaimsFileCode", ClaimsFileCode);
		delclaimsfileModelByCode(map );
    }
}
