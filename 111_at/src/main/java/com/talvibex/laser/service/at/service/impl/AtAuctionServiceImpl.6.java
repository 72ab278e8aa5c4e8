package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionEnrollMapper;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.at.domain.AuctionGinfoBean;
import com.talvibex.laser.service.at.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionUserginfo;
import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.at.service.AtAuctionEnrollService;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.AtAuctionUserginfoService;
import com.talvibex.laser.service.at.service.AtAuctiondtService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Queries the lots shown to a member in an auction and drives the auction start/close state
 * transitions.
 */
public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {
    private AtAuctionEnrollMapper atAuctionEnrollMapper;
    private AtAuctionUserginfoService atAuctionUserginfoService;
    private AtAuctiondtService atAuctiondtService;
    private AtAuctionEnrollService atAuctionEnrollService;



    @Override
    public QueryResult<AtAuctionGinfo> queryAuctionGinfoByCode(String auctionCode, String tenantCode, String memberCode) {
        List<AtAuctionGinfo> atAuctionGinfos = new ArrayList<AtAuctionGinfo>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberBcode", memberCode);
        map.put("auctionEnrollType", "1");
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", tenantCode);
        map.put("auctionEnrollQstate","1");
        map.put("auctionEnrollDstate","1");
        List<AtAuctionEnrollReDomain> list1 = atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1)){
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = list1.get(0);
        // Dptype 0 means every lot of the auction is listed. Any other value lists only the lots
        // this member follows, filtered through their detail rows.
        if (atAuctionEnrollReDomain.getAuctionruleDptype().intValue() == 0 ) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("auctionCode", auctionCode);
            params.put("tenantCode", tenantCode);
            atAuctionGinfos = queryatAuctionGinfoModelPage(params);
        } else {

            // This narrows the follower query to this enrolment. The same map is later passed to
            // countatAuctionGinfo, so the record count includes these member and enrolment
            // filters.
            map.put("auctionEnrollCode", atAuctionEnrollReDomain.getAuctionEnrollCode());
            List<AtAuctionUserginfo> list = atAuctionUserginfoService.queryatAuctionUserginfoPage(map).getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("at.AtAuctionServiceImpl.queryAuctionGinfoByCode", map);
                return null;
            }
            logger.error("at.AtAuctionServiceImplqueryAuctionGinfoByCode查询用户关注拼盘信息", JsonUtil.buildNormalBinder().toJson(list));
            for (AtAuctionUserginfo atAuctionUserginfo : list) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("auctionDtRemark", atAuctionUserginfo.getAuctionGinfoCode());
                maps.put("tenantCode", atAuctionUserginfo.getTenantCode());
                maps.put("memberBcode", memberCode);
                maps.put("auctionCode", auctionCode);
                List<AtAuctiondt> auctionDtList = atAuctiondtService.queryAuctiondtPage(maps).getList();
                // Lots with no detail row for this member are skipped. Only lots whose first
                // detail row has a non-zero dataState are returned.
                if (ListUtil.isEmpty(auctionDtList)) {
                    continue;
                }
                AtAuctiondt atAuctiondt = auctionDtList.get(0);
                if (atAuctiondt.getDataState().intValue() != 0) {
                    AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoByCodeModel(atAuctionUserginfo.getTenantCode(), atAuctionUserginfo.getAuctionGinfoCode());
                    atAuctionGinfos.add(atAuctionGinfo);
                }
            }
        }
        QueryResult queryResuls = new QueryResult();
        queryResuls.setList(atAuctionGinfos);
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResuls.setPageTools(pageTools);
        queryResuls.setRows(atAuctionGinfos);
        // The total is the size of the returned list, while the record count comes from a separate
        // count query. The two can differ.
        queryResuls.setTotal(atAuctionGinfos.size());
        return queryResuls;
    }

    @Override
    public QueryResult<AtAuctionGinfo> queryAuctionGinfoByCodePageNew(Map<String, Object> map) {
        map.put("auctionEnrollType", "1");
        map.put("dataStateNot", "2");
        logger.error("at.AtAuctionServiceImplqueryAuctionGinfoByCodePageNew", map);
        List<AtAuctionEnrollReDomain> list1 = atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1)) {
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = list1.get(0);
        String auctionCode = (String) map.get("auctionCode");
        String memberBcode = (String) map.get("memberBcode");
        if (atAuctionEnrollReDomain.getAuctionruleDptype().intValue() == 0) {
            // Sorted by GOODS_SORT ascending and paged by the caller's map.
            map.put("order", true);
            map.put("orderStr", "GOODS_SORT ASC");
            return queryatAuctionGinfoPage(map);
        } else {
            List<AtAuctionGinfo> atAuctionGinfos = new ArrayList<AtAuctionGinfo>();
            map.put("auctionEnrollCode", atAuctionEnrollReDomain.getAuctionEnrollCode());
        QueryResult<AtAuctionUserginfo> atAuctionUserginfoQueryResult = atAuctionUserginfoService.queryatAuctionUserginfoPage(map);
            List<AtAuctionUserginfo> list = atAuctionUserginfoQueryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("at.AtAuctionServiceImpl.queryAuctionGinfoByCode", map);
                return null;
            }
            logger.error("at.AtAuctionServiceImplqueryAuctionGinfoByCode查询用户关注拼盘信息", JsonUtil.buildNormalBinder().toJson(list));
            for (AtAuctionUserginfo atAuctionUserginfo : list) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("auctionDtRemark", atAuctionUserginfo.getAuctionGinfoCode());
                maps.put("tenantCode", atAuctionUserginfo.getTenantCode());
                maps.put("memberBcode", memberBcode);
                maps.put("auctionCode", auctionCode);
                List<AtAuctiondt> auctionDtList = atAuctiondtService.queryAuctiondtPage(maps).getList();
                if (ListUtil.isEmpty(auctionDtList)) {
                    continue;
                }
                AtAuctiondt atAuctiondt = auctionDtList.get(0);
                if (atAuctiondt.getDataState().intValue() != 0) {
                    AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoByCodeModel(atAuctionUserginfo.getTenantCode(), atAuctionUserginfo.getAuctionGinfoCode());
                    atAuctionGinfos.add(atAuctionGinfo);
                }
            }
            QueryResult<AtAuctionGinfo> queryResult = new QueryResult<AtAuctionGinfo>();
            // The page count comes from the follower query, not from the lots returned. Skipped
            // lots therefore still count toward the total.
            SupPageTools pageTool = atAuctionUserginfoQueryResult.getPageTools();
            PageTools pageTools = new PageTools();
            pageTools.setRecordCount(pageTool.getRecordCount());
            queryResult.setPageTools(pageTools);
            queryResult.setList(atAuctionGinfos);
            return queryResult;
        }
    }

    @Override
    public QueryResult<AtAuctionGinfo> queryAuctionGinfoByCodeNew(String auctionCode, String tenantCode, String memberCode, String auctionEnrollType) {
        List<AtAuctionGinfo> atAuctionGinfos = new ArrayList<AtAuctionGinfo>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberBcode", memberCode);
        map.put("auctionEnrollType", auctionEnrollType);
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", tenantCode);
        List<AtAuctionEnrollReDomain> list1 = atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1)){
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = list1.get(0);
        if (atAuctionEnrollReDomain.getAuctionruleDptype().intValue() == 0 ) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("auctionCode", auctionCode);
            params.put("tenantCode", tenantCode);
            atAuctionGinfos = queryatAuctionGinfoModelPage(params);
        } else {

            // Unlike the other two variants, there is no enrolment-state filter and the enrolment
            // code is not added. Follower rows are matched by member, type, auction and tenant
            // only.
            List<AtAuctionUserginfo> list = atAuctionUserginfoService.queryatAuctionUserginfoPage(map).getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("at.AtAuctionServiceImpl.queryAuctionGinfoByCodeNew", map);
                return null;
            }
            for (AtAuctionUserginfo atAuctionUserginfo : list) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("auctionDtRemark", atAuctionUserginfo.getAuctionGinfoCode());
                maps.put("tenantCode", atAuctionUserginfo.getTenantCode());
                maps.put("memberBcode", memberCode);
                maps.put("auctionCode", auctionCode);
                List<AtAuctiondt> auctionDtList = atAuctiondtService.queryAuctiondtPage(maps).getList();
                if (ListUtil.isEmpty(auctionDtList)) {
                    continue;
                }
                AtAuctiondt atAuctiondt = auctionDtList.get(0);
                if (atAuctiondt.getDataState().intValue() != 0) {
                    AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoByCodeModel(atAuctionUserginfo.getTenantCode(), atAuctionUserginfo.getAuctionGinfoCode());
                    atAuctionGinfos.add(atAuctionGinfo);
                }
            }
        }
        QueryResult queryResuls = new QueryResult();
        queryResuls.setList(atAuctionGinfos);
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResuls.setPageTools(pageTools);
        queryResuls.setRows(atAuctionGinfos);
        queryResuls.setTotal(atAuctionGinfos.size());
        return queryResuls;
    }

    @Override
    public List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String, Object> map, Map<String, Object> param) {
        List<AuctionGinfoBean> auctionGinfoBeans = queryAuctionGinfoBeanModelPage(map);
        if (ListUtil.isEmpty(auctionGinfoBeans)) {
            return null;
        }
        for (AuctionGinfoBean auctionGinfoBean : auctionGinfoBeans) {
            if (auctionGinfoBean.getAuctionGinfoPrice() == null) {
                auctionGinfoBean.setAtauctionprice(null);
            } else if (auctionGinfoBean.getAuctionGinfoPrice().compareTo(new BigDecimal(0)) == 0) {
                auctionGinfoBean.setAtauctionprice(new BigDecimal(0));
            } else {
                auctionGinfoBean.setAtauctionprice(auctionGinfoBean.getAuctionGinfoPrice().subtract(auctionGinfoBean.getPricesetNprice()));
            }
            auctionGinfoBean.setAtauctionDate(getSysDate());
//拼品
            if (null != auctionGinfoBean.getAuctionruleType() && auctionGinfoBean.getAuctionruleType().equals("3")) {
                if (auctionGinfoBean.getAuctionGinfoPrice() == null) {
                    auctionGinfoBean.setAtauctionprice(null);
                } else if (auctionGinfoBean.getAuctionGinfoPrice().compareTo(new BigDecimal(0)) == 0) {
                    auctionGinfoBean.setAtauctionprice(new BigDecimal(0));
                } else {
                    auctionGinfoBean.setAtauctionprice(auctionGinfoBean.getPricesetNprice().subtract(auctionGinfoBean.getAuctionGinfoPrice()));
                }

            }
        }
        return auctionGinfoBeans;
    }

    /**
     * A null map is ignored. Mapper failures are wrapped in ApiException so callers see a service
     * error.
     */
    private void updateAllAuctionEnrollDQDstateModel(Map<String, Object> map) throws ApiException {

        if (null == map) {
            return;
        }
        int i = 0;
        try {

            i = atAuctionEnrollMapper.updateAllAuctionEnrollDQDstate(map);
        } catch (Exception e) {
            throw new ApiException("at.AtAuctionServiceImpl.updateAllAuctionEnrollDQDstateModel.ex", e);
        }

    }

    private void updateAllAuctionEnrollDstateModel(Map<String, Object> map) throws ApiException {
        if (null == map) {
            return;
        }
        int i = 0;
        try {
            i = atAuctionEnrollMapper.updateAllAuctionEnrollDstate(map);
        } catch (Exception e) {
            throw new ApiException("at.AtAuctionServiceImpl.updateAllAuctionEnrollDQDstateModel.ex", e);
        }
    }

    @Override
    public void saveStartOrEnd(AtAuction atAuction) {
        if (null == atAuction) {
            return;
        }
        Integer datastate = atAuction.getDataState();
        // A missing state is treated as 0, the not-yet-started case.
        if (null == datastate) {
            datastate = 0;
        }
        Map<String, Object> param = null;
        Map<String, Object> userinfomap = null;
        Map<String, Object> maps = null;
        // States 0 and 1 run the start/close check. Any other state takes the else branch and
        // finalises directly: the collection is set to 2, the margin is cleared and all enrolments
        // are set to 4.
        if(datastate.intValue()==1||datastate.intValue()==0){
        // If the conditional state update fails, nothing further is done. This keeps another call
        // from processing the same auction twice.
        if (!updateStateatAuctionModel(atAuction.getAuctionId(), datastate, datastate, null)) {
            return;
        }


            Date date = getSysDate();
            Date auctionSdate = atAuction.getAuctionSdate();
            Date auctionEdate = atAuction.getAuctionEdate();
            // Lots are processed only once the start time has passed. A null start date throws
            // here.
            if (auctionSdate.compareTo(date) == -1) {
                param = new HashMap<>();
                param.put("auctionCode", atAuction.getAuctionCode());
                param.put("tenantCode", atAuction.getTenantCode());
                List<AtAuctionGinfo> atAuctionGinfos = queryatAuctionGinfoModelPage(param);
                logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfo" + atAuctionGinfos.size());
                if (ListUtil.isEmpty(atAuctionGinfos)) {
                    logger.error("at.AtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfos", param.toString());
                    return;
                }
                Boolean auctionflag = false;
                Boolean dtFlag = false;
                Date auctionGinfoEdate = auctionEdate;
                for (AtAuctionGinfo atAuctionGinfo : atAuctionGinfos) {
                    logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfo" + atAuctionGinfo.getAuctionGinfoId());
                    Boolean flag = false;
                    maps = new HashMap<>();
                    maps.put("auctionCode", atAuction.getAuctionCode());
                    maps.put("tenantCode", atAuction.getTenantCode());
                    if(atAuction.getAuctionruleJoin().intValue()!=0){
                        userinfomap = new HashMap<>();
                        userinfomap.put("tenantCode", atAuction.getTenantCode());
                        userinfomap.put("auctionCode",atAuction.getAuctionCode());
                        userinfomap.put("auctionGinfoCode",atAuctionGinfo.getAuctionGinfoCode());
                        userinfomap.put("dataState","1");
                        List<AtAuctionUserginfo> list=atAuctionUserginfoService.queryatAuctionUserginfoPage(userinfomap).getList();
                        // The join rule is a minimum count of active follower rows (dataState "1")
                        // for this lot. If fewer have joined, the lot is set to -1 and the auction
                        // to 2, members are released and the collection is marked 2. Later lots
                        // that do reach the minimum set the auction back to 1 at the update below.
                        if(list.size()<atAuction.getAuctionruleJoin().intValue()){
                            logger.error("at.AtAuctionServiceImpl.saveStartOrEnd.AtAuctionUserginfo", userinfomap.toString());
                            //设置拼品为流拍
                            updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), -1, 0, null);
                            //拍卖置为结束状态
                            updateStateatAuctionModel(atAuction.getAuctionId(),2,datastate, null);
                            releaseDt(atAuctionGinfo,0);
                            updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(),2);
                            continue;
                        }
                    }
                    // Set whenever at least one lot passes the join check. If it stays false,
                    // every lot failed, and releaseDtAll below releases all members of the auction
                    // at once.
                    dtFlag = true;
                    updateStateatAuctionModel(atAuction.getAuctionId(), 1, datastate, null);
                    //拼品由状态0置为1
                    updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), 1, 0, null);
                    maps.put("dataState", "3");
                    maps.put("oldDataState", "1");
                    //改变拍卖所有报名中数据
                    updateAllAuctionEnrollDQDstateModel(maps);
                    updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(),1);
                    if (atAuctionGinfo.getAuctionEdate().before(date)) {
                        flag = true;
                    }
                    // Only auction-level timing counts here: the auction end plus
                    // getAuctionruleDelaysum() minutes. For example, with an end of 10:00 and a
                    // delay sum of 5, the lot is due for closing once the clock passes 10:05. The
                    // int product is in milliseconds and only overflows above roughly 35,000
                    // minutes.
                    if (new Date(auctionEdate.getTime() + atAuction.getAuctionruleDelaysum().intValue() * 60 * 1000).before(date)) {
                        flag = true;
                    }
                    if (flag) {
                        logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfo" + atAuctionGinfo.getDataState());
                        if (atAuctionGinfo.getDataState().intValue() == 1) {//如果竞拍中进行评标结束
                            logger.error("at.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.开始评标" + atAuctionGinfo.getAuctionGinfoId());
                            bidEvaluation(atAuctionGinfo, atAuction);
                            //获取场次结束时间
                            auctionGinfoEdate = atAuctionGinfo.getAuctionEdate();
                        }
                    }
                    // The state checked here is the one loaded before bidEvaluation and the state
                    // updates above, so a lot read as 0 or 1 still holds the auction open. It
                    // counts as unfinished even if it was just evaluated or moved to 1.
                    if (atAuctionGinfo.getDataState().intValue() == 0 || atAuctionGinfo.getDataState().intValue() == 1) {
                        auctionflag = true;
                        continue;
                    }

                }
                //没有拼品开拍时释放所有成员
                if (!dtFlag) {
                    releaseDtAll(atAuction.getAuctionCode(), atAuction.getTenantCode());

                }

                // The auction is closed only when no loaded lot was in state 0 or 1. Its end date
                // is then taken from the last evaluated lot, or it stays at auctionEdate.
                // Enrolments move to 4 and the margin is cleared after that.
                if (!auctionflag) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("auctionEdate", auctionGinfoEdate);
                    updateStateatAuctionModel(atAuction.getAuctionId(), 2, datastate, map);
                    // This reuses the maps built for the last lot, which share the auction and
                    // tenant codes. oldDataState is removed so the update applies to every
                    // enrolment of the auction, not only those still in state 1.
                    maps.put("dataState", "4");
                    maps.remove("oldDataState");
                    updateAllAuctionEnrollDstateModel(maps);
                    updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(),2);
                    //清扣保证金
                    clearingMargin(atAuction.getAuctionId());
                }
            }
        }else{
        updateCollection(atAuction.getAuctionId().toString(), atAuction.getTenantCode(),2);
        clearingMargin(atAuction.getAuctionId());
        maps= new HashMap<>();
        maps.put("dataState", "4");
        maps.put("auctionCode",atAuction.getAuctionCode());
        maps.put("tenantCode",atAuction.getTenantCode());
        maps.remove("oldDataState");
        updateAllAuctionEnrollDstateModel(maps);}

    }

}
