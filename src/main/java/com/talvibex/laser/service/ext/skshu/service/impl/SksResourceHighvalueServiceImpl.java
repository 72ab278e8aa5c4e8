/*
 * Manages high-value resource records by turning incoming domain objects into model records,
 * filling defaults and passing them to the injected mapper for insert, update, state change,
 * lookup, delete and counted query. Writes share one path: check the tenant code, copy properties
 * into a model with BeanUtils, stamp times from the database clock, then call the mapper and check
 * the affected-row count. Read and count helpers log failures and return null or zero, while write
 * helpers wrap mapper errors in ApiException. The mapper arrives through its setter and must be
 * set before any public method is used.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksResourceHighvalueMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksResourceHighvalueDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksResourceHighvalueReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksResourceHighvalue;
import com.talvibex.laser.service.ext.skshu.service.SksResourceHighvalueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksResourceHighvalueServiceImpl extends BaseServiceImpl implements SksResourceHighvalueService {
    /**
     * Prefix for every log entry and ApiException code in this class, followed by the method name
     * and a suffix such as ".ex" (mapper threw), ".num" (wrong row count) or ".null" (no row
     * changed).
     */
    private static final String SYS_CODE = "SKS.SksResourceHighvalueServiceImpl";

    private SksResourceHighvalueMapper sksResourceHighvalueMapper;
    /**
     * Setter injection; the field stays null until this runs.
     */
    public void setSksResourceHighvalueMapper(SksResourceHighvalueMapper sksResourceHighvalueMapper) {
        this.sksResourceHighvalueMapper = sksResourceHighvalueMapper;
    }
    /**
     * Takes the current time from the database through the mapper, so created and modified stamps
     * follow the database clock. On any error it logs and returns null, and callers then store
     * null timestamps without noticing.
     */
    private Date getSysDate(){
        try{
            return this.sksResourceHighvalueMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the input passes, otherwise messages that each end in ";" and
     * are concatenated; callers treat any non-blank result as a failure. A null domain gets its
     * own fixed message, and a tenant code of "  " counts as blank and adds one message.
     */
    private String checksksResourceHighvalue(SksResourceHighvalueDomain sksResourceHighvalueDomain){
        if (null == sksResourceHighvalueDomain) {
           return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksResourceHighvalueDomain.getTenantCode())) {
           msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only what a new record lacks: dataState becomes 0 and gmtCreate is set only when they
     * are null, while gmtModified is always overwritten.
     */
    private void setsksResourceHighvalueDefault(SksResourceHighvalue sksResourceHighvalue){
        if (null == sksResourceHighvalue) {
            return;
        }
        if(null==sksResourceHighvalue.getDataState()){
            sksResourceHighvalue.setDataState(0);
        }
        // One clock read serves both stamps, so a new record's created and modified times are
        // equal.
        Date date=this.getSysDate();
        if(null==sksResourceHighvalue.getGmtCreate()){
            sksResourceHighvalue.setGmtCreate(date);
        }
        sksResourceHighvalue.setGmtModified(date);
		 if(StringUtils.isBlank(sksResourceHighvalue.getProdId())){
		 }
        
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws.
     */
    private int getsksResourceHighvalueMaxCode() {
        try {
            return this.sksResourceHighvalueMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsksResourceHighvalueMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate keeps the value loaded from the stored
     * row.
     */
    private void setsksResourceHighvalueUpdataDefault(SksResourceHighvalue sksResourceHighvalue){
        if (null == sksResourceHighvalue) {
            return;
        }
        sksResourceHighvalue.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper failure becomes an ApiException with the
     * ".ex" code.
     */
    private void savesksResourceHighvalueModel( SksResourceHighvalue sksResourceHighvalue) throws ApiException{
        if(null==sksResourceHighvalue){
            return;
        }
        try{
            sksResourceHighvalueMapper.insert(sksResourceHighvalue);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savesksResourceHighvalueModel.ex", e);
        }
    }
    /**
     * A null or empty list returns without calling the mapper, so no empty batch insert is issued.
     */
    private void savesksResourceHighvalueBatchModel( List<SksResourceHighvalue> sksResourceHighvalueList) throws ApiException{
        if(null!=sksResourceHighvalueList && !sksResourceHighvalueList.isEmpty()){
            try{
                this.sksResourceHighvalueMapper.insertBatch(sksResourceHighvalueList);
            }catch(Exception e){
                throw new ApiException(SYS_CODE+".savesksResourceHighvalueBatchModel.ex", e);
            }
        }
    }
    /**
     * Both a null id and a mapper error give null, so callers cannot tell a missing row from a
     * failed query.
     */
    private SksResourceHighvalue getsksResourceHighvalueModelById( Integer id){
        if(null == id){
            return null;
        }
        try{
            return this.sksResourceHighvalueMapper.selectByPrimaryKey(id);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getsksResourceHighvalueModelById", e);
            return null;
        }
    }

    /**
     * A null or empty key map returns null without querying.
     */
    private SksResourceHighvalue getsksResourceHighvalueModelByCode( Map<String,Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.sksResourceHighvalueMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getsksResourceHighvalueModelByCode", e);
            return null;
        }
    }

    /**
     * Success requires exactly one deleted row: the early return inside the try runs only for a
     * count of 1, and any other count, 0 or several, falls through to the ".num" exception.
     */
    private void delsksResourceHighvalueModelByCode( Map<String,Object> map){
        if(null == map || map.isEmpty()){
            return;
        }
        try{
            int count=this.sksResourceHighvalueMapper.delByCode(map);
            if(1==count){
                return;
            }
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delsksResourceHighvalueModelByCode.ex", e);
        }
        throw new ApiException(SYS_CODE+".delsksResourceHighvalueModelByCode.num");
    }

    /**
     * A count of 0 means no row had this id, and that also raises the ".num" exception.
     */
    private void deletesksResourceHighvalueModel( Integer id) throws ApiException{
        if(null == id){
            return;
        }
        int count=0;
        try{
            count=this.sksResourceHighvalueMapper.deleteByPrimaryKey(id);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deletesksResourceHighvalueModel.ex", e);
        }
        if(1==count){
            return;
        }
        throw new ApiException(SYS_CODE+".deletesksResourceHighvalueModel.num");
    }

    /**
     * Updates by primary key and requires exactly one affected row; 0 or more than 1 throws
     * ".num".
     */
    private void updatesksResourceHighvalueModel( SksResourceHighvalue sksResourceHighvalue) throws ApiException{
        if(null == sksResourceHighvalue){
            return;
        }
        int count=0;
        try{
            count=this.sksResourceHighvalueMapper.updateByPrimaryKey(sksResourceHighvalue);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatesksResourceHighvalueModel.ex", e);
        }
        if(1==count){
            return;
        }
        throw new ApiException(SYS_CODE + ".updatesksResourceHighvalueModel.num");
    }

    /**
     * Puts id, the new dataState and oldDataState into one parameter map for the mapper. Unlike
     * the single-row helpers, any positive count succeeds, and only a count of 0 raises ".null".
     */
    private void updateStatesksResourceHighvalueModel( Integer id ,Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException{
        if(null == id || null==dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            // putAll runs after the fixed keys, so an expmap entry named "id" or "dataState"
            // replaces the value set above.
            map.putAll(expmap);
        }
        int count=0;
        try{
            count=this.sksResourceHighvalueMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesksResourceHighvalueModel.ex", e);
        }
        if(count>0){
            return;
        }
        throw new ApiException(SYS_CODE + ".updateStatesksResourceHighvalueModel.null");
    }
    /**
     * Only requestid and dataState are checked here, so a null tenantCode would still reach the
     * mapper; the public caller blocks blank tenant codes first.
     */
    private void updateStatesksResourceHighvalueModelByCode( String tenantCode ,String requestid,Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException{
        if(StringUtils.isBlank(requestid) || null==dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count=0;
        try{
            count=this.sksResourceHighvalueMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesksResourceHighvalueModelByCode.ex", e);
        }
        if(count>0){
            return;
        }
        throw new ApiException(SYS_CODE + ".updateStatesksResourceHighvalueModelByCode.null");
    }

    /**
     * When a target record is given it is filled in place; when null, a new one is created. A copy
     * failure raises an ApiException.
     */
    private SksResourceHighvalue makesksResourceHighvalue(SksResourceHighvalueDomain sksResourceHighvalueDomain, SksResourceHighvalue sksResourceHighvalue) {
        // A null domain returns null before any object is created or copied.
        if (null == sksResourceHighvalueDomain) {
            return null;
        }
        if (null == sksResourceHighvalue) {
            sksResourceHighvalue = new SksResourceHighvalue();
        }
        try {
            // The first argument is the target and the second the source; on update the target is
            // the record just loaded, so copied values are laid over the stored ones.
            BeanUtils.copyAllPropertys(sksResourceHighvalue, sksResourceHighvalueDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makesksResourceHighvalue", e);
            throw new ApiException(SYS_CODE+".makesksResourceHighvalue.ex", e);
        }
        return sksResourceHighvalue;
    }

    /**
     * Converts a model into the return domain type; unlike makesksResourceHighvalue, a copy
     * failure is logged and yields null instead of throwing.
     */
    private SksResourceHighvalueReDomain makeSksResourceHighvalueReDomain(SksResourceHighvalue sksResourceHighvalue) {
        if (null == sksResourceHighvalue) {
            return null;
        }
        SksResourceHighvalueReDomain sksResourceHighvalueReDomain = new SksResourceHighvalueReDomain();
        try {
            BeanUtils.copyAllPropertys(sksResourceHighvalueReDomain, sksResourceHighvalue);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSksResourceHighvalueReDomain", e);
            return null;
        }
        return sksResourceHighvalueReDomain;
    }

    /**
     * The parameter map goes to the mapper unchanged, and any error yields a null list rather than
     * an empty one.
     */
    private List<SksResourceHighvalue> querysksResourceHighvalueModelPage(Map<String,Object> parammap){
        try{
           return sksResourceHighvalueMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".querysksResourceHighvalueModel", e);
            return null;
        }
    }

    /**
     * Any mapper error is logged and leaves the count at 0.
     */
    private int countsksResourceHighvalue(Map<String,Object> map){
        int count=0;
        try {
            count=sksResourceHighvalueMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countsksResourceHighvalue", e);
        }
        return count;
    }

    /**
     * 校验参数并构建待保存的记录
     */
    private SksResourceHighvalue createSksResourceHighvalue(SksResourceHighvalueDomain sksResourceHighvalueDomain) {
        // Validation runs before the copy, so a bad domain never produces a model.
        String checkMsg = this.checksksResourceHighvalue(sksResourceHighvalueDomain);
        if(StringUtils.isNotBlank(checkMsg)){
           throw new ApiException(SYS_CODE+".savesksResourceHighvalue.checksksResourceHighvalue",checkMsg);
        }
        // Passing null as the target makes a fresh model instead of filling an existing one.
        SksResourceHighvalue sksResourceHighvalue= this.makesksResourceHighvalue(sksResourceHighvalueDomain, null);
        // Defaults are applied after the copy, so values taken from the domain stay and only
        // missing dataState and gmtCreate are filled.
        this.setsksResourceHighvalueDefault(sksResourceHighvalue);
        return sksResourceHighvalue;
    }

    /**
     * Validates, builds and inserts one record, then returns its prodId as it stands after the
     * insert.
     */
    @Override
    public String savesksResourceHighvalue(SksResourceHighvalueDomain sksResourceHighvalueDomain) throws ApiException {

        SksResourceHighvalue sksResourceHighvalue =this.createSksResourceHighvalue(sksResourceHighvalueDomain);
        this.savesksResourceHighvalueModel(sksResourceHighvalue);
        return sksResourceHighvalue.getProdId();
    }

    /**
     * Every domain is validated and built before anything is inserted, so one invalid element
     * throws before the batch reaches the mapper. The return value is the prodId of the last
     * element: for records with prodIds "A", "B", "C" it returns "C". A null or empty list returns
     * null.
     */
    @Override
    public String savesksResourceHighvalueBatch( List<SksResourceHighvalueDomain> sksResourceHighvalueDomainList) throws ApiException {
        if(null!=sksResourceHighvalueDomainList && !sksResourceHighvalueDomainList.isEmpty()){
            List<SksResourceHighvalue> sksResourceHighvalueList = new ArrayList<SksResourceHighvalue>();
            String code = "";
            for(SksResourceHighvalueDomain sksResourceHighvalueDomain : sksResourceHighvalueDomainList){
                SksResourceHighvalue sksResourceHighvalue = this.createSksResourceHighvalue(sksResourceHighvalueDomain);
                code = sksResourceHighvalue.getProdId();
                sksResourceHighvalueList.add(sksResourceHighvalue);
            }
            this.savesksResourceHighvalueBatchModel(sksResourceHighvalueList);
            return code;
        }
        return null;
    }

    /**
     * A null id returns quietly, and the helper also returns quietly when dataState is null.
     */
    @Override
    public void updatesksResourceHighvalueState( Integer id ,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException{
        if (null == id) {
            return;
        }
        this.updateStatesksResourceHighvalueModel(id, dataState, oldDataState, map);
    }

    /**
     * A blank tenantCode or requestid skips the change without error.
     */
    @Override
    public void updatesksResourceHighvalueStateByCode( String tenantCode ,String requestid,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException{
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatesksResourceHighvalueModelByCode(tenantCode, requestid, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the stored row by id, lays the domain's values over it, refreshes
     * gmtModified and writes it back. A null domain fails the check before getId is reached, a
     * missing row raises ".null", and the update must touch exactly one row.
     */
    @Override
    public void updatesksResourceHighvalue(SksResourceHighvalueDomain sksResourceHighvalueDomain) throws ApiException {
        String checkMsg = this.checksksResourceHighvalue(sksResourceHighvalueDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updatesksResourceHighvalue.checksksResourceHighvalue",checkMsg);
        }
        SksResourceHighvalue oldSksResourceHighvalue =this.getsksResourceHighvalueModelById(sksResourceHighvalueDomain.getId());
        if(null==oldSksResourceHighvalue){
            throw new ApiException(SYS_CODE+".updatesksResourceHighvalue.null","数据为空");
        }
        SksResourceHighvalue sksResourceHighvalue= this.makesksResourceHighvalue(sksResourceHighvalueDomain, oldSksResourceHighvalue);
        this.setsksResourceHighvalueUpdataDefault(sksResourceHighvalue);
        this.updatesksResourceHighvalueModel(sksResourceHighvalue);
    }

    /**
     * Returns null for a null id, a missing row or a mapper error alike.
     */
    @Override
    public SksResourceHighvalue getsksResourceHighvalue(Integer id) {
        if(null == id){
            return null;
        }
        return this.getsksResourceHighvalueModelById(id);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    @Override
    public void deletesksResourceHighvalue(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        this.deletesksResourceHighvalueModel(id);
    }

    @Override
    public QueryResult<SksResourceHighvalue> querysksResourceHighvaluePage( Map<String,Object> map) {
        // The list query and the count are two separate mapper calls with the same map, so the
        // record count reflects the same filter. If the list query fails, the list is null while
        // the count may still be set.
        List<SksResourceHighvalue> sksResourceHighvalueList= this.querysksResourceHighvalueModelPage(map);
        QueryResult<SksResourceHighvalue> queryResult=new QueryResult<SksResourceHighvalue>();
        PageTools pageTools=new PageTools();
        // Only the record count is set on PageTools.
        pageTools.setRecordCount(this.countsksResourceHighvalue(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(sksResourceHighvalueList);
        return queryResult;
    }

    /**
     * A blank key returns null without querying.
     */
    @Override
    public SksResourceHighvalue getsksResourceHighvalueByCode( String tenantCode ,String requestid) throws ApiException {
        if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return this.getsksResourceHighvalueModelByCode(map);
    }

    /**
     * A blank key is skipped quietly; otherwise exactly one matching row must be deleted, or an
     * ApiException is thrown.
     */
    @Override
    public void deletesksResourceHighvalueByCode( String tenantCode ,String requestid) throws ApiException {
        if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        this.delsksResourceHighvalueModelByCode(map);
    }

}
