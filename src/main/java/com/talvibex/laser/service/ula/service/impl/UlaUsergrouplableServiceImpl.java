/*
 * Stores, reads, updates and deletes records of one table through an injected mapper, keyed either
 * by numeric id or by tenant code plus record code. Public methods validate their input, copy
 * request domain objects into model records, fill in defaults and pass them to private helpers
 * that each wrap one mapper call. Read helpers log failures and return null or zero, while write
 * helpers wrap failures in ApiException. Writes that expect exactly one row treat any other count
 * as an error. The mapper must be set through the setter before any call that reaches the
 * database, because no constructor sets it.
 */
package com.talvibex.laser.service.ula.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ula.dao.UlaUsergrouplableMapper;
import com.talvibex.laser.service.ula.domain.UlaUsergrouplableDomain;
import com.talvibex.laser.service.ula.domain.UlaUsergrouplableReDomain;
import com.talvibex.laser.service.ula.model.UlaUsergrouplable;
import com.talvibex.laser.service.ula.service.UlaUsergrouplableService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户组与标签关联
 */
public class UlaUsergrouplableServiceImpl extends BaseServiceImpl implements UlaUsergrouplableService {

    /**
     * Prefix for log messages and ApiException codes, built as SYS_CODE plus the method name plus
     * a suffix such as ".ex" when the mapper threw or ".num" when the row count was wrong.
     */
    private static final String SYS_CODE = "ula.UlaUsergrouplableServiceImpl";

    private UlaUsergrouplableMapper ulaUsergrouplableMapper;

