/*
 * Manages user-region records: public methods check a domain object, copy it into the persistence
 * model, fill defaults and pass it to the mapper, while reads, state changes and deletes look rows
 * up by numeric id or by tenant code plus region code. Private helpers wrap each mapper call: read
 * helpers log failures and return null or 0, while write helpers wrap failures in ApiException.
 * The delete and full-update helpers also throw unless exactly one row changed, and the state
 * updates throw unless at least one did. Creation runs in a fixed order: check, copy, defaults
 * (database time, data state 0, region code), then insert. The mapper must be injected through its
 * setter before any method is called.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.IfbUserRegionMapper;
import com.talvibex.laser.service.pg.domain.IfbUserRegionDomain;
import com.talvibex.laser.service.pg.domain.IfbUserRegionReDomain;
import com.talvibex.laser.service.pg.model.IfbUserRegion;
import com.talvibex.laser.service.pg.service.IfbUserRegionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表IfbUserRegion服务实现
 *
 */
public class IfbUserRegionServiceImpl extends BaseServiceImpl  implements IfbUserRegionService {
   
	/**
	 * Prefix for every log message and ApiException code here; each use appends the helper name
	 * and a reason suffix such as ".ex", ".num" or ".null", so a failure can be traced to its
	 * step.
	 */
	private static final String SYS_CODE = "pg.PICK.IfbUserRegionServiceImpl";

    /**
     * Injected by the setter below; every helper reads it, so it must be set before the first
     * call.
     */
    private IfbUserRegionMapper ifbUserRegionMapper;

