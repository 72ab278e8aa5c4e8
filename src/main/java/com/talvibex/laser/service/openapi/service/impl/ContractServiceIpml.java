/*
 * Builds the full detail view of one order from a JSON request body that carries an order code.
 * strToDto parses the body, and the contract row is then loaded by that code. The contract's
 * member codes are resolved through user records to the customer, the ordering shop, the
 * performance shop and that shop's parent depart. Pay channels, guides, goods and the first refund
 * row are then fetched by the contract bill code. Numeric states and type codes become Chinese
 * labels as the result is assembled. A lookup that finds nothing leaves an empty string, an empty
 * list or null, while a missing body or an unknown order code raises ApiException.
 */
package com.talvibex.laser.service.openapi.service.impl;

import com.google.common.collect.ImmutableMap;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.openapi.dao.oc.OcContractGoodsMapper;
import com.talvibex.laser.service.openapi.dao.oc.OcContractMapper;
import com.talvibex.laser.service.openapi.dao.oc.OcRefundMapper;
import com.talvibex.laser.service.openapi.dao.org.OrgDepartMapper;
import com.talvibex.laser.service.openapi.dao.um.UmUserinfoMapper;
import com.talvibex.laser.service.openapi.domain.oc.OcContractDetailDomain;
import com.talvibex.laser.service.openapi.domain.oc.OcContractGoodsDomain;
import com.talvibex.laser.service.openapi.domain.oc.OcContractGuidesDomain;
import com.talvibex.laser.service.openapi.domain.oc.OcContractPayInfoDomain;
import com.talvibex.laser.service.openapi.domain.oc.OcRefundInfoDomain;
import com.talvibex.laser.service.openapi.domain.oc.OrderDetailInfoDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.openapi.service.ContractService;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * description: 查询订单信息接口(包含订单基础信息、支付信息、客户信息、支付渠道信息、商品信息、导购列表、退款单信息) service实现
 * </p>
 */
public class ContractServiceIpml extends BaseServiceImpl implements ContractService {

    @Autowired
    private OcContractGoodsMapper ocContractGoodsMapper;

    @Autowired
    private OcContractMapper ocContractMapper;

    @Autowired
    private UmUserinfoMapper umUserinfoMapper;

    @Autowired
    private OrgDepartMapper orgDepartMapper;

    @Autowired
    private OcRefundMapper ocRefundMapper;

