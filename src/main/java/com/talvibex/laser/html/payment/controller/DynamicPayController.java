/*
 * Runs the mobile pay-by-link and pay-by-code flows under /web/payment. A browser is first sent
 * through the Alipay or WeChat OAuth authorize page, chosen by its User-Agent. The code it brings
 * back is exchanged for a platform user id, which is mapped to a member record or used to create
 * one, and the user is logged in through a token cookie. Payments are stored as trades through
 * savePay, then commitPay splits each order between the payer's stored account balance and the
 * external channel and submits the resulting participant list. Result and polling endpoints read
 * back the trade, its participants and the channel form cached for the trade. Channel settings
 * come from getFconfig, and tenant flags and scripts come from the "DdFalgSetting-key" cache map.
 */
package com.talvibex.laser.html.payment.controller;

import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.cm.domain.CmFchannelConfigReDomain;
import com.talvibex.laser.html.facade.cm.repository.CmChannelRepository;
import com.talvibex.laser.html.facade.cm.repository.FchannelRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.domain.MmChannelDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmChannelRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.facade.pay.domain.PaPaymentDomain;
import com.talvibex.laser.html.facade.pay.repository.PaPaymentRepositroy;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.html.facade.pte.bean.PtePtfchannelDomain;
import com.talvibex.laser.html.facade.pte.bean.PtePtradeDomain;
import com.talvibex.laser.html.payment.bean.PtePtradeParticipant;
import com.talvibex.laser.html.facade.pte.bean.PtradeBean;
import com.talvibex.laser.html.facade.pte.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.html.facade.pte.repository.PtfchannelRepository;
import com.talvibex.laser.html.facade.pte.repository.PtradeParticipantRepository;
import com.talvibex.laser.html.facade.pte.repository.PtradeRepository;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.html.facade.vd.repository.VdFaccountRepository;
import com.talvibex.laser.service.paytradeengine.sdomain.ChannelRestForm;
import com.talvibex.laser.html.payment.bean.CommitPayContext;
import com.talvibex.laser.html.payment.constans.FaccountTypeEnum;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every handler path below is relative to /web/payment; helpers such as getUserSession,
 * getFtlTempPath, checkValidateCode, htmlIBaseService and logger are not declared here, so they
 * come from SpringmvcController.
 */
@Controller
@RequestMapping(value = "/web/payment")
public class DynamicPayController extends SpringmvcController {

    /**
     * Member lookups: getMmMerber pages members by code, createMerber pages mbusers by open id,
     * and index reads one member by code.
     */
    @Autowired
    private MmMerberRepository memberRepository;
    /**
     * Used by the public three-argument savePay; the one-argument savePay uses paPaymentRepositroy
     * instead, though both fields have the same type.
     */
    @Autowired
    private PaPaymentRepositroy paymentRepositroy;
    /**
     * Read only by getFconfig, which falls back to it for any channel configuration key the cache
     * does not supply.
     */
    @Autowired
    FchannelRepository fchannelRepository;
    /**
     * Holds the records that link an external platform id (channelFcode) of a given channelType to
     * a merberCode; createMerber, saveChannel and budingPhone read and write them.
     */
    @Autowired
    private MmChannelRepository mmChannelRepository;
    /**
     * Mbuser records: lookup by phone, by open id or by member code, plus the update, delete and
     * phone-change calls used when a phone is bound.
     */
    @Autowired
    private MmUserRepository mmUserRepository;
    /**
     * Rewrites single fields of the stored login session, keyed by the session's ticket token id,
     * so later requests see the merged user.
     */
    @Autowired
    private OsLoginRepository osLoginRepository;
    /**
     * Queried only through getFaccountOuterByCode, which returns the first outer account of the
     * requested type.
     */
    @Autowired
    private VdFaccountRepository faccountRepository;
    /**
     * Read by payResult to find the participant whose actor code is BUY_B.
     */
    @Autowired
    private PtradeParticipantRepository ptradeParticipantRepository;
    @Autowired
    PaPaymentRepositroy paPaymentRepositroy;
    @Autowired
    private CmChannelRepository channelRepository;

    /**
     * Channel codes returned by transformFchannelCode and getFchannelCode; they end up in callback
     * paths, in channel queries and in the channelType of member channel records.
     */
    private static final String ALIPAY_CODE = "alipayjs";

    private static final String WECHAT_CODE = "wechatjs";

    /**
     * Fallback channel code for any browser that is neither Alipay nor WeChat, so no OAuth
     * exchange is attempted for it.
     */
    private static final String CTEST = "ctest";

    @Autowired
    PtradeRepository ptradeRepository;

    @Autowired
    PtfchannelRepository ptfchannelRepository;

    @Override
    protected String getContext() {
        return "dynamic";
    }

    /**
     * Entry point of a merchant's payment link. It builds the callback
     * /web/payment/dynamic/{channel}/{tenant}-{merchant}, which index handles, and redirects the
     * browser there. For Alipay or WeChat the callback is wrapped in that platform's OAuth
     * authorize URL, so the platform returns to index with an auth code. Example: tenant t1,
     * merchant m9 and a MicroMessenger agent give the callback
     * .../web/payment/dynamic/wechatjs/t1-m9 inside the WeChat authorize URL.
     */
    @RequestMapping(value = "/redirect/{tenantCode}/{merchantCode}", method = RequestMethod.GET)
    public String redirect(HttpServletRequest request, HttpServletResponse response,
            ModelMap map, @PathVariable("tenantCode") String tenantCode, @PathVariable("merchantCode") String merchantCode) {
        String userAgent = request.getHeader("User-Agent");
        // A missing User-Agent header becomes empty so the contains checks below and in
        // transformFchannelCode cannot throw and the request falls through to ctest.
        if (userAgent == null) {
            userAgent = "";
        }
        map.put("userAgent", userAgent);
        String fchannelCode = transformFchannelCode(userAgent);

        // Prefixed with the base returned by getRequestservice and the context path, because the
        // OAuth providers redirect back to this value from outside the application.
        String redirectURI = this.getRequestservice(request) + request.getContextPath() + "/web/payment/dynamic/" + fchannelCode + "/"
                + tenantCode + "-" + merchantCode;

        if (userAgent.contains("Alipay")) {
            // The callback is encoded before it is wrapped, so its own slashes and query
            // characters travel as the single redirect_uri parameter value.
            redirectURI = encodeURI(redirectURI);
            // The Alipay setting is stored under "app_id" and the WeChat one under "appid";
            // getFconfig has a cache shortcut only for the WeChat key.
            CmFchannelConfigReDomain ccf = getFconfig(tenantCode, fchannelCode, "app_id");
            if (ccf != null) {
                String appid = ccf.getFchannelConfigValue();
                redirectURI = "https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=" + appid
                        + "&scope=auth_base&redirect_uri=" + redirectURI;
            }

        } else if (userAgent.contains("MicroMessenger")) {
            redirectURI = encodeURI(redirectURI);
            CmFchannelConfigReDomain ccf = getFconfig(tenantCode, fchannelCode, "appid");
            if (ccf != null) {
                String appid = ccf.getFchannelConfigValue();
                redirectURI = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=" + appid + "&redirect_uri="
                        + redirectURI + "&response_type=code&scope=snsapi_base&state=123#wechat_redirect";
            }
        } else {
            fchannelCode = CTEST;
        }

        try {
            response.sendRedirect(redirectURI);
        } catch (IOException e) {

        }

        // Returning null with the response taken as a parameter tells Spring MVC that no view is
        // rendered, since sendRedirect has already written the response.
        return null;
    }

