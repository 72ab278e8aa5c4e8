/*
 * Implements the flow-node definition service on top of OcRecflowNodeMapper, turning incoming
 * OcRecflowNodeDomain objects into OcRecflowNode models and handing them to the mapper. Public
 * methods check their arguments, then call private helpers that each wrap a single mapper call.
 * Create and update share a pipeline: checkRecflowNode validates, makeRecflowNode copies
 * properties, then a defaults step stamps timestamps (and, on create, the state and code) before
 * the write. Lookups and queries log mapper failures and return null or zero. Writes wrap failures
 * in ApiException, and single-row deletes and updates also throw unless exactly one row changed.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRecflowNodeMapper;
import com.talvibex.laser.service.contract.domain.OcRecflowNodeDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowNodeReDomain;
import com.talvibex.laser.service.contract.model.OcRecflowNode;
import com.talvibex.laser.service.contract.service.OcRecflowNodeService;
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

public class OcRecflowNodeServiceImpl  extends BaseServiceImpl  implements  OcRecflowNodeService {
    /**
     * Prefix for every log key and ApiException code raised here; each use appends the method name
     * and a reason suffix such as .ex (mapper threw), .num (row count not 1) or .null (nothing
     * found or updated).
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcRecflowNodeServiceImpl";
	
    /**
     * Injected through the setter below; every read and write in this class goes through this
     * mapper, including the database clock used for timestamps.
     */
    private OcRecflowNodeMapper ocRecflowNodeMapper;
    public void setOcRecflowNodeMapper(OcRecflowNodeMapper ocRecflowNodeMapper) {
        this.ocRecflowNodeMapper = ocRecflowNodeMapper;
    }
    
    /**
     * Reads the current time from the database rather than the JVM; if that call fails the error
     * is logged and null is returned, so callers may stamp null timestamps.
     */
    private Date getSysDate(){
        try{
            return this.ocRecflowNodeMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and otherwise a message of
     * semicolon-terminated problems; callers treat any non-blank result as a failure. A null
     * domain short-circuits with its own message, so callers may safely read the domain
     * afterwards.
     */
    private String checkRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain){
        String  messge="";
        if(null == ocRecflowNodeDomain){
            return "参数为空";
        }
        if (StringUtils.isBlank(ocRecflowNodeDomain.getTenantCode())){
            messge = messge+"TenantCode为空;";
 	            }
        return messge;
    }

    /**
     * Fills creation defaults: dataState becomes 0 only when unset, gmtCreate only when unset, and
     * gmtModified is always overwritten. A single getSysDate call feeds both timestamps, so a new
     * record gets equal values. A blank node code is replaced by one from the inherited getNo,
     * keyed by the record's tenant code.
     */
    private void setRecflowNodeDefault(OcRecflowNode ocRecflowNode){
        if(null == ocRecflowNode){
            return;
        }
       	if (null==ocRecflowNode.getDataState()){
       		ocRecflowNode.setDataState(0);
       	}
         Date sysdate =this.getSysDate();
        if(null == ocRecflowNode.getGmtCreate()){
            ocRecflowNode.setGmtCreate(sysdate);
        }
        ocRecflowNode.setGmtModified(sysdate);
        if(StringUtils.isBlank(ocRecflowNode.getRecflowNodeCode())){
        	ocRecflowNode.setRecflowNodeCode(getNo(null,"OcRecflowNode","ocRecflowNode",ocRecflowNode.getTenantCode()));
        }
    }

     /**
      * Yields 0 when the mapper throws, so a 0 can mean either no rows or a failed query.
      */
     private int getRecflowNodeMaxCode(){
        int maxcode=0;
        try{
            maxcode= this.ocRecflowNodeMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getRecflowNodeMaxCode",e);
            }
        return maxcode;
     }

    /**
     * Update path only refreshes gmtModified; creation time, state and code are left as they were
     * loaded.
     */
    private void setRecflowNodeUpdataDefault(OcRecflowNode ocRecflowNode){
        if(null == ocRecflowNode){
            return;
        }
 	    ocRecflowNode.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure is rethrown with the .ex code and the
     * cause attached.
     */
    private void saveRecflowNodeModel(OcRecflowNode ocRecflowNode)  throws ApiException{
        if(null == ocRecflowNode){
            return;
        }
        try{
            this.ocRecflowNodeMapper.insert(ocRecflowNode);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveRecflowNodeModel.ex", e);
         }
    }
    
    /**
     * A null or empty list inserts nothing; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void saveRecflowNodeBatchModel(List<OcRecflowNode> ocRecflowNodeList)  throws ApiException{
        if(null == ocRecflowNodeList||ocRecflowNodeList.isEmpty()){
            return;
        }
        try{
            this.ocRecflowNodeMapper.insertBatch(ocRecflowNodeList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveRecflowNodeBatchModel.ex", e);
        }
    }

     /**
      * Returns null both for a missing id and for a mapper failure, which is logged; callers
      * cannot tell the two apart.
      */
     private OcRecflowNode getRecflowNodeModelById(Integer recflowNodeId) {
        if(null == recflowNodeId){
            return null;
        }
        try {
            return this.ocRecflowNodeMapper.selectByPrimaryKey(recflowNodeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRecflowNodeModelById", e);
            return null;
        }
     }
     
    private OcRecflowNode getRecflowNodeModelByCode(Map<String, Object> map) {
        if(null == map||map.isEmpty()){
            return null;
        }
        try {
            return this.ocRecflowNodeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRecflowNodeModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, which compiles only because it is
     * unchecked. The delete must remove exactly one row: 0 rows, or 2 when the code is not unique
     * within the tenant, both raise .num.
     */
    private void delRecflowNodeModelByCode(Map<String, Object> map) {
        if(null == map||map.isEmpty()){
            return;
        }
        int resultInt=0;
        try {
            resultInt=this.ocRecflowNodeMapper.delByCode(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE+".delRecflowNodeModelByCode.ex", e);
        }
        if (1!=resultInt){
            throw new ApiException(SYS_CODE+".delRecflowNodeModelByCode.num");
        }
    }

     /**
      * Like the code-based delete, any count other than exactly 1 raises .num.
      */
     private void deleteRecflowNodeModel(Integer recflowNodeId) throws ApiException{
        if(null == recflowNodeId){
            return;
        }
        int resultInt=0;
        try {
           resultInt=this.ocRecflowNodeMapper.deleteByPrimaryKey(recflowNodeId);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE+".deleteRecflowNodeModel.ex", e);
        }
        if (1!=resultInt){
            throw new ApiException(SYS_CODE+".deleteRecflowNodeModel.num");
        }
     }
     /**
      * The model must already carry its primary key; an update that touches no row or several rows
      * raises .num.
      */
     private void updateRecflowNodeModel(OcRecflowNode ocRecflowNode) throws ApiException{
        if(null == ocRecflowNode){
            return ;
        }
        int resultInt=0;
        try {
             resultInt=this.ocRecflowNodeMapper.updateByPrimaryKey(ocRecflowNode);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE+".updateRecflowNodeModel.ex", e);
        }
        if (1!=resultInt){
            throw new ApiException(SYS_CODE+".updateRecflowNodeModel.num");
        }
      }

    /**
     * Builds the parameter map for updateStateByPrimaryKey. oldDataState is added even when null.
     * The extra map is merged last, so its entries override the same-named keys set above. Unlike
     * the delete and update helpers, any positive row count is accepted and only 0 or less raises
     * .null.
     */
    private void updateStateRecflowNodeModel(Integer recflowNodeId,Integer dataState,Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        if(null == recflowNodeId||null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("recflowNodeId",recflowNodeId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if (null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int resultInt=0;
        try {
             resultInt= this.ocRecflowNodeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRecflowNodeModel.ex", e);
        }
        if (resultInt<=0){
            throw new ApiException(SYS_CODE+".updateStateRecflowNodeModel.null");
        }
     }

    private void updateStateRecflowNodeModelByCode(String tenantCode, String recflowNodeCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        if(StringUtils.isBlank(recflowNodeCode) || null == dataState){
            return;
        }
        // Resolves the code to a record first because the mapper statement is keyed by
        // recflowNodeId. This goes through the public lookup, which returns null for a blank
        // tenant code, so a missing tenant surfaces as .null.
        OcRecflowNode ocRecflowNode = this.getRecflowNodeByCode(tenantCode, recflowNodeCode);
        if(null == ocRecflowNode){
            throw new ApiException(SYS_CODE+".updateStateRecflowNodeModelByCode.null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("recflowNodeCode",recflowNodeCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        map.put("recflowNodeId",ocRecflowNode.getRecflowNodeId());
        if (null!=expmap&&!expmap.isEmpty()){
        map.putAll(expmap);
        }
        int resultInt=0;
        try {
        	resultInt=this.ocRecflowNodeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRecflowNodeModelByCode.ex", e);
        }
        if(resultInt<=0){
            throw new ApiException(SYS_CODE+".updateStateRecflowNodeModelByCode.null");
        }
    }

    /**
     * On create a fresh model is built; on update the loaded record is passed in and the domain's
     * properties are copied over it. A copy failure is logged and null is returned instead of
     * throwing.
     */
    private OcRecflowNode makeRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain, OcRecflowNode ocRecflowNode) {
        if(null == ocRecflowNodeDomain){
            return null;
        }
        if(null == ocRecflowNode){
            ocRecflowNode = new OcRecflowNode();
        }
        try {
           BeanUtils.copyAllPropertys(ocRecflowNode, ocRecflowNodeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRecflowNode", e);
            return null;
        }
        return ocRecflowNode;
    }
    /**
     * Copies a stored model into the response-domain type, yielding null for null input or when
     * the property copy fails.
     */
    private OcRecflowNodeReDomain makeOcRecflowNodeReDomain(OcRecflowNode ocRecflowNode) {
        if(null == ocRecflowNode){
            return null;
        }
        OcRecflowNodeReDomain ocRecflowNodeReDomain = new OcRecflowNodeReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRecflowNodeReDomain, ocRecflowNode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOcRecflowNodeReDomain", e);
            return null;
        }
        return ocRecflowNodeReDomain;
    }

    /**
     * A mapper failure is logged and null is returned, so a page result can carry a null list.
     */
    private List<OcRecflowNode> queryRecflowNodeModelPage(Map<String, Object> map) {
        try {
            return this.ocRecflowNodeMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryRecflowNodeModel", e);
            return null;
        }
    }

    /**
     * Falls back to 0 when the count fails, independently of whether the list query succeeded.
     */
    private int countRecflowNode(Map<String, Object> map) {
        int countNum=0;
        try {
            countNum = this.ocRecflowNodeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countRecflowNode", e);
        }
        return countNum;
    }
    /**
     * Shared by single and batch save: validation failures throw before any model is built, then
     * defaults and a generated code are applied.
     */
    private OcRecflowNode createOcRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain){
        String  checkStr= this.checkRecflowNode(ocRecflowNodeDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveRecflowNode.checkRecflowNode", checkStr);
        }
        OcRecflowNode ocRecflowNode = this.makeRecflowNode(ocRecflowNodeDomain, null);
        this.setRecflowNodeDefault(ocRecflowNode);
        return ocRecflowNode;
    }

    /**
     * Returns the node code, which is either the caller's code or the one generated in
     * setRecflowNodeDefault.
     */
    @Override
    public String saveRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain) throws ApiException {
        OcRecflowNode ocRecflowNode=this.createOcRecflowNode(ocRecflowNodeDomain);
        this.saveRecflowNodeModel(ocRecflowNode);
        return ocRecflowNode.getRecflowNodeCode();
    }

    /**
     * Every domain is validated and converted before anything is inserted, so one invalid entry
     * aborts the batch with no rows written. The return value is the code of the last element; for
     * domains with codes A, B and C it returns C. A null or empty list returns null.
     */
    @Override
    public String saveRecflowNodeBatch(List<OcRecflowNodeDomain> ocRecflowNodeDomainList) throws ApiException {
        if(null==ocRecflowNodeDomainList||ocRecflowNodeDomainList.isEmpty()){
            return null;
        }
        List<OcRecflowNode> ocRecflowNodeList=new ArrayList<OcRecflowNode>();
        String code="";
        for(OcRecflowNodeDomain ocRecflowNodeDomain:ocRecflowNodeDomainList){
            OcRecflowNode ocRecflowNode
 = this.createOcRecflowNode(ocRecflowNodeDomain);
            code=ocRecflowNode.getRecflowNodeCode();
            ocRecflowNodeList.add(ocRecflowNode);
        }
        this.saveRecflowNodeBatchModel(ocRecflowNodeList);
        return code;
    }




    /**
     * A null id returns quietly; a null dataState is ignored by the helper, so the update is also
     * skipped.
     */
    @Override
    public void updateRecflowNodeState(Integer recflowNodeId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == recflowNodeId){
            return;
        }
        this.updateStateRecflowNodeModel(recflowNodeId,dataState, oldDataState,map);
    }

    /**
     * Both codes are required here; the helper then needs dataState, and a code that matches no
     * record throws.
     */
    @Override
    public void updateRecflowNodeStateByCode(String tenantCode, String recflowNodeCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(recflowNodeCode)|| StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateRecflowNodeModelByCode(tenantCode, recflowNodeCode,dataState, oldDataState, map );
    }

    /**
     * Validation runs first because it rejects a null domain before its id is read. The record is
     * loaded by id and overlaid with the domain, so an unknown or null id throws .null before any
     * write.
     */
    @Override
    public void updateRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain) throws ApiException {
        String  checkStr= this.checkRecflowNode(ocRecflowNodeDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateRecflowNode.checkRecflowNode", checkStr);
        }
        OcRecflowNode oldOcRecflowNode  =this.getRecflowNodeModelById(ocRecflowNodeDomain.getRecflowNodeId());
        if(null == oldOcRecflowNode){
            throw new ApiException(SYS_CODE+".updateRecflowNode.null", "数据为空");
        }
        OcRecflowNode ocRecflowNode = this.makeRecflowNode(ocRecflowNodeDomain, oldOcRecflowNode);
        this.setRecflowNodeUpdataDefault(ocRecflowNode);
        this.updateRecflowNodeModel(ocRecflowNode);
    }

    /**
     * Lookup failures are logged and returned as null rather than thrown.
     */
    @Override
    public OcRecflowNode getRecflowNode(Integer recflowNodeId) {
        if(null == recflowNodeId){
            return null;
        }
        return this.getRecflowNodeModelById(recflowNodeId);
    }


    /**
     * A null id is a silent no-op; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteRecflowNode(Integer recflowNodeId) throws ApiException {
        if(null == recflowNodeId){
            return ;
        }
        this.deleteRecflowNodeModel(recflowNodeId);
    }
    /**
     * The same map filters both the list and the count, so the record count reports all matching
     * rows while the list holds only what the query returns. Either part falls back to null or 0
     * on failure without affecting the other.
     */
    @Override
    public QueryResult<OcRecflowNode> queryRecflowNodePage(Map<String, Object> map) {
        List<OcRecflowNode> ocRecflowNodeList= this.queryRecflowNodeModelPage(map);
        QueryResult<OcRecflowNode> queryResult = new QueryResult<OcRecflowNode>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countRecflowNode(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRecflowNodeList);
        return queryResult;
    }

    /**
     * Both tenantCode and recflowNodeCode must be non-blank, since a code is looked up within its
     * tenant; otherwise null is returned without querying.
     */
    @Override
    public OcRecflowNode getRecflowNodeByCode(String tenantCode, String recflowNodeCode) throws ApiException {
        if(StringUtils.isBlank(recflowNodeCode)|| StringUtils.isBlank(tenantCode)){
            return  null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("recflowNodeCode",recflowNodeCode);
        return this.getRecflowNodeModelByCode(map);
    }

    /**
     * Blank codes return without deleting; a match count other than one throws from the helper.
     */
    @Override
    public void deleteRecflowNodeByCode(String tenantCode, String recflowNodeCode) throws ApiException {
        if(StringUtils.isBlank(recflowNodeCode)|| StringUtils.isBlank(tenantCode)){
            return  ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("recflowNodeCode",recflowNodeCode);
        this.delRecflowNodeModelByCode(map);
    }
    

}
