/*
 * Settles one goods entry of an auction after bidding closes. It picks the winner or winners from
 * the bids, queues win records, marks the entry settled and turns the result into order contracts,
 * which are sent as one batch to the order service. auctionGoodsInfoCleaning is the entry point:
 * auction type "09" goes to a single-winner path and every other type to a multi-winner path. Both
 * paths first move the entry to state 1, then either mark it -1 and refund deposits through
 * releaseDt when nobody bid, or write the winner and call saveorder or saveorderSingle. Those
 * builders group the entry's goods by top-level category into one order per category, price each
 * order with CalculationMoney and hand the orders to cateOrder, which builds contracts with
 * makeContractDomain and makePackageDomainList. Cross-service calls go through the internal router
 * by service name, and order-flow settings come from a distributed cache keyed by contract type
 * and tenant.
 */
package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionGoodsMapper;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.at.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.at.domain.AtAuctiondtReDomain;
import com.talvibex.laser.service.contract.enums.ContractSettlType;
import com.talvibex.laser.service.at.domain.OcCflowReDomain;
import com.talvibex.laser.service.at.domain.OcContractDomain;
import com.talvibex.laser.service.at.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.at.domain.OcContractReDomain;
import com.talvibex.laser.service.at.domain.OcContractSettlDomain;
import com.talvibex.laser.service.at.domain.OcPackageDomain;
import com.talvibex.laser.service.at.domain.OcShoppingGoodsReDomain;
import com.talvibex.laser.service.at.domain.OrderDomain;
import com.talvibex.laser.service.at.domain.PackageDomain;
import com.talvibex.laser.service.at.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.at.domain.RsSkuDomain;
import com.talvibex.laser.service.at.domain.RsSkuReDomain;
import com.talvibex.laser.service.at.domain.SkuDomain;
import com.talvibex.laser.service.at.domain.TypeBean;
import com.talvibex.laser.service.at.domain.UmUserinfo;
import com.talvibex.laser.service.at.domain.UrOrderUserDomain;
import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.model.AtAuctionPrice;
import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import com.talvibex.laser.service.at.queue.WinCleaningQueue;
import com.talvibex.laser.service.at.service.AtAuctionCleaningService;
import com.talvibex.laser.service.at.service.AtAuctionEnrollService;
import com.talvibex.laser.service.at.service.AtAuctionGinfoService;
import com.talvibex.laser.service.at.service.AtAuctionPriceService;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.AtAuctionWinService;
import com.talvibex.laser.service.at.service.AtAuctiondtService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BigDecmalUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Collaborators are field-injected. logger, getInternalRouter, internalInvoke and createUUIDString
 * are used here without being declared, so they come from BaseServiceImpl. The only field assigned
 * in this class's code is cleaningQueue, which is set once during injection; methods carry all
 * per-call data in arguments and locals.
 */
public class AtAuctionCleaningServiceImpl extends BaseServiceImpl implements  AtAuctionCleaningService {

    /**
     * Prefix for log tags and for the codes of the ApiExceptions raised here. For example,
     * SYS_CODE + ".cateOrder.sendBatchSaveContract.ex" names a failed batch save.
     */
    private static final String SYS_CODE = "at.clean.AtAuctionCleaningServiceImpl";

    /**
     * Name of the distributed cache map that getOcSetting reads. Entries are keyed
     * "contractType-tenantCode", such as "19-T001", and hold an order-flow record whose memo field
     * is parsed into a TypeBean.
     */
    private static final String CACHE_KEY_CFLOW = "ocProtCflow";

    @Autowired
    private AtAuctionService atAuctionService;

    @Autowired
    private AtAuctionPriceService atAuctionPriceService;
    @Autowired
    private AtAuctiondtService atAuctiondtService;

    @Autowired
    private AtAuctionEnrollService atAuctionEnrollService;

    @Autowired
    private AtAuctionGinfoService atAuctionGinfoService;

    @Autowired
    private AtAuctionGoodsMapper atAuctionGoodsMapper;

    @Autowired
    private AtAuctionWinService atAuctionWinService;

    /**
     * Created and started in setAtAuctionWinService rather than injected. Each win record built in
     * createAuctionOrder and bidEvaluationSingle is handed to it with addAuction instead of being
     * saved directly in this class.
     */
    private WinCleaningQueue cleaningQueue;

