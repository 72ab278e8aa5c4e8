/*
 * Provides create, read, update, state-change, delete and paged query operations for shopde
 * records, on top of the MidShopdeMapper that must be injected through the setter before any call.
 * Write paths validate a MidShopdeDomain, copy it onto a MidShopde model, fill defaults and
 * timestamps, then call the mapper, turning failures into ApiException codes prefixed with
 * SYS_CODE. Read paths log mapper failures and return null or 0 instead of throwing. Records are
 * addressed either by numeric id or by the pair of tenant code and shopde code.
 */
package com.talvibex.laser.service.mid.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.dao.MidShopdeMapper;
import com.talvibex.laser.service.mid.domain.MidShopdeDomain;
import com.talvibex.laser.service.mid.domain.MidShopdeReDomain;
import com.talvibex.laser.service.mid.model.MidShopde;
import com.talvibex.laser.service.mid.service.MidShopdeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MidShopdeServiceImpl extends BaseServiceImpl implements MidShopdeService {
    /**
     * Prefix for every ApiException code raised here; each throw appends the method name and a
     * suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "mid.MidShopdeServiceImpl";

    /**
     * Set only through setMidShopdeMapper; all database access in this class goes through this
     * field.
     */
    private MidShopdeMapper midShopdeMapper;

    public void setMidShopdeMapper(MidShopdeMapper midShopdeMapper) {
        this.midShopdeMapper = midShopdeMapper;
    }

    /**
     * Timestamps come from the database rather than the JVM clock; if the query fails the error is
     * logged and null is returned, so callers may store null gmt fields.
     */
    private Date getSysDate() {
        try {
            return this.midShopdeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("mid.MidShopdeServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when valid and a non-blank message otherwise; messages end in ";" so
     * further checks can be appended. A null domain returns a fixed message, so callers that pass
     * the check can safely dereference the domain.
     */
    private String checkshopde(MidShopdeDomain midShopdeDomain) {
        if (null == midShopdeDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(midShopdeDomain.getTenantCode())){
            errorMsg = errorMsg +"TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only values the caller left unset, except gmtModified, which is always overwritten.
     * One getSysDate call feeds both timestamps, so a new record gets equal create and modified
     * times.
     */
    private void setshopdeDefault(MidShopde midShopde) {
        if (null == midShopde) {
            return;
        }
                if (null == midShopde.getDataState()) {
            midShopde.setDataState(0);
        }
        Date sysdate = getSysDate();
                if (null == midShopde.getGmtCreate()) {
            midShopde.setGmtCreate(sysdate);
        }
        midShopde.setGmtModified(sysdate);
        if (StringUtils.isBlank(midShopde.getShopdeCode())) {
                        // A blank code is replaced by a number from the inherited getNo, scoped by
                        // the record's tenant code.
                        midShopde.setShopdeCode(getNo(null, "MidShopde", "midShopde", midShopde.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call throws.
     */
    private int getshopdeMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.midShopdeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("mid.MidShopdeServiceImpl.getshopdeMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates refresh only the modified time; gmtCreate and other fields are left as they are.
     */
    private void setshopdeUpdataDefault(MidShopde midShopde) {
        if (null == midShopde) {
            return;
        }
        midShopde.setGmtModified(getSysDate());
    }

    /**
     * Null input is a silent no-op; mapper failures are rethrown as ApiException with the cause
     * attached.
     */
    private void saveshopdeModel(MidShopde midShopde) throws ApiException {
        if (null == midShopde) {
            return;
        }
    try{
            this.midShopdeMapper.insert(midShopde);
       }catch(Exception e){
        throw new ApiException(SYS_CODE + ".saveshopdeModel.ex", e);
    }
    }

    /**
     * A null or empty list inserts nothing and raises no error.
     */
    private void saveshopdeBatchModel(List<MidShopde> midShopdeList) throws ApiException {
        if (null == midShopdeList || midShopdeList.isEmpty()) {
            return;
        }
        try{
            this.midShopdeMapper.insertBatch(midShopdeList);
        }catch(Exception e){
          throw new ApiException(SYS_CODE + ".saveshopdeBatchModel.ex", e);
        }
    }

    private MidShopde getshopdeModelById(Integer id) {
        if (null == id) {
            return null;
        }
        MidShopde midShopde = null;
        try {
            midShopde = this.midShopdeMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error("mid.MidShopdeServiceImpl.getshopdeModelById", e);
        }
        return midShopde;
    }

    private MidShopde getshopdeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        MidShopde midShopde = null;
        try {
            midShopde = this.midShopdeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("mid.MidShopdeServiceImpl.getshopdeModelByCode", e);
        }
        return midShopde;
    }

    /**
     * Deleting by code must affect exactly one row: 0 rows or more than 1 both raise the ".num"
     * error after the mapper has run.
     */
    private void delshopdeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.midShopdeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delshopdeModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delshopdeModelByCode.num");
        }
    }

    private void deleteshopdeModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int rows = 0;
        try {
            rows = this.midShopdeMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteshopdeModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteshopdeModel.num");
        }
    }

    private void updateshopdeModel(MidShopde midShopde) throws ApiException {
        if (null == midShopde) {
            return;
        }
        int rows = 0;
        try {
            rows = this.midShopdeMapper.updateByPrimaryKey(midShopde);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateshopdeModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateshopdeModel.num");
        }
    }

    /**
     * The caller's map is merged after the fixed keys, so an entry named shopdeId, dataState or
     * oldDataState in it overrides the argument. oldDataState may be null and is passed as is.
     */
    private void updateStateshopdeModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("shopdeId", id);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }

        int rows = 0;
        try {
            rows = this.midShopdeMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateshopdeModel.ex", e);
        }
        // Unlike update and delete, any positive row count is accepted here; only 0 rows fails.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateshopdeModel.null");
        }
    }

    /**
     * The tenant code is not checked here; the public wrapper rejects a blank one before calling.
     */
    private void updateStateshopdeModelByCode(String tenantCode, String shopdeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(shopdeCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("shopdeCode", shopdeCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }

        int rows = 0;
        try {
            rows = this.midShopdeMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateshopdeModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateshopdeModelByCode.null");
        }
    }

    /**
     * Passing an existing model copies the domain's properties onto it (the update path); passing
     * null starts from a fresh model. A copy failure is logged and yields null rather than an
     * exception.
     */
    private MidShopde makeshopde(MidShopdeDomain midShopdeDomain, MidShopde midShopde) {
        if (null == midShopdeDomain) {
            return null;
        }
        if (null == midShopde) {
            midShopde = new MidShopde();
        }
        try {
            BeanUtils.copyAllPropertys(midShopde, midShopdeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeshopde", e);
            return null;
        }
        return midShopde;
    }

    /**
     * Converts a stored model into the return domain by property copy; returns null on null input
     * or copy failure.
     */
    private MidShopdeReDomain makeMidShopdeReDomain(MidShopde midShopde) {
        if (null == midShopde) {
            return null;
        }
        MidShopdeReDomain reShopdeDomain = new MidShopdeReDomain();
        try {
            BeanUtils.copyAllPropertys(reShopdeDomain, midShopde);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMidShopdeReDomain", e);
            return null;
        }
        return reShopdeDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<MidShopde> queryshopdeModelPage(Map<String, Object> map) {
        try {
            return midShopdeMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryshopdeModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count reads as no records.
     */
    private int countshopde(Map<String, Object> map) {
        int count = 0;
        try {
            count = midShopdeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countshopde", e);
        }
        return count;
    }

    // 构造数据
    private MidShopde createMidShopde(MidShopdeDomain midShopdeDomain) {
        // 检查
        String errorMsg = checkshopde(midShopdeDomain);
        // Validation happens before any conversion or database access, so an invalid domain never
        // reaches the mapper.
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveshopde.checkshopde", errorMsg);
        }
        MidShopde midShopde = makeshopde(midShopdeDomain, null);
        // 设置新增默认值
        setshopdeDefault(midShopde);
        return midShopde;
    }

    @Override
    public String saveshopde(MidShopdeDomain midShopdeDomain) throws ApiException {
        // 构造数据
        MidShopde midShopde = createMidShopde(midShopdeDomain);
        // 保存
        saveshopdeModel(midShopde);
        // The returned code may be one generated in setshopdeDefault rather than one supplied by
        // the caller.
        return midShopde.getShopdeCode();
    }

    @Override
    public String saveshopdeBatch(List<MidShopdeDomain> midShopdeDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if (null == midShopdeDomainList || midShopdeDomainList.isEmpty()) {
            return null;
        }

        List<MidShopde> midShopdeList = new ArrayList<>();
        // Only the code of the last element survives the loop: for domains with codes A, B and C
        // the method returns "C".
        String shopdeCode = "";
        // 构造数据
        for (MidShopdeDomain midShopdeDomain : midShopdeDomainList) {
            MidShopde midShopde = createMidShopde(midShopdeDomain);
            shopdeCode = midShopde.getShopdeCode();
            midShopdeList.add(midShopde);
        }

        // 保存
        saveshopdeBatchModel(midShopdeList);

        return shopdeCode;
    }

    @Override
    public void updateshopdeState(Integer shopdeId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException {
        // A null id is ignored silently rather than reported.
        if (null == shopdeId) {
            return;
        }
        updateStateshopdeModel(shopdeId, dataState, oldDataState, map);
    }

    @Override
    public void updateshopdeStateByCode(String tenantCode, String shopdeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Blank tenant or shopde code is ignored silently; no row is touched and no error raised.
        if (StringUtils.isBlank(shopdeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateshopdeModelByCode(tenantCode, shopdeCode, dataState, oldDataState, map);

    }

    @Override
    public void updateshopde(MidShopdeDomain midShopdeDomain) throws ApiException {
        String errorMsg = checkshopde(midShopdeDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateshopde.checkshopde", errorMsg);
        }
        // The domain is non-null here because checkshopde returns a message for null input. The
        // existing row is loaded by shopdeId so the domain can be copied onto it.
        MidShopde oldMidShopde = getshopdeModelById(midShopdeDomain.getShopdeId());
        if (null == oldMidShopde) {
            // An id with no stored row, including a null id, ends here with the ".null" code.
            throw new ApiException(SYS_CODE + ".updateshopde.null", "数据为空");
        }
        MidShopde midShopde = makeshopde(midShopdeDomain, oldMidShopde);
        setshopdeUpdataDefault(midShopde);
        // The update must change exactly one row or ".num" is raised.
        updateshopdeModel(midShopde);
    }

    @Override
    public MidShopde getshopde(Integer id) {
        if (null == id) {
            return null;
        }
        return getshopdeModelById(id);
    }

    @Override
    public void deleteshopde(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        deleteshopdeModel(id);
    }

    /**
     * The list and the total count come from two separate mapper queries using the same map; only
     * the record count is set on PageTools. If the query fails the list is null while the count
     * may still be filled.
     */
    @Override
    public QueryResult<MidShopde> queryshopdePage(Map<String, Object> map) {
        List<MidShopde> list = queryshopdeModelPage(map);
        QueryResult<MidShopde> result = new QueryResult<MidShopde>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countshopde(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public MidShopde getshopdeByCode(String tenantCode, String shopdeCode) throws ApiException {
        if (StringUtils.isBlank(shopdeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The mapper's getByCode reads these two keys, so the lookup is always scoped to one
        // tenant.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shopdeCode", shopdeCode);
        return getshopdeModelByCode(map);
    }

    @Override
    public void deleteshopdeByCode(String tenantCode, String shopdeCode) throws ApiException {
        if (StringUtils.isBlank(shopdeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shopdeCode", shopdeCode);
        // Removal by code requires exactly one matching row; otherwise the ".num" ApiException
        // propagates to the caller.
        delshopdeModelByCode(map);
    }


}
