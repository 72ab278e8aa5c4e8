/*
 * Implements create, read, update, state-change, delete and paged query operations for AiCappCgray
 * records on top of AiCappCgrayMapper, which must be injected through its setter before any call.
 * Public methods screen their arguments, convert AiCappCgrayDomain input into the AiCappCgray
 * model, apply default timestamps, state and code, and then pass the model to a private wrapper
 * around a single mapper call. Write wrappers turn mapper exceptions and unexpected row counts
 * into ApiException with a SYS_CODE-prefixed key. Read wrappers log the exception and return null
 * or zero instead.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiCappCgrayMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiCappCgrayDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiCappCgrayReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCappCgray;
import com.talvibex.laser.service.miniprogramservice.service.AiCappCgrayService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AiCappCgray 增删改查服务实现类
 *
 */
public class AiCappCgrayServiceImpl extends BaseServiceImpl implements AiCappCgrayService {

    /**
     * Prefix for every log entry and ApiException key raised here. It is followed by the method
     * name and a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "mini.AiCappCgrayServiceImpl";
    
    /**
     * Set only through the setter below, and every data access in this class goes through it. Any
     * call made before injection dereferences null.
     */
    private AiCappCgrayMapper aiCappCgrayMapper;
    public void setAiCappCgrayMapper(AiCappCgrayMapper aiCappCgrayMapper) {
        this.aiCappCgrayMapper = aiCappCgrayMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than from the local
     * clock. On failure it logs and returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try{
            return aiCappCgrayMapper.selectSysDate();
        }catch (Exception e) {
           logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }


    /**
     * Returns an empty string when the domain is valid and a semicolon-terminated message
     * otherwise, and callers treat any non-blank result as a failure. Only tenantCode is checked,
     * so a domain with tenantCode "T1" passes even if every other field is empty.
     */
    private String checkAiCappCgray(AiCappCgrayDomain aiCappCgrayDomain) {
        if (null == aiCappCgrayDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(aiCappCgrayDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        } 
        
         
        return msg;
    }


    /**
     * Fills insert defaults in place. It sets dataState to 0 when unset, sets gmtCreate only when
     * unset, and always sets gmtModified, both from one getSysDate call so the two match. A blank
     * cappCgrayCode is replaced by a number from the inherited getNo, keyed by the model names and
     * the record's tenantCode.
     */
    private void setAiCappCgrayDefault(AiCappCgray aiCappCgray) {
        if (null == aiCappCgray) {
            return;
        }
                if(null == aiCappCgray.getDataState()){
            aiCappCgray.setDataState(0);
        }
        Date sysDate=getSysDate();
        if(null == aiCappCgray.getGmtCreate()){
            aiCappCgray.setGmtCreate(sysDate);
        }
        aiCappCgray.setGmtModified(sysDate);
        if(StringUtils.isBlank(aiCappCgray.getCappCgrayCode())){
            
            aiCappCgray.setCappCgrayCode(getNo(null, "AiCappCgray", "aiCappCgray", aiCappCgray.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getAiCappCgrayMaxCode() {
        int code = 0;
        try {
            return aiCappCgrayMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAiCappCgrayMaxCode", e);
        }
        return code;
    }


    /**
     * The update path touches only gmtModified, so gmtCreate and dataState keep whatever the
     * merged model holds.
     */
    private void setAiCappCgrayUpdataDefault(AiCappCgray aiCappCgray) {
        if (null == aiCappCgray) {
            return;
        }
        aiCappCgray.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently. Any mapper exception is rethrown as ApiException with the
     * .ex suffix.
     */
    private void saveAiCappCgrayModel(AiCappCgray aiCappCgray) throws ApiException {
        if (null == aiCappCgray) {
            return;
        }
        try {
            aiCappCgrayMapper.insert(aiCappCgray);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAiCappCgrayModel.ex", e);
        }
    }
    
    /**
     * Inserts the whole list in one mapper call. A null or empty list does nothing.
     */
    private void saveAiCappCgrayBatchModel(List<AiCappCgray> aiCappCgrayList) throws ApiException{
        if(null == aiCappCgrayList || aiCappCgrayList.isEmpty()){
            return ; 
        }
        try{
            aiCappCgrayMapper.insertBatch(aiCappCgrayList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAiCappCgrayBatchModel.ex",e);
        }
    }

    /**
     * On the read path, exceptions are logged and swallowed, so null means either not found or a
     * query error.
     */
    private AiCappCgray getAiCappCgrayModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return aiCappCgrayMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAiCappCgrayModelById", e);
            return null;
        }
    }

    /**
     * Expects a map with tenantCode and cappCgrayCode keys, as built by getAiCappCgrayByCode. An
     * empty map returns null without querying.
     */
    private AiCappCgray getAiCappCgrayModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return aiCappCgrayMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getAiCappCgrayModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero matches and several matches both raise ApiException
     * with the .num suffix, while a mapper error raises .ex.
     */
    private void delAiCappCgrayModelByCode(Map<String, Object> map)  {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num = aiCappCgrayMapper.delByCode(map );
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAiCappCgrayModelByCode.ex", e);
        }
         if(1!=num){
            throw new ApiException(SYS_CODE+".delAiCappCgrayModelByCode.num");
        }
         
    }

    /**
     * Follows the same one-row rule as the code-based delete. A null id is ignored rather than
     * rejected.
     */
    private void deleteAiCappCgrayModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num=0;
        try {
            num=aiCappCgrayMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAiCappCgrayModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteAiCappCgrayModel.num");
        }
      
    }


    /**
     * Writes the full model by primary key and fails unless exactly one row changes.
     */
    private void updateAiCappCgrayModel(AiCappCgray aiCappCgray) throws ApiException {
        if (null == aiCappCgray) {
            return;
        }
        
        int num = 0;
        try {
            num = aiCappCgrayMapper.updateByPrimaryKey(aiCappCgray);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAiCappCgrayModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateAiCappCgrayModel.num");
        }
    }

    /**
     * Builds the parameter map with the keys cappCgrayId, dataState and oldDataState, then merges
     * expmap. Because putAll runs last, an expmap entry using one of those keys overrides the
     * argument. Unlike the other writes, any positive row count is accepted and only zero raises
     * .null.
     */
    private void updateStateAiCappCgrayModel(Integer id, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("cappCgrayId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num = aiCappCgrayMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAiCappCgrayModel.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAiCappCgrayModel.null");
        }
    }
    
    
    /**
     * Code-keyed counterpart of the state update. The map carries tenantCode and cappCgrayCode
     * instead of the id, with the same override order and the same positive-count rule.
     */
    private void updateStateAiCappCgrayModelByCode(String tenantCode, String cappCgrayCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cappCgrayCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("cappCgrayCode", cappCgrayCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try {
            num = aiCappCgrayMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAiCappCgrayModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAiCappCgrayModelByCode.null");
        }
    }


    /**
     * When no existing model is passed, a new one is created. Otherwise the given model is passed
     * to BeanUtils.copyAllPropertys together with the domain, and that same instance is returned.
     * A copy error is logged and yields null.
     */
    private AiCappCgray makeAiCappCgray(AiCappCgrayDomain aiCappCgrayDomain, AiCappCgray aiCappCgray) {
        if (null == aiCappCgrayDomain) {
            return null;
        }
        if(null == aiCappCgray){
            aiCappCgray = new AiCappCgray();
        }
        
        try {
            BeanUtils.copyAllPropertys(aiCappCgray, aiCappCgrayDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeAiCappCgray", e);
            return null;
        }
        return aiCappCgray;
    }

    
    /**
     * Converts a model into the response domain type. It returns null on null input or on a copy
     * error.
     */
    private AiCappCgrayReDomain makeAiCappCgrayReDomain(AiCappCgray aiCappCgray) {
        if(null == aiCappCgray){
            return null;
        }
        AiCappCgrayReDomain reDomain = new AiCappCgrayReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain , aiCappCgray);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeAiCappCgrayReDomain", e);
            return null;
        }
        return reDomain ;
    }

    /**
     * Passes the same map unchanged to the mapper. A query error yields null rather than an empty
     * list.
     */
    private List<AiCappCgray> queryAiCappCgrayModelPage(Map<String, Object> map) {
        try {
            return aiCappCgrayMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryAiCappCgrayModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on a query error, so a failed count and an empty result look the same.
     */
    private int countAiCappCgray(Map<String, Object> map) {
        int count =0;
        try {
            count = aiCappCgrayMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countAiCappCgray", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves. A validation failure throws before any conversion, and
     * the returned model already carries its defaults and a code.
     */
    private AiCappCgray createAiCappCgray(AiCappCgrayDomain aiCappCgrayDomain) {
        String checkMsg = this.checkAiCappCgray(aiCappCgrayDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveAiCappCgray.checkAiCappCgray", checkMsg);
        }
        AiCappCgray bean = this.makeAiCappCgray(aiCappCgrayDomain, null);
        this.setAiCappCgrayDefault(bean);
        return bean;
    }

    /** 新增 */
    @Override
    public String saveAiCappCgray(AiCappCgrayDomain aiCappCgrayDomain) throws ApiException {
        // Builds the model, inserts it, and returns its code, which may have been generated during
        // defaulting.
        AiCappCgray aiCappCgray = this.createAiCappCgray(aiCappCgrayDomain);
        this.saveAiCappCgrayModel(aiCappCgray);
        return aiCappCgray.getCappCgrayCode();
    }

    /**
     * Every domain is validated and converted before anything is inserted, so one invalid entry
     * aborts the batch with no rows written. The method returns the code of the last element: for
     * three domains with codes A, B and C, the result is C. A null or empty list returns null.
     */
    @Override
    public String saveAiCappCgrayBatch(List<AiCappCgrayDomain> aiCappCgrayDomainList) throws ApiException {
        if(null == aiCappCgrayDomainList || aiCappCgrayDomainList.isEmpty()){
            return null;
        }
        List<AiCappCgray> AiCappCgrayList = new ArrayList<>();
        String cappCgrayCode="";
        for(AiCappCgrayDomain aiCappCgrayDomain: aiCappCgrayDomainList){
            AiCappCgray aiCappCgray = this.createAiCappCgray(aiCappCgrayDomain);
            cappCgrayCode=aiCappCgray.getCappCgrayCode();
            AiCappCgrayList.add(aiCappCgray);
        }
        this.saveAiCappCgrayBatchModel(AiCappCgrayList);
        return cappCgrayCode;
    }
    
    /**
     * A null id returns early. A null dataState is then dropped silently by the private wrapper.
     */
    @Override
    public void updateAiCappCgrayState(Integer cappCgrayId, Integer dataState,Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        if (null == cappCgrayId) {
            return;
        }
        updateStateAiCappCgrayModel(cappCgrayId, dataState,oldDataState,map);
    }


    /**
     * Both tenantCode and cappCgrayCode must be non-blank; otherwise the call does nothing.
     */
    @Override
    public void updateAiCappCgrayStateByCode(String tenantCode, String cappCgrayCode, Integer dataState,Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(cappCgrayCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAiCappCgrayModelByCode(tenantCode,cappCgrayCode, dataState,oldDataState,map);
    }

    /**
     * Validates, loads the current row by cappCgrayId, passes that loaded instance with the domain
     * to makeAiCappCgray, refreshes gmtModified and writes the row back. A missing row raises
     * .null with the message 数据为空.
     */
    @Override
    public void updateAiCappCgray(AiCappCgrayDomain aiCappCgrayDomain) throws ApiException {
        String checkMsg = this.checkAiCappCgray(aiCappCgrayDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateAiCappCgray.checkAiCappCgray", checkMsg);
        }
        AiCappCgray oldAiCappCgray = getAiCappCgrayModelById(aiCappCgrayDomain.getCappCgrayId());
        if (null == oldAiCappCgray) {
            throw new ApiException(SYS_CODE + ".updateAiCappCgray.null","数据为空");
        }
        AiCappCgray aiCappCgray = this.makeAiCappCgray(aiCappCgrayDomain, oldAiCappCgray);
        this.setAiCappCgrayUpdataDefault(aiCappCgray);
        updateAiCappCgrayModel(aiCappCgray);
    }

    /**
     * 查询
     * @see com.talvibex.laser.service.miniprogramservice.service.AiCappCgrayService#getAiCappCgray(java.lang.Integer)
     */
    @Override
    public AiCappCgray getAiCappCgray(Integer id) {
        // A null id short-circuits before the mapper is touched.
        if(null == id){
            return null;
        }
        
        return this.getAiCappCgrayModelById(id);
    }

    @Override
    public void deleteAiCappCgray(Integer id) throws ApiException {
        if(null == id){
            return;
        }
        deleteAiCappCgrayModel(id);

    }

    /**
     * The list and the count run as two separate queries on the same map. Only recordCount is set
     * on PageTools here.
     */
    @Override
    public QueryResult<AiCappCgray> queryAiCappCgrayPage(Map<String, Object> map) {
        List<AiCappCgray> list = queryAiCappCgrayModelPage(map);
        QueryResult<AiCappCgray> result = new QueryResult<AiCappCgray>();
        PageTools pageTool = new PageTools();
        pageTool.setRecordCount(countAiCappCgray(map));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
    }

    /**
     * Both keys must be non-blank; otherwise null is returned without querying.
     */
    @Override
    public AiCappCgray getAiCappCgrayByCode(String tenantCode, String cappCgrayCode) throws ApiException {
        if(StringUtils.isBlank(cappCgrayCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cappCgrayCode", cappCgrayCode);
        return getAiCappCgrayModelByCode(map);
    }

    /**
     * Blank arguments are ignored. Otherwise the delete must remove exactly one row, or an
     * ApiException is thrown.
     */
    @Override
    public void deleteAiCappCgrayByCode(String tenantCode, String cappCgrayCode) throws ApiException {
        if(StringUtils.isBlank(cappCgrayCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cappCgrayCode", cappCgrayCode);
        delAiCappCgrayModelByCode(map);
        
    }

}
