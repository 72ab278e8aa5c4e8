/*
 * Builds settlement records for an order contract or a send-goods record, computes each goods
 * line's commission and promotion-cost split, saves the result, and for orders reports the
 * commission back to the order service; it also looks up saved settlement headers and lines. Each
 * sendBalance variant turns its input into a PteBalanceopDomain tree of header, goods lines and
 * promotion lines, then runs a fixed sequence: load commission settings from the distributed
 * cache, load platform promotion ratios, split promotion cost, compute commission, persist through
 * PteBalanceCore. Commission matching reads condition and value entries from the cache and may
 * override a per-line copy of a setting with a matched detail config. Every step changes the same
 * domain tree in place, so each later step relies on fields written by the earlier ones.
 */
package com.talvibex.laser.service.paytradeengine.service.biz;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.Integration.OcContractIntegration;
import com.talvibex.laser.service.paytradeengine.Integration.QueryPromotionSavgPage;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.core.PteBalanceCore;
import com.talvibex.laser.service.paytradeengine.domain.ContractDivDomain;
import com.talvibex.laser.service.paytradeengine.domain.ContractGoodsDivBean;
import com.talvibex.laser.service.paytradeengine.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcContractSettlDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcPackageDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PmPromotionSavgDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodslistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceDomain;
import com.talvibex.laser.service.paytradeengine.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.paytradeengine.enumc.ContractGoodsGtype;
import com.talvibex.laser.service.paytradeengine.enumc.ContractSettlType;
import com.talvibex.laser.service.paytradeengine.enumc.PbCodeEnum;
import com.talvibex.laser.service.paytradeengine.enumc.PromotionSavgEnum;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopGoods;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoods;
import com.talvibex.laser.service.paytradeengine.model.PteDpriceConf;
import com.talvibex.laser.service.paytradeengine.model.dto.enums.BusinessTypeEnum;
import com.talvibex.laser.service.paytradeengine.model.dto.req.QueryBalanceBatchReqDTO;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopGoodsService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopPmgoodsService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopService;
import com.talvibex.laser.service.paytradeengine.service.convert.PteBalanceBaseConvert;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;
import org.springframework.util.StopWatch;

@Component
@Service
public class PteBalanceBaseServiceBiz extends BaseServiceImpl{

    private static final Logger log = LoggerFactory.getLogger(PteBalanceBaseServiceBiz.class);

    /**
     * Collaborators are injected by Spring and the class holds no other instance state, so each
     * call works only on the domain objects it creates or receives.
     */
    @Autowired
    private PteBalanceopService pteBalanceopService;

    @Autowired
    private PteBalanceopGoodsService pteBalanceopGoodsService;

    @Autowired
    private PteBalanceopPmgoodsService pteBalanceopPmgoodsService;

    @Autowired
    private PteBalanceService pteBalanceService;

    @Autowired
    private QueryPromotionSavgPage queryPromotionSavgPage;

    @Autowired
    private OcContractIntegration ocContractIntegration;

    @Autowired
    private PteBalanceCore pteBalanceCore;

