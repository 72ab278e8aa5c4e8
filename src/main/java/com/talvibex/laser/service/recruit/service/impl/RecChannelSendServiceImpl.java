/*
 * Stores, changes, reads, lists and deletes recruitment send-channel rows through
 * RecChannelSendMapper, converting between the RecChannelSendDomain input, the RecChannelSend
 * model and the RecChannelSendReDomain output with BeanUtils. Each public method checks its
 * arguments, then hands off to a private helper that makes one mapper call. Creation runs in a
 * fixed order: check the tenant code, copy the domain into a new model, fill defaults (state,
 * timestamps, generated code), then insert. Write helpers turn mapper exceptions and unexpected
 * row counts into ApiException, while read helpers log the failure and return null or zero.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecChannelSendMapper;
import com.talvibex.laser.service.recruit.domain.RecChannelSendDomain;
import com.talvibex.laser.service.recruit.domain.RecChannelSendReDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSend;
import com.talvibex.laser.service.recruit.service.RecChannelSendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招聘发送渠道 ServiceImpl
 * 
 */
public class RecChannelSendServiceImpl extends BaseServiceImpl implements RecChannelSendService {
	/**
	 * Prefix for every log key and ApiException code raised here, so each error can be traced to
	 * the method that raised it.
	 */
	private static final String SYS_CODE = "rec.RecChannelSendServiceImpl";

    /**
     * Set through the setter below; every helper calls it without a null check, so it must be
     * injected before any service method runs.
     */
    private RecChannelSendMapper recChannelSendMapper;
    public void setRecChannelSendMapper(RecChannelSendMapper recChannelSendMapper) {
        this.recChannelSendMapper = recChannelSendMapper;
    }
    /**
     * Returns the current time as the mapper's selectSysDate gives it, or null after logging if
     * the query throws, so callers may store null timestamps.
     */
    private Date getSysDate(){
        try{
            return recChannelSendMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }

    }

    /**
     * 参数校验，返回错误信息
     */
    private String checkChannelSend(RecChannelSendDomain recChannelSendDomain) {
        // A null domain gives a non-empty message, so callers that treat a non-blank result as an
        // error reject it.
        if (null == recChannelSendDomain) {
            return "参数为空";
        }
        // Messages are appended with ';' so several failures could be combined; only a blank
        // tenant code is checked now, and an empty result means the input passed.
        String str = "";
        if(StringUtils.isBlank(recChannelSendDomain.getTenantCode())){
            str += "TenantCode为空;";
        }
        return str;
    }
    
    /**
     * Fills only what insertion needs and leaves caller-supplied values alone, except gmtModified,
     * which is always overwritten.
     */
    private void setChannelSendDefault(RecChannelSend recChannelSend){
        if(null == recChannelSend){
            return ;
        }
        // A missing state defaults to 0.
        if(null == recChannelSend.getDataState()){
            recChannelSend.setDataState(0);
        }
                // One time read is shared by gmtCreate and gmtModified, so a new row gets equal
                // values unless the caller set gmtCreate.
                Date sysDate=getSysDate();
        if(null == recChannelSend.getGmtCreate()){
            recChannelSend.setGmtCreate(sysDate);
        }
        recChannelSend.setGmtModified(sysDate);
        // A blank code is replaced with one from the inherited getNo, keyed by the entity names
        // and the row's tenant code.
        if(StringUtils.isBlank(recChannelSend.getChannelsendCode())){
            recChannelSend.setChannelsendCode(getNo(null, "RecChannelSend", "recChannelSend", recChannelSend.getTenantCode()));
        }
    }

