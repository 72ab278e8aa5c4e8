/*
 * Implements the service for push-record rows (推送记录): it checks incoming domain objects, copies
 * them into RecChannelSendList models, fills in defaults and hands them to
 * RecChannelSendListMapper for insert, lookup, update, state change, delete and paged query. Saves
 * go through createRecChannelSendList (check, copy, defaults) before any insert, while updates
 * load the stored row first and overlay the domain onto it. Timestamps come from the mapper's
 * selectSysDate call rather than the JVM clock. Mapper exceptions are wrapped in ApiException with
 * codes built from SYS_CODE. Deletes and full updates that touch other than exactly one row also
 * raise ApiException, as do state changes that touch none.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecChannelSendListMapper;
import com.talvibex.laser.service.recruit.domain.RecChannelSendListDomain;
import com.talvibex.laser.service.recruit.domain.RecChannelSendListReDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSendList;
import com.talvibex.laser.service.recruit.service.RecChannelSendListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推送记录信息信息表 服务实现
 *
 */

public class RecChannelSendListServiceImpl extends BaseServiceImpl	 implements RecChannelSendListService {
    /**
     * Prefix for every log message and ApiException code here: the method name is appended, then
     * ".ex" for a wrapped mapper exception, ".num" when a delete or update touches other than one
     * row, or ".null" when a lookup or state change finds nothing.
     */
    private static final String SYS_CODE = "rec.RecChannelSendListServiceImpl";

    /**
     * Injected through the setter below and used by every data method, so it must be set before
     * any service call.
     */
    private RecChannelSendListMapper recChannelSendListMapper;
    public void setRecChannelSendListMapper(RecChannelSendListMapper recChannelSendListMapper) {
        this.recChannelSendListMapper = recChannelSendListMapper;
    }

