/*
 * Serves the after-sale loan pages of a tenant: a paged list view of payment-detail rows, plus
 * JSON endpoints that update accept and handling data, upload material files, mark uploaded
 * attributes deleted and list the newest attributes of a reserve unit. Each handler takes the
 * tenant code from the session user and scopes its queries and writes with it. The list view takes
 * a loanWay code and resolves its text from the dis cache. It then decorates each returned row
 * with a bank name, dictionary descriptions and user names before handing rows, buildings and
 * echoed filters to the template. The upload endpoint stores the file first, then records it as a
 * user attribute linked to the relation code, and the removal and lookup endpoints work on those
 * attribute records.
 */
package com.talvibex.laser.html.aftersale.controller;

import com.talvibex.laser.html.constants.EstateConstants;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.project.bean.BuildingReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtBuildingRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.domain.MmUserattrDomain;
import com.talvibex.laser.html.facade.mm.domain.MmUserattrReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmUserattrRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 按揭列表
 */
@Controller
@RequestMapping("/web/devest/aftersale/")
public class AftersaleCon extends SpringmvcController {

	 /**
	  * Names the request parameter that first carries a loanWay code and is then overwritten with
	  * the cached text for that code before querying.
	  */
	 private static final String LOANWAY_KEY = "loanWay";
	private static final String PAYMENTDETAILS_KEY = "PaymentDetails";
	 private static final String ACCEPTHANDLESTATE_KEY = "acceptHandleState";
	private static final String ACCEPTMATERIALSTATE_KEY = "acceptMaterialState";
	/**
	 * Prefix joined with the loanWay code to form a cache key; loanWay "2" gives
	 * "PaymentDetails-loanWay-2", read from the CACHEENTITY map.
	 */
	private static final String CACHEKEY = "PaymentDetails-loanWay-";
	private static final String CACHEENTITY = "EcoreDd-list";
	/**
	 * Prefix for log tags, producing for example "devest.aftersale.con.fileUpLoad.json".
	 */
	private static String CODE = "devest.aftersale.con";
    @Override
    protected String getContext() {
        return "aftersale";
    }
    @Resource
    private PaymentDetailsRepository paymentDetailsRepository;
    @Resource
    private DdRepository ddRepository;
    @Resource
    private UserRepository userRepository;
    @Resource
    private ReserveUnitRepository reserveUnitRepository;
    @Resource
    private PtBuildingRepository ptBuildingRepository;
    @Resource
    private MmUserattrRepository mmUserattrRepository;
    @Resource
    private FileRepository fileRepository;
    @Resource
    private ReserveUnitMemberRepository reserveUnitMemberRepository;
    
    
    /**
     * 贷款列表
     * @return
     */
    @RequestMapping("loanservicelist")
    public String loanservicelist(HttpServletRequest request,ModelMap modelMap) {
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.buildPageMap(request);
        if(param.get("loanWay")==null){//默认搜索代办
            param.put("loanWay", "2");
        }
        Map<String,Object> paramMap = new HashMap<>();//模板参数
        // Order matters here: the cache is read and the raw code is copied into paramMap for the
        // template before param's loanWay is replaced by the cached text, which is what the query
        // then filters on.
        String cacheStr = SupDisUtil.getMap(CACHEENTITY, CACHEKEY + param.get(LOANWAY_KEY));
        paramMap.put("loanWay", param.get(LOANWAY_KEY));//loanWay参数加入模板
        param.put(LOANWAY_KEY, cacheStr);
        param.put("tenantCode", user.getTenantCode());
        // Payment rows are filtered with dataState 1 and membership 0, while the building query
        // below uses dataState 0.
        param.put("dataState", 1);
        param.put("membership", 0);

        SupQueryResult<Map<String,Object>> supPayments = paymentDetailsRepository.queryPaymentDetailsAndreserveUnit(param);
        Set<String> userCodes = new HashSet<>();
        // These dictionary lists serve twice: as code-to-text lookups for each row and as the
        // option lists of the page's dropdowns.
        List<SfDd> acceptHandleState = queryDdList(PAYMENTDETAILS_KEY, ACCEPTHANDLESTATE_KEY);
        List<SfDd> acceptMaterialState = queryDdList(PAYMENTDETAILS_KEY, ACCEPTMATERIALSTATE_KEY);
        List<SfDd> shangDynastyBanks = ddRepository.getDisList(PAYMENTDETAILS_KEY + "-" + "shangDynastyBank");
        //查询楼盘
        Map<String, Object> map = new HashMap<>();
        map.put("dataState", 0);
        map.put("tenantCode", user.getTenantCode());
        SupQueryResult<BuildingReBean> queryBuildingResult = ptBuildingRepository.queryBuildingPage2(map, true, false);
        // Buildings are put in the model only when the query returns at least one, so the template
        // must allow the attribute to be absent.
        if(queryBuildingResult!=null&&ListUtil.isNotEmpty(queryBuildingResult.getList())){
            List<BuildingReBean> list = queryBuildingResult.getList();
            modelMap.addAttribute("buildings", list);
        }
        // With no rows, neither paymentDetails nor pageTools is added, but paramMap and the
        // dropdown lists are still filled below.
        if (supPayments != null&&ListUtil.isNotEmpty(supPayments.getList())) {
            List<Map<String,Object>> payments = supPayments.getList();
            for (Map<String, Object> entry : payments) {
                // The bank name comes from a key built per row; code "B1" gives
                // "PaymentDetails-shangDynastyBank-B1", and a null code gives a key ending in
                // "null". A blank cache result leaves the row unchanged.
                String shangDynastyBank = SupDisUtil.getMap(CACHEENTITY, PAYMENTDETAILS_KEY + "-shangDynastyBank-" + entry.get("shangDynastyBankCode"));
                if (StringUtils.isNotBlank(shangDynastyBank)) {
                    entry.put("shangDynastyBank", shangDynastyBank);
                }
            }
            // Both calls add to the same set, so each user code is kept once before the set and
            // rows go to the user repository for real names.
            wrapper(acceptHandleState, payments, ACCEPTHANDLESTATE_KEY, userCodes);
            wrapper(acceptMaterialState, payments, ACCEPTMATERIALSTATE_KEY, userCodes);
            userRepository.assemblyUserRelname(userCodes, payments);
            modelMap.addAttribute("paymentDetails", payments);
            modelMap.addAttribute("pageTools", buildPage(supPayments.getPageTools(), request));
        }
        //将参数加入模板
        paramMap.put("acceptHandleStateList", acceptHandleState);
        paramMap.put("acceptMaterialStateList", acceptMaterialState);
        paramMap.put("shangDynastyBankList", shangDynastyBanks);
        // The raw request filters are echoed back so the search form keeps the user's selections
        // after reload.
        paramMap.put("handleStateSelect", param.get(ACCEPTHANDLESTATE_KEY));
        paramMap.put("materialStateSelect", param.get(ACCEPTMATERIALSTATE_KEY));
        paramMap.put("bankSelect", param.get("shangDynastyBankCode"));
        paramMap.put("memberPhone", param.get("memberPhone"));
        paramMap.put("roomNumber", param.get("roomNumber"));
        paramMap.put("buildingCode", param.get("buildingCode"));
        modelMap.addAttribute("paramMap",paramMap);
        return getFtlTempPath(request) + "loanservicelist";
    }
    /**
     *@category 将dd中查询出数据放入paymentDetails对象中
     */
    private void wrapper(List<SfDd> sfdds,List<Map<String,Object>> payments,String key,Set<String> userCodes){
        String descKey = key + "Desc";
        String userCodeKey = "userCode";
        Map<String,String> ddMap = new HashMap<>();
        for (SfDd dd : sfdds) {
            ddMap.put(dd.getDdCode(), dd.getDdValue());
        }
        for (Map<String, Object> payment : payments) {
            payment.put(descKey, ddMap.get(payment.get(key)));//状态放入描述
            userCodes.add(String.valueOf(payment.get(userCodeKey)));//获取用户code
        }
    }

