/*
 * Provides create, read, update, state-change, delete and paged-query operations for
 * IfbRequestFile records, and sends each database call to the injected IfbRequestFileMapper.
 * Public write methods take IfbRequestFileDomain input, validate it with checkbRequestFile, copy
 * it onto an IfbRequestFile entity through BeanUtils and fill defaults. They then call a private
 * helper that wraps one mapper call. Mapper failures become ApiException in the write, by-id and
 * query helpers, while the sysdate, max-code and by-code lookup helpers log and return null or 0.
 * The mapper must be set through its setter before any other method runs.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.dao.IfbRequestFileMapper;
import com.talvibex.laser.service.ifb.domain.IfbRequestFileDomain;
import com.talvibex.laser.service.ifb.domain.IfbRequestFileReDomain;
import com.talvibex.laser.service.ifb.model.IfbRequestFile;
import com.talvibex.laser.service.ifb.service.IfbRequestFileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfbRequestFileServiceImpl extends BaseServiceImpl implements IfbRequestFileService {
    /**
     * Prefix for log messages and ApiException codes, followed by the method name and a suffix:
     * ".ex" when the mapper threw, ".num" or ".null" when the affected row count was rejected.
     */
    private static final String SYS_CODE = "pg.PICK.IfbRequestFileServiceImpl";
    /**
     * Null until setIfbRequestFileMapper is called; no helper checks it before use.
     */
    private IfbRequestFileMapper ifbRequestFileMapper;
    public void setIfbRequestFileMapper(IfbRequestFileMapper ifbRequestFileMapper) {
        this.ifbRequestFileMapper = ifbRequestFileMapper;
    }

    /**
     * Timestamps come from the database through selectSysDate rather than the JVM clock; on
     * failure it logs and returns null, so callers then store null dates.
     */
    private Date getSysDate(){
        try{
			return ifbRequestFileMapper.selectSysDate();
        }catch(Exception e){
        	logger.error(SYS_CODE + ".getSysDate", e);
		    return null;
        }
    }

    /**
     * Builds the error text by appending one semicolon-terminated entry per failed rule, and an
     * empty result means valid. A null input returns a fixed message, so callers that throw on
     * non-blank text stop before dereferencing the domain.
     */
    private String checkbRequestFile(IfbRequestFileDomain ifbRequestFileDomain) {
        if (null == ifbRequestFileDomain) {
            return "参数为空";
        }
        String errorinfo = "";
        if(StringUtils.isBlank(ifbRequestFileDomain.getTenantCode())){
			errorinfo = errorinfo + "TenantCode为空;";
		}
        return errorinfo;
    }

    private void setbRequestFileDefault(IfbRequestFile ifbRequestFile) {
        if (null == ifbRequestFile) {
            return;
        }
        if(null == ifbRequestFile.getDataState()){
        	ifbRequestFile.setDataState(0);
        }
        // One database time is fetched, so gmtCreate and gmtModified are equal whenever both are
        // set here.
        Date sysdate=getSysDate();
        // A creation time supplied by the caller is kept, while gmtModified is always overwritten.
        if(null == ifbRequestFile.getGmtCreate()){
        	ifbRequestFile.setGmtCreate(sysdate);
        }
        ifbRequestFile.setGmtModified(sysdate);
        // A code is generated only when none was supplied, using the inherited getNo with the
        // entity's own tenant code; a caller-supplied code is stored as given.
        if(StringUtils.isBlank(ifbRequestFile.getRefiCode())){
        	ifbRequestFile.setRefiCode(getNo(null, "IfbRequestFile", "ifbRequestFile",  ifbRequestFile.getTenantCode()));
        }
    }

    /**
     * On a mapper failure it logs and returns 0 instead of throwing.
     */
    private int getbRequestFileMaxCode() {
        try{
			return ifbRequestFileMapper.getMaxCode();
        }catch(Exception e){
        	logger.error(SYS_CODE + ".getbRequestFileMaxCode", e);
		    return 0;
        }
    }

    /**
     * 默认修改
     * @param ifbRequestFile
     */
    private void setbRequestFileUpdataDefault(IfbRequestFile ifbRequestFile){
		if (null == ifbRequestFile){
			return;
		}
		// Only the modified time is refreshed; gmtCreate keeps whatever the entity already holds.
		ifbRequestFile.setGmtModified(getSysDate());
    }

    /**
     * A null entity is skipped without an error, and the insert's row count is not checked.
     */
    private void savebRequestFileModel(IfbRequestFile ifbRequestFile) throws ApiException {
        if (null == ifbRequestFile) {
            return;
        }
        try{
			ifbRequestFileMapper.insert(ifbRequestFile);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".savebRequestFileModel.ex",e);
		}
    }

    private void savebRequestFileBatchModel(List<IfbRequestFile> ifbRequestFileList) throws ApiException {
        // No statement is sent for a null or empty list.
        if (null == ifbRequestFileList||ifbRequestFileList.isEmpty()) {
            return;
        }
        try{
			ifbRequestFileMapper.insertBatch(ifbRequestFileList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".savebRequestFileBatchModel.ex",e);
        }
    }

    /**
     * 根据主键获取
     * @param bRequestFileId
     * @return
     */
    private IfbRequestFile getbRequestFileModelById(Integer bRequestFileId){
    	if(null == bRequestFileId){
    		return null;
    	}
        // Unlike the by-code lookup, a mapper failure here is logged and then thrown.
        try{
			return ifbRequestFileMapper.selectByPrimaryKey(bRequestFileId);
        }catch(Exception e){
        	logger.error(SYS_CODE + ".getbRequestFileModelById", e);
		    throw new ApiException(SYS_CODE+".getbRequestFileModelById.ex",e);
        }
    }

    /**
     * 根据唯一编码获得
     * 
     * @param map
     * @return
     */
    private IfbRequestFile getbRequestFileModelByCode(Map<String, Object> map){
    	if(null ==map||map.isEmpty()){
			return null;
		}
        // A mapper failure is logged and returned as null, so callers see the same result for an
        // error as for a missing row.
        try{
			return ifbRequestFileMapper.getByCode(map);
        }catch(Exception e){
        	logger.error(SYS_CODE + ".getbRequestFileModelByCode", e);
		    return null;
        }
    }


    private void delbRequestFileModelByCode(Map<String, Object> map){
    	if(null ==map||map.isEmpty()){
			return;
		}
        int num = 0;
        try{
			num = ifbRequestFileMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delbRequestFileModelByCode.ex",e);
		}
	    // Exactly one row must be deleted; the check runs after the statement, so both 0 and more
	    // than one row throw.
	    if (1 != num) {
            throw new ApiException(SYS_CODE + ".delbRequestFileModelByCode.num");
        }
    }
    
    private void deletebRequestFileModel(Integer bRequestFileId) throws ApiException{
    	if(null == bRequestFileId){
    		return;
    	}
    	int num = 0;
        try{
			num = ifbRequestFileMapper.deleteByPrimaryKey(bRequestFileId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deletebRequestFileModel.ex",e);
		}
	    // Same single-row rule as the by-code delete: 0 or several deleted rows raise the ".num"
	    // error.
	    if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletebRequestFileModel.num");
        }
    }

    private void updatebRequestFileModel(IfbRequestFile ifbRequestFile) throws ApiException {
        if (null == ifbRequestFile) {
            return;
        }
        int num = 0;
        try{
			num = ifbRequestFileMapper.updateByPrimaryKey(ifbRequestFile);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updatebRequestFileModel.ex",e);
		}
	    // The update must touch exactly one row, otherwise ".num" is thrown.
	    if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatebRequestFileModel.num");
        }
    }

    private void updateStatebRequestFileModel(Integer bRequestFileId, Integer dataState, Integer oldDataState, Map<String, Object> expMap) throws ApiException {
        if (null == bRequestFileId||null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("bRequestFileId", bRequestFileId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // expMap is merged after the fixed keys, so its entries replace them; for example, expMap
        // {dataState=2} with dataState 1 sends dataState 2.
        if (null!=expMap&&!expMap.isEmpty()) {
            paramap.putAll(expMap);
        }
        int num = 0;
        try{
			num = ifbRequestFileMapper.updateStateByPrimaryKey(paramap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStatebRequestFileModel.ex",e);
		}
	    // Any positive count is accepted, unlike the single-row checks in update and delete.
	    if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStatebRequestFileModel.null");
        }
    }

    private void updateStatebRequestFileModelByCode(String tenantCode,String bRequestFileCode, Integer dataState, Integer oldDataState, Map<String, Object> expMap) throws ApiException {
        // tenantCode is not checked here; the public caller rejects a blank one first.
        if (StringUtils.isBlank(bRequestFileCode)||null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("bRequestFileCode", bRequestFileCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null!=expMap&&!expMap.isEmpty()) {
            paramap.putAll(expMap);
        }
        int num = 0;
        try{
			num = ifbRequestFileMapper.updateStateByCode(paramap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStatebRequestFileModelByCode.ex",e);
		}
	    if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStatebRequestFileModelByCode.null");
        }
    }

    private IfbRequestFile makebRequestFile(IfbRequestFileDomain ifbRequestFileDomain, IfbRequestFile ifbRequestFile) {
        if (null == ifbRequestFileDomain) {
            return null;
        }
        // On the update path the loaded entity is passed in, so the domain's properties are copied
        // onto it instead of onto a fresh object.
        if(null == ifbRequestFile){
            ifbRequestFile = new IfbRequestFile();
        }
        try{
        	BeanUtils.copyAllPropertys(ifbRequestFile,ifbRequestFileDomain);
        }catch(Exception e){
        	logger.error(SYS_CODE+".makebRequestFile", e);
        	// A copy failure is logged and raised as an ApiException.
        	throw new ApiException(SYS_CODE+".makebRequestFile.ex",e);
        }
        return ifbRequestFile;
    }

    private IfbRequestFileReDomain makeIfbRequestFileReDomain(IfbRequestFile ifbRequestFile) {
        if (null == ifbRequestFile) {
            return null;
        }
        // Builds the return-side view of an entity; a copy failure is logged and gives null rather
        // than an exception.
        IfbRequestFileReDomain reDomain = new IfbRequestFileReDomain();
        try{
			BeanUtils.copyAllPropertys(reDomain,ifbRequestFile);
		}catch(Exception e){
			logger.error(SYS_CODE+".makeIfbRequestFileReDomain", e);
            return null;
		}
        return reDomain;
    }

    private List<IfbRequestFile> querybRequestFileModelPage(Map<String, Object> paramMap) {
        try{
			// paramMap goes to the mapper unchanged, so filtering and paging depend only on the
			// keys the mapper reads.
			return ifbRequestFileMapper.query(paramMap);
		}catch(Exception e){
			logger.error(SYS_CODE+".querybRequestFileModel", e);
            throw new ApiException(SYS_CODE+".querybRequestFileModelPage.ex",e);
		}
    }

    private int countbRequestFile(Map<String, Object> paramMap) {
        int count = 0;
        try{
			count = ifbRequestFileMapper.count(paramMap);
		}catch(Exception e){
			logger.error(SYS_CODE + ".countbRequestFile", e);
			throw new ApiException(SYS_CODE+".countbRequestFile.ex",e);
		}
        return count;
    }

    private IfbRequestFile createIfbRequestFile(IfbRequestFileDomain ifbRequestFileDomain) {
        // Steps run in order: validate, copy, then fill defaults, so defaults only fill fields the
        // copy left empty, except gmtModified, which is always reset. A null domain fails
        // validation and throws here.
        String errMsg = this.checkbRequestFile(ifbRequestFileDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".savebRequestFile.checkbRequestFile", errMsg);
        }
        IfbRequestFile ifbRequestFile = this.makebRequestFile(ifbRequestFileDomain, null);
        this.setbRequestFileDefault(ifbRequestFile);
        return ifbRequestFile;
    }


    public String savebRequestFile(IfbRequestFileDomain ifbRequestFileDomain) throws ApiException {
    	IfbRequestFile ifbRequestFile = this.createIfbRequestFile(ifbRequestFileDomain);
    	this.savebRequestFileModel(ifbRequestFile);
        // Returns the stored code, which setbRequestFileDefault generated if the domain had none.
        return ifbRequestFile.getRefiCode();
    }

    public String savebRequestFileBatch(List<IfbRequestFileDomain> ifbRequestFileDomainList) throws ApiException {
    	if (null == ifbRequestFileDomainList||ifbRequestFileDomainList.isEmpty()) {
            return null;
        }
        // Every element is validated and built before the single batch insert, so one invalid
        // element throws and nothing is inserted by this call.
        List<IfbRequestFile> ifbRequestFileList = new ArrayList<IfbRequestFile>();
        String code = "";
        for(IfbRequestFileDomain ifbRequestFileDomain : ifbRequestFileDomainList){
        	IfbRequestFile ifbRequestFile = this.createIfbRequestFile(ifbRequestFileDomain);
            // Overwritten on each pass; the method returns only the last element's code.
            code = ifbRequestFile.getRefiCode();
    		ifbRequestFileList.add(ifbRequestFile);
        }
        this.savebRequestFileBatchModel(ifbRequestFileList);
        return code;
    }

    public void updatebRequestFileState(Integer bRequestFileId, Integer dataState, Integer oldDateState,Map<String, Object> paramNewMap)throws ApiException {
        if (null == bRequestFileId) {
            return;
        }
        // A null dataState makes the helper return without updating or throwing.
        updateStatebRequestFileModel(bRequestFileId, dataState, oldDateState, paramNewMap);
    }

    public void updatebRequestFileStateByCode(String tenantCode,String bRequestFileCode, Integer dataState, Integer oldDateState,Map<String, Object> paramNewMap)throws ApiException {
        // A blank tenant code or record code makes the call a no-op.
        if (StringUtils.isBlank(bRequestFileCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatebRequestFileModelByCode(tenantCode,bRequestFileCode, dataState, oldDateState, paramNewMap);
    }

    public void updatebRequestFile(IfbRequestFileDomain ifbRequestFileDomain) throws ApiException {
    	String errMsg =  this.checkbRequestFile(ifbRequestFileDomain);
    	if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updatebRequestFile.checkbRequestFile",errMsg);
    	}
    	// The earlier check guarantees a non-null domain here; a null RefiId makes the lookup
    	// return null, which ends in the "null" exception below.
    	IfbRequestFile oldIfbRequestFile = this.getbRequestFileModelById(ifbRequestFileDomain.getRefiId());
		if(null == oldIfbRequestFile){
			throw new ApiException(SYS_CODE+".updatebRequestFile.null","数据为空");
		}
    	IfbRequestFile ifbRequestFile = this.makebRequestFile(ifbRequestFileDomain, oldIfbRequestFile);
    	// Modified time is set after the copy so a value copied from the domain cannot replace it.
    	setbRequestFileUpdataDefault(ifbRequestFile);
    	this.updatebRequestFileModel(ifbRequestFile);
    }

    /**
     * Thin wrapper; a mapper failure is thrown as ApiException, not returned as null.
     */
    public IfbRequestFile getbRequestFile(Integer bRequestFileId) {
    	if(null == bRequestFileId){
    		return null;
    	}
        return getbRequestFileModelById(bRequestFileId);
    }

    public void deletebRequestFile(Integer bRequestFileId)throws ApiException {
    	if(null == bRequestFileId){
    		return;
    	}
        deletebRequestFileModel(bRequestFileId);
    }

    public QueryResult<IfbRequestFile> querybRequestFilePage(Map<String, Object> paramMap) {
        // The list and the count are two separate mapper calls; the count fills PageTools' record
        // count.
        List<IfbRequestFile> list = querybRequestFileModelPage(paramMap);
        QueryResult<IfbRequestFile> result = new QueryResult<IfbRequestFile>();
        PageTools pt = new PageTools();
        // The count uses the same paramMap as the list query. A failure of either query is thrown
        // as an ApiException.
        pt.setRecordCount(countbRequestFile(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }


	/**
	 * 根据唯一编码获得
	 * 
	 * @param bRequestFileCode
	 * @return
	 */
	public IfbRequestFile getbRequestFileByCode(String tenantCode,String bRequestFileCode)throws ApiException {
		if(StringUtils.isBlank(bRequestFileCode)||StringUtils.isBlank(tenantCode)){
    		return null;
    	}
		// Uses the same tenantCode and bRequestFileCode keys as deletebRequestFileByCode below.
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("bRequestFileCode", bRequestFileCode);
		return getbRequestFileModelByCode(map);
	}

	public void deletebRequestFileByCode(String tenantCode,String bRequestFileCode)throws ApiException {
		if(StringUtils.isBlank(bRequestFileCode)||StringUtils.isBlank(tenantCode)){
    		return;
    	}
		// The delete throws unless exactly one row matched the tenant and code.
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("bRequestFileCode", bRequestFileCode);
		delbRequestFileModelByCode(map);
	}
}