    public void setUlaUsergrouplableMapper(UlaUsergrouplableMapper ulaUsergrouplableMapper) {
        this.ulaUsergrouplableMapper = ulaUsergrouplableMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stored timestamps follow
     * the database clock; returns null if that query fails.
     */
    private Date getSysDate() {
        try {
            return this.ulaUsergrouplableMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and otherwise a string of accumulated
     * messages; callers treat any non-blank result as failure. A null domain returns its own
     * message at once, so the later checks never see null.
     */
    private String checkUlaUsergrouplable(UlaUsergrouplableDomain ulaUsergrouplableDomain) {
        String info ;
        if (null == ulaUsergrouplableDomain) {
            return"参数为空";
        }
        info = "";

        if(StringUtils.isBlank(ulaUsergrouplableDomain.getTenantCode())){
            info = info + "TenantCode为空;";
        }


        return info;
    }

    /**
     * Fills fields before insert: dataState 0 when null, gmtCreate kept if already given,
     * gmtModified always overwritten, and a code from the inherited getNo, using the record's
     * tenant code, when the code is blank.
     */
    private void setUlaUsergrouplableDefault(UlaUsergrouplable ulaUsergrouplable) {
        if (null == ulaUsergrouplable) {
            return;
        }
        if(null == ulaUsergrouplable.getDataState()){
            ulaUsergrouplable.setDataState(0);
        }
        // One database read serves both timestamps, so a record created without gmtCreate gets
        // equal create and modify times.
        Date sysDate = this.getSysDate();
        if(null == ulaUsergrouplable.getGmtCreate()){
            ulaUsergrouplable.setGmtCreate(sysDate);
        }
        ulaUsergrouplable.setGmtModified(sysDate);

        if(StringUtils.isBlank(ulaUsergrouplable.getUsergrouplableCode())){
            ulaUsergrouplable.setUsergrouplableCode(getNo(null, "UlaUsergrouplable", "ulaUsergrouplable",ulaUsergrouplable.getTenantCode()));
        }

    }
    private int getUlaUsergrouplableMaxCode() {
        int maxCode = 0;
        try {
            return this.ulaUsergrouplableMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlaUsergrouplableMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modification time is refreshed on update; the create time and code come from
     * whatever the copied record holds.
     */
    private void setUlaUsergrouplableUpdataDefault(UlaUsergrouplable ulaUsergrouplable) {
        if (null == ulaUsergrouplable) {
            return;
        }
        ulaUsergrouplable.setGmtModified(this.getSysDate());
    }

    private void saveUlaUsergrouplableModel(UlaUsergrouplable ulaUsergrouplable) throws ApiException {
        if (null == ulaUsergrouplable) {
            return;
        }
        try {
            this.ulaUsergrouplableMapper.insert(ulaUsergrouplable);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlaUsergrouplableModel.ex", e);
        }
    }

    /**
     * A null or empty list returns early, so the mapper never receives an empty batch.
     */
    private void saveUlaUsergrouplableBatchModel(List<UlaUsergrouplable> ulaUsergrouplableList) throws ApiException {
        if (null == ulaUsergrouplableList || ulaUsergrouplableList.isEmpty()) {
            return;
        }
        try {
            this.ulaUsergrouplableMapper.insertBatch(ulaUsergrouplableList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlaUsergrouplableBatchModel.ex", e);
        }
    }

    /**
     * Query errors are logged and give null, so a caller cannot tell a missing row from a failed
     * read.
     */
    private UlaUsergrouplable getUlaUsergrouplableModelById(Integer usergrouplableId) {
        if (null == usergrouplableId) {
            return null;
        }
        try {
            return this.ulaUsergrouplableMapper.selectByPrimaryKey(usergrouplableId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlaUsergrouplableModelById", e);
            return null;
        }
    }

    /**
     * The map carries the lookup keys; a null or empty map returns null without querying.
     */
    private UlaUsergrouplable getUlaUsergrouplableModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ulaUsergrouplableMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlaUsergrouplableModelByCode", e);
            return null;
        }
    }

    private void delUlaUsergrouplableModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ulaUsergrouplableMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUlaUsergrouplableModelByCode.ex", e);
        }
        // Exactly one row must be removed: a count of 0 (no match) or of 2 both throw the ".num"
        // exception. The key-based delete below keeps the same rule.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delUlaUsergrouplableModelByCode.num");
        }
    }

    private void deleteUlaUsergrouplableModel(Integer usergrouplableId) throws ApiException {
        if (null == usergrouplableId) {
            return;
        }
        int num = 0;
        try {
            num = this.ulaUsergrouplableMapper.deleteByPrimaryKey(usergrouplableId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUlaUsergrouplableModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteUlaUsergrouplableModel.num");
        }
    }

    private void updateUlaUsergrouplableModel(UlaUsergrouplable ulaUsergrouplable) throws ApiException {
        if (null == ulaUsergrouplable) {
            return;
        }
        int num = 0;
        try {
            num = this.ulaUsergrouplableMapper.updateByPrimaryKey(ulaUsergrouplable);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUlaUsergrouplableModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".updateUlaUsergrouplableModel.num");
        }
    }

    private void updateStateUlaUsergrouplableModel(Integer usergrouplableId,Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == usergrouplableId || null ==  dataState) {
            return;
        }
        // The id, new state and previous state are sent together in one parameter map for the
        // mapper.
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("usergrouplableId", usergrouplableId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Caller entries are added last, so a colliding key replaces the argument; e.g. dataState
        // 1 with map {dataState: 2} sends 2.
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.ulaUsergrouplableMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlaUsergrouplableModel.ex", e);
        }
        // Unlike delete and full update, more than one affected row is accepted; only zero is
        // rejected.
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateUlaUsergrouplableModel.null");
        }
    }

    private void updateStateUlaUsergrouplableModelByCode(String tenantCode,String usergrouplableCode,Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // The tenant code is not checked here; the public caller rejects a blank one before
        // reaching this method.
        if (StringUtils.isBlank(usergrouplableCode) || null ==  dataState) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("usergrouplableCode", usergrouplableCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.ulaUsergrouplableMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlaUsergrouplableModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateUlaUsergrouplableModelByCode.null");
        }
    }

