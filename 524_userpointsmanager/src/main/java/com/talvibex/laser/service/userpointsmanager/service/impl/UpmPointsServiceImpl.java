/*
 * Manages tenant points records through UpmPointsMapper: inserts, batch inserts, updates, state
 * changes, deletes and paged queries. It also keeps a distributed cache map in step with rows
 * whose state is 1. Writes go to the database first, and the cache is then refreshed by re-reading
 * the row; on delete the cache field is dropped before the row disappears. Cache fields join
 * upointsType, memberMcode (or all), levelUserqua and tenantCode with dashes. Tenant
 * initialization copies the points rows of the 00000000 tenant, and their rules through
 * UpmPointsRuleService, onto a target tenant that has none yet.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.UserPointsManagerConstants;
import com.talvibex.laser.service.userpointsmanager.dao.UpmPointsMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UmUserDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UmUserinfoDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsRuleDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmPoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import com.talvibex.laser.service.userpointsmanager.service.UpmPointsRuleService;
import com.talvibex.laser.service.userpointsmanager.service.UpmPointsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.MapUtils;

/**
 * Both collaborators are injected through setters and must be set before any public method runs,
 * since reads, writes, cache refreshes and rule copying all dereference them.
 */
public class UpmPointsServiceImpl extends BaseServiceImpl implements UpmPointsService {
    /**
     * Prefix for every log tag and ApiException code raised here, for example
     * upm.UpmPointsServiceImpl.updatePoints.null.
     */
    private static final String SYS_CODE = "upm.UpmPointsServiceImpl";

    private UpmPointsMapper upmPointsMapper;

    public void setUpmPointsMapper(UpmPointsMapper upmPointsMapper) {
        this.upmPointsMapper = upmPointsMapper;
    }

    private UpmPointsRuleService upmPointsRuleService;

    public void setUpmPointsRuleService(UpmPointsRuleService upmPointsRuleService) {
        this.upmPointsRuleService = upmPointsRuleService;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock; on any mapper failure it
     * logs and returns null, so callers may store a null gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            Date sysdate = this.upmPointsMapper.selectSysDate();
            return sysdate;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise one message per missing field, each ending in
     * a semicolon; a null domain short-circuits with a single message. Callers test the result
     * with isNotBlank.
     */
    private String checkPoints(UpmPointsDomain upmPointsDomain) {
        if (null == upmPointsDomain) {
            return "参数为空";
        }
        String MsgRtn = "";
        if (StringUtils.isBlank(upmPointsDomain.getUpointsType())) {
            MsgRtn += "UpointsType为空;";
        }
        if (StringUtils.isBlank(upmPointsDomain.getTenantCode())) {
            MsgRtn += "TenantCode为空;";
        }
        return MsgRtn;
    }

    /**
     * Insert defaults: dataState becomes 0 only when unset, a supplied gmtCreate is kept,
     * gmtModified is always refreshed, and a blank pointsCode is replaced by createUUIDString,
     * which savePoints then returns as the row's code.
     */
    private void setPointsDefault(UpmPoints upmPoints) {
        if (null == upmPoints) {
            return;
        }
        if (null == upmPoints.getDataState()) {
            upmPoints.setDataState(0);
        }
        if (null == upmPoints.getGmtCreate()) {
            upmPoints.setGmtCreate(this.getSysDate());
        }
        upmPoints.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(upmPoints.getPointsCode())) {
            upmPoints.setPointsCode(createUUIDString());
        }
    }

    /**
     * Mapper failures are logged and yield 0.
     */
    private int getPointsMaxCode() {
        int code = 0;
        try {
            code = this.upmPointsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPointsMaxCode", e);
        }
        return code;
    }

    /**
     * Updates only refresh gmtModified; gmtCreate and the code stay as loaded.
     */
    private void setPointsUpdataDefault(UpmPoints upmPoints) {
        if (null == upmPoints) {
            return;
        }
        upmPoints.setGmtModified(this.getSysDate());
    }

