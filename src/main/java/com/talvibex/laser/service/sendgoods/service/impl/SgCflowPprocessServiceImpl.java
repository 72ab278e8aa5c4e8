/*
 * Stores and changes send-goods flow process records through the injected mapper, turning domain
 * objects into models and back with BeanUtils. Public methods validate input, copy it onto a new
 * or loaded model, fill dates, state and code, then call one mapper operation. Write failures and
 * wrong row counts become ApiException, while read failures are logged and give null or 0. A state
 * change by code to 0 also loads the send-goods record and passes both to the engine service's
 * sendFlowNode. The mapper must be set through its setter before any call; the two collaborating
 * services are looked up from the Spring context on first use.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgCflowPprocessMapper;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.model.SgCflowPprocess;
import com.talvibex.laser.service.sendgoods.service.SgCflowPprocessService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SgCflowPprocessServiceImpl extends BaseServiceImpl implements SgCflowPprocessService {
    /**
     * Prefix for every log entry and ApiException code here, so a code reads like
     * "sg.SgCflowPprocessServiceImpl.saveCflowPprocessModel.ex" and names the failing method and
     * its cause.
     */
    private static final String SYS_CODE = "sg.SgCflowPprocessServiceImpl";

    /**
     * Set only through setSgCflowPprocessMapper; every read and write in this class goes through
     * it.
     */
    private SgCflowPprocessMapper sgCflowPprocessMapper;


    /**
     * Filled lazily by the getters below; this class reads both services only through those
     * getters, so they start null unless assigned from outside.
     */
    public SgSendgoodsEngineService sgSendgoodsEngineService;
    public SgSendgoodsService sgSendgoodsService;

    public void setSgCflowPprocessMapper(SgCflowPprocessMapper sgCflowPprocessMapper) {
        this.sgCflowPprocessMapper = sgCflowPprocessMapper;
    }
    /**
     * Resolves the bean named "sgSendgoodsEngineService" on the first call and caches it in the
     * field, so later calls skip the context lookup.
     */
    public SgSendgoodsEngineService getSgSendgoodsEngineService() {
        if (null == sgSendgoodsEngineService) {
            sgSendgoodsEngineService = (SgSendgoodsEngineService) SpringApplicationContextUtil.getBean("sgSendgoodsEngineService");
        }
        return sgSendgoodsEngineService;
    }

    /**
     * Same lazy lookup as the engine getter, for the bean named "sgSendgoodsService".
     */
    public SgSendgoodsService getSgSendgoodsService() {
        if (null == sgSendgoodsService) {
            sgSendgoodsService = (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService");
        }
        return sgSendgoodsService;
    }


    /**
     * Takes the current time from the database rather than the JVM clock; on any failure it logs
     * and returns null, so the date fields it feeds are then set to null.
     */
    private Date getSysDate() {
        try {
            return sgCflowPprocessMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }


    /**
     * Returns an empty string when valid, otherwise semicolon-terminated messages; callers treat
     * any non-blank result as rejection. A null domain returns at once, and only the tenant code
     * is checked.
     */
    private String checkCflowPprocess(SgCflowPprocessDomain sgCflowPprocessDomain) {
        String str = "";
        if (null == sgCflowPprocessDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sgCflowPprocessDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * dataState becomes 0 only when absent, and a gmtCreate supplied by the caller is kept.
     * gmtModified is set from the same single database date, so a new record gets equal create and
     * modify times.
     */
    private void setCflowPprocessDefault(SgCflowPprocess sgCflowPprocess) {
        if (null == sgCflowPprocess) {
            return;
        }
        if (null == sgCflowPprocess.getDataState()) {
            sgCflowPprocess.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == sgCflowPprocess.getGmtCreate()) {
            sgCflowPprocess.setGmtCreate(sysDate);
        }
        sgCflowPprocess.setGmtModified(sysDate);

        //未指定流程编码时自动生成
        if (StringUtils.isBlank(sgCflowPprocess.getCflowPprocessCode())) {
            // The code comes from the inherited getNo, scoped by the record's tenant code, so a
            // caller-supplied code is never replaced.
            sgCflowPprocess.setCflowPprocessCode(getNo(null, "SgCflowPprocess", "sgCflowPprocess", sgCflowPprocess.getTenantCode()));
        }


    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; a null result fails during
     * unboxing inside the try and also yields 0.
     */
    private int getCflowPprocessMaxCode() {
        int r = 0;
        try {
            return sgCflowPprocessMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCflowPprocessMaxCode", e);
        }
        return r;
    }

    /**
     * Updates stamp only the modified time; creation date and state come from the loaded row and
     * the copied domain.
     */
    private void setCflowPprocessUpdataDefault(SgCflowPprocess sgCflowPprocess) {
        if (null == sgCflowPprocess) {
            return;
        }
        sgCflowPprocess.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper failure is wrapped with the ".ex" suffix.
     */
    private void saveCflowPprocessModel(SgCflowPprocess sgCflowPprocess) throws ApiException {
        if (null == sgCflowPprocess) {
            return;
        }
        try {
            sgCflowPprocessMapper.insert(sgCflowPprocess);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCflowPprocessModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped; otherwise all rows go in one insertBatch call, so the batch
     * succeeds or fails as a unit at this level.
     */
    private void saveCflowPprocessBatchModel(List<SgCflowPprocess> sgCflowPprocessList) throws ApiException {
        if (null == sgCflowPprocessList || sgCflowPprocessList.isEmpty()) {
            return;
        }
        try {
            sgCflowPprocessMapper.insertBatch(sgCflowPprocessList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCflowPprocessBatchModel.ex", e);
        }
    }

    /**
     * Null id, missing row and query failure all give null, so callers cannot tell them apart.
     */
    private SgCflowPprocess getCflowPprocessModelById(Integer cflowPprocessId) {
        if (null == cflowPprocessId) {
            return null;
        }
        try {
            return sgCflowPprocessMapper.selectByPrimaryKey(cflowPprocessId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCflowPprocessModelById", e);
            return null;
        }
    }

    /**
     * Expects a map with tenantCode and cflowPprocessCode, as built by getCflowPprocessByCode.
     */
    private SgCflowPprocess getCflowPprocessModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sgCflowPprocessMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCflowPprocessModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; 0 or several rows raise the ".num" code after the delete
     * has run.
     */
    private void delCflowPprocessModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = sgCflowPprocessMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCflowPprocessModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delCflowPprocessModelByCode.num");
        }
    }


    /**
     * Same single-row rule as the delete by code, keyed by primary key.
     */
    private void deleteCflowPprocessModel(Integer cflowPprocessId) throws ApiException {
        if (null == cflowPprocessId) {
            return;
        }
        int count = 0;
        try {
            count = sgCflowPprocessMapper.deleteByPrimaryKey(cflowPprocessId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCflowPprocessModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteCflowPprocessModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one changed row.
     */
    private void updateCflowPprocessModel(SgCflowPprocess sgCflowPprocess) throws ApiException {
        if (null == sgCflowPprocess) {
            return;
        }
        int count = 0;
        try {
            count = sgCflowPprocessMapper.updateByPrimaryKey(sgCflowPprocess);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCflowPprocessModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateCflowPprocessModel.num");
        }
    }


    /**
     * paramMap entries are added last, so a key such as "dataState" in paramMap replaces the
     * argument's value. Unlike the other updates, any positive count passes; only 0 rows raises
     * ".null". A null id or state does nothing.
     */
    private void updateStateCflowPprocessModel(Integer cflowPprocessId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == cflowPprocessId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cflowPprocessId", cflowPprocessId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = sgCflowPprocessMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCflowPprocessModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCflowPprocessModel.null");
        }
    }

    /**
     * Builds the same kind of map keyed by tenant and code; a null tenantCode is passed through as
     * is. On 0 rows the map contents go into the exception for diagnosis.
     */
    private void updateStateCflowPprocessModelByCode(String tenantCode, String cflowPprocessCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(cflowPprocessCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cflowPprocessCode", cflowPprocessCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        logger.error("==" ,map.toString());
        try {
            count = sgCflowPprocessMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCflowPprocessModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCflowPprocessModelByCode.null", map.toString());
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is given; updates
     * pass the loaded row here so properties not carried by the domain survive. Copy failure logs
     * and returns null.
     */
    private SgCflowPprocess makeCflowPprocess(SgCflowPprocessDomain sgCflowPprocessDomain, SgCflowPprocess sgCflowPprocess) {
        if (null == sgCflowPprocessDomain) {
            return null;
        }
        if (null == sgCflowPprocess) {
            sgCflowPprocess = new SgCflowPprocess();
        }
        try {
            BeanUtils.copyAllPropertys(sgCflowPprocess, sgCflowPprocessDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCflowPprocess", e);
            return null;
        }
        return sgCflowPprocess;
    }

    /**
     * Reverse copy from model to return domain; null on null input or copy failure.
     */
    private SgCflowPprocessReDomain makeSgCflowPprocessReDomain(SgCflowPprocess sgCflowPprocess) {
        if (null == sgCflowPprocess) {
            return null;
        }
        SgCflowPprocessReDomain reDomain = new SgCflowPprocessReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, sgCflowPprocess);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSgCflowPprocessReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws; paging and filter keys in the map
     * are read by the mapper.
     */
    private List<SgCflowPprocess> queryCflowPprocessModelPage(Map<String, Object> parammap) {
        try {
            return sgCflowPprocessMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCflowPprocessModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countCflowPprocess(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = sgCflowPprocessMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCflowPprocess", e);
        }
        return count;
    }

    /**
     * Validation runs first and throws with the checker's messages, so invalid input never reaches
     * copying or code generation.
     */
    private SgCflowPprocess createSgCflowPprocess(SgCflowPprocessDomain sgCflowPprocessDomain) {
        String checkStr = checkCflowPprocess(sgCflowPprocessDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveCflowPprocess.checkCflowPprocess", checkStr);
        }
        SgCflowPprocess sgCflowPprocess = makeCflowPprocess(sgCflowPprocessDomain, null);
        this.setCflowPprocessDefault(sgCflowPprocess);
        return sgCflowPprocess;
    }

    /**
     * Returns the stored code, which is the generated one when the domain had none.
     */
    @Override
    public String saveCflowPprocess(SgCflowPprocessDomain sgCflowPprocessDomain) throws ApiException {
        SgCflowPprocess sgCflowPprocess = this.createSgCflowPprocess(sgCflowPprocessDomain);
        this.saveCflowPprocessModel(sgCflowPprocess);
        return sgCflowPprocess.getCflowPprocessCode();
    }

    /**
     * Every item is checked and built before anything is inserted, so one invalid item throws and
     * nothing is saved. Only the last item's code is returned: with three items coded A, B, C the
     * result is C. A null or empty list returns null.
     */
    @Override
    public String saveCflowPprocessBatch(List<SgCflowPprocessDomain> sgCflowPprocessDomainList) throws ApiException {
        if (null == sgCflowPprocessDomainList || sgCflowPprocessDomainList.isEmpty()) {
            return null;
        }
        List<SgCflowPprocess> sgCflowPprocessList = new ArrayList<SgCflowPprocess>();
        SgCflowPprocess sgCflowPprocess = null;
        String cflowPprocessCode = "";
        for (SgCflowPprocessDomain sgCflowPprocessDomain : sgCflowPprocessDomainList) {
            sgCflowPprocess = this.createSgCflowPprocess(sgCflowPprocessDomain);
            cflowPprocessCode = sgCflowPprocess.getCflowPprocessCode();
            sgCflowPprocessList.add(sgCflowPprocess);
        }
        this.saveCflowPprocessBatchModel(sgCflowPprocessList);
        return cflowPprocessCode;
    }

    /**
     * A null dataState passes this guard but the helper then does nothing.
     */
    @Override
    public void updateCflowPprocessState(Integer cflowPprocessId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == cflowPprocessId) {
            return;
        }
        this.updateStateCflowPprocessModel(cflowPprocessId, dataState, oldDataState, paramMap);
    }

    /**
     * The record is read before the state update, so the object later sent to the engine holds the
     * values from before the change. A missing record is logged and nothing is updated.
     */
    @Override
    public void updateCflowPprocessStateByCode(String tenantCode, String cflowPprocessCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(cflowPprocessCode)) {
            return;
        }  if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        SgCflowPprocess sgCflowPprocess = getCflowPprocessByCode(tenantCode, cflowPprocessCode);
        if (null == sgCflowPprocess) {
            logger.error(SYS_CODE + ".updateCflowPprocessStateByCode", "is null" + "cflowPprocessCode" + cflowPprocessCode);
            return;
        }
        this.updateStateCflowPprocessModelByCode(tenantCode, cflowPprocessCode, dataState, oldDataState, paramMap);

        // The null check stops unboxing from throwing; Integer == int compares by value. Only a
        // change to state 0 starts the follow-up flow.
        if (null != dataState && dataState == 0) {
            SgCflowPprocessReDomain sgSendgoodsReDomain = makeSgCflowPprocessReDomain(sgCflowPprocess);
            if (null == sgSendgoodsReDomain) {
                logger.error(SYS_CODE + ".updateCflowPprocessStateByCodeStr", "is null" + "cflowPprocessCode" + cflowPprocessCode);
                return;
            }
            // The send-goods code is taken from the record read before the update; a null result
            // from the lookup is attached unchanged.
            SgSendgoodsReDomain sgSendgoodsDomain = getSgSendgoodsService().getSendgoodsByCode(tenantCode, sgSendgoodsReDomain.getSendgoodsCode());

            sgSendgoodsReDomain.setSgSendgoodsDomain(sgSendgoodsDomain);

            // The engine receives the process data with its send-goods record attached.
            this.getSgSendgoodsEngineService().sendFlowNode(sgSendgoodsReDomain);
        }
    }


    /**
     * Loads the row by id, throws "数据为空" when absent, then copies the domain onto that row so the
     * update writes the merged result and must hit exactly one row.
     */
    @Override
    public void updateCflowPprocess(SgCflowPprocessDomain sgCflowPprocessDomain) throws ApiException {
        String checkStr = checkCflowPprocess(sgCflowPprocessDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateCflowPprocess.checkCflowPprocess", checkStr);
        }
        SgCflowPprocess oldSgCflowPprocess = this.getCflowPprocessModelById(sgCflowPprocessDomain.getCflowPprocessId());
        if (null == oldSgCflowPprocess) {
            throw new ApiException(SYS_CODE + ".updateCflowPprocess.null", "数据为空");
        }
        SgCflowPprocess sgCflowPprocess = this.makeCflowPprocess(sgCflowPprocessDomain, oldSgCflowPprocess);
        this.setCflowPprocessUpdataDefault(sgCflowPprocess);
        this.updateCflowPprocessModel(sgCflowPprocess);
    }

    @Override
    public SgCflowPprocess getCflowPprocess(Integer cflowPprocessId) {
        if (null == cflowPprocessId) {
            return null;
        }
        return this.getCflowPprocessModelById(cflowPprocessId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be removed or ApiException is raised.
     */
    @Override
    public void deleteCflowPprocess(Integer cflowPprocessId) throws ApiException {
        if (null == cflowPprocessId) {
            return;
        }
        this.deleteCflowPprocessModel(cflowPprocessId);
    }

    /**
     * List and count are two separate queries with the same map; only the record count is set on
     * PageTools. If the list query fails the list is null while the count may still be filled.
     */
    @Override
    public QueryResult<SgCflowPprocess> queryCflowPprocessPage(Map<String, Object> map) {
        List<SgCflowPprocess> list = this.queryCflowPprocessModelPage(map);
        QueryResult<SgCflowPprocess> result = new QueryResult<SgCflowPprocess>();
        PageTools pageTools = new PageTools();
        int count = this.countCflowPprocess(map);
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both codes are required; a blank one gives null without querying.
     */
    @Override
    public SgCflowPprocess getCflowPprocessByCode(String tenantCode,String cflowPprocessCode) throws ApiException {
        if (StringUtils.isBlank(cflowPprocessCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cflowPprocessCode", cflowPprocessCode);
        return getCflowPprocessModelByCode(map);
    }

    /**
     * Both codes are required; a blank one returns quietly, otherwise exactly one row must be
     * deleted.
     */
    @Override
    public void deleteCflowPprocessByCode(String tenantCode,String cflowPprocessCode) throws ApiException {
        if (StringUtils.isBlank(cflowPprocessCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cflowPprocessCode", cflowPprocessCode);
        this.delCflowPprocessModelByCode(map);
    }

    /**
     * The list comes from the compensate query but the count from the ordinary count query with
     * the same map, so the record count may differ from what the compensate query selects.
     */
    @Override
    public QueryResult<SgCflowPprocess> queryCflowPprocessCompensate(Map<String, Object> map) {
        List<SgCflowPprocess> list = this.queryCflowPprocessModeCompensate(map);
        QueryResult<SgCflowPprocess> result = new QueryResult<SgCflowPprocess>();
        PageTools pageTools = new PageTools();
        int count = this.countCflowPprocess(map);
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    /**
     * Returns null when the query throws; its log entry uses the same ".queryCflowPprocessModel"
     * tag as the paging query.
     */
    private  List<SgCflowPprocess> queryCflowPprocessModeCompensate(Map<String, Object> parammap) {
        try {
            return sgCflowPprocessMapper.queryCflowCompensate(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCflowPprocessModel", e);
            return null;
        }
    }

    /**
     * Prints a blank line and nothing more; none of the service methods here call it.
     */
    public static void main(String[] args) {
        System.out.println();
    }
}
