/*
 * Stores and reads stock-and-sales goods records through a mapper, and builds a per-customer
 * inventory report. Save paths validate a domain object, copy it onto a model with BeanUtils, and
 * fill defaults from the database clock before inserting. Update paths load the stored row,
 * overlay the domain on it and refresh the modified time. Delete and full-row update paths demand
 * that exactly one row is affected. The report combines a paged query for a customer's latest
 * upload month with an unpaged history query, producing one map per goods model with one column
 * per month.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsStockSlaesGoodsMapper;
import com.talvibex.laser.service.crms.domain.CrmsStockSlaesGoodsDomain;
import com.talvibex.laser.service.crms.domain.CrmsStockSlaesGoodsReDomain;
import com.talvibex.laser.service.crms.model.CrmsStockSlaesGoods;
import com.talvibex.laser.service.crms.service.CrmsStockSlaesGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.collections.map.ListOrderedMap;

public class CrmsStockSlaesGoodsServiceImpl extends BaseServiceImpl implements CrmsStockSlaesGoodsService {
    /**
     * Prefix for the error codes of most ApiExceptions raised here; each suffix names the failing
     * step.
     */
    private static final String SYS_CODE = "service.crms.CrmsStockSlaesGoodsServiceImpl";

    /**
     * Injected through the setter below; every database step in this class goes through it, so it
     * must be set before any public method is called.
     */
    private CrmsStockSlaesGoodsMapper crmsStockSlaesGoodsMapper;
    public void setCrmsStockSlaesGoodsMapper(CrmsStockSlaesGoodsMapper crmsStockSlaesGoodsMapper) {
        this.crmsStockSlaesGoodsMapper = crmsStockSlaesGoodsMapper;
    }

    /**
     * Uses the database's time rather than the JVM clock, so records written from different hosts
     * share one time source; a failed read is logged and rethrown as an ApiException.
     */
    private Date getSysDate(){
        try{
            return this.crmsStockSlaesGoodsMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error("service.crms.CrmsStockSlaesGoodsServiceImpl.getSysDate", e);
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }

    /**
     * Returns an empty string when the input is acceptable and a non-blank message otherwise;
     * callers treat any non-blank result as a rejection. Only the tenant code is checked, and a
     * null domain yields a message, so callers never dereference it.
     */
    private String checkcrmsStockSlaesGoods(CrmsStockSlaesGoodsDomain crmsStockSlaesGoodsDomain){
        if(null == crmsStockSlaesGoodsDomain){
            return "参数为空";
        }
        String msg="";
        if(StringUtils.isBlank(crmsStockSlaesGoodsDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }
    
    /**
     * Fills the fields a new record needs: data state 0 when unset, create time only when unset,
     * and a modified time that is always overwritten.
     */
    private void setcrmsStockSlaesGoodsDefault(CrmsStockSlaesGoods crmsStockSlaesGoods){
        if(null == crmsStockSlaesGoods){
            return;
        }
        if(null == crmsStockSlaesGoods.getDataState()){
            crmsStockSlaesGoods.setDataState(0);
        }
        // Create and modified times share one database timestamp; if that read fails an exception
        // is raised.
        Date date=getSysDate();
        if(null == crmsStockSlaesGoods.getGmtCreate()){
            crmsStockSlaesGoods.setGmtCreate(date);
        }
        crmsStockSlaesGoods.setGmtModified(date);

        // A caller-supplied stock code is kept; only a blank one is replaced by the inherited
        // number generator, scoped by the record's tenant code. This is the code the save methods
        // return.
        if(StringUtils.isBlank(crmsStockSlaesGoods.getStockCode())){
            crmsStockSlaesGoods.setStockCode(getNo(null, "CrmsStockSlaesGoods", "crmsStockSlaesGoods", crmsStockSlaesGoods.getTenantCode()));
        }
    }

    /**
     * On a mapper failure the error is logged and 0 is returned, so callers cannot tell a failure
     * from a maximum of 0.
     */
    private int getcrmsStockSlaesGoodsMaxCode() {
        int code = 0;
        try {
            return this.crmsStockSlaesGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("service.crms.CrmsStockSlaesGoodsServiceImpl.getcrmsStockSlaesGoodsMaxCode", e);
        }
        return code;
    }
    
    /**
     * Only the modified time is refreshed; the create time stays as loaded from the stored row.
     */
    private void setcrmsStockSlaesGoodsUpdataDefault(CrmsStockSlaesGoods crmsStockSlaesGoods){
        if(null == crmsStockSlaesGoods){
            return;
        }
        crmsStockSlaesGoods.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently ignored, while any insert failure becomes an ApiException.
     */
    private void savecrmsStockSlaesGoodsModel(CrmsStockSlaesGoods crmsStockSlaesGoods) throws ApiException {
        if(null == crmsStockSlaesGoods){
            return;
        }
        try{
            crmsStockSlaesGoodsMapper.insert(crmsStockSlaesGoods);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecrmsStockSlaesGoodsModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op; otherwise all records go to the mapper in a single
     * insertBatch call.
     */
    private void savecrmsStockSlaesGoodsBatchModel(List<CrmsStockSlaesGoods> crmsStockSlaesGoodsList) throws ApiException {
        if(null == crmsStockSlaesGoodsList || crmsStockSlaesGoodsList.isEmpty()){
            return;
        }
        try{
            crmsStockSlaesGoodsMapper.insertBatch(crmsStockSlaesGoodsList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecrmsStockSlaesGoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when the row does not exist and when the query fails (the failure is only
     * logged), so callers see the two cases the same way.
     */
    private CrmsStockSlaesGoods getcrmsStockSlaesGoodsModelById(Integer stockId) {
        if(null == stockId){
            return null;
        }
        try{
            return crmsStockSlaesGoodsMapper.selectByPrimaryKey(stockId);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcrmsStockSlaesGoodsModelById", e);
            return null;
        }
    }

    /**
     * The map must carry the lookup keys; an empty map returns null without querying, and query
     * failures are logged and turned into null.
     */
    private CrmsStockSlaesGoods getcrmsStockSlaesGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return crmsStockSlaesGoodsMapper.getByCode(map);
        }catch (Exception e) {
            this.logger.error("service.crms.CrmsStockSlaesGoodsServiceImpl.getcrmsStockSlaesGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row counts as success. Zero rows, or more than one, raises the ".num"
     * ApiException after the mapper call has run.
     */
    private void delcrmsStockSlaesGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try{
            i = crmsStockSlaesGoodsMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException("service.crms.CrmsStockSlaesGoodsServiceImpl.delcrmsStockSlaesGoodsModelByCode.ex", e);
        }
        if(1 != i){
            throw new  ApiException("service.crms.CrmsStockSlaesGoodsServiceImpl.delcrmsStockSlaesGoodsModelByCode.num");
        }
    }

    /**
     * Same contract as the delete by code: a null id is ignored, and any affected-row count other
     * than 1 raises ".num".
     */
    private void deletecrmsStockSlaesGoodsModel(Integer stockId) throws ApiException {
        if(null == stockId){
            return;
        }
        int i = 0;
        try{
            i = crmsStockSlaesGoodsMapper.deleteByPrimaryKey(stockId);
        }catch (Exception e) {
            throw new ApiException("service.crms.CrmsStockSlaesGoodsServiceImpl.deletecrmsStockSlaesGoodsModel.ex", e);
        }
        if(1 != i){
            throw new  ApiException("service.crms.CrmsStockSlaesGoodsServiceImpl.deletecrmsStockSlaesGoodsModel.num");
        }
    }

    /**
     * The whole model is written by primary key, and the write must touch exactly one row.
     */
    private void updatecrmsStockSlaesGoodsModel(CrmsStockSlaesGoods crmsStockSlaesGoods) throws ApiException {
        if(null == crmsStockSlaesGoods){
            return;
        }
        int i = 0;
        try{
            i = crmsStockSlaesGoodsMapper.updateByPrimaryKey(crmsStockSlaesGoods);
        }catch (Exception e) {
            throw new ApiException("service.crms.CrmsStockSlaesGoodsServiceImpl.updatecrmsStockSlaesGoodsModel.ex", e);
        }
        if(1 != i){
            throw new  ApiException("service.crms.CrmsStockSlaesGoodsServiceImpl.updatecrmsStockSlaesGoodsModel.num");
        }
    }

    /**
     * A null id or target state makes this a silent no-op. oldDataState is passed even when null,
     * leaving it to the mapper's statement to decide how it is matched.
     */
    private void updateStatecrmsStockSlaesGoodsModel(Integer stockId,
        Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == stockId || null == dataState){
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("stockId", stockId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged last, so an expmap key such as "dataState" would replace the
        // value set just above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try{
            i = crmsStockSlaesGoodsMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException("service.crms.CrmsStockSlaesGoodsServiceImpl.updateStatecrmsStockSlaesGoodsModel.ex", e);
        }
        // Unlike the delete and full update paths, any positive count is accepted here; only 0
        // rows raises ".null".
        if(i <= 0){
            throw new  ApiException("service.crms.CrmsStockSlaesGoodsServiceImpl.updateStatecrmsStockSlaesGoodsModel.null");
        }
    }

    /**
     * Tenant code is not checked here; the public caller rejects a blank one before reaching this
     * method.
     */
    private void updateStatecrmsStockSlaesGoodsModelByCode(String tenantCode, String stockCode, Integer dataState,
        Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(stockCode) || null == dataState){
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("stockCode", stockCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try{
            i = crmsStockSlaesGoodsMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException("service.crms.CrmsStockSlaesGoodsServiceImpl.updateStatecrmsStockSlaesGoodsModelByCode.ex", e);
        }
        if(i <= 0){
            throw new  ApiException("service.crms.CrmsStockSlaesGoodsServiceImpl.updateStatecrmsStockSlaesGoodsModelByCode.null");
        }
    }

    /**
     * When an existing row is passed in, the domain's properties are copied over it; with null, a
     * fresh model is filled. A copy failure is logged and raised rather than returning a partial
     * object.
     */
    private CrmsStockSlaesGoods makecrmsStockSlaesGoods(CrmsStockSlaesGoodsDomain crmsStockSlaesGoodsDomain,
        CrmsStockSlaesGoods crmsStockSlaesGoods) {
        if(null == crmsStockSlaesGoodsDomain){
            return null;
        }
        if(null == crmsStockSlaesGoods){
            crmsStockSlaesGoods = new CrmsStockSlaesGoods();
        }
        try{
            BeanUtils.copyAllPropertys(crmsStockSlaesGoods, crmsStockSlaesGoodsDomain);
            return crmsStockSlaesGoods;
        }catch(Exception e){
            this.logger.error("service.crms.CrmsStockSlaesGoodsServiceImpl.makecrmsStockSlaesGoods", e);
            throw new ApiException(SYS_CODE + ".makecrmsStockSlaesGoods.ex", e);
        }
    }

    /**
     * Unlike makecrmsStockSlaesGoods, a copy failure here is logged and null is returned instead
     * of raising.
     */
    private CrmsStockSlaesGoodsReDomain makeCrmsStockSlaesGoodsReDomain(
        CrmsStockSlaesGoods crmsStockSlaesGoods) {
        if(null == crmsStockSlaesGoods){
            return null;
        }
        CrmsStockSlaesGoodsReDomain crmsStockSlaesGoodsReDomain = new CrmsStockSlaesGoodsReDomain();
        try{
            BeanUtils.copyAllPropertys(crmsStockSlaesGoodsReDomain, crmsStockSlaesGoods);
            return crmsStockSlaesGoodsReDomain;
        }catch(Exception e){
            this.logger.error("service.crms.CrmsStockSlaesGoodsServiceImpl.makeCrmsStockSlaesGoodsReDomain", e);
            return null;
        }
    }
    /**
     * The parameter map goes to the mapper unchanged; failures are logged and rethrown, so a
     * normal return is the mapper's list.
     */
    private List<CrmsStockSlaesGoods> querycrmsStockSlaesGoodsModelPage(Map<String, Object> parammap) {
        try{
            return crmsStockSlaesGoodsMapper.query(parammap);
        }catch (Exception e) {
            this.logger.error("service.crms.CrmsStockSlaesGoodsServiceImpl.querycrmsStockSlaesGoodsModel", e);
            throw new ApiException(SYS_CODE + ".querycrmsStockSlaesGoodsModel.ex", e);
        }
    }

    /**
     * Uses the same parameter map as the list query, which keeps the record count consistent with
     * the filter; failures are raised rather than returning 0.
     */
    private int countcrmsStockSlaesGoods(Map<String, Object> map) {
        int count = 0;
        try{
            count = crmsStockSlaesGoodsMapper.count(map);
        }catch (Exception e) {
            logger.error("service.crms.CrmsStockSlaesGoodsServiceImpl.countcrmsStockSlaesGoods", e);
            throw new ApiException(SYS_CODE + ".countcrmsStockSlaesGoods.ex", e);
        }
        return count;
    }

    /**
     * The order matters: validation runs before copying so a null or tenant-less domain is
     * rejected first, and defaults run after copying so caller-supplied values are not overwritten
     * by the copy.
     */
    private CrmsStockSlaesGoods createCrmsStockSlaesGoods(
        CrmsStockSlaesGoodsDomain crmsStockSlaesGoodsDomain) {
        String errMsg = checkcrmsStockSlaesGoods(crmsStockSlaesGoodsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".savecrmsStockSlaesGoods.checkcrmsStockSlaesGoods", errMsg);
        }
        // If copying fails an exception is raised before the defaults step.
        CrmsStockSlaesGoods crmsStockSlaesGoods = makecrmsStockSlaesGoods(crmsStockSlaesGoodsDomain, null);

        setcrmsStockSlaesGoodsDefault(crmsStockSlaesGoods);
        return crmsStockSlaesGoods;
    }

    @Override
    public String savecrmsStockSlaesGoods(
        CrmsStockSlaesGoodsDomain crmsStockSlaesGoodsDomain)
        throws ApiException {
        // The returned code is either the one supplied or the one generated during the defaults
        // step.
        CrmsStockSlaesGoods crmsStockSlaesGoods = createCrmsStockSlaesGoods(crmsStockSlaesGoodsDomain);
        savecrmsStockSlaesGoodsModel(crmsStockSlaesGoods);
        return crmsStockSlaesGoods.getStockCode();
    }

    /**
     * All records are validated and built before the single batch insert, so one invalid domain
     * stops the call before anything is written. Each record reads the database time separately,
     * and only the last record's stock code is returned. For example, three domains yield the
     * third's code. A null or empty list returns null.
     */
    @Override
    public String savecrmsStockSlaesGoodsBatch(
        List<CrmsStockSlaesGoodsDomain> crmsStockSlaesGoodsDomainList)
        throws ApiException {
        if(null != crmsStockSlaesGoodsDomainList && !crmsStockSlaesGoodsDomainList.isEmpty()){
            List<CrmsStockSlaesGoods> crmsStockSlaesGoodsList = new ArrayList<CrmsStockSlaesGoods>();
            String code = "";
            for(CrmsStockSlaesGoodsDomain crmsStockSlaesGoodsDomain : crmsStockSlaesGoodsDomainList){
                CrmsStockSlaesGoods crmsStockSlaesGoods = createCrmsStockSlaesGoods(crmsStockSlaesGoodsDomain);
                code = crmsStockSlaesGoods.getStockCode();
                crmsStockSlaesGoodsList.add(crmsStockSlaesGoods);
            }
            savecrmsStockSlaesGoodsBatchModel(crmsStockSlaesGoodsList);
            return code;
        }
        return null;
    }

    @Override
    public void updatecrmsStockSlaesGoodsState(Integer stockId,
        Integer dataState, Integer oldDataState, Map<String, Object> map)
        throws ApiException {
        // A null id returns without error; a null dataState is likewise ignored further down.
        if(null == stockId){
            return;
        }
        updateStatecrmsStockSlaesGoodsModel(stockId, dataState, oldDataState, map);
    }

    @Override
    public void updatecrmsStockSlaesGoodsStateByCode(String tenantCode,
        String stockCode, Integer dataState, Integer oldDataState,
        Map<String, Object> map) throws ApiException {
        // Both codes are required; if either is blank the call returns without updating anything
        // and without raising.
        if(StringUtils.isBlank(stockCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStatecrmsStockSlaesGoodsModelByCode(tenantCode, stockCode, dataState, oldDataState, map);
    }

    @Override
    public void updatecrmsStockSlaesGoods(
        CrmsStockSlaesGoodsDomain crmsStockSlaesGoodsDomain)
        throws ApiException {
        // Tenant code is validated first. A null stock id then makes the lookup return null, which
        // is reported as ".null" together with a missing row.
        String errMsg = checkcrmsStockSlaesGoods(crmsStockSlaesGoodsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".updatecrmsStockSlaesGoods.checkcrmsStockSlaesGoods", errMsg);
        }
        CrmsStockSlaesGoods oldCrmsStockSlaesGoods = getcrmsStockSlaesGoodsModelById(crmsStockSlaesGoodsDomain.getStockId());
        if(null == oldCrmsStockSlaesGoods){
            throw new ApiException(SYS_CODE + ".updatecrmsStockSlaesGoods.null", "数据为空");
        }
        // The loaded row is used as the copy target, so its create time and any fields the copy
        // leaves untouched are kept in the full-row update.
        CrmsStockSlaesGoods crmsStockSlaesGoods = makecrmsStockSlaesGoods(crmsStockSlaesGoodsDomain, oldCrmsStockSlaesGoods);
        setcrmsStockSlaesGoodsUpdataDefault(crmsStockSlaesGoods);
        updatecrmsStockSlaesGoodsModel(crmsStockSlaesGoods);
    }

    @Override
    public CrmsStockSlaesGoods getcrmsStockSlaesGoods(Integer stockId) {
        // A null id returns null without touching the database.
        if(null == stockId){
            return null;
        }
        return getcrmsStockSlaesGoodsModelById(stockId);
    }

    @Override
    public void deletecrmsStockSlaesGoods(Integer stockId)
        throws ApiException {
        // A null id returns quietly; a real id that deletes no row raises ".num".
        if(null == stockId){
            return ;
        }
        deletecrmsStockSlaesGoodsModel(stockId);
    }

    @Override
    public QueryResult<CrmsStockSlaesGoods> querycrmsStockSlaesGoodsPage(
        Map<String, Object> map) {
        // The list and the record count are two separate queries on the same map; only the record
        // count is set on the PageTools here.
        List<CrmsStockSlaesGoods> list = querycrmsStockSlaesGoodsModelPage(map);
        QueryResult<CrmsStockSlaesGoods> result = new QueryResult<CrmsStockSlaesGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countcrmsStockSlaesGoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CrmsStockSlaesGoods getcrmsStockSlaesGoodsByCode(String tenantCode,
        String stockCode) throws ApiException {
        // Both tenant and stock code are required; if either is blank the result is null and no
        // query runs.
        if(StringUtils.isBlank(stockCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> objectMap = new HashMap<String, Object>();
        objectMap.put("tenantCode", tenantCode);
        objectMap.put("stockCode", stockCode);
        return getcrmsStockSlaesGoodsModelByCode(objectMap);
    }

    @Override
    public void deletecrmsStockSlaesGoodsByCode(String tenantCode,
        String stockCode) throws ApiException {
        // Blank codes are ignored without raising, while a lookup that deletes a number of rows
        // other than one raises ".num".
        if(StringUtils.isBlank(stockCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> objectMap = new HashMap<String, Object>();
        objectMap.put("tenantCode", tenantCode);
        objectMap.put("stockCode", stockCode);
        delcrmsStockSlaesGoodsModelByCode(objectMap);
    }

    @Override
    public QueryResult<Map<String,Object>> getCrmsStockSaleGoodsListPage(Map<String, Object> param) throws ApiException{

        logger.error("service.crms.CrmsStockSlaesGoodsServiceImpl getCrmsStockSaleGoodsListPage入参：", JsonUtil.buildNonDefaultBinder().toJson(param));
        QueryResult<Map<String,Object>> querryResult = new QueryResult<>();

        // The member name is turned into a string by concatenation, so an absent key becomes the
        // literal text "null" rather than null.
        String custerName = param.get("memberName")+"";
        //查询当前最大月份
        String maxMonth = crmsStockSlaesGoodsMapper.getMaxMonthByName(custerName);
        // A customer with no uploaded month gets a result with total 0 and no list or page tools.
        if (StringUtils.isBlank(maxMonth)){
            querryResult.setTotal(0L);
            return querryResult;
        }
        logger.error("service.crms.CrmsStockSlaesGoodsServiceImpl getCrmsStockSaleGoodsListPage最大月份：", maxMonth);
        //查询一年前时间
        String minMonth = this.getLastYearMonth(maxMonth);

        param.put("fuzzy",false);
        param.put("uploadMonth",maxMonth);
        param.put("orderStr","GOODS_MODEL");
        // The first query and its count use the caller's parameters plus the latest month and
        // ordering, so mainList holds one page of the newest rows.
        List<CrmsStockSlaesGoods> mainList = this.querycrmsStockSlaesGoodsModelPage(param);

        // If the query failed it already raised an exception, so mainList is not null here.
        List<Map<String,Object>> mapList = new ArrayList<>(mainList.size());

        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countcrmsStockSlaesGoods(param));
        querryResult.setPageTools(pageTools);

        // The month, ordering and page/row keys are removed before the second query, so they do
        // not reach it; it is bounded by minMonth and maxMonth instead.
        param.remove("uploadMonth");
        param.remove("orderStr");
        param.remove("endRow");
        param.remove("page");
        param.remove("startRow");
        param.remove("rows");
        param.put("minMonth",minMonth);
        param.put("maxMonth",maxMonth);

        List<CrmsStockSlaesGoods> sonList = this.querycrmsStockSlaesGoodsModelPage(param);
        List<CrmsStockSlaesGoods> sonListZero = new ArrayList<>();

        // A TreeSet keeps the month keys unique and in ascending text order, which matches time
        // order for zero-padded yyyy-MM strings.
        Set<String> dateSet = new TreeSet<>();

        // The twelve columns run from minMonth to the month before maxMonth; the latest month
        // itself is added per row from the main record further down.
        String forMonth = minMonth;
        for (int i=0;i<12;i++){
            dateSet.add(forMonth);
            forMonth = getNextMonth(forMonth);
        }

        logger.error("service.crms.CrmsStockSlaesGoodsServiceImpl getCrmsStockSaleGoodsListPage开始循环处理！！！");
        for (CrmsStockSlaesGoods mainCrms:mainList) {

            // ListOrderedMap keeps insertion order, so every row lists the name, BOM and model
            // first, then the twelve pre-filled months in ascending order, then the latest month
            // and the summary fields. Re-putting an existing key keeps its position.
            Map<String,Object> innerMap = ListOrderedMap.decorate(new HashMap<String,Object>());
            String mainGoodsModel = mainCrms.getGoodsModel();
            innerMap.put("memberName",mainCrms.getMemberName());
            innerMap.put("goodsBom",mainCrms.getGoodsBom());
            innerMap.put("goodsModel",mainGoodsModel);
            // Each month starts as an empty string, so months without history still appear as
            // columns.
            for (String dateStr: dateSet) {
                innerMap.put(dateStr,"");
            }
            sonListZero = new ArrayList<>();
            // Each history row goes to the first main row whose goods model matches; rows that do
            // not match are carried into the next pass. The list shrinks as the loop goes on, so a
            // second main row with the same model finds no history left.
            for (CrmsStockSlaesGoods son:sonList) {
                if (son.getGoodsModel().equals(mainGoodsModel)){
                    innerMap.put(son.getUploadMonth(),son.getCurryInventory());
                }else{
                    sonListZero.add(son);
                }
            }
            sonList = sonListZero;

            // Written after the history loop, so the main record's value for the latest month wins
            // over any history row for that month.
            innerMap.put(mainCrms.getUploadMonth(), mainCrms.getCurryInventory());
            innerMap.put("aogNumber", mainCrms.getAogNumber());
            innerMap.put("salesNumber", mainCrms.getSalesNumber());
            innerMap.put("salesRatInventory", mainCrms.getSalesRatInventory());
            innerMap.put("inventoryState", mainCrms.getInventoryState());
            innerMap.put("inAdvices", mainCrms.getInAdvices());
            mapList.add(innerMap);
        }
        querryResult.setList(mapList);
        return querryResult;
    }

    /**
     * Parses a yyyy-MM string and subtracts one calendar year, keeping the month. For example,
     * month 5 of year Y becomes month 5 of year Y-1.
     */
    private String getLastYearMonth(String curryMonth){
        DateFormat format = new SimpleDateFormat("yyyy-MM");
        Date time = null;
        try {
            Date currenDate = format.parse(curryMonth);
            Calendar cal = Calendar.getInstance();
            cal.setTime(currenDate);
            cal.add(Calendar.YEAR, -1);
            time = cal.getTime();
        }catch (Exception e){
            e.printStackTrace();
        }
        return format.format(time);
    }

    /**
     * Adds one calendar month, and Calendar rolls the year, so month 12 of year Y becomes month 1
     * of year Y+1. The twelve-step loop depends on this to cross a year boundary.
     */
    private String getNextMonth(String curryMonth){
        DateFormat format = new SimpleDateFormat("yyyy-MM");
        Date time = null;
        try {
            Date currenDate = format.parse(curryMonth);
            Calendar cal = Calendar.getInstance();
            cal.setTime(currenDate);
            cal.add(Calendar.MONTH, 1);
            time = cal.getTime();
        }catch (Exception e){
            e.printStackTrace();
        }
        return format.format(time);
    }


}
