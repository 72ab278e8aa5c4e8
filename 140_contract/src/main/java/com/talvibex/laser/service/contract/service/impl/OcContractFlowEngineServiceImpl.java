/*
 * Drives contracts through a configurable flow of nodes. Flow, node and service definitions come
 * from the DisUtil cache, looked up by tenant with a "00000000" tenant fallback. Each node that
 * passes its start-type, ordering and script checks becomes a saved process record, and that
 * record's start callback runs right away. Callers can start a contract's flow
 * (saveContractEngineStart), advance it from the node its control record points at (saveContract
 * and the public wrappers around it), or complete a process record (saveFlowNode), which calls the
 * node's external service, records the outcome, runs the end callback and creates the next nodes.
 * makeNodeToPprocess is the shared core, and every script run through ScriptUtil must return "ok"
 * to pass.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPserviceReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.enumc.CtrlUStartCon;
import com.talvibex.laser.service.contract.enumc.FlowStartCon;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.contract.model.OcContractSub;
import com.talvibex.laser.service.contract.service.OcCflowPprocessService;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractSubService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title : OcContractFlowEngineService
 * @Description : 合同流程引擎service
 */
public class OcContractFlowEngineServiceImpl extends BaseServiceImpl implements OcContractFlowEngineService {
    /**
     * Prefix for every ApiException code and most log keys raised here, so an error can be traced
     * to the method that raised it.
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcContractFlowEngineServiceImpl";
    
    /**
     * Node index that is exempt from the ordering filter in makeNodeToPprocess: a node with this
     * index is accepted whatever the current bound and never lowers that bound.
     */
    private final static Integer EXECUTE_INDEX = 100;
    
    /**
     * Collaborators set through the setters below; they handle contract control records,
     * contracts, sub-contracts and saved process records.
     */
    private OcContractCtrlService ocContractCtrlService;
    private OcContractService ocContractService;
    private OcContractSubService ocContractSubService;
    private OcCflowPprocessService ocCflowPprocessService;
    
    /**
     * Keys of the condition map built by makeMap; scripts, excetuCon and callService read the
     * start type, the contract, the serialized extra map and the flattened goods under these
     * names.
     */
    private String conmap_key_startType = "startType";
    private String conmap_key_contract = "ocContractDomain";
    private String conmap_key_rmap = "rmap";
    private String conmap_key_goods = "contractGoodsList";
    
    public void setOcContractSubService(OcContractSubService ocContractSubService) {
		this.ocContractSubService = ocContractSubService;
	}
	public OcContractService getOcContractService(){
		return ocContractService;
	}
	public void setOcContractService(OcContractService ocContractService){
		this.ocContractService = ocContractService;
	}
	public OcCflowPprocessService getOcCflowPprocessService() {
		return ocCflowPprocessService;
	}
	public void setOcCflowPprocessService(OcCflowPprocessService ocCflowPprocessService) {
		this.ocCflowPprocessService = ocCflowPprocessService;
	}
	public OcContractCtrlService getOcContractCtrlService() {
		return ocContractCtrlService;
	}
	public void setOcContractCtrlService(OcContractCtrlService ocContractCtrlService) {
		this.ocContractCtrlService = ocContractCtrlService;
	}



	

	/**
	 * Starts a contract's flow. The contract must carry at least one package, its flow is resolved
	 * from contract type, app code, channel and tenant, and the first nodes are chosen with start
	 * type FlowStartCon.AU.
	 */
	@Override
	public List<OcCflowPprocessDomain> saveContractEngineStart(OcContractDomain ocContractDomain) {
		if (null == ocContractDomain || null == ocContractDomain.getPackageList() || ocContractDomain.getPackageList().isEmpty())
			 throw new ApiException(SYS_CODE+".saveContractEngineStart.null", "null");

		// A null result (blank type or tenant, or nothing cached) and a flow with no nodes both
		// end in the same exception below.
		OcCflowReDomain ocCflowReDomain = getOcCflowReDomain(ocContractDomain.getContractType(),ocContractDomain.getAppmanageIcode(),ocContractDomain.getChannelCode(), ocContractDomain.getTenantCode());
		if (null == ocCflowReDomain ||  null == ocCflowReDomain.getNodeReList()|| ocCflowReDomain.getNodeReList().isEmpty())
			throw new ApiException(SYS_CODE+".saveContractEngineStart.ocCflowReDomain", "ocCflowReDomain is null");
		return createCflowPprocessList(ocContractDomain, ocCflowReDomain,FlowStartCon.AU.getCode());
	}
	
