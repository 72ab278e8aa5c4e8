/*
 * Provides create, read, update, delete, state-change and paged-query operations for AiCappCode
 * records on top of AiCappCodeMapper, converting between the AiCappCodeDomain input, the
 * AiCappCode entity and the AiCappCodeReDomain output. Public methods validate arguments and then
 * delegate to private helpers, each of which wraps exactly one mapper call. Writes run in a fixed
 * order: validate, copy the domain onto an entity, stamp defaults, then persist. Read helpers log
 * failures and return null or 0, while write helpers turn mapper failures and unexpected row
 * counts into ApiException. The mapper must be injected through the setter before any method is
 * called.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiCappCodeMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiCappCodeDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiCappCodeReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCappCode;
import com.talvibex.laser.service.miniprogramservice.service.AiCappCodeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiCappCodeServiceImpl extends BaseServiceImpl implements AiCappCodeService {
    /**
     * Prefix for every log entry and ApiException code raised here, so errors can be traced back
     * to the method that raised them.
     */
    private static final String SYS_CODE = "mini.AiCappCodeServiceImpl";

        private AiCappCodeMapper aiCappCodeMapper;
        public void setAiCappCodeMapper(AiCappCodeMapper aiCappCodeMapper) {
            this.aiCappCodeMapper = aiCappCodeMapper;
        }
        /**
         * Takes the timestamp from the database rather than the JVM clock; on failure it logs and
         * returns null, so callers may then store null audit dates.
         */
        private Date getSysDate(){
        try{
            return this.aiCappCodeMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and otherwise a non-blank message; a null
     * domain yields a fixed message at once, and each failed field check adds its own text, so
     * callers test the result with isNotBlank.
     */
    private String checkAiCappCode(AiCappCodeDomain aiCappCodeDomain) {
        if (null == aiCappCodeDomain) {
            return "参数为空";
        }
        String info="";
                if (StringUtils.isBlank(aiCappCodeDomain.getTenantCode())) {
                        info += "TenantCode为空;";
        }
        return info;
    }


    /**
     * Fills in insert-time defaults: dataState 0 when unset, gmtCreate only when the caller gave
     * none, and gmtModified always. Both dates use the same fetched database time.
     */
    private void setAiCappCodeDefault(AiCappCode aiCappCode) {
        if (null == aiCappCode) {
            return;
        }
        if (null == aiCappCode.getDataState()) {
            aiCappCode.setDataState(0);
        }
        Date sysdate=getSysDate();
	    if(null==aiCappCode.getGmtCreate()){
	    	 aiCappCode.setGmtCreate(sysdate);
	    }
        aiCappCode.setGmtModified(sysdate);
                // A caller-supplied cappCodeCode is kept; only a blank one is replaced by a number
                // from the inherited getNo, scoped by the record's tenant code.
                if (StringUtils.isBlank(aiCappCode.getCappCodeCode())) {
                    aiCappCode.setCappCodeCode(getNo(null, "AiCappCode", "aiCappCode", aiCappCode.getTenantCode()));
        }
    }
    private int getAiCappCodeMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.aiCappCodeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAiCappCodeMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed, so gmtCreate and dataState keep the values copied
     * from the stored row or the domain.
     */
    private void setAiCappCodeUpdataDefault(AiCappCode aiCappCode) {
        if (null == aiCappCode) {
            return;
        }
        aiCappCode.setGmtModified(getSysDate());
    }

    /**
     * Any mapper failure is rethrown as ApiException so the caller's save fails and does not go on
     * silently.
     */
    private void saveAiCappCodeModel(AiCappCode aiCappCode) throws ApiException {
        if (null == aiCappCode) {
            return;
        }
        try{
            aiCappCodeMapper.insert(aiCappCode);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveAiCappCodeModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list is a no-op.
     */
    private void saveAiCappCodeBatchModel(List<AiCappCode> aiCappCodeList) throws ApiException {
        if (null == aiCappCodeList || aiCappCodeList.isEmpty()) {
            return;
        }
        try{
            aiCappCodeMapper.insertBatch(aiCappCodeList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveAiCappCodeBatchModel.ex", e);
        }
    }

    private AiCappCode getAiCappCodeModelById(Integer cappCodeId) {
        if(null == cappCodeId){
            return null;
        }
        try {
            return aiCappCodeMapper.selectByPrimaryKey(cappCodeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAiCappCodeModelById", e);
            return null;
        }
    }

        /**
         * Looks a row up by the tenantCode and cappCodeCode keys in the map; an empty map returns
         * null without querying.
         */
        private AiCappCode getAiCappCodeModelByCode(Map<String , Object> map) {
       if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return aiCappCodeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAiCappCodeModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero rows (no match) or more than one both raise
     * ApiException with a ".num" code.
     */
    private void delAiCappCodeModelByCode(Map<String , Object> map) {
                if (null == map || map.isEmpty()) {
            return ;
        }
        int delNum=0;
        try {
           delNum= aiCappCodeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAiCappCodeModelByCode.ex", e);
        }
        if (delNum != 1) {
            throw new ApiException(SYS_CODE+".delAiCappCodeModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: the delete must affect exactly one row or an ApiException
     * is thrown.
     */
    private void deleteAiCappCodeModel(Integer cappCodeId) throws ApiException {
        if (null == cappCodeId) {
            return;
        }
        int num = 0;
        try {
            num = this.aiCappCodeMapper.deleteByPrimaryKey(cappCodeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAiCappCodeModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteAiCappCodeModel.num");
        }
    }

    /**
     * Writes the full entity by primary key and fails unless exactly one row changed.
     */
    private void updateAiCappCodeModel(AiCappCode aiCappCode) throws ApiException {
        if (null == aiCappCode) {
            return;
        }
        int num=0;
        try {
            num=this.aiCappCodeMapper.updateByPrimaryKey(aiCappCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAiCappCodeModel.ex", e);
        }
        if (num != 1) {
            throw new ApiException(SYS_CODE+".updateAiCappCodeModel.num");
        }
    }

    /**
     * Sends both the new and the expected old state so the mapper can make the change conditional.
     * A null cappCodeId or dataState returns silently with no error, but a null oldDataState is
     * still passed on.
     */
    private void updateStateAiCappCodeModel(Integer cappCodeId , Integer dataState,Integer oldDataState,Map<String, Object> expmap)throws ApiException {
        if(null == cappCodeId || null== dataState){
            return ;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("cappCodeId", cappCodeId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry named cappCodeId, dataState or
        // oldDataState overrides the argument of that name.
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num=0;
        try {
            num = aiCappCodeMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAiCappCodeModel.ex", e);
        }
        // Unlike the full update, any positive row count is accepted here; only zero rows is
        // treated as an error.
        if (num<=0) {
            throw new ApiException(SYS_CODE+".updateStateAiCappCodeModel.null");
        }
    }

    /**
     * Keyed on tenantCode plus cappCodeCode, the business key. Only a blank cappCodeCode or a null
     * dataState makes it return early; tenantCode is checked by the public caller.
     */
    private void updateStateAiCappCodeModelByCode(String tenantCode , String cappCodeCode , Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cappCodeCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("cappCodeCode", cappCodeCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num=0;
        try {
            num = aiCappCodeMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAiCappCodeModelByCode.ex", e);
        }
        if (num<=0) {
            throw new ApiException(SYS_CODE+".updateStateAiCappCodeModelByCode.null");
        }
    }

    /**
     * With an existing entity, the domain's properties are copied onto that same object and it is
     * changed in place; with null, a fresh entity is filled. A copy failure is logged and yields
     * null.
     */
    private AiCappCode makeAiCappCode(AiCappCodeDomain aiCappCodeDomain, AiCappCode oldAiCappCode) {
        if (null == aiCappCodeDomain) {
            return null;
        }
        AiCappCode aiCappCode=oldAiCappCode;
						        if (null == aiCappCode) {
            aiCappCode = new AiCappCode();
						        }

							        try {
            BeanUtils.copyAllPropertys(aiCappCode,aiCappCodeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAiCappCode", e);
            return null;
        }
        return aiCappCode;
    }

    /**
     * Builds the output domain from an entity by property copy; it returns null on null input or
     * on a copy failure.
     */
    private AiCappCodeReDomain makeAiCappCodeReDomain(AiCappCode aiCappCode) {
        if (null == aiCappCode) {
            return null;
        }

        AiCappCodeReDomain aiCappCodeReDomain = new AiCappCodeReDomain();
        try {
            BeanUtils.copyAllPropertys(aiCappCodeReDomain,aiCappCode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAiCappCodeReDomain", e);
            return null;
        }
        return aiCappCodeReDomain;
    }
    /**
     * Passes params straight to the mapper; on failure it logs and returns null instead of an
     * empty list.
     */
    private List<AiCappCode> queryAiCappCodeModelPage(Map<String, Object> params) {
		try{
            return aiCappCodeMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryAiCappCodeModel", e);
            return null;
        }
    }

    /**
     * On failure it logs and returns 0, so a failed count looks the same as an empty result.
     */
    private int countAiCappCode(Map<String, Object> params) {
        int count=0;
		try{
            count = aiCappCodeMapper.count(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countAiCappCode", e);
        }
        return count;
    }
    /**
     * Shared by single and batch save: validation fails fast with the check message, then
     * defaults, including the generated code, are applied before anything is persisted.
     */
    private AiCappCode createAiCappCode(AiCappCodeDomain aiCappCodeDomain) {
        String checkAiCappCode = checkAiCappCode(aiCappCodeDomain);
        if (StringUtils.isNotBlank(checkAiCappCode)) {
            throw new ApiException(SYS_CODE+".saveAiCappCode.checkAiCappCode", checkAiCappCode);
        }
        AiCappCode aiCappCode = makeAiCappCode(aiCappCodeDomain,null);
        this.setAiCappCodeDefault(aiCappCode);
        return aiCappCode;
    }

    @Override
    public String saveAiCappCode(AiCappCodeDomain aiCappCodeDomain) throws ApiException {
        AiCappCode aiCappCode=createAiCappCode(aiCappCodeDomain);
        this.saveAiCappCodeModel(aiCappCode);
        return aiCappCode.getCappCodeCode();
    }

    @Override
    public String saveAiCappCodeBatch(List<AiCappCodeDomain> aiCappCodeDomainList) throws ApiException {
        if (null == aiCappCodeDomainList || aiCappCodeDomainList.isEmpty()) {
            return null;
        }
        List<AiCappCode> aiCappCodeList = new ArrayList<AiCappCode>();
        String cappCodeCode="";
        for (AiCappCodeDomain aiCappCodeDomain : aiCappCodeDomainList) {
        AiCappCode aiCappCode=createAiCappCode(aiCappCodeDomain);
        cappCodeCode=aiCappCode.getCappCodeCode();
            aiCappCodeList.add(aiCappCode);
        }
        this.saveAiCappCodeBatchModel(aiCappCodeList);
        return cappCodeCode;
    }

    @Override
    public void updateAiCappCodeState(Integer cappCodeId , Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null ==cappCodeId) {
            return;
        }
        this.updateStateAiCappCodeModel(cappCodeId, dataState,oldDataState ,map);
    }

    @Override
    public void updateAiCappCodeStateByCode(String tenantCode , String cappCodeCode ,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException{
        if (StringUtils.isBlank(cappCodeCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }

        this.updateStateAiCappCodeModelByCode(tenantCode,cappCodeCode, dataState,oldDataState , map);
    }

    @Override
    public void updateAiCappCode(AiCappCodeDomain aiCappCodeDomain) throws ApiException {
        String checkAiCappCode = checkAiCappCode(aiCappCodeDomain);
        if (StringUtils.isNotBlank(checkAiCappCode)) {
            throw new ApiException(SYS_CODE+".updateAiCappCode.checkAiCappCode", checkAiCappCode);
        }
        AiCappCode oldAiCappCode=this.getAiCappCodeModelById( aiCappCodeDomain.getCappCodeId());
        if(null==oldAiCappCode){
            throw new ApiException(SYS_CODE+".updateAiCappCode.null", "数据为空");
        }
        AiCappCode aiCappCode = makeAiCappCode(aiCappCodeDomain,oldAiCappCode);
        this.setAiCappCodeUpdataDefault(aiCappCode);
        this.updateAiCappCodeModel(aiCappCode);
    }



    @Override
    public AiCappCode getAiCappCode(Integer cappCodeId) {
        if(null == cappCodeId){
            return null;
        }
        return getAiCappCodeModelById(cappCodeId);
    }

    @Override
    public void deleteAiCappCode(Integer cappCodeId) throws ApiException {
        if(null == cappCodeId){
            return ;
        }
        this.deleteAiCappCodeModel(cappCodeId);
    }

    @Override
    public QueryResult<AiCappCode> queryAiCappCodePage(Map<String, Object> params) {
        List<AiCappCode> list=this.queryAiCappCodeModelPage(params);
        QueryResult<AiCappCode> result = new QueryResult<AiCappCode>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countAiCappCode(params));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public AiCappCode getAiCappCodeByCode(String tenantCode, String cappCodeCode) throws ApiException {
        if(StringUtils.isBlank(cappCodeCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cappCodeCode", cappCodeCode);
        return getAiCappCodeModelByCode(map);
    }

    @Override
    public void deleteAiCappCodeByCode(String tenantCode, String cappCodeCode) throws ApiException {
        if(StringUtils.isBlank(cappCodeCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cappCodeCode", cappCodeCode);
        this.delAiCappCodeModelByCode(map);
        return ;
    }


}
