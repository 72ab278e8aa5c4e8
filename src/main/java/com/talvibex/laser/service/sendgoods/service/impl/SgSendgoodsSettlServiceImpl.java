/*
 * Stores and reads settlement bill records. Public methods check a domain object, copy it onto a
 * model, fill in defaults (data state 0, create and modify times from the database clock, and a
 * generated bill code), then hand it to the mapper to insert, update, change state, look up,
 * delete or page. Each private helper wraps one mapper call: write helpers turn mapper failures
 * and unexpected row counts into ApiException, while read helpers log and return null or 0. An
 * update loads the stored row by id before copying the domain onto it. State changes and deletes
 * address a row either by id or by tenant code plus bill code.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsSettlMapper;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsSettlReDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsSettl;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsSettlService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SgSendgoodsSettlServiceImpl extends BaseServiceImpl implements SgSendgoodsSettlService {

    /**
     * Prefix for every log message and exception code raised here, for example
     * "sg.SgSendgoodsSettlServiceImpl.saveSendgoodsSettlModel.ex".
     */
    private static final String SYS_CODE = "sg.SgSendgoodsSettlServiceImpl";

    /**
     * Injected through the setter below; every data method dereferences it, so it must be set
     * before any service call.
     */
    private SgSendgoodsSettlMapper sgSendgoodsSettlMapper;

    public void setSgSendgoodsSettlMapper(SgSendgoodsSettlMapper sgSendgoodsSettlMapper) {
        this.sgSendgoodsSettlMapper = sgSendgoodsSettlMapper;
    }

    /**
     * Reads the current time from the database through the mapper, so timestamps follow the
     * database clock rather than this JVM. On failure it logs and returns null, and callers then
     * store null timestamps without noticing.
     */
    private Date getSysDate() {
        try {
            return sgSendgoodsSettlMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the accumulated messages each
     * ending in ";", or a fixed message when the domain itself is null. Callers treat any
     * non-blank result as a failure, and only the tenant code is checked here.
     */
    private String checkSendgoodsSettl(
            SgSendgoodsSettlDomain sgSendgoodsSettlDomain) {
        String err = "";
        if (null == sgSendgoodsSettlDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(sgSendgoodsSettlDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Prepares a new model for insert. It keeps a supplied data state and create time and fills
     * them only when missing, but always overwrites the modified time. It generates a bill code
     * through getNo, scoped by the model's tenant code, only when none was supplied.
     */
    private void setSendgoodsSettlDefault(SgSendgoodsSettl sgSendgoodsSettl) {
        if (null == sgSendgoodsSettl) {
            return;
        }
        if (null == sgSendgoodsSettl.getDataState()) {
            sgSendgoodsSettl.setDataState(0);
        }
        // One clock read is shared, so a new record's create and modify times are identical when
        // both are filled here.
        Date sysDate = getSysDate();
        if (null == sgSendgoodsSettl.getGmtCreate()) {
            sgSendgoodsSettl.setGmtCreate(sysDate);
        }
        sgSendgoodsSettl.setGmtModified(sysDate);
 if (StringUtils.isBlank(sgSendgoodsSettl.getSendgoodsSettlBillcode())) {
            sgSendgoodsSettl.setSendgoodsSettlBillcode(getNo(null, "SgSendgoodsSettl", "sgSendgoodsSettl", sgSendgoodsSettl.getTenantCode()));
        }    
    }

 private int getSendgoodsSettlMaxCode() {
        int count=0;
        try {
            return sgSendgoodsSettlMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSendgoodsSettlMaxCode", e);
        } 
        return count;
    }
    
    /**
     * The update path refreshes only the modified time; the create time and data state stay as
     * loaded from the stored row.
     */
    private void setSendgoodsSettlUpdataDefault(SgSendgoodsSettl sgSendgoodsSettl) {
        if (null == sgSendgoodsSettl) {
            return;
        }
        Date sysDate = getSysDate();
        sgSendgoodsSettl.setGmtModified(sysDate);
    }

    /**
     * A null model is a silent no-op; any mapper failure, such as a constraint violation, is
     * wrapped in ApiException with the cause kept.
     */
    private void saveSendgoodsSettlModel(SgSendgoodsSettl sgSendgoodsSettl) throws ApiException {
        if (null == sgSendgoodsSettl) {
            return;
        }
        try {
            sgSendgoodsSettlMapper.insert(sgSendgoodsSettl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsSettlModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one call; a null or empty list writes nothing and
     * raises nothing.
     */
    private void saveSendgoodsSettlBatchModel(List<SgSendgoodsSettl> sgSendgoodsSettlList) throws ApiException {
        if(null == sgSendgoodsSettlList || sgSendgoodsSettlList.isEmpty()){
            return;
        }
        try{
            sgSendgoodsSettlMapper.insertBatch(sgSendgoodsSettlList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveSendgoodsSettlBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row and a failed query alike, so callers cannot tell
     * these cases apart; failures are only logged.
     */
    private SgSendgoodsSettl getSendgoodsSettlModelById(Integer sendgoodsSettlId) {
        if (null == sendgoodsSettlId) {
            return null;
        }
        SgSendgoodsSettl reModel =null;
        try {
            reModel = sgSendgoodsSettlMapper.selectByPrimaryKey(sendgoodsSettlId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSendgoodsSettlModelById", e);
            reModel = null;
        }        
        return reModel;
    }

    /**
     * The map carries tenantCode and sendgoodsSettlBillcode as built by getSendgoodsSettlByCode;
     * an empty or null map skips the query.
     */
    private SgSendgoodsSettl getSendgoodsSettlModelByCode(Map<String, Object> map) {
        SgSendgoodsSettl reModel =null;
		if(null==map || map.isEmpty()){
            return null;
        }
        try {
            reModel = sgSendgoodsSettlMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSendgoodsSettlModelByCode", e);
            reModel = null;
        }    
        return reModel;
    }

    /**
     * Exactly one row must be removed. A count of 0 (no match) or more than 1 raises the ".num"
     * code, and a mapper failure raises ".ex".
     */
    private void delSendgoodsSettlModelByCode(Map<String, Object> map) {
		if(null==map || map.isEmpty()){
            return ;
        }
		int delCount = 0;
        try {
            delCount = sgSendgoodsSettlMapper.delByCode(map);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSendgoodsSettlModelByCode.ex",e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".delSendgoodsSettlModelByCode.num");
        }        
    }
    
    /**
     * Same exactly-one rule as the delete by code: deleting an id that no longer exists raises
     * ".num" instead of passing silently.
     */
    private void deleteSendgoodsSettlModel(Integer sendgoodsSettlId) throws ApiException {
        if (null == sendgoodsSettlId) {
            return;
        }
        int delCount = 0;
        try {
            delCount = sgSendgoodsSettlMapper.deleteByPrimaryKey(sendgoodsSettlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsSettlModel.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsSettlModel.num");
        }
    }

    /**
     * The model is written back by primary key, and the update must touch exactly one row or
     * ".num" is raised.
     */
    private void updateSendgoodsSettlModel(SgSendgoodsSettl sgSendgoodsSettl) throws ApiException {
        if (null == sgSendgoodsSettl) {
            return;
        }
        int updateCount = 0;
        try {
            updateCount = sgSendgoodsSettlMapper.updateByPrimaryKey(sgSendgoodsSettl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsSettlModel.ex", e);
        }
        if (1 != updateCount) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsSettlModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change from dataState to a new value, with oldDataState
     * available to the mapper for matching the current state. A null id or new state makes it a
     * silent no-op. Unlike the plain update, any positive row count is accepted and only 0 raises
     * ".null".
     */
    private void updateStateSendgoodsSettlModel(Integer sendgoodsSettlId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == sendgoodsSettlId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("sendgoodsSettlId", sendgoodsSettlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged after the fixed keys, so it overrides them: a paramMap holding
        // "dataState" replaces the dataState argument.
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int updateCount = 0;
        try {
            updateCount = sgSendgoodsSettlMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsSettlModel.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsSettlModel.null");
        }
    }

    /**
     * Same state-change rules as the id version, keyed by tenant and bill code. Only the bill code
     * is checked here; the public caller also rejects a blank tenant code.
     */
    private void updateStateSendgoodsSettlModelByCode(String tenantCode,String sendgoodsSettlBillcode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(sendgoodsSettlBillcode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsSettlBillcode", sendgoodsSettlBillcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int updateCount = 0;
        try {
            updateCount = sgSendgoodsSettlMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsSettlModelByCode.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsSettlModelByCode.null");
        }
    }
    
    
    /**
     * When a model is given, the domain's properties are copied onto it in place; otherwise a new
     * model is created. A copy failure is logged and raised as an ApiException.
     */
    private SgSendgoodsSettl makeSendgoodsSettl(
            SgSendgoodsSettlDomain sgSendgoodsSettlDomain,
            SgSendgoodsSettl sgSendgoodsSettl) {
        if (null == sgSendgoodsSettlDomain) {
            return null;
        }
        // On the update path the loaded model is passed in and changed in place, so the returned
        // object is that same instance.
        if (null == sgSendgoodsSettl) {
            sgSendgoodsSettl = new SgSendgoodsSettl();
        }
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsSettl, sgSendgoodsSettlDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSendgoodsSettl", e);
            throw new ApiException(SYS_CODE + ".makeSendgoodsSettl.ex", e);
        }
        return sgSendgoodsSettl;
    }

    private SgSendgoodsSettlReDomain makeSgSendgoodsSettlReDomain(SgSendgoodsSettl sgSendgoodsSettl) {
        if (null == sgSendgoodsSettl) {
            return null;
        }
        SgSendgoodsSettlReDomain sgSendgoodsSettlReDomain = new SgSendgoodsSettlReDomain();
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsSettlReDomain, sgSendgoodsSettl);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSgSendgoodsSettlReDomain", e);
            return null;
        }
        return sgSendgoodsSettlReDomain;
    }

    /**
     * Returns null on failure, so a page result can carry a null list while its count comes from a
     * separate call.
     */
    private List<SgSendgoodsSettl> querySendgoodsSettlModelPage(Map<String, Object> map) {
        try {
            return sgSendgoodsSettlMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querySendgoodsSettlModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0 instead of being raised.
     */
    private int countSendgoodsSettl(Map<String, Object> map) {
        int count=0;
        try {
            return sgSendgoodsSettlMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countSendgoodsSettl", e);
        } 
        return count;
    }
    /**
     * Shared by single and batch save: validate, copy into a fresh model, then apply insert
     * defaults. A validation failure raises the ".saveSendgoodsSettl.checkSendgoodsSettl" code in
     * both paths, with the message text as detail.
     */
    private SgSendgoodsSettl createSgSendgoodsSettl(
            SgSendgoodsSettlDomain sgSendgoodsSettlDomain) {
        String err = checkSendgoodsSettl(sgSendgoodsSettlDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveSendgoodsSettl.checkSendgoodsSettl",err);
        }
        SgSendgoodsSettl sgSendgoodsSettl = makeSendgoodsSettl(sgSendgoodsSettlDomain, null);
        setSendgoodsSettlDefault(sgSendgoodsSettl);
        return sgSendgoodsSettl;
    }
    
    
    /**
     * 保存结算单信息表
     * @param sgSendgoodsSettlDomain
     * @return 
     * @throws ApiException
     */
    @Override
    public String saveSendgoodsSettl(
            SgSendgoodsSettlDomain sgSendgoodsSettlDomain)
            throws ApiException {
        SgSendgoodsSettl sgSendgoodsSettl = createSgSendgoodsSettl(sgSendgoodsSettlDomain);
        saveSendgoodsSettlModel(sgSendgoodsSettl);
        // Returns the bill code, either the supplied one or the one generated during defaulting.
        return sgSendgoodsSettl.getSendgoodsSettlBillcode();
    }
    
    /**
     * 保存结算单信息表(批量)
     * @param sgSendgoodsSettlDomainList
     * @return
     * @throws ApiException
     */
    @Override
    public String saveSendgoodsSettlBatch(
            List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList)
            throws ApiException {
        // A null or empty list returns null without touching the database.
        if(null==sgSendgoodsSettlDomainList||sgSendgoodsSettlDomainList.isEmpty()){
            return null;
        }
        List<SgSendgoodsSettl> sgSendgoodsSettlList = new ArrayList<SgSendgoodsSettl>();
        String sendgoodsSettlBillcode = "";
        // All models are built before the single batch insert, so an invalid element aborts the
        // call before anything is written. The returned code is only the last element's: for three
        // domains, the third's bill code.
        for(SgSendgoodsSettlDomain sgSendgoodsSettlDomain:sgSendgoodsSettlDomainList){
            SgSendgoodsSettl sgSendgoodsSettl = createSgSendgoodsSettl(sgSendgoodsSettlDomain);
            sendgoodsSettlBillcode = sgSendgoodsSettl.getSendgoodsSettlBillcode();
            sgSendgoodsSettlList.add(sgSendgoodsSettl);
        }
        saveSendgoodsSettlBatchModel(sgSendgoodsSettlList);
        return sendgoodsSettlBillcode;
    }

    /**
     * 根据ID更新结算单信息表状态
     * @param sendgoodsSettlId
     * @throws ApiException
     */
    @Override
    public void updateSendgoodsSettlState(Integer sendgoodsSettlId,
            Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // A null id returns quietly, and a null dataState is likewise ignored inside the helper.
        if (null == sendgoodsSettlId) {
            return;
        }
        updateStateSendgoodsSettlModel(sendgoodsSettlId, dataState,oldDataState, paramMap);
    }

    /**
     * 根据编码更新结算单信息表状态
     * @param tenantCode
     * @param sendgoodsSettlBillcode
     * @throws ApiException
     */
    @Override
    public void updateSendgoodsSettlStateByCode(String tenantCode, String sendgoodsSettlBillcode,
            Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Both tenant code and bill code must be non-blank; otherwise the call does nothing and
        // raises nothing.
        if (StringUtils.isBlank(sendgoodsSettlBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSendgoodsSettlModelByCode(tenantCode, sendgoodsSettlBillcode,dataState,oldDataState, paramMap);
    }

    /**
     * 更新结算单信息表
     * @param sgSendgoodsSettlDomain
     * @throws ApiException
     */
    @Override
    public void updateSendgoodsSettl(
            SgSendgoodsSettlDomain sgSendgoodsSettlDomain)
            throws ApiException {
        // The domain is checked before the lookup, so a null domain fails here and never reaches
        // getSendgoodsSettlId.
        String err = checkSendgoodsSettl(sgSendgoodsSettlDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateSendgoodsSettl.checkSendgoodsSettl",err);
        }
        // A null id or missing row yields null here, which is reported as the ".null" code.
        SgSendgoodsSettl oldSgSendgoodsSettl = getSendgoodsSettlModelById(sgSendgoodsSettlDomain.getSendgoodsSettlId());
        if(null == oldSgSendgoodsSettl){
            throw new ApiException(SYS_CODE+".updateSendgoodsSettl.null", "数据为空");
        }
        // Copying onto the loaded row rather than a fresh model means the stored row is the base
        // the domain's properties are copied over before the update.
        SgSendgoodsSettl sgSendgoodsSettl = makeSendgoodsSettl(sgSendgoodsSettlDomain, oldSgSendgoodsSettl);
        setSendgoodsSettlUpdataDefault(sgSendgoodsSettl);
        updateSendgoodsSettlModel(sgSendgoodsSettl);
    }

    /**
     * 根据ID获取结算单信息表
     * @param sendgoodsSettlId
     * @return SgSendgoodsSettl
     */
    @Override
    public SgSendgoodsSettl getSendgoodsSettl(Integer sendgoodsSettlId) {
        if(null == sendgoodsSettlId){
            return null;
        }
        return getSendgoodsSettlModelById(sendgoodsSettlId);
    }

    /**
     * 根据ID删除结算单信息表
     * @param sendgoodsSettlId
     * @throws ApiException
     */
    @Override
    public void deleteSendgoodsSettl(Integer sendgoodsSettlId) throws ApiException {
        if(null == sendgoodsSettlId){
            return;
        }
        deleteSendgoodsSettlModel(sendgoodsSettlId);
    }
    
    /**
     * 结算单信息表分页查询方法
     * @param map
     * @return QueryResult<SgSendgoodsSettl>
     */
    @Override
    public QueryResult<SgSendgoodsSettl> querySendgoodsSettlPage(
            Map<String, Object> map) {
        // The list and the total are two separate mapper calls with the same map; PageTools
        // receives only the record count here.
        List<SgSendgoodsSettl> sgSendgoodsSettlList = querySendgoodsSettlModelPage(map);
        QueryResult<SgSendgoodsSettl> QueryResult = new QueryResult<SgSendgoodsSettl>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSendgoodsSettl(map));
        QueryResult.setPageTools(pageTools);
        QueryResult.setList(sgSendgoodsSettlList);
        return QueryResult;
    }

    /**
     * 代码获取结算单信息表
     * @param tenantCode
     * @param sendgoodsSettlBillcode
     * @throws ApiException
     */
    @Override
    public SgSendgoodsSettl getSendgoodsSettlByCode(String tenantCode, String sendgoodsSettlBillcode)
            throws ApiException {
       // A blank tenant or bill code returns null without querying, the same result as a row that
       // does not exist.
       if (StringUtils.isBlank(sendgoodsSettlBillcode) || StringUtils.isBlank(tenantCode)) {
          return null;
       }
       Map<String,Object> map = new HashMap<String,Object>();
       map.put("tenantCode", tenantCode);
       map.put("sendgoodsSettlBillcode", sendgoodsSettlBillcode);
       return getSendgoodsSettlModelByCode(map);
    }
    /**
     * 代码删除结算单信息表
     * @param tenantCode
     * @param sendgoodsSettlBillcode
     * @throws ApiException
     */
    @Override
    public void deleteSendgoodsSettlByCode(String tenantCode,
            String sendgoodsSettlBillcode) throws ApiException {
         // Blank codes make this a silent no-op; otherwise the helper requires exactly one deleted
         // row.
         if (StringUtils.isBlank(sendgoodsSettlBillcode) || StringUtils.isBlank(tenantCode)) {
                      return;
          }
		Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
       map.put("sendgoodsSettlBillcode", sendgoodsSettlBillcode);
        delSendgoodsSettlModelByCode(map);

    }

    /**
     * The map goes straight to the mapper without checks, and the affected row count is not
     * examined, so matching no rows still succeeds; only a mapper failure raises ApiException.
     */
    @Override
    public void updateontractSettlRefund(Map<String, Object> map) {
        try {
            sgSendgoodsSettlMapper.updateontractSettlRefund(map);
        } catch (Exception e) {
            throw new ApiException("sg.SgSendgoodsSettlServiceImpl.updateontractSettlRefund.ex", e);
        }
    }
}
