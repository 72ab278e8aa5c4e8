/*
 * Serves the external user-center endpoints under /web/ex/um/user: phone verification codes,
 * self-registration into a team, profile and card queries, user deletion and image uploads. Most
 * handlers build a PostParamMap naming a remote service code and send it through the inherited
 * htmlIBaseService; the rest call the injected repositories. Registration in addSave runs in
 * order: check the code when the phoneValid setting is true, look for an existing user by phone
 * and then by user name, save through getUserMap, optionally link or open an Mm member through
 * sendOpenMm, then reassign projects for the "addTeam" type. Uploads store the file through
 * FileRepository and write the resulting path into a user attribute or into the user record.
 */
package com.talvibex.laser.html.est.user.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.user.bean.UmUserattrBean;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping({"/web/ex/um/user"})
public class UserExternalCon extends SpringmvcController {

    // Prefix for the logger keys written by this controller.
    private static String CODE = "um.user.con";
    // Platform file separator, used only when me_center builds card image paths; saveFile joins
    // its parts with a literal "/" instead.
    protected static String separator = System.getProperties().getProperty("file.separator");

    @Autowired
    private FileRepository fileRepository;
    @Resource
    private UserRepository userRepository;
    @Resource
    private TeamRepository teamRepository;
    @Resource
    private PtProjectRepository ptProjectRepository;
    @Resource
    private MmMerberRepository mmMerberRepository;
    @Resource
    private MmUserRepository mbuserRepository;
    @Resource
    private OsLoginRepository osLoginRepository;

    @Override
    protected String getContext() {
        return "usercenter";
    }

    /***
     * 重定向至个人添加页面
     */
    @RequestMapping(value = "redAddPerson")
    public String redirectAdd(HttpServletRequest request) {
        // The view name is the request's template base path followed by "addPerson".
        return getFtlTempPath(request)  + "addPerson";
    }

