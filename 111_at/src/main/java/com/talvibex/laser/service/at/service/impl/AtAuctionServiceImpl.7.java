package com.talvibex.laser.service.at.service.impl;
import com.talvibex.laser.service.at.dao.AtAuctionMapper;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.at.domain.AtAuctiondtReDomain;
import com.talvibex.laser.service.at.es.AtSendPollThread;
import com.talvibex.laser.service.at.es.AtSendPutThread;
import com.talvibex.laser.service.at.es.AtSendService;
import com.talvibex.laser.service.at.es.AtSignSendPollThread;
import com.talvibex.laser.service.at.es.AtSignSendPutThread;
import com.talvibex.laser.service.at.es.AtSignSendService;
import com.talvibex.laser.service.at.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.model.AtAuctionPrice;
import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.at.service.AtAuctionBaseService;
import com.talvibex.laser.service.at.service.AtAuctionEnrollService;
import com.talvibex.laser.service.at.service.AtAuctionPriceService;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.AtAuctionWinService;
import com.talvibex.laser.service.at.service.AtAuctiondtService;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {
    private AtAuctionMapper atAuctionMapper;
    private AtAuctionPriceService atAuctionPriceService;
    private AtAuctionWinService atAuctionWinService;
    private AtAuctiondtService atAuctiondtService;
    private AtAuctionEnrollService atAuctionEnrollService;
    private static AtSendService atSendService;


    /**
     *单个拍品进行投标评标处理
     * @param atAuctionGinfo
     */
    private void bidEvaluation(AtAuctionGinfo atAuctionGinfo,AtAuction atAuction){
        logger.error("at.AtAuctionServiceImpl.bidEvaluation.start","开始评标 "+atAuctionGinfo.getAuctionGinfoId());
        // Evaluation proceeds only if moving this lot to state 1 succeeds. A false result means
        // the lot is not evaluated, so no win record, state change or order happens on this pass.
        if(!updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(),1,1,null)){
            logger.error("at.AtAuctionServiceImpl.bidEvaluation.error",atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        Map<String,Object> maps=new HashMap<>();
        maps.put("auctionGinfoCode",atAuctionGinfo.getAuctionGinfoCode());
        maps.put("tenantCode",atAuctionGinfo.getTenantCode());
        List<AtAuctionPrice> list1=atAuctionPriceService.queryatAuctionPricePage(maps).getList();
        // No bid rows for this lot and tenant counts as a failed lot. The lot goes to state -1,
        // its deposits are returned and its goods are released via releaseDt with type 1.
        if(ListUtil.isEmpty(list1)||list1.size()==0){
            updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(),-1,1,null);
            releaseDt(atAuctionGinfo,1);
            logger.error("at.AtAuctionServiceImpl.bidEvaluation.no","凭标结束(流标):无人出价 "+atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // A lot already in data state 2 has been evaluated, so it stops here to avoid a second win
        // record and a second order.
        if(atAuctionGinfo.getDataState().intValue()==2){
            logger.error("at.AtAuctionServiceImpl.bidEvaluation.state","凭标结束(以凭标) "+atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        //投标成功
        AtAuctionWinDomain atAuctionWin=new AtAuctionWinDomain();
        atAuctionWin.setAuctionName(atAuction.getAuctionName());
        atAuctionWin.setAuctionCode(atAuction.getAuctionCode());
        atAuctionWin.setAuctionType(atAuction.getAuctionType());
        atAuctionWin.setAuctionGinfoCode(atAuctionGinfo.getAuctionGinfoCode());
        atAuctionWin.setAuctionGinfoName(atAuctionGinfo.getAuctionGinfoName());
        // For rule type 3 the win amount is unit price times supply weight, rounded half-up to 2
        // decimals, and the "now" value is the lot money. For example, 3.335 × 3 = 10.005 becomes
        // 10.01. For other rule types the amount is the lot money and "now" is the unit price.
        if("3".equals(atAuction.getAuctionruleType())){
            atAuctionWin.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoPrice().multiply(atAuctionGinfo.getGoodsSupplyweight()).setScale(2, BigDecimal.ROUND_HALF_UP));
            atAuctionWin.setAuctionWinNow(atAuctionGinfo.getAuctionGinfoMoney());
        }else{
            atAuctionWin.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoMoney());
            atAuctionWin.setAuctionWinNow(atAuctionGinfo.getAuctionGinfoPrice());
        }
        atAuctionWin.setMemberCode(atAuctionGinfo.getMemberCode());
        atAuctionWin.setMemberName(atAuctionGinfo.getMemberName());
        atAuctionWin.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
        atAuctionWin.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
        atAuctionWin.setMemberCcode(atAuctionGinfo.getMemberCcode());
        atAuctionWin.setMemberCname(atAuctionGinfo.getMemberCname());
        atAuctionWin.setTenantCode(atAuctionGinfo.getTenantCode());
        // The win record, the move to state 2 and the order are written in this order. A lot seen
        // in state 2 therefore already has its win saved, which is the state the check above
        // relies on.
        atAuctionWinService.saveatAuctionWin(atAuctionWin);
        updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(),2,1,null);
        saveorder(atAuctionGinfo.getAuctionGinfoId(),atAuction);

        logger.error("at.AtAuctionServiceImpl.bidEvaluation.end","评标结束 "+atAuctionGinfo.getAuctionGinfoId());
    }

    private static  Object lock=new Object();
    /**
     * 获取投标消息队列
     * @return
     */
    public static AtSendService getAtSendService(){
        // Lazy singleton. The lock makes sure only one queue and one set of 50 poll threads is
        // ever created, even when callers race on first use.
        synchronized (lock) {
            if (null == atSendService) {

                atSendService = new AtSendService((AtAuctionBaseService)SpringApplicationContextUtil.getBean("atAuctiondtBaseService"));
                // The 50 poll threads are attached once, when the service is first built. Later
                // calls return the same instance without adding more threads.
                for(int i = 0; i < 50; ++i) {
                    atSendService.addPollPool(new AtSendPollThread(atSendService));
                }


            }
            return atSendService;
        }
    }
    private static Object signLock=new Object();
    private static AtSignSendService atSignSendService;

    public static AtSignSendService getAtSignSendService() {
        // This uses its own lock, separate from the bid queue, so building one queue never waits
        // on the other.
        synchronized (signLock) {
            if (null == atSignSendService) {
                atSignSendService = new AtSignSendService((AtAuctionBaseService)SpringApplicationContextUtil.getBean("atAuctiondtBaseService"));
                for(int i = 0; i < 50; ++i) {
                    atSignSendService.addPollPool(new AtSignSendPollThread(atSignSendService));
                }
            }
            return atSignSendService;
        }
    }

    /**
     * 拍卖状态控制
     */
    @Override
    public void loadAuctionState(){
        // There are four scans: regular and entrusted auctions, each in published (states 0,1) and
        // in progress (state 2). Each scan is audited and ordered oldest first. Each scan gets a
        // fresh map so that filter keys such as dataStateStr from one query don't carry into the
        // next.
        Map<String, Object> map=new HashMap<>();
        /**
         *常规出价已发布
         */
        map.put("auctionruleScope","0");
        map.put("dataStateStr","0,1");
        map.put("auctionType","01");
        map.put("auctionAudit","1");
        map.put("order",true);
        map.put("orderStr","GMT_CREATE asc");
        List<AtAuction> atAuctions=queryatAuctionModelPage(map);
        // Nothing is queued when a scan finds no auctions.
        if(ListUtil.isNotEmpty(atAuctions)){
            getAtSendService().addPutPool(new AtSendPutThread(getAtSendService(),atAuctions));
        }
        /**
         *常规出价进行中
         */
        map=new HashMap<>();
        map.put("auctionruleScope","0");
        map.put("order",true);
        map.put("orderStr","GMT_CREATE asc");
        map.put("dataState","2");
        map.put("auctionType","01");
        map.put("auctionAudit","1");
        atAuctions=queryatAuctionModelPage(map);
        if(ListUtil.isNotEmpty(atAuctions)){
            getAtSendService().addPutPool(new AtSendPutThread(getAtSendService(),atAuctions));
        }

        /**
         *委托出价已发布
         */
        map=new HashMap<>();
        map.put("auctionruleScope","1");
        map.put("auctionAudit","1");
        map.put("dataStateStr","0,1");
        map.put("auctionType","02");
        map.put("order",true);
        map.put("orderStr","GMT_CREATE asc");
        atAuctions=queryatAuctionModelPage(map);
        if(ListUtil.isNotEmpty(atAuctions)){
            getAtSendService().addPutPool(new AtSignSendPutThread(getAtSignSendService(),atAuctions));
        }
        /**
         * 委托出价进行中
         */
        map=new HashMap<>();
        map.put("auctionruleScope","1");
        map.put("auctionAudit","1");
        map.put("dataState","2");
        map.put("auctionType","02");
        map.put("order",true);
        map.put("orderStr","GMT_CREATE asc");
        atAuctions=queryatAuctionModelPage(map);
        if(ListUtil.isNotEmpty(atAuctions)){
            getAtSendService().addPutPool(new AtSignSendPutThread(getAtSignSendService(),atAuctions));
        }

    }
    /**
     * 拍品保证金结算
     */
    private void clearingMargin(Integer auctionId){
        // An unknown auction id settles nothing.
        AtAuction atAuction=getatAuctionModelById(auctionId);
        if(null==atAuction){
            return;
        }

        Map<String, Object> maps=new HashMap<>();
        maps.put("auctionCode",atAuction.getAuctionCode());
        maps.put("tenantCode",atAuction.getTenantCode());
        maps.put("auctionEnrollType", "1");
        List<AtAuctionGinfo> auctionGinfoReDomainList=queryatAuctionGinfoModelPage(maps);
        // Settlement needs both lots and enrollments. If either list is empty, no deposit state
        // changes.
        if(ListUtil.isEmpty(auctionGinfoReDomainList)){
            return;
        }

        List<AtAuctionEnrollReDomain> atAuctionEnrollReDomains=atAuctionEnrollService.queryatAuctionEnrollPage(maps).getList();
        if(ListUtil.isEmpty(atAuctionEnrollReDomains)){
            return;
        }
        for(AtAuctionGinfo atAuctionGinfo:auctionGinfoReDomainList){

            // Lots without a price skip the offer posting but still go through deposit release
            // below.
            if(null!=atAuctionGinfo.getAuctionGinfoPrice()){
                BigDecimal ginfoPrice=new BigDecimal(0);
                // The offer is the gap between the lot price and the preset price. For rule type 3
                // it is preset minus lot price (for example 100 − 80 = 20). Otherwise it is lot
                // price minus preset (for example 120 − 100 = 20).
                if("3".equals(atAuctionGinfo.getAuctionruleType())){
                    ginfoPrice=atAuctionGinfo.getPricesetNprice().subtract(atAuctionGinfo.getAuctionGinfoPrice());
                }else {
                    ginfoPrice=atAuctionGinfo.getAuctionGinfoPrice().subtract(atAuctionGinfo.getPricesetNprice());
                }
                // This overwrites the in-memory lot price with the gap before it is serialized, so
                // the posted JSON carries the difference and not the bid.
                atAuctionGinfo.setAuctionGinfoPrice(ginfoPrice);
                Map<String,Object> queryMap=new HashMap<>();
                queryMap.put("atAuctionGinfo", JsonUtil.buildNormalBinder().toJson(atAuctionGinfo));
                String transferaCode=internalInvoke("da.daopsumlist.saveAtAuctionOffer", queryMap);
                // An empty transfer code is only logged. Deposit handling for this lot still goes
                // on.
                if(StringUtils.isEmpty(transferaCode)){
                    logger.error("at.AtAuctionServiceImpl.clearingMargin.transferaCode",queryMap.toString());
                }
            }

            for(AtAuctionEnrollReDomain atAuctionEnrollReDomain:atAuctionEnrollReDomains){
                String auctionGinfoMem=atAuctionGinfo.getAuctionGinfoMem();
                // Deposit type 1 is held per lot and keyed by the lot code in auctionDtRemark. Any
                // other type is held per auction and keyed by the auction code.
                if(atAuctionEnrollReDomain.getAuctionruleDptype().intValue()==1){
                    Boolean flag=false;
                    // A lot with no winning member treats every enrollee as a loser.
                    if(StringUtils.isBlank(auctionGinfoMem)){
                        flag=true;
                    }else{
                        if(!auctionGinfoMem.equals(atAuctionEnrollReDomain.getMemberBcode())){
                            flag=true;
                        }
                    }
                    // Losers on this lot get deposit state 4 and have their enrollment returned.
                    // The winner's deposit goes to state 3 with no return.
                    if(flag){
                        Map<String,Object> map=new HashMap<>();
                        map.put("auctionDtRemark",atAuctionGinfo.getAuctionGinfoCode());
                        map.put("tenantCode",atAuctionGinfo.getTenantCode());
                        map.put("memberBcode",atAuctionEnrollReDomain.getMemberBcode());
                        map.put("auctionDtType", "0");
                        map.put("dataState", "1");
                        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
                        for(AtAuctiondt atAuctiondt:list){
                            atAuctiondt.setDataState(4);
                            atAuctiondt.setAuctionDtType("1");
                            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
                            atAuctionEnrollService.updateAuctionEnrollAuditByReturn(atAuctiondt.getAuctionDtId()
                                    .toString(),null,"系统自动",null,atAuctiondt.getTenantCode());
                        }
                    }else{
                        Map<String,Object> map=new HashMap<>();
                        map.put("auctionDtRemark",atAuctionGinfo.getAuctionGinfoCode());
                        map.put("tenantCode",atAuctionGinfo.getTenantCode());
                        map.put("memberBcode",atAuctionEnrollReDomain.getMemberBcode());
                        map.put("auctionDtType", "0");
                        map.put("dataState", "1");
                        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
                        for(AtAuctiondt atAuctiondt:list){
                            atAuctiondt.setDataState(3);
                            atAuctiondt.setAuctionDtType("1");
                            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
                        }
                    }
                }else{
                    // For an auction-level deposit, a member counts as a winner if they won any
                    // lot in the auction. Lots with no winning member are skipped in that check.
                    Boolean flag=true;
                    for(AtAuctionGinfo atAuctionGinfo1:auctionGinfoReDomainList){
                        if(null==atAuctionGinfo1.getAuctionGinfoMem()){
                            continue;
                        }
                        if(atAuctionGinfo1.getAuctionGinfoMem().equals(atAuctionEnrollReDomain.getMemberBcode())){
                            flag=false;
                        }
                    }
                    // Members who won nothing get deposit state 5 and have their enrollment
                    // returned. Members who won something get state 3.
                    if(flag){
                        Map<String,Object> map=new HashMap<>();
                        map.put("auctionCode",atAuctionGinfo.getAuctionCode());
                        map.put("tenantCode",atAuctionGinfo.getTenantCode());
                        map.put("memberBcode",atAuctionEnrollReDomain.getMemberBcode());
                        map.put("auctionDtType", "0");
                        map.put("dataState", "1");
                        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
                        for(AtAuctiondt atAuctiondt:list){
                            // Each deposit record is marked released (type "1") as it is handled.
                            // Released records drop out of the type "0", state 1 filter on later
                            // runs.
                            atAuctiondt.setDataState(5);
                            atAuctiondt.setAuctionDtType("1");
                            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
                            atAuctionEnrollService.updateAuctionEnrollAuditByReturn(atAuctiondt.getAuctionDtId().toString(),null,"系统自动",null,atAuctiondt.getTenantCode());
                        }
                    }else{
                        Map<String,Object> map=new HashMap<>();
                        map.put("auctionCode",atAuctionGinfo.getAuctionCode());
                        map.put("tenantCode",atAuctionGinfo.getTenantCode());
                        map.put("memberBcode",atAuctionEnrollReDomain.getMemberBcode());
                        map.put("auctionDtType", "0");
                        map.put("dataState", "1");
                        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
                        for(AtAuctiondt atAuctiondt:list){
                            atAuctiondt.setDataState(3);
                            atAuctiondt.setAuctionDtType("1");
                            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
                        }
                    }

                }
            }
        }


    }

    private void updateCollection(String auctionCode,String tenantCode,Integer dataState){
        Map<String,Object> maps=new HashMap<>();
        maps.put("collectOpcode",auctionCode);
        maps.put("tenantCode",tenantCode);
        maps.put("dataState",dataState);
        Map<String,Object> param=new HashMap<>();
        param.put("map",JsonUtil.buildNormalBinder().toJson(maps));
        // Failures from the collection service are logged and swallowed, so the caller never sees
        // them.
        try {
            internalInvoke("um.collect.updateCollectDataStateByOpCode", param);
        }catch (Exception e){
            logger.error("updateCollection:修改状态出错",e);
        }
    }
    private AtAuctiondtReDomain makeAtAuctiondtReDomain(AtAuctiondt atAuctiondt){
        // Null in gives null out. A failed property copy also returns null after logging.
        if(null==atAuctiondt){
            return null;
        }
        AtAuctiondtReDomain atAuctiondtReDomain=new AtAuctiondtReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctiondtReDomain,atAuctiondt);
            return atAuctiondtReDomain;
        }catch (Exception e){
            logger.error("at.AtAuctionServiceImpl.makeAtAuctiondtReDomain", e);
            return null;
        }
    }
    /**
     * Returns every still-held deposit in the auction with state 6 and returns each enrollment.
     * This covers the case where no lot reached the opening head count.
     */
    public void releaseDtAll(String auctionCode,String tenantCode){
        Map<String,Object> map=new HashMap<>();
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",tenantCode);
        map.put("auctionDtType", "0");
        map.put("dataState", "1");
        logger.debug("releaseDt","场次中所有包裹未达到开拍人数所有人保证金退还"+map);
        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
        for(AtAuctiondt atAuctiondt:list){
            // Records already of type "1" are released and are not touched again.
            if(atAuctiondt.getAuctionDtType().equals("1")){
                continue;
            }
            atAuctiondt.setDataState(6);
            atAuctiondt.setAuctionDtType("1");
            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
            atAuctionEnrollService.updateAuctionEnrollAuditByReturn(atAuctiondt.getAuctionDtId().toString(),null,"系统自动",null,atAuctiondt.getTenantCode());


        }
    }

    /**
     * The type only picks the log text: 0 means too few bidders, any other value means no bids.
     * Both paths set the lot's held deposits to state 4, return each enrollment and then release
     * the goods.
     */
    public void releaseDt(AtAuctionGinfo atAuctionGinfo,int type){
        logger.error("releaseDt", "进入流标操作");
        Map<String,Object> map=new HashMap<>();
        map.put("auctionDtRemark",atAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode",atAuctionGinfo.getTenantCode());
        map.put("auctionDtType", "0");
        map.put("dataState", "1");
        if(0==type){
            logger.error("releaseDt", "未达到开拍人数所有人保证金退还"+map);
        }else {
            logger.error("releaseDt", "無人出價保证金退还"+map);
        }
        List<AtAuctiondt> list=atAuctiondtService.queryAuctiondtPage(map).getList();
        for(AtAuctiondt atAuctiondt:list){
            atAuctiondt.setDataState(4);
            atAuctiondt.setAuctionDtType("1");
            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
            atAuctionEnrollService.updateAuctionEnrollAuditByReturn(atAuctiondt.getAuctionDtId().toString(),null,"系统自动",null,atAuctiondt.getTenantCode());
        }
        //商品也要退还
        releaseGoods(atAuctionGinfo.getAuctionGinfoCode(),atAuctionGinfo.getTenantCode());
    }

    public void releaseGoods(String auctionGinfoCode,String tenantCode){
        // A blank lot code or tenant code releases nothing. This keeps an unfiltered query from
        // enabling goods outside this lot.
        if(StringUtils.isBlank(auctionGinfoCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("auctionGinfoCode",auctionGinfoCode);
        map.put("tenantCode",tenantCode);
        List<AtAuctionGoods> atAuctionGoods=queryatAuctionGoodsModelPage(map);
        if(ListUtil.isNotEmpty(atAuctionGoods)){
            for(AtAuctionGoods auctionGoods:atAuctionGoods){
                Map<String, Object> maps=new HashMap<>();
                maps.put("goodsCode",auctionGoods.getGoodsCode());
                maps.put("tenantCode",auctionGoods.getTenantCode());
                // Each goods record is re-enabled one by one through the resource service.
                getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeEnable", maps);
            }
        }




    }

    @Override
    public Integer getauctionDataState(String auctionCode, String tenantCode) {
        return getauctionDateStataModel(auctionCode,tenantCode);
    }

    /**
     * Reads the auction data state straight from the mapper by auction code and tenant.
     */
    private Integer getauctionDateStataModel(String auctionCode, String tenantCode) {
        Map<String, Object> map=new HashMap<>();
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",tenantCode);
        return atAuctionMapper.getauctionDataState(map);
    }


    String CACHE_KEY_CFLOW = "ocProtCflow";
}
