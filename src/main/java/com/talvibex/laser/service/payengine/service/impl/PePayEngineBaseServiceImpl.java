/*
 * Builds and saves the clearing steps of a payment from flow configuration held in the DisUtil
 * cache. Each lookup tries the tenant's own key first and then the same key with "00000000".
 * savePaymentDomainNext and savePaymentDomainBack start a payment: execute picks each order's node
 * list, createClearInfo builds the condition map, and createCflowList filters nodes by start type,
 * condition scripts and index. savePaymentNext takes the result of one pprocess, records its new
 * state, runs the node callback and continues from that node's children. A ClearInfoContext
 * carries the shared output lists between these steps, and they are saved in batch afterwards.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.log.performance.OpenPerfLogUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.payengine.domain.CallbackResult;
import com.talvibex.laser.service.payengine.domain.ChannelRestForm;
import com.talvibex.laser.service.payengine.domain.PeCflowNodeReDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowPprocessDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowPserviceReDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowReDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentOrderDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentParticipantDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentReorderDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearinfoDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import com.talvibex.laser.service.payengine.enumc.DicactorEnum;
import com.talvibex.laser.service.payengine.enumc.FlowStartCon;
import com.talvibex.laser.service.payengine.enumc.PaymentType;
import com.talvibex.laser.service.payengine.enumc.PeDataCon;
import com.talvibex.laser.service.payengine.model.PeCflowNode;
import com.talvibex.laser.service.payengine.model.PeCflowPprocess;
import com.talvibex.laser.service.payengine.model.PePayment;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.payengine.model.PeProtEtc;
import com.talvibex.laser.service.payengine.service.PeCflowPprocessService;
import com.talvibex.laser.service.payengine.service.PePayClearService;
import com.talvibex.laser.service.payengine.service.PePayEngineBaseService;
import com.talvibex.laser.service.payengine.service.PePaymentService;
import com.talvibex.laser.service.payengine.transformer.ClearInfoContext;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own besides the three injected services, so each call works only on its
 * arguments, the cache and those services. All three setters must be called before any public
 * method, because every path uses the services.
 */
public class PePayEngineBaseServiceImpl extends BaseServiceImpl  implements PePayEngineBaseService {
    /**
     * Prefix for every ApiException code and log key raised here, so errors can be traced to this
     * class and method.
     */
    public static final String SYS_CODE = "pe.PePayEngineBaseServiceImpl";
	
	private PePaymentService pePaymentService;
	private PeCflowPprocessService peCflowPprocessService;
	private PePayClearService pePayClearService;
	
	
	
    public void setPePayClearService(PePayClearService pePayClearService) {
        this.pePayClearService = pePayClearService;
    }
    public void setPeCflowPprocessService(PeCflowPprocessService peCflowPprocessService) {
        this.peCflowPprocessService = peCflowPprocessService;
    }
    public void setPePaymentService(PePaymentService pePaymentService) {
        this.pePaymentService = pePaymentService;
    }

