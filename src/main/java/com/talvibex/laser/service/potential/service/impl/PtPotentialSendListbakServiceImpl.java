/*
 * Handles create, read, update, state change, delete and paged query for send-record backup rows,
 * all through one injected mapper. Writes follow a fixed path: validate the domain object, copy
 * its properties onto a model, fill defaults (state, database timestamps, generated code), then
 * insert or update. Read, query and count helpers log failures and return null or zero. Write
 * helpers wrap mapper exceptions in ApiException and, for key-based update and delete, demand
 * exactly one affected row. Code-based lookups, deletes and state changes build a parameter map
 * holding tenantCode plus potentialsendlistbakCode, so a code is scoped to its tenant.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtPotentialSendListbakMapper;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListbakDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListbakReDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSendListbak;
import com.talvibex.laser.service.potential.service.PtPotentialSendListbakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接触渠道发送记录备份
 */
public class PtPotentialSendListbakServiceImpl extends BaseServiceImpl implements PtPotentialSendListbakService {
    /**
     * Prefix for every log entry and ApiException key raised here; each site appends its method
     * name and a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtPotentialSendListbakServiceImpl";

    /**
     * Set through the setter before any public method runs, since every database step dereferences
     * it.
     */
    private PtPotentialSendListbakMapper ptPotentialSendListbakMapper;
    public void setPtPotentialSendListbakMapper(PtPotentialSendListbakMapper ptPotentialSendListbakMapper) {
        this.ptPotentialSendListbakMapper = ptPotentialSendListbakMapper;
    }

    /**
     * Takes "now" from the database rather than the JVM clock, so timestamps follow database time.
     * On failure it logs and returns null, and callers then store null timestamps without
     * noticing.
     */
    private Date getSysDate(){
        try{
            return ptPotentialSendListbakMapper.selectSysDate();
        }
        catch (Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects error texts into one string; an empty result means valid. A null domain returns at
     * once, which keeps the later getTenantCode call from throwing. Only the tenant code is
     * checked, so other fields pass through unvalidated.
     */
    private String checkPtPotentialSendListbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain) {
        String str = "";
        if (null == ptPotentialSendListbakDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ptPotentialSendListbakDomain.getTenantCode())) {
            str += "TenantCode为空;" ;//租户
        }


        return str;
    }

    /**
     * Insert defaults: dataState becomes 0 only when unset, and gmtCreate is kept when supplied.
     * gmtModified is always overwritten. A code is generated by the inherited getNo, keyed by this
     * tenant, only when none was given.
     */
    private void setPtPotentialSendListbakDefault(PtPotentialSendListbak ptPotentialSendListbak) {
        if (null == ptPotentialSendListbak) {
            return;
        }
        if (null == ptPotentialSendListbak.getDataState()) {
            ptPotentialSendListbak.setDataState(0);
        }
        // One database clock read serves both fields, so a new row gets equal create and modified
        // times.
        Date date = getSysDate();
        if(null == ptPotentialSendListbak.getGmtCreate()){
            ptPotentialSendListbak.setGmtCreate(date);
        }
        ptPotentialSendListbak.setGmtModified(date);

        if (StringUtils.isBlank(ptPotentialSendListbak.getPotentialsendListbakCode())) {
            ptPotentialSendListbak.setPotentialsendListbakCode(getNo(null, "PtPotentialSendListbak", "ptPotentialSendListbak", ptPotentialSendListbak.getTenantCode()));
        }
	}

    /**
     * Yields the mapper's maximum code, or 0 when the query throws, so a failure reads the same as
     * an empty table.
     */
    private int getPtPotentialSendListbakMaxCode() {
        int code = 0 ;
        try {
            return ptPotentialSendListbakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getPtPotentialSendListbakMaxCode", e);
          return code ;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the copied
     * model holds.
     */
    private void setPtPotentialSendListbakUpdataDefault(PtPotentialSendListbak ptPotentialSendListbak) {
        if (null == ptPotentialSendListbak) {
            return;
        }
        ptPotentialSendListbak.setGmtModified(getSysDate());
	}

    /**
     * A null model is silently skipped; any mapper failure becomes an ApiException that keeps the
     * cause.
     */
    private void savePtPotentialSendListbakModel(PtPotentialSendListbak ptPotentialSendListbak)  throws ApiException {
        if (null == ptPotentialSendListbak) {
            return;
        }
        try{
            ptPotentialSendListbakMapper.insert(ptPotentialSendListbak);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE+".savePtPotentialSendListbakModel.ex", e);
        }
    }

    /**
     * Null or empty lists skip the database; otherwise the whole list goes to the mapper in a
     * single insertBatch call.
     */
    private void savePtPotentialSendListbakBatchModel(List<PtPotentialSendListbak> ptPotentialSendListbakList)  throws ApiException {
        if (null == ptPotentialSendListbakList || ptPotentialSendListbakList.isEmpty()) {
            return;
        }
        try{
            ptPotentialSendListbakMapper.insertBatch(ptPotentialSendListbakList);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE+".savePtPotentialSendListbakBatchModel.ex", e);
        }
    }