    /**
     * Spring calls this setter during injection, so the queue exists before any cleaning call. The
     * queue is built from the parameter, not from the field-injected atAuctionWinService. A
     * failing start is wrapped in RuntimeException, which fails bean creation instead of leaving
     * the service with a stopped queue.
     */
    @Autowired
    public void setAtAuctionWinService(AtAuctionWinService atAuctionWinService){
        cleaningQueue = new WinCleaningQueue(atAuctionWinService);
        try {
            cleaningQueue.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 竞标商品清标
     * @param auctionId
     * @param goodsInfoId
     * @return
     * @throws ApiException
     */
    @Override
    public String auctionGoodsInfoCleaning(final String auctionId,final String goodsInfoId)  throws ApiException {
        // Looks up the auction by its code, loads the goods entry by its numeric id, then runs one
        // of two evaluation paths. It returns "SUCCESS" after the chosen path returns, whether
        // that path declared a winner, failed the entry or stopped early. It returns null only
        // when no auction matches the code.
        logger.error(SYS_CODE+"===========评标开始=======","id="+auctionId);
        Map<String, Object> auctionMap = new HashMap<>();
        auctionMap.put("auctionCode",auctionId);
        QueryResult<AtAuction> atAuctionQueryResult = atAuctionService.queryatAuctionPage(auctionMap);
        // Only the first auction of the page is used. A null result or an empty page ends the call
        // with null and no state change.
        if(atAuctionQueryResult == null || atAuctionQueryResult.getList().isEmpty()){
            logger.error(SYS_CODE+".atAuctionQueryResult|||","没有找到竞价数据"+auctionId);
            return null;
        }else{
            AtAuction auction = atAuctionQueryResult.getList().get(0);
            logger.error("===========auction=======","auction="+JsonUtil.buildNormalBinder().toJson(auction));
            // goodsInfoId must be a decimal integer string. "27" gives 27, while "27a" throws
            // NumberFormatException before anything is written.
            int gId =  Integer.parseInt(goodsInfoId);
            logger.error("===========商品=======","商品id="+gId);
            AtAuctionGinfo info = atAuctionGinfoService.getatAuctionGinfo(gId);
            // A missing entry raises an ApiException rather than returning null, so callers can
            // tell it apart from a missing auction.
            if (null == info) {
                throw new ApiException("goodsInfoId=" + goodsInfoId + " 没有找到商品数据！");
            }
            logger.error("===========竞价商品结算开始=======","场次ID="+auctionId+" 评标商品ID="+goodsInfoId);
            // Auction type "09" takes the single-winner path with its own order builder. Every
            // other type, including null, takes the multi-winner path, which is driven by the
            // auction's winner count.
            if ("09".equals(auction.getAuctionType())) {
                this.bidEvaluationSingle(info,auction);
            }else{
                this.bidEvaluation(info,auction);
            }
            return  "SUCCESS";
        }
    }

    public static void main(String[] args) {
        String jsonStr = "[\"27\",\"28\"]";
        List<Integer> list = JsonUtil.buildNormalBinder().getJsonToList(jsonStr,Integer.class);
        System.out.println(list);
    }

    /**
     * @描述：竞标评标
     * @参数：竞标商品
     */
    private void bidEvaluation(AtAuctionGinfo atAuctionGinfo,AtAuction atAuction) {
        // Multi-winner evaluation. The steps run in this order: claim the entry by moving it to
        // state 1, check for bids, check whether the entry is already at state 2, then pick
        // winners by rule type. The entry object passed in was loaded before the state change, so
        // its dataState is the value stored at load time.
        logger.error(SYS_CODE+".bidEvaluation.start" , "开始评标 " + atAuctionGinfo.getAuctionGinfoId());
        // The boolean result acts as a guard. When the state update reports false, the method
        // stops before reading bids, so no win, order or refund happens for this entry.
        boolean valid = atAuctionGinfoService.updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), 1, 1,null);
        if (valid == false) {
            logger.error(SYS_CODE+".bidEvaluation.error" , atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // 是否有人报价
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
        maps.put("tenantCode", atAuctionGinfo.getTenantCode());
        List<AtAuctionPrice> list1 = atAuctionPriceService.queryatAuctionPricePage(maps).getList();
        // The bid query is given the entry code and the tenant, while the winner queries below are
        // given only the entry code. An empty bid list marks the entry -1 and refunds deposits
        // through releaseDt with type 1.
        if (ListUtil.isEmpty(list1) ) {
            // 流标
            atAuctionGinfoService.updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), -1, 1,null);
            this.releaseDt(atAuctionGinfo, 1);
            logger.error(SYS_CODE+".bidEvaluation.no" , "凭标结束(流标):无人出价 " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // 2 is the state written after a win below. Because this test follows the bid check, an
        // entry already at 2 that has no bids still goes through the -1 and refund branch first.
        if (atAuctionGinfo.getDataState() == 2) {
            logger.error(SYS_CODE+".bidEvaluation.state" , "凭标结束(以凭标) " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // Rule types 0 and 1 take winners from the highest-price query, and types 3 and 4 from the
        // last-price query. The two tests are independent ifs with disjoint values. Any other rule
        // type ends with the entry left at state 1, with no win record and no order.
        if ("0".equals(atAuctionGinfo.getAuctionruleType()) || "1".equals(atAuctionGinfo.getAuctionruleType())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
            // 暗拍，明拍的最高价
            List<AtAuctionPrice> list = atAuctionPriceService.queryAtAuctionPricePageFromFreeAuction(map);
            logger.error(SYS_CODE+".bidEvaluation:max" , JsonUtil.buildNormalBinder().toJson(list));
            this.createAuctionOrder(atAuctionGinfo, list,atAuction);
        }
        if("4".equals(atAuctionGinfo.getAuctionruleType())|| "3".equals(atAuctionGinfo.getAuctionruleType())){
            // 荷兰拍
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
            List<AtAuctionPrice> list = atAuctionPriceService.queryAtAuctionPricePageLastFromFreeAuction(map);
            logger.error(SYS_CODE+".bidEvaluation:last" , JsonUtil.buildNormalBinder().toJson(list));
            this.createAuctionOrder(atAuctionGinfo, list,atAuction);
        }
    }

    /**
     * Declares up to auctionruleWinnum winners from the ordered bid list. Each pass writes the
     * bidder into the same entry object, saves it, queues a win record, sets state 2 and builds
     * orders. With winnum 2 and three bids the loop runs twice, and the stored entry ends up
     * holding the second bidder. A null or empty list does nothing.
     */
    private void createAuctionOrder(AtAuctionGinfo atAuctionGinfo, List<AtAuctionPrice> list, AtAuction atAuction) {

        if (ListUtil.isNotEmpty(list)) {
            // The loop bound is the smaller of the winner count and the list size. Winnum 3 with
            // one bid runs once; winnum 0 never runs, which leaves the entry at state 1.
            for (int i=0;i<atAuction.getAuctionruleWinnum() && i<list.size();i++) {
                AtAuctionPrice atAuctionPrice = list.get(i);
                atAuctionGinfo.setAuctionGinfoMem(atAuctionPrice.getMemberBcode());
                atAuctionGinfo.setAuctionGinfoMemname(atAuctionPrice.getMemberBname());
                atAuctionGinfo.setAuctionGinfoPrice(atAuctionPrice.getAuctionPriceOld());
                // Entry money is supply weight times the winning price, with no rounding. A weight
                // of 2.5 and a price of 100.20 give 250.500.
                BigDecimal ginfoMoney =  atAuctionGinfo.getGoodsSupplyweight().multiply(atAuctionGinfo.getAuctionGinfoPrice());
                atAuctionGinfo.setAuctionGinfoMoney(ginfoMoney);

                AtAuctionGinfoDomain atAuctionGinfoDomain=new AtAuctionGinfoDomain();
                try {
                    // Only non-null properties are copied into the update domain. If the copy
                    // throws, the error is logged and the update below still runs with whatever
                    // was copied.
                    BeanUtils.copyAllPropertysNotNull(atAuctionGinfoDomain, atAuctionGinfo);
                } catch (Exception e) {
                    logger.error(SYS_CODE+".bidEvaluation.error", e);
                }
                atAuctionGinfoService.updateatAuctionGinfo(atAuctionGinfoDomain);
                AtAuctionWinDomain atAuctionWin = new AtAuctionWinDomain();
                atAuctionWin.setAuctionName(atAuction.getAuctionName());
                atAuctionWin.setAuctionCode(atAuction.getAuctionCode());
                atAuctionWin.setAuctionType(atAuction.getAuctionType());
                atAuctionWin.setAuctionGinfoCode(atAuctionGinfo.getAuctionGinfoCode());
                atAuctionWin.setAuctionGinfoName(atAuctionGinfo.getAuctionGinfoName());
                // The amounts depend on the auction's rule type, not the entry's. For type 3,
                // price 12.345 and weight 3 give an amount of 37.04 (37.035 rounded half up) and a
                // "now" value of 37.035, the unrounded money. For other types the amount is the
                // money and "now" is the unit price.
                if ("3".equals(atAuction.getAuctionruleType())){//荷兰拍 按照单笔算
                    atAuctionWin.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoPrice().multiply(atAuctionGinfo.getGoodsSupplyweight()).setScale(2, BigDecimal.ROUND_HALF_UP));
                    atAuctionWin.setAuctionWinNow(atAuctionGinfo.getAuctionGinfoMoney());
                } else {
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
                atAuctionWin.setChannelCode(atAuctionGinfo.getChannelCode());
                atAuctionWin.setChannelName(atAuctionGinfo.getChannelName());
                // The win record is handed to the queue. Nothing here waits for the queue or
                // checks its result before the state update and the order creation below.
                this.cleaningQueue.addAuction(atAuctionWin);
                atAuctionGinfoService.updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), 2, 1,null);
                // saveorder reloads the entry by id, so it sees the winner just written by
                // updateatAuctionGinfo together with the goods list. An exception from saveorder
                // propagates out of the loop and skips any later winners.
                this.saveorder(atAuctionGinfo.getAuctionGinfoId(), atAuction);
                logger.error(SYS_CODE + ".bidEvaluation.end", "评标结束 " + atAuctionGinfo.getAuctionGinfoId());
            }
        }
    }


    /**
     * @描述：单品竞标评标
     */
    private void bidEvaluationSingle(AtAuctionGinfo atAuctionGinfo, AtAuction atAuction) {
        // Single-winner evaluation for auction type "09". Unlike the multi path, the result of the
        // state-1 update is ignored and only the first row of the winner query is used. The win
        // record, state 2 and the order are produced for any rule type once bids exist and the
        // entry is not already at state 2.
        logger.error(SYS_CODE+".bidEvaluationSingle.start"  ,"=====开始评标.单品====" +atAuctionGinfo.getAuctionGinfoId());
        atAuctionGinfoService.updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), 1, 1,null);
        // 有人报价
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
        maps.put("tenantCode", atAuctionGinfo.getTenantCode());
        List<AtAuctionPrice> list1 = atAuctionPriceService.queryatAuctionPricePage(maps).getList();
        // With no bids the entry is marked -1 and every deposit tied to it is released, as in the
        // multi-winner path.
        if (ListUtil.isEmpty(list1) || list1.size() == 0) {
            // 流标
            atAuctionGinfoService.updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), -1, 1,null);
            this.releaseDt(atAuctionGinfo, 1);
            logger.error(SYS_CODE+".bidEvaluationSingle.no"  ,"凭标结束(流标):无人出价 " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        if(atAuctionGinfo.getDataState()==2){
            logger.error(SYS_CODE+".bidEvaluationSingle.state"  ,"凭标结束(以凭标) " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // Only rule types 0 and 4 recompute the winner here. Rule 0 reads the highest-price query
        // and rule 4 the last-price query, and each takes only the first row.
        if ("0".equals(atAuctionGinfo.getAuctionruleType())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
            // 暗拍最高价
            List<AtAuctionPrice> list = atAuctionPriceService.queryAtAuctionPricePageFromFreeAuction(map);
            logger.error(SYS_CODE+".bidEvaluation:01"  , JsonUtil.buildNormalBinder().toJson(list));
            // If the winner list is empty, the entry keeps the winner fields it was loaded with,
            // and the steps after these blocks use those fields.
            if (ListUtil.isNotEmpty(list)) {
                AtAuctionPrice atAuctionPrice = list.get(0);
                atAuctionGinfo.setAuctionGinfoMem(atAuctionPrice.getMemberBcode());
                atAuctionGinfo.setAuctionGinfoMemname(atAuctionPrice.getMemberBname());
                atAuctionGinfo.setAuctionGinfoPrice(atAuctionPrice.getAuctionPriceOld());
                atAuctionGinfo.setAuctionGinfoMoney(atAuctionGinfo.getGoodsSupplyweight().multiply(atAuctionGinfo.getAuctionGinfoPrice()));
                AtAuctionGinfoDomain atAuctionGinfoDomain = new AtAuctionGinfoDomain();
                try {
                    BeanUtils.copyAllPropertysNotNull(atAuctionGinfoDomain, atAuctionGinfo);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".bidEvaluation.error", e);
                }
                atAuctionGinfoService.updateatAuctionGinfo(atAuctionGinfoDomain);
            }

        }
        if("4".equals(atAuctionGinfo.getAuctionruleType())){
            //荷兰拍
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
            List<AtAuctionPrice> list = atAuctionPriceService.queryAtAuctionPricePageLastFromFreeAuction(map);
            logger.error(SYS_CODE+".bidEvaluation:01"  , JsonUtil.buildNormalBinder().toJson(list));
            if (ListUtil.isNotEmpty(list)) {
                AtAuctionPrice atAuctionPrice = list.get(0);
                atAuctionGinfo.setAuctionGinfoMem(atAuctionPrice.getMemberBcode());
                atAuctionGinfo.setAuctionGinfoMemname(atAuctionPrice.getMemberBname());
                atAuctionGinfo.setAuctionGinfoPrice(atAuctionPrice.getAuctionPriceOld());
                atAuctionGinfo.setAuctionGinfoMoney(atAuctionGinfo.getGoodsSupplyweight().multiply(atAuctionGinfo.getAuctionGinfoPrice()));
                AtAuctionGinfoDomain atAuctionGinfoDomain = new AtAuctionGinfoDomain();
                try {
                    BeanUtils.copyAllPropertysNotNull(atAuctionGinfoDomain, atAuctionGinfo);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".bidEvaluation.error", e);
                }
                atAuctionGinfoService.updateatAuctionGinfo(atAuctionGinfoDomain);
            }
        }
        // 生成中标记录
        AtAuctionWinDomain atAuctionWin = new AtAuctionWinDomain();
        atAuctionWin.setAuctionName(atAuction.getAuctionName());
        atAuctionWin.setAuctionCode(atAuction.getAuctionCode());
        atAuctionWin.setAuctionType(atAuction.getAuctionType());
        atAuctionWin.setAuctionGinfoCode(atAuctionGinfo.getAuctionGinfoCode());
        atAuctionWin.setAuctionGinfoName(atAuctionGinfo.getAuctionGinfoName());
        // The rule-type test here reads the auction, not the goods entry. Auction goods money is
        // recomputed above from the winning price and supply weight for rule types 0 and 4.
        if ("3".equals(atAuction.getAuctionruleType())){//荷兰拍 按照单笔算
            atAuctionWin.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoPrice().multiply(atAuctionGinfo.getGoodsSupplyweight()).setScale(2, BigDecimal.ROUND_HALF_UP));
            atAuctionWin.setAuctionWinNow(atAuctionGinfo.getAuctionGinfoMoney());
        }
        else{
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
        // The record is queued in the same way as in the multi path. The order is then built by
        // saveorderSingle, which uses a fixed contract type and uses the auction code as the bill
        // code.
        cleaningQueue.addAuction(atAuctionWin);
        // 成交
        atAuctionGinfoService.updateatAuctionGinfoState(atAuctionGinfo.getAuctionGinfoId(), 2, 1,null);
        this.saveorderSingle(atAuctionGinfo.getAuctionGinfoId(), atAuction);
        logger.error(SYS_CODE+".bidEvaluationSingle.end"  ,"评标结束.单品 " + atAuctionGinfo.getAuctionGinfoId());
    }