    @Override
    public OcContractDetailDomain cdpGetOrderDetailInfo(String resStream) {
        // Only a null body is caught here; a blank body passes this check and is rejected inside
        // strToDto with its own message.
        if (resStream == null) {
            throw new ApiException("订单号不能为空");
        }
        // The empty instance only supplies the target class to strToDto, which returns a new
        // parsed object in its place.
        OrderDetailInfoDomain orderCode = new OrderDetailInfoDomain();
        orderCode = strToDto(orderCode,resStream);
        if (Objects.isNull(orderCode)) {
            throw new ApiException("订单号不能为空");
        }
        logger.info("打印订单号：{}",JsonUtil.buildNonDefaultBinder().toJson(orderCode));
        // The lookup key is the order_code field of the parsed body, and the contract it returns
        // is the single source that all later lookups and mappings read from.
        OcContract ocContract = ocContractMapper.getOcContractByContract(orderCode.getOrder_code());

        logger.info("打印订单日志：{}",JsonUtil.buildNonDefaultBinder().toJson(ocContract));

        if (ocContract == null || Objects.isNull(ocContract)) {
            throw new ApiException("订单号不存在");
        }
        UmUserinfo  umUserinfo = null;
        // The customer is the first user record whose code equals memberBcode; a blank code or no
        // match leaves the customer name, card and tel as empty strings.
        if (!StringUtils.isBlank(ocContract.getMemberBcode())) {
            List<UmUserinfo> umUserinfos = getUmUserinfos(ocContract.getMemberBcode());
            if (!CollectionUtils.isEmpty(umUserinfos)) {
                umUserinfo = umUserinfos.get(0);
            }
        }

        OrgDepart depart = null;
        // memberCode and mschannelCode are user codes rather than depart codes: getDepart turns
        // each into the depart of that user, giving the ordering shop and the shop credited with
        // the sale.
        if (!StringUtils.isBlank(ocContract.getMemberCode())) {
            depart = getDepart(ocContract.getMemberCode());
        }

        OrgDepart performance = null;
        if (!StringUtils.isBlank(ocContract.getMschannelCode())) {
            performance = getDepart(ocContract.getMschannelCode());
        }
        //业绩归属大区code
        OrgDepart areaDepart = null;
        // The area is the depart whose code equals the performance shop's departPcode. It is
        // looked up only when a performance shop was resolved and that shop has a parent code;
        // otherwise the area name is empty.
        if (performance != null && performance.getDepartPcode() != null) {
            List<OrgDepart> query = orgDepartMapper.query(ImmutableMap.of("departCode", performance.getDepartPcode()));
            if (!CollectionUtils.isEmpty(query)) {
                areaDepart = query.get(0);
            }
        }
        //支付渠道列表
        List<OcContractPayInfoDomain> payInfo = ocContractMapper.getPayInfo(ocContract.getContractBillcode());

        //导购信息
        List<OcContractGuidesDomain> guidesList   = getGuideInfo(ocContract);


        //获取商品列表
        List<OcContractGoodsDomain> goods  = getGoods(ocContract);


        //退款单信息
        OcRefundInfoDomain refundInfo  = getRefundInfo(ocContract);
        // dataState 1 to 5 map straight to labels. For -1, a non-null refundMoney gives 已退款 and a
        // null one gives 已取消, and any other state gives an empty label. goodsClass "pos" marks the
        // order as offline and POS, while anything else, blank included, is online. The discount
        // is contractInmoney minus dataBmoney, e.g. 100.00 − 85.50 = 14.50. payTime is empty for
        // state 1 and for state -1 without refundMoney, and is the formatted contractPaydate
        // otherwise.
        OcContractDetailDomain ocContractDetailDomain = OcContractDetailDomain.builder()
                .orderBillCode(ocContract.getContractBillcode())
                .orderNBillCode(ocContract.getContractBbillcode())
                .orderStatus(ocContract.getDataState() == 1 ? "待付款" :
                                ocContract.getDataState() == 2 ? "待发货" :
                                ocContract.getDataState() == 3 ? "已发货":
                                ocContract.getDataState() == 4 ? "已收货":
                                ocContract.getDataState() == 5 ? "交易成功":
                                ocContract.getDataState() == -1 && ocContract.getRefundMoney() != null ? "已退款":
                                ocContract.getDataState() == -1 ? "已取消" : "")
                .orderTime(DateUtil.parsTime(ocContract.getGmtCreate()))
                .receiptPerson(ocContract.getGoodsReceiptMem())
                .receiptTel(ocContract.getGoodsReceiptPhone())
                .receiptAddress(ocContract.getGoodsReceiptArrdess())
                .orderPayMode(StringUtils.isNotBlank(ocContract.getGoodsClass()) && ocContract.getGoodsClass().equals("pos") ? "线下" : "线上")
                .orderChanel(StringUtils.isNotBlank(ocContract.getGoodsClass()) && ocContract.getGoodsClass().equals("pos") ? "POS门店" : "线上门店")
                .orderTotalAmount(ocContract.getContractInmoney().doubleValue())
                .orderRealAmount(ocContract.getDataBmoney().doubleValue())
                .orderDiscountAmount(ocContract.getContractInmoney().subtract(ocContract.getDataBmoney()).doubleValue())
                .customerName(umUserinfo != null ? umUserinfo.getUserinfoCompname() : "")
                .customerCard(umUserinfo != null ? umUserinfo.getUserinfoOcode() : "")
                .customerTel(umUserinfo != null ? umUserinfo.getUserinfoTel() : "")
                .orderShopName(depart != null ? depart.getDepartName() : "")
                .orderShopCode(depart != null ? depart.getDepartOcode() : "")
                .performanceShopName(performance != null ? performance.getDepartName() : "")
                .performanceShopCode(performance != null ? performance.getDepartOcode() : "")
                .performanceAreaName(areaDepart != null ? areaDepart.getDepartName() : "")
                .payTime(ocContract.getDataState() == 1 || (ocContract.getDataState() == -1 && ocContract.getRefundMoney() == null) ? "" : DateUtils.parseDate(ocContract.getContractPaydate()))
                .payInfos(payInfo)
                .guides(guidesList)
                .goods(goods)
                .refundInfo(refundInfo)
                .build();
        return ocContractDetailDomain;
    }

