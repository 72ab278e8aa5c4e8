/*
 * Moves contracts through a configured flow of nodes. Nodes are read from the DisUtil cache with
 * tenant and shared-key fallbacks, filtered by start type, JavaScript conditions and an index
 * ceiling, and saved as pprocess records whose start scripts run at once. saveContractEngineStart
 * opens a flow, saveContract and its wrappers re-enter it at the contract's current node, and
 * saveFlowNode finishes one pprocess by calling its remote service, mapping the reply to CS, CE,
 * EE or BL, running the end script and creating the next pprocesses. The goods and settlement
 * methods update quantities or payments, then advance each contract after calling
 * updateContractLockByCode on it.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPserviceReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.ProcessBean;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.enumc.FlowStartCon;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.model.OcCflowNode;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSub;
import com.talvibex.laser.service.contract.service.ContractCopier;
import com.talvibex.laser.service.contract.service.OcCflowPprocessService;
import com.talvibex.laser.service.contract.service.OcCflowService;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractEditService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractSubService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import com.talvibex.laser.service.contract.enumc.CtrlUStartCon;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;


/**
 * Collaborating services arrive through setters, and the remaining fields are constants or map
 * keys that are never reassigned, so every method works only through its arguments, the caches and
 * those services. It relies on the inherited logger, createUUIDString and getQueryMapParam.
 */
public class OcContractFlowEngineServiceImpl extends OcContractSupperServiceImpl  implements OcContractFlowEngineService{
    /**
     * Prefix of every ApiException code and log key raised here, for example SYS_CODE followed by
     * .saveContract.null.
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcContractFlowEngineServiceImpl";

    /**
     * Node index that is exempt from the ceiling in makeNodeToPprocess: a node with index 100
     * always gets past the index check and never lowers the ceiling for the nodes after it.
     */
    private static final Integer EXECUTE_INDEX = 100;
    private OcContractCtrlService ocContractCtrlService;
    private OcContractService ocContractService;
    private OcContractEditService ocContractEditService;
    private OcContractSubService ocContractSubService;
    private OcCflowPprocessService ocCflowPprocessService;
    private OcCflowService ocCflowService;
    private ContractCopier contractCopier;

    public void setOcContractEditService(OcContractEditService ocContractEditService) {
        this.ocContractEditService = ocContractEditService;
    }

    /**
     * Keys of the condition map built by makeMap. ScriptUtil.evel receives the map with these
     * names, and callService reads the contract and the flattened goods list back by them; rmap
     * holds the extra parameters as a JSON string, not as a map.
     */
    private String conmap_key_startType="startType";
    private String conmap_key_contract="ocContractDomain";
    private String conmap_key_rmap = "rmap";
    private String conmap_key_goods="contractGoodsList";
    private String conmap_key_paymoney="contractPaygmoney";
    /**
     * Key under which createCflowPprocessList stores the contract's dataStatestr in the
     * extra-parameter map; the sample in main1 shows a condition reading that value out of the
     * rmap JSON string.
     */
    private static final String defDataStr = "dataStatestr";
    private static final String ddkey = "-oc-728296217517314110-all-20000210463648-contractValidate";

    public void setOcCflowService(OcCflowService ocCflowService) {
		this.ocCflowService = ocCflowService;
	}
    public void setContractCopier(ContractCopier contractCopier) {
		this.contractCopier = contractCopier;
	}

	public void setOcContractSubService(OcContractSubService ocContractSubService) {
		this.ocContractSubService = ocContractSubService;
	}
	 public OcContractService getOcContractService() {
			return ocContractService;
	}
	 
	 public void setOcContractService(OcContractService ocContractService) {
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
	 * Starts the flow for a new contract. It needs at least one package and a flow configuration
	 * with nodes, then creates the first pprocesses with start type AU. The contract is copied
	 * into an OcContractReDomain because makeNodeToPprocess and createPprocessDomain take that
	 * type; a failed copy is reported with the same null error code as missing input.
	 */
	@Override
	public List<OcCflowPprocessDomain> saveContractEngineStart(OcContractDomain ocContractDomain) {

		if(null== ocContractDomain ||null== ocContractDomain.getPackageList() || ocContractDomain.getPackageList().isEmpty() ){
			throw new ApiException(SYS_CODE+".saveContractEngineStart.null", "null");
		}
		// The flow is chosen from the contract's type, app code, channel, goods class, tenant and
		// new-create flag; no match, or a flow whose node list is null or empty, throws before
		// anything is written.
		OcCflowReDomain ocCflowReDomain = getOcCflowReDomain(ocContractDomain.getContractType(), ocContractDomain.getAppmanageIcode(), ocContractDomain.getChannelCode(), ocContractDomain.getGoodsClass(), ocContractDomain.getTenantCode(),ocContractDomain.getNewCreateFlag());
		if(null== ocCflowReDomain || null== ocCflowReDomain.getNodeReList() ||ocCflowReDomain.getNodeReList().isEmpty()){
			throw new ApiException(SYS_CODE+".saveContractEngineStart.ocCflowReDomain", "ocCflowReDomain is null");
		}
		logger.info("下单流程组 ocCflowReDomain cflowCode："+ocCflowReDomain.getCflowCode());
		OcContractReDomain ocContractReDomain  = new OcContractReDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractReDomain, ocContractDomain);
		}catch (Exception e){
			 throw new ApiException(SYS_CODE+".saveContractEngineStart.null", "null");
		}
		// A contract without a data state enters the flow with state 0; only the copied domain
		// gets this default, the caller's object is left as it was.
		if(null==ocContractReDomain.getDataState()){
			ocContractReDomain.setDataState(0);
		}
		
