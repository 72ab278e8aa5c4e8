/*
 * Stores and reads contract PM goods rows by turning request domain objects into model objects,
 * filling defaults and passing them to the mapper for insert, batch insert, update, state change,
 * lookup, delete and paged query. Public methods check their inputs and then call private helpers,
 * each of which wraps a single mapper call. Write helpers turn any mapper exception into an
 * ApiException and check affected-row counts, while read helpers log failures and return null or
 * zero. Creation always runs check, copy, defaults and then insert, and every path relies on the
 * mapper having been set through its setter first.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractPmGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsReDomain;
import com.talvibex.laser.service.contract.model.OcContractPmGoods;
import com.talvibex.laser.service.contract.service.OcContractPmGoodsService;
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

public class OcContractPmGoodsServiceImpl extends BaseServiceImpl implements OcContractPmGoodsService {
    private static final String SYS_CODE = "oc.CONTRACT.OcContractPmGoodsServiceImpl";

    private OcContractPmGoodsMapper ocContractPmGoodsMapper;

    /**
     * Setter injection of the mapper, which is the only data access used by every helper below.
     */
    public void setOcContractPmGoodsMapper(OcContractPmGoodsMapper ocContractPmGoodsMapper) {
        this.ocContractPmGoodsMapper = ocContractPmGoodsMapper;
    }

    /**
     * Supplies the single timestamp used for both the create and the modified stamps, so a new row
     * gets equal values in both.
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractPmGoodsServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * An empty result means the domain is valid, and callers test it with isNotBlank. Each failed
     * check appends a message ending in ";", so several failures would be joined into one string.
     * A null domain returns a fixed message straight away, so no getter is called on it.
     */
    private String checkContractPmGoods(OcContractPmGoodsDomain ocContractPmGoodsDomain) {
        if (null == ocContractPmGoodsDomain) {
            return "参数为空";
        }
        String errorMsg = "";

        if(StringUtils.isBlank(ocContractPmGoodsDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only what is missing: dataState becomes 0 when null and gmtCreate is set only when
     * null. gmtModified is always overwritten with the same sysDate, so a new row has equal create
     * and modified times.
     */
    private void setContractPmGoodsDefault(OcContractPmGoods ocContractPmGoods) {
        if (null == ocContractPmGoods) {
            return;
        }
        if (null == ocContractPmGoods.getDataState()) {
            ocContractPmGoods.setDataState(0);
        }
        Date sysDate = getSysDate();
        if(null == ocContractPmGoods.getGmtCreate()){
            ocContractPmGoods.setGmtCreate(sysDate);
        }
        ocContractPmGoods.setGmtModified(sysDate);

        // The bill code is generated only when blank, using the inherited getNo with the row's
        // tenant code. This is why saveContractPmGoods can return a code even when the caller
        // supplied none.
        if (StringUtils.isBlank(ocContractPmGoods.getContractPmgoodsBillcode())) {
            ocContractPmGoods.setContractPmgoodsBillcode(getNo(null, "OcContractPmGoods", "ocContractPmGoods", ocContractPmGoods.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws; the error is logged and not rethrown.
     */
    private int getContractPmGoodsMaxCode() {
        int maxCode = 0;
        try {
            maxCode = ocContractPmGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractPmGoodsServiceImpl.getContractPmGoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed, and the loaded create time, state and bill code are
     * left as copied.
     */
    private void setContractPmGoodsUpdataDefault(OcContractPmGoods ocContractPmGoods) {
        if (null == ocContractPmGoods) {
            return;
        }
        ocContractPmGoods.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored without an insert or an error; any mapper exception is rethrown as
     * an ApiException that keeps the cause.
     */
    private void saveContractPmGoodsModel(OcContractPmGoods ocContractPmGoods)
            throws ApiException {
        if (null == ocContractPmGoods) {
            return;
        }
        try {
            ocContractPmGoodsMapper.insert(ocContractPmGoods);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.saveContractPmGoodsModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so no insert runs and no exception is thrown.
     */
    private void saveContractPmGoodsBatchModel(List<OcContractPmGoods> ocContractPmGoodsList)
            throws ApiException {
        if (null == ocContractPmGoodsList || ocContractPmGoodsList.isEmpty()) {
            return;
        }
        try {
            ocContractPmGoodsMapper.insertBatch(ocContractPmGoodsList);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.saveContractPmGoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row exists and when the mapper throws (logged), so callers cannot
     * tell the two apart.
     */
    private OcContractPmGoods getContractPmGoodsModelById(Integer contractPmgoodsId) {
        if (null == contractPmgoodsId) {
            return null;
        }
        try {
            return ocContractPmGoodsMapper.selectByPrimaryKey(contractPmgoodsId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractPmGoodsServiceImpl.getContractPmGoodsModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying, so the lookup never runs without a
     * filter.
     */
    private OcContractPmGoods getContractPmGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return ocContractPmGoodsMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractPmGoodsServiceImpl.getContractPmGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: a count of 0 or of 2 or more throws the ".num"
     * ApiException, and a mapper failure throws ".ex".
     */
    private void delContractPmGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ocContractPmGoodsMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.delContractPmGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.delContractPmGoodsModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: anything but exactly one deleted row throws.
     */
    private void deleteContractPmGoodsModel(Integer contractPmgoodsId)
            throws ApiException {
        if (null == contractPmgoodsId) {
            return;
        }
        int num = 0;
        try {
            num = ocContractPmGoodsMapper.deleteByPrimaryKey(contractPmgoodsId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.deleteContractPmGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.deleteContractPmGoodsModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row.
     */
    private void updateContractPmGoodsModel(OcContractPmGoods ocContractPmGoods)
            throws ApiException {
        if (null == ocContractPmGoods) {
            return;
        }
        int num = 0;
        try {
            num = ocContractPmGoodsMapper.updateByPrimaryKey(ocContractPmGoods);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.updateContractPmGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.updateContractPmGoodsModel.num");
        }
    }

    /**
     * All keys go into one map for updateStateByPrimaryKey. Extra entries from paramMap are added
     * last with putAll, so a key that repeats one set here wins. For example, {"dataState": 2}
     * replaces the dataState argument. Unlike the full update, any positive count is accepted and
     * only zero updated rows throws.
     */
    private void updateStateContractPmGoodsModel(Integer contractPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if ((null == contractPmgoodsId) || (null == dataState)) {
            return;
        }
        Map<String, Object> paramMapAll = new HashMap();
        paramMapAll.put("contractPmgoodsId", contractPmgoodsId);
        paramMapAll.put("dataState", dataState);
        paramMapAll.put("oldDataState", oldDataState);
        if ((null != paramMap) && (!paramMap.isEmpty())) {
            paramMapAll.putAll(paramMap);
        }
        int num = 0;
        try {
            num = ocContractPmGoodsMapper.updateStateByPrimaryKey(paramMapAll);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.updateStateContractPmGoodsModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.updateStateContractPmGoodsModel.null");
        }
    }

    /**
     * A blank bill code or a null dataState returns without updating. tenantCode is not checked
     * here, because the public caller rejects a blank one before reaching this point.
     */
    private void updateStateContractPmGoodsModelByCode(String tenantCode, String contractPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if ((StringUtils.isBlank(contractPmgoodsBillcode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> paramMapAll = new HashMap();
        paramMapAll.put("tenantCode", tenantCode);
        paramMapAll.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        paramMapAll.put("dataState", dataState);
        paramMapAll.put("oldDataState", oldDataState);
        if ((null != paramMap) && (!paramMap.isEmpty())) {
            paramMapAll.putAll(paramMap);
        }
        int num = 0;
        try {
            num = ocContractPmGoodsMapper.updateStateByCode(paramMapAll);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.updateStateContractPmGoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.updateStateContractPmGoodsModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the given model, or into a new one when null. Passing
     * the loaded row lets an update keep the fields that the copy leaves alone. A copy failure is
     * logged and gives null.
     */
    private OcContractPmGoods makeContractPmGoods(OcContractPmGoodsDomain ocContractPmGoodsDomain, OcContractPmGoods ocContractPmGoods) {
        if (null == ocContractPmGoodsDomain) {
            return null;
        }
        if(null == ocContractPmGoods){
            ocContractPmGoods = new OcContractPmGoods();
        }
        try{
            BeanUtils.copyAllPropertys(ocContractPmGoods, ocContractPmGoodsDomain);
        }catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractPmGoodsServiceImpl.makeContractPmGoods", e);
            return null;
        }
        return ocContractPmGoods;
    }

    /**
     * Builds a new return domain from a model; a null model or a copy failure gives null.
     */
    private OcContractPmGoodsReDomain makeOcContractPmGoodsReDomain(OcContractPmGoods ocContractPmGoods) {
        if (null == ocContractPmGoods) {
            return null;
        }
        OcContractPmGoodsReDomain reDomain = new OcContractPmGoodsReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, ocContractPmGoods);
        }catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractPmGoodsServiceImpl.makeOcContractPmGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * paramMap goes to the mapper unchanged, null included; a failure is logged and gives a null
     * list.
     */
    private List<OcContractPmGoods> queryContractPmGoodsModelPage(Map<String, Object> paramMap) {
        try {
            return ocContractPmGoodsMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractPmGoodsServiceImpl.queryContractPmGoodsModel", e);
        }
        return null;
    }

    /**
     * A failure is logged and gives 0, so a page can report zero records.
     */
    private int countContractPmGoods(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = ocContractPmGoodsMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractPmGoodsServiceImpl.countContractPmGoods", e);
        }
        return count;
    }

    /**
     * Shared by the single and the batch save, so both report a check failure under the
     * saveContractPmGoods error code.
     */
    private OcContractPmGoods createOcContractPmGoods(OcContractPmGoodsDomain ocContractPmGoodsDomain) {
        String errorMsg = checkContractPmGoods(ocContractPmGoodsDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.saveContractPmGoods.checkContractPmGoods", errorMsg);
        }
        OcContractPmGoods ocContractPmGoods = makeContractPmGoods(ocContractPmGoodsDomain, null);
        setContractPmGoodsDefault(ocContractPmGoods);
        return ocContractPmGoods;
    }

    @Override
    public String saveContractPmGoods(OcContractPmGoodsDomain ocContractPmGoodsDomain)
            throws ApiException {
        OcContractPmGoods ocContractPmGoods = createOcContractPmGoods(ocContractPmGoodsDomain);
        saveContractPmGoodsModel(ocContractPmGoods);
        return ocContractPmGoods.getContractPmgoodsBillcode();
    }

    @Override
    public String saveContractPmGoodsBatch(List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList)
            throws ApiException {
        if (null == ocContractPmGoodsDomainList || ocContractPmGoodsDomainList.isEmpty()) {
            return null;
        }
        List<OcContractPmGoods> ocContractPmGoodsList = new ArrayList<>();
        String contractPmgoodsBillcode = "";
        // Every element is checked and defaulted before anything is inserted, so one invalid
        // element stops the batch with nothing written. Only the last element's bill code is kept:
        // for codes A, B and C the result is C.
        for (OcContractPmGoodsDomain ocContractPmGoodsDomain : ocContractPmGoodsDomainList) {
            OcContractPmGoods ocContractPmGoods = createOcContractPmGoods(ocContractPmGoodsDomain);
            contractPmgoodsBillcode = ocContractPmGoods.getContractPmgoodsBillcode();
            ocContractPmGoodsList.add(ocContractPmGoods);
        }
        // One batch insert for the whole list, so the mapper receives every row in a single call.
        saveContractPmGoodsBatchModel(ocContractPmGoodsList);
        return contractPmgoodsBillcode;
    }

    /**
     * A null id returns quietly; a null dataState is dropped later, in the helper.
     */
    @Override
    public void updateContractPmGoodsState(Integer contractPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == contractPmgoodsId) {
            return;
        }
        updateStateContractPmGoodsModel(contractPmgoodsId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateContractPmGoodsStateByCode(String tenantCode, String contractPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Both tenant code and bill code must be non-blank, or nothing is updated.
        if ((StringUtils.isBlank(contractPmgoodsBillcode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStateContractPmGoodsModelByCode(tenantCode, contractPmgoodsBillcode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateContractPmGoods(OcContractPmGoodsDomain ocContractPmGoodsDomain)
            throws ApiException {
        // Validation comes first, so a null domain fails here before getContractPmgoodsId is
        // called on it.
        String errorMsg = checkContractPmGoods(ocContractPmGoodsDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.updateContractPmGoods.checkContractPmGoods", errorMsg);
        }
        // A null id or an unknown id both end in the ".null" ApiException, because the helper
        // returns null for either.
        OcContractPmGoods oldOcContractPmGoods = getContractPmGoodsModelById(ocContractPmGoodsDomain.getContractPmgoodsId());
        if (null == oldOcContractPmGoods) {
            throw new ApiException("oc.CONTRACT.OcContractPmGoodsServiceImpl.updateContractPmGoods.null", "数据为空");
        }
        // The copy goes onto the loaded row, so update writes the stored values merged with the
        // request.
        OcContractPmGoods ocContractPmGoods = makeContractPmGoods(ocContractPmGoodsDomain, oldOcContractPmGoods);
        setContractPmGoodsUpdataDefault(ocContractPmGoods);
        updateContractPmGoodsModel(ocContractPmGoods);
    }

    @Override
    public OcContractPmGoods getContractPmGoods(Integer contractPmgoodsId) {
        if (null == contractPmgoodsId) {
            return null;
        }
        return getContractPmGoodsModelById(contractPmgoodsId);
    }

    @Override
    public void deleteContractPmGoods(Integer contractPmgoodsId)
            throws ApiException {
        if (null == contractPmgoodsId) {
            return;
        }
        deleteContractPmGoodsModel(contractPmgoodsId);
    }

    /**
     * The list and the count use the same paramMap. A query failure leaves the list null while the
     * count falls back to 0, and the PageTools carries only the record count.
     */
    @Override
    public QueryResult<OcContractPmGoods> queryContractPmGoodsPage(Map<String, Object> paramMap) {
        List<OcContractPmGoods> ocContractPmGoodsList = queryContractPmGoodsModelPage(paramMap);
        QueryResult<OcContractPmGoods> queryResult = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countContractPmGoods(paramMap));
        queryResult.setPageTools(pt);
        queryResult.setList(ocContractPmGoodsList);
        return queryResult;
    }

    @Override
    public OcContractPmGoods getContractPmGoodsByCode(String tenantCode, String contractPmgoodsBillcode)
            throws ApiException {
        if ((StringUtils.isBlank(contractPmgoodsBillcode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        // These two keys are the ones getByCode receives; blank values were rejected above.
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        return getContractPmGoodsModelByCode(paramMap);
    }

    @Override
    public void deleteContractPmGoodsByCode(String tenantCode, String contractPmgoodsBillcode)
            throws ApiException {
        if ((StringUtils.isBlank(contractPmgoodsBillcode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        // The delete helper requires exactly one matching row, or it throws.
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractPmgoodsBillcode", contractPmgoodsBillcode);
        delContractPmGoodsModelByCode(paramMap);
    }

}