    /**
     * Both a missing row and a query failure come back as null, so callers cannot tell them apart.
     */
    private PtPotentialSendListbak getPtPotentialSendListbakModelById(Integer id) {
        if(null == id){
            return null;
        }
        try{
            return ptPotentialSendListbakMapper.selectByPrimaryKey(id);
        }
        catch (Exception e){
            logger.error(SYS_CODE+".getPtPotentialSendListbakModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying; errors are logged and also give null.
     */
    private PtPotentialSendListbak getPtPotentialSendListbakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return ptPotentialSendListbakMapper.getByCode(map);
        }
        catch (Exception e){
            logger.error(SYS_CODE+".getPtPotentialSendListbakModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. A mapper exception becomes .ex; any other count becomes
     * .num.
     */
    private void delPtPotentialSendListbakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = ptPotentialSendListbakMapper.delByCode(map);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".delPtPotentialSendListbakModelByCode.ex", e);
        }
        // Example: a code that matches nothing gives num 0 and throws; two matching rows give 2
        // and throw too.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delPtPotentialSendListbakModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, applied to the primary key.
     */
    private void deletePtPotentialSendListbakModel(Integer id)  throws ApiException {
        if(null == id){
            return;
        }
        int num = 0;
        try{
            num = ptPotentialSendListbakMapper.deleteByPrimaryKey(id);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendListbakModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendListbakModel.num");
        }
    }

    /**
     * The full model is written by primary key, and anything other than one updated row throws
     * .num.
     */
    private void updatePtPotentialSendListbakModel(PtPotentialSendListbak ptPotentialSendListbak)  throws ApiException {
        if (null == ptPotentialSendListbak) {
            return;
        }
        int num = 0;
        try{
            num = ptPotentialSendListbakMapper.updateByPrimaryKey(ptPotentialSendListbak);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendListbakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendListbakModel.num");
        }
    }

    /**
     * A null id or dataState makes this a no-op. The caller's map is merged last, so a key such as
     * dataState in it replaces the argument value.
     */
    private void updateStatePtPotentialSendListbakModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == id || null == dataState){
            return;
        }

        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("potentialsendlistbakId", id);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paraMap.putAll(map);
        }

