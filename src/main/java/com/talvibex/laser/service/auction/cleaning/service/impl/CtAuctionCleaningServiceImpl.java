/*
 * Settles one auction goods-info lot after bidding ends. The public entry method checks that the
 * auction (looked up by code) and the goods-info row exist, hands evaluation to a static thread
 * pool and returns at once. Evaluation claims the row with a conditional state update; with no
 * bids it releases deposits and goods, otherwise it refreshes the winner for rule types 0 and 4,
 * queues a win record, moves the row to state 2 and builds orders. Orders group the lot's goods by
 * the first segment of their category name, are priced per group, converted into contracts with
 * packages, freight and commission, and sent in one batch. setCtAuctionWinService must run before
 * any evaluation, because it creates and starts the queue that evaluation writes win records to.
 */
package com.talvibex.laser.service.auction.cleaning.service.impl;

import cn.hutool.core.thread.ThreadUtil;

import com.talvibex.laser.service.at.dao.AtAuctionGinfoMapper;
import com.talvibex.laser.service.at.dao.AtAuctionGoodsMapper;
import com.talvibex.laser.service.at.dao.AtAuctionMapper;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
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
import com.talvibex.laser.service.at.domain.UrOrderUserDomain;
import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.model.AtAuctionPrice;
import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import com.talvibex.laser.service.at.model.UmUserinfo;
import com.talvibex.laser.service.auction.cleaning.queue.CleaningQueue;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctionCleaningService;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctionEnrollService;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctionPriceService;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctionUserginfoService;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctionWinService;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctiondtService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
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
import java.util.concurrent.ExecutorService;

/**
 * 竞拍结算service实现
 */
public class CtAuctionCleaningServiceImpl extends BaseServiceImpl implements CtAuctionCleaningService {

	/**
	 * Prefix for the log keys and ApiException codes raised by the helper methods, for example
	 * "ct.CtAuctionCleaningServiceImpl.updateatAuctionGinfoModel.num".
	 */
	private static final String SYS_CODE = "ct.CtAuctionCleaningServiceImpl";
	// 创建线程池
	private static ExecutorService executor = ThreadUtil.newExecutor(5);
	
	/**
	 * Validation runs on the caller's thread, so a missing auction, a missing goods-info row or a
	 * non-numeric goods-info id fails the call directly. Everything after the lookups runs later
	 * on the static pool, using the two objects exactly as they were read here.
	 */
	@Override
	public String auctionGoodsInfoCleaning(final String auctionId, String goodsInfoId) throws ApiException{
		
		logger.error("===========场次=======", "id="+auctionId);
		
		// The auctionId argument is matched against the auction code, not a primary key, so
		// callers must pass the code.
		Map<String, Object> auctionMap = new HashMap<>();
		auctionMap.put("auctionCode", auctionId);
		// Declared final so the anonymous Runnable below can capture it; the task works on this
		// in-memory copy and does not reload the auction.
		final AtAuction auction = atAuctionMapper.getAuctionByCode(auctionMap);
		
		logger.error("===========auction=======", "auction="+JsonUtil.buildNormalBinder().toJson(auction));
		//2、检查入参并获取数据
        if (null == auction) {
            // Thrown before the goods-info id is parsed, so a bad goods id is not reported when
            // the auction is missing as well.
            throw new ApiException("auctionId=" + auctionId + " 没有找到竞价数据！");
        }
		
		// The goods-info id arrives as text and must be a decimal integer, or
		// NumberFormatException is thrown here, before anything is queued.
		final int gId = Integer.parseInt(goodsInfoId);
		logger.error("===========商品=======", "商品id="+gId);
		
		// This row, including its data state and rule type, is the snapshot evaluation reads; the
		// order builders reload the row from the database later.
		final AtAuctionGinfo info = atAuctionGinfoMapper.selectByPrimaryKey(gId);
		
		if (null == info) {
            // Nothing has been queued yet, so a failure here leaves no partial work.
            throw new ApiException("goodsInfoId=" + goodsInfoId + " 没有找到商品数据！");
        }
		
		//3、线程内处理数据
		executor.execute(new Runnable() {
			// Runs on a pool thread. An exception that escapes evaluation ends this task only and
			// is not returned to the caller, who has already received "SUCCESS".
			@Override
			public void run() {
				
				logger.error("===========竞价商品结算开始=======", "场次ID="+auctionId + " 评标商品ID="+goodsInfoId );
				
				//开始评标 -- 09：单品竞价，其他：多品竞价
				if("09".equals(auction.getAuctionType())){
					// Type "09" takes the single path, whose orders use the auction code as O bill
					// code and skip the deposit lookup; makeContractDomain later sets their
					// contract type to "20".
					bidEvaluationSingle(info, auction);
				}else{
					// Every other auction type, including "10", uses the multi-item path with the
					// deposit lookup; for "10" the order and contract type become "21".
					bidEvaluation(info, auction);
				}
			}
		});
		
		// "SUCCESS" only means the evaluation was queued. Evaluation, the win record and order
		// creation all happen later on a pool thread, so the caller cannot see their outcome.
		return "SUCCESS";
	}

    public static void main(String[] args) {
	}
	
	/**
     * 开始评标
     *
     * @param atAuctionGinfo
     */
    private void bidEvaluation(AtAuctionGinfo atAuctionGinfo, AtAuction atAuction) {
        // The winner must be written back to the row before saveorder runs, since saveorder
        // reloads the row and reads winner and price from the reloaded copy.
        logger.error(SYS_CODE + ".bidEvaluation.start", "开始评标 " + atAuctionGinfo.getAuctionGinfoId());
        //1、 设置数据状态为，评标开始，并获取数据状态
        if (!updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(), 1, 1, null)) {
            // Reached when the mapper reports no updated row for the expected old state 1.
            // Evaluation ends without reading bids, touching deposits or building orders.
            logger.error(SYS_CODE + ".bidEvaluation.error", atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        //2、 取出竞价
        Map<String, Object> maps = new HashMap<String, Object>();
        // Bids are filtered by goods-info code and tenant; only whether any exist is used, and the
        // list is not read further.
        maps.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
        maps.put("tenantCode", atAuctionGinfo.getTenantCode());
        List<AtAuctionPrice> list1 = ctAuctionPriceService.queryatAuctionPricePage(maps).getList();
        // With no bids, the goods info is moved to state -1 and its deposits and goods are
        // released. No win record and no order are produced.
        if (ListUtil.isEmpty(list1) || list1.size() == 0) {
            //无人出价
            updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(), -1, 1, null);
            //释放
            releaseDt(atAuctionGinfo, 1);
            // The result of the -1 update above is not checked, so the release runs even when the
            // row had already left state 1.
            logger.error(SYS_CODE + ".bidEvaluation.no", "凭标结束(流标):无人出价 " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // This reads the state captured when the row was loaded before queuing, not the value just
        // written. It only stops work if the snapshot already held 2.
        if (atAuctionGinfo.getDataState().intValue() == 2) {
            //以凭标
            logger.error(SYS_CODE + ".bidEvaluation.state", "凭标结束(以凭标) " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }


        //3.2、如果是自由竞价，取出最新的价格入库。 以借助最新计算模型，并搁置最后出价模型
        if ("0".equals(atAuctionGinfo.getAuctionruleType())) {
            // Rule type "0" on the goods info: the winner comes from the free-auction price query,
            // which is keyed by goods-info code only, without the tenant filter used for the bid
            // check.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
            List<AtAuctionPrice> list = ctAuctionPriceService.queryAtAuctionPricePageFromFreeAuction(map);
            logger.error(SYS_CODE + ".bidEvaluation:01", JsonUtil.buildNormalBinder().toJson(list));
            if (ListUtil.isNotEmpty(list)) {
                // Only the first row counts. A query returning no rows leaves the winner, price
                // and money already stored on the goods info untouched.
                AtAuctionPrice atAuctionPrice = list.get(0);
                atAuctionGinfo.setAuctionGinfoMem(atAuctionPrice.getMemberBcode());
                atAuctionGinfo.setAuctionGinfoMemname(atAuctionPrice.getMemberBname());
                // The winning unit price is the bid's old-price field; it feeds the money below
                // and, after the reload, the line prices in the order builders.
                atAuctionGinfo.setAuctionGinfoPrice(atAuctionPrice.getAuctionPriceOld());

                // The goods-info money is the supply weight times the winning price. For example,
                // 20 × 3.5 = 70. Both values must be non-null here.
                BigDecimal ginfoMoney = atAuctionGinfo.getGoodsSupplyweight().multiply(atAuctionGinfo.getAuctionGinfoPrice());
                atAuctionGinfo.setAuctionGinfoMoney(ginfoMoney);

                // The whole row is written back, and the update must affect exactly one row or an
                // ApiException aborts the rest of the evaluation.
                updateatAuctionGinfoModel(atAuctionGinfo);
            }

        }

        // Rule type "4" differs from "0" only in the price query. Any other rule type keeps the
        // winner, price and money the row held when it was loaded.
        if ("4".equals(atAuctionGinfo.getAuctionruleType())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
            // Same key map as the rule "0" query; again only the first returned row is used.
            List<AtAuctionPrice> list = ctAuctionPriceService.queryAtAuctionPricePageLastFromFreeAuction(map);
            logger.error(SYS_CODE + ".bidEvaluation:01", JsonUtil.buildNormalBinder().toJson(list));
            if (ListUtil.isNotEmpty(list)) {
                AtAuctionPrice atAuctionPrice = list.get(0);
                atAuctionGinfo.setAuctionGinfoMem(atAuctionPrice.getMemberBcode());
                atAuctionGinfo.setAuctionGinfoMemname(atAuctionPrice.getMemberBname());
                atAuctionGinfo.setAuctionGinfoPrice(atAuctionPrice.getAuctionPriceOld());

                // The product is unrounded, so its scale is the sum of both scales, for example
                // 20.0 × 3.50 = 70.000.
                BigDecimal ginfoMoney = atAuctionGinfo.getGoodsSupplyweight().multiply(atAuctionGinfo.getAuctionGinfoPrice());
                atAuctionGinfo.setAuctionGinfoMoney(ginfoMoney);

                // A write-back failure throws here, so no win record is queued and the state is
                // not moved to 2.
                updateatAuctionGinfoModel(atAuctionGinfo);
            }

        }

        // The win record is assembled from the in-memory auction and goods info, so for rules 0
        // and 4 it carries the winner just chosen.
        AtAuctionWinDomain atAuctionWin = new AtAuctionWinDomain();// 竞拍中标
        atAuctionWin.setAuctionName(atAuction.getAuctionName());
        // Auction name, code and type come from the auction loaded in the entry method.
        atAuctionWin.setAuctionCode(atAuction.getAuctionCode());
        atAuctionWin.setAuctionType(atAuction.getAuctionType());
        atAuctionWin.setAuctionGinfoCode(atAuctionGinfo.getAuctionGinfoCode());
        atAuctionWin.setAuctionGinfoName(atAuctionGinfo.getAuctionGinfoName());
        // This tests the rule type on the auction, while the branches above test it on the goods
        // info. For rule "3", the win amount is recomputed as price × weight with HALF_UP rounding
        // to 2 places (rounding mode 4). For example, 3.333 × 3 = 9.999 becomes 10.00.
        if ("3".equals(atAuction.getAuctionruleType())) {
            atAuctionWin.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoPrice().multiply(atAuctionGinfo.getGoodsSupplyweight()).setScale(2, 4));
            // With rule "3" the "now" field holds the stored money total, while in the other
            // branch it holds the unit price, so its meaning depends on the rule.
            atAuctionWin.setAuctionWinNow(atAuctionGinfo.getAuctionGinfoMoney());
        } else {
            // Without rule "3" the amount is the stored money as is, unrounded, for example 70.000
            // from the rule "0" product.
            atAuctionWin.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoMoney());
            atAuctionWin.setAuctionWinNow(atAuctionGinfo.getAuctionGinfoPrice());
        }
        // Member code and name are the goods-info owner's, while the B member fields below are the
        // winner's.
        atAuctionWin.setMemberCode(atAuctionGinfo.getMemberCode());
        atAuctionWin.setMemberName(atAuctionGinfo.getMemberName());
        // Winner code and name come from the fields just set for rules 0 and 4, or from the loaded
        // row otherwise.
        atAuctionWin.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
        atAuctionWin.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
        // C member fields are copied unchanged from the goods info.
        atAuctionWin.setMemberCcode(atAuctionGinfo.getMemberCcode());
        atAuctionWin.setMemberCname(atAuctionGinfo.getMemberCname());
        // Tenant comes from the goods info, not from the auction.
        atAuctionWin.setTenantCode(atAuctionGinfo.getTenantCode());
        // The win record is handed to the background queue before the state moves to 2. It is
        // therefore recorded even if the later steps throw.
        cleaningQueue.addAuction(atAuctionWin);
        //4、将评标成功后的数据写回数据库
        updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(), 2, 1, null);
        //5、生成订单
        saveorder(atAuctionGinfo.getAuctionGinfoId(), atAuction);
        // Also reached when saveorder returned early or its batch call failed, because those paths
        // only log.
        logger.error(SYS_CODE + ".bidEvaluation.end", "评标结束 " + atAuctionGinfo.getAuctionGinfoId());
    }
	
