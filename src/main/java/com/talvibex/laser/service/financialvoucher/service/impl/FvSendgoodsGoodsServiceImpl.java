/*
 * Stores and reads send-goods goods records through an injected mapper. It supports single and
 * batch creation, full-row and state-only updates, lookup and delete by id or by tenant plus code,
 * and paged queries. Public methods guard their arguments, then hand off to private helpers. Those
 * helpers build the model from a domain object by property copy, fill defaults from the database
 * clock and a generated code, and call the mapper. Most mapper failures become ApiException, but a
 * few reads log the error and return null or 0 instead.
 */
package com.talvibex.laser.service.financialvoucher.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsGoodsMapper;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsGoodsDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsGoodsReDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsGoods;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FvSendgoodsGoodsServiceImpl extends BaseServiceImpl implements FvSendgoodsGoodsService {

    /**
     * Prefix for every log message and ApiException code raised here, followed by the method name
     * and a suffix such as .ex for a mapper failure, .num for a row count other than one, or .null
     * for zero rows or no data.
     */
    private static final String SYS_CODE = "fv.FvSendgoodsGoodsServiceImpl";

    /**
     * All database access goes through this mapper, so it must be injected through the setter
     * before any service method runs.
     */
    private FvSendgoodsGoodsMapper fvSendgoodsGoodsMapper;

    public void setFvSendgoodsGoodsMapper(FvSendgoodsGoodsMapper fvSendgoodsGoodsMapper) {
        this.fvSendgoodsGoodsMapper = fvSendgoodsGoodsMapper;
    }

    /**
     * The time comes from the database rather than the JVM. On failure the error is logged and
     * null is returned, so callers can end up storing null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.fvSendgoodsGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes; otherwise it returns messages joined with
     * ';' so further checks could append to them. Only the tenant code is checked, and a null
     * domain returns its message at once. Callers treat any non-blank result as a failure.
     */
    private String checksendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) {
        String errorMsg = "";
        if (null == fvSendgoodsGoodsDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(fvSendgoodsGoodsDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills values for a new row. Data state becomes 0 only when unset, creation time only when
     * absent, and modification time is always overwritten. A code is generated through the
     * inherited getNo, using the row's tenant code, only when the code is blank.
     */
    private void setsendgoodsGoodsDefault(FvSendgoodsGoods h) {

        if (null == h) {
            return;
        }
        if (null == h.getDataState()) {
            h.setDataState(0);
        }
        // One database time is read and reused, so a new row gets equal creation and modification
        // times.
        Date sysDate = this.getSysDate();
        if (null == h.getGmtCreate()) {
            h.setGmtCreate(sysDate);
        }
        h.setGmtModified(sysDate);
        if (StringUtils.isBlank(h.getSendgoodsGoodsCode())) {
            h.setSendgoodsGoodsCode(
                    this.getNo(null, "FvSendgoodsGoods", "fvSendgoodsGoods", h.getTenantCode()));
        }
    }
    
    /**
     * A mapper failure is logged and 0 is returned, so 0 means either no rows or an error.
     */
    private int getsendgoodsGoodsMaxCode() {
        int maxcode = 0;
        try {
            maxcode = this.fvSendgoodsGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendgoodsGoodsMaxCode", e);
        }
        return maxcode;
    }

    /**
     * Only the modification time is refreshed; creation time, state and code stay as copied onto
     * the row.
     */
    private void setsendgoodsGoodsUpdataDefault(FvSendgoodsGoods h) {

        if (null == h) {
            return;
        }
        h.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored without an error, and any insert failure is wrapped as .ex.
     */
    private void savesendgoodsGoodsModel(FvSendgoodsGoods h) throws ApiException {
        if (null == h) {
            return ;
        }
        try {
            this.fvSendgoodsGoodsMapper.insert(h);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesendgoodsGoodsModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list is a no-op.
     */
    private void savesendgoodsGoodsBatchModel(List<FvSendgoodsGoods> li) throws ApiException {
        if (null == li||li.isEmpty()) {
            return ;
        }
        try {
            this.fvSendgoodsGoodsMapper.insertBatch(li);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesendgoodsGoodsBatchModel.ex", e);
        }
    }
    
    /**
     * Lookup errors are logged and rethrown as ApiException, so only a missing row gives null to
     * callers.
     */
    private FvSendgoodsGoods getsendgoodsGoodsModelById(Integer id) {
        // A null id returns null without querying.
        if (null == id) {
            return null;
        }
        FvSendgoodsGoods o = null;
        try {
            o = this.fvSendgoodsGoodsMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendgoodsGoodsModelById", e);
            throw new ApiException(SYS_CODE + ".getsendgoodsGoodsModelById.ex", e);
        }
        return o;
    }

    /**
     * Unlike the id lookup, failures here are logged and swallowed, so a null result can mean
     * either not found or a database error.
     */
    private FvSendgoodsGoods getsendgoodsGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        FvSendgoodsGoods rObject = null;
        try {
            rObject = this.fvSendgoodsGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendgoodsGoodsModelByCode", e);
            return null;
        }
        return rObject;
    }

    /**
     * Exactly one deleted row is required. Zero rows (no match) or several rows throw .num after
     * the mapper has already run.
     */
    private void delsendgoodsGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = this.fvSendgoodsGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsendgoodsGoodsModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delsendgoodsGoodsModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: any row count other than one throws .num.
     */
    private void deletesendgoodsGoodsModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int rows = 0;
        try {
            rows = this.fvSendgoodsGoodsMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesendgoodsGoodsModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletesendgoodsGoodsModel.num");
        }
    }

    /**
     * The full row is written by primary key, and a count other than one throws .num.
     */
    private void updatesendgoodsGoodsModel(FvSendgoodsGoods h) throws ApiException {
        if (null == h) {
            return ;
        }
        int rows = 0;
        try {
            rows = this.fvSendgoodsGoodsMapper.updateByPrimaryKey(h);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsGoodsModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsGoodsModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id, the new state and the old state. Entries in
     * paramMap are added last, so they overwrite those keys; for example, a paramMap holding
     * dataState 2 replaces the dataState argument. Any positive row count passes and only zero
     * throws .null.
     */
    private void updateStatesendgoodsGoodsModel(Integer sendgoodsGoodsId, Integer dataState, Integer oldDataState , Map<String, Object> paramMap) throws ApiException {
        if (null == sendgoodsGoodsId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sendgoodsGoodsId", sendgoodsGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.fvSendgoodsGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsGoodsModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsGoodsModel.null");
        }
    }
    
    /**
     * Same as the id version but keyed by tenant and code. A blank tenant is not rejected here;
     * the public caller checks it.
     */
    private void updateStatesendgoodsGoodsModelByCode(String tenantCode,String sendgoodsGoodsCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(sendgoodsGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.fvSendgoodsGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsGoodsModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesendgoodsGoodsModelByCode.null");
        }
    }

    /**
     * When an existing row is passed it is changed in place and returned; a copy failure is
     * logged and rethrown as ApiException.
     */
    private FvSendgoodsGoods makesendgoodsGoods(FvSendgoodsGoodsDomain domain,
            FvSendgoodsGoods fvSendgoodsGoods) {

        if (null == domain) {
            return null;
        }
        if (null == fvSendgoodsGoods) {
            fvSendgoodsGoods = new FvSendgoodsGoods();
        }
        try {
            BeanUtils.copyAllPropertys(fvSendgoodsGoods, domain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesendgoodsGoods", e);
            throw new ApiException(SYS_CODE + ".makesendgoodsGoods.ex", e);
        }
        return fvSendgoodsGoods;
    }
    
    
    /**
     * A copy failure is logged and gives null rather than throwing, unlike makesendgoodsGoods.
     */
    private FvSendgoodsGoodsReDomain makeFvSendgoodsGoodsReDomain(FvSendgoodsGoods h){
        if(null == h){
            return null;
        }
        FvSendgoodsGoodsReDomain r = new FvSendgoodsGoodsReDomain();
          try {
            BeanUtils.copyAllPropertys(r, h);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeFvSendgoodsGoodsReDomain", e);
            return null;
        }
        return r;
    }

    /**
     * A query failure is logged and rethrown as ApiException, so no page result is built from it.
     */
    private List<FvSendgoodsGoods> querysendgoodsGoodsModelPage(Map<String, Object> map) {
        try {
            List<FvSendgoodsGoods> rList = this.fvSendgoodsGoodsMapper.query(map);
            return rList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysendgoodsGoodsModel", e);
            throw new ApiException(SYS_CODE + ".querysendgoodsGoodsModel.ex", e);
        }
    }

    /**
     * The mapper gets the same filter map as the list query; a failure is logged and rethrown.
     */
    private int countsendgoodsGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = fvSendgoodsGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsendgoodsGoods", e);
            throw new ApiException(SYS_CODE + ".countsendgoodsGoods.ex", e);
        }
        return count;
    }
    
    /**
     * Validation runs before the copy, so a missing tenant code fails before getNo is asked for a
     * code.
     */
    private FvSendgoodsGoods createFvSendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) {
        String checkMsg = this.checksendgoodsGoods(fvSendgoodsGoodsDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".savesendgoodsGoods.checksendgoodsGoods", checkMsg);
        }
        // With a null target a fresh model is created. The check above rejects a null domain, so
        // the result is not null here.
        FvSendgoodsGoods fvSendgoodsGoods = this.makesendgoodsGoods(fvSendgoodsGoodsDomain, null);
        // Defaults are applied after the copy, so the domain's own state, creation time and code
        // are kept when present.
        this.setsendgoodsGoodsDefault(fvSendgoodsGoods);
        return fvSendgoodsGoods;
    }

    @Override
    public String savesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) throws ApiException {
        FvSendgoodsGoods fvSendgoodsGoods = this.createFvSendgoodsGoods(fvSendgoodsGoodsDomain);
        this.savesendgoodsGoodsModel(fvSendgoodsGoods);
        // Returns the caller's code or the generated one, whichever the defaults step left on the
        // model.
        return fvSendgoodsGoods.getSendgoodsGoodsCode();
    }

    @Override
    public String savesendgoodsGoodsBatch(List<FvSendgoodsGoodsDomain> li) throws ApiException {
        // A null or empty list returns null without touching the database.
        if(null == li || li.isEmpty()){
            return null;
        }
        List<FvSendgoodsGoods> fvSendgoodsGoodsList = new ArrayList<>();
        // Holds only the last element's code; for domains coded A, B and C the method returns C.
        String code = "";
        for (FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain : li){
            // If makesendgoodsGoods fails to copy properties it throws an ApiException, so the
            // batch is aborted before any insert.
            FvSendgoodsGoods fvSendgoodsGoods = this.createFvSendgoodsGoods(fvSendgoodsGoodsDomain);
            code = fvSendgoodsGoods.getSendgoodsGoodsCode();
            fvSendgoodsGoodsList.add(fvSendgoodsGoods);
        }
        // A validation error on any element also throws before this single insert, so nothing from
        // the batch is written.
        this.savesendgoodsGoodsBatchModel(fvSendgoodsGoodsList);
        return code;
    }

    @Override
    public void updatesendgoodsGoodsState(Integer sendgoodsGoodsId, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null dataState passes this guard but the helper then returns silently, so the call
        // does nothing.
        if (null == sendgoodsGoodsId) {
            return;
        }
        this.updateStatesendgoodsGoodsModel(sendgoodsGoodsId, dataState, oldDataState,paramMap);
    }

    @Override
    public void updatesendgoodsGoodsStateByCode(String tenantCode,String sendgoodsGoodsCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // A blank tenant or code makes the call a silent no-op rather than an error.
        if (StringUtils.isBlank(sendgoodsGoodsCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatesendgoodsGoodsModelByCode(tenantCode,sendgoodsGoodsCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) throws ApiException {
        // A null domain fails this check, so getSendgoodsGoodsId below is never called on null.
        String checkMsg = this.checksendgoodsGoods(fvSendgoodsGoodsDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updatesendgoodsGoods.checksendgoodsGoods", checkMsg);
        }
        // A null id makes the lookup return null, which leads to the .null exception just below.
        FvSendgoodsGoods oldFvSendgoodsGoods = this.getsendgoodsGoodsModelById(fvSendgoodsGoodsDomain.getSendgoodsGoodsId());
        if(null == oldFvSendgoodsGoods){
            throw new ApiException(SYS_CODE + ".updatesendgoodsGoods.null", "数据为空");
        }
        // The loaded row is the copy target, and the result is then written back through
        // updateByPrimaryKey, which must match exactly one row.
        FvSendgoodsGoods fvSendgoodsGoods = this.makesendgoodsGoods(fvSendgoodsGoodsDomain, oldFvSendgoodsGoods);
        this.setsendgoodsGoodsUpdataDefault(fvSendgoodsGoods);
        this.updatesendgoodsGoodsModel(fvSendgoodsGoods);
    }

    @Override
    public FvSendgoodsGoods getsendgoodsGoods(Integer id) {
        // A null id returns null without reaching the mapper.
        if(null == id){
            return null;
        }
        return this.getsendgoodsGoodsModelById(id);
    }

    @Override
    public void deletesendgoodsGoods(Integer id) throws ApiException {
        if(null == id){
            return ;
        }
        this.deletesendgoodsGoodsModel(id);
    }

    @Override
    public QueryResult<FvSendgoodsGoods> querysendgoodsGoodsPage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls on the same map. Only the record
        // count is set on PageTools.
        List<FvSendgoodsGoods> list = this.querysendgoodsGoodsModelPage(map);
        QueryResult<FvSendgoodsGoods> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countsendgoodsGoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public FvSendgoodsGoods getsendgoodsGoodsByCode(String tenantCode,String fvSendgoodsGoodsCode) throws ApiException {
        // A blank tenant or code returns null instead of querying.
        if(StringUtils.isBlank(fvSendgoodsGoodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsGoodsCode", fvSendgoodsGoodsCode);
        return this.getsendgoodsGoodsModelByCode(map);
    }

    @Override
    public void deletesendgoodsGoodsByCode(String tenantCode,String fvSendgoodsGoodsCode) throws ApiException {
        if(StringUtils.isBlank(fvSendgoodsGoodsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsGoodsCode", fvSendgoodsGoodsCode);
        // Deletion matches on both tenant and code and must remove exactly one row.
        this.delsendgoodsGoodsModelByCode(map);
    }

}
