/*
 * Stores application environment push records per tenant in the database and mirrors them into a
 * distributed hash. Each hash is keyed by environment code and tenant code, with one field per
 * record code. Saves validate the domain, copy it onto a model, fill defaults and a generated
 * code, and insert. Every write changes the row first, then passes the resulting model to
 * reloadCache, which stores the record's JSON when dataState is 1 and removes its field otherwise.
 * Deletes read the row first so its environment and tenant codes are still known for cache
 * removal. queryEnvLpByConf reads records only from that hash, and it needs the interface service
 * injected through its setter.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.dao.TmProappEnvlpMapper;
import com.talvibex.laser.service.tenantmanag.domain.TmProappEnvlpDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappEnvlpReDomain;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnvlp;
import com.talvibex.laser.service.tenantmanag.service.TmLpinterService;
import com.talvibex.laser.service.tenantmanag.service.TmProappEnvlpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 环境推送 接口实现
 *
 */
public class TmProappEnvlpServiceImpl extends BaseServiceImpl implements TmProappEnvlpService {
    /**
     * Prefix for the ApiException codes and most log tags raised here, such as
     * "tm.TmProappEnvlpServiceImpl.updateproappEnvlp.null".
     */
    private static final String SYS_CODE = "tm.TmProappEnvlpServiceImpl";
    private TmProappEnvlpMapper tmProappEnvlpMapper;
    /**
     * Used only by queryEnvLpByConf to resolve the interface code. It stays null until
     * setTmLpinterService is called.
     */
    TmLpinterService tmLpinterService;
    //应用环境配置
    private static final String cache_lp = "TmProappEnvlp";
    /**
     * Joins the cache key parts: with environment code "A1" and tenant "T9" the hash key becomes
     * "TmProappEnvlp-A1-T9".
     */
    private static final String spl="-";
    public void setTmProappEnvlpMapper(TmProappEnvlpMapper tmProappEnvlpMapper) {
        this.tmProappEnvlpMapper = tmProappEnvlpMapper;
    }

