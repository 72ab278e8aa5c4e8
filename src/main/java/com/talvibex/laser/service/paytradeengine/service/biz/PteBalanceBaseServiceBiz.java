/*
 * Builds and stores a settlement record for an order or a shipment, and offers lookups of stored
 * settlement headers, goods lines and promotion lines. Each sendBalance overload converts its
 * input into a PteBalanceopDomain, checks the tenant's settlement setting, and loads commission
 * settings from the remote cache. It then splits promotion cost between platform and merchant,
 * computes commission per goods line, and saves the result through PteBalanceCore; only the order
 * path also reports the commission back to the order service. The steps share state only through
 * the domain being built, so their order matters: getPromotionCostSetting assigns codes and
 * ratios, promotionCostCal fills the platform amounts, and divCalculate reads them. Matching a
 * goods line to a commission setting reads rule keys and values from remote cache hashes and may
 * override the setting's rule type and prices.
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
import com.talvibex.laser.service.paytradeengine.model.PteBalance;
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
import java.util.Date;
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

/**
 * 结算方法
 */
@Component
@Service
public class PteBalanceBaseServiceBiz extends BaseServiceImpl {


    /**
     * Static logger, the only one the static converters and setDivReturn can reach; instance
     * methods also write through the inherited logger field.
     */
    private static final Logger log = LoggerFactory.getLogger(PteBalanceBaseServiceBiz.class);

    /**
     * Paged queries over stored settlement headers, used by both pteBalanceOpQuery overloads.
     */
    @Autowired
    private PteBalanceopService pteBalanceopService;

    /**
     * Queries stored settlement goods lines, both by bill list and by the refund filter in
     * getRefundPlatDIv.
     */
    @Autowired
    private PteBalanceopGoodsService pteBalanceopGoodsService;

    /**
     * Queries stored promotion lines attached to settlement goods.
     */
    @Autowired
    private PteBalanceopPmgoodsService pteBalanceopPmgoodsService;

    /**
     * Reads the tenant's settlement setting that checkBalanceSetting validates.
     */
    @Autowired
    private PteBalanceService pteBalanceService;

    /**
     * Looks up the platform's promotion cost ratio for one promotion code and tenant.
     */
    @Autowired
    private QueryPromotionSavgPage queryPromotionSavgPage;

    /**
     * Sends the computed commission back to the order module; only the order path of sendBalance
     * uses it.
     */
    @Autowired
    private OcContractIntegration ocContractIntegration;

    /**
     * Persists the fully built settlement domain; both sendBalance overloads call it once, after
     * all amounts are computed.
     */
    @Autowired
    private PteBalanceCore pteBalanceCore;


    /**
     * Queries only records in state BalanceopData_State2, with paging taken from the DTO. It
     * returns null rather than an empty result when nothing matches, so callers must check for
     * null before reading the list.
     */
    public QueryResult<PteBalanceop> pteBalanceOpQuery(QueryBalanceBatchReqDTO queryBalanceBatchReqDTO) {
        Map<String,Object> map = creatOpQueryReq(queryBalanceBatchReqDTO);
        log.info("queryBalanceBatch 查询OP列表入参：{}",map);
        QueryResult<PteBalanceop> queryResult = pteBalanceopService.queryBalanceopPage(map);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        return queryResult;
    }

    /**
     * Looks up by business order code alone; unlike the DTO overload it adds no tenant, state or
     * paging keys. An empty or missing result is turned into null.
     */
    public QueryResult<PteBalanceop> pteBalanceOpQuery(String contractBill) {
        Map<String,Object> map = new HashMap<>();
        map.put("businessOrder",contractBill);
        log.info("查询OP列表入参：{}",map);
        QueryResult<PteBalanceop> queryResult = pteBalanceopService.queryBalanceopPage(map);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        return queryResult;
    }

    /**
     * Returns null, not an empty list, when the service gives no result or no rows.
     */
    public List<PteBalanceopGoods> pteBalanceOpGoodsQuery(List<String> contractBillList) {
        QueryResult<PteBalanceopGoods> queryResult = pteBalanceopGoodsService.queryBalanceOpGoodsList(contractBillList);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        return queryResult.getList();
    }

    /**
     * Same null-on-empty rule as the goods query above.
     */
    public List<PteBalanceopPmgoods> pteBalanceOpPmGoodsQuery(List<String> contractBillList) {
        QueryResult<PteBalanceopPmgoods> queryResult = pteBalanceopPmgoodsService.queryBalanceopPmgoodsList(contractBillList);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        return queryResult.getList();
    }


    /**
     * Translates request fields into the query's column keys, so the shopping-cart number goes
     * under businessOrderno, the YZF order number under businessDes3 and the buyer mobile number
     * under memberBname. DTO fields that are null are still put into the map as null values.
     */
    private Map<String,Object> creatOpQueryReq(QueryBalanceBatchReqDTO queryBalanceBatchReqDTO){
        Map<String,Object> map = new HashMap<>();
        map.put("dataState", PteConstants.BalanceopData_State2);
        map.put("businessOrder",queryBalanceBatchReqDTO.getBusinessOrder());
        map.put("refundOrderCode",queryBalanceBatchReqDTO.getRefundOrderCode());
        map.put("memberCode",queryBalanceBatchReqDTO.getMemberCode());
        map.put("businessType",queryBalanceBatchReqDTO.getBusinessType());
        map.put("businessOrderno",queryBalanceBatchReqDTO.getShoppingCartOrderNo());
        map.put("businessDes3",queryBalanceBatchReqDTO.getYzfOrderNo());
        map.put("memberBname",queryBalanceBatchReqDTO.getBuyerMobileNum());
        map.put("gmtPaySubmitQstart",queryBalanceBatchReqDTO.getStartDate());
        map.put("gmtPaySubmitQend",queryBalanceBatchReqDTO.getEndDate());
        map.put("rows",queryBalanceBatchReqDTO.getPageSize());
        // Page offset assumes currentPage is 1-based; page 1 gives startRow 0, page 3 with
        // pageSize 20 gives startRow 40. A currentPage of 0 yields a negative offset, and a null
        // currentPage or pageSize throws on unboxing.
        map.put("startRow", ((queryBalanceBatchReqDTO.getCurrentPage() -1) * queryBalanceBatchReqDTO.getPageSize()));
        map.put("channelCode",queryBalanceBatchReqDTO.getChannelCode());
        map.put("tenantCode",queryBalanceBatchReqDTO.getTenantCode());
        return map;
    }


