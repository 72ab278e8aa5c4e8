/*
 * Settles unsettled cash-channel contracts for the session supplier. The index handler lists these
 * contracts, optionally limited by start and end dates, and shows their total cash amount and
 * goods count. saveSettl runs the same query again and saves one settlement that references each
 * contract's bill code. It then registers a payment of the summed cash amounts to a platform
 * settlement account read from the distributed cache, and returns a payment page URL. checkSuccess
 * lets the page poll whether that settlement has reached data state 1.
 */
package com.talvibex.laser.html.invoicing.controller;

import com.talvibex.laser.api.request.SavePyamentToPteFormRequest;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.domian.OcSettlDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcSettlListDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcSettlReDomain;
import com.talvibex.laser.html.facade.exchange.repository.CashSettlRepository;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.facade.pte.bean.PtradpdeEnum;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p> 订单. </p>
 */
@Controller
@RequestMapping("/web/rs/cash")
public class NoCashCon extends SpringmvcController {
    @Override
    @Autowired
    protected String getContext() {
        return "cash";
    }
    
    @Autowired
    private ContractRepository contractRepository;
    
    /**
     * Saves settlement records, returning their code, and loads them back by tenant and code.
     */
    @Autowired
    private CashSettlRepository cashSettlRepository;
    
    @Autowired
    private ShoppingRepository shoppingRepository;
    
    @Autowired
    private ResourceRepository resourceRepository;
    
    @Autowired
    private SkuRepository skuRepository;
    
    @Autowired
    private MmUserRepository mmUserRepository;
 
    
    @RequestMapping("index")
    public String index(HttpServletRequest request,String startDate,String endDate,ModelMap map){
        // The same query backs saveSettl, so with the same dates the page totals match the
        // contracts that would be settled.
        SupQueryResult<OcContract> reslut = queryWaitCashSettlContract(request, startDate, endDate);
        BigDecimal payAmount = BigDecimal.ZERO;
        Integer sumNum = 0;
        if(reslut!=null&&ListUtil.isNotEmpty(reslut.getList())){
            map.put("contractList", reslut.getList());
            map.put("orderSize", reslut.getList().size());
            for(OcContract contact:reslut.getList()){
                // A null cash amount counts as zero; for example, cash amounts of 100 and null
                // with goods counts 2 and 3 give payAmount 100 and sumNum 5.
                if(contact.getCashAmount()!=null)
                    payAmount = payAmount.add(contact.getCashAmount());
                sumNum = sumNum+contact.getGoodsNum().intValue();
            }
        }
        // Totals are put into the model even with no contracts, so the page always receives 0
        // rather than a missing value.
        map.put("payAmount", payAmount);
        map.put("sumNum", sumNum);
        // The dates are echoed back so the filter form keeps its values.
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return  getFtlTempPath(request)+"index";
    }
    
    /**
     * Selects the supplier's contracts in the "cash" channel with cashSettl 0, scoped to the
     * session tenant.
     */
    private SupQueryResult<OcContract> queryWaitCashSettlContract(HttpServletRequest request,String startDate,String endDate){
        Map<String, Object> queryMap=new HashMap<String, Object>();
        UserSession user = getUserSession(request);
        queryMap.put("fchannelCode", "cash");
        queryMap.put("goodsSupplierCode", user.getUserPcode());
        queryMap.put("tenantCode", user.getTenantCode());
        queryMap.put("cashSettl", 0);
        queryMap.put("fuzzy", true);
        // A blank date is left out of the map entirely, leaving that end of the range open.
        if(StringUtils.isNotBlank(startDate))
            queryMap.put("startDate", startDate);
        if(StringUtils.isNotBlank(endDate))
            queryMap.put("endDate", endDate);
        SupQueryResult<OcContract> reslut = contractRepository.queryContractPage(queryMap);
        return reslut;
    }
    
