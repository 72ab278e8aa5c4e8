/*
 * Stores and manages per-tenant express goods freight records. Public methods validate domain
 * objects, copy them into WlFreightExpgoods models, fill in defaults and pass them to
 * WlFreightExpgoodsMapper to insert, update, change state, look up, page and delete. A private
 * helper wraps each mapper call: write helpers turn mapper exceptions into ApiException, while the
 * read helpers log and return null or zero. Updates and deletes by id or code require exactly one
 * affected row, but state changes accept any positive count. The mapper must be injected through
 * its setter before any call, and create and modify timestamps come from the database clock via
 * selectSysDate.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlFreightExpgoodsMapper;
import com.talvibex.laser.service.logistics.domain.WlFreightExpgoodsDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpgoodsReDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;
import com.talvibex.laser.service.logistics.service.WlFreightExpgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * WlFreightExpgoodsServiceImpl
 * 快递商品信息
 *
 */

public class WlFreightExpgoodsServiceImpl extends BaseServiceImpl implements WlFreightExpgoodsService {
    /**
     * Prefix for every ApiException code and log tag here. Helpers append the method name and a
     * suffix: ".ex" when the mapper threw, ".num" when the row count was not exactly one, ".null"
     * when a state change touched no row.
     */
    private static final String SYS_CODE = "wl.LOGISTICS.WlFreightExpgoodsServiceImpl";
    /**
     * Set only through the setter below, and nothing here checks it for null before use.
     */
    private WlFreightExpgoodsMapper wlFreightExpgoodsMapper;

    public void setWlFreightExpgoodsMapper(WlFreightExpgoodsMapper wlFreightExpgoodsMapper) {
        this.wlFreightExpgoodsMapper = wlFreightExpgoodsMapper;
    }
    /**
     * Reads the current time from the database through the mapper, so timestamps follow the
     * database clock rather than the JVM's. On any exception it logs and returns null, and the
     * callers then store that null as gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try{
            return this.wlFreightExpgoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightExpgoodsServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise one or more messages each ending
     * in ';'. Callers treat any non-blank result as a failure. A null domain short-circuits with a
     * fixed message, and tenantCode is the only field checked.
     */
    private String checkFreightExpgoods(WlFreightExpgoodsDomain wlFreightExpgoodsDomain) {
        String errMsg ="";
        if (null == wlFreightExpgoodsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(wlFreightExpgoodsDomain.getTenantCode())) {
            errMsg = errMsg + "TenantCode为空;";
        }
        return errMsg;
    }

    /**
     * Fills in defaults before an insert: dataState becomes 0 only when absent, gmtCreate is set
     * only when absent, and gmtModified is always overwritten. A single sysDate fetch feeds both
     * fields, so a new row gets matching create and modify times. A blank code is replaced by the
     * inherited getNo, called with the tenant code.
     */
    private void setFreightExpgoodsDefault(WlFreightExpgoods wlFreightExpgoods) {
        if (null == wlFreightExpgoods) {
            return;
        }
        if (null == wlFreightExpgoods.getDataState()) {
            wlFreightExpgoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == wlFreightExpgoods.getGmtCreate()) {
            wlFreightExpgoods.setGmtCreate(sysDate);
        }
        wlFreightExpgoods.setGmtModified(sysDate);
        if (StringUtils.isBlank(wlFreightExpgoods.getFreightExpgoodsCode())) {
            wlFreightExpgoods.setFreightExpgoodsCode(getNo(null, "WlFreightExpgoods", "wlFreightExpgoods",wlFreightExpgoods.getTenantCode()));
        }
    }

