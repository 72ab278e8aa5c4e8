/*
 * Service logic for promotion edit-list records that turns incoming domain objects into models and
 * stores them through the injected mapper. A save runs validation, then a property copy onto a new
 * model, then defaults such as timestamps, a data state and a generated code, then the insert. An
 * update loads the existing row by id, copies the domain onto it, refreshes the modified time and
 * writes it back. Reads and counts log mapper failures and return null or 0. Writes wrap failures
 * in ApiException, and deletes and full updates must affect exactly one row. The mapper must be
 * injected through its setter before any call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionEditlistMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionEditlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionEditlistReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionEditlist;
import com.talvibex.laser.service.pm.service.PmPromotionEditlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionEditlistServiceImpl extends BaseServiceImpl implements PmPromotionEditlistService {
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionEditlistServiceImpl";

    /**
     * Every database call goes through this mapper. If it was never set, the resulting exception
     * happens inside each helper's try block, so reads log it and return null or 0 while writes
     * rethrow it as ApiException.
     */
    private PmPromotionEditlistMapper pmPromotionEditlistMapper;

    public void setPmPromotionEditlistMapper(PmPromotionEditlistMapper pmPromotionEditlistMapper) {
        this.pmPromotionEditlistMapper = pmPromotionEditlistMapper;
    }

    /**
     * Timestamps come from the database clock rather than the JVM's. On failure this returns null,
     * and that null is then written into gmtCreate and gmtModified unchanged.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionEditlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionEditlistServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns the accumulated error text, and an empty string means the domain passed. A null
     * domain short-circuits with a fixed message. A blank tenant code appends a
     * semicolon-terminated message. Callers treat any non-blank result as a failure.
     */
    private String checkPromotionEditlist(PmPromotionEditlistDomain pmPromotionEditlistDomain) {
        String str = "";
        if (null == pmPromotionEditlistDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(pmPromotionEditlistDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * A null dataState becomes 0. A gmtCreate that is already set is kept, but gmtModified is
     * always overwritten. getSysDate is called once, so a new row gets identical create and
     * modified times.
     */
    private void setPromotionEditlistDefault(PmPromotionEditlist pmPromotionEditlist) {
        if (null == pmPromotionEditlist) {
            return;
        }
        if (null == pmPromotionEditlist.getDataState()) {
            pmPromotionEditlist.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == pmPromotionEditlist.getGmtCreate()) {
            pmPromotionEditlist.setGmtCreate(date);
        }
        pmPromotionEditlist.setGmtModified(date);



        // The code is generated through getNo with the row's tenant code only when none was
        // supplied. The caller-supplied codes are kept as given.
        if (StringUtils.isBlank(pmPromotionEditlist.getPromotionEditlistCode())) {
            pmPromotionEditlist.setPromotionEditlistCode(getNo(null, "PmPromotionEditlist", "pmPromotionEditlist", pmPromotionEditlist.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call fails, so a 0 result does not distinguish an error from a
     * genuine zero.
     */
    private int getPromotionEditlistMaxCode() {
        int i = 0;
        try {
            return this.pmPromotionEditlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionEditlistServiceImpl.getPromotionEditlistMaxCode", e);
            return i;
        }
    }

    /**
     * Only gmtModified is refreshed on update. The dataState, gmtCreate and code stay whatever the
     * property copy left on the loaded row.
     */
    private void setPromotionEditlistUpdataDefault(PmPromotionEditlist pmPromotionEditlist) {
        if (null == pmPromotionEditlist) {
            return;
        }
        pmPromotionEditlist.setGmtModified(getSysDate());





    }

    private void savePromotionEditlistModel(PmPromotionEditlist pmPromotionEditlist) throws ApiException {
        if (null == pmPromotionEditlist) {
            return;
        }
        try {
            this.pmPromotionEditlistMapper.insert(pmPromotionEditlist);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.savePromotionEditlistModel.ex", e);
        }
    }

    /**
     * Null or empty lists are ignored. All models go to the database in a single insertBatch call.
     */
    private void savePromotionEditlistBatchModel(List<PmPromotionEditlist> pmPromotionEditlistList) throws ApiException {
        if (null == pmPromotionEditlistList || pmPromotionEditlistList.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionEditlistMapper.insertBatch(pmPromotionEditlistList);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.savePromotionEditlistBatchModel.ex", e);
        }
    }

    private PmPromotionEditlist getPromotionEditlistModelById(Integer promotionEditlistId) {
        if (null == promotionEditlistId) {
            return null;
        }
        PmPromotionEditlist pmPromotionEditlist = null;
        try {
            pmPromotionEditlist = this.pmPromotionEditlistMapper.selectByPrimaryKey(promotionEditlistId);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionEditlistServiceImpl.getPromotionEditlistModelById", e);
        }
        return pmPromotionEditlist;
    }

    /**
     * Returns null both when nothing matches and when the mapper throws, so callers cannot tell
     * the two apart.
     */
    private PmPromotionEditlist getPromotionEditlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PmPromotionEditlist pmPromotionEditlist = null;
        try {
            pmPromotionEditlist = this.pmPromotionEditlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionEditlistServiceImpl.getPromotionEditlistModelByCode", e);
        }
        return pmPromotionEditlist;
    }

    /**
     * This method declares no throws clause yet throws ApiException, which the compiler only
     * allows if ApiException is unchecked. Deleting zero rows (not found) or more than one row
     * raises the ".num" error.
     */
    private void delPromotionEditlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPromotionEditlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.delPromotionEditlistModelByCode.ex", e);
        }
        // The mapper's affected-row count must be exactly 1.
        if (1 != i) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.delPromotionEditlistModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete. A missing id therefore throws rather
     * than passing silently.
     */
    private void deletePromotionEditlistModel(Integer promotionEditlistId) throws ApiException {
        if (null == promotionEditlistId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPromotionEditlistMapper.deleteByPrimaryKey(promotionEditlistId);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.deletePromotionEditlistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.deletePromotionEditlistModel.num");
        }
    }

    /**
     * The model must carry its primary key. The write must hit exactly one row, otherwise ".num"
     * is thrown.
     */
    private void updatePromotionEditlistModel(PmPromotionEditlist pmPromotionEditlist) throws ApiException {
        if (null == pmPromotionEditlist) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPromotionEditlistMapper.updateByPrimaryKey(pmPromotionEditlist);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.updatePromotionEditlistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.updatePromotionEditlistModel.num");
        }
    }

    /**
     * A null id or null new state makes this a silent no-op. oldDataState may be null and is put
     * into the map as is.
     */
    private void updateStatePromotionEditlistModel(Integer promotionEditlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == promotionEditlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("promotionEditlistId", promotionEditlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added last, so they override same-named keys. An expmap holding
        // "dataState" set to 2 would replace the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmPromotionEditlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.updateStatePromotionEditlistModel.ex", e);
        }
        // Unlike the full update, any positive count is accepted. Only zero affected rows throws
        // the ".null" error.
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.updateStatePromotionEditlistModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code. Here the tenant code itself
     * is not checked, which the public wrapper does instead.
     */
    private void updateStatePromotionEditlistModelByCode(String tenantCode, String promotionEditlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(promotionEditlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionEditlistCode", promotionEditlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmPromotionEditlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.updateStatePromotionEditlistModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.updateStatePromotionEditlistModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target model. The target is either a fresh object on
     * save or the row already loaded from the database on update. A copy failure is logged and
     * yields null instead of an exception.
     */
    private PmPromotionEditlist makePromotionEditlist(PmPromotionEditlistDomain pmPromotionEditlistDomain, PmPromotionEditlist pmPromotionEditlistReturn) {
        if (null == pmPromotionEditlistDomain) {
            return null;
        }
        if (null == pmPromotionEditlistReturn) {
            pmPromotionEditlistReturn = new PmPromotionEditlist();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionEditlistReturn, pmPromotionEditlistDomain);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionEditlistServiceImpl.makePromotionEditlist", e);
            return null;
        }
        return pmPromotionEditlistReturn;
    }

    /**
     * Builds a new response object by the same property copy, in the other direction. It returns
     * null when the input is null or the copy fails.
     */
    private PmPromotionEditlistReDomain makePmPromotionEditlistReDomain(PmPromotionEditlist pmPromotionEditlist) {
        if (null == pmPromotionEditlist) {
            return null;
        }
        PmPromotionEditlistReDomain pmPromotionEditlistReDomain = new PmPromotionEditlistReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionEditlistReDomain, pmPromotionEditlist);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionEditlistServiceImpl.makePmPromotionEditlistReDomain", e);
            return null;
        }
        return pmPromotionEditlistReDomain;
    }

    /**
     * The filter map goes to the mapper unchanged. A failure yields null rather than an empty
     * list.
     */
    private List<PmPromotionEditlist> queryPromotionEditlistModelPage(Map<String, Object> map) {
        try {
            return this.pmPromotionEditlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionEditlistServiceImpl.queryPromotionEditlistModel", e);
            return null;
        }
    }

    /**
     * Falls back to 0 when counting fails.
     */
    private int countPromotionEditlist(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pmPromotionEditlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionEditlistServiceImpl.countPromotionEditlist", e);
        }
        return i;
    }

    /**
     * Validation errors surface as ApiException carrying the text from checkPromotionEditlist.
     * Only a model that passed validation gets its defaults and possibly a generated code.
     */
    private PmPromotionEditlist createPmPromotionEditlist(PmPromotionEditlistDomain pmPromotionEditlistDomain) {
        String errMsg = checkPromotionEditlist(pmPromotionEditlistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.savePromotionEditlist.checkPromotionEditlist", errMsg);
        }
        PmPromotionEditlist pmPromotionEditlist = makePromotionEditlist(pmPromotionEditlistDomain, null);

        setPromotionEditlistDefault(pmPromotionEditlist);
        return pmPromotionEditlist;
    }

    /**
     * Returns the stored row's code, which is the generated one when the domain supplied none.
     */
    public String savePromotionEditlist(PmPromotionEditlistDomain pmPromotionEditlistDomain) throws ApiException {
        PmPromotionEditlist pmPromotionEditlist = createPmPromotionEditlist(pmPromotionEditlistDomain);

        savePromotionEditlistModel(pmPromotionEditlist);
        return pmPromotionEditlist.getPromotionEditlistCode();
    }

    /**
     * Null or empty input returns null and inserts nothing.
     */
    public String savePromotionEditlistBatch(List<PmPromotionEditlistDomain> pmPromotionEditlistDomainList) throws ApiException {
        if (null == pmPromotionEditlistDomainList || pmPromotionEditlistDomainList.isEmpty()) {
            return null;
        }
        List<PmPromotionEditlist> pmPromotionEditlistList = new ArrayList<PmPromotionEditlist>();
        String str = "";
        // Every element is validated and defaulted before any insert. A bad third element
        // therefore throws before the database is touched. The returned string is overwritten each
        // pass, so for three domains only the third one's code comes back.
        for (PmPromotionEditlistDomain pmPromotionEditlistDomain : pmPromotionEditlistDomainList) {
            PmPromotionEditlist pmPromotionEditlist = createPmPromotionEditlist(pmPromotionEditlistDomain);
            str = pmPromotionEditlist.getPromotionEditlistCode();
            pmPromotionEditlistList.add(pmPromotionEditlist);
        }

        savePromotionEditlistBatchModel(pmPromotionEditlistList);
        return str;
    }

    /**
     * A null id is ignored here. A null dataState is ignored one level down.
     */
    public void updatePromotionEditlistState(Integer promotionEditlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == promotionEditlistId) {
            return;
        }
        updateStatePromotionEditlistModel(promotionEditlistId, dataState, oldDataState, map);
    }

    /**
     * A blank tenant code or blank code makes this return silently instead of throwing.
     */
    public void updatePromotionEditlistStateByCode(String tenantCode, String promotionEditlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(promotionEditlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePromotionEditlistModelByCode(tenantCode, promotionEditlistCode, dataState, oldDataState, map);
    }

    /**
     * The check only covers null and tenant code. The id is validated indirectly by the lookup
     * below.
     */
    public void updatePromotionEditlist(PmPromotionEditlistDomain pmPromotionEditlistDomain) throws ApiException {
        String errMsg = checkPromotionEditlist(pmPromotionEditlistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.updatePromotionEditlist.checkPromotionEditlist", errMsg);
        }
        // A null or unknown id makes the lookup return null, and a mapper failure does the same.
        // All three lead to the "数据为空" exception.
        PmPromotionEditlist oldPmPromotionEditlist = getPromotionEditlistModelById(pmPromotionEditlistDomain.getPromotionEditlistId());
        if (null == oldPmPromotionEditlist) {
            throw new ApiException("pm.PROMOTION.PmPromotionEditlistServiceImpl.updatePromotionEditlist.null", "数据为空");
        }
        // Domain values are copied over the loaded row, so the update writes the merged state back
        // under the same primary key.
        PmPromotionEditlist pmPromotionEditlist = makePromotionEditlist(pmPromotionEditlistDomain, oldPmPromotionEditlist);

        setPromotionEditlistUpdataDefault(pmPromotionEditlist);
        updatePromotionEditlistModel(pmPromotionEditlist);
    }

    /**
     * Returns null for a null id, a missing row or a mapper failure alike.
     */
    public PmPromotionEditlist getPromotionEditlist(Integer promotionEditlistId) {
        if (null == promotionEditlistId) {
            return null;
        }
        return getPromotionEditlistModelById(promotionEditlistId);
    }

    /**
     * A null id is a no-op. Otherwise exactly one row must be deleted or ApiException is thrown.
     */
    public void deletePromotionEditlist(Integer promotionEditlistId) throws ApiException {
        if (null == promotionEditlistId) {
            return;
        }
        deletePromotionEditlistModel(promotionEditlistId);
    }

    /**
     * The same map drives both the list query and the count, so filter keys apply to both. Only
     * the record count is set on PageTools here. On mapper failures the list is null and the count
     * 0.
     */
    public QueryResult<PmPromotionEditlist> queryPromotionEditlistPage(Map<String, Object> map) {
        List<PmPromotionEditlist> pmPromotionEditlistList = queryPromotionEditlistModelPage(map);
        QueryResult<PmPromotionEditlist> qr = new QueryResult();
        PageTools pt = new PageTools();
        pt.setRecordCount(countPromotionEditlist(map));
        qr.setPageTools(pt);
        qr.setList(pmPromotionEditlistList);
        return qr;
    }

    /**
     * The lookup is scoped by tenant, so the same code under another tenant is not returned. Blank
     * inputs return null.
     */
    public PmPromotionEditlist getPromotionEditlistByCode(String tenantCode, String promotionEditlistCode) throws ApiException {
        if (StringUtils.isBlank(promotionEditlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionEditlistCode", promotionEditlistCode);
        return getPromotionEditlistModelByCode(map);
    }

    /**
     * Blank tenant or code makes this return silently. Otherwise exactly one matching row must be
     * deleted, or ApiException is thrown.
     */
    public void deletePromotionEditlistByCode(String tenantCode,String promotionEditlistCode) throws ApiException {
        if (StringUtils.isBlank(promotionEditlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionEditlistCode", promotionEditlistCode);
        delPromotionEditlistModelByCode(map);
    }

}
