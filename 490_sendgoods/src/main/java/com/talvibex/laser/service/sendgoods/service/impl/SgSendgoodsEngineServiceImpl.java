/*
 * Moves send-goods orders through their workflow. Each public send method asks
 * SgSendgoodsFlowEngineService to save a step: start, next, back, goods or a single flow node.
 * When that returns process records, they go to a shared PprocessService inside a
 * PprocessPutThread. Two job methods page through stored process records in data state "0", oldest
 * first, and push each page to the same service as a PprocessModelPutThread. That service is one
 * static instance, built once under a lock with 20 poll threads, and every instance of this class
 * uses it.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.es.PprocessModelPutThread;
import com.talvibex.laser.service.sendgoods.es.PprocessPollThread;
import com.talvibex.laser.service.sendgoods.es.PprocessPutThread;
import com.talvibex.laser.service.sendgoods.es.PprocessService;
import com.talvibex.laser.service.sendgoods.es.SendgoodsEngineDomainPutThread;
import com.talvibex.laser.service.sendgoods.model.SgCflowPprocess;
import com.talvibex.laser.service.sendgoods.service.SgCflowPprocessService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsFlowEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SgSendgoodsEngineServiceImpl extends BaseServiceImpl implements SgSendgoodsEngineService {

    /**
     * Prefix for the codes in the error log and in the ApiException messages below.
     */
    public static final String SYS_CODE = "sg.OcContractEngineServiceImpl";
    private SgSendgoodsFlowEngineService sgSendgoodsFlowEngineService;
    private SgCflowPprocessService sgCflowPprocessService;
    private SgSendgoodsService sgSendgoodsService;




    /**
     * The bean is fetched by name from the Spring context on first use, then cached in the field
     * for later calls.
     */
    private SgSendgoodsService getSgSendgoodsService() {
        if (null == sgSendgoodsService) {
            sgSendgoodsService = (SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService");
        }
        return sgSendgoodsService;
    }

    /**
     * Needs to be set before either job method runs, because both call this service directly.
     */
    public void setSgCflowPprocessService(SgCflowPprocessService sgCflowPprocessService) {
        this.sgCflowPprocessService = sgCflowPprocessService;
    }

    /**
     * Every send method except sendsaveSgSendgoods uses this service, so it must be injected
     * before they are called.
     */
    public void setSgSendgoodsFlowEngineService(SgSendgoodsFlowEngineService sgSendgoodsFlowEngineService) {
        this.sgSendgoodsFlowEngineService = sgSendgoodsFlowEngineService;
    }


    /**
     *开始订单节点
     * @param sgContractDomain
     */
    public void sendSendgoodsEngineStart(SgSendgoodsDomain sgContractDomain) {
        // The flow engine saves the start step and returns the process records that should run
        // next.
        List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveSendgoodsEngineStart(sgContractDomain);


            // A null or empty result queues nothing and logs the sendgoods code and tenant code
            // joined by "=".
            if(null!=pprocessList && !pprocessList.isEmpty())
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),pprocessList));
            else
                logger.error(SYS_CODE+".sendContractEngineStart.pprocessList",sgContractDomain.getSendgoodsCode() + "=" + sgContractDomain.getTenantCode());
    }

    /**
     * 节点动作通知节点
     * @param sendgoodsCode
     * @param tenantCode
     * @param word
     */
    public void sendSendgoodsNext(String sendgoodsCode,String tenantCode, Map<String,Object> word){
        // Unlike the start step, an empty result here is ignored and nothing is logged.
        List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveSendgoodsNext(sendgoodsCode,tenantCode, word);
        if(null!=pprocessList && !pprocessList.isEmpty())
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),pprocessList));

    }


    public void sendSendgoodsBack(String sendgoodsCode,String tenantCode, Map<String,Object> map){
        // A blank order code or tenant code returns before anything is saved.
        if(StringUtils.isBlank(sendgoodsCode)){
            return ;
        }
        if(StringUtils.isBlank(tenantCode)){
            return ;
        }
        List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveSendgoodsBack(sendgoodsCode,tenantCode,map);
        if(null!=pprocessList && !pprocessList.isEmpty())
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),pprocessList));
    }

    /**
     * 发送订单实体处理
     * 线程池入口
     * @param sgPprocessDomain
     */
    public void sendFlowNode(SgCflowPprocessDomain sgPprocessDomain) {
        // Saves one node and queues any follow-on records it yields, so a pool thread handling a
        // node can keep the chain going.
        List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveFlowNode(sgPprocessDomain);
        if(null!=pprocessList && !pprocessList.isEmpty())
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),pprocessList));
    }

    /**
     * 执行job 查询
     */
    public void queryPprocessLoadDb() {
        loadDb();
    }


    /**
     * Saves the order through saveSgSendGoodsAsync, then wraps the same domain in a one-element
     * list and queues it on the engine service held by SgSendgoodsServiceImpl. It returns state
     * "success" with the code from the save, and an ApiException from the save is passed on to the
     * caller.
     */
    public Map<String,String> sendsaveSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {

        String code =getSgSendgoodsService().saveSgSendGoodsAsync(sgSendgoodsDomain);
        List<SgSendgoodsDomain> sgSendgoodsDomainList = new ArrayList<>();
        sgSendgoodsDomainList.add(sgSendgoodsDomain);
        SgSendgoodsServiceImpl.getSendgoodsEngineService().addPutPool(new SendgoodsEngineDomainPutThread(SgSendgoodsServiceImpl.getSendgoodsEngineService(),sgSendgoodsDomainList));
        Map<String,String> map = new HashMap<>();
        map.put("state","success");
        map.put("code",code);
        return map;
    }

    public void sendSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        // A null log domain is skipped.
        if (null == sgSendgoodsLogDomain) {
            return;
        }

        List<SgCflowPprocessDomain> pprocessList = sgSendgoodsFlowEngineService.saveSendgoodsGoods(sgSendgoodsLogDomain);

        if(null!=pprocessList && !pprocessList.isEmpty())
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),pprocessList));

    }


    /**
     * 执行job 查询 更新
     */
    public void updatePprocessLoadDb1() {
        updateloadDb1();
    }




    /**
     * Works in two phases: it first handles records in data state "3", then loads one page of
     * state-"0" records created at least an hour ago.
     */
    private void updateloadDb1() {
        Map<String, Object> parMap = new HashMap<String, Object>();
        // No startRow or rows are put in this map, so only the page the query returns by default
        // is handled.
        parMap.put("dataState", "3");
        QueryResult<SgCflowPprocess> sgCflowPprocessQueryResult = sgCflowPprocessService.queryCflowPprocessPage(parMap);
        if (null!=sgCflowPprocessQueryResult&& ListUtil.isNotEmpty(sgCflowPprocessQueryResult.getList())){
            for (SgCflowPprocess sgCflowPprocess: sgCflowPprocessQueryResult.getList()){
                // Each state-"3" record is passed to updateCflowPprocessState with the values 0
                // and 3.
                sgCflowPprocessService.updateCflowPprocessState(sgCflowPprocess.getCflowPprocessId(),0,3,null);
            }




        }
        Calendar calendar =null;
        try {

                calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Calendar is lenient, so setting HOUR to one less moves the time back one hour,
                // for example 10:30 becomes 09:30. When the 12-hour field is 0, the value -1 rolls
                // back into the previous half-day.
                calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) - 1);
                System.out.println();

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState", "0");
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            // The cutoff is formatted with ":SS" after the seconds to fill in the endDate filter.
            map.put("endDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS").format(calendar.getTime()));
            // 批量查询更新信息
            QueryResult<SgCflowPprocess> result = null;
            result = sgCflowPprocessService.queryCflowPprocessPage(map);
            // A single page is queued here, unlike loadDb, which keeps paging. A result without
            // PageTools or rows queues nothing.
            if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                // 推送线程池
                getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(),(SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),result.getRows()));

            }
            // 初始化起始动作
                getPprocessService().initStartRow();

        } catch (Exception e) {
            // Any failure, including one thrown while queuing, is wrapped in an ApiException under
            // this class's code.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

    // 定时方式查询 SgCflowPprocess
    // 分页查询
    private void loadDb() {
        // Pages through every state-"0" record, ordered by GMT_CREATE ascending, and queues each
        // page for the poll threads.
        try {
            // 分页参数信息
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState", "0");
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            // 批量查询更新信息
            QueryResult<SgCflowPprocess> result = null;
            // 起始行
            int startRow = 0;
            boolean hasNext = true;
            do {
                // 起始行
                startRow = getPprocessService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getPprocessService().getPage());
                result = sgCflowPprocessService.queryCflowPprocessPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    startRow = result.getPageTools().getRecordCountNo();
                    // 推送线程池
                    getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(),(SgSendgoodsService) SpringApplicationContextUtil.getBean("sgSendgoodsService"),result.getRows()));
                    // A page shorter than the page size ends the loop. With a page size of 50, 50
                    // rows go on to another query and 37 rows stop it. A full last page leads to
                    // one more query, which comes back empty.
                    if(result.getRows().size()!=getPprocessService().getPage())
                        hasNext = false;
                } else {
                    // A null or empty result also ends paging; the start row is still reset after
                    // the loop.
                    hasNext = false;
                }
            } while (hasNext);
            // 初始化起始动作
            getPprocessService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

    /**
     * A static monitor, so every instance of this class builds the shared PprocessService under
     * the same lock.
     */
    private static Object lock = new Object();
    /**
     * One instance for the whole class; every put thread created above is added to it.
     */
    private static PprocessService pprocessService;

    public PprocessService getPprocessService() {
        synchronized (lock) {
            if (null == pprocessService) {
                // PprocessService is given the engine bean from the Spring context, not this
                // instance.
                pprocessService = new PprocessService(((SgSendgoodsEngineService) SpringApplicationContextUtil
                        .getBean("sgSendgoodsEngineService")));
                // Twenty poll threads are registered once, on first creation, and later calls
                // return the same service without adding more.
                int threadNumber = 20;
                for (int i = 0; i < threadNumber; i++) {
                    pprocessService.addPollPool(new PprocessPollThread(pprocessService));
                }
            }
            return pprocessService;
        }
    }

}
