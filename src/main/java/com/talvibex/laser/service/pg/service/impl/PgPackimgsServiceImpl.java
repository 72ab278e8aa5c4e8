/*
 * Stores, reads, updates, deletes and pages packimgs records by passing each request from the
 * public service methods to a private helper that makes one mapper call. Each public method first
 * checks its inputs, often returning quietly when a key is null or blank. Write helpers wrap
 * mapper exceptions in ApiException and require an expected affected-row count. Read helpers log
 * failures and return null or zero instead. The mapper must be injected through the setter before
 * any method is called, because every helper uses that shared field.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgPackimgsMapper;
import com.talvibex.laser.service.pg.domain.PgPackimgsDomain;
import com.talvibex.laser.service.pg.domain.PgPackimgsReDomain;
import com.talvibex.laser.service.pg.model.PgPackimgs;
import com.talvibex.laser.service.pg.service.PgPackimgsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打包图片表表服务实现
 *  */
public class PgPackimgsServiceImpl extends BaseServiceImpl  implements PgPackimgsService {
    /**
     * Prefix for every log key and ApiException code raised here, e.g.
     * "pg.PICK.PgPackimgsServiceImpl.savePackimgsModel.ex".
     */
    private static final String SYS_CODE = "pg.PICK.PgPackimgsServiceImpl";

