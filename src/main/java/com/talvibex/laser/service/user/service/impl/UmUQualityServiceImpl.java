/*
 * Creates, reads, updates and deletes tenant-scoped warranty records through the injected
 * UmUQualityMapper. Public methods check input, copy the domain object onto a new or stored
 * UmUQuality, fill defaults, then call private wrappers that each make one mapper call. Write
 * wrappers turn mapper exceptions and unexpected row counts into ApiException, while read wrappers
 * log and return null or 0, so a read error looks like a missing row. The mapper must be set
 * before any call, and create and modify times come from the database clock via selectSysDate.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUQualityMapper;
import com.talvibex.laser.service.user.domain.UmUQualityDomain;
import com.talvibex.laser.service.user.domain.UmUQualityReDomain;
import com.talvibex.laser.service.user.model.UmUQuality;
import com.talvibex.laser.service.user.service.UmUQualityService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 质保信息标（质保查询） 服务实现类
 */
public class UmUQualityServiceImpl extends BaseServiceImpl implements UmUQualityService {
    /**
     * Prefix of every log entry and ApiException code raised here, followed by the method name and
     * a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "um.USER.UmUQualityServiceImpl";

    /**
     * Set only through the setter below; every method that touches the database depends on it
     * being injected first.
     */
    private UmUQualityMapper umUQualityMapper;

    public void setUmUQualityMapper(UmUQualityMapper umUQualityMapper) {
        this.umUQualityMapper = umUQualityMapper;
    }

