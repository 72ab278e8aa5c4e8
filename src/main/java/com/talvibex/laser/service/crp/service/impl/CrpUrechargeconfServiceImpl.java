/*
 * Stores, reads, updates and deletes recharge-configuration records through a mapper set by setter
 * injection, keyed either by a numeric id or by a tenant code plus configuration code pair. Public
 * methods guard their inputs, then hand off to private helpers that copy domain objects onto
 * models with BeanUtils, fill defaults and timestamps from the database clock, and make one mapper
 * call each. Reads and counts log failures and return null or zero. Writes wrap failures in
 * ApiException and also throw when the affected row count is not what they require. The mapper
 * must be set before any other call.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpUrechargeconfMapper;
import com.talvibex.laser.service.crp.domain.CrpUrechargeconfDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeconfReDomain;
import com.talvibex.laser.service.crp.model.CrpUrechargeconf;
import com.talvibex.laser.service.crp.service.CrpUrechargeconfService;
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

public class  CrpUrechargeconfServiceImpl extends BaseServiceImpl implements CrpUrechargeconfService {
    /**
     * Prefix of each ApiException code thrown here; each site appends its method name and a suffix
     * such as .ex for a mapper failure or .num/.null for an unexpected row count.
     */
    private static final String SYS_CODE = "service.crp.CrpUrechargeconfServiceImpl";

    /**
     * Only data source of the class; every database read and write, and the system date, go
     * through it.
     */
    private CrpUrechargeconfMapper crpUrechargeconfMapper;
    public void setCrpUrechargeconfMapper(CrpUrechargeconfMapper crpUrechargeconfMapper) {
        this.crpUrechargeconfMapper = crpUrechargeconfMapper;
    }


    /**
     * Takes the current time from the database instead of the JVM clock, so created and modified
     * stamps follow the database. On any failure it logs and returns null, and callers then store
     * that null as the timestamp.
     */
    private Date getSysDate() {
        try{
            return this.crpUrechargeconfMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error("service.crp.CrpUrechargeconfServiceImpl.getSysDate",e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the text of each failed check,
     * each ending in a semicolon. Callers treat any non-blank result as a rejection and put it in
     * the ApiException. A null domain returns a message at once, which keeps callers from
     * dereferencing it.
     */
    private String checkcrpUrechargeconf(CrpUrechargeconfDomain crpUrechargeconfDomain){
        if(null == crpUrechargeconfDomain){
            return "参数为空";
        }
        String info = "";
        if(StringUtils.isBlank(crpUrechargeconfDomain.getTenantCode())){
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * Fills the fields a new record needs before insert: data state 0 when unset, create time only
     * when unset, and modified time always overwritten.
     */
    private void setcrpUrechargeconfDefault(CrpUrechargeconf crpUrechargeconf){
        if(null == crpUrechargeconf){
            return;
        }
        if(null == crpUrechargeconf.getDataState()){
            crpUrechargeconf.setDataState(0);
        }
        // Read once so that create and modified times match when both are set here.
        Date sysDate = this.getSysDate();
        if(null ==crpUrechargeconf.getGmtCreate()){
            crpUrechargeconf.setGmtCreate(sysDate);
        }
        crpUrechargeconf.setGmtModified(sysDate);
        // A blank code is replaced by one from the inherited getNo, scoped by the record's tenant
        // code; savecrpUrechargeconf returns this code to its caller.
        if(StringUtils.isBlank(crpUrechargeconf.getUrechargeConfCode())){
            crpUrechargeconf.setUrechargeConfCode(getNo(null, "CrpUrechargeconf", "crpUrechargeconf", crpUrechargeconf.getTenantCode()));
        }
    }

        private int getcrpUrechargeconfMaxCode(){
        try{
            return this.crpUrechargeconfMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error("service.crp.CrpUrechargeconfServiceImpl.getcrpUrechargeconfMaxCode",e);
            return 0;
        }
    }
    /**
     * The update path touches only the modified time, leaving create time and data state as
     * loaded.
     */
    private void setcrpUrechargeconfUpdataDefault(CrpUrechargeconf crpUrechargeconf){
        if(null == crpUrechargeconf){
            return;
        }
        crpUrechargeconf.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is a silent no-op rather than an error; any mapper exception is rethrown as an
     * ApiException with the cause attached.
     */
    private void savecrpUrechargeconfModel(CrpUrechargeconf crpUrechargeconf) throws ApiException{
        if(null == crpUrechargeconf){
            return ;
        }
        try {
            this.crpUrechargeconfMapper.insert(crpUrechargeconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecrpUrechargeconfModel.ex",e);
        }
    }
    
    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void savecrpUrechargeconfBatchModel(List<CrpUrechargeconf> crpUrechargeconfList) throws ApiException{
        if(null == crpUrechargeconfList || crpUrechargeconfList.isEmpty()){
            return ;
        }
        try {
            this.crpUrechargeconfMapper.insertBatch(crpUrechargeconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecrpUrechargeconfBatchModel.ex",e);
        }
    }

    /**
     * Read failures are logged and turned into null, so callers cannot tell a missing row from a
     * database error.
     */
    private CrpUrechargeconf getcrpUrechargeconfModelById(Integer urechargeConfId){
        if(null == urechargeConfId){
            return null;
        }
        try {
            return this.crpUrechargeconfMapper.selectByPrimaryKey(urechargeConfId);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpUrechargeconfServiceImpl.getcrpUrechargeconfModelById",e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and urechargeConfCode as built by getcrpUrechargeconfByCode; a
     * null or empty map returns null without a query.
     */
    private CrpUrechargeconf getcrpUrechargeconfModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.crpUrechargeconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpUrechargeconfServiceImpl.getcrpUrechargeconfModelByCode",e);
            return null;
        }
    }

    private void delcrpUrechargeconfModelByCode(Map<String, Object> map) throws ApiException{
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=this.crpUrechargeconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delcrpUrechargeconfModelByCode.ex",e);
        }
        // Exactly one row must match the code pair; zero rows and several rows both throw with the
        // .num suffix.
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delcrpUrechargeconfModelByCode.num");
        }
    }

    private void deletecrpUrechargeconfModel(Integer urechargeConfId) throws ApiException{
        if(null == urechargeConfId){
            return ;
        }
        int num=0;
        try {
            num =this.crpUrechargeconfMapper.deleteByPrimaryKey(urechargeConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletecrpUrechargeconfModel.ex",e);
        }
        // Exactly one row must be deleted, so an id with no row yields 0 and throws.
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deletecrpUrechargeconfModel.num");
        }
    }

    private void updatecrpUrechargeconfModel(CrpUrechargeconf crpUrechargeconf) throws ApiException{
        if(null == crpUrechargeconf){
            return;
        }
        int num=0;
        try {
            num =this.crpUrechargeconfMapper.updateByPrimaryKey(crpUrechargeconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatecrpUrechargeconfModel.ex",e);
        }
        // Update by primary key must touch exactly one row, so a record deleted after it was
        // loaded makes this throw.
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updatecrpUrechargeconfModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change from the id, the new state and the expected old
     * state; the mapper call must then change at least one row.
     */
    private void updateStatecrpUrechargeconfModel(Integer urechargeConfId,Integer dataState,Integer oldDataState,
            Map<String,Object> expmap) throws ApiException{
        if(null == urechargeConfId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("urechargeConfId",urechargeConfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap key such as dataState
        // replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num=this.crpUrechargeconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecrpUrechargeconfModel.ex",e);
        }
        // Unlike delete and update, more than one changed row is accepted here; only zero rows
        // fails.
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStatecrpUrechargeconfModel.null");
        }
    }

    /**
     * Works like the id variant but is keyed by tenant and code; a blank code or a null dataState
     * returns without any update or error.
     */
    private void updateStatecrpUrechargeconfModelByCode(String tenantCode,String urechargeConfCode,
            Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException{
        if(StringUtils.isBlank(urechargeConfCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargeConfCode", urechargeConfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num=0;
        try {
            num=this.crpUrechargeconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecrpUrechargeconfModelByCode.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStatecrpUrechargeconfModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given. Throws an
     * ApiException when the copy fails.
     */
    private CrpUrechargeconf makecrpUrechargeconf(CrpUrechargeconfDomain crpUrechargeconfDomain, CrpUrechargeconf crpUrechargeconf) {
        // A null domain yields null, which setcrpUrechargeconfDefault and
        // savecrpUrechargeconfModel both skip.
        if(null == crpUrechargeconfDomain){
            return null;
        }
        if(null == crpUrechargeconf){
            crpUrechargeconf = new CrpUrechargeconf();
        }
        try {
            // Target comes first and source second; in the update path the target is the row just
            // loaded, so the domain values are copied onto that row rather than onto an empty
            // model.
            BeanUtils.copyAllPropertys(crpUrechargeconf, crpUrechargeconfDomain);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpUrechargeconfServiceImpl.makecrpUrechargeconf",e);
            throw new ApiException(SYS_CODE + ".makecrpUrechargeconf.ex",e);
        }
        return crpUrechargeconf;
    }

    private CrpUrechargeconfReDomain makeCrpUrechargeconfReDomain(CrpUrechargeconf crpUrechargeconf) {
        if(null == crpUrechargeconf){
            return null;
        }
        CrpUrechargeconfReDomain reCrpUrechargeconfReDomain = new CrpUrechargeconfReDomain();
        try {
            BeanUtils.copyAllPropertys(reCrpUrechargeconfReDomain, crpUrechargeconf);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpUrechargeconfServiceImpl.makeCrpUrechargeconfReDomain", e);
            return null;
        }
        return reCrpUrechargeconfReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging and filter keys are whatever the
     * mapper reads; failures return null.
     */
    private List<CrpUrechargeconf> querycrpUrechargeconfModelPage(Map<String, Object> map) {
        try {
            return crpUrechargeconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpUrechargeconfServiceImpl.querycrpUrechargeconfModel", e);
            return null;
        }
    }

    /**
     * Count failures are logged and reported as 0.
     */
    private int countcrpUrechargeconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = crpUrechargeconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpUrechargeconfServiceImpl.countcrpUrechargeconf",e);
        }
        return count;
    }
    /**
     * Shared by single and batch save: validate, copy onto a new model, then fill defaults. The
     * error code names savecrpUrechargeconf in both cases.
     */
    private CrpUrechargeconf createCrpUrechargeconf(CrpUrechargeconfDomain crpUrechargeconfDomain) {
        String info = checkcrpUrechargeconf(crpUrechargeconfDomain);
        if(StringUtils.isNotBlank(info)){
            throw new ApiException(SYS_CODE + ".savecrpUrechargeconf.checkcrpUrechargeconf",info);
        }
        CrpUrechargeconf crpUrechargeconf = makecrpUrechargeconf(crpUrechargeconfDomain,null);
        this.setcrpUrechargeconfDefault(crpUrechargeconf);
        return crpUrechargeconf;
    }

    @Override
    public String savecrpUrechargeconf(CrpUrechargeconfDomain crpUrechargeconfDomain) throws ApiException {
        // The returned code is the one the domain carried, or the generated one when the domain
        // left it blank.
        CrpUrechargeconf crpUrechargeconf = createCrpUrechargeconf(crpUrechargeconfDomain);
        this.savecrpUrechargeconfModel(crpUrechargeconf);
        return crpUrechargeconf.getUrechargeConfCode();
    }

	@Override
	public String savecrpUrechargeconfBatch(List<CrpUrechargeconfDomain> crpUrechargeconfDomainList)
			throws ApiException {
		// A null or empty list returns null without touching the database.
		if (null == crpUrechargeconfDomainList || crpUrechargeconfDomainList.isEmpty()) {
            return null;
        }
		List<CrpUrechargeconf> crpUrechargeconfList=new ArrayList<CrpUrechargeconf>();
		String requestFlowCode="";
        // Every item is validated and defaulted before the single batch insert, so one invalid
        // item throws before anything is written.
        for(CrpUrechargeconfDomain crpUrechargeconfDomain:crpUrechargeconfDomainList){
        	CrpUrechargeconf crpUrechargeconf = createCrpUrechargeconf(crpUrechargeconfDomain);
            // Overwritten on each pass, so the method returns only the code of the last item; for
            // items coded A, B and C it returns C.
            requestFlowCode=crpUrechargeconf.getUrechargeConfCode();
        	crpUrechargeconfList.add(crpUrechargeconf);
        }
        savecrpUrechargeconfBatchModel(crpUrechargeconfList);
        return requestFlowCode;
	}
    
    
    @Override
    public void updatecrpUrechargeconfState(Integer urechargeConfId,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
        if(null == urechargeConfId){
            return ;
        }
       // A null dataState is passed on and the helper returns silently, so there is no state
       // change and no error.
       updateStatecrpUrechargeconfModel(urechargeConfId,dataState,oldDataState,map);
    }

    @Override
    public void updatecrpUrechargeconfStateByCode(String tenantCode, String urechargeConfCode,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank here, while the helper itself checks only the configuration
        // code.
        if (StringUtils.isBlank(urechargeConfCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatecrpUrechargeconfModelByCode(tenantCode, urechargeConfCode,dataState,oldDataState,map);
    }

    @Override
    public void updatecrpUrechargeconf(CrpUrechargeconfDomain crpUrechargeconfDomain) throws ApiException {
        // The check also rejects a null domain, which must happen before getUrechargeConfId is
        // called below.
        String info=checkcrpUrechargeconf(crpUrechargeconfDomain);
        if(StringUtils.isNotBlank(info)){
            throw new ApiException(SYS_CODE + ".updatecrpUrechargeconf.checkcrpUrechargeconf",info);
        }
        // A null id makes the lookup return null, so the call fails here with the .null code
        // before the mapper update is reached.
        CrpUrechargeconf oldCrpUrechargeconf=this.getcrpUrechargeconfModelById(crpUrechargeconfDomain.getUrechargeConfId());
        if(null==oldCrpUrechargeconf){
            throw new ApiException(SYS_CODE + ".updatecrpUrechargeconf.null", "数据为空");
        }
        // Domain values are copied onto the loaded row, then the modified time is refreshed, and
        // the update must hit exactly one row.
        CrpUrechargeconf crpUrechargeconf=makecrpUrechargeconf(crpUrechargeconfDomain,oldCrpUrechargeconf);
        setcrpUrechargeconfUpdataDefault(crpUrechargeconf);
        this.updatecrpUrechargeconfModel(crpUrechargeconf);
    }

    @Override
    public CrpUrechargeconf getcrpUrechargeconf(Integer urechargeConfId) {
        if(null == urechargeConfId){
            return null;
        }
        return getcrpUrechargeconfModelById(urechargeConfId);
    }


    @Override
    public void deletecrpUrechargeconf(Integer urechargeConfId) throws ApiException {
        if(null == urechargeConfId){
            return;
        }
        deletecrpUrechargeconfModel(urechargeConfId);
    }


    @Override
    public QueryResult<CrpUrechargeconf> querycrpUrechargeconfPage(Map<String, Object> map) {
        // The same map feeds both the list and the count, and the page object carries only the
        // total record count. A failed list query leaves the list null while the count may still
        // be set.
        List<CrpUrechargeconf> list=querycrpUrechargeconfModelPage(map);
        QueryResult<CrpUrechargeconf> result =new QueryResult<CrpUrechargeconf>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countcrpUrechargeconf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CrpUrechargeconf getcrpUrechargeconfByCode(String tenantCode, String urechargeConfCode) throws ApiException {
        // Returns null for a blank tenant or code, for no match and for a lookup error alike.
        if (StringUtils.isBlank(urechargeConfCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargeConfCode", urechargeConfCode);
        return getcrpUrechargeconfModelByCode(map);
    }

    @Override
    public void deletecrpUrechargeconfByCode(String tenantCode, String urechargeConfCode) throws ApiException {
        // Blank arguments return silently; otherwise exactly one matching row must be deleted or
        // an ApiException is thrown.
        if (StringUtils.isBlank(urechargeConfCode)||StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("urechargeConfCode", urechargeConfCode);
        delcrpUrechargeconfModelByCode(map);
    }

}
