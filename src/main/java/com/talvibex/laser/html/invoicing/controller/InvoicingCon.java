/*
 * Backs a point-of-sale style page: it looks up goods by barcode within the session user's store
 * channel, looks up a member by phone together with their external account, and turns
 * comma-separated SKU codes and quantities into a saved contract. After saving, it registers a
 * payment for the contract total through a BeijiaApi client. When the caller asks for deduction
 * and the member's balance covers the total, it pays straight from that account. Otherwise it
 * returns a payment page URL built from the payment's sequence number. Handlers share only the
 * injected repositories, so no request state is kept between calls.
 */
package com.talvibex.laser.html.invoicing.controller;

import com.talvibex.laser.api.domain.PtePtradeParticipant;
import com.talvibex.laser.api.domain.VdFaccountInfo;
import com.talvibex.laser.api.request.QueryOuterFaccountformRequest;
import com.talvibex.laser.api.request.SavePyamentToPteFormRequest;
import com.talvibex.laser.api.request.SendParticipantByPtradeFormRequest;
import com.talvibex.laser.api.response.QueryOuterFaccountformResponse;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;
import com.talvibex.laser.api.response.SendParticipantByPtradeFormResponse;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelType;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcContractDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcPackageDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.exchange.repository.DispenseChannelRepository;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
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
@RequestMapping("/web/rs/invoicing")
public class InvoicingCon extends SpringmvcController {
    @Override
    @Autowired
    protected String getContext() {
        return "invoicing";
    }
    
    /**
     * Persists the assembled contract and hands back the code used as the payment's business order
     * number.
     */
    @Autowired
    private ContractRepository contractRepository;
    
    @Autowired
    private ShoppingRepository shoppingRepository;
    
    /**
     * Queried with a parameter map of tenant, channel and SKU or barcode keys to find goods with
     * their prices.
     */
    @Autowired
    private ResourceRepository resourceRepository;
    
    @Autowired
    private SkuRepository skuRepository;
    
    @Autowired
    private MmUserRepository mmUserRepository;
    
    /**
     * Finds the distribution channels that belong to a member, filtered by channel type and
     * tenant.
     */
    @Autowired
    private DispenseChannelRepository dispenseChannelRepository;
    
    /**
     * Resolves the index view under this controller's template path.
     */
    @RequestMapping("index")
    public String index(HttpServletRequest request,String skuCode,ModelMap map){
        return  getFtlTempPath(request)+"index";
    }
    
    @ResponseBody
    @RequestMapping("getSkubyBarcode.json")
    public HtmlJsonReBean getSkubyBarcode(HttpServletRequest request,String skuBarcode){
        // One map serves two queries: the channel lookup first, then the goods lookup with extra
        // keys added.
        Map<String, Object> map = new HashMap<>();
        map.put("channelType", DisChannelType.Type_MD.getCode());
        map.put("memberCode", getUserSession(request).getUserPcode());
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<DisChannelDomain> rsChannel = dispenseChannelRepository.getDispenseChannelByMerberCode(map);
        // A user with no store-type channel cannot look up goods, so the call stops here with an
        // error message.
        if(rsChannel==null||rsChannel.getList()==null||rsChannel.getList().size()==0){
            return new HtmlJsonReBean("error", "本用户不存在门店渠道");
        }
        
        // The goods query still carries channelType, memberCode and tenantCode from the channel
        // query, so those act as extra filters.
        map.put("skuBarcode", skuBarcode);
        // Only the first channel returned is used, even when the member has several.
        map.put("channelCode", rsChannel.getList().get(0).getChannelCode());
        SupQueryResult<RsResourceGoodsReDomain> rs= resourceRepository.queryRsGoodsSku(map);
        
        // A result is returned only for exactly one match; zero or several matches (for example
        // two SKUs sharing a barcode) give an empty bean.
        if(rs==null||rs.getList()==null||rs.getList().size()!=1)
            return new HtmlJsonReBean();
        return new HtmlJsonReBean(rs.getList().get(0));
    }
    
    @ResponseBody
    @RequestMapping("getMemberByphone.json")
    public  HtmlJsonReBean getMemberByphone(HttpServletRequest request,String mbuserPhone){
        // The response map carries "mbuser" and, when found, "vdFaccountInfo".
        Map<String,Object> map = new HashMap<>();
        MmMbuser mbuser = mmUserRepository.getMbuserByPhone(mbuserPhone, getTenantCode(request));
        // An unknown phone returns an empty bean without querying any account.
        if(mbuser==null)
            return new HtmlJsonReBean();
        map.put("mbuser", mbuser);
        BeijiaApi util =new BeijiaApi();
        QueryOuterFaccountformRequest rr =new QueryOuterFaccountformRequest();
        // The account query is keyed by the member's own tenant and member code, not by the
        // request's tenant.
        rr.setTenantCode(mbuser.getTenantCode());
        rr.setMerchantCode(mbuser.getMerberCode());
        
        QueryOuterFaccountformResponse rs = util.execRequest(rr, null);
        // Only the first account is returned; a failed or empty account lookup still returns the
        // member alone.
        if(rs.getSuccess()&&rs.getList()!=null&&rs.getList().size()!=0){
            map.put("vdFaccountInfo", rs.getList().get(0));  
        }
        return  new HtmlJsonReBean(map);
    }
    
