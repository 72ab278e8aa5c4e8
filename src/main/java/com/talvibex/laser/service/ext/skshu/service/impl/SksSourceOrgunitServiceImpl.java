/*
 * Manages source-orgunit records: it validates incoming domains, converts them to the persistence
 * model, fills in defaults, and passes every read and write to SksSourceOrgunitMapper. Public
 * methods check their arguments and then call private model helpers that wrap the mapper. Write
 * helpers turn mapper exceptions and unexpected row counts into ApiException. Read helpers log the
 * error and return null or zero instead. The mapper must be injected through its setter before
 * use, because the helpers call it without a null check.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceOrgunitMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceOrgunitDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceOrgunitReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceOrgunit;
import com.talvibex.laser.service.ext.skshu.service.SksSourceOrgunitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSourceOrgunitServiceImpl extends BaseServiceImpl implements SksSourceOrgunitService {
    /**
     * Prefix for log entries and ApiException codes, for example
     * "SKS.SksSourceOrgunitServiceImpl.deletesourceorgunitModel.num".
     */
    private static final String SYS_CODE = "SKS.SksSourceOrgunitServiceImpl";

    private SksSourceOrgunitMapper sksSourceOrgunitMapper;
    public void setSksSourceOrgunitMapper(SksSourceOrgunitMapper sksSourceOrgunitMapper) {
        this.sksSourceOrgunitMapper = sksSourceOrgunitMapper;
    }

    /**
     * Takes the date from the database through the mapper rather than the local clock; on failure
     * it logs and returns null, so timestamps set from it can be null.
     */
    private Date getSysDate(){
        try {
            return sksSourceOrgunitMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
         }
        return null;
    }

    /**
     * An empty string means the domain is valid; callers throw when the result is not blank. Each
     * message ends with ';' so further checks can be appended to msg.
     */
    private String checksourceorgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain) {
        if (null == sksSourceOrgunitDomain) {
            return "参数为空";
        }
		String msg ="";
		if(StringUtils.isBlank(sksSourceOrgunitDomain.getTenantCode())){
			msg +="TenantCode为空;";
		}
        return msg;
    }
    /**
     * Fills defaults on a model about to be inserted: dataState 0 when unset, gmtCreate when
     * unset, gmtModified always, and the id.
     */
    private void setsourceorgunitDefault(SksSourceOrgunit sksSourceOrgunit) {
        if (null == sksSourceOrgunit) {
            return;
        }
        if(null==sksSourceOrgunit.getDataState()){
            sksSourceOrgunit.setDataState(0);
        }
        // A single date read serves both timestamps, so a new record gets equal gmtCreate and
        // gmtModified unless the domain supplied gmtCreate.
        Date date=getSysDate();
        if(null==sksSourceOrgunit.getGmtCreate()){
            sksSourceOrgunit.setGmtCreate(date);
        }
        sksSourceOrgunit.setGmtModified(date);
        // The id is always replaced by requestid, so any id copied from the domain is discarded;
        // only when requestid is blank does getNo supply one, keyed by the tenant code.
        sksSourceOrgunit.setId(sksSourceOrgunit.getRequestid());
        if(StringUtils.isBlank(sksSourceOrgunit.getId())){
            sksSourceOrgunit.setId(getNo(null,"SksSourceOrgunit","sksSourceOrgunit",sksSourceOrgunit.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getsourceorgunitMaxCode() {
        int code = 0;
        try {
            return sksSourceOrgunitMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getsourceorgunitMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed; gmtCreate and dataState keep whatever the loaded and merged
     * model holds.
     */
    private void setsourceorgunitUpdataDefault(SksSourceOrgunit sksSourceOrgunit) {
        if (null == sksSourceOrgunit) {
            return;
        }
        sksSourceOrgunit.setGmtModified(getSysDate());
    }

    private void savesourceorgunitModel(SksSourceOrgunit sksSourceOrgunit) throws ApiException {
        if (null == sksSourceOrgunit) {
            return;
        }
        try {
            sksSourceOrgunitMapper.insert(sksSourceOrgunit);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".savesourceorgunitModel.ex", e);
        }
    }
    /**
     * A null or empty list skips the mapper; otherwise the whole list goes to insertBatch in one
     * call.
     */
    private void savesourceorgunitBatchModel(List<SksSourceOrgunit> sksSourceOrgunitList) throws ApiException {
        if (null == sksSourceOrgunitList || sksSourceOrgunitList.isEmpty()) {
            return;
        }
        try {
            sksSourceOrgunitMapper.insertBatch(sksSourceOrgunitList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceorgunitBatchModel.ex", e);
        }
    }
    private SksSourceOrgunit getsourceorgunitModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            return sksSourceOrgunitMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getsourceorgunitModelById", e);
            return null;
        }
    }

    private SksSourceOrgunit getsourceorgunitModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return sksSourceOrgunitMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getsourceorgunitModelByCode", e);
            return null;
        }
    }

    /**
     * Deleting by tenantCode and requestid must remove exactly one row; a count of 0 or more than
     * 1 raises the ".num" ApiException.
     */
    private void delsourceorgunitModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int count=0;
        try {
            count =sksSourceOrgunitMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delsourceorgunitModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delsourceorgunitModelByCode.num");
        }
    }
    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deletesourceorgunitModel(String id) throws ApiException {
        if (null == id) {
            return;
        }
        int count=0;
        try {
            count = sksSourceOrgunitMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesourceorgunitModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deletesourceorgunitModel.num");
        }
    }
    /**
     * updateByPrimaryKey must report exactly one affected row, otherwise ".num" is thrown.
     */
    private void updatesourceorgunitModel(SksSourceOrgunit sksSourceOrgunit) throws ApiException {
        if (null == sksSourceOrgunit) {
            return;
        }
        int count=0;
        try {
            count = sksSourceOrgunitMapper.updateByPrimaryKey(sksSourceOrgunit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourceorgunitModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updatesourceorgunitModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change guarded by oldDataState. expmap is merged after
     * the fixed keys, so it can override them: expmap {"dataState":2} replaces the dataState
     * argument. Unlike the other writes, any positive count passes; only zero throws.
     */
    private void updateStatesourceorgunitModel(String id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count=0;
        try {
            count = sksSourceOrgunitMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceorgunitModel.ex", e);
        }
        if (count<= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceorgunitModel.null");
        }
    }
    /**
     * Same as the id-based state change, but keyed by tenantCode and requestid; here only
     * requestid and dataState are checked, while the public caller also rejects a blank
     * tenantCode.
     */
    private void updateStatesourceorgunitModelByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count=0;
        try {
            count = sksSourceOrgunitMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceorgunitModelByCode.ex", e);
        }
        if (count<= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceorgunitModelByCode.null");
        }
    }    
    
    /**
     * Fills the given model from the domain, or a fresh model when none is passed; update passes
     * the loaded row so fields the copy leaves untouched keep their stored values. Returns null if
     * copying fails.
     */
    private SksSourceOrgunit makesourceorgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain, SksSourceOrgunit sksSourceOrgunit) {
        if (null == sksSourceOrgunitDomain) {
            return null;
        }
        if(null == sksSourceOrgunit){
            sksSourceOrgunit = new SksSourceOrgunit();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceOrgunit, sksSourceOrgunitDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makesourceorgunit", e);
            return null;
        }
        return sksSourceOrgunit;
    }

    /**
     * Copies a model into a new SksSourceOrgunitReDomain, giving null for a null model or a failed
     * copy.
     */
    private SksSourceOrgunitReDomain makeSksSourceOrgunitReDomain(SksSourceOrgunit sksSourceOrgunit) {
        if (null == sksSourceOrgunit) {
            return null;
        }
        SksSourceOrgunitReDomain sksSourceOrgunitReDomain = new SksSourceOrgunitReDomain();
        try {
            BeanUtils.copyAllPropertys(sksSourceOrgunitReDomain, sksSourceOrgunit);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSksSourceOrgunitReDomain", e);
            return null;
        }
        return sksSourceOrgunitReDomain;
    }

    /**
     * A failed query gives null, not an empty list, so page callers may receive a null list.
     */
    private List<SksSourceOrgunit> querysourceorgunitModelPage(Map<String, Object> parammap) {
        try {
            return sksSourceOrgunitMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querysourceorgunitModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, which a page result cannot tell apart from an empty match.
     */
    private int countsourceorgunit(Map<String, Object> map) {
        int count=0;
        try {
            count = sksSourceOrgunitMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countsourceorgunit", e);
        }
        return count;
    }

    /**
     * Order matters: validation throws before any conversion, and defaults (id, timestamps,
     * dataState) are applied to the converted model, not to the domain.
     */
    private SksSourceOrgunit createSksSourceOrgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain) {
        String msg=checksourceorgunit(sksSourceOrgunitDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".savesourceorgunit.checksourceorgunit",msg);
        }            
        SksSourceOrgunit sksSourceOrgunit=makesourceorgunit(sksSourceOrgunitDomain,null);
        setsourceorgunitDefault(sksSourceOrgunit);
        return sksSourceOrgunit;
    }

    @Override
    public String savesourceorgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain) throws ApiException {
        SksSourceOrgunit sksSourceOrgunit =createSksSourceOrgunit(sksSourceOrgunitDomain);
        savesourceorgunitModel(sksSourceOrgunit);
        // Returns the stored id, which equals requestid unless the id was generated.
        return sksSourceOrgunit.getId();
    }
    /**
     * Returns null for a null or empty list without touching the mapper.
     */
    @Override
    public String savesourceorgunitBatch(List<SksSourceOrgunitDomain> sksSourceOrgunitDomainList) throws ApiException {
        if (null == sksSourceOrgunitDomainList || sksSourceOrgunitDomainList.isEmpty()) {
            return null;
        }
        List<SksSourceOrgunit> sksSourceOrgunitList=new ArrayList<SksSourceOrgunit>();
        String code="";
        // Every item is validated and defaulted before the single batch insert, so one invalid
        // domain throws and nothing is inserted.
        for(SksSourceOrgunitDomain sksSourceOrgunitDomain:sksSourceOrgunitDomainList){      	
        	SksSourceOrgunit sksSourceOrgunit=createSksSourceOrgunit(sksSourceOrgunitDomain);
        	// The result is the requestid of the last item, not its id: for requestids "a", "b",
        	// "c" it returns "c", and a last item with a blank requestid yields that blank value
        	// even though an id was generated.
        	code=sksSourceOrgunit.getRequestid();
        	sksSourceOrgunitList.add(sksSourceOrgunit);
        }
        savesourceorgunitBatchModel(sksSourceOrgunitList);
        return code;
    }
    /**
     * A null dataState passes this check but makes the helper return without writing.
     */
    @Override
    public void updatesourceorgunitState(String id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        updateStatesourceorgunitModel(id,dataState,oldDataState, map);
    }
    @Override
    public void updatesourceorgunitStateByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatesourceorgunitModelByCode(tenantCode,requestid,dataState,oldDataState, map);
    }

    /**
     * Validates the domain, loads the current row by id, overlays the domain onto it, refreshes
     * gmtModified and writes it back; a missing row throws ".updatesourceorgunit.null".
     */
    @Override
    public void updatesourceorgunit(SksSourceOrgunitDomain sksSourceOrgunitDomain) throws ApiException {
        String msg=checksourceorgunit(sksSourceOrgunitDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updatesourceorgunit.checksourceorgunit",msg);
        }
        SksSourceOrgunit oldSksSourceOrgunit =getsourceorgunitModelById(sksSourceOrgunitDomain.getId());
        if(null==oldSksSourceOrgunit){
            throw new ApiException(SYS_CODE+".updatesourceorgunit.null","数据为空");
        }
        SksSourceOrgunit sksSourceOrgunit=makesourceorgunit(sksSourceOrgunitDomain, oldSksSourceOrgunit);
        setsourceorgunitUpdataDefault(sksSourceOrgunit);
        updatesourceorgunitModel(sksSourceOrgunit);
    }
    @Override
    public SksSourceOrgunit getsourceorgunit(String id) {
        if(null == id){
            return null;
        }
        return getsourceorgunitModelById(id);
    }
    @Override
    public void deletesourceorgunit(String id) throws ApiException {
        if (null == id) {
            return ;
        }
        deletesourceorgunitModel(id);
    }

    /**
     * Rows and total come from two separate mapper calls on the same map, so the record count
     * reflects the filters in map rather than the size of the returned page.
     */
    @Override
    public QueryResult<SksSourceOrgunit> querysourceorgunitPage(Map<String, Object> map) {
        List<SksSourceOrgunit> list=querysourceorgunitModelPage(map);
        QueryResult<SksSourceOrgunit> result=new QueryResult<SksSourceOrgunit>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countsourceorgunit(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    /**
     * Both tenantCode and requestid are required; if either is blank the method returns null
     * without querying.
     */
    @Override
    public SksSourceOrgunit getsourceorgunitByCode(String tenantCode,String requestid) throws ApiException {
        if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid",requestid);
        return getsourceorgunitModelByCode(map);
    }
    
    /**
     * A blank tenantCode or requestid returns silently; otherwise exactly one matching row must be
     * deleted or ApiException is thrown.
     */
    @Override
    public void deletesourceorgunitByCode(String tenantCode,String requestid) throws ApiException {
        if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid",requestid);
        delsourceorgunitModelByCode(map);
    }
}