    /**
     * Builds a map from contract goods code to the settlement goods line still flagged refundFlag
     * 0, for the goods named in a refund. It returns an empty map when the refund has no goods or
     * the query finds nothing.
     */
    public Map<String, PteBalanceopGoods> getRefundPlatDIv(OcRefundReDomain ocRefundDomain){
        Map<String, PteBalanceopGoods> balanceopGoodsMap = new HashMap<>();
        List<String> contractGoodsCodeList = new ArrayList<>();
        if (null == ocRefundDomain.getOcRefundGoodsDomainList() || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
            return balanceopGoodsMap;
        }
        for (OcRefundGoodsDomain ocRefundDO : ocRefundDomain.getOcRefundGoodsDomainList()){
            contractGoodsCodeList.add(ocRefundDO.getContractGoodsCode());
        }
        Map<String,Object> query = new HashMap<>();
        query.put("contractGoodsCode",contractGoodsCodeList);
        query.put("contractBillcode",ocRefundDomain.getContractBillcode());
        query.put("tenantCode",ocRefundDomain.getTenantCode());
        query.put("refundFlag",0);
        QueryResult<PteBalanceopGoods> goodsQueryResult = pteBalanceopGoodsService.queryBalanceopGoodsDiv(query);
        if (null == goodsQueryResult || ListUtil.isEmpty(goodsQueryResult.getList())){
            return balanceopGoodsMap;
        }
        goodsQueryResult.getList().forEach(s ->{
            // When two returned lines share a contract goods code, the later one replaces the
            // earlier in the map.
            PteBalanceopGoods pteBalanceopGoods1 = balanceopGoodsMap.put(s.getContractGoodsCode(),s);
        });
        return balanceopGoodsMap;
    }

    /**
     * 订单生成结算信息
     * @param ocContractDomain
     * @return
     */
    public String sendBalance(OcContractReDomain ocContractDomain) {
        // Each timing section must be stopped before the next start, because Spring's StopWatch
        // throws IllegalStateException when start is called while a task is running.
        StopWatch stopWatch = new StopWatch();
        // 入参预处理
        stopWatch.start("结算入参初始化");
        PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
        // Conversion runs outside the try block, so a runtime exception here, such as a null
        // contract money, reaches the caller instead of producing a null return.
        convertSendBalanceDTO2BO(ocContractDomain, pteBalanceopDomain);

        stopWatch.stop();

        List<PteDpriceDomain> disDpriceList;
        stopWatch.start("结算单-查询渠道和分佣设置");
        // 获取结算单信息 并校验
        try {
            // The outer timer task is stopped immediately, so it records almost no time. A failed
            // setting check or commission lookup returns null before anything is saved.
            stopWatch.stop();
            stopWatch.start("结算单-查询渠道");
            // Throws ApiException when no active setting exists or the current time is outside its
            // window; the catch below turns that into a null return.
            checkBalanceSetting(pteBalanceopDomain);
            // 获取分佣设置
            stopWatch.stop();
            stopWatch.start("结算单-分佣总设置");
            // May return null when the cache holds no settings for this balance type and tenant;
            // divCalculate then leaves every amount unset.
            disDpriceList = getDivList(pteBalanceopDomain);
            logger.info("抽佣总设置：", JsonUtil.buildNormalBinder().toJson(disDpriceList));
        } catch (ApiException e) {
            log.error("结算单生成失败");
            return null;
        }

        stopWatch.stop();
        stopWatch.start("结算单-获取分摊比例");
        // 获取平台营销分摊比例
        Map<String, BigDecimal> platPromotionCostSetting = getPromotionCostSetting(pteBalanceopDomain);
        stopWatch.stop();
        stopWatch.start("结算单-计算营销成本分摊");
        // 营销成本分摊计算结果
        promotionCostCal(pteBalanceopDomain, platPromotionCostSetting);

        stopWatch.stop();
        stopWatch.start("结算单-计算抽佣金额");
        // 计算抽佣金额
        divCalculate(pteBalanceopDomain, disDpriceList);

        stopWatch.stop();
        stopWatch.start("结算单-保存结算单");
        logger.info("pte_balanceop database Save start");
        // Saving happens before the order service is notified. If that call fails, the balance
        // record already exists.
        this.pteBalanceCore.pteBalanceSave(pteBalanceopDomain);

        stopWatch.stop();
        stopWatch.start("invoke 订单结算");
        // 抽佣结果回传给订单
        saveDivInfo2Oc(ocContractDomain, pteBalanceopDomain);

        stopWatch.stop();
        logger.info("结算单生成成功,耗时:{}", stopWatch.prettyPrint());
        // Reads the code from the domain after saving, so it reflects whatever the save step left
        // on it; the only explicit null return is the ApiException path above.
        return pteBalanceopDomain.getBalanceopCode();
    }

    /**
     * 发货单生成结算信息
     * @param sgSendgoodsDomain
     * @return
     */
    public String sendBalance(SgSendgoodsReDomain sgSendgoodsDomain) {
        // Follows the same steps as the order overload, but the input is a shipment and the
        // converter marks it as balance type OC_SEND, so the setting check and the commission
        // lookup use the shipment settings.
        StopWatch stopWatch = new StopWatch();
        // 入参预处理
        stopWatch.start("结算入参初始化");
        PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
        // Iterates the shipment's goods list with no null check, outside the try block, so a null
        // list throws to the caller.
        convertSendBalanceDTO2BO(sgSendgoodsDomain, pteBalanceopDomain);

        stopWatch.stop();
        List<PteDpriceDomain> disDpriceList;
        stopWatch.start("结算单-查询渠道和分佣设置");
        // 获取结算单信息 并校验
        try {
            stopWatch.stop();
            stopWatch.start("结算单-查询渠道");
            // Throws ApiException when the OC_SEND setting is missing or outside its time window.
            checkBalanceSetting(pteBalanceopDomain);
            // 获取分佣设置
            stopWatch.stop();
            stopWatch.start("结算单-分佣总设置");
            // May return null when no shipment commission settings are cached.
            disDpriceList = getDivList(pteBalanceopDomain);
            logger.info("抽佣总设置：", JsonUtil.buildNormalBinder().toJson(disDpriceList));
        } catch (ApiException e) {
            log.error("结算单生成失败");
            return null;
        }
        stopWatch.stop();
        stopWatch.start("结算单-获取分摊比例");
        // 获取平台营销分摊比例
        Map<String, BigDecimal> platPromotionCostSetting = getPromotionCostSetting(pteBalanceopDomain);
        stopWatch.stop();
        stopWatch.start("结算单-计算营销成本分摊");
        // 营销成本分摊计算结果
        promotionCostCal(pteBalanceopDomain, platPromotionCostSetting);
        stopWatch.stop();
        stopWatch.start("结算单-计算抽佣金额");
        // 计算抽佣金额
        divCalculate(pteBalanceopDomain, disDpriceList);
        stopWatch.stop();
        stopWatch.start("结算单-保存结算单");
        logger.info("pte_balanceop database Save start");
        // The shipment record is saved in the same way as an order record.
        this.pteBalanceCore.pteBalanceSave(pteBalanceopDomain);
        stopWatch.stop();
        // Unlike the order path, shipments do not report the commission back to the order service;
        // this timer task is empty.
        stopWatch.start("invoke 订单结算");

        stopWatch.stop();
        logger.info("结算单生成成功,耗时:{}", stopWatch.prettyPrint());
        return pteBalanceopDomain.getBalanceopCode();
    }

