/*
 * Implements the CmCompany service by turning domain objects into CmCompany models and passing
 * them to the injected CmCompanyMapper, which must be set through its setter before any call.
 * Writes follow one path: validate the domain, copy its properties onto a new or loaded model,
 * stamp defaults, then call the mapper and check the affected-row count. Any mapper exception or
 * unexpected count becomes an ApiException whose code starts with SYS_CODE. Reads instead log
 * mapper failures and return null or zero, so a missing row and a failed query look the same to
 * callers.
 */
package com.talvibex.laser.service.uname.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.uname.dao.CmCompanyMapper;
import com.talvibex.laser.service.uname.domain.CmCompanyDomain;
import com.talvibex.laser.service.uname.domain.CmCompanyReDomain;
import com.talvibex.laser.service.uname.model.CmCompany;
import com.talvibex.laser.service.uname.service.CmCompanyService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmCompanyServiceImpl extends BaseServiceImpl implements CmCompanyService {

	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix such as .ex or .num.
	 */
	private static final String SYS_CODE = "ul.CmCompanyServiceImpl";
	
	private CmCompanyMapper cmCompanyMapper;	

	public void setCmCompanyMapper(CmCompanyMapper cmCompanyMapper) {
		this.cmCompanyMapper = cmCompanyMapper;
	}
	/**
	 * Asks the mapper for the system date; on failure it logs and returns null, so
	 * setCmCompanyUpdataDefault then stores a null modification time.
	 */
	private Date getSysDate(){
        try {
            return cmCompanyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }
	
	/**
	 * Returns a fixed message for a null domain; otherwise it returns the accumulated error text,
	 * which is empty when TenantCode is present. Callers treat any non-blank result as a failure,
	 * and TenantCode is the only field checked.
	 */
	private String checkCmCompany(CmCompanyDomain cmCompanyDomain) {
        String  errorMsg = null;
        if(null == cmCompanyDomain){
            return "参数为空";
        }
        StringBuffer sb = new StringBuffer();
        if(StringUtils.isBlank(cmCompanyDomain.getTenantCode())){
            sb.append("TenantCode为空;");
        }
        errorMsg = sb.toString();
        return errorMsg;
    }
	
	private void setCmCompanyDefault(CmCompany cmCompany) {
        if(null == cmCompany){
            return;
        }
    }

    private int getCmCompanyMaxCode() {
        int maxCode = 0;
        try {
            return cmCompanyMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getCmCompanyMaxCode", e);
        }
        return maxCode;
    }
    
    private void setCmCompanyUpdataDefault(CmCompany cmCompany) {
        if(null == cmCompany){
            return;
        }
        cmCompany.setGmtModified(getSysDate());
    }
    
    /**
     * A null model is skipped silently; any mapper exception is rethrown as ApiException with the
     * cause attached.
     */
    private void saveCmCompanyModel(CmCompany cmCompany) throws ApiException{
        if(null == cmCompany){
            return;
        }
        try {
            cmCompanyMapper.insert(cmCompany);;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCmCompanyModel.ex", e);
        }
    }
    
    /**
     * A null or empty list does nothing; otherwise all rows go to the mapper in one insertBatch
     * call, so one failure ends the whole call with an ApiException.
     */
    private void saveCmCompanyBatchModel(List<CmCompany> cmCompanyList) throws ApiException{
        if(null == cmCompanyList || cmCompanyList.isEmpty()){
            return;
        }
        try {
            cmCompanyMapper.insertBatch(cmCompanyList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCmCompanyBatchModel.ex", e);
        }
    }
    
    /**
     * A null id, a missing row and a mapper exception all come back as null; the exception is only
     * logged.
     */
    private CmCompany getCmCompanyModelById(Integer companyId) {
        if(null == companyId){
            return null;
        }
        try {
            return cmCompanyMapper.selectByPrimaryKey(companyId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getCmCompanyModelById", e);
        }
        return null;
    }

    private CmCompany getCmCompanyModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return cmCompanyMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getCmCompanyModelByCode", e);
        }
        return null;
    }
    
    /**
     * Requires exactly one deleted row: 0 rows for an unknown code, or 2 rows for a duplicated
     * code, both throw the .num ApiException. ApiException is thrown here without a throws clause,
     * so it is unchecked.
     */
    private void delCmCompanyModelByCode(Map<String, Object> map)  {
        if(null == map || map.isEmpty()){
            return;
        }
        int delNum = 0;
        try {
            delNum = cmCompanyMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delCmCompanyModelByCode.ex", e);
        }
        if(1 != delNum){
            throw new ApiException(SYS_CODE+".delCmCompanyModelByCode.num");
        }
    }

    /**
     * Follows the same exactly-one-row rule as the delete by code: deleting an id that does not
     * exist throws .num rather than returning quietly.
     */
    private void deleteCmCompanyModel(Integer companyId) throws ApiException {
        if(null == companyId){
            return;
        }
        int delNum = 0;
        try {
            delNum = cmCompanyMapper.deleteByPrimaryKey(companyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteCmCompanyModel.ex", e);
        }
        if(1 != delNum){
            throw new ApiException(SYS_CODE+".deleteCmCompanyModel.num");
        }
    }

    /**
     * Writes the model by primary key and demands exactly one updated row; 0 rows, as when the row
     * vanished after loading, throws .num.
     */
    private void updateCmCompanyModel(CmCompany cmCompany) throws ApiException {
        if(null == cmCompany){
            return;
        }
        int updateNum = 0;
        try {
            updateNum = cmCompanyMapper.updateByPrimaryKey(cmCompany);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCmCompanyModel.ex", e);
        }
        if(1 != updateNum){
            throw new ApiException(SYS_CODE+".updateCmCompanyModel.num");
        }
    }

    /**
     * A null companyId or null dataState returns without touching the database, so a missing
     * target state is silently ignored.
     */
    private void updateStateCmCompanyModel(Integer companyId, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == companyId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("companyId", companyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so its entries win on collision: expmap
        // {dataState: 2} with dataState 1 sends 2 to the mapper.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);            
        }
        int updateNum = 0;
        try {
            updateNum = cmCompanyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCmCompanyModel.ex", e);
        }
        // Unlike the delete and full update, any positive count is accepted here; only 0 updated
        // rows throws .null.
        if(updateNum <= 0){
            throw new ApiException(SYS_CODE+".updateStateCmCompanyModel.null");
        }
    }
    
    private void updateStateCmCompanyModelByCode(String tenantCode, String companyCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        // Only companyCode and dataState are checked here; a blank tenantCode is stopped earlier
        // by updateCmCompanyStateByCode.
        if(StringUtils.isBlank(companyCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("companyCode", companyCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Uses the same merge order as the id variant, so expmap can override tenantCode,
        // companyCode or either state.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);            
        }
        int updateNum = 0;
        try {
            updateNum = cmCompanyMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCmCompanyModelByCode.ex", e);
        }
        if(updateNum <= 0){
            throw new ApiException(SYS_CODE+".updateStateCmCompanyModelByCode.null");
        }
    }
    
    /**
     * When an existing model is passed, domain values are copied onto it, so fields the domain
     * carries overwrite the loaded row. A copy failure raises ApiException.
     */
    private CmCompany makeCmCompany(CmCompanyDomain cmCompanyDomain, CmCompany cmCompany) {
        if(null == cmCompanyDomain){
            return null;
        }
        if(null == cmCompany){
            cmCompany = new CmCompany();
        }
        try {
            BeanUtils.copyAllPropertys(cmCompany, cmCompanyDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCmCompany", e);
            throw new ApiException(SYS_CODE + ".makeCmCompany.ex", e);
        }
        return cmCompany;
    }
    
    private CmCompanyReDomain makeCmCompanyReDomain(CmCompany cmCompany) {
        if(null == cmCompany){
            return null;
        }
        CmCompanyReDomain cmCompanyReDomain = new CmCompanyReDomain();
        try {
            BeanUtils.copyAllPropertys(cmCompanyReDomain, cmCompany);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCmCompanyReDomain", e);
            return null;
        }
        return cmCompanyReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; a failure is logged and yields null, which
     * queryCmCompanyPage then places in the result list.
     */
    private List<CmCompany> queryCmCompanyModelPage(Map<String, Object> map) {
        try {
            return cmCompanyMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryCmCompanyModel", e);
        }
        return null;
    }
    
    /**
     * Returns 0 when the count query fails, so a failed count and an empty match look alike.
     */
    private int countCmCompany(Map<String, Object> map) {
        int count = 0;
        try {
            count = cmCompanyMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCmCompany", e);
        }
        return count;
    }
    
    /**
     * Validation runs before copying; a failed copy raises ApiException.
     */
    private CmCompany createCmCompany(CmCompanyDomain cmCompanyDomain) {
    	String errorMsg = checkCmCompany(cmCompanyDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveCmCompany.checkCmCompany", errorMsg);
        }
        CmCompany cmCompany = this.makeCmCompany(cmCompanyDomain, null);
        this.setCmCompanyDefault(cmCompany);
    	return cmCompany;
    }
    
    @Override
    public String saveCmCompany(CmCompanyDomain cmCompanyDomain) throws ApiException {
    	// createCmCompany throws on invalid input, so nothing is inserted for a domain without
    	// TenantCode.
    	CmCompany cmCompany =createCmCompany(cmCompanyDomain);
        this.saveCmCompanyModel(cmCompany);
        // A failed copy has already raised ApiException before this point.
        return cmCompany.getCompanyCode();
    }
    
    @Override
    public String saveCmCompanyBatch(List<CmCompanyDomain> cmCompanyDomainList) throws ApiException {
        if(null == cmCompanyDomainList || cmCompanyDomainList.isEmpty()){
            return null;
        }
        List<CmCompany> cmCompanyList = new ArrayList<CmCompany>();
        String code = "";
        // Every domain is validated and copied before any insert, so one invalid element throws
        // and nothing from the list is written.
        for(CmCompanyDomain cmCompanyDomain : cmCompanyDomainList){
        	CmCompany cmCompany=createCmCompany(cmCompanyDomain);
        	// Overwritten on each pass, so the returned code is that of the last element: for [A,
        	// B, C] it is C's companyCode.
        	code=cmCompany.getCompanyCode();
            cmCompanyList.add(cmCompany);
        }
        this.saveCmCompanyBatchModel(cmCompanyList);
        return code;
    }
    @Override
    public void updateCmCompanyState(Integer companyId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly; a null dataState is dropped later in
        // updateStateCmCompanyModel.
        if(null == companyId){
            return;
        }
        this.updateStateCmCompanyModel(companyId, dataState, oldDataState,map);
    }
    @Override
    public void updateCmCompanyStateByCode(String tenantCode,String companyCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank, otherwise the call does nothing.
        if(StringUtils.isBlank(companyCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateCmCompanyModelByCode(tenantCode,companyCode, dataState, oldDataState,map);
    }
    
    @Override
    public void updateCmCompany(CmCompanyDomain cmCompanyDomain) throws ApiException {
        String errorMsg = checkCmCompany(cmCompanyDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateCmCompany.checkCmCompany", errorMsg);
        }
        // Loads the current row by the domain's companyId; a null id or a missing row yields null
        // and the .null ApiException, so an update never inserts.
        CmCompany oldCmCompany = this.getCmCompanyModelById(cmCompanyDomain.getCompanyId());
        if(null == oldCmCompany){
            throw new ApiException(SYS_CODE+".updateCmCompany.null","数据为空");        
        }
        // Domain values are copied over the loaded row, then gmtModified is restamped from
        // getSysDate before the write.
        CmCompany cmCompany = this.makeCmCompany(cmCompanyDomain, oldCmCompany);
        this.setCmCompanyUpdataDefault(cmCompany);
        this.updateCmCompanyModel(cmCompany);
    }
    @Override
    public CmCompany getCmCompany(Integer companyId) {
        if(null == companyId){
            return null;
        }
        return this.getCmCompanyModelById(companyId);
    }
    @Override
    public void deleteCmCompany(Integer companyId) throws ApiException {
        if(null == companyId){
            return;
        }
        this.deleteCmCompanyModel(companyId);
    }
    @Override
    public QueryResult<CmCompany> queryCmCompanyPage(Map<String, Object> map) {
        // List and count are two separate mapper calls on the same map, and only the record count
        // is filled into PageTools, so rows changing between the calls can make the count differ
        // from the list.
        List<CmCompany> list = this.queryCmCompanyModelPage(map);
        QueryResult<CmCompany> result = new QueryResult<CmCompany>();
        PageTools pt=new PageTools();
        pt.setRecordCount(countCmCompany(map));
        result.setPageTools(pt);
        result.setList(list);

        return result;
    }
    @Override
    public CmCompany getCmCompanyByCode(String tenantCode, String companyCode) throws ApiException {
        // A blank tenantCode or companyCode returns null, the same result as a row that does not
        // exist.
        if(StringUtils.isBlank(companyCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("companyCode", companyCode);
        return getCmCompanyModelByCode(map);
    }
    @Override
    public void deleteCmCompanyByCode(String tenantCode, String companyCode) throws ApiException {
        // Blank codes return silently, but a valid pair that matches no row throws from
        // delCmCompanyModelByCode.
        if(StringUtils.isBlank(companyCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("companyCode", companyCode);
        delCmCompanyModelByCode(map);
    }
	
}
