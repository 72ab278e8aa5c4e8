/*
 * Manages AiCnumList records: it validates them, fills in defaults, saves, updates, reads, pages
 * and deletes them through a mapper that is supplied by a setter. Public methods either reject bad
 * input or skip null and blank keys. They copy domain properties onto model objects and then call
 * private wrappers around the mapper. Write wrappers turn mapper exceptions into ApiException and
 * check how many rows were affected, while read wrappers log failures and fall back to null or
 * zero. setAiCnumListMapper must be called before any method that reaches the database, since the
 * field starts out null.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiCnumListMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiCnumListDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiCnumListReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCnumList;
import com.talvibex.laser.service.miniprogramservice.service.AiCnumListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiCnumListServiceImpl extends BaseServiceImpl  implements AiCnumListService {


    /**
     * Prefix for log messages and ApiException codes, so each error names its method, e.g.
     * "mini.AiCnumListServiceImpl.getSysDate".
     */
    private static final String SYS_CODE = "mini.AiCnumListServiceImpl";
    
    private AiCnumListMapper aiCnumListMapper;
    
    /**
     * Injection point for the mapper that every data access in this class goes through.
     */
    public void setAiCnumListMapper(AiCnumListMapper aiCnumListMapper) {
        this.aiCnumListMapper = aiCnumListMapper;
    }
    /**
     * Reads the current time from the database through the mapper rather than the JVM clock. On
     * failure it logs and returns null, so gmtCreate and gmtModified can end up null without any
     * error reaching the caller.
     */
    private Date getSysDate(){
        try{
            return this.aiCnumListMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise one or more messages each ending
     * in ";". Callers treat any non-blank result as a failure, and a null domain yields "参数为空"
     * without further checks.
     */
    private String checkAiCnumList(AiCnumListDomain aiCnumListDomain) {
        if (null == aiCnumListDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(aiCnumListDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";//租户代码不能为空
        }
        return errorMsg;
    }
    
    /**
     * Used only on the create path. dataState defaults to 0 and gmtCreate is kept if already set,
     * while gmtModified is always overwritten. Both timestamps come from one getSysDate call, so a
     * new row gets equal values. A blank cnumListCode is replaced by getNo, keyed on the model's
     * tenantCode.
     */
    private void setAiCnumListDefault(AiCnumList aiCnumList) {
        if (null == aiCnumList) {
            return;
        }
        if (null == aiCnumList.getDataState()) {
            aiCnumList.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == aiCnumList.getGmtCreate()){
            aiCnumList.setGmtCreate(sysDate);
        }
        aiCnumList.setGmtModified(sysDate);
        if(StringUtils.isBlank(aiCnumList.getCnumListCode())){
            aiCnumList.setCnumListCode(getNo(null, "AiCnumList", "aiCnumList", aiCnumList.getTenantCode()));
        }
    }
    
    /**
     * 获取最大的 code
     */
    private int getAiCnumListMaxCode(){
        int maxCode = 0;
        try {
            maxCode = this.aiCnumListMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAiCnumListMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update path default: only gmtModified is refreshed, and every other field keeps what the
     * domain copy put there.
     */
    private void setAiCnumListUpdataDefault(AiCnumList aiCnumList) {
        if (null == aiCnumList) {
            return;
        }        
        aiCnumList.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently, so nothing is inserted and no error is raised.
     */
    private void saveAiCnumListModel(AiCnumList aiCnumList) throws ApiException {
        if (null == aiCnumList) {
            return;
        }
        try{
            this.aiCnumListMapper.insert(aiCnumList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveAiCnumListModel.ex", e);
        }
    }

    /**
     * Null or empty lists are a no-op; otherwise all rows go to the mapper in a single insertBatch
     * call.
     */
    private void saveAiCnumListBatchModel(List<AiCnumList> aiCnumListList) throws ApiException {
        if (null == aiCnumListList || aiCnumListList.isEmpty()) {
            return;
        }
        try{
            this.aiCnumListMapper.insertBatch(aiCnumListList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveAiCnumListBatchModel.ex", e);
        }

    }
    /**
     * A missing row and a failed query both return null, so callers cannot tell them apart.
     */
    private AiCnumList getAiCnumListModelById(Integer cnumListId) {
        if (null == cnumListId) {
            return null;
        }
        try{
            return this.aiCnumListMapper.selectByPrimaryKey(cnumListId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAiCnumListModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and cnumListCode; an empty map returns null without
     * querying.
     */
    private AiCnumList getAiCnumListModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.aiCnumListMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAiCnumListModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. A count of 0 (no match) or more than 1 raises ".num", and
     * mapper exceptions raise ".ex".
     */
    private void delAiCnumListModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int flag =0;
        try {
            flag = this.aiCnumListMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delAiCnumListModelByCode.ex", e);
        }
        
        if(1 != flag){
            throw new ApiException(SYS_CODE+".delAiCnumListModelByCode.num");
        }
    }

    /**
     * Same exact-one-row rule as delAiCnumListModelByCode, applied to a primary-key delete.
     */
    private void deleteAiCnumListModel(Integer cnumListId) throws ApiException {
        if (null == cnumListId) {
            return;
        }
        int flag =0;
        try {
            flag = this.aiCnumListMapper.deleteByPrimaryKey(cnumListId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteAiCnumListModel.ex", e);
        }
        
        if(1 != flag){
            throw new ApiException(SYS_CODE+".deleteAiCnumListModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and fails with ".num" unless exactly one row changed.
     */
    private void updateAiCnumListModel(AiCnumList aiCnumList) throws ApiException {
        if (null == aiCnumList) {
            return;
        }
        int flag=0;
        try{
            flag=this.aiCnumListMapper.updateByPrimaryKey(aiCnumList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateAiCnumListModel.ex", e);
        }

        if(1 != flag){
            throw new ApiException(SYS_CODE+".updateAiCnumListModel.num");
        }
    }

    /**
     * Caller entries are added after the fixed keys, so a caller map containing "dataState"
     * overrides the argument. For example, dataState 1 plus map {"dataState":2} sends 2. Unlike
     * the delete and update wrappers, any positive row count is accepted and only 0 or less raises
     * ".null".
     */
    private void updateStateAiCnumListModel(Integer cnumListId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        if (null == cnumListId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("cnumListId", cnumListId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null !=map  && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int flag=0;
        try{
            flag=this.aiCnumListMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateAiCnumListModel.ex", e);
        }

        if(flag<=0){
            throw new ApiException(SYS_CODE+".updateStateAiCnumListModel.null");
        }
    }

    /**
     * The code-based twin of updateStateAiCnumListModel, with tenantCode added to the parameters.
     * It also lets caller entries override the fixed keys and accepts any positive count.
     */
    private void updateStateAiCnumListModelByCode(String tenantCode, String cnumListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(cnumListCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("cnumListCode", cnumListCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null !=map  && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int flag=0;
        try{
            flag = this.aiCnumListMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateAiCnumListModelByCode.ex", e);
        }

        if(flag<=0){
            throw new ApiException(SYS_CODE+".updateStateAiCnumListModelByCode.null");
        }
    }

    /**
     * When an old model is given, the domain's properties are copied onto that same instance, so
     * the loaded object itself is changed. Otherwise a fresh model is filled. A copy failure is
     * logged and yields null.
     */
    private AiCnumList makeAiCnumList(AiCnumListDomain aiCnumListDomain, AiCnumList oldAiCnumList) {
        if (null == aiCnumListDomain) {
            return null;
        }
        AiCnumList aiCnumList = null;
        if(null == oldAiCnumList){
            aiCnumList = new AiCnumList();
        }else{
            aiCnumList = oldAiCnumList;
        }
        try{
            BeanUtils.copyAllPropertys(aiCnumList, aiCnumListDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAiCnumList", e);
            return null;
        }
        return aiCnumList;
    }

    /**
     * Builds a new return-domain object by copying every property from the model; on copy failure
     * it logs and returns null.
     */
    private AiCnumListReDomain makeAiCnumListReDomain(AiCnumList aiCnumList) {
        if (null == aiCnumList) {
            return null;
        }
        AiCnumListReDomain reAiCnumListDomain = new AiCnumListReDomain();
        try {
            BeanUtils.copyAllPropertys(reAiCnumListDomain, aiCnumList);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAiCnumListReDomain", e);
            return null;
        }
        return reAiCnumListDomain;
    }

       
    /**
     * The map is passed straight to the mapper; a failure is logged and yields null instead of an
     * empty list.
     */
    private List<AiCnumList> queryAiCnumListModelPage(Map<String, Object> map) {
        try {
            return this.aiCnumListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryAiCnumListModel", e);
            return null;
        }
    }

    /**
     * Runs as a separate query from the page query and returns 0 if the mapper throws.
     */
    private int countAiCnumList(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.aiCnumListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countAiCnumList", e);
        }
        return count;
    }

    
    
    /**
     * Shared by single and batch saves. It validates (throwing with the check message), copies
     * onto a fresh model and applies create defaults, including the generated code.
     */
    private AiCnumList createAiCnumList(AiCnumListDomain aiCnumListDomain){
        String checkMsg = this.checkAiCnumList(aiCnumListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveAiCnumList.checkAiCnumList", checkMsg);
        }
        AiCnumList aiCnumList = this.makeAiCnumList(aiCnumListDomain, null);
        this.setAiCnumListDefault(aiCnumList);
        return aiCnumList;
    }
    
    @Override
    public String saveAiCnumList(AiCnumListDomain aiCnumListDomain) throws ApiException {
        AiCnumList aiCnumList = createAiCnumList(aiCnumListDomain);
        this.saveAiCnumListModel(aiCnumList);
        return aiCnumList.getCnumListCode();
    }

    @Override
    public String saveAiCnumListBatch(List<AiCnumListDomain> aiCnumListDomainList) throws ApiException {
        if (null == aiCnumListDomainList || aiCnumListDomainList.isEmpty()) {
            return null;
        }
        List<AiCnumList> aiCnumListList = new ArrayList<AiCnumList>();
        AiCnumList aiCnumList = null;
        String maxCode = "";
        for(AiCnumListDomain aiCnumListDomain : aiCnumListDomainList){
            aiCnumList = createAiCnumList(aiCnumListDomain);
            maxCode = aiCnumList.getCnumListCode();
            aiCnumListList.add(aiCnumList);
        }
        this.saveAiCnumListBatchModel(aiCnumListList);
        return maxCode;
    }
    
    @Override
    public void updateAiCnumListState(Integer cnumListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == cnumListId) {
            return;
        }
        updateStateAiCnumListModel(cnumListId,dataState,oldDataState,paramMap);
    }

    @Override
    public void updateAiCnumListStateByCode(String tenantCode, String cnumListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(cnumListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAiCnumListModelByCode(tenantCode,cnumListCode,dataState,oldDataState,paramMap);
    }

    @Override
    public void updateAiCnumList(AiCnumListDomain aiCnumListDomain) throws ApiException {
        String checkMsg = this.checkAiCnumList(aiCnumListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateAiCnumList.checkAiCnumList", checkMsg);
        }
        AiCnumList oldAiCnumList = this.getAiCnumListModelById(aiCnumListDomain.getCnumListId());
        if (null == oldAiCnumList) {
            throw new ApiException(SYS_CODE+".updateAiCnumList.null", "数据为空");
        }
        AiCnumList aiCnumList = this.makeAiCnumList(aiCnumListDomain, oldAiCnumList);
        this.setAiCnumListUpdataDefault(aiCnumList);
        this.updateAiCnumListModel(aiCnumList);
    }

    @Override
    public AiCnumList getAiCnumList(Integer cnumListId) {
        if (null == cnumListId) {
            return null;
        }
        return getAiCnumListModelById(cnumListId);
    }

    @Override
    public void deleteAiCnumList(Integer cnumListId) throws ApiException {
        if (null == cnumListId) {
            return;
        }
        deleteAiCnumListModel(cnumListId);
    }

    @Override
    public  QueryResult<AiCnumList> queryAiCnumListPage(Map<String, Object> map) {
        List<AiCnumList> list = queryAiCnumListModelPage(map);
        QueryResult<AiCnumList> result = new QueryResult<AiCnumList>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countAiCnumList(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    
    @Override
    public AiCnumList getAiCnumListByCode(String tenantCode, String cnumListCode) throws ApiException {
        if(StringUtils.isBlank(cnumListCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("cnumListCode", cnumListCode);
        return this.getAiCnumListModelByCode(paramMap);
    }
    
    @Override
    public void deleteAiCnumListByCode(String tenantCode, String cnumListCode) throws ApiException {
        if(StringUtils.isBlank(cnumListCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("cnumListCode", cnumListCode);
        this.delAiCnumListModelByCode(paramMap);
    }

}
