package com.talvibex.laser.service.ats.service.impl;

import cn.hutool.core.date.DateUtil;

import com.talvibex.laser.service.ats.dao.AtsAuctionEnrollMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.ats.domain.AuctionGinfoBean;
import com.talvibex.laser.service.ats.es.AtSendPollThread;
import com.talvibex.laser.service.ats.es.AtSendService;
import com.talvibex.laser.service.ats.es.AtSignSendPollThread;
import com.talvibex.laser.service.ats.es.AtSignSendService;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionUserginfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctiondt;
import com.talvibex.laser.service.ats.service.AtsAuctionBaseService;
import com.talvibex.laser.service.ats.service.AtsAuctionEnrollService;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.ats.service.AtsAuctionUserginfoService;
import com.talvibex.laser.service.ats.service.AtsAuctiondtService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {
    private AtsAuctionEnrollMapper atsAuctionEnrollMapper;
    private AtsAuctionUserginfoService atsAuctionUserginfoService;
    private AtsAuctiondtService atsAuctiondtService;
    private AtsAuctionEnrollService atsAuctionEnrollService;

    private static AtSendService atSendService;

    //修改场次审核状态
    @Override
    public void updateAuctionAuctionAudit(Integer auctionId, Integer auctionAudit,Integer oldauctionAudit, Map<String, Object> map) throws ApiException {
        // The audit change is written first and the auction is then re-read, so the timer check
        // sees the stored state rather than the arguments.
        updateAuctionAuditAuctionModel(auctionId,auctionAudit,oldauctionAudit,map);

        AtSingleAuction auction = getatAuctionById(auctionId);
        // Only an audit state of 1 submits the auction to the timer service; other states change
        // the record and schedule nothing.
        if (1 == auction.getAuctionAudit()) {
            //提交给定时
            String apiCode = "tt.timer.addAuctionTimer";
            Map<String, Object> queryMap = new HashMap<String, Object>();
            // The whole auction is serialized as JSON for the timer call, leaving out
            // default-valued fields.
            queryMap.put("atAuctionStr", JsonUtil.buildNonDefaultBinder().toJson(auction));
            String result = this.internalInvoke(apiCode, queryMap);
            logger.error("===========场次id：" + auction.getAuctionId() + "提交定时任务服务返回============" + result);
        }
    }

    //场次查询
    @Override
    public AtSingleAuction getatAuctionById(Integer auctionId) {
        AtSingleAuction atSingleAuction = getatAuctionModelById(auctionId);
        return  atSingleAuction;
    }

    @Override
    //根据场次编号查询可以竞拍的拍品信息
    public QueryResult<AtSingleAuctionGinfo> queryAuctionGinfoByCode(String auctionCode,String tenantCode,String memberCode) {
        List<AtSingleAuctionGinfo>  atSingleAuctionGinfos=new ArrayList<>();
        Map<String, Object> map=new HashMap<>();
        map.put("memberBcode",memberCode);
        map.put("auctionEnrollType","1");
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",tenantCode);
        map.put("auctionEnrollQstate","1");
        map.put("auctionEnrollDstate","1");
        List<AtAuctionEnrollReDomain> list1 = atsAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        // Enrollment is filtered to type 1 with Qstate and Dstate both 1; without such a row the
        // method returns null.
        if (ListUtil.isEmpty(list1)){
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain=list1.get(0);
        /**
         * “auctionruleDptype“字段是根据地区还是根据会员范围 0 是所有拍品地区 1是手动选择地区极致拍品范围
         * 根据不同的地区加载不同的展示的拍品数据
         */
            //所有拍品的地区
        if (atAuctionEnrollReDomain.getAuctionruleDptype()==0){
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("auctionCode", auctionCode);
            params.put("tenantCode", tenantCode);
            atSingleAuctionGinfos = queryatAuctionGinfoModelPage(params);
        }  else {//手工选择的会员范围
            // The enrollment code is added to the shared map, so the later count also runs with
            // this filter.
            map.put("auctionEnrollCode",atAuctionEnrollReDomain.getAuctionEnrollCode());
            List<AtSingleAuctionUserginfo> list=atsAuctionUserginfoService.queryatAuctionUserginfoPage(map).getList();
            if (ListUtil.isEmpty(list)){
                logger.error("ats.AtAuctionServiceImpl.queryAuctionGinfoByCode",map);
                return null;
            }else {
                logger.error("ats.AtAuctionServiceImplqueryAuctionGinfoByCode查询用户关注拼盘信息", JsonUtil.buildNormalBinder().toJson(list));
                for (AtSingleAuctionUserginfo atSingleAuctionUserginfo : list){
                    Map<String,Object> maps=new HashMap<>();
                    maps.put("auctionDtRemark",atSingleAuctionUserginfo.getAuctionGinfoCode());
                    maps.put("tenantCode",atSingleAuctionUserginfo.getTenantCode());
                    maps.put("memberBcode",memberCode);
                    maps.put("auctionCode",auctionCode);
                    List<AtSingleAuctiondt> auctionDtList = atsAuctiondtService.queryAuctiondtPage(maps).getList();
                    // Goods with no auctiondt row for this member, or whose first row has
                    // dataState 0, are left out.
                    if (ListUtil.isEmpty(auctionDtList)){
                        continue;
                    }
                    AtSingleAuctiondt atSingleAuctiondt=auctionDtList.get(0);
                    if (atSingleAuctiondt.getDataState()==0){
                        continue;
                    }
                    AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoByCodeModel(atSingleAuctionUserginfo.getTenantCode(),atSingleAuctionUserginfo.getAuctionGinfoCode());
                    atSingleAuctionGinfos.add(atSingleAuctionGinfo);
                }
            }
        }
        //返回数据
        QueryResult queryResuls=new QueryResult();
        queryResuls.setList(atSingleAuctionGinfos);
        PageTools pageTools=new PageTools();
        // The record count comes from the enroll-filter map, not from the list built here, so it
        // can differ from total, which is the list size.
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResuls.setPageTools(pageTools);
        queryResuls.setRows(atSingleAuctionGinfos);
        queryResuls.setTotal(atSingleAuctionGinfos.size());
        return queryResuls;
    }

    /**
     * 根据场次编号查询可以竞拍/围观的拍品信息-新
     * */
    @Override
    public QueryResult<AtSingleAuctionGinfo> queryAuctionGinfoByCodePageNew(Map<String, Object> map) {

        // startRow is removed before the enroll lookup so that query is not paged or offset, then
        // put back before the goods query so only the goods list is paged.
        Object startRow=map.get("startRow");
        map.remove("startRow");
        map.put("auctionEnrollType","1");
        // The caller's map is mutated in place: the enroll filters added here stay in it and are
        // passed on to the goods query as well.
        map.put("dataStateNot","2");
        logger.error("ats.AtAuctionServiceImplqueryAuctionGinfoByCodePageNew", map);
        long time1 = System.currentTimeMillis();
        List<AtAuctionEnrollReDomain> list1 = atsAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        long time2 = System.currentTimeMillis();
        logger.error("ats.AtAuctionServiceImpl","queryatAuctionEnrollPage--当前程序耗时："+ (time2-time1) +  "ms---参数："+ JsonUtil.buildNonNullBinder().toJson(map));
        // Null, not an empty result, is returned when the member has no matching enrollment;
        // callers must handle null.
        if (ListUtil.isEmpty(list1)){
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain=list1.get(0);
        String auctionCode = (String) map.get("auctionCode");
        String memberBcode = (String) map.get("memberBcode");
        /**
         * “auctionruleDptype“字段是根据地区还是根据会员范围 0 是所有拍品地区 1是手动选择地区极致拍品范围
         * 根据不同的地区加载不同的展示的拍品数据
         */
        //所有拍品的地区
        if (atAuctionEnrollReDomain.getAuctionruleDptype()==0){
            map.put("startRow",startRow);
            map.put("order", true);
            map.put("orderStr", "GOODS_SORT ASC");
            return queryatAuctionGinfoPage(map);
        }  else {
            Map<String, Object> maps = new HashMap<>();
            maps.put("memberBcode", memberBcode);
            maps.put("auctionCode", auctionCode);
            List<String> ginfoCodeCondition = new ArrayList<>();
            QueryResult<AtSingleAuctiondt> auctiondtQueryResult = atsAuctiondtService.queryAuctiondtPage(maps);
            List<AtSingleAuctiondt> auctionDtList = null;
            if (null != auctiondtQueryResult) {
                auctionDtList = auctiondtQueryResult.getList();
            }

            // With no auctiondt rows the code list is empty and listToString yields an empty
            // filter string; what the goods query then returns depends on how the mapper treats
            // that value.
            if (CollectionUtils.isNotEmpty(auctionDtList)) {
                for (AtSingleAuctiondt atSingleAuctiondt : auctionDtList) {
                    ginfoCodeCondition.add(atSingleAuctiondt.getAuctionDtRemark());
                }
            }
            logger.error("ginfoCodeCondition+++" + JsonUtil.buildNonDefaultBinder().toJson(ginfoCodeCondition));
            // Each auctiondt remark is used as a goods code, joined with commas, e.g. ["G1","G2"]
            // becomes "G1,G2".
            map.put("auctionGinfoCodesStr", listToString(ginfoCodeCondition,","));
            map.put("startRow",startRow);
            map.put("order", true);
            map.put("orderStr", "GOODS_SORT ASC");
            return queryatAuctionGinfoPage(map);
        }
    }

    //根据场次编号查询可以竞拍的拍品信息
    @Override
    public QueryResult<AtSingleAuctionGinfo> queryAuctionGinfoByCodeNew(String auctionCode, String tenantCode, String memberCode,String auctionEnrollType) {
        List<AtSingleAuctionGinfo>  atSingleAuctionGinfos=new ArrayList<>();
        Map<String, Object> map=new HashMap<>();
        map.put("memberBcode",memberCode);
        map.put("auctionEnrollType",auctionEnrollType);
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",tenantCode);
        List<AtAuctionEnrollReDomain> list1 = atsAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1)){
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain=list1.get(0);
        /**
         * “auctionruleDptype“字段是根据地区还是根据会员范围 0 是所有拍品地区 1是手动选择地区极致拍品范围
         * 根据不同的地区加载不同的展示的拍品数据
         */
        //所有拍品的地区
        if (atAuctionEnrollReDomain.getAuctionruleDptype()==0){
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("auctionCode", auctionCode);
            params.put("tenantCode", tenantCode);
            atSingleAuctionGinfos = queryatAuctionGinfoModelPage(params);
        }  else {//手工选择的会员范围
            // Unlike queryAuctionGinfoByCode, the enroll filter has no Qstate/Dstate conditions
            // and no enrollment code, and the type comes from the caller.
            List<AtSingleAuctionUserginfo> list=atsAuctionUserginfoService.queryatAuctionUserginfoPage(map).getList();
            if (ListUtil.isEmpty(list)){
                logger.error("ats.AtAuctionServiceImpl.queryAuctionGinfoByCodeNew",map);
                return null;
            }else {
                for (AtSingleAuctionUserginfo atSingleAuctionUserginfo : list){
                    Map<String,Object> maps=new HashMap<>();
                    maps.put("auctionDtRemark",atSingleAuctionUserginfo.getAuctionGinfoCode());
                    maps.put("tenantCode",atSingleAuctionUserginfo.getTenantCode());
                    maps.put("memberBcode",memberCode);
                    maps.put("auctionCode",auctionCode);
                    List<AtSingleAuctiondt> auctionDtList = atsAuctiondtService.queryAuctiondtPage(maps).getList();
                    if (ListUtil.isEmpty(auctionDtList)){
                        continue;
                    }
                    AtSingleAuctiondt atSingleAuctiondt=auctionDtList.get(0);
                    if (atSingleAuctiondt.getDataState()==0){
                        continue;
                    }
                    AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoByCodeModel(atSingleAuctionUserginfo.getTenantCode(),atSingleAuctionUserginfo.getAuctionGinfoCode());
                    atSingleAuctionGinfos.add(atSingleAuctionGinfo);
                }
            }
        }
        //返回数据
        QueryResult queryResuls=new QueryResult();
        queryResuls.setList(atSingleAuctionGinfos);
        PageTools pageTools=new PageTools();
        // As in queryAuctionGinfoByCode, recordCount is counted with the enroll map while total is
        // the size of the returned list.
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResuls.setPageTools(pageTools);
        queryResuls.setRows(atSingleAuctionGinfos);
        queryResuls.setTotal(atSingleAuctionGinfos.size());
        return queryResuls;
    }

    @Override
    public List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String, Object> map,Map<String,Object> param) {
        // Returns null, not an empty list, when no goods match; every bean found gets the same
        // timestamp from a single now.
        List<AuctionGinfoBean> auctionGinfoBeans=queryAuctionGinfoBeanModelPage(map);
        if (ListUtil.isEmpty(auctionGinfoBeans)){
            return null;
        }else {
            Date date= DateUtil.date();
            for (AuctionGinfoBean auctionGinfoBean:auctionGinfoBeans){
                // With no goods price the difference stays null, and with a zero price it is 0, so
                // pricesetNprice is only read for a nonzero price.
                if (auctionGinfoBean.getAuctionGinfoPrice() == null){
                    auctionGinfoBean.setAtauctionprice(null);
                }else if ( auctionGinfoBean.getAuctionGinfoPrice().compareTo(new BigDecimal(0))==0){
                    auctionGinfoBean.setAtauctionprice(new BigDecimal(0));
                } else {
                    // The difference is goods price minus pricesetNprice, e.g. 120 - 100 = 20.
                    auctionGinfoBean.setAtauctionprice(auctionGinfoBean.getAuctionGinfoPrice().subtract(auctionGinfoBean.getPricesetNprice()));
                }
                auctionGinfoBean.setAtauctionDate(date);
                //规则类型为3时，差价反向计算
                if (null!=auctionGinfoBean.getAuctionruleType()&&auctionGinfoBean.getAuctionruleType().equals("3")){
                    if (auctionGinfoBean.getAuctionGinfoPrice() == null){
                        auctionGinfoBean.setAtauctionprice(null);
                    }else if ( auctionGinfoBean.getAuctionGinfoPrice().compareTo(new BigDecimal(0))==0){
                        auctionGinfoBean.setAtauctionprice(new BigDecimal(0));
                    } else {
                        auctionGinfoBean.setAtauctionprice(auctionGinfoBean.getPricesetNprice().subtract(auctionGinfoBean.getAuctionGinfoPrice()));
                    }
                }
            }

        }
        return auctionGinfoBeans;
    }

    /**
     * A null map is a no-op; any mapper failure is rethrown as ApiException with the cause
     * attached.
     */
    private void updateAllAuctionEnrollDQDstateModel(Map<String,Object> map) throws ApiException{
        if (null == map){
            return;
        }
        int i = 0;
        try{
            i= atsAuctionEnrollMapper.updateAllAuctionEnrollDQDstate(map);
        } catch (Exception e){
            throw new ApiException( "ats.AtAuctionServiceImpl.updateAllAuctionEnrollDQDstateModel.ex",e);
        }

    }

    /**
     * A null map is a no-op; mapper failures are wrapped in ApiException the same way as in the
     * DQD variant.
     */
    private void updateAllAuctionEnrollDstateModel(Map<String,Object> map) throws ApiException{
        if (null == map){
            return;
        }
        int i = 0;
        try{
            i= atsAuctionEnrollMapper.updateAllAuctionEnrollDstate(map);
        } catch (Exception e){
            throw new ApiException( "ats.AtAuctionServiceImpl.updateAllAuctionEnrollDQDstateModel.ex",e);
        }

    }

    @Override
    public void loadAuctionState() {
    }

    private static Object lock = new Object();
    /**
     * Lazily builds one shared sender per class loader; the lock makes creation and the 50
     * poll-thread registrations happen once even under concurrent first calls, and every caller
     * gets the same instance.
     */
    public static AtSendService getAtSendService(){
        synchronized (lock) {
            if (null == atSendService) {

                // The base service is fetched by bean name from the Spring context at first use
                // rather than injected, so this must not be called before the context has that
                // bean.
                atSendService = new AtSendService((AtsAuctionBaseService) SpringApplicationContextUtil.getBean("atAuctiondtBaseService"));

                // Registers 50 AtSendPollThread workers against the same sender; the count is
                // fixed here, so changing it changes the sending concurrency for the whole
                // service.
                for (int i = 0; i < 50; i++){
                    atSendService.addPollPool(new AtSendPollThread(atSendService));
                }
            }
            return atSendService;
        }
    }


    private static AtSignSendService atSignSendService;
    private static Object signLock = new Object();
    /**
     * Same lazy single-instance pattern as getAtSendService but with its own lock, so building the
     * sign sender never waits on the plain sender and the two pools stay independent.
     */
    public static AtSignSendService getAtSignSendService(){
        synchronized (signLock) {
            if (null == atSignSendService) {

                atSignSendService = new AtSignSendService((AtsAuctionBaseService) SpringApplicationContextUtil.getBean("atAuctiondtBaseService"));

                for (int i = 0; i < 50; i++){
                    atSignSendService.addPollPool(new AtSignSendPollThread(atSignSendService));
                }
            }
            return atSignSendService;
        }
    }

}
