package com.talvibex.laser.service.paytradeengine.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.cache.PteCachekeyUtil;
import com.talvibex.laser.service.paytradeengine.domain.CmChannelClearDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeEnum;
import com.talvibex.laser.service.paytradeengine.model.PteFee;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeInfo;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpg;
import com.talvibex.laser.service.paytradeengine.sdomain.MmMerberDomain;
import com.talvibex.laser.service.paytradeengine.sdomain.PePaymentDomain;
import com.talvibex.laser.service.paytradeengine.sdomain.PePaymentOrderDomain;
import com.talvibex.laser.service.paytradeengine.sdomain.PePaymentParticipantDomain;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeParticipantService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.util.StopWatch;

public class PtePtradeServiceImpl extends BaseServiceImpl implements PtePtradeService {
    public PtePtradeParticipantService ptePtradeParticipantService;

    @Override
    public void sendPtradeCommitnew(PtePtrade ptePtrade) {
        // A null trade or a null info list returns silently, whereas an empty list reaches
        // sendCmclean and throws.
        if(null==ptePtrade || null==ptePtrade.getPtePtradeInfoList()){
            return;
        }
        // The watch is stopped before any work is done, so the logged time covers nothing.
        StopWatch stopWatch = new  StopWatch("sendPtradeCommitnew");
        stopWatch.start("sendPtradeCommitnew");

        stopWatch.stop();
        logger.info("pte.PtePtradeServiceImpl.sendPtradeCommitnew ", stopWatch.prettyPrint());

        // "AN" selects the PAY/APPLY/IN clearing codes in sendCmclean. Any other value selects
        // PAYOUT.
        String paymentSeqno= sendCmclean(ptePtrade,"AN");

        if(StringUtils.isBlank(paymentSeqno)){
            throw new ApiException("pte.PtePtradeServiceImpl.sendPtradeCommitnew.sendCmclean","操作失败");
        }
        return;
    }

    @Override
    public void sendPtradePay(PtePtrade ptePtrade) {


        String paymentSeqno= sendPatment(ptePtrade,"AN");

        if(StringUtils.isBlank(paymentSeqno)){
            throw new ApiException("pte.PtePtradeServiceImpl.sendPtradePay.sendPatment","操作失败");
        }

        return;
    }

    @Override
    public void sendPtradeCommit(PtePtrade ptePtrade) {


        if(null==ptePtrade || null==ptePtrade.getPtePtradeInfoList()){
            return;
        }

        List<PtePtradeInfo> ptePtradeInfoList=	ptePtrade.getPtePtradeInfoList();

        for(PtePtradeInfo ptePtradeInfo:ptePtradeInfoList){

            //分账结构
            List<PtePtradeParticipantDomain> participantList= ptePtradeInfo.getParticipantList();
            // Participants missing from the request are reloaded from storage by tenant and info
            // code. If none are found, the list stays null and is still passed to save.
            // sendPatment later rejects such an info.
            if(null==participantList){
                Map<String, Object>map =new HashMap<String, Object>();
                map.put("tenantCode", ptePtrade.getTenantCode());
                map.put("ptradeInfoCode", ptePtradeInfo.getPtradeInfoCode());

                QueryResult<PtePtradeParticipant>queryResult=  ptePtradeParticipantService.queryPtradeParticipantPage(map);
                if(queryResult!=null && queryResult.getList()!=null && !queryResult.getList().isEmpty()){
                    List<PtePtradeParticipant>  list=	queryResult.getList();

                    participantList= createDomain(list);
                }
            }
            ptePtradeInfo.setParticipantList(participantList);
            // Participants are saved before the payment is sent. A failed send throws after the
            // save, so saved rows remain unless a surrounding transaction rolls them back.
            ptePtradeParticipantService.savePtradeParticipantList(participantList);
        }


        String paymentSeqno=sendPatment(ptePtrade,"AN");
        if(StringUtils.isBlank(paymentSeqno)){
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.sendPatment","操作失败");
        }
    }

