/*
 * Manages auction-file records through one mapper. It validates incoming domain objects, copies
 * them onto the stored model, fills in defaults and writes them, and serves lookups, paged
 * queries, deletes and state changes by numeric id or by tenant code plus file code. A create runs
 * checkAuctionFile, then makeAuctionFile, then setAuctionFileDefault, then an insert. An update
 * loads the stored row first, copies the domain over it and refreshes only the modified time.
 * Write paths wrap mapper failures in ApiException, while read paths log the failure and return
 * null or zero.
 */
package com.talvibex.laser.service.eq.service.impl;

import com.talvibex.laser.service.eq.dao.EqAuctionFileMapper;
import com.talvibex.laser.service.eq.domain.EqAuctionFileDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionFileReDomain;
import com.talvibex.laser.service.eq.model.EqAuctionFile;
import com.talvibex.laser.service.eq.service.EqAuctionFileService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EqAuctionFileServiceImpl extends BaseServiceImpl implements EqAuctionFileService{

  /**
   * Prefix for every logged error and every ApiException code raised here, for example
   * "eq.EqAuctionFileServiceImpl.getSysDate".
   */
  private static final String SYS_CODE = "eq.EqAuctionFileServiceImpl";

    /**
     * Only data-access dependency, shared by every method. It is set solely through the setter
     * below, so it must be injected before any other call.
     */
    private EqAuctionFileMapper eqAuctionFileMapper;

    public void setEqAuctionFileMapper(EqAuctionFileMapper eqAuctionFileMapper) {
        this.eqAuctionFileMapper = eqAuctionFileMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than from the JVM clock,
     * so stamps follow the database. If the mapper throws, the error is logged and null is
     * returned.
     */
    private Date getSysDate(){
        try{
            return this.eqAuctionFileMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as failure.
     */
    private String checkAuctionFile(EqAuctionFileDomain eqAuctionFileDomain){
        if(null == eqAuctionFileDomain){
            return "参数为空";
        }
        // Check messages are appended here, each ending in a semicolon, so several failed checks
        // can be reported together.
        String sb = "";
 		if(StringUtils.isBlank(eqAuctionFileDomain.getTenantCode())){
 		    sb += "TenantCode为空;";
 		}
        return sb;
    }

    /**
     * Fills creation defaults in place: dataState becomes 0 when unset, a supplied gmtCreate is
     * kept, gmtModified is always overwritten, and a code is generated only when blank.
     */
    private void setAuctionFileDefault(EqAuctionFile eqAuctionFile){
        if(null == eqAuctionFile){
            return;
        }
        if(null == eqAuctionFile.getDataState()){
            eqAuctionFile.setDataState(0);
        }
        // One database time feeds both stamps, so a new record without a given gmtCreate gets
        // equal create and modify times.
        Date sysDate = this.getSysDate();
        if(null ==  eqAuctionFile.getGmtCreate()){
            eqAuctionFile.setGmtCreate(sysDate);
        }
        eqAuctionFile.setGmtModified(sysDate);

        // A code supplied by the caller is kept; a blank one is replaced by the result of the
        // inherited getNo, passed the record's tenant code.
        if(StringUtils.isBlank(eqAuctionFile.getAuctionFileCode())){
            eqAuctionFile.setAuctionFileCode(getNo(null, "EqAuctionFile", "eqAuctionFile", eqAuctionFile.getTenantCode()));
        }
    }

    /**
     * Yields 0 when the mapper call fails, after logging the error.
     */
    private int getAuctionFileMaxCode() {
        int result = 0;
        try{
            result = this.eqAuctionFileMapper.getMaxCode();
        }catch( Exception e){
            this.logger.error(SYS_CODE + ".getAuctionFileMaxCode", e);
        }
        return result;
    }

    /**
     * An update refreshes only gmtModified; gmtCreate and dataState are left as they stand on the
     * model.
     */
    private void setAuctionFileUpdataDefault(EqAuctionFile eqAuctionFile){
        if(null == eqAuctionFile){
            return;
        }
        eqAuctionFile.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any insert failure becomes an ApiException ending in
     * ".saveAuctionFileModel.ex".
     */
    private void saveAuctionFileModel(EqAuctionFile eqAuctionFile) throws ApiException {
        if(null == eqAuctionFile){
            return;
        }
        try{
            this.eqAuctionFileMapper.insert(eqAuctionFile);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveAuctionFileModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in a single insertBatch call; a null or empty list does
     * nothing.
     */
    private void saveAuctionFileBatchModel(List<EqAuctionFile> eqAuctionFileList) throws ApiException {
        if(null == eqAuctionFileList || eqAuctionFileList.isEmpty()){
            return;
        }
        try{
            this.eqAuctionFileMapper.insertBatch(eqAuctionFileList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveAuctionFileBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when nothing matches and when the mapper throws, so callers cannot tell
     * the two cases apart.
     */
    private EqAuctionFile getAuctionFileModelById(Integer auctionFileId) {
        if(null == auctionFileId){
            return null;
        }
        try{
            return this.eqAuctionFileMapper.selectByPrimaryKey(auctionFileId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAuctionFileModelById", e);
            return null;
        }
    }

    /**
     * The map must carry the lookup keys; a null or empty map returns null without querying, and a
     * mapper failure is logged and returns null.
     */
    private EqAuctionFile getAuctionFileModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.eqAuctionFileMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAuctionFileModelByCode", e);
            return null;
        }
    }

    /**
     * Demands exactly one deleted row. Zero rows (no match) or more than one both raise ".num", so
     * deleting an absent code is an error rather than a no-op.
     */
    private void delAuctionFileModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try{
            count = this.eqAuctionFileMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delAuctionFileModelByCode.ex", e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".delAuctionFileModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed here by primary key; the mapper
     * exception is wrapped with suffix ".ex".
     */
    private void deleteAuctionFileModel(Integer auctionFileId) throws ApiException {
        if(null == auctionFileId){
            return;
        }
        int count = 0;
        try{
            count = this.eqAuctionFileMapper.deleteByPrimaryKey(auctionFileId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteAuctionFileModel.ex", e);
        } 
        if(1 != count){
            throw new ApiException(SYS_CODE+".deleteAuctionFileModel.num");
        }
    }

    /**
     * Writes the full row by primary key and also requires exactly one affected row.
     */
    private void updateAuctionFileModel(EqAuctionFile eqAuctionFile) throws ApiException {
        if(null == eqAuctionFile){
            return;
        }
        int count = 0;
        try{
            count = this.eqAuctionFileMapper.updateByPrimaryKey(eqAuctionFile);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateAuctionFileModel.ex", e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".updateAuctionFileModel.num");
        }
    }

    /**
     * Builds the parameter map for updateStateByPrimaryKey; oldDataState is passed as given, even
     * when null.
     */
    private void updateStateAuctionFileModel(Integer auctionFileId, Integer dataState, Integer oldDataState, Map<String, Object> anmap) throws ApiException {
        if(null == auctionFileId || null == dataState){
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("auctionFileId", auctionFileId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // The extra entries are added last, so a key in anmap overrides a value put above. For
        // example, dataState 1 with anmap {"dataState": 2} sends 2.
        if(null != anmap && !anmap.isEmpty()){
            paramap.putAll(anmap);
        }

        int count = 0;
        try{
            count = this.eqAuctionFileMapper.updateStateByPrimaryKey(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateAuctionFileModel.ex", e);
        }
        // Unlike update and delete, any positive count is accepted here; only zero rows raises
        // ".updateStateAuctionFileModel.null".
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateAuctionFileModel.null");
        }
    }

    /**
     * Same as the id-based state change, keyed by tenant code and file code. The public caller has
     * already rejected a blank tenant code.
     */
    private void updateStateAuctionFileModelByCode(String tenantCode, String auctionFileCode, Integer dataState, Integer oldDataState, Map<String, Object> anmap) throws ApiException {
        if(StringUtils.isBlank(auctionFileCode) || null == dataState){
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("auctionFileCode", auctionFileCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if(null != anmap && !anmap.isEmpty()){
            paramap.putAll(anmap);
        }

        int count = 0;
        try{
            count = this.eqAuctionFileMapper.updateStateByCode(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateAuctionFileModelByCode.ex", e);
        }
        if( count <= 0){
            throw new ApiException(SYS_CODE+".updateStateAuctionFileModelByCode.null");
        }
    }

    /**
     * The copy is called with the target model first and the source domain second. A null model
     * yields a fresh one, and a copy failure is logged and yields null.
     */
    private EqAuctionFile makeAuctionFile(EqAuctionFileDomain eqAuctionFileDomain, EqAuctionFile eqAuctionFile) {
        if(null == eqAuctionFileDomain){
            return null;
        }
        if(null == eqAuctionFile){
            eqAuctionFile = new EqAuctionFile();
        }
        try{
            BeanUtils.copyAllPropertys(eqAuctionFile, eqAuctionFileDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAuctionFile", e);
            return null;
        } 
        return eqAuctionFile;
    }

    /**
     * Builds a new EqAuctionFileReDomain from a model; it returns null for a null model or a
     * failed copy.
     */
    private EqAuctionFileReDomain makeEqAuctionFileReDomain(EqAuctionFile eqAuctionFile) {
        if(null == eqAuctionFile){
            return null;
        }
        EqAuctionFileReDomain eqAuctionFileReDomain = new EqAuctionFileReDomain();
        try{
            BeanUtils.copyAllPropertys(eqAuctionFileReDomain, eqAuctionFile);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeEqAuctionFileReDomain", e);
            return null;
        }
        return eqAuctionFileReDomain;
    }

    /**
     * The map is handed to the mapper unchanged, paging keys included; a failure is logged and
     * gives a null list.
     */
    private List<EqAuctionFile> queryAuctionFileModelPage(Map<String, Object> map) {
        try{
            return this.eqAuctionFileMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryAuctionFileModel",  e);
            return null;
        }
    }

    /**
     * A failure is logged and counted as 0.
     */
    private int countAuctionFile(Map<String, Object> map) {
        int count = 0;
        try{
            count = this.eqAuctionFileMapper.count(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countAuctionFile", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. A failed check throws with the collected message; otherwise
     * it returns a defaulted model with its code set but not yet stored.
     */
    private EqAuctionFile createEqAuctionFile(EqAuctionFileDomain eqAuctionFileDomain){
        String errMsg = this.checkAuctionFile(eqAuctionFileDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveAuctionFile.checkAuctionFile", errMsg);
        }
        EqAuctionFile eqAuctionFile = this.makeAuctionFile(eqAuctionFileDomain, null);
        this.setAuctionFileDefault(eqAuctionFile);
        return eqAuctionFile;
    }

    @Override
    public String saveAuctionFile(EqAuctionFileDomain eqAuctionFileDomain) throws ApiException {
        // The returned code is either the one supplied or the one generated in
        // setAuctionFileDefault.
        EqAuctionFile eqAuctionFile = createEqAuctionFile(eqAuctionFileDomain);
        this.saveAuctionFileModel(eqAuctionFile);
        return eqAuctionFile.getAuctionFileCode();
    }

    @Override
    public String saveAuctionFileBatch(List<EqAuctionFileDomain> eqAuctionFileDomainList) throws ApiException {
        // A null or empty list returns null and writes nothing.
        if(null == eqAuctionFileDomainList || eqAuctionFileDomainList.isEmpty()){
            return null;
        }
        List<EqAuctionFile> eqAuctionFileList = new ArrayList<EqAuctionFile>();
        String result = "";
        // Every item is validated and defaulted before anything is written, so a bad item stops
        // the call with none stored. Only the last item's code is returned: items coded A, B, C
        // return C.
        for(EqAuctionFileDomain eqAuctionFileDomain : eqAuctionFileDomainList){
            EqAuctionFile eqAuctionFile = this.createEqAuctionFile(eqAuctionFileDomain);
            result = eqAuctionFile.getAuctionFileCode();
            eqAuctionFileList.add(eqAuctionFile);
        }
        saveAuctionFileBatchModel(eqAuctionFileList);
        return result;
    }

    @Override
    public void updateAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState, Map<String, Object> anmap) throws ApiException {
        // A null dataState is not rejected here; the helper then returns without updating.
        if(null == auctionFileId){
            return;
        }
        this.updateStateAuctionFileModel(auctionFileId, dataState, oldDataState, anmap);
    }

    @Override
    public void updateAuctionFileStateByCode(String tenantCode, String auctionFileCode, Integer dataState, Integer oldDataState, Map<String, Object> anmap) throws ApiException {
        // A blank tenant or code returns silently with no exception and no update.
        if(StringUtils.isBlank(auctionFileCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateAuctionFileModelByCode(tenantCode,auctionFileCode,dataState,oldDataState,anmap);
    }

    @Override
    public void updateAuctionFile(EqAuctionFileDomain eqAuctionFileDomain) throws ApiException {
        String errMsg = this.checkAuctionFile(eqAuctionFileDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".updateAuctionFile.checkAuctionFile", errMsg);
        }

        // Order matters: the stored row is loaded first, the domain is laid over it, then the time
        // is refreshed and the whole row written. A missing row raises ".updateAuctionFile.null".
        EqAuctionFile oldEqAuctionFile = this.getAuctionFileModelById(eqAuctionFileDomain.getAuctionFileId());
        if(null == oldEqAuctionFile){
            throw new ApiException(SYS_CODE + ".updateAuctionFile.null","数据为空");
        }
        
        EqAuctionFile eqAuctionFile = this.makeAuctionFile(eqAuctionFileDomain, oldEqAuctionFile);
        this.setAuctionFileUpdataDefault(eqAuctionFile);
        this.updateAuctionFileModel(eqAuctionFile);
    }

    @Override
    public EqAuctionFile getAuctionFile(Integer auctionFileId) {
        if(null == auctionFileId){
            return null;
        }
        return this.getAuctionFileModelById(auctionFileId);
    }

    @Override
    public void deleteAuctionFile(Integer auctionFileId) throws ApiException {
        if(null == auctionFileId){
            return;
        }
        this.deleteAuctionFileModel(auctionFileId);
    }

    @Override
    public QueryResult<EqAuctionFile> queryAuctionFilePage(Map<String, Object> map) {
        // The list and the total come from two separate mapper calls with the same map, and only
        // recordCount is set on the page tools. On failure the list is null and the count 0.
        List<EqAuctionFile> list = this.queryAuctionFileModelPage(map);
        QueryResult<EqAuctionFile> result = new QueryResult<EqAuctionFile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countAuctionFile(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public EqAuctionFile getAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException {
        // Both tenant and code must be non-blank, so every code lookup is scoped to one tenant.
        if(StringUtils.isBlank(auctionFileCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map  = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionFileCode", auctionFileCode);
        return this.getAuctionFileModelByCode(map);
    }

    @Override
    public void deleteAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException {
        if(StringUtils.isBlank(auctionFileCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map  = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionFileCode", auctionFileCode);
        this.delAuctionFileModelByCode(map);
    }


}
