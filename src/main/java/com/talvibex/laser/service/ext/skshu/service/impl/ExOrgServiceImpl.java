/*
 * Takes organization data from outside as loose maps, turns each map into a domain object through
 * JSON, checks the required codes, looks up existing records with query helpers inherited from
 * OrgBaseService, and then saves, updates or deletes departments, customer relations and whitelist
 * entries. Each public entry point with a body reports its outcome as a String built by
 * makeSuccessReturn or makeErrorReturn, and never throws for blank input or a failed lookup. The
 * department and customer-relation save methods hand off to the matching update method when a
 * record with the same tenant and external code already exists, so a caller can send either one.
 * Department and relation lookups use the tenant code carried in the payload, while whitelist
 * lookups use the tenantCode argument.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExOrgService;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelReDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgCompanyDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartReDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartempDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgEmployeeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksWhitelistDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksWhitelist;
import com.talvibex.laser.service.ext.skshu.service.SksWhitelistService;
import com.talvibex.laser.service.ext.skshu.supbase.OrgBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Extends OrgBaseService to reach the query, save, update and delete helpers that the department
 * and relation methods call by name; whitelist entries go through the injected SksWhitelistService
 * instead.
 */
public class ExOrgServiceImpl extends OrgBaseService implements ExOrgService {
    /**
     * Prefix put in front of every log key, so log lines from this class can be found by the
     * method name that follows it.
     */
    private String SYS_CODE = "SKS.ExOrgServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrgServiceImpl.class);

    @Override
    public String sendSaveCompany(OrgCompanyDomain orgCompanyDomain) {
        return null;
    }

    @Override
    public void sendUpdateCompany(OrgCompanyDomain orgCompanyDomain) throws ApiException {

    }

    @Override
    public void sendDeleteCompanyByCode(String tenantCode, String companyOcode) throws ApiException {

    }

