/*
 * Stores pending "cordersend" rows and their archived "bak" copies through two MyBatis-style
 * mappers, and delivers pending rows to the internal APIs configured for a tenant.
 * sendCoCordersend and autoSend hand rows to a shared EsEngineService put pool. sendApicordersend
 * takes one row, loads its CoCorder and goods, and filters the tenant's APIs by their conf rows.
 * It then calls each matching API and, when all succeed, archives the row through
 * saveCordersendBak, which also deletes the pending row. One static EsEngineService, guarded by a
 * static lock and created on first use with five poll threads, is shared by every instance.
 */
package com.talvibex.laser.service.contractorder.service.impl;

import com.talvibex.laser.service.contractorder.dao.CoCordersendBakMapper;
import com.talvibex.laser.service.contractorder.dao.CoCordersendMapper;
import com.talvibex.laser.service.contractorder.domain.CoCorderDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderGoodsDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendBakDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendBakReDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendReDomain;
import com.talvibex.laser.service.contractorder.es.EsEnginePollThread;
import com.talvibex.laser.service.contractorder.es.EsEnginePutThread;
import com.talvibex.laser.service.contractorder.es.EsEngineService;
import com.talvibex.laser.service.contractorder.model.CoCorder;
import com.talvibex.laser.service.contractorder.model.CoCorderGoods;
import com.talvibex.laser.service.contractorder.model.CoCordersend;
import com.talvibex.laser.service.contractorder.model.CoCordersendApi;
import com.talvibex.laser.service.contractorder.model.CoCordersendApiconf;
import com.talvibex.laser.service.contractorder.model.CoCordersendBak;
import com.talvibex.laser.service.contractorder.service.CoCorderGoodsService;
import com.talvibex.laser.service.contractorder.service.CoCorderService;
import com.talvibex.laser.service.contractorder.service.CoCordersendApiService;
import com.talvibex.laser.service.contractorder.service.CoCordersendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collaborators arrive through setters; only CoCorderService and the EsEngineService are looked up
 * from the Spring context on first use.
 */
public class CoCordersendServiceImpl extends BaseServiceImpl implements CoCordersendService {
    /**
     * Prefix of every log key and ApiException code raised here, so changing it changes the error
     * codes callers see.
     */
    private static final String SYS_CODE = "co.CONTRACTORDER.CoCordersendServiceImpl";

    /**
     * Mapper for the pending send table; every non-bak CRUD helper and query goes through it, and
     * getSysDate reads the database time with it.
     */
    private CoCordersendMapper coCordersendMapper;
    /**
     * Mapper for the archive table that saveCordersendBak writes to.
     */
    private CoCordersendBakMapper coCordersendBakMapper;

    /**
     * Read directly in sendCoCordersend but through its getter in sendApicordersend and
     * structureApi; both paths need it injected, since the getter does no lookup.
     */
    private CoCordersendApiService coCordersendApiService;
    /**
     * Used only in sendApicordersend to load the goods of a contract order.
     */
    private CoCorderGoodsService coCorderGoodsService;
    /**
     * Stays null until getCoCorderService first runs, then caches the Spring bean named
     * coCorderService.
     */
    private CoCorderService coCorderService;
    
    
	public CoCorderGoodsService getCoCorderGoodsService() {
		return coCorderGoodsService;
	}
	public void setCoCorderGoodsService(CoCorderGoodsService coCorderGoodsService) {
		this.coCorderGoodsService = coCorderGoodsService;
	}
	public CoCorderService getCoCorderService() {
		// Lazy lookup without locking; the first caller resolves the bean by name and later
		// callers reuse the cached reference.
		if(null == coCorderService) {
			coCorderService = (CoCorderService)SpringApplicationContextUtil.getBean("coCorderService");
		}
		return coCorderService;
	}
	public CoCordersendApiService getCoCordersendApiService() {
		return coCordersendApiService;
	}
	public void setCoCordersendApiService(CoCordersendApiService coCordersendApiService) {
		this.coCordersendApiService = coCordersendApiService;
	}
	public void setCoCordersendMapper(CoCordersendMapper coCordersendMapper) {
        this.coCordersendMapper = coCordersendMapper;
    }
    
    public void setCoCordersendBakMapper(CoCordersendBakMapper coCordersendBakMapper) {
        this.coCordersendBakMapper = coCordersendBakMapper;
    }

