/*
 * Saves, fetches, updates, state-changes and deletes class tree records through
 * PgCclasstreeMapper, and when saving a tree it also hands each attached goods link to
 * PgCclassgoodsService. Public methods check their arguments, then call private helpers that each
 * wrap one mapper call. Read helpers log a failure and return null or zero, while write helpers
 * turn a failure, or for updates and deletes an unexpected row count, into ApiException. New
 * records pass through one path: validation, copying the domain onto a model, then filling default
 * state, timestamps and code. The mapper and the goods service must both be set through their
 * setters before any method is called.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgCclasstreeMapper;
import com.talvibex.laser.service.pg.domain.PgCclassgoodsDomain;
import com.talvibex.laser.service.pg.domain.PgCclasstreeDomain;
import com.talvibex.laser.service.pg.domain.PgCclasstreeReDomain;
import com.talvibex.laser.service.pg.model.PgCclasstree;
import com.talvibex.laser.service.pg.service.PgCclassgoodsService;
import com.talvibex.laser.service.pg.service.PgCclasstreeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title:类目关系服务
 * <p>
 * Description:类目关系服务， 提供类目关系的基本服务<br>
 *
 */
public class PgCclasstreeServiceImpl extends BaseServiceImpl implements PgCclasstreeService {
    /**
     * Prefix for every log message and error code, so each one names the method that failed.
     */
    private static final String SYS_CODE = "pg.PICK.PgCclasstreeServiceImpl";

    /**
     * Injected by setter; every database access in this class goes through this mapper.
     */
    private PgCclasstreeMapper pgCclasstreeMapper;
    /**
     * Used only by the two save methods, to persist the goods links attached to a tree.
     */
    private PgCclassgoodsService pgCclassgoodsService;
    public void setPgCclasstreeMapper(PgCclasstreeMapper pgCclasstreeMapper) {
        this.pgCclasstreeMapper = pgCclasstreeMapper;
    }
    public void setPgCclassgoodsService(PgCclassgoodsService pgCclassgoodsService) {
        this.pgCclassgoodsService = pgCclassgoodsService;
    }

