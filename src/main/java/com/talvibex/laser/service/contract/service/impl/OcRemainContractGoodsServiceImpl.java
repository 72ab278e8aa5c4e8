/*
 * Manages records that link a remainder contract to its goods, doing create, read, update, delete,
 * state change and paged query by numeric id or by tenant code plus record code. Public methods
 * check input and build or load a model, then call one private helper that wraps a single mapper
 * call. Writes (insert, update, delete, state change) turn mapper failures into ApiException, and
 * most of them also check the affected-row count. Most reads log the failure and return null or
 * zero instead of throwing. The database clock, read through the mapper, supplies the create and
 * modify times.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRemainContractGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcRemainContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRemainContractGoodsReDomain;
import com.talvibex.laser.service.contract.model.OcRemainContractGoods;
import com.talvibex.laser.service.contract.service.OcRemainContractGoodsService;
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

/**
 * 余货合同协议商品关系ServiceImpl
 */
public class OcRemainContractGoodsServiceImpl extends BaseServiceImpl implements OcRemainContractGoodsService {
    /**
     * Prefix for every log key and ApiException code here; each use appends the method name and,
     * for errors, a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcRemainContractGoodsServiceImpl";

    /**
     * Set through the setter below; every private helper dereferences it, so it must be set before
     * any public method is called.
     */
    private OcRemainContractGoodsMapper ocRemainContractGoodsMapper;

    public void setOcRemainContractGoodsMapper(OcRemainContractGoodsMapper ocRemainContractGoodsMapper) {
        this.ocRemainContractGoodsMapper = ocRemainContractGoodsMapper;
    }

