/*
 * Turns refund requests and stored settlement records into settlement domain objects and query
 * response DTOs, using only static helpers and no shared state. For a refund, refundOpGoodsDTO2DO
 * and refundOpPmGoodsDTO2DO (or refundACPmGoodsDTO2DO) build the line-level lists, which
 * refundOpDTO2DO then totals into the order-level record. convertQueryBO2DTO runs the other way:
 * it nests stored promotion rows under goods rows, and goods rows under orders, by matching bill
 * and goods codes. convertPmGoodsListBO2DO appends one derived promotion-list record to a list the
 * caller passes in.
 */
package com.talvibex.laser.service.paytradeengine.service.convert;

import com.talvibex.laser.service.esb.core.nm.NmUtil;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundPmGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodslistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopReDomain;
import com.talvibex.laser.service.paytradeengine.enumc.PromotionSavgEnum;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopGoods;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoods;
import com.talvibex.laser.service.paytradeengine.model.dto.enums.BusinessTypeEnum;
import com.talvibex.laser.service.paytradeengine.model.dto.res.PmGoodsResDTO;
import com.talvibex.laser.service.paytradeengine.model.dto.res.QueryBalanceBatchResDTO;
import com.talvibex.laser.service.paytradeengine.model.dto.res.QueryBalanceGoodsResDTO;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description 结算对象转换
 */
public class PteBalanceBaseConvert {

    /**
     * The private constructor stops instances from being made, since every member is static.
     */
    private PteBalanceBaseConvert() {
    }

