/*
 * Manages account type rows through a mapper and keeps three cache maps in step with the stored
 * data. Public methods validate input, build a model from the domain object, fill default dates
 * and state, then call a private method that wraps one mapper call. That method turns a write
 * failure into an ApiException and a read failure into a logged null or 0. The save, update, state
 * change, delete and batch save paths then call queryFaccountTypeCache, which reloads rows and
 * rewrites the cache. saveDefInitialization copies the default tenant's rows to a new tenant and
 * hands them to a shared queue service that is built on first use.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountTypeMapper;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountTypeDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountType;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountTypeService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class VdFaccountTypeServiceImpl extends BaseServiceImpl implements VdFaccountTypeService {

    /**
     * Prefix for the error codes and log tags raised in this class, so a failure can be traced to
     * the method that raised it.
     */
    public static final String SYS_CODE = "vd.VdFaccountTypeServiceImpl";

    /**
     * Set through the setter below. All data access in the class goes through it, so it must be
     * injected before any other call.
     */
    private VdFaccountTypeMapper vdFaccountTypeMapper;

    public void setVdFaccountTypeMapper(VdFaccountTypeMapper vdFaccountTypeMapper) {
        this.vdFaccountTypeMapper = vdFaccountTypeMapper;
    }

    /**
     * Reads the current time from the database, so stored dates follow the database clock. On
     * failure it logs and returns null, and that null then goes into the date fields.
     */
    private Date getSysDate() {
        try {
            return vdFaccountTypeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null argument is rejected. Any non-null domain yields the empty string, which callers
     * accept because they test it with isNotBlank.
     */
    private String checkFaccountType(VdFaccountTypeDomain vdFaccountTypeDomain) {
        String msg = "";
        if (null == vdFaccountTypeDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Fills defaults for a new row: dataState 0 and gmtCreate only when they are unset, and
     * gmtModified always. getSysDate is called once per date, so the two dates come from separate
     * database reads.
     */
    private void setFaccountTypeDefault(VdFaccountType vdFaccountType) {
        if (null == vdFaccountType) {
            return;
        }
        if (null == vdFaccountType.getDataState()) {
            vdFaccountType.setDataState(0);
        }
        if (null == vdFaccountType.getGmtCreate()) {
            vdFaccountType.setGmtCreate(getSysDate());
        }
        vdFaccountType.setGmtModified(getSysDate());
    }

    private int getMaxCode() {
        int code = 0;
        try {
            return vdFaccountTypeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }
    }

    /**
     * An update only refreshes gmtModified. The creation date and state stay as they were copied.
     */
    private void setFaccountTypeUpdataDefault(VdFaccountType vdFaccountType) {
        if (null == vdFaccountType) {
            return;
        }
        vdFaccountType.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. Any mapper failure becomes an ApiException with the
     * cause attached.
     */
    private void saveFaccountTypeModel(VdFaccountType vdFaccountType) throws ApiException {
        if (null == vdFaccountType) {
            return;
        }
        try {
            vdFaccountTypeMapper.insert(vdFaccountType);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFaccountTypeModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a failed query, so callers cannot tell these
     * cases apart.
     */
    private VdFaccountType getFaccountTypeModelById(Integer faccountTypeId) {
        if (null == faccountTypeId) {
            return null;
        }
        try {
            return vdFaccountTypeMapper.selectByPrimaryKey(faccountTypeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFaccountTypeModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying, so getByCode never runs without criteria.
     */
    public VdFaccountType getFaccountTypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return vdFaccountTypeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFaccountTypeModelByCode", e);
            return null;
        }
    }

    /**
     * The cache is rebuilt right after the mapper call and before the count check. The rebuild
     * therefore runs even when a count other than 1 makes the method throw.
     */
    public void delFaccountTypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = vdFaccountTypeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFaccountTypeModelByCode.ex", e);
        }
        queryFaccountTypeCache();
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delFaccountTypeModelByCode.num");
        }
    }

    /**
     * A delete by id must hit exactly one row. Zero rows, or more than one, throw the .num error.
     */
    private void deleteFaccountTypeModel(Integer faccountTypeId) throws ApiException {
        if (null == faccountTypeId) {
            return;
        }
        int i = 0;
        try {
            i = vdFaccountTypeMapper.deleteByPrimaryKey(faccountTypeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFaccountTypeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteFaccountTypeModel.num");
        }
    }

    /**
     * Writes the merged model by primary key. The returned row count is not checked here.
     */
    private void updateFaccountTypeModel(VdFaccountType vdFaccountType) throws ApiException {
        if (null == vdFaccountType) {
            return;
        }
        try {
            vdFaccountTypeMapper.updateByPrimaryKeySelective(vdFaccountType);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFaccountTypeModel.ex", e);
        }
    }

    /**
     * A missing id or target state returns without any change. oldDataState is put into the map as
     * given, even when it is null. If zero rows change, the .null error is thrown.
     */
    private void updateStateFaccountTypeModel(Integer faccountTypeId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == faccountTypeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("faccountTypeId", faccountTypeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = vdFaccountTypeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFaccountTypeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFaccountTypeModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the target and creates a new model when the target is
     * null. A copy failure is only logged, so the result may be partly filled. On update the
     * target is the loaded row, so fields the copy does not set keep their stored values.
     */
    private VdFaccountType makeFaccountType(VdFaccountTypeDomain vdFaccountTypeDomain, VdFaccountType vdFaccountType) {
        if (null == vdFaccountTypeDomain) {
            return null;
        }
        if (null == vdFaccountType) {
            vdFaccountType = new VdFaccountType();
        }
        try {
            BeanUtils.copyAllPropertys(vdFaccountType, vdFaccountTypeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFaccountType", e);
        }
        return vdFaccountType;
    }

    /**
     * Returns null, not an empty list, when the query fails. queryFaccountTypeCache and
     * saveDefInitialization both check for that case.
     */
    private List<VdFaccountType> queryFaccountTypeModelPage(Map<String, Object> parammap) {
        try {
            return vdFaccountTypeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFaccountTypeModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countFaccountType(Map<String, Object> map) {
        int i = 0;
        try {
            i = vdFaccountTypeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFaccountType", e);
        }
        return i;
    }

    /**
     * Runs validation, copies into a fresh model, fills defaults, inserts, then rebuilds the
     * cache. A failed insert throws before the rebuild.
     */
    @Override
    public void saveFaccountType(VdFaccountTypeDomain vdFaccountTypeDomain) throws ApiException {
        String msg = checkFaccountType(vdFaccountTypeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveFaccountType.checkFaccountType", msg);
        }
        VdFaccountType vdFaccountType = makeFaccountType(vdFaccountTypeDomain, null);
        setFaccountTypeDefault(vdFaccountType);
        saveFaccountTypeModel(vdFaccountType);
        queryFaccountTypeCache();
    }

    @Override
    public void updateFaccountTypeState(Integer faccountTypeId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFaccountTypeModel(faccountTypeId, dataState, oldDataState);
        queryFaccountTypeCache();
    }

    @Override
    public void updateFaccountType(VdFaccountTypeDomain vdFaccountTypeDomain) throws ApiException {
        String msg = checkFaccountType(vdFaccountTypeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateFaccountType.checkFaccountType", msg);
        }
        // A null domain was rejected above, so getFaccountTypeId is only reached with a non-null
        // domain. A missing stored row throws the .null error instead of leading to an insert.
        VdFaccountType oldVdFaccountType = getFaccountTypeModelById(vdFaccountTypeDomain.getFaccountTypeId());
        if (null == oldVdFaccountType) {
            throw new ApiException(SYS_CODE + ".updateFaccountType.null", "数据为空");
        }
        VdFaccountType vdFaccountType = makeFaccountType(vdFaccountTypeDomain, oldVdFaccountType);
        setFaccountTypeUpdataDefault(vdFaccountType);
        updateFaccountTypeModel(vdFaccountType);
        queryFaccountTypeCache();
    }

    @Override
    public VdFaccountType getFaccountType(Integer faccountTypeId) {
        return getFaccountTypeModelById(faccountTypeId);
    }

    @Override
    public void deleteFaccountType(Integer faccountTypeId) throws ApiException {
        deleteFaccountTypeModel(faccountTypeId);
        queryFaccountTypeCache();
    }

    /**
     * The list and the count use the same map but run separately. If the query fails the list is
     * null while the count may still be set, and a failed count is 0.
     */
    @Override
    public QueryResult<VdFaccountType> queryFaccountTypePage(Map<String, Object> map) {
        List<VdFaccountType> vdFaccountTypeList = queryFaccountTypeModelPage(map);
        QueryResult<VdFaccountType> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFaccountType(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(vdFaccountTypeList);
        return queryResult;
    }

    /**
     * Cache keys for the three maps that queryFaccountTypeCache builds.
     */
    public static final String FACCOUNTTYPE_SERVICEID = "FaccountType_serviceid";
    public static final String FACCOUNTTYPE_APICODE = "FaccountType_apicode";
    public static final String FACCOUNTTYPE_TAPICODE = "FaccountType_tapicode";

    @Override
    public void queryFaccountTypeCache() {
        info("vd.VdFaccountTypeServiceImpl.queryFaccountTypeCache.start", "=======FaccountType调度start=======");
        Map<String, Object> params = new HashMap<>();
        // Only rows matching dataStates 1 are loaded into the cache.
        params.put("dataStates", 1L);
        List<VdFaccountType> typeList = queryFaccountTypeModelPage(params);

        // A null result from a failed query and an empty result both remove all three cache
        // entries, so old mappings do not outlive the rows.
        if (CollectionUtils.isEmpty(typeList)) {
            DisUtil.delVer(FACCOUNTTYPE_SERVICEID);
            DisUtil.delVer(FACCOUNTTYPE_APICODE);
            DisUtil.delVer(FACCOUNTTYPE_TAPICODE);
            info("vd.VdFaccountTypeServiceImpl.queryAppmanageLoadCache.null", "=======FaccountType调度end=======");
            return;
        }
        Map<String, String> mmap = new HashMap<String, String>();
        Map<String, String> apimmap = new HashMap<String, String>();
        Map<String, String> tapimmap = new HashMap<String, String>();

        // Each key joins a code or a service id to the tenant code with a dash. For example, a row
        // with code A1 in tenant T9 maps A1-T9 to its service id, and its service id S5 maps S5-T9
        // to its api codes. When two rows share a key, the later row in the list wins.
        for (VdFaccountType vdFaccountType : typeList) {
            mmap.put(vdFaccountType.getFaccountTypeCode() + "-" + vdFaccountType.getTenantCode(), vdFaccountType.getFaccountTypeServiceid());
            apimmap.put(vdFaccountType.getFaccountTypeServiceid() + "-" + vdFaccountType.getTenantCode(), vdFaccountType.getFaccountTypeApicode());
            tapimmap.put(vdFaccountType.getFaccountTypeServiceid() + "-" + vdFaccountType.getTenantCode(), vdFaccountType.getFaccountTypeTapicode());
        }
        DisUtil.setMap(FACCOUNTTYPE_SERVICEID, mmap);

        DisUtil.setMap(FACCOUNTTYPE_APICODE, apimmap);

        DisUtil.setMap(FACCOUNTTYPE_TAPICODE, tapimmap);
        info("vd.VdFaccountTypeServiceImpl.queryAppmanageLoadCache.end", "=======FaccountType调度end=======");
    }

    @Override
    public void saveDefInitialization(String tenantCode) {
        // A blank tenant code is rejected before any query runs.
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException(SYS_CODE + ".saveDefInitialization.tenantCode", "param is null");
        }
        // Copies every active row of tenant "00000000" to the given tenant. Clearing the id lets
        // the insert assign a new key. A failed query returns null here, and the method then
        // raises an ApiException.
        List<VdFaccountType> list = queryFaccountTypeModelPage(getQueryParamMap("tenantCode,dataStates", new Object[]{"00000000", 1L}));
        if (null == list) {
            throw new ApiException(SYS_CODE + ".saveDefInitialization.query", "query failed");
        }
        for (VdFaccountType v : list) {
            v.setFaccountTypeId(null);
            v.setTenantCode(tenantCode);
        }
        // Rows are not inserted here. They are handed to putQueue of the shared service returned
        // by getfaccountTypeService.
        getfaccountTypeService().putQueue(list);
    }

    /**
     * Inserts each row in order with no defaults filled in. A failed insert throws, stops the loop
     * and skips the cache rebuild, and rows inserted earlier in the loop are not undone here. A
     * null list throws NullPointerException.
     */
    @Override
    public void saveTypeByList(List<VdFaccountType> list) {
        for (VdFaccountType v : list) {
            saveFaccountTypeModel(v);
        }
        queryFaccountTypeCache();
    }

    @Override
    public VdFaccountType getFaccountTypeByTiileCode(String faccountTitileCode, String tenantCode) {
        // Looks up one row by title code and tenant through getByCode. A failed lookup returns
        // null.
        return getFaccountTypeModelByCode(getQueryMapParam("faccountTitileCode,tenantCode", new Object[]{faccountTitileCode, tenantCode}));
    }

    /**
     * Both fields are static, so every instance of this class shares the lock and the service.
     */
    private static Object lock=new Object();
    private static FaccountTypeService faccountTypeService;

    /**
     * Builds the service on first use while holding the lock, so concurrent callers get one
     * instance with one poll thread registered. It wraps the vdFaccountTypeService bean from the
     * Spring context, so that context must be ready at the first call.
     */
    private FaccountTypeService getfaccountTypeService() {
        synchronized (lock) {
            if (null == faccountTypeService) {
                faccountTypeService=new FaccountTypeService((VdFaccountTypeService)SpringApplicationContextUtil.getBean("vdFaccountTypeService"));
                faccountTypeService.addPollPool(new FaccountTypePollThread(faccountTypeService));
            }
            return faccountTypeService;
        }
    }
}