    private PteFee getPteFeeByCach(String tenantCode,String partnserCode,String merchantCode) {
        // The fee cache is keyed tenant-partner-merchant. On a miss, the partner's own rate is
        // tried by using the partner code in the merchant position.
        String key = tenantCode +"-"+partnserCode+"-"+merchantCode;
        PteFee pteFee = DisUtil.getMapJson(PteCachekeyUtil.CACHEKEY_FEE, key, PteFee.class);
        if(null==pteFee) {
            key = tenantCode +"-"+partnserCode+"-"+partnserCode;
            pteFee = DisUtil.getMapJson(PteCachekeyUtil.CACHEKEY_FEE, key, PteFee.class);
        }
        return pteFee;
    }

    /**
     * Returns null when no fee row or no amount is given, and callers read null as "no fee". Fee
     * types other than 2 and 3 fall through and yield zero.
     */
    private BigDecimal calFeevalue(PteFee pteFee,BigDecimal orderAmount) {
        if(pteFee==null || orderAmount == null) {
            return null;
        }

        BigDecimal feeMoney = BigDecimal.ZERO;

        int feeType = pteFee.getFeeType();
        BigDecimal feeValue = pteFee.getFeeValue();
        feeValue = feeValue == null?BigDecimal.ZERO:feeValue;

        BigDecimal maxValue = pteFee.getMaxValue();
        maxValue = maxValue == null?BigDecimal.ZERO:maxValue;

        switch (feeType) {
            case 2:
                //按maxValue百分比计算后的金额
                BigDecimal value = orderAmount.multiply(maxValue).divide(new BigDecimal(100),2);

                //取百分比金额与feeValue中较小者
                if(feeValue.compareTo(value) == 1){
                    feeMoney = value;
                }else{
                    feeMoney = feeValue;
                }

                break;
            case 3:
                //按feeValue百分比计算后的金额，不超过maxValue
                value = orderAmount.multiply(feeValue).divide(new BigDecimal(100),2);
                if(value.compareTo(maxValue) == 1){
                    feeMoney = maxValue;
                }else{
                    feeMoney = value;
                }
                break;

        }
        return feeMoney;
    }

    private String getPartnerByCache(String tenantCode,String merchantCode) {
        MmMerberDomain  merberDomain=   DisUtil.getMapJson(
                "partnerCache",
                tenantCode+"-"+merchantCode, MmMerberDomain.class);
        if(null!=merberDomain){
            return merberDomain.getPartnerCode();
        }
        return null;
    }

