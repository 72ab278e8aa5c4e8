/*
 * Handles cash collection for the logged-in user. getCashAmount totals the cash amounts of the
 * user's cash contracts still marked unsettled. commit creates a cash contract with the user in
 * every party role and records a line payment through PaymentCon. It then commits one cash
 * participant onto that trade and, only once the trade checks as successful, writes the trade
 * number and amount back onto the contract. Both endpoints read the tenant and user codes from the
 * same UserSession, so a logged-in session is required.
 */
package com.talvibex.laser.html.payment.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.pay.domain.PaPaymentDomain;
import com.talvibex.laser.html.facade.pte.bean.PtradpdeEnum;
import com.talvibex.laser.html.facade.pte.bean.PtradeBean;
import com.talvibex.laser.html.facade.pte.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.html.facade.pte.repository.PtradeRepository;
import com.talvibex.laser.html.payment.constans.PaymentConstans;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.spring.SupSpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 现金订单控制类
 */
@Controller
@RequestMapping(value = {"/web/payment/cash"})
@Layout(frameName = "application")
public class CashPaymentCon extends SpringmvcController{

    @Autowired
    ContractRepository contractRepository;
    @Autowired
    PtradeRepository ptradeRepository;

    @Override
    protected String getContext() {
        // No view prefix is supplied because both endpoints answer with JSON.
        return null;
    }
    
