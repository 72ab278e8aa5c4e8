/*
 * Serves the member-facing account pages: profile, security settings, wallet and phone binding.
 * Page handlers take the logged-in user from getUserSession, look up member data through the
 * repositories, fill the ModelMap and return a template path built by getFtlTempPath. JSON
 * handlers return an HtmlJsonReBean instead. Account records and transaction history come from
 * remote calls through BeijiaApi, and getAccountInfo's result is passed into queryAccountDt. When
 * phone, name or identity data changes, the handlers also write the new values into the stored
 * login session through osLoginRepository, so later requests with the same ticket token see them.
 */
package com.talvibex.laser.html.trade.account.controller;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.domain.VdFaccountInfo;
import com.talvibex.laser.api.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.api.request.QueryOuterFaccountDtAllFormRequest;
import com.talvibex.laser.api.request.QueryOuterFaccountformRequest;
import com.talvibex.laser.api.response.QueryOuterFaccountDtAllFormResponse;
import com.talvibex.laser.api.response.QueryOuterFaccountformResponse;
import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmMberextendRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.trade.account.bean.FaccountDtQueryBean;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/trade/account")
@Layout(frameName = "h5application")
public class AccountIndexCon extends SpringmvcController {

	@Autowired
	private MmUserRepository mmUserRepository;
	@Autowired
	private OsLoginRepository osLoginRepository;
	@Autowired
	private MmMberextendRepository mmMberextendRepository;
	/**
	 * Format for both ends of the one-month transaction window that queryAccountDt sends to the
	 * remote service.
	 */
	private static final String pattern = "yyyy-MM-dd HH:mm:ss";
	@Override
	@Autowired
	protected String getContext() {
		// Context name this controller reports to its SpringmvcController base.
		return "account";
	}
	
	@RequestMapping("index")
	public String index(HttpServletRequest request,ModelMap mmap){
		UserSession user=getUserSession(request);
		mmap.addAttribute("user", user);
		
		// Display name rule: names longer than 10 characters keep only their last 10, so
		// "abcdefghijkl" becomes "cdefghijkl". A non-blank name of 10 or fewer characters is
		// replaced by the phone number. A blank name is passed through as it is.
		String userName=user.getUserName();
		if(StringUtils.isNotBlank(userName)){
			if(user.getUserName().length() > 10){
				userName =userName.substring(user.getUserName().length()-10,user.getUserName().length());
			}else{
				userName =user.getUserPhone();
			}			
		}
		mmap.addAttribute("userName", userName);
		
		// Only the "userAccount" side effect on the model is used here; the returned record is
		// dropped.
		this.getAccountInfo(mmap, user);
		return getFtlTempPath(request)+"index";
	}

	/**
	 * Looks up the member, then asks the remote service for its accounts of type member type plus
	 * "01" (member type "2" gives "201"). Only the first listed account is kept and placed in the
	 * model as "userAccount". Returns null, adding nothing to the model, when the member is
	 * missing or the list is empty, and callers must accept that.
	 */
	private VdFaccountInfo getAccountInfo(ModelMap mmap, UserSession user) {
		BeijiaApi remote=new BeijiaApi();

		
		MmMerber merber= mmUserRepository.getMerberByCode(user.getUserPcode(),user.getTenantCode());
		if(merber==null){
			logger.error("AccountIndexCon.getAccountInfo", "会员信息未找到memberCode="+user.getUserPcode()+"-"+user.getTenantCode());
			return null;
		}
		
		QueryOuterFaccountformRequest rr=new QueryOuterFaccountformRequest();
		rr.setFaccountType(merber.getMerberType()+"01");
		rr.setMerchantCode(user.getUserPcode());
		rr.setTenantCode(user.getTenantCode());
		
		QueryOuterFaccountformResponse res=new QueryOuterFaccountformResponse();
		
		// The request's fields set above are the whole query; the fresh response object is handed
		// in and the cast result replaces it.
		res=(QueryOuterFaccountformResponse) remote.execRequest((LaserRequest) rr, res);
		
		VdFaccountInfo vdfaccountInfo=null;
		if(res!=null && ListUtil.isNotEmpty(res.getList())) {
			vdfaccountInfo=(VdFaccountInfo) res.getList().get(0);
			mmap.addAttribute("userAccount", vdfaccountInfo);
		}
		
		return vdfaccountInfo;
	}
	public static void main(String[] args) throws UnsupportedEncodingException {
		System.out.println(URLEncoder.encode("http://api.pho.so/photo.aspx?type=2","utf-8"));
		
	}
	
