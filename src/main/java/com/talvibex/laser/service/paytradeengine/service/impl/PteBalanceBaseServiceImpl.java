/*
 * Turns contract, delivery, settlement, rebate and refund events into split records (PteBalanceop)
 * and queues them for asynchronous sending, and answers paged queries over those records. Creation
 * paths build a PteBalanceopDomain from the incoming event and end in sendSaveBalanceop, which
 * derives fee and amount from a PteBalance configuration, or in sendSaveBalanceopRebate, which
 * uses the amounts as given; saved records are queued on PteBalanceopServiceImpl's send service.
 * The "ToAmt" paths instead expand an already saved record into channel-send items queued on
 * PteChannelsendServiceImpl's send service. Record state moves from BalanceopData_State0 to State1
 * in sendBalanceStart, to State2 in sendBalanceEnd, and from State2 to State3 in queryBalanceJob.
 * Outcomes are returned as the strings "success" or "error", while a failed refund save is
 * rethrown as ApiException.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.Integration.CmChannelClearIntegration;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.core.PteBalanceCore;
import com.talvibex.laser.service.paytradeengine.domain.CmChannelClear;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcContractSettlDomain;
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
import com.talvibex.laser.service.paytradeengine.model.dto.req.QueryBalanceBatchReqDTO;
import com.talvibex.laser.service.paytradeengine.model.dto.res.QueryBalanceBatchResDTO;
import com.talvibex.laser.service.paytradeengine.send.SendBalancePutThread;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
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
 *
 * PteBalanceBaseServiceImpl 方法类
 *
 */
@Component
public class PteBalanceBaseServiceImpl extends BaseServiceImpl implements PteBalanceBaseService {

    private static final Logger log = LoggerFactory.getLogger(PteBalanceBaseServiceImpl.class);

    /**
     * Prefix joined with a method tag to build log keys, e.g.
     * "pte.PteBalanceBaseServiceImpl.sendBalanceAmt.pteBalanceop".
     */
    private final static String SYS_CODE = "pte.PteBalanceBaseServiceImpl";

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

    /**
     * Supplies the create and lookup steps used here: sendBalance returns the new record's code,
     * getRefundPlatDIv returns the original goods rows for a refund, and the pteBalanceOp*Query
     * methods back both refunds and batch queries.
     */
    @Autowired
    private PteBalanceBaseServiceBiz pteBalanceBaseServiceBiz;

    @Autowired
    private PteBalanceopPmgoodslistService pteBalanceopPmgoodslistService;

    /**
     * Persists all refund rows in a single refundBalanceSave call, so sendBalanceRefund depends on
     * it for the final write.
     */
    @Autowired
    private PteBalanceCore pteBalanceCore;

    /**
     * Public entry with no extra query conditions: it passes a null map to the private overload,
     * which then forwards that null to saveBalanceopToBalancelist.
     */
    @Override
    public String sendBalanceopToBalanceamt(PteBalanceop pteBalanceop) {
        if (null == pteBalanceop) {
            return "error";
        }
        return this.sendBalanceopToBalanceamt(pteBalanceop,null);
    }