    /**
     * OAuth callback page. It fills the model with tenant, merchant, channel, the merchant's
     * company name and the channel's display name. It then resolves the payer's platform id
     * (agentId) from the auth code, or from the session's openId when that yields nothing, and
     * maps it to a member through createMerber. With a member it loads the member, mbuser and
     * base-account balance into the model and logs the user in through writeToken, so later AJAX
     * calls carry a session. The template rendered is "index".
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "/dynamic/{fchannelCode}/{tenantCode}-{merchantCode}", method = RequestMethod.GET)
    public String index(HttpServletRequest request, HttpServletResponse response, ModelMap map,
            @PathVariable("tenantCode") String tenantCode, @PathVariable("merchantCode") String merchantCode,
            @PathVariable("fchannelCode") String fchannelCode) {

        String userAgent = request.getHeader("User-Agent");
        map.put("tenantCode", tenantCode);
        map.put("merchantCode", merchantCode);
        map.put("fchannelCode", fchannelCode);

        MmMerberDomain member = getMmMerber(merchantCode, tenantCode);
        if (member != null) {
            map.put("paymentMemo", member.getMerberCompname());
        }

        // The channel lookup uses the JSAPI payment mode name, the same mode commitPay later
        // submits with, so the displayed name belongs to the channel that will be charged.
        PtePtfchannelDomain channel = this.getPtfchannel(tenantCode, BrowTypeUtil.type.JSAPI.name(), fchannelCode);
        if (channel != null) {
            map.put("channelName", channel.getFchannelName());
        }

        Map<String, Object> extra = new HashMap<String, Object>();

        String agentId = "";

        // Only the Alipay branch marks the extra data with jsapi=true; both branches exchange the
        // code for an id through the tenant's channel configuration.
        if (userAgent.contains("Alipay")) {
            agentId = this.getAlipayUserId(request, tenantCode, fchannelCode);
            extra.put("jsapi", "true");
        } else if (userAgent.contains("MicroMessenger")) {
            agentId = this.getOpenId(request, tenantCode, fchannelCode);
        }
        
        // agentId is blank for ctest browsers, where no exchange runs, or when an exchange failed;
        // the openId already held in the session then stands in, so a reload with a valid token
        // cookie still identifies the payer.
        if(StringUtils.isBlank(agentId)){
            UserSession userSession = getUserSession(request);
            logger.info("userSession："+userSession);
            if(userSession!=null){
                agentId = userSession.getOpenId();
            }
        }

        logger.info("agentId："+agentId);

        extra.put("openId", agentId);

        // transform turns each double quote into &quot; so the JSON can sit inside a quoted value
        // in the rendered template.
        map.put("extra", transform(JsonUtil.buildNormalBinder().toJson(extra)));

        // createMerber returns null for a blank agentId, so an anonymous visitor skips the whole
        // member block and no token is written.
        String merberCode = createMerber(agentId, tenantCode, fchannelCode);
        MmMbuser user = null;
        MmMerberDomain merber = null;
        if (StringUtils.isNotBlank(merberCode)) {

            logger.info("会员代码："+merberCode);

            Map<String, Object> merberMap = new HashMap<String, Object>();
            merberMap.put("tenantCode", tenantCode);
            merberMap.put("merberCode", merberCode);

            merber = memberRepository.getMerberByCode(merberMap);
            map.put("merber", merber);

            user = getUser(agentId, tenantCode, merberCode);
            map.put("mbuser", user);
            // A zero balance is set first so the template always has a value; it is replaced only
            // when a base account exists.
            map.put("accountBalance", BigDecimal.ZERO);
            VdFaccountInfo account = getFaccountOuterByCode(merberCode, tenantCode,
                    FaccountTypeEnum.BASE_ACCOUNT.getCode());
            if (account != null) {
                BigDecimal accountBalance = account.getFaccountAmount();
                map.put("accountBalance", accountBalance);
                // The display text rounds half up to two places, so a balance of 12.345 is shown
                // as 12.35.
                map.put("saleContext","可抵扣金额"+ accountBalance.setScale(2, BigDecimal.ROUND_HALF_UP)+"元");
            }
        }
        // The mbuser's name is the login name passed to writeToken; without an mbuser the request
        // stays without a token cookie.
        if (user != null) {
            writeToken(request, response, tenantCode, user.getMbuserName());
        }
        // The tenant flag is read from key "{tenant}-epay-saleActivity" and passed to the template
        // unparsed; it may be null.
        String saleActivity = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "epay-saleActivity");
        map.put("saleActivity", saleActivity);
        map.put("agentId", agentId);
        map.put("merberCode", merberCode);

        return getFtlTempPath(request) + "index";
    }

    /**
     * Result page for one trade. The three amounts default to zero, and a missing trade renders
     * "result" right away with only those defaults. When the session user has a phone, it adds
     * that user's balance, the transferAmount that commitPay stored in the trade extension, and
     * the BUY_B participant's amount as saleAmount. receiveHB is true only when the tenant flag is
     * on and the current mbuser has no phone.
     */
    @RequestMapping(value = "/dynamic/result", method = RequestMethod.GET)
    public String payResult(HttpServletRequest request, ModelMap map, String ptradeSeqno, String tenantCode) {

        PtePtradeDomain ptePtradeDomain = getPaymentDomain(ptradeSeqno, tenantCode);
        map.put("accountBalance", BigDecimal.ZERO);
        map.put("transferAmount", BigDecimal.ZERO);
        map.put("saleAmount", BigDecimal.ZERO);
        if (ptePtradeDomain == null) {
            return getFtlTempPath(request) + "result";
        }
        
        MmMerberDomain member = this.getMmMerber(ptePtradeDomain.getMerchantCode(), tenantCode);
        if (member != null) {
            map.put("merberCompname", member.getMerberCompname());
        }
        
        map.put("orderAmount", ptePtradeDomain.getOrderAmount());

        UserSession userSession = getUserSession(request);

        // Only a session with a bound phone sees balances and amounts; commitPay deducts the
        // account under the same condition.
        if (userSession != null && StringUtils.isNotBlank(userSession.getUserPhone())) {
            VdFaccountInfo vdFaccountInfo = getFaccountOuterByCode(userSession.getUserPcode(),
                    userSession.getTenantCode(), FaccountTypeEnum.BASE_ACCOUNT.getCode());
            BigDecimal accountBalance = vdFaccountInfo == null ? BigDecimal.ZERO : vdFaccountInfo.getFaccountAmount();
            map.put("accountBalance", accountBalance);
            if (StringUtils.isNotBlank(ptePtradeDomain.getExtension())) {

                // The extension is the JSON object commitPay writes, whose transferAmount entry
                // comes from calBackAmount; other entries such as openId or verCode are ignored
                // here.
                Map<String, String> extMap = JsonUtil.buildNormalBinder().getJsonToMap(ptePtradeDomain.getExtension(),
                        String.class, String.class);
                if (MapUtil.isNotEmpty(extMap) && StringUtils.isNotBlank(extMap.get("transferAmount"))) {
                    map.put("transferAmount", new BigDecimal(extMap.get("transferAmount")));
                }
            }

            Map<String, Object> partMap = new HashMap<String, Object>();
            partMap.put("tenantCode", tenantCode);
            partMap.put("ptradeSeqno", ptradeSeqno);
            SupQueryResult<PtePtradeParticipant> result = ptradeParticipantRepository.list(partMap);
            if (result != null && ListUtil.isNotEmpty(result.getList())) {
                // Each BUY_B participant overwrites saleAmount, so if several exist the last one
                // in list order is shown.
                for (PtePtradeParticipant part : result.getList()) {

                    if (DicactorEnum.BUY_B.getCode().equals(part.getDicActorCode())) {
                        map.put("saleAmount", part.getOrderAmount());
                    }
                }
            }
        }
        
        // getUser looks up by the session's openId and, when the member code differs, switches to
        // the user of the session's member code.
        MmMbuser mbuser = userSession == null ? null : getUser(userSession.getOpenId(), tenantCode, userSession.getUserPcode());
        map.put("mbuser", mbuser);
        
        String receiveHB = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "epay-receiveHB");
        
        // Boolean.valueOf is true only for the text "true" in any letter case; any other value
        // leaves the flag off.
        boolean hbflag = StringUtils.isBlank(receiveHB) ? false : Boolean.valueOf(receiveHB);
        
        // The double negation means the mbuser's phone is blank, so the prompt is offered only to
        // users not yet bound to a phone.
        if (hbflag && mbuser != null && !StringUtils.isNotBlank(mbuser.getMbuserPhone())) {
            map.put("receiveHB", true);
        }else{
            map.put("receiveHB", false);
        }

