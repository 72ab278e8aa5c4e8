/*
 * Stores and manages SksAtn records through an injected mapper, which must be set through
 * setSksAtnMapper before any other call. Writes run in one order: incoming domain objects are
 * validated, copied onto a model, given defaults (state, timestamps taken from the database clock,
 * a generated request id), and then passed to the mapper. Rows are found by numeric id or by
 * tenant code plus request id. Deletes and full updates must affect exactly one row, and state
 * updates must affect at least one, or an ApiException is thrown. Read helpers log their failures
 * and return null or zero instead of throwing.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksAtnMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksAtnDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksAtnReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksAtn;
import com.talvibex.laser.service.ext.skshu.service.SksAtnService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksAtnServiceImpl extends BaseServiceImpl  implements SksAtnService {
    /**
     * Prefix for log keys and error codes, so a failed insert reports
     * "SKS.SksAtnServiceImpl.saveatnModel.ex".
     */
    private static final String SYS_CODE = "SKS.SksAtnServiceImpl";

    /**
     * Set only through the setter; every database helper below dereferences it.
     */
    private SksAtnMapper sksAtnMapper;

    public void setSksAtnMapper(SksAtnMapper sksAtnMapper) {
        this.sksAtnMapper = sksAtnMapper;
    }
    /**
     * Takes "now" from the database rather than the JVM, so that timestamps follow the database
     * clock; on failure it logs and returns null, which then ends up in gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return sksAtnMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, or the accumulated problems each ending in
     * ";"; callers treat any non-blank result as a rejection, and a null domain gives its own
     * message.
     */
    private String checkatn(SksAtnDomain sksAtnDomain) {
        if (null == sksAtnDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(sksAtnDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills only the gaps in a new record: dataState becomes 0 if null, gmtCreate is kept if
     * already given, and gmtModified is always overwritten. A caller-supplied requestid is kept,
     * and a blank one is replaced by a number from getNo scoped to the record's tenant code.
     */
    private void setatnDefault(SksAtn sksAtn) {
        if (null == sksAtn) {
            return;
        }
        if (null == sksAtn.getDataState()) {
            sksAtn.setDataState(0);
        }
        // One database time is read once and used for both timestamps, so a new row has equal
        // create and modify times.
        Date sysdate = this.getSysDate();
        if (null == sksAtn.getGmtCreate()) {
            sksAtn.setGmtCreate(sysdate);
        }
        sksAtn.setGmtModified(sysdate);
        if(StringUtils.isBlank(sksAtn.getRequestid())) {
            sksAtn.setRequestid(getNo(null, "SksAtn", "sksAtn", sksAtn.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code; the local 0 is only returned when the query throws.
     */
    private int getatnMaxCode() {
        int maxCode = 0;
        try {
            return sksAtnMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatnMaxCode", e);
            return maxCode;
        }
    }

    /**
     * Only gmtModified is refreshed on update, so the loaded gmtCreate survives.
     */
    private void setatnUpdataDefault(SksAtn sksAtn) {
        if (null == sksAtn) {
            return;
        }
        sksAtn.setGmtModified(this.getSysDate());
    }



    /**
     * A null model is skipped silently; mapper failures are wrapped with the ".ex" code.
     */
    private void saveatnModel(SksAtn sksAtn) throws ApiException {
        if (null == sksAtn) {
            return;
        }
        try {
            sksAtnMapper.insert(sksAtn);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveatnModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in a single insertBatch call; a null or empty list does
     * nothing.
     */
    private void saveatnBatchModel(List<SksAtn> sksAtnList) throws ApiException {
        if (null == sksAtnList || sksAtnList.isEmpty()) {
            return;
        }
        try {
            sksAtnMapper.insertBatch(sksAtnList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveatnBatchModel.ex", e);
        }
    }


    /**
     * Errors and missing rows both come back as null, so callers cannot tell them apart.
     */
    private SksAtn getatnModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return sksAtnMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatnModelById", e);
            return null;
        }
    }

    private SksAtn getatnModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksAtnMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatnModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: 0 rows, or 2 when the code matches duplicates, raises the
     * ".num" error after the mapper call has already run.
     */
    private void delatnModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int flag = 0;
        try {
            flag=sksAtnMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delatnModelByCode.ex", e);
        }
        if(1!=flag){
            throw new ApiException(SYS_CODE + ".delatnModelByCode.num");
        }
    }


    /**
     * The same exactly-one-row rule as the delete by code, here applied to the primary key.
     */
    private void deleteatnModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int flag = 0;
        try {
            flag=sksAtnMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteatnModel.ex", e);
        }
        if(1!=flag){
            throw new ApiException(SYS_CODE + ".deleteatnModel.num");
        }
    }


    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateatnModel(SksAtn sksAtn) throws ApiException {
        if (null == sksAtn) {
            return;
        }
        int flag = 0;
        try {
            flag=sksAtnMapper.updateByPrimaryKey(sksAtn);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateatnModel.ex", e);
        }
        if(1!=flag){
            throw new ApiException(SYS_CODE + ".updateatnModel.num");
        }
    }

    /**
     * paramMap is merged after the fixed keys, so an entry named "dataState" or "Id" in it
     * overrides the arguments. Any positive row count is accepted, and zero raises ".null".
     */
    private void updateStateatnModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int flag = 0;
        try {
            flag= sksAtnMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateatnModel.ex",e);
        }
        if(flag<=0){
            throw new ApiException(SYS_CODE+".updateStateatnModel.null");
        }
    }
    
    /**
     * tenantCode is not checked here; the public wrapper rejects a blank one before calling.
     */
    private void updateStateatnModelByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int flag = 0;
        try {
            flag= sksAtnMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateatnModelByCode.ex",e);
        }
        if(flag<=0){
            throw new ApiException(SYS_CODE+".updateStateatnModelByCode.null");
        }
    }


    /**
     * Copies the domain's properties onto the given model, which is a fresh one on create and the
     * loaded row on update; a copy failure is logged and yields null.
     */
    private SksAtn makeatn(SksAtnDomain sksAtnDomain, SksAtn sksAtn) {
        if (null == sksAtnDomain) {
            return null;
        }
        if (null == sksAtn) {
            sksAtn = new SksAtn();
        }
        try {
            BeanUtils.copyAllPropertys(sksAtn, sksAtnDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeatn", e);
            return null;
        }
        return sksAtn;
    }

    /**
     * Builds the response-side view of a stored model by property copy, returning null on a null
     * input or a copy failure.
     */
    private SksAtnReDomain makeSksAtnReDomain(SksAtn sksAtn) {
        if (null == sksAtn) {
            return null;
        }
        SksAtnReDomain sksAtnReDomain = new SksAtnReDomain();
        try {
            BeanUtils.copyAllPropertys(sksAtnReDomain, sksAtn);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksAtnReDomain", e);
            return null;
        }
        return sksAtnReDomain;
    }



    /**
     * Returns null rather than an empty list when the query throws.
     */
    private List<SksAtn> queryatnModelPage(Map<String, Object> map) {
        try {
            return sksAtnMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryatnModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countatn(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksAtnMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countatn", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying, so an invalid domain is rejected with the check message
     * and no request id is generated for it.
     */
    private SksAtn createSksAtn(SksAtnDomain sksAtnDomain) {
        String checkatn = checkatn(sksAtnDomain);
        if (StringUtils.isNotBlank(checkatn)) {
            throw new ApiException(SYS_CODE+".saveatn.checkatn", checkatn);
        }
        SksAtn atnMAtn= this.makeatn(sksAtnDomain, null);
        setatnDefault(atnMAtn);
		return atnMAtn;
    }

    @Override
    public String saveatn(SksAtnDomain sksAtnDomain) throws ApiException {
        // The returned requestid is the caller's own if one was supplied, otherwise the generated
        // one.
        SksAtn atn=  createSksAtn(sksAtnDomain);
        this.saveatnModel(atn);
        return atn.getRequestid();
    }

    @Override
    public String saveatnBatch(List<SksAtnDomain> SksAtnDomainList) throws ApiException {
        if (null == SksAtnDomainList || SksAtnDomainList.isEmpty()) {
            return null;
        }
        List<SksAtn> sksAtnList = new ArrayList<SksAtn>();
        String no="";
        for (SksAtnDomain sksAtnDomain : SksAtnDomainList) {
            SksAtn atn=  createSksAtn(sksAtnDomain);
            no=atn.getRequestid();
            sksAtnList.add(atn);
        }
        this.saveatnBatchModel(sksAtnList);
        return no;
    }


    /**
     * A null id returns quietly; a null dataState is dropped quietly by the private helper.
     */
    @Override
    public void updateatnState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == id) {
            return;
        }
        this.updateStateatnModel(id, dataState, oldDataState, paramMap);
    }
    
    
    /**
     * Both keys must be non-blank, or the call does nothing.
     */
    @Override
    public void updateatnStateByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateatnModelByCode(tenantCode, requestid, dataState, oldDataState, paramMap);
    }
    

    /**
     * Loads the current row by the domain's id, overlays the domain's properties onto it,
     * refreshes the modify time and writes it back; a missing row raises ".updateatn.null".
     */
    @Override
    public void updateatn(SksAtnDomain sksAtnDomain) throws ApiException {
        String checkatn = checkatn(sksAtnDomain);
        if (StringUtils.isNotBlank(checkatn)) {
            throw new ApiException(SYS_CODE+".updateatn.checkatn", checkatn);
        }
        SksAtn oldSksAtn = getatnModelById(sksAtnDomain.getId());
        if (null == oldSksAtn) {
            throw new ApiException(SYS_CODE+".updateatn.null", "数据为空");
        }
        SksAtn sksAtn = this.makeatn(sksAtnDomain, oldSksAtn);
        this.setatnUpdataDefault(sksAtn);
        this.updateatnModel(sksAtn);
    }

    @Override
    public SksAtn getatn(Integer id) {
        if (null == id) {
            return null;
        }
        return this.getatnModelById(id);
    }

    @Override
    public void deleteatn(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        this.deleteatnModel(id);
    }

    /**
     * The list and the total count both come from the same map, so the paging keys and filters in
     * it apply to the list, while the count reflects the filters. A failed query leaves the list
     * null while the count may still be set.
     */
    @Override
    public QueryResult<SksAtn> queryatnPage(Map<String, Object> map) {
        List<SksAtn> list = queryatnModelPage(map);
        QueryResult<SksAtn> result = new QueryResult<SksAtn>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatn(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank keys return null without touching the database.
     */
    @Override
    public SksAtn getatnByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return this.getatnModelByCode(map);
    }

    /**
     * Blank keys return quietly; otherwise the exactly-one-row delete rule applies.
     */
    @Override
    public void deleteatnByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        this.delatnModelByCode(map);
    }

	public void saveOrUpdateAtnOne(SksAtnDomain sksAtnDomain) {
		// Look up by tenant code and request id; insert when absent, otherwise update the existing row
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",sksAtnDomain.getTenantCode());
		map.put("requestid",sksAtnDomain.getRequestid());
		// A null requestid is still put into the map and sent.
		SksAtn sksAtn =  sksAtnMapper.getByCode(map);
		if(sksAtn == null) {
			saveatn(sksAtnDomain);
		} else {
			// Copying the found id onto the domain lets updateatn load this same row by primary
			// key.
			sksAtnDomain.setId(sksAtn.getId());
			updateatn(sksAtnDomain);
		}
	}
}
