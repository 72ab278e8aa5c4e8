/*
 * Stores and reads backup copies of goods-scope rows through an injected mapper, keeping every
 * mapper call in a private helper. Read helpers log a failure and return null or 0, and write
 * helpers wrap it in an ApiException. Every create call runs the same path: validate, copy the
 * domain onto a new row, fill defaults, then insert. Updates load the current row by id, copy the
 * domain fields onto it, refresh the modified time and write it back by primary key. State
 * changes, lookups and deletes by code build a parameter map from the tenant code and the record
 * code, and the mapper must be set through its setter before any call.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgoodsScopelistbakMapper;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistbakDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistbakReDomain;
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistbak;
import com.talvibex.laser.service.distribution.service.DisDgoodsScopelistbakService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * logger and createUUIDString are not declared here and there are no static imports, so they are
 * inherited.
 */
public class DisDgoodsScopelistbakServiceImpl extends BaseServiceImpl implements DisDgoodsScopelistbakService {
	
    /**
     * Prefixes every log message and exception code, with the failing method's name appended, so a
     * failure points back to its step.
     */
    private static final String SYS_CODE = "dis.DisDgoodsScopelistbakServiceImpl";

    /**
     * Null until the setter runs, and every helper below dereferences it.
     */
    private DisDgoodsScopelistbakMapper disDgoodsScopelistbakMapper;

    public void setDisDgoodsScopelistbakMapper(DisDgoodsScopelistbakMapper disDgoodsScopelistbakMapper) {
        this.disDgoodsScopelistbakMapper = disDgoodsScopelistbakMapper;
    }