    public void setIfbUserRegionMapper(IfbUserRegionMapper ifbUserRegionMapper) {
        this.ifbUserRegionMapper = ifbUserRegionMapper;
    }
    /**
     * Takes the current time from the database instead of the JVM clock; if the query fails it
     * returns null, and the timestamps set from it stay null.
     */
    private Date getSysDate() {
    	try{
    		return this.ifbUserRegionMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE + ".getSysDate",e);
    		return null;
    	}
    }
    
    /**
     * Returns an empty string when the input is valid, and callers treat any non-blank result as a
     * failure; only a null object and a blank tenant code are rejected, with messages joined by
     * ";".
     */
    private String checkbUserRegion(IfbUserRegionDomain ifbUserRegionDomain) {
        if (null == ifbUserRegionDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if (StringUtils.isBlank(ifbUserRegionDomain.getTenantCode())) {
            errorInfo = errorInfo + "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Only missing values are filled, except gmtModified, which is always overwritten; both
     * timestamps share one database time fetched once, and a region code is generated from the
     * tenant code only when the caller left it blank, so a supplied code is kept.
     */
    private void setbUserRegionDefault(IfbUserRegion ifbUserRegion) {
        if (null == ifbUserRegion) {
            return;
        }
        if (null == ifbUserRegion.getDataState()) {
        	ifbUserRegion.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ifbUserRegion.getGmtCreate()) {
        	ifbUserRegion.setGmtCreate(date);
        }
        ifbUserRegion.setGmtModified(date);
        if( StringUtils.isBlank(ifbUserRegion.getRegionCode())){
			ifbUserRegion.setRegionCode(getNo(null, "IfbUserRegion", "ifbUserRegion", ifbUserRegion.getTenantCode()));
		}
    }

    /**
     * Falls back to 0 when the mapper call throws, after logging the error.
     */
    private int getbUserRegionMaxCode() {
        int maxCode=0;
        try {
            maxCode = ifbUserRegionMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getbUserRegionMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the copied
     * model holds.
     */
    private void setbUserRegionUpdataDefault(IfbUserRegion ifbUserRegion) {
        if (null == ifbUserRegion) {
            return;
        }
        ifbUserRegion.setGmtModified(getSysDate());
    }

    private void savebUserRegionModel(IfbUserRegion ifbUserRegion) throws ApiException {
        if (null == ifbUserRegion) {
            return;
        }
        try {
            ifbUserRegionMapper.insert(ifbUserRegion);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savebUserRegionModel.ex", e);
        }
    }

    /**
     * A null or empty list never reaches the database; otherwise the whole list goes to the mapper
     * in one insertBatch call.
     */
    private void savebUserRegionBatchModel(List<IfbUserRegion> ifbUserRegionLists) throws ApiException {
        if (null == ifbUserRegionLists || ifbUserRegionLists.isEmpty()) {
            return;
        }
        try {
            ifbUserRegionMapper.insertBatch(ifbUserRegionLists);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savebUserRegionBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id and for a mapper exception, so callers such as updatebUserRegion
     * see a database failure the same way as a missing row.
     */
    private IfbUserRegion getbUserRegionModelById(Integer usreId) {
        if (null == usreId) {
            return null;
        }
        try {
            return ifbUserRegionMapper.selectByPrimaryKey(usreId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getbUserRegionModelById", e);
            return null;
        }
    }

    private IfbUserRegion getbUserRegionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ifbUserRegionMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getbUserRegionModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero matches or several matches both raise the ".num"
     * error after the delete statement has run.
     */
    private void delbUserRegionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num = ifbUserRegionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delbUserRegionModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delbUserRegionModelByCode.num");
        }
        return;
    }


    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary id.
     */
    private void deletebUserRegionModel(Integer usreId) throws ApiException {
        if (null == usreId) {
            return;
        }
        int num=0;
        try {
            num = ifbUserRegionMapper.deleteByPrimaryKey(usreId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletebUserRegionModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deletebUserRegionModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and throws unless exactly one row was updated.
     */
    private void updatebUserRegionModel(IfbUserRegion ifbUserRegion) throws ApiException {
        if (null == ifbUserRegion) {
            return;
        }
        int num=0;
        try {
            num = ifbUserRegionMapper.updateByPrimaryKey(ifbUserRegion);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatebUserRegionModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updatebUserRegionModel.num");
        }
    }

    /**
     * Builds the mapper parameters under the keys bUserRegionId, dataState and oldDataState;
     * paramExp is merged afterwards, so any of its entries with the same key replaces these
     * values. Unlike the delete and full update, any count of one or more is accepted, and a null
     * id or dataState makes the call a silent no-op.
     */
    private void updateStatebUserRegionModel(Integer usreId, Integer dataState, Integer oldDateState, Map<String, Object> paramExp) throws ApiException {
        if (null == usreId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("bUserRegionId", usreId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDateState);
        if(null!=paramExp&& !paramExp.isEmpty()){
            paramMap.putAll(paramExp);
        }
        int num=0;
        try {
            num=ifbUserRegionMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatebUserRegionModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStatebUserRegionModel.null");
        }
        return;
    }

    /**
     * Same as the id-based state change, but keyed by tenantCode and bUserRegionCode; tenantCode
     * is not checked here and may go to the mapper as null, while the public wrapper rejects a
     * blank one first.
     */
    private void updateStatebUserRegionModelByCode(String tenantCode, String usreCode, Integer dataState, Integer oldDateState, Map<String, Object> paramExp) throws ApiException {
        if (StringUtils.isBlank(usreCode)  || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("bUserRegionCode", usreCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDateState);
        if(null!=paramExp&& !paramExp.isEmpty()){
            paramMap.putAll(paramExp);
        }
        int upNum=0;
        try {
            upNum=ifbUserRegionMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatebUserRegionModelByCode.ex", e);
        }
        if(upNum<=0){
            throw new ApiException(SYS_CODE + ".updateStatebUserRegionModelByCode.null");
        }
        return;
    }

    /**
     * When an existing model is passed in, it is changed in place and returned; on a copy failure
     * the error is logged and an ApiException is thrown.
     */
    private IfbUserRegion makebUserRegion(IfbUserRegionDomain ifbUserRegionDomain, IfbUserRegion ifbUserRegionReturn) {
        if (null == ifbUserRegionDomain) {
            return null;
        }
        if (null == ifbUserRegionReturn) {
        	ifbUserRegionReturn = new IfbUserRegion();
        }
        try {
            // The target comes first, so the model receives the domain's properties; on the update
            // path this lays the caller's values over the row loaded from the database.
            BeanUtils.copyAllPropertys(ifbUserRegionReturn, ifbUserRegionDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makebUserRegion", e);
            throw new ApiException(SYS_CODE + ".makebUserRegion.ex", e);
        }
        return ifbUserRegionReturn;
    }

    /**
     * Unlike makebUserRegion, a copy failure here is logged and turned into a null result instead
     * of an exception.
     */
    private IfbUserRegionReDomain makeIfbUserRegionReDomain(IfbUserRegion ifbUserRegion) {
        if (null == ifbUserRegion) {
            return null;
        }
        IfbUserRegionReDomain ifbUserRegionReDomain = new IfbUserRegionReDomain();
        try {
            BeanUtils.copyAllPropertys(ifbUserRegionReDomain, ifbUserRegion);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeIfbUserRegionReDomain", e);
            return null;
        }
        return ifbUserRegionReDomain;
    }

    /**
     * Returns null on failure, and querybUserRegionPage then passes that null list on to its
     * result.
     */
    private List<IfbUserRegion> querybUserRegionModelPage(Map<String, Object> map) {
        try {
            return ifbUserRegionMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querybUserRegionModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a failed count and an empty result look alike.
     */
    private int countbUserRegion(Map<String, Object> map) {
        int countbUserRegion = 0;
        try {
            countbUserRegion = ifbUserRegionMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countbUserRegion", e);
        }
        return countbUserRegion;
    }
    /**
     * A failed check throws with the joined error text as the message, before any copy or default
     * is applied.
     */
    private IfbUserRegion createIfbUserRegion(IfbUserRegionDomain ifbUserRegionDomain){
        String errorInfo=checkbUserRegion(ifbUserRegionDomain);
        if(StringUtils.isNotBlank(errorInfo)){
            throw new ApiException(SYS_CODE + ".savebUserRegion.checkbUserRegion", errorInfo);
        }
        IfbUserRegion ifbUserRegion = makebUserRegion(ifbUserRegionDomain, null);
        setbUserRegionDefault(ifbUserRegion);
        return ifbUserRegion;
    }

    /**
     * Returns the stored region code, which is the generated one when the domain had none.
     */
    @Override
    public String savebUserRegion(IfbUserRegionDomain ifbUserRegionDomain) throws ApiException {
        IfbUserRegion ifbUserRegion = createIfbUserRegion(ifbUserRegionDomain);
        savebUserRegionModel(ifbUserRegion);
        return ifbUserRegion.getRegionCode();
    }

    /**
     * Every item is checked and defaulted before the single batch insert, so one invalid item
     * throws before anything is written; only the last item's code is returned, e.g. codes A, B, C
     * give "C", and a null or empty list returns null.
     */
    @Override
    public String savebUserRegionBatch(List<IfbUserRegionDomain> ifbUserRegionDomainList) throws ApiException {
        if (null == ifbUserRegionDomainList || ifbUserRegionDomainList.isEmpty()) {
            return null;
        }
        String usreCode = "";
        List<IfbUserRegion> listUs = new ArrayList<IfbUserRegion>(ifbUserRegionDomainList.size());
        for (IfbUserRegionDomain ifbUserRegionDomain : ifbUserRegionDomainList) {
            IfbUserRegion ifbUserRegion = createIfbUserRegion(ifbUserRegionDomain);
            usreCode = ifbUserRegion.getRegionCode();
            listUs.add(ifbUserRegion);
        }
        savebUserRegionBatchModel(listUs);
        return usreCode;
    }

    @Override
    public void updatebUserRegionState(Integer usreId, Integer dataState, Integer oldDataState, Map<String, Object> paramExp) throws ApiException {
        // A null id returns silently; a null dataState is likewise ignored one level down.
        if (null == usreId) {
            return;
        }
        updateStatebUserRegionModel(usreId, dataState, oldDataState, paramExp);
    }

    public void updatebUserRegionStateByCode(String tenantCode, String usreCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExp) throws ApiException{
        // Both codes must be non-blank, otherwise the call does nothing.
        if (StringUtils.isBlank(usreCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatebUserRegionModelByCode(tenantCode, usreCode, dataState, oldDataState, paramExp);
        return;
    }
    @Override
    public void updatebUserRegion(IfbUserRegionDomain ifbUserRegionDomain) throws ApiException {
        // A null domain fails this check with "参数为空", so getUsreId below is never called on null.
        String errorInfo=checkbUserRegion(ifbUserRegionDomain);
        if(StringUtils.isNotBlank(errorInfo)){
            throw new ApiException(SYS_CODE + ".updatebUserRegion.checkbUserRegion", errorInfo);
        }
        // A missing row and a failed lookup both lead to the ".null" exception, because the helper
        // returns null in both cases.
        IfbUserRegion ifbUserRegionC = getbUserRegionModelById(ifbUserRegionDomain.getUsreId());
        if (null == ifbUserRegionC) {
            throw new ApiException(SYS_CODE + ".updatebUserRegion.null", "数据为空");
        }
        IfbUserRegion ifbUserRegionReturn = makebUserRegion(ifbUserRegionDomain, ifbUserRegionC);
        setbUserRegionUpdataDefault(ifbUserRegionReturn);
        // Throws unless exactly one row was updated by primary key.
        updatebUserRegionModel(ifbUserRegionReturn);
    }
    @Override
    public IfbUserRegion getbUserRegion(Integer usreId) {
        // Passes null through; otherwise returns the row, or null when the lookup fails.
        if (null == usreId) {
            return null;
        }
        return getbUserRegionModelById(usreId);
    }
    @Override
    public void deletebUserRegion(Integer usreId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted, or an ApiException is
        // thrown.
        if (null == usreId) {
            return;
        }
        deletebUserRegionModel(usreId);
    }

    @Override
    public QueryResult<IfbUserRegion> querybUserRegionPage(Map<String, Object> params) {
        // The list and the count run as two separate queries with the same params, and only the
        // record count is set on PageTools; after a failure the list is null and the count is 0.
        List<IfbUserRegion> list=querybUserRegionModelPage(params);
        QueryResult<IfbUserRegion> result = new QueryResult<IfbUserRegion>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countbUserRegion(params));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public IfbUserRegion getbUserRegionByCode(String tenantCode, String usreCode) throws ApiException{
        // Both codes are required; the map keys must match those the mapper's getByCode reads.
        if (StringUtils.isBlank(usreCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("bUserRegionCode", usreCode);
        return getbUserRegionModelByCode(map);
    }

    public void deletebUserRegionByCode(String tenantCode, String usreCode) throws ApiException{
        // Both codes are required; the delete must remove exactly one row, otherwise an
        // ApiException is thrown.
        if (StringUtils.isBlank(usreCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("bUserRegionCode", usreCode);
        delbUserRegionModelByCode(map);
        return;
    }
}