	/**
	 * Loads one page of account transactions from one month before now up to now. The page goes
	 * into the model as "list", with the overall count as "total". Both null checks stop before
	 * any remote call, so callers can pass getAccountInfo's null result straight through.
	 */
	private List<VdFaccountOuterDtDomain> queryAccountDt(UserSession user,MmMerber merber,ModelMap modelMap,VdFaccountInfo accountInfo,FaccountDtQueryBean queryBean) {
		
		if(merber==null){
			logger.error("AccountIndexCon.getAccountInfo", "会员信息未找到memberCode="+user.getUserPcode()+"-"+user.getTenantCode());
			return null;
		}
		if(accountInfo==null){
			logger.error("AccountIndexCon.getAccountInfo", "会员账户信息未找到accountInfo="+user.getUserPcode()+"-"+user.getTenantCode());
			return null;
		}
		BeijiaApi remote=new BeijiaApi();
		QueryOuterFaccountDtAllFormRequest rr=new QueryOuterFaccountDtAllFormRequest();
		rr.setTenantCode(user.getTenantCode());
		rr.setFaccountOuterNo(accountInfo.getFaccountOuterNo());
		Date endDate = new Date();
		// A shift of -1 month from the end date gives the window start, formatted with the same
		// pattern as the end.
		String startDate = DateUtil.getAfterMonth(endDate,-1,pattern);
		rr.setStartDate((startDate));
		rr.setEndDate(DateUtil.getDateString(endDate,pattern));
		rr.setFaccountType(merber.getMerberType()+"01");
		rr.setMerchantCode(merber.getMerberCode());
		//分页默认值设置
		if(queryBean.getRows()==null||queryBean.getStartRow()==null){
			queryBean.setRows(10);
			queryBean.setStartRow(0);
		}
		rr.setRows(queryBean.getRows());
		rr.setStartRow(queryBean.getStartRow());
		// Unlike getAccountInfo, no response object is passed here; the result is cast through
		// Object to the expected response type.
		QueryOuterFaccountDtAllFormResponse res = (QueryOuterFaccountDtAllFormResponse) (Object) remote.execRequest((LaserRequest) rr, null);
		
		// When the page is empty, neither "total" nor "list" is put in the model, so templates
		// must handle both being absent.
		if(res!=null && ListUtil.isNotEmpty(res.getList())) {
			modelMap.put("total", res.getTotal());
			modelMap.put("list", res.getList());
			return res.getList();
		}
		return null;
	}
	
	@RequestMapping("myinfo")
	public String myinfo(HttpServletRequest request,ModelMap mmap){
		UserSession user=getUserSession(request);

		// A session without a phone is filled from the stored user record, both in memory and in
		// the login session store, before the page renders.
		if(StringUtils.isBlank(user.getUserPhone())){
			MmMbuser mmMbuser=mmUserRepository.getMmMbuser(user.getUserCode(), user.getTenantCode());
			if(mmMbuser!=null && StringUtils.isNotBlank(mmMbuser.getMbuserPhone())){
				user.setUserPhone(mmMbuser.getMbuserPhone());
				osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone", mmMbuser.getMbuserPhone());
			}
		}
		
		mmap.addAttribute("user", user);
		// The member extension record is loaded by member code and tenant; store_info edits the
		// same record.
		MmMberextend mberextend= mmUserRepository.getMberextendByCode(user.getUserPcode(), user.getTenantCode());
		mmap.addAttribute("mberextend", mberextend);
		return getFtlTempPath(request)+"myinfo";
	}
	
	@RequestMapping("safe")
	public String safe(HttpServletRequest request,ModelMap mmap){
		UserSession user=getUserSession(request);
		mmap .addAttribute("user", user);
		return getFtlTempPath(request)+"safe";
	}
	
