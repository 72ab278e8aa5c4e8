package com.talvibex.laser.service.yankon.sap.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractPmGoodsReDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractReDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsBean;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsSkuReDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgOccontractReDomain;
import com.talvibex.laser.service.yankon.sap.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;
import com.talvibex.laser.service.yankon.sap.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesUpdateRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesUpdateResponse;
import com.talvibex.laser.service.yankon.sap.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {
    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";


    /**
     *  售后申请商品明细
     */
    private List<OcRefundGoodsDomain> makeRefundGoodsListByContract(List<OcRefundGoodsBean> ocRefundGoodsList, OcContractReDomain sgSendgoodsReDomain) throws Exception {
        if (null == ocRefundGoodsList) {
            logger.error(SYS_CODE + ".makeRefundGoodsListByContract.ocRefundGoodsList", "param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
        BigDecimal sumMoney = BigDecimal.ZERO;
        Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap = null;

        // If the contract has no goods, this map is null and the first lookup in the loop throws
        // NullPointerException.
        Map<String, OcContractGoodsDomain> contractGoodsMap = sendContractMap(sgSendgoodsReDomain.getGoodsList());

        for (OcRefundGoodsBean refundGoodsList : ocRefundGoodsList) {
            // The map is keyed by contract goods code, and a later duplicate code replaces an
            // earlier one, so lookups see only the last line with that code.
            OcContractGoodsDomain sgSendgoodsGoodsDomain = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());
            if (null == sgSendgoodsGoodsDomain) {
                throw new Exception("商品为空");
            }
            // Channel SKU data is fetched only when both SKU numbers are present and differ. The
            // looked-up channel data then overwrites the contract line, which is also the map
            // entry, in place.
            if (null != refundGoodsList.getSkuNo() && null != sgSendgoodsGoodsDomain.getSkuNo() &&
                    !refundGoodsList.getSkuNo().equals(sgSendgoodsGoodsDomain.getSkuNo())) {
                RsSkuReDomain rsSkuReDomain = getChannelSkuBySkuNo(refundGoodsList.getSkuNo(), sgSendgoodsReDomain.getMemberCode(), sgSendgoodsReDomain.getMemberCcode(),
                        sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getTenantCode());
                if (null == rsSkuReDomain) {
                    throw new Exception("渠道商品为空");
                }
                // 防止称重商品被渠道信息修改
                String ginfCode = sgSendgoodsGoodsDomain.getGinfoCode();
                try {
                    BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain,rsSkuReDomain);
                }catch (Exception e){
                    logger.error(SYS_CODE + ".makeRefundGoodsListBySgSendGoods.ex", e);
                    // A copy failure returns null for the whole call rather than skipping this
                    // line, so any lines built before it are dropped.
                    return null;
                }
                // 防止称重商品被渠道信息修改
                if (StringUtils.isNotBlank(ginfCode)){
                    sgSendgoodsGoodsDomain.setGinfoCode(ginfCode);
                }
            }
            if (null == sgSendgoodsGoodsDomain.getContractGoodsRefnum()) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getGoodsCamount()) {
                refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == sgSendgoodsGoodsDomain.getGoodsCamount()) {
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getRefundGoodsNum()) {
                refundGoodsList.setRefundGoodsNum(BigDecimal.ZERO);
            }
            // The count has been defaulted to zero just above, so the null check always passes.
            // Only the integer test matters here.
            if (null != refundGoodsList.getRefundGoodsNum() && !isIntegerValue(refundGoodsList.getRefundGoodsNum())) {
                throw new Exception("商品数量不能为小数");
            }
            if (EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsSendnum())) {
                // 填充初始化值
                sgSendgoodsGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }

            // Rejects the line when the new request plus what was already refunded exceeds the
            // contract quantity. Example: a contract quantity of 10 with 7 refunded allows at most
            // 3 more. Send quantity is defaulted above but is only logged here.
            if (sgSendgoodsGoodsDomain.getGoodsCamount().compareTo(refundGoodsList.getRefundGoodsNum().add(sgSendgoodsGoodsDomain.getContractGoodsRefnum())) < 0) {
                logger.error(SYS_CODE + ".makeRefundGoodsListBySgSendGoods.ex",sgSendgoodsGoodsDomain.getGoodsCamount() + "-" + refundGoodsList.getRefundGoodsNum() + "-" + sgSendgoodsGoodsDomain.getContractGoodsRefnum() + "-" + sgSendgoodsGoodsDomain.getContractGoodsSendnum());
                throw new Exception("申请售后商品数量不足");
            }

            OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(refundGoodsDomain, sgSendgoodsGoodsDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeRefundGoodsListBySgSendGoods.ex", e);
                return null;
            }
            if (!EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsAppraise())) {
                refundGoodsDomain.setRefundGoodsEmail(sgSendgoodsGoodsDomain.getContractGoodsAppraise().toString());
            }
            refundGoodsDomain.setContractGoodsMoney(refundGoodsList.getContractGoodsMoney());
            refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
            // This running total is computed from the requested line amount times the copied
            // price, but the method never returns or stores it. A null price throws here.
            sumMoney = sumMoney.add(refundGoodsDomain.getGoodsCamount().multiply(refundGoodsDomain.getPricesetNprice()));
            refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());
            refundGoodsDomain.setContractGoodsCode(refundGoodsList.getContractGoodsCode());
            refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
            refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
            refundGoodsDomain.setRefundGoodsAmt(refundGoodsList.getRefundGoodsAmt());

            if (!EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsAppraise())) {
                refundGoodsDomain.setGoodsProperty4(sgSendgoodsGoodsDomain.getContractGoodsAppraise().toString());
            }
            // 维护退货商品skuNo
            if (StringUtils.isNotBlank(refundGoodsList.getSkuNo())) {
                refundGoodsDomain.setSkuNo(refundGoodsList.getSkuNo());
                refundGoodsDomain.setSkuShowno(refundGoodsList.getSkuShowno());
                refundGoodsDomain.setGoodsNo(refundGoodsList.getGoodsNo());
                refundGoodsDomain.setGoodsShowno(refundGoodsList.getGoodsShowno());
            }
            refundGoodsDomain.setRefundGoodsWeight(refundGoodsList.getRefundGoodsWeight());
            // 退货商品数量
            refundGoodsDomain.setRefundGoodsNum(refundGoodsList.getRefundGoodsNum());
            // 退货商品类型
            refundGoodsDomain.setRefundGoodsType(refundGoodsList.getRefundGoodsType());
            // 售后商品原编号
            refundGoodsDomain.setRefundGoodsOldcode(refundGoodsList.getRefundGoodsOldcode());
            // 平均售后单价
            BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt().divide(
                    refundGoodsList.getRefundGoodsNum(), 6, BigDecimal.ROUND_HALF_UP);
            refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
            ocRefundGoodsDomainList.add(refundGoodsDomain);
        }
        return ocRefundGoodsDomainList;
    }

    // 合同商品映射
    public Map<String, OcContractGoodsDomain> sendContractMap(List<OcContractGoodsDomain> sgSendgoodsGoodsDomainList) {
        if (ListUtil.isEmpty(sgSendgoodsGoodsDomainList)) {
            logger.error(SYS_CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<>();
        for (OcContractGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
            if (null == sgSendgoodsGoodsDomain.getContractGoodsRefnum()) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == sgSendgoodsGoodsDomain.getGoodsCamount()) {
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), sgSendgoodsGoodsDomain);
        }
        return map;
    }


    @Override
    public HtmlJsonReBean orderSalesIsGoodsPriceUpdate(SgOccontractReDomain sgOccontractReDomain) throws Exception {
        logger.debug(SYS_CODE + ".orderSalesPartUpdateByOc.param", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain));
        if (null != sgOccontractReDomain && !ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())){
            OrderSalesUpdateRequest orderSalesUpdateRequest = new OrderSalesUpdateRequest();

            // The original bill code becomes the request's order number, so nothing is sent
            // without it.
            if(StringUtils.isBlank(sgOccontractReDomain.getContractObillcode())){
                logger.error(SYS_CODE + ".orderSalesGoodsPriceUpdate.contractObillcode",sgOccontractReDomain.getContractBillcode());
                return new HtmlJsonReBean("error", "数据为空");
            }
            // The assembly fills the request in place. The returned string only tells whether the
            // input was usable, not whether any line was added.
            String assStr = assOrderSalesUpdatePrice(orderSalesUpdateRequest,sgOccontractReDomain);
            if(StringUtils.isBlank(assStr)){
                logger.error(SYS_CODE + ".orderSalesGoodsPriceUpdate.assOrderSalesUpdateRequest.null","assOrderSalesUpdateRequest is null");
                return new HtmlJsonReBean("error", "数据为空");
            }
            // The list stays unset when every line is filtered out by currency, so this check
            // avoids an empty SAP call.
            if(!EmptyUtil.isEmpty(orderSalesUpdateRequest) && ListUtil.isNotEmpty(orderSalesUpdateRequest.getOrderSalesUpdateList())){
                HttpFormfacade httpFormfacade = new HttpFormfacade("IF206");
                OrderSalesUpdateResponse execute = httpFormfacade.execute(orderSalesUpdateRequest);
                if(null == execute || !execute.isSuccess()){
                    logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.execute",JsonUtil.buildNormalBinder().toJson(execute));
                    return new HtmlJsonReBean("error", "sap修改错误");
                }
            }
        }else {
            logger.error(SYS_CODE + ".orderSalesGoodsPriceUpdate.data.null","ocContractDomain is null");
            return new HtmlJsonReBean("error", "参数错误");
        }
        return new HtmlJsonReBean();
    }

    /**
     * Builds one update row per goods line whose currency field equals "2". Returns "success" even
     * when all lines are skipped, and returns null only for null or empty input.
     */
    private String assOrderSalesUpdatePrice(OrderSalesUpdateRequest orderSalesUpdateRequest,SgOccontractReDomain sgOccontractReDomain){
        logger.info(SYS_CODE + ".assOrderSalesUpdateRequest.param", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain));
        if (null != sgOccontractReDomain && !ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())){
            List<OrderSalesUpdateRequest.OrderSalesUpdate> orderSalesUpdates = new ArrayList<>();
            for(SgOccontractGoodsDomain goods: sgOccontractReDomain.getSgOccontractGoodsDomainList()){
                // 仅处理币种为 "2" 的商品
                if(!"2".equals(goods.getPricesetCurrency1())){
                    logger.error(SYS_CODE + ".assOrderSalesUpdatePrice.param.null",goods.getContractGoodsCode());
                    continue;
                }
                if (EmptyUtil.isEmpty(goods.getContractGoodsRefnum())) {
                    goods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
               // The quantity sent is the line amount minus the refunded amount. Example: 10 minus
               // 3 sends 3... rather 10 minus 3 sends 7. A null line amount throws here, because
               // only the refund amount is defaulted.
               BigDecimal decimal =  goods.getGoodsCamount().subtract(goods.getContractGoodsRefnum());
                logger.error("decimal===",decimal);
                OrderSalesUpdateRequest.OrderSalesUpdate orderSalesUpdate = new OrderSalesUpdateRequest.OrderSalesUpdate();
                orderSalesUpdate.setKWMENG(StringConvertUtil.valueOf(decimal));
                orderSalesUpdate.setPOSNR(StringConvertUtil.valueOf(goods.getGoodsSpec3()));
                orderSalesUpdate.setMATNR(goods.getSkuNo());
                // The delivery date is always the current date in yyyyMMdd form.
                String dateString = DateUtil.getDateString(new Date(), "yyyyMMdd");
                orderSalesUpdate.setEDATU(dateString);
                // Maps the goods property to the SAP WERKS code. 1600 and 1070 give 1600, 1901
                // gives 1900, and any other value, including null, gives 2700.
                if("1600".equals(goods.getGoodsProperty1()) || "1070".equals(goods.getGoodsProperty1())){
                    orderSalesUpdate.setWERKS("1600");
                }else if("1901".equals(goods.getGoodsProperty1())){
                    orderSalesUpdate.setWERKS("1900");
                } else {
                    orderSalesUpdate.setWERKS("2700");
                }

                orderSalesUpdate.setZP04(goods.getContractGoodsPrice());
                orderSalesUpdate.setZP05(goods.getGoodsAhnum());
                orderSalesUpdate.setBSTKD_E(null);
                orderSalesUpdate.setZDMSSO(goods.getContractBillcode());
                orderSalesUpdate.setZDMSSOH(goods.getGoodsSpec1());
                orderSalesUpdates.add(orderSalesUpdate);
                // The list was just added to, so this is always true. It resets the same order
                // number and list on every qualifying line.
                if(ListUtil.isNotEmpty(orderSalesUpdates)) {
                    orderSalesUpdateRequest.setVBELN(sgOccontractReDomain.getContractObillcode());
                    orderSalesUpdateRequest.setOrderSalesUpdateList(orderSalesUpdates);
                }

            }
            return "success";
        }else {
            logger.error(SYS_CODE + ".assOrderSalesUpdatePrice.param.null","param is null"+(null == orderSalesUpdateRequest) + (null == sgOccontractReDomain));
            return null;
        }
    }


}
