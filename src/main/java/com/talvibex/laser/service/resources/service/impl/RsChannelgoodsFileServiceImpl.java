/*
 * Stores and reads channel goods file records through an injected mapper. Caller domain objects
 * are checked for a tenant code, copied onto model objects, given defaults, and then inserted,
 * updated, state-changed, deleted, fetched or paged. Updates load the current row by id, overlay
 * the domain's properties on it, stamp the modified time and write it back by primary key. Read
 * helpers log mapper failures and return null or 0. Write helpers wrap failures in ApiException
 * and also throw when the affected row count is not what they expect. The mapper setter must run
 * before any other call.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsFileMapper;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsFileReDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsFile;
import com.talvibex.laser.service.resources.service.RsChannelgoodsFileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every public entry point feeds private helpers that each wrap exactly one mapper call.
 */
public class RsChannelgoodsFileServiceImpl extends BaseServiceImpl implements RsChannelgoodsFileService {
	/**
	 * Prefix for every log entry and ApiException code raised here, so errors can be traced to the
	 * helper that failed.
	 */
	private static final String SYS_CODE = "rs.RsChannelgoodsFileServiceImpl";
    /**
     * Set only through the setter below; each database access depends on it.
     */
    private RsChannelgoodsFileMapper rsChannelgoodsFileMapper;
    public void setRsChannelgoodsFileMapper(RsChannelgoodsFileMapper rsChannelgoodsFileMapper) {
        this.rsChannelgoodsFileMapper = rsChannelgoodsFileMapper;
    }
    /**
     * Asks the database for its current time, so timestamps do not depend on this server's clock;
     * returns null after logging if the query fails.
     */
    private Date getSysDate(){
        try{
            return rsChannelgoodsFileMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
        	return null;
        }
    }
    
