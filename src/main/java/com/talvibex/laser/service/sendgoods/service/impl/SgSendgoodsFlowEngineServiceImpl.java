/*
 * Drives a send-goods document through a flow of nodes read through DisUtil: it resolves the flow,
 * picks the next nodes whose start code, condition scripts and index order allow them, saves one
 * process record per chosen node and runs each node's start script, which updates the document's
 * flow state. The public save methods pass a start type (AU to begin, AN to advance, AB to go
 * back), and a node is chosen only when its start code equals that type. saveFlowNode completes
 * one process record by calling the node's external service, running the node's end script and
 * then choosing the following nodes the same way. The JSON of the parameter map stored on each
 * record carries parameters from one step to the next. Cache lookups keyed by tenant always retry
 * with the fixed code "00000000" before giving up.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.SgCflowNodeReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPserviceReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgNewDomain;
import com.talvibex.laser.service.sendgoods.domain.SgResendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsCtrlDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsSettlDomain;
import com.talvibex.laser.service.sendgoods.enumc.CtrlUStartCon;
import com.talvibex.laser.service.sendgoods.enumc.FlowStartCon;
import com.talvibex.laser.service.sendgoods.enumc.PprocessStartCon;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsCtrl;
import com.talvibex.laser.service.sendgoods.service.SgCflowPprocessService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsCtrlService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsFlowEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 发货流程引擎 服务实现类
 *
 */
public class SgSendgoodsFlowEngineServiceImpl extends BaseServiceImpl implements SgSendgoodsFlowEngineService {

	/**
	 * Prefix for every ApiException code and log key raised here, followed by the method name and
	 * a reason, as in SYS_CODE + ".saveSendgoods.null".
	 */
	public static final String SYS_CODE = "sg.SgSendgoodsFlowEngineServiceImpl";

	/**
	 * Node index that bypasses the ordering check in makeNodeToPprocess: a node indexed 100 is
	 * accepted even when the last accepted index is lower, and it does not lower that bound for
	 * later nodes.
	 */
	private final static Integer EXECUTE_INDEX = 100;
	/**
	 * 发货控制流程表
	 */
    private SgSendgoodsCtrlService sgSendgoodsCtrlService;
	/**
	 * 发货
	 */
	private SgSendgoodsService sgSendgoodsService;
	/**
	 * 流程审批记录
	 */
	private SgCflowPprocessService sgCflowPprocessService;

	/**
	 * Keys of the condition map built by makeMap and read by node and service scripts; the value
	 * under this key is the start type that each node's start code must equal.
	 */
	private String conmap_key_startType="startType";

	/**
	 * Also used as the key for the document in rmap and read back by callService from the map it
	 * is given, so these places must stay in step.
	 */
	private String conmap_key_sendgoods="sgSendgoodsDomain";

	/**
	 * Holds rmap serialized to JSON rather than the map itself, so scripts see it as one string;
	 * it is also printed in the skip logs.
	 */
	private String conmap_key_rmap="rmap";

	private String conmap_key_goods="sendgoodsGoodsList";

	/**
	 * Writes the log rows built by saveSendLog; it is injected through its setter like the other
	 * services.
	 */
	SgSendgoodsLogService sgSendgoodsLogService;


	public void setSgSendgoodsLogService(SgSendgoodsLogService sgSendgoodsLogService){
		this.sgSendgoodsLogService = sgSendgoodsLogService;
	}

	// 发货单控制表
    public void setSgSendgoodsCtrlService(SgSendgoodsCtrlService sgSendgoodsCtrlService) {
        this.sgSendgoodsCtrlService = sgSendgoodsCtrlService;
    }