    /**
     * Returns the saved clear infos of the next step, or null when nothing follows. Null is
     * returned when the state is unchanged, when the result is async (state 1), when the node has
     * no children, or when no clear info was produced. It throws when the pprocess is missing,
     * when the payment has no orders, when the node is missing, or when the stored state is
     * already 2 or 3.
     */
    @Override
    public List<PeProtClearinfo> savePaymentNext(PeReorderDomain peReorderDomain)throws ApiException {
    	logger.error(SYS_CODE + ".savePaymentNext.peReorderDomain", JsonUtil.buildNormalBinder().toJson(peReorderDomain));
    	if(null == peReorderDomain){
    		throw new ApiException(SYS_CODE+".savePaymentNext.null", "null");
    	}
    	// The start time is read once and used by the finally block, so the timing also covers
    	// early returns and exceptions.
    	long start = System.currentTimeMillis();
    	try {
    	    // 返回状态 2 成功
            Integer dataState=2;
            String startType=FlowStartCon.CS.getCode();
            Integer oldDataState=0;
            // 返回状态 3 失败
            if (peReorderDomain.isError()) {
                dataState=3;
                startType=FlowStartCon.CE.getCode();
            }
            // 返回状态 1 异步
            if (peReorderDomain.isProcess()) {
                dataState=1;
                startType=FlowStartCon.AP.getCode();
            }
            // 查询一级处理信息
            PeCflowPprocess peCflowPprocess = peCflowPprocessService.getCflowPprocessByCode(peReorderDomain.getCflowPprocessCode(),peReorderDomain.getTenantCode());
            if(null == peCflowPprocess){
                throw new ApiException(SYS_CODE+".savePaymentNext.peCflowPprocess", "null");
            }
            // 查询总数据
            PePaymentDomain pePaymentDomain = pePaymentService.getPaymentCacheByCode(peCflowPprocess.getPaymentSeqno(), peCflowPprocess.getTenantCode());
            if(null == pePaymentDomain || ListUtil.isEmpty(pePaymentDomain.getOrderDomainList())){
                throw new ApiException(SYS_CODE+".saveFlowNext.pePaymentDomain", "null");
            }
            // 查询本处理数据节点
            PeCflowNode peCflowNode = (PeCflowNode) DisUtil.getMapJson("peProtCflowNode", peCflowPprocess.getCflowNodeCode()+"-"+peCflowPprocess.getTenantCode(), PeCflowNode.class);
            if (null == peCflowNode) {
                peCflowNode = (PeCflowNode) DisUtil.getMapJson("peProtCflowNode", peCflowPprocess.getCflowNodeCode()+"-"+"00000000", PeCflowNode.class);
            }
            if(null == peCflowNode){
                throw new ApiException(SYS_CODE+".savePaymentNext.peCflowNode", peCflowPprocess.getCflowNodeCode());
            }
            // The stored state is compared with the newly derived one; for example, a second async
            // notice for a pprocess already at 1 returns null at the next check without running
            // the callback.
            oldDataState = peCflowPprocess.getDataState();
            // 状态未变化，不处理
            if (oldDataState.equals(dataState)) {
                return null;
            }
            // 原数据状态为已成功或已失败，不再处理
            if (2==oldDataState||3==oldDataState) {
                throw new ApiException(SYS_CODE+".savePaymentNext.oldDataState","null");
            }
            // The node callback runs before the early return for state 1, so async (in-progress)
            // notices still fire it. The stored state, however, is only written for 2 or 3.
            CallbackResult callbackResult = call(peCflowNode,pePaymentDomain,peReorderDomain,dataState);
            if(1 == dataState){
                return null;
            }
            // The callback can force the next step to start as AB, overriding the CS/CE start type
            // chosen from the reorder result.
            if (callbackResult.isBack()) {
                startType=FlowStartCon.AB.getCode();
            }
            // 更新原数据状态
            logger.error(SYS_CODE + ".savePaymentNext.updateCflowPprocessStateByCode", peCflowPprocess.getCflowPprocessCode()+"-"+dataState+"-"+oldDataState);
            // The old state is passed with the new one, so the update is conditional on the row
            // still holding the state read above.
            peCflowPprocessService.updateCflowPprocessStateByCode(peCflowPprocess.getCflowPprocessCode(), peCflowPprocess.getTenantCode(), dataState, oldDataState);
            // 查询二级参数
            PePaymentOrderDomain pePaymentOrderDomain = null;
            // The pprocess's order is matched by seqno against the cached payment's orders, and
            // the first match is used.
            for(PePaymentOrderDomain orderDomain:pePaymentDomain.getOrderDomainList()){
                if(orderDomain.getPaymentOrderSeqno().equals(peCflowPprocess.getPaymentOrderSeqno())){
                    pePaymentOrderDomain = orderDomain;
                    break;
                }
            }
            if(null == pePaymentOrderDomain){
                throw new ApiException(SYS_CODE+".saveFlowNext.pePaymentOrderDomain", "null");
            }
            
            // The children are looked up under the node's flow code plus its next code; an empty
            // list at both tenant and shared level means there is no next step, and null is
            // returned.
            List<PeCflowNodeReDomain> nodeList = DisUtil.getMapListJson("peProtCflowNodeByParent", peCflowNode.getCflowCode()+"-"+peCflowNode.getCflowNodeNextcode()+"-"+peCflowPprocess.getTenantCode(), PeCflowNodeReDomain.class);
            if (ListUtil.isEmpty(nodeList)) {
                nodeList = DisUtil.getMapListJson("peProtCflowNodeByParent", peCflowNode.getCflowCode()+"-"+peCflowNode.getCflowNodeNextcode()+"-"+"00000000", PeCflowNodeReDomain.class);
                if (ListUtil.isEmpty(nodeList)) {
                    return null;
                }
            } 
            // Both lists start empty; createCflowList fills them through the context, and they are
            // read back here after it returns.
            List<PeProtClearinfoDomain> clearinfoDomianList = new ArrayList<>();
            List<PeCflowPprocessDomain> peCflowPprocessDomainList = new ArrayList<>();
            
            // The same list instances go into the context, so everything createClearInfo adds is
            // visible to the saves below.
            ClearInfoContext clearInfoContext = new ClearInfoContext(startType, clearinfoDomianList, 
                    peCflowPprocessDomainList,pePaymentDomain, pePaymentOrderDomain, nodeList,peReorderDomain);
            
            // 创建清结算流
            createClearInfo(clearInfoContext);
            // The pprocess rows are saved before the clear infos, because each clear info carries
            // its pprocess code.
            saveBatchCflowPprocess(peCflowPprocessDomainList,clearInfoContext.isNeedUpdateProcess());
            // The clear infos are saved only when at least one was built, and the service's saved
            // records are returned rather than the domains.
            if(null != clearinfoDomianList && !clearinfoDomianList.isEmpty()){
                    
                List<PeProtClearinfo> peProtClearinfoList = pePayClearService.saveProtClearinfoBatch(clearinfoDomianList);
                return peProtClearinfoList;
            }
            return null;
        } finally {
            // The timing is logged in finally, so it is also written when the method throws or
            // returns early.
            OpenPerfLogUtil.info("pePayEngineService sendPaymentNext end time consuming:{}ms,paymentSeqno"+peReorderDomain.getPaymentSeqno(), System.currentTimeMillis()-start) ;
        }
    }
    
    /**
     * 批量生成处理流程
     * @param peCflowPprocessDomainList  新建处理数据集合
     * @param needUpdate  是否更新根节点
     */
    private void saveBatchCflowPprocess(List<PeCflowPprocessDomain> peCflowPprocessDomainList,boolean needUpdate){
        // An empty list skips both the batch save and the payment's process update.
        if(null == peCflowPprocessDomainList||peCflowPprocessDomainList.isEmpty()){
            return;
        }
        peCflowPprocessService.saveBatchCflowPprocess(peCflowPprocessDomainList);
        if (needUpdate) {
            // The last pprocess in the list becomes the payment's current process, so the order in
            // which nodes were added matters.
            PeCflowPprocessDomain peCflowPprocessDomain = peCflowPprocessDomainList.get(peCflowPprocessDomainList.size()-1);
            pePaymentService.updateProcessByCode(peCflowPprocessDomain.getCflowPprocessCode(), peCflowPprocessDomain.getCflowNodeCode(), peCflowPprocessDomain.getPaymentOrderSeqno(), peCflowPprocessDomain.getTenantCode());
        }
    }
    