    @ResponseBody
    @RequestMapping("saveContract.json")
    public HtmlJsonReBean saveContract(HttpServletRequest request,String memberName,String memberCode,String mbuserPhone,String skuCodes,String goodsNums,String isdeductible){
        // Both lists are required; an empty skuCodes or goodsNums string would leave nothing to
        // price.
        if(StringUtils.isBlank(skuCodes)|| StringUtils.isBlank(goodsNums))
            return new HtmlJsonReBean("error", "参数为空!");
        UserSession user = getUserSession(request);
        BeijiaApi util =new BeijiaApi("vshop");
        // The contract holds exactly one package, and every goods line goes into that package.
        OcContractDomain ocContractDomain = new OcContractDomain();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", getTenantCode(request));
        List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
        ocContractDomain.setPackageList(packageList);
        OcPackageDomain pack = new OcPackageDomain();
        packageList.add(pack);
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
        pack.setContractGoodsList(contractGoodsList);
        BigDecimal contractMoney = BigDecimal.ZERO;
        BigDecimal contractgoodsNum =BigDecimal.ZERO;
        // The two lists pair up by position: skuCodes "A,B" with goodsNums "2,3" means 2 of A and
        // 3 of B.
        String[] skuCodeArray = skuCodes.split(",");
        String[] goodsNumArray = goodsNums.split(",");
        for (int i = 0; i < skuCodeArray.length; i++) {
            map.put("skuCode", skuCodeArray[i]);
            // The map is reused each pass, so "skuCode" is overwritten while tenantCode stays.
            SupQueryResult<RsResourceGoodsReDomain> rs = resourceRepository.queryRsGoodsSku(map);
            // A SKU with no match is skipped and adds nothing to the total or to the goods lines.
            if(rs!=null&&rs.getList()!=null&&rs.getList().size()>0){
                RsResourceGoodsReDomain rsgoods = rs.getList().get(0);
                OcContractGoodsDomain ocgoods = new OcContractGoodsDomain();
                contractGoodsList.add(ocgoods);
                try {
                    // If copying fails, the error is only logged; the line is still kept and the
                    // fields below are still set.
                    BeanUtils.copyAllPropertys(ocgoods, rsgoods);
                } catch (Exception e) {
                    logger.error("InvoicingCon." + e.getMessage());
                }
                ocgoods.setAppmanageIcode(ServletMain.getAppName());
                ocgoods.setGoodsCode(skuCodeArray[i]);
                ocgoods.setGoodsName(rsgoods.getGoodsName());
                ocgoods.setGoodsCamount(new BigDecimal(goodsNumArray[i]));
                ocgoods.setGoodsNum(new BigDecimal(goodsNumArray[i]));
                // The total is the make price times the quantity, summed over lines: prices 10 and
                // 4.5 with quantities 2 and 3 give 20 + 13.5 = 33.5 and a goods count of 5.
                contractMoney = contractMoney.add(rsgoods.getPricesetMakeprice().multiply(new BigDecimal(goodsNumArray[i])));
                contractgoodsNum = contractgoodsNum.add(new BigDecimal(goodsNumArray[i]));
                // The remark and member fields are overwritten on every matched SKU, so the
                // contract header takes them from the last matched line.
                ocContractDomain.setContractRemark(rsgoods.getGoodsName());
                ocContractDomain.setMemberCcode(ocgoods.getMemberCcode());
                ocContractDomain.setMemberCname(ocgoods.getMemberCname());
                ocContractDomain.setMemberCode(ocgoods.getMemberCode());
                ocContractDomain.setMemberName(ocgoods.getMemberName());
            }
        }
        
        ocContractDomain.setContractMoney(contractMoney);
        ocContractDomain.setGoodsNum(contractgoodsNum);
        // Without a member code the buyer is recorded as "anonymous" and no receipt phone is set.
        if(StringUtils.isBlank(memberCode)){
            ocContractDomain.setMemberBcode("anonymous");
            ocContractDomain.setMemberBname("anonymous");
        }else{
            ocContractDomain.setMemberBcode(memberCode);
            ocContractDomain.setMemberBname(memberName);
            ocContractDomain.setGoodsReceiptPhone(mbuserPhone);
        }
        // The supplier is the session user's own member record; its company name becomes the
        // supplier name.
        MmMerber mm = mmUserRepository.getMerberByCode(user.getUserPcode(), getTenantCode(request));
        Map<String, String> htmlrs = new HashMap<String, String>();
        // This contract-list URL is returned to the page and also sent as the payment return URL.
        htmlrs.put("url", request.getContextPath()+"/web/devoc/contract/contractList");
        ocContractDomain.setContractPmode("1");
        ocContractDomain.setGoodsSupplierName(mm.getMerberCompname());
        ocContractDomain.setGoodsSupplierCode(user.getUserPcode());
        ocContractDomain.setTenantCode(getTenantCode(request));
        ocContractDomain.setAppmanageIcode(ServletMain.getAppName());
        ocContractDomain.setContractTypepro("0");
        // The contract is saved before any payment call; its code links the payment to it.
        String code = contractRepository.saveContract(ocContractDomain);
        htmlrs.put("code", code);
        SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
        rr.setOrderAmount(contractMoney.toString());
        rr.setPtradeType("03");
        // The partner and merchant codes come from the member code copied off the goods, not from
        // the buyer's memberCode parameter.
        rr.setPartnerCode(ocContractDomain.getMemberCode());
        rr.setBusinessOrderno(code);
        rr.setPaymentMemo(ocContractDomain.getContractRemark());
        rr.setPaymentReturnurl(htmlrs.get("url"));
        rr.setOpuserCode(ocContractDomain.getMemberBcode());
        rr.setPtradpdeCode("PAYMENTLINE");
        rr.setTenantCode(getTenantCode(request));
        rr.setMerchantCode(ocContractDomain.getMemberCode());
        rr.setFchannelPmodeCode(BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent")));
        rr.setOpuserName(ocContractDomain.getMemberName());
        SavePyamentToPteFormResponse rs = util.execRequest(rr, null);
        // A failed payment registration returns an error, but the contract saved above remains.
        if(rs==null||!rs.getSuccess()){
            return new HtmlJsonReBean("error", "发送支付失败");
        }else{
            // Direct deduction is tried only when isdeductible is non-blank and a member code was
            // given.
            if(StringUtils.isNotBlank(isdeductible)&&StringUtils.isNotBlank(memberCode)){
                QueryOuterFaccountformRequest faccount = new QueryOuterFaccountformRequest();
                faccount.setTenantCode(getTenantCode(request));
                faccount.setMerchantCode(memberCode);
                QueryOuterFaccountformResponse rsfaccount = util.execRequest(faccount, null);
                // A failed or empty account lookup ends the request with an error rather than
                // falling back to the payment page.
                if(!rsfaccount.getSuccess()||rsfaccount.getList()==null||rsfaccount.getList().size()==0){
                    return new HtmlJsonReBean("error", "账户信息异常");
                }else{
                    VdFaccountInfo vd = rsfaccount.getList().get(0);
                    // balance covers the order: pay it directly from the member's account
                    if(new BigDecimal(vd.getFaccountAmount()).compareTo(ocContractDomain.getContractMoney())>-1){
                       List<PtePtradeParticipant> partList =new ArrayList<PtePtradeParticipant>();
                       SendParticipantByPtradeFormRequest ptf = new SendParticipantByPtradeFormRequest();
                       // The sequence number comes from the payment registered above, so this step
                       // must follow that call.
                       ptf.setPtradeSeqno(rs.getPtradeSeqno());
                       ptf.setFchannelMode("1");
                       ptf.setTenantCode(getTenantCode(request));
                       ptf.setPartList(partList);
                       ptf.setFchannelPmodeCode(BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent")));
                       PtePtradeParticipant part = new PtePtradeParticipant();
                       part.setDicActorCode("BUY_B");
                       part.setFaccountId(vd.getFaccountOuterNo());
                       // Both codes are derived from the first character of the member code:
                       // "M123" gives a classify code of "M01" and a channel code of "0M".
                       part.setFchannelClassifyCode(memberCode.substring(0,1)+"01");
                       part.setFchannelCode("0"+memberCode.substring(0,1));
                       part.setOrderAmount(contractMoney.toString());
                       partList.add(part);
                       SendParticipantByPtradeFormResponse  response = util.execRequest(ptf, null);
                       if(response==null||!response.getSuccess()){
                           // A null response reports the generic failure text; otherwise the
                           // message from the response is passed on.
                           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, response==null?"发送支付失败":response.getMsg());
                       }else{
                           // On success by deduction, only the contract code and list URL are
                           // returned, with no "yqburl".
                           return new HtmlJsonReBean(htmlrs);
                       }
                    }
                }
            }
            // This point is reached when deduction was not requested or the balance was too small;
            // the URL combines the configured "yqb.path" with the sequence number and tenant.
            String url = ResourceUtil.getOut("laser", "", "yqb.path")+"/web/pa/payment/page?ptradeSeqno="+rs.getPtradeSeqno()+"&tenantCode="+getTenantCode(request);
            // The member code is appended only when deduction was requested for a known member.
            if(StringUtils.isNotBlank(isdeductible)&&StringUtils.isNotBlank(memberCode)){
                url+="&memberCode="+memberCode;
            }
               
            htmlrs.put("yqburl",url);
            return new HtmlJsonReBean(htmlrs);
        }
    }
    
}
