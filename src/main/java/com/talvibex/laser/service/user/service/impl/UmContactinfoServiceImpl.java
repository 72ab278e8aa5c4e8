/*
 * Manages contact-info records through a setter-injected mapper: single and batch creation, reads,
 * full updates, state changes, and deletes by id or by tenant code plus contact-info code. Every
 * insert goes through createUmContactinfo. It checks that a tenant code is present, copies the
 * domain onto a new model and fills defaults, including a code from getNo when none is given.
 * Writes, id lookups and page queries turn mapper failures into an ApiException keyed by SYS_CODE
 * plus the step. Code lookups and counts instead log and fall back to null or 0. State changes
 * accept an extra map that is merged into the mapper parameters.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmContactinfoMapper;
import com.talvibex.laser.service.user.domain.UmContactinfoDomain;
import com.talvibex.laser.service.user.domain.UmContactinfoReDomain;
import com.talvibex.laser.service.user.model.UmContactinfo;
import com.talvibex.laser.service.user.service.UmContactinfoService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmContactinfoServiceImpl extends BaseServiceImpl implements UmContactinfoService {
	/**
	 * Prefix for every log key and ApiException code here, e.g. "um.USER.UmContactinfoServiceImpl"
	 * + ".deleteContactinfoModel.num".
	 */
	private static final String SYS_CODE = "um.USER.UmContactinfoServiceImpl";
    private UmContactinfoMapper umContactinfoMapper;
    /**
     * The mapper must be set before use; the data-access helpers dereference it without a null
     * check.
     */
    public void setUmContactinfoMapper(UmContactinfoMapper umContactinfoMapper) {
        this.umContactinfoMapper = umContactinfoMapper;
    }
    private Date getSysDate(){
        return null;
    }
    /**
     * Messages are appended, each ending in ';'. A null domain or a blank tenant code yields a
     * non-blank message, and callers throw on any non-blank result.
     */
    private String checkContactinfo(UmContactinfoDomain umContactinfoDomain){
        if (null == umContactinfoDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umContactinfoDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }
    /**
     * Fills insert defaults in place: dataState 0 and gmtCreate only when null, gmtModified
     * always, with one getSysDate result feeding both timestamps. A blank code is replaced by
     * getNo called with the record's tenant code, which checkContactinfo has already required on
     * the create path.
     */
    private void setContactinfoDefault(UmContactinfo umContactinfo){
        if (null == umContactinfo){
            return;
        }
        if(null == umContactinfo.getDataState()){
            umContactinfo.setDataState(0);
        }
        Date sysDate = getSysDate();
        if(null == umContactinfo.getGmtCreate()){
            umContactinfo.setGmtCreate(sysDate);
        }
        umContactinfo.setGmtModified(sysDate);

        if(StringUtils.isBlank(umContactinfo.getContactinfoCode())){
            umContactinfo.setContactinfoCode(getNo(null,"UmContactinfo","umContactinfo",umContactinfo.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 after logging when the call fails.
     */
    private int getContactinfoMaxCode() {
        int code=0;
        try{
            return umContactinfoMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getContactinfoMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is reset on update; the other fields keep what the copy left on the loaded
     * row.
     */
    private void setContactinfoUpdataDefault(UmContactinfo umContactinfo){
        if (null == umContactinfo){
            return;
        }
        Date gmtModified = getSysDate();
        umContactinfo.setGmtModified(gmtModified);
    }

    /**
     * A null model is skipped silently; an insert failure is wrapped as an ApiException with the
     * .ex suffix.
     */
    private void saveContactinfoModel(UmContactinfo umContactinfo) throws ApiException {
        if (null == umContactinfo){
            return;
        }
        try{
            umContactinfoMapper.insert(umContactinfo);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveContactinfoModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list is skipped, and a failure
     * surfaces as one ApiException for the entire batch.
     */
    private void saveContactinfoBatchModel(List<UmContactinfo> umContactinfoList) throws ApiException {
        if (null == umContactinfoList || umContactinfoList.isEmpty()){
            return;
        }
        try{
            umContactinfoMapper.insertBatch(umContactinfoList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveContactinfoBatchModel.ex", e);
        }
    }

    /**
     * Unlike the code lookup, a mapper failure here is thrown as an ApiException rather than
     * logged, so null means only a null id or no matching row.
     */
    private UmContactinfo getContactinfoModelById(Integer contactinfoId) {
        if (null == contactinfoId){
            return null;
        }
        UmContactinfo umContactinfo = null;
        try{
            umContactinfo = umContactinfoMapper.selectByPrimaryKey(contactinfoId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".getContactinfoModelById.ex", e);
        }
        return umContactinfo;
    }
    
    /**
     * A null or empty map returns null without querying; failures are logged and return null.
     */
    private UmContactinfo getContactinfoModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()){return null;}
        UmContactinfo umContactinfo =null;
        try{
            umContactinfo = umContactinfoMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getContactinfoModelByCode", e);
        }
        return umContactinfo;
    }
    /**
     * Exactly one row must be deleted: 0 rows or 2 or more rows throw the .num ApiException. A
     * null or empty map does nothing.
     */
    private void delContactinfoModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()){return;}
        int count =0;
        try{
            count = umContactinfoMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delContactinfoModelByCode.ex", e);
        }
        if (1 != count){
            throw new ApiException(SYS_CODE+".delContactinfoModelByCode.num");
        }
        return;
    }
    /**
     * Same one-row rule, keyed on the primary key; a null id is a no-op.
     */
    private void deleteContactinfoModel(Integer contactinfoId) throws ApiException {
        if (null == contactinfoId) {
            return;
        }
        int count=0;
        try{
            count = umContactinfoMapper.deleteByPrimaryKey(contactinfoId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteContactinfoModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".deleteContactinfoModel.num");
        }
    }

    /**
     * Full update by primary key rather than a selective one; exactly one row must change, or the
     * .num ApiException is thrown.
     */
    private void updateContactinfoModel(UmContactinfo umContactinfo) throws ApiException {
        if (null == umContactinfo) {
            return;
        }
        int count = 0;
        try {
            count = umContactinfoMapper.updateByPrimaryKey(umContactinfo);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateContactinfoModel.ex", e);
        }
        if (1 != count){
            throw new ApiException(SYS_CODE+".updateContactinfoModel.num");
        }
    }

    /**
     * The base keys contactinfoId, dataState and oldDataState go in first, then expmap is merged
     * with putAll, so an expmap entry with the same key replaces the base value. For example,
     * dataState 1 with expmap {"dataState": 2} sends 2. Zero updated rows throws the .null
     * ApiException.
     */
    private void updateStateContactinfoModel(Integer contactinfoId,
                                              Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contactinfoId || null == dataState){
            return;
        }
        Map<String,Object> paramMap=new HashMap<String,Object>();
        paramMap.put("contactinfoId",contactinfoId);
        paramMap.put("dataState",dataState);
        paramMap.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int rows=0;
        try{
            rows =umContactinfoMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateContactinfoModel.ex", e);
        }
        if(rows<=0){
            throw new ApiException(SYS_CODE+".updateStateContactinfoModel.null");
        }
    }

    /**
     * Builds the same kind of map as the id variant, keyed by tenantCode and contactinfoCode. Only
     * the contact-info code and the new state are checked here, so a blank tenant code would reach
     * the mapper unless the caller filters it.
     */
    private void updateStateContactinfoModelByCode(
            String tenantCode, String contactinfoCode,
            Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contactinfoCode) || null == dataState){
            return;
        }
        Map<String,Object> paramMap=new HashMap<String,Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("contactinfoCode",contactinfoCode);
        paramMap.put("dataState",dataState);
        paramMap.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            paramMap.putAll(expmap);
        }
        int rows=0;
        try{
            rows =umContactinfoMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateContactinfoModelByCode.ex", e);
        }
        if(rows<=0){
            throw new ApiException(SYS_CODE+".updateStateContactinfoModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model or onto a new one; on a copy failure it logs and
     * returns null instead of throwing.
     */
    private UmContactinfo  makeContactinfo(UmContactinfoDomain umContactinfoDomain, UmContactinfo umContactinfo) {
        if (null == umContactinfoDomain) {
            return null;
        }
        if(null == umContactinfo){
            umContactinfo =new UmContactinfo();
        }
        try {
            BeanUtils.copyAllPropertys(umContactinfo, umContactinfoDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeContactinfo", e);
            return null;
        }
        return umContactinfo;
    }

    /**
     * Builds a fresh return domain from a model; a null model or a copy failure yields null.
     */
    private UmContactinfoReDomain makeUmContactinfoReDomain(UmContactinfo umContactinfo) {
        if (null == umContactinfo) {
            return null;
        }
        UmContactinfoReDomain umContactinfoReDomain = new UmContactinfoReDomain();
        try {
            BeanUtils.copyAllPropertys(umContactinfoReDomain, umContactinfo);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeUmContactinfoReDomain", e);
            return null;
        }
        return umContactinfoReDomain;
    }

        /**
         * Query failures are thrown, not swallowed, so queryContactinfoPage either gets the list
         * or fails before it counts.
         */
        private List<UmContactinfo> queryContactinfoModelPage(Map<String, Object> parammap) {
        try{
            return umContactinfoMapper.query(parammap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".queryContactinfoModel.ex", e);
        }
    }

    /**
     * Counts with the same filter map; a failure is logged and counts as 0.
     */
    private int countContactinfo(Map<String, Object> map) {
        int count=0;
        try{
            count =umContactinfoMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".countContactinfo", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves. Validation throws with a saveContactinfo key on both
     * paths, then the model is copied and defaulted but not inserted here.
     */
    private UmContactinfo createUmContactinfo(UmContactinfoDomain umContactinfoDomain) {
        String checkMsg=checkContactinfo(umContactinfoDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveContactinfo.checkContactinfo", checkMsg);
        }
        UmContactinfo umContactinfo=makeContactinfo(umContactinfoDomain,null);
        setContactinfoDefault(umContactinfo);
        return umContactinfo;
    }

    /**
     * Returns the stored code: either the caller's own or the one generated in
     * setContactinfoDefault.
     */
    @Override
    public String saveContactinfo(UmContactinfoDomain umContactinfoDomain) throws ApiException{
        UmContactinfo umContactinfo=createUmContactinfo(umContactinfoDomain);
        saveContactinfoModel(umContactinfo);
        return umContactinfo.getContactinfoCode();
    }

    /**
     * Every element is validated and built before the single batch insert, so one invalid element
     * throws and nothing from the batch is written. The returned code is the last element's; for
     * three domains, the third one's code comes back. Null or empty input returns null.
     */
    @Override
    public String saveContactinfoBatch(List<UmContactinfoDomain> umContactinfoDomainList) throws ApiException {
        if (null != umContactinfoDomainList && !umContactinfoDomainList.isEmpty()) {
            List<UmContactinfo> demands = new ArrayList<UmContactinfo>();
            String code="";
            for (UmContactinfoDomain contactinfoDomain : umContactinfoDomainList) {
                UmContactinfo umContactinfo=createUmContactinfo(contactinfoDomain);
                code=umContactinfo.getContactinfoCode();
                demands.add(umContactinfo);
            }
            saveContactinfoBatchModel(demands);
            return code;
        }
        return null;
    }


    /**
     * A null id returns early here; a null dataState is also a no-op further down.
     */
    @Override
    public void updateContactinfoState(Integer contactinfoId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (null == contactinfoId){
            return;
        }
        updateStateContactinfoModel(contactinfoId, dataState, oldDataState,map);
    }

    /**
     * Both codes must be non-blank here, stricter than the helper, so this path never sends a
     * blank tenant code to the mapper.
     */
    @Override
    public void updateContactinfoStateByCode(String tenantCode, String contactinfoCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        if (StringUtils.isBlank(contactinfoCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateContactinfoModelByCode(tenantCode,contactinfoCode, dataState, oldDataState,map);
    }

    /**
     * checkContactinfo rejects null before getContactinfoId is read. The domain is copied onto the
     * loaded row, gmtModified is reset, and the full row is written back, where exactly one row
     * must change.
     */
    @Override
    public void updateContactinfo(UmContactinfoDomain umContactinfoDomain) throws ApiException {
        String checkMsg=checkContactinfo(umContactinfoDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateContactinfo.checkContactinfo", checkMsg);
        }
        UmContactinfo temp=getContactinfoModelById(umContactinfoDomain.getContactinfoId());
        if (null == temp) {
            throw new ApiException(SYS_CODE + ".updateContactinfo.null", "数据为空");
        }
        UmContactinfo umContactinfo =makeContactinfo(umContactinfoDomain,temp);
        setContactinfoUpdataDefault(umContactinfo);
        updateContactinfoModel(umContactinfo);
    }

    /**
     * A null id returns null; a mapper failure in the lookup is thrown rather than returned as
     * null.
     */
    @Override
    public UmContactinfo getContactinfo(Integer contactinfoId) {
        if (null == contactinfoId) {
            return null;
        }
        return getContactinfoModelById(contactinfoId);
    }

    @Override
    public void deleteContactinfo(Integer contactinfoId) throws ApiException {
        if (null == contactinfoId) {
            return;
        }
        deleteContactinfoModel(contactinfoId);
    }

    /**
     * Both calls share the map. A query failure throws before the count runs, while a count
     * failure leaves a record count of 0 beside the list.
     */
    @Override
    public QueryResult<UmContactinfo> queryContactinfoPage(Map<String, Object> map) {
        List<UmContactinfo> list=queryContactinfoModelPage(map);
        QueryResult<UmContactinfo> result = new QueryResult<UmContactinfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countContactinfo(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both codes must be non-blank. The lookup map holds exactly the keys tenantCode and
     * contactinfoCode, and a failed lookup is logged and returns null.
     */
    @Override
    public UmContactinfo getContactinfoByCode(String tenantCode, String contactinfoCode) throws ApiException {
        if (StringUtils.isBlank(contactinfoCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("contactinfoCode",contactinfoCode);
        return getContactinfoModelByCode(map);
    }


    /**
     * Builds the same two-key map as the lookup. Blank codes return without deleting; otherwise
     * exactly one row must be removed, or an ApiException is thrown.
     */
    @Override
    public void deleteContactinfoByCode(String tenantCode, String contactinfoCode) throws ApiException {
        if (StringUtils.isBlank(contactinfoCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("contactinfoCode",contactinfoCode);
        delContactinfoModelByCode(map);
    }
}
