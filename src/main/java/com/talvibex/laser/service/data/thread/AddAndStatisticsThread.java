/*
 * Copies one contract into the order-total reporting table on a background thread and, once the
 * contract is paid, adds its goods to per-SKU sales statistics. run() looks up order-total rows by
 * contract bill code and tenant code. If none exist, it writes a header row through saveOrder and
 * then one row per goods line, priced partly from the SKU record. Otherwise it builds an update
 * map that depends on the contract's data state. Paid contracts (state 2) also run
 * updateOrderGoods and statistics before the final update, and failed ones (state -1) call
 * sendRefund when already paid.
 */
package com.talvibex.laser.service.data.thread;

import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.channelmanage.service.CmChannelClearService;
import com.talvibex.laser.service.data.domain.DaOrderLogDomain;
import com.talvibex.laser.service.data.domain.DaStatisticsDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractSettlDomain;
import com.talvibex.laser.service.data.domain.OcPackageDomain;
import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.model.DaOrderLog;
import com.talvibex.laser.service.data.model.DaOrderTotal;
import com.talvibex.laser.service.data.model.DaStatistics;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.data.service.DaOrderLogService;
import com.talvibex.laser.service.data.service.DaOrderTotalService;
import com.talvibex.laser.service.data.service.DaStatisticsService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多线程执行商品新增和统计的多线程
 *
 */

public class AddAndStatisticsThread implements Runnable{