    /**
     * Takes the time from the database, not the JVM clock. On failure it logs and returns null, so
     * timestamps set from it can be null.
     */
    private Date getSysDate() {
        try {
            return this.pgCclasstreeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes. A null domain gets a fixed message, and a
     * blank tenant code adds a message ending in a semicolon. Callers reject on any non-blank
     * result.
     */
    private String checkCclasstree(PgCclasstreeDomain pgCclasstreeDomain) {
        String err = "";
        if (null == pgCclasstreeDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(pgCclasstreeDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }

        return err;
    }

    /**
     * Fills what a new record needs: dataState becomes 0 only when unset, and gmtCreate is kept if
     * the caller gave one. gmtModified is always overwritten from the same sysDate read, so on a
     * fresh record both timestamps match.
     */
    private void setCclasstreeDefault(PgCclasstree pgCclasstree) {
        if (null == pgCclasstree) {
            return;
        }
        if (null == pgCclasstree.getDataState()) {
            pgCclasstree.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == pgCclasstree.getGmtCreate()) {
            pgCclasstree.setGmtCreate(sysDate);
        }
        pgCclasstree.setGmtModified(sysDate);
        // A code is generated only when blank, so a code supplied by the caller is kept. The
        // tenant code is read here, so this must run after the domain has been copied onto the
        // model.
        if (StringUtils.isBlank(pgCclasstree.getCclasstreeCode())) {
            pgCclasstree.setCclasstreeCode(getNo(null, "PgCclasstree", "pgCclasstree", pgCclasstree.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getCclasstreeMaxCode() {
        try {
            return this.pgCclasstreeMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCclasstreeMaxCode", e);
        }
        return 0;
    }

    /**
     * On update only gmtModified is refreshed; creation time, state and code keep the values
     * loaded from the row.
     */
    private void setCclasstreeUpdataDefault(PgCclasstree pgCclasstree) {
        if (null == pgCclasstree) {
            return;
        }
        pgCclasstree.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error. A mapper failure becomes ApiException, so the caller
     * sees the failure rather than only a log line.
     */
    private void saveCclasstreeModel(PgCclasstree pgCclasstree) throws ApiException {
        if (null == pgCclasstree) {
            return;
        }
        try {
            pgCclasstreeMapper.insertSelective(pgCclasstree);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCclasstreeModel.ex",e);
        }
    }

    /**
     * A null or empty list does nothing; otherwise the whole list goes to the mapper in a single
     * insertBatch call.
     */
    private void saveCclasstreeBatchModel(List<PgCclasstree> pgCclasstreeList) throws ApiException {
        if (null == pgCclasstreeList || pgCclasstreeList.isEmpty()) {
            return;
        }
        try {
            pgCclasstreeMapper.insertBatch(pgCclasstreeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCclasstreeBatchModel.ex",e);
        }
    }

    /**
     * A null id and a mapper error both give null, so callers cannot tell a missing row from a
     * failed query.
     */
    private PgCclasstree getCclasstreeModelById(Integer cclasstreeId) {
        if (null == cclasstreeId) {
            return null;
        }
        try {
            return this.pgCclasstreeMapper.selectByPrimaryKey(cclasstreeId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCclasstreeModelById", e);
        }
        return null;
    }

    /**
     * Expects the map to hold tenantCode and cclasstreeCode, as built by getCclasstreeByCode; a
     * null or empty map returns null without a query.
     */
    private PgCclasstree getCclasstreeModelByCode(Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            try {
                return this.pgCclasstreeMapper.getByCode(map);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".getCclasstreeModelByCode", e);
                return null;
            }
        }
        return null;
    }

    /**
     * The delete must hit exactly one row. Zero rows (no match) or several rows both throw with
     * the ".num" code.
     */
    private void delCclasstreeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pgCclasstreeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCclasstreeModelByCode.ex",e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delCclasstreeModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: a mapper error throws ".ex", and any count other than 1
     * throws ".num".
     */
    private void deleteCclasstreeModel(Integer cclasstreeId) throws ApiException {
        if (null == cclasstreeId) {
            return ;
        }
        int rows = 0;
        try {
            rows = this.pgCclasstreeMapper.deleteByPrimaryKey(cclasstreeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCclasstreeModel.ex",e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteCclasstreeModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateCclasstreeModel(PgCclasstree pgCclasstree) throws ApiException {
        if (null == pgCclasstree) {
            return;
        }
        int rows=0;
        try {
            rows = this.pgCclasstreeMapper.updateByPrimaryKey(pgCclasstree);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCclasstreeModel.ex",e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateCclasstreeModel.num");
        }
    }

    /**
     * Builds the mapper's parameter map from the id, the new state and the expected old state;
     * oldDataState is passed on even when null. A null id or a null dataState returns without
     * touching the database.
     */
    private void updateStateCclasstreeModel(Integer cclasstreeId, Integer dataState, Integer oldDataState,
                                            Map<String, Object> paramMap) throws ApiException {
        if (null == cclasstreeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cclasstreeId", cclasstreeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra parameters are added after the fixed keys, so they win on a clash. For
        // example, a paramMap of {"dataState": 2} with dataState 1 sends 2.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.pgCclasstreeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCclasstreeModel.ex",e);
        }
        // Unlike update and delete, any positive row count is accepted here; only zero rows raises
        // the ".null" error.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCclasstreeModel.null");
        }
    }

    /**
     * Same as the id version but keyed by tenant and code. The tenant code is not checked here;
     * the public caller rejects a blank one first.
     */
    private void updateStateCclasstreeModelByCode(String tenantCode, String cclasstreeCode, Integer dataState,
                                                  Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(cclasstreeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cclasstreeCode", cclasstreeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.pgCclasstreeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCclasstreeModelByCode.ex",e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCclasstreeModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when null. On update the loaded
     * row is the target, so the update starts from the stored record. A copy failure is logged and
     * gives null.
     */
    private PgCclasstree makeCclasstree(PgCclasstreeDomain pgCclasstreeDomain, PgCclasstree pgCclasstree) {
        if (null == pgCclasstreeDomain) {
            return null;
        }
        if(null == pgCclasstree){
            pgCclasstree = new PgCclasstree();
        }
        try {
            BeanUtils.copyAllPropertys(pgCclasstree, pgCclasstreeDomain);
            return pgCclasstree;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCclasstree", e);
        }
        return null;
    }

    /**
     * Reverse copy from a model into a return domain; a null model or a copy failure gives null.
     */
    private PgCclasstreeReDomain makePgCclasstreeReDomain(PgCclasstree pgCclasstree) {
        if (null == pgCclasstree) {
            return null;
        }
        PgCclasstreeReDomain reDomain = new PgCclasstreeReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pgCclasstree);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePgCclasstreeReDomain", e);
        }
        return null;
    }

    /**
     * A failed query returns null, not an empty list.
     */
    private List<PgCclasstree> queryCclasstreeModelPage(Map<String, Object> map) {
        try {
            return pgCclasstreeMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCclasstreeModel", e);
            return null;
        }
    }

    /**
     * A failed count returns 0.
     */
    private int countCclasstree(Map<String, Object> map) {
        int count = 0;
        try {
            count = pgCclasstreeMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCclasstree", e);
        }
        return count;
    }
    /**
     * Shared by single and batch saves. Validation errors throw ApiException carrying the error
     * text before any model is built, so nothing reaches the database.
     */
    private PgCclasstree createPgCclasstree(PgCclasstreeDomain pgCclasstreeDomain){
        String err = this.checkCclasstree(pgCclasstreeDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveCclasstree.checkCclasstree", err);
        }
        PgCclasstree pgCclasstree = this.makeCclasstree(pgCclasstreeDomain, null);
        this.setCclasstreeDefault(pgCclasstree);
        return pgCclasstree;
    }
    /**
     * Inserts the tree first, so its code, generated or supplied, is fixed before the links are
     * stamped. Each link then gets the tree's code, tenant, user and condition code. Returns that
     * code.
     */
    @Override
    public String saveCclasstree(PgCclasstreeDomain pgCclasstreeDomain) throws ApiException {
        PgCclasstree pgCclasstree = this.createPgCclasstree(pgCclasstreeDomain);
        this.saveCclasstreeModel(pgCclasstree);
        String cclasstreeCode = pgCclasstree.getCclasstreeCode();
        String conditionCode = pgCclasstree.getConditionCode();
        String tenantCode = pgCclasstree.getTenantCode();
        String userCode = pgCclasstree.getUserCode();
        //保存关联关系
        if(ListUtil.isNotEmpty(pgCclasstreeDomain.getPgCclassgoodsDomainList())){
            pgCclasstreeDomain.getPgCclassgoodsDomainList().forEach(e->{
                e.setClasstreeCode(cclasstreeCode);
                e.setTenantCode(tenantCode);
                e.setUserCode(userCode);
                e.setConditionCode(conditionCode);
                pgCclassgoodsService.saveCclassgoods(e);
            });
        }

        return pgCclasstree.getCclasstreeCode();
    }

    /**
     * Builds every model and collects every link first, then inserts all trees in one batch and
     * all links in another. A validation failure in any domain throws before either insert.
     * Returns the number of trees as text: three domains give "3", and a null or empty list gives
     * null.
     */
    @Override
    public String saveCclasstreeBatch(List<PgCclasstreeDomain> pgCclasstreeDomainList) throws ApiException {
        if (null == pgCclasstreeDomainList || pgCclasstreeDomainList.isEmpty()) {
            return null;
        }
        int count = 0;
        List<PgCclasstree> pgCclasstreeList = new ArrayList<PgCclasstree>();
        // The capacity of 20 is only an initial size; the list grows with the number of links.
        List<PgCclassgoodsDomain> pgCclassgoodsList = new ArrayList<>(20);
        for (PgCclasstreeDomain pgCclasstreeDomain : pgCclasstreeDomainList) {
            PgCclasstree pgCclasstree = this.createPgCclasstree(pgCclasstreeDomain);
            String cclasstreeCode = pgCclasstree.getCclasstreeCode();
            String conditionCode = pgCclasstree.getConditionCode();
            String tenantCode = pgCclasstree.getTenantCode();
            String userCode = pgCclasstree.getUserCode();
            if(ListUtil.isNotEmpty(pgCclasstreeDomain.getPgCclassgoodsDomainList())){
                pgCclasstreeDomain.getPgCclassgoodsDomainList().forEach(e->{
                    e.setClasstreeCode(cclasstreeCode);
                    e.setTenantCode(tenantCode);
                    e.setUserCode(userCode);
                    e.setConditionCode(conditionCode);
                    pgCclassgoodsList.add(e);
                });
            }
            pgCclasstreeList.add(pgCclasstree);
            count++;

        }
        // Trees are inserted before links, the same order as in the single save.
        saveCclasstreeBatchModel(pgCclasstreeList);
        pgCclassgoodsService.saveCclassgoodsBatch(pgCclassgoodsList);

        return String.valueOf(count);
    }

    /**
     * A null id is ignored here; a null dataState is ignored in the helper. Neither case raises an
     * error.
     */
    @Override
    public void updateCclasstreeState(Integer cclasstreeId, Integer dataState, Integer oldDataState,
                                   Map<String, Object> paramMap) throws ApiException {
        if (null == cclasstreeId) {
            return;
        }
        updateStateCclasstreeModel(cclasstreeId, dataState, oldDataState, paramMap);
    }

    /**
     * A blank tenant code or a blank tree code returns without any update or error.
     */
    @Override
    public void updateCclasstreeStateByCode(String tenantCode, String cclasstreeCode, Integer dataState,
                                         Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(cclasstreeCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateCclasstreeModelByCode(tenantCode, cclasstreeCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validation requires the tenant code on update too. The current row is loaded by id and the
     * domain is copied over it. Then gmtModified is refreshed and the full row is written back. A
     * missing row throws with the ".null" code and the message for empty data.
     */
    @Override
    public void updateCclasstree(PgCclasstreeDomain pgCclasstreeDomain) throws ApiException {
        String err = this.checkCclasstree(pgCclasstreeDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateCclasstree.checkCclasstree", err);
        }
        PgCclasstree oldPgCclasstree = this.getCclasstreeModelById(pgCclasstreeDomain.getCclasstreeId());
        if (null == oldPgCclasstree) {
            throw new ApiException(SYS_CODE + ".updateCclasstree.null", "数据为空");
        }
        PgCclasstree pgCclasstree = this.makeCclasstree(pgCclasstreeDomain, oldPgCclasstree);
        this.setCclasstreeUpdataDefault(pgCclasstree);
        this.updateCclasstreeModel(pgCclasstree);
    }

    @Override
    public PgCclasstree getCclasstree(Integer cclasstreeId) {
        if (null == cclasstreeId) {
            return null;
        }
        return this.getCclasstreeModelById(cclasstreeId);
    }

    @Override
    public void deleteCclasstree(Integer cclasstreeId) throws ApiException {
        if (null == cclasstreeId) {
            return ;
        }
        this.deleteCclasstreeModel(cclasstreeId);
    }

    /**
     * The same filter map goes to both the list query and the count, so recordCount covers the
     * whole filter. If the query fails, the list is null while the count may still be non-zero.
     */
    @Override
    public QueryResult<PgCclasstree> queryCclasstreePage(Map<String, Object> map) {
        List<PgCclasstree> list = this.queryCclasstreeModelPage(map);
        QueryResult<PgCclasstree> result = new QueryResult<PgCclasstree>();
        PageTools pageTool = new PageTools();
        pageTool.setRecordCount(this.countCclasstree(map));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
    }

    /**
     * A blank tenant code or tree code returns null without querying.
     */
    @Override
    public PgCclasstree getCclasstreeByCode(String tenantCode, String cclasstreeCode) throws ApiException {
        if (StringUtils.isBlank(cclasstreeCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("cclasstreeCode", cclasstreeCode);
        return this.getCclasstreeModelByCode(map);
    }

    /**
     * Blank codes delete nothing and raise no error. Otherwise exactly one row must be removed, or
     * ApiException is thrown.
     */
    @Override
    public void deleteCclasstreeByCode(String tenantCode, String cclasstreeCode) throws ApiException {
        if (StringUtils.isBlank(cclasstreeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cclasstreeCode", cclasstreeCode);
        this.delCclasstreeModelByCode(map);
    }
}
