package com.talvibex.laser.service.yankon.sap.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundBean;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsBean;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsSettlDomain;
import com.talvibex.laser.service.yankon.sap.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.yankon.sap.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {
    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";
    /**
     * This builds a refund from a sendgoods record and the JSON request, checks quantities and
     * amounts, splits the refund over settlements, and then sends it. Any validation failure
     * returns an error bean without sending.
     */
    private HtmlJsonReBean saveRefundBySendGoods(String params, String refundUsertype){
        if(null == params){
            logger.error(SYS_CODE+".saveRefundBySendGoods.params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }

        //构造参数
        OcRefundBean ocRefundBean = (OcRefundBean) JsonUtil.buildNormalBinder().getJsonToObject(params,OcRefundBean.class);

        if(null == ocRefundBean || null == ocRefundBean.getOcRefundGoodsBeanList() ||ocRefundBean.getOcRefundGoodsBeanList().isEmpty()){
            logger.error(SYS_CODE+".saveRefundBySendGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }

        if(null == ocRefundBean.getRefundMoney()){
            logger.error(SYS_CODE+".saveRefundBySendGoods.refundMoney", "refundMoney is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"refundMoney");
        }

        OcRefundDomain ocRefundDomain = new OcRefundDomain();


        //拼装退货退款的单子
        SgSendgoodsReDomain sendgoodsByCode = getSendgoodsByCode("568457092274532359",ocRefundBean.getContractBillcode());
        if(null == sendgoodsByCode){
            logger.error(SYS_CODE+".saveRefundBySendGoods.sendgoodsByCode", ocRefundBean.getContractBillcode());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据为空");
        }
        if(null == sendgoodsByCode.getRefundAmoney()){
            sendgoodsByCode.setRefundAmoney(BigDecimal.ZERO);
        }
        if(ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO) < 0){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退款金额不能为负数");
        }
        // The refund may not exceed order money minus the amount already refunded. getDataBmoney
        // is used here before the later null default, so a null value throws at this point.
        if(ocRefundBean.getRefundMoney().compareTo(sendgoodsByCode.getDataBmoney().subtract(sendgoodsByCode.getRefundAmoney())) > 0){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退款金额不能大于订单金额");
        }
        List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList = sendgoodsByCode.getSgSendgoodsSettlDomainList();
        List<OcRefundSettlDomain> ocRefundSettlDomainList=new ArrayList<>();
        List<OcRefundSettlDomain> ocRefundRebSettlList=new ArrayList<>();
        List<OcRefundSettlDomain> allSettList=new ArrayList<>();
        if(ListUtil.isNotEmpty(sgSendgoodsSettlDomainList)) {
            boolean flag=false;
            if(null == sendgoodsByCode.getRefundMoney()){
                sendgoodsByCode.setRefundMoney(BigDecimal.ZERO);
            }
            if(null == sendgoodsByCode.getDataBmoney()){
                sendgoodsByCode.setDataBmoney(BigDecimal.ZERO);
            }
            if(null == ocRefundBean.getRefundMoney()){
                ocRefundBean.setRefundMoney(BigDecimal.ZERO);
            }
            // A refund that equals or exceeds the order's dataBmoney counts as a full refund. The
            // flag then skips the per-goods checks and the proportional split.
            if(sendgoodsByCode.getDataBmoney().subtract(ocRefundBean.getRefundMoney()).compareTo(BigDecimal.ZERO)<=0) {
                flag = true;
            }
            if(!flag) {
                if(ListUtil.isEmpty(sendgoodsByCode.getSgSendgoodsGoodsDomainList())){
                    logger.error(SYS_CODE+".saveRefundBySendGoods.sendgoodsByCode.sgSendgoodsGoodsDomainList", sendgoodsByCode.getSendgoodsCode());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品为空");
                }
                BigDecimal allMoney=BigDecimal.ZERO;
                BigDecimal allNum=BigDecimal.ZERO;
                Map<String,OcRefundGoodsBean> refundGoodsBeanMap = sendRefundGoodsMap(ocRefundBean.getOcRefundGoodsBeanList());
                if(MapUtil.isEmpty(refundGoodsBeanMap)){
                    logger.error(SYS_CODE+".saveRefundBySendGoods.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单商品为空");
                }
                Boolean goodsFlag=true;
                for (SgSendgoodsGoodsDomain goods : sendgoodsByCode.getSgSendgoodsGoodsDomainList()) {
                    // Goods are matched by sendgoodsGoodsCode. A shipped line with no request
                    // entry counts as zero requested.
                    OcRefundGoodsBean refundGoodsBean = refundGoodsBeanMap.get(goods.getSendgoodsGoodsCode());
                    BigDecimal amtNum=BigDecimal.ZERO;
                    if(null!=refundGoodsBean) {
                        amtNum = refundGoodsBean.getRefundGoodsNum();
                    }
                    if(EmptyUtil.isEmpty(goods.getContractGoodsRefnum())){
                        goods.setContractGoodsRefnum(BigDecimal.ZERO);
                    }
                    BigDecimal srNum=goods.getContractGoodsRefnum().add(amtNum);
                    allNum=allNum.add(srNum);
                    // Already-refunded quantity plus this request may not exceed the shipped
                    // quantity of any line.
                    if(goods.getGoodsCamount().compareTo(srNum)<0){
                        logger.error(SYS_CODE+".saveRefundBySendGoods.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单商品不足");
                    }
                    // Once any line keeps unreturned quantity, a full refund is impossible, so the
                    // scan stops early.
                    if(goods.getGoodsCamount().compareTo(srNum)>0){
                        goodsFlag=false;
                        break;
                    }
                    // Lines with gtype "1" are left out of the money total compared with
                    // dataBmoney.
                    if(!"1".equals(goods.getContractGoodsGtype())){
                        allMoney=allMoney.add(goods.getGoodsAhweight());
                    }
                }
                // It is also treated as a full refund when every line would be fully returned and
                // both totals match the order. allNum must equal goodsNum and allMoney must equal
                // dataBmoney. goodsFlag stays true only if no line has quantity left over.
                if(goodsFlag&&sendgoodsByCode.getGoodsNum().compareTo(allNum)==0&&sendgoodsByCode.getDataBmoney().compareTo(allMoney)==0){
                    logger.error(SYS_CODE+"goodsNum.dataBmoney");
                    flag=true;
                }
            }
            BigDecimal sunMoney=BigDecimal.ZERO;
            for (SgSendgoodsSettlDomain sgSendgoodsSettlDomain : sgSendgoodsSettlDomainList) {
                // Only settlements in data state 2 are used. getDataState must not be null, or
                // intValue throws.
                if(2 != sgSendgoodsSettlDomain.getDataState().intValue()){
                    continue;
                }

                // Only CRP, VD and REB settlement kinds go into the refund. REB entries are kept
                // in a separate list from CRP and VD.
                if(("CRP".equals(sgSendgoodsSettlDomain.getContractSettlBlance())
                        || "VD".equals(sgSendgoodsSettlDomain.getContractSettlBlance())
                        || "REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance()))){

                    OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
                    try {
                        BeanUtils.copyAllPropertys(ocRefundSettlDomain, sgSendgoodsSettlDomain);
                        ocRefundSettlDomain.setContractSettlOpemo(null);
                    }catch (Exception e){}
                    if(null == sgSendgoodsSettlDomain.getContractSettlPmoney()){
                        sgSendgoodsSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                    }
                    if(null == sgSendgoodsSettlDomain.getContractSettlArmoney()){
                        sgSendgoodsSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                    }
                    if(flag){
                        ocRefundSettlDomain.setContractSettlPmoney(sgSendgoodsSettlDomain.getContractSettlPmoney().subtract(sgSendgoodsSettlDomain.getContractSettlArmoney()));
                    }

                    ocRefundSettlDomain.setContractSettlBillcode(sgSendgoodsSettlDomain.getSendgoodsSettlBillcode());
                    ocRefundSettlDomain.setContractBillcode(sgSendgoodsSettlDomain.getSendgoodsBillcode());
                    if("REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance())){
                        ocRefundRebSettlList.add(ocRefundSettlDomain);
                    }else {
                        // sunMoney totals the source pay money of CRP and VD settlements only. It
                        // is the divisor for the split below.
                        sunMoney=sunMoney.add(sgSendgoodsSettlDomain.getContractSettlPmoney());
                        ocRefundSettlDomainList.add(ocRefundSettlDomain);
                    }
                }
            }
            // Proportional splitting runs only for a partial refund. When flag is set, each
            // settlement keeps pay money minus already-refunded money from the copy step instead.
            if(ListUtil.isNotEmpty(ocRefundSettlDomainList)&&!flag){
                BigDecimal rate=BigDecimal.ZERO;
                BigDecimal allMoney = ocRefundBean.getRefundMoney();
                BigDecimal surMoney=BigDecimal.ZERO;
                BigDecimal sumMoney=BigDecimal.ZERO;
                int i=0;
                int num=ocRefundSettlDomainList.size();
                for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundSettlDomainList) {
                    i++;
                    // Each non-REB settlement's share of the refund is its pay money over
                    // sunMoney, kept to 8 decimals with mode 4 (half-up). If sunMoney is zero,
                    // divide throws ArithmeticException, and nothing in this method catches it.
                    rate=ocRefundSettlDomain.getContractSettlPmoney().divide(sunMoney,8,4);
                    if(i==num){
                        // the last settlement takes the remainder so the parts add up exactly
                        BigDecimal money = allMoney.subtract(sumMoney);
                        ocRefundSettlDomain.setContractSettlPmoney(money);
                    }else {
                        // A share is the refund times its rate, at 6 decimals half-up. For a
                        // refund of 100 over settlements of 30 and 70, rates are 0.3 and 0.7, so
                        // the first gets 30.000000 and the last gets 100 - 30 = 70.
                        surMoney=allMoney.multiply(rate).setScale(6,4);
                        sumMoney=sumMoney.add(surMoney);
                        ocRefundSettlDomain.setContractSettlPmoney(surMoney);
                    }
                }
            }
            // For a partial refund, only the first REB settlement gets a value: contract money
            // minus refund money. Other REB entries keep their copied amounts. getContractMoney
            // must not be null here, or this throws.
            if(ListUtil.isNotEmpty(ocRefundRebSettlList)&&!flag){
                BigDecimal rebAllMoney=ocRefundBean.getContractMoney().subtract(ocRefundBean.getRefundMoney());
                if(rebAllMoney.compareTo(new BigDecimal(0))<0){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"结算金额小于退款金额1");
                }
                OcRefundSettlDomain settlDomain=ocRefundRebSettlList.get(0);
                settlDomain.setContractSettlPmoney(rebAllMoney);
            }
            // REB settlements are placed before CRP and VD settlements in the saved list.
            allSettList.addAll(ocRefundRebSettlList);
            allSettList.addAll(ocRefundSettlDomainList);
        }
        try {
            // The copy from the sendgoods record runs first, so the request fields set below
            // override it. Receipt fields are moved to the refund-receipt fields, and the goods
            // receipt fields are then blanked.
            BeanUtils.copyAllPropertys(ocRefundDomain, sendgoodsByCode);
            ocRefundDomain.setRefundReceiptArrdess(sendgoodsByCode.getGoodsReceiptArrdess());
            ocRefundDomain.setRefundReceiptPhone(sendgoodsByCode.getGoodsReceiptPhone());
            ocRefundDomain.setRefundReceiptMem(sendgoodsByCode.getGoodsReceiptMem());
        }catch (Exception e){
            logger.error(SYS_CODE+".saveRefundBySendGoods.ex", e);
            return new HtmlJsonReBean(SYS_CODE+".saveRefundBySendGoods.ex", e.getMessage());}
        ocRefundDomain.setOcRefundSettlDomainList(allSettList);
        //下单编码
        ocRefundDomain.setContractBillcode(sendgoodsByCode.getSendgoodsCode());
        UmUserinfoReDomainBean umUserinfoReDomainBean = getUserinfoByCode(sendgoodsByCode.getMemberBcode(),sendgoodsByCode.getTenantCode());
        if(null == umUserinfoReDomainBean){
            logger.error(SYS_CODE+".saveRefundBySendGoods.ex.memberBcode", "memberBcode:" + sendgoodsByCode.getMemberBcode());
            return new HtmlJsonReBean(SYS_CODE+".saveRefundBySendGoods.ex", "无用户信息");
        }
        ocRefundDomain.setCustrelCode(umUserinfoReDomainBean.getUserinfoOcode());
        try {
            if (StringUtils.isNotBlank(ocRefundBean.getRefundPake())){
                //包装
                ocRefundDomain.setRefundPake(ocRefundBean.getRefundPake());
            }
            if(!EmptyUtil.isEmpty(ocRefundBean.getContractMoney())) {
                ocRefundDomain.setContractMoney(ocRefundBean.getContractMoney());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundArrdess())){
                //退货地址
                ocRefundDomain.setRefundArrdess(ocRefundBean.getRefundArrdess());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundPakedes())){
                //包装描述
                ocRefundDomain.setRefundPakedes(ocRefundBean.getRefundPakedes());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundMem())){
                //负责人
                ocRefundDomain.setRefundMem(ocRefundBean.getRefundMem());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundTel())){
                //固定电话
                ocRefundDomain.setRefundTel(ocRefundBean.getRefundTel());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundPhone())) {
                //负责人电话
                ocRefundDomain.setRefundPhone(ocRefundBean.getRefundPhone());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundEmail())) {
                //负责人邮箱
                ocRefundDomain.setRefundEmail(ocRefundBean.getRefundEmail());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getContractPumode())){
                //运输方式
                ocRefundDomain.setContractPumode(ocRefundBean.getContractPumode());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundArrdesscode())){
                //中心编码
                ocRefundDomain.setRefundArrdesscode(ocRefundBean.getRefundArrdesscode());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundReceiptArrdess())){
                //入库地址
                ocRefundDomain.setRefundReceiptArrdess(ocRefundBean.getRefundReceiptArrdess());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundOcode())){
                //退货外部编码
                ocRefundDomain.setRefundOcode(ocRefundBean.getRefundOcode());
            }
            ocRefundDomain.setRefundUsertype(refundUsertype);
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            if(null == ocRefundBean.getRefundType()){
                // When no type is given, it defaults to "F" followed by the sendgoods contract
                // type.
                ocRefundBean.setRefundType("F"+sendgoodsByCode.getContractType());
            }
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
            ocRefundDomain.setContractState(sendgoodsByCode.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsListBySgSendGoods(ocRefundBean.getOcRefundGoodsBeanList(),sendgoodsByCode));
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            ocRefundDomain.setDataStatestr("61");
            if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                // Member C code and name come from the first refund goods line, if there is one.
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
            }
        }catch (Exception e){
            logger.error(SYS_CODE+".saveRefundBySendGoods.ex", e);
            return new HtmlJsonReBean(SYS_CODE+".saveRefundBySendGoods.ex", e.getMessage());
        }

        logger.debug(SYS_CODE+".saveRefundBySendGoods.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

        return saveRefund(ocRefundDomain);
    }

    @Override
    public HtmlJsonReBean saveRefund(OcRefundDomain ocRefundDomain) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("ocRefundDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        try {
            Map forObject = (Map) this.getForObject("oc.refundEngine.sendSaveRefundOk", Map.class, pmap);
            if (null == forObject) {
                logger.error(SYS_CODE+".saveRefund",
                        "result is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发送退款异常，返回数据为空，请检查 oc.refundEngine.sendSaveRefundOk");
            }
                return new HtmlJsonReBean("success",JsonUtil.buildNormalBinder().toJson(forObject));

        }catch (Exception ex){
            logger.error(SYS_CODE+".saveRefund.ex", ex);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,ex.getMessage());
        }
    }

    @Override
    public HtmlJsonReBean saveRefundStr(OcRefundDomain ocRefundDomain) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("ocRefundDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        try {
           String forObject = (String) this.getForObject("oc.refund.saveRefund", String.class, pmap);
            if (StringUtils.isBlank(forObject)) {
                logger.error(SYS_CODE+".saveRefundStr",
                        "forObject is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发送退款异常，返回数据为空，请检查 oc.refundEngine.sendSaveRefundOk");
            }
                return new HtmlJsonReBean("success",JsonUtil.buildNormalBinder().toJson(forObject));

        }catch (Exception ex){
            logger.error(SYS_CODE+".saveRefund.ex", ex);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,ex.getMessage());
        }
    }

}
