/*
 * Turns refund orders into clearing ("balance op") domain objects, and turns stored clearing
 * records into batch query response DTOs. The refund goods and promotion converters build the
 * line-level lists, with platform commission prorated per refunded goods line. refundOpDTO2DO then
 * takes lists of those same types and totals them into the clearing header's commission, discount,
 * order and settled amounts. On the query side, stored headers, goods and promotion rows are
 * joined in memory by bill code and contract goods code. All methods are static and share no
 * state, but several fill in nulls on the input objects they read.
 */
package com.talvibex.laser.service.paytradeengine.service.convert;

import cn.hutool.core.util.NumberUtil;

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
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 清算单支撑类
 */
public class PteBalanceBaseConvert {

    /**
     * Only static helpers are exposed, so the class cannot be instantiated.
     */
    private PteBalanceBaseConvert() {
    }

    /**
     * 1、退单转清算单
     *
     * @param reqDTO           请求入参
     * @param opPmGoodsDOList  输出退单商品-促销关系
     * @param opGoodsDOList    输出退单商品关系
     * @param supplier         是否为供应商与分销商之间的清算单
     * @return 清算单对象
     */
    public static PteBalanceopDomain refundOpDTO2DO(OcRefundReDomain reqDTO,
                                                    List<PteBalanceopPmgoodsDomain> opPmGoodsDOList,
                                                    List<PteBalanceopGoodsDomain> opGoodsDOList, boolean supplier) {
        // A refund-specific subtype is created, but it is returned as the general clearing header
        // type.
        PteBalanceopDomain pteBalanceopDomain = new PteBalanceopReDomain();
        pteBalanceopDomain.setBusinessOrder(reqDTO.getContractBillcode());
        pteBalanceopDomain.setBusinessOrderno(reqDTO.getContractBillcode());
        pteBalanceopDomain.setRefundOrderCode(reqDTO.getRefundCode());

        pteBalanceopDomain.setMemberBname(reqDTO.getMemberBname());
        pteBalanceopDomain.setMemberBcode(reqDTO.getMemberBcode());
        pteBalanceopDomain.setMemberMcode(reqDTO.getMemberMcode());
        pteBalanceopDomain.setMemberMname(reqDTO.getMemberMname());
        pteBalanceopDomain.setChannelCode(reqDTO.getChannelCode());
        pteBalanceopDomain.setChannelName(reqDTO.getChannelName());

        // Keys and values are both the contract goods code, so a code that is null or absent reads
        // back as blank and is treated as "not in this refund".
        Map<String, String> contractCodeMap = new HashMap<>();
        for (PteBalanceopGoodsDomain opGoods : opGoodsDOList) {
            contractCodeMap.put(opGoods.getContractGoodsCode(), opGoods.getContractGoodsCode());
        }
        //销售促销商品费用=促销总金额
        BigDecimal discountAmt = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(opPmGoodsDOList)) {
            for (PteBalanceopPmgoodsDomain pmGoods : opPmGoodsDOList) {
                // Promotion rows are dropped when their goods line is not in opGoodsDOList. This
                // keeps the discount limited to goods actually being cleared.
                if (StringUtils.isBlank(contractCodeMap.get(pmGoods.getContractGoodsCode()))) {
                    // 过滤
                    continue;
                }
                // A null promotion amount is written back as zero on the caller's object, not just
                // treated as zero locally.
                if (null == pmGoods.getContractSettlPmoney()) {
                    pmGoods.setContractSettlPmoney(BigDecimal.ZERO);
                }
                // The promotion lists built below set contractSettlPmoney to the refunded
                // promotion amount, so this sums what each promotion gave back.
                discountAmt = discountAmt.add(pmGoods.getContractSettlPmoney());
            }
        }

