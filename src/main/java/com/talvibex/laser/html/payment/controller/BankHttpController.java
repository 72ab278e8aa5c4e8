/*
 * Receives return calls from bank, WeChat and Alipay channels under /laserDirect, finds the
 * matching payment trade and reports whether it succeeded, either as JSON or as a rendered page.
 * The return endpoints funnel into checkReturnStr or checkResult. These locate the trade by
 * ptradeSeqno when the request carries one, and otherwise by the channel clearing number, which is
 * mapped to a payment number through the CM-BANK-NO distributed cache or, on a miss, the channel
 * repository. Page endpoints call setDefault first so views get the server name, context path and
 * user session. getJsapi separately exchanges a WeChat OAuth code for an openid and hands it to
 * the trade repository.
 */
package com.talvibex.laser.html.payment.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.service.channelmanage.domain.BankRequest;
import com.talvibex.laser.html.facade.cm.repository.CmChannelRepository;
import com.talvibex.laser.html.facade.cm.repository.FchannelRepository;
import com.talvibex.laser.html.facade.pte.bean.PtePtradeDomain;
import com.talvibex.laser.html.facade.pte.repository.PtradeRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.cache.repository.DisCacheBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**  
 * ClassName: BankHttpController 
 * Function: 网银https回传处理
 */
@Controller
@RequestMapping(value = { "/laserDirect" })
public class BankHttpController extends SpringmvcController {
	// Serves both trade lookup by query map and the success checks that produce the flag string.
	@Autowired
	private PtradeRepository ptradeRepository;
	@Autowired
	private FchannelRepository fchannelRepository;
	@Autowired
	private CmChannelRepository channelRepository;
	// View folder prefix; getBankReturn appends /bankReturnBack to it.
	protected String getContext() {
		return "bankReturn";
	}

