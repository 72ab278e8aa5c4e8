/*
 * Lets a logged-in member change their password after passing two code checks. The updatepwd page
 * shows the session phone number masked. getVerCode asks RdrandomRepository to issue an SMS code
 * for that phone under business type "0". updatepwd.json then passes an image code (type "2",
 * keyed by the client IP) and that SMS code (type "0", keyed by the phone) through checkVerCode,
 * in that order, before updating the password by user id.
 */
package com.talvibex.laser.html.login_exchange.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.repository.RdrandomRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/mi/security")
@Layout(frameName = "application")
public class SecurityCon extends SpringmvcController {

	@Autowired
	private MmMerberRepository merberRepository;
	@Autowired
	private RdrandomRepository rdrandomRepository;
	@Autowired
	@Override
	protected String getContext() {
		return "security";
	}
	
	@RequestMapping("updatepwd")
    public String realname(HttpServletRequest request, ModelMap map) {
		UserSession session=getUserSession(request);
		// Keeps the first three and last four digits of each eleven-digit run, so 12345678901
		// becomes 123****8901; a phone with no such run is shown unchanged.
		String mbuserPhone=session.getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
		map.addAttribute("mbuserPhone", mbuserPhone);
        return new StringBuilder().append(getFtlTempPath(request)).append("updatepwd").toString();
    }
	
	@RequestMapping("updatepwd.json")
    @ResponseBody
    private HtmlJsonReBean checkCode(HttpServletRequest request, String verCode, String imgCode, String userPassword) {
        // Only the two codes are checked for blankness; userPassword goes to the repository as
        // bound.
        if (StringUtils.isBlank(verCode) || StringUtils.isBlank(imgCode)) { //校验参数
            logger.error("updatepwd.json", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
        }
        UserSession user = getUserSession(request);
        String tenantCode = user.getTenantCode();
        if (!checkVerCode("2", request.getRemoteAddr(), imgCode, tenantCode)) {//图片验证码校验
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "图片验证码不正确！");
        }
        // Reached only once the image code has passed, so a wrong image code never gets to the SMS
        // check.
        if (!checkVerCode("0", user.getUserPhone(), verCode, tenantCode)) {//短信验证码校验
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机验证码不正确！");
        }
        return merberRepository.updatePasawordById(user.getUserId(),userPassword);
	}
	
	//获取短信验证码
    @RequestMapping(value = "getVerCode.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean getVerCode(HttpServletRequest request) {
    	UserSession user = getUserSession(request);
    	Map<String,Object> result = rdrandomRepository.getRandom("0", user.getUserPhone(), ServletMain.getAppName(),user.getTenantCode());
        // The flag is unboxed directly, so a result with no flag entry throws a
        // NullPointerException; on false, the repository's message is returned.
        if((Boolean)result.get("flag"))
        	return new HtmlJsonReBean();
    	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,result.get("message").toString());
    }
    //校验验证码
    private boolean checkVerCode(String businessType, String host, String verCode, String tenantCode){
    	// The arguments go to check in the order type, host, tenant, code, which differs from this
    	// method's own parameter order.
    	Map<String,Object> result_code = rdrandomRepository.check(businessType,host,tenantCode,verCode);
    	return (Boolean)result_code.get("flag");
    }
	
}
