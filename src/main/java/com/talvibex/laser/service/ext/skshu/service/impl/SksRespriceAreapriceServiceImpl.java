/*
 * Stores, reads, updates and deletes price records through an injected mapper, keyed either by a
 * primary id or by the pair of tenant code and requestid. Public methods validate incoming domain
 * objects and copy them onto model objects. They then fill defaults and hand the result to a
 * private wrapper around a single mapper call. Deletes and full updates by primary key or by code
 * throw ApiException unless exactly one row is affected, and state changes throw when none is.
 * Reads and counts catch mapper failures, log them and return null or zero. The mapper must be set
 * through its setter before any method runs.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksRespriceAreapriceMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceAreapriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceAreapriceReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceAreaprice;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceAreapriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksRespriceAreapriceServiceImpl extends BaseServiceImpl implements SksRespriceAreapriceService {
    /**
     * Prefix for every ApiException code and most log keys; for example, a failed insert raises
     * "SKS.SksRespriceAreapriceServiceImpl.saverespriceareapriceModel.ex".
     */
    private static final String SYS_CODE = "SKS.SksRespriceAreapriceServiceImpl";

    /**
     * Stays null until the setter is called; every database access in this class goes through it.
     */
    private SksRespriceAreapriceMapper sksRespriceAreapriceMapper;

    public void setSksRespriceAreapriceMapper(SksRespriceAreapriceMapper sksRespriceAreapriceMapper) {
        this.sksRespriceAreapriceMapper = sksRespriceAreapriceMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock. On failure it only logs
     * and returns null, so timestamps filled from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.sksRespriceAreapriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("SKS.SksRespriceAreapriceServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, otherwise messages each ending in ";"
     * concatenated together; callers treat any non-blank result as a failure. Only the tenant code
     * is checked, and a null domain gets its own fixed message.
     */
    private String checkrespriceareaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain) {
        String msg = "";
        if (null == sksRespriceAreapriceDomain) {
            return "参数为空";
        }
                                        if (StringUtils.isBlank(sksRespriceAreapriceDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    private void setrespriceareapriceDefault(SksRespriceAreaprice sksRespriceAreaprice) {
        if (null == sksRespriceAreaprice) {
            return;
        }
        // Applied only when the caller left the state null, so an explicit state from the domain
        // is kept.
        if(null == sksRespriceAreaprice.getDataState()){
            sksRespriceAreaprice.setDataState(0);}

        // One database time is used for both stamps, so a new record's creation and modification
        // times match; a creation time already copied from the domain is kept.
        Date date = getSysDate();
        if(null == sksRespriceAreaprice.getGmtCreate()){
            sksRespriceAreaprice.setGmtCreate(date);
        }
        sksRespriceAreaprice.setGmtModified(date);
        // The id is always replaced by the requestid, so any id copied from the domain is
        // discarded. For requestid "R1" the stored id becomes "R1". Only when the requestid is
        // blank is an id obtained from the inherited getNo, using the tenant code.
        sksRespriceAreaprice.setId(sksRespriceAreaprice.getRequestid());
        if (StringUtils.isBlank(sksRespriceAreaprice.getId())) {
            sksRespriceAreaprice.setId(getNo(null, "SksRespriceAreaprice", "sksRespriceAreaprice", sksRespriceAreaprice.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws, so a failure looks the same as a zero result.
     */
    private int getrespriceareapriceMaxCode() {
        int code = 0;
        try {
            code = this.sksRespriceAreapriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("SKS.SksRespriceAreapriceServiceImpl.getrespriceareapriceMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modification time is refreshed on update; the creation time and state keep whatever
     * was copied onto the loaded row.
     */
    private void setrespriceareapriceUpdataDefault(SksRespriceAreaprice sksRespriceAreaprice) {
        if (null == sksRespriceAreaprice) {
            return;
        }
        sksRespriceAreaprice.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored without touching the database; the insert's row count is not
     * checked.
     */
    private void saverespriceareapriceModel(SksRespriceAreaprice sksRespriceAreaprice)throws ApiException {
        if (null == sksRespriceAreaprice) {
            return;
        }
        try {
            this.sksRespriceAreapriceMapper.insert(sksRespriceAreaprice);

        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saverespriceareapriceModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before any database call; otherwise the whole list goes in one
     * insertBatch call.
     */
    private void saverespriceareapriceBatchModel(List<SksRespriceAreaprice> sksRespriceAreapriceList) throws ApiException {
        if (null == sksRespriceAreapriceList || sksRespriceAreapriceList.isEmpty()) {
            return;
        }
        try {
            this.sksRespriceAreapriceMapper.insertBatch(sksRespriceAreapriceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saverespriceareapriceBatchModel.ex", e);
        }
    }

    /**
     * A mapper failure is logged and yields null, the same result as a missing row.
     */
    private SksRespriceAreaprice getrespriceareapriceModelById(String id) {
        if(null == id){
            return null;
        }
        SksRespriceAreaprice sksRespriceAreaprice = null;
        try {
            sksRespriceAreaprice = this.sksRespriceAreapriceMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getrespriceareapriceModelById", e);
        }
        return sksRespriceAreaprice;
    }

    /**
     * Expects a map holding tenantCode and requestid, as built by getrespriceareapriceByCode.
     */
    private SksRespriceAreaprice getrespriceareapriceModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        SksRespriceAreaprice sksRespriceAreaprice = null;
        try {
            sksRespriceAreaprice = this.sksRespriceAreapriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getrespriceareapriceModelByCode", e);
        }
        return sksRespriceAreaprice;
    }

    /**
     * The delete must remove exactly one row. Zero rows, or two when the code matches twice, raise
     * the ".num" ApiException, and a mapper failure raises ".ex".
     */
    private void delrespriceareapriceModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int count =0;
        try {
            count = this.sksRespriceAreapriceMapper.delByCode(map);
        } catch (Exception e) {
            throw  new ApiException(SYS_CODE+".delrespriceareapriceModelByCode.ex",e);
        }

        if(1!=count){
            throw  new ApiException(SYS_CODE+".delrespriceareapriceModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deleterespriceareapriceModel(String id)throws ApiException {
        if(null == id){
            return  ;
        }
        int count=0;
        try{
            count = this.sksRespriceAreapriceMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleterespriceareapriceModel.ex", e);
        }

        if(1!=count){
            throw new ApiException(SYS_CODE+".deleterespriceareapriceModel.num");
        }
    }

    /**
     * A full-row update by primary key; a count other than 1 raises ".num".
     */
    private void updaterespriceareapriceModel(SksRespriceAreaprice sksRespriceAreaprice)throws ApiException{
        if(null == sksRespriceAreaprice){
            return  ;
        }
        int count=0;
        try {
            count = this.sksRespriceAreapriceMapper.updateByPrimaryKey(sksRespriceAreaprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updaterespriceareapriceModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updaterespriceareapriceModel.num");
        }
    }

    /**
     * Unlike the full update, any positive count is accepted here; only zero rows raise ".null". A
     * null oldDataState is still placed in the map.
     */
    private void updateStaterespriceareapriceModel(String id, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if(null == id || null == dataState){
            return ;
        }

        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",id);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // Extra entries are added after the fixed keys, so an expmap key named id, dataState or
        // oldDataState replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){map.putAll(expmap);}
        int count=0;
        try {
            count = this.sksRespriceAreapriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStaterespriceareapriceModel.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStaterespriceareapriceModel.null");
        }
    }

    /**
     * The tenant code is not checked here; the public caller requires it to be non-blank. A blank
     * requestid or null dataState returns silently.
     */
    private void updateStaterespriceareapriceModelByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if(StringUtils.isBlank(requestid) || null == dataState){
            return ;
        }

        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("requestid",requestid);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){map.putAll(expmap);}
        int count=0;
        try {
            count = this.sksRespriceAreapriceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStaterespriceareapriceModelByCode.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStaterespriceareapriceModelByCode.null");
        }
    }
    /**
     * Copies domain properties onto the given target, or onto a new model when the target is null.
     * On the update path the target is the row loaded from the database, so copied properties
     * overwrite stored values. A copy failure is logged and yields null.
     */
    private SksRespriceAreaprice makerespriceareaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain ,SksRespriceAreaprice sksRespriceAreaprice) {
         if(null == sksRespriceAreapriceDomain){
             return null;
        }
        if(null == sksRespriceAreaprice){
            sksRespriceAreaprice = new SksRespriceAreaprice();
        }
        try {
            BeanUtils.copyAllPropertys(sksRespriceAreaprice, sksRespriceAreapriceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makerespriceareaprice", e);
            return null;
        }
        return sksRespriceAreaprice;
    }
    
    /**
     * Copies a model's properties into a new ReDomain; a copy failure is logged and returns null.
     */
    private SksRespriceAreapriceReDomain makeSksRespriceAreapriceReDomain(SksRespriceAreaprice sksRespriceAreaprice) {
        if(null == sksRespriceAreaprice){
            return null;
        }
        SksRespriceAreapriceReDomain sksRespriceAreapriceReDomain = new SksRespriceAreapriceReDomain();
        try {
            BeanUtils.copyAllPropertys(sksRespriceAreapriceReDomain, sksRespriceAreaprice);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSksRespriceAreapriceReDomain", e);
            return null;
        } 
        return sksRespriceAreapriceReDomain;
    }

    /**
     * A mapper failure yields a null list rather than an empty one.
     */
    private List<SksRespriceAreaprice> queryrespriceareapriceModelPage(Map<String, Object> parammap) {
        try {
            return this.sksRespriceAreapriceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryrespriceareapriceModel", e);
            return null;
        }
    }


    /**
     * Returns 0 on mapper failure, which the page result then reports as the record count.
     */
    private int countrespriceareaprice(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.sksRespriceAreapriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countrespriceareaprice", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion, and the check messages become the ApiException detail.
     * Both single and batch saves use this, so each entry is checked and given defaults the same
     * way.
     */
    private SksRespriceAreaprice createSksRespriceAreaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain) {
        String checkrespriceareaprice = checkrespriceareaprice(sksRespriceAreapriceDomain);
        if(StringUtils.isNotBlank(checkrespriceareaprice)){
            throw new ApiException(SYS_CODE+".saverespriceareaprice.checkrespriceareaprice", checkrespriceareaprice);
        }
        SksRespriceAreaprice sksRespriceAreaprice = makerespriceareaprice(sksRespriceAreapriceDomain,null);
        setrespriceareapriceDefault(sksRespriceAreaprice);
        return sksRespriceAreaprice;
    }

    @Override
    public String saverespriceareaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain)throws ApiException {
        SksRespriceAreaprice sksRespriceAreaprice = createSksRespriceAreaprice(sksRespriceAreapriceDomain);
        saverespriceareapriceModel(sksRespriceAreaprice);
        // This returns the stored id, which equals the requestid unless the requestid was blank
        // and a generated id was saved.
        return sksRespriceAreaprice.getId();
    }

    @Override
    public String saverespriceareapriceBatch(List<SksRespriceAreapriceDomain> sksRespriceAreapriceDomainList) throws ApiException {
        // Every domain is validated and converted before the single batch insert, so one invalid
        // entry throws and nothing is written. Only the last entry's stored id is returned. An
        // empty or null list returns null.
        if (null != sksRespriceAreapriceDomainList && !sksRespriceAreapriceDomainList.isEmpty()) {
            List<SksRespriceAreaprice> sksRespriceAreapriceList=new ArrayList<SksRespriceAreaprice>();
            String code="";
            for (SksRespriceAreapriceDomain sksRespriceAreapriceDomain : sksRespriceAreapriceDomainList) {
            	SksRespriceAreaprice sksRespriceAreaprice=createSksRespriceAreaprice(sksRespriceAreapriceDomain);
            	// Overwritten on every pass, which is why only the last entry's id survives the
            	// loop.
            	code=sksRespriceAreaprice.getId();
                sksRespriceAreapriceList.add(sksRespriceAreaprice);
            }
            saverespriceareapriceBatchModel(sksRespriceAreapriceList);
            return code;
        }

        return null;
    }

    @Override
    public void updaterespriceareapriceState(String id, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // A null dataState also ends without any change, but inside the helper.
        if(null == id ){
            return ;
        }
        updateStaterespriceareapriceModel(id, dataState, oldDataState, map);
    }

    @Override
    public void updaterespriceareapriceStateByCode(String tenantCode,String requestid, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both parts of the code must be non-blank, or the call does nothing.
        if(StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStaterespriceareapriceModelByCode(tenantCode,requestid, dataState, oldDataState, map);
    }

    @Override
    public void updaterespriceareaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain) throws ApiException{
        // The check also guarantees a non-null domain before getId is read. A null id makes the
        // lookup return null, which raises the ".null" ApiException below.
        String checkrespriceareaprice = checkrespriceareaprice(sksRespriceAreapriceDomain);
        if(StringUtils.isNotBlank(checkrespriceareaprice)){
            throw new ApiException(SYS_CODE+".updaterespriceareaprice.checkrespriceareaprice", checkrespriceareaprice);
        }
        SksRespriceAreaprice oldSksRespriceAreaprice = getrespriceareapriceModelById(sksRespriceAreapriceDomain.getId());

        if(null == oldSksRespriceAreaprice){
            throw new ApiException(SYS_CODE+".updaterespriceareaprice.null", "数据为空");
        }
        // The domain is copied onto the loaded row. The modification time is then refreshed, and
        // the update must affect exactly one row.
        SksRespriceAreaprice sksRespriceAreaprice = makerespriceareaprice(sksRespriceAreapriceDomain ,oldSksRespriceAreaprice);
        setrespriceareapriceUpdataDefault(sksRespriceAreaprice);
        updaterespriceareapriceModel(sksRespriceAreaprice);
    }

    @Override
    public SksRespriceAreaprice getrespriceareaprice(String id) {
        // A null id returns null without a query.
        if(null == id){
            return null;
        }
        return getrespriceareapriceModelById(id);
    }

    @Override
    public void deleterespriceareaprice(String id) throws ApiException {
        // A null id does nothing; otherwise the delete must remove exactly one row or throw.
        if(null == id){
            return  ;
        }
        deleterespriceareapriceModel(id);   
    }

    @Override
    public QueryResult<SksRespriceAreaprice> queryrespriceareapricePage(Map<String, Object> map) {
        // The same map drives both the list query and the count. Only the record count is set on
        // PageTools here, and the list may be null if the query failed.
        List<SksRespriceAreaprice> list = queryrespriceareapriceModelPage(map);
        QueryResult<SksRespriceAreaprice> result = new QueryResult<SksRespriceAreaprice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countrespriceareaprice(map));
        result.setPageTools(pageTools);
        
        result.setList(list);
        return result;
    }

    @Override
    public SksRespriceAreaprice getrespriceareapriceByCode(String tenantCode, String requestid) throws ApiException{
        // A blank tenant code or requestid returns null without a query.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getrespriceareapriceModelByCode(map);
    }

    @Override
    public void deleterespriceareapriceByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        // The delete by code must remove exactly one row, or an ApiException is thrown.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delrespriceareapriceModelByCode(map);
    }
}
