/*
 * Stores and manages goods–warehouse rows for a tenant by sending RsGoodsWh models through
 * RsGoodsWhMapper. Public methods take RsGoodsWhDomain input, check that a tenant code is present,
 * copy it onto a model, fill defaults and write it. Defaults are a state of 0, database-clock
 * timestamps and a generated code. Read helpers log mapper failures and return null or 0, while
 * write helpers wrap failures in ApiException. Update and delete by id also require exactly one
 * affected row. The mapper is the only shared state and must be injected before any call.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsWhMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsWh;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsGoodsWhServiceImpl extends BaseServiceImpl implements RsGoodsWhService {
    /**
     * Same prefix that the error and log keys in this class spell out literally.
     */
    private static final String SYS_CODE = "rs.RsGoodsWhServiceImpl";

    /**
     * Injected through the setter; every read and write path calls it directly, so it must be set
     * first.
     */
    private RsGoodsWhMapper rsGoodsWhMapper;

    public void setRsGoodsWhMapper(RsGoodsWhMapper rsGoodsWhMapper) {
        this.rsGoodsWhMapper = rsGoodsWhMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock; on a mapper failure it logs and
     * returns null, so timestamps set from it can be null.
     */
    private Date getSysDate() {
        try {
            return this.rsGoodsWhMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsWhServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means valid; otherwise messages are appended with a ";" separator, and
     * callers treat any non-blank result as failure. A null domain returns a fixed message at
     * once; a blank tenant code yields "TenantCode为空;".
     */
    private String checkGoodsWh(RsGoodsWhDomain rsGoodsWhDomain) {
        String errorMsg = "";
        if (null == rsGoodsWhDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsGoodsWhDomain.getTenantCode()))
            errorMsg = errorMsg + "TenantCode为空;";
        return errorMsg;
    }

    /**
     * Fills only what is missing: dataState becomes 0 if null and gmtCreate is set if null, but
     * gmtModified is always overwritten. One getSysDate call feeds both timestamps, so a new row
     * gets identical create and modified times.
     */
    private void setGoodsWhDefault(RsGoodsWh rsGoodsWh) {
        if (null == rsGoodsWh) {
            return;
        }
        if (null == rsGoodsWh.getDataState())
            rsGoodsWh.setDataState(Integer.valueOf(0));
        Date sysDate = getSysDate();
        if (null == rsGoodsWh.getGmtCreate()) {
            rsGoodsWh.setGmtCreate(sysDate);
        }
        rsGoodsWh.setGmtModified(sysDate);
        // Runs after makeGoodsWh has copied tenantCode, because the generated code is requested
        // with the model's tenant code.
        if (StringUtils.isBlank(rsGoodsWh.getGoodsWhCode()))
            rsGoodsWh.setGoodsWhCode(getNo(null, "RsGoodsWh", "rsGoodsWh", rsGoodsWh.getTenantCode()));
    }

    /**
     * Returns 0 when the mapper throws; the error is only logged.
     */
    private int getGoodsWhMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.rsGoodsWhMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsWhServiceImpl.getGoodsWhMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Touches only gmtModified, so gmtCreate and the other fields keep what the merged model
     * already holds.
     */
    private void setGoodsWhUpdataDefault(RsGoodsWh rsGoodsWh) {
        if (null == rsGoodsWh) {
            return;
        }
        rsGoodsWh.setGmtModified(getSysDate());
    }

    /**
     * A null model is a no-op; unlike update and delete by id, no affected-row count is checked
     * here.
     */
    private void saveGoodsWhModel(RsGoodsWh rsGoodsWh) throws ApiException {
        if (null == rsGoodsWh) {
            return;
        }
        try {
            this.rsGoodsWhMapper.insert(rsGoodsWh);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.saveGoodsWhModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call; a null or empty list writes nothing.
     */
    private void saveGoodsWhBatchModel(List<RsGoodsWh> rsGoodsWhList) throws ApiException {
        if (null == rsGoodsWhList || rsGoodsWhList.isEmpty()) {
            return;
        }
        try {
            this.rsGoodsWhMapper.insertBatch(rsGoodsWhList);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.saveGoodsWhBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a mapper failure, so callers cannot tell the two
     * apart.
     */
    private RsGoodsWh getGoodsWhModelById(Integer goodsWhId) {
        if (null == goodsWhId) {
            return null;
        }
        RsGoodsWh rsGoodsWh = null;
        try {
            rsGoodsWh = this.rsGoodsWhMapper.selectByPrimaryKey(goodsWhId);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsWhServiceImpl.getGoodsWhModelById", e);
            return null;
        }
        return rsGoodsWh;
    }

    /**
     * Expects the tenantCode and goodsWhCode keys built by getGoodsWhByCode; a null or empty map
     * returns null without querying.
     */
    private RsGoodsWh getGoodsWhModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        RsGoodsWh rsGoodsWh = null;
        try {
            rsGoodsWh = this.rsGoodsWhMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsWhServiceImpl.getGoodsWhModelByCode", e);
            return null;
        }
        return rsGoodsWh;
    }

    /**
     * Mapper failures become ApiException, but a delete that matches zero rows is not treated as
     * an error.
     */
    private void delGoodsWhModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.rsGoodsWhMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.delGoodsWhModelByCode.ex", e);
        }

    }

    /**
     * Protected, so subclasses can reach it; a null or empty map is a no-op and the affected-row
     * count is ignored.
     */
    protected void delGoodsWhModelByGoodsCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.rsGoodsWhMapper.delByGoodCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.delGoodsWhModelByGoodsCode.ex", e);
        }

    }

    /**
     * Rejects any affected count other than one: a missing id (0 rows) throws the ".num" error, as
     * would more than one row.
     */
    private void deleteGoodsWhModel(Integer goodsWhId) throws ApiException {
        if (null == goodsWhId) {
            return;
        }
        int count = 0;
        try {
            count = this.rsGoodsWhMapper.deleteByPrimaryKey(goodsWhId);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.deleteGoodsWhModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.deleteGoodsWhModel.num");
        }
    }

    /**
     * Writes the full merged model by primary key and, as with delete, requires exactly one
     * updated row.
     */
    private void updateGoodsWhModel(RsGoodsWh rsGoodsWh) throws ApiException {
        if (null == rsGoodsWh) {
            return;
        }
        int count = 0;
        try {
            count = this.rsGoodsWhMapper.updateByPrimaryKey(rsGoodsWh);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.updateGoodsWhModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.updateGoodsWhModel.num");
        }
    }

    /**
     * Builds the parameters for a state change keyed by id. oldDataState is passed even when null.
     * A null id or dataState returns silently, and zero affected rows throws ".null".
     */
    private void updateStateGoodsWhModel(Integer goodsWhId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == goodsWhId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsWhId", goodsWhId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so a same-named extra wins; for example,
        // an expmap of {"dataState": 2} replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.rsGoodsWhMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.updateStateGoodsWhModel.ex", e);
        }
        if (count <= 0)
            throw new ApiException("rs.RsGoodsWhServiceImpl.updateStateGoodsWhModel.null");
    }

    /**
     * Same flow as the id variant but keyed by tenantCode and goodsWhCode; only the code is
     * checked here, and the public caller also rejects a blank tenant code.
     */
    private void updateStateGoodsWhModelByCode(String tenantCode, String goodsWhCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(goodsWhCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("goodsWhCode", goodsWhCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.rsGoodsWhMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.updateStateGoodsWhModelByCode.ex", e);
        }
        if (count <= 0)
            throw new ApiException("rs.RsGoodsWhServiceImpl.updateStateGoodsWhModelByCode.null");
    }

    /**
     * Copies every property from the domain onto the target. For updates the target is the loaded
     * row, so copied values land on top of stored ones. A failed copy logs and returns null, and
     * setGoodsWhDefault and saveGoodsWhModel treat a null model as a no-op.
     */
    private RsGoodsWh makeGoodsWh(RsGoodsWhDomain rsGoodsWhDomain, RsGoodsWh rsGoodsWh) {
        if (null == rsGoodsWhDomain) {
            return null;
        }
        if (null == rsGoodsWh) {
            rsGoodsWh = new RsGoodsWh();
        }
        try {
            BeanUtils.copyAllPropertys(rsGoodsWh, rsGoodsWhDomain);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsWhServiceImpl.makeGoodsWh", e);
            return null;
        }
        return rsGoodsWh;
    }

    /**
     * Copies a model into a response domain; returns null for null input or a failed copy.
     */
    private RsGoodsWhReDomain makeRsGoodsWhReDomain(RsGoodsWh rsGoodsWh) {
        if (null == rsGoodsWh) {
            return null;
        }
        RsGoodsWhReDomain rsGoodsWhReDomain = new RsGoodsWhReDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsWhReDomain, rsGoodsWh);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsWhServiceImpl.makeRsGoodsWhReDomain", e);
            return null;
        }
        return rsGoodsWhReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so filters and paging keys are whatever the
     * caller supplied; a failure yields null, not an empty list.
     */
    private List<RsGoodsWh> queryGoodsWhModelPage(Map<String, Object> paramMap) {
        try {
            return this.rsGoodsWhMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsWhServiceImpl.queryGoodsWhModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws.
     */
    private int countGoodsWh(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.rsGoodsWhMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("rs.RsGoodsWhServiceImpl.countGoodsWh", e);
            return count;
        }
        return count;
    }

    /**
     * The order matters: validate, then copy, then default. Defaults come after the copy so
     * caller-supplied values are kept and tenantCode is already on the model for code generation.
     */
    private RsGoodsWh createRsGoodsWh(RsGoodsWhDomain rsGoodsWhDomain) {
        String errorMsg = checkGoodsWh(rsGoodsWhDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.saveGoodsWh.checkGoodsWh", errorMsg);
        }
        RsGoodsWh rsGoodsWh = makeGoodsWh(rsGoodsWhDomain, null);
        setGoodsWhDefault(rsGoodsWh);
        return rsGoodsWh;
    }

    /**
     * Returns the stored code, which is generated when the caller left it blank.
     */
    @Override
    public String saveGoodsWh(RsGoodsWhDomain rsGoodsWhDomain) throws ApiException {
        RsGoodsWh rsGoodsWh = createRsGoodsWh(rsGoodsWhDomain);
        saveGoodsWhModel(rsGoodsWh);
        return rsGoodsWh.getGoodsWhCode();
    }

    /**
     * Every element is validated and defaulted before the single batch insert, so an invalid
     * element throws before anything is written. Only the last element's code is returned; inputs
     * ending up with codes A, B and C return "C". A null or empty list returns null.
     */
    @Override
    public String saveGoodsWhBatch(List<RsGoodsWhDomain> rsGoodsWhDomainList) throws ApiException {
        if (null == rsGoodsWhDomainList || rsGoodsWhDomainList.isEmpty()) {
            return null;
        }
        List<RsGoodsWh> rsGoodsWhList = new ArrayList<RsGoodsWh>();
        RsGoodsWh rsGoodsWh = null;
        String code = "";
        for (RsGoodsWhDomain rsGoodsWhDomain : rsGoodsWhDomainList) {
            rsGoodsWh = createRsGoodsWh(rsGoodsWhDomain);
            code = rsGoodsWh.getGoodsWhCode();
            rsGoodsWhList.add(rsGoodsWh);
        }
        saveGoodsWhBatchModel(rsGoodsWhList);
        return code;
    }

    /**
     * A null id is a no-op here; a null dataState is ignored inside the helper without an error.
     */
    @Override
    public void updateGoodsWhState(Integer goodsWhId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == goodsWhId) {
            return;
        }
        updateStateGoodsWhModel(goodsWhId, dataState, oldDataState, paramMap);
    }

    /**
     * A blank tenant code or goods-warehouse code is a no-op.
     */
    @Override
    public void updateGoodsWhStateByCode(String tenantCode, String goodsWhCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(goodsWhCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateGoodsWhModelByCode(tenantCode, goodsWhCode, dataState, oldDataState, paramMap);
    }

    /**
     * Flow: validate, load the existing row by id, merge the domain onto it, refresh gmtModified,
     * then write. Passing the check guarantees the domain is non-null for the id lookup.
     */
    @Override
    public void updateGoodsWh(RsGoodsWhDomain rsGoodsWhDomain) throws ApiException {
        String errorMsg = checkGoodsWh(rsGoodsWhDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.updateGoodsWh.checkGoodsWh", errorMsg);
        }
        // A lookup error also returns null, so a read failure surfaces as the same "not found"
        // exception as a missing row.
        RsGoodsWh oldRsGoodsWh = getGoodsWhModelById(rsGoodsWhDomain.getGoodsWhId());
        if (null == oldRsGoodsWh) {
            throw new ApiException("rs.RsGoodsWhServiceImpl.updateGoodsWh.null", "数据为空");
        }
        RsGoodsWh rsGoodsWh = makeGoodsWh(rsGoodsWhDomain, oldRsGoodsWh);
        setGoodsWhUpdataDefault(rsGoodsWh);
        updateGoodsWhModel(rsGoodsWh);
    }

    @Override
    public RsGoodsWh getGoodsWh(Integer goodsWhId) {
        if (null == goodsWhId) {
            return null;
        }
        return getGoodsWhModelById(goodsWhId);
    }

    /**
     * A null id is a no-op; a missing row throws through the exactly-one count check.
     */
    @Override
    public void deleteGoodsWh(Integer goodsWhId) throws ApiException {
        if (null == goodsWhId) {
            return;
        }
        deleteGoodsWhModel(goodsWhId);
    }

    /**
     * The list and the count use the same map, so the record count follows the same filter. If the
     * query fails, the list is null while the count may still be set. Only the record count is
     * filled on PageTools.
     */
    @Override
    public QueryResult<RsGoodsWh> queryGoodsWhPage(Map<String, Object> paramMap) {
        List<RsGoodsWh> list = queryGoodsWhModelPage(paramMap);
        QueryResult<RsGoodsWh> result = new QueryResult<RsGoodsWh>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGoodsWh(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both codes must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public RsGoodsWh getGoodsWhByCode(String tenantCode, String goodsWhCode) throws ApiException {
        if (StringUtils.isBlank(goodsWhCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("goodsWhCode", goodsWhCode);
        return getGoodsWhModelByCode(paramMap);
    }

    /**
     * Returns quietly when either code is blank or no row matches.
     */
    @Override
    public void deleteGoodsWhByCode(String tenantCode, String goodsWhCode) throws ApiException {
        if (StringUtils.isBlank(goodsWhCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("goodsWhCode", goodsWhCode);
        delGoodsWhModelByCode(paramMap);
    }

    /**
     * Finds every row for the goods code through the general query, then deletes each row by its
     * own tenant code and goods-warehouse code.
     */
    @Override
    public void deleteGoodsWhByGoodsCode(String tenantCode, String goodsCode) throws ApiException {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("goodsCode", goodsCode);
        List<RsGoodsWh> rlist = queryGoodsWhModelPage(paramMap);
        if (ListUtil.isEmpty(rlist)) {
            return;
        }

        // One map is reused for all rows; both keys are overwritten on each pass, so no value
        // carries over from the previous row.
        Map<String, Object> rmap = new HashMap<String, Object>();
        for (RsGoodsWh rsGoodsWh : rlist) {
            rmap.put("goodsWhCode", rsGoodsWh.getGoodsWhCode());
            rmap.put("tenantCode", rsGoodsWh.getTenantCode());
            delGoodsWhModelByCode(rmap);
        }
    }
}