    /**
     * Timestamps come from the database clock rather than the JVM; on failure the error is logged
     * and null is returned, so a create or modify time can be stored as null.
     */
    private Date getSysDate() {
        try {
            return this.coCordersendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise a message string; callers treat any non-blank
     * result as a rejection, and a null domain yields a fixed message before any field is read.
     * Only tenantCode is checked.
     */
    private String checkCordersend(CoCordersendDomain coCordersendDomain) {
        String info = "";
        if (null == coCordersendDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(coCordersendDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * dataState defaults to 0, which is the state loadDb polls for. gmtCreate is kept when the
     * caller supplied one, gmtModified is always overwritten, and a blank code is replaced by
     * createUUIDString. The two getSysDate calls are separate queries, so the two times can differ
     * slightly.
     */
    private void setCordersendDefault(CoCordersend coCordersend) {
        if (null == coCordersend) {
            return;
        }
        if (null == coCordersend.getDataState()) {
            coCordersend.setDataState(0);
        }
        if (null == coCordersend.getGmtCreate()) {
            coCordersend.setGmtCreate(this.getSysDate());
        }
        coCordersend.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(coCordersend.getCordersendCode())) {
            coCordersend.setCordersendCode(createUUIDString());
        }
    }

    /**
     * Returns 0 when the mapper call fails, so a failure and an empty table look the same to a
     * caller.
     */
    private int getCordersendMaxCode() {
        int code = 0;
        try {
            code = this.coCordersendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCordersendMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time is refreshed; gmtCreate and dataState keep whatever the
     * copied domain left.
     */
    private void setCordersendUpdataDefault(CoCordersend coCordersend) {
        if (null == coCordersend) {
            return;
        }
        coCordersend.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently skipped; any mapper failure becomes an ApiException whose code ends
     * in ".ex".
     */
    private void saveCordersendModel(CoCordersend coCordersend) throws ApiException {
        if (null == coCordersend) {
            return;
        }
        try {
            this.coCordersendMapper.insert(coCordersend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCordersendModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list writes
     * nothing and raises nothing.
     */
    private void saveCordersendBatchModel(List<CoCordersend> coCordersendList) throws ApiException {
        if (null == coCordersendList || coCordersendList.isEmpty()) {
            return ;
        }
        try {
            this.coCordersendMapper.insertBatch(coCordersendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCordersendBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and after a logged failure, so callers cannot tell "not
     * found" from "query failed".
     */
    private CoCordersend getCordersendModelById(Integer cordersendId) {
        if (null == cordersendId) {
            return null;
        }
        try {
            return this.coCordersendMapper.selectByPrimaryKey(cordersendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCordersendModelById", e);
            return null;
        }
    }

    /**
     * The guard only rejects a null or empty map; getCordersendByCode always puts two keys, so
     * null tenant or code values still reach the mapper.
     */
    private CoCordersend getCordersendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.coCordersendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCordersendModelByCode", e);
            return null;
        }
    }
    

    /**
     * Exactly one row must be deleted: zero (not found) or more than one throws ".num", and a
     * mapper failure throws ".ex".
     */
    private void delCordersendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.coCordersendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCordersendModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delCordersendModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one rule as delete by code, keyed by primary key; a null id is a silent no-op.
     */
    private void deleteCordersendModel(Integer cordersendId) throws ApiException {
        if (null == cordersendId) {
            return;
        }
        int num = 0;
        try {
            num = this.coCordersendMapper.deleteByPrimaryKey(cordersendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCordersendModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteCordersendModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires exactly one affected row.
     */
    private void updateCordersendModel(CoCordersend coCordersend) throws ApiException {
        if (null == coCordersend) {
            return;
        }
        int num = 0;
        try {
            num = this.coCordersendMapper.updateByPrimaryKey(coCordersend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCordersendModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateCordersendModel.num");
        }
    }

    /**
     * oldDataState is handed to the mapper next to the new state, and expmap is merged last, so an
     * expmap key with the same name overrides the id or state entries. Unlike the other writers,
     * this accepts any positive row count and throws only on zero. A null id or state returns
     * without writing.
     */
    private void updateStateCordersendModel(Integer cordersendId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == cordersendId || null == dataState) {
            return ;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("cordersendId", cordersendId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.coCordersendMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendModel.null");
        }
    }

    /**
     * Only cordersendCode and dataState are required; tenantCode may be null and is passed as is.
     * A zero row count throws ".null".
     */
    private void updateStateCordersendModelByCode(String tenantCode, String cordersendCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cordersendCode) || null == dataState) {
            return ;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("cordersendCode", cordersendCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.coCordersendMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendModelByCode.null");
        }
    }

    /**
     * For updates the existing row is passed in and the domain's properties are copied over it;
     * for inserts a new model is made. A copy failure is logged and yields null.
     */
    private CoCordersend makeCordersend(CoCordersendDomain coCordersendDomain, CoCordersend coCordersend) {
        if (null == coCordersendDomain) {
            return null;
        }
        if (null == coCordersend) {
            coCordersend = new CoCordersend();
        }
        try {
            BeanUtils.copyAllPropertys(coCordersend, coCordersendDomain);
            return coCordersend;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCordersend", e);
            return null;
        }
    }

    /**
     * Copies a stored model into the response domain type; a copy failure is logged and yields
     * null.
     */
    private CoCordersendReDomain makeCoCordersendReDomain(CoCordersend coCordersend) {
        if (null == coCordersend) {
            return null;
        }
        CoCordersendReDomain reDomian = new CoCordersendReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomian, coCordersend);
            return reDomian;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCoCordersendReDomain", e);
            return null;
        }
    }

    /**
     * The parameter map goes straight to the mapper, so paging and ordering keys (such as
     * startRow, rows, orderStr set by loadDb) must match what the mapper expects; failure returns
     * null.
     */
    private List<CoCordersend> queryCordersendModelPage(Map<String, Object> paramMap) {
        try {
            return this.coCordersendMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCordersendModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map as the query; failure is logged and gives 0.
     */
    private int countCordersend(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.coCordersendMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCordersend", e);
        }
        return count;
    }

    /**
     * Validation runs first, so an invalid domain throws before any copy; the returned model
     * already carries its code and defaults and is not yet stored.
     */
    private CoCordersend createCoCordersend(CoCordersendDomain coCordersendDomain) {
        String info = checkCordersend(coCordersendDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveCordersend.checkCordersend", info);
        }
        CoCordersend coCordersend = makeCordersend(coCordersendDomain, null);
        this.setCordersendDefault(coCordersend);

        return coCordersend;
    }

    /**
     * Same tenantCode-only check as checkCordersend, applied to archive domains.
     */
    private String checkCordersendBak(CoCordersendBakDomain coCordersendBakDomain) {
        String info = "";
        if (null == coCordersendBakDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(coCordersendBakDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * A code already set by the caller is kept; sendApicordersend relies on this to reuse the send
     * code as the archive code.
     */
    private void setCordersendBakDefault(CoCordersendBak coCordersendBak) {
        if (null == coCordersendBak) {
            return;
        }
        if (null == coCordersendBak.getDataState()) {
            coCordersendBak.setDataState(0);
        }
        if (null == coCordersendBak.getGmtCreate()) {
            coCordersendBak.setGmtCreate(this.getSysDate());
        }
        coCordersendBak.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(coCordersendBak.getCordersendBakCode())) {
            coCordersendBak.setCordersendBakCode(createUUIDString());
        }
    }

    /**
     * Returns 0 on mapper failure, like the send-table variant.
     */
    private int getCordersendBakMaxCode() {
        int code = 0;
        try {
            code = this.coCordersendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCordersendBakMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified changes on an archive update.
     */
    private void setCordersendBakUpdataDefault(CoCordersendBak coCordersendBak) {
        if (null == coCordersendBak) {
            return;
        }
        coCordersendBak.setGmtModified(this.getSysDate());
    }

    /**
     * Null is skipped; failures become ApiException ".ex".
     */
    private void saveCordersendBakModel(CoCordersendBak coCordersendBak) throws ApiException {
        if (null == coCordersendBak) {
            return;
        }
        try {
            this.coCordersendBakMapper.insert(coCordersendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCordersendBakModel.ex", e);
        }
    }

    /**
     * One insertBatch call for all archive rows; null or empty input is a no-op.
     */
    private void saveCordersendBakBatchModel(List<CoCordersendBak> coCordersendBakList) throws ApiException {
        if (null == coCordersendBakList || coCordersendBakList.isEmpty()) {
            return ;
        }
        try {
            this.coCordersendBakMapper.insertBatch(coCordersendBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCordersendBakBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id, a missing row or a logged failure.
     */
    private CoCordersendBak getCordersendBakModelById(Integer cordersendBakId) {
        if (null == cordersendBakId) {
            return null;
        }
        try {
            return this.coCordersendBakMapper.selectByPrimaryKey(cordersendBakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCordersendBakModelById", e);
            return null;
        }
    }

    /**
     * Same non-empty-map guard as the send-table lookup; null values inside the map pass through.
     */
    private CoCordersendBak getCordersendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.coCordersendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCordersendBakModelByCode", e);
            return null;
        }
    }
    

    /**
     * Requires exactly one archive row deleted by code, otherwise throws.
     */
    private void delCordersendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.coCordersendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCordersendBakModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delCordersendBakModelByCode.num");
        }
    }
    
    /**
     * Requires exactly one archive row deleted by id; null id does nothing.
     */
    private void deleteCordersendBakModel(Integer cordersendBakId) throws ApiException {
        if (null == cordersendBakId) {
            return;
        }
        int num = 0;
        try {
            num = this.coCordersendBakMapper.deleteByPrimaryKey(cordersendBakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCordersendBakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteCordersendBakModel.num");
        }
    }

    /**
     * Full update by primary key with the exactly-one rule.
     */
    private void updateCordersendBakModel(CoCordersendBak coCordersendBak) throws ApiException {
        if (null == coCordersendBak) {
            return;
        }
        int num = 0;
        try {
            num = this.coCordersendBakMapper.updateByPrimaryKey(coCordersendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCordersendBakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateCordersendBakModel.num");
        }
    }

    /**
     * expmap entries are merged last and can override the id and state keys; zero updated rows
     * throws.
     */
    private void updateStateCordersendBakModel(Integer cordersendBakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == cordersendBakId || null == dataState) {
            return ;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("cordersendBakId", cordersendBakId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.coCordersendBakMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendBakModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendBakModel.null");
        }
    }

    /**
     * Only the archive code and new state are required; tenantCode may be null.
     */
    private void updateStateCordersendBakModelByCode(String tenantCode, String cordersendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cordersendBakCode) || null == dataState) {
            return ;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("cordersendBakCode", cordersendBakCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.coCordersendBakMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendBakModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendBakModelByCode.null");
        }
    }

    /**
     * Overlays domain properties on the given archive model or a new one; null on copy failure.
     */
    private CoCordersendBak makeCordersendBak(CoCordersendBakDomain coCordersendBakDomain, CoCordersendBak coCordersendBak) {
        if (null == coCordersendBakDomain) {
            return null;
        }
        if (null == coCordersendBak) {
            coCordersendBak = new CoCordersendBak();
        }
        try {
            BeanUtils.copyAllPropertys(coCordersendBak, coCordersendBakDomain);
            return coCordersendBak;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCordersendBak", e);
            return null;
        }
    }

    /**
     * Converts a stored archive row into its response domain; copy failure gives null.
     */
    private CoCordersendBakReDomain makeCoCordersendBakReDomain(CoCordersendBak coCordersendBak) {
        if (null == coCordersendBak) {
            return null;
        }
        CoCordersendBakReDomain reDomian = new CoCordersendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomian, coCordersendBak);
            return reDomian;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCoCordersendBakReDomain", e);
            return null;
        }
    }

    /**
     * Raw map passed to the archive mapper; null on failure.
     */
    private List<CoCordersendBak> queryCordersendBakModelPage(Map<String, Object> paramMap) {
        try {
            return this.coCordersendBakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCordersendBakModel", e);
            return null;
        }
    }

    /**
     * Archive count with the same map; 0 on failure.
     */
    private int countCordersendBak(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.coCordersendBakMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCordersendBak", e);
        }
        return count;
    }

    /**
     * Validate, copy, then apply defaults; nothing is stored here.
     */
    private CoCordersendBak createCoCordersendBak(CoCordersendBakDomain coCordersendBakDomain) {
        String info = checkCordersendBak(coCordersendBakDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveCordersendBak.checkCordersendBak", info);
        }
        CoCordersendBak coCordersendBak = makeCordersendBak(coCordersendBakDomain, null);
        this.setCordersendBakDefault(coCordersendBak);

        return coCordersendBak;
    }
    
    @Override
    public String saveCordersend(CoCordersendDomain coCordersendDomain) throws ApiException {
        // Returns the stored row's code, which is the caller's own code when one was given,
        // otherwise a generated UUID string.
        CoCordersend coCordersend = createCoCordersend(coCordersendDomain);
        this.saveCordersendModel(coCordersend);

        return coCordersend.getCordersendCode();
    }

    @Override
    public String saveCordersendBatch(List<CoCordersendDomain> coCordersendDomainList) throws ApiException {
        if (null != coCordersendDomainList && !coCordersendDomainList.isEmpty()) {
            List<CoCordersend> coCordersendList = new ArrayList<CoCordersend>();
            String code = "";
            for (CoCordersendDomain coCordersendDomain : coCordersendDomainList) {
                CoCordersend coCordersend = createCoCordersend(coCordersendDomain);
                code = coCordersend.getCordersendCode();
                coCordersendList.add(coCordersend);
            }
            this.saveCordersendBatchModel(coCordersendList);
            return code;
        }
        return null;
    }

    @Override
    public void updateCordersendState(Integer cordersendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateCordersendModel(cordersendId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateCordersendStateByCode(String tenantCode, String cordersendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
         this.updateStateCordersendModelByCode(tenantCode, cordersendCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateCordersend(CoCordersendDomain coCordersendDomain) throws ApiException {
        String info = checkCordersend(coCordersendDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateCordersend.checkCordersend", info);
        }
        CoCordersend oldCoCordersend = this.getCordersendModelById(coCordersendDomain.getCordersendId());
        if (null == oldCoCordersend) {
            throw new ApiException(SYS_CODE + ".updateCordersend.null", "数据为空");
        }
        CoCordersend coCordersend = makeCordersend(coCordersendDomain,oldCoCordersend);
        this.setCordersendUpdataDefault(coCordersend);
        this.updateCordersendModel(coCordersend);
    }

    @Override
    public CoCordersend getCordersend(Integer cordersendId) {
        return this.getCordersendModelById(cordersendId);
    }

    @Override
    public void deleteCordersend(Integer cordersendId) throws ApiException {
         this.deleteCordersendModel(cordersendId);
    }

    @Override
    public QueryResult<CoCordersend> queryCordersendPage(Map<String, Object> paramMap) {
        List<CoCordersend> list = queryCordersendModelPage(paramMap);
        QueryResult<CoCordersend> result = new QueryResult<CoCordersend>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCordersend(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CoCordersend getCordersendByCode(String tenantCode, String cordersendCode) throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("cordersendCode", cordersendCode);
        return this.getCordersendModelByCode(paramMap);
    }

    @Override
    public void deleteCordersendByCode(String tenantCode, String cordersendCode) throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("cordersendCode", cordersendCode);
        this.delCordersendModelByCode(paramMap);
    }
    
    @Override
    public String saveCordersendBak(CoCordersendBakDomain coCordersendBakDomain) throws ApiException {
        CoCordersendBak coCordersendBak = createCoCordersendBak(coCordersendBakDomain);
        this.saveCordersendBakModel(coCordersendBak);
        this.deleteCordersendByCode(coCordersendBakDomain.getTenantCode(), coCordersendBakDomain.getCordersendBakCode());
        return coCordersendBak.getCordersendBakCode();
    }

    @Override
    public String saveCordersendBakBatch(List<CoCordersendBakDomain> coCordersendBakDomainList) throws ApiException {
        if (null != coCordersendBakDomainList && !coCordersendBakDomainList.isEmpty()) {
            List<CoCordersendBak> coCordersendBakList = new ArrayList<CoCordersendBak>();
            String code = "";
            for (CoCordersendBakDomain coCordersendBakDomain : coCordersendBakDomainList) {
                CoCordersendBak coCordersendBak = createCoCordersendBak(coCordersendBakDomain);
                code = coCordersendBak.getCordersendBakCode();
                coCordersendBakList.add(coCordersendBak);
            }
            this.saveCordersendBakBatchModel(coCordersendBakList);
            return code;
        }
        return null;
    }

    @Override
    public void updateCordersendBakState(Integer cordersendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateCordersendBakModel(cordersendBakId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateCordersendBakStateByCode(String tenantCode, String cordersendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
         this.updateStateCordersendBakModelByCode(tenantCode, cordersendBakCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateCordersendBak(CoCordersendBakDomain coCordersendBakDomain) throws ApiException {
        String info = checkCordersendBak(coCordersendBakDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateCordersendBak.checkCordersendBak", info);
        }
        CoCordersendBak oldCoCordersendBak = this.getCordersendBakModelById(coCordersendBakDomain.getCordersendBakId());
        if (null == oldCoCordersendBak) {
            throw new ApiException(SYS_CODE + ".updateCordersendBak.null", "数据为空");
        }
        CoCordersendBak coCordersendBak = makeCordersendBak(coCordersendBakDomain,oldCoCordersendBak);
        this.setCordersendBakUpdataDefault(coCordersendBak);
        this.updateCordersendBakModel(coCordersendBak);
    }

    @Override
    public CoCordersendBak getCordersendBak(Integer cordersendBakId) {
        return this.getCordersendBakModelById(cordersendBakId);
    }

    @Override
    public void deleteCordersendBak(Integer cordersendBakId) throws ApiException {
         this.deleteCordersendBakModel(cordersendBakId);
    }

    @Override
    public QueryResult<CoCordersendBak> queryCordersendBakPage(Map<String, Object> paramMap) {
        List<CoCordersendBak> list = queryCordersendBakModelPage(paramMap);
        QueryResult<CoCordersendBak> result = new QueryResult<CoCordersendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCordersendBak(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CoCordersendBak getCordersendBakByCode(String tenantCode, String cordersendBakCode) throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("cordersendBakCode", cordersendBakCode);
        return this.getCordersendBakModelByCode(paramMap);
    }

    @Override
    public void deleteCordersendBakByCode(String tenantCode, String cordersendBakCode) throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("cordersendBakCode", cordersendBakCode);
        this.delCordersendBakModelByCode(paramMap);
    }

	@Override
	public String sendCoCordersend(CoCordersendDomain coCordersendDomain) throws ApiException {
		if(null == coCordersendDomain) {
			return null;
		}
		Map<String, Object> apiMap = new HashMap<String, Object>();
		apiMap.put("tenantCode", coCordersendDomain.getTenantCode());
		QueryResult<CoCordersendApi> userApi = coCordersendApiService.queryCordersendApiPage(apiMap);
		if(null != userApi && userApi.getList().size() > 0) {
			CoCordersend coCordersend = createCoCordersend(coCordersendDomain);
			this.saveCordersendModel(coCordersend);
			List<CoCordersend> coCordersendList = new ArrayList<CoCordersend>();
			coCordersendList.add(coCordersend);
			// Both getEsEngineService calls return the same shared instance; the put thread
			// receives the engine and the rows it should process.
			getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), coCordersendList));
			return coCordersend.getCordersendCode();
		}else {
			this.logger.error(SYS_CODE + ".sendUsersend.null", apiMap.toString());
		}
		return null;
	}	
	/**
	 * 实例化锁定对象
	 */	
    private static Object lock = new Object();
    
    /**
     * Every call takes the static lock, so only one engine is ever built for all instances. It is
     * built around the Spring bean named coCordersendService rather than this object, and five
     * poll threads are registered once, at creation.
     */
    public EsEngineService getEsEngineService() {
		synchronized (lock) {
			if(null == esEngineService){
				esEngineService = new EsEngineService((CoCordersendService) SpringApplicationContextUtil.getBean("coCordersendService"));
				for (int i = 0;i < 5; i++){
					esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
				}
			}
			return esEngineService;
		}
	}
    
    /**
     * Shared by all instances; written only inside the synchronized block in getEsEngineService.
     */
    private static EsEngineService esEngineService = null;
    
	@Override
	public boolean sendApicordersend(CoCordersend coCordersend)throws ApiException {
		if(null == coCordersend || StringUtils.isBlank(coCordersend.getCordersendCode()) || StringUtils.isBlank(coCordersend.getTenantCode())) {
			return false;
		}
		Map<String, Object> apiMap = new HashMap<String, Object>();
		apiMap.put("tenantCode", coCordersend.getTenantCode());
		QueryResult<CoCordersendApi> userApi = this.getCoCordersendApiService().queryCordersendApiPage(apiMap);
		if(null != userApi && userApi.getList().size() > 0) {
			List<CoCordersendApi> userApiList = userApi.getList();
			// Uses the lazy getter, so the order service is resolved from Spring on first use
			// here.
			CoCorder coCorder = this.getCoCorderService().getCorderByCode(coCordersend.getTenantCode(), coCordersend.getCorderCode());
			if (null == coCorder) {
				return false;
			}
			Map<String, Object> userMap = new HashMap<String, Object>();
			userMap.put("corderCode", coCordersend.getCorderCode());// 合同Code
			userMap.put("tenantCode", coCordersend.getTenantCode());
			// Goods are fetched by the send row's contract order code and tenant.
			QueryResult<CoCorderGoods> invlistGoodsList = this.getCoCorderGoodsService().queryCorderGoodsPage(userMap);
			if (null != invlistGoodsList && !ListUtil.isEmpty(invlistGoodsList.getList())) {
				// Keeps only APIs whose conf rules accept this order; APIs without conf rows are
				// always kept.
				List<CoCordersendApi> uApiList = this.structureApi(userApiList, coCorder);// 处理后的接口列表
				if (null != uApiList && !uApiList.isEmpty()) {
					CoCorderDomain coCorderDomain = new CoCorderDomain();
					try {
						// A copy failure is only logged; the API calls still go ahead with
						// whatever was copied.
						BeanUtils.copyAllPropertys(coCorderDomain, coCorder);
					} catch (Exception e) {
						this.logger.error(SYS_CODE + ".loopCallApi.copy", "coCorderDomain is null");
					}
					List<CoCorderGoodsDomain> coCorderGoodsDomainList = new ArrayList<CoCorderGoodsDomain>();
					for (CoCorderGoods coCorderGoods : invlistGoodsList.getList()) {
						CoCorderGoodsDomain coCorderGoodsDomain = new CoCorderGoodsDomain();
						// Clears the contract goods code on the loaded goods object itself before
						// copying, so the serialized goods carry no contract goods code. The same
						// objects are passed on to loopCallApi.
						coCorderGoods.setContractGoodsCode(null);
						try {
							BeanUtils.copyAllPropertys(coCorderGoodsDomain, coCorderGoods);
						} catch (Exception e) {
							this.logger.error(SYS_CODE + ".sendApiUsersend.copy", "coCorderGoodsDomain is null");
						}
						coCorderGoodsDomainList.add(coCorderGoodsDomain);
					}
					coCorderDomain.setGoodsList(coCorderGoodsDomainList);

					// The order domain, now holding the goods list, is what each API receives.
					boolean b = this.loopCallApi(uApiList, coCorderDomain, invlistGoodsList.getList());// 调用接口
					if (b) {
						CoCordersendBakDomain invInvsendBakDomain = new CoCordersendBakDomain();
						try {
							BeanUtils.copyAllPropertys(invInvsendBakDomain, coCordersend);
							// 设置code
							invInvsendBakDomain.setCordersendBakCode(coCordersend.getCordersendCode());// cordersend的code作为sendbak的code
						} catch (Exception e) {
							this.logger.error(SYS_CODE + ".makeInvInvsendBakDomain", e);
						}

						// saveCordersendBak raises an ApiException rather than returning blank
						// when its insert or the follow-up delete fails, so the blank check only
						// covers a blank code coming back.
						String usersendBakCode = this.saveCordersendBak(invInvsendBakDomain);
						if (StringUtils.isBlank(usersendBakCode)) {
							this.logger.error(SYS_CODE + ".sendApiInvInvsend", "添加InvsendBak失败");
							return false;
						}
						return true;
					} else {
						this.logger.error(SYS_CODE + ".loopCallApi");
						return false;
					}
				} else {
					// Configured APIs exist but none accept this order, so the row is dropped and
					// counted as handled.
					this.deleteCordersendByCode(coCordersend.getTenantCode(), coCordersend.getCordersendCode());
					return true;
				}
			} else {
				return false;
			}
		}else {
			// The tenant has no APIs at all, so the pending row is removed and the send is treated
			// as done.
			this.deleteCordersendByCode(coCordersend.getTenantCode(), coCordersend.getCordersendCode());
			return true;
		}
	}
    
    /**
     * An empty API list counts as success. A blank reply from any API stops the loop and returns
     * false. An exception from any API is logged, stops the loop and returns false.
     */
    private boolean loopCallApi(List<CoCordersendApi> uApiList, CoCorderDomain coCorder, List<CoCorderGoods> coCorderGoodsList){
		
		if(ListUtil.isEmpty(uApiList)) {
			return true;
		} //判断接口是否为空
		// APIs are called in list order and the loop stops at the first failure; calls already
		// made to earlier APIs are not reversed.
		for (CoCordersendApi invInvsendApi : uApiList) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			// The same serialized order is sent under the key "ocContractDomain" for every API;
			// the goods list parameter is not serialized separately.
			paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(coCorder));// 处理完后的合同
			try {
				// The API code picks the internal route. A non-String result causes a
				// ClassCastException, which the catch below turns into false.
				String msg = (String)this.getInternalRouter().inInvoke(invInvsendApi.getCordersendApiApicode(), "1.0", "0", paramMap);
				if(StringUtils.isBlank(msg)) {
					logger.error(SYS_CODE + ".loopCallApi", msg);
					return false;
				}
			} catch (Exception e) {
				logger.error(SYS_CODE + ".loopCallApi.loopCallApi.ex",e);
				return false;
			}
		}
		return true;
	}

	/**
	 * Each API's conf rows are loaded by API code and tenant. An API with no conf rows is kept
	 * unconditionally. Otherwise every conf type names a property of the order, and the API is
	 * kept only if each such property is non-null and its string form is one of the allowed
	 * values. Example: confs (channel, "1"), (channel, "2"), (region, "N") accept an order with
	 * channel 2 and region N but reject region S.
	 */
	private   List<CoCordersendApi>  structureApi(List<CoCordersendApi> invsendApiList,CoCorder invInvlist){
		if(ListUtil.isEmpty(invsendApiList) || null == invInvlist){
			logger.error(SYS_CODE + ".userApiList is null  || invInvlist is null ");
			return null;
		}
		if (ListUtil.isEmpty(invsendApiList)) {
			return null;
		}
		List<CoCordersendApi> invInvsendApiList =  new   ArrayList<CoCordersendApi>();
		for(CoCordersendApi invInvsendApi : invsendApiList){
			Map<String, Object>  apiconfMap  = new  HashMap<String, Object>();
			apiconfMap.put("cordersendApiCode", invInvsendApi.getCordersendApiCode());	
			apiconfMap.put("tenantCode", invInvsendApi.getTenantCode());
			QueryResult<CoCordersendApiconf> apiconf	 =	 this.getCoCordersendApiService().queryCordersendApiconfPage(apiconfMap);

			// An API with no conf rows is added here; its empty conf list then makes makeScopelist
			// return null, so the rule check below is skipped.
			if(null == apiconf || apiconf.getList().size() <= 0 ){
				invInvsendApiList.add(invInvsendApi);
			}
			List<CoCordersendApiconf> apiconfList = apiconf.getList();
			Map<String, List<String>> map = this.makeScopelist(apiconfList);//按配置类型分组的可接受值


			if(null != map && !map.isEmpty()) {
				boolean  flag = true;
				// Types combine with AND and values within one type with OR; the first failing
				// property stops the check for this API.
				for(String  key : map.keySet()){
					// The conf type is used as a property name on the order object.
					Object  objValue = BeanUtils.forceGetProperty(invInvlist, key);  //获取值
					if(null == objValue){
						flag  =  false;
						break;
					}
					// Comparison is by string form, so a numeric 2 matches "2" but not "2.0".
					if (!map.get(key).contains(objValue.toString())) {
						flag = false;
						break;
					}
				}
				// The contains check stops the same entry from being added twice.
				if(flag  && !invInvsendApiList.contains(invInvsendApi)){
					invInvsendApiList.add(invInvsendApi);
				}
			}
		}
		return invInvsendApiList;
	}

	/**
	 * Groups the allowed values (conf op) under their conf type; duplicate values are kept. A null
	 * or empty input gives null.
	 */
	private Map<String, List<String>> makeScopelist(List<CoCordersendApiconf> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (CoCordersendApiconf invInvsendApiconf : apiconfList) {
			List<String> list = map.get(invInvsendApiconf.getCordersendApiconfType());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(invInvsendApiconf.getCordersendApiconfType(), list);
			}
			list.add(invInvsendApiconf.getCordersendApiconfOp()); // 可接受字段值
		}
		return map;

	}
	
	@Override
	public void autoSend() {
		loadDb();
	}
	
	
    /**
     * Pages through rows with dataState 0, oldest first, and queues each non-empty page on the put
     * pool as one EsEnginePutThread. Each pass reads its offset and page size from the engine, so
     * the offset moves only as the engine changes it. With a page size of 100, a full page of 100
     * continues the loop and a page of 37 is queued and ends it.
     */
    private void loadDb() {
		try {
            
            Map<String, Object> paramap = new HashMap<String, Object>();
            paramap.put("dataState", 0);
            paramap.put("order", true);
            // Passed to the mapper to sort by creation time ascending, so the oldest pending rows
            // are queued first.
            paramap.put("orderStr", "GMT_CREATE asc");
            QueryResult<CoCordersend> iResult = null;
            int startrow =0;
            // The loop runs while isEnd is true; it is set false to stop.
            boolean isEnd = true;
            do {
        		startrow  =	getEsEngineService().getStartRow();
        		paramap.put("startRow", startrow);
        		paramap.put("rows", getEsEngineService().getPage());
                iResult = queryCordersendPage(paramap);
                // A null result, missing PageTools or empty rows ends the loop without queuing
                // anything.
                if (null == iResult || null == iResult.getPageTools() || null == iResult.getRows() || iResult.getRows().isEmpty()) {
                	isEnd = false;
					break;
				}
                startrow = iResult.getPageTools().getRecordCountNo();
                
                getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(),iResult.getRows()));
                
                // A page shorter than the page size is taken as the last one.
                if(iResult.getRows().size() != getEsEngineService().getPage()) {
					isEnd = false;
				}
			} while (isEnd);
			// The engine's start row is reset only after a normal finish; any exception skips the
			// reset and is rethrown as an ApiException.
			getEsEngineService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".loadDb.an.e", e);
        }
	}

}
