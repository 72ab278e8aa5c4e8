/*
 * Persists and reads PgGconfirm rows through PgGconfirmMapper. On a batch save it also writes each
 * row's goods and a computed pack size through the goods and pack-size services, and it writes
 * pack images grouped under a condition code. Public methods check their inputs, convert between
 * domain objects and the model with BeanUtils, and delegate to private helpers that wrap the
 * mapper. Deletes and full updates throw ApiException unless exactly one row changes, and state
 * updates throw unless at least one does, while lookups and counts log failures and return null or
 * zero. saveGconfirmByCondition stamps tenant, user and condition codes onto its children, then
 * saveGconfirmBatch deletes the condition's old rows before inserting goods, pack sizes and
 * PgGconfirm rows in that order.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgGconfirmMapper;
import com.talvibex.laser.service.pg.domain.PgConditionDomain;
import com.talvibex.laser.service.pg.domain.PgGcfmgoodsDomain;
import com.talvibex.laser.service.pg.domain.PgGcfmpackimgsDomain;
import com.talvibex.laser.service.pg.domain.PgGcfmpacksizeDomain;
import com.talvibex.laser.service.pg.domain.PgGconfirmDomain;
import com.talvibex.laser.service.pg.domain.PgGconfirmReDomain;
import com.talvibex.laser.service.pg.model.PgGConfirmByCondtion;
import com.talvibex.laser.service.pg.model.PgGconfirm;
import com.talvibex.laser.service.pg.service.PgGcfmgoodsService;
import com.talvibex.laser.service.pg.service.PgGcfmpackimgsService;
import com.talvibex.laser.service.pg.service.PgGcfmpacksizeService;
import com.talvibex.laser.service.pg.service.PgGconfirmService;
import com.talvibex.laser.service.pg.tool.PickUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PgGconfirmServiceImpl extends BaseServiceImpl implements PgGconfirmService {
    /**
     * Prefix for every log label and ApiException code raised here; each exception code adds the
     * method name and a reason such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "pg.PICK.PgGconfirmServiceImpl";

    /**
     * Injected through the setters below along with the three services; nothing here checks them
     * for null, so each must be set before the methods that use it run.
     */
    private PgGconfirmMapper pgGconfirmMapper;
    private PgGcfmpackimgsService pgGcfmpackimgsService;
    private PgGcfmpacksizeService pgGcfmpacksizeService;
    private PgGcfmgoodsService pgGcfmgoodsService;

    public void setPgGcfmpacksizeService(PgGcfmpacksizeService pgGcfmpacksizeService) {
        this.pgGcfmpacksizeService = pgGcfmpacksizeService;
    }

    public void setPgGcfmgoodsService(PgGcfmgoodsService pgGcfmgoodsService) {
        this.pgGcfmgoodsService = pgGcfmgoodsService;
    }

    public void setPgGcfmpackimgsService(PgGcfmpackimgsService pgGcfmpackimgsService) {
        this.pgGcfmpackimgsService = pgGcfmpackimgsService;
    }

    public void setPgGconfirmMapper(PgGconfirmMapper pgGconfirmMapper) {
        this.pgGconfirmMapper = pgGconfirmMapper;
    }

    /**
     * Asks the mapper's selectSysDate for the timestamp used as gmtCreate and gmtModified; a
     * failure is logged and yields null, which the callers store as is.
     */
    private Date getSysDate() {
        try {
            return pgGconfirmMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise, which
     * callers test with isNotBlank. A null domain returns early, so the rule checks below may
     * assume a non-null argument, and each failed rule appends its own text ending in a semicolon.
     */
    private String checkGconfirm(PgGconfirmDomain pgGconfirmDomain) {
        if (null == pgGconfirmDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pgGconfirmDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults for a new row: dataState 0 unless supplied, gmtCreate kept if the caller set
     * it, gmtModified always replaced, and a code from the inherited getNo with the tenant code
     * when gconfirmCode is blank. A caller-supplied code is kept as is, with no duplicate check
     * here.
     */
    private void setGconfirmDefault(PgGconfirm pgGconfirm) {
        if (null == pgGconfirm) {
            return;
        }
        if (null == pgGconfirm.getDataState()) {
            pgGconfirm.setDataState(0);
        }
        // One date is read and used for both stamps, so a new row has gmtCreate equal to
        // gmtModified unless gmtCreate was preset.
        Date date = getSysDate();
        if (null == pgGconfirm.getGmtCreate()) {
            pgGconfirm.setGmtCreate(date);
        }
        pgGconfirm.setGmtModified(date);

        if (StringUtils.isBlank(pgGconfirm.getGconfirmCode())) {
            pgGconfirm.setGconfirmCode(getNo(null, "PgGconfirm", "pgGconfirm", pgGconfirm.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the call throws; the error is logged and not
     * rethrown.
     */
    private int getGconfirmMaxCode() {
        int code = 0;
        try {
            return pgGconfirmMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGconfirmMaxCode", e);
        }
        return code;
    }

    /**
     * Update-time counterpart of setGconfirmDefault: only gmtModified is refreshed, leaving
     * dataState, gmtCreate and the code as they came from the stored row and the domain.
     */
    private void setGconfirmUpdataDefault(PgGconfirm pgGconfirm) {
        if (null == pgGconfirm) {
            return;
        }
        pgGconfirm.setGmtModified(getSysDate());
    }

    /**
     * Inserts one row with insertSelective; a null model is skipped silently and any mapper
     * exception is wrapped in ApiException with the .ex code.
     */
    private void saveGconfirmModel(PgGconfirm pgGconfirm) throws ApiException {
        if (null == pgGconfirm) {
            return;
        }
        try {
            pgGconfirmMapper.insertSelective(pgGconfirm);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGconfirmModel.ex", e);
        }
    }

    /**
     * Inserts all rows with one insertBatch call; a null or empty list does nothing, so
     * saveGconfirmBatch can pass an empty list without a database call.
     */
    private void saveGconfirmBatchModel(List<PgGconfirm> pgGconfirmList) throws ApiException {
        if (null == pgGconfirmList || pgGconfirmList.isEmpty()) {
            return;
        }
        try {
            pgGconfirmMapper.insertBatch(pgGconfirmList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGconfirmBatchModel.ex", e);
        }
    }

    /**
     * Lookups log and swallow errors, so a null result means either no row or a failed query.
     */
    private PgGconfirm getGconfirmModelById(Integer gconfirmId) {
        if (null == gconfirmId) {
            return null;
        }
        try {
            return pgGconfirmMapper.selectByPrimaryKey(gconfirmId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGconfirmModelById", e);
            return null;
        }
    }

    private PgGconfirm getGconfirmModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pgGconfirmMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGconfirmModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, which the compiler allows only for an
     * unchecked exception, so callers are not forced to catch it. An empty map is logged and
     * ignored; otherwise exactly one deleted row is required, and zero or several rows raise the
     * .num code.
     */
    private void delGconfirmModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            this.logger.error(SYS_CODE + ".delGconfirmModelByCode", "params is null");
            return;
        }
        int i = 0;
        try {
            i = pgGconfirmMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGconfirmModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delGconfirmModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and, like the by-code delete, treats any count other than one as an
     * error; for example, an id already removed gives 0 and throws .num.
     */
    private void deleteGconfirmModel(Integer gconfirmId) throws ApiException {
        if (null == gconfirmId) {
            return;
        }
        int i = 0;
        try {
            i = pgGconfirmMapper.deleteByPrimaryKey(gconfirmId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGconfirmModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteGconfirmModel.num");
        }
    }

    /**
     * Writes the whole model with updateByPrimaryKey and requires exactly one affected row.
     */
    private void updateGconfirmModel(PgGconfirm pgGconfirm) throws ApiException {
        if (null == pgGconfirm) {
            return;
        }
        int i = 0;
        try {
            i = pgGconfirmMapper.updateByPrimaryKey(pgGconfirm);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGconfirmModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateGconfirmModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the row id, the new dataState and oldDataState, then
     * merges expmap last, so an expmap key of the same name replaces one of these three; for
     * example, expmap {dataState: 2} sends 2 whatever the dataState argument is. Unlike the other
     * writes, any positive count passes and only zero raises .null.
     */
    private void updateStateGconfirmModel(Integer gconfirmId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == gconfirmId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gconfirmId", gconfirmId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pgGconfirmMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGconfirmModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGconfirmModel.null");
        }
    }

    /**
     * Same as updateStateGconfirmModel but keyed by tenantCode and gconfirmCode; only the code and
     * dataState are checked here, and the public wrapper is what rejects a blank tenant code.
     */
    private void updateStateGconfirmModelByCode(String tenantCode, String gconfirmCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(gconfirmCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gconfirmCode", gconfirmCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pgGconfirmMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGconfirmModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGconfirmModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * updateGconfirm passes the stored row, so that row is modified in place. A copy failure is
     * logged and returns null instead of throwing.
     */
    private PgGconfirm makeGconfirm(PgGconfirmDomain pgGconfirmDomain, PgGconfirm pgGconfirm) {
        if (null == pgGconfirmDomain) {
            return null;
        }
        if (null == pgGconfirm) {
            pgGconfirm = new PgGconfirm();
        }
        try {
            BeanUtils.copyAllPropertys(pgGconfirm, pgGconfirmDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGconfirm", e);
            return null;
        }
        return pgGconfirm;
    }

    /**
     * Converts a model back into a PgGconfirmReDomain, returning null on null input or when the
     * copy fails.
     */
    private PgGconfirmReDomain makePgGconfirmReDomain(PgGconfirm pgGconfirm) {
        if (null == pgGconfirm) {
            return null;
        }
        PgGconfirmReDomain pgGconfirmReDomain = new PgGconfirmReDomain();
        try {
            BeanUtils.copyAllPropertys(pgGconfirmReDomain, pgGconfirm);
            return pgGconfirmReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePgGconfirmReDomain", e);
            return null;
        }
    }

    /**
     * Runs the query statement with the caller's map unchanged, so any filtering or paging keys
     * are read by the mapper. A failure is logged and returns null, not an empty list.
     */
    private List<PgGconfirm> queryGconfirmModelPage(Map<String, Object> parammap) {
        try {
            return pgGconfirmMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGconfirmModel", e);
            return null;
        }
    }

    /**
     * Returns the matching row count, or 0 when the count fails.
     */
    private int countGconfirm(Map<String, Object> map) {
        int i = 0;
        try {
            i = pgGconfirmMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGconfirm", e);
        }
        return i;
    }

    /**
     * Count paired with queryGconfirmPageOrGoodsModelPage, falling back to 0 on error.
     */
    private int countGconfirmOrgoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = pgGconfirmMapper.countGconfirmOrgoods(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGconfirm", e);
        }
        return i;
    }

    /**
     * Shared by saveGconfirm and saveGconfirmBatch: rejects invalid input with ApiException
     * carrying the check message, copies the domain into a new model and applies the insert
     * defaults, including the generated code.
     */
    private PgGconfirm createPgGconfirm(PgGconfirmDomain pgGconfirmDomain) {
        String msg = checkGconfirm(pgGconfirmDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveGconfirm.checkGconfirm", msg);
        }
        PgGconfirm pgGconfirm = makeGconfirm(pgGconfirmDomain, null);
        setGconfirmDefault(pgGconfirm);
        return pgGconfirm;
    }

    @Override
    public String saveGconfirm(PgGconfirmDomain pgGconfirmDomain) throws ApiException {
        // The code is known before the insert because setGconfirmDefault assigns it, so it can be
        // returned without reading the row back.
        PgGconfirm pgGconfirm = createPgGconfirm(pgGconfirmDomain);
        saveGconfirmModel(pgGconfirm);
        return pgGconfirm.getGconfirmCode();
    }

    @Override
    public String saveGconfirmBatch(List<PgGconfirmDomain> pgGconfirmDomainList) throws ApiException {
        if (null == pgGconfirmDomainList || pgGconfirmDomainList.isEmpty()) {
            this.logger.error(SYS_CODE + ".saveGconfirmBatch", "params is null");
            return null;
        }
        String code = "";

        // Clears the condition's existing rows before anything is inserted, using only the first
        // element's tenant and condition codes, so all elements are expected to share them, as
        // saveGconfirmByCondition arranges. This delete runs before any element is validated.
        delGconfirmModelByConditionCode(pgGconfirmDomainList.get(0).getTenantCode(),pgGconfirmDomainList.get(0).getConditionCode());

        // Goods and pack sizes from all elements are gathered into these lists and written with
        // one batch call each after the loop.
        List<PgGcfmgoodsDomain>  pgGcfmgoodsDomainLists = new ArrayList<PgGcfmgoodsDomain>(200);
        List<PgGcfmpacksizeDomain> cfmPackSizeLists = new ArrayList<PgGcfmpacksizeDomain> (10);
        List<PgGconfirm> pgGconfirmList = new ArrayList<PgGconfirm>(10);
        for (PgGconfirmDomain pgGconfirmDomain : pgGconfirmDomainList) {
            PgGconfirm pgGconfirm = createPgGconfirm(pgGconfirmDomain);
            // Holds the current element's code; after the loop it is the last element's code,
            // which is what the method returns.
            code = pgGconfirm.getGconfirmCode();
           if(ListUtil.isNotEmpty(pgGconfirmDomain.getPgGcfmgoodsDomainList())){
               for(PgGcfmgoodsDomain pgGcfmgoodsDomain:pgGconfirmDomain.getPgGcfmgoodsDomainList()){
                   // Each goods line is tied to its parent by the parent's new code and takes the
                   // parent's tenant and user, overwriting any values the caller set.
                   pgGcfmgoodsDomain.setTenantCode(pgGconfirmDomain.getTenantCode());
                   pgGcfmgoodsDomain.setGconfirmCode(code);
                   pgGcfmgoodsDomain.setUserCode(pgGconfirmDomain.getUserCode());
               }
               pgGcfmgoodsDomainLists.addAll(pgGconfirmDomain.getPgGcfmgoodsDomainList());
               // The first three entries of the returned array are read as length, width and
               // height; each goes through BigDecimal and is rounded up to a whole number, so 30.2
               // becomes 31 while 30.0 stays 30.
               Double[] pageSize = PickUtils.calculateGroupPackSize(pgGconfirmDomain.getPgGcfmgoodsDomainList());
               PgGcfmpacksizeDomain cfmPackSize = new PgGcfmpacksizeDomain();
               cfmPackSize.setGcfmpacksizeLength(new BigDecimal(pageSize[0]).setScale(0, BigDecimal.ROUND_UP));
               cfmPackSize.setGcfmpacksizeWide(new BigDecimal(pageSize[1]).setScale(0, BigDecimal.ROUND_UP));
               cfmPackSize.setGcfmpacksizeHigh(new BigDecimal(pageSize[2]).setScale(0, BigDecimal.ROUND_UP));
               cfmPackSize.setTenantCode(pgGconfirmDomain.getTenantCode());
               cfmPackSize.setGconfirmCode(code);
               cfmPackSize.setUserCode(pgGconfirmDomain.getUserCode());
               List<PgGcfmpacksizeDomain> cfmPackSizeList = new ArrayList<PgGcfmpacksizeDomain> (1);
               cfmPackSizeList.add(cfmPackSize);
               // Replacing the element's list discards any pack sizes the caller attached whenever
               // goods are present.
               pgGconfirmDomain.setPgGcfmpacksizeDomainList(cfmPackSizeList);
           }
            // When the element had goods, this list is the single computed pack size set above.
            // Without goods it is whatever the caller supplied, and a null list is skipped.
            if (null != pgGconfirmDomain.getPgGcfmpacksizeDomainList()) {
                cfmPackSizeLists.addAll(pgGconfirmDomain.getPgGcfmpacksizeDomainList());
            }
            pgGconfirmList.add(pgGconfirm);
        }
        // Goods go first, then pack sizes, then the PgGconfirm rows; every code was already
        // assigned in the loop, and empty lists are handed to the services as they are.
        pgGcfmgoodsService.saveGcfmgoodsBatch(pgGcfmgoodsDomainLists);
        pgGcfmpacksizeService.saveGcfmpacksizeBatch(cfmPackSizeLists);
        saveGconfirmBatchModel(pgGconfirmList);
        return code;
    }

    /**
     * Removes all rows of a tenant's condition and checks no row count, so the first save for a
     * condition, which deletes nothing, proceeds normally. Blank codes are logged and skip the
     * delete, and mapper exceptions propagate unwrapped.
     */
    private void delGconfirmModelByConditionCode(String tenantCode, String conditionCode){
        if (StringUtils.isBlank(conditionCode) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".delGconfirmModelByConditionCode", "conditionCode or tenantCode is null");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("conditionCode", conditionCode);
        pgGconfirmMapper.delByConditionCode(map);
    }

    /**
     * Only the id is checked here; a null dataState makes the model method return without updating
     * or throwing.
     */
    @Override
    public void updateGconfirmState(Integer gconfirmId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == gconfirmId) {
            return;
        }
        updateStateGconfirmModel(gconfirmId, dataState, oldDataState, map);
    }

    /**
     * Both codes must be non-blank or the call returns without updating; the blank tenant is
     * rejected here even though the model method would accept it.
     */
    @Override
    public void updateGconfirmStateByCode(String tenantCode, String gconfirmCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(gconfirmCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateGconfirmModelByCode(tenantCode, gconfirmCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the stored row by id, overlays the domain's properties on it and writes it
     * back with a fresh gmtModified; a missing row throws .null. checkGconfirm has already
     * rejected a null domain before getGconfirmId is called.
     */
    @Override
    public void updateGconfirm(PgGconfirmDomain pgGconfirmDomain) throws ApiException {
        String msg = checkGconfirm(pgGconfirmDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateGconfirm.checkGconfirm", msg);
        }
        PgGconfirm oldPgGconfirm = getGconfirmModelById(pgGconfirmDomain.getGconfirmId());
        if (null == oldPgGconfirm) {
            throw new ApiException(SYS_CODE + ".updateGconfirm.null", "数据为空");
        }
        PgGconfirm pgGconfirm = makeGconfirm(pgGconfirmDomain, oldPgGconfirm);
        setGconfirmUpdataDefault(pgGconfirm);
        updateGconfirmModel(pgGconfirm);
    }

    /**
     * Returns null for a null id, a missing row or a failed lookup.
     */
    @Override
    public PgGconfirm getGconfirm(Integer gconfirmId) {
        if (null == gconfirmId) {
            return null;
        }
        return getGconfirmModelById(gconfirmId);
    }

    /**
     * A null id is ignored; any other id must delete exactly one row or ApiException is thrown.
     */
    @Override
    public void deleteGconfirm(Integer gconfirmId) throws ApiException {
        if (null == gconfirmId) {
            return;
        }
        deleteGconfirmModel(gconfirmId);
    }

    /**
     * Fetches the page and the total count with the same map. A failed query leaves the list null
     * while the count may still be filled, and a failed count reports 0.
     */
    @Override
    public QueryResult<PgGconfirm> queryGconfirmPage(Map<String, Object> map) {
        List<PgGconfirm> pgGconfirmList = queryGconfirmModelPage(map);
        QueryResult<PgGconfirm> queryResult = new QueryResult<PgGconfirm>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGconfirm(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pgGconfirmList);
        return queryResult;
    }

    /**
     * Blank codes return null without a query; otherwise the lookup uses the tenant and code
     * together.
     */
    @Override
    public PgGconfirm getGconfirmByCode(String tenantCode, String gconfirmCode) throws ApiException {
        if (StringUtils.isBlank(gconfirmCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gconfirmCode", gconfirmCode);
        return getGconfirmModelByCode(map);
    }

    /**
     * Blank codes return silently; otherwise exactly one row for the tenant and code must be
     * deleted or ApiException is thrown.
     */
    @Override
    public void deleteGconfirmByCode(String tenantCode, String gconfirmCode) throws ApiException {
        if (StringUtils.isBlank(gconfirmCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gconfirmCode", gconfirmCode);
        delGconfirmModelByCode(map);
    }

    /**
     * Saves everything gathered under one condition: the PgGconfirm elements with their goods and
     * pack sizes, then the pack images. Missing condition, tenant or user codes are logged and
     * return null rather than throwing. The returned value is the condition code, not a PgGconfirm
     * code.
     */
    @Override
    public String saveGconfirmByCondition(PgConditionDomain pgConditionDomain) throws ApiException {
        if (null == pgConditionDomain || StringUtils.isBlank(pgConditionDomain.getConditionCode())) {
            this.logger.error(SYS_CODE + ".saveGconfirmByCondition", "pgConditionDomain-is-null");
            return null;
        }
        // Logs the full input as JSON at info level before the remaining checks.
        this.logger.info(SYS_CODE + ".saveGconfirmByCondition", JsonUtil.buildNormalBinder().toJson(pgConditionDomain));
        String tenantCode = pgConditionDomain.getTenantCode();
        String userCode = pgConditionDomain.getUserCode();
        String conditionCode = pgConditionDomain.getConditionCode();
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userCode) || StringUtils.isBlank(conditionCode)) {
            this.logger.error(SYS_CODE + ".saveGconfirmByCondition", "tenantCode-userCode-conditionCode-is-null");
            return null;
        }
        // An empty or missing element list skips both the delete and the insert, so existing rows
        // for the condition remain untouched.
        if (ListUtil.isNotEmpty(pgConditionDomain.getPgGconfirmDomainList())) {
            for (PgGconfirmDomain pgGconfirmDomain : pgConditionDomain.getPgGconfirmDomainList()) {
                // The condition's tenant, user and condition codes override whatever each element
                // carried, which lets saveGconfirmBatch read them from the first element for its
                // delete.
                pgGconfirmDomain.setTenantCode(tenantCode);
                pgGconfirmDomain.setUserCode(userCode);
                pgGconfirmDomain.setConditionCode(conditionCode);
            }
            saveGconfirmBatch(pgConditionDomain.getPgGconfirmDomainList());
        }
        // Pack images follow the same rule: old images for the condition are deleted only when new
        // ones are supplied, and the delete runs right before the batch insert.
        if (ListUtil.isNotEmpty(pgConditionDomain.getPgGcfmpackimgsDomainList())) {
            List<PgGcfmpackimgsDomain> pgGcfmpackimgsDomainList = new ArrayList<PgGcfmpackimgsDomain>(10);
            for (PgGcfmpackimgsDomain pgGcfmpackimgsDomain : pgConditionDomain.getPgGcfmpackimgsDomainList()) {
                pgGcfmpackimgsDomain.setTenantCode(tenantCode);
                pgGcfmpackimgsDomain.setUserCode(userCode);
                pgGcfmpackimgsDomain.setConditionCode(conditionCode);
                pgGcfmpackimgsDomainList.add(pgGcfmpackimgsDomain);
            }
            delPackingModelByConditionCode(tenantCode,conditionCode);
            pgGcfmpackimgsService.saveGcfmpackimgsBatch(pgGcfmpackimgsDomainList);
        }
        return conditionCode;
    }

    /**
     * Deletes the condition's pack images through pgGconfirmMapper rather than the images service;
     * like the confirm delete, it checks no row count and skips blank codes with an error log.
     */
    private void delPackingModelByConditionCode(String tenantCode, String conditionCode){
        if (StringUtils.isBlank(conditionCode) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".delGconfirmModelByConditionCode", "conditionCode or tenantCode is null");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("conditionCode", conditionCode);
        pgGconfirmMapper.delPackimgByConditionCode(map);
    }


    /**
     * Same list-plus-count shape as queryGconfirmPage, but both statements are the mapper's
     * PageOrGoods variants, fed the same map.
     */
    @Override
    public QueryResult<PgGconfirm> queryGconfirmPageOrGoods(Map<String, Object> map) {
        List<PgGconfirm> pgGconfirmList = queryGconfirmPageOrGoodsModelPage(map);
        QueryResult<PgGconfirm> queryResult = new QueryResult<PgGconfirm>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGconfirmOrgoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pgGconfirmList);
        return queryResult;
    }

    /**
     * Returns PgGConfirmByCondtion rows from their own query and count statements, assembled into
     * a QueryResult like the other page queries.
     */
    @Override
    public QueryResult<PgGConfirmByCondtion> queryGconfirmByContidion(Map<String, Object> map) {
        List<PgGConfirmByCondtion> pgGConfirmByCondtionList = queryGconfirmByContidionModelPage(map);
        QueryResult<PgGConfirmByCondtion> queryResult = new QueryResult<PgGConfirmByCondtion>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGconfirmByContidion(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pgGConfirmByCondtionList);
        return queryResult;
    }

    /**
     * Count for queryGconfirmByContidion, returning 0 on failure.
     */
    private int countGconfirmByContidion(Map<String, Object> map) {
        int i = 0;
        try {
            i = pgGconfirmMapper.countGconfirmByContidion(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGconfirm", e);
        }
        return i;
    }

    /**
     * Returns null, not an empty list, on a failed query, like the other page helpers.
     */
    private List<PgGConfirmByCondtion> queryGconfirmByContidionModelPage(Map<String, Object> parammap) {
        try {
            return pgGconfirmMapper.queryGconfirmByContidionModelPage(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGconfirmModel", e);
            return null;
        }
    }

    /**
     * Backs queryGconfirmPageOrGoods; errors are logged and return null.
     */
    private List<PgGconfirm> queryGconfirmPageOrGoodsModelPage(Map<String, Object> parammap) {
        try {
            return pgGconfirmMapper.queryGconfirmPageOrGoodsModelPage(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGconfirmModel", e);
            return null;
        }
    }
}
