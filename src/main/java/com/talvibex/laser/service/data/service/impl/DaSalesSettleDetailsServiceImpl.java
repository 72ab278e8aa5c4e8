/*
 * Stores and reads sales settle details records through a mapper that is set by a setter, which
 * must be called before use. On save, a domain object is checked for a tenant code, copied onto a
 * new model and given defaults: data state 0, create and modify times from the database clock, and
 * a generated code if blank. It is then inserted alone or in a batch. Updates load the stored row
 * by id, copy the domain over it, refresh the modify time and write it back. Write helpers wrap
 * mapper errors in ApiException, while read helpers log and return null or zero.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaSalesSettleDetailsMapper;
import com.talvibex.laser.service.data.domain.DaSalesSettleDetailsDomain;
import com.talvibex.laser.service.data.domain.DaSalesSettleDetailsReDomain;
import com.talvibex.laser.service.data.model.DaSalesSettleDetails;
import com.talvibex.laser.service.data.service.DaSalesSettleDetailsService;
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

public class DaSalesSettleDetailsServiceImpl extends BaseServiceImpl implements DaSalesSettleDetailsService {
    /**
     * Prefix for log tags and ApiException codes; each use appends the method name and a suffix
     * such as ".ex" for a mapper error, ".num" for a wrong row count or ".null" for no rows.
     */
    private static final String SYS_CODE = ".DaSalesSettleDetailsServiceImpl";
 
    /**
     * Set only through the setter below; this class gives it no default.
     */
    private DaSalesSettleDetailsMapper daSalesSettleDetailsMapper;
    public void setDaSalesSettleDetailsMapper(DaSalesSettleDetailsMapper daSalesSettleDetailsMapper) {
        this.daSalesSettleDetailsMapper = daSalesSettleDetailsMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than from the JVM clock,
     * so all timestamps follow the database. On any failure it logs and returns null, and that
     * null is then written into gmtCreate and gmtModified.
     */
    private Date getSysDate(){
        try{
            return daSalesSettleDetailsMapper.selectSysDate();
        }catch (Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a fixed message for a null domain; otherwise it appends one message ending in ";"
     * per failed check. An empty string means valid, and callers test the result with isNotBlank.
     * Only the tenant code is checked.
     */
    private String checksalesSettleDetails(DaSalesSettleDetailsDomain daSalesSettleDetailsDomain){
        if(null == daSalesSettleDetailsDomain){
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(daSalesSettleDetailsDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * dataState becomes 0 only when null, and a caller-supplied gmtCreate is kept. gmtModified is
     * always overwritten with the same date instance, so a new row gets equal create and modify
     * times unless the caller set gmtCreate. A code is generated only when blank, through the
     * inherited getNo with the record's tenant code.
     */
    private void setsalesSettleDetailsDefault(DaSalesSettleDetails daSalesSettleDetails){
        if(null == daSalesSettleDetails){
            return;
        }
        if(null ==daSalesSettleDetails.getDataState()){
            daSalesSettleDetails.setDataState(0);
        }
        Date date = getSysDate();
        if(null == daSalesSettleDetails.getGmtCreate()){
            daSalesSettleDetails.setGmtCreate(date);
        }
        daSalesSettleDetails.setGmtModified(date);

        if(StringUtils.isBlank(daSalesSettleDetails.getSalesSettleDetailsCode())){
            daSalesSettleDetails.setSalesSettleDetailsCode(getNo(null, "DaSalesSettleDetails", "daSalesSettleDetails", daSalesSettleDetails.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper fails and when it reports 0, so the two cases look the same
     * to a caller.
     */
    private int getsalesSettleDetailsMaxCode(){
        int maxCode = 0;
        try{
            return daSalesSettleDetailsMapper.getMaxCode();
        }catch (Exception e) {
            logger.error(SYS_CODE+".getsalesSettleDetailsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modify time is refreshed; create time and data state stay as loaded or copied.
     */
    private void setsalesSettleDetailsUpdataDefault(DaSalesSettleDetails daSalesSettleDetails){
        if(null == daSalesSettleDetails){
            return;
        }
        daSalesSettleDetails.setGmtModified(getSysDate());
    }

    /**
     * A null model is a no-op. Unlike update and delete, the insert's row count is not checked,
     * and only mapper exceptions become an ApiException.
     */
    private void savesalesSettleDetailsModel(DaSalesSettleDetails daSalesSettleDetails)  throws ApiException {
        if(null == daSalesSettleDetails){
            return;
        }
        try{
            daSalesSettleDetailsMapper.insert(daSalesSettleDetails);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savesalesSettleDetailsModel.ex", e);
        }
    }

    /**
     * Returns before the mapper for a null or empty list, so insertBatch is only ever called with
     * at least one row, in a single call.
     */
    private void savesalesSettleDetailsBatchModel(List<DaSalesSettleDetails> daSalesSettleDetailsList) throws ApiException {
        if(null == daSalesSettleDetailsList || daSalesSettleDetailsList.isEmpty()){
            return;
        }
        try{
            daSalesSettleDetailsMapper.insertBatch(daSalesSettleDetailsList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savesalesSettleDetailsBatchModel.ex", e);
        }
    }

    /**
     * Errors are logged and swallowed, so null means either no row for the id or a failed query.
     */
    private DaSalesSettleDetails getsalesSettleDetailsModelById(Integer salesSettleDetailsId){
        if(null == salesSettleDetailsId){
            return null;
        }
        DaSalesSettleDetails daSalesSettleDetails = null;
        try{
            daSalesSettleDetails = daSalesSettleDetailsMapper.selectByPrimaryKey(salesSettleDetailsId);
        }catch (Exception e) {
            logger.error(SYS_CODE+".getsalesSettleDetailsModelById", e);
        }
        return daSalesSettleDetails;
    }

    /**
     * Returns null for a null or empty key map, for no match and for a mapper error alike.
     */
    private DaSalesSettleDetails getsalesSettleDetailsModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        DaSalesSettleDetails daSalesSettleDetails = null;
        try{
            daSalesSettleDetails = daSalesSettleDetailsMapper.getByCode(map);
        }catch (Exception e) {
            logger.error(SYS_CODE+".getsalesSettleDetailsModelByCode", e);
        }
        return daSalesSettleDetails;
    }

    /**
     * Requires exactly one deleted row: 0 when nothing matches, or 2 when the tenant and code
     * match two rows, raises the ".num" ApiException.
     */
    private void delsalesSettleDetailsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int delCount = 0;
        try{
            delCount = daSalesSettleDetailsMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".delsalesSettleDetailsModelByCode.ex", e);
        }
        if(1 != delCount){
            throw new ApiException(SYS_CODE+".delsalesSettleDetailsModelByCode.num");
        }
        return ;
    }
    
    /**
     * Same rule as the delete by code: any count other than 1 raises ".num".
     */
    private void deletesalesSettleDetailsModel(Integer salesSettleDetailsId) throws ApiException {
        if(null == salesSettleDetailsId){
            return;
        }
        int num = 0;
        try{
            num=daSalesSettleDetailsMapper.deleteByPrimaryKey(salesSettleDetailsId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deletesalesSettleDetailsModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deletesalesSettleDetailsModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row.
     */
    private void updatesalesSettleDetailsModel(DaSalesSettleDetails daSalesSettleDetails) throws ApiException {
        if(null == daSalesSettleDetails){
            return;
        }
        int num = 0;
        try{
            num = daSalesSettleDetailsMapper.updateByPrimaryKey(daSalesSettleDetails);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updatesalesSettleDetailsModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updatesalesSettleDetailsModel.num");
        }
    }

    /**
     * Builds the mapper parameters; oldDataState is put even when null. expmap is merged last, so
     * an entry such as "dataState" in it replaces the value put here. Any positive count is
     * accepted, and only zero rows raises ".null".
     */
    private void updateStatesalesSettleDetailsModel(Integer salesSettleDetailsId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(null == salesSettleDetailsId || null==dataState){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("salesSettleDetailsId", salesSettleDetailsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int num = 0;
        try{
            num = daSalesSettleDetailsMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatesalesSettleDetailsModel.ex", e);
        }
        if(num <=0 ){
            throw new ApiException(SYS_CODE+".updateStatesalesSettleDetailsModel.null");
        }
    }
    /**
     * tenantCode is not checked here, since the public caller already rejects a blank one; a null
     * dataState makes the call a no-op.
     */
    private void updateStatesalesSettleDetailsModelByCode(String tenantCode,String salesSettleDetailsCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(salesSettleDetailsCode) || null==dataState){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("salesSettleDetailsCode", salesSettleDetailsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = daSalesSettleDetailsMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatesalesSettleDetailsModelByCode.ex", e);
        }
        if(num <=0 ){
            throw new ApiException(SYS_CODE+".updateStatesalesSettleDetailsModelByCode.null");
        }
    }

    /**
     * A null target means a fresh model for a save; an update passes the loaded row so that fields
     * the copy does not set keep their stored values.
     */
    private DaSalesSettleDetails makesalesSettleDetails(DaSalesSettleDetailsDomain daSalesSettleDetailsDomain, DaSalesSettleDetails daSalesSettleDetails) {
        if(null == daSalesSettleDetailsDomain){
            return null;
        }
        if(null == daSalesSettleDetails){
            daSalesSettleDetails = new DaSalesSettleDetails();
        }
        try{
            // Properties are copied from the domain onto the target. On update the target is the
            // stored row, so fields the copy sets replace the loaded values. Any copy failure is
            // logged and raised as an ApiException.
            BeanUtils.copyAllPropertys(daSalesSettleDetails, daSalesSettleDetailsDomain);
            return daSalesSettleDetails;
        }catch (Exception e){
            logger.error(SYS_CODE+".makesalesSettleDetails", e);
            throw new ApiException(SYS_CODE+".makesalesSettleDetails.ex", e);
        }
    }

    /**
     * Copy failures are logged and give null instead of an exception.
     */
    private DaSalesSettleDetailsReDomain makeDaSalesSettleDetailsReDomain(DaSalesSettleDetails daSalesSettleDetails){
        if(null == daSalesSettleDetails){
            return null;
        }
        DaSalesSettleDetailsReDomain daSalesSettleDetailsReDomain = new DaSalesSettleDetailsReDomain();
        try{
            BeanUtils.copyAllPropertys(daSalesSettleDetailsReDomain, daSalesSettleDetails);
            return daSalesSettleDetailsReDomain;
        }catch (Exception e){
            logger.error(SYS_CODE+".makeDaSalesSettleDetailsReDomain", e);
            return null;
        }
    }

    /**
     * The same map is also passed to the count query; on failure the list is null.
     */
    private List<DaSalesSettleDetails> querysalesSettleDetailsModelPage(Map<String, Object> parammap){
        try {
           return daSalesSettleDetailsMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".querysalesSettleDetailsModel", e);
            return null;
        }
    }

     /**
      * A mapper error gives 0, which matches an empty result.
      */
     private int countsalesSettleDetails(Map<String, Object> map) {
        int count = 0;
        try {
            count = daSalesSettleDetailsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countsalesSettleDetails", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. Validation throws before any model is built or inserted,
     * and defaults are applied after the copy so that a blank copied code still gets generated.
     */
    private DaSalesSettleDetails createDaSalesSettleDetails(DaSalesSettleDetailsDomain daSalesSettleDetailsDomain){
        String errMsg = checksalesSettleDetails(daSalesSettleDetailsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".savesalesSettleDetails.checksalesSettleDetails", errMsg);
        }
        DaSalesSettleDetails daSalesSettleDetails = makesalesSettleDetails(daSalesSettleDetailsDomain,null);
        setsalesSettleDetailsDefault(daSalesSettleDetails);
        return daSalesSettleDetails;
    }
    @Override
    public String savesalesSettleDetails(DaSalesSettleDetailsDomain daSalesSettleDetailsDomain) throws ApiException {
        // Returns the stored code, which may have been generated by setsalesSettleDetailsDefault.
        DaSalesSettleDetails daSalesSettleDetails = createDaSalesSettleDetails(daSalesSettleDetailsDomain);
        savesalesSettleDetailsModel(daSalesSettleDetails);
        return daSalesSettleDetails.getSalesSettleDetailsCode();
    }

    @Override
    public String savesalesSettleDetailsBatch(List<DaSalesSettleDetailsDomain> daSalesSettleDetailsDomainList) throws ApiException {
        // A null or empty list returns null without touching the mapper.
        if(null == daSalesSettleDetailsDomainList || daSalesSettleDetailsDomainList.isEmpty()){
            return null;
        }
        List<DaSalesSettleDetails> daSalesSettleDetailsList = new ArrayList();
        String salesSettleDetailsCode = "";
        // Every item is validated and built before any insert, so one invalid item throws and none
        // of the batch is written.
        for(DaSalesSettleDetailsDomain daSalesSettleDetailsDomain:daSalesSettleDetailsDomainList){
            DaSalesSettleDetails daSalesSettleDetails =  createDaSalesSettleDetails(daSalesSettleDetailsDomain);
            // Overwritten on each pass, so only the last item's code is returned: with codes A, B
            // and C the method returns C.
            salesSettleDetailsCode = daSalesSettleDetails.getSalesSettleDetailsCode();
            daSalesSettleDetailsList.add(daSalesSettleDetails);
        }
        savesalesSettleDetailsBatchModel(daSalesSettleDetailsList);
        return salesSettleDetailsCode;
    }


    @Override
    public void updatesalesSettleDetailsState(Integer salesSettleDetailsId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // A null dataState also ends as a no-op, inside the helper.
        if(null == salesSettleDetailsId){
            return ;
        }
        updateStatesalesSettleDetailsModel(salesSettleDetailsId,dataState,oldDataState,map);
    }
     @Override
    public void updatesalesSettleDetailsStateByCode(String tenantCode,String salesSettleDetailsCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both codes are required; a blank one returns without any update and without an error.
        if(StringUtils.isBlank(salesSettleDetailsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStatesalesSettleDetailsModelByCode(tenantCode, salesSettleDetailsCode,dataState,oldDataState,map);
    }

    @Override
    public void updatesalesSettleDetails(DaSalesSettleDetailsDomain daSalesSettleDetailsDomain) throws ApiException {
        // The validation returns a message for a null domain, so the id lookup below never sees a
        // null domain.
        String errMsg = checksalesSettleDetails(daSalesSettleDetailsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updatesalesSettleDetails.checksalesSettleDetails", errMsg);
        }
        // A null id makes the lookup return null, which raises the ".null" ApiException below.
        DaSalesSettleDetails oldDaSalesSettleDetails =  getsalesSettleDetailsModelById(daSalesSettleDetailsDomain.getSalesSettleDetailsId());
        if(null == oldDaSalesSettleDetails){
            throw new ApiException(SYS_CODE+".updatesalesSettleDetails.null", "数据为空");
        }
        DaSalesSettleDetails daSalesSettleDetails = makesalesSettleDetails(daSalesSettleDetailsDomain,oldDaSalesSettleDetails);
        // Runs after the copy, so a gmtModified sent by the caller is replaced by the database
        // time.
        setsalesSettleDetailsUpdataDefault(daSalesSettleDetails);
        updatesalesSettleDetailsModel(daSalesSettleDetails);
    }

    @Override
    public DaSalesSettleDetails getsalesSettleDetails(Integer salesSettleDetailsId) {
        if(null == salesSettleDetailsId){
            return null;
        }
        return getsalesSettleDetailsModelById(salesSettleDetailsId);
    }

    @Override
    public void deletesalesSettleDetails(Integer salesSettleDetailsId) throws ApiException {
        if(null == salesSettleDetailsId){
            return ;
        }
        deletesalesSettleDetailsModel(salesSettleDetailsId);
    }

    @Override
    public QueryResult<DaSalesSettleDetails> querysalesSettleDetailsPage(Map<String, Object> map) {
        // List and count come from two separate calls with the same map; after a mapper failure
        // the list can be null while the count is 0. Only the record count is set on the page
        // tools.
        List<DaSalesSettleDetails> daSalesSettleDetailsList = querysalesSettleDetailsModelPage(map);
        QueryResult<DaSalesSettleDetails> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countsalesSettleDetails(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(daSalesSettleDetailsList);
        return queryResult;
    }

    @Override
    public DaSalesSettleDetails getsalesSettleDetailsByCode(String tenantCode,String salesSettleDetailsCode) throws ApiException {
        // Returns null without querying when either code is blank, the same as for no match.
        if(StringUtils.isBlank(salesSettleDetailsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("salesSettleDetailsCode", salesSettleDetailsCode);
        return getsalesSettleDetailsModelByCode(map);
    }

    @Override
    public void deletesalesSettleDetailsByCode(String tenantCode,String salesSettleDetailsCode) throws ApiException {
        // Blank codes make this a no-op; otherwise exactly one row must be deleted or an
        // ApiException is thrown.
        if(StringUtils.isBlank(salesSettleDetailsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("salesSettleDetailsCode", salesSettleDetailsCode);
        delsalesSettleDetailsModelByCode(map);
    }


}
