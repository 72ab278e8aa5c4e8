/*
 * Manages store-goods records (库存商品) by validating incoming domain objects, copying them into
 * RsStoreGoods models, filling defaults and persisting them through RsStoreGoodsMapper. Each
 * public method checks its arguments and then hands off to a private helper that wraps one mapper
 * call. Write helpers turn mapper exceptions into ApiException and check the affected-row count,
 * while read helpers log the failure and return null or zero instead. Creation runs in a fixed
 * order: checkStoreGoods, then makeStoreGoods, then setStoreGoodsDefault, then insert. The mapper
 * must be set through its setter before any method is called.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsStoreGoodsMapper;
import com.talvibex.laser.service.resources.domain.RsStoreGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsStoreGoodsReDomain;
import com.talvibex.laser.service.resources.model.RsStoreGoods;
import com.talvibex.laser.service.resources.service.RsStoreGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存商品
 *  服务实现类
 * 
 */
public class RsStoreGoodsServiceImpl extends BaseServiceImpl implements RsStoreGoodsService {
    /**
     * Prefix for every ApiException code raised here; for example, the insert failure code becomes
     * "rs.RsStoreGoodsServiceImpl.saveStoreGoodsModel.ex".
     */
    private static final String SYS_CODE = "rs.RsStoreGoodsServiceImpl";

    private RsStoreGoodsMapper rsStoreGoodsMapper;