    /**
     * Write helpers wrap mapper failures in ApiException so the calling operation aborts, unlike
     * the read helpers; a null model is skipped without a call.
     */
    private void savePointsModel(UpmPoints upmPoints) throws ApiException {
        if (null == upmPoints) {
            return;
        }
        try {
            this.upmPointsMapper.insert(upmPoints);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void savePointsBatchModel(List<UpmPoints> upmPointsList) throws ApiException {
        if (null == upmPointsList || upmPointsList.isEmpty()) {
            return;
        }
        try {
            this.upmPointsMapper.insertBatch(upmPointsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsBatchModel.ex", e);
        }
    }

    /**
     * Read helpers log and swallow mapper exceptions, so null means either no row or a failed
     * query.
     */
    private UpmPoints getPointsModelById(Integer pointsId) {
        if (null == pointsId) {
            return null;
        }
        UpmPoints upmPoints = null;
        try {
            upmPoints = this.upmPointsMapper.selectByPrimaryKey(pointsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsModelById", e);
            return null;
        }
        return upmPoints;
    }

    /**
     * Looks up by the tenantCode and pointsCode entries of the map; an empty map returns null
     * without querying.
     */
    private UpmPoints getPointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        UpmPoints upmPoints = null;
        try {
            upmPoints = this.upmPointsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsModelByCode", e);
            return null;
        }
        return upmPoints;
    }

    /**
     * Exactly one deleted row is required; zero or several raise the .num ApiException, the same
     * rule deletePointsModel and updatePointsModel apply.
     */
    private void delPointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.upmPointsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPointsModelByCode.num");
        }
    }

    private void deletePointsModel(Integer pointsId) throws ApiException {
        if (null == pointsId) {
            return;
        }
        int num = 0;
        try {
            num = this.upmPointsMapper.deleteByPrimaryKey(pointsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePointsModel.num");
        }
    }

    private void updatePointsModel(UpmPoints upmPoints) throws ApiException {
        if (null == upmPoints) {
            return;
        }
        int num = 0;
        try {
            num = this.upmPointsMapper.updateByPrimaryKeySelective(upmPoints);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePointsModel.num");
        }
    }

    /**
     * Sends the new and expected old state to the mapper in one map. Zero updated rows is treated
     * as failure and throws, while more than one is accepted. A null id or new state returns
     * without touching anything.
     */
    private void updateStatePointsModel(Integer pointsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == pointsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsId", pointsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.upmPointsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModel.null");
        }
    }

    /**
     * Same contract as updateStatePointsModel, but keyed by tenantCode plus pointsCode; a blank
     * pointsCode or null state makes it a no-op.
     */
    private void updateStatePointsModelByCode(String tenantCode,String pointsCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.upmPointsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a fresh one when null.
     * updatePoints passes the loaded row so fields the domain leaves unset keep their stored
     * values. Copy failures are logged and return null.
     */
    private UpmPoints makePoints(UpmPointsDomain upmPointsDomain, UpmPoints upmPoints) {
        if (null == upmPointsDomain) {
            return null;
        }
        if (null == upmPoints) {
            upmPoints = new UpmPoints();
        }
        try {
            BeanUtils.copyAllPropertys(upmPoints, upmPointsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePoints", e);
            return null;
        }
        return upmPoints;
    }

    /**
     * Builds a response domain from a model; copy errors are logged and give null.
     */
    private UpmPointsReDomain makeUpmPointsReDomain(UpmPoints upmPoints) {
        if (null == upmPoints) {
            return null;
        }
        UpmPointsReDomain upmPointsReDomain = new UpmPointsReDomain();
        try {
            BeanUtils.copyAllPropertys(upmPointsReDomain, upmPoints);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpmPointsReDomain", e);
            return null;
        }
        return upmPointsReDomain;
    }

    /**
     * Errors are logged and turned into null, so callers must tell null apart from "no rows".
     */
    private List<UpmPoints> queryPointsModelPage(Map<String, Object> parammap) {
        List<UpmPoints> list = null;
        try {
            list = this.upmPointsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPointsModel", e);
            return null;
        }
        return list;
    }

    /**
     * Errors are logged and give a count of 0.
     */
    private int countPoints(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.upmPointsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPoints", e);
        }
        return count;
    }

    /**
     * Validation runs before any mapping, so an invalid domain throws ApiException carrying the
     * accumulated message and nothing is created.
     */
    private UpmPoints createUpmPoints(UpmPointsDomain upmPointsDomain) {
        String errMsg = checkPoints(upmPointsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".savePoints.checkPoints", errMsg);
        }
        UpmPoints upmPoints = makePoints(upmPointsDomain, null);
        setPointsDefault(upmPoints);
        return upmPoints;
    }