    /**
     * 交易单生成分账信息
     * @param pteBalanceop
     * @param map
     * @return
     */
    private String sendBalanceopToBalanceamt(PteBalanceop pteBalanceop, Map<String,Object> map) {
        if (null == pteBalanceop) {
            return "error";
        }
        // Expands the split record into channel-send items; the map, when given, is the query map
        // built by sendBalanceToAmt or sendBalanceSgSendgoodsToAmt (tenantCode, businessOrder,
        // balanceType).
        List<PteChannelsend> pteBalancelist = pteBalanceopService.saveBalanceopToBalancelist(pteBalanceop, map);
        if (ListUtil.isNotEmpty(pteBalancelist)) {
            // Sending happens on the shared send service from PteChannelsendServiceImpl; this
            // method only enqueues a SendPutThread and does not wait for the send to finish.
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(), pteBalancelist));
        }
        // "success" means the items were built and queued, and it is also returned when the list
        // was empty and nothing was queued.
        return "success";
    }

    /**
     * Reloads the record by tenant and code before sending, so a code returned by
     * pteBalanceBaseServiceBiz.sendBalance can be sent straight away; an unknown code gives
     * "error".
     */
    @Override
    public String sendBalanceAmt(String balanceopCode, String tenantCode, Map<String,Object> map) {
        PteBalanceop pteBalanceop = pteBalanceopService.getBalanceopByCode(tenantCode,balanceopCode);
        if (null == pteBalanceop) {
            log.error(SYS_CODE + ".sendBalanceAmt.pteBalanceop");
            return  "error";
        }
        return this.sendBalanceopToBalanceamt(pteBalanceop,map);
    }

    /**
     * Rebate variant of sendBalanceopToBalanceamt: same null check and queueing, but the items
     * come from sendBalanceopToBalancelistRebate.
     */
    @Override
    public String sendBalanceopToBalanceamtRebate(PteBalanceop PteBalanceop) {
        if (null == PteBalanceop) {
            return "error";
        }
        return this.sendBalanceopToBalanceamtRebate(PteBalanceop,null);
    }

    /**
     * 分账生成分账信息(返利)
     * @param PteBalanceop
     * @param map
     * @return
     */
    private String sendBalanceopToBalanceamtRebate(PteBalanceop PteBalanceop, Map<String,Object> map) {
        if (null == PteBalanceop) {
            return "error";
        }
        // A null map is forwarded unchanged when called from the public overload; the queue step
        // below matches the non-rebate path.
        List<PteChannelsend> pteBalancelist = pteBalanceopService.sendBalanceopToBalancelistRebate(PteBalanceop, map);
        if (ListUtil.isNotEmpty(pteBalancelist)) {
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(), pteBalancelist));
        }
        return "success";
    }

    /**
     * Derives fee and amount from the tenant's PteBalance configuration for the domain's
     * balanceType, saves one record and queues it for sending. The domain is changed in place, so
     * the caller's balanceopAmount and balanceopFee are overwritten.
     */
    @Override
    public String sendSaveBalanceop(PteBalanceopDomain pteBalanceopDomain) {
        if (null == pteBalanceopDomain) {
            return "error";
        }
        // A blank member code stops the call before any lookup or save.
        if(StringUtils.isBlank(pteBalanceopDomain.getMemberCode())) {
            logger.error(SYS_CODE + ".sendSaveBalanceop", JsonUtil.buildNormalBinder().toJson(pteBalanceopDomain));
            return "error";
        }

        // Active configuration (dataState 0) for this tenant and balance type; with no match the
        // call returns "error", so every balanceType passed in ("shsettl", "oc", ...) needs its
        // own configuration row.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", pteBalanceopDomain.getTenantCode());
        map.put("balanceType",pteBalanceopDomain.getBalanceType());
        map.put("dataState",0);
        QueryResult<PteBalance> pteBalanceQueryResult = pteBalanceService.queryBalancePage(map);
        PteBalance pteBalance = null;
        if (null != pteBalanceQueryResult && ListUtil.isNotEmpty(pteBalanceQueryResult.getList())) {
            // When several rows match, only the first one in the returned order is used.
            pteBalance = pteBalanceQueryResult.getList().get(0);
        } else {
            logger.error(SYS_CODE + ".queryBalancePage.null", JsonUtil.buildNormalBinder().toJson(map));
            return "error";
        }
        // 分账费用多个业务条件组装
        if (PteConstants.BALANCE_FEE_STATE_OPEN.equals(pteBalance.getBalanceFeestate())) {
            // Type "0" takes the configured fee as a fixed value; type "1" treats it as a rate on
            // the incoming amount, e.g. 200 × 0.006 = 1.200. If the state is open but neither case
            // applies (other type or null values), the fee keeps whatever the caller set.
            if ("0".equals(pteBalance.getBalanceFeetype()) && null != pteBalance.getBalanceFee()) {
                pteBalanceopDomain.setBalanceopFee(pteBalance.getBalanceFee());
            } else if ("1".equals(pteBalance.getBalanceFeetype()) && null != pteBalance.getBalanceFee() && null != pteBalanceopDomain.getBalanceopAmount()) {
                pteBalanceopDomain.setBalanceopFee(pteBalanceopDomain.getBalanceopAmount().multiply(pteBalance.getBalanceFee()));
            }
        } else {
            // Any fee state other than open forces a zero fee, regardless of what the caller
            // passed.
            pteBalanceopDomain.setBalanceopFee(new BigDecimal(0));
        }
        // 分账金额：0为固定金额，1为按比例
        if("0".equals(pteBalance.getBalanceAmounttype()) && null != pteBalance.getBalanceAmount()){
            // Runs after the fee step on purpose: the rate-based fee above uses the caller's
            // original amount, which is replaced here. Type "0" sets the fixed configured amount;
            // type "1" scales, e.g. 200 × 0.9 = 180.0; otherwise the amount stays as given.
            pteBalanceopDomain.setBalanceopAmount(pteBalance.getBalanceAmount());
        } else if ("1".equals(pteBalance.getBalanceAmounttype()) && null != pteBalance.getBalanceAmount()  && null != pteBalanceopDomain.getBalanceopAmount()){
            pteBalanceopDomain.setBalanceopAmount(pteBalanceopDomain.getBalanceopAmount().multiply(pteBalance.getBalanceAmount() ));
        }
        // Bank and type come from the configuration row, not from the caller.
        pteBalanceopDomain.setBalanceBank(pteBalance.getBalanceBank());
        pteBalanceopDomain.setBalanceType(pteBalance.getBalanceType());

        List<PteBalanceopDomain> pteBalanceopDomains= new ArrayList<>();
        pteBalanceopDomains.add(pteBalanceopDomain);
        // The batch save takes a list, so the single domain is wrapped in a one-element list.
        List<PteBalanceop> list = pteBalanceopService.savePteBalanceoplistBatchRe(pteBalanceopDomains);
        if (ListUtil.isNotEmpty(list)) {
            // Saved records go to the send service held by PteBalanceopServiceImpl through
            // SendBalancePutThread, which is a different queue from the channel-send one used by
            // the "ToAmt" paths.
            PteBalanceopServiceImpl.getSendService().addPutPool(new SendBalancePutThread(PteBalanceopServiceImpl.getSendService(), list));
        } else {
            // An empty save result is only logged; the method still returns "success".
            logger.error(SYS_CODE + ".sendSaveBalanceop.list", JsonUtil.buildNormalBinder().toJson(pteBalanceopDomains));
        }
        return "success";
    }

    /**
     * 获取翼支付交易信息
     */
    private void setYZFInfo(PteBalanceopDomain pteBalanceopDomain, String OrderCode, String code) {
        // Looks up the channel clearing record for the given order code and pay code; on no result
        // the domain is left unchanged and the caller carries on.
        QueryResult<CmChannelClear> queryResult = cmChannelClearIntegration.getYZFTradeInfo(pteBalanceopDomain.getTenantCode(), OrderCode,code);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("获取翼支付交易号等信息失败,订单号", pteBalanceopDomain.getBusinessOrder());
            return;
        } else {
            // Only pay code PD01 also copies the clearing channel into businessDes; PD09 (refunds)
            // leaves businessDes untouched.
            if (code.equals(DicPaypdCodeEnum.PD01.getCode())) {
                String yzfPaymentChannel = queryResult.getList().get(0).getChannelClearFchannel();
                pteBalanceopDomain.setBusinessDes(yzfPaymentChannel);
            }
            // Trade sequence and accept time are taken from the first returned row into
            // businessDes3 and gmtPaid.
            String yzfTradeNo = queryResult.getList().get(0).getOrderBankseq();
            Date payTime = queryResult.getList().get(0).getChannelAcceptDate();
            pteBalanceopDomain.setBusinessDes3(yzfTradeNo);
            pteBalanceopDomain.setGmtPaid(payTime);
        }
    }

    public static void main(String[] args) {
        String code = "skuNo=";
        String[] split = code.split("\\=");
        System.out.println(split);
    }

    /**
     * Same member check, save and queue as sendSaveBalanceop, but without the configuration
     * lookup, so amount, fee, bank and type are saved exactly as the caller set them.
     */
    @Override
    public String sendSaveBalanceopRebate(PteBalanceopDomain pteBalanceopDomain) {
        if (null == pteBalanceopDomain) {
            return "error";
        }
        if(StringUtils.isBlank(pteBalanceopDomain.getMemberCode())) {
            logger.error(SYS_CODE + ".sendSaveBalanceop", JsonUtil.buildNormalBinder().toJson(pteBalanceopDomain));
            return "error";
        }
        // Wrapped into a one-element list for the batch save, as in sendSaveBalanceop.
        List<PteBalanceopDomain> pteBalanceopDomains= new ArrayList<>();
        pteBalanceopDomains.add(pteBalanceopDomain);
        List<PteBalanceop> list = pteBalanceopService.savePteBalanceoplistBatchRe(pteBalanceopDomains);
        if (ListUtil.isNotEmpty(list)) {
            PteBalanceopServiceImpl.getSendService().addPutPool(new SendBalancePutThread(PteBalanceopServiceImpl.getSendService(), list));
        } else {
            logger.error(SYS_CODE + ".sendSaveBalanceop.list", JsonUtil.buildNormalBinder().toJson(pteBalanceopDomains));
        }
        return "success";
    }

    /**
     * Maps a settlement list row to a "shsettl" split record and sends it through
     * sendSaveBalanceop, so the configured fee and amount rules for "shsettl" apply.
     */
    @Override
    public String sendShsettlListToBalanceop(ShShsettlList shShsettlList) {
        logger.error(SYS_CODE + ".sendShsettlListToBalanceop.shShsettlList",JsonUtil.buildNormalBinder().toJson(shShsettlList));
        if (null == shShsettlList) {
            return "error";
        }
        PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
        // The settlement amount becomes the split amount that the configuration may scale, and the
        // operation amount is kept as the order amount.
        pteBalanceopDomain.setBalanceopAmount(shShsettlList.getShsettlListAmt());
        pteBalanceopDomain.setOrderOamount(shShsettlList.getShsettlOplistOpamt());
        pteBalanceopDomain.setBalanceType("shsettl");
        // Member fields shift by one role: the B member becomes the record's member and the C
        // member becomes its B member.
        pteBalanceopDomain.setMemberCode(shShsettlList.getMemberBcode());
        pteBalanceopDomain.setMemberName(shShsettlList.getMemberBname());
        pteBalanceopDomain.setMemberBcode(shShsettlList.getMemberCcode());
        pteBalanceopDomain.setMemberBname(shShsettlList.getMemberCname());
        pteBalanceopDomain.setTenantCode(shShsettlList.getTenantCode());
        pteBalanceopDomain.setBusinessOrderno(shShsettlList.getShsettlOplistOp());
        // The result of sendSaveBalanceop is returned to the caller.
        return this.sendSaveBalanceop(pteBalanceopDomain);
    }

    /**
     * Maps a contract to an "oc" split record and sends it through sendSaveBalanceop with the
     * configured "oc" fee and amount rules.
     */
    @Override
    public String sendSgOccontractPoolSendgoods(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            return "error";
        }
        PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
        pteBalanceopDomain.setBalanceopAmount(ocContractDomain.getDataBmoney());
        pteBalanceopDomain.setOrderOamount(ocContractDomain.getContractInmoney());
        pteBalanceopDomain.setBalanceType("oc");
        pteBalanceopDomain.setMemberCode(ocContractDomain.getMemberBcode());
        pteBalanceopDomain.setMemberName(ocContractDomain.getMemberBname());
        pteBalanceopDomain.setMemberBcode(ocContractDomain.getMemberCcode());
        pteBalanceopDomain.setMemberBname(ocContractDomain.getMemberCname());
        pteBalanceopDomain.setTenantCode(ocContractDomain.getTenantCode());
        // Both bill codes are kept: the B bill code as businessOrderno and the contract bill code
        // as businessOrder, which sendBalanceToAmt and sendBalanceStart later query by.
        pteBalanceopDomain.setBusinessOrderno(ocContractDomain.getContractBbillcode());
        pteBalanceopDomain.setBusinessOrder(ocContractDomain.getContractBillcode());
        // The whole contract is stored as JSON in the extension; getBalanceopExtensionStr later
        // adds to this map.
        pteBalanceopDomain.setBalanceopExtension(JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
        // Same as above: the result of sendSaveBalanceop is returned.
        return this.sendSaveBalanceop(pteBalanceopDomain);
    }

    /**
     * Builds a "rebate" record from the contract's settlement entries and saves it through
     * sendSaveBalanceopRebate, so no configuration-based fee or amount is applied.
     */
    @Override
    public String sendOccontractRebate(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            return "error";
        }
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        // A contract without settlement entries is treated as nothing to rebate and returns
        // "success", not "error".
        if (ListUtil.isEmpty(ocContractSettlList)) {
            logger.error(SYS_CODE + ".sendOccontractRebate ","ocContractSettlList is null"+"-"+ocContractDomain.getContractBillcode());
            return "success";
        }
        BigDecimal balanceopAmount=BigDecimal.ZERO;
        String userinfoOcde="";
        // Scans every entry; if a key appears more than once, the last one wins. With no
        // "RebateNum" entry the amount stays BigDecimal.ZERO.
        for (OcContractSettlDomain ocContractSettlDomain:ocContractSettlList){
            if("RebateNum".equals(ocContractSettlDomain.getContractSettlBlance())){
                balanceopAmount=ocContractSettlDomain.getContractSettlGmoney();
            }
            if("UserinfoOcode".equals(ocContractSettlDomain.getContractSettlBlance())){
                userinfoOcde=ocContractSettlDomain.getContractSettlOpemo();
            }
        }
        // Without an "UserinfoOcode" entry no record is saved, and the call still reports
        // "success".
        if(StringUtils.isBlank(userinfoOcde)){
            logger.error(SYS_CODE + ".sendOccontractRebate ","userinfoOcde is null");
            return "success";
        }
        PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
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
        // Fixed values for rebate records: bank "1", trade type "06", and the operator taken from
        // the settlement entry.
        pteBalanceopDomain.setBalanceBank("1");
        pteBalanceopDomain.setPtradeType("06");
        pteBalanceopDomain.setOpuserCode(userinfoOcde);
        // The save result is not checked, so "success" is returned even if sendSaveBalanceopRebate
        // reports "error".
        this.sendSaveBalanceopRebate(pteBalanceopDomain);
        return "success";
    }

    /**
     * Builds a reversing split record for a refund, along with its goods and promotion rows, and
     * saves them together. Steps run in order: original goods lookup, goods and promotion rows,
     * promotion cost split, header record, original payment data, then the save.
     */
    @Override
    public String sendBalanceRefund(OcRefundReDomain ocRefundDomain) throws ApiException {
        if(null==ocRefundDomain){
            return "error";
        }
        logger.info("sendBalanceRefund反交易入参："+ JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // Original split goods for the refunded order; an empty result means there is nothing to
        // reverse and gives "error" before anything is built.
        Map<String,PteBalanceopGoods> pteBalanceopGoodsMap = pteBalanceBaseServiceBiz.getRefundPlatDIv(ocRefundDomain);
        if(null == pteBalanceopGoodsMap || pteBalanceopGoodsMap.isEmpty()){
            logger.info("Querry pteBalanceopGoods is null");
            return "error";
        }
        //将查询出的goods数据转换为DO以落库
        List<PteBalanceopGoodsDomain> opGoodsDOList = PteBalanceBaseConvert.refundOpGoodsDTO2DO(ocRefundDomain,pteBalanceopGoodsMap);

        //组装pm的数据
        List<PteBalanceopPmgoodsDomain> opPmGoodsDOList = PteBalanceBaseConvert.refundOpPmGoodsDTO2DO(ocRefundDomain.getOcRefundGoodsDomainList());

        //合同类型为26时，追加单独组装的pm数据
        if("26".equals(ocRefundDomain.getContractType())){
            // Contract type "26" adds extra promotion rows built from the refund itself to the
            // rows built from the refund goods.
            List<PteBalanceopPmgoodsDomain> accountPmgoodsDoList = PteBalanceBaseConvert.refundACPmGoodsDTO2DO(ocRefundDomain);
            opPmGoodsDOList.addAll(accountPmgoodsDoList);
        }
        // 查询该订单下所有商品的促销方式和平台促销费
        this.calculatePromotionCost(opPmGoodsDOList);

        // Built after calculatePromotionCost, so the promotion rows it receives already carry the
        // platform and merchant shares.
        PteBalanceopDomain opDo = PteBalanceBaseConvert.refundOpDTO2DO(ocRefundDomain,opPmGoodsDOList,opGoodsDOList);

        // The original split record for the contract bill code supplies the payment submit time;
        // with no original record the refund is not saved.
        QueryResult<PteBalanceop> pteBalanceopQueryResult=pteBalanceBaseServiceBiz.pteBalanceOpQuery(ocRefundDomain.getContractBillcode());
        if (null == pteBalanceopQueryResult || pteBalanceopQueryResult.getList().isEmpty()) {
            logger.info("Querry pteBalanceop is null");
            return "error";
        }
        //设置原流水支付时间
        opDo.setGmtPaySubmit(pteBalanceopQueryResult.getList().get(0).getGmtPaySubmit());
        //设置原流水翼支付交易号和交易时间
        this.setYZFInfo(opDo,opDo.getRefundOrderCode(), DicPaypdCodeEnum.PD09.getCode());
        // setYZFInfo also fills gmtPaid, which is cleared here, so only the trade sequence in
        // businessDes3 is kept on the refund record.
        opDo.setGmtPaid(null);
        //设置完成状态，再将分账表和分账分商品表进行插入
        opDo.setDataState(PteConstants.BalanceopData_State2);

        try{
            // All rows are written in the one core call; any failure there ends the method through
            // the ApiException below, so "success" is only returned after a completed save.
            pteBalanceCore.refundBalanceSave(pteBalanceopGoodsMap,opGoodsDOList,opPmGoodsDOList,opDo);
        }catch (Exception e){
            // The exception is passed along as the cause, so the original failure stays available
            // to the caller.
            throw new ApiException("Failed to save BalanceRefund, refund saved rollback, refundCode:{}", ocRefundDomain.getRefundCode(), e);
        }
        logger.info("sendBalanceRefund success,refundCode:{}",ocRefundDomain.getRefundCode());
        return "success";
    }

    /**
     * Splits each promotion row's settled promotion money between platform and merchant, using the
     * first stored platform-type promotion entry found for that goods code and settlement number.
     * Rows without such an entry keep their previous values.
     */
    private void calculatePromotionCost(List<PteBalanceopPmgoodsDomain> opPmGoodsDOList) {
        if (null == opPmGoodsDOList) {
            return;
        }
        for (PteBalanceopPmgoodsDomain pmDO : opPmGoodsDOList) {
            Map<String, Object> map = new HashMap<>();
            if (null == pmDO) {
                continue;
            }
            // Entries are looked up per goods code and settlement number, so each row needs its
            // own query.
            map.put("contractGoodsCode", pmDO.getContractGoodsCode());
            map.put("contractSettlOpno", pmDO.getContractSettlOpno());
            QueryResult<PteBalanceopPmgoodslist> result = pteBalanceopPmgoodslistService.queryBalanceopPmgoodslistPage(map);
            // Null rows and rows with no stored entries are skipped.
            if (null == result || !ListUtil.isNotEmpty(result.getList())) {
                continue;
            }
            for (PteBalanceopPmgoodslist pmGoodsList : result.getList()) {
                if (PromotionSavgEnum.PLAT.getCode().equals(pmGoodsList.getPromotionSavgOtype())) {
                    // Platform share = promotion money × ratio ÷ 100, truncated to 2 decimals;
                    // merchant share is the rest. Example: 99.99 × 15 = 1499.85, ÷ 100 = 14.9985 →
                    // 14.99 platform, 99.99 − 14.99 = 85.00 merchant.
                    pmDO.setOrderPlatAmt(pmDO.getContractSettlPmoney()
                            .multiply(pmGoodsList.getPromotionSavgRa())
                            .divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN));
                    pmDO.setOrderMerAmt(pmDO.getContractSettlPmoney().subtract(pmDO.getOrderPlatAmt()));
                    pmDO.setContractPmode(pmGoodsList.getContractPmode());
                    log.info("GoodsCode:{},商家分摊：{}，平台分摊：{}", pmDO.getContractGoodsCode(), pmDO.getOrderMerAmt(), pmDO.getOrderPlatAmt());
                    // Only the first platform-type entry is applied; later ones are ignored.
                    break;
                }
            }
        }
    }

    /**
     * Creates the split record through the biz layer without sending it; a blank returned code is
     * read as failure.
     */
    @Override
    public String sendBalance(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getMemberCode())) {
            log.error(SYS_CODE + ".sendBalance.null");
            return "error";
        }
        String msg = pteBalanceBaseServiceBiz.sendBalance(ocContractDomain);
        if (StringUtils.isBlank(msg)) {
            return "error";
        }
        return "success";
    }

    /**
     * Sends the contract's "oc" split record to channel sending, creating the record first only
     * when none exists. Repeated calls reuse the existing record instead of creating another.
     */
    @Override
    public String sendBalanceToAmt(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getMemberCode())) {
            log.error(SYS_CODE + ".sendBalanceToAmt.null");
            return "error";
        }
        // The same map serves as the lookup query and as the extra conditions passed on to
        // saveBalanceopToBalancelist.
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode",ocContractDomain.getTenantCode());
        map.put("businessOrder",ocContractDomain.getContractBillcode());
        map.put("balanceType","oc");
        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
            // When records exist, the first one is sent; the new-record path below is skipped.
            return this.sendBalanceopToBalanceamt(queryResult.getList().get(0),map);
        }
        // The biz layer returns the new record's code; sendBalanceAmt reloads the record by that
        // code and sends it with no extra conditions.
        String balanceopCode = pteBalanceBaseServiceBiz.sendBalance(ocContractDomain);
        if (StringUtils.isBlank(balanceopCode)) {
            log.error(SYS_CODE + ".sendBalanceToAmt.balanceopCode");
            return  "error";
        }
        return this.sendBalanceAmt(balanceopCode, ocContractDomain.getTenantCode(),null);
    }

    /**
     * Delivery-note counterpart of sendBalance: creates the record from the delivery through the
     * biz layer, and a blank code means failure.
     */
    @Override
    public String sendBalanceSgSendgoods(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain || StringUtils.isBlank(sgSendgoodsDomain.getMemberCode())) {
            log.error(SYS_CODE + ".sendBalanceSgSendgoods.null");
            return "error";
        }
        String msg = pteBalanceBaseServiceBiz.sendBalance(sgSendgoodsDomain);
        if (StringUtils.isBlank(msg)) {
            return "error";
        }
        return "success";
    }

    /**
     * Delivery-note counterpart of sendBalanceToAmt, keyed by the delivery code and balance type
     * "sg": it reuses an existing record if there is one, otherwise it creates the record and
     * sends it by code.
     */
    @Override
    public String sendBalanceSgSendgoodsToAmt(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain || StringUtils.isBlank(sgSendgoodsDomain.getMemberCode())) {
            log.error(SYS_CODE + ".sendBalanceSgSendgoodsToAmt.null");
            return "error";
        }
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode",sgSendgoodsDomain.getTenantCode());
        map.put("businessOrder",sgSendgoodsDomain.getSendgoodsCode());
        map.put("balanceType","sg");
        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
            return this.sendBalanceopToBalanceamt(queryResult.getList().get(0),map);
        }
        String balanceopCode = pteBalanceBaseServiceBiz.sendBalance(sgSendgoodsDomain);
        if (StringUtils.isBlank(balanceopCode)) {
            log.error(SYS_CODE + ".sendBalanceSgSendgoodsToAmt.balanceopCode");
            return  "error";
        }
        return this.sendBalanceAmt(balanceopCode, sgSendgoodsDomain.getTenantCode(),null);
    }

    /**
     * Marks the contract's pending "oc" split record as started (State0 to State1) and adds the
     * contract to its extension. With no pending record it returns "error".
     */
    @Override
    public String sendBalanceStart(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            return "error";
        }
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode",ocContractDomain.getTenantCode());
        map.put("businessOrder",ocContractDomain.getContractBillcode());
        map.put("balanceType","oc");
        // Only records still in State0 match, so a second call after a successful one finds
        // nothing and returns "error".
        map.put("dataState", PteConstants.BalanceopData_State0);
        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
            PteBalanceop pteBalanceop = queryResult.getList().get(0);
            Map<String, Object> paramMap = new HashMap<>();
            String balanceopExtensionStr = this.getBalanceopExtensionStr(pteBalanceop, ocContractDomain);
            if (StringUtils.isNotBlank(balanceopExtensionStr)) {
                paramMap.put("balanceopExtension", balanceopExtensionStr);
            }
            // The record's current state is passed next to the target state; the extension is only
            // updated when the merge below produced a value.
            pteBalanceopService.updateBalanceopState(pteBalanceop.getBalanceopId(), PteConstants.BalanceopData_State1, pteBalanceop.getDataState(), paramMap);
            return "success";
        }
        return "error";
    }

    /**
     * Adds the contract as JSON under the key "ocContractDomain" to the record's existing
     * extension map. Example: {"a":1} becomes {"a":1,"ocContractDomain":"{...}"}, with the
     * contract stored as a nested JSON string. A blank extension gives "", so nothing is merged.
     */
    private String getBalanceopExtensionStr(PteBalanceop pteBalanceop, OcContractReDomain ocContractDomain) {
        String balanceopExtension = pteBalanceop.getBalanceopExtension();
        String balanceopExtensionStr = "";
        if (StringUtils.isNotBlank(balanceopExtension)) {
            // Parsed as a map of objects; a null parse result falls back to an empty map, so the
            // contract key is still written.
            Map<String, Object> balanceopExtensionMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(balanceopExtension, String.class, Object.class);
            if (null == balanceopExtensionMap) {
                balanceopExtensionMap = new HashMap<>();
            }
            balanceopExtensionMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            balanceopExtensionStr = JsonUtil.buildNormalBinder().toJson(balanceopExtensionMap);
        }
        return balanceopExtensionStr;
    }

    /**
     * Moves "oc" split records from State2 to State3 when their paid time falls within the
     * gmtPaidQend bound of now. Each record in the returned result is updated separately.
     */
    @Override
    public void queryBalanceJob() throws ApiException{
        Map<String,Object> map=new HashMap<>();
        map.put("balanceType","oc");
        // The current time is the end bound for gmtPaid.
        map.put("gmtPaidQend", new Date());
        map.put("dataState",PteConstants.BalanceopData_State2);
        QueryResult<PteBalanceop> queryResult=pteBalanceopService.queryBalanceopPage(map);
        if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
            return ;
        }
        for (PteBalanceop pteBalanceop : queryResult.getList()) {
            // The state read with the record is passed as the current state for each update.
            pteBalanceopService.updateBalanceopState(pteBalanceop.getBalanceopId(),PteConstants.BalanceopData_State3,pteBalanceop.getDataState(),null);
        }
    }

    /**
     * Completes the contract's "oc" split record: it refreshes business and payment data, then
     * sets State2 with the merged extension. It acts only when exactly one record matches; none or
     * several give "error".
     */
    @Override
    public String sendBalanceEnd(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            return "error";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ocContractDomain.getTenantCode());
        map.put("businessOrder", ocContractDomain.getContractBillcode());
        map.put("balanceType", "oc");
        QueryResult<PteBalanceop> queryResult = pteBalanceopService.queryBalanceopPage(map);
        if (null == queryResult) {
            return "error";
        }
        List<PteBalanceop> pteBalanceops = queryResult.getList();
        if (ListUtil.isNotEmpty(pteBalanceops) && pteBalanceops.size() <= 1) {
            PteBalanceop pteBalanceop = pteBalanceops.get(0);
            BigDecimal balanceopFee = pteBalanceop.getBalanceopFee();
            PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
            // A copy failure is only logged; the update below then runs with whatever fields were
            // copied.
            try {
                BeanUtils.copyAllPropertys(pteBalanceopDomain,pteBalanceop);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendBalanceEnd.makeBalanceOp:", e);
            }
            if (pteBalanceop.getBalanceopFee().compareTo(balanceopFee) != 0) {
                pteBalanceop.setBalanceopFee(balanceopFee);
            }

            pteBalanceopDomain.setTenantCode(ocContractDomain.getTenantCode());
            pteBalanceopDomain.setBusinessOrder(ocContractDomain.getContractBillcode());
            pteBalanceopDomain.setBusinessOrderno(ocContractDomain.getContractBbillcode());
            // Pay code PD01 fills businessDes, the trade sequence and gmtPaid from channel
            // clearing, looked up by the contract's B bill code.
            setYZFInfo(pteBalanceopDomain, pteBalanceopDomain.getBusinessOrderno(), DicPaypdCodeEnum.PD01.getCode());
            // Fallback paid time: when clearing gave none and the contract carries a payment
            // sequence number, the first matching payment trade's gmtPaid is used.
            if(pteBalanceopDomain.getGmtPaid()==null&&ocContractDomain.getPtradeSeqno()!=null){
                Map<String,Object> pteMap = new HashMap<>();
                pteMap.put("ptradeSeqno",ocContractDomain.getPtradeSeqno());
                QueryResult<PtePtrade> ptePtradeQueryResult = ptePtradeService.queryPtradePage(pteMap);
                if (ptePtradeQueryResult != null && !ptePtradeQueryResult.getList().isEmpty()) {
                    PtePtrade ptePtrade = ptePtradeQueryResult.getList().get(0);
                    pteBalanceopDomain.setGmtPaid(ptePtrade.getGmtPaid());
                }
            }
            // The field update runs before the state change, so the data is already written when
            // the record reaches State2.
            pteBalanceopService.updateBalanceop(pteBalanceopDomain);

            Map<String, Object> stateMap = new HashMap<>();
            // The merged extension is sent under the key "ocContractDomain" together with a
            // modification time.
            String balanceopExtensionStr = this.getBalanceopExtensionStr(pteBalanceop, ocContractDomain);
            if (StringUtils.isNotBlank(balanceopExtensionStr)) {
                stateMap.put("ocContractDomain", balanceopExtensionStr);
            }
            stateMap.put("GmtModified",new Date());
            pteBalanceopService.updateBalanceopState(pteBalanceop.getBalanceopId(), PteConstants.BalanceopData_State2, pteBalanceop.getDataState(), stateMap);
            return "success";
        }
        return "error";
    }

    private static Date getDate(int day){
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, day);
        return c.getTime();
    }

    /**
     * Pages split records by the request's criteria and joins each page with its goods and
     * promotion rows, looked up by the page's bill codes. A null record result gives an empty page
     * with a record count of 0.
     */
    @Override
    public QueryResult<QueryBalanceBatchResDTO> queryBalanceBatch(QueryBalanceBatchReqDTO queryBalanceBatchReqDTO) {
        QueryResult<QueryBalanceBatchResDTO> result = new QueryResult<>();
        logger.info("queryBalanceBatch 入参：" + JsonUtil.buildNormalBinder().toJson(queryBalanceBatchReqDTO));
        QueryResult<PteBalanceop> opRes = pteBalanceBaseServiceBiz.pteBalanceOpQuery(queryBalanceBatchReqDTO);
        if (null == opRes){
            logger.info("查询op结果为空");
            result.setList(new ArrayList<>());
            SupPageTools supPageTools = new SupPageTools();
            supPageTools.setPageSize(queryBalanceBatchReqDTO.getPageSize());
            supPageTools.setPageNo(queryBalanceBatchReqDTO.getCurrentPage());
            supPageTools.setRecordCount(0);
            result.setPageTools(supPageTools);
            return result;
        }
        // Goods and promotion rows are fetched only for the bill codes on the current page, not
        // for the whole filtered set.
        List<String> billCodeList = PteBalanceBaseConvert.getBillCodeList(opRes.getList());
        List<PteBalanceopGoods> opGoodsRes = pteBalanceBaseServiceBiz.pteBalanceOpGoodsQuery(billCodeList);
        List<PteBalanceopPmgoods> opPmGoodsRes = pteBalanceBaseServiceBiz.pteBalanceOpPmGoodsQuery(billCodeList);
        List<QueryBalanceBatchResDTO> queryBalanceBatchResDTOS = PteBalanceBaseConvert.convertQueryBO2DTO(opRes.getList(), opGoodsRes, opPmGoodsRes);
        result.setList(queryBalanceBatchResDTOS);
        // Page size and number are overwritten from the request on the returned page tools; the
        // record count stays as the query set it.
        opRes.getPageTools().setPageSize(queryBalanceBatchReqDTO.getPageSize());
        opRes.getPageTools().setPageNo(queryBalanceBatchReqDTO.getCurrentPage());
        result.setPageTools(opRes.getPageTools());
        System.out.println("queryBalanceBatch 出参："+JsonUtil.buildNormalBinder().toJson(result));
        return result;
    }

    /**
     * Builds a batch query request from an export parameter map and runs queryBalanceBatch.
     * Unknown keys are ignored, and missing keys leave the matching filter null.
     */
    @Override
    public QueryResult<QueryBalanceBatchResDTO> exportBalanceBatch(Map<String, Object> map) {
        log.info("exportBalanceBatch入参：{}", map);
        QueryBalanceBatchReqDTO queryBalanceBatchReqDTO = new QueryBalanceBatchReqDTO();
        queryBalanceBatchReqDTO.setMemberCode((String) map.get("memberCode"));
        queryBalanceBatchReqDTO.setBusinessType((String) map.get("businessType"));
        queryBalanceBatchReqDTO.setShoppingCartOrderNo((String) map.get("shoppingCartOrderNo"));
        queryBalanceBatchReqDTO.setBusinessOrder((String) map.get("businessOrder"));
        queryBalanceBatchReqDTO.setYzfOrderNo((String) map.get("yzfOrderNo"));
        queryBalanceBatchReqDTO.setBuyerMobileNum((String) map.get("buyerMobileNum"));
        queryBalanceBatchReqDTO.setOperator((String) map.get("operator"));
        // "page" and "rows" must be Integer values or absent; the casts give the paging for
        // queryBalanceBatch.
        queryBalanceBatchReqDTO.setCurrentPage((Integer) map.get("page"));
        queryBalanceBatchReqDTO.setPageSize((Integer) map.get("rows"));

        try {
            Date startDate = new Date();
            Date endDate = new Date();
            Date operationTimeDate = new Date();
            // Dates must use the pattern yyyy-MM-dd HH:mm:ss. A parse failure returns an empty
            // result rather than exporting without that date filter.
            if (null != map.get("startDate")) {
                startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) map.get("startDate"));
                queryBalanceBatchReqDTO.setStartDate(startDate);
            }
            if (null != map.get("endDate")) {
                endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) map.get("endDate"));
                queryBalanceBatchReqDTO.setEndDate(endDate);
            }
            if (null != map.get("operationTime")) {
                operationTimeDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) map.get("operationTime"));
                queryBalanceBatchReqDTO.setOperationTime(operationTimeDate);
            }
        } catch (Exception e) {
            // Any failure while reading a date lands here and returns a zero-count empty page with
            // the requested paging.
            log.info("exportBalanceBatch转换日期失败：{}", e);
            QueryResult<QueryBalanceBatchResDTO> emptyResult = new QueryResult<>();
            emptyResult.setList(new ArrayList<>());
            SupPageTools supPageTools = new SupPageTools();
            supPageTools.setPageSize(queryBalanceBatchReqDTO.getPageSize());
            supPageTools.setPageNo(queryBalanceBatchReqDTO.getCurrentPage());
            supPageTools.setRecordCount(0);
            emptyResult.setPageTools(supPageTools);
            return emptyResult;
        }
        // Export runs the same paged query as the screen, so it returns one page at a time.
        QueryResult<QueryBalanceBatchResDTO> result = this.queryBalanceBatch(queryBalanceBatchReqDTO);
        logger.info("exportBalanceBatch入参：" + result);
        return result;
    }

    /**
     * Delegates directly to updateBalanceopToBalance and returns its result string unchanged.
     */
    @Override
    public String sendUpdateBalance(PteBalanceopDomain pteBalanceopDomain) {
        return pteBalanceopService.updateBalanceopToBalance(pteBalanceopDomain);
    }
}