    public void setRsStoreGoodsMapper(RsStoreGoodsMapper rsStoreGoodsMapper) {
        this.rsStoreGoodsMapper = rsStoreGoodsMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on any mapper failure it
     * logs and returns null, so timestamps set from it may be null.
     */
    private Date getSysDate() {
        try {
            return this.rsStoreGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rs.RsStoreGoodsServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns the collected error text, where an empty string means valid; a null domain yields
     * "参数为空" and a blank tenantCode adds "TenantCode为空;", the only field checked.
     */
    private String checkStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain) {
        if (null == rsStoreGoodsDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if(StringUtils.isBlank(rsStoreGoodsDomain.getTenantCode())){
            errorInfo += "TenantCode为空;";
        }

        return errorInfo;
    }

    /**
     * Must run after makeStoreGoods, because code generation reads tenantCode from the copied
     * model.
     */
    private void setStoreGoodsDefault(RsStoreGoods rsStoreGoods) {
        if (null == rsStoreGoods) {
            return;
        }
        // A null dataState becomes 0; a value already supplied by the caller is kept.
        if (null == rsStoreGoods.getDataState()) {
            rsStoreGoods.setDataState(0);
        }
        // One database time is used for both stamps, so a new row gets an equal gmtCreate and
        // gmtModified unless the caller supplied gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == rsStoreGoods.getGmtCreate()) {
            rsStoreGoods.setGmtCreate(sysDate);
        }
        rsStoreGoods.setGmtModified(sysDate);

        // A caller-supplied code is kept; only a blank one is replaced by a number from the
        // inherited getNo, scoped by the record's tenantCode.
        if(StringUtils.isBlank(rsStoreGoods.getStoreGoodsCode())){
            // 自动创建编码
            rsStoreGoods.setStoreGoodsCode(getNo(null, "RsStoreGoods", "rsStoreGoods", rsStoreGoods.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws (the failure is logged).
     */
    private int getStoreGoodsMaxCode() {
        int maxCode = 0;
        try {
            return this.rsStoreGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsStoreGoodsServiceImpl.getStoreGoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the loaded
     * row and the copied domain hold.
     */
    private void setStoreGoodsUpdataDefault(RsStoreGoods rsStoreGoods) {
        if (null == rsStoreGoods) {
            return;
        }
        rsStoreGoods.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception becomes ApiException with the ".ex"
     * code.
     */
    private void saveStoreGoodsModel(RsStoreGoods rsStoreGoods) throws ApiException {
        if (null == rsStoreGoods) {
            return;
        }
        try {
            this.rsStoreGoodsMapper.insert(rsStoreGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoreGoodsModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list is a no-op.
     */
    private void saveStoreGoodsBatchModel(List<RsStoreGoods> rsStoreGoodsList) throws ApiException {
        if (null == rsStoreGoodsList || rsStoreGoodsList.isEmpty()) {
            return;
        }
        try {
            this.rsStoreGoodsMapper.insertBatch(rsStoreGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoreGoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null alike for a null id, a missing row or a logged mapper failure, so callers
     * cannot tell these cases apart.
     */
    private RsStoreGoods getStoreGoodsModelById(Integer storeGoodsId) {
        if (null == storeGoodsId) {
            return null;
        }
        RsStoreGoods rsStoreGoods = null;
        try {
            rsStoreGoods = this.rsStoreGoodsMapper.selectByPrimaryKey(storeGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreGoodsModelById", e);
            return null;
        }
        return rsStoreGoods;
    }

    /**
     * Expects the map built by getStoreGoodsByCode, holding tenantCode and storeGoodsCode; a null
     * or empty map returns null without querying.
     */
    private RsStoreGoods getStoreGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.rsStoreGoodsMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreGoodsModelByCode", e);
            return null;
        }
    }


    private void delStoreGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int result = 0;
        try {
            // The mapper must report exactly one deleted row; 0 (no match) or more than 1 raises
            // the ".num" code after the call has run.
            result = this.rsStoreGoodsMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStoreGoodsModelByCode.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".delStoreGoodsModelByCode.num");
        }
    }

    private void deleteStoreGoodsModel(Integer storeGoodsId) throws ApiException {
        if (null == storeGoodsId) {
            return;
        }
        int result = 0;
        try {
            // Same exactly-one-row rule as the delete by code: a missing id raises
            // ".deleteStoreGoodsModel.num".
            result = this.rsStoreGoodsMapper.deleteByPrimaryKey(storeGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStoreGoodsModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deleteStoreGoodsModel.num");
        }
    }

    private void updateStoreGoodsModel(RsStoreGoods rsStoreGoods) throws ApiException {
        if (null == rsStoreGoods) {
            return;
        }
        int result = 0;
        try {
            // Writes the full model by primary key and requires exactly one affected row,
            // otherwise ".updateStoreGoodsModel.num" is thrown.
            result = this.rsStoreGoodsMapper.updateByPrimaryKey(rsStoreGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStoreGoodsModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".updateStoreGoodsModel.num");
        }
    }

    private void updateStateStoreGoodsModel(Integer storeGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == storeGoodsId || null == dataState ) {
            return;
        }
        // The fixed keys go in first and paramMap is merged after them, so a paramMap entry named
        // storeGoodsId, dataState or oldDataState overrides the argument.
        Map<String, Object> reMap = new HashMap<String, Object>();
        reMap.put("storeGoodsId", storeGoodsId);
        reMap.put("dataState", dataState);
        reMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            reMap.putAll(paramMap);
        }
        int result = 0;
        try {
            result = this.rsStoreGoodsMapper.updateStateByPrimaryKey(reMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted; only 0 rows affected raises the
        // ".null" code.
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModel.null");
        }
    }

    private void updateStateStoreGoodsModelByCode(String tenantCode, String storeGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // tenantCode is not checked here; the public updateStoreGoodsStateByCode rejects a blank
        // one before calling this.
        if (StringUtils.isBlank(storeGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> reMap = new HashMap<String, Object>();
        reMap.put("tenantCode", tenantCode);
        reMap.put("storeGoodsCode", storeGoodsCode);
        reMap.put("dataState", dataState);
        reMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            reMap.putAll(paramMap);
        }
        int result = 0;
        try {
            result = this.rsStoreGoodsMapper.updateStateByCode(reMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModelByCode.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is filled; updateStoreGoods passes the loaded row, so
     * domain properties are copied onto the existing record.
     */
    private RsStoreGoods makeStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain, RsStoreGoods rsStoreGoods) {
        if (null == rsStoreGoodsDomain) {
            return null;
        }
        if (null == rsStoreGoods) {
            rsStoreGoods = new RsStoreGoods();
        }
        try {
            // Argument order is target first, source second; a copy failure is logged and the
            // method returns null instead of throwing.
            BeanUtils.copyAllPropertys(rsStoreGoods, rsStoreGoodsDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makeStoreGoods", e);
            return null;
        }
        return rsStoreGoods;
    }

    /**
     * 领域模型转换
     * @param StoreGoods
     * @return
     */
    private RsStoreGoodsReDomain makeRsStoreGoodsReDomain(RsStoreGoods StoreGoods){
        if(null == StoreGoods){
            return null ;
        }
        // Copies into a new RsStoreGoodsReDomain; a copy failure is logged and null is returned.
        RsStoreGoodsReDomain rsStoreGoodsReDomain = new RsStoreGoodsReDomain() ;
        try {
            BeanUtils.copyAllPropertys(rsStoreGoodsReDomain, StoreGoods) ;
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makeRsStoreGoodsReDomain", e);
            return null;
        }
        return rsStoreGoodsReDomain ;
    }

    /**
     * The map carries both the filter and any paging values straight to the mapper; a failure
     * yields null rather than an empty list.
     */
    private List<RsStoreGoods> queryStoreGoodsModelPage(Map<String, Object> paramMap) {
        try {
            return this.rsStoreGoodsMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStoreGoodsModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count looks the same as an empty result.
     */
    private int countStoreGoods(Map<String, Object> paramMap) {
        int countnum = 0;
        try {
            countnum = this.rsStoreGoodsMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countStoreGoods", e);
        }
        return countnum;
    }

    private RsStoreGoods createRsStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain){
        String checkStr = this.checkStoreGoods(rsStoreGoodsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            // This error code names saveStoreGoods even when reached from saveStoreGoodsBatch.
            throw new ApiException(SYS_CODE + ".saveStoreGoods.checkStoreGoods", checkStr);
        }

        // 模型转换
        RsStoreGoods rsStoreGoods = makeStoreGoods(rsStoreGoodsDomain, null);
        // 默认值设置
        setStoreGoodsDefault(rsStoreGoods);
        return rsStoreGoods;
    }

    @Override
    public String saveStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain) throws ApiException {
        RsStoreGoods rsStoreGoods = createRsStoreGoods(rsStoreGoodsDomain);
        saveStoreGoodsModel(rsStoreGoods);
        // Returns either the caller's code or the one generated in setStoreGoodsDefault.
        return rsStoreGoods.getStoreGoodsCode();
    }

    @Override
    public String saveStoreGoodsBatch(List<RsStoreGoodsDomain> rsStoreGoodsDomainList) throws ApiException {
        if (null == rsStoreGoodsDomainList || rsStoreGoodsDomainList.isEmpty()) {
            return null;
        }
        List<RsStoreGoods> rsStoreGoodsList = new ArrayList<RsStoreGoods>();
        String storeGoodsCode=null;
        // Every item is validated and converted before anything is inserted, so one invalid item
        // throws before any row is saved.
        for (RsStoreGoodsDomain rsStoreGoodsDomain : rsStoreGoodsDomainList) {
            RsStoreGoods st= createRsStoreGoods(rsStoreGoodsDomain);
            storeGoodsCode= st.getStoreGoodsCode();
            rsStoreGoodsList.add(st);
        }
        saveStoreGoodsBatchModel(rsStoreGoodsList);
        // Only the last item's code is returned; for items with codes A, B and C the result is C.
        return storeGoodsCode;
    }

    @Override
    public void updateStoreGoodsState(Integer storeGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id returns silently; a null dataState is also a silent no-op inside the helper.
        if (null == storeGoodsId) {
            return;
        }
        updateStateStoreGoodsModel(storeGoodsId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateStoreGoodsStateByCode(String tenantCode, String storeGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both codes are required because the mapper matches rows by tenant and code together.
        if (StringUtils.isBlank(storeGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateStoreGoodsModelByCode(tenantCode, storeGoodsCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain) throws ApiException {
        String checkStr = this.checkStoreGoods(rsStoreGoodsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateStoreGoods.checkStoreGoods", checkStr);
        }
        // A null storeGoodsId makes the lookup return null, so it fails here with the
        // ".updateStoreGoods.null" code.
        RsStoreGoods oldRsStoreGoods = this.getStoreGoodsModelById(rsStoreGoodsDomain.getStoreGoodsId());
        if (null == oldRsStoreGoods) {
            throw new ApiException(SYS_CODE + ".updateStoreGoods.null",  "数据为空");
        }
        // Merging onto the loaded row lets fields not copied from the domain keep their stored
        // values before the full primary-key update.
        RsStoreGoods rsStoreGoods = makeStoreGoods(rsStoreGoodsDomain, oldRsStoreGoods);
        setStoreGoodsUpdataDefault(rsStoreGoods);
        updateStoreGoodsModel(rsStoreGoods);
    }

    @Override
    public RsStoreGoods getStoreGoods(Integer storeGoodsId) {
        if(null == storeGoodsId){
            return null;
        }
        // Returns null when the row is missing or the lookup failed.
        return getStoreGoodsModelById(storeGoodsId);
    }

    @Override
    public void deleteStoreGoods(Integer storeGoodsId) throws ApiException {
        if(null == storeGoodsId){
            return ;
        }
        // Throws if the id matches no row, because the helper requires exactly one deleted row.
        deleteStoreGoodsModel(storeGoodsId);
    }

    @Override
    public QueryResult<RsStoreGoods> queryStoreGoodsPage(Map<String, Object> paramMap){
        // List and count use the same map, so the record count matches the filter; only
        // recordCount is set on PageTools.
        List<RsStoreGoods> list = queryStoreGoodsModelPage(paramMap);
        QueryResult<RsStoreGoods> result = new QueryResult<RsStoreGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countStoreGoods(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RsStoreGoods getStoreGoodsByCode(String tenantCode, String storeGoodsCode) throws ApiException {
        if (StringUtils.isBlank(storeGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Builds the two-key map that the mapper's getByCode matches on.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("storeGoodsCode", storeGoodsCode);
        return getStoreGoodsModelByCode(paramMap);
    }

    @Override
    public void deleteStoreGoodsByCode(String tenantCode, String storeGoodsCode) throws ApiException {
        if (StringUtils.isBlank(storeGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("storeGoodsCode", storeGoodsCode);
        // Throws ".delStoreGoodsModelByCode.num" when the tenant and code match no row or more
        // than one.
        delStoreGoodsModelByCode(paramMap);
    }

}
