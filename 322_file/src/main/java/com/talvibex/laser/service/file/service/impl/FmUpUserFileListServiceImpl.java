/*
 * Creates, reads, updates and deletes upload-user file list records through an injected mapper,
 * converting request domain objects into the persisted model. Each write runs validation, then a
 * property copy into the model, then default filling, then one mapper call. On writes, a mapper
 * exception becomes an ApiException; on reads, it is logged and turns into null or zero. Delete
 * and full update by key demand exactly one affected row, and state changes demand at least one.
 * Timestamps come from the database clock, and the mapper must be set through the setter before
 * any call.
 */
package com.talvibex.laser.service.file.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.dao.FmUpUserFileListMapper;
import com.talvibex.laser.service.file.domain.FmUpUserFileListDomain;
import com.talvibex.laser.service.file.domain.FmUpUserFileListReDomain;
import com.talvibex.laser.service.file.model.FmUpUserFileList;
import com.talvibex.laser.service.file.service.FmUpUserFileListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmUpUserFileListServiceImpl extends BaseServiceImpl  implements FmUpUserFileListService {
    /**
     * Prefix of every log entry and ApiException code raised here, followed by the method name and
     * a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "fm.FILE.FmUpUserFileListServiceImpl";

    /**
     * Every database call goes through this field, so it must be injected before use.
     */
    private FmUpUserFileListMapper fmUpUserFileListMapper;
    public void setFmUpUserFileListMapper(FmUpUserFileListMapper fmUpUserFileListMapper) {
        this.fmUpUserFileListMapper = fmUpUserFileListMapper;
    }
    /**
     * Takes "now" from the database through the mapper; on failure it logs and returns null, so
     * the timestamps set from it can end up null.
     */
    private Date getSysDate(){
        try{
            return this.fmUpUserFileListMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns a message rather than throwing: a fixed message for a null domain, "" when valid,
     * otherwise one "...;" fragment per failed check (only tenant code is checked). A blank
     * tenantCode yields "TenantCode为空;", and callers throw on any non-blank result.
     */
    private String checkFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain){
        if (null == fmUpUserFileListDomain ) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(fmUpUserFileListDomain.getTenantCode()) ) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Insert defaults: dataState becomes 0 only when null, and gmtCreate is kept if the caller
     * supplied one. gmtModified is always overwritten, and both use the same single sysDate. A
     * blank code is generated by getNo using the record's tenant code, so tenantCode must already
     * be copied in.
     */
    private void setFmUpUserFileListDefault(FmUpUserFileList fmUpUserFileList){
        if (null == fmUpUserFileList) {
            return;
        }
        if (null == fmUpUserFileList.getDataState()) {
            fmUpUserFileList.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == fmUpUserFileList.getGmtCreate()) {
            fmUpUserFileList.setGmtCreate(sysDate);
        }
        fmUpUserFileList.setGmtModified(sysDate);
        if(StringUtils.isBlank(fmUpUserFileList.getUpuserfileListCode())){
            fmUpUserFileList.setUpuserfileListCode(this.getNo(null, "FmUpUserFileList", "fmUpUserFileList", fmUpUserFileList.getTenantCode()));
        }
    }
    /**
     * Returns the mapper's max code, or 0 when the query throws, so a caller cannot tell a failure
     * from a real 0.
     */
    private int getFmUpUserFileListMaxCode() {
        int maxCode=0;
        try{
            return this.fmUpUserFileListMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFmUpUserFileListMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates refresh only gmtModified; gmtCreate, dataState and the code keep whatever the
     * copied-over model holds.
     */
    private void setFmUpUserFileListUpdataDefault(FmUpUserFileList fmUpUserFileList){
        if (null == fmUpUserFileList) {
            return;
        }
        fmUpUserFileList.setGmtModified(this.getSysDate());
    }
    /**
     * A null model is ignored silently; any mapper exception is wrapped so the caller sees an
     * ApiException.
     */
    private void saveFmUpUserFileListModel(FmUpUserFileList fmUpUserFileList) throws ApiException {
        if (null == fmUpUserFileList) {
            return;
        }
        try{
            this.fmUpUserFileListMapper.insert(fmUpUserFileList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveFmUpUserFileListModel.ex",e);
        }
    }
    /**
     * Null or empty lists skip the database entirely; a failure wraps the exception for the whole
     * chunk.
     */
    private void saveFmUpUserFileListBatchModel(List<FmUpUserFileList> fmUpUserFileListList) throws ApiException {
        if (null == fmUpUserFileListList || fmUpUserFileListList.isEmpty()) {
            return;
        }
        try{
            this.fmUpUserFileListMapper.insertBatch(fmUpUserFileListList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveFmUpUserFileListBatchModel.ex",e);
        }
    }
    /**
     * Yields null both when no row matches and when the query throws, since the exception is only
     * logged.
     */
    private FmUpUserFileList getFmUpUserFileListModelById(Integer id) {
        if (null == id) {
            return null;
        }
        FmUpUserFileList reFmUpUserFileList = null;
        try{
            reFmUpUserFileList = this.fmUpUserFileListMapper.selectByPrimaryKey(id);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFmUpUserFileListModelById", e);
        }
        return reFmUpUserFileList;
    }
    /**
     * An empty map returns null without querying, so a lookup never runs unfiltered.
     */
    private FmUpUserFileList getFmUpUserFileListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        FmUpUserFileList reFmUpUserFileList = null;
        try{
            reFmUpUserFileList = this.fmUpUserFileListMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFmUpUserFileListModelByCode", e);
        }
        return reFmUpUserFileList;
    }

    /**
     * Requires exactly one deleted row: 0 (no match) or more than one raises ".num". ApiException
     * is thrown without a throws clause, so it must be unchecked.
     */
    private void delFmUpUserFileListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return ;
        }
        int updateNum =0;
        try{
            updateNum = this.fmUpUserFileListMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delFmUpUserFileListModelByCode.ex",e);
        }
        if(1!=updateNum){
            throw new ApiException(SYS_CODE+".delFmUpUserFileListModelByCode.num");
        }
    }
    /**
     * Same exactly-one-row rule as the code delete; a null id is a silent no-op.
     */
    private void deleteFmUpUserFileListModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int updateNum =0;
        try{
            updateNum = this.fmUpUserFileListMapper.deleteByPrimaryKey(id);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteFmUpUserFileListModel.ex",e);
        }
        if(1!=updateNum){
            throw new ApiException(SYS_CODE+".deleteFmUpUserFileListModel.num");
        }
    }
    /**
     * Writes the whole model by primary key; an update hitting 0 or several rows throws ".num".
     */
    private void updateFmUpUserFileListModel(FmUpUserFileList fmUpUserFileList) throws ApiException{
        if (null == fmUpUserFileList) {
            return;
        }
        int updateNum =0;
        try{
            updateNum = this.fmUpUserFileListMapper.updateByPrimaryKey(fmUpUserFileList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateFmUpUserFileListModel.ex",e);
        }
        if(1!=updateNum){
            throw new ApiException(SYS_CODE+".updateFmUpUserFileListModel.num");
        }
    }
    /**
     * The paramMap entries are merged last, so they replace the built keys: a paramMap holding
     * "dataState"→2 overrides the dataState argument. A null dataState makes the call a silent
     * no-op, and a result of 0 rows throws ".null".
     */
    private void updateStateFmUpUserFileListModel(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException{
        if (null == id || null == dataState) {
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("upuserfileListId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int updateNum =0;
        try{
            updateNum = this.fmUpUserFileListMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFmUpUserFileListModel.ex",e);
        }
        if(updateNum<=0){
            throw new ApiException(SYS_CODE+".updateStateFmUpUserFileListModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant and code; tenantCode itself is not checked here,
     * only by the public caller.
     */
    private void updateStateFmUpUserFileListModelByCode(String tenantCode,String upuserfileListCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException{
        if (StringUtils.isBlank(upuserfileListCode) || null == dataState) {
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("upuserfileListCode", upuserfileListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int updateNum =0;
        try{
            updateNum = this.fmUpUserFileListMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFmUpUserFileListModelByCode.ex",e);
        }
        if(updateNum<=0){
            throw new ApiException(SYS_CODE+".updateStateFmUpUserFileListModelByCode.null");
        }
    }

    /**
     * On create a new model is filled; on update the loaded record is overwritten in place and
     * returned. A copy failure is logged and also thrown, so no half-filled model reaches the
     * mapper.
     */
    private FmUpUserFileList makeFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain, FmUpUserFileList fmUpUserFileList) {
        if (null == fmUpUserFileListDomain) {
            return null;
        }
        if(null == fmUpUserFileList){
            fmUpUserFileList = new FmUpUserFileList();
        }
        try{
            BeanUtils.copyAllPropertys(fmUpUserFileList, fmUpUserFileListDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeFmUpUserFileList", e);
            throw new ApiException(SYS_CODE+".makeFmUpUserFileList.ex",e);
        }
        return fmUpUserFileList;
    }

    /**
     * Unlike makeFmUpUserFileList, a copy failure here is swallowed and returns null.
     */
    private FmUpUserFileListReDomain makeFmUpUserFileListReDomain(FmUpUserFileList fmUpUserFileList) {
        if (null == fmUpUserFileList) {
            return null;
        }
        FmUpUserFileListReDomain reFmUpUserFileListDomain = new FmUpUserFileListReDomain();
        try{
            BeanUtils.copyAllPropertys(reFmUpUserFileListDomain, fmUpUserFileList);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeFmUpUserFileListReDomain", e);
            return null;
        }
        return reFmUpUserFileListDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<FmUpUserFileList> queryFmUpUserFileListModelPage(Map<String, Object> map) {
        try{
            return this.fmUpUserFileListMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".queryFmUpUserFileListModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting throws, matching an empty result.
     */
    private int countFmUpUserFileList(Map<String, Object> map) {
        int count =0;
        try {
            count = this.fmUpUserFileListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFmUpUserFileList", e);
        }
        return count;
    }
    /**
     * Validation runs before the copy, so a null domain or blank tenant throws before any model or
     * code is generated.
     */
    private FmUpUserFileList createFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain) {
        String errMsg = this.checkFmUpUserFileList(fmUpUserFileListDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveFmUpUserFileList.checkFmUpUserFileList", errMsg);
        }
        // makeFmUpUserFileList throws an ApiException when the property copy fails, so nothing
        // is saved.
        FmUpUserFileList fmUpUserFileList = this.makeFmUpUserFileList(fmUpUserFileListDomain, null);
        this.setFmUpUserFileListDefault(fmUpUserFileList);
        return fmUpUserFileList;
    }

    @Override
    public String saveFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain) throws ApiException {
        // Returns the stored record's code, which setFmUpUserFileListDefault generates when the
        // domain left it blank.
        FmUpUserFileList fmUpUserFileList = this.createFmUpUserFileList(fmUpUserFileListDomain);
        this.saveFmUpUserFileListModel(fmUpUserFileList);
        return fmUpUserFileList.getUpuserfileListCode();
    }
    @Override
    public String saveFmUpUserFileListBatch(List<FmUpUserFileListDomain> fmUpUserFileListDomainList) throws ApiException {
        // An empty or null list returns null rather than an empty code.
        if(null == fmUpUserFileListDomainList || fmUpUserFileListDomainList.isEmpty()){
            return null;
        }
        List<FmUpUserFileList> fmUpUserFileListList=new ArrayList<FmUpUserFileList>();
        int i=0;
        String code="";
        // Each domain is validated and built in order; an exception on a later item leaves earlier
        // flushed chunks already inserted. With 150 items no flush happens in the loop, and one
        // insertBatch of 150 runs after it.
        for(FmUpUserFileListDomain fmUpUserFileListDomain:fmUpUserFileListDomainList){
            i++;
            FmUpUserFileList fmUpUserFileList = this.createFmUpUserFileList(fmUpUserFileListDomain);
            // Only the last record's code survives the loop and is returned.
            code=fmUpUserFileList.getUpuserfileListCode();
            fmUpUserFileListList.add(fmUpUserFileList);
            if(i>200){
                this.saveFmUpUserFileListBatchModel(fmUpUserFileListList);
                fmUpUserFileListList=new ArrayList<FmUpUserFileList>();
            }
        }
        if (ListUtil.isNotEmpty(fmUpUserFileListList)) {
            this.saveFmUpUserFileListBatchModel(fmUpUserFileListList);
        }
        return code;
    }

    @Override
    public void updateFmUpUserFileListState(Integer id, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Only a null id is checked here; a null dataState is dropped silently by the helper.
        if (null == id ) {
            return ;
        }
        this.updateStateFmUpUserFileListModel( id,  dataState,  oldDataState, paramMap);
    }

    @Override
    public void updateFmUpUserFileListStateByCode(String tenantCode,String upuserfileListCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code must be non-blank, otherwise nothing is updated and no error is
        // raised.
        if (StringUtils.isBlank(upuserfileListCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateFmUpUserFileListModelByCode(tenantCode, upuserfileListCode,  dataState,  oldDataState, paramMap);
    }

    @Override
    public void updateFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain) throws ApiException {
        // A null domain is caught by the check's message, so the getUpuserfileListId call below
        // never runs on null.
        String errMsg =this.checkFmUpUserFileList(fmUpUserFileListDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateFmUpUserFileList.checkFmUpUserFileList", errMsg);
        }
        // The existing row must be found by id; the domain's fields are then copied over it, so
        // only the copied properties change.
        FmUpUserFileList oldFmUpUserFileList=this.getFmUpUserFileListModelById(fmUpUserFileListDomain.getUpuserfileListId());
        if(null == oldFmUpUserFileList){
            throw new ApiException(SYS_CODE+".updateFmUpUserFileList.null", "数据为空");
        }
        FmUpUserFileList fmUpUserFileList = this.makeFmUpUserFileList(fmUpUserFileListDomain, oldFmUpUserFileList);
                        // gmtModified is stamped after the copy so a client-sent value cannot
                        // override it.
                        this.setFmUpUserFileListUpdataDefault(fmUpUserFileList);
        this.updateFmUpUserFileListModel(fmUpUserFileList);
    }

    @Override
    public FmUpUserFileList getFmUpUserFileList(Integer id) {
        if(null == id){
            return null;
        }
        return this.getFmUpUserFileListModelById(id);
    }

    @Override
    public void deleteFmUpUserFileList(Integer id) throws ApiException {
        if(null == id){
            return ;
        }
        this.deleteFmUpUserFileListModel(id);
    }

    @Override
    public QueryResult<FmUpUserFileList> queryFmUpUserFileListPage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls with the same map. Either failing
        // degrades to a null list or a 0 count, not an exception, and only the record count is put
        // on PageTools.
        List<FmUpUserFileList> list=this.queryFmUpUserFileListModelPage(map);
        QueryResult<FmUpUserFileList> result = new QueryResult<FmUpUserFileList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFmUpUserFileList(map));
        result.setPageTools(pageTools );
        result.setList(list);
        return result;
    }

    @Override
    public FmUpUserFileList getFmUpUserFileListByCode(String tenantCode,String upuserfileListCode) throws ApiException {
        // Blank tenant or code returns null without querying, the same result as a missing row.
        if(StringUtils.isBlank(upuserfileListCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("upuserfileListCode", upuserfileListCode);
        return this.getFmUpUserFileListModelByCode(map);
    }
    @Override
    public void deleteFmUpUserFileListByCode(String tenantCode,String upuserfileListCode) throws ApiException {
        // Blank keys are a silent no-op; otherwise exactly one row must be deleted or an
        // ApiException is thrown.
        if(StringUtils.isBlank(upuserfileListCode)||StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("upuserfileListCode", upuserfileListCode);
        this.delFmUpUserFileListModelByCode(map);
        return ;
    }
}
