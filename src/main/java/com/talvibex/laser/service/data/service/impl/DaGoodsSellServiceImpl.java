/*
 * Stores and reads goods-sell records through the injected DaGoodsSellMapper. Public methods check
 * their inputs and then delegate to private helpers that each wrap one mapper call. Failed reads
 * are logged and give null or 0. Failed writes raise ApiException, and single-row update and
 * delete also raise when the affected count is not exactly 1. Creation validates, copies the
 * domain into a new model and fills defaults; update loads the row by id, copies the domain onto
 * it and writes the whole row back. The mapper must be set through its setter before any call.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaGoodsSellMapper;
import com.talvibex.laser.service.data.domain.DaGoodsSellDomain;
import com.talvibex.laser.service.data.domain.DaGoodsSellReDomain;
import com.talvibex.laser.service.data.model.DaGoodsSell;
import com.talvibex.laser.service.data.service.DaGoodsSellService;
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

public class DaGoodsSellServiceImpl extends BaseServiceImpl implements DaGoodsSellService {
    /**
     * Prefixes every log key and ApiException code in this class, giving codes such as
     * "da.DaGoodsSellServiceImpl.deleteDaGoodsSellModel.num".
     */
    private static final String SYS_CODE = "da.DaGoodsSellServiceImpl";

    /**
     * Injected only through the setter below; no method checks it for null before use.
     */
    private DaGoodsSellMapper daGoodsSellMapper;
    public void setDaGoodsSellMapper(DaGoodsSellMapper daGoodsSellMapper) {
        this.daGoodsSellMapper = daGoodsSellMapper;
    }

    /**
     * Reads the timestamp from the database, not the JVM clock; on any mapper failure it logs and
     * returns null, so callers may store null gmt fields.
     */
    private Date getSysDate() {
        try {
            return this.daGoodsSellMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise ';'-terminated messages; callers
     * treat any non-blank result as failure. Only tenantCode is checked here, and a null domain
     * stops early with a single message.
     */
    private String checkDaGoodsSell(DaGoodsSellDomain daGoodsSellDomain) {
        if (null == daGoodsSellDomain) {
            return "参数为空";
        }
        String error = "";
        if(StringUtils.isBlank(daGoodsSellDomain.getTenantCode())) {
            error = error + "TenantCode为空;";
        }
        return error;
    }

    /**
     * Fills create-time defaults. dataState becomes 0 when unset, a gmtCreate supplied by the
     * caller is kept, gmtModified is always overwritten, and a blank goodsSellCode is replaced by
     * a number from the inherited getNo, keyed by the tenant code.
     */
    private void setDaGoodsSellDefault(DaGoodsSell daGoodsSell) {
        if (null == daGoodsSell) {
            return;
        }
        if (null == daGoodsSell.getDataState()) {
        daGoodsSell.setDataState(0);
        }
        // One database read serves both timestamps, so a new record gets the same gmtCreate and
        // gmtModified unless the caller preset gmtCreate.
        Date sysDate = this.getSysDate();
        if(null == daGoodsSell.getGmtCreate()) {
             daGoodsSell.setGmtCreate(sysDate);
        }
        daGoodsSell.setGmtModified(sysDate);
        if (StringUtils.isBlank(daGoodsSell.getGoodsSellCode())) {
            daGoodsSell.setGoodsSellCode(getNo(null, "DaGoodsSell", "daGoodsSell", daGoodsSell.getTenantCode()));
        }
        return;
    }

    /**
     * Gives the mapper's maximum code, or 0 when the query throws.
     */
    private int getDaGoodsSellMaxCode() {
        int maxCode = 0;
        try {
            return this.daGoodsSellMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDaGoodsSellMaxCode", e);
            return maxCode;
        }
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and every other field come from the
     * loaded row and the copied domain.
     */
    private void setDaGoodsSellUpdataDefault(DaGoodsSell daGoodsSell) {
        if (null == daGoodsSell) {
            return;
        }
        daGoodsSell.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is wrapped in ApiException with the
     * ".ex" code.
     */
    private void saveDaGoodsSellModel(DaGoodsSell daGoodsSell) throws ApiException {
        if (null == daGoodsSell) {
            return;
        }
        try {
            this.daGoodsSellMapper.insert(daGoodsSell);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDaGoodsSellModel.ex", e);
        }
    }

    /**
     * Null or empty lists return before the mapper, so insertBatch never receives an empty list.
     */
    private void saveDaGoodsSellBatchModel(List<DaGoodsSell> daGoodsSellList) throws ApiException {
        if (null == daGoodsSellList || daGoodsSellList.isEmpty()) {
            return;
        }
        try {
            this.daGoodsSellMapper.insertBatch(daGoodsSellList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDaGoodsSellBatchModel.ex", e);
        }
    }

    /**
     * Gives null both for a missing row and for a failed query, so callers cannot tell the two
     * apart.
     */
    private DaGoodsSell getDaGoodsSellModelById(Integer goodsSellId) {
        if (null == goodsSellId) {
            return null;
        }
        try {
            return this.daGoodsSellMapper.selectByPrimaryKey(goodsSellId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDaGoodsSellModelById", e);
            return null;
        }
    }

    private DaGoodsSell getDaGoodsSellModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.daGoodsSellMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDaGoodsSellModelByCode", e);
            return null;
        }
    }

    /**
     * The mapper must report exactly 1 deleted row. A count of 0 (no match) or more than 1 raises
     * the ".num" code, and a mapper exception raises ".ex".
     */
    private void delDaGoodsSellModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.daGoodsSellMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDaGoodsSellModelByCode.ex", e);
        }
        if(1 != num) {
            throw new ApiException(SYS_CODE + ".delDaGoodsSellModelByCode.num");
        }
    }

    private void deleteDaGoodsSellModel(Integer goodsSellId) throws ApiException {
        if (null == goodsSellId) {
            return;
        }
        int num = 0;
        try {
            num = this.daGoodsSellMapper.deleteByPrimaryKey(goodsSellId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDaGoodsSellModel.ex", e);
        }
        if(1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDaGoodsSellModel.num");
        }
    }

    /**
     * Writes the full model by primary key; any count other than 1 raises ApiException.
     */
    private void updateDaGoodsSellModel(DaGoodsSell daGoodsSell) throws ApiException {
        if (null == daGoodsSell) {
            return;
        }
        int num = 0;
        try {
            num = this.daGoodsSellMapper.updateByPrimaryKey(daGoodsSell);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDaGoodsSellModel.ex", e);
        }
        if(1 != num) {
            throw new ApiException(SYS_CODE + ".updateDaGoodsSellModel.num");
        }
    }

    /**
     * Null id or state returns without touching the database. Entries from expmap are added last
     * with putAll, so an expmap key such as "dataState" replaces the value set above. Any positive
     * count passes; 0 raises the ".null" code.
     */
    private void updateStateDaGoodsSellModel(Integer goodsSellId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (null == goodsSellId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsSellId", goodsSellId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.daGoodsSellMapper.updateStateByPrimaryKey(map);

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDaGoodsSellModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDaGoodsSellModel.null");
        }
        return;
    }

    /**
     * Same contract as the id variant, matched on tenant and code. A blank tenantCode is not
     * rejected here, only by the public caller.
     */
    private void updateStateDaGoodsSellModelByCode(String tenantCode, String goodsSellCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(goodsSellCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsSellCode", goodsSellCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.daGoodsSellMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDaGoodsSellModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDaGoodsSellModelByCode.null");
        }
        return;
    }

    /**
     * Copies domain properties onto the given model, or onto a new one. On update this merges over
     * the loaded row. A copy failure raises ApiException.
     */
    private DaGoodsSell makeDaGoodsSell(DaGoodsSellDomain daGoodsSellDomain, DaGoodsSell daGoodsSell) {
        if (null == daGoodsSellDomain) {
            return null;
        }
        if (null == daGoodsSell) {
            daGoodsSell = new DaGoodsSell();
        }
        try {
            BeanUtils.copyAllPropertys(daGoodsSell, daGoodsSellDomain);
            return daGoodsSell;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaGoodsSell", e);
            throw new ApiException(SYS_CODE + ".makeDaGoodsSell.ex", e);
        }
    }

    /**
     * Turns a model into the return domain type. A copy failure is logged and gives null, whereas
     * makeDaGoodsSell raises.
     */
    private DaGoodsSellReDomain makeDaGoodsSellReDomain(DaGoodsSell daGoodsSell) {
        if (null == daGoodsSell) {
            return null;
        }
        DaGoodsSellReDomain reDomain = new DaGoodsSellReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, daGoodsSell);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaGoodsSellReDomain", e);
            return null;
        }
    }

    /**
     * Passes the caller's map straight to the mapper. A failure gives a null list, while the count
     * below still runs.
     */
    private List<DaGoodsSell> queryDaGoodsSellModelPage(Map<String, Object> map) {
        try {
            return daGoodsSellMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDaGoodsSellModel", e);
            return null;
        }
    }

    /**
     * Gives 0 when the count query throws.
     */
    private int countDaGoodsSell(Map<String, Object> map) {
        int count = 0;
        try {
            count = daGoodsSellMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDaGoodsSell", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. A validation error throws before any model is built, so one
     * bad element in a batch aborts it before insertBatch runs.
     */
    private DaGoodsSell createDaGoodsSell(DaGoodsSellDomain daGoodsSellDomain) {
        String errMsg = this.checkDaGoodsSell(daGoodsSellDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveDaGoodsSell.checkDaGoodsSell", errMsg);
        }
        DaGoodsSell daGoodsSell = this.makeDaGoodsSell(daGoodsSellDomain, null);
        this.setDaGoodsSellDefault(daGoodsSell);
        return daGoodsSell;
    }

    @Override
    public String saveDaGoodsSell(DaGoodsSellDomain daGoodsSellDomain) throws ApiException {
        DaGoodsSell daGoodsSell = this.createDaGoodsSell(daGoodsSellDomain);
        this.saveDaGoodsSellModel(daGoodsSell);
        // This is either the code the caller supplied or the one generated in
        // setDaGoodsSellDefault.
        return daGoodsSell.getGoodsSellCode();
    }

    @Override
    public String saveDaGoodsSellBatch(List<DaGoodsSellDomain> daGoodsSellDomainList) throws ApiException {
        // Null or empty input returns null without any database work.
        if(null == daGoodsSellDomainList || daGoodsSellDomainList.isEmpty()) {
            return null;
        }
        List<DaGoodsSell> list = new ArrayList<DaGoodsSell>();
        String goodsSellCode = "";
        for (DaGoodsSellDomain daGoodsSellDomain : daGoodsSellDomainList) {
             DaGoodsSell daGoodsSell = this.createDaGoodsSell(daGoodsSellDomain);
             // Overwritten on each pass, so only the last element's code is returned; for codes A,
             // B and C the result is "C".
             goodsSellCode = daGoodsSell.getGoodsSellCode();
             list.add(daGoodsSell);
        }
        // All models are validated and defaulted first, then inserted in one mapper call.
        this.saveDaGoodsSellBatchModel(list);
        return goodsSellCode;
    }

    @Override
    public void updateDaGoodsSellState(Integer goodsSellId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == goodsSellId){
            return;
        }
        this.updateStateDaGoodsSellModel(goodsSellId, dataState, oldDataState, map);
    }

    @Override
    public void updateDaGoodsSellStateByCode(String tenantCode, String goodsSellCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Requires both tenant and code; a blank one makes the call return silently instead of
        // raising.
        if(StringUtils.isBlank(goodsSellCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDaGoodsSellModelByCode(tenantCode, goodsSellCode, dataState, oldDataState, map);
    }

    @Override
    public void updateDaGoodsSell(DaGoodsSellDomain daGoodsSellDomain) throws ApiException {
        // Validation runs before the lookup. A missing id gives a null lookup, which raises
        // ".null" below.
        String errMsg = this.checkDaGoodsSell(daGoodsSellDomain);
        if(StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateDaGoodsSell.checkDaGoodsSell", errMsg);
        }
        DaGoodsSell daGoodsSellNew= this.getDaGoodsSellModelById(daGoodsSellDomain.getGoodsSellId());
        if (null == daGoodsSellNew) {
            throw new ApiException(SYS_CODE+".updateDaGoodsSell.null", "数据为空");
         }
        // The loaded row is passed as the copy target, so the domain's values are written onto the
        // existing record before the full-row update.
        DaGoodsSell daGoodsSell = this.makeDaGoodsSell(daGoodsSellDomain, daGoodsSellNew);
        this.setDaGoodsSellUpdataDefault(daGoodsSell);
        this.updateDaGoodsSellModel(daGoodsSell);
    }

    @Override
    public DaGoodsSell getDaGoodsSell(Integer goodsSellId) {
        if(null == goodsSellId) {
            return null;
        }
        return this.getDaGoodsSellModelById(goodsSellId);
    }

    @Override
    public void deleteDaGoodsSell(Integer goodsSellId) throws ApiException {
        if(null == goodsSellId) {
            return ;
        }
        this.deleteDaGoodsSellModel(goodsSellId);
    }

    @Override
    public QueryResult<DaGoodsSell> queryDaGoodsSellPage(Map<String, Object> map) {
        // The list and the count are two separate queries on the same map. Only recordCount is set
        // on the PageTools.
        List<DaGoodsSell> list = this.queryDaGoodsSellModelPage(map);
        QueryResult<DaGoodsSell> result = new QueryResult<DaGoodsSell>();
        PageTools pageTool = new PageTools();
        pageTool.setRecordCount(this.countDaGoodsSell(map));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
    }

    @Override
    public DaGoodsSell getDaGoodsSellByCode(String tenantCode, String goodsSellCode) throws ApiException {
        // A blank tenant or code gives null, the same result as no match or a failed query.
        if (StringUtils.isBlank(goodsSellCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsSellCode", goodsSellCode);
        return getDaGoodsSellModelByCode(map);
    }

    @Override
    public void deleteDaGoodsSellByCode(String tenantCode, String goodsSellCode) throws ApiException {
        // Blank input returns silently. Otherwise exactly one row must be deleted, or ApiException
        // is raised.
        if (StringUtils.isBlank(goodsSellCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsSellCode", goodsSellCode);
        delDaGoodsSellModelByCode(map);
    }

}