    /**
     * Database time used for gmtCreate and gmtModified. A mapper failure is logged and yields
     * null, which then leaves those timestamps null.
     */
    private Date getSysDate() {
        try {
            return this.tmProappEnvlpMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("tm.TmProappEnvlpServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * An empty string means valid. Null input gives "参数为空" and a blank tenant code gives
     * "TenantCode为空;". Callers treat any non-blank result as failure, so they may dereference the
     * domain once this passes.
     */
    private String checkproappEnvlp(TmProappEnvlpDomain tmProappEnvlpDomain) {
        if (null == tmProappEnvlpDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(tmProappEnvlpDomain.getTenantCode())) {
            msg += "TenantCode为空";
            msg += ";";
        }
        return msg;
    }

    /**
     * Runs after the domain has been copied in, so it fills only values the caller left empty.
     * dataState defaults to 0, so reloadCache removes rather than caches a new row unless the
     * caller set 1. gmtModified is always overwritten, and the code comes from getNo with the
     * row's tenant code.
     */
    private void setproappEnvlpDefault(TmProappEnvlp tmProappEnvlp) {
        if (null == tmProappEnvlp) {
            return;
        }
        if (null == tmProappEnvlp.getDataState()) {
            tmProappEnvlp.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == tmProappEnvlp.getGmtCreate()) {
            tmProappEnvlp.setGmtCreate(sysDate);
        }
        tmProappEnvlp.setGmtModified(sysDate);
        if (StringUtils.isBlank(tmProappEnvlp.getProappEnvlpCode())) {
            tmProappEnvlp.setProappEnvlpCode(getNo(null, "TmProappEnvlp", "tmProappEnvlp", tmProappEnvlp.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call throws, after logging.
     */
    private int getproappEnvlpMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.tmProappEnvlpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("tm.TmProappEnvlpServiceImpl.getproappEnvlpMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modified time is refreshed on update. gmtCreate and the code keep whatever the
     * stored row and the copied domain left.
     */
    private void setproappEnvlpUpdataDefault(TmProappEnvlp tmProappEnvlp) {
        if (null == tmProappEnvlp) {
            return;
        }
        tmProappEnvlp.setGmtModified(this.getSysDate());
    }

    /**
     * Mapper failures become a coded ApiException so the caller aborts before any cache reload.
     */
    private void saveproappEnvlpModel(TmProappEnvlp tmProappEnvlp) throws ApiException {
        if (null == tmProappEnvlp) {
            return;
        }
        try {
            tmProappEnvlpMapper.insert(tmProappEnvlp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveproappEnvlpModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so insertBatch is never called with nothing to insert.
     */
    private void saveproappEnvlpBatchModel(List<TmProappEnvlp> tmProappEnvlpList) throws ApiException {
        if (null == tmProappEnvlpList || tmProappEnvlpList.isEmpty()) {
            return;
        }
        try {
            tmProappEnvlpMapper.insertBatch(tmProappEnvlpList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveproappEnvlpBatchModel.ex", e);
        }
    }

    /**
     * Errors are logged and turned into null, so callers cannot tell a missing row from a failed
     * query.
     */
    private TmProappEnvlp getproappEnvlpModelById(Integer proappEnvlpId) {
        if (null == proappEnvlpId) {
            return null;
        }
        try {
            return tmProappEnvlpMapper.selectByPrimaryKey(proappEnvlpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getproappEnvlpModelById", e);
            return null;
        }
    }

    /**
     * paramMap carries tenantCode and proappEnvlpCode. As with the id lookup, errors come back as
     * null.
     */
    private TmProappEnvlp getproappEnvlpModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return tmProappEnvlpMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getproappEnvlpModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. No match (0) or several matches raise the ".num" error.
     */
    private void delproappEnvlpModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = tmProappEnvlpMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delproappEnvlpModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delproappEnvlpModelByCode.num");
        }
    }

    /**
     * Same exact-one rule as the code-based delete. A missing id therefore throws rather than
     * passing silently.
     */
    private void deleteproappEnvlpModel(Integer proappEnvlpId) throws ApiException {
        if (null == proappEnvlpId) {
            return;
        }
        int num = 0;
        try {
            num = tmProappEnvlpMapper.deleteByPrimaryKey(proappEnvlpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteproappEnvlpModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteproappEnvlpModel.num");
        }
    }

    /**
     * The update must affect exactly one row, otherwise ".num" is thrown.
     */
    private void updateproappEnvlpModel(TmProappEnvlp tmProappEnvlp) throws ApiException {
        if (null == tmProappEnvlp) {
            return;
        }
        int num = 0;
        try {
            num = tmProappEnvlpMapper.updateByPrimaryKey(tmProappEnvlp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateproappEnvlpModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateproappEnvlpModel.num");
        }
    }

    private void updateStateproappEnvlpModel(Integer proappEnvlpId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == proappEnvlpId || null == dataState) {
            return;
        }
        // paramMap is merged last, so an entry with a key such as "dataState" overrides the
        // argument of the same name.
        Map<String, Object> map = new HashMap<>();
        map.put("proappEnvlpId", proappEnvlpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = tmProappEnvlpMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateproappEnvlpModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted here; only zero affected rows
        // fails.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateproappEnvlpModel.null");
        }
    }

    /**
     * tenantCode is not checked here; the public caller rejects a blank tenant before calling
     * this.
     */
    private void updateStateproappEnvlpModelByCode(String tenantCode, String proappEnvlpCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(proappEnvlpCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("proappEnvlpCode", proappEnvlpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = tmProappEnvlpMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateproappEnvlpModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateproappEnvlpModelByCode.null");
        }
    }

    /**
     * Copies every property of the domain onto the given model, or onto a new one when none is
     * given. It returns null if the copy throws.
     */
    private TmProappEnvlp makeproappEnvlp(TmProappEnvlpDomain tmProappEnvlpDomain, TmProappEnvlp tmProappEnvlp) {

        if (null == tmProappEnvlpDomain) {
            return null;
        }
        if (null == tmProappEnvlp) {
            tmProappEnvlp = new TmProappEnvlp();
        }
        try {
            BeanUtils.copyAllPropertys(tmProappEnvlp, tmProappEnvlpDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeproappEnvlp", e);
            return null;
        }
        return tmProappEnvlp;
    }

    /**
     * Reverse copy, from the stored model into the response domain; null on a copy error.
     */
    private TmProappEnvlpReDomain makeTmProappEnvlpReDomain(TmProappEnvlp tmProappEnvlp) {
        if (null == tmProappEnvlp) {
            return null;
        }
        TmProappEnvlpReDomain tmProappEnvlpReDomain = new TmProappEnvlpReDomain();
        try {
            BeanUtils.copyAllPropertys(tmProappEnvlpReDomain, tmProappEnvlp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTmProappEnvlpReDomain", e);
            return null;
        }
        return tmProappEnvlpReDomain;
    }

    /**
     * Shared by paging and by the cache rebuild. The map is passed through unchanged, and null is
     * returned on error.
     */
    private List<TmProappEnvlp> queryproappEnvlpModelPage(Map<String, Object> map) {
        try {
            return tmProappEnvlpMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryproappEnvlpModel", e);
            return null;
        }
    }

    private int countproappEnvlp(Map<String, Object> map) {
        int count = 0;
        try {
            count = tmProappEnvlpMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countproappEnvlp", e);
        }
        return count;
    }

    /**
     * Validation runs before anything is built, so an invalid domain throws without touching the
     * database or the cache.
     */
    private TmProappEnvlp createTmProappEnvlp(TmProappEnvlpDomain tmProappEnvlpDomain) {
        String checkStr = this.checkproappEnvlp(tmProappEnvlpDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveproappEnvlp.checkproappEnvlp", checkStr);
        }

        TmProappEnvlp tmProappEnvlp = makeproappEnvlp(tmProappEnvlpDomain, null);
        setproappEnvlpDefault(tmProappEnvlp);
        return tmProappEnvlp;
    }

    /**
     * The row is inserted before the cache reload, so the cache never holds a record that failed
     * to save. The result is the supplied or generated code.
     */
    public String saveproappEnvlp(TmProappEnvlpDomain tmProappEnvlpDomain) throws ApiException {
        TmProappEnvlp tmProappEnvlp = createTmProappEnvlp(tmProappEnvlpDomain);
        this.saveproappEnvlpModel(tmProappEnvlp);
        reloadCache(tmProappEnvlp);
        return tmProappEnvlp.getProappEnvlpCode();
    }

    /**
     * Every item is validated and given defaults before the single batch insert, so one bad item
     * aborts the whole batch with nothing written. The result is only the last item's code; for
     * codes C1, C2 and C3 it returns "C3".
     */
    public String saveproappEnvlpBatch(List<TmProappEnvlpDomain> tmProappEnvlpDomainList) throws ApiException {
        if (null == tmProappEnvlpDomainList || tmProappEnvlpDomainList.isEmpty()) {
            return null;
        }
        List<TmProappEnvlp> tmProappEnvlpList = new ArrayList<>();
        String proappEnvlpCode = "";
        for (TmProappEnvlpDomain tmProappEnvlpDomain : tmProappEnvlpDomainList) {
            TmProappEnvlp tmProappEnvlp = createTmProappEnvlp(tmProappEnvlpDomain);
            proappEnvlpCode=tmProappEnvlp.getProappEnvlpCode();
            tmProappEnvlpList.add(tmProappEnvlp);
        }
        this.saveproappEnvlpBatchModel(tmProappEnvlpList);
        for (TmProappEnvlp tmProappEnvlp : tmProappEnvlpList) {
            reloadCache(tmProappEnvlp);
        }
        return proappEnvlpCode;
    }

    /**
     * The row is read again after the state change, so the stored dataState decides whether
     * reloadCache puts or removes the entry. If that read fails, the cache is left as it was.
     */
    public void updateproappEnvlpState(Integer proappEnvlpId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == proappEnvlpId) {
            return;
        }
        updateStateproappEnvlpModel(proappEnvlpId, dataState, oldDataState, paramMap);
        TmProappEnvlp proappEnvlpp = getproappEnvlpModelById(proappEnvlpId);
        reloadCache(proappEnvlpp);
    }

    public void updateproappEnvlpStateByCode(String tenantCode, String proappEnvlpCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(proappEnvlpCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The same change-then-reread order as the id-based variant, using tenant and record code
        // as the lookup key.
        updateStateproappEnvlpModelByCode(tenantCode, proappEnvlpCode, dataState, oldDataState, paramMap);
        Map<String, Object> paramMap1 = new HashMap<>();
        paramMap1.put("tenantCode", tenantCode);
        paramMap1.put("proappEnvlpCode", proappEnvlpCode);
        TmProappEnvlp proappEnvlpp = getproappEnvlpModelByCode(paramMap1);
        reloadCache(proappEnvlpp);
    }

    /**
     * A null domain fails the check first, so getProappEnvlpId below is not called on null. The
     * domain is copied over the stored row rather than onto a new model.
     */
    public void updateproappEnvlp(TmProappEnvlpDomain tmProappEnvlpDomain) throws ApiException {
        String checkStr = this.checkproappEnvlp(tmProappEnvlpDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateproappEnvlp.checkproappEnvlp", checkStr);
        }
        TmProappEnvlp oldTmProappEnvlp = this.getproappEnvlpModelById(tmProappEnvlpDomain.getProappEnvlpId());
        if (null == oldTmProappEnvlp) {
            throw new ApiException(SYS_CODE + ".updateproappEnvlp.null", "数据为空");
        }
        TmProappEnvlp tmProappEnvlp = this.makeproappEnvlp(tmProappEnvlpDomain, oldTmProappEnvlp);
        this.setproappEnvlpUpdataDefault(tmProappEnvlp);
        this.updateproappEnvlpModel(tmProappEnvlp);
        reloadCache(tmProappEnvlp);
    }

    public TmProappEnvlp getproappEnvlp(Integer proappEnvlpId) {
        if (null == proappEnvlpId) {
            return null;
        }
        return getproappEnvlpModelById(proappEnvlpId);
    }

    /**
     * The row is read before it is deleted, so deleteCache still knows its environment and tenant
     * codes. A missing id makes the delete count 0 and throws before the cache is touched.
     */
    public void deleteproappEnvlp(Integer proappEnvlpId) throws ApiException {
        if (null == proappEnvlpId) {
            return;
        }
        TmProappEnvlp tmProappEnvlp = getproappEnvlpModelById(proappEnvlpId);
        deleteproappEnvlpModel(proappEnvlpId);
        deleteCache(tmProappEnvlp);
    }

    /**
     * The count uses the same filter map. Only the record count is set on PageTools, the list is
     * null if the query failed, and the count is 0 on error.
     */
    public QueryResult<TmProappEnvlp> queryproappEnvlpPage(Map<String, Object> map) {
        List<TmProappEnvlp> list = queryproappEnvlpModelPage(map);
        QueryResult<TmProappEnvlp> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countproappEnvlp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public TmProappEnvlp getproappEnvlpByCode(String tenantCode, String proappEnvlpCode) throws ApiException {
        if (StringUtils.isBlank(proappEnvlpCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("proappEnvlpCode", proappEnvlpCode);
        return getproappEnvlpModelByCode(paramMap);
    }

    /**
     * Read first for the same reason as deleteproappEnvlp; the delete must match exactly one row.
     */
    public void deleteproappEnvlpByCode(String tenantCode, String proappEnvlpCode) throws ApiException {
        if (StringUtils.isBlank(proappEnvlpCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("proappEnvlpCode", proappEnvlpCode);
        TmProappEnvlp tmProappEnvlp = getproappEnvlpModelByCode(paramMap);
        delproappEnvlpModelByCode(paramMap);
        deleteCache(tmProappEnvlp);
    }

    /**
     * 根据地区、应用、配置属性查询接口
     *
     * @param conf        配置属性
     * @param tenantCode  租户代码
     * @param proappEnvCode 应用编码
     */
    public TmProappEnvlp queryEnvLpByConf(Map<String, String> conf, String tenantCode, String proappEnvCode) {
        if(StringUtils.isBlank(proappEnvCode)||StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE +".queryEnvLpByConf.null");
            return null;
        }
        if(MapUtil.isEmpty(conf)){
            logger.error(SYS_CODE +".queryEnvLpByConf.map");
            return null;
        }
        // Reads the whole hash for this environment and tenant; only records written with
        // dataState 1 are present.
        Map<String, String> amap = DisUtil.getMapAll(cache_lp+spl+proappEnvCode+spl+tenantCode);

        if (MapUtil.isEmpty(amap)) {
            logger.error(SYS_CODE +".queryEnvLpByConf.amap",proappEnvCode+spl+tenantCode);
            return null;
        }
        // 根据属性查询中间号
        String inter = tmLpinterService.queryLpinterByConf(conf,tenantCode);
        // 根据中间号，查询当前应用环境+地区的应用环境推送
        for (String key : amap.keySet()) {
            // Entries that do not parse into a record are skipped.
            TmProappEnvlp tmProappEnvlp = (TmProappEnvlp) JsonUtil.buildNormalBinder().getJsonToObject(amap.get(key), TmProappEnvlp.class);
            if(null==tmProappEnvlp){
                continue;
            }
            // With no interface code, the first record whose proappEnvOrder is 0 acts as the
            // default. Otherwise the record must match proappEnvlpInter exactly. The first hit in
            // the map's iteration order is returned.
            if(StringUtils.isBlank(inter)){
                if(0==tmProappEnvlp.getProappEnvOrder()){
                    return tmProappEnvlp;
                }
            }else{
                if(inter.equals(tmProappEnvlp.getProappEnvlpInter())){
                    return tmProappEnvlp;
                }
            }
        }
        // Null when no cached record matches.
        return null;
    }

    public void setTmLpinterService(TmLpinterService tmLpinterService) {
        this.tmLpinterService = tmLpinterService;
    }
    /**
     * 更新应用环境配置缓存
     *
     * @param tenantCode
     * @param proappEnvCode
     */
    @Override
    public void queryLoadEnvLpCache(String tenantCode, String proappEnvCode) {
        if (StringUtils.isBlank(proappEnvCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        // The whole key is cleared first, so records deleted or deactivated in the database do not
        // linger. If the query finds nothing, the key stays absent.
        DisUtil.del(cache_lp+spl+proappEnvCode+spl+tenantCode);
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("proappEnvCode",proappEnvCode);
        List<TmProappEnvlp> lpList = queryproappEnvlpModelPage(map);
        if(ListUtil.isEmpty(lpList)){
            return;
        }

        // Rows are written with reloadCache, so only rows whose dataState is 1 are cached for this
        // tenant and env.
        for(TmProappEnvlp tmProappEnvlp : lpList){
            reloadCache(tmProappEnvlp);
        }
    }

    /**
     * The field is the record code and the value is the full JSON. Saving the same record again
     * overwrites its field.
     */
    private void updateCache(TmProappEnvlp proappEnvlp){
        if (null == proappEnvlp) {
            return;
        }
        DisUtil.setMap(cache_lp+spl+proappEnvlp.getProappEnvCode()+spl+proappEnvlp.getTenantCode(),proappEnvlp.getProappEnvlpCode(), JsonUtil.buildNormalBinder().toJson(proappEnvlp));
    }

    /**
     * Removes only this record's field; other records under the same environment and tenant key
     * stay.
     */
    private void deleteCache(TmProappEnvlp proappEnvlp){
        if (null == proappEnvlp) {
            return;
        }
        DisUtil.delMap(cache_lp+spl+proappEnvlp.getProappEnvCode()+spl+proappEnvlp.getTenantCode(), new String[] { proappEnvlp.getProappEnvlpCode() });
    }

    /**
     * A dataState of 1 means cached and any other value means removed. For example, after a state
     * update to 0 the entry disappears from the hash.
     */
    private void reloadCache(TmProappEnvlp proappEnvlp){
        if (null == proappEnvlp) {
            return;
        }
        if(1==proappEnvlp.getDataState()){
            updateCache(proappEnvlp);
        }else{
            deleteCache(proappEnvlp);
        }
    }


}
