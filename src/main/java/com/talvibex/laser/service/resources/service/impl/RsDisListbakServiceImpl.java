/*
 * Saves, reads, updates, changes the state of and deletes RsDisListbak records through an injected
 * mapper, converting incoming domain objects into the persisted model. Saves validate the domain,
 * which needs a non-blank tenant code, copy it onto a new model, fill defaults and insert it.
 * Updates load the existing row by id, copy the domain onto it, refresh the modified time and
 * write the whole row back. Read helpers log mapper failures and return null or 0. Write helpers
 * wrap failures in ApiException and also throw when the affected row count is not what they
 * require.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsDisListbakMapper;
import com.talvibex.laser.service.resources.domain.RsDisListbakDomain;
import com.talvibex.laser.service.resources.domain.RsDisListbakReDomain;
import com.talvibex.laser.service.resources.model.RsDisListbak;
import com.talvibex.laser.service.resources.service.RsDisListbakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsDisListbakServiceImpl extends BaseServiceImpl implements RsDisListbakService {
    /**
     * Prefix for log keys and ApiException codes raised by this class.
     */
    private static final String SYS_CODE = "rs.RsDisListbakServiceImpl";

    /**
     * Injected through the setter; every data access uses it, so it must be set before any public
     * method runs.
     */
    private RsDisListbakMapper rsDisListbakMapper;
    public void setRsDisListbakMapper(RsDisListbakMapper rsDisListbakMapper) {
        this.rsDisListbakMapper = rsDisListbakMapper;
    }
    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; on any
     * failure it logs and returns null, which callers then store as the timestamp.
     */
    private Date getSysDate() {
        try{
            return rsDisListbakMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error("rs.RsDisListbakServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid and a non-empty message otherwise; callers
     * treat any non-blank result as a failure. A null domain returns at once, and a blank tenant
     * code appends a message ending in ';' so that further checks could be concatenated.
     */
    private String checkRsDisListbak(RsDisListbakDomain rsDisListbakDomain) {
        if (null == rsDisListbakDomain) {
            return "参数为空";
        }
	    String str = "";
	    if(StringUtils.isBlank(rsDisListbakDomain.getTenantCode())){
            str += "TenantCode为空;";
        }
        return str;
    }
    /**
     * Fills insert defaults while keeping any data state and create time already set; the database
     * time is fetched once, so a new row gets equal create and modified times.
     */
    private void setRsDisListbakDefault(RsDisListbak rsDisListbak) {
        if (null == rsDisListbak) {
            return;
        }
        if(null == rsDisListbak.getDataState()){
            rsDisListbak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == rsDisListbak.getGmtCreate()){
            rsDisListbak.setGmtCreate(sysDate);
        }
        rsDisListbak.setGmtModified(sysDate);
        // A code is generated only when none was supplied, scoped by the record's tenant code, so
        // a caller-supplied code is stored unchanged.
        if(StringUtils.isBlank(rsDisListbak.getDisListbakCode())){
            rsDisListbak.setDisListbakCode(getNo(null, "RsDisListbak", "rsDisListbak", rsDisListbak.getTenantCode()));
        }
    }

    private int getRsDisListbakMaxCode() {
        try {
            return rsDisListbakMapper.getMaxCode();
        } catch(Exception e) {
            logger.error(SYS_CODE + ".getRsDisListbakMaxCode", e);
        }
        return 0;
    }

    /**
     * An update refreshes only the modified time; the create time and code come from the loaded
     * row or from the copied domain.
     */
    private void setRsDisListbakUpdataDefault(RsDisListbak rsDisListbak) {
        if (null == rsDisListbak) {
            return;
        }
        rsDisListbak.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a no-op; any mapper failure is rethrown as ApiException with the cause
     * attached.
     */
    private void saveRsDisListbakModel(RsDisListbak rsDisListbak) throws ApiException{
        if (null == rsDisListbak) {
            return;
        }
        try{
             rsDisListbakMapper.insert(rsDisListbak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveRsDisListbakModel.ex", e);
        }
    }
    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveRsDisListbakBatchModel(List<RsDisListbak> rsDisListbakList) throws ApiException{
        if (null == rsDisListbakList || rsDisListbakList.isEmpty()) {
            return;
        }
        try{             
             rsDisListbakMapper.insertBatch( rsDisListbakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveRsDisListbakBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row matches and when the mapper fails (the failure is logged), so
     * callers cannot tell the two apart.
     */
    private RsDisListbak getRsDisListbakModelById(Integer disListbakId) {
        if (null == disListbakId) {
            return null;
        }
        try {
            return rsDisListbakMapper.selectByPrimaryKey(disListbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsDisListbakModelById", e);
        }
        return null;
    }

    /**
     * Like the id lookup, null covers both no match and a logged mapper failure; the map must
     * carry the tenant and code keys.
     */
    private RsDisListbak getRsDisListbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsDisListbakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsDisListbakModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted: zero matches or more than one raise the ".num" ApiException
     * after the delete has already run.
     */
    private void delRsDisListbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=rsDisListbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRsDisListbakModelByCode.ex", e);
        }
        if(num!=1){
            throw new ApiException(SYS_CODE + ".delRsDisListbakModelByCode.num");
        }
    }
    /**
     * Exactly one row must be deleted by primary key, otherwise ".num" is thrown.
     */
    private void deleteRsDisListbakModel(Integer disListbakId) throws ApiException {
        if (null == disListbakId) {
            return;
        }
        int num=0;
        try {
            num=rsDisListbakMapper.deleteByPrimaryKey(disListbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRsDisListbakModel.ex", e);
        }
        if(num!=1){
            throw new ApiException(SYS_CODE + ".deleteRsDisListbakModel.num");
        }
    }

    /**
     * Writes every column of the model by primary key and requires exactly one affected row.
     */
    private void updateRsDisListbakModel(RsDisListbak rsDisListbak) throws ApiException {
        if (null == rsDisListbak) {
            return;
        }
        int num=0;
        try {
            num=rsDisListbakMapper.updateByPrimaryKey(rsDisListbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRsDisListbakModel.ex", e);
        }
        if(num!=1){
            throw new ApiException(SYS_CODE + ".updateRsDisListbakModel.num");
        }
    }

    /**
     * Builds the mapper parameters from id, new state and old state, then adds expmap last, so
     * expmap entries with the same key names replace them. Unlike the other writes, any positive
     * count passes and only zero rows raises ".null"; a null id or state returns silently.
     */
    private void updateStateRsDisListbakModel(Integer disListbakId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == disListbakId||null==dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("disListbakId", disListbakId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num=rsDisListbakMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsDisListbakModel.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStateRsDisListbakModel.null");
        }
    }
    /**
     * Same as the id-based state change but keyed by tenant and code; only the code and state are
     * checked here, and the public caller also requires a tenant code.
     */
    private void updateStateRsDisListbakModelByCode(String tenantCode,String disListbakCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if (StringUtils.isBlank(disListbakCode)||null==dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();

        paramap.put("tenantCode", tenantCode);
        paramap.put("disListbakCode", disListbakCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num=rsDisListbakMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsDisListbakModelByCode.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE + ".updateStateRsDisListbakModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null is passed;
     * updates pass the loaded row so the domain is overlaid on stored values. A copy failure is
     * logged and yields null.
     */
    private RsDisListbak makeRsDisListbak(RsDisListbakDomain rsDisListbakDomain, RsDisListbak rsDisListbak) {
        if (null == rsDisListbakDomain) {
            return null;
        }
        if(null == rsDisListbak){
            rsDisListbak = new RsDisListbak();
        }
        try {
            BeanUtils.copyAllPropertys(rsDisListbak, rsDisListbakDomain);
            return rsDisListbak;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsDisListbak", e);
        }
        return null;
    }
    
    /**
     * Copies a model into a fresh return domain; null input or a copy failure yields null.
     */
    private RsDisListbakReDomain makeRsDisListbakReDomain(RsDisListbak rsDisListbak) {
        if(null == rsDisListbak){
			return null;
		}
    	 RsDisListbakReDomain reDomain = new RsDisListbakReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, rsDisListbak);
			return reDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRsDisListbakReDomain", e);
		}
        return null;
    }

    /**
     * Returns null if the mapper fails, so the page result can carry a null list.
     */
    private List<RsDisListbak>  queryRsDisListbakModelPage(Map<String, Object> paramap) {
       try {
            return rsDisListbakMapper.query(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryRsDisListbakModel", e);
        }
        return null;
    }

    /**
     * Returns 0 if the mapper fails, which the page result reports as the record count.
     */
    private int countRsDisListbak(Map<String, Object> paramap) {

        int count = 0;
        try {
             count = rsDisListbakMapper.count(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countRsDisListbak", e);
        }
        return count;
    }

    /**
     * Throws ApiException with the checker's message for invalid input; otherwise returns a model
     * with defaults filled, ready to insert.
     */
    private RsDisListbak createRsDisListbak(RsDisListbakDomain rsDisListbakDomain) {
       String errMsg = this.checkRsDisListbak(rsDisListbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveRsDisListbak.checkRsDisListbak",errMsg);
        }     
        RsDisListbak rsDisListbak = this.makeRsDisListbak(rsDisListbakDomain, null);
        this.setRsDisListbakDefault( rsDisListbak);
        return rsDisListbak;
    }
    /**
     * Returns the stored record's code, which was generated when the domain had none.
     */
    @Override
    public String saveRsDisListbak(RsDisListbakDomain rsDisListbakDomain) throws ApiException {
        RsDisListbak rsDisListbak = this.createRsDisListbak(rsDisListbakDomain);
        this.saveRsDisListbakModel(rsDisListbak);
        return rsDisListbak.getDisListbakCode();
    }

    /**
     * Every domain is validated and defaulted before anything is inserted, so one invalid element
     * throws before the single batch insert. Only the last element's code is returned: domains
     * coded A, B and C return "C". A null or empty list returns null.
     */
    @Override
    public String saveRsDisListbakBatch(List<RsDisListbakDomain> rsDisListbakDomainList) throws ApiException {
        if (null == rsDisListbakDomainList || rsDisListbakDomainList.isEmpty()) {
            return null;
        }
        List<RsDisListbak> rsDisListbakList =new ArrayList<RsDisListbak>();
        String memberCode="";
        for (RsDisListbakDomain rsDisListbakDomain : rsDisListbakDomainList) {
            RsDisListbak rsDisListbak = this.createRsDisListbak(rsDisListbakDomain);
            memberCode=rsDisListbak.getDisListbakCode();
            rsDisListbakList.add(rsDisListbak);
        }
        this.saveRsDisListbakBatchModel(rsDisListbakList);
        return memberCode;
    }

    /**
     * A null id returns without change; the helper also ignores a null dataState.
     */
    @Override
    public void updateRsDisListbakState(Integer disListbakId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == disListbakId) {
            return;
        }
        updateStateRsDisListbakModel(disListbakId,dataState,oldDataState,map);
    }
    /**
     * Both the code and the tenant code must be non-blank, otherwise nothing is changed.
     */
    @Override
    public void updateRsDisListbakStateByCode(String tenantCode,String disListbakCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
       if (StringUtils.isBlank(disListbakCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateRsDisListbakModelByCode(tenantCode,disListbakCode,dataState,oldDataState,map);
    }
    /**
     * Validation comes first, and a null domain yields a message there, so the id is never read
     * from a null domain. A missing row throws ".null".
     */
    @Override
    public void updateRsDisListbak(RsDisListbakDomain rsDisListbakDomain) throws ApiException {
        String errMsg = this.checkRsDisListbak(rsDisListbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateRsDisListbak.checkRsDisListbak",errMsg);
        }
        RsDisListbak oldRsDisListbak = this.getRsDisListbakModelById( rsDisListbakDomain.getDisListbakId());
        if (null == oldRsDisListbak) {
            throw new ApiException(SYS_CODE+".updateRsDisListbak.null", "数据为空");
        }
        RsDisListbak rsDisListbak = this.makeRsDisListbak(rsDisListbakDomain, oldRsDisListbak);
        this.setRsDisListbakUpdataDefault(rsDisListbak);
        this.updateRsDisListbakModel(rsDisListbak);
    }

    @Override
    public RsDisListbak getRsDisListbak(Integer disListbakId) {
        if (null == disListbakId) {
            return null;
        }
        return getRsDisListbakModelById(disListbakId);
    }

    @Override
    public void deleteRsDisListbak(Integer disListbakId)  throws ApiException {
        if (null == disListbakId) {
            return;
        }
        deleteRsDisListbakModel(disListbakId);
    }


    /**
     * Runs the list query and the count query with the same parameters; only the record count is
     * set on the page tools.
     */
    @Override
    public QueryResult<RsDisListbak> queryRsDisListbakPage(Map<String, Object> paramap) {
        List<RsDisListbak> list = queryRsDisListbakModelPage(paramap);
        QueryResult<RsDisListbak> queryResult = new QueryResult<RsDisListbak>();
        PageTools pageTool=new PageTools();
        pageTool.setRecordCount(this.countRsDisListbak(paramap));
        queryResult.setPageTools(pageTool);
        queryResult.setList(list);
        return queryResult;
    }

 	/**
 	 * A blank code or tenant code returns null without querying.
 	 */
 	@Override
	public RsDisListbak getRsDisListbakByCode(String tenantCode,String disListbakCode) throws ApiException {
		if(StringUtils.isBlank(disListbakCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("disListbakCode", disListbakCode);
        return getRsDisListbakModelByCode(map);
	}
	
	/**
	 * Blank inputs return silently; otherwise exactly one matching row must be deleted or
	 * ApiException is thrown.
	 */
	@Override
    public void deleteRsDisListbakByCode(String tenantCode,String disListbakCode) throws ApiException {
        if (StringUtils.isBlank(disListbakCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("disListbakCode", disListbakCode);
        delRsDisListbakModelByCode(map);
    }
}