	/**
	 * 网银、微信、支付宝
 	 */
	@RequestMapping(value = { "/httpjson/post/{fchannelCode}/{tenantCode}/{fchannelPmode}" }, method = {RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean getBankReturnApp(HttpServletRequest request, HttpServletResponse response, ModelMap map, @PathVariable("fchannelCode") String fchannelCode, @PathVariable("tenantCode") String tenantCode, @PathVariable("fchannelPmode") String fchannelPmode) {
		// An absent ptradeSeqno makes checkReturnStr fall back to parsing the channel's own
		// callback parameters for the clearing number.
		String ptradeSeqno = request.getParameter("ptradeSeqno");
		// checkReturnStr already writes flag into map, and this put stores the same returned value
		// again before the whole map, including any return URL and showAccount, is wrapped as
		// JSON.
		map.put("flag", checkReturnStr(request, response, map, fchannelCode, tenantCode, fchannelPmode,ptradeSeqno));
		return new HtmlJsonReBean(map);
	}

	// POST form of the page callback; it delegates to getBankReturn, so both verbs render the same
	// view.
	@RequestMapping(value = { "/http/post/{fchannelCode}/{tenantCode}/{fchannelPmode}" }, method = {RequestMethod.POST})
	public String postBankReturn(HttpServletRequest request, HttpServletResponse response, ModelMap map, @PathVariable("fchannelCode") String fchannelCode, @PathVariable("tenantCode") String tenantCode, @PathVariable("fchannelPmode") String fchannelPmode) {
		return getBankReturn(request, response, map, fchannelCode, tenantCode, fchannelPmode);
	}

	// Exchanges a WeChat OAuth code for an openid by calling the access_token endpoint; code comes
	// from the request parameter, appid and secret from the path.
	@RequestMapping(value = { "/http/get/{token}/{tenantCode}/{appid}/{secret}" }, method = {RequestMethod.GET })
	public void getJsapi(HttpServletRequest request,HttpServletResponse response, @PathVariable String token, @PathVariable String tenantCode, String code, @PathVariable String appid, @PathVariable String secret){
		// Each value is URL-encoded so an & or = inside it cannot split the query string; a
		// missing code is sent as the text null because encodeQueryValue uses String.valueOf.
		String Url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+encodeQueryValue(appid)+"&secret="+encodeQueryValue(secret)+"&code="+encodeQueryValue(code)+"&grant_type=authorization_code";
		String openId = null;
		try {
			String resJson = WebUtils.doGet(Url, null);
			JsonUtil.buildNormalBinder();
			Map<String, String> resMap = JsonUtil.getJsonToMap(resJson);
			// openId stays null when the reply has no openid field, such as an error reply, and
			// that null is still passed to addCharStr.
			if (resMap.containsKey("openid"))
				openId=resMap.get("openid");
		} catch (IOException e) {
			// On an I/O failure nothing is stored and the response body is left empty.
			e.printStackTrace();
			return;
		}
		ptradeRepository.addCharStr(Url, openId);
		logger.info("回调拿到的openId是: "+openId);
	}

	// String.valueOf turns null into the four characters null instead of throwing; UTF-8 support
	// is required of every Java platform, so the checked exception is rethrown unchecked.
	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}



	/**
	 * 网银、微信、支付宝
	 */
	@RequestMapping(value = { "/http/get/{fchannelCode}/{tenantCode}/{fchannelPmode}" }, method = {RequestMethod.GET})
	public String getBankReturn(HttpServletRequest request, HttpServletResponse response, ModelMap map, @PathVariable("fchannelCode") String fchannelCode, @PathVariable("tenantCode") String tenantCode, @PathVariable("fchannelPmode") String fchannelPmode) {
		// Runs before the lookup so the view gets path_servername, sysAppContextPath and user even
		// when no trade is found.
		setDefault(request, map);
		String ptradeSeqno = request.getParameter("ptradeSeqno");
		// The returned string is not needed here because checkReturnStr has already put flag and,
		// when set, the return URL into map for the view.
		checkReturnStr(request, response, map, fchannelCode, tenantCode, fchannelPmode,ptradeSeqno);
		return getContext() + "/bankReturnBack";
	}

	@RequestMapping(value = {"/payment/return/url"})
	@ResponseBody
	public Object getPaymentReturn(HttpServletRequest request,HttpServletResponse response){
		System.out.println("request: "+request.getParameterMap());
		return null;
	}

	@RequestMapping(value = {"/payment/return/http/get/{fchannelCode}/{tenantCode}/{fchannelPmode}"}, method = {RequestMethod.GET})
	@ResponseBody
	public Object getPaymentReturn(HttpServletRequest request,HttpServletResponse response,ModelMap map,@PathVariable("fchannelCode") String fchannelCode, @PathVariable("tenantCode") String tenantCode, @PathVariable("fchannelPmode") String fchannelPmode){
		setDefault(request, map);
		String ptradeSeqno = request.getParameter("ptradeSeqno");
		// Unlike getBankReturnApp, only flag goes into the JSON; the return URL and showAccount
		// that checkReturnStr adds to map are left out.
		ModelMap reMap = new ModelMap("flag", checkReturnStr(request, response, map, fchannelCode, tenantCode, fchannelPmode, ptradeSeqno));
		return new HtmlJsonReBean(reMap);
	}

	// Returns the repository's success string, or the text false when no trade matches; it also
	// fills map with flag, the trade's return URL when set, and showAccount for a logged-in user
	// whose trade was not made by the anonymous operator.
	private String checkReturnStr(HttpServletRequest request, HttpServletResponse response, ModelMap map, String fchannelCode, String tenantCode, String fchannelPmode,String ptradeSeqno) {
		PtePtradeDomain ptradeDomain = null;
		// Without a sequence number, the raw callback parameters are converted by HtmlUtil.tranMap
		// and parsed by the channel's page-call parser to obtain the clearing number.
		if(StringUtils.isBlank(ptradeSeqno)){
			Map<String, String[]> maps = request.getParameterMap();
			String channelClearSeqno = getClearNo(HtmlUtil.tranMap(maps),fchannelCode,tenantCode);
			ptradeDomain = getPtradeByClearno(channelClearSeqno, tenantCode);
		}else{
			ptradeDomain = getPtradeByPtradeSeqno(ptradeSeqno, tenantCode);
		}

		if (null == ptradeDomain) {
			map.addAttribute("flag", "false");
			return "false";
		}
		if (StringUtils.isNotBlank(ptradeDomain.getPaymentReturnurl()))
			map.addAttribute(SpringMVCInterceptor.REBACK_URL, ptradeDomain.getPaymentReturnurl());
		// Replaced with the stored value so the check below uses the trade's own number even when
		// the trade was found through the clearing number.
		ptradeSeqno = ptradeDomain.getPtradeSeqno();
		String returnStr = null;
		// indexOf matches any channel code containing wechatpc, not just that exact code; those
		// take returnPtradeSuccess and all others take checkPtradeSuccess, both with the same
		// status list.
		if (fchannelCode.indexOf("wechatpc") > -1) {
			returnStr = ptradeRepository.returnPtradeSuccess(tenantCode, ptradeSeqno, "3,4,5");
		} else {
			returnStr = ptradeRepository.checkPtradeSuccess(tenantCode, ptradeSeqno, "3,4,5");
		}

		map.addAttribute("flag", returnStr);
		UserSession user = getUserSession(request);
		// The literal equals PaymentConstans.OPUSER_ANONYMOUS; anonymous trades never get the
		// account link, even for a logged-in user.
		if (null != user && !"anonymous".equals(ptradeDomain.getOpuserName()))
			map.put("showAccount", "true");

		return returnStr;
	}

	// Returns null when the channel parser yields no request, which getPtradeByClearno then treats
	// as not found.
	private String getClearNo(Map<String, Object> map, String fchannelCode, String tenantCode) {
		BankRequest bankRequest = fchannelRepository.paserPagecall(fchannelCode, tenantCode, map);
		if (null != bankRequest) {
			return bankRequest.getChannelClearSeqno();
		}
		return null;
	}

	private PtePtradeDomain getPtradeByClearno(String channelClearSeqno, String tenantCode) {
		if (StringUtils.isBlank(channelClearSeqno) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		PtePtradeDomain ptradeDomain = null;
		String paymentSeqno = "";
		// The cache maps a clearing number to a JSON DisCacheBean whose value is the payment
		// sequence number; a blank cache entry or value falls through to the channel repository.
		String cachStr = SupDisUtil.getMap("CM-BANK-NO", channelClearSeqno);
		if (StringUtils.isNotBlank(cachStr)) {
			DisCacheBean disCacheBean = (DisCacheBean) JsonUtil.buildNormalBinder().getJsonToObject(cachStr, DisCacheBean.class);
			paymentSeqno = (String) disCacheBean.getValue();
		}
		if (StringUtils.isBlank(paymentSeqno))
			paymentSeqno = getPaymentByClearSeqno(channelClearSeqno, tenantCode);
		// The trade is queried by paymentSeqno, not by clearing number, and when several rows
		// match the first one is used.
		Map<String, Object> map = new HashMap();
		map.put("paymentSeqno", paymentSeqno);
		map.put("tenantCode", tenantCode);
		SupQueryResult<PtePtradeDomain> supQueryResult = this.ptradeRepository.query(map);
		if ((null != supQueryResult) && (null != supQueryResult.getList()) && (!supQueryResult.getList().isEmpty()))
			ptradeDomain = (PtePtradeDomain) supQueryResult.getList().get(0);
		return ptradeDomain;
	}

	private PtePtradeDomain getPtradeByPtradeSeqno(String ptradeSeqno, String tenantCode) {
		if (StringUtils.isBlank(ptradeSeqno) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		PtePtradeDomain ptradeDomain = null;
		Map<String, Object> map = new HashMap();
		map.put("ptradeSeqno", ptradeSeqno);
		map.put("tenantCode", tenantCode);
		// Same first-row rule as getPtradeByClearno, but keyed directly on the trade sequence
		// number.
		SupQueryResult<PtePtradeDomain> supQueryResult = this.ptradeRepository.query(map);
		if ((null != supQueryResult) && (null != supQueryResult.getList()) && (!supQueryResult.getList().isEmpty()))
			ptradeDomain = (PtePtradeDomain) supQueryResult.getList().get(0);
		return ptradeDomain;
	}

	private String getPaymentByClearSeqno(String channelClearSeqno, String tenantCode) {
		return this.channelRepository.getchannelClearBySeqno(channelClearSeqno, tenantCode);
	}

	// Polling endpoint returning the raw success string; out_trade_no is bound from the request
	// parameter of that name and is used as the clearing number only when ptradeSeqno is absent.
	@RequestMapping(value = { "/http/getresult/{fchannelCode}/{tenantCode}/{fchannelPmode}" }, method = {RequestMethod.GET})
	@ResponseBody
	public String getBankResult(HttpServletRequest request, HttpServletResponse response, ModelMap map, @PathVariable("fchannelCode") String fchannelCode, @PathVariable("tenantCode") String tenantCode, @PathVariable("fchannelPmode") String fchannelPmode, String out_trade_no) {
		setDefault(request, map);
		String ptradeSeqno = request.getParameter("ptradeSeqno");
		return checkResult(request, response, map, fchannelCode, tenantCode, fchannelPmode, ptradeSeqno, out_trade_no);
	}

	// Unlike checkReturnStr, it never parses channel parameters and always calls
	// returnPtradeSuccess, whatever the channel code.
	private String checkResult(HttpServletRequest request, HttpServletResponse response, ModelMap map, String fchannelCode, String tenantCode, String fchannelPmode, String ptradeSeqno, String out_trade_no) {
		if (StringUtils.isBlank(ptradeSeqno)) {
			PtePtradeDomain ptradeDomain = getPtradeByClearno(out_trade_no, tenantCode);
			if (null == ptradeDomain) {
				map.addAttribute("flag", "false");
				return "false";
			}
			ptradeSeqno = ptradeDomain.getPtradeSeqno();
		}
		String returnStr = this.ptradeRepository.returnPtradeSuccess(tenantCode, ptradeSeqno, "3,4,5");
		return returnStr;
	}

	// Landing page that takes flag, clearing number and tenant as query parameters; showAccount is
	// set unconditionally, and the template path comes from getFtlTempPath rather than getContext.
	@RequestMapping(value = { "bankReturnBack" }, method = {RequestMethod.GET})
	public String bankReturnBack(HttpServletRequest request, HttpServletResponse response, ModelMap map, String flag,String channelClearSeqno,String tenantCode) {
		setDefault(request, map);
		map.put("flag", flag);
		map.put("showAccount", "true");
		PtePtradeDomain ptradeDomain = getPtradeByClearno(channelClearSeqno, tenantCode);
		if(null!=ptradeDomain &&StringUtils.isNotBlank(ptradeDomain.getPaymentReturnurl())){
			map.addAttribute(SpringMVCInterceptor.REBACK_URL, ptradeDomain.getPaymentReturnurl());
		}
		return getFtlTempPath(request)+"bankReturnBack";
	}

	private void setDefault(HttpServletRequest request, ModelMap map) {
		// A null request or map makes this a no-op, so callers still proceed with an unpopulated
		// model.
		if ((null == map) || (null == request)) {
			return;
		}
		request.setAttribute("path_servername", getRequestservice(request));
		map.addAttribute("sysAppContextPath", request.getContextPath());
		map.addAttribute("user", getUserSession(request));
	}
}
