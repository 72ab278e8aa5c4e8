/*
 * Drives the workflow and payment settlement of send-goods bills. Each entry method asks the flow
 * engine service to persist a workflow step, then hands any process records it returns to one
 * shared PprocessService pool, which is built lazily and runs twenty polling threads. Two database
 * loaders feed the same pool by paging through pending processes and re-queuing old ones. The
 * settlement methods split a bill's payable amount between a CRP balance and a VD account and
 * write settlement lines; later calls mark each line paid (state 2) or failed (state 3) depending
 * on whether the remote recharge or transfer call succeeds. The automatic-deduction methods group
 * unpaid bills and contracts by paying member and drop members that fail channel and recharge
 * checks. They then push each item forward only while the member's balances cover it, waiting each
 * time on a distributed-cache key of the shape sendAutomaticToRedis writes.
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
import com.talvibex.laser.service.sendgoods.model.MscMschannel;
import com.talvibex.laser.service.sendgoods.model.OcContractSettl;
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
import com.talvibex.laser.service.tool.util.DateUtil;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Title: 发货单发送引擎接口实现类</p>
 * <p>Description: 发货单发送引擎</p>
 */
public class SgSendgoodsEngineServiceImpl  extends BaseServiceImpl  implements SgSendgoodsEngineService {
    //发货单接口实现类
    public static final String SYS_CODE = "sg.OcContractEngineServiceImpl";

    // 发货单流程服务类
    private SgSendgoodsFlowEngineService sgSendgoodsFlowEngineService;

    /**
     * Used directly by both database loaders with no lazy fallback, so it must be injected through
     * its setter before queryPprocessLoadDb or updatePprocessLoadDb1 runs.
     */
    private SgCflowPprocessService sgCflowPprocessService;

    /**
     * Read through getSgSendgoodsService only in sendsaveSgSendgoods; the settlement, payment and
     * deduction methods use the field directly, so they rely on the setter having been called.
     */
    private SgSendgoodsService sgSendgoodsService;

    /**
     * Injected by setter; every settlement query, batch save, delete and state update in this
     * class goes through it.
     */
    SgSendgoodsSettlService sgSendgoodsSettlService;

    public SgSendgoodsSettlService getSgSendgoodsSettlService() {
        return sgSendgoodsSettlService;
    }

    public void setSgSendgoodsSettlService(SgSendgoodsSettlService sgSendgoodsSettlService) {
        this.sgSendgoodsSettlService = sgSendgoodsSettlService;
    }

    /**
     * On first use, fetches the bean named sgSendgoodsService from the Spring context and keeps it
     * in the field; later calls return the cached reference.
     */
    private SgSendgoodsService getSgSendgoodsService() {
        if(null == sgSendgoodsService){
            this.sgSendgoodsService = (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService");
        }
        return sgSendgoodsService;
    }

    public void setSgSendgoodsService(SgSendgoodsService sgSendgoodsService) {
        this.sgSendgoodsService = sgSendgoodsService;
    }

    public void setSgCflowPprocessService(SgCflowPprocessService sgCflowPprocessService) {
        this.sgCflowPprocessService = sgCflowPprocessService;
    }

    public void setSgSendgoodsFlowEngineService(SgSendgoodsFlowEngineService sgSendgoodsFlowEngineService) {
        this.sgSendgoodsFlowEngineService = sgSendgoodsFlowEngineService;
    }

    /**
     * 发货单开始进入引擎管理
     */
    @Override
    public void sendSendgoodsEngineStart(SgSendgoodsDomain sgSendgoodsDomain) {

        // 保存工作流关系
        List<SgCflowPprocessDomain> pprocessList = this.sgSendgoodsFlowEngineService.saveSendgoodsEngineStart(sgSendgoodsDomain);
        // The flow engine both persists the start of the workflow and returns the process rows to
        // run. Only a non-empty list is wrapped in a PprocessPutThread and queued on the shared
        // pool, with the send-goods service bean looked up afresh from Spring for each thread. An
        // empty or null list is logged with the bill code and tenant.
        if (null != pprocessList && !pprocessList.isEmpty()) {
            /**
             * 加入池
             */
            getPprocessService().addPutPool(new PprocessPutThread(this.getPprocessService(),
                    (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),
                    pprocessList));

        } else {
            // 没有工作流
            logger.error(SYS_CODE + ".sendContractEngineStart.pprocessList",
                    sgSendgoodsDomain.getSendgoodsCode() + "=" + sgSendgoodsDomain.getTenantCode());
        }
    }

    /**
     * 发货单流程向后走
     */
    @Override
    public void sendSendgoodsNext(String sendgoodsCode, String tenantCode, Map<String, Object> map) {
        // 保存工作流关系
        List<SgCflowPprocessDomain> pprocessList = this.sgSendgoodsFlowEngineService.saveSendgoodsNext(sendgoodsCode,tenantCode,map);
        // Same queueing as the start path, but an empty or null list from saveSendgoodsNext is
        // ignored without a log. The codes are not checked here, so blank values reach the flow
        // engine.
        if (null != pprocessList && !pprocessList.isEmpty()) {
            /**
             * 加入池
             */
            getPprocessService().addPutPool(new PprocessPutThread(this.getPprocessService(),
                    (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),
                    pprocessList));

        }
    }

    /**
     * 保存发货单到包裹
     * @param sgSendgoodsPackageDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) throws ApiException {
        // A null package returns "error" before any flow call; otherwise the result is "success"
        // whether or not the flow engine produced processes to queue.
        if(null == sgSendgoodsPackageDomain){
            return "error";
        }
        // 保存工作流关系
        List<SgCflowPprocessDomain> pprocessList = this.sgSendgoodsFlowEngineService.saveSendgoodsPackage(sgSendgoodsPackageDomain);
        if (null != pprocessList && !pprocessList.isEmpty()) {
            /**
             * 加入池
             */
            getPprocessService().addPutPool(new PprocessPutThread(this.getPprocessService(),
                    (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),
                    pprocessList));

        }