    /**
     * Upserts a department: it parses the map, checks departOcode and tenantCode, and either hands
     * off to sendUpdateDepart when the department already exists or saves a new one. The result
     * carries the external departOcode, not the stored code.
     */
    @Override
    public String sendSaveDepart(Map<String, Object> resStream,String tenantCode) throws ApiException {
        logger.error(SYS_CODE + ".sendSaveDepart.map", JsonUtil.buildNormalBinder().toJson(resStream));
        // An empty map or a blank tenantCode fails at once with a null code, so later steps can
        // assume there is data to parse.
        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            logger.error(SYS_CODE + ".sendSaveDepart.orgDepartDomain", "resStreamisnull");
            return makeErrorReturn(null, "数据为空");
        }
        // Turns the map into a JSON string and back so the binder fills OrgDepartDomain from
        // matching keys; a null result means the conversion failed.
        OrgDepartDomain orgDepartDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), OrgDepartDomain.class);
        if (null == orgDepartDomain) {
            logger.error(SYS_CODE + ".sendSaveDepart.orgDepartDomain isnull");
            // With no domain object there is no departOcode yet, so the raw map text stands in the
            // code field of the error.
            return makeErrorReturn(resStream.toString(), "数据异常");
        }
        // checkMap returns an empty string when valid; any other text is the error message
        // returned to the caller.
        String msg = checkMap(orgDepartDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveDepart.msg"+msg);
            return makeErrorReturn(orgDepartDomain.getDepartOcode(),msg);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",orgDepartDomain.getTenantCode());
        map.put("departOcode",orgDepartDomain.getDepartOcode());
        // Looks up by tenant and external departOcode; this query sits outside the try, so an
        // exception from it reaches the caller unconverted.
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult=queryDepartPage(map);
        if(ListUtil.isNotEmpty(orgDepartReDomainQueryResult.getList()))
        {
            logger.error(SYS_CODE + ".sendSaveDepart.departCode"+map);
            // An existing department turns this save into an update; the original map is passed on
            // and is parsed and checked again there.
            return sendUpdateDepart(resStream,orgDepartDomain.getTenantCode());
        }
        try {
            // This calls the base class's OrgDepartDomain overload, not this method again; its
            // returned code is only tested for blankness.
            String departCode = sendSaveDepart(orgDepartDomain);
            if (StringUtils.isBlank(departCode)) {
                logger.error(SYS_CODE + ".sendSaveDepart.departCode"+departCode);
                return makeErrorReturn(orgDepartDomain.getDepartOcode(), "保存异常");
            }
            return makeSuccessReturn(orgDepartDomain.getDepartOcode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveDepart.e", e);
            return makeErrorReturn(orgDepartDomain.getDepartOcode(), e.getErrMsg());
        }catch (Exception e1) {
            logger.error(SYS_CODE + ".sendSaveDepart.e1", e1);
            return makeErrorReturn(orgDepartDomain.getDepartOcode(), e1.getMessage());
        }
    }
    /**
     * Collects every missing field instead of stopping at the first one; for example, a blank
     * departOcode with tenantCode "t1" yields only the department message, with its trailing
     * space.
     */
    private String checkMap(OrgDepartDomain orgDepartDomain){
        if(null==orgDepartDomain)
            return "参数为空";
        String msg="";
        if(StringUtils.isBlank(orgDepartDomain.getDepartOcode()))
            msg+="部门为空! ";
        if(StringUtils.isBlank(orgDepartDomain.getTenantCode()))
            msg+="tenantCode为空! ";
        return  msg;

    }

    /**
     * Checks the four relation fields in a fixed order and joins their messages, so a payload
     * missing both user and custrelUicode gets both messages in that order.
     */
    private String checkMap(CtCustrelDomain ctCustrelDomain){
        if(null==ctCustrelDomain)
            return "参数为空";
        String msg="";
        if(StringUtils.isBlank(ctCustrelDomain.getDepartCode()))
            msg+="部门为空! ";
        if(StringUtils.isBlank(ctCustrelDomain.getUserinfoOpcode()))
            msg+="用户为空! ";
        if(StringUtils.isBlank(ctCustrelDomain.getTenantCode()))
            msg+="tenantCode为空! ";
        if(StringUtils.isBlank(ctCustrelDomain.getCustrelUicode()))
            msg+="custrelUicode为空! ";
        return  msg;

    }

    /**
     * Updates an existing department found by tenant and departOcode. It fails with a "not found"
     * style message naming the code when no row matches, and otherwise copies the stored departId
     * onto the domain before the base update.
     */
    @Override
    public String sendUpdateDepart(Map<String, Object> resStream, String tenantCode) throws ApiException {
        logger.error(SYS_CODE + ".sendUpdateDepart.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            logger.error(SYS_CODE + ".sendUpdateDepart.orgDepartDomain", "resStreamisnull");
            return makeErrorReturn(null, "数据为空");
        }
        OrgDepartDomain orgDepartDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), OrgDepartDomain.class);
        if (null == orgDepartDomain) {
            logger.error(SYS_CODE + ".sendUpdateDepart.isnull");
            return makeErrorReturn(resStream.toString(), "数据异常");
        }
        String msg = checkMap(orgDepartDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendUpdateDepart.msg");
            return makeErrorReturn(orgDepartDomain.getDepartOcode(),msg);
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode",orgDepartDomain.getTenantCode());
            map.put("departOcode",orgDepartDomain.getDepartOcode());
            QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult=queryDepartPage(map);
            // Unlike the save path, a missing department is an error here, so sendSaveDepart's
            // hand-off never loops back.
            if(ListUtil.isEmpty(orgDepartReDomainQueryResult.getList()))
            {
                logger.error(SYS_CODE + ".sendUpdateDepart.departCode.getList" + map,orgDepartDomain.getDepartOcode());
                return makeErrorReturn(orgDepartDomain.getDepartOcode(), "修改失败"+orgDepartDomain.getDepartOcode()+"不存在");
            }
            // Only the first matching row is used; the departId is what lets the base update
            // target the stored record.
            orgDepartDomain.setDepartId(orgDepartReDomainQueryResult.getList().get(0).getDepartId());
            // The base update returns nothing, so success here means only that no exception was
            // thrown.
            sendUpdateDepart(orgDepartDomain);
            return makeSuccessReturn(orgDepartDomain.getDepartOcode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateDepart.e", e);
            return makeErrorReturn(orgDepartDomain.getDepartOcode(), e.getErrMsg());
        }catch (Exception e1){
            logger.error(SYS_CODE + ".sendUpdateDepart.e1", e1);
            return makeErrorReturn(orgDepartDomain.getDepartOcode(), e1.getMessage());
        }
    }

    @Override
    public void sendDeleteDepartByCode(String tenantCode, String departOcode) throws ApiException {

    }

    @Override
    public String sendSaveEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException {
        return null;
    }

    @Override
    public void sendUpdateEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException {

    }

    @Override
    public void sendDeleteEmployeeByCode(String tenantCode, String employeeOcode) throws ApiException {

    }

    @Override
    public String sendSaveDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException {
        return null;
    }

    @Override
    public void sendUpdateDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException {

    }

    @Override
    public void sendDeleteDepartempByCode(String tenantCode, String employeeOcode) throws ApiException {

    }
    /**
     * Upserts a customer relation. It validates four fields and hands off to sendUpdateCustrel if
     * custrelUicode already exists. It then needs both the department and the user to exist, and
     * swaps their external codes for internal ones before saving.
     */
    @Override
    public String sendSaveCustrel(Map<String, Object> resStream,String tenantCode) throws ApiException {
        logger.error(SYS_CODE + ".sendSaveCustrel.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            logger.error(SYS_CODE + ".sendSaveCustrel.ctCustrelDomain", "resStreamisnull");
            return makeErrorReturn(null, "数据为空");
        }
        CtCustrelDomain ctCustrelDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), CtCustrelDomain.class);
        if (null == ctCustrelDomain) {
            logger.error(SYS_CODE + ".sendSaveCustrel.ctCustrelDomain isnull");
            return makeErrorReturn(resStream.toString(), "数据异常");
        }
        String msg = checkMap(ctCustrelDomain);
        // Keeps the incoming user and department codes in the ...1 and ...2 fields before the
        // later steps overwrite userinfoOpcode and departCode with internal codes.
        ctCustrelDomain.setUserinfoOpcode1(ctCustrelDomain.getUserinfoOpcode());
        ctCustrelDomain.setUserinfoOpcode2(ctCustrelDomain.getDepartCode());
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveCustrel.msg"+msg);
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(),msg);
        }
        Map<String, Object> mapstr = new HashMap<>();
        mapstr.put("tenantCode",ctCustrelDomain.getTenantCode());
        mapstr.put("custrelUicode",ctCustrelDomain.getCustrelUicode());
        // An existing relation for the same tenant and custrelUicode turns this save into an
        // update, using the untouched original map.
        QueryResult<CtCustrelReDomain> ctCustrelReDomainQueryResult=queryCustrelPage(mapstr);
        if(ListUtil.isNotEmpty(ctCustrelReDomainQueryResult.getList()))
        {
            logger.error(SYS_CODE + ".sendSaveCustrel.ctCustrelDomain.getList" + mapstr);
            return sendUpdateCustrel(resStream,ctCustrelDomain.getTenantCode());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",ctCustrelDomain.getTenantCode());
        map.put("departOcode",ctCustrelDomain.getDepartCode());
        // The relation's departCode is matched against the department's external departOcode, so
        // the payload carries external codes.
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult=queryDepartPage(map);
        if(ListUtil.isEmpty(orgDepartReDomainQueryResult.getList()))
        {
            logger.error(SYS_CODE + ".sendSaveCustrel.ctCustrelDomain.departCode"+map);
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), "部门编号不存在");
        }
        // Finds the user by external userinfoOcode and tenant, passing the key names as one
        // comma-separated string with their values in the same order.
        QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{ctCustrelDomain.getUserinfoOpcode(), ctCustrelDomain.getTenantCode()}));
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error(SYS_CODE + ".sendSaveCustrel.ctCustrelDomain.queryUserinfoPage"+ctCustrelDomain.getUserinfoOpcode());
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), "添加失败"+ctCustrelDomain.getUserinfoOpcode()+"用户不存在");
        }
        // Replaces the external department code with the stored internal departCode and fills
        // departName from the same first matching row.
        ctCustrelDomain.setDepartCode(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
        // Replaces the external user code with the stored userinfoCode, so the saved relation
        // refers to internal identifiers.
        ctCustrelDomain.setUserinfoOpcode(qlist.getList().get(0).getUserinfoCode());
        ctCustrelDomain.setDepartName(orgDepartReDomainQueryResult.getList().get(0).getDepartName());
        
        try {
            // The save helper's returned code is only tested for blankness; the success result
            // carries the caller's custrelUicode.
            String  custrelUicode= sendSaveCustre(ctCustrelDomain);
            if (StringUtils.isBlank(custrelUicode)) {
                logger.error(SYS_CODE + ".sendSaveCustrel.custrelUicode"+custrelUicode);
                return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), "保存异常");
            }
            return makeSuccessReturn(ctCustrelDomain.getCustrelUicode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveCustrel.e", e);
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), e.getErrMsg());
        }catch (Exception e1) {
            logger.error(SYS_CODE + ".sendSaveCustrel.e1", e1);
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), e1.getMessage());
        }
    }

    /**
     * Updates an existing relation. It checks the same four fields, requires the relation,
     * department and user to exist, maps the external codes to internal ones, and sets the stored
     * custrelId so the base update targets the right row.
     */
    @Override
    public String sendUpdateCustrel(Map<String, Object> resStream,String tenantCode) throws ApiException {
        logger.error(SYS_CODE + ".sendUpdateCustrel.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            logger.error(SYS_CODE + ".sendUpdateCustrel.ctCustrelDomain", "resStreamisnull");
            return makeErrorReturn(null, "数据为空");
        }
        CtCustrelDomain ctCustrelDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), CtCustrelDomain.class);
        if (null == ctCustrelDomain) {
            logger.error(SYS_CODE + ".sendUpdateCustrel.ctCustrelDomain isnull");
            return makeErrorReturn(resStream.toString(), "数据异常");
        }
        String msg = checkMap(ctCustrelDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendUpdateCustrel.msg"+msg);
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(),msg);
        }
        // Here the original codes are kept only after validation passes, whereas the save path
        // keeps them before it checks.
        ctCustrelDomain.setUserinfoOpcode1(ctCustrelDomain.getUserinfoOpcode());
        ctCustrelDomain.setUserinfoOpcode2(ctCustrelDomain.getDepartCode());
        Map<String, Object> mapstr = new HashMap<>();
        mapstr.put("tenantCode",ctCustrelDomain.getTenantCode());
        mapstr.put("custrelUicode",ctCustrelDomain.getCustrelUicode());
        QueryResult<CtCustrelReDomain> ctCustrelReDomainQueryResult=queryCustrelPage(mapstr);
        // A missing relation is an error, so the save path's hand-off to this method always ends
        // here or in a real update.
        if(ListUtil.isEmpty(ctCustrelReDomainQueryResult.getList()))
        {
            logger.error(SYS_CODE + ".sendUpdateCustrel.ctCustrelDomain.getList" + mapstr);
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), "编号不存在");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",ctCustrelDomain.getTenantCode());
        map.put("departOcode",ctCustrelDomain.getDepartCode());
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult=queryDepartPage(map);
        if(ListUtil.isEmpty(orgDepartReDomainQueryResult.getList()))
        {
            logger.error(SYS_CODE + ".sendUpdateCustrel.ctCustrelDomain.departCode"+map);
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), "部门编号不存在");
        }
        QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{ctCustrelDomain.getUserinfoOpcode(), ctCustrelDomain.getTenantCode()}));
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error(SYS_CODE + ".sendUpdateCustrel.ctCustrelDomain.queryUserinfoPage"+ctCustrelDomain.getUserinfoOpcode());
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), "修改失败"+ctCustrelDomain.getUserinfoOpcode()+"用户不存在");
        }
        ctCustrelDomain.setDepartName(orgDepartReDomainQueryResult.getList().get(0).getDepartName());
        ctCustrelDomain.setDepartCode(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
        ctCustrelDomain.setUserinfoOpcode(qlist.getList().get(0).getUserinfoCode());
        try {
            // Only the first matching relation's id is used; the base update receives it along
            // with the remapped codes and department name.
            ctCustrelDomain.setCustrelId(ctCustrelReDomainQueryResult.getList().get(0).getCustrelId());
            String  custrelUicode= sendUpdateCustrel(ctCustrelDomain);
            // A blank code from the base update counts as a failure even though no exception was
            // raised.
            if (StringUtils.isBlank(custrelUicode)) {
                logger.error(SYS_CODE + ".sendUpdateCustrel.custrelUicode"+custrelUicode);
                return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), "修改异常");
            }
            return makeSuccessReturn(ctCustrelDomain.getCustrelUicode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendUpdateCustrel.e", e);
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), e.getErrMsg());
        }catch (Exception e1){
            logger.error(SYS_CODE + ".sendUpdateCustrel.e1", e1);
            return makeErrorReturn(ctCustrelDomain.getCustrelUicode(), e1.getMessage());
        }
    }

    /**
     * Deletes a department given its external code. It looks up the stored row and deletes by that
     * row's internal departCode under the given tenant, and reports success with the external
     * code.
     */
    @Override
    public String sendDeleteDepart(String departOcode,String tenantCode) throws ApiException {
        logger.error(SYS_CODE + ".sendDeleteDepart", JsonUtil.buildNormalBinder().toJson(departOcode));
        if(StringUtils.isBlank(departOcode) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("departOcode",departOcode);
        // The lookup runs outside the try, so only the delete call's exceptions become error
        // strings.
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult=queryDepartPage(map);
        if(ListUtil.isEmpty(orgDepartReDomainQueryResult.getList()))
        {
            logger.error(SYS_CODE + ".sendDeleteDepart.departCode"+map);
            return makeErrorReturn(departOcode, "部门编号不存在");
        }
        try {
            // The delete goes by internal departCode, which is why the external departOcode is
            // resolved first.
            deleteDepartByCode(tenantCode,orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
            return makeSuccessReturn(departOcode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendDeleteDepart.e", e);
            return makeErrorReturn(departOcode, e.getErrMsg());
        }catch (Exception e1){
            logger.error(SYS_CODE + ".sendDeleteDepart.e1", e1);
            return makeErrorReturn(departOcode, e1.getMessage());
        }
    }

    /**
     * Deletes a relation by external custrelUicode. It resolves the stored row's numeric custrelId
     * and passes it as a string to deleteCustrels.
     */
    @Override
    public String sendDeleteCustrel(String custrelUicode,String tenantCode) throws ApiException {
        logger.error(SYS_CODE + ".sendDeleteCustrel", JsonUtil.buildNormalBinder().toJson(custrelUicode));
        if(StringUtils.isBlank(custrelUicode) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        Map<String, Object> mapstr = new HashMap<>();
        mapstr.put("tenantCode",tenantCode);
        mapstr.put("custrelUicode",custrelUicode);
        QueryResult<CtCustrelReDomain> ctCustrelReDomainQueryResult=queryCustrelPage(mapstr);
        if(ListUtil.isEmpty(ctCustrelReDomainQueryResult.getList()))
        {
            logger.error(SYS_CODE + ".sendDeleteCustrel.ctCustrelDomain.getList" + mapstr);
            return makeErrorReturn(custrelUicode, "编号不存在");
        }
        try {
            Integer custrelId=ctCustrelReDomainQueryResult.getList().get(0).getCustrelId();
            // deleteCustrels takes a string id, so the Integer id from the first matching row is
            // turned into text before the call.
            deleteCustrels(String.valueOf(custrelId));
            return makeSuccessReturn(custrelUicode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendDeleteCustrel.e", e);
            return makeErrorReturn(custrelUicode, e.getErrMsg());
        }catch (Exception e1){
            logger.error(SYS_CODE + ".sendDeleteCustrel.e1", e1);
            return makeErrorReturn(custrelUicode, e1.getMessage());
        }
    }

    /**
     * Handles the whitelist store; only the two whitelist methods below use it.
     */
    @Autowired
    private SksWhitelistService sksWhitelistService;
    /**
     * Upserts a whitelist entry keyed by the tenantCode argument and the payload's whitelistCode.
     * The payload must carry whitelistCode and tenantCode and at least one non-blank customer,
     * project or department id. Error results here carry a null code.
     */
    @Override
    public String sendSaveWhitelist(Map<String, Object> resStream, String tenantCode) throws ApiException {
        if(MapUtil.isEmpty(resStream)){
            logger.error(SYS_CODE + ".sendSaveWhitelist.resStream");
            return makeErrorReturn(null, "数据为空");
        }
        SksWhitelistDomain sksWhitelistDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksWhitelistDomain.class);
        if (null == sksWhitelistDomain) {
            logger.error(SYS_CODE + ".sendSaveWhitelist.sksWhitelistDomain");
            return makeErrorReturn(null, "数据为空!");
        }
        // These two fields are checked only for null, so an empty string gets past this check.
        if(null == sksWhitelistDomain.getWhitelistCode() || null == sksWhitelistDomain.getTenantCode()){
            logger.error(SYS_CODE + "sksWhitelistDomain.getDeptid is null or sksWhitelistDomain.getWhitelistCode is null or sksWhitelistDomain.getTenantCode() is null");
            return makeErrorReturn(null, "必填字段为空!");
        }
        // All three ids must be blank to fail; for example, blank projtid and deptid with custid
        // "c1" passes.
        if(StringUtils.isBlank(sksWhitelistDomain.getProjtid()) && StringUtils.isBlank(sksWhitelistDomain.getDeptid()) && StringUtils.isBlank(sksWhitelistDomain.getCustid())){
            logger.error(SYS_CODE + ".sendSaveWhitelist.sksWhitelistDomain", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "客户id,项目id,事业部id都为空");
        }
        try {
            // The lookup uses the method's tenantCode argument, not the tenant code inside the
            // payload.
            SksWhitelist sksWhitelist = sksWhitelistService.getsksWhitelistByCode(tenantCode,sksWhitelistDomain.getWhitelistCode());
            if(null != sksWhitelist){
                // Copying the stored id onto the domain makes the update replace the existing row
                // instead of creating a second entry with the same code.
                sksWhitelistDomain.setId(sksWhitelist.getId());
                sksWhitelistService.updatesksWhitelist(sksWhitelistDomain);
            }else {
                sksWhitelistService.savesksWhitelist(sksWhitelistDomain);
            }
            return makeSuccessReturn(sksWhitelistDomain.getWhitelistCode());
        } catch (ApiException e) {
            // Only ApiException is turned into an error result here; its stack trace goes to
            // standard error rather than to the class logger.
            e.printStackTrace();
            return makeErrorReturn(null, "数据填充异常!");
        }
    }

    /**
     * Deletes a whitelist entry by tenant and code. Blank input and a missing entry return the
     * same error message, and success returns the given whitelistCode.
     */
    @Override
    public String sendDeleteWhitelist(String whitelistCode, String tenantCode) throws ApiException {
        if(StringUtils.isBlank(whitelistCode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".sendDeleteWhitelist.resStream", "whitelistCode:" + whitelistCode + "tenantCode:" + tenantCode);
            return makeErrorReturn(null, "数据为空");
        }
        // This lookup sits outside the try, so an ApiException from it goes to the caller through
        // the declared throws.
        SksWhitelist whitelist =  sksWhitelistService.getsksWhitelistByCode(tenantCode,whitelistCode);
        if(null == whitelist){
            logger.error(SYS_CODE + ".sendDeleteWhitelist.whitelist", "whitelistCode:" + whitelistCode + "tenantCode:" + tenantCode);
            return makeErrorReturn(null, "数据为空");
        }
        try {
            // Deletion goes by the stored id, which is why the entry is looked up by code first.
            sksWhitelistService.deletesksWhitelist(whitelist.getId());
            return makeSuccessReturn(whitelistCode);
        } catch (ApiException e) {
            e.printStackTrace();
            return makeErrorReturn(null, "数据删除异常!");
        }
    }
}
