/*
 * Creates, reads, updates and deletes auction enrolments and their files through two mappers, and
 * runs the enrolment's qualification and deposit audits and the deposit release against a third
 * mapper for deposit rows. Saves and updates follow one path: a check that only demands a tenant
 * code, a bean copy from the domain object onto a model, defaults from the database clock and a
 * generated code, and then one mapper call. The private lookup and query helpers log a mapper
 * failure and return null or zero. The private write helpers wrap a failure in an ApiException
 * whose code is SYS_CODE, the method name and ".ex", and they report a wrong row count with ".num"
 * or ".null". All three mapper setters must be called before use; apart from the mappers, the
 * instance keeps no state between calls.
 */
package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionEnrollMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionEnrollfileMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctiondtMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionEnrollDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionEnrollfileDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionEnroll;
import com.talvibex.laser.service.ats.model.AtSingleAuctionEnrollfile;
import com.talvibex.laser.service.ats.model.AtSingleAuctiondt;
import com.talvibex.laser.service.ats.service.AtsAuctionEnrollService;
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
import java.util.Objects;

/**
 * Enrolments of a single auction (a member's entry, its qualification state auctionEnrollQstate and its
 * deposit state auctionEnrollDstate, 1 = passed) and their files.
 */
public class AtsAuctionEnrollServiceImpl extends BaseServiceImpl implements AtsAuctionEnrollService {
    /**
     * Prefix of every error code and log tag in this class, for example SYS_CODE +
     * ".updateAuctionEnrollAuditQstate.num"; changing this string changes all of them.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".AtsAuctionEnrollServiceImpl";
    /**
     * Injected through the setters below; each mapper stays null until its setter runs, and the
     * methods here use the mappers without a null check.
     */
    private AtsAuctionEnrollMapper atsAuctionEnrollMapper;
    private AtsAuctionEnrollfileMapper atsAuctionEnrollfileMapper;
    private AtsAuctiondtMapper atsAuctiondtMapper;

    public void setAtsAuctionEnrollMapper(AtsAuctionEnrollMapper atsAuctionEnrollMapper) {
        this.atsAuctionEnrollMapper = atsAuctionEnrollMapper;
    }

    public void setAtsAuctionEnrollfileMapper(AtsAuctionEnrollfileMapper atsAuctionEnrollfileMapper) {
        this.atsAuctionEnrollfileMapper = atsAuctionEnrollfileMapper;
    }

    public void setAtsAuctiondtMapper(AtsAuctiondtMapper atsAuctiondtMapper) {
        this.atsAuctiondtMapper = atsAuctiondtMapper;
    }

