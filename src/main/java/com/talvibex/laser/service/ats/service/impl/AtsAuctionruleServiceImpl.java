/*
 * Persists and reads auction rules for a tenant by moving data between the inbound domain object,
 * the stored model and the mapper. Saves run validation, then property copy, then defaults such as
 * state, timestamps and a generated code, then an insert. Updates load the existing row by id,
 * overlay the domain's properties, refresh the modified time and require exactly one affected row.
 * Reads and the paged query log mapper errors and return null or zero, while writes wrap them in
 * ApiException. State changes and deletes go by id, or by tenant code plus rule code, with the
 * same parameter map shape.
 */
package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionruleMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionruleDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionruleReDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionrule;
import com.talvibex.laser.service.ats.service.AtsAuctionruleService;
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

public class AtsAuctionruleServiceImpl extends BaseServiceImpl implements AtsAuctionruleService{
    /**
     * Prefix for log entries and exception codes raised here, built on the base class code so each
     * message names this service and method.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE+".AtAuctionruleServiceImpl";
    /**
     * Injected through the setter below; every read and write goes through this mapper, so it must
     * be set before any public method is called.
     */
    private AtsAuctionruleMapper atsAuctionruleMapper;
	public void setAtsAuctionruleMapper(AtsAuctionruleMapper atsAuctionruleMapper) {
        this.atsAuctionruleMapper = atsAuctionruleMapper;
    }
    /**
     * Asks the mapper for the current date, so stamps come from the mapper's source rather than
     * the JVM clock; a failure is logged and yields null.
     */
    private Date getSysDate() {
        try {
            return this.atsAuctionruleMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the input is usable, otherwise a non-blank message. Callers
     * treat any non-blank result as a rejection, so a null domain or a blank tenant code stops the
     * operation before any copy or database call.
     */
    private String checkatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) {
        String result = "";
        if(null == atAuctionruleDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(atAuctionruleDomain.getTenantCode())){
            return result+"TenantCode为空;";
        }
        return result;
    }
    /**
     * Fills defaults on a model about to be inserted; fields the caller supplied are kept, except
     * the modified time.
     */
    private void setatAuctionruleDefault(AtSingleAuctionrule atAuctionrule) {
        if (null == atAuctionrule) {
            return;
        }
        // A missing state becomes 0, so a new rule always has a defined starting state.
        if (null == atAuctionrule.getDataState()) {
            atAuctionrule.setDataState(0);
        }
        // One date is fetched and shared, so on a fresh row create and modified times are equal.
        Date sysDate = this.getSysDate();
        if (null == atAuctionrule.getGmtCreate()) {
            atAuctionrule.setGmtCreate(sysDate);
        }
        atAuctionrule.setGmtModified(sysDate);
        // A rule code is generated only when none was given, using the inherited getNo with the
        // tenant code, so callers may supply their own code.
        if(StringUtils.isBlank(atAuctionrule.getAuctionruleCode())){
            atAuctionrule.setAuctionruleCode(this.getNo(null, "AtAuctionrule", "atAuctionrule", atAuctionrule.getTenantCode()));
        }
    }
    /**
     * 取出编号的最大值
     */
    private int getatAuctionruleMaxCode() {
        int code = 0;
        try {
            return this.atsAuctionruleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionruleMaxCode", e);
            return code;
        }
    }
    /**
     * Update path only touches the modified time; create time and state stay as loaded.
     */
    private void setatAuctionruleUpdataDefault(AtSingleAuctionrule atAuctionrule) {
        if (null == atAuctionrule) {
            return;
        }
        atAuctionrule.setGmtModified(this.getSysDate());
    }
    /**
     * Null input is a silent no-op; any mapper failure becomes an ApiException carrying the cause.
     */
    private void saveatAuctionruleModel(AtSingleAuctionrule atAuctionrule) throws ApiException {
        if (null == atAuctionrule) {
            return;
        }
        try {
        	this.atsAuctionruleMapper.insert(atAuctionrule);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveatAuctionruleModel.ex", e);
        }
    }
    /**
     * Inserts the whole list in one mapper call; an empty or null list inserts nothing.
     */
    private void saveatAuctionruleBatchModel(List<AtSingleAuctionrule> atAuctionruleList) throws ApiException {
        if (null == atAuctionruleList || atAuctionruleList.isEmpty()) {
            return;
        }
        try {
        	this.atsAuctionruleMapper.insertBatch(atAuctionruleList);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveatAuctionruleBatchModel.ex", e);
        }
    }
    /**
     * Lookup by primary key that never throws: a null id, no row, or a mapper error all give null,
     * with errors only logged.
     */
    private AtSingleAuctionrule getatAuctionruleModelById(Integer auctionruleId) {
        if(null == auctionruleId){
            return null;
        }
        AtSingleAuctionrule reAtAuctionrule = null;
        try {
            reAtAuctionrule = atsAuctionruleMapper.selectByPrimaryKey(auctionruleId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionruleModelById", e);
            return null;
        }
        return reAtAuctionrule;
    }
    /**
     * The map carries tenantCode and auctionruleCode from the public caller; a null or empty map
     * returns null without a query.
     */
    private AtSingleAuctionrule getatAuctionruleModelByCode(Map<String,Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return atsAuctionruleMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionruleModelByCode", e);
            return null;
        }
    }
    private void delatAuctionruleModelByCode(Map<String,Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = atsAuctionruleMapper.delByCode(paramMap);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".delatAuctionruleModelByCode.ex", e);
        }
        // Anything other than one deleted row is an error, so a code matching no rule, or several
        // rules, fails the call.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delatAuctionruleModelByCode.num" );
        }
    }
    /**
     * Same contract as the code-based delete: null id is ignored, zero or multiple deleted rows
     * throw.
     */
    private void deleteatAuctionruleModel(Integer auctionruleId) throws ApiException {
        if (null == auctionruleId) {
            return;
        }
        int rows = 0;
        try {
            rows = atsAuctionruleMapper.deleteByPrimaryKey(auctionruleId);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".deleteatAuctionruleModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteatAuctionruleModel.num" );
        }
    }
    /**
     * The full model is written back by key and exactly one row must change, so a row removed
     * since loading causes an ApiException.
     */
    private void updateatAuctionruleModel(AtSingleAuctionrule atAuctionrule) throws ApiException {
        if (null == atAuctionrule) {
            return;
        }
        int rows = 0;
        try {
            rows = atsAuctionruleMapper.updateByPrimaryKey(atAuctionrule);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateatAuctionruleModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateatAuctionruleModel.num");
        }
    }
    /**
     * Builds the mapper parameters from the id, new state and expected old state. Entries from
     * paramMap are added last, so a caller key with the same name replaces the fixed ones.
     */
    private void updateStateatAuctionruleModel(Integer auctionruleId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if (null == auctionruleId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("auctionruleId", auctionruleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.atsAuctionruleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateStateatAuctionruleModel.ex", e);
        }
        // Unlike the key-based update, any positive count is accepted; only zero changed rows
        // fails, for example when the row's state is no longer the expected old state.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionruleModel.null" );
        }
    }
    /**
     * Code-based twin of the state change above; the tenant code is passed through even when null,
     * but a blank rule code or null state makes the call do nothing.
     */
    private void updateStateatAuctionruleModelByCode(String tenantCode, String auctionruleCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(auctionruleCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionruleCode", auctionruleCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.atsAuctionruleMapper.updateStateByCode(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateStateatAuctionruleModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionruleModelByCode.null" );
        }
    }
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * a copy failure is logged and returns null.
     */
    private AtSingleAuctionrule makeatAuctionrule(AtAuctionruleDomain atAuctionruleDomain, AtSingleAuctionrule atAuctionrule) {
        if (null == atAuctionruleDomain) {
            return null;
        }
        if(null == atAuctionrule){
            atAuctionrule = new AtSingleAuctionrule();
        }
        try {
            BeanUtils.copyAllPropertys(atAuctionrule, atAuctionruleDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeatAuctionrule", e);
            return null;
        }
        return atAuctionrule;
    }

    /**
     * Reverse copy from the stored model into a return domain object, with the same
     * null-on-failure rule.
     */
    private AtAuctionruleReDomain makeAtAuctionruleReDomain(AtSingleAuctionrule atAuctionrule) {
        if (null == atAuctionrule) {
            return null;
        }
        AtAuctionruleReDomain reAtAuctionruleDomain = new AtAuctionruleReDomain();
        try {
            BeanUtils.copyAllPropertys(reAtAuctionruleDomain, atAuctionrule);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAtAuctionruleReDomain", e);
            return null;
        }
        return reAtAuctionruleDomain;
    }

    /**
     * The same map drives both this query and the count, so filter and paging keys must be valid
     * for both; a failure gives a null list.
     */
    private List<AtSingleAuctionrule> queryatAuctionruleModelPage(Map<String,Object> map) {
        try {
            return atsAuctionruleMapper.query(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryatAuctionruleModel", e);
            return null;
        }
    }
    /**
     * Returns 0 on mapper failure, so a failed count looks like an empty result rather than an
     * error.
     */
    private int countatAuctionrule(Map<String,Object> map) {
        int count = 0;
        try {
            count = atsAuctionruleMapper.count(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countatAuctionrule", e);
        }
        return count;
    }
    /**
     * Shared by single and batch save: validate first, then copy, then apply defaults.
     */
    private AtSingleAuctionrule createAtAuctionrule(AtAuctionruleDomain atAuctionruleDomain){
        String checkStr = this.checkatAuctionrule(atAuctionruleDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveatAuctionrule.checkatAuctionrule", checkStr);
        }
        AtSingleAuctionrule atAuctionrule = makeatAuctionrule(atAuctionruleDomain,null);
        this.setatAuctionruleDefault(atAuctionrule);
        return atAuctionrule;
    }
    /**
     * Returns the rule code, which is either the caller's or the generated one.
     */
    public String saveatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) throws ApiException {
        AtSingleAuctionrule atAuctionrule = createAtAuctionrule(atAuctionruleDomain);
        this.saveatAuctionruleModel(atAuctionrule);
        return  atAuctionrule.getAuctionruleCode();
    }

    /**
     * Every domain is validated and converted before the single batch insert, so one invalid item
     * throws before any row is written.
     */
    public String saveatAuctionruleBatch(List<AtAuctionruleDomain> atAuctionruleDomainList) throws ApiException {
        if(null == atAuctionruleDomainList || atAuctionruleDomainList.isEmpty()){
            return null;
        }
        List<AtSingleAuctionrule> atAuctionruleList = new ArrayList<AtSingleAuctionrule>();
        AtSingleAuctionrule atAuctionrule;
        String atAuctionruleCode = "";
        for(AtAuctionruleDomain atAuctionruleDomain:atAuctionruleDomainList){
            atAuctionrule = this.createAtAuctionrule(atAuctionruleDomain);
            atAuctionruleCode = atAuctionrule.getAuctionruleCode();
            atAuctionruleList.add(atAuctionrule);
        }
        this.saveatAuctionruleBatchModel(atAuctionruleList);
        // Only the code of the last item in the list is returned; the other generated codes are
        // not reported back.
        return atAuctionruleCode;
    }

    public void updateatAuctionruleState(Integer auctionruleId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        this.updateStateatAuctionruleModel(auctionruleId, dataState, oldDataState, paramMap);
    }

    public void updateatAuctionruleStateByCode(String tenantCode, String auctionruleCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        this.updateStateatAuctionruleModelByCode(tenantCode,auctionruleCode, dataState, oldDataState,paramMap);
    }

    /**
     * Validation here only checks the tenant code; the id used to find the row comes from the same
     * domain object.
     */
    public void updateatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) throws ApiException {
        String checkStr = this.checkatAuctionrule(atAuctionruleDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateatAuctionrule.checkatAuctionrule", checkStr);
        }
        // A missing id or an unknown id both end up here as null and raise the same ApiException.
        AtSingleAuctionrule atAuctionrulet = this.getatAuctionruleModelById(atAuctionruleDomain.getAuctionruleId());
        if(null == atAuctionrulet){
            throw new ApiException(SYS_CODE+".updateatAuctionrule.null", "数据为空");
        }
        // The loaded row is the copy target, so the domain's values are written onto the current
        // database values before the update.
        AtSingleAuctionrule atAuctionrule = makeatAuctionrule(atAuctionruleDomain,atAuctionrulet);
        this.setatAuctionruleUpdataDefault(atAuctionrule);
        this.updateatAuctionruleModel(atAuctionrule);
    }

    public AtSingleAuctionrule getatAuctionrule(Integer auctionruleId) {
        return this.getatAuctionruleModelById(auctionruleId);
    }

    public void deleteatAuctionrule(Integer auctionruleId) throws ApiException {
         this.deleteatAuctionruleModel(auctionruleId);
    }

    /**
     * Record count is set on the page tools alongside the list; on failure the list may be null
     * while the count reads 0.
     */
    public QueryResult<AtSingleAuctionrule> queryatAuctionrulePage(Map<String,Object> map) {
        List<AtSingleAuctionrule> list = this.queryatAuctionruleModelPage(map);
        QueryResult<AtSingleAuctionrule> result = new QueryResult<AtSingleAuctionrule>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countatAuctionrule(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys go into the map even if null; with a non-empty map the lookup always reaches the
     * mapper.
     */
    public AtSingleAuctionrule getatAuctionruleByCode(String tenantCode, String auctionruleCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionruleCode", auctionruleCode);
        return this.getatAuctionruleModelByCode(paramMap);
    }

    /**
     * Builds the same two-key map as the code lookup and requires exactly one deleted row.
     */
    public void deleteatAuctionruleByCode(String tenantCode, String auctionruleCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionruleCode", auctionruleCode);
        this.delatAuctionruleModelByCode(paramMap);
    }

}
