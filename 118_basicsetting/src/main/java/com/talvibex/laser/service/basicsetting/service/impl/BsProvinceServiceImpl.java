/*
 * Provides create, read, update, delete, state change and paged query of province records over
 * BsProvinceMapper, plus a cache refresh that stores the query result as JSON under a fixed key
 * through DisUtil. Public methods delegate to private helpers. Writes run check, then makeProvince
 * (domain-to-model copy), then default filling, then the mapper. Read helpers log mapper errors
 * and return null or 0. Write helpers wrap mapper errors in ApiException, and deletes and state
 * updates also throw when the affected row count is not the one they expect. The mapper must be
 * injected through its setter before any database call.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.dao.BsProvinceMapper;
import com.talvibex.laser.service.basicsetting.domain.BsProvinceDomain;
import com.talvibex.laser.service.basicsetting.model.BsProvince;
import com.talvibex.laser.service.basicsetting.service.BsProvinceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BsProvinceServiceImpl extends BaseServiceImpl implements BsProvinceService {
    public static final String SYS_CODE = "bs.BASIC_SETTING.BsProvinceServiceImpl";

    /**
     * Handle for every database call in this class; it stays null until setBsProvinceMapper runs.
     */
    private BsProvinceMapper bsProvinceMapper;

    public void setBsProvinceMapper(BsProvinceMapper bsProvinceMapper) {
        this.bsProvinceMapper = bsProvinceMapper;
    }

    /**
     * Takes the timestamp from the database, not the JVM clock. On any exception it logs and
     * returns null, and callers store that null in the gmt fields as is.
     */
    private Date getSysDate() {
        try {
            return bsProvinceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a non-blank message only for a null domain. Any other input yields the empty string,
     * which callers treat as valid.
     */
    private String checkProvince(BsProvinceDomain bsProvinceDomain) {
        if (null == bsProvinceDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Keeps dataState, gmtCreate and provinceCode if the copy already set them, and fills 0, the
     * database time and createUUIDString() otherwise. gmtModified is overwritten every time. A
     * blank code counts as unset, so "" or "  " is replaced.
     */
    private void setProvinceDefault(BsProvince bsProvince) {
        if (null == bsProvince) {
            return;
        }
        if (null == bsProvince.getDataState()) {
            bsProvince.setDataState(Integer.valueOf(0));
        }
        if (null == bsProvince.getGmtCreate()) {
            bsProvince.setGmtCreate(getSysDate());
        }
        bsProvince.setGmtModified(getSysDate());
        if (StringUtils.isBlank(bsProvince.getProvinceCode())){
            bsProvince.setProvinceCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's max code, or the fallback 0 after logging if the call throws.
     */
    private int getProvinceMaxCode() {
        int code = 0;
        try {
            return bsProvinceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.getProvinceMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and provinceCode keep whatever
     * the merged model holds.
     */
    private void setProvinceUpdataDefault(BsProvince bsProvince) {
        if (null == bsProvince) {
            return;
        }
        bsProvince.setGmtModified(getSysDate());
    }

    /**
     * Inserts without checking the affected row count. Unlike the read helpers, it rethrows any
     * mapper exception as ApiException with the cause attached.
     */
    private void saveProvinceModel(BsProvince bsProvince) throws ApiException {
        if (null == bsProvince) {
            return;
        }
        try {
            bsProvinceMapper.insert(bsProvince);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.saveProvinceModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. A mapper exception also gives null, so callers see
     * "not found" and "query failed" the same way.
     */
    private BsProvince getProvinceModelById(Integer provinceId){
        if (null == provinceId){
            return null;
        }
        try{
            return bsProvinceMapper.selectByPrimaryKey(provinceId);
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.getProvinceModelById", e);
            return null;
        }
    }

    /**
     * A null or empty criteria map returns null instead of calling getByCode with no filter.
     */
    public BsProvince getProvinceModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return bsProvinceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.getProvinceModelByCode", e);
        }
        return null;
    }

    /**
     * Requires exactly one affected row: 0 rows (nothing matched) or 2 or more both throw the .num
     * ApiException. A null or empty map returns without deleting.
     */
    public void delProvinceModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = bsProvinceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.delProvinceModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.delProvinceModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, but keyed by primary id; a null id is a
     * silent no-op.
     */
    private void deleteProvinceModel(Integer provinceId) throws ApiException {
        if (null == provinceId) {
            return;
        }
        int i = 0;
        try {
            i = bsProvinceMapper.deleteByPrimaryKey(provinceId);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.deleteProvinceModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.deleteProvinceModel.num");
        }
    }

    /**
     * The affected row count is not checked, so an update that matches no row raises nothing.
     */
    private void updateProvinceModel(BsProvince bsProvince) throws ApiException {
        if (null == bsProvince) {
            return;
        }
        try{
            bsProvinceMapper.updateByPrimaryKeySelective(bsProvince);
        } catch (Exception e){
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.updateProvinceModel.ex", e);
        }
    }

    /**
     * Sends id, new state and expected old state in one map. A null id or new state returns
     * without updating, but a null oldDataState is still passed on. If 0 rows are affected, the
     * .null ApiException is thrown.
     */
    private void updateStateProvinceModel(Integer provinceId, Integer dataState,Integer oldDataState) throws ApiException{
        if ((null == provinceId) || (null == dataState)){
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("provinceId",provinceId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int i = 0;
        try {
            i = bsProvinceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.updateStateProvinceModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.updateStateProvinceModel.null");
    }

    /**
     * Overlays the domain onto the given model, or onto a new one when the model is null; a copy
     * error is raised as an ApiException.
     */
    private BsProvince makeProvince(BsProvinceDomain bsProvinceDomain, BsProvince bsProvince) {
        if (null == bsProvinceDomain) {
            return null;
        }
        if (null == bsProvince) {
            bsProvince = new BsProvince();
        }
        try {
            BeanUtils.copyAllPropertys(bsProvince, bsProvinceDomain);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.makeProvince.ex", e);
        }
        return bsProvince;
    }

    /**
     * Query errors become null, so queryProvincePage can hand back a null list next to a
     * separately computed count.
     */
    private List<BsProvince> queryProvinceModelPage(Map<String, Object> parammap) {
        try {
            logger.error("parammap--",parammap);
            return bsProvinceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.queryProvinceModel", e);
        }
        return null;
    }

    /**
     * Falls back to 0 on error. The count runs as its own query after the list query, so the two
     * can differ if rows change in between.
     */
    private int countProvince(Map<String, Object> map) {
        int i = 0;
        try {
            i = bsProvinceMapper.count(map);
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsProvinceServiceImpl.countProvince", e);
        }
        return i;
    }

    /**
     * bsProvince must be non-null because its getters are read. The model is serialized to JSON as
     * the message text, provinceCode becomes the opcode and tenantCode is copied over. That inner
     * map is then serialized again and passed as the single emChannelSendDomain parameter to
     * internalInvoke for evm.emEngineService.send.
     */
    private void sendMsg(String dir, BsProvince bsProvince){
        Map<String, Object>  paramsMap = new HashMap();
        //发消息
        Map<String, Object> p = new HashMap();
        p.put("channelsendType", "bsProvince");
        p.put("channelsendDir", dir);
        p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(bsProvince));
        p.put("channelsendOpcode", bsProvince.getProvinceCode());
        p.put("tenantCode", bsProvince.getTenantCode());
        paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
        internalInvoke("evm.emEngineService.send",paramsMap);

    }

    /**
     * Defaults run after makeProvince, so values supplied in the domain for dataState, gmtCreate
     * and provinceCode win, while gmtModified is replaced.
     */
    @Override
    public void saveProvince(BsProvinceDomain bsProvinceDomain) throws ApiException {
        String msg = checkProvince(bsProvinceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.saveProvince.checkProvince", msg);
        }

        BsProvince bsProvince = makeProvince(bsProvinceDomain, null);

        setProvinceDefault(bsProvince);

        saveProvinceModel(bsProvince);
    }

    /**
     * A null id or state is ignored by the helper rather than rejected.
     */
    @Override
    public void updateProvinceState(Integer provinceId, Integer dataState, Integer oldDataState) throws ApiException{

        updateStateProvinceModel(provinceId, dataState, oldDataState);
    }

    @Override
    public void updateProvince(BsProvinceDomain bsProvinceDomain) throws ApiException{
        String msg = checkProvince(bsProvinceDomain);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException("bs.BASIC_SETTING.BsProvinceServiceImpl.updateProvince.checkProvince", msg);
        }
        // This dereferences the domain, so checkProvince must run first to turn a null domain into
        // an ApiException instead of a NullPointerException. A null or unknown id makes the lookup
        // return null and throws the .null error before any write.
        BsProvince oldBsProvince = getProvinceModelById(bsProvinceDomain.getProvinceId());
        if (null == oldBsProvince){
            throw new ApiException(
                    "bs.BASIC_SETTING.BsProvinceServiceImpl.updateProvince.null", "数据为空");
        }
        BsProvince bsProvince = makeProvince(bsProvinceDomain,oldBsProvince);

        setProvinceUpdataDefault(bsProvince);

        updateProvinceModel(bsProvince);
    }

    @Override
    public BsProvince getProvince(Integer provinceId){
        return getProvinceModelById(provinceId);
    }

    @Override
    public void deleteProvince(Integer provinceId)throws ApiException{
        deleteProvinceModel(provinceId);
    }

    /**
     * Only recordCount is set on PageTools here. The list and the count use the same criteria map.
     */
    @Override
    public QueryResult<BsProvince> queryProvincePage(Map<String,Object> map){
        List<BsProvince> list = queryProvinceModelPage(map);
        QueryResult<BsProvince> result = new QueryResult();

        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProvince(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public BsProvince getProvinceByCode(Map<String, Object> map){
        return getProvinceModelByCode(map);
    }

    @Override
    public void delProvinceByCode(Map<String, Object> map)throws ApiException{
        delProvinceModelByCode(map);
    }

    // 缓存key
    final String provinceCache_key = "provinceCache_key";

    /**
     * Returns nothing. It runs the list query with an empty criteria map and stores the JSON form
     * of the result under provinceCache_key through DisUtil.set.
     */
    @Override
    public void queryProvinceCache() {

        List<BsProvince> list = queryProvinceModelPage(new HashMap<>());

        DisUtil.set(provinceCache_key, JsonUtil.buildNormalBinder().jsonObject(list));
    }
}