    private void setDefaultAtt(PtePtradeParticipantDomain newDomain,PtePtradeParticipantDomain oldDomain ) {
        if(newDomain==null || oldDomain == null) {
            return;
        }

        newDomain.setPtradeInfoCode(oldDomain.getPtradeInfoCode());
        newDomain.setFaccountIdType(oldDomain.getFaccountIdType());
        newDomain.setFundType(oldDomain.getFundType());
        newDomain.setOrderCurrency(oldDomain.getOrderCurrency());

        newDomain.setOrderPortion(oldDomain.getOrderPortion());
        newDomain.setOrderPrice(oldDomain.getOrderPrice());
    }
    //分账对象中创建手续费分账对象
    private boolean createFeeParticipant(PtePtrade ptePtrade,
                                         List<PtePtradeParticipantDomain> list) {
        try {
            if(ptePtrade == null || list == null) {
                return false;
            }
            if(!PtradpdeEnum.TRANSFER.getCode().equals(ptePtrade.getPtradpdeCode())) {
                return false;
            }

            PtePtrade newPteptrade = new PtePtrade();
            BeanUtils.copyAllPropertys(newPteptrade, ptePtrade);
            //获取交易信息中的代理点和商户 根据代理点配置的费率信息进行手续费的清分
            String partnerCode = newPteptrade.getPartnerCode();
            String merchantCode = newPteptrade.getMerchantCode();
            PteFee pteFee = getPteFeeByCach(newPteptrade.getTenantCode(), partnerCode, merchantCode);
            BigDecimal feeMoney =calFeevalue(pteFee,newPteptrade.getOrderAmount());
            boolean flag = false;
            //手续费不为零时创建手续费出账和进账对象
            if(feeMoney != null && !feeMoney.equals(BigDecimal.ZERO)) {
                // The first existing participant supplies the shared info code, account type,
                // currency and price, so the list must not be empty. An empty list throws here,
                // and the catch turns that into false.
                PtePtradeParticipantDomain domain = list.get(0);
                //创建手续费出账对象
                PtePtradeParticipantDomain sellfeeDomain = makePtePtradeParticipant(ptePtrade,merchantCode,DicactorEnum.SELLFEE.getCode());
                sellfeeDomain.setPteSplitFlag(PteConstants.PTE_SPLIT_FLAG_1);
                sellfeeDomain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
                sellfeeDomain.setOrderAmount(feeMoney);
                setDefaultAtt(sellfeeDomain,domain);
                list.add(sellfeeDomain);

                //创建手续费进账对象
                PtePtradeParticipantDomain partnerDomain = makePtePtradeParticipant(ptePtrade,partnerCode,DicactorEnum.PARTNER.getCode());
                partnerDomain.setOrderAmount(feeMoney);
                partnerDomain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
                partnerDomain.setPteSplitFlag(PteConstants.PTE_SPLIT_FLAG_1);

                setDefaultAtt(partnerDomain,domain);
                list.add(partnerDomain);
                flag = true;
            }

            //获取父级代理点信息，然后讲本代理点修改为商户进行费用判断
            String parentPartnerCode = getPartnerByCache(newPteptrade.getTenantCode(), partnerCode);
            if(StringUtils.isNotBlank(parentPartnerCode) && !parentPartnerCode.equals(partnerCode)) {
                newPteptrade.setPartnerCode(parentPartnerCode);
                newPteptrade.setMerchantCode(partnerCode);
                // The result of the parent level overwrites the flag, so true from this level is
                // lost when the parent adds no fee.
                flag = createFeeParticipant(newPteptrade,list);
            }
            return flag;
        }catch(Exception e) {
            return false;
        }
    }


