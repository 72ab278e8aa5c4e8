/*
 * Provides create, read, update, state-change, delete and paged-query operations for two record
 * kinds, contract edits and contract-edit settl records, each stored through its own mapper that
 * is injected by a setter. Public methods validate the domain (only the tenant code is checked),
 * copy its properties into a model, fill defaults (data state 0, timestamps from the database
 * clock, a code from the inherited getNo when blank) and then call private helpers that wrap
 * single mapper calls. Write helpers turn mapper exceptions into ApiException and check affected
 * row counts, while read helpers log and return null or 0 instead. Both mappers must be set before
 * use, and the settl half also depends on the contract-edit mapper because database time is read
 * only through it.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisContractEditMapper;
import com.talvibex.laser.service.distribution.dao.DisContractEditsettlMapper;
import com.talvibex.laser.service.distribution.domain.DisContractEditDomain;
import com.talvibex.laser.service.distribution.domain.DisContractEditReDomain;
import com.talvibex.laser.service.distribution.domain.DisContractEditsettlDomain;
import com.talvibex.laser.service.distribution.domain.DisContractEditsettlReDomain;
import com.talvibex.laser.service.distribution.model.DisContractEdit;
import com.talvibex.laser.service.distribution.model.DisContractEditsettl;
import com.talvibex.laser.service.distribution.service.DisContractEditService;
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

public class DisContractEditServiceImpl extends BaseServiceImpl implements DisContractEditService {
    /**
     * Prefixes every log key and ApiException code so a failure names its method, with suffixes
     * ".ex" for a mapper exception, ".num" for a wrong row count and ".null" for no row changed.
     */
    private static final String SYS_CODE = "dis.DisContractEditServiceImpl";

    /**
     * Serves the contract-edit operations and also supplies the database time used by both halves.
     */
    private DisContractEditMapper disContractEditMapper;

	public void setDisContractEditMapper(DisContractEditMapper disContractEditMapper) {
		this.disContractEditMapper = disContractEditMapper;
	}
	/**
	 * Serves only the settl operations and is keyed by contractEditsettlId or by tenant code plus
	 * bill code.
	 */
	private DisContractEditsettlMapper disContractEditsettlMapper;

	public void setDisContractEditsettlMapper(DisContractEditsettlMapper disContractEditsettlMapper) {
		this.disContractEditsettlMapper = disContractEditsettlMapper;
	}

    /**
     * Reads the current time from the database rather than the JVM clock; any failure is logged
     * and yields null, which the default setters then write into timestamp fields unchecked.
     */
    private Date getSysDate() {
    	try{
    		return disContractEditMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate",e);
    		return null;
    	}
    }

    /**
     * Returns a message for a null domain, otherwise an empty string with one "...;" message
     * appended per failed check; callers test it with isNotBlank, so an empty string means the
     * domain passed.
     */
    private String checkContractEdit(DisContractEditDomain disContractEditDomain) {
        String errMsg=null;
        if(null==disContractEditDomain){
            errMsg="参数为空";
            return errMsg;
        }
        errMsg="";
        if(StringUtils.isBlank(disContractEditDomain.getTenantCode())){
            errMsg+="TenantCode为空;";
        }
        return errMsg;
    }

    /**
     * Fills fields a new row needs before insert and is called only after the domain has been
     * copied in.
     */
    private void setContractEditDefault(DisContractEdit disContractEdit) {
        if(null==disContractEdit){
            return ;
        }
        // Data state defaults to 0 only when the caller left it null, so an explicit state
        // survives.
        if(null==disContractEdit.getDataState()){
            disContractEdit.setDataState(0);
        }
        // One database read serves both timestamps, so a new row gets identical gmtCreate and
        // gmtModified unless the caller already supplied gmtCreate.
        Date sysDate=this.getSysDate();
        if(null==disContractEdit.getGmtCreate()){
            disContractEdit.setGmtCreate(sysDate);
        }
        disContractEdit.setGmtModified(sysDate);
        // A code is requested from getNo only when blank, passing the tenant code already copied
        // from the domain; a caller-supplied code is kept as is and is not checked for duplicates
        // here.
        if(StringUtils.isBlank(disContractEdit.getContractEditCode())){
            disContractEdit.setContractEditCode(this.getNo(null, "DisContractEdit", "disContractEdit", disContractEdit.getTenantCode()));
        }
    }

	/**
	 * A mapper failure is logged and 0 is returned, which cannot be told apart from a real maximum
	 * of 0.
	 */
	private int getContractEditMaxCode() {
        int maxCode=0;
        try {
            maxCode=this.disContractEditMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getContractEditMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, data state and code come from the loaded
     * row merged with the domain.
     */
    private void setContractEditUpdataDefault(DisContractEdit disContractEdit) {
        if(null==disContractEdit){
            return ;
        }
        disContractEdit.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; the insert row count is not checked, unlike the update and delete
     * helpers, so only an exception signals failure.
     */
    private void saveContractEditModel(DisContractEdit disContractEdit) throws ApiException {
        if (null == disContractEdit) {
            return;
        }
        try{
            disContractEditMapper.insert(disContractEdit);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveContractEditModel.ex",e);
        }
    }

    /**
     * A null or empty list returns without a mapper call; the whole list goes in one insertBatch,
     * so a failure surfaces as one ApiException for the batch.
     */
    private void saveContractEditBatchModel(List<DisContractEdit> disContractEditList) throws ApiException {
        if (null == disContractEditList || disContractEditList.isEmpty()) {
            return;
        }
        try{
        	disContractEditMapper.insertBatch(disContractEditList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveContractEditBatchModel.ex",e);
        }
    }

    /**
     * Null is returned for a null id, a missing row and a mapper failure alike (the failure is
     * logged), so callers cannot tell these cases apart.
     */
    private DisContractEdit getContractEditModelById(Integer contractEditId) {
        if(null == contractEditId){
            return null;
        }
        try {
            return disContractEditMapper.selectByPrimaryKey(contractEditId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getContractEditModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to carry tenantCode and contractEditCode as built by
     * getContractEditByCode; a null or empty map skips the query.
     */
    private DisContractEdit getContractEditModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){return null;}
        try {
            return disContractEditMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getContractEditModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required: no match or more than one match both raise the ".num"
     * ApiException after the delete statement has run.
     */
    private void delContractEditModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){return ;}
        int i=0;
        try {
            i=disContractEditMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delContractEditModelByCode.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".delContractEditModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one rule as the by-code delete, applied to the primary key.
     */
    private void deleteContractEditModel(Integer contractEditId) throws ApiException {
        if (null == contractEditId) {
            return ;
        }
        int i=0;
        try{
            i=disContractEditMapper.deleteByPrimaryKey(contractEditId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteContractEditModel.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteContractEditModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one changed row.
     */
    private void updateContractEditModel(DisContractEdit disContractEdit) throws ApiException {
        if (null == disContractEdit) {
            return;
        }
        int i=0;
        try{
            i=disContractEditMapper.updateByPrimaryKey(disContractEdit);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateContractEditModel.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".updateContractEditModel.num");
        }
    }

    /**
     * Builds the parameter map for a conditional state change; a null id or null dataState returns
     * silently, and oldDataState is passed even when null.
     */
    private void updateStateContractEditModel(Integer contractEditId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == contractEditId || null==dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("contractEditId", contractEditId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The caller's map is merged last, so its entries override the fixed keys; for example
        // dataState 1 with paramMap {"dataState": 2} sends 2.
        if(null!=paramMap&&!paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int i=0;
        try{
            i= disContractEditMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateContractEditModel.ex",e);
        }
        // Unlike update and delete, any positive count passes; 0 rows, meaning no row matched the
        // id and old state, raises ".null".
        if (i <=0) {
            throw new ApiException(SYS_CODE+".updateStateContractEditModel.null");
        }
    }

    /**
     * Same as the by-id state change but keyed by tenant and code; tenantCode is not checked here
     * and may be put as null, while the public wrapper rejects a blank one first.
     */
    private void updateStateContractEditModelByCode(String tenantCode, String contractEditCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(contractEditCode) || null==dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("contractEditCode",contractEditCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null!=paramMap&&!paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int i=0;
        try{
            i= disContractEditMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateContractEditModelByCode.ex",e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE+".updateStateContractEditModelByCode.null");
        }
    }

    /**
     * When an existing model is given it is filled in place and returned. A null model is replaced
     * by a fresh one. A copy failure is logged and rethrown as an ApiException.
     */
    private DisContractEdit makeContractEdit(DisContractEditDomain disContractEditDomain, DisContractEdit disContractEdit) {
        // A null domain yields null without creating a model.
        if (null == disContractEditDomain) {
            return null;
        }
        if(null == disContractEdit){
            disContractEdit = new DisContractEdit();
        }
        try{
            // The model passed first is the target that receives the domain's properties.
            BeanUtils.copyAllPropertys(disContractEdit, disContractEditDomain);
            return disContractEdit;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeContractEdit", e);
            throw new ApiException(SYS_CODE+".makeContractEdit.ex",e);
        }
    }

    /**
     * Converts a stored model to the response domain; a copy failure is logged and returns null
     * rather than throwing, unlike makeContractEdit.
     */
    private DisContractEditReDomain makeDisContractEditReDomain(DisContractEdit disContractEdit) {
        if(null == disContractEdit){
            return null;
        }
        DisContractEditReDomain disContractEditReDomain = new DisContractEditReDomain();
        try{
            BeanUtils.copyAllPropertys(disContractEditReDomain, disContractEdit);
            return disContractEditReDomain;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeDisContractEditReDomain", e);
            return null;
        }
    }

    /**
     * The map is passed unchanged to the mapper query; a failure is logged and returns null, so a
     * page's list can be null.
     */
    private List<DisContractEdit> queryContractEditModelPage(Map<String, Object> map) {
        try {
            return disContractEditMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryContractEditModel", e);
            return null;
        }
    }
    
    /**
     * A failure is logged and the count falls back to 0.
     */
    private int countContractEdit(Map<String, Object> map) {
        int count=0;
        try {
            count=disContractEditMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countContractEdit", e);
        }
        return count;
    }

    /**
     * Order matters: validate, copy, then defaults, so the generated code uses the copied tenant
     * code and the copy cannot overwrite gmtModified; passing the check guarantees a non-null
     * domain, so makeContractEdit cannot return null here.
     */
    private DisContractEdit createDisContractEdit(DisContractEditDomain disContractEditDomain) {
        String errMsg=this.checkContractEdit(disContractEditDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveContractEdit.checkContractEdit", errMsg);
        }
        DisContractEdit disContractEdit = makeContractEdit(disContractEditDomain, null);
        this.setContractEditDefault(disContractEdit);
        //添加默认值
        return disContractEdit;
    }


    /**
     * Same check as for contract edits: a null domain gives a message, otherwise only tenantCode
     * is checked and an empty string means valid.
     */
    private String checkContractEditsettl(DisContractEditsettlDomain disContractEditsettlDomain) {
        String errMsg=null;
        if(null==disContractEditsettlDomain){
            errMsg="参数为空";
            return errMsg;
        }
        errMsg="";
        if(StringUtils.isBlank(disContractEditsettlDomain.getTenantCode())){
            errMsg+="TenantCode为空;";
        }
        return errMsg;
    }

    /**
     * Mirrors the contract-edit defaults; its time still comes from the contract-edit mapper
     * through getSysDate.
     */
    private void setContractEditsettlDefault(DisContractEditsettl disContractEditsettl) {
        if(null==disContractEditsettl){
            return ;
        }
        if(null==disContractEditsettl.getDataState()){
            disContractEditsettl.setDataState(0);
        }
        Date sysDate=this.getSysDate();
        if(null==disContractEditsettl.getGmtCreate()){
            disContractEditsettl.setGmtCreate(sysDate);
        }
        disContractEditsettl.setGmtModified(sysDate);
        // The bill code is requested from getNo with the settl names only when blank; a
        // caller-supplied bill code is kept.
        if(StringUtils.isBlank(disContractEditsettl.getContractEditsettlBillcode())){
            disContractEditsettl.setContractEditsettlBillcode(this.getNo(null, "DisContractEditsettl", "disContractEditsettl", disContractEditsettl.getTenantCode()));
        }
    }

	/**
	 * A failure is logged and 0 returned, the same as a real maximum of 0.
	 */
	private int getContractEditsettlMaxCode() {
        int maxCode=0;
        try {
            maxCode=this.disContractEditsettlMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getContractEditsettlMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed before an update.
     */
    private void setContractEditsettlUpdataDefault(DisContractEditsettl disContractEditsettl) {
        if(null==disContractEditsettl){
            return ;
        }
        disContractEditsettl.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored and the insert row count is not checked.
     */
    private void saveContractEditsettlModel(DisContractEditsettl disContractEditsettl) throws ApiException {
        if (null == disContractEditsettl) {
            return;
        }
        try{
            disContractEditsettlMapper.insert(disContractEditsettl);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveContractEditsettlModel.ex",e);
        }
    }

    /**
     * A null or empty list returns at once; otherwise one insertBatch call covers every element.
     */
    private void saveContractEditsettlBatchModel(List<DisContractEditsettl> disContractEditsettlList) throws ApiException {
        if (null == disContractEditsettlList || disContractEditsettlList.isEmpty()) {
            return;
        }
        try{
        	disContractEditsettlMapper.insertBatch(disContractEditsettlList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveContractEditsettlBatchModel.ex",e);
        }
    }

    /**
     * Null covers a null id, a missing row and a logged mapper failure.
     */
    private DisContractEditsettl getContractEditsettlModelById(Integer contractEditsettlId) {
        if(null == contractEditsettlId){
            return null;
        }
        try {
            return disContractEditsettlMapper.selectByPrimaryKey(contractEditsettlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getContractEditsettlModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to carry tenantCode and contractEditsettlBillcode.
     */
    private DisContractEditsettl getContractEditsettlModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){return null;}
        try {
            return disContractEditsettlMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getContractEditsettlModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required, otherwise ".num" is raised after the statement has run.
     */
    private void delContractEditsettlModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){return ;}
        int i=0;
        try {
            i=disContractEditsettlMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delContractEditsettlModelByCode.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".delContractEditsettlModelByCode.num");
        }
    }
    
    /**
     * Exactly one row must be deleted by primary key.
     */
    private void deleteContractEditsettlModel(Integer contractEditsettlId) throws ApiException {
        if (null == contractEditsettlId) {
            return ;
        }
        int i=0;
        try{
            i=disContractEditsettlMapper.deleteByPrimaryKey(contractEditsettlId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteContractEditsettlModel.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteContractEditsettlModel.num");
        }
    }

    /**
     * Exactly one row must be updated by primary key.
     */
    private void updateContractEditsettlModel(DisContractEditsettl disContractEditsettl) throws ApiException {
        if (null == disContractEditsettl) {
            return;
        }
        int i=0;
        try{
            i=disContractEditsettlMapper.updateByPrimaryKey(disContractEditsettl);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateContractEditsettlModel.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".updateContractEditsettlModel.num");
        }
    }

    /**
     * Caller map entries override contractEditsettlId, dataState and oldDataState because they are
     * merged last.
     */
    private void updateStateContractEditsettlModel(Integer contractEditsettlId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == contractEditsettlId || null==dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("contractEditsettlId", contractEditsettlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramMap&&!paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int i=0;
        try{
            i= disContractEditsettlMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateContractEditsettlModel.ex",e);
        }
        // Any positive count is accepted; 0 matched rows raises ".null".
        if (i <=0) {
            throw new ApiException(SYS_CODE+".updateStateContractEditsettlModel.null");
        }
    }

    /**
     * tenantCode is not checked here; the public wrapper rejects blank tenant and bill codes.
     */
    private void updateStateContractEditsettlModelByCode(String tenantCode, String contractEditsettlBillcode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(contractEditsettlBillcode) || null==dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("contractEditsettlBillcode",contractEditsettlBillcode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null!=paramMap&&!paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int i=0;
        try{
            i= disContractEditsettlMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateContractEditsettlModelByCode.ex",e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE+".updateStateContractEditsettlModelByCode.null");
        }
    }

    /**
     * A null domain yields null, an existing model is filled in place, and a copy failure is
     * logged and rethrown.
     */
    private DisContractEditsettl makeContractEditsettl(DisContractEditsettlDomain disContractEditsettlDomain, DisContractEditsettl disContractEditsettl) {
        if (null == disContractEditsettlDomain) {
            return null;
        }
        if(null == disContractEditsettl){
            disContractEditsettl = new DisContractEditsettl();
        }
        try{
            BeanUtils.copyAllPropertys(disContractEditsettl, disContractEditsettlDomain);
            return disContractEditsettl;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeContractEditsettl", e);
            throw new ApiException(SYS_CODE+".makeContractEditsettl.ex",e);
        }
    }

    /**
     * A copy failure is logged and returns null instead of throwing.
     */
    private DisContractEditsettlReDomain makeDisContractEditsettlReDomain(DisContractEditsettl disContractEditsettl) {
        if(null == disContractEditsettl){
            return null;
        }
        DisContractEditsettlReDomain disContractEditsettlReDomain = new DisContractEditsettlReDomain();
        try{
            BeanUtils.copyAllPropertys(disContractEditsettlReDomain, disContractEditsettl);
            return disContractEditsettlReDomain;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeDisContractEditsettlReDomain", e);
            return null;
        }
    }

    /**
     * A failure is logged and null returned as the page list.
     */
    private List<DisContractEditsettl> queryContractEditsettlModelPage(Map<String, Object> map) {
        try {
            return disContractEditsettlMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryContractEditsettlModel", e);
            return null;
        }
    }
    
    /**
     * A failure is logged and 0 returned as the count.
     */
    private int countContractEditsettl(Map<String, Object> map) {
        int count=0;
        try {
            count=disContractEditsettlMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countContractEditsettl", e);
        }
        return count;
    }

    /**
     * Validate, copy, then apply defaults, so the bill code uses the copied tenant code.
     */
    private DisContractEditsettl createDisContractEditsettl(DisContractEditsettlDomain disContractEditsettlDomain) {
        String errMsg=this.checkContractEditsettl(disContractEditsettlDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveContractEditsettl.checkContractEditsettl", errMsg);
        }
        DisContractEditsettl disContractEditsettl = makeContractEditsettl(disContractEditsettlDomain, null);
        this.setContractEditsettlDefault(disContractEditsettl);
        //添加默认值
        return disContractEditsettl;
    }


    /**
     * Returns the code on the inserted model, either the caller's or the generated one; a failed
     * check throws before any insert.
     */
    public String saveContractEdit(DisContractEditDomain disContractEditDomain) throws ApiException {
        DisContractEdit disContractEdit=this.createDisContractEdit(disContractEditDomain);
        this.saveContractEditModel(disContractEdit);
        return disContractEdit.getContractEditCode();
    }

    /**
     * Every element is validated and built before the single batch insert, so an invalid element
     * anywhere throws and nothing is inserted; only the last element's code is returned, e.g.
     * three domains return the third one's code, and a null or empty list returns null.
     */
    public String saveContractEditBatch(List<DisContractEditDomain> disContractEditDomainList) throws ApiException {
        if(null!=disContractEditDomainList && !disContractEditDomainList.isEmpty()){
            List<DisContractEdit> disContractEditList=new ArrayList<DisContractEdit>();
            String code="";
            for(DisContractEditDomain disContractEditDomain:disContractEditDomainList){
                DisContractEdit disContractEdit=this.createDisContractEdit(disContractEditDomain);
                code=disContractEdit.getContractEditCode();
                disContractEditList.add(disContractEdit);
            }
            this.saveContractEditBatchModel(disContractEditList);
            return code;
        }
        return null;
    }

    /**
     * A null id is a no-op; a null dataState is also a silent no-op inside the helper.
     */
    public void updateContractEditState(Integer contractEditId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == contractEditId) {
            return;
        }
        this.updateStateContractEditModel(contractEditId, dataState,oldDataState,paramMap);
    }

    /**
     * Both tenant code and code are required; a blank one returns without error.
     */
    public void updateContractEditStateByCode(String tenantCode, String contractEditCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(contractEditCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateContractEditModelByCode(tenantCode, contractEditCode, dataState,oldDataState,paramMap);
    }

    /**
     * Validates, loads the row by the domain's id, overlays the domain on it, refreshes
     * gmtModified and writes the whole row; a null id, a missing row and a failed lookup all end
     * in the "数据为空" exception.
     */
    public void updateContractEdit(DisContractEditDomain disContractEditDomain) throws ApiException {
        String errMsg=this.checkContractEdit(disContractEditDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateContractEdit.checkContractEdit", errMsg);
        }
        DisContractEdit oldDisContractEdit=this.getContractEditModelById(disContractEditDomain.getContractEditId());
        if(null == oldDisContractEdit){
            throw new ApiException(SYS_CODE+".updateContractEdit.null","数据为空");
        }
        DisContractEdit disContractEdit=this.makeContractEdit(disContractEditDomain, oldDisContractEdit);
        this.setContractEditUpdataDefault(disContractEdit);
        this.updateContractEditModel(disContractEdit);
    }

    /**
     * Returns the stored model directly, not a response domain.
     */
    public DisContractEdit getContractEdit(Integer contractEditId) {
        if(null == contractEditId){
            return null;
        }
        return this.getContractEditModelById(contractEditId);
    }

    /**
     * A null id is a no-op; otherwise exactly one row must be deleted.
     */
    public void deleteContractEdit(Integer contractEditId) throws ApiException {
        if (null == contractEditId) {
            return ;
        }
        this.deleteContractEditModel(contractEditId);
    }

    /**
     * List and count come from two separate mapper calls with the same map, so the count can
     * differ from the list if rows change between them; only recordCount is set on PageTools, and
     * on failures the list is null while the count is 0.
     */
    public QueryResult<DisContractEdit> queryContractEditPage(Map<String, Object> map) {
        List<DisContractEdit> list=this.queryContractEditModelPage(map);
        QueryResult<DisContractEdit> result=new QueryResult<DisContractEdit>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countContractEdit(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without querying; null also means no match or a logged
     * failure.
     */
    public DisContractEdit getContractEditByCode(String tenantCode, String contractEditCode) throws ApiException {
        if (StringUtils.isBlank(contractEditCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        } 
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractEditCode", contractEditCode);
        return this.getContractEditModelByCode(map);
    }
    
    /**
     * Blank tenant or code is a no-op; otherwise exactly one row must be deleted.
     */
    public void deleteContractEditByCode(String tenantCode, String contractEditCode) throws ApiException {
        if (StringUtils.isBlank(contractEditCode) || StringUtils.isBlank(tenantCode)) {
            return;
        } 
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractEditCode", contractEditCode);
        this.delContractEditModelByCode(map);
    }

    /**
     * Returns the bill code set on the inserted model, either supplied or generated.
     */
    public String saveContractEditsettl(DisContractEditsettlDomain disContractEditsettlDomain) throws ApiException {
        DisContractEditsettl disContractEditsettl=this.createDisContractEditsettl(disContractEditsettlDomain);
        this.saveContractEditsettlModel(disContractEditsettl);
        return disContractEditsettl.getContractEditsettlBillcode();
    }

    /**
     * All elements are built before one batch insert, and only the last element's bill code is
     * returned; a null or empty list returns null.
     */
    public String saveContractEditsettlBatch(List<DisContractEditsettlDomain> disContractEditsettlDomainList) throws ApiException {
        if(null!=disContractEditsettlDomainList && !disContractEditsettlDomainList.isEmpty()){
            List<DisContractEditsettl> disContractEditsettlList=new ArrayList<DisContractEditsettl>();
            String code="";
            for(DisContractEditsettlDomain disContractEditsettlDomain:disContractEditsettlDomainList){
                DisContractEditsettl disContractEditsettl=this.createDisContractEditsettl(disContractEditsettlDomain);
                code=disContractEditsettl.getContractEditsettlBillcode();
                disContractEditsettlList.add(disContractEditsettl);
            }
            this.saveContractEditsettlBatchModel(disContractEditsettlList);
            return code;
        }
        return null;
    }

    /**
     * A null id is a no-op, and a null dataState is ignored inside the helper.
     */
    public void updateContractEditsettlState(Integer contractEditsettlId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == contractEditsettlId) {
            return;
        }
        this.updateStateContractEditsettlModel(contractEditsettlId, dataState,oldDataState,paramMap);
    }

    /**
     * Both tenant code and bill code are required; a blank one returns silently.
     */
    public void updateContractEditsettlStateByCode(String tenantCode, String contractEditsettlBillcode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(contractEditsettlBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateContractEditsettlModelByCode(tenantCode, contractEditsettlBillcode, dataState,oldDataState,paramMap);
    }

    /**
     * Same flow as updateContractEdit, keyed by contractEditsettlId; any lookup miss raises
     * "数据为空".
     */
    public void updateContractEditsettl(DisContractEditsettlDomain disContractEditsettlDomain) throws ApiException {
        String errMsg=this.checkContractEditsettl(disContractEditsettlDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateContractEditsettl.checkContractEditsettl", errMsg);
        }
        DisContractEditsettl oldDisContractEditsettl=this.getContractEditsettlModelById(disContractEditsettlDomain.getContractEditsettlId());
        if(null == oldDisContractEditsettl){
            throw new ApiException(SYS_CODE+".updateContractEditsettl.null","数据为空");
        }
        DisContractEditsettl disContractEditsettl=this.makeContractEditsettl(disContractEditsettlDomain, oldDisContractEditsettl);
        this.setContractEditsettlUpdataDefault(disContractEditsettl);
        this.updateContractEditsettlModel(disContractEditsettl);
    }

    /**
     * Returns the stored model directly.
     */
    public DisContractEditsettl getContractEditsettl(Integer contractEditsettlId) {
        if(null == contractEditsettlId){
            return null;
        }
        return this.getContractEditsettlModelById(contractEditsettlId);
    }

    /**
     * A null id is a no-op; otherwise exactly one row must be deleted.
     */
    public void deleteContractEditsettl(Integer contractEditsettlId) throws ApiException {
        if (null == contractEditsettlId) {
            return ;
        }
        this.deleteContractEditsettlModel(contractEditsettlId);
    }

    /**
     * Separate list and count calls share the map; on failures the list is null and the count 0.
     */
    public QueryResult<DisContractEditsettl> queryContractEditsettlPage(Map<String, Object> map) {
        List<DisContractEditsettl> list=this.queryContractEditsettlModelPage(map);
        QueryResult<DisContractEditsettl> result=new QueryResult<DisContractEditsettl>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countContractEditsettl(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank keys, no match and a logged failure all return null.
     */
    public DisContractEditsettl getContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode) throws ApiException {
        if (StringUtils.isBlank(contractEditsettlBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        } 
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractEditsettlBillcode", contractEditsettlBillcode);
        return this.getContractEditsettlModelByCode(map);
    }
    
    /**
     * Blank keys are a no-op; otherwise exactly one row must be deleted.
     */
    public void deleteContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode) throws ApiException {
        if (StringUtils.isBlank(contractEditsettlBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        } 
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractEditsettlBillcode", contractEditsettlBillcode);
        this.delContractEditsettlModelByCode(map);
    }


}