    /**
     * Passes table and column names straight to the dictionary repository and returns its list
     * unchanged.
     */
    public List<SfDd> queryDdList(String ddTable,String ddColumn){
        List<SfDd> ddLists = ddRepository.queryDdList(ddTable, ddColumn);
        return ddLists;
    }


    /**
     * 修改贷款信息
     * @param request
     * @return
     */
    @RequestMapping(value = "updateloanservice.json", method = RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean updateloanservice(HttpServletRequest request) {
        UserSession user = getUserSession(request);
        // Request parameters are converted to a map; a null map ends the call with an error bean
        // before any update.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param == null){
            return new HtmlJsonReBean("error", "请输入数据");
        }
        // These puts come after the request map is built, so the session user, tenant and
        // dataState 0 override any same-named parameters sent by the client.
        param.put("acceptUserCode", user.getUserCode());
        param.put("acceptUserName", user.getUserRelname());
        param.put("tenantCode",user.getTenantCode());
        param.put("dataState", 0);
        Boolean success = paymentDetailsRepository.updatePaymentDetailsAcceptHandle(param);
        if(success)
            return new HtmlJsonReBean(success);
        else
            return new HtmlJsonReBean("error","收材信息修改失败,请刷新后重试");
    }
    /**
     * 修改受理信息
     * @param request
     * @return
     */
    @RequestMapping(value = "updateAcceptService.json", method = RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean updateAcceptService(HttpServletRequest request,String shangDynastyBankCode) {
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        String shangDynastyBank ;
        if (param == null){
            return new HtmlJsonReBean("error", "请输入数据");
        }
        // shangDynastyBankCode is bound from the same request, so it is also inside param; only
        // when it is non-blank is the bank name looked up by key
        // "PaymentDetails-shangDynastyBank-" plus the code and stored with the update.
        if(StringUtils.isNotBlank(shangDynastyBankCode)){
            shangDynastyBank = SupDisUtil.getMap(CACHEENTITY, PAYMENTDETAILS_KEY + "-shangDynastyBank-"+shangDynastyBankCode);
            param.put("shangDynastyBank", shangDynastyBank);//参数增加银行名称，数据库银行名称为冗余字段。
        }
        param.put("acceptUserCode", user.getUserCode());
        param.put("acceptUserName", user.getUserRelname());
        param.put("tenantCode",user.getTenantCode());
        param.put("dataState", 0);
        // The cast assumes the converted parameter values are Strings.
        String grantMoneyDate = (String) param.get("grantMoneyDate");
        if (grantMoneyDate != null) {// grantMoneyDate不为空，日志打印
            logger.info("test","grantMoneyDate=" + grantMoneyDate);
        }
        // An empty or whitespace date, such as "", is logged above when non-null and then dropped,
        // so the update receives no grantMoneyDate key at all.
        if(StringUtils.isBlank(grantMoneyDate)){//如果此参数为空 则移除次参数
            param.remove("grantMoneyDate");
        }
        Boolean success = paymentDetailsRepository.updatePaymentDetailsAcceptHandle(param);
        if(success)
            return new HtmlJsonReBean(success);
        else
            return new HtmlJsonReBean("error","受理办贷信息修改失败,请刷新后重试");
    }
    /**
     * 修改合同编号
     * @param param
     * @param user
     * @param acceptMaterialState
     * @return
     */
    private boolean updateContractNo(Map<String, Object> param,UserSession user,Integer acceptMaterialState){
        EstReserveUnitBean estReserveUnitBean = new EstReserveUnitBean();
        String contractNo = (String) param.get("contractNo");
        if (acceptMaterialState.intValue() != 1){
            estReserveUnitBean.setSigningDate(DateUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        }
        estReserveUnitBean.setContractNo(contractNo);
        estReserveUnitBean.setTenantCode(user.getTenantCode());
        estReserveUnitBean.setReserveUnitCode((String)param.get("reserveUnitCode"));
        boolean flag =  reserveUnitRepository.updateReserveUnit(estReserveUnitBean);
        return flag;
    }


    /**
     * 文件上传
     * @param request
     * @return
     */
    @RequestMapping("fileUpLoad.json")
    @ResponseBody
    public String fileUpLoad(HttpServletRequest request,
            String fileSort,String relationCode,String fileRemark){
        UserSession user = getUserSession(request);
        String tenantCode = user.getTenantCode();
        EstReserveUnitMemberBean member = null;
        // The main member is looked up only for a non-blank relationCode; otherwise an error is
        // logged and member stays null, so the attribute saved below gets a null user code.
        if(StringUtils.isNotBlank(relationCode)){
            member = reserveUnitMemberRepository.getReserveUnitMainMemberName(relationCode, 0);//仅查询主要的客户姓名
        }else{
            logger.error(CODE + ".fileUpLoad.json", "关联代码为空！");
        }
        Map<String ,Object> map = null;
        // A request that is not multipart never reaches the file repository; an error map is built
        // instead and returned as JSON at the end.
        boolean isMultipart = ServletFileUpload.isMultipartContent(request);
        if(isMultipart){
            map = fileRepository.updateFile(request, getTenantCode(), fileSort, relationCode, fileRemark);
        } else {
            map = new HashMap<>();
            map.put("data", "error");
            map.put("msg", "上传文件为空");
        }
        // Only a "success" result leads to the attribute record; any other map from the repository
        // is returned as is.
        if("success".equals(map.get("data"))){
            String fileCode = String.valueOf(map.get("fileCode"));
            //设置预览图片展示信息，方便后续操作。
            FileDomain fileDomain = fileRepository.getFileByCode(fileCode, tenantCode);
            if(fileDomain!=null){
                // The HTTP base path is read from cache key "<tenantCode>-0-filePath" in the
                // "DdFalgSetting-key" map.
                String httpPath = SupDisUtil.getMap("DdFalgSetting-key",
                                getTenantCode() + "-0-filePath");
                String separtor = System.getProperties().getProperty("file.separator");
                String fileUrl = fileDomain.getFileUrl();
                String fileCtype = fileDomain.getFileCtype();
                // The root path joins base path, file URL, the platform separator, the file code
                // and its type, e.g. base + "u/7" + "/" + "F1" + "." + "jpg".
                fileDomain.setRootPath(httpPath + fileUrl +separtor+fileCode +"." +fileCtype);
                MmUserattrDomain attr = new MmUserattrDomain();
                attr.setUserCode(member == null ? null : member.getOpBillno());//填入关联客户的代码
                attr.setUserattrUrl(fileDomain.getRootPath());// 文件地址
                String relationType = EstateConstants.MmAttrRelationTypeEnum.TRANSACTION_MATERIAL.getCode();//关联类型固定为做按揭
                //根据文件类别设置属性值
                for (EstateConstants.MmAttrTypeEnum attrType : EstateConstants.MmAttrTypeEnum.values()) {
                    if(relationType.equals(attrType.getRelationType())&&fileSort.equals(attrType.getCode())){
                        attr.setUserattrType(attrType.getAttrType());//根据上传文件的类别
                    }
                }
                attr.setUserattrRemark(fileRemark);//备注文件描述
                attr.setUserattrPath(fileUrl);
                attr.setUserattrOrder(0);
                attr.setUserattrName(fileDomain.getFileName());//文件名称
                attr.setTenantCode(tenantCode);//租户代码
                attr.setRelationBillno(relationCode);//关联代码
                attr.setRelationType(relationType);//关联类型
                String userattrCode = mmUserattrRepository.saveUserattr(attr);//保存模型到数据库返回模型的代码
                // A blank code discards the success map and returns a new error map, so the client
                // never sees the stored file's code in this case.
                if(StringUtils.isBlank(userattrCode)){
                    map = new HashMap<>();
                    map.put("data", "error");
                    map.put("msg", "文件保存失败");
                    return JsonUtil.buildNormalBinder().toJson(map);
                }else{
                    // On success the repository's map is extended with the file name, the
                    // attribute code and the file's creation day as "yyyy-MM-dd"; if the file
                    // record was not found, the map is returned without these.
                    map.put("fileName", fileDomain.getFileName());//文件名
                    map.put("userattrCode", userattrCode);//用户属性代码
                    map.put("acceptDate", DateUtil.getDateString(fileDomain.getGmtCreate(), "yyyy-MM-dd"));
                }
            }
        }
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    /**
     * @category 移除已上传的图片
     */
    @RequestMapping("removeImg.json")
    @ResponseBody
    public HtmlJsonReBean removeImg(HttpServletRequest request,
            String fileSort,String userattrCode){
        UserSession user = getUserSession(request);
        String tenantCode = user.getTenantCode();
        // fileSort takes part only in this check; the lookup below uses the attribute code and
        // tenant alone.
        if(StringUtils.isBlankLoop(new String[]{userattrCode,fileSort})){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未获取到移除条件");
        }
        MmUserattrReDomain userattr = mmUserattrRepository.getUserattrByCode(userattrCode, tenantCode);
        // 将原来的属性改为删除状态
        HtmlJsonReBean result = mmUserattrRepository.updateUserattrState(userattr.getUserattrId(),
                -1, 0);
        // The result reports only whether the state change succeeded.
        if(result.isSuccess())
            return new HtmlJsonReBean("删除成功");
        else
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"删除失败");
    }


    /**
    * 跟据认购单获取图片信息
    * @param request
    * @return
    * @Title getMaterialInfoByReserverUnitCode
     */
    @RequestMapping("getMaterialInfoByReserverUnitCode.json")
    @ResponseBody
    public HtmlJsonReBean getMaterialInfoByReserverUnitCode(HttpServletRequest request,
            String reserveUnitCode, String paymentDetailsCode) {
        UserSession user = getUserSession(request);
        Map<String, Object> map = new HashMap<>();
        // The same relationType "1" filters the query and selects which enum entries map attribute
        // types to codes.
        String relationType = "1";
        map.put("relationBillno", reserveUnitCode);//认购单编号
        map.put("relationType", relationType);
        map.put("dataState",0);
        map.put("tenantCode", user.getTenantCode());
        SupQueryResult<MmUserattrReDomain> userattrResult = mmUserattrRepository.queryNewestType(map);
        if (userattrResult != null && ListUtil.isNotEmpty(userattrResult.getList())) {
            List<MmUserattrReDomain> userattrs = userattrResult.getList();
            EstateConstants.MmAttrTypeEnum[] values = EstateConstants.MmAttrTypeEnum.values();
            // Maps each attribute type to its enum code; if two entries share a type, the later
            // one replaces the earlier.
            Map<Integer,String> attrTypeMap = new HashMap<>();
            for (EstateConstants.MmAttrTypeEnum attrType : values) {
                if(relationType.equals(attrType.getRelationType()))
                    attrTypeMap.put(attrType.getAttrType(), attrType.getCode());
            }
            for (MmUserattrReDomain temp : userattrs) {
                // The description field receives the enum code, or null when the stored type has
                // no matching entry.
                temp.setUserattrTypeDesc(attrTypeMap.get(temp.getUserattrType()));
            }
            return new HtmlJsonReBean(userattrs);
        }else{
            // An empty result bean is returned when the query finds nothing or returns null.
            return new HtmlJsonReBean();
        }
    }
}