	/**
     * 开始评标（单品）
     *
     * @param atAuctionGinfo
     */
    private void bidEvaluationSingle(AtAuctionGinfo atAuctionGinfo, AtAuction atAuction) {
        // Same claim, bid check, winner refresh, win record and state steps as bidEvaluation; only
        // the order builder called at the end differs.
        logger.error(SYS_CODE + ".bidEvaluationSingle.start", "=====开始评标.单品====" + atAuctionGinfo.getAuctionGinfoId());
        //1、 设置数据状态为，评标开始，并获取数据状态
        if (!updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(), 1, 1, null)) {
            // As on the multi path, a failed claim ends the work with nothing else written.
            logger.error(SYS_CODE + ".bidEvaluationSingle.error", atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        //2、 取出竞价
        Map<String, Object> maps = new HashMap<String, Object>();
        // Bid check keyed by goods-info code and tenant, used only for emptiness.
        maps.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
        maps.put("tenantCode", atAuctionGinfo.getTenantCode());
        List<AtAuctionPrice> list1 = ctAuctionPriceService.queryatAuctionPricePage(maps).getList();
        if (ListUtil.isEmpty(list1) || list1.size() == 0) {
            //无人出价
            updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(), -1, 1, null);
            // With no bids, the -1 update's result is ignored and deposits and goods are released
            // regardless.
            releaseDt(atAuctionGinfo, 1);
            logger.error(SYS_CODE + ".bidEvaluationSingle.no", "凭标结束(流标):无人出价 " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // Tests the snapshot loaded in the entry method, not the state just written.
        if (atAuctionGinfo.getDataState().intValue() == 2) {
            //以凭标
            logger.error(SYS_CODE + ".bidEvaluationSingle.state", "凭标结束(以凭标) " + atAuctionGinfo.getAuctionGinfoId());
            return;
        }


        //3.2、如果是自由竞价，取出最新的价格入库。 以借助最新计算模型，并搁置最后出价模型
        if ("0".equals(atAuctionGinfo.getAuctionruleType())) {
            // Rule "0": the first row of the free-auction price query becomes the winner.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
            List<AtAuctionPrice> list = ctAuctionPriceService.queryAtAuctionPricePageFromFreeAuction(map);
            logger.error(SYS_CODE + ".bidEvaluation:01", JsonUtil.buildNormalBinder().toJson(list));
            if (ListUtil.isNotEmpty(list)) {
                AtAuctionPrice atAuctionPrice = list.get(0);
                atAuctionGinfo.setAuctionGinfoMem(atAuctionPrice.getMemberBcode());
                atAuctionGinfo.setAuctionGinfoMemname(atAuctionPrice.getMemberBname());
                atAuctionGinfo.setAuctionGinfoPrice(atAuctionPrice.getAuctionPriceOld());

                // Supply weight times winning price, unrounded, for example 10 × 2.5 = 25.0.
                BigDecimal ginfoMoney = atAuctionGinfo.getGoodsSupplyweight().multiply(atAuctionGinfo.getAuctionGinfoPrice());
                atAuctionGinfo.setAuctionGinfoMoney(ginfoMoney);

                // Must update exactly one row, or the thrown ApiException abandons the rest of
                // this evaluation.
                updateatAuctionGinfoModel(atAuctionGinfo);
            }

        }

        // Rule "4" uses the "last" price query; other rule types keep the loaded winner.
        if ("4".equals(atAuctionGinfo.getAuctionruleType())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
            List<AtAuctionPrice> list = ctAuctionPriceService.queryAtAuctionPricePageLastFromFreeAuction(map);
            logger.error(SYS_CODE + ".bidEvaluation:01", JsonUtil.buildNormalBinder().toJson(list));
            if (ListUtil.isNotEmpty(list)) {
                AtAuctionPrice atAuctionPrice = list.get(0);
                atAuctionGinfo.setAuctionGinfoMem(atAuctionPrice.getMemberBcode());
                atAuctionGinfo.setAuctionGinfoMemname(atAuctionPrice.getMemberBname());
                atAuctionGinfo.setAuctionGinfoPrice(atAuctionPrice.getAuctionPriceOld());

                BigDecimal ginfoMoney = atAuctionGinfo.getGoodsSupplyweight().multiply(atAuctionGinfo.getAuctionGinfoPrice());
                atAuctionGinfo.setAuctionGinfoMoney(ginfoMoney);

                // Same single-row requirement as the rule "0" write-back.
                updateatAuctionGinfoModel(atAuctionGinfo);
            }

        }

        // The win record is filled field for field as on the multi path.
        AtAuctionWinDomain atAuctionWin = new AtAuctionWinDomain();// 竞拍中标
        atAuctionWin.setAuctionName(atAuction.getAuctionName());
        atAuctionWin.setAuctionCode(atAuction.getAuctionCode());
        atAuctionWin.setAuctionType(atAuction.getAuctionType());
        atAuctionWin.setAuctionGinfoCode(atAuctionGinfo.getAuctionGinfoCode());
        atAuctionWin.setAuctionGinfoName(atAuctionGinfo.getAuctionGinfoName());
        // Rule "3" is read from the auction, so a goods info with another rule type still gets the
        // rounded recomputed amount when the auction says "3".
        if ("3".equals(atAuction.getAuctionruleType())) {
            atAuctionWin.setAuctionWinAmount(atAuctionGinfo.getAuctionGinfoPrice().multiply(atAuctionGinfo.getGoodsSupplyweight()).setScale(2, 4));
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
        // Queued before the state moves to 2, so the win record exists even if later steps throw.
        cleaningQueue.addAuction(atAuctionWin);
        //4、将评标成功后的数据写回数据库
        updateStateatAuctionGinfoModel(atAuctionGinfo.getAuctionGinfoId(), 2, 1, null);
        //5、生成订单
        saveorderSingle(atAuctionGinfo.getAuctionGinfoId(), atAuction);
        // Logged after saveorderSingle returns, whatever the outcome of the batch send.
        logger.error(SYS_CODE + ".bidEvaluationSingle.end", "评标结束.单品 " + atAuctionGinfo.getAuctionGinfoId());
    }
	
	 /**
     * 评标成功后生成订单
     * 
     */
    private void saveorder(Integer atAuctionGinfoId,AtAuction atAuction) {
        //1、检查入参并获取数据
        if (null == atAuctionGinfoId) {
            // A null id skips order creation silently, even though evaluation has already moved
            // the row to state 2.
            return;
        }
        logger.error("开始生成订单：", atAuctionGinfoId);
        
        // The goods info is reloaded so the winner and money written during evaluation are used,
        // together with its goods list.
        AtAuctionGinfo atAuctionGinfo = this.getatAuctionGinfo(atAuctionGinfoId);
        if (null == atAuctionGinfo) {
            return;
        }

        //竞拍方案编号
        String auctionDtCode = this.getdtCode(atAuctionGinfo);

        // Without a deposit (dt) code the method stops before any order is created. The goods also
        // stay unmarked as dealt.
        if (StringUtils.isBlank(auctionDtCode)) {
            // By now the lot is in state 2 and its win record is queued, so leaving here gives a
            // settled lot with no order.
            logger.error("getdtCode:00", "数据有误请检查id为：" + atAuctionGinfo.getAuctionGinfoId());
            return;
        }
        // Reassigned to a new OrderDomain on each category pass below.
        OrderDomain orderDomain = null;
        List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
        //2、收集业务分类。便于拆单
        Set<String> classtreeSet = new HashSet<String>();
        StringBuffer sb = new StringBuffer();
        // The goods list must be non-null. Each goods costs one router call to fetch its category
        // full name.
        for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
            //1类目分类
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("classtreeCode", atAuctionGoods.getClasstreeCode());
            maps.put("tenantCode", atAuctionGoods.getTenantCode());
            // The result is cast to String and must be non-null, since indexOf is called on it
            // next.
            String classStr = (String) this.getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeFullName", maps);
            // The text before the first "/" of the category full name is the grouping key, so
            // goods whose first segment matches share an order. A name without "/" is kept whole.
            int i = classStr.indexOf("/");
            // For example "A/B/C" gives "A", and "A" alone stays "A".
            String substring = i < 0 ? classStr : classStr.substring(0, i);
            classtreeSet.add(substring);
            // The key is stored on the goods so the second loop can match goods to categories
            // without calling the router again.
            atAuctionGoods.setClasstree(substring);
            if (StringUtils.isNotBlank(sb.toString())) {
                // A comma is added only after the first code, so the list has no leading comma.
                sb.append(",");
            }
            // This builds a comma-separated list of goods codes, for example "G1,G2". It is sent
            // in one call to mark all goods as dealt.
            sb.append(atAuctionGoods.getGoodsCode());
        }
        //更改商品处理状态
        Map<String, Object> mapss = new HashMap<String, Object>();
        // goodsCode carries the joined list, while the tenant comes from the auction rather than
        // from each goods.
        mapss.put("goodsCode", sb.toString());
        mapss.put("tenantCode", atAuction.getTenantCode());
        // A failure while marking goods as dealt is only logged. Order creation continues.
        try {
            this.getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeDeal", mapss);
        } catch (Exception e) {
            logger.error("ct.CtAuctionCleaningServiceImpl.saveatAuctionGinfoBatch|||", e);
        }
        // The number of distinct category keys equals the number of orders built below.
        logger.error("saveorder:001", classtreeSet.size());
        
        
        //订单来源类型
        String auctionType = atAuction.getAuctionType();
        String shoppingType = "";
        // Auction type "10" produces orders of type "21". All other types produce "19". The type
        // also selects the cached settlement configuration.
        if (StringUtils.isNotBlank(auctionType)&&auctionType.equals("10")) {
        	shoppingType = "21";
		}else {
			shoppingType = "19";
		}
        
        Map<String, Object> map = null;
        String classtreeCode = null;
        PackageDomain packageDomain = null;
        // Receives the rounded total from CalculationMoney for each order in turn.
        BigDecimal num = null;
        // A HashSet has no defined iteration order, so the order in which per-category orders are
        // built and sent is not fixed.
        Iterator<String> it = classtreeSet.iterator();
        //获取买家详情
        Map<String, Object> queryMap = new HashMap();
        // The buyer is looked up by the winner's code, used as the user info code.
        queryMap.put("userinfoCode", atAuctionGinfo.getAuctionGinfoMem());
        queryMap.put("tenantCode", atAuctionGinfo.getTenantCode());
        String result = this.internalInvoke("um.user.getUserinfoByCode", queryMap);
    	// If no user info is parsed, each order simply has no receipt phone.
    	UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject((String) result, UmUserinfo.class);
    	// The configuration is looked up once and reused for every order. If it is null, payment
    	// mode and balance stay unset on the order.
    	TypeBean typeBean = getOcSetting(shoppingType, atAuctionGinfo.getTenantCode());
        // One pass per distinct category key, so a lot whose goods all share one key yields a
        // single order.
        while (it.hasNext()) {
            orderDomain = new OrderDomain();
            map = new HashMap();
            //从缓存获得
            if(null!=typeBean){
                // Balance and pay mode set here take precedence in makeContractDomain, which fills
                // them from configuration only when they are blank.
                orderDomain.setContractBlance(typeBean.getBlance());
                orderDomain.setContractPmode(typeBean.getPmode());
                map.put("contractBlance", typeBean.getBlance());
                map.put("contractPmode", typeBean.getPmode());
            }
            //此处赋值给合同类型
            orderDomain.setContractType(shoppingType);
            // The deposit code becomes the contract's O bill code. The auction code and goods-info
            // code go into the N and NB bill codes.
            orderDomain.setContractObillcode(auctionDtCode);
            // The receipt member is the winner's name, and the supplier name is the auction's
            // name.
            orderDomain.setGoodsReceiptMem(atAuctionGinfo.getAuctionGinfoMemname());
            orderDomain.setGoodsSupplierName(atAuction.getAuctionName());
            if(null!=umUserinfo){
            	orderDomain.setGoodsReceiptPhone(umUserinfo.getUserinfoPhone());
            }
            orderDomain.setContractNbillcode(atAuctionGinfo.getAuctionCode());
            orderDomain.setContractNbbillcode(atAuctionGinfo.getAuctionGinfoCode());
            //组织订单信息
            List<PackageDomain> packageList = new ArrayList<PackageDomain>();
            // The order's B member is the winner; the C member and member fields stay those of the
            // goods info.
            orderDomain.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
            orderDomain.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
            orderDomain.setTenantCode(atAuctionGinfo.getTenantCode());
            orderDomain.setMemberCcode(atAuctionGinfo.getMemberCcode());
            orderDomain.setMemberCname(atAuctionGinfo.getMemberCname());
            orderDomain.setMemberCode(atAuctionGinfo.getMemberCode());
            orderDomain.setMemberName(atAuctionGinfo.getMemberName());
            //包裹类目数据集
            String memberCode = atAuctionGinfo.getAuctionGinfoMem();
            List<OcContractGoodsDomain> contractGoodsList = null;
            contractGoodsList = new ArrayList<OcContractGoodsDomain>();
            //生成订单
            classtreeCode = it.next();
            packageDomain = new PackageDomain();
            // Running weight for this category, summed from each matching goods' supply weight.
            BigDecimal goodsSupplyweightSum = BigDecimal.ZERO;
            // Each pass scans every goods of the lot, so the work grows with categories times
            // goods.
            for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
                //将同一分类的商品放到一个包裹
                if (classtreeCode.equals(atAuctionGoods.getClasstree())) {
                    OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                    //价格
                    BigDecimal subtract = atAuctionGinfo.getAuctionGinfoPrice().subtract(atAuctionGinfo.getPricesetNprice());
                    ocContractGoodsDomain.setContractGoodsInmoney(subtract);
                    // The line's N price comes from the goods, so CalculationMoney prices each
                    // line as weight × (0.5 + goods N price).
                    ocContractGoodsDomain.setPricesetNprice(atAuctionGoods.getPricesetNprice());
                    // Quantity and count are fixed at 1 per goods; weight, not count, drives the
                    // money.
                    ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
                    ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));
                    // Supply weight must be non-null for the sum below and for CalculationMoney.
                    ocContractGoodsDomain.setGoodsSupplyweight(atAuctionGoods.getGoodsSupplyweight());
                    //商品总重量
                    goodsSupplyweightSum = goodsSupplyweightSum.add(ocContractGoodsDomain.getGoodsSupplyweight());
                    ocContractGoodsDomain.setGoodsName(atAuctionGoods.getGoodsName());
                    ocContractGoodsDomain.setPartsnameWeightunit(atAuctionGoods.getPartsnameWeightunit());
                    ocContractGoodsDomain.setWarehouseCode(atAuctionGoods.getWarehouseCode());
                    ocContractGoodsDomain.setWarehouseName(atAuctionGoods.getWarehouseName());
                    ocContractGoodsDomain.setGoodsNo(atAuctionGoods.getGoodsNo());
                    ocContractGoodsDomain.setGoodsCode(atAuctionGoods.getGoodsCode());
                    ocContractGoodsDomain.setSkuCode(atAuctionGoods.getSkuCode());
                    ocContractGoodsDomain.setSkuNo(atAuctionGoods.getSkuNo());
                    ocContractGoodsDomain.setGoodsProperty4(atAuctionGoods.getGoodsProperty4());
                    ocContractGoodsDomain.setGoodsProperty5(atAuctionGoods.getGoodsProperty5());
                    ocContractGoodsDomain.setProperty1(atAuctionGoods.getProperty1());
                    ocContractGoodsDomain.setProperty2(atAuctionGoods.getProperty2());
                    ocContractGoodsDomain.setProperty3(atAuctionGoods.getProperty3());
                    ocContractGoodsDomain.setProperty4(atAuctionGoods.getProperty4());
                    ocContractGoodsDomain.setProperty5(atAuctionGoods.getProperty5());
                    ocContractGoodsDomain.setProperty6(atAuctionGoods.getProperty6());
                    // The SKU name is filled with the goods name.
                    ocContractGoodsDomain.setSkuName(atAuctionGoods.getGoodsName());
                    ocContractGoodsDomain.setGoodsRemark(atAuctionGoods.getGoodsRemark());
                    // The goods origin records the order type, "19" or "21".
                    ocContractGoodsDomain.setGoodsOrigin(shoppingType);//赋值来源
                    ocContractGoodsDomain.setDataPic(atAuctionGoods.getDataPic());
                    ocContractGoodsDomain.setClasstreeName(atAuctionGoods.getClasstreeName());
                    ocContractGoodsDomain.setClasstreeCode(atAuctionGoods.getClasstreeCode());
                    
                    // At line level, the B member fields take the C member of the goods info. The
                    // member code and name both take the winning member's code.
                    ocContractGoodsDomain.setMemberBcode(atAuctionGinfo.getMemberCcode());
                    ocContractGoodsDomain.setMemberBname(atAuctionGinfo.getMemberCname());
                    
                    ocContractGoodsDomain.setMemberCode(memberCode);
                    ocContractGoodsDomain.setMemberName(memberCode);
                    // Tenant comes from the lot.
                    ocContractGoodsDomain.setTenantCode(atAuctionGinfo.getTenantCode());
                    ocContractGoodsDomain.setGoodsEocode(atAuctionGoods.getGoodsEocode());
                    contractGoodsList.add(ocContractGoodsDomain);//此包裹中的商品
                }
            }
            // Both package member fields take the winner's code, matching the lines.
            packageDomain.setMemberCode(memberCode);
            packageDomain.setMemberName(memberCode);
            // This also sets the order-level commission when the buy rule is 1. The returned total
            // is rounded per tenant configuration and is used as both the receivable and the
            // received amount.
            num = CalculationMoney(contractGoodsList, atAuctionGinfo.getAppmanageIcode(), atAuctionGinfo.getTenantCode(), orderDomain, atAuction);
            // The package keeps the same line objects, whose price and money CalculationMoney has
            // already set.
            packageDomain.setContractGoodsList(contractGoodsList);
            packageList.add(packageDomain);

            orderDomain.setPackageList(packageList);
            orderDomain.setContractInmoney(num);//应收
            orderDomain.setContractMoney(num);//实收
            // The order weight feeds the rule "3" commission in makeContractDomain.
            orderDomain.setGoodsWeight(goodsSupplyweightSum);
            orderDomainList.add(orderDomain);
        }
        // One call sends every category order. Failures inside are logged and not rethrown.
        cateOrder(orderDomainList, shoppingType, atAuction,atAuctionGinfo.getAuctionGinfoCode());
    }
    
    /**
     * 评标成功后生成订单(单品送支付订单)
     * 
     */
    private void saveorderSingle(Integer atAuctionGinfoId,AtAuction atAuction) {
        //1、检查入参并获取数据
        if (null == atAuctionGinfoId) {
            // Same silent exit as on the multi path.
            return;
        }
        logger.error("开始生成订单：", atAuctionGinfoId);
        
        AtAuctionGinfo atAuctionGinfo = this.getatAuctionGinfo(atAuctionGinfoId);
        if (null == atAuctionGinfo) {
            return;
        }

        //竞拍方案编号
        String commissionStr = atAuction.getAuctionCode();
        OrderDomain orderDomain = null;
        List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
        //2、收集业务分类。便于拆单
        Set<String> classtreeSet = new HashSet<String>();
        StringBuffer sb = new StringBuffer();
        // Same category grouping as saveorder; each goods needs a non-null category full name.
        for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
            //1类目分类
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("classtreeCode", atAuctionGoods.getClasstreeCode());
            maps.put("tenantCode", atAuctionGoods.getTenantCode());
            // The result must be a non-null string for the indexOf below.
            String classStr = (String) this.getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeFullName", maps);
            int i = classStr.indexOf("/");
            // The text before the first "/" is the key, for example "A/B" gives "A".
            String substring = i < 0 ? classStr : classStr.substring(0, i);
            classtreeSet.add(substring);
            atAuctionGoods.setClasstree(substring);
            if (StringUtils.isNotBlank(sb.toString())) {
                sb.append(",");
            }
            // Goods codes are comma-joined as in saveorder.
            sb.append(atAuctionGoods.getGoodsCode());
        }
        //更改商品处理状态
        Map<String, Object> mapss = new HashMap<String, Object>();
        // One call marks all goods as dealt; a failure is only logged.
        mapss.put("goodsCode", sb.toString());
        mapss.put("tenantCode", atAuction.getTenantCode());
        try {
            this.getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeDeal", mapss);
        } catch (Exception e) {
            logger.error("ct.CtAuctionCleaningServiceImpl.saveatAuctionGinfoBatch|||", e);
        }
        logger.error("saveorder:001", classtreeSet.size());
        
        
        //订单来源类型:单品直接送支付，类型固定
        String shoppingType = "19";
        
        Map<String, Object> map = null;
        String classtreeCode = null;
        PackageDomain packageDomain = null;
        // HashSet iteration order is not fixed, so the order in which per-category orders are
        // built varies.
        Iterator<String> it = classtreeSet.iterator();
        //获取买家详情
        Map<String, Object> queryMap = new HashMap();
        // The buyer is looked up by the winner's code.
        queryMap.put("userinfoCode", atAuctionGinfo.getAuctionGinfoMem());
        queryMap.put("tenantCode", atAuctionGinfo.getTenantCode());
        String result = this.internalInvoke("um.user.getUserinfoByCode", queryMap);
    	UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject((String) result, UmUserinfo.class);
    	// Configuration for type "19", with getOcSetting's fallback to the "00000000" tenant key.
    	TypeBean typeBean = getOcSetting(shoppingType, atAuctionGinfo.getTenantCode());
        // One order per category key.
        while (it.hasNext()) {
            orderDomain = new OrderDomain();
            map = new HashMap();
            //从缓存获得
            if(null!=typeBean){
                // Fields left blank here are filled again from the same configuration in
                // makeContractDomain.
                orderDomain.setContractBlance(typeBean.getBlance());
                orderDomain.setContractPmode(typeBean.getPmode());
                map.put("contractBlance", typeBean.getBlance());
                map.put("contractPmode", typeBean.getPmode());
            }
            //此处赋值给合同类型
            orderDomain.setContractType(shoppingType);
            // The auction code is the O bill code here, where the multi path uses the deposit
            // code. No deposit lookup is done, so this path has no early exit for a missing
            // deposit.
            orderDomain.setContractObillcode(commissionStr);
            orderDomain.setGoodsReceiptMem(atAuctionGinfo.getAuctionGinfoMemname());
            orderDomain.setGoodsSupplierName(atAuction.getAuctionName());
            if(null!=umUserinfo){
            	orderDomain.setGoodsReceiptPhone(umUserinfo.getUserinfoPhone());
            }
            //单品只有一个，数组第一条即可
            AtAuctionGoods firstGoods = atAuctionGinfo.getAtAuctionGoodsDomain().get(0);
            // The loop runs only when at least one goods produced a key, so get(0) has an element.
            // Its goods number becomes the N bill code of every order of the lot.
            orderDomain.setContractNbillcode(firstGoods.getGoodsNo());
            orderDomain.setContractNbbillcode(atAuctionGinfo.getAuctionGinfoCode());
            //组织订单信息
            List<PackageDomain> packageList = new ArrayList<PackageDomain>();
            // Same member mapping as saveorder: the B member is the winner.
            orderDomain.setMemberBcode(atAuctionGinfo.getAuctionGinfoMem());
            orderDomain.setMemberBname(atAuctionGinfo.getAuctionGinfoMemname());
            orderDomain.setTenantCode(atAuctionGinfo.getTenantCode());
            orderDomain.setMemberCcode(atAuctionGinfo.getMemberCcode());
            orderDomain.setMemberCname(atAuctionGinfo.getMemberCname());
            orderDomain.setMemberCode(atAuctionGinfo.getMemberCode());
            orderDomain.setMemberName(atAuctionGinfo.getMemberName());
            //包裹类目数据集
            String memberCode = atAuctionGinfo.getAuctionGinfoMem();
            List<OcContractGoodsDomain> contractGoodsList = null;
            contractGoodsList = new ArrayList<OcContractGoodsDomain>();
            //生成订单
            classtreeCode = it.next();
            packageDomain = new PackageDomain();
            BigDecimal goodsSupplyweightSum = BigDecimal.ZERO;
            for (AtAuctionGoods atAuctionGoods : atAuctionGinfo.getAtAuctionGoodsDomain()) {
                //将同一分类的商品放到一个包裹
                if (classtreeCode.equals(atAuctionGoods.getClasstree())) {
                    OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                    //价格
                    BigDecimal subtract = atAuctionGinfo.getAuctionGinfoPrice().subtract(atAuctionGinfo.getPricesetNprice());
                    ocContractGoodsDomain.setContractGoodsInmoney(subtract);
                    // The goods' own N price, added back in CalculationMoney.
                    ocContractGoodsDomain.setPricesetNprice(atAuctionGoods.getPricesetNprice());
                    ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
                    ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));
                    // Must be non-null for the weight sum and for CalculationMoney.
                    ocContractGoodsDomain.setGoodsSupplyweight(atAuctionGoods.getGoodsSupplyweight());
                    //商品总重量
                    goodsSupplyweightSum = goodsSupplyweightSum.add(ocContractGoodsDomain.getGoodsSupplyweight());
                    ocContractGoodsDomain.setGoodsName(atAuctionGoods.getGoodsName());
                    ocContractGoodsDomain.setPartsnameWeightunit(atAuctionGoods.getPartsnameWeightunit());
                    ocContractGoodsDomain.setWarehouseCode(atAuctionGoods.getWarehouseCode());
                    ocContractGoodsDomain.setWarehouseName(atAuctionGoods.getWarehouseName());
                    ocContractGoodsDomain.setGoodsNo(atAuctionGoods.getGoodsNo());
                    ocContractGoodsDomain.setGoodsCode(atAuctionGoods.getGoodsCode());
                    ocContractGoodsDomain.setSkuCode(atAuctionGoods.getSkuCode());
                    ocContractGoodsDomain.setSkuNo(atAuctionGoods.getSkuNo());
                    // The single path copies fewer attributes than the multi-item path. Goods
                    // properties 1–4, properties 1–6 and the EO code are not set.
                    ocContractGoodsDomain.setGoodsProperty5(atAuctionGoods.getGoodsProperty5());
                    ocContractGoodsDomain.setSkuName(atAuctionGoods.getGoodsName());
                    ocContractGoodsDomain.setGoodsRemark(atAuctionGoods.getGoodsRemark());
                    ocContractGoodsDomain.setGoodsOrigin(shoppingType);//赋值来源
                    ocContractGoodsDomain.setDataPic(atAuctionGoods.getDataPic());
                    ocContractGoodsDomain.setClasstreeName(atAuctionGoods.getClasstreeName());
                    ocContractGoodsDomain.setClasstreeCode(atAuctionGoods.getClasstreeCode());
                    
                    // At line level the B member is the lot's C member, as in saveorder.
                    ocContractGoodsDomain.setMemberBcode(atAuctionGinfo.getMemberCcode());
                    ocContractGoodsDomain.setMemberBname(atAuctionGinfo.getMemberCname());
                    
                    // The winner's code serves as both member code and member name.
                    ocContractGoodsDomain.setMemberCode(memberCode);
                    ocContractGoodsDomain.setMemberName(memberCode);
                    ocContractGoodsDomain.setTenantCode(atAuctionGinfo.getTenantCode());
                    contractGoodsList.add(ocContractGoodsDomain);//此包裹中的商品
                }
            }
            packageDomain.setMemberCode(memberCode);
            packageDomain.setMemberName(memberCode);
            // Rounded total per tenant configuration; it also sets the order commission when the
            // auction's buy rule is 1.
            BigDecimal num = CalculationMoney(contractGoodsList, atAuctionGinfo.getAppmanageIcode(), atAuctionGinfo.getTenantCode(), orderDomain, atAuction);
            packageDomain.setContractGoodsList(contractGoodsList);
            packageList.add(packageDomain);

            orderDomain.setPackageList(packageList);
            orderDomain.setContractInmoney(num);//应收
            orderDomain.setContractMoney(num);//实收
            // Order weight, used for the rule "3" commission.
            orderDomain.setGoodsWeight(goodsSupplyweightSum);
            orderDomainList.add(orderDomain);
        }
        // A single batch call; failures inside are logged only.
        cateOrder(orderDomainList, shoppingType, atAuction,atAuctionGinfo.getAuctionGinfoCode());
    }
    
    /**
     * 调用订单创建
     * 
     */
    public void cateOrder(List<OrderDomain> orderDomainList, String contractType, AtAuction atAuction,String auctionGinfoCode) {
        // Collects only the orders that convert without error; the rest are dropped with a log
        // line.
        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();//合同信息
        List<Integer> shoppingGoodsIdList = new ArrayList<Integer>();

        // A null contract or any exception skips that order alone, and the others are still sent.
        for (OrderDomain orderDomain : orderDomainList) {
            OcContractDomain contractDomain = null;
            try {
                // Returns null for a null order, a null auction, a blank goods-info code or a
                // failed property copy.
                contractDomain = makeContractDomain(orderDomain, contractType, atAuction,auctionGinfoCode);
                if (null == contractDomain) {
                    logger.error("ct.CtAuctionCleaningServiceImpl.createOcOrder.contractDomain");
                    continue;
                }
                // This fills shoppingGoodsIdList as a side effect. The list is built here but not
                // used afterwards.
                contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain, shoppingGoodsIdList, orderDomain.getGiftSkuIdList()));
            } catch (Exception e) {
                // An exception from package building, such as an empty package list or a failing
                // SKU lookup during freight, drops the whole order.
                logger.error("ct.CtAuctionCleaningServiceImpl.createOcOrder.ex", e);
                continue;
            }
            ocContractDomainList.add(contractDomain);
        }

        logger.error("ct.CtAuctionCleaningServiceImplmakeContractDomain.ocContractDomainList1:", ocContractDomainList.size());
        // The full converted list is logged as JSON before it is sent.
        logger.error("ct.CtAuctionCleaningServiceImplmakeContractDomain.ocContractDomainList2:", JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
        Map<String, Object> pmap = new HashMap();
        // The list goes over as a JSON string, not as objects.
        pmap.put("ocContractDomainList", JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
        try {
            // The returned code is only logged; its value is not checked.
            String code = (String) getInternalRouter().inInvoke("oc.contractEngine.sendBatchSaveContract", pmap);
            logger.error("ct.CtAuctionCleaningServiceImpl凭标后生成订单结束code=", code);
        } catch (Exception e) {
            logger.error("ct.CtAuctionCleaningServiceImpl凭标后生成订单结束出错", e);
        }
    }
    
    /**
     * Builds contract packages and sets each package's totals and freight. An empty package list
     * throws.
     */
    public List<OcPackageDomain> makePackageDomainList(List<PackageDomain> packageList, OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList, List<SkuDomain> giftSkuIdList) throws Exception {
        // In cateOrder this exception drops the order.
        if (ListUtil.isEmpty(packageList)) {
            throw new Exception("包裹信息为空");
        }
        // The contract's receivable amount is sent to the points service as the goods pay money.
        BigDecimal contractInMoney = ocContractDomain.getContractInmoney();
        //如果使用多种支付方式，需要进入此部分，对于支付金额中的积分进行扣除操作
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        // getListToMap returns null for an empty settlement list, which skips all three settlement
        // blocks below.
        Map<String, BigDecimal> smap = getListToMap(ocContractDomain.getOcContractSettlList());
        // When an "INT" settlement exists, the points service's deductible amount must exactly
        // equal the summed INT settlement, compared with compareTo so that scale is ignored.
        // Otherwise conversion fails.
        if (null != smap && null != smap.get(ContractSettlType.INT.getCode())) {
            // The request names the contract's B member as points user and fixes points type "0".
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("goodsPmoney", contractInMoney);
            pmap.put("tenantCode", ocContractDomain.getTenantCode());
            pmap.put("userPcode", ocContractDomain.getMemberBcode());
            pmap.put("upointsType", "0");
            // The answer is cast to String; a null answer skips the points check.
            String upmMapStr = (String) this.getInternalRouter().inInvoke("upm.upointsClear.Deductible", pmap);
            if (null != upmMapStr) {
                Map<String, Object> upmMap = (Map) JsonUtil.buildNormalBinder().getJsonToObject(upmMapStr, Map.class);
                // The map from JSON must hold "disamount" as a BigDecimal, or the cast fails. A
                // missing value makes compareTo throw.
                BigDecimal disamount = (BigDecimal) upmMap.get("disamount");
                BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());

                if (null != intmoney) {
                    if (disamount.compareTo(intmoney) != 0) {
                        throw new Exception("积分不一致[" + disamount + "][" + intmoney + "];");
                    }
                    goodsPmoney = disamount;
                }
            }
        }
        List<OcPackageDomain> packageDomainList = new ArrayList<OcPackageDomain>();
        //校验商品数据，所有商品保存至所有包裹中
        List<OcContractGoodsDomain> allGoodsList = new ArrayList<OcContractGoodsDomain>();
        // Packages are converted in input order, and each conversion appends its goods to
        // allGoodsList.
        for (PackageDomain packageDomain : packageList) {
            // allGoodsList collects the goods of every package, so the UR block below sees goods
            // from all packages.
            OcPackageDomain ocPackageDomain = this.makePackageDomain(packageDomain, ocContractDomain, giftSkuIdList, allGoodsList);
            packageDomainList.add(ocPackageDomain);
            // A package's cart ids join the caller's list only when both sides are non-null.
            if (null != shoppingGoodsIdList && null != packageDomain.getShoppingGoodsIdList()) {
                shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
            }
        }

        if (null != smap && null != smap.get(ContractSettlType.UR.getCode())) {
            BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
            goodsPmoney = goodsPmoney.add(urMoney);
            UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
            urOrderUserDomain.setTenantCode(ocContractDomain.getTenantCode());
            urOrderUserDomain.setUserCode(ocContractDomain.getMemberCode());
            urOrderUserDomain.setDiscountPrice(urMoney);
            List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
            RsSkuDomain rsSkuDomain = null;
            for (int i = 0; i < allGoodsList.size(); i++) {
                OcContractGoodsDomain ocContractGoodsDomain = allGoodsList.get(i);
                rsSkuDomain = new RsSkuDomain();
                rsSkuDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
                rsSkuDomain.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());
                rsSkuDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
                rsSkuDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
                rsSkuDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                rsSkuList.add(rsSkuDomain);
            }
        }


        if (null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()))) {
            List<OcContractSettlDomain> pmContractSettlList = new ArrayList<OcContractSettlDomain>();
            for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
                if (ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
                    pmContractSettlList.add(ocContractSettlDomain);
                } else if (ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
                    pmContractSettlList.add(ocContractSettlDomain);
                }
            }
        }

        // Totals and freight are computed only after every package holds its goods, because
        // makePack sums the goods lists.
        for (OcPackageDomain ocPackageDomain1 : packageDomainList) {
            // A null package from a failed copy is passed here too, and makePack returns for it at
            // once.
            makePack(ocContractDomain, ocPackageDomain1);
        }

        // The list can hold null entries for packages whose property copy failed.
        return packageDomainList;
    }

    /**
     * Sums quantity, settlement money, received money, platform money and weight over a package's
     * goods. Any null value is replaced with zero on the goods object itself before adding.
     */
    private void makePack(OcContractDomain ocContractDomain, OcPackageDomain ocPackageDomain) throws Exception {
        // A null package or contract leaves nothing to total.
        if (null == ocPackageDomain || null == ocContractDomain) {
            return;
        }
        //订单总金额
        BigDecimal goodsMoney = BigDecimal.ZERO;
        //预计订单金额
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        //平台专享金额
        BigDecimal goodsPef = BigDecimal.ZERO;
        //包裹重量
        BigDecimal packageGoodsWeight = BigDecimal.ZERO;
        //包裹商品件数
        BigDecimal packageGoodsNum = BigDecimal.ZERO;
        // The goods list must be non-null; nulls inside each goods are replaced as they are read.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
            if (null == ocContractGoodsDomain.getGoodsNum()) {
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            // For lines from saveorder, the count was set from amount 1, so a package of two goods
            // counts 2.
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());

            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }

            // For a saveorder line with difference 0.5 and money 70.00, the package goods money
            // gets 0.5 and its pay money 70.00.
            goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());

            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }

            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }

            goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());

            if (null == ocContractGoodsDomain.getGoodsWeight()) {
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());


            //如果主订单没有会员信息，从包裹中获得。
            if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                // Only the first goods with a member fills a blank contract member; later goods
                // find it set and leave it.
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }
            if (StringUtils.isBlank(ocPackageDomain.getMemberCode())) {
                // The same first-wins fill applies to the package member.
                ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }
        }
        ocPackageDomain.setGoodsWeight(packageGoodsWeight);
        ocPackageDomain.setGoodsNum(packageGoodsNum);
        // Warehouse name comes from the contract, not from the goods.
        ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());

        // The package B member follows the contract.
        ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
        BigDecimal freightFare = BigDecimal.ZERO;
        //获取合同类目配置
        TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(), ocContractDomain.getTenantCode());
        
        //无配置或需要计算运费时，按运费模板计算
        if (null == typeBean || checkFreight(typeBean)) {
			// Exceptions from the freight lookup, such as an empty goods list or an unknown SKU,
			// leave this method and drop the order in cateOrder.
			freightFare = getFreightFare(ocPackageDomain.getContractGoodsList(), ocContractDomain.getAreaCode());
		}
        
        if (null == freightFare) {
            freightFare = BigDecimal.ZERO;
        }
        // Package freight is stored as text, for example "12.50". A null result counts as zero.
        ocPackageDomain.setPackageFare(freightFare.toString());
        ocPackageDomain.setGoodsMoney(goodsInmoney);
        // The package's reference-price field holds the summed platform amounts.
        ocPackageDomain.setPricesetRefrice(goodsPef);
        // The package's goods money is the sum of the settlement amounts, and its pay money is the
        // sum of the received amounts.
        ocPackageDomain.setGoodsPmoney(goodsMoney);
    }

    /**
     * 获取包裹的邮费信息
     * 
     */
    private BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList, String areaCode) throws Exception {
        // Thrown before the area check, so an empty package fails even without an area code.
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            throw new Exception("商品列表为空");
        }
        // Without an area code, no SKU is looked up and freight is zero.
        if (StringUtils.isBlank(areaCode)) {
            return BigDecimal.ZERO;
        }
        // Quantity and weight are totalled per freight template code, then one fare is fetched per
        // template.
        Map<String, Object> skuParamMap = new HashMap<String, Object>();
        Map<String, Object> expParamMap = new HashMap<String, Object>();
        Map<String, BigDecimal> quantityMap = new HashMap<String, BigDecimal>();
        Map<String, BigDecimal> weightMap = new HashMap<String, BigDecimal>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {//遍历此包裹中的所有商品
            // Cleared so that a tenant from an earlier goods does not carry over when this goods
            // has none.
            skuParamMap.clear();
            skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
            // Tenant is sent only when the line has one.
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())) {
                skuParamMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            }
            String RsSkuReDomainStr = null;
            try {
                // A failed SKU lookup is only logged. The null result then fails the parse check
                // below and throws.
                RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", skuParamMap);
            } catch (Exception e) {
                logger.error("ct.CtAuctionCleaningServiceImplgetFreightFare", skuParamMap);
            }
            RsSkuReDomain rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) RsSkuReDomainStr, RsSkuReDomain.class);
            if (rsSkuReDomain == null) {
                throw new Exception("商品sku信息有误" + skuParamMap.toString());
            }

            String freightExpCode = rsSkuReDomain.getFreightTemCode();

            // A SKU with no freight template adds nothing and is left out of the quantity and
            // weight maps.
            if (StringUtils.isBlank(freightExpCode)) {//如果商品sku不设置邮费模板则默认无邮费
                continue;
            }

            // For example, lines of amount 1 and 2 on template T give T=3.
            BigDecimal cquantity = quantityMap.get(freightExpCode);
            if (cquantity == null) {
                cquantity = BigDecimal.ZERO;
            }
            if (null == ocContractGoodsDomain.getGoodsCamount()) {//有些商品没将数量放到专项属性中，只有一个总的信息
                // A null amount is set to zero on the line itself.
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            cquantity = cquantity.add(ocContractGoodsDomain.getGoodsCamount());
            quantityMap.put(freightExpCode, cquantity);

            BigDecimal sumWeight = weightMap.get(freightExpCode);
            if (sumWeight == null) {
                sumWeight = BigDecimal.ZERO;
            }
            // cweight starts at zero, so the null test below only ever sees a non-null value.
            BigDecimal cweight = BigDecimal.ZERO;
            // This is the weight priority for a goods. A positive package weight comes first, then
            // quantity × unit weight, then, only when the result is still zero, the entered
            // weight. The chosen value is added to the running total for the template.
            if (ocContractGoodsDomain.getGoodsCweight() != null && ocContractGoodsDomain.getGoodsCweight().compareTo(BigDecimal.ZERO) > 0) {//2.商品重量，后台填写的一包的称重
                cweight = ocContractGoodsDomain.getGoodsCweight();
            }
            else if (ocContractGoodsDomain.getGoodsOneweight() != null) {//1.商品重量，以商品sku填写的1计量单位重量的单位来计算
                // Quantity times unit weight, for example 2 × 1.5 = 3.0. Lines from saveorder set
                // neither this nor the package weight themselves.
                cweight = ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight());
            }
            if ((null == cweight || cweight.compareTo(BigDecimal.ZERO) == 0) && ocContractGoodsDomain.getGoodsWeight() != null) {//3.商品重量，获得用户在购物车输入的重量
                cweight = cweight.add(ocContractGoodsDomain.getGoodsWeight());
            }
            // Stored even when zero, so every template with a quantity also has a weight entry.
            weightMap.put(freightExpCode, sumWeight.add(cweight));
        }

        BigDecimal freightFare = BigDecimal.ZERO;
        // One fare call per template with its total quantity and weight, for example T with
        // quantity 3 and weight 3.0.
        for (Map.Entry<String, BigDecimal> entry : quantityMap.entrySet()) {
            String freightExpCode = entry.getKey();
            expParamMap.clear();
            expParamMap.put("freightExpCode", freightExpCode);
            expParamMap.put("areaCode", areaCode);
            expParamMap.put("quantity", entry.getValue());
            expParamMap.put("weight", weightMap.get(freightExpCode));
            // Starts at zero, so a failed call adds nothing.
            BigDecimal fare = BigDecimal.ZERO;
            try {
                // A failed or null fare counts as zero for that template. Freight is never failed
                // because of it.
                fare = (BigDecimal) getInternalRouter().inInvoke("wl.FreightTem.getFreightFare", expParamMap);
            } catch (Exception e) {
                logger.error("ct.CtAuctionCleaningServiceImplgetFreightFare", e.getMessage());
            }
            if (fare != null) {
                freightFare = freightFare.add(fare);
            }

        }
        // Sum over all templates, unrounded.
        return freightFare;
    }
    
    //运费配置为空或为0时需要计算运费
    private boolean checkFreight(TypeBean typeBean) {
        // No configuration means freight is computed.
        if (null == typeBean) {
            return true;
        }
        // A freight setting other than blank or "0" turns the computation off, so the package fare
        // stays zero.
        if (!StringUtils.isBlank(typeBean.getFreight()) && !"0".equals(typeBean.getFreight())) {
            return false;
        }
        // A blank or "0" setting means freight is computed.
        return true;
    }
    
    /**
     * Copies a PackageDomain into a contract package with a fresh UUID code. Given goods are used
     * as they are. With no goods, they are built from shopping-cart ids or SKU ids. Any null
     * argument or copy failure returns null.
     */
    private OcPackageDomain makePackageDomain(PackageDomain packageDomain, OcContractDomain ocContractDomain, List<SkuDomain> giftSkuIdList, List<OcContractGoodsDomain> allGoodsList) throws Exception {
        // A null collector list, package or contract returns null; the caller adds that null to
        // its list.
        if (null == allGoodsList) {
            return null;
        }
        if (null == packageDomain) {
            return null;
        }

        if (null == ocContractDomain) {
            return null;
        }

        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            // Copies same-named properties from the input package.
            BeanUtils.copyAllPropertys(ocPackageDomain, packageDomain);
        } catch (Exception e) {
            logger.error("ct.CtAuctionCleaningServiceImpl.makePackageDomain.ex", e);
            // A copy failure is logged and yields a null package instead of an exception.
            return null;
        }
        // The package code is then stamped on each goods line in both branches below.
        ocPackageDomain.setPackageCode(createUUIDString());

        if (ListUtil.isEmpty(packageDomain.getContractGoodsList())) {
            // Lines are built from cart ids or SKU ids; any lookup or stock failure throws out of
            // here.
            List<OcContractGoodsDomain> goodsList = makeContractGoodsDomainList(ocPackageDomain.getPackageCode(), packageDomain.getShoppingGoodsIdList(), packageDomain.getSkuIdList(), ocContractDomain, giftSkuIdList);
            ocPackageDomain.setContractGoodsList(goodsList);
            allGoodsList.addAll(goodsList);
        } else {
            // The given line objects are shared, not copied, so the edits below change the
            // caller's lines.
            ocPackageDomain.setContractGoodsList(packageDomain.getContractGoodsList());
            for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());
                // For given goods, the package count takes the goods amount and the package weight
                // takes the goods weight. A missing platform price becomes zero.
                ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());

                ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getContractGoodsInmoney());
                ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney());
                ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
                //平台专享金额无穿过来的，默认为0
                if (null == ocContractGoodsDomain.getPricesetRefrice()) {
                    // A missing reference price is set to zero on the line in place.
                    ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                // The platform unit price equals the reference price.
                ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());

            }
            // Every line of this package joins the shared collector.
            allGoodsList.addAll(ocPackageDomain.getContractGoodsList());
        }
        return ocPackageDomain;
    }
    
    /**
     * Builds contract lines from cart ids when any are given, otherwise from the SKU list. Gift
     * SKUs are then added at zero money. A missing SKU list throws even when cart ids are given.
     */
    private List<OcContractGoodsDomain> makeContractGoodsDomainList(String packageCode, List<Integer> shoppingGoodsIdList, List<SkuDomain> skuIdList, OcContractDomain ocContractDomain, List<SkuDomain> giftSkuIdList) throws Exception {
        if (ListUtil.isEmpty(skuIdList)) {
            logger.info("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.shoppingGoodsIdList.empty", "购物车参数为空");
            throw new Exception("购物车数据为空");
        }
        // The cart path is chosen whenever any cart id is given, and the SKU ids are then not
        // read.
        boolean shop = true;
        if (!ListUtil.isEmpty(shoppingGoodsIdList)) {
            shop = true;
        } else {
            shop = false;
        }
        List<OcContractGoodsDomain> contractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
        if (shop) {
            // One cart record per id, each checked and priced on its own.
            for (Integer id : shoppingGoodsIdList) {
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
                // Fetched by id through the router.
                OcShoppingGoodsReDomain ocShoppingGoodsReDomain = this.getShoppingGoods(id);
                if (ocShoppingGoodsReDomain == null) {
                    logger.error("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.shoppingGoodsId", "购物车商品不存在  " + id);
                    // A missing cart line aborts the whole list.
                    throw new Exception("购物车商品不存在");
                }
                
                // A cart line must belong to the contract's buyer, or the whole build fails.
                if (!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode())) {
                    logger.error("ct.CtAuctionCleaningServiceImpl", String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s", id, ocShoppingGoodsReDomain.getMemberBcode(), ocContractDomain.getMemberBcode()));
                    throw new Exception("购物车数据有误，请重新选择");
                }
                // The first cart line fills a blank contract member.
                if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                    ocContractDomain.setMemberCode(ocShoppingGoodsReDomain.getMemberCode());
                    ocContractDomain.setMemberName(ocShoppingGoodsReDomain.getMemberName());
                }


                // The SKU is looked up by the cart's SKU code and tenant to check its state and
                // stock.
                Map<String, Object> skumap = new HashMap<String, Object>();
                skumap.put("skuCode", ocShoppingGoodsReDomain.getSkuCode());
                skumap.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
                String reSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", skumap);
                RsSkuReDomain rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder().getJsonToObject(reSkuReDomainStr, RsSkuReDomain.class);

                if (null == rsSkuReDomain) {
                    logger.error("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.skuCode", "商品不存在  " + ocShoppingGoodsReDomain.getSkuCode());
                    throw new Exception("商品不存在");
                } else {
                    // A cart SKU must be in state 1 and have a non-null, non-negative supply of at
                    // least the cart amount. For example, supply 5 with amount 6 fails. Only the
                    // integer part of the difference is checked.
                    if (1 != rsSkuReDomain.getDataOpbillstate() || null == rsSkuReDomain.getGoodsSupplynum()
                                    || rsSkuReDomain.getGoodsSupplynum().intValue() < 0
                                    || (rsSkuReDomain.getGoodsSupplynum().subtract(ocShoppingGoodsReDomain.getGoodsCamount())).intValue() < 0) {
                        logger.error("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                        throw new Exception("商品不存在或库存不足");
                    }
                }

                // The goods record is fetched with a flat map of goods code and tenant.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("goodsCode", ocShoppingGoodsReDomain.getGoodsCode());
                map.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
                String str = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
                RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) str, RsResourceGoodsReDomain.class);
                //获取商品信息
                if (null == rsResourceGoodsReDomain) {
                    logger.error("ct.CtAuctionCleaningServiceImpl.rsResourceGoodsReDomain.goodsCode", "购物车商品不存在  ");
                    throw new Exception("购物车商品不存在");
                }
                // Goods record fields are copied first.
                BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
                // Cart fields are copied after the goods record, so they win wherever both define
                // the same property.
                BeanUtils.copyAllPropertys(contractGoodsDomain, ocShoppingGoodsReDomain);

                // Channel fields are overwritten for each line, so the last line's goods decides
                // them.
                ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
                // Amount and count both take the cart amount, and the weights take the cart
                // weight.
                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsCweight(ocShoppingGoodsReDomain.getGoodsCweight());
                contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsCweight());
                contractGoodsDomain.setPackageCode(packageCode);
                //平台专享金额无穿过来的，默认为0
                if (null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
                    // The cart object's reference price is set to zero in place before it is used.
                    ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                contractGoodsDomain.setContractGoodsPefprice(ocShoppingGoodsReDomain.getPricesetRefrice());
                // Prices the line from its N price and count, so it must run after the copies that
                // set them.
                makeGoods(contractGoodsDomain);
                contractGoodsDomainList.add(contractGoodsDomain);
            }
        } else {
            // SKU path: one line per SKU entry.
            for (SkuDomain skuDomain : skuIdList) {
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
                contractGoodsDomain.setPackageCode(packageCode);

                RsSkuReDomain rsSkuReDomain = null;
                // A SKU id takes precedence over a SKU code. With neither, no lookup happens and
                // the entry fails as missing.
                if (null != skuDomain.getSkuId()) {
                    Map<String, Object> maps = new HashMap<String, Object>();
                    maps.put("skuId", skuDomain.getSkuId());
                    String rsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSku", maps);
                    rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsSkuReDomainStr, RsSkuReDomain.class);
                } else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", ocContractDomain.getTenantCode());
                    // A lookup by code uses the contract's tenant.
                    String RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", map);
                    rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr, RsSkuReDomain.class);
                }
                //从中台查询商品
                if (null == rsSkuReDomain) {
                    logger.error("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.skuCode", "商品不存在  " + skuDomain.getSkuCode());
                    throw new Exception("商品不存在");
                } else {
                    // A direct SKU needs a supply above zero, but its requested quantity is not
                    // checked against supply.
                    if (1 != rsSkuReDomain.getDataOpbillstate() || null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().longValue() <= 0) {
                        logger.error("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                        throw new Exception("商品不存在或库存不足");
                    }
                }

                Map<String, Object> map = new HashMap<String, Object>();
                // Goods code and tenant come from the SKU record.
                map.put("goodsCode", rsSkuReDomain.getGoodsCode());
                map.put("tenantCode", rsSkuReDomain.getTenantCode());
                // This path wraps the query under "map", while the cart and gift paths send the
                // map flat.
                Map pmap = new HashMap();
                pmap.put("map", map);
                String str = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);
                RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) str, RsResourceGoodsReDomain.class);
                //获取商品信息
                if (null == rsResourceGoodsReDomain) {
                    logger.error("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.skuId", "商品不存在  " + skuDomain.getSkuId());
                    throw new Exception("商品不存在");
                }

                // The first goods record fills a blank contract member.
                if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                    ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                    ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                }


                // SKU fields are copied after the goods record, so they win wherever both define a
                // property.
                BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
                ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
                contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
                contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
                // The package weight defaults to zero when absent, while the plain weight below
                // can stay null.
                contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
                contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
                contractGoodsDomain.setPackageCode(packageCode);
                // A blank goods contract value keeps whatever the copies put there.
                if (StringUtils.isNotBlank(skuDomain.getGoodsContract())) {
                    contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
                }
                // The SKU's reference price defaults to zero in place.
                if (null == rsSkuReDomain.getPricesetRefrice()) {
                    rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                contractGoodsDomain.setContractGoodsPefprice(rsSkuReDomain.getPricesetRefrice());
                // Priced from the copied N price and the SKU entry's count.
                makeGoods(contractGoodsDomain);
                contractGoodsDomainList.add(contractGoodsDomain);
            }
        }
        // Gifts are added on both paths, after the bought lines.
        if (null != giftSkuIdList && giftSkuIdList.size() > 0) {
            for (SkuDomain skuDomain : giftSkuIdList) {
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();

                RsSkuReDomain rsSkuReDomain = null;
                // Same id-over-code lookup as for bought SKUs.
                if (null != skuDomain.getSkuId()) {
                    Map<String, Object> maps = new HashMap<String, Object>();
                    maps.put("skuId", skuDomain.getSkuId());
                    String rsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSku", maps);
                    rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsSkuReDomainStr, RsSkuReDomain.class);
                } else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", ocContractDomain.getTenantCode());
                    String RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", map);
                    rsSkuReDomain = (RsSkuReDomain) JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr, RsSkuReDomain.class);
                }
                //从中台查询商品
                if (null == rsSkuReDomain) {
                    logger.error("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.skuId", "赠品商品不存在  " + skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
                } else {
                    // A gift needs state 1 and a supply above zero, like a direct SKU.
                    if (1 != rsSkuReDomain.getDataOpbillstate() || null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().longValue() <= 0) {
                        logger.error("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                        throw new Exception("赠品商品不存在或库存不足");
                    }
                }

                // A flat map here, as on the cart path.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("goodsCode", rsSkuReDomain.getGoodsCode());
                map.put("tenantCode", rsSkuReDomain.getTenantCode());
                String str = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
                RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) str, RsResourceGoodsReDomain.class);
                //获取商品信息
                if (null == rsResourceGoodsReDomain) {
                    logger.error("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.skuId", "赠品商品不存在  " + skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
                }

                if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                    ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                    ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                }


                // SKU fields again win over the goods record.
                BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
                contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
                // Amount and count come from the gift entry.
                contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
                contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
                // Gift lines carry zero in every money field and are never priced by makeGoods.
                contractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsPefprice(BigDecimal.ZERO);
                contractGoodsDomain.setContractGoodsAppraise(0);
                // Gift lines are marked not refunded with appraise 0, like priced lines.
                contractGoodsDomain.setRefundFlag(0);
                contractGoodsDomainList.add(contractGoodsDomain);
            }
        }
        if (ListUtil.isEmpty(contractGoodsDomainList)) {
            logger.info("ct.CtAuctionCleaningServiceImpl.makeContractGoodsDomainList.contractGoodsDomainList.empty", "购物车为空");
            throw new Exception("购物车为空");
        }

        return contractGoodsDomainList;
    }
    
    /**
     * Prices a built line. Settlement amount = base price × quantity, and platform amount =
     * reference price × quantity. With no discount, received equals settlement. The unit price is
     * received ÷ quantity, HALF_UP to 2 places, for example 100 ÷ 3 = 33.33. It is left unset when
     * the quantity is zero.
     */
    private void makeGoods(OcContractGoodsDomain contractGoodsDomain) {
        if (null == contractGoodsDomain) {
            return;
        }
        // A null count or N price becomes zero on the line, which gives zero money.
        if (null == contractGoodsDomain.getGoodsNum()) {
            contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == contractGoodsDomain.getPricesetNprice()) {
            contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        }

        //结算金额
        BigDecimal inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
        //设置结算金额
        contractGoodsDomain.setContractGoodsInmoney(inmoney);

        //单品应收款
        if (null == contractGoodsDomain.getPricesetRefrice()) {
            contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
        }
        // For example, reference price 2 × count 3 = 6 goes into both platform money fields.
        BigDecimal refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
        contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
        contractGoodsDomain.setContractGoodsPefmoney(refmoney);
        //单品实收款
        BigDecimal discountAmount = BigDecimal.ZERO;
        BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
        if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0) {
            contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, 4));
        }
        contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
        contractGoodsDomain.setContractGoodsAppraise(0);
        //默认未退
        contractGoodsDomain.setRefundFlag(0);
    }

    //校验时加入
    private OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("shoppingGoodsId", shoppingGoodsId);
        // The router answer is cast to String and parsed into the cart domain; the caller treats a
        // null result as a missing cart line.
        Object obj = this.getInternalRouter().inInvoke("oc.shopping.getShoppingGoods", pmap);
        OcShoppingGoodsReDomain jsonToObject = (OcShoppingGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) obj, OcShoppingGoodsReDomain.class);
        return jsonToObject;
    }
    
    /**
     * Sums settlement amounts per settlement code, for example two "INT" rows of 5 and 3 give
     * INT=8. A null amount counts as zero. Each row's settlement type is filled from the code
     * along the way. An empty list returns null, and callers treat null as "no settlements".
     */
    private Map<String, BigDecimal> getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList) {
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            return null;
        }
        Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
        // A lookup from settlement code to settlement type, built from the enum on each call.
        Map<String, String> settlTypeMap = new HashMap<String, String>();
        for (ContractSettlType contractSettlType : ContractSettlType.values()) {
            settlTypeMap.put(contractSettlType.getCode(), contractSettlType.getType());
        }
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {

            // A code the enum does not know sets the type to null.
            ocContractSettlDomain.setContractSettlType(settlTypeMap.get(ocContractSettlDomain.getContractSettlBlance()));
            // A null amount is set to zero on the row itself.
            if (null == ocContractSettlDomain.getContractSettlPmoney()) {
                ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
            }
            BigDecimal sum = map.get(ocContractSettlDomain.getContractSettlBlance());
            if (null == sum) {
                // The first row for a code starts its total.
                map.put(ocContractSettlDomain.getContractSettlBlance(), ocContractSettlDomain.getContractSettlPmoney());
                continue;
            }
            map.put(ocContractSettlDomain.getContractSettlBlance(), sum.add(ocContractSettlDomain.getContractSettlPmoney()));


        }
        return map;
    }
    
    /**
     * Turns one category order into a contract. It copies the order, fills the type and
     * configuration, sets commission by the auction's buy rule, adds bill codes and finally
     * overrides the type for auction types "09" and "10". A failed guard or a failed copy returns
     * null, which cateOrder skips.
     */
    private OcContractDomain makeContractDomain(OrderDomain orderDomain, String contractType,AtAuction atAuction,String auctionGinfoCode) throws Exception {
        if (null == orderDomain) {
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
            // Copies the order's same-named properties, including its package list and money
            // fields.
            BeanUtils.copyAllPropertys(contractDomain, orderDomain);
        } catch (Exception e) {
            logger.error("OcServiceRepository.makeContractDomain.ex", e);
            return null;
        }
        // The order's type is set before this, so the fallback label only applies if it is blank.
        if (StringUtils.isBlank(contractDomain.getContractType())) {
            //默认为竞拍订单
            if (StringUtils.isBlank(contractType)) {
                // Used only when both the order's type and the argument are blank; the two
                // builders here pass "19" or "21".
                contractType = "竞拍订单";
            }
            contractDomain.setContractType(contractType);
        }
        // Looked up by the type before the auction-type override below.
        TypeBean typeBean = getOcSetting(contractDomain.getContractType(), contractDomain.getTenantCode());
        if (null != typeBean) {
            // Values set by saveorder stay; configuration only fills blanks.
            if (StringUtils.isBlank(contractDomain.getContractBlance())) {
                contractDomain.setContractBlance(typeBean.getBlance());
            }
            if (StringUtils.isBlank(contractDomain.getContractPmode())) {
                contractDomain.setContractPmode(typeBean.getPmode());
            }
        }
        //根据竞拍规则设置佣金
        Integer auctionruleBuydp = atAuction.getAuctionruleBuydp();
        // Zero with scale 2, used for rule 0.
        BigDecimal commissionMoney = new BigDecimal("0.00");
        // The buy rule is unboxed here, so a null rule throws and the order is not converted. Rule
        // 1 is not handled here; CalculationMoney sets its commission on the order.
        switch (auctionruleBuydp) {
            case 0://不关联
                // Rule 0 clears both commission fields, overwriting any copied from the order.
                contractDomain.setContractGmoney(new BigDecimal("0"));
                contractDomain.setContractAmoney(commissionMoney);
                break;
            case 2://按单次消耗
                // Rule 2 charges the fixed number once per buyer and auction.
                contractDomain.setContractGmoney(new BigDecimal("0"));
                //判断佣金是否已经支付
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("contractNbillcode", atAuction.getAuctionCode());
                paramMap.put("memberBcode", orderDomain.getMemberBcode());
                paramMap.put("tenantCode", orderDomain.getTenantCode());
                // The fuzzy lookup searches this buyer's contracts whose N bill code matches the
                // auction code. Any hit means the one-time commission was already charged, so this
                // contract gets 0.00.
                paramMap.put("fuzzy", true);//模糊查询
                Map<String, Object> queryMap = new HashMap<>();
                // The query map is sent as a JSON string under "map".
                queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
                String ocContractJson = "";
                try {
                    ocContractJson = (String) this.getInternalRouter().inInvoke("oc.contract.queryContractPageReDomain", queryMap);
                } catch (Exception e) {
                    logger.error("ct.CtAuctionCleaningServiceImpl.queryOcContract.e", queryMap, e);
                }
                // If the lookup fails or returns blank, the commission stays unset for rule 2.
                if (StringUtils.isNotBlank(ocContractJson)) {
                    // Parsed as a generic page result; only its total is read.
                    SupQueryResult<OcContractReDomain> reDomainSupQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(ocContractJson, SupQueryResult.class);
                    long total = reDomainSupQueryResult.getTotal();
                    if (total > 0) {
                        contractDomain.setContractAmoney(new BigDecimal("0.00"));
                    } else {
                        // For example, a rule number of 50 makes this contract's commission 50
                        // when no matching contract is found. The lookup sees only contracts saved
                        // before this batch, so every contract built in the same cateOrder call
                        // gets the same answer.
                        contractDomain.setContractAmoney(atAuction.getAuctionruleBuydpnum());
                    }
                }
                break;
            case 3://累计公式
                // Rule 3 charges the fixed number × the order weight, for example 2 × 15 = 30.
                // Both values must be non-null.
                contractDomain.setContractAmoney(atAuction.getAuctionruleBuydpnum().multiply(contractDomain.getGoodsWeight()));
                break;
            default:
                // Rule 1 and any other value keep the commission copied from the order; for rule
                // 1, CalculationMoney set it on the order.
                ;
                break;
        }

        // Adds a default package only when the order has no package list; orders from the two
        // builders here already carry one.
        createPackageDomainListOnOrder_temp(orderDomain);
        // B member, name and tenant are set again from the order after the copy.
        contractDomain.setMemberBcode(orderDomain.getMemberBcode());
        contractDomain.setMemberBname(orderDomain.getMemberBname());
        contractDomain.setTenantCode(orderDomain.getTenantCode());
        // The payamount field receives the buy rule code itself, for example 2, not a money
        // amount.
        BigDecimal commissionType = new BigDecimal(auctionruleBuydp);
        contractDomain.setContractPayamoney(commissionType);//佣金

        // Set again from the argument, which the callers pass as the lot's goods-info code, the
        // value the order already holds.
        contractDomain.setContractNbbillcode(auctionGinfoCode);//竞拍规则使用

        // Data B money records the order's received money.
        contractDomain.setDataBmoney(orderDomain.getContractMoney());

        contractDomain.setMemberCcode(orderDomain.getMemberCcode());
        contractDomain.setMemberCname(orderDomain.getMemberCname());


        // The auction type overrides the contract type last. Balance and pay mode were already
        // taken from the configuration of the earlier type.
        if ("09".equals(atAuction.getAuctionType())) {
            //单品订单类型:单品（第三方商家创建的）
            contractDomain.setContractType("20");
        }
        if ("10".equals(atAuction.getAuctionType())) {
            //单品送支付标类型
            contractDomain.setContractType("21");
        }
        // Contracts are sent in state 1.
        contractDomain.setDataState(1);
        return contractDomain;
    }
    
    //该方法只为处理包裹，创建一个默认的包裹，不处理sku信息及价格信息
    private List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain){
    	List<PackageDomain> packageDomainList = orderDomain.getPackageList();
    	// Only a null package list triggers the default package; an existing list is returned as
    	// it is.
    	if (packageDomainList == null) {
    		//输入参数一定是一个包裹
    		packageDomainList = new ArrayList<PackageDomain>();
    		 PackageDomain packageDomain;
    		//创建一个包裹，或者获得第一个包裹
    		if (packageDomainList.isEmpty()) {
    			packageDomain = new PackageDomain();
    			packageDomainList.add(packageDomain);
    			orderDomain.setPackageList(packageDomainList);
			}else{
				packageDomain = packageDomainList.get(0);
			}
    		//设置购物车列表数据至包裹
    		if (StringUtils.isNotBlank(orderDomain.getPackageMode())) {
    			packageDomain.setPackageMode(orderDomain.getPackageMode());
			}else {
				// Package mode "0" is used when the order gives none.
				packageDomain.setPackageMode("0");
			}
    		// The order's cart ids and SKU ids move onto the default package, where
    		// makeContractGoodsDomainList later reads them.
    		packageDomain.setShoppingGoodsIdList(orderDomain.getShoppingGoodsIdList());
    		packageDomain.setSkuIdList(orderDomain.getSkuIdList());
    		return packageDomainList;
		}else {
			
			return packageDomainList;
			
		}
    }
    
    /**
     * 计算合同金额
     * 
     */
    private BigDecimal CalculationMoney(List<OcContractGoodsDomain> contractGoodsList, String appmanageIcode, String tenantCode, OrderDomain orderDomain, AtAuction atAuction) {
        // With no lines, the total is zero and no commission is set on the order.
        if (ListUtil.isEmpty(contractGoodsList)) {
            return new BigDecimal(0);
        }
        // The rule number is treated as a percentage, for example 5 gives 0.05. A null number
        // gives zero commission.
        BigDecimal auctionruleBuydpnum = atAuction.getAuctionruleBuydpnum() == null ? new BigDecimal("0.00") : atAuction.getAuctionruleBuydpnum().multiply(new BigDecimal("0.01"));
        // Running total, rounded after each addition.
        BigDecimal num = new BigDecimal(0);
        BigDecimal amoney = new BigDecimal(0);
        for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
            BigDecimal prices = new BigDecimal(0);
            BigDecimal nums = new BigDecimal(0);
            BigDecimal price = ocContractGoodsDomain.getContractGoodsInmoney();//单品竞拍金额
            BigDecimal pricesetNprice = ocContractGoodsDomain.getPricesetNprice();//商品结算金额  
            // All three values must be non-null for the arithmetic below.
            BigDecimal supplyweight = ocContractGoodsDomain.getGoodsSupplyweight(); //商品重量
            //商品总金额 = 单品重量 * （竞拍金额 + 结算金额）
            num = num.add(supplyweight.multiply(price.add(pricesetNprice))).setScale(2, 0);
            //单品单价 = 竞拍金额 + 结算金额
            prices = price.add(pricesetNprice);

            // setScale(2, 0) rounds up, away from zero, so 12.341 becomes 12.35. For weight 20,
            // difference 0.5 and N price 3.0, the line total is 20 × 3.5 = 70.00.
            nums = supplyweight.multiply(price.add(pricesetNprice)).setScale(2, 0);
            //将计算好的金额设置到OcContractGoodsDomain
            ocContractGoodsDomain.setContractGoodsPrice(prices);
            //单品总价  = 单品重量 * （竞拍金额 + 结算金额）
            ocContractGoodsDomain.setContractGoodsMoney(nums);
            //购买佣金(累加)
            amoney = amoney.add(auctionruleBuydpnum.multiply(nums).setScale(2, 0));
        }
        //设置OrderDomain购买佣金和佣金倍率
        if (atAuction.getAuctionruleBuydp() == 1) {
            // The rule 1 commission is the sum of the rounded-up line shares, for example number 5
            // on a 70.00 line gives 0.05 × 70.00 = 3.50. The rule value is unboxed, so a null rule
            // throws here.
            orderDomain.setContractAmoney(amoney);
            // G money keeps the raw rule number, for example 5, not the rate.
            orderDomain.setContractGmoney(atAuction.getAuctionruleBuydpnum());
        }
        //四舍五入计算
        TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", tenantCode + "-" + appmanageIcode, TmProappEnv.class);
        // The env entry is cached under "tenant-appmanageIcode"; when it is absent, format
        // receives null as its configuration.
        BigDecimal format = BigDecmalUtil.format(num, null == tmProappEnv ? null : tmProappEnv.getProappEnvOpenconf());
        // This rounded value, not the running num, becomes the order's receivable and received
        // amount.
        return format;
    }
    
    /**
     * Reads settlement configuration from the cflow cache by "type-tenant", for example "19-T1".
     * If that is empty, it falls back to the "00000000" tenant key. The TypeBean is parsed from
     * the memo, and null means no configuration.
     */
    private TypeBean getOcSetting(String shoppingType, String tenantCode) {
        TypeBean typeBean = null;
        String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
        if (StringUtils.isBlank(json)) {
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
        }
        if (StringUtils.isNotBlank(json)) {
            OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if (null != ocCflowReDomain) {
                String memo = ocCflowReDomain.getMemo();
                if (StringUtils.isNotBlank(memo)) {
                    // The memo holds the TypeBean as JSON; a blank memo means no configuration.
                    typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
                }
            }
        }
        return typeBean;
    }
    /**
     * Name of the cache map that holds cflow configuration entries.
     */
    private static final String CACHE_KEY_CFLOW = "ocProtCflow";
    /**
     * 从会员竞拍offer表中获取dtCode传至生成订单接口
     * 
     */
    private String getdtCode(AtAuctionGinfo atAuctionGinfo) {
        //2、获取竞拍记录
        Map<String, Object> map = new HashMap<String, Object>();
        // Reads the winner's enroll records with enroll type "1" in this auction and tenant.
        map.put("memberBcode", atAuctionGinfo.getAuctionGinfoMem());
        map.put("auctionEnrollType", "1");
        map.put("auctionCode", atAuctionGinfo.getAuctionCode());
        map.put("tenantCode", atAuctionGinfo.getTenantCode());
        List<AtAuctionEnrollReDomain> list1 = ctAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1)) {
            return null;
        }
        // Only the first enroll record's rule type decides which deposit query runs below.
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = list1.get(0);
        //3、按报名记录的规则类型选择查询条件
        if (atAuctionEnrollReDomain.getAuctionruleDptype() == 0) {
            // For dp type 0, deposits are matched by auction code and the enrolled member.
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("auctionCode", atAuctionGinfo.getAuctionCode());
            maps.put("tenantCode", atAuctionGinfo.getTenantCode());
            maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
            List<AtAuctiondt> list = ctAuctiondtService.queryAuctiondtPage(maps).getList();
            // No deposit row returns null, and saveorder then stops.
            if (ListUtil.isEmpty(list)) {
                return null;
            }
            //(存在多个dt编码,获取第一条数据，理论一对一)
            AtAuctiondt atAuctiondt = list.get(0);
            return atAuctiondt.getAuctionDtCode();
        } else {
            // For any other dp type, deposits are matched by a remark equal to the goods-info
            // code.
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("auctionDtRemark", atAuctionGinfo.getAuctionGinfoCode());
            maps.put("tenantCode", atAuctionGinfo.getTenantCode());
            maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
            List<AtAuctiondt> list = ctAuctiondtService.queryAuctiondtPage(maps).getList();
            if (ListUtil.isEmpty(list)) {
                return null;
            }
            //(存在多个dt编码,获取第一条数据，理论一对一)
            AtAuctiondt atAuctiondt = list.get(0);
            return atAuctiondt.getAuctionDtCode();
        }
    }
    
    /**
     * 获取竞价商品
     * 
     */
    private AtAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId) {
        // The row must exist, since its fields are read without a null check. A failed goods query
        // leaves the goods list null.
        AtAuctionGinfo atAuctionGinfo = getatAuctionGinfoModelById(auctionGinfoId);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGinfoCode", atAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode", atAuctionGinfo.getTenantCode());
        // Goods are matched by goods-info code and tenant.
        atAuctionGinfo.setAtAuctionGoodsDomain(queryatAuctionGoodsModelPage(map));
        return atAuctionGinfo;
    }

    /**
     * A null id or a mapper exception gives null; the exception is logged and not rethrown.
     */
    private AtAuctionGinfo getatAuctionGinfoModelById(Integer auctionGinfoId) {
        if (null == auctionGinfoId) {
            return null;
        }
        try {
            return atAuctionGinfoMapper.selectByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getatAuctionGinfoModelById", e);
            return null;
        }

    }

    /**
     * Writes the whole row by primary key. A null argument is ignored, and a mapper exception is
     * wrapped in ApiException.
     */
    private void updateatAuctionGinfoModel(AtAuctionGinfo atAuctionGinfo) throws ApiException {
        if (null == atAuctionGinfo) {
            return;
        }
        int i = 0;
        try {
            i += atAuctionGinfoMapper.updateByPrimaryKey(atAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateatAuctionGinfoModel.ex", e);
        }
        // Exactly one row must be updated. Zero or several rows raise ApiException.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateatAuctionGinfoModel.num");
        }
    }
    
    /**
     * 获取竞拍
     * 
     */
    private AtAuction getatAuctionModelById(Integer auctionId) {
        // A null id or a mapper exception gives null, with the exception logged.
        if (null == auctionId) {
            return null;
        }
        try {
            return atAuctionMapper.selectByPrimaryKey(auctionId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getatAuctionModelById", e);
            return null;
        }

    }
    
    /**
     * This is a conditional state change. The mapper receives the id, the new state and the
     * expected old state. It returns false when no row was updated, and true otherwise.
     */
    private boolean updateStateatAuctionGinfoModel(Integer auctionGinfoId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or target state returns false without touching the database.
        if (null == auctionGinfoId || null == dataState) {
            return false;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGinfoId", auctionGinfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra keys are merged last, so they can override the id and state keys of the same name.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i += atAuctionGinfoMapper.updateStateByPrimaryKey(map);
            // The update count and the full parameter map are logged.
            logger.error(SYS_CODE + ".updateStateatAuctionGinfoModel.i", auctionGinfoId + "=" + i + "=" + map.toString());
        } catch (Exception e) {
            // The parameter map is included in the exception.
            throw new ApiException(SYS_CODE + ".updateStateatAuctionGinfoModel.ex", map.toString(), e);
        }
        if (i <= 0) {
            return false;
        }
        return true;
    }
    
    /**
     * 更改竞拍状态
     * 
     */
    private boolean updateStateatAuctionModel(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // The same conditional pattern on the auction table, keyed by auctionId.
        if (null == auctionId || null == dataState) {
            return false;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionId", auctionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i += atAuctionMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            // Unlike the goods-info version, the message leaves out the parameter map.
            throw new ApiException(SYS_CODE + ".updateStateatAuctionModel.ex", e);
        }
        if (i <= 0) {
            return false;
        }
        return true;
    }
    
    /*
     *释放记录 01
     */
    public void releaseDt(AtAuctionGinfo atAuctionGinfo, int type) {
        logger.error("releaseDt", "进入流标操作");
        Map<String, Object> map = new HashMap<>();
        // Deposits are matched by a remark equal to the goods-info code, dt type "0" and state
        // "1".
        map.put("auctionDtRemark", atAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode", atAuctionGinfo.getTenantCode());
        map.put("auctionDtType", "0");
        map.put("dataState", "1");
        // type only changes which message is logged; evaluation here passes 1.
        if (0 == type) {
            logger.error("releaseDt", "未达到开拍人数所有人保证金退还" + map);
        } else {
            logger.error("releaseDt", "無人出價保證金退還" + map);
        }
        List<AtAuctiondt> list = ctAuctiondtService.queryAuctiondtPage(map).getList();
        AtAuctiondtReDomain atAuctiondtReDomain;
        // Each matched deposit becomes state 4 with dt type "1" and is saved through the deposit
        // service; then its enroll audit is updated through the enroll service with the deposit
        // id.
        for (AtAuctiondt atAuctiondt : list) {
            atAuctiondt.setDataState(4);
            atAuctiondt.setAuctionDtType("1");
            // Copies the row into its domain type; a failed copy yields null, which is passed on
            // to the update.
            atAuctiondtReDomain = makeAtAuctiondtReDomain(atAuctiondt);
            ctAuctiondtService.updateAuctiondt(atAuctiondtReDomain);
            //修改代理表相关
            ctAuctionEnrollService.updateAuctionEnrollAuditByReturn(atAuctiondt.getAuctionDtId().toString(), null, "系统自动", null, atAuctiondt.getTenantCode());
        }
        // A failure while re-enabling goods is printed and swallowed, so the deposit refunds
        // already made stand.
        try {
            // Goods are re-enabled only after every deposit has been processed.
            releaseGoods(atAuctionGinfo.getAuctionGinfoCode(), atAuctionGinfo.getTenantCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    //释放商品
    private void releaseGoods(String auctionGinfoCode, String tenantCode) throws Exception {
        // A blank code or tenant releases nothing.
        if (StringUtils.isBlank(auctionGinfoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGinfoCode", auctionGinfoCode);
        map.put("tenantCode", tenantCode);
        // Goods are read from the local table by goods-info code and tenant.
        List<AtAuctionGoods> atAuctionGoods = queryatAuctionGoodsModelPage(map);
        if (ListUtil.isNotEmpty(atAuctionGoods)) {
            for (AtAuctionGoods auctionGoods : atAuctionGoods) {
                Map<String, Object> maps = new HashMap<>();
                maps.put("goodsCode", auctionGoods.getGoodsCode());
                maps.put("tenantCode", auctionGoods.getTenantCode());
                // The router is fetched for each goods; a missing router throws, and releaseDt
                // catches it.
                InternalRouter router = getInternalRouter();
                if (null == router) {
                    throw new Exception("===========getInternalRouter===获取路由为空=============");
                }
                // Re-enables each goods separately, by its code and its own tenant.
                router.inInvoke("rs.resourceGoods.updateGinfoCodeEnable", maps);
            }
        }
    }
    
    /**
     * A mapper exception is logged and gives null.
     */
    private List<AtAuctionGoods> queryatAuctionGoodsModelPage(Map<String, Object> parammap) {
        try {
            return atAuctionGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryatAuctionGoodsModel", e);
            return null;
        }
    }
    
    /**
     * Sends the collect-state update for an op code as a JSON string under "map"; a failure is
     * only logged.
     */
    private void updateCollection(String auctionCode, String tenantCode, Integer dataState) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("collectOpcode", auctionCode);
        maps.put("tenantCode", tenantCode);
        maps.put("dataState", dataState);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("map",JsonUtil.buildNormalBinder().toJson(maps));
        try {
            internalInvoke("um.collect.updateCollectDataStateByOpCode", param);
        } catch (Exception e) {
            logger.error("updateCollection:修改状态出错", e);
        }
    }
    
    /**
     * Copies a deposit row into its domain type; null input or a copy failure returns null.
     */
    private AtAuctiondtReDomain makeAtAuctiondtReDomain(AtAuctiondt atAuctiondt) {
        if (null == atAuctiondt) {
            return null;
        }
        AtAuctiondtReDomain atAuctiondtReDomain = new AtAuctiondtReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctiondtReDomain, atAuctiondt);
            return atAuctiondtReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeAtAuctiondtReDomain", e);
            return null;
        }
    }
	
	
	
	public void setAtAuctionGinfoMapper(AtAuctionGinfoMapper atAuctionGinfoMapper) {
		this.atAuctionGinfoMapper = atAuctionGinfoMapper;
	}

	public void setAtAuctionMapper(AtAuctionMapper atAuctionMapper) {
		this.atAuctionMapper = atAuctionMapper;
	}

	public void setAtAuctionGoodsMapper(AtAuctionGoodsMapper atAuctionGoodsMapper) {
		this.atAuctionGoodsMapper = atAuctionGoodsMapper;
	}

	public void setCtAuctionUserginfoService(CtAuctionUserginfoService ctAuctionUserginfoService) {
		this.ctAuctionUserginfoService = ctAuctionUserginfoService;
	}

	public void setCtAuctiondtService(CtAuctiondtService ctAuctiondtService) {
		this.ctAuctiondtService = ctAuctiondtService;
	}

	public void setCtAuctionEnrollService(CtAuctionEnrollService ctAuctionEnrollService) {
		this.ctAuctionEnrollService = ctAuctionEnrollService;
	}

	public void setCtAuctionPriceService(CtAuctionPriceService ctAuctionPriceService) {
		this.ctAuctionPriceService = ctAuctionPriceService;
	}

	/**
	 * Setting this service also builds and starts the win queue. If the setter is never called,
	 * the queue is null when evaluation reaches addAuction. A start failure is raised as a
	 * RuntimeException.
	 */
	public void setCtAuctionWinService(CtAuctionWinService ctAuctionWinService) {
		// The service is stored before the queue is built from it.
		this.ctAuctionWinService = ctAuctionWinService;
		
		//启动线程
		this.cleaningQueue = new CleaningQueue(this.ctAuctionWinService);
		try {
			// Each call builds and starts a new queue and replaces the field.
			this.cleaningQueue.start();
		} catch (Exception e) {
			//线程启动失败属于程序问题而非业务问题，抛出RuntimeException
			throw new RuntimeException(e);
		}
	}

	/**
	 * Used for the goods-info lookup, the full write-back and the conditional state changes.
	 */
	private AtAuctionGinfoMapper atAuctionGinfoMapper;

	/**
	 * Used for the auction lookup by code.
	 */
	private AtAuctionMapper atAuctionMapper;

	/**
	 * Reads the goods that belong to a goods-info code.
	 */
	private AtAuctionGoodsMapper atAuctionGoodsMapper;

	private CtAuctionUserginfoService ctAuctionUserginfoService;

	/**
	 * Deposit queries and updates, used by getdtCode and releaseDt.
	 */
	private CtAuctiondtService ctAuctiondtService;

	/**
	 * Enroll queries and the enroll audit updates made during release.
	 */
	private CtAuctionEnrollService ctAuctionEnrollService;

	/**
	 * Bid and price queries used during evaluation.
	 */
	private CtAuctionPriceService ctAuctionPriceService;

	/**
	 * Passed to the cleaning queue, which receives the win records.
	 */
	private CtAuctionWinService ctAuctionWinService;
	
	private CleaningQueue cleaningQueue;
    
}
