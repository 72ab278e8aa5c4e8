/*
 * Serves the payment pages and JSON endpoints behind /web/pa/payment. A trade is created from a
 * payment form through savePay, then loaded by trade number and tenant through getPaymentDomain.
 * queryParticipant then splits the tenant's PAY channels into channels backed by the payer's own
 * accounts and outside BANK channels. The commit endpoints send a PtradeBean with its participant
 * list to ptradeRepository. The browser type taken from the User-Agent header decides both the
 * channel mode code and, for WeChat, a detour through OAuth that carries the trade number and user
 * fields in the callback path. Helpers also render ZXing QR images and look up cached channel
 * forms, channel configuration and pay-password checks.
 */
package com.talvibex.laser.html.payment.controller;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.pay.domain.PaPaymentDomain;
import com.talvibex.laser.html.facade.pay.repository.PaPaymentRepositroy;
import com.talvibex.laser.html.facade.pte.bean.PtePtfchannelDomain;
import com.talvibex.laser.html.facade.pte.bean.PtePtradeDomain;
import com.talvibex.laser.html.facade.pte.bean.PtradeBean;
import com.talvibex.laser.html.facade.pte.bean.PtradpdeEnum;
import com.talvibex.laser.html.facade.pte.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.html.facade.pte.repository.PtfchannelRepository;
import com.talvibex.laser.html.facade.pte.repository.PtradeRepository;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.html.facade.um.repository.TenantRepository;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.html.facade.vd.repository.VdFaccountRepository;
import com.talvibex.laser.service.paytradeengine.sdomain.ChannelRestForm;
import com.talvibex.laser.service.channelmanage.model.CmFchannelConfig;
import com.talvibex.laser.html.payment.constans.FaccountTypeEnum;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.XmlUtil;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every handler here shares one set of injected repositories and keeps no per-request state in
 * fields. All per-request data travels through the request, the session or the ModelMap.
 */
@Controller
@RequestMapping("/web/pa/payment")
@Layout(frameName = "application")
public class PaymentCon extends SpringmvcController{
    