    /**
     * Inserts one validated row and returns its code, generated when the caller left it blank. The
     * cache is not touched on insert.
     */
    @Override
    public String savePoints(UpmPointsDomain upmPointsDomain) throws ApiException {
        UpmPoints upmPoints = createUpmPoints(upmPointsDomain);
        savePointsModel(upmPoints);
        return upmPoints.getPointsCode();
    }

    /**
     * Every domain is validated and mapped before the single batch insert, so one invalid entry
     * throws before any row is written. The returned code is that of the last element; for
     * example, three domains yield the third generated code. A null or empty list returns null.
     */
    @Override
    public String savePointsBatch(List<UpmPointsDomain> upmPointsDomainList) throws ApiException {
        if(ListUtil.isEmpty(upmPointsDomainList)){
            return null;
        }
        List<UpmPoints> upmPointsList = new ArrayList<>();
        String code = "";
        for(UpmPointsDomain Domain:upmPointsDomainList){
            UpmPoints upmPoints = createUpmPoints(Domain);
            code = upmPoints.getPointsCode();
            upmPointsList.add(upmPoints);
        }
        savePointsBatchModel(upmPointsList);
        return code;
    }

    /**
     * The database state change comes first; if it throws, the cache is left as it was. The
     * refresh then re-reads the row, so the key reflects stored values.
     */
    @Override
    public void updatePointsState(Integer pointsId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePointsModel(pointsId, dataState, oldDataState);
        updatePointsDisById(dataState, pointsId);
    }