    /**
     * 回调
     * 
     * @param peCflowNode
     * @param pePaymentDomain
     * @param peReorderDomain
     * @param dataState
     * @return
     */
    private CallbackResult call(PeCflowNode peCflowNode,PePaymentDomain pePaymentDomain,PeReorderDomain peReorderDomain,Integer dataState){
        // Runs the node's completion script (CallCon with CallParam); callStart runs the start
        // script instead. The script sees the keys peCflowNode, peReorderDomain and dataState.
        if(null == peCflowNode||null == pePaymentDomain){
            return CallbackResult.SUCCESS;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("peCflowNode", peCflowNode);
        map.put("peReorderDomain", peReorderDomain);
        map.put("dataState", dataState);
        return  savecall(peCflowNode.getCflowNodeCallcon(),peCflowNode.getCflowNodeCallparam(),map, pePaymentDomain, peReorderDomain, dataState);
    }
    /**
     * Same as call but with the node's start script and start param. createCflowList calls it with
     * state 0 for each node taken and ignores the result.
     */
    private CallbackResult callStart(PeCflowNode peCflowNode,PePaymentDomain pePaymentDomain,PeReorderDomain peReorderDomain,Integer dataState){
    	if(null == peCflowNode||null == pePaymentDomain){
    		return CallbackResult.SUCCESS;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("peCflowNode", peCflowNode);
    	map.put("peReorderDomain", peReorderDomain);
    	map.put("dataState", dataState);
    	return  savecall(peCflowNode.getCflowNodeScallcon(),peCflowNode.getCflowNodeScallparam(),map, pePaymentDomain, peReorderDomain, dataState);
    }

    /**
     * The script is evaluated first and nothing is written unless it returns "ok". Only then is a
     * payment reorder built from the payment and the reorder, its memo rewritten as the callback
     * JSON, and it is saved. The result of that save is returned.
     */
    @SuppressWarnings("unchecked")
    private CallbackResult savecall(String js, String callparam, Map<String, Object> map ,PePaymentDomain pePaymentDomain,PeReorderDomain peReorderDomain, Integer dataState){

        // A blank script or a null payment skips the script and reports SUCCESS.
        if(StringUtils.isBlank(js)|| null == pePaymentDomain){
            return CallbackResult.SUCCESS;
        }
        // The script result is cast to String, so a script must return a string (or null) for the
        // cast to succeed.
        String res = (String) ScriptUtil.evel(js, map);
        // A script result other than "ok" means the callback does not apply; this is reported as
        // SUCCESS, not as an error.
        if (!("ok".equals(res))) {
            logger.debug(SYS_CODE + ".call.error", "condition:" + js);
            return CallbackResult.SUCCESS;
        }
    
        // makeReorderDomain returns null only when the payment or the reorder is null. The payment
        // was checked above, so in practice this throws only for a null reorder.
        PePaymentReorderDomain pePaymentReorderDomain = makeReorderDomain(pePaymentDomain,peReorderDomain);
        if(null == pePaymentReorderDomain){
            throw new ApiException(SYS_CODE + ".call.pePaymentReorderDomain", "null");
        }
        //重组 callmap
        String extjs=pePaymentReorderDomain.getPaymentReorderMemo();
        if (StringUtils.isNotBlank(extjs)) {
            ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(extjs, ChannelRestForm.class);
            if (channelRestForm != null) {
                String channelClearFchannel = channelRestForm.getChannelClearFchannel();
                // A clearing channel in the memo wins; otherwise the bank participant's channel is
                // used and written back into the memo so the callback sees it.
                if (StringUtils.isNotBlank(channelClearFchannel)) {
                    // This writes to the payment domain passed in, so later steps in the same call
                    // see the new channel code.
                    pePaymentDomain.setFchannelCode(channelClearFchannel);
                } else {
                    //默认,网银岀口
                    setDefaultFchannelCode(pePaymentDomain);
                    channelRestForm.setChannelClearFchannel(pePaymentDomain.getFchannelCode());
                    extjs=JsonUtil.buildNormalBinder().toJson(channelRestForm);
                }
            }
        }
        // Callback memo is built as {"callmap": callparam, "channelRestForm": extjs}. Both are
        // inserted as raw JSON text, so each must already be valid JSON; a blank memo gives
        // invalid JSON.
        String calljson = "{\"callmap\":" + callparam + ",\"channelRestForm\":" + extjs + "}";
        // Example: callparam {"a":1} and memo {"x":"y"} give
        // {"callmap":{"a":1},"channelRestForm":{"x":"y"}}.
        pePaymentReorderDomain.setPaymentReorderMemo(calljson);
            
        return pePaymentService.savePaymentReorder(pePaymentReorderDomain);
        
    }

    /**
     * Sets the payment's channel to the bank participant's channel. It returns with no change when
     * the payment, its orders or the first order's participants are missing, or when no
     * participant has the bank role.
     */
    private void setDefaultFchannelCode(PePaymentDomain pePaymentDomain) {
        if (pePaymentDomain==null) {
            return;
        }
        if (ListUtil.isEmpty(pePaymentDomain.getOrderDomainList())) {
            return;
        }
        if (ListUtil.isEmpty(pePaymentDomain.getOrderDomainList().get(0).getParticipantDomainList())) {
            return;
        }
        // Only the first order's participants are scanned, and if several have the bank role the
        // last one wins.
        for (PePaymentParticipantDomain part : pePaymentDomain.getOrderDomainList().get(0).getParticipantDomainList()) {
            if (DicactorEnum.BANK.getCode().equals(part.getDicActorCode())) {
                pePaymentDomain.setFchannelCode(part.getFchannelCode());
            }
        }
    }

    /**
     * The order seqno and the memo come from the reorder; the partner, return URL, payment seqno,
     * ptrade seqno and tenant come from the payment. The return URL becomes the reorder URL.
     */
    private PePaymentReorderDomain makeReorderDomain(PePaymentDomain pePaymentDomain , PeReorderDomain peReorderDomain){
        if(null == peReorderDomain || null == pePaymentDomain){
            return null;
        }
        PePaymentReorderDomain pePaymentReorderDomain = new PePaymentReorderDomain();
        pePaymentReorderDomain.setPartnerCode(pePaymentDomain.getPartnerCode());
        pePaymentReorderDomain.setPaymentOrderSeqno(peReorderDomain.getPaymentOrderSeqno());
        pePaymentReorderDomain.setPaymentReorderMemo(peReorderDomain.getPaymentReorderMemo());
        pePaymentReorderDomain.setPaymentReorderUrl(pePaymentDomain.getPaymentReturnurl());
        pePaymentReorderDomain.setPaymentSeqno(pePaymentDomain.getPaymentSeqno());
        pePaymentReorderDomain.setPtradeSeqno(pePaymentDomain.getPtradeSeqno());
        pePaymentReorderDomain.setTenantCode(pePaymentDomain.getTenantCode());
        return pePaymentReorderDomain;
    }
    
    /**
     * Every order of the payment shares one pair of output lists, so a single batch save covers
     * all orders. The saved clear infos are returned, or null when none were built.
     */
    private List<PeProtClearinfo> execute(PePaymentDomain pePaymentDomain,String startType){
        if(null == pePaymentDomain || null == pePaymentDomain.getOrderDomainList() ||pePaymentDomain.getOrderDomainList().isEmpty()){
            throw new ApiException(SYS_CODE + ".execute.null", "null");
        }
        List<PeProtClearinfoDomain> clearinfoDomianList = new ArrayList<>();
        List<PeCflowPprocessDomain> peCflowPprocessDomainList = new ArrayList<>();
        
        List<PeCflowNodeReDomain> nodeReList = null;
        ClearInfoContext clearInfoContext = null;
        // Orders without a node code start at the configured flow for their product; orders with
        // one continue from that node's children. An order whose node has no children is skipped.
        for(PePaymentOrderDomain pePaymentOrderDomain:pePaymentDomain.getOrderDomainList()){
            if (StringUtils.isBlank(pePaymentOrderDomain.getCflowNodeCode())) {
                // Flow key example: product code "P1" and tenant "T1" give "P1-T1", then
                // "P1-00000000". A missing flow at both levels throws with a message naming both
                // codes.
                PeCflowReDomain  peCflowReDomain = (PeCflowReDomain)DisUtil.getMapJson("peProtCflow", pePaymentOrderDomain.getDicPaypdCode()+"-"+pePaymentOrderDomain.getTenantCode(), PeCflowReDomain.class);
                if (null== peCflowReDomain ) {
                    peCflowReDomain= (PeCflowReDomain)DisUtil.getMapJson("peProtCflow", pePaymentOrderDomain.getDicPaypdCode()+"-"+"00000000", PeCflowReDomain.class);
                }
                if(null ==peCflowReDomain ){
                    throw new ApiException(SYS_CODE + ".execute.noflow", "null","【"+pePaymentOrderDomain.getDicPaypdCode()+"】:【"+pePaymentOrderDomain.getTenantCode()+"】无流程配置");
                }
                // The flow's node list is used as it is. If it is empty, createClearInfo throws,
                // which fails the whole call rather than skipping the order.
                nodeReList = peCflowReDomain.getNodeReList();
            } else {
                PeCflowNode peCflowNode = (PeCflowNode)DisUtil.getMapJson("peProtCflowNode", pePaymentOrderDomain.getCflowNodeCode()+"-"+pePaymentOrderDomain.getTenantCode(), PeCflowNode.class);
                if (null== peCflowNode ) {
                    peCflowNode = (PeCflowNode)DisUtil.getMapJson("peProtCflowNode", pePaymentOrderDomain.getCflowNodeCode()+"-"+"00000000", PeCflowNode.class);
                }
                if(null == peCflowNode){
                    throw new ApiException(SYS_CODE+".savePaymentNext.peCflowNode", pePaymentOrderDomain.getCflowNodeCode());
                }
                
                // This lookup uses the node's own tenant code rather than the order's, before
                // falling back to "00000000".
                nodeReList = DisUtil.getMapListJson("peProtCflowNodeByParent", peCflowNode.getCflowCode()+"-"+peCflowNode.getCflowNodeNextcode()+"-"+peCflowNode.getTenantCode(), PeCflowNodeReDomain.class);
                
                if (ListUtil.isEmpty(nodeReList)) {
                    nodeReList = DisUtil.getMapListJson("peProtCflowNodeByParent", peCflowNode.getCflowCode()+"-"+peCflowNode.getCflowNodeNextcode()+"-"+"00000000", PeCflowNodeReDomain.class);
                }
                
                if (ListUtil.isEmpty(nodeReList)) {
                    continue;
                }
                
            }
            // Each order gets its own context but shares the same output lists. The start type is
            // passed in by the caller, and the reorder is null.
            clearInfoContext = new ClearInfoContext(startType, clearinfoDomianList, 
                 peCflowPprocessDomainList,pePaymentDomain, pePaymentOrderDomain, nodeReList,null);
            // 创建清结算流
            createClearInfo(clearInfoContext);
            
        }
        if(null != peCflowPprocessDomainList && !peCflowPprocessDomainList.isEmpty()){
            // clearInfoContext here is the one from the last order processed, so only its update
            // flag decides whether the payment process is updated.
            saveBatchCflowPprocess(peCflowPprocessDomainList,clearInfoContext.isNeedUpdateProcess());
        }
        if(null != clearinfoDomianList && !clearinfoDomianList.isEmpty()){
                
            List<PeProtClearinfo> peProtClearinfoList = pePayClearService.saveProtClearinfoBatch(clearinfoDomianList);
            return peProtClearinfoList;
        }
        return null;
    }
    /**
     * These keys name the entries of the condition map, and condition scripts read the values
     * under these names.
     */
    private String conmap_key_startType = "startType";
    private String conmap_key_payment = "pePaymentDomain";
    private String conmap_key_order = "pePaymentOrderDomain";
    private String conmap_key_participant = "pePaymentParticipant";
    /**
     * 流程匹配，构造条件参数后生成新数据
     * @param clearInfoContext  清结算上下文
     */
    
    private void createClearInfo(ClearInfoContext clearInfoContext){
        if(null == clearInfoContext.getNodeReList() || clearInfoContext.getNodeReList().isEmpty()
            || null == clearInfoContext.getInfoList() || null == clearInfoContext.getPeCflowPprocessDomainList()
            || null == clearInfoContext.getPePaymentOrderDomain().getParticipantDomainList()){
            throw new ApiException(SYS_CODE + ".createClearInfo.null", "null");
        }
        Map<String, Object> conMap = new HashMap<String, Object>();
        conMap.put(conmap_key_startType, clearInfoContext.getStartType());
        conMap.put(conmap_key_payment, clearInfoContext.getPePaymentDomain());
        conMap.put(conmap_key_order, clearInfoContext.getPePaymentOrderDomain());
        // 参与方按角色编码转换
        Map<String, Object> pcMap = new HashMap<String, Object>();
        // Participants are keyed by role code, so a later participant with the same role replaces
        // an earlier one in the condition map.
        for(PePaymentParticipantDomain pePaymentParticipantDomain:clearInfoContext.getPePaymentOrderDomain().getParticipantDomainList()){
            pcMap.put(pePaymentParticipantDomain.getDicActorCode(), pePaymentParticipantDomain);
        }
        conMap.put(conmap_key_participant, pcMap);
        clearInfoContext.setConMap(conMap);
        createCflowList(clearInfoContext);
    }
    
    /**
     * 清理信息特殊序号100，执行构造清结算信息，但不更新payment信息
     */
    private static final Integer EXECUTE_INDEX = 100;
    
    /**
     * Walks the node list in order. End markers are set aside, and each other node must pass
     * excetuCon, the index limit and the pservice condition script. For each node that passes, one
     * pprocess and one clear info are added and the start callback is run.
     */
    private void createCflowList(ClearInfoContext clearInfoContext){
        
        
        PePaymentDomain pePaymentDomain = clearInfoContext.getPePaymentDomain();
        PePaymentOrderDomain pePaymentOrderDomain = clearInfoContext.getPePaymentOrderDomain();
        List<PeCflowNodeReDomain> nodeReList = clearInfoContext.getNodeReList();
        List<PeProtClearinfoDomain> infoList = clearInfoContext.getInfoList();
        List<PeCflowPprocessDomain> peCflowPprocessDomainList = clearInfoContext.getPeCflowPprocessDomainList(); 
        Map<String, Object> conMap = clearInfoContext.getConMap();
        PeReorderDomain peReorderDomain = clearInfoContext.getPeReorderDomain();
           
        if(null == nodeReList || null== infoList || null== peCflowPprocessDomainList){
            throw new ApiException(SYS_CODE + ".createCflowList.null", "null");
        }
        // 重复创建限制
        int index = 99;
        int nowIndex = 0;
        boolean parallel = false;
        PeCflowNodeReDomain endPeCflowNodeReDomain = null;
        for(PeCflowNodeReDomain peCflowNodeReDomain:nodeReList){
            // A node whose next code equals its flow code and which has no pservice is an end
            // marker. It creates no clear info; the one matching the current start type is kept
            // for the end callback, and if several match, the last one wins.
            if(peCflowNodeReDomain.getCflowNodeNextcode().equals(peCflowNodeReDomain.getCflowCode())&&StringUtils.isBlank(peCflowNodeReDomain.getCflowPserviceCode())){
                if(StringUtils.isNotBlank(peCflowNodeReDomain.getCflowNodeStart()) && peCflowNodeReDomain.getCflowNodeStart().equals(conMap.get(conmap_key_startType))){
                    logger.debug(SYS_CODE + ".excetuCon.end", "end");
                    endPeCflowNodeReDomain = peCflowNodeReDomain;
                }
                continue;
            }
            if(!excetuCon(conMap, peCflowNodeReDomain)){
                continue;
            }
            // A blank index is written back as "0" on the node object itself, not just used
            // locally.
            if(StringUtils.isBlank(peCflowNodeReDomain.getCflowNodeIndex())){
                peCflowNodeReDomain.setCflowNodeIndex("0");
            }
            // The index is parsed with Integer.valueOf, so a non-numeric index throws
            // NumberFormatException and stops the whole build.
            nowIndex = Integer.valueOf(peCflowNodeReDomain.getCflowNodeIndex());
            // A node with index 100 bypasses the index limit and does not lower it, so several
            // such nodes can all be taken in one pass and are treated as parallel.
            if(nowIndex > index && nowIndex != EXECUTE_INDEX){
                continue;
            }
            // Returns null when the node has no pservice code, and throws when a code is set but
            // not cached under the node's tenant.
            PeCflowPserviceReDomain peCflowPserviceReDomain = getPservice(peCflowNodeReDomain);
            if(null == peCflowPserviceReDomain && !peCflowNodeReDomain.getCflowCode().equals(peCflowNodeReDomain.getCflowNodeNextcode())){
                throw new ApiException(SYS_CODE + ".createCflowList.noservice", "null");
            }
            // The pservice's item condition is a second script check against the same condition
            // map, after the node's own condition has passed.
            if(!excetuConJs(conMap, peCflowPserviceReDomain.getCflowPserviceItemCn())){
                continue;
            }
            // 转换pprocess
            PeCflowPprocessDomain peCflowPprocessDomain = createProcess(pePaymentOrderDomain, peCflowPprocessDomainList, peCflowNodeReDomain,false);
            // 写入清分信息
            PeProtClearinfoDomain peProtClearinfoDomain = createClearinfo(peCflowPprocessDomain, pePaymentDomain, pePaymentOrderDomain, peCflowPserviceReDomain,peCflowNodeReDomain);
            // A non-blank actor code on the node replaces the actor taken from the pservice.
            if (null!=peProtClearinfoDomain &&StringUtils.isNotBlank(peCflowNodeReDomain.getDicActorCode())) {
                peProtClearinfoDomain.setDicActorCode(peCflowNodeReDomain.getDicActorCode());
            }
            
            infoList.add(peProtClearinfoDomain);
            if(nowIndex != EXECUTE_INDEX){
                index = nowIndex;
            }else {
                parallel= true;
            }
            // 执行流程开始时事件
            callStart(makePeCflowNode(peCflowNodeReDomain), pePaymentDomain, peReorderDomain, 0);
        }
        // If only index-100 nodes were taken, index is still 99 and parallel is true, so the
        // payment's current process is not moved to the new pprocess rows.
        if(index == 99 && parallel){
            clearInfoContext.setNeedUpdateProcess(false);
        }
        
        // The end callback runs only when no ordinary node produced a pprocess and an end node
        // matched the start type. It also needs a reorder, so the initial execute() pass, which
        // passes null, never ends a flow here.
        if(peCflowPprocessDomainList.isEmpty() && null != endPeCflowNodeReDomain&&null!=peReorderDomain){
            // 执行结束回调
            createProcess(pePaymentOrderDomain, peCflowPprocessDomainList, endPeCflowNodeReDomain,true);
            call(makePeCflowNode(endPeCflowNodeReDomain), pePaymentDomain, peReorderDomain, 2);
        }
    }
    
    /**
     * A copy failure gives null, which the callbacks treat as nothing to run.
     */
    private PeCflowNode makePeCflowNode(PeCflowNodeReDomain peCflowNodeReDomain){
        if (null==peCflowNodeReDomain) {
            return null;
        }
        PeCflowNode peCflowNode =new PeCflowNode();
        try {
            BeanUtils.copyAllPropertys(peCflowNode, peCflowNodeReDomain);
            return peCflowNode;
        } catch (Exception e) {
           return null;
        }

    }
    /**
     * Appends the new pprocess to the shared list, so list order follows the order in which nodes
     * were taken. It throws when the node or the order is null.
     */
    private PeCflowPprocessDomain createProcess(PePaymentOrderDomain pePaymentOrderDomain,List<PeCflowPprocessDomain> peCflowPprocessDomainList,PeCflowNodeReDomain peCflowNodeReDomain,boolean endFlag){
        PeCflowPprocessDomain peCflowPprocessDomain = createPprocessDomain(pePaymentOrderDomain,peCflowNodeReDomain,endFlag);
        if (null == peCflowPprocessDomain) {
            throw new ApiException(SYS_CODE + ".createCflowList.pprocess", "null");
        }
        peCflowPprocessDomainList.add(peCflowPprocessDomain);
        return peCflowPprocessDomain;
    }
    
    /**
     * 构造清分信息
     * @param peCflowPprocessDomain
     * @param pePaymentDomain
     * @param pePaymentOrderDomain
     * @param peCflowPserviceReDomain
     * @param peCflowNodeReDomain
     * @return
     */
    private PeProtClearinfoDomain createClearinfo(PeCflowPprocessDomain peCflowPprocessDomain, PePaymentDomain pePaymentDomain,
            PePaymentOrderDomain pePaymentOrderDomain,PeCflowPserviceReDomain peCflowPserviceReDomain,PeCflowNodeReDomain peCflowNodeReDomain){
        // The etc record is looked up under the pservice's etc code and tenant, then under
        // "00000000". If neither exists, the method throws with the code and tenant.
        if (null==pePaymentOrderDomain || null == peCflowPserviceReDomain) {
            throw new ApiException(SYS_CODE + ".createClearinfo.null", "null");
        }
        PeProtEtc peProtEtc = (PeProtEtc) DisUtil.getMapJson(PeProtEtcServiceImpl.CACHE_KEY_ETC, peCflowPserviceReDomain.getProtEtcCode()+"-"+peCflowPserviceReDomain.getTenantCode(), PeProtEtc.class);
        if (null == peProtEtc) {
            peProtEtc = (PeProtEtc) DisUtil.getMapJson(PeProtEtcServiceImpl.CACHE_KEY_ETC, peCflowPserviceReDomain.getProtEtcCode()+"-"+"00000000", PeProtEtc.class);
        }
        if (null == peProtEtc) {
            throw new ApiException(SYS_CODE + ".createClearinfo.peProtEtc", peCflowPserviceReDomain.getProtEtcCode()+"-"+peCflowPserviceReDomain.getTenantCode());
        }
        PeProtClearinfoDomain peProtClearinfoDomain = new PeProtClearinfoDomain();
        // 设置共有属性
        peProtClearinfoDomain.setDicActorCode(peCflowPserviceReDomain.getDicActorCode());
        peProtClearinfoDomain.setCflowPprocessCode(peCflowPprocessDomain.getCflowPprocessCode());
        peProtClearinfoDomain.setDicPayType(peCflowPserviceReDomain.getDicPayType());
        peProtClearinfoDomain.setDicClearCode(peCflowPserviceReDomain.getDicClearCode());
        peProtClearinfoDomain.setDicClearreqCode(peCflowPserviceReDomain.getDicClearreqCode());
        // Amount, currency, portion and price are copied from the order unchanged.
        peProtClearinfoDomain.setOrderAmount(pePaymentOrderDomain.getOrderAmount());
        peProtClearinfoDomain.setOrderCurrency(pePaymentOrderDomain.getOrderCurrency());
        peProtClearinfoDomain.setOrderPortion(pePaymentOrderDomain.getOrderPortion());
        peProtClearinfoDomain.setOrderPrice(pePaymentOrderDomain.getOrderPrice());
        peProtClearinfoDomain.setPartnerCode(pePaymentDomain.getPartnerCode());
        peProtClearinfoDomain.setPaymentOrderSeqno(pePaymentOrderDomain.getPaymentOrderSeqno());
        peProtClearinfoDomain.setPaymentSeqno(pePaymentOrderDomain.getPaymentSeqno());
        peProtClearinfoDomain.setTenantCode(pePaymentOrderDomain.getTenantCode());
        peProtClearinfoDomain.setProtEtcCode(peCflowPserviceReDomain.getProtEtcCode());
        peProtClearinfoDomain.setProtEtcSeqno(peProtEtc.getProtEtcSeqno());
        // The etc code is set again from the etc record, replacing the value from the pservice.
        peProtClearinfoDomain.setProtEtcCode(peProtEtc.getProtEtcCode());
        // The business type and order fields come from the payment, not from the order.
        peProtClearinfoDomain.setBusinessType(pePaymentDomain.getBusinessType());
        peProtClearinfoDomain.setBusinessOrder(pePaymentDomain.getBusinessOrder());
        peProtClearinfoDomain.setBusinessOrderno(pePaymentDomain.getBusinessOrderno());
        // Clear info is marked async only when the node's asyn flag is "N".
        if ("N".equals(peCflowNodeReDomain.getCflowNodeAsyn())) {
            peProtClearinfoDomain.setClearAsync(true);
        }
        return peProtClearinfoDomain;
    }
    
    /**
     * Builds an etc seqno from a pattern and the order's properties.
     */
    public String createProtEtcSeqno(String protEtcSeqnoEx, PePaymentOrderDomain pePaymentOrderDomain) {
        if (null == pePaymentOrderDomain) {
            return "";
        } 
        // A blank pattern or "-" gives "-"; a null order gives "".
        if (StringUtils.isBlank(protEtcSeqnoEx)||"-".equals(protEtcSeqnoEx)) {
            return "-";
        }
        // The pattern is split on "+". Each part wrapped in ${...} is read as a property of the
        // order, other parts are used as they are, and the pieces are joined with "-"; for example
        // "A+${paymentSeqno}" gives "A-" followed by the seqno.
        String[] paStr = protEtcSeqnoEx.split("\\+");
        if (null == paStr) {
            return protEtcSeqnoEx;
        }
        String protEtcSeqno="",proName="";
        for(int i=0;i<paStr.length;i++) {
            proName = paStr[i];
            // The "-" is added only once the result is non-blank. For example, "${x}+B" with x
            // empty gives "B", not "-B".
            if(StringUtils.isNotBlank(protEtcSeqno)) {
                protEtcSeqno+="-";
            }
            // A part containing "$" anywhere has every "$", "{" and "}" removed and is trimmed. So
            // "${ paymentSeqno }" reads the property paymentSeqno, and its value is cast to
            // String.
            if(proName.indexOf("$")>=0) {
                proName =proName.replace("$", "").replace("{", "").replace("}", "").trim();
                protEtcSeqno+=(String)BeanUtils.forceGetProperty(pePaymentOrderDomain, proName);
            }else {
                protEtcSeqno+=proName;
            }
        }
        return protEtcSeqno;
    }
    
    /**
     * 构造流程处理数据
     * @param pePaymentOrderDomain
     * @param peCflowNodeReDomain
     * @param endFlag
     * @return
     */
    private PeCflowPprocessDomain createPprocessDomain(PePaymentOrderDomain pePaymentOrderDomain,
            PeCflowNodeReDomain peCflowNodeReDomain,boolean endFlag){
        // Returns null when either argument is null, and createProcess turns that into an
        // exception.
        if(null == peCflowNodeReDomain || null == pePaymentOrderDomain){
            return null;
        }
        PeCflowPprocessDomain peCflowPprocessDomain = new PeCflowPprocessDomain();
        // Each pprocess gets a fresh UUID code and the current time, and it is tied to the order's
        // seqno, the payment seqno and the tenant.
        peCflowPprocessDomain.setCflowPprocessCode(createUUIDString());
        peCflowPprocessDomain.setCflowCode(peCflowNodeReDomain.getCflowCode());
        peCflowPprocessDomain.setCflowNodeCode(peCflowNodeReDomain.getCflowNodeCode());
        peCflowPprocessDomain.setCflowPprocessTime(new Date());
        peCflowPprocessDomain.setPaymentOrderSeqno(pePaymentOrderDomain.getPaymentOrderSeqno());
        peCflowPprocessDomain.setPaymentSeqno(pePaymentOrderDomain.getPaymentSeqno());
        peCflowPprocessDomain.setTenantCode(pePaymentOrderDomain.getTenantCode());
        peCflowPprocessDomain.setEndFlag(endFlag);
        return peCflowPprocessDomain;
    }
    
    /**
     * 判断节点是否满足执行条件
     * @param conMap
     * @param peCflowNodeReDomain
     * @return
     */
    private boolean excetuCon(Map<String, Object> conMap, PeCflowNodeReDomain peCflowNodeReDomain) {
        // A null node, a null condition map or an empty condition map fails the check.
        if(null == peCflowNodeReDomain || null== conMap || conMap.isEmpty()){
            return false;
        }
        if(peCflowNodeReDomain.getCflowNodeNextcode().equals(peCflowNodeReDomain.getCflowCode())&&StringUtils.isBlank(peCflowNodeReDomain.getCflowPserviceCode())){
            logger.debug(SYS_CODE + ".excetuCon.end", "end");
            return false;
        }
        
        // The start type must equal the node's start value exactly, so a node with a blank start
        // never matches.
        if (!conMap.get(conmap_key_startType).equals(peCflowNodeReDomain.getCflowNodeStart())) {
            logger.debug(SYS_CODE + ".excetuCon.startType", "conmap_key_startType:" + conMap.get(conmap_key_startType)+"-"+peCflowNodeReDomain.getCflowNodeStart());
            return false;
        }
        
        if(StringUtils.isNotBlank(peCflowNodeReDomain.getCflowNodeStart()) && !peCflowNodeReDomain.getCflowNodeStart().equals(conMap.get(conmap_key_startType))){
            logger.debug(SYS_CODE + ".excetuCon.fchannelType", "fchannelType:" + conMap.get(conmap_key_startType)+"-"+peCflowNodeReDomain.getCflowNodeStart());
            return false;
        }
        
        // The node's own condition script is the last check; a blank condition passes.
        return excetuConJs(conMap, peCflowNodeReDomain.getCflowNodeCondition());
    }
    
    /**
     * 执行js
     * @param conMap
     * @param conStr
     * @return
     */
    private boolean excetuConJs(Map<String, Object> conMap,String conStr){
        // A blank condition always passes; otherwise only the script result "ok" passes.
        if(StringUtils.isBlank(conStr)){
            return true;
        }
        // The script is evaluated with the whole condition map, so it can read the start type, the
        // payment, the order and the participants by role.
        String res = (String) ScriptUtil.evel(conStr, conMap);
        if (!("ok".equals(res))) {
            logger.debug(SYS_CODE + ".excetuCon.js", "condition:" + conStr);
            return false;
        }
        return true;
    }
    /**
     * Unlike the other lookups here, the pservice is looked up only under the node's tenant, with
     * no "00000000" fallback.
     */
    private PeCflowPserviceReDomain getPservice(PeCflowNodeReDomain peCflowNodeReDomain){
        if(null == peCflowNodeReDomain){
            return null;
        }
        if(StringUtils.isBlank(peCflowNodeReDomain.getCflowPserviceCode())){
            return null;
        }
        PeCflowPserviceReDomain peCflowPserviceReDomain = (PeCflowPserviceReDomain) DisUtil.getMapJson("PeCflowPservice", peCflowNodeReDomain.getCflowPserviceCode()+"-"+peCflowNodeReDomain.getTenantCode(), PeCflowPserviceReDomain.class);
        if(null == peCflowPserviceReDomain){
            throw new ApiException(SYS_CODE + ".getPservice.peCflowPserviceReDomainStr", peCflowNodeReDomain.getCflowPserviceCode()+"-"+peCflowNodeReDomain.getTenantCode());
        }
        return peCflowPserviceReDomain;
    }
    @Override
    public List<PeProtClearinfo> savePaymentDomainNext(String paymentSeqno, String tenantCode)	throws ApiException {
    	// Both codes must be non-blank; otherwise an ApiException is thrown before the lock is
    	// taken.
    	if (StringUtils.isBlank(paymentSeqno) || StringUtils.isBlank(tenantCode)) {
    		throw new ApiException(SYS_CODE+".sendPaymentNext.null");
    	}
    	// The payment is locked before it is read, so concurrent runs for the same payment are
    	// serialised by that lock.
    	pePaymentService.updatePaymentLockByCode(paymentSeqno, tenantCode);
    	
    	PePaymentDomain pePaymentDomain = pePaymentService.getPaymentCacheByCode(paymentSeqno, tenantCode);
    	if (null==pePaymentDomain) {
    		throw new ApiException(SYS_CODE+".savePaymentNext.pePaymentDomain",paymentSeqno);
		}
        logger.error(SYS_CODE + ".sendPaymentNext.pePaymentDomain", JsonUtil.buildNormalBinder().toJson(pePaymentDomain));
    	
		//重组退款信息
		if (PaymentType.AB.getCode().equals(pePaymentDomain.getPaymentType())) {
    		PePayment oldPePayment=pePaymentService.getPaymentModeByCode(pePaymentDomain.getPaymentOldseqno(), tenantCode);
    		if (null==oldPePayment) {
    			throw new ApiException(SYS_CODE+".savePaymentNext.oldPePaymentDomain", pePaymentDomain.getPaymentOldseqno());
			}
    		// The state is compared after unboxing with intValue.
    		if (PeDataCon.SETOK.getCode() != oldPePayment.getDataState().intValue()) {
    			logger.error(SYS_CODE + ".sendPaymentNext.datastate", "paymentSeqno:"+paymentSeqno+";tenantCode:"+tenantCode+";"+oldPePayment.getDataState());
    			throw new ApiException(SYS_CODE+".savePaymentNext.SETOK");
    		}
    		pePaymentDomain.setFchannelCode(oldPePayment.getFchannelCode());
    		pePaymentDomain.setOrderOldbankseq(oldPePayment.getOrderBankseq());
    		pePaymentService.updatePaymentFchannelByCode(oldPePayment.getFchannelCode(), oldPePayment.getOrderBankseq(), pePaymentDomain.getPaymentSeqno(), tenantCode);
		}
		
		// Continues with the cached domain, which now carries the old payment's channel for type
		// AB.
		return savePaymentDomainNext(pePaymentDomain);
	}
	@Override
	public List<PeProtClearinfo> savePaymentDomainNext(PePaymentDomain pePaymentDomain) throws ApiException {
	    if (null==pePaymentDomain) {
            return null;
        }
	    long start = System.currentTimeMillis();
        try {
            // A new payment (state null or 0) is moved to 1 before it runs. The cached copy is
            // refreshed with state 1 so later reads do not start it again.
            if (null==pePaymentDomain.getDataState()||pePaymentDomain.getDataState()==0) {
                // A non-null id of zero or less is updated by seqno; otherwise the update uses the
                // id.
                if(null != pePaymentDomain.getPaymentId() && pePaymentDomain.getPaymentId() <= 0){
                    // The update passes 1 as the new state and 0 as the expected one, the same way
                    // savePaymentDomainBack passes 2 and 1.
                    pePaymentService.updatePaymentStateByCode(pePaymentDomain.getPaymentSeqno(), pePaymentDomain.getTenantCode(), 1, 0);
                }else {
                    pePaymentService.updatePaymentState(pePaymentDomain.getPaymentId(), 1, 0);
                }
                
                // The cache key is PEPAYMENT_CACHE, the seqno and the tenant joined with "-".
                String cacheKey = PePaymentServiceImpl.PEPAYMENT_CACHE+"-"+pePaymentDomain.getPaymentSeqno()+"-"+pePaymentDomain.getTenantCode();
                pePaymentDomain.setDataState(1);
                DisUtil.setJson(cacheKey, pePaymentDomain,  0xa8c0 );
            }
            // The payment type code itself is passed as the start type, so nodes match it through
            // their start value.
            return execute(pePaymentDomain,pePaymentDomain.getPaymentType());
        }finally {
           // 事件结束时间
            OpenPerfLogUtil.debug("pePayEngineService savePaymentDomainNext end time consuming:{}ms,paymentSeqno="+pePaymentDomain.getPaymentSeqno(), System.currentTimeMillis()-start) ;
        } 
	}
	@Override
	public List<PeProtClearinfo> savePaymentDomainBack(PePaymentDomain pePaymentDomain) throws ApiException {
	    if (null==pePaymentDomain) {
	        return null;
	    }
	    // The conditional update from 1 to 2 happens before the AB flow is built from the
	    // payment's orders.
	    pePaymentService.updatePaymentState(pePaymentDomain.getPaymentId(), 2, 1);
	    return execute(pePaymentDomain,FlowStartCon.AB.getCode());
	}
}