    /**
     * @描述： 根据环节来创建订单
     */
    private void saveorder(Integer atAuctionGinfoId, AtAuction atAuction) {
        // Builds and submits orders for a settled entry in the multi path. It reloads the entry
        // with its goods, resolves the winner's deposit code, marks all goods through the resource
        // service, then creates one order per top-level category and sends them through cateOrder.
        // It returns early on a null id or when no deposit code is found, before any goods are
        // marked.
        if (null == atAuctionGinfoId ) {
            return;
        }
        logger.error("开始生成订单：" , atAuctionGinfoId);
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfo(atAuctionGinfoId);
        // 获取环节code
        String s= getdtCode(atAuctionGinfo);
        // A blank code means getdtCode found no enrollment or no deposit for the winner. The
        // method stops here, so the entry stays at state 2 with no order.
        if(StringUtils.isBlank(s)) {
            logger.error(SYS_CODE + "saveorder.getdtCode:00", "数据有误请检查id为：" + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
        Set<String> classtreeSet = new HashSet<String>();
        StringBuffer sb = new StringBuffer();
        // This first pass resolves each goods' full category name, stores its top level on the
        // goods object for the grouping pass below and builds the goods code list. For example,
        // goods A "Steel/Plate", B "Steel/Bar" and C "Wood" give the set {Steel, Wood}.
        for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
            // 通过跨库Id查询分类产品名称
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("classtreeCode",atAuctionGoods.getClasstreeCode());
            maps.put("tenantCode",atAuctionGoods.getTenantCode());
            String classStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeFullName", maps);
            logger.error(SYS_CODE + ".saveorder.getClasstreeFullName" ,classStr );
            // Only the top level of the category path is kept, the part before the first "/". For
            // example "Steel/Plate/Hot" gives "Steel". A name with no "/" is already top-level and
            // is kept whole.
            int i = classStr.indexOf("/");// 截取分类产品一级
            String substring = i < 0 ? classStr : classStr.substring(0, i);
            classtreeSet.add(substring);
            atAuctionGoods.setClasstree(substring);
            // A comma goes before every code except the first, so three goods give "G1,G2,G3". The
            // whole string is sent in a single call below.
            if(StringUtils.isNotBlank(sb.toString())){
                sb.append(",");
            }
            sb.append(atAuctionGoods.getGoodsCode());
        }
        Map<String, Object> mapss = new HashMap<String, Object>();
        mapss.put("goodsCode",sb.toString());
        mapss.put("tenantCode",atAuction.getTenantCode());
        try {
            // A failure marking the goods is logged and rethrown, so no order is created while the
            // resource goods remain unmarked.
            getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeDeal", mapss);// 添加交割码并修改状态
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveorder.updateGinfoCodeDeal|||",e);
            throw new ApiException(SYS_CODE + ".saveorder.updateGinfoCodeDeal.ex", e);
        }
        logger.error(SYS_CODE + ".saveorder:001",classtreeSet.size());
        String auctionType = atAuction.getAuctionType();
        String shoppingType = "";
        // Auction type "10" gives contract type "21"; any other or blank type gives "19". The same
        // value becomes the order's contract type, each line's goods origin and the key passed to
        // getOcSetting.
        if(StringUtils.isNotBlank(auctionType) && auctionType.equals("10")){
            shoppingType = "21";
        }else {
            shoppingType = "19";
        }
        Map<String, Object> map = null;
        OrderDomain orderDomain = null;
        Iterator<String> iterator = classtreeSet.iterator();
        Map<String, Object> queryMap = new HashMap<String, Object>();
        String userinfoJson;
        queryMap.put("userinfoCode", atAuctionGinfo.getAuctionGinfoMem());
        queryMap.put("tenantCode", atAuctionGinfo.getTenantCode());
        // The winner's user record is fetched once for all orders, only to copy the phone number.
        // If parsing yields null, the phone is left unset.
        userinfoJson = internalInvoke("um.user.getUserinfoByCode", queryMap);
        UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJson, UmUserinfo.class);
        // The settings are looked up once. When present, their flow code and payment mode are set
        // on each order, and makeContractDomain fills those fields from settings only when they
        // are blank.
        TypeBean ocSetting = getOcSetting(shoppingType,atAuctionGinfo.getTenantCode());
        // One order is built per distinct top-level category. The set is a HashSet, so orders are
        // created in hash order, not in goods order. Each pass takes the next category and
        // collects the goods whose stored top level equals it.
        while(iterator.hasNext()){
            orderDomain = new OrderDomain();
            map = new HashMap<String, Object>();
            if(null !=ocSetting){
                orderDomain.setContractBlance( ocSetting.getBlance());// 流程代码
                orderDomain.setContractPmode( ocSetting.getPmode());// 付款模式
                map.put("contractBlance",  ocSetting.getBlance());// 流程代码
                map.put("contractPmode",  ocSetting.getPmode());// 付款模式
            }
            //设置标号和标名
            orderDomain.setChannelCode(atAuctionGinfo.getChannelCode());
            orderDomain.setChannelName(atAuctionGinfo.getChannelName());
            orderDomain.setContractType(shoppingType);//商品来源
            orderDomain.setContractObillcode(s);//送货单号 环节code
            orderDomain.setGoodsReceiptMem(atAuctionGinfo.getAuctionGinfoMemname());//收货人
            orderDomain.setGoodsSupplierName(atAuction.getAuctionName());//供应商
            if(null !=umUserinfo){
                orderDomain.setGoodsReceiptPhone(umUserinfo.getUserinfoPhone());//收货人电话
            }
            orderDomain.setContractNbillcode(atAuctionGinfo.getAuctionCode());//单据号码 竞拍编码
            orderDomain.setContractNbbillcode(atAuctionGinfo.getAuctionGinfoCode());
            List<PackageDomain> packageList = new ArrayList<PackageDomain>();
            orderDomain.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());//所有者账号
            orderDomain.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());//所有者名称
            orderDomain.setTenantCode(atAuctionGinfo.getTenantCode());
            orderDomain.setMemberCcode(atAuctionGinfo.getMemberCcode());//供应商
            orderDomain.setMemberCname(atAuctionGinfo.getMemberCname());//供应商
            orderDomain.setMemberCode(atAuctionGinfo.getMemberCode());//卖家
            orderDomain.setMemberName(atAuctionGinfo.getMemberName());//卖家

