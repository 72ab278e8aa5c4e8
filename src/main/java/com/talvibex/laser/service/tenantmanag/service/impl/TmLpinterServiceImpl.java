/*
 * Stores and caches tenant-scoped "lpinter" rows and their condition rows ("lpinter conf") through
 * two mappers, and picks an lpinter code for a tenant from a map of request properties. Rows are
 * built from domain objects by validating, copying properties and filling defaults, then inserted,
 * updated, state-changed or deleted through single-row mapper calls that turn failures into
 * ApiException. Whenever an lpinter row changes, reloadCache puts it in the DisUtil cache if its
 * data state is 1 and removes it otherwise. queryLpinterByConf reads only that cache, so it sees
 * rows only after queryLoadCache or a reload has run.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.dao.TmLpinterConfMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmLpinterMapper;
import com.talvibex.laser.service.tenantmanag.domain.TmLpinterConfDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmLpinterConfReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmLpinterDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmLpinterReDomain;
import com.talvibex.laser.service.tenantmanag.model.TmLpinter;
import com.talvibex.laser.service.tenantmanag.model.TmLpinterConf;
import com.talvibex.laser.service.tenantmanag.service.TmLpinterService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TmLpinterServiceImpl extends BaseServiceImpl implements TmLpinterService {
    /**
     * Prefix for every ApiException code and log message raised here, followed by the method name
     * and a suffix such as ".ex" or ".num".
     */
    private static final String SYS_CODE = "tm.TmLpinterServiceImpl";
    
    private TmLpinterMapper tmLpinterMapper;
    private TmLpinterConfMapper tmLpinterConfMapper;
    /**
     * Cache key bases: "tmLpinter-<tenant>" is a hash of active lpinters per tenant,
     * "tmLpinterTenant" lists the tenants that have such a hash, and
     * "tmLpinterConf-<lpinterCode>-<tenant>" holds one lpinter's conditions.
     */
    private static final String cache_lpinter = "tmLpinter";
    private static final String cache_lpinter_tenant = "tmLpinterTenant";
    private static final String cache_lpinterConf = "tmLpinterConf";
    /**
     * Separator used both to build cache keys and hash fields and to split condition fields back
     * apart in checkConf, so conf types and terms must not contain it.
     */
    private static final String spl = "-";
    public void setTmLpinterMapper(TmLpinterMapper tmLpinterMapper) {
        this.tmLpinterMapper = tmLpinterMapper;
    }
    
    public void setTmLpinterConfMapper(TmLpinterConfMapper tmLpinterConfMapper) {
        this.tmLpinterConfMapper = tmLpinterConfMapper;
    }

    /**
     * Reads the current time from the database, so create and modify stamps follow the database
     * clock; returns null if the query throws, which leaves the stamps null.
     */
    private Date getSysDate(){
        try{
            return tmLpinterMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise; callers
     * treat any non-blank result as a validation failure.
     */
    private String checkLpinter(TmLpinterDomain tmLpinterDomain){
        if(null == tmLpinterDomain){
            return "参数为空";
        }
        String err = "";
    	if(StringUtils.isBlank(tmLpinterDomain.getTenantCode())){
    		err += "TenantCode为空;";
    	}
        return err;
    }
    
    /**
     * Fills insert defaults on a new row: data state 0 when absent, the create time only when
     * absent, and the modify time always, both from one database read.
     */
    private void setLpinterDefault(TmLpinter tmLpinter){
        if(null == tmLpinter){
            return ;
        }
        if(null == tmLpinter.getDataState()){
            tmLpinter.setDataState(0);
        }
        Date sysDate = getSysDate();
        if(null == tmLpinter.getGmtCreate()){
            tmLpinter.setGmtCreate(sysDate);
        }
        tmLpinter.setGmtModified(sysDate);

        // A blank code is generated through the inherited getNo using the tenant code, so codes
        // supplied by the caller are kept as given.
        if(StringUtils.isBlank(tmLpinter.getLpinterCode())){
            tmLpinter.setLpinterCode(getNo(null, "TmLpinter", "tmLpinter", tmLpinter.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 when the mapper call throws, so a caller cannot tell a failure from an empty
     * table.
     */
    private int getLpinterMaxCode() {
        try {
            return tmLpinterMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLpinterMaxCode", e);
            return 0;
        }
    } 
    
    /**
     * On update only the modify time is refreshed; the create time and state are kept from the row
     * being updated.
     */
    private void setLpinterUpdataDefault(TmLpinter tmLpinter){
        if(null == tmLpinter){
            return ;
        }
        tmLpinter.setGmtModified(getSysDate());
    }
    
    /**
     * A null row is silently skipped; any mapper failure is rethrown as an ApiException with the
     * cause attached.
     */
    private void saveLpinterModel(TmLpinter tmLpinter) throws ApiException {
        if (null == tmLpinter) {
            return;
        }
        try{
            tmLpinterMapper.insert(tmLpinter);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveLpinterModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; null or empty lists insert nothing.
     */
    private void saveLpinterBatchModel(List<TmLpinter> tmLpinterList) throws ApiException {
        if (null == tmLpinterList || tmLpinterList.isEmpty()) {
            return;
        }
        try{
            tmLpinterMapper.insertBatch(tmLpinterList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveLpinterBatchModel.ex", e);
        }

    }

    /**
     * Returns null both when no row exists and when the lookup throws; the error is only logged.
     */
    private TmLpinter getLpinterModelById(Integer lpinterId) {
        if(null == lpinterId){
            return null;
        }
        try{
            return tmLpinterMapper.selectByPrimaryKey(lpinterId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getLpinterModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and lpinterCode for the mapper's lookup; an empty map returns
     * null without a query.
     */
    private TmLpinter getLpinterModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return tmLpinterMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getLpinterModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row; zero or several rows raise an ApiException ending in
     * ".num", after the delete has already run.
     */
    private void delLpinterModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num=0;
        try{
            num=tmLpinterMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delLpinterModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delLpinterModelByCode.num");
        }
    }
    
    /**
     * Deletes by primary key and, like the delete by code, fails unless exactly one row was
     * affected.
     */
    private void deleteLpinterModel(Integer lpinterId) throws ApiException {
        if (null == lpinterId) {
            return;
        }
        int num = 0;
        try {
            num = tmLpinterMapper.deleteByPrimaryKey(lpinterId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteLpinterModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteLpinterModel.num");
        }
    }
    
    /**
     * Writes the full row by primary key and fails with ".num" unless exactly one row changed.
     */
    private void updateLpinterModel(TmLpinter tmLpinter) throws ApiException {
        if (null == tmLpinter){
            return;
        }
        int num=0;
        try{
             num=tmLpinterMapper.updateByPrimaryKey(tmLpinter);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateLpinterModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateLpinterModel.num");
        }
    }
    /**
     * Builds the parameter map for a conditional state change, passing oldDataState to the mapper
     * with the new state.
     */
    private void updateStateLpinterModel(Integer lpinterId, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException {
        if (null == lpinterId || null==dataState){
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("lpinterId", lpinterId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paraMap is merged last, so any entry with the same key replaces the fixed ones; for
        // example paraMap {"dataState": 2} overrides a dataState argument of 1.
        if(null != paraMap && !paraMap.isEmpty()){
            map.putAll(paraMap);
        }
        int num=0;
        try{
            num=tmLpinterMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateLpinterModel.ex",e);
        }
        // Unlike the full update, any positive count is accepted here; zero matched rows fails
        // with ".null".
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateLpinterModel.null");
        }
    }
    /**
     * Same as the state change by id but keyed on tenantCode and lpinterCode; a null tenantCode is
     * still put in the map here.
     */
    private void updateStateLpinterModelByCode(String tenantCode,String lpinterCode, Integer dataState, Integer oldDataState, Map<String, Object> paraMap)
            throws ApiException {
        // A blank code or null state makes the call a no-op without touching the database.
        if (StringUtils.isBlank(lpinterCode) || null==dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("lpinterCode", lpinterCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paraMap && !paraMap.isEmpty()){
            map.putAll(paraMap);
        }
        int num=0;
        try{
            num=tmLpinterMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateLpinterModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateLpinterModelByCode.null");
        }
    }
    /**
     * Copies the domain's properties onto the given row, or onto a new row when none is passed;
     * returns null if the copy throws.
     */
    private TmLpinter makeLpinter(TmLpinterDomain tmLpinterDomain, TmLpinter tmLpinter) {
        if(null == tmLpinterDomain){
            return null;
        }
        if(null == tmLpinter){
            tmLpinter = new TmLpinter();
        }
        try{
            BeanUtils.copyAllPropertys(tmLpinter, tmLpinterDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeLpinter", e);
            return null;
        }
        return tmLpinter;
    }

    /**
     * Builds the response object from a stored row by property copy, returning null on a copy
     * failure.
     */
    private TmLpinterReDomain makeTmLpinterReDomain(TmLpinter tmLpinter) {
        if(null == tmLpinter){
            return null;
        }
        TmLpinterReDomain reDomain = new TmLpinterReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, tmLpinter);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeTmLpinterReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The same map is used for both the list and the count in queryLpinterPage; a null map is
     * passed through to the mapper, as queryLoadCache does to read all rows.
     */
    private List<TmLpinter> queryLpinterModelPage(Map<String, Object> map) {
        try{
            return tmLpinterMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryLpinterModel", e);
            return null;
        }
    }
    
    /**
     * Returns 0 when the count query throws, so a failed count shows as an empty page total.
     */
    private int countLpinter(Map<String, Object> map) {
        int count=0;
        try{
             count = tmLpinterMapper.count(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countLpinter", e);
        }
        return count;
    }
    /**
     * Validates, copies and defaults in that order; validation throws before any row is built, so
     * batch saves reject a bad item before anything is inserted.
     */
    private TmLpinter createTmLpinter(TmLpinterDomain tmLpinterDomain) {
        String errMsg=checkLpinter(tmLpinterDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveLpinter.checkLpinter",errMsg);
        }
        TmLpinter tmLpinter = makeLpinter(tmLpinterDomain, null);
        setLpinterDefault(tmLpinter);
        return tmLpinter;

    }
    
    /**
     * Same validation as for lpinters: only a null domain or a blank tenant code is rejected.
     */
    private String checkLpinterConf(TmLpinterConfDomain tmLpinterConfDomain){
        if(null == tmLpinterConfDomain){
            return "参数为空";
        }
        String err = "";
    	if(StringUtils.isBlank(tmLpinterConfDomain.getTenantCode())){
    		err += "TenantCode为空;";
    	}
        return err;
    }
    
    /**
     * Insert defaults for a conf row, mirroring the lpinter defaults: state 0, create time if
     * absent, modify time always, and a generated code when blank.
     */
    private void setLpinterConfDefault(TmLpinterConf tmLpinterConf){
        if(null == tmLpinterConf){
            return ;
        }
        if(null == tmLpinterConf.getDataState()){
            tmLpinterConf.setDataState(0);
        }
        Date sysDate = getSysDate();
        if(null == tmLpinterConf.getGmtCreate()){
            tmLpinterConf.setGmtCreate(sysDate);
        }
        tmLpinterConf.setGmtModified(sysDate);

        if(StringUtils.isBlank(tmLpinterConf.getLpinterConfCode())){
            tmLpinterConf.setLpinterConfCode(getNo(null, "TmLpinterConf", "tmLpinterConf", tmLpinterConf.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 when the max-code query throws.
     */
    private int getLpinterConfMaxCode() {
        try {
            return tmLpinterConfMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getLpinterConfMaxCode", e);
            return 0;
        }
    } 
    
    /**
     * Only the modify time is refreshed before a conf update.
     */
    private void setLpinterConfUpdataDefault(TmLpinterConf tmLpinterConf){
        if(null == tmLpinterConf){
            return ;
        }
        tmLpinterConf.setGmtModified(getSysDate());
    }
    
    /**
     * Inserts one conf row; failures become an ApiException with the cause attached.
     */
    private void saveLpinterConfModel(TmLpinterConf tmLpinterConf) throws ApiException {
        if (null == tmLpinterConf) {
            return;
        }
        try{
            tmLpinterConfMapper.insert(tmLpinterConf);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveLpinterConfModel.ex", e);
        }
    }

    /**
     * Inserts all conf rows in one call; null or empty lists are skipped.
     */
    private void saveLpinterConfBatchModel(List<TmLpinterConf> tmLpinterConfList) throws ApiException {
        if (null == tmLpinterConfList || tmLpinterConfList.isEmpty()) {
            return;
        }
        try{
            tmLpinterConfMapper.insertBatch(tmLpinterConfList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveLpinterConfBatchModel.ex", e);
        }

    }

    /**
     * Returns null when the id is null, the row is missing or the query throws.
     */
    private TmLpinterConf getLpinterConfModelById(Integer lpinterConfId) {
        if(null == lpinterConfId){
            return null;
        }
        try{
            return tmLpinterConfMapper.selectByPrimaryKey(lpinterConfId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getLpinterConfModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and lpinterConfCode; an empty map returns null without a query.
     */
    private TmLpinterConf getLpinterConfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return tmLpinterConfMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getLpinterConfModelByCode", e);
            return null;
        }
    }

    /**
     * Fails with ".num" unless exactly one conf row was deleted.
     */
    private void delLpinterConfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num=0;
        try{
            num=tmLpinterConfMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delLpinterConfModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delLpinterConfModelByCode.num");
        }
    }
    
    /**
     * Deletes one conf by id and requires exactly one affected row.
     */
    private void deleteLpinterConfModel(Integer lpinterConfId) throws ApiException {
        if (null == lpinterConfId) {
            return;
        }
        int num = 0;
        try {
            num = tmLpinterConfMapper.deleteByPrimaryKey(lpinterConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteLpinterConfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteLpinterConfModel.num");
        }
    }
    
    /**
     * Writes the full conf row and requires exactly one affected row.
     */
    private void updateLpinterConfModel(TmLpinterConf tmLpinterConf) throws ApiException {
        if (null == tmLpinterConf){
            return;
        }
        int num=0;
        try{
             num=tmLpinterConfMapper.updateByPrimaryKey(tmLpinterConf);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateLpinterConfModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateLpinterConfModel.num");
        }
    }
    /**
     * Conditional conf state change; paraMap entries are merged last and override the fixed keys,
     * and any positive count is accepted.
     */
    private void updateStateLpinterConfModel(Integer lpinterConfId, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException {
        if (null == lpinterConfId || null==dataState){
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("lpinterConfId", lpinterConfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paraMap && !paraMap.isEmpty()){
            map.putAll(paraMap);
        }
        int num=0;
        try{
            num=tmLpinterConfMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateLpinterConfModel.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateLpinterConfModel.null");
        }
    }
    /**
     * Conf state change by tenant and conf code; a blank conf code or a null state returns without
     * a query.
     */
    private void updateStateLpinterConfModelByCode(String tenantCode,String lpinterConfCode, Integer dataState, Integer oldDataState, Map<String, Object> paraMap)
            throws ApiException {
        if (StringUtils.isBlank(lpinterConfCode) || null==dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("lpinterConfCode", lpinterConfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paraMap && !paraMap.isEmpty()){
            map.putAll(paraMap);
        }
        int num=0;
        try{
            num=tmLpinterConfMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateLpinterConfModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateLpinterConfModelByCode.null");
        }
    }
    /**
     * Copies domain properties onto an existing or new conf row, returning null when the copy
     * throws.
     */
    private TmLpinterConf makeLpinterConf(TmLpinterConfDomain tmLpinterConfDomain, TmLpinterConf tmLpinterConf) {
        if(null == tmLpinterConfDomain){
            return null;
        }
        if(null == tmLpinterConf){
            tmLpinterConf = new TmLpinterConf();
        }
        try{
            BeanUtils.copyAllPropertys(tmLpinterConf, tmLpinterConfDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeLpinterConf", e);
            return null;
        }
        return tmLpinterConf;
    }

    /**
     * Builds the conf response object by property copy, null on failure.
     */
    private TmLpinterConfReDomain makeTmLpinterConfReDomain(TmLpinterConf tmLpinterConf) {
        if(null == tmLpinterConf){
            return null;
        }
        TmLpinterConfReDomain reDomain = new TmLpinterConfReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, tmLpinterConf);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeTmLpinterConfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null when the conf query throws; updateCache treats that the same as an empty list.
     */
    private List<TmLpinterConf> queryLpinterConfModelPage(Map<String, Object> map) {
        try{
            return tmLpinterConfMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryLpinterConfModel", e);
            return null;
        }
    }
    
    /**
     * Conf count that falls back to 0 when the query throws.
     */
    private int countLpinterConf(Map<String, Object> map) {
        int count=0;
        try{
             count = tmLpinterConfMapper.count(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countLpinterConf", e);
        }
        return count;
    }
    /**
     * Validates, copies and applies defaults to a new conf row, throwing before any insert when
     * validation fails.
     */
    private TmLpinterConf createTmLpinterConf(TmLpinterConfDomain tmLpinterConfDomain) {
        String errMsg=checkLpinterConf(tmLpinterConfDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveLpinterConf.checkLpinterConf",errMsg);
        }
        TmLpinterConf tmLpinterConf = makeLpinterConf(tmLpinterConfDomain, null);
        setLpinterConfDefault(tmLpinterConf);
        return tmLpinterConf;

    }
	/**
	 * Returns the stored code, which was generated when the domain left it blank; no cache reload
	 * happens here, and the default state 0 would keep the row out of the cache anyway.
	 */
	@Override
	public String saveLpinter(TmLpinterDomain tmLpinterDomain) throws ApiException {
            TmLpinter tmLpinter =createTmLpinter(tmLpinterDomain);
            saveLpinterModel(tmLpinter);
            return tmLpinter.getLpinterCode();
	}

    /**
     * Builds every row first, then inserts them in one call and returns only the last item's code;
     * for three domains the result is the third row's code.
     */
    @Override
    public String saveLpinterBatch(List<TmLpinterDomain> tmLpinterDomainList) throws ApiException {
        if (null == tmLpinterDomainList || tmLpinterDomainList.isEmpty()) {
            return null;
        }
        List<TmLpinter> tmLpinterList = new ArrayList<TmLpinter>();
        TmLpinter tmLpinter=null;
        String code = "";
        for (TmLpinterDomain tmLpinterDomain : tmLpinterDomainList){
            tmLpinter = createTmLpinter(tmLpinterDomain);
            code = tmLpinter.getLpinterCode();
            tmLpinterList.add(tmLpinter);
        }
        saveLpinterBatchModel(tmLpinterList);
        return code;
    }

    /**
     * After the state change the row is read back, so the cache decision uses the state that is
     * now stored rather than the argument.
     */
    @Override
    public void updateLpinterState(Integer lpinterId, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException {
        if (null == lpinterId){
            return;
        }
        updateStateLpinterModel(lpinterId, dataState, oldDataState, paraMap);
        TmLpinter tmLpinter=getLpinterModelById(lpinterId);
        reloadCache(tmLpinter);
    }

    /**
     * Both codes must be non-blank here; after the update the row is reread by tenant and code and
     * the cache is reloaded from it.
     */
    @Override
    public void updateLpinterStateByCode(String tenantCode, String lpinterCode, Integer dataState, Integer oldDataState, Map<String, Object> paraMap)
            throws ApiException {
        if (StringUtils.isBlank(lpinterCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateLpinterModelByCode(tenantCode, lpinterCode, dataState, oldDataState, paraMap);
        TmLpinter tmLpinter = null;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("lpinterCode", lpinterCode);
        tmLpinter = getLpinterModelByCode(params);
        reloadCache(tmLpinter);

    }

    /**
     * The existing row is loaded by the domain's id and the domain is copied over it, so
     * properties the domain copy does not overwrite keep their stored values.
     */
    @Override
    public void updateLpinter(TmLpinterDomain tmLpinterDomain) throws ApiException {
        String errMsg=checkLpinter(tmLpinterDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateLpinter.checkLpinter",errMsg);
        }
        // checkLpinter has already rejected a null domain, so reading the id here cannot hit a
        // null domain.
        TmLpinter oldTmLpinter=getLpinterModelById(tmLpinterDomain.getLpinterId());
        if(null == oldTmLpinter){
            throw new ApiException(SYS_CODE + ".updateLpinter.null", "数据为空");
        }
        // The reload afterwards uses the merged row's state: state 1 refreshes the cache, any
        // other state removes the entry.
        TmLpinter tmLpinter = makeLpinter(tmLpinterDomain, oldTmLpinter);
        setLpinterUpdataDefault(tmLpinter);
        updateLpinterModel(tmLpinter);
        reloadCache(tmLpinter);
    }

    /**
     * Reads straight from the database; the cache is not consulted.
     */
    @Override
    public TmLpinter getLpinter(Integer lpinterId) {
        if (null == lpinterId) {
            return null;
        }
        return getLpinterModelById(lpinterId);
    }

    /**
     * Deletes the row by id and then clears its cache entries.
     */
    @Override
    public void deleteLpinter(Integer lpinterId) throws ApiException {
        if (null == lpinterId) {
            return;
        }
        // The row is read before the delete because its tenant and lpinter code are needed to find
        // the cache entries afterwards.
        TmLpinter tmLpinter = getLpinterModelById(lpinterId);
        deleteLpinterModel(lpinterId);
        deleteCache(tmLpinter);
    }

    /**
     * Only the record count is set on the page tools; paging values come from whatever the map
     * passes to the mapper.
     */
    @Override
    public QueryResult<TmLpinter> queryLpinterPage(Map<String, Object> map) {
        List<TmLpinter> list=queryLpinterModelPage(map);
        QueryResult<TmLpinter> qr=new QueryResult<TmLpinter>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countLpinter(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    /**
     * Looks up by tenant and code in the database; blank inputs return null without a query.
     */
    @Override
    public TmLpinter getLpinterByCode(String tenantCode, String lpinterCode) throws ApiException {
        if (StringUtils.isBlank(lpinterCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("lpinterCode", lpinterCode);
        return getLpinterModelByCode(map);
    }

    /**
     * Reads the row before the delete so its cache entries can still be located afterwards.
     */
    @Override
    public void deleteLpinterByCode(String tenantCode, String lpinterCode) throws ApiException {
        if (StringUtils.isBlank(lpinterCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("lpinterCode", lpinterCode);
        // If no row matches, the delete below throws with ".num" before the cache is touched.
        TmLpinter tmLpinter = getLpinterModelByCode(map);
        delLpinterModelByCode(map);
        deleteCache(tmLpinter);
    }

	/**
	 * Saving a conf reloads its owning lpinter, which rebuilds that lpinter's whole condition hash
	 * from the database, including the conf just inserted.
	 */
	@Override
	public String saveLpinterConf(TmLpinterConfDomain tmLpinterConfDomain) throws ApiException {
        TmLpinterConf tmLpinterConf =createTmLpinterConf(tmLpinterConfDomain);
        saveLpinterConfModel(tmLpinterConf);
        // Nothing is cached if the owning lpinter row is missing or the conf lacks an lpinter or
        // tenant code.
        reloadCache(tmLpinterConf.getLpinterCode(),tmLpinterConf.getTenantCode());
        return tmLpinterConf.getLpinterConfCode();
	}
	/**
	 * Resolves an lpinter from its codes and reloads its cache; blank codes or a missing row leave
	 * the cache unchanged.
	 */
	private void reloadCache(String lpinterCode,String tenantCode) {
        if(StringUtils.isBlank(lpinterCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("lpinterCode", lpinterCode);
        TmLpinter tmLpinter =  getLpinterModelByCode(parammap);
        reloadCache(tmLpinter);
    }

    /**
     * Data state 1 marks a row for the cache; any other state removes its entries. The state must
     * be non-null, since it is unboxed for the comparison.
     */
    private void reloadCache(TmLpinter tmLpinter) {
        if(null==tmLpinter){
            return;
        }
        if(1==tmLpinter.getDataState()){
            updateCache(tmLpinter);
        }else{
            deleteCache(tmLpinter);
        }
    }

	/**
	 * Builds every conf first, so validation fails before any insert, then inserts them all and
	 * returns the last conf's code.
	 */
	@Override
	public String saveLpinterConfBatch(List<TmLpinterConfDomain> tmLpinterConfDomainList) throws ApiException {
        if (null == tmLpinterConfDomainList || tmLpinterConfDomainList.isEmpty()) {
            return null;
        }
        List<TmLpinterConf> tmLpinterConfList = new ArrayList<TmLpinterConf>();
        TmLpinterConf tmLpinterConf=null;
        String code = "";
        for (TmLpinterConfDomain tmLpinterConfDomain : tmLpinterConfDomainList){
        	tmLpinterConf = createTmLpinterConf(tmLpinterConfDomain);
            code = tmLpinterConf.getLpinterConfCode();
            tmLpinterConfList.add(tmLpinterConf);
        }
        saveLpinterConfBatchModel(tmLpinterConfList);
        // The lpinter of every item in the list is reloaded, so a batch spanning several
        // lpinters refreshes each of them.
        for (TmLpinterConf savedConf : tmLpinterConfList){
            reloadCache(savedConf.getLpinterCode(),savedConf.getTenantCode());
        }
        return code;
	}

    /**
     * Only the database row changes here; the cached conditions are rebuilt the next time the
     * owning lpinter is reloaded, for example by queryLoadCache.
     */
    @Override
    public void updateLpinterConfState(Integer lpinterConfId, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException {
        if (null == lpinterConfId){
            return;
        }
        updateStateLpinterConfModel(lpinterConfId, dataState, oldDataState, paraMap);
    }

    /**
     * Both codes must be non-blank; like the change by id, this leaves the cache as it is.
     */
    @Override
    public void updateLpinterConfStateByCode(String tenantCode, String lpinterConfCode, Integer dataState, Integer oldDataState, Map<String, Object> paraMap)
            throws ApiException {
        if (StringUtils.isBlank(lpinterConfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateLpinterConfModelByCode(tenantCode, lpinterConfCode, dataState, oldDataState, paraMap);

    }

    /**
     * Merges the domain onto the stored conf and writes it; the cached conditions are not
     * refreshed here.
     */
    @Override
    public void updateLpinterConf(TmLpinterConfDomain tmLpinterConfDomain) throws ApiException {
        String errMsg=checkLpinterConf(tmLpinterConfDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateLpinterConf.checkLpinterConf",errMsg);
        }
        TmLpinterConf oldTmLpinterConf=getLpinterConfModelById(tmLpinterConfDomain.getLpinterConfId());
        if(null == oldTmLpinterConf){
            throw new ApiException(SYS_CODE + ".updateLpinterConf.null", "数据为空");
        }
        TmLpinterConf tmLpinterConf = makeLpinterConf(tmLpinterConfDomain, oldTmLpinterConf);
        setLpinterConfUpdataDefault(tmLpinterConf);
        updateLpinterConfModel(tmLpinterConf);
    }

    /**
     * Reads the conf from the database by id; a null id returns null.
     */
    @Override
    public TmLpinterConf getLpinterConf(Integer lpinterConfId) {
        if (null == lpinterConfId) {
            return null;
        }
        return getLpinterConfModelById(lpinterConfId);
    }

    /**
     * Deletes by id and requires exactly one affected row; cached conditions stay until the owning
     * lpinter is reloaded.
     */
    @Override
    public void deleteLpinterConf(Integer lpinterConfId) throws ApiException {
        if (null == lpinterConfId) {
            return;
        }
        deleteLpinterConfModel(lpinterConfId);
    }

    /**
     * Pages conf rows from the database with the same map for both list and count.
     */
    @Override
    public QueryResult<TmLpinterConf> queryLpinterConfPage(Map<String, Object> map) {
        List<TmLpinterConf> list=queryLpinterConfModelPage(map);
        QueryResult<TmLpinterConf> qr=new QueryResult<TmLpinterConf>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countLpinterConf(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    /**
     * Database lookup by tenant and conf code; blank inputs return null.
     */
    @Override
    public TmLpinterConf getLpinterConfByCode(String tenantCode, String lpinterConfCode) throws ApiException {
        if (StringUtils.isBlank(lpinterConfCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("lpinterConfCode", lpinterConfCode);
        return getLpinterConfModelByCode(map);
    }

    /**
     * Deletes one conf by tenant and code, failing unless exactly one row is removed.
     */
    @Override
    public void deleteLpinterConfByCode(String tenantCode, String lpinterConfCode) throws ApiException {
        if (StringUtils.isBlank(lpinterConfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("lpinterConfCode", lpinterConfCode);
        delLpinterConfModelByCode(map);
    }

	/**
	 * Picks an active lpinter for a tenant using only the cache: the first lpinter whose
	 * conditions all match the given properties wins, and otherwise an lpinter with no conditions
	 * is the fallback.
	 */
	@Override
	public String queryLpinterByConf(Map<String, String> map, String tenantCode) {
		if(MapUtil.isEmpty(map) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".queryLpinterByConf.null");
			return null;
		}
		// Fields of this hash are "<lpinterCode>-<tenant>" and values are the bare lpinter code,
		// as written by updateCache.
		Map<String,String> tmap=DisUtil.getMapAll(cache_lpinter+spl+tenantCode);
		if(MapUtil.isEmpty(tmap)){
			logger.error(SYS_CODE + ".queryLpinterByConf.tmap",map.toString());
			return null;
		}
		Map<String,String> cmap=null;
		String defaultCode="";
		// The key is the "<lpinterCode>-<tenant>" field, so the condition hash read below is
		// "tmLpinterConf-<lpinterCode>-<tenant>", the same key updateCache writes.
		for(String key : tmap.keySet()){//遍历接口
			cmap=DisUtil.getMapAll(cache_lpinterConf+spl+key);
			if(MapUtil.isEmpty(cmap)){
				// An lpinter with no cached conditions becomes the fallback; if several have none,
				// the map's iteration order decides which one is kept.
				defaultCode=tmap.get(key);
				continue;
			}
			//遍历条件
			if(checkConf(map,cmap)){
				// Returns as soon as one lpinter's conditions all match, so with several matches
				// the iteration order of the map decides the result.
				return tmap.get(key);
			}
		}
		// Returns an empty string, not null, when nothing matched and no lpinter without
		// conditions exists.
		return defaultCode;
	}
	/**
	 * Returns true only when every condition holds; a null or empty property map or condition map
	 * gives false.
	 */
	private boolean checkConf(Map<String, String> map, Map<String, String> cmap) {
		if(MapUtil.isEmpty(map)){
			return false;
		}
		if(MapUtil.isEmpty(cmap)){
			return false;
		}
		String pro="";
		String term="=";
		String value="";
		String[] keys;
		// Each field is "<type>-<term>" and its value is the expected value; the type names the
		// property to read from the request map.
		for(String key : cmap.keySet()){
			// Splitting "channel-=" gives type "channel" and term "="; a field "channel-" loses
			// its trailing empty part in String.split and is treated as "=".
			keys= key.split(spl);
			pro=keys[0];
			// A type that itself contains "-" shifts the parts, so "a-b-=" reads property "a" with
			// term "b".
			if(keys.length>1){
				term=keys[1];
			}else{
				term="=";
			}
			value = map.get(pro);
			// Term "=": with map {"channel":"web"} and field "channel-=" valued "web" the
			// condition holds; a missing property fails it.
			if("=".equals(term)){
				if(null !=value && value.equals(cmap.get(key))){
					continue;
				}else{
					return false;
				}
			}
			// Any term other than "=" requires the property to be present and different from the
			// value, so "web" against "app" passes, while a missing property fails.
			if(null !=value && !value.equals(cmap.get(key))){
				continue;
			}else{
				return false;
			}
		}
		return true;
	}
	/**
	 * Rebuilds the lpinter cache from the database: all rows are read first, the tenant list and
	 * every tenant's lpinter hash are cleared, then each row is cached or removed by its state.
	 */
	@Override
	public void queryLoadCache(){
		// A null map is passed to the mapper to read all rows.
		List<TmLpinter> tmLpinterList=queryLpinterModelPage(null);
		//删除租户
		Map<String,String> tmap=DisUtil.getMapAll(cache_lpinter_tenant);
		// The tenant list is read before being deleted so each tenant's lpinter hash can still be
		// found and cleared.
		DisUtil.del(cache_lpinter_tenant);
		//删除接口
		if(MapUtil.isNotEmpty(tmap)){
			for(String key : tmap.keySet()){
				DisUtil.del(cache_lpinter+spl+key);
			}
		}
		//加载缓存
		if(ListUtil.isEmpty(tmLpinterList)){
			return;
		}
		for(TmLpinter tmLpinter : tmLpinterList){
			// Only rows with data state 1 are cached; other rows have their entries removed.
			reloadCache(tmLpinter);
		}
	}
	/**
	 * Removes the lpinter's field from its tenant hash and drops its whole condition hash; the
	 * tenant stays in the tenant list.
	 */
	private void deleteCache(TmLpinter tmLpinter) {
		if(null==tmLpinter){
			return;
		}
		// The field removed is "<lpinterCode>-<tenant>", matching what updateCache writes, e.g.
		// field "L1-T1" in hash "tmLpinter-T1".
		DisUtil.delMap(cache_lpinter+spl+tmLpinter.getTenantCode(), new String[]{tmLpinter.getLpinterCode()+spl+tmLpinter.getTenantCode()});
		// The condition hash key has the lpinter code before the tenant, e.g.
		// "tmLpinterConf-L1-T1".
		DisUtil.del(cache_lpinterConf+spl+tmLpinter.getLpinterCode()+spl+tmLpinter.getTenantCode());
	}
	/**
	 * Caches an active lpinter: registers its tenant, writes its field in the tenant hash, then
	 * replaces its condition hash with the confs currently in the database.
	 */
	private void updateCache(TmLpinter tmLpinter) {
		if(null==tmLpinter){
			return;
		}
		// The tenant code is used as both field and value, so the tenant list lets queryLoadCache
		// find every per-tenant hash to clear.
		DisUtil.setMap(cache_lpinter_tenant, tmLpinter.getTenantCode(), tmLpinter.getTenantCode());
		Map<String,Object> paramMap= new HashMap<String, Object>();
		// Example: lpinter "L1" of tenant "T1" writes field "L1-T1" with value "L1" into hash
		// "tmLpinter-T1".
		DisUtil.setMap(cache_lpinter+spl+tmLpinter.getTenantCode(), tmLpinter.getLpinterCode()+spl+tmLpinter.getTenantCode(), tmLpinter.getLpinterCode());

		paramMap.put("lpinterCode", tmLpinter.getLpinterCode());
		paramMap.put("tenantCode", tmLpinter.getTenantCode());
		// Conf rows are queried by lpinter and tenant code with no state filter added here.
		List<TmLpinterConf> confList=queryLpinterConfModelPage(paramMap);
		// The old condition hash is deleted before rewriting, so conditions removed from the
		// database disappear; with no confs left the lpinter ends up unconditioned and can serve
		// as the fallback.
		DisUtil.del(cache_lpinterConf+spl+tmLpinter.getLpinterCode()+spl+tmLpinter.getTenantCode());
		if(ListUtil.isEmpty(confList)){
			return;
		}
		for(TmLpinterConf tmLpinterConf : confList){
			// Each conf becomes field "<type>-<term>" with its value, e.g. type "channel", term
			// "=", value "web" gives "channel-=" → "web", the format checkConf parses.
			DisUtil.setMap(cache_lpinterConf+spl+tmLpinter.getLpinterCode()+spl+tmLpinter.getTenantCode(), tmLpinterConf.getLpinterConfType()+spl+tmLpinterConf.getLpinterConfTerm(), tmLpinterConf.getLpinterConfValue());
		}
	}

}
