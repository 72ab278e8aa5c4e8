/*
 * Drives send-goods documents through their flow. Each send* entry point asks the flow engine
 * service to persist one step and hands any returned process-node list to a shared PprocessService
 * as a put task, so the nodes are handled asynchronously. The class also reloads pending process
 * nodes from the database, builds VD and CRP settlement rows from the member's balances, pays
 * those rows through internal API calls, and runs automatic-deduction passes. Those passes advance
 * send-goods and contracts per member while funds suffice, then wait for cache markers in the key
 * form that sendAutomaticToRedis writes. The PprocessService is a static singleton created lazily,
 * so all instances of this class share it.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.CrpRechargeReDomain;
import com.talvibex.laser.service.sendgoods.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.sendgoods.domain.DisChannel;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcReorderDomain;
import com.talvibex.laser.service.sendgoods.domain.PtePtfchannel;
import com.talvibex.laser.service.sendgoods.domain.PtePtfmemchannel;
import com.talvibex.laser.service.sendgoods.domain.PtePtfmemchannellist;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.domain.SgNewDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.TaTransferaBean;
import com.talvibex.laser.service.sendgoods.domain.TaTransferaListBean;
import com.talvibex.laser.service.sendgoods.domain.VdFaccountInfo;
import com.talvibex.laser.service.sendgoods.es.PprocessModelPutThread;
import com.talvibex.laser.service.sendgoods.es.PprocessPollThread;
import com.talvibex.laser.service.sendgoods.es.PprocessPutThread;
import com.talvibex.laser.service.sendgoods.es.PprocessService;
import com.talvibex.laser.service.sendgoods.es.SendgoodsEngineDomainPutThread;
import com.talvibex.laser.service.sendgoods.model.SgCflowPprocess;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsSettl;
import com.talvibex.laser.service.sendgoods.service.SgCflowPprocessService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsFlowEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsSettlService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流程引擎处理
 */
public class SgSendgoodsEngineServiceImpl extends BaseServiceImpl implements SgSendgoodsEngineService {
	/**
	 * Prefix put in front of the log keys built in this class; a few log calls write the same text
	 * as a literal instead.
	 */
	public static final String SYS_CODE = "sg.OcContractEngineServiceImpl";
	/**
	 * Injected by setter and read directly by every flow entry point, so it must be set before any
	 * send* method runs.
	 */
	private SgSendgoodsFlowEngineService sgSendgoodsFlowEngineService ;
	private SgCflowPprocessService sgCflowPprocessService;
	/**
	 * Only sendsaveSgSendgoods reaches this through the lazy getter below. The settlement, payment
	 * and deduction methods read the field directly, so they rely on setSgSendgoodsService having
	 * been called.
	 */
	private SgSendgoodsService sgSendgoodsService;
	/**
	 * Settlement-row service used to query, delete, batch-save and change the state of send-goods
	 * settlements; it has package access and a public getter and setter.
	 */
	SgSendgoodsSettlService sgSendgoodsSettlService;
	public SgSendgoodsSettlService getSgSendgoodsSettlService() {
		return sgSendgoodsSettlService;
	}
	public void setSgSendgoodsSettlService(SgSendgoodsSettlService sgSendgoodsSettlService) {
		this.sgSendgoodsSettlService = sgSendgoodsSettlService;
	}

	/**
	 * Looks up the bean named "sgSendgoodsService" in the Spring context on first use and keeps
	 * it. The method is not synchronized, so two first callers may both do the lookup; both get
	 * the same bean.
	 */
	private SgSendgoodsService getSgSendgoodsService() {
		if(null==sgSendgoodsService){
			sgSendgoodsService=(SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService");
		}
		return sgSendgoodsService;
	}

	public void setSgSendgoodsService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
	}
	public void setSgCflowPprocessService(
			SgCflowPprocessService sgCflowPprocessService) {
		this.sgCflowPprocessService = sgCflowPprocessService;
	}

	public void setSgSendgoodsFlowEngineService(SgSendgoodsFlowEngineService sgSendgoodsFlowEngineService){
		this.sgSendgoodsFlowEngineService =sgSendgoodsFlowEngineService;
	}
	
	@Override
	public void sendSendgoodsEngineStart(SgSendgoodsDomain sgSendgoodsDomain){
		// The flow engine persists the start step and returns the process nodes to run. A
		// non-empty list is queued on the shared PprocessService; a null or empty one is only
		// logged, with the send-goods code and tenant joined by "=".
		List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveSendgoodsEngineStart(sgSendgoodsDomain);
		if(null != pprocessList && !pprocessList.isEmpty()){
			// The put task gets the PprocessService both as its pool owner and as its target, plus
			// a service bean fetched from Spring at call time rather than the cached field.
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"), pprocessList));
		}else{
			// The log key names sendContractEngineStart although this is the send-goods start
			// path.
			logger.error(SYS_CODE + ".sendContractEngineStart.pprocessList", sgSendgoodsDomain.getSendgoodsCode()+"="+sgSendgoodsDomain.getTenantCode());
		}
		
	}
	
	@Override
	public void sendSendgoodsNext(String sendgoodsCode,String tenantCode, Map<String, Object> map) {
		// Has no blank-code guard; a null or empty node list from the flow engine is dropped
		// without a log. sendSendgoods and makeSgsendGoods advance documents through this method.
		List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveSendgoodsNext(sendgoodsCode,tenantCode, map);
		if (null != pprocessList && !pprocessList.isEmpty()) {
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"), pprocessList));
		}
	}

