/*
 * Drives contract orders through configurable flows. It finds the flow nodes that follow a
 * contract's current node, keeps those whose start type, script condition and order index match,
 * turns them into process records, saves them and runs each node's start script. saveFlowNode then
 * executes one such process, usually by calling the node's remote service, and maps the reply to a
 * start-type code. It records the process state, runs the node's end script and builds the next
 * round from nodes whose start type equals that outcome. The JSON of caller parameters stored on
 * each process in CflowPprocessCon carries those parameters from one step to the next.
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
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.ProcessBean;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * oc合同自驱请求 接口实现
 *
 */
public class OcContractFlowEngineServiceImpl extends OcContractSupperServiceImpl implements OcContractFlowEngineService {
    /**
     * Prefix for every ApiException code and most log keys raised here, followed by the method
     * name and a short reason.
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcContractFlowEngineServiceImpl";

    /**
     * Nodes with this index pass the ordering filter in makeNodeToPprocess whatever the current
     * lowest index is, and they never lower that index for later nodes.
     */
    private static final Integer EXECUTE_INDEX = 100;//优先执行节点序号

    /**
     * Services injected through the setters below; no method here checks them for null, so each
     * must be set before the first call that uses it.
     */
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
     * Keys of the condition map built by makeMap: the start type, the contract domain, the caller
     * parameters as JSON, the flattened goods list and the pay amount. Node and service condition
     * scripts and the start scripts all receive this map, so renaming a key changes what those
     * scripts see.
     */
    private String conmap_key_startType = "startType";
    private String conmap_key_contract = "ocContractDomain";
    private String conmap_key_rmap = "rmap";
    private String conmap_key_goods = "contractGoodsList";
    private String conmap_key_paymoney="contractPaygmoney";

    /**
     * Key under which createCflowPprocessList stores the contract's dataStatestr in the caller
     * map; that map's JSON is what gets kept on each new process.
     */
    private static final String defDataStr = "dataStatestr";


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
     * Starts the flow for a new contract. It rejects a contract without packages and resolves the
     * flow definition from contract type, app code, channel, goods class, tenant and the
     * new-create flag. It then copies the contract into an OcContractReDomain and creates the
     * first processes with start type FlowStartCon.AU. A copy failure is rethrown as an
     * ApiException with the null code.
     */
    @Override
    public List<OcCflowPprocessDomain> saveContractEngineStart(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain
                || null == ocContractDomain.getPackageList() || ocContractDomain.getPackageList().isEmpty())
            throw new ApiException(SYS_CODE + ".saveContractEngineStart.null", "null");

        // 获取流程
        OcCflowReDomain ocCflowReDomain = getOcCflowReDomain(ocContractDomain.getContractType(), ocContractDomain.getAppmanageIcode(),
                ocContractDomain.getChannelCode(), ocContractDomain.getGoodsClass(), ocContractDomain.getTenantCode(), ocContractDomain.getNewCreateFlag());
        // A flow without nodes cannot produce any process, so it is rejected with an exception
        // instead of yielding an empty list.
        if (null == ocCflowReDomain || null == ocCflowReDomain.getNodeReList() || ocCflowReDomain.getNodeReList().isEmpty())
            throw new ApiException(SYS_CODE + ".saveContractEngineStart.ocCflowReDomain", "ocCflowReDomain is null");