    @Override
    public void updatePointsStateByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePointsModelByCode(tenantCode, pointsCode, dataState, oldDataState);
        updatePointsDisByCode(dataState, tenantCode, pointsCode);
    }

    /**
     * Validates the domain, loads the existing row by pointsId and overwrites it with the domain's
     * fields.
     */
    @Override
    public void updatePoints(UpmPointsDomain upmPointsDomain) throws ApiException {
        String errMsg = checkPoints(upmPointsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".updatePoints.checkPoints", errMsg);
        }
        UpmPoints oldUpmPoints = getPointsModelById(upmPointsDomain.getPointsId());
        if (null == oldUpmPoints) {
            throw new ApiException(SYS_CODE + ".updatePoints.null", "数据为空");
        }
        // The old key must be built before makePoints, because makePoints writes into this same
        // oldUpmPoints instance; otherwise a changed type, member, level or tenant would leave a
        // stale cache field behind. Example: type A, empty member, level 2, tenant T1 gives
        // A-all-2-T1.
        String oldKey = oldUpmPoints.getUpointsType() +"-"+ (StringUtils.isEmpty(oldUpmPoints.getMemberMcode()) ? "all" : oldUpmPoints.getMemberMcode()) +"-"+ oldUpmPoints.getLevelUserqua() +"-"+ oldUpmPoints.getTenantCode();
        UpmPoints upmPoints = makePoints(upmPointsDomain, oldUpmPoints);
        setPointsUpdataDefault(upmPoints);
        updatePointsModel(upmPoints);
        // The old field is dropped first, then the row is re-added under its new key if its state
        // is 1.
        DisUtil.delMap(cachekey, new String[] {oldKey });
        updatePointsDisById(upmPoints.getDataState(), upmPoints.getPointsId());
    }

    /**
     * Re-reads the row by id and derives its cache field. State 1 writes the row as JSON, state 0
     * removes the field, and any other state leaves the cache unchanged. A missing row does
     * nothing, and dataState is unboxed, so null throws NullPointerException.
     */
    private void updatePointsDisById(Integer dataState, Integer pointsId) {
        UpmPoints upmPoints = this.getPoints(pointsId);
        if(null == upmPoints){
            return;
        }
        // An empty member code is written as all into the key, so rows without a member share that
        // segment.
        if(StringUtils.isEmpty(upmPoints.getMemberMcode()))
            upmPoints.setMemberMcode("all");
        String key = upmPoints.getUpointsType() +"-"+ upmPoints.getMemberMcode() +"-"+ upmPoints.getLevelUserqua() +"-"+ upmPoints.getTenantCode() ;
        if(1 == dataState.intValue()){
            DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(upmPoints));
        } else if(0 == dataState.intValue()){
            DisUtil.delMap(cachekey,new String[] {key });
        }
    }

    /**
     * Same cache rule as updatePointsDisById, but the row is located by tenant and points code.
     */
    private void updatePointsDisByCode(Integer dataState, String tenantCode, String pointsCode) {
        UpmPoints upmPoints = this.getPointsByCode(tenantCode,pointsCode);
        if(null == upmPoints){
            return;
        }
        if(StringUtils.isEmpty(upmPoints.getMemberMcode()))
            upmPoints.setMemberMcode("all");
        String key = upmPoints.getUpointsType() +"-"+ upmPoints.getMemberMcode() +"-"+ upmPoints.getLevelUserqua() +"-"+ upmPoints.getTenantCode() ;
        if(1 == dataState.intValue()){
            DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(upmPoints));
        } else if(0 == dataState.intValue()){
            DisUtil.delMap(cachekey,new String[] {key });
        }
    }

    @Override
    public UpmPoints getPoints(Integer pointsId) {
        return getPointsModelById(pointsId);
    }

    /**
     * The cache field is removed first because updatePointsDisById must read the row to build its
     * key; after the delete it would find nothing and return early.
     */
    @Override
    public void deletePoints(Integer pointsId) throws ApiException {
        updatePointsDisById(0, pointsId);
        deletePointsModel(pointsId);
    }

    /**
     * The list and the count use the same filter map. If the list query fails, the result carries
     * a null list while the count may still be filled.
     */
    @Override
    public QueryResult<UpmPoints> queryPointsPage(Map<String, Object> map) {
        List<UpmPoints> upmPointsList = queryPointsModelPage(map);
        QueryResult<UpmPoints> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPoints(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(upmPointsList);
        return queryResult;
    }

    @Override
    public UpmPoints getPointsByCode(String tenantCode, String pointsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        return getPointsModelByCode(map);
    }

    /**
     * Cache removal precedes the delete for the same reason as in deletePoints.
     */
    @Override
    public void deletePointsByCode(String tenantCode, String pointsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        updatePointsDisByCode(0, tenantCode, pointsCode);
        delPointsModelByCode(map);
    }


    /**
     * Name of the distributed map holding active points rows as JSON, keyed as
     * type-member-level-tenant.
     */
    private String cachekey = "UpmPoints-type";

    /**
     * Rebuilds the cache from the rows with dataState 1. A failed query leaves the cache as it is,
     * an empty result deletes the whole map, and otherwise the rows go out in one setMapVer call.
     * Rows with a blank upointsType are skipped, and rows sharing a key overwrite each other, the
     * last one winning.
     */
    @Override
    public void queryPointsCache() {
        logger.info("UpmPointsServiceImpl.queryPointsCache", "===========start==========");
        Map<String, Object> parammap=new HashMap<>();
        parammap.put("dataState", 1);
        List<UpmPoints> list = queryPointsModelPage(parammap);
        if(null == list) {
            return;
        }
        if(ListUtil.isEmpty(list)) {
            DisUtil.delVer(cachekey);
            logger.info("UpmPointsServiceImpl.queryPointsCache","===========del-end==========");
            return;
        }
        Map<String, String> map = new ConcurrentHashMap<String, String>();
        for (UpmPoints upmPoints : list) {
            if(StringUtils.isBlank(upmPoints.getMemberMcode()))
                upmPoints.setMemberMcode("all");
            if(StringUtils.isNotBlank(upmPoints.getUpointsType())){
                String key = upmPoints.getUpointsType() +"-"+ upmPoints.getMemberMcode() +"-"+ upmPoints.getLevelUserqua() +"-"+ upmPoints.getTenantCode() ;
                map.put(key, JsonUtil.buildNormalBinder().toJson(upmPoints));
            }
        }
        DisUtil.setMapVer(cachekey, map);
        logger.info("UpmPointsServiceImpl.queryPointsCache", "===========add-end==========");
    }

    /**
     * Builds the initialization filter for one user's tenant: member code and name from the user
     * info, plus goodsClass and the channel pair when the flag settings provide them. The channel
     * is added only when both its code and name are found.
     */
    @Override
    public String saveInitializationByUser(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype) throws ApiException {
        if(null==umUserinfo){
            return "error";
        }
        Map<String,Object> map = new HashMap<>();
        map.put("memberMcode",umUserinfo.getUserinfoCode());
        map.put("memberMname",umUserinfo.getUserinfoCompname());
        map.put("tenantCode",umUserinfo.getTenantCode());
        String goodsClass = getUrl(umUserinfo.getTenantCode(),"ul_goodsClass","ul_goodsClass");
        if(StringUtils.isNotBlank(goodsClass)){
            map.put("goodsClass",goodsClass);
        }
        String channelCode = getUrl(umUserinfo.getTenantCode(),"ul_channelCode","ul_channelCode");
        String channelName = getUrl(umUserinfo.getTenantCode(),"ul_channelName","ul_channelName");
        if(StringUtils.isNotBlank(channelCode)&&StringUtils.isNotBlank(channelName)){
            map.put("channelCode",channelCode);
            map.put("channelName",channelName);
        }
        return savePointsInitialization(map);
    }

    /**
     * Initializes a tenant without member-specific overrides; a blank tenant does nothing.
     */
    @Override
    public void savePointsInit(String tenantCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode))
            return;
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        savePointsInitialization(map);
    }

    /**
     * Reads a flag-setting value from the DdFalgSetting-key cache map, trying the tenant's own
     * field first and then the 00000000 field. Example: tenant T1 with ul_goodsClass tries
     * T1-ul_goodsClass-ul_goodsClass, then 00000000-ul_goodsClass-ul_goodsClass. Any blank
     * argument returns null.
     */
    private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        if(StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String UrlRtn = SupDisUtil.getMap("DdFalgSetting-key", field);
        if (StringUtils.isBlank(UrlRtn)) {
            field = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            UrlRtn = SupDisUtil.getMap("DdFalgSetting-key", field);
        }
        logger.error(SYS_CODE + ".getUrl", UrlRtn);
        return UrlRtn ;
    }

    /**
     * Reports the outcome as the strings success or error; input without a tenantCode is logged
     * and returns error without throwing.
     */
    @Override
    public String savePointsInitialization(Map<String,Object> map) throws ApiException {
        if(MapUtils.isEmpty(map) || null == map.get("tenantCode")){
            logger.error(SYS_CODE + ".savePointsInitialization",String.valueOf(map));
            return "error";
        }

        // The same map serves as the query filter. If matching rows already exist, the tenant
        // counts as initialized and nothing is copied, so repeated calls add no rows. A failed
        // query gives error.
        List<UpmPoints> upmPointsList = this.queryPointsModelPage(map);
        if(null == upmPointsList){
            return "error";
        }
        if(ListUtil.isNotEmpty(upmPointsList)){
            return "success";
        }
        // Source rows come from the 00000000 tenant; if none are found, this is logged and
        // reported as error.
        Map<String,Object> parem = new HashMap<>();
        parem.put("tenantCode","00000000");
        upmPointsList = this.queryPointsModelPage(parem);
        if (ListUtil.isEmpty(upmPointsList)) {
            logger.error(SYS_CODE + ".savePointsInitialization.upmPoints",map.toString());
            return "error";
        }

        // copy the default tenant's points and their rules to the target
        Set<String> copiedRuleKeys = new HashSet<>();
        for(UpmPoints upmPoints : upmPointsList){

            // Set.add returns false for a type-member pair already seen, so rules are copied once
            // per pair even when several points rows share it; for example, two type A rows for
            // one member copy A's rules once.
            if(copiedRuleKeys.add(upmPoints.getUpointsType() + "-" + upmPoints.getMemberMcode())){
                List<UpmPointsRule> upmPointsRules=queryPointsRule(upmPoints);
                savePointsRule(upmPointsRules,map);
            }

            // Each copy gets a new code from savePoints, because makeUpmPointsDomain clears id and
            // code.
            UpmPointsDomain upmPointsDomain = makeUpmPointsDomain(upmPoints,map);
            String code=this.savePoints(upmPointsDomain);

            // When the source row is not in dataState0, its state is applied to the copy through
            // updatePointsStateByCode, which also refreshes that copy's cache field.
            if(UserPointsManagerConstants.dataState0!=upmPoints.getDataState()){
                this.updatePointsStateByCode(upmPointsDomain.getTenantCode(),code,upmPoints.getDataState(),UserPointsManagerConstants.dataState0);
            }

        }
        return "success";
    }

    /**
     * Clones a source row into an insert domain for the target tenant. Id and code are cleared so
     * new ones are generated, and the tenant is replaced. goodsClass, member and channel are
     * replaced only when present in the map, member and channel each as a pair. Returns null when
     * the row or tenant is missing; copy failures throw ApiException.
     */
    private UpmPointsDomain makeUpmPointsDomain(UpmPoints upmPoints,Map<String,Object> map){
        if(null == upmPoints || MapUtils.isEmpty(map) || null == map.get("tenantCode")){
            return null;
        }
        UpmPointsDomain upmPointsDomain = new UpmPointsDomain();
        try {
            BeanUtils.copyAllPropertys(upmPointsDomain,upmPoints);
            upmPointsDomain.setPointsId(null);
            upmPointsDomain.setPointsCode(null);
            if(null != map.get("tenantCode")){
                upmPointsDomain.setTenantCode(map.get("tenantCode").toString());
            }
            if(null!=map.get("goodsClass")){
                upmPointsDomain.setGoodsClass(map.get("goodsClass").toString());
            }
            if(null!=map.get("memberMcode") && null!=map.get("memberMname")){
                upmPointsDomain.setMemberMcode(map.get("memberMcode").toString());
                upmPointsDomain.setMemberMname(map.get("memberMname").toString());
            }
            if(null!=map.get("channelCode") && null!=map.get("channelName")){
                upmPointsDomain.setChannelCode(map.get("channelCode").toString());
                upmPointsDomain.setChannelName(map.get("channelName").toString());
            }
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePackageList.e", e);
        }
        return upmPointsDomain;
    }

    /**
     * Rule counterpart of makeUpmPointsDomain, clearing the rule id and code and applying the same
     * override rules.
     */
    private UpmPointsRuleDomain makeUpmPointsRuleDomain(UpmPointsRule upmPointsRule, Map<String,Object> map){
        if(null == upmPointsRule || MapUtils.isEmpty(map) || null == map.get("tenantCode")){
            return null;
        }
        UpmPointsRuleDomain upmPointsRuleDomain = new UpmPointsRuleDomain();
        try {
            BeanUtils.copyAllPropertys(upmPointsRuleDomain,upmPointsRule);
            upmPointsRuleDomain.setPointsRuleId(null);
            upmPointsRuleDomain.setPointsRuleCode(null);
            if(null != map.get("tenantCode")){
                upmPointsRuleDomain.setTenantCode(map.get("tenantCode").toString());
            }
            if(null!=map.get("goodsClass")){
                upmPointsRuleDomain.setGoodsClass(map.get("goodsClass").toString());
            }
            if(null!=map.get("memberMcode") && null!=map.get("memberMname")){
                upmPointsRuleDomain.setMemberMcode(map.get("memberMcode").toString());
                upmPointsRuleDomain.setMemberMname(map.get("memberMname").toString());
            }
            if(null!=map.get("channelCode") && null!=map.get("channelName")){
                upmPointsRuleDomain.setChannelCode(map.get("channelCode").toString());
                upmPointsRuleDomain.setChannelName(map.get("channelName").toString());
            }
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePackageList.e", e);
        }
        return upmPointsRuleDomain;
    }

    /**
     * Fetches the rules matching the source row's tenant, type and member through the rule
     * service's paged query and returns its list.
     */
    private List<UpmPointsRule> queryPointsRule(UpmPoints upmPoints){
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode",upmPoints.getTenantCode());
        map.put("upointsType",upmPoints.getUpointsType());
        map.put("memberMcode",upmPoints.getMemberMcode());
        QueryResult<UpmPointsRule> queryResult=upmPointsRuleService.queryPointsRulePage(map);
        return queryResult.getList();
    }

    /**
     * Inserts each rule copy through the rule service. As with points, a source state other than
     * dataState0 is then applied to the new code through updatePointsRuleStateByCode. An empty
     * rule list or map does nothing.
     */
    private void savePointsRule(List<UpmPointsRule> upmPointsRules,Map<String,Object> map){
        if(ListUtil.isEmpty(upmPointsRules) || MapUtil.isEmpty(map)){
            return;
        }
        for(UpmPointsRule upmPointsRule:upmPointsRules){
            UpmPointsRuleDomain upmPointsRuleDomain = makeUpmPointsRuleDomain(upmPointsRule,map);
            String code=upmPointsRuleService.savePointsRule(upmPointsRuleDomain);
            if(UserPointsManagerConstants.dataState0!=upmPointsRule.getDataState()){
                this.upmPointsRuleService.updatePointsRuleStateByCode(upmPointsRuleDomain.getTenantCode(),code,upmPointsRule.getDataState(),UserPointsManagerConstants.dataState0);
            }
        }

    }


}