	@Override
	public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) throws ApiException {
		// Returns "error" only for a null package; "success" is returned even when the flow engine
		// yields no nodes to queue.
		if(null==sgSendgoodsPackageDomain){
			return "error";
		}
		List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveSendgoodsPackage(sgSendgoodsPackageDomain);
		if (null != pprocessList && !pprocessList.isEmpty()) {
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"), pprocessList));
		}
		return "success";
	}


	@Override
	public void sendSendgoodsAndNext(SgSendgoodsDomain sgSendgoodsDomain, Map<String, Object> systypemap) {
		// The systypemap is passed through to the flow engine unchanged; only the resulting node
		// list matters here.
		List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveSendgoodsAndNext(sgSendgoodsDomain,systypemap);
		if (null != pprocessList && !pprocessList.isEmpty()) {
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"), pprocessList));
		}
	}

	@Override
	public void sendSendgoodsBack(String sendgoodsCode, String tenantCode, Map<String, Object> map) {
		// Both codes must be non-blank, otherwise the back step is skipped silently with no log
		// and no node is queued.
		if (StringUtils.isBlank(sendgoodsCode)|| StringUtils.isBlank(tenantCode)) {
			return;
		}
		List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveSendgoodsBack(sendgoodsCode, tenantCode, map);
		if (null != pprocessList && !pprocessList.isEmpty()) {
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"), pprocessList));
		}
	}


	@Override
	public void sendFlowNode(SgCflowPprocessDomain sgCflowPprocessDomain) {
		// Persists a single flow node through the flow engine and queues whatever follow-up nodes
		// it returns.
		List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveFlowNode(sgCflowPprocessDomain);
		if (null != pprocessList && !pprocessList.isEmpty()) {
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"), pprocessList));
		}
	}

	@Override
	public void queryPprocessLoadDb() {
		loadDb();
	}

	@Override
	public Map<String, String> sendsaveSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		// The save returns the new send-goods code; if it throws, the ApiException propagates
		// before anything is queued.
		String code = getSgSendgoodsService().saveSgSendGoodsAsync(sgSendgoodsDomain);
		List<SgSendgoodsDomain> sgSendgoodsDomainList = new ArrayList<SgSendgoodsDomain>();
		sgSendgoodsDomainList.add(sgSendgoodsDomain);
		// The saved domain is wrapped in a one-element list and queued on the send-goods engine
		// service that SgSendgoodsServiceImpl exposes statically, separate from the
		// PprocessService pool.
		SgSendgoodsServiceImpl.getSendgoodsEngineService().addPutPool(new SendgoodsEngineDomainPutThread(SgSendgoodsServiceImpl.getSendgoodsEngineService(), sgSendgoodsDomainList));
		// The result map always carries state "success" plus the code returned by the save.
		Map<String, String> map = new HashMap<String, String>();
		map.put("state", "success");
		map.put("code", code);
		return map;
	}

	@Override
	public String sendReSaveSgSendgoods(String sendgoodsCode, String tenantCode, Map<String, Object> map) throws ApiException {
		// A null map is replaced by a new one. Otherwise "ctype" is written into the caller's own
		// map, which the caller will see afterwards.
		if (StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode)) {
			return "error";
		}
		if(null==map){
			map=new HashMap<String, Object>();
		}
		map.put("ctype", "renew");
		SgNewDomain sgNewDomain = sgSendgoodsFlowEngineService.saveSendgoodsNew(sendgoodsCode, tenantCode, map);
		// A null result from saveSendgoodsNew means nothing was created, so neither queue is
		// touched.
		if(null==sgNewDomain){
			return "error";
		}
		if (null != sgNewDomain.getPprocessList()
				&& !sgNewDomain.getPprocessList().isEmpty()) {
			getPprocessService().addPutPool(
					new PprocessPutThread(getPprocessService(),
							(SgSendgoodsService)SpringApplicationContextUtil.getBean("sgSendgoodsService"), sgNewDomain.getPprocessList()));
		}
		// The new domain list is queued without an emptiness check, unlike the node list above.
		SgSendgoodsServiceImpl.getSendgoodsEngineService()
				.addPutPool(
						new SendgoodsEngineDomainPutThread(
								SgSendgoodsServiceImpl.getSendgoodsEngineService(),
								sgNewDomain.getSgSendgoodsDomainList()));
		return "success";
	}
	/**
	 * 配货单，发货出库。
	 */
	@Override
	public void sendSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		// A null log domain returns without any call; otherwise the shipment step is persisted and
		// its nodes queued like the other entry points.
		if(null==sgSendgoodsLogDomain){
			return;
		}
		List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveSendgoodsGoods(sgSendgoodsLogDomain);
		if (null != pprocessList && !pprocessList.isEmpty()) {
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(), (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"), pprocessList));
		}
	}

	@Override
	public void updatePprocessLoadDb1() {
		updateloadDb1();
	}
	private void updateloadDb1(){
		// Nodes in data state 3 are first fetched and each one is passed to
		// updateCflowPprocessState with 0 and 3, so they become eligible for the state-0 load that
		// follows.
		Map<String, Object> parMap = new HashMap<String, Object>();
		parMap.put("dataState", "3");
		QueryResult<SgCflowPprocess> sgCflowPprocessQueryResult = sgCflowPprocessService.queryCflowPprocessPage(parMap);
		if (null != sgCflowPprocessQueryResult && ListUtil.isNotEmpty(sgCflowPprocessQueryResult.getList())) {
			for (SgCflowPprocess sgCflowPprocess : sgCflowPprocessQueryResult.getList()) {
				sgCflowPprocessService.updateCflowPprocessState(sgCflowPprocess.getCflowPprocessId(), 0, 3, null);
			}
		}
        try {
            try {
            	//只加载一小时之前创建的
	            Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Calendar.HOUR is the 12-hour field and the calendar is lenient, so subtracting
                // one rolls back one hour; at 14:30 the cutoff becomes 13:30, and at 12:05 the
                // value -1 still yields 11:05.
                calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR)-1);
                // Unlike loadDb, no startRow or rows are set, so a single query returns only the
                // oldest state-0 nodes created before the cutoff, in one page of the query's
                // default size.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("dataState", "0");
                map.put("order", true);
                map.put("orderStr", "GMT_CREATE asc");
                // The pattern puts a colon before the milliseconds and SS pads them to at least
                // two digits; 13:30:15.007 formats as "13:30:15:07".
                map.put("endDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS").format(calendar.getTime()));
                QueryResult<SgCflowPprocess> result = null;
                result = sgCflowPprocessService.queryCflowPprocessPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
    				getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(), (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"), result.getRows()));
                }
                // Resets the shared start row so the next loadDb pass starts from its initial
                // offset.
                getPprocessService().initStartRow();
            }catch (Exception e) {
                // Every failure is rethrown as ApiException under the same key that loadDb uses,
                // so the two loads cannot be told apart by key.
                throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
            }
        }finally {
        }
    }
	
	/**
	 * Pages through all state-0 process nodes, oldest GMT_CREATE first, and queues each page as
	 * one PprocessModelPutThread.
	 */
	private void loadDb(){
        try {
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("dataState", "0");
                map.put("order", true);
                map.put("orderStr", "GMT_CREATE asc");
                QueryResult<SgCflowPprocess> result = null;
                int startRow = 0;
                boolean flag = true;
                //分页加载，直到取到的条数不足一页
                do {
                    // The offset of every page is read from PprocessService's shared start row at
                    // the top of each pass, and the page size comes from getPage().
                    startRow = getPprocessService().getStartRow();
                    map.put("startRow", startRow);
                    map.put("rows", getPprocessService().getPage());
                    result = sgCflowPprocessService.queryCflowPprocessPage(map);
                    if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
        				startRow = result.getPageTools().getRecordCountNo();
        				getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(), (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"), result.getRows()));
        				// Only a completely full page causes another query. With a page size of
        				// 100, a page of 100 rows continues the loop and a page of 37 rows ends
        				// it, as does an empty or null result.
        				if(result.getRows().size() == getPprocessService().getPage()){
        				}else{
        					flag = false;
        				}
        			}else{
        				flag = false;
        			}
                }while(flag);
                // Runs only after the loop ends normally; when an exception is thrown the start
                // row is left as it was.
                getPprocessService().initStartRow();
            }catch (Exception e) {
                throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
            }
        }finally {
        }
    }
	/**
	 * Static monitor that serialises creation of the shared PprocessService across every instance
	 * of this class in the JVM.
	 */
	private static Object lock = new Object();
	/**
	 * Created once and shared by all instances; it holds the put and poll pools used by every flow
	 * entry point.
	 */
	private static PprocessService pprocessService;

	/**
	 * Takes the lock on every call, not only the first. On first use it builds the service around
	 * the "sgSendgoodsEngineService" bean from Spring, not around this instance, and registers
	 * exactly 20 poll threads; later calls return that same object.
	 */
	public PprocessService getPprocessService() {
		synchronized (lock) {
			if (null == pprocessService) {
				pprocessService = new PprocessService((SgSendgoodsEngineService) SpringApplicationContextUtil.getBean("sgSendgoodsEngineService"));
				for (int i = 0; i < 20; i++) {
					pprocessService.addPollPool(new PprocessPollThread(pprocessService));
				}
			}
			return pprocessService;
		}
	}
	private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		// Filters the outer-account query by merchant code, account type and tenant.
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("merchantCode", merchantCode);
		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode", tenantCode);
		List<VdFaccountInfo> list = (List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", pmap, "list", new Object[]{VdFaccountInfo.class});
		// When several accounts match, only the first in the returned order is used; a null or
		// empty list gives null.
		if(ListUtil.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}
	//获取通道
	public List<PtePtfchannel> getPtfchannel(String memberCode, String fchannelPmodeCode, String tenantCode,
			String fchannelDr, String tginfoCode, String channelCode, String proappCode) {
		// Requires payment mode, tenant and direction. The code tries cache keys in the order
		// member, tginfo, channel, proapp, then a tenant-wide default, and stops at the first
		// non-empty list. With mode P1, member M9, tenant T1, channel member C3 and direction D,
		// the first key is "P1-M9-T1-C3-D" and its fallback is "P1-M9-T1-D".
		if(StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
			return null;
		}
		//优先级：会员配置、推广配置、渠道配置、应用配置，都没有则取默认配置
		List<PtePtfchannel> qlist=null;
		// Stays empty, and so adds nothing to any key, unless channelCode resolves to a cached
		// DisChannel under "channelCode-tenantCode"; then it becomes "-" plus that channel's
		// member code.
		String mpmemberCode = ""; //渠道提供商有的可能有独立渠道
		if(StringUtils.isNotBlank(channelCode)) {
			DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
			if(null != disChannel) {
				mpmemberCode = "-"+disChannel.getMemberCode();
			}
		}
		if(StringUtils.isNotBlank(memberCode)) {
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			// The retry without the channel-member segment only happens when that segment exists,
			// since otherwise it would repeat the same key.
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(tginfoCode)) {
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(channelCode)) {
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(proappCode)) {
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist)) {
			// The default key drops the member, tginfo, channel and proapp segment, leaving mode,
			// tenant, the optional channel-member segment and direction.
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist)) {
			//此处如无取缓存，则取库
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fchannelPmodeCode", fchannelPmodeCode);
			map.put("tenantCode", tenantCode);
			map.put("fchannelDr", fchannelDr);
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			qlist = (List<PtePtfchannel>)readObj("pte.ptfchannel.queryPtfchannelReList", paramMap, "list", new Object[]{PtePtfchannel.class});
			if (null==qlist ||qlist.isEmpty()) {
				logger.error(SYS_CODE + ".getPayChannel.null", map.toString());
				return null;
			}
		}
		return qlist;
	}
	//获取通道列表，key是code
	public Map<String, PtePtfmemchannellist> getPtmemfchannel(String memberCode, String tenantCode, String fchannelDr) {
		// The two lookups share one filter map. The memberCode value is put in as given, even when
		// blank or null.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {//memberCode不必填，这个字段不一定有
			return null;
		}
		List<PtePtfmemchannel> qlist=null;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberCode", memberCode);
		map.put("tenantCode", tenantCode);
		map.put("fchannelDr", fchannelDr);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String object = internalInvoke("pte.Ptfmemchannel.queryPtfmemchannelPage", paramMap);
		// Only a null reply is rejected here, while the second call below also rejects a blank
		// one.
		if(object == null){
			logger.error(SYS_CODE + ".pte.Ptfmemchannel.queryPtfmemchannelPage", paramMap.toString());
			return null;
		}
		SupQueryResult<PtePtfmemchannel> supQueryResult = (SupQueryResult<PtePtfmemchannel>) JsonUtil
				.buildNormalBinder().getJsonToObject(object, SupQueryResult.class);
		// The list is serialised back to JSON and parsed again so that its untyped elements become
		// PtePtfmemchannel objects.
		qlist = JsonUtil.buildNormalBinder().getJsonToList(
				JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),PtePtfmemchannel.class);
		if (null != qlist && !qlist.isEmpty()){
			// Only the first member channel found is expanded; its code is added to the same
			// filter map, so the second query still carries member, tenant and direction.
			map.put("ptfmemchannelCode", qlist.get(0).getPtfmemchannelCode());
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			String objectStr = internalInvoke("pte.Ptfmemchannel.queryPtfmemchannellistPage", paramMap);
			if(StringUtils.isBlank(objectStr)){
				logger.error(SYS_CODE + ".pte.Ptfmemchannel.queryPtfmemchannellistPage", paramMap.toString());
				return null;
			}
			SupQueryResult<PtePtfmemchannellist> supQueryResultStr = (SupQueryResult<PtePtfmemchannellist>) JsonUtil
					.buildNormalBinder().getJsonToObject(objectStr, SupQueryResult.class);
			List<PtePtfmemchannellist> qlistlist = JsonUtil.buildNormalBinder().getJsonToList(
					JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()),PtePtfmemchannellist.class);
				if (null != qlistlist && !qlistlist.isEmpty()) {
					Map<String, PtePtfmemchannellist> remap = new HashMap<String, PtePtfmemchannellist>();
						// Items are keyed by their value field. Blank values are left out, and
						// when two items share a value the later one replaces the earlier.
						for (PtePtfmemchannellist ptePtfmemchannellist : qlistlist) {
							if(StringUtils.isNotBlank(ptePtfmemchannellist.getPtfmemchannellistValue())){
								remap.put(ptePtfmemchannellist.getPtfmemchannellistValue(), ptePtfmemchannellist);
							}
						}
						return remap;
				} else {
					logger.error(SYS_CODE + ".getPtmemfchannel.qlist", paramMap.toString()+"===object==="+objectStr);
					return null;
				}
		}else{
				logger.error(SYS_CODE + ".getPtmemfchannel.qlist", paramMap.toString()+"===object==="+object);
			return null;
		}

	}
	/**
	 * API code for the recharge-page query in getCrpRecharge.
	 */
	String crpApiCode="crp.send.queryCrpRechargePage";
	private CrpRechargeReDomain getCrpRecharge(String userinfoCode, String tenantCode){
		if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// getQueryMapParam pairs the comma-separated names with the array values by position, so
		// dataState is 2, followed by the user and tenant codes.
		Map<String, Object> map = getQueryMapParam("dataState,userinfoCode,tenantCode", new Object[]{2,userinfoCode,tenantCode});
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<CrpRechargeReDomain> qlist = sendReSupObject(crpApiCode, pmap,CrpRechargeReDomain.class);
		// A null result or an empty list both give null; otherwise the first recharge record in
		// the returned order is used.
		if(null!=qlist ){
			if(ListUtil.isEmpty(qlist.getList())){
				return null;
			}else{
				return qlist.getList().get(0);
			}
		}else{
			return null;
		}
	}
	/**
	 * Reads one BigDecimal from the CRP service for the user, tenant and order money; the result
	 * may itself be null, and callers turn null into zero.
	 */
	private BigDecimal getCrp(String userinfoCode, String tenantCode,BigDecimal orderMoney,SgSendgoodsReDomain sgSendgoodsReDomain){
		if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> sendMap = new HashMap<String, Object>();
		sendMap.put("userinfoCode", userinfoCode);
		sendMap.put("tenantCode", tenantCode);
		sendMap.put("orderMoney", orderMoney);
		sendMap.put("rechargeMode", "0");//默认控制所有部分
		sendMap.put("partnerCode", "0");
		// A contract number longer than two characters that starts with "IS" switches the mode to
		// "1" and sends the whole number as partner code. "IS12345" does so, while "IS" alone
		// keeps mode "0" and partner "0".
		if(null!=sgSendgoodsReDomain && StringUtils.isNotBlank(sgSendgoodsReDomain.getContractNbillcode()) &&
				sgSendgoodsReDomain.getContractNbillcode().length()>2){
			String sub = sgSendgoodsReDomain.getContractNbillcode().substring(0, 2);
			if("IS".equals(sub)){
				sendMap.put("rechargeMode", "1");//1：对接京东
				sendMap.put("partnerCode", sgSendgoodsReDomain.getContractNbillcode());//提交订单的时候，这里入京东的编号，在crp_recharge_log中存放
			}
		}
		BigDecimal reMoney = (BigDecimal) readObj("crp.crpRecharge.getCrpRechargeNowStarByOrderAll", sendMap, "object", new Object[]{BigDecimal.class});
		return reMoney;
	}
	/**
	 * Same request as getCrp, but the "IS" test reads a bare contract number; the
	 * automatic-deduction passes use this variant.
	 */
	private BigDecimal getDeductionCrp(String userinfoCode, String tenantCode,BigDecimal orderMoney,String contractNbillcode){
		if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> sendMap = new HashMap<String, Object>();
		sendMap.put("userinfoCode", userinfoCode);
		sendMap.put("tenantCode", tenantCode);
		sendMap.put("orderMoney", orderMoney);
		sendMap.put("rechargeMode", "0");//默认控制所有部分
		sendMap.put("partnerCode", "0");
		if(StringUtils.isNotBlank(contractNbillcode) &&
				contractNbillcode.length()>2){
			String sub = contractNbillcode.substring(0, 2);
			if("IS".equals(sub)){
				sendMap.put("rechargeMode", "1");//1：对接京东
				sendMap.put("partnerCode", contractNbillcode);//提交订单的时候，这里入京东的编号，在crp_recharge_log中存放
			}
		}
		BigDecimal reMoney = (BigDecimal) readObj("crp.crpRecharge.getCrpRechargeNowStarByOrderAll", sendMap, "object", new Object[]{BigDecimal.class});
		return reMoney;
	}
	/**
	 * The account type is the first character of the member code followed by the fund type, so
	 * member "B1001" with fund "01" looks up type "B01".
	 */
	private BigDecimal getVd(String fundType, String memberBcode, String tenantCode){
		if(StringUtils.isBlank(memberBcode) || StringUtils.isBlank(fundType) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String type = memberBcode.substring(0, 1);
		VdFaccountInfo vdFaccountInfo = getOuterFaccount(memberBcode, type+fundType, tenantCode);
		// A missing account gives null, while an account with a null amount gives zero, so callers
		// can tell the two apart.
		if(null == vdFaccountInfo) {
			logger.error(SYS_CODE + ".getVd.vdFaccountInfo", "===memberBcode=="+memberBcode+"====faccountType==="+type+fundType);
			return null;
		}
		BigDecimal  faccountAmount = vdFaccountInfo.getFaccountAmount();
		if(null == faccountAmount) {
			faccountAmount=BigDecimal.ZERO;
		}
		return faccountAmount;
	}
	@Override
	public String sendUpdateSendgoodsSettle(String sendgoodsCode, String fundType, String payType,String tenantCode, Map<String, Object> systypemap){
		// Loads the send-goods, checks that CRP plus VD funds cover the amount due, clears unpaid
		// settlements for this pay type and saves new VD and CRP settlement rows. Every path
		// returns "success" or "error".
		SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(tenantCode, sendgoodsCode);
		if(null == sgSendgoodsReDomain) {
			logger.error(SYS_CODE + ".sendUpdateSendgoodsSettle.sgSendgoodsReDomain", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
			return "error";
		}
		if(StringUtils.isBlank(fundType)) {
			fundType = "01";//默认01
		}
		if(EmptyUtil.isEmpty(sgSendgoodsReDomain.getRefundMoney())){
			sgSendgoodsReDomain.setRefundMoney(BigDecimal.ZERO);
		}
		// The amount due is the document money minus refunds, with a missing refund taken as zero;
		// 100 with a refund of 10 gives 90.
		BigDecimal suplMoney=sgSendgoodsReDomain.getDataBmoney().subtract(sgSendgoodsReDomain.getRefundMoney());
		BigDecimal crpAllMoney=getCrp(sgSendgoodsReDomain.getMemberBcode(), sgSendgoodsReDomain.getTenantCode(), suplMoney,sgSendgoodsReDomain);
		if(EmptyUtil.isEmpty(crpAllMoney)){
			crpAllMoney=BigDecimal.ZERO;
		}
		BigDecimal faccountAmount=getVd(fundType,sgSendgoodsReDomain.getMemberBcode(),tenantCode);
		if(null == faccountAmount) {
			faccountAmount=BigDecimal.ZERO;
		}
		// A negative result means the funds fall short. With 90 due, CRP 30 and VD 50 the result
		// is -10, which is stored as the text "-10" in mschannelCode before "error" is returned.
		BigDecimal tuMoney=crpAllMoney.add(faccountAmount).subtract(suplMoney);
		if(tuMoney.compareTo(BigDecimal.ZERO)<0){
			//验证不通过
			sgSendgoodsReDomain.setMschannelCode(tuMoney.toString());
			sgSendgoodsService.updateSendgoods(sgSendgoodsReDomain);
			logger.error(SYS_CODE + ".sendUpdateSendgoodsSettle.faccountAmount", "===crpAllMoney=="+crpAllMoney+"====faccountAmount==="+faccountAmount+"suplMoney:"+suplMoney+ "====sendgoodsCode===" + sgSendgoodsReDomain.getSendgoodsCode());
			return "error";
		}
		/*
		 * 结算有，先删除
		 */
		QueryResult<SgSendgoodsSettl> qSettlList = sgSendgoodsSettlService.querySendgoodsSettlPage(getQueryMapParam("sendgoodsBillcode,tenantCode", new Object[]{sendgoodsCode,tenantCode}));
		if(null != qSettlList && ListUtil.isNotEmpty(qSettlList.getList())) {
			//或者其它的不考虑，先把没成功的去删除
			logger.error(SYS_CODE + ".sendUpdateSendgoodsSettle.qSettlList",  "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
			for(SgSendgoodsSettl sgSendgoodsSettl : qSettlList.getList()) {
				// payType must not be null. Only rows with the same pay type and a data state
				// other than 2 are deleted, so rows in state 2 survive and are never duplicated by
				// the new rows.
				if(payType.equals(sgSendgoodsSettl.getContractSettlOpno()) && 2 != sgSendgoodsSettl.getDataState()) {
					sgSendgoodsSettlService.deleteSendgoodsSettl(sgSendgoodsSettl.getSendgoodsSettlId());	
				}
			}	
		}
		List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList = new ArrayList<SgSendgoodsSettlDomain>();
			
		BigDecimal vdMoney = BigDecimal.ZERO;
		BigDecimal crpMoney = crpAllMoney;
		// VD covers whatever CRP does not. With 90 due and CRP 30 the VD row is 60 and the CRP row
		// 30; with CRP 120 no VD row is made and the CRP row holds 120.
		vdMoney = suplMoney.subtract(crpMoney);
		if(vdMoney.compareTo(BigDecimal.ZERO) > 0){
			//余额生成vd支付的结算信息
			SgSendgoodsSettlDomain sgSendgoodsSettlDomain = new SgSendgoodsSettlDomain();
			sgSendgoodsSettlDomain.setSendgoodsBillcode(sendgoodsCode);
			sgSendgoodsSettlDomain.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
			sgSendgoodsSettlDomain.setMemberBcode(sgSendgoodsReDomain.getMemberBcode());
			sgSendgoodsSettlDomain.setMemberBname(sgSendgoodsReDomain.getMemberBname());
			sgSendgoodsSettlDomain.setMemberCode(sgSendgoodsReDomain.getMemberCode());
			sgSendgoodsSettlDomain.setMemberName(sgSendgoodsReDomain.getMemberName());
			sgSendgoodsSettlDomain.setMemberCcode(sgSendgoodsReDomain.getMemberCcode());
			sgSendgoodsSettlDomain.setMemberCname(sgSendgoodsReDomain.getMemberCname());
			sgSendgoodsSettlDomain.setContractSettlType("0");//0：支付
			sgSendgoodsSettlDomain.setContractSettlBlance("VD");
			sgSendgoodsSettlDomain.setContractPmode("0");
			sgSendgoodsSettlDomain.setContractSettlOpno(payType);//按渠道
			// The VD row records the fund type in opemo, which sendUpdateSendgoodsPay later
			// matches against the fund type it is given.
			sgSendgoodsSettlDomain.setContractSettlOpemo(fundType);
			sgSendgoodsSettlDomain.setContractSettlPmoney(vdMoney);
			sgSendgoodsSettlDomain.setContractSettlGmoney(vdMoney);
			sgSendgoodsSettlDomain.setTenantCode(sgSendgoodsReDomain.getTenantCode());
			sgSendgoodsSettlDomain.setAppmanageIcode(sgSendgoodsReDomain.getAppmanageIcode());
			sgSendgoodsSettlDomainList.add(sgSendgoodsSettlDomain);
		}
		if(crpMoney.compareTo(BigDecimal.ZERO) > 0){
			SgSendgoodsSettlDomain sgSendgoodsSettlDomainCrp = new SgSendgoodsSettlDomain();
			sgSendgoodsSettlDomainCrp.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
			sgSendgoodsSettlDomainCrp.setSendgoodsBillcode(sgSendgoodsReDomain.getSendgoodsCode());
			sgSendgoodsSettlDomainCrp.setMemberBcode(sgSendgoodsReDomain.getMemberBcode());
			sgSendgoodsSettlDomainCrp.setMemberBname(sgSendgoodsReDomain.getMemberBname());
			sgSendgoodsSettlDomainCrp.setMemberCode(sgSendgoodsReDomain.getMemberCode());
			sgSendgoodsSettlDomainCrp.setMemberName(sgSendgoodsReDomain.getMemberName());
			sgSendgoodsSettlDomainCrp.setMemberCcode(sgSendgoodsReDomain.getMemberCcode());
			sgSendgoodsSettlDomainCrp.setMemberCname(sgSendgoodsReDomain.getMemberCname());
			sgSendgoodsSettlDomainCrp.setContractSettlType("0");//0：支付
			sgSendgoodsSettlDomainCrp.setContractSettlBlance("CRP");
			sgSendgoodsSettlDomainCrp.setContractPmode("0");
			sgSendgoodsSettlDomainCrp.setContractSettlPmoney(crpMoney);
			sgSendgoodsSettlDomainCrp.setContractSettlGmoney(crpMoney);
			sgSendgoodsSettlDomainCrp.setContractSettlOpno(payType);//按渠道
			// The CRP row stores "CRP" in opemo instead of a fund type.
			sgSendgoodsSettlDomainCrp.setContractSettlOpemo("CRP");
			sgSendgoodsSettlDomainCrp.setTenantCode(sgSendgoodsReDomain.getTenantCode());
			sgSendgoodsSettlDomainCrp.setAppmanageIcode(sgSendgoodsReDomain.getAppmanageIcode());
			sgSendgoodsSettlDomainList.add(sgSendgoodsSettlDomainCrp);
		}
		// When both amounts are zero or less, an empty list is passed to the batch save.
		sgSendgoodsSettlService.saveSendgoodsSettlBatch(sgSendgoodsSettlDomainList);
		return "success";
	}
	@Override
	public String sendUpdateSendgoodsCrp(String sendgoodsCode, String fundType, String payType, String tenantCode, int dir,  Map<String, Object> systypemap) {
		// dir 1 cancels CRP settlements still in state 0 using recharge type "7", and dir 0
		// refunds CRP settlements in state 2 using type "9". Any other dir skips the filter, so
		// every row with a matching pay type is sent with the type left over from the previous
		// row, which starts as "7".
		if (StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode)) {
			return "error";
		}
		SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(tenantCode, sendgoodsCode);
		if(null == sgSendgoodsReDomain) {
			logger.error(SYS_CODE + ".sendUpdateSendgoodsCrp.sgSendgoodsReDomain", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
			return "error";
		}
		//获取配货单结算信息
		QueryResult<SgSendgoodsSettl> qSettlList = sgSendgoodsSettlService.querySendgoodsSettlPage(
				getQueryMapParam("sendgoodsBillcode,tenantCode", new Object[]{sendgoodsCode,tenantCode})
				);
		// With no settlement rows there is nothing to cancel or refund, and this is reported as
		// "error".
		if(null == qSettlList || ListUtil.isEmpty(qSettlList.getList())) {
			logger.error(SYS_CODE + ".sendUpdateSendgoodsCrp.qSettlList", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
			return "error";
		}
		if(StringUtils.isBlank(fundType)) {
			fundType = "01";//默认01
		}

		String str = null;
		
		String rechargeType = "7"; // 7：取消
		// A fund type containing "B" loses its first character, so "B01" becomes "01".
		if (fundType.indexOf("B") >= 0){
			fundType= fundType.substring(1);
		}
		for (SgSendgoodsSettl ocContractSettl : qSettlList.getList()) {
			// 1：取消 0：退款
			if(1 == dir) {
				if(!(0 == ocContractSettl.getDataState() && "CRP".equals(ocContractSettl.getContractSettlBlance()))) {
					//只处理未处理的CRP结算
					continue;
				}
				rechargeType="7";//取消
			} else if(0 == dir) {// 退款处理
				if(!(2 == ocContractSettl.getDataState() && "CRP".equals(ocContractSettl.getContractSettlBlance()))) {
					//只有成功的CRP结算才能退款
					continue;
				}
				rechargeType="9";//退款
				
			}

			// Rows with a different pay type are passed over silently, as are the non-matching
			// rows skipped above.
			if (payType.equals(ocContractSettl.getContractSettlOpno())) {
				CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
				crpUrechargelistDomain.setAppmanageIcode(ocContractSettl.getAppmanageIcode());//应用模型
				crpUrechargelistDomain.setFundType(fundType);//账户类型
				crpUrechargelistDomain.setRechargeOpcode(ocContractSettl.getSendgoodsBillcode());//流水单号（配货单号）
				crpUrechargelistDomain.setRechargeOpno(ocContractSettl.getSendgoodsBillcode());//配货单号
				crpUrechargelistDomain.setRechargeOpno1(sgSendgoodsReDomain.getContractNbillcode());//合同编号
				crpUrechargelistDomain.setRechargeOpno2(sgSendgoodsReDomain.getContractNbbillcode());//套包编号
				crpUrechargelistDomain.setRechargeOpno3(sgSendgoodsReDomain.getContractObillcode());//附属单号
				crpUrechargelistDomain.setRechargeRemark("");//备注
				crpUrechargelistDomain.setRechargeSmoney(ocContractSettl.getContractSettlPmoney());//金额
				crpUrechargelistDomain.setRechargeType(rechargeType);//类型（类型（1：充值，2：消费 3:冻结，4：解冻，5：扣款，6：冲正,7:取消,8:充正，9：退款，10：二次充值,11:消费补录,12：消费撤销,13:全部转出CRP,14：充值转为VD,15：部分转出CRP）
				// The direction is stored as "1" or "0", mirroring dir.
				crpUrechargelistDomain.setUrechargelistDir(String.valueOf(dir));//方向
				crpUrechargelistDomain.setTenantCode(tenantCode);
				crpUrechargelistDomain.setUserinfoCode(sgSendgoodsReDomain.getMemberBcode());//用户
				crpUrechargelistDomain.setUserinfoName(sgSendgoodsReDomain.getMemberBname());//用户姓名
				crpUrechargelistDomain.setUserCode(sgSendgoodsReDomain.getUserCode());
				crpUrechargelistDomain.setUserName(sgSendgoodsReDomain.getUserName());
				crpUrechargelistDomain.setRechargeName10(sgSendgoodsReDomain.getDataBmoney().toString());//应付金额
				crpUrechargelistDomain.setRechargeUrl1("sgSendgoods");
				crpUrechargelistDomain.setRechargeUrl3(sgSendgoodsReDomain.getContractBillcode());//合同单号
				 //实际应付金额
				if(EmptyUtil.isEmpty(sgSendgoodsReDomain.getRefundMoney())){
					sgSendgoodsReDomain.setRefundMoney(BigDecimal.ZERO);
				}
				// Sets the net amount as text; a document of 100 with a refund of 10 gives "90". A
				// null refund on the loaded domain is replaced by zero first.
				crpUrechargelistDomain.setRechargeName3(sgSendgoodsReDomain.getDataBmoney().subtract(sgSendgoodsReDomain.getRefundMoney()).toString());
				
				if(StringUtils.isNotBlank(sgSendgoodsReDomain.getContractNbillcode()) &&
						sgSendgoodsReDomain.getContractNbillcode().length()>2){
					String sub = sgSendgoodsReDomain.getContractNbillcode().substring(0, 2);
					if("IS".equals(sub)){
						crpUrechargelistDomain.setPartnerCode(sgSendgoodsReDomain.getContractNbillcode());//提交订单的时候，这里入京东的编号，在crp_recharge_log中存放
					}
				}
				Map<String, Object> pmap = new HashMap<String, Object>();
				pmap.put("crpUrechargelistDomain", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
				// apiCode is an instance field declared further down; it is already set because
				// field initialisers run before any method. A blank reply marks this row 3 and
				// returns at once, so rows after it are not sent while rows already marked 2 stay
				// as they are.
				str = internalInvoke(apiCode, pmap);
				if(StringUtils.isBlank(str)){
					sgSendgoodsSettlService.updateSendgoodsSettlStateByCode(tenantCode, ocContractSettl.getSendgoodsSettlBillcode(), 3, ocContractSettl.getDataState(), null);
					logger.error(SYS_CODE+".sendUpdateSendgoodsCrp.str", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
					return  "error";
				} else {
					// The row's current data state is passed along with the new state 2.
					sgSendgoodsSettlService.updateSendgoodsSettlStateByCode(tenantCode, ocContractSettl.getSendgoodsSettlBillcode(), 2, ocContractSettl.getDataState(), null);
				}
			}
		}
		return "success";
	}

	private String apiCode="crp.urechargeBase.sendSaveUrechargelistBaseToMake";
	public static final String CACHE_CONTRACT_SENDCODE_MEMB = "contractsendcodememb";
	@Override
	public String sendUpdateSendgoodsPay(String sendgoodsCode, String fundType, String payType, String tenantCode, Map<String, Object> systypemap) {
		if (StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode)) {
			return "error";
		}
		// Pays the unprocessed VD settlement rows by account transfer, marking each one 2 on
		// success or 3 on failure and returning at the first failure.
		SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(tenantCode, sendgoodsCode);
		if(null == sgSendgoodsReDomain) {
			logger.error(SYS_CODE + ".sendUpdateSendgoodsPay.sgSendgoodsReDomain", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
			return "error";
		}
		QueryResult<SgSendgoodsSettl> qSettlList = sgSendgoodsSettlService.querySendgoodsSettlPage(
				getQueryMapParam("sendgoodsBillcode,tenantCode", new Object[]{sendgoodsCode,tenantCode})
				);
		if(null == qSettlList || ListUtil.isEmpty(qSettlList.getList())) {
			logger.error(SYS_CODE + ".sendUpdateSendgoodsPay.qSettlList", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
			return "error";
		}
		if(StringUtils.isBlank(fundType)) {
			fundType = "01";//默认01
		}
		// A "B" in the fund type swaps the transfer direction. Normally memberBcode pays
		// memberCode; with "B", memberCode pays memberBcode.
		boolean flag = false;			
		if (fundType.indexOf("B") >= 0){
			flag = true;
			fundType= fundType.substring(1);
		}

		// memberBcode must be non-empty. The balance account is always the one of memberBcode,
		// whichever direction the flag selects.
		String type = sgSendgoodsReDomain.getMemberBcode().substring(0, 1);
		VdFaccountInfo vdFaccountInfo = getOuterFaccount(sgSendgoodsReDomain.getMemberBcode(), type+fundType, sgSendgoodsReDomain.getTenantCode());
		if(null == vdFaccountInfo) {
			logger.error(SYS_CODE + ".sendUpdateContractPay.vdFaccountInfo", "===memberGcode=="+sgSendgoodsReDomain.getMemberBcode()+"====faccountType==="+type+fundType);
			return "error";
		}
		for (SgSendgoodsSettl ocContractSettl : qSettlList.getList()) {
			if(!(0 == ocContractSettl.getDataState() && "VD".equals(ocContractSettl.getContractSettlBlance()))) {
				//只处理未处理的VD结算
				continue;
			}
			// Rows are matched on pay type and on the fund type after any "B" is stripped, which
			// is the value sendUpdateSendgoodsSettle stored in opemo.
			if (payType.equals(ocContractSettl.getContractSettlOpno())&& fundType.equals(ocContractSettl.getContractSettlOpemo())) {
				//余额不足
				BigDecimal vdAmount = null == vdFaccountInfo.getFaccountAmount() ? BigDecimal.ZERO : vdFaccountInfo.getFaccountAmount();
				// Each row is compared with the balance read once before the loop; a balance of 50
				// against a row of 60 returns "error" without changing the row.
				if(vdAmount.subtract(ocContractSettl.getContractSettlPmoney()).compareTo(BigDecimal.ZERO) == -1) {
					logger.error(SYS_CODE + ".sendUpdateContractPay.settlList", "===faccountAmount=="+vdFaccountInfo.getFaccountAmount()+"===contractSettlPmoney===="+ocContractSettl.getContractSettlPmoney());
					return "error";
				}

				//组装转账对象
				TaTransferaBean taTransferaBean = new TaTransferaBean();
				taTransferaBean.setFundType(fundType);
				taTransferaBean.setTenantCode(sgSendgoodsReDomain.getTenantCode());
				taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());
				taTransferaBean.setTransferaName(payType+"="+sgSendgoodsReDomain.getSendgoodsCode());
				taTransferaBean.setTransferaRemark("["+sgSendgoodsReDomain.getContractBillcode()+"="+sgSendgoodsReDomain.getSendgoodsCode()+"]"+payType);
				// Transfer type "21" is sent as is.
				taTransferaBean.setTransferaType("21");
				taTransferaBean.setTransferaOpcode(ocContractSettl.getSendgoodsSettlBillcode());
				//付款人
				if (flag) {
					taTransferaBean.setUserinfoCode(sgSendgoodsReDomain.getMemberCode());
				} else {
					taTransferaBean.setUserinfoCode(sgSendgoodsReDomain.getMemberBcode());
				}
				// The list is attached to the bean before it is filled; the single payee entry is
				// added to the same list object below.
				List<TaTransferaListBean> taTransferaListBeanList =new ArrayList<TaTransferaListBean>();
				//有几种，就多少条
				taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
				
				TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
				//收款人
				if (flag) {
					taTransferaListBean.setTransferaListUcode(sgSendgoodsReDomain.getMemberBcode());//收款人
				} else {
					taTransferaListBean.setTransferaListUcode(sgSendgoodsReDomain.getMemberCode());//收款人
				}
				taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());
				taTransferaListBean.setTransferaListRemark("["+sgSendgoodsReDomain.getContractBillcode()+"]"+payType);
				taTransferaListBean.setTransferaListFtype(fundType);
				taTransferaListBeanList.add(taTransferaListBean);
				// Success marks the settlement 2. Failure marks it 3, logs its bill code and
				// stops, leaving later rows unprocessed.
				if(saveTaTransfera(taTransferaBean)) {
					//结算单的状态改为已经支付
					sgSendgoodsSettlService.updateSendgoodsSettlStateByCode(tenantCode, ocContractSettl.getSendgoodsSettlBillcode(), 2, ocContractSettl.getDataState(), null);
				} else {
					//转账失败
					sgSendgoodsSettlService.updateSendgoodsSettlStateByCode(tenantCode, ocContractSettl.getSendgoodsSettlBillcode(), 3, ocContractSettl.getDataState(), null);
					logger.error("sg.OcContractEngineServiceImpl.sendgoodsSettlBillcode", ocContractSettl.getSendgoodsSettlBillcode());	
					return "error";
				}
			}
		}
		return "success";
	}
 
	private boolean saveTaTransfera(TaTransferaBean taTransferaBean) {
		// The bean is sent as JSON and the reply is parsed as OcReorderDomain. Success needs a
		// parsed reply whose error flag is false; otherwise the raw reply is logged.
		if(null==taTransferaBean){
			return false;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
		String str = internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
		OcReorderDomain orderanagemenReSentDomain=(OcReorderDomain)JsonUtil.buildNormalBinder().getJsonToObject(str,OcReorderDomain.class);
		if(null!=orderanagemenReSentDomain && !orderanagemenReSentDomain.isError()){
			return true;
		}
		logger.error(SYS_CODE+".saveTaTransfera.str", str);
		return false;
	}
 
	@Override
	public String sendAutomaticDeductionNew(String fundType, String tenantCode) {
		//执行自动订单流转
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fundType)) {
			 return "error";
		 }
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("tenantCode", tenantCode);
		 map.put("dataState", 10);// statu=10
		 List<Map<String, Object>> sglist =sgSendgoodsService.querySendgoodsSumMemberBcode(map);
		 // The same filter map is reused after switching dataState to 17 and is then sent as JSON
		 // under "map" for the contract totals.
		 map.put("dataState", 17);// statu=17	
		 Map<String, Object> sendMap = new HashMap<String, Object>();	
		 sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));	 
		 List<Map<String,Object>> oclist= (List<Map<String,Object>>)readObj(tenantCode, sendMap, "list", new Object[]{Map.class});
		 Map<String, Map<String, Object>> allMap=new HashMap<String, Map<String, Object>>();
		 if(ListUtil.isNotEmpty(sglist)){
			 // Totals are merged per memberBcode into one map with "sgDataBmoney" and
			 // "ocDataBmoney". If a member appears twice in one list, the later total replaces the
			 // earlier.
			 for(Map<String, Object> map2:sglist){
				 Map<String, Object> mapTemp = allMap.get(map2.get("memberBcode"));
				 if(null==mapTemp){
					 mapTemp=new HashMap<String, Object>();
					 allMap.put((String)map2.get("memberBcode"), mapTemp);
				 }
				 mapTemp.put("sgDataBmoney",  map2.get("dataBmoney"));
			 }
		 }
		 if(ListUtil.isNotEmpty(oclist)){
			 for(Map<String, Object> map2:oclist){				
				 Map<String, Object> mapTemp = allMap.get(map2.get("memberBcode"));
				 if(null==mapTemp){
					 mapTemp=new HashMap<String, Object>();
					 allMap.put((String)map2.get("memberBcode"), mapTemp);
				 }
				 mapTemp.put("ocDataBmoney", map2.get("dataBmoney"));				 
			 }
		 }
		 // Every member with at least one of the two totals is processed once; a missing total
		 // counts as zero later.
		 for (String key : allMap.keySet()) {
			 saveSgNextBySettl(fundType, key, tenantCode, allMap.get(key));
		 }
		return "success";
	}
	private void saveSgNextBySettl(String fundType, String memberBcode, String tenantCode,Map<String, Object> dataBmoney) {
		// Skips members whose code is blank or whose total map is empty.
		if(StringUtils.isBlank(memberBcode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fundType) || MapUtil.isEmpty(dataBmoney)) {
			return ;
		}
		BigDecimal faccountAmount = getVd(fundType, memberBcode, tenantCode);
		if(null == faccountAmount) {
			faccountAmount=BigDecimal.ZERO;
		}
		BigDecimal crpAmount = getCrp(memberBcode, tenantCode, null,null);//都不传，查全部。
		if(null == crpAmount) {
			crpAmount=BigDecimal.ZERO;
		}		
		BigDecimal sumSgDataBmoney = (BigDecimal)dataBmoney.get("sgDataBmoney");
		if(null == sumSgDataBmoney) {
			sumSgDataBmoney=BigDecimal.ZERO;
		}		
		// Funds are the VD balance plus CRP. With funds of 100, send-goods of 60 and contracts of
		// 30, both are advanced; with contracts of 50, only the send-goods are.
		if(faccountAmount.add(crpAmount).compareTo(sumSgDataBmoney) >= 0){
			//先走配货单
			//通过
			sendSendgoods(memberBcode, tenantCode);
		} 
		BigDecimal sumOcDataBmoney = (BigDecimal)dataBmoney.get("ocDataBmoney");
		if(null == sumOcDataBmoney) {
			sumOcDataBmoney=BigDecimal.ZERO;
		}	
		// This check does not depend on the first one passing; it tests what would remain after
		// the send-goods total.
		if(faccountAmount.add(crpAmount).subtract(sumSgDataBmoney).compareTo(sumOcDataBmoney) >= 0){
			//扣除配货单金额后仍足够，再走合同
			//通过
			sendSendcontract(memberBcode, tenantCode);
		}
	}
	/**
	 * Asks the contract engine to advance this member's state-17 contracts, passing the filter as
	 * "querymap" and a systype marker as "map"; the reply is ignored.
	 */
	private void sendSendcontract(String memberBcode, String tenantCode) {
		if(StringUtils.isBlank(memberBcode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dataState", 17);// statu=17
		map.put("memberBcode", memberBcode);
		Map<String, Object> updatemap = new HashMap<String, Object>();
		updatemap.put("systype", "systype");

		Map<String, Object> sendMap = new HashMap<String, Object>();	
		sendMap.put("querymap", JsonUtil.buildNormalBinder().toJson(map));
		sendMap.put("map", JsonUtil.buildNormalBinder().toJson(updatemap));
		internalInvoke("oc.contractEngine.sendContractPayNext", sendMap);
	}
	/**
	 * Advances each state-10 send-goods of the member returned by one page query through
	 * sendSendgoodsNext, with the systype marker in the map.
	 */
	private void sendSendgoods(String memberBcode, String tenantCode) {
		if(StringUtils.isBlank(memberBcode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dataState", 10);// statu=10
		map.put("memberBcode", memberBcode);
		QueryResult<SgSendgoods> queryResult = sgSendgoodsService.querySendgoodsPage(map);
		if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
			Map<String, Object> updatemap = new HashMap<String, Object>();
			updatemap.put("systype", "systype");
			for (SgSendgoods sgSendgoods : queryResult.getList()) {
				sendSendgoodsNext(sgSendgoods.getSendgoodsCode(),tenantCode,updatemap);
			}
		}
	}
	//自动流转：按会员先处理配货单，再处理合同
	@Override
	public String sendAutomaticDeduction(String tenantCode) {
		// Orders send-goods by id and groups them by memberBcode, then does the same for
		// contracts. Members with both are handled as type "11" for send-goods and "12" for
		// contracts, and contract-only members as "13". If one side is entirely empty, the other
		// side runs alone as "14" or "15". The type only appears in logs and getContractCache.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dataState", 10);// statu=10
		map.put("order", true);
		map.put("orderStr", "SENDGOODS_ID asc");
		QueryResult<SgSendgoods> queryResult = sgSendgoodsService.querySendgoodsPage(map);
		Map<String, List<SgSendgoods>> sgMap = new HashMap<String, List<SgSendgoods>>();
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			for (SgSendgoods sgSendgoods : queryResult.getList()) {
				List<SgSendgoods> sgSendgoodsList = sgMap.get(sgSendgoods.getMemberBcode());
				if (ListUtil.isEmpty(sgSendgoodsList)) {
					sgSendgoodsList = new ArrayList<SgSendgoods>();
					sgMap.put(sgSendgoods.getMemberBcode(), sgSendgoodsList);
				}
				sgSendgoodsList.add(sgSendgoods);
			}
		}
		//然后按ID顺序获取oc合同
		map.put("dataState", 17);// statu=17
		// The "order" flag stays true from the send-goods query; only the sort column changes.
		map.put("orderStr", "CONTRACT_ID asc");
		Map<String, Object> sendMap = new HashMap<String, Object>();	
		sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		logger.info(SYS_CODE+".sendAutomaticDeduction.sendMapDataState", sendMap);
		QueryResult<OcContractReDomain> domainQueryResult = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
		Map<String, List<OcContractReDomain>> ocMap = new HashMap<String, List<OcContractReDomain>>();
		if (null != domainQueryResult && ListUtil.isNotEmpty(domainQueryResult.getList())) {
			for (OcContractReDomain ocContractReDomain : domainQueryResult.getList()) {
				List<OcContractReDomain> ocContractReDomainList = ocMap.get(ocContractReDomain.getMemberBcode());
				if (ListUtil.isEmpty(ocContractReDomainList)) {
					ocContractReDomainList = new ArrayList<OcContractReDomain>();
					ocMap.put(ocContractReDomain.getMemberBcode(), ocContractReDomainList);
				}
				ocContractReDomainList.add(ocContractReDomain);
			}
		}
		Map<String, Map<String, List<String>>> allMap=new HashMap<String, Map<String, List<String>>>();

		logger.error("sgMap======", JsonUtil.buildNonNullBinder().toJson(sgMap));
		logger.error("ocMap======", JsonUtil.buildNonNullBinder().toJson(ocMap));
		if (MapUtil.isNotEmpty(sgMap) && MapUtil.isNotEmpty(ocMap)) {
				// The copy lets members be removed as they are handled without touching ocMap;
				// whatever is left afterwards is the members that have contracts but no
				// send-goods.
				Map<String, List<OcContractReDomain>> socMap=new HashMap<String, List<OcContractReDomain>>();
			for (String key :ocMap.keySet()) {
				socMap.put(key, ocMap.get(key));
			}
			for (String key : sgMap.keySet()) {
				List<SgSendgoods> sendgoodsList = sgMap.get(key);// sg_ 配货单
				List<OcContractReDomain> domainList = socMap.get(key);// oc
				makeSgsendGoods(sendgoodsList,domainList,socMap,key,"11");
				// makeSgsendGoods removes a member from socMap when one of its send-goods cannot
				// be paid, so that member's contracts are skipped.
				if (ListUtil.isNotEmpty(domainList) && socMap.containsKey(key)) {
					makeContract(domainList,socMap,key,"12");
				}
				socMap.remove(key);
				sendMap.clear();
			}
			logger.error("socMap========1", JsonUtil.buildNonNullBinder().toJson(socMap));
			if (MapUtil.isNotEmpty(socMap)) {
				// makeContract only removes keys for type "12", so this loop over socMap's key set
				// never has a key removed during iteration.
				for (String key :socMap.keySet()) {
					List<OcContractReDomain> domainList = socMap.get(key);// oc
					if (ListUtil.isNotEmpty(domainList)) {
						makeContract(domainList,socMap,key,"13");
					}
				}
				logger.error("allMap========2", JsonUtil.buildNonNullBinder().toJson(allMap));
			}
		}

		//只有配货单，没有oc时，校验配货单可用金额
		if (MapUtil.isNotEmpty(sgMap) && MapUtil.isEmpty(ocMap)) {
			for (String key : sgMap.keySet()) {
				List<SgSendgoods> sendgoodsList = sgMap.get(key);
				makeSgsendGoods(sendgoodsList,null,null,key,"14");
			}
		}
		//查oc人是否存在sg无，如无校验oc可用金额
		if (MapUtil.isEmpty(sgMap) && MapUtil.isNotEmpty(ocMap)) {
			for (String key : ocMap.keySet()) {
				List<OcContractReDomain> domainList = ocMap.get(key);
				makeContract(domainList,ocMap,key,"15");
			}
		}
		return "success";
	}

	// 轮询等待缓存标记，最多约300次
	public void getContractCache(String mapKey,String type) {
		// Reads the marker every 100 ms until it holds a non-empty value or 300 sleeps have
		// passed, about 30 seconds, which matches the 30 passed as expiry in sendAutomaticToRedis.
		// If the marker appears on the 5th read, four sleeps are taken. Every read is logged at
		// error level.
		Boolean numFalg = false;
		int i = 0;
		do {
			String vaue = DisUtil.get(mapKey);
			i++;
			logger.error(SYS_CODE + ".sendAutomaticDeductionmapKey.", i);
			if (null == vaue && i <= 300) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				numFalg = true;
			} else if (!EmptyUtil.isEmpty(vaue)) {
				numFalg = false;
				logger.error(SYS_CODE + ".sendAutomaticDeduction.vaue7.type", "mapKey:" + mapKey+"type"+type);
			}else if (null == vaue && i > 300) {
				numFalg = false;
				logger.error(SYS_CODE + ".sendAutomaticDeduction.vaue10.type", "mapKey:" + mapKey+"type"+type);
			} // end if

		} while (numFalg); // end do-while
	}

	// make sendgoods
	public void makeSgsendGoods(List<SgSendgoods> sendgoodsList,
								List<OcContractReDomain> domainList,
								Map<String, List<OcContractReDomain>> socMap,
								String key,String type) {
		// Handles the member's send-goods in id order. Balances are read again for each item, and
		// the step, the 2-second pause and the marker wait come before the next read. The first
		// item that funds do not cover ends the loop, so later items are not tried.
		for (SgSendgoods sendgoods : sendgoodsList) {
			if (EmptyUtil.isEmpty(sendgoods.getRefundMoney())) {
				sendgoods.setRefundMoney(BigDecimal.ZERO);
			}
			// A null refund is set to zero on the object itself; 100 with a refund of 10 needs 90.
			BigDecimal suplMoney = sendgoods.getDataBmoney().subtract(sendgoods.getRefundMoney());// 实际价格
			BigDecimal crpAllMoney = getDeductionCrp(sendgoods.getMemberBcode(), sendgoods.getTenantCode(), suplMoney,sendgoods.getContractNbillcode());
			if (EmptyUtil.isEmpty(crpAllMoney)) {
				crpAllMoney = BigDecimal.ZERO;
			}
			BigDecimal faccountAmount = getVd("01", sendgoods.getMemberBcode(), sendgoods.getTenantCode());
			if (null == faccountAmount) {
				faccountAmount = BigDecimal.ZERO;
			}
			BigDecimal tuMoney = crpAllMoney.add(faccountAmount).subtract(suplMoney);
			if (tuMoney.compareTo(BigDecimal.ZERO) >= 0) {
				//调用流程
				Map<String, Object> sendMap=new HashMap<String, Object>();
				// Flag "89" is passed to the flow engine in the step map as is.
				sendMap.put("dataOpnextbillFlag", "89");
				sendSendgoodsNext(sendgoods.getSendgoodsCode(), sendgoods.getTenantCode(), sendMap);
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Waits for the marker "1-tenant-sendgoodsCode-memberBcode", which
				// sendAutomaticToRedis writes when called with codeType "1".
				String mapKey = "1" + "-" + sendgoods.getTenantCode() + "-" + sendgoods.getSendgoodsCode()
						+"-"+ sendgoods.getMemberBcode();
				// 等待缓存标记
				getContractCache(mapKey,type);
			} else {
				//发现不符合时，如果整个循环里有值，需要清空不处理
				if(ListUtil.isNotEmpty(domainList)){
					domainList = null;
					// For type "14" domainList is null, so this block is skipped and socMap, also
					// null, is never touched.
					if (MapUtil.isNotEmpty(socMap)) {
						socMap.remove(key);
					}
				}
				logger.error(SYS_CODE + ".sendAutomaticDeduction.sendcode", "sendgoodsCode:" + sendgoods.getSendgoodsCode()+"memberBcode:"+key);
				break;
			}

		}
	}
	public void makeContract(List<OcContractReDomain> domainList,
							 Map<String, List<OcContractReDomain>> socMap, String key,String type) {
		// Each contract needs only a share of its net money: 1000 with a refund of 100 leaves 900,
		// and at the 30 percent rate 270 must be covered. The "IS" test reads goodsPbillno rather
		// than the contract number. A contract that cannot be covered ends the loop for this
		// member.
		for (OcContractReDomain ocContractReDomain : domainList) {
			String payrate="30";//默认三成
			if(EmptyUtil.isEmpty(ocContractReDomain.getRefundMoney())){
				ocContractReDomain.setRefundMoney(BigDecimal.ZERO);
			}
			BigDecimal dataBmoney = ocContractReDomain.getDataBmoney().subtract(ocContractReDomain.getRefundMoney());//实际价格
			// 30 divided by 100 is exactly 0.3, so the division without a scale cannot fail;
			// 900.00 times 0.3 gives 270.000.
			dataBmoney=dataBmoney.multiply(new BigDecimal(payrate).divide(new BigDecimal("100")));			
			String tenantCode = ocContractReDomain.getTenantCode();
			BigDecimal crpAllMoney = getDeductionCrp(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode(), dataBmoney,ocContractReDomain.getGoodsPbillno());
			BigDecimal faccountAmount = getVd("01", ocContractReDomain.getMemberBcode(), tenantCode);
			if (null == faccountAmount) {
				faccountAmount = BigDecimal.ZERO;
			}
			if(EmptyUtil.isEmpty(crpAllMoney)){
				crpAllMoney=BigDecimal.ZERO;
			}
			if (crpAllMoney.add(faccountAmount).subtract(dataBmoney).compareTo(BigDecimal.ZERO) >= 0) {
				Map<String, Object> paramMap = new HashMap<String, Object>();		
				paramMap.put("tenantCode", tenantCode);
				paramMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
	        	//调用流程
	    		internalInvoke("oc.contractEngine.sendContractNext", paramMap);
	    		try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	    		// Waits for the marker "2-tenant-contractBillcode-memberBcode", written by
	    		// sendAutomaticToRedis with codeType "2".
	    		String mapKey = "2"  + "-" + ocContractReDomain.getTenantCode() + "-"+ ocContractReDomain.getContractBillcode() +"-"+ ocContractReDomain.getMemberBcode();
	    		// 等待缓存标记
				getContractCache(mapKey,type);
			} else {
				//发现不符合时，如果整个循环里有值，需要清空不处理
				if (ListUtil.isNotEmpty(domainList) && MapUtil.isNotEmpty(socMap) && "12".equals(type)) {
					socMap.remove(key);
				}
				logger.error(SYS_CODE + ".sendAutomaticDeduction.contractCode.type", "contractBillcode:" + ocContractReDomain.getContractBillcode()	+ "memberBcode:" + key + "type:" + type);
				break;
			}

		}
	}


	
	@Override
	public String sendAutomaticToRedis(String codeType,String tenantCode,String code,String memberBcode){
		// Requires code type, tenant and code, but not memberBcode. A null member is appended as
		// the text "null". Type "1", tenant "T1", code "SG9" and member "B7" give the key
		// "1-T1-SG9-B7", which makeSgsendGoods waits for.
		if(!StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(codeType) && !StringUtils.isBlank(code)){
			String key = codeType + "-" + tenantCode + "-" + code + "-" +memberBcode;
			logger.error(SYS_CODE + "sendAutomaticToRedis.key", key);
			// The key is stored as its own value with expiry 30, and it is read straight back only
			// so the value can be logged.
			DisUtil.set(key, key, 30);
			
			String vaue = DisUtil.get(key);	
			logger.error(SYS_CODE + "sendAutomaticToRedis.Strvalue", vaue);
			return "success";
		}else{
			logger.error(SYS_CODE + "sendAutomaticToRedis.tenantCode", "tenantCode:"+tenantCode+"codeType:"+codeType+"code:"+code);
			return "error";
		}
		
	}
}
