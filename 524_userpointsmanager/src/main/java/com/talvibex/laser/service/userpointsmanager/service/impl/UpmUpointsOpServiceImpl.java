/*
 * Stores and manages points-operation records for members. Each operation is validated, copied
 * from a domain object into a model row with defaults and a code, and then inserted through the
 * mapper, either singly or in a batch. The state-update methods change a row's data state and,
 * only when it moves from 0 to 1, read the row back, convert it into a save domain and hand it to
 * the injected points service for posting. Private helpers wrap every mapper call: reads log
 * errors and return null or 0, while writes throw ApiException. The mapper and the points service
 * must both be set through their setters before any public method is called.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsOpMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsOpDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsOpReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSaveDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsOp;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsOpService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpmUpointsOpServiceImpl extends BaseServiceImpl implements UpmUpointsOpService {
    /**
     * Prefix for every ApiException key and log tag raised here, so failures can be traced to this
     * service and method.
     */
    private static final String SYS_CODE = "upm.UpmUpointsOpServiceImpl";

    /**
     * Used only for posting a finished operation to the points ledger, from the two state-update
     * paths.
     */
    private UpmUpointsService upmUpointsService;
    public UpmUpointsService getUpmUpointsService() {
		return upmUpointsService;
	}
	public void setUpmUpointsService(UpmUpointsService upmUpointsService) {
		this.upmUpointsService = upmUpointsService;
	}
	public void setUpmUpointsOpMapper(UpmUpointsOpMapper upmUpointsOpMapper) {
        this.upmUpointsOpMapper = upmUpointsOpMapper;
    }
    /**
     * Every read and write in this class goes through this mapper.
     */
    private UpmUpointsOpMapper upmUpointsOpMapper;

    /**
     * Takes the time from the database rather than the local clock. On failure it logs and returns
     * null, so timestamps set from it can end up null.
     */
    private Date getSysDate(){
        try{
            return this.upmUpointsOpMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("upm.UpmUpointsOpServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Collects every missing required field into one semicolon-separated string, so a caller sees
     * all problems at once. An empty result means the domain is valid. For example, a blank member
     * code plus a null op number gives "MemberCode为空;UpointsOpNum为空;". A null domain gets its own
     * message instead.
     */
    private String checkUpointsOp( UpmUpointsOpDomain upmUpointsOpDomain) {
        if (null == upmUpointsOpDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(upmUpointsOpDomain.getMemberCode())){
            errorMsg = errorMsg + "MemberCode为空;";
        }
        if(StringUtils.isBlank(upmUpointsOpDomain.getMemberName())){
            errorMsg = errorMsg + "MemberName为空;";
        }
        if(StringUtils.isBlank(upmUpointsOpDomain.getUpointsType())){
            errorMsg = errorMsg + "UpointsType为空;";
        }
        if(null == upmUpointsOpDomain.getUpointsOpNum()){
            errorMsg = errorMsg + "UpointsOpNum为空;";
        }
        if(StringUtils.isBlank(upmUpointsOpDomain.getTenantCode())){
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Insert defaults: state 0, creation time and code are filled only when absent, and the
     * modified time is always refreshed. Skips silently on a null model.
     */
    private void setUpointsOpDefault(UpmUpointsOp upmUpointsOp) {
        if (null == upmUpointsOp) {
            return;
        }
        if (null == upmUpointsOp.getDataState()) {
            upmUpointsOp.setDataState(0);
        }
        if (null == upmUpointsOp.getGmtCreate()) {
            upmUpointsOp.setGmtCreate(this.getSysDate());
        }
        upmUpointsOp.setGmtModified(this.getSysDate());
        // A code supplied by the caller is kept. Only a blank code is replaced with a UUID from
        // the base class.
        if(StringUtils.isBlank(upmUpointsOp.getUpointsOpCode()))
            upmUpointsOp.setUpointsOpCode(this.createUUIDString());
    }

    /**
     * Returns the mapper's max code. If the mapper throws, it logs the error and returns 0.
     */
    private int getUpointsOpMaxCode(){
        int maxCode = 0;
        try{
            maxCode = this.upmUpointsOpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("upm.UpmUpointsOpServiceImpl.getUpointsOpMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modified time is touched, so the creation time and state keep their
     * loaded values.
     */
    private void setUpointsOpUpdataDefault(UpmUpointsOp upmUpointsOp){
        if (null == upmUpointsOp) {
            return;
        }
        upmUpointsOp.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts a single row. A null model is a silent no-op, and any mapper exception is wrapped in
     * ApiException with the .ex key.
     */
    private void saveUpointsOpModel(UpmUpointsOp upmUpointsOp) throws ApiException {
        if (null == upmUpointsOp) {
            return;
        }
        try{
            this.upmUpointsOpMapper.insert(upmUpointsOp);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveUpointsOpModel.ex", e);
        }
    }

    /**
     * Writes the whole list in one mapper call. A null or empty list writes nothing.
     */
    private void saveUpointsOpBatchModel(List<UpmUpointsOp> upmUpointsOpList) throws ApiException {
        if (null == upmUpointsOpList || upmUpointsOpList.isEmpty()) {
            return;
        }
        try{
            this.upmUpointsOpMapper.insertBatch(upmUpointsOpList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveUpointsOpBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper error all return null, so callers cannot tell these
     * cases apart.
     */
    private UpmUpointsOp getUpointsOpModelById(Integer upointsOpId) {
        if (null == upointsOpId) {
            return null;
        }
        try{
            return this.upmUpointsOpMapper.selectByPrimaryKey(upointsOpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUpointsOpModelById", e);
        }
        return null;
    }
    /**
     * Expects tenantCode and upointsOpCode keys. A null or empty map returns null without
     * querying.
     */
    private UpmUpointsOp getUpointsOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return this.upmUpointsOpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUpointsOpModelByCode", e);
        }
        return null;
    }

    /**
     * Delete by code must remove exactly one row. No match, or more than one match, throws the
     * .num error.
     */
    private void delUpointsOpModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try{
            num = this.upmUpointsOpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUpointsOpModelByCode.ex", e);
        }
        if(1!=num )
            throw new ApiException(SYS_CODE + ".delUpointsOpModelByCode.num");
    }
    /**
     * Same exactly-one-row rule as the delete by code, keyed by the primary key. A null id does
     * nothing.
     */
    private void deleteUpointsOpModel(Integer upointsOpId) throws ApiException {
        if (null == upointsOpId) {
            return;
        }
        int num = 0;
        try{
            num = this.upmUpointsOpMapper.deleteByPrimaryKey(upointsOpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUpointsOpModel.ex", e);
        }
        if(1!=num )
            throw new ApiException(SYS_CODE + ".deleteUpointsOpModel.num");
    }

    /**
     * A selective update by primary key that must affect exactly one row, otherwise it throws the
     * .num error.
     */
    private void updateUpointsOpModel(UpmUpointsOp upmUpointsOp) throws ApiException {
        if (null == upmUpointsOp) {
            return;
        }
        int num = 0;
        try{
            num = this.upmUpointsOpMapper.updateByPrimaryKeySelective(upmUpointsOp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUpointsOpModel.ex", e);
        }
        if(1!=num )
            throw new ApiException(SYS_CODE + ".updateUpointsOpModel.num");
    }

    /**
     * The old state is passed to the mapper together with the new state. A count of zero throws
     * the .null error. Unlike delete and update, any positive count is accepted. A null id or a
     * null new state returns without touching the database.
     */
    private void updateStateUpointsOpModel(Integer upointsOpId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == upointsOpId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("upointsOpId", upointsOpId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.upmUpointsOpMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsOpModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateUpointsOpModel.null");
        }
    }

    /**
     * Variant of the state update keyed by tenant and code. Only a blank code or a null new state
     * skips the update; tenantCode is passed through unchecked.
     */
    private void updateStateUpointsOpModelByCode(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(upointsOpCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("upointsOpCode", upointsOpCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.upmUpointsOpMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsOpModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateUpointsOpModelByCode.null");
        }
    }
	
    /**
     * Copies the domain onto the given model, or onto a new one if none is given. On update the
     * loaded row is passed in, so the copy is applied on top of the stored values. A failed copy
     * is logged and yields null.
     */
    private UpmUpointsOp makeUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain, UpmUpointsOp upmUpointsOp) {
        if (null == upmUpointsOpDomain) {
            return null;
        }
        if(null == upmUpointsOp){
            upmUpointsOp = new UpmUpointsOp();
        }
        try{
            BeanUtils.copyAllPropertys(upmUpointsOp, upmUpointsOpDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makeUpointsOp", e);
            return null;
        }
        return upmUpointsOp;
    }

    /**
     * Converts a model into a return domain. Yields null for a null model or a failed copy.
     */
    private UpmUpointsOpReDomain makeUpmUpointsOpReDomain(UpmUpointsOp upmUpointsOp) {
        if (null == upmUpointsOp) {
            return null;
        }
        UpmUpointsOpReDomain reDomain = new UpmUpointsOpReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, upmUpointsOp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUpmUpointsOpReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map carries whatever filter and paging keys the mapper query reads. A mapper failure
     * returns null rather than an empty list.
     */
    private List<UpmUpointsOp> queryUpointsOpModelPage(Map<String, Object> parammap) {
        try {
            return upmUpointsOpMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUpointsOpModel", e);
            return null;
        }
    }
    /**
     * Runs the count with the same map as the page query. Errors log and yield 0.
     */
    private int countUpointsOp(Map<String, Object> parammap){
        int countUpointsOp = 0;
        try{
            countUpointsOp = upmUpointsOpMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUpointsOp", e);
        }
        return countUpointsOp;
    }

    /**
     * Shared by the single and batch save paths. It validates, builds the row, applies insert
     * defaults, then forces upointsOpType to "0" whatever the domain supplied. A validation
     * failure throws with the collected message as detail.
     */
    private UpmUpointsOp createUpmUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain){
        String errMsg = this.checkUpointsOp(upmUpointsOpDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUpointsOp.checkUpointsOp", errMsg);
        }
        UpmUpointsOp upmUpointsOp = this.makeUpointsOp(upmUpointsOpDomain, null);
        this.setUpointsOpDefault(upmUpointsOp);
        upmUpointsOp.setUpointsOpType("0");
        return upmUpointsOp;
    }
    /**
     * Returns the row's code: the caller's own code, or the generated UUID.
     */
    @Override
    public String saveUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) throws ApiException {
        UpmUpointsOp upmUpointsOp = this.createUpmUpointsOp(upmUpointsOpDomain);
        this.saveUpointsOpModel(upmUpointsOp);
        return upmUpointsOp.getUpointsOpCode();
    }
    @Override
    public String saveUpointsOpBatch(List<UpmUpointsOpDomain> upmUpointsOpDomainList) throws ApiException {
        if (null == upmUpointsOpDomainList || upmUpointsOpDomainList.isEmpty()) {
            return null;
        }
        // Every entry is validated and built before anything is inserted, so one invalid entry
        // throws before any row is written. Only the last entry's code is returned; with three
        // entries the result is the third entry's code. A null or empty list returns null.
        List<UpmUpointsOp>  upmUpointsOpList = new ArrayList<UpmUpointsOp> ();
        String upointsOpCode = "";
        for(UpmUpointsOpDomain upmUpointsOpDomain : upmUpointsOpDomainList){
            UpmUpointsOp upmUpointsOp = this.createUpmUpointsOp(upmUpointsOpDomain);
            upointsOpCode = upmUpointsOp.getUpointsOpCode();
            upmUpointsOpList.add(upmUpointsOp);
        }
        this.saveUpointsOpBatchModel(upmUpointsOpList);
        return upointsOpCode;
    }

    /**
     * The state is written first, so the row reloaded for posting already carries state 1.
     */
    @Override
    public void updateUpointsOpState(Integer upointsOpId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateUpointsOpModel(upointsOpId, dataState, oldDataState);
        // Only a transition from state 0 to state 1 posts the operation into the points ledger.
        // Other transitions only change the row's state. A null oldDataState is treated as not
        // being state 0.
        if(null == oldDataState || 0!=oldDataState || 1!=dataState){
            return;
        }
        // 状态由0变为1时记录积分
        UpmUpointsOp upmUpointsOp=this.getUpointsOpModelById(upointsOpId);
        // A row that was just updated but cannot be reloaded stops the posting with an
        // ApiException.
        if(null==upmUpointsOp){
            throw new ApiException(SYS_CODE + ".updateUpointsOpState.upmUpointsOp");
        }
        UpmUpointsSaveDomain upmUpointsSaveDomain=this.makeUpmUpointsSaveDomain(upmUpointsOp);
        this.upmUpointsService.saveUpointsByList(upmUpointsSaveDomain);
    }
    /**
     * Builds the ledger request. Matching properties are copied first; a copy failure is only
     * logged, because the fields posting needs are set explicitly afterwards. The op code is used
     * as both the clear code and the list opcode, which ties the ledger entry back to this
     * operation.
     */
    private UpmUpointsSaveDomain makeUpmUpointsSaveDomain(UpmUpointsOp upmUpointsOp){
        if (null == upmUpointsOp) {
            return null;
        }
        UpmUpointsSaveDomain upmUpointsSaveDomain=new UpmUpointsSaveDomain();
        try {
            BeanUtils.copyAllPropertys(upmUpointsSaveDomain, upmUpointsOp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUpointsOp", e);
        }
        upmUpointsSaveDomain.setMemberCode(upmUpointsOp.getMemberCode());
        upmUpointsSaveDomain.setMemberName(upmUpointsOp.getMemberName());
        upmUpointsSaveDomain.setPointsRuleApi("upm.upointsOp.updateUpointsOpState");
        upmUpointsSaveDomain.setTenantCode(upmUpointsOp.getTenantCode());
        upmUpointsSaveDomain.setUpointsClearCode(upmUpointsOp.getUpointsOpCode());
        upmUpointsSaveDomain.setUpointsListDirection("7"); //正向
        upmUpointsSaveDomain.setPointsRuleName("减少积分");
        // The rule name depends on the sign of the amount. A positive amount such as 30 keeps
        // direction "7" with amount 30 and the increase name, while zero keeps direction "7" and
        // the default name.
        if (upmUpointsOp.getUpointsOpNum().compareTo(BigDecimal.ZERO) > 0) {
            upmUpointsSaveDomain.setPointsRuleName("增加积分");
        }
        upmUpointsSaveDomain.setUpointsListNum(upmUpointsOp.getUpointsOpNum());
        upmUpointsSaveDomain.setUpointsListOpcode(upmUpointsOp.getUpointsOpCode());
        upmUpointsSaveDomain.setUpointsListOpmark(upmUpointsOp.getUpointsOpRemark());
        upmUpointsSaveDomain.setUpointsType(upmUpointsOp.getUpointsType());
        // A negative amount switches to direction "12" with the offset rule name, and the amount
        // is sent as its absolute value: -50 is posted as 50.
        if(upmUpointsOp.getUpointsOpNum().compareTo(BigDecimal.ZERO) < 0){
            upmUpointsSaveDomain.setUpointsListDirection("12");//负向
            upmUpointsSaveDomain.setPointsRuleName("积分对冲");
            upmUpointsSaveDomain.setUpointsListNum(upmUpointsOp.getUpointsOpNum().abs());
        }
        return upmUpointsSaveDomain;
    }

    /**
     * Delegates with a null negative flag, so both by-code entry points share one path.
     */
    @Override
    public void updateUpointsOpStateByCode(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateUpointsOpStateByCodeNegative(tenantCode, upointsOpCode, dataState, oldDataState,null);
    }
    /**
     * Updates by tenant and code, then posts to the ledger only for a transition from 0 to 1. The
     * posting reloads the row by the same tenant and code.
     */
    @Override
    public void updateUpointsOpStateByCodeNegative(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState,String negative) throws ApiException {
        this.updateStateUpointsOpModelByCode(tenantCode, upointsOpCode, dataState, oldDataState);
        if(0!=oldDataState || 1!=dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("upointsOpCode", upointsOpCode);
        UpmUpointsOp upmUpointsOp = this.getUpointsOpModelByCode(paramMap);
        if(null == upmUpointsOp){
            throw new ApiException(SYS_CODE + ".getUpointsOpModelByCode.upmUpointsOp");
        }
        UpmUpointsSaveDomain upmUpointsSaveDomain=this.makeUpmUpointsSaveDomain(upmUpointsOp);
        // The negative flag is not used here; it is only passed through to the points service,
        // after the save domain has been built.
        upmUpointsSaveDomain.setNegative(negative);
        upmUpointsService.saveUpointsByList(upmUpointsSaveDomain);
    }

    /**
     * Update requires the same fields as creation plus an existing id. A null id makes the lookup
     * return null, which then throws the .null error. The domain is copied onto the loaded row,
     * the modified time is refreshed, and exactly one row must be updated.
     */
    @Override
    public void updateUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain) throws ApiException {
    	String errMsg = this.checkUpointsOp(upmUpointsOpDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateUpointsOp.checkUpointsOp",errMsg);
    	}
        UpmUpointsOp oldUpmUpointsOp=this.getUpointsOpModelById(upmUpointsOpDomain.getUpointsOpId());
        if(null==oldUpmUpointsOp){
            throw new ApiException(SYS_CODE + ".updateUpointsOp.null","数据为空");
        }
    	UpmUpointsOp upmUpointsOp = this.makeUpointsOp(upmUpointsOpDomain, oldUpmUpointsOp);
        if(null==upmUpointsOp){
            throw new ApiException(SYS_CODE + ".updateUpointsOp.makeUpointsOp");
        }
        this.setUpointsOpUpdataDefault(upmUpointsOp);
        this.updateUpointsOpModel(upmUpointsOp);
    }

    /**
     * Returns null when the id is null, the row is missing, or the read fails.
     */
    @Override
    public UpmUpointsOp getUpointsOp(Integer upointsOpId) {
        return this.getUpointsOpModelById(upointsOpId);
    }

    /**
     * A null id does nothing. Otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteUpointsOp(Integer upointsOpId) throws ApiException {
        this.deleteUpointsOpModel(upointsOpId);
    }
	
    /**
     * The list and the count come from two separate calls with the same map. If the query fails
     * the list is null while the count may still be set, and a failed count reports 0 records.
     */
    @Override
    public QueryResult<UpmUpointsOp> queryUpointsOpPage(Map<String, Object> map){
        List<UpmUpointsOp> list = this.queryUpointsOpModelPage(map);
        QueryResult<UpmUpointsOp> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUpointsOp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    /**
     * Returns null both when no row matches and when the read fails.
     */
    @Override
    public UpmUpointsOp getUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException {
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("upointsOpCode", upointsOpCode);
        return this.getUpointsOpModelByCode(parammap);
    }

    /**
     * Must delete exactly one row for this tenant and code, otherwise it throws.
     */
    @Override
    public void deleteUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException {
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("upointsOpCode", upointsOpCode);
        this.delUpointsOpModelByCode(parammap);
    }
}