    /**
     * Only the first refund row for the contract bill code is mapped, and with no rows the order's
     * refundInfo is null. Refund type BO1 maps to refund only, BO2 to return and refund, and BO7
     * to exchange; any other code gives an empty label.
     */
    private OcRefundInfoDomain getRefundInfo(OcContract ocContract) {
        List<OcRefund> ocRefunds = ocRefundMapper.query(ImmutableMap.of("contractBillcode", ocContract.getContractBillcode()));

        if (!CollectionUtils.isEmpty(ocRefunds)) {
            OcRefund refund = ocRefunds.get(0);
            OcRefundInfoDomain build = OcRefundInfoDomain.builder()
                    .refundType(refund.getRefundType().equals("BO1") ? "仅退款" : refund.getRefundType().equals("BO2") ?  "退货退款" :
                            refund.getRefundType().equals("BO7") ? "换货" : "")
                    .refundBillCode(refund.getRefundCode())
                    .refundStatus(getStateName(refund.getDataState()))
                    .refundApplyTime(DateUtils.parseDate(refund.getGmtCreate()))
                    .refundReason(refund.getRefundEx())
                    .refundMoney(refund.getRefundMoney().toString())
                    .refundAddress(refund.getRefundReceiptArrdess())
                    .refundContactTel(refund.getRefundReceiptPhone())
                    .refundContact(refund.getRefundReceiptMem())
                    .refundLogistics(refund.getPackageName())
                    .refundTrackNumber(refund.getPackageBillno())
                    .build();

            // Merchant code, wxRefundCode and refund time are filled only for refund state 8,
            // which is shown as 完成. They come from a second lookup by refund code, and if that
            // returns null they stay unset on the built object.
            if (refund.getDataState() == 8) {
                OcRefundInfoDomain oc = ocRefundMapper.getPayInfo(refund.getRefundCode());
                if (oc != null) {
                    build.setMerchantCode(oc.getMerchantCode());
                    build.setWxRefundCode(oc.getWxRefundCode());
                    build.setRefundTime(oc.getRefundTime());
                }

            }

            return build;
        }

        return null;
    }

    /**
     * Maps a refund dataState to its label by direct comparison. States 4 and 14 share the label
     * 系统处理中, and any state not listed, such as 5, yields an empty string.
     */
    private String getStateName(Integer dataState) {
        String dataStateName = "";
        if (dataState == 8) {
            dataStateName = "完成";
        } else if (dataState == -1){
            dataStateName = "撤销申请";
        } else if (dataState == 9) {
            dataStateName = "退款异常";
        } else if (dataState == 0) {
            dataStateName = "待审核";
        } else if (dataState == 1) {
            dataStateName = "审核通过";
        } else if (dataState == 4) {
            dataStateName = "系统处理中";
        } else if (dataState == 6) {
            dataStateName = "商家拒绝收货";
        } else if (dataState == 10) {
            dataStateName = "物流拦截中";
        } else if (dataState == 2) {
            dataStateName = "待收货";
        } else if (dataState == 3) {
            dataStateName = "待退款";
        } else if (dataState == -2) {
            dataStateName = "拒绝申请";
        } else if (dataState == 14) {
            dataStateName = "系统处理中";
        } else if (dataState == 15) {
            dataStateName = "换货中";
        }
        return  dataStateName;
    }

    /**
     * Produces one goods entry per contract goods row, in the order the mapper returns them, and
     * gives an empty list rather than null when there are none. goosPayPrice is taken from
     * contractGoodsPrice and goodsPrice from contractGoodsInmoney.
     */
    private List<OcContractGoodsDomain> getGoods(OcContract ocContract) {
        List<OcContractGoodsDomain> list = new ArrayList<>();
        logger.info("打印查询商品日志：{}", JsonUtil.buildNonDefaultBinder().toJson(ocContract.getContractBillcode()));
        List<OcContractGoods> goodsList = ocContractGoodsMapper.query(ImmutableMap.of("contractBillcode", ocContract.getContractBillcode()));
        logger.info("打印goodsList日志：{}", JsonUtil.buildNonDefaultBinder().toJson(goodsList));
        if (!CollectionUtils.isEmpty(goodsList)) {
            for (OcContractGoods goods : goodsList) {
                OcContractGoodsDomain build = OcContractGoodsDomain.builder()
                        .goodsCode(goods.getGoodsNo())
                        .goodsName(goods.getGoodsName())
                        .goodsType(getGoodsType(ocContract, goods))
                        .goosPayPrice(goods.getContractGoodsPrice().doubleValue())
                        .goodsPrice(goods.getContractGoodsInmoney().doubleValue())
                        .goodsCount(goods.getGoodsNum().intValue())
                        .build();
                list.add(build);
            }
        }

        return list;
    }