    /**
     * Throws ApiException when the copy fails, so callers never go on with a missing model.
     */
    private UlaUsergrouplable makeUlaUsergrouplable(UlaUsergrouplableDomain ulaUsergrouplableDomain, UlaUsergrouplable ulaUsergrouplable) {
        if (null == ulaUsergrouplableDomain) {
            return null;
        }
        if(null == ulaUsergrouplable){
            ulaUsergrouplable = new UlaUsergrouplable();
        }
        try {
            BeanUtils.copyAllPropertys(ulaUsergrouplable,ulaUsergrouplableDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUlaUsergrouplable", e);
            throw new ApiException(SYS_CODE+".makeUlaUsergrouplable.ex", e);
        }
        return ulaUsergrouplable;
    }

    /**
     * Copy failures are logged and give null instead of throwing, unlike makeUlaUsergrouplable.
     */
    private  UlaUsergrouplableReDomain makeUlaUsergrouplableReDomain(UlaUsergrouplable ulaUsergrouplable) {
        if (null == ulaUsergrouplable) {
            return null;
        }
        UlaUsergrouplableReDomain reUlaUsergrouplableDomain = new UlaUsergrouplableReDomain();
        try {
            BeanUtils.copyAllPropertys(reUlaUsergrouplableDomain,ulaUsergrouplable);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUlaUsergrouplableReDomain", e);
            return null;
        }
        return reUlaUsergrouplableDomain;
    }

    /**
     * The map goes to the mapper unchanged, so filter and paging keys are whatever the caller
     * supplied.
     */
    private List<UlaUsergrouplable> queryUlaUsergrouplableModelPage(Map<String, Object> map) {
        try {
            return ulaUsergrouplableMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUlaUsergrouplableModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count looks like an empty result.
     */
    private int countUlaUsergrouplable(Map<String, Object> map) {
        int count = 0;
        try {
            count = ulaUsergrouplableMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUlaUsergrouplable", e);
        }
        return count;
    }

    /**
     * Validation runs before copying, so a null domain or a blank tenant code throws here and
     * never reaches the copy or default steps.
     */
    private UlaUsergrouplable createUlaUsergrouplable(UlaUsergrouplableDomain ulaUsergrouplableDomain) {
        String checkStr = this.checkUlaUsergrouplable(ulaUsergrouplableDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveUlaUsergrouplable.checkUlaUsergrouplable",checkStr);
        }
        UlaUsergrouplable ulaUsergrouplable = makeUlaUsergrouplable(ulaUsergrouplableDomain, null);
        this.setUlaUsergrouplableDefault(ulaUsergrouplable);
        return ulaUsergrouplable;
    }

    @Override
    public String saveUlaUsergrouplable(UlaUsergrouplableDomain ulaUsergrouplableDomain) throws ApiException {
        UlaUsergrouplable ulaUsergrouplable = createUlaUsergrouplable(ulaUsergrouplableDomain);
        this.saveUlaUsergrouplableModel(ulaUsergrouplable);
        // A failed copy in makeUlaUsergrouplable throws before this point, so the model is not
        // null here.
        return ulaUsergrouplable.getUsergrouplableCode();
    }

    @Override
    public String saveUlaUsergrouplableBatch(List<UlaUsergrouplableDomain> ulaUsergrouplableDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if(null == ulaUsergrouplableDomainList || ulaUsergrouplableDomainList.isEmpty()){
         return null;
        }
        List<UlaUsergrouplable> ulaUsergrouplableList = new ArrayList<UlaUsergrouplable>();
        String usergrouplableCode = "";
        // Each entry is validated, copied and defaulted before the single batch insert, so an
        // invalid entry throws before this method inserts anything.
        for(UlaUsergrouplableDomain ulaUsergrouplableDomain : ulaUsergrouplableDomainList){
            UlaUsergrouplable ulaUsergrouplable = createUlaUsergrouplable(ulaUsergrouplableDomain);
            // Overwritten on each pass, so the returned code is the last entry's; with three
            // entries, the third entry's code is returned.
            usergrouplableCode = ulaUsergrouplable.getUsergrouplableCode();
            ulaUsergrouplableList.add(ulaUsergrouplable);
        }
        this.saveUlaUsergrouplableBatchModel(ulaUsergrouplableList);
        return usergrouplableCode;
    }

    @Override
    public void updateUlaUsergrouplableState(Integer usergrouplableId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        // A null id does nothing and raises no error.
        if (null == usergrouplableId) {
            return;
        }
        this.updateStateUlaUsergrouplableModel(usergrouplableId,dataState, oldDataState,map);
    }

    @Override
    public void updateUlaUsergrouplableStateByCode(String tenantCode, String usergrouplableCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant code and record code are required; if either is blank the call silently does
        // nothing.
        if (StringUtils.isBlank(usergrouplableCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUlaUsergrouplableModelByCode(tenantCode,usergrouplableCode,dataState, oldDataState,map);
    }

    @Override
    public void updateUlaUsergrouplable(UlaUsergrouplableDomain ulaUsergrouplableDomain) throws ApiException{
        String checkStr = this.checkUlaUsergrouplable(ulaUsergrouplableDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateUlaUsergrouplable.checkUlaUsergrouplable",checkStr);
        }
        // A null id in the domain makes the lookup return null, which throws the "数据为空" exception;
        // the stored row must exist because the domain is copied onto it.
        UlaUsergrouplable oldUlaUsergrouplable = this.getUlaUsergrouplableModelById(ulaUsergrouplableDomain.getUsergrouplableId());
        if(null == oldUlaUsergrouplable){
            throw new ApiException(SYS_CODE+".updateUlaUsergrouplable.null","数据为空");
        }
        // Passing the loaded record as the target makes the copy start from the stored row rather
        // than a fresh model.
        UlaUsergrouplable ulaUsergrouplable = makeUlaUsergrouplable(ulaUsergrouplableDomain, oldUlaUsergrouplable);
        this.setUlaUsergrouplableUpdataDefault(ulaUsergrouplable);
        this.updateUlaUsergrouplableModel(ulaUsergrouplable);
    }

    @Override
    public UlaUsergrouplable getUlaUsergrouplable(Integer usergrouplableId) {
        if (null == usergrouplableId) {
            return null;
        }
        return this.getUlaUsergrouplableModelById(usergrouplableId);
    }

    @Override
    public void deleteUlaUsergrouplable(Integer usergrouplableId) throws ApiException {
        if (null == usergrouplableId) {
            return ;
        }
        this.deleteUlaUsergrouplableModel(usergrouplableId);
    }

    @Override
    public QueryResult<UlaUsergrouplable> queryUlaUsergrouplablePage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so the record count matches the
        // filters of the listed rows; a failed query leaves the list null.
        List<UlaUsergrouplable> list = this.queryUlaUsergrouplableModelPage(map);
        QueryResult<UlaUsergrouplable> result = new QueryResult<UlaUsergrouplable>();
        PageTools pageTools = new PageTools() ;
        pageTools.setRecordCount( countUlaUsergrouplable(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
	@Override
	public UlaUsergrouplable getUlaUsergrouplableByCode(String tenantCode, String usergrouplableCode)
			throws ApiException {
		  // A blank tenant or record code returns null, the same result as a missing row.
		  if (StringUtils.isBlank(usergrouplableCode) || StringUtils.isBlank(tenantCode)) {
	            return null;
	        }
	        Map<String,Object> map = new HashMap<String,Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("usergrouplableCode", usergrouplableCode);
	        return this.getUlaUsergrouplableModelByCode(map);
	}
	@Override
	public void deleteUlaUsergrouplableByCode(String tenantCode, String usergrouplableCode) throws ApiException {
		 // Blank codes return silently; otherwise the key-based delete must remove exactly one row
		 // or it throws.
		 if (StringUtils.isBlank(usergrouplableCode) || StringUtils.isBlank(tenantCode)) {
	            return ;
	        }
	        Map<String,Object> map = new HashMap<String,Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("usergrouplableCode", usergrouplableCode);
	        this.delUlaUsergrouplableModelByCode(map);
	}
}