    /**
     * Takes the time from the database instead of the JVM clock; if the mapper call fails it logs
     * and returns null, so callers may stamp null times.
     */
    private Date getSysDate() {
        try {
            return umUQualityMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 质保信息标验证
     * 
     * 
     * @param umUQualityDomain
     * @return
     */
    private String checkUQuality(UmUQualityDomain umUQualityDomain) {
        // A null domain yields a non-blank message, so callers that throw on a non-blank result
        // reject it instead of failing later.
        if (null == umUQualityDomain) {
            return "参数为空";
        }
        // Messages are appended, each ending in a semicolon; an empty result means valid, which is
        // what callers test with isNotBlank.
        String msg = "";
        if (StringUtils.isBlank(umUQualityDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 质保信息标默认值设置
     * 
     * 
     * @param umUQuality
     */
    private void setUQualityDefault(UmUQuality umUQuality) {
        if (null == umUQuality) {
            return;
        }
        // Only fills gaps: a data state or create time already copied from the domain is kept,
        // e.g. null state becomes 0 but 2 stays 2.
        if (null == umUQuality.getDataState()) {
            umUQuality.setDataState(0);
        }
        // One database time is used for both stamps, so a new record starts with equal create and
        // modify times unless the caller gave a create time.
        Date date = getSysDate();
        if (null == umUQuality.getGmtCreate()) {
            umUQuality.setGmtCreate(date);
        }
        umUQuality.setGmtModified(date);
        // A code is generated through the inherited getNo, scoped by the tenant code, only when
        // none was supplied; a supplied code is kept as given.
        if (StringUtils.isBlank(umUQuality.getUqualityCode())) {
            umUQuality.setUqualityCode(getNo(null, "UmUQuality", "umUQuality", umUQuality.getTenantCode()));
        }
    }

    private int getUQualityMaxCode() {
        int code = 0;
        try {
            // Returns the mapper's value directly; the local 0 is returned only when the query
            // throws.
            return umUQualityMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUQualityMaxCode", e);
        }
        return code;
    }

    /**
     * 质保信息标默认修改值设置
     * 
     * 
     * @param umUQuality
     */
    private void setUQualityUpdataDefault(UmUQuality umUQuality) {
        if (null == umUQuality) {
            return;
        }
        // Only the modify time changes; create time and state keep what the copy from the domain
        // or the stored row left.
        umUQuality.setGmtModified(getSysDate());
    }

    /**
     * 保存质保信息标信息
     * 
     * 
     * @param umUQuality
     * @throws ApiException
     */
    private void saveUQualityModel(UmUQuality umUQuality) throws ApiException {
        // A null model is a silent no-op rather than an error.
        if (null == umUQuality) {
            return;
        }
        try {
            umUQualityMapper.insert(umUQuality);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUQualityModel.ex", e);
        }
    }

    /**
     * 保存质保信息标信息
     * 
     * 
     * @param umUQualityList
     * @throws ApiException
     */
    private void saveUQualityBatchModel(List<UmUQuality> umUQualityList) throws ApiException {
        if (null == umUQualityList || umUQualityList.isEmpty()) {
            return;
        }
        try {
            // The whole list goes in one mapper call, so any failure is wrapped in a single
            // ApiException for the batch.
            umUQualityMapper.insertBatch(umUQualityList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUQualityBatchModel.ex", e);
        }
    }
    /**
     * 获取质保信息标信息
     * 
     * 
     * @param uqualityId
     * @return
     */
    private UmUQuality getUQualityModelById(Integer uqualityId) {
        if (null == uqualityId) {
            return null;
        }
        try {
            // Errors are logged and mapped to null, so callers cannot tell a missing row from a
            // failed read.
            return umUQualityMapper.selectByPrimaryKey(uqualityId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUQualityModelById", e);
            return null;
        }
    }

    /**
     * 获取质保信息标信息
     * 
     * 
     * @param map
     * @return
     */
    private UmUQuality getUQualityModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return umUQualityMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUQualityModelByCode", e);
            return null;
        }
    }

    /**
     * 删除质保信息标信息
     * 
     * 
     * @param map
     */
    private void delUQualityModelByCode(Map<String, Object> map) {
        // A null or empty map deletes nothing and raises nothing.
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = umUQualityMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUQualityModelByCode.ex", e);
        }
        // Exactly one row must be removed; no match (0) or several matches both raise the .num
        // error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delUQualityModelByCode.num");
        }
    }

    /**
     * 删除质保信息标信息
     * 
     * 
     * @param uqualityId
     * @throws ApiException
     */
    private void deleteUQualityModel(Integer uqualityId) throws ApiException {
        if (null == uqualityId) {
            return;
        }
        int num = 0;
        try {
            num = umUQualityMapper.deleteByPrimaryKey(uqualityId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUQualityModel.ex", e);
        }
        // Same rule as by code: anything other than one deleted row raises .num.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteUQualityModel.num");
        }
    }

    /**
     * 更新质保信息信息
     * 
     * 
     * @param umUQuality
     * @throws ApiException
     */
    private void updateUQualityModel(UmUQuality umUQuality) throws ApiException {
        if (null == umUQuality) {
            return;
        }
        int num = 0;
        try {
            num = umUQualityMapper.updateByPrimaryKeySelective(umUQuality);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUQualityModel.ex", e);
        }
        // Exactly one row must change; 0 means the id matched nothing and raises .num.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUQualityModel.num");
        }
    }

    /**
     * 更新质保信息信息状态
     * 
     * 
     * @param uqualityId
     * @param dataState
     * @param oldDataState
     * @param expmap
     * @throws ApiException
     */
    private void updateStateUQualityModel(Integer uqualityId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // oldDataState is not checked and may go to the mapper as null.
        if (null == uqualityId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uqualityId", uqualityId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap entry with the same key
        // replaces uqualityId, dataState or oldDataState.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = umUQualityMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUQualityModel.ex", e);
        }
        // Unlike the other updates, any positive count passes; only 0 changed rows raises the
        // .null error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUQualityModel.null");
        }
    }

    /**
     * 更新质保信息信息状态
     * 
     * 
     * @param tenantCode
     * @param uqualityCode
     * @param dataState
     * @param oldDataState
     * @param expmap
     * @throws ApiException
     */
    private void updateStateUQualityModelByCode(String tenantCode, String uqualityCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        // The tenant code is not checked here; the public caller rejects a blank one before
        // reaching this.
        if (StringUtils.isBlank(uqualityCode) || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("uqualityCode", uqualityCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        // As in the by-id variant, expmap entries override the fixed keys on a clash.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = umUQualityMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUQualityModelByCode.ex", e);
        }
        // Zero rows, for example when the state no longer matches, raises the .null error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUQualityModelByCode.null");
        }
    }

    /**
     * When oldUmUQuality is given, it is changed in place and returned rather than copied. A copy
     * failure is logged and raises an ApiException.
     */
    private UmUQuality makeUQuality(UmUQualityDomain umUQualityDomain, UmUQuality oldUmUQuality) {
        if (null == umUQualityDomain) {
            return null;
        }
        UmUQuality umUQuality = null;
        if (null == oldUmUQuality) {
            umUQuality = new UmUQuality();
        } else {
            umUQuality = oldUmUQuality;
        }
        try {
            // Fills the new or stored model from the domain; the same call in
            // makeUmUQualityReDomain below takes the target first and the source second.
            BeanUtils.copyAllPropertys(umUQuality, umUQualityDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUQuality", e);
            throw new ApiException(SYS_CODE + ".makeUQuality.ex", e);
        }
        return umUQuality;
    }

    /**
     * Unlike makeUQuality, a copy failure here is only logged and yields null instead of an
     * exception.
     */
    private UmUQualityReDomain makeUmUQualityReDomain(UmUQuality umUQuality) {
        if (null == umUQuality) {
            return null;
        }
        UmUQualityReDomain umUQualityReDomain = new UmUQualityReDomain();
        try {
            BeanUtils.copyAllPropertys(umUQualityReDomain, umUQuality);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUmUQualityReDomain", e);
            return null;
        }
        return umUQualityReDomain;
    }

    /**
     * 检索质保信息标
     * 
     * 
     * @param parammap
     * @return
     */
    private List<UmUQuality> queryUQualityModelPage(Map<String, Object> parammap) {
        try {
            // The caller's map goes straight to the mapper, so filter and paging keys are whatever
            // the caller put in; a failure yields null.
            return umUQualityMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUQualityModel", e);
            return null;
        }
    }

    /**
     * 质保信息标计数
     * 
     * 
     * @param map
     * @return
     */
    private int countUQuality(Map<String, Object> map) {
        // Stays 0 when the count query throws, which is indistinguishable from no matches.
        int count = 0;
        try {
            count = umUQualityMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUQuality", e);
        }
        return count;
    }

    /**
     * 创建质保信息标
     * 
     * 
     * @param umUQualityDomain
     * @return
     */
    private UmUQuality createUmUQuality(UmUQualityDomain umUQualityDomain) {
        // Validation runs before the copy and defaults, so an input without a tenant code is
        // rejected before any code is generated; the error code names saveUQuality even when
        // reached from the batch save.
        String err = checkUQuality(umUQualityDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveUQuality.checkUQuality", err);
        }
        // Copy first, then defaults, so defaults see the domain's values and only fill what is
        // still empty.
        UmUQuality umUQuality = makeUQuality(umUQualityDomain, null);
        setUQualityDefault(umUQuality);
        return umUQuality;
    }

    @Override
    public String saveUQuality(UmUQualityDomain umUQualityDomain) throws ApiException {
        UmUQuality umUQuality = createUmUQuality(umUQualityDomain);
        saveUQualityModel(umUQuality);
        // Returns the supplied code or the one generated in setUQualityDefault.
        return umUQuality.getUqualityCode();
    }
    
    @Override
    public String saveUQualityBatch(List<UmUQualityDomain> umUQualityDomainList) throws ApiException {
        // A null or empty list returns null rather than a code.
        if (null == umUQualityDomainList || umUQualityDomainList.isEmpty()) {
            return null;
        }
        List<UmUQuality> umUQualityList = new ArrayList<>();
        String code = "";
        // Every item is checked and defaulted before any insert, so one invalid item throws and
        // nothing from the list is written by this call.
        for(UmUQualityDomain umUQualityDomain:umUQualityDomainList){
            UmUQuality umUQuality = createUmUQuality(umUQualityDomain);
            code = umUQuality.getUqualityCode();
            umUQualityList.add(umUQuality);
        }
        saveUQualityBatchModel(umUQualityList);
        // Only the last item's code comes back: for items coded A, B and C the result is C.
        return code;
    }

    @Override
    public void updateUQualityState(Integer uqualityId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == uqualityId) {
            return;
        }
        updateStateUQualityModel(uqualityId, dataState, oldDataState, map);
    }

    @Override
    public void updateUQualityStateByCode(String tenantCode, String uqualityCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank tenant or record code makes this a silent no-op.
        if (StringUtils.isBlank(uqualityCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        updateStateUQualityModelByCode(tenantCode, uqualityCode, dataState, oldDataState, map);
    }

    @Override
    public void updateUQuality(UmUQualityDomain umUQualityDomain) throws ApiException {
        // A null domain fails validation here, so getUqualityId below is never reached on null.
        String err = checkUQuality(umUQualityDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateUQuality.checkUQuality", err);
        }
        // A missing row and a failed read both give null and raise the .null error.
        UmUQuality oldUmUQuality = getUQualityModelById(umUQualityDomain.getUqualityId());
        if (null == oldUmUQuality) {
            throw new ApiException(SYS_CODE + ".updateUQuality.null", "数据为空");
        }
        // The domain is copied onto the stored row, so the update writes the merged object back.
        UmUQuality umUQuality = makeUQuality(umUQualityDomain, oldUmUQuality);
        setUQualityUpdataDefault(umUQuality);
        // When a quality type code is given, the type name is taken from the first row of the same
        // tenant whose qualityCode matches it. If nothing matches, the name copied from the domain stays as it
        // is.
        if(!org.springframework.util.StringUtils.isEmpty(umUQualityDomain.getQualityQtypeCode())){
            Map<String, Object> map = new HashMap<>();
            map.put("qualityCode", umUQualityDomain.getQualityQtypeCode());
            map.put("tenantCode", umUQualityDomain.getTenantCode());
            // This calls the mapper directly instead of queryUQualityModelPage, so a query
            // exception here propagates unwrapped rather than being logged to null.
            List<UmUQuality> query = umUQualityMapper.query(map);
            if(!ListUtil.isEmpty(query)){
                UmUQuality uQuality = query.get(0);
                umUQuality.setQualityQtypeName(uQuality.getQualityQtypeName());
            }
        }
        // The merged row must update exactly one row or .num is raised.
        updateUQualityModel(umUQuality);
    }

    @Override
    public UmUQuality getUQuality(Integer uqualityId) {
        if (null == uqualityId) {
            return null;
        }
        // Returns null both when no row has this id and when the read fails.
        return getUQualityModelById(uqualityId);
    }

    @Override
    public void deleteUQuality(Integer uqualityId) throws ApiException {
        if (null == uqualityId) {
            return;
        }
        // Raises ApiException unless exactly one row is deleted.
        deleteUQualityModel(uqualityId);
    }

    @Override
    public QueryResult<UmUQuality> queryUQualityPage(Map<String, Object> map) {
        // The same map feeds both the list and the count, so recordCount is the number of matching
        // rows; each failure falls back on its own, to a null list or a 0 count.
        List<UmUQuality> list = queryUQualityModelPage(map);
        QueryResult<UmUQuality> result = new QueryResult<UmUQuality>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countUQuality(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public UmUQuality getUQualityByCode(String tenantCode, String uqualityCode) throws ApiException {
        // Both codes are required; a blank one returns null, the same as not found.
        if (StringUtils.isBlank(uqualityCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("uqualityCode", uqualityCode);

        return getUQualityModelByCode(map);
    }

    @Override
    public void deleteUQualityByCode(String tenantCode, String uqualityCode) throws ApiException {
        if (StringUtils.isBlank(uqualityCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("uqualityCode", uqualityCode);

        // Raises ApiException unless exactly one row for this tenant and code is deleted.
        delUQualityModelByCode(map);
    }

}
