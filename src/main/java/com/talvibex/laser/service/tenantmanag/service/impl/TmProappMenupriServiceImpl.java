/*
 * Stores, reads, changes and removes menu permission records through an injected mapper,
 * converting between request domain objects and the stored model. Input is checked by
 * checkProappMenupri, copied into a model by makeProappMenupri and given defaults before insert.
 * An update loads the current row and overlays the request onto it. Read helpers log failures and
 * return null or 0, while write helpers wrap failures in ApiException. Deletes and full updates by
 * key must affect exactly one row. The mapper must be set through its setter before any other
 * call.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.dao.TmProappMenupriMapper;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenupriDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenupriReDomain;
import com.talvibex.laser.service.tenantmanag.model.TmProappMenupri;
import com.talvibex.laser.service.tenantmanag.service.TmProappMenupriService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * 菜单权限表
  *
 */
public class TmProappMenupriServiceImpl extends BaseServiceImpl implements TmProappMenupriService {
    /**
     * Prefix for every log message and ApiException code in the class; the method name and a
     * suffix such as ".ex", ".num" or ".null" are appended to it.
     */
    private static final String SYS_CODE = "tm.TmProappMenupriServiceImpl";

    /**
     * The only data-access dependency; each helper dereferences it, so it must be injected before
     * use.
     */
    private TmProappMenupriMapper tmProappMenupriMapper;
    public void setTmProappMenupriMapper(TmProappMenupriMapper tmProappMenupriMapper) {
        this.tmProappMenupriMapper = tmProappMenupriMapper;
    }
    /**
     * Takes the time from the database through the mapper, not from the JVM clock; on failure it
     * logs and returns null, so the gmt fields it feeds stay null.
     */
    private Date getSysDate() {
        try{
            return tmProappMenupriMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when valid, otherwise messages joined with ';' endings; a null
     * domain gives "参数为空". Callers treat any non-blank result as failure, and only the tenant code
     * is required.
     */
    private String checkProappMenupri(TmProappMenupriDomain tmProappMenupriDomain) {
        if (null == tmProappMenupriDomain) {
            return "参数为空";
        }
        String errorString = "";
        if (StringUtils.isBlank(tmProappMenupriDomain.getTenantCode())){
            errorString +="TenantCode为空;";
        }
        return errorString;
    }

    /**
     * dataState becomes 0 and gmtCreate is filled only when absent, gmtModified is always
     * overwritten, and a code is generated through the inherited getNo only when the current code
     * is blank, so a caller-supplied code is kept.
     */
    private void setProappMenupriDefault(TmProappMenupri tmProappMenupri) {
        if (null == tmProappMenupri) {
            return;
        }
        if (null == tmProappMenupri.getDataState()) {
            tmProappMenupri.setDataState(0);
        }
        if (null == tmProappMenupri.getGmtCreate()) {
            tmProappMenupri.setGmtCreate(getSysDate());
        }
        // getSysDate is called again here, so gmtCreate and gmtModified come from two separate
        // database reads.
        tmProappMenupri.setGmtModified(getSysDate());
        if (StringUtils.isBlank(tmProappMenupri.getProappMenupriCode())) {
            tmProappMenupri.setProappMenupriCode(getNo(null, "TmProappMenupri", "tmProappMenupri", tmProappMenupri.getTenantCode()));
        }
    }
    /**
     * A mapper failure is logged and yields 0, the same value as an empty result.
     */
    private int getProappMenupriMaxCode() {
        int maxCode = 0;
        try{
            maxCode = tmProappMenupriMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getProappMenupriMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is stamped; dataState and the code keep whatever the copy from the domain
     * left on the loaded record.
     */
    private void setProappMenupriUpdataDefault(TmProappMenupri tmProappMenupri) {
        if (null == tmProappMenupri) {
            return;
        }
        tmProappMenupri.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; mapper errors become an ApiException with the ".ex" code.
     */
    private void saveProappMenupriModel(TmProappMenupri tmProappMenupri) throws ApiException {
        if (null == tmProappMenupri) {
            return;
        }
        try{
            tmProappMenupriMapper.insert(tmProappMenupri);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveProappMenupriModel.ex",e);
        }
    }

    /**
     * A null or empty list returns without touching the database; otherwise all rows go to a
     * single insertBatch call.
     */
    private void saveProappMenupriBatchModel(List<TmProappMenupri> tmProappMenupriList) throws ApiException {
        if (null == tmProappMenupriList || tmProappMenupriList.isEmpty()) {
            return;
        }
        try{
            tmProappMenupriMapper.insertBatch(tmProappMenupriList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveProappMenupriBatchModel.ex",e);
        }
    }

    /**
     * A null id returns null without a query; a query error is logged and also gives null, so
     * callers see the same result for a missing row and a failure.
     */
    private TmProappMenupri getProappMenupriModelById(Integer proappMenupriId) {
        if (null == proappMenupriId) {
            return null;
        }
        TmProappMenupri tmProappMenupri =null;
        try{
            tmProappMenupri = tmProappMenupriMapper.selectByPrimaryKey(proappMenupriId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getProappMenupriModelById", e);
        }
        return tmProappMenupri;
    }

    /**
     * Expects the keys tenantCode and proappMenupriCode; a null or empty map returns null without
     * a query.
     */
    private TmProappMenupri getProappMenupriModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return tmProappMenupriMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getProappMenupriModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required: zero matches or several both raise ".num", checked
     * after the delete statement has run.
     */
    private void delProappMenupriModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum=0;
        try{
            delNum=tmProappMenupriMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".delProappMenupriModelByCode.ex", e);
        }
        if (1!= delNum){
            throw new ApiException(SYS_CODE+".delProappMenupriModelByCode.num");
        }
    }

    /**
     * The affected row count is not checked here, so zero or many matches both return normally.
     */
    private void delProappMenupriModelByPriCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        try{
            tmProappMenupriMapper.delByPriCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".delProappMenupriModelByPriCode.ex", e);
        }
    }

    /**
     * Same exactly-one rule as the code-based delete; a null id is a no-op.
     */
    private void deleteProappMenupriModel(Integer proappMenupriId) throws ApiException {
        if (null == proappMenupriId) {
            return;
        }
        int delNum=0;
        try{
            delNum=tmProappMenupriMapper.deleteByPrimaryKey(proappMenupriId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".deleteProappMenupriModel.ex", e);
        }
        if (1!= delNum){
            throw new ApiException(SYS_CODE+".deleteProappMenupriModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one row, otherwise ".num" is thrown.
     */
    private void updateProappMenupriModel(TmProappMenupri tmProappMenupri) throws ApiException {
        if (null == tmProappMenupri) {
            return;
        }
        int upNum=0;
        try{
            upNum=tmProappMenupriMapper.updateByPrimaryKey(tmProappMenupri);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateProappMenupriModel.ex", e);
        }
        if (1!= upNum){
            throw new ApiException(SYS_CODE+".updateProappMenupriModel.num");
        }
    }

    /**
     * expmap is merged last with putAll, so its entries override the fixed keys; for example, an
     * expmap holding "dataState" replaces the dataState argument. Any positive row count passes,
     * while zero raises ".null". A null id or null state is a no-op.
     */
    private void updateStateProappMenupriModel(Integer proappMenupriId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == proappMenupriId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("proappMenupriId", proappMenupriId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int upNum=0;
        try{
            upNum=tmProappMenupriMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateProappMenupriModel.ex", e);
        }
        if (upNum<=0){
            throw new ApiException(SYS_CODE+".updateStateProappMenupriModel.null");
        }
    }
    /**
     * Same flow keyed by tenant and code; a blank code or null state is a no-op, while a null
     * tenantCode is still put into the map.
     */
    private void updateStateProappMenupriModelByCode(String tenantCode, String proappMenupriCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(proappMenupriCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("proappMenupriCode",proappMenupriCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int upNum=0;
        try{
            upNum=tmProappMenupriMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateProappMenupriModelByCode.ex", e);
        }
        if (upNum<=0){
            throw new ApiException(SYS_CODE+".updateStateProappMenupriModelByCode.null");
        }
    }


    /**
     * The first argument of copyAllPropertys is the object returned, so domain values are copied
     * onto the model. A null target gives a fresh model for inserts; a loaded record is overlaid
     * for updates. If the copy fails, it logs and returns null.
     */
    private TmProappMenupri makeProappMenupri(TmProappMenupriDomain tmProappMenupriDomain, TmProappMenupri tmProappMenupri) {
        if (null == tmProappMenupriDomain) {
            return null;
        }
        if(null == tmProappMenupri){
            tmProappMenupri = new TmProappMenupri();
        }
        try{
            BeanUtils.copyAllPropertys(tmProappMenupri,tmProappMenupriDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeProappMenupri", e);
            return null;
        }
        return tmProappMenupri;
    }

    /**
     * Copies in the opposite direction, from the model into a new ReDomain; a null input or a
     * failed copy gives null.
     */
    private TmProappMenupriReDomain makeTmProappMenupriReDomain(TmProappMenupri tmProappMenupri) {
        if(null == tmProappMenupri){
            return null;
        }
        TmProappMenupriReDomain tmProappMenupriReDomain = new TmProappMenupriReDomain();
        try{
            BeanUtils.copyAllPropertys(tmProappMenupriReDomain,tmProappMenupri);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeTmProappMenupriReDomain", e);
            return null;
        }
        return tmProappMenupriReDomain;
    }

    /**
     * The map goes straight to the mapper's query. It also serves the unpaged lookup in
     * queryProappMenupriByCode, and an error gives null.
     */
    private List<TmProappMenupri> queryProappMenupriModelPage(Map<String, Object> parammap) {
        try{
            return tmProappMenupriMapper.query(parammap);
        }catch (Exception e){
            this.logger.error( SYS_CODE+".queryProappMenupriModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws.
     */
    private int countProappMenupri(Map<String, Object> map) {
        int countProappMenupri = 0;
        try{
            countProappMenupri = tmProappMenupriMapper.count(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countProappMenupri", e);
        }
        return countProappMenupri;
    }
    /**
     * Validation runs first, so invalid input throws before any copy or code generation; the error
     * code carries the "saveProappMenupri" prefix for both single and batch saves.
     */
    private TmProappMenupri createTmProappMenupri(TmProappMenupriDomain tmProappMenupriDomain) {
        String errMsg = this.checkProappMenupri(tmProappMenupriDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveProappMenupri.checkProappMenupri", errMsg);
        }
        TmProappMenupri tmProappMenupri = makeProappMenupri(tmProappMenupriDomain, null);
        this.setProappMenupriDefault(tmProappMenupri);
        return tmProappMenupri;
    }




    /**
     * Returns the supplied or generated code of the inserted record.
     */
    public String saveProappMenupri(TmProappMenupriDomain tmProappMenupriDomain) throws ApiException {
        TmProappMenupri tmProappMenupri = this.createTmProappMenupri(tmProappMenupriDomain);
        this.saveProappMenupriModel(tmProappMenupri);
        return tmProappMenupri.getProappMenupriCode();

    }

    /**
     * Every entry is validated and built before the single batch insert, so one invalid entry
     * stops the whole batch before the database is touched. Only the last code is returned:
     * entries coded A, B, C return "C". A null or empty list returns null.
     */
    public String saveProappMenupriBatch(List<TmProappMenupriDomain> tmProappMenupriDomainList) throws ApiException {
        if (null == tmProappMenupriDomainList || tmProappMenupriDomainList.isEmpty()) {
            return null;
        }
        TmProappMenupri tmProappMenupri;
        List<TmProappMenupri> tmProappMenupriList = new ArrayList<TmProappMenupri>();
        String proappMenupriCode = "";
        for (TmProappMenupriDomain tmProappMenupriDomain : tmProappMenupriDomainList) {
            tmProappMenupri=this.createTmProappMenupri(tmProappMenupriDomain);
            proappMenupriCode=tmProappMenupri.getProappMenupriCode();
            tmProappMenupriList.add(tmProappMenupri);
        }
        this.saveProappMenupriBatchModel(tmProappMenupriList);
        return proappMenupriCode;
    }

    /**
     * Thin delegate; the rules of updateStateProappMenupriModel apply, including expmap overriding
     * keys.
     */
    public void updateProappMenupriState(Integer proappMenupriId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateProappMenupriModel(proappMenupriId, dataState,oldDataState, map);
    }

    /**
     * Thin delegate to the code-keyed state update.
     */
    public void updateProappMenupriStateByCode(String tenantCode, String proappMenupriCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateProappMenupriModelByCode(tenantCode, proappMenupriCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the current row by the domain's id, overlays the request, stamps
     * gmtModified and writes the full row. A null id also leads to the ".null" error "数据为空",
     * because the lookup returns null.
     */
    public void updateProappMenupri(TmProappMenupriDomain tmProappMenupriDomain) throws ApiException {
        String errMsg = this.checkProappMenupri(tmProappMenupriDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateProappMenupri.checkProappMenupri", errMsg);
        }
        TmProappMenupri oldTmProappMenupri = this.getProappMenupriModelById(tmProappMenupriDomain.getProappMenupriId());
        if (null == oldTmProappMenupri) {
            throw new ApiException(SYS_CODE+".updateProappMenupri.null", "数据为空");
        }
        TmProappMenupri tmProappMenupri = this.makeProappMenupri(tmProappMenupriDomain, oldTmProappMenupri);
        this.setProappMenupriUpdataDefault(tmProappMenupri);
        this.updateProappMenupriModel(tmProappMenupri);
    }
    public TmProappMenupri getProappMenupri(Integer proappMenupriId) {
        return this.getProappMenupriModelById(proappMenupriId);
    }

    public void deleteProappMenupri(Integer proappMenupriId) throws ApiException {
        this.deleteProappMenupriModel(proappMenupriId);
    }


    /**
     * One map drives both the list query and the count, and the count becomes the PageTools record
     * count. After a query failure, the list is null and the count is 0.
     */
    public QueryResult<TmProappMenupri> queryProappMenupriPage(Map<String, Object> map) {
        List<TmProappMenupri> list=this.queryProappMenupriModelPage(map);
        QueryResult<TmProappMenupri> queryResult=new QueryResult<TmProappMenupri>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countProappMenupri(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Both keys are always put, even with null values, so the map is never empty and the helper's
     * empty-map guard does not trigger.
     */
    public TmProappMenupri getProappMenupriByCode(String tenantCode, String proappMenupriCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("proappMenupriCode", proappMenupriCode);
        return this.getProappMenupriModelByCode(map);
    }

    /**
     * Builds the key map and relies on the exactly-one delete rule, so an unknown code throws.
     */
    public void deleteProappMenupriByCode(String tenantCode, String proappMenupriCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("proappMenupriCode", proappMenupriCode);
        this.delProappMenupriModelByCode(map);
    }



    /**
     * Filters on proappMenuCode, not proappMenupriCode. It returns null rather than an empty list
     * when nothing matches, and a failed conversion adds a null element.
     */
    public List<TmProappMenupriDomain> queryProappMenupriByCode(String tenantCode, String proappMenuCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("proappMenuCode", proappMenuCode);
        List<TmProappMenupri> list=this.queryProappMenupriModelPage(map);
        if(ListUtil.isEmpty(list)){
            return null;
        }
        List<TmProappMenupriDomain> listDomains=new ArrayList<TmProappMenupriDomain>();
        for(TmProappMenupri tmProappMenupri:list){
            listDomains.add(this.makeTmProappMenupriReDomain(tmProappMenupri));
        }
        return listDomains;

    }

    /**
     * Removes every permission row for the tenant and menu code; deleting no rows is not treated
     * as an error.
     */
    @Override
    public void deleteProappMenupriByPriCode(String tenantCode, String proappMenuCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("proappMenuCode", proappMenuCode);
        this.delProappMenupriModelByPriCode(map);
    }
}
