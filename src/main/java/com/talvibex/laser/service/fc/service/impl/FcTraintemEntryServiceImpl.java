/*
 * Manages FcTraintemEntry records: it turns incoming domain objects into entity models, fills in
 * default values, and hands persistence to a mapper injected through a setter. Each public method
 * validates or builds the entity, then calls a private helper that wraps one mapper call. Write
 * helpers turn mapper failures into ApiException and check the number of affected rows. Read
 * helpers log the failure and return null or 0 instead. Timestamps come from the database clock
 * through selectSysDate, not from the JVM.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.dao.FcTraintemEntryMapper;
import com.talvibex.laser.service.fc.domain.FcTraintemEntryDomain;
import com.talvibex.laser.service.fc.domain.FcTraintemEntryReDomain;
import com.talvibex.laser.service.fc.model.FcTraintemEntry;
import com.talvibex.laser.service.fc.service.FcTraintemEntryService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * (FcTraintemEntry)服务实现类
 *
 */
public class FcTraintemEntryServiceImpl  extends BaseServiceImpl  implements FcTraintemEntryService{
	/**
	 * Prefix for log entries and ApiException codes, with a suffix naming the method and the
	 * failure kind: ".ex" for a mapper exception, ".num" for a wrong row count, ".null" for no row
	 * changed.
	 */
	private static final String SYS_CODE = "fc.franchi.FcTraintemEntryServiceImpl";


	/**
	 * Every persistence call and every timestamp lookup goes through this mapper, so it must be
	 * set before any service method runs.
	 */
	private FcTraintemEntryMapper fcTraintemEntryMapper;

	public void setFcTraintemEntryMapper(FcTraintemEntryMapper fcTraintemEntryMapper) {
		this.fcTraintemEntryMapper = fcTraintemEntryMapper;
	}


