/*
 * Stores, changes, removes and looks up gift user redeem records for a tenant through an injected
 * mapper. Each public method checks its arguments and hands off to a private helper that wraps one
 * mapper call. Writes turn a domain object into a model: the input is checked, its properties are
 * copied onto a new or stored model, then timestamps and a generated code are filled in before the
 * insert or update. Write helpers turn mapper exceptions and unexpected affected-row counts into
 * ApiException, while read helpers log the error and return null or zero. Timestamps that the
 * service fills in come from the mapper's selectSysDate rather than the JVM clock.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftUserRedeemMapper;
import com.talvibex.laser.service.gt.domain.GtGiftUserRedeemDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserRedeemReDomain;
import com.talvibex.laser.service.gt.model.GtGiftUserRedeem;
import com.talvibex.laser.service.gt.service.GtGiftUserRedeemService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the inherited logger and getNo; the mapper is the only collaborator held here.
 */
public class GtGiftUserRedeemServiceImpl extends BaseServiceImpl implements GtGiftUserRedeemService {
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix: .ex for a mapper exception, .num or .null for a wrong row count.
	 */
	private static final String SYS_CODE = "gt.GIFT.GtGiftUserRedeemServiceImpl";

    /**
     * Injected through the setter below; no constructor sets it, and every database call in this
     * class goes through it.
     */
    private GtGiftUserRedeemMapper gtGiftUserRedeemMapper;
    public void setGtGiftUserRedeemMapper(GtGiftUserRedeemMapper gtGiftUserRedeemMapper) {
        this.gtGiftUserRedeemMapper = gtGiftUserRedeemMapper;
    }
    /**
     * Reads the current time from the database; on failure it logs and returns null, so the
     * default-setting methods then store null timestamps.
     */
    private Date getSysDate(){
        try{
            return gtGiftUserRedeemMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the collected messages, each
     * ending in a semicolon. A null domain returns a single message at once. Callers treat any
     * non-blank result as failure.
     */
    private String checkGiftUserRedeem(GtGiftUserRedeemDomain gtGiftUserRedeemDomain) {
        String str = "";
        if (null == gtGiftUserRedeemDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(gtGiftUserRedeemDomain.getTenantCode())) {
        	str += "TenantCode为空;";
        }
        return str;

    }

    /**
     * Fills the fields a new row needs: dataState defaults to 0, a caller-supplied gmtCreate is
     * kept, gmtModified is always overwritten, and a blank code is replaced by one from getNo
     * keyed on the tenant code.
     */
    private void setGiftUserRedeemDefault(GtGiftUserRedeem gtGiftUserRedeem) {
        if (null == gtGiftUserRedeem) {
            return;
        }
        if (null == gtGiftUserRedeem.getDataState()) {
        	gtGiftUserRedeem.setDataState(0);
        }
        // One date is read and reused, so when both are filled here a new row's gmtCreate and
        // gmtModified are equal.
        Date sysDate = this.getSysDate();
        if (null == gtGiftUserRedeem.getGmtCreate()) {
        	gtGiftUserRedeem.setGmtCreate(sysDate);
        }
        gtGiftUserRedeem.setGmtModified(sysDate);
        if (StringUtils.isBlank(gtGiftUserRedeem.getGiftUserRedeemCode())) {
        	gtGiftUserRedeem.setGiftUserRedeemCode(getNo(null, "GtGiftUserRedeem", "gtGiftUserRedeem", gtGiftUserRedeem.getTenantCode()));
        }
    }

    /**
     * Touches only gmtModified, leaving creation time, state and code as they came from the stored
     * row and the domain.
     */
    private void setGiftUserRedeemUpdataDefault(GtGiftUserRedeem gtGiftUserRedeem) {
        if (null == gtGiftUserRedeem) {
            return;
        }
        gtGiftUserRedeem.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; any mapper exception is rethrown as ApiException, so callers see a
     * single error type.
     */
    private void saveGiftUserRedeemModel(GtGiftUserRedeem gtGiftUserRedeem) throws ApiException {
        if (null == gtGiftUserRedeem) {
            return;
        }
        try {
        	gtGiftUserRedeemMapper.insert(gtGiftUserRedeem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftUserRedeemModel.ex", e);
        }
    }

    /**
     * Skips the mapper for a null or empty list, then inserts all models with one insertBatch
     * call.
     */
    private void saveGiftUserRedeemBatchModel(List<GtGiftUserRedeem> gtGiftUserRedeemList) throws ApiException {
        if (null == gtGiftUserRedeemList || gtGiftUserRedeemList.isEmpty()) {
            return;
        }
        try {
        	gtGiftUserRedeemMapper.insertBatch(gtGiftUserRedeemList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftUserRedeemBatchModel.ex", e);
        }
    }

    /**
     * Read failures are logged and turned into null, so callers cannot tell a database error from
     * a missing row.
     */
    private GtGiftUserRedeem getGiftUserRedeemModelById(Integer giftUserRedeemId) {
        if (null == giftUserRedeemId) {
            return null;
        }
        try {
            return gtGiftUserRedeemMapper.selectByPrimaryKey(giftUserRedeemId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftUserRedeemModelById", e);
            return null;
        }
    }

    /**
     * Like the lookup by id, an error and a missing row both come back as null.
     */
    private GtGiftUserRedeem getGiftUserRedeemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return gtGiftUserRedeemMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftUserRedeemModelByCode", e);
            return null;
        }

    }

    /**
     * Exactly one row must be deleted; zero or several raise ApiException with the .num suffix.
     */
    private void delGiftUserRedeemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int ret = 0;
        try {
            ret = gtGiftUserRedeemMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGiftUserRedeemModelByCode.ex", e);
        }
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".delGiftUserRedeemModelByCode.num");
        }
    }

    /**
     * A null id returns without a database call; otherwise deleteByPrimaryKey must report exactly
     * one row.
     */
    private void deleteGiftUserRedeemModel(Integer giftUserRedeemId) throws ApiException {
        if (null == giftUserRedeemId) {
            return;
        }
        int ret = 0;
        try {
            ret = gtGiftUserRedeemMapper.deleteByPrimaryKey(giftUserRedeemId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGiftUserRedeemModel.ex", e);
        }
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".deleteGiftUserRedeemModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one row; an id with no stored row gives 0 and an
     * ApiException with .num.
     */
    private void updateGiftUserRedeemModel(GtGiftUserRedeem gtGiftUserRedeem) throws ApiException {
        if (null == gtGiftUserRedeem) {
            return;
        }
        int ret = 0;
        try {
            ret = gtGiftUserRedeemMapper.updateByPrimaryKey(gtGiftUserRedeem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGiftUserRedeemModel.ex", e);
        }
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".updateGiftUserRedeemModel.num");
        }
    }

    /**
     * Builds the map for updateStateByPrimaryKey, passing the previous state under oldDataState. A
     * null id or null target state returns without touching the database. Unlike the key-based
     * update and delete, any positive row count is accepted; only zero or less raises
     * ApiException.
     */
    private void updateStateGiftUserRedeemModel(Integer giftUserRedeemId, Integer dataState, Integer oldDateState, Map<String, Object> paramExt) throws ApiException {
        if (null == giftUserRedeemId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("giftUserRedeemId", giftUserRedeemId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);

        // Merged last, so a key in paramExt such as dataState replaces the value put above.
        if (null != paramExt && !paramExt.isEmpty()) {
            map.putAll(paramExt);
        }

        int ret = 0;
        try {
            ret = gtGiftUserRedeemMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftUserRedeemModel.ex", e);
        }
        if (ret <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftUserRedeemModel.null");
        }
    }

    /**
     * Same flow as the id-based state change, but matched on tenantCode and giftUserRedeemCode;
     * tenantCode is not checked here because the public caller rejects a blank one first.
     */
    private void updateStateGiftUserRedeemModelByCode(String tenantCode, String giftUserRedeemCode, Integer dataState, Integer oldDateState, Map<String, Object> paramExt) throws ApiException {
        if (StringUtils.isBlank(giftUserRedeemCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserRedeemCode", giftUserRedeemCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);

        if (null != paramExt && !paramExt.isEmpty()) {
            map.putAll(paramExt);
        }

        int ret = 0;
        try {
            ret = gtGiftUserRedeemMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftUserRedeemModelByCode.ex", e);
        }
        if (ret <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftUserRedeemModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model. When updating, the stored row is passed in, so the
     * copy lands on top of the existing values. If the copy throws, an ApiException is raised.
     */
    private GtGiftUserRedeem makeGiftUserRedeem(GtGiftUserRedeemDomain gtGiftUserRedeemDomain, GtGiftUserRedeem gtGiftUserRedeem) {
        // A null domain yields null; createGtGiftUserRedeem never gets here with null, because the
        // check rejects a null domain first.
        if (null == gtGiftUserRedeemDomain) {
            return null;
        }
        // With no stored row a fresh model is built, which is the insert path.
        if (null == gtGiftUserRedeem) {
        	gtGiftUserRedeem = new GtGiftUserRedeem();
        }
        try {
            BeanUtils.copyAllPropertys(gtGiftUserRedeem, gtGiftUserRedeemDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGiftUserRedeem", e);
            throw new ApiException(SYS_CODE + ".makeGiftUserRedeem.ex", e);
        }
        return gtGiftUserRedeem;
    }

    /**
     * 返回domain
     */
    private GtGiftUserRedeemReDomain makeGtGiftUserRedeemReDomain(GtGiftUserRedeem gtGiftUserRedeem) {
        if (null == gtGiftUserRedeem) {
            return null;
        }
        GtGiftUserRedeemReDomain reDomain = new GtGiftUserRedeemReDomain();
        // Unlike makeGiftUserRedeem, a copy failure here is logged and gives null instead of
        // throwing.
        try {
            BeanUtils.copyAllPropertys(reDomain, gtGiftUserRedeem);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGtGiftUserRedeemReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Any mapper exception gives null rather than an empty list, and queryGiftUserRedeemPage
     * passes that null on as the page's list.
     */
    private List<GtGiftUserRedeem> queryGiftUserRedeemModelPage(Map<String, Object> map) {
        try {
            return gtGiftUserRedeemMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGiftUserRedeemModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, the same value as an empty result.
     */
    private int countGiftUserRedeem(Map<String, Object> map) {
        int count = 0;
        try {
            count = gtGiftUserRedeemMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGiftUserRedeem", e);
        }
        return count;
    }

    /**
     * Validates, converts and fills in defaults. If the property copy fails, an ApiException is
     * thrown and nothing is inserted.
     */
    private GtGiftUserRedeem createGtGiftUserRedeem(GtGiftUserRedeemDomain gtGiftUserRedeemDomain) {
        // For example, a domain with a blank tenantCode gets a one-message check string, so the
        // ApiException carries that message and no model is built.
        String checkStr = this.checkGiftUserRedeem(gtGiftUserRedeemDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveGiftUserRedeem.checkGiftUserRedeem", checkStr);
        }
        GtGiftUserRedeem gtGiftUserRedeem = makeGiftUserRedeem(gtGiftUserRedeemDomain, null);
        this.setGiftUserRedeemDefault(gtGiftUserRedeem);
        return gtGiftUserRedeem;
    }

    @Override
    public String saveGiftUserRedeem(GtGiftUserRedeemDomain gtGiftUserRedeemDomain) throws ApiException {
        // Returns the code set by setGiftUserRedeemDefault when the domain had none, otherwise the
        // domain's own code.
        GtGiftUserRedeem gtGiftUserRedeem = this.createGtGiftUserRedeem(gtGiftUserRedeemDomain);
        this.saveGiftUserRedeemModel(gtGiftUserRedeem);
        return gtGiftUserRedeem.getGiftUserRedeemCode();
    }

    @Override
    public String saveGiftUserRedeemBatch(List<GtGiftUserRedeemDomain> gtGiftUserRedeemDomainList) throws ApiException {
        if (null == gtGiftUserRedeemDomainList || gtGiftUserRedeemDomainList.isEmpty()) {
            return null;
        }
        List<GtGiftUserRedeem> gtGiftUserRedeemList = new ArrayList<GtGiftUserRedeem>();
        String code = "";
        // Every domain is checked and converted before any insert, so one invalid element throws
        // and none of the list is stored. code keeps only the last element's code: three domains
        // return the third one's code.
        for (GtGiftUserRedeemDomain gtGiftUserRedeemDomain : gtGiftUserRedeemDomainList) {
            GtGiftUserRedeem gtGiftUserRedeem = this.createGtGiftUserRedeem(gtGiftUserRedeemDomain);
            code = gtGiftUserRedeem.getGiftUserRedeemCode();
            gtGiftUserRedeemList.add(gtGiftUserRedeem);
        }
        this.saveGiftUserRedeemBatchModel(gtGiftUserRedeemList);
        return code;
    }

    @Override
    public void updateGiftUserRedeemState(Integer giftUserRedeemId, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        // A null id returns quietly; a null dataState is ignored one level down as well.
        if (null == giftUserRedeemId) {
            return;
        }
        this.updateStateGiftUserRedeemModel(giftUserRedeemId, dataState, oldDataState, paramExt);
    }

    @Override
    public void updateGiftUserRedeemStateByCode(String tenantCode, String giftUserRedeemCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
        // Both tenant and code must be non-blank, otherwise nothing happens.
        if (StringUtils.isBlank(giftUserRedeemCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateGiftUserRedeemModelByCode(tenantCode, giftUserRedeemCode, dataState, oldDataState, paramExt);
    }

    @Override
    public void updateGiftUserRedeem(GtGiftUserRedeemDomain gtGiftUserRedeemDomain) throws ApiException {
        // The check runs first, which also rejects a null domain before getGiftUserRedeemId is
        // called on it.
        String checkStr = this.checkGiftUserRedeem(gtGiftUserRedeemDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateGiftUserRedeem.checkGiftUserRedeem", checkStr);
        }
        // The stored row becomes the copy target, so the domain's properties are copied onto it; a
        // null result, from a missing row or a failed lookup, raises ApiException with .null.
        GtGiftUserRedeem oldGtGiftUserRedeem = this.getGiftUserRedeemModelById(gtGiftUserRedeemDomain.getGiftUserRedeemId());
        if (null == oldGtGiftUserRedeem) {
            throw new ApiException(SYS_CODE + ".updateGiftUserRedeem.null", "数据为空");
        }
        GtGiftUserRedeem gtGiftUserRedeem = this.makeGiftUserRedeem(gtGiftUserRedeemDomain, oldGtGiftUserRedeem);
        this.setGiftUserRedeemUpdataDefault(gtGiftUserRedeem);
        this.updateGiftUserRedeemModel(gtGiftUserRedeem);
    }

    @Override
    public GtGiftUserRedeem getGiftUserRedeem(Integer giftUserRedeemId) {
        if (null == giftUserRedeemId) {
            return null;
        }
        return getGiftUserRedeemModelById(giftUserRedeemId);
    }

    @Override
    public void deleteGiftUserRedeem(Integer giftUserRedeemId) throws ApiException {
        if (null == giftUserRedeemId) {
            return;
        }
        this.deleteGiftUserRedeemModel(giftUserRedeemId);
    }

    @Override
    public QueryResult<GtGiftUserRedeem> queryGiftUserRedeemPage(Map<String, Object> map) {
        // The same map is passed to both query and count. Only the record count is set on the
        // PageTools, and a failed query leaves the list null.
        List<GtGiftUserRedeem> list = queryGiftUserRedeemModelPage(map);
        QueryResult<GtGiftUserRedeem> result = new QueryResult<GtGiftUserRedeem>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGiftUserRedeem(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public GtGiftUserRedeem getGiftUserRedeemByCode(String tenantCode, String giftUserRedeemCode) throws ApiException {
        // The lookup is scoped by tenant: both values go into the map that getByCode receives.
        if (StringUtils.isBlank(giftUserRedeemCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserRedeemCode", giftUserRedeemCode);
        return getGiftUserRedeemModelByCode(map);
    }

    @Override
    public void deleteGiftUserRedeemByCode(String tenantCode, String giftUserRedeemCode) throws ApiException {
        // Deletion needs exactly one row matching tenant and code, otherwise ApiException is
        // raised.
        if (StringUtils.isBlank(giftUserRedeemCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserRedeemCode", giftUserRedeemCode);
        delGiftUserRedeemModelByCode(map);
    }

}