    /**
     * Fills the commission amounts on each goods line and on the order. It returns early, leaving
     * all amounts untouched, when there are no commission settings. The promotion cost must
     * already have been split (orderPlatAmt set), because the percentage branch reads it.
     */
    private void divCalculate(PteBalanceopDomain pteBalanceopDomain, List<PteDpriceDomain> disDpriceList) {
        // An empty or null settings list leaves every goods line and the order total untouched, so
        // pricesetRefrice and orderDviAmt stay null.
        if (ListUtil.isEmpty(disDpriceList)) {
            return;
        }
        // Records whether a setting matched this line; its value goes into the line's remark JSON.
        boolean divCheckFlag = false;
        BigDecimal orderDivTotal = BigDecimal.ZERO;
        // The goods list is iterated without a null check; an empty list gives an order commission
        // of zero.
        for (PteBalanceopGoodsDomain opGoodsDO : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
            divCheckFlag = false;
            // 获取分佣设置
            PteDpriceDomain pteDpriceDomain = getDivSetting(opGoodsDO, disDpriceList);
            logger.info("抽佣匹配结果:{}",JsonUtil.buildNormalBinder().toJson(pteDpriceDomain));
            // 抽佣计算结果
            opGoodsDO.setPricesetRefrice(BigDecimal.ZERO);
            opGoodsDO.setOrderDviAmt(BigDecimal.ZERO);
            opGoodsDO.setPlatPromotionDviAmt(BigDecimal.ZERO);
            opGoodsDO.setOrderDviTotalAmt(BigDecimal.ZERO);
            // A null setting means no cached rule matched this line.
            if (null != pteDpriceDomain) {
                // 匹配成功, 计算抽佣
                divCheckFlag = true;
                // 按比例抽佣
                if ("0".equals(pteDpriceDomain.getDpricePro())) {
                    // Percentage commission. The rate is applied at full precision and the
                    // result rounded once: 12.345 * 99.99 / 100 = 12.3437655, rounded UP to 12.35.
                    opGoodsDO.setPricesetRefrice(
                        pteDpriceDomain.getDpricePrice().multiply(opGoodsDO.getContractGoodsMoney()).divide(new BigDecimal("100"),2,RoundingMode.UP));
                    // For percentage rules the order commission equals the goods-price commission
                    // before the promotion part is added.
                    opGoodsDO.setOrderDviAmt(opGoodsDO.getPricesetRefrice());
                    // Sums orderPlatAmt over the line's promotion lines; lines that
                    // promotionCostCal left unsplit add nothing.
                    BigDecimal goodsPlatPromotionTotalCost = sumPmGoodsPlatAmt(opGoodsDO.getPteBalanceopPmgoodsDomainList());
                    // Platform promotion commission applies the same rate to the platform's share
                    // of promotion cost. It multiplies first and rounds once, like the line
                    // above: 12.345 * 30.00 / 100 = 3.7035, rounded UP to 3.71.
                    opGoodsDO.setPlatPromotionDviAmt(pteDpriceDomain.getDpricePrice().multiply(goodsPlatPromotionTotalCost)
                        .divide(new BigDecimal("100"),2,RoundingMode.UP));
                    // Total commission for the line: with the examples above, 12.35 + 3.71 =
                    // 16.06.
                    opGoodsDO.setOrderDviTotalAmt(opGoodsDO.getOrderDviAmt().add(opGoodsDO.getPlatPromotionDviAmt()));
                }
                // requiredRebate = unitCommission * goodsCount
                else if ("2".equals(pteDpriceDomain.getDpricePro())) {
                    // Per-unit commission is unit price times quantity, rounded UP, and capped at
                    // the line money: 5.00 per unit * 3 units = 15.00, but a line worth 12.00
                    // yields 12.00.
                    BigDecimal divAmt = pteDpriceDomain.getDpricePrice().multiply(opGoodsDO.getGoodsCamount()).setScale(2,RoundingMode.UP);
                    // A positive compareTo means the computed amount exceeds the line money, so
                    // the cap applies.
                    if (0<divAmt.compareTo(opGoodsDO.getContractGoodsMoney())){
                        opGoodsDO.setPricesetRefrice(opGoodsDO.getContractGoodsMoney());
                    }else {
                        opGoodsDO.setPricesetRefrice(divAmt);
                    }
                    opGoodsDO.setOrderDviAmt(opGoodsDO.getPricesetRefrice());
                    // Per-unit rules charge no commission on promotion cost, so the line total
                    // equals the goods commission.
                    opGoodsDO.setPlatPromotionDviAmt(new BigDecimal(0));
                    opGoodsDO.setOrderDviTotalAmt(opGoodsDO.getOrderDviAmt());
                }
            }
            // The order total sums orderDviTotalAmt, which includes the platform promotion
            // commission. saveDivInfo2Oc sums only orderDviAmt, so the two totals can differ.
            orderDivTotal = orderDivTotal.add(opGoodsDO.getOrderDviTotalAmt());
            // Builds the line's remark as JSON holding the matched setting, the previous remark
            // and the match flag.
            Map<String, Object> dpricemap = new HashMap<>();

            dpricemap.put("pteDpriceDomain", JsonUtil.buildNormalBinder().toJson(pteDpriceDomain));
            dpricemap.put("goodsRemark", opGoodsDO.getGoodsRemark());
            // divCheckFlag is reset for each line, so checkConf records whether this line's own
            // match succeeded.
            dpricemap.put("checkConf", divCheckFlag);
            // The existing goodsRemark is nested inside the new JSON. Running this twice on the
            // same line wraps the remark again.
            opGoodsDO.setGoodsRemark(JsonUtil.buildNonDefaultBinder().toJson(dpricemap));
        }

        logger.info("订单号: " +pteBalanceopDomain.getBusinessOrder()+ " 抽佣金额为: "+orderDivTotal);
        // The order commission and the settlement fee are both set to the same summed total.
        pteBalanceopDomain.setOrderDviAmt(orderDivTotal);
        pteBalanceopDomain.setBalanceopFee(orderDivTotal);
    }

    /**
     * Returns the first setting whose cached rule matches this line, so the order of disDpriceList
     * decides priority. A matched setting is changed in place by setDivReturn, and the same
     * instance is shared by every goods line that matches it.
     */
    private PteDpriceDomain getDivSetting(PteBalanceopGoodsDomain opGoodsDO, List<PteDpriceDomain> disDpriceList) {
        // 获取单品的属性转化为K-V
        Map<String, Object> objMap = makeObject(opGoodsDO);
        // The map keys are the goods line's JSON field names, which checkConf looks up by rule
        // key.
        logger.info("objMap: "+objMap);
        // Settings are tried in list order, so the first one that matches wins even if a later one
        // also would.
        for (PteDpriceDomain pteDpriceDomain : disDpriceList) {
            // Rule keys live in a remote cache hash named by dpriceCode and tenantCode. A setting
            // with no cached keys is skipped, not treated as match-all.
            Map<String, String> keymap = (Map<String, String>) DisUtil.getRemotMapAll("PteDpriceConf-key-" + pteDpriceDomain.getDpriceCode() + "-" + pteDpriceDomain.getTenantCode());
            // Only the name of the value hash is built here; cond fetches single fields from it
            // per comparison.
            String vaulemap = "PteDpriceConf-value-" + pteDpriceDomain.getDpriceCode() + "-" + pteDpriceDomain.getTenantCode();
            log.info("查询keymap结果:{}",keymap);
            log.info("查询vaulemap结果:{}",vaulemap);
            if (MapUtil.isEmpty(keymap)) {
                continue;
            }
            // A match writes the conf onto a per-line copy, so later lines start from the setting.
            PteDpriceDomain lineDpriceDomain = new PteDpriceDomain();
            try {
                // A failed copy is only logged, and the partly filled copy is still matched and
                // may be returned.
                BeanUtils.copyAllPropertys(lineDpriceDomain, pteDpriceDomain);
            } catch (Exception e) {
                log.error(" BeanUtils.copyAllPropertys(lineDpriceDomain)  Error", e);
            }
            // At most one cond call succeeds per copy, because checkConf stops at the first match,
            // so setDivReturn overrides the copy once at most and the list entry stays as loaded.
            boolean checkConf = checkConf(keymap, vaulemap, objMap, lineDpriceDomain);
            if (!checkConf) {
                logger.info("Matching failed , DpriceCode:{}",pteDpriceDomain.getDpriceCode());
                continue;
            }
            return lineDpriceDomain;
        }
        logger.info("Matching failed ,contractGoodsCode:{}",opGoodsDO.getContractGoodsCode());
        return null;
    }