	@RequestMapping("wallet")
	public String wallet(HttpServletRequest request,ModelMap modelMap,FaccountDtQueryBean queryBean){
		UserSession user=getUserSession(request);
		MmMerber merber= mmUserRepository.getMerberByCode(user.getUserPcode(),user.getTenantCode());
		if(merber==null){
			logger.error("AccountIndexCon.getAccountInfo", "会员信息未找到memberCode="+user.getUserPcode()+"-"+user.getTenantCode());
			return getFtlTempPath(request)+"wallet";
		}
		
		VdFaccountInfo accountInfo=this.getAccountInfo(modelMap, user);
		this.queryAccountDt(user, merber, modelMap, accountInfo,queryBean);
		
		return getFtlTempPath(request)+"wallet";
	}
	
	
	@RequestMapping("queryAccountDt")
	public String queryAccountDt(HttpServletRequest request,ModelMap modelMap,FaccountDtQueryBean queryBean){
		UserSession user=getUserSession(request);
		MmMerber merber= mmUserRepository.getMerberByCode(user.getUserPcode(),user.getTenantCode());
		if(merber==null){
			logger.error("AccountIndexCon.getAccountInfo", "会员信息未找到memberCode="+user.getUserPcode()+"-"+user.getTenantCode());
			return getFtlTempPath(request)+"accountDtDetail";
		}
		
		VdFaccountInfo accountInfo=this.getAccountInfo(modelMap, user);
		this.queryAccountDt(user, merber, modelMap, accountInfo,queryBean);
		return getFtlTempPath(request)+"accountDtDetail";
	}
	
	@RequestMapping("safe/password")
	public String password(HttpServletRequest request,ModelMap mmap){
		UserSession user=getUserSession(request);
		mmap .addAttribute("user", user);
		encryPhone(mmap,user);
		return getFtlTempPath(request)+"password";
	}
	