    /**
     * Returns an empty string when the domain is valid, otherwise the accumulated messages;
     * callers treat any non-blank result as a failed check.
     */
    private String checkchannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain){
    	if(null == rsChannelgoodsFileDomain){
            return "参数为空";
        }
    	String errorInfo = "";
        
        // Tenant code is the only required field; a blank one adds a single message ending in ";"
        // that is later passed to ApiException.
        if(StringUtils.isBlank(rsChannelgoodsFileDomain.getTenantCode())){
            errorInfo = errorInfo + "TenantCode为空;";
        }
        return errorInfo;
    }
    
    /**
     * Fills fields a new record needs before insert; works on the model in place and ignores a
     * null model.
     */
    private void setchannelgoodsFileDefault(RsChannelgoodsFile rsChannelgoodsFile){
        if(null == rsChannelgoodsFile){
            return;
        }
        // A missing state becomes 0, so a new row always has a defined data state.
        if(null == rsChannelgoodsFile.getDataState()){
            rsChannelgoodsFile.setDataState(0);
        }
        // One database time is used for both timestamps, so a new row gets the same created and
        // modified values unless the caller supplied a created time.
        Date sysDate = this.getSysDate();
        if(null == rsChannelgoodsFile.getGmtCreate()){
            rsChannelgoodsFile.setGmtCreate(sysDate);
        }
        rsChannelgoodsFile.setGmtModified(sysDate);
        // Only a blank code is generated, so a caller-supplied code is kept; the inherited getNo
        // is keyed by the model names and the record's tenant code.
        if(StringUtils.isBlank(rsChannelgoodsFile.getChannelgoodsFileCode())){
        	rsChannelgoodsFile.setChannelgoodsFileCode(this.getNo(null, "RsChannelgoodsFile", "rsChannelgoodsFile", rsChannelgoodsFile.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the call throws.
     */
    private int getchannelgoodsFileMaxCode(){
        try{
            return rsChannelgoodsFileMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getchannelgoodsFileMaxCode", e);
        	return 0;
        }
    }
    
    /**
     * Update path counterpart of the default setter: it leaves the created time, state and code as
     * loaded and only refreshes the modified time.
     */
    private void setchannelgoodsFileUpdataDefault(RsChannelgoodsFile rsChannelgoodsFile){
        if(null == rsChannelgoodsFile){
            return;
        }
        //更新时间
        rsChannelgoodsFile.setGmtModified(this.getSysDate());
    }

    /**
     * Insert failures are rethrown as ApiException rather than logged, so a caller never believes
     * a failed save succeeded.
     */
    private void savechannelgoodsFileModel(RsChannelgoodsFile rsChannelgoodsFile)throws ApiException {
        if (null == rsChannelgoodsFile) {
            return;
        }
        try{
            rsChannelgoodsFileMapper.insert(rsChannelgoodsFile);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".savechannelgoodsFileModel.ex", e);
        }
    }
    
    /**
     * An empty or null list is skipped without touching the mapper; otherwise all rows go in one
     * batch call.
     */
    private void savechannelgoodsFileBatchModel(List<RsChannelgoodsFile> rsChannelgoodsFileList)throws ApiException {
        if (null == rsChannelgoodsFileList || rsChannelgoodsFileList.isEmpty()) {
            return;
        }
        try{
            rsChannelgoodsFileMapper.insertBatch(rsChannelgoodsFileList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".savechannelgoodsFileBatchModel.ex", e);
        }
    }


    /**
     * Returns null both for a null id and for a failed query, so callers cannot tell a missing row
     * from a database error.
     */
    private RsChannelgoodsFile getchannelgoodsFileModelById(Integer channelgoodsFileId) {
        if(null == channelgoodsFileId){
            return null;
        }
        try{
            return rsChannelgoodsFileMapper.selectByPrimaryKey(channelgoodsFileId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getchannelgoodsFileModelById", e);
            return null;
        }
    }
    
    /**
     * The map carries tenantCode and channelgoodsFileCode as built by the public lookup method; a
     * null or empty map returns null.
     */
    private RsChannelgoodsFile getchannelgoodsFileModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return rsChannelgoodsFileMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getchannelgoodsFileModelByCode", e);
            return null;
        }
    }
    
    /**
     * Deletes by tenant and code and requires the mapper to report exactly one row removed.
     */
    private void delchannelgoodsFileModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = rsChannelgoodsFileMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delchannelgoodsFileModelByCode.ex", e);
		}
    	// Zero rows (no match) and more than one row both raise an error, so a delete that hits
    	// several rows is reported as a failure.
    	if(1!=num){
    		throw new ApiException(SYS_CODE + ".delchannelgoodsFileModelByCode.num");
    	}
	}

    /**
     * Same exactly-one-row rule as the code-based delete, applied to a primary key.
     */
    private void deletechannelgoodsFileModel(Integer channelgoodsFileId) throws ApiException {
        if (null == channelgoodsFileId) {
            return;
        }
        int num = 0;
        try{
            num = rsChannelgoodsFileMapper.deleteByPrimaryKey(channelgoodsFileId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deletechannelgoodsFileModel.ex", e);
        }
        // A count of 0 means the id did not exist; it is reported as an error instead of being
        // ignored.
        if(1!=num){
    		throw new ApiException(SYS_CODE + ".deletechannelgoodsFileModel.num");
    	}
    }

    /**
     * Writes the whole model back by primary key and throws unless exactly one row changed.
     */
    private void updatechannelgoodsFileModel(RsChannelgoodsFile rsChannelgoodsFile) throws ApiException {
        if (null == rsChannelgoodsFile) {
            return;
        }
        int num = 0;
        try{
        	 num = rsChannelgoodsFileMapper.updateByPrimaryKey(rsChannelgoodsFile);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updatechannelgoodsFileModel.ex", e);
        }
        if(1!=num){
    		throw new ApiException(SYS_CODE + ".updatechannelgoodsFileModel.num");
    	}
    }

    /**
     * Builds the parameter map for a state change; oldDataState is passed as given, even when
     * null.
     */
    private void updateStatechannelgoodsFileModel(Integer channelgoodsFileId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (null == channelgoodsFileId || null == dataState) {
            return;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("channelgoodsFileId", channelgoodsFileId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	// Extra entries are added after the fixed keys, so an expmap key such as "dataState"
    	// replaces the value set above.
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int num = 0;
        try{
        	 num = rsChannelgoodsFileMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStatechannelgoodsFileModel.ex", e);
        }
        // Unlike the update and delete helpers, only a count of 0 or less fails here, so a change
        // touching several rows is accepted.
        if(num<=0){
    		throw new ApiException(SYS_CODE + ".updateStatechannelgoodsFileModel.null");
    	}
    }
    
    /**
     * Code-based twin of the id state change; it checks the code and state but leaves the tenant
     * check to the public caller.
     */
    private void updateStatechannelgoodsFileModelByCode(String tenantCode,String channelgoodsFileCode, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelgoodsFileCode) || null == dataState) {
            return;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("channelgoodsFileCode", channelgoodsFileCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int num = 0;
        try{
        	 num = rsChannelgoodsFileMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStatechannelgoodsFileModelByCode.ex", e);
        }
        if(num<=0){
    		throw new ApiException(SYS_CODE + ".updateStatechannelgoodsFileModelByCode.null");
    	}
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is passed;
     * returns null if the copy throws.
     */
    private RsChannelgoodsFile makechannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain, RsChannelgoodsFile rsChannelgoodsFile) {
        if (null == rsChannelgoodsFileDomain) {
            return null;
        }
        if(null == rsChannelgoodsFile){
            rsChannelgoodsFile = new RsChannelgoodsFile();
        }
        try{
            // The first argument is the object being filled, as the return-domain helper below
            // also shows.
            BeanUtils.copyAllPropertys(rsChannelgoodsFile,rsChannelgoodsFileDomain);
        }catch(Exception e){
            logger.error(SYS_CODE + ".makechannelgoodsFile", e);
            return null;
        }
        return rsChannelgoodsFile;
    }
    
    /**
     * Builds the return-domain view of a stored model; a copy failure yields null after logging.
     */
    private RsChannelgoodsFileReDomain makeRsChannelgoodsFileReDomain(RsChannelgoodsFile rsChannelgoodsFile) {
        if (null == rsChannelgoodsFile) {
            return null;
        }
        RsChannelgoodsFileReDomain rsChannelgoodsFileReDomain = new RsChannelgoodsFileReDomain();
        try{
            BeanUtils.copyAllPropertys(rsChannelgoodsFileReDomain,rsChannelgoodsFile);
        }catch(Exception e){
            logger.error(SYS_CODE + ".makeRsChannelgoodsFileReDomain", e);
            return null;
        }
        return rsChannelgoodsFileReDomain;
    }
    
    /**
     * The same map drives the row query and the count, so filters and paging keys must suit both
     * mapper statements.
     */
    private List<RsChannelgoodsFile> querychannelgoodsFileModelPage(Map<String, Object> map) {
        try{
            return rsChannelgoodsFileMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querychannelgoodsFileModel", e);
            return null;
        }
    }
    
    /**
     * Starts at 0 and keeps it when the count query fails, so an error shows up as zero records.
     */
    private int countchannelgoodsFile(Map<String, Object> map) {
    	int count = 0;
        try{
            count = rsChannelgoodsFileMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countchannelgoodsFile", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch save: validate, copy into a fresh model, then apply defaults, in
     * that order so generated codes see the tenant code.
     */
    private RsChannelgoodsFile createRsChannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) {
        String checkStr = this.checkchannelgoodsFile(rsChannelgoodsFileDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".savechannelgoodsFile.checkchannelgoodsFile", checkStr);
        }
        RsChannelgoodsFile rsChannelgoodsFile = makechannelgoodsFile(rsChannelgoodsFileDomain, null);
        this.setchannelgoodsFileDefault(rsChannelgoodsFile);
        return rsChannelgoodsFile;
    }

    @Override
    public String savechannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) throws ApiException {
        // The returned code is the one the caller supplied or the one generated during defaulting.
        RsChannelgoodsFile rsChannelgoodsFile = createRsChannelgoodsFile(rsChannelgoodsFileDomain);
        this.savechannelgoodsFileModel(rsChannelgoodsFile);
        return rsChannelgoodsFile.getChannelgoodsFileCode();
    }

    @Override
    public String savechannelgoodsFileBatch(List<RsChannelgoodsFileDomain> rsChannelgoodsFileDomainList) throws ApiException {
        // A null or empty list returns null without any insert.
        if(null != rsChannelgoodsFileDomainList && !rsChannelgoodsFileDomainList.isEmpty()){
            List<RsChannelgoodsFile> rsChannelgoodsFileList = new ArrayList<RsChannelgoodsFile>();
            String code = "";
            // Every domain is validated and built before anything is written, so one bad entry
            // throws before the batch insert runs.
            for (RsChannelgoodsFileDomain rsChannelgoodsFileDomain : rsChannelgoodsFileDomainList) {
                RsChannelgoodsFile rsChannelgoodsFile = createRsChannelgoodsFile(rsChannelgoodsFileDomain);
                // Overwritten on each pass; with three entries coded A, B and C the method returns
                // C.
                code = rsChannelgoodsFile.getChannelgoodsFileCode();
                rsChannelgoodsFileList.add(rsChannelgoodsFile);
            }
            this.savechannelgoodsFileBatchModel(rsChannelgoodsFileList);
            return code;
        }else{
            return null;
        }
    }

    @Override
    public void updatechannelgoodsFileState(Integer channelgoodsFileId, Integer dataState, Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        // A null dataState passes this check but is then dropped silently by the private helper.
        if (null == channelgoodsFileId) {
            return;
        }
        this.updateStatechannelgoodsFileModel(channelgoodsFileId, dataState, oldDataState,map);
    }

    @Override
    public void updatechannelgoodsFileStateByCode(String tenantCode,String channelgoodsFileCode, Integer dataState, Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        // Both tenant and code are required here, because the code lookup is scoped by tenant.
        if (StringUtils.isBlank(channelgoodsFileCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatechannelgoodsFileModelByCode(tenantCode,channelgoodsFileCode, dataState, oldDataState,map);
    }

    @Override
    public void updatechannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) throws ApiException {
        // Validation runs before the lookup, so a blank tenant fails even when the id exists.
        String checkStr = this.checkchannelgoodsFile(rsChannelgoodsFileDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updatechannelgoodsFile.checkchannelgoodsFile", checkStr);
        }
        // The existing row is the base of the update, so fields missing from the domain keep
        // whatever the copy leaves in the stored values.
        RsChannelgoodsFile oldRsChannelgoodsFile = this.getchannelgoodsFileModelById(rsChannelgoodsFileDomain.getChannelgoodsFileId());
        if(null == oldRsChannelgoodsFile){
            throw new ApiException(SYS_CODE + ".updatechannelgoodsFile.null", "数据为空");
        }
        // Passing the loaded row makes the copy overlay the stored record instead of building a
        // new one.
        RsChannelgoodsFile rsChannelgoodsFile = makechannelgoodsFile(rsChannelgoodsFileDomain, oldRsChannelgoodsFile);
        this.setchannelgoodsFileUpdataDefault(rsChannelgoodsFile);
        this.updatechannelgoodsFileModel(rsChannelgoodsFile);
    }

    @Override
    public RsChannelgoodsFile getchannelgoodsFile(Integer channelgoodsFileId) {
        if(null == channelgoodsFileId){
            return null;
        }
        return getchannelgoodsFileModelById(channelgoodsFileId);
    }
    
    @Override
    public void deletechannelgoodsFile(Integer channelgoodsFileId) throws ApiException {
        if (null == channelgoodsFileId) {
            return;
        }
        deletechannelgoodsFileModel(channelgoodsFileId);
    }

    @Override
	public QueryResult<RsChannelgoodsFile> querychannelgoodsFilePage(Map<String, Object> map) {
        // The list is null if the query fails, while the count then falls back to 0.
        List<RsChannelgoodsFile> list = querychannelgoodsFileModelPage(map);
        QueryResult<RsChannelgoodsFile> result = new QueryResult<RsChannelgoodsFile>();
        PageTools pt = new PageTools();
        // Only the record count is set on the page tools; the list holds what the mapper returned
        // for this map.
        pt.setRecordCount(countchannelgoodsFile(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

	@Override
	public RsChannelgoodsFile getchannelgoodsFileByCode(String tenantCode, String channelgoodsFileCode) throws ApiException {
        // Blank tenant or code returns null without a query, the same result as a missing or
        // failed lookup.
        if (StringUtils.isBlank(channelgoodsFileCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("channelgoodsFileCode", channelgoodsFileCode);
    	return getchannelgoodsFileModelByCode(map);
	}

    @Override
    public void deletechannelgoodsFileByCode(String tenantCode,String channelgoodsFileCode) throws ApiException {
        // Blank inputs return quietly, while an actual delete that removes anything other than one
        // row throws.
        if (StringUtils.isBlank(channelgoodsFileCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("channelgoodsFileCode", channelgoodsFileCode);
        delchannelgoodsFileModelByCode(map);
    }


}
