/*
 * Stores and reads platform goods-sell rows through a mapper, turning incoming domain objects into
 * model rows and model rows into return domains. Saves run validation, a bean copy, then defaults
 * for state, timestamps and code before the insert. Updates load the stored row by id, copy the
 * domain over it and refresh the modified time. State changes and deletes build key maps, then
 * check the affected row count. Reads and queries log mapper failures and return null or zero
 * instead of throwing, while writes wrap failures in ApiException.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaPlatGoodsSellMapper;
import com.talvibex.laser.service.data.domain.DaPlatGoodsSellDomain;
import com.talvibex.laser.service.data.domain.DaPlatGoodsSellReDomain;
import com.talvibex.laser.service.data.model.DaPlatGoodsSell;
import com.talvibex.laser.service.data.service.DaPlatGoodsSellService;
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

/**
 * Every public method hands off to a private helper that holds the mapper call and its error
 * handling, so callers only see ApiException or a null or empty result.
 */
public class DaPlatGoodsSellServiceImpl extends BaseServiceImpl  implements DaPlatGoodsSellService {
	/**
	 * Prefix for every log tag and ApiException code here, followed by the method name and a
	 * suffix such as ".ex" for a mapper exception or ".num" and ".null" for a wrong row count.
	 */
	private static final String SYS_CODE = "da.DaPlatGoodsSellServiceImpl";

    /**
     * Set only through the setter below; it must be set before any other method runs, since every
     * helper calls it without a null check.
     */
    private DaPlatGoodsSellMapper daPlatGoodsSellMapper;

    public void setDaPlatGoodsSellMapper(DaPlatGoodsSellMapper daPlatGoodsSellMapper) {
        this.daPlatGoodsSellMapper = daPlatGoodsSellMapper;
    }