    /**
     * Takes the timestamp from the database, not the JVM clock. On failure it logs and returns
     * null, so gmtCreate or gmtModified can end up null without any error reaching the caller.
     */
    private Date getSysDate() {
        try{
            return disDgoodsScopelistbakMapper.selectSysDate();
        }catch (Exception e){
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid. A null domain returns a fixed message at once, and each failed
     * field check appends its own text ending in ";". Callers treat any non-blank result as a
     * rejection.
     */
    private String checkDgoodsScopelistbak(DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain) {
        String errorMsg = "";
        if (null == disDgoodsScopelistbakDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(disDgoodsScopelistbakDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only what the caller left out: dataState becomes 0 and gmtCreate the database time,
     * and a blank code is replaced by a UUID string. gmtModified is always overwritten. One
     * getSysDate call feeds both times, so a new row gets equal create and modified times unless
     * gmtCreate was supplied.
     */
    private void setDgoodsScopelistbakDefault(DisDgoodsScopelistbak disDgoodsScopelistbak) {
        if (null == disDgoodsScopelistbak) {
            return;
        }
        if (null == disDgoodsScopelistbak.getDataState()) {
            disDgoodsScopelistbak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == disDgoodsScopelistbak.getGmtCreate()) {
            disDgoodsScopelistbak.setGmtCreate(sysDate);
        }
        disDgoodsScopelistbak.setGmtModified(sysDate);
        if (StringUtils.isBlank(disDgoodsScopelistbak.getDgoodsScopelistbakCode())) {
            disDgoodsScopelistbak.setDgoodsScopelistbakCode(createUUIDString());
        }
    }

    /**
     * A failed lookup is logged and returns 0, the same value a genuine 0 would give.
     */
    private int getDgoodsScopelistbakMaxCode() {
        try{
            return disDgoodsScopelistbakMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getDgoodsScopelistbakMaxCode", e);
            return 0;
        }
    }

    /**
     * Only the modified time is refreshed, so the create time loaded from the existing row is
     * kept.
     */
    private void setDgoodsScopelistbakUpdataDefault(DisDgoodsScopelistbak disDgoodsScopelistbak) {
        if (null == disDgoodsScopelistbak) {
            return;
        }
        disDgoodsScopelistbak.setGmtModified(this.getSysDate());
    }

    /**
     * A null row is skipped silently. Any insert failure is rethrown as an ApiException carrying
     * the cause.
     */
    private void saveDgoodsScopelistbakModel(DisDgoodsScopelistbak disDgoodsScopelistbak) throws ApiException {
        if (null == disDgoodsScopelistbak) {
            return;
        }
        try {
            disDgoodsScopelistbakMapper.insert(disDgoodsScopelistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgoodsScopelistbakModel.ex", e);
        }
    }

    /**
     * The whole list goes to one insertBatch call, so a failure surfaces as a single exception for
     * the batch. A null or empty list does nothing.
     */
    private void saveDgoodsScopelistbakBatchModel(List<DisDgoodsScopelistbak> disDgoodsScopelistbakList) throws ApiException {
        if (null == disDgoodsScopelistbakList || disDgoodsScopelistbakList.isEmpty()) {
            return;
        }
        try {
            disDgoodsScopelistbakMapper.insertBatch(disDgoodsScopelistbakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgoodsScopelistbakBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a lookup error, so callers cannot tell a
     * failure from absence.
     */
    private DisDgoodsScopelistbak getDgoodsScopelistbakModelById(Integer disDgoodsScopelistbakId) {
        if (null == disDgoodsScopelistbakId) {
            return null;
        }
        try {
            return disDgoodsScopelistbakMapper.selectByPrimaryKey(disDgoodsScopelistbakId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDgoodsScopelistbakModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying.
     */
    private DisDgoodsScopelistbak getDgoodsScopelistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disDgoodsScopelistbakMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDgoodsScopelistbakModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, so it is unchecked. Exactly one deleted
     * row is required: 0 or 2 both throw the ".num" code.
     */
    private void delDgoodsScopelistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = disDgoodsScopelistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDgoodsScopelistbakModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delDgoodsScopelistbakModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: the primary-key delete must report exactly one row.
     */
    private void deleteDgoodsScopelistbakModel(Integer disDgoodsScopelistbakId) throws ApiException {
        if (null == disDgoodsScopelistbakId) {
            return;
        }
        int rows = 0;
        try {
            rows = disDgoodsScopelistbakMapper.deleteByPrimaryKey(disDgoodsScopelistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDgoodsScopelistbakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteDgoodsScopelistbakModel.num");
        }
    }

    /**
     * The whole row is written back by primary key, and any count other than 1 throws.
     */
    private void updateDgoodsScopelistbakModel(DisDgoodsScopelistbak disDgoodsScopelistbak) throws ApiException {
        if (null == disDgoodsScopelistbak) {
            return;
        }
        int rows = 0;
        try {
            rows = disDgoodsScopelistbakMapper.updateByPrimaryKey(disDgoodsScopelistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDgoodsScopelistbakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateDgoodsScopelistbakModel.num");
        }
    }

    /**
     * Does nothing when the id or the new state is null. oldDataState is put even when null. If
     * the mapper reports no updated row, the exception carries the parameters as JSON. Example: id
     * 7, state 1, old state 0 sends {dgoodsScopelistbakId=7, dataState=1, oldDataState=0}.
     */
    private void updateStateDgoodsScopelistbakModel(Integer disDgoodsScopelistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == disDgoodsScopelistbakId || null == dataState) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();//传入状态
        paramMap.put("dgoodsScopelistbakId", disDgoodsScopelistbakId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry named dataState, oldDataState or
        // dgoodsScopelistbakId replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = disDgoodsScopelistbakMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistbakModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistbakModel.null",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        }
    }

    /**
     * Blank code or null state is a silent no-op. tenantCode is not checked here because the
     * public caller checks it. Unlike the by-id variant, the zero-row exception carries no
     * parameter dump.
     */
    private void updateStateDgoodsScopelistbakModelByCode(String tenantCode, String disDgoodsScopelistbakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(disDgoodsScopelistbakCode) || null == dataState) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dgoodsScopelistbakCode", disDgoodsScopelistbakCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = disDgoodsScopelistbakMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistbakModelByCode.ex",e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistbakModelByCode.null");
        }
    }

    /**
     * When a target row is given it is filled in place and returned; otherwise a new one is made.
     * A copy failure throws an ApiException.
     */
    private DisDgoodsScopelistbak makeDgoodsScopelistbak(DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain, DisDgoodsScopelistbak disDgoodsScopelistbak) {
        // Returns null for a null domain. On the create path the domain is never null here,
        // because the check has already rejected a null domain.
        if (null == disDgoodsScopelistbakDomain) {
            return null;
        }
        if(null == disDgoodsScopelistbak){
            disDgoodsScopelistbak = new DisDgoodsScopelistbak();
        }
        try {
            // The destination comes first and the source second. This order is used by every copy
            // in this class.
            BeanUtils.copyAllPropertys(disDgoodsScopelistbak, disDgoodsScopelistbakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeDgoodsScopelistbak", e);
            throw new ApiException(SYS_CODE + ".makeDgoodsScopelistbak.ex", e);
        }
        return disDgoodsScopelistbak;

    }

    /**
     * Unlike makeDgoodsScopelistbak, a copy failure here is logged and yields null instead of
     * throwing.
     */
    private DisDgoodsScopelistbakReDomain makeDisDgoodsScopelistbakReDomain(DisDgoodsScopelistbak disDgoodsScopelistbak) {
        if (null == disDgoodsScopelistbak) {
            return null;
        }
        DisDgoodsScopelistbakReDomain disDgoodsScopelistbakReDomain = new DisDgoodsScopelistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgoodsScopelistbakReDomain, disDgoodsScopelistbak);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeDisDgoodsScopelistbakReDomain", e);
            return null;
        }
        return disDgoodsScopelistbakReDomain;

    }

    /**
     * The map is passed through unchanged. A query error yields a null list, which
     * queryDgoodsScopelistbakPage puts into its result as is.
     */
    private List<DisDgoodsScopelistbak> queryDgoodsScopelistbakModelPage(Map<String, Object> parammap) {
        try {
            return disDgoodsScopelistbakMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryDgoodsScopelistbakModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countDgoodsScopelistbak(Map<String, Object> map) {
        int count = 0;
        try {
            count = disDgoodsScopelistbakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countDgoodsScopelistbak", e);
        }
        return count;
    }

    /**
     * Builds the row but does not insert it. A failed check throws under the
     * saveDgoodsScopelistbak code for every caller, including the batch and by-type paths.
     */
    private DisDgoodsScopelistbak createDisDgoodsScopelistbak(DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain) {
        String errorMsg = this.checkDgoodsScopelistbak(disDgoodsScopelistbakDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveDgoodsScopelistbak.checkDgoodsScopelistbak",errorMsg);
        }
        DisDgoodsScopelistbak disDgoodsScopelistbak = this.makeDgoodsScopelistbak(disDgoodsScopelistbakDomain, null);
        this.setDgoodsScopelistbakDefault(disDgoodsScopelistbak);
        return disDgoodsScopelistbak;
    }

    @Override
    public String saveDgoodsScopelistbak(DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain) throws ApiException {
        // The returned code is the caller's own code, or the UUID generated when the domain's code
        // was blank.
        DisDgoodsScopelistbak disDgoodsScopelistbak =createDisDgoodsScopelistbak(disDgoodsScopelistbakDomain);
        this.saveDgoodsScopelistbakModel(disDgoodsScopelistbak);
        return disDgoodsScopelistbak.getDgoodsScopelistbakCode();
    }

	/**
	 * Converts a scope-list row into a domain object and stamps the given type on it. It then
	 * follows the same check, default and insert path as saveDgoodsScopelistbak.
	 */
	@Override
	public String saveDgoodsScopelistbakByType(DisDgoodsScopelist disDgoodsScopelist, String type)
			throws ApiException {
		DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain=new DisDgoodsScopelistbakDomain();
		try {
			// If this copy throws, the error is logged and rethrown, so no row is saved.
			BeanUtils.copyAllPropertys(disDgoodsScopelistbakDomain, disDgoodsScopelist);
			disDgoodsScopelistbakDomain.setDgoodsType(type);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeDgoodsScopelistbak", e);
			throw new ApiException(SYS_CODE + ".saveDgoodsScopelistbakByType.ex", e);
		}
        DisDgoodsScopelistbak disDgoodsScopelistbak =createDisDgoodsScopelistbak(disDgoodsScopelistbakDomain);
        this.saveDgoodsScopelistbakModel(disDgoodsScopelistbak);
        return disDgoodsScopelistbak.getDgoodsScopelistbakCode();
	}

	/**
	 * Runs the list query filtered by the goods' tenant code and goods code and returns nothing. A
	 * null disDgoods throws NullPointerException at the first getter.
	 */
	@Override
	public void sendDgoodsScopelistbak(DisDgoods disDgoods) throws ApiException {
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode", disDgoods.getTenantCode());
		map.put("dgoodsCode", disDgoods.getDgoodsCode());
		this.queryDgoodsScopelistbakModelPage(map);
	}

	/**
	 * Every element is checked and built before the single batch insert, so one invalid element
	 * throws before anything is saved. The returned code is the last element's: for domains A, B,
	 * C it is C's code. A null or empty list returns null.
	 */
	@Override
    public String saveDgoodsScopelistbakBatch(List<DisDgoodsScopelistbakDomain> disDgoodsScopelistbakDomainList) throws ApiException {
        if(null != disDgoodsScopelistbakDomainList && !disDgoodsScopelistbakDomainList.isEmpty()){
            List<DisDgoodsScopelistbak> disDgoodsScopelistbakList = new ArrayList<DisDgoodsScopelistbak>();
            String code = "";
            for (DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain : disDgoodsScopelistbakDomainList){
                DisDgoodsScopelistbak disDgoodsScopelistbak =createDisDgoodsScopelistbak(disDgoodsScopelistbakDomain);
                code = disDgoodsScopelistbak.getDgoodsScopelistbakCode();
                disDgoodsScopelistbakList.add(disDgoodsScopelistbak);
            }
            this.saveDgoodsScopelistbakBatchModel(disDgoodsScopelistbakList);
            return code;
        }
        return null;
    }

    /**
     * A null dataState reaches the helper, which then returns silently without updating.
     */
    @Override
    public void updateDgoodsScopelistbakState(Integer disDgoodsScopelistbakId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (null == disDgoodsScopelistbakId) {
            return;
        }
        this.updateStateDgoodsScopelistbakModel(disDgoodsScopelistbakId,dataState,oldDataState,map);
    }

    /**
     * A blank tenant code or record code makes this a silent no-op instead of an error.
     */
    @Override
    public void updateDgoodsScopelistbakStateByCode(String tenantCode, String disDgoodsScopelistbakCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (StringUtils.isBlank(disDgoodsScopelistbakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDgoodsScopelistbakModelByCode(tenantCode,disDgoodsScopelistbakCode,dataState,oldDataState,map);
    }

    /**
     * The domain must carry the row id. A null domain fails the check before
     * getDgoodsScopelistbakId is called. A null id, a missing row or a lookup error all throw the
     * "null" exception.
     */
    @Override
    public void updateDgoodsScopelistbak(DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain) throws ApiException {
        String errorMsg = this.checkDgoodsScopelistbak(disDgoodsScopelistbakDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateDgoodsScopelistbak.checkDgoodsScopelistbak", errorMsg);
        }
        DisDgoodsScopelistbak oldDisDgoodsScopelistbak = this.getDgoodsScopelistbakModelById(disDgoodsScopelistbakDomain.getDgoodsScopelistbakId());
        if (null == oldDisDgoodsScopelistbak) {
            throw new ApiException(SYS_CODE + ".updateDgoodsScopelistbak.null", "数据为空");
        }
        // The loaded row is the copy target, so it keeps its own create time and supplies the
        // primary key for the update.
        DisDgoodsScopelistbak disDgoodsScopelistbak = this.makeDgoodsScopelistbak(disDgoodsScopelistbakDomain, oldDisDgoodsScopelistbak);
        this.setDgoodsScopelistbakUpdataDefault(disDgoodsScopelistbak);
        this.updateDgoodsScopelistbakModel(disDgoodsScopelistbak);
    }

    /**
     * Returns null for a null id, a missing row or a lookup error.
     */
    @Override
    public DisDgoodsScopelistbak getDgoodsScopelistbak(Integer disDgoodsScopelistbakId) {
        if (null == disDgoodsScopelistbakId) {
            return null;
        }
        return this.getDgoodsScopelistbakModelById(disDgoodsScopelistbakId);
    }

    /**
     * A null id is ignored, and otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    @Override
    public void deleteDgoodsScopelistbak(Integer disDgoodsScopelistbakId) throws ApiException {
        if (null == disDgoodsScopelistbakId) {
            return;
        }
        this.deleteDgoodsScopelistbakModel(disDgoodsScopelistbakId);
    }

    /**
     * The list and the count use the same map, and only the record count is set on PageTools. If
     * the query fails while the count succeeds, the result has a null list with a nonzero count.
     */
    @Override
    public QueryResult<DisDgoodsScopelistbak> queryDgoodsScopelistbakPage(Map<String, Object> map) {
        List<DisDgoodsScopelistbak> list = this.queryDgoodsScopelistbakModelPage(map);
        QueryResult<DisDgoodsScopelistbak> result = new QueryResult<DisDgoodsScopelistbak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDgoodsScopelistbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both the tenant code and the record code must be non-blank, or null is returned without a
     * query.
     */
    @Override
    public DisDgoodsScopelistbak getDgoodsScopelistbakByCode(String tenantCode, String disDgoodsScopelistbakCode) throws ApiException {
        if (StringUtils.isBlank(disDgoodsScopelistbakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dgoodsScopelistbakCode", disDgoodsScopelistbakCode);
        return this.getDgoodsScopelistbakModelByCode(paramMap);
    }

    /**
     * Blank inputs return silently. Otherwise the delete must remove exactly one row or an
     * ApiException is thrown.
     */
    @Override
    public void deleteDgoodsScopelistbakByCode(String tenantCode, String disDgoodsScopelistbakCode) throws ApiException {
        if (StringUtils.isBlank(disDgoodsScopelistbakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dgoodsScopelistbakCode", disDgoodsScopelistbakCode);
        this.delDgoodsScopelistbakModelByCode(paramMap);
    }
}
