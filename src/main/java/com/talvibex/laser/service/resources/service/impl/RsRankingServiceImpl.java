/*
 * Manages ranking records. Each public method validates its input, turns an RsRankingDomain into
 * an RsRanking model and persists it through RsRankingMapper. Child SKU ranking entries are handed
 * to RsSkuRankingService. Read helpers log failures and return null or 0, while write helpers
 * throw ApiException, and the single-row update and deletes fail unless exactly one row is
 * affected. The mapper comes from a setter and the SKU service is autowired, and both must be
 * present before any call. Save and update copy the ranking's code, name and tenant onto each
 * child SKU domain before batch-saving the children.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsRankingMapper;
import com.talvibex.laser.service.resources.domain.RsRankingDomain;
import com.talvibex.laser.service.resources.domain.RsRankingReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuRankingDomain;
import com.talvibex.laser.service.resources.model.RsRanking;
import com.talvibex.laser.service.resources.service.RsRankingService;
import com.talvibex.laser.service.resources.service.RsSkuRankingService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class RsRankingServiceImpl extends BaseServiceImpl implements RsRankingService {
    /**
     * Prefix for log messages and ApiException codes; each helper appends its own method name plus
     * a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "rs.RsRankingServiceImpl";

    /**
     * Supplied through setRsRankingMapper rather than autowiring; every helper dereferences it
     * without a null check.
     */
    private RsRankingMapper rsRankingMapper;

    @Autowired
    private RsSkuRankingService rsSkuRankingService;

    public void setRsRankingMapper(RsRankingMapper rsRankingMapper) {
        this.rsRankingMapper = rsRankingMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; a failure is logged and
     * yields null, so timestamps filled from it can be null.
     */
    private Date getSysDate() {
        try {
            return rsRankingMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise semicolon-terminated messages, so callers test
     * the result with isNotBlank; a null domain yields a fixed message.
     */
    private String checkRanking(RsRankingDomain rsRankingDomain) {
        if (null == rsRankingDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if (StringUtils.isBlank(rsRankingDomain.getTenantCode())) {
            errorInfo = errorInfo + "TenantCode为空;";
        }
        return errorInfo;
    }

    private void setRankingDefault(RsRanking rsRanking) {
        if (null == rsRanking) {
            return;
        }
        // Fills the state only when the caller left it unset, so an explicit state survives the
        // insert.
        if (null == rsRanking.getDataState()) {
            rsRanking.setDataState(0);
        }
        // One date is fetched and reused, so a new record gets identical create and modified
        // times.
        Date sysDate = getSysDate();
        if (null == rsRanking.getGmtCreate()) {
            rsRanking.setGmtCreate(sysDate);
        }
        rsRanking.setGmtModified(sysDate);

        // The code is generated through the inherited getNo, scoped by tenant, only when blank;
        // saveRanking returns it and SKU children are stamped with it.
        if (StringUtils.isBlank(rsRanking.getRankingCode()))
            rsRanking.setRankingCode(getNo(null, "RsRanking", "rsRanking", rsRanking.getTenantCode()));
    }

    private int getRankingMaxCode() {
        int maxCode = 0;
        try {
            return rsRankingMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRankingMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Used on update: only the modified time is refreshed, and gmtCreate is kept from the row
     * loaded by id.
     */
    private void setRankingUpdataDefault(RsRanking rsRanking) {
        if (null == rsRanking) {
            return;
        }
        rsRanking.setGmtModified(getSysDate());
    }

    private void saveRankingModel(RsRanking rsRanking) throws ApiException {
        if (null == rsRanking) {
            return;
        }
        try {
            this.rsRankingMapper.insert(rsRanking);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRankingModel.ex", e);
        }
    }

    private void saveRankingBatchModel(List<RsRanking> rsRankingList) throws ApiException {
        if (null == rsRankingList || rsRankingList.isEmpty()) {
            return;
        }
        try {
            this.rsRankingMapper.insertBatch(rsRankingList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRankingBatchModel.ex", e);
        }
    }

    private RsRanking getRankingModelById(Integer rankingId) {
        if (null == rankingId) {
            return null;
        }
        try {
            return this.rsRankingMapper.selectByPrimaryKey(rankingId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRankingModelById", e);
            return null;
        }
    }

    private RsRanking getRankingModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.rsRankingMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRankingModelByCode", e);
        }
        return null;
    }

    private void delRankingModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.rsRankingMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRankingModelByCode.ex", e);
        }
        // Any count other than one, zero when nothing matched or several when the code is not
        // unique, raises an error with the ".num" suffix.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delRankingModelByCode.num");
        }
    }

    private void deleteRankingModel(Integer rankingId) throws ApiException {
        if (null == rankingId) {
            return;
        }
        int count = 0;
        try {
            count = this.rsRankingMapper.deleteByPrimaryKey(rankingId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRankingModel.ex", e);
        }
        // The delete by id must remove exactly one row; zero means the id was not found.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteRankingModel.num");
        }
    }

    private void updateRankingModel(RsRanking rsRanking) throws ApiException {
        if (null == rsRanking) {
            return;
        }
        int count = 0;
        try {
            count = this.rsRankingMapper.updateByPrimaryKey(rsRanking);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRankingModel.ex", e);
        }
        // The update must touch exactly one row, otherwise ".num" is thrown.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateRankingModel.num");
        }
    }

    private void updateStateRankingModel(Integer rankingId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // A null id or null target state ends the call silently without touching the mapper.
        if (null == rankingId || null == dataState) {
            return;
        }
        // The fixed keys go in first and paramMap is merged after, so a paramMap entry such as
        // "dataState" overrides the explicit argument of the same name.
        Map<String, Object> updateMap = new HashMap();
        updateMap.put("rankingId", rankingId);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.rsRankingMapper.updateStateByPrimaryKey(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRankingModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted; zero affected rows raises
        // ".null".
        if (count <= 0)
            throw new ApiException(SYS_CODE + ".updateStateRankingModel.null");
    }

    private void updateStateRankingModelByCode(String tenantCode, String rankingCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // tenantCode is not checked here; updateRankingStateByCode rejects a blank tenant before
        // calling this.
        if (StringUtils.isBlank(rankingCode) || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap();
        updateMap.put("tenantCode", tenantCode);
        updateMap.put("rankingCode", rankingCode);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.rsRankingMapper.updateStateByCode(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRankingModelByCode.ex", e);
        }
        if (count <= 0)
            throw new ApiException(SYS_CODE + ".updateStateRankingModelByCode.null");
    }

    /**
     * Fills the given model, or a new one when none is given; throws an ApiException when the
     * property copy fails.
     */
    private RsRanking makeRanking(RsRankingDomain rsRankingDomain, RsRanking rsRanking) {
        if (null == rsRankingDomain) {
            return null;
        }
        if (null == rsRanking) {
            rsRanking = new RsRanking();
        }
        try {
            BeanUtils.copyAllPropertys(rsRanking, rsRankingDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRanking", e);
            throw new ApiException(SYS_CODE + ".makeRanking.ex", e);
        }
        return rsRanking;
    }

    /**
     * A copy failure is logged and yields null instead of throwing, unlike makeRanking.
     */
    private RsRankingReDomain makeRsRankingReDomain(RsRanking temp) {
        if (null == temp) {
            return null;
        }
        RsRankingReDomain reCopy = new RsRankingReDomain();
        try {
            BeanUtils.copyAllPropertys(reCopy, temp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsRankingReDomain", e);
            return null;
        }
        return reCopy;
    }

    /**
     * Returns null on failure, and queryRankingPage puts that null straight into the result list.
     */
    private List<RsRanking> queryRankingModelPage(Map<String, Object> paramMap) {
        try {
            return this.rsRankingMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRankingModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countRanking(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.rsRankingMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRanking", e);
        }
        return count;
    }

    /**
     * Validates, copies the domain into a fresh model and fills defaults; a validation failure
     * throws with the collected message, so a null domain never reaches makeRanking.
     */
    private RsRanking createRsRanking(RsRankingDomain rsRankingDomain) {
        String errMsg = checkRanking(rsRankingDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveRanking.checkRanking", errMsg);
        }
        RsRanking rsRanking = makeRanking(rsRankingDomain, null);

        setRankingDefault(rsRanking);
        return rsRanking;
    }

    @Override
    public String saveRanking(RsRankingDomain rsRankingDomain)
            throws ApiException {
        // The ranking row is inserted first, so its code is already set when the children are
        // stamped.
        RsRanking rsRanking = createRsRanking(rsRankingDomain);
        saveRankingModel(rsRanking);
        // Each SKU domain in the caller's list is changed in place, then the whole list is saved
        // in a single batch call.
        if (!ListUtil.isEmpty(rsRankingDomain.getRsSkuRankingDomainList())) {
            for (RsSkuRankingDomain rsSkuRankingDomain : rsRankingDomain.getRsSkuRankingDomainList()) {
                rsSkuRankingDomain.setRankingCode(rsRanking.getRankingCode());
                rsSkuRankingDomain.setRankingName(rsRanking.getRankingName());
                rsSkuRankingDomain.setTenantCode(rsRanking.getTenantCode());
            }
            rsSkuRankingService.saveSkuRankingBatch(rsRankingDomain.getRsSkuRankingDomainList());
        }
        return rsRanking.getRankingCode();
    }

    @Override
    public String saveRankingBatch(List<RsRankingDomain> rsRankingDomainList)
            throws ApiException {
        // A null or empty list inserts nothing and returns null.
        if (null != rsRankingDomainList && !rsRankingDomainList.isEmpty()) {
            List<RsRanking> rsRankingList = new ArrayList();
            String maxCode = "";
            for (RsRankingDomain rsRankingDomain : rsRankingDomainList) {
                RsRanking rsRanking = createRsRanking(rsRankingDomain);
                // The variable is overwritten on each pass, so the result is the code of the last
                // item. For example, three domains that get codes A, B and C return C.
                maxCode = rsRanking.getRankingCode();

                rsRankingList.add(rsRanking);
            }
            // Every item is validated and defaulted before this single insert, so a bad item
            // throws before any row is written.
            saveRankingBatchModel(rsRankingList);

            return maxCode;
        }
        return null;
    }

    @Override
    public void updateRankingState(Integer rankingId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap)
            throws ApiException {
        // A null id is ignored rather than reported.
        if (null == rankingId) {
            return;
        }
        updateStateRankingModel(rankingId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateRankingStateByCode(String tenantCode, String rankingCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Both codes are required; a blank one makes the call a silent no-op.
        if (StringUtils.isBlank(rankingCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateRankingModelByCode(tenantCode, rankingCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateRanking(RsRankingDomain rsRankingDomain) throws ApiException {
        String errMsg = checkRanking(rsRankingDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateRanking.checkRanking", errMsg);
        }
        // The stored row is loaded by id, and the domain's properties are copied onto it.
        RsRanking temp = getRankingModelById(rsRankingDomain.getRankingId());
        if (null == temp) {
            throw new ApiException(SYS_CODE + ".updateRanking.null", "数据为空");
        }
        RsRanking rsRanking = makeRanking(rsRankingDomain, temp);
        setRankingUpdataDefault(rsRanking);
        updateRankingModel(rsRanking);

        if (!ListUtil.isEmpty(rsRankingDomain.getRsSkuRankingDomainList())) {
            // The existing SKU ranking is deleted by SKU id for each entry, then the stamped list
            // is re-saved in one batch.
            for (RsSkuRankingDomain rsSkuRankingDomain : rsRankingDomain.getRsSkuRankingDomainList()) {
                rsSkuRankingService.deleteSkuRanking(rsSkuRankingDomain.getSkuId());
                rsSkuRankingDomain.setRankingCode(rsRanking.getRankingCode());
                rsSkuRankingDomain.setRankingName(rsRanking.getRankingName());
                rsSkuRankingDomain.setTenantCode(rsRanking.getTenantCode());
            }
            rsSkuRankingService.saveSkuRankingBatch(rsRankingDomain.getRsSkuRankingDomainList());
        }

    }

    @Override
    public RsRanking getRanking(Integer rankingId) {
        if (null == rankingId) {
            return null;
        }
        return getRankingModelById(rankingId);
    }

    @Override
    public void deleteRanking(Integer rankingId) throws ApiException {
        if (null == rankingId) {
            return;
        }
        deleteRankingModel(rankingId);
    }

    @Override
    public QueryResult<RsRanking> queryRankingPage(Map<String, Object> paramMap) {

        List<RsRanking> list = queryRankingModelPage(paramMap);
        // The record count comes from a separate count query with the same paramMap, so the list
        // and the count are two independent statements.
        QueryResult<RsRanking> qr = new QueryResult();
        PageTools page = new PageTools();
        page.setRecordCount(countRanking(paramMap));
        qr.setPageTools(page);
        qr.setList(list);
        return qr;
    }

    @Override
    public RsRanking getRankingByCode(String tenantCode, String rankingCode) throws ApiException {
        // Returns null for a blank code or tenant, and also when no row matches or the lookup
        // fails.
        if (StringUtils.isBlank(rankingCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("rankingCode", rankingCode);
        return getRankingModelByCode(paramMap);
    }

    @Override
    public void deleteRankingByCode(String tenantCode, String rankingCode) throws ApiException {
        if (StringUtils.isBlank(rankingCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The delete must remove exactly one row matching tenant and code, otherwise an
        // ApiException is thrown.
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("rankingCode", rankingCode);
        delRankingModelByCode(paramMap);
    }
}
