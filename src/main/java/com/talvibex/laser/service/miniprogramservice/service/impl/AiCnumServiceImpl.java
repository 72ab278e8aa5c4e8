/*
 * Stores and retrieves AiCnum records for one tenant through AiCnumMapper, keyed either by the
 * numeric cnumId or by the pair of tenantCode and cnumCode. Each public save runs checkAiCnum,
 * then makeAiCnum and setAiCnumDefault, before the mapper insert. Updates load the stored row
 * first and lay the domain values over it. The private model methods turn mapper exceptions into
 * ApiException on writes, while reads log the error and fall back to null or zero. setAiCnumMapper
 * must be called before any other method, because every path goes through the mapper.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiCnumMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiCnumDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiCnumReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCnum;
import com.talvibex.laser.service.miniprogramservice.service.AiCnumService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiCnumServiceImpl extends BaseServiceImpl implements AiCnumService {

    private static final String SYS_CODE = "mini.AiCnumServiceImpl";

    private AiCnumMapper aiCnumMapper;

    public void setAiCnumMapper(AiCnumMapper aiCnumMapper) {
        this.aiCnumMapper = aiCnumMapper;
    }

    /**
     * Asks the database for its own clock so that stored timestamps do not depend on this server's
     * time. It returns null if the query fails, and callers then write null timestamps.
     */
    private Date getSysDate() {
        try {
            return aiCnumMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Validation messages are added together into one string, and an empty result means the input
     * passed. Only the tenant code is required, and a null domain returns its own message at once.
     */
    private String checkAiCnum(AiCnumDomain aiCnumDomain) {
        if (null == aiCnumDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if (StringUtils.isBlank(aiCnumDomain.getTenantCode())) {
            errorInfo += "TenantCode" + "为空;";
        }
        return errorInfo;
    }

    /**
     * New rows get dataState 0 unless a state was given. A caller's gmtCreate is kept, but
     * gmtModified is always replaced by the database time. A blank cnumCode is filled in by getNo,
     * which receives the tenant code.
     */
    private void setAiCnumDefault(AiCnum aiCnum) {
        if (null == aiCnum) {
            return;
        }
        if (null == aiCnum.getDataState()) {
            aiCnum.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == aiCnum.getGmtCreate()) {
            aiCnum.setGmtCreate(sysDate);
        }
        aiCnum.setGmtModified(sysDate);
        if (StringUtils.isBlank(aiCnum.getCnumCode())) {
            aiCnum.setCnumCode(getNo(null, "AiCnum", "aiCnum", aiCnum.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call throws, so a failure cannot be told apart from an empty
     * table.
     */
    private int getAiCnumMaxCode() {
        int maxCode = 0;
        try {
            return aiCnumMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAiCnumMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only the modification time is reset; gmtCreate and dataState keep whatever the
     * merged model holds.
     */
    private void setAiCnumUpdataDefault(AiCnum aiCnum) {
        if (null == aiCnum) {
            return;
        }
        aiCnum.setGmtModified(getSysDate());
    }

    private void saveAiCnumModel(AiCnum aiCnum) throws ApiException {
        if (null == aiCnum) {
            return;
        }
        try {
            aiCnumMapper.insert(aiCnum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAiCnumModel.ex", e);
        }
    }

    /**
     * An empty or null list returns without touching the mapper, so no empty batch insert is ever
     * sent.
     */
    private void saveAiCnumBatchModel(List<AiCnum> aiCnumList) throws ApiException {
        if (null == aiCnumList || aiCnumList.isEmpty()) {
            return;
        }
        try {
            aiCnumMapper.insertBatch(aiCnumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAiCnumBatchModel.ex", e);
        }
    }

    private AiCnum getAiCnumModelById(Integer cnumId) {
        if (null == cnumId) {
            return null;
        }
        try {
            return aiCnumMapper.selectByPrimaryKey(cnumId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAiCnumModelById", e);
            return null;
        }
    }

    private AiCnum getAiCnumModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return aiCnumMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAiCnumModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows, for example an unknown code, throws the ".num"
     * error just as a database failure throws ".ex".
     */
    private void delAiCnumModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = aiCnumMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAiCnumModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delAiCnumModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, but keyed by primary key.
     */
    private void deleteAiCnumModel(Integer cnumId) throws ApiException {
        if (null == cnumId) {
            return;
        }
        int num = 0;
        try {
            num = aiCnumMapper.deleteByPrimaryKey(cnumId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAiCnumModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteAiCnumModel.num");
        }
    }

    private void updateAiCnumModel(AiCnum aiCnum) throws ApiException {
        if (null == aiCnum) {
            return;
        }
        int num = 0;
        try {
            num = aiCnumMapper.updateByPrimaryKey(aiCnum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAiCnumModel.ex", e);
        }
        // Exactly one row must be updated. Because updateAiCnum loaded this row moments before, a
        // count of zero means it vanished in between.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateAiCnumModel.num");
        }
    }

    /**
     * A null newState makes this return silently without any update. oldDataState goes into the
     * map even when null, for the mapper to use as a guard on the current state.
     */
    private void updateStateAiCnumModel(Integer cnumId, Integer newState, Integer oldState, Map<String, Object> paramMap) throws ApiException {
        if (null == cnumId || null == newState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cnumId", cnumId);
        map.put("dataState", newState);
        map.put("oldDataState", oldState);
        // The caller's entries are added after the fixed keys, so a paramMap that holds "cnumId"
        // or "dataState" replaces the values set above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = aiCnumMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiCnumModel.ex", e);
        }
        // Unlike the primary-key update, any positive count is accepted here. Zero, for example
        // because the stored state did not match oldDataState, throws.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAiCnumModel.null");
        }
    }

    /**
     * Works like updateStateAiCnumModel, but the row is matched by tenantCode and cnumCode. A
     * blank cnumCode or a null newState returns silently.
     */
    private void updateStateAiCnumModelByCode(String tenantCode, String cnumCode, Integer newState, Integer oldState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(cnumCode) || null == newState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cnumCode", cnumCode);
        map.put("dataState", newState);
        map.put("oldDataState", oldState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = aiCnumMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiCnumModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAiCnumModelByCode.null");
        }
    }

    /**
     * Given an existing model, the domain values are copied onto that same instance, which is how
     * updateAiCnum merges changes. If the copy throws, the error is logged and null is returned.
     */
    private AiCnum makeAiCnum(AiCnumDomain aiCnumDomain, AiCnum aiCnum) {
        if (null == aiCnumDomain) {
            return null;
        }
        if (null == aiCnum) {
            aiCnum = new AiCnum();
        }
        try {
            BeanUtils.copyAllPropertys(aiCnum, aiCnumDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAiCnum", e);
            return null;
        }
        return aiCnum;
    }

    /**
     * Builds a fresh AiCnumReDomain from the model's properties and returns null if the copy
     * fails.
     */
    private AiCnumReDomain makeAiCnumReDomain(AiCnum aiCnum) {
        if (null == aiCnum) {
            return null;
        }
        AiCnumReDomain aiCnumReDomain = new AiCnumReDomain();
        try {
            BeanUtils.copyAllPropertys(aiCnumReDomain, aiCnum);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAiCnumReDomain", e);
            return null;
        }
        return aiCnumReDomain;
    }
	
    /**
     * A query failure yields null, not an empty list, so queryAiCnumPage can return a null list.
     */
    private List<AiCnum> queryAiCnumModelPage(Map<String, Object> paramMap) {
        try {
            return aiCnumMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAiCnumModel", e);
            return null;
        }
    }

    private int countAiCnum(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = aiCnumMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAiCnum", e);
        }
        return count;
    }

    /**
     * Validation comes first, so an invalid domain throws before any mapping, default-setting or
     * code generation.
     */
    private AiCnum createAiCnum(AiCnumDomain aiCnumDomain) {
        String errorInfo = checkAiCnum(aiCnumDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveAiCnum.checkAiCnum", errorInfo);
        }
        AiCnum aiCnum = makeAiCnum(aiCnumDomain, null);
        setAiCnumDefault(aiCnum);
        return aiCnum;
    }

    @Override
    public String saveAiCnum(AiCnumDomain aiCnumDomain) throws ApiException {
        AiCnum aiCnum = createAiCnum(aiCnumDomain);
        saveAiCnumModel(aiCnum);
        // Returns the stored code, which may have been generated by setAiCnumDefault rather than
        // supplied by the caller.
        return aiCnum.getCnumCode();
    }

    @Override
    public String saveAiCnumBatch(List<AiCnumDomain> aiCnumDomainList) throws ApiException {
        if (null == aiCnumDomainList || aiCnumDomainList.isEmpty()) {
            return null;
        }
        List<AiCnum> aiCnumList = new ArrayList<AiCnum>();
        String cnumCode = "";
        for (AiCnumDomain aiCnumDomain : aiCnumDomainList) {
            AiCnum aiCnum = createAiCnum(aiCnumDomain);
            cnumCode = aiCnum.getCnumCode();
            aiCnumList.add(aiCnum);
        }
        saveAiCnumBatchModel(aiCnumList);
        return cnumCode;
    }

    @Override
    public void updateAiCnumState(Integer cnumId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == cnumId) {
            return;
        }
        updateStateAiCnumModel(cnumId, dataState, oldDataState, paramMap);

    }

    @Override
    public void updateAiCnumStateByCode(String tenantCode, String cnumCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(cnumCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAiCnumModelByCode(tenantCode, cnumCode, dataState, oldDataState, paramMap);

    }

    @Override
    public void updateAiCnum(AiCnumDomain aiCnumDomain) throws ApiException {
        String errorInfo = checkAiCnum(aiCnumDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateAiCnum.checkAiCnum", errorInfo);
        }
        AiCnum aiCnum = getAiCnumModelById(aiCnumDomain.getCnumId());
        if (null == aiCnum) {
            throw new ApiException(SYS_CODE + ".updateAiCnum.null", "数据为空");
        }
        // Domain values are laid over the loaded row, and only gmtModified is reset afterwards.
        AiCnum newAiCnum = makeAiCnum(aiCnumDomain, aiCnum);
        setAiCnumUpdataDefault(newAiCnum);
        updateAiCnumModel(newAiCnum);
    }

    @Override
    public AiCnum getAiCnum(Integer cnumId) {
        if (null == cnumId) {
            return null;
        }
        return getAiCnumModelById(cnumId);
    }

    @Override
    public void deleteAiCnum(Integer cnumId) throws ApiException {
        if (null == cnumId) {
            return;
        }
        deleteAiCnumModel(cnumId);
    }

    @Override
    public QueryResult<AiCnum> queryAiCnumPage(Map<String, Object> paramMap) {
        List<AiCnum> list = queryAiCnumModelPage(paramMap);
        QueryResult<AiCnum> result = new QueryResult<AiCnum>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countAiCnum(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public AiCnum getAiCnumByCode(String tenantCode, String cnumCode) throws ApiException {
        if (StringUtils.isBlank(cnumCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cnumCode", cnumCode);
        return getAiCnumModelByCode(map);
    }

    @Override
    public void deleteAiCnumByCode(String tenantCode, String cnumCode) throws ApiException {
        if (StringUtils.isBlank(cnumCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cnumCode", cnumCode);
        delAiCnumModelByCode(map);

    }
    
}