    /**
     * Takes the time from the database through selectSysDate, not from the JVM clock. On any
     * mapper failure it logs and returns null, so callers may then write null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.atsAuctionEnrollMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "" when the domain is usable and a non-blank message otherwise, and callers test the
     * result with isNotBlank. Only a null domain and a blank tenant code are rejected; the null
     * test comes first, so a null domain never reaches the tenant test.
     */
    private String checkatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) {
        String result = "";
        if(null == atAuctionEnrollDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(atAuctionEnrollDomain.getTenantCode())){
            return result+"TenantCode为空;";
        }
        return result;
    }
    /**
     * Fills in what the caller left empty: dataState becomes 0 when null, gmtCreate is set when
     * null, and a code is generated when blank; gmtModified is always overwritten. Both timestamps
     * come from one getSysDate call, so a row that arrives without gmtCreate gets equal created
     * and modified times, or two nulls if the clock query failed.
     */
    private void setatAuctionEnrollDefault(AtSingleAuctionEnroll atAuctionEnroll) {
        if (null == atAuctionEnroll) {
            return;
        }
        if (null == atAuctionEnroll.getDataState()) {
            atAuctionEnroll.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == atAuctionEnroll.getGmtCreate()) {
            atAuctionEnroll.setGmtCreate(sysDate);
        }
        atAuctionEnroll.setGmtModified(sysDate);
        // A code the caller supplied is kept as it is, and no duplicate check is made here; getNo
        // from the base class is given the type names and the row's tenant code.
        if(StringUtils.isBlank(atAuctionEnroll.getAuctionEnrollCode())){
            atAuctionEnroll.setAuctionEnrollCode(this.getNo(null, "AtSingleAuctionEnroll", "atAuctionEnroll", atAuctionEnroll.getTenantCode()));
        }
    }
    /**
     * Refreshes only gmtModified; dataState, gmtCreate and the code keep whatever the copy from
     * the domain left in them.
     */
    private void setatAuctionEnrollUpdataDefault(AtSingleAuctionEnroll atAuctionEnroll) {
        if (null == atAuctionEnroll) {
            return;
        }
        atAuctionEnroll.setGmtModified(this.getSysDate());
    }
    /**
     * A null model is ignored silently, and the row count of the insert is not checked, unlike the
     * update and delete helpers below.
     */
    private void saveatAuctionEnrollModel(AtSingleAuctionEnroll atAuctionEnroll) throws ApiException {
        if (null == atAuctionEnroll) {
            return;
        }
        try {
        	this.atsAuctionEnrollMapper.insert(atAuctionEnroll);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveatAuctionEnrollModel.ex", e);
        }
    }
    /**
     * Sends the whole list in one insertBatch call. A null or empty list does nothing, and one
     * mapper exception fails the whole call as a single ApiException.
     */
    private void saveatAuctionEnrollBatchModel(List<AtSingleAuctionEnroll> atAuctionEnrollList) throws ApiException {
        if (null == atAuctionEnrollList || atAuctionEnrollList.isEmpty()) {
            return;
        }
        try {
        	this.atsAuctionEnrollMapper.insertBatch(atAuctionEnrollList);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveatAuctionEnrollBatchModel.ex", e);
        }
    }
    /**
     * Returns null for a null id, for a missing row, and for a mapper failure (which is logged),
     * so a caller cannot tell these cases apart.
     */
    private AtSingleAuctionEnroll getatAuctionEnrollModelById(Integer auctionEnrollId) {
        if(null == auctionEnrollId){
            return null;
        }
        AtSingleAuctionEnroll reAtAuctionEnroll = null;
        try {
            reAtAuctionEnroll = atsAuctionEnrollMapper.selectByPrimaryKey(auctionEnrollId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionEnrollModelById", e);
            return null;
        }
        return reAtAuctionEnroll;
    }
    /**
     * A null or empty map returns null. The public caller always puts in both the tenantCode and
     * auctionEnrollCode keys, even with null values, so its map always reaches the mapper.
     */
    private AtSingleAuctionEnroll getatAuctionEnrollModelByCode(Map<String,Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return atsAuctionEnrollMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionEnrollModelByCode", e);
            return null;
        }
    }
    /**
     * Demands that exactly one row is deleted: 0 rows (no match) or 2 rows (a code shared by two
     * rows) both throw ".num". ApiException is unchecked, since this method throws it without a
     * throws clause.
     */
    private void delatAuctionEnrollModelByCode(Map<String,Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = atsAuctionEnrollMapper.delByCode(paramMap);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".delatAuctionEnrollModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delatAuctionEnrollModelByCode.num" );
        }
    }
    /**
     * A null id is ignored. Otherwise exactly one deleted row is required, so deleting the same id
     * twice throws ".num" on the second call.
     */
    private void deleteatAuctionEnrollModel(Integer auctionEnrollId) throws ApiException {
        if (null == auctionEnrollId) {
            return;
        }
        int rows = 0;
        try {
            rows = atsAuctionEnrollMapper.deleteByPrimaryKey(auctionEnrollId);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".deleteatAuctionEnrollModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteatAuctionEnrollModel.num" );
        }
    }
    /**
     * Writes the whole model by its auctionEnrollId and requires exactly one affected row; 0 or 2
     * rows throw ".num".
     */
    private void updateatAuctionEnrollModel(AtSingleAuctionEnroll atAuctionEnroll) throws ApiException {
        if (null == atAuctionEnroll) {
            return;
        }
        int rows = 0;
        try {
            rows = atsAuctionEnrollMapper.updateByPrimaryKey(atAuctionEnroll);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateatAuctionEnrollModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateatAuctionEnrollModel.num");
        }
    }
    /**
     * Sends the id, the new dataState and oldDataState to updateStateByPrimaryKey, and returns
     * without a call when the id or the new state is null. Any row count above zero passes, and
     * zero rows throws ".null".
     */
    private void updateStateatAuctionEnrollModel(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if (null == auctionEnrollId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("auctionEnrollId", auctionEnrollId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged after the fixed keys, so an entry such as dataState=3 in it replaces
        // the dataState argument; updateAuditState below merges in the opposite order.
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.atsAuctionEnrollMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollModel.null" );
        }
    }
    /**
     * Works the same way as the id version, keyed on tenantCode and auctionEnrollCode. A blank
     * code or a null state returns without a call, while a null tenantCode is passed on as null.
     */
    private void updateStateatAuctionEnrollModelByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(auctionEnrollCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollCode", auctionEnrollCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id version, paramMap entries replace any fixed keys of the same name.
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.atsAuctionEnrollMapper.updateStateByCode(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollModelByCode.null" );
        }
    }
    /**
     * Copies every domain property onto the given model, or onto a new one when none is given, and
     * returns that model; the first argument of copyAllPropertys is the target. A copy failure is
     * logged and gives null instead of throwing.
     */
    private AtSingleAuctionEnroll makeatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain, AtSingleAuctionEnroll atAuctionEnroll) {
        if (null == atAuctionEnrollDomain) {
            return null;
        }
        if(null == atAuctionEnroll){
            atAuctionEnroll = new AtSingleAuctionEnroll();
        }
        try {
            BeanUtils.copyAllPropertys(atAuctionEnroll, atAuctionEnrollDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeatAuctionEnroll", e);
            return null;
        }
        return atAuctionEnroll;
    }

    /**
     * Copies a model into a new return domain, and gives null for a null model or a failed copy.
     */
    private AtAuctionEnrollReDomain makeAtAuctionEnrollReDomain(AtSingleAuctionEnroll atAuctionEnroll) {
        if (null == atAuctionEnroll) {
            return null;
        }
        AtAuctionEnrollReDomain reAtAuctionEnrollDomain = new AtAuctionEnrollReDomain();
        try {
            BeanUtils.copyAllPropertys(reAtAuctionEnrollDomain, atAuctionEnroll);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAtAuctionEnrollReDomain", e);
            return null;
        }
        return reAtAuctionEnrollDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so the paging and filter keys are whatever
     * the mapper's statement reads; a failure is logged and gives null.
     */
    private List<AtSingleAuctionEnroll> queryatAuctionEnrollModelPage(Map<String,Object> map) {
        try {
            return atsAuctionEnrollMapper.query(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryatAuctionEnrollModel", e);
            return null;
        }
    }
    /**
     * Returns 0 on a mapper failure, so a failed count looks the same as an empty result.
     */
    private int countatAuctionEnroll(Map<String,Object> map) {
        int count = 0;
        try {
            count = atsAuctionEnrollMapper.count(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countatAuctionEnroll", e);
        }
        return count;
    }
    /**
     * Validates, copies and sets defaults for one domain without touching the database. A failed
     * check throws with the check's message, and the error code names saveatAuctionEnroll even
     * when the batch save is the caller.
     */
    private AtSingleAuctionEnroll createAtAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain){
        String checkStr = this.checkatAuctionEnroll(atAuctionEnrollDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveatAuctionEnroll.checkatAuctionEnroll", checkStr);
        }
        AtSingleAuctionEnroll atAuctionEnroll = makeatAuctionEnroll(atAuctionEnrollDomain,null);
        this.setatAuctionEnrollDefault(atAuctionEnroll);
        return atAuctionEnroll;
    }
    /**
     * Returns the code of the inserted row, which is either the caller's code or the one
     * setatAuctionEnrollDefault generated.
     */
    public String saveatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) throws ApiException {
        AtSingleAuctionEnroll atAuctionEnroll = createAtAuctionEnroll(atAuctionEnrollDomain);
        this.saveatAuctionEnrollModel(atAuctionEnroll);
        return  atAuctionEnroll.getAuctionEnrollCode();
    }
    /**
     * Builds and checks every model before inserting any, so one bad domain in the list means
     * nothing is inserted. Only the last element's code is returned; for three domains it is the
     * third row's code. A null or empty list returns null.
     */
    public String saveatAuctionEnrollBatch(List<AtAuctionEnrollDomain> atAuctionEnrollDomainList) throws ApiException {
        if(null == atAuctionEnrollDomainList || atAuctionEnrollDomainList.isEmpty()){
            return null;
        }
        List<AtSingleAuctionEnroll> atAuctionEnrollList = new ArrayList<AtSingleAuctionEnroll>();
        AtSingleAuctionEnroll atAuctionEnroll;
        String atAuctionEnrollCode = "";
        for(AtAuctionEnrollDomain atAuctionEnrollDomain:atAuctionEnrollDomainList){
            atAuctionEnroll = this.createAtAuctionEnroll(atAuctionEnrollDomain);
            atAuctionEnrollCode = atAuctionEnroll.getAuctionEnrollCode();
            atAuctionEnrollList.add(atAuctionEnroll);
        }
        this.saveatAuctionEnrollBatchModel(atAuctionEnrollList);
        return atAuctionEnrollCode;
    }

    /**
     * Follows the rules of updateStateatAuctionEnrollModel: a null id or state is a silent no-op,
     * and zero affected rows throws.
     */
    public void updateatAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        this.updateStateatAuctionEnrollModel(auctionEnrollId, dataState, oldDataState, paramMap);
    }

    public void updateatAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        this.updateStateatAuctionEnrollModelByCode(tenantCode,auctionEnrollCode, dataState, oldDataState,paramMap);
    }

    /**
     * Checks the domain, loads the stored row by its auctionEnrollId, copies the domain onto it,
     * refreshes gmtModified and writes it back. A null id, a missing row and a failed lookup all
     * end in ".null", because getatAuctionEnrollModelById returns null for each of them.
     */
    public void updateatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) throws ApiException {
        String checkStr = this.checkatAuctionEnroll(atAuctionEnrollDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateatAuctionEnroll.checkatAuctionEnroll", checkStr);
        }
        AtSingleAuctionEnroll atAuctionEnrollt = this.getatAuctionEnrollModelById(atAuctionEnrollDomain.getAuctionEnrollId());
        if(null == atAuctionEnrollt){
            throw new ApiException(SYS_CODE+".updateatAuctionEnroll.null", "数据为空");
        }
        // The loaded row is the copy target, so any property the copy leaves untouched keeps its
        // stored value.
        AtSingleAuctionEnroll atAuctionEnroll = makeatAuctionEnroll(atAuctionEnrollDomain,atAuctionEnrollt);
        this.setatAuctionEnrollUpdataDefault(atAuctionEnroll);
        this.updateatAuctionEnrollModel(atAuctionEnroll);
    }

    public AtSingleAuctionEnroll getatAuctionEnroll(Integer auctionEnrollId) {
        return this.getatAuctionEnrollModelById(auctionEnrollId);
    }

    /**
     * A null id does nothing; an id with no row throws ".num".
     */
    public void deleteatAuctionEnroll(Integer auctionEnrollId) throws ApiException {
         this.deleteatAuctionEnrollModel(auctionEnrollId);
    }
    /**
     * Runs the list query and the count with the same map, and the count becomes recordCount in a
     * new PageTools. A failed query gives an empty list with the count still set, and an element
     * whose copy fails is added as null.
     */
    public QueryResult<AtAuctionEnrollReDomain> queryatAuctionEnrollPage(Map<String,Object> map) {
        List<AtSingleAuctionEnroll> list = this.queryatAuctionEnrollModelPage(map);
        QueryResult<AtAuctionEnrollReDomain> result = new QueryResult<AtAuctionEnrollReDomain>();
        List<AtAuctionEnrollReDomain> reList = new ArrayList<AtAuctionEnrollReDomain>();
        if (null != list) {
            for (AtSingleAuctionEnroll atAuctionEnroll : list) {
                reList.add(makeAtAuctionEnrollReDomain(atAuctionEnroll));
            }
        }
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countatAuctionEnroll(map));
        result.setPageTools(pageTools);
        result.setList(reList);
        return result;
    }

    /**
     * Does not null-check its arguments; the map always holds two keys, so even null values are
     * sent to the mapper.
     */
    public AtSingleAuctionEnroll getatAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionEnrollCode", auctionEnrollCode);
        return this.getatAuctionEnrollModelByCode(paramMap);
    }

    /**
     * Requires exactly one row to match the tenant and code, and otherwise throws ".num".
     */
    public void deleteatAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionEnrollCode", auctionEnrollCode);
        this.delatAuctionEnrollModelByCode(paramMap);
    }


    /**
     * Same rule as checkatAuctionEnroll: a null domain or a blank tenant code gives a non-blank
     * message, and anything else gives "".
     */
    private String checkatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain) {
        String result = "";
        if(null == atAuctionEnrollfileDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(atAuctionEnrollfileDomain.getTenantCode())){
            return result+"TenantCode为空;";
        }
        return result;
    }
    /**
     * Mirrors setatAuctionEnrollDefault for file rows: dataState becomes 0 and gmtCreate is set
     * when null, gmtModified is always set, and a code is generated with the file type names when
     * blank.
     */
    private void setatAuctionEnrollfileDefault(AtSingleAuctionEnrollfile atAuctionEnrollfile) {
        if (null == atAuctionEnrollfile) {
            return;
        }
        if (null == atAuctionEnrollfile.getDataState()) {
            atAuctionEnrollfile.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == atAuctionEnrollfile.getGmtCreate()) {
            atAuctionEnrollfile.setGmtCreate(sysDate);
        }
        atAuctionEnrollfile.setGmtModified(sysDate);
        if(StringUtils.isBlank(atAuctionEnrollfile.getAuctionEnrollfileCode())){
            atAuctionEnrollfile.setAuctionEnrollfileCode(this.getNo(null, "AtSingleAuctionEnrollfile", "atAuctionEnrollfile", atAuctionEnrollfile.getTenantCode()));
        }
    }
    /**
     * Refreshes only gmtModified.
     */
    private void setatAuctionEnrollfileUpdataDefault(AtSingleAuctionEnrollfile atAuctionEnrollfile) {
        if (null == atAuctionEnrollfile) {
            return;
        }
        atAuctionEnrollfile.setGmtModified(this.getSysDate());
    }
    /**
     * A null model is ignored, and the row count of the insert is not checked.
     */
    private void saveatAuctionEnrollfileModel(AtSingleAuctionEnrollfile atAuctionEnrollfile) throws ApiException {
        if (null == atAuctionEnrollfile) {
            return;
        }
        try {
        	this.atsAuctionEnrollfileMapper.insert(atAuctionEnrollfile);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveatAuctionEnrollfileModel.ex", e);
        }
    }
    /**
     * One insertBatch call for the whole list; a null or empty list does nothing.
     */
    private void saveatAuctionEnrollfileBatchModel(List<AtSingleAuctionEnrollfile> atAuctionEnrollfileList) throws ApiException {
        if (null == atAuctionEnrollfileList || atAuctionEnrollfileList.isEmpty()) {
            return;
        }
        try {
        	this.atsAuctionEnrollfileMapper.insertBatch(atAuctionEnrollfileList);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".saveatAuctionEnrollfileBatchModel.ex", e);
        }
    }
    /**
     * Returns null for a null id, a missing row or a logged mapper failure alike.
     */
    private AtSingleAuctionEnrollfile getatAuctionEnrollfileModelById(Integer auctionEnrollfileId) {
        if(null == auctionEnrollfileId){
            return null;
        }
        AtSingleAuctionEnrollfile reAtAuctionEnrollfile = null;
        try {
            reAtAuctionEnrollfile = atsAuctionEnrollfileMapper.selectByPrimaryKey(auctionEnrollfileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionEnrollfileModelById", e);
            return null;
        }
        return reAtAuctionEnrollfile;
    }
    /**
     * A null or empty map gives null, and a mapper failure is logged and gives null.
     */
    private AtSingleAuctionEnrollfile getatAuctionEnrollfileModelByCode(Map<String,Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return atsAuctionEnrollfileMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getatAuctionEnrollfileModelByCode", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted row, and otherwise throws ".num"; a null or empty map does
     * nothing.
     */
    private void delatAuctionEnrollfileModelByCode(Map<String,Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = atsAuctionEnrollfileMapper.delByCode(paramMap);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".delatAuctionEnrollfileModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delatAuctionEnrollfileModelByCode.num" );
        }
    }
    /**
     * A null id is ignored; otherwise exactly one deleted row is required.
     */
    private void deleteatAuctionEnrollfileModel(Integer auctionEnrollfileId) throws ApiException {
        if (null == auctionEnrollfileId) {
            return;
        }
        int rows = 0;
        try {
            rows = atsAuctionEnrollfileMapper.deleteByPrimaryKey(auctionEnrollfileId);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".deleteatAuctionEnrollfileModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteatAuctionEnrollfileModel.num" );
        }
    }
    /**
     * Requires exactly one updated row, keyed on the model's auctionEnrollfileId.
     */
    private void updateatAuctionEnrollfileModel(AtSingleAuctionEnrollfile atAuctionEnrollfile) throws ApiException {
        if (null == atAuctionEnrollfile) {
            return;
        }
        int rows = 0;
        try {
            rows = atsAuctionEnrollfileMapper.updateByPrimaryKey(atAuctionEnrollfile);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateatAuctionEnrollfileModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateatAuctionEnrollfileModel.num");
        }
    }
    /**
     * Zero affected rows throws ".null". paramMap is merged after the fixed keys, so its entries
     * can replace them.
     */
    private void updateStateatAuctionEnrollfileModel(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if (null == auctionEnrollfileId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("auctionEnrollfileId", auctionEnrollfileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.atsAuctionEnrollfileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollfileModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollfileModel.null" );
        }
    }
    /**
     * Keyed on the tenant and the file code; a blank code or a null state skips the call.
     */
    private void updateStateatAuctionEnrollfileModelByCode(String tenantCode, String auctionEnrollfileCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(auctionEnrollfileCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollfileCode", auctionEnrollfileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.atsAuctionEnrollfileMapper.updateStateByCode(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollfileModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionEnrollfileModelByCode.null" );
        }
    }
    /**
     * Copies onto the given model, or onto a new one, and returns null when the copy fails.
     */
    private AtSingleAuctionEnrollfile makeatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain, AtSingleAuctionEnrollfile atAuctionEnrollfile) {
        if (null == atAuctionEnrollfileDomain) {
            return null;
        }
        if(null == atAuctionEnrollfile){
            atAuctionEnrollfile = new AtSingleAuctionEnrollfile();
        }
        try {
            BeanUtils.copyAllPropertys(atAuctionEnrollfile, atAuctionEnrollfileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeatAuctionEnrollfile", e);
            return null;
        }
        return atAuctionEnrollfile;
    }

    /**
     * Gives null when the mapper fails.
     */
    private List<AtSingleAuctionEnrollfile> queryatAuctionEnrollfileModelPage(Map<String,Object> map) {
        try {
            return atsAuctionEnrollfileMapper.query(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryatAuctionEnrollfileModel", e);
            return null;
        }
    }
    /**
     * Gives 0 when the mapper fails.
     */
    private int countatAuctionEnrollfile(Map<String,Object> map) {
        int count = 0;
        try {
            count = atsAuctionEnrollfileMapper.count(map);

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countatAuctionEnrollfile", e);
        }
        return count;
    }
    /**
     * The error code names saveatAuctionEnrollfile even when the batch save is the caller.
     */
    private AtSingleAuctionEnrollfile createAtAuctionEnrollfileModel(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain){
        String checkStr = this.checkatAuctionEnrollfile(atAuctionEnrollfileDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveatAuctionEnrollfile.checkatAuctionEnrollfile", checkStr);
        }
        AtSingleAuctionEnrollfile atAuctionEnrollfile = makeatAuctionEnrollfile(atAuctionEnrollfileDomain,null);
        this.setatAuctionEnrollfileDefault(atAuctionEnrollfile);
        return atAuctionEnrollfile;
    }
    public String saveatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain) throws ApiException {
        AtSingleAuctionEnrollfile atAuctionEnrollfile = createAtAuctionEnrollfileModel(atAuctionEnrollfileDomain);
        this.saveatAuctionEnrollfileModel(atAuctionEnrollfile);
        return  atAuctionEnrollfile.getAuctionEnrollfileCode();
    }
    /**
     * Every model is checked and built before any insert, and only the last element's code is
     * returned.
     */
    public String saveatAuctionEnrollfileBatch(List<AtAuctionEnrollfileDomain> atAuctionEnrollfileDomainList) throws ApiException {
        if(null == atAuctionEnrollfileDomainList || atAuctionEnrollfileDomainList.isEmpty()){
            return null;
        }
        List<AtSingleAuctionEnrollfile> atAuctionEnrollfileList = new ArrayList<AtSingleAuctionEnrollfile>();
        AtSingleAuctionEnrollfile atAuctionEnrollfile;
        String atAuctionEnrollfileCode = "";
        for(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain:atAuctionEnrollfileDomainList){
            atAuctionEnrollfile = this.createAtAuctionEnrollfileModel(atAuctionEnrollfileDomain);
            atAuctionEnrollfileCode = atAuctionEnrollfile.getAuctionEnrollfileCode();
            atAuctionEnrollfileList.add(atAuctionEnrollfile);
        }
        this.saveatAuctionEnrollfileBatchModel(atAuctionEnrollfileList);
        return atAuctionEnrollfileCode;
    }

    public void updateatAuctionEnrollfileState(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        this.updateStateatAuctionEnrollfileModel(auctionEnrollfileId, dataState, oldDataState, paramMap);
    }

    public void updateatAuctionEnrollfileStateByCode(String tenantCode, String auctionEnrollfileCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        this.updateStateatAuctionEnrollfileModelByCode(tenantCode,auctionEnrollfileCode, dataState, oldDataState,paramMap);
    }

    /**
     * Same steps as updateatAuctionEnroll, keyed on auctionEnrollfileId.
     */
    public void updateatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain) throws ApiException {
        String checkStr = this.checkatAuctionEnrollfile(atAuctionEnrollfileDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateatAuctionEnrollfile.checkatAuctionEnrollfile", checkStr);
        }
        AtSingleAuctionEnrollfile atAuctionEnrollfilet = this.getatAuctionEnrollfileModelById(atAuctionEnrollfileDomain.getAuctionEnrollfileId());
        if(null == atAuctionEnrollfilet){
            throw new ApiException(SYS_CODE+".updateatAuctionEnrollfile.null", "数据为空");
        }
        AtSingleAuctionEnrollfile atAuctionEnrollfile = makeatAuctionEnrollfile(atAuctionEnrollfileDomain,atAuctionEnrollfilet);
        this.setatAuctionEnrollfileUpdataDefault(atAuctionEnrollfile);
        this.updateatAuctionEnrollfileModel(atAuctionEnrollfile);
    }

    public AtSingleAuctionEnrollfile getatAuctionEnrollfile(Integer auctionEnrollfileId) {
        return this.getatAuctionEnrollfileModelById(auctionEnrollfileId);
    }

    public void deleteatAuctionEnrollfile(Integer auctionEnrollfileId) throws ApiException {
         this.deleteatAuctionEnrollfileModel(auctionEnrollfileId);
    }
    /**
     * Unlike the enrolment page, this returns the models themselves rather than return domains,
     * and hands on the query's list as it is, so a failed query leaves the result's list null.
     */
    public QueryResult<AtSingleAuctionEnrollfile> queryatAuctionEnrollfilePage(Map<String,Object> map) {
        List<AtSingleAuctionEnrollfile> list = this.queryatAuctionEnrollfileModelPage(map);
        QueryResult<AtSingleAuctionEnrollfile> result = new QueryResult<AtSingleAuctionEnrollfile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countatAuctionEnrollfile(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public AtSingleAuctionEnrollfile getatAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionEnrollfileCode", auctionEnrollfileCode);
        return this.getatAuctionEnrollfileModelByCode(paramMap);
    }

    /**
     * Requires exactly one row to match the tenant and file code, and otherwise throws ".num".
     */
    public void deleteatAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionEnrollfileCode", auctionEnrollfileCode);
        this.delatAuctionEnrollfileModelByCode(paramMap);
    }


    /**
     * Sets the deposit state of one enrolment. The callers (the deposit services) pass the
     * enrolment's code as the first argument.
     */
    public void updatOnlyAuctionEnrollDstate(String auctionCode, Integer auctionEnrollDstate, String tenantCode, Map<String, Object> expmap) throws ApiException {
        // A blank code or a null state returns without a call.
        if (StringUtils.isBlank(auctionCode) || null == auctionEnrollDstate) {
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        // expmap goes in first, so the code, state and tenant put below always win; an expmap
        // entry auctionEnrollDstate=9 is replaced by the argument.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        map.put("auctionEnrollCode", auctionCode);
        map.put("auctionEnrollDstate", auctionEnrollDstate);
        map.put("tenantCode", tenantCode);
        try {
            // The affected row count is not checked, so a code that matches no row passes
            // silently.
            atsAuctionEnrollMapper.updatOnlyAuctionEnrollDstate(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updatOnlyAuctionEnrollDstate.ex", e);
        }
    }

    /**
     * Qualification (audit) of an enrolment: its auctionEnrollQstate goes from oldDataState to
     * dataState; no row in oldDataState is an error.
     */
    public void updateAuctionEnrollAuditQstate(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateAuditState("updateAuctionEnrollAuditQstate", auctionEnrollId, dataState, oldDataState, paramMap);
    }

    /**
     * Deposit audit of an enrolment: its auctionEnrollDstate goes from oldDataState to dataState.
     */
    public void updateAuctionEnrollAuditDstate(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateAuditState("updateAuctionEnrollAuditDstate", auctionEnrollId, dataState, oldDataState, paramMap);
    }

    /**
     * Shared by both audit updates. Unlike updateStateatAuctionEnrollModel, a null id or state
     * throws instead of returning quietly.
     */
    private void updateAuditState(String statement, Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == auctionEnrollId || null == dataState) {
            throw new ApiException(SYS_CODE + "." + statement + ".null", "AuctionEnrollId为空;");
        }
        Map<String,Object> map = new HashMap<String, Object>();
        if (null != paramMap && !paramMap.isEmpty()) {
            // paramMap goes in first, so the id and both states below replace any entries of the
            // same name, while other entries such as memo pass through.
            map.putAll(paramMap);
        }
        map.put("auctionEnrollId", auctionEnrollId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            // Only the exact string "updateAuctionEnrollAuditQstate" runs the qualification
            // update; any other string, including a misspelt one, runs the deposit update.
            if ("updateAuctionEnrollAuditQstate".equals(statement)) {
                rows = atsAuctionEnrollMapper.updateAuctionEnrollAuditQstate(map);
            } else {
                rows = atsAuctionEnrollMapper.updateAuctionEnrollAuditDstate(map);
            }
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + "." + statement + ".ex", e);
        }
        // Zero affected rows is reported as a state mismatch with ".num"; more than one row
        // passes.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + "." + statement + ".num", "报名状态不符");
        }
    }

    /**
     * Passes a null memo, so the deposit row's stored memo is kept.
     */
    public String updateAuctionEnrollAuditByReturn(String auctionDtId, String phone, String userName, String userCode, String tenantCode) throws ApiException {
        return updateAuctionEnrollAuditByReturnAddMemo(auctionDtId, phone, userName, userCode, tenantCode, null);
    }

    /**
     * Releases a deposit: the deposit row goes to state 4 (returned, type "1", as the settlement
     * sets it) with who released it, and its enrolment's deposit state to 2 (released).
     */
    public String updateAuctionEnrollAuditByReturnAddMemo(String auctionDtId, String phone, String userName, String userCode,
            String tenantCode, String memo) throws ApiException {
        // Problems come back as message strings rather than exceptions, so callers must compare
        // the result with "success".
        if (StringUtils.isBlank(auctionDtId)) {
            return "保证金为空";
        }
        AtSingleAuctiondt atAuctiondt = null;
        try {
            // Integer.valueOf is inside the try, so a non-numeric id such as "12a" is logged and
            // treated as a missing row, which returns the not-found message.
            atAuctiondt = atsAuctiondtMapper.selectByPrimaryKey(Integer.valueOf(auctionDtId));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updateAuctionEnrollAuditByReturnAddMemo", e);
        }
        // A blank tenantCode skips the tenant test, and a row of any tenant is accepted; a
        // non-blank tenantCode must equal the row's tenant.
        if (null == atAuctiondt || (StringUtils.isNotBlank(tenantCode) && !tenantCode.equals(atAuctiondt.getTenantCode()))) {
            return "保证金不存在";
        }
        atAuctiondt.setDataState(4);
        atAuctiondt.setAuctionDtType("1");
        atAuctiondt.setUserName(userName);
        atAuctiondt.setUserCode(userCode);
        // The stored memo is replaced only when a non-blank one is given.
        if (StringUtils.isNotBlank(memo)) {
            atAuctiondt.setMemo(memo);
        }
        // Set here because this path does not go through setatAuctionEnrollUpdataDefault; a failed
        // getSysDate writes null.
        atAuctiondt.setGmtModified(getSysDate());
        try {
            // The row count of this update is not checked; a mapper exception throws before the
            // enrolment is touched.
            atsAuctiondtMapper.updateByPrimaryKey(atAuctiondt);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateAuctionEnrollAuditByReturnAddMemo.ex", e);
        }
        // Uses the deposit row's own enrolment code and tenant, not the tenantCode argument, which
        // may be blank; the enrolment's deposit state becomes 2 whatever its current value is.
        updatOnlyAuctionEnrollDstate(atAuctiondt.getAuctionEnrollCode(), 2, atAuctiondt.getTenantCode(), null);
        return "success";
    }

    /**
     * Deposit audit outside a transaction: the enrolment's deposit passes (auctionEnrollDstate 0
     * to 1) with the auditor's remark; a deposit row given is marked paid (state 1).
     */
    public String sendUpdateAuctionEnrollAudit(String auctionEnrollId, String auctionAuremark, String auctionDtId, String phone,
            String userName, String userCode, String tenantCode) throws ApiException {
        // A blank id gives a message string rather than an exception.
        if (StringUtils.isBlank(auctionEnrollId)) {
            return "报名为空";
        }
        // This Integer.valueOf is outside any try, so a non-numeric id throws
        // NumberFormatException to the caller instead of giving a message.
        AtSingleAuctionEnroll atAuctionEnroll = getatAuctionEnrollModelById(Integer.valueOf(auctionEnrollId));
        if (null == atAuctionEnroll || (StringUtils.isNotBlank(tenantCode) && !tenantCode.equals(atAuctionEnroll.getTenantCode()))) {
            return "报名不存在";
        }
        Map<String,Object> map = new HashMap<String, Object>();
        // Only a non-blank remark becomes the memo entry; updateAuditState adds its fixed keys
        // after it.
        if (StringUtils.isNotBlank(auctionAuremark)) {
            map.put("memo", auctionAuremark);
        }
        // Throws ".num" when no row moves from deposit state 0 to 1, so in that case the deposit
        // row below is never touched.
        updateAuctionEnrollAuditDstate(atAuctionEnroll.getAuctionEnrollId(), 1, 0, map);
        if (StringUtils.isNotBlank(auctionDtId)) {
            // This select is not wrapped, so a mapper failure or a non-numeric id propagates raw,
            // after the enrolment has already been updated.
            AtSingleAuctiondt atAuctiondt = atsAuctiondtMapper.selectByPrimaryKey(Integer.valueOf(auctionDtId));
            // The row changes only when it carries the same enrolment code and tenant;
            // Objects.equals treats two null tenants as equal. A missing or mismatched row is
            // skipped silently, and the method still returns "success".
            if (null != atAuctiondt && null != atAuctionEnroll.getAuctionEnrollCode()
                    && atAuctionEnroll.getAuctionEnrollCode().equals(atAuctiondt.getAuctionEnrollCode())
                    && Objects.equals(atAuctionEnroll.getTenantCode(), atAuctiondt.getTenantCode())) {
                atAuctiondt.setDataState(1);
                atAuctiondt.setUserName(userName);
                atAuctiondt.setUserCode(userCode);
                atAuctiondt.setGmtModified(getSysDate());
                // The row count of this update is not checked.
                atsAuctiondtMapper.updateByPrimaryKey(atAuctiondt);
            }
        }
        return "success";
    }

}