    /**
     * Only POS orders read the per-line goodsType. For those, codes 1, 2, 4, 16 and 32 get their
     * own labels, while a blank or any other code falls back to 销售, as every non-POS line does.
     */
    private String getGoodsType(OcContract ocContract, OcContractGoods goods) {



        if (StringUtils.isNotBlank(ocContract.getGoodsClass()) && ocContract.getGoodsClass().equals("pos") ) {
            String goodsType = goods.getGoodsType();
            if (StringUtils.isBlank(goodsType)) {
                return "销售";
            }

            if (goodsType.equals("1")) {
                return "销售";
            } else if (goodsType.equals("2")) {
                return "全价";
            } else if (goodsType.equals("4")){
                return "赠品";
            } else if (goodsType.equals("16")) {
                return "空卖";
            } else if (goodsType.equals("32")) {
                return "取衣";
            }
        }
        return "销售";
    }

    /**
     * POS orders take their guides from the contract-guide query by bill code. Other orders take
     * them from the user record named by memberGcode, and a blank memberGcode returns the empty
     * list without any query.
     */
    private List<OcContractGuidesDomain> getGuideInfo(OcContract ocContract) {
        List<OcContractGuidesDomain> list = new ArrayList<>();
        if (StringUtils.isNotBlank(ocContract.getGoodsClass()) && ocContract.getGoodsClass().equals("pos")) {
             list  = ocContractMapper.queryOcContractGuide(ocContract.getContractBillcode());

        } else {
            if (StringUtils.isBlank(ocContract.getMemberGcode())) {
                return list;
            }
             list = umUserinfoMapper.getGuideInfoByUserinfoCode(ocContract.getMemberGcode());
        }
        return list;
    }

    /**
     * Shared by the customer lookup and getDepart. The criteria map carries the user code with
     * fuzzy set to false, and it is logged before the query runs.
     */
    private List<UmUserinfo> getUmUserinfos(String userinfoCode) {
        Map<String,Object> umUserinfoMap = new HashMap<>();
        umUserinfoMap.put("fuzzy",false);
        umUserinfoMap.put("userinfoCode",userinfoCode);
        logger.info("打印入参：{}",JsonUtil.buildNonDefaultBinder().toJson(umUserinfoMap));
        return umUserinfoMapper.query(umUserinfoMap);
    }

    /**
     * Resolves a user code to that user's depart in three steps: the first user record, then its
     * departCode, then the first depart with that code. A missing user, a blank departCode or no
     * matching depart each yield null.
     */
    private OrgDepart getDepart(String userinfoCode) {
        List<UmUserinfo> umUserinfos = getUmUserinfos(userinfoCode);
        if (CollectionUtils.isEmpty(umUserinfos)) {
            return null;
        }
        String departCode = umUserinfos.get(0).getDepartCode();
        if (StringUtils.isBlank(departCode)) {
            return null;
        }
        List<OrgDepart> query = orgDepartMapper.query(ImmutableMap.of("departCode", umUserinfos.get(0).getDepartCode()));
        if (CollectionUtils.isEmpty(query)) {
            return null;
        }
        return query.get(0);
    }

    /**
     * t serves only for its runtime class, so it must be non-null; the parsed result replaces it.
     * A blank body, or a parse that gives null, raises ApiException with the same message in both
     * cases.
     */
    public <T> T strToDto(T t,String resStream){
        if (StringUtils.isBlank(resStream)) {
            throw new ApiException("必要参数为空");
        }
        t = (T) JsonUtil.buildNonDefaultBinder().getJsonToObject(resStream, t.getClass());
        if (Objects.isNull(t)) {
            throw new ApiException("必要参数为空");
        }
        return t;
    }
}