    /**
     * Returns the date from the mapper's selectSysDate query; on any failure it logs and returns
     * null, and callers store that null as the timestamp.
     */
    private Date getSysDate(){
        try{
            return this.recChannelSendListMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * 保存推送记录信息信息表信息
     * @param recChannelSendListDomain 推送记录信息信息表对象
     * @return 推送记录信息信息表编码

     */
    @Override
    public String saveChannelSendList(RecChannelSendListDomain recChannelSendListDomain) throws ApiException {
        // createRecChannelSendList throws before anything is inserted when the check fails; the
        // returned code is the one supplied in the domain or, if that was blank, the one generated
        // in setChannelSendListDefault.
        RecChannelSendList recChannelSendList = createRecChannelSendList(recChannelSendListDomain);
        this.saveChannelSendListModel(recChannelSendList);
        return recChannelSendList.getChannelsendlistCode();
    }

    /**
     * Shared by the single and batch saves: validate, copy into a fresh model (null passed as
     * target), then fill defaults. An invalid domain raises ApiException carrying the concatenated
     * check messages.
     */
    private RecChannelSendList createRecChannelSendList(RecChannelSendListDomain recChannelSendListDomain) {
        String checkChannelSendList = checkChannelSendList(recChannelSendListDomain);
        if(StringUtils.isNotBlank(checkChannelSendList)){
            throw new ApiException(SYS_CODE+".saveChannelSendList.checkChannelSendList", checkChannelSendList);
        }
        RecChannelSendList recChannelSendList =makeChannelSendList(recChannelSendListDomain,null);
        setChannelSendListDefault(recChannelSendList);
        return recChannelSendList;
    }

    @Override
    public String saveChannelSendListBatch(List<RecChannelSendListDomain> recChannelSendListDomainList) throws ApiException {
        // A null or empty list inserts nothing and returns null.
        if(null != recChannelSendListDomainList && !recChannelSendListDomainList.isEmpty()){
            List<RecChannelSendList> recChannelSendListList = new ArrayList<RecChannelSendList>();
            String str="";
            for(RecChannelSendListDomain recChannelSendListDomain:recChannelSendListDomainList){
                RecChannelSendList recChannelSendList = createRecChannelSendList(recChannelSendListDomain);
                // Overwritten on each pass, so the method returns only the last record's code; for
                // three domains it returns the third one's code.
                str=recChannelSendList.getChannelsendlistCode();
                recChannelSendListList.add(recChannelSendList);
            }
            // Every domain is checked and built before this single batch insert, so one invalid
            // entry throws and none of the list is written.
            saveChannelSendListBatchModel(recChannelSendListList);
            return str;
        }
        return null;
    }


    /**
     * Returns "" when the domain passes, so isNotBlank in the callers means failure. Each failed
     * rule appends a message ending in ";", so more rules would read e.g. "TenantCode为空;...;". A
     * null domain short-circuits with "参数为空".
     */
    private String checkChannelSendList(RecChannelSendListDomain recChannelSendListDomain) {
        if(null == recChannelSendListDomain){
            return "参数为空";
        }
        String str="";
        if(StringUtils.isBlank(recChannelSendListDomain.getTenantCode())){
            str+="TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills only what the caller left unset, except gmtModified, which is always replaced with the
     * system date.
     */
    private void setChannelSendListDefault(RecChannelSendList recChannelSendList) {
        if(null == recChannelSendList){
            return;
        }
        if(null == recChannelSendList.getDataState()){
            recChannelSendList.setDataState(0);
        }
        // Read once so that on a new row gmtCreate and gmtModified hold the same instant.
        Date sysDate = this.getSysDate();
        if(null == recChannelSendList.getGmtCreate()){
            recChannelSendList.setGmtCreate(sysDate);
        }
        recChannelSendList.setGmtModified(sysDate);

        // A blank code is replaced by the inherited getNo, passed the tenant code; a code supplied
        // by the caller is kept as is.
        if(StringUtils.isBlank(recChannelSendList.getChannelsendlistCode())){
            recChannelSendList.setChannelsendlistCode(getNo(null,"RecChannelSendList","recChannelSendList", recChannelSendList.getTenantCode()));
        }


    }

    /**
     * Returns the mapper's max code, or 0 if the query fails; the failure is only logged.
     */
    private int getChannelSendListMaxCode() {
        int maxCode = 0;
        try{
            maxCode=this.recChannelSendListMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getChannelSendListMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the overlay
     * onto the stored row left.
     */
    private void setChannelSendListUpdataDefault(RecChannelSendList recChannelSendList){
        if(null == recChannelSendList){
            return;
        }
        recChannelSendList.setGmtModified(this.getSysDate());

    }

    /**
     * A null model is skipped silently; a mapper failure is wrapped so the caller sees an
     * ApiException instead of the raw exception.
     */
    private void saveChannelSendListModel(RecChannelSendList recChannelSendList) throws ApiException {
        if(null == recChannelSendList){
            return;
        }
        try{
            recChannelSendListMapper.insert(recChannelSendList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelSendListModel.ex",e);
        }
    }

    private void saveChannelSendListBatchModel(List<RecChannelSendList> recChannelSendListList) throws ApiException {
        if(null == recChannelSendListList || recChannelSendListList.isEmpty()){
            return;
        }
        try{
            recChannelSendListMapper.insertBatch(recChannelSendListList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelSendListBatchModel.ex",e);
        }
    }

    /**
     * 根据ID获取推送记录信息信息表
     * @param channelsendlistId 推送记录信息信息表ID
     * @return 推送记录信息信息表

     */
    @Override
    public RecChannelSendList getChannelSendList(Integer channelsendlistId) {
        // A null id returns null without querying; otherwise the result is whatever
        // selectByPrimaryKey returns, and mapper errors surface as ApiException.
        if(null == channelsendlistId){
            return null;
        }
        return getChannelSendListModelById(channelsendlistId);
    }

    private RecChannelSendList getChannelSendListModelById(Integer channelsendlistId) {
        if(null == channelsendlistId){
            return null;
        }
        try{
            return recChannelSendListMapper.selectByPrimaryKey(channelsendlistId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".getChannelSendListModelById.ex",e);
        }
    }

    @Override
    public RecChannelSendList getChannelSendListByCode(String tenantCode , String channelsendlistCode) throws ApiException {
        // Both the tenant code and the record code are needed to identify a row; if either is
        // blank, null is returned without querying.
        if( StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ){
            return null;
        }
        Map<String, Object>map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelSendListModelByCode(map);
    }

    private RecChannelSendList getChannelSendListModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return recChannelSendListMapper.getByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".getChannelSendListModelByCode.ex",e);
        }
    }

    @Override
    public void deleteChannelSendListByCode(String tenantCode , String channelsendlistCode) throws ApiException {
        // A blank tenant or record code makes this a silent no-op rather than an error.
        if( StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode) ){
            return;
        }
        Map<String, Object>map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelSendListModelByCode(map);
    }

    private void delChannelSendListModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try{
            count=recChannelSendListMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelSendListModelByCode.ex",e);
        }
        // Exactly one row must go; zero (no match) or more than one raises the ".num" exception
        // after the mapper has run.
        if(1!=count){
            throw new ApiException(SYS_CODE+".delChannelSendListModelByCode.num");
        }
    }

    /**
     * 删除推送记录信息信息表
     * @param channelsendlistId 推送记录信息信息表ID

     */
    @Override
    public void deleteChannelSendList(Integer channelsendlistId) throws ApiException {
        if(null == channelsendlistId){
            return;
        }
        deleteChannelSendListModel(channelsendlistId);

    }

    private void deleteChannelSendListModel(Integer channelsendlistId) throws ApiException {
        if(null == channelsendlistId){
            return;
        }
        int count =0 ;
        try{
            count = recChannelSendListMapper.deleteByPrimaryKey(channelsendlistId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelSendListModel.ex",e);
        }
        // As with the code-based delete, a missing id row (count 0) raises ".num" instead of
        // passing silently.
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteChannelSendListModel.num");
        }
    }

    /**
     * 修改推送记录信息信息表
     * @param recChannelSendListDomain 推送记录信息信息表对象

     */
    @Override
    public void updateChannelSendList(RecChannelSendListDomain recChannelSendListDomain) throws ApiException {
        // The same check as on save, so only the tenant code is validated here; the id is checked
        // implicitly by the load below.
        String checkChannelSendList = checkChannelSendList(recChannelSendListDomain);
        if(StringUtils.isNotBlank(checkChannelSendList)){
            throw new ApiException(SYS_CODE+".updateChannelSendList.checkChannelSendList", checkChannelSendList);
        }
        // Loads the current row by the domain's id so that makeChannelSendList overlays the new
        // values onto it rather than onto an empty model. A null id or a missing row ends in
        // the "数据为空" exception.
        RecChannelSendList oldRecChannelSendList = this.getChannelSendListModelById(recChannelSendListDomain.getChannelsendlistId());
        if(null == oldRecChannelSendList){
            throw new ApiException(SYS_CODE+".updateChannelSendList.null", "数据为空");
        }
        // If the property copy fails, makeChannelSendList throws and nothing is written.
        RecChannelSendList recChannelSendList =makeChannelSendList(recChannelSendListDomain,oldRecChannelSendList);
        this.setChannelSendListUpdataDefault(recChannelSendList);

        this.updateChannelSendListModel(recChannelSendList);
    }

    private void updateChannelSendListModel(RecChannelSendList recChannelSendList) throws ApiException {
        if(null == recChannelSendList){
            return;
        }
        int count = 0;
        try{
            // updateByPrimaryKey writes the whole merged model, and the result must be exactly one
            // row or ".num" is raised.
            count = recChannelSendListMapper.updateByPrimaryKey(recChannelSendList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelSendListModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateChannelSendListModel.num");
        }
    }

    /**
     * 推送记录信息信息表修改状态
     * @param channelsendlistId 推送记录信息信息表ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map 扩展数据

     */
    @Override
    public void updateChannelSendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if(null == channelsendlistId){
            return;
        }
        updateStateChannelSendListModel(channelsendlistId, dataState, oldDataState, map);
    }

    private void updateStateChannelSendListModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // A null target state makes the call a silent no-op; oldDataState may be null and is still
        // passed on to the mapper.
        if(null == channelsendlistId || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelsendlistId", channelsendlistId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an extension map holding e.g. "dataState"=2
        // replaces the dataState argument passed in.
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int count = 0;
        try{
            count = recChannelSendListMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelSendListModel.ex",e);
        }
        // Unlike the full update, any positive count passes here; 0 means no row matched the id
        // (and, where the mapper uses it, the old state) and raises ".null".
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelSendListModel.null");
        }
    }

    @Override
    public void updateChannelSendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateChannelSendListModelByCode(tenantCode,channelsendlistCode, dataState, oldDataState, map);
    }

    private void updateStateChannelSendListModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the record code and state are checked here; the blank tenant-code check happens in
        // the public caller.
        if(StringUtils.isBlank(channelsendlistCode) || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Same ordering as the id-based variant: extension entries can override tenantCode,
        // channelsendlistCode or the states.
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int count = 0;
        try{
            count = recChannelSendListMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelSendListModelByCode.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelSendListModelByCode.null");
        }
    }

    /**
     * 查询推送记录信息信息表
     * @param map 参数

     */
    @Override
    public QueryResult<RecChannelSendList> queryChannelSendListPage(Map<String, Object> map) {
        // If the query fails an ApiException is thrown before the count runs.
        List<RecChannelSendList> list = queryChannelSendListModelPage(map);
        QueryResult<RecChannelSendList> result = new QueryResult<>();
        PageTools pt = new PageTools();
        // The count uses the same filter map as the list; if counting fails it yields 0, so a page
        // can hold rows while reporting zero records.
        pt.setRecordCount(this.countChannelSendList(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }


    private List<RecChannelSendList> queryChannelSendListModelPage(Map<String, Object> map) {
        try {
            // Query errors are logged and raised as an exception.
            return recChannelSendListMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryChannelSendListModel", e);
            throw new ApiException(SYS_CODE+".queryChannelSendListModelPage.ex",e);
        }
    }

    /**
     * Count failures are logged and give 0 instead of an exception, unlike the list query above.
     */
    private int countChannelSendList(Map<String, Object> map) {
        int count=0;
        try {
            count = recChannelSendListMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countChannelSendList", e);
        }
        return count;
    }

    /**
     * Fills the given model from the domain, or a new one when none is given. On update the loaded
     * row is passed in, so the copy overwrites the fields the domain carries and keeps the rest.
     * Throws an ApiException if the copy fails, so the save or update does not go on.
     */
    private RecChannelSendList makeChannelSendList(RecChannelSendListDomain recChannelSendListDomain, RecChannelSendList recChannelSendList) {
        if(null == recChannelSendListDomain){
            return null;
        }
        if(null == recChannelSendList){
            recChannelSendList = new RecChannelSendList();
        }
        try{
            BeanUtils.copyAllPropertys(recChannelSendList,recChannelSendListDomain);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".makeChannelSendList.ex",e);
        }
        return recChannelSendList;
    }

    /**
     * Copies a stored model into the return-domain type; unlike makeChannelSendList, a copy
     * failure is logged and returns null rather than throwing.
     */
    private RecChannelSendListReDomain makeRecChannelSendListReDomain(RecChannelSendList recChannelSendList) {
        if(null == recChannelSendList){
            return null;
        }
        RecChannelSendListReDomain recChannelSendListReDomain = new RecChannelSendListReDomain();
        try{
            BeanUtils.copyAllPropertys(recChannelSendListReDomain,recChannelSendList);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeRecChannelSendListReDomain", e);
            return null;
        }
        return recChannelSendListReDomain;
    }


}