    private String sendCmclean(PtePtrade ptePtrade,String paymentType) {

        if(ptePtrade==null || ptePtrade.getPtePtradeInfoList()==null || ptePtrade.getPtePtradeInfoList().isEmpty()){
            throw new  ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.null","参数为空");
        }

        if(StringUtils.isBlank(paymentType)){
            paymentType="AN";
        }
        List<PtePtradeInfo> ptePtradeInfoList=	ptePtrade.getPtePtradeInfoList();
        List<CmChannelClearDomain> vdFaccountDoDomainList= new ArrayList<CmChannelClearDomain>();

        // All copies below write into this one domain object, and it is already in the list. Later
        // infos and BANK participants overwrite earlier fields, so the values from the last one
        // copied win.
        CmChannelClearDomain cmChannelClearDomain=new CmChannelClearDomain();
        PtePtradpdeMpg ptePtradpdeMpg;
        try {
            BeanUtils.copyAllPropertys(cmChannelClearDomain, ptePtrade);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.e",e);
        }
        String fchannelCode="";



        cmChannelClearDomain.setClearOrderSeqno(ptePtrade.getPtradeSeqno());
        cmChannelClearDomain.setPaymentSeqno(ptePtrade.getPtradeSeqno());
        cmChannelClearDomain.setOrderShowurl("pte.ptradeBase.sendCallBack");
        cmChannelClearDomain.setPartnerCode(ptePtrade.getPartnerCode());
        cmChannelClearDomain.setFchannelPmodeCode(ptePtrade.getFchannelPmodeCode());
        // This is a tenant-specific mapping with a fallback to the "00000000" tenant entry. If
        // both lookups miss, the next line throws a NullPointerException.
        ptePtradpdeMpg=DisUtil.getMapJson("ptePtradpdeMpg_key", ptePtrade.getTenantCode()+"-"+ptePtrade.getPtradpdeCode(), PtePtradpdeMpg.class);
        if(null==ptePtradpdeMpg){
            ptePtradpdeMpg = DisUtil.getMapJson("ptePtradpdeMpg_key", "00000000"+"-"+ptePtrade.getPtradpdeCode(), PtePtradpdeMpg.class);
        }
        cmChannelClearDomain.setDicPaypdCode(ptePtradpdeMpg.getDicPaypdCode());
        cmChannelClearDomain.setPaymentOrderMemo(ptePtrade.getPaymentMemo());
        cmChannelClearDomain.setPtradpdeCode(ptePtrade.getPtradpdeCode());

        vdFaccountDoDomainList.add(cmChannelClearDomain);

        for(PtePtradeInfo ptePtradeInfo:ptePtradeInfoList){

            if(null==ptePtradeInfo||ListUtil.isEmpty(ptePtradeInfo.getParticipantList())){
                throw new  ApiException("pte.PtePtradeServiceImpl.sendCmclean.ptePtradeInfo",JsonUtil.buildNormalBinder().toJson(ptePtrade));
            }


            try {
                BeanUtils.copyAllPropertys(cmChannelClearDomain, ptePtradeInfo);
            } catch (Exception e) {
                throw new ApiException("pte.PtePtradeServiceImpl.sendCmclean.e2",e);
            }


            for(PtePtradeParticipantDomain ptePtradeParticipantDomain:ptePtradeInfo.getParticipantList()){
                // Only BANK participants feed the clearing record, and the last BANK participant
                // sets the channel code. A null actor code throws a NullPointerException here.
                if(ptePtradeParticipantDomain.getDicActorCode().equals("BANK")){
                    try {

                        fchannelCode=ptePtradeParticipantDomain.getFchannelCode();


                        BeanUtils.copyAllPropertys(cmChannelClearDomain, ptePtradeParticipantDomain);

                    } catch (Exception e) {
                        throw new ApiException("pte.PtePtradeServiceImpl.sendCmclean.e2",e);
                    }
                }

            }


        }

        cmChannelClearDomain.setFchannelCode(fchannelCode);
        // The amount and clearing codes are set after the copy loop so that the per-info and
        // per-participant copies cannot overwrite them.
        cmChannelClearDomain.setOrderAmount(ptePtrade.getOrderAmount());
        cmChannelClearDomain.setClearOrderSuitno("1");
        cmChannelClearDomain.setClearOrderCtype("02");
        if("AN".equals(paymentType)){
            cmChannelClearDomain.setDicClearCode("PAY");
            cmChannelClearDomain.setDicClearreqCode("APPLY");
            cmChannelClearDomain.setDicPayType("IN");
        }else{
            cmChannelClearDomain.setDicClearCode("PAYOUT");
            cmChannelClearDomain.setDicClearreqCode("ADVAN");
            cmChannelClearDomain.setDicPayType("INO");
        }

        Map<String, Object>paramMap =new HashMap<String, Object>();
        String strJson=JsonUtil.buildNormalBinder().toJson(vdFaccountDoDomainList);
        paramMap.put("vdFaccountDoDomainList", strJson);
        logger.info("pte.PtePtradeServiceImpl.sendBalanceOne ", strJson);
        //调用渠道清分
        internalInvoke("cm.channel.sendBalanceOne",paramMap);

        // The return value is read from the trade, not from the clearing call. Callers that check
        // for a blank value are therefore checking the trade's own payment seqno.
        return ptePtrade.getPaymentSeqno();

    }