    /**
     * 根据时间段获取待结算的金额
     */
    @RequestMapping(value = { "getAmount" }, produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean getCashAmount(HttpServletRequest request, String startDate, String endDate, ModelMap map){
        // Only contracts with the cash channel code, this user as goods supplier and cashSettl 0
        // are returned, optionally bounded by startDate and endDate.
        SupQueryResult<OcContract> reslut = queryWaitCashSettlContract(request, startDate, endDate);
        BigDecimal payAmount = BigDecimal.ZERO;
        Integer sumNum = 0;
        // contractList and orderSize are placed in map, but only the rounded total is returned in
        // the JSON bean.
        if(null != reslut && ListUtil.isNotEmpty(reslut.getList())){
            map.put("contractList", reslut.getList());
            map.put("orderSize", reslut.getList().size());
            for (OcContract contact : reslut.getList()){
                // Null cash amounts are skipped; for example 10.005 and null sum to 10.005,
                // returned as 10.01 after HALF_UP rounding to two decimal places.
                if(null != contact.getCashAmount()){
                    payAmount = payAmount.add(contact.getCashAmount());
                }
                sumNum = sumNum.intValue() + contact.getGoodsNum().intValue();
            }
        }
        return new HtmlJsonReBean(payAmount.setScale(2,BigDecimal.ROUND_HALF_UP));
    }
    
    /**
     * 提交结算
     */
    @RequestMapping(value = { "commit" }, produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean commit(HttpServletRequest request, ModelMap map, @RequestBody PaPaymentDomain payment) {
        // Every setter below dereferences this session, so the call relies on a logged-in user.
        UserSession userSession = getUserSession(request);
        OcContractDomain contract = new OcContractDomain();
        //构造基础的订单信息
        contract.setAppmanageIcode(ServletMain.getAppName());
        contract.setTenantCode(userSession.getTenantCode());
        contract.setMemberCcode(userSession.getUserPcode());
        contract.setMemberCname(userSession.getUserRelname());
        contract.setMemberCode(userSession.getUserPcode());
        contract.setMemberName(userSession.getUserRelname());
        contract.setGoodsSupplierCode(userSession.getUserPcode());
        contract.setContractTypepro("0");
        contract.setGoodsSupplierName(userSession.getUserRelname());
        contract.setContractPmode("1");
        contract.setMemberBcode(userSession.getUserPcode());
        contract.setMemberBname(userSession.getUserRelname());
        contract.setGoodsNum(new BigDecimal(1));
        contract.setContractMoney(payment.getOrderAmount());
        contract.setFchannelCode(PaymentConstans.CHANNEL_CASH);
        contract.setFaccountName("现金支付");
        //插入订单
        String contractBillcode = contractRepository.addContract(contract, null);
        // A blank bill code means no contract was created, so no payment is recorded.
        if(StringUtils.isBlank(contractBillcode)){
            return new HtmlJsonReBean("CashPaymentCon.commit.bill", "订单生成失败!" );
        }
        //订单提交成功之后，提交普通支付请求
        PaymentCon pay = (PaymentCon) SupSpringApplicationContextUtil.getBean(PaymentCon.class);
        payment.setPtradpdeCode(PtradpdeEnum.PAYMENTLINE.getCode());
        payment.setPartnerCode(payment.getMerchantCode());
        String ptradeSeqno = pay.savePay(request, payment);
        // The trade receives one participant in the BANK actor role carrying the cash channel and
        // the full order amount, committed by commitParticipantByPtrade.
        PtradeBean ptradeBean = new PtradeBean();
        ptradeBean.setPtradeSeqno(ptradeSeqno);
        ptradeBean.setFchannelMode("1");
        ptradeBean.setFchannelPmodeCode("WEB");
        ptradeBean.setPartnerCode(payment.getMerchantCode());
        ptradeBean.setTenantCode(userSession.getTenantCode());
        List<PtePtradeParticipantDomain> ptePtradeParticipants = new ArrayList<>();
        PtePtradeParticipantDomain ptePtradeParticipant = new PtePtradeParticipantDomain();
        ptePtradeParticipant.setDicActorCode("BANK");
        ptePtradeParticipant.setFaccountName("现金支付");
        ptePtradeParticipant.setFchannelCode("cash");
        ptePtradeParticipant.setFchannelClassifyCode("cash");
        ptePtradeParticipant.setOrderAmount(payment.getOrderAmount());
        ptePtradeParticipants.add(ptePtradeParticipant);
        ptradeBean.setPartList(ptePtradeParticipants);
        ptradeRepository.commitParticipantByPtrade(ptradeBean);
        // Boolean.valueOf is true only for the text true, ignoring case, so any other reply
        // reports a collection failure and leaves the contract untouched.
        String result = ptradeRepository.checkPtradeSuccess(userSession.getTenantCode(), ptradeSeqno, "3,4,5");
        if(StringUtils.isNotBlank(result) && Boolean.valueOf(result)){
            //更新订单的自结算
            updateOcContract(contractBillcode, userSession.getTenantCode(),ptradeSeqno,payment.getOrderAmount());
            return new HtmlJsonReBean(Boolean.valueOf(true));
        }
        return new HtmlJsonReBean("CashPaymentCon.commit.pay","订单收款失败!");
    }
    
    /**
     * 更新订单的自结算
     */
    private void updateOcContract(String contractBillcode,String tenantCode,String ptradeSeqno,BigDecimal orderAmount){
        // The contract is reread by bill code and tenant, then given the trade number and
        // cashAmount, the field getCashAmount sums.
        Map<String,Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        OcContract contract = contractRepository.getContract(map);
        contract.setPtradeSeqno(ptradeSeqno);
        contract.setCashAmount(orderAmount);
        contractRepository.updateContract(contract);
        contractRepository.updateContractDataState(contract.getContractId(), 3, 0);
    }

    /**
     * 查询待现金结算订单
     */
    private SupQueryResult<OcContract> queryWaitCashSettlContract(HttpServletRequest request, String startDate, String endDate){
        // Date bounds are added only when non-blank, so an empty range returns every pending cash
        // contract for this supplier and tenant.
        Map<String,Object> queryMap = new HashMap<>();
        UserSession user = getUserSession(request);
        queryMap.put("fchannelCode", PaymentConstans.CHANNEL_CASH);
        queryMap.put("goodsSupplierCode", user.getUserPcode());
        queryMap.put("tenantCode", user.getTenantCode());
        queryMap.put("cashSettl", 0);
        queryMap.put("fuzzy", true);
        if(StringUtils.isNotBlank(startDate)){
            queryMap.put("startDate", startDate);
        }
        if(StringUtils.isNotBlank(endDate)){
            queryMap.put("endDate", endDate);
        }
        SupQueryResult<OcContract> reslut = contractRepository.queryContractPage(queryMap);
        return reslut;
    }

}
