/*
 * Performs create, read, update, delete and paged queries on process-node definition rows, with
 * OcCflowNodeMapper behind all of them. Public methods validate arguments and then pass work to
 * private helpers. Domain objects are copied into OcCflowNode models, given defaults such as state
 * 0, timestamps from the database clock and a generated code, and then inserted or updated. Mapper
 * failures are logged and turned into null or zero on read paths, but rethrown as ApiException on
 * write paths. The mapper must be injected through its setter before any method is called.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcCflowNodeMapper;
import com.talvibex.laser.service.contract.domain.OcCflowNodeDomain;
import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.model.OcCflowNode;
import com.talvibex.laser.service.contract.service.OcCflowNodeService;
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

/**
 * 流程节点定义表服务实现类
 */
public class OcCflowNodeServiceImpl extends BaseServiceImpl  implements OcCflowNodeService {
    /**
     * Prefix for every log message and ApiException code raised here, such as SYS_CODE +
     * ".saveCflowNodeModel.ex".
     */
    private  final  static String SYS_CODE = "oc.CONTRACT.OcCflowNodeServiceImpl";
    /**
     * The only data access object here, set through the setter below; each helper that touches the
     * database dereferences it.
     */
    private OcCflowNodeMapper ocCflowNodeMapper;
    public void setOcCflowNodeMapper(OcCflowNodeMapper ocCflowNodeMapper) {
        this.ocCflowNodeMapper = ocCflowNodeMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock, and returns null when
     * that query throws.
     */
    private Date getSysDate(){
        try {
            return ocCflowNodeMapper.selectSysDate();
        }catch (Exception e){
            logger.error(SYS_CODE+".getSysDate",e);
            return null;
        }
    }

    /**
	* 流程节点定义表服务中的校验方法
	* @param ocCflowNodeDomain 流程节点定义表传入对象
	* @return
    */
    private String checkCflowNode(OcCflowNodeDomain ocCflowNodeDomain) {
        // An empty result means the input passed; a non-empty result is passed to callers as the
        // ApiException message.
        String errorMesg = "";
        if (null == ocCflowNodeDomain) {
            errorMesg = "参数为空";
            return errorMesg;
        }
		
        // Problems are appended with a trailing ";" so further checks can add to the same message;
        // only the tenant code is checked now.
        if (StringUtils.isBlank(ocCflowNodeDomain.getTenantCode()) ){
            errorMesg +="TenantCode为空;";
        }
        return errorMesg;
    }

    /**
	* 流程节点定义表服务中的设置默认值方法
	* @param ocCflowNode 流程节点定义表传入对象
    */
    private void setCflowNodeDefault(OcCflowNode ocCflowNode) {
        if (null == ocCflowNode) {
            return;
        }
        // A missing state defaults to 0, while a state set by the caller is kept.
        if(null==ocCflowNode.getDataState()){
            ocCflowNode.setDataState(0);
        }
        // Reads the clock once so that a new row's gmtCreate and gmtModified are the same instant;
        // a gmtCreate the caller supplied is left alone.
        Date sysDate = getSysDate();
        if(null==ocCflowNode.getGmtCreate()){
            ocCflowNode.setGmtCreate(sysDate);
        }
        ocCflowNode.setGmtModified(sysDate);
        // A code is generated from getNo, scoped by the tenant code, only when the caller gave
        // none, so a supplied code is used as is.
        if(StringUtils.isBlank(ocCflowNode.getCflowNodeCode())){
            ocCflowNode.setCflowNodeCode(getNo(null, "OcCflowNode", "ocCflowNode", ocCflowNode.getTenantCode()));
        }
        
    }

    /**
     * 流程节点定义表服务中获取最大code,出错时返回0
     * @return
     */
    private int getCflowNodeMaxCode() {
        // Returns 0 when the mapper throws, after logging the error.
        int couponMaxCode = 0;
        try {
            return ocCflowNodeMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getCflowNodeMaxCode", e);
            return couponMaxCode;
        }
    }

    /**
	* 流程节点定义表服务中流程节点定义表修改时设置共通富裕
	* @param ocCflowNode 流程节点定义表传入对象
    */
    private void setCflowNodeUpdataDefault(OcCflowNode ocCflowNode) {
        if (null == ocCflowNode) {
            return;
        }
        // On update only the modified time is refreshed; gmtCreate and dataState keep whatever the
        // copied values are.
        ocCflowNode.setGmtModified(getSysDate());
    }

    /**
	* 流程节点定义表服务中保存流程节点定义表数据
	* @param ocCflowNode 流程节点定义表传入对象
    */
    private void saveCflowNodeModel(OcCflowNode ocCflowNode) throws ApiException {
        if (null == ocCflowNode) {
            return;
        }
        try{
            // Any insert failure becomes an ApiException, so callers never see a raw mapper
            // exception.
            ocCflowNodeMapper.insert(ocCflowNode);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveCflowNodeModel.ex",e);
        }
        return;
    }
    
    /**
	* 流程节点定义表服务中批量保存流程节点定义表数据
	* @param ocCflowNodeList 流程节点定义表集合对象
    */
    private void saveCflowNodeBatchModel(List<OcCflowNode> ocCflowNodeList) throws ApiException{
    	// A null or empty list does nothing, so insertBatch is never called with nothing to
    	// insert.
    	if (null == ocCflowNodeList || ocCflowNodeList.isEmpty()) {
             return;
        }
        try{
            ocCflowNodeMapper.insertBatch(ocCflowNodeList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveCflowNodeBatchModel.ex",e);
        }
        return;
    }

   /**
    * 流程节点定义表服务中根据ID获取流程节点定义表
    * @param cflowNodeId 主键ID
    * @return
    */
    private OcCflowNode getCflowNodeModelById(Integer cflowNodeId) {
        // Read helpers log failures and return null, so callers cannot tell a missing row from a
        // query error.
        if (null == cflowNodeId) {
            return null;
        }
        try{
            return ocCflowNodeMapper.selectByPrimaryKey(cflowNodeId);
        }catch (Exception e){
            logger.error(SYS_CODE+".getCflowNodeModelById",e);
            return null;
        }
    }

    /**
	* 流程节点定义表服务中根据code获取流程节点定义表
	* @param paramMap 参数
	* @return
    */
    private OcCflowNode getCflowNodeModelByCode(Map<String, Object> paramMap) {
        // Returns null without querying when the key map is null or empty.
        if(null==paramMap||paramMap.isEmpty()){
            return null;
        }
        try{
            return ocCflowNodeMapper.getByCode(paramMap);
        }catch (Exception e){
            logger.error(SYS_CODE+".getCflowNodeModelByCode",e);
            return null;
        }
    }

    /**
    * 流程节点定义表服务中根据code删除流程节点定义表
    * @param paramMap 参数
    */
    private void delCflowNodeModelByCode(Map<String, Object> paramMap) {
        if(null==paramMap||paramMap.isEmpty()){
            return ;
        }
        // Any affected count other than exactly 1 raises an ApiException, so deleting a code that
        // matches no row is reported as an error.
        int num=0;
        try{
            num = ocCflowNodeMapper.delByCode(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delCflowNodeModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delCflowNodeModelByCode.num");
        }
        return;
    }

     
    /**
     * 流程节点定义表服务中根据id删除流程节点定义表
     * @param cflowNodeId 数据ID
     */
    private void deleteCflowNodeModel(Integer cflowNodeId) throws ApiException{
        if (null == cflowNodeId) {
            return;
        }
        // Deleting an id that no longer exists returns 0 rows and so throws the ".num"
        // ApiException.
        int num = 0;
        try{
            num = ocCflowNodeMapper.deleteByPrimaryKey(cflowNodeId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteCflowNodeModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteCflowNodeModel.num");
        }
        return;
    }

    /**
	* 流程节点定义表服务中更新流程节点定义表数据
	* @param ocCflowNode 流程节点定义表传入对象
    */
    private void updateCflowNodeModel(OcCflowNode ocCflowNode) throws ApiException{
        if (null == ocCflowNode) {
            return;
        }
        // The update must touch exactly one row; zero or several rows both throw.
        int num =0;
        try{
            num = ocCflowNodeMapper.updateByPrimaryKey(ocCflowNode);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateCflowNodeModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateCflowNodeModel.num");
        }
        return;
    }

    /**
     * 流程节点定义表服务中更新流程节点定义表状态
     * @param cflowNodeId 主键ID
	 * @param dataState 状态
	 * @param oldDataState 老状态
     * @param paramMap 扩展参数
     */
    private void updateStateCflowNodeModel( Integer cflowNodeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        if (null == cflowNodeId || null == dataState) {
            return;
        }
        // Builds the mapper parameters; paramMap is merged last, so its keys override these, e.g.
        // a paramMap holding dataState=2 replaces the dataState argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cflowNodeId", cflowNodeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramMap&&!paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try{
            num = ocCflowNodeMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateCflowNodeModel.ex",e);
        }
        // Unlike update and delete, a state change accepts any positive count and fails only when
        // no row matches the mapper's conditions.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateCflowNodeModel.null");
        }
        return;
    }

    /**
	* 流程节点定义表服务中更新流程节点定义表状态
	* @param tenantCode 租戶code
	* @param cflowNodeCode 唯一code
	* @param dataState 状态
	* @param oldDataState 老状态
    * @param paramMap 扩展参数
    */
    private void updateStateCflowNodeModelByCode( String tenantCode, String cflowNodeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        // Returns silently when the code or the target state is missing, before any map is built.
        if (StringUtils.isBlank(cflowNodeCode) || null == dataState) {
            return;
        }
        // Same merge order as the id variant: extension entries from paramMap override tenantCode,
        // cflowNodeCode and both states.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cflowNodeCode", cflowNodeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramMap&&!paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num =0;
        try{
            num = ocCflowNodeMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateCflowNodeModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateCflowNodeModelByCode.null");
        }
        return;
    }

    /**
	* 流程节点定义表服务中DOMAIN转换MODEL赋值
	* @param ocCflowNodeDomain 流程节点定义表DOMAIN对象
	* @return ocCflowNode 流程节点定义表模型对象
     */
    private OcCflowNode makeCflowNode(OcCflowNodeDomain ocCflowNodeDomain ,OcCflowNode ocCflowNode) {
        // When a model is passed in, it is filled and returned, which lets updates start from the
        // stored row.
        if(null == ocCflowNodeDomain){
            return null;
        }
        if(null == ocCflowNode){
            ocCflowNode = new OcCflowNode();
        }
        try{
            // A copy failure is logged and yields null instead of a partly filled model.
            BeanUtils.copyAllPropertys(ocCflowNode,ocCflowNodeDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeCflowNode",e);
            return null;
        }
        return ocCflowNode;
    }

    /**
	* 流程节点定义表服务中MODEL转DOMAIN
	* @param ocCflowNode 流程节点定义表对象
	* @return ocCflowNodeDomain 流程节点定义表DOMAIN对象
     */
    private OcCflowNodeReDomain makeOcCflowNodeReDomain(OcCflowNode ocCflowNode){
        if(null == ocCflowNode){
            return null;
        }
        // Converts a model into the response domain type, returning null on null input or copy
        // failure.
        OcCflowNodeReDomain ocCflowNodeDomain = new OcCflowNodeReDomain();
        try{
            BeanUtils.copyAllPropertys(ocCflowNodeDomain,ocCflowNode);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeOcCflowNodeReDomain",e);
            return null;
        }
        return ocCflowNodeDomain;
    }


    /**
    * 流程节点定义表服务中分页查询流程节点定义表
    * @param map 参数
	* @return
    */
    private List<OcCflowNode> queryCflowNodeModelPage(Map<String, Object> map) {
        // Query errors are logged and give null instead of an empty list.
        try{
            return ocCflowNodeMapper.query(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".queryCflowNodeModel",e);
        }
        return null;
    }

    /**
    * 流程节点定义表服务中按条件查询流程节点定义表总数
    * @param paramMap 参数
	* @return 
    */
    private int countCflowNode(Map<String,Object> paramMap) {
        // Returns 0 when the count query fails.
        int count = 0;
        try {
            count = ocCflowNodeMapper.count(paramMap);
        }catch (Exception e){
            logger.error(SYS_CODE+".countCflowNode",e);
        }
        return count;
    }


    /**
	* 流程节点定义表服务中创建参数MODEL
	* @param ocCflowNodeDomain 流程节点定义表信息
    * @return
    */
    private OcCflowNode createOcCflowNode(OcCflowNodeDomain ocCflowNodeDomain) {
        // Checks the domain before copying it, so a null domain or blank tenant code throws here
        // and nothing reaches the mapper.
        String errorMesg = checkCflowNode(ocCflowNodeDomain);
        if(StringUtils.isNotBlank(errorMesg)){
            throw new ApiException(SYS_CODE + ".saveCflowNode.checkCflowNode",errorMesg);
        }
        // Copies into a new model and then applies defaults, so a generated code and timestamps
        // fill only the gaps the caller left.
        OcCflowNode ocCflowNode  =makeCflowNode(ocCflowNodeDomain,null);
        setCflowNodeDefault(ocCflowNode);
        return ocCflowNode;
    }

    /**
     * 插入数据
     *
     * @param ocCflowNodeDomain
     * @return
     */
    @Override
    public String saveCflowNode(OcCflowNodeDomain ocCflowNodeDomain) throws ApiException {
        // Returns the code after defaults are applied, so a generated code is the one the caller
        // receives.
        OcCflowNode ocCflowNode =  createOcCflowNode(ocCflowNodeDomain);
        saveCflowNodeModel(ocCflowNode);
        return ocCflowNode.getCflowNodeCode();
    }

    /**
     * 批量保存
     *
     * @param ocCflowNodeDomainList
     * @return
     */
    @Override
    public String saveCflowNodeBatch(List<OcCflowNodeDomain> ocCflowNodeDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if (null == ocCflowNodeDomainList || ocCflowNodeDomainList.isEmpty()) {
            return null;
        }
        List<OcCflowNode> ocCflowNodeList = new ArrayList<>();
        String code = "";
        // Every element is validated and prepared before the single batch insert, so one invalid
        // element throws before any row is written.
        for (OcCflowNodeDomain ocCflowNodeDomain : ocCflowNodeDomainList) {
            OcCflowNode ocCflowNode =  createOcCflowNode(ocCflowNodeDomain);
            code = ocCflowNode.getCflowNodeCode();
            ocCflowNodeList.add(ocCflowNode);
        }
        saveCflowNodeBatchModel(ocCflowNodeList);
        // Only the last element's code is returned; for domains that end up with codes A, B and C
        // the result is C.
        return code;
    }

    /**
     * 按主键或唯一CODE更新数据
     *
     * @param cflowNodeId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @Override
    public void updateCflowNodeState(Integer cflowNodeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly; a null dataState is also ignored in the helper, so neither
        // case raises an error.
        if (null == cflowNodeId) {
            return;
        }
        updateStateCflowNodeModel(cflowNodeId, dataState, oldDataState, map);
        return;
    }

    /**
     * 按主键或唯一CODE更新数据
     *
     * @param tenantCode
     * @param cflowNodeCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @Override
    public void updateCflowNodeStateByCode(String tenantCode, String cflowNodeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Unlike the private helper, which only checks the code, this public entry also requires a
        // tenant code.
        if (StringUtils.isBlank(cflowNodeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateCflowNodeModelByCode( tenantCode, cflowNodeCode, dataState, oldDataState, map);
        return;
    }

    /**
     * 更新数据
     *
     * @param ocCflowNodeDomain
     */
    @Override
    public void updateCflowNode(OcCflowNodeDomain ocCflowNodeDomain) throws ApiException {
        // Validation runs first so that a null domain throws before getCflowNodeId is called on
        // it.
        String errorMesg = checkCflowNode(ocCflowNodeDomain);
        if(StringUtils.isNotBlank(errorMesg)){
            throw new ApiException(SYS_CODE + ".updateCflowNode.checkCflowNode",errorMesg);
        }
        // The stored row is loaded by id, and a missing row is reported as "数据为空".
        OcCflowNode ocCflowNodeMap= getCflowNodeModelById(ocCflowNodeDomain.getCflowNodeId());
        if(null == ocCflowNodeMap){
            throw new ApiException(SYS_CODE + ".updateCflowNode.null","数据为空");
        }
        // The domain is copied onto the loaded row, so the update writes the stored row with the
        // caller's values laid over it.
        OcCflowNode ocCflowNode  =makeCflowNode(ocCflowNodeDomain,ocCflowNodeMap);
        setCflowNodeUpdataDefault(ocCflowNode);
        updateCflowNodeModel(ocCflowNode);
    }

    /**
     * 查询一个结果
     *
     * @param cflowNodeId 主键查询
     * @return
     */
    @Override
    public OcCflowNode getCflowNode(Integer cflowNodeId) {
        // Returns null for a null id, for an id with no row, and when the lookup fails.
        if (null == cflowNodeId) {
            return null;
        }
        return getCflowNodeModelById(cflowNodeId);
    }

    /**
     * 删除数据
     *
     * @param cflowNodeId
     */
    @Override
    public void deleteCflowNode(Integer cflowNodeId) throws ApiException{
        // A null id is ignored; an id that matches no row throws from the helper.
        if (null == cflowNodeId) {
            return;
        }
        deleteCflowNodeModel(cflowNodeId);
    }

    /**
     * 查询出列表
     *
     * @param map 参数
     * @return 返回列表
     */
    @Override
    public QueryResult<OcCflowNode> queryCflowNodePage(Map<String, Object> map) {
        // The list and the total both come from the same parameter map; if the query fails the
        // list is null, while the count is filled in independently.
        List<OcCflowNode> ocCflowNodeList = queryCflowNodeModelPage(map);
        QueryResult<OcCflowNode> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; any paging values in the map are not copied
        // into it.
        pageTools.setRecordCount(countCflowNode(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocCflowNodeList);
        return queryResult;
    }

    /**
     * 根据唯一CODE查询一条数据
     *
     * @param tenantCode 租户CODE
     * @param cflowNodeCode 唯一CODE
     * @return
     */
    @Override
    public OcCflowNode getCflowNodeByCode(String tenantCode, String cflowNodeCode) throws ApiException {
        // Both tenant code and node code are required, and a lookup is only made inside that
        // tenant.
        if (StringUtils.isBlank(cflowNodeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cflowNodeCode", cflowNodeCode);
        return getCflowNodeModelByCode(map);
    }

    /**
     * 根据唯一CODE删除数据
     *
     * @param tenantCode 租户CODE
     * @param cflowNodeCode 唯一CODE
     */
    @Override
    public void deleteCflowNodeByCode(String tenantCode, String cflowNodeCode) throws ApiException {
        // A blank code or tenant is ignored silently, while a code that matches no row throws from
        // the helper.
        if (StringUtils.isBlank(cflowNodeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cflowNodeCode", cflowNodeCode);
        delCflowNodeModelByCode(map);
    }

}
