/*
 * Manages rule rows and the detail rows linked to them by rule code and tenant, and keeps a hash
 * of active rules in the distributed cache. Public methods check the domain object, copy it onto a
 * new or loaded entity, set default state and database time, then call a private wrapper around
 * the matching mapper. Wrappers that read log failures and return null or 0, while wrappers that
 * write throw ApiException. A rule state change to or from 1 patches one cache field, and
 * queryProtCruleCache rebuilds the whole hash from rules in data state 1, each stored as JSON with
 * its detail rows. savePeProtCruleInit clones the rules stored under tenant code "00000000" for a
 * new tenant and queues them, and savePeProtCruleByList inserts such a list and then rebuilds the
 * cache; the two mappers come through setters, which must run before any database method is used.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.dao.PeProtCruleInfoMapper;
import com.talvibex.laser.service.payengine.dao.PeProtCruleMapper;
import com.talvibex.laser.service.payengine.domain.PeProtCruleDomain;
import com.talvibex.laser.service.payengine.domain.PeProtCruleInfoDomain;
import com.talvibex.laser.service.payengine.domain.PeProtCruleInfoReDomain;
import com.talvibex.laser.service.payengine.domain.PeProtCruleReDomain;
import com.talvibex.laser.service.payengine.model.PeProtCrule;
import com.talvibex.laser.service.payengine.model.PeProtCruleInfo;
import com.talvibex.laser.service.payengine.model.VdFaccountInner;
import com.talvibex.laser.service.payengine.service.PeProtCruleService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class PeProtCruleServiceImpl extends BaseServiceImpl implements PeProtCruleService {
    public static final String SYS_CODE = "pe.PeProtCruleServiceImpl";

    /**
     * Mapper for the rule table; it also supplies the database clock read by getSysDate.
     */
    private PeProtCruleMapper peProtCruleMapper;

    /**
     * Mapper for the detail rows, which makeProtCruleReDomain fetches by protCruleCode and
     * tenantCode.
     */
    private PeProtCruleInfoMapper peProtCruleInfoMapper;

    public void setPeProtCruleMapper(PeProtCruleMapper peProtCruleMapper) {
        this.peProtCruleMapper = peProtCruleMapper;
    }

    public void setPeProtCruleInfoMapper(PeProtCruleInfoMapper peProtCruleInfoMapper) {
        this.peProtCruleInfoMapper = peProtCruleInfoMapper;
    }

    /**
     * Time comes from the database, not the JVM clock, so stamps follow the database server; when
     * the read fails the error is logged and null comes back, leaving the stamped dates null.
     */
    private Date getSysDate() {
        try {
            return this.peProtCruleMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain is rejected, with a non-blank message that callers turn into an
     * ApiException; any non-null input yields the empty string, which StringUtils.isNotBlank
     * treats as passing.
     */
    private String checkProtCrule(PeProtCruleDomain peProtCruleDomain) {
        String msg = "";
        if (null == peProtCruleDomain) {
            return "参数为空";
        }
        return msg;
    }


    /**
     * One database time read serves both gmtCreate (set only when the caller left it null) and
     * gmtModified, so a fresh row gets equal create and modify times; data state defaults to 0
     * when unset.
     */
    private void setProtCruleDefault(PeProtCrule peProtCrule) {
        if (null == peProtCrule) {
            return;
        }
        if (null == peProtCrule.getDataState()) {
            peProtCrule.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == peProtCrule.getGmtCreate()) {
            peProtCrule.setGmtCreate(date);
        }
        peProtCrule.setGmtModified(date);
    }

    /**
     * The mapper's highest code, or 0 when the query throws, so a failure looks the same as a
     * result of 0.
     */
    private int getProtCruleMaxCode() {
        int code = 0;
        try {
            return this.peProtCruleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.getProtCruleMaxCode", e);
            return code;
        }
    }

    /**
     * The update path refreshes only gmtModified; gmtCreate and data state stay as loaded.
     */
    private void setProtCruleUpdataDefault(PeProtCrule peProtCrule) {
        if (null == peProtCrule) {
            return;
        }
        peProtCrule.setGmtModified(getSysDate());
    }

    /**
     * A null entity, such as the null makeProtCrule returns after a failed copy, makes this a
     * silent no-op; mapper failures become ApiException with the cause attached.
     */
    private void saveProtCruleModel(PeProtCrule peProtCrule) throws ApiException {
        if (null == peProtCrule) {
            return;
        }
        try {
            this.peProtCruleMapper.insert(peProtCrule);
        } catch (Exception e) {
            throw new ApiException("pe.PeProtCruleServiceImpl.saveProtCruleModel.ex", e);
        }
    }


    /**
     * A missing row and a failed query both come back as null, so updateProtCrule reports either
     * case as missing data.
     */
    private PeProtCrule getProtCruleModelById(Integer protCruleId) {
        if (null == protCruleId) {
            return null;
        }
        try {
            return this.peProtCruleMapper.selectByPrimaryKey(protCruleId);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.getProtCruleModelById", e);
            return null;
        }
    }

    /**
     * The whole map goes to the mapper as query parameters; a null or empty map returns null
     * without a database call.
     */
    public PeProtCrule getProtCruleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.peProtCruleMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.getProtCruleModelByCode", e);
            return null;
        }
    }


    /**
     * Exactly one row must be deleted: 0 rows, or several when the map matches more than one,
     * throws the .num ApiException after the mapper has run.
     */
    public void delProtCruleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.peProtCruleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeProtCruleServiceImpl.delProtCruleModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PeProtCruleServiceImpl.delProtCruleModelByCode.num");
        }
    }


    /**
     * Same one-row rule as delProtCruleModelByCode, keyed by primary id; a null id returns without
     * touching the database.
     */
    private void deleteProtCruleModel(Integer protCruleId) throws ApiException {
        if (null == protCruleId) {
            return;
        }
        int i = 0;
        try {
            i = this.peProtCruleMapper.deleteByPrimaryKey(protCruleId);
        } catch (Exception e) {
            throw new ApiException("pe.PeProtCruleServiceImpl.deleteProtCruleModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PeProtCruleServiceImpl.deleteProtCruleModel.num");
        }
    }

    /**
     * The affected row count of the selective update is not checked, unlike the delete and state
     * methods.
     */
    private void updateProtCruleModel(PeProtCrule peProtCrule) throws ApiException {
        if (null == peProtCrule) {
            return;
        }
        try {
            this.peProtCruleMapper.updateByPrimaryKeySelective(peProtCrule);
        } catch (Exception e) {
            throw new ApiException("pe.PeProtCruleServiceImpl.updateProtCruleModel.ex", e);
        }
    }

    /**
     * Data state the cache treats as active: only rule state changes into or out of this value
     * touch the cache hash.
     */
    private Integer statDate = Integer.valueOf(1);

    /**
     * Name of the cache hash; the cache calls below spell the same text as a literal, so both must
     * change together.
     */
    public static final String CACHE_KEY_CRULE = "peProtCrule";

    /**
     * A null oldDataState is still put into the parameter map; how the mapper treats it decides
     * whether the old state is checked.
     */
    private void updateStateProtCruleModel(Integer protCruleId, Integer dataState, Integer oldDataState) throws ApiException {
        PeProtCrule peProtCrule;
        if (null == protCruleId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("protCruleId", protCruleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.peProtCruleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeProtCruleServiceImpl.updateStateProtCruleModel.ex", e);
        }
        // Zero affected rows counts as failure, so a state change that matches no row is reported
        // instead of ignored.
        if (i <= 0) {
            throw new ApiException("pe.PeProtCruleServiceImpl.updateStateProtCruleModel.null");
        }

        // Entering the active state refreshes the cache entry, leaving it removes the entry
        if (statDate.equals(dataState) || statDate.equals(oldDataState)) {
            // The row is read again after the update so the cache gets its stored fields. Example:
            // 0 to 1 writes the field, 1 to 0 removes it, and 0 to 2 skips both the cache and this
            // read.
            peProtCrule = getProtCruleModelById(protCruleId);
            if (null == peProtCrule) {
                throw new ApiException("pe.PeProtCruleServiceImpl.updateStateProtCruleModel.peProtCrule", "null");
            }
            if (statDate.equals(dataState)) {
                updateCache(peProtCrule);
            } else {
                delCache(peProtCrule);
            }
        }
    }

    /**
     * The domain's properties are copied onto the target, a loaded entity for updates or a fresh
     * one for inserts; a copy failure is logged and returns null, which the later steps skip.
     */
    private PeProtCrule makeProtCrule(PeProtCruleDomain peProtCruleDomain, PeProtCrule peProtCrule) {
        if (null == peProtCruleDomain) {
            return null;
        }
        if (null == peProtCrule) {
            peProtCrule = new PeProtCrule();
        }
        try {
            BeanUtils.copyAllPropertys(peProtCrule, peProtCruleDomain);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.makeProtCrule", e);
            return null;
        }
        return peProtCrule;
    }

    /**
     * The filter map goes straight to the mapper; a thrown query returns null rather than an empty
     * list, which queryProtCruleCache uses to keep the current cache.
     */
    private List<PeProtCrule> queryProtCruleModelPage(Map<String, Object> parammap) {
        try {
            return this.peProtCruleMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.queryProtCruleModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count and an empty result look the same to
     * queryProtCrulePage.
     */
    private int countProtCrule(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.peProtCruleMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.countProtCrule", e);
        }

        return i;
    }

    /**
     * Same null-only check as checkProtCrule, for detail rows.
     */
    private String checkProtCruleInfo(PeProtCruleInfoDomain peProtCruleInfoDomain) {
        String msg = "";
        if (null == peProtCruleInfoDomain) {
            return "参数为空";
        }
        return msg;
    }


    /**
     * Unlike setProtCruleDefault, gmtCreate and gmtModified each take their own database time read
     * here, so the two values come from two queries and may differ.
     */
    private void setProtCruleInfoDefault(PeProtCruleInfo peProtCruleInfo) {
        if (null == peProtCruleInfo) {
            return;
        }
        if (null == peProtCruleInfo.getDataState()) {
            peProtCruleInfo.setDataState(Integer.valueOf(0));
        }
        if (null == peProtCruleInfo.getGmtCreate()) {
            peProtCruleInfo.setGmtCreate(getSysDate());
        }
        peProtCruleInfo.setGmtModified(getSysDate());
    }

    /**
     * Returns 0 when the detail mapper throws.
     */
    private int getProtCruleInfoMaxCode() {
        int code = 0;
        try {
            return this.peProtCruleInfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.getProtCruleInfoMaxCode", e);
            return code;
        }
    }

    private void setProtCruleInfoUpdataDefault(PeProtCruleInfo peProtCruleInfo) {
        if (null == peProtCruleInfo) {
            return;
        }
        peProtCruleInfo.setGmtModified(getSysDate());
    }

    /**
     * Null input, including a failed makeProtCruleInfo copy, is skipped silently; mapper errors
     * surface as ApiException.
     */
    private void saveProtCruleInfoModel(PeProtCruleInfo peProtCruleInfo) throws ApiException {
        if (null == peProtCruleInfo) {
            return;
        }
        try {
            this.peProtCruleInfoMapper.insert(peProtCruleInfo);
        } catch (Exception e) {
            throw new ApiException("pe.PeProtCruleServiceImpl.saveProtCruleInfoModel.ex", e);
        }
    }


    /**
     * A missing detail row and a failed query both return null.
     */
    private PeProtCruleInfo getProtCruleInfoModelById(Integer protCruleInfoId) {
        if (null == protCruleInfoId) {
            return null;
        }
        try {
            return this.peProtCruleInfoMapper.selectByPrimaryKey(protCruleInfoId);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.getProtCruleInfoModelById", e);
            return null;
        }
    }

    public PeProtCruleInfo getProtCruleInfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.peProtCruleInfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.getProtCruleInfoModelByCode", e);
            return null;
        }
    }


    /**
     * Throws unless the map's criteria delete exactly one detail row.
     */
    public void delProtCruleInfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.peProtCruleInfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeProtCruleServiceImpl.delProtCruleInfoModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PeProtCruleServiceImpl.delProtCruleInfoModelByCode.num");
        }
    }


    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    private void deleteProtCruleInfoModel(Integer protCruleInfoId) throws ApiException {
        if (null == protCruleInfoId) {
            return;
        }

        int i = 0;
        try {
            i = this.peProtCruleInfoMapper.deleteByPrimaryKey(protCruleInfoId);
        } catch (Exception e) {
            throw new ApiException("pe.PeProtCruleServiceImpl.deleteProtCruleInfoModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pe.PeProtCruleServiceImpl.deleteProtCruleInfoModel.num");
        }
    }

    /**
     * The row count of the selective update is not checked.
     */
    private void updateProtCruleInfoModel(PeProtCruleInfo peProtCruleInfo) throws ApiException {
        if (null == peProtCruleInfo) {
            return;
        }
        try {
            this.peProtCruleInfoMapper.updateByPrimaryKeySelective(peProtCruleInfo);
        } catch (Exception e) {
            throw new ApiException("pe.PeProtCruleServiceImpl.updateProtCruleInfoModel.ex", e);
        }
    }

    /**
     * Detail state changes leave the cache alone; in this class cached detail rows change only
     * when their owning rule is written to the cache again.
     */
    private void updateStateProtCruleInfoModel(Integer protCruleInfoId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == protCruleInfoId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("protCruleInfoId", protCruleInfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.peProtCruleInfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeProtCruleServiceImpl.updateStateProtCruleInfoModel.ex", e);
        }
        // Zero affected rows throws, as in the rule state update.
        if (i <= 0) {
            throw new ApiException("pe.PeProtCruleServiceImpl.updateStateProtCruleInfoModel.null");
        }
    }

    /**
     * Same copy-onto-target merge as makeProtCrule, for detail rows.
     */
    private PeProtCruleInfo makeProtCruleInfo(PeProtCruleInfoDomain peProtCruleInfoDomain, PeProtCruleInfo peProtCruleInfo) {
        if (null == peProtCruleInfoDomain) {
            return null;
        }
        if (null == peProtCruleInfo) {
            peProtCruleInfo = new PeProtCruleInfo();
        }
        try {
            BeanUtils.copyAllPropertys(peProtCruleInfo, peProtCruleInfoDomain);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.makeProtCruleInfo", e);
            return null;
        }
        return peProtCruleInfo;
    }

    /**
     * Returns null on failure; makeProtCruleReDomain and savePeProtCruleInit call it with their
     * own filter maps.
     */
    private List<PeProtCruleInfo> queryProtCruleInfoModelPage(Map<String, Object> parammap) {
        try {
            return this.peProtCruleInfoMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.queryProtCruleInfoModel", e);
            return null;
        }
    }

    private int countProtCruleInfo(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.peProtCruleInfoMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.countProtCruleInfo", e);
        }

        return i;
    }

    /**
     * Order matters: check, build the entity, set defaults, then insert. If the copy fails, the
     * null entity passes through the last two steps and nothing is saved.
     */
    public void saveProtCrule(PeProtCruleDomain peProtCruleDomain)
            throws ApiException {
        String checkProtCrule = checkProtCrule(peProtCruleDomain);
        if (StringUtils.isNotBlank(checkProtCrule)) {
            throw new ApiException("pe.PeProtCruleServiceImpl.saveProtCrule.checkProtCrule", checkProtCrule);
        }
        PeProtCrule peProtCrule = makeProtCrule(peProtCruleDomain, null);
        setProtCruleDefault(peProtCrule);
        saveProtCruleModel(peProtCrule);
    }


    /**
     * Delegates with no extra checks; cache handling lives in updateStateProtCruleModel.
     */
    public void updateProtCruleState(Integer protCruleId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProtCruleModel(protCruleId, dataState, oldDataState);
    }

    /**
     * The domain is merged onto the row loaded by id, so fields the copy leaves untouched keep
     * their stored values; a missing row throws before any write.
     */
    public void updateProtCrule(PeProtCruleDomain peProtCruleDomain) throws ApiException {
        String checkProtCrule = checkProtCrule(peProtCruleDomain);
        if (StringUtils.isNotBlank(checkProtCrule)) {
            throw new ApiException("pe.PeProtCruleServiceImpl.updateProtCrule.checkProtCrule", checkProtCrule);
        }
        PeProtCrule oldPeProtCrule = getProtCruleModelById(peProtCruleDomain.getProtCruleId());
        if (null == oldPeProtCrule) {
            throw new ApiException("pe.PeProtCruleServiceImpl.updateProtCrule.null", "数据为空");
        }
        PeProtCrule peProtCrule = makeProtCrule(peProtCruleDomain, oldPeProtCrule);
        setProtCruleUpdataDefault(peProtCrule);
        updateProtCruleModel(peProtCrule);
    }

    public PeProtCrule getProtCrule(Integer protCruleId) {
        return getProtCruleModelById(protCruleId);
    }

    /**
     * Removes only the rule row; its cache field stays until the next queryProtCruleCache rebuild,
     * which loads from the table.
     */
    public void deleteProtCrule(Integer protCruleId) throws ApiException {
        deleteProtCruleModel(protCruleId);
    }

    /**
     * List and count run separately with the same map; a failed list query gives a null list while
     * the count is still set, and PageTools receives only the record count here.
     */
    public QueryResult<PeProtCrule> queryProtCrulePage(Map<String, Object> map) {
        List<PeProtCrule> list = queryProtCruleModelPage(map);
        QueryResult<PeProtCrule> queryResult = new QueryResult<PeProtCrule>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProtCrule(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Same check, build, default and insert sequence as saveProtCrule, for a detail row.
     */
    public void saveProtCruleInfo(PeProtCruleInfoDomain peProtCruleInfoDomain)
            throws ApiException {
        String checkProtCruleInfo = checkProtCruleInfo(peProtCruleInfoDomain);
        if (StringUtils.isNotBlank(checkProtCruleInfo)) {
            throw new ApiException("pe.PeProtCruleServiceImpl.saveProtCruleInfo.checkProtCruleInfo", checkProtCruleInfo);
        }
        PeProtCruleInfo peProtCruleInfo = makeProtCruleInfo(peProtCruleInfoDomain, null);
        setProtCruleInfoDefault(peProtCruleInfo);
        saveProtCruleInfoModel(peProtCruleInfo);
    }


    public void updateProtCruleInfoState(Integer protCruleInfoId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProtCruleInfoModel(protCruleInfoId, dataState, oldDataState);
    }

    /**
     * The stored detail row is loaded by id and the domain merged onto it before the update; a
     * missing row throws.
     */
    public void updateProtCruleInfo(PeProtCruleInfoDomain peProtCruleInfoDomain) throws ApiException {
        String checkProtCruleInfo = checkProtCruleInfo(peProtCruleInfoDomain);
        if (StringUtils.isNotBlank(checkProtCruleInfo)) {
            throw new ApiException("pe.PeProtCruleServiceImpl.updateProtCruleInfo.checkProtCruleInfo", checkProtCruleInfo);
        }
        PeProtCruleInfo oldPeProtCruleInfo = getProtCruleInfoModelById(peProtCruleInfoDomain.getProtCruleInfoId());
        if (null == oldPeProtCruleInfo) {
            throw new ApiException("pe.PeProtCruleServiceImpl.updateProtCruleInfo.null", "数据为空");
        }
        PeProtCruleInfo peProtCruleInfo = makeProtCruleInfo(peProtCruleInfoDomain, oldPeProtCruleInfo);
        setProtCruleInfoUpdataDefault(peProtCruleInfo);
        updateProtCruleInfoModel(peProtCruleInfo);
    }

    public PeProtCruleInfo getProtCruleInfo(Integer protCruleInfoId) {
        return getProtCruleInfoModelById(protCruleInfoId);
    }

    public void deleteProtCruleInfo(Integer protCruleInfoId) throws ApiException {
        deleteProtCruleInfoModel(protCruleInfoId);
    }

    /**
     * Paged detail query built the same way as queryProtCrulePage.
     */
    public QueryResult<PeProtCruleInfo> queryProtCruleInfoPage(Map<String, Object> map) {
        List<PeProtCruleInfo> list = queryProtCruleInfoModelPage(map);
        QueryResult<PeProtCruleInfo> queryResult = new QueryResult<PeProtCruleInfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProtCruleInfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }


    /**
     * Full cache rebuild: rules in data state 1 are loaded, each one's JSON is built with its
     * detail rows, and all fields are written to the hash in one setMap call.
     */
    @Override
    public void queryProtCruleCache() {

        this.info("pe.PeProtCruleServiceImpl.queryProtCruleCache.start", "=======调度start=======");

        Map<String, Object> params = new HashMap<>();
        // The 1L filter selects the same active value that statDate marks for single-rule cache
        // updates.
        params.put("dataStates", 1L);
        List<PeProtCrule> cruleList = queryProtCruleModelPage(params);

        // The whole cache entry is removed before the empty check, so a reload that finds no
        // active rules leaves no cached rules at all. A failed query comes back as null and keeps
        // the current cache.
        if (null == cruleList) {
            this.info("pe.PeProtCruleServiceImpl.queryProtCruleCache.null", "=======调度end=======");
            return;
        }
        DisUtil.delVer("peProtCrule");

        if (CollectionUtils.isEmpty(cruleList)) {
            this.info("pe.PeProtCruleServiceImpl.queryProtCruleCache.null", "=======调度end=======");
            return;
        }
        // Rules with equal key fields collide in this map, and the later one in the query result
        // wins.
        Map<String, String> mmap = new HashMap<>();
        String key = "";
        for (PeProtCrule peProtCrule : cruleList) {
            // The cache form is built before getCacheKey, so the stored JSON holds the etc type as
            // read, while the key shows "*" when that type is blank.
            PeProtCruleReDomain peProtCruleReDomain = makeProtCruleReDomain(peProtCrule);
            key = getCacheKey(peProtCrule);
            mmap.put(key, JsonUtil.buildNormalBinder().toJson(peProtCruleReDomain));
        }
        DisUtil.setMap("peProtCrule", mmap);

        this.info("pe.PeProtCruleServiceImpl.queryProtCruleCache.end", "=======调度end=======");
    }

    // Key: tenant-paypd-payType-clear-clearreq-etcType, a blank etcType becomes "*"
    private String getCacheKey(PeProtCrule peProtCrule) {
        if (null == peProtCrule) {
            return null;
        }
        String key = "";
        key += peProtCrule.getTenantCode();
        // The "*" is written into the passed rule itself, so callers see the changed etc type
        // afterwards.
        if (StringUtils.isBlank(peProtCrule.getProtEtcType())) {
            peProtCrule.setProtEtcType("*");
        }
        // Example: tenant T1, paypd P, payType 2, clear C, clearreq R and a blank etc type give
        // T1-P-2-C-R-*; a null part prints as the text null.
        key = key + "-" + peProtCrule.getDicPaypdCode() + "-" + peProtCrule.getDicPayType() + "-" + peProtCrule.getDicClearCode() + "-" + peProtCrule.getDicClearreqCode() + "-" + peProtCrule.getProtEtcType();
        return key;
    }

    /**
     * The whole hash is read, one field replaced and the whole hash written back. getCacheKey runs
     * before makeProtCruleReDomain here, so a blank etc type is already "*" in the cached JSON.
     */
    private void updateCache(PeProtCrule peProtCrule) {
        if (null == peProtCrule) {
            return;
        }
        String key = getCacheKey(peProtCrule);

        Map<String, String> mmap = DisUtil.getMapAll("peProtCrule");
        mmap.put(key, JsonUtil.buildNormalBinder().toJson(makeProtCruleReDomain(peProtCrule)));

        DisUtil.setMap("peProtCrule", mmap);
    }

    /**
     * Removes the field for the rule's current key fields, with the same full read and write of
     * the hash as updateCache.
     */
    private void delCache(PeProtCrule peProtCrule) {
        if (null == peProtCrule) {
            return;
        }
        String key = getCacheKey(peProtCrule);

        Map<String, String> mmap = DisUtil.getMapAll("peProtCrule");
        mmap.remove(key);

        DisUtil.setMap("peProtCrule", mmap);
    }

    /**
     * The rule's detail rows are fetched by rule code and tenant, sorted by PROT_CRULE_INFO_CODE
     * ascending, so each call costs one detail query; a failed copy returns null, and callers pass
     * that null to toJson.
     */
    private PeProtCruleReDomain makeProtCruleReDomain(PeProtCrule peProtCrule) {
        if (null == peProtCrule) {
            return null;
        }
        PeProtCruleReDomain peProtCruleReDomain = new PeProtCruleReDomain();
        try {
            BeanUtils.copyAllPropertys(peProtCruleReDomain, peProtCrule);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.makeProtCruleReDomain.e", e);
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("protCruleCode", peProtCrule.getProtCruleCode());
        params.put("tenantCode", peProtCrule.getTenantCode());
        params.put("order", true);
        params.put("orderStr", "PROT_CRULE_INFO_CODE asc");
        List<PeProtCruleInfo> infoList = queryProtCruleInfoModelPage(params);

        peProtCruleReDomain.setInfoReDomainList(makeProtCruleInfoReDomainList(infoList));
        return peProtCruleReDomain;
    }

    /**
     * Returns null rather than an empty list when a rule has no detail rows or the detail query
     * failed, so the domain's list then stays null; an element is null where its single copy
     * failed.
     */
    private List<PeProtCruleInfoReDomain> makeProtCruleInfoReDomainList(List<PeProtCruleInfo> infoList) {
        if (null == infoList || infoList.isEmpty()) {
            return null;
        }
        List<PeProtCruleInfoReDomain> infoReDomainList = new ArrayList<>();
        for (PeProtCruleInfo peProtCruleInfo : infoList) {
            infoReDomainList.add(makeProtCruleInfoReDomain(peProtCruleInfo));
        }
        return infoReDomainList;
    }

    private PeProtCruleInfoReDomain makeProtCruleInfoReDomain(PeProtCruleInfo peProtCruleInfo) {
        if (null == peProtCruleInfo) {
            return null;
        }
        PeProtCruleInfoReDomain peProtCruleInfoReDomain = new PeProtCruleInfoReDomain();
        try {
            BeanUtils.copyAllPropertys(peProtCruleInfoReDomain, peProtCruleInfo);
        } catch (Exception e) {
            this.logger.error("pe.PeProtCruleServiceImpl.makeProtCruleInfoReDomain.e", e);
            return null;
        }
        return peProtCruleInfoReDomain;
    }



    /**
     * Clones the rules and detail rows stored under tenant code "00000000" for tenantCode. The
     * internal service vd.faccountInner.queryFaccountInnerPage is asked first for the tenant's
     * inner accounts, and each account type is mapped to its inner number, the last one winning on
     * a duplicate type.
     */
    public void savePeProtCruleInit(String tenantCode) {
        Map<String,Object> pmap=new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("tenantCode", new Object[]{tenantCode})));
        Map<String,String> inner=new HashMap<>();
        String s = internalInvoke("vd.faccountInner.queryFaccountInnerPage", pmap);
        SupQueryResult<VdFaccountInner> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
        // The page's list is serialized and parsed again with VdFaccountInner as the target, so
        // the loop gets typed elements from the untyped first parse.
        List<VdFaccountInner> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), VdFaccountInner.class);
        if(list.size() >0){
            for(VdFaccountInner v : list){
                inner.put(v.getFaccountType(),v.getFaccountInnerNo());
            }
        }
        List<PeProtCruleInfo> infolist=this.queryProtCruleInfoModelPage(getQueryParamMap("tenantCode",new Object[]{"00000000"}));
        List<PeProtCrule> crulelist=this.queryProtCruleModelPage(getQueryParamMap("tenantCode",new Object[]{"00000000"}));
        // Detail rows grouped by rule code, so each cloned rule below can take its own list.
        Map<String,List<PeProtCruleInfo>> map=new HashMap<>();
        // Each template detail row needs a non-null rule type, since equals is called on it.
        for(PeProtCruleInfo ci : infolist){
            List<PeProtCruleInfo> info=map.get(ci.getProtCruleCode());
            if(null==info){
                info=new ArrayList<PeProtCruleInfo>();
            }
            // Rebuild the id type with this tenant's inner account number for the account type after the last "-"
            if(ci.getProtCruleType().equals("SYSID")){
                // Example: "09-2132132-01" gives ss "01" and becomes "09-" plus the inner number
                // mapped to "01" plus "-01"; a type with no mapped account puts the text null in
                // the middle, and a value with no hyphen keeps the whole string as ss.
                String ss=ci.getProtCruleIdType();
                ss=ss.substring(ss.lastIndexOf("-")+1,ss.length());
                ci.setProtCruleIdType("09-"+inner.get(ss)+"-"+ss);
            }
            ci.setTenantCode(tenantCode);
            // Ids are cleared so the copies do not carry the template rows' ids; the template
            // objects are changed in place and reused as the copies.
            ci.setProtCruleInfoId(null);
            info.add(ci);
            map.put(ci.getProtCruleCode(),info);
        }
        for(PeProtCrule c : crulelist){
            c.setTenantCode(tenantCode);
            c.setProtCruleId(null);
            // A rule whose code has no detail rows gets null here, which savePeProtCruleByList
            // skips.
            c.setPeProtCruleInfo(map.get(c.getProtCruleCode()));
        }
        // Nothing is written to the database in this method; the cloned list is only handed to the
        // shared queue service.
        getCflowCruleService().putQueue(crulelist);
    }
    /**
     * Each rule is inserted and then its detail rows, and the cache is rebuilt once at the end; an
     * insert failure throws ApiException out of the loop, so the cache reload is skipped.
     */
    @Override
    public void savePeProtCruleByList(List<PeProtCrule> list) {
        for(PeProtCrule c : list){
            saveProtCruleModel(c);
            if (null == c.getPeProtCruleInfo()) {
                continue;
            }
            for (PeProtCruleInfo info : c.getPeProtCruleInfo()){
                saveProtCruleInfoModel(info);
            }
        }
        queryProtCruleCache();

    }



    /**
     * Shared by every instance of this class; getCflowCruleService creates it lazily under the
     * lock.
     */
    private static CflowCruleService cflowCruleService;
    private static Object lock = new Object();
    /**
     * On first use the queue service is created around the Spring bean named peProtCruleService,
     * not around this instance, and one CflowCrulePollThread is added to it; later calls return
     * the same object, and the lock makes concurrent first calls create it once.
     */
    public CflowCruleService getCflowCruleService() {
        synchronized (lock) {
            if (null == cflowCruleService) {
                PeProtCruleService service = (PeProtCruleService) SpringApplicationContextUtil.getBean("peProtCruleService");
                cflowCruleService = new CflowCruleService(service);
                cflowCruleService.addPollPool(new CflowCrulePollThread(cflowCruleService));
            }
            return cflowCruleService;
        }
    }
    /**
     * Prints the text after the last hyphen of a sample value, the same substring rule the SYSID
     * branch of savePeProtCruleInit uses; here it prints 01.
     */
    public static void main(String[] args) {
        String s="09-2132132-01";
        System.out.println(s.substring(s.lastIndexOf("-")+1,s.length()));

    }
}
