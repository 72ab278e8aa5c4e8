/*
 * Manages template-file records: it checks incoming domain objects, copies them onto the model,
 * fills in default values and passes all persistence to IfbTemplateFileMapper. The public methods
 * guard against null or blank keys and then call private helpers, each of which wraps one mapper
 * call. The read helpers log a failure and return null or 0. The write helpers raise ApiException,
 * and update and delete by key also throw unless exactly one row changed. The mapper must be set
 * through its setter before any method runs, and timestamps come from the database clock.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.IfbTemplateFileMapper;
import com.talvibex.laser.service.pg.domain.IfbTemplateFileDomain;
import com.talvibex.laser.service.pg.domain.IfbTemplateFileReDomain;
import com.talvibex.laser.service.pg.model.IfbTemplateFile;
import com.talvibex.laser.service.pg.service.IfbTemplateFileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfbTemplateFileServiceImpl extends BaseServiceImpl implements IfbTemplateFileService{
	
	/**
	 * Prefix for every log entry and ApiException code raised here, for example SYS_CODE +
	 * ".getSysDate".
	 */
	private static final String SYS_CODE = "pg.PICK.IfbTemplateFileServiceImpl";
	
    /**
     * Injected through the setter below and dereferenced by every helper, so it is null until the
     * setter is called.
     */
    private IfbTemplateFileMapper ifbTemplateFileMapper;
    public void setIfbTemplateFileMapper(IfbTemplateFileMapper ifbTemplateFileMapper) {
        this.ifbTemplateFileMapper = ifbTemplateFileMapper;
    }
    /**
     * Reads the current time from the database, not the JVM. On failure it logs and returns null,
     * which leaves gmtCreate and gmtModified null.
     */
    private Date getSysDate(){
    	try{
    		return ifbTemplateFileMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
	 * 检验基础数据校验
	 * 
	 * @param ifbTemplateFileDomain
	 */
	private String checkbTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) {
		if (null == ifbTemplateFileDomain) {
			return "参数为空";
		}
		// Messages are appended here, and an empty result means the input passed. A null domain
		// returns a non-blank message instead, so every caller that tests isNotBlank throws.
		String info = "";
		if (StringUtils.isBlank(ifbTemplateFileDomain.getTenantCode())) {
			info += "TenantCode为空;";
		}
		return info;
	}
	 /**
		 * 保存基础表数据状态（默认为缺省 0）
		 * 
		 * @param ifbTemplateFile
		 */
		private void setbTemplateFileDefault(IfbTemplateFile ifbTemplateFile) {
			if (null == ifbTemplateFile) {
				return;
			}
			// Only missing values are filled in, so a dataState, gmtCreate or tefiCode supplied by
			// the caller is kept, while gmtModified is always overwritten.
			if (null == ifbTemplateFile.getDataState()) {
				ifbTemplateFile.setDataState(0);
			}
			// The date is fetched once, so a new row gets the same gmtCreate and gmtModified.
			Date sysDate = this.getSysDate();
			if (null == ifbTemplateFile.getGmtCreate()) {
				ifbTemplateFile.setGmtCreate(sysDate);
			}
			ifbTemplateFile.setGmtModified(sysDate);
			// The code is generated before the insert so that savebTemplateFile and
			// savebTemplateFileBatch can return it. Generation is scoped by the record's tenant
			// code.
			if (StringUtils.isBlank(ifbTemplateFile.getTefiCode())) {
				ifbTemplateFile.setTefiCode(getNo(null, "IfbTemplateFile", "ifbTemplateFile", ifbTemplateFile.getTenantCode()));
			}
		}
	private int getbTemplateFileMaxCode() {
		int maxCode = 0;
		try {
			// A mapper failure is logged and leaves the initial 0 in place.
			maxCode = ifbTemplateFileMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getbTemplateFileMaxCode", e);
		}
		return maxCode;
	}
	/**
	 * 修改基础数据
	 * 
	 * @param ifbTemplateFile
	 */
	private void setbTemplateFileUpdataDefault(IfbTemplateFile ifbTemplateFile) {
		if (null == ifbTemplateFile) {
			return;
		}
		// Only the modified time is refreshed; gmtCreate stays as loaded from the stored row.
		ifbTemplateFile.setGmtModified(this.getSysDate());
	}
	
	 // 保存基础表数据
	private void savebTemplateFileModel(IfbTemplateFile ifbTemplateFile) throws ApiException {
		if (null == ifbTemplateFile) {
			return;
		}
		try{
			ifbTemplateFileMapper.insert(ifbTemplateFile);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savebTemplateFileModel.ex", e);
		}
	}
	    private void savebTemplateFileBatchModel(List<IfbTemplateFile> ifbTemplateFileList) throws ApiException {
	    	// A null or empty list returns without calling the mapper.
	    	if(null == ifbTemplateFileList || ifbTemplateFileList.isEmpty()){
	    		return;
	    	}
			try{
				ifbTemplateFileMapper.insertBatch(ifbTemplateFileList);
			}catch(Exception e){
				throw new ApiException(SYS_CODE + ".savebTemplateFileBatchModel.ex", e);
			}
	    }
	    
		// 根据Id获取基础表数据
	private IfbTemplateFile getbTemplateFileModelById(Integer bTemplateFileId) {
		if (null == bTemplateFileId) {
			return null;
		}
		try{
			return ifbTemplateFileMapper.selectByPrimaryKey(bTemplateFileId);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getbTemplateFileModelById", e);
			return null;
		}
	}
	
    // 根据Code获取基础表数据 
	private IfbTemplateFile getbTemplateFileModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
			return ifbTemplateFileMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getbTemplateFileModelByCode", e);
			return null;
		}
	}
	
	//根据code 删除基础表数据
	private void delbTemplateFileModelByCode(Map<String, Object> map) {
	    if(null == map || map.isEmpty()){
	        return;
	    }
	    int num=0;
		try{
			// A mapper failure becomes an ApiException ending in ".ex", unlike the read helpers,
			// which swallow errors.
			num=ifbTemplateFileMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delbTemplateFileModelByCode.ex", e);
		}
		// Exactly one row must be removed. Zero rows (no match) or several rows both throw with
		// the ".num" code.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delbTemplateFileModelByCode.num");
		}
	    
	}
	// 根据Id删除基础表数据
	private void deletebTemplateFileModel(Integer bTemplateFileId) throws ApiException {
		if (null == bTemplateFileId) {
			return;
		}
		int num = 0;
		try{
			num = ifbTemplateFileMapper.deleteByPrimaryKey(bTemplateFileId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".deletebTemplateFileModel.ex", e);
		}
		// Same one-row rule as the delete by code: a missing id throws instead of passing
		// silently.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deletebTemplateFileModel.num");
		}
	}
	// 修改基础表数据 
	private void updatebTemplateFileModel(IfbTemplateFile ifbTemplateFile) throws ApiException {
		if (null == ifbTemplateFile) {
			return;
		}
		int num = 0;
		try{
			num = ifbTemplateFileMapper.updateByPrimaryKey(ifbTemplateFile);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updatebTemplateFileModel.ex", e);
		}
		// The update must change exactly one row; otherwise it throws.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updatebTemplateFileModel.num");
		}
	}
	
	// 根据Id更新基础数据状态
	private void updateStatebTemplateFileModel(Integer bTemplateFileId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		// A null id or a null target state returns without touching the database.
		if (null == bTemplateFileId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("bTemplateFileId", bTemplateFileId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// paramMap is merged last, so its entries override the built keys. For example, paramMap
		// {"dataState": 2} replaces the dataState argument.
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try{
			num = ifbTemplateFileMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStatebTemplateFileModel.ex", e);
		}
		// At least one row must change; unlike update and delete, more than one is accepted.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatebTemplateFileModel.null");
		}
	}
	
	// 根据code更新基础数据状态
	private void updateStatebTemplateFileModelByCode(String tenantCode, String bTemplateFileCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(bTemplateFileCode) || null == dataState) {
			return;
		}
		// The key names match those built in getbTemplateFileByCode and deletebTemplateFileByCode.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("bTemplateFileCode", bTemplateFileCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try{
			num = ifbTemplateFileMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStatebTemplateFileModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatebTemplateFileModelByCode.null");
		}
	}
	
	/**
	 * 组装ModeL对象
	 * 
	 * @param ifbTemplateFileDomain
	 * @param ifbTemplateFile
	 */
	private IfbTemplateFile makebTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain, IfbTemplateFile ifbTemplateFile) {
		if (null == ifbTemplateFileDomain) {
			return null;
		}
		if (null == ifbTemplateFile) {
			ifbTemplateFile = new IfbTemplateFile();
		}
		try {
				// Copies the domain's properties onto the target model. During an update the
				// target is the stored row, so that row is the starting point for the result.
				BeanUtils.copyAllPropertys(ifbTemplateFile,  ifbTemplateFileDomain);
				return ifbTemplateFile;
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".makebTemplateFile", e);
		}
		// Reached only when the copy fails; the failure is logged and reported as null.
		return null;
	}
	private IfbTemplateFileReDomain makeIfbTemplateFileReDomain(IfbTemplateFile ifbTemplateFile) {
		if (null == ifbTemplateFile) {
			return null;
		}
		IfbTemplateFileReDomain reDomain = new IfbTemplateFileReDomain();
		try{
			BeanUtils.copyAllPropertys(reDomain, ifbTemplateFile);
			return reDomain;
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".makeIfbTemplateFileReDomain", e);
		}
		return null;
	}

	// 根据条件查询基础数据
	private List<IfbTemplateFile> querybTemplateFileModelPage(Map<String, Object> map) {
		// The filter map goes to the mapper unchanged and may be null. A failure yields a null
		// list, not an empty one.
		try{
			return ifbTemplateFileMapper.query(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".querybTemplateFileModel", e);
			return null;
		}
	}
	
	// 查询基础表数据计数
	private int countbTemplateFile(Map<String, Object> map) {
		int count = 0;
		try{
			// A failure is logged and leaves the count at 0.
			count = ifbTemplateFileMapper.count(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".countbTemplateFile", e);
		}
		return count;
	}
	
	private IfbTemplateFile createIfbTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) {
		// The record is checked before it is copied, so an invalid input throws before any
		// defaults or code generation run.
		String info  = this.checkbTemplateFile(ifbTemplateFileDomain);
		if(StringUtils.isNotBlank(info)){
			throw new ApiException(SYS_CODE + ".savebTemplateFile.checkbTemplateFile", info);
		}
		IfbTemplateFile ifbTemplateFile = this.makebTemplateFile(ifbTemplateFileDomain, null);
		this.setbTemplateFileDefault(ifbTemplateFile);
		return ifbTemplateFile;
	}

    // 保存基础表数据
	@Override
	public String savebTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) throws ApiException {
		// Validation and defaulting run before the insert, so a missing tenant code throws before
		// the mapper is touched; the value returned is the generated tefiCode, as in the batch save.
		IfbTemplateFile ifbTemplateFile = this.createIfbTemplateFile(ifbTemplateFileDomain);
		// A mapper error here is wrapped in ApiException, so no code is returned for a failed
		// insert.
		this.savebTemplateFileModel(ifbTemplateFile);
		return ifbTemplateFile.getTefiCode();
	}
    
    @Override
    public String savebTemplateFileBatch(List<IfbTemplateFileDomain> ifbTemplateFileDomainList) throws ApiException {
    	// A null or empty list returns null, not an empty code.
    	if(null == ifbTemplateFileDomainList || ifbTemplateFileDomainList.isEmpty()){
    		return null;
    	}
    	List<IfbTemplateFile> ifbTemplateFileList = new ArrayList<IfbTemplateFile>();
    	// After the loop this holds only the last element's tefiCode: for domains that get codes
    	// A, B and C, it returns C.
    	String code = "";
	 	for(IfbTemplateFileDomain ifbTemplateFileDomain : ifbTemplateFileDomainList){
	 		// Every record is checked and built before the single insertBatch, so one invalid
	 		// element throws before anything is written.
	 		IfbTemplateFile ifbTemplateFile = this.createIfbTemplateFile(ifbTemplateFileDomain);
	 		code = ifbTemplateFile.getTefiCode();
	 		ifbTemplateFileList.add(ifbTemplateFile);
	 	}
	 	this.savebTemplateFileBatchModel(ifbTemplateFileList);
	 	return code;
    }
    
	@Override
	public void updatebTemplateFileState(Integer bTemplateFileId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		// This checks only the id. A null dataState is caught by the helper, which also returns
		// without updating.
		if (null == bTemplateFileId) {
			return;
		}
		// 更新基础数据状态方法
		this.updateStatebTemplateFileModel(bTemplateFileId, dataState, oldDataState, paramMap);
	}
	@Override
	public void updatebTemplateFileStateByCode(String tenantCode, String bTemplateFileCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// The public method also requires a tenant code, which the helper itself does not check.
		if (StringUtils.isBlank(bTemplateFileCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		// 更新基础数据状态方法
		this.updateStatebTemplateFileModelByCode(tenantCode, bTemplateFileCode, dataState, oldDataState, paramMap);
	}

    // 修改基础表数据
	@Override
	public void updatebTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) throws ApiException {
		String info  = this.checkbTemplateFile(ifbTemplateFileDomain);
		if(StringUtils.isNotBlank(info)){
			throw new ApiException(SYS_CODE + ".updatebTemplateFile.checkbTemplateFile", info);
		}
		// A null tefiId, a missing row and a failed lookup all give null here and end in the
		// "数据为空" exception.
		IfbTemplateFile oldIfbTemplateFile = this.getbTemplateFileModelById(ifbTemplateFileDomain.getTefiId());
		if(null == oldIfbTemplateFile){
			throw new ApiException(SYS_CODE + ".updatebTemplateFile.null", "数据为空");
		}
		// The stored row is the copy target, so the domain values are written over a complete
		// record before it is saved.
		IfbTemplateFile ifbTemplateFile = this.makebTemplateFile(ifbTemplateFileDomain, oldIfbTemplateFile);
		this.setbTemplateFileUpdataDefault(ifbTemplateFile);
		this.updatebTemplateFileModel(ifbTemplateFile);
		
	}
	@Override
	public IfbTemplateFile getbTemplateFile(Integer bTemplateFileId) {		
		if (null == bTemplateFileId) {
			return null;
		}
		// A lookup failure is logged by the helper and shows up here as null.
		return this.getbTemplateFileModelById(bTemplateFileId);
	}
	
	@Override
	public void deletebTemplateFile(Integer bTemplateFileId) throws ApiException {
		if (null == bTemplateFileId) {
			return;
		}
		// Throws unless exactly one row was deleted; a null id returns silently.
		this.deletebTemplateFileModel(bTemplateFileId);
	}
	@Override
	public QueryResult<IfbTemplateFile> querybTemplateFilePage(Map<String, Object> map) {
		// The list and the count are two separate mapper calls using the same map. A failure in
		// one leaves a null list or a record count of 0 without affecting the other.
		List<IfbTemplateFile> list = this.querybTemplateFileModelPage(map);
		QueryResult<IfbTemplateFile> result = new QueryResult<IfbTemplateFile>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countbTemplateFile(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public IfbTemplateFile getbTemplateFileByCode(String tenantCode, String bTemplateFileCode) throws ApiException {
		if (StringUtils.isBlank(bTemplateFileCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// The tenant code is always part of the key, so the same code under another tenant is not
		// matched.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("bTemplateFileCode", bTemplateFileCode);
		return this.getbTemplateFileModelByCode(map);
	}
	@Override
	public void deletebTemplateFileByCode(String tenantCode, String bTemplateFileCode) throws ApiException {
		if (StringUtils.isBlank(bTemplateFileCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("bTemplateFileCode", bTemplateFileCode);
	    // Throws unless exactly one row matched; blank arguments return above without any error.
	    this.delbTemplateFileModelByCode(map);
		
	}
	
}
