/*
 * Service logic for resprice-color records: public methods validate incoming domain objects, copy
 * them onto SksRespriceColor models, fill in defaults and timestamps, and persist them through the
 * injected mapper. Records are addressed either by primary key or by the pair of tenant code and
 * request id. Lookups and counts log mapper failures and return null or zero. Writes wrap mapper
 * failures in ApiException, and single-row deletes and updates also throw when the affected row
 * count is not exactly one. The mapper must be set through its setter before any method is called.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksRespriceColorMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColor;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceColorService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksRespriceColorServiceImpl extends BaseServiceImpl  implements SksRespriceColorService {
    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "SKS.SksRespriceColorServiceImpl";

    /**
     * All database access goes through this mapper; it is only assigned by the setter below.
     */
    private SksRespriceColorMapper sksRespriceColorMapper;
    public void setSksRespriceColorMapper(SksRespriceColorMapper sksRespriceColorMapper) {
        this.sksRespriceColorMapper = sksRespriceColorMapper;
    }
    /**
     * Takes the timestamp from the database rather than the JVM clock; on any mapper failure it
     * logs and returns null, so callers may stamp null timestamps.
     */
    private Date getSysDate() {
        try{
            Date date = this.sksRespriceColorMapper.selectSysDate();
            return date;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain is valid, otherwise a non-empty message that callers
     * turn into an ApiException; a null domain gets its own message and only the tenant code is
     * checked.
     */
    private String checkrespricecolor(SksRespriceColorDomain sksRespriceColorDomain){
        if (null == sksRespriceColorDomain) {
            return "参数为空";
        }
        // Messages are appended with a trailing semicolon so further checks can accumulate into
        // one string.
        String str = "";
        if (StringUtils.isBlank(sksRespriceColorDomain.getTenantCode())) {
        	str=str+"TenantCode为空;";
		}
        return str;
    }


    /**
     * Fills a freshly copied model before insert: dataState defaults to 0, gmtCreate is kept if
     * supplied, and gmtModified is always overwritten.
     */
    private void setrespricecolorDefault(SksRespriceColor sksRespriceColor){
        if(null == sksRespriceColor){
            return ;
        }
        if (null == sksRespriceColor.getDataState()) {
        	sksRespriceColor.setDataState(0);
		}
        // One database time read serves both stamps, so a new record gets identical create and
        // modify times.
        Date sysDate = getSysDate();
        if (null == sksRespriceColor.getGmtCreate()) {
        	sksRespriceColor.setGmtCreate(sysDate);
		}
        sksRespriceColor.setGmtModified(sysDate);
        // The id is always replaced by the request id, so any id copied from the domain is
        // discarded; only when the request id is blank is a number generated via getNo for this
        // model name and tenant.
        sksRespriceColor.setId(sksRespriceColor.getRequestid());
        if (StringUtils.isBlank(sksRespriceColor.getId())) {
        	sksRespriceColor.setId(this.getNo(null, "SksRespriceColor", "sksRespriceColor", sksRespriceColor.getTenantCode()));

		}
    }

        
    /**
     * Returns 0 both when the mapper reports 0 and when it fails, so the two cases look the same
     * to a caller.
     */
    private int getrespricecolorMaxCode(){
        int maxCode = 0;
        try{
            maxCode = this.sksRespriceColorMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getrespricecolorMaxCode", e);
        }
        return maxCode;
    }
        
    /**
     * Only the modify stamp is refreshed on update; other fields keep whatever the copy onto the
     * loaded row left.
     */
    private void setrespricecolorUpdataDefault(SksRespriceColor sksRespriceColor){
        if(null == sksRespriceColor){
            return ;
        }
        sksRespriceColor.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; mapper exceptions are rethrown as ApiException so the
     * caller sees the failure.
     */
    private void saverespricecolorModel(SksRespriceColor sksRespriceColor) throws ApiException {
        if (null == sksRespriceColor) {
            return ;
        }
        try{
            this.sksRespriceColorMapper.insert(sksRespriceColor);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saverespricecolorModel.ex", e);
        }
    }
    /**
     * The whole list goes to the mapper in a single insertBatch call, so one failure fails the
     * entire batch; null or empty lists do nothing.
     */
    private void saverespricecolorBatchModel(List<SksRespriceColor> sksRespriceColorList) throws ApiException {
        if (null == sksRespriceColorList || sksRespriceColorList.isEmpty()) {
            return ;
        }
        try{
            this.sksRespriceColorMapper.insertBatch(sksRespriceColorList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saverespricecolorBatchModel.ex", e);
        }
    }



    /**
     * Null is returned for a null id, for no matching row and for a mapper error alike, so callers
     * cannot tell these apart.
     */
    private SksRespriceColor getrespricecolorModelById(String id) {
        if (null == id) {
            return null;
        }
        SksRespriceColor sksRespriceColor = null;
        try{
            sksRespriceColor = this.sksRespriceColorMapper.selectByPrimaryKey(id);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getrespricecolorModelById", e);
            return null;
        }
        return sksRespriceColor;
    }

    /**
     * Expects the tenantCode and requestid keys built by getrespricecolorByCode; a null or empty
     * map returns null without querying.
     */
    private SksRespriceColor getrespricecolorModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        SksRespriceColor sksRespriceColor = null;
        try{
            sksRespriceColor = this.sksRespriceColorMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getrespricecolorModelByCode", e);
            return null;
        }
        return sksRespriceColor;
    }

    /**
     * Unlike the lookup, failures here throw; the delete must affect exactly one row, so zero
     * matches or several both raise the ".num" error.
     */
    private void delrespricecolorModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try{
            rows = this.sksRespriceColorMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delrespricecolorModelByCode.ex", e);
        }
        if (rows!=1) {
            throw new ApiException(SYS_CODE+".delrespricecolorModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleterespricecolorModel(String id) throws ApiException {
        if (null == id) {
            return ;
        }
        int rows = 0;
        try{
            rows = this.sksRespriceColorMapper.deleteByPrimaryKey(id);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleterespricecolorModel.ex", e);
        }
        if (rows!=1) {
            throw new ApiException(SYS_CODE+".deleterespricecolorModel.num");
        }
    }
    /**
     * Throws ".num" unless exactly one row is updated, for example when the row was removed
     * between loading and saving.
     */
    private void updaterespricecolorModel(SksRespriceColor sksRespriceColor) throws ApiException {
        if (null == sksRespriceColor) {
            return ;
        }
        int rows = 0;
        try{
            rows = this.sksRespriceColorMapper.updateByPrimaryKey(sksRespriceColor);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updaterespricecolorModel.ex", e);
        }
        if (rows!=1) {
            throw new ApiException(SYS_CODE+".updaterespricecolorModel.num");
        }
    }
    /**
     * Extra entries from temp are added last, so they override the id and state keys; for example,
     * a temp holding "dataState" replaces the argument. Any positive row count is accepted, only
     * zero throws.
     */
    private void updateStaterespricecolorModel(String id, Integer dataState, Integer oldDataState, Map<String, Object> temp) throws ApiException {
        if (null == id || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != temp && !temp.isEmpty()){
            map.putAll(temp);
        }
        int rows = 0;
        try{
            rows = this.sksRespriceColorMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStaterespricecolorModel.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE+".updateStaterespricecolorModel.null");
        }
    }
    /**
     * Only the request id and target state are guarded here; the public caller also requires a
     * non-blank tenant code.
     */
    private void updateStaterespricecolorModelByCode(String tenantCode, String requestid, Integer dataState,Integer oldDataState, Map<String, Object> temp) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != temp && !temp.isEmpty()){
            map.putAll(temp);
        }
        int rows = 0;
        try{
            rows = this.sksRespriceColorMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStaterespricecolorModelByCode.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE+".updateStaterespricecolorModelByCode.null");
        }
    }
    /**
     * Copies domain properties onto the given target, a new model for creates or the loaded row
     * for updates; a copy failure is logged and yields null.
     */
    private SksRespriceColor makerespricecolor(SksRespriceColorDomain sksRespriceColorDomain, SksRespriceColor sksRespriceColor){
        if (null == sksRespriceColorDomain) {
            return null;
        }
        if (null == sksRespriceColor) {
            sksRespriceColor = new SksRespriceColor();
        }
        try {
            BeanUtils.copyAllPropertys(sksRespriceColor, sksRespriceColorDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makerespricecolor", e);
            return null;
        }
        return sksRespriceColor;
    }

    /**
     * Converts a stored model into the returned domain type by property copy; a copy failure is
     * logged and yields null.
     */
    private SksRespriceColorReDomain makeSksRespriceColorReDomain(SksRespriceColor sksRespriceColor){
        if (null == sksRespriceColor) {
            return null;
        }
        SksRespriceColorReDomain sksRespriceColorReDomain = new SksRespriceColorReDomain();
        try {
            BeanUtils.copyAllPropertys(sksRespriceColorReDomain, sksRespriceColor);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeSksRespriceColorReDomain", e);
            return null;
        }
        return sksRespriceColorReDomain;
    }

    /**
     * The map is passed to the mapper unchanged; on failure null is returned, so a page result can
     * carry a null list.
     */
    private List<SksRespriceColor> queryrespricecolorModelPage(Map<String, Object> map) {
        try{
            return this.sksRespriceColorMapper.query(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryrespricecolorModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map as the page query; a mapper failure reports 0.
     */
    private int countrespricecolor(Map<String, Object> map) {
        int count = 0;
        try{
            count = this.sksRespriceColorMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countrespricecolor", e);
        }
        return count;
    }

    /**
     * Validation runs first, so an invalid domain throws with the accumulated message before any
     * copying or id generation.
     */
    private SksRespriceColor createSksRespriceColor(SksRespriceColorDomain sksRespriceColorDomain) {
        String checkrespricecolor = this.checkrespricecolor(sksRespriceColorDomain);
        if(StringUtils.isNotBlank(checkrespricecolor)){
            throw new ApiException(SYS_CODE+".saverespricecolor.checkrespricecolor", checkrespricecolor);
        }
        SksRespriceColor sksRespriceColor = this.makerespricecolor(sksRespriceColorDomain, null);
        this.setrespricecolorDefault(sksRespriceColor);
        return sksRespriceColor;
    }
    
	@Override
	public String saverespricecolor(SksRespriceColorDomain sksRespriceColorDomain) throws ApiException {
		SksRespriceColor sksRespriceColor = createSksRespriceColor(sksRespriceColorDomain);
        this.saverespricecolorModel(sksRespriceColor);
        // Returns the primary key, which equals the request id unless that was blank and a key
        // was generated.
        return sksRespriceColor.getId();
	}
	/**
	 * Every element is validated and converted before the single batch insert, so one invalid
	 * element aborts with nothing written. The return value is the request id of the last element,
	 * which may be blank when its key was generated; for request ids "a" then "b" it returns "b".
	 */
	@Override
	public String saverespricecolorBatch(List<SksRespriceColorDomain> sksRespriceColorDomainList) throws ApiException {
		if (null == sksRespriceColorDomainList || sksRespriceColorDomainList.isEmpty()) {
            return null;
        }
		List<SksRespriceColor> sksRespriceColorList = new ArrayList<SksRespriceColor>();
		String code="";
    	for (SksRespriceColorDomain sksRespriceColorDomain : sksRespriceColorDomainList) {
    		SksRespriceColor sksRespriceColor = createSksRespriceColor(sksRespriceColorDomain);
    		code = sksRespriceColor.getRequestid();
    		sksRespriceColorList.add(sksRespriceColor);
		}
    	this.saverespricecolorBatchModel(sksRespriceColorList);
		return code;
	}
    /**
     * A null id returns early; a null dataState is skipped one level down, so neither case throws.
     */
    @Override
    public void updaterespricecolorState(String id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return ;
        }
        this.updateStaterespricecolorModel(id, dataState, oldDataState, map);
    }

    /**
     * Both keys must be non-blank, otherwise the call does nothing.
     */
    @Override
    public void updaterespricecolorStateByCode(String tenantCode, String requestid, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStaterespricecolorModelByCode(tenantCode, requestid, dataState, oldDataState, map);
    }

    /**
     * The existing row is loaded by the domain's id and the domain is copied onto it, so a missing
     * row throws ".null" before any update is attempted.
     */
    @Override
    public void updaterespricecolor(SksRespriceColorDomain sksRespriceColorDomain) throws ApiException {
        String checkrespricecolor = this.checkrespricecolor(sksRespriceColorDomain);
        if(StringUtils.isNotBlank(checkrespricecolor)){
            throw new ApiException(SYS_CODE+".updaterespricecolor.checkrespricecolor", checkrespricecolor);
        }
        SksRespriceColor temp = this.getrespricecolorModelById(sksRespriceColorDomain.getId());
        if (null == temp) {
            throw new ApiException(SYS_CODE+".updaterespricecolor.null", "数据为空");
        }
        SksRespriceColor sksRespriceColor = this.makerespricecolor(sksRespriceColorDomain, temp);
        this.setrespricecolorUpdataDefault(sksRespriceColor);
        this.updaterespricecolorModel(sksRespriceColor);
    }

    @Override
    public SksRespriceColor getrespricecolor(String id) {
        if (null == id) {
            return null;
        }
        return this.getrespricecolorModelById(id);
    }

    /**
     * A null id does nothing; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    @Override
    public void deleterespricecolor(String id) throws ApiException {
        if (null == id) {
            return ;
        }
        this.deleterespricecolorModel(id);
    }

    /**
     * List and count are two separate mapper calls on the same map, and only the record count is
     * set on PageTools.
     */
    @Override
    public QueryResult<SksRespriceColor> queryrespricecolorPage(Map<String, Object> map) {
        List<SksRespriceColor> list = this.queryrespricecolorModelPage(map);
        QueryResult<SksRespriceColor> result = new QueryResult<SksRespriceColor>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countrespricecolor(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank keys return null without querying, and lookup failures also return null rather than
     * throwing.
     */
    @Override
    public SksRespriceColor getrespricecolorByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return this.getrespricecolorModelByCode(map);
    }

    /**
     * Blank keys do nothing; otherwise exactly one row matching tenant and request id must be
     * deleted.
     */
    @Override
    public void deleterespricecolorByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        this.delrespricecolorModelByCode(map);
    }

 
}