    /**
     * 退货 对象转换
     * @param reqDTO
     * @param opPmGoodsDOList
     * @param opGoodsDOList
     * @return
     */
    public static PteBalanceopDomain refundOpDTO2DO(OcRefundReDomain reqDTO, List<PteBalanceopPmgoodsDomain> opPmGoodsDOList,
        List<PteBalanceopGoodsDomain> opGoodsDOList) {
        // The refund subtype is built but returned as the base type, and its business type is
        // always the refund-order code.
        PteBalanceopDomain pteBalanceopDomain = new PteBalanceopReDomain();
        pteBalanceopDomain.setBusinessType(BusinessTypeEnum.RE_ORDER.getCode());
        pteBalanceopDomain.setMemberName(reqDTO.getMemberName());
        pteBalanceopDomain.setMemberCode(reqDTO.getMemberCode());
        // The refund's contract bill code becomes the business order, while the refund code goes
        // into the refund order code; getBillCodeList and convertQueryBO2DTO prefer the refund
        // order code whenever it is set.
        pteBalanceopDomain.setBusinessOrder(reqDTO.getContractBillcode());
        pteBalanceopDomain.setRefundOrderCode(reqDTO.getRefundCode());
        pteBalanceopDomain.setMemberBname(reqDTO.getMemberBname());
        pteBalanceopDomain.setMemberBcode(reqDTO.getMemberBcode());
        pteBalanceopDomain.setMemberMcode(reqDTO.getMemberMcode());
        pteBalanceopDomain.setMemberMname(reqDTO.getMemberMname());
        pteBalanceopDomain.setChannelCode(reqDTO.getChannelCode());
        pteBalanceopDomain.setChannelName(reqDTO.getChannelName());
        // The discount is the sum of the promotion lines' settlement money. A null amount is
        // written back as zero on the caller's own list objects, so the passed-in list is changed
        // as a side effect.
        BigDecimal discountAmt = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(opPmGoodsDOList)) {
            for (PteBalanceopPmgoodsDomain pmGoods : opPmGoodsDOList) {
                if (null == pmGoods.getContractSettlPmoney()) {
                    pmGoods.setContractSettlPmoney(BigDecimal.ZERO);
                }
                discountAmt = discountAmt.add(pmGoods.getContractSettlPmoney());
            }
        }
        // The commission is the sum of each goods line's total share, which refundOpGoodsDTO2DO
        // sets to platform share plus payment share. A null total is written back as zero on the
        // caller's object.
        BigDecimal commissionAmt = BigDecimal.ZERO;
        for (PteBalanceopGoodsDomain opGoods : opGoodsDOList) {
            if (null == opGoods.getOrderDviTotalAmt()) {
                opGoods.setOrderDviTotalAmt(BigDecimal.ZERO);
            }
            commissionAmt = commissionAmt.add(opGoods.getOrderDviTotalAmt());
        }
        pteBalanceopDomain.setOrderDviAmt(commissionAmt);
        // The original amount is rebuilt as discount plus refund money. For example, a discount of
        // 5.00 and a refund of 95.00 give an order amount of 100.00, with goodsPmoney 5.00 and
        // balanceopAmount 95.00.
        pteBalanceopDomain.setOrderOamount(discountAmt.add(reqDTO.getRefundMoney()));
        pteBalanceopDomain.setGoodsPmoney(discountAmt);
        pteBalanceopDomain.setBalanceopAmount(reqDTO.getRefundMoney());
        pteBalanceopDomain.setTenantCode(reqDTO.getTenantCode());
        // The goods logistics money is stored as the order portion, which convertOpBO2DTO reports
        // as freight.
        pteBalanceopDomain.setOrderPortion(reqDTO.getGoodsLogmoney());
        return pteBalanceopDomain;
    }
    /**
     * 退货 商品对象转换
     * @param ocRefundReDomain
     * @param pteBalanceopGoodsMap
     * @return
     */
    public static List<PteBalanceopGoodsDomain> refundOpGoodsDTO2DO(OcRefundReDomain ocRefundReDomain, Map<String, PteBalanceopGoods> pteBalanceopGoodsMap) {
        // A refund with a null goods list yields an empty list rather than null, so refundOpDTO2DO
        // can iterate the result directly.
        List<PteBalanceopGoodsDomain> opGoodsDOList = new ArrayList();
        if (null == ocRefundReDomain.getOcRefundGoodsDomainList()) {
            return opGoodsDOList;
        }
        for (OcRefundGoodsDomain ocRefundGoods : ocRefundReDomain.getOcRefundGoodsDomainList()) {
            PteBalanceopGoodsDomain opGoodsDO = new PteBalanceopGoodsDomain();
            // Each line is flagged as a refund, and its contract bill code is the refund code
            // rather than the original order, so queries find these lines through the refund order
            // code.
            opGoodsDO.setRefundFlag(PteConstants.REFUND_FLAG_RE);
            opGoodsDO.setContractBillcode(ocRefundReDomain.getRefundCode());
            opGoodsDO.setContractGoodsCode(ocRefundGoods.getContractGoodsCode());
            opGoodsDO.setGoodsName(ocRefundGoods.getGoodsName());
            opGoodsDO.setSkuName(ocRefundGoods.getSkuName());
            opGoodsDO.setSkuNo(ocRefundGoods.getSkuNo());
            opGoodsDO.setPricesetNprice(ocRefundGoods.getPricesetNprice());
            opGoodsDO.setGoodsCamount(ocRefundGoods.getRefundGoodsNum());
            opGoodsDO.setContractGoodsMoney(ocRefundGoods.getRefundGoodsAmt());
            // The line's payment-related share comes straight from the refund goods. The platform
            // share is computed below and added to it to form the total.
            opGoodsDO.setOrderDviAmt(ocRefundGoods.getContractGoodsPefmoney());


            // The original settlement line is looked up by contract goods code. The map is
            // expected to hold an entry for every refunded line's code.
            PteBalanceopGoods goods = pteBalanceopGoodsMap.get(ocRefundGoods.getContractGoodsCode());

            // These are the platform share already returned by earlier refunds and the full
            // platform share of the original line. Nulls count as zero below.
            BigDecimal refundedPlatDiv = goods.getPlatDviReAmt();
            BigDecimal platDiv = goods.getPlatPromotionDviAmt();

            // 平台分润，判空处理
            if (null == platDiv) {
                platDiv = BigDecimal.ZERO;
            }
            if (null == refundedPlatDiv) {
                refundedPlatDiv = BigDecimal.ZERO;
            }

            // This is the quantity refunded before this request; a null counts as zero.
            BigDecimal refundNum = goods.getContractGoodsRefnum();
            if (null == refundNum) {
                refundNum = BigDecimal.ZERO;
            }

            // 当前计算的退货金额是商品数量全部退货
            BigDecimal refundPlatDiv;
            // If the earlier refunded quantity plus this refund's quantity equals the purchased
            // quantity, this is the final refund, and it takes exactly the remaining platform
            // share. That way, truncation left over from partial refunds is absorbed. For example,
            // with 3 bought, 1 refunded earlier with 3.33 of a 10.00 share, and 2 refunded now,
            // the result is 10.00 - 3.33 = 6.67. compareTo ignores scale, so 3 and 3.00 match.
            if (ocRefundGoods.getGoodsCamount().compareTo(refundNum.add(ocRefundGoods.getRefundGoodsNum())) == 0) {
                refundPlatDiv = platDiv.subtract(refundedPlatDiv);
            } else if (0 == BigDecimal.ZERO.compareTo(ocRefundGoods.getContractGoodsMoney())) {
                // 商品支付金额为零，无可分摊的平台佣金
                refundPlatDiv = BigDecimal.ZERO;
            } else {
                // Partial refund: the platform share is prorated by refunded amount over line
                // amount, e.g. 30/100 of a platform share of 9.99 gives 2.997, truncated to 2.99.
                // The ratio is kept to 8 places before multiplying, and ROUND_DOWN means
                // truncation residue is left for the final refund to pick up.
                refundPlatDiv = (ocRefundGoods.getRefundGoodsAmt().divide(ocRefundGoods.getContractGoodsMoney(), 8, RoundingMode.HALF_UP)).multiply(platDiv).setScale(2, BigDecimal.ROUND_DOWN);
            }

            // The total share for the line is the platform share plus the payment share. For
            // example, a platform share of 2.99 and a payment share of 1.50 give 4.49, which
            // refundOpDTO2DO later adds into the order's commission.
            opGoodsDO.setPlatPromotionDviAmt(refundPlatDiv);
            opGoodsDO.setOrderDviTotalAmt(refundPlatDiv.add(ocRefundGoods.getContractGoodsPefmoney()));
            opGoodsDO.setTenantCode(ocRefundGoods.getTenantCode());
            // Every refund goods line gets a fresh UUID package code, so it is not grouped with
            // the original order's packages. Brand code and name are fixed literals.
            opGoodsDO.setPackageCode(NmUtil.createUUIDString());
            opGoodsDO.setBrandCode("refund_BrandCode");
            opGoodsDO.setBrandName("refund_BrandName");
            opGoodsDOList.add(opGoodsDO);
        }
        return opGoodsDOList;
    }

    /**
     * The promotion lines nested under each refund goods line are flattened into one list, each
     * tagged with its parent's goods code. A null input gives an empty list, and goods lines
     * without a promotion list are skipped.
     */
    public static List<PteBalanceopPmgoodsDomain> refundOpPmGoodsDTO2DO(List<OcRefundGoodsDomain> opGoodsDOList) {
        List<PteBalanceopPmgoodsDomain> res = new ArrayList();
        if (null == opGoodsDOList) {
            return res;
        }

        for (OcRefundGoodsDomain goodsDTO : opGoodsDOList) {
            if (null == goodsDTO.getOcRefundPmGoodsDomainList()) {
                continue;
            }
            for (OcRefundPmGoodsDomain ocPmGoodsDTO : goodsDTO.getOcRefundPmGoodsDomainList()) {
                PteBalanceopPmgoodsDomain pmgoodsDomain = new PteBalanceopPmgoodsDomain();
                pmgoodsDomain.setContractGoodsCode(goodsDTO.getContractGoodsCode());
                // The refunded promotion money fills both the refund-money field and, below, the
                // settlement money. The settlement money is the value refundOpDTO2DO sums into the
                // discount.
                pmgoodsDomain.setContractPmgoodsRepmoney(ocPmGoodsDTO.getRefundPmgoodsRepmoney());
                pmgoodsDomain.setContractBillcode(ocPmGoodsDTO.getRefundBillcode());
                pmgoodsDomain.setContractSettlType(ocPmGoodsDTO.getContractSettlType());
                pmgoodsDomain.setContractSettlOpemo(ocPmGoodsDTO.getContractSettlOpemo());
                pmgoodsDomain.setContractPmode(ocPmGoodsDTO.getContractPmode());
                pmgoodsDomain.setContractSettlOpno(ocPmGoodsDTO.getContractSettlOpno());
                pmgoodsDomain.setContractSettlPmoney(ocPmGoodsDTO.getRefundPmgoodsRepmoney());
                pmgoodsDomain.setTenantCode(ocPmGoodsDTO.getTenantCode());
                // Unlike the goods lines, the package code is copied from the source promotion
                // line, while the promotion bill code is a fresh UUID per record.
                pmgoodsDomain.setPackageCode(ocPmGoodsDTO.getPackageCode());
                pmgoodsDomain.setContractPmgoodsBillcode(NmUtil.createUUIDString());
                pmgoodsDomain.setBrandCode("Refund_BrandCode");
                pmgoodsDomain.setBrandName("Refund_BrandName");
                res.add(pmgoodsDomain);
            }
        }

        return res;
    }



    /**
     * This builds exactly one promotion record from the first refund goods line only, so it needs
     * a non-empty goods list. Settlement type, promotion memo and promotion number are all set to
     * that line's ginfo code.
     */
    public static List<PteBalanceopPmgoodsDomain> refundACPmGoodsDTO2DO(OcRefundReDomain ocRefundDomain) {
        List<PteBalanceopPmgoodsDomain> pmgoodsDomainList = new ArrayList<>();
        PteBalanceopPmgoodsDomain pmgoodsDomain = new PteBalanceopPmgoodsDomain();
        pmgoodsDomain.setContractGoodsCode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getContractGoodsCode());
        pmgoodsDomain.setContractBillcode(ocRefundDomain.getRefundCode());
        pmgoodsDomain.setContractSettlType(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getGinfoCode());
        pmgoodsDomain.setContractSettlOpemo(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getGinfoCode());
        pmgoodsDomain.setContractSettlOpno(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getGinfoCode());
        // The comparison price starts as the line's contract goods price. It is replaced by the
        // first nested promotion line's goods money when that list is present and non-empty.
        BigDecimal price = ocRefundDomain.getOcRefundGoodsDomainList().get(0).getContractGoodsPrice();
        if(null != ocRefundDomain.getOcRefundGoodsDomainList().get(0).getOcRefundPmGoodsDomainList()
                && !ocRefundDomain.getOcRefundGoodsDomainList().get(0).getOcRefundPmGoodsDomainList().isEmpty()) {
            price = ocRefundDomain.getOcRefundGoodsDomainList().get(0).getOcRefundPmGoodsDomainList().get(0).getContractGoodsMoney();
        }
        // The settlement money is (make price minus comparison price) times the refunded quantity.
        // For example, with a make price of 120, a price of 100 and 2 refunded, it is 40.
        pmgoodsDomain.setContractSettlPmoney(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getPricesetMakeprice().subtract(price)
                .multiply(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getRefundGoodsNum()));
        pmgoodsDomain.setTenantCode(ocRefundDomain.getTenantCode());
        // The package code and the promotion bill code are two separate UUIDs.
        pmgoodsDomain.setPackageCode(NmUtil.createUUIDString());
        pmgoodsDomain.setContractPmgoodsBillcode(NmUtil.createUUIDString());
        pmgoodsDomain.setBrandCode("Refund_BrandCode");
        pmgoodsDomain.setBrandName("Refund_BrandName");
        pmgoodsDomainList.add(pmgoodsDomain);
        return pmgoodsDomainList;
    }

    /**
     * 实体拼接单据号
     * @param pteBalanceops
     * @return
     */
    public static List<String> getBillCodeList(List<PteBalanceop> pteBalanceops) {
        // There is one entry per record, in input order, with duplicates kept. A record with a
        // refund order code contributes that code; otherwise it contributes its business order.
        List<String> res = new ArrayList<>();
        for (PteBalanceop pteBalanceop : pteBalanceops) {
            if(null != pteBalanceop.getRefundOrderCode()){
                res.add(pteBalanceop.getRefundOrderCode());
            }else {
                res.add(pteBalanceop.getBusinessOrder());
            }
        }
        return res;
    }

    /**
     * BO转DTO
     * @param opRes (主订单完善信息)
     * @param opGoodsRes (主订单商品信息)
     * @param opPmGoodsRes (主订单商品促销及返利信息)
     */
    public static List<QueryBalanceBatchResDTO> convertQueryBO2DTO(List<PteBalanceop> opRes,List<PteBalanceopGoods> opGoodsRes , List<PteBalanceopPmgoods> opPmGoodsRes) {
        // Matching uses nested loops, so the cost grows with orders times goods rows times
        // promotion rows. The input lists are not indexed beforehand.
        List<QueryBalanceBatchResDTO> resDTOList = new ArrayList<>();
        for (PteBalanceop opBo : opRes) {
            // 主订单转换
            QueryBalanceBatchResDTO resDTO = new QueryBalanceBatchResDTO();
            convertOpBO2DTO(resDTO,opBo);
            // 子项转换(当退货单编号存在则取退货单的编号，否则取主订单编号)
            String OrderCode =null != opBo.getRefundOrderCode() ? opBo.getRefundOrderCode():opBo.getBusinessOrder();
            List<QueryBalanceGoodsResDTO> goodsResDTOList = new ArrayList<>();
            for (PteBalanceopGoods opGoods : opGoodsRes) {
                if (OrderCode.equals(opGoods.getContractBillcode())) {
                    // 主订单对应商品信息
                    QueryBalanceGoodsResDTO queryBalanceGoodsResDTO = new QueryBalanceGoodsResDTO();
                    convertOpGoodsDO2DTO(queryBalanceGoodsResDTO, opGoods);
                    // 商品信息对应的商品促销及返利信息
                    List<PmGoodsResDTO> pmGoodsResDTOList = new ArrayList<>();
                    // When the promotion list is null, the goods DTO's promotion list is left
                    // unset. Otherwise it is always set, even to an empty list when nothing
                    // matches.
                    if(null != opPmGoodsRes){
                        for (PteBalanceopPmgoods opPmGoods : opPmGoodsRes) {
                            // A promotion row must match both the goods code and the bill code.
                            // This keeps rows for the same goods code under a different bill from
                            // being attached to this line.
                            if (opGoods.getContractGoodsCode().equals(opPmGoods.getContractGoodsCode()) && opGoods.getContractBillcode().equals(opPmGoods.getContractBillcode())) {
                                PmGoodsResDTO pmGoodsResDTO = new PmGoodsResDTO();
                                convertOpPmGoodsBO2DTO(pmGoodsResDTO, opPmGoods);
                                pmGoodsResDTOList.add(pmGoodsResDTO);
                            }
                        }
                        queryBalanceGoodsResDTO.setPmGoodsResDTOList(pmGoodsResDTOList);
                    }
                    // 转换完成后添加到主订单下商品列表中
                    goodsResDTOList.add(queryBalanceGoodsResDTO);
                }
            }
            // 保存商品列表
            resDTO.setQueryBalanceGoodsResDTOList(goodsResDTOList);
            // 返回列表中添加主订单
            resDTOList.add(resDTO);
        }
        return resDTOList;
    }

    /**
     * This is called once for each matched promotion row. It copies the two share amounts along
     * with the promotion's memo, number and mode, without null checks.
     */
    private static void convertOpPmGoodsBO2DTO(PmGoodsResDTO pmGoodsResDTO, PteBalanceopPmgoods opPmGoods) {
        // 渠道分润
        pmGoodsResDTO.setOrderMerAmt(opPmGoods.getOrderMerAmt());
        // 平台分润
        pmGoodsResDTO.setOrderPlatAmt(opPmGoods.getOrderPlatAmt());
        // 促销活动名称
        pmGoodsResDTO.setPromotionName(opPmGoods.getContractSettlOpemo());
        // 促销活动编码
        pmGoodsResDTO.setPromotionCode(opPmGoods.getContractSettlOpno());
        // 促销活动类型
        pmGoodsResDTO.setPromotionType(opPmGoods.getContractPmode());
    }

    /**
     * The quantity is turned into text with String.valueOf, so a null count becomes the literal
     * text "null". The refund amount is taken from the line's goods money.
     */
    private static void convertOpGoodsDO2DTO(QueryBalanceGoodsResDTO queryBalanceGoodsResDTO, PteBalanceopGoods opGoods) {
        // 子订单编号
        queryBalanceGoodsResDTO.setGoodsContractCode(opGoods.getContractGoodsCode());
        // 商品名称
        queryBalanceGoodsResDTO.setGoodsName(opGoods.getGoodsName());
        // 分润总金额
        queryBalanceGoodsResDTO.setGoodsBrokerageAmount(opGoods.getOrderDviTotalAmt());
        // 支付金额相关分润
        queryBalanceGoodsResDTO.setPaidAmtBrokerage(opGoods.getOrderDviamt());
        // 平台促销相关分润
        queryBalanceGoodsResDTO.setPlatPromotionBrokerage(opGoods.getPlatPromotionDviAmt());
        // 订单中该买家的购买数量
        queryBalanceGoodsResDTO.setQuantity(String.valueOf(opGoods.getGoodsCamount()));
        // SKU编号
        queryBalanceGoodsResDTO.setSkuNo(opGoods.getSkuNo());
        // SKU详细信息（颜色分类、套餐等）
        queryBalanceGoodsResDTO.setSkuDec(opGoods.getSkuName());
        // item单价
        queryBalanceGoodsResDTO.setUnitPrice(opGoods.getPricesetNprice());
        // 退款金额
        queryBalanceGoodsResDTO.setRefundAmount(opGoods.getContractGoodsMoney());
    }

    /**
     * A null record leaves the DTO with all fields unset. Several fields come from generic
     * description columns: the source order number from businessDes3, the pay channel from
     * businessDes and the payment way from businessDes2.
     */
    private static void convertOpBO2DTO(QueryBalanceBatchResDTO resDTO, PteBalanceop opBo) {
        // 主订单为空则不转换
        if (null == opBo) {
            return;
        }
        // 业务类型
        resDTO.setBusinessType(opBo.getBusinessType());
        // 创建日期
        resDTO.setGmtCreate(opBo.getGmtCreate());
        // 支付日期
        resDTO.setGmtPaid(opBo.getGmtPaid());
        // 下单时间
        resDTO.setGmtOrder(opBo.getGmtPaySubmit());
        // 订单编号
        resDTO.setBusinessOrder(opBo.getBusinessOrder());
        // 购物车编号
        resDTO.setShoppingCartNo(opBo.getBusinessOrderno());
        // 买家名称
        resDTO.setMemberName(opBo.getMemberName());
        // 买家ID
        resDTO.setMemberCode(opBo.getMemberCode());
        // 源订单号
        resDTO.setYzfOrderNo(opBo.getBusinessDes3());
        // 订单来源
        resDTO.setMsChannel(opBo.getMsChannelName());
        // 买家手机号码
        resDTO.setBuyerMobileNum(opBo.getMemberBname());
        // 订单金额
        resDTO.setOrderAmount(opBo.getOrderOamount());
        // 优惠金额
        resDTO.setDiscountAmount(opBo.getGoodsPmoney());
        // 支付金额
        resDTO.setAmountPaid(opBo.getBalanceopAmount());
        // 分润金额
        resDTO.setBrokerageAmount(opBo.getOrderDviAmt());
        // 运费金额
        resDTO.setFreight(opBo.getOrderPortion());
        // 支付渠道
        resDTO.setPayChannel(opBo.getBusinessDes());
        // 支付方式
        resDTO.setPaymentWay(opBo.getBusinessDes2());
        // 退货单编号
        resDTO.setRefundOrder(opBo.getRefundOrderCode());
        // 购物车编号
        resDTO.setShoppingCartNo(opBo.getBusinessOrderno());
    }



    /**
     * Each call appends exactly one record to the caller's list and returns nothing. The record
     * copies a settlement promotion line's keys and promotion fields, plus the cost-sharing type
     * and ratio passed in.
     */
    public static void convertPmGoodsListBO2DO(List<PteBalanceopPmgoodslistDomain> pmgoodslistDomains,
                                               PteBalanceopPmgoodsDomain pteGoodsPm, PromotionSavgEnum platCostProportion, BigDecimal costProportion) {
        PteBalanceopPmgoodslistDomain pmgoodslistDomain = new PteBalanceopPmgoodslistDomain();
        pmgoodslistDomain.setBalanceopPmgoodsBillcode(pteGoodsPm.getBalanceopPmgoodsBillcode());
        pmgoodslistDomain.setContractPmgoodsBillcode(pteGoodsPm.getContractPmgoodsBillcode());
        pmgoodslistDomain.setContractBillcode(pteGoodsPm.getContractBillcode());
        pmgoodslistDomain.setContractGoodsCode(pteGoodsPm.getContractGoodsCode());
        // The sharing type stores the enum's code, so the enum argument must not be null. The
        // ratio is stored exactly as given, with no scaling or rounding.
        pmgoodslistDomain.setPromotionSavgOtype(platCostProportion.getCode());
        pmgoodslistDomain.setPromotionSavgRa(costProportion);
        pmgoodslistDomain.setContractSettlType(pteGoodsPm.getContractSettlType());
        pmgoodslistDomain.setContractSettlBlance(pteGoodsPm.getContractSettlBlance());
        pmgoodslistDomain.setContractPmode(pteGoodsPm.getContractPmode());
        pmgoodslistDomain.setContractSettlOpno(pteGoodsPm.getContractSettlOpno());
        pmgoodslistDomain.setContractSettlOpemo(pteGoodsPm.getContractSettlOpemo());
        pmgoodslistDomain.setAppmanageIcode(pteGoodsPm.getAppmanageIcode());
        pmgoodslistDomain.setTenantCode(pteGoodsPm.getTenantCode());
        pmgoodslistDomain.setPackageCode(pteGoodsPm.getPackageCode());
        pmgoodslistDomain.setGinfoCode(pteGoodsPm.getGinfoCode());

        // The new record is added at the end, so the list keeps the order of the calls.
        pmgoodslistDomains.add(pmgoodslistDomain);
    }
}
