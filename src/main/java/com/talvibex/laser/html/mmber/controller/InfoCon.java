/*
 * Serves the member user-center pages and JSON endpoints: it renders the personal and company info
 * templates, saves edits to the account, member and member-extension records, stores uploaded
 * images and files, and returns area lists from a cache. Each handler starts from the UserSession,
 * whose user code, parent (member) code and tenant code key the repository lookups. The two save
 * endpoints rebuild whole records from the submitted beans with their identity fields pinned to
 * stored values. updateMmInfo instead writes partial domain objects holding only the non-blank
 * fields, after fileHandle and saveFile have put any uploaded image URLs into the bean.
 */
package com.talvibex.laser.html.mmber.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.bean.UserCenterBean;
import com.talvibex.laser.html.facade.mm.constant.MmMerberImgBiType;
import com.talvibex.laser.html.facade.mm.domain.MmMberextendDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMerberReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMberextendRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * usercenter信息
*/
@Controller
@RequestMapping(value = { "/web/mm/info" })
@Layout(frameName = "application")
public class InfoCon extends SpringmvcController {
    // Prefix for the error log written by update when no member record is found.
    private static String CODE = "mm.info.con";

    // Repositories used by the handlers below; the user repository serves the lookups of account,
    // member and extension by code, while the member, extension and login repositories take the
    // writes and the session-cache sync.
    @Autowired
    BaseRepository baseRepository;
    @Autowired
    private FileRepository fileRepository;

    @Autowired
    private MmUserRepository userRepository;
    @Autowired
    private MmMerberRepository merberRepository;
    @Autowired
    private MmMberextendRepository mberextendRepository;
    @Autowired
    private OsLoginRepository osLoginRepository;

    @Autowired
    protected String getContext() {
        return "info";
    }


    /**
    * 个人信息
    */
    @RequestMapping(value = "personalinfo")
    public String personalinfo(HttpServletRequest request, ModelMap map) {
        // The session's user code selects the account, and its parent code with the tenant selects
        // the member and extension records; the extension is never null here, but the account and
        // member may be.
        UserSession session = getUserSession(request);
        MmMbuser user = getMmMbuser(session);
        MmMerber merber = getMmMerber(session);
        MmMberextend mberextend = getMmMberextend(session);
        map.addAttribute("mbuser", user);
        map.addAttribute("mberextend", mberextend);
        map.addAttribute("merber", merber);
        // The template name is appended to the path given by getFtlTempPath for this request.
        return  getFtlTempPath(request) + "personalinfo";
    }
    /**
    * 企业信息
    */
    @RequestMapping(value = "companyinfo")
    public String companyinfo(HttpServletRequest request, ModelMap map) {
        UserSession session = getUserSession(request);
        MmMbuser user = getMmMbuser(session);
        MmMerber merber = getMmMerber(session);
        MmMberextend mberextend = getMmMberextend(session);
        // The province list is read from the distributed cache under a fixed key rather than from
        // a repository, so the page shows whatever that cache entry holds.
        List<BsProvince> list = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
        map.addAttribute("province", list);
        // Both filter arguments are null, and the result is given to the page as "bs".
        List<BsPntree> rs = baseRepository.getClassify(null, null);
        map.addAttribute("mbuser", user);
        map.addAttribute("mberextend", mberextend);
        map.addAttribute("merber", merber);
        map.addAttribute("bs", rs);
        return  getFtlTempPath(request) + "companyinfo";
    }

    // The extension is looked up by member code and tenant; when none exists an empty MmMberextend
    // is returned, so callers can read its getters without a null check.
    private MmMberextend getMmMberextend(UserSession user) {
        Map<String,Object> pmap = new HashMap<>();
        pmap.put("merberCode",user.getUserPcode());
        pmap.put("tenantCode",user.getTenantCode());
        MmMberextend mberextend = userRepository.getMberextendByCode(user.getUserPcode(),user.getTenantCode());
        if(mberextend == null) mberextend = new MmMberextend();
        return mberextend;
    }

