/*
 * Web endpoints under /web/ex/um/sign that record, change and list sign-in records for the
 * logged-in user. Each write handler builds a PostParamMap that names a remote operation, such as
 * um.user.saveSign, and hands it to htmlIBaseService, then returns that service's HtmlJsonReBean
 * reply. Records created here are stamped with the session's tenant, user and role, and with a
 * sign type: 0 from addSave and 2 from savetrajectory, which are the values the two query handlers
 * filter on. Before edit, delete and state changes, isTenantSign fetches the stored record and
 * compares its tenant with the session's tenant.
 */
package com.talvibex.laser.html.est.sign.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.bean.SignBean;
import com.talvibex.laser.html.facade.est.bean.SignReBean;
import com.talvibex.laser.html.facade.est.repository.SignRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/*

 * 

 * 描述：<code>SignExternalCon</code> 对外展示，签到信息Con.

 * */
@Controller
@RequestMapping("/web/ex/um/sign")
public class SignExternalCon extends SpringmvcController {

    /**
     * Log prefix, joined with the handler name, for example "um.sign.con.editSave".
     */
    private static String CODE = "um.sign.con";

    /**
     * Stores the image uploaded to addSave. The FileDomain it returns supplies the parts of the
     * image URL.
     */
    @Autowired
    private FileRepository fileRepository;

    /**
     * Used only by querytrajectory, which reads points through this repository instead of through
     * htmlIBaseService.
     */
    @Resource
    private SignRepository signRepository;

    @Override
    protected String getContext() {
        return "sign";
    }

    /**
     * Returns an empty string when the bean passes and a user-facing message when it fails;
     * callers treat any non-blank result as a rejection. A null bean gets a fixed message, and
     * otherwise only signLong is required.
     */
    private String checkSignReBean(SignReBean signReBean) {
        if (signReBean == null) {
            return "参数为空";
        }
        // Messages are appended so that further checks can add to the same string.
        String msg = "";
        if (StringUtils.isBlank(signReBean.getSignLong())) {
            msg += "经度为空!";
        }

        return msg;
    }

    /**
     * Multipart handler: an optional image file plus form fields bound to SignReBean. It
     * validates, stores the image, stamps session identity and sends um.user.saveSign.
     */
    @RequestMapping("addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file, SignReBean signReBean) {
        try {
            UserSession userSession = getUserSession(request);
            String tenantCode = userSession.getTenantCode();
            String msg = checkSignReBean(signReBean);
            if (StringUtils.isNotBlank(msg)) {
                return new HtmlJsonReBean("error", msg);
            }

            // The image is stored only when its bytes, decoded as text in the platform charset,
            // are not blank. A 0-byte upload decodes to "" and is skipped, so signImgurl stays as
            // posted.
            if (file != null) {
                byte[] b = file.getBytes();
                String stringBuffer = new String(b);
                FileDomain fileDomain = null;
                if (StringUtils.isNotBlank(stringBuffer)) {
                    fileDomain = fileRepository.saveFile(file, tenantCode, "file_03");
                }
                if (fileDomain != null) {
                    // Example: fileUrl "/img", fileCode "A1" and fileCtype "jpg" give
                    // "/img/A1.jpg".
                    signReBean.setSignImgurl(fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());

                }

            }

            // Identity fields come from the session and replace whatever values the client posted
            // for them.
            signReBean.setTenantCode(tenantCode);
            signReBean.setUserCode(userSession.getUserCode());
            signReBean.setUserName(userSession.getUserName());
            signReBean.setUserPhone(userSession.getUserPhone());
            signReBean.setRoleCode(userSession.getRoleCode());
            // Type 0 is the value listQuery filters on; trajectory points use 2.
            signReBean.setSignType(0);

            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveSign");
            pmap.putParamToJson("umSignDomain", signReBean);
            return htmlIBaseService.sendMesReBean(pmap);
        } catch (SupperSysException e) {

            // Remote failures return the service's own message. The IOException below comes from
            // reading or storing the file and returns a fixed upload-failure message.
            return new HtmlJsonReBean("error", e.getErrMsg());
        } catch (IOException e) {

            return new HtmlJsonReBean("error", "附件上传出错");
        }

    }

