/*
 * Runs contract workflows. An entry point (start, next, edit, back, settlement, quantity update)
 * finds the contract's current process record through its control row. It loads the successor flow
 * nodes from the DisUtil cache and keeps those whose start type and script conditions match. It
 * builds, batch-saves and starts one process record per kept node. saveFlowNode finishes a record:
 * it calls the node's configured service, turns the outcome into a state, runs the end callback
 * and then builds the next nodes the same way. The contract object travels through every step and
 * is changed along the way (control seqno, call state, contract state), and saveContract calls
 * updateContractLockByCode before reading the contract.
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
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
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

public class OcContractFlowEngineServiceImpl extends OcContractSupperServiceImpl implements OcContractFlowEngineService {

    /**
     * Prefix for every ApiException code and log key produced here, so messages can be traced to
     * this class and method.
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcContractFlowEngineServiceImpl";
    /**
     * Node index that is exempt from the one-level ordering rule in makeNodeToPprocess; such a
     * node is always admitted by that check and never lowers the current level.
     */
    private final static Integer EXECUTE_INDEX = 100;
    private OcContractCtrlService ocContractCtrlService;
    private OcContractService ocContractService;
    private OcContractSubService ocContractSubService;
    private OcCflowPprocessService ocCflowPprocessService;
    /**
     * Key under which the start-type code sits in the condition map; excetuCon compares it with
     * each node's start code.
     */
    private String conmap_key_startType = "startType";
    private String conmap_key_contract = "ocContractDomain";
    private String conmap_key_rmap = "rmap";// rmap参数 Map
    /**
     * Key for the goods of all packages, flattened into one list; callService copies this list
     * onto the contract before calling a step service.
     */
    private String conmap_key_goods = "contractGoodsList";
    /**
     * Key for the paid amount seen by scripts; makeNodeToPprocess fills it from the contract's
     * DataBmoney only when the caller passes no rmap.
     */
    private String conmap_key_paymoney = "contractPaygmoney";
    /**
     * Key for the contract's data-state string; createCflowPprocessList sends it as the only rmap
     * entry, and main uses the same key in its sample map.
     */
    private static final String defDataStr = "dataStatestr";
    
    /**
     * Plain injection setters and getters; the service fields are used without null checks, so all
     * four must be set before any flow method runs.
     */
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

	public void setOcCflowPprocessService(
			OcCflowPprocessService ocCflowPprocessService) {
		this.ocCflowPprocessService = ocCflowPprocessService;
	}

    public OcContractCtrlService getOcContractCtrlService() {
		return ocContractCtrlService;
	}


	public void setOcContractCtrlService(OcContractCtrlService ocContractCtrlService) {
		this.ocContractCtrlService = ocContractCtrlService;
	}

	/**
	 * Starts the flow for a freshly created contract with start type AU. It resolves the flow
	 * definition through the inherited getOcCflowReDomain, using contract type, app code, channel,
	 * goods class and tenant. It then hands the node list to createCflowPprocessList, which
	 * builds, saves and starts the first-level process records.
	 */
	@Override
	public List<OcCflowPprocessDomain> saveContractEngineStart(OcContractDomain ocContractDomain){
		if (null == ocContractDomain) {
			throw new ApiException(SYS_CODE+".saveContractEngineStart.null1", "null");
		}
		// Proceeds only for one fixed tenant/contract-type pair, or when the contract has at least
		// one package; any other contract ends in the null2 exception.
		if(("2021122100000001".equals(ocContractDomain.getTenantCode()) && "07".equals(ocContractDomain.getContractType()))
				|| (null!=ocContractDomain.getPackageList() && !ocContractDomain.getPackageList().isEmpty())){
			OcCflowReDomain ocCflowReDomain=getOcCflowReDomain(ocContractDomain.getContractType(), ocContractDomain.getAppmanageIcode(), ocContractDomain.getChannelCode(), ocContractDomain.getGoodsClass(), ocContractDomain.getTenantCode());
			// A flow with no nodes cannot produce any process record, so it is rejected here
			// rather than returning an empty list.
			if(null==ocCflowReDomain || null==ocCflowReDomain.getNodeReList() || ocCflowReDomain.getNodeReList().isEmpty()){
				throw new ApiException(SYS_CODE+".saveContractEngineStart.ocCflowReDomain", "ocCflowReDomain is null");
			}
			return createCflowPprocessList(ocContractDomain, ocCflowReDomain, FlowStartCon.AU.getCode());
		}else{
			throw new ApiException(SYS_CODE+".saveContractEngineStart.null2", "null");
		}
	}
	
	/**
	 * Looks up the child nodes of a flow step in cache region ocProtCflowNodeByParent, keyed
	 * flowCode-nextCode-tenant; for example flow F1, next N2, tenant T9 gives key F1-N2-T9. When
	 * that finds nothing, it retries with the fixed tenant segment shown. The result may still be
	 * null or empty, and callers check for that.
	 */
	private List<OcCflowNodeReDomain> getOcCflowNodeReDomainList(String cflowCode,String cflowNodeNextcode,String tenantCode){
		
		List<OcCflowNodeReDomain> ocCflowNodeList = DisUtil.getMapListJson("ocProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode+ "-" + tenantCode, OcCflowNodeReDomain.class);
		if (ListUtil.isEmpty(ocCflowNodeList)) {
			ocCflowNodeList = DisUtil.getMapListJson("ocProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode+ "-" +  "00000000", OcCflowNodeReDomain.class);
		}
        return ocCflowNodeList;
	}
	
	/**
	 * Reads one node by its own code with the same tenant-then-fixed-segment fallback as the list
	 * lookup, but in region ocProtCflowNode. It throws when both reads miss, so it never returns
	 * null.
	 */
	private OcCflowNodeReDomain getOcCflowNode(String cflowCode,String cflowNodeCode,String tenantCode){
		OcCflowNodeReDomain ocCflowNodeReDomain = (OcCflowNodeReDomain)DisUtil.getMapJson("ocProtCflowNode", cflowCode + "-" + cflowNodeCode + "-" + tenantCode, OcCflowNodeReDomain.class);
		if (null == ocCflowNodeReDomain) {
			ocCflowNodeReDomain = (OcCflowNodeReDomain)DisUtil.getMapJson("ocProtCflowNode", cflowCode + "-" + cflowNodeCode + "-" + "00000000", OcCflowNodeReDomain.class);
		}
		if (null == ocCflowNodeReDomain) {                    
		    throw new ApiException(SYS_CODE+".getOcCflowNodeDomain.ocCflowNodeStr", cflowCode + "-" + cflowNodeCode+ "-" +  tenantCode);
		}
        return ocCflowNodeReDomain;
	}
	
	/**
	 * Saves all new process records in one batch before any start script runs, so each script runs
	 * after its record has been handed to the save call. The first record whose script does not
	 * answer ok aborts the batch with an exception naming that record's flow code.
	 */
	private void saveBatchCflowPprocess(List<OcCflowPprocessDomain> ocCflowPprocessDomainList,Map<String, Object> rmap){
		if (null == ocCflowPprocessDomainList || ocCflowPprocessDomainList.isEmpty()) {
            return;
        }
		ocCflowPprocessService.saveBatchCflowPprocess(ocCflowPprocessDomainList);
		for (OcCflowPprocessDomain ocCflowPprocessDomain : ocCflowPprocessDomainList) {
			boolean callflag = callStart(ocCflowPprocessDomain, ocCflowPprocessDomain.getOcCflowNodeReDomain(),rmap);
			if (!callflag) {
				throw new ApiException(SYS_CODE + ".saveBatchCflowPprocess.callflag", ocCflowPprocessDomain.getCflowCode());
			}
		}
	}
	
	/**
	 * 生成流程过程
	 * @param ocContractDomain
	 * @param ocCflowReDomain
	 * @param cflowNodeStart
	 * @return
	 */
	private List<OcCflowPprocessDomain> createCflowPprocessList(OcContractDomain ocContractDomain,OcCflowReDomain ocCflowReDomain,String cflowNodeStart){
		//没有合同，直接返回
        if (null == ocContractDomain) 
            return null;
        
        if (null == ocCflowReDomain || null == ocCflowReDomain.getNodeReList() || ocCflowReDomain.getNodeReList().isEmpty()) {
        	logger.error(SYS_CODE + ".createCflowPprocessList.null");
            return null;
        }
        List<OcCflowNodeReDomain> nodeReList = ocCflowReDomain.getNodeReList();
        if (ListUtil.isEmpty(nodeReList)) {
        }
        // The map passed on as rmap holds only the data-state string. Because it is non-null,
        // makeNodeToPprocess serialises it onto every record's CflowPprocessCon and skips the
        // default paid-amount entry.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(defDataStr, ocContractDomain.getDataStatestr());
        return makeNodeToPprocess(ocContractDomain, cflowNodeStart, nodeReList,map);
	}
	
	/**
	 * 生成流程组装map
	 * @param ocContractDomain
	 * @param cflowNodeStart
	 * @param rmap
	 * @return
	 */
	private Map<String, Object> makeMap(OcContractDomain ocContractDomain,String cflowNodeStart,Map<String, Object> rmap){
		//没有合同，直接返回
        if (null == ocContractDomain) 
            return null;
        // Builds a new condition map on each call. Node and service scripts are evaluated against
        // it; it carries the start type, the contract, and the caller's rmap serialised to a JSON
        // string.
        Map<String, Object> conMap = new HashMap<String, Object>();
        //判断参数组装
        conMap.put(conmap_key_startType, cflowNodeStart);		
        conMap.put(conmap_key_contract, ocContractDomain);
        // rmap is stored as JSON text, not as a map, so scripts read it as a string. It is
        // serialised before makeNodeToPprocess adds the contract and paid amount, so those two
        // entries are not in it.
        conMap.put(conmap_key_rmap, JsonUtil.buildNormalBinder().toJson(rmap));
        //判断结算
        List<OcContractSettlDomain> settlist=ocContractDomain.getOcContractSettlList();
        // Groups settlements under their ContractSettlBlance value, and each distinct value
        // becomes its own key. Example: active settlements with values A, A, B give A mapped to
        // two entries and B to one. Scripts can then test for the key. Only entries with data
        // state 0 are grouped, and a null state is first set to 0 on the contract's own settlement
        // objects.
        if(null==settlist || settlist.isEmpty()){
        }else{
        	List<OcContractSettlDomain> nodeSettlist=null;
        	for (OcContractSettlDomain ocContractSettlDomain : settlist) {
        		if(null==ocContractSettlDomain.getDataState()){
        			ocContractSettlDomain.setDataState(0);
        		}
				if(0==ocContractSettlDomain.getDataState() && !StringUtils.isBlank(ocContractSettlDomain.getContractSettlBlance())){
					nodeSettlist=(List<OcContractSettlDomain>)conMap.get(ocContractSettlDomain.getContractSettlBlance());
					if(null==nodeSettlist){
						nodeSettlist=new ArrayList<OcContractSettlDomain>();
						conMap.put(ocContractSettlDomain.getContractSettlBlance(), nodeSettlist);
					}
					nodeSettlist.add(ocContractSettlDomain);
				}
			}
        	
        }
        //判断商品
        List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
        if (null == packageList || packageList.isEmpty()) {
        } else {
            // Goods from every package are merged into one list, in package order, under the goods
            // key.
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
	 * Turns candidate nodes into process records. Nodes are checked in list order. Non-end nodes
	 * must pass excetuCon, keep the one-level index rule and, if they name a service, pass that
	 * service's script. Each admitted node gets a record. If none is admitted, a matching end node
	 * (if any) gets an end record. The list is then saved and started through
	 * saveBatchCflowPprocess. Returns null on an empty node list, otherwise the created records.
	 */
	private List<OcCflowPprocessDomain> makeNodeToPprocess(OcContractDomain ocContractDomain,String cflowNodeStart,List<OcCflowNodeReDomain> nodeReList,Map<String, Object> rmap){
        
        if (null == nodeReList || nodeReList.isEmpty()) {
        	logger.error(SYS_CODE + ".makeNodeToPprocess.nodeReList", "end===" + ocContractDomain.getContractBillcode());
            return null;
        }
            
        Map<String, Object> conMap=makeMap(ocContractDomain, cflowNodeStart,rmap);
        
        List<OcCflowPprocessDomain> pprocessList = new ArrayList<OcCflowPprocessDomain>();
        // 当前步骤序号
        int index = 99;
        int nowIndex = 0;
        OcCflowNodeReDomain endOcCflowNodeReDomain = null;
        String mapStr = null;
        // mapStr is taken before the defaults below are added. When the caller passes no rmap, the
        // records get a null CflowPprocessCon, and saveFlowNode later starts the next level with
        // no rmap.
        if (null != rmap) {
        	mapStr = JsonUtil.buildNormalBinder().toJson(rmap);
		}
        if(null==rmap){
        	// A missing rmap is replaced by a new map holding the contract's DataBmoney as the
        	// paid amount. A caller-supplied rmap is changed in place, because the contract is
        	// added to it.
        	rmap = new HashMap<String, Object>();
        	rmap.put(conmap_key_paymoney, ocContractDomain.getDataBmoney());
        }
        rmap.put(conmap_key_contract, ocContractDomain);
        
        for (OcCflowNodeReDomain ocCflowNodeReDomain : nodeReList) {
        	//处理结束节点
        	if (ocCflowNodeReDomain.getCflowNodeNextcode().equals( ocCflowNodeReDomain.getCflowCode() ) && StringUtils.isBlank( ocCflowNodeReDomain.getCflowPserviceCode()) ) {
            	if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeStart()) && ocCflowNodeReDomain.getCflowNodeStart().equals(cflowNodeStart)) {
            		endOcCflowNodeReDomain = ocCflowNodeReDomain;
				}
            	continue;
            }
        	//判断参数
        	if(!excetuCon(conMap, ocCflowNodeReDomain)){
        		logger.error(SYS_CODE + ".makeNodeToPprocess.excetuCon", ocCflowNodeReDomain.getCflowNodeCode() + "=" + ocCflowNodeReDomain.getCflowNodeCondition() + ";" + conMap.get("rmap") + "===" + ocContractDomain.getContractBillcode());
        		continue;
        	}
        	
           // A blank index is written back as 0 on the node object itself, so later reads of the
           // same object see 0.
           if (StringUtils.isBlank(ocCflowNodeReDomain.getCflowNodeIndex())) {
        	   ocCflowNodeReDomain.setCflowNodeIndex("0");
           }
        	// The index must be numeric; a non-numeric value makes Integer.valueOf throw and
        	// aborts the whole call.
        	nowIndex=Integer.valueOf(ocCflowNodeReDomain.getCflowNodeIndex());
            //序号，一层只能是一个序号
            if (nowIndex>index && nowIndex != EXECUTE_INDEX) {
            	logger.error(SYS_CODE + ".makeNodeToPprocess.index", ocCflowNodeReDomain.getCflowNodeCode() + "===" + ocContractDomain.getContractBillcode());
            	continue;
			}
            // A node that names a step service is admitted only if that service's script also
            // returns ok against the same condition map; a blank script counts as passing.
            if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowPserviceCode())) {
            	OcCflowPserviceReDomain ocCflowPserviceReDomain = getPservice(ocCflowNodeReDomain.getCflowPserviceCode(), ocCflowNodeReDomain.getTenantCode());
            	if (null == ocCflowPserviceReDomain && ocCflowNodeReDomain.getCflowCode().equals( ocCflowNodeReDomain.getCflowNodeNextcode())) {
    				throw new ApiException(SYS_CODE + ".makeNodeToPprocess.noservice", "null===" + ocContractDomain.getContractBillcode());
    			}
            	if (!excetuConJs(conMap, ocCflowPserviceReDomain.getCflowPserviceItemCn())) {
            		logger.error(SYS_CODE + ".makeNodeToPprocess.excetuConJs", ocCflowNodeReDomain.getCflowNodeCode()+";"+ocCflowPserviceReDomain.getCflowPserviceItemCn() + "===" + ocContractDomain.getContractBillcode()+"conMap"+JsonUtil.buildNormalBinder().toJson(conMap));
	            	continue;
				}
			}
            //创建节点
            OcCflowPprocessDomain ocCflowPprocessDomain = createProcess(ocCflowNodeReDomain, ocContractDomain, false, rmap);
            if (null != ocCflowPprocessDomain) {
            	ocCflowPprocessDomain.setCflowPprocessCon(mapStr);
            	//回调参数
            	if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeScallparam())) {
            		Map<String, Object> callmap=(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(ocCflowNodeReDomain.getCflowNodeScallparam(), String.class, Object.class);
            		if (MapUtil.isNotEmpty(callmap) && callmap.containsKey("callDataState")) {
            			ocContractDomain.setCallDataState((String)callmap.get("callDataState"));
					}
				}
            	pprocessList.add(ocCflowPprocessDomain);
			}
            // Only ordinary indices move the level down; index 100 leaves it where it was.
            if (nowIndex != EXECUTE_INDEX) {
            	index=nowIndex;
			}
        }
        
        // The end record is created only when no ordinary node was admitted, and it is flagged as
        // an end record so saveFlowNode stops the chain there.
        if (pprocessList.isEmpty() && null!= endOcCflowNodeReDomain) {
        	OcCflowPprocessDomain ocCflowPprocessDomain = createProcess(endOcCflowNodeReDomain, ocContractDomain, true, rmap);
        	if (null != ocCflowPprocessDomain) {
        		ocCflowPprocessDomain.setCflowPprocessCon(mapStr);
            }
        	pprocessList.add(ocCflowPprocessDomain);
		}
        
        // Saving and starting happen even when the list is empty; saveBatchCflowPprocess returns
        // at once in that case, and the empty list is returned.
        saveBatchCflowPprocess(pprocessList, rmap);
        
		return pprocessList;
	}
	
	/**
	 * 走流程
	 * @param ocCflowPprocessDomain
	 * @param ocCflowNodeReDomain
	 * @param rmap
	 * @return
	 */
	private boolean callStart(OcCflowPprocessDomain ocCflowPprocessDomain,OcCflowNodeReDomain ocCflowNodeReDomain,Map<String, Object> rmap){
		// A missing record or node means there is no start script to run, which counts as success.
		if (null == ocCflowPprocessDomain || null == ocCflowNodeReDomain) {
        	return true;
        }
       
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ocCflowNodeReDomain", ocCflowNodeReDomain);
		map.put("ocCflowPprocessDomain", ocCflowPprocessDomain);
		if (null != rmap && !rmap.isEmpty()) {
			// rmap entries are added last, so an rmap key named ocCflowNodeReDomain or
			// ocCflowPprocessDomain would replace the node or record given to the script.
			map.putAll(rmap);
		}
		
        // Start callbacks use the node's scallcon script and scallparam parameters, while callEnd
        // uses the callcon and callparam pair.
        return savecall(ocCflowNodeReDomain.getCflowNodeScallcon(), ocCflowNodeReDomain.getCflowNodeScallparam(), map,ocCflowPprocessDomain);
	}
	
	/**
	 * 走流程
	 * @param ocCflowPprocessDomain
	 * @param ocCflowNodeReDomain
	 * @param dataState
	 * @param rmap
	 * @return
	 */
	private boolean callEnd(OcCflowPprocessDomain ocCflowPprocessDomain,OcCflowNodeReDomain ocCflowNodeReDomain,Integer dataState,Map<String, Object> rmap){
		// Same as callStart, but also passes the resulting state to the script and runs the node's
		// end-call script and parameters.
		if (null == ocCflowPprocessDomain || null == ocCflowNodeReDomain) {
        	return true;
        }
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataState", dataState);
		map.put("ocCflowNodeReDomain", ocCflowNodeReDomain);
		map.put("ocCflowPprocessDomain", ocCflowPprocessDomain);
		if (null != rmap && !rmap.isEmpty()) {
			map.putAll(rmap);
		}
		
        return savecall(ocCflowNodeReDomain.getCflowNodeCallcon(), ocCflowNodeReDomain.getCflowNodeCallparam(), map,ocCflowPprocessDomain);
	}
	
	/**
	 *回调操作
	 * @param js
	 * @param callparam
	 * @param map
	 * @param ocCflowPprocessDomain
	 */
	@SuppressWarnings("unchecked")
	private boolean savecall(String js,String callparam,Map<String, Object> map,OcCflowPprocessDomain ocCflowPprocessDomain){
		// A blank script means there is nothing to call and no contract state to update, and
		// counts as success.
		if (StringUtils.isBlank(js)) {
			return true;
		}
		// Only the exact string ok lets the callback continue; any other result returns false
		// before the contract is touched, which makes the caller throw.
		String res = (String) ScriptUtil.evel(js, map);
		if (!"ok".equals(res)) {
			return false;
		}
		
		// The callback parameters decide which contract fields change. For example
		// {"dataState":3,"oldDataState":2} gives a move from state 2 to state 3; a value such as
		// 3.0 would make Integer.valueOf throw.
		Map<String, Object> m=(Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(callparam, String.class, Object.class);
		Integer dataState=null;
		Integer oldDataState=null;
        BigDecimal contractPaygmoney=null;
        OcContractCtrlCflowDomain ocContractCtrlCflowDomain =new OcContractCtrlCflowDomain();
        Map<String, Object> remap = new HashMap<String, Object>();
		if (null!=m && !m.isEmpty()) {
			if (null!=m.get("dataState")) {
				dataState=Integer.valueOf(String.valueOf(m.get("dataState")));
			}
			if (null!=m.get("oldDataState")) {
				oldDataState=Integer.valueOf(String.valueOf(m.get("oldDataState")));
			}
			// The paid amount comes from the callback parameters, not from the runtime map; a
			// blank value leaves it null.
			if (null!=m.get("contractPaygmoney") && null!=map) {
				String contractPaygmoneyStr=String.valueOf(m.get("contractPaygmoney"));
				if (StringUtils.isNotBlank(contractPaygmoneyStr)) {
					contractPaygmoney=new BigDecimal(contractPaygmoneyStr);
				}
			}
			//获取事件参数
			if (null!=m.get("contractDepositdate") && null!=map) {
				Object obj=map.get("contractDepositdate");
				Date contractDepositdate = new Date();
				// Only the deposit, valid and invoice dates are also set on the control record;
				// the send-goods dates reach updateContractFlowState only through remap.
				ocContractCtrlCflowDomain.setContractDepositdate(contractDepositdate);
				if(null!=obj&&!"".equals(obj.toString())&&!obj.toString().equals("date")) {
					remap.put("contractDepositdate",  DateUtil.getDateString(contractDepositdate,"yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("contractDepositdate", contractDepositdate);
				}
				
			}
			if (null!=m.get("contractValidate") && null!=map) {
				Object obj=map.get("contractValidate");
				Date contractValidate= new Date();
				if(null!=obj&&!"".equals(obj.toString())&&!obj.toString().equals("date")) {
					remap.put("contractValidate",  DateUtil.getDateString(contractValidate,"yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("contractValidate", contractValidate);
				}
		        ocContractCtrlCflowDomain.setContractValidate(contractValidate);
			}
			if (null!=m.get("contractInvoicedate") && null!=map) {
				Object obj=map.get("contractInvoicedate");
				Date contractInvoicedate= new Date();
				if(null!=obj&&!"".equals(obj.toString())&&!obj.toString().equals("date")) {
					remap.put("contractInvoicedate",  DateUtil.getDateString(contractInvoicedate,"yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("contractInvoicedate", contractInvoicedate);
				}
		        ocContractCtrlCflowDomain.setContractInvoicedate(contractInvoicedate);
			}
					
			if (null!=m.get("sendgoodsSddate") && null!=map) {
				Object obj=map.get("sendgoodsSddate");
				Date sendgoodsSddate= new Date();
				if(null!=obj&&!"".equals(obj.toString())&&!obj.toString().equals("date")) {
					remap.put("sendgoodsSddate",  DateUtil.getDateString(sendgoodsSddate, "yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("sendgoodsSddate", sendgoodsSddate);
				}
			}
			if (null!=m.get("sendgoodsGddate") && null!=map) {
				Object obj=map.get("sendgoodsGddate");
				Date sendgoodsGddate= new Date();
				if(null!=obj&&!"".equals(obj.toString())&&!obj.toString().equals("date")) {
					remap.put("sendgoodsGddate",  DateUtil.getDateString(sendgoodsGddate, "yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("sendgoodsGddate", sendgoodsGddate);
				}
			}
			if (null!=m.get("sendgoodsVaildate") && null!=map) {
				Object obj=map.get("sendgoodsVaildate");
				Date sendgoodsVaildate= new Date();
				if(null!=obj&&!"".equals(obj.toString())&&!obj.toString().equals("date")) {
					remap.put("sendgoodsVaildate",  DateUtil.getDateString(sendgoodsVaildate, "yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("sendgoodsVaildate", sendgoodsVaildate);
				}
			}
			if (null!=m.get("sendgoodsGetdate") && null!=map) {
				Object obj=map.get("sendgoodsGetdate");
				Date sendgoodsGetdate= new Date();
				if(null!=obj&&!"".equals(obj.toString())&&!obj.toString().equals("date")) {
					remap.put("sendgoodsGetdate",  DateUtil.getDateString(sendgoodsGetdate, "yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("sendgoodsGetdate", sendgoodsGetdate);
				}
			}
			if (null!=m.get("sendgoodsOkdate") && null!=map) {
				Object obj=map.get("sendgoodsOkdate");
				Date sendgoodsOkdate= new Date();
				if(null!=obj&&!"".equals(obj.toString())&&!obj.toString().equals("date")) {
					remap.put("sendgoodsOkdate",  DateUtil.getDateString(sendgoodsOkdate, "yyyy-MM-dd HH:mm:ss"));
				} else {
					remap.put("sendgoodsOkdate", sendgoodsOkdate);
				}
			}
		}
		
		// The control record is filled from the process record and the parsed parameters, then
		// handed with remap and the process record to updateContractFlowState. A null dataState or
		// oldDataState is passed on as null.
		ocContractCtrlCflowDomain.setPtradeSeqno((String)map.get("ptradeSeqno"));
        ocContractCtrlCflowDomain.setCflowCode(ocCflowPprocessDomain.getCflowCode());
        ocContractCtrlCflowDomain.setCflowNodeCode(ocCflowPprocessDomain.getCflowNodeCode());
        ocContractCtrlCflowDomain.setCflowPprocessCode(ocCflowPprocessDomain.getCflowPprocessCode());
        ocContractCtrlCflowDomain.setContractCtrlSeqno(ocCflowPprocessDomain.getContractCtrlSeqno());
        ocContractCtrlCflowDomain.setUserCode(ocCflowPprocessDomain.getUserCode());
        ocContractCtrlCflowDomain.setDataState(dataState);
        ocContractCtrlCflowDomain.setOldDataState(oldDataState);
        ocContractCtrlCflowDomain.setTenantCode(ocCflowPprocessDomain.getTenantCode());
        ocContractCtrlCflowDomain.setContractPaygmoney(contractPaygmoney);
        ocContractService.updateContractFlowState(ocContractCtrlCflowDomain, remap,ocCflowPprocessDomain);
        //子单支付，修改子单
        String contractSubCode=(String)map.get("contractSubCode");
        if (StringUtils.isNotBlank(contractSubCode)) {
            ocContractSubService.updateContracSubPay(contractSubCode, ocCflowPprocessDomain.getTenantCode(),null);
		}
		return true;
	}
	
	/**
	 * 步骤调用服务
	 * @param cflowPserviceCode
	 * @param tenantCode
	 * @return
	 */
	private OcCflowPserviceReDomain getPservice(String cflowPserviceCode,String tenantCode){
		if (StringUtils.isBlank(cflowPserviceCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		//测试从别的模块走
		if (cflowPserviceCode.indexOf("mock")>=0) {
			OcCflowPserviceReDomain ocCflowPserviceReDomain =new OcCflowPserviceReDomain();
			ocCflowPserviceReDomain.setCflowPserviceCode(cflowPserviceCode);
			ocCflowPserviceReDomain.setTenantCode(tenantCode);
			ocCflowPserviceReDomain.setDataState(1);
			ocCflowPserviceReDomain.setDataCalltype("API");
			ocCflowPserviceReDomain.setDataCallurl("mock");
			return ocCflowPserviceReDomain;
		}
		OcCflowPserviceReDomain ocCflowPserviceReDomain = (OcCflowPserviceReDomain)DisUtil.getMapJson("OcCflowPservice", cflowPserviceCode + "-" + tenantCode,OcCflowPserviceReDomain.class);
        if (null == ocCflowPserviceReDomain) {
        	ocCflowPserviceReDomain = (OcCflowPserviceReDomain)DisUtil.getMapJson("OcCflowPservice", cflowPserviceCode + "-" + "00000000",OcCflowPserviceReDomain.class);
        }
        if (null == ocCflowPserviceReDomain) {                    
        	throw new ApiException(SYS_CODE + ".getPservice.noservice", cflowPserviceCode + "-" + tenantCode);
        }
		return ocCflowPserviceReDomain;
	}
	
	/**
	 * 判断是否当前节点，主要根据脚本，结合商品、结算等信息
	 * rmap {}
	 * @param conMap
	 * @param ocCflowNodeReDomain
	 * @return
	 */
	private boolean excetuCon(Map<String, Object> conMap,OcCflowNodeReDomain ocCflowNodeReDomain){
		// Decides whether a node applies. End nodes never pass here, the node's start code must
		// equal the start type in the condition map, and the node's condition script must return
		// ok (a blank condition passes).
		if (null == ocCflowNodeReDomain || null == conMap || conMap.isEmpty()) {
			return false;
		}
		if (ocCflowNodeReDomain.getCflowNodeNextcode().equals( ocCflowNodeReDomain.getCflowCode()) && StringUtils.isBlank( ocCflowNodeReDomain.getCflowPserviceCode()) ) {
			logger.error(SYS_CODE + ".excetuCon.end", "end");
            return false;
        }
		//处理流程来源
        if (!conMap.get(conmap_key_startType).equals(ocCflowNodeReDomain.getCflowNodeStart())) {
        	logger.error(SYS_CODE + ".excetuCon.startType", "conmap_key_startType:"+conMap.get(conmap_key_startType)+"-"+ocCflowNodeReDomain.getCflowNodeStart() + "===" + ocCflowNodeReDomain.getCflowNodeCode());
            return false;
        }
        //渠道判断
        if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeStart()) && ! ocCflowNodeReDomain.getCflowNodeStart().equals(conMap.get(conmap_key_startType))) {
        	logger.error(SYS_CODE + ".excetuCon.fchannelType", "fchannelType:"+conMap.get(conmap_key_startType)+"-"+ocCflowNodeReDomain.getCflowNodeStart() + "===" + ocCflowNodeReDomain.getCflowNodeCode());
            return false;
        }
		
		return excetuConJs(conMap, ocCflowNodeReDomain.getCflowNodeCondition());
	}
	
	/**
	 * Runs a sample condition script against a map with a serialised rmap and an empty list under
	 * key VD. It prints ===1 when the result is not ok, then prints the result.
	 */
	public static void main(String[] args) {
		String conStr = "if(CRP===undefined){return 'error';} else {return 'ok';}";
		conStr = "if('CRP'==js_keymap.CRP){return 'ok';} else {return 'error';}";
		Map<String, Object> conMap = new HashMap<String, Object>();
		Map<String, Object> conMap1 = new HashMap<String, Object>();
		conMap1.put(defDataStr, "8");
		conMap.put("rmap", JsonUtil.buildNormalBinder().toJson(conMap1));
		conMap.put("VD", new ArrayList<OcContractDomain>());
		String res = (String) ScriptUtil.evel(conStr, conMap);
		if (!"ok".equals(res)) {
            System.out.println("===1");
		}
		System.out.println("===2"+res);
	}
	
	/**
	 * 判断条件
	 * @param conMap
	 * @param conStr
	 * @return
	 */
	 private boolean excetuConJs(Map<String, Object> conMap,String conStr){
		// Shared script check used for node conditions and service conditions. A blank script
		// passes, and any result other than the string ok, including null, fails.
		if (StringUtils.isBlank(conStr)) {
			return true;
		}
		String res = (String) ScriptUtil.evel(conStr, conMap);
		if (!"ok".equals(res)) {
            return false;
		}
		return true;
	 }

	
	/**
	 * Turns a null from createPprocessDomain into an exception, so callers always receive a
	 * record.
	 */
	private OcCflowPprocessDomain createProcess(OcCflowNodeReDomain ocCflowNodeReDomain,OcContractDomain ocContractDomain,boolean endFlag,Map<String, Object> rmap){
		
		OcCflowPprocessDomain ocCflowPprocessDomain=createPprocessDomain(ocCflowNodeReDomain, ocContractDomain, endFlag, rmap);
		if (null == ocCflowPprocessDomain) {
			throw new ApiException(SYS_CODE + ".createProcess.pprocess", "null");
		}
		return ocCflowPprocessDomain;
	}
	
	/**
	 * Builds an unsaved process record with a new UUID code. It takes the flow, node and service
	 * codes from the node, the bill codes and tenant from the contract, and the user code and name
	 * from rmap when rmap is not empty. It returns null when either input is null or the contract
	 * has no control row.
	 */
	private OcCflowPprocessDomain createPprocessDomain(OcCflowNodeReDomain ocCflowNodeReDomain,OcContractDomain ocContractDomain,boolean endFlag,Map<String, Object> rmap){
		if (null == ocCflowNodeReDomain || null == ocContractDomain) {
			return null;
		}
		OcCflowPprocessDomain ocCflowPprocessDomain = new OcCflowPprocessDomain();
		ocCflowPprocessDomain.setCflowPprocessCode(createUUIDString());
		ocCflowPprocessDomain.setCflowCode(ocCflowNodeReDomain.getCflowCode());
		ocCflowPprocessDomain.setCflowNodeCode(ocCflowNodeReDomain.getCflowNodeCode());
		ocCflowPprocessDomain.setCflowName(ocCflowNodeReDomain.getCflowNodeName());
		if (MapUtil.isNotEmpty(rmap)) {
			ocCflowPprocessDomain.setUserCode((String)rmap.get("userCode"));
			ocCflowPprocessDomain.setUserName((String)rmap.get("userName"));
		}
		ocCflowPprocessDomain.setCflowPprocessTime(new Date());
		ocCflowPprocessDomain.setCflowPserviceCode(ocCflowNodeReDomain.getCflowPserviceCode());
		ocCflowPprocessDomain.setContractBbillcode(ocContractDomain.getContractBbillcode());
		ocCflowPprocessDomain.setContractBillcode(ocContractDomain.getContractBillcode());
		// The control seqno is looked up once and stored on the contract, so the remaining nodes
		// of the same level reuse it without another query.
		if (StringUtils.isBlank(ocContractDomain.getContractCtrlSeqno())) {

			OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
	    	if (null == ocContractCtrl) {
	    		logger.error(SYS_CODE+".createPprocessDomain.null", ocContractDomain.getContractBillcode()+"="+ocContractDomain.getTenantCode());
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
	 * 更新合同，nextflag为true时继续走下一步
	 * @param ocContractDomain
	 * @param nextflag
	 * @return
	 * @throws ApiException
	 */
	@Override
	public List<OcCflowPprocessDomain> updateContractNext(OcContractDomain ocContractDomain,boolean nextflag) throws ApiException{
		ocContractService.updateContract(ocContractDomain);
		if (nextflag) {
			return saveContractNext(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(),null);
		}
		return null;
	}
	@Override
	public List<OcCflowPprocessDomain> updateContract(OcContractDomain ocContractDomain) {
		return null;
	}
	
	/**
	 * 已经下单，调下一步
	 * @param contractBillcode
	 * @param tenantCode
	 */
	@Override
	public List<OcCflowPprocessDomain> saveContractNext(String contractBillcode,String tenantCode,Map<String, Object> map){
		// Advances an existing contract with start type AN; all work is done by saveContract.
		return saveContract(FlowStartCon.AN.getCode(), contractBillcode, tenantCode,map);
	}
	@Override
	public List<OcCflowPprocessDomain> saveContractEdit(String contractBillcode,String tenantCode,Map<String, Object> map){
		return saveContract(FlowStartCon.ED.getCode(), contractBillcode, tenantCode,map);
	}

	/**
	 * 批量保存结算合同，主支合同循环
	 * @param contractBbillcode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@Override
	public List<OcCflowPprocessDomain> saveContractBatchNext(String contractBbillcode,String tenantCode,Map<String, Object> map){
		// Loads the contracts that share the parent bill code through a page query. It advances
		// each one with start type AN and the same map object, and merges their records. It
		// returns null when no contract is found.
		List<OcContract> ocContractList = queryContractByBbillCode(contractBbillcode,tenantCode);
		if (null==ocContractList || ocContractList.isEmpty()) {
			return null;
		}
		List<OcCflowPprocessDomain> rlist=new ArrayList<OcCflowPprocessDomain>();
		for (OcContract ocContract : ocContractList) {
			List<OcCflowPprocessDomain> plist = saveContract(FlowStartCon.AN.getCode(), ocContract.getContractBillcode(), tenantCode,map);
			if (null!=plist && !plist.isEmpty()) {
				rlist.addAll(plist);
			}
		}
		return rlist;
	}
	
	/**
	 * 合同走流程
	 * @param cflowNodeStart
	 * @param contractBillcode
	 * @param tenantCode
	 * @return
	 */
    private List<OcCflowPprocessDomain> saveContract(String cflowNodeStart,String contractBillcode,String tenantCode,Map<String, Object> rmap){
    	// Shared driver for AN, ED, AB and settlement calls. It locks, then loads the contract and
    	// its control row. It may skip the flow for package deposit contracts or already paid
    	// sub-contracts. Otherwise it finds the control row's current process record and that
    	// record's node, then builds records for the node's successors.
    	if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
    		throw new ApiException(SYS_CODE + ".saveContract.null");
		}
    	// updateContractLockByCode is called before the contract is read, so the state used below
    	// is read after that call.
    	ocContractService.updateContractLockByCode(contractBillcode, tenantCode);
    	Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
    	OcContractReDomain ocContractDomain = ocContractService.getContractByCode( map);
    	if (null == ocContractDomain) {
    		throw new ApiException(SYS_CODE + ".saveContract.ocContractDomain",map.toString());
		}
    	//包裹下的定金合同,不走流程
    	if (MapUtil.isNotEmpty(rmap) && StringUtils.isNotBlank((String)rmap.get("send"))
    			&& ListUtil.isNotEmpty(ocContractDomain.getPackageList()) 
    			&& StringUtils.isNotBlank(ocContractDomain.getPackageList().get(0).getPackageBillno())) {
    		return null;
		}
    	
    	OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(contractBillcode, tenantCode);
    	if (null == ocContractCtrl) {
    		throw new ApiException(SYS_CODE + ".saveContract.ocContractCtrl",contractBillcode+"="+tenantCode);
		}
    	// Later steps read from and write to rmap, so a missing one is replaced by an empty map.
    	if (null==rmap) {
    		rmap = new HashMap<String, Object>();//rmap要二次判断基本操作，不能为空
		}
         
    	String blance = ocContractDomain.getContractBlance();
    	boolean flag=false;
    	String contractSubCode=(String)rmap.get("contractSubCode");
    	// For balance type 2 or 3 with a sub-contract code, the sub-contract's amount becomes the
    	// paid amount. Example: pay amount 0 and data state 1 keep flag false, so the flow
    	// advances. A non-zero pay amount or any other state sets flag true, so only the
    	// sub-contract payment is updated.
    	if (("2".equals(blance) || "3".equals(blance)) && StringUtils.isNotBlank(contractSubCode)) {
        	OcContractSub ocContractSub = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
        	if (null == ocContractSub) {
        		throw new ApiException(SYS_CODE + ".saveContract.ocContractSub",rmap.toString());
    		}
        	rmap.put("contractPaygmoney",ocContractSub.getContractSubGmoney());
        	if ((null!=ocContractDomain.getContractPayamoney() 
        			&& BigDecimal.ZERO.compareTo(ocContractDomain.getContractPayamoney())!=0)
        			|| (1 != ocContractDomain.getDataState())) {
        		flag=true;
			}
		}else{
			rmap.put("contractPaygmoney",ocContractDomain.getDataBmoney());
		}
    	ocContractDomain.setContractCtrlSeqno(ocContractCtrl.getContractCtrlSeqno());
    	List<OcCflowPprocessDomain> ppList = null;
    	if (!flag) {
    		
            // The control row's CflowPprocessCode names the process record the contract is
            // currently on; if that record is gone, the call logs and returns null.
            OcCflowPprocess ocCflowPprocess = ocCflowPprocessService.getCflowPprocessByCode(ocContractCtrl.getCflowPprocessCode(), ocContractCtrl.getTenantCode());
            if (null == ocCflowPprocess) {
        		logger.error(SYS_CODE + ".saveContract.ocCflowPprocess",ocContractCtrl.getCflowPprocessCode()+";"+ocContractDomain.getContractBillcode());
        		return null;
    		}
            
            OcCflowNodeReDomain ocCflowNodeReDomain=getOcCflowNode(ocCflowPprocess.getCflowCode(), ocCflowPprocess.getCflowNodeCode(), tenantCode);
            if (null == ocCflowNodeReDomain) {
        		throw new ApiException(SYS_CODE + ".saveContract.ocCflowNodeReDomain",ocCflowPprocess.getCflowNodeCode()+"="+tenantCode);
    		}
            
            // Successors are found through the current node's next code, in the flow and tenant of
            // the stored process record.
            List<OcCflowNodeReDomain> ocCflowNodeList = getOcCflowNodeReDomainList(ocCflowPprocess.getCflowCode(), ocCflowNodeReDomain.getCflowNodeNextcode(), ocCflowPprocess.getTenantCode());
    		//加上回调接口
          ppList= makeNodeToPprocess(ocContractDomain, cflowNodeStart, ocCflowNodeList,rmap);
		}
    	
    	// Runs only on the flag path, so a sub-contract payment update happens either here with
    	// the bill code or later in a callback, never on both paths.
    	if (("2".equals(blance) || "3".equals(blance)) && flag && StringUtils.isNotBlank(contractSubCode)) {
    		ocContractSubService.updateContracSubPay(contractSubCode, tenantCode,contractBillcode);
		}
    	return ppList;
	}
    
    /**
     * 合同回退
     * @param contractBillcode
     * @param tenantCode
     * @param map
     * @return
     */
    @Override
    public List<OcCflowPprocessDomain> saveContractBack(String contractBillcode,String tenantCode,Map<String, Object> map){
    	// Moves the contract back using start type AB; nodes configured for that start code decide
    	// where it goes.
    	return saveContract(FlowStartCon.AB.getCode(), contractBillcode, tenantCode,map);
	}
	
    
    /**
     * 流程下一步，要处理容器逻辑
     * @param ocCflowPprocessDomain
     */
	@Override
	public List<OcCflowPprocessDomain> saveFlowNode(OcCflowPprocessDomain ocCflowPprocessDomain) {
        // Completes one process record and starts the next level. The default outcome is CS; a
        // step service replaces it with its answer. The outcome is mapped to a record state and
        // saved, and the end callback runs. For a non-end record, the successors of the node's
        // next code are built with the record's stored rmap. Returns null at the end of a flow or
        // when nothing follows.
        if (null == ocCflowPprocessDomain) {
			return null;
		}
        Integer dataState =null;
        Integer oldDataState =null;
        oldDataState=ocCflowPprocessDomain.getOldDataState();
        
        String cflowNodeStart =FlowStartCon.CS.getCode();
        // A record with a step service asks that service for the outcome, using a condition map
        // rebuilt from the record's stored rmap; a blank answer throws.
        if (StringUtils.isNotBlank(ocCflowPprocessDomain.getCflowPserviceCode())) {
        	OcCflowPserviceReDomain ocCflowPserviceReDomain = getPservice(ocCflowPprocessDomain.getCflowPserviceCode(), ocCflowPprocessDomain.getTenantCode());
			if (null == ocCflowPserviceReDomain) {
				throw new ApiException(SYS_CODE + ".saveFlowNode.ocCflowPserviceReDomain","null");
			}
			Map<String, Object> rmap=null;
			if (StringUtils.isNotBlank(ocCflowPprocessDomain.getCflowPprocessCon())) {
				rmap=(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(ocCflowPprocessDomain.getCflowPprocessCon(), String.class, Object.class);
			}
			Map<String, Object> map=makeMap(ocCflowPprocessDomain.getOcContractDomain(), null, rmap);
			 cflowNodeStart = callService(ocCflowPserviceReDomain,map);
			if (StringUtils.isBlank(cflowNodeStart)) {
				throw new ApiException(SYS_CODE + ".saveFlowNode.cflowNodeStart","null");
			}
		}
        // Outcome to state: CE maps to CE, EE to EE, BL to BL, and any other code, including CS,
        // to CS.
        if (FlowStartCon.CE.getCode().equals(cflowNodeStart)) {
        	dataState=PprocessStartCon.CE.getCode();
		}else if (FlowStartCon.EE.getCode().equals(cflowNodeStart)) {
			dataState=PprocessStartCon.EE.getCode();
		}else if (FlowStartCon.BL.getCode().equals(cflowNodeStart)) {
			dataState=PprocessStartCon.BL.getCode();
		} else{
			dataState=PprocessStartCon.CS.getCode();
		}
        // Without a stored previous state the update assumes AN as the state being left.
        if (null==oldDataState) {
        	oldDataState=PprocessStartCon.AN.getCode();
		}
    	//修改当前处理状态
    	ocCflowPprocessService.updateCflowPprocessStateByCode(ocCflowPprocessDomain.getCflowPprocessCode(),ocCflowPprocessDomain.getTenantCode(),dataState,oldDataState);
    	
    	//调用结束回调接口，合同和子合同中解析   
    	Map<String, Object> ermap = new HashMap<String, Object>();
    	ermap.put("dataState", dataState);
		ermap.put("ocContractDomain", ocCflowPprocessDomain.getOcContractDomain());
		ermap.put("contractPaygmoney", ocCflowPprocessDomain.getOcContractDomain().getDataBmoney());
		if (!callEnd(ocCflowPprocessDomain,ocCflowPprocessDomain.getOcCflowNodeReDomain(),dataState,ermap)) {
			throw new ApiException(SYS_CODE + ".saveFlowNode.callEnd", ocCflowPprocessDomain.getCflowCode());
		}
    	//下一节点
		OcCflowNodeReDomain ocCflowNodeReDomain = ocCflowPprocessDomain.getOcCflowNodeReDomain();
		// A record without its node loads it from the cache and keeps it, so the
		// callback-parameter read and the successor lookup below can use it.
		if (null == ocCflowNodeReDomain) {
			ocCflowNodeReDomain=getOcCflowNode(ocCflowPprocessDomain.getCflowCode(), ocCflowPprocessDomain.getCflowNodeCode(), ocCflowPprocessDomain.getTenantCode());
			if (null == ocCflowNodeReDomain) {
				throw new ApiException(SYS_CODE + ".saveFlowNode.ocCflowNodeReDomain","null");
			}
			ocCflowPprocessDomain.setOcCflowNodeReDomain(ocCflowNodeReDomain);		
		}
		//回调参数
    		if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeCallparam())) {
    			Map<String, Object> callmap=(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(ocCflowPprocessDomain.getOcCflowNodeReDomain().getCflowNodeCallparam(), String.class, Object.class);
    			if (MapUtil.isNotEmpty(callmap) && callmap.containsKey("callDataState")) {
    				ocCflowPprocessDomain.setCallDataState((String)callmap.get("callDataState"));
				}
			}
    	if (!ocCflowPprocessDomain.isEndFlag() ) {
        	//判断是否存在子节点
            if(ocCflowNodeReDomain.getCflowCode().equals( ocCflowNodeReDomain.getCflowNodeNextcode()) ){
            	logger.error(SYS_CODE + ".saveFlowNode.ocCflowNodeListStr", ocCflowNodeReDomain.getCflowNodeNextcode()+"===="+ocCflowNodeReDomain.getCflowCode()+"====="+ocCflowNodeReDomain.getCflowNodeCode()+"==="+ocCflowPprocessDomain.getContractBillcode());
                return null;
            }
			List<OcCflowNodeReDomain> ocCflowNodeList = getOcCflowNodeReDomainList(ocCflowPprocessDomain.getCflowCode(), ocCflowNodeReDomain.getCflowNodeNextcode(), ocCflowPprocessDomain.getTenantCode());
			//修改主合同控制状态
			OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(ocCflowPprocessDomain.getContractBillcode(), ocCflowPprocessDomain.getTenantCode());
        	// When the control row's ustate is CE, the next level is built with start type CE
        	// instead of the service outcome, and the ustate is updated, passing CS and CE.
        	if (null!=ocContractCtrl && CtrlUStartCon.CE.getCode().equals(ocContractCtrl.getContractCtrlUstate())) {
        		cflowNodeStart =FlowStartCon.CE.getCode();
        		ocContractCtrlService.updateContractCtrluStateByBillCode(ocCflowPprocessDomain.getContractBillcode(), ocCflowPprocessDomain.getTenantCode(), CtrlUStartCon.CS.getCode(), CtrlUStartCon.CE.getCode());
			}
			String mapStr = ocCflowPprocessDomain.getCflowPprocessCon();
			Map<String, Object> rmap=null;
			// The rmap stored when the record was created is passed on, so a parameter given at
			// the start of the flow reaches the next level.
			if (StringUtils.isNotBlank(mapStr)) {
            	rmap=(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
			}
            if (ListUtil.isEmpty(ocCflowNodeList)) {
    			logger.error(SYS_CODE + ".saveFlowNode.ocCflowNodeList", ocCflowNodeReDomain.getCflowNodeCode()+":" + ocCflowPprocessDomain.getCflowCode()+":"+ocCflowNodeReDomain.getCflowNodeNextcode()+"==="+ocCflowPprocessDomain.getContractBillcode());
				return null;
			}
            return makeNodeToPprocess(ocCflowPprocessDomain.getOcContractDomain(), cflowNodeStart, ocCflowNodeList,rmap);
		} else {
			logger.error(SYS_CODE + ".saveFlowNode.end", ocCflowPprocessDomain.getCflowNodeCode());
		}
		return null;
	}


	/**
	 * Calls a step's external service and turns the reply into a start-type code for the next
	 * level. Errors thrown by the call give CE, an OutMessage marked as an error throws, and every
	 * other reply is compared with the service's DataFlag.
	 */
	private String callService(OcCflowPserviceReDomain ocCflowPserviceReDomain,Map<String, Object> map){
        if (null == ocCflowPserviceReDomain) {
        	return null;
		}
		
		if ("mock".equals(ocCflowPserviceReDomain.getDataCallurl())) {
			return FlowStartCon.CS.getCode();
		}
        // The map's contract entry is replaced below by a copy of type OcContractReDomain, so the
        // map passed in is changed by this call.
        OcContractDomain ocContractDomain = (OcContractDomain) map.get(conmap_key_contract);
        //处理商品字段
        if (null!=ocContractDomain && null!=map.get(conmap_key_goods)) {
        	ocContractDomain.setGoodsList((List<OcContractGoodsDomain>) map.get(conmap_key_goods));
		}
        OcContractReDomain ocContractReDomain = new OcContractReDomain();
        // Copy failures are ignored; the copy then keeps whatever fields were set before the
        // failure.
        try {
			BeanUtils.copyAllPropertys(ocContractReDomain, ocContractDomain);
		} catch (Exception e) {
		}  
        // Without a contract state the contract is reloaded by bill code and tenant, its fields
        // are copied over the first copy, and its data state is set as contract state on both
        // objects.
        if (null == ocContractDomain.getContractState()) {
        	Map<String, Object> ocmap = new HashMap<String, Object>();
        	ocmap.put("contractBillcode", ocContractDomain.getContractBillcode());
    		ocmap.put("tenantCode", ocContractDomain.getTenantCode());
    		OcContract ocContract = ocContractService.getContractOneByCode(ocmap);
    		try {
    			BeanUtils.copyAllPropertys(ocContractReDomain, ocContract);
    		} catch (Exception e) {
    		}
    		ocContractDomain.setContractState( ocContract.getDataState());
    		ocContractReDomain.setContractState(ocContract.getDataState());
		}
        map.put(conmap_key_contract, ocContractReDomain);

		String paramStr = null;
		// A service whose DataParam is exactly ocContractDomain receives JSON of the form
		// {"ocContractDomain": contract}; any other value lets SoaUtil.makeParam build the request
		// from the map.
		if (!"ocContractDomain".equals(ocCflowPserviceReDomain.getDataParam())) {
			paramStr= SoaUtil.makeParam(ocCflowPserviceReDomain.getDataParam(), ocCflowPserviceReDomain.getDataCom(), map);	
		}else {
			Map<String, Object> callmap=new HashMap<>();
			callmap.put(conmap_key_contract, ocContractReDomain);
			paramStr=JsonUtil.buildNormalBinder().toJson(callmap);
		}
		Object obj=null;
		try {
			obj = UddiUtil.invokeUrl(ocCflowPserviceReDomain.getDataCalltype(), ocCflowPserviceReDomain.getDataCallurl(), paramStr, null);
		} catch (Exception e) {
			logger.error(SYS_CODE+".callService.error.param", paramStr);	
			logger.error(SYS_CODE+".callService.error.e", "dataCalltype:" + ocCflowPserviceReDomain.getDataCalltype() + ";dataCallurl:" + ocCflowPserviceReDomain.getDataCallurl(), e);
			return FlowStartCon.CE.getCode();
		}
		OutMessage outMessage=null;
		String res = null;
		// An OutMessage reply gives the text of its return object; any other non-null reply must
		// already be a String.
		if (obj instanceof OutMessage) {
			outMessage=(OutMessage)obj;
			if (outMessage.isError()) {
				logger.error(SYS_CODE + ".callService.error.obj", outMessage.getReObj()+"======"+outMessage.isError()+"======"+ocCflowPserviceReDomain.getDataCallurl());
				throw new ApiException(SYS_CODE + ".callService.error", ocCflowPserviceReDomain.getDataCallurl());
			}
			if (null == outMessage.getReObj()) {
				res=null;
			}else {
				res = (String)outMessage.getReObj().toString();
			}
			
		}else {
			if (null != obj) {
				res = (String)obj;
			}
		}
		logger.info(SYS_CODE + ".callService.error.param.getDataFlag." + res, "-" + ocCflowPserviceReDomain.getDataFlag()+"===" + JsonUtil.buildNormalBinder().toJson(outMessage));
		// Decision table: blank reply and blank flag give CS; exactly one of them blank gives CE;
		// reply equal to flag gives CS. Example: flag true and reply true give CS, while reply
		// false falls through to the JSON check and then CE.
		if (StringUtils.isBlank(res) && StringUtils.isBlank(ocCflowPserviceReDomain.getDataFlag()) ) {
			return FlowStartCon.CS.getCode();
		}
        if (StringUtils.isBlank(res) || StringUtils.isBlank(ocCflowPserviceReDomain.getDataFlag())) { 
			logger.error(SYS_CODE + ".callService.res", paramStr);
			return FlowStartCon.CE.getCode();
		}
        if (res.equals(ocCflowPserviceReDomain.getDataFlag())){
        	return FlowStartCon.CS.getCode();
		}
        //返回类型是json时
        if (res.indexOf("{")>=0) {
        	OcReorderDomain ocReorderDomain=(OcReorderDomain)JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
        	if (ocReorderDomain.isError()) {
        		logger.error(SYS_CODE + ".callService.error", res + "=" + paramStr);
        		return FlowStartCon.CE.getCode();
    		}
        	if (ocReorderDomain.isSuccess()) {
            	return FlowStartCon.CS.getCode();
    		}
        	if (ocReorderDomain.isCe()) {
            	return FlowStartCon.EE.getCode();
    		}
		}
    	return FlowStartCon.CE.getCode();
	}
	
	
	/**
	 * Returns the list of the page returned by queryContractPage for the parent bill code and
	 * tenant, or null when no page is returned.
	 */
	private List<OcContract> queryContractByBbillCode(String contractBbillcode,String tenantCode){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBbillcode", contractBbillcode);
		map.put("tenantCode", tenantCode);
		QueryResult<OcContract> qlist = ocContractService.queryContractPage(map);
		if (null == qlist) {
			return null;
		}
		return qlist.getList();
	}

	@Override
	public List<OcCflowPprocessDomain> saveOffPayOk(OcContractSettlDomain ocContractSettlDomain) {
		if (null == ocContractSettlDomain) {
			return null;
		}
		ocContractService.saveContractSettl(ocContractSettlDomain);
		return saveContract(FlowStartCon.AN.getCode(), ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode(),null);
		
	}

	@Override
	public List<OcCflowPprocessDomain> saveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
		if (ListUtil.isEmpty(ocContractSettlDomainList)) {
			return null;
		}
		List<OcCflowPprocessDomain> relist=new ArrayList<OcCflowPprocessDomain>();
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			ocContractService.saveContractSettl(ocContractSettlDomain);
			List<OcCflowPprocessDomain> list = saveContract(FlowStartCon.AN.getCode(), ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode(),null);
			if (ListUtil.isNotEmpty(list)) {
				relist.addAll(list);
			}
		}
		return relist;
	}

	@Override
	public List<OcCflowPprocessDomain> updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
		if (ListUtil.isEmpty(goodsSendNumBeanList)) {
			return null;
		}
		Map<String, String> mainMap = ocContractService.updateTopNum(goodsSendNumBeanList);
		String tenantCode=goodsSendNumBeanList.get(0).getTenantCode();
		if (MapUtil.isEmpty(mainMap)) {
			return null;
		}
		List<OcCflowPprocessDomain> relist=new ArrayList<OcCflowPprocessDomain>();
		for (String contractBillcode : mainMap.keySet()) {
			List<OcCflowPprocessDomain> list = saveContractNext(mainMap.get(contractBillcode), tenantCode,null);
			if (null!=list) {
				relist.addAll(list);
			}
		}
		return relist;
	}
	
	/**
	 * 更新上级合同数量后，对返回的合同走下一步
	 * goodsSendNumBeanList 下单的合同明细
	 */
	@Override
	public List<OcCflowPprocessDomain> updateTopNumNoRefund(List<GoodsSendNumBean> goodsSendNumBeanList) {
		if (ListUtil.isEmpty(goodsSendNumBeanList)) {
			return null;
		}
		// Same as updateTopNum but uses the refund-aware quantity update and marks each run with
		// settl set to topRefund.
		Map<String, String> mainMap =ocContractService.updateTopNumByRefund(goodsSendNumBeanList);
		
		String tenantCode=goodsSendNumBeanList.get(0).getTenantCode();
		if (MapUtil.isEmpty(mainMap)) {
			return null;
		}
		List<OcCflowPprocessDomain> relist=new ArrayList<OcCflowPprocessDomain>();
		Map<String, Object> refmap = new HashMap<String, Object>();
		refmap.put("settl", "topRefund");
		for (String contractBillcode : mainMap.keySet()) {
			// Each contract gets a new copy of the marker map, because saveContract and
			// makeNodeToPprocess add entries to rmap that must not carry over to the next
			// contract.
			List<OcCflowPprocessDomain> list = saveContractNext(mainMap.get(contractBillcode), tenantCode,new HashMap<String, Object>(refmap));
			if (null!=list) {
				relist.addAll(list);
			}
		}
		return relist;
	}
	

	@Override
	public List<OcCflowPprocessDomain> sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
		if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
			return null;
		}
		Map<String, String> mainMap = new HashMap<String, String>();
		List<OcCflowPprocessDomain> relist=new ArrayList<OcCflowPprocessDomain>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
			if (StringUtils.isNotBlank(mainMap.get(ocContractGoodsDomain.getContractBillcode()))) {
				continue;
			}
			mainMap.put(ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getContractBillcode());
			List<OcCflowPprocessDomain> list = saveContractNext(ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getTenantCode(),null);
			if (null!=list) {
				relist.addAll(list);
			}
		}
		return relist;
	}
    
}