		return createCflowPprocessList(ocContractReDomain, ocCflowReDomain ,FlowStartCon.AU.getCode());
	}
	
	/**
	 * Returns the nodes that follow a node, keyed by flow code and that node's next code. Lookup
	 * order is the local cache under the tenant key, the local cache under the same key with
	 * suffix 00000000, then the remote cache under that shared key; for flow F, next code N and
	 * tenant T it tries F-N-T, F-N-00000000, then remote F-N-00000000. There is no database step,
	 * so callers must handle a null or empty list.
	 */
	private List<OcCflowNodeReDomain>  getOcCflowNodeReDomainList(String cflowCode ,String cflowNodeNextcode , String tenantCode){
			List<OcCflowNodeReDomain> ocCflowNodeList =  DisUtil.getMapListJson("ocProtCflowNodeByParent",cflowCode+"-"+cflowNodeNextcode+"-"+tenantCode, OcCflowNodeReDomain.class);
			if(ListUtil.isEmpty(ocCflowNodeList)){
				ocCflowNodeList =  DisUtil.getMapListJson("ocProtCflowNodeByParent",cflowCode+"-"+cflowNodeNextcode+"-"+"00000000", OcCflowNodeReDomain.class);
				if(ListUtil.isEmpty(ocCflowNodeList)){
					ocCflowNodeList = (List<OcCflowNodeReDomain>) DisUtil.getDisCache().getRemotMapJson("ocProtCflowNodeByParent", cflowCode+"-"+cflowNodeNextcode+"-"+"00000000", OcCflowNodeReDomain.class);
					if(null==ocCflowNodeList){
						logger.info("===新获取下一个订单节点DB:", cflowCode+"-"+cflowNodeNextcode+"-"+tenantCode);
					}
				}
			}
			return ocCflowNodeList;

	}
	
	/**
	 * Resolves one node by flow and node code with the same three cache steps as
	 * getOcCflowNodeReDomainList, then falls back to ocCflowService.getCflowNodeByCode. It never
	 * returns null: every miss ends in an ApiException whose message is the flow-node-tenant key.
	 */
	private OcCflowNodeReDomain getOcCflowNode(String cflowCode ,String cflowNodeCode ,String tenantCode){

			OcCflowNodeReDomain ocCflowNodeReDomain =  DisUtil.getMapJson("ocProtCflowNode",cflowCode+"-"+cflowNodeCode+"-"+tenantCode, OcCflowNodeReDomain.class);
			if(null==ocCflowNodeReDomain){
				ocCflowNodeReDomain =  DisUtil.getMapJson("ocProtCflowNode",cflowCode+"-"+cflowNodeCode+"-"+"00000000", OcCflowNodeReDomain.class);
				if(null==ocCflowNodeReDomain){
					ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getDisCache().getRemotMapJson("ocProtCflowNode", cflowCode+"-"+cflowNodeCode+"-"+"00000000", OcCflowNodeReDomain.class);
					if(null==ocCflowNodeReDomain){
						logger.info("===新获取当前订单节点DB:", cflowCode+"-"+cflowNodeCode+"-"+tenantCode);						
						// The database lookup uses only the node code and the shared tenant code
						// 00000000, not the caller's tenant or the flow code.
						OcCflowNode ocCflowNode=ocCflowService.getCflowNodeByCode(cflowNodeCode, "00000000");
						if(ocCflowNode!=null){
							ocCflowNodeReDomain = new OcCflowNodeReDomain();
							try {
								BeanUtils.copyAllPropertys(ocCflowNodeReDomain,ocCflowNode );
							}catch (Exception e){
								 throw new ApiException(SYS_CODE+".getOcCflowNodeDomain.ocCflowNodeStr", cflowCode+"-"+cflowNodeCode+"-"+tenantCode);
							}
							// A node loaded from the database is written back under the shared
							// key: the whole ocProtCflowNode map is read, one entry added and the
							// map stored again, so the next lookup for this flow and node is
							// answered at the shared-key cache step. A missing map starts empty.
							Map<String,String> nodeparentmap = DisUtil.getMapAll("ocProtCflowNode");
							if(nodeparentmap==null){
								nodeparentmap = new HashMap<String,String>();
							}
							nodeparentmap.put(cflowCode+"-"+cflowNodeCode+"-"+"00000000", JsonUtil.buildNormalBinder().toJson(ocCflowNodeReDomain));
							DisUtil.setMap("ocProtCflowNode", nodeparentmap);			
						}
					}							
				}
			}
			if(null==ocCflowNodeReDomain){
				 throw new ApiException(SYS_CODE+".getOcCflowNodeDomain.ocCflowNodeStr", cflowCode+"-"+cflowNodeCode+"-"+tenantCode);
			}
			return ocCflowNodeReDomain;
	}
	
	
	
	/**
	 * Persists all new pprocesses in one batch first and only then runs each node's start script
	 * through callStart, in list order. A script that does not return ok throws an ApiException
	 * carrying the flow code; scripts that already ran for earlier entries are not undone here. A
	 * null or empty list does nothing.
	 */
	private void saveBatchCflowPprocess(List<OcCflowPprocessDomain> ocCflowPprocessDomainList,Map<String, Object> rmap ){
		if(null==ocCflowPprocessDomainList || ocCflowPprocessDomainList.isEmpty()){
			return ;
		}
		ocCflowPprocessService.saveBatchCflowPprocess(ocCflowPprocessDomainList);
		for (OcCflowPprocessDomain ocCflowPprocessDomain : ocCflowPprocessDomainList) {
			boolean callflag = callStart(ocCflowPprocessDomain, ocCflowPprocessDomain.getOcCflowNodeReDomain(),rmap);
			if(!callflag) {
				throw new ApiException(SYS_CODE + ".saveBatchCflowPprocess.callflag", ocCflowPprocessDomain.getCflowCode());
			}
		}
	}
	/**
	 * Entry path from saveContractEngineStart: seeds a fresh extra-parameter map holding only the
	 * contract's dataStatestr and hands every node of the flow to makeNodeToPprocess. A null
	 * contract or a flow without nodes yields null.
	 */
	private List<OcCflowPprocessDomain> createCflowPprocessList(OcContractReDomain ocContractDomain, OcCflowReDomain ocCflowReDomain, String cflowNodeStart){
		if (null == ocContractDomain) {
			return null;
		}
		if(null== ocCflowReDomain || null== ocCflowReDomain.getNodeReList() ||ocCflowReDomain.getNodeReList().isEmpty()){
			logger.error(SYS_CODE+".createCflowPprocessList.null");
			return null;
		}
		List<OcCflowNodeReDomain>  nodeReList= ocCflowReDomain.getNodeReList();


		if(ListUtil.isEmpty(nodeReList)){
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put(defDataStr, ocContractDomain.getDataStatestr());
		return makeNodeToPprocess(ocContractDomain, cflowNodeStart,nodeReList, map);
	}

	/**
	 * Builds the map that node and service conditions are evaluated against: the start type, the
	 * contract object, the extra parameters as a JSON string, settlement lines grouped by balance
	 * code, and the goods of all packages in one list. It sets a null settlement dataState to 0 on
	 * the contract's own settlement objects, so the change is visible to the caller.
	 */
	private Map<String,Object> makeMap(OcContractDomain ocContractDomain, String cflowNodeStart,Map<String, Object> rmap){
		if(null==ocContractDomain){
			return null;
		}
		Map<String,Object> conMap = new HashMap<String,Object>();
		conMap.put(conmap_key_startType, cflowNodeStart);
		conMap.put(conmap_key_contract, ocContractDomain);
		conMap.put(conmap_key_rmap, JsonUtil.buildNormalBinder().toJson(rmap));
		List<OcContractSettlDomain> settlist = ocContractDomain.getOcContractSettlList();
		if(null!= settlist && !settlist.isEmpty()){
			List<OcContractSettlDomain> nodeSettlist = null ;
			String settlBlance = "";
			// Only settlements with dataState 0 after defaulting and a non-blank balance code are
			// grouped. BCOP is filed under COP and BPM under PM; for example lines COP, BCOP, and
			// PM with dataState 1 give a COP key holding two lines and no PM key.
			for(OcContractSettlDomain ocContractSettlDomain:settlist){
				if(null==ocContractSettlDomain.getDataState()){
					ocContractSettlDomain.setDataState(0);
				}
				if(0!=ocContractSettlDomain.getDataState() || StringUtils.isBlank(ocContractSettlDomain.getContractSettlBlance())){
					continue ;
				}
				settlBlance = ocContractSettlDomain.getContractSettlBlance();
				if("BCOP".equals(settlBlance)){
					settlBlance = "COP";
				}
				if ("BPM".equals(settlBlance)) {
					settlBlance = "PM";
				}

				// Each balance code becomes a top-level key beside startType, ocContractDomain and
				// rmap, holding a list that is created when its first line is met.
				nodeSettlist = (List<OcContractSettlDomain>) conMap.get(settlBlance);
				if(null==nodeSettlist){
					nodeSettlist = new ArrayList<OcContractSettlDomain>();
					conMap.put(settlBlance, nodeSettlist);
				}
				nodeSettlist.add(ocContractSettlDomain);
			}
		}
		// Goods from every package are concatenated in package order under contractGoodsList;
		// callService later attaches this list to the contract it sends to the remote service.
		List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
		if(null!= packageList && !packageList.isEmpty()){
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
	 * Core of the engine: from candidate nodes it creates, saves and starts the pprocesses for the
	 * given start type and returns them in node order. The rmap passed in is changed, since the
	 * contract is put into it. It returns null for an empty node list or start type EE, and an
	 * empty list when no node qualifies and no end node matches.
	 */
	private List<OcCflowPprocessDomain> makeNodeToPprocess(OcContractReDomain ocContractDomain,String cflowNodeStart,List<OcCflowNodeReDomain>  nodeReList , Map<String,Object> rmap) {
		if(null==nodeReList || nodeReList.isEmpty()){
			logger.error(SYS_CODE+".makeNodeToPprocess.nodeReList", "end===" + ocContractDomain.getContractBillcode());
			return null;
		}
		// EE halts the flow at this point: no pprocess is created and nothing is saved.
		if(FlowStartCon.EE.getCode().equals(cflowNodeStart)){
			logger.debug(SYS_CODE+".makeNodeToPprocess.cflowNodeStart", cflowNodeStart );
			return null;
		}
		long s = System.currentTimeMillis();
		Map<String,Object> conMap = makeMap(ocContractDomain, cflowNodeStart,rmap);
		logger.debug(SYS_CODE+".makeNodeToPprocess.time0",Long.valueOf(System.currentTimeMillis() - s));
		List<OcCflowPprocessDomain> pprocessList = new ArrayList<OcCflowPprocessDomain>();
		// index is the ceiling on node indices: it starts at 99 and each created pprocess lowers
		// it to its node's index unless that index is 100, and a later node with a larger index is
		// skipped. Nodes with indices 5, 5, 7, 100 in that order give a ceiling of 5 after the
		// first; the second 5 still passes, 7 is skipped and 100 passes without changing the
		// ceiling. Indices above 99 other than 100 never pass.
		int index = 99 ;
		int nowIndex = 0;
		OcCflowNodeReDomain endOcCflowNodeReDomain = null;
		// mapStr is the JSON of the extra parameters as they arrive, taken before the contract is
		// added. It is stored on each new pprocess so saveFlowNode can rebuild the same rmap
		// later, and stays null when rmap is null.
		String mapStr = null;
		if(null!=rmap){
			mapStr = JsonUtil.buildNormalBinder().toJson(rmap);
		}
		if(null==rmap){
			rmap = new HashMap<String,Object>();
		}
		// The contract goes into rmap after mapStr is taken, so createPprocessDomain and the start
		// scripts see it under ocContractDomain but the stored parameters do not.
		rmap.put(conmap_key_contract, ocContractDomain);
		for (OcCflowNodeReDomain ocCflowNodeReDomain : nodeReList) {
			// Skipped before any other check: nodes of a flow that ContractQueryCall.checkMNode
			// accepts once a remote value exists under OC_FLOW_NODEMN-mnode- plus the flow code,
			// and any node for which checkNowNodeEx reports true for this contract and either node
			// code derived by getMbNodeMnNode or getMnNodeMnNode.
			if((ContractQueryCall.checkMNode(ocCflowNodeReDomain.getCflowCode()) && !StringUtils.isBlank(DisUtil.getRemot("OC_FLOW_NODEMN"+"-mnode-"+ocCflowNodeReDomain.getCflowCode())) )
				|| ContractQueryCall.checkNowNodeEx(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(), ContractQueryCall.getMbNodeMnNode(ocCflowNodeReDomain))
				|| ContractQueryCall.checkNowNodeEx(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(), ContractQueryCall.getMnNodeMnNode(ocCflowNodeReDomain))){
				continue ;
			}

			// End node: its next code equals its own flow code and it has no service. It never
			// becomes a pprocess inside the loop; the last end node whose start type equals
			// cflowNodeStart is kept for the fallback after the loop.
			if(ocCflowNodeReDomain.getCflowNodeNextcode().equals(ocCflowNodeReDomain.getCflowCode()) && StringUtils.isBlank(ocCflowNodeReDomain.getCflowPserviceCode())){
				if(StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeStart()) && ocCflowNodeReDomain.getCflowNodeStart().equals(cflowNodeStart)){
					endOcCflowNodeReDomain = ocCflowNodeReDomain;
				}
				continue ;
			}
			// excetuCon checks the start type and the node's own JavaScript condition against
			// conMap; a failure only skips this node and is logged with the extra parameters and
			// bill code.
			if(!excetuCon(conMap,ocCflowNodeReDomain)){
				logger.info("节点条件未通过：", ocCflowNodeReDomain.getCflowNodeCode()+"="+ocCflowNodeReDomain.getCflowNodeCondition()+";"+conMap.get("rmap")+"==="+ocContractDomain.getContractBillcode());
				logger.debug(SYS_CODE+".makeNodeToPprocess.excetuCon", ocCflowNodeReDomain.getCflowNodeCode()+"="+ocCflowNodeReDomain.getCflowNodeCondition()+";"+conMap.get("rmap")+"==="+ocContractDomain.getContractBillcode());

				continue ;
			}
			// A blank index counts as 0. Integer.valueOf needs a numeric string, so any other
			// non-number throws NumberFormatException. A created node at index 0 lowers the
			// ceiling to 0, after which only indices of 0 or below and 100 can follow.
			if(StringUtils.isBlank(ocCflowNodeReDomain.getCflowNodeIndex())){
				ocCflowNodeReDomain.setCflowNodeIndex("0");
			}
			
			nowIndex = Integer.valueOf(ocCflowNodeReDomain.getCflowNodeIndex());
			if(nowIndex>index && nowIndex != EXECUTE_INDEX){
				
				logger.debug(SYS_CODE+".makeNodeToPprocess.index", ocCflowNodeReDomain.getCflowNodeCode()+"==="+ocContractDomain.getContractBillcode());
				continue ;
			}

			// Nodes with a service must also pass the service's own condition,
			// cflowPserviceItemCn. getPservice throws when no service is found for a non-blank
			// tenant, so a null here can only come from a blank tenant code.
			if(StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowPserviceCode())){
				OcCflowPserviceReDomain ocCflowPserviceReDomain = getPservice(ocCflowNodeReDomain.getCflowPserviceCode(), ocCflowNodeReDomain.getTenantCode());
				if(null==ocCflowPserviceReDomain &&  ocCflowNodeReDomain.getCflowCode().equals(ocCflowNodeReDomain.getCflowNodeNextcode())){
					throw new ApiException(SYS_CODE+".makeNodeToPprocess.noservice", "null"+"==="+ocContractDomain.getContractBillcode());
				}
				if(!excetuConJs(conMap,ocCflowPserviceReDomain.getCflowPserviceItemCn())){
					logger.info("服务节点条件未通过："+"服务节点："+JSON.toJSONString(ocCflowPserviceReDomain)+"数据："+conMap);
					logger.debug(SYS_CODE+".makeNodeToPprocess.excetuConJs", ocCflowNodeReDomain.getCflowNodeCode()+";"+ocCflowPserviceReDomain.getCflowPserviceItemCn()+"==="+ocContractDomain.getContractBillcode());
					continue ;
				}
			}
			
			 // createProcess never returns null; it throws when the contract has no control
			 // record. The pprocess keeps references to this node and to the same contract object,
			 // which all pprocesses created in this call share.
			 OcCflowPprocessDomain ocCflowPprocessDomain = createProcess(ocCflowNodeReDomain, ocContractDomain,false,rmap);
			 if(null!=ocCflowPprocessDomain){
				 ocCflowPprocessDomain.setCflowPprocessCon(mapStr);
				 // A callDataState in the node's start-call parameters is written onto the shared
				 // contract, so later nodes and every pprocess in this call see the last value
				 // set.
				 if(StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeScallparam())){
					 Map<String,Object> callmap = JsonUtil.buildNormalBinder().getJsonToMap(ocCflowNodeReDomain.getCflowNodeScallparam(), String.class, Object.class);
					 if(MapUtil.isNotEmpty(callmap) && callmap.containsKey("callDataState")){
						 ocContractDomain.setCallDataState((String) callmap.get("callDataState"));
					 }
				 }
				 pprocessList.add(ocCflowPprocessDomain);
			 }
			 if(nowIndex!=EXECUTE_INDEX){
				 index =nowIndex;
			 }
		}
		logger.debug(SYS_CODE+".makeNodeToPprocess.time1",Long.valueOf(System.currentTimeMillis() - s));
		// Fallback: only when no regular node produced a pprocess does the matching end node
		// become one, created with endFlag true so saveFlowNode stops after it.
		if(pprocessList.isEmpty() && null!=endOcCflowNodeReDomain){
			OcCflowPprocessDomain ocCflowPprocessDomain = createProcess(endOcCflowNodeReDomain, ocContractDomain,true,rmap);
			if(null!=ocCflowPprocessDomain){
				ocCflowPprocessDomain.setCflowPprocessCon(mapStr);
			}
			pprocessList.add(ocCflowPprocessDomain);
		}
		logger.debug(SYS_CODE+".makeNodeToPprocess.time2",Long.valueOf(System.currentTimeMillis() - s));
		// Saving and running the start scripts happen after the whole list is built, so a failing
		// script throws before anything is returned.
		saveBatchCflowPprocess(pprocessList ,rmap);
		logger.debug(SYS_CODE+".makeNodeToPprocess.time3",Long.valueOf(System.currentTimeMillis() - s));
		return pprocessList;
	}
	/**
	 * Runs the node's start script, cflowNodeScallcon, with its start-call parameters. The script
	 * map holds the node and pprocess under their names plus every extra parameter; rmap entries
	 * are added last and so replace those two keys if rmap carries them. A null pprocess or node
	 * counts as success.
	 */
	private boolean callStart(OcCflowPprocessDomain ocCflowPprocessDomain, OcCflowNodeReDomain ocCflowNodeReDomain,Map<String, Object> rmap) {
		if(null==ocCflowPprocessDomain || null==ocCflowNodeReDomain){
			return true;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("ocCflowNodeReDomain", ocCflowNodeReDomain);
		map.put("ocCflowPprocessDomain", ocCflowPprocessDomain);

		if(null!=rmap && !rmap.isEmpty()){
			map.putAll(rmap);
		}
		return savecall(ocCflowNodeReDomain.getCflowNodeScallcon(), ocCflowNodeReDomain.getCflowNodeScallparam(), map, ocCflowPprocessDomain);
		
	}
	/**
	 * Counterpart of callStart for the node's end script, cflowNodeCallcon, and its end-call
	 * parameters; the new pprocess dataState is also in the map. saveFlowNode ignores the returned
	 * flag.
	 */
	private boolean callEnd(OcCflowPprocessDomain ocCflowPprocessDomain, OcCflowNodeReDomain ocCflowNodeReDomain,Integer dataState,Map<String,Object> rmap) {
		if(null==ocCflowPprocessDomain || null==ocCflowNodeReDomain){
			return true;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("dataState", dataState);
		map.put("ocCflowNodeReDomain", ocCflowNodeReDomain);
		map.put("ocCflowPprocessDomain", ocCflowPprocessDomain);

		if(null!=rmap && !rmap.isEmpty()){
			map.putAll(rmap);
		}
		return savecall(ocCflowNodeReDomain.getCflowNodeCallcon(), ocCflowNodeReDomain.getCflowNodeCallparam(), map, ocCflowPprocessDomain);
		
	}
	
	/**
	 * Runs script js against map and, only if it returns exactly ok, applies callparam: a JSON
	 * object whose keys select what to write, such as dataState, oldDataState, contractPaygmoney,
	 * memo and several dates. The values go into an OcContractCtrlCflowDomain and a side map
	 * remap, both passed with the pprocess to updateContractFlowState. A blank script means
	 * success with no update; any other result returns false without writing.
	 */
	private boolean savecall(String js, String callparam,Map<String,Object> map, OcCflowPprocessDomain ocCflowPprocessDomain) {

		if(StringUtils.isBlank(js)){
			return true;
		}
		String res = (String) ScriptUtil.evel(js, map);
		logger.debug(SYS_CODE+".savecall.ScriptUtil.evel", "===end===");
		if(!"ok".equals(res)){
			return false;
		}
		// buildNonDefaultBinder parses callparam; when the result is null or empty every field
		// below is skipped and the states and dates stay null, though the update still runs.
		Map<String,Object> m = JsonUtil.buildNonDefaultBinder().getJsonToMap(callparam, String.class, Object.class);
		logger.debug(SYS_CODE+".savecall.JsonUtil.buildNonDefaultBinder", "===end===");
		Integer dataState = null;
		Integer oldDataState = null;
		BigDecimal contractPaygmoney = null;
		logger.error(SYS_CODE+".savecall.JsonUtil.map", "map"+JsonUtil.buildNormalBinder().toJson(map)+",m:"+JsonUtil.buildNormalBinder().toJson(m));
		OcContractCtrlCflowDomain ocContractCtrlCflowDomain = new OcContractCtrlCflowDomain();
		Map<String,Object> remap = new HashMap<String,Object>();
		if(null!=m && !m.isEmpty()){
			// dataState and oldDataState accept numbers or numeric strings, since both go through
			// String.valueOf before Integer.valueOf; 3 and the string 3 both give 3, while a
			// non-numeric value throws NumberFormatException.
			if(null!=m.get("dataState")){
				dataState = Integer.valueOf(String.valueOf(m.get("dataState")));
			}
			if(null!=m.get("oldDataState")){
				oldDataState = Integer.valueOf(String.valueOf(m.get("oldDataState")));
			}
			// contractPaygmoney from callparam is parsed as a BigDecimal, so the string 12.50
			// gives 12.50; a value in the caller's map replaces it further down.
			if(null!=m.get("contractPaygmoney") && null!=map){
				String contractPaygmoneyStr = String.valueOf(m.get("contractPaygmoney"));
				if(StringUtils.isNotBlank(contractPaygmoneyStr)){
					contractPaygmoney = new BigDecimal(contractPaygmoneyStr);
				}
			}
			// memo is copied from the caller's map, not from callparam; callparam only has to
			// contain the key.
			if(null!=m.get("memo") && null!=map){
				remap.put("memo", map.get("memo"));
			}

			// Date keys follow one pattern: when callparam names the key, the current time is
			// used. If the caller's map holds a non-empty value other than the literal date, remap
			// gets the current time as a yyyy-MM-dd HH:mm:ss string; otherwise remap gets the Date
			// object. For the deposit date the control record always gets the current time.
			if(null!=m.get("contractDepositdate") && null!=map){
				Object obj = map.get("contractDepositdate");
				Date contractDepositdate = new Date();
				ocContractCtrlCflowDomain.setContractDepositdate(contractDepositdate);
				if (null != obj && !"".equals(obj.toString()) && !(obj.toString().equals("date"))) {
					remap.put("contractDepositdate", DateUtil.getDateString(contractDepositdate, "yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("contractDepositdate", contractDepositdate);
				}
				ocContractCtrlCflowDomain.setContractDepositdate(contractDepositdate);
			}

			if(null!=m.get("contractPaydate") && null!=map){
				Object obj = map.get("contractPaydate");
				Date contractPaydate = new Date();
				if (null != obj && !"".equals(obj.toString()) && !(obj.toString().equals("date"))) {
					remap.put("contractPaydate", DateUtil.getDateString(contractPaydate, "yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("contractPaydate", contractPaydate);
				}
				ocContractCtrlCflowDomain.setContractPaydate(contractPaydate);
				// When callparam's value is the key's own name, here contractPaydate, and the
				// caller supplied a value, that value wins: remap gets it unchanged and the
				// control record gets it parsed as yyyy-MM-dd HH:mm:ss. Text that does not parse
				// leaves the current time on the control record while remap still holds the
				// caller's text.
				if ("contractPaydate".equals(m.get("contractPaydate").toString()) && !EmptyUtil.isEmpty(map.get("contractPaydate"))) {
					remap.put("contractPaydate", map.get("contractPaydate"));
					SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try {
						ocContractCtrlCflowDomain.setContractPaydate(dateFormat.parse(map.get("contractPaydate").toString()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}

			// Handled like contractPaydate, including the override by the caller's value when
			// callparam's value is contractEffectivedate.
			if(null!=m.get("contractEffectivedate") && null!=map){
				Object obj = map.get("contractEffectivedate");
				Date contractEffectivedate = new Date();
				if (null != obj && !"".equals(obj.toString()) && !(obj.toString().equals("date"))) {
					remap.put("contractEffectivedate", DateUtil.getDateString(contractEffectivedate, "yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("contractEffectivedate", contractEffectivedate);
				}
				ocContractCtrlCflowDomain.setContractEffectivedate(contractEffectivedate);
				if ("contractEffectivedate".equals(m.get("contractEffectivedate").toString()) && !EmptyUtil.isEmpty(map.get("contractEffectivedate"))) {
					remap.put("contractEffectivedate", map.get("contractEffectivedate"));
					SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try {
						ocContractCtrlCflowDomain.setContractEffectivedate(dateFormat.parse(map.get("contractEffectivedate").toString()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}

			// Handled like contractPaydate, including the override by the caller's value when
			// callparam's value is contractValidate.
			if(null!=m.get("contractValidate") && null!=map){
				Object obj = map.get("contractValidate");
				Date contractValidate = new Date();
				if (null != obj && !"".equals(obj.toString()) && !(obj.toString().equals("date"))) {
					remap.put("contractValidate", DateUtil.getDateString(contractValidate, "yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("contractValidate", contractValidate);
				}
				ocContractCtrlCflowDomain.setContractValidate(contractValidate);
				if ("contractValidate".equals(m.get("contractValidate").toString()) && !EmptyUtil.isEmpty(map.get("contractValidate"))) {
					
					remap.put("contractValidate", map.get("contractValidate"));
					SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try {
						ocContractCtrlCflowDomain.setContractValidate(dateFormat.parse(map.get("contractValidate").toString()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}

			// The invoice date has no caller override, so both the control record and remap always
			// get the current time.
			if(null!=m.get("contractInvoicedate") && null!=map){
				Object obj = map.get("contractInvoicedate");
				Date contractInvoicedate = new Date();
				if (null != obj && !"".equals(obj.toString()) && !(obj.toString().equals("date"))) {
					remap.put("contractInvoicedate", DateUtil.getDateString(contractInvoicedate, "yyyy-MM-dd HH:mm:ss"));
				} else {				
					remap.put("contractInvoicedate", contractInvoicedate);
				}
				ocContractCtrlCflowDomain.setContractInvoicedate(contractInvoicedate);
			}
			// The four sendgoods dates only reach remap; the control record gets no field for
			// them.
			if(null!=m.get("sendgoodsSddate") && null!=map){
				Object obj = map.get("sendgoodsSddate");
				Date sendgoodsSddate = new Date();
				if (null != obj && !"".equals(obj.toString()) && !(obj.toString().equals("date"))) {
					remap.put("sendgoodsSddate", DateUtil.getDateString(sendgoodsSddate, "yyyy-MM-dd HH:mm:ss"));
				} else {				
					remap.put("sendgoodsSddate", sendgoodsSddate);
				}
			}
			if(null!=m.get("sendgoodsGddate") && null!=map){
				Object obj = map.get("sendgoodsGddate");
				Date sendgoodsGddate = new Date();
				if (null != obj && !"".equals(obj.toString()) && !(obj.toString().equals("date"))) {
					remap.put("sendgoodsGddate", DateUtil.getDateString(sendgoodsGddate, "yyyy-MM-dd HH:mm:ss"));
				} else {				
					remap.put("sendgoodsGddate", sendgoodsGddate);
				}
			}
			if(null!=m.get("sendgoodsVaildate") && null!=map){
				Object obj = map.get("sendgoodsVaildate");
				Date sendgoodsVaildate = new Date();
				if (null != obj && !"".equals(obj.toString()) && !(obj.toString().equals("date"))) {
					remap.put("sendgoodsVaildate", DateUtil.getDateString(sendgoodsVaildate, "yyyy-MM-dd HH:mm:ss"));
				} else {				
					remap.put("sendgoodsVaildate", sendgoodsVaildate);
				}
			}
			if(null!=m.get("sendgoodsGetdate") && null!=map){
				Object obj = map.get("sendgoodsGetdate");
				Date sendgoodsGetdate = new Date();
				if (null != obj && !"".equals(obj.toString()) && !(obj.toString().equals("date"))) {
					remap.put("sendgoodsGetdate", DateUtil.getDateString(sendgoodsGetdate, "yyyy-MM-dd HH:mm:ss"));
				} else {				
					remap.put("sendgoodsGetdate", sendgoodsGetdate);
				}
			}
			if(null!=m.get("sendgoodsOkdate") && null!=map){
				Object obj = map.get("sendgoodsOkdate");
				Date sendgoodsOkdate = new Date();
				if (null != obj && !"".equals(obj.toString()) && !(obj.toString().equals("date"))) {
					remap.put("sendgoodsOkdate", DateUtil.getDateString(sendgoodsOkdate, "yyyy-MM-dd HH:mm:ss"));
				} else {				
					remap.put("sendgoodsOkdate", sendgoodsOkdate);
				}
			}
		}		

				
		// A contractPaygmoney in the caller's map, such as the subcontract amount saveContract
		// adds to rmap, wins over the callparam value; this step runs even when callparam is
		// empty.
		if(null!=map && null!=map.get("contractPaygmoney")){
			String contractPaygmoneyStr = String.valueOf(map.get("contractPaygmoney"));
			if(StringUtils.isNotBlank(contractPaygmoneyStr)){
				contractPaygmoney = new BigDecimal(contractPaygmoneyStr);
			}
		}
		logger.debug(SYS_CODE+".savecall.remap.init", "===end===");
		// ptradeSeqno comes from the caller's map; flow, node, pprocess, control sequence, user
		// and tenant all come from the pprocess.
		ocContractCtrlCflowDomain.setPtradeSeqno((String) map.get("ptradeSeqno"));
		ocContractCtrlCflowDomain.setCflowCode(ocCflowPprocessDomain.getCflowCode());
		ocContractCtrlCflowDomain.setCflowNodeCode(ocCflowPprocessDomain.getCflowNodeCode());
		ocContractCtrlCflowDomain.setCflowPprocessCode(ocCflowPprocessDomain.getCflowPprocessCode());
		ocContractCtrlCflowDomain.setContractCtrlSeqno(ocCflowPprocessDomain.getContractCtrlSeqno());
		ocContractCtrlCflowDomain.setUserCode(ocCflowPprocessDomain.getUserCode());
		ocContractCtrlCflowDomain.setUserName(ocCflowPprocessDomain.getUserName());
		ocContractCtrlCflowDomain.setDataState(dataState);
		ocContractCtrlCflowDomain.setOldDataState(oldDataState);
		ocContractCtrlCflowDomain.setTenantCode(ocCflowPprocessDomain.getTenantCode());
		ocContractCtrlCflowDomain.setContractPaygmoney(contractPaygmoney);
		ocContractService.updateContractFlowState(ocContractCtrlCflowDomain,remap,ocCflowPprocessDomain);
		// When the extra parameters carry a contractSubCode, the subcontract payment is updated as
		// well, with no bill code; saveContract makes the same call with the bill code when it
		// skips the flow step.
		String contractSubCode = (String) map.get("contractSubCode");
		if(StringUtils.isNotBlank(contractSubCode)){
			ocContractSubService.updateContracSubPay(contractSubCode,ocCflowPprocessDomain.getTenantCode(),null);
		}
		return true;
	}

	/**
	 * Resolves a flow service by code. A blank code or tenant gives null. A code containing mock
	 * yields an in-memory service with call URL mock, which callService answers with CS without a
	 * remote call. Otherwise the cache is tried under code-tenant, then code-00000000, then the
	 * remote cache under the shared key; a miss throws ApiException.
	 */
	private OcCflowPserviceReDomain getPservice(String cflowPserviceCode , String tenantCode){
		if(StringUtils.isBlank(cflowPserviceCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		if(cflowPserviceCode.indexOf("mock")>=0){
			OcCflowPserviceReDomain ocCflowPserviceReDomain=new OcCflowPserviceReDomain();
			ocCflowPserviceReDomain.setCflowPserviceCode(cflowPserviceCode);
			ocCflowPserviceReDomain.setTenantCode(tenantCode);
			ocCflowPserviceReDomain.setDataState(1);
			ocCflowPserviceReDomain.setDataCalltype("API");
			ocCflowPserviceReDomain.setDataCallurl("mock");
			return ocCflowPserviceReDomain;
		}
		OcCflowPserviceReDomain ocCflowPserviceReDomain  =  DisUtil.getMapJson("OcCflowPservice",cflowPserviceCode+"-"+tenantCode, OcCflowPserviceReDomain.class);
		if(null==ocCflowPserviceReDomain){
			ocCflowPserviceReDomain  =  DisUtil.getMapJson("OcCflowPservice",cflowPserviceCode+"-"+"00000000", OcCflowPserviceReDomain.class);
			if(null==ocCflowPserviceReDomain){
				ocCflowPserviceReDomain   = (OcCflowPserviceReDomain) DisUtil.getDisCache().getRemotMapJson("OcCflowPservice", cflowPserviceCode+"-"+"00000000", OcCflowPserviceReDomain.class);
			}
		}
		if(null==ocCflowPserviceReDomain){
			throw new ApiException(SYS_CODE+".getPservice.noservice", cflowPserviceCode+"-"+tenantCode);
		}
		return ocCflowPserviceReDomain;
	}

	/**
	 * Node filter: rejects null input, an empty condition map, end nodes and nodes whose start
	 * type differs from the map's startType; only then is the node's JavaScript condition run. A
	 * node with a null start type never passes when the requested start type is non-null.
	 */
	private boolean excetuCon(Map<String, Object> conMap, OcCflowNodeReDomain ocCflowNodeReDomain) {
		if(null==ocCflowNodeReDomain || null ==conMap || conMap.isEmpty()){
			return false;
		}
		if(ocCflowNodeReDomain.getCflowNodeNextcode().equals(ocCflowNodeReDomain.getCflowCode()) && StringUtils.isBlank(ocCflowNodeReDomain.getCflowPserviceCode())){
			logger.debug(SYS_CODE+".excetuCon.end", "end");
			return false ;
		}
		if(!conMap.get(conmap_key_startType).equals(ocCflowNodeReDomain.getCflowNodeStart())){
			logger.debug(SYS_CODE+".excetuCon.startType", "conmap_key_startType:"+conMap.get(conmap_key_startType)+"-"+ocCflowNodeReDomain.getCflowNodeStart()+"==="+ocCflowNodeReDomain.getCflowNodeCode());
			return false ;
		}
		if(StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeStart()) && !ocCflowNodeReDomain.getCflowNodeStart().equals(conMap.get(conmap_key_startType))){
			logger.debug(SYS_CODE+".excetuCon.fchannelType", "fchannelType:"+conMap.get(conmap_key_startType)+"-"+ocCflowNodeReDomain.getCflowNodeStart()+"==="+ocCflowNodeReDomain.getCflowNodeCode());
			return false ;
		}
		return excetuConJs(conMap, ocCflowNodeReDomain.getCflowNodeCondition());
	}
	
	/**
	 * Manual check of ScriptUtil.evel: evaluates a sample condition against a map holding an rmap
	 * JSON string and a CRP entry and prints the result, printing ===1 first whenever the result
	 * is not ok. Only the second conStr assignment is evaluated.
	 */
	public static void main(String[] args) {
		String conStr = "if(CRP===undefined){return 'error';} else {return 'ok';}";
		conStr = "if(null==js_keymap.CRP&&null==js_keymap.VD&&null==js_keymap.CAS){return 'ok';} else {return 'error';}";
		Map<String,Object> conMap= new HashMap<String,Object>() ;
		Map<String,Object> conMap1= new HashMap<String,Object>() ;
		conMap1.put("sendgoodsLogName", "已发货");
		conMap1.put("INT", "1");
		conMap.put("rmap", JsonUtil.buildNormalBinder().toJson(conMap1));
		conMap.put("CRP", "33");
		String res = (String) ScriptUtil.evel(conStr, conMap);
		if(!"ok".equals(res)){
			System.out.println("===1") ;
		}
		System.out.println("===2"+res) ;
	}


	/**
	 * Runs a condition script with ScriptUtil.evel against conMap. A blank script passes;
	 * otherwise only the exact string ok passes, so null or any other string fails, and a
	 * non-string result throws ClassCastException at the cast.
	 */
	private boolean excetuConJs(Map<String, Object> conMap,  String conStr) {
		logger.error("conMap=====",JsonUtil.buildNormalBinder().toJson(conMap));
		logger.error("conStr=====",JsonUtil.buildNormalBinder().toJson(conStr));
		if(StringUtils.isBlank(conStr)){
			return true;
		}
		String res = (String) ScriptUtil.evel(conStr, conMap);
		logger.error("res=====",JsonUtil.buildNormalBinder().toJson(res));
		if(!"ok".equals(res)){
			return false;
		}
		return true;
	}
	
	/**
	 * Turns a null from createPprocessDomain into an ApiException, so makeNodeToPprocess never
	 * receives a null pprocess.
	 */
	private OcCflowPprocessDomain  createProcess(OcCflowNodeReDomain ocCflowNodeReDomain, OcContractReDomain ocContractDomain,boolean endFlag, Map<String, Object> rmap ){
		OcCflowPprocessDomain ocCflowPprocessDomain = createPprocessDomain(ocCflowNodeReDomain, ocContractDomain,endFlag,rmap);
		if(null==ocCflowPprocessDomain){
			
			throw new ApiException(SYS_CODE+".createProcess.pprocess", "null");
		}
		return ocCflowPprocessDomain;
	}
	
	
	/**
	 * Builds an unsaved pprocess for a node with a new UUID code, the current time, the user from
	 * rmap's userCode and userName, and the contract's bill codes and tenant. If the contract has
	 * no control sequence it is loaded by bill code and written onto the contract, so later nodes
	 * in the same call reuse it; a missing control record yields null.
	 */
	private OcCflowPprocessDomain createPprocessDomain(OcCflowNodeReDomain ocCflowNodeReDomain, OcContractReDomain ocContractDomain,boolean endFlag, Map<String, Object> rmap ) {
		if(null==ocCflowNodeReDomain || null==ocContractDomain){
				return null ;
		}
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
		if(StringUtils.isBlank(ocContractDomain.getContractCtrlSeqno())){
			OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
			if(null==ocContractCtrl){
				logger.error(SYS_CODE + ".createPprocessDomain.null", ocContractDomain.getContractBillcode()+"="+ocContractDomain.getTenantCode());
				return null ;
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
	 * Saves the contract through ocContractService.updateContract and, when nextflag is true,
	 * advances its flow with start type AN and no extra parameters; with nextflag false it returns
	 * null after saving.
	 */
	@Override
	public ProcessBean updateContractNext(OcContractDomain ocContractDomain, boolean nextflag) throws ApiException {
		ocContractService.updateContract(ocContractDomain);
		if(!nextflag){
			return null ;
		}
		return saveContractNext(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(),null);
	}


	/**
	 * Returns null without touching the contract or any flow.
	 */
	@Override
	public ProcessBean updateContract(OcContractDomain ocContractDomain) {
		return null;
	}

	/**
	 * Advances a contract from its current node with start type AN; several goods and payment
	 * methods below reach the flow through here.
	 */
	@Override
	public ProcessBean saveContractNext(String contractBillcode, String tenantCode,Map<String,Object> map) {
		return saveContract(FlowStartCon.AN.getCode(), contractBillcode, tenantCode,map);
	}

    /**
     * Saves one edit record, then advances the edited contract with start type AN; a null edit
     * returns null without either step.
     */
    @Override
    public ProcessBean updateContractEdit(OcContractEditDomain ocContractEditDomain,Map<String,Object> map) throws ApiException {
        if(null==ocContractEditDomain){
            return null ;
        }
        ocContractEditService.updateContractEdit(ocContractEditDomain);
        return saveContract(FlowStartCon.AN.getCode(), ocContractEditDomain.getContractBillcode(), ocContractEditDomain.getTenantCode(),map);
    }

    /**
     * Saves all edit records in one batch but advances only the contract named by the first
     * record, with that record's tenant; edits for other contracts are saved without advancing
     * their flows here.
     */
    @Override
    public ProcessBean saveContractEdit(List<OcContractEditDomain> ocContractEditDomainList, Map<String, Object> map) throws ApiException {
        if(ListUtil.isEmpty(ocContractEditDomainList)){
            return null ;
        }
        ocContractEditService.saveContractEditBatch(ocContractEditDomainList);
        return saveContract(FlowStartCon.AN.getCode(), ocContractEditDomainList.get(0).getContractBillcode(), ocContractEditDomainList.get(0).getTenantCode(),map);
    }

    /**
     * Advances a contract with start type AN only when no compared goods line has goodsCamount
     * above goodsTopnum. It loads the contract, calls updateContractState with its current state
     * as both values, and loads its goods; a missing contract or an empty goods list throws. A
     * blank tenant or bill code returns null.
     */
    @Override
	public ProcessBean saveContractOk(String contractBillcode, String tenantCode,Map<String,Object> map) {
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode)){
			return null;
		}
		Map<String,Object> parammap=getQueryMapParam("tenantCode,contractBillcode", new Object[] {tenantCode,contractBillcode});
		OcContractReDomain ocContractReDomain =ocContractService.getContractByCode(parammap);
		if(null== ocContractReDomain){
			throw new ApiException(SYS_CODE+".saveContractOk.ocContractReDomain", parammap.toString());
		}
		ocContractService.updateContractState(ocContractReDomain.getContractId(), ocContractReDomain.getDataState(), ocContractReDomain.getDataState());
		
		QueryResult<OcContractGoods> qlist  =ocContractService.queryContractGoodsPage(parammap);
		if(null==qlist || ListUtil.isEmpty(qlist.getList())){
			throw new ApiException(SYS_CODE+".saveContractOk.ocContractGoods", parammap.toString());
		}
		// flag records whether any goods line has type 0. If one does, only type-0 lines are
		// compared; if none does, the lines of other types are. A compared line whose camount is
		// greater than its topnum stops the advance and returns null: a type-0 line with camount 5
		// and topnum 3 blocks, camount 3 and topnum 3 does not. Null amounts are set to 0 first.
		boolean flag = false;
		for(OcContractGoods ocContractGoods:qlist.getList()){
			if(null==ocContractGoods.getGoodsCamount()){
				ocContractGoods.setGoodsCamount(BigDecimal.ZERO);
			}
			if(null==ocContractGoods.getGoodsTopnum()){
				ocContractGoods.setGoodsTopnum(BigDecimal.ZERO);
			}
			if(0== ocContractGoods.getContractGoodsType()){
				flag = true;
			}
		}
		boolean update = true;
		for(OcContractGoods ocContractGoods:qlist.getList()){
			if(flag && 0== ocContractGoods.getContractGoodsType() && ocContractGoods.getGoodsCamount().compareTo(ocContractGoods.getGoodsTopnum())==1){
				update= false ;
				break;
			}else if((!flag && 0!= ocContractGoods.getContractGoodsType()) && ocContractGoods.getGoodsCamount().compareTo(ocContractGoods.getGoodsTopnum())==1){
				update= false ;
				break;
			}
		}
		if(update){
			return saveContract(FlowStartCon.AN.getCode(), contractBillcode, tenantCode,map);
		}
		return null;
	}
	
	/**
	 * Re-enters the flow at the current node with start type ED, so only nodes configured for ED
	 * can become pprocesses.
	 */
	@Override
	public ProcessBean saveContractEdit(String contractBillcode, String tenantCode,Map<String,Object> map) {
		return saveContract(FlowStartCon.ED.getCode(), contractBillcode, tenantCode,map);
	}
	/**
	 * Re-enters the flow at the current node with start type MSG, so only nodes configured for MSG
	 * can become pprocesses.
	 */
	@Override
	public ProcessBean saveContractMsg(String contractBillcode, String tenantCode,Map<String,Object> map){
		return saveContract(FlowStartCon.MSG.getCode(), contractBillcode, tenantCode,map);
	}
	
	/**
	 * Advances every contract found under the parent bill code contractBbillcode with start type
	 * AN, passing the same map to each, and merges their pprocesses and contracts into one
	 * ProcessBean. No child contracts gives null; a child whose call returns null adds nothing.
	 */
	@Override
	public ProcessBean saveContractBatchNext(String contractBbillcode, String tenantCode,Map<String,Object> map){	
		List<OcContract>  ocContractList = queryContractByBbillCode(contractBbillcode,tenantCode);
		if(null== ocContractList ||ocContractList.isEmpty()){
			return null;
		}
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>() ;
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList  = new ArrayList<OcContractReDomain>();
		for (OcContract ocContract : ocContractList) {
			ProcessBean oneProcessBean = saveContract(FlowStartCon.AN.getCode(), ocContract.getContractBillcode(), tenantCode,map);
			if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())){
				relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
			}
			if(null!=oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())){
				ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
			}
		}
		processBean.setOcCflowPprocessDomainList(relist);
		processBean.setOcContractDomainList(ocContractDomainList);
		return processBean ;
	}

	
	/**
	 * Common path for re-entering a flow. After updateContractLockByCode it reloads the contract,
	 * finds the current node from the control record's cflowCode and cflowNodeCode, takes the
	 * nodes that follow it and hands them to makeNodeToPprocess with the given start type. The
	 * ProcessBean holds the new pprocesses, null when the flow step is skipped, and the reloaded
	 * contract. Blank codes, a missing contract or a missing control record throw.
	 */
	private ProcessBean saveContract(String cflowNodeStart, String contractBillcode, String tenantCode,Map<String,Object> rmap) {
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".saveContract.null");
		}
		logger.info(SYS_CODE+".saveContract",contractBillcode+"="+tenantCode+"rmap"+rmap);
		ocContractService.updateContractLockByCode(contractBillcode,tenantCode);
		
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractDomain =  ocContractService.getContractByCode(map);
		if(null== ocContractDomain){
			throw new ApiException(SYS_CODE+".saveContract.ocContractDomain", map.toString());
		}
		// A request carrying a non-blank send value returns null without advancing once the first
		// package already has a package bill number.
		if(MapUtil.isNotEmpty(rmap) && StringUtils.isNotBlank((String)rmap.get("send")) && ListUtil.isNotEmpty(ocContractDomain.getPackageList()) && StringUtils.isNotBlank(ocContractDomain.getPackageList().get(0).getPackageBillno())){
			return null ;
		}
		OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(contractBillcode, tenantCode);
		if(null==ocContractCtrl){
			throw new ApiException(SYS_CODE+".saveContract.ocContractCtrl", contractBillcode+"="+tenantCode);
		}
		if(null==rmap){
			rmap = new HashMap<String,Object>();
		}
		// Balance codes 2 and 3 with a contractSubCode pay through a subcontract: a missing
		// subcontract throws, and its gmoney goes into rmap as contractPaygmoney for savecall. The
		// flow step is skipped when the contract has a non-zero contractPayamoney or a dataState
		// other than 1; payamoney 0 with state 1 lets the flow run, payamoney 50 skips it.
		String blance = ocContractDomain.getContractBlance();
		boolean flag = false;
		String contractSubCode = (String) rmap.get("contractSubCode");
		if(("2".equals(blance) || "3".equals(blance)) && StringUtils.isNotBlank(contractSubCode)){
			OcContractSub ocContractSub =  ocContractSubService.getContractSubByCode(tenantCode, contractSubCode) ;
			if(null==ocContractSub){
				throw new ApiException(SYS_CODE+".saveContract.ocContractSub", rmap.toString());
			}
			rmap.put("contractPaygmoney", ocContractSub.getContractSubGmoney());
			if((null!=ocContractDomain.getContractPayamoney() && BigDecimal.ZERO.compareTo(ocContractDomain.getContractPayamoney())!=0) || 1!=ocContractDomain.getDataState()){
				flag = true;
			}
		}else{
			if(!rmap.containsKey(conmap_key_paymoney)){
			}
		}
		// dataStateStrCOD equal to its own name also skips the flow step and records payment with
		// the contract's dataBmoney below instead.
		String dataStateStrCOD = (String) rmap.get("dataStateStrCOD");
		if("dataStateStrCOD".equals(dataStateStrCOD)){
			flag = true;
		}
		// The control sequence is set before node matching so createPprocessDomain does not have
		// to load the control record again.
		ocContractDomain.setContractCtrlSeqno(ocContractCtrl.getContractCtrlSeqno());
		List<OcCflowPprocessDomain> ppList = null ;
		// Normal case: the following nodes are looked up by the current node's next code and the
		// control record's tenant.
		if(!flag){
			OcCflowNodeReDomain ocCflowNodeReDomain = getOcCflowNode(ocContractCtrl.getCflowCode(), ocContractCtrl.getCflowNodeCode(), tenantCode);
			if(null==ocCflowNodeReDomain){
				throw new ApiException(SYS_CODE+".saveContract.ocCflowNodeReDomain", ocContractCtrl.getCflowNodeCode()+"="+tenantCode);
			}
			List<OcCflowNodeReDomain> ocCflowNodeList = getOcCflowNodeReDomainList(ocContractCtrl.getCflowCode(), ocCflowNodeReDomain.getCflowNodeNextcode(), ocContractCtrl.getTenantCode());

			ppList = makeNodeToPprocess(ocContractDomain,  cflowNodeStart, ocCflowNodeList,rmap);

		}
		// When the flow step was skipped for a subcontract payment, the subcontract payment is
		// recorded with this bill code.
		if(("2".equals(blance) || "3".equals(blance)) && flag && StringUtils.isNotBlank(contractSubCode)){
			ocContractSubService.updateContracSubPay(contractSubCode, tenantCode, contractBillcode);
		}
		if("dataStateStrCOD".equals(dataStateStrCOD)){
			ocContractService.updateContractPay(contractBillcode, tenantCode, ocContractDomain.getDataBmoney());
		}
		ProcessBean processBean = new ProcessBean();
		processBean.setOcCflowPprocessDomainList(ppList);
		List<OcContractReDomain> ocContractDomainList  = new ArrayList<OcContractReDomain>();
		processBean.setOcContractDomainList(ocContractDomainList);
		ocContractDomainList.add(ocContractDomain);
		return processBean;
	}


	/**
	 * Re-enters the flow with start type AB; the send-back methods below come through here with
	 * their own dataStateStr1 tags.
	 */
	@Override
	public ProcessBean saveContractBack(String contractBillcode, String tenantCode,Map<String,Object> map) {
		return saveContract(FlowStartCon.AB.getCode(), contractBillcode, tenantCode,map);
	}
	
	/**
	 * Completes one pprocess and starts its successors. It calls updateCflowPprocessStateByCode
	 * with the old state, default AN, as both values, decides an outcome start type, stores the
	 * matching pprocess state, runs the end script and creates the next pprocesses with the
	 * outcome as start type. It returns null for EE or BL, for end or last nodes, when no nodes
	 * follow, or when another pprocess holds the multi-node marker. The pprocess must carry its
	 * contract, since the timing logs read its bill code.
	 */
	@Override
	public ProcessBean saveFlowNode(OcCflowPprocessDomain ocCflowPprocessDomain)  {
		if(null==ocCflowPprocessDomain){
			return null ;
		}
		Integer oldDataState = ocCflowPprocessDomain.getOldDataState() ;
		if(null==oldDataState){
			oldDataState = PprocessStartCon.AN.getCode() ;
		}
		long s = System.currentTimeMillis();

		ocCflowPprocessService.updateCflowPprocessStateByCode(ocCflowPprocessDomain.getCflowPprocessCode(), ocCflowPprocessDomain.getTenantCode(), oldDataState, oldDataState);
		logger.debug(SYS_CODE+"saveFlowNode.time0", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis() - s)+")");

		// The outcome defaults to CS, so a node without a service outside the two check branches
		// counts as a success.
		String cflowNodeStart=FlowStartCon.CS.getCode();
		// Multi-node flows: only the pprocess whose code equals the remote OC_FLOW_NODEMN-mnode
		// marker for its flow goes on, others return null. checkMNodeEx then gives CE for 1, CS
		// for 2 and BL for anything else.
		if(ContractQueryCall.checkMNode(ocCflowPprocessDomain.getCflowCode())){
			if (!ocCflowPprocessDomain.getCflowPprocessCode().equals(DisUtil.getRemot("OC_FLOW_NODEMN"+"-mnode-"+ocCflowPprocessDomain.getCflowCode()))){
				return null;
			}
			int ex =ContractQueryCall.checkMNodeEx(ocCflowPprocessDomain.getContractBillcode(), ocCflowPprocessDomain.getTenantCode(),ocCflowPprocessDomain.getCflowCode());
			if(ex==1){
				cflowNodeStart=FlowStartCon.CE.getCode();
			}else if(ex==2){
				cflowNodeStart=FlowStartCon.CS.getCode();
			}else {
				cflowNodeStart=FlowStartCon.BL.getCode();
			}
		}else if(1==ContractQueryCall.checkMex(ocCflowPprocessDomain.getContractBillcode(), ocCflowPprocessDomain.getTenantCode(),ocCflowPprocessDomain.getCflowCode())){
			ocCflowPprocessDomain.setExflag(false);
			cflowNodeStart = FlowStartCon.CE.getCode();
		}else{
			ocCflowPprocessDomain.setExflag(true);
			if(StringUtils.isNotBlank(ocCflowPprocessDomain.getCflowPserviceCode())){
				OcCflowPserviceReDomain ocCflowPserviceReDomain = getPservice(ocCflowPprocessDomain.getCflowPserviceCode(), ocCflowPprocessDomain.getTenantCode());
				if(null==ocCflowPserviceReDomain){
					throw new ApiException(SYS_CODE+".saveFlowNode.ocCflowPserviceReDomain", "null");
				}
				// The service sees a condition map rebuilt from the pprocess's stored parameters,
				// cflowPprocessCon, and its contract, with no start type; a blank outcome from
				// callService throws.
				Map<String,Object> rmap = null;
				if(StringUtils.isNotBlank(ocCflowPprocessDomain.getCflowPprocessCon())){
					rmap = JsonUtil.buildNormalBinder().getJsonToMap(ocCflowPprocessDomain.getCflowPprocessCon(), String.class, Object.class);
				}
				 Map<String, Object> map  = makeMap(ocCflowPprocessDomain.getOcContractDomain(), null, rmap);
				long startTime = System.currentTimeMillis();
				cflowNodeStart = callService(ocCflowPserviceReDomain,map);
				logger.info("contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"订单流程异步处理:"+ocCflowPserviceReDomain.getDataCallurl()+":"+(System.currentTimeMillis() - startTime )+":"+(1)+":"+(FlowStartCon.CS.getCode().equals(cflowNodeStart) ? "Y" : "N"));
				if(StringUtils.isBlank(cflowNodeStart)){
					throw new ApiException(SYS_CODE+".saveFlowNode.cflowNodeStart", "null");
				}
			}
		}
		logger.debug(SYS_CODE+"saveFlowNode.time1", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis() - s)+")");
		// Outcome to pprocess state: CE, EE and BL map to their PprocessStartCon codes, while CS
		// and any other value map to CS.
		Integer dataState ;
		if (FlowStartCon.CE.getCode().equals(cflowNodeStart)) {
			dataState = PprocessStartCon.CE.getCode();
		}else if (FlowStartCon.EE.getCode().equals(cflowNodeStart)) {
			dataState = PprocessStartCon.EE.getCode() ;
		}else if (FlowStartCon.BL.getCode().equals(cflowNodeStart)) {
			dataState = PprocessStartCon.BL.getCode() ;
		}else {
			dataState = PprocessStartCon.CS.getCode() ;
		}
		ocCflowPprocessDomain.setExDataState(dataState);
		// The pprocess moves from the old state to the new one; for EE and BL the method stops
		// right after this update, without the end script or successors.
		ocCflowPprocessService.updateCflowPprocessStateByCode(ocCflowPprocessDomain.getCflowPprocessCode(), ocCflowPprocessDomain.getTenantCode(), dataState, oldDataState);
		logger.debug(SYS_CODE+"saveFlowNode.time2", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis() - s)+")");
		if(FlowStartCon.EE.getCode().equals(cflowNodeStart) || FlowStartCon.BL.getCode().equals(cflowNodeStart)){
			logger.debug(SYS_CODE+".saveFlowNode.cflowNodeStart", cflowNodeStart);
			return null ;
		}
		// The end-script map holds only dataState and the contract, so savecall sees no caller
		// parameters such as contractSubCode on this path.
		Map<String,Object> ermap = new HashMap<String,Object>();
		ermap.put("dataState", dataState);
		ermap.put("ocContractDomain", ocCflowPprocessDomain.getOcContractDomain());
		this.callEnd(ocCflowPprocessDomain, ocCflowPprocessDomain.getOcCflowNodeReDomain(),dataState,ermap);
		logger.debug(SYS_CODE+"saveFlowNode.time3", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis() - s)+")");
		// A pprocess without its node gets it through getOcCflowNode from cache or database and
		// keeps it for the steps below.
		OcCflowNodeReDomain ocCflowNodeReDomain = ocCflowPprocessDomain.getOcCflowNodeReDomain();
		if(null==ocCflowNodeReDomain){
			ocCflowNodeReDomain = getOcCflowNode(ocCflowPprocessDomain.getCflowCode(), ocCflowPprocessDomain.getCflowNodeCode(),ocCflowPprocessDomain.getTenantCode());
			if(null==ocCflowNodeReDomain){
				throw new ApiException(SYS_CODE+".saveFlowNode.ocCflowNodeReDomain", "null");
			}
			ocCflowPprocessDomain.setOcCflowNodeReDomain(ocCflowNodeReDomain);
		}

		// A callDataState in the node's end-call parameters is copied onto the pprocess before the
		// end checks.
		if(StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeCallparam())){
			Map<String,Object> callmap = JsonUtil.buildNormalBinder().getJsonToMap(ocCflowPprocessDomain.getOcCflowNodeReDomain().getCflowNodeCallparam(), String.class, Object.class);
			if(MapUtil.isNotEmpty(callmap) &&  callmap.containsKey("callDataState")){
				ocCflowPprocessDomain.setCallDataState((String) callmap.get("callDataState"));
			}
		}
		// End pprocesses, and nodes whose next code equals their own flow code, finish the flow
		// here.
		if(ocCflowPprocessDomain.isEndFlag()){
			logger.debug(SYS_CODE+".saveFlowNode.end", ocCflowPprocessDomain.getCflowNodeCode());
			return null ;
		}
		if(ocCflowNodeReDomain.getCflowCode().equals(ocCflowNodeReDomain.getCflowNodeNextcode())){
			logger.debug(SYS_CODE+".saveFlowNode.ocCflowNodeListStr", ocCflowNodeReDomain.getCflowNodeNextcode()+"===="+ocCflowNodeReDomain.getCflowCode()+"====="+ocCflowNodeReDomain.getCflowNodeCode()+"==="+ocCflowPprocessDomain.getContractBillcode());
			return null ;
		}
		// Successors are keyed by this node's next code and the pprocess's tenant. The stored
		// parameters are parsed back into rmap and passed on, and makeNodeToPprocess stores them
		// again on each new pprocess, so the values a flow started with follow it to every later
		// node.
		List<OcCflowNodeReDomain> ocCflowNodeList = getOcCflowNodeReDomainList(ocCflowPprocessDomain.getCflowCode(), ocCflowNodeReDomain.getCflowNodeNextcode(),ocCflowPprocessDomain.getTenantCode());
		logger.info(SYS_CODE+".saveFlowNode.ocCflowNodeList", JsonUtil.buildNormalBinder().toJson(ocCflowNodeList));
		logger.debug(SYS_CODE+"saveFlowNode.time4", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis() - s)+")");
		

		logger.debug(SYS_CODE+"saveFlowNode.time6", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis() - s)+")");
		String mapStr = ocCflowPprocessDomain.getCflowPprocessCon();
		Map<String,Object> rmap = null;
		if(StringUtils.isNotBlank(mapStr)){
			rmap = JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
		}
		
		if(ListUtil.isEmpty(ocCflowNodeList)){
			logger.debug(SYS_CODE+".saveFlowNode.ocCflowNodeList", ocCflowNodeReDomain.getCflowNodeCode()+":"+ocCflowPprocessDomain.getCflowCode()+":"+ocCflowNodeReDomain.getCflowNodeNextcode()+"==="+ocCflowPprocessDomain.getContractBillcode());
			return null ;
		}
		ProcessBean processBean = new ProcessBean();
		// At this point the outcome is CS or CE, and it selects the successor nodes, since
		// excetuCon admits only nodes whose start type matches.
		List<OcCflowPprocessDomain> relist = makeNodeToPprocess(ocCflowPprocessDomain.getOcContractDomain(), cflowNodeStart ,ocCflowNodeList,rmap);
		processBean.setOcCflowPprocessDomainList(relist);
		List<OcContractReDomain> ocContractDomainList  = new ArrayList<OcContractReDomain>();
		processBean.setOcContractDomainList(ocContractDomainList);
		ocContractDomainList.add(ocCflowPprocessDomain.getOcContractDomain());
		logger.debug(SYS_CODE+"saveFlowNode.time7", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis() - s)+")");
		return processBean;
	}
	
	/**
	 * Calls the node's service and turns the reply into a start type: CS for success, CE for a
	 * failed result, EE for an exception outcome. The contract in the map first gets the flattened
	 * goods list and contractState set to its dataState. A mock service returns CS without a call,
	 * a thrown invocation returns EE, and an OutMessage flagged as error throws ApiException.
	 */
	private String callService(OcCflowPserviceReDomain ocCflowPserviceReDomain, Map<String, Object> map) {
		if(null==ocCflowPserviceReDomain){
			return null;
		}
		if("mock".equals(ocCflowPserviceReDomain.getDataCallurl())){
			return FlowStartCon.CS.getCode();
		}
		OcContractReDomain ocContractReDomain = (OcContractReDomain) map.get(conmap_key_contract);
		if(null!=ocContractReDomain){
			ocContractReDomain.setGoodsList((List) map.get(conmap_key_goods));
		}
		ocContractReDomain.setContractState(ocContractReDomain.getDataState());
		map.put(conmap_key_contract, ocContractReDomain);
		String paramStr ;
		// A dataParam of ocContractDomain sends a JSON object holding only the contract under that
		// key; any other dataParam is built by SoaUtil.makeParam from dataCom and the whole
		// condition map.
		if(!"ocContractDomain".equals(ocCflowPserviceReDomain.getDataParam())){
			paramStr = SoaUtil.makeParam(ocCflowPserviceReDomain.getDataParam(), ocCflowPserviceReDomain.getDataCom(), map);
		}else{
			Map<String,Object> callmap = new HashMap<String,Object>();
			callmap.put(conmap_key_contract, ocContractReDomain);
			paramStr =JsonUtil.buildNormalBinder().toJson(callmap);
		}
		Object obj = null  ;
		try {
			obj = UddiUtil.invokeUrl(ocCflowPserviceReDomain.getDataCalltype(), ocCflowPserviceReDomain.getDataCallurl(), paramStr,null);
		}catch (Exception e){
			logger.error(SYS_CODE+".callService.error.e", "dataCalltype:"+ocCflowPserviceReDomain.getDataCalltype()+";dataCallurl:"+ocCflowPserviceReDomain.getDataCallurl(),e);
			return FlowStartCon.EE.getCode() ;
		}
		OutMessage outMessage=null;
		String res = null ;
		// An OutMessage reply is reduced to its reObj as a string; any other non-null reply must
		// already be a String.
		if(obj instanceof  OutMessage){
			outMessage = (OutMessage) obj;
			if(outMessage.isError()){
				logger.error(SYS_CODE+".callService.error.obj", outMessage.getReObj()+"======"+outMessage.isError()+"======"+ocCflowPserviceReDomain.getDataCallurl());
				throw new ApiException(SYS_CODE+".callService.error", ocCflowPserviceReDomain.getDataCallurl());
			}
			if(null==outMessage.getReObj()){
				res = null ;
			}else{
				res = outMessage.getReObj().toString() ;
			}
		}else if(null!=obj){
			res = (String)obj ;
		}
		// dataFlag sets the expected replies: a plain string is the success value, and a JSON
		// object gives the success value under success and the exception value under exception.
		// With success true and exception timeout, reply true gives CS, timeout gives EE and false
		// gives CE.
		String dataFlagStr = ocCflowPserviceReDomain.getDataFlag();
		String dataFlag = null;
		String eeFlag = "";
		if(StringUtils.isNotBlank(dataFlagStr)){
			if(dataFlagStr.trim().indexOf("{")>=0 ){
				Map<String,Object> dataMap  =JsonUtil.buildNormalBinder().getJsonToMap(dataFlagStr, String.class, Object.class);
				dataFlag = (String) dataMap.get("success");
				eeFlag = (String) dataMap.get("exception");

			}else{
				dataFlag = dataFlagStr;
			}
		}

		// A null reply becomes an empty string; with neither a reply nor a success value the call
		// counts as CS.
		if(StringUtils.isBlank(res)){
			res = "" ;
		}
		if(StringUtils.isBlank(res) && StringUtils.isBlank(dataFlag)){
			return  FlowStartCon.CS.getCode();
		}
		// Replies are compared when both reply and success value are set or an exception value
		// exists. A reply matching neither but containing a brace is read as an OcReorderDomain:
		// error gives CE, success gives CS, ce gives EE, and anything else falls through to CE.
		if((!StringUtils.isBlank(res) && !StringUtils.isBlank(dataFlag)) || !StringUtils.isBlank(eeFlag)) {
			if (StringUtils.isBlank(dataFlag)) {
				dataFlag = "";
			}
			if (res.equals(dataFlag)) {
				return FlowStartCon.CS.getCode();
			}
			if (res.equals(eeFlag) && StringUtils.isNotBlank(eeFlag)) {
				return FlowStartCon.EE.getCode();
			}
			if(res.indexOf("{")>=0){	
				OcReorderDomain ocReorderDomain = JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
				if(ocReorderDomain.isError()){
					logger.error(SYS_CODE+".callService.error", res+"="+paramStr);
					return  FlowStartCon.CE.getCode();
				}else{
					if(ocReorderDomain.isSuccess()){
						return  FlowStartCon.CS.getCode();					
					}
					if(ocReorderDomain.isCe()){
						return FlowStartCon.EE.getCode();
					}
				}
			}
			return FlowStartCon.CE.getCode();
		}
		// Reaching here means exactly one of reply and success value is set and no exception value
		// exists, so the outcome is CE; a reply OK with no dataFlag configured gives CE.
		logger.error(SYS_CODE+".callService.res", paramStr);
		return FlowStartCon.CE.getCode();
	}

	

	/**
	 * Lists contracts by parent bill code and tenant through queryContractPage; null when the
	 * query returns no result object.
	 */
	private List<OcContract> queryContractByBbillCode(String contractBbillcode, String tenantCode) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("contractBbillcode", contractBbillcode);
		map.put("tenantCode", tenantCode);
		QueryResult<OcContract>  qlist = ocContractService.queryContractPage(map);
		if(null==qlist){
			return null;
		}
		return qlist.getList();
	}
	
	/**
	 * Saves one settlement, then advances its contract with start type AN and no extra parameters.
	 */
	@Override
	public ProcessBean saveOffPayOk(OcContractSettlDomain ocContractSettlDomain){
		if(null==ocContractSettlDomain){
			return null ;
		}
		ocContractService.saveContractSettl(ocContractSettlDomain);
		return saveContract(FlowStartCon.AN.getCode(), ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode(),null);
	}
    /**
     * Saves and advances each settlement in list order and merges the results; a contract named by
     * several settlements is advanced once per settlement.
     */
    @Override
    public ProcessBean saveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList){
		if(ListUtil.isEmpty(ocContractSettlDomainList)){
			return null ;
		}
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList  = new ArrayList<OcContractReDomain>();
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			ocContractService.saveContractSettl(ocContractSettlDomain);
			ProcessBean oneProcessBean = saveContract(FlowStartCon.AN.getCode(), ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode(), null);
			if(null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())){
				relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
			}
			if(null!=oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())){
				ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
			}
		}
		processBean.setOcCflowPprocessDomainList(relist);
		processBean.setOcContractDomainList(ocContractDomainList);
		return processBean ;
	}
	/**
	 * Updates top numbers through ocContractService.updateTopNum and advances each contract it
	 * reports. The returned map's values, not its keys, are the bill codes advanced, and the first
	 * bean's tenant is used for all of them. No beans or an empty map gives null.
	 */
	@Override
	public ProcessBean updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
		if(ListUtil.isEmpty(goodsSendNumBeanList)){
			return null ;
		}
		Map<String,String>  mainMap =  ocContractService.updateTopNum(goodsSendNumBeanList);
		String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
		if(MapUtil.isEmpty(mainMap)){
			return null ;
		}
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>() ;
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList  = new ArrayList<OcContractReDomain>();
		for (String contractBillcode : mainMap.keySet()) {
			ProcessBean oneProcessBean = saveContractNext(mainMap.get(contractBillcode), tenantCode,null);
			if(null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())){
				relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
			}
			if(null!=oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())){
				ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
			}
		}
		processBean.setOcCflowPprocessDomainList(relist);
		processBean.setOcContractDomainList(ocContractDomainList);
		return processBean ;
	}
	/**
	 * Saves shipped quantities with updateSendNum without advancing any flow, returning an empty
	 * ProcessBean. Each line's top number is the shipped camount and its send number is camount
	 * minus goodsNum, so 10 shipped against goodsNum 4 gives 6; both amounts must be non-null.
	 * Null input or no lines gives null.
	 */
	@Override
		public ProcessBean updateSendGoodsNum(SgSendgoodsDomain sgSendgoodsDomain) {
            if(sgSendgoodsDomain!=null && !CollectionUtils.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()))
            {
                List<GoodsSendNumBean> goodsSendNumBeanList = new ArrayList<>();
				List<String> list = new ArrayList<>();
                for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()){
                	GoodsSendNumBean goodsSendNumBean = new GoodsSendNumBean();
                	goodsSendNumBean.setContractGoodsCode(sgSendgoodsGoodsDomain.getContractGoodsCode());
                	goodsSendNumBean.setSkuNo(sgSendgoodsGoodsDomain.getSkuNo());
                	goodsSendNumBean.setTenantCode(sgSendgoodsDomain.getTenantCode());
                	goodsSendNumBean.setContractBillcode(sgSendgoodsGoodsDomain.getContractBillcode());
                	goodsSendNumBean.setGoodsTopnum(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount());
					list.add(sgSendgoodsGoodsDomain.getContractBillcode());
					goodsSendNumBean.setContractGoodsSendnum(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount().subtract(sgSendgoodsGoodsDomain.getGoodsNum()));
					goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
                    goodsSendNumBeanList.add(goodsSendNumBean);
				}
				if(CollectionUtils.isEmpty(goodsSendNumBeanList)){
                    return null;
                }
				ocContractService.updateSendNum(goodsSendNumBeanList);
				ProcessBean processBean = new ProcessBean();
				return processBean;
			}else {
				return null;
        }
	}
	/**
	 * After shipment, advances each child contract whose goods are fully covered, then does the
	 * same for their parents. Child bill codes come from the shipped lines, deduplicated and
	 * sorted. A contract qualifies when every line's goodsNum equals sendnum plus arefnum, nulls
	 * counting as 0: 10 against 7 plus 3 qualifies, 10 against 6 plus 0 does not. Children advance
	 * with dataStateStr1 sendgoods, parents with parentSendgoods.
	 */
	@Override
	public ProcessBean updateSendCheckDataGoodsNum(SgSendgoodsDomain sgSendgoodsDomain) {
		if(sgSendgoodsDomain!=null && !ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())){
			List<GoodsSendNumBean> goodsSendNumBeanList = new ArrayList<>();
			Set<String> chaildList = new HashSet<>();
			for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
				GoodsSendNumBean goodsSendNumBean = new GoodsSendNumBean();
				goodsSendNumBean.setContractGoodsCode(sgSendgoodsGoodsDomain.getContractGoodsCode());
				goodsSendNumBean.setSkuNo(sgSendgoodsGoodsDomain.getSkuNo());
				goodsSendNumBean.setTenantCode(sgSendgoodsDomain.getTenantCode());
				goodsSendNumBean.setContractBillcode(sgSendgoodsGoodsDomain.getContractBillcode());
				chaildList.add(sgSendgoodsGoodsDomain.getContractBillcode());
				goodsSendNumBean.setContractGoodsSendnum(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount().subtract(sgSendgoodsGoodsDomain.getGoodsNum()));
				goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
				goodsSendNumBeanList.add(goodsSendNumBean);
			}
			if(CollectionUtils.isEmpty(goodsSendNumBeanList)){
				logger.error(SYS_CODE+".callService.updateSendCheckDataGoodsNum.goodsSendNumBeanList");
				return null;
			}
			// Sorting gives the updateContractLockByCode calls one fixed order, so two calls
			// touching the same contracts take them in the same sequence.
			List<String> childSortedList = new ArrayList<>(chaildList);
			Collections.sort(childSortedList, new Comparator<String>() {
				@Override
				public int compare(String s1, String s2) {
					return s1.compareTo(s2);
				}
			});
			List<OcCflowPprocessDomain> relist = new ArrayList<>();
			Map<String, Object> ocContractGoodsMap = new HashMap<String, Object>();
			boolean b = true;
			ProcessBean processBean = new ProcessBean();
			List<OcContractReDomain> ocContractDomainList = new ArrayList<>();
			// map and ocContractGoodsMap are reused for every contract; both of their keys are
			// overwritten on each pass.
			Map<String, Object> map = new HashMap<String, Object>();
			for (String contractBillcode : childSortedList) {
				ocContractService.updateContractLockByCode(contractBillcode, sgSendgoodsDomain.getTenantCode());
				map.put("contractBillcode", contractBillcode);
				map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
				OcContract byCode = ocContractService.getContractModelByCodes(map);
				if (byCode == null) {
					logger.error(SYS_CODE+".callService.updateSendCheckDataGoodsNum.map",map);
					continue;
				}
				ocContractGoodsMap.put("contractBillcode", contractBillcode);
				ocContractGoodsMap.put("tenantCode", byCode.getTenantCode());
				List<OcContractGoods> query = ocContractService.queryContractGoodsPageByBillCode(ocContractGoodsMap);
				if (CollectionUtils.isEmpty(query)) {
					logger.error(SYS_CODE+".callService.updateSendCheckDataGoodsNum.map",ocContractGoodsMap);
					continue;
				}
				// b is reset per contract, and the first line that is not fully covered ends the
				// check for that contract.
				b = true;
				for (OcContractGoods contractGoods : query) {
					BigDecimal oldContractGoodsSendnum = contractGoods.getContractGoodsSendnum() == null ? BigDecimal.ZERO : contractGoods.getContractGoodsSendnum();
					BigDecimal contractGoodsArefnum = contractGoods.getContractGoodsArefnum() == null ? BigDecimal.ZERO : contractGoods.getContractGoodsArefnum();
					if (contractGoods.getGoodsNum().compareTo((oldContractGoodsSendnum.add(contractGoodsArefnum))) == 0) {
						continue;
					}
					b = false;
					break;
				}
				if (b) {
					Map<String, Object> ocMap = new HashMap<String, Object>() {{
						put("dataStateStr1", "sendgoods");
					}};
					// A new ocMap per contract keeps each advance's tag and the entries
					// makeNodeToPprocess adds from reaching the next contract.
					ProcessBean oneProcessBean = saveContractNext(contractBillcode, byCode.getTenantCode(), ocMap);
					if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
						relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
					}
					if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
						ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
					}
				}
				processBean.setOcCflowPprocessDomainList(relist);
				processBean.setOcContractDomainList(ocContractDomainList);
			}
			// Parents are found by querying contractType 57 with contractBillcode set to the
			// comma-joined child codes; their contractBbillcode values, deduplicated and sorted,
			// are checked next. No result returns what the child loop gathered.
			String childsStr = String.join(",",childSortedList);
			Map<String,Object> parentMap = new HashMap<String,Object>(){{
				put("tenantCode", sgSendgoodsDomain.getTenantCode());
				put("contractBillcode", childsStr);
				put("contractType", "57");
			}};
			QueryResult<OcContractReDomain> queryResult = ocContractService.queryContractPageReDomain(parentMap);
			if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
				logger.error(SYS_CODE + ".callService.updateSendCheckDataGoodsNum.parentMap", parentMap);
				return processBean;
			}
			Set<String> parentList = new HashSet<>();
			for(OcContractReDomain ocContractReDomain : queryResult.getList()){
				parentList.add(ocContractReDomain.getContractBbillcode());
			}
			List<String> parentSortedList = new ArrayList<>(parentList);
			Collections.sort(parentSortedList, new Comparator<String>() {
				@Override
				public int compare(String s1, String s2) {
					return s1.compareTo(s2);
				}
			});
			// Parents go through the same lock, load and coverage steps as the children; a parent
			// reached from several children is handled once because the codes were collected in a
			// set.
			for(String contractBillcode : parentSortedList){
				ocContractService.updateContractLockByCode(contractBillcode,sgSendgoodsDomain.getTenantCode());
				map.put("contractBillcode", contractBillcode);
				map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
				OcContract byCode = ocContractService.getContractModelByCodes(map);
				if(byCode==null){
					logger.error(SYS_CODE + ".callService.updateSendCheckDataGoodsNum.map",map);
					continue;
				}
				ocContractGoodsMap.put("contractBillcode",contractBillcode);
				ocContractGoodsMap.put("tenantCode",byCode.getTenantCode());
				List<OcContractGoods> query = ocContractService.queryContractGoodsPageByBillCode(ocContractGoodsMap);
				if(CollectionUtils.isEmpty(query)){
					logger.error(SYS_CODE + ".callService.updateSendCheckDataGoodsNum.map",ocContractGoodsMap);
					continue;
				}
				b = true;
				for(OcContractGoods contractGoods : query){
					BigDecimal oldContractGoodsSendnum = contractGoods.getContractGoodsSendnum() == null ? BigDecimal.ZERO : contractGoods.getContractGoodsSendnum();
					BigDecimal contractGoodsArefnum = contractGoods.getContractGoodsArefnum() == null ? BigDecimal.ZERO : contractGoods.getContractGoodsArefnum();
					if(contractGoods.getGoodsNum().compareTo((oldContractGoodsSendnum.add(contractGoodsArefnum))) == 0){
						continue;
					}
					b=false;
					break;
				}
				if(b==true){
					Map<String,Object> ocMap = new HashMap<String,Object>(){{
						put("dataStateStr1", "parentSendgoods");
					}};
					ProcessBean oneProcessBean = saveContractNext(contractBillcode, byCode.getTenantCode(),ocMap);
					if(null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())){
						relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
					}
					if(null!=oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())){
						ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
					}
				}
				processBean.setOcCflowPprocessDomainList(relist);
				processBean.setOcContractDomainList(ocContractDomainList);
			}
			return processBean;
		}else {
			logger.error(SYS_CODE+".callService.updateSendCheckDataGoodsNum.sgSendgoodsDomain");
			return null;
		}

	}
	/**
	 * Moves flows back after goods return, children first and then parents, through
	 * saveContractBack with start type AB. Per contract, b means every line has sendnum plus
	 * arefnum equal to goodsNum and b1 means every line has sendnum 0. With b1, dataState 3 gets
	 * sendgoodsBackEightStr and 8 gets sendgoodsBackTwo; without b1, a dataState 3 contract that
	 * is not fully covered gets sendgoodsBackEight. Parents use the same rules with
	 * parent-prefixed tags.
	 */
	@Override
	public ProcessBean updateSendBackDataGoodsNum(SgSendgoodsDomain sgSendgoodsDomain){

		if(sgSendgoodsDomain!=null && !ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())){
			List<GoodsSendNumBean> goodsSendNumBeanList = new ArrayList<>();
			List<OcContractReDomain> ocContractDomainList  = new ArrayList<>();
			Set<String> chaildList = new HashSet<>();
			for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()){
				GoodsSendNumBean goodsSendNumBean = new GoodsSendNumBean();
				goodsSendNumBean.setContractGoodsCode(sgSendgoodsGoodsDomain.getContractGoodsCode());
				goodsSendNumBean.setSkuNo(sgSendgoodsGoodsDomain.getSkuNo());
				goodsSendNumBean.setTenantCode(sgSendgoodsDomain.getTenantCode());
				goodsSendNumBean.setContractBillcode(sgSendgoodsGoodsDomain.getContractBillcode());
				chaildList.add(sgSendgoodsGoodsDomain.getContractBillcode());
                goodsSendNumBean.setContractGoodsSendnum(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount().subtract(sgSendgoodsGoodsDomain.getGoodsNum()));
                goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
				goodsSendNumBeanList.add(goodsSendNumBean);
			}
			if(CollectionUtils.isEmpty(goodsSendNumBeanList)){
                logger.error(SYS_CODE+".callService.updateSendBackDataGoodsNum.goodsSendNumBeanList");
                return null;
            }
			List<OcCflowPprocessDomain> relist = new ArrayList<>();
			Map<String,Object> ocContractGoodsMap=new HashMap<String,Object>();
			boolean b=true;
			boolean b1=true;
			ProcessBean processBean = new ProcessBean();
			Map<String,Object> map = new HashMap<String,Object>();
			List<String> childSortedList = new ArrayList<>(chaildList);
			Collections.sort(childSortedList, new Comparator<String>() {
				@Override
				public int compare(String s1, String s2) {
					return s1.compareTo(s2);
				}
			});
			for(String contractBillcode : childSortedList){
				ocContractService.updateContractLockByCode(contractBillcode,sgSendgoodsDomain.getTenantCode());
				map.put("contractBillcode", contractBillcode);
				map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
				OcContract byCode = ocContractService.getContractModelByCodes(map);
				if(byCode==null){
					logger.error(SYS_CODE+".callService.updateSendBackDataGoodsNum.map",map);
					continue;
				}
				ocContractGoodsMap.put("contractBillcode",contractBillcode);
				ocContractGoodsMap.put("tenantCode",byCode.getTenantCode());
				List<OcContractGoods> query = ocContractService.queryContractGoodsPageByBillCode(ocContractGoodsMap);
				if(CollectionUtils.isEmpty(query)){
					logger.error(SYS_CODE+".callService.updateSendBackDataGoodsNum.map",ocContractGoodsMap);
					continue;
				}
				b=true;
				b1=true;
				// Every line is checked; neither flag ends the loop early. Lines with sendnum 0
				// and 0 give b1 true, while a line with goodsNum 5, sendnum 2 and arefnum 0 makes
				// both b and b1 false.
				for(OcContractGoods contractGoods : query){
					BigDecimal sentractGoodsSendnum = contractGoods.getContractGoodsSendnum() == null ? BigDecimal.ZERO : contractGoods.getContractGoodsSendnum();
					BigDecimal goodsNum = contractGoods.getGoodsNum() == null ? BigDecimal.ZERO : contractGoods.getGoodsNum();
					BigDecimal contractGoodsArefnum = contractGoods.getContractGoodsArefnum() == null ? BigDecimal.ZERO : contractGoods.getContractGoodsArefnum() ;
					if(sentractGoodsSendnum.add(contractGoodsArefnum).compareTo(goodsNum) != 0){
						b=false;
					}
					if(sentractGoodsSendnum.compareTo(BigDecimal.ZERO) != 0){
						b1=false;
					}
				}
				Map<String,Object> ocMap = new HashMap<String,Object>();
				// dataState 3 and 8 are exclusive, so at most one back call runs per contract;
				// contracts in other states are not advanced.
				if(b1){
					if(byCode.getDataState() == 3 && b1==true){
						ocMap.put("dataStateStr1", "sendgoodsBackEightStr");
						ProcessBean oneProcessBean = saveContractBack(contractBillcode, byCode.getTenantCode(),ocMap);
						if(null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())){
							relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
						}
						if(null!=oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())){
							ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
						}
					}
					if (byCode.getDataState() == 8&& b1==true ) {
						ocMap.put("dataStateStr1", "sendgoodsBackTwo");
						ProcessBean oneProcessBean = saveContractBack(contractBillcode, byCode.getTenantCode(),ocMap);
						if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
							relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
						}
						if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
							ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
						}
					}

				}else if(byCode.getDataState() == 3){
					if(!b){
						ocMap.put("dataStateStr1", "sendgoodsBackEight");
						ProcessBean oneProcessBean = saveContractBack(contractBillcode, byCode.getTenantCode(),ocMap);
						if(null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())){
							relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
						}
						if(null!=oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())){
							ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
						}
					}
				}
				processBean.setOcCflowPprocessDomainList(relist);
				processBean.setOcContractDomainList(ocContractDomainList);
			}
			// Parents are found as in updateSendCheckDataGoodsNum, by type 57 and the joined child
			// codes, and handled in sorted order.
			String childsStr = String.join(",",childSortedList);
			Map<String,Object> parentMap = new HashMap<String,Object>(){{
				put("tenantCode", sgSendgoodsDomain.getTenantCode());
				put("contractBillcode", childsStr);
				put("contractType", "57");
			}};
			QueryResult<OcContractReDomain> queryResult = ocContractService.queryContractPageReDomain(parentMap);
			if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
				logger.error(SYS_CODE+".callService.updateSendBackDataGoodsNum.parentMap",parentMap);
				return processBean;
			}
			Set<String> parentList = new HashSet<>();
			for(OcContractReDomain ocContractReDomain : queryResult.getList()){
				parentList.add(ocContractReDomain.getContractBbillcode());
			}
			List<String> parentSortedList = new ArrayList<>(parentList);
			Collections.sort(parentSortedList, new Comparator<String>() {
				@Override
				public int compare(String s1, String s2) {
					return s1.compareTo(s2);
				}
			});
			// Parents repeat the child rules with parentSendgoodsBackEightStr,
			// parentSendgoodsBackTwo and parentSendgoodsBackEight, using the same shared lookup
			// maps.
			for(String contractBillcode : parentSortedList){
				ocContractService.updateContractLockByCode(contractBillcode,sgSendgoodsDomain.getTenantCode());
				map.put("contractBillcode", contractBillcode);
				map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
				OcContract byCode = ocContractService.getContractModelByCodes(map);
				if(byCode==null){
					logger.error(SYS_CODE+".callService.updateSendBackDataGoodsNum.map",map);
					continue;
				}
				ocContractGoodsMap.put("contractBillcode",contractBillcode);
				ocContractGoodsMap.put("tenantCode",byCode.getTenantCode());
				List<OcContractGoods> query = ocContractService.queryContractGoodsPageByBillCode(ocContractGoodsMap);
				if(CollectionUtils.isEmpty(query)){
					logger.error(SYS_CODE+".callService.updateSendBackDataGoodsNum.map",ocContractGoodsMap);
					continue;
				}
				b=true;
				b1=true;
				for(OcContractGoods contractGoods : query){
					BigDecimal sentractGoodsSendnum = contractGoods.getContractGoodsSendnum() == null ? BigDecimal.ZERO : contractGoods.getContractGoodsSendnum();
					BigDecimal contractGoodsArefnum = contractGoods.getContractGoodsArefnum() == null ? BigDecimal.ZERO : contractGoods.getContractGoodsArefnum() ;
					BigDecimal goodsNum = contractGoods.getGoodsNum()  == null ? BigDecimal.ZERO :contractGoods.getGoodsNum();
					if(sentractGoodsSendnum.add(contractGoodsArefnum).compareTo(goodsNum) != 0){
						b=false;
					}
					if(sentractGoodsSendnum.compareTo(BigDecimal.ZERO) != 0){
						b1=false;
					}
				}
				Map<String,Object> ocMap = new HashMap<String,Object>();
				if(b1){
					if(byCode.getDataState() == 3 ){
						ocMap.put("dataStateStr1","parentSendgoodsBackEightStr");

						ProcessBean oneProcessBean = saveContractBack(contractBillcode, byCode.getTenantCode(), ocMap);
						if(null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())){
							relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
						}
						if(null!=oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())){
							ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
						}
					}
					if (byCode.getDataState() == 8) {
						ocMap.put("dataStateStr1", "parentSendgoodsBackTwo");
						ProcessBean oneProcessBean = saveContractBack(contractBillcode, byCode.getTenantCode(), ocMap);
						if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
							relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
						}
						if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
							ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
						}
					}

				}else if(byCode.getDataState() == 3){
					if(!b){
						ocMap.put("dataStateStr1", "parentSendgoodsBackEight");
						ProcessBean oneProcessBean = saveContractBack(contractBillcode, byCode.getTenantCode(),ocMap);
						if(null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())){
							relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
						}
						if(null!=oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())){
							ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
						}
					}
				}
				processBean.setOcCflowPprocessDomainList(relist);
				processBean.setOcContractDomainList(ocContractDomainList);
			}
			return processBean;
		}else {
		    logger.error(SYS_CODE+".callService.updateSendBackDataGoodsNum.sgSendgoodsDomain");
			return null;
		}

	}
	/**
	 * Like updateTopNum, but updates through updateTopNumByRefund and passes settl set to
	 * topRefund as the extra parameters of each advance, which puts it into the rmap JSON that
	 * node conditions receive.
	 */
	@Override
	public ProcessBean updateTopNumNoRefund(List<GoodsSendNumBean> goodsSendNumBeanList) {
		if(ListUtil.isEmpty(goodsSendNumBeanList)){
			return null ;
		}
		Map<String,String>  mainMap =  ocContractService.updateTopNumByRefund(goodsSendNumBeanList);
		String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
		if(MapUtil.isEmpty(mainMap)){
			return null ;
		}
		Map<String,Object> refmap = new HashMap<String,Object>();
		refmap.put("settl", "topRefund");
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>() ;
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList  = new ArrayList<OcContractReDomain>();
		for (String contractBillcode : mainMap.keySet()) {
			ProcessBean oneProcessBean = saveContractNext(mainMap.get(contractBillcode), tenantCode,refmap);
			if(null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())){
				relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
			}
			if(null!=oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())){
				ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
			}
		}
		processBean.setOcCflowPprocessDomainList(relist);
		processBean.setOcContractDomainList(ocContractDomainList);
		return processBean ;
	}
	/**
	 * mainMap records each bill code, so a contract is advanced once however many lines it has.
	 */
	@Override
	public ProcessBean sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
		if(ListUtil.isEmpty(ocContractGoodsDomainList)){
			return null ;
		}
		Map<String,String> mainMap = new HashMap<String,String>() ;
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>() ;
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList  = new ArrayList<OcContractReDomain>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
			if(StringUtils.isNotBlank(mainMap.get(ocContractGoodsDomain.getContractBillcode()))){
				continue;
			}
			mainMap.put(ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getContractBillcode());
			// Each distinct bill code advances with start type AN, no extra parameters and the
			// tenant of its first goods line.
			ProcessBean oneProcessBean = saveContractNext(ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getTenantCode(),null);
			if(null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())){
				relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
			}
			if(null!=oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())){
				ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
			}
		}
		processBean.setOcCflowPprocessDomainList(relist);
		processBean.setOcContractDomainList(ocContractDomainList);
		return processBean ;
	}

	
	/**
	 * Finds a flow configuration, trying the most specific key first and each key under the tenant
	 * before the shared suffix 00000000. With code X, app P, channel C and tenant T the order is
	 * X-P-C-T, X-P-C-00000000, X-P-T, X-P-00000000, X-C-T, X-C-00000000, X-T, X-00000000. A blank
	 * code or tenant gives null; no match logs an error and returns null.
	 */
	private OcCflowReDomain getOcCflowReDomain(String dicPaypdCode, String proappCode,String channelCode, String tenantCode) {
        if (StringUtils.isBlank(dicPaypdCode) || StringUtils.isBlank(tenantCode)) 
        	return null;

        OcCflowReDomain ocCflowReDomain = null;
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
        
        if (null == ocCflowReDomain){
        	ocCflowReDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", dicPaypdCode + "-" + tenantCode, OcCflowReDomain.class);
        	if (null == ocCflowReDomain) 
        		ocCflowReDomain =(OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", dicPaypdCode + "-" + "00000000", OcCflowReDomain.class);
        	if (null == ocCflowReDomain) 
        		logger.error(SYS_CODE + ".saveContractEngineStart.noflow", "【"+ dicPaypdCode + "】:【" + tenantCode + "】无流程配置");
        }
        return ocCflowReDomain;
    }
	
	/**
	 * @param cflowNodeCode
	 * 流程节点查询
	 * @return
	 */
	private OcCflowNodeReDomain getOcCflowNode(String cflowNodeCode, String tenantCode) {
        // Two-key variant: node code with the tenant, then with 00000000, local cache only,
        // throwing ApiException on a miss instead of returning null.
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
	 * Manual check of a condition that parses the rmap JSON string with eval and compares its
	 * dataStatestr to 8; it prints ===1 when the result is not ok, then prints the result.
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
}