    /**
     * Reads the time from the database rather than the JVM clock. If the query fails, the error is
     * logged and null comes back, so the callers then write null timestamps.
     */
    private Date getSysDate() {
        try {
            return ocRemainContractGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查参数是否合法
     * @param ocRemainContractGoodsDomain
     * @return
     */
    private String checkOcRemainContractGoods(OcRemainContractGoodsDomain ocRemainContractGoodsDomain) {
        // A null domain gives a message at once, so callers that throw on a non-blank message
        // never dereference null afterwards.
        if (null == ocRemainContractGoodsDomain) {
            return "参数为空";
        }
        // Messages pile up in one string, and an empty result means valid. For example, a tenant
        // code of "  " counts as blank and yields "TenantCode为空;".
        String msg = "";
        if (StringUtils.isBlank(ocRemainContractGoodsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 初始化默认值
     * 
     * @param ocRemainContractGoods
     */
    private void setOcRemainContractGoodsDefault(OcRemainContractGoods ocRemainContractGoods) {
        // Fills in values for a new row only. Fields the caller already set (state, create time,
        // code) are kept, except the modify time.
        if (null == ocRemainContractGoods) {
            return;
        }
        // A missing state defaults to 0.
        if(null == ocRemainContractGoods.getDataState()){
            ocRemainContractGoods.setDataState(0);
        }
        // One clock read is used for both timestamps, so a new row gets equal create and modify
        // times unless the caller supplied a create time.
        Date date = getSysDate();
        if (null == ocRemainContractGoods.getGmtCreate()) {
            ocRemainContractGoods.setGmtCreate(date);
        }
        ocRemainContractGoods.setGmtModified(date);
        // A blank code is replaced by a generated one keyed on this entity name and the row's
        // tenant code; the save methods return this code to the caller.
        if (StringUtils.isBlank(ocRemainContractGoods.getRemainContractGoodsCode())){
            ocRemainContractGoods.setRemainContractGoodsCode(getNo(null, "OcRemainContractGoods", "ocRemainContractGoods", ocRemainContractGoods.getTenantCode()));
        }
    }

    /**
     * On a mapper failure it logs and returns 0, so callers cannot tell a failure from an empty
     * table.
     */
    private int getOcRemainContractGoodsMaxCode() {
        int code = 0;
        try {
            return ocRemainContractGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcRemainContractGoodsMaxCode", e);
            return code;
        }
    }

    /**
     * 设置修改时的默认值
     * @param ocRemainContractGoods
     */
    private void setOcRemainContractGoodsUpdataDefault(OcRemainContractGoods ocRemainContractGoods) {
        if (null == ocRemainContractGoods) {
            return;
        }
        // Only the modify time is refreshed on update; the create time and other fields keep what
        // was copied from the domain.
        ocRemainContractGoods.setGmtModified(getSysDate());
    }

    /**
     * 保存余货合同协议商品关系
     * 
     * @param ocRemainContractGoods
     */
    private void saveOcRemainContractGoodsModel(OcRemainContractGoods ocRemainContractGoods) throws ApiException {
        // A null model is skipped silently rather than reported.
        if (null == ocRemainContractGoods) {
            return;
        }
        try {
            ocRemainContractGoodsMapper.insert(ocRemainContractGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOcRemainContractGoodsModel.ex", e);
        }
    }

    /**
     * 批量保存余货合同协议商品关系
     * 
     * @param ocRemainContractGoodsList
     */
    private void saveOcRemainContractGoodsBatchModel(List<OcRemainContractGoods> ocRemainContractGoodsList) throws ApiException {
        // An empty or null list skips the mapper, so insertBatch is never called with nothing to
        // insert.
        if (null == ocRemainContractGoodsList || ocRemainContractGoodsList.isEmpty()) {
            return;
        }
        try {
            ocRemainContractGoodsMapper.insertBatch(ocRemainContractGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOcRemainContractGoodsBatchModel.ex", e);
        }
    }

    /**
     * 根据Id获取 余货合同协议商品关系 明细
     * 
     * @param remainContractGoodsId
     * @return
     */
    private OcRemainContractGoods getOcRemainContractGoodsModelById(Integer remainContractGoodsId) {
        // Returns null both when no row exists and when the query fails; the failure is only
        // logged.
        if (null == remainContractGoodsId) {
            return null;
        }
        try {
            return ocRemainContractGoodsMapper.selectByPrimaryKey(remainContractGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcRemainContractGoodsModelById", e);
            return null;
        }
    }

    /**
     * 根据code获取 余货合同协议商品关系 明细
     * 
     * @param map
     * @return
     */
    private OcRemainContractGoods getOcRemainContractGoodsModelByCode(Map<String, Object> map) {
        // The map must hold the lookup keys. A null or empty map returns null without a query.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocRemainContractGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOcRemainContractGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * 根据code删除 余货合同协议商品关系
     * 
     * @param map
     */
    private void delOcRemainContractGoodsModelByCode(Map<String, Object> map) {
        // Exactly one row must be deleted. A count of 0 (no match) or 2 (duplicate codes) raises
        // the ".num" ApiException, while a mapper exception raises ".ex".
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocRemainContractGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOcRemainContractGoodsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delOcRemainContractGoodsModelByCode.num");
        }
    }

    /**
     * 根据Id删除 余货合同协议商品关系
     * 
     * @param remainContractGoodsId
     */
    private void deleteOcRemainContractGoodsModel(Integer remainContractGoodsId) throws ApiException {
        // As with delete by code, the mapper must report exactly one deleted row or a ".num"
        // ApiException is thrown.
        if (null == remainContractGoodsId) {
            return;
        }
        int i = 0;
        try {
            i = ocRemainContractGoodsMapper.deleteByPrimaryKey(remainContractGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOcRemainContractGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteOcRemainContractGoodsModel.num");
        }
    }

    /**
     * 更新余货合同协议商品关系
     * 
     * @param ocRemainContractGoods
     */
    private void updateOcRemainContractGoodsModel(OcRemainContractGoods ocRemainContractGoods) throws ApiException {
        // updateByPrimaryKey writes the whole model, so the caller must pass a fully loaded row,
        // as updateOcRemainContractGoods does, not a partial one.
        if (null == ocRemainContractGoods) {
            return;
        }
        int i = 0;
        try {
            i = ocRemainContractGoodsMapper.updateByPrimaryKey(ocRemainContractGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOcRemainContractGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateOcRemainContractGoodsModel.num");
        }
    }

    /**
     * 更新状态余货合同协议商品关系
     * 
     * @param remainContractGoodsId
     * @param dataState
     * @param oldDataState
     */
    private void updateStateOcRemainContractGoodsModel(Integer remainContractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or a null target state returns quietly without touching the database. This is
        // the only guard the public state method does not repeat.
        if (null == remainContractGoodsId || null == dataState) {
            return;
        }
        // Builds the mapper parameters from fixed keys. oldDataState may be null, and the mapper
        // decides how that is used.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("remainContractGoodsId", remainContractGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added last, so an extra key with the same name as a fixed key replaces
        // it.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = ocRemainContractGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOcRemainContractGoodsModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count is accepted. Three rows updated
        // passes; zero raises the ".null" ApiException.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOcRemainContractGoodsModel.null");
        }
    }

    /**
     * 更新状态余货合同协议商品关系
     * 
     * @param tenantCode
     * @param remainContractGoodsCode
     * @param dataState
     * @param oldDataState
     */
    private void updateStateOcRemainContractGoodsModelByCode(String tenantCode, String remainContractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        // Here the tenant code is not checked; the public caller checks it before calling in.
        if (StringUtils.isBlank(remainContractGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Tenant code and record code together pick the rows; expmap entries added below can
        // replace them.
        map.put("tenantCode", tenantCode);
        map.put("remainContractGoodsCode", remainContractGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = ocRemainContractGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOcRemainContractGoodsModelByCode.ex", e);
        }
        // Zero matched rows is an error; any positive count is accepted.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOcRemainContractGoodsModelByCode.null");
        }
    }

    /**
     * 生成OcRemainContractGoods数据
     * 
     * @param ocRemainContractGoodsDomain
     * @param ocRemainContractGoods
     * @return
     */
    private OcRemainContractGoods makeOcRemainContractGoods(OcRemainContractGoodsDomain ocRemainContractGoodsDomain, OcRemainContractGoods ocRemainContractGoods) {
        // With a null domain there is nothing to copy, so null is returned even when a target
        // model was given.
        if (null == ocRemainContractGoodsDomain) {
            return null;
        }
        // A null target means create, so a fresh model is made; a loaded model means update, so
        // its current values stay unless the copy overwrites them.
        if (null == ocRemainContractGoods) {
            ocRemainContractGoods = new OcRemainContractGoods();
        }
        try {
            // If the copy fails, the error is logged and null returned, and the caller gets no
            // exception from this step.
            BeanUtils.copyAllPropertys(ocRemainContractGoods, ocRemainContractGoodsDomain);
            return ocRemainContractGoods;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcRemainContractGoods", e);
            return null;
        }
    }

    /**
     * 生成余货合同协议商品关系可返回客户端的Domain
     * 
     * @param ocRemainContractGoods
     * @return
     */
    private OcRemainContractGoodsReDomain makeOcRemainContractGoodsReDomain(OcRemainContractGoods ocRemainContractGoods) {
        // Turns a stored model into the domain type sent back to clients; a null or failed copy
        // gives null.
        if (null == ocRemainContractGoods) {
            return null;
        }
        OcRemainContractGoodsReDomain ocRemainContractGoodsReDomain = new OcRemainContractGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRemainContractGoodsReDomain, ocRemainContractGoods);
            return ocRemainContractGoodsReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcRemainContractGoodsReDomain", e);
            return null;
        }
    }

    /**
     * 查询余货合同协议商品关系
     * 
     * @param parammap
     * @return
     */
    private List<OcRemainContractGoods> queryOcRemainContractGoodsModelPage(Map<String, Object> parammap) {
        // The map goes straight to the mapper, including paging keys. A failure raises an
        // ApiException.
        try {
            // Used both by the paged query and by the plain list query, with the same map.
            return ocRemainContractGoodsMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryOcRemainContractGoodsModel.ex", e);
        }
    }

    /**
     * 查询余货合同协议商品关系个数
     * 
     * @param map
     * @return
     */
    private int countOcRemainContractGoods(Map<String, Object> map) {
        // Unlike the list query, a failed count is logged and 0 is returned instead of throwing,
        // so a page can show rows with a record count of 0.
        int i = 0;
        try {
            i = ocRemainContractGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOcRemainContractGoods", e);
        }
        return i;
    }

    /**
     * Shared by the single and batch saves: it validates, copies the domain into a new model, then
     * fills in defaults, all before any insert.
     */
    private OcRemainContractGoods createOcRemainContractGoods(OcRemainContractGoodsDomain ocRemainContractGoodsDomain) {
        // Validation happens first, so an invalid domain throws before a code is generated or the
        // clock is read.
        String msg = checkOcRemainContractGoods(ocRemainContractGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveOcRemainContractGoods.checkOcRemainContractGoods", msg);
        }
        OcRemainContractGoods ocRemainContractGoods = makeOcRemainContractGoods(ocRemainContractGoodsDomain, null);
        // Defaults come after the copy so that values from the domain win and only missing ones
        // are filled.
        setOcRemainContractGoodsDefault(ocRemainContractGoods);
        return ocRemainContractGoods;
    }

    /**
     * 保存余货合同协议商品关系信息
     * 
     * @param ocRemainContractGoodsDomain
     * @return
     */
    public String saveOcRemainContractGoods(OcRemainContractGoodsDomain ocRemainContractGoodsDomain) throws ApiException {
        // Building (with code generation) finishes before the insert; if the insert fails, the
        // generated code is never returned.
        OcRemainContractGoods ocRemainContractGoods = createOcRemainContractGoods(ocRemainContractGoodsDomain);
        saveOcRemainContractGoodsModel(ocRemainContractGoods);
        // Returns the record code, whether the caller supplied it or it was generated.
        return ocRemainContractGoods.getRemainContractGoodsCode();
    }

    /**
     * 批量保存余货合同协议商品关系信息
     * 
     * @param ocRemainContractGoodsDomainList
     * @return
     */
    public String saveOcRemainContractGoodsBatch(List<OcRemainContractGoodsDomain> ocRemainContractGoodsDomainList) throws ApiException {
        // Null or empty input returns null, not an empty string, and touches nothing.
        if (null == ocRemainContractGoodsDomainList || ocRemainContractGoodsDomainList.isEmpty()) {
            return null;
        }
        List<OcRemainContractGoods> ocRemainContractGoodsList = new ArrayList<OcRemainContractGoods>();
        OcRemainContractGoods ocRemainContractGoods = null;
        String code = "";
        // Every domain is validated and built before the single batch insert, so one invalid item
        // throws before any row is written.
        for (OcRemainContractGoodsDomain ocRemainContractGoodsDomain : ocRemainContractGoodsDomainList) {
            ocRemainContractGoods = createOcRemainContractGoods(ocRemainContractGoodsDomain);
            // Overwritten on each pass, so only the last item's code is returned. With items whose
            // codes are A, B and C, the result is C.
            code = ocRemainContractGoods.getRemainContractGoodsCode();
            ocRemainContractGoodsList.add(ocRemainContractGoods);
        }
        // All rows go in one insertBatch call; a failure there becomes a single ApiException for
        // the whole list.
        saveOcRemainContractGoodsBatchModel(ocRemainContractGoodsList);
        return code;
    }

    /**
     * 更新余货合同协议商品关系状态
     * 
     * @param remainContractGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public void updateOcRemainContractGoodsState(Integer remainContractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly here. A null target state is also ignored, one level down.
        if (null == remainContractGoodsId) {
            return;
        }
        updateStateOcRemainContractGoodsModel(remainContractGoodsId, dataState, oldDataState, map);
    }

    /**
     * 更新余货合同协议商品关系状态
     * 
     * @param tenantCode
     * @param remainContractGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public void updateOcRemainContractGoodsStateByCode(String tenantCode, String remainContractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Both codes must be non-blank; if either is blank, the method returns without an error or
        // a database call.
        if (StringUtils.isBlank(remainContractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOcRemainContractGoodsModelByCode(tenantCode, remainContractGoodsCode, dataState, oldDataState, map);
    }

    /**
     * 更新余货合同协议商品关系
     * 
     * @param ocRemainContractGoodsDomain
     */
    public void updateOcRemainContractGoods(OcRemainContractGoodsDomain ocRemainContractGoodsDomain) throws ApiException {
        // A null domain or a blank tenant code throws here, before any lookup.
        String msg = checkOcRemainContractGoods(ocRemainContractGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateOcRemainContractGoods.checkOcRemainContractGoods", msg);
        }
        // The row to change is chosen by the domain's id; a missing row, or a failed lookup, both
        // end in the ".null" exception.
        OcRemainContractGoods oldOcRemainContractGoods = getOcRemainContractGoodsModelById(ocRemainContractGoodsDomain.getRemainContractGoodsId());
        if (null == oldOcRemainContractGoods) {
            throw new ApiException(SYS_CODE + ".updateOcRemainContractGoods.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the full row written back combines stored
        // values with the domain's values.
        OcRemainContractGoods ocRemainContractGoods = makeOcRemainContractGoods(ocRemainContractGoodsDomain, oldOcRemainContractGoods);
        // The modify time is reset after the copy, so any modify time in the domain is replaced by
        // the database time.
        setOcRemainContractGoodsUpdataDefault(ocRemainContractGoods);
        updateOcRemainContractGoodsModel(ocRemainContractGoods);
    }

    /**
     * 根据Id获取余货合同协议商品关系
     * 
     * @param remainContractGoodsId
     * @return
     */
    public OcRemainContractGoods getOcRemainContractGoods(Integer remainContractGoodsId) {
        if (null == remainContractGoodsId) {
            return null;
        }
        return getOcRemainContractGoodsModelById(remainContractGoodsId);
    }

    /**
     * 删除余货合同协议商品关系
     * 
     * @param remainContractGoodsId
     */
    public void deleteOcRemainContractGoods(Integer remainContractGoodsId) throws ApiException {
        if (null == remainContractGoodsId) {
            return;
        }
        deleteOcRemainContractGoodsModel(remainContractGoodsId);
    }

    /**
     * 查询余货合同协议商品关系信息
     * 
     * @param map
     * @return
     */
    public QueryResult<OcRemainContractGoods> queryOcRemainContractGoodsPage(Map<String, Object> map) {
        // The list query throws on failure before the count runs, so a failed query never gives a
        // half-filled result.
        List<OcRemainContractGoods> ocRemainContractGoodsList = queryOcRemainContractGoodsModelPage(map);
        QueryResult<OcRemainContractGoods> queryResult = new QueryResult<OcRemainContractGoods>();
        PageTools pageTools = new PageTools();
        // The count uses the same map as the list, and only the record count is set on the page
        // tools.
        pageTools.setRecordCount(countOcRemainContractGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRemainContractGoodsList);
        return queryResult;
    }

    /**
     * 根据code获取商品关系
     * 
     * @param tenantCode
     * @param remainContractGoodsCode
     * @return
     */
    public OcRemainContractGoods getOcRemainContractGoodsByCode(String tenantCode, String remainContractGoodsCode) throws ApiException {
        // Both codes are required; if either is blank, null is returned, the same as when no row
        // matches.
        if (StringUtils.isBlank(remainContractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The map has exactly the two keys the mapper lookup needs, so the empty-map guard below
        // is never hit from here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("remainContractGoodsCode", remainContractGoodsCode);
        return getOcRemainContractGoodsModelByCode(map);
    }

    /**
     * 根据code删除商品关系
     * 
     * @param tenantCode
     * @param remainContractGoodsCode
     */
    public void deleteOcRemainContractGoodsByCode(String tenantCode, String remainContractGoodsCode) throws ApiException {
        // Blank codes return quietly. Otherwise the delete must remove exactly one row or an
        // ApiException is thrown.
        if (StringUtils.isBlank(remainContractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("remainContractGoodsCode", remainContractGoodsCode);
        delOcRemainContractGoodsModelByCode(map);
    }

    /**
     * 查询协议关联商品关系
     * 
     * @param map
     * @return
     */
    public List<OcRemainContractGoods> queryOcRemainContractGoods(Map<String, Object> map) {
        // Same mapper query as the paged version but with no count; a failure still raises an
        // ApiException.
        return queryOcRemainContractGoodsModelPage(map);
    }

    /**
     * 根据协议编码删除商品关系
     * 
     * @param tenantCode
     * @param remainContractCode
     */
    public void deleteOcRemainContractGoodsByContractCode(String tenantCode, String remainContractCode) throws ApiException {
        // The key is the contract code, not the record code, so this can remove every goods row of
        // one contract for the tenant.
        if (StringUtils.isBlank(remainContractCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("remainContractCode", remainContractCode);
        // Both keys are always present, so the helper's empty-map guard does not apply to calls
        // from here.
        delOcRemainContractGoodsModelByContractCode(map);
    }

    /**
     * 根据协议信息删除商品信息
     * @param map
     */
    private void delOcRemainContractGoodsModelByContractCode(Map<String, Object> map) {
        // Unlike the other delete helpers, no row count is checked: removing zero, one or many
        // rows all succeed.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            // Only a mapper exception is turned into an ApiException; the returned count is stored
            // but never checked.
            i = ocRemainContractGoodsMapper.delByContractCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOcRemainContractGoodsModelByContractCode.ex", e);
        }
    }
}