	// 发货单
	public void setSgSendgoodsService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
	}

	// 流程审批记录控制表
	public void setSgCflowPprocessService(SgCflowPprocessService sgCflowPprocessService) {
		this.sgCflowPprocessService = sgCflowPprocessService;
	}

	/**
	 * Starts the flow for a new document: a document without goods is rejected, the flow is
	 * resolved from contract type, app code, channel, goods class and tenant, and a missing flow
	 * or empty node list is an error whose message joins those five values with "=". The first
	 * nodes are then chosen with the AU start type.
	 */
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsEngineStart(SgSendgoodsDomain sgSendgoodsDomain) {
		if (null==sgSendgoodsDomain||ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsEngineStart.null", "null");
		}
		//起始节点

		SgCflowReDomain sgCflowReDomain = getSgCflowReDomain(sgSendgoodsDomain.getContractType(),sgSendgoodsDomain.getAppmanageIcode(),sgSendgoodsDomain.getChannelCode(),sgSendgoodsDomain.getGoodsClass(),sgSendgoodsDomain.getTenantCode());
		// Missing configuration is fatal here, whereas the later steps answer an empty node list
		// with null.
		if(null==sgCflowReDomain||null==sgCflowReDomain.getNodeReList()||sgCflowReDomain.getNodeReList().isEmpty()){
			throw new ApiException(SYS_CODE + ".saveSendgoodsEngineStart.sgCflowReDomain", sgSendgoodsDomain.getContractType()+"="+sgSendgoodsDomain.getAppmanageIcode()+"="+sgSendgoodsDomain.getChannelCode()+"="+sgSendgoodsDomain.getGoodsClass()+"="+sgSendgoodsDomain.getTenantCode());
		}
		return createCflowPprocessList(sgSendgoodsDomain,sgCflowReDomain,FlowStartCon.AU.getCode());
	}



	/**
	 * Seeds the parameter map with only the document's money, weight and number totals; that map
	 * becomes both the rmap seen by the scripts and the JSON stored on each new record. Returns
	 * null rather than throwing on a null document or empty node list, but its only caller has
	 * already checked both.
	 */
	private  List<SgCflowPprocessDomain> createCflowPprocessList(SgSendgoodsDomain sgSendgoodsDomain, SgCflowReDomain sgCflowReDomain ,String cflowNodeStart) {
		if (null==sgSendgoodsDomain) {
			return null;
		}
		if(null==sgCflowReDomain||null==sgCflowReDomain.getNodeReList()||sgCflowReDomain.getNodeReList().isEmpty()){
			logger.error(SYS_CODE + ".createCflowPprocessList.null"  );
			return null;
		}

		List<SgCflowNodeReDomain> nodeReList=sgCflowReDomain.getNodeReList();
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("dataBmoney", sgSendgoodsDomain.getDataBmoney());
		map.put("dataBweight", sgSendgoodsDomain.getDataBweight());
		map.put("dataBnum", sgSendgoodsDomain.getDataBnum());
		return makeNodeToPprocess( sgSendgoodsDomain,cflowNodeStart,nodeReList,map);

	}

	//记录流程提交记录
	private List<SgCflowPprocessDomain> makeNodeToPprocess(SgSendgoodsDomain sgSendgoodsDomain,String cflowNodeStart, List<SgCflowNodeReDomain> nodeReList,Map<String, Object> rmap) {
		// No candidate nodes gives null rather than an empty list, and nothing is saved.
		if (null==nodeReList||nodeReList.isEmpty()) {
			logger.error(SYS_CODE + ".makeNodeToPprocess.nodeReList"  , nodeReList);
			return null;
		}




		// conMap is the script context for node and service conditions; it is built before the
		// document is put into rmap below, so its JSON copy of rmap lacks the document.
		Map<String, Object> conMap=makeMap( sgSendgoodsDomain,  cflowNodeStart,  rmap);

		List<SgCflowPprocessDomain> pprocessList=new ArrayList<SgCflowPprocessDomain>();
		// index is the last accepted node index and starts at 99, so a first node indexed up to
		// 99, or exactly 100, passes while 101 or more is skipped. Example: indexes 10, 5, 20, 100
		// in that order give 10 kept (bound 10), 5 kept (bound 5), 20 skipped since 20 > 5, and
		// 100 kept with the bound left at 5.
		int index=99;
		int nowIndex=0;
		//end 错误的中间节点保留
		SgCflowNodeReDomain endOcCflowNodeReDomain=null;
		// mapStr is the JSON of rmap minus per-call fields such as express, package, log, bill
		// codes, tenant, app code and remarks; it is stored on every new record and parsed back by
		// saveFlowNode, so only the remaining keys carry over to later steps.
		String mapStr=null;
		if(null!=rmap){
			Map<String, Object> conrmap=new HashMap<String, Object>();
			conrmap.putAll(rmap);
			//去除本次变化的数据
			conrmap.remove("expressCode");
			conrmap.remove("expressName");
			conrmap.remove("packageBillno");
			conrmap.remove("packageMode");
			conrmap.remove("packageName");
			conrmap.remove("sendgoodsLogMem");
			conrmap.remove("sendgoodsLogPhone");
			conrmap.remove("sendgoodsLogMsg");
			conrmap.remove("sendgoodsLogArrdess");
			conrmap.remove("packageFare");
			conrmap.remove("contractBbillcode");
			conrmap.remove("contractObillcode");
			conrmap.remove("contractBillcode");
			conrmap.remove("sendgoodsCode");
			conrmap.remove("gmtUse");
			conrmap.remove("sendgoodsLogCode");
			conrmap.remove("gmtVaild");
			conrmap.remove("contractNbbillcode");
			conrmap.remove("contractNbillcode");
			conrmap.remove("tenantCode");
			conrmap.remove("appmanageIcode");
			conrmap.remove("remark");
			conrmap.remove("sendgoodsLogId");
			conrmap.remove("sendgoodsRemark");
			conrmap.remove("goodsTopnum");
			mapStr=JsonUtil.buildNormalBinder().toJson(conrmap);
		}
		// From here rmap also carries the document, so start scripts and savecall can read it; it
		// is added after mapStr was built, so the stored JSON does not contain it.
		rmap.put(conmap_key_sendgoods, sgSendgoodsDomain);
		for (SgCflowNodeReDomain sgCflowNodeReDomain : nodeReList) {

			// End nodes never become records inside this loop; they are only candidates for the
			// fallback after it. excetuCon would reject them as well, but this check lets the
			// matching one be remembered first.
			if(sgCflowNodeReDomain.getCflowNodeNextcode().equals(sgCflowNodeReDomain.getCflowCode())&&StringUtils.isBlank(sgCflowNodeReDomain.getCflowPserviceCode())){
				//end
				if(StringUtils.isNotBlank(sgCflowNodeReDomain.getCflowNodeStart())&&sgCflowNodeReDomain.getCflowNodeStart().equals(cflowNodeStart)){
					logger.error(SYS_CODE + ".createCflowPprocessList.end"  ,  "end");
					endOcCflowNodeReDomain=sgCflowNodeReDomain;
				}
				logger.error(SYS_CODE + ".makeNodeToPprocess.end"  ,  sgCflowNodeReDomain.getCflowNodeCode()+"="+sgCflowNodeReDomain.getCflowNodeCondition()+";"+conMap.get(conmap_key_rmap));
				continue;
			}

			if(!excetuCon(conMap,sgCflowNodeReDomain)){
				logger.error(SYS_CODE + ".makeNodeToPprocess.excetuCon"  , sgCflowNodeReDomain.getCflowNodeCode()+"="+sgCflowNodeReDomain.getCflowNodeCondition()+";"+conMap.get(conmap_key_rmap));
				continue;
			}
			//当前条件节点，不大于上个执行节点
			if(StringUtils.isBlank(sgCflowNodeReDomain.getCflowNodeIndex())){
				// A blank index is written back onto the node as "0", so it passes the check and
				// then sets the bound to 0, which blocks every later node except those indexed at
				// most 0 or exactly 100. A non-numeric index throws NumberFormatException.
				sgCflowNodeReDomain.setCflowNodeIndex("0");
			}
			nowIndex=Integer.valueOf(sgCflowNodeReDomain.getCflowNodeIndex());
			if(nowIndex>index&&nowIndex!=EXECUTE_INDEX){
				logger.error(SYS_CODE + ".makeNodeToPprocess.index"  , sgCflowNodeReDomain.getCflowNodeCode());
				continue;
			}

			// A node bound to a service must also pass that service's item condition, evaluated
			// against the same conMap; getPservice throws when the service is missing under both
			// tenant keys.
			if(StringUtils.isNotBlank(sgCflowNodeReDomain.getCflowPserviceCode())){
				SgCflowPserviceReDomain sgCflowPserviceReDomain=getPservice(sgCflowNodeReDomain.getCflowPserviceCode(),sgCflowNodeReDomain.getTenantCode());
				if(null==sgCflowPserviceReDomain&&sgCflowNodeReDomain.getCflowCode().equals(sgCflowNodeReDomain.getCflowNodeNextcode())){
					throw new ApiException(SYS_CODE + ".createCflowPprocessList.noservice"  ,  "null");
				}

		      	if(!excetuConJs(conMap,sgCflowPserviceReDomain.getCflowPserviceItemCn())){
		      		logger.error(SYS_CODE + ".makeNodeToPprocess.excetuConJs"  ,  sgCflowNodeReDomain.getCflowNodeCode()+";"+conMap.get("dataStatestr"));
		            continue;
		      	}
			}


			// createProcess throws when the document has no control row, which aborts the whole
			// selection before any record is saved.
			SgCflowPprocessDomain sgCflowPprocessDomain=createProcess( sgCflowNodeReDomain,  sgSendgoodsDomain,false,rmap);
			if(null!=sgCflowPprocessDomain){
				sgCflowPprocessDomain.setCflowPprocessCon(mapStr);
			}

			pprocessList.add(sgCflowPprocessDomain);
			// Only ordinary nodes lower the ordering bound; a node with the execute index leaves
			// it unchanged.
			if(nowIndex!=EXECUTE_INDEX){
				index=nowIndex;
			}
		}


		// The fallback end record is created with endFlag true, which makes saveFlowNode stop
		// after the end script instead of looking for further nodes.
		if(pprocessList.isEmpty()&&null!=endOcCflowNodeReDomain){
			//end
			SgCflowPprocessDomain sgCflowPprocessDomain=createProcess( endOcCflowNodeReDomain,  sgSendgoodsDomain,true,rmap);
			if(null!=sgCflowPprocessDomain){
				sgCflowPprocessDomain.setCflowPprocessCon(mapStr);
			}
			pprocessList.add(sgCflowPprocessDomain);
		}
		//过程审批数据保存
		saveBatchCflowPprocess(pprocessList,rmap);

		return pprocessList;
	}


    /**
     * Persists all records in one batch before running any start script, then runs the scripts in
     * list order; the first one that does not return "ok" throws an ApiException after earlier
     * records' scripts have already updated the document state.
     */
    private void saveBatchCflowPprocess(List<SgCflowPprocessDomain> sgCflowPprocessDomainList, Map<String, Object> rmap) {
        if (null == sgCflowPprocessDomainList || sgCflowPprocessDomainList.isEmpty()) {
        	logger.error(SYS_CODE + ".saveBatchCflowPprocess.saveBatchCflowPprocess"  , "is null");
            return;
        }
        sgCflowPprocessService.saveCflowPprocessBatch(sgCflowPprocessDomainList);
        for (SgCflowPprocessDomain sgCflowPprocessDomain : sgCflowPprocessDomainList) {
        	boolean callflag=callStart(sgCflowPprocessDomain, sgCflowPprocessDomain.getSgCflowNodeReDomain(), rmap);
        	if(!callflag){
        		throw new ApiException(SYS_CODE + ".saveBatchCflowPprocess.callflag"  , "null");
        	}
        }
    }


    /**
     * Runs the node's start script (scallcon with scallparam) in a context holding the node, the
     * process record and every rmap entry; rmap entries are added last, so they replace the first
     * two if they use the same keys. A missing record or node counts as success.
     */
    private boolean callStart(SgCflowPprocessDomain sgCflowPprocessDomain, SgCflowNodeReDomain sgCflowNodeReDomain, Map<String, Object> rmap) {
        if (null == sgCflowPprocessDomain || null == sgCflowNodeReDomain) {
        	logger.error(SYS_CODE + ".callStart.null"  , "sgCflowNodeReDomain is null");
            return true;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sgCflowNodeReDomain", sgCflowNodeReDomain);
        map.put("sgCflowPprocessDomain", sgCflowPprocessDomain);
        if (null != rmap && !rmap.isEmpty()) {
            map.putAll(rmap);
        }
        return savecall(sgCflowNodeReDomain.getCflowNodeScallcon(), sgCflowNodeReDomain.getCflowNodeScallparam(), map, sgCflowPprocessDomain);
    }

    /**
     * Shared by start and end scripts: a blank script succeeds without touching the document, a
     * script that does not return the string "ok" fails, and on success the callparam JSON decides
     * the new flow state and which extra fields are passed to updateSendgoodsFlowState.
     */
    private boolean savecall(String js, String callparam, Map<String, Object> map, SgCflowPprocessDomain sgCflowPprocessDomain) {
        if (StringUtils.isBlank(js)) {
        	logger.debug(SYS_CODE + ".call.js");
            return true;
        }

        String res = (String) ScriptUtil.evel(js, map);
        if (!"ok".equals(res)) {
        	logger.debug(SYS_CODE + ".call.error", "condition:" + js);
            return false;
        }

        // callparam mostly names fields: only dataState and oldDataState take their values from
        // it, while for every other listed key the value comes from the script context. Example:
        // callparam {"dataState":2,"packageBillno":1} with context packageBillno "P9" sends
        // dataState 2 and remap {packageBillno: "P9"}.
        Map<String, Object> m = JsonUtil.buildNonDefaultBinder().getJsonToMap(callparam, String.class, Object.class);
        Integer dataState = null;
        Integer oldDataState = null;
        SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain = new SgSendgoodsCtrlDomain();
        Map<String, Object> remap = new HashMap<String, Object>();
        if (null != m && !m.isEmpty()) {
            // 发货单控制流程状态更改
            if (null != m.get("dataState")) {
                // The value goes through String.valueOf before parsing, so both 2 and "2" in the
                // JSON give 2; a non-numeric value throws NumberFormatException.
                dataState = Integer.valueOf(String.valueOf(m.get("dataState")));
            }
            if (null != m.get("oldDataState")) {
                oldDataState = Integer.valueOf(String.valueOf(m.get("oldDataState")));
            }
            
            if (null != m.get("sendgoodsRemark")&&null!=map) {
                Object obj=map.get("sendgoodsRemark");
                remap.put("sendgoodsRemark", obj);
            }
            if (null != m.get("goodsTopnum")&&null!=map) {
                Object obj=map.get("goodsTopnum");
                remap.put("goodsTopnum", obj);
            }
            if (null != m.get("packageBillno")&&null!=map) {
                Object obj=map.get("packageBillno");
                remap.put("packageBillno", obj);
            }
            if (null != m.get("packageFare")&&null!=map) {
                Object obj=map.get("packageFare");
                remap.put("packageFare", obj);
            }
            if (null != m.get("packageMode")&&null!=map) {
                Object obj=map.get("packageMode");
                remap.put("packageMode", obj);
            }
            if (null != m.get("sendgoodsLogName")&&null!=map) {
                Object obj=map.get("sendgoodsLogName");
                remap.put("sendgoodsLogName", obj);
            }
            if (null != m.get("packageName")&&null!=map) {
                Object obj=map.get("packageName");
                remap.put("packageName", obj);
            }
            if (null != m.get("packageRemark")&&null!=map) {
                Object obj=map.get("packageRemark");
                remap.put("packageRemark", obj);
            }
            if (null != m.get("goodsSupplierCode")&&null!=map) {
                Object obj=map.get("goodsSupplierCode");
                remap.put("goodsSupplierCode", obj);
            }
            if (null != m.get("goodsSupplierName")&&null!=map) {
                Object obj=map.get("goodsSupplierName");
                remap.put("goodsSupplierName", obj);
            }

            // For each date key, a missing, empty or literal "date" value in the context puts the
            // current time as a Date; any other value puts the current time as text in "yyyy-MM-dd
            // HH:mm:ss". In both cases the time is now, not the supplied value.
            if (null != m.get("sendgoodsSddate")&&null!=map) {
                Object obj=map.get("sendgoodsSddate");
                Date sendgoodsSddate=new Date();
                if(null==obj||"".equals(obj.toString())||obj.toString().equals("date")){
                    remap.put("sendgoodsSddate",sendgoodsSddate);
                }else{
                	remap.put("sendgoodsSddate",DateUtil.getDateString(sendgoodsSddate,"yyyy-MM-dd HH:mm:ss"));
                }
            }

            if (null != m.get("sendgoodsGddate")&&null!=map) {
                Object obj=map.get("sendgoodsGddate");
                Date sendgoodsGddate=new Date();
                if(null==obj||"".equals(obj.toString())||obj.toString().equals("date")){
                    remap.put("sendgoodsGddate",sendgoodsGddate);
                }else{
                	remap.put("sendgoodsGddate",DateUtil.getDateString(sendgoodsGddate,"yyyy-MM-dd HH:mm:ss"));
                }
            }
            if (null != m.get("sendgoodsVaildate")&&null!=map) {
                Object obj=map.get("sendgoodsVaildate");
                Date sendgoodsVaildate=new Date();
                if(null==obj||"".equals(obj.toString())||obj.toString().equals("date")){
                    remap.put("sendgoodsVaildate",sendgoodsVaildate);
                }else{
                	remap.put("sendgoodsVaildate",DateUtil.getDateString(sendgoodsVaildate,"yyyy-MM-dd HH:mm:ss"));
                }
            }

            if (null != m.get("sendgoodsGetdate")&&null!=map) {
                Object obj=map.get("sendgoodsGetdate");
                Date sendgoodsGetdate=new Date();
                if(null==obj||"".equals(obj.toString())||obj.toString().equals("date")){
                    remap.put("sendgoodsGetdate",sendgoodsGetdate);
                }else{
                	remap.put("sendgoodsGetdate",DateUtil.getDateString(sendgoodsGetdate,"yyyy-MM-dd HH:mm:ss"));
                }
            }

            if (null != m.get("sendgoodsOkdate")&&null!=map) {
                Object obj=map.get("sendgoodsOkdate");
                Date sendgoodsOkdate=new Date();
                if(null==obj||"".equals(obj.toString())||obj.toString().equals("date")){
                    remap.put("sendgoodsOkdate",sendgoodsOkdate);
                }else{
                	remap.put("sendgoodsOkdate",DateUtil.getDateString(sendgoodsOkdate,"yyyy-MM-dd HH:mm:ss"));
                }
            }

            // The flag is forwarded under the different key dataOpnextbillstate, and only when the
            // context holds a non-null value.
            if (null != m.get("dataOpnextbillFlag")&&null!=map) {
                Object obj=map.get("dataOpnextbillFlag");
                if(null!=obj){
                	remap.put("dataOpnextbillstate",obj);
                }
            }
        }


        // The control update names the document by the record's tenant, document code and bill
        // codes and records this record's flow, node and process codes; dataState and oldDataState
        // stay null when callparam omits them.
        sgSendgoodsCtrlDomain.setRecflowCode(sgCflowPprocessDomain.getCflowCode());
        sgSendgoodsCtrlDomain.setRecflowNodeCode(sgCflowPprocessDomain.getCflowNodeCode());
        sgSendgoodsCtrlDomain.setRecflowPprocessCode(sgCflowPprocessDomain.getCflowPprocessCode());
        sgSendgoodsCtrlDomain.setSendgoodsCtrlSeqno(sgCflowPprocessDomain.getContractCtrlSeqno());
        sgSendgoodsCtrlDomain.setDataState(dataState);
        sgSendgoodsCtrlDomain.setOldDataState(oldDataState);

        sgSendgoodsCtrlDomain.setTenantCode(sgCflowPprocessDomain.getTenantCode());
        sgSendgoodsCtrlDomain.setSendgoodsCode(sgCflowPprocessDomain.getSendgoodsCode());
        sgSendgoodsCtrlDomain.setContractBillcode(sgCflowPprocessDomain.getContractBillcode());
        sgSendgoodsCtrlDomain.setContractBbillcode(sgCflowPprocessDomain.getContractBbillcode());
        sgSendgoodsService.updateSendgoodsFlowState(sgSendgoodsCtrlDomain,remap);

        return true;
    }


    /**
     * Turns a null result from createPprocessDomain into an ApiException whose message carries the
     * node, document and rmap as JSON.
     */
    private SgCflowPprocessDomain createProcess(SgCflowNodeReDomain sgCflowNodeReDomain, SgSendgoodsDomain sgSendgoodsDomain, boolean endFlag,Map<String, Object> rmap) {

		SgCflowPprocessDomain sgCflowPprocessDomain=createPprocessDomain(sgCflowNodeReDomain,sgSendgoodsDomain,endFlag,rmap);
		if(null==sgCflowPprocessDomain){
			throw new ApiException(SYS_CODE + ".createProcess.pprocessStr"  ,
					"null"+ JsonUtil.buildNonDefaultBinder().toJson(sgCflowNodeReDomain)+"sgSendgoodsDomain"+JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain)+"rmap"+JsonUtil.buildNonDefaultBinder().toJson(rmap));
		}
		return sgCflowPprocessDomain;
	}

	/**
	 * Builds a record with a fresh UUID code from the node and document; user code and name come
	 * from rmap and are cast to String, so a non-String value there throws ClassCastException.
	 */
	private  SgCflowPprocessDomain createPprocessDomain(SgCflowNodeReDomain sgCflowNodeReDomain, SgSendgoodsDomain sgSendgoodsDomain, boolean endFlag,Map<String, Object> rmap) {
		if(null==sgCflowNodeReDomain||null==sgSendgoodsDomain){
			logger.error(SYS_CODE + ".createPprocessDomain", "sgCflowNodeReDomainStr" +JsonUtil.buildNormalBinder().toJson(sgCflowNodeReDomain)+"=sgSendgoodsDomain"+JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
			return null;
		}
		SgCflowPprocessDomain sgCflowPprocessDomain = new SgCflowPprocessDomain();
		sgCflowPprocessDomain.setCflowPprocessCode(createUUIDString());
		sgCflowPprocessDomain.setCflowCode(sgCflowNodeReDomain.getCflowCode());
		sgCflowPprocessDomain.setCflowNodeCode(sgCflowNodeReDomain.getCflowNodeCode());
		sgCflowPprocessDomain.setCflowName(sgCflowNodeReDomain.getCflowNodeName());
		if(MapUtil.isNotEmpty(rmap)){
			sgCflowPprocessDomain.setUserCode((String)rmap.get("userCode"));
			sgCflowPprocessDomain.setUserName((String)rmap.get("userName"));
		}


		sgCflowPprocessDomain.setCflowPprocessTime(new Date());
		sgCflowPprocessDomain.setCflowPserviceCode(sgCflowNodeReDomain.getCflowPserviceCode());
		sgCflowPprocessDomain.setContractBbillcode(sgSendgoodsDomain.getContractBbillcode());
		sgCflowPprocessDomain.setContractBillcode(sgSendgoodsDomain.getContractBillcode());
		sgCflowPprocessDomain.setSendgoodsCode(sgSendgoodsDomain.getSendgoodsCode());
		// When the document lacks its control sequence number, it is read from the control row and
		// written back onto the document, so later nodes in the same loop skip this lookup; no
		// control row makes the method return null.
		if (StringUtils.isBlank(sgSendgoodsDomain.getSendgoodsCtrlSeqno())) {
			SgSendgoodsCtrl sgSendgoodsCtrl = sgSendgoodsCtrlService.getSendgoodsCtrlBySenggoodsCode(sgSendgoodsDomain.getTenantCode(),sgSendgoodsDomain.getSendgoodsCode());
			if(null==sgSendgoodsCtrl){
				logger.error(SYS_CODE + ".createPprocessDomain.null"  , sgSendgoodsDomain.getSendgoodsCode()+"="+sgSendgoodsDomain.getTenantCode());
				return null;
			}
			sgSendgoodsDomain.setSendgoodsCtrlSeqno(sgSendgoodsCtrl.getSendgoodsCtrlSeqno());
		}

		sgCflowPprocessDomain.setContractCtrlSeqno(sgSendgoodsDomain.getSendgoodsCtrlSeqno());
		sgCflowPprocessDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());


		sgCflowPprocessDomain.setEndFlag(endFlag);

		// Keeps the node and document on the record so saveBatchCflowPprocess and saveFlowNode can
		// reach them without another lookup.
		sgCflowPprocessDomain.setSgSendgoodsDomain(sgSendgoodsDomain);
		sgCflowPprocessDomain.setSgCflowNodeReDomain(sgCflowNodeReDomain);
		return sgCflowPprocessDomain;
	}

	/**
	 * A blank condition passes; otherwise ScriptUtil.evel must return exactly the string "ok", and
	 * any other result, null included, fails. The result is cast to String, so a script returning
	 * another type throws ClassCastException.
	 */
	private boolean excetuConJs(Map<String, Object> conMap, String conStr){
		if(StringUtils.isBlank(conStr)){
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
	 * Returns null only when code or tenant is blank. A code containing "mock" anywhere yields a
	 * built-in active API service whose call URL is "mock", which callService answers with CS
	 * without calling anything. Otherwise the service is read from the SgCflowPservice map by code
	 * and tenant, then by code and "00000000", and a miss on both throws.
	 */
	private  SgCflowPserviceReDomain getPservice(String cflowPserviceCode, String tenantCode) {
	      if (StringUtils.isBlank(cflowPserviceCode) || StringUtils.isBlank(tenantCode)) {
	          return null;
	      }
	      if (cflowPserviceCode.indexOf("mock") >= 0) {
	          SgCflowPserviceReDomain sgCflowPserviceReDomain = new SgCflowPserviceReDomain();
	          sgCflowPserviceReDomain.setCflowPserviceCode(cflowPserviceCode);
	          sgCflowPserviceReDomain.setTenantCode(tenantCode);
	          sgCflowPserviceReDomain.setDataState(1);
	          sgCflowPserviceReDomain.setDataCalltype("API");
	          sgCflowPserviceReDomain.setDataCallurl("mock");
	          return sgCflowPserviceReDomain;
	      }
	      SgCflowPserviceReDomain sgCflowPserviceReDomain = (SgCflowPserviceReDomain ) DisUtil.getMapJson("SgCflowPservice", cflowPserviceCode + "-" + tenantCode, SgCflowPserviceReDomain .class);
	      if(null==sgCflowPserviceReDomain){
	    	  sgCflowPserviceReDomain=(SgCflowPserviceReDomain ) DisUtil.getMapJson("SgCflowPservice", cflowPserviceCode + "-" + "00000000", SgCflowPserviceReDomain.class);
	      }
	      if(null==sgCflowPserviceReDomain){
	    	  throw new ApiException(SYS_CODE + ".getPservice.noservice"  , cflowPserviceCode + "-" + tenantCode);
	      }
          return sgCflowPserviceReDomain;
	}


	//判断是否继续
	private boolean excetuCon(Map<String, Object> conMap, SgCflowNodeReDomain sgCflowNodeReDomain) {
		if(null==sgCflowNodeReDomain||null==conMap||conMap.isEmpty()){
			return false;
		}
		//end
		if(sgCflowNodeReDomain.getCflowNodeNextcode().equals(sgCflowNodeReDomain.getCflowCode())&&StringUtils.isBlank(sgCflowNodeReDomain.getCflowPserviceCode())){
			logger.error(SYS_CODE + ".excetuCon.end"  ,  "end");
			return false;
		}
		if(StringUtils.isBlank(sgCflowNodeReDomain.getCflowNodeStart())){
			logger.error(SYS_CODE + ".excetuCon.cflowNodeStart"  ,  "fchannelType:"+(String)conMap.get(conmap_key_startType)+"-"+sgCflowNodeReDomain.getCflowNodeStart());
			return false;
		}

		if(!sgCflowNodeReDomain.getCflowNodeStart().equals((String)conMap.get(conmap_key_startType))){
			logger.error(SYS_CODE + ".excetuCon.fchannelType"  ,  "fchannelType:"+(String)conMap.get(conmap_key_startType)+"-"+sgCflowNodeReDomain.getCflowNodeStart());
			return false;
		}

		return excetuConJs(conMap,sgCflowNodeReDomain.getCflowNodeCondition());
	}


	/**
	 * Builds the script context: start type, the document, rmap as a JSON string, the goods list,
	 * and one extra entry per settlement balance code. Returns null for a null document.
	 */
	private Map<String, Object> makeMap(SgSendgoodsDomain sgSendgoodsDomain, String cflowNodeStart, Map<String, Object> rmap) {
		if(null==sgSendgoodsDomain){
			return null;
		}

		Map<String, Object> conMap=new HashMap<String, Object>();
		conMap.put(conmap_key_startType, cflowNodeStart);
		conMap.put(conmap_key_sendgoods,  sgSendgoodsDomain);
		conMap.put(conmap_key_rmap,  JsonUtil.buildNormalBinder().toJson(rmap));
		conMap.put(conmap_key_goods, sgSendgoodsDomain.getSgSendgoodsGoodsDomainList());
		List<SgSendgoodsSettlDomain> settlist=sgSendgoodsDomain.getSgSendgoodsSettlDomainList();
		if(null!=settlist&&!settlist.isEmpty()){
			// Settlement rows are grouped under their balance code as keys of conMap itself, so a
			// script reads all rows of a balance by that name. A null state is set to 0 on the row
			// itself, and only rows with state 0 and a non-blank balance are grouped. Example:
			// rows (X,0), (X,null), (Y,1) give X mapped to the first two rows and no Y entry.
			List<SgSendgoodsSettlDomain> nodeSettlist =null;
			for (SgSendgoodsSettlDomain sgSendgoodsSettlDomain : settlist) {
				if(null==sgSendgoodsSettlDomain.getDataState()){
					sgSendgoodsSettlDomain.setDataState(0);
				}
				if(0!=sgSendgoodsSettlDomain.getDataState()||StringUtils.isBlank(sgSendgoodsSettlDomain.getContractSettlBlance())){
					continue;
				}
				nodeSettlist=(List<SgSendgoodsSettlDomain>)conMap.get(sgSendgoodsSettlDomain.getContractSettlBlance());
				if(null==nodeSettlist){
					nodeSettlist=new ArrayList<SgSendgoodsSettlDomain>();
					conMap.put(sgSendgoodsSettlDomain.getContractSettlBlance(), nodeSettlist);
				}
				nodeSettlist.add(sgSendgoodsSettlDomain);
			}
		}

		return conMap;
	}





	/**
	 * Finds the flow by trying ever shorter keys, each first with the tenant and then with
	 * "00000000", and finally the contract type alone. Example with type C, app P, channel H,
	 * class G and tenant T: C-P-H-G-T, C-P-H-G-00000000, C-P-H-T, C-P-H-00000000, C-P-T,
	 * C-P-00000000, C-H-T, C-H-00000000, C-G-T, C-G-00000000, C-T, C-00000000. Returns null when
	 * type or tenant is blank, and null with an error log when every key misses.
	 */
	private SgCflowReDomain getSgCflowReDomain(String dicPaypdCode, String proappCode, String channelCode, String goodsClass, String tenantCode) {
	      if (StringUtils.isBlank(dicPaypdCode) || StringUtils.isBlank(tenantCode)) {
	          return null;
	      }

	      SgCflowReDomain sgCflowReDomain = null;

	      if(StringUtils.isNotBlank(proappCode)&&StringUtils.isNotBlank(channelCode)&&StringUtils.isNotBlank(goodsClass)){
		      String key=dicPaypdCode + "-" + proappCode+ "-" + channelCode+ "-" + goodsClass;
		      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
		      if(null==sgCflowReDomain){
		    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
		      }
		      if(null==sgCflowReDomain){
		    	  key=dicPaypdCode + "-" + proappCode+ "-" + channelCode;
			      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
			      if(null==sgCflowReDomain){
			    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
			      }
		      }
		      if(null==sgCflowReDomain){
		    	  key=dicPaypdCode + "-" + proappCode;
			      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
			      if(null==sgCflowReDomain){
			    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
			      }
		      }
		      if(null==sgCflowReDomain){
		    	  key=dicPaypdCode + "-" + channelCode;
			      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
			      if(null==sgCflowReDomain){
			    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
			      }
		      }
		      if(null==sgCflowReDomain){
		    	  key=dicPaypdCode + "-" + goodsClass;
			      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
			      if(null==sgCflowReDomain){
			    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
			      }
		      }
	      }else if(StringUtils.isNotBlank(proappCode)&&StringUtils.isNotBlank(channelCode)){
		      String key=dicPaypdCode + "-" + proappCode+ "-" + channelCode;
		      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
		      if(null==sgCflowReDomain){
		    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
		      }
		      if(null==sgCflowReDomain){
		    	  key=dicPaypdCode + "-" + proappCode;
			      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
			      if(null==sgCflowReDomain){
			    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
			      }
		      }
		      if(null==sgCflowReDomain){
		    	  key=dicPaypdCode + "-" + channelCode;
			      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
			      if(null==sgCflowReDomain){
			    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
			      }
		      }
	      }else if(StringUtils.isNotBlank(proappCode)){
	    	  String key=dicPaypdCode + "-" + proappCode;
		      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
		      if(null==sgCflowReDomain){
		    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
		      }
	      }else if(StringUtils.isNotBlank(channelCode)){
	    	  String key=dicPaypdCode + "-" + channelCode;
		      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
		      if(null==sgCflowReDomain){
		    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
		      }
	      }else if(StringUtils.isNotBlank(goodsClass)){
	    	  String key=dicPaypdCode + "-" + goodsClass;
		      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
		      if(null==sgCflowReDomain){
		    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
		      }
	      }

	      if (null == sgCflowReDomain) {
		      sgCflowReDomain = (SgCflowReDomain) DisUtil.getMapJson("sgProtCflow", dicPaypdCode + "-" + tenantCode, SgCflowReDomain.class);
		      if(null==sgCflowReDomain){
		    	  sgCflowReDomain=(SgCflowReDomain)DisUtil.getMapJson("sgProtCflow", dicPaypdCode + "-" + "00000000", SgCflowReDomain.class);
		      }

	    	  if (null == sgCflowReDomain) {
	              logger.error(SYS_CODE + ".getSgCflowReDomain.noflow", "【" + dicPaypdCode + "】:【" + tenantCode + "】无流程配置");
	          }
	      }
	      return sgCflowReDomain;
	}


	/**
	 * Advances an existing document to its next nodes with the AN start type; saveSendgoods makes
	 * the checks.
	 */
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsNext(String sendgoodsCode, String tenantCode, Map<String, Object> map) {
		return saveSendgoods(FlowStartCon.AN.getCode(), sendgoodsCode, tenantCode, map);
	}


	/**
	 * Saves the document's goods list first and then advances, and the advance reads the document
	 * again by its code; the document must not be null.
	 */
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsAndNext(SgSendgoodsDomain sgSendgoodsDomain, Map<String, Object> map) {
		sgSendgoodsService.saveExSendgoodsGoods(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList());
		return saveSendgoodsNext(sgSendgoodsDomain.getSendgoodsCode(),sgSendgoodsDomain.getTenantCode(),map);
	}


	/**
	 * Turns a log entry into the parameter map: all its properties are copied in (an exception
	 * there does not stop the method), dataStatestr is set to "sendgoods" for service conditions
	 * and their skip log, and package and express fields are set only when a package bill number
	 * is present. A null entry returns null without advancing.
	 */
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		if(null==sgSendgoodsLogDomain){
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		try {
			BeanUtils.copyAllPropertys(map, sgSendgoodsLogDomain);
		} catch (Exception e) {}
		map.put("dataStatestr", "sendgoods");
		map.put("sendgoodsLogName", sgSendgoodsLogDomain.getSendgoodsLogName());
		if(StringUtils.isNotBlank(sgSendgoodsLogDomain.getPackageBillno())){
			map.put("packageBillno", sgSendgoodsLogDomain.getPackageBillno());
			map.put("packageName", sgSendgoodsLogDomain.getPackageName());
			map.put("expressCode", sgSendgoodsLogDomain.getExpressCode());
			map.put("expressName", sgSendgoodsLogDomain.getExpressName());
		}
		return saveSendgoods(FlowStartCon.AN.getCode(), sgSendgoodsLogDomain.getSendgoodsCode(), sgSendgoodsLogDomain.getTenantCode(), map);
	}



	/**
	 * Requires express code, package bill number and document code, saves the package, then
	 * advances with a map that makes saveSendLog write an entry of type "0301" with the fixed text
	 * "已发货" as name and message. The express and bill keys reach the start scripts but are
	 * stripped from the JSON stored on the new records.
	 */
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) throws ApiException {
		if(null==sgSendgoodsPackageDomain){
			return null;
		}
		if(StringUtils.isBlank(sgSendgoodsPackageDomain.getExpressCode())||StringUtils.isBlank(sgSendgoodsPackageDomain.getPackageBillno())||StringUtils.isBlank(sgSendgoodsPackageDomain.getSendgoodsCode())){
			throw new ApiException(SYS_CODE + ".saveSendgoodsPackage.check");
		}

		sgSendgoodsService.saveSendgoodsPackage(sgSendgoodsPackageDomain);

		Map<String, Object> rmap=new HashMap<String, Object>();
		rmap.put("sendgoodsLogName", "已发货");
		rmap.put("sendgoodsLogMsg", "已发货");
		rmap.put("sendgoodsLogType", "0301");
		rmap.put("expressCode", sgSendgoodsPackageDomain.getExpressCode());
		rmap.put("expressName", sgSendgoodsPackageDomain.getExpressName());
		rmap.put("packageBillno", sgSendgoodsPackageDomain.getPackageBillno());
		return saveSendgoodsNext(sgSendgoodsPackageDomain.getSendgoodsCode(),sgSendgoodsPackageDomain.getTenantCode(),rmap);
	}



	/**
	 * Writes a log row only when rmap has a non-blank sendgoodsLogName or sendgoodsLogMsg.
	 * Properties are copied from the document and then from rmap, after which each listed log
	 * field is set again from rmap, so a field rmap lacks ends up null even if the document had
	 * it.
	 */
	private void saveSendLog(SgSendgoodsReDomain sgSendgoodsReDomain,Map<String, Object> rmap){
		if(MapUtil.isEmpty(rmap)||null==sgSendgoodsReDomain){
			return;
		}
		if((null!=rmap.get("sendgoodsLogName")&&!StringUtils.isBlank(String.valueOf(rmap.get("sendgoodsLogName"))))||(null!=rmap.get("sendgoodsLogMsg")&&!StringUtils.isBlank(String.valueOf(rmap.get("sendgoodsLogMsg"))))){

			SgSendgoodsLogDomain sgSendgoodsLogDomain=new SgSendgoodsLogDomain();
			try {
				BeanUtils.copyAllPropertys(sgSendgoodsLogDomain, sgSendgoodsReDomain);
				BeanUtils.copyAllPropertys(sgSendgoodsLogDomain, rmap);
			} catch (Exception e) {}
			sgSendgoodsLogDomain.setSendgoodsLogMem(null!=rmap.get("sendgoodsLogMem")? String.valueOf(rmap.get("sendgoodsLogMem")):null );
			sgSendgoodsLogDomain.setSendgoodsLogMsg(null!=rmap.get("sendgoodsLogMsg")? String.valueOf(rmap.get("sendgoodsLogMsg")):null );
			sgSendgoodsLogDomain.setExpressCode(null!=rmap.get("expressCode")? String.valueOf(rmap.get("expressCode")):null );
			sgSendgoodsLogDomain.setExpressName(null!=rmap.get("expressName")? String.valueOf(rmap.get("expressName")):null );
			sgSendgoodsLogDomain.setPackageBillno(null!=rmap.get("packageBillno")? String.valueOf(rmap.get("packageBillno")):null );
			sgSendgoodsLogDomain.setPackageMode(null!=rmap.get("packageMode")? String.valueOf(rmap.get("packageMode")):null );
			sgSendgoodsLogDomain.setPackageName(null!=rmap.get("packageName")? String.valueOf(rmap.get("packageName")):null );
			sgSendgoodsLogDomain.setSendgoodsLogName(null!=rmap.get("sendgoodsLogName")? String.valueOf(rmap.get("sendgoodsLogName")):null );
			sgSendgoodsLogDomain.setSendgoodsLogPhone(null!=rmap.get("sendgoodsLogPhone")? String.valueOf(rmap.get("sendgoodsLogPhone")):null );
			sgSendgoodsLogDomain.setSendgoodsLogType(null!=rmap.get("sendgoodsLogType")? String.valueOf(rmap.get("sendgoodsLogType")):null );
			sgSendgoodsLogDomain.setSendgoodsLogSort(null!=rmap.get("sendgoodsLogSort")? String.valueOf(rmap.get("sendgoodsLogSort")):null );
			sgSendgoodsLogDomain.setSendgoodsLogShow(null!=rmap.get("sendgoodsLogShow")? String.valueOf(rmap.get("sendgoodsLogShow")):null );

			sgSendgoodsLogService.saveSendgoodsLog(sgSendgoodsLogDomain);
		}
	}




	/**
	 * Common path for AN and AB: rejects blank code or tenant, calls updateSendgoodsLockByCode
	 * before reading the document, writes the log, then takes the current node from the control
	 * row and selects among the nodes under that node's next code. Throws when the document,
	 * control row or current node is missing.
	 */
	private List<SgCflowPprocessDomain> saveSendgoods(String cflowNodeStart, String sendgoodsCode, String tenantCode, Map<String, Object> rmap) {
		if (StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".saveSendgoods.null");
		}
		sgSendgoodsService.updateSendgoodsLockByCode(sendgoodsCode, tenantCode);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsCode", sendgoodsCode);
		map.put("tenantCode", tenantCode);
		// This record, with its package list, drives the "send" check, the log copy and node
		// selection.
		SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(tenantCode, sendgoodsCode);


		if (null == sgSendgoodsReDomain) {
			throw new ApiException(SYS_CODE + ".saveSendgoods.sgSendgoodsReDomain", "null" + map.toString());
		}
		// When the caller sets a non-blank "send" and the document's first package already has a
		// bill number, nothing is logged or advanced and null is returned. The value is cast to
		// String, so a non-String "send" throws ClassCastException.
		if (MapUtil.isNotEmpty(rmap) && StringUtils.isNotBlank((String) rmap.get("send")) && ListUtil.isNotEmpty(sgSendgoodsReDomain.getSgSendgoodsPackageReDomainList()) && StringUtils.isNotBlank(sgSendgoodsReDomain.getSgSendgoodsPackageReDomainList().get(0).getPackageBillno())) {
              logger.error(SYS_CODE + ".saveSendgoods!!!!!", "is null");
			return null;
		}

		saveSendLog(sgSendgoodsReDomain,rmap);

		SgSendgoodsCtrl sgSendgoodsCtrl = sgSendgoodsCtrlService.getSendgoodsCtrlBySenggoodsCode(tenantCode, sendgoodsCode);


		if (null == sgSendgoodsCtrl) {
			throw new ApiException(SYS_CODE + ".saveContract.sgSendgoodsCtrl", sendgoodsCode + "-" + tenantCode);
		}

		// A null rmap is replaced only here, after saveSendLog, which returns early on an empty
		// map; makeNodeToPprocess needs a map to put the document into.
		if (null == rmap) {
			rmap = new HashMap<String, Object>();
		}



		boolean flag = false;



		List<SgCflowPprocessDomain> ppList = null;
		if (!flag) {

			//查询发货单当前节点，当前节点下一个节点

			//查询当前节点信息
			SgCflowNodeReDomain sgCflowNodeReDomain = getSgCflowNode(sgSendgoodsCtrl.getRecflowNodeCode(), tenantCode);
			if (null == sgCflowNodeReDomain) {
				throw new ApiException(SYS_CODE + ".saveContract.sgCflowNodeReDomain", "null");
			}

			//查询下个节点
			List<SgCflowNodeReDomain> ocCflowNodeList = getSgCflowNodeReDomainList(sgSendgoodsCtrl.getRecflowCode(), sgCflowNodeReDomain.getCflowNodeNextcode(), sgSendgoodsCtrl.getTenantCode());


            // The document read above, not the caller's data, is what the scripts and the new
            // process records see.
            ppList = makeNodeToPprocess(sgSendgoodsReDomain, cflowNodeStart, ocCflowNodeList, rmap);
        }
        return ppList;
	}

    public static void main(String[] args) {
    }

    /**
     * Reads the children of a node, keyed by flow code and parent next code, first for the tenant
     * and then for "00000000"; the result may be null or empty, which makeNodeToPprocess logs and
     * answers with null.
     */
    private List<SgCflowNodeReDomain> getSgCflowNodeReDomainList(String cflowCode, String cflowNodeNextcode, String tenantCode) {
	      List<SgCflowNodeReDomain> ocCflowNodeList = DisUtil.getMapListJson("sgProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode + "-" + tenantCode, SgCflowNodeReDomain.class);
		if (ListUtil.isEmpty(ocCflowNodeList)) {
			ocCflowNodeList = DisUtil.getMapListJson("sgProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode + "-" + "00000000", SgCflowNodeReDomain.class);
		}
        return ocCflowNodeList;
    }

	/**
	 * Sends the document back with AB, then reads it again and clears the ids and codes on it and
	 * on its contract, goods, package and settlement rows before passing it to
	 * saveSgSendGoodsAsync. Returns the back-step records together with that copy; a blank code or
	 * tenant returns null before anything runs.
	 */
	@Override
	public SgNewDomain saveSendgoodsNew(String sendgoodsCode, String tenantCode, Map<String, Object> map) {
		if(StringUtils.isBlank(sendgoodsCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		List<SgCflowPprocessDomain> pprocessList=saveSendgoodsBack(sendgoodsCode, tenantCode, map);
		//把发货单原有单据全部拷贝一份，并新生成发货单
        SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(tenantCode, sendgoodsCode);
        if (null == sgSendgoodsReDomain) {
        	throw new ApiException(SYS_CODE + ".saveSendgoodsNew.sgSendgoodsReDomain", sendgoodsCode);
        }
        sgSendgoodsReDomain.setSendgoodsId(null);
        sgSendgoodsReDomain.setSendgoodsCode(null);
        if(ListUtil.isNotEmpty(sgSendgoodsReDomain.getOcContractproDomainList())){
        	
        	for (SgContractproDomain sgContractproDomain : sgSendgoodsReDomain.getOcContractproDomainList()) {
        		sgContractproDomain.setContractproId(null);
        		sgContractproDomain.setContractproBillcode(null);
        		sgContractproDomain.setSendgoodsCode(null);
			}
        }
        
        if(ListUtil.isNotEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())){
        	for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
        		sgSendgoodsGoodsDomain.setSendgoodsCode(null);
        		sgSendgoodsGoodsDomain.setSendgoodsGoodsCode(null);
        		sgSendgoodsGoodsDomain.setSendgoodsGoodsId(null);
			}
        }
        
        if(ListUtil.isNotEmpty(sgSendgoodsReDomain.getSgSendgoodsPackageReDomainList())){
        	for (SgSendgoodsPackageReDomain sgSendgoodsPackageReDomain : sgSendgoodsReDomain.getSgSendgoodsPackageReDomainList()) {
        		sgSendgoodsPackageReDomain.setSendgoodsCode(null);
        		sgSendgoodsPackageReDomain.setSendgoodsPackageCode(null);
        		sgSendgoodsPackageReDomain.setSendgoodsPackageId(null);
			}
        }

        if(ListUtil.isNotEmpty(sgSendgoodsReDomain.getSgSendgoodsSettlDomainList())){
        	for (SgSendgoodsSettlDomain sgSendgoodsSettlDomain : sgSendgoodsReDomain.getSgSendgoodsSettlDomainList()) {
        		sgSendgoodsSettlDomain.setSendgoodsBillcode(null);
        		sgSendgoodsSettlDomain.setSendgoodsSettlBillcode(null);
        		sgSendgoodsSettlDomain.setSendgoodsSettlId(null);
        	}
        	
        }
        sgSendgoodsService.saveSgSendGoodsAsync(sgSendgoodsReDomain);
        List<SgSendgoodsDomain> sgSendgoodsDomainList =new ArrayList<SgSendgoodsDomain>();
        sgSendgoodsDomainList.add(sgSendgoodsReDomain);
        
		SgNewDomain  sgNewDomain=new SgNewDomain();
		sgNewDomain.setPprocessList(pprocessList);
		sgNewDomain.setSgSendgoodsDomainList(sgSendgoodsDomainList);
		return sgNewDomain;
        
	}

	/**
	 * Same as saveSendgoodsNext but with AB, so only nodes whose start code matches AB are chosen.
	 */
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsBack(String sendgoodsCode, String tenantCode,
			Map<String, Object> map) {
        return saveSendgoods(FlowStartCon.AB.getCode(), sendgoodsCode, tenantCode, map);
	}


	/**
	 * Completes one process record. With a service code, the service is called with a context
	 * rebuilt from the record's stored JSON, and its answer (CS or CE) becomes the start type;
	 * without one the start type is CS. The record's state is set from it, the node's end script
	 * runs, and unless the record is an end record or its node is the last, the next nodes are
	 * chosen. The record must carry its document.
	 */
	@Override
	public List<SgCflowPprocessDomain> saveFlowNode(SgCflowPprocessDomain sgCflowPprocessDomain) {
	      if (null == sgCflowPprocessDomain) {
	          return null;
	      }
	      String cflowNodeStart = FlowStartCon.CS.getCode();
	      if (StringUtils.isNotBlank(sgCflowPprocessDomain.getCflowPserviceCode())) {
	          //查询服务数据
	    	  SgCflowPserviceReDomain sgCflowPserviceReDomain = getPservice(sgCflowPprocessDomain.getCflowPserviceCode(), sgCflowPprocessDomain.getTenantCode());
	          if (null == sgCflowPserviceReDomain) {
	              throw new ApiException(SYS_CODE + ".saveFlowNode.sgCflowPserviceReDomain", "null");
	          }
	          
	          Map<String, Object> rmap = null;
	          //解析出参数
	          if (StringUtils.isNotBlank(sgCflowPprocessDomain.getCflowPprocessCon())) {
	              rmap = JsonUtil.buildNormalBinder().getJsonToMap(sgCflowPprocessDomain.getCflowPprocessCon(), String.class, Object.class);
	          }
	          // makeMap gets a null start type here because this context is used only for the
	          // service call.
	          Map<String, Object> map = makeMap(sgCflowPprocessDomain.getSgSendgoodsDomain(), null, rmap);
	          // 调用服务
	          cflowNodeStart = callService(sgCflowPserviceReDomain, map);
	          if (StringUtils.isBlank(cflowNodeStart)) {
	        	  throw new ApiException(SYS_CODE + ".saveFlowNode.cflowNodeStart", "null");
	          }

	      }

	      // A CE start type maps to PprocessStartCon.CE and every other one to
	      // PprocessStartCon.CS.
	      Integer dataState;
	      if (FlowStartCon.CE.getCode().equals(cflowNodeStart)) {
	          dataState = PprocessStartCon.CE.getCode();
	      } else {
	          dataState = PprocessStartCon.CS.getCode();
	      }
	      //更新当前节点状态
	      sgCflowPprocessService.updateCflowPprocessStateByCode(sgCflowPprocessDomain.getTenantCode(), sgCflowPprocessDomain.getCflowPprocessCode(), dataState, PprocessStartCon.AN.getCode(), null);
	      // The end script's context gets dataState, the document and its dataBmoney under
	      // contractPaygmoney; a false result from callEnd does not stop the method.
	      Map<String, Object> ermap = new HashMap<String, Object>();
	      ermap.put("dataState", dataState);
	      ermap.put("sgSendgoodsDomain",  sgCflowPprocessDomain.getSgSendgoodsDomain());
	      ermap.put("contractPaygmoney", sgCflowPprocessDomain.getSgSendgoodsDomain().getDataBmoney());
	      //当前节点进行下个数据更改.
	      callEnd(sgCflowPprocessDomain, sgCflowPprocessDomain.getSgCflowNodeReDomain(), dataState, ermap);
	      if (!sgCflowPprocessDomain.isEndFlag()) {
	    	  SgCflowNodeReDomain sgCflowNodeReDomain = getSgCflowNode(sgCflowPprocessDomain.getCflowNodeCode(), sgCflowPprocessDomain.getTenantCode());
	    	  if (null == sgCflowNodeReDomain) {
	              throw new ApiException(SYS_CODE + ".saveFlowNode.sgCflowNodeReDomain", "null");
	          }
	    		//end
			if (sgCflowNodeReDomain.getCflowCode().equals(sgCflowNodeReDomain.getCflowNodeNextcode())) {
	              logger.error(SYS_CODE + ".sgCflowNodeReDomain", "sgCflowNodeReDomain"+JsonUtil.buildNormalBinder().toJson(sgCflowNodeReDomain));
	            return null;
	        }
		      List<SgCflowNodeReDomain> ocCflowNodeList = getSgCflowNodeReDomainList(sgCflowPprocessDomain.getCflowCode(),sgCflowNodeReDomain.getCflowNodeNextcode(),  sgCflowPprocessDomain.getTenantCode());
		      //判断节点状态
			  // 根据发货单查询
	          SgSendgoodsCtrl sgSendgoodsCtrl = sgSendgoodsCtrlService.getSendgoodsCtrlBySenggoodsCode(sgCflowPprocessDomain.getTenantCode(),sgCflowPprocessDomain.getSgSendgoodsDomain().getSendgoodsCode());
	          // If the control row's ustate is CtrlUStartCon.CE, the next nodes are chosen with
	          // start type CE whatever the service answered, and the control row is updated
	          // through updateSendgoodsCtrluStateByBillCode with the CS and CE codes.
	          if (null != sgSendgoodsCtrl && CtrlUStartCon.CE.getCode().equals(sgSendgoodsCtrl.getSendgoodsCtrlUstate())) {
	              cflowNodeStart = FlowStartCon.CE.getCode();
	              sgSendgoodsCtrlService.updateSendgoodsCtrluStateByBillCode(sgCflowPprocessDomain.getSgSendgoodsDomain().getSendgoodsCode(), sgCflowPprocessDomain.getTenantCode(), CtrlUStartCon.CS.getCode(), CtrlUStartCon.CE.getCode());
	          }
	          // The next step's rmap is parsed from the JSON stored on this record, so the
	          // stripped per-call fields are absent from it.
	          String mapStr = sgCflowPprocessDomain.getCflowPprocessCon();
	          Map<String, Object> rmap = null;
	          if (StringUtils.isNotBlank(mapStr)) {
	              rmap = JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
	          }

	          //分成多个节点
			  if(ListUtil.isEmpty(ocCflowNodeList)){
				  logger.error(SYS_CODE + ".ocCflowNodeList", "ocCflowNodeList"+JsonUtil.buildNormalBinder().toJson(ocCflowNodeList));
				  return null;
			  }
			  return 	makeNodeToPprocess(sgCflowPprocessDomain.getSgSendgoodsDomain(),  cflowNodeStart, ocCflowNodeList, rmap);
	      }
		logger.error(SYS_CODE + ".sgCflowPprocessDomain", "sgCflowPprocessDomain"+JsonUtil.buildNormalBinder().toJson(sgCflowPprocessDomain));
	  	return null;
	}

	/**
	 * Reads one node by code and tenant, then by code and "00000000", and throws when both miss.
	 */
	private SgCflowNodeReDomain getSgCflowNode(String cflowNodeCode, String tenantCode) {
		SgCflowNodeReDomain sgCflowNodeReDomain = (SgCflowNodeReDomain) DisUtil.getMapJson("sgProtCflowNode", cflowNodeCode + "-" + tenantCode, SgCflowNodeReDomain.class);
		if(null==sgCflowNodeReDomain){
			sgCflowNodeReDomain=(SgCflowNodeReDomain) DisUtil.getMapJson("sgProtCflowNode", cflowNodeCode + "-" + "00000000", SgCflowNodeReDomain.class);
		}
      	if (null == sgCflowNodeReDomain) {
      		throw new ApiException(SYS_CODE + ".getOcCflowNodeDomain.ocCflowNodeStr", cflowNodeCode + "-" + tenantCode);
      	}
      	return sgCflowNodeReDomain;
	}

    /**
     * Like callStart but runs the node's end script (callcon with callparam) and adds dataState to
     * the context; rmap entries are copied last and win on equal keys, here replacing dataState
     * with the same value.
     */
    private boolean callEnd(SgCflowPprocessDomain sgCflowPprocessDomain, SgCflowNodeReDomain sgCflowNodeReDomain, Integer dataState, Map<String, Object> rmap) {
        if (null == sgCflowPprocessDomain || null == sgCflowNodeReDomain) {
            return true;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataState", dataState);
        map.put("sgCflowNodeReDomain", sgCflowNodeReDomain);
        map.put("sgCflowPprocessDomain", sgCflowPprocessDomain);
        if (null != rmap && !rmap.isEmpty()) {
            map.putAll(rmap);
        }

        return savecall(sgCflowNodeReDomain.getCflowNodeCallcon(), sgCflowNodeReDomain.getCflowNodeCallparam(), map, sgCflowPprocessDomain);
    }

    /**
     * Maps a service call to a start type. A "mock" URL gives CS with no call. Otherwise the
     * document is read again and sent wrapped under sgSendgoodsDomain or sgSendgoodsReDomain, as
     * the service's parameter setting names, or else built by SoaUtil.makeParam from that setting,
     * the service's data template and the context.
     */
    private String callService(SgCflowPserviceReDomain sgCflowPserviceReDomain, Map<String, Object> map) {

		if(null==sgCflowPserviceReDomain){
			return null;
		}

		if ("mock".equals(sgCflowPserviceReDomain.getDataCallurl())) {
          return FlowStartCon.CS.getCode();
        }
          // The document in the context supplies only tenant and code; the payload uses the copy
          // read again from the service.
          SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain)map.get(conmap_key_sendgoods);
          SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(sgSendgoodsDomain.getTenantCode(),sgSendgoodsDomain.getSendgoodsCode());
          String paramStr = "";
          if("sgSendgoodsDomain".equals(sgCflowPserviceReDomain.getDataParam())){
        	  Map<String, Object> callmap=new HashMap<String, Object>();
        	  callmap.put("sgSendgoodsDomain", sgSendgoodsReDomain);
        	  
                 paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
             }else if("sgSendgoodsReDomain".equals(sgCflowPserviceReDomain.getDataParam())) {
               	  Map<String, Object> callmap=new HashMap<String, Object>();
                 callmap.put("sgSendgoodsReDomain", sgSendgoodsReDomain);
                 paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
            }else{
              paramStr = SoaUtil.makeParam(sgCflowPserviceReDomain.getDataParam(), sgCflowPserviceReDomain.getDataCom(), map);
            }
        Object obj=null;
		// Any exception from the call is logged and yields CE instead of propagating.
		try {
			obj = UddiUtil.invokeUrl(sgCflowPserviceReDomain.getDataCalltype(), sgCflowPserviceReDomain.getDataCallurl(), paramStr, null);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".callService.error.e", paramStr,e);
			return FlowStartCon.CE.getCode();
		}
        OutMessage outMessage = null;
        String res = "";
        // An OutMessage flagged as error yields CE; otherwise the text of its return object is the
        // result. Any other return value is cast to String, so a result that is neither throws
        // ClassCastException.
        if (obj instanceof OutMessage) {
            outMessage = (OutMessage) obj;
            if (outMessage.isError()) {
                logger.error(SYS_CODE + ".callService.error.obj", outMessage.getReObj()+"======"+outMessage.isError()+"======"+sgCflowPserviceReDomain.getDataCallurl());
                return FlowStartCon.CE.getCode();
            }
            if(null!=outMessage.getReObj()){
            	res = outMessage.getReObj().toString();
            }

        } else {
            res = (String) obj;
        }
        // Outcome rules: blank result and blank expected flag give CS; both set and equal give CS;
        // both set, unequal and the result containing "{" parse it as SgResendgoodsDomain, error
        // giving CE, success CS, and neither falling through to CE; both set without "{" gives CE;
        // exactly one blank gives CE. Example: flag "ok" with result "ok" gives CS, with result
        // "fail" gives CE.
        if (StringUtils.isBlank(res) && StringUtils.isBlank(sgCflowPserviceReDomain.getDataFlag())) {
            return FlowStartCon.CS.getCode();
        } else if (!StringUtils.isBlank(res) && !StringUtils.isBlank(sgCflowPserviceReDomain.getDataFlag())) {
            if (res.equals(sgCflowPserviceReDomain.getDataFlag())) {
                return FlowStartCon.CS.getCode();
            } else if(res.indexOf("{")>=0){
                SgResendgoodsDomain sgResendgoodsDomain =(SgResendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(res, SgResendgoodsDomain.class);
                if(sgResendgoodsDomain.isError()){
                	logger.error(paramStr);
                	return FlowStartCon.CE.getCode();
                }
                if(sgResendgoodsDomain.isSuccess()){
                	return FlowStartCon.CS.getCode();
                }
            }else {
                return FlowStartCon.CE.getCode();
            }
        }else{
            logger.error(SYS_CODE + ".callService.res", paramStr);
            return FlowStartCon.CE.getCode();
        }
        return FlowStartCon.CE.getCode();
    }
    
    
	/**
	 * Advances one document with AN, returning null if it does not exist and otherwise a new list
	 * that is empty when nothing was selected, including when saveSendgoods returns null.
	 */
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsBatchNext(String sendgoodsCode, String tenantCode,
			Map<String, Object> map) {
	    SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(tenantCode, sendgoodsCode);
        if (null == sgSendgoodsReDomain) {
			return null;
		}

        List<SgCflowPprocessDomain> rlist=new ArrayList<SgCflowPprocessDomain>();
		List<SgCflowPprocessDomain> plist = saveSendgoods(FlowStartCon.AN.getCode(), sgSendgoodsReDomain.getSendgoodsCode(), tenantCode, map);
		if(null!=plist&&!plist.isEmpty()){
			rlist.addAll(plist);
		}
        
		return rlist;
	}
}