        // 转换订单
        OcContractReDomain ocContractReDomain = new OcContractReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractReDomain, ocContractDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractEngineStart.null", "null");
        }
        // A missing state defaults to 0 before the contract is exposed to the node condition
        // scripts.
        if (null == ocContractReDomain.getDataState()) ocContractReDomain.setDataState(0);

        return createCflowPprocessList(ocContractReDomain, ocCflowReDomain, FlowStartCon.AU.getCode());
    }


    /**
     * Returns the nodes whose parent is cflowNodeNextcode in the given flow. It tries the tenant's
     * key in the ocProtCflowNodeByParent map, then the same key with the fixed fallback tenant
     * code, then that fallback key in the remote cache. Unlike getOcCflowNode there is no database
     * step, so the result may be null or empty, and callers treat that as having no next node.
     */
    @SuppressWarnings("unchecked")
    private List<OcCflowNodeReDomain> getOcCflowNodeReDomainList(String cflowCode, String cflowNodeNextcode, String tenantCode) {
    	//先从会话
        List<OcCflowNodeReDomain> ocCflowNodeList = (List<OcCflowNodeReDomain>) DisUtil.getMapListJson("ocProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode + "-" + tenantCode, OcCflowNodeReDomain.class);
        // 如果子进程找不到，找主流程对应的子流程
        if (ListUtil.isEmpty(ocCflowNodeList)) {
            //从会话得到默认
            ocCflowNodeList = (List<OcCflowNodeReDomain>) DisUtil.getMapListJson("ocProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode + "-" + "00000000", OcCflowNodeReDomain.class);
            if (ListUtil.isEmpty(ocCflowNodeList)) {
            	//从缓存获取
                ocCflowNodeList = (List<OcCflowNodeReDomain>) DisUtil.getDisCache().getRemotMapJson("ocProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode + "-" + "00000000", OcCflowNodeReDomain.class);
                if (null == ocCflowNodeList) {
                	logger.info("===新获取下一个订单节点DB:", cflowCode + "-" + cflowNodeNextcode + "-" + tenantCode);
                }
            }
        }
        return ocCflowNodeList;
    }

    /**
     * Resolves one node by flow code and node code, using the same three-step lookup as the list
     * version but in the ocProtCflowNode map. If all three miss, it loads the node through
     * ocCflowService with the fallback tenant code, copies it and writes it back under the
     * fallback key. It either returns a node or throws, so it never hands null to its callers.
     */
    @SuppressWarnings("unchecked")
    private OcCflowNodeReDomain getOcCflowNode(String cflowCode, String cflowNodeCode, String tenantCode) {
        OcCflowNodeReDomain ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getMapJson("ocProtCflowNode", cflowCode + "-" + cflowNodeCode + "-" + tenantCode, OcCflowNodeReDomain.class);
        // 如果子进程找不到，则找默认流程对应值
        if (null == ocCflowNodeReDomain) {
            ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getMapJson("ocProtCflowNode", cflowCode + "-" + cflowNodeCode + "-" + "00000000", OcCflowNodeReDomain.class);
            if (null == ocCflowNodeReDomain) {
                ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getDisCache().getRemotMapJson("ocProtCflowNode", cflowCode + "-" + cflowNodeCode + "-" + "00000000", OcCflowNodeReDomain.class);
                if (null == ocCflowNodeReDomain) {
                	logger.info("===新获取当前订单节点DB:", cflowCode + "-" + cflowNodeCode + "-" + tenantCode);
                    OcCflowNode ocCflowNode = ocCflowService.getCflowNodeByCode(cflowNodeCode, "00000000");
                    if (null != ocCflowNode) {
                        ocCflowNodeReDomain = new OcCflowNodeReDomain();
                        try {
                            BeanUtils.copyAllPropertys(ocCflowNodeReDomain, ocCflowNode);
                        } catch (Exception e) {
                            throw new ApiException(SYS_CODE + ".getOcCflowNodeDomain.ocCflowNodeStr", cflowCode + "-" + cflowNodeCode + "-" + tenantCode);
                        }
                        // The whole map is read, extended and written back, so later lookups under
                        // the fallback key can find this node without going to the database.
                        Map<String, String> nodeparentmap = DisUtil.getMapAll("ocProtCflowNode");
                        if (null == nodeparentmap) nodeparentmap = new HashMap<String, String>();
                        nodeparentmap.put(cflowCode + "-" + cflowNodeCode + "-" + "00000000", JsonUtil.buildNormalBinder().toJson(ocCflowNodeReDomain));
                        DisUtil.setMap("ocProtCflowNode", nodeparentmap);
                    }
                }
            }
        }
        if (null == ocCflowNodeReDomain)
            throw new ApiException(SYS_CODE + ".getOcCflowNodeDomain.ocCflowNodeStr", cflowCode + "-" + cflowNodeCode + "-" + tenantCode);
        return ocCflowNodeReDomain;


    }

    /**
     * 保存各个节点的进程,并且启动进程
     *
     * @param ocCflowPprocessDomainList
     * @param rmap         扩展参数
     */
    private void saveBatchCflowPprocess(List<OcCflowPprocessDomain> ocCflowPprocessDomainList, Map<String, Object> rmap) {
        // All processes are persisted in one batch before any start script runs. Each process then
        // runs its node's start script in list order, with rmap (the condition map from
        // makeNodeToPprocess) as extra script variables. The first script that does not answer ok
        // aborts with an exception carrying that process's flow code, and the processes after it
        // are not started.
        if (null == ocCflowPprocessDomainList || ocCflowPprocessDomainList.isEmpty()) return;
        ocCflowPprocessService.saveBatchCflowPprocess(ocCflowPprocessDomainList);
        boolean callflag = false;
        for (OcCflowPprocessDomain ocCflowPprocessDomain : ocCflowPprocessDomainList) {
            callflag = this.callStart(ocCflowPprocessDomain, ocCflowPprocessDomain.getOcCflowNodeReDomain(), rmap);
            if (!callflag)
                throw new ApiException(SYS_CODE + ".saveBatchCflowPprocess.callflag", ocCflowPprocessDomain.getCflowCode());
        }
    }

    /**
     * 创建各个节点的进程
     *
     * @param ocContractDomain
     * @param ocCflowReDomain
     * @param cflowNodeStart
     * @return
     */
    private List<OcCflowPprocessDomain> createCflowPprocessList(OcContractReDomain ocContractDomain, OcCflowReDomain ocCflowReDomain, String cflowNodeStart) {
    	// Builds the caller map for a fresh start from the contract's dataStatestr only and hands
    	// every node of the flow to makeNodeToPprocess. Because this map is non-null,
    	// makeNodeToPprocess stores its JSON on each process and does not add the pay amount to
    	// it.
    	if (null == ocContractDomain) return null;
    	if (null == ocCflowReDomain || null == ocCflowReDomain.getNodeReList() || ocCflowReDomain.getNodeReList().isEmpty()){
    		logger.error(SYS_CODE + ".createCflowPprocessList.null");
    		return null;
    	}
        List<OcCflowNodeReDomain> nodeReList = ocCflowReDomain.getNodeReList();
        if(ListUtil.isEmpty(nodeReList)){}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(defDataStr, ocContractDomain.getDataStatestr());
		return makeNodeToPprocess(ocContractDomain, cflowNodeStart, nodeReList, map);
		
    }

    /**
     * 生成条件MAP
     *
     * @param ocContractDomain
     * @return
     */
    private Map<String, Object> makeMap(OcContractDomain ocContractDomain, String cflowNodeStart, Map<String, Object> rmap) {
        // Builds the variable map that node and service condition scripts are evaluated against.
        // startType may be null, as when saveFlowNode builds the map for a service call, and rmap
        // is stored as JSON text rather than as a map.
        if (null == ocContractDomain) return null;
        Map<String, Object> conMap = new HashMap<String, Object>();
        conMap.put(conmap_key_startType, cflowNodeStart);
        conMap.put(conmap_key_contract, ocContractDomain);
        conMap.put(conmap_key_rmap, JsonUtil.buildNormalBinder().toJson(rmap));
        List<OcContractSettlDomain> settlist = ocContractDomain.getOcContractSettlList();
        // Settlement rows are grouped into lists keyed by their balance code, keeping only rows in
        // state 0 with a non-blank code; BCOP is folded into COP and BPM into PM. A row with a
        // null state is set to 0 on the caller's object and then kept. Example: rows with codes
        // BCOP, COP and PM give a COP list of two and a PM list of one.
        if (null != settlist && !settlist.isEmpty()) {
            List<OcContractSettlDomain> nodeSettlist = null;
            String settlBlance = "";
            for (OcContractSettlDomain ocContractSettlDomain : settlist) {
                if (null == ocContractSettlDomain.getDataState()) ocContractSettlDomain.setDataState(0);
                if ((0 == ocContractSettlDomain.getDataState())
                        && (!StringUtils.isBlank(ocContractSettlDomain.getContractSettlBlance()))
                ) {
                    settlBlance = ocContractSettlDomain.getContractSettlBlance();
                    if ("BCOP".equals(settlBlance)) settlBlance = "COP";
                    if ("BPM".equals(settlBlance)) settlBlance = "PM";
                    nodeSettlist = (List<OcContractSettlDomain>) conMap.get(settlBlance);
                    if (null == nodeSettlist) {
                        nodeSettlist = new ArrayList<OcContractSettlDomain>();
                        conMap.put(settlBlance, nodeSettlist);
                    }
                    nodeSettlist.add(ocContractSettlDomain);
                }
            }
        }
        // 商品集合
        List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
        // Goods of all packages are flattened into one list in package order; each package's goods
        // list has to be non-null for addAll.
        if (null != packageList && !packageList.isEmpty()) {
            List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
            for (OcPackageDomain ocPackageDomain : packageList) {
                contractGoodsList.addAll(ocPackageDomain.getContractGoodsList());
            }
            conMap.put(conmap_key_goods, contractGoodsList);
        }
        return conMap;
    }

    /**
     * 节点模板转节点
     *
     * @param ocContractDomain
     * @param nodeReList
     * @param rmap             扩展参数
     * @return
     */
    private List<OcCflowPprocessDomain> makeNodeToPprocess(OcContractReDomain ocContractDomain, String cflowNodeStart, List<OcCflowNodeReDomain> nodeReList, Map<String, Object> rmap) {
        // Filters the candidate nodes and creates a process for each one kept. When none is kept
        // it falls back to a matching end node, then saves and starts the list. For an empty node
        // list or start type FlowStartCon.EE it returns null without saving anything. Otherwise it
        // returns the processes, which may be an empty list.
        if (null == nodeReList || nodeReList.isEmpty()) {
        	logger.error(SYS_CODE + ".makeNodeToPprocess.nodeReList", "end" + "===" + ocContractDomain.getContractBillcode());
        	return null;
        }
        if (FlowStartCon.EE.getCode().equals(cflowNodeStart)) {
        	logger.debug(SYS_CODE + ".makeNodeToPprocess.cflowNodeStart", cflowNodeStart);
        	return null;
        }
        long starttime = System.currentTimeMillis();
        Map<String, Object> conMap = makeMap(ocContractDomain, cflowNodeStart, rmap);
        logger.debug(SYS_CODE + ".makeNodeToPprocess.time0", (System.currentTimeMillis() - starttime));

        List<OcCflowPprocessDomain> pprocessList = new ArrayList<OcCflowPprocessDomain>();
        // index holds the index of the last kept node and starts above any normal index. Trace
        // with indexes 1, 1, 2, 100 in list order, all passing their conditions: the first 1 is
        // kept and index becomes 1, the second 1 is kept, 2 is skipped as greater than 1, and 100
        // is kept without changing index. Once a node is kept, later nodes with a higher index are
        // dropped, except those with index 100.
        int index = 99;
        int nowIndex = 0;
        OcCflowNodeReDomain endOcCflowNodeReDomain = null;//最终成功结束节点

        // mapStr snapshots the caller map before the pay amount may be added below. It is stored
        // on every new process and parsed back as rmap by saveFlowNode, which is how caller
        // parameters reach later steps.
        String mapStr = null;
        if (null != rmap)
            mapStr = JsonUtil.buildNormalBinder().toJson(rmap);
        // With no caller map, the contract's base amount becomes the pay amount in both the
        // condition map and a new caller map. That new map is not part of mapStr, which stays
        // null.
        if (null == rmap) {
        	rmap = new HashMap<String, Object>();
        	conMap.put(conmap_key_paymoney, ocContractDomain.getDataBmoney());
        	rmap.put(conmap_key_paymoney, ocContractDomain.getDataBmoney());
        }
        // Per-node skip order: first any node flagged by checkMNode whose remote OC_FLOW_NODEMN
        // key is set, or any node for which either checkNowNodeEx lookup returns true for this
        // contract. Then end nodes are skipped, then nodes failing excetuCon, then nodes failing
        // the index filter, and last nodes whose service condition fails.
        for (OcCflowNodeReDomain ocCflowNodeReDomain : nodeReList) {
            if (ContractQueryCall.checkMNode(ocCflowNodeReDomain.getCflowCode())//是M节点
                    && !StringUtils.isBlank(DisUtil.getRemot("OC_FLOW_NODEMN-" + "mnode" + "-" + ocCflowNodeReDomain.getCflowCode()))
                    || ContractQueryCall.checkNowNodeEx(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(), ContractQueryCall.getMbNodeMnNode(ocCflowNodeReDomain))//批量支付进程是否存在
                    || ContractQueryCall.checkNowNodeEx(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(), ContractQueryCall.getMnNodeMnNode(ocCflowNodeReDomain))//批量进程是否存在
            ) continue;
            // An end node names its own flow code as next code and has no service. It is
            // remembered only when its start type equals the current one, with the last such node
            // winning, and it is never turned into a process inside this loop.
            if (ocCflowNodeReDomain.getCflowNodeNextcode().equals(ocCflowNodeReDomain.getCflowCode())//结束节点
                    && StringUtils.isBlank(ocCflowNodeReDomain.getCflowPserviceCode())) {
                if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeStart())
                        && ocCflowNodeReDomain.getCflowNodeStart().equals(cflowNodeStart)
                ) {//结束节点
                    endOcCflowNodeReDomain = ocCflowNodeReDomain;
                }
                continue;
            }
            if (!this.excetuCon(conMap, ocCflowNodeReDomain)) {
            	logger.debug("节点条件未通过：",ocCflowNodeReDomain.getCflowNodeCode()+"="+ocCflowNodeReDomain.getCflowNodeCondition()+";"+conMap.get("rmap")+"==="+ocContractDomain.getContractBillcode());
            	logger.debug(SYS_CODE + ".makeNodeToPprocess.excetuCon", ocCflowNodeReDomain.getCflowNodeCode()+"="+ocCflowNodeReDomain.getCflowNodeCondition()+";"+conMap.get("rmap")+"==="+ocContractDomain.getContractBillcode());
            	continue;
            }
            // A blank index counts as 0 and is written back to the node. Once such a node is kept,
            // every later node with index 1 to 99 is filtered out; a non-numeric index makes
            // Integer.valueOf throw.
            if (StringUtils.isBlank(ocCflowNodeReDomain.getCflowNodeIndex())) ocCflowNodeReDomain.setCflowNodeIndex("0");
            nowIndex = Integer.valueOf(ocCflowNodeReDomain.getCflowNodeIndex());
            if (nowIndex > index && nowIndex != EXECUTE_INDEX) {
            	logger.debug(SYS_CODE + ".makeNodeToPprocess.index", ocCflowNodeReDomain.getCflowNodeCode() + "===" + ocContractDomain.getContractBillcode());
            	continue;
            }
            // A node with a service code must also pass its service's condition script,
            // cflowPserviceItemCn. getPservice throws when the service cannot be found for a
            // non-blank tenant.
            if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowPserviceCode())) {
                OcCflowPserviceReDomain ocCflowPserviceReDomain = getPservice(ocCflowNodeReDomain.getCflowPserviceCode(), ocCflowNodeReDomain.getTenantCode());
                if (null == ocCflowPserviceReDomain && ocCflowNodeReDomain.getCflowCode().equals(ocCflowNodeReDomain.getCflowNodeNextcode()))
                    throw new ApiException(SYS_CODE + ".makeNodeToPprocess.noservice", "null" + "===" + ocContractDomain.getContractBillcode());
                if (!excetuConJs(conMap, ocCflowPserviceReDomain.getCflowPserviceItemCn())) {
                	logger.debug("服务节点条件未通过：服务节点："+JSON.toJSONString(ocCflowPserviceReDomain)+"数据："+conMap);
                	logger.debug(SYS_CODE + ".makeNodeToPprocess.excetuConJs", ocCflowNodeReDomain.getCflowNodeCode() + ";" + ocCflowPserviceReDomain.getCflowPserviceItemCn() + "===" + ocContractDomain.getContractBillcode());
                	continue;
                }
            }
            // createProcess throws instead of returning null, so a contract without a control
            // record aborts the whole round.
            OcCflowPprocessDomain ocCflowPprocessDomain = createProcess(ocCflowNodeReDomain, ocContractDomain, false, rmap);
            logger.error(SYS_CODE + ".makeNodeToPprocess.ocCflowPprocessDomain-11", JsonUtil.buildNormalBinder().toJson(ocCflowPprocessDomain));
            if(null!=ocCflowPprocessDomain) {
                ocCflowPprocessDomain.setCflowPprocessCon(mapStr);
                // A callDataState entry in the node's start parameters is copied onto the contract
                // object. Every process in this round references that same object, so the last
                // such value is the one all of them carry.
                if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeScallparam())) {
                    Map<String, Object> callmap = JsonUtil.buildNormalBinder().getJsonToMap(ocCflowNodeReDomain.getCflowNodeScallparam(), String.class, Object.class);
                    if (MapUtil.isNotEmpty(callmap) && callmap.containsKey("callDataState"))
                        ocContractDomain.setCallDataState((String) callmap.get("callDataState"));
                }
                pprocessList.add(ocCflowPprocessDomain);
            }
            if (nowIndex != EXECUTE_INDEX) index = nowIndex;//全部满足条件时，有执行index，则取index之后的节点

        }
        logger.debug(SYS_CODE + ".makeNodeToPprocess.time1", (System.currentTimeMillis() - starttime));
        //一个程序都没有生成结束流程， 
        if (pprocessList.isEmpty() && null != endOcCflowNodeReDomain) {
            OcCflowPprocessDomain ocCflowPprocessDomain = createProcess(endOcCflowNodeReDomain, ocContractDomain, true, rmap);
            if(null!=ocCflowPprocessDomain)
            ocCflowPprocessDomain.setCflowPprocessCon(mapStr);
            pprocessList.add(ocCflowPprocessDomain);
        }

        logger.debug(SYS_CODE + ".makeNodeToPprocess.time2", (System.currentTimeMillis() - starttime));

        // The full condition map, not the caller map, is passed as script variables to each start
        // script.
        this.saveBatchCflowPprocess(pprocessList, conMap);

        logger.debug(SYS_CODE + ".makeNodeToPprocess.time3", (System.currentTimeMillis() - starttime));

        return pprocessList;
    }

    /**
     * Runs the node's start script (cflowNodeScallcon) with the node, the process and every entry
     * of rmap as variables. rmap entries are added last, so they replace the two fixed entries if
     * they share a name. A node without a start script counts as success.
     */
    private boolean callStart(OcCflowPprocessDomain ocCflowPprocessDomain, OcCflowNodeReDomain ocCflowNodeReDomain, Map<String, Object> rmap) {
        if (null == ocCflowPprocessDomain || null == ocCflowNodeReDomain)
            return true;

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ocCflowNodeReDomain", ocCflowNodeReDomain);
        map.put("ocCflowPprocessDomain", ocCflowPprocessDomain);
        if (null != rmap && !rmap.isEmpty()) map.putAll(rmap);
        return savecall(ocCflowNodeReDomain.getCflowNodeScallcon(), ocCflowNodeReDomain.getCflowNodeScallparam(), map, ocCflowPprocessDomain);
    }

    /**
     * Works like callStart but uses the end script and parameters (cflowNodeCallcon,
     * cflowNodeCallparam) and adds a dataState variable holding the process's new state.
     */
    private boolean callEnd(OcCflowPprocessDomain ocCflowPprocessDomain, OcCflowNodeReDomain ocCflowNodeReDomain, Integer dataState, Map<String, Object> rmap) {
        if (null == ocCflowPprocessDomain || null == ocCflowNodeReDomain) return true;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataState", dataState);
        map.put("ocCflowNodeReDomain", ocCflowNodeReDomain);
        map.put("ocCflowPprocessDomain", ocCflowPprocessDomain);
        if (null != rmap && !rmap.isEmpty()) map.putAll(rmap);
        return savecall(ocCflowNodeReDomain.getCflowNodeCallcon(), ocCflowNodeReDomain.getCflowNodeCallparam(), map, ocCflowPprocessDomain);
    }

    /**
     * Runs one script and, if it returns ok, applies its parameter JSON to the contract. Reserved
     * keys become fields of an OcContractCtrlCflowDomain, other keys go into remap, and both go to
     * ocContractService.updateContractFlowState. It returns false only when the script gives
     * anything but ok; a blank script returns true without touching the contract.
     */
    private boolean savecall(String js, String callparam, Map<String, Object> map, OcCflowPprocessDomain ocCflowPprocessDomain) {
        if (StringUtils.isBlank(js)) return true;
        String res = (String) ScriptUtil.evel(js, map);
        logger.debug(SYS_CODE + ".savecall.ScriptUtil.evel", "===end===");
        if (!"ok".equals(res)) return false;
        Map<String, Object> paramMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(callparam, String.class, Object.class);
        logger.debug(SYS_CODE + ".savecall.JsonUtil.buildNonDefaultBinder", "===end===");
        Integer dataState = null;
        Integer oldDataState = null;
        BigDecimal contractPaygmoney = null;
        OcContractCtrlCflowDomain ocContractCtrlCflowDomain = new OcContractCtrlCflowDomain();


        Map<String, Object> remap = new HashMap<String, Object>();
        // Example: callparam {"dataState":2,"oldDataState":1,"memo":"x","flag":"date"} gives
        // dataState 2 and oldDataState 1 on the ctrl domain. remap then has memo taken from the
        // script variables rather than "x", and flag set to the current time. States are parsed
        // with Integer.valueOf, so a non-numeric state throws. If the parameters yield no map,
        // both states stay null.
        if (null != paramMap && !paramMap.isEmpty()) {
            //获取状态值
            Object removed = paramMap.remove("dataState");
            if (null != removed) {
                dataState = Integer.valueOf(String.valueOf(removed));
            }
            removed = paramMap.remove("oldDataState");
            if (null != removed) {
                oldDataState = Integer.valueOf(String.valueOf(removed));
            }

            //获取实际支付金额
            removed = paramMap.remove("contractPaygmoney");
            if (null != removed && null != map) {
                String contractPaygmoneyStr = String.valueOf(removed);
                if (StringUtils.isNotBlank(contractPaygmoneyStr)) {
                    contractPaygmoney = new BigDecimal(contractPaygmoneyStr);
                } else {
                    contractPaygmoney = (BigDecimal) map.get("contractPaygmoney");
                }
            }

            removed = paramMap.remove("memo");
            if (null != removed && null != map)
                remap.put("memo", map.get("memo"));


            // For each date key from here on, the stored value is the current time. remap receives
            // it formatted as yyyy-MM-dd HH:mm:ss when the script variables hold a non-empty value
            // other than "date", and as a Date object otherwise. The parameter's own value only
            // matters where it is compared with the key name further down.
            removed = paramMap.remove("contractDepositdate");
            if (null != removed && null != map) {
                Object obj = map.get("contractDepositdate");
                Date contractDepositdate = new Date();
                ocContractCtrlCflowDomain.setContractDepositdate(contractDepositdate);
                if (null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date")) {
                    {
                        remap.put("contractDepositdate", DateUtil.getDateString(contractDepositdate, "yyyy-MM-dd HH:mm:ss"));
                    }
                } else {
                    remap.put("contractDepositdate", contractDepositdate);
                }
                ocContractCtrlCflowDomain.setContractDepositdate(contractDepositdate);
            }


            removed = paramMap.remove("contractPaydate");
            if (null != removed && null != map) {

                Object obj = map.get("contractPaydate");
                Date contractPaydate = new Date();

                if (null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date")) {
                    {
                        remap.put("contractPaydate", DateUtil.getDateString(contractPaydate, "yyyy-MM-dd HH:mm:ss"));
                    }
                } else {
                    remap.put("contractPaydate", contractPaydate);
                }
                ocContractCtrlCflowDomain.setContractPaydate(contractPaydate);
                // When the parameter value is the key name itself and the variables hold a pay
                // date, that value replaces the current time in remap. It is also parsed with
                // yyyy-MM-dd HH:mm:ss for the ctrl domain; a parse failure is printed and leaves
                // the current time in place.
                if (
                        "contractPaydate".equals(removed.toString()) && !EmptyUtil.isEmpty(map.get("contractPaydate"))
                ) {
                    remap.put("contractPaydate", map.get("contractPaydate"));
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        ocContractCtrlCflowDomain.setContractPaydate(dateFormat.parse(map.get("contractPaydate").toString()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }


            removed = paramMap.remove("contractEffectivedate");
            if (null != removed && null != map) {
                Object obj = map.get("contractEffectivedate");
                Date contractEffectivedate = new Date();
                if (null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date")) {
                    {
                        remap.put("contractEffectivedate", DateUtil.getDateString(contractEffectivedate, "yyyy-MM-dd HH:mm:ss"));
                    }
                } else {
                    remap.put("contractEffectivedate", contractEffectivedate);
                }
                ocContractCtrlCflowDomain.setContractEffectivedate(contractEffectivedate);
                // The same override rule as for the pay date, applied to the effective date.
                if (
                        "contractEffectivedate".equals(removed.toString()) && !EmptyUtil.isEmpty(map.get("contractEffectivedate"))
                ) {
                    remap.put("contractEffectivedate", map.get("contractEffectivedate"));
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        ocContractCtrlCflowDomain.setContractEffectivedate(dateFormat.parse(map.get("contractEffectivedate").toString()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }


            removed = paramMap.remove("contractValidate");
            if (null != removed && null != map) {
                Object obj = map.get("contractValidate");
                Date contractValidate = new Date();
                if (null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date")) {
                    {
                        remap.put("contractValidate", DateUtil.getDateString(contractValidate, "yyyy-MM-dd HH:mm:ss"));
                    }
                } else {
                    remap.put("contractValidate", contractValidate);
                }
                ocContractCtrlCflowDomain.setContractValidate(contractValidate);
                // The same override rule again, for the valid date.
                if (
                        "contractValidate".equals(removed.toString()) && !EmptyUtil.isEmpty(map.get("contractValidate"))
                ) {
                    remap.put("contractValidate", map.get("contractValidate"));
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        ocContractCtrlCflowDomain.setContractValidate(dateFormat.parse(map.get("contractValidate").toString()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }


            removed = paramMap.remove("contractInvoicedate");
            if (null != removed && null != map) {
                Object obj = map.get("contractInvoicedate");
                Date contractInvoicedate = new Date();
                if (null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date")) {
                    {
                        remap.put("contractInvoicedate", DateUtil.getDateString(contractInvoicedate, "yyyy-MM-dd HH:mm:ss"));
                    }
                } else {
                    remap.put("contractInvoicedate", contractInvoicedate);
                }
                // The invoice date has no override from the variables, so the ctrl domain always
                // receives the current time here.
                ocContractCtrlCflowDomain.setContractInvoicedate(contractInvoicedate);
            }

            // The five goods-shipping dates only go into remap; no ctrl domain field is set for
            // them.
            removed = paramMap.remove("sendgoodsSddate");
            if (null != removed && null != map) {
                Object obj = map.get("sendgoodsSddate");
                Date sendgoodsSddate = new Date();
                if (null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date")) {
                    remap.put("sendgoodsSddate", DateUtil.getDateString(sendgoodsSddate, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    remap.put("sendgoodsSddate", sendgoodsSddate);
                }
            }
            removed = paramMap.remove("sendgoodsGddate");
            if (null != removed && null != map) {
                Object obj = map.get("sendgoodsGddate");
                Date sendgoodsGddate = new Date();
                if (null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date")) {
                    remap.put("sendgoodsGddate", DateUtil.getDateString(sendgoodsGddate, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    remap.put("sendgoodsGddate", sendgoodsGddate);
                }
            }
            removed = paramMap.remove("sendgoodsVaildate");
            if (null != removed && null != map) {
                Object obj = map.get("sendgoodsVaildate");
                Date sendgoodsVaildate = new Date();
                if (null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date")) {
                    remap.put("sendgoodsVaildate", DateUtil.getDateString(sendgoodsVaildate, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    remap.put("sendgoodsVaildate", sendgoodsVaildate);
                }

            }
            removed = paramMap.remove("sendgoodsGetdate");
            if (null != removed && null != map) {
                Object obj = map.get("sendgoodsGetdate");
                Date sendgoodsGetdate = new Date();
                if (null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date")) {
                    remap.put("sendgoodsGetdate", DateUtil.getDateString(sendgoodsGetdate, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    remap.put("sendgoodsGetdate", sendgoodsGetdate);
                }
            }
            removed = paramMap.remove("sendgoodsOkdate");
            if (null != removed && null != map) {
                Object obj = map.get("sendgoodsOkdate");
                Date sendgoodsOkdate = new Date();
                if (null != obj && !"".equals(obj.toString()) && !obj.toString().equals("date")) {
                    remap.put("sendgoodsOkdate", DateUtil.getDateString(sendgoodsOkdate, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    remap.put("sendgoodsOkdate", sendgoodsOkdate);
                }
            }
            //放入其他值
            String key = "";
            Object value = null;

            // Keys left after the reserved ones are removed are copied into remap. A non-blank
            // value "date" becomes the current time, any other non-blank value becomes its string
            // form, and a null or blank value is taken from the script variables under the same
            // key.
            for (Iterator<String> it = paramMap.keySet().iterator(); it.hasNext(); ) {
                key = it.next();
                value = paramMap.get(key);
                if (null != value && StringUtils.isNotBlank(value.toString())) {
                    if (value.toString().equals("date")) {
                        remap.put(key, new Date());
                    } else {
                        remap.put(key, value.toString());
                    }
                } else {
                    remap.put(key, map.get(key));
                }
            }
        }
        logger.debug(SYS_CODE + ".savecall.remap.init", "===end===");
        //状态更新
        ocContractCtrlCflowDomain.setPtradeSeqno((String) map.get("ptradeSeqno"));
        ocContractCtrlCflowDomain.setCflowCode(ocCflowPprocessDomain.getCflowCode());
        ocContractCtrlCflowDomain.setCflowNodeCode(ocCflowPprocessDomain.getCflowNodeCode());
        ocContractCtrlCflowDomain.setCflowPprocessCode(ocCflowPprocessDomain.getCflowPprocessCode());
        ocContractCtrlCflowDomain.setContractCtrlSeqno(ocCflowPprocessDomain.getContractCtrlSeqno());
        ocContractCtrlCflowDomain.setUserCode(ocCflowPprocessDomain.getUserCode());
        ocContractCtrlCflowDomain.setDataState(dataState);
        ocContractCtrlCflowDomain.setOldDataState(oldDataState);
        ocContractCtrlCflowDomain.setTenantCode(ocCflowPprocessDomain.getTenantCode());
        ocContractCtrlCflowDomain.setContractPaygmoney(contractPaygmoney);

        ocContractService.updateContractFlowState(ocContractCtrlCflowDomain, remap, ocCflowPprocessDomain);

        //更新子订单
        String contractSubCode=(String)map.get("contractSubCode");
        if (StringUtils.isNotBlank(contractSubCode))
            ocContractSubService.updateContracSubPay(contractSubCode, ocCflowPprocessDomain.getTenantCode(), null);
        return true;
    }

    /**
     * Finds a service definition by code. A blank code or tenant gives null, and a code containing
     * "mock" gives a synthetic API service whose call url is "mock", which callService treats as
     * immediate success. Otherwise the tenant key, the fallback tenant key and the remote cache
     * are tried in that order, and a miss throws.
     */
    @SuppressWarnings("unchecked")
    private OcCflowPserviceReDomain getPservice(String cflowPserviceCode, String tenantCode) {
        if (StringUtils.isBlank(cflowPserviceCode) || StringUtils.isBlank(tenantCode))
            return null;
        //测试
        if(cflowPserviceCode.indexOf("mock")>=0) {
            OcCflowPserviceReDomain ocCflowPserviceReDomain =new OcCflowPserviceReDomain();
            ocCflowPserviceReDomain.setCflowPserviceCode(cflowPserviceCode);
            ocCflowPserviceReDomain.setTenantCode(tenantCode);
            ocCflowPserviceReDomain.setDataState(1);
            ocCflowPserviceReDomain.setDataCalltype("API");
            ocCflowPserviceReDomain.setDataCallurl("mock");
            return ocCflowPserviceReDomain;
        }

        OcCflowPserviceReDomain ocCflowPserviceReDomain = (OcCflowPserviceReDomain) DisUtil.getMapJson("OcCflowPservice", cflowPserviceCode + "-" + tenantCode, OcCflowPserviceReDomain.class);
        if (null == ocCflowPserviceReDomain) {
            ocCflowPserviceReDomain = (OcCflowPserviceReDomain) DisUtil.getMapJson("OcCflowPservice", cflowPserviceCode + "-" + "00000000", OcCflowPserviceReDomain.class);
            if (null==ocCflowPserviceReDomain) {
                ocCflowPserviceReDomain = (OcCflowPserviceReDomain) DisUtil.getDisCache().getRemotMapJson("OcCflowPservice",  cflowPserviceCode + "-" + "00000000",  OcCflowPserviceReDomain.class);
            }
        }
        if (null==ocCflowPserviceReDomain)
            throw new ApiException(SYS_CODE + ".getPservice.noservice", cflowPserviceCode + "-" + tenantCode);

        return ocCflowPserviceReDomain;
    }

    /**
     * 判断当前节点条件是否满足
     *
     * @param conMap
     * @param ocCflowNodeReDomain
     * @return
     */
    private boolean excetuCon(Map<String, Object> conMap, OcCflowNodeReDomain ocCflowNodeReDomain) {
        // A node is kept only when it is not an end node, its start type equals the startType
        // entry in conMap, and its condition script answers ok; a blank condition passes. A null
        // or empty conMap rejects every node.
        if (null == ocCflowNodeReDomain || null == conMap || conMap.isEmpty()) return false;
        //结束标志
        if (ocCflowNodeReDomain.getCflowNodeNextcode().equals(ocCflowNodeReDomain.getCflowCode()) && StringUtils.isBlank(ocCflowNodeReDomain.getCflowPserviceCode())) {
            logger.debug(SYS_CODE + ".excetuCon.end", "end");
            return false;
        }
        //进程类型不一致
        if (!conMap.get(conmap_key_startType).equals(ocCflowNodeReDomain.getCflowNodeStart())) {
            logger.debug(SYS_CODE + ".excetuCon.startType", "conmap_key_startType:" + conMap.get(conmap_key_startType) + "-" + ocCflowNodeReDomain.getCflowNodeStart() + "===" + ocCflowNodeReDomain.getCflowNodeCode());
            return false;
        }

        //渠道不一致条件
        if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeStart())
                && !ocCflowNodeReDomain.getCflowNodeStart().equals(conMap.get(conmap_key_startType))) {
            logger.debug(SYS_CODE + ".excetuCon.fchannelType", "fchannelType:" + conMap.get(conmap_key_startType) + "-" + ocCflowNodeReDomain.getCflowNodeStart() + "===" + ocCflowNodeReDomain.getCflowNodeCode());
            return false;
        }
        //校验条件
        return excetuConJs(conMap, ocCflowNodeReDomain.getCflowNodeCondition());
    }
    
   /**
    * Standalone run of ScriptUtil.evel with a script of the same shape the engine evaluates, where
    * only the string ok counts as a pass.
    */
   public static void main(String[] args) {
	   OcRefundDomain ocRefundDomain=new OcRefundDomain();
	   ocRefundDomain.setRefundMoney(BigDecimal.ZERO);
	   String js="if(ocRefundDomain.refundMoney>0){return 'ok';} else {return 'error';}";
       Map<String, Object> conMap = new HashMap<String, Object>();
       conMap.put("ocRefundDomain", ocRefundDomain);
       System.out.println(ScriptUtil.evel(js, conMap));
   }

    /**
     * A blank condition passes; otherwise the script result must be exactly the string ok.
     */
    private boolean excetuConJs(Map<String, Object> conMap, String conStr) {
        if (StringUtils.isBlank(conStr))
            return true;
        String res = (String) ScriptUtil.evel(conStr, conMap);
        if (!"ok".equals(res)) return false;
        return true;
    }

    /**
     * Wraps createPprocessDomain and turns its null result, which it gives for a contract without
     * a control record, into an exception.
     */
    private OcCflowPprocessDomain createProcess(OcCflowNodeReDomain ocCflowNodeReDomain, OcContractReDomain ocContractDomain, boolean endFlag, Map<String, Object> rmap) {
    	logger.error(SYS_CODE + ".makeNodeToPprocess.createProcess", JsonUtil.buildNormalBinder().toJson(ocCflowNodeReDomain));
        OcCflowPprocessDomain ocCflowPprocessDomain = createPprocessDomain(ocCflowNodeReDomain, ocContractDomain, endFlag, rmap);
        if (null == ocCflowPprocessDomain)
            throw new ApiException(SYS_CODE + ".createProcess.pprocess", "null");
        return ocCflowPprocessDomain;
    }

    /**
     * Builds an unsaved process with a fresh UUID code, the node's flow, node and service codes,
     * the contract's bill codes and the user from rmap. The control sequence number is looked up
     * by bill code only when missing and stored back on the contract object, so later nodes of the
     * same round reuse it. The process keeps references to the contract and node objects rather
     * than copies.
     */
    private OcCflowPprocessDomain createPprocessDomain(OcCflowNodeReDomain ocCflowNodeReDomain, OcContractReDomain ocContractDomain, boolean endFlag, Map<String, Object> rmap) {
        if (null == ocCflowNodeReDomain || null == ocContractDomain) return null;
        OcCflowPprocessDomain ocCflowPprocessDomain = new OcCflowPprocessDomain();
        ocCflowPprocessDomain.setCflowPprocessCode(createUUIDString());
        ocCflowPprocessDomain.setCflowCode(ocCflowNodeReDomain.getCflowCode());
        ocCflowPprocessDomain.setCflowNodeCode(ocCflowNodeReDomain.getCflowNodeCode());
        ocCflowPprocessDomain.setCflowName(ocCflowNodeReDomain.getCflowNodeName());
        if(MapUtil.isNotEmpty(rmap)) {
        	ocCflowPprocessDomain.setUserCode((String)rmap.get("userCode"));
        	ocCflowPprocessDomain.setUserName((String)rmap.get("userName"));
        }
        ocCflowPprocessDomain.setCflowPprocessTime(new Date());
        ocCflowPprocessDomain.setCflowPserviceCode(ocCflowNodeReDomain.getCflowPserviceCode());
        ocCflowPprocessDomain.setContractBbillcode(ocContractDomain.getContractBbillcode());
        ocCflowPprocessDomain.setContractBillcode(ocContractDomain.getContractBillcode());

        if (StringUtils.isBlank(ocContractDomain.getContractCtrlSeqno())) {
        	OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
        	if (null==ocContractCtrl) {
        		logger.error(SYS_CODE + ".createPprocessDomain.null",ocContractDomain.getContractBillcode() + "=" + ocContractDomain.getTenantCode());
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

    @Override
    /**
     * 更新订单跳转
     * 
     */
	public ProcessBean updateContractNext(OcContractDomain ocContractDomain, boolean nextflag) throws ApiException {
		// The contract is saved first because the jump reloads it by bill code. With nextflag
		// false only the update happens and null is returned.
		ocContractService.updateContract(ocContractDomain);
		if(nextflag)
			return saveContractNext(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(),null);
		return null;
	}


    /**
     * 更新订单并跳转 (暂留)
     * @param ocContractDomain
     * @return
     */
	@Override
	public ProcessBean updateContract(OcContractDomain ocContractDomain) {
		// Does nothing and always returns null.
		return null;
	}

	/**
     * 跳转(方法提供)
     *
     * @param contractBillcode
     * @param tenantCode
     * @param map
     */
    @Override
    public ProcessBean saveContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // Jumps one or more comma-separated bill codes with start type FlowStartCon.AN.
        return saveContract(FlowStartCon.AN.getCode(), contractBillcode, tenantCode, map);
    }

    @Override
	public ProcessBean updateContractEdit(OcContractEditDomain ocContractEditDomain, Map<String, Object> map) throws ApiException {
    	// Applies the edit record, then jumps its contract with FlowStartCon.AN; a null edit
    	// returns null without changes.
    	if (null==ocContractEditDomain) return null;
    	ocContractService.updateContractEdit(ocContractEditDomain);
		return saveContract(FlowStartCon.AN.getCode(), ocContractEditDomain.getContractBillcode(), ocContractEditDomain.getTenantCode(), map);
	}

    @Override
    public ProcessBean saveContractEdit(List<OcContractEditDomain> ocContractEditDomainList, Map<String,Object> map) throws  ApiException {
    	// Saves all edit records in one batch, then jumps only the contract of the first record,
    	// with that record's tenant.
    	if (ListUtil.isEmpty(ocContractEditDomainList)) return null;
        ocContractEditService.saveContractEditBatch(ocContractEditDomainList);
    	return saveContract(FlowStartCon.AN.getCode(),ocContractEditDomainList.get(0).getContractBillcode(),ocContractEditDomainList.get(0).getTenantCode(),map);

    }

    /**
     * 提货等验证状态跳转
     *
     * @param contractBillcode
     * @param tenantCode
     * @param map
     */
    @Override
    public ProcessBean saveContractOk(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // Jumps the contract only when no relevant goods line has goodsCamount greater than
        // goodsTopnum, with null quantities counted as 0. Lines of type 0 are checked when any
        // exist; otherwise the lines of other types are checked. Example: a type 0 line with
        // amount 5 and top 3 returns null without a jump, while 3 and 3 passes.
        if (StringUtils.isBlank(tenantCode) ||
                StringUtils.isBlank(contractBillcode)
        )
            return null;
        Map<String, Object> parammap = getQueryMapParam("tenantCode,contractBillcode", new Object[]{tenantCode, contractBillcode});
        OcContractReDomain ocContractReDomain= ocContractService.getContractByCode(parammap);
        if(null==ocContractReDomain)
            throw new ApiException(SYS_CODE + ".saveContractOk.ocContractReDomain", parammap.toString());
        // 锁订单
        ocContractService.updateContractState(ocContractReDomain.getContractId(),
                ocContractReDomain.getDataState(),ocContractReDomain.getDataState());
        QueryResult<OcContractGoods> qlist = ocContractService.queryContractGoodsPage(parammap);

        if(null==qlist||ListUtil.isEmpty(qlist.getList()))
            throw new ApiException(SYS_CODE + ".saveContractOk.ocContractGoods", parammap.toString());

        //实际开单为空，赋值为0
        boolean flag=false;
        for (OcContractGoods ocContractGoods:qlist.getList()) {
            if(null==ocContractGoods.getGoodsCamount())
                ocContractGoods.setGoodsCamount(BigDecimal.ZERO);
            if(null==ocContractGoods.getGoodsTopnum())
                ocContractGoods.setGoodsTopnum(BigDecimal.ZERO);
            if(0==ocContractGoods.getContractGoodsType())
                flag=true;
        }
        boolean update=true;
        for (OcContractGoods ocContractGoods:qlist.getList()) {
            if(flag&&0==ocContractGoods.getContractGoodsType()
                &&ocContractGoods.getGoodsCamount().compareTo(ocContractGoods.getGoodsTopnum())==1) {
                update=false;
                break;
            }
            if(!flag&&0!=ocContractGoods.getContractGoodsType()
                    &&ocContractGoods.getGoodsCamount().compareTo(ocContractGoods.getGoodsTopnum())==1) {
                update=false;
                break;
            }
        }
        if(!update)
            return null;
        return this.saveContract(FlowStartCon.AN.getCode(), contractBillcode, tenantCode, map);
    }

    @Override
    public ProcessBean saveContractEdit(String contractBillcode, String tenantCode, Map<String, Object> map) {
    	// Jumps with FlowStartCon.ED, so only next nodes whose start type is ED can produce
    	// processes.
    	return this.saveContract(FlowStartCon.ED.getCode(), contractBillcode, tenantCode, map);
    }

    @Override
    public ProcessBean saveContractMsg(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // Jumps with FlowStartCon.MSG, so only next nodes with that start type can produce
        // processes.
        return this.saveContract(FlowStartCon.MSG.getCode(), contractBillcode, tenantCode, map);
    }

    @Override
    public ProcessBean saveContractBatchNext(String contractBbillcode, String tenantCode, Map<String, Object> map) {
        // Jumps every contract found under the parent bill code, one saveContract call each, and
        // merges their processes and contracts; finding no contracts gives null. The same map goes
        // to each call, so it carries any keys saveContract adds.
        List<OcContract> ocContractList = queryContractByBbillCode(contractBbillcode, tenantCode);
        if (null == ocContractList || ocContractList.isEmpty()) return null;
        List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
        ProcessBean processBean = new ProcessBean();
        List<OcContractReDomain> ocContractDomainList= new ArrayList<OcContractReDomain>();
        for (OcContract ocContract : ocContractList) {
            ProcessBean oneProcessBean= saveContract(FlowStartCon.AN.getCode(), ocContract.getContractBillcode(), tenantCode, map);
            if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
                relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
            }
            if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
                ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
            }
        }
        processBean.setOcCflowPprocessDomainList(relist);
        processBean.setOcContractDomainList(ocContractDomainList);
        return processBean;
    }

    /**
     * 订单号排序
     * @param contractBillcodeList
     */
    private void sortContractBillcodeList(List<String> contractBillcodeList){
    // Sorts in natural String order in place. This works on the Arrays.asList view from
    // saveContract because sorting only replaces elements.
    if (ListUtil.isEmpty(contractBillcodeList))
        return ;
    Collections.sort(contractBillcodeList, new  Comparator<String>(){
        public int compare(String left, String right) {
            return left.compareTo(right);
        }
    });
    }

    /**
     * 跳转
     *
     * @param cflowNodeStart
     * @param contractBillcodeStr
     * @param tenantCode
     * @param rmap
     */
    private ProcessBean saveContract(String cflowNodeStart, String contractBillcodeStr, String tenantCode, Map<String, Object> rmap) {
        // Advances each bill code in a comma-separated list. Each contract is locked and reloaded,
        // and processes are built from the nodes that follow its control record's current node,
        // keeping only those whose start type equals cflowNodeStart. Bill codes are sorted first,
        // so every call locks a given set of contracts in the same order. It returns the collected
        // processes and the contracts handled, leaving skipped contracts out.
        if (StringUtils.isBlank(contractBillcodeStr) || StringUtils.isBlank(tenantCode))
            throw new ApiException(SYS_CODE + ".saveContract.null");
        List<String> contractBillcodeList = Arrays.asList(contractBillcodeStr.split(","));
        sortContractBillcodeList(contractBillcodeList);
        List<OcCflowPprocessDomain> reppList= new ArrayList<OcCflowPprocessDomain>();
        List<OcContractReDomain> ocContractDomainList= new ArrayList<OcContractReDomain>();
        for (String contractBillcode : contractBillcodeList) {
        	//更新锁
            ocContractService.updateContractLockByCode(contractBillcode, tenantCode);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("contractBillcode", contractBillcode);
            map.put("tenantCode", tenantCode);
            OcContractReDomain ocContractDomain = ocContractService.getContractByCode(map);
            if(null==ocContractDomain)
                throw new ApiException(SYS_CODE + ".saveContract.ocContractDomain", map.toString());
            //判断商品是否已全部下发
            if (MapUtil.isNotEmpty(rmap)
                    && StringUtils.isNotBlank((String) rmap.get("send"))) {
                if (ListUtil.isNotEmpty(ocContractDomain.getPackageList())
                        && StringUtils.isNotBlank(ocContractDomain.getPackageList().get(0).getPackageBillno())) {
                    continue;
                }
            }

            OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(contractBillcode, tenantCode);
            if (null == ocContractCtrl)
                throw new ApiException(SYS_CODE + ".saveContract.ocContractCtrl", contractBillcode + "=" + tenantCode);
            
            // rmap is created once and shared by all bill codes of this call. The pay amount is
            // only added when absent, so the amount set for the first contract stays for the later
            // ones.
            if (null==rmap) rmap=new HashMap<String, Object>();
            String blance=ocContractDomain.getContractBlance();
            boolean flag=false;
            String contractSubCode=(String) rmap.get("contractSubCode");
            // For contract balance 2 or 3 with a sub-order code, the pay amount defaults to the
            // sub-order amount. A contract that already has a non-zero paid amount, or a state
            // other than 1, gets no new processes, only the sub-order update below. Example: paid
            // amount 0 and state 1 jump normally with the sub-order amount, while paid amount 50
            // only updates the sub-order.
            if (("2".equals(blance)||"3".equals(blance))
                    &&StringUtils.isNotBlank(contractSubCode)) {
            	OcContractSub ocContractSub = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
            	if (null==ocContractSub)
                    throw new ApiException(SYS_CODE + ".saveContract.ocContractSub", rmap.toString());
            	if (!rmap.containsKey(conmap_key_paymoney)) {
                	rmap.put(conmap_key_paymoney, ocContractSub.getContractSubGmoney());
            	}
            	if((null!=ocContractDomain.getContractPayamoney()
                        && BigDecimal.ZERO.compareTo(ocContractDomain.getContractPayamoney())!=0)
                ||1!=ocContractDomain.getDataState()){//已经付款
                    //已支付,只需要跳转一次子订单
                    flag = true;
                }
            }else{
	           	if (!rmap.containsKey(conmap_key_paymoney)) {
	           		rmap.put(conmap_key_paymoney, ocContractDomain.getDataBmoney());
	           	}
            } 

            // Setting the control sequence here means createPprocessDomain does not look it up
            // again for this contract.
            ocContractDomain.setContractCtrlSeqno(ocContractCtrl.getContractCtrlSeqno());
            List<OcCflowPprocessDomain> ppList =null;
            // 重跳
            if (!flag) {
                // The next nodes are the children of the current node's next code in the control
                // record's flow, read with the control record's tenant.
                OcCflowNodeReDomain ocCflowNodeReDomain = getOcCflowNode(ocContractCtrl.getCflowCode(),
                        ocContractCtrl.getCflowNodeCode(), tenantCode);
                if (null == ocCflowNodeReDomain)
                    throw new ApiException(SYS_CODE + ".saveContract.ocCflowNodeReDomain", ocContractCtrl.getCflowNodeCode() + "=" + tenantCode);
                List<OcCflowNodeReDomain> ocCflowNodeList = getOcCflowNodeReDomainList(ocContractCtrl.getCflowCode(), ocCflowNodeReDomain.getCflowNodeNextcode(), ocContractCtrl.getTenantCode());
                ppList= makeNodeToPprocess(ocContractDomain, cflowNodeStart, ocCflowNodeList, rmap);
                if (ListUtil.isNotEmpty(ppList))
                    reppList.addAll(ppList);
            }
            // 只需要跳转一次子订单
            if (("2".equals(blance)||"3".equals(blance))&&flag&&StringUtils.isNotBlank(contractSubCode))
                ocContractSubService.updateContracSubPay(contractSubCode, tenantCode, contractBillcode);

            ocContractDomainList.add(ocContractDomain);
        }
        ProcessBean processBean = new ProcessBean();
        processBean.setOcCflowPprocessDomainList(reppList);
        processBean.setOcContractDomainList(ocContractDomainList);
        return processBean;
    }


    /**
     * 订单退回失败状态
     *
     * @param contractBillcode
     * @param tenantCode
     * @param map
     */
    @Override
    public ProcessBean saveContractBack(String contractBillcode, String tenantCode, Map<String, Object> map) {
    	return this.saveContract(FlowStartCon.AB.getCode(), contractBillcode, tenantCode, map);


    }

    @Override
    // 流程节点执行，并跳转
    public ProcessBean saveFlowNode(OcCflowPprocessDomain ocCflowPprocessDomain) {
        // Executes one saved process and chains the next round. For nodes flagged by checkMNode
        // the outcome code comes from checkMNodeEx. When checkMex returns 1 it is FlowStartCon.CE
        // without any call. Otherwise it comes from callService, or stays FlowStartCon.CS when the
        // node has no service. The code sets the process state, ends the chain for EE or BL, and
        // otherwise selects next nodes with the same start type.
        if (null == ocCflowPprocessDomain) return null;
        Integer oldDataState = ocCflowPprocessDomain.getOldDataState();
        // Without an old state the process is treated as being in PprocessStartCon.AN. The first
        // update passes this value as both of its state arguments, and the final update passes it
        // again as the old state.
        if (null == oldDataState) oldDataState = PprocessStartCon.AN.getCode();
        long starttime = System.currentTimeMillis();
        //更新状态为执行中
        ocCflowPprocessService.updateCflowPprocessStateByCode(ocCflowPprocessDomain.getCflowPprocessCode(), ocCflowPprocessDomain.getTenantCode(), oldDataState, oldDataState);
        logger.debug(SYS_CODE + "saveFlowNode.time0", "contractBillcode:" + ocCflowPprocessDomain.getOcContractDomain().getContractBillcode() + "(" + (System.currentTimeMillis() - starttime) + ")");
        String cflowNodeStart = FlowStartCon.CS.getCode();
        // M进程
        if (ContractQueryCall.checkMNode(ocCflowPprocessDomain.getCflowCode())) {
            // Only the process whose code is stored under the remote OC_FLOW_NODEMN key for this
            // flow continues; any other process of a flagged node returns null here.
            if (!ocCflowPprocessDomain.getCflowPprocessCode().equals(DisUtil.getRemot("OC_FLOW_NODEMN-" + "mnode" + "-" + ocCflowPprocessDomain.getCflowCode()))) {

                return null;
            }
            // A checkMNodeEx result of 1 gives CE, 2 gives CS, and any other value gives BL.
            int ex = ContractQueryCall.checkMNodeEx(ocCflowPprocessDomain.getContractBillcode(), ocCflowPprocessDomain.getTenantCode(), ocCflowPprocessDomain.getCflowCode());
            if (ex == 1) {//全部成功
                cflowNodeStart = FlowStartCon.CE.getCode();
            } else if (ex == 2) {//成功
                cflowNodeStart = FlowStartCon.CS.getCode();
            } else {//失败
                cflowNodeStart = FlowStartCon.BL.getCode();
            }
        } else if (1 == ContractQueryCall.checkMex(ocCflowPprocessDomain.getContractBillcode(), ocCflowPprocessDomain.getTenantCode(), ocCflowPprocessDomain.getCflowCode())) { //这是历史订单，直接跳成功

            // exflag is set false on this path and true on the service path below; flagged nodes
            // leave it unchanged.
            ocCflowPprocessDomain.setExflag(false);
            cflowNodeStart = FlowStartCon.CE.getCode();
        } else {
            ocCflowPprocessDomain.setExflag(true);
            if (!StringUtils.isBlank(ocCflowPprocessDomain.getCflowPserviceCode())) {
                OcCflowPserviceReDomain ocCflowPserviceReDomain = getPservice(ocCflowPprocessDomain.getCflowPserviceCode(), ocCflowPprocessDomain.getTenantCode());
                if(null==ocCflowPserviceReDomain)
                    throw new ApiException(SYS_CODE + ".saveFlowNode.ocCflowPserviceReDomain", "null");

                Map<String, Object> rmap =null;
                // The caller parameters stored on the process become the rmap of the condition
                // map. startType is null because this map only feeds the service call.
                if(StringUtils.isNotBlank(ocCflowPprocessDomain.getCflowPprocessCon())){
                    rmap = JsonUtil.buildNormalBinder().getJsonToMap(ocCflowPprocessDomain.getCflowPprocessCon(), String.class, Object.class);
                }
                Map<String, Object> map = makeMap(ocCflowPprocessDomain.getOcContractDomain(),null,rmap);

                long startTime = System.currentTimeMillis();
                cflowNodeStart = callService(ocCflowPserviceReDomain, map);
                logger.info("contractBillcode:" + ocCflowPprocessDomain.getOcContractDomain().getContractBillcode() + "订单流程异步处理:" + ocCflowPserviceReDomain.getDataCallurl() + ":" + (System.currentTimeMillis() - startTime) + ":" + 1 + ":" + (FlowStartCon.CS.getCode().equals(cflowNodeStart) ? "Y" : "N"));
                //记录回执状态
                if (StringUtils.isBlank(cflowNodeStart) //无返回
                ) {
                    throw new ApiException(SYS_CODE + ".saveFlowNode.cflowNodeStart", "null");
                }
            }
        }

        logger.debug(SYS_CODE + "saveFlowNode.time1", "contractBillcode:" + ocCflowPprocessDomain.getOcContractDomain().getContractBillcode() + "(" + (System.currentTimeMillis() - starttime) + ")");

        //更新状态
        Integer dataState;
        // Outcomes CE, EE and BL map to the PprocessStartCon value of the same name, and anything
        // else maps to CS.
        if (FlowStartCon.CE.getCode().equals(cflowNodeStart))
            dataState=PprocessStartCon.CE.getCode();
        else if (FlowStartCon.EE.getCode().equals(cflowNodeStart))
            dataState=PprocessStartCon.EE.getCode();
        else if (FlowStartCon.BL.getCode().equals(cflowNodeStart))
            dataState=PprocessStartCon.BL.getCode();
        else
            dataState=PprocessStartCon.CS.getCode();
        ocCflowPprocessDomain.setExDataState(dataState);
        ocCflowPprocessService.updateCflowPprocessStateByCode(ocCflowPprocessDomain.getCflowPprocessCode(), ocCflowPprocessDomain.getTenantCode(), dataState, oldDataState);


        logger.debug(SYS_CODE + "saveFlowNode.time2", "contractBillcode:" + ocCflowPprocessDomain.getOcContractDomain().getContractBillcode() + "(" + (System.currentTimeMillis() - starttime) + ")");

        // EE and BL end the chain here, without running the end script or creating next processes.
        if (FlowStartCon.EE.getCode().equals(cflowNodeStart) || FlowStartCon.BL.getCode().equals(cflowNodeStart)) {
            logger.debug(SYS_CODE + ".saveFlowNode.cflowNodeStart", cflowNodeStart);
            return null;
        }
        //执行回调函数
        Map<String, Object> ermap = new HashMap<String, Object>();
        ermap.put("dataState", dataState);
        ermap.put("ocContractDomain", ocCflowPprocessDomain.getOcContractDomain());
        ermap.put("contractPaygmoney", ocCflowPprocessDomain.getOcContractDomain().getContractPaygmoney());
        callEnd(ocCflowPprocessDomain, ocCflowPprocessDomain.getOcCflowNodeReDomain(), dataState, ermap);

        logger.debug(SYS_CODE + "saveFlowNode.time3", "contractBillcode:" + ocCflowPprocessDomain.getOcContractDomain().getContractBillcode() + "(" + (System.currentTimeMillis() - starttime) + ")");
        OcCflowNodeReDomain ocCflowNodeReDomain = ocCflowPprocessDomain.getOcCflowNodeReDomain();
        // A process that arrives without its node gets it through getOcCflowNode and keeps it for
        // the steps below.
        if (null == ocCflowNodeReDomain) {
            ocCflowNodeReDomain = getOcCflowNode(ocCflowPprocessDomain.getCflowCode(), ocCflowPprocessDomain.getCflowNodeCode(), ocCflowPprocessDomain.getTenantCode());
            if (null == ocCflowNodeReDomain)
                throw new ApiException(SYS_CODE + ".saveFlowNode.ocCflowNodeReDomain", "null");
            ocCflowPprocessDomain.setOcCflowNodeReDomain(ocCflowNodeReDomain);
        }
        //添加callDataState
        if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeCallparam())) {
            Map<String, Object> callmap = JsonUtil.buildNormalBinder().getJsonToMap(ocCflowPprocessDomain.getOcCflowNodeReDomain().getCflowNodeCallparam(), String.class, Object.class);
            if (MapUtil.isNotEmpty(callmap) && callmap.containsKey("callDataState"))
                ocCflowPprocessDomain.setCallDataState((String) callmap.get("callDataState"));
        }
        //检验是否到结束
        if (ocCflowPprocessDomain.isEndFlag()) {
            logger.debug(SYS_CODE + ".saveFlowNode.end", ocCflowPprocessDomain.getCflowNodeCode());
            return null;
        }
        if (ocCflowNodeReDomain.getCflowCode().equals(ocCflowNodeReDomain.getCflowNodeNextcode())) {//结束标志
            logger.debug(SYS_CODE + ".saveFlowNode.ocCflowNodeListStr", ocCflowNodeReDomain.getCflowNodeNextcode() + "====" + ocCflowNodeReDomain.getCflowCode() + "=====" + ocCflowNodeReDomain.getCflowNodeCode() + "===" + ocCflowPprocessDomain.getContractBillcode());
            return null;
        }

        List<OcCflowNodeReDomain> ocCflowNodeList = getOcCflowNodeReDomainList(ocCflowPprocessDomain.getCflowCode(), ocCflowNodeReDomain.getCflowNodeNextcode(), ocCflowPprocessDomain.getTenantCode());

        logger.info(SYS_CODE + ".saveFlowNode.ocCflowNodeList", JsonUtil.buildNormalBinder().toJson(ocCflowNodeList));
        logger.debug(SYS_CODE + "saveFlowNode.time4", "contractBillcode:" + ocCflowPprocessDomain.getOcContractDomain().getContractBillcode() + "(" + (System.currentTimeMillis() - starttime) + ")");


        logger.debug(SYS_CODE + "saveFlowNode.time6", "contractBillcode:" + ocCflowPprocessDomain.getOcContractDomain().getContractBillcode() + "(" + (System.currentTimeMillis() - starttime) + ")");
        //这里规避重复
        String mapStr = ocCflowPprocessDomain.getCflowPprocessCon();
        Map<String, Object> rmap = null;
        if (StringUtils.isNotBlank(mapStr))
            rmap=JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
        if (ListUtil.isEmpty(ocCflowNodeList)) {
            logger.debug(SYS_CODE + ".saveFlowNode.ocCflowNodeList", ocCflowNodeReDomain.getCflowNodeCode() + ":" + ocCflowPprocessDomain.getCflowCode() + ":" + ocCflowNodeReDomain.getCflowNodeNextcode() + "===" + ocCflowPprocessDomain.getContractBillcode());
            return null;
        }
        ProcessBean processBean = new ProcessBean();
        // cflowNodeStart is CS or CE at this point, so only next nodes with that start type are
        // kept.
        List<OcCflowPprocessDomain> relist = makeNodeToPprocess(ocCflowPprocessDomain.getOcContractDomain(),cflowNodeStart, ocCflowNodeList, rmap);
        processBean.setOcCflowPprocessDomainList(relist);
        List<OcContractReDomain> ocContractDomainList= new ArrayList<OcContractReDomain>();
        processBean.setOcContractDomainList(ocContractDomainList);
        ocContractDomainList.add(ocCflowPprocessDomain.getOcContractDomain());
        logger.debug(SYS_CODE + "saveFlowNode.time7", "contractBillcode:" + ocCflowPprocessDomain.getOcContractDomain().getContractBillcode() + "(" + (System.currentTimeMillis() - starttime) + ")");
        return processBean;
    }


    /**
     * 服务执行
     *
     * @param ocCflowPserviceReDomain
     * @param map
     * @return FlowStartCon
     */
    private String callService(OcCflowPserviceReDomain ocCflowPserviceReDomain, Map<String, Object> map) {
        // Calls a service node's remote endpoint and maps the reply to a start-type code. A mock
        // url returns CS at once, an exception from UddiUtil.invokeUrl returns EE, and an error
        // OutMessage throws. Before the call, the goods list and contractState are copied onto the
        // contract in the map.
        if (null == ocCflowPserviceReDomain) return null;
        if("mock".equals(ocCflowPserviceReDomain.getDataCallurl()))
            return FlowStartCon.CS.getCode();
        OcContractReDomain ocContractReDomain = (OcContractReDomain) map.get(conmap_key_contract);
        if (null != ocContractReDomain)
            ocContractReDomain.setGoodsList((List<OcContractGoodsDomain>) map.get(conmap_key_goods));
        ocContractReDomain.setContractState(ocContractReDomain.getDataState());
        map.put(conmap_key_contract, ocContractReDomain);
        String paramStr;
        // A dataParam other than ocContractDomain is a template that SoaUtil.makeParam fills from
        // the map; otherwise the body is JSON with the contract under the key ocContractDomain.
        if (!"ocContractDomain".equals(ocCflowPserviceReDomain.getDataParam())) {
            paramStr = SoaUtil.makeParam(ocCflowPserviceReDomain.getDataParam(), ocCflowPserviceReDomain.getDataCom(), map);
        } else {

            Map<String, Object> callmap = new HashMap<String, Object>();
            callmap.put("ocContractDomain", ocContractReDomain);
            paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
        }
        Object obj = null;
        try {
            obj = UddiUtil.invokeUrl(ocCflowPserviceReDomain.getDataCalltype(), ocCflowPserviceReDomain.getDataCallurl(), paramStr, null);
        } catch (Exception e) {
        	logger.error(SYS_CODE+".callService.error.e", "dataCalltype:"+ocCflowPserviceReDomain.getDataCalltype()+";dataCallurl:"+ocCflowPserviceReDomain.getDataCallurl(),e);
            return FlowStartCon.EE.getCode();
        }
        OutMessage outMessage = null;
        String res = null;
        if (obj instanceof OutMessage) {
            outMessage = (OutMessage) obj;
            if (outMessage.isError()){
            	logger.error(SYS_CODE+".callService.error.obj", outMessage.getReObj() + "======" + outMessage.isError() + "======" + ocCflowPserviceReDomain.getDataCallurl());
                throw new ApiException(SYS_CODE+".callService.error", ocCflowPserviceReDomain.getDataCallurl());
            }
            if (null == outMessage.getReObj()) {
            	res = null;
            } else {
            	res = outMessage.getReObj().toString();
            }
        } else if (null != obj) {
            res = (String) obj;
        }

        // dataFlag is either a plain success value or JSON holding success and exception values;
        // for example {"success":"true","exception":"retry"} gives success "true" and exception
        // "retry".
        String dataFlagStr = ocCflowPserviceReDomain.getDataFlag();
        String dataFlag = null;
        String eeFlag="";
        if (StringUtils.isNotBlank(dataFlagStr)) {
            if (dataFlagStr.trim().indexOf("{") >= 0) {
                Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(dataFlagStr, String.class, Object.class);
                dataFlag = (String) dataMap.get("success");
                eeFlag = (String) dataMap.get("exception");
            } else {
                dataFlag = dataFlagStr;
            }
        }
        //成功流程
        //如果没有返回数据，也没有返回标志则成功
        if (StringUtils.isBlank(res)) res = "";
        // Reply rules in order: no reply and no success value gives CS, and a missing reply or
        // success value with no exception value gives CE. A reply equal to the success value gives
        // CS, and one equal to a non-blank exception value gives EE. A JSON reply is read as
        // OcReorderDomain, where error gives CE, success gives CS and isCe gives EE. Anything else
        // gives CE. Example with success "true" and exception "retry": "true" gives CS, "retry"
        // gives EE, "false" gives CE.
        if (StringUtils.isBlank(res) && StringUtils.isBlank(dataFlag)) {
            return FlowStartCon.CS.getCode();
        } else if ((StringUtils.isBlank(res) || StringUtils.isBlank(dataFlag))
                && StringUtils.isBlank(eeFlag)
        ) {//参数错误
        	logger.error(SYS_CODE+".callService.res", paramStr);
            return FlowStartCon.CE.getCode();
        }
        if (StringUtils.isBlank(dataFlag)) dataFlag = "";
        if (res.equals(dataFlag)) return FlowStartCon.CS.getCode();

        if (res.equals(eeFlag) && StringUtils.isNotBlank(eeFlag)) return FlowStartCon.EE.getCode();

        if (res.indexOf("{") >= 0) {
            OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
            if (ocReorderDomain.isError()) {
            	logger.error(SYS_CODE+".callService.error", res+"="+paramStr);
                return FlowStartCon.CE.getCode(); //回执异常强制结束流程
            }
            if (ocReorderDomain.isSuccess()) {
                return FlowStartCon.CS.getCode();
            } else if (ocReorderDomain.isCe()) {
                return FlowStartCon.EE.getCode();
            }
        }
        return FlowStartCon.CE.getCode();
    }

    /**
     * 根据主订单号查订单
     *
     * @param contractBbillcode
     * @param tenantCode
     * @return
     */
    private List<OcContract> queryContractByBbillCode(String contractBbillcode, String tenantCode) {
        // Returns the contracts with this parent bill code and tenant, or null when the query
        // returns no result object.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);
        QueryResult<OcContract> qlist = ocContractService.queryContractPage(map);
        if (null == qlist) return null;
        return qlist.getList();
    }

    @Override
    /**
     * 进销绑定线下回款状态更新 
     */
    public ProcessBean saveOffPayOk(OcContractSettlDomain ocContractSettlDomain) {
        // Saves one settlement row, then jumps its contract with FlowStartCon.AN and no caller
        // parameters. With no sub-order code available, the pay amount is always the contract's
        // base amount.
        if (null == ocContractSettlDomain) return null;
        // 保存本条订单结算
        ocContractService.saveContractSettl(ocContractSettlDomain);

        // 跳转流程
        return this.saveContract(FlowStartCon.AN.getCode(),
                ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode(), null);
    }

    

    @Override
    public ProcessBean saveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
        // Each settlement row is saved and jumped in turn, so an exception on one row stops the
        // rows after it after the earlier ones were already processed; the results are merged.
        if (ListUtil.isEmpty(ocContractSettlDomainList)) return null;
        List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
        ProcessBean processBean = new ProcessBean();
        List<OcContractReDomain> ocContractDomainList= new ArrayList<OcContractReDomain>();

        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
        	// 保存本条订单结算
            ocContractService.saveContractSettl(ocContractSettlDomain);
        	// 跳转流程
            ProcessBean oneProcessBean = this.saveContract(FlowStartCon.AN.getCode(),
                    ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode(), null);
            if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
                relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
            }
            if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
                ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
            }
        }
        processBean.setOcCflowPprocessDomainList(relist);
        processBean.setOcContractDomainList(ocContractDomainList);
        return processBean;
    }



	@Override
	public ProcessBean updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
		// The service returns a map whose values are passed as bill code strings to
		// saveContractNext, which splits them on commas. The tenant of the first bean is used for
		// every jump.
		if (ListUtil.isEmpty(goodsSendNumBeanList)) return null;
		Map<String,String> mainMap = ocContractService.updateTopNum(goodsSendNumBeanList);
		String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
		if(MapUtil.isEmpty(mainMap)) return null;
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList= new ArrayList<OcContractReDomain>();
		for (String contractBillcode : mainMap.keySet()) {
            ProcessBean oneProcessBean = this.saveContractNext(mainMap.get(contractBillcode), tenantCode,null);
            if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
                relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
            }
            if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
                ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
            }
        }
        processBean.setOcCflowPprocessDomainList(relist);
        processBean.setOcContractDomainList(ocContractDomainList);
		return processBean;
	}
	

	@Override
	public ProcessBean updateTopNumNoRefund(List<GoodsSendNumBean> goodsSendNumBeanList) {
		if (ListUtil.isEmpty(goodsSendNumBeanList)) return null;
		// Works like updateTopNum but uses updateTopNumByRefund and passes a settl=topRefund map
		// to every jump. That one map is shared, so keys saveContract adds to it carry into later
		// jumps.
		Map<String,String> mainMap = ocContractService.updateTopNumByRefund(goodsSendNumBeanList);
		String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
		if(MapUtil.isEmpty(mainMap)) return null;
		Map<String,Object> refmap=new HashMap<String, Object>();
		refmap.put("settl", "topRefund");
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList= new ArrayList<OcContractReDomain>();
		for (String contractBillcode : mainMap.keySet()) {
            ProcessBean oneProcessBean = this.saveContractNext(mainMap.get(contractBillcode), tenantCode,refmap);
            if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
                relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
            }
            if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
                ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
            }
        }
        processBean.setOcCflowPprocessDomainList(relist);
        processBean.setOcContractDomainList(ocContractDomainList);
		return processBean;
	}



	@Override
	public ProcessBean sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
		// Each distinct bill code among the goods lines is jumped once, with the tenant of its
		// first line; later lines of the same contract are skipped.
		if (ListUtil.isEmpty(ocContractGoodsDomainList)) return null;
		Map<String,String> mainMap = new HashMap<String,String>();
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList= new ArrayList<OcContractReDomain>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
			if (StringUtils.isNotBlank(mainMap.get(ocContractGoodsDomain.getContractBillcode()))) continue;
			mainMap.put(ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getContractBillcode());
            ProcessBean oneProcessBean = this.saveContractNext(ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getTenantCode(),null);
            if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
                relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
            }
            if(null!=oneProcessBean&&ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
                ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
            }
        }
        processBean.setOcCflowPprocessDomainList(relist);
        processBean.setOcContractDomainList(ocContractDomainList);
		return processBean;
	}
}