        return "success";
    }

    /**
     * 生成发货单， 并执行发货单流程
     * @param sgSendgoodsDomain
     * @param map
     */
    @Override
    public  void sendSendgoodsAndNext(SgSendgoodsDomain sgSendgoodsDomain,Map<String, Object> map){
        // 保存工作流关系
        List<SgCflowPprocessDomain> pprocessList = this.sgSendgoodsFlowEngineService.saveSendgoodsAndNext(sgSendgoodsDomain,map);
        // Creation and the first step are saved in one flow-engine call. The returned processes
        // are queued like those of the other entry points, and nothing is returned to the caller.
        if (null != pprocessList && !pprocessList.isEmpty()) {
            /**
             * 加入池
             */
            getPprocessService().addPutPool(new PprocessPutThread(this.getPprocessService(),
                    (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),
                    pprocessList));

        }
    }

    /**
     * 发货单流程向前走
     */
    @Override
    public void sendSendgoodsBack(String sendgoodsCode, String tenantCode, Map<String, Object> map) {
        // Blank codes end the call without touching the flow engine, unlike sendSendgoodsNext,
        // which forwards them.
        if(StringUtils.isBlank(sendgoodsCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        // 保存工作流关系
        List<SgCflowPprocessDomain> pprocessList = this.sgSendgoodsFlowEngineService.saveSendgoodsBack(sendgoodsCode,tenantCode,map);
        if (null != pprocessList && !pprocessList.isEmpty()) {
            /**
             * 加入池
             */
            getPprocessService().addPutPool(new PprocessPutThread(this.getPprocessService(),
                    (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),
                    pprocessList));

        }
    }

    /**
     * 流程能点调用
     */
    @Override
    public void sendFlowNode(SgCflowPprocessDomain sgCflowPprocessDomain) {
        // 保存工作流关系
        List<SgCflowPprocessDomain> pprocessList = this.sgSendgoodsFlowEngineService.saveFlowNode(sgCflowPprocessDomain);
        // Runs one workflow node through the flow engine and queues any follow-up processes it
        // returns on the shared pool.
        if (null != pprocessList && !pprocessList.isEmpty()) {
            /**
             * 加入池
             */
            getPprocessService().addPutPool(new PprocessPutThread(this.getPprocessService(),
                    (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),
                    pprocessList));

        }
    }

    /**
     * 轮询异常流程，加入池
     */
    @Override
    public void queryPprocessLoadDb() {
        // Full scan of pending processes in data state 0; loadDb holds the paging loop.
        loadDb();
    }
    @Override
    public Map<String, String> sendsaveSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        // The bill is saved first so its code can be returned. The same domain object is then
        // queued on the send-goods engine pool obtained from SgSendgoodsServiceImpl, which is a
        // different pool from the process pool used by the other entry points. A normal return
        // always carries state "success" plus the code from the save.
        String code = getSgSendgoodsService().saveSgSendGoodsAsync(sgSendgoodsDomain);
        // 放入工作流数据
        List<SgSendgoodsDomain> sgSendgoodsDomainList = new ArrayList<>();
        sgSendgoodsDomainList.add(sgSendgoodsDomain);
        SgSendgoodsServiceImpl.getSendgoodsEngineService().addPutPool(new SendgoodsEngineDomainPutThread(SgSendgoodsServiceImpl.getSendgoodsEngineService(),
                sgSendgoodsDomainList));
        Map<String, String> map = new HashMap<>();
        map.put("state","success");
        map.put("code",code);
        return map;
    }

    /**
     * 根据发送单重新生成发货单
     * @param sendgoodsCode
     * @param tenantCode
     * @param map
     */
    @Override
    public String sendReSaveSgSendgoods(String sendgoodsCode, String tenantCode, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(sendgoodsCode)||StringUtils.isBlank(tenantCode)){
            return "error";
        }
        // A null map is replaced so the renew marker can be set; a caller's map is changed in
        // place, and any ctype it already held is overwritten with "renew".
        if(null == map){
            map = new HashMap<>();
        }
        map.put("ctype","renew");
        SgNewDomain sgNewDomain = this.sgSendgoodsFlowEngineService.saveSendgoodsNew(sendgoodsCode,tenantCode,map);
        // saveSendgoodsNew returns both the process list and the regenerated bills; a null result
        // returns "error" and touches no pool.
        if(null == sgNewDomain ){
            return "error";
        }
        // Processes are queued only when present, but the regenerated bill list is always handed
        // to the send-goods engine pool afterwards, whatever it contains.
        if(null != sgNewDomain.getPprocessList() && !sgNewDomain.getPprocessList().isEmpty()){
            /**
             * 加入池
             */
            getPprocessService().addPutPool(new PprocessPutThread(this.getPprocessService(),
                    (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),
                    sgNewDomain.getPprocessList()));
        }
        // 放入引擎服务
        SgSendgoodsServiceImpl.getSendgoodsEngineService().addPutPool(new SendgoodsEngineDomainPutThread(SgSendgoodsServiceImpl.getSendgoodsEngineService(),
                sgNewDomain.getSgSendgoodsDomainList()));
        return "success";
    }

    @Override
    public void sendSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        // A null log record returns quietly; otherwise the goods step is saved and its processes
        // are queued like those of the other entry points.
        if(null == sgSendgoodsLogDomain ){
            return ;
        }
        // 保存工作流关系
        List<SgCflowPprocessDomain> pprocessList = this.sgSendgoodsFlowEngineService.saveSendgoodsGoods(sgSendgoodsLogDomain);
        if (null != pprocessList && !pprocessList.isEmpty()) {
            /**
             * 加入池
             */
            getPprocessService().addPutPool(new PprocessPutThread(this.getPprocessService(),
                    (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),
                    pprocessList));

        }
    }

    /**
     * 扫描不正常的数据
     */
    @Override
    public void updatePprocessLoadDb1() {
        // Recovery pass that re-queues state-0 processes created more than an hour ago; the work
        // is in updateloadDb1.
        updateloadDb1();
    }
    /**
     * 加载数据到池中
     */
    private void updateloadDb1() {
        // 处理状态为3的流程数据
        Map<String, Object> parMap = new HashMap<>();
        // First step: each process returned for data state 3 is passed to updateCflowPprocessState
        // with the state arguments 0 and 3. Only the rows of one page query are handled, and this
        // part sits outside the try block, so its failures are not wrapped in the ApiException
        // below.
        parMap.put("dataState", "3");
        QueryResult<SgCflowPprocess> sgCflowPprocessQueryResult = (QueryResult<SgCflowPprocess>) sgCflowPprocessService.queryCflowPprocessPage(parMap);
        if(null != sgCflowPprocessQueryResult && ListUtil.isNotEmpty(sgCflowPprocessQueryResult.getList())){
            for (SgCflowPprocess sgCflowPprocess : sgCflowPprocessQueryResult.getList()){
                sgCflowPprocessService.updateCflowPprocessState(sgCflowPprocess.getCflowPprocessId(),0,3,null);
            }
        }

        try {
            // 查询一小时前创建的待处理流程数据
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Calendar is lenient by default, so lowering the 12-hour field rolls the date back
            // when needed: at 00:30 the field becomes -1 and normalises to 23:30 of the previous
            // day.
            calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) - 1);
            Map<String, Object> map = new HashMap<>();
            map.put("dataState", "0");
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            // endDate limits the scan to state-0 processes created at least an hour ago, oldest
            // first, so processes created within the last hour are not re-queued. The pattern's
            // last field prints milliseconds with at least two digits.
            map.put("endDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS").format(calendar.getTime()));
            QueryResult<SgCflowPprocess> result = null;
            result = (QueryResult<SgCflowPprocess>) sgCflowPprocessService.queryCflowPprocessPage(map);
            // Only one page is read here, with no startRow. Its rows go to the pool wrapped in
            // PprocessModelPutThread, the same thread type loadDb uses, and initStartRow then
            // resets the pool's paging position.
            if(null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
                // 加入轮训
                /**
                 * 加入池
                 */
                getPprocessService().addPutPool(new PprocessModelPutThread(this.getPprocessService(),
                        (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),
                        result.getRows()));
            }

            // 初始化开始位置
            getPprocessService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }

    }
    /**
     * Pages through all state-0 processes, oldest first, queuing each page on the pool. The start
     * row and page size are read from the shared PprocessService on every pass rather than from a
     * local counter, and initStartRow is called after the loop. Any failure, including one from
     * the pool, is rethrown as an ApiException.
     */
    private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("dataState", "0");
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");

            QueryResult<SgCflowPprocess> result = null;
            int startRow = 0;
            boolean flag = true;
            do {
                startRow = getPprocessService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getPprocessService().getPage());
                result = (QueryResult<SgCflowPprocess>) sgCflowPprocessService.queryCflowPprocessPage(map);
                if(null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
                    // 加入轮训
                    startRow = result.getPageTools().getRecordCountNo();
                    /**
                     * 加入池
                     */
                    getPprocessService().addPutPool(new PprocessModelPutThread(this.getPprocessService(),
                            (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),
                            result.getRows()));

                    // A full page means more rows may follow, so the loop repeats; a short or
                    // empty page ends it. Example: with a page size of 50, pages of 50, 50 and 12
                    // rows give three queries and three queued threads.
                    if(result.getRows().size() == getPprocessService().getPage()){
                        flag = true;
                    }else {
                        flag = false;
                    }

                }else {
                    flag = false;
                }
            } while (flag);

            // 初始化开始位置
            getPprocessService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

    // 流程池
    private static Object lock = new Object();
    /**
     * Static, so every instance of this class shares one pool; the class-wide lock in
     * getPprocessService guards its creation.
     */
    private static PprocessService pprocessService;
    public PprocessService getPprocessService() {

        // On the first call, the pool is built under the lock with the Spring bean
        // sgSendgoodsEngineService as its engine, and twenty PprocessPollThread workers are
        // registered on it. Later calls only return the existing instance.
        synchronized (lock){
            if(null == pprocessService){
                pprocessService = new PprocessService((SgSendgoodsEngineService) SpringApplicationContextUtil.getBean("sgSendgoodsEngineService"));
                // 启动轮询
                for(int i=0;i<20;i++){
                    pprocessService.addPollPool(new PprocessPollThread(pprocessService));

                }
            }
            return pprocessService;
        }


    }

    /**
     * 查询外部账户信息
     *
     * @param merchantCode
     * @param faccountType
     * @return
     */
    private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("merchantCode", merchantCode);
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);
        // Reads accounts through the router by API name. Only the first account returned is used,
        // and an empty or null list gives null.
        List<VdFaccountInfo> list = (List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", pmap, "list", new Object[]{VdFaccountInfo.class});
        if (ListUtil.isEmpty(list)) return null;
        return list.get(0);
    }

    /**
     * Resolves channel configuration from the distributed cache by trying progressively broader
     * keys, then falls back to a database query. Mode code, tenant code and direction are
     * required: if any is blank, the method returns null.
     */
    public List<PtePtfchannel> getPtfchannel(String memberCode,String fchannelPmodeCode,String tenantCode,String fchannelDr,String tginfoCode,String channelCode,String proappCode){
        if(StringUtils.isBlank(fchannelPmodeCode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(fchannelDr)){
            return null;
        }
        List<PtePtfchannel> qlist = null;
        String mpmemberCode = "";
        // When a channel code is given and its cached DisChannel exists, that channel's member
        // code becomes a suffix, for example "-M9", which every key tries first. Each lookup then
        // retries without the suffix if the suffixed key gives an empty list.
        if(StringUtils.isNotBlank(channelCode)){
            DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode",channelCode+"-"+tenantCode, DisChannel.class);
            if(null != disChannel){
                mpmemberCode = "-"+disChannel.getMemberCode();
            }
        }
        // Keys have the shape mode-owner-tenant[suffix]-direction. The owners tried are
        // memberCode, tginfoCode, channelCode and proappCode in that order, then the tenant alone.
        // Example with mode P, member A, tenant T, suffix -M9 and direction 1: "P-A-T-M9-1", then
        // "P-A-T-1", then the tginfoCode keys, and so on; the first non-empty list wins.
        if(StringUtils.isNotBlank(memberCode)){
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
            if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(mpmemberCode)){
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
            }
        }
        if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(tginfoCode)){
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
            if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(mpmemberCode)){
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
            }
        }
        if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(channelCode)){
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
            if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(mpmemberCode)){
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
            }
        }
        if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(proappCode)){
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
            if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(mpmemberCode)){
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
            }
        }
        if(ListUtil.isEmpty(qlist)){
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
            if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(mpmemberCode)){
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
            }
        }

        if(ListUtil.isNotEmpty(qlist)){
            return qlist;
        }
        // If every cache key misses, the fallback query filters only by mode, tenant and
        // direction, so the owner codes play no part in it. An empty result is logged and returns
        // null.
        Map<String, Object> map = new HashMap<>();
        map.put("fchannelPmodeCode", fchannelPmodeCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        qlist = (List<PtePtfchannel>) readObj("pte.ptfchannel.queryPtfchannelReList", paramMap, "list", new Object[]{PtePtfchannel.class});
        if (null == qlist || qlist.isEmpty()) {
            logger.error(SYS_CODE + ".getPayChannel.null", map.toString());
            return null;
        }
        return qlist;

    }

    /**
     * Two chained router queries: the first finds member channels for the member, tenant and
     * direction and keeps only the first one's code; the second lists that channel's entries. A
     * blank tenant or direction returns null, as does any missing or empty response.
     */
    public Map<String, PtePtfmemchannellist> getPtmemfchannel(String memberCode,String tenantCode,String fchannelDr){
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(fchannelDr)){
            return null;
        }
        List<PtePtfmemchannel> qlist = null;
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        String object = internalInvoke("pte.Ptfmemchannel.queryPtfmemchannelPage", paramMap);

        if (object == null) {
            logger.error(SYS_CODE + ".pte.Ptfmemchannel.queryPtfmemchannelPage", paramMap.toString());
            return null;
        }
        // The generic page result is serialised and parsed again so that its list elements are
        // bound to PtePtfmemchannel.
        SupQueryResult<PtePtfmemchannel> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(object, SupQueryResult.class);

        qlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PtePtfmemchannel.class);
        if (null == qlist || qlist.isEmpty()) {
            logger.error(SYS_CODE + ".getPtmemfchannel.qlist", paramMap.toString()+"===object==="+object);
            return null;
        }
        // The same query map, now narrowed by ptfmemchannelCode, is reused for the list query.
        map.put("ptfmemchannelCode", qlist.get(0).getPtfmemchannelCode());
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        String objectStr = internalInvoke("pte.Ptfmemchannel.queryPtfmemchannellistPage", paramMap);

        if (StringUtils.isBlank(objectStr)) {
            logger.error(SYS_CODE + ".pte.Ptfmemchannel.queryPtfmemchannellistPage", paramMap.toString());
            return null;
        }
        SupQueryResult<PtePtfmemchannellist> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(objectStr, SupQueryResult.class);
        List<PtePtfmemchannellist> qlistlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), PtePtfmemchannellist.class);
        if (null == qlistlist || qlistlist.isEmpty()) {
            logger.error(SYS_CODE + ".getPtmemfchannel.qlist", paramMap.toString()+"===object==="+objectStr);
            return null;
        }
        // Entries are keyed by their value. Blank values are skipped, and a repeated value keeps
        // the entry seen last.
        Map<String, PtePtfmemchannellist> remap = new HashMap<>();
        for(PtePtfmemchannellist ptePtfmemchannellist : qlistlist){
            if(StringUtils.isNotBlank(ptePtfmemchannellist.getPtfmemchannellistValue())){
                remap.put(ptePtfmemchannellist.getPtfmemchannellistValue(),ptePtfmemchannellist);
            }
        }
        return remap;
    }


    /**
     * API name for the CRP recharge page query sent by getCrpRecharge.
     */
    String crpApiCode = "crp.send.queryCrpRechargePage";
    /**
     * Prefix of the cache key checked in sendUpdateSendgoodsSettle: a stored value under
     * dealerVdAutomatic-memberBcode-tenantCode stops the creation of a VD settlement line.
     */
    public static final String dealer_refund = "dealerVdAutomatic";
    private CrpRechargeReDomain getCrpRecharge(String userinfoCode,String tenantCode) {
        if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Returns the first recharge in data state 2 for the user and tenant. It returns null when
        // nothing matches or when either code is blank.
        Map<String, Object> map = getQueryMapParam("dataState,userinfoCode,tenantCode", new Object[]{2,userinfoCode,tenantCode} );
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map",  JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<CrpRechargeReDomain> qlist = sendReSupObject(crpApiCode, pmap, CrpRechargeReDomain.class);
        if(null == qlist || ListUtil.isEmpty(qlist.getList())){
            return null;
        }
        return qlist.getList().get(0);
    }
    /**
     * Asks the CRP service how much balance applies to orderMoney for this user; rechargeMode and
     * partnerCode default to "0". A contract code longer than two characters that starts with "IS"
     * switches the mode to "1" and passes the full code as partner: "IS42" gives mode 1 and
     * partner "IS42", while "IS" alone keeps the defaults. A blank user or tenant returns null.
     */
    private BigDecimal getCrp(String userinfoCode,String tenantCode,BigDecimal orderMoney,SgSendgoodsReDomain sgSendgoodsReDomain) {
        if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("userinfoCode",userinfoCode);
        sendMap.put("tenantCode",tenantCode);
        sendMap.put("orderMoney",orderMoney);//金额

        sendMap.put("rechargeMode","0");//业务类型
        sendMap.put("partnerCode","0");

        if(null != sgSendgoodsReDomain && StringUtils.isNotBlank(sgSendgoodsReDomain.getContractNbillcode())  && sgSendgoodsReDomain.getContractNbillcode().length() > 2){
            String sub = sgSendgoodsReDomain.getContractNbillcode().substring(0, 2);
            if("IS".equals(sub)){
                sendMap.put("rechargeMode","1");//业务类型
                sendMap.put("partnerCode",sgSendgoodsReDomain.getContractNbillcode());
            }
        }
        BigDecimal reMoney = (BigDecimal) readObj("crp.crpRecharge.getCrpRechargeNowStarByOrderAll", sendMap, "object", new Object[]{BigDecimal.class});
        return reMoney;
    }

    /**
     * Same request as getCrp, but it takes the contract code directly. This lets the deduction
     * passes use it for send-goods bills and, through goodsPbillno, for contracts.
     */
    private BigDecimal getDeductionCrp(String userinfoCode,String tenantCode,BigDecimal orderMoney,String contractNbillcode) {
        if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("userinfoCode",userinfoCode);
        sendMap.put("tenantCode",tenantCode);
        sendMap.put("orderMoney",orderMoney);//金额

        sendMap.put("rechargeMode","0");//业务类型
        sendMap.put("partnerCode","0");

        if(StringUtils.isNotBlank(contractNbillcode)  && contractNbillcode.length() > 2){
            String sub = contractNbillcode.substring(0, 2);
            if("IS".equals(sub)){
                sendMap.put("rechargeMode","1");//业务类型
                sendMap.put("partnerCode",contractNbillcode);
            }
        }
        BigDecimal reMoney = (BigDecimal) readObj("crp.crpRecharge.getCrpRechargeNowStarByOrderAll", sendMap, "object", new Object[]{BigDecimal.class});
        return reMoney;
    }
    private BigDecimal getVd(String fundType,String memberBcode,String tenantCode) {
        if(StringUtils.isBlank(memberBcode) || StringUtils.isBlank(fundType) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // The account type is the first character of memberBcode followed by fundType: member
        // "B100" with fund "01" looks up type "B01". A missing account is logged and gives null,
        // and an account with no amount counts as zero.
        String type = memberBcode.substring(0, 1);
        VdFaccountInfo vdFaccountInfo = getOuterFaccount(memberBcode, type+fundType,tenantCode);
        if (null == vdFaccountInfo) {
            logger.error(SYS_CODE + ".getVd.vdFaccountInfo", "===memberBcode=="+memberBcode+"====faccountType==="+type+fundType);
            return null;
        }
        BigDecimal faccountAmount = vdFaccountInfo.getFaccountAmount();
        if (null == faccountAmount){
            faccountAmount = BigDecimal.ZERO;
        }
        return faccountAmount;
    }
    /**
     * Builds the settlement lines for one send-goods bill and returns "success" or "error". The
     * bill's channel of type "2" decides the route. Channel pcode "2" gets a single zero-amount VD
     * placeholder line, any other pcode splits the amount between CRP and VD, and finding no
     * channel is an error.
     */
    @Override
    public String sendUpdateSendgoodsSettle(String sendgoodsCode,String fundType,String payType,String tenantCode, Map<String, Object> map) {

        // The bill is looked up by tenant then code; a missing bill is logged and the call fails.
        SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(tenantCode,sendgoodsCode);
        if(null == sgSendgoodsReDomain){
            logger.error(SYS_CODE + ".sendUpdateSendgoodsSettle.sgSendgoodsReDomain", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
            return "error";
        }
        if(StringUtils.isBlank(fundType)){
            // A blank fund type defaults to "01", which also selects the VD account type through
            // getVd.
            fundType = "01";
        }
        List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList = new ArrayList<>();


        // The channel query is keyed by the bill's member code with channel type "2"; only the
        // first result's pcode is checked.
        Map<String, Object> mscMap = new HashMap(){
            {
                put("tenantCode",tenantCode);
                put("channelCode",sgSendgoodsReDomain.getMemberCode());
                put("mschannelType","2");

            }
        };
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(mscMap));
        QueryResult<MscMschannel> mschannelQueryResult = queryMsc(sendMap);
        if (null != mschannelQueryResult && !ListUtil.isEmpty(mschannelQueryResult.getList())) {
            MscMschannel msc = mschannelQueryResult.getList().get(0);
            String type = msc.getMschannelPcode();
            // Members with pcode "2" get one line whose text fields all hold the VD marker, with
            // zero money. sendUpdateSendgoodsPay recognises that line by its VD mode and opno and
            // returns success without transferring.
            if ("2".equals(type)) {
                SgSendgoodsSettlDomain sgSendgoodsSettlDomain = new SgSendgoodsSettlDomain();
                sgSendgoodsSettlDomain.setSendgoodsBillcode(sendgoodsCode);
                sgSendgoodsSettlDomain.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
                sgSendgoodsSettlDomain.setMemberBcode(sgSendgoodsReDomain.getMemberBcode());
                sgSendgoodsSettlDomain.setMemberBname(sgSendgoodsReDomain.getMemberBname());
                sgSendgoodsSettlDomain.setMemberCode(sgSendgoodsReDomain.getMemberCode());
                sgSendgoodsSettlDomain.setMemberName(sgSendgoodsReDomain.getMemberName());
                sgSendgoodsSettlDomain.setMemberCcode(sgSendgoodsReDomain.getMemberCcode());
                sgSendgoodsSettlDomain.setMemberCname(sgSendgoodsReDomain.getMemberCname());
                sgSendgoodsSettlDomain.setContractSettlType("0");
                sgSendgoodsSettlDomain.setContractSettlBlance("VD");
                sgSendgoodsSettlDomain.setContractPmode("VD");
                sgSendgoodsSettlDomain.setContractSettlOpno("VD");
                sgSendgoodsSettlDomain.setContractSettlOpemo("VD");
                sgSendgoodsSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                sgSendgoodsSettlDomain.setContractSettlGmoney(BigDecimal.ZERO);
                sgSendgoodsSettlDomain.setTenantCode(sgSendgoodsReDomain.getTenantCode());
                sgSendgoodsSettlDomain.setAppmanageIcode(sgSendgoodsReDomain.getAppmanageIcode());
                sgSendgoodsSettlDomainList.add(sgSendgoodsSettlDomain);

                sgSendgoodsSettlService.saveSendgoodsSettlBatch(sgSendgoodsSettlDomainList);

                logger.info(SYS_CODE + "sendUpdateContractSettle.sendgoodsCode", sendgoodsCode);
                return "success";
            }else {
                if(EmptyUtil.isEmpty(sgSendgoodsReDomain.getRefundMoney())){
                    sgSendgoodsReDomain.setRefundMoney(BigDecimal.ZERO);
                }
                // The payable amount is dataBmoney minus refundMoney, with a null refund treated
                // as zero: 120 billed and 20 refunded gives 100.
                BigDecimal suplMoney = sgSendgoodsReDomain.getDataBmoney().subtract(sgSendgoodsReDomain.getRefundMoney());
                BigDecimal crpAllMoney = getCrp(sgSendgoodsReDomain.getMemberBcode(),sgSendgoodsReDomain.getTenantCode(),suplMoney,sgSendgoodsReDomain);
                if(EmptyUtil.isEmpty(crpAllMoney)){
                    crpAllMoney = BigDecimal.ZERO;
                }
                // 查询充值账户
                BigDecimal faccountAmount = getVd(fundType, sgSendgoodsReDomain.getMemberBcode(),tenantCode);
                if (null == faccountAmount){
                    faccountAmount = BigDecimal.ZERO;
                }
                // CRP plus VD must cover the payable amount. With payable 100, CRP 30 and VD 50,
                // tuMoney is -20. That negative figure is written as text into the bill's
                // mschannelCode, the bill is updated, and the call fails without creating lines.
                BigDecimal tuMoney = (crpAllMoney.add(faccountAmount)).subtract(suplMoney);
                if(tuMoney.compareTo(BigDecimal.ZERO) < 0){
                    sgSendgoodsReDomain.setMschannelCode(tuMoney.toString());
                    sgSendgoodsService.updateSendgoods(sgSendgoodsReDomain);
                    logger.error(SYS_CODE + ".sendUpdateSendgoodsSettle.faccountAmount", "===crpAllMoney=="+crpAllMoney+"====faccountAmount==="+faccountAmount+"suplMoney:"+suplMoney+"====sendgoodsCode==="+sgSendgoodsReDomain.getSendgoodsCode());
                    return "error";
                }

                // When the tenant's vd_transaction_type_srt setting is cached, a member for whom
                // checkCrp finds matching recharges is refused. Here "success" from checkCrp means
                // stop, not proceed.
                String field = tenantCode.concat("-").concat("3-vd_transaction_type_srt");
                String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
                if(StringUtils.isNotBlank(cds)){
                    String code = this.checkCrp(tenantCode,sgSendgoodsReDomain.getMemberBcode());
                    if("success".equals(code)){
                        logger.error(SYS_CODE + ".sendUpdateSendgoodsSettle.code", sgSendgoodsReDomain.getMemberBcode());
                        return "error";
                    }
                }
                // Existing lines of this bill with the same pay type are deleted unless already in
                // state 2. Re-running settlement therefore replaces unpaid lines instead of adding
                // to them, and lines of other pay types are kept.
                QueryResult<SgSendgoodsSettl> qSettlList = sgSendgoodsSettlService.querySendgoodsSettlPage(getQueryMapParam("sendgoodsBillcode,tenantCode", new Object[]{sendgoodsCode, tenantCode}));
                if (null != qSettlList && ListUtil.isNotEmpty(qSettlList.getList())) {
                    logger.error(SYS_CODE + ".sendUpdateSendgoodsSettle.qSettlList", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
                    for (SgSendgoodsSettl sgSendgoodsSettl : qSettlList.getList()) {
                        if (payType.equals(sgSendgoodsSettl.getContractSettlOpno()) && 2 != sgSendgoodsSettl.getDataState()) {
                            sgSendgoodsSettlService.deleteSendgoodsSettl(sgSendgoodsSettl.getSendgoodsSettlId());
                        }
                    }
                }
                BigDecimal vdMoney = BigDecimal.ZERO;
                BigDecimal crpMoney = crpAllMoney;
                // CRP is used first and VD covers the rest: payable 100 with CRP 30 gives a VD
                // line of 70 and a CRP line of 30. If CRP alone covers the amount, vdMoney is zero
                // or negative and no VD line is made; the CRP line carries whatever getCrp
                // returned.
                vdMoney = suplMoney.subtract(crpMoney);
                if(vdMoney.compareTo(BigDecimal.ZERO) > 0){
                    String vdKey = dealer_refund + "-" + sgSendgoodsReDomain.getMemberBcode()+"-"+tenantCode;
                    // A stored value under the dealer key returns an error before any new line is
                    // saved.
                    String vdValue = DisUtil.get(vdKey);
                    if (StringUtils.isNotBlank(vdValue)) {
                        logger.error(SYS_CODE + ".sendUpdateSendgoodsSettle.vdValue", "vdValue:"+vdValue);
                        return "error ";
                    }

                    SgSendgoodsSettlDomain sgSendgoodsSettlDomain = new SgSendgoodsSettlDomain();
                    sgSendgoodsSettlDomain.setSendgoodsBillcode(sendgoodsCode);
                    sgSendgoodsSettlDomain.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
                    sgSendgoodsSettlDomain.setMemberBcode(sgSendgoodsReDomain.getMemberBcode());
                    sgSendgoodsSettlDomain.setMemberBname(sgSendgoodsReDomain.getMemberBname());
                    sgSendgoodsSettlDomain.setMemberCode(sgSendgoodsReDomain.getMemberCode());
                    sgSendgoodsSettlDomain.setMemberName(sgSendgoodsReDomain.getMemberName());
                    sgSendgoodsSettlDomain.setMemberCcode(sgSendgoodsReDomain.getMemberCcode());
                    sgSendgoodsSettlDomain.setMemberCname(sgSendgoodsReDomain.getMemberCname());
                    sgSendgoodsSettlDomain.setContractSettlType("0");
                    sgSendgoodsSettlDomain.setContractSettlBlance("VD");
                    sgSendgoodsSettlDomain.setContractPmode("0");
                    // VD lines carry the pay type as opno and the fund type as opemo;
                    // sendUpdateSendgoodsPay matches on both.
                    sgSendgoodsSettlDomain.setContractSettlOpno(payType);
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
                    sgSendgoodsSettlDomainCrp.setContractSettlType("0");
                    // CRP lines are marked by contractSettlBlance "CRP", which is the value
                    // sendUpdateSendgoodsCrp filters on.
                    sgSendgoodsSettlDomainCrp.setContractSettlBlance("CRP");
                    sgSendgoodsSettlDomainCrp.setContractPmode("0");
                    sgSendgoodsSettlDomainCrp.setContractSettlPmoney(crpMoney);
                    sgSendgoodsSettlDomainCrp.setContractSettlGmoney(crpMoney);
                    sgSendgoodsSettlDomainCrp.setContractSettlOpno(payType);
                    sgSendgoodsSettlDomainCrp.setContractSettlOpemo("CRP");
                    sgSendgoodsSettlDomainCrp.setTenantCode(sgSendgoodsReDomain.getTenantCode());
                    sgSendgoodsSettlDomainCrp.setAppmanageIcode(sgSendgoodsReDomain.getAppmanageIcode());
                    sgSendgoodsSettlDomainList.add(sgSendgoodsSettlDomainCrp);
                }
                // Whichever lines were built are saved in one batch; if neither amount was
                // positive, the batch is empty.
                sgSendgoodsSettlService.saveSendgoodsSettlBatch(sgSendgoodsSettlDomainList);
            }
        }else{
            logger.error(SYS_CODE + "sendUpdateContractSettl.mschannelQueryResult", JsonUtil.buildNormalBinder().toJson(mscMap));
            return "error";
        }
        return "success";
    }

    /**
     * 更新充值记录
     * @param sendgoodsCode
     * @param fundType
     * @param payType
     * @param tenantCode
     * @return
     */
    @Override
    public String sendUpdateSendgoodsCrp(String sendgoodsCode, String fundType, String payType, String tenantCode, int dir,Map<String, Object> map) {
        // Records CRP use for a bill's CRP settlement lines. With dir 1, unpaid (state 0) CRP
        // lines are sent with recharge type "7". With dir 0, paid (state 2) CRP lines are sent
        // with type "9". Any other dir applies neither filter and keeps type "7".
        if(StringUtils.isBlank(sendgoodsCode)||StringUtils.isBlank(tenantCode)){
            return "error";
        }
        SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(tenantCode,sendgoodsCode);
        if(null == sgSendgoodsReDomain){
            logger.error(SYS_CODE + ".sendUpdateSendgoodsCrp.sgSendgoodsReDomain", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
            return "error";
        }
        // Blank codes, a missing bill or a bill without settlement lines all return "error".
        QueryResult<SgSendgoodsSettl> qSettlList = sgSendgoodsSettlService.querySendgoodsSettlPage(getQueryMapParam("sendgoodsBillcode,tenantCode", new Object[]{sendgoodsCode, tenantCode}));
        if (null == qSettlList || ListUtil.isEmpty(qSettlList.getList())) {
            logger.error(SYS_CODE + ".sendUpdateSendgoodsCrp.qSettlList", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
            return "error";
        }
        if(StringUtils.isBlank(fundType)){
            fundType = "01";
        }
        //"7":"crp下单金币充值",
        //"9":"下货取消补回充值",
        String rechargeType = "7";
        // A fund type containing "B" loses its first character, so "B01" becomes "01".
        // sendUpdateSendgoodsPay applies the same rule and also swaps payer and payee there.
        if(fundType.indexOf("B") >= 0 ){
            fundType = fundType.substring(1);
        }
        for(SgSendgoodsSettl ocContractSettl : qSettlList.getList()){
            if(1==dir){
                if(0!=ocContractSettl.getDataState()){
                    continue;
                }
                if(!"CRP".equals(ocContractSettl.getContractSettlBlance())){
                    continue;
                }
                rechargeType="7";
            }else if(0==dir){
                if(2!=ocContractSettl.getDataState()){
                    continue;
                }
                if(!"CRP".equals(ocContractSettl.getContractSettlBlance())){
                    continue;
                }
                rechargeType="9";
            }

            // Only lines whose opno equals payType are sent. payType must not be null, since
            // equals is called on it.
            if(payType.equals(ocContractSettl.getContractSettlOpno())){
                CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
                crpUrechargelistDomain.setAppmanageIcode(ocContractSettl.getAppmanageIcode());
                crpUrechargelistDomain.setFundType(fundType);
                crpUrechargelistDomain.setRechargeOpcode(ocContractSettl.getSendgoodsBillcode());
                crpUrechargelistDomain.setRechargeOpno(ocContractSettl.getSendgoodsBillcode());
                crpUrechargelistDomain.setRechargeOpno1(sgSendgoodsReDomain.getContractNbillcode());
                crpUrechargelistDomain.setRechargeOpno2(sgSendgoodsReDomain.getContractNbbillcode());
                crpUrechargelistDomain.setRechargeOpno3(sgSendgoodsReDomain.getContractObillcode());
                crpUrechargelistDomain.setRechargeRemark("");
                crpUrechargelistDomain.setRechargeSmoney(ocContractSettl.getContractSettlPmoney());
                crpUrechargelistDomain.setRechargeType(rechargeType);
                crpUrechargelistDomain.setUrechargelistDir(String.valueOf(dir));
                crpUrechargelistDomain.setTenantCode(tenantCode);
                crpUrechargelistDomain.setUserinfoCode(sgSendgoodsReDomain.getMemberBcode());
                crpUrechargelistDomain.setUserinfoName(sgSendgoodsReDomain.getMemberBname());
                crpUrechargelistDomain.setUserCode(sgSendgoodsReDomain.getUserCode());
                crpUrechargelistDomain.setUserName(sgSendgoodsReDomain.getUserName());
                // rechargeName10 carries the billed amount and rechargeName3 the amount after
                // refunds. The same "IS" prefix rule as in getCrp sets partnerCode.
                crpUrechargelistDomain.setRechargeName10(sgSendgoodsReDomain.getDataBmoney().toString());
                crpUrechargelistDomain.setRechargeUrl1("sgSendgoods");
                crpUrechargelistDomain.setRechargeUrl3(sgSendgoodsReDomain.getContractBillcode());
                if(EmptyUtil.isEmpty(sgSendgoodsReDomain.getRefundMoney())){
                    sgSendgoodsReDomain.setRefundMoney(BigDecimal.ZERO);
                }
                crpUrechargelistDomain.setRechargeName3((sgSendgoodsReDomain.getDataBmoney().subtract(sgSendgoodsReDomain.getRefundMoney())).toString());
                if(StringUtils.isNotBlank(sgSendgoodsReDomain.getContractNbillcode())  && sgSendgoodsReDomain.getContractNbillcode().length() > 2){
                    String sub = sgSendgoodsReDomain.getContractNbillcode().substring(0, 2);
                    if("IS".equals(sub)){
                        crpUrechargelistDomain.setPartnerCode(sgSendgoodsReDomain.getContractNbillcode());
                    }
                }
                Map<String, Object> pmap = new HashMap<String, Object>();
                pmap.put("crpUrechargelistDomain",  JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
                // Each line is posted to the CRP service separately. A blank reply marks that line
                // state 3 and returns at once, so lines handled earlier stay in state 2 and later
                // ones are untouched; otherwise the line moves to state 2. The line's current
                // state is passed along with the new one.
                String str = internalInvoke(apiCode, pmap);
                if(StringUtils.isBlank(str)){
                    sgSendgoodsSettlService.updateSendgoodsSettlStateByCode(tenantCode,ocContractSettl.getSendgoodsSettlBillcode(),3,ocContractSettl.getDataState(),null);
                    logger.error(SYS_CODE + ".sendUpdateSendgoodsCrp.str", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
                    return "error";
                }
                sgSendgoodsSettlService.updateSendgoodsSettlStateByCode(tenantCode,ocContractSettl.getSendgoodsSettlBillcode(),2,ocContractSettl.getDataState(),null);

            }
        }

        return "success";
    }
    /**
     * Target API of sendUpdateSendgoodsCrp. Instance fields are initialised at construction,
     * before any method runs, so the field's position below that method makes no difference.
     */
    private String apiCode = "crp.urechargeBase.sendSaveUrechargelistBaseToMake";
    public static final String CACHE_CONTRACT_SENDCODE_MEMB = "contractsendcodememb";
    /***
     * 更新支付
     */
    @Override
    public String sendUpdateSendgoodsPay(String sendgoodsCode,String fundType,String payType,String tenantCode, Map<String, Object> map) {
        // Pays a bill's VD settlement lines by account transfer and marks each one paid or failed.
        // Blank codes, a missing bill or no lines return "error".
        if(StringUtils.isBlank(sendgoodsCode)||StringUtils.isBlank(tenantCode)){
            return "error";
        }
        SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(tenantCode,sendgoodsCode);
        if(null == sgSendgoodsReDomain){
            logger.error(SYS_CODE + ".sendUpdateSendgoodsPay.sgSendgoodsReDomain", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
            return "error";
        }

        QueryResult<SgSendgoodsSettl> qSettlList = sgSendgoodsSettlService.querySendgoodsSettlPage(getQueryMapParam("sendgoodsBillcode,tenantCode", new Object[]{sendgoodsCode, tenantCode}));
        if (null == qSettlList || ListUtil.isEmpty(qSettlList.getList())) {
            logger.error(SYS_CODE + ".sendUpdateSendgoodsPay.qSettlList", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
            return "error";
        }
        if(StringUtils.isBlank(fundType)){
            fundType = "01";
        }
        // 查询是否已有支出记录，有则退出
        SgSendgoodsSettl settl = qSettlList.getList().get(0);
        // Only the first line is inspected. The zero VD placeholder written for channel pcode "2"
        // has both mode and opno set to "VD"; in that case nothing is paid and the call succeeds.
        if ("VD".equals(settl.getContractPmode()) && "VD".equals(settl.getContractSettlOpno())) {
            logger.error(SYS_CODE + ".sendUpdateContractPayCom.settl", "===sendgoodsCode=="+sendgoodsCode+"====tenantCode==="+tenantCode);
            return "success";
        }
        // 查询充值账户
        boolean flag = false;
        // A "B" in the fund type sets flag and strips the first character. With flag set, the
        // transfer runs from memberCode to memberBcode instead of from memberBcode to memberCode.
        if(fundType.indexOf("B") >= 0 ){
            flag = true;
            fundType = fundType.substring(1);
        }
        // The VD account is looked up once, before the loop, under memberBcode, with the
        // first-letter-plus-fund type used in getVd. A null memberBcode throws here.
        String type = sgSendgoodsReDomain.getMemberBcode().substring(0, 1);
        VdFaccountInfo vdFaccountInfo = getOuterFaccount(sgSendgoodsReDomain.getMemberBcode(), type+fundType,sgSendgoodsReDomain.getTenantCode());
        if (null == vdFaccountInfo) {
            logger.error(SYS_CODE + ".sendUpdateContractPay.vdFaccountInfo", "===memberGcode=="+sgSendgoodsReDomain.getMemberBcode()+"====faccountType==="+type+fundType);
            return "error";
        }
        for (SgSendgoodsSettl ocContractSettl : qSettlList.getList()) {
            if (0 != ocContractSettl.getDataState()) {
                continue;
            }
            if (!"VD".equals(ocContractSettl.getContractSettlBlance())) {
                continue;
            }
            // Eligible lines are in state 0, belong to VD, and match payType as opno and the
            // stripped fund type as opemo, the values sendUpdateSendgoodsSettle wrote.
            if (!payType.equals(ocContractSettl.getContractSettlOpno()) || !fundType.equals(ocContractSettl.getContractSettlOpemo())) {
                continue;
            }
            BigDecimal vdAmount = null == vdFaccountInfo.getFaccountAmount() ? BigDecimal.ZERO : vdFaccountInfo.getFaccountAmount();
            // Each line is compared with the balance read before the loop, and a null account
            // amount counts as zero. Example: balance 50 and a line of 70 gives -20, which is
            // logged, and the call fails before transferring.
            if (vdAmount.subtract(ocContractSettl.getContractSettlPmoney()).compareTo(BigDecimal.ZERO) == -1) {
                logger.error(SYS_CODE + ".sendUpdateContractPay.settlList", "===faccountAmount==" + vdFaccountInfo.getFaccountAmount() + "===contractSettlPmoney====" + ocContractSettl.getContractSettlPmoney());
                return "error";
            }

            // 2、保存记录
            TaTransferaBean taTransferaBean = new TaTransferaBean();
            taTransferaBean.setFundType(fundType);
            taTransferaBean.setTenantCode(sgSendgoodsReDomain.getTenantCode());
            taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());
            taTransferaBean.setTransferaName(payType+"="+sgSendgoodsReDomain.getSendgoodsCode());
            taTransferaBean.setTransferaRemark("["+sgSendgoodsReDomain.getContractBillcode()+"="+sgSendgoodsReDomain.getSendgoodsCode()+"]"+payType);
            // Transfer type "21". The settlement line's bill code becomes the transfer opcode,
            // which ties the transfer to the line.
            taTransferaBean.setTransferaType("21");
            taTransferaBean.setTransferaOpcode(ocContractSettl.getSendgoodsSettlBillcode());
            if(flag){
                taTransferaBean.setUserinfoCode(sgSendgoodsReDomain.getMemberCode());
            }else {
                taTransferaBean.setUserinfoCode(sgSendgoodsReDomain.getMemberBcode());
            }
            // 转账明细
            List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<>();
            taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
            TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
            if(flag){
                taTransferaListBean.setTransferaListUcode(sgSendgoodsReDomain.getMemberBcode());
            }else {
                taTransferaListBean.setTransferaListUcode(sgSendgoodsReDomain.getMemberCode());
            }
            taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());
            taTransferaListBean.setTransferaListRemark("["+sgSendgoodsReDomain.getContractBillcode()+"]"+payType);
            taTransferaListBean.setTransferaListFtype(fundType);
            taTransferaListBeanList.add(taTransferaListBean);
            // A failed transfer marks the line state 3 and stops the loop; a successful one marks
            // it state 2 and the loop continues.
            if (!saveTaTransfera(taTransferaBean)) {
                sgSendgoodsSettlService.updateSendgoodsSettlStateByCode(tenantCode,ocContractSettl.getSendgoodsSettlBillcode(),3,ocContractSettl.getDataState(),null);
                logger.error(SYS_CODE + ".sendgoodsSettlBillcode", ocContractSettl.getSendgoodsSettlBillcode());
                return "error";
            }else {
                sgSendgoodsSettlService.updateSendgoodsSettlStateByCode(tenantCode,ocContractSettl.getSendgoodsSettlBillcode(),2,ocContractSettl.getDataState(),null);
            }
        }
        return "success";
    }
    // 转账
    private boolean saveTaTransfera(TaTransferaBean taTransferaBean) {
        // Success needs a reply that parses into OcReorderDomain with isError false. A null bean
        // returns false without any call, and any other reply is logged.
        if (null == taTransferaBean) {
            return false;
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
        String str = internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
        OcReorderDomain ocReorderDomain = JsonUtil.buildNormalBinder().getJsonToObject(str, OcReorderDomain.class);
        if (null != ocReorderDomain && !ocReorderDomain.isError()) {
            return true;
        }
        logger.error(SYS_CODE + ".saveTaTransfera.str", str);
        return false;
    }
    /**
     * 自动支付下货单新接口
     * @return
     */
    @Override
    public String sendAutomaticDeductionNew(String fundType,String tenantCode) {
        // Sums unpaid amounts per paying member for send-goods bills (state 10) and contracts
        // (state 17). It merges the sums into one map per memberBcode holding sgDataBmoney and
        // ocDataBmoney, then lets saveSgNextBySettl decide for each member. A blank tenant or fund
        // type returns "error".
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fundType)){
            return "error";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dataState", 10);
        // 汇总下货单待支付的金额
        List<Map<String, Object>> sglist = sgSendgoodsService.querySendgoodsSumMemberBcode(map);
        // The same map object is reused with dataState changed to 17 for the contract sums, after
        // the send-goods query has already run.
        map.put("dataState", 17);
        // 汇总销售单待支付的金额
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        List<Map<String, Object>> oclist = (List<Map<String, Object>>) readObj(tenantCode,sendMap,  "list", new Object[]{Map.class});

        Map<String, Map<String, Object>> allMap = new HashMap<>();
        if(ListUtil.isNotEmpty(sglist)){
            for(Map<String, Object> map2 : sglist){
                // A member found in both lists ends up with one entry carrying both sums. A member
                // found in only one list lacks the other sum, which saveSgNextBySettl reads as
                // zero.
                Map<String, Object> obj = allMap.get(map2.get("memberBcode"));
                if(null == obj){
                    obj = new HashMap<>();
                    allMap.put((String) map2.get("memberBcode"),obj);
                }
                obj.put("sgDataBmoney",map2.get("dataBmoney"));
            }
        }

        if(ListUtil.isNotEmpty(oclist)){
            for(Map<String, Object> map2 : oclist){
                Map<String, Object> obj = allMap.get(map2.get("memberBcode"));
                if(null == obj){
                    obj = new HashMap<>();
                    allMap.put((String) map2.get("memberBcode"),obj);
                }
                obj.put("ocDataBmoney",map2.get("dataBmoney"));
            }
        }
        for(String key : allMap.keySet()){
            saveSgNextBySettl( fundType,key,tenantCode,allMap.get(key));
        }
        return "success";
    }
    /**
     * The balance is VD plus CRP. If it covers the send-goods sum, all of the member's pending
     * bills move on. Separately, if what remains after subtracting that sum covers the contract
     * sum, the contracts move on. Example: VD 80, CRP 20, bills 60, contracts 30: 100 ≥ 60 sends
     * the bills and 40 ≥ 30 sends the contracts; with contracts at 50, only the bills go.
     */
    private void saveSgNextBySettl(String fundType,String memberBcode,String tenantCode,Map<String, Object> dataBmoney){
        if(StringUtils.isBlank(memberBcode) || StringUtils.isBlank(tenantCode) ||StringUtils.isBlank(fundType) ||MapUtil.isEmpty(dataBmoney)){
            return;
        }

        // 查询充值账户
        BigDecimal faccountAmount = getVd(fundType, memberBcode,tenantCode);
        if (null == faccountAmount){
            faccountAmount = BigDecimal.ZERO;
        }
        // getCrp is called without an amount or a bill, so mode "0" and partner "0" apply.
        BigDecimal crpAmount  = getCrp(memberBcode,tenantCode,null,null);
        if(null == crpAmount){
            crpAmount = BigDecimal.ZERO;
        }
        BigDecimal sumSgDataBmoney = (BigDecimal) dataBmoney.get("sgDataBmoney");
        if(null == sumSgDataBmoney){
            sumSgDataBmoney = BigDecimal.ZERO;
        }
        if((faccountAmount.add(crpAmount)).compareTo(sumSgDataBmoney) >= 0){
            sendSendgoods(memberBcode,tenantCode);
        }
        BigDecimal sumOcDataBmoney = (BigDecimal) dataBmoney.get("ocDataBmoney");
        if(null == sumOcDataBmoney){
            sumOcDataBmoney = BigDecimal.ZERO;
        }
        if(((faccountAmount.add(crpAmount)).subtract(sumSgDataBmoney)).compareTo(sumOcDataBmoney) >= 0){
            sendSendcontract(memberBcode,tenantCode);
        }
    }

    /**
     * Asks the contract engine, in one router call, to advance every state-17 contract of the
     * member; the update map carries only the systype marker.
     */
    private void sendSendcontract(String memberBcode,String tenantCode){
        if(StringUtils.isBlank(memberBcode) ||  StringUtils.isBlank(tenantCode)){
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dataState", 17);
        map.put("memberBcode", memberBcode);

        Map<String, Object> updatemap = new HashMap<>();
        updatemap.put("systype", "systype");

        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("querymap", JsonUtil.buildNormalBinder().toJson(map));
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(updatemap));
        internalInvoke("oc.contractEngine.sendContractPayNext", sendMap);

    }
    /**
     * Moves each of the member's state-10 bills one step on through sendSendgoodsNext with the
     * systype marker, so each goes through the flow engine and the process pool.
     */
    private void sendSendgoods(String memberBcode,String tenantCode){
        if(StringUtils.isBlank(memberBcode) ||  StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dataState", 10);
        map.put("memberBcode", memberBcode);
        QueryResult<SgSendgoods> queryResult = sgSendgoodsService.querySendgoodsPage(map);
        if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){

            Map<String, Object> updatemap = new HashMap<>();
            updatemap.put("systype", "systype");

            for(SgSendgoods sgSendgoods : queryResult.getList()){
                sendSendgoodsNext(sgSendgoods.getSendgoodsCode(),tenantCode,updatemap);
            }
        }
    }
    /**
     * 自动处理销售单和下货单
     *
     */
    @Override
    public String sendAutomaticDeduction(String tenantCode) {
        // 1、查询下货单
        Map<String, Object> map = new HashMap<>();
        // Pays item by item. Pending send-goods bills (state 10, ordered by id) and contracts
        // (state 17, ordered by contract id) are grouped by memberBcode, and each member's list
        // keeps the query order, so earlier items are paid first.
        map.put("tenantCode", tenantCode);
        // 待支付
        map.put("dataState", 10);
        map.put("order", true);
        map.put("orderStr", "SENDGOODS_ID asc");
        // Only the rows returned by this one page query are grouped; no paging loop follows.
        QueryResult<SgSendgoods> queryResult = (QueryResult<SgSendgoods>) sgSendgoodsService.querySendgoodsPage(map);
        Map<String, List<SgSendgoods>> sgMap = new HashMap<>();
        if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList())){
            for(SgSendgoods sgSendgoods : queryResult.getList()){
                List<SgSendgoods> sgSendgoodsList = sgMap.get(sgSendgoods.getMemberBcode());
                if(ListUtil.isEmpty(sgSendgoodsList)){
                    sgSendgoodsList = new ArrayList<>();
                    sgMap.put(sgSendgoods.getMemberBcode(),sgSendgoodsList);
                }
                sgSendgoodsList.add(sgSendgoods);
            }
        }

        // 2、查询销售单
        map.put("dataState", 17);
        // The same map is reused for the contract query with state 17 and a new order, then
        // serialised for the router call.
        map.put("orderStr", "CONTRACT_ID asc");
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.info(SYS_CODE + ".sendAutomaticDeduction.sendMapDataState", sendMap);
        QueryResult<OcContractReDomain> domainQueryResult = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        Map<String, List<OcContractReDomain>> ocMap = new HashMap<>();
        if(null != domainQueryResult && ListUtil.isNotEmpty(domainQueryResult.getList())){
            for(OcContractReDomain ocContractReDomain : domainQueryResult.getList()){
                List<OcContractReDomain> ocContractReDomainList = ocMap.get(ocContractReDomain.getMemberBcode());
                if(ListUtil.isEmpty(ocContractReDomainList)){
                    ocContractReDomainList = new ArrayList<>();
                    ocMap.put(ocContractReDomain.getMemberBcode(),ocContractReDomainList);
                }
                ocContractReDomainList.add(ocContractReDomain);
            }
        }

        //会员机构型号
        makeMsc(ocMap,sgMap,tenantCode);
        // makeMsc has already removed members from both maps, so the three cases below are chosen
        // on the filtered maps. If it empties one map, the other map is handled by case 4 or case
        // 5.
        Map<String, Map<String, List<String>>> allMap = new HashMap<>();
        logger.error("sgMap======", JsonUtil.buildNonNullBinder().toJson(sgMap));
        logger.error("ocMap======", JsonUtil.buildNonNullBinder().toJson(ocMap));
        // 3、处理有下货单，有契约
        if(MapUtil.isNotEmpty(sgMap) && MapUtil.isNotEmpty(ocMap)){
            // socMap is a copy of ocMap, so members can be removed from it without touching ocMap;
            // the contract lists inside are shared.
            Map<String, List<OcContractReDomain>> socMap = new HashMap<>();
            for(String key : ocMap.keySet()){
                socMap.put(key,ocMap.get(key));
            }
            for(String key : sgMap.keySet()){
                List<SgSendgoods> sendgoodsList = sgMap.get(key);
                List<OcContractReDomain> domainList = socMap.get(key);
                // Bills go first. If a bill cannot be covered, makeSgsendGoods drops the member
                // from socMap, so the re-read list is null and that member's contracts are
                // skipped. Otherwise the contracts follow as pass "12", and the member is then
                // removed.
                makeSgsendGoods(sendgoodsList, domainList, socMap, key,"11");
                domainList = socMap.get(key);

                // 处理契约的逻辑
                if (ListUtil.isNotEmpty(domainList)) {
                    makeContract(domainList, socMap, key,"12");
                    socMap.remove(key);
                }
                sendMap.clear();
            }

            logger.error("socMap========1", JsonUtil.buildNonNullBinder().toJson(socMap));
            // Members still in socMap have contracts but no pending bills. makeContract removes
            // keys only for type "12", so looping over socMap's key set with type "13" leaves the
            // map unchanged during iteration.
            if(MapUtil.isNotEmpty(socMap)) {
                // Pass "13" runs over every member still in socMap. Members handled in pass "12"
                // have been removed from socMap, so their contracts are not sent again.
                for(String key : socMap.keySet()){
                    List<OcContractReDomain> domainList = socMap.get(key);
                    if (ListUtil.isNotEmpty(domainList)) {
                        makeContract(domainList, socMap, key, "13");
                    }
                }

                logger.error("allMap========2", JsonUtil.buildNonNullBinder().toJson(allMap));
            }
        }

        // 4、处理有下货单，无契约
        if(MapUtil.isNotEmpty(sgMap) && MapUtil.isEmpty(ocMap)){
            // Bills only: the null lists mean a shortfall just ends that member's loop.
            for(String key : sgMap.keySet()){
                List<SgSendgoods> sendgoodsList = sgMap.get(key);
                makeSgsendGoods(sendgoodsList, null, null, key,"14");
            }
        }

        // 5、处理有契约，无下货单
        if(MapUtil.isEmpty(sgMap) && MapUtil.isNotEmpty(ocMap)) {
            // Contracts only, pass "15". makeContract leaves ocMap untouched for this type, so
            // iterating its key set directly is sound.
            for (String key : ocMap.keySet()) {
                List<OcContractReDomain> domainList = ocMap.get(key);
                makeContract(domainList, ocMap, key,"15");
            }
        }
        return "success";
    }
    /**
     * Removes members that are not to be auto-paid from both maps, through the key-set iterators.
     * A member is dropped when its first record has no memberCode, when the tenant setting is
     * present and checkCrp finds matching recharges, when its channel query returns nothing, or
     * when the channel pcode is "2".
     */
    private void makeMsc(Map<String, List<OcContractReDomain>> ocMap,Map<String, List<SgSendgoods>> sgMap,String tenantCode){
        Map<String, Object> mscMap = new HashMap(){
            {
                put("tenantCode",tenantCode);
            }
        };
        Map<String, Object> seMap = new HashMap<>();
        //会员
        Map<String, Object> membMap = new HashMap<>();

        // Looked up once per call; when it is blank, the checkCrp step is skipped for every
        // member.
        String field = tenantCode.concat("-").concat("3-vd_transaction_type_srt");
        String cds = SupDisUtil.getMap("DdFalgSetting-key", field);

        if(MapUtil.isNotEmpty(sgMap)){
            Set<String> stringSet = sgMap.keySet();
            Iterator<String> iterator = stringSet.iterator();
            while (iterator.hasNext()){
                String key = iterator.next();
                // Only the first record of each member's list supplies memberCode and memberBcode
                // for the checks.
                String memberCode = sgMap.get(key).get(0).getMemberCode();
                String memberBcode = sgMap.get(key).get(0).getMemberBcode();
                if(StringUtils.isBlank(memberCode)){
                    logger.error(SYS_CODE + ".endAutomaticDeduction.sgMap.iterator", JsonUtil.buildNormalBinder().toJson(sgMap.get(key).get(0).getContractBillcode()));
                    iterator.remove();
                    continue;
                }
                if(StringUtils.isNotBlank(cds)){
                    String code = this.checkCrp(tenantCode,memberBcode);
                    if("success".equals(code)){
                        logger.error(SYS_CODE + ".endAutomaticDeduction.sgMap.code", sgMap.get(key).get(0).getMemberBcode());
                        iterator.remove();
                        // Members refused by checkCrp on the bill side are remembered, so their
                        // contracts are dropped below without a second remote count.
                        membMap.put(memberBcode,"success");
                        continue;
                    }
                }
                mscMap.put("mschannelType","2");
                mscMap.put("channelCode",memberCode);
                // mscMap and seMap are reused for every member, with channelCode and channel type
                // overwritten each time; bill members are queried with channel type "2".
                seMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(mscMap));
                QueryResult<MscMschannel> mschannelQueryResult = queryMsc(seMap);
                if (null != mschannelQueryResult && !ListUtil.isEmpty(mschannelQueryResult.getList())) {
                    MscMschannel msc = mschannelQueryResult.getList().get(0);
                    String type = msc.getMschannelPcode();
                    if ("2".equals(type)) {
                        logger.error(SYS_CODE + ".endAutomaticDeduction.sgMap.type", "key:" + key + "msc:" + JsonUtil.buildNormalBinder().toJson(msc));
                        iterator.remove();
                    }
                } else {
                    logger.error(SYS_CODE + ".endAutomaticDeduction.sgMap.mschannelQueryResult", "key:" + key + "seMap:" + JsonUtil.buildNormalBinder().toJson(seMap));
                    iterator.remove();
                }
            }
        }

        if(MapUtil.isNotEmpty(ocMap)){
            Set<String> stringSet = ocMap.keySet();
            Iterator<String> iterator = stringSet.iterator();
            while (iterator.hasNext()){
                String key = iterator.next();
                String memberCode = ocMap.get(key).get(0).getMemberCode();
                String memberBcode = ocMap.get(key).get(0).getMemberBcode();
                if(StringUtils.isBlank(memberCode)){
                    logger.error(SYS_CODE + ".endAutomaticDeduction.ocMap.iterator", JsonUtil.buildNormalBinder().toJson(ocMap.get(key).get(0).getContractBillcode()));
                    iterator.remove();
                    continue;
                }
                if(StringUtils.isNotBlank(cds)){
                    if(MapUtil.isNotEmpty(membMap)){
                        Object value = membMap.get(memberBcode);
                        if(!EmptyUtil.isEmpty(value)){
                            logger.error(SYS_CODE + ".endAutomaticDeduction.ocMap.iterator", JsonUtil.buildNormalBinder().toJson(ocMap.get(key).get(0).getContractBillcode()));
                            iterator.remove();
                            continue;
                        }
                    }
                    String code = this.checkCrp(tenantCode,memberBcode);
                    if("success".equals(code)){
                        logger.error(SYS_CODE + ".endAutomaticDeduction.sgMap.code", ocMap.get(key).get(0).getMemberBcode());
                        iterator.remove();
                        membMap.put(memberBcode,"success");
                        continue;
                    }
                }
                mscMap.put("mschannelType","1");
                mscMap.put("channelCode",memberCode);
                seMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(mscMap));
                QueryResult<MscMschannel> mschannelQueryResult = queryMsc(seMap);
                if (null != mschannelQueryResult && !ListUtil.isEmpty(mschannelQueryResult.getList())) {
                    MscMschannel msc = mschannelQueryResult.getList().get(0);
                    String type = msc.getMschannelPcode();
                    // As on the bill side, pcode "2" excludes the member, but contract members are
                    // queried with channel type "1".
                    if ("2".equals(type)) {
                        logger.error(SYS_CODE + ".endAutomaticDeduction.ocMap.type", "key:" + key + "msc:" + JsonUtil.buildNormalBinder().toJson(msc));
                        iterator.remove();
                    }
                } else {
                    logger.error(SYS_CODE + ".endAutomaticDeduction.ocMap.mschannelQueryResult", "key:" + key + "seMap:" + JsonUtil.buildNormalBinder().toJson(seMap));
                    iterator.remove();
                }
            }
        }
    }
    /**
     * Counts the user's recharge records that match fixed type, sort, state and name criteria and
     * end after a fixed start date. It returns "success" when at least one exists and "error" when
     * there is none or no reply. A reply that is not a number, or any router failure, becomes an
     * ApiException.
     */
    private String checkCrp(String tenantCode,String memberBcode){
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", memberBcode);
        map.put("tenantCode", tenantCode);
        map.put("rechargeType", "0");
        map.put("rechargeName10", "3");
        map.put("rechargeState", 3);
        map.put("rechargeSort", "3");
        map.put("order",true);
        map.put("orderStr","RECHARGE_END  asc, RECHARGE_ID asc");
        Date rechargeEndQstart = DateUtil.getDateToString("2023-03-01","yyyy-MM-dd");
        map.put("rechargeEndQstart",rechargeEndQstart);
        logger.info(SYS_CODE + ".checkCrp.map",JsonUtil.buildNonNullBinder().toJson(map));
        try {

            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            Object obj = getInternalRouter().inInvoke("crp.crpRecharge.queryCrpRechargeCount", paramMap);
            if(null == obj){
                logger.error(SYS_CODE + ".checkCrp.o",map);
                return "error";
            }
            // the router answers the count as its text
            Integer i = Integer.valueOf(String.valueOf(obj));
            // A count of zero means no matching recharge, which callers treat as clear to proceed.
            if(i <= 0){
                return "error";
            }
            logger.info(SYS_CODE + ".objRechargeCount",i);
            return "success";
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryMsc.mschannelQueryRe", e+"map:"+map);
        }

    }
    /**
     * Reads member channels through the router; any exception is rethrown as an ApiException
     * carrying the request map.
     */
    private QueryResult<MscMschannel> queryMsc(Map<String, Object> map){
        QueryResult<MscMschannel> mschannelQueryRe = null;
        try {
            mschannelQueryRe = getQueryResutl("msc.mschannel.queryMschannelPage", map, MscMschannel.class);
            return mschannelQueryRe;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryMsc.mschannelQueryRe", e+"map:"+map);
        }
    }
    /**
     * Waits until the distributed cache holds a value under mapKey. A null value makes it sleep
     * 100 ms and retry while the attempt count is at most 300, so a key that never appears is
     * waited on for about 30 seconds plus lookup time; a non-empty value ends the wait. Keys have
     * the shape codeType-tenant-code-memberBcode that sendAutomaticToRedis writes, with "1" for
     * bills and "2" for contracts.
     */
    public void getContractCache(String mapKey,String type){
        Boolean numFalg = false;
        int i = 0;
        do{
            String vaue = DisUtil.get(mapKey);
            ++i;
            logger.error(SYS_CODE + ".sendAutomaticDeductionmapKey.",i);
            if(null == vaue && i <= 300){
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                numFalg = true;
            }else if(!EmptyUtil.isEmpty(vaue)){
                numFalg = false;
                logger.error(SYS_CODE + ".sendAutomaticDeduction.vaue7.type", "mapKey:"+mapKey+ "type" +type);
            }else if(null == vaue && i > 300){
                numFalg = false;
                logger.error(SYS_CODE + ".sendAutomaticDeduction.vaue10.type", "mapKey:"+mapKey+ "type" +type);
            }
        }while (numFalg);
    }

    /**
     * Pays a member's bills in list order while the balances last. For each bill, the payable
     * amount (billed minus refunds) is compared with CRP plus the VD balance for fund "01", both
     * queried afresh for every bill. Example: payable 50, CRP 10, VD 45 gives 5 ≥ 0, so the bill
     * is pushed on with dataOpnextbillFlag "89", the thread sleeps 2 s, and then it waits on key
     * "1-tenant-bill-member".
     */
    public void makeSgsendGoods(List<SgSendgoods> sendgoodsList, List<OcContractReDomain> domainList, Map<String, List<OcContractReDomain>> socMap, String key,String type) {
        // 处理有下货单
        for(SgSendgoods sendgoods : sendgoodsList){
            if(EmptyUtil.isEmpty(sendgoods.getRefundMoney())){
                sendgoods.setRefundMoney(BigDecimal.ZERO);
            }
            BigDecimal suplMoney = sendgoods.getDataBmoney().subtract(sendgoods.getRefundMoney());


            BigDecimal crpAllMoney = this.getDeductionCrp(sendgoods.getMemberBcode(),sendgoods.getTenantCode(),suplMoney,sendgoods.getContractNbillcode());
            if(EmptyUtil.isEmpty(crpAllMoney)){
                crpAllMoney = BigDecimal.ZERO;
            }
            // 查询充值账户
            BigDecimal faccountAmount = getVd("01", sendgoods.getMemberBcode(),sendgoods.getTenantCode());
            if (null == faccountAmount){
                faccountAmount = BigDecimal.ZERO;
            }
            BigDecimal tuMoney = (crpAllMoney.add(faccountAmount)).subtract(suplMoney);
            if(tuMoney.compareTo(BigDecimal.ZERO) >= 0){
                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("dataOpnextbillFlag", "89");
                // 有余额，则直接执行
                this.sendSendgoodsNext(sendgoods.getSendgoodsCode(), sendgoods.getTenantCode(),sendMap);

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String mapKey = "1" + "-" + sendgoods.getTenantCode()+"-"+sendgoods.getSendgoodsCode()+"-"+sendgoods.getMemberBcode();
                this.getContractCache(mapKey,type);

            }else {
                // 余额不足，下个会员
                if(ListUtil.isNotEmpty(domainList)){
                    // The first bill that cannot be covered ends the loop, so the member's later
                    // bills are skipped. Clearing the local list has no effect on the caller; the
                    // socMap removal is what makes the caller skip the member's contracts.
                    domainList = null;
                    if(MapUtil.isNotEmpty(socMap)){
                        socMap.remove(key);
                    }
                }
                logger.error(SYS_CODE + ".sendAutomaticDeduction.sendcode", "sendgoodsCode:"+sendgoods.getSendgoodsCode()+"memberBcode:"+key);
                break;
            }
        }
    }
    /**
     * Pays a member's contracts in list order while the balances last. The amount due is the
     * contract's net amount times the percentage held in the opemo of its PAYCONFIG settlement:
     * net 200 with "30" gives 200 × 0.30 = 60. Contracts without such a settlement or with a blank
     * percentage are skipped, and a non-numeric percentage throws NumberFormatException.
     */
    public void makeContract(List<OcContractReDomain> domainList, Map<String, List<OcContractReDomain>> socMap, String key,String type) {
        Map<String, Object> settlMap = new HashMap<>();
        Map<String, Object> settlSendMap = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        for(OcContractReDomain ocContractReDomain : domainList){
            String payrate = "30";
            settlMap.put("contractBillcode",ocContractReDomain.getContractBillcode());
            settlMap.put("tenantCode",ocContractReDomain.getTenantCode());
            settlMap.put("contractSettlBlance","PAYCONFIG");
            settlSendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(settlMap));
            QueryResult<OcContractSettl> queryResutl = new QueryResult<>();
            // settlMap and settlSendMap are cleared right after each query, so the next contract
            // starts with empty maps.
            queryResutl = getQueryResutl("oc.contract.queryContractSettlPage", settlSendMap, OcContractSettl.class);
            settlMap.clear();
            settlSendMap.clear();
            if(null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
                logger.error(SYS_CODE + "sendUpdateContractSettl.seetQuery", "settResult:"+JsonUtil.buildNonNullBinder().toJson(settlMap));
                continue;
            }
            OcContractSettl contractSettl  = queryResutl.getList().get(0);
            if(StringUtils.isBlank(contractSettl.getContractSettlOpemo())){
                logger.error(SYS_CODE + "sendUpdateContractSettl.qSettlList.contractSettl", JsonUtil.buildNormalBinder().toJson(contractSettl));
                continue;
            }
            payrate = contractSettl.getContractSettlOpemo();
            BigDecimal payBig = new BigDecimal(payrate);
            if(EmptyUtil.isEmpty(ocContractReDomain.getRefundMoney())){
                ocContractReDomain.setRefundMoney(BigDecimal.ZERO);
            }
            BigDecimal dataBmoney = ocContractReDomain.getDataBmoney().subtract(ocContractReDomain.getRefundMoney());
            dataBmoney = dataBmoney.multiply(payBig.divide(new BigDecimal("100")));

            String tenantCode = ocContractReDomain.getTenantCode();
            // 查询CRP充值账户金额
            BigDecimal crpAllMoney = this.getDeductionCrp(ocContractReDomain.getMemberBcode(),ocContractReDomain.getTenantCode(),dataBmoney,ocContractReDomain.getGoodsPbillno());
            // 查询vd账户
            BigDecimal faccountAmount = getVd("01", ocContractReDomain.getMemberBcode(),tenantCode);
            if (null == faccountAmount){
                faccountAmount = BigDecimal.ZERO;
            }
            if(EmptyUtil.isEmpty(crpAllMoney)){
                crpAllMoney = BigDecimal.ZERO;
            }
            // If CRP plus VD covers the amount due, the contract engine is told to advance the
            // contract, the thread sleeps 2 s, and then it waits on key
            // "2-tenant-contract-member". Otherwise the member's remaining contracts are skipped,
            // and only pass "12" also removes the member from socMap.
            if((crpAllMoney.add(faccountAmount)).subtract(dataBmoney).compareTo(BigDecimal.ZERO) >= 0){
                // 有余额，则直接支付
                paramMap.put("tenantCode", tenantCode);
                paramMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
                paramMap.put("map", JsonUtil.buildNormalBinder().toJson(new HashMap<String, Object>()));
                internalInvoke("oc.contractEngine.sendContractNext", paramMap);
                paramMap.clear();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String mapKey = "2" + "-" + ocContractReDomain.getTenantCode()+"-"+ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getMemberBcode();
                this.getContractCache(mapKey,type);
            }else {

                if(ListUtil.isNotEmpty(domainList)){
                    if(MapUtil.isNotEmpty(socMap) && "12".equals(type)){
                        socMap.remove(key);
                    }
                }
                // 余额不足，下个会员
                logger.error(SYS_CODE + ".sendAutomaticDeduction.contractCode.type", "contractBillcode:"+ocContractReDomain.getContractBillcode()+"memberBcode:"+key+ "type:" +type);
                break;
            }
        }
    }
    /**
     * Writes the marker key that getContractCache polls for: codeType-tenant-code-memberBcode,
     * stored as its own value with 30 as the expiry argument, then read back for the log.
     * memberBcode is not checked, so a null one becomes the text "null" in the key.
     */
    @Override
    public String sendAutomaticToRedis(String codeType, String tenantCode, String code, String memberBcode) {
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(codeType) ||StringUtils.isBlank(code)){
            logger.error(SYS_CODE + "sendAutomaticToRedis.tenantCode", "tenantCode:"+tenantCode+"codeType:"+codeType+"code:"+code);
            return "error";
        }
        String key = codeType + "-" + tenantCode + "-" + code + "-" + memberBcode;
        logger.error(SYS_CODE + "sendAutomaticToRedis.key", key);
        DisUtil.set(key,key,30);
        String vaue = DisUtil.get(key);
        logger.error(SYS_CODE + "sendAutomaticToRedis.Strvalue", vaue);
        return "success";
    }
}