        // 佣金金额
        BigDecimal commissionAmt = BigDecimal.ZERO;
        // 商品总金额
        BigDecimal dataMoney = BigDecimal.ZERO;
        // Each goods line contributes its total commission (platform plus the amount in
        // contractGoodsPefmoney) and its price times quantity. Nulls are replaced by zero on the
        // caller's objects first.
        for (PteBalanceopGoodsDomain opGoods : opGoodsDOList) {
            if (null == opGoods.getOrderDviTotalAmt()) {
                opGoods.setOrderDviTotalAmt(BigDecimal.ZERO);
            }
            commissionAmt = commissionAmt.add(opGoods.getOrderDviTotalAmt());
            if (null == opGoods.getPricesetNprice1()) {
                opGoods.setPricesetNprice1(BigDecimal.ZERO);
            }
            if (null == opGoods.getGoodsCamount()) {
                opGoods.setGoodsCamount(BigDecimal.ZERO);
            }
            // Gross goods amount uses pricesetNprice1 times quantity. For example, 12.50 × 2 =
            // 25.00 is added to dataMoney.
            dataMoney = dataMoney.add(opGoods.getPricesetNprice1().multiply(opGoods.getGoodsCamount()));
        }
        pteBalanceopDomain.setOrderDviAmt(commissionAmt);
        pteBalanceopDomain.setGoodsPmoney(discountAmt);
        // 供应商与分销商之间的
        if (supplier) {
            pteBalanceopDomain.setBusinessType(reqDTO.getRefundType());
            pteBalanceopDomain.setBalanceType(BusinessTypeEnum.RE_ORDERSUPPER.getCode());
            pteBalanceopDomain.setMemberName(reqDTO.getMemberCname());
            pteBalanceopDomain.setMemberCode(reqDTO.getMemberCcode());
            // For supplier clearing, the order amount is discount plus computed goods amount, and
            // the settled amount is the goods amount alone. For example, 3.00 + 25.00 = 28.00,
            // with 25.00 settled.
            pteBalanceopDomain.setOrderOamount(discountAmt.add(dataMoney));
            pteBalanceopDomain.setBalanceopAmount(dataMoney);
        } else {
            // 退单处理
            pteBalanceopDomain.setBusinessType(reqDTO.getRefundType());
            pteBalanceopDomain.setBalanceType(BusinessTypeEnum.RE_ORDER.getCode());
            pteBalanceopDomain.setMemberName(reqDTO.getMemberName());
            pteBalanceopDomain.setMemberCode(reqDTO.getMemberCode());
            // For ordinary refunds, the request's refund money replaces the computed goods amount.
            // It must be non-null here because BigDecimal.add throws on null.
            pteBalanceopDomain.setOrderOamount(discountAmt.add(reqDTO.getRefundMoney()));
            pteBalanceopDomain.setBalanceopAmount(reqDTO.getRefundMoney());
        }
        pteBalanceopDomain.setTenantCode(reqDTO.getTenantCode());
        // 设置清算单运费
        pteBalanceopDomain.setOrderPortion(reqDTO.getGoodsLogmoney());
        return pteBalanceopDomain;
    }

    /**
     * 2、处理退单商品促销信息
     *
     * @param opGoodsDOList 输入参数
     * @return 输出清算退单商品促销关系对象
     */
    public static List<PteBalanceopPmgoodsDomain> refundOpPmGoodsDTO2DO(List<OcRefundGoodsDomain> opGoodsDOList) {
        List<PteBalanceopPmgoodsDomain> res = new ArrayList<>();
        // A null input list yields an empty, non-null result.
        if (null == opGoodsDOList) {
            return res;
        }
        for (OcRefundGoodsDomain goodsDTO : opGoodsDOList) {
            // Goods lines with no promotion list add no rows. Each promotion on a goods line
            // becomes one output row tagged with that line's contract goods code.
            if (null == goodsDTO.getOcRefundPmGoodsDomainList()) {
                continue;
            }
            for (OcRefundPmGoodsDomain ocPmGoodsDTO : goodsDTO.getOcRefundPmGoodsDomainList()) {
                PteBalanceopPmgoodsDomain pmgoodsDomain = new PteBalanceopPmgoodsDomain();
                pmgoodsDomain.setContractGoodsCode(goodsDTO.getContractGoodsCode());
                // The refunded promotion money fills both the repay field and the settle amount.
                // The settle amount is what refundOpDTO2DO sums as discount.
                pmgoodsDomain.setContractPmgoodsRepmoney(ocPmGoodsDTO.getRefundPmgoodsRepmoney());
                pmgoodsDomain.setContractBillcode(ocPmGoodsDTO.getRefundBillcode());
                pmgoodsDomain.setContractSettlType(ocPmGoodsDTO.getContractSettlType());
                pmgoodsDomain.setContractSettlOpemo(ocPmGoodsDTO.getContractSettlOpemo());
                pmgoodsDomain.setContractPmode(ocPmGoodsDTO.getContractPmode());
                pmgoodsDomain.setContractSettlOpno(ocPmGoodsDTO.getContractSettlOpno());
                pmgoodsDomain.setContractSettlPmoney(ocPmGoodsDTO.getRefundPmgoodsRepmoney());
                pmgoodsDomain.setTenantCode(ocPmGoodsDTO.getTenantCode());
                pmgoodsDomain.setPackageCode(ocPmGoodsDTO.getPackageCode());
                // Each row gets a freshly generated UUID as its promotion bill code, so repeated
                // calls never reuse codes.
                pmgoodsDomain.setContractPmgoodsBillcode(NmUtil.createUUIDString());
                pmgoodsDomain.setBrandCode(ocPmGoodsDTO.getBrandCode());
                pmgoodsDomain.setBrandName(ocPmGoodsDTO.getBrandName());
                res.add(pmgoodsDomain);
            }
        }
        return res;
    }

    /**
     * 3、商品信息转换
     *
     * @param ocRefundReDomain      原始数据
     * @param pteBalanceopGoodsMap  原订单清算商品，按合同商品编号索引
     * @return 清算退单商品对象
     */
    public static List<PteBalanceopGoodsDomain> refundOpGoodsDTO2DO(OcRefundReDomain ocRefundReDomain, Map<String, PteBalanceopGoods> pteBalanceopGoodsMap) {
        List<PteBalanceopGoodsDomain> opGoodsDOList = new ArrayList<>();
        // Without refund goods there is nothing to clear, so an empty list is returned rather than
        // null.
        if (null == ocRefundReDomain.getOcRefundGoodsDomainList()) {
            // 退单商品为空，直接返回
            return opGoodsDOList;
        }
        for (OcRefundGoodsDomain ocRefundGoods : ocRefundReDomain.getOcRefundGoodsDomainList()) {
            PteBalanceopGoodsDomain opGoodsDO = new PteBalanceopGoodsDomain();
            // 转换相同数据
            try {
            	BeanUtils.copyAllPropertys(opGoodsDO, ocRefundGoods);
            }catch (Exception e){

            }
            // These explicit settings run after the bulk property copy and override whatever it
            // wrote for the same fields.
            opGoodsDO.setRefundFlag(PteConstants.REFUND_FLAG_RE);
            // The refund code becomes the goods row's bill code. The query join later matches it
            // against the header's refund order code.
            opGoodsDO.setContractBillcode(ocRefundReDomain.getRefundCode());
            opGoodsDO.setContractGoodsCode(ocRefundGoods.getContractGoodsCode());
            opGoodsDO.setGoodsName(ocRefundGoods.getGoodsName());
            opGoodsDO.setSkuName(ocRefundGoods.getSkuName());
            opGoodsDO.setSkuNo(ocRefundGoods.getSkuNo());
            opGoodsDO.setPricesetNprice(ocRefundGoods.getPricesetNprice());
            opGoodsDO.setPricesetNprice1(ocRefundGoods.getPricesetNprice1());
            opGoodsDO.setPricesetAllprice(ocRefundGoods.getPricesetAllprice());
            // Quantity and money on the clearing row are the refunded quantity and refunded
            // amount, not the original order's figures.
            opGoodsDO.setGoodsCamount(ocRefundGoods.getRefundGoodsNum());

            // 修改退单商品价格
            opGoodsDO.setContractGoodsMoney(ocRefundGoods.getRefundGoodsAmt());
            opGoodsDO.setOrderDviAmt(ocRefundGoods.getContractGoodsPefmoney());

            // 查询原订单商品的平台费及佣金
            PteBalanceopGoods goods = pteBalanceopGoodsMap.get(ocRefundGoods.getContractGoodsCode());
            BigDecimal refundedPlatDiv = BigDecimal.ZERO;
            BigDecimal platDiv = BigDecimal.ZERO;
            BigDecimal refundNum = BigDecimal.ZERO;
            if (null != goods) {
                // 已退平台佣金
                refundedPlatDiv = goods.getPlatDviReAmt();
                // 原订单平台佣金
                platDiv = goods.getPlatPromotionDviAmt();
                // 已退货数量
                refundNum = goods.getContractGoodsRefnum();

                if (null == platDiv) {
                    platDiv = BigDecimal.ZERO;
                }
                if (null == refundedPlatDiv) {
                    refundedPlatDiv = BigDecimal.ZERO;
                }
                if (null == refundNum) {
                    refundNum = BigDecimal.ZERO;
                }
            }
            // 平台佣金
            BigDecimal refundPlatDiv;
            // When earlier refunds plus this one reach the full ordered quantity, the remainder is
            // returned exactly. For example, ordered 10 with 4 refunded before and 6 now gives 10
            // = 4 + 6, so platform commission 5.00 minus 2.00 already refunded gives 3.00, and
            // rounding leftovers end up on the last refund.
            if (0 == ocRefundGoods.getGoodsCamount().compareTo(refundNum.add(ocRefundGoods.getRefundGoodsNum()))) {
                // 最后一单直接减
                refundPlatDiv = platDiv.subtract(refundedPlatDiv);
            } else if (0 == BigDecimal.ZERO.compareTo(ocRefundGoods.getContractGoodsMoney())) {
                // 商品支付金额为零，无可分摊的平台佣金
                refundPlatDiv = BigDecimal.ZERO;
            } else {
                // 本单退单平台佣金=（本次退单金额/商品支付总金额）* 总的平台抽佣的支付
                // 退货金额/支付金额 * 原平台抽佣(保留两位小数，向下取整)
                refundPlatDiv = ocRefundGoods.getRefundGoodsAmt().divide(ocRefundGoods.getContractGoodsMoney(),
                        8, RoundingMode.HALF_UP).multiply(platDiv).setScale(2, RoundingMode.DOWN);
            }
            opGoodsDO.setPlatPromotionDviAmt(refundPlatDiv);
            // Total commission is the prorated platform part plus the line's
            // contractGoodsPefmoney. Hutool's NumberUtil.add counts a null operand as zero, so
            // 1.50 plus null gives 1.50.
            opGoodsDO.setOrderDviTotalAmt(NumberUtil.add(refundPlatDiv, ocRefundGoods.getContractGoodsPefmoney()));
            opGoodsDO.setTenantCode(ocRefundGoods.getTenantCode());
            // Every goods row gets a new UUID package code, replacing any copied value.
            opGoodsDO.setPackageCode(NmUtil.createUUIDString());
            opGoodsDO.setBrandCode(ocRefundGoods.getBrandCode());
            opGoodsDO.setBrandName(ocRefundGoods.getBrandName());
            opGoodsDOList.add(opGoodsDO);
        }
        return opGoodsDOList;
    }

    /**
     * 4、AC 数据特殊处理，需要转化促销信息
     *
     * @param ocRefundDomain 原数据
     * @return 输出清算退单商品促销关系对象
     */
    public static List<PteBalanceopPmgoodsDomain> refundACPmGoodsDTO2DO(OcRefundReDomain ocRefundDomain) {
        // Builds exactly one promotion row, and only from the first refund goods entry. The goods
        // list must be non-null and non-empty, or get(0) throws.
        List<PteBalanceopPmgoodsDomain> pmgoodsDomainList = new ArrayList<>();
        PteBalanceopPmgoodsDomain pmgoodsDomain = new PteBalanceopPmgoodsDomain();
        pmgoodsDomain.setContractGoodsCode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getContractGoodsCode());
        pmgoodsDomain.setContractBillcode(ocRefundDomain.getRefundCode());
        // Settle type, memo and number are all filled with the goods' ginfo code.
        pmgoodsDomain.setContractSettlType(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getGinfoCode());
        pmgoodsDomain.setContractSettlOpemo(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getGinfoCode());
        pmgoodsDomain.setContractSettlOpno(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getGinfoCode());
        // The effective price starts as the contract goods price and is replaced by the first
        // promotion's contract goods money when a promotion list exists.
        BigDecimal price = ocRefundDomain.getOcRefundGoodsDomainList().get(0).getContractGoodsPrice();
        if (null != ocRefundDomain.getOcRefundGoodsDomainList().get(0).getOcRefundPmGoodsDomainList()
                && !ocRefundDomain.getOcRefundGoodsDomainList().get(0).getOcRefundPmGoodsDomainList().isEmpty()) {
            price = ocRefundDomain.getOcRefundGoodsDomainList().get(0)
                    .getOcRefundPmGoodsDomainList().get(0).getContractGoodsMoney();
        }
        // Promotion amount is (make price − effective price) × refunded quantity. For example,
        // (100 − 80) × 2 = 40 goes into contractSettlPmoney.
        pmgoodsDomain.setContractSettlPmoney((ocRefundDomain.getOcRefundGoodsDomainList().get(0)
                .getPricesetMakeprice()).subtract(price)
                .multiply(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getRefundGoodsNum()));
        pmgoodsDomain.setTenantCode(ocRefundDomain.getTenantCode());
        // Package code and promotion bill code come from two separate UUID calls, so they differ.
        pmgoodsDomain.setPackageCode(NmUtil.createUUIDString());
        pmgoodsDomain.setContractPmgoodsBillcode(NmUtil.createUUIDString());
        pmgoodsDomain.setBrandCode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getBrandCode());
        pmgoodsDomain.setBrandName(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getBrandName());
        pmgoodsDomainList.add(pmgoodsDomain);
        return pmgoodsDomainList;
    }

    /**
     * Produces one bill code per header in input order: the refund order code when set, otherwise
     * the business order. Refund goods rows use the refund code as their bill code, so these are
     * the keys their rows carry.
     */
    public static List<String> getBillCodeList(List<PteBalanceop> pteBalanceops) {
        List<String> res = new ArrayList<>();
        for (PteBalanceop pteBalanceop : pteBalanceops) {
            if (null != pteBalanceop.getRefundOrderCode()) {
                res.add(pteBalanceop.getRefundOrderCode());
            } else {
                res.add(pteBalanceop.getBusinessOrder());
            }
        }
        return res;
    }

    /**
     * For each header, the goods rows are scanned for a matching bill code, and for each matching
     * goods row the promotion rows are scanned for the same goods code and bill code. Cost grows
     * with headers × goods × promotions.
     */
    public static List<QueryBalanceBatchResDTO> convertQueryBO2DTO(List<PteBalanceop> opRes,
                                                                    List<PteBalanceopGoods> opGoodsRes,
                                                                    List<PteBalanceopPmgoods> opPmGoodsRes) {
        List<QueryBalanceBatchResDTO> resDTOList = new ArrayList<>();
        for (PteBalanceop opBo : opRes) {
            QueryBalanceBatchResDTO resDTO = new QueryBalanceBatchResDTO();
            convertOpBO2DTO(resDTO, opBo);
            // The order code is picked by the same refund-first rule as getBillCodeList, so the
            // join uses the same key.
            String OrderCode = null != opBo.getRefundOrderCode() ? opBo.getRefundOrderCode() :
                    opBo.getBusinessOrder();
            List<QueryBalanceGoodsResDTO> goodsResDTOList = new ArrayList<>();
            for (PteBalanceopGoods opGoods : opGoodsRes) {
                if (OrderCode.equals(opGoods.getContractBillcode())) {
                    QueryBalanceGoodsResDTO queryBalanceGoodsResDTO = new QueryBalanceGoodsResDTO();
                    convertOpGoodsDO2DTO(queryBalanceGoodsResDTO, opGoods);
                    List<PmGoodsResDTO> pmGoodsResDTOList = new ArrayList<>();
                    // When no promotion list is given, the goods DTO's promotion list is left
                    // unset rather than set to an empty list.
                    if (null != opPmGoodsRes) {
                        for (PteBalanceopPmgoods opPmGoods : opPmGoodsRes) {
                            // Matching on both goods code and bill code keeps a goods code that
                            // appears in several bills from picking up another bill's promotions.
                            if (opGoods.getContractGoodsCode().equals(opPmGoods.getContractGoodsCode())
                                    && opGoods.getContractBillcode().equals(opPmGoods.getContractBillcode())) {
                                PmGoodsResDTO pmGoodsResDTO = new PmGoodsResDTO();
                                convertOpPmGoodsBO2DTO(pmGoodsResDTO, opPmGoods);
                                pmGoodsResDTOList.add(pmGoodsResDTO);
                            }
                        }
                        queryBalanceGoodsResDTO.setPmGoodsResDTOList(pmGoodsResDTOList);
                    }
                    goodsResDTOList.add(queryBalanceGoodsResDTO);
                }
            }
            resDTO.setQueryBalanceGoodsResDTOList(goodsResDTOList);
            resDTOList.add(resDTO);
        }
        return resDTOList;
    }

    private static void convertOpPmGoodsBO2DTO(PmGoodsResDTO pmGoodsResDTO, PteBalanceopPmgoods opPmGoods) {
        // Merchant and platform shares are copied as stored. The promotion name, code and type are
        // read from the settle memo, settle number and promotion mode fields.
        pmGoodsResDTO.setOrderMerAmt(opPmGoods.getOrderMerAmt());
        pmGoodsResDTO.setOrderPlatAmt(opPmGoods.getOrderPlatAmt());
        pmGoodsResDTO.setPromotionName(opPmGoods.getContractSettlOpemo());
        pmGoodsResDTO.setPromotionCode(opPmGoods.getContractSettlOpno());
        pmGoodsResDTO.setPromotionType(opPmGoods.getContractPmode());
    }

    private static void convertOpGoodsDO2DTO(QueryBalanceGoodsResDTO queryBalanceGoodsResDTO,
                                             PteBalanceopGoods opGoods) {
        queryBalanceGoodsResDTO.setGoodsContractCode(opGoods.getContractGoodsCode());
        queryBalanceGoodsResDTO.setGoodsName(opGoods.getGoodsName());
        // Three commission figures are exposed: orderDviTotalAmt as the total, orderDviAmt as the
        // paid-amount part, and platPromotionDviAmt as the platform part.
        queryBalanceGoodsResDTO.setGoodsBrokerageAmount(opGoods.getOrderDviTotalAmt());
        queryBalanceGoodsResDTO.setPaidAmtBrokerage(opGoods.getOrderDviAmt());
        queryBalanceGoodsResDTO.setPlatPromotionBrokerage(opGoods.getPlatPromotionDviAmt());
        // String.valueOf turns a null quantity into the text "null" rather than leaving the field
        // null.
        queryBalanceGoodsResDTO.setQuantity(String.valueOf(opGoods.getGoodsCamount()));
        queryBalanceGoodsResDTO.setSkuNo(opGoods.getSkuNo());
        queryBalanceGoodsResDTO.setSkuDec(opGoods.getSkuName());
        queryBalanceGoodsResDTO.setPricesetInsideprice(opGoods.getPricesetInsideprice());
        queryBalanceGoodsResDTO.setUnitPrice(opGoods.getPricesetNprice());
        // The refund amount shown is contractGoodsMoney. For refund rows built above, this holds
        // the refunded goods amount.
        queryBalanceGoodsResDTO.setRefundAmount(opGoods.getContractGoodsMoney());
    }

    private static void convertOpBO2DTO(QueryBalanceBatchResDTO resDTO, PteBalanceop opBo) {
        // A null header leaves the DTO with its default values instead of throwing.
        if (null == opBo) {
            return;
        }
        resDTO.setBalanceopId(opBo.getBalanceopId());
        resDTO.setBalanceopCode(opBo.getBalanceopCode());
        resDTO.setBusinessType(opBo.getBusinessType());
        resDTO.setGmtCreate(opBo.getGmtCreate());
        resDTO.setGmtPaid(opBo.getGmtPaid());
        // The order time shown is the pay-submit time.
        resDTO.setGmtOrder(opBo.getGmtPaySubmit());
        resDTO.setMemberBcode(opBo.getMemberBcode());
        resDTO.setMemberBname(opBo.getMemberBname());
        resDTO.setUserName(opBo.getUserName());
        resDTO.setUserCode(opBo.getUserName());
        resDTO.setDataState(opBo.getDataState());
        resDTO.setBusinessOrder(opBo.getBusinessOrder());
        resDTO.setShoppingCartNo(opBo.getBusinessOrderno());
        resDTO.setMemberName(opBo.getMemberName());
        resDTO.setMemberCode(opBo.getMemberCode());
        // The business description fields feed the external order number, pay channel and payment
        // way.
        resDTO.setYzfOrderNo(opBo.getBusinessDes3());
        resDTO.setMsChannel(opBo.getMsChannelName());
        resDTO.setBuyerMobileNum(opBo.getMemberBname());
        resDTO.setOrderAmount(opBo.getOrderOamount());
        resDTO.setDiscountAmount(opBo.getGoodsPmoney());
        // Amount paid is the settled clearing amount, and brokerage is the header's summed
        // commission.
        resDTO.setAmountPaid(opBo.getBalanceopAmount());
        resDTO.setBrokerageAmount(opBo.getOrderDviAmt());
        resDTO.setFreight(opBo.getOrderPortion());
        resDTO.setPayChannel(opBo.getBusinessDes());
        resDTO.setPaymentWay(opBo.getBusinessDes2());
        resDTO.setRefundOrder(opBo.getRefundOrderCode());
        resDTO.setShoppingCartNo(opBo.getBusinessOrderno());
    }

    /**
     * Appends one allocation row to the caller's list on each call. The bearer type code comes
     * from the enum, so platCostProportion must be non-null.
     */
    public static void convertPmGoodsListBO2DO(List<PteBalanceopPmgoodslistDomain> pmgoodslistDomains,
                                               PteBalanceopPmgoodsDomain pteGoodsPm,
                                               PromotionSavgEnum platCostProportion, BigDecimal costProportion) {
        PteBalanceopPmgoodslistDomain pmgoodslistDomain = new PteBalanceopPmgoodslistDomain();
        // 清算单促销商品编号
        pmgoodslistDomain.setBalanceopPmgoodsBillcode(pteGoodsPm.getBalanceopPmgoodsBillcode());
        // 促销详情ID
        pmgoodslistDomain.setContractPmgoodsBillcode(pteGoodsPm.getContractPmgoodsBillcode());
        // 合同单据号
        pmgoodslistDomain.setContractBillcode(pteGoodsPm.getContractBillcode());
        // 合同商品仓库内码
        pmgoodslistDomain.setContractGoodsCode(pteGoodsPm.getContractGoodsCode());
        // 促销费用承受方类型
        pmgoodslistDomain.setPromotionSavgOtype(platCostProportion.getCode());
        // 分摊费用比例
        pmgoodslistDomain.setPromotionSavgRa(costProportion);
        // 合同结算方案方式
        pmgoodslistDomain.setContractSettlType(pteGoodsPm.getContractSettlType());
        // Settlement balance, promotion mode and settle number/memo are copied unchanged from the
        // promotion row.
        pmgoodslistDomain.setContractSettlBlance(pteGoodsPm.getContractSettlBlance());
        pmgoodslistDomain.setContractPmode(pteGoodsPm.getContractPmode());
        pmgoodslistDomain.setContractSettlOpno(pteGoodsPm.getContractSettlOpno());
        pmgoodslistDomain.setContractSettlOpemo(pteGoodsPm.getContractSettlOpemo());

        // App, tenant, package and ginfo codes are carried over so the allocation row can be
        // traced back to its promotion row.
        pmgoodslistDomain.setAppmanageIcode(pteGoodsPm.getAppmanageIcode());
        pmgoodslistDomain.setTenantCode(pteGoodsPm.getTenantCode());
        pmgoodslistDomain.setPackageCode(pteGoodsPm.getPackageCode());
        pmgoodslistDomain.setGinfoCode(pteGoodsPm.getGinfoCode());
        pmgoodslistDomains.add(pmgoodslistDomain);
    }
}
