/*
 * Implements create, read, update, delete and paged query for franchi node records on top of
 * FcFranchiNodeMapper, with two other services called only when a node is saved. Every write
 * follows the same path: validate the domain object, copy it onto a model, fill defaults, then
 * call the mapper. Write helpers wrap mapper failures in ApiException and, for delete and update,
 * demand an exact row count. Read helpers log and return null or 0 instead. The mapper and both
 * services are injected through setters and used without null checks, so they must be set before
 * any public method runs.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.dao.FcFranchiNodeMapper;
import com.talvibex.laser.service.fc.domain.FcFranchiNodeDomain;
import com.talvibex.laser.service.fc.domain.FcFranchiNodeReDomain;
import com.talvibex.laser.service.fc.domain.FcFranchiNodegoodsDomain;
import com.talvibex.laser.service.fc.model.FcFranchiNode;
import com.talvibex.laser.service.fc.model.FcInvestigateFeetemp;
import com.talvibex.laser.service.fc.service.FcFranchiNodeService;
import com.talvibex.laser.service.fc.service.FcFranchiNodegoodsService;
import com.talvibex.laser.service.fc.service.FcInvestigateFeetempService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FcFranchiNodeServiceImpl extends  BaseServiceImpl implements FcFranchiNodeService {    
    /**
     * Prefix for log keys and ApiException codes; each use appends the method name and a suffix
     * such as .ex (mapper threw), .num (wrong row count) or .null (no row changed).
     */
    private static final String SYS_CODE = "fc.franchi.FcFranchiNodeServiceImpl";

    private FcFranchiNodeMapper fcFranchiNodeMapper;
    private FcFranchiNodegoodsService fcFranchiNodegoodsService;
    private FcInvestigateFeetempService fcInvestigateFeetempService;

    public void setFcFranchiNodeMapper(FcFranchiNodeMapper fcFranchiNodeMapper) {
        this.fcFranchiNodeMapper = fcFranchiNodeMapper;
    }
    public void setFcInvestigateFeetempService(FcInvestigateFeetempService fcInvestigateFeetempService) {
        this.fcInvestigateFeetempService = fcInvestigateFeetempService;
    }
    public void setFcFranchiNodegoodsService(FcFranchiNodegoodsService fcFranchiNodegoodsService) {
        this.fcFranchiNodegoodsService = fcFranchiNodegoodsService;
    }

    /**
     * Timestamps come from the database clock rather than the JVM; on failure this logs and
     * returns null, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate(){
        try{
            return this.fcFranchiNodeMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when valid, otherwise messages ending in ';' joined together; only
     * the tenant code is checked, and a null domain returns a message at once.
     */
    private String checkFranchiNode(FcFranchiNodeDomain fcFranchiNodeDomain) {
        String errorMsg = "";
        if(null == fcFranchiNodeDomain){
            return "参数为空";
        }
        if (StringUtils.isBlank(fcFranchiNodeDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }
        
        return errorMsg;
    }

    /**
     * dataState defaults to 0 and a given gmtCreate is kept, but gmtModified is always
     * overwritten; getSysDate runs twice, so the two times can differ slightly.
     */
    private void setFranchiNodeDefault(FcFranchiNode fcFranchiNode) {
        if (null == fcFranchiNode) {
            return;
        }
        if(null == fcFranchiNode.getDataState()){
            fcFranchiNode.setDataState(0);
        }
        if(null == fcFranchiNode.getGmtCreate()){
            fcFranchiNode.setGmtCreate(this.getSysDate());
        }
        fcFranchiNode.setGmtModified(this.getSysDate());

        // A blank code gets a UUID, so every saved node has a code that saveFranchiNode can return
        // and use for its node goods.
        if (StringUtils.isBlank(fcFranchiNode.getFranchiNodeCode())) {
            fcFranchiNode.setFranchiNodeCode(this.createUUIDString());
        }
    }


    /**
     * Returns 0 both when the mapper throws and when it reports 0, so a caller cannot tell the two
     * apart.
     */
    private int getFranchiNodeMaxCode() {
        int code = 0;
        try {
            return this.fcFranchiNodeMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getFranchiNodeMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; dataState, gmtCreate and the code keep whatever the
     * merge produced.
     */
    private void setFranchiNodeUpdataDefault(FcFranchiNode fcFranchiNode) {
        if (null == fcFranchiNode) {
            return;
        }
        fcFranchiNode.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception becomes an ApiException with the .ex
     * code.
     */
    private void saveFranchiNodeModel(FcFranchiNode fcFranchiNode) throws ApiException {
        if (null == fcFranchiNode) {
            return;
        }
        try{
            this.fcFranchiNodeMapper.insert(fcFranchiNode);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveFranchiNodeModel.ex", e);
        }
    }

    /**
     * All rows go to the mapper in one insertBatch call; a null or empty list does nothing.
     */
    private void saveFranchiNodeBatchModel(List<FcFranchiNode> fcFranchiNodeList) throws ApiException {
        if (null == fcFranchiNodeList || fcFranchiNodeList.isEmpty()) {
          return;
        }
        try{
            this.fcFranchiNodeMapper.insertBatch(fcFranchiNodeList);
        }catch (Exception e){
           throw new ApiException(SYS_CODE+".saveFranchiNodeBatchModel.ex", e);
        }
    }

    /**
     * Null is returned for a null id, a missing row, or a mapper error alike.
     */
    private FcFranchiNode getFranchiNodeModelById(Integer franchiNodeId) {
        if (null == franchiNodeId) {
            return null;
        }
        try{
            return this.fcFranchiNodeMapper.selectByPrimaryKey(franchiNodeId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getFranchiNodeModelById", e);
            return null;
        }
    }

    private FcFranchiNode getFranchiNodeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return this.fcFranchiNodeMapper.getByCode(map);
    	}catch (Exception e){
            this.logger.error(SYS_CODE+".getFranchiNodeModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; 0 rows or a code matching several rows both throw with the
     * .num code.
     */
    private void delFranchiNodeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
          return;
        }
        int delnum=0;
        try{
            delnum=this.fcFranchiNodeMapper.delByCode(map);
	    }catch (Exception e){
	        throw new ApiException(SYS_CODE+".delFranchiNodeModelByCode.ex", e);
	    }
	    if(1!=delnum){
	        throw new ApiException(SYS_CODE+".delFranchiNodeModelByCode.num");
	    }
        return;
    }

    /**
     * Exactly one row must be deleted, so deleting a missing id throws rather than passing
     * quietly.
     */
    private void deleteFranchiNodeModel(Integer franchiNodeId) throws ApiException {
        if (null == franchiNodeId) {
          return;
        }
        int delnum=0;
        try{
            delnum=this.fcFranchiNodeMapper.deleteByPrimaryKey(franchiNodeId);
	    }catch (Exception e){
	        throw new ApiException(SYS_CODE+".deleteFranchiNodeModel.ex", e);
	    }
	    if(1!=delnum){
	        throw new ApiException(SYS_CODE+".deleteFranchiNodeModel.num");
	    }
    }

    private void updateFranchiNodeModel(FcFranchiNode fcFranchiNode) throws ApiException {
        if (null == fcFranchiNode) {
          return;
        }
        // Despite its name, delnum holds the update count here, which must be exactly 1.
        int delnum=0;
        try{
            delnum=this.fcFranchiNodeMapper.updateByPrimaryKeySelective(fcFranchiNode);
	    }catch (Exception e){
	        throw new ApiException(SYS_CODE+".updateFranchiNodeModel.ex", e);
	    }
	    if(1!=delnum){
	        throw new ApiException(SYS_CODE+".updateFranchiNodeModel.num");
	    }
    }

    /**
     * A null id or dataState makes this a silent no-op; oldDataState may be null and is passed to
     * the mapper as given. Unlike delete, any count above zero is accepted.
     */
    private void updateStateFranchiNodeModel(Integer franchiNodeId,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == franchiNodeId || null == dataState) {
          return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("franchiNodeId", franchiNodeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int delnum=0;
        try{
            delnum=this.fcFranchiNodeMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
        	throw new ApiException(SYS_CODE+".updateStateFranchiNodeModel.ex", e);
        }
        if(delnum<=0){
            throw new ApiException(SYS_CODE+".updateStateFranchiNodeModel.null");
        }
    }

    private void updateStateFranchiNodeModelByCode(String tenantCode,String franchiNodeCode,Integer dataState,Integer oldDataState) throws ApiException {
        // Only the code and new state are checked; a null tenantCode still goes into the map.
        if (StringUtils.isBlank(franchiNodeCode) || null == dataState) {
          return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("franchiNodeCode", franchiNodeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int delnum=0;
        try{
            delnum=this.fcFranchiNodeMapper.updateStateByCode(map);
        }catch (Exception e){
        	throw new ApiException(SYS_CODE+".updateStateFranchiNodeModelByCode.ex", e);
        }
        if(delnum<=0){
            throw new ApiException(SYS_CODE+".updateStateFranchiNodeModelByCode.null");
        }
    }

    /**
     * When a loaded model is passed in, the domain's properties are copied onto it; otherwise a
     * new model is filled. A copy failure is logged and rethrown.
     */
    private FcFranchiNode makeFranchiNode(FcFranchiNodeDomain fcFranchiNodeDomain, FcFranchiNode fcFranchiNode) {
        if (null == fcFranchiNodeDomain) {
            return null;
        }
        if (null == fcFranchiNode) {
            fcFranchiNode = new FcFranchiNode();
        }
        try {
            BeanUtils.copyAllPropertys(fcFranchiNode, fcFranchiNodeDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeFranchiNode", e);
            throw new ApiException(SYS_CODE+".makeFranchiNode.ex", e);
        }
        return fcFranchiNode;
    }
    
    /**
     * Copy failure here returns null instead of throwing, unlike makeFranchiNode.
     */
    private FcFranchiNodeReDomain makeFcFranchiNodeReDomain(FcFranchiNode fcFranchiNode) {
        if (null == fcFranchiNode) {
            return null;
        }
        FcFranchiNodeReDomain reFcFranchiNodeReDomain = new FcFranchiNodeReDomain();
        try {
            BeanUtils.copyAllPropertys(reFcFranchiNodeReDomain, fcFranchiNode);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeFcFranchiNodeReDomain", e);
            return null;
        }
        return reFcFranchiNodeReDomain;
    }
    
    /**
     * Returns null on mapper failure, so queryFranchiNodePage can hand back a null list.
     */
    private List<FcFranchiNode> queryFranchiNodeModelPage(Map<String, Object> parammap) {
        try {
            return  this.fcFranchiNodeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryFranchiNodeModel", e);
            return null;
        }
    }
    /**
     * Returns 0 on mapper failure, so a failed count looks like an empty result.
     */
    private int countFranchiNode(Map<String, Object> map) {
        int countnum=  0;
        try {
            countnum=this.fcFranchiNodeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFranchiNode", e);
        }
        return countnum;
    }

    /**
     * Validation comes before any copying, so a bad domain object never reaches the mapper; the
     * error code carries the saveFranchiNode name even when reached from the batch save.
     */
    private FcFranchiNode createFcFranchiNode(FcFranchiNodeDomain fcFranchiNodeDomain) {
        String errMsg = this.checkFranchiNode(fcFranchiNodeDomain);
	    if(StringUtils.isNotBlank(errMsg)){
	        throw new ApiException(SYS_CODE+".saveFranchiNode.checkFranchiNode",errMsg);
	    }
    	FcFranchiNode fcFranchiNode = this.makeFranchiNode(fcFranchiNodeDomain, null);
	    this.setFranchiNodeDefault(fcFranchiNode);
		return fcFranchiNode;
    }
    
    @Override
	public String saveFranchiNode(FcFranchiNodeDomain fcFranchiNodeDomain) throws ApiException {
	    // The node is inserted before its goods, so nodeCode already holds the default UUID when
	    // it is blank.
	    FcFranchiNode fcFranchiNode = this.createFcFranchiNode(fcFranchiNodeDomain);
		this.saveFranchiNodeModel(fcFranchiNode);
		String nodeCode = fcFranchiNode.getFranchiNodeCode();

		// 类型为2时，用租户的第一个考察费用模板保存节点商品
		if("2".equals(fcFranchiNode.getFranchiNodeType())) {
			FcFranchiNodegoodsDomain  fcFranchiNodegoodsDomain  = new FcFranchiNodegoodsDomain();
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode",fcFranchiNode.getTenantCode());
			// The query map holds only tenantCode, and the result's list is read directly, so this
			// service must return a non-null QueryResult.
			QueryResult<FcInvestigateFeetemp> fcInvestigateFeetempQueryResult = fcInvestigateFeetempService.queryInvestigateFeetempPage(map);
			// Example: if the tenant's query returns templates A then B, the node goods take A's
			// name and code; with no templates no goods record is saved and the node stays
			// inserted.
			if(null != fcInvestigateFeetempQueryResult.getList() && fcInvestigateFeetempQueryResult.getList().size()>0) {
				fcFranchiNodegoodsDomain.setFranchiNodeCode(nodeCode);
				fcFranchiNodegoodsDomain.setFranchiNodegoodsOpname(fcInvestigateFeetempQueryResult.getList().get(0).getInvestigateFeetempName());
				fcFranchiNodegoodsDomain.setFranchiNodegoodsOpcode(fcInvestigateFeetempQueryResult.getList().get(0).getInvestigateFeetempCode());
				fcFranchiNodegoodsDomain.setTenantCode(fcFranchiNode.getTenantCode());
				fcFranchiNodegoodsDomain.setFranchiNodegoodsType("2");
				fcFranchiNodegoodsService.saveFranchiNodegoods(fcFranchiNodegoodsDomain);
			}
		   }
		   
		return nodeCode;
	}
    
    @Override
	public String saveFranchiNodeBatch(List<FcFranchiNodeDomain> fcFranchiNodeDomainList) throws ApiException {
		if (null != fcFranchiNodeDomainList && !fcFranchiNodeDomainList.isEmpty()) {
		    List<FcFranchiNode> fcFranchiNodeList = new ArrayList<FcFranchiNode>();
			String code = "";
		    for (FcFranchiNodeDomain oneFcFranchiNodeDomain:fcFranchiNodeDomainList) {
		        FcFranchiNode oneFcFranchiNode = this.createFcFranchiNode(oneFcFranchiNodeDomain);
			    code = oneFcFranchiNode.getFranchiNodeCode();
			    fcFranchiNodeList.add(oneFcFranchiNode);
		    } 
		    this.saveFranchiNodeBatchModel(fcFranchiNodeList);
		    return code;
		} else {
		    // A null or empty list returns null rather than an empty string.
		    return null;
		}
	}

	@Override
    public void updateFranchiNodeState(Integer franchiNodeId, Integer dataState, Integer oldDataState) throws ApiException {
		// Null id or dataState make this a silent no-op; otherwise at least one row must change.
		this.updateStateFranchiNodeModel(franchiNodeId, dataState, oldDataState);
		return ;
	}

    @Override
    public void updateFranchiNodeStateByCode(String tenantCode, String franchiNodeCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateFranchiNodeModelByCode(tenantCode, franchiNodeCode, dataState, oldDataState);
        return ;
    }

	@Override
    public void updateFranchiNode(FcFranchiNodeDomain fcFranchiNodeDomain) throws ApiException {
        // The domain must be non-null and carry a tenant code before its id is read, which avoids
        // a null dereference on the next step.
        String errMsg = this.checkFranchiNode(fcFranchiNodeDomain);
		if(StringUtils.isNotBlank(errMsg)){
		    throw new ApiException(SYS_CODE+".updateFranchiNode.checkFranchiNode",errMsg);
		}
		// The domain's franchiNodeId selects the row to change; a missing or null id throws with
		// message 数据为空.
		FcFranchiNode oldFcFranchiNode = this.getFranchiNodeModelById(fcFranchiNodeDomain.getFranchiNodeId());
        if(null == oldFcFranchiNode){
		    throw new ApiException(SYS_CODE+".updateFranchiNode.null","数据为空");
		}
	    // The domain's properties are copied onto the loaded row, so the loaded values fill only
	    // what the copy leaves untouched. If the copy fails, makeFranchiNode throws an
	    // ApiException and no update is made.
	    FcFranchiNode reFcFranchiNode = this.makeFranchiNode(fcFranchiNodeDomain, oldFcFranchiNode);
        this.setFranchiNodeUpdataDefault(reFcFranchiNode);
        this.updateFranchiNodeModel(reFcFranchiNode);
	}

	@Override
    public FcFranchiNode getFranchiNode(Integer franchiNodeId) {
        // Returns null for a null id, a missing row or a mapper error.
        return this.getFranchiNodeModelById(franchiNodeId);
	}

	@Override
    public void deleteFranchiNode(Integer franchiNodeId) throws ApiException {
        // A null id does nothing; any other id must delete exactly one row.
        this.deleteFranchiNodeModel(franchiNodeId);
	}

    @Override
    public QueryResult<FcFranchiNode> queryFranchiNodePage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so paging and filter keys must
        // suit both mapper statements.
        List<FcFranchiNode> list=this.queryFranchiNodeModelPage(map);
        QueryResult<FcFranchiNode> qr=new QueryResult<FcFranchiNode>();
        
        // Only the record count is set on PageTools here; the list is whatever the mapper returned
        // for the map.
        PageTools pt=new PageTools();
        pt.setRecordCount(this.countFranchiNode(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public FcFranchiNode getFranchiNodeByCode(String tenantCode, String franchiNodeCode) throws ApiException {
        // Both keys are always put, even when null, so the helper's empty-map check never triggers
        // from here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("franchiNodeCode", franchiNodeCode);
        return getFranchiNodeModelByCode(map);
    }

    @Override
    public void deleteFranchiNodeByCode(String tenantCode, String franchiNodeCode) throws ApiException {
        // The row is matched on tenant and code together; the helper throws unless exactly one row
        // is deleted.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("franchiNodeCode", franchiNodeCode);
        delFranchiNodeModelByCode(map);
    }

}
