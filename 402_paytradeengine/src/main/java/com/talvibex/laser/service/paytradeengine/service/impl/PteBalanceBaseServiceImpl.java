/*
 * Turns orders, shipments, settlement lists, rebates and refunds into saved balance operations
 * (PteBalanceop), then queues the resulting send records for asynchronous dispatch. Most entry
 * points follow the same path: check the input, build a PteBalanceopDomain or look up an existing
 * operation, save it through the injected services, and, only if the save returns a non-empty
 * list, wrap that list in a SendPutThread or SendBalancePutThread and add it to the pool obtained
 * from a static getSendService(). The "ToAmt" variants first query for an existing operation by
 * tenant, business order and balance type, and reuse the first match instead of creating a second
 * one. Other methods move an order operation through the state constants: sendBalanceStart goes
 * from State0 to State1, sendBalanceEnd to State2, and queryBalanceJob from State2 to State3.
 * Results are reported as the strings "success" or "error", and ApiException is raised only where
 * the code throws it or a downstream call does.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.Integration.CmChannelClearIntegration;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.core.PteBalanceCore;
import com.talvibex.laser.service.paytradeengine.domain.CmChannelClear;
import com.talvibex.laser.service.paytradeengine.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcContractSettlDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcPackageDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.paytradeengine.domain.ShShsettlList;
import com.talvibex.laser.service.paytradeengine.enumc.DicPaypdCodeEnum;
import com.talvibex.laser.service.paytradeengine.enumc.PromotionSavgEnum;
import com.talvibex.laser.service.paytradeengine.model.PteBalance;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopGoods;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoods;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoodslist;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.model.dto.enums.BusinessTypeEnum;
import com.talvibex.laser.service.paytradeengine.model.dto.req.QueryBalanceBatchReqDTO;
import com.talvibex.laser.service.paytradeengine.model.dto.res.QueryBalanceBatchResDTO;
import com.talvibex.laser.service.paytradeengine.send.SendBalancePutThread;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceBaseBusService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceBaseService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopGoodsService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopPmgoodslistService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.paytradeengine.service.biz.PteBalanceBaseServiceBiz;
import com.talvibex.laser.service.paytradeengine.service.convert.PteBalanceBaseConvert;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Holds no state of its own beyond the injected collaborators. The two send pools it feeds are
 * reached through static accessors on PteChannelsendServiceImpl and PteBalanceopServiceImpl, so
 * any queued work runs outside the caller's call.
 */
@Component
public class PteBalanceBaseServiceImpl extends BaseServiceImpl implements PteBalanceBaseService {
    private static final Logger                      log = LoggerFactory.getLogger(PteBalanceBaseServiceImpl.class);

    /**
     * Prefix for log keys and for the ApiException code in the supplier refund path, so these
     * entries can be traced back to this class.
     */
    private static final String SYS_CODE = "pte.PteBalanceBaseServiceImpl";

    @Autowired
    private PteBalanceBaseBusService pteBalanceBaseBusService;
    @Autowired
    private PteBalanceService pteBalanceService;
    @Autowired
    private PteBalanceopService pteBalanceopService;
    @Autowired
    private PteBalanceopGoodsService pteBalanceopGoodsService;
    @Autowired
    private CmChannelClearIntegration cmChannelClearIntegration;
    @Autowired
    private PtePtradeService ptePtradeService;
    @Autowired
    private PteBalanceBaseServiceBiz pteBalanceBaseServiceBiz;
    @Autowired
    private PteBalanceopPmgoodslistService pteBalanceopPmgoodslistService;
    @Autowired
    private PteBalanceCore pteBalanceCore;
    /**
     * Public entry point without extra parameters. A null operation is rejected here, and the
     * private overload is called with a null map.
     */
    @Override
    public String sendBalanceopToBalanceamt(PteBalanceop pteBalanceop) {
        if(null==pteBalanceop){
            return "error";
        }
        return sendBalanceopToBalanceamt(pteBalanceop ,null);
    }

