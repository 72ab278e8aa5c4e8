/*
 * Drives refund records through a configurable node flow. Flow and node definitions come from the
 * distributed cache, each node's script conditions are evaluated against the refund, and each
 * selected node gets a saved process record and has its start script run. saveRefundEngineStart
 * opens a flow with the AU start code, and saveRefund and its public wrappers resume from the
 * process recorded on the refund's control row. saveFlowNode executes one pending process by
 * calling its configured service, turns the reply into a start code, updates the process state,
 * runs the node's end script and selects the following nodes with that code. makeNodeToPprocess is
 * the step they share, and the caller's context map (rmap) travels with each process as JSON and
 * is parsed back when that process runs.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcRecflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPserviceReDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsAuBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.enumc.CtrlUStartCon;
import com.talvibex.laser.service.contract.enumc.FlowStartCon;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.model.OcRecflowPprocess;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundCtrl;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.service.OcRecflowPprocessService;
import com.talvibex.laser.service.contract.service.OcRecflowService;
import com.talvibex.laser.service.contract.service.OcRefundCtrlService;
import com.talvibex.laser.service.contract.service.OcRefundFlowEngineService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.OutMessage;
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
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

/**
 * 日志退货流程节点执行业务
 * 
 */
public class OcRefundFlowEngineServiceImpl extends OcRefundSupperServiceImpl
                implements OcRefundFlowEngineService {


        /**
         * Prefix for every ApiException code and log key raised here, so each error carries this
         * class name followed by a method-specific suffix.
         */
        public static final String SYS_CODE = "oc.CONTRACT.OcRefundFlowEngineServiceImpl";

        /**
         * Node index that is exempt from the descending-index filter in makeNodeToPprocess: a node
         * with this index passes the index check whatever the current ceiling is, and it never
         * lowers that ceiling.
         */
        private static final Integer EXECUTE_INDEX = 100;

        private OcRecflowService ocRecflowService;

        /**
         * Used to lock, load and update refunds and their goods, and by savecall to write flow
         * state back to the refund.
         */
        private OcRefundService ocRefundService;

        /**
         * Saves process records in batches and, in saveFlowNode, moves a process from its expected
         * old state to its new state.
         */
        private OcRecflowPprocessService ocRecflowPprocessService;

        /**
         * Reads a refund's control row, which holds the current process code and sequence number
         * that saveRefund resumes from.
         */
        private OcRefundCtrlService ocRefundCtrlService;


        /**
         * Key of the start code in the condition map built by makeMap; excetuCon compares its
         * value with each node's recflowNodeStart.
         */
        private String conmap_key_startType = "startType";

        /**
         * Key under which makeMap stores the refund itself; callService reads it back when a
         * service takes the whole refund as its parameter.
         */
        private String conmap_key_contract = "ocRefundDomain";

        /**
         * Key holding the caller's context map serialized to JSON text, so condition scripts
         * receive a string they must parse themselves rather than a map.
         */
        private String conmap_key_rmap = "rmap";
        
        /**
         * Key of the refund's goods list; callService forwards it under refundGoodsList when
         * building the whole-refund parameter.
         */
        private String conmap_key_goods = "refundGoodsList";

        /**
         * 设置 日志退货流程服务
         * 
         * @param ocRecflowService
         */
        public void setOcRecflowService(OcRecflowService ocRecflowService) {
                this.ocRecflowService = ocRecflowService;
        }
        
        public OcRefundService getOcRefundService() {
            return ocRefundService;
        }

        public void setOcRefundService(OcRefundService ocRefundService) {
            this.ocRefundService = ocRefundService;
        }

        public OcRecflowPprocessService getOcRecflowPprocessService() {
            return ocRecflowPprocessService;
        }

        public void setOcRecflowPprocessService(OcRecflowPprocessService ocRecflowPprocessService) {
            this.ocRecflowPprocessService = ocRecflowPprocessService;
        }
        
        


        public OcRefundCtrlService getOcRefundCtrlService() {
            return ocRefundCtrlService;
        }

        public void setOcRefundCtrlService(OcRefundCtrlService ocRefundCtrlService) {
            this.ocRefundCtrlService = ocRefundCtrlService;
        }

        /**
         * Starts the flow for a new refund. A null refund or one without goods is rejected, the
         * flow definition is resolved from the refund's type, tenant, app code, goods class and
         * channel, and the matching first nodes become saved process records whose start scripts
         * have already run. When no flow or no nodes are found, the exception message joins those
         * five values with dashes, for example R-T-A-G-C, so the missing configuration can be
         * located.
         */
        @Override
        public List<OcRecflowPprocessDomain> saveRefundEngineStart(
                        OcRefundDomain ocRefundDomain) {
                if (null == ocRefundDomain
                        || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                    throw new ApiException(SYS_CODE + ".saveRefundEngineStart.null", "null");
                }

                OcRecflowReDomain ocRecflowReDomain = getOcRecflowReDomain(
                                ocRefundDomain.getRefundType(), ocRefundDomain.getTenantCode(),
                                ocRefundDomain.getAppmanageIcode(), ocRefundDomain.getGoodsClass(),
                                ocRefundDomain.getChannelCode());

                if (null == ocRecflowReDomain || null == ocRecflowReDomain.getNodeReList()
                                || ocRecflowReDomain.getNodeReList().isEmpty()) {
                    throw new ApiException(
                                    SYS_CODE + ".saveRefundEngineStart.ocRecflowReDomain",
                                    ocRefundDomain.getRefundType() + "-"
                                                    + ocRefundDomain.getTenantCode() + "-"
                                                    + ocRefundDomain.getAppmanageIcode() + "-"
                                                    + ocRefundDomain.getGoodsClass() + "-"
                                                    + ocRefundDomain.getChannelCode());
                }

                // AU is the start code handed down, so only nodes whose recflowNodeStart equals AU
                // survive excetuCon, and an end node is kept as a fallback only if its start code
                // is AU.
                return createRecflowPprocessList(ocRefundDomain, ocRecflowReDomain,
                                FlowStartCon.AU.getCode());
        }
        
        
        
        
        
        /**
         * Returns the nodes configured under a parent node, keyed flowCode-nextCode-tenant in the
         * ocProtRecflowNodeByParent map. It tries the local cache map, then the remote one, first
         * with the refund's tenant and then with the fixed "00000000" tenant part. An empty result
         * is only logged, not raised, so both callers must handle a null or empty list themselves.
         */
        private List<OcRecflowNodeReDomain> getOcRecflowNodeReDomainList(String cflowCode, String cflowNodeNextcode,
                String tenantCode) {
        	List<OcRecflowNodeReDomain> ocRecflowNodeList = DisUtil.getMapListJson(
        			"ocProtRecflowNodeByParent",
        			cflowCode + "-" + cflowNodeNextcode + "-" + tenantCode,
        			OcRecflowNodeReDomain.class);

        	// The remote read happens only when the local map had nothing for the tenant key, so a
        	// local hit is never checked against the remote copy.
        	if (ListUtil.isEmpty(ocRecflowNodeList)) {
        		ocRecflowNodeList = DisUtil.getDisCache().getRemotMapListJson("ocProtRecflowNodeByParent",
        				cflowCode + "-" + cflowNodeNextcode + "-" + tenantCode, OcRecflowNodeReDomain.class);
        	}
        	// Tenant-specific entries take priority; the fixed-tenant key is consulted only after
        	// both tenant reads have missed.
        	if (ListUtil.isEmpty(ocRecflowNodeList)) {
        		ocRecflowNodeList = DisUtil.getMapListJson("ocProtRecflowNodeByParent",
        				cflowCode + "-" + cflowNodeNextcode + "-" + "00000000",
        				OcRecflowNodeReDomain.class);
        	}
        	if (ListUtil.isEmpty(ocRecflowNodeList)) {
        		ocRecflowNodeList = DisUtil.getDisCache().getRemotMapListJson("ocProtRecflowNodeByParent",
        				cflowCode + "-" + cflowNodeNextcode + "-" + "00000000",
        				OcRecflowNodeReDomain.class);
        	}
        	if (ListUtil.isEmpty(ocRecflowNodeList)) {
        		logger.info("===新获取下一个退单节点DB:", cflowCode + "-" + cflowNodeNextcode + "-" + tenantCode);
        	}
        	return ocRecflowNodeList;
        }
        
        
        
        
        
        /**
         * Resolves a single node by flowCode-nodeCode-tenant in the same four-step order as the
         * list lookup: local, then remote, each with the tenant and then with the fixed tenant
         * part. Unlike the list lookup it throws ApiException when all four miss, so it never
         * returns null.
         */
        private OcRecflowNodeReDomain getOcRecflowNode(String cflowCode, String cflowNodeCode, String tenantCode) {
        	OcRecflowNodeReDomain ocRecflowNodeReDomain = (OcRecflowNodeReDomain) DisUtil.getMapJson(
        			"ocProtRecflowNode",
        			cflowCode + "-" + cflowNodeCode + "-" + tenantCode,
        			OcRecflowNodeReDomain.class);
        	if (null == ocRecflowNodeReDomain) {
        		ocRecflowNodeReDomain = (OcRecflowNodeReDomain) DisUtil.getDisCache().getRemotMapJson("ocProtRecflowNode",
        				cflowCode + "-" + cflowNodeCode + "-" + tenantCode,
        				OcRecflowNodeReDomain.class);
        	}
        	if (null == ocRecflowNodeReDomain) {
        		ocRecflowNodeReDomain = (OcRecflowNodeReDomain) DisUtil.getMapJson(
        				"ocProtRecflowNode",
        				cflowCode + "-" + cflowNodeCode + "-" + "00000000",
        				OcRecflowNodeReDomain.class);
        	}
        	if (null == ocRecflowNodeReDomain) {
        		ocRecflowNodeReDomain = (OcRecflowNodeReDomain) DisUtil.getDisCache().getRemotMapJson("ocProtRecflowNode",
        				cflowCode + "-" + cflowNodeCode + "-" + "00000000",
        				OcRecflowNodeReDomain.class);
        	}
        	if (null == ocRecflowNodeReDomain) {
        		throw new ApiException(SYS_CODE + ".getOcRecflowNodeDomain.ocRecflowNodeStr",
        				cflowCode + "-" + cflowNodeCode + "-" + tenantCode);
        	}
        	return ocRecflowNodeReDomain;
        }
        
        
        

        /**
         * Saves the whole batch before running any start script, so every record exists when the
         * scripts run. Scripts then run in list order. The first one that does not answer "ok"
         * raises ApiException and the remaining processes in the list get no start call.
         */
        private void saveBatchRecflowPprocess(
                        List<OcRecflowPprocessDomain> ocRecflowPprocessDomainList,Map<String, Object> rmap) {
                // A null or empty list saves nothing and runs no script, which happens when
                // makeNodeToPprocess selected no node and found no end node.
                if (null == ocRecflowPprocessDomainList || ocRecflowPprocessDomainList.isEmpty()) {
                        return;
                }
                ocRecflowPprocessService.saveBatchRecflowPprocess(ocRecflowPprocessDomainList);
                for (OcRecflowPprocessDomain ocRecflowPprocessDomain : ocRecflowPprocessDomainList) {
                       
                        // The node object was attached to the process by createPprocessDomain;
                        // rmap entries are merged into the script context by callStart.
                        boolean callflag = callStart(ocRecflowPprocessDomain,ocRecflowPprocessDomain.getOcRecflowNodeReDomain(),rmap);
                        if (!callflag) {
                            throw new ApiException(SYS_CODE + ".saveBatchRecflowPprocess.callflag",
                                            "null");
                        }
                }

        }


        /**
         * Builds the context for a fresh flow and hands the flow's full node list to
         * makeNodeToPprocess. It returns null, with an error log, when the refund is null or the
         * flow has no nodes, although saveRefundEngineStart has already rejected those cases.
         */
        private List<OcRecflowPprocessDomain> createRecflowPprocessList(
                        OcRefundDomain ocRefundDomain, OcRecflowReDomain ocRecflowReDomain,
                        String cflowNodeStart) {
                if (null == ocRefundDomain) {
                    return null;
                }
                if (null == ocRecflowReDomain || null == ocRecflowReDomain.getNodeReList()
                                || ocRecflowReDomain.getNodeReList().isEmpty()) {
                        logger.error(SYS_CODE + ".createRecflowPprocessList.null");
                        return null;
                }
                List<OcRecflowNodeReDomain> nodeReList = ocRecflowReDomain.getNodeReList();
                // The context contains only the refund's dataStatestr, so start scripts of the
                // first nodes and the condition JSON stored on their processes see just that
                // entry.
                Map<String, Object> map=new HashMap<>();
                map.put("dataStatestr", ocRefundDomain.getDataStatestr());
                return makeNodeToPprocess(ocRefundDomain, cflowNodeStart, nodeReList,map);
        }

        /**
         * Builds the map that node and service conditions are evaluated against: start code, the
         * refund, rmap as JSON text and the goods list. Settlements are also grouped under their
         * contractSettlBlance value. For example, settlements with balance values A, B and A yield
         * the entries A=[first, third] and B=[second]. A settlement with a blank balance is logged
         * and left out. A null refund gives null, which makeNodeToPprocess treats as an error.
         */
        private Map<String, Object> makeMap(OcRefundDomain ocRefundDomain,
                        String cflowNodeStart, Map<String, Object> rmap) {
                if (null == ocRefundDomain) {
                        return null;
                }
                Map<String, Object> conMap = new HashMap<String, Object>();
                conMap.put(conmap_key_startType, cflowNodeStart);
                conMap.put(conmap_key_contract, ocRefundDomain);
                // rmap is stored as serialized text, not as a map, so scripts must parse it. A
                // script of the form eval('(' + rmap + ')') followed by a check on
                // json.dataStatestr is one way to read it.
                conMap.put(conmap_key_rmap, JsonUtil.buildNormalBinder().toJson(rmap));
                conMap.put(conmap_key_goods, ocRefundDomain.getOcRefundGoodsDomainList());
                
                List<OcRefundSettlDomain> settlist = ocRefundDomain.getOcRefundSettlDomainList();
                if (null != settlist && !settlist.isEmpty()) {
                    List<OcRefundSettlDomain> nodeSettlist = null;
                    for (OcRefundSettlDomain ocRefundSettlDomain : settlist) {
                        if (StringUtils.isBlank(ocRefundSettlDomain.getContractSettlBlance())) {
                            logger.error(SYS_CODE + ".makeMap.ContractSettlBlance");
                            continue;
                        }
                        // The list for this balance value is created on first sight and reused
                        // afterwards, so settlements sharing a value accumulate in input order.
                        nodeSettlist = (List<OcRefundSettlDomain>) conMap
                                        .get(ocRefundSettlDomain.getContractSettlBlance());
                        if (null == nodeSettlist) {
                            nodeSettlist = new ArrayList<OcRefundSettlDomain>();
                            conMap.put(ocRefundSettlDomain.getContractSettlBlance(), nodeSettlist);
                        }
                        nodeSettlist.add(ocRefundSettlDomain);
                    }
                }
                return conMap;
        }

        /**
         * Selects the nodes to run next and turns them into saved processes. A node is taken when
         * it is not an end node, its start code and condition script pass excetuCon, its index is
         * within the running ceiling, and its service condition, if any, passes. If nothing is
         * taken, the end node whose start code matches becomes a single end process. All processes
         * are then saved and their start scripts run. It returns null for an empty node list, the
         * EE start code or an empty condition map.
         */
        private List<OcRecflowPprocessDomain> makeNodeToPprocess(OcRefundDomain ocRefundDomain,
                        String cflowNodeStart, List<OcRecflowNodeReDomain> nodeReList, Map<String, Object> rmap) {
                if (null == nodeReList || nodeReList.isEmpty()) {
                        return null;
                }
                // The EE start code ends selection here: nothing is created, saved or started.
                if (FlowStartCon.EE.getCode().equals(cflowNodeStart)) {
                        logger.info(SYS_CODE + ".makeNodeToPprocess.cflowNodeStart", cflowNodeStart);
                        return null;
                }
                Map<String, Object> conMap = makeMap(ocRefundDomain, cflowNodeStart, rmap);
                if (MapUtil.isEmpty(conMap)) {
                        logger.error(SYS_CODE + ".makeNodeToPprocess.conMap");
                        return null;
                }
                List<OcRecflowPprocessDomain> pprocessList = new ArrayList<OcRecflowPprocessDomain>();
                // Running ceiling for node indexes, starting at 99. Each accepted node with an
                // index other than EXECUTE_INDEX lowers it to that index, so later nodes need an
                // index no higher than the last accepted one.
                int index = 99;
                int nowIndex = 0;
                OcRecflowNodeReDomain endOcRecflowNodeReDomain = null;
                OcRecflowPserviceReDomain ocRecflowPserviceReDomain=null;

                // Serialized before OcRefundDomain is put into rmap, so the JSON stored on each
                // process holds only the caller's entries and not the refund object.
                String mapStr = null;
                if(null != rmap){
                	mapStr = JsonUtil.buildNormalBinder().toJson(rmap);
                }
                // Makes the refund reachable from start scripts through callStart, which merges
                // rmap into the script context under the same key.
                rmap.put("OcRefundDomain", ocRefundDomain);
                for (OcRecflowNodeReDomain ocRecflowNodeReDomain : nodeReList) {
                        // An end node is one whose next code equals its own flow code and that has
                        // no service code. It is never evaluated, only remembered as a fallback
                        // when its start code equals the current one; if several match, the last
                        // one wins.
                        if (ocRecflowNodeReDomain.getRecflowNodeNextcode()
                                        .equals(ocRecflowNodeReDomain.getRecflowCode())
                                        && StringUtils.isBlank(
                                                        ocRecflowNodeReDomain.getRecflowPserviceCode())) {
                                if (StringUtils.isNotBlank(ocRecflowNodeReDomain.getRecflowNodeStart())
                                                && ocRecflowNodeReDomain.getRecflowNodeStart()
                                                                .equals(cflowNodeStart)) {
                                        endOcRecflowNodeReDomain = ocRecflowNodeReDomain;
                                }
                                continue;
                        }
                        /* 是否满足流程节点条件 */
                        if (!excetuCon(conMap, ocRecflowNodeReDomain)) {
                                continue;
                        }
                        // A blank index counts as 0 and is written back onto the node object. A
                        // non-numeric index makes Integer.valueOf throw NumberFormatException.
                        if (StringUtils.isBlank(ocRecflowNodeReDomain.getRecflowNodeIndex())) {
                                ocRecflowNodeReDomain.setRecflowNodeIndex("0");
                        }
                        nowIndex = Integer.valueOf(ocRecflowNodeReDomain.getRecflowNodeIndex());
                        // For example, with nodes indexed 5, 3, 5 and 100 in list order: 5 is
                        // accepted and the ceiling becomes 5, 3 is accepted and it becomes 3, the
                        // second 5 is skipped because 5 > 3, and 100 is accepted without changing
                        // the ceiling. A node indexed 150 would be skipped from the start because
                        // 150 > 99.
                        if (nowIndex > index && nowIndex != EXECUTE_INDEX) {
                                continue;
                        }
                        // getPservice returns null for a blank service code or tenant and throws
                        // when a code is set but no service is found under either tenant key.
                        ocRecflowPserviceReDomain = getPservice(
                                        ocRecflowNodeReDomain.getRecflowPserviceCode(),
                                        ocRecflowNodeReDomain.getTenantCode());
                        // A null service on a node whose next code equals its flow code is an
                        // error here, since such a node got past the end-node check only because
                        // it has a service code.
                        if (null == ocRecflowPserviceReDomain && ocRecflowNodeReDomain
                                        .getRecflowCode().equals(ocRecflowNodeReDomain.getRecflowNodeNextcode())) {
                                throw new ApiException(SYS_CODE + ".createRecflowPprocessList.noservice",
                                                "null");
                        }
                        // The service carries its own condition script, evaluated against the same
                        // condition map; a service without one always passes.
                        if (null != ocRecflowPserviceReDomain && !excetuConJs(conMap,
                                        ocRecflowPserviceReDomain.getRecflowPserviceItemCn())) {
                                continue;
                        }
                        OcRecflowPprocessDomain ocRecflowPprocessDomain = createProcess(
                        		ocRecflowNodeReDomain, ocRefundDomain, false,rmap);
                        // The stored JSON lets saveFlowNode rebuild rmap when this process is
                        // executed later.
                        if(null != ocRecflowPprocessDomain){
                        	ocRecflowPprocessDomain.setRecflowPprocessCon(mapStr);
                        }
                        
                        pprocessList.add(ocRecflowPprocessDomain);
                        // EXECUTE_INDEX nodes are added without changing the ceiling, so they
                        // never block lower-indexed nodes that follow them.
                        if (nowIndex != EXECUTE_INDEX) {
                                index = nowIndex;
                        }

                }
                // The end process is used only when no regular node was selected. Its endFlag true
                // makes saveFlowNode skip both the service call and the search for further nodes.
                if (pprocessList.isEmpty() && null != endOcRecflowNodeReDomain) {
                        OcRecflowPprocessDomain ocRecflowPprocessDomain = createProcess(
                        		endOcRecflowNodeReDomain, ocRefundDomain, true,rmap);
                        if(null != ocRecflowPprocessDomain){
                        	ocRecflowPprocessDomain.setRecflowPprocessCon(mapStr);
                        }
                        
                        pprocessList.add(ocRecflowPprocessDomain);
                }
                // Saving also runs each node's start script, so by the time the list is returned
                // every process is stored and started, or an exception has been raised.
                saveBatchRecflowPprocess(pprocessList,rmap);
                return pprocessList;
        }

        /**
         * Runs a node's start script with recflowNodeScallparam as its call parameters. The
         * context holds the node, the process and every rmap entry. A null process or node counts
         * as success, since there is nothing to run.
         */
        private boolean callStart(OcRecflowPprocessDomain ocRecflowPprocessDomain,
                        OcRecflowNodeReDomain ocRecflowNodeReDomain, Map<String, Object> rmap){
                if (null == ocRecflowPprocessDomain || null == ocRecflowNodeReDomain) {
                        return true;
                }
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("ocRecflowNodeReDomain", ocRecflowNodeReDomain);
                map.put("ocRecflowPprocessDomain", ocRecflowPprocessDomain);
                if (null != rmap && !rmap.isEmpty()) {
                        // rmap entries are added last, so on a key clash they replace the node or
                        // process entry put above.
                        map.putAll(rmap);
                }
                return savecall(ocRecflowNodeReDomain.getRecflowNodeScallcon(),
                                ocRecflowNodeReDomain.getRecflowNodeScallparam(), map,
                                ocRecflowPprocessDomain);

        }

        /**
         * Runs a node's end script with recflowNodeCallparam, using the same context as callStart
         * plus the dataState the process has just reached; null arguments count as success.
         */
        private boolean callEnd(OcRecflowPprocessDomain ocRecflowPprocessDomain,
                        OcRecflowNodeReDomain ocRecflowNodeReDomain, Integer dataState, Map<String, Object> rmap) {
                if (null == ocRecflowPprocessDomain || null == ocRecflowNodeReDomain) {
                        return true;
                }
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("dataState", dataState);
                map.put("ocRecflowNodeReDomain", ocRecflowNodeReDomain);
                map.put("ocRecflowPprocessDomain", ocRecflowPprocessDomain);
                if (null != rmap && !rmap.isEmpty()) {
                    map.putAll(rmap);
                }
                return savecall(ocRecflowNodeReDomain.getRecflowNodeCallcon(),
                                ocRecflowNodeReDomain.getRecflowNodeCallparam(), map,
                                ocRecflowPprocessDomain);
                			
        }

        /**
         * Evaluates a node's start or end script and, when it returns exactly "ok", writes flow
         * state for the refund through updateRefundFlowState. A blank script counts as success and
         * writes nothing. Any other script result returns false without writing. The target and
         * expected states, an optional paid amount and selected extra fields come from callparam
         * and the script context.
         */
        private boolean savecall(String js, String callparam, Map<String, Object> map,
                        OcRecflowPprocessDomain ocRecflowPprocessDomain){
                if (StringUtils.isBlank(js)) {
                        return true;
                }
                String res = (String) ScriptUtil.evel(js, map);
                if (!"ok".equals(res)) {
                        logger.debug(SYS_CODE + ".call.error", "condition:" + js);
                        return false;
                }
                // callparam is JSON such as {"dataState":3,"oldDataState":2}, which gives
                // dataState 3 and oldDataState 2. Values pass through String.valueOf before
                // Integer.valueOf, so "3" given as a string works too. When the parsed map is null
                // or empty, both states stay null and map1 is never built.
                Map<String, Object> m = JsonUtil.buildNonDefaultBinder()
                				.getJsonToMap(callparam, String.class, Object.class);
                Integer dataState = null;
                Integer oldDataState = null;
                BigDecimal contractPaygmoney = null;
                Map<String, String> map1= null;
                if (null != m && !m.isEmpty()) {
                if (null != m.get("dataState")) {
                        dataState = Integer.valueOf(String.valueOf(m.get("dataState")));
                }
                if (null != m.get("oldDataState")) {
                    oldDataState = Integer.valueOf(String.valueOf(m.get("oldDataState")));
                }
                // The contractPaygmoney key in callparam only switches the amount on. The amount
                // itself is read from the script context map: with the context value "12.50", the
                // refund gets paid amount 12.50.
                if (null != m.get("contractPaygmoney") && null != map ) {
                    String contractPaygmoneyStr = String.valueOf(map.get("contractPaygmoney"));
                    if (StringUtils.isNotBlank(contractPaygmoneyStr)) {
                        contractPaygmoney = new BigDecimal(contractPaygmoneyStr);
                    }
                    
                }
                // Collects the listed optional fields from the script context, dropping any whose
                // text is blank. One example is memo, which updateRefundGoodsStateByCode passes in
                // via rmap.
                if (null != map) {
                    map1= new HashMap<>();
                    if (null != map.get("packageBillno")) {
                            String packageBillno =String.valueOf(map.get("packageBillno"));
                            if(StringUtils.isNotBlank(packageBillno)){
                            	map1.put("packageBillno", packageBillno);
                            }
                    }
                    if (null != map.get("packageName")) {
                            String packageName =String.valueOf(map.get("packageName"));
                            if(StringUtils.isNotBlank(packageName)){
                            	map1.put("packageName", packageName);
                            }
                    }
                    if (null != map.get("refundPumode")) {
                        String refundPumode =String.valueOf(map.get("refundPumode"));
                        if(StringUtils.isNotBlank(refundPumode)){
                        	map1.put("refundPumode", refundPumode);
                        }
                    }
                    if (null != map.get("refundUex")) {
                        String refundUex =String.valueOf(map.get("refundUex"));
                        if(StringUtils.isNotBlank(refundUex)){
                        	map1.put("refundUex", refundUex);
                        }
                    }
                    if (null != map.get("refundUcode")) {
                        String refundUcode =String.valueOf(map.get("refundUcode"));
                        if(StringUtils.isNotBlank(refundUcode)){
                        	map1.put("refundUcode", refundUcode);
                        }
                    }
                    if (null != map.get("refundUname")) {
                        String refundUname =String.valueOf(map.get("refundUname"));
                        if(StringUtils.isNotBlank(refundUname)){
                        	map1.put("refundUname", refundUname);
                        }
                    }
                    if (null != map.get("memo")) {
                        String memo =String.valueOf(map.get("memo"));
                        if(StringUtils.isNotBlank(memo)){
                        	map1.put("memo", memo);
                        }
                    }
                    
            }
                }
                // The request identifies the process by flow code, node code, process code and the
                // control row's sequence number, and carries the states, extra fields and amount
                // worked out above.
                OcRefundCtrlCflowDomain ocRefundCtrlRecflowDomain = new OcRefundCtrlCflowDomain();
                ocRefundCtrlRecflowDomain.setRecflowCode(ocRecflowPprocessDomain.getRecflowCode());
                ocRefundCtrlRecflowDomain.setRecflowNodeCode(ocRecflowPprocessDomain.getRecflowNodeCode());
                ocRefundCtrlRecflowDomain.setRecflowPprocessCode(ocRecflowPprocessDomain.getRecflowPprocessCode());
                ocRefundCtrlRecflowDomain.setRefundCtrlSeqno(ocRecflowPprocessDomain.getRefundCtrlSeqno());
                ocRefundCtrlRecflowDomain.setDataState(dataState);
                ocRefundCtrlRecflowDomain.setOldDataState(oldDataState);
                ocRefundCtrlRecflowDomain.setMap(map1);
                ocRefundCtrlRecflowDomain.setTenantCode(ocRecflowPprocessDomain.getTenantCode());
                ocRefundCtrlRecflowDomain.setRefundPaygmoney(contractPaygmoney);
                ocRefundService.updateRefundFlowState(ocRefundCtrlRecflowDomain);
                return true;
        }

        /**
         * Resolves the service a node calls. A blank code or tenant gives null. A code containing
         * "mock" gives a synthetic API service with call URL "mock", which callService answers
         * with CS without calling anything. Otherwise the code-tenant key is looked up locally and
         * remotely, then the code with the fixed tenant part, and ApiException is raised when all
         * four lookups miss.
         */
        private OcRecflowPserviceReDomain getPservice(String cflowPserviceCode, String tenantCode) {
                if (StringUtils.isBlank(cflowPserviceCode) || StringUtils.isBlank(tenantCode)) {
                        return null;
                }
                if (cflowPserviceCode.indexOf("mock") >= 0) {
                        OcRecflowPserviceReDomain ocRecflowPserviceReDomain = new OcRecflowPserviceReDomain();
                        ocRecflowPserviceReDomain.setRecflowPserviceCode(cflowPserviceCode);
                        ocRecflowPserviceReDomain.setTenantCode(tenantCode);
                        ocRecflowPserviceReDomain.setDataState(1);
                        ocRecflowPserviceReDomain.setDataCalltype("API");
                        ocRecflowPserviceReDomain.setDataCallurl("mock");
                        return ocRecflowPserviceReDomain;
                }

                OcRecflowPserviceReDomain ocRecflowPserviceReDomain = (OcRecflowPserviceReDomain) DisUtil
                                .getMapJson("OcRecflowPservice", cflowPserviceCode + "-" + tenantCode,
                                                OcRecflowPserviceReDomain.class);
                if (null == ocRecflowPserviceReDomain) {
                        ocRecflowPserviceReDomain = (OcRecflowPserviceReDomain) DisUtil.getDisCache()
                                        .getRemotMapJson("OcRecflowPservice",
                                                        cflowPserviceCode + "-" + tenantCode,
                                                        OcRecflowPserviceReDomain.class);
                }
                if (null == ocRecflowPserviceReDomain) {
                        ocRecflowPserviceReDomain = (OcRecflowPserviceReDomain) DisUtil.getMapJson(
                                        "OcRecflowPservice",
                                        cflowPserviceCode + "-" + "00000000",
                                        OcRecflowPserviceReDomain.class);
                }
                if (null == ocRecflowPserviceReDomain) {
                        ocRecflowPserviceReDomain = (OcRecflowPserviceReDomain) DisUtil.getDisCache()
                                        .getRemotMapJson("OcRecflowPservice",
                                                        cflowPserviceCode + "-" + "00000000",
                                                        OcRecflowPserviceReDomain.class);
                }
                if (null == ocRecflowPserviceReDomain) {
                        throw new ApiException(SYS_CODE + ".getPservice.noservice",
                                        cflowPserviceCode + "-" + tenantCode);
                }

                return ocRecflowPserviceReDomain;
        }

        /**
         * Decides whether a node takes part in the current step. It returns false for a null node,
         * an empty condition map or an end node. A node also fails when its start code differs
         * from the condition map's start code, so an AN step never runs nodes configured for AU.
         * Otherwise the node's condition script decides.
         */
        private boolean excetuCon(Map<String, Object> conMap,
                        OcRecflowNodeReDomain ocRecflowNodeReDomain){
                if (null == ocRecflowNodeReDomain || null == conMap || conMap.isEmpty()) {
                        return false;
                }
                if (ocRecflowNodeReDomain.getRecflowNodeNextcode()
                                .equals(ocRecflowNodeReDomain.getRecflowCode())
                                && StringUtils.isBlank(
                                                ocRecflowNodeReDomain.getRecflowPserviceCode())) {
                        logger.error(SYS_CODE + ".excetuCon.end", "end");
                        return false;
                }
                // The match is exact, so a node with a null or blank start code never matches a
                // non-null start type.
                if (!conMap.get(conmap_key_startType)
                                .equals(ocRecflowNodeReDomain.getRecflowNodeStart())) {
                        logger.error(SYS_CODE + ".excetuCon.startType", "conmap_key_startType:"
                                        + conMap.get(conmap_key_startType) + "-"
                                        + ocRecflowNodeReDomain.getRecflowNodeStart()
                                        + ",getRecflowCode:"
                                        + ocRecflowNodeReDomain.getRecflowNodeCode());
                        return false;
                }
                if (StringUtils.isNotBlank(ocRecflowNodeReDomain.getRecflowNodeStart())
                                && !ocRecflowNodeReDomain.getRecflowNodeStart().equals(
                                                (String) conMap.get(conmap_key_startType))) {
                        logger.error(SYS_CODE + ".excetuCon.fchannelType", "fchannelType:"
                                        + (String) conMap.get(conmap_key_startType) + "-"
                                        + ocRecflowNodeReDomain.getRecflowNodeStart()
                                        + ",reclowCode:" + ocRecflowNodeReDomain.getRecflowCode());
                        return false;
                }
                logger.info(SYS_CODE +"===新日志退单执行条件.excetuCon.excetuConJs" , conMap+"---"+JsonUtil.buildNormalBinder().toJson(ocRecflowNodeReDomain));
                // A blank node condition passes; otherwise the script must answer "ok".
                return excetuConJs(conMap, ocRecflowNodeReDomain.getRecflowNodeCondition());
        }

        public static void main(String[] args) {
        	String conStr="var json = eval('(' + rmap + ')');if('8'==json.dataStatestr){return 'ok';} else {return 'error';}";
        	
        	Map<String, Object> conMap=new HashMap<>();
        	Map<String, Object> conMap1=new HashMap<>();
        	conMap1.put("dataStatestr", "8");
        	conMap.put("rmap", JsonUtil.buildNormalBinder().toJson(conMap1));
        	String res = (String) ScriptUtil.evel(conStr, conMap);
        	if (!"ok".equals(res)) {
        		System.out.println("===1");
        	}
        	System.out.println("===2"+res);
        	
		}
        
        /**
         * Evaluates a condition script against the condition map. A blank script passes. Any
         * result other than the exact string "ok", including null, fails. The result is cast to
         * String, so a script returning another type raises ClassCastException.
         */
        private boolean excetuConJs(Map<String, Object> conMap, String conStr) {
                if (StringUtils.isBlank(conStr)) {
                        return true;
                }
                String res = (String) ScriptUtil.evel(conStr, conMap);
                if (!"ok".equals(res)) {
                        
                        logger.debug(SYS_CODE + ".excetuCon.js", "condition:" + conStr);
                        return false;
                }
                return true;
        }

        /**
         * Turns a null from createPprocessDomain into ApiException, so makeNodeToPprocess never
         * adds a null process and any missing control row stops the whole step.
         */
        private OcRecflowPprocessDomain createProcess(OcRecflowNodeReDomain ocRecflowNodeReDomain,
                        OcRefundDomain ocRefundDomain, boolean endFlag, Map<String, Object> rmap) {
                OcRecflowPprocessDomain ocRecflowPprocessDomain = createPprocessDomain(ocRecflowNodeReDomain,ocRefundDomain,endFlag,rmap);
                if (null == ocRecflowPprocessDomain) {
                        throw new ApiException(SYS_CODE + ".createProcess.pprocess", "null");
                }

                return ocRecflowPprocessDomain;
        }

        /**
         * Builds, but does not save, a process record for a node with a fresh UUID code. Flow and
         * node codes come from the node, refund and bill codes from the refund, and user code and
         * name from rmap. It returns null when the node or refund is missing, or when the refund
         * has no sequence number and no control row exists for it.
         */
        private OcRecflowPprocessDomain createPprocessDomain(
                        OcRecflowNodeReDomain ocRecflowNodeReDomain, OcRefundDomain ocRefundDomain,
                        boolean endFlag, Map<String, Object> rmap) {
                if (null == ocRecflowNodeReDomain || null == ocRefundDomain) {
                        return null;
                }
                OcRecflowPprocessDomain ocRecflowPprocessDomain = new OcRecflowPprocessDomain();
                ocRecflowPprocessDomain.setRecflowPprocessCode(createUUIDString());
                ocRecflowPprocessDomain.setRecflowCode(ocRecflowNodeReDomain.getRecflowCode());
                ocRecflowPprocessDomain.setRecflowNodeCode(ocRecflowNodeReDomain.getRecflowNodeCode());
                ocRecflowPprocessDomain.setRecflowName(ocRecflowNodeReDomain.getRecflowNodeName());
                
                // userCode and userName are cast to String, so a non-String value in rmap raises
                // ClassCastException.
                if(MapUtil.isNotEmpty(rmap)){
                	ocRecflowPprocessDomain.setUserCode((String)rmap.get("userCode"));
                    ocRecflowPprocessDomain.setUserName((String)rmap.get("userName"));
                }
                
                
                ocRecflowPprocessDomain.setRecflowPprocessTime(new Date());
                ocRecflowPprocessDomain
                                .setRecflowPserviceCode(ocRecflowNodeReDomain.getRecflowPserviceCode());
                ocRecflowPprocessDomain.setRefundCode(ocRefundDomain.getRefundCode());
                ocRecflowPprocessDomain.setContractBbillcode(ocRefundDomain.getContractBbillcode());
                ocRecflowPprocessDomain.setContractBillcode(ocRefundDomain.getContractBillcode());
                // A missing sequence number is loaded from the control row and written back onto
                // the refund domain, so later processes built in the same loop reuse it without
                // another lookup.
                if (StringUtils.isBlank(ocRefundDomain.getRefundCtrlSeqno())) {
                		OcRefundCtrl ocRefundCtrl = ocRefundCtrlService.getRefundCtrlByRefundCode(ocRefundDomain.getRefundCode(),
                				ocRefundDomain.getTenantCode());
                        if (null == ocRefundCtrl) {
                                logger.error(SYS_CODE + ".createPprocessDomain.null", ocRefundDomain.getRefundCode() + "="
                                                + ocRefundDomain.getTenantCode());
                                return null;
                        }
                        ocRefundDomain.setRefundCtrlSeqno(ocRefundCtrl.getRefundCtrlSeqno());
                }
                ocRecflowPprocessDomain.setRefundCtrlSeqno(ocRefundDomain.getRefundCtrlSeqno());
                ocRecflowPprocessDomain.setTenantCode(ocRefundDomain.getTenantCode());
                ocRecflowPprocessDomain.setEndFlag(endFlag);
                // Both attached objects are read by saveBatchRecflowPprocess for the start call
                // and by saveFlowNode when the process is executed.
                ocRecflowPprocessDomain.setOcRefundDomain(ocRefundDomain);
                ocRecflowPprocessDomain.setOcRecflowNodeReDomain(ocRecflowNodeReDomain);
                return ocRecflowPprocessDomain;
        }

        /**
         * Advances a refund one step with the AN start code from the process recorded on its
         * control row.
         */
        @Override
        public List<OcRecflowPprocessDomain> saveRefundNext(String refundCode,
				String tenantCode, Map<String, Object> map) {
			return saveRefund(FlowStartCon.AN.getCode(), refundCode, tenantCode, map);
		}
        
        /**
         * Advances a refund with AN only when no goods line has more refunded than sent. A blank
         * code or tenant returns null without any lookup. An unknown refund, or one without goods,
         * raises ApiException.
         */
        @Override
        public List<OcRecflowPprocessDomain> saveRefundOk(String refundCode,
        		String tenantCode, Map<String, Object> map) {
        	if (StringUtils.isBlank(tenantCode)
        			|| StringUtils.isBlank(refundCode)) {
        		return null;
        	}
        	Map parammap = getQueryMapParam("refundCode,tenantCode",
        			refundCode, tenantCode);
        	OcRefundReDomain ocRefundDomain = ocRefundService.getRefundDomainByCode(parammap);
        	if(null==ocRefundDomain){
                throw new ApiException(SYS_CODE + ".saveRefundOk.ocRefundDomain", parammap.toString());
            }
        	// The refund's current state is passed as both old and new state, so this call does
        	// not change the state value itself.
        	ocRefundService.updateRefundStateByCodes(refundCode,ocRefundDomain.getDataState(), ocRefundDomain.getDataState(), tenantCode, null);
        	QueryResult<OcRefundGoods> qlist = ocRefundService.queryRefundGoodsPage(parammap);
        	if(null==qlist||ListUtil.isEmpty(qlist.getList())){
        		throw new ApiException(SYS_CODE + ".saveRefundOk.qlist", parammap.toString());
        	}
        	boolean update=true;
        	// Null quantities count as zero before comparing. For example, refnum1 3 with sendnum1
        	// 2 stops the advance, while 2 and 2, or null and 5, allow it.
        	for(OcRefundGoods ocRefundGoods:qlist.getList()){
        		if(null==ocRefundGoods.getContractGoodsRefnum1()){
        			ocRefundGoods.setContractGoodsRefnum1(BigDecimal.ZERO);
        		}
        		if(null==ocRefundGoods.getContractGoodsSendnum1()){
        			ocRefundGoods.setContractGoodsSendnum1(BigDecimal.ZERO);
        		}
        		// BigDecimal.compareTo returns 1 only when the refunded quantity is strictly
        		// larger, so equal quantities still allow the advance.
        		if(ocRefundGoods.getContractGoodsRefnum1().compareTo(ocRefundGoods.getContractGoodsSendnum1())==1){
        			update=false;
        			break;
        		}
        	}
        	// When any line is over-refunded, the method returns null and no process is created.
        	if(update){
        		return saveRefund(FlowStartCon.AN.getCode(), refundCode, tenantCode, map);
        	}
			return null;
		}
        
        /**
         * Saves the refund's goods through saveExSendGoods, then advances the refund with AN. A
         * null refund returns null and saves nothing.
         */
        @Override
        public List<OcRecflowPprocessDomain> saveRefundGoodsAndNext(
        		OcRefundDomain ocRefundDomain, Map<String, Object> map) {
        	if(null==ocRefundDomain){
        		return null;
        	}
        	ocRefundService.saveExSendGoods(ocRefundDomain.getOcRefundGoodsDomainList());
        	return saveRefund(FlowStartCon.AN.getCode(),  ocRefundDomain.getRefundCode(),
    				ocRefundDomain.getTenantCode(), map);
        	
        				
		}
			
		/**
		 * Advances several refunds with AN, one per map. Each map must contain contractBillcode,
		 * and its string value is passed to saveRefund as the refund code, with the whole map
		 * serving as rmap. Results are concatenated and null results skipped. An exception from
		 * any entry stops the loop, so later entries are not processed.
		 */
		@Override
			public List<OcRecflowPprocessDomain> saveBatchRefundNext(String tenantCode, List<Map<String, Object>> listMap) {
				List<OcRecflowPprocessDomain> ocRecflowPprocessDomainList = new ArrayList<>();
				listMap.forEach(map -> {
					List<OcRecflowPprocessDomain> plist = saveRefund(FlowStartCon.AN.getCode(), map.get("contractBillcode").toString(), tenantCode, map);
					if (null != plist) {
						ocRecflowPprocessDomainList.addAll(plist);
					}
				});
				return ocRecflowPprocessDomainList;
			}


        /**
         * Loads refunds by refund code and tenant and advances each with AN, skipping those that
         * produce no process and concatenating the rest. It returns null when the query finds
         * nothing.
         */
        @Override
        public List<OcRecflowPprocessDomain> saveRefundBatchNext(String refundCode,
                        String tenantCode, Map<String, Object> map) {
                List<OcRefund> ocRefundList = queryRefundCode(refundCode, tenantCode);
                if (null == ocRefundList || ocRefundList.isEmpty()) {
                        return null;
                }
                List<OcRecflowPprocessDomain> rlist = new ArrayList<OcRecflowPprocessDomain>();
                for (OcRefund ocRefund : ocRefundList) {
                         List<OcRecflowPprocessDomain> plist = saveRefund(FlowStartCon.AN.getCode(),
                                        ocRefund.getRefundCode(), tenantCode, map);
                         if (null == plist || plist.isEmpty()) {
                                 continue;
                         }
                         rlist.addAll(plist);
                }
                return rlist;
        }

        /**
         * Resumes a refund's flow from its current process. The refund is locked and loaded,
         * selected rmap values are copied onto it, and the control row supplies the current
         * process. That process's node gives the next-node list, and makeNodeToPprocess turns the
         * nodes matching cflowNodeStart into saved, started processes. A blank refund code or
         * tenant, an unknown refund, a missing control row or a missing node raises ApiException.
         * A control row pointing at no process returns null.
         */
        private List<OcRecflowPprocessDomain> saveRefund(String cflowNodeStart, String refundCode,
			String tenantCode, Map<String, Object> rmap) {
			if (StringUtils.isBlank(refundCode)
					|| StringUtils.isBlank(tenantCode)) {
				throw new ApiException(SYS_CODE+".saveRefund.null");
			}
			// updateRefundLockByCode is called before the refund is read, so whatever it does to
			// the refund takes effect before the read and the node selection below.
			ocRefundService.updateRefundLockByCode(refundCode, tenantCode);
			Map<String, Object> map = new HashMap<>();
			map.put("refundCode", refundCode);
			map.put("tenantCode", tenantCode);
			OcRefundReDomain ocRefundDomain = ocRefundService.getRefundDomainByCode(map);
			if(null==ocRefundDomain){
				 throw new ApiException(SYS_CODE + ".saveRefund.OcRefundDomain",
	                                "null");
			}
			
	        // Blank or absent values leave the stored refund values untouched. The copied values
	        // reach node scripts through the refund object and services through makeMap.
	        if(MapUtil.isNotEmpty(rmap)){
	        	if (null != rmap.get("packageBillno")) {
	                String packageBillno =String.valueOf(rmap.get("packageBillno"));
	                if(StringUtils.isNotBlank(packageBillno)){
	                	ocRefundDomain.setPackageBillno(packageBillno);
	                }
	        	}
	        	if (null != rmap.get("packageName")) {
	                String packageName =String.valueOf(rmap.get("packageName"));
	                if(StringUtils.isNotBlank(packageName)){
	                	ocRefundDomain.setPackageName(packageName);
	                }
	        	}
	            if (null != rmap.get("refundPumode")) {
	                String refundPumode =String.valueOf(rmap.get("refundPumode"));
	                if(StringUtils.isNotBlank(refundPumode)){
	                	ocRefundDomain.setRefundPumode(refundPumode);
	                }
	            }
	            if (null != rmap.get("refundUex")) {
	                String refundUex =String.valueOf(rmap.get("refundUex"));
	                if(StringUtils.isNotBlank(refundUex)){
	                	ocRefundDomain.setRefundUex(refundUex);
	                }
	            }
	            if (null != rmap.get("refundUcode")) {
	                String refundUcode =String.valueOf(rmap.get("refundUcode"));
	                if(StringUtils.isNotBlank(refundUcode)){
	                	ocRefundDomain.setRefundUcode(refundUcode);
	                }
	            }
	            if (null != rmap.get("refundUname")) {
	                String refundUname =String.valueOf(rmap.get("refundUname"));
	                if(StringUtils.isNotBlank(refundUname)){
	                	ocRefundDomain.setRefundUname(refundUname);
	                }
	            }
	            if (null != rmap.get("pricesetCurrency1")) {
	                String pricesetCurrency1 =String.valueOf(rmap.get("pricesetCurrency1"));
	                if(StringUtils.isNotBlank(pricesetCurrency1)){
	                	ocRefundDomain.setPricesetCurrency1(pricesetCurrency1);
	                }
	            }
	    }
	        OcRefundCtrl ocRefundCtrl = ocRefundCtrlService.getRefundCtrlByRefundCode(refundCode, tenantCode);
	        if(null==ocRefundCtrl){
	        	 throw new ApiException(SYS_CODE + ".saveRefund.ocRefundCtrl",
		                                "null");
	        }
	        // makeNodeToPprocess puts the refund into rmap, so a null rmap is replaced with an
	        // empty map first.
	        if (null == rmap) {
                rmap = new HashMap<>();
            }
	        boolean flag=false;
                // The control row's sequence number overrides any value already on the refund, so
                // createPprocessDomain does not look the control row up again.
                ocRefundDomain.setRefundCtrlSeqno(ocRefundCtrl.getRefundCtrlSeqno());
                List<OcRecflowPprocessDomain> ppList=null;
                if(!flag){
                        // The control row's recflowPprocessCode is the last process created for
                        // this refund.
                        OcRecflowPprocess ocRecflowPprocess = ocRecflowPprocessService.getRecflowPprocessByCode(ocRefundCtrl.getRecflowPprocessCode(), ocRefundCtrl.getTenantCode());
                        if (null == ocRecflowPprocess) {
                                return null;
                        }
                        OcRecflowNodeReDomain ocRecflowNodeReDomain = getOcRecflowNode(
                                        ocRecflowPprocess.getRecflowCode(),
                                        ocRecflowPprocess.getRecflowNodeCode(), tenantCode);
                        
                        if (null == ocRecflowNodeReDomain) {
                                throw new ApiException(SYS_CODE + ".saveRefund.ocRecflowNodeReDomain",
                                                "null");
                        }
                        // Children are found through the current node's next code, so the step
                        // moves to the nodes configured under that code, and the start code then
                        // chooses among them.
                        List<OcRecflowNodeReDomain> ocRecflowNodeList = getOcRecflowNodeReDomainList(
                                        ocRecflowPprocess.getRecflowCode(),
                                        ocRecflowNodeReDomain.getRecflowNodeNextcode(),
                                        ocRecflowPprocess.getTenantCode());

                        ppList=makeNodeToPprocess(ocRefundDomain, cflowNodeStart, ocRecflowNodeList, rmap);
                }
				return ppList;
		}
        

        /**
         * Moves a refund back with the AB start code. The bill code argument is passed to
         * saveRefund as the refund code, and only nodes configured for AB are selected.
         */
        @Override
        public List<OcRecflowPprocessDomain> saveRefundBack(String contractBillcode,
                        String tenantCode, Map<String, Object> map) {
                return saveRefund(FlowStartCon.AB.getCode(), contractBillcode, tenantCode,map);
        }

        /**
         * Executes one saved process and moves the flow on. Regular processes call their service,
         * and the reply becomes a start code: CS, CE or EE. The process state is moved to the
         * matching PprocessStartCon value and the node's end script runs, unless the code is EE.
         * Next nodes under the node's next code are then selected with that start code. End
         * processes skip the service and the next-node search. Any exception is logged and null
         * returned.
         */
        @Override
        public List<OcRecflowPprocessDomain> saveFlowNode(
                        OcRecflowPprocessDomain ocRecflowPprocessDomain) {
                if (null == ocRecflowPprocessDomain) {
                        return null;
                }
                try{
                
		                // End processes keep CS, so they are marked with the CS state and still
		                // run their end script.
		                String cflowNodeStart = FlowStartCon.CS.getCode();
		                if (!ocRecflowPprocessDomain.isEndFlag()) {
		                        OcRecflowPserviceReDomain ocRecflowPserviceReDomain = getPservice(
		                                        ocRecflowPprocessDomain.getRecflowPserviceCode(),
		                                        ocRecflowPprocessDomain.getTenantCode());
		                        if (null == ocRecflowPserviceReDomain) {
		                                throw new ApiException(SYS_CODE + ".saveFlowNode.ocRecflowPserviceReDomain",
		                                                "null");
		                        }
		                        
		                       // rmap is rebuilt from the JSON stored on the process by
		                       // makeNodeToPprocess; a blank value leaves it null.
		                       Map<String, Object> rmap = null;
		                       if(StringUtils.isNotBlank(ocRecflowPprocessDomain.getRecflowPprocessCon())){
		                       		rmap = JsonUtil.buildNormalBinder().getJsonToMap(ocRecflowPprocessDomain.getRecflowPprocessCon(), String.class, Object.class);
		                       }
		                       // The start type is null here because this map only feeds the
		                       // service call, not node selection.
		                       Map<String, Object> map = makeMap(ocRecflowPprocessDomain.getOcRefundDomain(), null, rmap);
		                        long startTime = System.currentTimeMillis();
		                        cflowNodeStart = callService(ocRecflowPserviceReDomain, map);
		                        logger.info("contractBillcode:" + ocRecflowPprocessDomain.getOcRefundDomain().getContractBillcode()+"refundCode:" + ocRecflowPprocessDomain.getOcRefundDomain().getRefundCode()
		                                        + "退款流程异步处理:" + ocRecflowPserviceReDomain.getDataCallurl() + ":"
		                                        + (System.currentTimeMillis() - startTime) + ":" + 1 + ":"
		                                        + (FlowStartCon.CS.getCode().equals(cflowNodeStart) ? "Y" : "N"));
		                        // A blank code can only come from a null service, which
		                        // getPservice never returns for a non-blank code and tenant.
		                        if (StringUtils.isBlank(cflowNodeStart)) {
		                                throw new ApiException(SYS_CODE + ".saveFlowNode.cflowNodeStart",
		                                                "null");
		                        }
		                }
		                // For example, a service reply mapped to CE stores PprocessStartCon.CE, EE
		                // stores EE, and CS or any other code stores CS.
		                Integer dataState = null;
		                if (FlowStartCon.CE.getCode().equals(cflowNodeStart)) {
		                        dataState = PprocessStartCon.CE.getCode();
		                } else if (FlowStartCon.EE.getCode().equals(cflowNodeStart)) {
		                        dataState = PprocessStartCon.EE.getCode();
		                } else {
		                        dataState = PprocessStartCon.CS.getCode();
		                }
		                // The expected old state defaults to AN when the process carries none; the
		                // update passes both the new and the expected state to the service.
		                Integer oldDataState = ocRecflowPprocessDomain.getOldDataState();
		                if(null == oldDataState){
		                	oldDataState = PprocessStartCon.AN.getCode();
		                }
		                ocRecflowPprocessService.updateRecflowPprocessStateByCode(
		                                ocRecflowPprocessDomain.getRecflowPprocessCode(),
		                                ocRecflowPprocessDomain.getTenantCode(), dataState, oldDataState);
		
		                // After EE the state is saved but no end script runs and no next node is
		                // selected.
		                if (FlowStartCon.EE.getCode().equals(cflowNodeStart)) {
		                        logger.info(SYS_CODE + ".saveFlowNode.cflowNodeStart", cflowNodeStart);
		                        return null;
		                }
		                
		                // The end script sees the new dataState and the refund, but not the rmap
		                // stored on the process.
		                Map<String, Object> ermap = new HashMap<String, Object>();
		                ermap.put("dataState", dataState);
		                ermap.put("OcRefundDomain", ocRecflowPprocessDomain.getOcRefundDomain());
		                callEnd(ocRecflowPprocessDomain,
		                                ocRecflowPprocessDomain.getOcRecflowNodeReDomain(), dataState,ermap);
		                 if (!ocRecflowPprocessDomain.isEndFlag()) {
		                     logger.info(SYS_CODE + ".saveFlowNode.ocRecflowPprocessDomain", "recflowCode()：【"
		                                     + ocRecflowPprocessDomain.getRecflowCode() + "】recflowNodeCode：【"
		                                     + ocRecflowPprocessDomain.getRecflowNodeCode() + "】tenantCode：【"
		                                     + ocRecflowPprocessDomain.getTenantCode() + "】");
		                 
		             OcRecflowNodeReDomain ocRecflowNodeReDomain = getOcRecflowNode(ocRecflowPprocessDomain.getRecflowCode(), ocRecflowPprocessDomain.getRecflowNodeCode(),
		                             ocRecflowPprocessDomain.getTenantCode());
		        if (null == ocRecflowNodeReDomain) {
		                throw new ApiException(SYS_CODE + ".saveFlowNode.ocRecflowNodeReDomain",
		                                "null");
		        }
                        logger.info(SYS_CODE + ".saveFlowNode.ocRecflowNodeReDomain", "recflowCode()：【"
                                        + ocRecflowPprocessDomain.getRecflowCode() + "】recflowNodeCode：【"
                                        + ocRecflowNodeReDomain.getRecflowNodeNextcode() + "】tenantCode：【"
                                        + ocRecflowPprocessDomain.getTenantCode() + "】");
                List<OcRecflowNodeReDomain> ocRecflowNodeList = getOcRecflowNodeReDomainList(ocRecflowPprocessDomain.getRecflowCode(),
                                ocRecflowNodeReDomain.getRecflowNodeNextcode(),
                                ocRecflowPprocessDomain.getTenantCode());
                // A control row with ustate CE forces the next selection to use CE whatever the
                // service answered, and resets the row's ustate from CE back to CS so the override
                // applies once.
                OcRefundCtrl ocRefundCtrl = ocRefundCtrlService.getRefundCtrlByRefundCode(ocRecflowPprocessDomain.getRefundCode(), ocRecflowPprocessDomain.getTenantCode());
                if(null != ocRefundCtrl){
                	if(CtrlUStartCon.CE.getCode().equals(ocRefundCtrl.getRefundCtrlUstate())){
                		cflowNodeStart = FlowStartCon.CE.getCode();
 	                   ocRefundCtrlService.updateRefundCtrluStateByRefundCode(ocRecflowPprocessDomain.getRefundCode(), ocRecflowPprocessDomain.getTenantCode(),
 	                		  CtrlUStartCon.CS.getCode(),CtrlUStartCon.CE.getCode());
                	}
                	
                }
                String mapStr = ocRecflowPprocessDomain.getRecflowPprocessCon();
                Map<String, Object> rmap = null;
                if(StringUtils.isNotBlank(mapStr)){
                	rmap = JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
                }
		                // No configured children means the flow stops here, and null is returned.
		                if (ListUtil.isEmpty(ocRecflowNodeList)) {
		                        logger.info(SYS_CODE + ".saveFlowNode.ocRecflowNodeList",
		                                        ocRecflowPprocessDomain.getRefundCode()
		                                                        + "ocRecflowNodeList is null"
		                                                        + ocRecflowPprocessDomain.getContractBbillcode());
		                        return null;
		                }
		                // The start code, taken from the service reply or forced to CE, decides
		                // which children pass excetuCon, so the flow branches on the outcome.
		                return makeNodeToPprocess(ocRecflowPprocessDomain.getOcRefundDomain(),cflowNodeStart, ocRecflowNodeList,rmap);
		                } else {
		                        logger.info(SYS_CODE + ".saveFlowNode.ocRecflowNodeListStr", "is null");
		                return null;
		                }
                }catch (Exception e) {
					// ApiExceptions raised above are caught here as well, so callers receive null,
					// the same value returned when the flow simply ends.
					logger.error("===新日志退款.saveFlowNode", e.getMessage(), e);
				}
				return null;
				
        }

        /**
         * Calls a node's configured service and turns the reply into a start code. It returns null
         * for a null service and CS for the mock service. A failed invocation gives EE, and an
         * OutMessage flagged as error raises ApiException. Otherwise the reply text is compared
         * with the service's dataFlag, which is either a plain success string or JSON with success
         * and exception values. JSON replies are read as OcReorderDomain.
         */
        private String callService(
                        OcRecflowPserviceReDomain ocRecflowPserviceReDomain, Map<String, Object> map)
                        {
                if (null == ocRecflowPserviceReDomain) {
                        return null;
                }
                if ("mock".equals(ocRecflowPserviceReDomain.getDataCallurl())) {
                        return FlowStartCon.CS.getCode();
                }
                String paramStr;
                // Services whose dataParam is anything other than ocRefundDomain get parameters
                // built by SoaUtil from dataParam, dataCom and the condition map. Otherwise the
                // parameter is JSON holding the refund and its goods list.
                if (!"ocRefundDomain".equals(ocRecflowPserviceReDomain.getDataParam())) {
                        paramStr = SoaUtil.makeParam(ocRecflowPserviceReDomain.getDataParam(),
                                        ocRecflowPserviceReDomain.getDataCom(), map);
                }else{
              
                	Map<String, Object> callmap=new HashMap<>();
                	OcRefundDomain ocRefundDomain = (OcRefundDomain) map.get(conmap_key_contract);
                	Map<String, Object> ocmap=new HashMap<>();
                	ocmap.put("refundCode", ocRefundDomain.getRefundCode());
                    ocmap.put("tenantCode", ocRefundDomain.getTenantCode());
                    callmap.put("ocRefundDomain", ocRefundDomain);
                    callmap.put("refundGoodsList", map.get(conmap_key_goods));
                    paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
                    
                }
                logger.info(SYS_CODE + ".callService", "DataCallurl----" + JsonUtil.buildNormalBinder()
                                .toJson(ocRecflowPserviceReDomain.getDataCallurl())
                                + "paramStr----" + paramStr);
                Object obj = null;
                try {
                        // Any exception from the invocation is logged and mapped to EE rather than
                        // thrown, so saveFlowNode records EE and stops the flow.
                        obj = UddiUtil.invokeUrl(ocRecflowPserviceReDomain.getDataCalltype(),
                                        ocRecflowPserviceReDomain.getDataCallurl(), paramStr, null);
                } catch (Exception e) {
                        logger.error(SYS_CODE + ".callService.error.e",
                                        ocRecflowPserviceReDomain.getDataCallurl(), e);

                        return FlowStartCon.EE.getCode();
                }
                OutMessage outMessage = null;
                String res = null;
                // An OutMessage contributes its reObj as text; a null reObj leaves the reply
                // empty. Any other return value is cast to String.
                if (obj instanceof OutMessage) {
                        outMessage = (OutMessage) obj;
                        if (outMessage.isError()) {
                                throw new ApiException(SYS_CODE + ".callService.error",
                                                ocRecflowPserviceReDomain.getDataCallurl());
                        }
                        if (null != outMessage.getReObj()) {
                                res = outMessage.getReObj().toString();
                        }
                } else {
                        res = (String) obj;
                }
                // For example, dataFlag {"success":"ok","exception":"fail"} gives success value ok
                // and exception value fail, while the plain text ok gives success value ok and an
                // empty exception value.
                String dataFlagStr = ocRecflowPserviceReDomain.getDataFlag();
                String dataFlag = null;
                String eeFlag = "";
                if (StringUtils.isNotBlank(dataFlagStr)) {
                        if (dataFlagStr.trim().indexOf("{") >= 0) {
                                Map<String, Object> dataMap = JsonUtil.buildNormalBinder()
                                				.getJsonToMap(dataFlagStr, String.class, Object.class);
                                dataFlag = (String) dataMap.get("success");
                                eeFlag = (String) dataMap.get("exception");
                        } else {
                                dataFlag = dataFlagStr;
                        }
                }

                if (StringUtils.isBlank(res)) {
                        res = "";
                }
                // An empty reply with no success value configured counts as success.
                if (StringUtils.isBlank(res) && StringUtils.isBlank(dataFlag)) {
                        return FlowStartCon.CS.getCode();
                }

                // Traced with success ok and exception fail: reply ok gives CS, reply fail gives
                // EE, and reply {...} is parsed as JSON. An empty reply with only a success value
                // configured skips this block and ends as CE.
                if (!StringUtils.isBlank(res) && !StringUtils.isBlank(dataFlag) || !StringUtils.isBlank(eeFlag)) {
                        if (StringUtils.isBlank(dataFlag)) {
                                dataFlag = "";
                        }
                        if (res.equals(dataFlag)) {
                                return FlowStartCon.CS.getCode();
                        }
                        if (res.equals(eeFlag) && StringUtils.isNotBlank(eeFlag)) {
                                return FlowStartCon.EE.getCode();
                        }
                        // For a JSON reply, the error flag is checked first (CE), then success
                        // (CS), then the ce flag (EE); none set falls through to CE.
                        if (res.indexOf("{") >= 0) {
                                OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil
                                                .buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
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
                        // Any non-empty reply that matched neither flag and gave no decisive JSON
                        // counts as CE.
                        return FlowStartCon.CE.getCode();
                }
                logger.error(SYS_CODE + ".callService.res", paramStr);
                return FlowStartCon.CE.getCode();
        }

        
        /**
         * Returns the refund page's list for this code and tenant, or null when the query returns
         * no page.
         */
        private List<OcRefund> queryRefundCode(String refundCode, String tenantCode) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("refundCode", refundCode);
                map.put("tenantCode", tenantCode);
                QueryResult<OcRefund> qlist = ocRefundService.queryRefundPage(map);
                if (null == qlist) {
                        return null;
                }
                return qlist.getList();
        }

    /**
     * Records goods callback results, then advances the refund with AN. Refund code, tenant and
     * state all come from the first bean, so the list is treated as belonging to one refund.
     */
    @Override
    public List<OcRecflowPprocessDomain> updateRefundGoodsCall(
                    List<OcRefundGoodsCallBean> ocRefundGoodsCallBeanList) {
            if (ListUtil.isEmpty(ocRefundGoodsCallBeanList)) {
            	return null;
            }
            ocRefundService.updateRefundGoodsCall(ocRefundGoodsCallBeanList);
            QueryResult<OcRefundGoods> qlist = ocRefundService.queryRefundGoodsPage(getQueryMapParam("dataState,refundCode,tenantCode", ocRefundGoodsCallBeanList.get(0).getDataState(),
                                ocRefundGoodsCallBeanList.get(0).getRefundCode(),ocRefundGoodsCallBeanList.get(0).getTenantCode()));
            Map<String, Object> map=new HashMap<>();
            // dataState is "1" when goods in the first bean's state remain and "2" when none do.
            // Both are strings, and they reach start scripts and the stored process JSON through
            // rmap.
            map.put("dataState", "1");
            if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            	map.put("dataState", "2");
            }
            return saveRefundNext(ocRefundGoodsCallBeanList.get(0).getRefundCode(),
            		ocRefundGoodsCallBeanList.get(0).getTenantCode(),map);
    }

    /**
     * Updates goods states, then advances the refund with AN, passing in rmap a dataState that
     * summarizes the goods and the first bean's refundWhCode as memo.
     */
    @Override
    public List<OcRecflowPprocessDomain> updateRefundGoodsStateByCode(
    		List<OcRefundGoodsAuBean> ocRefundGoodsAuBeanList)
                    throws ApiException {
        if (ListUtil.isEmpty(ocRefundGoodsAuBeanList)) {
        	return null;
        }
        ocRefundService.updateRefundGoodsStateByCode(ocRefundGoodsAuBeanList);
        // For example, goods still in state 0 give "0". Otherwise goods in state 1 give "1", and
        // neither gives "-1". Node scripts can branch on this value.
        QueryResult<OcRefundGoods> qlist = ocRefundService.queryRefundGoodsPage(getQueryMapParam("dataState,refundCode,tenantCode", 0,
                ocRefundGoodsAuBeanList.get(0).getRefundCode(),ocRefundGoodsAuBeanList.get(0).getTenantCode()));
        Map<String, Object> aumap=new HashMap<>();
        aumap.put("dataState", "0");
        // memo passes through rmap into savecall's map1, so a non-blank warehouse code is included
        // in the flow state update.
        aumap.put("memo", ocRefundGoodsAuBeanList.get(0).getRefundWhCode());
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
        	qlist = ocRefundService.queryRefundGoodsPage(getQueryMapParam("dataState,refundCode,tenantCode", 1,
                            ocRefundGoodsAuBeanList.get(0).getRefundCode(),ocRefundGoodsAuBeanList.get(0).getTenantCode()));
        	if(null!=qlist && ListUtil.isNotEmpty(qlist.getList())){
        		aumap.put("dataState", "1");
        	}else{
        		aumap.put("dataState", "-1");
        	}
        }
        return saveRefundNext(ocRefundGoodsAuBeanList.get(0).getRefundCode(),
        		ocRefundGoodsAuBeanList.get(0).getTenantCode(),aumap);
}

    /**
     * Delegates the sent-goods update and always returns null, so no node is advanced here.
     */
    @Override
	public List<OcRecflowPprocessDomain> updateSendok(List<GoodsSendNumBean> goodsSendNumBeanList) {
		ocRefundService.updateSendok(goodsSendNumBeanList);
		return null;
	}

	/**
	 * Delegates the goods update and always returns null without touching the flow.
	 */
	@Override
	public List<OcRecflowPprocessDomain> updateSend(List<GoodsSendNumBean> goodsSendNumBeanList) {
		ocRefundService.updateSend(goodsSendNumBeanList);
		return null;
	}


	/**
	 * 获得流程配置
	 *
	 * @param dicPaypdCode
	 * @param tenantCode
	 * @param proappCode
	 * @param channelCode
	 * @return
	 */
	private OcRecflowReDomain getOcRecflowReDomain(String dicPaypdCode, String tenantCode, String proappCode,
			String channelCode) {
		// A blank type or tenant gives null after logging, and saveRefundEngineStart turns that
		// null into ApiException.
		if (StringUtils.isBlank(dicPaypdCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getOcRecflowReDomain.noflow",
					"====dicPaypdCode===" + dicPaypdCode + "====tenantCode====" + tenantCode);
			return null;
		}
		OcRecflowReDomain ocRecflowReDomain = null;
		// 三位一体执行
		if (StringUtils.isNotBlank(proappCode) && StringUtils.isNotBlank(channelCode)) {
			// With type R, app P, channel C and tenant T the keys are tried in this order:
			// R-P-C-T, R-P-C-00000000, R-P-T, R-P-00000000, R-C-T and R-C-00000000. Only the local
			// cache map is read, never the remote one.
			String key = dicPaypdCode + "-" + proappCode + "-" + channelCode;
			ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+tenantCode, OcRecflowReDomain.class);
			if(null==ocRecflowReDomain){
				ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+"00000000", OcRecflowReDomain.class);
			}
			if (null == ocRecflowReDomain) {
				key = dicPaypdCode + "-" + proappCode;
				ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+tenantCode, OcRecflowReDomain.class);
				if(null==ocRecflowReDomain){
					ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+"00000000", OcRecflowReDomain.class);
				}
			}
			
			if (null == ocRecflowReDomain) {
				key = dicPaypdCode + "-" + channelCode;
				ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+tenantCode, OcRecflowReDomain.class);
				if(null==ocRecflowReDomain){
					ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+"00000000", OcRecflowReDomain.class);
				}
			}
		} else if (StringUtils.isNotBlank(proappCode)) {
			String key = dicPaypdCode + "-" + proappCode;
			ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+tenantCode, OcRecflowReDomain.class);
			if(null==ocRecflowReDomain){
				ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+"00000000", OcRecflowReDomain.class);
			}
		} else if (StringUtils.isNotBlank(channelCode)) {
			String key = dicPaypdCode + "-" + channelCode;
			ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+tenantCode, OcRecflowReDomain.class);
			if(null==ocRecflowReDomain){
				ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+"00000000", OcRecflowReDomain.class);
			}
		}
		// The type-tenant and type-"00000000" keys are tried only when no branch above found a
		// flow.
		if (null == ocRecflowReDomain) {
			ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", dicPaypdCode+"-"+tenantCode, OcRecflowReDomain.class);
		}
		if(null==ocRecflowReDomain){
			ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", dicPaypdCode+"-"+"00000000", OcRecflowReDomain.class);
		}
		// A missing flow is only logged here; the caller decides whether to raise.
		if (null == ocRecflowReDomain) {
			logger.error(SYS_CODE + ".saveRefundEngineStart.noflow",
					"【" + dicPaypdCode + "】:【" + tenantCode + "】无流程配置");
		}
		return ocRecflowReDomain;
	}

	/**
	 * Resolves a node by nodeCode-tenant and then by nodeCode with the fixed tenant part, reading
	 * only the local map, and throws ApiException when both miss, so it never returns null.
	 */
	private OcRecflowNodeReDomain getOcRecflowNode(String cflowNodeCode,String tenantCode) {
		OcRecflowNodeReDomain ocRecflowNodeReDomain = (OcRecflowNodeReDomain) DisUtil.getMapJson("ocProtRecflowNode", cflowNodeCode+"-"+tenantCode, OcRecflowNodeReDomain.class);
		if(null==ocRecflowNodeReDomain){
			ocRecflowNodeReDomain = (OcRecflowNodeReDomain) DisUtil.getMapJson("ocProtRecflowNode", cflowNodeCode+"-"+"00000000", OcRecflowNodeReDomain.class);
		}
		if (null == ocRecflowNodeReDomain) {
			throw new ApiException(SYS_CODE + ".getOcRecflowNodeDomain.ocRecflowNodeStr", cflowNodeCode + "-" + tenantCode);
		}
		return ocRecflowNodeReDomain;
	}
}