	/**
	 * On any failure this logs and returns null, so the gmtCreate or gmtModified values it feeds
	 * can end up null rather than stopping the save.
	 */
	private Date getSysDate(){
		try{
			return this.fcTraintemEntryMapper.selectSysDate();
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
    
    /**
     * Returns an empty string when the domain is valid and a non-blank message otherwise, and
     * callers treat any non-blank result as a rejection. Messages are appended with a trailing
     * semicolon, so a blank tenant code yields "TenantCode为空;". A null domain returns its own
     * message before any field is read.
     */
    private String checkTraintemEntry(FcTraintemEntryDomain fcTraintemEntryDomain){
        if (null == fcTraintemEntryDomain){
            return "参数为空";
        }
        String msg ="";
        if (StringUtils.isBlank(fcTraintemEntryDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills in only the missing values: dataState becomes 0 and gmtCreate is set only when null,
     * so caller-supplied values survive. gmtModified is always overwritten. The code is generated
     * with createUUIDString only when blank, which is why saveTraintemEntry can return a code the
     * caller never supplied. Each getSysDate call is a separate database query.
     */
    private void setTraintemEntryDefault(FcTraintemEntry fcTraintemEntry){
        if (null == fcTraintemEntry){
            return;
        }
        if (null == fcTraintemEntry.getDataState()) {
            fcTraintemEntry.setDataState(0);
        }
        if (null == fcTraintemEntry.getGmtCreate()) {
            fcTraintemEntry.setGmtCreate(this.getSysDate());
        }
        fcTraintemEntry.setGmtModified(this.getSysDate());
    if (StringUtils.isBlank(fcTraintemEntry.getTraintemEntryCode())){
            fcTraintemEntry.setTraintemEntryCode(createUUIDString());
        }
    }

    /**
     * Falls back to 0 when the mapper call throws, after logging.
     */
    private int getTraintemEntryMaxCode(){
        try{

            return this.fcTraintemEntryMapper.getMaxCode();
        }
        catch(Exception e){
            logger.error(SYS_CODE + ".getTraintemEntryMaxCode", e);
            return 0;
        }
    }


    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever the
     * loaded row and the copied domain hold.
     */
    private void setTraintemEntryUpdataDefault(FcTraintemEntry fcTraintemEntry){
        if (null == fcTraintemEntry){
            return;
        }
        fcTraintemEntry.setGmtModified(this.getSysDate());
    }


    private void saveTraintemEntryModel(FcTraintemEntry fcTraintemEntry) throws ApiException {
        if (null == fcTraintemEntry) {
            return;
        }
        try{
            this.fcTraintemEntryMapper.insert(fcTraintemEntry);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTraintemEntryModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op; otherwise all entities go to the mapper in a single
     * insertBatch call.
     */
    private void saveTraintemEntryBatchModel(List<FcTraintemEntry> fcTraintemEntryList) throws ApiException {
        if (null == fcTraintemEntryList || fcTraintemEntryList.isEmpty()){
            return;
        }
        try{
            this.fcTraintemEntryMapper.insertBatch(fcTraintemEntryList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTraintemEntryBatchModel.ex", e);
        }
    }


	/**
	 * A null id returns null without querying. A mapper failure also returns null after logging,
	 * so callers cannot tell "not found" from "query failed".
	 */
	private FcTraintemEntry getTraintemEntryModelById(Integer traintemEntryId) {
        if (null == traintemEntryId){
            return null;
        }
        try{
            return this.fcTraintemEntryMapper.selectByPrimaryKey(traintemEntryId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getTraintemEntryModelById", e);
            return null;
        }
	}

	/**
	 * Because getTraintemEntryByCode always puts two keys, the map is never empty on that path and
	 * the query runs even when both values are null.
	 */
	private FcTraintemEntry getTraintemEntryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ){
            return null;
        }
        try{
            return this.fcTraintemEntryMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getTraintemEntryModelByCode", e);
            return null;
        }
	}

    /**
     * Exactly one row must be deleted: 0 matches, or more than one, raises the ".num"
     * ApiException. That check sits outside the try, so it is not relabelled ".ex".
     */
    private void delTraintemEntryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return;
        }
        int num = 0;
        try{
            num = this.fcTraintemEntryMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTraintemEntryModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delTraintemEntryModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key; a null id returns
     * without touching the database.
     */
    private void deleteTraintemEntryModel(Integer traintemEntryId) throws ApiException {
        if (null == traintemEntryId) {
            return;
        }
        int num = 0;
        try{
            num = this.fcTraintemEntryMapper.deleteByPrimaryKey(traintemEntryId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTraintemEntryModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteTraintemEntryModel.num");
        }
    }

    /**
     * A null entity is skipped silently, and any affected-row count other than 1 raises the ".num"
     * error.
     */
    private void updateTraintemEntryModel(FcTraintemEntry fcTraintemEntry) throws ApiException {
        if (null == fcTraintemEntry) {
            return ;
        }
        int num = 0;
        try{
            num = this.fcTraintemEntryMapper.updateByPrimaryKeySelective(fcTraintemEntry);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTraintemEntryModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateTraintemEntryModel.num");
        }
    }

    /**
     * A null id or new state returns silently without updating. oldDataState goes into the map
     * even when null. Unlike delete and update, any positive count succeeds, and only 0 or less
     * raises ".null".
     */
    private void updateStateTraintemEntryModel(Integer traintemEntryId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == traintemEntryId || null == dataState ){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
    map.put("traintemEntryId", traintemEntryId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.fcTraintemEntryMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTraintemEntryModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTraintemEntryModel.null");
        }
    }

    /**
     * Only the code and the new state are checked; a blank tenantCode is still passed to the
     * mapper as it is.
     */
    private void updateStateTraintemEntryModelByCode(String tenantCode, String traintemEntryCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(traintemEntryCode) || null == dataState ){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
    map.put("tenantCode", tenantCode);
    map.put("traintemEntryCode", traintemEntryCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.fcTraintemEntryMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTraintemEntryModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTraintemEntryModelByCode.null");
        }
    }


    /**
     * Copies every domain property onto the given entity, or onto a new one when null is passed,
     * so on update only the fields the copy touches replace the stored values. Throws an
     * ApiException if the copy throws.
     */
    private FcTraintemEntry makeTraintemEntry(FcTraintemEntryDomain fcTraintemEntryDomain , FcTraintemEntry fcTraintemEntry){
        if (null == fcTraintemEntryDomain) {
            return null;
        }
        // Passing null, as createFcTraintemEntry does, builds a fresh entity; updateTraintemEntry
        // passes the loaded row so its fields serve as the base.
        if(null == fcTraintemEntry){
            fcTraintemEntry = new FcTraintemEntry();
        }
        try{
            // The target comes first and the source second, so the domain's values are written
            // onto the entity.
            BeanUtils.copyAllPropertys(fcTraintemEntry,fcTraintemEntryDomain);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".makeTraintemEntry", e);
            throw new ApiException(SYS_CODE + ".makeTraintemEntry.ex", e);
        }
        return fcTraintemEntry;
    }

    /**
     * A copy failure is logged and gives null rather than an exception, unlike makeTraintemEntry,
     * which throws.
     */
    private FcTraintemEntryReDomain makeFcTraintemEntryReDomain(FcTraintemEntry fcTraintemEntry) {
        if (null == fcTraintemEntry) {
            return null;
        }
        FcTraintemEntryReDomain fcTraintemEntryReDomain = new FcTraintemEntryReDomain();
        try {
            BeanUtils.copyAllPropertys(fcTraintemEntryReDomain, fcTraintemEntry);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFcTraintemEntryReDomain", e);
            return null;
        }
        return fcTraintemEntryReDomain;
    }

	/**
	 * The caller's map is passed straight to the mapper; a failure yields null, not an empty list.
	 */
	private List<FcTraintemEntry> queryTraintemEntryModelPage(Map<String, Object> map) {
        try{
            return this.fcTraintemEntryMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryTraintemEntryModel", e);
            return null;
        }
	}

    /**
     * A mapper failure leaves count at 0, so a failed count looks the same as an empty result.
     */
    private int countTraintemEntry(Map<String, Object> map) {
        int count = 0;
        try{
            count = this.fcTraintemEntryMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countTraintemEntry", e);
        }
        return count;
    }

    /**
     * Validation runs before the copy, so invalid input throws before any mapper call. The error
     * code names saveTraintemEntry even when the batch save triggers it.
     */
    private FcTraintemEntry createFcTraintemEntry(FcTraintemEntryDomain fcTraintemEntryDomain){
        String checkStr = checkTraintemEntry(fcTraintemEntryDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveTraintemEntry.checkTraintemEntry", checkStr);
        }
        FcTraintemEntry fcTraintemEntry = makeTraintemEntry(fcTraintemEntryDomain, null);
        setTraintemEntryDefault(fcTraintemEntry);
        return fcTraintemEntry;
    }

	@Override
	public String saveTraintemEntry(FcTraintemEntryDomain fcTraintemEntryDomain) throws ApiException {
		FcTraintemEntry fcTraintemEntry = this.createFcTraintemEntry(fcTraintemEntryDomain);
        saveTraintemEntryModel(fcTraintemEntry);
        return fcTraintemEntry.getTraintemEntryCode();
	}

    /**
     * Every entry is validated and built before the single batch insert, so one invalid entry
     * rejects the whole list with nothing written. Only the last entry's code is returned; with
     * three entries, the caller gets the third entry's code.
     */
    @Override
    public String saveTraintemEntryBatch(List<FcTraintemEntryDomain> fcTraintemEntryDomainList) throws ApiException {
        // A null or empty list returns null instead of a code.
        if (null == fcTraintemEntryDomainList || fcTraintemEntryDomainList.isEmpty()){
            return null;
        }
        List<FcTraintemEntry> fcTraintemEntryList = new ArrayList<FcTraintemEntry>();
        String str ="";
        for(FcTraintemEntryDomain fcTraintemEntryDomain : fcTraintemEntryDomainList){
            FcTraintemEntry fcTraintemEntry = createFcTraintemEntry(fcTraintemEntryDomain);
            str = fcTraintemEntry.getTraintemEntryCode();
            fcTraintemEntryList.add(fcTraintemEntry);
        }
        saveTraintemEntryBatchModel(fcTraintemEntryList);
        return str;
    }

    @Override
    public void updateTraintemEntryState(Integer traintemEntryId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateTraintemEntryModel(traintemEntryId, dataState, oldDataState);
    }

    @Override
    public void updateTraintemEntryStateByCode(String tenantCode, String traintemEntryCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateTraintemEntryModelByCode(tenantCode, traintemEntryCode, dataState, oldDataState);
    }

    @Override
    public void updateTraintemEntry(FcTraintemEntryDomain fcTraintemEntryDomain) throws ApiException {
        // A null domain fails this check, so the id lookup below never dereferences null.
        String checkStr = this.checkTraintemEntry(fcTraintemEntryDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateTraintemEntry.checkTraintemEntry", checkStr);
        }
        // A null id returns null from the lookup, so it falls into the same "数据为空" error as a
        // missing row.
        FcTraintemEntry oldFcTraintemEntry = this.getTraintemEntryModelById(fcTraintemEntryDomain.getTraintemEntryId());
        if(null == oldFcTraintemEntry){
            throw new ApiException(SYS_CODE+".updateTraintemEntry.null", "数据为空");
        }
        // The domain is copied onto the stored row, and then the selective update writes it back
        // by primary key.
        FcTraintemEntry fcTraintemEntry = this.makeTraintemEntry(fcTraintemEntryDomain, oldFcTraintemEntry);
        this.setTraintemEntryUpdataDefault(fcTraintemEntry);
        this.updateTraintemEntryModel(fcTraintemEntry);
    }


    @Override
    public FcTraintemEntry getTraintemEntry(Integer traintemEntryId) {
        return this.getTraintemEntryModelById(traintemEntryId);
    }

    @Override
    public void deleteTraintemEntry(Integer traintemEntryId) throws ApiException {
        this.deleteTraintemEntryModel(traintemEntryId);
    }

    @Override
    public QueryResult<FcTraintemEntry> queryTraintemEntryPage(Map<String, Object> map) {
        // The list and the count use the same map, so the record count reflects the filter's
        // total. Only recordCount is set on PageTools. The list may be null if the query failed
        // while the count still succeeds.
        List<FcTraintemEntry> list = queryTraintemEntryModelPage(map);
        QueryResult<FcTraintemEntry> result = new QueryResult<FcTraintemEntry>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTraintemEntry(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public FcTraintemEntry getTraintemEntryByCode(String tenantCode, String traintemEntryCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("traintemEntryCode", traintemEntryCode);
        // A mapper failure is logged and returns null, so a null result can mean no match or an
        // error.
        return this.getTraintemEntryModelByCode(map);
    }

    @Override
    public void deleteTraintemEntryByCode(String tenantCode, String traintemEntryCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("traintemEntryCode", traintemEntryCode);
        // Throws unless exactly one row matches the tenant and code pair.
        delTraintemEntryModelByCode(map);
    }
}
