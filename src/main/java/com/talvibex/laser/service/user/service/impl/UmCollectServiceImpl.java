/*
 * Stores and manages user collection records through the injected UmCollectMapper, covering
 * inserts, edits, state changes, deletes, lookups and paged queries. Public methods check their
 * input, copy domain objects into UmCollect rows and pass them to the private wrappers around each
 * mapper call. Single-row writes raise ApiException when the mapper fails or touches an unexpected
 * number of rows. Reads log failures and return null or zero, so callers cannot tell an error from
 * an empty result. The mapper must be set through its setter before any method runs.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmCollectMapper;
import com.talvibex.laser.service.user.domain.UmCollectDomain;
import com.talvibex.laser.service.user.domain.UmCollectReDomain;
import com.talvibex.laser.service.user.model.UmCollect;
import com.talvibex.laser.service.user.model.UmUserinfoDataModel;
import com.talvibex.laser.service.user.service.UmCollectService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmCollectServiceImpl extends BaseServiceImpl implements UmCollectService {

    /**
     * Prefix for every log key and ApiException code raised here, with the method name and a
     * suffix such as .ex or .num appended.
     */
    private static final String SYS_CODE = "um.USER.UmCollectServiceImpl";

    /**
     * Set through the setter; every persistence call goes through this field, so each method
     * throws a NullPointerException if it is still unset.
     */
    private UmCollectMapper umCollectMapper;
    public void setUmCollectMapper(UmCollectMapper umCollectMapper) {
        this.umCollectMapper = umCollectMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock, so timestamps follow the
     * database server; returns null and logs when the query fails.
     */
    private Date getSysDate(){
        try{
            return this.umCollectMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the concatenated messages; a
     * null domain yields a fixed message, so callers only need to test for a non-blank result.
     */
    private String checkCollect(UmCollectDomain umCollectDomain) {
        if (null == umCollectDomain) {
            return "参数为空";
        }
        String errorMsg = "";

        if (StringUtils.isBlank(umCollectDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Fills only the fields left unset: dataState defaults to 0, gmtCreate to the database time
     * and collectCode to a fresh UUID, while gmtModified is always overwritten. Caller-supplied
     * codes and creation times are kept.
     */
    private void setCollectDefault(UmCollect umCollect) {
        if (null == umCollect) {
            return;
        }
        if (null == umCollect.getDataState()) {
            umCollect.setDataState(0);
        }
        if(null == umCollect.getGmtCreate()){
            umCollect.setGmtCreate(this.getSysDate());
        }
        umCollect.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(umCollect.getCollectCode())){
            umCollect.setCollectCode(createUUIDString());
        }
    }

    /**
     * Yields 0 when the mapper call fails, so a failure looks the same as an empty table.
     */
    private int getCollectMaxCode(){
        int maxCode = 0;
        try{
            maxCode = this.umCollectMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getCollectMaxCode",e);
        }
        return maxCode;
    }

    /**
     * Only refreshes gmtModified; gmtCreate and dataState of the stored row are left as they are.
     */
    private void setCollectUpdataDefault(UmCollect umCollect) {
        if (null == umCollect) {
            return;
        }
        umCollect.setGmtModified(this.getSysDate());
    }

    /**
     * Wraps any mapper failure in ApiException so the caller sees one exception type; a null row
     * is silently skipped.
     */
    private void saveCollectModel(UmCollect umCollect) throws ApiException {
        if (null == umCollect) {
            return;
        }
        try{
            this.umCollectMapper.insert(umCollect);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCollectModel.ex",e);
        }
    }
    /**
     * Inserts the whole list in one mapper call, so a failure leaves no partial save from this
     * method; an empty or null list does nothing.
     */
    private void saveCollectBatchModel(List<UmCollect> umCollectList) throws ApiException {
        if (null == umCollectList || umCollectList.isEmpty()) {
            return;
        }
        try{
            this.umCollectMapper.insertBatch(umCollectList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCollectBatchModel.ex",e);
        }
    }
    /**
     * Returns null both for a null id and for a failed query, after logging the error.
     */
    private UmCollect getCollectModelById(Integer collectId) {
        if(null == collectId){
            return null;
        }
        try{
            return this.umCollectMapper.selectByPrimaryKey(collectId);
        }
        catch(Exception e){
           this.logger.error(SYS_CODE+".getCollectModelById",e);
        }
        return null;
    }
    /**
     * The map carries tenantCode and collectCode; an empty map returns null without querying.
     */
    private UmCollect getCollectModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.umCollectMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getCollectModelByCode",e);
        }
        return null;
    }
    private void delCollectModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.umCollectMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delCollectModelByCode.ex",e);
        }
        // Exactly one row must be deleted; zero means the code did not match, and more than one
        // means duplicates for the same tenant and code.
        if(1!=num){
            throw new ApiException(SYS_CODE+".delCollectModelByCode.num");
        }
    }
    /**
     * Like delCollectModelByCode, this requires exactly one deleted row for the key, otherwise it
     * throws with the .num suffix.
     */
    private void deleteCollectModel(Integer collectId) throws ApiException {
        if (null == collectId) {
            return;
        }
        int num = 0;
        try{
            num = this.umCollectMapper.deleteByPrimaryKey(collectId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteCollectModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteCollectModel.num");
        }
    }

    /**
     * Selective update by primary key, so the row must carry collectId; any count other than one
     * raises an exception.
     */
    private void updateCollectModel(UmCollect umCollect) throws ApiException {
        if (null == umCollect) {
            return;
        }
        int num = 0;
        try{
            num = this.umCollectMapper.updateByPrimaryKeySelective(umCollect);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateCollectModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateCollectModel.num");
        }
    }

    /**
     * oldDataState goes to the mapper as a guard on the current state and may be null. For
     * example, id 5 with dataState 1 and oldDataState 0 should change the row only if it is still
     * in state 0.
     */
    private void updateStateCollectModel(Integer collectId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null==collectId || null==dataState){
            return;
        }
        Map<String,Object> paraMap = new HashMap<String, Object>();
        paraMap.put("collectId", collectId);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.umCollectMapper.updateStateByPrimaryKey(paraMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateCollectModel.ex",e);
        }
        // Unlike the single-row checks, this accepts any positive count and rejects only zero,
        // which happens when the id or the expected old state does not match.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateCollectModel.null");
        }
    }
    /**
     * Skips silently when collectCode is blank or dataState is null; tenantCode is not checked and
     * goes to the mapper as given.
     */
    private void updateStateCollectModelByCode(String tenantCode, String collectCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(collectCode) || null==dataState){
            return;
        }
        Map<String,Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("collectCode", collectCode);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.umCollectMapper.updateStateByCode(paraMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateCollectModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateCollectModelByCode.null");
        }
    }

    /**
     * Reuses the given model when one is passed, so an update keeps stored values for properties
     * the copy does not set. It logs and rethrows so callers never receive a half-filled row.
     */
    private UmCollect makeCollect(UmCollectDomain umCollectDomain, UmCollect umCollect) {
        if (null == umCollectDomain) {
            return null;
        }
        if(null == umCollect){
            umCollect = new UmCollect();
        }
        try{
            BeanUtils.copyAllPropertys(umCollect, umCollectDomain);
            return umCollect;
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeCollect",e);
            throw new ApiException(SYS_CODE+".makeCollect.ex",e);
        }
    }
    /**
     * Logs and returns null when the copy fails, instead of throwing.
     */
    private UmCollectReDomain makeUmCollectReDomain(UmCollect umCollectModel){
        if(null == umCollectModel){
            return null;
        }
        UmCollectReDomain umCollectReDomain = new UmCollectReDomain();
        try{
            BeanUtils.copyAllPropertys(umCollectReDomain, umCollectModel);
            return umCollectReDomain;
        }
        catch(Exception e){
           this.logger.error(SYS_CODE+".makeUmCollectReDomain",e);
        }
        return null;
    }

    /**
     * Returns null rather than an empty list when the query fails, and the error is logged.
     */
    private List<UmCollect> queryCollectModelPage(Map<String, Object> parammap) {
        try {
            return this.umCollectMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCollectModel", e);
            return null;
        }
    }

    /**
     * A failed count logs and yields 0, so the page shows no records even if the list query
     * succeeded.
     */
    private int countCollect(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = umCollectMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCollect", e);
        }
        return count;
    }
    /**
     * Gives the same zero on failure.
     */
    private int countCollectTypeBigData(Map<String, Object> parammap){
        int count = 0;
        try{
            count = umCollectMapper.countCollectTypeBigData(parammap);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".countCollectTypeBigData", e);
        }
        return count;
    }

    /**
     * Validation runs first, so a missing tenantCode fails before any copy or default is applied.
     */
    private UmCollect createUmCollect(UmCollectDomain umCollectDomain){
        String checkStr = this.checkCollect(umCollectDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveCollect.checkCollect", checkStr);
        }
        // If the property copy fails, makeCollect throws an ApiException.
        UmCollect umCollect = this.makeCollect(umCollectDomain,null);

        this.setCollectDefault(umCollect);
        return umCollect;
    }

    /** 
     *  保存信息
     * @param umCollectDomain
     * @return
     * @throws ApiException 
     */
    @Override
    public String saveCollect(UmCollectDomain umCollectDomain) throws ApiException {
        // The code returned is the one setCollectDefault generated, or the caller's own if it was
        // set.
        UmCollect umCollect = this.createUmCollect(umCollectDomain);
        this.saveCollectModel(umCollect);
        return umCollect.getCollectCode();
    }

    @Override
    public String saveCollectBatch(List<UmCollectDomain> umCollectDomainList) throws ApiException {
        // Returns null for an empty list, which callers cannot tell apart from a batch whose last
        // code is null.
        if(null ==umCollectDomainList || umCollectDomainList.isEmpty()){
            return null;
        }
        List<UmCollect>  umCollectList = new ArrayList<UmCollect>();
        String code = "";
        for(UmCollectDomain umCollectDomain :umCollectDomainList){
            // Each item is checked and filled in turn; the first invalid item throws before
            // anything is inserted.
            UmCollect umCollect = this.createUmCollect(umCollectDomain);
            code = umCollect.getCollectCode();
            umCollectList.add(umCollect);
        }
        // Only the last item's code is returned; for three domains it is the third one's
        // collectCode.
        this.saveCollectBatchModel(umCollectList);
        return code;
    }

    /** 
     *  修改信息
     * @param collectId 收藏主键
     * @param dataState
     * @param oldDataState
     * @throws ApiException 
     */
    @Override
    public void updateCollectState(Integer collectId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateCollectModel(collectId, dataState, oldDataState);
    }
    /** 
     *  修改信息
     * @param tenantCode 租户
     * @param collectCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException 
     */
    @Override
    public void updateCollectStateByCode(String tenantCode, String collectCode, Integer dataState, Integer oldDataState)  throws ApiException{
        this.updateStateCollectModelByCode(tenantCode, collectCode, dataState, oldDataState);
    }

    /** 
     *  修改信息
     * @param umCollectDomain
     * @throws ApiException 
     */
    @Override
    public void updateCollect(UmCollectDomain umCollectDomain) throws ApiException {
        // The same tenantCode check as for saving; collectId is not checked here, and a null id
        // makes the lookup below return null.
        String checkStr = this.checkCollect(umCollectDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateCollect.checkCollect", checkStr);
        }
        // A missing or failed lookup ends the update with the data-is-empty exception.
        UmCollect oldUmCollect = this.getCollectModelById(umCollectDomain.getCollectId());
        if(null == oldUmCollect){
            throw new ApiException(SYS_CODE+".updateCollect.null", "数据为空");
        }
        // The domain's properties are copied over the stored row, so the mapper receives a full
        // object. If the copy fails, makeCollect throws an ApiException.
        UmCollect umCollect = this.makeCollect(umCollectDomain,oldUmCollect);

        // Refreshing gmtModified after the copy makes the database time win over any value the
        // domain carried.
        this.setCollectUpdataDefault(umCollect);
        this.updateCollectModel(umCollect);
    }

    /** 
     *  根据收藏主键获取收藏信息
     * @param collectId 收藏主键
     * @return
     */
    @Override
    public UmCollect getCollect(Integer collectId) {
        return this.getCollectModelById(collectId);
    }

    /** 
     *  删除信息
     * @param collectId 收藏主键
     * @throws ApiException 
     */
    @Override
    public void deleteCollect(Integer collectId) throws ApiException {
        this.deleteCollectModel(collectId);
    }

    /** 
     *  获取收藏分页信息
     * @param map 查询参数
     * @return
     */
    @Override
    public QueryResult<UmCollect> queryCollectPage(Map<String, Object> map) {
        // The same map drives both the list and the count, so the filter keys must suit both
        // mapper queries.
        List<UmCollect> list = this.queryCollectModelPage(map);
        QueryResult<UmCollect> result = new QueryResult<UmCollect>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query, so page number and size stay unset
        // here.
        pageTools.setRecordCount(countCollect(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /** 
     *  根据收藏Code获取收藏信息
     * @param tenantCode 租户
     * @param collectCode
     * @return
     * @throws ApiException 
     */
    @Override
    public UmCollect getCollectByCode(String tenantCode, String collectCode) throws ApiException{
        // A null tenantCode or collectCode still makes a non-empty map, so the mapper is queried
        // with null values.
        Map<String,Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("collectCode", collectCode);
        return this.getCollectModelByCode(paraMap);
    }

    /** 
     *  根据收藏Code删除收藏信息
     * @param tenantCode 租户
     * @param collectCode
     * @throws ApiException 
     */
    @Override
    public void deleteCollectByCode(String tenantCode, String collectCode) throws ApiException{
        Map<String,Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("collectCode", collectCode);
        this.delCollectModelByCode(paraMap);
    }

    @Override
    public void updateCollectByOpCode(Map<String, Object> map) throws ApiException{
        // Needs tenantCode and skuCode, then renames the caller's keys through makeMap before the
        // update.
        String checkStr = this.checkCollectByMap(map);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateCollectByOpCode.checkCollectByMap", checkStr);
        }
        // The update count is not checked, so an op code with no matching rows completes without
        // error.
        Map<String,Object> parammap = makeMap(map);
        this.updateCollectByOpCodeModel(parammap);
    }

    @Override
    public void updateCollectDataStateByOpCode(Map<String, Object> map) throws ApiException{
        // Only tenantCode is required, and the map is passed unchanged, so its keys reach the
        // mapper as given rather than renamed by makeMap.
        String checkStr = this.checkCollectDataByMap(map);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateCollectByOpCode.updateCollectDataStateByOpCode", checkStr);
        }
        this.updateCollectByOpCodeModel(map);
    }


    //组装参数
	private Map<String,Object> makeMap(Map<String, Object> map){
        // Renames incoming keys to the mapper's: skuCode to collectOpcode, pricesetNprice to
        // collectOpnum, dataPic to collectOppic, goodsName to collectOpcont; tenantCode and
        // dataState keep their names. Keys absent from the input become null values.
        if(MapUtil.isEmpty(map)){
            return null;
        }
        Map<String,Object> parammap = new HashMap<String,Object>();
        parammap.put("collectOpcode",map.get("skuCode"));
        parammap.put("tenantCode",map.get("tenantCode"));
        parammap.put("collectOpnum",map.get("pricesetNprice"));
        parammap.put("collectOppic",map.get("dataPic"));
        parammap.put("collectOpcont",map.get("goodsName"));
        parammap.put("dataState",map.get("dataState"));

        return parammap;
    }

    private String checkCollectByMap(Map<String,Object>map){
        if (MapUtil.isEmpty(map)) {
            return "参数为空";
        }
        String errorMsg = "";

        // A missing tenantCode or skuCode is caught; String.valueOf turns a missing pricesetNprice
        // into the text "null", which passes, so a state-only update (down or delete) goes through.
        if (null == map.get("tenantCode") || StringUtils.isBlank(String.valueOf(map.get("tenantCode")))) {
            errorMsg += "tenantCode is null";
        }
        if (null == map.get("skuCode") || StringUtils.isBlank(String.valueOf(map.get("skuCode")))) {
            errorMsg += "skuCode is null";
        }
        if (StringUtils.isBlank(String.valueOf(map.get("pricesetNprice")))) {
            errorMsg += "collectOpnum is null";
        }
        return errorMsg;
    }

    /**
     * Checks only tenantCode, returning an empty string when it is present and non-blank.
     */
    private String checkCollectDataByMap(Map<String,Object>map){
        if (MapUtil.isEmpty(map)) {
            return "参数为空";
        }
        String errorMsg = "";

        if (null == map.get("tenantCode") || StringUtils.isBlank(String.valueOf(map.get("tenantCode")))) {
            errorMsg += "tenantCode is null";
        }

        return errorMsg;
    }

    //按操作编码更新收藏
    private void updateCollectByOpCodeModel(Map<String, Object> map) throws ApiException{
        // A null map, which makeMap returns for empty input, is skipped; checks run before it, so
        // it only arises if those checks allow it.
        if(null==map){
            return;
        }
        try{
            this.umCollectMapper.updateByOpCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateCollectByOpCodeModel.ex",e);
        }
    }

    
    /**
     * Returns null on failure after logging, so the page method below treats a failed query as
     * zero records.
     */
    private List<UmUserinfoDataModel> queryCollectTypeBigDataModel(Map<String,Object> map) throws ApiException{
        try{
            return this.umCollectMapper.queryCollectTypeBigData(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".queryCollectTypeBigDataModel", e);
            return null;
        }
    }
    @Override
    public  QueryResult<UmUserinfoDataModel> queryCollectTypeBigDataPage(Map<String,Object> map) throws ApiException{
        // The count comes from running the query before changePageTools adds startNum and endNum,
        // so it covers all matches rather than one page, unless the caller already put those keys
        // in the map.
        int count = null==queryCollectTypeBigDataModel(map)?0:queryCollectTypeBigDataModel(map).size();
        PageTools pageTools = new PageTools();
        // Adds paging keys to the caller's own map, so they stay in it after this method returns.
        changePageTools(pageTools, map);
        List<UmUserinfoDataModel> ocConsumeBigDataList = queryCollectTypeBigDataModel(map);
        QueryResult<UmUserinfoDataModel> result = new QueryResult<UmUserinfoDataModel>();
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(ocConsumeBigDataList);
        return result;
    }

    /**
     * Does nothing unless both page and rows are present; non-numeric text makes Integer.valueOf
     * throw NumberFormatException.
     */
    private void changePageTools(PageTools pageTools, Map<String, Object> map) {
        if (null == map.get("rows") || null == map.get("page")) {
            return;
        }
        // startNum holds the page number and endNum the page size, whatever their names suggest.
        int startNum = Integer.valueOf(map.get("page").toString());
        int endNum = Integer.valueOf(map.get("rows").toString());
        // The offset counts rows skipped: page 3 with rows 10 gives startNum 20 and endNum 10, so
        // the query returns rows 21 to 30.
        map.put("startNum", (startNum - 1) * endNum);
        map.put("endNum", endNum);
        pageTools.setPageNo(startNum);
        pageTools.setPageSize(endNum);
    }

    
}