    private int getFreightExpgoodsMaxCode() {
        int maxCode = 0;
        try {
            return wlFreightExpgoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightExpgoodsServiceImpl.getFreightExpgoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * An update refreshes only the modification time; gmtCreate, dataState and the code keep
     * whatever the domain copy left on the model.
     */
    private void setFreightExpgoodsUpdataDefault(WlFreightExpgoods wlFreightExpgoods) {
        if (null == wlFreightExpgoods) {
            return;
        }
        wlFreightExpgoods.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper failure surfaces as ApiException with the cause
     * attached.
     */
    private void saveFreightExpgoodsModel(WlFreightExpgoods wlFreightExpgoods) throws ApiException {
        if (null == wlFreightExpgoods) {
            return;
        }
        try {
            wlFreightExpgoodsMapper.insert(wlFreightExpgoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFreightExpgoodsModel.ex", e);
        }
    }
    /**
     * Sends the whole list in one insertBatch call, so a mapper failure is reported as a single
     * ApiException for the batch. A null or empty list does nothing.
     */
    private void saveFreightExpgoodsBatchModel(List<WlFreightExpgoods> wlFreightExpgoodsList) throws ApiException {
        if (null == wlFreightExpgoodsList|| wlFreightExpgoodsList.isEmpty()) {
            return ;
        }
        try {
            wlFreightExpgoodsMapper.insertBatch(wlFreightExpgoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFreightExpgoodsBatchModel.ex", e);
        }
    }
    /**
     * A query failure is logged and returned as null, so callers cannot tell a missing row from a
     * failed read.
     */
    private WlFreightExpgoods getFreightExpgoodsModelById(Integer freightExpgoodsId) {
        if(null == freightExpgoodsId) {
            return null;
        }
        WlFreightExpgoods model;
        try {
            model = wlFreightExpgoodsMapper.selectByPrimaryKey(freightExpgoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpgoodsModelById", e);
            return null;
        }
        return model;
    }

    /**
     * Expects the tenantCode and freightExpgoodsCode keys built by getFreightExpgoodsByCode. A
     * null or empty map returns null without querying, and a mapper exception is logged and also
     * gives null.
     */
    private WlFreightExpgoods getFreightExpgoodsModelByCode(Map<String, Object> map) {
        WlFreightExpgoods model;
        if (null != map && !map.isEmpty()) {
            try {
                model = wlFreightExpgoodsMapper.getByCode(map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".getFreightExpgoodsModelByCode", e);
                return null;
            }
            return model;
        }
        return null;
    }

    /**
     * Throws ApiException without declaring it, which the compiler allows only if ApiException is
     * unchecked. Exactly one deleted row is required: no match, or a code that matched two rows,
     * throws ".num".
     */
    private void delFreightExpgoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return;
        }
        int num=0;
        try {
            num = wlFreightExpgoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFreightExpgoodsModelByCode.ex", e);
        }
        if (1!=num) {
            throw new ApiException(SYS_CODE + ".delFreightExpgoodsModelByCode.num");
        }

    }

    /**
     * Same one-row rule as the delete by code, so deleting an id that does not exist throws rather
     * than returning quietly.
     */
    private void deleteFreightExpgoodsModel(Integer freightExpgoodsId) throws ApiException {
        if (null == freightExpgoodsId) {
            return;
        }
        int num=0;
        try {
            num = wlFreightExpgoodsMapper.deleteByPrimaryKey(freightExpgoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpgoodsModel.ex", e);
        }
        if (1!=num) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpgoodsModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. Anything other than exactly one updated row throws
     * ".num".
     */
    private void updateFreightExpgoodsModel(WlFreightExpgoods wlFreightExpgoods) throws ApiException {
        if (null == wlFreightExpgoods) {
            return;
        }
        int num=0;
        try {
            num = wlFreightExpgoodsMapper.updateByPrimaryKey(wlFreightExpgoods);;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFreightExpgoodsModel.ex", e);
        }
        if (1!=num) {
            throw new ApiException(SYS_CODE + ".updateFreightExpgoodsModel.num");
        }
    }

    /**
     * Builds the parameter map for updateStateByPrimaryKey. oldDataState goes in even when null.
     * Unlike the other writes, any positive row count is accepted, and only zero throws ".null".
     */
    private void updateStateFreightExpgoodsModel(Integer freightExpgoodsId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == freightExpgoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("freightExpgoodsId", freightExpgoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so a paramMap entry named freightExpgoodsId, dataState
        // or oldDataState replaces the argument value.
        if (null!=paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num = wlFreightExpgoodsMapper.updateStateByPrimaryKey(map);;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpgoodsModel.ex", e);
        }
        if (num<=0 ) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpgoodsModel.null");
        }

    }

    /**
     * Works like the id version, but the parameter freightExpgoods carries the code and is stored
     * under the key freightExpgoodsCode. tenantCode is not checked here; the public caller rejects
     * a blank one first.
     */
    private void updateStateFreightExpgoodsModelByCode(String tenantCode, String freightExpgoods, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(freightExpgoods) || null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("freightExpgoodsCode", freightExpgoods);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null!=paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num=0;
        try {
            num = wlFreightExpgoodsMapper.updateStateByCode(map);;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpgoodsModelByCode.ex", e);
        }
        if (num<=0  ) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpgoodsModelByCode.null");
        }

    }

    /**
     * When an existing model is passed, the domain values are copied onto it, so an update starts
     * from the stored row. A null domain, or a copy failure (which is logged), returns null.
     */
    private WlFreightExpgoods makeFreightExpgoods(WlFreightExpgoodsDomain wlFreightExpgoodsDomain, WlFreightExpgoods wlFreightExpgoods) {
        if (null == wlFreightExpgoodsDomain) {
            return null;
        }
        if (null == wlFreightExpgoods) {
            wlFreightExpgoods = new WlFreightExpgoods();
        }
        try {

            BeanUtils.copyAllPropertys(wlFreightExpgoods, wlFreightExpgoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeFreightExpgoods", e);
            return null;
        }
        return wlFreightExpgoods;
    }

    /**
     * Builds a fresh return domain from a model by property copy. A null model or a copy failure
     * gives null.
     */
    private WlFreightExpgoodsReDomain makeWlFreightExpgoodsReDomain(WlFreightExpgoods wlFreightExpgoods) {
        if (null == wlFreightExpgoods) {
            return null;
        }
        WlFreightExpgoodsReDomain reDomain = new WlFreightExpgoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, wlFreightExpgoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWlFreightExpgoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A query failure is logged and yields null, not an empty list.
     */
    private List<WlFreightExpgoods> queryFreightExpgoodsModelPage(Map<String, Object> map) {
        List<WlFreightExpgoods> list=null;
        try {
            list= wlFreightExpgoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFreightExpgoodsModel", e);
        }
        return list;
    }

    /**
     * A count failure is logged and yields 0, so a page can show zero records while the list is
     * also null.
     */
    private int countFreightExpgoods(Map<String, Object> map) {
        int count=0;
        try {
            count= wlFreightExpgoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFreightExpgoods", e);
        }
        return count;
    }

    /**
     * Runs validation, then copy, then defaults, in that order. Validation must come first because
     * makeFreightExpgoods accepts a domain without a tenant code, and getNo needs that tenant
     * code.
     */
    private WlFreightExpgoods createWlFreightExpgoods(WlFreightExpgoodsDomain wlFreightExpgoodsDomain){
        String errMsg = this.checkFreightExpgoods(wlFreightExpgoodsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveFreightExpgoods.checkFreightExpgoods", errMsg);
        }
        WlFreightExpgoods wlFreightExpgoods = this.makeFreightExpgoods(wlFreightExpgoodsDomain, null);
        this.setFreightExpgoodsDefault(wlFreightExpgoods);
        return wlFreightExpgoods;
    }
    @Override
    public String saveFreightExpgoods(WlFreightExpgoodsDomain wlFreightExpgoodsDomain) throws ApiException {
        // Returns the stored code, which is the generated one when the domain left it blank.
        WlFreightExpgoods wlFreightExpgoods = createWlFreightExpgoods(wlFreightExpgoodsDomain);
        this.saveFreightExpgoodsModel(wlFreightExpgoods);
        return wlFreightExpgoods.getFreightExpgoodsCode();
    }
    @Override
    public String saveFreightExpgoodsBatch(List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList) throws ApiException {
        if(null == wlFreightExpgoodsDomainList|| wlFreightExpgoodsDomainList.isEmpty() ){
            return null;
        }
        List<WlFreightExpgoods> wlFreightExpgoodsList=new ArrayList<WlFreightExpgoods>();
        String code="";
        for (WlFreightExpgoodsDomain wlFreightExpgoodsDomain : wlFreightExpgoodsDomainList) {
            WlFreightExpgoods wlFreightExpgoods = createWlFreightExpgoods(wlFreightExpgoodsDomain);
            code=wlFreightExpgoods.getFreightExpgoodsCode();
            wlFreightExpgoodsList.add(wlFreightExpgoods);
        }
        this.saveFreightExpgoodsBatchModel(wlFreightExpgoodsList);
        return code;
    }

    @Override
    public void updateFreightExpgoodsState(Integer freightExpgoodsId, Integer dataState,
                                               Integer oldDataState, Map<String, Object> paramMap)  throws ApiException {
        // A null id is ignored here. A null dataState is ignored inside the helper.
        if (null == freightExpgoodsId ) {
            return;
        }
        this.updateStateFreightExpgoodsModel(freightExpgoodsId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateFreightExpgoodsStateByCode(String tenantCode, String freightExpgoodsCode,
                                                     Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException {
        // Both tenant and code are required; if either is blank, nothing happens.
        if (StringUtils.isBlank(freightExpgoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateFreightExpgoodsModelByCode(tenantCode, freightExpgoodsCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateFreightExpgoods(WlFreightExpgoodsDomain wlFreightExpgoodsDomain) throws  ApiException {
        String errMsg = this.checkFreightExpgoods(wlFreightExpgoodsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateFreightExpgoods.checkFreightExpgoods",errMsg);
        }
        WlFreightExpgoods oldWlFreightExpgoods = this.getFreightExpgoodsModelById(wlFreightExpgoodsDomain.getFreightExpgoodsId());
        if(null == oldWlFreightExpgoods){
            throw new ApiException(SYS_CODE+".updateFreightExpgoods.null",  "数据为空");
        }
        WlFreightExpgoods wlFreightExpgoods = this.makeFreightExpgoods(wlFreightExpgoodsDomain, oldWlFreightExpgoods);
        // The helper ignores a null model, so calling it ahead of the null check below does no
        // harm.
        this.setFreightExpgoodsUpdataDefault(wlFreightExpgoods);
        // If makeFreightExpgoods failed it returned null, and the update throws instead of
        // silently doing nothing.
        if (null == wlFreightExpgoods) {
            throw new ApiException(SYS_CODE+".updateFreightExpgoods.makeFreightExpgoods");
        }
        this.updateFreightExpgoodsModel(wlFreightExpgoods);
    }

    @Override
    public WlFreightExpgoods getFreightExpgoods(Integer freightExpgoodsId) {
        if(null == freightExpgoodsId) {
            return null;
        }
        return this.getFreightExpgoodsModelById(freightExpgoodsId);
    }

    @Override
    public void deleteFreightExpgoods(Integer freightExpgoodsId) throws ApiException {
        if(null == freightExpgoodsId) {
            return;
        }
        this.deleteFreightExpgoodsModel(freightExpgoodsId);
    }

    @Override
    public QueryResult<WlFreightExpgoods> queryFreightExpgoodsPage(Map<String, Object> map) {
        List<WlFreightExpgoods> list = queryFreightExpgoodsModelPage(map) ;
        QueryResult<WlFreightExpgoods> result = new QueryResult<WlFreightExpgoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFreightExpgoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public WlFreightExpgoods getFreightExpgoodsByCode(String tenantCode,String freightExpgoodsCode) throws ApiException {
        if (StringUtils.isBlank(freightExpgoodsCode) || StringUtils.isBlank(tenantCode)) {
            return  null;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("freightExpgoodsCode", freightExpgoodsCode);
        return  this.getFreightExpgoodsModelByCode(map);
    }

    @Override
    public void deleteFreightExpgoodsByCode(String tenantCode, String freightExpgoodsCode)
            throws ApiException {
        if (StringUtils.isBlank(freightExpgoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("freightExpgoodsCode", freightExpgoodsCode);
        this.delFreightExpgoodsModelByCode(map);
    }

    @Override
    public void deleteFreightExpgoodsByExtCode(String tenantCode, String freightExpCode)
            throws ApiException {
        if (StringUtils.isBlank(freightExpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("freightExpCode", freightExpCode);
        // Lookup is by tenantCode plus freightExpCode through the general query; each matching row
        // is then deleted by id, so one failed delete throws ApiException partway and leaves any
        // later rows in place. A failed lookup throws rather than deleting nothing.
        List<WlFreightExpgoods> list;
        try {
            list = wlFreightExpgoodsMapper.query(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpgoodsByExtCode.ex", e);
        }
        if(ListUtil.isEmpty(list)){
            return;
        }
        for (WlFreightExpgoods wlFreightExpgoods : list) {
            // Each delete goes through deleteFreightExpgoods, so a row with a null id is skipped.
            // A row removed by someone else between the query and its delete throws ".num".
            deleteFreightExpgoods(wlFreightExpgoods.getFreightExpgoodsId());
        }

    }

}
