/*
 * Serves the mobile login pages and the JSON login and logout endpoints under /web/mi/mlogin. The
 * page handlers only pass redirectURL into a template chosen by getFtlTempPath. getVerCode issues
 * a captcha image that loginIn checks before it checks the credentials, and both calls use kind
 * "2" and the caller's address. loginIn stores the session returned by the repository and writes
 * the token cookie. loginOut clears that session, ends the token through the repository and blanks
 * both cookies.
 */
package com.talvibex.laser.html.mlogin.controller;

import com.talvibex.laser.html.common.util.CookieUtil;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.ar.repository.RdrandomRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.VerifyImgUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/mi/mlogin")
public class MloginCon extends SpringmvcController {
    /**
     * Prefix for log keys and error codes, e.g. a failed login returns the code
     * "mi.mlogin.con.loginIn.no".
     */
    private static String CODE = "mi.mlogin.con";
    /**
     * Cookie names; the Tokenkey cookie holds the ticket token set at login and read back at
     * logout.
     */
    private static String Tokenkey = "tokenkey";
    private static String TenantCode = "tenantCode";

    @Override
    protected String getContext() {
        return "mlogin";
    }

    @Autowired
    private RdrandomRepository rdrandomRepository;
    @Autowired
    private OsLoginRepository loginRepository;

    /**
     * 没有权限提示页
     */
    @RequestMapping("noresource")
    public String noresource(HttpServletRequest request, ModelMap map, String redirectURL) {
        map.addAttribute("redirectURL", redirectURL);
        return getFtlTempPath(request) + "noresource";
    }

    /**
     * 没有请求权限页面
     */
    @RequestMapping("noper")
    public String noper(HttpServletRequest request, ModelMap map, String redirectURL) {
        map.addAttribute("redirectURL", redirectURL);
        return getFtlTempPath(request) + "noper";
    }




    /**
     * 登录页面
     */
    @RequestMapping("login")
    public String login(HttpServletRequest request, ModelMap map, String redirectURL) {
        map.addAttribute("redirectURL", redirectURL);
        return getFtlTempPath(request) + "login";
    }

    @RequestMapping("loginIn.json")
    public ResponseEntity<HtmlJsonReBean> loginIn(HttpServletRequest request, HttpServletResponse response, String loginName, String passwd, String code, String redirectURL) {

        // Every reply is sent as text/plain with HTTP 200, even on failure, so the client must
        // tell success from failure by the code inside the bean.
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_PLAIN);
        if (StringUtils.isBlank(loginName) || StringUtils.isBlank(passwd)) {
            logger.error(CODE + ".loginIn", "param is null");
            return new ResponseEntity<HtmlJsonReBean>(new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "param is null"), headers, HttpStatus.OK);
        }

        String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");

        String browType = BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));
        // The captcha is checked before the password, keyed by kind "2" and the remote address, so
        // it must match the image served by getVerCode to the same address; a failed check returns
        // before dologin is called.
        Map<String, Object> result_code = rdrandomRepository.check("2", request.getRemoteAddr(), tenantCode, code);
        if (!(boolean) result_code.get("flag")) {
            return new ResponseEntity<HtmlJsonReBean>(new HtmlJsonReBean(CODE + ".loginIn.no", result_code.get("message").toString()), headers, HttpStatus.OK);//验证码不正确
        }

        // The result map carries "flag" and "message", and on success a "session" JSON string that
        // is turned into the UserSession below.
        Map<String, Object> result = loginRepository.dologin(loginName, passwd, browType, ServletMain.getAppName(), tenantCode);

        if (!(boolean) result.get("flag")) {
            return new ResponseEntity<HtmlJsonReBean>(new HtmlJsonReBean(CODE + ".loginIn.no", result.get("message").toString()), headers, HttpStatus.OK);//用户名密码不正确
        }
        UserSession userSession = (UserSession) JsonUtil.getAllJsonUtil().getJsonToObject(result.get("session").toString(), UserSession.class);
        setUserSession(request, userSession);//登录基本信息

        // The group comes from the "osconfig_key" entry for this application name; loginOut looks
        // it up the same way, so the cookies it rewrites get the same group as the ones set here.
        String group = SupDisUtil.getMap("osconfig_key",ServletMain.getAppName());
        CookieUtil.CreateCook(response, Tokenkey, userSession.getTicketTokenid(), group);

        // An off-site target is replaced by null before it is echoed back, e.g. "/home" is kept,
        // while an absolute URL whose host differs from this server's name is dropped.
        if (redirectURL != null && !isLocalRedirect(request, redirectURL)) {
            redirectURL = null;
        }
        return new ResponseEntity<HtmlJsonReBean>(new HtmlJsonReBean(redirectURL), headers, HttpStatus.OK);

    }

    /**
     * A URL with no host counts as local only if it also has no scheme and no authority, so
     * "/a?b=1" passes but "mailto:x" fails; a URL with a host passes only if that host equals
     * getServerName, ignoring case; unparseable input fails.
     */
    private static boolean isLocalRedirect(HttpServletRequest request, String url) {
        try {
            URI uri = new URI(url);
            if (uri.getHost() == null) {
                return uri.getScheme() == null && uri.getRawAuthority() == null;
            }
            return uri.getHost().equalsIgnoreCase(request.getServerName());
        } catch (URISyntaxException e) {
            return false;
        }
    }

    @RequestMapping("loginOut.json")
    @ResponseBody
    public HtmlJsonReBean loginOut(HttpServletRequest request, HttpServletResponse response) {


        // The server-side session is dropped first, so the user is logged out here even if the
        // repository call below fails.
        setUserSession(request, null);
        //cookie,token
        String token = "";
        if (null != request.getCookies()) {
            Cookie cookies[] = request.getCookies();
            for (Cookie cookie : cookies) {

                // Names are matched ignoring case; if several cookies match, the last one wins,
                // and with none the token stays "" and is still passed to loginOut.
                if (cookie.getName().equalsIgnoreCase(Tokenkey)) {

                    token = cookie.getValue();
                }

            }
        }
        String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
        String browType = BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));
        loginRepository.loginOut(token, browType, ServletMain.getAppName(), tenantCode);
        String group = SupDisUtil.getMap("osconfig_key",ServletMain.getAppName());
        // Both cookies are rewritten with a null value and the same group used at login.
        CookieUtil.CreateCook(response, Tokenkey, null, group);
        CookieUtil.CreateCook(response, TenantCode, null, group);

        return new HtmlJsonReBean();

    }

    @RequestMapping("getVerCode.img")
    @ResponseBody
    public void getVerCode(HttpServletRequest request, HttpServletResponse response) {

        String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
        String VerCode = "";
        // Asks for a fresh code of kind "2" tied to the caller's address; when flag is false
        // nothing is written and the response body stays empty.
        Map<String, Object> result = rdrandomRepository.getRandom("2", request.getRemoteAddr(), ServletMain.getAppName(), tenantCode);
        if ((boolean) result.get("flag")) {
            response.setHeader("Content-Type", "image/jpeg");
            // The expiry and no-cache headers keep the browser from showing an older captcha
            // image.
            response.setDateHeader("Expires", -1);
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Pragma", "no-cache");
            VerCode = (String) result.get("message");
            BufferedImage bufferedImage = new VerifyImgUtils(VerCode).getBuffImg();
            try {
                // An IOException is only printed, so the client may get a truncated or empty image
                // with no error status.
                ImageIO.write(bufferedImage, "jpg", response.getOutputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
