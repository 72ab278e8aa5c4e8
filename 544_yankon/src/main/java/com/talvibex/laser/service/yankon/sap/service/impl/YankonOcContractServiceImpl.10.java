package com.talvibex.laser.service.yankon.sap.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractReDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractSettlDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundBean;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsBean;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.yankon.sap.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {

    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";

    private HtmlJsonReBean saveRefundByContract(String params, String refundUsertype) {
        if (null == params) {
            logger.error(SYS_CODE + ".saveRefundByContract.params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OcRefundBean ocRefundBean = (OcRefundBean) JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundBean.class);
        if (null == ocRefundBean || null == ocRefundBean.getOcRefundGoodsBeanList() || ocRefundBean.getOcRefundGoodsBeanList().isEmpty()) {
            logger.error(SYS_CODE + ".saveRefundByContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        if (null == ocRefundBean.getRefundMoney()) {
            logger.error(SYS_CODE + ".saveRefundByContract.refundMoney", "refundMoney is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refundMoney");
        }
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        String tenantCode = "568457092274532359";
        OcContractReDomain sendgoodsByCode = getContractByCode(tenantCode, ocRefundBean.getContractBillcode());
        if (null == sendgoodsByCode) {
            logger.error(SYS_CODE + ".saveRefundByContract.sendgoodsByCode", ocRefundBean.getContractBillcode());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
        }
        //退款金额为零时不计算结算明细
        Boolean gFlag = true;
        if (ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO) == 0) {
            gFlag = false;
        }
        ocRefundBean.getOcRefundGoodsBeanList();
        if (null == sendgoodsByCode.getRefundMoney()) {
            sendgoodsByCode.setRefundMoney(BigDecimal.ZERO);
        }
        if (ocRefundBean.getRefundMoney().compareTo(sendgoodsByCode.getGoodsMoney().subtract(sendgoodsByCode.getRefundMoney())) == 1) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能大于订单金额");
        }
        if (ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO) < 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能为负数");
        }
        List<OcContractSettlDomain> sgSendgoodsSettlDomainList = sendgoodsByCode.getOcContractSettlList();
        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<OcRefundSettlDomain>();
        List<OcRefundSettlDomain> ocRefundRebSettlList = new ArrayList<OcRefundSettlDomain>();
        List<OcRefundSettlDomain> allSettList = new ArrayList<OcRefundSettlDomain>();
        if (gFlag) {
            if (ListUtil.isNotEmpty(sgSendgoodsSettlDomainList)) {
                //判断是否全退状态
                boolean flag = false;
                if (null == sendgoodsByCode.getRefundMoney()) {
                    sendgoodsByCode.setRefundMoney(BigDecimal.ZERO);
                }
                if (null == sendgoodsByCode.getDataBmoney()) {
                    sendgoodsByCode.setDataBmoney(BigDecimal.ZERO);
                }
                if (null == ocRefundBean.getRefundMoney()) {
                    ocRefundBean.setRefundMoney(BigDecimal.ZERO);
                }
                if ((sendgoodsByCode.getDataBmoney().subtract(sendgoodsByCode.getRefundMoney()).subtract(ocRefundBean.getRefundMoney())).compareTo(BigDecimal.ZERO) == 0) {
                    flag = true;
                }
                //判断数量
                if (!flag) {
                    BigDecimal allMoney = BigDecimal.ZERO; //总金额
                    BigDecimal allNum = BigDecimal.ZERO;   //总数量
                    if (ListUtil.isEmpty(sendgoodsByCode.getGoodsList())) {
                        logger.error(SYS_CODE + ".saveRefundByContract.sendgoodsByCode.contractBillcode", sendgoodsByCode.getContractBillcode());
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品为空");
                    }
                    Map<String, OcRefundGoodsBean> refundGoodsBeanMap = sendRefundGoodsMap(ocRefundBean.getOcRefundGoodsBeanList());
                    if (MapUtil.isEmpty(refundGoodsBeanMap)) {
                        logger.error(SYS_CODE + ".saveRefundByContract.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退单商品为空");
                    }
                    Boolean goodsFlag = true;
                    for (OcContractGoodsDomain goods : sendgoodsByCode.getGoodsList()) {
                        OcRefundGoodsBean refundGoodsBean = refundGoodsBeanMap.get(goods.getContractGoodsCode());
                        BigDecimal amtNum = BigDecimal.ZERO;
                        if (null != refundGoodsBean) {
                            amtNum = refundGoodsBean.getRefundGoodsNum();
                        }
                        if (EmptyUtil.isEmpty(goods.getContractGoodsSendnum())) {
                            goods.setContractGoodsSendnum(BigDecimal.ZERO);
                        }
                        if (EmptyUtil.isEmpty(goods.getContractGoodsRefnum())) {
                            goods.setContractGoodsRefnum(BigDecimal.ZERO);
                        }
                        BigDecimal srNum = goods.getContractGoodsSendnum().add(goods.getContractGoodsRefnum());
                        allNum = allNum.add(srNum);
                        if (goods.getGoodsCamount().compareTo(srNum) < 0) {
                            logger.error(SYS_CODE + ".saveRefundByContract.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退单商品不足");
                        }
                        if (goods.getGoodsCamount().compareTo(srNum) > 0) {
                            goodsFlag = false;
                            break;
                        } else {
                            //非赠品数据
                            if (!"1".equals(goods.getContractGoodsGtype())) {
                                allMoney = allMoney.add(goods.getGoodsAhweight());
                            }
                        }
                    }
                    if (goodsFlag && sendgoodsByCode.getGoodsNum().compareTo(allNum) == 0 && sendgoodsByCode.getDataBmoney().compareTo(allMoney) == 0) {
                        logger.error(SYS_CODE + "goodsNum.dataBmoney");
                        flag = true;
                    }
                }
                logger.error(SYS_CODE + ".allMoney.flag", flag);
                BigDecimal sunMoney = BigDecimal.ZERO;
                for (OcContractSettlDomain sgSendgoodsSettlDomain : sgSendgoodsSettlDomainList) {
                    if (2 != sgSendgoodsSettlDomain.getDataState()) {
                        continue;
                    }
                    if (("CRP".equals(sgSendgoodsSettlDomain.getContractSettlBlance()) || "VD".equals(sgSendgoodsSettlDomain.getContractSettlBlance()) || "REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance()))) {
                        OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
                        try {
                            BeanUtils.copyAllPropertys(ocRefundSettlDomain, sgSendgoodsSettlDomain);
                            ocRefundSettlDomain.setContractSettlOpemo(null);
                        } catch (Exception e) {

                        }
                        if (null == sgSendgoodsSettlDomain.getContractSettlPmoney()) {
                            sgSendgoodsSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                        }
                        if (null == sgSendgoodsSettlDomain.getContractSettlArmoney()) {
                            sgSendgoodsSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                        }
                        if (flag) {
                            ocRefundSettlDomain.setContractSettlPmoney(sgSendgoodsSettlDomain.getContractSettlPmoney().subtract(sgSendgoodsSettlDomain.getContractSettlArmoney()));
                        }
                        if ("REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance())) {
                            ocRefundRebSettlList.add(ocRefundSettlDomain);
                            continue;
                        }
                        sunMoney = sunMoney.add(sgSendgoodsSettlDomain.getContractSettlPmoney());
                        ocRefundSettlDomainList.add(ocRefundSettlDomain);
                    }
                }
                //判断退货比例
                if (ListUtil.isNotEmpty(ocRefundSettlDomainList) && !flag) {
                    BigDecimal rate = BigDecimal.ZERO;
                    BigDecimal allMoney = ocRefundBean.getRefundMoney();
                    allMoney = allMoney.multiply(new BigDecimal("0.3")).setScale(6, BigDecimal.ROUND_HALF_UP);
                    BigDecimal surMoney = BigDecimal.ZERO;
                    BigDecimal sumMoney = BigDecimal.ZERO;
                    int i = 0;
                    int num = ocRefundSettlDomainList.size();
                    for (OcRefundSettlDomain ocRefundSettlDomain1 : ocRefundSettlDomainList) {
                        i++;
                        rate = ocRefundSettlDomain1.getContractSettlPmoney().divide(sunMoney, 8, BigDecimal.ROUND_HALF_UP);
                        if (i == num) {
                            BigDecimal money = allMoney.subtract(sumMoney);
                            ocRefundSettlDomain1.setContractSettlPmoney(money);
                            continue;
                        }
                        surMoney = allMoney.multiply(rate).setScale(6, BigDecimal.ROUND_HALF_UP);
                        sumMoney = sumMoney.add(surMoney);
                        ocRefundSettlDomain1.setContractSettlPmoney(surMoney);
                    }
                }
                if (ListUtil.isNotEmpty(ocRefundRebSettlList)) {
                    BigDecimal rebAllMoney = ocRefundBean.getContractMoney().subtract(ocRefundBean.getRefundMoney());
                    if (rebAllMoney.compareTo(new BigDecimal(0)) < 0) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结算金额小于退款金额");
                    }
                    OcRefundSettlDomain settlDomain = ocRefundRebSettlList.get(0);
                    settlDomain.setContractSettlPmoney(rebAllMoney);
                }
                allSettList.addAll(ocRefundRebSettlList);
                allSettList.addAll(ocRefundSettlDomainList);
            }
        }
        try {
            BeanUtils.copyAllPropertys(ocRefundDomain, sendgoodsByCode);
            ocRefundDomain.setRefundReceiptArrdess(sendgoodsByCode.getGoodsReceiptArrdess());
            ocRefundDomain.setRefundReceiptPhone(sendgoodsByCode.getGoodsReceiptPhone());
            ocRefundDomain.setRefundReceiptMem(sendgoodsByCode.getGoodsReceiptMem());
            ocRefundDomain.setRefundArrdesscode(sendgoodsByCode.getAreaCode());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveRefundBySendGoods.ex", e);
            return new HtmlJsonReBean(SYS_CODE + ".saveRefundBySendGoods.ex", e.getMessage());
        }
        ocRefundDomain.setContractMoney(ocRefundBean.getContractMoney());
        ocRefundDomain.setOcRefundSettlDomainList(allSettList);
        ocRefundDomain.setContractBillcode(sendgoodsByCode.getContractBillcode());
        try {
            if (StringUtils.isNotBlank(ocRefundBean.getRefundPake())) {
                ocRefundDomain.setRefundPake(ocRefundBean.getRefundPake());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundArrdess())) {
                ocRefundDomain.setRefundArrdess(ocRefundBean.getRefundArrdess());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundPakedes())) {
                ocRefundDomain.setRefundPakedes(ocRefundBean.getRefundPakedes());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundMem())) {
                ocRefundDomain.setRefundMem(ocRefundBean.getRefundMem());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundTel())) {
                ocRefundDomain.setRefundTel(ocRefundBean.getRefundTel());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundPhone())) {
                ocRefundDomain.setRefundPhone(ocRefundBean.getRefundPhone());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundEmail())) {
                ocRefundDomain.setRefundEmail(ocRefundBean.getRefundEmail());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getContractPumode())) {
                ocRefundDomain.setContractPumode(ocRefundBean.getContractPumode());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundArrdesscode())) {
                ocRefundDomain.setRefundArrdesscode(ocRefundBean.getRefundArrdesscode());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundReceiptArrdess())) {
                ocRefundDomain.setRefundReceiptArrdess(ocRefundBean.getRefundReceiptArrdess());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundOcode())) {
                ocRefundDomain.setRefundOcode(ocRefundBean.getRefundOcode());
            }
            ocRefundDomain.setRefundUsertype(refundUsertype);
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            if (null == ocRefundBean.getRefundType()) {
                ocRefundBean.setRefundType("FO" + sendgoodsByCode.getContractType());
            }
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
            ocRefundDomain.setContractState(sendgoodsByCode.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsListByContract(ocRefundBean.getOcRefundGoodsBeanList(), sendgoodsByCode));
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            ocRefundDomain.setDataStatestr("61");
            if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveRefundBySendGoods.ex", e);
            return new HtmlJsonReBean(SYS_CODE + ".saveRefundBySendGoods.ex", e.getMessage());
        }
        return saveRefund(ocRefundDomain);
    }
}