    /**
     * The JSON body is forwarded unchanged to um.user.updateSign once its signId passes the tenant
     * check. Tenant and user fields are not restamped here.
     */
    @RequestMapping("editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, @RequestBody SignReBean signReBean) {
        if (null == signReBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A missing record and a record from another tenant give the same "null" error.
        if (!isTenantSign(request, signReBean.getSignId())) {
            logger.error(CODE + ".editSave", "sign not find");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateSign");
        pmap.putParamToJson("umSignDomain", signReBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * signId arrives as a request parameter and is sent as a string. A blank value is rejected
     * before any remote call.
     */
    @RequestMapping("delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String signId) {
        if (StringUtils.isBlank(signId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (!isTenantSign(request, signId)) {
            logger.error(CODE + ".delSave", "sign not find");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.deleteSign");
        pmap.putParam("signId", signId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Moves a record from oldDataState to dataState, and all three parameters are required.
     * Integer.valueOf throws NumberFormatException on non-numeric input, and this method does not
     * catch it.
     */
    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String signId, String dataState, String oldDataState) {
        if (StringUtils.isBlank(signId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (!isTenantSign(request, signId)) {
            logger.error(CODE + ".startSave", "sign not find");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateSignState");
        pmap.putParam("signId", Integer.valueOf(signId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** whether the sign of signId is of the session user's tenant */
    private boolean isTenantSign(HttpServletRequest request, Object signId) {
        // Returns false for a null id without a remote lookup. If um.user.getSign returns no
        // record, the result is also false.
        if (signId == null) {
            return false;
        }
        PostParamMap<String, Object> gmap = new PostParamMap<String, Object>("um.user.getSign");
        gmap.putParam("signId", signId);
        SignReBean oldSign = (SignReBean) htmlIBaseService.senReObject(gmap, SignReBean.class);
        return oldSign != null && getTenantCode(request).equals(oldSign.getTenantCode());
    }

    /**
     * Paged list of type-0, state-0 records for the session tenant. Filters come from the request
     * parameter map; the JSON body supplies only bizType and userCode.
     */
    @RequestMapping("listQuery.json")
    @ResponseBody
    public HtmlJsonReBean listQuery(HttpServletRequest request, @RequestBody SignBean signBean) {
        UserSession user = getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.querySignPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            // Fixed settings: newest first by GMT_CREATE, exact matching, and tenant taken from
            // the session rather than from the request.
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("orderStr", " GMT_CREATE desc");
            param.put("signType", 0);
            param.put("dataState", 0);
            param.put("tenantCode", user.getTenantCode());
            Map<String, Object> obj = (Map<String, Object>) user.getExtensions();
            Map<String, Object> role = (Map<String, Object>) obj.get("role");
            String bizType = signBean.getBizType();
            // When the body has no bizType, the role type from the session's "role" extension is
            // used instead.
            if (StringUtils.isEmpty(bizType)) {
                bizType = (String) role.get("roleType");
            }
            if (signBean.getUserCode() != null && !"".equals(signBean.getUserCode())) {
                param.put("userCode", signBean.getUserCode());
            }
            // A userCode in the body narrows the list to that user. When bizType or the session
            // role type is "0", the session's own userCode overwrites it. Example: role type "0"
            // with body userCode "U2" lists only the caller's records.
            if ("0".equals(bizType) || (role != null && "0".equals(role.get("roleType")))) {
                param.put("userCode", user.getUserCode());
            }
        }
        pmap.putParamToJson("map", param);
        return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult()));

    }

    /**
     * Same flow as addSave, but with a JSON body, no file, and sign type 2 for trajectory points.
     */
    @RequestMapping("savetrajectory.json")
    @ResponseBody
    public HtmlJsonReBean savetrajectory(HttpServletRequest request, @RequestBody SignReBean signReBean) {

        try {
            UserSession userSession = getUserSession(request);
            String tenantCode = userSession.getTenantCode();
            String msg = checkSignReBean(signReBean);
            if (StringUtils.isNotBlank(msg)) {
                return new HtmlJsonReBean("error", msg);
            }

            signReBean.setTenantCode(tenantCode);
            signReBean.setUserCode(userSession.getUserCode());
            signReBean.setUserName(userSession.getUserName());
            signReBean.setUserPhone(userSession.getUserPhone());
            signReBean.setRoleCode(userSession.getRoleCode());
            signReBean.setSignType(2);

            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveSign");
            pmap.putParamToJson("umSignDomain", signReBean);
            return htmlIBaseService.sendMesReBean(pmap);
        } catch (SupperSysException e) {

            return new HtmlJsonReBean("error", e.getErrMsg());
        }

    }

    /**
     * GET handler that returns trajectory points for one user and date. Both userCode and
     * queryDate request parameters are required; otherwise it returns an error message.
     */
    @RequestMapping(value = "querytrajectory.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean querytrajectory(HttpServletRequest request) {
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param && param.get("userCode") != null && param.get("queryDate") != null) {
            // Oldest first, so the points come back in the order they were recorded.
            param.put("orderStr", " GMT_CREATE asc");
            param.put("signType", 2);
            param.put("dataState", 0);
            param.put("tenantCode", user.getTenantCode());
            List<Map<String, Object>> sings = signRepository.getSignList(param, true, false);
            return new HtmlJsonReBean(sings);
        }
        return new HtmlJsonReBean("error", "未获取到查询条件！");
    }
}
