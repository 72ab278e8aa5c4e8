/*
 * Serves the tenant-scoped property management pages for three kinds of record: delivery
 * penalties, property costs and decoration deposits, each chosen by a propertyMgmtType constant.
 * List and detail handlers build a parameter map from the request and add the session tenant code
 * and the record type. switchProject fills in a default project, house type and year, the
 * repository is queried, and ssignmentaPropertyMgmtVo enriches each row with reserve-unit and
 * main-member data before the rows go on the model. Decoration-deposit views also attach
 * receivables records, matched against handling-cost types from the dictionary cache. The JSON
 * endpoints update a record's remark and cost status, and save payment or refund records after
 * checking for duplicates.
 */
package com.talvibex.laser.html.property.controller;

import com.talvibex.laser.html.constants.EstateConstants;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.bean.EstPropertyMgmt;
import com.talvibex.laser.html.facade.est.bean.EstReceivablesRecordBean;
import com.talvibex.laser.html.facade.est.bean.EstReceivablesRecordReBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.est.bean.SfDdBean;
import com.talvibex.laser.html.facade.est.bean.SfDdReBean;
import com.talvibex.laser.html.facade.est.domain.EstPropertyMgmtReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.DdCacheRepository;
import com.talvibex.laser.html.facade.est.repository.EstPropertyMgmtRepository;
import com.talvibex.laser.html.facade.est.repository.EstReceivablesRecordRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.property.bean.PropertyMgmtVo;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every route is relative to /web/devest/property-mgmt, and the handlers scope their main
 * repository queries by the tenant code taken from the session user.
 */
@Controller
@RequestMapping("/web/devest/property-mgmt")
public class PropertyMgmtCon extends SpringmvcController {


    /**
     * Supplies the role-filtered project list used both for the project dropdown and for picking a
     * default project code.
     */
    @Autowired
    private PtProjectRepository ptProjectRepository;

    /**
     * Dictionary source for the house-type list and for the handling-cost types
     * (ReceivablesRecord/opBilltype).
     */
    @Autowired
    private DdCacheRepository ddCacheRepository;
    @Autowired
    private EstPropertyMgmtRepository estPropertyMgmtRepository;
    @Autowired
    private ReserveUnitMemberRepository reserveUnitMemberRepository;
    @Autowired
    private ReserveUnitRepository reserveUnitRepository;
    @Autowired
    private EstReceivablesRecordRepository estReceivablesRecordRepository;
    /**
     * Dictionary source used only to turn raw receivables type codes into display labels in
     * queryEstReceivablesRecordWrapper.
     */
    @Resource
    private DdRepository ddRepository;
    @Override
    protected String getContext() {
        return null;
    }


    /**
     * 交房罚款
     */
    @RequestMapping("deliveryPenalty/list")
    public String deliveryPenaltyList(HttpServletRequest request,ModelMap modelMap){
        UserSession user = getUserSession(request);
        // The map starts from the request and tenantCode and propertyMgmtType are put afterwards,
        // so they override any request parameters of the same name.
        Map<String,Object> param = HtmlUtil.buildPage(request);
        param.put("tenantCode",user.getTenantCode());
        param.put("propertyMgmtType",EstateConstants.PROPERTY_MGMT_TYPE_1);
        // switchProject runs before the query here, so a missing projectCode or houseType is
        // replaced by the first available value and that value then filters the listing.
        switchProject(request,modelMap,param);
        SupQueryResult<PropertyMgmtVo> supQueryResult=ssignmentaPropertyMgmtVo(estPropertyMgmtRepository.listQuery(param,null));
        // The list and pageTools attributes are set only when rows come back, so the template must
        // handle both being absent on an empty result.
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
            modelMap.put("queryResultList", supQueryResult.getRows());
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        return getFtlTempPath(request) + "deliveryPenaltyList";
    }

    /**
     * 初始化交房初始化罚款
     */
    @RequestMapping("batch/initBuilding.json")
    @ResponseBody
    public void deliveryPenaltyList(HttpServletRequest request,String buildingCode){
        // Builds the map from every request parameter, then sets buildingCode and tenantCode
        // explicitly so the batch initialization is always scoped to the session tenant; nothing
        // is written back, and any exception from the repository propagates to the caller.
        Map<String,Object> param =HtmlUtil.tranMap(request.getParameterMap());
        UserSession user = getUserSession(request);
        param.put("buildingCode",buildingCode);
        param.put("tenantCode",user.getTenantCode());
        estPropertyMgmtRepository.batchInitBuildingPropertyMgmt(param);
    }