    /**
     * 查询OP列表
     */
    public QueryResult<PteBalanceop> pteBalanceOpQuery(QueryBalanceBatchReqDTO queryBalanceBatchReqDTO) {

        // The filter map carries status, order codes, member, third-party codes, time window,
        // paging and tenant keys; see creatOpQueryReq.
        Map<String, Object> map = creatOpQueryReq(queryBalanceBatchReqDTO);
        log.debug("queryBalanceBatch 查询OP列表入参：{}", map);
        QueryResult<PteBalanceop> queryResult = pteBalanceopService.queryBalanceopPage(map);

        // No match yields null rather than an empty result, so callers must null-check before
        // reading the list.
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
            return queryResult;
        }
        return null;
    }


    /**
     * Filters on businessOrder alone: unlike the DTO overload it adds no dataState filter and no
     * paging keys. An empty result also comes back as null.
     */
    public QueryResult<PteBalanceop> pteBalanceOpQuery(String contractBill){
        Map<String,Object> map =new HashMap<>();
        map.put("businessOrder",contractBill);
        log.debug("查询OP列表入参：{}",map);
        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if (queryResult!=null&&!ListUtil.isEmpty(queryResult.getList())){
            return queryResult;
        }
        return null;
    }

    /**
     * 查询op商品列表
     */
    public List<PteBalanceopGoods> pteBalanceOpGoodsQuery(List<String> contractBillList) {

        // One query covers all given bill codes; the rows come back as a single list, or null when
        // none exist.
        QueryResult<PteBalanceopGoods> queryResult = pteBalanceopGoodsService.queryBalanceOpGoodsList(contractBillList);
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
            return queryResult.getList();
        }
        return null;
    }

    /**
     * 查询op商品营销列表
     */
    public List<PteBalanceopPmgoods>  pteBalanceOpPmGoodsQuery(List<String> contractBillList){

        QueryResult<PteBalanceopPmgoods> queryResult=pteBalanceopPmgoodsService.queryBalanceopPmgoodsList(contractBillList);
        // Null, not an empty list, when no promotion rows exist for the given bills.
        if(queryResult!=null&&!ListUtil.isEmpty(queryResult.getList())){

            return queryResult.getList();
        }
        return null;
    }

    /**
     * Every key is put even when the request field is null, so which filters apply depends on how
     * the page query treats null entries.
     */
    private Map<String,Object> creatOpQueryReq(QueryBalanceBatchReqDTO queryBalanceBatchReqDTO) {
        Map<String,Object> map = new HashMap<>();

        //基础关键字
        map.put("dataState", String.valueOf(PteConstants.BalanceopData_State2));//有效
        map.put("businessOrder", queryBalanceBatchReqDTO.getBusinessOrder());//业务订单号 (订单编码）
        map.put("refundOrderCode",queryBalanceBatchReqDTO.getRefundOrderCode());

        map.put("memberCode", queryBalanceBatchReqDTO.getMemberCode());// 付款方编号
        map.put("businessType", queryBalanceBatchReqDTO.getBusinessType());// 业务类型 SO订单支付TR退款

        //三方关联参数
        map.put("businessOrderno", queryBalanceBatchReqDTO.getShoppingCartOrderNo()); // 购物车单号
        map.put("businessDes3", queryBalanceBatchReqDTO.getYzfOrderNo());// 有赞父单号 businessDes3

        map.put("memberBname", queryBalanceBatchReqDTO.getBuyerMobileNum());// 买家手机号

        map.put("gmtPaySubmitQstart", queryBalanceBatchReqDTO.getStartDate());// 开始时间 GMT_PAY_SUBMIT
        map.put("gmtPaySubmitQend", queryBalanceBatchReqDTO.getEndDate());// 结束时间
        //分页
        map.put("rows", queryBalanceBatchReqDTO.getPageSize());// 页记录
        // Turns a one-based page number into a zero-based row offset: page 3 with 20 rows per page
        // gives startRow 40, and page 1 gives 0.
        map.put("startRow", (queryBalanceBatchReqDTO.getCurrentPage() - 1) * queryBalanceBatchReqDTO.getPageSize());

        //商户号
        map.put("channelCode", queryBalanceBatchReqDTO.getChannelCode());
        map.put("tenantCode", queryBalanceBatchReqDTO.getTenantCode());

        return map;
    }

    /**
     * 根据退款单商品编号获取对应的待退款金额
     * 存在部分退款
     * 获取对应金额的推广计划出账金额
     */
    public Map<String, PteBalanceopGoods> getRefundPlatDIv(OcRefundReDomain ocRefundDomain) {
        // The result is never null: a refund without goods, or a query with no rows, returns this
        // empty map.
        Map<String, PteBalanceopGoods> balanceopGoodsMap = new HashMap<>();
        List<String> contractGoodsCodeList = new ArrayList<>();
        //获取退款单商品编号
        if (null == ocRefundDomain.getOcRefundGoodsDomainList() || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            return balanceopGoodsMap;
        }
        // The goods codes of the refund drive the query; duplicates are passed on as they are.
        for (OcRefundGoodsDomain ocRefundDO : ocRefundDomain.getOcRefundGoodsDomainList()) {
            contractGoodsCodeList.add(ocRefundDO.getContractGoodsCode());
        }

        //根据商品编号查询平台相关的op商品
        Map<String, Object> query = new HashMap<>();
        query.put("contractGoodsCode", contractGoodsCodeList);
        query.put("contractBillcode", ocRefundDomain.getContractBillcode());
        query.put("tenantCode", ocRefundDomain.getTenantCode());
        // refundFlag 0 is sent as a filter together with the bill, tenant and goods codes.
        query.put("refundFlag", 0);
        QueryResult<PteBalanceopGoods> goodsQueryResult = pteBalanceopGoodsService.queryBalanceopGoodsDiv(query);

        if (null == goodsQueryResult || ListUtil.isEmpty(goodsQueryResult.getList())) {
            return balanceopGoodsMap;
        }
        balanceopGoodsMap.clear();
        // Rows are keyed by contract goods code; when two rows share a code, the later one in the
        // list replaces the earlier.
        goodsQueryResult.getList().forEach(
                s -> {
                    PteBalanceopGoods goods = balanceopGoodsMap.put(s.getContractGoodsCode(), s);
                }
        );

        return balanceopGoodsMap;
    }

    /**
     * 结算单主方法
     * 传入结算对象 (接口为OC 订单对象)
     * 执行结算入参转换 查询分佣设置获取渠道商 计算总设置对应预计分佣金额
     * 计算预计营销成本
     * 创建结算单
     *
     * @param ocContractDomain 结算数据输入
     */
    public String sendBalance(OcContractReDomain ocContractDomain, boolean supplier) {

        /**结算耗时统计*/
        StopWatch stopWatch = new StopWatch();

        // Each stage below is timed as its own StopWatch task, and the stages must run in this
        // order because each reads fields the previous one wrote.
        stopWatch.start("结算入参初始化");
        PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
        convertSendBalanceDTO2BO(ocContractDomain, pteBalanceopDomain, supplier);
        stopWatch.stop();

        stopWatch.start("结算单-查询渠道和分佣设置");
        List<PteDpriceDomain> disDpriceList;
        // Only ApiException from the settings stages is caught; then null is returned before
        // anything is saved or sent.
        try {
            // The task started just above is stopped at once so the two sub-stages get their own
            // timings; the stop after the catch block closes the last sub-stage.
            stopWatch.stop();
            stopWatch.start("结算单-查询渠道");
            checkBalanceSetting(pteBalanceopDomain);
            stopWatch.stop();
            stopWatch.start("结算单-分佣总设置");
            // Can be null when the cache holds no settings for this balance type and tenant; the
            // pipeline still continues and divCalculate then computes nothing.
            disDpriceList = getDivList(pteBalanceopDomain);
            logger.debug("抽佣总设置：", JsonUtil.buildNormalBinder().toJson(disDpriceList));
        } catch (ApiException e) {
            //分佣配置查询失败
            log.error("结算单生成失败");
            return null;
        }
        stopWatch.stop();

        stopWatch.start("结算单-获取分摊比例");
        //查询平台营销配置，分摊比例
        Map<String, BigDecimal> platPromotionCostSetting = getPromotionCostSetting(pteBalanceopDomain);
        stopWatch.stop();

        stopWatch.start("结算单-计算营销成本分摊");
        // Has to run before divCalculate: it fills orderPlatAmt on promotion lines, which the
        // percentage commission adds up.
        promotionCostCal(pteBalanceopDomain, platPromotionCostSetting);
        stopWatch.stop();

        stopWatch.start("结算单-计算抽佣金额");
        divCalculate(pteBalanceopDomain, disDpriceList);
        stopWatch.stop();

        stopWatch.start("结算单-保存结算单");
        //接口入库
        logger.debug("pte_balanceop database Save start");
        // Header, goods and promotion lines are handed to PteBalanceCore together in one save
        // call.
        pteBalanceCore.pteBalanceSave(pteBalanceopDomain);
        stopWatch.stop();

        stopWatch.start("invoke 订单结算");
        //订单结算
        saveDivInfo2Oc(ocContractDomain, pteBalanceopDomain);
        stopWatch.stop();

        logger.debug("结算单生成成功,耗时:{}", stopWatch.prettyPrint());
        // Returns the settlement code held on the domain after saving; the settings failure above
        // is the only path that returns null.
        return pteBalanceopDomain.getBalanceopCode();
    }

    /**
     * Same pipeline for a send-goods record; the stage timed as order settlement does nothing
     * here, so no commission is reported back to the order service.
     */
    public String sendBalance(SgSendgoodsReDomain sgSendgoodsDomain, boolean supplier) {

        /**结算耗时统计*/
        StopWatch stopWatch = new StopWatch();

        stopWatch.start("结算入参初始化");
        PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
        // The supplier flag decides whose member codes and which amounts the header takes; see the
        // conversion method.
        convertSendBalanceDTO2BO(sgSendgoodsDomain, pteBalanceopDomain, supplier);
        stopWatch.stop();

        stopWatch.start("结算单-查询渠道和分佣设置");
        List<PteDpriceDomain> disDpriceList;
        try {
            stopWatch.stop();
            stopWatch.start("结算单-查询渠道");
            checkBalanceSetting(pteBalanceopDomain);
            stopWatch.stop();
            stopWatch.start("结算单-分佣总设置");
            disDpriceList = getDivList(pteBalanceopDomain);
            logger.debug("抽佣总设置：", JsonUtil.buildNormalBinder().toJson(disDpriceList));
        } catch (ApiException e) {
            //分佣配置查询失败
            log.error("结算单生成失败");
            return null;
        }
        stopWatch.stop();

        stopWatch.start("结算单-获取分摊比例");
        //查询平台营销配置，分摊比例
        Map<String, BigDecimal> platPromotionCostSetting = getPromotionCostSetting(pteBalanceopDomain);
        stopWatch.stop();

        stopWatch.start("结算单-计算营销成本分摊");
        promotionCostCal(pteBalanceopDomain, platPromotionCostSetting);
        stopWatch.stop();

        stopWatch.start("结算单-计算抽佣金额");
        divCalculate(pteBalanceopDomain, disDpriceList);
        stopWatch.stop();

        stopWatch.start("结算单-保存结算单");
        //接口入库
        logger.debug("pte_balanceop database Save start");
        pteBalanceCore.pteBalanceSave(pteBalanceopDomain);
        stopWatch.stop();

        stopWatch.start("invoke 订单结算");
        //订单结算,暂不调用
        stopWatch.stop();

        logger.debug("结算单生成成功,耗时:{}", stopWatch.prettyPrint());
        return pteBalanceopDomain.getBalanceopCode();
    }

    /**
     * 结算单计算抽佣金额主方法
     * 匹配分佣总设置，若商品级分佣，按比例计算金额，若单品级分佣，按实际售卖价格获取抽佣金额
     */
    private void divCalculate(PteBalanceopDomain pteBalanceopDomain, List<PteDpriceDomain> disDpriceList) {
        // With no settings every goods line keeps its incoming commission fields and the header
        // totals are not set.
        if (ListUtil.isEmpty(disDpriceList)) {
            return;
        }
        boolean divCheckFlag = false;
        BigDecimal orderDivTotal = BigDecimal.ZERO;
        for (PteBalanceopGoodsDomain opGoodsDO : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
            //入参商品级分佣配置查询
            PteDpriceDomain pteDpriceDomain = getDivSetting(opGoodsDO, disDpriceList);
            logger.info("抽佣匹配结果:{}", JsonUtil.buildNormalBinder().toJson(pteDpriceDomain));
            // All four amounts are reset to zero first, so a line with no match, or a match with
            // an unhandled calc mode, still adds zero to the order total.
            opGoodsDO.setPricesetRefrice(BigDecimal.ZERO);//关联商品设置
            opGoodsDO.setOrderDviAmt(BigDecimal.ZERO);//商户抽佣金额
            opGoodsDO.setPlatPromotionDviAmt(BigDecimal.ZERO);//平台营销抽佣金额
            opGoodsDO.setOrderDviTotalAmt(BigDecimal.ZERO);//最终抽佣金额 = 商户抽佣 + 平台营销抽佣
            divCheckFlag = false;
            if (null != pteDpriceDomain) {
                // The flag is reset for each goods line and written into that line's remark as
                // checkConf, so that value means this line matched.
                divCheckFlag = true;
                // Only calc modes 0 and 2 produce amounts; any other mode keeps the zeros set
                // above while the line still counts as matched.
                if ("0".equals(pteDpriceDomain.getDpricePro())) {//商品金额抽佣，比例为10的情况下，抽佣金额为商品金额的10%
                    // Percentage commission on goods money: the rate is multiplied by the money,
                    // then divided by 100 and rounded up to 2 places. A rate of 10 on 99.99 gives
                    // 999.9 / 100 = 9.999, stored as 10.00.
                    opGoodsDO.setPricesetRefrice(pteDpriceDomain.getDpricePrice().multiply(opGoodsDO.getContractGoodsMoney()).divide(new BigDecimal("100"), 2, RoundingMode.UP));//关联商品设置
                    //商户抽佣、平台营销抽佣计算
                    opGoodsDO.setOrderDviAmt(opGoodsDO.getPricesetRefrice());//商户抽佣金额
                    // The platform promotion commission applies the same rate to the platform's
                    // share of promotion cost: rate 10 on a 20.00 share gives 2.00, and with a
                    // 10.00 merchant commission the line total is 12.00.
                    BigDecimal goodsPlatPromotionTotalCost = sumPmGoodsPlatAmt(opGoodsDO.getPteBalanceopPmgoodsDomainList());
                    opGoodsDO.setPlatPromotionDviAmt(pteDpriceDomain.getDpricePrice().multiply(goodsPlatPromotionTotalCost).divide(new BigDecimal("100"), 2, RoundingMode.UP));
                    opGoodsDO.setOrderDviTotalAmt(opGoodsDO.getOrderDviAmt().add(opGoodsDO.getPlatPromotionDviAmt()));//平台渠道抽佣金额
                } else if ("2".equals(pteDpriceDomain.getDpricePro())) {
                    //按数量固定金额抽佣，不超过商品金额
                    BigDecimal divAmt = pteDpriceDomain.getDpricePrice().multiply(opGoodsDO.getGoodsCamount()).setScale(2, RoundingMode.UP);
                    if (0 < divAmt.compareTo(opGoodsDO.getContractGoodsMoney())) {
                        opGoodsDO.setPricesetRefrice(opGoodsDO.getContractGoodsMoney());
                    } else {
                        opGoodsDO.setPricesetRefrice(divAmt);
                    }
                    opGoodsDO.setOrderDviAmt(opGoodsDO.getPricesetRefrice());
                    // This mode has no platform promotion part, so the line total equals the
                    // merchant commission.
                    opGoodsDO.setPlatPromotionDviAmt(new BigDecimal(0));
                    opGoodsDO.setOrderDviTotalAmt(opGoodsDO.getOrderDviAmt());
                }
            }
            // The order total sums line totals, merchant plus platform promotion commission.
            orderDivTotal = orderDivTotal.add(opGoodsDO.getOrderDviTotalAmt());
            // The line remark is replaced by a JSON object wrapping the previous remark with the
            // matched setting (null when none) and the match flag; running this twice on one line
            // nests the remarks.
            Map<String, Object> dpricemap = new HashMap<>();
            dpricemap.put("pteDpriceDomain", JsonUtil.buildNormalBinder().toJson(pteDpriceDomain));
            dpricemap.put("goodsRemark", opGoodsDO.getGoodsRemark());
            dpricemap.put("checkConf", divCheckFlag);
            opGoodsDO.setGoodsRemark(JsonUtil.buildNonDefaultBinder().toJson(dpricemap));
        }
        logger.info("订单号: " + pteBalanceopDomain.getBusinessOrder() + " 抽佣金额为: " + orderDivTotal);
        // Header commission and header fee both take the same order total.
        pteBalanceopDomain.setOrderDviAmt(orderDivTotal);//最终渠道抽佣金额
        pteBalanceopDomain.setBalanceopFee(orderDivTotal);
    }

    /**
     * 比对匹配分佣总设置
     */
    private PteDpriceDomain getDivSetting(PteBalanceopGoodsDomain opGoodsDO, List<PteDpriceDomain> disDpriceList) {
        // The goods line is turned into a property map once and reused against every setting.
        Map<String, Object> objMap = makeObject(opGoodsDO);
        logger.info("objMap: " + objMap);
        for (PteDpriceDomain pteDpriceDomain : disDpriceList) {
            // Each setting has two cache entries keyed by its code and tenant: a hash of condition
            // levels read here, and the name of a second hash that cond uses for value lookups.
            Map<String, String> keymap = DisUtil.getRemotMapAll("PteDpriceConf-key-" + pteDpriceDomain.getDpriceCode() + "-" + pteDpriceDomain.getTenantCode());
            String vaulemap = "PteDpriceConf-value-" + pteDpriceDomain.getDpriceCode() + "-" + pteDpriceDomain.getTenantCode();
            log.info("查询keymap结果:{}", keymap);
            log.info("查询vaulemap结果:{}", vaulemap);
            // A setting with no condition entries is skipped, so it can never match any line.
            if (MapUtil.isEmpty(keymap)) {
                continue;
            }
            // Matching is not free of side effects. On success, cond may overwrite the calc mode
            // and prices on a per-line copy of the setting through setDivReturn, and that changed
            // copy is what is returned.
            PteDpriceDomain lineDpriceDomain = new PteDpriceDomain();
            // If copying throws, the error is logged and matching goes on with whatever fields
            // were copied.
            try {
                BeanUtils.copyAllPropertys(lineDpriceDomain, pteDpriceDomain);
            } catch (Exception e) {
                log.error(" BeanUtils.copyAllPropertys(lineDpriceDomain)  Error", e);
            }
            boolean checkConf = checkConf(keymap, vaulemap, objMap, lineDpriceDomain);
            if (!checkConf) {
                logger.info("Matching failed , DpriceCode:{}", pteDpriceDomain.getDpriceCode());
                continue;
            }
            // The first matching setting in list order wins; later settings are not tried for this
            // line.
            return lineDpriceDomain;
        }
        // No setting matched; divCalculate then leaves this line's amounts at zero.
        logger.info("Matching failed ,contractGoodsCode:{}", opGoodsDO.getContractGoodsCode());
        return null;
    }

    /**
     * Serializes the goods line to JSON and back into a map so condition fields can be read by
     * property name; a null line gives an empty map.
     */
    private Map<String, Object> makeObject(PteBalanceopGoodsDomain pteBalanceopGoods) {
        Map<String, Object> obj = new HashMap<>();
        if (null != pteBalanceopGoods) {
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(pteBalanceopGoods), String.class, Object.class));
        }
        return obj;
    }


    /**
     * Tries three condition levels in a fixed order, SKU, then category tree, then the third
     * member field, and stops at the first that passes; the map value under each level name is the
     * key string handed to the single-key checkConf. Because a pass writes the detail config into
     * mainObj, the earliest passing level decides the overrides. Levels with no entry are skipped;
     * with none present the result is false.
     */
    protected boolean checkConf(Map<String, String> keymap, String valuemap, Object obj, Object mainObj) {
        //keymap 条件字段名-比较符
        //valuemap 缓存对象名
        //obj 查询对象，查询的数据来源
        //mainObj 分佣值 主对象
        boolean flag = false;
        String key = keymap.get("skuNo-=");
        if (StringUtils.isNotBlank(key)) {
            flag = checkConf(key, valuemap, obj, mainObj);
            logger.info("checkConf  skuNo-= ======", flag);
        }
        key = keymap.get("classtreeCode-=");
        // The !flag test keeps a later level from running, and from overwriting the setting again,
        // once an earlier level passed.
        if (StringUtils.isNotBlank(key) && !flag) {
            flag = checkConf(key, valuemap, obj, mainObj);
            logger.info("checkConf  classtreeCode--= ======", flag);
        }
        key = keymap.get("memberCcode-=");
        if (StringUtils.isNotBlank(key) && !flag) {
            flag = checkConf(key, valuemap, obj, mainObj);
            logger.info("checkConf  memberCcode-= ======", flag);
        }
        return flag;
    }

    /**
     * 验证对象与分佣总数据（key, value） 是否满足分佣条件
     *
     * @param obj      执行对象
     */
    protected boolean checkConf(String keys, String valuemap, Object obj, Object mainObj) {

        // A blank key string or value-map name counts as no condition and passes.
        if (StringUtils.isBlank(keys) || StringUtils.isBlank(valuemap)) {
            logger.info("ptecheckConf", "keys=" + keys + "valuemap=" + valuemap);
            return true;
        }
        boolean flag = true;
        String term = "";
        String key = "";
        // The key string holds property name and operator separated by a dash: skuNo-= gives
        // property skuNo and operator =. Without a second part the operator stays empty and cond
        // treats it as =; a string of only dashes splits to an empty array and fails.
        String[] keyStr = keys.split("\\-");
        if (null == keyStr || keyStr.length == 0) {
            return false;
        }
        key = keyStr[0];
        if (keyStr.length > 1) {
            term = keyStr[1];
        }
        // The property is read from the goods map by the name taken from the key string.
        Object objValue = BeanUtils.newForceGetProperty(obj, key);
        logger.info("ptecheckConf.objValue", "-----------" + "keys=" + keys + "--------" + "valuemap =" + valuemap + "-------------" + "objValue = " + objValue);
        // A string value with a comma after its first character is treated as a list: A,B is
        // tested as A, then B, and the first part that passes returns true. A leading comma alone
        // does not trigger the split, and the instanceof test already excludes null.
        if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
            logger.info("In condition first");
            String[] otrs = objValue.toString().split("\\,");
            flag = false;
            for (String o : otrs) {
                if (cond(keys, valuemap, term, o, mainObj)) {
                    logger.info("cond 1");
                    flag = true;
                    return flag;
                }
            }
            return flag;
        }else {
            // Any other value, null included, is tested once as a whole.
            if (!cond(keys, valuemap, term, objValue, mainObj)) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 代替一些公共的条件验证
     */
    protected boolean cond(String keys, String valuemap, String term, Object objValue, Object mainObj) {
        //--------------判断条件
        if (StringUtils.isBlank(valuemap)) {
            // Without a value-map name nothing can be looked up, so the condition fails.
            return false;
        }
        if (StringUtils.isBlank(term)) {// 没有term 默认全等
            // A key string with no operator behaves as an equality check.
            term = "=";
        }
        boolean flag = true;
        // For = and != the cache field is the key string plus the object's value: skuNo-= with
        // value S1 looks up skuNo-=-S1, so each listed value has its own entry. The range
        // operators look up the key string alone and compare numbers.
        if (term.equals("=") || term.equals("!=")) {
            keys += "-" + objValue;
        }
        String value = DisUtil.getRemotMap(valuemap, keys);
        logger.info("pte.cond value -- ", value);

        Object confObj = null;

        //关联配置实体表
        if (mainObj instanceof PteDpriceDomain) {
            PteDpriceConf disDpriceConf = null;
            if (StringUtils.isNotBlank(value)) {
                disDpriceConf = JsonUtil.buildNormalBinder().getJsonToObject(value, PteDpriceConf.class);
                value = disDpriceConf.getDpriceConfValue();
                confObj = disDpriceConf;
            }
        }

        logger.info("term: " + term);
        // For range operators a missing config or object value counts as 0 and both are parsed
        // with Integer.valueOf, so a non-integer string throws NumberFormatException. With < the
        // check passes only when the config value is below the object value: 5 against 8 passes, 8
        // against 8 fails.
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) {
                flag = false;
            }
            if (StringUtils.isNotBlank(value))
                flag = false;
        } else {
            // Any other operator, = included, passes only when the object value is present and a
            // cache entry exists for it.
            if (null == objValue) {
                flag = false;
            }
            if (StringUtils.isBlank(value))
                flag = false;
        }
        if (!flag) {
            return false;
        }
        // Overrides are applied only after a pass and only when the cached entry was parsed into a
        // config object.
        if (null != mainObj && null != confObj) {
            setDivReturn(mainObj, confObj);
        }
        return flag;
    }

    /**
     * 将关联配置实体值（比例、金额）写到主实体对象中
     */
    protected static void setDivReturn(Object mainObj, Object obj) {
        // Either argument being null leaves everything as it is.
        if (null == mainObj || null == obj) {
            return;
        }
        log.info("setDivReturn mainObj: {}", JsonUtil.buildNormalBinder().toJson(mainObj));
        log.info("setDivReturn obj: {}", JsonUtil.buildNormalBinder().toJson(obj));
        // Only the setting and config pair is handled; other type pairs leave mainObj unchanged.
        if (mainObj instanceof PteDpriceDomain && obj instanceof PteDpriceConf) {//分佣总设置
            PteDpriceDomain pteDpriceDomain = (PteDpriceDomain) mainObj;
            PteDpriceConf pteDpriceConf = (PteDpriceConf) obj;
            pteDpriceDomain.setPteDpriceConf(pteDpriceConf);
            // The calc mode is replaced unconditionally by the config's mode, while the four price
            // fields below keep the setting's values unless the config holds a positive one:
            // config price 0 with setting price 10 keeps 10.
            pteDpriceDomain.setDpricePro(pteDpriceConf.getDpriceConfPro());//调整为关联的对象计算方式

            //关联配置有值时覆盖总设置，为空或0时沿用总设置
            if (null != pteDpriceConf.getDpriceConfPrice() && 0 < pteDpriceConf.getDpriceConfPrice().compareTo(BigDecimal.ZERO)) {
                pteDpriceDomain.setDpricePrice(pteDpriceConf.getDpriceConfPrice());
            }
            if (null != pteDpriceConf.getDpriceConfMprice() && 0 < pteDpriceConf.getDpriceConfMprice().compareTo(BigDecimal.ZERO)) {
                pteDpriceDomain.setDpriceMprice(pteDpriceConf.getDpriceConfMprice());
            }
            if (null != pteDpriceConf.getDpriceConfPricedef() && 0 < pteDpriceConf.getDpriceConfPricedef().compareTo(BigDecimal.ZERO)) {
                pteDpriceDomain.setDpricePricedef(pteDpriceConf.getDpriceConfPricedef());
            }
            if (null != pteDpriceConf.getDpriceConfMpricedef() && 0 < pteDpriceConf.getDpriceConfMpricedef().compareTo(BigDecimal.ZERO)) {
                pteDpriceDomain.setDpriceMpricedef(pteDpriceConf.getDpriceConfMpricedef());
            }
            log.info("setDivReturn : {}", JsonUtil.buildNormalBinder().toJson(pteDpriceDomain));
        }
    }

    /**
     * 根据营销id list 查询渠道营销分摊比例
     */
    private Map<String, BigDecimal> getPromotionCostSetting(PteBalanceopDomain pteBalanceopDomain) {
        // Maps promotion code to the platform's share in percent; activity codes are collected but
        // not queried, so they get no entry.
        Map<String, BigDecimal> settingRes = new HashMap<>();
        List<String> activityIds = new ArrayList<>();
        List<String> promotionCodes = new ArrayList<>();

        // A header with no goods lines returns an empty map, and promotionCostCal then splits
        // nothing.
        if (null == pteBalanceopDomain.getPteBalanceopGoodsDomainList() || pteBalanceopDomain.getPteBalanceopGoodsDomainList().isEmpty()) {
            return settingRes;
        }

        for (PteBalanceopGoodsDomain pteBalanceopGoodsDomain : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
            // Goods lines without a promotion list are skipped for both the ratio query and the
            // list building.
            if (null == pteBalanceopGoodsDomain.getPteBalanceopPmgoodsDomainList()) {
                continue;
            }
            for (PteBalanceopPmgoodsDomain ptePmGoodsDo : pteBalanceopGoodsDomain.getPteBalanceopPmgoodsDomainList()) {
                // Each promotion line gets a fresh UUID bill code here, which the platform list
                // entry built below copies.
                ptePmGoodsDo.setBalanceopPmgoodsBillcode(createUUIDString());
                //区分活动(营销活动)及优惠计划类型
                if (ptePmGoodsDo.getContractSettlBlance().equals(PbCodeEnum._0030.getCode())
                        || ptePmGoodsDo.getContractSettlBlance().equals(PbCodeEnum._0007.getCode())) {
                    activityIds.add(ptePmGoodsDo.getContractSettlOpno());
                } else {
                    promotionCodes.add(ptePmGoodsDo.getContractSettlOpno());
                }
            }
            //入参list去重
            activityIds = activityIds.stream().distinct().collect(Collectors.toList());
            promotionCodes = promotionCodes.stream().distinct().collect(Collectors.toList());

            //查询优惠计划的平台分摊比例
            if (!promotionCodes.isEmpty()) {
                for (String promotionCode : promotionCodes) {
                    // A null answer leaves the code out of the map, which promotionCostCal then
                    // treats as unmatched.
                    PmPromotionSavgDomain pmPromotionSavgRes = queryPromotionSavgPage.queryPromotionCostSetting(promotionCode, pteBalanceopDomain.getTenantCode());
                    if (null != pmPromotionSavgRes) {
                        settingRes.put(promotionCode, pmPromotionSavgRes.getPromotionSavgRa());
                    }
                }
            }

            //写入list 只有最终分摊数据
            for (PteBalanceopPmgoodsDomain ptePmGoodsDo : pteBalanceopGoodsDomain.getPteBalanceopPmgoodsDomainList()) {
                List<PteBalanceopPmgoodslistDomain> pteBalanceopPmgoodslistDomainList = new ArrayList<>();
                PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain = new PteBalanceopPmgoodslistDomain();
                pteBalanceopPmgoodslistDomain.setContractBillcode(ptePmGoodsDo.getContractBillcode());
                pteBalanceopPmgoodslistDomain.setContractPmgoodsBillcode(ptePmGoodsDo.getContractPmgoodsBillcode());
                pteBalanceopPmgoodslistDomain.setBalanceopPmgoodsBillcode(ptePmGoodsDo.getBalanceopPmgoodsBillcode());
                pteBalanceopPmgoodslistDomain.setContractGoodsCode(pteBalanceopGoodsDomain.getContractGoodsCode());
                pteBalanceopPmgoodslistDomain.setContractSettlOpno(ptePmGoodsDo.getContractSettlOpno());
                pteBalanceopPmgoodslistDomain.setPromotionSavgRa(settingRes.get(ptePmGoodsDo.getContractSettlOpno()));//最终分摊比例
                pteBalanceopPmgoodslistDomain.setPromotionSavgOtype(PromotionSavgEnum.PLAT.getCode());
                pteBalanceopPmgoodslistDomain.setPromotionSavgType(ptePmGoodsDo.getContractSettlBlance());
                pteBalanceopPmgoodslistDomain.setPackageCode(pteBalanceopGoodsDomain.getPackageCode());
                pteBalanceopPmgoodslistDomain.setContractPmode(ptePmGoodsDo.getContractPmode());
                pteBalanceopPmgoodslistDomain.setTenantCode(pteBalanceopDomain.getTenantCode());
                pteBalanceopPmgoodslistDomainList.add(pteBalanceopPmgoodslistDomain);
                ptePmGoodsDo.setPteBalanceopPmgoodslistDomainList(pteBalanceopPmgoodslistDomainList);
            }
        }
        return settingRes;
    }

    /**
     * 成本分摊设置
     */
    private void setAcInPmGoods(OcContractReDomain ocContractDomain) {
    }

    /**
     * 将SendDTO入参转换为结算对象BO PteBalanceopDomain,后续结算细粒度场景适用于细粒度
     */
    public static void convertSendBalanceDTO2BO(SgSendgoodsReDomain sgSendgoodsDomain, PteBalanceopDomain pteBalanceopDomain, boolean supplier) {
        // Header fields come from the send-goods record; businessOrder takes the send-goods code
        // and businessOrderno the contract bill code, so lookups by businessOrder find these
        // settlements by send-goods code.
        pteBalanceopDomain.setGoodsPmoney(sgSendgoodsDomain.getGoodsPmoney());//计划总额
        pteBalanceopDomain.setMsChannelName(sgSendgoodsDomain.getMschannelName());//微商渠道名称
        pteBalanceopDomain.setOrderPortion(sgSendgoodsDomain.getGoodsLogmoney());//物流总额
        pteBalanceopDomain.setBusinessType(sgSendgoodsDomain.getMschannelCode());//微商渠道编号

        pteBalanceopDomain.setMemberBcode(sgSendgoodsDomain.getMemberBcode());//微商 买家
        pteBalanceopDomain.setMemberBname(sgSendgoodsDomain.getMemberBname());//..
        pteBalanceopDomain.setMemberMcode(sgSendgoodsDomain.getMemberMcode());//微商 卖家
        pteBalanceopDomain.setMemberMname(sgSendgoodsDomain.getMemberMname());//..

        pteBalanceopDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
        pteBalanceopDomain.setChannelCode(sgSendgoodsDomain.getChannelCode());
        pteBalanceopDomain.setChannelName(sgSendgoodsDomain.getChannelName());
        pteBalanceopDomain.setBusinessOrderno(sgSendgoodsDomain.getContractBillcode());
        pteBalanceopDomain.setBusinessOrder(sgSendgoodsDomain.getSendgoodsCode());

        pteBalanceopDomain.setGmtPaySubmit(sgSendgoodsDomain.getGmtCreate());
        pteBalanceopDomain.setGmtPayout(sgSendgoodsDomain.getContractPaydate());
        List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomains = new ArrayList<>();

        // Sum of quantity times unit price over all lines: 3 × 12.50 plus 2 × 5.00 gives 47.50. It
        // is used as the amounts only on the supplier path.
        BigDecimal dataMoney = BigDecimal.ZERO;
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            // A null price or quantity is written back as zero on the input line itself, so the
            // caller's record is changed.
            if(null==sgSendgoodsGoodsDomain.getPricesetNprice1()){
                sgSendgoodsGoodsDomain.setPricesetNprice1(BigDecimal.ZERO);
            }
            if(null==sgSendgoodsGoodsDomain.getGoodsCamount()){
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            dataMoney=dataMoney.add(sgSendgoodsGoodsDomain.getGoodsCamount().multiply(sgSendgoodsGoodsDomain.getPricesetNprice1()));

            PteBalanceopGoodsDomain pteBalanceopGoods = new PteBalanceopGoodsDomain();

            try {
                BeanUtils.copyAllPropertys(pteBalanceopGoods, sgSendgoodsGoodsDomain);
                // Goods lines take the send-goods code as their bill code, matching the header's
                // businessOrder.
                pteBalanceopGoods.setContractBillcode(sgSendgoodsGoodsDomain.getSendgoodsCode());
            } catch (Exception e) {
                // On a copy error the partly filled line is still added to the list.
                log.error("pte.saveBalance： ocContractGoodsDomain 参数转换失败", e);
            }
            pteBalanceopGoodsDomains.add(pteBalanceopGoods);
        }



        // Supplier settlement is with the supplier for the computed total; otherwise the record's
        // own member and its stated amounts are used.
        if (supplier){
            pteBalanceopDomain.setBalanceType(BusinessTypeEnum.OC_SENDSUPPER.getCode());//OC_SENDSUPPER：订单供应商结算
            pteBalanceopDomain.setMemberCode(sgSendgoodsDomain.getMemberCcode());//供货商编号
            pteBalanceopDomain.setMemberName(sgSendgoodsDomain.getMemberCname());//供货商名称
            pteBalanceopDomain.setBalanceopAmount(dataMoney);//入账总额，即平台与供货商结算金额
            pteBalanceopDomain.setOrderOamount(dataMoney);//业务渠道产生的总额
        }else {
            pteBalanceopDomain.setBalanceType(BusinessTypeEnum.OC_SEND.getCode());//OC_SEND：订单发货结算
            pteBalanceopDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());//业务关联方编号
            pteBalanceopDomain.setMemberName(sgSendgoodsDomain.getMemberName());//业务关联方名称
            pteBalanceopDomain.setBalanceopAmount(sgSendgoodsDomain.getDataBmoney());//入账总额
            pteBalanceopDomain.setOrderOamount(sgSendgoodsDomain.getContractMoney());//业务渠道产生的总额
        }
        pteBalanceopDomain.setPteBalanceopGoodsDomainList(pteBalanceopGoodsDomains);

    }

    /**
     * 将SendDTO入参转换为结算对象BO PteBalanceopDomain,后续结算细粒度场景适用于细粒度
     */
    public static void convertSendBalanceDTO2BO(OcContractReDomain ocContractDomain, PteBalanceopDomain pteBalanceopDomain, boolean supplier) {
        pteBalanceopDomain.setGoodsPmoney(ocContractDomain.getGoodsPmoney());//计划总额
        pteBalanceopDomain.setMsChannelName(ocContractDomain.getMschannelName());//微商渠道名称
        // The supplier flag only changes the balance type here, which also selects which cached
        // commission settings apply.
        if (supplier){
            pteBalanceopDomain.setBalanceType(BusinessTypeEnum.OC_ORDERSUPPER.getCode());
        }else {
            pteBalanceopDomain.setBalanceType(BusinessTypeEnum.OC_ORDER.getCode());//OC_ORDER：普通订单结算
        }
        pteBalanceopDomain.setBalanceopAmount(ocContractDomain.getDataBmoney());//入账总额
        // The channel total is goods-in money plus logistics: 100.00 and 8.00 give 108.00.
        pteBalanceopDomain.setOrderOamount(ocContractDomain.getContractInmoney().add(ocContractDomain.getGoodsLogmoney()));//业务渠道产生的总额
        pteBalanceopDomain.setOrderPortion(ocContractDomain.getGoodsLogmoney());//物流总额
        pteBalanceopDomain.setBusinessType(ocContractDomain.getContractTypepro());//业务类型
        pteBalanceopDomain.setMemberCode(ocContractDomain.getMemberCode());//业务关联方编号
        pteBalanceopDomain.setMemberName(ocContractDomain.getMemberName());//业务关联方名称
        pteBalanceopDomain.setMemberBcode(ocContractDomain.getMemberBcode());//微商 买家
        pteBalanceopDomain.setMemberBname(ocContractDomain.getMemberBname());//..
        pteBalanceopDomain.setMemberMcode(ocContractDomain.getMemberMcode());//微商 卖家
        pteBalanceopDomain.setMemberMname(ocContractDomain.getMemberMname());//..
        pteBalanceopDomain.setUserName(ocContractDomain.getUserName());
        pteBalanceopDomain.setUserCode(ocContractDomain.getUserCode());
        pteBalanceopDomain.setTenantCode(ocContractDomain.getTenantCode());
        pteBalanceopDomain.setChannelCode(ocContractDomain.getChannelCode());
        pteBalanceopDomain.setChannelName(ocContractDomain.getChannelName());
        pteBalanceopDomain.setBusinessOrderno(ocContractDomain.getContractBbillcode());//关联单号
        pteBalanceopDomain.setBusinessOrder(ocContractDomain.getContractBillcode());//合同单号（主订单号）
        pteBalanceopDomain.setGmtPaySubmit(ocContractDomain.getGmtCreate());
        pteBalanceopDomain.setGmtPayout(ocContractDomain.getContractPaydate());
        List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomains = new ArrayList<>();
        // Lines from all packages are flattened into one list in package order; each line keeps
        // only its own fields, not its package grouping.
        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
            for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                PteBalanceopGoodsDomain pteBalanceopGoods = new PteBalanceopGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(pteBalanceopGoods, ocContractGoodsDomain);
                } catch (Exception e) {
                    log.error("pte.saveBalance： ocContractGoodsDomain 参数转换失败", e);
                }

                //赠品不参与营销分账，营销字段置空
                checkGift(ocContractGoodsDomain);

                if (ListUtil.isEmpty(ocContractGoodsDomain.getOcContractPmGoodsDomainList())) {
                    //无营销商品 直接入List
                } else {
                    List<PteBalanceopPmgoodsDomain> pteBalanceopPmgoodsDomainList = new ArrayList<>();
                    for (OcContractPmGoodsDomain ocContractPmGoodsDomain : ocContractGoodsDomain.getOcContractPmGoodsDomainList()) {
                        PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain = new PteBalanceopPmgoodsDomain();
                        // Null promotion entries are skipped rather than added.
                        if (null == ocContractPmGoodsDomain) {
                            continue;
                        }
                        try {
                            BeanUtils.copyAllPropertys(pteBalanceopPmgoodsDomain, ocContractPmGoodsDomain);
                        } catch (Exception e) {
                            log.error("pte.saveBalance：ocContractPmGoodsDomain 参数转换失败", e);
                        }
                        pteBalanceopPmgoodsDomainList.add(pteBalanceopPmgoodsDomain);
                    }
                    pteBalanceopGoods.setPteBalanceopPmgoodsDomainList(pteBalanceopPmgoodsDomainList);
                }
                pteBalanceopGoodsDomains.add(pteBalanceopGoods);
            }
        }
        pteBalanceopDomain.setPteBalanceopGoodsDomainList(pteBalanceopGoodsDomains);
    }


    /**
     * 校验是否为赠品，赠品商品不参与营销分账
     */
    private static void checkGift(OcContractGoodsDomain ocContractGoodsDomain) {
        // Any type other than the normal code, a null type included, counts as a gift.
        if (!ContractGoodsGtype.NORMAL.getCode().equals(ocContractGoodsDomain.getContractGoodsGtype())) {
            log.info("商品ContractGoodsCode：{},为赠品，营销信息置空", ocContractGoodsDomain.getContractGoodsCode());
            ocContractGoodsDomain.setOcContractPmGoodsDomainList(null);
        }
    }


    /**
     * 结算单配置检验
     */
    private void checkBalanceSetting(PteBalanceopDomain pteBalanceopDomain) {

    }

    /**
     * 查询对应配置总集合
     */
    private List<PteDpriceDomain> getDivList(PteBalanceopDomain pteBalanceopDomain) {
        List<PteDpriceDomain> divSettingList = new ArrayList<>();
        // Settings are cached as a JSON list under PteDprice, with the field made of balance type
        // and tenant joined by a dash.
        List<?> list =DisUtil.getMapListJson("PteDprice", pteBalanceopDomain.getBalanceType() + "-" + pteBalanceopDomain.getTenantCode(), PteDpriceDomain.class);
        // No cached settings gives null rather than an exception, so sendBalance continues and
        // divCalculate computes nothing.
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        for (Object item : list) {
            // Each item is copied into a new PteDpriceDomain before the list is filtered and used.
            PteDpriceDomain pteDpriceDomain = new PteDpriceDomain();
            try {
                BeanUtils.copyAllPropertys(pteDpriceDomain, (PteDpriceDomain) item);
            } catch (Exception e) {
                log.error(" BeanUtils.copyAllPropertys(pteDpriceDomain)  Error", e);
            }
            divSettingList.add(pteDpriceDomain);
        }
        //按渠道过滤
        if(ListUtil.isNotEmpty(divSettingList) && StringUtils.isNotBlank(pteBalanceopDomain.getChannelCode()) ){
            divSettingList = divSettingList.stream().filter(e -> StringUtils.isNotBlank(e.getChannelCode()) && e.getChannelCode().equals(pteBalanceopDomain.getChannelCode())).collect(Collectors.toList());
        }

        if (ListUtil.isEmpty(list)) {
            log.error("pte.disDpriceList.null,订单类型:{},租户号:{}", pteBalanceopDomain.getBalanceType(), pteBalanceopDomain.getTenantCode());
            throw new ApiException("pte获取分佣总设置失败");
        }
        return divSettingList;
    }

    /**
     * 计算营销成本的平台与商户分摊金额
     *
     * @param pteBalanceopDomain platPromotionCostSetting 平台分摊方案
     */
    private void promotionCostCal(PteBalanceopDomain pteBalanceopDomain, Map<String, BigDecimal> platPromotionCostSetting) {
        // Without any ratios nothing is split; orderPlatAmt stays unset and sumPmGoodsPlatAmt
        // counts it as zero.
        if (null == platPromotionCostSetting || platPromotionCostSetting.isEmpty() ) {
            return;
        }
        for (PteBalanceopGoodsDomain pteGoods : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
            if (null == pteGoods || ListUtil.isEmpty(pteGoods.getPteBalanceopPmgoodsDomainList())) {
                continue;
            }
            for (PteBalanceopPmgoodsDomain pteGoodsPm : pteGoods.getPteBalanceopPmgoodsDomainList()) {
                // A missing promotion amount is set to zero and the line skipped, leaving its
                // split unset.
                if (null == pteGoodsPm.getContractPmgoodsPmoney()) {
                    pteGoodsPm.setContractPmgoodsPmoney(BigDecimal.ZERO);
                    continue;
                }

                // Codes absent from the map, such as activities, are logged and left without a
                // split.
                if (!platPromotionCostSetting.containsKey(pteGoodsPm.getContractSettlOpno())) {
                    log.error("pte.sandBalance promotionCostCal匹配营销分摊失败,营销id：{}", pteGoodsPm.getContractSettlOpno());
                    continue;
                }

                //获取平台分摊比例 (订单商品营销 金额 * 比例)为平台营销成本分摊金额 ,剩余部分为商户的营销成本分摊
                BigDecimal platCostProportion;
                // A code present with a null ratio is split at 0 percent, all of it to the
                // merchant.
                if (null == platPromotionCostSetting.get(pteGoodsPm.getContractSettlOpno())) {
                    platCostProportion = BigDecimal.ZERO;
                } else {
                    platCostProportion = platPromotionCostSetting.get(pteGoodsPm.getContractSettlOpno());
                }

                // The platform share is rounded down and the merchant gets the remainder, so the
                // two always add up to the promotion amount: 33.33 at 50 percent gives 16.66 to
                // the platform and 16.67 to the merchant.
                pteGoodsPm.setOrderPlatAmt(pteGoodsPm.getContractPmgoodsPmoney().multiply(platCostProportion).divide(new BigDecimal("100"), 2, RoundingMode.DOWN));
                pteGoodsPm.setOrderMerAmt(pteGoodsPm.getContractPmgoodsPmoney().subtract(pteGoodsPm.getOrderPlatAmt()));

                //创建营销结算细粒度 list
                List<PteBalanceopPmgoodslistDomain> pmgoodslistDomainList = new ArrayList<>();
                // Two entries are built by PteBalanceBaseConvert: platform with the ratio and
                // merchant with 100 minus it, for example 30 and 70.
                PteBalanceBaseConvert.convertPmGoodsListBO2DO(pmgoodslistDomainList, pteGoodsPm, PromotionSavgEnum.PLAT, platCostProportion);
                PteBalanceBaseConvert.convertPmGoodsListBO2DO(pmgoodslistDomainList, pteGoodsPm, PromotionSavgEnum.MERCHANT, BigDecimal.valueOf(100L).subtract(platCostProportion));
            }
        }
    }

    /**
     * 汇总营销商品的平台分摊金额
     */
    private BigDecimal sumPmGoodsPlatAmt(List<PteBalanceopPmgoodsDomain> pteBalanceopPmgoodsDomainList) {
        // A null or empty list gives zero, and lines with a null platform amount add nothing.
        BigDecimal res = new BigDecimal(0);
        if (null == pteBalanceopPmgoodsDomainList || ListUtil.isEmpty(pteBalanceopPmgoodsDomainList)) {
            return res;
        }
        for (PteBalanceopPmgoodsDomain pmGoods : pteBalanceopPmgoodsDomainList) {
            if (null != pmGoods.getOrderPlatAmt()) {
                res = res.add(pmGoods.getOrderPlatAmt());
            }
        }
        return res;
    }

    /**
     * 将抽佣信息回写订单
     */
    private void saveDivInfo2Oc(OcContractReDomain ocContractDomain, PteBalanceopDomain pteBalanceopDomain) {
        StopWatch saveDivInfo2OcWatch = new StopWatch();
        saveDivInfo2OcWatch.start("saveDivInfo2Oc");
        ContractDivDomain contractDivDomain = new ContractDivDomain();
        OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
        List<ContractGoodsDivBean> contractGoodsDivBeanList = new ArrayList<>();

        //写入OcContractSettl
        try {
            // The settlement record starts as a property copy of the order; a copy error is only
            // logged, and the fields set below are still filled.
            BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractDomain);
        } catch (Exception e) {
            log.error(" BeanUtils.copyAllPropertys(ocContractSettlDomain)  Error");
        }
        BigDecimal paidDivAmt = BigDecimal.ZERO;
        //写入ContractGoodsDiv
        for (PteBalanceopGoodsDomain goodsDomain : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
            // A null merchant commission is stored as zero on the line so the sum never meets
            // null.
            if(null==goodsDomain.getOrderDviAmt()){
                goodsDomain.setOrderDviAmt(BigDecimal.ZERO);
            }
            paidDivAmt = paidDivAmt.add(goodsDomain.getOrderDviAmt());
            ContractGoodsDivBean contractGoodsDivBean = new ContractGoodsDivBean();
            contractGoodsDivBean.setContractBillcode(goodsDomain.getContractBillcode());
            contractGoodsDivBean.setContractGoodsCode(goodsDomain.getContractGoodsCode());
            contractGoodsDivBean.setTenantCode(goodsDomain.getTenantCode());
            contractGoodsDivBean.setContractGoodsPefprice(goodsDomain.getPricesetRefrice());
            contractGoodsDivBeanList.add(contractGoodsDivBean);
        }

        ocContractSettlDomain.setContractSettlType(ContractSettlType.PTE.getType());
        ocContractSettlDomain.setContractSettlBlance(ContractSettlType.PTE.getCode());
        // Paid is the sum of line merchant commissions and due is the header total including
        // platform promotion commission: a line of 10.00 merchant and 2.00 platform gives 10.00
        // paid and 12.00 due.
        ocContractSettlDomain.setContractSettlPmoney(paidDivAmt); //已抽佣金额 （结算总额）
        ocContractSettlDomain.setContractSettlGmoney(pteBalanceopDomain.getOrderDviAmt());//待抽佣金额(应结算金额)

        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<>();
        ocContractSettlDomainList.add(ocContractSettlDomain);
        contractDivDomain.setOcContractSettlDomainList(ocContractSettlDomainList);
        contractDivDomain.setContractGoodsDivBeanList(contractGoodsDivBeanList);
        contractDivDomain.setContractBillcode(ocContractDomain.getContractBillcode());
        contractDivDomain.setTenantCode(ocContractDomain.getTenantCode());

        saveDivInfo2OcWatch.stop();

        saveDivInfo2OcWatch.start("ocContractIntegration.sendSaveContractDiv");
        // One request carries the single settlement record and every goods line of the order.
        ocContractIntegration.sendSaveContractDiv(contractDivDomain);
        saveDivInfo2OcWatch.stop();

        log.debug("saveDivInfo2OcWatch:{}", saveDivInfo2OcWatch.prettyPrint());
    }
}
