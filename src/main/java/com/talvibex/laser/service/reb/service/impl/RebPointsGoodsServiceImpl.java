/*
 * Implements the points-goods service on top of RebPointsGoodsMapper. Public methods validate or
 * default their input, convert between the domain objects and the RebPointsGoods model, and pass
 * each database action to a private helper that calls the mapper. Write helpers wrap mapper
 * exceptions in ApiException and check affected-row counts. Read helpers log failures and return
 * null or zero, so callers get an empty result instead of an error. The mapper must be injected
 * through its setter before any call, and the database clock read by selectSysDate supplies the
 * create and modify dates.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebPointsGoodsMapper;
import com.talvibex.laser.service.reb.domain.RebPointsGoodsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsGoodsReDomain;
import com.talvibex.laser.service.reb.model.RebPointsGoods;
import com.talvibex.laser.service.reb.service.RebPointsGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own apart from the injected mapper; logger and getNo come from
 * BaseServiceImpl.
 */
public class RebPointsGoodsServiceImpl extends BaseServiceImpl implements RebPointsGoodsService {
    /**
     * Prefix for every error code and log message raised here, followed by the method name and a
     * suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "reb.RebPointsGoodsServiceImpl";

    /**
     * Set only through the setter below and used by every database helper, so it must be injected
     * before the service is called.
     */
    private RebPointsGoodsMapper rebPointsGoodsMapper;
    public void setRebPointsGoodsMapper(RebPointsGoodsMapper rebPointsGoodsMapper) {
        this.rebPointsGoodsMapper = rebPointsGoodsMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock; on any exception it logs and
     * returns null, and that null is then written into the date fields.
     */
    private Date getSysDate() {
        try {
            return rebPointsGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is usable, otherwise a message: 参数为空 for a null
     * domain, or TenantCode为空; for a blank tenant code. Callers treat any non-blank result as a
     * validation failure.
     */
    private String checkPointsGoods(RebPointsGoodsDomain rebPointsGoodsDomain) {
        String errorMsg = "";
        if (null == rebPointsGoodsDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        // The message ends with a semicolon so that further checks can append to the same string.
        if(StringUtils.isBlank(rebPointsGoodsDomain.getTenantCode())){
            errorMsg = errorMsg + "TenantCode为空;";
        }

        return errorMsg;

    }

    /**
     * Prepares a new record before insert: dataState becomes 0 and gmtCreate is set only when they
     * are absent, gmtModified is always set, and a blank pointsGoodsCode is generated.
     */
    private void setPointsGoodsDefault(RebPointsGoods rebPointsGoods) {
        if (null == rebPointsGoods) {
            return;
        }
        if(null == rebPointsGoods.getDataState()){
            rebPointsGoods.setDataState(0);
        }
        // Fetched once, so gmtCreate and gmtModified get the same instant when both are filled
        // here.
        Date sysDate = getSysDate();
        if(null == rebPointsGoods.getGmtCreate()){
            rebPointsGoods.setGmtCreate(sysDate);
        }
        rebPointsGoods.setGmtModified(sysDate);
        // A caller-supplied code is kept; otherwise getNo issues one from the entity names and the
        // tenant code that checkPointsGoods has already required.
        if(StringUtils.isBlank(rebPointsGoods.getPointsGoodsCode())){
            rebPointsGoods.setPointsGoodsCode(getNo(null, "RebPointsGoods", "rebPointsGoods", rebPointsGoods.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws, so a failure looks the same as a table with no codes.
     */
    private int getPointsGoodsMaxCode() {
        int maxCode = 0;
        try {
            maxCode = rebPointsGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsGoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the merged
     * model holds.
     */
    private void setPointsGoodsUpdataDefault(RebPointsGoods rebPointsGoods) {
        if (null == rebPointsGoods) {
            return;
        }
        rebPointsGoods.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper error becomes an ApiException with suffix
     * .ex.
     */
    private void savePointsGoodsModel(RebPointsGoods rebPointsGoods) throws ApiException {
        if (null == rebPointsGoods) {
            return;
        }
        try {
            rebPointsGoodsMapper.insert(rebPointsGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsGoodsModel.ex", e);
        }
    }

    /**
     * Inserts the whole list with one insertBatch call; a null or empty list does nothing, and any
     * exception becomes an ApiException.
     */
    private void savePointsGoodsBatchModel(List<RebPointsGoods> rebPointsGoodsList)
            throws ApiException {
        if (null == rebPointsGoodsList || rebPointsGoodsList.isEmpty()) {
            return;
        }
        try {
            rebPointsGoodsMapper.insertBatch(rebPointsGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsGoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper exception alike, so callers cannot
     * tell these cases apart.
     */
    private RebPointsGoods getPointsGoodsModelById(Integer pointsGoodsId) {
        if (null == pointsGoodsId) {
            return null;
        }
        RebPointsGoods rebPointsGoods = null;
        try {
            rebPointsGoods = rebPointsGoodsMapper.selectByPrimaryKey(pointsGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsGoodsModelById", e);
            return null;
        }
        return rebPointsGoods;
    }

    /**
     * Expects the lookup keys tenantCode and pointsGoodsCode, as getPointsGoodsByCode builds them;
     * an empty map returns null without querying.
     */
    private RebPointsGoods getPointsGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rebPointsGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, this throws: .ex for a mapper exception and .num when the delete
     * affects anything but exactly one row, for example 0 for an unknown code.
     */
    private void delPointsGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = rebPointsGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPointsGoodsModelByCode.num");
        }
    }

    /**
     * Requires exactly one deleted row; an unknown id yields 0 and an ApiException with suffix
     * .num.
     */
    private void deletePointsGoodsModel(Integer pointsGoodsId) throws ApiException {
        if (null == pointsGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = rebPointsGoodsMapper.deleteByPrimaryKey(pointsGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePointsGoodsModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one row or .num is raised; the model passed here is
     * the stored row merged with the caller's domain.
     */
    private void updatePointsGoodsModel(RebPointsGoods rebPointsGoods) throws ApiException {
        if (null == rebPointsGoods) {
            return;
        }
        int num = 0;
        try {
            num = rebPointsGoodsMapper.updateByPrimaryKey(rebPointsGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePointsGoodsModel.num");
        }
    }

    /**
     * Builds one parameter map holding pointsGoodsId, dataState and oldDataState. Entries from map
     * are added last, so a dataState key in map overrides the explicit argument.
     */
    private void updateStatePointsGoodsModel(Integer pointsGoodsId, Integer dataState,Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == pointsGoodsId || null == dataState) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pointsGoodsId", pointsGoodsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = rebPointsGoodsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsGoodsModel.ex", e);
        }
        // Any positive count passes, unlike the exact-one checks above; zero rows raises the .null
        // ApiException.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsGoodsModel.null");
        }
    }

    /**
     * Same as updateStatePointsGoodsModel but keyed by tenantCode and pointsGoodsCode. Only a
     * blank code or a null dataState skips the update; the public caller checks the tenant code.
     */
    private void updateStatePointsGoodsModelByCode(String tenantCode, String pointsGoodsCode, Integer dataState,Integer oldDataState,
                                                   Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(pointsGoodsCode) || null == dataState) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("pointsGoodsCode", pointsGoodsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = rebPointsGoodsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsGoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsGoodsModelByCode.null");
        }
    }

    /**
     * A null target creates a fresh model for inserts, while the stored row as target receives the
     * domain's values for updates. A BeanUtils failure is logged and yields null.
     */
    private RebPointsGoods makePointsGoods(RebPointsGoodsDomain rebPointsGoodsDomain, RebPointsGoods rebPointsGoods) {
        if (null == rebPointsGoodsDomain) {
            return null;
        }
        if (null == rebPointsGoods) {
            rebPointsGoods = new RebPointsGoods();
        }
        try {
            BeanUtils.copyAllPropertys(rebPointsGoods, rebPointsGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePointsGoods", e);
            return null;
        }
        return rebPointsGoods;
    }

    /**
     * Builds the return domain from a model; a null model or a copy failure gives null.
     */
    private RebPointsGoodsReDomain makeRebPointsGoodsReDomain(RebPointsGoods rebPointsGoods) {
        if (null == rebPointsGoods) {
            return null;
        }
        RebPointsGoodsReDomain reDomain = new RebPointsGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rebPointsGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRebPointsGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging and filter keys are whatever its
     * query expects. On error it logs and returns null, which leaves the result list null.
     */
    private List<RebPointsGoods> queryPointsGoodsModelPage(Map<String, Object> map) {
        try {
            return rebPointsGoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPointsGoodsModel", e);
            return null;
        }
    }

    /**
     * Uses the same map as the query so the total reflects the same filter; a mapper error yields
     * 0.
     */
    private int countPointsGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = rebPointsGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPointsGoods", e);
        }
        return count;
    }

    /**
     * Validation, then conversion, then defaults: setPointsGoodsDefault reads the tenant code
     * copied from the domain in order to generate the code.
     */
    private RebPointsGoods createRebPointsGoods(RebPointsGoodsDomain rebPointsGoodsDomain) {
        String checkMsg = checkPointsGoods(rebPointsGoodsDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".savePointsGoods.checkPointsGoods", checkMsg);
        }
        RebPointsGoods rebPointsGoods = makePointsGoods(rebPointsGoodsDomain, null);
        setPointsGoodsDefault(rebPointsGoods);
        return rebPointsGoods;

    }

    /**
     * Returns the stored code, either supplied by the caller or generated by
     * setPointsGoodsDefault.
     */
    @Override
    public String savePointsGoods(RebPointsGoodsDomain rebPointsGoodsDomain) throws ApiException {
        RebPointsGoods rebPointsGoods = createRebPointsGoods(rebPointsGoodsDomain);
        savePointsGoodsModel(rebPointsGoods);
        return rebPointsGoods.getPointsGoodsCode();
    }

    /**
     * Every domain is validated and defaulted before anything is inserted, so one invalid entry
     * throws before any write. The returned string is only the last entry's code: for entries A, B
     * and C it is C's code.
     */
    @Override
    public String savePointsGoodsBatch(List<RebPointsGoodsDomain> rebPointsGoodsDomainList)
            throws ApiException {
        if (null == rebPointsGoodsDomainList || rebPointsGoodsDomainList.isEmpty()) {
            return null;
        }
        List<RebPointsGoods> rebPointsGoodsList = new ArrayList<RebPointsGoods>();
        String codes="";
        for (RebPointsGoodsDomain rebPointsGoodsDomain : rebPointsGoodsDomainList) {
            RebPointsGoods rebPointsGoods = createRebPointsGoods(rebPointsGoodsDomain);
            codes=rebPointsGoods.getPointsGoodsCode();
            rebPointsGoodsList.add(rebPointsGoods);
        }
        savePointsGoodsBatchModel(rebPointsGoodsList);
        return codes;
    }

    /**
     * A null id returns without error; a null dataState is also skipped inside the helper.
     */
    @Override
    public void updatePointsGoodsState(Integer pointsGoodsId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == pointsGoodsId) {
            return;
        }
        updateStatePointsGoodsModel(pointsGoodsId, dataState,oldDataState, map);
    }
    /**
     * Both codes must be non-blank, otherwise the call returns without doing anything.
     */
    @Override
    public void updatePointsGoodsStateByCode(String tenantCode, String pointsGoodsCode, Integer dataState,Integer oldDataState,
                                             Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(pointsGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePointsGoodsModelByCode(tenantCode, pointsGoodsCode, dataState,oldDataState, map);
    }

    /**
     * Validates, loads the stored row by id, merges the domain over it, refreshes gmtModified and
     * writes the row back; a missing row raises .null with 数据为空.
     */
    @Override
    public void updatePointsGoods(RebPointsGoodsDomain rebPointsGoodsDomain) throws ApiException {
        String checkMsg = checkPointsGoods(rebPointsGoodsDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updatePointsGoods.checkPointsGoods", checkMsg);
        }
        // A domain without pointsGoodsId gets null here and so ends in the .null exception.
        RebPointsGoods oldRebPointsGoods = getPointsGoodsModelById(rebPointsGoodsDomain.getPointsGoodsId());
        if(null == oldRebPointsGoods){
            throw new ApiException(SYS_CODE + ".updatePointsGoods.null", "数据为空");
        }
        RebPointsGoods rebPointsGoods = makePointsGoods(rebPointsGoodsDomain, oldRebPointsGoods);
        setPointsGoodsUpdataDefault(rebPointsGoods);
        updatePointsGoodsModel(rebPointsGoods);
    }

    /**
     * Read failures come back as null instead of an exception.
     */
    @Override
    public RebPointsGoods getPointsGoods(Integer pointsGoodsId) {
        if (null == pointsGoodsId) {
            return null;
        }
        return getPointsGoodsModelById(pointsGoodsId);
    }

    /**
     * A null id does nothing; an id that matches no row throws from deletePointsGoodsModel.
     */
    @Override
    public void deletePointsGoods(Integer pointsGoodsId) throws ApiException {
        if (null == pointsGoodsId) {
            return;
        }
        deletePointsGoodsModel(pointsGoodsId);
    }

    /**
     * The list and the count come from two separate mapper calls with the same map; recordCount is
     * the only PageTools field set here.
     */
    @Override
    public QueryResult<RebPointsGoods> queryPointsGoodsPage(Map<String, Object> map) {
        List<RebPointsGoods> list = queryPointsGoodsModelPage(map);
        QueryResult<RebPointsGoods> result = new QueryResult<RebPointsGoods>();
        PageTools pageTools = new PageTools();
        int count = countPointsGoods(map);
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    /**
     * A blank tenant code or goods code returns null without querying.
     */
    @Override
    public RebPointsGoods getPointsGoodsByCode(String tenantCode, String pointsGoodsCode) throws ApiException
    {
        if(StringUtils.isBlank(pointsGoodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("pointsGoodsCode", pointsGoodsCode);
        return getPointsGoodsModelByCode(paramMap);
    }

    /**
     * Removes exactly one row by tenant code and goods code; any other outcome throws from
     * delPointsGoodsModelByCode.
     */
    @Override
    public void deletePointsGoodsByCode(String tenantCode, String pointsGoodsCode) throws ApiException
    {
        if(StringUtils.isBlank(pointsGoodsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("pointsGoodsCode", pointsGoodsCode);
        delPointsGoodsModelByCode(paramMap);
    }

    /**
     * Deletes by pointsCode rather than pointsGoodsCode, and unlike the code-based delete above,
     * it checks no row count.
     */
    @Override
    public void deletePointsGoodsByPointsCode(String tenantCode, String pointsCode) throws ApiException {
        if(StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("pointsCode", pointsCode);
        deletePointsGoodsByPointsCode(paramMap);
    }

    /**
     * Calls the mapper directly without a try/catch, so mapper exceptions propagate unwrapped
     * instead of as ApiException.
     */
    private void deletePointsGoodsByPointsCode(Map<String, Object> paramMap) {
        rebPointsGoodsMapper.delByPointsCode(paramMap);
    }
}
