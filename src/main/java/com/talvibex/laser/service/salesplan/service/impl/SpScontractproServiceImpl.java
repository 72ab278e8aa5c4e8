/*
 * Creates, reads, updates, deletes and pages SpScontractpro records through an injected
 * SpScontractproMapper. It converts between SpScontractproDomain inputs and SpScontractpro models
 * by copying properties with BeanUtils. Most public methods check their input, then pass the work
 * to private *Model helpers that wrap one mapper call each. Writes run in a fixed order: check the
 * domain, copy it into a model, set defaults and timestamps from the database clock, then insert
 * or update. Read helpers log mapper failures and return null or 0, while write helpers raise
 * ApiException on failures and on unexpected affected-row counts.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpScontractproMapper;
import com.talvibex.laser.service.salesplan.domain.SpScontractproDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractproReDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractpro;
import com.talvibex.laser.service.salesplan.service.SpScontractproService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpScontractproServiceImpl extends BaseServiceImpl implements SpScontractproService {
    /**
     * Prefix for log messages and ApiException codes; each use appends the method name and a
     * suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "sp.SpScontractproServiceImpl";

    /**
     * Set through the setter below; every helper uses it without a null check, so it must be
     * injected before any service call.
     */
    private SpScontractproMapper spScontractproMapper;

    public void setSpScontractproMapper(SpScontractproMapper spScontractproMapper) {
        this.spScontractproMapper = spScontractproMapper;
    }

    /**
     * Reads the current time from the mapper's selectSysDate query; on any failure it logs and
     * returns null, and callers then store null in gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return spScontractproMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise a non-blank message, so callers
     * test the result with isNotBlank. A null domain short-circuits with a fixed message;
     * otherwise each failed check appends a semicolon-terminated message. Only tenantCode is
     * checked.
     */
    private String checkScontractpro(SpScontractproDomain spScontractproDomain) {
        if (null == spScontractproDomain) {
            return "参数为空";
        }
        String res = "";
	    if(StringUtils.isBlank(spScontractproDomain.getTenantCode())){
            res += "TenantCode为空;";
        }
        return res;
    }

    private void setScontractproDefault(SpScontractpro spScontractpro) {
        if (null == spScontractpro) {
            return;
        }
        // dataState defaults to 0 only when the caller left it null.
        if (null == spScontractpro.getDataState()) {
            spScontractpro.setDataState(0);
        }
        // One database time read serves both timestamps, so a new record gets equal gmtCreate and
        // gmtModified unless the caller supplied gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == spScontractpro.getGmtCreate()) {
            spScontractpro.setGmtCreate(sysDate);
        }
        spScontractpro.setGmtModified(sysDate);
        // A bill code is generated through the inherited getNo only when none is given, so a
        // caller-supplied code is kept as is.
        if (StringUtils.isBlank(spScontractpro.getScontractproBillcode())) {
            spScontractpro.setScontractproBillcode(getNo(null, "SpScontractpro", "spScontractpro", spScontractpro.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call fails, which callers cannot tell apart from a real maximum of
     * 0.
     */
    private int getScontractproMaxCode() {
       int maxCode = 0;
       try {
            maxCode = spScontractproMapper.getMaxCode();
       } catch (Exception e) {
        logger.error(SYS_CODE + ".getScontractproMaxCode", e);
       }
        return maxCode;
    }

    /**
     * Only gmtModified is set on update; gmtCreate and dataState keep the values that come from
     * the stored row and the copied domain.
     */
    private void setScontractproUpdataDefault(SpScontractpro spScontractpro) {
        if (null == spScontractpro) {
            return;
        }
        spScontractpro.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; mapper failures are rethrown as ApiException with the .ex
     * suffix.
     */
    private void saveScontractproModel(SpScontractpro spScontractpro) throws ApiException {
        if (null == spScontractpro) {
            return;
        }
        try {
            spScontractproMapper.insert(spScontractpro);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractproModel.ex", e);
        }
    }

    private void saveScontractproBatchModel(List<SpScontractpro> spScontractproList) throws ApiException {
        // A null or empty list does nothing; otherwise every row goes to the mapper in a single
        // insertBatch call.
        if (null != spScontractproList && !spScontractproList.isEmpty()) {
            try {
                spScontractproMapper.insertBatch(spScontractproList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".saveScontractproBatchModel.ex", e);
            }
        }
    }

    private SpScontractpro getScontractproModelById(Integer scontractproId) {
        if (null == scontractproId) {
            return null;
        }
        try {
            return spScontractproMapper.selectByPrimaryKey(scontractproId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getScontractproModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and scontractproBillcode keys, as built by getScontractproByCode; an
     * empty map returns null without querying.
     */
    private SpScontractpro getScontractproModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return spScontractproMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getScontractproModelByCode", e);
            return null;
        }
    }

    private void delScontractproModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return ;
        }
        int rows =0;
        try {
            rows = spScontractproMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delScontractproModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 rows (no match) and more than one row both raise
        // .num.
        if(1!=rows){
            throw new ApiException(SYS_CODE + ".delScontractproModelByCode.num");
        }
    }

    private void deleteScontractproModel(Integer scontractproId) throws ApiException {
        if (null == scontractproId) {
            return;
        }
        int rows =0;
        try {
            rows = spScontractproMapper.deleteByPrimaryKey(scontractproId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteScontractproModel.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE + ".deleteScontractproModel.num");
        }
    }

    private void updateScontractproModel(SpScontractpro spScontractpro) throws ApiException {
        if (null == spScontractpro) {
            return;
        }
        int rows =0;
        try {
            rows = spScontractproMapper.updateByPrimaryKey(spScontractpro);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractproModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateScontractproModel.num");
        }
    }

    /**
     * oldDataState may be null and is passed on unchanged; how it is used is up to the mapper's
     * statement.
     */
    private void updateStateScontractproModel(Integer scontractproId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        if (null == scontractproId || null == dataState ) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("scontractproId", scontractproId);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        // paramMap is merged after the fixed keys, so an entry named scontractproId, dataState or
        // oldDataState replaces the argument; for example, dataState 1 with paramMap {dataState:
        // 2} sends 2.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows =0;
        try {
            rows = spScontractproMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractproModel.ex", e);
        }
        // Unlike the full update, any positive row count is accepted here; only zero rows raises
        // .null.
        if(rows <= 0){
            throw new ApiException(SYS_CODE + ".updateStateScontractproModel.null");
        }
    }

    /**
     * tenantCode is not checked here; the public caller rejects a blank one before calling.
     */
    private void updateStateScontractproModelByCode(String tenantCode, String scontractproBillcode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        if (StringUtils.isBlank(scontractproBillcode) || null == dataState ) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("scontractproBillcode", scontractproBillcode);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows =0;
        try {
            rows = spScontractproMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractproModelByCode.ex", e);
        }
        if(rows <= 0 ){
            throw new ApiException(SYS_CODE + ".updateStateScontractproModelByCode.null");
        }
    }

    /**
     * When an existing model is passed, the domain's properties are copied onto it, so an update
     * starts from the stored row. A copy failure is logged and yields null.
     */
    private SpScontractpro makeScontractpro(SpScontractproDomain spScontractproDomain, SpScontractpro spScontractpro) {
        if (null == spScontractproDomain) {
            return null;
        }
        if (null == spScontractpro) {
            spScontractpro = new SpScontractpro();
        }
        try {
            BeanUtils.copyAllPropertys(spScontractpro, spScontractproDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeScontractpro", e);
            return null;
        }
        return spScontractpro;
    }

    /**
     * Builds a new return domain from a model's properties; returns null for null input or a
     * failed copy.
     */
    private SpScontractproReDomain makeSpScontractproReDomain(SpScontractpro spScontractpro) {
        if (null == spScontractpro) {
            return null;
        }
        SpScontractproReDomain reScontractpro = new SpScontractproReDomain();
        try {
            BeanUtils.copyAllPropertys(reScontractpro, spScontractpro);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSpScontractproReDomain", e);
            return null;
        }
        return reScontractpro;
    }

    private List<SpScontractpro> queryScontractproModelPage(Map<String, Object> map) {
        try {
            // Returns null rather than an empty list when the query throws.
            return spScontractproMapper.query(map);
   		} catch (Exception e) {
            logger.error(SYS_CODE + ".queryScontractproModel", e);
            return null;
       }
    }

    private int countScontractpro(Map<String, Object> map) {
    	int count = 0;
        try {
			count = spScontractproMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countScontractpro", e);
        }
        return count;
    }

    private SpScontractpro createSpScontractpro(SpScontractproDomain spScontractproDomain) {
        // Validation runs first, so a domain without tenantCode throws before any copy or database
        // access.
        String checkMsg = this.checkScontractpro(spScontractproDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveScontractpro.checkScontractpro", checkMsg);
        }
        SpScontractpro spScontractpro = this.makeScontractpro(spScontractproDomain, null);
        this.setScontractproDefault(spScontractpro);
        return spScontractpro;
    }

    @Override
    public String saveScontractpro(SpScontractproDomain spScontractproDomain) throws ApiException {
        SpScontractpro spScontractpro = this.createSpScontractpro(spScontractproDomain);
        this.saveScontractproModel(spScontractpro);
        return spScontractpro.getScontractproBillcode();
    }

    @Override
    public String saveScontractproBatch(List<SpScontractproDomain> spScontractproDomainList) throws ApiException {
        if(null == spScontractproDomainList || spScontractproDomainList.isEmpty()){
            return null;
        }
        List<SpScontractpro> spScontractproList = new ArrayList<SpScontractpro>();
        String code = "";
        // Every domain is validated and given defaults before anything is inserted; with three
        // domains where the second lacks tenantCode, the loop throws and none are saved.
        for (SpScontractproDomain spScontractproDomain: spScontractproDomainList){
            SpScontractpro spScontractpro = this.createSpScontractpro(spScontractproDomain);
            code = spScontractpro.getScontractproBillcode();
            spScontractproList.add(spScontractpro);
        }
        this.saveScontractproBatchModel(spScontractproList);
        // Returns only the last item's bill code; the codes of earlier items are not returned.
        return code;
    }

    @Override
    public void updateScontractproState(Integer scontractproId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == scontractproId){
            return;
        }
        this.updateStateScontractproModel(scontractproId, dataState,oldDataState, paramMap);
    }

    @Override
    public void updateScontractproStateByCode(String tenantCode, String scontractproBillcode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank tenant code or bill code makes the call a silent no-op instead of an error.
        if (StringUtils.isBlank(scontractproBillcode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        this.updateStateScontractproModelByCode(tenantCode, scontractproBillcode, dataState,oldDataState, paramMap);
    }

    @Override
    public void updateScontractpro(SpScontractproDomain spScontractproDomain) throws ApiException {
        // tenantCode is required here as well, even though the row is found by scontractproId.
        String checkMsg = this.checkScontractpro(spScontractproDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateScontractpro.checkScontractpro", checkMsg);
        }
        // A null id makes the helper return null, so it ends in this not-found exception rather
        // than in a silent return.
        SpScontractpro oldSpScontractpro = this.getScontractproModelById(spScontractproDomain.getScontractproId());
        if (null == oldSpScontractpro) {
            throw new ApiException(SYS_CODE + ".updateScontractpro.null", "数据为空");
        }
        SpScontractpro spScontractpro = this.makeScontractpro(spScontractproDomain, oldSpScontractpro);
        this.setScontractproUpdataDefault(spScontractpro);
        // The update must affect exactly one row, or .num is thrown.
        this.updateScontractproModel(spScontractpro);
    }

    @Override
    public SpScontractpro getScontractpro(Integer scontractproId) {
        if(null == scontractproId){
            return null;
        }
        return this.getScontractproModelById(scontractproId);
    }

    @Override
    public void deleteScontractpro(Integer scontractproId) throws ApiException {
        if(null == scontractproId){
            return;
        }
        this.deleteScontractproModel(scontractproId);
    }

    @Override
    public QueryResult<SpScontractpro> queryScontractproPage(Map<String, Object> map) {
        // The list and the count are two separate queries on the same map; a failed query gives a
        // null list or a count of 0 instead of an exception.
        List<SpScontractpro> list = this.queryScontractproModelPage(map);
        QueryResult<SpScontractpro> result = new QueryResult<SpScontractpro>();
        // Only the record count is set on PageTools; other paging fields are left at their
        // defaults.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countScontractpro(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public SpScontractpro getScontractproByCode(String tenantCode,String scontractproBillcode) throws ApiException {
        // Blank arguments return null, the same result as a record that is not found.
        if ( StringUtils.isBlank(scontractproBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("scontractproBillcode",scontractproBillcode);
        return this.getScontractproModelByCode(map);
    }

    @Override
    public void deleteScontractproByCode(String tenantCode,String scontractproBillcode)throws ApiException{
        if (StringUtils.isBlank(scontractproBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("scontractproBillcode",scontractproBillcode);
        // Throws if the tenant and bill-code pair matches no row or more than one row.
        this.delScontractproModelByCode(map);
    }

}
