/*
 * Keeps model tag-value records in the database through PfsModelTagvalueMapper and mirrors them in
 * the distributed map "PfsModelTagvalue-member", keyed by channel code, member code and tenant
 * code. Public writes go through private helpers: a domain object is copied into a model row,
 * default state, timestamps and code are filled in, the row is persisted, and then its cache entry
 * is written or removed. Read helpers log failures and return null or zero, while write helpers
 * wrap failures in ApiException. Further methods clone template rows of the default tenant into a
 * new tenant or channel, and one method replaces every row of an mmodel code and then updates that
 * model through PfsMmodelMapper. Both mappers are injected by setters and must be set before any
 * call.
 */
package com.talvibex.laser.service.producestaticfile.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.dao.PfsMmodelMapper;
import com.talvibex.laser.service.producestaticfile.dao.PfsModelTagvalueMapper;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelTagvalueDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTagvalue;
import com.talvibex.laser.service.producestaticfile.service.PfsModelTagvalueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class PfsModelTagvalueServiceImpl extends BaseServiceImpl implements PfsModelTagvalueService {
    /**
     * Prefix for every log message and ApiException code raised here; the part after it names the
     * step that failed.
     */
    private static final String SYS_CODE = "pfs.PfsModelTagvalueServiceImpl";

    private PfsModelTagvalueMapper pfsModelTagvalueMapper;

    private PfsMmodelMapper pfsMmodelMapper;

    public void setPfsMmodelMapper(PfsMmodelMapper pfsMmodelMapper) {
        this.pfsMmodelMapper = pfsMmodelMapper;
    }

    public void setPfsModelTagvalueMapper(PfsModelTagvalueMapper pfsModelTagvalueMapper) {
        this.pfsModelTagvalueMapper = pfsModelTagvalueMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock. On any mapper failure it
     * logs and returns null, so callers may store a null gmtCreate or gmtModified.
     */
    private Date getSysDate(){
        try{
            return this.pfsModelTagvalueMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Rejects only a null domain. Any non-null domain passes with an empty message, which
     * saveMakeModel and updateModelTagvalue treat as valid.
     */
    private String checkModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain){
        if(null == pfsModelTagvalueDomain){
            return "参数为空";
        }
        String msg="";

        return msg;
    }

    /**
     * Fills defaults before an insert: dataState 0 and gmtCreate only when they are null, and a
     * UUID code only when the code is blank. gmtModified is always overwritten. getSysDate runs
     * twice here, so gmtCreate and gmtModified come from two separate database reads.
     */
    private void setModelTagvalueDefault(PfsModelTagvalue pfsModelTagvalue){
        if(null == pfsModelTagvalue){
            return;
        }
        if(null == pfsModelTagvalue.getDataState()){
            pfsModelTagvalue.setDataState(0);
        }
        if(null == pfsModelTagvalue.getGmtCreate()){
            pfsModelTagvalue.setGmtCreate(this.getSysDate());
        }
        pfsModelTagvalue.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(pfsModelTagvalue.getModelTagvalueCode())){
            pfsModelTagvalue.setModelTagvalueCode(this.createUUIDString());
        }
    }

    private int getModelTagvalueMaxCode(){
        int code = 0;
        try{
            return this.pfsModelTagvalueMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getModelTagvalueMaxCode", e);
            return code;
        }
    }

    private void setModelTagvalueUpdataDefault(PfsModelTagvalue pfsModelTagvalue){
        if(null == pfsModelTagvalue){
            return;
        }
        pfsModelTagvalue.setGmtModified(this.getSysDate());
    }

    /**
     * A null row is skipped silently. Any mapper exception becomes an ApiException with the .ex
     * suffix.
     */
    private void saveModelTagvalueModel(PfsModelTagvalue pfsModelTagvalue) throws ApiException {
        if(null == pfsModelTagvalue){
            return;
        }
        try{
            this.pfsModelTagvalueMapper.insert(pfsModelTagvalue);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveModelTagvalueModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without calling the mapper, so insertBatch never receives an
     * empty list from this path.
     */
    private void saveModelTagvalueModelBatch(List<PfsModelTagvalue> pfsModelTagvalueList) throws ApiException {
        if(null == pfsModelTagvalueList || pfsModelTagvalueList.isEmpty()){
            return;
        }
        try{
            this.pfsModelTagvalueMapper.insertBatch(pfsModelTagvalueList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveModelTagvalueModelBatch.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a lookup failure. Callers cannot tell a missing row
     * from an error.
     */
    private PfsModelTagvalue getModelTagvalueModelById(Integer modelTagvalueId) {
        if(null == modelTagvalueId){
            return null;
        }
        try{
            return this.pfsModelTagvalueMapper.selectByPrimaryKey(modelTagvalueId);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getModelTagvalueModelById", e);
            return null;
        }
    }

    public PfsModelTagvalue getModelTagvalueModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.pfsModelTagvalueMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getModelTagvalueModelByCode", e);
            return null;
        }
    }

    /**
     * Demands that exactly one row is deleted. Zero rows, or two rows matching the same map, raise
     * the .num ApiException.
     */
    public void delModelTagvalueModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try{
            i = this.pfsModelTagvalueMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delModelTagvalueModelByCode.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE + ".delModelTagvalueModelByCode.num");
        }
    }

    /**
     * Unlike the code-based delete, any number of affected rows, including zero, is accepted.
     */
    private void delModelTagvalueModelByModelCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        try{
            this.pfsModelTagvalueMapper.delByModelCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delModelTagvalueModelByModelCode.ex", e);
        }
    }

    /**
     * A return count other than 1 means the id did not match exactly one row and raises the .num
     * exception.
     */
    private void deleteModelTagvalueModel(Integer modelTagvalueId) throws ApiException {
        if(null == modelTagvalueId){
            return;
        }
        int i = 0;
        try{
            i = this.pfsModelTagvalueMapper.deleteByPrimaryKey(modelTagvalueId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteModelTagvalueModel.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE + ".deleteModelTagvalueModel.num");
        }
    }

    /**
     * Uses the selective update, so columns left null on the row are passed to the mapper's
     * selective statement. The row is logged as JSON before the exception is rethrown.
     */
    private void updateModelTagvalueModel(PfsModelTagvalue pfsModelTagvalue) throws ApiException {
        if(null == pfsModelTagvalue){
            return;
        }
        try{
            this.pfsModelTagvalueMapper.updateByPrimaryKeySelective(pfsModelTagvalue);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".updateModelTagvalueModel.修改模板异常,数据:" + JSONObject.toJSONString(pfsModelTagvalue), e);
            throw new ApiException(SYS_CODE + ".updateModelTagvalueModel.ex", e);
        }
    }

    /**
     * oldDataState may be null and is passed through as-is. A count of zero or less, for example
     * an id that matches no row, raises the .null ApiException.
     */
    private void updateStateModelTagvalueModel(Integer modelTagvalueId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == modelTagvalueId || null == dataState){
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("modelTagvalueId", modelTagvalueId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i = this.pfsModelTagvalueMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateModelTagvalueModel.ex", e);
        }
        if(i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateModelTagvalueModel.null");
        }
    }

    /**
     * When an existing row is passed in, that same object receives the domain's properties and is
     * returned. Otherwise a new row is created. On a copy failure the error is logged and null is
     * returned.
     */
    private PfsModelTagvalue makeModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain, PfsModelTagvalue pfsModelTagvalue) {
        if(null == pfsModelTagvalueDomain){
            return null;
        }
        if(null == pfsModelTagvalue){
            pfsModelTagvalue = new PfsModelTagvalue();
        }
        try{
            BeanUtils.copyAllPropertys(pfsModelTagvalue,pfsModelTagvalueDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makeModelTagvalue", e);
            return null;
        }
        return pfsModelTagvalue;
    }

    /**
     * Used both for paging and for loadcache. Returns null on failure, which loadcache reads as
     * "leave the cache untouched".
     */
    private List<PfsModelTagvalue> queryModelTagvalueModelPage(Map<String, Object> parammap){
        try{
            return this.pfsModelTagvalueMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".queryModelTagvalueModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed count looks the same as an empty result.
     */
    private int countModelTagvalue(Map<String,Object> map) {
        int countNum = 0;
        try{
            countNum = this.pfsModelTagvalueMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".countModelTagvalue", e);
        }
        return countNum;
    }

    @Override
    public String saveModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) throws ApiException {
        PfsModelTagvalue pfsModelTagvalue = saveMakeModel(pfsModelTagvalueDomain);
        this.saveModelTagvalueModel(pfsModelTagvalue);
        udateCache(pfsModelTagvalue);
        return pfsModelTagvalue.getModelTagvalueCode();
    }

    /**
     * Shared by single and batch saves: validate, copy into a fresh row, then apply insert
     * defaults.
     */
    private PfsModelTagvalue saveMakeModel(PfsModelTagvalueDomain pfsModelTagvalueDomain) {
        String msg = this.checkModelTagvalue(pfsModelTagvalueDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".saveModelTagvalue.checkModelTagvalue",msg);
        }
        PfsModelTagvalue pfsModelTagvalue = this.makeModelTagvalue(pfsModelTagvalueDomain,null);
        this.setModelTagvalueDefault(pfsModelTagvalue);
        return pfsModelTagvalue;
    }

    @Override
    public void saveModelTagvalueBatch(List<PfsModelTagvalueDomain> pfsModelTagvalueDomainList) throws ApiException {
        if(null == pfsModelTagvalueDomainList || pfsModelTagvalueDomainList.isEmpty()){
            return;
        }
        List<PfsModelTagvalue> pfsModelTagvalueList = new ArrayList<PfsModelTagvalue>();
        String tenantCode = "";
        String modelCode = "";
        for(PfsModelTagvalueDomain pfsModelTagvalueDomain : pfsModelTagvalueDomainList){
            pfsModelTagvalueList.add(this.saveMakeModel(pfsModelTagvalueDomain));
            modelCode = pfsModelTagvalueDomain.getModelCode();
            tenantCode = pfsModelTagvalueDomain.getTenantCode();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("modelCode", modelCode);
        delModelTagvalueModelByModelCode(map);
        this.saveModelTagvalueModelBatch(pfsModelTagvalueList);

        // Each inserted row overwrites any cache entry with the same channel-member-tenant key. If
        // two rows in the list share a key, the later one wins.
        for(PfsModelTagvalue pfsModelTagvalue : pfsModelTagvalueList){
            udateCache(pfsModelTagvalue);
        }
    }

    @Override
    public void updateModelTagvalueState(Integer modelTagvalueId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateModelTagvalueModel(modelTagvalueId, dataState, oldDataState);
        PfsModelTagvalue pfsModelTagvalue = this.getModelTagvalueModelById(modelTagvalueId);
        if(null != pfsModelTagvalue && Integer.valueOf(0).equals(pfsModelTagvalue.getDataState())){
            udateCache(pfsModelTagvalue);
        }else{
            delCache(pfsModelTagvalue);
        }
    }

    @Override
    public void updateModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) throws ApiException {
        String msg = this.checkModelTagvalue(pfsModelTagvalueDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".updateModelTagvalue.checkModelTagvalue", msg);
        }
        // A null id makes getModelTagvalueModelById return null, which is reported here as "数据为空"
        // rather than as a mapper error.
        PfsModelTagvalue oldPfsModelTagvalue = this.getModelTagvalueModelById(pfsModelTagvalueDomain.getModelTagvalueId());
        if(null == oldPfsModelTagvalue){
            throw new ApiException(SYS_CODE + ".updateModelTagvalue.null", "数据为空");
        }
        pfsModelTagvalueDomain.setModelTagvalueCode(oldPfsModelTagvalue.getModelTagvalueCode());
        PfsModelTagvalue pfsModelTagvalue = this.makeModelTagvalue(pfsModelTagvalueDomain,oldPfsModelTagvalue);
        this.setModelTagvalueUpdataDefault(pfsModelTagvalue);
        this.updateModelTagvalueModel(pfsModelTagvalue);
        udateCache(pfsModelTagvalue);
    }

    @Override
    public PfsModelTagvalue getModelTagvalue(Integer modelTagvalueId) {
        return this.getModelTagvalueModelById(modelTagvalueId);
    }

    @Override
    public void deleteModelTagvalue(Integer modelTagvalueId) throws ApiException {
        // Reads the row before deleting it so the cache key can still be built afterwards. If the
        // delete throws, delCache is never reached and the cache keeps its entry.
        PfsModelTagvalue pfsModelTagvalue = this.getModelTagvalueModelById(modelTagvalueId);
        this.deleteModelTagvalueModel(modelTagvalueId);
        delCache(pfsModelTagvalue);
    }

    @Override
    public QueryResult<PfsModelTagvalue> queryModelTagvaluePage(Map<String, Object> map) {
        List<PfsModelTagvalue> pfsModelTagvalueList = this.queryModelTagvalueModelPage(map);
        QueryResult<PfsModelTagvalue> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countModelTagvalue(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pfsModelTagvalueList);
        return queryResult;
    }

    @Override
    public PfsModelTagvalue getModelTagvalueByCode(Map<String, Object> map) {
        return this.getModelTagvalueModelByCode(map);
    }

    @Override
    public void delModelTagvalueByCode(Map<String, Object> map) throws ApiException {
        // Looks the row up before deleting it, for the same reason as deleteModelTagvalue. The
        // delete must remove exactly one row, or no cache change happens.
        PfsModelTagvalue pfsModelTagvalue = this.getModelTagvalueModelByCode(map);
        this.delModelTagvalueModelByCode(map);
        delCache(pfsModelTagvalue);
    }

    /**
     * Mutates the row, turning a null channelCode into "". A row with channel null, member M1 and
     * tenant T1 therefore gets key "-M1-T1". A null memberCode or tenantCode becomes the text
     * "null" in the key through string concatenation.
     */
    private void udateCache(PfsModelTagvalue pfsModelTagvalue){
        if(null == pfsModelTagvalue){
            return;
        }
        if(null ==pfsModelTagvalue.getChannelCode()){
            pfsModelTagvalue.setChannelCode("");
        }
        DisUtil.setMap("PfsModelTagvalue-member", pfsModelTagvalue.getChannelCode() +"-"+pfsModelTagvalue.getMemberCode() +"-"+pfsModelTagvalue.getTenantCode(), JsonUtil.buildNormalBinder().toJson(pfsModelTagvalue));
    }

    /**
     * Builds the key exactly as udateCache does, including the "" substitution, so a delete hits
     * the entry written for the same row.
     */
    private void delCache(PfsModelTagvalue pfsModelTagvalue){
        if(null == pfsModelTagvalue){
            return;
        }
        if(null ==pfsModelTagvalue.getChannelCode()){
            pfsModelTagvalue.setChannelCode("");
        }
        DisUtil.delMap("PfsModelTagvalue-member", new String[]{pfsModelTagvalue.getChannelCode() +"-"+pfsModelTagvalue.getMemberCode() +"-"+pfsModelTagvalue.getTenantCode()});
    }

    @Override
    public void loadcache(){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataState", 0);
        List<PfsModelTagvalue> pfsModelTagvalueList = this.queryModelTagvalueModelPage(map);
        if(null == pfsModelTagvalueList){
            return;
        }
        if(ListUtil.isEmpty(pfsModelTagvalueList)){
            DisUtil.delVer("PfsModelTagvalue-member");
            return;
        }
        Map<String, String> memmap = new HashMap<String, String>();
        for(PfsModelTagvalue pfsModelTagvalue : pfsModelTagvalueList){
            if(null ==pfsModelTagvalue.getChannelCode()){
                pfsModelTagvalue.setChannelCode("");
            }
            memmap.put(pfsModelTagvalue.getChannelCode() +"-"+pfsModelTagvalue.getMemberCode() +"-"+pfsModelTagvalue.getTenantCode(), JsonUtil.buildNormalBinder().toJson(pfsModelTagvalue));
        }
        DisUtil.setMap("PfsModelTagvalue-member", memmap);
    }

    @Override
    public PfsModelTagvalue getModelTagvalueByMenuPCode(Map<String, Object> map) {
        // Unlike the other lookups, this one has no try/catch, so mapper exceptions reach the
        // caller.
        return pfsModelTagvalueMapper.getModelTagvalueByMenuPCode(map);
    }

    /**
     * 标签值初始化
     * @param tenantCode
     */
    @Override
    public void saveModelTagvalueInit(String tenantCode) {
        logger.error("saveModelTagvalueInit","tenantCode=" + tenantCode);

        //先读出默认租户的所有数据，(dataState=1)
        String defaultTenantCode = "00000000";
        // Selects template rows of the default tenant whose dataState is "1", passed as a string
        // here rather than as an integer.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("tenantCode", defaultTenantCode);
        parameters.put("dataState", "1");
        List<PfsModelTagvalue> defaultModelTagvalueList = pfsModelTagvalueMapper.query(parameters);
        logger.error("defaultModelTagvalueList",JsonUtil.buildNonDefaultBinder().toJson(defaultModelTagvalueList));
        // Moves each template row to the target tenant and clears its id so the insert creates new
        // rows. Code, timestamps and state are copied from the template unchanged, and the cache
        // is not updated.
        for(PfsModelTagvalue pfsModelTagvalue: defaultModelTagvalueList){
            pfsModelTagvalue.setTenantCode(tenantCode);
            pfsModelTagvalue.setModelTagvalueId(null);
        }
        pfsModelTagvalueMapper.insertBatch(defaultModelTagvalueList);
    }

    @Override
    public void saveModelTagvalueByChannelInit(Map<String, Object> param) {
        logger.info("pfs.PfsModelTagvalueServiceImpl.saveModelTagvalueByChannelInit param：",param);
        // String.valueOf turns a missing or null map value into the text "null", not a Java null,
        // so an absent key ends up stored as that text.
        String tenantCode = String.valueOf(param.get("tenantCode"));
        String channelCode = String.valueOf(param.get("channelCode"));
        String channelName = String.valueOf(param.get("channelName"));
        String memberCode = String.valueOf(param.get("memberCode"));
        String memberName = String.valueOf(param.get("memberName"));
        String goodsClass = String.valueOf(param.get("goodsClass"));//获取当前生成类型,按照类型分
        String mmodelCode = String.valueOf(param.get("mmodelCode"));
        //根据多类型获取默认模板生成标签
        String defaultTenantCode = "00000000";
        // Same default-tenant template query as saveModelTagvalueInit, narrowed by goodsClass.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("tenantCode", defaultTenantCode);
        parameters.put("dataState", "1");
        parameters.put("goodsClass", goodsClass);
        List<PfsModelTagvalue> defaultModelTagvalueList = pfsModelTagvalueMapper.query(parameters);
        logger.info("defaultModelTagvalueList.res.size",defaultModelTagvalueList.size());
        // With no template rows for the goodsClass, nothing is inserted and the method returns
        // after logging the query parameters.
        if(CollectionUtils.isEmpty(defaultModelTagvalueList)){
            logger.info("defaultModelTagvalueList.isnull",JsonUtil.buildNonDefaultBinder().toJson(parameters));
            return;
        }
        // Each template row is rebound to the caller's tenant, member, channel and mmodel, and its
        // id is cleared so the batch insert creates new rows. The cache is not written here.
        for(PfsModelTagvalue pfsModelTagvalue: defaultModelTagvalueList){
            pfsModelTagvalue.setTenantCode(tenantCode);
            pfsModelTagvalue.setMemberCode(memberCode);
            pfsModelTagvalue.setMemberName(memberName);
            pfsModelTagvalue.setChannelCode(channelCode);
            pfsModelTagvalue.setChannelName(channelName);
            pfsModelTagvalue.setMmodelCode(mmodelCode);

            pfsModelTagvalue.setModelTagvalueId(null);
        }
        pfsModelTagvalueMapper.insertBatch(defaultModelTagvalueList);
    }

    @Override
    public void repalaceModelTagvalue(List<PfsModelTagvalue> pfsModelTagvalueReDomainList, String mmodelCode) throws ApiException {
        // 清除旧数据
        pfsModelTagvalueMapper.delByByMmodelCode(mmodelCode);
        //添加新数据
        if(ListUtil.isNotEmpty(pfsModelTagvalueReDomainList)){
            // The rows are inserted as given: no defaults, timestamps or codes are applied, and no
            // cache entries are written or removed.
            pfsModelTagvalueMapper.insertBatch(pfsModelTagvalueReDomainList);
        }

        // Runs whether or not any rows were inserted, and after the delete and insert. The mapper
        // calls here are not wrapped, so their exceptions propagate unchanged instead of becoming
        // ApiException.
        pfsMmodelMapper.updateColseStateByChannelCode(mmodelCode);

        // Takes the mmodelCode from the parameter, so an empty list still updates the publish state.
        pfsMmodelMapper.updatePublicByMmodelCode(mmodelCode);

    }
}
