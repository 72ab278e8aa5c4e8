/*
 * Implements create, read, update, state-change, delete and paged-query operations for
 * ClsClaimspro records, turning ClsClaimsproDomain input into the ClsClaimspro model and handing
 * all persistence to ClsClaimsproMapper. Public methods check their arguments and then call
 * private helpers that each wrap a single mapper call. Write helpers turn mapper exceptions and
 * unexpected row counts into ApiException codes prefixed with SYS_CODE. Read helpers instead log
 * the error and return null or 0. The mapper must be injected through its setter before any method
 * runs, and a record can be addressed either by numeric id or by tenant code plus ClaimsCode.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsClaimsproMapper;
import com.talvibex.laser.service.cls.domain.ClsClaimsproDomain;
import com.talvibex.laser.service.cls.domain.ClsClaimsproReDomain;
import com.talvibex.laser.service.cls.model.ClsClaimspro;
import com.talvibex.laser.service.cls.service.ClsClaimsproService;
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

public class ClsClaimsproServiceImpl extends BaseServiceImpl implements ClsClaimsproService {
	/**
	 * Prefix for every ApiException code and log key raised here, suffixed with the method name
	 * and a reason such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "cls.ClsClaimsproServiceImpl";
    /**
     * Set only through the setter below; every method dereferences it, so calls made before
     * injection fail.
     */
    private ClsClaimsproMapper clsClaimsproMapper;
    public void setClsClaimsproMapper(ClsClaimsproMapper clsClaimsproMapper) {
        this.clsClaimsproMapper = clsClaimsproMapper;
    }
    /**
     * Returns null rather than throwing when the mapper call fails, so timestamps derived from it
     * can end up null.
     */
    private Date getSysDate() {
        try {
            return this.clsClaimsproMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * An empty string means valid. Otherwise the messages are concatenated, each ending in ';',
     * and callers treat any non-blank result as failure. A null domain short-circuits with its own
     * message, so callers never dereference it afterwards.
     */
    private String checkclaimspro(ClsClaimsproDomain clsClaimsproDomain) {
        String err = "";
        if (null == clsClaimsproDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(clsClaimsproDomain.getTenantCode())){
            err += "TenantCode为空;";
        }
        return err;
    }
    private void setclaimsproDefault(ClsClaimspro clsClaimspro) {
        if (null == clsClaimspro) {
            return;
        }
        if (null == clsClaimspro.getDataState()) {
            clsClaimspro.setDataState(0);
        }
        // The date is fetched once so that a new record gets identical gmtCreate and gmtModified
        // values; if the lookup fails, both may be null.
        Date sysDate = this.getSysDate();
        if (null == clsClaimspro.getGmtCreate()) {
            clsClaimspro.setGmtCreate(sysDate);
        }
        clsClaimspro.setGmtModified(sysDate);

        // A blank ClaimsCode is replaced by one from the inherited getNo, keyed by this entity
        // name and the record's tenant, so saveclaimspro can always return a code.
        if (StringUtils.isBlank(clsClaimspro.getClaimsCode())) {
            clsClaimspro.setClaimsCode(getNo(null, "ClsClaimspro", "clsClaimspro", clsClaimspro.getTenantCode()));
        }

    }

    /**
     * A failure returns 0, the same value as a legitimate zero result, so callers cannot tell the
     * two apart.
     */
    private int getclaimsproMaxCode() {
        try {
            return clsClaimsproMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getclaimsproMaxCode", e);
            return 0;
        }
    }

    /**
     * Used on update, so only the modification time is refreshed; dataState and gmtCreate keep
     * whatever the loaded row and domain supplied.
     */
    private void setclaimsproUpdataDefault(ClsClaimspro clsClaimspro) {
        if (null == clsClaimspro) {
            return;
        }
        clsClaimspro.setGmtModified(this.getSysDate());
    }

    private void saveclaimsproModel(ClsClaimspro clsClaimspro) throws ApiException {
        if (null == clsClaimspro) {
            return;
        }
        try {
            clsClaimsproMapper.insert(clsClaimspro);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveclaimsproModel.ex", e);
        }
    }

    /**
     * The whole list goes to insertBatch in one call, so a failure reports a single ApiException
     * for the batch.
     */
    private void saveclaimsproBatchModel(List<ClsClaimspro> clsClaimsproList) throws ApiException {
        if (null == clsClaimsproList || clsClaimsproList.isEmpty()) {
            return;
        }
        try {
            clsClaimsproMapper.insertBatch(clsClaimsproList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveclaimsproBatchModel.ex", e);
        }
    }

    private ClsClaimspro getclaimsproModelById(Integer ClaimsproId) {
        if (null == ClaimsproId) {
            return null;
        }
        try {
            return clsClaimsproMapper.selectByPrimaryKey(ClaimsproId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getclaimsproModelById", e);
            return null;
        }
    }

    /**
     * The map must carry the tenantCode and ClaimsCode keys expected by getByCode; lookup errors
     * are logged and surface as null, the same as not found.
     */
    private ClsClaimspro getclaimsproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return clsClaimsproMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getclaimsproModelByCode", e);
            return null;
        }
    }

    private void delclaimsproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = clsClaimsproMapper.delByCode(map);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".delclaimsproModelByCode.ex", re);
        }
        // Exactly one row must be removed: 0 (no match) and 2 or more both raise the .num code.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delclaimsproModelByCode.num");
        }
    }

    private void deleteclaimsproModel(Integer ClaimsproId) throws ApiException {
        if (null == ClaimsproId) {
            return;
        }
        int count = 0;
        try {
            count = clsClaimsproMapper.deleteByPrimaryKey(ClaimsproId);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".deleteclaimsproModel.ex", re);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteclaimsproModel.num");
        }
    }

    private void updateclaimsproModel(ClsClaimspro clsClaimspro) throws ApiException {
        if (null == clsClaimspro) {
            return;
        }
        int count = 0;
        try {
            count = clsClaimsproMapper.updateByPrimaryKey(clsClaimspro);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".updateclaimsproModel.ex", re);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateclaimsproModel.num");
        }
    }

    /**
     * Builds the parameter map for updateStateByPrimaryKey. The oldDataState key lets the
     * statement see the state expected before the change. A null id or null dataState makes this a
     * silent no-op.
     */
    private void updateStateclaimsproModel(Integer ClaimsproId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ClaimsproId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("ClaimsproId", ClaimsproId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // Caller entries are merged last, so they can overwrite the built keys. For example, a map
        // holding dataState=2 replaces the dataState argument.
        if (null != map && !map.isEmpty()) {
            paramap.putAll(map);
        }
        int count = 0;
        try {
            count = clsClaimsproMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".updateStateclaimsproModel.ex", re);
        }
        // Unlike delete and update, more than one affected row is accepted here; only zero rows is
        // an error.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateclaimsproModel.null");
        }
    }

    /**
     * Same contract as the id-based variant, but rows are matched by tenantCode and ClaimsCode.
     * tenantCode is not checked here; the public caller ensures it is non-blank.
     */
    private void updateStateclaimsproModelByCode(String tenantCode, String ClaimsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ClaimsCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("ClaimsCode", ClaimsCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramap.putAll(map);
        }
        int count = 0;
        try {
            count = clsClaimsproMapper.updateStateByCode(paramap);
        } catch (Exception re) {
            throw new ApiException(SYS_CODE + ".updateStateclaimsproModelByCode.ex", re);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateclaimsproModelByCode.null");
        }
    }

    /**
     * When an existing model is passed, it is filled in place and returned, so the object loaded
     * for update is itself modified. A copy failure is logged and reported as null, which callers
     * turn into an ApiException.
     */
    private ClsClaimspro makeclaimspro(ClsClaimsproDomain clsClaimsproDomain, ClsClaimspro clsClaimspro) {
        if (null == clsClaimsproDomain) {
            return null;
        }
        if (null == clsClaimspro) {
            clsClaimspro = new ClsClaimspro();
        }

        try {
            BeanUtils.copyAllPropertys(clsClaimspro, clsClaimsproDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeclaimspro", e);
            return null;
        }
        return clsClaimspro;
    }

    /**
     * Builds the return-domain form of a model through the same BeanUtils copy; null input or a
     * copy failure yields null.
     */
    private ClsClaimsproReDomain makeClsClaimsproReDomain(ClsClaimspro clsClaimspro) {
        if (null == clsClaimspro) {
            return null;
        }
        ClsClaimsproReDomain clsClaimsproReDomain = new ClsClaimsproReDomain();
        try {
            BeanUtils.copyAllPropertys(clsClaimsproReDomain, clsClaimspro);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeClsClaimsproReDomain", e);
            return null;
        }
        return clsClaimsproReDomain;
    }

    /**
     * Errors yield null, so queryclaimsproPage may return a null list alongside a count.
     */
    private List<ClsClaimspro> queryclaimsproModelPage(Map<String, Object> map) {
        try {
            return clsClaimsproMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryclaimsproModel", e);
            return null;
        }
    }

    /**
     * Errors leave the count at 0 rather than propagating.
     */
    private int countclaimspro(Map<String, Object> map) {
        int count = 0;
        try {
            count = clsClaimsproMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countclaimspro", e);
        }
        return count;
    }

    /**
     * Validation runs first, then defaults. If makeclaimspro returns null, an ApiException is
     * thrown.
     */
    private ClsClaimspro createClsClaimspro(ClsClaimsproDomain clsClaimsproDomain) {
        String checkclaimspro = checkclaimspro(clsClaimsproDomain);
        if (StringUtils.isNotBlank(checkclaimspro)) {
            throw new ApiException(SYS_CODE + ".saveclaimspro.checkclaimspro", checkclaimspro);
        }
        ClsClaimspro clsClaimspro = makeclaimspro(clsClaimsproDomain, null);
        if (null == clsClaimspro) {
            throw new ApiException(SYS_CODE + ".saveclaimspro.makeclaimspro");
        }
        this.setclaimsproDefault(clsClaimspro);
        return clsClaimspro;
    }

    @Override
    public String saveclaimspro(ClsClaimsproDomain clsClaimsproDomain) throws ApiException {
        // Returns the stored ClaimsCode, either the caller's or the one generated by
        // setclaimsproDefault.
        ClsClaimspro clsClaimspro = createClsClaimspro(clsClaimsproDomain);
        this.saveclaimsproModel(clsClaimspro);
        return clsClaimspro.getClaimsCode();
    }

    @Override
    public String saveclaimsproBatch(List<ClsClaimsproDomain> clsClaimsproDomainList) throws ApiException {
        String result = null;
        // Every domain is validated and converted before anything is inserted, so one invalid
        // entry throws and none of the list is saved. A null or empty list returns null.
        if (null != clsClaimsproDomainList && !clsClaimsproDomainList.isEmpty()) {
            List<ClsClaimspro> clsClaimsproList = new ArrayList<ClsClaimspro>();
            for (ClsClaimsproDomain clsClaimsproDomain : clsClaimsproDomainList) {
                ClsClaimspro clsClaimspro = createClsClaimspro(clsClaimsproDomain);
                // Overwritten on each pass, so only the last code is returned; domains with codes
                // A, B and C return "C".
                result = clsClaimspro.getClaimsCode();
                clsClaimsproList.add(clsClaimspro);
            }
            this.saveclaimsproBatchModel(clsClaimsproList);
        }
        return result;
    }

    @Override
    public void updateclaimsproState(Integer ClaimsproId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ClaimsproId) {
            return;
        }
        // A null dataState passes this check but is silently ignored by the helper.
        this.updateStateclaimsproModel(ClaimsproId, dataState, oldDataState, map);
    }

    @Override
    public void updateclaimsproStateByCode(String tenantCode, String ClaimsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank tenant or code makes this a no-op rather than an error.
        if (StringUtils.isBlank(ClaimsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateclaimsproModelByCode(tenantCode, ClaimsCode, dataState, oldDataState, map);
    }

    @Override
    public void updateclaimspro(ClsClaimsproDomain clsClaimsproDomain) throws ApiException {
        // A null domain fails validation here, so the getClaimsproId call below never sees null.
        String checkclaimspro = checkclaimspro(clsClaimsproDomain);
        if (StringUtils.isNotBlank(checkclaimspro)) {
            throw new ApiException(SYS_CODE + ".updateclaimspro.checkclaimspro", checkclaimspro);
        }
        // A null id, a missing row and a lookup error all end in the .null exception below.
        ClsClaimspro oldClsClaimspro = this.getclaimsproModelById(clsClaimsproDomain.getClaimsproId());
        if (null == oldClsClaimspro) {
            throw new ApiException(SYS_CODE + ".updateclaimspro.null", "数据为空");
        }
        // Domain values are copied onto the loaded row, and that row is written back with
        // updateByPrimaryKey, which must report exactly one changed row.
        ClsClaimspro clsClaimspro = makeclaimspro(clsClaimsproDomain, oldClsClaimspro);
        if (null == clsClaimspro) {
            throw new ApiException(SYS_CODE + ".updateclaimspro.makeclaimspro");
        }
        this.setclaimsproUpdataDefault(clsClaimspro);
        this.updateclaimsproModel(clsClaimspro);
    }

    @Override
    public ClsClaimspro getclaimspro(Integer ClaimsproId) {
        if (null == ClaimsproId) {
            return null;
        }
        return getclaimsproModelById(ClaimsproId);
    }

    @Override
    public void deleteclaimspro(Integer ClaimsproId) throws ApiException {
        if (null == ClaimsproId) {
            return;
        }
        // Throws .num unless exactly one row is deleted.
        this.deleteclaimsproModel(ClaimsproId);
    }

    @Override
    public QueryResult<ClsClaimspro> queryclaimsproPage(Map<String, Object> map) {
        // The same map filters both the list and the count, so the count reflects all matching
        // rows, not just the page returned. The two queries run as separate mapper calls.
        List<ClsClaimspro> list = queryclaimsproModelPage(map);
        QueryResult<ClsClaimspro> result = new QueryResult<ClsClaimspro>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; no other paging fields are filled here.
        pageTools.setRecordCount(countclaimspro(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public ClsClaimspro getclaimsproByCode(String tenantCode, String ClaimsCode) throws ApiException {
        // Both tenantCode and ClaimsCode are required; if either is blank, null is returned
        // without a query.
        if (StringUtils.isBlank(ClaimsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ClaimsCode", ClaimsCode);
        return this.getclaimsproModelByCode(map);
    }

    @Override
    public void deleteclaimsproByCode(String tenantCode, String ClaimsCode) throws ApiException {
        if (StringUtils.isBlank(ClaimsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Both parts of the key are passed so that the delete is limited to the given tenant, and
        // exactly one row must match.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ClaimsCode", ClaimsCode);
        this.delclaimsproModelByCode(map);
    }

}