    private int getChannelSendMaxCode() {
        int maxCode = 0;
        try {
            maxCode = recChannelSendMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelSendMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates only refresh gmtModified and keep the stored gmtCreate and dataState.
     */
    private void setChannelSendUpdataDefault(RecChannelSend recChannelSend){
        if(null == recChannelSend){
            return ;
        }
        recChannelSend.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without an error; any mapper failure is rethrown as ApiException
     * with the cause kept.
     */
    private void saveChannelSendModel(RecChannelSend recChannelSend) throws ApiException {
        if (null == recChannelSend) {
            return;
        }
        try{
            recChannelSendMapper.insert(recChannelSend);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelSendModel.ex", e);
        }
    }
    
    /**
     * An empty or null list inserts nothing; otherwise the whole list goes to one insertBatch
     * call.
     */
    private void saveChannelSendBatchModel(List<RecChannelSend> recChannelSendList) throws ApiException{
        if(null == recChannelSendList || recChannelSendList.isEmpty()){
            return;
        }
        try{
            recChannelSendMapper.insertBatch(recChannelSendList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendBatchModel.ex", e);
        }
    }

    /**
     * Read failures are logged and reported as null, so callers cannot tell a missing row from a
     * failed query.
     */
    private RecChannelSend getChannelSendModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try{
          return recChannelSendMapper.selectByPrimaryKey(id);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getChannelSendModelById", e);
            return null;
        }
    }
    private RecChannelSend getChannelSendModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try {
            return recChannelSendMapper.getByCode(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelSendModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one row to be removed; zero rows, and also two or more, throw the '.num'
     * ApiException.
     */
    private void delChannelSendModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = recChannelSendMapper.delByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delChannelSendModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delChannelSendModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, applied to the primary key.
     */
    private void deleteChannelSendModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try{
          num = recChannelSendMapper.deleteByPrimaryKey(id);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelSendModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteChannelSendModel.num");
        }
    }

    /**
     * Writes the full model by primary key and also requires exactly one affected row.
     */
    private void updateChannelSendModel(RecChannelSend recChannelSend) throws ApiException {
        if (null == recChannelSend) {
            return ;
        }
        int num = 0;
        try{
           num = recChannelSendMapper.updateByPrimaryKey(recChannelSend);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelSendModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateChannelSendModel.num");
        }
    }
    /**
     * Unlike the full update, any positive count is accepted here, and zero raises '.null'; a null
     * id or dataState returns without touching the database.
     */
    private void updateStateChannelSendModel(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Caller entries are merged after the fixed keys, so a paramMap holding, for example,
        // dataState=2 overrides the dataState argument.
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = recChannelSendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendModel.null");
        }
    }
    /**
     * Builds the same kind of parameter map as the id version, keyed by tenant and channel-send
     * code instead of the id.
     */
    private void updateStateChannelSendModelByCode(String tenantCode,String channelsendCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = recChannelSendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendModelByCode.null");
        }
    }
    
    /**
     * Reuses the passed model when there is one, which is how an update layers the domain's values
     * over the row already loaded.
     */
    private RecChannelSend makeChannelSend(RecChannelSendDomain recChannelSendDomain, RecChannelSend recChannelSend) {
        if (null == recChannelSendDomain) {
            return null;
        }
        if(null == recChannelSend){
            recChannelSend = new RecChannelSend();
        }
        try{
            // A copy failure is logged and turns into a null result rather than an exception.
            BeanUtils.copyAllPropertys(recChannelSend, recChannelSendDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeChannelSend", e);
            return null;
        }
        return recChannelSend;
    }

    /**
     * Copies a stored model into the output domain; a null model or a failed copy yields null.
     */
    private RecChannelSendReDomain makeRecChannelSendReDomain(RecChannelSend recChannelSend) {
        if (null == recChannelSend) {
            return null;
        }
        RecChannelSendReDomain reDomain = new RecChannelSendReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, recChannelSend);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeRecChannelSendReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * Passes paramMap through unchanged, so paging and filter keys are whatever the mapper's query
     * statement reads.
     */
    private List<RecChannelSend> queryChannelSendModelPage(Map<String, Object> paramMap) {
        try{
            return recChannelSendMapper.query(paramMap);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryChannelSendModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed count looks like an empty result.
     */
    private int countChannelSend(Map<String, Object> paramMap) {
        int count = 0;
        try{
            count = recChannelSendMapper.count(paramMap);
        }catch(Exception e){
            logger.error(SYS_CODE+".countChannelSend", e);
        }
        return count;
    }
    /**
     * Shared by the single and batch saves: check the domain, build a new model, then apply
     * defaults so a channel-send code exists before any insert.
     */
    private RecChannelSend createRecChannelSend(RecChannelSendDomain recChannelSendDomain){
        String errorMsg = checkChannelSend(recChannelSendDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE + ".saveChannelSend.checkChannelSend", errorMsg);
        }
        // Passing null makes makeChannelSend create a fresh model instead of copying over an
        // existing one.
        RecChannelSend recChannelSend = makeChannelSend(recChannelSendDomain, null);
        setChannelSendDefault(recChannelSend);
        return recChannelSend;
    }
    @Override
    public String saveChannelSend(RecChannelSendDomain recChannelSendDomain) throws ApiException {
        // The returned code is either the one the caller supplied or the one generated during
        // defaulting.
        RecChannelSend recChannelSend = createRecChannelSend(recChannelSendDomain);
        saveChannelSendModel(recChannelSend);
        return recChannelSend.getChannelsendCode();
    }
    
    @Override
    public String saveChannelSendBatch(List<RecChannelSendDomain> recChannelSendDomainList) throws ApiException{
        if(null == recChannelSendDomainList || recChannelSendDomainList.isEmpty()){
            return null;
        }
        // Each domain is checked and defaulted before the single batch insert, so an invalid
        // element throws before anything from the list reaches insertBatch.
        String codes = "";
        List<RecChannelSend> recChannelSendList = new ArrayList<RecChannelSend>();
        for(RecChannelSendDomain recChannelSendDomain : recChannelSendDomainList){
            RecChannelSend recChannelSend = createRecChannelSend(recChannelSendDomain);
            // Overwritten on every pass, so the result is the last element's code: for domains
            // coded A, B and C the method returns C.
            codes = recChannelSend.getChannelsendCode();
            recChannelSendList.add(recChannelSend);
        }
        saveChannelSendBatchModel(recChannelSendList);
        return codes;
    }

    @Override
    public void updateChannelSendState(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // A null id returns quietly; a null dataState is also skipped quietly by the helper.
        if (null == id ) {
            return;
        }
        updateStateChannelSendModel(id, dataState, oldDataState, paramMap);
    }
    
    @Override
    public void updateChannelSendStateByCode(String tenantCode,String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant code and channel-send code must be non-blank, otherwise nothing is updated
        // and no error is raised.
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelSendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelSend(RecChannelSendDomain recChannelSendDomain) throws ApiException {
        // The same tenant-code check as creation applies before the existing row is looked up.
        String checkStr = checkChannelSend(recChannelSendDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateChannelSend.checkChannelSend", checkStr);
        }
        // The row is found by the domain's channelsendId; a missing id or a failed read both end
        // in the '.null' ApiException.
        RecChannelSend oldRecChannelSend =getChannelSendModelById(recChannelSendDomain.getChannelsendId());
        if(null == oldRecChannelSend){
            throw new ApiException(SYS_CODE+".updateChannelSend.null", "数据为空");
        }
        RecChannelSend recChannelSend = makeChannelSend(recChannelSendDomain, oldRecChannelSend);
        // Only gmtModified is refreshed before the full-row update, which must then match exactly
        // one row.
        setChannelSendUpdataDefault(recChannelSend);
        updateChannelSendModel(recChannelSend);
    }

    @Override
    public RecChannelSend getChannelSend(Integer id) {
        if (null == id) {
            return null;
        }
        return getChannelSendModelById(id);
    }

    @Override
    public void deleteChannelSend(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        deleteChannelSendModel(id);
    }

    @Override
    public QueryResult<RecChannelSend> queryChannelSendPage(Map<String, Object> paramMap) {
        // The list and the count run as separate queries on the same paramMap; if the list query
        // fails, the result holds a null list beside the count.
        List<RecChannelSend> list = queryChannelSendModelPage(paramMap);
        QueryResult<RecChannelSend> result = new QueryResult<RecChannelSend>();
        PageTools pt = new PageTools();
        // Only the record count is set on PageTools here.
        pt.setRecordCount(countChannelSend(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    @Override
    public RecChannelSend getChannelSendByCode(String tenantCode,String channelsendCode) throws ApiException {
        // Blank keys return null without querying, the same result as a row that was not found.
        if (StringUtils.isBlank(channelsendCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return getChannelSendModelByCode(map);
    }

    @Override
    public void deleteChannelSendByCode(String tenantCode,String channelsendCode) throws ApiException {
        // Blank keys make the delete a silent no-op; otherwise exactly one matching row must be
        // deleted.
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delChannelSendModelByCode(map);
    }
}