    @RequestMapping("deliveryPenalty/detail")
    public String deliveryPenaltyDetail(HttpServletRequest request,ModelMap modelMap){
        UserSession user = getUserSession(request);
        Map<String,Object> parmMap = new HashMap<>();
        parmMap.put("buildingCode","5d168fd1292e4890b2ad67ef664cbd5e");
        parmMap.put("tenantCode",user.getTenantCode());
        // Detail lookups use the raw request parameters without paging, and only the first
        // matching row is shown as propertyMgmt.
        Map<String,Object> param =HtmlUtil.tranMap(request.getParameterMap());
        param.put("tenantCode",user.getTenantCode());
        param.put("propertyMgmtType",EstateConstants.PROPERTY_MGMT_TYPE_1);
        SupQueryResult<PropertyMgmtVo> supQueryResult=ssignmentaPropertyMgmtVo(estPropertyMgmtRepository.listQuery(param,null));
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
            modelMap.put("propertyMgmt",supQueryResult.getRows().get(0));
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        // switchProject runs after the query in this handler, so its defaults only fill the
        // dropdowns and year on the model and never narrow the record lookup.
        switchProject(request,modelMap,param);

        return getFtlTempPath(request) + "deliveryPenaltyDetail";
    }

    /**
     * Order matters: each default is written into param before it is copied to the model, so the
     * model shows the value the list handlers then query with. yearData is only defaulted on the
     * model, to the year of the server's current date, and is never added to param.
     */
    private void switchProject(HttpServletRequest request, ModelMap modelMap, Map<String, Object> param) {
        getFirstProjectCode(request,param);
        modelMap.put("projects",queryProjects(request));
        modelMap.put("projectCode",param.get("projectCode"));
        getFirstHouseTypeCode(request,param);
        modelMap.put("houseTypes",queryHouseTypes());
        modelMap.put("houseType",param.get("houseType"));
        if(param.get("yearData")==null){
            Calendar calendar=Calendar.getInstance();
            modelMap.put("yearData",calendar.get(Calendar.YEAR));
        }else{
            modelMap.put("yearData",param.get("yearData"));
        }
    }

    /**
     * The request argument is not read. A caller-supplied non-blank houseType is kept as is.
     * Otherwise the first dictionary entry's ddValue is used, and if the dictionary is empty
     * houseType stays unset. The decoration-deposit handlers parse houseType with Integer.valueOf,
     * so the ddValue must be numeric text.
     */
    private void getFirstHouseTypeCode(HttpServletRequest request, Map<String, Object> parmMap) {
        String houseType = (String) parmMap.get("houseType");
        if(StringUtils.isNotBlank(houseType)){
            return;
        }
        List<SfDdReBean> ddReBeans = queryHouseTypes();
        if(ListUtil.isNotEmpty(ddReBeans)){
            parmMap.put("houseType",ddReBeans.get(0).getDdValue());
        }

    }