    /**
     * Used as the prefix of error codes with no separator, so CODE + "paymentCommit.null" gives
     * "pa.payment.conpaymentCommit.null".
     */
    private static String CODE = "pa.payment.con";

    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "payment";
    }
    
    /**
     * Trade lookups, trade listings, participant commits and cached channel forms all go through
     * this repository.
     */
    @Autowired
    PtradeRepository ptradeRepository;
    @Autowired
    PaPaymentRepositroy paPaymentRepositroy;
    @Autowired
    VdFaccountRepository faccountRepository;
    @Autowired
    PtfchannelRepository ptfchannelRepository;
    @Autowired
    MmMerberRepository merberRepository;
    @Autowired
    TenantRepository tenantRepository;
    @Autowired
    ContractRepository contractRepository;
    
    /**
     * Lists the logged-in user's trades in dataState "2" (see queryPtradeByUserCode) and renders
     * the list template.
     */
    @RequestMapping("view")
    public String view(HttpServletRequest request,ModelMap map) {
        UserSession userSession = getUserSession(request);
        map.addAttribute("PtradeList", queryPtradeByUserCode(userSession));
        return getFtlTempPath(request)+"list";
    }
    
    /**
     * Exposes the whole session object to the resource template as "user".
     */
    @RequestMapping("resource")
    public String resource(HttpServletRequest request, ModelMap map) {
        UserSession user = this.getUserSession(request);
        map.addAttribute("user", user);
        return getFtlTempPath(request)+"resource";
    }
    
    /**
     * 收银台
     * @param request
     * @param response
     * @param map
     * @param payment
     * @return
     * @throws IOException
     */
    @RequestMapping("cashier")
    public String cashier(HttpServletRequest request,HttpServletResponse response,ModelMap map,PaPaymentDomain payment) throws IOException {
        // The trade is saved before the browser is checked, so a WeChat redirect and a normal page
        // both work on an already-created trade number.
        String ptradeSeqno = savePay(request, payment);
        // When getBrowUtype reports JSAPI, the page cannot be rendered yet, because an openid must
        // first be obtained through OAuth. The response is then redirected and null is returned so
        // Spring renders no view.
        String browType = BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent"));
        if(browType.equals(BrowTypeUtil.type.JSAPI.toString())){
            String uri = wechatAuth(request, ptradeSeqno);
            response.sendRedirect(uri);
            return null;
        }
        HttpSession session = request.getSession();
        // The return URL is stored under REBACK_URL plus the trade number. This lets several open
        // trades in one session each keep their own return target.
        session.setAttribute(SpringMVCInterceptor.REBACK_URL + ptradeSeqno, request.getParameter(SpringMVCInterceptor.REBACK_URL));
        return payment(request, map, ptradeSeqno);
    }
    //获取微信认证code的跳转地址
    public String wechatAuth(HttpServletRequest request,String ptradeSeqno){
        // User fields are read here because the OAuth callback arrives in a new request. They are
        // carried in the callback path instead of relying on the session.
        String tenantCode = getUserSession(request).getTenantCode();
        String userCode = getUserSession(request).getUserCode();
        String userName = getUserSession(request).getUserName();
        // The callback path segment joins trade number, tenant code, user code and user name with
        // commas. paymentWechatJsCommit splits it back by position, so a comma inside any of these
        // values would shift the fields.
        String redirectUri = getRequestservice(request).concat(request.getContextPath()).concat("/web/pa/payment/paymentWechatJsCommit/"+
                ptradeSeqno.concat(","+tenantCode).concat(","+userCode).concat(","+userName));
        // The whole callback URL is percent-encoded so it can sit as a single redirect_uri query
        // value. If UTF-8 encoding were ever unsupported, the unencoded URL would be used instead.
        try {
            redirectUri = URLEncoder.encode(redirectUri,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The app id comes from the tenant's "wechatjs" channel configuration under the key
        // "appid". Each tenant can therefore point at its own WeChat app.
        CmFchannelConfig ccf = getFconfig(tenantCode,"wechatjs","appid");
        // Builds the WeChat OAuth authorize URL with scope snsapi_base, which returns a code that
        // identifies the user without asking for profile consent.
        String uri = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=" + ccf.getFchannelConfigValue() + "&redirect_uri=" + redirectUri + "&response_type=code&scope=snsapi_base&state=123#wechat_redirect";
        return uri;
    }
    
    /**
     * OAuth callback target built by wechatAuth. WeChat supplies code as a request parameter, and
     * info carries the comma-joined values from the redirect path.
     */
    @RequestMapping("paymentWechatJsCommit/{info}")
    public String paymentWechatJsCommit(HttpServletRequest request,HttpServletResponse response,ModelMap map,String code,@PathVariable String info) {
        if(StringUtils.isBlank(CODE)){
            return null;
        }
        // The limit of -1 keeps trailing empty strings. An empty user name in "T1,ten,u9," still
        // yields four parts, so infoS[3] is "" and no index error occurs.
        String[] infoS = info.split(",", -1);
        String ptradeSeqno = infoS[0];
        String tenantCode = infoS[1];
        String userCode = infoS[2];
        String userName = infoS[3];
        // Both the app id and its secret come from the tenant's "wechatjs" channel configuration.
        // The code is exchanged for an access token on the server side so the secret never reaches
        // the browser.
        CmFchannelConfig ccf = getFconfig(tenantCode,"wechatjs","appid");
        CmFchannelConfig ccfsecret = getFconfig(tenantCode,"wechatjs","appid_secret");
        String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + ccf.getFchannelConfigValue()
                + "&secret=" + ccfsecret.getFchannelConfigValue()
                + "&code=" + code
                + "&grant_type=authorization_code";
        // openId stays null if the HTTP call fails or the response lacks an "openid" key. The
        // payment page is still rendered, just without an openid.
        String openId = null;
        try {
            String resJson = WebUtils.doGet(accessTokenUrl, null);
            JsonUtil.buildNormalBinder();
            Map<String, String> resMap = JsonUtil.getJsonToMap(resJson);
            if (resMap.containsKey("openid")) {
                openId = resMap.get("openid");
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        // Tenant and user values come from the callback path rather than the session, so the page
        // shows the identity captured when the redirect was built.
        map.addAttribute("openId", openId);
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        map.put("userName", userName);
        // Delegates to payment() to fill the shared model (trade, user, participant lists) on top
        // of the openid and identity values set above.
        return payment(request, map, ptradeSeqno);
        
    }
    
    /**
     * 提交订单和支付单
     * @param request
     * @param payment
     * @return
     */
    @RequestMapping(value = "cashierInterface",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean cashierInterface(HttpServletRequest request,PaPaymentDomain payment) {
        // JSON variant of cashier: it saves the trade the same way but returns only the new trade
        // number, with no browser check or redirect.
        String ptradeSeqno = savePay(request, payment);
        return new HtmlJsonReBean(ptradeSeqno);
    }
    
    /**
     * 加载支付参与者及订单信息
     * @param request
     * @param ptradeSeqno
     * @return
     */
    @RequestMapping(value = "paymentInterface",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean paymentInterface(HttpServletRequest request,String ptradeSeqno) {
        // fchannelPmodeCode is read from the raw request and passed to the channel query as-is.
        String fchannelPmodeCode = request.getParameter("fchannelPmodeCode");
        // Only a blank ptradeSeqno triggers this error response.
        if(StringUtils.isBlank(ptradeSeqno))
            return new HtmlJsonReBean(CODE, "ptradeSeqno or fchannelPmodeCode is null");
        UserSession userSession = getUserSession(request);
        // Here the explicit mode code is used as the channel filter, and getBrowExplorer supplies
        // the browser name that gates the WeChat and Alipay channels in queryParticipant.
        Map<String, Object> partMap = queryParticipant(userSession, fchannelPmodeCode, null,BrowTypeUtil.getBrowExplorer(request.getHeader("User-Agent")));
        // The trade is added to the participant map so one JSON response carries both the channel
        // lists and the order. It may be null when no trade matches the number in the user's
        // tenant.
        partMap.put("ptrade", getPaymentDomain(ptradeSeqno,userSession.getTenantCode()));
        return new HtmlJsonReBean(partMap);
    }
    
    /**
     * 
     * @param request
     * @param map
     * @param ptradeSeqno
     * @return
     */
    @RequestMapping("payment")
    public String payment(HttpServletRequest request,ModelMap map,String ptradeSeqno) {
        // Renders the payment page for a trade in the logged-in user's tenant. Both cashier and
        // paymentWechatJsCommit finish here.
        UserSession userSession = getUserSession(request);
        map.addAttribute("user", userSession);
        map.addAttribute("ptrade", getPaymentDomain(ptradeSeqno,userSession.getTenantCode()));
        // The browser type is used twice: as the channel mode code when querying channels, and as
        // the template's browType. getBrowExplorer supplies the separate browser name used for
        // channel gating.
        String browType = BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent"));
        // Only the two participant lists are copied into the model; the rest of partMap is not
        // shown to the template.
        Map<String, Object> partMap = queryParticipant(userSession, browType, map,BrowTypeUtil.getBrowExplorer(request.getHeader("User-Agent")));
        map.addAttribute("participantInList", partMap.get("participantInList"));
        map.addAttribute("participantOutList", partMap.get("participantOutList"));
        map.addAttribute("browType", browType);
        return getFtlTempPath(request)+"payment";
    }
    
    /**
     * 
     * @param request
     * @param model
     * @param ptradeSeqno
     * @param tenantCode
     * @param memberCode
     * @return
     */
    @Layout(frameName = "publicApplication")
    @RequestMapping("page")
    public String paymentPage(HttpServletRequest request,ModelMap model,String ptradeSeqno,String tenantCode,String memberCode) {
        // Public cashier page that works without a login. The tenant comes from the request
        // parameters, and an unknown trade returns null.
        PtePtradeDomain ptePtradeDomain = getPaymentDomain(ptradeSeqno, tenantCode);
        if(ptePtradeDomain==null)
            return null;
        model.addAttribute("tenantCode", tenantCode);
        // A bare session holding only the tenant code is enough for queryPtfchannelDomain, which
        // reads nothing else from it.
        UserSession userSession = new UserSession();
        userSession.setTenantCode(tenantCode);
        
        // WEB-mode channels are filtered by eliminateChannel, which edits this list in place.
        List<PtePtfchannelDomain> ptfchannelDomainList = queryPtfchannelDomain(userSession, "WEB", model);
        eliminateChannel(ptePtradeDomain, ptfchannelDomainList);
        
        // JSAPI channels are listed separately and left unfiltered, so they still include any
        // "cash" type channel.
        List<PtePtfchannelDomain> jsapiptfchannelDomainList = queryPtfchannelDomain(userSession, "JSAPI", model);

        model.addAttribute("ptePtrade", ptePtradeDomain);
        model.addAttribute("ptfchannelList", ptfchannelDomainList);
        model.addAttribute("jsapiptfchannelList", jsapiptfchannelDomainList);
        // When a member code is given it must match the trade's payer; a mismatch aborts the page
        // with SupperSysException. The member must also have at least one outer account, and the
        // first one is the one shown.
        if(StringUtils.isNotBlank(memberCode)) {
            if(!ptePtradeDomain.getOpuserCode().equals(memberCode))
                throw new SupperSysException("付款人信息不正确");
            
            // The empty account type is passed straight to the repository, unlike
            // getFaccountOuterByCode, which defaults a blank type to the base account.
            List<VdFaccountInfo> vd = faccountRepository.queryOuterFaccount(memberCode, "", tenantCode);
            if(vd==null || vd.size()==0)
                throw new SupperSysException("账户信息异常");
            model.addAttribute("VdFaccountInfo", vd.get(0));
        }
        // QR target for mobile payment, built as tenant/tradeNo-memberCode. When memberCode is
        // null, Java string concatenation writes the text "null" after the dash.
        model.put("urlCode", getRequestservice(request) + ""+request.getContextPath() +"/web/payment/order/redirect/"+tenantCode+"/"+ptePtradeDomain.getPtradeSeqno()+"-"+memberCode);
        return getFtlTempPath(request)+"cashier";
        
    }
    
    /**
     * 针对支付途径过滤
     * @param ptePtradeDomain
     * @param ptfchannelDomainList
     */
    private void eliminateChannel(PtePtradeDomain ptePtradeDomain , List<PtePtfchannelDomain> ptfchannelDomainList) {
        // Removes entries from the caller's list in place. A null trade or an empty list is left
        // untouched.
        if(ptePtradeDomain == null || ListUtil.isEmpty(ptfchannelDomainList)) {
            return;
        } else {
            // Only trades whose ptradpdeCode equals PAYMENTCASH lose their "cash" type channels.
            // Every other trade keeps the full list.
            if(PtradpdeEnum.PAYMENTCASH.getCode().equals(ptePtradeDomain.getPtradpdeCode())) {
                // Removal goes through the iterator, because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                Iterator<PtePtfchannelDomain> iterator = ptfchannelDomainList.iterator();
                while (iterator.hasNext()) {
                    PtePtfchannelDomain domain = iterator.next();
                    if ("cash".equals(domain.getFchannelType())) {
                        iterator.remove();
                    }
                }
            }
        }
    }
    
    /**
     * 加载交易参与者
     * @param userSession
     * @param fchannelPmodeCode
     * @param modelMap
     * @param browType 
     * @return
     */
    private Map<String, Object> queryParticipant(UserSession userSession,String fchannelPmodeCode,ModelMap modelMap, String browType) {
        // Builds two lists for the tenant's PAY channels in the given mode. participantInList
        // holds channels funded by one of the user's own accounts. participantOutList holds
        // outside BANK channels the browser may use.
        Map<String, Object> map = new HashMap<>();
        List<VdFaccountInfo> faccountList = queryFaccountOuterByCode(userSession, modelMap);
        // Accounts are keyed by faccountType, so if the user has two accounts of one type, the
        // later one in the list wins.
        Map<String, VdFaccountInfo> accountMap = new HashMap<String, VdFaccountInfo>();
        if(faccountList != null && !faccountList.isEmpty()){
            for (VdFaccountInfo faccountOuterDomain : faccountList) {
                accountMap.put(faccountOuterDomain.getFaccountType(),faccountOuterDomain);
            }
        }
        // The channel query can return null. The null check below then leaves both lists empty
        // rather than failing.
        List<PtePtfchannelDomain> fchannelList = queryPtfchannelDomain(userSession, fchannelPmodeCode, modelMap);
        List<PtePtradeParticipantDomain> participantInList = new ArrayList<PtePtradeParticipantDomain>();
        List<PtePtradeParticipantDomain> participantOutList = new ArrayList<PtePtradeParticipantDomain>();
        if(fchannelList != null && !fchannelList.isEmpty()){
            for (PtePtfchannelDomain ptfchannelDomain : fchannelList) {
                // Channels coded "cash", "pos" or "newplan" never appear in either list.
                if("cash".equals(ptfchannelDomain.getFchannelCode()) 
                        || "pos".equals(ptfchannelDomain.getFchannelCode())  || "newplan".equals(ptfchannelDomain.getFchannelCode()) )
                    continue;
                PtePtradeParticipantDomain articipantDomain = new PtePtradeParticipantDomain();
                articipantDomain.setId(ptfchannelDomain.getPtfchannelId());
                articipantDomain.setFaccountName(ptfchannelDomain.getFchannelName());
                articipantDomain.setFchannelCode(ptfchannelDomain.getFchannelCode());
                articipantDomain.setFchannelClassifyCode(ptfchannelDomain.getFchannelType());
                articipantDomain.setImgPath(ptfchannelDomain.getFchannelBankImgurl());
                articipantDomain.setDicActorCode(ptfchannelDomain.getDicActorCode());
                articipantDomain.setMemo(ptfchannelDomain.getMemo());
                // A channel is matched to a user account when the channel's fchannelType equals
                // the account's faccountType. For example, a channel of type X and an account of
                // type X go into participantInList with that account's number and balance.
                String fchannelType = ptfchannelDomain.getFchannelType();
                VdFaccountInfo faccountOuterDomain = accountMap.get(fchannelType);
                // A channel with no matching account goes to participantOutList only when its
                // dicActorCode is "BANK". Non-bank channels without a matching account are
                // dropped.
                if(faccountOuterDomain == null){
                    // With no browser name, every BANK channel is offered without checking
                    // wechatjs, alipayjs or ctest.
                    if(StringUtils.isBlank(browType)) {
                        if("BANK".equals(ptfchannelDomain.getDicActorCode()))
                            participantOutList.add(articipantDomain);
                        continue;
                    }
                    // With a browser name, "wechatjs" is offered only when the name is
                    // "MicroMessenger", "alipayjs" only when it is "Alipay", and "ctest" in any
                    // browser. Other BANK channels are left out.
                    if("BANK".equals(ptfchannelDomain.getDicActorCode())) {
                        if(articipantDomain.getFchannelCode().equals("wechatjs") && browType.equals("MicroMessenger")){
                            participantOutList.add(articipantDomain);
                        }else if(articipantDomain.getFchannelCode().equals("alipayjs") && browType.equals("Alipay")){
                            participantOutList.add(articipantDomain);
                        }else if(articipantDomain.getFchannelCode().equals("ctest")){
                            participantOutList.add(articipantDomain);
                        }
                    }
                    continue;
                }else{
                    // The account's outer number becomes the participant's account id.
                    articipantDomain.setFaccountId(faccountOuterDomain.getFaccountOuterNo());
                    // The balance is shown with six decimals. setScale without a rounding mode
                    // throws ArithmeticException if the balance has more than six non-zero decimal
                    // places.
                    articipantDomain.setOrderAmount(faccountOuterDomain.getFaccountAmount().setScale(6));
                    participantInList.add(articipantDomain);
                }
            }
        }
        map.put("participantInList", participantInList);
        map.put("participantOutList", participantOutList);
        return map;
    }
    
    /**
     * 组合支付参与列表
     * @param userSession
     * @param fchannelPmodeCode
     * @param modelMap
     * @param ptradeDomain
     * @param fchannelCode
     * @param browType
     * @return
     */
    private Map<String, Object> makeParticipantList(UserSession userSession,String fchannelPmodeCode,
            ModelMap modelMap,PtePtradeDomain ptradeDomain, String fchannelCode, String browType){
        // Follows the same matching rules as queryParticipant, with three differences: "cash",
        // "pos" and "newplan" channels are not skipped, account-backed entries carry the trade's
        // order amount instead of the balance, and only participantInList is returned.
        Map<String, Object> map = new HashMap<>();
        List<VdFaccountInfo> faccountList = queryFaccountOuterByCode(userSession, modelMap);
        Map<String, VdFaccountInfo> accountMap = new HashMap<String, VdFaccountInfo>();
        if(faccountList != null && !faccountList.isEmpty()){
            for (VdFaccountInfo faccountOuterDomain : faccountList) {
                accountMap.put(faccountOuterDomain.getFaccountType(),faccountOuterDomain);
            }
        }
        List<PtePtfchannelDomain> fchannelList = queryPtfchannelDomain(userSession, fchannelPmodeCode, modelMap);
        List<PtePtradeParticipantDomain> participantInList = new ArrayList<PtePtradeParticipantDomain>();
        List<PtePtradeParticipantDomain> participantOutList = new ArrayList<PtePtradeParticipantDomain>();
        if(fchannelList != null && !fchannelList.isEmpty()){
            for (PtePtfchannelDomain ptfchannelDomain : fchannelList) {
                PtePtradeParticipantDomain articipantDomain = new PtePtradeParticipantDomain();
                articipantDomain.setId(ptfchannelDomain.getPtfchannelId());
                articipantDomain.setFaccountName(ptfchannelDomain.getFchannelName());
                articipantDomain.setFchannelCode(ptfchannelDomain.getFchannelCode());
                articipantDomain.setFchannelClassifyCode(ptfchannelDomain.getFchannelType());
                articipantDomain.setImgPath(ptfchannelDomain.getFchannelBankImgurl());
                articipantDomain.setDicActorCode(ptfchannelDomain.getDicActorCode());
                articipantDomain.setMemo(ptfchannelDomain.getMemo());
                String fchannelType = ptfchannelDomain.getFchannelType();
                VdFaccountInfo faccountOuterDomain = accountMap.get(fchannelType);
                if(faccountOuterDomain == null){
                    if(StringUtils.isBlank(browType)) {
                        if("BANK".equals(ptfchannelDomain.getDicActorCode()))
                            participantOutList.add(articipantDomain);
                        continue;
                    }
                    if("BANK".equals(ptfchannelDomain.getDicActorCode())) {
                        if(articipantDomain.getFchannelCode().equals("wechatjs") && browType.equals("MicroMessenger")){
                            participantOutList.add(articipantDomain);
                        }else if(articipantDomain.getFchannelCode().equals("alipayjs") && browType.equals("Alipay")){
                            participantOutList.add(articipantDomain);
                        }else if(articipantDomain.getFchannelCode().equals("ctest")){
                            participantOutList.add(articipantDomain);
                        }
                    }
                    continue;
                }else{
                    // Each account-backed entry gets the full order amount of the given trade, so
                    // ptradeDomain must not be null when any account matches.
                    articipantDomain.setFaccountId(faccountOuterDomain.getFaccountOuterNo());
                    articipantDomain.setOrderAmount(ptradeDomain.getOrderAmount());
                    participantInList.add(articipantDomain);
                }
            }
        }
        map.put("participantInList", participantInList);
        return map;
    }
    
    /**
     * 查询订单信息
     * @param ptradeSeqno
     * @param tenantCode
     * @return
     */
    private PtePtradeDomain getPaymentDomain(String ptradeSeqno,String tenantCode) {
        // The trade is looked up by its unique key of trade number plus tenant code. The result is
        // null when no trade matches.
        Map<String, Object> map = new HashMap<>();
        map.put("ptradeSeqno", ptradeSeqno);
        map.put("tenantCode", tenantCode);
        return ptradeRepository.getDomainByUK(map);
    }
    
    //支付提单
    @RequestMapping(value="commit",method=RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean paymentCommit(HttpServletRequest request) throws IOException {
        // Form-based commit that builds the participant list on the server. An optional account
        // share comes first, then one channel participant that covers the rest of the order.
        try {
            // The session is built from request parameters rather than the login session: the
            // tenant comes from the form and the merchant code from the trade.
            UserSession userSession = new UserSession();
            String ptradeSeqno = request.getParameter("ptradeSeqno");
            String fchannelCode = request.getParameter("fchannelCode");
            String fchannelMode = request.getParameter("fchannelMode");
            String faccountName = request.getParameter("faccountName");
            String dicActorCode = request.getParameter("dicActorCode");
            String tenantCode = request.getParameter("tenantCode");
            String opuserCode = request.getParameter("opuserCode");
            PtradeBean ptradeBean = null;
            // Trade number, channel code, channel mode and tenant are all required. Any blank one
            // returns an error before the trade is loaded.
            if (!StringUtils.isNotBlank(ptradeSeqno)
                    || !StringUtils.isNotBlank(fchannelCode)
                    || !StringUtils.isNotBlank(fchannelMode)
                    || !StringUtils.isNotBlank(tenantCode)
                    ) {
                return new HtmlJsonReBean(CODE + "paymentCommit.null", "参数为空");
            }else{
                // The extension JSON carries the trade number, e.g. {"ptradeSeqno":"P1"}.
                ptradeBean = new PtradeBean();
                ptradeBean.setPtradeSeqno(ptradeSeqno);
                Map<String, String> extension = new HashMap<>();//扩展信息
                extension.put("ptradeSeqno", ptradeBean.getPtradeSeqno());
                ptradeBean.setExtension(JsonUtil.buildNormalBinder().toJson(extension));
            }
            // The trade must exist in the given tenant; its merchant code and order amount drive
            // everything below.
            PtePtradeDomain ptePtradeDomain = getPaymentDomain(ptradeSeqno, tenantCode);
            if(ptePtradeDomain == null)
                return new HtmlJsonReBean(CODE + "paymentCommit.null", "订单不存在");
            userSession.setTenantCode(tenantCode);
            userSession.setUserPcode(ptePtradeDomain.getMerchantCode());
            // The mode code comes from the User-Agent, so the same form sent from different
            // browsers queries different channels.
            String fchannelPmodeCode = BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent"));
            ptradeBean.setFchannelPmodeCode(fchannelPmodeCode);
            List<PtePtradeParticipantDomain> ptePtradeParticipants = new ArrayList<>();
            // If no account share is applied below, the channel participant is charged the whole
            // order amount.
            BigDecimal bankAmount = ptePtradeDomain.getOrderAmount();
            // An optional payer code must match the trade's payer. Otherwise the commit stops with
            // an error and nothing is sent.
            if(StringUtils.isNotBlank(opuserCode)){
                if(!opuserCode.equals(ptePtradeDomain.getOpuserCode()))
                    return new HtmlJsonReBean(CODE + "paymentCommit.opuser", "付款人信息不正确");
                // The account type is the first character of the payer code followed by "01", so
                // the payer code "M123" looks up type "M01".
                VdFaccountInfo account = getFaccountOuterByCode(opuserCode, userSession.getTenantCode(), opuserCode.substring(0, 1)+"01");
                // Only a positive balance leads to an account share. Zero or a missing account
                // leaves the channel to pay everything.
                if(account != null && account.getFaccountAmount().compareTo(BigDecimal.ZERO) > 0){
                    List<PtePtfchannelDomain> ptfchannelList = queryPtfchannelDomain(userSession, ptradeBean.getFchannelPmodeCode(), null);
                    PtePtfchannelDomain accountChannel = null;
                    // When several channels have a type equal to the account type, the last one in
                    // the list is used.
                    for (PtePtfchannelDomain ptePtfchannelDomain : ptfchannelList) {
                        if(ptePtfchannelDomain.getFchannelType().equals(account.getFaccountType())){
                            accountChannel = ptePtfchannelDomain;
                        }
                    }
                    // With no channel matching the account type, no account participant is added
                    // even if the balance is positive.
                    if(accountChannel != null){
                        PtePtradeParticipantDomain accountPart = new PtePtradeParticipantDomain();
                        accountPart.setDicActorCode(accountChannel.getDicActorCode());
                        accountPart.setFaccountName(accountChannel.getFchannelName());
                        accountPart.setFchannelCode(accountChannel.getFchannelCode());
                        accountPart.setFaccountId(account.getFaccountOuterNo());
                        accountPart.setFchannelClassifyCode(accountChannel.getFchannelType());
                        if(account.getFaccountAmount().compareTo(BigDecimal.ZERO) > -1){
                            // The account pays min(balance, order) and the channel pays the rest.
                            // For example, an order of 100 with a balance of 30 splits into 30 and
                            // 70, while a balance of 150 splits into 100 and 0.
                            BigDecimal accountAmount = account.getFaccountAmount().min(ptePtradeDomain.getOrderAmount());
                            bankAmount = ptePtradeDomain.getOrderAmount().subtract(accountAmount);//银行支付部分
                            accountPart.setOrderAmount(accountAmount);//账户支付部分
                            ptePtradeParticipants.add(accountPart);
                        }
                    }
                }
            }
            // The channel participant is always added, even when the account covers the whole
            // order and its amount is zero.
            PtePtradeParticipantDomain ptePtradeParticipant = new PtePtradeParticipantDomain();
            ptePtradeParticipant.setDicActorCode(dicActorCode);
            ptePtradeParticipant.setFaccountName(faccountName);
            ptePtradeParticipant.setFchannelCode(fchannelCode);
            // Here the classify code is set to the channel code, whereas participants built in
            // queryParticipant use the channel type.
            ptePtradeParticipant.setFchannelClassifyCode(fchannelCode);
            ptePtradeParticipant.setOrderAmount(bankAmount);
            
            ptePtradeParticipants.add(ptePtradeParticipant);
            ptradeBean.setPartList(ptePtradeParticipants);
            ptradeBean.setFchannelMode(fchannelMode);
            ptradeBean.setTenantCode(tenantCode);
            ptradeBean.setOrderShowurl("https://www.merchant.example/app/web/vd/account/view");
            // The repository receives the participants in order: account share first (if any),
            // then the channel.
            ptradeRepository.commitParticipantByPtrade(ptradeBean);
        } catch (SupperSysException e) {
            return new HtmlJsonReBean("error", e.getErrMsg());
        }
        return new HtmlJsonReBean();
    }
    
    /**
     * JSON commit where the client supplies the participant list in the request body. The server
     * fills in the tenant, the mode and the show URL.
     */
    @RequestMapping(value = "paymentCommit",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean paymentCommit(HttpServletRequest request,@RequestBody PtradeBean ptradeBean) throws IOException {
        try {
            // Unlike the form commit, the tenant comes from the logged-in session, which overrides
            // any tenant given in the body.
            UserSession userSession = getUserSession(request);
            if (ptradeBean==null) {
                return new HtmlJsonReBean(CODE + "paymentCommit.null", "参数为空");
            }else{
                // An openid from the WeChat flow replaces the extension with {"openId": ...}.
                // Without one, the client's extension is kept.
                if(!StringUtils.isBlank(ptradeBean.getOpenId())){
                    Map<String, String> extension = new HashMap<>();//扩展信息
                    extension.put("openId", ptradeBean.getOpenId());
                    ptradeBean.setExtension(JsonUtil.buildNormalBinder().toJson(extension));
                }
            }
            // The mode code is recomputed from the User-Agent, overriding any value in the body.
            String fchannelPmodeCode = BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent"));
            ptradeBean.setFchannelPmodeCode(fchannelPmodeCode);
            ptradeBean.setTenantCode(userSession.getTenantCode());
            ptradeBean.setOrderShowurl("https://www.merchant.example/app/web/vd/account/view");
            ptradeRepository.commitParticipantByPtrade(ptradeBean);
        } catch (SupperSysException e) {
            return new HtmlJsonReBean("error", e.getErrMsg());
        }
        return new HtmlJsonReBean();
    }
    
    /**
     * Renders the WeChat PC QR page from the XML reply to a unified order. Every path, including
     * errors, renders the wechatPc template; only the model differs.
     */
    @RequestMapping("weChatpaymentCommit")
    public String weChatPaymentCommit(HttpServletRequest request,ModelMap map, String res,
                                                    String out_trade_no,
                                                    String fchannelCode,
                                                    String tenantCode,
                                                    String fchannelPmode,
                                                    String total_fee) {
        // An empty reply is reported as a system error without parsing.
        if(StringUtils.isEmpty(res)){
            map.put("errorMsg", "系统错误");
            return getFtlTempPath(request)+"wechatPc";
        }
        try {
            // Parsing failures are caught below and shown as a system error.
            Map<String, String> xml = XmlUtil.getMapFromXML(res);
            String code = xml.get("return_code");
            String resultCode = xml.get("result_code");
            // Both return_code and result_code must be "SUCCESS". Otherwise the reply's return_msg
            // is shown, even when only result_code failed.
            if(!"SUCCESS".equals(code) || !"SUCCESS".equals(resultCode)){
                map.put("errorMsg", xml.get("return_msg"));
                return getFtlTempPath(request)+"wechatPc";
            }else{
                // code_url is the payload the QR endpoint encodes. The other parameters are echoed
                // so the page can poll or resubmit.
                String urlCode = xml.get("code_url");
                map.put("urlCode", urlCode);
                map.put("out_trade_no", out_trade_no);
                map.put("fchannelCode", fchannelCode);
                map.put("tenantCode", tenantCode);
                map.put("fchannelPmode", fchannelPmode);
                map.put("total_fee", total_fee);
                return getFtlTempPath(request)+"wechatPc";
            }
        } catch (Exception e) {
            e.printStackTrace();
            map.put("errorMsg", "系统错误");
        }
        return getFtlTempPath(request)+"wechatPc";
    }
    
    /**
     * Renders the same QR image as weChatPayQR under a path prefixed with "public/". An empty
     * urlCode returns without writing any body.
     */
    @RequestMapping("public/weChatpayQr")
    public void weChatPayQRByPublic(HttpServletRequest request,HttpServletResponse response,String urlCode) {
         if(StringUtils.isEmpty(urlCode)){
             return;
         }
         try{
        
            // ZXing settings: UTF-8 content, a one-module quiet zone and level H error correction,
            // which tolerates the most damage, in a 300×300 matrix.
            Map<EncodeHintType, Object> hints = new HashMap<>();  
             hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
             hints.put(EncodeHintType.MARGIN, 1);
             hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
             BitMatrix bitMatrix = new MultiFormatWriter().encode(urlCode, BarcodeFormat.QR_CODE, 300, 300,hints);  
            
            // The no-cache headers make each request redraw the image, since the same path serves
            // different codes.
            response.setDateHeader("Expires", -1);
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Pragma", "no-cache");
            response.setHeader("Content-Type", "image/jpeg");
            BufferedImage image = toBufferedImage(bitMatrix);
            // Encoding and write errors are only printed; the response may then be empty or partly
            // written.
            ImageIO.write(image, "jpg", response.getOutputStream());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * QR image endpoint without the public prefix; its encoding and headers match weChatPayQR's
     * public twin.
     */
    @RequestMapping("weChatpayQr")
    public void weChatPayQR(HttpServletRequest request,HttpServletResponse response,String urlCode) {
         if(StringUtils.isEmpty(urlCode)){
             return;
         }
         try{
        
            Map<EncodeHintType, Object> hints = new HashMap<>();  
             hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
             hints.put(EncodeHintType.MARGIN, 1);
             hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
             BitMatrix bitMatrix = new MultiFormatWriter().encode(urlCode, BarcodeFormat.QR_CODE, 300, 300,hints);  
             
            
            response.setDateHeader("Expires", -1);
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Pragma", "no-cache");
            response.setHeader("Content-Type", "image/jpeg");
            BufferedImage image = toBufferedImage(bitMatrix);
            ImageIO.write(image, "jpg", response.getOutputStream());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
     
    /**
     * Turns each ZXing module into one pixel: set bits become black and clear bits white.
     */
    private BufferedImage toBufferedImage(BitMatrix matrix) {  
        int width = matrix.getWidth();  
        int height = matrix.getHeight();  
        // TYPE_INT_RGB has no alpha, so the 0xFF alpha byte in the colours below is ignored.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);  
        for (int x = 0; x < width; x++) {  
            for (int y = 0; y < height; y++) {  
                image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);  
            }  
        }  
        return image;  
    } 
    
    /**
     * Sends the trade bean through the repository and shows the channel's reply form. A blank
     * reply leaves channelRestForm out of the model.
     */
    @RequestMapping("payBack")
    public String payBack(HttpServletRequest request,ModelMap map,PtradeBean ptradeBean) {
        if(ptradeBean==null)
            return null;
        
        String returnStr = ptradeRepository.sendParticipantByPtrade(ptradeBean);
        if(StringUtils.isNotBlank(returnStr)){
            // The reply is expected to be JSON that maps onto ChannelRestForm.
            ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(returnStr, ChannelRestForm.class);
            map.put("channelRestForm", channelRestForm);
        }
        return getFtlTempPath(request)+"payBack";
    }
    
    /**
     * Filters by the session's user code, while savePay and the account queries use the user's
     * pcode.
     */
    private List<PtePtradeDomain> queryPtradeByUserCode(UserSession userSession) {
        if (userSession==null) 
            return null;
        Map<String, Object> map = new HashMap<>();
        map.put("opuserCode", userSession.getUserCode());
        map.put("tenantCode", userSession.getTenantCode());
        // Only trades with dataState "2" are listed.
        map.put("dataState", "2");
        return ptradeRepository.query(map).getList();
    }
    
    /**
     * Fills the payment from the session and saves it, returning the new trade number that cashier
     * and cashierInterface use as ptradeSeqno.
     */
    public String savePay(HttpServletRequest request,PaPaymentDomain payment) {
        UserSession userSession = getUserSession(request);
        payment.setTenantCode(userSession.getTenantCode());
        payment.setOpuserCode(userSession.getUserPcode());
        payment.setOpuserName(userSession.getUserName());
        // Every payment saved here is given ptradeType "03".
        payment.setPtradeType("03");
        // A merchant code missing from the form is filled from the SupDisUtil map
        // "DdFalgSetting-key" under the key tenantCode + "-yqb-merchantCode". For tenant "T1" that
        // key is "T1-yqb-merchantCode", and the same value becomes the partner code.
        if(StringUtils.isBlank(payment.getMerchantCode())) {
            String merchantCode = SupDisUtil.getMap( "DdFalgSetting-key" , userSession.getTenantCode()+"-"+"yqb-merchantCode");
            payment.setMerchantCode(merchantCode);
            payment.setPartnerCode(merchantCode);
        }
        // routerDir is always "0" and appId is the running application's name.
        payment.setRouterDir("0");
        payment.setAppId(ServletMain.getAppName());
        return paPaymentRepositroy.savePyamentToPte(payment);
    }
    
    /**
     * Lists the session member's outer accounts of every type the repository returns for an empty
     * type string. The ModelMap argument is not read.
     */
    private List<VdFaccountInfo> queryFaccountOuterByCode(UserSession userSession, ModelMap map) {
        return faccountRepository.queryOuterFaccount(userSession.getUserPcode(),"",userSession.getTenantCode());
    }
    
    /**
     * Queries the tenant's active PAY channels in the given mode with fuzzy matching. It returns
     * null when the repository returns no result object, so callers must allow for null as well as
     * empty.
     */
    private List<PtePtfchannelDomain> queryPtfchannelDomain(UserSession userSession,String fchannelPmodeCode,ModelMap map) {
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("tenantCode", userSession.getTenantCode());
        map2.put("fchannelPmodeCode", fchannelPmodeCode);
        map2.put("fchannelDr", "PAY");
        map2.put("dataState", 1);
        map2.put("fuzzy", true);
        // Only the first page's list is used, as returned by queryPtfchannelPage.
        SupQueryResult<PtePtfchannelDomain> supQueryResult = ptfchannelRepository.queryPtfchannelPage(map2);
        if(supQueryResult!=null)
            return supQueryResult.getList();
        return null;
    }
    
    /**
     * Checks the pay password of the session's member against the first member-user row. No rows
     * means a failed check.
     */
    @RequestMapping(value = "checkPwd",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean checkPwd(HttpServletRequest request,String pwd) {
        UserSession userSession = getUserSession(request);
        Map<String, Object> map = new HashMap<>();
        map.put("merberCode", userSession.getUserPcode());
        SupQueryResult<MmMbuserReDomain> supQueryResult = merberRepository.queryMbuserPage(map);
        if(supQueryResult == null || supQueryResult.getList() == null || supQueryResult.getList().isEmpty())
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"密码错误");
        MmMbuserReDomain mmMbuser = supQueryResult.getList().get(0);
        // Stored values shorter than 32 characters are compared as plain text. Longer ones go
        // through MD5Util.saltMD5Verify.
        if(mmMbuser.getMbuserPypw().length()<32){
            if(mmMbuser.getMbuserPypw().equals(pwd)){
                return new HtmlJsonReBean();
            }
        }else{
                if(MD5Util.saltMD5Verify(pwd, mmMbuser.getMbuserPypw()))
                    return new HtmlJsonReBean();
            }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"密码错误");
    }
    
    /**
     * Renders the paymentCommit template with the cached channel form, which is null when nothing
     * is cached for the trade.
     */
    @RequestMapping("paymentFormSubmit")
    public String paymentFormSubmit(HttpServletRequest request,ModelMap map,String ptradeSeqno) {
        map.put("channelRestForm", getFormCachStr(request, ptradeSeqno));
        return getFtlTempPath(request)+"paymentCommit";
    }
    
    
    /**
     * Returns the same cached form as paymentFormSubmit, serialized to a JSON string.
     */
    @RequestMapping(value="paymentFormWeChatSubmit",produces="application/json")
    @ResponseBody
    public String paymentFormWeChatSubmit(HttpServletRequest request,ModelMap map,String ptradeSeqno) {
        return JsonUtil.buildNormalBinder().toJson(getFormCachStr(request, ptradeSeqno));
    }

    /**
     * Reads the cached form JSON for the trade in the session's tenant. A blank cache entry yields
     * null instead of a parse.
     */
    private ChannelRestForm getFormCachStr(HttpServletRequest request, String ptradeSeqno) {
        UserSession userSession = getUserSession(request);
        String restJson = ptradeRepository.getFormCachStr(userSession.getTenantCode(), ptradeSeqno);
        if(StringUtils.isBlank(restJson))
            return null;
        ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(restJson, ChannelRestForm.class);
        return channelRestForm;
    }
    
    /**
     * JSON wrapper around getFormCachStr that turns SupperSysException into an "error" response.
     */
    @RequestMapping(value = "paymentFormSubmitInteface", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean paymentFormSubmitInteface(HttpServletRequest request,
            String ptradeSeqno) {
        try {
            return new HtmlJsonReBean(getFormCachStr(request, ptradeSeqno));
        } catch (SupperSysException e) {
            return new HtmlJsonReBean("error", e.getErrMsg());
        }
    }
    /**
     * 
     * <p>获取渠道配置信息</p>
     * @param tenantCode
     * @param fchannelCode
     * @param fchannelConfigKey
     * @return
     */
    private CmFchannelConfig getFconfig(String tenantCode,String fchannelCode,String fchannelConfigKey){
        // The lookup goes to the remote method "cm.fchannelConfig.queryFchannelConfigPage" with
        // the three filters wrapped as a JSON "map" parameter.
        PostParamMap<String, Object> pmapConfg = new PostParamMap<String, Object>("cm.fchannelConfig.queryFchannelConfigPage");
        Map<String, String> map = new HashMap<String, String>();
        map.put("tenantCode", tenantCode);
        map.put("fchannelCode", fchannelCode);
        map.put("fchannelConfigKey", fchannelConfigKey);
        pmapConfg.putParamToJson("map", map);
        SupQueryResult<CmFchannelConfig> cmc = htmlIBaseService.sendReSupObject(pmapConfg, CmFchannelConfig.class);
        // Returns the first matching row, or null when none match. wechatAuth and
        // paymentWechatJsCommit read the result without a null check, so the config row must
        // exist.
        if(cmc!=null&&ListUtil.isNotEmpty(cmc.getList())){
            return cmc.getList().get(0);
        }
        return null;
    }
  
    /**
     * Returns the member's first outer account of the given type, or null when none exist.
     */
    private VdFaccountInfo getFaccountOuterByCode(String merberCode,String tenantCode,String faccountType) {
            // A blank type falls back to the base account type code from FaccountTypeEnum.
            if(StringUtils.isBlank(faccountType))
                faccountType = FaccountTypeEnum.BASE_ACCOUNT.getCode();
            List<VdFaccountInfo> accountList = faccountRepository.queryOuterFaccount(merberCode, faccountType, tenantCode);
            if(ListUtil.isNotEmpty(accountList))
                return accountList.get(0);
        return null;
    }
    
    /**
     * 
     * <p>获取动态二维码地址</p>
     * @return
     */
    @RequestMapping(value = "paymenCashierInterface",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean paymenCashierInterface(HttpServletRequest request,ModelMap modelMap, String ptradeSeqno, String merchantCode) {
        // Builds the QR code URL for scan-to-pay. The merchant defaults to the session user's
        // pcode when no merchant code is given.
        UserSession userSession = getUserSession(request);
        if(StringUtils.isBlank(merchantCode)){
            merchantCode = userSession.getUserPcode();
        }
        Map<String, Object> result = new HashMap<>();
        String qrUrl = "";
        // No JSAPI channel for the tenant means an empty qrcodeURL.
        List<PtePtfchannelDomain> channelList = queryPtfchannelDomain(userSession, BrowTypeUtil.type.JSAPI.toString(), modelMap);
        if(ListUtil.isNotEmpty(channelList)){
            // The tenant record is looked up by getTenantCode(request), while the URL path uses
            // the session's tenant code.
            TmTenantReDomain tmTenantReDomain = tenantRepository.getTenantByCode(getTenantCode(request));
            String domain = tmTenantReDomain.getTenantDomain();
            if(StringUtils.isNotBlank(domain)){
                // A single trailing slash is removed so the joined URL has no double slash. For
                // example, a domain ending "shop/" becomes "shop" before the context path is
                // added.
                if (domain.lastIndexOf("/") == domain.length() - 1) {
                    domain = domain.substring(0, domain.length() - 1);
                }
                // Without a trade number the QR points at the merchant redirect, tenant/merchant.
                // With one it points at tenant/tradeNo-merchant, matching the URL built in
                // paymentPage.
                qrUrl = domain + request.getContextPath() +  "/web/payment/redirect/" + userSession.getTenantCode() +"/"+merchantCode;
                if(StringUtils.isNotBlank(ptradeSeqno)){
                    qrUrl = domain + request.getContextPath() +  "/web/payment/order/redirect/" + userSession.getTenantCode()+"/"+ptradeSeqno+"-"+merchantCode;
                }
            }
        }
        // qrcodeURL is "" when there is no JSAPI channel or the tenant domain is blank.
        result.put("qrcodeURL", qrUrl);
        return new HtmlJsonReBean(result);
    }
    
    /**
     * 获取企业支持的支付方式
     * @param request
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "paymenModeInterface",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean paymenModeInterface(HttpServletRequest request,ModelMap modelMap) {
        // Lists the collection modes the tenant can offer, in a fixed order: the two QR modes
        // first, then cash.
        UserSession userSession = getUserSession(request);
        List<Map<String, Object>> result = new ArrayList<>();
        // Any JSAPI channel enables both "c2bQrcode" and "b2cQrcode" entries.
        List<PtePtfchannelDomain> channelList = queryPtfchannelDomain(userSession, BrowTypeUtil.type.JSAPI.toString(), modelMap);
        if(ListUtil.isNotEmpty(channelList)){
            Map<String, Object> c2bQrcode = new HashMap<String, Object>();
            c2bQrcode.put("fchannelCode", "c2bQrcode");
            c2bQrcode.put("fchannelName", "二维码收款");
            result.add(c2bQrcode);
            Map<String, Object> b2cQrcode = new HashMap<String, Object>();
            b2cQrcode.put("fchannelCode", "b2cQrcode");
            b2cQrcode.put("fchannelName", "扫码收款");
            result.add(b2cQrcode);
        }
        // Cash is offered only when an active PAY channel coded "cash" exists. This query omits
        // the mode code and the fuzzy flag used by queryPtfchannelDomain.
        Map<String, Object> cashMap = new HashMap<String, Object>();
        cashMap.put("tenantCode", userSession.getTenantCode());
        cashMap.put("fchannelCode", "cash");
        cashMap.put("fchannelDr", "PAY");
        cashMap.put("dataState", 1);
        SupQueryResult<PtePtfchannelDomain> supQueryResult = ptfchannelRepository.queryPtfchannelPage(cashMap);
        if(supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())){
            Map<String, Object> b2cQrcode = new HashMap<String, Object>();
            b2cQrcode.put("fchannelCode", "cash");
            b2cQrcode.put("fchannelName", "现金收款");
            result.add(b2cQrcode);
        }
        return new HtmlJsonReBean(result);
    }
}