    private String sendPatment(PtePtrade ptePtrade,String paymentType) {

        if(ptePtrade==null || ptePtrade.getPtePtradeInfoList()==null || ptePtrade.getPtePtradeInfoList().isEmpty()){
            throw new  ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.null","参数为空");
        }

        List<PtePtradeInfo> ptePtradeInfoList=	ptePtrade.getPtePtradeInfoList();
        PePaymentDomain pePaymentDomain=new PePaymentDomain();
        PtePtradpdeMpg ptePtradpdeMpg;
        try {
            BeanUtils.copyAllPropertys(pePaymentDomain, ptePtrade);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.e",e);
        }
        if(StringUtils.isBlank(paymentType)) {
            paymentType="AN";
        }
        pePaymentDomain.setPaymentType(paymentType);
        // For "AB" the existing payment seqno is moved to the old seqno, and the seqno and data
        // state are cleared, so the payment engine treats this as a new payment linked to the
        // original.
        if("AB".equals(paymentType)) {
            pePaymentDomain.setPaymentOldseqno(ptePtrade.getPaymentSeqno());
            pePaymentDomain.setPaymentSeqno(null);
            pePaymentDomain.setDataState(null);

        }
        pePaymentDomain.setPaymentReturnurl("pte.ptradeBase.sendCallBack");
        pePaymentDomain.setPartnerCode(ptePtrade.getPartnerCode());
        pePaymentDomain.setFchannelPmodeCode(ptePtrade.getFchannelPmodeCode());

        List<PePaymentOrderDomain>  orderDomainList=new ArrayList<PePaymentOrderDomain>();
        pePaymentDomain.setOrderDomainList(orderDomainList);
        PePaymentOrderDomain pePaymentOrderDomain=new PePaymentOrderDomain();
        try {
            BeanUtils.copyAllPropertys(pePaymentOrderDomain, ptePtrade);
        } catch (Exception e) {
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.e1",e);
        }
        // This uses the same tenant, then "00000000", fallback as sendCmclean. A miss in both
        // lookups makes the next line throw a NullPointerException.
        ptePtradpdeMpg=DisUtil.getMapJson("ptePtradpdeMpg_key", ptePtrade.getTenantCode()+"-"+ptePtrade.getPtradpdeCode(), PtePtradpdeMpg.class);
        if(null==ptePtradpdeMpg){
            ptePtradpdeMpg = DisUtil.getMapJson("ptePtradpdeMpg_key", "00000000"+"-"+ptePtrade.getPtradpdeCode(), PtePtradpdeMpg.class);
        }
        pePaymentOrderDomain.setDicPaypdCode(ptePtradpdeMpg.getDicPaypdCode());
        pePaymentOrderDomain.setPaymentOrderMemo(ptePtrade.getPaymentMemo());
        pePaymentOrderDomain.setPtradpdeCode(ptePtrade.getPtradpdeCode());
        orderDomainList.add(pePaymentOrderDomain);
        List<PePaymentParticipantDomain> participantDomainList=new ArrayList<PePaymentParticipantDomain>();
        pePaymentOrderDomain.setParticipantDomainList(participantDomainList);
        for(PtePtradeInfo ptePtradeInfo:ptePtradeInfoList){

            if(null==ptePtradeInfo||ListUtil.isEmpty(ptePtradeInfo.getParticipantList())){
                throw new  ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.ptePtradeInfo",JsonUtil.buildNormalBinder().toJson(ptePtrade));
            }

            for(PtePtradeParticipantDomain ptePtradeParticipantDomain:  ptePtradeInfo.getParticipantList()){
                PePaymentParticipantDomain p1=new PePaymentParticipantDomain();
                try {
                    // The order currency is overwritten for each participant, so the last
                    // participant's currency is the one used.
                    pePaymentOrderDomain.setOrderCurrency(ptePtradeParticipantDomain.getOrderCurrency());
                    BeanUtils.copyAllPropertys(p1, ptePtradeParticipantDomain);
                } catch (Exception e) {
                    throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtrade.e2",e);
                }

                participantDomainList.add(p1);
            }





        }

        Map<String, Object>paramMap =new HashMap<String, Object>();
        paramMap.put("pePaymentDomain", JsonUtil.buildNormalBinder().toJson(pePaymentDomain));
        //调用支付微服务
        return internalInvoke("pe.paymentEngine.sendPayment",paramMap);


    }



}