    /**
     * Converts each entity row into a PropertyMgmtVo and makes two repository calls per row. The
     * new result shares one list as both rows and list and keeps the source's page tools and
     * total. A null input or null rows gives a bare new SupQueryResult, so callers check the rows
     * before using them.
     */
    public SupQueryResult<PropertyMgmtVo> ssignmentaPropertyMgmtVo(SupQueryResult<EstPropertyMgmt> supQueryResult){
        if(supQueryResult!=null&&supQueryResult.getRows()!=null){
            List<PropertyMgmtVo> propertyMgmtVoArrayList=new ArrayList<>();
            for(EstPropertyMgmt estPropertyMgmt:supQueryResult.getRows()){
                PropertyMgmtVo propertyMgmtVo=new PropertyMgmtVo();
                try {
                    // A copy failure is only printed, and the row is still added, carrying
                    // whatever the copy managed plus the fields set explicitly below.
                    BeanUtils.copyAllPropertys(propertyMgmtVo,estPropertyMgmt);
                }catch(Exception e){
                    e.printStackTrace();
                }
                // Set explicitly after the copy so the reserve unit code is present even if the
                // bulk copy failed partway through.
                propertyMgmtVo.setReserveUnitCode(estPropertyMgmt.getReserveUnitCode());
                // When no main member is found, the name, phone and ID-number fields keep whatever
                // the bulk copy put there.
                EstReserveUnitMemberBean estReserveUnitMemberBean = reserveUnitMemberRepository.getReserveUnitMainMemberName(estPropertyMgmt.getReserveUnitCode(), 0);
                if(estReserveUnitMemberBean!=null){
                    propertyMgmtVo.setMemberName(estReserveUnitMemberBean.getMemberName());
                    propertyMgmtVo.setMemberPhone(estReserveUnitMemberBean.getMemberPhone());
                    propertyMgmtVo.setIdentityCardNumber(estReserveUnitMemberBean.getIdentityCardNumber());
                }
                propertyMgmtVo.setHouseTag(getHouseTag(estPropertyMgmt));
                // The reserve unit is looked up by code within the row's own tenant. Contract
                // area, total price and signing date are filled only when that unit exists.
                EstReserveUnitBean estReserveUnitBean = reserveUnitRepository.getReserveUnitByCode(estPropertyMgmt.getReserveUnitCode(), estPropertyMgmt.getTenantCode());
                if (estReserveUnitBean != null) {
                    propertyMgmtVo.setContractArea(estReserveUnitBean.getContractArea());
                    propertyMgmtVo.setTotalTransactionPrice(estReserveUnitBean.getTotalTransactionPrice());
                    propertyMgmtVo.setSigningDate(estReserveUnitBean.getSigningDate());
                }
                propertyMgmtVoArrayList.add(propertyMgmtVo);
            }
            SupQueryResult<PropertyMgmtVo> propertyMgmtVoSupQueryResult = new SupQueryResult<>();
            propertyMgmtVoSupQueryResult.setRows(propertyMgmtVoArrayList);
            propertyMgmtVoSupQueryResult.setList(propertyMgmtVoArrayList);
            propertyMgmtVoSupQueryResult.setPageTools(supQueryResult.getPageTools());
            propertyMgmtVoSupQueryResult.setTotal(supQueryResult.getTotal());
            return propertyMgmtVoSupQueryResult;
        }else {
            return new SupQueryResult<>();
        }


    }

    /**
     * Joins the building, unit and room numbers with no separator and skips blank parts. For
     * example, building "3", unit "2" and room "1201" give "321201", and all-blank parts give "".
     */
    private String getHouseTag(EstPropertyMgmt estPropertyMgmt) {
        String houseTag = "";
        if (StringUtils.isNotBlank(estPropertyMgmt.getBuildingNumber())) {
            houseTag = houseTag + estPropertyMgmt.getBuildingNumber();
        }
        if (StringUtils.isNotBlank(estPropertyMgmt.getUnitNumber())) {
            houseTag = houseTag + estPropertyMgmt.getUnitNumber();
        }
        if (StringUtils.isNotBlank(estPropertyMgmt.getRoomNumber())) {
            houseTag = houseTag + estPropertyMgmt.getRoomNumber();
        }
        return houseTag;
    }


    /**
     * 物业费
     */
    @RequestMapping("propertyCost/list")
    public String propertyCostList(HttpServletRequest request,ModelMap modelMap){
        UserSession user = getUserSession(request);
        // Works like the delivery-penalty list, but with PROPERTY_MGMT_TYPE_2; again the defaults
        // from switchProject filter the query.
        Map<String,Object> param =HtmlUtil.buildPage(request);
        param.put("tenantCode",user.getTenantCode());
        param.put("propertyMgmtType",EstateConstants.PROPERTY_MGMT_TYPE_2);
        switchProject(request,modelMap,param);
        SupQueryResult<PropertyMgmtVo> supQueryResult=ssignmentaPropertyMgmtVo(estPropertyMgmtRepository.listQuery(param,null));
        if(supQueryResult!=null&&ListUtil.isNotEmpty(supQueryResult.getRows())){
            modelMap.put("queryResultList",supQueryResult.getRows());
            modelMap.addAttribute("pageTools",buildPage(supQueryResult.getPageTools(),request));
        }
        return getFtlTempPath(request) + "propertyCostList";
    }