    private MmMerber getMmMerber(UserSession user) {
        // Returns null when no member matches, which personalSave treats as a failed save.
        MmMerber merber = userRepository.getMerberByCode(user.getUserPcode(),user.getTenantCode());
        return merber;
    }

    private MmMbuser getMmMbuser(UserSession user) {
        MmMbuser mbuser = userRepository.getMmMbuser(user.getUserCode(),user.getTenantCode());
        return mbuser;
    }

    /**
    * 保存企业信息
    */
    @RequestMapping(value = {"companySave.json"})
    @ResponseBody
    public HtmlJsonReBean companySave(HttpServletRequest request, ModelMap map, MmMbuser user, MmMberextend mberextend, MmMerber mmber) {
         // Company info is saved by exactly the same logic as personal info; the two pages differ
         // only in which fields their forms submit.
         return personalSave(request,map,user,mberextend,mmber);
    }
    /**
    * 保存个人信息
    */
    @RequestMapping(value = {"personalSave.json"})
    @ResponseBody
    public HtmlJsonReBean personalSave(HttpServletRequest request, ModelMap map, MmMbuser user, MmMberextend mberextend, MmMerber mmber) {
        // The stored records are loaded first; the bound beans from the request are then merged
        // into them, and the stored objects are what get written.
        UserSession session = getUserSession(request);
        MmMbuser ombuser = getMmMbuser(session);
        MmMerber omerber = getMmMerber(session);
        MmMberextend omberextend = getMmMberextend(session);
        // The extension is not checked because getMmMberextend never returns null; a missing one
        // comes back as a blank object, whose ids and codes are then copied into the submitted
        // bean unset.
        if (ombuser == null || omerber == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存失败");
        }
        try {
            // The records' ids, codes and tenant, the account's login name, passwords, role and type and
            // the member's type and state stay the stored ones; the pages save the rest of their fields.
            user.setMbuserId(ombuser.getMbuserId());
            user.setMbuserCode(ombuser.getMbuserCode());
            user.setUserCode(ombuser.getUserCode());
            user.setMerberCode(ombuser.getMerberCode());
            user.setTenantCode(ombuser.getTenantCode());
            user.setMbuserName(ombuser.getMbuserName());
            user.setMbuserPwsswd(ombuser.getMbuserPwsswd());
            user.setMbuserPypw(ombuser.getMbuserPypw());
            user.setMbuserOpenid(ombuser.getMbuserOpenid());
            user.setMbuserExcode(ombuser.getMbuserExcode());
            user.setRoleCode(ombuser.getRoleCode());
            user.setMbuserType(ombuser.getMbuserType());
            mmber.setMerberId(omerber.getMerberId());
            mmber.setMerberCode(omerber.getMerberCode());
            mmber.setMerberExcode(omerber.getMerberExcode());
            mmber.setTenantCode(omerber.getTenantCode());
            mmber.setMerberType(omerber.getMerberType());
            mmber.setMerberState(omerber.getMerberState());
            mberextend.setMbextendId(omberextend.getMbextendId());
            mberextend.setMbextendCode(omberextend.getMbextendCode());
            mberextend.setMerberCode(omberextend.getMerberCode());
            mberextend.setTenantCode(omberextend.getTenantCode());
            // Each stored record is passed with its submitted counterpart to
            // BeanUtils.copyAllPropertysNotNull, and the stored record is what the updates below
            // write.
            BeanUtils.copyAllPropertysNotNull(ombuser,user);
            BeanUtils.copyAllPropertysNotNull(omerber,mmber);
            BeanUtils.copyAllPropertysNotNull(omberextend,mberextend);
        } catch (Exception e){
            // A failure anywhere in this block is only logged; the code below still runs and
            // writes the stored records in whatever state the copying left them.
            logger.error("/web/mm/info/personalSave.json",e.getMessage());
        }


        // Account and member are written before the search-engine message, while the extension is
        // written after it.
        userRepository.updateMbuser(ombuser);
        merberRepository.updateMerber(omerber);

        // The extension record is sent to the search-engine store as an "insert" request of
        // business type "Merber", carrying the record serialized to JSON.
        PostParamMap<String,Object> paramMap=new PostParamMap("es.searchengine.store");
        StoreDomain storeDomain=new StoreDomain();
        storeDomain.setRequestType("insert");
        storeDomain.setBizType("Merber");

        JsonUtil.buildNormalBinder().toJson(omberextend);
        storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(omberextend));
        paramMap.putParamToJson("storeDomain",storeDomain);
        htmlIBaseService.sendMesReBean(paramMap);