    /**
     * Set once through the setter below; every helper reads this field and none of them checks it
     * for null.
     */
    private PgPackimgsMapper pgPackimgsMapper;
    public void setPgPackimgsMapper(PgPackimgsMapper pgPackimgsMapper) {
        this.pgPackimgsMapper = pgPackimgsMapper;
    }
    /**
     * Takes the current time from the database through the mapper; on any failure it logs and
     * returns null, so timestamps set from it may be null.
     */
    private Date getSysDate(){
        try{
            return this.pgPackimgsMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise, which
     * callers test with isNotBlank; only the tenant code is checked, and each problem appends a
     * message ending in ';'.
     */
    private String checkPackimgs(PgPackimgsDomain pgPackimgsDomain) {
        if (null == pgPackimgsDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(pgPackimgsDomain.getTenantCode())){
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills insert defaults on the model: dataState becomes 0 only when unset, gmtCreate is kept
     * if already given, and gmtModified is always overwritten.
     */
    private void setPackimgsDefault(PgPackimgs pgPackimgs) {
        if (null == pgPackimgs) {
            return;
        }
        if(null == pgPackimgs.getDataState()){
            pgPackimgs.setDataState(0);
        }
        // Fetched once so that gmtCreate and gmtModified get the same value when both are filled
        // here.
        Date sysDate = this.getSysDate();
        if(null == pgPackimgs.getGmtCreate()){
            pgPackimgs.setGmtCreate(sysDate);
        }
        pgPackimgs.setGmtModified(sysDate);

        // A blank code is replaced by a number from the inherited getNo, keyed by the tenant code;
        // a non-blank caller code is kept.
        if(StringUtils.isBlank(pgPackimgs.getPackimgsCode())){
            pgPackimgs.setPackimgsCode(getNo(null, "PgPackimgs", "pgPackimgs", pgPackimgs.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the mapper call throws.
     */
    private int getPackimgsMaxCode(){
        int maxCode = 0;
        try{
            return this.pgPackimgsMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getPackimgsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update defaults touch only gmtModified, leaving creation time and state as loaded.
     */
    private void setPackimgsUpdataDefault(PgPackimgs pgPackimgs) {
        if (null == pgPackimgs) {
            return;
        }
        pgPackimgs.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper failure becomes an ApiException with the
     * ".ex" suffix.
     */
    private void savePackimgsModel(PgPackimgs pgPackimgs) throws ApiException {
        if (null == pgPackimgs) {
            return;
        }
        try{
            this.pgPackimgsMapper.insert(pgPackimgs);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".savePackimgsModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no mapper call; otherwise the whole list goes to the mapper in a
     * single insertBatch call.
     */
    private void savePackimgsBatchModel(List<PgPackimgs> pgPackimgsModels)throws ApiException {
        if (null == pgPackimgsModels || pgPackimgsModels.isEmpty()) {
            return;
        }
        try{
            this.pgPackimgsMapper.insertBatch(pgPackimgsModels);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".savePackimgsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when the id is null and when the mapper throws, so callers cannot tell a
     * missing row from a failed query.
     */
    private PgPackimgs getPackimgsModelById(Integer packimgsId) {
        if(null == packimgsId){
            return null;
        }
        try{
            return this.pgPackimgsMapper.selectByPrimaryKey(packimgsId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getPackimgsModelById", e);
            return null;
        }
    }

    /**
     * The map must hold the lookup keys, which the callers fill as tenantCode and packimgsCode; an
     * empty map returns null without querying.
     */
    private PgPackimgs getPackimgsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.pgPackimgsMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getPackimgsModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: a missing record (0) or several matches (e.g. 2) both
     * raise the ".num" ApiException.
     */
    private void delPackimgsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int st=0;
        try{
            st=this.pgPackimgsMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delPackimgsModelByCode.ex", e);
        }
        if(1!=st){
            throw new ApiException(SYS_CODE+".delPackimgsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delete by code, applied to the primary key.
     */
    private void deletePackimgsModel(Integer packimgsId) throws ApiException {
        if(null == packimgsId){
            return;
        }
        int st=0;
        try{
            st=this.pgPackimgsMapper.deleteByPrimaryKey(packimgsId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deletePackimgsModel.ex", e);
        }
        if(1!=st){
            throw new ApiException(SYS_CODE+".deletePackimgsModel.num");
        }
    }

    /**
     * The update must affect exactly one row; any other count raises the ".num" ApiException.
     */
    private void updatePackimgsModel(PgPackimgs pgPackimgs) throws ApiException {
        if (null == pgPackimgs) {
            return;
        }
        int num=0;
        try{
            num = this.pgPackimgsMapper.updateByPrimaryKey(pgPackimgs);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updatePackimgsModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updatePackimgsModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id and states. A null dataState makes it return
     * without updating, while a null oldDataState is still passed on. Unlike the other writes, any
     * positive row count is accepted.
     */
    private void updateStatePackimgsModel(Integer packimgsId, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException{
        if(null==packimgsId || null==dataState){
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("packimgsId", packimgsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Caller entries are added last, so a paramsMap entry with key "dataState" replaces the
        // value put above.
        if(null!=paramsMap&&!paramsMap.isEmpty()){
            paramMap.putAll(paramsMap);
        }
        int num=0;
        try{
            num = this.pgPackimgsMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePackimgsModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStatePackimgsModel.null");
        }
    }

    /**
     * Same as the id variant, keyed by tenant code and packimgs code; only the packimgs code and
     * dataState are checked here.
     */
    private void updateStatePackimgsModelByCode(String tenantCode,String packimgsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException{
        if(StringUtils.isBlank(packimgsCode) || null==dataState){
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("packimgsCode", packimgsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=paramsMap&&!paramsMap.isEmpty()){
            paramMap.putAll(paramsMap);
        }
        int num=0;
        try{
            num = this.pgPackimgsMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePackimgsModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStatePackimgsModelByCode.null");
        }
    }

    /**
     * With a null model a new one is created; with a loaded model that object is passed to the
     * copy, which is how updatePackimgs merges domain values onto the stored row. A copy failure
     * is logged and yields null.
     */
    private PgPackimgs makePackimgs(PgPackimgsDomain pgPackimgsDomain,PgPackimgs pgPackimgs) {
        if (null == pgPackimgsDomain) {
            return null;
        }
        if (null == pgPackimgs) {
            pgPackimgs = new PgPackimgs();
        }
        try {
            BeanUtils.copyAllPropertys(pgPackimgs, pgPackimgsDomain);
            return pgPackimgs;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePackimgs", e);
            return null;
        }
    }

    /**
     * Builds a return domain from a model through the same copy utility, returning null on a null
     * input or a copy failure.
     */
    private PgPackimgsReDomain makePgPackimgsReDomain(PgPackimgs pgPackimgs) {
        if(null == pgPackimgs){
            return null;
        }
        PgPackimgsReDomain reDomain = new PgPackimgsReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, pgPackimgs);
            return reDomain;
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makePgPackimgsReDomain", e);
            return null;
        }
    }

    /**
     * The map is passed to the mapper unchanged; a failure yields a null list rather than an empty
     * one.
     */
    private List<PgPackimgs> queryPackimgsModelPage(Map<String, Object> map) {
        try{
            return this.pgPackimgsMapper.query(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".queryPackimgsModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countPackimgs(Map<String, Object> map) {
        int count =0;
        try{
            count = this.pgPackimgsMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".countPackimgs", e);
        }
        return count;
    }

    /**
     * Validates, builds the model and applies insert defaults in that order; a validation failure
     * throws with the collected message as detail.
     */
    private PgPackimgs createPgPackimgs(PgPackimgsDomain pgPackimgsDomain) {
        String errMsg = this.checkPackimgs(pgPackimgsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".savePackimgs.checkPackimgs",errMsg);
        }
        PgPackimgs pgPackimgs = this.makePackimgs(pgPackimgsDomain, null);
        this.setPackimgsDefault(pgPackimgs);
        return pgPackimgs;
    }

    /**
     * Inserts one record and returns its code, which is the generated code when the caller left it
     * blank.
     */
    @Override
    public String savePackimgs(PgPackimgsDomain pgPackimgsDomain) throws ApiException {
        PgPackimgs pgPackimgs = this.createPgPackimgs(pgPackimgsDomain);
        this.savePackimgsModel(pgPackimgs);
        return pgPackimgs.getPackimgsCode();
    }

    /**
     * Returns null for a null or empty list. Every element is validated and defaulted before the
     * single batch insert, so one invalid element throws before anything is inserted.
     */
    @Override
    public String savePackimgsBatch(List<PgPackimgsDomain> pgPackimgsDomains) throws ApiException {
        if(null == pgPackimgsDomains || pgPackimgsDomains.isEmpty()){
            return null;
        }
        List<PgPackimgs> pgPackimgsModes = new ArrayList<PgPackimgs>();
        String packimgsCode = "";
        // packimgsCode is overwritten on each pass, so only the last code is returned: for three
        // domains coded A, B, C the result is "C".
        for(PgPackimgsDomain domain : pgPackimgsDomains){
            PgPackimgs pgPackimgs = this.createPgPackimgs(domain);
            packimgsCode = pgPackimgs.getPackimgsCode();
            pgPackimgsModes.add(pgPackimgs);
        }
        this.savePackimgsBatchModel(pgPackimgsModes);
        return packimgsCode;
    }

    /**
     * A null id returns quietly; a null dataState is also skipped quietly by the helper.
     */
    @Override
    public void updatePackimgsState(Integer packimgsId, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException {
        if(null == packimgsId){
            return;
        }
        this.updateStatePackimgsModel(packimgsId, dataState, oldDataState, paramsMap);
        return;
    }

    /**
     * Adds a tenant-code check in front of the helper, so a blank tenant code makes this a no-op.
     */
    @Override
    public void updatePackimgsStateByCode(String tenantCode,String packimgsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException {
        if(StringUtils.isBlank(packimgsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatePackimgsModelByCode(tenantCode,packimgsCode,dataState,oldDataState,paramsMap);
        return;
    }

    /**
     * Validates the domain, loads the stored row by id, merges the domain onto it, refreshes
     * gmtModified and writes it back. A missing row throws the ".null" ApiException.
     */
    @Override
    public void updatePackimgs(PgPackimgsDomain pgPackimgsDomain) throws ApiException {
        String errMsg = this.checkPackimgs(pgPackimgsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updatePackimgs.checkPackimgs",errMsg);
        }
        PgPackimgs oldpgPackimgs = this.getPackimgsModelById(pgPackimgsDomain.getPackimgsId());
        if(null == oldpgPackimgs){
            throw new ApiException(SYS_CODE+".updatePackimgs.null", "数据为空");
        }
        PgPackimgs pgPackimgs = this.makePackimgs(pgPackimgsDomain, oldpgPackimgs);
        this.setPackimgsUpdataDefault(pgPackimgs);
        this.updatePackimgsModel(pgPackimgs);
    }

    /**
     * Returns null for a null id, a missing row or a failed query alike.
     */
    @Override
    public PgPackimgs getPackimgs(Integer packimgsId) {
        if(null == packimgsId){
            return null;
        }
        return this.getPackimgsModelById(packimgsId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    @Override
    public void deletePackimgs(Integer packimgsId) throws ApiException {
        if(null == packimgsId){
            return;
        }
        this.deletePackimgsModel(packimgsId);
        return;
    }

    /**
     * The list and the count are two separate queries on the same map, and only the record count
     * is set on PageTools. After a failed query the list is null while the count may still be
     * non-zero.
     */
    @Override
    public QueryResult<PgPackimgs> queryPackimgsPage(Map<String, Object> map) {
        List<PgPackimgs> list=this.queryPackimgsModelPage(map);
        QueryResult<PgPackimgs> result = new QueryResult<>();
        PageTools pt=new PageTools();
        pt.setRecordCount(this.countPackimgs(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both codes must be non-blank, otherwise null is returned without querying.
     */
    @Override
    public PgPackimgs getPackimgsByCode(String tenantCode,String packimgsCode) throws ApiException {
        if(StringUtils.isBlank(packimgsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("packimgsCode", packimgsCode);
        return this.getPackimgsModelByCode(map);
    }

    /**
     * Blank codes make this a no-op; otherwise exactly one matching row must be deleted.
     */
    @Override
    public void deletePackimgsByCode(String tenantCode,String packimgsCode) throws ApiException {
        if(StringUtils.isBlank(packimgsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("packimgsCode", packimgsCode);
        this.delPackimgsModelByCode(map);
    }


}