    /**
     * 更新物业记录的备注和费用状态
     */
    @RequestMapping("update.json")
    @ResponseBody
    public Object updatePropertyMgmt(HttpServletRequest request, @RequestBody EstPropertyMgmt propertyMgmt, ModelMap modelMap) {
        UserSession user = getUserSession(request);
        // Finds the stored record by tenant, type, id and code taken from the JSON body, layered
        // over the request parameters, and uses the first match.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("tenantCode", user.getTenantCode());
        param.put("propertyMgmtType", propertyMgmt.getPropertyMgmtType());
        param.put("propertyMgmtId", propertyMgmt.getPropertyMgmtId());
        param.put("propertyMgmtCode", propertyMgmt.getPropertyMgmtCode());
        SupQueryResult<EstPropertyMgmt> supQueryResult = estPropertyMgmtRepository.listQuery(param, null);
        EstPropertyMgmt estPropertyMgmt = null;
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
            estPropertyMgmt = supQueryResult.getRows().get(0);
        }
        if (estPropertyMgmt != null) {
            EstPropertyMgmtReDomain estPropertyMgmtReDomain = new EstPropertyMgmtReDomain();
            try {
                // All stored fields are copied first and then only remark and costStatus are
                // overwritten, so any other fields sent in the body are ignored.
                BeanUtils.copyAllPropertys(estPropertyMgmtReDomain, estPropertyMgmt);
                estPropertyMgmtReDomain.setRemark(propertyMgmt.getRemark());
                estPropertyMgmtReDomain.setCostStatus(propertyMgmt.getCostStatus());
                HtmlJsonReBean htmlJsonReBean = estPropertyMgmtRepository.updatePropertyMgmt(estPropertyMgmtReDomain);
                return htmlJsonReBean;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when no record matches or the copy or update throws, so both cases give the same
        // "-1" failure response.
        return new HtmlJsonReBean("-1", "修改失败");
    }



    @RequestMapping("propertyCost/detail")
    public String propertyCostDetail(HttpServletRequest request,ModelMap modelMap){
        UserSession user = getUserSession(request);
        // Same pattern as the other detail pages, for PROPERTY_MGMT_TYPE_2.
        Map<String,Object> param =HtmlUtil.tranMap(request.getParameterMap());
        param.put("tenantCode",user.getTenantCode());
        param.put("propertyMgmtType",EstateConstants.PROPERTY_MGMT_TYPE_2);
        SupQueryResult<PropertyMgmtVo> supQueryResult=ssignmentaPropertyMgmtVo(estPropertyMgmtRepository.listQuery(param,null));
        if(supQueryResult!=null&&ListUtil.isNotEmpty(supQueryResult.getRows())){
            modelMap.put("propertyMgmt",supQueryResult.getRows().get(0));
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        switchProject(request,modelMap,param);
        return getFtlTempPath(request) + "propertyCostDetail";
    }


    @RequestMapping("decorationDeposit/list")
    public String decorationDepositList(HttpServletRequest request,ModelMap modelMap){
        UserSession user = getUserSession(request);
        // Decoration-deposit listing for PROPERTY_MGMT_TYPE_3. switchProject must run first
        // because houseType is parsed right after it as the filter for handling-cost types.
        Map<String,Object> param =HtmlUtil.buildPage(request);
        param.put("tenantCode",user.getTenantCode());
        param.put("propertyMgmtType",EstateConstants.PROPERTY_MGMT_TYPE_3);
        switchProject(request,modelMap,param);
        SupQueryResult<PropertyMgmtVo> supQueryResult=ssignmentaPropertyMgmtVo(estPropertyMgmtRepository.listQuery(param,null));
        if(supQueryResult!=null&&ListUtil.isNotEmpty(supQueryResult.getRows())){
            // Receivables data is attached to each row before the rows are exposed, so the
            // template sees the filled amounts and infoMaps.
            setReceivablesRecord(supQueryResult,modelMap,Integer.valueOf((String)param.get("houseType")));
            modelMap.put("queryResultList",supQueryResult.getRows());
            modelMap.addAttribute("pageTools",buildPage(supQueryResult.getPageTools(),request));
        }
        // Set even when there are no rows, so the template always has the column list of cost
        // types for the current house type.
        modelMap.put("handleCostTypes",queryHandleCostTypes(Integer.valueOf((String)param.get("houseType"))));
        return getFtlTempPath(request) + "decorationDepositList";
    }

    @RequestMapping("queryReceivablesRecord")
    public String queryReceivablesRecord(HttpServletRequest request, ModelMap modelMap) {
        UserSession user=getUserSession(request);
        Map<String,Object> param =HtmlUtil.buildPage(request);
        // A non-empty model value sets the ptradeSeqnoIsnotnull flag, and any value other than 2
        // also restricts to dataState 1. For example, model=1 adds dataState 1 while model=2
        // leaves dataState unfiltered. A non-numeric value makes Integer.valueOf throw.
        if (param.get("model") != null && !"".equals(param.get("model"))) {
            Integer model=Integer.valueOf((String)param.get("model"));
            if(model!=2){
                param.put("dataState",1);
            }
            param.put("ptradeSeqnoIsnotnull",true);
            modelMap.put("model",model);
        }
        // A missing or empty customerCapitalCode is replaced by "-" before the query, and that
        // same value is echoed to the model.
        if(param.get("customerCapitalCode")==null||"".equals(param.get("customerCapitalCode"))){
            param.put("customerCapitalCode","-");
        }
        param.put("order",true);

        param.put("tenantCode",user.getTenantCode());
        modelMap.addAttribute("customerCapitalCode", param.get("customerCapitalCode"));
        queryEstReceivablesRecordWrapper(request, param, modelMap);
        return getFtlTempPath(request)+"receivablesRecord";
    }


    /**
     * For each row it queries the decoration-fee records keyed by the row's propertyMgmtCode. It
     * stores the record count as costCount and builds one infoMap per handling-cost type, with the
     * amount defaulting to 0. The cost-type dictionary is queried again for every row.
     */
    private void setReceivablesRecord(SupQueryResult<PropertyMgmtVo> supQueryResult, ModelMap modelMap,Integer type) {
        if(supQueryResult!=null&&supQueryResult.getRows()!=null){
            for(PropertyMgmtVo propertyMgmtVo:supQueryResult.getRows()){
                Map<String,Object> paramMap=new HashMap<>();
                paramMap.put("customerCapitalCode",propertyMgmtVo.getPropertyMgmtCode());
                paramMap.put("businessType",2);//装修费
                // This map carries no tenantCode; records are matched only by customerCapitalCode
                // and businessType 2.
                SupQueryResult<EstReceivablesRecordReBean> recordReBeanSupQueryResult=estReceivablesRecordRepository.queryEstReceivablesRecord(paramMap);
                propertyMgmtVo.setCostCount(recordReBeanSupQueryResult.getPageTools().getRecordCount());
                List<SfDdReBean> ddReBeanList=queryHandleCostTypes(type);
                List<Map<String, Object>> infoMaps = new ArrayList<>();
                for(SfDdReBean sfDdReBean:ddReBeanList){
                    Map<String, Object> map = new HashMap<>();
                    map.put("keyName", sfDdReBean.getDdValue());
                    map.put("receivablesAmount",0);
                    // Only payment records (type "1") count, and they are matched on opBilltype
                    // against the cost type's ddCode: opBilltype 5 becomes "5" and matches ddCode
                    // "5". When several records match, the later ones overwrite the earlier, so
                    // the last one in row order wins.
                    if(ListUtil.isNotEmpty(recordReBeanSupQueryResult.getRows())){
                        for(EstReceivablesRecordReBean receivablesRecord:recordReBeanSupQueryResult.getRows()){
                            if(receivablesRecord.getReceivablesType().equals("1")&&sfDdReBean.getDdCode().equals(String.valueOf(receivablesRecord.getOpBilltype()))){
                                map.put("receivablesAmount", receivablesRecord.getReceivablesAmount());
                                map.put("paymentDate", receivablesRecord.getGmtCreate());
                                // These known ddValues are also copied onto dedicated VO fields,
                                // so the template can read them without scanning infoMaps.
                                if(sfDdReBean.getDdValue().equals("decorationDeposit")){
                                    propertyMgmtVo.setDecorationDeposit(receivablesRecord.getReceivablesAmount());
                                    propertyMgmtVo.setDecorationDepositPaymentDate(receivablesRecord.getGmtCreate());
                                }
                                if(sfDdReBean.getDdValue().equals("decorationDepositCom")){
                                    propertyMgmtVo.setDecorationDepositCom(receivablesRecord.getReceivablesAmount());
                                }
                                if(sfDdReBean.getDdValue().equals("junkFeeAmount")){
                                    propertyMgmtVo.setJunkFeeAmount(receivablesRecord.getReceivablesAmount());
                                }
                                if(sfDdReBean.getDdValue().equals("documentDeposit")){
                                    propertyMgmtVo.setDocumentDeposit(receivablesRecord.getReceivablesAmount());
                                    propertyMgmtVo.setDocumentDepositPaymentDate(receivablesRecord.getGmtCreate());
                                }
                                if(sfDdReBean.getDdValue().equals("additionalFeeAmount")){
                                    propertyMgmtVo.setAdditionalFeeAmount(receivablesRecord.getReceivablesAmount());
                                }
                            }
                        }
                    }
                    infoMaps.add(map);
                    // The same list object is set on every pass, so after the loop the VO holds
                    // one map per cost type.
                    propertyMgmtVo.setInfoMaps(infoMaps);
                }

            }
        }

    }

    @RequestMapping("decorationDeposit/detail")
    public String decorationDepositDetail(HttpServletRequest request,ModelMap modelMap){
        UserSession user = getUserSession(request);
        // Same detail pattern, for PROPERTY_MGMT_TYPE_3.
        Map<String,Object> param =HtmlUtil.tranMap(request.getParameterMap());
        param.put("tenantCode",user.getTenantCode());
        param.put("propertyMgmtType",EstateConstants.PROPERTY_MGMT_TYPE_3);
        SupQueryResult<PropertyMgmtVo> supQueryResult=ssignmentaPropertyMgmtVo(estPropertyMgmtRepository.listQuery(param,null));
        if(supQueryResult!=null&&ListUtil.isNotEmpty(supQueryResult.getRows())){
            // switchProject only runs later here, so houseType is defaulted now because it must be
            // set before Integer.valueOf parses it on the next line.
            getFirstHouseTypeCode(request,param);
            setReceivablesRecord(supQueryResult,modelMap,Integer.valueOf((String)param.get("houseType")));
            modelMap.put("propertyMgmt",supQueryResult.getRows().get(0));
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        switchProject(request,modelMap,param);
        return getFtlTempPath(request) + "decorationDepositDetail";
    }

    @RequestMapping("receivables/record/save.json")
    @ResponseBody
    public Object receivablesRecord(HttpServletRequest request, @RequestBody EstReceivablesRecordBean receivablesRecordBean) {
        UserSession userSession = getUserSession(request);
        // Looks up any existing payment (1) and refund (2) record for the same customer capital
        // code, opBilltype, decoration-fee business type and tenant.
        EstReceivablesRecordReBean estReceivablesRecordReBean=getReceivablesRecord(receivablesRecordBean,userSession,1);
        EstReceivablesRecordReBean receivablesRecordReBean=getReceivablesRecord(receivablesRecordBean,userSession,2);
        // A stored record whose type equals the incoming type means a duplicate. For example,
        // posting type "1" when a type-1 record already exists is rejected as a repeat payment.
        if(estReceivablesRecordReBean!=null&&estReceivablesRecordReBean.getReceivablesType().equals(receivablesRecordBean.getReceivablesType())){
            return new HtmlJsonReBean("error","不能重复交款");
        }
        if(receivablesRecordReBean!=null&&receivablesRecordReBean.getReceivablesType().equals(receivablesRecordBean.getReceivablesType())){
            return new HtmlJsonReBean("error","不能重复退款");
        }
        // A refund is only allowed once a payment record exists.
        if(estReceivablesRecordReBean==null&&receivablesRecordBean.getReceivablesType().equals("2")){
            return new HtmlJsonReBean("error","不存在此笔订单");
        }
        EstReceivablesRecordReBean estReceivablesRecordBean = new EstReceivablesRecordReBean();
        try {
            BeanUtils.copyAllPropertys(estReceivablesRecordBean, receivablesRecordBean);
            if(estReceivablesRecordBean.getReceivablesType().equals("2")){
                // The refund must equal the paid amount. compareTo ignores scale, so 500.00
                // against 500 passes, while any other value returns the amount that should be
                // refunded. The stored amount is then taken from the payment record.
                if(estReceivablesRecordReBean.getReceivablesAmount().compareTo(receivablesRecordBean.getReceivablesAmount())!=0){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"输入退款金额有误，应退："+estReceivablesRecordReBean.getReceivablesAmount());
                }
                estReceivablesRecordBean.setReceivablesAmount(estReceivablesRecordReBean.getReceivablesAmount());
            }
            // These fields are always set on the server whatever the body sent: the decoration-fee
            // business type, the acting user, the arrived state and the session tenant.
            estReceivablesRecordBean.setBusinessType(2);//装修费
            estReceivablesRecordBean.setUserCode(userSession.getUserCode());
            estReceivablesRecordBean.setUserName(userSession.getUserRelname());
            estReceivablesRecordBean.setDataState(EstateConstants.ReceivablesEnum.ARRIVAL_ED.getDataState());
            estReceivablesRecordBean.setTenantCode(userSession.getTenantCode());
            estReceivablesRecordRepository.saveReceivablesRecordRe(estReceivablesRecordBean);
        } catch (Exception e) {
            // Any failure in copying or saving becomes a generic save-failed response instead of
            // propagating.
            e.printStackTrace();
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"保存失败");
        }
        return new HtmlJsonReBean();
    }



    /**
     * Returns the first record matching the customer capital code, type, opBilltype,
     * decoration-fee business type and tenant, or null if there is none.
     */
    private EstReceivablesRecordReBean getReceivablesRecord(EstReceivablesRecordBean receivablesRecordBean, UserSession userSession,Integer receivablesType) {
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("customerCapitalCode",receivablesRecordBean.getCustomerCapitalCode());
        paramMap.put("receivablesType",receivablesType);
        paramMap.put("businessType",2);//装修费
        paramMap.put("opBilltype",receivablesRecordBean.getOpBilltype());
        paramMap.put("tenantCode",userSession.getTenantCode());
        List<EstReceivablesRecordReBean> estReceivablesRecordBeans = estReceivablesRecordRepository.queryEstReceivablesRecordList(paramMap);
        if(ListUtil.isNotEmpty(estReceivablesRecordBeans)){
            return estReceivablesRecordBeans.get(0);
        }else {
            return null;
        }
    }

    private void queryEstReceivablesRecordWrapper(HttpServletRequest request, Map<String, Object> param, ModelMap modelMap) {
        // The totals and labels below are computed over the list returned by this one query call.
        SupQueryResult<EstReceivablesRecordReBean> sup = estReceivablesRecordRepository.queryEstReceivablesRecord(param);
        List<EstReceivablesRecordReBean> list = sup.getList();
        int refundCount = 0;
        // BigDecimal.add returns a new value, so the running total has to be reassigned on each
        // addition.
        BigDecimal amountCount = new BigDecimal(0);
        if (ListUtil.isNotEmpty(list)) {
            // Maps dictionary codes to labels so each record's receivablesType can be shown by
            // name after the checks that need the raw code.
            Map<String, String> ddMap = new HashMap<>();
            List<SfDd> sfdds = queryDdList("ReceivablesRecord", "receivablesType");
            for (SfDd dd : sfdds) {
                ddMap.put(dd.getDdCode(), dd.getDdValue());
            }
            for (EstReceivablesRecordReBean obj : list) {
                // Counts records with type 1 and dataState 1 and sums their amounts; these are
                // exposed as listCount and amountCount. For example, two such records of 100 and
                // 50 give 2 and 150. parseInt requires the stored type to be numeric text.
                if (Integer.parseInt(obj.getReceivablesType()) == 1
                        && obj.getDataState().intValue()==1) {
                    refundCount++;
                    amountCount=amountCount.add(obj.getReceivablesAmount());
                }
                // The memo is chosen from type and state together. Combinations that match none of
                // the listed enum states keep their existing memo.
                if (EstateConstants.ReceivablesEnum.ARRIVAL_ING.getReceivablesType().equals(obj.getReceivablesType())) {
                    if (EstateConstants.ReceivablesEnum.ARRIVAL_ING.getDataState().equals(obj.getDataState())) {
                        obj.setMemo("到账中");
                    } else if (EstateConstants.ReceivablesEnum.ARRIVAL_ED.getDataState().equals(obj.getDataState())) {
                        obj.setMemo("已到账");
                    } else if (EstateConstants.ReceivablesEnum.ARRIVAL_EXE_BACK.getDataState().equals(obj.getDataState())) {
                        obj.setMemo("已发起退款");
                    }else if(EstateConstants.ReceivablesEnum.ARRIVAL_BACK_SUCC.getDataState().equals(obj.getDataState())) {
                        obj.setMemo("退款成功");
                    }
                } else if (EstateConstants.ReceivablesEnum.REFUND_ING.getReceivablesType().equals(obj.getReceivablesType())) {
                    if (EstateConstants.ReceivablesEnum.REFUND_ING.getDataState().equals(obj.getDataState())) {
                        obj.setMemo("退款中");
                    } else if (EstateConstants.ReceivablesEnum.REFUND_ED.getDataState().equals(obj.getDataState())) {
                        obj.setMemo("已退款");
                    } else if (EstateConstants.ReceivablesEnum.REFUND_UN.getDataState().equals(obj.getDataState())) {
                        obj.setMemo("未成功发起退款");
                    }
                }

                // Done last, because the checks above compare against the raw code. A code that is
                // missing from the dictionary becomes null.
                obj.setReceivablesType(ddMap.get(obj.getReceivablesType()));
            }
        }
        modelMap.addAttribute("listCount", refundCount);
        modelMap.addAttribute("amountCount", amountCount);
        modelMap.addAttribute("receivablesRecords", list);
        modelMap.addAttribute("pageTools", buildPage(sup.getPageTools(), request));

    }


    public List<SfDd> queryDdList(String ddTable, String ddColumn) {
        // Returns the dictionary entries for the given table and column as the repository provides
        // them.
        List<SfDd> ddLists = ddRepository.queryDdList(ddTable, ddColumn);
        return ddLists;
    }


    /**
     * Keeps a caller-supplied non-blank projectCode. Otherwise it takes the first entry, in that
     * map's iteration order, of the first project map in the role-filtered list, and returns at
     * once. With no projects, projectCode stays unset.
     */
    public void getFirstProjectCode(HttpServletRequest request, Map<String, Object> parmMap) {
        UserSession user= getUserSession(request);
        String projectCode = (String) parmMap.get("projectCode");
        if(StringUtils.isNotBlank(projectCode)){
            return;
        }
        List<Map<String, String>> list = ptProjectRepository.getProjectByRole(user, 0, false);

        if (list != null && list.size() > 0) {
            for (Map<String, String> map : list) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    parmMap.put("projectCode", entry.getValue());
                    return;
                }
            }
        }
    }

    /**获得项目列表*/
    public List<Map<String, String>> queryProjects(HttpServletRequest request) {
        // Makes the same role query as getFirstProjectCode, so a defaulted project code is one of
        // the listed projects.
        UserSession user = getUserSession(request);
        List<Map<String, String>> list = ptProjectRepository.getProjectByRole(user, 0, false);
        return list;
    }

    List<SfDdReBean> queryHouseTypes(){
        // Called by switchProject for the dropdown, and again by getFirstHouseTypeCode whenever
        // houseType has to be defaulted.
        List<SfDdReBean> sfDdBeans=  ddCacheRepository.queryDdList("PtHouse","houseType",null,null);
        return sfDdBeans;
    }

    List<SfDdReBean> queryHandleCostTypes(Integer type){
        // Keeps only the cost types whose ddOrder equals the given type; for example, type 1 keeps
        // entries with ddOrder 1. A null type keeps them all.
        List<SfDdReBean> sfDdBeans=  ddCacheRepository.queryDdList("ReceivablesRecord","opBilltype",null,null);
        if(ListUtil.isNotEmpty(sfDdBeans)){
            // Entries are removed through the iterator, which lets the list returned by the
            // repository be filtered in place without a ConcurrentModificationException.
            Iterator<SfDdReBean> i= sfDdBeans.iterator();
            if(type!=null){
                while(i.hasNext()){
                    SfDdBean sfd=i.next();
                    if(sfd.getDdOrder()!=type){
                        i.remove();
                    }
                }
            }
        }
        return sfDdBeans;
    }


}