            String memberCode=atAuctionGinfo.getAuctionGinfoMem();
            List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
            String classtreeCode = iterator.next();
            PackageDomain packageDomain = new PackageDomain();
            BigDecimal goodsSupplyweightSum = BigDecimal.ZERO;
            for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
                if(classtreeCode.equals(atAuctionGoods.getClasstree())){
                    OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                    // Every line of the entry gets the same in-money: the winning price minus the
                    // entry's price, for example 105.00 - 100.00 = 5.00. CalculationMoney later
                    // adds the goods' own price back to get the line's unit price.
                    BigDecimal subtract = atAuctionGinfo.getAuctionGinfoPrice().subtract(atAuctionGinfo.getPricesetNprice());//减去保证金
                    ocContractGoodsDomain.setContractGoodsInmoney(subtract);
                    ocContractGoodsDomain.setPricesetNprice(atAuctionGoods.getPricesetNprice());//单价
                    // Count and number are fixed at 1 per goods. Quantity is carried by supply
                    // weight, which CalculationMoney multiplies and which this loop also sums into
                    // the order weight.
                    ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
                    ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));
                    ocContractGoodsDomain.setGoodsSupplyweight(atAuctionGoods.getGoodsSupplyweight());
                    goodsSupplyweightSum = goodsSupplyweightSum.add(ocContractGoodsDomain.getGoodsSupplyweight());//重量求和
                    ocContractGoodsDomain.setGoodsName(atAuctionGoods.getGoodsName());
                    ocContractGoodsDomain.setPartsnameWeightunit(atAuctionGoods.getPartsnameWeightunit());
                    ocContractGoodsDomain.setWarehouseCode(atAuctionGoods.getWarehouseCode());
                    ocContractGoodsDomain.setWarehouseName(atAuctionGoods.getWarehouseName());
                    ocContractGoodsDomain.setGoodsNo(atAuctionGoods.getGoodsNo());
                    ocContractGoodsDomain.setGoodsCode(atAuctionGoods.getGoodsCode());
                    ocContractGoodsDomain.setSkuCode(atAuctionGoods.getSkuCode());
                    ocContractGoodsDomain.setSkuNo(atAuctionGoods.getSkuNo());
                    ocContractGoodsDomain.setGoodsProperty4(atAuctionGoods.getGoodsProperty4());//基础信息-规格
                    ocContractGoodsDomain.setGoodsProperty5(atAuctionGoods.getGoodsProperty5());//基础信息-商品的市场价格
                    ocContractGoodsDomain.setProperty1(atAuctionGoods.getProperty1());
                    ocContractGoodsDomain.setProperty2(atAuctionGoods.getProperty2());
                    ocContractGoodsDomain.setProperty3(atAuctionGoods.getProperty3());
                    ocContractGoodsDomain.setProperty4(atAuctionGoods.getProperty4());
                    ocContractGoodsDomain.setProperty5(atAuctionGoods.getProperty5());
                    ocContractGoodsDomain.setProperty6(atAuctionGoods.getProperty6());
                    ocContractGoodsDomain.setSkuName(atAuctionGoods.getGoodsName());//属性名称
                    ocContractGoodsDomain.setGoodsRemark(atAuctionGoods.getGoodsRemark());
                    ocContractGoodsDomain.setGoodsOrigin(shoppingType);//商品来源
                    ocContractGoodsDomain.setDataPic(atAuctionGoods.getDataPic());
                    ocContractGoodsDomain.setClasstreeName(atAuctionGoods.getClasstreeName());
                    ocContractGoodsDomain.setClasstreeCode(atAuctionGoods.getClasstreeCode());
                    ocContractGoodsDomain.setMemberBcode(atAuctionGinfo.getMemberCcode());//所有者账号
                    ocContractGoodsDomain.setMemberBname(atAuctionGinfo.getMemberCname());//所有者名称
                    ocContractGoodsDomain.setMemberCode(memberCode);//卖家
                    ocContractGoodsDomain.setMemberName(memberCode);//卖家
                    ocContractGoodsDomain.setTenantCode(atAuctionGinfo.getTenantCode());
                    ocContractGoodsDomain.setGoodsEocode(atAuctionGoods.getGoodsEocode());
                    ocContractGoodsDomain.setChannelCode(atAuctionGinfo.getChannelCode());
                    ocContractGoodsDomain.setChannelName(atAuctionGinfo.getChannelName());
                    contractGoodsList.add(ocContractGoodsDomain);
                }
            }
            packageDomain.setMemberCode(memberCode);
            packageDomain.setMemberName(memberCode);
            // Returns the formatted order total and, for down-payment rule 1, writes deposit
            // amounts onto orderDomain. It also sets each line's contract price and money, which
            // makePack later sums.
            BigDecimal num =CalculationMoney(contractGoodsList,atAuctionGinfo.getAppmanageIcode(),atAuctionGinfo.getTenantCode(),orderDomain,atAuction);
            packageDomain.setContractGoodsList(contractGoodsList);
            packageList.add(packageDomain);
            orderDomain.setPackageList(packageList);
            // In-money and money are both set to the CalculationMoney total; makeContractDomain
            // later copies the money into dataBmoney.
            orderDomain.setContractInmoney(num);
            orderDomain.setContractMoney(num);
            orderDomain.setGoodsWeight(goodsSupplyweightSum);
            orderDomain.setDataState(1);
            orderDomainList.add(orderDomain) ;
        }
        // The entry code is passed separately because makeContractDomain writes it into
        // ContractNbbillcode and returns null when it is empty.
        cateOrder(orderDomainList, shoppingType, atAuction,atAuctionGinfo.getAuctionGinfoCode());
    }

    /**
     * @描述： 单品竞标创建订单
     */
    private void saveorderSingle(Integer atAuctionGinfoId, AtAuction atAuction) {
        // Order builder for the single-winner path. It follows saveorder but skips the deposit
        // lookup, uses the auction code as the delivery bill code, fixes contract type "19",
        // copies fewer goods properties and leaves the order's dataState unset. makeContractDomain
        // later changes the contract type to "20", because this path only runs for auction type
        // "09".
        if (null == atAuctionGinfoId ) {
            return;
        }
        logger.error("开始生成订单：" , atAuctionGinfoId);
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfo(atAuctionGinfoId);
        if (null == atAuctionGinfo) {
            return;
        }
        String commissionStr =atAuction.getAuctionCode();
        List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
        Set<String> classtreeSet = new HashSet<String>();
        StringBuffer sb = new StringBuffer();
        for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
            // 通过跨库Id查询分类产品名称
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("classtreeCode",atAuctionGoods.getClasstreeCode());
            maps.put("tenantCode",atAuctionGoods.getTenantCode());
            String classStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeFullName", maps);
            int i = classStr.indexOf("/");// 截取分类产品一级
            String substring = i < 0 ? classStr : classStr.substring(0, i);
            classtreeSet.add(substring);
            atAuctionGoods.setClasstree(substring);
            if(StringUtils.isNotBlank(sb.toString())){
                sb.append(",");
            }
            sb.append(atAuctionGoods.getGoodsCode());
        }
        Map<String, Object> mapss = new HashMap<String, Object>();
        mapss.put("goodsCode",sb.toString());
        mapss.put("tenantCode",atAuction.getTenantCode());
        try {
            getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeDeal", mapss);// 添加交割码并修改状态
        } catch (Exception e) {
            logger.error("at.clean.AtAuctionCleaningServiceImpl.saveatAuctionGinfoBatch|||",e);
            throw new ApiException(SYS_CODE + ".saveorderSingle.updateGinfoCodeDeal.ex", e);
        }
        logger.error("at.clean.AtAuctionCleaningServiceImplsaveorderSingle:001",classtreeSet.size());
        // The type is fixed whatever the auction type, so getOcSetting reads the "19" settings
        // here. The contract ends up as type "20", and the freight check in makePack reads the
        // "20" settings.
        String shoppingType = "19";//商品来源
        Map<String, Object> map = null;
        OrderDomain orderDomain = null;
        Iterator<String> iterator = classtreeSet.iterator();
        Map<String, Object> queryMap = new HashMap<String, Object>();
        String userinfoJson;
        queryMap.put("userinfoCode", atAuctionGinfo.getAuctionGinfoMem());
        queryMap.put("tenantCode", atAuctionGinfo.getTenantCode());
        userinfoJson = internalInvoke("um.user.getUserinfoByCode", queryMap);
        UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJson, UmUserinfo.class);
        TypeBean ocSetting = getOcSetting(shoppingType,atAuctionGinfo.getTenantCode());
        while(iterator.hasNext()){
            orderDomain = new OrderDomain();
            map = new HashMap<String, Object>();
            if(null !=ocSetting){
                orderDomain.setContractBlance( ocSetting.getBlance());// 流程代码
                orderDomain.setContractPmode( ocSetting.getPmode());// 付款模式
                map.put("contractBlance",  ocSetting.getBlance());// 流程代码
                map.put("contractPmode",  ocSetting.getPmode());// 付款模式
            }
            orderDomain.setContractType(shoppingType);//商品来源
            orderDomain.setContractObillcode(commissionStr);//送货单号 竞拍编码
            orderDomain.setGoodsReceiptMem(atAuctionGinfo.getAuctionGinfoMemname());//收货人
            orderDomain.setGoodsSupplierName(atAuction.getAuctionName());//供应商
            if(null !=umUserinfo){
                orderDomain.setGoodsReceiptPhone(umUserinfo.getUserinfoPhone());//收货人电话
            }
            // The bill code comes from the first goods of the entry. An entry with an empty goods
            // list produces an empty category set, so in that case this loop does not run at all.
            orderDomain.setContractNbillcode(atAuctionGinfo.getAtAuctionGoodsDomain().get(0).getGoodsNo());//单据号码
            orderDomain.setContractNbbillcode(atAuctionGinfo.getAuctionGinfoCode());
            List<PackageDomain> packageList = new ArrayList<PackageDomain>();
            orderDomain.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());//所有者账号
            orderDomain.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());//所有者名称
            orderDomain.setTenantCode(atAuctionGinfo.getTenantCode());
            orderDomain.setMemberCcode(atAuctionGinfo.getMemberCcode());//供应商
            orderDomain.setMemberCname(atAuctionGinfo.getMemberCname());//供应商
            orderDomain.setMemberCode(atAuctionGinfo.getMemberCode());//卖家
            orderDomain.setMemberName(atAuctionGinfo.getMemberName());//卖家

            String memberCode=atAuctionGinfo.getAuctionGinfoMem();
            List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
            String classtreeCode = iterator.next();
            PackageDomain packageDomain = new PackageDomain();
            BigDecimal goodsSupplyweightSum = BigDecimal.ZERO;
            for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
                if(classtreeCode.equals(atAuctionGoods.getClasstree())){
                    OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                    BigDecimal subtract = atAuctionGinfo.getAuctionGinfoPrice().subtract(atAuctionGinfo.getPricesetNprice());//减去保证金
                    ocContractGoodsDomain.setContractGoodsInmoney(subtract);
                    ocContractGoodsDomain.setPricesetNprice(atAuctionGoods.getPricesetNprice());//单价
                    ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
                    ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));
                    ocContractGoodsDomain.setGoodsSupplyweight(atAuctionGoods.getGoodsSupplyweight());
                    goodsSupplyweightSum = goodsSupplyweightSum.add(ocContractGoodsDomain.getGoodsSupplyweight());//重量求和
                    ocContractGoodsDomain.setGoodsName(atAuctionGoods.getGoodsName());
                    ocContractGoodsDomain.setPartsnameWeightunit(atAuctionGoods.getPartsnameWeightunit());
                    ocContractGoodsDomain.setWarehouseCode(atAuctionGoods.getWarehouseCode());
                    ocContractGoodsDomain.setWarehouseName(atAuctionGoods.getWarehouseName());
                    ocContractGoodsDomain.setGoodsNo(atAuctionGoods.getGoodsNo());
                    ocContractGoodsDomain.setGoodsCode(atAuctionGoods.getGoodsCode());
                    ocContractGoodsDomain.setSkuCode(atAuctionGoods.getSkuCode());
                    ocContractGoodsDomain.setSkuNo(atAuctionGoods.getSkuNo());
                    ocContractGoodsDomain.setGoodsProperty5(atAuctionGoods.getGoodsProperty5());
                    ocContractGoodsDomain.setSkuName(atAuctionGoods.getGoodsName());//属性名称
                    ocContractGoodsDomain.setGoodsRemark(atAuctionGoods.getGoodsRemark());
                    ocContractGoodsDomain.setGoodsOrigin("19");//商品来源
                    ocContractGoodsDomain.setDataPic(atAuctionGoods.getDataPic());
                    ocContractGoodsDomain.setClasstreeName(atAuctionGoods.getClasstreeName());
                    ocContractGoodsDomain.setClasstreeCode(atAuctionGoods.getClasstreeCode());
                    ocContractGoodsDomain.setMemberBcode(atAuctionGinfo.getMemberCcode());//所有者账号
                    ocContractGoodsDomain.setMemberBname(atAuctionGinfo.getMemberCname());//所有者名称
                    ocContractGoodsDomain.setMemberCode(memberCode);//卖家
                    ocContractGoodsDomain.setMemberName(memberCode);//卖家
                    ocContractGoodsDomain.setTenantCode(atAuctionGinfo.getTenantCode());
                    contractGoodsList.add(ocContractGoodsDomain);
                }
            }
            packageDomain.setMemberCode(memberCode);
            packageDomain.setMemberName(memberCode);
            BigDecimal num =CalculationMoney(contractGoodsList,atAuctionGinfo.getAppmanageIcode(),atAuctionGinfo.getTenantCode(),orderDomain,atAuction);
            packageDomain.setContractGoodsList(contractGoodsList);
            packageList.add(packageDomain);
            orderDomain.setPackageList(packageList);
            orderDomain.setContractInmoney(num);
            orderDomain.setContractMoney(num);
            orderDomain.setGoodsWeight(goodsSupplyweightSum);
            orderDomainList.add(orderDomain) ;
        }
        cateOrder(orderDomainList, shoppingType, atAuction,atAuctionGinfo.getAuctionGinfoCode());
    }

    /**
     * @描述：创建订单
     * @参数：@param orderDomainList
     * @参数：@param contractType
     */
    public void cateOrder(List<OrderDomain> orderDomainList,
                          String contractType, AtAuction atAuction,String auctionGinfoCode) {
        // Converts each order into a contract and posts them all in one call. An order whose
        // contract or packages fail to build is logged and left out, so the batch may hold fewer
        // contracts than orders, or none at all.
        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
        List<Integer> shoppingGoodsIdList=new ArrayList<Integer>();
        for (OrderDomain orderDomain : orderDomainList) {
            OcContractDomain contractDomain = null;
            try {
                contractDomain = this.makeContractDomain(orderDomain,contractType,atAuction,auctionGinfoCode);
                // A null contract is logged and left out of the batch list.
                if (null == contractDomain) {
                    logger.error(SYS_CODE + ".createOcOrder.contractDomain");
                    continue;
                }
                // Payment mode and payment-usage mode are set to "1" after makeContractDomain,
                // which overrides any mode taken from the order or from the cached settings.
                contractDomain.setContractPmode("1");
                contractDomain.setContractPumode("1");
                // Packages are built after the contract so that package totals and freight can
                // read the contract's tenant, type, buyer and area. Any exception here, such as a
                // points mismatch, drops only this contract.
                contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain, shoppingGoodsIdList, orderDomain.getGiftSkuIdList()));
            } catch (Exception e) {
                logger.error(SYS_CODE + ".createOcOrder.ex", e);
                continue;
            }
            ocContractDomainList.add(contractDomain);
        }
        logger.error("at.clean.AtAuctionCleaningServiceImplmakeContractDomain.ocContractDomainList1:",ocContractDomainList.size());
        logger.error("at.clean.AtAuctionCleaningServiceImplmakeContractDomain.ocContractDomainList2:",JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
        Map<String, Object> pmap = new HashMap<>();
        // The contracts are serialized into the single parameter ocContractDomainList. The code
        // returned by the call is only logged.
        pmap.put("ocContractDomainList",JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
        try {
            // The whole list is sent as one JSON batch; a failure is logged and rethrown, so callers
            // do not report success when no contract was saved.
            String code=(String)getInternalRouter().inInvoke("oc.contractEngine.sendBatchSaveContract", pmap);
            logger.error(SYS_CODE+"凭标后生成订单结束code=",code);
        } catch (Exception e) {
            logger.error(SYS_CODE+"凭标后生成订单结束出错",e);
            throw new ApiException(SYS_CODE + ".cateOrder.sendBatchSaveContract.ex", e);
        }

    }

    public List<OcPackageDomain> makePackageDomainList(List<PackageDomain> packageList, OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList, List<SkuDomain> giftSkuIdList) throws Exception{
        // Turns order packages into contract packages. The steps are: reject an empty package
        // list, verify points settlement against the points service, build each package and its
        // goods, then total each package with makePack. Every exception propagates to cateOrder,
        // which drops the contract.
        if(ListUtil.isEmpty(packageList)){
            throw new Exception("包裹信息为空");
        }


        //校验积分
        BigDecimal contractInMoney = ocContractDomain.getContractInmoney();
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        Map<String, BigDecimal> smap = getListToMap(ocContractDomain.getOcContractSettlList());
        // Runs only when the contract has settlement lines with the INT code. The points service
        // is asked how much of the contract in-money can be deducted. A reply of 80.00 against INT
        // settlements summing to 80.00 passes; 80.00 against 75.00 throws. A null reply skips the
        // check.
        if(null !=smap &&  null != smap.get(ContractSettlType.INT.getCode()) ){
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("goodsPmoney",contractInMoney);
            pmap.put("tenantCode",ocContractDomain.getTenantCode());
            pmap.put("userPcode", ocContractDomain.getMemberBcode());
            pmap.put("upointsType","0");//类型0 pc端  1 移动端
            String upmMapStr = (String) getInternalRouter().inInvoke("upm.upointsClear.Deductible", pmap);
            if(null !=upmMapStr){
                Map<String, Object> upmMap = JsonUtil.buildNormalBinder().getJsonToObject(upmMapStr,Map.class);
                BigDecimal disamount = (BigDecimal) upmMap.get("disamount");
                BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());
                if(null != intmoney){
                    if(disamount.compareTo(intmoney)!= 0){
                        throw new Exception("积分不一致["+disamount+"]["+intmoney+"];");
                    }else{
                        goodsPmoney = disamount;
                    }
                }
            }
        }

        //生成包裹商品信息
        List<OcPackageDomain> packageDomainList = new ArrayList<OcPackageDomain>();
        List<OcContractGoodsDomain> allGoodsList = new ArrayList<OcContractGoodsDomain>();
        // Every package is built with the shared allGoodsList, which collects all goods lines
        // across packages. A package's cart ids are appended to the caller's list only when both
        // that list and the package's ids are present.
        for (PackageDomain packageDomain : packageList) {
            OcPackageDomain ocPackageDomain = makePackageDomain(packageDomain,ocContractDomain,giftSkuIdList,allGoodsList);
            packageDomainList.add(ocPackageDomain);
            if(null != shoppingGoodsIdList && null != packageDomain.getShoppingGoodsIdList()){
                shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
            }
        }

        //p-优惠计算
        if( null != smap && null != smap.get(ContractSettlType.UR.getCode()) ){
            BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
            goodsPmoney = goodsPmoney.add(urMoney);
            UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
            urOrderUserDomain.setTenantCode(ocContractDomain.getTenantCode());
            urOrderUserDomain.setUserCode(ocContractDomain.getMemberCode());
            urOrderUserDomain.setDiscountPrice(urMoney);
            List<RsSkuDomain> rsSkuList =  new ArrayList<RsSkuDomain>();
            RsSkuDomain rsSkuDomain =null;
            for(int i=0;i<allGoodsList.size();i++){
                OcContractGoodsDomain ocContractGoodsDomain = allGoodsList.get(i);
                rsSkuDomain = new RsSkuDomain();
                rsSkuDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
                rsSkuDomain.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());//会员价
                rsSkuDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());//积分
                rsSkuDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());//单价
                rsSkuDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());//数量
                rsSkuList.add(rsSkuDomain);
            }

        }

        if( null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()) ) ){
            List<OcContractSettlDomain> pmContractSettlList = new ArrayList<OcContractSettlDomain>();
            for(OcContractSettlDomain ocContractSettlDomain :ocContractDomain.getOcContractSettlList()){
                if(ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance()) ){
                    pmContractSettlList.add(ocContractSettlDomain);
                }else if(ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance()) ){
                    pmContractSettlList.add(ocContractSettlDomain);
                }
            }

        }


        // Totals are computed last, after all goods lines exist. A null package from
        // makePackageDomain stays in the list, and makePack returns at once for it.
        for(OcPackageDomain ocPackageDomain:packageDomainList ){
            this.makePack(ocContractDomain, ocPackageDomain);
        }

        return packageDomainList;
    }

    private void makePack(OcContractDomain ocContractDomain,
                                 OcPackageDomain ocPackageDomain ) throws Exception {
        // Sums a package's goods into package totals and sets the freight. Null count, money,
        // points and weight fields are replaced by zero on the line itself before adding, so the
        // lines are changed as a side effect.
        if(null == ocPackageDomain || null == ocContractDomain){
            return;
        }
        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsPef = BigDecimal.ZERO;
        BigDecimal packageGoodsWeight = BigDecimal.ZERO;
        BigDecimal packageGoodsNum = BigDecimal.ZERO;
        for(OcContractGoodsDomain ocContractGoodsDomain:ocPackageDomain.getContractGoodsList()){
            if(null == ocContractGoodsDomain.getGoodsNum()){
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
            if(null == ocContractGoodsDomain.getContractGoodsInmoney()){
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
            if(null == ocContractGoodsDomain.getContractGoodsMoney()){
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            if(null == ocContractGoodsDomain.getContractGoodsPefinmoney()){
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
            if(null == ocContractGoodsDomain.getGoodsWeight()){
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());

            // The contract and the package take the seller of the first line only when they have
            // none yet; later lines do not overwrite it.
            if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }

            if(StringUtils.isBlank(ocPackageDomain.getMemberCode())){
                ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }
        }
        ocPackageDomain.setGoodsWeight(packageGoodsWeight);
        ocPackageDomain.setGoodsNum(packageGoodsNum);
        ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
        ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());

        //运费计算
        BigDecimal freightFare = BigDecimal.ZERO;
        // Freight is computed when no settings exist for the contract type and tenant, or when the
        // settings' freight flag is blank or "0". Any other flag leaves the fare at zero. The fare
        // is stored as a string.
        TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(),ocContractDomain.getTenantCode());
        if( null ==typeBean ||  checkFreight(typeBean)){
            freightFare = getFreightFare(ocPackageDomain.getContractGoodsList(),ocContractDomain.getAreaCode());
        }
        if(null == freightFare){
            freightFare = BigDecimal.ZERO ;
        }
        ocPackageDomain.setPackageFare(freightFare.toString());

        // Package goodsMoney receives the in-money sum and goodsPmoney the money sum. For two
        // auction lines with in-money 5.00 each and money 246.23 and 147.74, they are 10.00 and
        // 393.97, and goodsNum is 2 from the fixed counts of 1.
        ocPackageDomain.setGoodsMoney(goodsInmoney);
        ocPackageDomain.setPricesetRefrice(goodsPef);
        ocPackageDomain.setGoodsPmoney(goodsMoney);

    }


    /**
     * 功能：通过订单商品列表 ，和 地区Id，计算运费
     */
    private BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList, String areaCode)throws Exception{
        // Adds up freight for a goods list into a single fare. SKUs are grouped by freight
        // template code, quantities and weights are summed per template, and the freight service
        // is called once per template with the area code. An empty list throws; a blank area code
        // returns zero without any lookup.
        if(ListUtil.isEmpty(ocContractGoodsDomainList)){
            throw new Exception("商品列表为空");
        }
        if(StringUtils.isBlank(areaCode)){
            return BigDecimal.ZERO;
        }
        Map<String, Object> skuParamMap = new HashMap<String, Object>();
        Map<String, Object> expParamMap = new HashMap<String, Object>();

        Map<String,BigDecimal> quantityMap = new HashMap<String,BigDecimal >();
        Map<String,BigDecimal> weightMap = new HashMap<String, BigDecimal>();
        for(OcContractGoodsDomain ocContractGoodsDomain:ocContractGoodsDomainList){
            skuParamMap.clear();
            skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())) {
                skuParamMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            }
            String RsSkuReDomainStr =null;
            try {
                // A failed SKU lookup is only logged. The null string then goes to the parse
                // below, and if nothing is parsed the method throws.
                RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", skuParamMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + "getFreightFare", skuParamMap);
            }
            RsSkuReDomain rsSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr,RsSkuReDomain.class);
            if (rsSkuReDomain == null) {
                throw new Exception("商品sku信息有误" + skuParamMap.toString());
            }
            // SKUs without a freight template add nothing to quantity or weight and cost no
            // freight.
            String freightExpCode = rsSkuReDomain.getFreightTemCode();
            if (StringUtils.isBlank(freightExpCode)) {
                continue;
            }
            //同一运费模板商品总量
            BigDecimal cquantity = quantityMap.get(freightExpCode);
            if (cquantity == null) {
                cquantity = BigDecimal.ZERO;
            }
            // The zero is written back before both the quantity sum and the
            // count-times-unit-weight product below, since both read the count.
            if(null == ocContractGoodsDomain.getGoodsCamount()){
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            cquantity = cquantity.add(ocContractGoodsDomain.getGoodsCamount());
            quantityMap.put(freightExpCode, cquantity);

            //同一运费模板商品总重量
            BigDecimal cweight = weightMap.get(freightExpCode);
            if (cweight == null) {
                cweight = BigDecimal.ZERO;
            }
            // Each SKU's weight is added to the template total: a positive line weight wins,
            // otherwise count times unit weight. Only a zero result falls back to goodsWeight.
            BigDecimal lineWeight = BigDecimal.ZERO;
            if(ocContractGoodsDomain.getGoodsCweight()!= null && ocContractGoodsDomain.getGoodsCweight().compareTo(BigDecimal.ZERO)>0){
                lineWeight = ocContractGoodsDomain.getGoodsCweight();
            }else if(ocContractGoodsDomain.getGoodsOneweight() != null){
                lineWeight = ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight());
            }
            if(lineWeight.compareTo(BigDecimal.ZERO)==0 && ocContractGoodsDomain.getGoodsWeight() != null){
                lineWeight = ocContractGoodsDomain.getGoodsWeight();
            }
            cweight = cweight.add(lineWeight);
            weightMap.put(freightExpCode, cweight);
        }

        BigDecimal freightFare = BigDecimal.ZERO;

        // Example: two lines of template T1, with count 2 and weight 10 and with count 3 and
        // weight 5, give one call with quantity 5 and weight 15. A failed call is logged and
        // counts as zero, and a null fare is skipped.
        for(Map.Entry<String, BigDecimal> entry : quantityMap.entrySet()){
            String freightExpCode = entry.getKey();
            expParamMap.clear();
            expParamMap.put("freightExpCode", freightExpCode);
            expParamMap.put("areaCode", areaCode);
            expParamMap.put("quantity", entry.getValue());
            expParamMap.put("weight", weightMap.get(freightExpCode));
            BigDecimal fare = BigDecimal.ZERO;
            try {
                fare = (BigDecimal) getInternalRouter().inInvoke("wl.FreightTem.getFreightFare", expParamMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + "getFreightFare", e.getMessage());
            }
            if (fare != null) {
                freightFare = freightFare.add(fare);
            }
        }
        return freightFare;
    }

    /**
     * True means freight is computed: there are no settings, or the freight flag is blank or "0".
     * makePack already tests for null before calling, so only the flag branches decide there.
     */
    private boolean checkFreight(TypeBean typeBean){
        if(null == typeBean){
            return true;
        }else if(StringUtils.isBlank(typeBean.getFreight()) || "0".equals(typeBean.getFreight())){
            return true;
        }
        return false;

    }

    /**
     * Builds one contract package from an order package, with a fresh package code. A package
     * without goods gets them from cart or SKU ids through makeContractGoodsDomainList. A package
     * with goods, as from the auction builders, reuses those line objects. Returns null when an
     * argument is null or the property copy fails.
     */
    private OcPackageDomain makePackageDomain(
            PackageDomain packageDomain,OcContractDomain ocContractDomain,List<SkuDomain> giftSkuIdList,List<OcContractGoodsDomain> allGoodsList) throws Exception {
        if(null == allGoodsList ||  null == packageDomain || null == ocContractDomain){
            return null;
        }

        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            BeanUtils.copyAllPropertys(ocPackageDomain, packageDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makePackageDomain.ex", e);
            return null;
        }
        // The new code is written into every line of the package so that each line refers to it.
        ocPackageDomain.setPackageCode(createUUIDString());
        //商品列表
        if (ListUtil.isEmpty(packageDomain.getContractGoodsList())) {
            List<OcContractGoodsDomain> goodsList = makeContractGoodsDomainList(ocPackageDomain.getPackageCode(), packageDomain.getShoppingGoodsIdList(), packageDomain.getSkuIdList(), ocContractDomain, giftSkuIdList);
            ocPackageDomain.setContractGoodsList(goodsList);
            allGoodsList.addAll(goodsList);
        } else {
                // Reused lines take their count from goodsCamount, their weight from goodsCweight
                // and their points price from pricesetRefrice, with null becoming zero. Auction
                // lines have a count of 1, so makePack's goodsNum equals the number of lines.
                ocPackageDomain.setContractGoodsList(packageDomain.getContractGoodsList());
                for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                    ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());
                    //设置数量
                    ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                    ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());
                    ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getContractGoodsInmoney());
                    ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney());
                    ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
                    if (null == ocContractGoodsDomain.getPricesetRefrice()) {
                        ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                    }
                    ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());
                }
            allGoodsList.addAll(ocPackageDomain.getContractGoodsList());
        }

        return ocPackageDomain;
    }

    /**
     * Builds goods lines for a package from cart items or SKU references, then appends gift lines.
     * A non-empty shoppingGoodsIdList selects the cart path; otherwise skuIdList is used.
     * skuIdList must be non-empty in both cases, and every failed lookup or stock check throws,
     * which drops the whole contract.
     */
    private List<OcContractGoodsDomain> makeContractGoodsDomainList(String packageCode, List<Integer> shoppingGoodsIdList, List<SkuDomain> skuIdList, OcContractDomain ocContractDomain,List<SkuDomain> giftSkuIdList) throws Exception {


        if(ListUtil.isEmpty(skuIdList)){
            logger.info(SYS_CODE + ".makeContractGoodsDomainList.shoppingGoodsIdList.empty", "购物车参数为空");
            throw new Exception("购物车数据为空");
        }

        boolean shop = true;
        if (!ListUtil.isEmpty( shoppingGoodsIdList)) {
            shop = true;
        } else {
            shop = false;
        }

        List<OcContractGoodsDomain> contractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
        if(shop){
            for (Integer id : shoppingGoodsIdList) {
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
                OcShoppingGoodsReDomain ocShoppingGoodsReDomain = getShoppingGoods(id);
                if (ocShoppingGoodsReDomain == null) {
                    logger.error(SYS_CODE + ".makeContractGoodsDomainList.shoppingGoodsId", "购物车商品不存在  " + id);
                    throw new Exception("购物车商品不存在");
                }

                // A cart item must belong to the contract's buyer, compared with equals on the
                // item's buyer code. A mismatch throws.
                if (!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode()) ) {
                    logger.error(SYS_CODE,String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s", id, ocShoppingGoodsReDomain.getMemberBcode(), ocContractDomain.getMemberBcode()));
                    throw new Exception("购物车数据有误，请重新选择");
                }

                if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                    ocContractDomain.setMemberCode(ocShoppingGoodsReDomain.getMemberCode());
                    ocContractDomain.setMemberName(ocShoppingGoodsReDomain.getMemberName());
                }

                //放入发布商品
                Map<String,Object> skumap = new HashMap<String, Object>();
                skumap.put("skuCode",ocShoppingGoodsReDomain.getSkuCode());
                skumap.put("tenantCode",ocShoppingGoodsReDomain.getTenantCode());
                String reSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", skumap);
                RsSkuReDomain rsSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(reSkuReDomainStr,RsSkuReDomain.class);
                if (null == rsSkuReDomain ) {
                    logger.error(SYS_CODE + ".makeContractGoodsDomainList.skuCode", "商品不存在  " + ocShoppingGoodsReDomain.getSkuCode());
                    throw new Exception("商品不存在");
                }
                // Cart-path stock rule: the SKU state must be 1, and stock must be present, not
                // negative, and not below the cart count by integer value. Stock 5 with count 3
                // gives 2 and passes; stock 2 with count 3 gives -1 and throws.
                if (1 != rsSkuReDomain.getDataOpbillstate() || null ==  rsSkuReDomain.getGoodsSupplynum() ||  rsSkuReDomain.getGoodsSupplynum().intValue() < 0 ||  rsSkuReDomain.getGoodsSupplynum().subtract(ocShoppingGoodsReDomain.getGoodsCamount()).intValue() < 0 ) {
                    logger.error(SYS_CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                    throw new Exception("商品不存在或库存不足");
                }


                Map<String,Object> map = new HashMap<String, Object>();
                map.put("goodsCode", ocShoppingGoodsReDomain.getGoodsCode());
                map.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
                String str = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
                RsResourceGoodsReDomain rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(str,RsResourceGoodsReDomain.class);
                if (null == rsResourceGoodsReDomain ) {
                    logger.error(SYS_CODE + ".rsResourceGoodsReDomain.goodsCode", "购物车商品不存在  ");
                    throw new Exception("购物车商品不存在");
                }

                // Resource goods are copied first and the cart item second. For properties that
                // the copy sets from both sources, the cart item's value is the one kept.
                BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain,ocShoppingGoodsReDomain);
                // Channel and market channel on the contract are overwritten for each line, so the
                // last line's resource goods decide them.
                ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());

                ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsCweight(ocShoppingGoodsReDomain.getGoodsCweight());
                contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsCweight());
                contractGoodsDomain.setPackageCode(packageCode);
                if(null == ocShoppingGoodsReDomain.getPricesetRefrice() ){
                    ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                contractGoodsDomain.setContractGoodsPefprice(ocShoppingGoodsReDomain.getPricesetRefrice() );

                // makeGoods then derives in-money, points money and unit price from the price and
                // count filled in above.
                makeGoods(contractGoodsDomain);
                contractGoodsDomainList.add(contractGoodsDomain);
            }
        }else{
            // SKU path: each reference is resolved by id when present, otherwise by code with the
            // contract's tenant. A reference with neither resolves to nothing and throws.
            for (SkuDomain skuDomain : skuIdList) {
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
                contractGoodsDomain.setPackageCode(packageCode);
                RsSkuReDomain rsSkuReDomain = null ;
                if( null != skuDomain.getSkuId() ){
                    Map<String,Object> maps = new HashMap<String, Object>();
                    maps.put("skuId",skuDomain.getSkuId());
                    String rsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSku", maps);
                    rsSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuReDomainStr,RsSkuReDomain.class);
                }else if(StringUtils.isNotBlank(skuDomain.getSkuCode())){
                    Map<String,Object> map = new HashMap<String, Object>();
                    map.put("skuCode",skuDomain.getSkuCode());
                    map.put("tenantCode",ocContractDomain.getTenantCode());
                    String RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", map);
                    rsSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr,RsSkuReDomain.class);
                }
                if (null == rsSkuReDomain) {
                    logger.error(SYS_CODE + ".makeContractGoodsDomainList.skuCode", "商品不存在  " + skuDomain.getSkuCode());
                    throw new Exception("商品不存在");
                }

                // SKU-path stock rule: the state must be 1, and stock must be present with a long
                // value above zero.
                if (1 != rsSkuReDomain.getDataOpbillstate() || null ==  rsSkuReDomain.getGoodsSupplynum() ||   0 >= rsSkuReDomain.getGoodsSupplynum().longValue() ) {
                    logger.error(SYS_CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                    throw new Exception("商品不存在或库存不足");
                }

                Map<String,Object> map = new HashMap<String, Object>();
                map.put("goodsCode", rsSkuReDomain.getGoodsCode());
                map.put("tenantCode", rsSkuReDomain.getTenantCode());


                Map<String, Object> pmap = new HashMap();
                pmap.put("map", map);
                String str = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);
                RsResourceGoodsReDomain rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(str,RsResourceGoodsReDomain.class);
                if (null == rsResourceGoodsReDomain ) {
                    logger.error(SYS_CODE + ".makeContractGoodsDomainList.skuId", "商品不存在  " + skuDomain.getSkuId());
                    throw new Exception("商品不存在");
                }else{

                    if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                        ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                        ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                    }
                }


                // Resource goods are copied first, then the SKU, then the requested count and
                // weight from the reference. A null weight becomes zero in goodsCweight but stays
                // null in goodsWeight.
                BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain,rsSkuReDomain);

                ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());

                ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
                contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
                contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());//计量单位
                contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());//重量
                contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
                contractGoodsDomain.setPackageCode(packageCode);
                if (StringUtils.isNotBlank(skuDomain.getGoodsContract())) {
                    contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
                }

                if(null == rsSkuReDomain.getPricesetRefrice() ){
                    rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                contractGoodsDomain.setContractGoodsPefprice(rsSkuReDomain.getPricesetRefrice() );

                makeGoods(contractGoodsDomain);
                contractGoodsDomainList.add(contractGoodsDomain);
            }
        }



        // Gift lines are appended after the regular lines with every money and points field at
        // zero. They skip makeGoods, so no price is derived from their SKU price.
        if(null !=giftSkuIdList && giftSkuIdList.size() >0 ) {
            for (SkuDomain skuDomain : giftSkuIdList) {
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
                RsSkuReDomain rsSkuReDomain = null ;
                if( null != skuDomain.getSkuId() ){
                    Map<String,Object> maps = new HashMap<String, Object>();
                    maps.put("skuId",skuDomain.getSkuId());
                    String rsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSku", maps);
                    rsSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuReDomainStr,RsSkuReDomain.class);
                }else if(StringUtils.isNotBlank(skuDomain.getSkuCode())){
                    Map<String,Object> map = new HashMap<String, Object>();
                    map.put("skuCode",skuDomain.getSkuCode());
                    map.put("tenantCode",ocContractDomain.getTenantCode());
                    String RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", map);
                    rsSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr,RsSkuReDomain.class);
                }
                if (null == rsSkuReDomain) {
                    logger.error(SYS_CODE + ".makeContractGoodsDomainList.skuId", "赠品商品不存在  " + skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
                }

                if (1 != rsSkuReDomain.getDataOpbillstate() || null ==  rsSkuReDomain.getGoodsSupplynum() ||   0 >= rsSkuReDomain.getGoodsSupplynum().longValue() ) {
                    logger.error(SYS_CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                    throw new Exception("赠品商品不存在或库存不足");
                }

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("goodsCode", rsSkuReDomain.getGoodsCode());
                map.put("tenantCode", rsSkuReDomain.getTenantCode());
                String str = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
                RsResourceGoodsReDomain rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(str,RsResourceGoodsReDomain.class);
                if (null == rsResourceGoodsReDomain) {
                    logger.error(SYS_CODE + ".makeContractGoodsDomainList.skuId", "赠品商品不存在  " + skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
                }else{
                    if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                        ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                        ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                    }
                }

                BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain,rsSkuReDomain);

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
                contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
                contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());//计量单位
                contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());//重量
                contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());

                contractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsPefprice(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsAppraise(0);//0未评价，1已评价
                contractGoodsDomain.setRefundFlag(0);//refund_flag 商品退货标识
                contractGoodsDomainList.add(contractGoodsDomain);
            }
        }

        if(ListUtil.isEmpty(contractGoodsDomainList)){
            logger.info(SYS_CODE + ".makeContractGoodsDomainList.contractGoodsDomainList.empty", "购物车为空");
            throw new Exception("购物车为空");
        }
        return contractGoodsDomainList;
    }

    /**
     * Prices a regular goods line: in-money is price times count, points money is points price
     * times count, and money is in-money minus a discount that is zero here. Price 10.50 with
     * count 3 gives in-money and money of 31.50 and a unit price of 10.50. Null price, count and
     * points price become zero first.
     */
    private void makeGoods(OcContractGoodsDomain contractGoodsDomain ){
        if(null == contractGoodsDomain){
            return;
        }

        if(null == contractGoodsDomain.getGoodsNum()){
            contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if(null == contractGoodsDomain.getPricesetNprice()){
            contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        }
        BigDecimal inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
        contractGoodsDomain.setContractGoodsInmoney(inmoney);

        if(null == contractGoodsDomain.getPricesetRefrice()){
            contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
        }
        BigDecimal refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
        contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
        contractGoodsDomain.setContractGoodsPefmoney(refmoney);

        /**通过会员折扣计算的金额 */
        BigDecimal discountAmount = BigDecimal.ZERO;
        /**最终成交总价 = 商品总价 - 会员折扣 */
        BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
        // The unit price is money divided by count at 2 decimals with rounding mode 4 (half up),
        // so 10 / 3 gives 3.33. A zero count leaves the unit price unset.
        if(null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0){
            contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(),2, 4));
        }
        contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
        contractGoodsDomain.setContractGoodsAppraise(0);//0未评价，1已评价
        contractGoodsDomain.setRefundFlag(0);//refund_flag 商品退货标识
    }

    /**
     * Fetches one cart item by id through the order service and parses it. The caller treats a
     * null result as a missing item.
     */
    private OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
        Map<String,Object> pmap = new HashMap<String, Object>();
        pmap.put("shoppingGoodsId",shoppingGoodsId);
        String obj = (String) getInternalRouter().inInvoke("oc.shopping.getShoppingGoods", pmap);
        OcShoppingGoodsReDomain jsonToObject = JsonUtil.buildNormalBinder().getJsonToObject(obj, OcShoppingGoodsReDomain.class);
        return jsonToObject;
    }


    /** 功能：计算包裹中各种付款方式的金额总数 */
    private Map<String, BigDecimal> getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList) {
        // Sums settlement amounts per settlement code and stamps each line with the type that
        // ContractSettlType maps its code to. Two lines of one code with 10.00 and 5.00 give
        // {code: 15.00}. A null amount counts as zero and is written back, and an unknown code
        // gets a null type. An empty or null list returns null, which callers test before use.
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            return null;
        }
        Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
        Map<String,String> settlTypeMap = new HashMap<String, String>();
        for(ContractSettlType contractSettlType:ContractSettlType.values()){
            settlTypeMap.put(contractSettlType.getCode(), contractSettlType.getType());
        }
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            ocContractSettlDomain.setContractSettlType(settlTypeMap.get(ocContractSettlDomain.getContractSettlBlance()));
            if(null == ocContractSettlDomain.getContractSettlPmoney()){
                ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
            }
            BigDecimal sum = map.get(ocContractSettlDomain.getContractSettlBlance());
            if (null == sum) {
                map.put(ocContractSettlDomain.getContractSettlBlance(), ocContractSettlDomain.getContractSettlPmoney());
            } else {
                map.put(ocContractSettlDomain.getContractSettlBlance(), sum.add(ocContractSettlDomain.getContractSettlPmoney()));
            }
        }
        return map;
    }


    /**
     * Builds a contract from an order. It copies the order's properties, defaults the contract
     * type, fills flow and payment settings, sets deposit fields from the auction's down-payment
     * rule, then adds buyer, tenant, entry code and the auction-type overrides. A null order or
     * auction, an empty entry code or a failed copy returns null, which cateOrder skips.
     */
    private OcContractDomain makeContractDomain(OrderDomain orderDomain,String contractType,AtAuction atAuction,String auctionGinfoCode ) throws Exception {
        if (null == orderDomain ) {
            logger.error("OcServiceRepository.saveContract", "UserSession is null");
            return null;
        }
        if (null == atAuction) {
            logger.error("OcServiceRepository.saveContract", "======++=====atAuction is null======++=====");
            return null;
        }
        if (StringUtils.isEmpty(auctionGinfoCode)) {
            logger.error("OcServiceRepository.saveContract", "auctionGinfoCode is null");
            return null;
        }

        OcContractDomain contractDomain = new OcContractDomain();
        try {
            BeanUtils.copyAllPropertys(contractDomain, orderDomain);
        } catch (Exception e) {
            logger.error("OcServiceRepository.makeContractDomain.ex", e);
            return null;
        }
        // The fallback name applies only when both the copied type and the argument are blank.
        // Both auction builders set a type on the order, so they never reach it.
        if(StringUtils.isBlank(contractDomain.getContractType())){
            if(StringUtils.isBlank(contractType)){
                contractType="竞拍订单";
            }
            contractDomain.setContractType(contractType);
        }
        TypeBean typeBean = getOcSetting(  contractDomain.getContractType(), contractDomain.getTenantCode() );
        if(null != typeBean){
            if(StringUtils.isBlank(contractDomain.getContractBlance())){
                contractDomain.setContractBlance(typeBean.getBlance());//流程代码
            }
            if(StringUtils.isBlank(contractDomain.getContractPmode())){
                contractDomain.setContractPmode(typeBean.getPmode());//付款模式
            }
        }


        // Down-payment rule of the auction. Rule 0 zeroes both deposit fields; rule 2 charges the
        // deposit amount only on the buyer's first contract for the auction; rule 3 charges the
        // deposit rate times the order weight. Any other value, such as 1, keeps the deposit
        // fields copied from the order, which CalculationMoney set for rule 1.
        Integer auctionruleBuydp = atAuction.getAuctionruleBuydp();
        BigDecimal commissionMoney=new BigDecimal("0.00");
        //竟拍条件对应 一次 期 分次
        switch (auctionruleBuydp) {
            case 0://全额
                contractDomain.setContractGmoney(new BigDecimal("0"));//定金模式 支付定金模式
                contractDomain.setContractAmoney(commissionMoney);//定金模式的数字额
                break;
            // Rule 2 counts the buyer's contracts whose nbill code matches the auction code, using
            // fuzzy matching. A total above zero gives a deposit of 0.00; zero gives
            // auctionruleBuydpnum. A failed query or blank reply leaves the deposit as copied.
            // Orders in one batch are all built before the batch is sent, so each sees only
            // contracts saved earlier.
            case 2://期
                contractDomain.setContractGmoney(new BigDecimal("0"));//定金模式 支付定金模式
                //1.查询列表
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("contractNbillcode", atAuction.getAuctionCode());
                paramMap.put("memberBcode", orderDomain.getMemberBcode());
                paramMap.put("tenantCode", orderDomain.getTenantCode());
                paramMap.put("fuzzy", true);
                Map<String, Object> queryMap = new HashMap<String, Object>();
                queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
                String ocContractJson="";
                try {
                    ocContractJson = (String) getInternalRouter().inInvoke("oc.contract.queryContractPageReDomain", queryMap);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".queryOcContract.e", queryMap, e);
                }
                if (StringUtils.isNotBlank( ocContractJson)) {
                    // 2.去重
                        SupQueryResult<OcContractReDomain> reDomainSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ocContractJson, SupQueryResult.class);
                        long total = reDomainSupQueryResult.getTotal();
                        if (total>0){// 已有期订单
                            contractDomain.setContractAmoney(new BigDecimal("0.00"));//定金模式的数字额
                        }else{// 2.第一次加上定金（预支付）
                            contractDomain.setContractAmoney(atAuction.getAuctionruleBuydpnum());//定金模式的数字额
                        }
                }
                break;
            // Example: deposit rate 50 and order weight 2.5 give a deposit of 125.0. The weight is
            // the goods weight sum copied from the order.
            case 3:
                contractDomain.setContractAmoney(atAuction.getAuctionruleBuydpnum().multiply(contractDomain.getGoodsWeight()));//定金模式的数字额
                break;
            default:
        }
        // This runs after the property copy, so a package list created here lands on the order
        // only. cateOrder reads orderDomain.getPackageList() afterwards, so makePackageDomainList
        // still sees it. Orders from the auction builders already carry a list and are unchanged.
        createPackageDomainListOnOrder_temp(orderDomain);

        contractDomain.setMemberBcode(orderDomain.getMemberBcode());
        contractDomain.setMemberBname(orderDomain.getMemberBname());
        contractDomain.setTenantCode(orderDomain.getTenantCode());
        // The down-payment rule number itself is stored in the pay-amount field, so rule 2 becomes
        // 2.
        contractDomain.setContractPayamoney(new BigDecimal(auctionruleBuydp));//付款类型
        contractDomain.setContractNbbillcode(auctionGinfoCode);//标号id
        contractDomain.setDataBmoney(orderDomain.getContractMoney());//大写金额
        contractDomain.setMemberCcode(orderDomain.getMemberCcode());
        contractDomain.setMemberCname(orderDomain.getMemberCname());

        // Applied last, these override any contract type set above: auction type "09" gives "20"
        // and "10" gives "21". Other auction types keep the order's type.
        if("09".equals(atAuction.getAuctionType())){
            contractDomain.setContractType("20");//商品来源 单品
        }
        if("10".equals(atAuction.getAuctionType())){
            contractDomain.setContractType("21");//市场推广
        }
        contractDomain.setDataState(1);
        return contractDomain;
    }


    /**
     * 功能：页面参数直接生成 包裹信息【测试】
     * */
    private List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain) {
        // Acts only when the order has no package list. It then attaches a single package with the
        // order's package mode ("0" when blank) and the order's cart and SKU id lists, which
        // makeContractGoodsDomainList later turns into goods. An existing list, even an empty one,
        // is returned untouched.
        List<PackageDomain> packageDomainList = orderDomain.getPackageList();
        if(packageDomainList == null){
            packageDomainList = new ArrayList<PackageDomain>();
            PackageDomain packageDomain;
            if(packageDomainList.isEmpty()){
                packageDomain = new PackageDomain();
                packageDomainList.add(packageDomain);
                orderDomain.setPackageList(packageDomainList);
            }else {
                packageDomain = packageDomainList.get(0);
            }
            if(StringUtils.isNotBlank(orderDomain.getPackageMode())){
                packageDomain.setPackageMode(orderDomain.getPackageMode());
            }else {
                packageDomain.setPackageMode("0");
            }
            packageDomain.setShoppingGoodsIdList(orderDomain.getShoppingGoodsIdList());
            packageDomain.setSkuIdList(orderDomain.getSkuIdList());

        }
        return packageDomainList;
    }

    /**
     * @描述：计算总价
     */
    private BigDecimal CalculationMoney(List<OcContractGoodsDomain> contractGoodsList, String appmanageIcode, String tenantCode, OrderDomain orderDomain,AtAuction atAuction) {
        // Prices an order's lines and returns the order total. Each line's unit price is its
        // in-money plus the goods price. Its money is supply weight times that unit price, rounded
        // up to 2 decimals, and the total sums the money. An empty list returns zero and leaves
        // orderDomain untouched.
        if(ListUtil.isEmpty(contractGoodsList)){
            return new BigDecimal(0);
        }
        // The deposit number is read as a percentage, so 10 becomes 0.10. A null number gives a
        // rate of 0.00.
        BigDecimal auctionruleBuydpnum = atAuction.getAuctionruleBuydpnum()==null?new BigDecimal("0.00"):atAuction.getAuctionruleBuydpnum().multiply(new BigDecimal("0.01"));
        BigDecimal num=new BigDecimal(0);
        BigDecimal amoney=new BigDecimal(0);
        // Example: in-money 5.00, goods price 100.00 and supply weight 2.345 give a unit price of
        // 105.00 and line money of 246.225, rounded up to 246.23. With rate 0.10 the deposit share
        // is 24.623, rounded up to 24.63. ROUND_UP rounds away from zero, so any extra digit
        // raises the last cent.
        for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
            BigDecimal prices=new BigDecimal(0);
            BigDecimal nums=new BigDecimal(0);
            //每个商品的单价
            BigDecimal price = ocContractGoodsDomain.getContractGoodsInmoney();
            BigDecimal pricesetNprice = ocContractGoodsDomain.getPricesetNprice();
            //每个商品的数量
            BigDecimal supplyweight = ocContractGoodsDomain.getGoodsSupplyweight();
            //计数总价
            num=num.add(supplyweight.multiply(price.add(pricesetNprice))).setScale(2, BigDecimal.ROUND_UP);
            //计数单对商品的总单价
            prices=price.add(pricesetNprice);
            nums=supplyweight.multiply(price.add(pricesetNprice)).setScale(2, BigDecimal.ROUND_UP);
            ocContractGoodsDomain.setContractGoodsPrice(prices);
            ocContractGoodsDomain.setContractGoodsMoney(nums);
            amoney=amoney.add(auctionruleBuydpnum.multiply(nums).setScale(2, BigDecimal.ROUND_UP));
        }
        // Only rule 1 writes deposits here: the summed deposit shares become contractAmoney and
        // the raw deposit number becomes contractGmoney. makeContractDomain leaves both as copied
        // for rule 1.
        if(atAuction.getAuctionruleBuydp()==1){
            orderDomain.setContractAmoney(amoney);
            orderDomain.setContractGmoney(atAuction.getAuctionruleBuydpnum());//定金模式 支付定金模式
        }
        // The environment config is read from the distributed cache with the key
        // "tenantCode-appmanageIcode". Its open config, or null, is passed to BigDecmalUtil.format
        // to shape the final total.
        TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode",
                tenantCode+"-"+appmanageIcode, TmProappEnv.class);
        // Without a cached environment config for this tenant and app code the total is left
        // unformatted.
        return BigDecmalUtil.format(num, null == tmProappEnv ? null : tmProappEnv.getProappEnvOpenconf());
    }



    /** 功能：获取配置 */
    private TypeBean getOcSetting(String shoppingType,String tenantCode ) {
        // Returns the order-flow settings for a contract type and tenant. It returns null when the
        // cache has neither a tenant-specific nor a fallback entry, when the record does not
        // parse, or when its memo is blank. The settings live as JSON in the record's memo field.
        TypeBean typeBean = null ;
        // The tenant-specific key is tried first. Only a blank result falls back to the same type
        // under a fixed shared tenant code.
        String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType+"-"+tenantCode);
        if(StringUtils.isBlank(json)){
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType+"-"+"00000000");
        }
        if(StringUtils.isNotBlank(json)){
            OcCflowReDomain ocCflowReDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if(null !=ocCflowReDomain){
                String memo = ocCflowReDomain.getMemo();
                if(StringUtils.isNotBlank(memo)){
                    typeBean = JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
                }
            }
        }
        return typeBean;
    }

    /**
     * Finds the deposit record code for the entry's winner. The winner's first enrollment of type
     * "1" in the auction decides how: deposit type 0 looks deposits up by auction code, and any
     * other type by the entry code stored as the deposit remark. Returns the first deposit's code,
     * or null when no enrollment or deposit is found.
     */
    private String getdtCode(AtAuctionGinfo atAuctionGinfo){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberBcode", atAuctionGinfo.getAuctionGinfoMem());// 所有者账号
        map.put("auctionEnrollType","1");
        map.put("auctionCode",atAuctionGinfo.getAuctionCode());
        map.put("tenantCode",atAuctionGinfo.getTenantCode());
        List<AtAuctionEnrollReDomain> list1= atAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1) ) {
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = list1.get(0);
        if(atAuctionEnrollReDomain.getAuctionruleDptype()==0){
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("auctionCode",atAuctionGinfo.getAuctionCode());
            maps.put("tenantCode",atAuctionGinfo.getTenantCode());
            maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());// 所有者账号
            List<AtAuctiondt> list= atAuctiondtService.queryAuctiondtPage(maps).getList();
            if (ListUtil.isEmpty(list) ) {
                return null;
            }
            AtAuctiondt atAuctiondt = list.get(0);
            return atAuctiondt.getAuctionDtCode();
        }
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("auctionDtRemark",atAuctionGinfo.getAuctionGinfoCode());
        maps.put("tenantCode",atAuctionGinfo.getTenantCode());
        maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());// 所有者账号
        List<AtAuctiondt> list= atAuctiondtService.queryAuctiondtPage(maps).getList();
        if (ListUtil.isEmpty(list) ) {
            return null;
        }
        AtAuctiondt atAuctiondt = list.get(0);
        return atAuctiondt.getAuctionDtCode();
    }
    /**
     * Loads the entry by id and attaches its goods list, queried by entry code and tenant. The
     * list is null if the goods query failed. Both order builders iterate this list.
     */
    private AtAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId){
        AtAuctionGinfo atAuctionGinfo =atAuctionGinfoService.getatAuctionGinfo(auctionGinfoId);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode", atAuctionGinfo.getTenantCode());
        atAuctionGinfo.setAtAuctionGoodsDomain(queryatAuctionGoodsModelPage(map));

        return atAuctionGinfo;
    }

    /**
     * @描述：所有人保证金退还
     * @参数：type:类型
     * 0为未达到开拍人数所有人保证金退还 1为流标
     */
    public void releaseDt(AtAuctionGinfo atAuctionGinfo,int type) {

        // Refunds every open deposit of an entry, then releases its goods. Open deposits are those
        // whose remark equals the entry code, with deposit type "0" and dataState "1". Each is set
        // to dataState 4 and type "1" and saved one at a time. The type argument only selects the
        // log message.
        logger.error("releaseDt", "进入流标操作");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionDtRemark", atAuctionGinfo.getAuctionGinfoCode());// 竟拍表
        map.put("tenantCode", atAuctionGinfo.getTenantCode());
        map.put("auctionDtType", "0");
        map.put("dataState", "1");
        if (0 == type) {
            logger.error("releaseDt", "未达到开拍人数所有人保证金退还" + map);
        } else {
            logger.error("releaseDt", "無人出價保证金退还" + map);
        }
        List<AtAuctiondt> list = atAuctiondtService.queryAuctiondtPage(map).getList();
        for (AtAuctiondt atAuctiondt : list) {
            atAuctiondt.setDataState(4);// 删除
            atAuctiondt.setAuctionDtType("1");// 退款
            atAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atAuctiondt));
        }
        try {
            // Resource goods are switched back to enabled; failures here are logged and rethrown
            // but do not undo the deposit updates.
            this.releaseGoods(atAuctionGinfo.getAuctionGinfoCode(),atAuctionGinfo.getTenantCode());//商品变回可预览，可修改，可包拍

        } catch (Exception e) {
            logger.error("releaseDt.releaseGoods", e);
            throw new ApiException(SYS_CODE + ".releaseDt.releaseGoods.ex", e);
        }
    }


    /**
     * @描述：环节置可预览，可修改，可包拍，返回购物车
     */
    private void releaseGoods(String auctionGinfoCode, String tenantCode) throws Exception {
        //根据标号编码查询商品列表
        if(StringUtils.isBlank(auctionGinfoCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        // A blank entry code or tenant returns without doing anything. Otherwise each goods of the
        // entry is switched back through the resource service with one call per goods, and the
        // first failing call stops the rest.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGinfoCode", auctionGinfoCode);
        map.put("tenantCode",tenantCode);
        List<AtAuctionGoods> atAuctionGoods = queryatAuctionGoodsModelPage(map);
        if(ListUtil.isNotEmpty(atAuctionGoods)){
            for (AtAuctionGoods auctionGoods : atAuctionGoods){
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("goodsCode", auctionGoods.getGoodsCode());
                maps.put("tenantCode", auctionGoods.getTenantCode());
                InternalRouter router = getInternalRouter();
                // The router is checked before each call. A null router throws, and releaseDt
                // wraps that in an ApiException.
                if(null ==router){
                    throw new Exception("===========getInternalRouter===获取路由为空=============");
                }

                router.inInvoke("rs.resourceGoods.updateGinfoCodeEnable", maps);
            }
        }
    }

    /**
     * Runs the mapper query and returns its list. On any exception the error is logged and null is
     * returned, so callers must accept a null list.
     */
    private List<AtAuctionGoods> queryatAuctionGoodsModelPage(Map<String, Object> parammap) {
        List<AtAuctionGoods> list = null;
        try {
            list = atAuctionGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error("at.clean.AtAuctionCleaningServiceImpl.queryatAuctionGoodsModel", e);
        }
        return list;
    }

    /**
     * 功能：按竞拍编码修改收藏的数据状态
     */
    private void updateCollection(String auctionCode,String tenantCode,Integer dataState) {

        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("collectOpcode", auctionCode);
        maps.put("tenantCode", tenantCode);
        maps.put("dataState", dataState);

        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(maps));

        try {
            internalInvoke("um.collect.updateCollectDataStateByOpCode",param);
        } catch (Exception e) {
            logger.error("updateCollection:修改状态出错", e);
        }
    }

    //atAuctiondt转成AtAuctiondtReDomain
    private AtAuctiondtReDomain makeAtAuctiondtReDomain(AtAuctiondt atAuctiondt) {
        // Copies a deposit model into the domain type that the update service takes. A null input
        // or a failed copy returns null.
        if(null == atAuctiondt){
            return null;
        }
        AtAuctiondtReDomain atAuctiondtReDomain = new AtAuctiondtReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctiondtReDomain, atAuctiondt);
        } catch (Exception e) {
            logger.error("at.clean.AtAuctionCleaningServiceImpl.makeAtAuctiondtReDomain", e);
            return null;
        }
        return atAuctiondtReDomain;
    }


}