    /**
     * Shared tail of several flows. The operation and the optional parameter map go to
     * saveBalanceopToBalancelist, which produces the channel-send records. The method returns
     * "success" whether or not any records were produced.
     */
    private String sendBalanceopToBalanceamt(PteBalanceop pteBalanceop , Map<String, Object> map) {
         if(null==pteBalanceop){
            return "error";
        }
        // The map is passed through unchanged; the ToAmt methods hand in the same query map they
        // used to find the operation.
        List<PteChannelsend> pteBalancelist=pteBalanceopService.saveBalanceopToBalancelist(pteBalanceop ,map);
        // An empty or null result queues nothing, so no idle send thread is created.
        if(ListUtil.isNotEmpty(pteBalancelist)){
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(),pteBalancelist));
        }
        return "success";
    }

    @Override
    public String sendBalanceAmt(String balanceopCode , String tenantCode, Map<String, Object> map) {
        // The operation must already exist under this tenant and code. The SgSendgoods ToAmt
        // methods rely on this right after the biz layer has created it.
        PteBalanceop pteBalanceop= pteBalanceopService.getBalanceopByCode(tenantCode ,balanceopCode);
        if(null==pteBalanceop){
            log.error(SYS_CODE+".sendBalanceAmt.pteBalanceop");
            return "error";
        }
        return sendBalanceopToBalanceamt(pteBalanceop ,map);
    }

    /**
     * Rebate counterpart of sendBalanceopToBalanceamt; the channel-send records come from
     * sendBalanceopToBalancelistRebate instead.
     */
    @Override
    public String sendBalanceopToBalanceamtRebate(PteBalanceop PteBalanceop){
        if(null==PteBalanceop){
            return "error";
        }
        return sendBalanceopToBalanceamtRebate(PteBalanceop ,null);
    }

    /**
     * Mirrors the non-rebate overload: a non-empty result is queued on the channel-send pool and
     * "success" is returned even when nothing was produced.
     */
    private String sendBalanceopToBalanceamtRebate(PteBalanceop PteBalanceop , Map<String, Object> map){
        if(null==PteBalanceop){
            return "error";
        }
        List<PteChannelsend> pteBalancelist=pteBalanceopService.sendBalanceopToBalancelistRebate(PteBalanceop ,map);
        if(ListUtil.isNotEmpty(pteBalancelist)){
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(),pteBalancelist));
        }
        return "success";
    }


    /**
     * Before saving, fills in fee, amount, bank and type from the tenant's balance configuration.
     * Processing stops with "error" for a null domain, a blank member code, or no matching
     * configuration row.
     */
    @Override
    public String sendSaveBalanceop(PteBalanceopDomain pteBalanceopDomain) {
        if(null==pteBalanceopDomain){
            return "error";
        }
        if(StringUtils.isBlank(pteBalanceopDomain.getMemberCode())){
            logger.error(SYS_CODE+".sendSaveBalanceop" , JsonUtil.buildNormalBinder().toJson(pteBalanceopDomain));
            return "error";
        }
        // Lookup keys for the configuration: tenant, the caller's balance type, and dataState 0.
        // Only the first returned row is used.
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode" ,pteBalanceopDomain.getTenantCode());
        map.put("balanceType" ,pteBalanceopDomain.getBalanceType());
        map.put("dataState" ,0);
        QueryResult<PteBalance> pteBalanceQueryResult = pteBalanceService.queryBalancePage(map ) ;
        PteBalance pteBalance=null;
        if(null!=pteBalanceQueryResult&&ListUtil.isNotEmpty(pteBalanceQueryResult.getList())){
            pteBalance=pteBalanceQueryResult.getList().get(0);
            // When the fee state is open, fee type "0" sets a fixed fee and "1" treats the
            // configured fee as a rate on the amount. Any other type, or a null configured fee,
            // leaves the caller's fee untouched. When the fee state is not open, the fee is forced
            // to zero.
            if(PteConstants.BALANCE_FEE_STATE_OPEN.equals(pteBalance.getBalanceFeestate())) {
                if ("0".equals(pteBalance.getBalanceFeetype()) && null != pteBalance.getBalanceFee()) {
                    pteBalanceopDomain.setBalanceopFee(pteBalance.getBalanceFee());
                } else if ("1".equals(pteBalance.getBalanceFeetype()) && null != pteBalance.getBalanceFee()
                        && null != pteBalanceopDomain.getBalanceopAmount()) {
                    // The fee is computed before the amount is adjusted below, so it is based on
                    // the caller's amount. Example: amount 100 with rate 0.01 gives a fee of 1.00,
                    // even if the amount then changes.
                    pteBalanceopDomain.setBalanceopFee(pteBalanceopDomain.getBalanceopAmount().multiply(pteBalance.getBalanceFee()));
                }
            }else{
                pteBalanceopDomain.setBalanceopFee(BigDecimal.ZERO);
            }
            // Amount type "0" replaces the amount with the configured value, and "1" multiplies
            // it. Example: amount 100 with configured 0.9 becomes 90.0, while the fee computed
            // above stays 1.00.
            if ("0".equals(pteBalance.getBalanceAmounttype()) && null != pteBalance.getBalanceAmount()) {
                pteBalanceopDomain.setBalanceopAmount(pteBalance.getBalanceAmount());
            }else if ("1".equals(pteBalance.getBalanceAmounttype()) && null != pteBalance.getBalanceAmount()
                    && null != pteBalanceopDomain.getBalanceopAmount()) {
                pteBalanceopDomain.setBalanceopAmount(pteBalanceopDomain.getBalanceopAmount().multiply(pteBalance.getBalanceAmount()));
            }
            // The bank and balance type are always taken from the configuration row, overriding
            // whatever the caller set.
            pteBalanceopDomain.setBalanceBank(pteBalance.getBalanceBank());
            pteBalanceopDomain.setBalanceType(pteBalance.getBalanceType());
        }else{
            logger.error(SYS_CODE+".queryBalancePage.null" , JsonUtil.buildNormalBinder().toJson(map ));
            // Without a configuration row nothing is saved, unlike the rebate path, which needs no
            // configuration.
            return "error";
        }

        // The batch save takes a list, so the single domain is wrapped in a one-element list.
        List<PteBalanceopDomain> pteBalanceopDomains=new ArrayList<>();
        pteBalanceopDomains.add(pteBalanceopDomain);
        List<PteBalanceop> list = pteBalanceopService.savePteBalanceoplistBatchRe(pteBalanceopDomains );
        if(ListUtil.isNotEmpty(list)){
            // Saved operations go to the balance-op send pool through SendBalancePutThread, which
            // is a different pool from the channel-send pool used elsewhere in this class.
            PteBalanceopServiceImpl.getSendService().addPutPool( new SendBalancePutThread(PteBalanceopServiceImpl.getSendService() , list));
        }else{
            // A failed or empty save is only logged; the method still returns "success".
            logger.error(SYS_CODE+".sendSaveBalanceop.list" , JsonUtil.buildNormalBinder().toJson(pteBalanceopDomains ));
        }
        return "success";
    }

    /**
     * Copies payment details from the channel clearing record for the given order and pay product
     * code into the domain. If no record is found, the domain is left unchanged and only an error
     * is logged.
     */
    private void setYZFInfo(PteBalanceopDomain pteBalanceopDomain, String OrderCode,String code) {
         QueryResult<CmChannelClear> queryResult=cmChannelClearIntegration.getYZFTradeInfo(pteBalanceopDomain.getTenantCode() ,OrderCode,code);
         // A null result or an empty list both count as not found. Only the first row of a
         // non-empty list is read.
         if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
             logger.error("获取翼支付交易号等信息失败,订单号" , pteBalanceopDomain.getBusinessOrder());
             return ;
         }
         // The payment channel is copied into businessDes only for code PD01 (the order-payment
         // calls). Refund calls pass PD09, so businessDes is left alone for them.
         if(code.equals(DicPaypdCodeEnum.PD01.getCode())){
             String yzfPaymentChannel =queryResult.getList().get(0).getChannelClearFchannel();
             pteBalanceopDomain.setBusinessDes(yzfPaymentChannel );
         }
         String yzfTradeNo =queryResult.getList().get(0).getOrderBankseq();//  银行外部流水号（支付方流水号）
         Date payTime =queryResult.getList().get(0).getChannelAcceptDate(); //  银行请求时间
         // These two fields are set on every found record. Refund callers clear gmtPaid again
         // right afterwards.
         pteBalanceopDomain.setBusinessDes3(yzfTradeNo);
         pteBalanceopDomain.setGmtPaid(payTime);
    }

    public static void main(String[] args) {
        String[] split = "skuNo=".split("\\=");

        System.out.println(split);
    }

    /**
     * Same save and queue steps as sendSaveBalanceop, but without the configuration lookup:
     * amount, fee, bank and type are saved exactly as the caller set them.
     */
    @Override
    public String sendSaveBalanceopRebate(PteBalanceopDomain pteBalanceopDomain) {
        if(null==pteBalanceopDomain){
            return "error";
        }
        // The log key is shared with sendSaveBalanceop, so log entries from the two methods look
        // the same.
        if(StringUtils.isBlank(pteBalanceopDomain.getMemberCode())){
            logger.error(SYS_CODE+".sendSaveBalanceop" , JsonUtil.buildNormalBinder().toJson(pteBalanceopDomain));
            return "error";
        }
        List<PteBalanceopDomain> pteBalanceopDomains=new ArrayList<>();
        pteBalanceopDomains.add(pteBalanceopDomain);
        List<PteBalanceop> list = pteBalanceopService.savePteBalanceoplistBatchRe(pteBalanceopDomains );
        if(ListUtil.isNotEmpty(list)){
            PteBalanceopServiceImpl.getSendService().addPutPool( new SendBalancePutThread(PteBalanceopServiceImpl.getSendService() , list));
        }else{
            logger.error(SYS_CODE+".sendSaveBalanceop.list" , JsonUtil.buildNormalBinder().toJson(pteBalanceopDomains ));
        }
        return "success";
    }


    @Override
    public String sendShsettlListToBalanceop(ShShsettlList shShsettlList) {
        // The input is logged at error level before the null check, so every call leaves a log
        // entry.
        logger.error(SYS_CODE+".sendShsettlListToBalanceop.shShsettlList" , JsonUtil.buildNormalBinder().toJson(shShsettlList));
        if(null==shShsettlList){
            return "error";
        }

        // Member roles shift by one: the list's B member becomes the operation's member, and its C
        // member becomes the operation's B member.
        PteBalanceopDomain pteBalanceopDomain=new PteBalanceopDomain();
        pteBalanceopDomain.setBalanceopAmount(shShsettlList.getShsettlListAmt());
        pteBalanceopDomain.setOrderOamount(shShsettlList.getShsettlOplistOpamt());
        pteBalanceopDomain.setBalanceType("shsettl");
        pteBalanceopDomain.setMemberCode(shShsettlList.getMemberBcode());
        pteBalanceopDomain.setMemberName(shShsettlList.getMemberBname());
        pteBalanceopDomain.setMemberBcode(shShsettlList.getMemberCcode());
        pteBalanceopDomain.setMemberBname(shShsettlList.getMemberCname());
        pteBalanceopDomain.setTenantCode(shShsettlList.getTenantCode());
        // The amount and fee set here can still be replaced by the "shsettl" balance configuration
        // inside sendSaveBalanceop.
        pteBalanceopDomain.setBusinessOrderno(shShsettlList.getShsettlOplistOp());
        // The result of sendSaveBalanceop is returned to the caller.
        return sendSaveBalanceop(pteBalanceopDomain );
    }

    @Override
    public String sendSgOccontractPoolSendgoods(OcContractReDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain){
            return "error";
        }
        // Builds an "oc" operation from a contract, with the contract's B member as the
        // operation's member and its C member as the B member. The save goes through
        // sendSaveBalanceop, so the configuration rules apply.
        PteBalanceopDomain pteBalanceopDomain=new PteBalanceopDomain();
        pteBalanceopDomain.setBalanceopAmount(ocContractDomain.getDataBmoney());
        pteBalanceopDomain.setOrderOamount(ocContractDomain.getContractInmoney());
        pteBalanceopDomain.setBalanceType("oc");
        pteBalanceopDomain.setMemberCode(ocContractDomain.getMemberBcode());
        pteBalanceopDomain.setMemberName(ocContractDomain.getMemberBname());
        pteBalanceopDomain.setMemberBcode(ocContractDomain.getMemberCcode());
        pteBalanceopDomain.setMemberBname(ocContractDomain.getMemberCname());
        pteBalanceopDomain.setTenantCode(ocContractDomain.getTenantCode());
        pteBalanceopDomain.setBusinessOrderno(ocContractDomain.getContractBbillcode());
        pteBalanceopDomain.setBusinessOrder(ocContractDomain.getContractBillcode());
        // The whole contract is stored as JSON in the extension field, using the non-default
        // binder.
        pteBalanceopDomain.setBalanceopExtension(JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
        // As above, the result of sendSaveBalanceop is returned.
        return sendSaveBalanceop(pteBalanceopDomain );
    }

    @Override
    public String sendOccontractRebate(OcContractReDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain){
            return "error";
        }

        // A contract without settlement entries is treated as nothing to do: the method returns
        // "success" and saves nothing.
        List<OcContractSettlDomain> ocContractSettlList=ocContractDomain.getOcContractSettlList();
        if(ListUtil.isEmpty(ocContractSettlList)){
            logger.error(SYS_CODE+".sendOccontractRebate ","ocContractSettlList is null-"+ocContractDomain.getContractBillcode());
            return "success";
        }
        BigDecimal balanceopAmount=BigDecimal.ZERO;
        String userinfoOcde = "";
        // Settlement entries act as key/value rows. "RebateNum" supplies the amount and
        // "UserinfoOcode" the operator code; if a key appears more than once, the last row wins.
        for(OcContractSettlDomain ocContractSettlDomain:ocContractSettlList){
            // If no "RebateNum" row is present, the amount stays at zero and a zero-amount rebate
            // is still saved.
            if("RebateNum".equals(ocContractSettlDomain.getContractSettlBlance())){
                balanceopAmount=ocContractSettlDomain.getContractSettlGmoney();
            }
            if("UserinfoOcode".equals(ocContractSettlDomain.getContractSettlBlance())){
                userinfoOcde = ocContractSettlDomain.getContractSettlOpemo();
            }
        }
        // Without an operator code the rebate is skipped, and the method still returns "success".
        if(StringUtils.isBlank(userinfoOcde)){
            logger.error(SYS_CODE+".sendOccontractRebate ","userinfoOcde is null");
            return "success";
        }
        // Unlike the "oc" path, the contract's own member and B member map straight across here,
        // without the one-step shift.
        PteBalanceopDomain pteBalanceopDomain=new PteBalanceopDomain();
        pteBalanceopDomain.setBalanceopAmount(balanceopAmount);
        pteBalanceopDomain.setOrderOamount(ocContractDomain.getContractInmoney());
        pteBalanceopDomain.setOrderPrice(ocContractDomain.getContractMoney());
        pteBalanceopDomain.setBalanceType("rebate");
        pteBalanceopDomain.setMemberCode(ocContractDomain.getMemberCode());
        pteBalanceopDomain.setMemberName(ocContractDomain.getMemberName());
        pteBalanceopDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        pteBalanceopDomain.setMemberBname(ocContractDomain.getMemberBname());
        pteBalanceopDomain.setTenantCode(ocContractDomain.getTenantCode());
        pteBalanceopDomain.setBusinessOrderno(ocContractDomain.getContractBbillcode());
        pteBalanceopDomain.setBusinessOrder(ocContractDomain.getContractBillcode());
        pteBalanceopDomain.setBalanceopExtension(JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
        // The bank and trade type values are fixed for every rebate, and no balance configuration
        // is consulted.
        pteBalanceopDomain.setBalanceBank("1");
        pteBalanceopDomain.setPtradeType("06");
        pteBalanceopDomain.setOpuserCode(userinfoOcde);
        // The result of sendSaveBalanceopRebate is discarded, so a rejected or empty save still
        // reports "success".
        sendSaveBalanceopRebate(pteBalanceopDomain );
        return "success";
    }

    /**
     * Refunds a contract split by supplier: refund goods are grouped by memberCcode, and each
     * group becomes its own reverse operation against the original split data.
     */
    @Override
    public String sendBalanceRefundSupper(OcRefundReDomain ocRefundDomain) throws ApiException {
        if(null==ocRefundDomain){
            return "error";
        }
        logger.debug(SYS_CODE+"sendBalanceRefundSupper.param" , JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        //根据退款单请求信息查询源支付单号以及分账数据,进行反交易
        Map<String, PteBalanceopGoods> pteBalanceopGoodsMap = pteBalanceBaseServiceBiz.getRefundPlatDIv(ocRefundDomain);
        // An empty original split map is only logged here. The method stops only if the goods
        // conversion below comes back empty.
        if(null==pteBalanceopGoodsMap||pteBalanceopGoodsMap.isEmpty()){
            logger.error(SYS_CODE+".sendBalanceRefundSupper.pteBalanceopGoodsMap");
        }
        List<PteBalanceopGoodsDomain> opGoodsDOList = PteBalanceBaseConvert.refundOpGoodsDTO2DO(ocRefundDomain,pteBalanceopGoodsMap);
        if(ListUtil.isEmpty(opGoodsDOList)){
            logger.error(SYS_CODE+".sendBalanceRefundSupper.opGoodsDOList");
            return "error";
        }
        // The promotion goods list is built once for the whole refund and then shared by every
        // supplier group below.
        List<PteBalanceopPmgoodsDomain> opPmGoodsDOList = PteBalanceBaseConvert.refundOpPmGoodsDTO2DO(ocRefundDomain.getOcRefundGoodsDomainList());
        // Fills in the platform and merchant share of each promotion discount before any operation
        // is built.
        this.calculatePromotionCost(opPmGoodsDOList);
        // Groups goods by memberCcode. Goods with a null memberCcode form their own group under
        // the null key.
        Map<String, List<PteBalanceopGoodsDomain>> opGoodsDOListMap=new HashMap<>();
        for(PteBalanceopGoodsDomain pteBalanceopGoodsDomain:opGoodsDOList){
            List<PteBalanceopGoodsDomain> opGoodsDOListCcode = opGoodsDOListMap.get(pteBalanceopGoodsDomain.getMemberCcode());
            if(null==opGoodsDOListCcode){
                opGoodsDOListCcode=new ArrayList<>();
                opGoodsDOListMap.put(pteBalanceopGoodsDomain.getMemberCcode(),opGoodsDOListCcode);
            }
            opGoodsDOListCcode.add(pteBalanceopGoodsDomain);
        }
        // HashMap order is unspecified, so suppliers are processed in no fixed order. Groups saved
        // and queued before a failing group stay queued when the exception is thrown.
        for(String key :opGoodsDOListMap.keySet()){
            opGoodsDOList = opGoodsDOListMap.get(key);
            // The final true argument marks the conversion as the per-supplier variant;
            // sendBalanceRefund passes false.
            PteBalanceopDomain opDo = PteBalanceBaseConvert.refundOpDTO2DO(ocRefundDomain, opPmGoodsDOList, opGoodsDOList,true);
            // Looks up the channel clearing record with the refund order code and code PD09. The
            // trade number copied into businessDes3 is kept.
            setYZFInfo(opDo ,opDo.getRefundOrderCode() ,DicPaypdCodeEnum.PD09.getCode());
            // The paid time copied in by setYZFInfo is cleared again, so the refund operation
            // carries no gmtPaid.
            opDo.setGmtPaid(null);
            opDo.setDataState(PteConstants.BalanceopData_State2);
            try {
                // The original split map is passed in so the reverse amounts can be matched
                // against the original division.
                List<PteChannelsend> pteBalancelist= pteBalanceCore.refundBalanceSave(pteBalanceopGoodsMap,opGoodsDOList, opPmGoodsDOList, opDo ,true);
                if(ListUtil.isNotEmpty(pteBalancelist)){
                    PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(),pteBalancelist));
                }
            } catch (Exception e){
                // Any failure in the save or the queueing is wrapped with the refund code, which
                // stops the remaining supplier groups.
                throw new ApiException(SYS_CODE+"sendBalanceRefundSupper.e", ocRefundDomain.getRefundCode(),e);
            }
        }
        logger.debug(SYS_CODE+"sendBalanceRefundSupper.success" , ocRefundDomain.getRefundCode());
        return "success";
    }

    /**
     * Refunds the contract as a single reverse operation covering all goods, without grouping by
     * supplier.
     */
    @Override
    public String sendBalanceRefund(OcRefundReDomain ocRefundDomain) throws ApiException {
        if(null==ocRefundDomain){
            return "error";
        }
        logger.debug("sendBalanceRefund反交易入参："+ JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        //根据退款单请求信息查询源支付单号以及分账数据,进行反交易
        Map<String, PteBalanceopGoods> pteBalanceopGoodsMap = pteBalanceBaseServiceBiz.getRefundPlatDIv(ocRefundDomain);
        // Unlike the supplier variant, an empty original split map stops processing here with
        // "error".
        if(null==pteBalanceopGoodsMap||pteBalanceopGoodsMap.isEmpty()){
            logger.error("Querry pteBalanceopGoods is null");
            return "error";
        }
        // No empty check is made on the goods list in this path. The conversion result goes
        // straight into the operation.
        List<PteBalanceopGoodsDomain> opGoodsDOList = PteBalanceBaseConvert.refundOpGoodsDTO2DO(ocRefundDomain,pteBalanceopGoodsMap);
        List<PteBalanceopPmgoodsDomain> opPmGoodsDOList = PteBalanceBaseConvert.refundOpPmGoodsDTO2DO(ocRefundDomain.getOcRefundGoodsDomainList());
        this.calculatePromotionCost(opPmGoodsDOList);
        PteBalanceopDomain opDo = PteBalanceBaseConvert.refundOpDTO2DO(ocRefundDomain, opPmGoodsDOList, opGoodsDOList,false);
        // Same PD09 lookup and gmtPaid clearing as the supplier path: only the trade number is
        // kept on the operation.
        setYZFInfo(opDo ,opDo.getRefundOrderCode() ,DicPaypdCodeEnum.PD09.getCode());
        opDo.setGmtPaid(null);
        opDo.setDataState(PteConstants.BalanceopData_State2);
        try {
            // Any exception during the save or queueing is rethrown as ApiException with the
            // refund code, so the caller sees the failure.
            List<PteChannelsend> pteBalancelist= pteBalanceCore.refundBalanceSave(pteBalanceopGoodsMap,opGoodsDOList, opPmGoodsDOList, opDo ,true);
            if(ListUtil.isNotEmpty(pteBalancelist)){
                PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(),pteBalancelist));
            }
        } catch (Exception e){
            throw new ApiException("Failed to save BalanceRefund, refund saved rollback, refundCode:{}", ocRefundDomain.getRefundCode(),e);
        }

        logger.debug("sendBalanceRefund success,refundCode:{}", ocRefundDomain.getRefundCode());
        return "success";
    }


    /**
     * Updates each promotion goods item in place with its platform and merchant share of the
     * discount. Shares are computed from the first allocation row whose type is PLAT; items with
     * no such row keep their existing amounts.
     */
    private void calculatePromotionCost(List<PteBalanceopPmgoodsDomain> opPmGoodsDOList) {
        if(null==opPmGoodsDOList){
            return;
        }
        // A null list returns immediately, and null elements are skipped.
        for(PteBalanceopPmgoodsDomain pmDO:opPmGoodsDOList){
            Map<String, Object> map=new HashMap<>();
            if(null==pmDO){
                continue;
            }
            //根据商品编码与结算单号查询营销分摊信息
            map.put("contractGoodsCode", pmDO.getContractGoodsCode());
            // Allocation rows are matched by contract goods code plus settlement operation number.
            map.put("contractSettlOpno", pmDO.getContractSettlOpno());
            QueryResult<PteBalanceopPmgoodslist> result=pteBalanceopPmgoodslistService.queryBalanceopPmgoodslistPage(map);
            if (null != result && ListUtil.isNotEmpty(result.getList())) {
                for(PteBalanceopPmgoodslist pmGoodsList : result.getList()){
                    //如果为平台优惠，则根据交易金额与系数，计算平台分赚与商家分账的金额
                    if(PromotionSavgEnum.PLAT.getCode().equals(pmGoodsList.getPromotionSavgOtype())) {
                        // The platform share is discount × ratio / 100, rounded down to 2
                        // decimals, and the merchant gets the remainder. Example: 9.99 × 33 / 100
                        // = 3.2967, so the platform gets 3.29 and the merchant 6.70.
                        pmDO.setOrderPlatAmt(pmDO.getContractSettlPmoney().multiply(pmGoodsList.getPromotionSavgRa())
                                .divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN));//平台分赚=优惠金额*系数/100
                        pmDO.setOrderMerAmt(pmDO.getContractSettlPmoney().subtract(pmDO.getOrderPlatAmt()));//商家分赚=优惠金额-平台分赚
                        pmDO.setContractPmode(pmGoodsList.getContractPmode());
                        log.debug("GoodsCode:{},商家分摊：{}，平台分摊：{}",pmDO.getContractGoodsCode(),pmDO.getOrderMerAmt(),pmDO.getOrderPlatAmt());
                        // Only the first PLAT row counts. Any later rows for the same goods are
                        // ignored.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the order's balance through the biz layer with the supplier flag false. A blank
     * return value is treated as failure.
     */
    @Override
    public String sendBalance(OcContractReDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain||StringUtils.isBlank(ocContractDomain.getMemberCode())){
            log.error("pte.PteBalanceBaseServiceImpl.sendBalance.null");
            return "error";
        }
        String msg = pteBalanceBaseServiceBiz.sendBalance(ocContractDomain ,false);
        if (StringUtils.isBlank(msg)){
            return "error";
        }
        return "success";
    }

    /**
     * Splits a contract into one contract per supplier (memberCcode across all packages) and saves
     * their balances in a single batch. Requires a member code and at least one package.
     */
    @Override
    public String sendBalanceBySupperToAmt(OcContractReDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain||StringUtils.isBlank(ocContractDomain.getMemberCode()) || ListUtil.isEmpty(ocContractDomain.getPackageList())){
            log.error("pte.PteBalanceBaseServiceImpl.sendBalanceBySupperToAmt.null");
            return "error";
        }
        //根据供应商分组
        Map<String,List<OcContractGoodsDomain>> supplierMap = new HashMap<>();
        // Every goods line from every package is pooled before grouping, so a supplier whose goods
        // span several packages ends up in one group.
        for(OcPackageDomain ocPackageDomain:ocContractDomain.getPackageList()){
            for(OcContractGoodsDomain ocContractGoodsDomain:ocPackageDomain.getContractGoodsList()){
                List<OcContractGoodsDomain> supplierList=supplierMap.get(ocContractGoodsDomain.getMemberCcode());
                if(null==supplierList){
                    supplierList=new ArrayList<>();
                    supplierMap.put(ocContractGoodsDomain.getMemberCcode(),supplierList);
                }
                supplierList.add(ocContractGoodsDomain);
            }
        }
        // Each supplier contract starts as a copy of every property of the original, then has
        // member, totals and packages overwritten below.
        List<OcContractReDomain> supplierOcContractDomainList=new ArrayList<>();
        for(String key:supplierMap.keySet()){
            List<OcContractGoodsDomain> supplierList= supplierMap.get(key);
            BigDecimal dataMoney = BigDecimal.ZERO;//账单金额=数量*单价
            BigDecimal num = BigDecimal.ZERO;//账单数量
            BigDecimal weight = BigDecimal.ZERO;//账单重量
            OcContractReDomain supplierOcContractDomain = new OcContractReDomain();
            try {
                BeanUtils.copyAllPropertys(supplierOcContractDomain ,ocContractDomain);
            } catch (Exception e) {
            }
            supplierOcContractDomainList.add(supplierOcContractDomain);
            for(OcContractGoodsDomain ocContractGoodsDomain:supplierList) {
                // Null price, quantity and weight are written back as zero on the input goods
                // objects, so the caller's contract is changed too.
                if (null == ocContractGoodsDomain.getPricesetNprice1()) {
                    ocContractGoodsDomain.setPricesetNprice1(BigDecimal.ZERO);
                }
                if (null == ocContractGoodsDomain.getGoodsCamount()) {
                    ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
                }
                if (null == ocContractGoodsDomain.getGoodsCweight()) {
                    ocContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
                }
                // Example: goods 2 × 5.00 and 3 × 1.50 for one supplier give a bill amount of
                // 14.50, a quantity of 5, and the sum of their weights.
                dataMoney = dataMoney.add(ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getPricesetNprice1()));
                num = num.add(ocContractGoodsDomain.getGoodsCamount());
                weight = weight.add(ocContractGoodsDomain.getGoodsCweight());
                // The member code becomes the supplier code (the group key), so the supplier's
                // contract is booked to the supplier. The C member name comes from the last goods
                // line.
                supplierOcContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCcode());
                supplierOcContractDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
            }
            supplierOcContractDomain.setDataBmoney(dataMoney );
            supplierOcContractDomain.setDataBnum(num );
            supplierOcContractDomain.setDataBweight(weight );
            // Packages are rebuilt as a single package holding only this supplier's goods,
            // dropping the original package split.
            List<OcPackageDomain> packageList=new ArrayList<>();
            OcPackageDomain ocPackageDomain=new OcPackageDomain();
            ocPackageDomain.setContractGoodsList(supplierList);
            packageList.add(ocPackageDomain);
            supplierOcContractDomain.setPackageList(packageList);
        }
        // Both flags are true here; sendBalanceToAmt passes true and false for the same call.
        List<PteChannelsend> pteBalancelist= pteBalanceBaseBusService.saveBalanceBatch(supplierOcContractDomainList ,true,true);
        if(ListUtil.isNotEmpty(pteBalancelist)){
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(),pteBalancelist));
        }
        return "success";
    }

    @Override
    public String sendBalanceToAmt(OcContractReDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain||StringUtils.isBlank(ocContractDomain.getMemberCode())){
            log.error("pte.PteBalanceBaseServiceImpl.sendBalanceToAmt.null");
            return "error";
        }

        // Looks for an existing order operation with this tenant, contract bill code and OC_ORDER
        // type, so that a repeated call resends it instead of saving a duplicate.
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode" ,ocContractDomain.getTenantCode());
        map.put("businessOrder" ,ocContractDomain.getContractBillcode());
        map.put("balanceType" ,BusinessTypeEnum.OC_ORDER.getCode());

        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
            // Only the first match is resent, and the query map is handed on as extra parameters.
            return sendBalanceopToBalanceamt(queryResult.getList().get(0),map);
        }
        List<OcContractReDomain> ocContractDomainList=new ArrayList<>();
        ocContractDomainList.add(ocContractDomain);
        // No existing operation: save a new balance for the single contract and queue its
        // channel-send records.
        List<PteChannelsend> pteBalancelist= pteBalanceBaseBusService.saveBalanceBatch(ocContractDomainList ,true,false);
        if(ListUtil.isNotEmpty(pteBalancelist)){
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(),pteBalancelist));
        }
        return "success";
    }

    @Override
    public String sendBalanceToOk(OcContractReDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain||StringUtils.isBlank(ocContractDomain.getMemberCode())){
            log.error("pte.PteBalanceBaseServiceImpl.sendBalanceToOk.null");
            return "error";
        }

        // Same lookup as sendBalanceToAmt. A match is moved to State1 rather than resent.
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode" ,ocContractDomain.getTenantCode());
        map.put("businessOrder" ,ocContractDomain.getContractBillcode());
        map.put("balanceType" ,BusinessTypeEnum.OC_ORDER.getCode());
        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
            // The operation's current dataState is passed as the expected old state, so the update
            // depends on the state it had when it was read.
            pteBalanceopService.updateBalanceopStateByCode(queryResult.getList().get(0).getTenantCode() ,queryResult.getList().get(0).getBalanceopCode() ,PteConstants.BalanceopData_State1 ,queryResult.getList().get(0).getDataState(),map);
            return "success";
        }

        List<OcContractReDomain> ocContractDomainList=new ArrayList<>();
        ocContractDomainList.add(ocContractDomain);
        // With no existing operation, a new one is saved through saveBalanceOk and its send
        // records are queued.
        List<PteChannelsend> pteBalancelist= pteBalanceBaseBusService.saveBalanceOk(ocContractDomainList ,false);
        if(ListUtil.isNotEmpty(pteBalancelist)){
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(),pteBalancelist));
        }
        return "success";
    }

    @Override
    public String sendBalanceSgSendgoodsBySupperToAmt(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException{
        if(null==sgSendgoodsDomain||StringUtils.isBlank(sgSendgoodsDomain.getMemberCcode())){
            log.error("pte.PteBalanceBaseServiceImpl.sendBalanceSgSendgoodsBySupperToAmt.null");
            return "error";
        }
        // The lookup key for a supplier shipment is the shipment code with type OC_SENDSUPPER; an
        // existing operation is resent instead of creating another.
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode" ,sgSendgoodsDomain.getTenantCode());
        map.put("businessOrder" ,sgSendgoodsDomain.getSendgoodsCode());
        map.put("balanceType" ,BusinessTypeEnum.OC_SENDSUPPER.getCode());
        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
            return sendBalanceopToBalanceamt(queryResult.getList().get(0),map);
        }
        // The biz layer returns the new operation code (blank on failure), which sendBalanceAmt
        // then uses to look the operation up again and send it with a null map.
        String balanceopCode= pteBalanceBaseServiceBiz.sendBalance(sgSendgoodsDomain ,true);
        if(StringUtils.isBlank(balanceopCode)){
            log.error("pte.PteBalanceBaseServiceImpl.sendBalanceSgSendgoodsBySupperToAmt.balanceopCode");
            return "error";
        }
        return sendBalanceAmt(balanceopCode ,sgSendgoodsDomain.getTenantCode() ,null);
    }

    @Override
    public String sendBalanceSgSendgoodsBySupper(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException {
        if(null==sgSendgoodsDomain||StringUtils.isBlank(sgSendgoodsDomain.getMemberCcode())){
            log.error("pte.PteBalanceBaseServiceImpl.sendBalanceSgSendgoodsBySupper.null");
            return "error";
        }
        // Creates the supplier shipment balance without sending it; only a blank code counts as
        // failure.
        String msg = pteBalanceBaseServiceBiz.sendBalance(sgSendgoodsDomain ,true);
        if (StringUtils.isBlank(msg)){
            return "error";
        }
        return "success";
    }

    @Override
    public String sendBalanceSgSendgoods(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException {
        if(null==sgSendgoodsDomain||StringUtils.isBlank(sgSendgoodsDomain.getMemberCode())){
            log.error("pte.PteBalanceBaseServiceImpl.sendBalanceSgSendgoods.null");
            return "error";
        }
        // Like sendBalanceSgSendgoodsBySupper, but requires memberCode instead of memberCcode and
        // passes the supplier flag false.
        String msg = pteBalanceBaseServiceBiz.sendBalance(sgSendgoodsDomain ,false);
        if (StringUtils.isBlank(msg)){
            return "error";
        }
        return "success";
    }

    @Override
    public String sendBalanceSgSendgoodsToAmt(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException {
        if(null==sgSendgoodsDomain||StringUtils.isBlank(sgSendgoodsDomain.getMemberCode())){
            log.error("pte.PteBalanceBaseServiceImpl.sendBalanceSgSendgoodsToAmt.null");
            return "error";
        }
        // Same find-or-create flow as the supplier variant, keyed on type OC_SEND and requiring
        // memberCode.
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode" ,sgSendgoodsDomain.getTenantCode());
        map.put("businessOrder" ,sgSendgoodsDomain.getSendgoodsCode());
        map.put("balanceType" ,BusinessTypeEnum.OC_SEND.getCode());
        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
            return sendBalanceopToBalanceamt(queryResult.getList().get(0),map);
        }
        String balanceopCode= pteBalanceBaseServiceBiz.sendBalance(sgSendgoodsDomain ,false);
        if(StringUtils.isBlank(balanceopCode)){
            log.error("pte.PteBalanceBaseServiceImpl.sendBalanceSgSendgoodsToAmt.balanceopCode");
            return "error";
        }
        // The newly created operation is looked up by code and sent with a null parameter map.
        return sendBalanceAmt(balanceopCode ,sgSendgoodsDomain.getTenantCode() ,null);

    }

    @Override
    public String sendBalanceStart(OcContractReDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain){
            return "error";
        }
        // Only an order operation still in State0 qualifies; without one the method returns
        // "error".
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode" ,ocContractDomain.getTenantCode());
        map.put("businessOrder" ,ocContractDomain.getContractBillcode());
        map.put("balanceType" ,BusinessTypeEnum.OC_ORDER.getCode());
        // The state filter is passed as a String, while sendSaveBalanceop passes dataState as an
        // Integer.
        map.put("dataState" ,String.valueOf(PteConstants.BalanceopData_State0));

        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
            PteBalanceop pteBalanceop=queryResult.getList().get(0);
            Map<String, Object> paramMap = new HashMap<>();
            // The contract is merged into the stored extension JSON. If the stored extension is
            // blank, nothing is merged and the extension parameter is omitted.
            String balanceopExtensionStr = getBalanceopExtensionStr(pteBalanceop, ocContractDomain);
            if (StringUtils.isNotBlank(balanceopExtensionStr)){
                paramMap.put("balanceopExtension",balanceopExtensionStr);
            }
            // Moves the operation from its read state to State1, passing the merged extension
            // under the key "balanceopExtension".
            pteBalanceopService.updateBalanceopState(pteBalanceop.getBalanceopId(),PteConstants.BalanceopData_State1,pteBalanceop.getDataState(), paramMap);
            return "success";
        }
         return "error";
    }

    private String getBalanceopExtensionStr(PteBalanceop pteBalanceop , OcContractReDomain ocContractDomain) {
        // Adds the contract as a JSON string under "ocContractDomain" to the stored extension JSON
        // and returns the re-serialised result. Returns "" when there is no stored extension.
        String balanceopExtension=pteBalanceop.getBalanceopExtension();
        String balanceopExtensionStr="";
        if(StringUtils.isNotBlank(balanceopExtension)) {
            // Example: {"a":1} becomes {"a":1,"ocContractDomain":"{...}"}. The contract is stored
            // as a nested JSON string, not as an object.
            Map<String, Object> balanceopExtensionMap = JsonUtil.buildNormalBinder().getJsonToMap(balanceopExtension, String.class, Object.class);
            // If the stored text cannot be read as a map, the contract becomes the only entry.
            if (null == balanceopExtensionMap) {
                balanceopExtensionMap = new HashMap<>();
            }
            balanceopExtensionMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            balanceopExtensionStr =JsonUtil.buildNormalBinder().toJson(balanceopExtensionMap);
        }
        return balanceopExtensionStr;
    }

    @Override
    public void queryBalanceJob() throws ApiException {
        // Selects order operations in State2 whose gmtPaid is no later than the current time.
        Map<String, Object> map=new HashMap<>();
        map.put("balanceType" ,BusinessTypeEnum.OC_ORDER.getCode());
        map.put("gmtPaidQend" ,new Date());
        map.put("dataState" ,String.valueOf(PteConstants.BalanceopData_State2));

        // Only the rows returned by this single page query are processed in one run.
        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
            for(PteBalanceop pteBalanceop:queryResult.getList()) {
                // Each operation is moved to State3, with its read state passed as the expected
                // old state and no extra parameters.
                pteBalanceopService.updateBalanceopState(pteBalanceop.getBalanceopId(), PteConstants.BalanceopData_State3, pteBalanceop.getDataState(), null);
            }
            return;
        }
    }

    @Override
    public String sendBalanceEnd(OcContractReDomain ocContractDomain) throws ApiException {
        if(null==ocContractDomain){
            return "error";
        }
        // Finishes an order operation: copies in payment details, saves them, and moves the
        // operation to State2.
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode" ,ocContractDomain.getTenantCode());
        map.put("businessOrder" ,ocContractDomain.getContractBillcode());
        map.put("balanceType" ,BusinessTypeEnum.OC_ORDER.getCode());
        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        // Proceeds only when exactly one operation matches this order. Zero or several matches
        // return "error".
        if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())&&queryResult.getList().size()<=1){
            PteBalanceop pteBalanceop=queryResult.getList().get(0);
            BigDecimal balanceopFee=pteBalanceop.getBalanceopFee();
            if(null==balanceopFee){
                balanceopFee=BigDecimal.ZERO;
            }

            // The domain starts as a full copy of the stored operation, so fields not set below
            // keep their stored values in updateBalanceop.
            PteBalanceopDomain pteBalanceopDomain=new PteBalanceopDomain();
            try {
                BeanUtils.copyAllPropertys(pteBalanceopDomain ,pteBalanceop);
            } catch (Exception e) {
                logger.error(SYS_CODE+".sendBalanceEnd.makeBalanceOp:",e);
            }
            if(null == pteBalanceop.getBalanceopFee()){
                pteBalanceop.setBalanceopFee(BigDecimal.ZERO);
            }
            if(pteBalanceop.getBalanceopFee().compareTo(balanceopFee)!=0){
                pteBalanceop.setBalanceopFee(balanceopFee);
            }
            pteBalanceopDomain.setTenantCode(ocContractDomain.getTenantCode());
            pteBalanceopDomain.setBusinessOrder(ocContractDomain.getContractBillcode());
            pteBalanceopDomain.setBusinessOrderno(ocContractDomain.getContractBbillcode());
            // Order payments are looked up by the contract's B bill code with code PD01, which
            // fills the pay channel, trade number and paid time when a record exists.
            setYZFInfo(pteBalanceopDomain ,pteBalanceopDomain.getBusinessOrderno(),DicPaypdCodeEnum.PD01.getCode());
            // Fallback for the paid time: taken from the first payment trade with the contract's
            // trade sequence number.
            if (pteBalanceopDomain.getGmtPaid() == null && ocContractDomain.getPtradeSeqno() != null){
                Map<String, Object> pteMap = new HashMap<String, Object>();
                pteMap.put("ptradeSeqno", ocContractDomain.getPtradeSeqno());
                pteMap.put("tenantCode", ocContractDomain.getTenantCode());
                QueryResult<PtePtrade> ptePtradeQueryResult = ptePtradeService.queryPtradePage(pteMap );
                if (ptePtradeQueryResult != null && !ptePtradeQueryResult.getList().isEmpty()){
                    PtePtrade ptePtrade = ptePtradeQueryResult.getList().get(0);
                    pteBalanceopDomain.setGmtPaid(ptePtrade.getGmtPaid());
                }
            }
              // The field update is written before the state change, so State2 is set only after
              // the payment details are stored.
              pteBalanceopService.updateBalanceop(pteBalanceopDomain);
            Map<String, Object> stateMap = new HashMap<>();
            // The merged extension is passed under the key "ocContractDomain", together with a
            // modification time.
            String balanceopExtensionStr = getBalanceopExtensionStr(pteBalanceop, ocContractDomain);
            if (StringUtils.isNotBlank(balanceopExtensionStr)){
                stateMap.put("ocContractDomain",balanceopExtensionStr);
            }
            stateMap.put("GmtModified",new Date());
            // As elsewhere, the current dataState is given as the expected old state for the move
            // to State2.
            pteBalanceopService.updateBalanceopState(pteBalanceop.getBalanceopId(),PteConstants.BalanceopData_State2, pteBalanceop.getDataState(), stateMap);
            return "success";
        }
        return "error";
    }

    private  static  Date getDate(int day ){
        Calendar c=Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE,day);
        return c.getTime();
    }

    @Override
    public QueryResult<QueryBalanceBatchResDTO> queryBalanceBatch(QueryBalanceBatchReqDTO queryBalanceBatchReqDTO) {
        // Pages over balance operations matching the request and joins each with its goods and
        // promotion goods rows.
        QueryResult<QueryBalanceBatchResDTO> result = new QueryResult<>();
        logger.info("queryBalanceBatch 入参："+ JsonUtil.buildNormalBinder().toJson(queryBalanceBatchReqDTO));
        QueryResult<PteBalanceop> opRes=pteBalanceBaseServiceBiz.pteBalanceOpQuery(queryBalanceBatchReqDTO);
        // A null query result gives an empty page that echoes the requested page size and number
        // with a record count of 0.
        if(null==opRes){
            logger.info("查询op结果为空");
            result.setList(new ArrayList<>());
            SupPageTools supPageTools=new SupPageTools();
            supPageTools.setPageSize(queryBalanceBatchReqDTO.getPageSize());
            supPageTools.setPageNo(queryBalanceBatchReqDTO.getCurrentPage());
            supPageTools.setRecordCount(0);
            result.setPageTools(supPageTools);
            return result;
        }
        // The goods and promotion goods queries are keyed by the bill codes of the operations on
        // this page only.
        List<String> billCodeList = PteBalanceBaseConvert.getBillCodeList(opRes.getList());
        List<PteBalanceopGoods> opGoodsRes = pteBalanceBaseServiceBiz.pteBalanceOpGoodsQuery(billCodeList);
        List<PteBalanceopPmgoods> opPmGoodsRes = pteBalanceBaseServiceBiz.pteBalanceOpPmGoodsQuery(billCodeList);
        // The conversion combines the three result sets into one DTO list.
        List<QueryBalanceBatchResDTO> queryBalanceBatchResDTOS = PteBalanceBaseConvert.convertQueryBO2DTO(opRes.getList(), opGoodsRes, opPmGoodsRes);
        result.setList(queryBalanceBatchResDTOS);
        // The record count from the operation query is kept, while page size and number are set
        // from the request.
        opRes.getPageTools().setPageSize( queryBalanceBatchReqDTO.getPageSize());
        opRes.getPageTools().setPageNo(queryBalanceBatchReqDTO.getCurrentPage());
        result.setPageTools(opRes.getPageTools());
        System.out.println("queryBalanceBatch 出参："+ JsonUtil.buildNormalBinder().toJson(result));
        return result;
    }

    @Override
    public QueryResult<QueryBalanceBatchResDTO> exportBalanceBatch(Map<String, Object> map) {
        log.info("exportBalanceBatch入参：{}", map);
        // Copies the export filters from the map into the query DTO, using the map's "page" and
        // "rows" as page number and size.
        QueryBalanceBatchReqDTO queryBalanceBatchReqDTO = new QueryBalanceBatchReqDTO();
        queryBalanceBatchReqDTO.setMemberCode((String) map.get("memberCode"));
        queryBalanceBatchReqDTO.setBusinessType((String) map.get("businessType"));
        queryBalanceBatchReqDTO.setShoppingCartOrderNo((String) map.get("shoppingCartOrderNo"));
        queryBalanceBatchReqDTO.setBusinessOrder((String) map.get("businessOrder"));
        queryBalanceBatchReqDTO.setYzfOrderNo((String) map.get("yzfOrderNo"));
        queryBalanceBatchReqDTO.setBuyerMobileNum((String) map.get("buyerMobileNum"));
        queryBalanceBatchReqDTO.setOperator((String) map.get("operator"));
        // "page" and "rows" must be Integer values. Any other type throws ClassCastException here,
        // before the try block.
        queryBalanceBatchReqDTO.setCurrentPage((Integer) map.get("page"));
        queryBalanceBatchReqDTO.setPageSize((Integer) map.get("rows"));
        try{
            // Only keys present in the map set a date filter on the DTO; absent keys leave that
            // filter unset.
            Date startDate = new Date();
            Date endDate = new Date();
            Date operationTimeDate = new Date();
            // Dates must be strings in "yyyy-MM-dd HH:mm:ss"; a parse failure returns an empty
            // result rather than exporting without that date filter.
            if (null != map.get("startDate")){
                startDate =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) map.get("startDate"));
                queryBalanceBatchReqDTO.setStartDate(startDate);
            }
            if (null != map.get("endDate")){
                endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) map.get("endDate"));
                queryBalanceBatchReqDTO.setEndDate(endDate);
            }
            if (null != map.get("operationTime")){
                operationTimeDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) map.get("operationTime"));
                queryBalanceBatchReqDTO.setOperationTime(operationTimeDate);
            }
        } catch (Exception e){
            log.info("exportBalanceBatch转换日期失败：{}", e);
            QueryResult<QueryBalanceBatchResDTO> emptyResult = new QueryResult<>();
            emptyResult.setList(new ArrayList<>());
            SupPageTools supPageTools=new SupPageTools();
            supPageTools.setPageSize(queryBalanceBatchReqDTO.getPageSize());
            supPageTools.setPageNo(queryBalanceBatchReqDTO.getCurrentPage());
            supPageTools.setRecordCount(0);
            emptyResult.setPageTools(supPageTools);
            return emptyResult;
        }
        // Export reuses the paged query, so it returns a single page, not all matching rows.
        QueryResult<QueryBalanceBatchResDTO> result = this.queryBalanceBatch(queryBalanceBatchReqDTO);
        logger.info("exportBalanceBatch入参：" + result);
        return result;
    }

    @Override
    public String sendUpdateBalance(PteBalanceopDomain pteBalanceopDomain) {
        // Pure delegation: the service's result string is returned unchanged.
        return pteBalanceopService.updateBalanceopToBalance(pteBalanceopDomain);
    }

    @Override
    public String sendSaveBalanceopToBalancelistBatch(List<String> balanceopCodeList, String tenantCode, Map<String, Object> map) throws ApiException {
        // Builds channel-send records for every listed operation code under the tenant and queues
        // any non-empty result. Returns "success" even when nothing was produced.
        List<PteChannelsend> pteBalancelist = pteBalanceopService.saveBalanceopToBalancelistBatch ( balanceopCodeList , tenantCode , map );
        if(ListUtil.isNotEmpty(pteBalancelist)){
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(),pteBalancelist));
        }
        return "success";
    }

    @Override
    public String sendUpdateBalanceopStateByBachCode(List<String> balanceopCodeList, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // The service's outcome is not checked, so "success" is returned unless the update throws
        // ApiException.
        pteBalanceopService.updateBalanceopStateByBachCode( balanceopCodeList , tenantCode , dataState , oldDataState , map );
        return "success";
    }
}