	/**
	 * Finds the flow definition in the "ocProtCflow" cache, most specific key first, trying each
	 * key with the tenant and then with "00000000". For type 07, app P1, channel C1 and tenant T1
	 * the keys are 07-P1-C1-T1, 07-P1-C1-00000000, 07-P1-T1, 07-P1-00000000, 07-C1-T1,
	 * 07-C1-00000000, 07-T1 and 07-00000000, and the search stops at the first hit. Returns null
	 * when type or tenant is blank or when nothing matches.
	 */
	private OcCflowReDomain getOcCflowReDomain(String dicPaypdCode, String proappCode,String channelCode, String tenantCode) {
        if (StringUtils.isBlank(dicPaypdCode) || StringUtils.isBlank(tenantCode)) 
        	return null;

        OcCflowReDomain ocCflowReDomain = null;
        // With both app and channel present, the combined key is tried first, then app alone, then
        // channel alone; with only one of them present, only that one is tried.
        if (StringUtils.isNotBlank(proappCode) && StringUtils.isNotBlank(channelCode)) {
            String key = dicPaypdCode + "-" + proappCode +"-"+channelCode;
            ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + tenantCode, OcCflowReDomain.class);
            if (null == ocCflowReDomain) 
            	ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
            if (null == ocCflowReDomain) {
                key = dicPaypdCode + "-" + proappCode;
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + tenantCode, OcCflowReDomain.class);
                if (null == ocCflowReDomain) 
                    ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);
            }
            if (null == ocCflowReDomain) {
                key = dicPaypdCode + "-" + channelCode;
                ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + tenantCode,  OcCflowReDomain.class);
                if (null == ocCflowReDomain)          
                    ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key +  "-" + "00000000", OcCflowReDomain.class);
            }
        } else if (StringUtils.isNotBlank(proappCode)) {
            String key = dicPaypdCode + "-" + proappCode;
            ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + tenantCode, OcCflowReDomain.class);
            if (null == ocCflowReDomain) 
            	ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000", OcCflowReDomain.class);    
        } else if (StringUtils.isNotBlank(channelCode)) {
        	String key = dicPaypdCode + "-" + channelCode;
        	ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + tenantCode,  OcCflowReDomain.class);
            if (null == ocCflowReDomain) 
            	ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", key + "-" + "00000000",  OcCflowReDomain.class);
        }
        
        // Last resort for every branch: the type-only key. This is also the only key tried when
        // app and channel are both blank.
        if (null == ocCflowReDomain){
        	ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", dicPaypdCode + "-" + tenantCode, OcCflowReDomain.class);
        	if (null == ocCflowReDomain) 
        		ocCflowReDomain =(OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", dicPaypdCode + "-" + "00000000", OcCflowReDomain.class);
        	// A missing flow is only logged here; the caller decides whether it is fatal.
        	if (null == ocCflowReDomain) 
        		logger.error(SYS_CODE + ".saveContractEngineStart.noflow", "【"+ dicPaypdCode + "】:【" + tenantCode + "】无流程配置");
        }
        return ocCflowReDomain;
    }
	
	/**
	 * Loads the nodes that follow a parent node, keyed by flow code plus the parent's next-node
	 * code. Falls back to the "00000000" tenant when the tenant's list is empty, and may still
	 * return null or an empty list, which callers treat as nothing to create.
	 */
	private List<OcCflowNodeReDomain> getOcCflowNodeReDomainList(String cflowCode, String cflowNodeNextcode, String tenantCode) {
        List<OcCflowNodeReDomain> ocCflowNodeList = DisUtil.getMapListJson("ocProtCflowNodeByParent",cflowCode + "-" + cflowNodeNextcode + "-" + tenantCode, OcCflowNodeReDomain.class);
        if (ListUtil.isEmpty(ocCflowNodeList))
            ocCflowNodeList = DisUtil.getMapListJson("ocProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode + "-" + "00000000", OcCflowNodeReDomain.class);
        return ocCflowNodeList;
    }
	
	/**
	 * @param cflowNodeCode
	 * 流程节点查询
	 * @return
	 */
	private OcCflowNodeReDomain getOcCflowNode(String cflowNodeCode, String tenantCode) {
        // Reads one node definition by node code, tenant first and then "00000000". Throws instead
        // of returning null, so callers always get a node back.
        OcCflowNodeReDomain ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getMapJson("ocProtCflowNode",cflowNodeCode + "-" + tenantCode, OcCflowNodeReDomain.class);
        if (null == ocCflowNodeReDomain) {
        	ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getMapJson("ocProtCflowNode", cflowNodeCode + "-" + "00000000", OcCflowNodeReDomain.class);
        }
        if (null == ocCflowNodeReDomain) {
            throw new ApiException(SYS_CODE + ".getOcCflowNodeDomain.ocCflowNodeStr", cflowNodeCode + "-" + tenantCode);
        }
        return ocCflowNodeReDomain;
    }
	
	/**
	 * 
	 * 流程插入流程流程处理表（
	 */
	private void saveBatchCflowPprocess(List<OcCflowPprocessDomain> ocCflowPprocessDomainList,Map<String, Object> rmap) {
        // All new records are saved in one batch before any start callback runs. The first
        // callback that does not succeed aborts with an ApiException carrying that record's flow
        // code, and the records after it get no callback.
        if (null == ocCflowPprocessDomainList || ocCflowPprocessDomainList.isEmpty())  return;

        ocCflowPprocessService.saveBatchCflowPprocess(ocCflowPprocessDomainList);
        
        for (OcCflowPprocessDomain ocCflowPprocessDomain : ocCflowPprocessDomainList) {
            boolean callflag = callStart(ocCflowPprocessDomain, ocCflowPprocessDomain.getOcCflowNodeReDomain(),rmap);
            if (!callflag) {
            	throw new ApiException(SYS_CODE + ".saveBatchCflowPprocess.callflag", ocCflowPprocessDomain.getCflowCode());
            }
        }
        return;
    }
	
	/**
	 * Entry from saveContractEngineStart. The extra map holds only the contract's dataStatestr, so
	 * node conditions read it from the serialized "rmap" string, and the same JSON is stored on
	 * each new record. Because this map is not null, makeNodeToPprocess does not seed
	 * contractPaygmoney on this path.
	 */
	private List<OcCflowPprocessDomain> createCflowPprocessList(OcContractDomain ocContractDomain,OcCflowReDomain ocCflowReDomain,String cflowNodeStart) {
		
		if (null == ocContractDomain) 
			return null;
		
		if (null== ocCflowReDomain || null==ocCflowReDomain.getNodeReList() || ocCflowReDomain.getNodeReList().isEmpty()) {
			logger.error(SYS_CODE+".createCflowPprocessList.null");
			return null;
		}
		
		List<OcCflowNodeReDomain> nodeReList = ocCflowReDomain.getNodeReList();
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataStatestr", ocContractDomain.getDataStatestr());
        return makeNodeToPprocess(ocContractDomain, cflowNodeStart, nodeReList, map);
	}
	
	/**
	 * @param ocContractDomain
	 * @param cflowNodeStart
	 * @return
	 */
	private Map<String, Object> makeMap(OcContractDomain ocContractDomain, String cflowNodeStart,Map<String, Object> rmap){
		
		// Builds the map that condition and service scripts are evaluated against. Settlement
		// lines are grouped under their own balance code as the key: lines A and C with balance
		// "1" and line B with "2" give "1" holding A and C and "2" holding B. Lines with a blank
		// balance are logged and skipped. Goods of all packages are flattened into one list under
		// contractGoodsList. Returns null only for a null contract.
		if (null == ocContractDomain)
			return null;
		
		Map<String, Object> conMap = new HashMap<String, Object>();
        conMap.put(conmap_key_startType, cflowNodeStart);
        conMap.put(conmap_key_contract, ocContractDomain);
        // The extra map is passed as a JSON string, not as a map, so scripts must parse it
        // themselves, as the sample in main1 does.
        conMap.put(conmap_key_rmap, JsonUtil.buildNormalBinder().toJson(rmap));
        
        List<OcContractSettlDomain> settlist = ocContractDomain.getOcContractSettlList();
		if (null != settlist && !settlist.isEmpty()) {
			List<OcContractSettlDomain> nodeSettlist = null;
			for (OcContractSettlDomain ocContractSettlDomain : settlist) {
				if (StringUtils.isBlank(ocContractSettlDomain.getContractSettlBlance())){
					logger.error(SYS_CODE + ".makeMap.ContractSettlBlance");
					continue;
				}
				// Reuses the list already stored under the same balance code, so lines with equal
				// codes accumulate instead of replacing each other.
				nodeSettlist = (List<OcContractSettlDomain>) conMap.get(ocContractSettlDomain.getContractSettlBlance());
				if (null == nodeSettlist) {
					nodeSettlist = new ArrayList<OcContractSettlDomain>();
					conMap.put(ocContractSettlDomain.getContractSettlBlance(), nodeSettlist);
				}
				nodeSettlist.add(ocContractSettlDomain);
			}
		}
		
		List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
		if (null != packageList && !packageList.isEmpty()) {
			List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
			for (OcPackageDomain ocPackageDomain : packageList) {
				contractGoodsList.addAll(ocPackageDomain.getContractGoodsList());
			}
			conMap.put(conmap_key_goods, contractGoodsList);
			return conMap;
		}
		return conMap;
	}
	
	/**
	 * 撮节点转流程节点
	 * 过滤流程
	 * 保存流程
	 * @param ocContractDomain 合同信息
	 * @param cflowNodeStart 流程开始类型
	 * @param nodeReList 流程列表
	 * @param rmap 过滤用的MAP
	 */
	@SuppressWarnings("unchecked")
	private List<OcCflowPprocessDomain> makeNodeToPprocess(OcContractDomain ocContractDomain,String cflowNodeStart,List<OcCflowNodeReDomain> nodeReList,Map<String, Object> rmap) {
		// Shared core of every path. Evaluates the candidate nodes in list order, turns each
		// accepted node into a process record, then saves the records and runs their start
		// callbacks. Returns null for a null or empty node list, otherwise the created records,
		// which may be an empty list.
		if (null == nodeReList || nodeReList.isEmpty()) 
			return null;
		
		// Built before rmap is changed below, so the serialized "rmap" that scripts see holds only
		// the caller's entries, not the contract or the seeded amount.
		Map<String, Object> conMap = makeMap(ocContractDomain,cflowNodeStart,rmap);
        
        List<OcCflowPprocessDomain> pprocessList = new ArrayList<OcCflowPprocessDomain>();
        
        // Ordering bound: a node whose index exceeds the index of the last accepted node is
        // skipped. For indexes 5, 3, 5, 100, 2 in list order, 5 is accepted (bound 5), 3 is
        // accepted (bound 3), the second 5 is skipped, 100 is accepted without changing the bound,
        // and 2 is accepted (bound 2). Because the bound starts at 99 and only falls, every index
        // above 100 is always rejected.
        int index = 99;
        int nowIndex = 0;
        OcCflowNodeReDomain endOcCflowNodeReDomain = null;
        // JSON of the caller's map, taken before the contract is added. It is stored on each
        // record as its condition map so saveFlowNode can restore it later, and it is null when
        // the caller passed no map.
        String mapStr = null;
        if (null!=rmap)
			mapStr = JsonUtil.buildNormalBinder().toJson(rmap);
        // Without a caller map, the contract's dataBmoney is seeded as contractPaygmoney. The
        // contract is then always added, so callbacks can reach it. When the caller did pass a
        // map, that map object itself is changed.
        if (null== rmap){
        	rmap = new HashMap<String, Object>();
        	rmap.put("contractPaygmoney", ocContractDomain.getDataBmoney());
        }
        rmap.put("ocContractDomain", ocContractDomain);
        
        for (OcCflowNodeReDomain ocCflowNodeReDomain : nodeReList) {

            // A node whose next code equals its flow code and that has no service is an end node.
            // End nodes are never created inside the loop. The last end node whose start code
            // matches is kept and is used only if no other node is accepted.
            if (ocCflowNodeReDomain.getCflowNodeNextcode().equals(ocCflowNodeReDomain.getCflowCode()) && StringUtils.isBlank(ocCflowNodeReDomain.getCflowPserviceCode())) {
                if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeStart()) && ocCflowNodeReDomain.getCflowNodeStart().equals(cflowNodeStart)) {
                	 logger.debug(SYS_CODE + ".createCflowPprocessList.end", "end");
                    endOcCflowNodeReDomain = ocCflowNodeReDomain;
                }
                logger.error(SYS_CODE + ".makeNodeToPprocess.end", ocCflowNodeReDomain.getCflowNodeCode() + "=" + ocCflowNodeReDomain.getCflowNodeCondition() + ";" + conMap.get("rmap"));
                continue;
            }
            
            // Rejects nodes whose start code differs from the requested start type or whose
            // condition script does not return "ok".
            if (!excetuCon(conMap, ocCflowNodeReDomain)) {
            	logger.error(SYS_CODE + ".makeNodeToPprocess.excetuCon", ocCflowNodeReDomain.getCflowNodeCode() + "=" + ocCflowNodeReDomain.getCflowNodeCondition()+ ";" + conMap.get("rmap"));
                continue;
            }
            
            // A blank index is written back as "0" on the node object itself. A non-numeric index
            // makes Integer.valueOf throw NumberFormatException.
            if(StringUtils.isBlank(ocCflowNodeReDomain.getCflowNodeIndex()))
            	ocCflowNodeReDomain.setCflowNodeIndex("0");
            nowIndex = Integer.valueOf(ocCflowNodeReDomain.getCflowNodeIndex());
            if (nowIndex > index && nowIndex != EXECUTE_INDEX) {
                logger.error(SYS_CODE + ".makeNodeToPprocess.index", ocCflowNodeReDomain.getCflowNodeCode());
                continue;
            }
            
            // A node with a service must also pass the service's item script, evaluated against
            // the same condition map.
            if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowPserviceCode())) {
                OcCflowPserviceReDomain ocCflowPserviceReDomain = getPservice(ocCflowNodeReDomain.getCflowPserviceCode(),ocCflowNodeReDomain.getTenantCode());
                if (null == ocCflowPserviceReDomain) 
                    if (ocCflowNodeReDomain.getCflowCode().equals(ocCflowNodeReDomain.getCflowNodeNextcode())) 
                    	throw new ApiException(SYS_CODE + ".createCflowPprocessList.noservice", "null");
                
                if (!excetuConJs(conMap, ocCflowPserviceReDomain.getCflowPserviceItemCn())) {
                	logger.error(SYS_CODE + ".makeNodeToPprocess.excetuConJs", ocCflowNodeReDomain.getCflowNodeCode() + ";" + conMap.get("dataStatestr"));
                    continue;
                }
            }
            // createProcess throws rather than returning null, for example when the contract has
            // no control record.
            OcCflowPprocessDomain ocCflowPprocessDomain = createProcess(ocCflowNodeReDomain, ocContractDomain,false,rmap);
            
            if (null != ocCflowPprocessDomain) {
            	ocCflowPprocessDomain.setCflowPprocessCon(mapStr);
            }
            
            pprocessList.add(ocCflowPprocessDomain);
            // Index-100 nodes leave the bound unchanged, so later nodes with lower indexes can
            // still be accepted.
            if (nowIndex != EXECUTE_INDEX){
            	
            	index = nowIndex;
            }
        }
        
        // Falls back to the matching end node only when nothing else was accepted. That record is
        // flagged endFlag, so saveFlowNode will not look for further nodes after it.
        if (pprocessList.isEmpty() && null != endOcCflowNodeReDomain) {
            OcCflowPprocessDomain ocCflowPprocessDomain = createProcess(endOcCflowNodeReDomain, ocContractDomain,true,rmap);
            if (null != ocCflowPprocessDomain) {
            	ocCflowPprocessDomain.setCflowPprocessCon(mapStr);
            }
            pprocessList.add(ocCflowPprocessDomain);
        }
        logger.error("pprocessList----1"+ocContractDomain.getContractBillcode()+":"+JsonUtil.buildNormalBinder().toJson(pprocessList));
        // Saving also runs each start callback. A failed callback throws, so the list is returned
        // only when every callback succeeded.
        saveBatchCflowPprocess(pprocessList,rmap);
        return pprocessList;
	}
	
	/**
	 * 节点开始回调
	 */
	 private boolean callStart(OcCflowPprocessDomain ocCflowPprocessDomain, OcCflowNodeReDomain ocCflowNodeReDomain,Map<String, Object> rmap) {
		 // Runs the node's start callback (the Scallcon script with its Scallparam) for a new
		 // record. Entries of rmap are added after the node and the record, so they overwrite them
		 // on equal keys. A missing record or node counts as success.
		 if (null == ocCflowPprocessDomain || null == ocCflowNodeReDomain) 
			 return true;
		 
		 Map<String, Object> map = new HashMap<String, Object>();
	     map.put("ocCflowNodeReDomain", ocCflowNodeReDomain);
	     map.put("ocCflowPprocessDomain", ocCflowPprocessDomain);
	     if (null != rmap && !rmap.isEmpty())
	    	 map.putAll(rmap);
		 return savecall(ocCflowNodeReDomain.getCflowNodeScallcon(), ocCflowNodeReDomain.getCflowNodeScallparam(), map,ocCflowPprocessDomain);
	 }
	 
	 /**
	  * 节点结束回调
	  */
	 private boolean callEnd(OcCflowPprocessDomain ocCflowPprocessDomain, OcCflowNodeReDomain ocCflowNodeReDomain , Integer dataState,Map<String, Object> rmap) {
		 // Runs the node's end callback (the Callcon script with its Callparam) with the result
		 // state under dataState. Entries of rmap are added last and win on equal keys, so a
		 // dataState in rmap replaces the parameter.
		 if (null == ocCflowPprocessDomain || null == ocCflowNodeReDomain) 
			 return true;
		 
		 Map<String, Object> map = new HashMap<String, Object>();
	     map.put("dataState", dataState);
	     map.put("ocCflowNodeReDomain", ocCflowNodeReDomain);
	     map.put("ocCflowPprocessDomain", ocCflowPprocessDomain);
	     if (null != rmap && !rmap.isEmpty())
	    	 map.putAll(rmap);
		 return savecall(ocCflowNodeReDomain.getCflowNodeCallcon(), ocCflowNodeReDomain.getCflowNodeCallparam(), map,ocCflowPprocessDomain);
	 }
	 

	 /**
	  * 执行回调脚本，脚本返回ok时按回调参数更新合同流程状态
	  */
	 private boolean savecall(String js, String callparam,Map<String, Object> map,OcCflowPprocessDomain ocCflowPprocessDomain) {
		 // Runs a callback script and, when it returns "ok", writes the contract's flow state. A
		 // blank script succeeds without touching any state. Any other script result is logged and
		 // returns false without an update.
		 if (StringUtils.isBlank(js)) 
			 return true;
		 
		 String res= (String) ScriptUtil.evel(js, map);
		 if (!"ok".equals(res)) {
			 logger.error(SYS_CODE+".call.error","condition:"+js);
			 return false;
		 }
		 @SuppressWarnings("unchecked")
		 Map<String,Object> m = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(callparam,String.class,Object.class);
		 Integer dataState = null;
		 Integer oldDataState = null;
		 BigDecimal contractPaygmoney = null;
		 OcContractCtrlCflowDomain ocContractCtrlCflowDomain = new OcContractCtrlCflowDomain();
		 if(null != m && !m.isEmpty()){
			 if (null != m.get("dataState"))
				 dataState = Integer.valueOf(String.valueOf(m.get("dataState")));
			 if (null != m.get("oldDataState"))
				 oldDataState = Integer.valueOf(String.valueOf(m.get("oldDataState")));
			 if (null != m.get("contractPaygmoney") && null != map){
				 Object paygObj = map.get("contractPaygmoney");
				 String contractPaygmoneyStr = null == paygObj ? null : String.valueOf(paygObj);
				 if (StringUtils.isNotBlank(contractPaygmoneyStr))
					 contractPaygmoney = new BigDecimal(contractPaygmoneyStr);
			 }
			 if(null != m.get("contractDepositdate") && null != map){
				 Object obj = map.get("contractDepositdate");
				 Date contractDepositdate =null;
				 // A missing or empty value, or the literal "date", means the current time;
				 // anything else is parsed with the pattern yyyy-MM-dd HH:mm:ss. The same rule
				 // applies to the two dates below.
				 if(null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date"))
					 contractDepositdate = DateUtil.getDateToString(obj.toString(), "yyyy-MM-dd HH:mm:ss");
				 else
					 contractDepositdate =new Date();
				 ocContractCtrlCflowDomain.setContractDepositdate(contractDepositdate);
			 }
			 if(null != m.get("contractValidate") && null != map){
				 Object obj = map.get("contractValidate");
				 Date contractValidate=null;
				 if(null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date"))
					 contractValidate = DateUtil.getDateToString(obj.toString(), "yyyy-MM-dd HH:mm:ss");
				 else
					 contractValidate =new Date();
				 ocContractCtrlCflowDomain.setContractValidate(contractValidate);
			 }
			 if(null != m.get("contractInvoicedate") && null != map){
				 Object obj = map.get("contractInvoicedate");
				 Date contractInvoicedate =null;
				 if(null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date"))
					 contractInvoicedate = DateUtil.getDateToString(obj.toString(), "yyyy-MM-dd HH:mm:ss");
				 else
					 contractInvoicedate =new Date();
				 ocContractCtrlCflowDomain.setContractInvoicedate(contractInvoicedate);
			 }
		 }
                 
         // The update runs after every "ok" script, even when the parameter map is empty and the
         // states and amount stay null. The record supplies flow, node, record code, control
         // sequence and tenant.
         ocContractCtrlCflowDomain.setCflowCode(ocCflowPprocessDomain.getCflowCode());
         ocContractCtrlCflowDomain.setCflowNodeCode(ocCflowPprocessDomain.getCflowNodeCode());
         ocContractCtrlCflowDomain.setCflowPprocessCode(ocCflowPprocessDomain.getCflowPprocessCode());
         ocContractCtrlCflowDomain.setContractCtrlSeqno(ocCflowPprocessDomain.getContractCtrlSeqno());
         ocContractCtrlCflowDomain.setDataState(dataState);
         ocContractCtrlCflowDomain.setOldDataState(oldDataState);
         ocContractCtrlCflowDomain.setTenantCode(ocCflowPprocessDomain.getTenantCode());
         ocContractCtrlCflowDomain.setContractPaygmoney(contractPaygmoney);
         ocContractService.updateContractFlowState(ocContractCtrlCflowDomain);
         
         // When the runtime map names a sub-contract, that sub-contract's payment is updated too,
         // with no bill code passed.
         String contractSubCode = (String)map.get("contractSubCode");
         if(StringUtils.isNotBlank(contractSubCode)) ocContractSubService.updateContracSubPay(contractSubCode, ocCflowPprocessDomain.getTenantCode(), null);
         
         return true;
	 }
	 /**
	  * 查询流程服务，服务编码含mock时返回模拟服务
	  */
	private OcCflowPserviceReDomain getPservice(String cflowPserviceCode, String tenantCode) {
        // Returns null only for a blank code or tenant. A code containing "mock" anywhere yields a
        // built-in service with call URL "mock", which callService answers with FlowStartCon.CS
        // without making any call.
        if (StringUtils.isBlank(cflowPserviceCode) || StringUtils.isBlank(tenantCode)) 
        	return null;
        
        if (cflowPserviceCode.indexOf("mock") >= 0) {
            OcCflowPserviceReDomain ocCflowPserviceReDomain = new OcCflowPserviceReDomain();
            ocCflowPserviceReDomain.setCflowPserviceCode(cflowPserviceCode);
            ocCflowPserviceReDomain.setTenantCode(tenantCode);
            ocCflowPserviceReDomain.setDataState(1);
            ocCflowPserviceReDomain.setDataCalltype("API");
            ocCflowPserviceReDomain.setDataCallurl("mock");
            return ocCflowPserviceReDomain;
        } else {
            // Other codes come from the "OcCflowPservice" cache, tenant first and then "00000000".
            // A miss throws, so this branch never returns null.
            OcCflowPserviceReDomain ocCflowPserviceReDomain = (OcCflowPserviceReDomain) DisUtil.getMapJson("OcCflowPservice", cflowPserviceCode + "-" + tenantCode, OcCflowPserviceReDomain.class);
            if (null == ocCflowPserviceReDomain) 
            	ocCflowPserviceReDomain = (OcCflowPserviceReDomain) DisUtil.getMapJson("OcCflowPservice",cflowPserviceCode + "-" + "00000000", OcCflowPserviceReDomain.class);
            if (null == ocCflowPserviceReDomain) 
            	throw new ApiException(SYS_CODE + ".getPservice.noservice", cflowPserviceCode + "-" + tenantCode);
            
            return ocCflowPserviceReDomain;
        }
    }
	/**
	 * 判断节点是否满足开始类型和条件脚本
	 */
	private boolean excetuCon(Map<String, Object> conMap, OcCflowNodeReDomain ocCflowNodeReDomain) {
		// Decides whether a node applies to the current pass. A null node or an empty map fails,
		// and end nodes fail. The node's start code must equal the map's startType, and finally
		// its condition script must return "ok"; a blank condition passes.
		if (null ==ocCflowNodeReDomain || null == conMap || conMap.isEmpty()) 
			return false;
		
    	if (ocCflowNodeReDomain.getCflowNodeNextcode().equals(ocCflowNodeReDomain.getCflowCode()) && StringUtils.isBlank(ocCflowNodeReDomain.getCflowPserviceCode())) {
			logger.error(SYS_CODE + ".excetuCon.end", "end");
			return false;
		}
    	
    	if(!conMap.get(conmap_key_startType).equals(ocCflowNodeReDomain.getCflowNodeStart())){
            logger.error(SYS_CODE + ".excetuCon.startType", "conmap_key_startType:" + conMap.get(conmap_key_startType) + "-" + ocCflowNodeReDomain.getCflowNodeStart());
            return false;
    	}
    	
    	if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeStart()) && !ocCflowNodeReDomain.getCflowNodeStart().equals(conMap.get(conmap_key_startType))) {
            logger.error(SYS_CODE + ".excetuCon.fchannelType", "fchannelType:" + conMap.get(conmap_key_startType) + "-" + ocCflowNodeReDomain.getCflowNodeStart());
            return false;
        }
    	
    	return excetuConJs(conMap, ocCflowNodeReDomain.getCflowNodeCondition());
    }
	
	/**
	 * Sample run of a condition script: it parses the serialized rmap string, compares
	 * dataStatestr, and prints the result.
	 */
	public static void main1(String[] args) {
		String conStr = "var json = eval('(' + rmap + ')');if('8'==json.dataStatestr){return 'ok';} else {return 'error';}";
		 Map<String, Object> conMap = new HashMap<String, Object>();
		 Map<String, Object> conMap1 = new HashMap<String, Object>();
		 conMap1.put("dataStatestr", "8");
		 conMap.put("rmap", JsonUtil.buildNormalBinder().toJson(conMap1));
		 String res= (String) ScriptUtil.evel(conStr, conMap);
		 if (!"ok".equals(res)) {
			 System.out.println("===1");
		 }
		System.out.println("===2"+res);
	}
	/**
	 * 执行条件脚本，空脚本视为满足，否则脚本须返回ok
	 */
    private boolean excetuConJs(Map<String, Object> conMap,String conStr) {
    	// Evaluates a script with the map entries as its variables. Only the exact string "ok"
    	// passes; any other returned string fails.
    	if (StringUtils.isBlank(conStr)) 
    		return true;
    	
		 String res= (String) ScriptUtil.evel(conStr, conMap);
		 if (!"ok".equals(res)) {
			 logger.debug(SYS_CODE+".excetuCon.js","condition:"+conStr);
			 return false;
		 }
		 return true;
    }

    /**
     * Wraps createPprocessDomain so that a record which cannot be built stops the whole pass with
     * an ApiException instead of leaving a null in the list.
     */
    private OcCflowPprocessDomain createProcess(OcCflowNodeReDomain ocCflowNodeReDomain, OcContractDomain ocContractDomain, boolean endFlag,Map<String, Object> rmap) {
    	
        OcCflowPprocessDomain ocCflowPprocessDomain = createPprocessDomain(ocCflowNodeReDomain, ocContractDomain, endFlag,rmap);
        
        if (null == ocCflowPprocessDomain) 
        	throw new ApiException(SYS_CODE + ".createProcess.pprocess", "null");
        
        return ocCflowPprocessDomain;
    }
    
    /**
     * Builds an unsaved process record for a node. It gets a fresh UUID code, the flow and node
     * data, the user from rmap, the contract bill codes, the control sequence and the tenant. It
     * also holds references to the contract and node, so callbacks and saveFlowNode can use them.
     */
    private OcCflowPprocessDomain createPprocessDomain(OcCflowNodeReDomain ocCflowNodeReDomain, OcContractDomain ocContractDomain, boolean endFlag,Map<String, Object> rmap) {
        if (null == ocCflowNodeReDomain || null == ocContractDomain) 
        	return null;
        
        OcCflowPprocessDomain ocCflowPprocessDomain = new OcCflowPprocessDomain();
        ocCflowPprocessDomain.setCflowPprocessCode(createUUIDString());
        ocCflowPprocessDomain.setCflowCode(ocCflowNodeReDomain.getCflowCode());
        ocCflowPprocessDomain.setCflowNodeCode(ocCflowNodeReDomain.getCflowNodeCode());
        ocCflowPprocessDomain.setCflowName(ocCflowNodeReDomain.getCflowNodeName());
        if(MapUtil.isNotEmpty(rmap)){
        	ocCflowPprocessDomain.setUserCode((String)rmap.get("userCode"));
        	ocCflowPprocessDomain.setUserName((String)rmap.get("userName"));
        }
        ocCflowPprocessDomain.setCflowPprocessTime(new Date());
        ocCflowPprocessDomain.setCflowPserviceCode(ocCflowNodeReDomain.getCflowPserviceCode());
        ocCflowPprocessDomain.setContractBbillcode(ocContractDomain.getContractBbillcode());
        ocCflowPprocessDomain.setContractBillcode(ocContractDomain.getContractBillcode());
        // The control sequence is looked up once and written back onto the contract, so later
        // nodes in the same pass reuse it. No control record means null here, which createProcess
        // turns into an exception.
        if (StringUtils.isBlank(ocContractDomain.getContractCtrlSeqno())) {
            OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
            if (null == ocContractCtrl){
            	 logger.error(SYS_CODE + ".createPprocessDomain.null", ocContractDomain.getContractBillcode()+"="+ ocContractDomain.getTenantCode());
            	 return null;
            }
            ocContractDomain.setContractCtrlSeqno(ocContractCtrl.getContractCtrlSeqno());
        }
        ocCflowPprocessDomain.setContractCtrlSeqno(ocContractDomain.getContractCtrlSeqno());
        ocCflowPprocessDomain.setTenantCode(ocContractDomain.getTenantCode());
        ocCflowPprocessDomain.setEndFlag(endFlag);
        ocCflowPprocessDomain.setOcContractDomain(ocContractDomain);
        ocCflowPprocessDomain.setOcCflowNodeReDomain(ocCflowNodeReDomain);
        return ocCflowPprocessDomain;
    }

	/**
	 * Saves the contract changes first. Then, only when nextflag is set, it advances the flow with
	 * start type FlowStartCon.AN and no extra map; otherwise it returns null.
	 */
	@Override
	public List<OcCflowPprocessDomain> updateContractNext(OcContractDomain ocContractDomain, boolean nextflag)
			throws ApiException {
		ocContractService.updateContract(ocContractDomain);
		if (nextflag) 
			return saveContractNext(ocContractDomain.getContractBillcode(),ocContractDomain.getTenantCode(),null);
		return null;
	}
	/**
	 * Advances one contract from its current node with start type FlowStartCon.AN.
	 */
	@Override
	public List<OcCflowPprocessDomain> saveContractNext(String contractBillcode, String tenantCode,Map<String, Object> map) {
		return saveContract(FlowStartCon.AN.getCode(), contractBillcode, tenantCode, map);
	}
	/**
	 * Advances every contract returned for the parent bill code and concatenates the created
	 * records; contracts that produce nothing are skipped. Returns null when no contract is found.
	 */
	@Override
	public List<OcCflowPprocessDomain> saveContractBatchNext(String contractBbillcode, String tenantCode,Map<String, Object> map) {
		List<OcContract> ocContractList = queryContractByBbillCode(contractBbillcode,tenantCode);
		if (null == ocContractList || ocContractList.isEmpty()) 
			return null;
		List<OcCflowPprocessDomain> rlist = new ArrayList<OcCflowPprocessDomain>();
		for (OcContract ocContract : ocContractList) {
			List<OcCflowPprocessDomain> plist=saveContract(FlowStartCon.AN.getCode(), ocContract.getContractBillcode(), tenantCode, map);
			if (null != plist && !plist.isEmpty()) 
				rlist.addAll(plist);
		}
		return rlist;
	}
	
	/**
	 * Advances one contract from the node its control record points at. Loads the contract and its
	 * control record (either missing throws), sets the payment amount for conditions, then creates
	 * the children of the current node chosen for cflowNodeStart. For balance "2" or "3" with a
	 * sub-contract code, the amount is the sub-contract's, and the flow advances only when the
	 * contract's payamoney is null or zero and its dataState is 1. Otherwise only the sub-contract
	 * payment is updated and null is returned.
	 */
	private List<OcCflowPprocessDomain> saveContract(String cflowNodeStart, String contractBillcode, String tenantCode,Map<String, Object> rmap) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractDomain = ocContractService.getContractByCode(map);
		if (null == ocContractDomain){
			throw new ApiException(SYS_CODE + ".saveContract.ocContractDomain", "null"+map.toString());
		}
		// A request marked with "send" does nothing once the first package already has a package
		// bill number.
		if (MapUtil.isNotEmpty(rmap) && StringUtils.isNotBlank((String)rmap.get("send")) && ListUtil.isNotEmpty(ocContractDomain.getPackageList()) && StringUtils.isNotBlank(ocContractDomain.getPackageList().get(0).getPackageBillno())) {
			return null ;
		}
		OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(contractBillcode, tenantCode);
        if (null == ocContractCtrl){
        	 throw new ApiException(SYS_CODE + ".saveContract.ocContractCtrl", "null");
        }
        
        if(null == rmap) rmap = new HashMap<String, Object>();
        String blance = ocContractDomain.getContractBlance();
        boolean flag = false;
        String contractSubCode = (String)rmap.get("contractSubCode");
        // Example: balance "2", sub-contract S1, payamoney 0 and dataState 1 give flag false, so
        // the flow advances with S1's amount. With payamoney 50 the flag is true, and only S1's
        // payment is updated.
        if(("2".equals(blance) || "3".equals(blance)) && StringUtils.isNotBlank(contractSubCode)){
            OcContractSub ocContractSub = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
            if(null == ocContractSub) throw new ApiException(SYS_CODE + ".saveContract.ocContractSub", rmap.toString());
            rmap.put("contractPaygmoney", ocContractSub.getContractSubGmoney());
            if ((null != ocContractDomain.getContractPayamoney() && BigDecimal.ZERO.compareTo(ocContractDomain.getContractPayamoney()) != 0) || 1 != ocContractDomain.getDataState()) flag =true;
        }else{
            rmap.put("contractPaygmoney", ocContractDomain.getDataBmoney());
        }
        
        // Set on the loaded contract so createPprocessDomain does not look up the control record
        // again.
        ocContractDomain.setContractCtrlSeqno(ocContractCtrl.getContractCtrlSeqno());
        List<OcCflowPprocessDomain> ppList=null;
        if(!flag){
	        // The current record comes from the control record. If it no longer exists, nothing is
	        // advanced and null is returned.
	        OcCflowPprocess ocCflowPprocess = ocCflowPprocessService.getCflowPprocessByCode(ocContractCtrl.getCflowPprocessCode(), ocContractCtrl.getTenantCode());
			if(null == ocCflowPprocess) return null;
			
			 OcCflowNodeReDomain ocCflowNodeReDomain = getOcCflowNode(ocCflowPprocess.getCflowNodeCode(), tenantCode);
		     if(null == ocCflowNodeReDomain){
		    	 throw new ApiException(SYS_CODE + ".saveContract.ocCflowNodeReDomain", "null");
		     }
		     // The candidates are the nodes whose parent key is the current node's next code
		     // within the current flow.
		     List<OcCflowNodeReDomain> ocCflowNodeList = getOcCflowNodeReDomainList(ocCflowPprocess.getCflowCode(),ocCflowNodeReDomain.getCflowNodeNextcode(),ocCflowPprocess.getTenantCode());
       ppList = makeNodeToPprocess(ocContractDomain, cflowNodeStart, ocCflowNodeList,rmap);

		logger.error("ocCflowNodeList=======",ocCflowNodeList);
		logger.error("ocCflowNodeList=======",String.valueOf(ocCflowNodeList));
		logger.error("ocCflowNodeReDomain.getCflowNodeNextcode()=======",ocCflowNodeReDomain.getCflowNodeNextcode());
		logger.error("ocCflowPprocess.getCflowCode()=======",ocCflowPprocess.getCflowCode());
		logger.error("contractBillcode+++"+JsonUtil.buildNormalBinder().toJson(contractBillcode+":"+ocCflowNodeList));
        }
      
        if (("2".equals(blance) || "3".equals(blance)) && flag && StringUtils.isNotBlank(contractSubCode)) {
        	ocContractSubService.updateContracSubPay(contractSubCode, tenantCode,contractBillcode);
		}
		return ppList;
	}
	/**
	 * Same as saveContractNext but with start type FlowStartCon.AB, so only nodes configured for
	 * that start are chosen.
	 */
	@Override
	public List<OcCflowPprocessDomain> saveContractBack(String contractBillcode, String tenantCode,Map<String, Object> map) {
		return saveContract(FlowStartCon.AB.getCode(), contractBillcode, tenantCode, map);
	}
	/**
	 * 流程回调
	 * 回调标识-失败当前流程退回重新
	 * 回调标识-成功下一流程节点处理
	 * @param ocCflowPprocessDomain 当前流程信息
	 */
	@Override
	public List<OcCflowPprocessDomain> saveFlowNode(OcCflowPprocessDomain ocCflowPprocessDomain) {
		// Completes one process record. With a service, the result of callService becomes the
		// start type: FlowStartCon.CE marks the record failed, and anything else marks it
		// successful. Without a service the start type is FlowStartCon.CS. After the state update
		// and end callback, a record that is not an end record leads to the next nodes, created
		// with that start type, so each node's start code selects the success or failure branch.
		if (null == ocCflowPprocessDomain) 
			return null;
		
		String cflowNodeStart = FlowStartCon.CS.getCode();
        if (StringUtils.isNotBlank(ocCflowPprocessDomain.getCflowPserviceCode())) {
        	
            OcCflowPserviceReDomain ocCflowPserviceReDomain =getPservice(ocCflowPprocessDomain.getCflowPserviceCode(), ocCflowPprocessDomain.getTenantCode());
            if(null == ocCflowPserviceReDomain) 
            	throw new ApiException(SYS_CODE + ".saveFlowNode.ocCflowPserviceReDomain", "null");
            
            Map<String, Object> rmap = null;
            // The condition map stored when the record was created is restored from JSON and
            // passed to the service again.
            if (StringUtils.isNotBlank(ocCflowPprocessDomain.getCflowPprocessCon())) {
            	
            	rmap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(ocCflowPprocessDomain.getCflowPprocessCon(),String.class,Object.class);
            
			}
            
            // No start type is given here, because this map is only used to build the service call
            // and never reaches excetuCon.
            Map<String, Object> map = makeMap(ocCflowPprocessDomain.getOcContractDomain(), null,rmap);

            cflowNodeStart = callService(ocCflowPserviceReDomain, map);
            
            if (StringUtils.isBlank(cflowNodeStart)) throw new ApiException(SYS_CODE + ".saveFlowNode.cflowNodeStart", "null");
            
        }

        // Only a FlowStartCon.CE result maps to PprocessStartCon.CE; every other result maps to
        // PprocessStartCon.CS.
        Integer dataState = null;
        
        if (FlowStartCon.CE.getCode().equals(cflowNodeStart)) {
            dataState = PprocessStartCon.CE.getCode();
        } else {
        	dataState = PprocessStartCon.CS.getCode();
        }
        
        // Writes the new state for this record code and tenant, with PprocessStartCon.AN as the
        // last argument.
        ocCflowPprocessService.updateCflowPprocessStateByCode(ocCflowPprocessDomain.getCflowPprocessCode(), ocCflowPprocessDomain.getTenantCode(), dataState, PprocessStartCon.AN.getCode());
        
        // The end callback gets the state, the contract, and the contract's dataBmoney as
        // contractPaygmoney.
        Map<String, Object> ermap = new HashMap<String, Object>();
        ermap.put("dataState", dataState);
        ermap.put("ocContractDomain", ocCflowPprocessDomain.getOcContractDomain());
        ermap.put("contractPaygmoney", ocCflowPprocessDomain.getOcContractDomain().getDataBmoney());
        
        callEnd(ocCflowPprocessDomain, ocCflowPprocessDomain.getOcCflowNodeReDomain(), dataState,ermap);

        // End records stop here. Otherwise the node is reread from the cache, and a node whose
        // next code equals its flow code ends the flow with null.
        if (!ocCflowPprocessDomain.isEndFlag()) {
        	
             OcCflowNodeReDomain ocCflowNodeReDomain = getOcCflowNode(ocCflowPprocessDomain.getCflowNodeCode(), ocCflowPprocessDomain.getTenantCode());
             if (null == ocCflowNodeReDomain) {
            	 throw new ApiException(SYS_CODE + ".saveFlowNode.ocCflowNodeReDomain","null");
             }
             if (ocCflowNodeReDomain.getCflowCode().equals(ocCflowNodeReDomain.getCflowNodeNextcode())){
            	 return null;
             }
             List<OcCflowNodeReDomain> ocCflowNodeList = getOcCflowNodeReDomainList(ocCflowPprocessDomain.getCflowCode(),ocCflowNodeReDomain.getCflowNodeNextcode(),ocCflowPprocessDomain.getTenantCode());
             OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(ocCflowPprocessDomain.getContractBillcode(),ocCflowPprocessDomain.getTenantCode());
             // When the control record's contractCtrlUstate is CtrlUStartCon.CE, the next nodes
             // are chosen as if the service had failed. That state is then updated with
             // CtrlUStartCon.CS and CtrlUStartCon.CE as arguments.
             if (null != ocContractCtrl && CtrlUStartCon.CE.getCode().equals(ocContractCtrl.getContractCtrlUstate())){
            	 cflowNodeStart = FlowStartCon.CE.getCode();
            	 ocContractCtrlService.updateContractCtrluStateByBillCode(ocCflowPprocessDomain.getContractBillcode(),ocCflowPprocessDomain.getTenantCode() , CtrlUStartCon.CS.getCode(), CtrlUStartCon.CE.getCode());
             }
             // The stored condition map is restored again, so the next records carry the same
             // extra data.
             String mapStr = ocCflowPprocessDomain.getCflowPprocessCon();
             Map<String, Object> rmap = null;
             if (StringUtils.isNotBlank(mapStr)) {
 				rmap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(mapStr,String.class,Object.class);
 			 } 

             if (ListUtil.isEmpty(ocCflowNodeList))
            	 return null;
             
             return makeNodeToPprocess(ocCflowPprocessDomain.getOcContractDomain(),cflowNodeStart,ocCflowNodeList,rmap);
        }
        
        return null;
	}
	
	/**
	 * 调用流程服务，返回流程开始类型
	 */
    private String callService(OcCflowPserviceReDomain ocCflowPserviceReDomain, Map<String, Object> map) {
    	
    	// Calls the node's external service and reduces its answer to a start type:
    	// FlowStartCon.CS for success and FlowStartCon.CE for failure. The contract in the map
    	// gets the flattened goods list and is reloaded from storage. The reloaded copy, with its
    	// current state, replaces it in the map before parameters are built.
    	if (null == ocCflowPserviceReDomain) return null;
    	
    	if ("mock".equals(ocCflowPserviceReDomain.getDataCallurl())) 
    		return FlowStartCon.CS.getCode();
    	
        OcContractDomain ocContractDomain = (OcContractDomain) map.get(conmap_key_contract);
        if (null !=ocContractDomain) 
        	ocContractDomain.setGoodsList((List<OcContractGoodsDomain>)map.get(conmap_key_goods));
        
        Map<String, Object> ocmap = new HashMap<String, Object>();
        ocmap.put("contractBillcode", ocContractDomain.getContractBillcode());
        ocmap.put("tenantCode", ocContractDomain.getTenantCode());
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(ocmap);
        if (null != ocContractReDomain) {
        	ocContractDomain.setContractState(ocContractReDomain.getDataState());
        	ocContractReDomain.setContractState(ocContractReDomain.getDataState());
        	map.put(conmap_key_contract,ocContractReDomain);
        }
        String paramStr ="";
        // A service whose data parameter is exactly "ocContractDomain" receives the reloaded
        // contract wrapped as {"ocContractDomain": ...}. Otherwise SoaUtil builds the parameters
        // from the service's parameter and com settings and the map.
        if(!"ocContractDomain".equals(ocCflowPserviceReDomain.getDataParam())){
        	paramStr = SoaUtil.makeParam(ocCflowPserviceReDomain.getDataParam(), ocCflowPserviceReDomain.getDataCom(), map);
        }else{
            Map<String, Object> callmap = new HashMap<String, Object>();
            callmap.put("ocContractDomain", ocContractReDomain);
            paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
        }
        
        Object obj = null;
        // A call that throws counts as failure and returns FlowStartCon.CE. An OutMessage that
        // reports an error or carries no result throws an ApiException instead.
        try {
             obj = UddiUtil.invokeUrl( ocCflowPserviceReDomain.getDataCalltype(),ocCflowPserviceReDomain.getDataCallurl(),paramStr,null);
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".callService.error.param", paramStr);
        	logger.error(SYS_CODE + ".callService.error.e", "dataCalltype:"+ocCflowPserviceReDomain.getDataCalltype()+";dataCallurl:"+ocCflowPserviceReDomain.getDataCallurl(), e);
            return FlowStartCon.CE.getCode();
        }
        
        String res = null;
        OutMessage outMessage = null;
        if (obj instanceof OutMessage) {
        	outMessage = (OutMessage) obj;
        	if(outMessage.isError() || null== outMessage.getReObj()) {
        		logger.error(SYS_CODE + ".callService.error.obj", outMessage.getReObj() + "======" + outMessage.isError() + "======" + ocCflowPserviceReDomain.getDataCallurl());
        		throw new ApiException(SYS_CODE + ".callService.error", ocCflowPserviceReDomain.getDataCallurl()); 
        	}
        	res =  outMessage.getReObj().toString();
        }else{
	        // Any other result is cast to a string; a non-string result makes the cast throw
	        // ClassCastException.
	        res = (String) obj;
        }
        
        // Result rules: a blank result means failure, and a result equal to the service's data
        // flag means success. A result containing "{" is read as an OcReorderDomain, whose error
        // or success flag decides. Everything else is failure; with flag "true", "true" gives CS
        // and "false" gives CE.
        if (StringUtils.isBlank(res)) {
        	logger.error(SYS_CODE + ".callService.res", paramStr);
        	return FlowStartCon.CE.getCode();
        }
        if(res.equals(ocCflowPserviceReDomain.getDataFlag())) return FlowStartCon.CS.getCode();
        
        if (res.indexOf("{") >=0){
        	OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
        	if (ocReorderDomain.isError()) {
				logger.error(paramStr);
				return FlowStartCon.CE.getCode();
			}else if (ocReorderDomain.isSuccess()) {
				return FlowStartCon.CS.getCode();
			}
        }
        logger.error(res,paramStr);
        return FlowStartCon.CE.getCode();
    }
    
    /**
     * Loads contracts sharing a parent bill code through the paged query; returns null when the
     * query returns nothing.
     */
    private List<OcContract> queryContractByBbillCode(String contractBbillcode,String tenantCode){
    	Map<String, Object> map= new HashMap<String,Object>();
    	map.put("contractBbillcode", contractBbillcode);
    	map.put("tenantCode", tenantCode);
    	QueryResult<OcContract> qlist=ocContractService.queryContractPage(map);
    	if (null==qlist)
    		return null;
    	return qlist.getList();
    }

	/**
	 * Records an offline payment settlement, then advances that contract with FlowStartCon.AN and
	 * no extra map.
	 */
	@Override
	public List<OcCflowPprocessDomain> saveOffPayOk(OcContractSettlDomain ocContractSettlDomain) {
		if (null == ocContractSettlDomain) 
			return null;
		
		ocContractService.saveContractSettl(ocContractSettlDomain);
		
		return saveContract(FlowStartCon.AN.getCode(), ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode(), null);
	}

	/**
	 * Saves and advances each settlement in list order, collecting all created records. An
	 * exception on one settlement stops the loop after the earlier ones were handled.
	 */
	@Override
	public List<OcCflowPprocessDomain> saveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
		if (ListUtil.isEmpty(ocContractSettlDomainList)) 
			return null;
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			ocContractService.saveContractSettl(ocContractSettlDomain);
			List<OcCflowPprocessDomain> list=saveContract(FlowStartCon.AN.getCode(), ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode(), null);
			if (ListUtil.isNotEmpty(list)) {
				relist.addAll(list);
			}
		}
		return relist;
	}

	/**
	 * The contract service updates the goods counts and returns the contracts to advance, and each
	 * one is then advanced. The value stored under each key, not the key itself, is used as the
	 * bill code, and every contract is advanced with the tenant of the first bean.
	 */
	@Override
	public List<OcCflowPprocessDomain> updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
		if (ListUtil.isEmpty(goodsSendNumBeanList)) 
			return null;
		Map<String,String>mainMap=ocContractService.updateTopNum(goodsSendNumBeanList);
		String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
		if (MapUtil.isEmpty(mainMap)) {
			return null;
		}
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
		for (String contractBillcode: mainMap.keySet()) {
			List<OcCflowPprocessDomain> list=saveContractNext(mainMap.get(contractBillcode), tenantCode, null);
			if (null != list) {
				relist.addAll(list);
			}
		}
		return relist;
	}

	/**
	 * Advances each distinct contract found in the goods lines once, using that line's tenant.
	 * Lines for B1, B1 and B2 lead to two advances, first B1 and then B2.
	 */
	@Override
	public List<OcCflowPprocessDomain> sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
		if (ListUtil.isEmpty(ocContractGoodsDomainList)) 
			return null;
		Map<String,String>mainMap=new HashMap<String,String>();
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
		for (OcContractGoodsDomain ocContractGoodsDomain: ocContractGoodsDomainList) {
			if (StringUtils.isNotBlank(mainMap.get(ocContractGoodsDomain.getContractBillcode())))
				continue;
			mainMap.put(ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getContractBillcode());
			List<OcCflowPprocessDomain> list=saveContractNext(ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getTenantCode(), null);
			if (null != list) {
				relist.addAll(list);
			}
		}
		return relist;
	}

	/**
	 * Sample run of ScriptUtil with a script that only returns 'ok'; it prints the result.
	 */
	public static void main(String[] args) {
		BigDecimal contractPaygmoney = null;
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("contractPaygmoney", "");
		 map.put("dataState", 2);
		 String js = "return 'ok';";
		 System.out.println((String)ScriptUtil.evel(js, map));
 }
}
