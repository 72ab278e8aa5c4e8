/*
 * Stores, reads, updates and deletes footprint records through an injected mapper, which must be
 * set through its setter before any method is called. Public methods check the input, copy domain
 * objects onto UmFootprint models, fill in defaults taken from the database clock, and pass the
 * work to private helpers that each wrap one mapper call. Write helpers wrap mapper exceptions in
 * ApiException and check how many rows were affected. Read helpers log failures and return null or
 * zero, so a caller cannot tell a failure from a missing row.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmFootprintMapper;
import com.talvibex.laser.service.user.domain.UmFootprintDomain;
import com.talvibex.laser.service.user.domain.UmFootprintReDomain;
import com.talvibex.laser.service.user.model.UmFootprint;
import com.talvibex.laser.service.user.service.UmFootprintService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmFootprintServiceImpl extends BaseServiceImpl implements UmFootprintService {
	/**
	 * Prefix for every log entry and ApiException code raised here. For example, an insert failure
	 * is reported as SYS_CODE + ".saveFootprintModel.ex".
	 */
	private static final String SYS_CODE = "um.USER.UmFootprintServiceImpl";
    
    /**
     * Set only through the setter below, and every helper calls it.
     */
    private UmFootprintMapper umFootprintMapper;
    public void setUmFootprintMapper(UmFootprintMapper umFootprintMapper) {
        this.umFootprintMapper = umFootprintMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM clock. On any mapper error this logs
     * and returns null, so gmtCreate or gmtModified can end up null on the model.
     */
    private Date getSysDate(){
        try{
            return this.umFootprintMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the input is valid, otherwise the problems joined with
	 * semicolons. Only tenantCode is checked, and callers reject any non-blank result.
	 */
	private String checkFootprint(UmFootprintDomain umFootprintDomain){
        if(null == umFootprintDomain){
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(umFootprintDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
		return info;
	}	
	
	/**
	 * Only missing values are filled: dataState becomes 0, gmtCreate is set, and footprintCode
	 * gets a UUID from createUUIDString when blank. A caller-supplied code is therefore kept and
	 * later returned by saveFootprint.
	 */
	private void setFootprintDefault(UmFootprint umFootprint){
        if(null == umFootprint){
            return;
        }
		if (null == umFootprint.getDataState()) {
			umFootprint.setDataState(0);
		}
	    if (null == umFootprint.getGmtCreate()) {
            // Each getSysDate call is a separate query, so gmtCreate and gmtModified may differ
            // slightly.
            umFootprint.setGmtCreate(getSysDate());
        }
        // gmtModified is overwritten unconditionally, unlike the fields around it.
        umFootprint.setGmtModified(getSysDate());
        if(StringUtils.isBlank(umFootprint.getFootprintCode())){
            umFootprint.setFootprintCode(createUUIDString());
        }
	}

    /**
     * Returns 0 both when the mapper reports 0 and when it throws, because the error is only
     * logged.
     */
    private int getFootprintMaxCode() {
         int code = 0;
        try {
           code = this.umFootprintMapper.getMaxCode();
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFootprintMaxCode", e);
        }
        return code;
    }
    private void setFootprintUpdataDefault(UmFootprint umFootprint){
        if(null == umFootprint){
            return;
        }
        // Only gmtModified is refreshed here; gmtCreate keeps its stored value.
        Date date = getSysDate();
        umFootprint.setGmtModified(date);
    }
    
    
	/**
	 * A null model is skipped without touching the mapper.
	 */
	private void saveFootprintModel(UmFootprint umFootprint)  throws ApiException {
        if (null == umFootprint) {
            return;
        }
        try{
            this.umFootprintMapper.insert(umFootprint);
        }
        catch(Exception e){
             throw new ApiException(SYS_CODE+".saveFootprintModel.ex", e);
        }
    }
    
    /**
     * A null or empty list returns before the mapper is called. Otherwise every row is inserted in
     * a single insertBatch call.
     */
    private void saveFootprintBatchModel(List<UmFootprint> umFootprintList)  throws ApiException {
        if (null == umFootprintList || umFootprintList.isEmpty()) {
            return;
        }
        try{
            this.umFootprintMapper.insertBatch(umFootprintList);
        }
        catch(Exception e){
             throw new ApiException(SYS_CODE+".saveFootprintBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. Mapper errors are logged and also yield null, which
     * looks the same as not found.
     */
    private UmFootprint getFootprintModelById(Integer footprintId) {
        if(null == footprintId){
            return null;
        }
        try {
            return this.umFootprintMapper.selectByPrimaryKey(footprintId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getFootprintModelById", e);
            return null;
        }
    }

    private UmFootprint getFootprintModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return umFootprintMapper.getByCode(map);
        }
        catch (Exception e) {
            logger.error(SYS_CODE + ".getFootprintModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required. If no row matches the tenant and footprint codes, or
     * more than one does, ".num" is raised. ApiException is unchecked here, since it is thrown
     * without being declared.
     */
    private void delFootprintModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int delNum = 0;
        try {
            delNum = this.umFootprintMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFootprintModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delFootprintModelByCode.num");
        }
    }

    /**
     * Unlike the single-code delete, any positive count is accepted. Only zero deleted rows raises
     * ".num".
     */
    private void deleteFootprintByUserinfoCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int delnum = 0;
        try {
            delnum = this.umFootprintMapper.delByUserinfoCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFootprintByUserinfoCode.ex", e);
        }
        if (delnum == 0) {
            throw new ApiException(SYS_CODE + ".deleteFootprintByUserinfoCode.num");
        }
    }

	/**
	 * A null id is a silent no-op. Otherwise exactly one row must be deleted.
	 */
	private void deleteFootprintModel(Integer footprintId)  throws ApiException {
        if(null == footprintId){
            return;
        }
        int delNum = 0;
        try{
            delNum = this.umFootprintMapper.deleteByPrimaryKey(footprintId);
        }
        catch(Exception e){
             throw new ApiException(SYS_CODE+".deleteFootprintModel.ex", e);
        }
        if(1 != delNum){
             throw new ApiException(SYS_CODE+".deleteFootprintModel.num");
        }
    }
    /**
     * The update is selective by primary key and must affect exactly one row, or ".num" is raised.
     */
    private void updateFootprintModel(UmFootprint umFootprint)  throws ApiException {
        if(null == umFootprint){
            return;
        }
        int num = 0;
        try{
            num = this.umFootprintMapper.updateByPrimaryKeySelective(umFootprint);
        }
        catch(Exception e){
             throw new ApiException(SYS_CODE+".updateFootprintModel.ex", e);
        }
        if(1 != num){
             throw new ApiException(SYS_CODE+".updateFootprintModel.num");
        }
    }
    
   /**
    * oldDataState goes into the map even when null. Zero updated rows raises ".null", while more
    * than one updated row is accepted.
    */
   private void updateStateFootprintModel(Integer footprintId,Integer dataState,Integer oldDataState)  throws ApiException {
        if(null == footprintId || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("footprintId", footprintId);
            paramMap.put("dataState", dataState);
            paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.umFootprintMapper.updateStateByPrimaryKey(paramMap);
        }
        catch(Exception e){
             throw new ApiException(SYS_CODE+".updateStateFootprintModel.ex", e);
        }
        if(num <= 0){
             throw new ApiException(SYS_CODE+".updateStateFootprintModel.null");
        }
    } 

    /**
     * A blank footprintCode or a null dataState returns silently. tenantCode is not checked and
     * may go to the mapper as null.
     */
    private void updateStateFootprintModelByCode(String tenantCode, String footprintCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(footprintCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("footprintCode", footprintCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.umFootprintMapper.updateStateByCode(paramMap);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFootprintModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFootprintModelByCode.null");
        }
    }

    /**
     * With no existing model a new one is built (the create path). With an existing row, that same
     * instance is overwritten with the domain's properties and returned (the update path). A copy
     * failure is logged and gives null.
     */
    private UmFootprint makeFootprint(UmFootprintDomain umFootprintDomain,UmFootprint oldUmFootprint){
        if(null == umFootprintDomain){
            return null;
        }
		if(null == oldUmFootprint){
             oldUmFootprint = new UmFootprint();
        }
        try{
	        BeanUtils.copyAllPropertys(oldUmFootprint, umFootprintDomain);
            return oldUmFootprint;
        } 
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeFootprint", e);
            return null;
        }
    }
    
	/**
	 * Returns null for a null model or when the property copy fails.
	 */
	private UmFootprintReDomain makeUmFootprintReDomain(UmFootprint umFootprint){
		if(null == umFootprint){
             return null;
        }
        UmFootprintReDomain umFootprintReDomain = new UmFootprintReDomain();
		try{
			BeanUtils.copyAllPropertys(umFootprintReDomain, umFootprint);
        } 
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeUmFootprintReDomain", e);
            return null;
        }
        return umFootprintReDomain;
    }

	/**
	 * The caller's map, including any paging keys, goes to the mapper unchanged. The result is
	 * null on failure.
	 */
	private List<UmFootprint> queryFootprintModelPage(Map<String, Object> parammap){
        try {
            return this.umFootprintMapper.query(parammap);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".queryFootprintModel", e);
            return null;
        }
    }
    
	/**
	 * Returns 0 when the mapper throws.
	 */
	private int countFootprint(Map<String, Object> map){
    	int count =0;
    	try{
    		count = this.umFootprintMapper.count(map);
        } 
        catch(Exception e){
            this.logger.error(SYS_CODE+".countFootprint", e);
        }
        return count;
    }  
    
    /**
     * Shared by the single and batch save, so both paths validate and fill defaults the same way.
     * The returned model has a footprintCode but no id yet.
     */
    private UmFootprint createUmFootprint(UmFootprintDomain umFootprintDomain){
    	String checkMsg = checkFootprint(umFootprintDomain);
        if(StringUtils.isNotBlank(checkMsg)){
        	// The joined check message is passed along as the ApiException's second argument.
        	throw new ApiException(SYS_CODE+".saveFootprint.checkFootprint", checkMsg);
		}
    	UmFootprint umFootprint = makeFootprint(umFootprintDomain, null);
		setFootprintDefault(umFootprint);
		return umFootprint;
	
    }
    
    /**
     * Returns the footprintCode of the inserted row, either the caller's own code or the generated
     * UUID.
     */
    @Override
    public String saveFootprint(UmFootprintDomain umFootprintDomain) throws ApiException {
        UmFootprint umFootprint = createUmFootprint(umFootprintDomain);
        saveFootprintModel(umFootprint);
        return umFootprint.getFootprintCode();
    }
    
    /**
     * Every domain is checked and built before anything is inserted, so one invalid element throws
     * before any row is written. The return value is the code of the last element: with three
     * domains, it is the third one's code. A null or empty list returns null.
     */
    @Override
    public String saveFootprintBatch(List<UmFootprintDomain> umFootprintDomainList) throws ApiException {
        if (null == umFootprintDomainList || umFootprintDomainList.isEmpty()){
            return null;
        }
        List<UmFootprint> umFootprintList = new ArrayList<UmFootprint>();
        String code="";
        for(UmFootprintDomain domain : umFootprintDomainList){
            UmFootprint umFootprint = createUmFootprint(domain);
            code=umFootprint.getFootprintCode();
            umFootprintList.add(umFootprint);
        }
        saveFootprintBatchModel(umFootprintList);

        return code;
    }
    
    /**
     * Null footprintId or null dataState makes this a no-op, because of the guard in the helper.
     */
    @Override
    public void updateFootprintState(Integer footprintId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFootprintModel(footprintId, dataState, oldDataState);    
    }

   @Override
    public void updateFootprintStateByCode(String tenantCode, String footprintCode, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateFootprintModelByCode(tenantCode, footprintCode, dataState, oldDataState);
    }
    
    /**
     * Loads the stored row by footprintId and copies the domain onto it. After gmtModified is
     * refreshed, it writes the merged row back by primary key.
     */
    @Override
    public void updateFootprint(UmFootprintDomain umFootprintDomain) throws ApiException {
        String checkMsg = checkFootprint(umFootprintDomain);
           if(StringUtils.isNotBlank(checkMsg)){
               throw new ApiException(SYS_CODE+".updateFootprint.checkFootprint", checkMsg);
           }
        // A null footprintId makes the helper return null, which ends in the "数据为空" exception
        // below.
        UmFootprint oldUmFootprint = getFootprintModelById(umFootprintDomain.getFootprintId());
        if(null == oldUmFootprint){
           throw new ApiException(SYS_CODE+".updateFootprint.null", "数据为空");
        }
        UmFootprint umFootprint = makeFootprint(umFootprintDomain, oldUmFootprint);
        // Sets gmtModified on the merged row to the current database time before the selective
        // update.
        setFootprintUpdataDefault(umFootprint);
        updateFootprintModel(umFootprint);
    }
    
    /**
     * Returns null both for an unknown id and for a mapper error.
     */
    @Override
    public UmFootprint getFootprint(Integer footprintId) {
        return getFootprintModelById(footprintId);
    }

    @Override
    public void deleteFootprint(Integer footprintId) throws ApiException {
         deleteFootprintModel(footprintId);
    }
    
    /**
     * The list and the total come from two separate mapper calls with the same map. If the query
     * fails the list is null, but the count is still taken. PageTools here carries only the record
     * count.
     */
    @Override
    public QueryResult<UmFootprint> queryFootprintPage(Map<String, Object> map){
        List<UmFootprint> umFootprintList = queryFootprintModelPage(map);
        QueryResult<UmFootprint> queryResult=new QueryResult<UmFootprint>();
    	queryResult.setList(umFootprintList);
	    PageTools pageTools = new PageTools();
	    pageTools.setRecordCount(countFootprint(map));
		queryResult.setPageTools(pageTools);
        return queryResult;
    }

    /**
     * Both keys are always put, even with null values, so the map is never empty and the helper's
     * empty-map guard does not skip the lookup.
     */
    @Override
    public UmFootprint getFootprintByCode(String tenantCode, String footprintCode) throws ApiException {
        Map<String, Object> map = new HashMap<String,Object>();
            map.put("tenantCode", tenantCode);
            map.put("footprintCode", footprintCode);
         return getFootprintModelByCode(map);
    }

    /**
     * The helper requires that exactly one row be removed.
     */
    @Override
    public void deleteFootprintByCode(String tenantCode, String footprintCode) throws ApiException {
       Map<String, Object> map = new HashMap<String,Object>();
            map.put("tenantCode", tenantCode);
            map.put("footprintCode", footprintCode);
         delFootprintModelByCode(map);
    }

    /**
     * Removes every footprint of one user in a tenant. It fails only when nothing matched.
     */
    @Override
    public void deleteFootprintByUserinfoCode(String tenantCode, String userinfoCode) throws ApiException {
     Map<String, Object> map = new HashMap<String,Object>();
            map.put("tenantCode", tenantCode);
            map.put("userinfoCode", userinfoCode);
         deleteFootprintByUserinfoCode(map);
    }

    /**
     * The map is validated first, then makeMap renames the goods and sku
     * keys into the columns the mapper update expects.
     */
    @Override
    public void updateFootprintByOpCode(Map<String, Object> map) throws ApiException {
            String checkMsg = checkFootprintByMap(map);
               if(StringUtils.isNotBlank(checkMsg)){
                   throw new ApiException(SYS_CODE+".updateFootprintByOpCode.checkFootprintByMap", checkMsg);
               }
         Map<String, Object> paramMap = makeMap(map);
         updateFootprintByOpCodeModel(paramMap);
    }
    
    // Maps the incoming goods/sku keys onto the footprint columns used by updateByOpCode
    private Map<String, Object> makeMap(Map<String, Object> map){
        // Never null when called from updateFootprintByOpCode, since checkFootprintByMap rejects
        // empty maps first. A null here would make the update helper skip.
        if(MapUtil.isEmpty(map)){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        // Keys absent from the input map become null values in paramMap.
        paramMap.put("footprintOpcode", map.get("skuCode"));
        paramMap.put("tenantCode", map.get("tenantCode"));
        paramMap.put("dataState", map.get("dataState"));
        paramMap.put("footprintOpnum", map.get("pricesetNprice"));
        paramMap.put("footprintOppic", map.get("dataPic"));
        paramMap.put("footprintOpcont", map.get("goodsName"));
        return paramMap;
    }

    /**
     * Messages are appended without separators. A map missing both tenantCode and skuCode gives
     * "tenantCode is nullskuCode is null".
     */
    private String checkFootprintByMap(Map<String, Object> map){
       if(MapUtil.isEmpty(map)){
            return "参数为空";
       }
       String msg = "";
       // The explicit null test is needed because String.valueOf(null) returns the text "null",
       // which is not blank.
       if(null == map.get("tenantCode") || StringUtils.isBlank(String.valueOf(map.get("tenantCode")))){
            msg += "tenantCode is null";
       }
       if(null == map.get("skuCode") || StringUtils.isBlank(String.valueOf(map.get("skuCode")))){
            msg += "skuCode is null";
       }
       if(StringUtils.isBlank(String.valueOf(map.get("footprintOpnum")))){
            msg += "footprintOpnum is null";
       }
       return msg;
    }

    /**
     * The affected row count is not checked here, so an update that matches no rows passes
     * silently. Only exceptions are wrapped.
     */
    private void updateFootprintByOpCodeModel(Map<String, Object> map)  throws ApiException {
        if(null == map){
            return;
        }
        try{
            this.umFootprintMapper.updateByOpCode(map);
        }
        catch(Exception e){
             throw new ApiException(SYS_CODE+".updateFootprintByOpCodeModel.ex", e);
        }
    }


}