    /**
     * Turns the goods line into a field-name map by a JSON round trip. The property lookups in
     * checkConf therefore see the JSON field names and JSON-converted values, not the Java
     * objects.
     */
    private Map<String, Object> makeObject(PteBalanceopGoodsDomain pteBalanceopGoods) {
        // A null goods line gives an empty map, so every property lookup in checkConf then finds
        // nothing.
        Map<String, Object> obj = new HashMap<String, Object>();
        if (null != pteBalanceopGoods) {
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(pteBalanceopGoods), String.class, Object.class));
        }
        return obj;
    }

    /**
     * 校验
     **/
    protected boolean checkConf(Map<String, String> keymap, String valuemap, Object obj, Object mainObj) {
        // Tries three rule kinds in a fixed order, SKU, then category tree, then member, and stops
        // at the first match. The string stored in the key hash under each fixed name, not the
        // name itself, is passed on as the rule key. With none of the three present, the result is
        // false.
        boolean flag = false;
        String key = keymap.get("skuNo-=");
        if (StringUtils.isNotBlank(key)) {
            flag = checkConf(key, valuemap, obj, mainObj);
            logger.info("checkConf  skuNo-= ======", flag);
        }
        key = keymap.get("classtreeCode-=");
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
     * keys has the form "field-operator", for example "skuNo-=". The part before the first dash
     * names the property and the part after it is the operator. A blank key or blank value-map
     * name counts as a match.
     */
    protected boolean checkConf(String keys, String valuemap, Object obj, Object mainObj) {
        if (StringUtils.isBlank(keys) || StringUtils.isBlank(valuemap)) {
            logger.info("ptecheckConf", "keys=" + keys + "valuemap=" + valuemap);
            return true;
        }
        boolean flag = true;
        String term = "";
        String key = "";
        // Splits the rule key on dashes: "classtreeCode->=" gives property "classtreeCode" and
        // operator ">=". Only the first two parts are read, so a key with extra dashes ignores the
        // rest.
        String[] keyStr = keys.split("\\-");
        if (null != keyStr && keyStr.length != 0) {
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            // Reads the named property from the goods map built by makeObject, so a field absent
            // from the JSON gives null.
            Object objValue = BeanUtils.newForceGetProperty(obj, key);
            logger.info("ptecheckConf.objValue", "-----------keys=" + keys + "--------valuemap =" + valuemap + "-------------objValue = " + objValue);
            // A comma-separated string value matches if any one element satisfies the rule. The
            // indexOf > 0 test means a value that starts with a comma is compared whole.
            if ((objValue instanceof String) && null != objValue && objValue.toString().indexOf(",") > 0) {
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
            } else if (!cond(keys, valuemap, term, objValue, mainObj)) {
                flag = false;
            }
            return flag;
        } else {
            return false;
        }
    }

    /**
     * For "=" and "!=", the cache field is "keys-value", so equality is tested by whether that
     * field exists. For the range operators, the value stored under the bare key is compared as an
     * Integer; a non-numeric field or setting throws NumberFormatException.
     */
    protected boolean cond(String keys, String valuemap, String term, Object objValue, Object mainObj) {
        // With no value hash name nothing can be looked up, so the comparison fails.
        if (StringUtils.isBlank(valuemap)) {
            return false;
        }

        // A key without an operator part is treated as equality.
        if (StringUtils.isBlank(term)) {
            term = "=";
        }

        boolean flag = true;
        if (term.equals("=") || term.equals("!=")) {

            // This changes the local keys string only. Each element in the comma loop starts again
            // from the caller's keys.
            keys = keys + "-" + objValue;
        }
        // For "=" the field name embeds the goods value: rule key "skuNo-=" and SKU "A1" read
        // field "skuNo-=-A1", which exists only if A1 is configured. Range operators read the
        // field named by the bare rule key.
        String value = (String) DisUtil.getRemotMap(valuemap, keys);
        logger.info("pte.cond value -- ", value);
        Object confObj = null;
        // Only commission settings parse the cached value as JSON; any other main object compares
        // against the raw string.
        if (mainObj instanceof PteDpriceDomain) {
            PteDpriceConf disDpriceConf = null;
            if (StringUtils.isNotBlank(value)) {
                disDpriceConf = JsonUtil.buildNormalBinder().getJsonToObject(value, PteDpriceConf.class);
                // For commission settings the cached value is a PteDpriceConf JSON, and its
                // dpriceConfValue is what the range operators compare against.
                value = disDpriceConf.getDpriceConfValue();
                // Keeping the parsed conf lets a successful comparison pass it on to setDivReturn
                // below.
                confObj = disDpriceConf;
            }
        }
        logger.info("term: " + term);
        if ("<".equals(term)) {

            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            // The "<" rule passes only when value < objValue, meaning the goods field must be
            // greater than the configured value. Missing values default to 0. The other range
            // operators follow the same reversed reading.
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
            // With a configured 10, ">" passes only for goods values above 10, since a goods value
            // of 10 or more fails.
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
            // ">=" fails when the configured value is below the goods value, so it passes for
            // goods values up to the configured one: configured 10 and goods 8 pass, goods 12
            // fails.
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
        	// "!=" passes only when the goods value is present and no field exists for
        	// "key-value", meaning the value is not in the configured set. Such a match has no
        	// conf, so it never changes the setting.
        	if (null == objValue) {
                flag = false;
            }
        	
        	if (StringUtils.isNotBlank(value)) {
                flag = false;
            }
        	
        }else {

            // Equality, and any operator not listed above, passes only when the goods value is
            // present and a non-blank value was found in the cache.
            if (null == objValue) {
                flag = false;
            }
            if (StringUtils.isBlank(value)) {
                flag = false;
            }
        }
        if (!flag) {
            return false;
        }
        // Only a successful match copies the matched conf onto the setting. A failed comparison
        // leaves the setting as it was.
        if (null != mainObj &&null != confObj) {
            setDivReturn(mainObj, confObj);
        }

        return flag;
    }

    /**
     * Overrides the setting with the matched conf. Rule type and price are replaced when the conf
     * price is zero or more, while the other prices are replaced only when strictly positive. A
     * null dpriceConfPro still overwrites dpricePro, so the line then matches neither calculation
     * branch.
     */
    protected static void setDivReturn(Object mainObj, Object obj) {
        if (null == mainObj ||null == obj) {
            return;
        }
        log.info("setDivReturn mainObj: {}", JsonUtil.buildNormalBinder().toJson(mainObj));
        log.info("setDivReturn obj: {}",  JsonUtil.buildNormalBinder().toJson(obj));
        if (mainObj instanceof PteDpriceDomain && obj instanceof PteDpriceConf) {
            PteDpriceDomain pteDpriceDomain = (PteDpriceDomain) mainObj;
            PteDpriceConf pteDpriceConf = (PteDpriceConf) obj;
            //设置分佣规则
            pteDpriceDomain.setPteDpriceConf(pteDpriceConf);
            pteDpriceDomain.setDpricePro(pteDpriceConf.getDpriceConfPro());
            // A conf price of exactly zero is accepted, so a matched conf with price 0 under rule
            // "0" yields zero commission.
            if(null != pteDpriceConf.getDpriceConfPrice() && pteDpriceConf.getDpriceConfPrice().compareTo(BigDecimal.ZERO)>=0){
                pteDpriceDomain.setDpricePrice(pteDpriceConf.getDpriceConfPrice());
            }
            // The cap and default prices are kept from the setting unless the conf gives a
            // strictly positive value.
            if (null != pteDpriceConf.getDpriceConfMprice() && pteDpriceConf.getDpriceConfMprice().compareTo(BigDecimal.ZERO)>0) {
                pteDpriceDomain.setDpriceMprice(pteDpriceConf.getDpriceConfMprice());
            }
            if (null != pteDpriceConf.getDpriceConfPricedef() && pteDpriceConf.getDpriceConfPricedef().compareTo(BigDecimal.ZERO)>0) {
                pteDpriceDomain.setDpricePricedef(pteDpriceConf.getDpriceConfPricedef());
            }
            if (null != pteDpriceConf.getDpriceConfMpricedef() && pteDpriceConf.getDpriceConfMpricedef().compareTo(BigDecimal.ZERO)>0) {
                pteDpriceDomain.setDpriceMpricedef(pteDpriceConf.getDpriceConfMpricedef());
            }
            log.info("setDivReturn : {}", JsonUtil.buildNormalBinder().toJson(pteDpriceDomain));
        }
        return;
    }

    /**
     * Besides collecting ratios, this gives every promotion line a fresh balanceopPmgoodsBillcode
     * and a one-entry platform cost list. It must run before promotionCostCal and divCalculate.
     */
    private Map<String, BigDecimal> getPromotionCostSetting(PteBalanceopDomain pteBalanceopDomain) {
        Map<String,BigDecimal> settingRes = new HashMap<>();
        // 营销编号
        List<String> activityIds = new ArrayList<>();
        List<String> promotionCodes = new ArrayList<>();
        // With no goods lines, an empty map is returned and promotionCostCal does nothing.
        if (null == pteBalanceopDomain.getPteBalanceopGoodsDomainList() ||
                pteBalanceopDomain.getPteBalanceopGoodsDomainList().isEmpty()) {
            return settingRes;
        }
        for (PteBalanceopGoodsDomain pteBalanceopGoodsDomain : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
            // Goods lines without a promotion list are skipped entirely and get no codes or cost
            // lists.
            if (null == pteBalanceopGoodsDomain.getPteBalanceopPmgoodsDomainList()) {
                continue;
            }
            for (PteBalanceopPmgoodsDomain ptePmGoodsDo : pteBalanceopGoodsDomain.getPteBalanceopPmgoodsDomainList()) {
                // Each run gives every promotion line a new code, which the cost list entry below
                // copies.
                ptePmGoodsDo.setBalanceopPmgoodsBillcode(createUUIDString());
                // Promotion types other than 0030 and 0007 need a platform cost ratio looked up by
                // promotion code. 0030 and 0007 get no ratio, so promotionCostCal skips them
                // because their code is never added to the map. A null contractSettlBlance throws
                // here.
                if (!ptePmGoodsDo.getContractSettlBlance().equals(PbCodeEnum._0030.getCode()) &&
                        !ptePmGoodsDo.getContractSettlBlance().equals(PbCodeEnum._0007.getCode())) {
                    // 需查询分摊比例的营销编号
                    promotionCodes.add(ptePmGoodsDo.getContractSettlOpno());
                    continue;
                }
                // 其他营销编号
                activityIds.add(ptePmGoodsDo.getContractSettlOpno());
            }

            // 去重
            activityIds = activityIds.stream().distinct().collect(Collectors.toList());
            promotionCodes = promotionCodes.stream().distinct().collect(Collectors.toList());
            if (!promotionCodes.isEmpty()) {
                for (String promotionCode : promotionCodes) {
                    PmPromotionSavgDomain pmPromotionSavgRes = queryPromotionSavgPage.queryPromotionCostSetting(promotionCode, pteBalanceopDomain.getTenantCode());
                    // A null query result throws NullPointerException. A null ratio is stored as
                    // null and later read as zero.
                    settingRes.put(promotionCode, pmPromotionSavgRes.getPromotionSavgRa());
                }
            }
            // 设置营销成本分担比例
            for (PteBalanceopPmgoodsDomain ptePmGoodsDo : pteBalanceopGoodsDomain.getPteBalanceopPmgoodsDomainList()) {
                // 成本分摊列表
                List<PteBalanceopPmgoodslistDomain> pteBalanceopPmgoodslistDomainList = new ArrayList<>();
                PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain = new PteBalanceopPmgoodslistDomain();
                pteBalanceopPmgoodslistDomain.setContractBillcode(ptePmGoodsDo.getContractBillcode());
                pteBalanceopPmgoodslistDomain.setContractPmgoodsBillcode(ptePmGoodsDo.getContractPmgoodsBillcode());
                pteBalanceopPmgoodslistDomain.setBalanceopPmgoodsBillcode(ptePmGoodsDo.getBalanceopPmgoodsBillcode());
                pteBalanceopPmgoodslistDomain.setContractGoodsCode(pteBalanceopGoodsDomain.getContractGoodsCode());
                pteBalanceopPmgoodslistDomain.setContractSettlOpno(ptePmGoodsDo.getContractSettlOpno());
                pteBalanceopPmgoodslistDomain.setPromotionSavgRa(settingRes.get(ptePmGoodsDo.getContractSettlOpno()));
                pteBalanceopPmgoodslistDomain.setPromotionSavgOtype(PromotionSavgEnum.PLAT.getCode());
                pteBalanceopPmgoodslistDomain.setPromotionSavgType(ptePmGoodsDo.getContractSettlBlance());
                pteBalanceopPmgoodslistDomain.setPackageCode(pteBalanceopGoodsDomain.getPackageCode());
                pteBalanceopPmgoodslistDomain.setContractPmode(ptePmGoodsDo.getContractPmode());
                pteBalanceopPmgoodslistDomain.setTenantCode(pteBalanceopDomain.getTenantCode());
                pteBalanceopPmgoodslistDomainList.add(pteBalanceopPmgoodslistDomain);
                // This replaces any cost list the promotion line already carried.
                ptePmGoodsDo.setPteBalanceopPmgoodslistDomainList(pteBalanceopPmgoodslistDomainList);
            }

        }
        return settingRes;
    }

    /**
     * Only contract type "26" is handled. This assumes the first package and first goods line
     * exist and adds a synthetic 0007 promotion line, priced at quantity * (makeprice - settled
     * price), taken from the last "PMS" settlement.
     */
    private void setAcInPmGoods(OcContractReDomain ocContractDomain) {
        if (!("26").equals(ocContractDomain.getContractType())) {
            return;
        }

        // Reads the first package's first goods line; an order with no packages or no goods throws
        // here.
        List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = ocContractDomain.getPackageList().get(0).getContractGoodsList().get(0).getOcContractPmGoodsDomainList();
        if (null == ocContractPmGoodsDomainList) {
            ocContractPmGoodsDomainList = new ArrayList<>();
        }

        OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
        try {
            // The bean copy supplies goodsCamount and other shared fields from the goods line; a
            // failure is only logged.
            BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, ocContractDomain.getPackageList().get(0).getContractGoodsList().get(0));
        } catch (Exception e) {
            logger.info("{BeanUtils.copyAllPropertys(ocContractPmGoodsDomain,\n" +
                    "\t\t\t\t\tocContractDomain.getPackageList().get(0).getContractGoodsList().get(0)) Error");
        }
        OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
        // The loop keeps the last PMS entry. With none, the new empty domain remains, and its null
        // settled price makes the subtraction below throw; a null settlement list throws here.
        for (OcContractSettlDomain settlDomain : ocContractDomain.getOcContractSettlList()) {
            if ("PMS".equals(settlDomain.getContractSettlBlance())) {
                ocContractSettlDomain = settlDomain;
            }
        }
        // Settlement type and pay mode both take the settlement's opemo, while opemo takes its
        // opno.
        ocContractPmGoodsDomain.setContractSettlType(ocContractSettlDomain.getContractSettlOpemo());
        ocContractPmGoodsDomain.setContractSettlOpemo(ocContractSettlDomain.getContractSettlOpno());
        ocContractPmGoodsDomain.setContractPmode(ocContractSettlDomain.getContractSettlOpemo());
        ocContractPmGoodsDomain.setContractSettlOpno(ocContractSettlDomain.getContractSettlOpno());
        ocContractPmGoodsDomain.setTenantCode(ocContractDomain.getTenantCode());
        ocContractPmGoodsDomain.setContractGoodsCode(ocContractDomain.getPackageList().get(0).getContractGoodsList().get(0).getContractGoodsCode());
        ocContractPmGoodsDomain.setContractBillcode(ocContractDomain.getContractBillcode());
        ocContractPmGoodsDomain.setContractPmgoodsBillcode(createUUIDString());
        ocContractPmGoodsDomain.setPackageCode(createUUIDString());
        ocContractPmGoodsDomain.setContractSettlBlance("0007");
        ocContractPmGoodsDomain.setContractSettlPmoney(ocContractSettlDomain.getContractSettlPmoney());
        // goodsCamount comes from the bean copy above. If that copy failed, it is null and this
        // throws.
        ocContractPmGoodsDomain.setContractPmgoodsPmoney(ocContractPmGoodsDomain.getGoodsCamount().multiply(ocContractDomain.getPackageList().get(0).getContractGoodsList().get(0).getPricesetMakeprice().subtract(ocContractSettlDomain.getContractSettlPmoney())));
        ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
        // Stores the extended list back on the goods line so the order converter picks up the
        // added promotion line.
        ocContractDomain.getPackageList().get(0).getContractGoodsList().get(0).setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
    }

    /**
     * 转化-发货单结算入参 --> 入参
     *
     * @param sgSendgoodsDomain 入参
     * @param pteBalanceopDomain
     */
    public static void convertSendBalanceDTO2BO(SgSendgoodsReDomain sgSendgoodsDomain, PteBalanceopDomain pteBalanceopDomain) {
        // Copies shipment header fields onto the settlement domain; it builds no promotion lines
        // of its own.
        pteBalanceopDomain.setGoodsPmoney(sgSendgoodsDomain.getGoodsPmoney());
        pteBalanceopDomain.setMsChannelName(sgSendgoodsDomain.getMschannelName());
        pteBalanceopDomain.setBalanceopAmount(sgSendgoodsDomain.getDataBmoney());
        pteBalanceopDomain.setOrderOamount(sgSendgoodsDomain.getContractMoney());
        pteBalanceopDomain.setOrderPortion(sgSendgoodsDomain.getGoodsLogmoney());
        // The balance type drives both the setting check and the commission cache key, so
        // shipments use their own settings.
        pteBalanceopDomain.setBalanceType(BusinessTypeEnum.OC_SEND.getCode());
        // For shipments the business type is the channel code taken from the shipment.
        pteBalanceopDomain.setBusinessType(sgSendgoodsDomain.getMschannelCode());
        pteBalanceopDomain.setMemberCode(sgSendgoodsDomain.getMemberCode());
        pteBalanceopDomain.setMemberName(sgSendgoodsDomain.getMemberName());
        pteBalanceopDomain.setMemberBcode(sgSendgoodsDomain.getMemberBcode());
        pteBalanceopDomain.setMemberBname(sgSendgoodsDomain.getMemberBname());
        pteBalanceopDomain.setMemberMcode(sgSendgoodsDomain.getMemberMcode());
        pteBalanceopDomain.setMemberMname(sgSendgoodsDomain.getMemberMname());
        pteBalanceopDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
        pteBalanceopDomain.setChannelCode(sgSendgoodsDomain.getChannelCode());
        pteBalanceopDomain.setChannelName(sgSendgoodsDomain.getChannelName());
        // The order's contract bill code becomes businessOrderno and the shipment code becomes
        // businessOrder, so a businessOrder lookup finds shipment records by shipment code.
        pteBalanceopDomain.setBusinessOrderno(sgSendgoodsDomain.getContractBillcode());
        pteBalanceopDomain.setBusinessOrder(sgSendgoodsDomain.getSendgoodsCode());
        pteBalanceopDomain.setGmtPaySubmit(sgSendgoodsDomain.getGmtCreate());
        pteBalanceopDomain.setGmtPayout(sgSendgoodsDomain.getContractPaydate());
        // 商品属性
        List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomains = new ArrayList<>();
        // A line whose bean copy fails is still added, possibly half-filled, so the failure is
        // only logged.
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            PteBalanceopGoodsDomain pteBalanceopGoods = new PteBalanceopGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(pteBalanceopGoods, sgSendgoodsGoodsDomain);
                // The line's contract bill code is replaced by the shipment code, but only when
                // the bean copy succeeded, since this is inside the try.
                pteBalanceopGoods.setContractBillcode(sgSendgoodsGoodsDomain.getSendgoodsCode());
            } catch (Exception e) {
                log.error("pte.saveBalance： ocContractGoodsDomain 参数转换失败", e);
            }
            pteBalanceopGoodsDomains.add(pteBalanceopGoods);
        }
        pteBalanceopDomain.setPteBalanceopGoodsDomainList(pteBalanceopGoodsDomains);
    }

    /**
     * 转化-订单结算入参 --> 入参
     *
     * @param ocContractDomain 入参
     * @param pteBalanceopDomain
     */
    public static void convertSendBalanceDTO2BO(OcContractReDomain ocContractDomain, PteBalanceopDomain pteBalanceopDomain) {
        pteBalanceopDomain.setGoodsPmoney(ocContractDomain.getGoodsPmoney());
        pteBalanceopDomain.setMsChannelName(ocContractDomain.getMschannelName());
        pteBalanceopDomain.setBalanceopAmount(ocContractDomain.getDataBmoney());
        // Order amount is contract in-money plus logistics money; either being null throws.
        pteBalanceopDomain.setOrderOamount(ocContractDomain.getContractInmoney().add(ocContractDomain.getGoodsLogmoney()));
        pteBalanceopDomain.setOrderPortion(ocContractDomain.getGoodsLogmoney());
        // Orders use balance type OC_ORDER, so they are checked and matched against order
        // settings.
        pteBalanceopDomain.setBalanceType(BusinessTypeEnum.OC_ORDER.getCode());
        pteBalanceopDomain.setBusinessType(ocContractDomain.getContractTypepro());
        pteBalanceopDomain.setMemberCode(ocContractDomain.getMemberCode());
        pteBalanceopDomain.setMemberName(ocContractDomain.getMemberName());
        pteBalanceopDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        pteBalanceopDomain.setMemberBname(ocContractDomain.getMemberBname());
        pteBalanceopDomain.setMemberMcode(ocContractDomain.getMemberMcode());
        pteBalanceopDomain.setMemberMname(ocContractDomain.getMemberMname());
        pteBalanceopDomain.setTenantCode(ocContractDomain.getTenantCode());
        pteBalanceopDomain.setChannelCode(ocContractDomain.getChannelCode());
        pteBalanceopDomain.setChannelName(ocContractDomain.getChannelName());
        // For orders, businessOrder is the contract bill code and businessOrderno is
        // contractBbillcode.
        pteBalanceopDomain.setBusinessOrderno(ocContractDomain.getContractBbillcode());
        pteBalanceopDomain.setBusinessOrder(ocContractDomain.getContractBillcode());
        pteBalanceopDomain.setGmtPaySubmit(ocContractDomain.getGmtCreate());
        pteBalanceopDomain.setGmtPayout(ocContractDomain.getContractPaydate());
        // 商品属性
        List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomains = new ArrayList<>();
        // Goods from all packages go into one flat list in package order.
        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
            for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                PteBalanceopGoodsDomain pteBalanceopGoods = new PteBalanceopGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(pteBalanceopGoods, ocContractGoodsDomain);
                } catch (Exception e) {
                    log.error("pte.saveBalance： ocContractGoodsDomain 参数转换失败", e);
                }
                // 如果是赠品 營銷信息置空
                checkGift(ocContractGoodsDomain);
                if (ListUtil.isNotEmpty(ocContractGoodsDomain.getOcContractPmGoodsDomainList())) {
                    List<PteBalanceopPmgoodsDomain> pteBalanceopPmgoodsDomainList = new ArrayList<>();
                    for (OcContractPmGoodsDomain ocContractPmGoodsDomain : ocContractGoodsDomain.getOcContractPmGoodsDomainList()) {
                        PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain = new PteBalanceopPmgoodsDomain();
                        // Null promotion entries are skipped rather than copied.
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
                    // The promotion list is set only when the source list is non-empty; otherwise
                    // the line keeps whatever the bean copy left.
                    pteBalanceopGoods.setPteBalanceopPmgoodsDomainList(pteBalanceopPmgoodsDomainList);
                }
                pteBalanceopGoodsDomains.add(pteBalanceopGoods);
            }
        }
        pteBalanceopDomain.setPteBalanceopGoodsDomainList(pteBalanceopGoodsDomains);
    }

    private static void checkGift(OcContractGoodsDomain ocContractGoodsDomain) {
        // Any goods type other than NORMAL counts as a gift, including a null type.
        if (ContractGoodsGtype.NORMAL.getCode().equals(ocContractGoodsDomain.getContractGoodsGtype())) {
            return;
        }
        log.info("商品ContractGoodsCode：{},为赠品，营销信息置空", ocContractGoodsDomain.getContractGoodsCode());
        ocContractGoodsDomain.setOcContractPmGoodsDomainList(null);
    }


    /**
     * 校验结算单设置
     * @param pteBalanceopDomain
     */
    private void checkBalanceSetting(PteBalanceopDomain pteBalanceopDomain) {
        // Looks for active settings (dataState 1) of this tenant and balance type, and validates
        // only the first row returned.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", pteBalanceopDomain.getTenantCode());
        map.put("balanceType", pteBalanceopDomain.getBalanceType());
        map.put("dataState", 1);
        QueryResult<PteBalance> pteBalanceQueryResult = pteBalanceService.queryBalancePage(map);
        if (null == pteBalanceQueryResult || !ListUtil.isNotEmpty(pteBalanceQueryResult.getList())) {
            log.error("查询结算单信息为空,入参:{}", JsonUtil.buildNormalBinder().toJson(map));
            throw new ApiException("pte查询结算单信息为空");
        }
        PteBalance pteBalance = pteBalanceQueryResult.getList().get(0);
        // A null start or end leaves that side of the window open; the current time exactly at a
        // bound still passes.
        if (null != pteBalance.getBalanceStart() &&
                new Date().getTime() < pteBalance.getBalanceStart().getTime()) {
            log.error("pte.pteBalance.getBalanceStart() 结算单设置校验不通过, 查询结果:{}", JsonUtil.buildNormalBinder().toJson(pteBalance));
            throw new ApiException("pte结算单信息校验不通过");
        }
        if (null != pteBalance.getBalanceEnd() &&
                new Date().getTime() > pteBalance.getBalanceEnd().getTime()) {
            log.error("pte.pteBalance.getBalanceEnd() 结算单设置校验不通过, 查询结果:{}", JsonUtil.buildNormalBinder().toJson(pteBalance));
            throw new ApiException("pte结算单信息校验不通过");
        }
        return;
    }

    private List<PteDpriceDomain> getDivList(PteBalanceopDomain pteBalanceopDomain) {
        List<PteDpriceDomain> divSettingList = new ArrayList<>();
        // Settings come from the remote cache keyed by "balanceType-tenantCode" and are copied, so
        // later edits by setDivReturn do not touch the cached objects. When the cache is empty,
        // this returns null and divCalculate then does nothing.
        List<?> list = DisUtil.getMapListJson("PteDprice", pteBalanceopDomain.getBalanceType() + "-" + pteBalanceopDomain.getTenantCode(), PteDpriceDomain.class);
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        // A failed copy is logged and the partly filled setting is still added.
        for (Object item : list) {
            PteDpriceDomain pteDpriceDomain = new PteDpriceDomain();
            try {
                BeanUtils.copyAllPropertys(pteDpriceDomain, (PteDpriceDomain) item);
            } catch (Exception e) {
                log.error(" BeanUtils.copyAllPropertys(pteDpriceDomain)  Error", e);
            }
            divSettingList.add(pteDpriceDomain);
        }
        // With a channel on the order, only settings for exactly that channel are kept. Settings
        // without a channel are dropped, and the result may be empty without throwing.
        if (ListUtil.isNotEmpty(divSettingList) && StringUtils.isNotBlank(pteBalanceopDomain.getChannelCode())) {
            // 根据channelCode 过滤
            divSettingList = divSettingList.stream().filter(e -> StringUtils.isNotBlank(e.getChannelCode()) && e.getChannelCode().equals(pteBalanceopDomain.getChannelCode())).collect(Collectors.toList());
        }
        // 未查到佣金设置类抛出异常
        if (ListUtil.isEmpty(list)) {
            log.error("pte.disDpriceList.null,订单类型:{},租户号:{}", pteBalanceopDomain.getBalanceType(),pteBalanceopDomain.getTenantCode());
            throw new ApiException("pte获取分佣总设置失败");
        }
        return divSettingList;
    }

    /**
     * 营销成本分摊计算
     * @param platPromotionCostSetting 
     */
    private void promotionCostCal(PteBalanceopDomain pteBalanceopDomain, Map<String, BigDecimal> platPromotionCostSetting) {
        // An empty map means no promotion needed a ratio, for example when every promotion is 0030
        // or 0007, so no line is split.
        if (null == platPromotionCostSetting || platPromotionCostSetting.isEmpty()) {
            return;
        }
        for (PteBalanceopGoodsDomain pteGoods : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
            // Null goods lines and lines without promotions are skipped.
            if (null == pteGoods || ListUtil.isEmpty(pteGoods.getPteBalanceopPmgoodsDomainList())) {
                continue;
            }
            for (PteBalanceopPmgoodsDomain pteGoodsPm : pteGoods.getPteBalanceopPmgoodsDomainList()) {
                // A null promotion money is set to zero and left unsplit, so orderPlatAmt stays
                // null, which sumPmGoodsPlatAmt skips.
                if (null == pteGoodsPm.getContractPmgoodsPmoney()) {
                    pteGoodsPm.setContractPmgoodsPmoney(BigDecimal.ZERO);
                    continue;
                }
                // Promotion codes missing from the map, such as 0030 and 0007 lines, keep
                // orderPlatAmt null and are logged as errors.
                if (!platPromotionCostSetting.containsKey(pteGoodsPm.getContractSettlOpno())) {
                    log.error("pte.sandBalance promotionCostCal匹配营销分摊失败,营销id：{}", pteGoodsPm.getContractSettlOpno());
                    continue;
                }
                BigDecimal platCostProportion;
                // A null ratio counts as zero, so the platform bears nothing and the merchant
                // bears all the promotion money.
                if (null == platPromotionCostSetting.get(pteGoodsPm.getContractSettlOpno())) {
                    platCostProportion = BigDecimal.ZERO;
                } else {
                    platCostProportion = platPromotionCostSetting.get(pteGoodsPm.getContractSettlOpno());
                }
                // The platform share is rounded DOWN and the merchant gets the rest, so the two
                // always add up to the promotion money: 33.33 at ratio 30 gives 9.999, so 9.99
                // platform and 23.34 merchant.
                pteGoodsPm.setOrderPlatAmt(pteGoodsPm.getContractPmgoodsPmoney().multiply(platCostProportion).divide(new BigDecimal("100"),2,RoundingMode.DOWN));
                pteGoodsPm.setOrderMerAmt(pteGoodsPm.getContractPmgoodsPmoney().subtract(pteGoodsPm.getOrderPlatAmt()));
                List<PteBalanceopPmgoodslistDomain> pmgoodslistDomainList = new ArrayList<>();
                // 营销成本分摊
                PteBalanceBaseConvert.convertPmGoodsListBO2DO(pmgoodslistDomainList, pteGoodsPm,PromotionSavgEnum.PLAT, platCostProportion);
                // 营销成本商家分摊
                PteBalanceBaseConvert.convertPmGoodsListBO2DO(pmgoodslistDomainList, pteGoodsPm,PromotionSavgEnum.MERCHANT, BigDecimal.valueOf(100).subtract(platCostProportion));
            }
        }

    }

    /**
     * Returns zero for a null or empty list and skips lines whose platform amount is null.
     */
    private BigDecimal sumPmGoodsPlatAmt(List<PteBalanceopPmgoodsDomain> pteBalanceopPmgoodsDomainList) {
        BigDecimal res = new BigDecimal(0);
        if(null == pteBalanceopPmgoodsDomainList || ListUtil.isEmpty(pteBalanceopPmgoodsDomainList)){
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
     * 抽佣金额回传订单模块,结算订单
     * @param ocContractDomain
     * @param pteBalanceopDomain
     */
    private void saveDivInfo2Oc(OcContractReDomain ocContractDomain, PteBalanceopDomain pteBalanceopDomain) {
        // Sends one PTE settlement entry plus one commission bean per goods line to the order
        // module.
        StopWatch saveDivInfo2OcWatch = new StopWatch();
        saveDivInfo2OcWatch.start("saveDivInfo2Oc");
        ContractDivDomain contractDivDomain = new ContractDivDomain();
        OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
        List<ContractGoodsDivBean> contractGoodsDivBeanList = new ArrayList<>();
        try {
            // Order fields copied onto the settlement entry form its base; a copy failure is only
            // logged and the entry is sent anyway.
            BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractDomain);
        } catch (Exception e) {
            log.error(" BeanUtils.copyAllPropertys(ocContractSettlDomain)  Error");
        }

        BigDecimal paidDivAmt = BigDecimal.ZERO;
        for (PteBalanceopGoodsDomain goodsDomain : pteBalanceopDomain.getPteBalanceopGoodsDomainList()) {
            // A null commission becomes zero on the domain. This runs after the record was saved,
            // so the change exists only in memory.
            if (null == goodsDomain.getOrderDviAmt()) {
                goodsDomain.setOrderDviAmt(BigDecimal.ZERO);
            }
            // Only goods commission is summed here, without the platform promotion part that the
            // order total includes.
            paidDivAmt = paidDivAmt.add(goodsDomain.getOrderDviAmt());
            ContractGoodsDivBean contractGoodsDivBean = new ContractGoodsDivBean();
            contractGoodsDivBean.setContractBillcode(goodsDomain.getContractBillcode());
            contractGoodsDivBean.setContractGoodsCode(goodsDomain.getContractGoodsCode());
            contractGoodsDivBean.setTenantCode(goodsDomain.getTenantCode());
            // The per-line price commission is null when divCalculate returned early for lack of
            // settings.
            contractGoodsDivBean.setContractGoodsPefprice(goodsDomain.getPricesetRefrice());
            contractGoodsDivBeanList.add(contractGoodsDivBean);
        }
        ocContractSettlDomain.setContractSettlType(ContractSettlType.PTE.getType());
        ocContractSettlDomain.setContractSettlBlance(ContractSettlType.PTE.getCode());
        // Worked example: one line with goods commission 12.35 and promotion commission 3.71 gives
        // a paid amount of 12.35 and a goods amount of 16.06. With no settings, the paid amount is
        // zero and the goods amount is null.
        ocContractSettlDomain.setContractSettlPmoney(paidDivAmt);
        ocContractSettlDomain.setContractSettlGmoney(pteBalanceopDomain.getOrderDviAmt());
        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<>();
        ocContractSettlDomainList.add(ocContractSettlDomain);
        contractDivDomain.setOcContractSettlDomainList(ocContractSettlDomainList);
        contractDivDomain.setContractGoodsDivBeanList(contractGoodsDivBeanList);
        contractDivDomain.setContractBillcode(ocContractDomain.getContractBillcode());
        contractDivDomain.setTenantCode(ocContractDomain.getTenantCode());

        saveDivInfo2OcWatch.stop();
        saveDivInfo2OcWatch.start("ocContractIntegration.sendSaveContractDiv");
        // Runs after the save, and an exception here propagates out of sendBalance with the record
        // already stored.
        ocContractIntegration.sendSaveContractDiv(contractDivDomain);
        saveDivInfo2OcWatch.stop();
        log.info("saveDivInfo2OcWatch:{}", saveDivInfo2OcWatch.prettyPrint());
    }
}