        int num = 0;
        try{
            num = ptPotentialSendListbakMapper.updateStateByPrimaryKey(paraMap);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendListbakModel.ex", e);
        }
        // Unlike delete and update, any positive count passes here; only zero rows, for example
        // when nothing matched the mapper's conditions, throws.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendListbakModel.null");
        }
    }

    /**
     * Same merge and zero-row rule as the id version. tenantCode is not checked here; the public
     * wrapper rejects a blank one.
     */
    private void updateStatePtPotentialSendListbakModelByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(code) || null == dataState){
            return;
        }

        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("potentialsendlistbakCode", code);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paraMap.putAll(map);
        }

        int num = 0;
        try{
            num = ptPotentialSendListbakMapper.updateStateByCode(paraMap);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendListbakModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendListbakModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, which is an existing row on update or a fresh
     * object on insert, and returns that model. A copy failure is logged and gives null.
     */
    private PtPotentialSendListbak makePtPotentialSendListbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain, PtPotentialSendListbak ptPotentialSendListbak) {
        if (null == ptPotentialSendListbakDomain) {
            return null;
        }
        if(null == ptPotentialSendListbak){
            ptPotentialSendListbak = new PtPotentialSendListbak();
        }

        try {
            BeanUtils.copyAllPropertys(ptPotentialSendListbak, ptPotentialSendListbakDomain);
        }
        catch (Exception e){
            logger.error(SYS_CODE+".makePtPotentialSendListbak", e);
            return null;
        }
        return ptPotentialSendListbak;
    }

    /**
     * Converts a stored model into the response type by copying all properties; a copy failure
     * gives null.
     */
    private PtPotentialSendListbakReDomain makePtPotentialSendListbakReDomain(PtPotentialSendListbak ptPotentialSendListbak) {
        if (null == ptPotentialSendListbak) {
            return null;
        }
        PtPotentialSendListbakReDomain reDomain = new PtPotentialSendListbakReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ptPotentialSendListbak);
        }
        catch (Exception e){
            logger.error(SYS_CODE+".makePtPotentialSendListbakReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map goes to the mapper as is, with no null or empty check; a failure yields a null list,
     * not an empty one.
     */
    private List<PtPotentialSendListbak> queryPtPotentialSendListbakModelPage(Map<String, Object> map) {
        try{
            return ptPotentialSendListbakMapper.query(map);
        }
        catch (Exception e){
            logger.error(SYS_CODE+".queryPtPotentialSendListbakModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countPtPotentialSendListbak(Map<String, Object> map) {
        int count = 0;
        try{
            count = ptPotentialSendListbakMapper.count(map);
        }
        catch (Exception e){
            logger.error(SYS_CODE+".countPtPotentialSendListbak", e);
        }
        return count;
    }

	/**
	 * Shared by single and batch save: validation errors throw with the collected text, then the
	 * model is built and defaulted without touching the database.
	 */
	private PtPotentialSendListbak createPtPotentialSendListbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain){
        String errMsg = this.checkPtPotentialSendListbak(ptPotentialSendListbakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".savePtPotentialSendListbak.checkPtPotentialSendListbak", errMsg);
        }
        PtPotentialSendListbak ptPotentialSendListbak = this.makePtPotentialSendListbak(ptPotentialSendListbakDomain, null);
        this.setPtPotentialSendListbakDefault(ptPotentialSendListbak);
        return ptPotentialSendListbak;
    }

    /**
     * Returns the stored code, either the caller's own or the one getNo generated during
     * defaulting.
     */
    @Override
    public String savePtPotentialSendListbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain)  throws ApiException {
        PtPotentialSendListbak ptPotentialSendListbak = this.createPtPotentialSendListbak(ptPotentialSendListbakDomain);
        this.savePtPotentialSendListbakModel(ptPotentialSendListbak);

		return ptPotentialSendListbak.getPotentialsendListbakCode();
    }

    /**
     * Every item is validated and defaulted before the single batch insert, so one invalid item
     * aborts the batch with nothing written. Only the last item's code is returned; with three
     * items it is the third one's.
     */
    @Override
    public String savePtPotentialSendListbakBatch(List<PtPotentialSendListbakDomain> ptPotentialSendListbakDomainList)  throws ApiException {
        if (null == ptPotentialSendListbakDomainList || ptPotentialSendListbakDomainList.isEmpty()) {
            return null;
        }

        List<PtPotentialSendListbak> list = new ArrayList<PtPotentialSendListbak>();
        String code = "";
        for (PtPotentialSendListbakDomain ptPotentialSendListbakDomain : ptPotentialSendListbakDomainList) {
            PtPotentialSendListbak ptPotentialSendListbak = this.createPtPotentialSendListbak(ptPotentialSendListbakDomain);
            code = ptPotentialSendListbak.getPotentialsendListbakCode();
            list.add(ptPotentialSendListbak);
        }
        this.savePtPotentialSendListbakBatchModel(list);

        return code;
    }

    /**
     * A null dataState is also a no-op, checked one level down in the model helper.
     */
    @Override
    public void updatePtPotentialSendListbakState(Integer id, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        this.updateStatePtPotentialSendListbakModel(id, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code must be non-blank, otherwise the call does nothing.
     */
    @Override
    public void updatePtPotentialSendListbakStateByCode(String tenantCode, String code,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatePtPotentialSendListbakModelByCode(tenantCode, code, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by id, copies the domain onto it, stamps gmtModified and writes the
     * full row back by primary key.
     */
    @Override
    public void updatePtPotentialSendListbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain)  throws ApiException {
        String errMsg = this.checkPtPotentialSendListbak(ptPotentialSendListbakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updatePtPotentialSendListbak.checkPtPotentialSendListbak", errMsg);
        }
        // A lookup failure also yields null here, so a database error surfaces as the "数据为空"
        // exception below.
        PtPotentialSendListbak oldPtPotentialSendListbak = this.getPtPotentialSendListbakModelById(ptPotentialSendListbakDomain.getPotentialsendListbakId());
        if(null == oldPtPotentialSendListbak){
            throw new ApiException(SYS_CODE+".updatePtPotentialSendListbak.null", "数据为空");
        }
        PtPotentialSendListbak newPtPotentialSendListbak = this.makePtPotentialSendListbak(ptPotentialSendListbakDomain, oldPtPotentialSendListbak);
        this.setPtPotentialSendListbakUpdataDefault(newPtPotentialSendListbak);
        this.updatePtPotentialSendListbakModel(newPtPotentialSendListbak);
    }

    @Override
    public PtPotentialSendListbak getPtPotentialSendListbak(Integer id) {
        if(null == id){
            return null;
        }
        return this.getPtPotentialSendListbakModelById(id);
    }

    @Override
    public void deletePtPotentialSendListbak(Integer id) throws ApiException {
        if(null == id){
            return;
        }
        this.deletePtPotentialSendListbakModel(id);
    }

    /**
     * List and count run as two separate queries with the same map; only the record count is set
     * on PageTools, and a failed list query leaves the list null.
     */
    @Override
    public QueryResult<PtPotentialSendListbak> queryPtPotentialSendListbakPage(Map<String, Object> map) {
        List<PtPotentialSendListbak> list = this.queryPtPotentialSendListbakModelPage(map);
        QueryResult<PtPotentialSendListbak> result = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countPtPotentialSendListbak(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without querying.
     */
    @Override
    public PtPotentialSendListbak getPtPotentialSendListbakByCode(String tenantCode, String code) throws ApiException {
        if(StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<>() ;
        map.put("tenantCode", tenantCode);
        map.put("potentialsendlistbakCode", code);
        return this.getPtPotentialSendListbakModelByCode(map);
    }

    /**
     * Silently ignores blank input; otherwise the code-based delete must remove exactly one row or
     * it throws.
     */
    @Override
    public void deletePtPotentialSendListbakByCode(String tenantCode, String code) throws ApiException {
        if(StringUtils.isBlank(code)|| StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("potentialsendlistbakCode", code);
        this.delPtPotentialSendListbakModelByCode(map);
    }

}