	@RequestMapping(value="safe/store_password",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean store_password(HttpServletRequest request,ModelMap mmap,String userPassword){
		UserSession user=getUserSession(request);
		mmap .addAttribute("user", user);
		
		// The new password is forwarded exactly as received, keyed by the session user's id, and
		// the service's reply is returned unchanged.
		PostParamMap<String, Object> pmap=new PostParamMap<>("mm.merber.updatePasawordById");
		pmap.putParam("mbuserId", user.getUserId());
		pmap.putParam("mbuserPwsswd", userPassword);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping("safe/paypassword")
	public String paypassword(HttpServletRequest request,ModelMap mmap){
		UserSession user=getUserSession(request);
		mmap .addAttribute("user", user);
		MmMbuser mmMbuser=mmUserRepository.getMmMbuser(user.getUserCode(), user.getTenantCode());
		// The template gets isNotSettingPaypwd=true when no pay password is stored yet, which lets
		// the page skip asking for the old one.
		if(StringUtils.isBlank(mmMbuser.getMbuserPypw())){
			mmap.addAttribute("isNotSettingPaypwd", true);
		}else{
			mmap.addAttribute("isNotSettingPaypwd", false);
		}
		
		encryPhone(mmap,user);
		return getFtlTempPath(request)+"paypassword";
	}
	
	@RequestMapping(value="safe/store_paypassword",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean store_paypassword(HttpServletRequest request,ModelMap mmap,String userPassword,String userPasswordOld){
		UserSession user=getUserSession(request);
		mmap .addAttribute("user", user);
		MmMbuser mmMbuser=mmUserRepository.getMmMbuser(user.getUserCode(), user.getTenantCode());
		
		HtmlJsonReBean result = new HtmlJsonReBean();
		// The old pay password is checked against the stored salted MD5 value only when one
		// exists. A first-time setting goes straight to the update.
		if(StringUtils.isNotBlank(mmMbuser.getMbuserPypw())){
			if(StringUtils.isBlank(userPasswordOld) || !MD5Util.saltMD5Verify(userPasswordOld, mmMbuser.getMbuserPypw())){
				result = new HtmlJsonReBean("error","原支付密码不正确");
				return result;
			}
		}
		
		PostParamMap<String, Object> pmap=new PostParamMap<>("mm.merber.updatembuserPypwById");
		pmap.putParam("mbuserId", user.getUserId());
		pmap.putParam("mbuserPypw",userPassword);
		
		result = htmlIBaseService.sendMesReBean(pmap);
		// On success, dataObj is set to true for the page script; a failed reply is returned as
		// the service sent it.
		if(result.isSuccess()){
			result.setDataObj(true);
		}
		return result;
	}
	
	@RequestMapping(value="store_info",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean store_info(HttpServletRequest request,ModelMap mmap,MmMberextend mberextend,String mbuserRelname) throws Exception{
		UserSession user=getUserSession(request);
		mmap .addAttribute("user", user);
		
		// The real name is only written when it is non-blank and differs from the session's copy.
		// The session's copy is updated only after the stored update succeeds.
		if(StringUtils.isNotBlank(mbuserRelname) && !mbuserRelname.equals(user.getUserRelname())){
			MmMbuser mmMbuser = mmUserRepository.getMmMbuser(user.getUserCode(), user.getTenantCode());
			// A blank external code is filled with the user's own code before the update.
			if(StringUtils.isBlank(mmMbuser.getMbuserExcode())){
				mmMbuser.setMbuserExcode(mmMbuser.getMbuserCode());
			}
			mmMbuser.setMbuserRelname(mbuserRelname);
			HtmlJsonReBean result= mmUserRepository.updateMbuser(mmMbuser);
			if(result.isSuccess()) {
				osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userRelname", mbuserRelname);		
			}
		}
		MmMberextend mberextendOld= mmUserRepository.getMberextendByCode(user.getUserPcode(), user.getTenantCode());
		// The id and code the update is keyed on, the member and the tenant stay the stored
		// record's, whatever the request bound into them (null fields are not copied).
		mberextend.setMbextendId(null);
		mberextend.setMbextendCode(null);
		mberextend.setMerberCode(null);
		mberextend.setTenantCode(null);
		BeanUtils.copyAllPropertysNotNull(mberextendOld, mberextend);
		HtmlJsonReBean result= mmMberextendRepository.updateMbuser(mberextendOld);
		if(result.isSuccess()) {
			result.setDataObj(true);
		}
		return result;
	}
	
	
	@RequestMapping(value = "getVerCode", produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean getVerCode(HttpServletRequest request,String userPhone){
		return this.sendValidateCodeByLoginUser(request, userPhone, "0");
	}
	
	@RequestMapping(value = "checkVerCode", produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean checkVerCode(HttpServletRequest request,String verCode){
		UserSession userSession=this.getUserSession(request);
		// Checks the code against the phone in the session under type "0", the same type
		// getVerCode sends with.
		return new HtmlJsonReBean(Boolean.valueOf(this.checkValidateCode("0", userSession.getUserPhone(), verCode, userSession.getTenantCode())));
	}
	
	/**
	 * 加密手机号码
	 * @param mmap
	 * @param user
	 */
	private void encryPhone(ModelMap mmap, UserSession user) {
		// Masks characters 4 to 8: "12345678901" becomes "123*****901". Numbers shorter than 8
		// characters are shown unmasked, and a missing phone becomes "".
		String userPhone=StringUtils.isBlank(user.getUserPhone())?"":user.getUserPhone();
		if(userPhone.length()>=8){
			userPhone=userPhone.substring(0,3)+"*****"+userPhone.substring(8);
		}
		mmap.addAttribute("userPhone", userPhone);
	}
	
	@RequestMapping("bindingPhone")
	public String bindingPhone(HttpServletRequest request,HttpServletResponse response,ModelMap mmap) throws IOException{
		UserSession user=getUserSession(request);
		mmap.addAttribute("resultUrl", request.getParameter("resultUrl"));
		mmap .addAttribute("user", user);
		// A user who already has a phone is sent to the account index instead. Returning null
		// tells Spring the response is already committed, so no view is rendered.
		if(StringUtils.isNotBlank(user.getUserPhone())){
			String redirectURI=getRequestservice(request)+request.getContextPath()+"/web/trade/account/index";
			response.sendRedirect(redirectURI);
			return null;
		}
		
		return getFtlTempPath(request)+"bindphone";
	}
    
	
	@RequestMapping("redirect/{redirectKey}")
	public String redirect(HttpServletRequest request,HttpServletResponse response,ModelMap mmap,@PathVariable("redirectKey")String redirectKey) throws IOException{
		UserSession user=getUserSession(request);
		String redirectURL=null;
		// The target comes from the cached setting map under "<tenant>-wechatUrl-<key>". Without a
		// key the target is the profile page.
		if(StringUtils.isNotBlank(redirectKey)){
			redirectURL=SupDisUtil.getMap("DdFalgSetting-key", user.getTenantCode()+"-wechatUrl-"+redirectKey);
		}else{
			redirectURL=getRequestservice(request)+request.getContextPath()+"/web/trade/account/myinfo";
		}
		
		// A user without a phone is always sent to the profile page, whatever the key resolved to.
		if(StringUtils.isBlank(user.getUserPhone())) {
			redirectURL=getRequestservice(request)+request.getContextPath()+"/web/trade/account/myinfo";
			response.sendRedirect(redirectURL);		
			return null;
		}
		
		response.sendRedirect(redirectURL);		
		return null;
	}
	
    
	
	@RequestMapping(value = "store_binding_phone", produces = { "application/json" })
	@ResponseBody
	public HtmlJsonReBean store_binding_phone(HttpServletRequest request,ModelMap mmap,String userPhone,String verCode){
		UserSession user = getUserSession(request);
		// The code is checked against the submitted phone, not the session's phone, so it must
		// have been sent to that number.
		boolean checkFlag=checkValidateCode("0", userPhone, verCode, user.getTenantCode());
		if(!checkFlag){
			HtmlJsonReBean result = new HtmlJsonReBean("error","验证码不正确");
			result.setDataObj(false);
			return result;	
		}
				
		HtmlJsonReBean result=null;
		MmMbuser phoneUser=mmUserRepository.getMbuserByPhone(userPhone, user.getTenantCode());
		// When the phone already has an account, three cases follow. If that account has no
		// openid, it takes over the session's openid and the current session user is deleted. If
		// it has a different openid, the request is refused. If the openid matches, success is
		// returned with nothing changed.
		if(phoneUser!=null){
			if(StringUtils.isBlank(phoneUser.getMbuserOpenid())){
				if(StringUtils.isBlank(user.getOpenId())){
					result= new HtmlJsonReBean("error","账户异常");
					result.setDataObj(false);
					return result;	
				}
				
				phoneUser.setMbuserOpenid(user.getOpenId());
				if(StringUtils.isBlank(phoneUser.getMbuserExcode())){
					phoneUser.setMbuserExcode(phoneUser.getMbuserCode());
				}
				result=mmUserRepository.updateMbuser(phoneUser);
				if(!result.isSuccess()){
					logger.error("AccountIndexCon.store_binding_phone.updateMbuser", "userPhone="+userPhone);
					result.setDataObj(false);
					result.setMsg("出错了，请联系管理员");
					return result;	
				}
				
				// The current user record is only deleted once the phone account update has
				// succeeded. The session is repointed only after the deletion succeeds.
				result=mmUserRepository.delMmuser(user.getUserId());
				if(!result.isSuccess()){
					logger.error("AccountIndexCon.store_binding_phone.delMmuser", "userPhone="+userPhone);
					result.setDataObj(false);
					result.setMsg("出错了，请联系管理员");
					return result;	
				}
				mergeUserReloadSession(user, phoneUser);
				
				result.setDataObj(true);	
		
			}else if(StringUtils.isNotBlank(phoneUser.getMbuserOpenid()) && !phoneUser.getMbuserOpenid().equals(user.getOpenId())){
				return new HtmlJsonReBean("error","该手机号已注册，请更换手机号");
			}else{
				result=new HtmlJsonReBean(Boolean.TRUE);
			}
			
		}else{
			// With no account on that phone, the phone is simply set on the current user, and on
			// success the session is updated to match.
			result=mmUserRepository.updateMmuserPhone(user.getUserId(),userPhone);
			if(result.isSuccess()) {
				result.setDataObj(true);
				user.setUserPhone(userPhone);//覆盖Session中的phoneNo
				osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone", userPhone);
			}
		}
		return result;
	}

	/**
	 * Rewrites the stored login session for this ticket so it now identifies the phone user:
	 * phone, member code, id, code and name. The real name is only overwritten when the phone user
	 * has one. The in-memory UserSession object is not changed.
	 */
	private void mergeUserReloadSession(UserSession user, MmMbuser phoneUser) {
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone", phoneUser.getMbuserPhone());
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPcode", phoneUser.getMerberCode());
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userId", phoneUser.getMbuserId().toString());
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userCode", phoneUser.getMbuserCode());
		osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userName", phoneUser.getMbuserName());
		if(StringUtils.isNotBlank(phoneUser.getMbuserRelname())) {
			osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userRelname", phoneUser.getMbuserRelname());
		}
	}
	
}
