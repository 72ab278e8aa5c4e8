/*
 * Stores, reads, updates and deletes DaSumOrderDea records through an injected mapper, with
 * DaSumOrderDeaDomain objects as input. Writes follow one path: checkSumOrderDea validates the
 * domain, makeSumOrderDea copies it onto a model, a defaults helper stamps dates (and a code on
 * insert), and then a mapper write runs. Every method reaches the database through
 * daSumOrderDeaMapper, so the setter must be called before any other method. Read helpers log
 * failures and return null or 0. Write helpers wrap mapper failures in ApiException, and updates
 * or deletes of a single row also throw unless exactly one row changed.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaSumOrderDeaMapper;
import com.talvibex.laser.service.data.domain.DaSumOrderDeaDomain;
import com.talvibex.laser.service.data.domain.DaSumOrderDeaReDomain;
import com.talvibex.laser.service.data.model.DaSumOrderDea;
import com.talvibex.laser.service.data.service.DaSumOrderDeaService;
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

public class DaSumOrderDeaServiceImpl extends BaseServiceImpl implements DaSumOrderDeaService {
    /**
     * Prefix for every log and exception code in this class, such as SYS_CODE + ".getSysDate", so
     * a message names the helper that failed.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE+".DaSumOrderDeaServiceImpl";

    private DaSumOrderDeaMapper daSumOrderDeaMapper;

    public void setDaSumOrderDeaMapper(DaSumOrderDeaMapper daSumOrderDeaMapper) {
        this.daSumOrderDeaMapper = daSumOrderDeaMapper;
    }
    /**
     * Creation and modification stamps use the database's clock, not the JVM's. On failure this
     * logs and returns null, and that null is then written into the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return this.daSumOrderDeaMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns accumulated error text, where an empty string means valid. Null input returns a
     * fixed message. A blank tenant code appends a message ending in ';', so further checks can be
     * concatenated. Callers treat any non-blank result as a failure.
     */
    private String checkSumOrderDea(DaSumOrderDeaDomain daSumOrderDeaDomain) {
        if (null == daSumOrderDeaDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(daSumOrderDeaDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * dataState defaults to 0 and gmtCreate is kept if the caller set it, but gmtModified is
     * always overwritten. One sysDate is fetched, so a new row gets equal create and modify
     * stamps. A blank code is replaced by getNo using the tenant code, which checkSumOrderDea has
     * already required.
     */
    private void setSumOrderDeaDefault(DaSumOrderDea daSumOrderDea) {
        if (null == daSumOrderDea) {
            return;
        }
        if (null == daSumOrderDea.getDataState()) {
            daSumOrderDea.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == daSumOrderDea.getGmtCreate()) {
            daSumOrderDea.setGmtCreate(sysDate);
        }
        daSumOrderDea.setGmtModified(sysDate);

        if (StringUtils.isBlank(daSumOrderDea.getSumOrderDeaCode())) {
            daSumOrderDea.setSumOrderDeaCode(getNo(null, "DaSumOrderDea", "daSumOrderDea", daSumOrderDea.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getSumOrderDeaMaxCode() {
        int maxCode = 0;
        try {
            return this.daSumOrderDeaMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSumOrderDeaMaxCode", e);
            return maxCode;
        }
    }

    /**
     * Updates refresh only gmtModified, so gmtCreate, dataState and the code keep whatever the
     * copy left in the model.
     */
    private void setSumOrderDeaUpdataDefault(DaSumOrderDea daSumOrderDea) {
        if (null == daSumOrderDea) {
            return;
        }
        daSumOrderDea.setGmtModified(getSysDate());
    }

    /**
     * Null input does nothing. A mapper failure becomes an ApiException with code suffix ".ex".
     */
    private void saveSumOrderDeaModel(DaSumOrderDea daSumOrderDea) throws ApiException {
        if (null == daSumOrderDea) {
            return;
        }
        try {
            this.daSumOrderDeaMapper.insert(daSumOrderDea);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSumOrderDeaModel.ex", e);
        }
    }
    /**
     * The whole list goes to the mapper in a single insertBatch call. A null or empty list does
     * nothing.
     */
    private void saveSumOrderDeaBatchModel(List<DaSumOrderDea> daSumOrderDeaList) throws ApiException {
        if (null == daSumOrderDeaList || daSumOrderDeaList.isEmpty()) {
            return;
        }
        try {
            this.daSumOrderDeaMapper.insertBatch(daSumOrderDeaList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSumOrderDeaBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper failure alike, so callers cannot tell
     * these cases apart.
     */
    private DaSumOrderDea getSumOrderDeaModelById(Integer sumOrderDeaId) {
        if (null == sumOrderDeaId) {
            return null;
        }
        try {
            return this.daSumOrderDeaMapper.selectByPrimaryKey(sumOrderDeaId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSumOrderDeaModelById", e);
            return null;
        }
    }

    private DaSumOrderDea getSumOrderDeaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.daSumOrderDeaMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSumOrderDeaModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. No match (0) or several matches (2 or more) throws ".num",
     * and a mapper exception throws ".ex".
     */
    private void delSumOrderDeaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.daSumOrderDeaMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delSumOrderDeaModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delSumOrderDeaModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, but keyed by the primary key.
     */
    private void deleteSumOrderDeaModel(Integer sumOrderDeaId) throws ApiException {
        if (null == sumOrderDeaId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.daSumOrderDeaMapper.deleteByPrimaryKey(sumOrderDeaId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteSumOrderDeaModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteSumOrderDeaModel.num");
        }
    }

    /**
     * The model carries its own id. Any affected row count other than 1 throws ".num".
     */
    private void updateSumOrderDeaModel(DaSumOrderDea daSumOrderDea) throws ApiException {
        if (null == daSumOrderDea) {
            return;
        }
        int rows = 0;
        try {
            rows = this.daSumOrderDeaMapper.updateByPrimaryKey(daSumOrderDea);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateSumOrderDeaModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateSumOrderDeaModel.num");
        }
    }

    /**
     * expmap is merged after the fixed keys, so its entries replace sumOrderDeaId, dataState or
     * oldDataState if it repeats them. Unlike the other writes, any positive row count is
     * accepted, and only zero throws ".null". A null id or state returns silently.
     */
    private void updateStateSumOrderDeaModel(Integer sumOrderDeaId,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == sumOrderDeaId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("sumOrderDeaId",sumOrderDeaId);
        paramap.put("dataState",dataState);
        paramap.put("oldDataState",oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.daSumOrderDeaMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSumOrderDeaModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateSumOrderDeaModel.null");
        }
    }
    /**
     * Same as the id-based state change, keyed by tenant code and code. tenantCode is not checked
     * here; the public caller checks it.
     */
    private void updateStateSumOrderDeaModelByCode(String tenantCode,String sumOrderDeaCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(sumOrderDeaCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode",tenantCode);
        paramap.put("sumOrderDeaCode",sumOrderDeaCode);
        paramap.put("dataState",dataState);
        paramap.put("oldDataState",oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.daSumOrderDeaMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSumOrderDeaModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateSumOrderDeaModelByCode.null");
        }
    }

    /**
     * With an existing model, the domain's properties are copied onto that loaded row; with none,
     * a fresh model is used. A copy failure is logged and yields null.
     */
    private DaSumOrderDea makeSumOrderDea(DaSumOrderDeaDomain daSumOrderDeaDomain, DaSumOrderDea daSumOrderDea) {
        if (null == daSumOrderDeaDomain) {
            return null;
        }
        if (null == daSumOrderDea) {
            daSumOrderDea = new DaSumOrderDea();
        }
        try {
            BeanUtils.copyAllPropertys(daSumOrderDea, daSumOrderDeaDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSumOrderDea", e);
            return null;
        }
        return daSumOrderDea;
    }
    
    /**
     * Copies a model into a new return domain. It returns null for null input or a copy failure.
     */
    private DaSumOrderDeaReDomain makeDaSumOrderDeaReDomain(DaSumOrderDea daSumOrderDea) {
        if (null == daSumOrderDea) {
            return null;
        }
        DaSumOrderDeaReDomain reDomain = new DaSumOrderDeaReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, daSumOrderDea);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDaSumOrderDeaReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * paramap is passed to the mapper unchanged. A failure returns null, so the page result's list
     * can be null.
     */
    private List<DaSumOrderDea> querySumOrderDeaModelPage(Map<String, Object> paramap) {
        try {
            return this.daSumOrderDeaMapper.query(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querySumOrderDeaModel", e);
            return null;
        }
    }

    /**
     * A failure leaves count at 0, which becomes the page's record count.
     */
    private int countSumOrderDea(Map<String, Object> paramap) {
        int count =0;
        try {
            count = this.daSumOrderDeaMapper.count(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countSumOrderDea", e);
        }
        return count;
    }

    /**
     * A validation failure throws with the collected error text as the message. Otherwise the
     * model is copied and given insert defaults before any insert.
     */
    private DaSumOrderDea createDaSumOrderDea(DaSumOrderDeaDomain daSumOrderDeaDomain) {
        String errorInfo = checkSumOrderDea(daSumOrderDeaDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE+".saveSumOrderDea.checkSumOrderDea", errorInfo);
        }
        DaSumOrderDea daSumOrderDea = makeSumOrderDea(daSumOrderDeaDomain, null);
        setSumOrderDeaDefault(daSumOrderDea);
        return daSumOrderDea;
    }

    @Override
    public String saveSumOrderDea(DaSumOrderDeaDomain daSumOrderDeaDomain) throws ApiException {
        // Returns the code that was supplied or generated by setSumOrderDeaDefault.
        DaSumOrderDea daSumOrderDea = createDaSumOrderDea(daSumOrderDeaDomain);
        saveSumOrderDeaModel(daSumOrderDea);
        return daSumOrderDea.getSumOrderDeaCode();
    }

    @Override
    public String saveSumOrderDeaBatch(List<DaSumOrderDeaDomain> daSumOrderDeaDomainList) throws ApiException {
        if (null == daSumOrderDeaDomainList || daSumOrderDeaDomainList.isEmpty()) {
            return null;
        }
        List<DaSumOrderDea> daSumOrderDeaList = new ArrayList<DaSumOrderDea>();
        String code = "";
        // Every element is validated and defaulted before the single batch insert, so one invalid
        // element aborts the batch before anything is written. Only the last element's code is
        // returned; for example, three domains return the third one's code.
        for (DaSumOrderDeaDomain daSumOrderDeaDomain : daSumOrderDeaDomainList) {
            DaSumOrderDea daSumOrderDea = createDaSumOrderDea(daSumOrderDeaDomain);
            code = daSumOrderDea.getSumOrderDeaCode();
            daSumOrderDeaList.add(daSumOrderDea);
        }
        saveSumOrderDeaBatchModel(daSumOrderDeaList);
        return code;
    }

    @Override
    public void updateSumOrderDeaState(Integer sumOrderDeaId,Integer dataState,Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        // A null dataState is not checked here; updateStateSumOrderDeaModel then returns without
        // writing.
        if (null == sumOrderDeaId) {
            return;
        }
        updateStateSumOrderDeaModel(sumOrderDeaId,dataState,oldDataState,expmap);
    }

    @Override
    public void updateSumOrderDeaStateByCode(String tenantCode,String sumOrderDeaCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        // Both tenant code and record code must be non-blank, or the call silently does nothing.
        if (StringUtils.isBlank(sumOrderDeaCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSumOrderDeaModelByCode(tenantCode,sumOrderDeaCode,dataState,oldDataState,expmap);
    }

    @Override
    public void updateSumOrderDea(DaSumOrderDeaDomain daSumOrderDeaDomain) throws ApiException {
        String errorInfo = checkSumOrderDea(daSumOrderDeaDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE+".updateSumOrderDea.checkSumOrderDea", errorInfo);
        }
        // A null id also reaches the "数据为空" exception, because the lookup returns null.
        DaSumOrderDea oldDaSumOrderDea = getSumOrderDeaModelById(daSumOrderDeaDomain.getSumOrderDeaId());
        if (null == oldDaSumOrderDea) {
            throw new ApiException(SYS_CODE+".updateSumOrderDea.null", "数据为空");
        }
        // The domain is copied over the stored row, and then the whole row is written by primary
        // key.
        DaSumOrderDea daSumOrderDea = makeSumOrderDea(daSumOrderDeaDomain, oldDaSumOrderDea);
        setSumOrderDeaUpdataDefault(daSumOrderDea);
        updateSumOrderDeaModel(daSumOrderDea);
    }

    @Override
    public DaSumOrderDea getSumOrderDea(Integer sumOrderDeaId) {
        if (null == sumOrderDeaId) {
            return null;
        }
        return getSumOrderDeaModelById(sumOrderDeaId);
    }

    @Override
    public void deleteSumOrderDea(Integer sumOrderDeaId) throws ApiException {
        if (null == sumOrderDeaId) {
            return;
        }
        deleteSumOrderDeaModel(sumOrderDeaId);
    }

    @Override
    public QueryResult<DaSumOrderDea> querySumOrderDeaPage(Map<String, Object> paramap) {
        // The list and the count come from two separate mapper calls with the same paramap. Only
        // the record count is set on PageTools.
        List<DaSumOrderDea> list = querySumOrderDeaModelPage(paramap);
        QueryResult<DaSumOrderDea> result = new QueryResult<DaSumOrderDea>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSumOrderDea(paramap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
    public DaSumOrderDea getSumOrderDeaByCode(String tenantCode,String sumOrderDeaCode) throws ApiException {
        if (StringUtils.isBlank(sumOrderDeaCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        // These keys must match the parameter names the mapper's getByCode statement reads.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
		paramMap.put("sumOrderDeaCode", sumOrderDeaCode);
		return getSumOrderDeaModelByCode(paramMap);
	}
	@Override
    public void deleteSumOrderDeaByCode(String tenantCode,String sumOrderDeaCode) throws ApiException {
        if (StringUtils.isBlank(sumOrderDeaCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The delete uses the same two keys as the lookup by code, and it must remove exactly one
        // row.
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode",tenantCode);
        paramap.put("sumOrderDeaCode",sumOrderDeaCode);
        delSumOrderDeaModelByCode(paramap);
	}

}