    /**
     * Services and the contract are set once by the constructor and read by every method, so one
     * instance serves exactly one contract.
     */
    private final DaStatisticsService statisticsService;
    private final DaOrderTotalService orderTotalService;
    private final CmChannelClearService omChannelClearService;
    private final RsSkuService rsSkuService;
    private final DaOpsumOrderlistService daOpsumOrderlistService;
    private final OcContractDomain ocContractDomain;
    private final DaOrderLogService orderLogService;
    /**
     * Used only in statistics, where its tenant code and log code select the order log entry that
     * gets marked afterwards.
     */
    private DaOrderLogDomain orderLogDomain;
    protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());

    /**
     * Stores the references without checking them, so a null service shows up only when run
     * reaches the call that uses it.
     */
    public AddAndStatisticsThread(DaStatisticsService statisticsService,DaOrderTotalService orderTotalService,
                                  CmChannelClearService omChannelClearService,RsSkuService rsSkuService,
                                  DaOpsumOrderlistService daOpsumOrderlistService,OcContractDomain ocContractDomain,
                                  DaOrderLogService orderLogService, DaOrderLogDomain orderLogDomain){
        this.statisticsService = statisticsService;
        this.orderTotalService = orderTotalService;
        this.rsSkuService = rsSkuService;
        this.daOpsumOrderlistService = daOpsumOrderlistService;
        this.omChannelClearService = omChannelClearService;
        this.ocContractDomain = ocContractDomain;
        this.orderLogService = orderLogService;
        this.orderLogDomain = orderLogDomain;
    }


    @Override
    public void run() {
        logger.error("----开始------");
        List<DaOrderTotal> daOrderTotalList = new ArrayList<DaOrderTotal>();
        // This map is first the query filter and later, in the update branch, the update payload,
        // so the contract bill code and tenant code put here travel with every update call made
        // from it.
        Map<String,Object> map = new HashMap<String, Object>();
        /*
             拿到合同单号
         */
        map.put("insuranceOpcode1",ocContractDomain.getContractBillcode());
        /**
         * 添加租户编号
         */
        map.put("tenantCode",ocContractDomain.getTenantCode());
        // Only whether the result list is empty and the pay state of its first row are used below.
        QueryResult<DaOrderTotal> daOrderTotalQueryResult = orderTotalService.queryOrderTotalPage(map);


        // No stored rows means the contract is new here, so rows are inserted; otherwise existing
        // rows are updated by state.
        if (ListUtil.isEmpty(daOrderTotalQueryResult.getList())) {
            //新增数据
            logger.error("----无记录------");
            // Writes the contract header row with memo "1" before the goods rows, which carry memo
            // "2", so the two kinds of rows for one contract differ by memo.
            saveOrder();
            List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
            // The goods list must be non-null here; an empty list still leaves the header row and
            // an empty batch save.
            for(OcContractGoodsDomain cg : goodsList){
                DaOrderTotal dot = new DaOrderTotal();
                dot.setMemo("2");
                // The original bill code is copied only when not blank, otherwise the field stays
                // unset.
                if (StringUtils.isNotBlank(ocContractDomain.getContractObillcode())){
                    dot.setContractObillcode(ocContractDomain.getContractObillcode());
                }
                /**
                 * 添加租户编号
                 */
                dot.setTenantCode(ocContractDomain.getTenantCode());
                //商家编号
                dot.setMemberCode(ocContractDomain.getMemberBname());
                //合同单号
                dot.setInsuranceOpcode1(ocContractDomain.getContractBillcode());
                //收货人
                dot.setInsuranceOpcode3(ocContractDomain.getGoodsReceiptMem());
                //收货电话
                dot.setChannelCode(ocContractDomain.getGoodsReceiptPhone());
                //收货地址
                dot.setChannelName(ocContractDomain.getGoodsReceiptArrdess());
                //前端价格
                dot.setOrderRefrice(ocContractDomain.getPricesetRefrice());
                //合同价格
                dot.setOrderNprice(ocContractDomain.getContractMoney());

                // Only the first package supplies express name, express code and package bill
                // number; later packages are ignored.
                if(ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
                    dot.setInsuranceOpcode(ocContractDomain.getPackageList().get(0).getExpressName());
                    dot.setMemberBcode(ocContractDomain.getPackageList().get(0).getExpressCode());
                    dot.setInsuranceOpcode2(ocContractDomain.getPackageList().get(0).getPackageBillno());
                }

                dot.setDataOcstate(ocContractDomain.getDataState());
                dot.setGmtCreate(ocContractDomain.getGmtCreate());

                //买家名
                dot.setMemberName(ocContractDomain.getContractRemark());
                // Takes the first settlement entry, whereas saveOrder picks the entry whose
                // balance field is "ORMEMO", so header and goods rows can name different
                // merchants.
                if(ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())){
                    dot.setMemberBname(ocContractDomain.getOcContractSettlList().get(0).getContractSettlOpemo());
                }
                // goodsList holds at least the current element whenever the loop body runs, so
                // this block runs for each goods line.
                if (ListUtil.isNotEmpty(goodsList)){
                    dot.setAppmanageIcode(cg.getSkuCode());
                    dot.setSkuShowno(cg.getSkuShowno());
                    dot.setSkuName(cg.getSkuName());
                    dot.setOrderTotalOrdertype(cg.getMemberCcode());
                    dot.setGoodsClass(cg.getMemberCname());
                    dot.setMemberMname(cg.getGoodsName());
                    dot.setMemberMcode(cg.getGoodsShowno());
                    dot.setOrderTotalNum(cg.getGoodsNum());
                    //合同应付金额以合同折扣为主
                    //明细价格参照价格
                    dot.setOrderTotalNum1(cg.getPricesetAsprice());
                    //明细价格合同价格
                    BigDecimal goodsPefprice = cg.getContractGoodsPefprice().compareTo(BigDecimal.valueOf(0)) > 0 ? cg.getContractGoodsPefprice():cg.getPricesetRefrice();
                    // The reference unit price is the contract pefprice when it is above zero,
                    // otherwise the priceset refrice; pefprice 0 and refrice 12.50 gives 12.50,
                    // and OrderTotalNum4 then becomes 12.50 times the quantity.
                    dot.setOrderTotalNum2(goodsPefprice);
                    //单品折扣金额
                    BigDecimal goodsPrice = cg.getContractGoodsPrice().compareTo(BigDecimal.valueOf(0)) > 0 ? cg.getContractGoodsPrice():cg.getPricesetNprice();
                    // The contract unit price falls back the same way to the priceset nprice; a
                    // contract price 8 with quantity 3 stores 8 here and 24 as OrderTotalNum5.
                    dot.setOrderTotalNum3(goodsPrice);
                    //明细合计参照价格
                    dot.setOrderTotalNum4(goodsPefprice.multiply(cg.getGoodsNum()));
                    //明细合计合同价格
                    dot.setOrderTotalNum5(goodsPrice.multiply(cg.getGoodsNum()));
                    //设置未支付
                    dot.setPayState(1);

                    //这里利用sku查询商品性质 添加现金价
                    Map<String,Object> paramSku = new HashMap<String,Object>();
                    // The SKU is looked up with the goods line's own tenant code, not the
                    // contract's.
                    paramSku.put("skuCode",cg.getSkuCode());
                    paramSku.put("tenantCode",cg.getTenantCode());
                    logger.error("--getSkuByCode---",JsonUtil.buildNormalBinder().toJson(paramSku));
                    // With no SKU found, goods type and the SKU prices stay unset but the row is
                    // still saved.
                    RsSku byCode = rsSkuService.getSkuByCode(paramSku);
                    if (byCode != null){
                        //商品性质
                        dot.setGoodsType(byCode.getGoodsType());
                        //按商品定价类型取价格
                        if ("2".equals(byCode.getPricesetType())){
                            // Priceset type "2" stores the SKU's nprice as the cash price; other
                            // types store the base price.
                            dot.setPricesetNrpice(byCode.getPricesetNprice());
                        }else if ("4".equals(byCode.getPricesetType())){
                            // Type "4" overrides amounts set above from the contract:
                            // OrderTotalNum2 becomes zero and OrderTotalNum3 the base price, while
                            // OrderTotalNum4 and OrderTotalNum5 keep totals computed from the
                            // earlier prices.
                            dot.setOrderTotalNum2(BigDecimal.valueOf(0));
                            dot.setOrderTotalNum3(byCode.getPricesetBaseprice());
                            dot.setPricesetNrpice(byCode.getPricesetBaseprice());
                        }else{
                            dot.setPricesetNrpice(byCode.getPricesetBaseprice());
                        }

                        // The make price is copied for every priceset type.
                        dot.setPricesetMaxeprice(byCode.getPricesetMakeprice());
                    }

                }

                //添加订单渠道码
                dot.setMschannelCode(ocContractDomain.getAppmanageIcode());
                //添加订单渠道名
                if ("032".equals(ocContractDomain.getAppmanageIcode())){
                    // Codes "032" and "031" get fixed labels; any other code, including null, is
                    // stored as its own channel name, while saveOrder falls back to the contract's
                    // channel name instead.
                    dot.setMschannelName("小程序");
                }else if ("031".equals(ocContractDomain.getAppmanageIcode())){
                    dot.setMschannelName("H5");
                }else{
                    dot.setMschannelName(ocContractDomain.getAppmanageIcode());
                }
                logger.error("-----dot-----",JsonUtil.buildNormalBinder().toJson(dot));
                daOrderTotalList.add(dot);

            }
            //一份合同一个订单多条数据
            orderTotalService.saveOrderTotalReBatch(daOrderTotalList);
        }else{
            //修改数据
            logger.error("----有记录-----订单状态------",ocContractDomain.getDataState());
            // The new state goes into the update for every branch; states not matched below update
            // only this and the memo.
            map.put("dataOcstate",ocContractDomain.getDataState());
            //按订单状态分别处理
            if (2 == ocContractDomain.getDataState()){
                //支付成功添加单位现金订单号
                map.put("orderTotalDate",ocContractDomain.getGmtModified());
                // updateOrderGoods receives this same map and writes rows with it, so the modified
                // time and original bill code must be in place first; it leaves appmanageIcode
                // null and memo "1" behind in the map.
                map.put("contractObillcode",ocContractDomain.getContractObillcode());
                //修改当前订单下的所有商品信息为支付状态
                updateOrderGoods(map);
                //支付成功添加统计数据
                statistics(ocContractDomain);
                //设置支付
                map.put("payState",2);
                //消除商家订单号 微信支付订单号的存储
                map.put("channelClearSeqno",null);
                // The seqno and bank sequence that updateOrderGoods wrote per goods line are set
                // to null here, so the closing update call receives them as null.
                map.put("orderBankseq",null);

                logger.error("----支付修改数据-----",JsonUtil.buildNormalBinder().toJson(map));
            }else if(3 == ocContractDomain.getDataState() || 8 == ocContractDomain.getDataState()){
                //核销成功添加核销码和核销时间
                if (ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
                    // States 3 and 8 take express name, express code and bill number from the
                    // first package; with no package only state and memo are updated.
                    String insuranceOpcode = ocContractDomain.getPackageList().get(0).getExpressName();
                    String memberBcode = ocContractDomain.getPackageList().get(0).getExpressCode();
                    String insuranceOpcode2 = ocContractDomain.getPackageList().get(0).getPackageBillno();
                    map.put("insuranceOpcode",insuranceOpcode);
                    map.put("memberBcode",memberBcode);
                    map.put("insuranceOpcode2",insuranceOpcode2);
                }
            }else if(4 == ocContractDomain.getDataState()){
                //合同完成，与支付合同单号 此时添加支付合同单号

                if (StringUtils.isNotBlank(ocContractDomain.getContractNbbillcode())){
                    // State 4 marks dataOstate 1 together with the nb bill code, or -1 when that
                    // code is blank.
                    map.put("contractNbbillcode",ocContractDomain.getContractNbbillcode());
                    map.put("dataOstate",1);
                }else{
                    //未支付合同单号
                    map.put("dataOstate",-1);
                }
            }else if (-1 == ocContractDomain.getDataState()){
                //发券失败自动退款
                if(daOrderTotalQueryResult.getList().get(0).getPayState() == 2){
                    // State -1 decides from the first stored row: paid rows (pay state 2) get a
                    // refund request and keep their pay state, unpaid ones get pay state -1.
                    sendRefund(ocContractDomain);
                }else{
                    map.put("payState",-1);
                }
            }
            // Clears memo for every state, which also replaces the "1" that updateOrder put in the
            // map during state 2.
            map.put("memo",null);

            logger.error("--updateOrderTotalDataOcstate---",JsonUtil.buildNormalBinder().toJson(map));
            // One final update per run in the update branch, after any per-goods writes from
            // updateOrderGoods.
            orderTotalService.updateOrderTotalDataOcstate(map);
        }

    }

    /**
     * 发券失败自动退款
     */
    private void sendRefund(OcContractDomain ocContractDomain) {
        // Builds a refund in state 8 for the whole contract; each goods line refunds its full
        // quantity, with the amount from the contract price fallback, e.g. quantity 2, contract
        // price 0 and nprice 15 gives 30, while the recorded unit price uses the pefprice/refrice
        // fallback instead.
        logger.error("----发券失败自动退款------");
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        ocRefundDomain.setContractBillcode(ocContractDomain.getContractBillcode());
        ocRefundDomain.setTenantCode(ocContractDomain.getTenantCode());
        ocRefundDomain.setGmtModified(ocContractDomain.getGmtModified());
        ocRefundDomain.setDataState(8);
        // With an empty goods list the refund goods list stays unset, but the refund is still
        // sent.
        if(ListUtil.isNotEmpty(ocContractDomain.getGoodsList())) {
            List<OcRefundGoodsDomain> refundGoodsDomainList = new ArrayList<OcRefundGoodsDomain>();
            for (OcContractGoodsDomain cg : ocContractDomain.getGoodsList()) {
                OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
                refundGoodsDomain.setSkuCode(cg.getSkuCode());
                refundGoodsDomain.setTenantCode(cg.getTenantCode());
                refundGoodsDomain.setMemberCcode(cg.getMemberCcode());
                //商品名
                refundGoodsDomain.setMemberCname(cg.getMemberCname());
                //订单商品数量
                BigDecimal goodsNum = cg.getGoodsNum();
                // 前端价格
                BigDecimal pricesetRefrice = cg.getContractGoodsPefprice().compareTo(BigDecimal.valueOf(0)) > 0 ? cg.getContractGoodsPefprice():cg.getPricesetRefrice();
                //商品折扣金额
                BigDecimal pricesetNprice = cg.getContractGoodsPrice().compareTo(BigDecimal.valueOf(0)) > 0 ? cg.getContractGoodsPrice():cg.getPricesetNprice();
                //商品总金额
                BigDecimal pricesetNpriceSum = goodsNum.multiply(pricesetNprice);

                //退款商品数量
                refundGoodsDomain.setRefundGoodsNum(goodsNum);
                //退款商品总价格
                refundGoodsDomain.setRefundGoodsAmt(pricesetNpriceSum);
                //退款商品单价
                refundGoodsDomain.setPricesetRefrice(pricesetRefrice);

                refundGoodsDomainList.add(refundGoodsDomain);
            }
            ocRefundDomain.setOcRefundGoodsDomainList(refundGoodsDomainList);
        }

        // Hands the assembled refund to the order-list service; nothing here waits on or checks
        // its outcome.
        daOpsumOrderlistService.sendRefund(ocRefundDomain);
    }


    /**
     * 订单数据商品为含现金的 添加商户订单号和wxcode
     * @param map
     */
    public void updateOrder(Map<String, Object> map) {
        // Sets memo "1" in the shared map and writes it, so the caller's map keeps that memo
        // afterwards.
        logger.error("---------订单添加商户订单号和三方流水号---------");
        map.put("memo","1");
        orderTotalService.updateOrderTotalDataOcstate(map);
    }

    /**
     * 修改订单下商品支付状态以及添加微信流水号
     * @param map
     */
    public void updateOrderGoods(Map<String, Object> map) {
        //合同现金为零时不查询
        if(ListUtil.isNotEmpty(ocContractDomain.getGoodsList()) && ocContractDomain.getContractMoney().compareTo(BigDecimal.ZERO) != 0){
            // The whole block, including the closing updateOrder call, is skipped when the goods
            // list is empty or the contract money is exactly zero; contract money must be non-null
            // for the comparison.
            for (OcContractGoodsDomain cg : ocContractDomain.getGoodsList()) {
                logger.error("------给含现金的商品添加商户订单号和三方流水号-----");
                // Goods with priceset type "3" get no per-SKU update.
                if(!"3".equals(cg.getPricesetType())){
                    //商品 sku
                    map.put("appmanageIcode",cg.getSkuCode());
                    // The query depends only on contract fields, so it is rebuilt and repeated for
                    // each goods line that is not type "3".
                    Map<String,Object> param = new HashMap<String, Object>();
                    param.put("fuzzy",false);
                    param.put("businessOrderno",ocContractDomain.getContractBbillcode());
                    //添加tenantCode
                    param.put("tenantCode",ocContractDomain.getTenantCode());
                    param.put("dataState",2);
                    logger.error("--querychannelClearPage---",JsonUtil.buildNormalBinder().toJson(param));
                    QueryResult<CmChannelClear> cmChannelClearQueryResult = omChannelClearService.querychannelClearPage(param);
                    if (ListUtil.isNotEmpty(cmChannelClearQueryResult.getList())){
                        for(CmChannelClear cmChannelClear:cmChannelClearQueryResult.getList()){
                            // Only channel-clear entries in state 2 are used; when several match,
                            // the last one's seqno and bank sequence remain in the map.
                            if (2 == cmChannelClear.getDataState()){
                                logger.error("--cmChannelClear---",JsonUtil.buildNormalBinder().toJson(cmChannelClear));
                                //三方流水号
                                map.put("channelClearSeqno",cmChannelClear.getChannelClearSeqno());
                                //支付订单号
                                map.put("orderBankseq",cmChannelClear.getOrderBankseq());
                            }
                        }
                        // This update runs even when no entry had state 2, in which case seqno and
                        // bank sequence keep whatever the map already held.
                        orderTotalService.updateOrderTotalDataOcstate(map);

                    }
                }
            }

            //清除sku
            map.put("appmanageIcode",null);
            // appmanageIcode was set to null just above, so this closing write goes out without a
            // SKU value.
            updateOrder(map);
        }
    }


    /**
     *  保存订单
     */
    public void saveOrder(){
        // Writes exactly one header row for the contract, passed as a one-element list to the
        // batch save.
        List<DaOrderTotal> daOrderTotalList = new ArrayList<DaOrderTotal>();
        DaOrderTotal dot = new DaOrderTotal();
        dot.setMemo("1");
        if (StringUtils.isNotBlank(ocContractDomain.getContractObillcode())){
            dot.setContractObillcode(ocContractDomain.getContractObillcode());
        }
        /**
         * 添加租户编号
         */
        dot.setTenantCode(ocContractDomain.getTenantCode());
        //商家编号
        dot.setMemberCode(ocContractDomain.getMemberBname());
        //合同单号
        dot.setInsuranceOpcode1(ocContractDomain.getContractBillcode());
        //收货人
        dot.setInsuranceOpcode3(ocContractDomain.getGoodsReceiptMem());
        //收货电话
        dot.setChannelCode(ocContractDomain.getGoodsReceiptPhone());
        //收货地址
        dot.setChannelName(ocContractDomain.getGoodsReceiptArrdess());
        //前端价格
        dot.setOrderRefrice(ocContractDomain.getPricesetRefrice());
        //合同价格
        dot.setOrderNprice(ocContractDomain.getContractMoney());

        if(ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
            dot.setInsuranceOpcode(ocContractDomain.getPackageList().get(0).getExpressName());
            dot.setMemberBcode(ocContractDomain.getPackageList().get(0).getExpressCode());
            dot.setInsuranceOpcode2(ocContractDomain.getPackageList().get(0).getPackageBillno());
        }

        dot.setDataOcstate(ocContractDomain.getDataState());
        dot.setGmtCreate(ocContractDomain.getGmtCreate());

        //买家名
        dot.setMemberName(ocContractDomain.getContractRemark());

        //取合同结算表的商户信息
        if (ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())){
            for (OcContractSettlDomain contractSettl : ocContractDomain.getOcContractSettlList()){
                // Only a settlement entry whose balance field equals "ORMEMO" supplies the
                // merchant name; the last match wins, and none leaves it unset.
                if ("ORMEMO".equals( contractSettl.getContractSettlBlance())){
                    dot.setMemberBname(contractSettl.getContractSettlOpemo());
                }
            }

        }

        //商品类型
        if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())){
            // The header row's goods type comes from the first goods line only.
            dot.setGoodsType(ocContractDomain.getGoodsList().get(0).getGoodsType());
        }

        //设置未支付
        dot.setPayState(1);

        dot.setMschannelCode(ocContractDomain.getAppmanageIcode());
        // Only "032" gets a fixed label; any other code uses the contract's channel name.
        if ("032".equals(ocContractDomain.getAppmanageIcode())){
            dot.setMschannelName("小程序");
        }else{
            dot.setMschannelName(ocContractDomain.getChannelName());
        }

        logger.error("-----dot-----",JsonUtil.buildNormalBinder().toJson(dot));
        daOrderTotalList.add(dot);
        //一份合同一个订单多条数据
        orderTotalService.saveOrderTotalReBatch(daOrderTotalList);
    }

    /**
     * 统计计算
     */
    public void statistics(OcContractDomain ocContractDomain){

        // For each goods line, computes the reference total and the cash total from the same price
        // fallbacks as run, then adds them to that SKU's statistics row or creates one.
        logger.error("--------计算商品总值开始----------");
        for(OcContractGoodsDomain cg : ocContractDomain.getGoodsList()){
            //订单商品数量
            BigDecimal goodsNum = cg.getGoodsNum();
            // 前端价格
            BigDecimal pricesetRefrice = cg.getContractGoodsPefprice().compareTo(BigDecimal.valueOf(0)) > 0 ? cg.getContractGoodsPefprice():cg.getPricesetRefrice();
            //商品折扣金额
            BigDecimal pricesetNprice = cg.getContractGoodsPrice().compareTo(BigDecimal.valueOf(0)) > 0 ? cg.getContractGoodsPrice():cg.getPricesetNprice();
            //商品总金额
            BigDecimal pricesetRefriceSum = goodsNum.multiply(pricesetRefrice);
            //实付，现金
            BigDecimal pricesetNpriceSum = goodsNum.multiply(pricesetNprice);
            //查询商品在商品统计表中是否存在
            Map<String,Object> param = new HashMap<String, Object>();
            /*
                使用SKU编号
             */
            String memberMcode = cg.getSkuCode();
            param.put("memberMcode",memberMcode);
            //添加统计租户编号
            String tenantCode = cg.getTenantCode();
            param.put("tenantCode",tenantCode);

            String memberCode = cg.getMemberCcode();
            param.put("memberCode",memberCode);
            // Statistics rows are keyed by tenant code, SKU code and member C code, so one SKU can
            // have one row per member C code.
            DaStatistics statisticsByCodes = statisticsService.getStatisticsByCodes(tenantCode,memberMcode,memberCode);
            if(null != statisticsByCodes){
                //单品总金额 + 之值
                pricesetRefriceSum = pricesetRefriceSum.add(statisticsByCodes.getSellingPrice());
                // Totals accumulate: an existing selling price of 100 plus 2 units at 30 stores
                // 160, and cost and quantity add the same way.
                param.put("sellingPrice",pricesetRefriceSum);
                //单品进价金额 + 之值
                pricesetNpriceSum = pricesetNpriceSum.add(statisticsByCodes.getGoodsCost());
                param.put("goodsCost",pricesetNpriceSum);
                goodsNum = goodsNum.add(statisticsByCodes.getGoodsNum());
                param.put("goodsNum",goodsNum);
                logger.error("------------商品统计有数据------",JsonUtil.buildNormalBinder().toJson(param));
                statisticsService.updateStatisticsAmount(param);
            }else{
                //新增
                DaStatisticsDomain statisticsDomain = new DaStatisticsDomain();
                // A first-time row starts with discount count, paid-in and refund count at zero
                // and the current line's totals as its values.
                statisticsDomain.setMemberMcode(memberMcode);
                statisticsDomain.setMemberMname(cg.getGoodsName());
                statisticsDomain.setMemberBcode(cg.getSkuNo());
                statisticsDomain.setMemberCode(memberCode);
                statisticsDomain.setMemberName(cg.getMemberCname());
                statisticsDomain.setTenantCode(tenantCode);
                statisticsDomain.setSellingPrice(pricesetRefriceSum);
                statisticsDomain.setGoodsCost(pricesetNpriceSum);
                statisticsDomain.setDiscountCount(BigDecimal.valueOf(0));
                statisticsDomain.setPaidIn(BigDecimal.valueOf(0));
                statisticsDomain.setGoodsNum(goodsNum);
                statisticsDomain.setRefundNum(BigDecimal.valueOf(0));
                logger.error("------------商品统计五数据------",JsonUtil.buildNormalBinder().toJson(statisticsDomain));
                statisticsService.saveStatistics(statisticsDomain);
            }
            logger.error("--------计算商品总值结束----------");
        }

        // After all goods lines are counted, the order log entry named by orderLogDomain is
        // fetched and, when found, stored with logStat false.
        DaOrderLog log = orderLogService.getOrderLogByCode(orderLogDomain.getTenantCode(),orderLogDomain.getLogCode());
        if (null != log){
            DaOrderLogDomain dld = new DaOrderLogDomain();
            try {
                // A copy failure is printed and the update still proceeds with whatever was
                // copied.
                BeanUtils.copyAllPropertys(dld,log);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dld.setLogStat(false);
            orderLogService.updateOrderLog(dld);
        }
    }


    public void start() {
        // Runs run() on a new thread and returns at once; each call starts another thread, while
        // calling run() directly executes it on the caller's thread.
        new Thread(this).start();
    }
}