        return getFtlTempPath(request) + "result";
    }
    /**
     * Asks the "rd.random.createRandom" service to send a code to userPhone with businessType "0",
     * the same type budingPhone and getMemberByphone pass to checkValidateCode. A session is
     * required because the tenant code comes from it.
     */
    @RequestMapping(value = "/dynamic/getVerCode",produces = {"application/json" })
    @ResponseBody
    public HtmlJsonReBean getVerCode(HttpServletRequest request,String userPhone) {
        if (getUserSession(request) == null)
            return new HtmlJsonReBean("error", "没有授权登录，请刷新页面重试！");
        UserSession userSession = getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.random.createRandom");
         if (StringUtils.isBlank(userPhone)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户手机号不存在");
         }
         pmap.putParam("businessType", "0");
         pmap.putParam("host", userPhone);
        pmap.putParam("app_id", ServletMain.getAppName());
        pmap.putParam("tenantCode", userSession.getTenantCode());

        Map<String, Object> result = htmlIBaseService.sendMes(pmap, Map.class);
        // The service reply decides the outcome through its "flag" entry; on false its "message"
        // text becomes the error message.
        if ((Boolean) result.get("flag"))
            return new HtmlJsonReBean(result);
        else
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.get("message").toString());

    }

    /**
     * Binds a verified phone to the logged-in user and handles three cases. If the phone belongs
     * to a user without an open id, that user takes over the session's open id, the session's own
     * user is deleted, and the login channel is pointed at the phone user's member. If the phone
     * user has a different open id, only the login channel is moved to the phone user's member. If
     * the phone is unknown, it is just stored on the current user. After each successful move the
     * stored session is rewritten to the phone user.
     */
    @RequestMapping(value = "/dynamic/budingPhone",produces = {"application/json" })
    @ResponseBody
    public HtmlJsonReBean budingPhone(HttpServletRequest request,ModelMap mmap,String userPhone, String verCode,String fchannelCode) {
        UserSession user = getUserSession(request);
        if (user == null)
            return new HtmlJsonReBean("error", "没有授权登录，请刷新页面重试！");
        // The code must have been issued for business type "0" and for this tenant, as getVerCode
        // does.
        boolean checkFlag = checkValidateCode("0", userPhone, verCode, user.getTenantCode());
        if (!checkFlag) {
            HtmlJsonReBean result = new HtmlJsonReBean("error", "验证码不正确");
            result.setDataObj(false);
            return result;
        }
        HtmlJsonReBean result = null;
        MmMbuser phoneUser = mmUserRepository.getMbuserByPhone(userPhone, user.getTenantCode());
        if (phoneUser != null) {// 用户手机号存在
            // The phone user has no open id, so it can absorb the session's open id; without one
            // in the session there is nothing to bind.
            if (!StringUtils.isNotBlank(phoneUser.getMbuserOpenid())) {// 绑定用户不存在微信号
                if (StringUtils.isBlank(user.getOpenId())) {
                    result = new HtmlJsonReBean("error", "账户异常");
                    result.setDataObj(false);
                    return result;
                }
                phoneUser.setMbuserOpenid(user.getOpenId());
                // A blank external code is filled with the mbuser code before the update is saved.
                if (StringUtils.isBlank(phoneUser.getMbuserExcode())) {
                    phoneUser.setMbuserExcode(phoneUser.getMbuserCode());
                }
                // The phone user is updated before the session user is deleted; each failure
                // returns at once with dataObj false and a generic message.
                result = mmUserRepository.updateMbuser(phoneUser);
                if (!result.isSuccess()) {
                    logger.error("AccountIndexCon.store_binding_phone.updateMbuser",
                            "userPhone=" + userPhone);
                    result.setDataObj(false);
                    result.setMsg("出错了，请联系管理员");
                    return result;
                }
                // 删除当前用户
                result = mmUserRepository.delMmuser(user.getUserId());
                if (!result.isSuccess()) {
                    logger.error("AccountIndexCon.store_binding_phone.delMmuser",
                            "userPhone=" + userPhone);
                    result.setDataObj(false);
                    result.setMsg("出错了，请联系管理员");
                    return result;
                }
                MmChannelDomain loginChannel = null;
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("tenantCode", user.getTenantCode());
                map.put("channelType", fchannelCode);
                map.put("channelFcode", user.getOpenId());
                SupQueryResult<MmChannelDomain> loginChannelResult = mmChannelRepository
                        .queryChannelPage(map);
                if (loginChannelResult != null
                        && ListUtil.isNotEmpty(loginChannelResult.getList())) {
                    loginChannel = loginChannelResult.getList().get(0);
                }
                // When no channel record exists for the open id, one is created; result still
                // holds the successful delete reply then, so the session is reloaded as well.
                if (loginChannel == null) {
                    saveChannel(user.getOpenId(), user.getTenantCode(), fchannelCode, phoneUser.getMerberCode());
                } else {
                    loginChannel.setMerberCode(phoneUser.getMerberCode());
                    result = mmChannelRepository.updateChannel(loginChannel);
                }
                if (result.isSuccess()) {
                    result.setDataObj(true);
                    user.setUserPhone(userPhone);
                    mergeUserReloadSession(user, phoneUser);
                }
                result.setDataObj(true);

            } else {
                // In this branch the phone user's open id is never blank, so the test is true only
                // when it equals the session's open id, meaning the phone is already bound to this
                // login.
                if (!StringUtils.isNotBlank(phoneUser.getMbuserOpenid())
                        || phoneUser.getMbuserOpenid().equals(user.getOpenId())) {// 与登录用户的微信号相同表示已绑定
                    result = new HtmlJsonReBean();
                    result.setDataObj(false);
                    result.setMsg("已绑定手机号");
                    return result;
                } else {// 微信号不同，把登录用户的渠道转到该手机号的会员下
                    Map<String, Object> map = new HashMap<String, Object>();

                    MmChannelDomain phoneChannel = null;
                    map.put("tenantCode", user.getTenantCode());
                    map.put("channelType", fchannelCode);
                    map.put("merberCode", phoneUser.getMerberCode());

                    SupQueryResult<MmChannelDomain> channelResult = mmChannelRepository
                            .queryChannelPage(map);
                    if (channelResult != null && ListUtil.isNotEmpty(channelResult.getList())) {
                        phoneChannel = channelResult.getList().get(0);
                    }

                    // The phone user's member already has a record for this channel type, under
                    // another platform id, so the login channel is not moved onto it.
                    if (phoneChannel != null) {
                        return new HtmlJsonReBean("error", "出错了，请联系管理员");
                    }
                    MmChannelDomain loginChannel = null;
                    map = new HashMap<String, Object>();
                    map.put("tenantCode", user.getTenantCode());
                    map.put("channelType", fchannelCode);
                    map.put("channelFcode", user.getOpenId());
                    SupQueryResult<MmChannelDomain> loginChannelResult = mmChannelRepository
                            .queryChannelPage(map);
                    if (loginChannelResult != null
                            && ListUtil.isNotEmpty(loginChannelResult.getList())) {
                        loginChannel = loginChannelResult.getList().get(0);
                    }

                    // With no channel record for the session's open id there is nothing to move,
                    // and the phone is reported as already registered.
                    if (loginChannel == null) {
                        return new HtmlJsonReBean("error", "该手机号已注册，请更换手机号");
                    }
                    loginChannel.setMerberCode(phoneUser.getMerberCode());

                    result = mmChannelRepository.updateChannel(loginChannel);
                    if (result.isSuccess()) {
                        result.setDataObj(true);
                        user.setUserPhone(userPhone);
                        mergeUserReloadSession(user, phoneUser);
                    }

                }
            }
        } else {// 用户手机号不存在
            // The phone is new to the tenant, so it is written onto the current user and into the
            // stored session; the member is left unchanged.
            result = mmUserRepository.updateMmuserPhone(user.getUserId(), userPhone);
            if (result.isSuccess()) {
                result.setDataObj(true);
                user.setUserPhone(userPhone);
                osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone",
                        userPhone);
            }
        }
        return result;
    }
    
    /**
     * Payment page reached without an OAuth round trip; it shows only the merchant's company name.
     * activepay stores trades whose return URL points back to this path.
     */
    @RequestMapping(value = "/dynamic/{tenantCode}-{merchantCode}", method = RequestMethod.GET)
    public String activeindex(HttpServletRequest request, HttpServletResponse response,
            ModelMap map, @PathVariable("tenantCode") String tenantCode, @PathVariable("merchantCode") String merchantCode) {
        map.put("tenantCode", tenantCode);
        map.put("merchantCode", merchantCode);

        MmMerberDomain member = getMmMerber(merchantCode, tenantCode);
        if (member != null) {
            map.put("paymentMemo", member.getMerberCompname());
        }
        return getFtlTempPath(request) + "activeindex";
    }
    
    /**
     * Same OAuth redirect as redirect, but for a trade that already exists. An unknown trade gets
     * an empty view name. The callback is
     * /web/payment/caller/app/{channel}/{tenant}-{pteSeqno}-{merberCode}, which callerAppPay
     * handles.
     */
    @RequestMapping(value = "order/redirect/{tenantCode}/{pteSeqno}-{merberCode}", method = RequestMethod.GET)
    public String orderRedirectPay(HttpServletRequest request, HttpServletResponse response,
            ModelMap map, @PathVariable("tenantCode") String tenantCode, @PathVariable("pteSeqno") String pteSeqno,
            @PathVariable("merberCode") String merberCode) {

        PtePtradeDomain ptePtradeDomain = getPaymentDomain(pteSeqno, tenantCode);

        if (ptePtradeDomain == null) {
            return "";
        }

        String userAgent = request.getHeader("User-Agent");
        map.put("userAgent", userAgent);
        String fchannelCode = transformFchannelCode(userAgent);
        
        String redirectURI = this.getRequestservice(request) + request.getContextPath() + "/web/payment/caller/app/" + fchannelCode + "/"
                + tenantCode + "-" + pteSeqno + "-" + merberCode;

        if (userAgent.contains("Alipay")) {
            redirectURI = encodeURI(redirectURI);
            CmFchannelConfigReDomain ccf = getFconfig(tenantCode, fchannelCode, "app_id");
            if (ccf != null) {
                String appid = ccf.getFchannelConfigValue();
                redirectURI = "https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=" + appid
                        + "&scope=auth_base&redirect_uri=" + redirectURI;
            }

        } else if (userAgent.contains("MicroMessenger")) {
            redirectURI = encodeURI(redirectURI);
            CmFchannelConfigReDomain ccf = getFconfig(tenantCode, fchannelCode, "appid");
            if (ccf != null) {
                String appid = ccf.getFchannelConfigValue();
                redirectURI = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=" + appid + "&redirect_uri="
                        + redirectURI + "&response_type=code&scope=snsapi_base&state=123#wechat_redirect";
            }
        } else {
            fchannelCode = CTEST;
        }

        try {
            response.sendRedirect(redirectURI);
        } catch (IOException e) {

        }

        return null;
    }

    /**
     * OAuth callback for an existing trade. It resolves the payer's platform id into the extra
     * JSON, builds a payment from the stored trade's amount and merchant, and commits it at once
     * with account deduction and the default mode from commitPay. Errors from the commit are only
     * printed, and "callerAppPay" is rendered in every case once the trade is found.
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "/caller/app/{fchannelCode}/{tenantCode}-{pteSeqno}-{merberCode}", method = RequestMethod.GET)
    public String callerAppPay(HttpServletRequest request, HttpServletResponse response, 
            ModelMap map, @PathVariable("tenantCode") String tenantCode, @PathVariable("pteSeqno") String pteSeqno, 
            @PathVariable("fchannelCode") String fchannelCode, @PathVariable("merberCode") String merberCode) {

        String userAgent = request.getHeader("User-Agent");
        map.put("tenantCode", tenantCode);
        map.put("pteSeqno", pteSeqno);
        map.put("fchannelCode", fchannelCode);

        PtePtfchannelDomain channel = this.getPtfchannel(tenantCode, BrowTypeUtil.type.JSAPI.name(), fchannelCode);
        if (channel != null) {
            map.put("channelName", channel.getFchannelName());
        }
        
        PtePtradeDomain ptePtradeDomain = getPaymentDomain(pteSeqno, tenantCode);
        if (ptePtradeDomain == null) {
            return "";
        }
        MmMerberDomain member = getMmMerber(ptePtradeDomain.getMerchantCode(), tenantCode);

        Map<String, Object> extra = new HashMap<String, Object>();

        if (userAgent.contains("Alipay")) {
            
            String agentId = this.getAlipayUserId(request, tenantCode, fchannelCode);
            extra.put("jsapi", "true");
            extra.put("openId", agentId);
            map.put("extra",  JsonUtil.buildNormalBinder().toJson(extra));
        } else if (userAgent.contains("MicroMessenger")) {
            String openId = this.getOpenId(request, tenantCode, fchannelCode);
            extra.put("openId", openId);
            map.put("extra",  JsonUtil.buildNormalBinder().toJson(extra));
        }

        PaPaymentDomain payment = new PaPaymentDomain();
        payment.setTenantCode(tenantCode);
        // For ctest browsers the model has no "extra", so the payment carries a null extra and the
        // trade extension starts empty.
        payment.setExtra((String) map.get("extra"));
        payment.setFchannelCode(fchannelCode);
        payment.setOrderAmount(ptePtradeDomain.getOrderAmount());
        payment.setMerchantCode(ptePtradeDomain.getMerchantCode());
        
        // The path's merberCode reaches commitPay only when it equals the trade's opuser, so
        // commitPay can build a session-less payer for deduction only for the member the trade was
        // stored for.
        CommitPayContext cpc = commitPay(request, payment, member, pteSeqno, null, true,
                merberCode.equals(ptePtradeDomain.getOpuserCode()) ? merberCode : null);
        if (cpc != null && StringUtils.isNotBlank(cpc.getErrorMsg())) {
            System.out.println("errorMsg = " + cpc.getErrorMsg());
        }

        return getFtlTempPath(request) + "callerAppPay";
    }

    /**
     * One-step JSON payment. The merchant must exist. savePay stores the trade with a return URL
     * back to redirect, and commitPay submits it with mode "1" and account deduction. The reply
     * carries the CommitPayContext with the new trade sequence number added.
     */
    @RequestMapping(value = "/dynamic/pay", method = RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean pay(HttpServletRequest request, HttpServletResponse response, ModelMap map, @RequestBody PaPaymentDomain payment) {

        MmMerberDomain member = getMmMerber(payment.getMerchantCode(), payment.getTenantCode());
        if (member == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商户不存在");
        }

        // A blank sequence number means the store failed, so nothing is committed.
        String pteSeqno = savePay(payment, request,
                request.getContextPath() + "/web/payment/redirect/" + payment.getTenantCode() + "/" + payment.getMerchantCode());
        if (StringUtils.isBlank(pteSeqno)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "出错啦，请重新尝试！");
        }

        CommitPayContext cpc = commitPay(request, payment, member, pteSeqno, null, true, null);
        if (cpc != null && StringUtils.isNotBlank(cpc.getErrorMsg())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, cpc.getErrorMsg());
        }
        // commitPay returns a context on every path, so cpc is set here and only needs the
        // sequence number added.
        cpc.setPtradeSeqno(pteSeqno);
        return new HtmlJsonReBean(cpc);

    }
    
    /**
     * First step of the two-step flow: it stores the trade without committing and returns its
     * sequence number, which commitpay later receives. The memo defaults to the merchant's company
     * name.
     */
    @ResponseBody
    @RequestMapping(value = "/dynamic/activepay",method = RequestMethod.POST, produces = {"application/json" })
    public HtmlJsonReBean activepay(HttpServletRequest request, HttpServletResponse response, ModelMap map, @RequestBody PaPaymentDomain payment) {

        MmMerberDomain member = getMmMerber(payment.getMerchantCode(), payment.getTenantCode());
        if (member == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商户不存在");
        }
        
        if (StringUtils.isBlank(payment.getPaymentMemo())) {
            payment.setPaymentMemo(member.getMerberCompname());
        }
        String pteSeqno = savePay(payment, request,
                request.getContextPath() + "/web/payment/dynamic/" + payment.getTenantCode() + "-" + payment.getMerchantCode());
        
        return new HtmlJsonReBean(pteSeqno);
    }

    /**
     * Second step: it commits a stored trade with a payment code. The merchant and amount are
     * taken from the stored trade, overriding what the client sent. The extra data is replaced by
     * {"verCode": ...}, the mode defaults to "0", and the client's opuser is passed on only when
     * it equals the trade's. The reply is the channel form cached for the trade, which may be
     * null. sendPtradePay also calls this method directly, with null request and model.
     */
    @RequestMapping(value = "/dynamic/commitpay", method = RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean commitpay(HttpServletRequest request, HttpServletResponse response, ModelMap map, @RequestBody PaPaymentDomain payment) {

        Map<String, Object> querymap = new HashMap<String, Object>();
        querymap.put("tenantCode", payment.getTenantCode());
        querymap.put("ptradeSeqno", payment.getPtradeSeqno());
        PtePtradeDomain ptePtradeDomain = this.ptradeRepository.getDomainByUK(querymap);
        String pteSeqno = payment.getPtradeSeqno();
        if (ptePtradeDomain == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "出错啦，请重新尝试！");
        }

        if (ptePtradeDomain.getDataState().equals(2)) {
        }

        // Without a payment code the request is rejected before any participant is committed.
        if (StringUtils.isBlank(payment.getVerCode()))
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "出错啦，请重新尝试！");
        
        payment.setMerchantCode(ptePtradeDomain.getMerchantCode());
        payment.setOrderAmount(ptePtradeDomain.getOrderAmount());
        // Any extra the client sent is discarded; only the verCode entry reaches the trade
        // extension.
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("verCode", payment.getVerCode());
        payment.setExtra(JsonUtil.buildNormalBinder().toJson(extra));
        
        MmMerberDomain member = getMmMerber(ptePtradeDomain.getMerchantCode(), payment.getTenantCode());
        if (member == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商户不存在");
        }
        String fchannelMode = StringUtils.isBlank(payment.getFchannelMode()) ? "0" : payment.getFchannelMode();
        CommitPayContext cpc = commitPay(request, payment, member, pteSeqno, fchannelMode, true,
                StringUtils.equals(payment.getOpuserCode(), ptePtradeDomain.getOpuserCode()) ? payment.getOpuserCode() : null);
        if (cpc != null && StringUtils.isNotBlank(cpc.getErrorMsg())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, cpc.getErrorMsg());
        }
        // The form is read after the commit, so it reflects what the commit stored for this trade.
        ChannelRestForm rest = getFormCachStr(payment.getPtradeSeqno(), payment.getTenantCode());
        return new HtmlJsonReBean(rest);

    }
    
    /**
     * Returns the session user's base-account balance and the display text, both rounded half up
     * to two places. With no session or no account the map is empty.
     */
    @RequestMapping(value = "/dynamic/getAccountBalance")
    @ResponseBody
    public HtmlJsonReBean getAccountBalance(HttpServletRequest request) {
        
        UserSession userSession = getUserSession(request);
        
        Map<String, Object> account = new HashMap<String, Object>();
       
        if (userSession == null) {
            return new HtmlJsonReBean(account);
        }
        
        VdFaccountInfo vdFaccountInfo = getFaccountOuterByCode(userSession.getUserPcode(), userSession.getTenantCode(),
                FaccountTypeEnum.BASE_ACCOUNT.getCode());
        
        if (vdFaccountInfo != null) {
            BigDecimal accountBalance = vdFaccountInfo.getFaccountAmount();
            account.put("accountBalance", accountBalance.setScale(2, BigDecimal.ROUND_HALF_UP));
            account.put("saleContext","可抵扣金额"+ accountBalance.setScale(2, BigDecimal.ROUND_HALF_UP)+"元");
        }
        
        return new HtmlJsonReBean(account);
    }
    
    /**
     * Returns the cached channel form for a trade, or a bean wrapping null when nothing is cached.
     */
    @RequestMapping(value = "/dynamic/paymentFormSubmit")
    @ResponseBody
    public HtmlJsonReBean paymentFormSubmit(HttpServletRequest request, ModelMap map, String ptradeSeqno, String tenantCode){
        return new HtmlJsonReBean(getFormCachStr(ptradeSeqno, tenantCode));
    }
    
    private ChannelRestForm getFormCachStr(String ptradeSeqno, String tenantCode){

        // The repository keeps the form as a JSON string per tenant and sequence number; a blank
        // string means none is cached, so the method returns null.
        String restJson = ptradeRepository.getFormCachStr(tenantCode, ptradeSeqno);
        if (StringUtils.isBlank(restJson)) {
            return null;
        }
        ChannelRestForm channelRestForm = JsonUtil.buildNormalBinder().getJsonToObject(restJson,
                ChannelRestForm.class);
        return channelRestForm;
    }

    /**
     * Logs the user in by name for two tenants and stores the returned token as a cookie. The
     * tenant argument becomes the configured "laser" tenant code followed by a comma and the page
     * tenant; for example "base" and "t1" give "base,t1". An empty login reply leaves the response
     * untouched.
     */
    private void writeToken(HttpServletRequest request, HttpServletResponse response, String tenantCode, String agentId) {
        // 登录
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
        } else {
            tenantCode = ResourceUtil.getOut("laser", "", "tenantCode") + "," + tenantCode;
        }

        String rs = login(agentId, tenantCode);

        if (StringUtils.isBlank(rs)) {
            // 登录失败不处理
            return;
        }

        // The login reply is a JSON object; only its "tokenkey" entry is used here.
        Map<String, String> userSessionMap = JsonUtil.buildNonNullBinder().getJsonToMap(rs, String.class,
                String.class);

        String token = userSessionMap.get("tokenkey");

        // The cookie name carries the app group read from the "osconfig_key" cache map for this
        // application, giving "tokenkey-{group}".
        String group = SupDisUtil.getMap("osconfig_key", ServletMain.getAppName());

        if (StringUtils.isNotBlank(token)) {
            Cookie[] cookies = request.getCookies();
            String key = "tokenkey-" + group;
            Cookie cookie = null;
            if (cookies != null) {
                // Matching request cookies are only blanked in memory; the browser's copy is
                // replaced by the new cookie below, which has the same name, path "/" and the
                // request's server name as domain.
                for (int k = 0; (k) < cookies.length; k++) {
                    if (cookies[k].getName().equals(key)) {
                        cookie = cookies[k];
                        cookie.setValue("");
                    }

                }
            }
            Cookie _cookie = new Cookie(key, token);
            _cookie.setPath("/");
            _cookie.setDomain(request.getServerName());
            response.addCookie(_cookie);
        }
    }

    /**
     * Maps a platform id to a member code in three steps. First it looks for a channel record for
     * (tenant, channel type, id). Next it looks for an mbuser whose open id is the id, and links
     * it. Otherwise it creates a new member through "mm.merber.sendOpenMerber" and links that. A
     * blank id or tenant returns null, and any exception is logged and the code found so far,
     * possibly null, is returned.
     */
    private String createMerber(String agentId, String tenantCode, String fchannelCode) {
        if (StringUtils.isBlank(agentId) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String merberCode = null;
        try {
            Map<String, Object> map = new HashMap<String, Object>();

            // The same map, still holding channelType and channelFcode, is extended below for the
            // mbuser query.
            map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("channelType", fchannelCode);
            map.put("channelFcode", agentId);
            SupQueryResult<MmChannelDomain> result = mmChannelRepository.queryChannelPage(map);
            if (result != null && ListUtil.isNotEmpty(result.getList())) {

                // An existing channel record wins; no member or mbuser query runs.
                return result.getList().get(0).getMerberCode();
            }

            map.put("mbuserOpenid", agentId);
            map.put("tenantCode", tenantCode);
            SupQueryResult<MmMbuserReDomain> rs = memberRepository.queryMbuserPage(map);

            logger.info("查询用户", agentId + "---" + (rs == null || rs.getList() == null ? 0 : rs.getList().size()));

            if (rs != null && rs.getList() != null && rs.getList().size() > 0) {
                // A user found by open id but without a channel record is linked now, so the next
                // visit takes the first path.
                saveChannel(agentId, tenantCode, fchannelCode, rs.getList().get(0).getMerberCode());
                return rs.getList().get(0).getMerberCode();

            }
            // The new member uses the platform id as user name, open id and external code, with
            // type 1 and organisation "epay".
            MmMerberDomain mUser = new MmMerberDomain();
            mUser.setUserName(agentId);
            mUser.setMbuserOpenid(agentId);
            mUser.setTenantCode(tenantCode);
            mUser.setMerberType(1);
            mUser.setMerberExcode(agentId);
            mUser.setMerberOrg("epay");
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.sendOpenMerber");
            pmap.putParamToJson("mmMerberDomain", mUser);
            // The service reply is used directly as the member code; a blank reply makes
            // saveChannel skip the link.
            merberCode = htmlIBaseService.sendMesReJson(pmap);

            saveChannel(agentId, tenantCode, fchannelCode, merberCode);
        } catch (Exception e) {
            logger.error("获取用户信息失败", e);
        }
        return merberCode;
    }

    /**
     * Stores a channel record linking the id to the member. A blank member code does nothing, and
     * failures are logged, not thrown, so callers cannot tell whether the record was saved.
     */
    private void saveChannel(String agentId, String tenantCode, String fchannelCode, String merberCode) {
        if (StringUtils.isBlank(merberCode))
            return;
        try {
            MmChannelDomain mmChannelDomain = new MmChannelDomain();
            mmChannelDomain.setTenantCode(tenantCode);
            mmChannelDomain.setChannelType(fchannelCode);
            mmChannelDomain.setChannelFcode(agentId);
            mmChannelDomain.setMerberCode(merberCode);
            mmChannelRepository.saveChannel(mmChannelDomain);
        } catch (Exception e) {
            logger.error("保存渠道失败", e);
        }
    }

    /**
     * Stores a payment as a trade and returns its sequence number. The partner is the merchant,
     * and returnurl becomes the payment return URL. A session user with a phone who is not the
     * merchant becomes the opuser; everyone else is stored as "anonymous". For that payer, when
     * the balance is positive and the order is at least the balance, the memo gains a deduction
     * note with the balance at two places, e.g. 20 becomes 20.00.
     */
    public String savePay(PaPaymentDomain payment, HttpServletRequest request, String returnurl) {
        payment.setPartnerCode(payment.getMerchantCode());
        payment.setPaymentReturnurl(returnurl);
        UserSession userSession = getUserSession(request);
        if (userSession != null && StringUtils.isNotBlank(userSession.getUserPhone())
                && !userSession.getUserPcode().equals(payment.getMerchantCode())) {
            payment.setOpuserCode(userSession.getUserPcode());
            // 获取用户账户金额
            VdFaccountInfo account = getFaccountOuterByCode(userSession.getUserPcode(),userSession.getTenantCode(),FaccountTypeEnum.BASE_ACCOUNT.getCode());
            // compareTo(...) > -1 means the order amount is greater than or equal to the balance.
            if(account != null && account.getFaccountAmount().compareTo(BigDecimal.ZERO) > 0 && payment.getOrderAmount().compareTo(account.getFaccountAmount()) > -1){
                payment.setPaymentMemo(payment.getPaymentMemo()+"【账户抵扣"+account.getFaccountAmount().setScale(2)+"元】");
            }
        } else {
            payment.setOpuserCode("anonymous");
        }

        // The opuser name is stored as "anonymous" even when the opuser code is set above.
        payment.setOpuserName("anonymous");
        payment.setPtradeType("03");
        payment.setRouterDir("0");

        payment.setAppId(ServletMain.getAppName());
        return paymentRepositroy.savePyamentToPte(payment);
    }

    /**
     * Looks up a trade by its unique key, tenant plus sequence number; null when none exists.
     */
    private PtePtradeDomain getPaymentDomain(String ptradeSeqno, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptradeSeqno",ptradeSeqno);
        map.put("tenantCode",tenantCode);
        return this.ptradeRepository.getDomainByUK(map);

    }

    public String savePayment(PaPaymentDomain payment, HttpServletRequest request) {

        payment.setPartnerCode(payment.getMerchantCode());
        payment.setPaymentReturnurl(
                request.getContextPath() + "/web/payment/redirect/" + payment.getTenantCode() + "/" + payment.getMerchantCode());

        payment.setOpuserCode("anonymous");
        payment.setOpuserName("anonymous");
        payment.setPtradeType("03");
        payment.setRouterDir("0");

        payment.setAppId(ServletMain.getAppName());
        PostParamMap<String, Object> paramMap = new PostParamMap<String, Object>("pa.payment.savePyamentToPte");
        paramMap.putParamToJson("paPaymentDomain", payment);
        return this.htmlIBaseService.sendMesReJson(paramMap);
    }

    /**
     * Returns the first member with this code in the tenant, or null when the page is empty.
     */
    private MmMerberDomain getMmMerber(String merchantCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("merberCode", merchantCode);
        map.put("tenantCode", tenantCode);
        SupQueryResult<MmMerberDomain> supQueryResult = this.memberRepository.queryMerberPage(map);
        if (supQueryResult == null || supQueryResult.getList() == null || supQueryResult.getList().isEmpty()) {
            return null;
        }
        MmMerberDomain mmMerber = supQueryResult.getList().get(0);
        return mmMerber;
    }

    /**
     * Commits the participants of a stored trade. It needs an enabled PAY channel for the
     * payment's channel code under JSAPI mode, else it returns an error context. When accountPay
     * is on and the payer has a phone and is not the merchant, the payer's account covers as much
     * of the order as it can and the channel covers the rest. Example: order 100, balance 30 gives
     * an account part of 30 and a channel part of 70; balance 150 gives a single account part of
     * 100 and no channel part.
     */
    private CommitPayContext commitPay(HttpServletRequest request, PaPaymentDomain payment, MmMerberDomain member,
            String ptradeSeqno, String mode, boolean accountPay, String merberCode) {
        PtradeBean ptradeBean = new PtradeBean();
        // A null or blank mode becomes "1"; commitpay passes "0" by default and the other callers
        // pass null.
        if (StringUtils.isBlank(mode)) {
            ptradeBean.setFchannelMode("1");
        } else {
            ptradeBean.setFchannelMode(mode);
        }
        ptradeBean.setFchannelPmodeCode(BrowTypeUtil.type.JSAPI.name());
        ptradeBean.setTenantCode(payment.getTenantCode());
        ptradeBean.setPtradeSeqno(ptradeSeqno);
        ptradeBean.setPartnerCode(member.getMerberCode());
        ptradeBean.setExtension(payment.getExtra());
        List<PtePtradeParticipantDomain> partList = new ArrayList<PtePtradeParticipantDomain>();
        PtePtradeParticipantDomain ptePtradeParticipant = new PtePtradeParticipantDomain();
        PtePtfchannelDomain ptfchannel = getPtfchannel(payment.getTenantCode(), ptradeBean.getFchannelPmodeCode(),
                payment.getFchannelCode());
        if (ptfchannel == null) {
            return new CommitPayContext("不支持该支付方式", false);
        }

        UserSession userSession = getUserSession(request);
        if (userSession == null && StringUtils.isNotBlank(merberCode)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("merberCode", merberCode);
            map.put("tenantCode", payment.getTenantCode());
            SupQueryResult<MmMbuser> rs = mmUserRepository.queryMbuserPage(map);

            if (rs != null && rs.getList() != null && rs.getList().size() == 1) {
                userSession = new UserSession();
                userSession.setUserPcode(merberCode);
                userSession.setTenantCode(payment.getTenantCode());
                userSession.setUserPhone(rs.getList().get(0).getMbuserPhone());
            }
        }
        boolean isBankPay = true;
        BigDecimal bankAmount = payment.getOrderAmount();
        BigDecimal accountAmount = BigDecimal.ZERO;

        if (accountPay && userSession != null && StringUtils.isNotBlank(userSession.getUserPhone())
                && !userSession.getUserPcode().equals(payment.getMerchantCode())) {
            // 获取用户账户类型
            // 获取用户账户金额
            VdFaccountInfo account = getFaccountOuterByCode(userSession.getUserPcode(), userSession.getTenantCode(),
                    userSession.getUserPcode().substring(0, 1) + "01");

            if (account != null && account.getFaccountAmount().compareTo(BigDecimal.ZERO) > 0) {
                List<PtePtfchannelDomain> ptfchannelList = queryPtfchannelDomain(userSession,
                        ptradeBean.getFchannelPmodeCode());
                PtePtfchannelDomain accountChannel = null;
                // The account is charged through the channel whose type equals the account's type;
                // if several match, the last one listed is used, and with none the account is not
                // used at all.
                for (PtePtfchannelDomain ptePtfchannelDomain : ptfchannelList == null ? new ArrayList<PtePtfchannelDomain>() : ptfchannelList) {
                    if (ptePtfchannelDomain.getFchannelType().equals(account.getFaccountType())) {
                        accountChannel = ptePtfchannelDomain;
                    }
                }

                if (accountChannel != null) {
                    PtePtradeParticipantDomain accountPart = new PtePtradeParticipantDomain();
                    accountPart.setDicActorCode(accountChannel.getDicActorCode());
                    accountPart.setFaccountName(accountChannel.getFchannelName());
                    accountPart.setFchannelCode(accountChannel.getFchannelCode());
                    accountPart.setFaccountId(account.getFaccountOuterNo());
                    accountPart.setFchannelClassifyCode(accountChannel.getFchannelType());
                    // A balance greater than or equal to the order covers it fully, so no channel
                    // participant is added.
                    if (account.getFaccountAmount().compareTo(payment.getOrderAmount()) > -1) {
                        isBankPay = false;
                        accountPart.setOrderAmount(payment.getOrderAmount());
                        bankAmount = BigDecimal.ZERO;
                    } else {
                        accountPart.setOrderAmount(account.getFaccountAmount());
                        bankAmount = payment.getOrderAmount().subtract(account.getFaccountAmount());
                    }
                    // accountAmount equals the account participant's amount and stays zero when no
                    // account part was added.
                    accountAmount = payment.getOrderAmount().subtract(bankAmount);

                    partList.add(accountPart);
                }
            }
            Map<String, Object> paramMap = new HashMap<String,Object>();
            paramMap.put("accountAmount", accountAmount);
            paramMap.put("bankAmount", bankAmount);
            paramMap.put("orderAmount", payment.getOrderAmount());
            // The tenant's sale script runs for every qualifying payer, even one with zero
            // deduction, and a positive result is kept under "transferAmount" for payResult.
            BigDecimal transferAmount = calBackAmount(paramMap,payment.getTenantCode());  
            if(transferAmount != null){
                Map<String, String>  extMap =  new HashMap<String,String>();
                // The existing extension JSON is merged rather than replaced, so entries such as
                // openId or verCode survive next to transferAmount.
                if(StringUtils.isNotBlank(ptradeBean.getExtension())){
                    extMap = JsonUtil.buildNormalBinder().getJsonToMap(ptradeBean.getExtension(), String.class, String.class); 
                }
                extMap.put("transferAmount", transferAmount.toString());
                ptradeBean.setExtension(JsonUtil.buildNormalBinder().toJson(extMap));
            }
        }

        if (isBankPay) {
            ptePtradeParticipant.setDicActorCode(ptfchannel.getDicActorCode());
            ptePtradeParticipant.setFaccountName(ptfchannel.getFchannelName());
            ptePtradeParticipant.setFchannelCode(payment.getFchannelCode());
            ptePtradeParticipant.setFchannelClassifyCode(ptfchannel.getFchannelType());
            ptePtradeParticipant.setOrderAmount(bankAmount);

            partList.add(ptePtradeParticipant);
        }

        ptradeBean.setPartList(partList);

        ptradeRepository.commitParticipantByPtrade(ptradeBean);

        // The second argument is true only when the account covered the whole order.
        CommitPayContext cpc = new CommitPayContext(null, !isBankPay);
        cpc.setAccountAmount(accountAmount.setScale(2).toString());

        return cpc;
    }

    /**
     * First enabled (dataState 1) PAY channel of the tenant for this payment mode and channel
     * code, or null when none match.
     */
    private PtePtfchannelDomain getPtfchannel(String tenantCode, String fchannelPmodeCode, String fchannelCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("fchannelPmodeCode", fchannelPmodeCode);
        map.put("fchannelDr", "PAY");
        map.put("fchannelCode", fchannelCode);
        map.put("dataState", 1);
        map.put("fuzzy", true);
        SupQueryResult<PtePtfchannelDomain> supQueryResult = this.ptfchannelRepository.queryPtfchannelPage(map);
        
        if (supQueryResult == null || !ListUtil.isNotEmpty(supQueryResult.getList())) {
            return null;
        }
        PtePtfchannelDomain ptfchannel = supQueryResult.getList().get(0);
        return ptfchannel;
    }

    /**
     * Same filters as getPtfchannel without a channel code, returning every matching channel of
     * the session's tenant; null when the query gives no result.
     */
    private List<PtePtfchannelDomain> queryPtfchannelDomain(UserSession userSession, String fchannelPmodeCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", userSession.getTenantCode());
        map.put("fchannelPmodeCode", fchannelPmodeCode);
        map.put("fchannelDr", "PAY");
        map.put("dataState", 1);
        map.put("fuzzy", true);
        SupQueryResult<PtePtfchannelDomain> supQueryResult = this.ptfchannelRepository.queryPtfchannelPage(map);
        if (supQueryResult != null) {
            return supQueryResult.getList();
        }
        return null;
    }

    /**
     * URL-encodes as UTF-8 for use as a query value; Java platforms always support UTF-8, and on
     * failure the input is returned unchanged.
     */
    private String encodeURI(String redirectURI) {
        try {
            redirectURI = URLEncoder.encode(redirectURI, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("redirect", e);
        }
        return redirectURI;
    }

    /**
     * Exchanges the WeChat "code" request parameter for the user's openid using the tenant's appid
     * and appid_secret, which getFconfig reads from cache first. It returns null when either
     * setting is missing. It returns an empty string when the reply has no openid or the call
     * throws IOException.
     */
    @SuppressWarnings("unchecked")
    private String getOpenId(HttpServletRequest request, String tenantCode, String fchannelCode) {

        CmFchannelConfigReDomain ccfappid = getFconfig(tenantCode, fchannelCode, "appid");
        CmFchannelConfigReDomain ccfsecret = getFconfig(tenantCode, fchannelCode, "appid_secret");

        if (ccfappid == null || ccfsecret == null) {
            logger.error("ccfappid or ccfsecret is null");
            return null;
        }
        
        String appid = ccfappid.getFchannelConfigValue();
        String secret = ccfsecret.getFchannelConfigValue();

        String code = request.getParameter("code");

        String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appid + "&secret="
                + secret + "&code=" + code + "&grant_type=authorization_code";

        String openId = "";
        try {
            String resJson = WebUtils.doGet(accessTokenUrl, null);
            Map<String, String> resMap = JsonUtil.buildNormalBinder().getJsonToMap(resJson, String.class, String.class);
            // Only the "openid" entry of the token reply is used; an error reply without it leaves
            // the result empty.
            if (resMap.containsKey("openid")) {
                openId = resMap.get("openid");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return openId;
    }

    /**
     * Exchanges the Alipay "auth_code" request parameter for the user id through the Alipay SDK's
     * system OAuth token request, signed with the tenant's app id and key pair. It returns null
     * when any of the three settings is missing, and an empty string on an unsuccessful reply or
     * any exception.
     */
    @SuppressWarnings("unchecked")
    private String getAlipayUserId(HttpServletRequest request, String tenantCode, String fchannelCode) {
        CmFchannelConfigReDomain ccfappid = getFconfig(tenantCode, fchannelCode, "app_id");
        CmFchannelConfigReDomain rsa_private_key = getFconfig(tenantCode, fchannelCode, "rsa_private_key");
        CmFchannelConfigReDomain rsa_public_key_open = getFconfig(tenantCode, fchannelCode, "rsa_public_key_open");

        if (ccfappid == null || rsa_private_key == null || rsa_public_key_open == null) {
            logger.error("ccfappid or ccfsecret is null");
            return null;
        }

        String appid = ccfappid.getFchannelConfigValue();
        String secret = rsa_private_key.getFchannelConfigValue();
        String pubsecret = rsa_public_key_open.getFchannelConfigValue();

        String code = request.getParameter("auth_code");

        String userId = "";
        try {

            AlipaySystemOauthTokenRequest tokenRequest = new AlipaySystemOauthTokenRequest();
            tokenRequest.setGrantType("authorization_code");
            tokenRequest.setCode(code);
            
            AlipayClient alipayClient = new DefaultAlipayClient("https://openapi.alipay.com/gateway.do",appid,
                    secret,"json","utf-8",pubsecret);
            
            AlipaySystemOauthTokenResponse tokenResponse = alipayClient.execute(tokenRequest);

            if (tokenResponse.isSuccess()) {
                userId = tokenResponse.getUserId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }

    public static void main(String[] args) throws IOException {

    }

    /**
     * Reads one configuration value for a tenant's channel. For channel codes containing "wechat",
     * the keys "appid" and "appid_secret" are first looked up in the cache under
     * "{tenant}-appid-weChartappid" and "{tenant}-secret-weChartsecret". A non-blank cached value
     * is returned in a new config object that holds only that value. Otherwise the first
     * repository row for tenant, channel and key is returned, or null; for example tenant t1,
     * wechatjs and "appid" try "t1-appid-weChartappid" first.
     */
    private CmFchannelConfigReDomain getFconfig(String tenantCode, String fchannelCode, String fchannelConfigKey) {
        // 微信的appid和secret优先取缓存配置
        if ("appid".equals(fchannelConfigKey) && fchannelCode.indexOf("wechat") > -1) {
            String appid = SupDisUtil.getDisCache().getMap("DdFalgSetting-key",
                    tenantCode + "-" + "appid" + "-" + "weChartappid");

            if (StringUtils.isNotBlank(appid)) {
                CmFchannelConfigReDomain config = new CmFchannelConfigReDomain();
                config.setFchannelConfigValue(appid);
                return config;
            }

        } else if ("appid_secret".equals(fchannelConfigKey) && fchannelCode.indexOf("wechat") > -1) {

            String secret = SupDisUtil.getDisCache().getMap("DdFalgSetting-key",
                    tenantCode + "-" + "secret" + "-" + "weChartsecret");

            if (StringUtils.isNotBlank(secret)) {
                CmFchannelConfigReDomain config = new CmFchannelConfigReDomain();
                config.setFchannelConfigValue(secret);
                return config;
            }

        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("fchannelCode", fchannelCode);
        map.put("fchannelConfigKey", fchannelConfigKey);

        SupQueryResult<CmFchannelConfigReDomain> cmc = fchannelRepository.queryFchannelConfigPage(map);
        if (cmc != null && ListUtil.isNotEmpty(cmc.getList()))
            return cmc.getList().get(0);

        return null;
    }

    /**
     * Alipay is tested first, so an agent string containing both markers maps to alipayjs.
     */
    private String transformFchannelCode(String userAgent) {
        if (userAgent.contains("Alipay")) {
            return ALIPAY_CODE;
        } else if (userAgent.contains("MicroMessenger")) {
            return WECHAT_CODE;
        } 
        return CTEST;
    }

    /**
     * Every double quote becomes &quot;; no other character is escaped.
     */
    private String transform(String orgJson) {
        return orgJson.replaceAll("\"", "&quot;");
    }

    /**
     * Calls the "os.oauthserver.LoginWithName" service with browType "1" and the comma-joined
     * tenant list, returning its JSON reply, which writeToken treats as failure when blank.
     */
    private String login(String userName, String tenantCode) {

        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.LoginWithName");
        pmap.putParam("app_id", ServletMain.getAppName());
        pmap.putParam("browType", "1");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userName", userName);

        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * Rewrites the stored session of the current ticket to the phone user: phone, member code,
     * user id, user code and name, plus the real name only when it is not blank, so a blank one
     * keeps the old value. The user id must be present, as it is converted with toString.
     */
    private void mergeUserReloadSession(UserSession user, MmMbuser phoneUser) {

        osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone", phoneUser.getMbuserPhone());
        osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPcode", phoneUser.getMerberCode());

        osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userId", phoneUser.getMbuserId().toString());
        osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userCode", phoneUser.getMbuserCode());

        osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userName", phoneUser.getMbuserName());
        if (StringUtils.isNotBlank(phoneUser.getMbuserRelname())) {
            osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userRelname",
                    phoneUser.getMbuserRelname());
        }

    }

    /**
     * Finds the mbuser by open id. If one is found and a different non-blank member code is given,
     * the first user of that member code is returned instead, or null if it has none. A user not
     * found by open id gives null without trying the member code; e.g. open id o1 on member A with
     * merberCode B returns B's first user.
     */
    private MmMbuser getUser(String userName, String tenantCode, String merberCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mbuserOpenid", userName);
        map.put("tenantCode", tenantCode);

        SupQueryResult<MmMbuser> result = mmUserRepository.queryMbuserPage(map);
        MmMbuser user = null;
        if (result != null && ListUtil.isNotEmpty(result.getList())) {
            user = result.getList().get(0);
        }
        if (user != null && StringUtils.isNotBlank(merberCode) && !user.getMerberCode().equals(merberCode)) {
            map = new HashMap<String, Object>();
            map.put("merberCode", merberCode);
            map.put("tenantCode", tenantCode);
            result = mmUserRepository.queryMbuserPage(map);
            if (result != null && ListUtil.isNotEmpty(result.getList())) {
                user = result.getList().get(0);
            } else {
                return null;
            }
        }
        return user;
    }

    /**
     * A blank account type falls back to the base account; the first account returned is used, or
     * null when the list is empty.
     */
    private VdFaccountInfo getFaccountOuterByCode(String merberCode, String tenantCode, String faccountType) {

        if (StringUtils.isBlank(faccountType)) {
            faccountType = FaccountTypeEnum.BASE_ACCOUNT.getCode();
        }

        List<VdFaccountInfo> accountList = faccountRepository.queryOuterFaccount(merberCode, faccountType, tenantCode);

        if (ListUtil.isNotEmpty(accountList)) {
            return accountList.get(0);
        } else {
            return null;
        }

    }
    /**
     * Evaluates the tenant's script "{tenant}-epay-saleAmountScript" with accountAmount,
     * bankAmount and orderAmount and returns its result rounded half up to two places. It returns
     * null when there is no script, the result is null, the result does not parse as a number, or
     * the result is zero or negative; e.g. "3.456" gives 3.46 and "0" gives null.
     */
    public BigDecimal calBackAmount(Map<String, Object> paramMap,String tenantCode) {

        String script = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "epay-saleAmountScript");

        if (StringUtils.isBlank(script)) {
            return null;
        }

        Object amount = ScriptUtil.evel(script, paramMap);

        if (amount == null) {

            return null;
        }
        BigDecimal backAmount = null;

        try {
            backAmount = new BigDecimal(amount.toString());

            // compareTo returns -1, 0 or 1, so != 1 rejects zero and negative results.
            if (backAmount.compareTo(BigDecimal.ZERO) != 1) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        return backAmount.setScale(2, BigDecimal.ROUND_HALF_UP);

    }
    /**
     * 前端接口 发送验证码
     */
    @RequestMapping(value = "sendverCode.json")
    @ResponseBody
    public HtmlJsonReBean sendverCode(HttpServletRequest request, String mbuserPhone) {
        // Sends a code to the logged-in user's phone with business type "0", the type
        // checkValidateCode checks in getMemberByphone.
        return sendValidateCodeByLoginUser(request, mbuserPhone, "0");
    }

    /**
     * 前端接口 获取会员信息
     */
    @RequestMapping(value = "getMemberByphone.json")
    @ResponseBody
    public HtmlJsonReBean getMemberByphone(HttpServletRequest request,String userPhone,String phomeverCode) {
        // The code is checked against the request's tenant before any member data is returned.
        if(!checkValidateCode("0",userPhone,phomeverCode,getTenantCode(request))){
            return new HtmlJsonReBean("error","验证码错误");
        }
        Map<String, Object> map = new HashMap<>();
        MmMbuser mbuser = mmUserRepository.getMbuserByPhone(userPhone, getTenantCode(request));
        if (mbuser == null) {
            return new HtmlJsonReBean("error", "没有会员信息");
        }
        // The account type is built as in commitPay, from the member code's first character plus
        // "01".
        VdFaccountInfo vdFaccountInfo = getFaccountOuterByCode(mbuser.getMerberCode(),getTenantCode(request),mbuser.getMerberCode().subSequence(0, 1)+"01");
        if (vdFaccountInfo == null) {
            return new HtmlJsonReBean("error", "账户信息异常");
        }
        map.put("merberCode", mbuser.getMerberCode());
        map.put("faccountAmount", vdFaccountInfo.getFaccountAmount());
        return new HtmlJsonReBean(map);
    }
    /**
     * Pays by a scanned payment code for the logged-in user, who is both merchant and partner. The
     * amount comes from money, and the code's first two digits pick the channel. memberCode, when
     * given, becomes the opuser. The trade is stored with the one-argument savePay and committed
     * through commitpay, and on success only the sequence number is returned.
     */
    @RequestMapping(value="sendPayAndCommit.json")
    @ResponseBody
    public HtmlJsonReBean sendPtradePay(HttpServletRequest request, HttpServletResponse response,String verCode,String memberCode, String money){
        if(StringUtils.isBlank(money)){
            return new HtmlJsonReBean("error", "金额信息为空");
        }
        UserSession user = getUserSession(request);
        if (user == null) {
            return new HtmlJsonReBean("error", "没有授权登录，请刷新页面重试！");
        }
        PaPaymentDomain payment = new PaPaymentDomain();
        payment.setAppmanageIcode(ServletMain.getAppName());
        payment.setTenantCode(user.getTenantCode());
        payment.setPartnerCode(user.getUserPcode());
        payment.setMerchantCode(user.getUserPcode());
        payment.setOrderAmount(new BigDecimal(money));
        payment.setVerCode(verCode);
        payment.setPtradpdeCode("PAYMENTLINE");//支付方式-聚合支付线
        payment.setPtradeType("03");
        if (StringUtils.isNotBlank(memberCode)) {
            payment.setOpuserCode(memberCode);
        } else {
            payment.setOpuserCode("anonymous");
        }
        
        // The payment code both selects the channel here and is sent on as verCode by commitpay.
        String fchannelCode=getFchannelCode(verCode);
        if (StringUtils.isEmpty(fchannelCode)) {
            return new HtmlJsonReBean("error", "不支该持付款方式！");
        }
        payment.setFchannelCode(fchannelCode);
        String ptradeSeqno = savePay(payment);
        payment.setPtradeSeqno(ptradeSeqno);

        Map<String, String> map = new HashMap<>();
        // commitpay reloads the stored trade, so its merchant and amount are what was just saved.
        HtmlJsonReBean rs =commitpay(null, response, null, payment);
        if (rs.isSuccess()) {
            map.put("ptradeSeqno", ptradeSeqno);
            return new HtmlJsonReBean(map);
        }
        return rs;

    }
    
    // 按付款码前两位判断支付渠道
    private String  getFchannelCode(String vercode){
        // Prefixes 10 to 15 map to wechatjs and 25 to 30 to alipayjs; any other prefix, and a null
        // or one-character code, gives null. Example: "134..." gives wechatjs, "20..." gives null.
        Map<String, String> map = new HashMap<>();
        map.put("10", WECHAT_CODE);
        map.put("11", WECHAT_CODE);
        map.put("12", WECHAT_CODE);
        map.put("13", WECHAT_CODE);
        map.put("14", WECHAT_CODE);
        map.put("15", WECHAT_CODE);
        map.put("25", ALIPAY_CODE);
        map.put("26", ALIPAY_CODE);
        map.put("27", ALIPAY_CODE);
        map.put("28", ALIPAY_CODE);
        map.put("29", ALIPAY_CODE);
        map.put("30", ALIPAY_CODE);
        if (vercode == null || vercode.length() < 2) {
            return null;
        }
        return map.get(vercode.substring(0,2));
    }
    
    /**
     * Stores a code payment as a trade. A blank merchant is filled from the cache key
     * "{tenant}-yqb-merchantCode" for both merchant and partner. The opuser and return URL are
     * kept as the caller set them.
     */
    private String savePay(PaPaymentDomain payment) {
        payment.setPtradeType("03");
        if(StringUtils.isBlank(payment.getMerchantCode())){
            String merchantCode = SupDisUtil.getMap("DdFalgSetting-key", payment.getTenantCode() + "-" + "yqb-merchantCode");
            payment.setMerchantCode(merchantCode);
            payment.setPartnerCode(merchantCode);
        }
        payment.setRouterDir("0");
        payment.setAppId(ServletMain.getAppName());
        return paPaymentRepositroy.savePyamentToPte(payment);
    }
    /**
     * Polling endpoint for a trade's state, answering flag "3" for success, "1" for failure and
     * "2" for still waiting. The repository's success check comes first. Unless queryMode is "1",
     * a missing cached form or a non-blank subMsg in it ends the polling as failure. Anything else
     * reports waiting.
     */
    @RequestMapping(value="queryPaymentResult.json")
    @ResponseBody
    public HtmlJsonReBean  getPaymentDataState(HttpServletRequest request,String ptradeSeqno, String queryMode){
        Map<String, Object> map = new HashMap<>();
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return new HtmlJsonReBean("error", "没有授权登录，请刷新页面重试！");
        }
        String falg = this.ptradeRepository.returnPtradeSuccess(userSession.getTenantCode(), ptradeSeqno,  "3"); //查询交易成功

        if ("true".equals(falg)) {
            map.put("flag", "3");
            map.put("msg", "支付成功");

            return new HtmlJsonReBean(map);
        }
        if (!"1".equals(queryMode)) {//调查询接口
            // The cached form's request data carries the channel's subMsg; a missing form is also
            // treated as failure.
            ChannelRestForm channelRestForm = getFormCachStr(ptradeSeqno, userSession.getTenantCode());
            if (channelRestForm == null) {
                map.put("flag", "1");
                map.put("msg", "支付失败");

                return new HtmlJsonReBean(map);
            }
            Map<String, String> submsg = channelRestForm.getBankHtmlForm().getRequestData();
            String ss=submsg.get("subMsg");
            if (StringUtils.isNotBlank(ss)) {
                map.put("flag", "1");
                map.put("msg", ss);

                return new HtmlJsonReBean(map);
            }
        }


        // Reached when the trade is not yet successful and no failure was found, or when queryMode
        // "1" skips the form check.
        map.put("flag", "2");
        map.put("msg","等待支付结果");
        return new HtmlJsonReBean(map);

    }
}