        // Written after the search-engine message has been sent.
        mberextendRepository.updateMbuser(omberextend);
        return new HtmlJsonReBean();
    }

    /**
    * 更新用户中心的用户信息
    */
    @RequestMapping(value = {"updateMmInfo.json"})
    @ResponseBody
    public HtmlJsonReBean update(HttpServletRequest request, UserCenterBean userCenterBean) {
        UserSession user = getUserSession(request);
        // The limit is in megabytes; fileHandle turns it into bytes, so 5 means 5 × 1024 × 1024 =
        // 5,242,880 bytes.
        Integer flexSize = 5;//默认单文件5M
        // The tenant is set before fileHandle runs so uploaded files are stored under the
        // session's tenant.
        userCenterBean.setTenantCode(user.getTenantCode());
        // fileHandle returns 0 when a multipart request was processed, 1 when the request was not
        // multipart and 2 when any file was over the limit.
        Integer flag = fileHandle(request, userCenterBean, flexSize);

        // Only the oversize result stops the update; a non-multipart request (1) continues with
        // the text fields alone. Files under the limit in the same request are still saved before
        // this error is returned.
        if (flag == 2) {
            return new HtmlJsonReBean("error", "上传文件不能大于" + flexSize + "M");
        }

        String tenantCode = user.getTenantCode();
        String userCode = user.getUserCode();
        String merberCode = user.getUserPcode();

        // The extension record is loaded only for its code; with no record the extension update
        // below is skipped.
        MmMberextend mberextend = userRepository.getMberextendByCode(merberCode,tenantCode);
        String mberextendCode = mberextend == null ? null : mberextend.getMbextendCode();

        MmMerberDomain mmMerber = getMerberByCode(merberCode, tenantCode);
        if (mmMerber != null) {
            // The stored member type is carried in the bean so updateMerber sends it back with any
            // certificate changes.
            userCenterBean.setMerberType(mmMerber.getMerberType());
            if (mberextendCode != null) updateMberextends(userCenterBean, mberextendCode, tenantCode);
            // The three partial updates run in this order and their results are ignored; success
            // is reported once a member record exists, even if nothing was written.
            updateMbUser(userCenterBean, userCode, tenantCode,user);
            updateMerber(userCenterBean, merberCode, tenantCode);
            return new HtmlJsonReBean();
        } else {
            logger.error(CODE + "update.json", "未获取到用户会员信息:merberCode" + merberCode);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到用户会员信息");
    }

    // Builds an account update from only the non-blank fields among email, real name, image URL
    // and phone, so blank form fields keep their stored values. With all four blank nothing is
    // written and false is returned.
    private Boolean updateMbUser(UserCenterBean userCenterBean, String userCode, String tenantCode, UserSession user) {
        String userEmail = userCenterBean.getUserEmial();
        String userRelname = userCenterBean.getUserRelname();
        String userImgUrl = userCenterBean.getUserImgurl();
        String userPhone = userCenterBean.getUserPhone();
        MmMbuserReDomain mbuser = new MmMbuserReDomain();
        Boolean updateFalg = false;
        if (StringUtils.isNotBlank(userEmail)) {
            mbuser.setMbuseremial(userEmail);
            updateFalg = true;
        }
        if (StringUtils.isNotBlank(userRelname)) {
            mbuser.setMbuserRelname(userRelname);
            updateFalg = true;
        }
        if (StringUtils.isNotBlank(userImgUrl)) {
            mbuser.setMbuserImgurl(userImgUrl);
            updateFalg = true;
        }
        if (StringUtils.isNotBlank(userPhone)) {
            mbuser.setMbuserPhone(userPhone);
            updateFalg = true;
        }
        if (updateFalg) {
            mbuser.setMbuserCode(userCode);
            mbuser.setTenantCode(tenantCode);
            // The flag now holds the repository's result, so the cache sync below runs only after
            // a successful write.
            updateFalg = userRepository.updateMbuser(mbuser);
            if(updateFalg){
                //修改手机号同步缓存
                if(StringUtils.isNotBlank(userPhone)){
                    osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone",userPhone );
                }
                if(StringUtils.isNotBlank(userRelname)){
                    osLoginRepository.updateLoginUserSession(user.getTicketTokenid(), "userRelname", userRelname);
                }
            }
        }
        return updateFalg;
    }


    // Builds an extension update from the supplied fields and writes it when at least one is
    // present, returning the write result or false.
    private boolean updateMberextends(UserCenterBean userCenterBean, String mbextendCode, String tenantCode) {
        MmMberextendDomain mberextend = new MmMberextendDomain();
        String areaCode = userCenterBean.getAreaCode();//区域编号：区县获取区域
        String areaName = userCenterBean.getAreaName();//区域名称：区县获取区域
        String sex = userCenterBean.getExtendSex();//性别
        String birthDate = userCenterBean.getExtendBirthDate();//出生日期
        String province = userCenterBean.getExtendProvince();
        String city = userCenterBean.getExtendCity();
        String area = userCenterBean.getExtendArea();

        Integer education = userCenterBean.getEducation();//学历
        String employmentTime = userCenterBean.getEmploymentTime();//参加工作时间
        String inductionTime = userCenterBean.getInductionTime();//参加企业时间


        // The string fields are tested with isNotBlank, but education and the two time fields only
        // against null, so an empty employment time "" is still written over the stored one.
        Boolean updateFalg = false;
        if (StringUtils.isNotBlank(areaCode)) {
            mberextend.setAreaCode(areaCode);
            updateFalg = true;
        }
        if (StringUtils.isNotBlank(areaName)) {
            mberextend.setAreaName(areaName);
            updateFalg = true;
        }
        if (StringUtils.isNotBlank(sex)) {
            mberextend.setMbextendSex(sex);
            updateFalg = true;
        }
        if (StringUtils.isNotBlank(birthDate)) {
            mberextend.setMbextendBirthDate(birthDate);
            updateFalg = true;
        }
        if (StringUtils.isNotBlank(province)) {
            mberextend.setMbextendProvince(province);
            updateFalg = true;
        }
        if (StringUtils.isNotBlank(city)) {
            mberextend.setMbextendCity(city);
            updateFalg = true;

        }
        if (StringUtils.isNotBlank(area)) {
            mberextend.setMbextendArea(area);
            updateFalg = true;
        }
        if (education!=null) {
            mberextend.setEducation(education);
            updateFalg = true;
        }
        if (employmentTime!=null) {
            mberextend.setEmploymentTime(employmentTime);
            updateFalg = true;
        }
        if (inductionTime!=null) {
            mberextend.setInductionTime(inductionTime);
            updateFalg = true;
        }
        // The extension code and tenant are set only once a field changed; they identify the
        // record to update.
        if (updateFalg) {
            mberextend.setMbextendCode(mbextendCode);
            mberextend.setTenantCode(tenantCode);
            updateFalg = mberextendRepository.updateMberextend(mberextend);
        }
        return updateFalg;
    }


    // Writes the ID number and the two certificate image URLs when any is non-blank; with all
    // three blank nothing is written and false is returned.
    private Boolean updateMerber(UserCenterBean userCenterBean, String merberCode, String tenantCode) {
        MmMerberReDomain merberDomain = new MmMerberReDomain();
        String merberCertNo = userCenterBean.getMerberCertNo();//身份证
        String merberCertUrl = userCenterBean.getMerberCertUrl();//身份证正面
        String merberCert1Url = userCenterBean.getMerberCert1Url();//身份证反面
        Integer merberType = userCenterBean.getMerberType();
        Boolean updateFalg = false;
        if (StringUtils.isNotBlank(merberCertNo)) {
            merberDomain.setMerberCertNo(merberCertNo);
            updateFalg = true;
        }
        if (StringUtils.isNotBlank(merberCertUrl)) {
            merberDomain.setMerberCertUrl(merberCertUrl);
            updateFalg = true;
        }
        if (StringUtils.isNotBlank(merberCert1Url)) {
            merberDomain.setMerberCert1Url(merberCert1Url);
            updateFalg = true;
        }
        if (updateFalg) {
            merberDomain.setMerberCode(merberCode);
            merberDomain.setTenantCode(tenantCode);
            // The member type is sent only with a real update; update() fills it in from the
            // stored member.
            merberDomain.setMerberType(merberType);
            updateFalg = merberRepository.updateMerber(merberDomain);
        }
        return updateFalg;
    }

    // Looks the member up by a code and tenant map, returning the domain form used by update().
    private MmMerberDomain getMerberByCode(String merberCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("merberCode", merberCode);
        map.put("tenantCode", tenantCode);
        return merberRepository.getMerberByCode(map);
    }


    // The user code takes precedence; only when it is empty is the account found by member code,
    // taking the first row of a paged query. Returns null when both codes are empty or nothing
    // matches.
    private MmMbuser getMbuserByUserCodeOrMerberCode(String userCode, String tenantCode, String merberCode) {
        MmMbuser mmMbuser = null;
        if (!StringUtils.isEmpty(userCode)) {
            mmMbuser = userRepository.getMmMbuser(userCode, tenantCode);
        } else if (!StringUtils.isEmpty(merberCode)) {
            Map<String, Object> map = new HashMap<>();
            map.put("merberCode", merberCode);
            map.put("tenantCode", tenantCode);
            SupQueryResult<MmMbuser> result = userRepository.queryMbuserPage(map);
            if (result != null && ListUtil.isNotEmpty(result.getList())) {
                mmMbuser = result.getList().get(0);
            }
        }
        return mmMbuser;
    }


    /**
     * 获取上传的文件
     */
    private Integer fileHandle(HttpServletRequest request, UserCenterBean userCenterBean, Integer flexSize) {
        // 判断form表单是否存在二进制数据
        boolean isMultipart = ServletFileUpload.isMultipartContent(request);
        // Stays 0 for a multipart request unless a file is over the limit, which sets it to 2.
        Integer returnInfo = 0;
        if (isMultipart) {
            MultipartFile file;
            List<String> urls = new ArrayList<>();
            // Decides whether the uploaded URLs become the certificate images or the account
            // avatar.
            Integer imgBiType = userCenterBean.getImgBiType();//身份证图片或会员头像
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
            Map<String, MultipartFile> multipartFileMap = multipartRequest.getFileMap();
            for (Map.Entry<String, MultipartFile> entryFile : multipartFileMap.entrySet()) {
                file = entryFile.getValue();
                String advertiseUrl = "";
                if (file != null) {
                    long fileSize = file.getSize();
                    // Example: with a 5 MB limit a 5,242,881-byte file is skipped and marks the
                    // result 2, while later files in the map are still processed.
                    if (fileSize > flexSize * 1024L * 1024) {
                        returnInfo = 2;
                        continue;
                    }
                    // 获取文件所属
                    String fileSort = "USER_ICON";
                    // The bean's tenant wins over getTenantCode(); update() always sets it from
                    // the session.
                    String tenantCode = getTenantCode();
                    if (StringUtils.isNotBlank(userCenterBean.getTenantCode())) {
                        tenantCode = userCenterBean.getTenantCode();
                    }
                    advertiseUrl = saveFile(file, tenantCode, fileSort);
                    // A file whose save failed adds an empty string, which the update methods
                    // later skip as blank.
                    urls.add(advertiseUrl);
                }
            }
            // URLs are in the file map's iteration order, so with two certificate files the first
            // becomes the front image and the second the back.
            int imgNum = urls.size();
            if (imgBiType != null && imgNum > 0) {
                if (imgBiType == MmMerberImgBiType.CERT.getType()) {//身份证图片
                    // Three or more certificate files set neither certificate URL.
                    if (imgNum == 1) {
                        userCenterBean.setMerberCertUrl(urls.get(0));
                    } else if (imgNum == 2) {
                        userCenterBean.setMerberCertUrl(urls.get(0));
                        userCenterBean.setMerberCert1Url(urls.get(1));
                    }
                } else if (imgBiType == MmMerberImgBiType.ICON.getType()) {//头像
                    // For the avatar only the first URL is used; any further files are still
                    // stored but not referenced.
                    userCenterBean.setUserImgurl(urls.get(0));
                }
            }
        } else {
            // Not multipart: no files are read, and update() carries on with the form fields.
            returnInfo = 1;
        }
        return returnInfo;
    }

    /**
     * 保存文件并返回Url
     */
    private String saveFile(MultipartFile file, String tenantCode, String fileSort) {
        // Returns the stored file's URL built as fileUrl + "/" + fileCode + "." + fileCtype, for
        // example "u", "c" and "png" give "u/c.png"; it returns "" for a null file or when the
        // repository returns null.
        if (file != null) {
            FileDomain fileDomain = null;
            fileDomain = fileRepository.saveFile(file, tenantCode, fileSort);
            if (fileDomain != null) {
                return fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype();
            }
        }
        return "";
    }

    /**
     * 根据省份编码获取区域列表
     */
    @RequestMapping("getarea.json")
    @ResponseBody
    public HtmlJsonReBean getareaBycode(HttpServletRequest request, String provinceCode) {
        // The area cache maps each province code to a JSON array of areas, which is parsed into
        // BsArea objects for the response.
        Map<String, String> area = SupDisUtil.getMapAll("areaCache_key");
        String rs = area.get(provinceCode);
        List<BsArea> list = (List) JsonUtil.buildNormalBinder().getJsonToList(rs, BsArea.class);
        return new HtmlJsonReBean(list);
    }


    /**
    * 获取上传的文件
    */
    @RequestMapping("/fileUpLoad")
    @ResponseBody
    public String fileUpLoad(@RequestParam(value = "file", required = false) MultipartFile file, HttpServletRequest request, ModelMap modelMap) {
        Map<String, Object> map = new HashMap<>();
        try {
            // The whole file is read and decoded with the platform default charset only to test
            // whether its content is blank, so a file of only whitespace is rejected as empty.
            byte[] b = file.getBytes();
            String stringBuffer = new String(b);
            if (StringUtils.isBlank(stringBuffer)) {
                map.put("data", "error");
                map.put("msg", "上传文件为空");
                return JsonUtil.buildNormalBinder().toJson(map);
            }
            // Stored under the fixed category "file_03" for the session's tenant; the response's
            // msg carries the URL in the same form saveFile builds.
            FileDomain fileDomain = fileRepository.saveFile(file,getUserSession(request).getTenantCode(),"file_03");
            map.put("data", "success");
            map.put("msg", fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
        }catch (Exception e){
            // Any exception, including a request sent without a "file" part, gives data "error"
            // with no msg.
            map.put("data", "error");
        }
        return JsonUtil.buildNormalBinder().toJson(map);
    }

}