    /***
     * 验证码校验
     *
     * @param userBean
     * @return
     */
    @RequestMapping(value = "addPersonCodeValid")
    @ResponseBody
    public HtmlJsonReBean addPersonCodeValid(@RequestBody UserBean userBean) {
        String userPhone = userBean.getUserPhone();
        String verCode = userBean.getVerCode();
        String tenantCode = userBean.getTenantCode();
        // The setting is read as a string and parsed with Boolean.valueOf, so only "true" (any
        // letter case) turns the check on; a missing or other value skips verification and the
        // request passes.
        String phoneValid = ResourceUtil.getOut("laser", "", "phoneValid");
        // Business type "0" pairs with the type 0 that getVerCode uses when it asks for a code to
        // be created.
        if (Boolean.valueOf(phoneValid) && !checkVerCode("0", userPhone, verCode, tenantCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码错误");
        }
        return new HtmlJsonReBean();
    }

    /***
     * 校验验证码的合法性
     */
    private boolean checkVerCode(String businessType, String host, String verCode, String tenantCode) {
        // The phone travels as "host" and the entered code as "random", together with the
        // application name and the tenant; the "flag" entry of the reply map is the verdict.
        final PostParamMap<String, Object> pmap_verCode = new PostParamMap(
                "rd.random.executeRandomValidity");
        pmap_verCode.putParam("businessType", businessType);
        pmap_verCode.putParam("host", host);
        pmap_verCode.putParam("random", verCode);
        pmap_verCode.putParam("app_id", ServletMain.getAppName());
        pmap_verCode.putParam("tenantCode", tenantCode);
        Map<String, Object> result_code = htmlIBaseService.senReObject(pmap_verCode, Map.class);
        return (Boolean) result_code.get("flag");
    }

    /***
     * 个人添加-真实添加操作
     *
     * @param request
     * @param userBean
     * @return
     */
    @RequestMapping(value = "teamPersonAdd")
    public String addSave(HttpServletRequest request, UserBean userBean) {
        // Holds the template base path; every outcome view is this prefix followed by "success" or
        // "failure".
        String message = getFtlTempPath(request) ;
        // Phone, verification code and real name are required; team, role and the other fields may
        // be blank.
        if (null == userBean || StringUtils.isBlank(userBean.getUserPhone()) || StringUtils.isBlank(userBean.getVerCode())
                || StringUtils.isBlank(userBean.getUserRelname())) {
            logger.error(CODE + ".teamPersonAdd", "param is null");
            return message + "failure";
        }
        String tenantCode = userBean.getTenantCode();
        String phoneValid = ResourceUtil.getOut("laser", "", "phoneValid");
        if (Boolean.valueOf(phoneValid)
                && !checkVerCode("0", userBean.getUserPhone(), userBean.getVerCode(), tenantCode)) {
            logger.error(CODE + ".teamPersonAdd", "verCode is invalid");
            return message + "failure";
        }
        // The first lookup goes by phone; if nothing is found, the same map is sent again with
        // userPhone blanked and userName set to the phone, because getUserMap saves the phone as
        // the user name too.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserByNameOrPhone");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userPhone", userBean.getUserPhone());
        map.put("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        UserBean olduser = htmlIBaseService.sendMes(pmap, UserBean.class);
        if(olduser == null) {
            map.put("userPhone", "");
            map.put("userName", userBean.getUserPhone());
            pmap.putParamToJson("map", map);
            olduser = htmlIBaseService.sendMes(pmap, UserBean.class);
        }
        // Only an existing user whose dataState is -1 may be added again; any other existing
        // record sends the failure view straight away.
        boolean existsDel = false;

        if (olduser != null) {
            //若存在用户信息。记着看下用户状态，如果用户现在是删除状态则允许添加   否则禁止
            final int dataState = olduser.getDataState();
            if(dataState == -1){
                //被删除状态
                existsDel = true;//是否已删除
            }else {
                return getFtlTempPath(request) + "failure";
            }
        }
        // A deleted user is saved with its old userId and hasDel 1; a new user gets hasDel 0 and
        // whatever userId the bean carried.
        Map<String, Object> user = null;
        if(existsDel){
            userBean.setUserId(olduser.getUserId());
            user = getUserMap(userBean,pmap,1);
        }else {
            user = getUserMap(userBean,pmap,0);
        }
        boolean currentRoleHasOpenMmFlag =false;
        String roleCode = userBean.getRoleCode();
        // The cache holds a pipe-separated role list, e.g. "R1|R2"; a roleCode of "R2" sets the
        // flag. A blank entry yields no roles, and matching is exact, so a null roleCode never
        // matches.
        String configRoleCode = SupDisUtil.getDisCache().getMap("DdFalgSetting-key", "00000000-roleCode-addRoleCode-um");
        String[] split = StringUtils.isBlank(configRoleCode) ? new String[0] : configRoleCode.split("\\|");
        for (String roleItem: split) {
            if (roleItem.equals(roleCode)){
                currentRoleHasOpenMmFlag= true;
                break;
            }
        }
        // Opening an Mm account is tried only when the save reply contains a userCode; its result
        // is only logged, at error level either way, and never changes the view returned.
        if(currentRoleHasOpenMmFlag && MapUtil.isNotEmpty(user)&& user.containsKey("userCode")){

            boolean sendOpenMm = sendOpenMm(user, tenantCode);
            if(sendOpenMm){
                logger.error(CODE+".sendOpenMm","mm开户成功:"+user.get("userCode"));
            }else {
                logger.error(CODE+".sendOpenMm","mm开户失败:+"+user.get("userCode"));
            }
        }
        // The "succ" entry of the save reply decides the outcome; a null reply gives the failure
        // view.
        if (user != null && (boolean) user.get("succ")) {

            // The reply's teamCode and teamName are passed as the new team and the bean's teamCode
            // as the old one. An empty or null project list is only logged, and the view is still
            // success.
            if (userBean.getAddType() != null && !"".equals(userBean.getAddType()) && "addTeam".equals(userBean.getAddType())) {

                pmap = new PostParamMap("pt.project.saveTmByOldTm");
                Map<String, Object> param = new HashMap<>();
                param.put("newTeamCode", user.get("teamCode"));
                param.put("newTeamName", user.get("teamName"));
                param.put("teamCode", userBean.getTeamCode());
                param.put("tenantCode", tenantCode);
                pmap.putParamToJson("map", param);
                List<Map<String, Object>> pts = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new HashMap());
                if (pts == null || pts.size() == 0) {
                    logger.error(CODE + ".teamPersonAdd", "添加团队是项目分配失败");
                }
            }
            return message + "success";

        } else {
            return message + "failure";
        }
    }

    // Links the saved user to an Mm member found by the same phone, or registers a new member when
    // none exists. Every lookup uses a fixed internal tenant, while tenantCode is the caller's
    // tenant stored on the member. It returns true only when the link update succeeds or a member
    // code comes back from registration.
    private boolean sendOpenMm(Map<String, Object> userMap, String tenantCode) {
        /**
         * @功能描述 Mm系统开户
         * @方法名 sendOpenMm
         * @参数和返回值 参数tenantCode为后台外部的租户
         */

        String userCode = String.valueOf(userMap.get("userCode"));
        // Reloads the saved user by code and tenant to get its phone and name; if none is found,
        // the method returns false.
        UmUserReDomainBean user = userRepository.getUserByCode(userCode,tenantCode);
        String jjrTenantCode = "10000002";//经纪人内部系统租户
        if (user != null) {
            String userPhone = user.getUserPhone();
            MmMbuser mbuser = mbuserRepository.getMbuserByPhone(userPhone, jjrTenantCode);
            if (mbuser != null) {
                String merberCode = mbuser.getMerberCode();
                Map<String,Object> map = new HashMap<>();
                map.put("merberCode",merberCode);
                map.put("tenantCode",jjrTenantCode);
                MmMerberDomain merber = mmMerberRepository.getMerberByCode(map);

                // If the member already carries a user code, it stays unchanged and the method
                // returns false; otherwise the member is linked and the update result is returned.
                if (merber != null) {
                    if(StringUtils.isNotBlank(merber.getUmUserCode())){
                        logger.error(CODE+"sendOpenMm","该云销管家手机号所关联的Mm用户已经被其他用户关联，关联失败，手机号："+userPhone);
                        return false;
                    }
                    merber.setUmUserCode(userCode);
                    merber.setUmTenantCode(tenantCode);
                    HtmlJsonReBean updateMerber = mmMerberRepository.updateMerber(merber);
                    boolean success = updateMerber.isSuccess();
                    if(!success){
                        logger.error(CODE+".sendOpenMm","该用户在Mm中已存在，且未被其他用户关联，尝试进行关联，关联失败，手机号："+userPhone);
                    } else {
                        logger.error(CODE+".sendOpenMm","该用户在Mm中已存在，且未被其他用户关联，尝试进行关联，关联成功，手机号："+userPhone);
                    }

                    return success;
                }else {
                    logger.error(CODE + "sendOpenMm", "Mm账户异常，无法进行关联，手机号：" + userPhone);
                    return false;
                }
            } else {
                // No Mm user has this phone, so a new member is built from the user's name and
                // phone and linked back to the user code and tenant.
                MmMerberDomain merberDomain = new MmMerberDomain();
                merberDomain.setUserName(user.getUserName());
                merberDomain.setMerberPhone(userPhone);
                merberDomain.setTenantCode(jjrTenantCode);
                merberDomain.setMerberExcode(user.getUserPhone());
                // For the phone "13800001234" the start index is 11 - 6 = 5, giving "001234"; for
                // "1234", Math.max keeps the index at 0, so the whole string is used.
                String userPassword = userPhone.substring(Math.max(userPhone.length() - 6, 0), userPhone.length());
                merberDomain.setPaypw(userPassword);//后6位作为密码（不足6位取整个手机号）
                // The role comes from a cache key built from the caller's tenant, with a fixed
                // fallback when the entry is blank.
                String roleCode = SupDisUtil.getDisCache().getMap("DdFalgSetting-key", tenantCode + "-roleCode-mmRoleCode-0");
                if(StringUtils.isBlank(roleCode)){
                    roleCode = "BK00001";//默认角色
                }
                merberDomain.setRoleCode(roleCode);
                merberDomain.setMerberType(1);
                merberDomain.setUmUserCode(userCode);
                merberDomain.setUmTenantCode(tenantCode);
                // Registration counts as done only when a non-empty member code is returned.
                String merberCode = mbuserRepository.registMerberCode(merberDomain);
                if(!StringUtils.isEmpty(merberCode)){
                    return true;
                }
            }
        }
        return false;
    }
    // Builds the save request for um.user.saveUserOrTeam and returns the reply map, whose succ,
    // userCode, teamCode and teamName entries addSave reads. The phone is stored as both userName
    // and userPhone, and userType is always 1. The pmap argument is replaced by a new map, so the
    // caller's map is neither used nor changed.
    public	Map<String, Object> getUserMap(UserBean userBean,PostParamMap<String, Object> pmap,int hasDel){
        Map<String, Object> map = new HashMap();
        map.put("teamCode", userBean.getTeamCode());
        map.put("companyCode", userBean.getCompanyCode());
        map.put("userName", userBean.getUserPhone());
        map.put("userPhone", userBean.getUserPhone());
        map.put("userPwsswd", userBean.getUserPwsswd());
        map.put("userSex", userBean.getUserSex());
        map.put("tenantCode", userBean.getTenantCode());
        map.put("roleCode", userBean.getRoleCode());
        map.put("userType", 1);
        map.put("addType", userBean.getAddType());
        map.put("userRelname", userBean.getUserRelname());
        map.put("hasDel", hasDel);
        map.put("userId", userBean.getUserId());
        // An empty relationType or the literal string "null" becomes "1", and this default is also
        // written back onto the caller's bean.
        if(StringUtils.isEmpty(userBean.getRelationType())||"null".equals(userBean.getRelationType())){
            userBean.setRelationType("1");
        }
        map.put("relationType", userBean.getRelationType());
        map.put("groupCode", userBean.getGroupCode());
        pmap = new PostParamMap("um.user.saveUserOrTeam");
        pmap.putParamToJson("map", map);
        Map<String, Object> user = htmlIBaseService.sendMes(pmap, Map.class);
        return user;
    }
    /**
     * 获取验证码
     *
     * @param phone
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "getVerCodeJson", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean getVerCode(HttpServletRequest request, @RequestBody String phone) {
        // The tenant comes from the query parameter, falling back to the configured default when
        // it is absent or empty.
        String tenantCode = request.getParameter("tenantCode");
        if (tenantCode == null || "".equals(tenantCode)) {
            tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("rd.random.createRandom");
        // The request body is taken whole as the phone; business type 0 matches the "0" that
        // checkVerCode sends when it validates.
        pmap.putParam("businessType", 0);
        pmap.putParam("host", phone);
        pmap.putParam("app_id", ServletMain.getAppName());
        pmap.putParam("tenantCode", tenantCode);
        Map<String, Object> result = htmlIBaseService.sendMes(pmap, Map.class);
        // A true "flag" gives an empty success bean; otherwise the reply's "message" becomes the
        // error text.
        if ((boolean) result.get("flag")) {
            return new HtmlJsonReBean();
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.get("message").toString());
    }

    /***
     * 上传个人微名片-名片图片
     * @param request
     * @param file 上传的文件信息
     * @param umUserattrBean
     * @return
     */
    @RequestMapping(value = "meCenterUpload.json")
    @ResponseBody
    public HtmlJsonReBean me_center(HttpServletRequest request, @RequestParam("file") MultipartFile file,
                                    UmUserattrBean umUserattrBean) {

        UserSession userSession = getUserSession(request);
        String tenantCode = userSession.getTenantCode();
        if (file != null) {
            FileDomain fileDomain = null;
            String stringBuffer = null;
            InputStream is;
            try {
                is = file.getInputStream();
                // The upload is read into a buffer sized to the file and turned into a string,
                // which serves only as an emptiness test. An IOException is printed and leaves the
                // string null, so the file is not saved.
                byte[] fileBytes = new byte[(int) file.getSize()];
                is.read(fileBytes);
                stringBuffer = new String(fileBytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An empty or whitespace-only upload is not stored, and fileDomain stays null.
            if (StringUtils.isNotBlank(stringBuffer)) {
                fileDomain = fileRepository.saveFile(file, tenantCode, "file_03");
            }

            //组装图片存入参数
            if (fileDomain != null) {
                // Path and URL get the same value, fileUrl + separator + fileCode + "." +
                // fileCtype; on a "/" platform, "u", "c1" and "png" give "u/c1.png". Type 2 is the
                // attribute type that weVisitCard lists.
                umUserattrBean.setUserattrPath(fileDomain.getFileUrl() + separator
                        + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
                umUserattrBean.setUserattrUrl(fileDomain.getFileUrl() + separator
                        + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
                umUserattrBean.setUserattrType(2);
                umUserattrBean.setUserattrName(fileDomain.getFileName());
                umUserattrBean.setUserattrOrder(1);
                umUserattrBean.setTenantCode(tenantCode);
            }
            // Even when no file was stored, the attribute is still sent with the user code and
            // remark, and the reply is the same success message either way.
            umUserattrBean.setUserCode(userSession.getUserCode());
            umUserattrBean.setUserattrRemark("个人微名片");
            PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserattr");
            pmap.putParamToJson("umUserattrDomainBean", umUserattrBean);
            htmlIBaseService.sendMes(pmap, UmUserattrBean.class);
        }

        return new HtmlJsonReBean("添加成功");
    }

    /***
     * 查询个人中心信息
     * @param request
     * @return
     */
    @RequestMapping(value = "meCenterQuery.json")
    @ResponseBody
    public HtmlJsonReBean meCenterQuery(HttpServletRequest request) {

        UserSession userSession = getUserSession(request);
        // The role name comes from the "role" map inside the session extensions rather than from
        // the user record.
        Map<String, Object> obj = (Map) userSession.getExtensions();
        Map<String, Object> role = (Map<String, Object>) obj.get("role");
        String roleName = (String) role.get("roleName");
        String tenantCode = userSession.getTenantCode();
        Map<String, Object> param = new HashMap<>();
        UmUserReDomainBean user = userRepository.getUserByCode(userSession.getUserCode());
        // The password is cleared on the fetched bean before its fields are copied into the reply.
        user.setUserPwsswd("");
        //查询登录用户所在团队编号
        String teamName = "";
        String teamCode = "";
        param.put("userCode", userSession.getUserCode());
        //查询用户所在团队编号
        String[] team = teamRepository.getTeamInfo(param);
        if (team != null && team.length > 0) {
            teamCode = team[0];
            teamName = team[1];

            //查询用户所在项目的信息
            param = new HashMap<>();
            param.put("userCode", userSession.getUserCode());
            param.put("dataState", "0");
            param.put("teamCode", teamCode);
            param.put("tenantCode", tenantCode);
            // Only active (dataState "0") projects of the user in this team and tenant are
            // queried; the first code and name are used, or empty strings when there are none.
            String[] projects = ptProjectRepository.getProjectInfoByUserCode(param);
            String project = "";
            String projectCode = "";
            if (projects != null && projects.length > 0) {
                projectCode = projects[0];
                project = projects[1];
            }


            //组装返回参数
            Map<String, Object> map = new HashMap<>();
            map.put("teamCode", teamCode);
            map.put("teamName", teamName);
            map.put("roleName", roleName);
            map.put("userRelname", user.getUserRelname());
            map.put("userName", user.getUserName());
            map.put("userPhone", user.getUserPhone());
            map.put("userCode", user.getUserCode());
            map.put("roleCode", user.getRoleCode());
            map.put("userNickname", user.getUserNickname());
            map.put("userId", user.getUserId());
            map.put("userType", user.getUserType());
            map.put("projectName", project);
            map.put("projectCode", projectCode);
            // 区域信息暂以项目编号填充
            map.put("areaName", projectCode);
            map.put("areaCode", projectCode);
            map.put("userImgurl", user.getUserImgurl());
            return new HtmlJsonReBean(map);
        } else {
            // A user without a team gets an error, and no profile data is returned.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
        }
    }

    /***
     * 查询个人微名片
     * @param request
     */
    @RequestMapping(value = "weVisitCard.json")
    @ResponseBody
    public HtmlJsonReBean weVisitCard(HttpServletRequest request) {
        // Lists the session user's attributes of type 2, the type that me_center stores for card
        // images.
        UserSession userSession = getUserSession(request);
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", userSession.getUserCode());
        param.put("userattrType", 2);
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserattrList");
        pmap.putParamToJson("map", param);
        return new HtmlJsonReBean(htmlIBaseService.sendMes(pmap, List.class));
    }

    // The pmap argument is replaced by a new map; the method sends um.user.queryTeamByUser for the
    // given userCode and returns the raw reply.
    public Object getTeamCode(PostParamMap<String, Object> pmap, String userCode) {
        pmap = new PostParamMap("um.user.queryTeamByUser");
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        pmap.putParamToJson("map", param);
        return htmlIBaseService.senBySupRq(pmap, new HashMap<>());
    }

    /**
     * 删除用户信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "delPerson.json")
    @ResponseBody
    public HtmlJsonReBean delPerson(HttpServletRequest request) {
        // Request parameters become the filter map; the session tenant replaces any tenantCode
        // sent, and oldDataState is copied into dataState so the lookup matches the user's current
        // state.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param == null) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入对应用户");
        // The configured default tenant is used only for the session removal below, while the
        // lookup and delete use the session tenant.
        String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
        UserSession user = getUserSession(request);
        param.put("tenantCode", user.getTenantCode());
        param.put("dataState", param.get("oldDataState"));
        List<UserBean> users = (List) userRepository.queryUserList(param);
        if (ListUtil.isEmpty(users)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到该用户删除信息");
        // The delete reply is read as a Boolean; a null or false reply leaves "操作失败". Both
        // outcomes use the one-argument constructor, so failure comes back as a message rather
        // than an error code.
        Object obj = userRepository.delPerson(param);
        String retStr = "操作失败";
        if (obj != null) {
            boolean succ = (boolean) obj;
            if (succ) {
                // The map is cleared and reused to remove the login session of the first matched
                // user's name, with browType "2" and the app code taken from the caller's session.
                param.clear();
                param.put("userName", users.get(0).getUserName());
                param.put("browType", "2");
                param.put("tenantCode", tenantCode);
                //如果登录状态是登录着的 则直接剔除该用户
                param.put("appmanageIcode", user.getAppmanageIcode());
                userRepository.removeUserSession(param);
                retStr = "操作成功";
            }
        }
        return new HtmlJsonReBean(retStr);
    }


    /**
     * @方法描述：用户上传头像
     */
    @RequestMapping(value = "uploadUserIcon.json")
    @ResponseBody
    public HtmlJsonReBean uploadUserIcon(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file) {
        UserSession user = getUserSession(request);
        String userImgurl = "";

        if (file != null) {
            long fileSize = file.getSize();
            // The limit is 2 * 1024 * 1024 = 2,097,152 bytes; the file parameter is optional, and
            // a missing file falls through to "上传失败".
            if (fileSize > 2L * 1024 * 1024) {
                return new HtmlJsonReBean("error", "上传文件不能大于2M");
            }
            // The file is stored under the tenant from getTenantCode, while the user record is
            // loaded with the session tenant.
            userImgurl = saveFile(file, this.getTenantCode());
            if (StringUtils.isNotBlank(userImgurl)) {
                UmUserReDomainBean umUser = userRepository.getUserByCode(user.getUserCode(), user.getTenantCode());
                umUser.setUserImgurl(userImgurl);
                HtmlJsonReBean suc = userRepository.updateUser(umUser);
                // The login-session entry keyed by the caller's ticket token is updated only after
                // the user record update succeeds, and the reply data is the new image URL.
                if (suc.isSuccess()) {//提交到登录中心
                    osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userImgurl", userImgurl);
                    return new HtmlJsonReBean(userImgurl);
                }
            }
        }
        return new HtmlJsonReBean("error", "上传失败");
    }

    /**
     * @方法描述：保存文件
     */
    private String saveFile(MultipartFile file, String tenantCode) {
        // Stores the file under the "YXGJ_ICON" category and returns fileUrl + "/" + fileCode +
        // "." + fileCtype. An empty string means nothing was stored, and uploadUserIcon treats it
        // as failure.
        if (file != null) {
            FileDomain fileDomain = null;
            fileDomain = fileRepository.saveFile(file, tenantCode, "YXGJ_ICON");
            if (fileDomain != null) {
                return fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype();
            }
        }
        return "";
    }
}