    @ResponseBody
    @RequestMapping("saveSettl.json")
    public HtmlJsonReBean saveSettl(HttpServletRequest request, String startDate, String endDate){
        UserSession user = getUserSession(request);
        // The settlement account code is read from the cache under the tenant code plus
        // "-cash-cashSettlAccount"; without it, nothing is queried or saved.
        String memberCode =SupDisUtil.getDisCache().getMap("DdFalgSetting-key", user.getTenantCode()+"-cash-cashSettlAccount");
        if(memberCode==null){
            return new HtmlJsonReBean("error", "平台结算账户未启用，请联系管理员!");
        }
        // Contracts are queried again here rather than taken from the page, so the set settled is
        // what matches at call time.
        SupQueryResult<OcContract> reslut = queryWaitCashSettlContract(request, startDate, endDate);
        if(reslut!=null&&!ListUtil.isEmpty(reslut.getList())){
            BeijiaApi util =new BeijiaApi("vshop");
            OcSettlDomain ocSettlDomain = new OcSettlDomain();
            ocSettlDomain.setTenantCode(user.getTenantCode());
            ocSettlDomain.setMemberCode(user.getUserPcode());
            ocSettlDomain.setMemberName(user.getUserName());
            BigDecimal payAmount = BigDecimal.ZERO;
            List<OcSettlListDomain> settlDomainList = new ArrayList<OcSettlListDomain>();
            // Each contract adds one settlement line keyed by its bill code, and its cash amount
            // is added to the total when present.
            for(OcContract ocContract:reslut.getList()){
                OcSettlListDomain  ocSettlListDomain= new OcSettlListDomain();
                ocSettlListDomain.setTenantCode(user.getTenantCode());
                ocSettlListDomain.setMemberCode(user.getUserPcode());
                ocSettlListDomain.setMemberName(user.getUserName());
                ocSettlListDomain.setContractBillcode(ocContract.getContractBillcode());
                settlDomainList.add(ocSettlListDomain);
                if(ocContract.getCashAmount()!=null)
                    payAmount = payAmount.add(ocContract.getCashAmount());
            }
            ocSettlDomain.setSettlDomainList(settlDomainList);
            // The settlement is stored before the payment call, and its code becomes the payment's
            // business order number and memo suffix.
            String code = cashSettlRepository.saveSettl(ocSettlDomain);
            Map<String, String> htmlrs = new HashMap<String, String>();
            htmlrs.put("code", code);
            // The platform account's member record supplies the partner and merchant codes, while
            // the operator is the session user.
            MmMerber mm = mmUserRepository.getMerberByCode(memberCode, getTenantCode(request));
            htmlrs.put("url", request.getContextPath()+"/web/rs/cash/index");
            SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
            rr.setOrderAmount(payAmount.toString());
            rr.setPtradeType("03");
            rr.setPartnerCode(mm.getMerberCode());
            rr.setBusinessOrderno(code);
            rr.setPaymentMemo("现金结算"+code);
            rr.setPaymentReturnurl(htmlrs.get("url"));
            rr.setPtradpdeCode(PtradpdeEnum.PAYMENTCASH.getCode());
            rr.setTenantCode(getTenantCode(request));
            rr.setMerchantCode(mm.getMerberCode());
            rr.setFchannelPmodeCode(BrowTypeUtil.getBrowType(request.getHeader("User-Agent")));
            rr.setOpuserCode(user.getUserPcode());
            rr.setOpuserName(user.getUserName());
            
            SavePyamentToPteFormResponse rs = util.execRequest(rr, null);
            // A failed payment registration returns an error, but the settlement saved above
            // remains.
            if(rs==null||!rs.getSuccess()){
                return new HtmlJsonReBean("error", "发送支付失败");
            }else{
                // The payment page URL combines the configured "yqb.path" with the payment
                // sequence number and tenant.
                String url = ResourceUtil.getOut("laser", "", "yqb.path")+"/web/pa/payment/page?ptradeSeqno="+rs.getPtradeSeqno()+"&tenantCode="+getTenantCode(request);
                htmlrs.put("yqburl",url);
                return new HtmlJsonReBean(htmlrs);
            }
        }else{
            // With no unsettled contracts, no settlement is created.
            return new HtmlJsonReBean("error", "待结算订单不存在");
        }
    }
    
    @ResponseBody
    @RequestMapping("checkSuccess.json")
    public HtmlJsonReBean checkSuccess(HttpServletRequest request,String settlCode){
        UserSession user = getUserSession(request);
        // Without a session the check reports false instead of querying.
        if(user==null)
            return  new HtmlJsonReBean(false);
        OcSettlReDomain settl = cashSettlRepository.getSettl(user.getTenantCode(), settlCode);
        // Reports success only when the stored settlement's data state equals 1.
        if(settl.getDataState()==1)
            return new HtmlJsonReBean(true);
        else
            return new HtmlJsonReBean(false);
    }
}