    /**
     * Takes the current time from the mapper rather than the local clock; on failure it logs and
     * returns null, so the timestamps set from it may end up null.
     */
    private Date getSysDate() {
        try{
            return this.daPlatGoodsSellMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means valid; each failed rule appends a message ending in ";". A null domain
     * returns a message at once, which makes callers throw before they read any field of it.
     */
    private String checkPlatGoodsSell(DaPlatGoodsSellDomain daPlatGoodsSellDomain) {
        String str="";
        if (null == daPlatGoodsSellDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(daPlatGoodsSellDomain.getTenantCode())){
            str+="TenantCode为空;";
        }
        return str;
    }

    /**
     * Runs after the domain has been copied, so it fills in only what is still missing: dataState
     * becomes 0 when null and gmtCreate is kept when set. gmtModified is always overwritten. A
     * blank code is filled with getNo from the base class, passing the row's tenant code.
     */
    private void setPlatGoodsSellDefault(DaPlatGoodsSell daPlatGoodsSell) {
        if (null == daPlatGoodsSell) {
            return;
        }
        if(null == daPlatGoodsSell.getDataState()){
            daPlatGoodsSell.setDataState(0);
        }
        Date sysDate=getSysDate();
        if(null == daPlatGoodsSell.getGmtCreate()){
            daPlatGoodsSell.setGmtCreate(sysDate);
        }
        daPlatGoodsSell.setGmtModified(sysDate);
        if(StringUtils.isBlank(daPlatGoodsSell.getPlatgoodsSellCode())){
            daPlatGoodsSell.setPlatgoodsSellCode(getNo(null, "DaPlatGoodsSell", "daPlatGoodsSell", daPlatGoodsSell.getTenantCode()));
        }
    }

    /**
     * Yields 0 both when the mapper returns 0 and when it throws, since the error is only logged.
     */
    private int getPlatGoodsSellMaxCode() {
        int maxCode= 0;
        try {
            maxCode= this.daPlatGoodsSellMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPlatGoodsSellMaxCode", e);
        }
        return maxCode;
    }

    private void setPlatGoodsSellUpdataDefault(DaPlatGoodsSell daPlatGoodsSell) {
        if (null == daPlatGoodsSell) {
            return;
        }
        daPlatGoodsSell.setGmtModified(getSysDate());
    }

    /**
     * A null row is skipped without an insert; a mapper failure becomes an ApiException carrying
     * the cause.
     */
    private void savePlatGoodsSellModel(DaPlatGoodsSell daPlatGoodsSell) throws ApiException {
        if (null == daPlatGoodsSell) {
            return;
        }
        try{
            this.daPlatGoodsSellMapper.insert(daPlatGoodsSell);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savePlatGoodsSellModel.ex", e);
        }
    }
    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list does
     * nothing.
     */
    private void savePlatGoodsSellBatchModel(List<DaPlatGoodsSell> daPlatGoodsSellList) throws ApiException {
        if (null == daPlatGoodsSellList || daPlatGoodsSellList.isEmpty()) {
            return;
        }
        try{
            this.daPlatGoodsSellMapper.insertBatch(daPlatGoodsSellList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savePlatGoodsSellBatchModel.ex", e);
        }
    }
    /**
     * A mapper failure is logged and gives null, the same result as a missing row, so callers
     * cannot tell the two apart.
     */
    private DaPlatGoodsSell getPlatGoodsSellModelById(Integer platGoodsSellId) {
        if (null == platGoodsSellId) {
            return null;
        }
        DaPlatGoodsSell daPlatGoodsSell = null;
        try {
            daPlatGoodsSell = this.daPlatGoodsSellMapper.selectByPrimaryKey(platGoodsSellId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getPlatGoodsSellModelById", e);
        }
        return daPlatGoodsSell;
    }

    private DaPlatGoodsSell getPlatGoodsSellModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        DaPlatGoodsSell daPlatGoodsSell = null;
        try {
            daPlatGoodsSell= this.daPlatGoodsSellMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPlatGoodsSellModelByCode", e);
        }
        return daPlatGoodsSell;
    }

    /**
     * Exactly one row must be deleted: a count of 0 for a missing row, or 2 for duplicate keys,
     * raises the ".num" ApiException.
     */
    private void delPlatGoodsSellModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try {
            count = this.daPlatGoodsSellMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPlatGoodsSellModelByCode.ex", e);
        }
        if (1!= count) {
            throw new ApiException(SYS_CODE + ".delPlatGoodsSellModelByCode.num");
        }
        return;
    }


    /**
     * As with the code-based delete, any count other than 1 raises ".num", so deleting an id that
     * does not exist fails instead of passing silently.
     */
    private void deletePlatGoodsSellModel(Integer platGoodsSellId) throws ApiException {
        if (null == platGoodsSellId) {
            return;
        }
        int count = 0;
        try {
            count = this.daPlatGoodsSellMapper.deleteByPrimaryKey(platGoodsSellId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePlatGoodsSellModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePlatGoodsSellModel.num");
        }
    }

    /**
     * The mapper must report exactly one updated row, otherwise ".num" is raised.
     */
    private void updatePlatGoodsSellModel(DaPlatGoodsSell daPlatGoodsSell) throws ApiException {
        if (null == daPlatGoodsSell) {
            return;
        }
        int count = 0;
        try {
            count = this.daPlatGoodsSellMapper.updateByPrimaryKey(daPlatGoodsSell);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePlatGoodsSellModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePlatGoodsSellModel.num");
        }
    }

    /**
     * A null dataState returns without any update and without an error. oldDataState goes into the
     * map even when null; how the mapper treats it is up to its query.
     */
    private void updateStatePlatGoodsSellModel(Integer platGoodsSellId, Integer dataState,Integer oldDataState,  Map<String, Object> expmap) throws ApiException {
        if (null == platGoodsSellId ||null == dataState ) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("platGoodsSellId", platGoodsSellId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so any of its keys override the fixed ones: an expmap holding
        // "dataState" set to 2 replaces the dataState argument.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.daPlatGoodsSellMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePlatGoodsSellModel.ex", e);
        }
        // Unlike the update and delete by key, any count of one or more is accepted here, and only
        // zero rows is an error.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePlatGoodsSellModel.null");
        }
    }

    /**
     * The tenant code is put into the map even when blank; the public caller is what rejects a
     * blank tenant code.
     */
    private void updateStatePlatGoodsSellModelByCode(String tenantCode, String PlatGoodsSellCode, Integer dataState,Integer oldDataState,  Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(PlatGoodsSellCode) || null == dataState ) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PlatGoodsSellCode", PlatGoodsSellCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.daPlatGoodsSellMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePlatGoodsSellModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePlatGoodsSellModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given row, or onto a new one when none is passed; a copy failure
     * is raised as an ApiException.
     */
    private DaPlatGoodsSell makePlatGoodsSell(DaPlatGoodsSellDomain daPlatGoodsSellDomain,DaPlatGoodsSell daPlatGoodsSell) {
        if (null == daPlatGoodsSellDomain) {
            return null;
        }
        if(null == daPlatGoodsSell){
            daPlatGoodsSell = new DaPlatGoodsSell();
        }
        try {
            BeanUtils.copyAllPropertys(daPlatGoodsSell,daPlatGoodsSellDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".makePlatGoodsSell.ex", e);
        }
        return daPlatGoodsSell;
    }

    /**
     * A failed copy is logged and gives null rather than an exception, unlike makePlatGoodsSell.
     */
    private DaPlatGoodsSellReDomain makeDaPlatGoodsSellReDomain(DaPlatGoodsSell daPlatGoodsSell) {
        if (null == daPlatGoodsSell) {
            return null;
        }
        DaPlatGoodsSellReDomain daPlatGoodsSellReDomain = new DaPlatGoodsSellReDomain();
        try {
            BeanUtils.copyAllPropertys(daPlatGoodsSellReDomain,daPlatGoodsSell);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDaPlatGoodsSellReDomain", e);
            return null;
        }
        return daPlatGoodsSellReDomain;
    }

    /**
     * On a mapper failure this returns null rather than an empty list, so a page result can carry
     * a null list.
     */
    private List<DaPlatGoodsSell> queryPlatGoodsSellModelPage(Map<String, Object> map) {
        try {
            return daPlatGoodsSellMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPlatGoodsSellModel", e);
            return null;
        }
    }

    /**
     * A mapper failure gives a count of 0, which the page result cannot tell apart from a
     * genuinely empty query.
     */
    private int countPlatGoodsSell(Map<String, Object> map) {
        int countPlatGoodsSell = 0;
        try {
            countPlatGoodsSell = daPlatGoodsSellMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPlatGoodsSell", e);
        }
        return countPlatGoodsSell;
    }

    /**
     * Order matters: validation first, so a null domain throws, then the copy onto a new row, then
     * defaults, so generated values only fill gaps the domain left.
     */
    private DaPlatGoodsSell createDaPlatGoodsSell(DaPlatGoodsSellDomain daPlatGoodsSellDomain){
        String checkPlatGoodsSell = checkPlatGoodsSell(daPlatGoodsSellDomain);
        if (StringUtils.isNotBlank(checkPlatGoodsSell)) {
            throw new ApiException(SYS_CODE+".savePlatGoodsSell.checkPlatGoodsSell", checkPlatGoodsSell);
        }
        DaPlatGoodsSell daPlatGoodsSell = makePlatGoodsSell(daPlatGoodsSellDomain, null);
        setPlatGoodsSellDefault(daPlatGoodsSell);
        return daPlatGoodsSell;
    }
    @Override
    public String savePlatGoodsSell(DaPlatGoodsSellDomain daPlatGoodsSellDomain) throws ApiException {
        // The returned code is the one the domain supplied or the one generated during defaulting.
        DaPlatGoodsSell daPlatGoodsSell = createDaPlatGoodsSell(daPlatGoodsSellDomain);
        savePlatGoodsSellModel(daPlatGoodsSell);
        return daPlatGoodsSell.getPlatgoodsSellCode();
    }

    @Override
    public String savePlatGoodsSellBatch(List<DaPlatGoodsSellDomain> daPlatGoodsSellDomainList) throws ApiException {
        if(null==daPlatGoodsSellDomainList||daPlatGoodsSellDomainList.isEmpty()){
            return null;
        }
        // Every item is built and defaulted before the single batch insert, so a validation
        // failure on, say, the third of five items throws before any row is written.
        List<DaPlatGoodsSell> daPlatGoodsSellList= new ArrayList<>();
        String platGoodsSellCode="";
        for (DaPlatGoodsSellDomain daPlatGoodsSellDomain:daPlatGoodsSellDomainList) {
            DaPlatGoodsSell daPlatGoodsSell = createDaPlatGoodsSell(daPlatGoodsSellDomain);
            // Overwritten on every pass, so only the last item's code is returned: for items coded
            // A, B, C the result is C.
            platGoodsSellCode = daPlatGoodsSell.getPlatgoodsSellCode();
            daPlatGoodsSellList.add(daPlatGoodsSell);
        }
        savePlatGoodsSellBatchModel(daPlatGoodsSellList);
        return platGoodsSellCode;
    }

    @Override
    public void updatePlatGoodsSellState(Integer platGoodsSellId, Integer dataState,Integer oldDataState,  Map<String, Object> map) throws ApiException {
        // The id is checked here; a null dataState is dropped silently by the helper.
        if (null == platGoodsSellId ) {
            return;
        }
        updateStatePlatGoodsSellModel(platGoodsSellId, dataState,oldDataState, map);
    }

    @Override
    public void updatePlatGoodsSellStateByCode(String tenantCode, String PlatGoodsSellCode, Integer dataState,Integer oldDataState,  Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(PlatGoodsSellCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        updateStatePlatGoodsSellModelByCode(tenantCode, PlatGoodsSellCode, dataState, oldDataState, map);
    }

    @Override
    public void updatePlatGoodsSell(DaPlatGoodsSellDomain daPlatGoodsSellDomain) throws ApiException {
        // Validation runs before getPlatgoodsSellId is read, so a null domain raises the check
        // exception instead of a NullPointerException.
        String checkPlatGoodsSell = checkPlatGoodsSell(daPlatGoodsSellDomain);
        if (StringUtils.isNotBlank(checkPlatGoodsSell)) {
            throw new ApiException(SYS_CODE+".updatePlatGoodsSell.checkPlatGoodsSell", checkPlatGoodsSell);
        }
        // A null id or a failed lookup both give null here and end in the "null" ApiException
        // below.
        DaPlatGoodsSell oldDaPlatGoodsSell = this.getPlatGoodsSellModelById(daPlatGoodsSellDomain.getPlatgoodsSellId());
        if(null == oldDaPlatGoodsSell){
            throw new ApiException(SYS_CODE+".updatePlatGoodsSell.null", "数据为空");
        }
        // Copying onto the loaded row keeps the stored values for any properties the copy leaves
        // as they are, then gmtModified is refreshed before the update by primary key.
        DaPlatGoodsSell daPlatGoodsSell = makePlatGoodsSell(daPlatGoodsSellDomain, oldDaPlatGoodsSell);
        setPlatGoodsSellUpdataDefault(daPlatGoodsSell);
        updatePlatGoodsSellModel(daPlatGoodsSell);
    }

    @Override
    public DaPlatGoodsSell getPlatGoodsSell(Integer platGoodsSellId) {
        if(null == platGoodsSellId){
            return null;
        }
        // Lookup errors are logged and come back as null, the same as a missing row.
        return getPlatGoodsSellModelById(platGoodsSellId);
    }

    @Override
    public void deletePlatGoodsSell(Integer platGoodsSellId) throws ApiException {
        if (null == platGoodsSellId) {
            return;
        }
        // Raises an ApiException when no row matches the id, because the helper demands exactly
        // one deleted row.
        deletePlatGoodsSellModel(platGoodsSellId);
    }

    @Override
    public QueryResult<DaPlatGoodsSell> queryPlatGoodsSellPage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so filters match; any paging keys
        // in it are passed through to the mapper as they are.
        List<DaPlatGoodsSell> list = queryPlatGoodsSellModelPage(map);
        QueryResult<DaPlatGoodsSell> result = new QueryResult<DaPlatGoodsSell>();
        PageTools pageTools=new PageTools();
        // Only the record count is set on PageTools here; the list and the count come from two
        // separate mapper calls.
        pageTools.setRecordCount(countPlatGoodsSell(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public DaPlatGoodsSell getPlatGoodsSellByCode(String tenantCode, String PlatGoodsSellCode) throws ApiException {
        // Both keys must be non-blank; otherwise null is returned without querying.
        if (StringUtils.isBlank(PlatGoodsSellCode) || StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        // The key "PlatGoodsSellCode" starts with an upper-case letter, the same key the state
        // update by code uses, so the mapper queries read it under that spelling.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PlatGoodsSellCode", PlatGoodsSellCode);

        return getPlatGoodsSellModelByCode(map);
    }

    @Override
    public void deletePlatGoodsSellByCode(String tenantCode, String PlatGoodsSellCode) throws ApiException {
        // Blank keys make this a no-op, whereas a non-blank pair matching no row raises the ".num"
        // ApiException from the helper.
        if (StringUtils.isBlank(PlatGoodsSellCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PlatGoodsSellCode", PlatGoodsSellCode);
        delPlatGoodsSellModelByCode(map);
    }

}
