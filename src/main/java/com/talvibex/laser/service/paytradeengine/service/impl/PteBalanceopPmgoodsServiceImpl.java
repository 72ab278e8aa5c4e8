/*
 * Manages PteBalanceopPmgoods records through an injected mapper. Domain objects from callers are
 * validated, copied into model objects, given defaults, and then inserted, updated, state-changed,
 * deleted, looked up or queried. Read helpers log failures and return null or zero. Write helpers
 * wrap failures in ApiException and also throw when the affected row count is not the one they
 * expect. Without the mapper set through its setter, every read ends in a logged exception and a
 * null result. The batch save with line items also hands each item list to the injected list
 * service before the parent rows are inserted.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteBalanceopPmgoodsMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodsReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodslistDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoods;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopPmgoodsService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopPmgoodslistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteBalanceopPmgoodsServiceImpl extends BaseServiceImpl implements PteBalanceopPmgoodsService {
    /**
     * Prefix for every log entry and ApiException code raised here. The method name and a suffix
     * such as ".ex" (mapper failure) or ".num" (unexpected row count) are appended to it.
     */
    private static final String SYS_CODE = "pte.PteBalanceopPmgoodsServiceImpl";

    private PteBalanceopPmgoodsMapper pteBalanceopPmgoodsMapper;

    public void setPteBalanceopPmgoodsMapper(PteBalanceopPmgoodsMapper pteBalanceopPmgoodsMapper) {
        this.pteBalanceopPmgoodsMapper = pteBalanceopPmgoodsMapper;
    }

    /**
     * Reads the current date from the database through the mapper. On failure it logs and returns
     * null, so callers may stamp null dates.
     */
    private Date getSysDate() {
        try {
            return pteBalanceopPmgoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and otherwise a message naming each problem.
     * Callers treat any non-blank result as a failure and use it as the ApiException message. A
     * null domain short-circuits with its own message.
     */
    private String checkBalanceopPmgoods(PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain) {
        String rsStr = "";
        if (null == pteBalanceopPmgoodsDomain) {
            return "参数为空";
        }

        // Example: a domain whose tenantCode is "  " yields "TenantCode为空;", which
        // createPteBalanceopPmgoods then throws.
        if (StringUtils.isBlank(pteBalanceopPmgoodsDomain.getTenantCode())) {
            rsStr = rsStr + "TenantCode为空;";
        }
        return rsStr;
    }

    /**
     * Fills defaults for a new row: dataState 0 when unset, creation time only when unset,
     * modification time always, and a bill code from createUUIDString() only when blank, so a
     * caller-supplied bill code is kept.
     */
    private void setBalanceopPmgoodsDefault(PteBalanceopPmgoods pteBalanceopPmgoods) {
        if (null == pteBalanceopPmgoods) {
            return;
        }
        if (null == pteBalanceopPmgoods.getDataState()) {
            pteBalanceopPmgoods.setDataState(Integer.valueOf(0));
        }
        // One database date is fetched and reused, so gmtCreate and gmtModified of a new row
        // match. If getSysDate failed, both may be null.
        Date sysDate = getSysDate();
        if (null == pteBalanceopPmgoods.getGmtCreate()) {
            pteBalanceopPmgoods.setGmtCreate(sysDate);
        }
        pteBalanceopPmgoods.setGmtModified(sysDate);
        if (StringUtils.isBlank(pteBalanceopPmgoods.getBalanceopPmgoodsBillcode())) {
            pteBalanceopPmgoods.setBalanceopPmgoodsBillcode(createUUIDString());
        }
    }

    private int getBalanceopPmgoodsMaxCode() {
        int maxCode = 0;
        try {
            return this.pteBalanceopPmgoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalanceopPmgoodsMaxCode", e);
            return maxCode;
        }
    }

    private void setBalanceopPmgoodsUpdataDefault(PteBalanceopPmgoods pteBalanceopPmgoods) {
        if (null == pteBalanceopPmgoods) {
            return;
        }
        pteBalanceopPmgoods.setGmtModified(getSysDate());
    }

    private void saveBalanceopPmgoodsModel(PteBalanceopPmgoods pteBalanceopPmgoods) throws ApiException {
        if (null == pteBalanceopPmgoods) {
            return;
        }
        try {
            this.pteBalanceopPmgoodsMapper.insert(pteBalanceopPmgoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBalanceopPmgoodsModel.ex", e);
        }
    }

    /**
     * Inserts all rows in one mapper call. A null or empty list is a no-op, and any failure throws
     * for the whole list.
     */
    private void saveBalanceopPmgoodsBatchModel(List<PteBalanceopPmgoods> pteBalanceopPmgoodsList) throws ApiException {
        if (null == pteBalanceopPmgoodsList || pteBalanceopPmgoodsList.isEmpty()) {
            return;
        }
        try {
            this.pteBalanceopPmgoodsMapper.insertBatch(pteBalanceopPmgoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBalanceopPmgoodsBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both yield null, so callers cannot tell a missing row from a
     * failed read.
     */
    private PteBalanceopPmgoods getBalanceopPmgoodsModelById(Integer balanceopPmgoodsId) {
        if (null == balanceopPmgoodsId) {
            return null;
        }
        try {
            return this.pteBalanceopPmgoodsMapper.selectByPrimaryKey(balanceopPmgoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalanceopPmgoodsModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and balanceopPmgoodsCode as built by the public by-code methods.
     * An empty map returns null without touching the mapper.
     */
    private PteBalanceopPmgoods getBalanceopPmgoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pteBalanceopPmgoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalanceopPmgoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and code. Exactly one row must be removed, otherwise ApiException is
     * raised, so deleting an absent code fails rather than passing silently.
     */
    private void delBalanceopPmgoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.pteBalanceopPmgoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delBalanceopPmgoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delBalanceopPmgoodsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the by-code delete: an id matching no row throws the ".num"
     * exception.
     */
    private void deleteBalanceopPmgoodsModel(Integer balanceopPmgoodsId) throws ApiException {
        if (null == balanceopPmgoodsId) {
            return;
        }
        int num = 0;
        try {
            num = this.pteBalanceopPmgoodsMapper.deleteByPrimaryKey(balanceopPmgoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteBalanceopPmgoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteBalanceopPmgoodsModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires that exactly one row changed.
     */
    private void updateBalanceopPmgoodsModel(PteBalanceopPmgoods pteBalanceopPmgoods) throws ApiException {
        if (null == pteBalanceopPmgoods) {
            return;
        }
        int num = 0;
        try {
            num = this.pteBalanceopPmgoodsMapper.updateByPrimaryKey(pteBalanceopPmgoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateBalanceopPmgoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateBalanceopPmgoodsModel.num");
        }
    }


    /**
     * Builds the parameter map for a state change; oldDataState is passed as given and may be
     * null. A null id or null dataState returns without any update.
     */
    private void updateStateBalanceopPmgoodsModel(Integer balanceopPmgoodsId, Integer dataState, Integer oldDateState, Map<String, Object> otherParam) throws ApiException {
        if (null == balanceopPmgoodsId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("balanceopPmgoodsId", balanceopPmgoodsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDateState);
        // otherParam is merged last, so its entries replace the fixed keys. For example,
        // otherParam {"dataState": 2} overrides a dataState argument of 1.
        if (null != otherParam && !otherParam.isEmpty()) {
            paramMap.putAll( otherParam);
        }
        int num = 0;
        try {
            num = this.pteBalanceopPmgoodsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceopPmgoodsModel.ex", e);
        }
        // Unlike the update and delete helpers, any positive row count is accepted here, and only
        // zero rows throws the ".null" exception.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceopPmgoodsModel.null");
        }
    }

    /**
     * Works like the id-based state change but is keyed by tenant and code. A blank code or null
     * dataState skips the update, while the tenant code is not checked at this level.
     */
    private void updateStateBalanceopPmgoodsModelByCode(String tenantCode, String balanceopPmgoodsCode, Integer dataState, Integer oldDateState, Map<String, Object> otherParam) throws ApiException {
        if (StringUtils.isBlank(balanceopPmgoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("balanceopPmgoodsCode", balanceopPmgoodsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDateState);
        if (null != otherParam && !otherParam.isEmpty()) {
            paramMap.putAll( otherParam);
        }
        int num = 0;
        try {
            num = this.pteBalanceopPmgoodsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceopPmgoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceopPmgoodsModelByCode.null");
        }
    }

    /**
     * Passes the target model (a new one when null is given) and the domain to
     * BeanUtils.copyAllPropertys and returns that model. A copy failure is logged and turns into
     * null.
     */
    private PteBalanceopPmgoods makeBalanceopPmgoods(PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain, PteBalanceopPmgoods pteBalanceopPmgoods) {
        if (null == pteBalanceopPmgoodsDomain) {
            return null;
        }
        if (null == pteBalanceopPmgoods) {
            pteBalanceopPmgoods = new PteBalanceopPmgoods();
        }
        try {
            BeanUtils.copyAllPropertys(pteBalanceopPmgoods, pteBalanceopPmgoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeBalanceopPmgoods", e);
            return null;
        }
        return pteBalanceopPmgoods;
    }

    /**
     * Builds a response domain from a model the same way; a null model or a copy failure gives
     * null.
     */
    private PteBalanceopPmgoodsReDomain makePteBalanceopPmgoodsReDomain(PteBalanceopPmgoods pteBalanceopPmgoods) {
        if (null == pteBalanceopPmgoods) {
            return null;
        }
        PteBalanceopPmgoodsReDomain reDomain = new PteBalanceopPmgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pteBalanceopPmgoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePteBalanceopPmgoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The same map is also passed to countBalanceopPmgoods by the page query, so one set of
     * filters serves both calls. A mapper failure gives null instead of a list.
     */
    private List<PteBalanceopPmgoods> queryBalanceopPmgoodsModelPage(Map<String, Object> map) {
        try {
            return this.pteBalanceopPmgoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryBalanceopPmgoodsModel", e);
            return null;
        }
    }


    /**
     * Passes the string list straight to the mapper. Failures are logged under the same name as
     * the page query and return null.
     */
    private List<PteBalanceopPmgoods> queryOpPmGoodsList(List<String> mapList) {
        try {
            return this.pteBalanceopPmgoodsMapper.queryOpPmGoodsList(mapList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryBalanceopPmgoodsModel", e);
            return null;
        }
    }

    /**
     * Returns 0 both when nothing matches and when the count fails.
     */
    private int countBalanceopPmgoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pteBalanceopPmgoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countBalanceopPmgoods", e);
        }
        return count;
    }

    /**
     * Shared by every save path: it validates, builds the model and applies defaults. It then
     * writes the final bill code back onto the caller's domain, which the batch save copies onto
     * each line item.
     */
    private PteBalanceopPmgoods createPteBalanceopPmgoods(PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain) {
        String checkStr = checkBalanceopPmgoods(pteBalanceopPmgoodsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveBalanceopPmgoods.checkBalanceopPmgoods", checkStr);
        }
        PteBalanceopPmgoods pteBalanceopPmgoods = makeBalanceopPmgoods(pteBalanceopPmgoodsDomain, null);
        setBalanceopPmgoodsDefault(pteBalanceopPmgoods);
        pteBalanceopPmgoodsDomain.setBalanceopPmgoodsBillcode(pteBalanceopPmgoods.getBalanceopPmgoodsBillcode());
        return pteBalanceopPmgoods;
    }

    /**
     * Saves one record and returns its bill code, either the caller's or the generated one.
     */
    @Override
    public String saveBalanceopPmgoods(PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain) throws ApiException {
        PteBalanceopPmgoods pteBalanceopPmgoods = createPteBalanceopPmgoods(pteBalanceopPmgoodsDomain);
        saveBalanceopPmgoodsModel(pteBalanceopPmgoods);
        return pteBalanceopPmgoods.getBalanceopPmgoodsBillcode();
    }

    /**
     * Saves the line items attached to each domain in saveBalanceopPmgoodsBatch and is used only
     * there. It is set through the setter below.
     */
    PteBalanceopPmgoodslistService pteBalanceopPmgoodslistService;

    public void setPteBalanceopPmgoodslistService(PteBalanceopPmgoodslistService pteBalanceopPmgoodslistService) {
        this.pteBalanceopPmgoodslistService = pteBalanceopPmgoodslistService;
    }

    /**
     * For each domain, builds the parent model and immediately saves that domain's line items,
     * then inserts all parents together. Returns the last bill code, or null for a null or empty
     * list.
     */
    @Override
    public String saveBalanceopPmgoodsBatch(List<PteBalanceopPmgoodsDomain> pteBalanceopPmgoodsDomainList) throws ApiException {
        if (null == pteBalanceopPmgoodsDomainList || pteBalanceopPmgoodsDomainList.isEmpty()) {
            return null;
        }
        List<PteBalanceopPmgoods> pteBalanceopPmgoodsList = new ArrayList();
        String billCode = "";
        for (PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain : pteBalanceopPmgoodsDomainList) {
            PteBalanceopPmgoods pteBalanceopPmgoods = createPteBalanceopPmgoods(pteBalanceopPmgoodsDomain);
            // Only the last domain's bill code survives the loop; for domains A then B, the method
            // returns B's code.
            billCode =  pteBalanceopPmgoods.getBalanceopPmgoodsBillcode();
            pteBalanceopPmgoodsList.add(pteBalanceopPmgoods);
            // Each line item gets the parent's tenant code and bill code. The bill code was
            // written onto the domain by createPteBalanceopPmgoods, so generated codes reach the
            // items too.
            if (ListUtil.isNotEmpty(pteBalanceopPmgoodsDomain.getPteBalanceopPmgoodslistDomainList())) {
                for (PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain : pteBalanceopPmgoodsDomain.getPteBalanceopPmgoodslistDomainList()) {
                    pteBalanceopPmgoodslistDomain.setTenantCode(pteBalanceopPmgoodsDomain.getTenantCode());
                    pteBalanceopPmgoodslistDomain.setBalanceopPmgoodsBillcode(pteBalanceopPmgoodsDomain.getBalanceopPmgoodsBillcode());
                }
                // Line items are saved per parent inside the loop, before any parent is inserted.
                // A validation failure on a later domain therefore throws after earlier items were
                // already passed to the list service.
                pteBalanceopPmgoodslistService.saveBalanceopPmgoodslistBatch(pteBalanceopPmgoodsDomain.getPteBalanceopPmgoodslistDomainList());
            }

        }
        saveBalanceopPmgoodsBatchModel(pteBalanceopPmgoodsList);
        return billCode;
    }

    /**
     * Same as the batch save but without line items: builds all models, inserts them in one call
     * and returns the last bill code, or null for a null or empty list.
     */
    @Override
    public String saveBalanceopPmgoodsList(List<PteBalanceopPmgoodsDomain> pteBalanceopPmgoodsDomainList) throws ApiException {
        if (null == pteBalanceopPmgoodsDomainList || pteBalanceopPmgoodsDomainList.isEmpty()) {
            return null;
        }
        List<PteBalanceopPmgoods> pteBalanceopPmgoodsList = new ArrayList();
        String billCode = "";
        for (PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain : pteBalanceopPmgoodsDomainList) {
            PteBalanceopPmgoods pteBalanceopPmgoods = createPteBalanceopPmgoods(pteBalanceopPmgoodsDomain);
            billCode =  pteBalanceopPmgoods.getBalanceopPmgoodsBillcode();
            pteBalanceopPmgoodsList.add(pteBalanceopPmgoods);
        }
        saveBalanceopPmgoodsBatchModel(pteBalanceopPmgoodsList);
        return billCode;
    }

    /**
     * A null id is ignored here. A null dataState is ignored further down in
     * updateStateBalanceopPmgoodsModel.
     */
    @Override
    public void updateBalanceopPmgoodsState(Integer balanceopPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == balanceopPmgoodsId) {
            return;
        }
        updateStateBalanceopPmgoodsModel(balanceopPmgoodsId, dataState, oldDataState, paramMap);
    }

    /**
     * Requires both code and tenant to be non-blank before delegating.
     */
    @Override
    public void updateBalanceopPmgoodsStateByCode(String tenantCode, String balanceopPmgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(balanceopPmgoodsCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        updateStateBalanceopPmgoodsModelByCode(tenantCode, balanceopPmgoodsCode, dataState, oldDataState, paramMap);
    }

    /**
     * Copies the domain onto the stored row loaded by balanceopPmgoodsId, refreshes only the
     * modification time and writes the row back. A null id or a missing row throws
     * ".updateBalanceopPmgoods.null".
     */
    @Override
    public void updateBalanceopPmgoods(PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain) throws ApiException {
        String checkStr = checkBalanceopPmgoods(pteBalanceopPmgoodsDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateBalanceopPmgoods.checkBalanceopPmgoods", checkStr);
        }
        PteBalanceopPmgoods oldPteBalanceopPmgoods = getBalanceopPmgoodsModelById(pteBalanceopPmgoodsDomain.getBalanceopPmgoodsId());
        if (null == oldPteBalanceopPmgoods) {
            throw new ApiException(SYS_CODE + ".updateBalanceopPmgoods.null", "数据为空");
        }
        // The stored row, not a new model, is the copy target.
        PteBalanceopPmgoods pteBalanceopPmgoods = makeBalanceopPmgoods(pteBalanceopPmgoodsDomain, oldPteBalanceopPmgoods);
        setBalanceopPmgoodsUpdataDefault(pteBalanceopPmgoods);
        updateBalanceopPmgoodsModel(pteBalanceopPmgoods);
    }

    @Override
    public PteBalanceopPmgoods getBalanceopPmgoods(Integer balanceopPmgoodsId) {
        if (null == balanceopPmgoodsId) {
            return null;
        }
        return getBalanceopPmgoodsModelById(balanceopPmgoodsId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    @Override
    public void deleteBalanceopPmgoods(Integer balanceopPmgoodsId) throws ApiException {
        if (null == balanceopPmgoodsId) {
            return;
        }
        deleteBalanceopPmgoodsModel(balanceopPmgoodsId);
    }

    /**
     * Returns the rows and a record count from two separate mapper calls on the same map. The
     * count is the mapper's count, not the list size. Either call can fall back on its own, giving
     * a null list or a count of 0.
     */
    @Override
    public QueryResult<PteBalanceopPmgoods> queryBalanceopPmgoodsPage(Map<String, Object> paramMap) {
        List<PteBalanceopPmgoods> list = queryBalanceopPmgoodsModelPage(paramMap);
        QueryResult<PteBalanceopPmgoods> result = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBalanceopPmgoods(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * The record count is the size of the returned list; for example, 3 rows gives 3. A failed
     * query gives a null list and a count of 0.
     */
    @Override
    public QueryResult<PteBalanceopPmgoods> queryBalanceopPmgoodsList(List<String> paramMap) {
        List<PteBalanceopPmgoods> list = queryOpPmGoodsList(paramMap);
        QueryResult<PteBalanceopPmgoods> result = new QueryResult();
        PageTools pageTools = new PageTools();
        if(list != null){
            pageTools.setRecordCount(list.size());
        }else {

            pageTools.setRecordCount(0);
        }

        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    /**
     * A blank code or tenant returns null without a query; the lookup is scoped to the tenant.
     */
    @Override
    public PteBalanceopPmgoods getBalanceopPmgoodsByCode(String tenantCode, String balanceopPmgoodsCode) throws ApiException {
        if (StringUtils.isBlank(balanceopPmgoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("balanceopPmgoodsCode", balanceopPmgoodsCode);
        return getBalanceopPmgoodsModelByCode(map);
    }

    /**
     * A blank code or tenant is a no-op; otherwise exactly one matching row must be deleted.
     */
    @Override
    public void deleteBalanceopPmgoodsByCode(String tenantCode, String balanceopPmgoodsCode) throws ApiException {
        if (StringUtils.isBlank(balanceopPmgoodsCode)  || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("balanceopPmgoodsCode", balanceopPmgoodsCode);
        delBalanceopPmgoodsModelByCode(map);
    }
}
