/*
 * CRUD service for RebUpointsCleargoods rows on top of RebUpointsCleargoodsMapper, which must be
 * injected through the setter before use. Public methods validate the domain object and copy its
 * properties into the model with BeanUtils. On create they fill defaults (data state 0, timestamps
 * from the database clock, a generated code); on update they refresh gmtModified. Rows are
 * addressed by integer id or by the tenantCode plus upointsCleargoodsCode pair. Reads and counts
 * log mapper exceptions and return null or 0, whereas writes wrap them in ApiException and also
 * throw when the affected row count is not the one expected.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebUpointsCleargoodsMapper;
import com.talvibex.laser.service.reb.domain.RebUpointsCleargoodsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsCleargoodsReDomain;
import com.talvibex.laser.service.reb.model.RebUpointsCleargoods;
import com.talvibex.laser.service.reb.service.RebUpointsCleargoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebUpointsCleargoodsServiceImpl extends BaseServiceImpl implements RebUpointsCleargoodsService {
    private static final String SYS_CODE = "reb.RebUpointsCleargoodsServiceImpl";

    private RebUpointsCleargoodsMapper rebUpointsCleargoodsMapper;

    public void setRebUpointsCleargoodsMapper(RebUpointsCleargoodsMapper rebUpointsCleargoodsMapper) {
        this.rebUpointsCleargoodsMapper = rebUpointsCleargoodsMapper;
    }

    /**
     * Timestamps are taken from the database, not the JVM clock, so created and modified times
     * follow the database server. On any mapper exception this returns null, and the callers then
     * set null dates.
     */
    private Date getSysDate() {
        try {
            return rebUpointsCleargoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise messages each ending in ";".
     * Callers treat any non-blank result as failure and throw ApiException with it. Only
     * tenantCode is checked, and a null domain gets its own message.
     */
    private String checkUpointsCleargoods(RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain) {
        String rs = "";
        if (null == rebUpointsCleargoodsDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(rebUpointsCleargoodsDomain.getTenantCode())){
            rs += "TenantCode为空;";
        }
        return rs;
    }

    /**
     * dataState is set to 0 only when absent, and gmtCreate is kept if the copied domain already
     * carried one. gmtModified is always overwritten. A code is generated with getNo, scoped by
     * the tenant code, only when upointsCleargoodsCode is blank, so a caller-supplied code is
     * kept.
     */
    private void setUpointsCleargoodsDefault(RebUpointsCleargoods rebUpointsCleargoods) {
        if (null == rebUpointsCleargoods) {
            return;
        }
        if (null == rebUpointsCleargoods.getDataState()) {
            rebUpointsCleargoods.setDataState(0);
        }
        // A single database clock read, so a new row gets an identical gmtCreate and gmtModified
        // when the domain carried no gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == rebUpointsCleargoods.getGmtCreate()) {
            rebUpointsCleargoods.setGmtCreate(sysDate);
        }
        rebUpointsCleargoods.setGmtModified(sysDate);

        if(StringUtils.isBlank(rebUpointsCleargoods.getUpointsCleargoodsCode())){
            rebUpointsCleargoods.setUpointsCleargoodsCode(getNo(null, "RebUpointsCleargoods", "rebUpointsCleargoods", rebUpointsCleargoods.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's max code, or 0 when the mapper throws.
     */
    private int getUpointsCleargoodsMaxCode() {
        int maxCode = 0;
        try {
            return rebUpointsCleargoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUpointsCleargoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates refresh only gmtModified. dataState, gmtCreate and the code stay as the property
     * copy left them.
     */
    private void setUpointsCleargoodsUpdataDefault(RebUpointsCleargoods rebUpointsCleargoods) {
        if (null == rebUpointsCleargoods) {
            return;
        }

        rebUpointsCleargoods.setGmtModified(this.getSysDate());
    }

    /**
     * Insert failures surface as ApiException carrying the mapper exception.
     */
    private void saveUpointsCleargoodsModel(RebUpointsCleargoods rebUpointsCleargoods) throws ApiException {
        if (null == rebUpointsCleargoods) {
            return;
        }
        try {
            rebUpointsCleargoodsMapper.insert(rebUpointsCleargoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsCleargoodsModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op. Otherwise every row goes to the mapper in one insertBatch
     * call.
     */
    private void saveUpointsCleargoodsBatchModel(List<RebUpointsCleargoods> rebUpointsCleargoodsList) throws ApiException {
        if (null == rebUpointsCleargoodsList || rebUpointsCleargoodsList.isEmpty()) {
            return;
        }
        try {
            rebUpointsCleargoodsMapper.insertBatch(rebUpointsCleargoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsCleargoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row matches and when the mapper throws, so callers cannot tell the
     * two apart.
     */
    private RebUpointsCleargoods getUpointsCleargoodsModelById(Integer upointsCleargoodsId) {
        if (null == upointsCleargoodsId) {
            return null;
        }
        try {
            return rebUpointsCleargoodsMapper.selectByPrimaryKey(upointsCleargoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUpointsCleargoodsModelById", e);
            return null;
        }

    }

    private RebUpointsCleargoods getUpointsCleargoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rebUpointsCleargoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUpointsCleargoodsModelByCode", e);
            return null;
        }

    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) or more than one (the same code twice
     * within a tenant) throws ApiException with the ".num" suffix, as do the id-based delete and
     * update below.
     */
    private void delUpointsCleargoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int rows = 0;
        try {
            rows = rebUpointsCleargoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUpointsCleargoodsModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delUpointsCleargoodsModelByCode.num");
        }
    }

    private void deleteUpointsCleargoodsModel(Integer upointsCleargoodsId) throws ApiException {
        if (null == upointsCleargoodsId) {
            return;
        }
        int rows = 0;
        try {
            rows = rebUpointsCleargoodsMapper.deleteByPrimaryKey(upointsCleargoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUpointsCleargoodsModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteUpointsCleargoodsModel.num");
        }
    }

    private void updateUpointsCleargoodsModel(RebUpointsCleargoods rebUpointsCleargoods) throws ApiException {
        if (null == rebUpointsCleargoods) {
            return;
        }
        int rows = 0;
        try {
            rows = rebUpointsCleargoodsMapper.updateByPrimaryKey(rebUpointsCleargoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUpointsCleargoodsModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateUpointsCleargoodsModel.num");
        }
    }

    /**
     * The state change passes oldDataState through even when it is null. expmap entries are merged
     * after the fixed keys, so an expmap key "dataState" would replace the argument. Any positive
     * row count is accepted, while zero rows throws ".null".
     */
    private void updateStateUpointsCleargoodsModel(Integer upointsCleargoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == upointsCleargoodsId || null == dataState) {
            return;
        }
        int rows = 0;
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("upointsCleargoodsId", upointsCleargoodsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        try {
            rows = rebUpointsCleargoodsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsCleargoodsModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsCleargoodsModel.null");
        }
    }

    /**
     * Same conditional state change keyed by tenant and code. tenantCode is not checked here; the
     * public wrapper rejects a blank one.
     */
    private void updateStateUpointsCleargoodsModelByCode(String tenantCode,String upointsCleargoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(upointsCleargoodsCode) || null == dataState) {
            return;
        }
        int rows = 0;
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("upointsCleargoodsCode", upointsCleargoodsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        try {
            rows = rebUpointsCleargoodsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsCleargoodsModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsCleargoodsModelByCode.null");
        }
    }

    /**
     * With an existing row, the domain's properties are copied onto that same loaded instance,
     * which is then returned. A copy failure is logged and yields null instead of a partial
     * object.
     */
    private RebUpointsCleargoods makeUpointsCleargoods(RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain, RebUpointsCleargoods oldRebUpointsCleargoods) {
        if (null == rebUpointsCleargoodsDomain) {
            return null;
        }
        RebUpointsCleargoods rebUpointsCleargoods = null;
        if (null == oldRebUpointsCleargoods) {
            rebUpointsCleargoods = new RebUpointsCleargoods();
        } else {
            rebUpointsCleargoods = oldRebUpointsCleargoods;
        }
        try {
            BeanUtils.copyAllPropertys(rebUpointsCleargoods, rebUpointsCleargoodsDomain);
        } catch (Exception e) { 
            this.logger.error(SYS_CODE + ".makeUpointsCleargoods", e);
            return null;
        }
        return rebUpointsCleargoods;
    }

    /**
     * Copies every model property into a fresh RebUpointsCleargoodsReDomain. It returns null when
     * the model is null or the copy throws.
     */
    private RebUpointsCleargoodsReDomain makeRebUpointsCleargoodsReDomain(RebUpointsCleargoods rebUpointsCleargoods) {
        if (null == rebUpointsCleargoods) {
            return null;
        }
        RebUpointsCleargoodsReDomain reDomain = new RebUpointsCleargoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rebUpointsCleargoods);
        } catch (Exception e) { 
            this.logger.error(SYS_CODE + ".makeRebUpointsCleargoodsReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * The map goes to the mapper unchanged, so paging and filter keys are whatever the mapper's
     * query expects. Returns null on a mapper exception.
     */
    private List<RebUpointsCleargoods> queryUpointsCleargoodsModelPage(Map<String, Object> map) {
        try {
            return rebUpointsCleargoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUpointsCleargoodsModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on a mapper exception, which looks the same as an empty result.
     */
    private int countUpointsCleargoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = rebUpointsCleargoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUpointsCleargoods", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion, so an invalid domain throws before any mapper or
     * number-generation call.
     */
    private RebUpointsCleargoods createRebUpointsCleargoods(RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain) {
        String checkStr = this.checkUpointsCleargoods(rebUpointsCleargoodsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveUpointsCleargoods.checkUpointsCleargoods", checkStr);
        }
        RebUpointsCleargoods rebUpointsCleargoods = makeUpointsCleargoods(rebUpointsCleargoodsDomain, null);

        this.setUpointsCleargoodsDefault(rebUpointsCleargoods);
        return rebUpointsCleargoods;
    }

    @Override
    public String saveUpointsCleargoods(RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain) throws ApiException {
        // The returned code is the caller-supplied one or the one generated by
        // setUpointsCleargoodsDefault.
        RebUpointsCleargoods rebUpointsCleargoods = this.createRebUpointsCleargoods(rebUpointsCleargoodsDomain);
        this.saveUpointsCleargoodsModel(rebUpointsCleargoods);
        return rebUpointsCleargoods.getUpointsCleargoodsCode();
    }

    @Override
    public String saveUpointsCleargoodsBatch(List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList) throws ApiException {
        // A null or empty list returns null, not an empty string.
        if (null == rebUpointsCleargoodsDomainList || rebUpointsCleargoodsDomainList.isEmpty()) {
            return null;
        }
        String rs = "";
        List<RebUpointsCleargoods> rebUpointsCleargoodsList = new ArrayList<RebUpointsCleargoods>();
        // Each domain is validated and defaulted in turn. An invalid element throws before the
        // batch insert, so none of the list is stored. The result is the last element's code:
        // codes A, B, C return "C".
        for (RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain : rebUpointsCleargoodsDomainList) {
            RebUpointsCleargoods rebUpointsCleargoods = this.createRebUpointsCleargoods(rebUpointsCleargoodsDomain);
            rs = rebUpointsCleargoods.getUpointsCleargoodsCode();
            rebUpointsCleargoodsList.add(rebUpointsCleargoods);
        }
        this.saveUpointsCleargoodsBatchModel(rebUpointsCleargoodsList);
        return rs;
    }

    @Override
    public void updateUpointsCleargoodsState(Integer upointsCleargoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns silently. A null dataState is also skipped silently inside the helper.
        if (null == upointsCleargoodsId) {
            return;
        }
        this.updateStateUpointsCleargoodsModel(upointsCleargoodsId, dataState, oldDataState, map);
    }

    @Override
    public void updateUpointsCleargoodsStateByCode(String tenantCode,String upointsCleargoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenantCode and code must be non-blank, or the call returns without updating.
        if (StringUtils.isBlank(upointsCleargoodsCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUpointsCleargoodsModelByCode(tenantCode,upointsCleargoodsCode, dataState, oldDataState, map);
    }

    @Override
    public void updateUpointsCleargoods(RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain) throws ApiException {
        // Validation runs before the lookup, so even an update by id requires a non-blank
        // tenantCode.
        String checkStr = checkUpointsCleargoods(rebUpointsCleargoodsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateUpointsCleargoods.checkUpointsCleargoods", checkStr);
        }
        // A null id in the domain makes the lookup return null, which becomes the ApiException
        // below.
        RebUpointsCleargoods oldRebUpointsCleargoods = this.getUpointsCleargoodsModelById(rebUpointsCleargoodsDomain.getUpointsCleargoodsId());
        if (null == oldRebUpointsCleargoods) {
            throw new ApiException(SYS_CODE + ".updateUpointsCleargoods.null", "数据为空");
        }
        // Order matters: domain values are copied onto the loaded row, gmtModified is refreshed,
        // then updateByPrimaryKey must hit exactly one row.
        RebUpointsCleargoods rebUpointsCleargoods = this.makeUpointsCleargoods(rebUpointsCleargoodsDomain, oldRebUpointsCleargoods);
        this.setUpointsCleargoodsUpdataDefault(rebUpointsCleargoods);
        this.updateUpointsCleargoodsModel(rebUpointsCleargoods);
    }

    @Override
    public RebUpointsCleargoods getUpointsCleargoods(Integer upointsCleargoodsId) {
        if (null == upointsCleargoodsId) {
            return null;
        }
        return this.getUpointsCleargoodsModelById(upointsCleargoodsId);
    }

    @Override
    public void deleteUpointsCleargoods(Integer upointsCleargoodsId) throws ApiException {
        if (null == upointsCleargoodsId) {
            return;
        }
        this.deleteUpointsCleargoodsModel(upointsCleargoodsId);
    }

    /**
     * The list and the count are separate mapper calls with the same map. On a query error the
     * list is null while the count may still be positive. PageTools receives only the record
     * count.
     */
    @Override
    public QueryResult<RebUpointsCleargoods> queryUpointsCleargoodsPage(Map<String, Object> map) {
        List<RebUpointsCleargoods> list = this.queryUpointsCleargoodsModelPage(map);
        QueryResult<RebUpointsCleargoods> result = new QueryResult<RebUpointsCleargoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUpointsCleargoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RebUpointsCleargoods getUpointsCleargoodsByCode(String tenantCode,String upointsCleargoodsCode) throws ApiException {
        if (StringUtils.isBlank(upointsCleargoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCleargoodsCode", upointsCleargoodsCode);
        return this.getUpointsCleargoodsModelByCode(map);
    }

    @Override
    public void deleteUpointsCleargoodsByCode(String tenantCode,String upointsCleargoodsCode) throws ApiException {
        if (StringUtils.isBlank(upointsCleargoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCleargoodsCode", upointsCleargoodsCode);
        this.delUpointsCleargoodsModelByCode(map);
    }

}
