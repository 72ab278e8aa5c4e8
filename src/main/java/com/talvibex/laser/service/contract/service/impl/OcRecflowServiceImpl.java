package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRecflowMapper;
import com.talvibex.laser.service.contract.dao.OcRecflowNodeMapper;
import com.talvibex.laser.service.contract.domain.OcRecflowDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowNodeDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowReDomain;
import com.talvibex.laser.service.contract.model.OcRecflow;
import com.talvibex.laser.service.contract.model.OcRecflowNode;
import com.talvibex.laser.service.contract.refundes.RecflowPollThread;
import com.talvibex.laser.service.contract.refundes.RecflowService;
import com.talvibex.laser.service.contract.service.OcRecflowService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class OcRecflowServiceImpl extends BaseServiceImpl implements OcRecflowService {
    public static final String SYS_CODE = "oc.CONTRACT.OcRecflowServiceImpl";

    /**
     * 引入缓存
     */
    public static final String CACHE_KEY_CFLOW = "ocProtRecflow";
    public static final String CACHE_KEY_CFLOWNODE = "ocProtRecflowNode";
    public static final String CACHE_KEY_PARENTCFLOWNODE = "ocProtRecflowNodeByParent";
    
    private static RecflowService recflowService;

	private static Object lock = new Object();//  RecFlow类安全锁 

	private OcRecflowMapper ocRecflowMapper;

	private OcRecflowNodeMapper ocRecflowNodeMapper;
	public void setOcRecflowMapper(OcRecflowMapper ocRecflowMapper) {
		this.ocRecflowMapper = ocRecflowMapper;
	}

	public void setOcRecflowNodeMapper(OcRecflowNodeMapper ocRecflowNodeMapper) {
		this.ocRecflowNodeMapper = ocRecflowNodeMapper;
	}

	private Date getSysDate() {
		try{
			return this.ocRecflowMapper.selectSysDate();
		}
		catch(Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
    	}
	}

    private String checkRecflow(OcRecflowDomain ocRecflowDomain) {
		if (null == ocRecflowDomain) {
			return "参数为空";
		}
		String errorMsg = "";

		if(StringUtils.isBlank(ocRecflowDomain.getTenantCode())){
			errorMsg = errorMsg + "TenantCode为空;";
		}
		return errorMsg;
	}

	/**
	 * dataState defaults to 0 and the create time is kept if it is already set. Both timestamps
	 * come from the database clock, and they become null if that query fails.
	 */
	private void setRecflowDefault(OcRecflow ocRecflow) {
		if (null == ocRecflow) {
			return;
		}
		if(null == ocRecflow.getDataState()){
			ocRecflow.setDataState(0);
		}
		if(null == ocRecflow.getGmtCreate()){
			ocRecflow.setGmtCreate(this.getSysDate());
		}
		ocRecflow.setGmtModified(this.getSysDate());
	}

	private int getMaxCode() {
		int maxcode = 0;
		try{
			return ocRecflowMapper.getMaxCode() ;
		}
		catch(Exception e){
			this.logger.error(SYS_CODE + ".getMaxCode", e);
			return maxcode;
    	}
	}

	private void setRecflowUpdataDefault(OcRecflow ocRecflow) {
		if (null == ocRecflow) {
			return;
		}
		ocRecflow.setGmtModified(this.getSysDate());
	}

	private void saveRecflowModel(OcRecflow ocRecflow) throws ApiException {
		if (null == ocRecflow) {
			return;
		}
		try {
			ocRecflowMapper.insert(ocRecflow);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRecflowModel.ex", e);
		}
	}

	private OcRecflow getRecflowModelById(Integer recflowId) {
		if(null == recflowId){
			return null;
		}
		try {
			return ocRecflowMapper.selectByPrimaryKey(recflowId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRecflowModelById", e);
			return null;
		}
	}

	public OcRecflow getRecflowModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return ocRecflowMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRecflowModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be deleted, otherwise ApiException is thrown. Both zero rows and
	 * duplicate rows count as errors.
	 */
	public void delRecflowModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int delCount = 0;
		try {
			delCount = ocRecflowMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRecflowModelByCode.ex", e);
		}
		if (1 != delCount) {
			throw new ApiException(SYS_CODE + ".delRecflowModelByCode.num");
		}
	}
	

	private void deleteRecflowModel(Integer recflowId) throws ApiException {
		if (null == recflowId) {
			return;
		}
		int delCount = 0;
		try {
			delCount = ocRecflowMapper.deleteByPrimaryKey(recflowId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRecflowModel.ex", e);
		}
		if (1 != delCount) {
			throw new ApiException(SYS_CODE + ".deleteRecflowModel.num");
		}
	}

	private void updateRecflowModel(OcRecflow ocRecflow) throws ApiException {
		if (null == ocRecflow) {
			return;
		}
		try {
			ocRecflowMapper.updateByPrimaryKeySelective(ocRecflow);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRecflowModel.ex", e);
		}
	}

    /**
     * oldDataState is passed on as a condition, so the update works like a compare-and-set. When
     * no row matches, for example because its state already changed, ApiException is thrown.
     */
    private void updateStateRecflowModel(Integer recflowId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == recflowId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("recflowId", recflowId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int updateCount=0;
		try {
			updateCount = ocRecflowMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRecflowModel.ex", e);
		}
		if(updateCount<=0){
			throw new ApiException(SYS_CODE + ".updateStateRecflowModel.null");
		}
    }

	/**
	 * When the existing entity is passed in, the domain properties are copied over it, so how null
	 * fields are handled depends on BeanUtils.copyAllPropertys. A copy failure returns null, and
	 * later steps then quietly skip the save or update.
	 */
	private OcRecflow makeRecflow(OcRecflowDomain ocRecflowDomain, OcRecflow ocRecflow) {
		if (null == ocRecflowDomain) {
			return null;
		}
		if(null == ocRecflow){
			ocRecflow = new OcRecflow();
		}
        try {
            BeanUtils.copyAllPropertys(ocRecflow, ocRecflowDomain);
            return ocRecflow;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecflow", e);
            return null;
        }
	}

    private OcRecflowReDomain makeReRecflow(OcRecflow ocRecflow) {
		if (null == ocRecflow) {
			return null;
		}
        OcRecflowReDomain reDomain = new OcRecflowReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain,ocRecflow);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeReRecflow", e);
            return null;
        }
        return reDomain;
    }

	private List<OcRecflow> queryRecflowModelPage(Map<String, Object> map) {
		try {
			return ocRecflowMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRecflowModel", e);
			return null;
		}
	}

	private int countRecflow(Map<String, Object> map) {
		int count = 0;
		try {
			count = ocRecflowMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRecflow", e);
		}
		return count;
	}

    private String checkRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain) {
		if (null == ocRecflowNodeDomain) {
			return "参数为空";
		}
		String errorMsg = "";

		if(StringUtils.isBlank(ocRecflowNodeDomain.getTenantCode())){
			errorMsg = errorMsg + "TenantCode为空;";
		}
		return errorMsg;
	}

	private void setRecflowNodeDefault(OcRecflowNode ocRecflowNode) {
		if (null == ocRecflowNode) {
			return;
		}
		if(null == ocRecflowNode.getDataState()){
			ocRecflowNode.setDataState(0);
		}
		if(null == ocRecflowNode.getGmtCreate()){
			ocRecflowNode.setGmtCreate(this.getSysDate());
		}
		ocRecflowNode.setGmtModified(this.getSysDate());
	}

	private int getRecflowNodeMaxCode() {
		int maxcode = 0;
		try{
			return ocRecflowNodeMapper.getMaxCode() ;
		}
		catch(Exception e){
			this.logger.error(SYS_CODE + ".getRecflowNodeMaxCode", e);
			return maxcode;
    	}
	}

	private void setRecflowNodeUpdataDefault(OcRecflowNode ocRecflowNode) {
		if (null == ocRecflowNode) {
			return;
		}
		ocRecflowNode.setGmtModified(this.getSysDate());
	}

	private void saveRecflowNodeModel(OcRecflowNode ocRecflowNode) throws ApiException {
		if (null == ocRecflowNode) {
			return;
		}
		try {
			ocRecflowNodeMapper.insert(ocRecflowNode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRecflowNodeModel.ex", e);
		}
	}

	private OcRecflowNode getRecflowNodeModelById(Integer recflowNodeId) {
		if(null == recflowNodeId){
			return null;
		}
		try {
			return ocRecflowNodeMapper.selectByPrimaryKey(recflowNodeId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRecflowNodeModelById", e);
			return null;
		}
	}

	public OcRecflowNode getRecflowNodeModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return ocRecflowNodeMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRecflowNodeModelByCode", e);
			return null;
		}
	}

	public void delRecflowNodeModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int delCount = 0;
		try {
			delCount = ocRecflowNodeMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRecflowNodeModelByCode.ex", e);
		}
		if (1 != delCount) {
			throw new ApiException(SYS_CODE + ".delRecflowNodeModelByCode.num");
		}
	}
	

	private void deleteRecflowNodeModel(Integer recflowNodeId) throws ApiException {
		if (null == recflowNodeId) {
			return;
		}
		int delCount = 0;
		try {
			delCount = ocRecflowNodeMapper.deleteByPrimaryKey(recflowNodeId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRecflowNodeModel.ex", e);
		}
		if (1 != delCount) {
			throw new ApiException(SYS_CODE + ".deleteRecflowNodeModel.num");
		}
	}

	private void updateRecflowNodeModel(OcRecflowNode ocRecflowNode) throws ApiException {
		if (null == ocRecflowNode) {
			return;
		}
		try {
			ocRecflowNodeMapper.updateByPrimaryKeySelective(ocRecflowNode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRecflowNodeModel.ex", e);
		}
	}

    private void updateStateRecflowNodeModel(Integer recflowNodeId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == recflowNodeId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("recflowNodeId", recflowNodeId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int updateCount=0;
		try {
			updateCount = ocRecflowNodeMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRecflowNodeModel.ex", e);
		}
		if(updateCount<=0){
			throw new ApiException(SYS_CODE + ".updateStateRecflowNodeModel.null");
		}
    }

	private OcRecflowNode makeRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain, OcRecflowNode ocRecflowNode) {
		if (null == ocRecflowNodeDomain) {
			return null;
		}
		if(null == ocRecflowNode){
			ocRecflowNode = new OcRecflowNode();
		}
        try {
            BeanUtils.copyAllPropertys(ocRecflowNode, ocRecflowNodeDomain);
            return ocRecflowNode;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecflowNode", e);
            return null;
        }
	}

    private OcRecflowNodeReDomain makeReRecflowNode(OcRecflowNode ocRecflowNode) {
		if (null == ocRecflowNode) {
			return null;
		}
        OcRecflowNodeReDomain reDomain = new OcRecflowNodeReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain,ocRecflowNode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeReRecflowNode", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null for a null or empty input. Any element that fails to copy is added as a null
     * entry rather than being skipped.
     */
    private List<OcRecflowNodeReDomain> makeReRecflowNodeList (List<OcRecflowNode> ocRecflowNodeList){
	    if (null == ocRecflowNodeList || ocRecflowNodeList.isEmpty()){
	        return null;
        }
        List<OcRecflowNodeReDomain> reRecflowNodeDomainList = new ArrayList<>();
        for (OcRecflowNode rn:ocRecflowNodeList) {
            reRecflowNodeDomainList.add(makeReRecflowNode(rn));
        }
        return reRecflowNodeDomainList;
    }

	private List<OcRecflowNode> queryRecflowNodeModelPage(Map<String, Object> map) {
		try {
			return ocRecflowNodeMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRecflowNodeModel", e);
			return null;
		}
	}

	private int countRecflowNode(Map<String, Object> map) {
		int count = 0;
		try {
			count = ocRecflowNodeMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRecflowNode", e);
		}
		return count;
	}

    @Override
    public void saveRecflow(OcRecflowDomain ocRecflowDomain) throws ApiException {
		String checkStr = checkRecflow(ocRecflowDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveRecflow.checkRecflow", checkStr);
		}
		OcRecflow ocRecflow = makeRecflow(ocRecflowDomain, null);
		setRecflowDefault(ocRecflow);
		saveRecflowModel(ocRecflow);
    }

    @Override
    public void updateRecflowState(Integer recflowId, Integer dataState,Integer oldDataState) throws ApiException {
	    updateStateRecflowModel(recflowId,dataState,oldDataState);
    }

    @Override
    public void updateRecflow(OcRecflowDomain ocRecflowDomain) throws ApiException {
		String checkStr = checkRecflow(ocRecflowDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateRecflow.checkRecflow", checkStr);
		}
		// A null recflowId makes the lookup return null, which is reported as missing data.
		OcRecflow oldOcRecflow = getRecflowModelById(ocRecflowDomain.getRecflowId());
		if (null == oldOcRecflow) {
			throw new ApiException(SYS_CODE + ".updateRecflow.null", "数据为空");
		}
		OcRecflow ocRecflow = makeRecflow(ocRecflowDomain, oldOcRecflow);
		setRecflowUpdataDefault(ocRecflow);
		updateRecflowModel(ocRecflow);
    }

    @Override
    public OcRecflow getRecflow(Integer recflowId) {
        return getRecflowModelById(recflowId);
    }

    @Override
    public OcRecflowReDomain getRecflowByPaypdCode(String dicPaypdCode,String tenantCode) {
        Map<String,Object> codemap = new HashMap<>();
        codemap.put("dicPaypdCode",dicPaypdCode);
        codemap.put("tenantCode",tenantCode);
        List<OcRecflow> ocRecflowList = queryRecflowModelPage(codemap);
        if (null == ocRecflowList || ocRecflowList.isEmpty()){
            return null;
        }
        // Only the first match is used when several flows share the same paypd code and tenant.
        // Which one comes first depends on the mapper's default ordering.
        OcRecflow ocRecflow = ocRecflowList.get(0);
        OcRecflowReDomain reDomain = makeReRecflow(ocRecflow);
        if (null == reDomain){
            return null;
        }
        // The flow code is passed both as the parent code and as the flow code. Root nodes are
        // stored with the flow's own code as their parent.
        List<OcRecflowNodeReDomain> nodeReDomainList = queryNodeNext(tenantCode,reDomain.getRecflowCode(),reDomain.getRecflowCode());
        reDomain.setNodeReList(nodeReDomainList);
        return reDomain;
    }

    @Override
    public List<OcRecflowNodeReDomain> queryRecflowNodeNext(String recflowCode, String recflowNodeParentcode, String tenantCode) {
	    // Arguments are reordered to match queryNodeNext(tenant, parent, flow).
	    return queryNodeNext(tenantCode,recflowNodeParentcode,recflowCode);
    }


    /**
     * Returns null rather than an empty list when nothing matches, so callers must check for null.
     */
    private List<OcRecflowNodeReDomain> queryNodeNext(String tenantCode,String recflowNodeParentcode,String recflowCode){
        Map<String,Object> nodemap = new HashMap<>();
        nodemap.put("tenantCode",tenantCode);
        nodemap.put("recflowCode",recflowCode);
        nodemap.put("recflowNodeParentcode",recflowNodeParentcode);
        // Sorting by RECFLOW_NODE_INDEX in ascending order, with order true, gives the steps in
        // sequence.
        nodemap.put("orderStr","RECFLOW_NODE_INDEX");
        nodemap.put("order",true);
        List<OcRecflowNodeReDomain> nodeReDomainList = makeReRecflowNodeList(queryRecflowNodeModelPage(nodemap));
        if (null == nodeReDomainList || nodeReDomainList.isEmpty()){
            return null;
        }
        return nodeReDomainList;
    }

    /**
     * Fills the children of every node recursively, depth first, using the node's code as the
     * parent code. The one nodemap is reused across all levels, which works because each query
     * reads it before the recursive call changes it. A cycle in the parent codes would recurse
     * until the stack overflows.
     */
    public void createNodeChildren(String tenantCode,List<OcRecflowNodeReDomain> nodeReList){
        if (null == nodeReList || nodeReList.isEmpty()){
            return;
        }
        // 根据左节点查下面的父节点是自己的节点
        Map<String,Object> nodemap = new HashMap<>();
        nodemap.put("tenantCode",tenantCode);
        List<OcRecflowNodeReDomain> listres;
        for (OcRecflowNodeReDomain reDomain:nodeReList) {
            nodemap.put("recflowCode",reDomain.getRecflowCode());
            nodemap.put("recflowNodeParentcode",reDomain.getRecflowNodeCode());
            listres = makeReRecflowNodeList(queryRecflowNodeModelPage(nodemap));
            if (null == listres || listres.isEmpty()){
                continue;
            }
            // 不为空，填充返回的数据进节点，并调用自身
            reDomain.setChildren(listres);
            createNodeChildren(tenantCode,listres);
        }
    }

    @Override
    public void deleteRecflow(Integer recflowId) throws ApiException {
	    deleteRecflowModel(recflowId);
    }

    @Override
    public QueryResult<OcRecflow> queryRecflowPage(Map<String, Object> map) {
		List<OcRecflow> list = queryRecflowModelPage(map);
		QueryResult<OcRecflow> result = new QueryResult<OcRecflow>();
		PageTools pageTools = new PageTools();
		// The count uses the same filter map as the list, so the total reflects the filter and not
		// only the current page.
		pageTools.setRecordCount(countRecflow(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
    }

    @Override
    public void saveRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain) throws ApiException {
		String checkStr = checkRecflowNode(ocRecflowNodeDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveRecflowNode.checkRecflowNode", checkStr);
		}
		OcRecflowNode ocRecflowNode = makeRecflowNode(ocRecflowNodeDomain, null);
		setRecflowNodeDefault(ocRecflowNode);
		saveRecflowNodeModel(ocRecflowNode);
    }

    @Override
    public void updateRecflowNodeState(Integer recflowNodeId, Integer dataState,Integer oldDataState) throws ApiException {
	    updateStateRecflowNodeModel(recflowNodeId,dataState,oldDataState);
    }

    @Override
    public void updateRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain) throws ApiException {
		String checkStr = checkRecflowNode(ocRecflowNodeDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateRecflowNode.checkRecflowNode", checkStr);
		}
		OcRecflowNode oldOcRecflowNode = getRecflowNodeModelById(ocRecflowNodeDomain.getRecflowNodeId());
		if (null == oldOcRecflowNode) {
			throw new ApiException(SYS_CODE + ".updateRecflowNode.null", "数据为空");
		}
		OcRecflowNode ocRecflowNode = makeRecflowNode(ocRecflowNodeDomain, oldOcRecflowNode);
		setRecflowNodeUpdataDefault(ocRecflowNode);
		updateRecflowNodeModel(ocRecflowNode);
    }

    @Override
    public OcRecflowNode getRecflowNode(Integer recflowNodeId) {
        return getRecflowNodeModelById(recflowNodeId);
    }

    @Override
    public OcRecflowNode getRecflowNodeByCode(String recflowNodeCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("recflowNodeCode", recflowNodeCode);
		map.put("tenantCode",tenantCode);
        return getRecflowNodeModelByCode(map);
    }

    @Override
    public void deleteRecflowNode(Integer recflowNodeId) throws ApiException {
	    deleteRecflowNodeModel(recflowNodeId);
    }

    @Override
    public QueryResult<OcRecflowNode> queryRecflowNodePage(Map<String, Object> map) {
		List<OcRecflowNode> list = queryRecflowNodeModelPage(map);
		QueryResult<OcRecflowNode> result = new QueryResult<OcRecflowNode>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countRecflowNode(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
    }

    @Override
    public void queryRecflowCache(){
	    info(SYS_CODE + ".queryRecflowCache.start","=======调度start=======");
	    Map<String,Object> params = new HashMap<>();
	    params.put("dataState",1L);
	    List<OcRecflow> recflowList = queryRecflowModelPage(params);
	    // With no active flows, all three cache versions are dropped, including the node maps.
	    // Stale nodes would otherwise outlive their flows.
	    if (CollectionUtils.isEmpty(recflowList)){
	        DisUtil.delVer(CACHE_KEY_CFLOW);
	        DisUtil.delVer(CACHE_KEY_CFLOWNODE);
	        DisUtil.delVer(CACHE_KEY_PARENTCFLOWNODE);
	        info(SYS_CODE + ".queryRecflowCache.null","=======调度end=======");
	        return;
        }
        Map<String,String> mmap = new HashMap<>();
	    Map<String,String> nodemap = new HashMap<>();
        Map<String,String> nodeparentmap = new HashMap<>();
        String key = "";
	    for (OcRecflow ocRecflow: recflowList) {
	        // 填充数据
            OcRecflowReDomain ocRecflowReDomain = makeCache(ocRecflow);
            // 编码加组合
            key = ocRecflowReDomain.getDicPaypdCode();
            if (StringUtils.isNotBlank(ocRecflowReDomain.getProappCode())){
                key += "-" + ocRecflowReDomain.getProappCode();
            }
            if (StringUtils.isNotBlank(ocRecflowReDomain.getChannelCode())){
                key +="-" + ocRecflowReDomain.getChannelCode();
            }
            key += "-" + ocRecflowReDomain.getTenantCode() ;
            mmap.put(key, JsonUtil.buildNormalBinder().toJson(ocRecflowReDomain));
        }
        // 收集节点数据
        params.put("orderStr","RECFLOW_NODE_INDEX");
        params.put("order",true);
        List<OcRecflowNode> nodeList = queryRecflowNodeModelPage(params);
        // When there are no nodes, CACHE_KEY_CFLOW is still refreshed before the node maps are
        // dropped and this returns.
        if (null == nodeList || nodeList.isEmpty()){
            DisUtil.setMap(CACHE_KEY_CFLOW,mmap);
            DisUtil.delVer(CACHE_KEY_CFLOWNODE);
            DisUtil.delVer(CACHE_KEY_PARENTCFLOWNODE);
            return;
        }
        String nodekey = "";
        String parkey = "";
        String str = "";
        List<OcRecflowNodeReDomain> nodeParentList = null;
        for (OcRecflowNode ocRecflowNode:nodeList) {
            // 加入节点数据缓存
            nodekey = ocRecflowNode.getRecflowCode() + "-" + ocRecflowNode.getRecflowNodeCode() + "-" + ocRecflowNode.getTenantCode();
            nodemap.put(nodekey,JsonUtil.buildNormalBinder().toJson(ocRecflowNode));
            // 父级缓存
            parkey = ocRecflowNode.getRecflowCode() + "-" + ocRecflowNode.getRecflowNodeParentcode() + "-" + ocRecflowNode.getTenantCode();
            str = nodeparentmap.get(parkey);
            if (StringUtils.isNotBlank(str)){
                nodeParentList = (List<OcRecflowNodeReDomain>) JsonUtil.buildNormalBinder().getJsonToList(str,OcRecflowNodeReDomain.class);
            }else {
                nodeParentList = new ArrayList<>();
            }
            nodeParentList.add(makeReRecflowNode(ocRecflowNode));
            nodeparentmap.put(parkey,JsonUtil.buildNormalBinder().toJson(nodeParentList));
        }
        // All three maps are written only after they are fully built, so readers never see a
        // partly filled map from this run.
        DisUtil.setMap(CACHE_KEY_CFLOW,mmap);
        DisUtil.setMap(CACHE_KEY_CFLOWNODE,nodemap);
        DisUtil.setMap(CACHE_KEY_PARENTCFLOWNODE,nodeparentmap);
        info(SYS_CODE + ".queryRecflowCache.end","=======调度end=======");
    }

    /**
     * Builds the cached flow along with its top-level nodes, meaning the nodes whose parent code
     * equals the flow code.
     */
    private OcRecflowReDomain makeCache(OcRecflow ocRecflow){
	    if (null == ocRecflow){
	        return null;
        }
        OcRecflowReDomain reDomain = makeReRecflow(ocRecflow);
        if (null == reDomain){
            return null;
        }
        List<OcRecflowNodeReDomain> nodeReDomainList = queryNodeNext(ocRecflow.getTenantCode(),reDomain.getRecflowCode(),reDomain.getRecflowCode());
        // If the tenant has no top-level nodes of its own, the nodes are taken from tenant
        // "00000000" instead. The tenantCode check stops that tenant from querying itself a second
        // time.
        if (ListUtil.isEmpty(nodeReDomainList) && !"00000000".equals(ocRecflow.getTenantCode())){
        	nodeReDomainList = queryNodeNext("00000000", reDomain.getRecflowCode(), reDomain.getRecflowCode());
        }
        reDomain.setNodeReList(nodeReDomainList);
        return reDomain;
    }



	@Override
	public void saveRecflowInit(String tenantCode) {
		// Copies every flow and node stored under tenant "00000000" with dataState 1 into the
		// given tenant. Ids are cleared so the inserts get new keys, and the work is queued on the
		// shared RecflowService instead of being done in this call.
		List<OcRecflow> recflowList=queryRecflowModelPage(getQueryParamMap("tenantCode,dataState", new Object[]{"00000000",1L}));
		List<OcRecflowNode> list=queryRecflowNodeModelPage(getQueryParamMap("tenantCode,dataState", new Object[]{"00000000",1L}));
		Map<String,List<OcRecflowNode>> map=new HashMap<String, List<OcRecflowNode>>();
		// Nodes are grouped by recflowCode, so each copied flow gets exactly the nodes that share
		// its code. Every node is moved to the new tenant and has its id cleared in both branches,
		// whether or not its group already exists.
		for(OcRecflowNode node:list){
			if(null==map.get(node.getRecflowCode())){
				List<OcRecflowNode> nodelist=new ArrayList<OcRecflowNode>();
				node.setTenantCode(tenantCode);
				node.setRecflowNodeId(null);
				nodelist.add(node);
				map.put(node.getRecflowCode(), nodelist);
			}else{
				node.setTenantCode(tenantCode);
				node.setRecflowNodeId(null);
				map.get(node.getRecflowCode()).add(node);
			}
		}
		for(OcRecflow recflow:recflowList){
			recflow.setTenantCode(tenantCode);
			recflow.setRecflowId(null);
			// A flow with no matching nodes gets null here rather than an empty list.
			// saveRecflowByList depends on that null check.
			recflow.setOcRecflowNodeList(map.get(recflow.getRecflowCode()));
		}
		// The lists are handed off together. The queued consumer is expected to call back into
		// saveRecflowByList, which also rebuilds the cache afterwards.
		getRecflowService().putQueue(recflowList);
	}

	@Override
	public void saveRecflowByList(List<OcRecflow> list){
		if(null==list || list.size()==0){
			return;
		}
		// Each flow is inserted before its own nodes. Any failing insert throws ApiException and
		// stops the loop, so flows that were already saved stay saved unless an outer transaction
		// rolls them back.
		for(OcRecflow recflow:list){
			saveRecflowModel(recflow);
			// a flow without nodes carries no node list
			if(null==recflow.getOcRecflowNodeList()){
				continue;
			}
			for(OcRecflowNode node:recflow.getOcRecflowNodeList()){
				saveRecflowNodeModel(node);
			}
		}
		// The cache is rebuilt from the full table after every batch, so a newly initialised
		// tenant becomes visible to cached readers.
		this.queryRecflowCache();
	}

	public RecflowService getRecflowService() {
		
		// The lock is static and recflowService is static, so every instance of this class shares
		// one service and one poll thread. The null check inside the lock makes sure the poll pool
		// is added only once.
		synchronized (lock) {
			if (null == recflowService) {
				// This looks up the Spring bean "ocRecflowService" instead of passing this. Calls
				// from the worker therefore go through the container proxy, if there is one, and
				// not through this raw object.
				recflowService = new RecflowService((OcRecflowService) SpringApplicationContextUtil.getBean("ocRecflowService"));
				recflowService.addPollPool(new RecflowPollThread(recflowService));
			}
			return recflowService;
		}
	}

}
