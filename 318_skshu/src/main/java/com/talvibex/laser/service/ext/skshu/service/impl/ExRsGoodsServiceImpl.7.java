package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceConfDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceMemDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceDepartmentpriceReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceExfactorypriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceProjectpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceSelectitem1Domain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceDepartmentprice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceExfactoryprice;
import com.talvibex.laser.service.ext.skshu.model.SksSourceSelectitem;
import com.talvibex.laser.service.ext.skshu.model.SksSourceSelectitem1;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceDepartmentpriceService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceExfactorypriceService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceProjectpriceService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    @Autowired
    private SksSourceSelectitemServiceImpl sksSourceSelectitemService;

    @Autowired
    private SksSourceSelectitem1ServiceImpl sksSourceSelectitem1Service;

    @Autowired
    private SksRespriceDepartmentpriceService sksRespriceDepartmentpriceService;

    @Autowired
    private SksRespriceExfactorypriceService sksRespriceExfactorypriceService;

    @Autowired
    private SksRespriceProjectpriceService sksRespriceProjectpriceService;

    @Override
    public String sendDeleteSelectitemOne(String requestid, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitemOne.requestid", requestid);

        // requestid is only checked for emptiness, while tenantCode must also be non-blank. Either
        // failing returns an error with a null requestid.
        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // The row is looked up by tenant and requestid. The delete then uses the stored id, so a
        // requestid from another tenant reports not found.
        SksSourceSelectitem sksSourceSelectitem = sksSourceSelectitemService.getsourceSelectitemByCode(tenantCode, requestid);
        if(null == sksSourceSelectitem)
        {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitemOne.msg" + sksSourceSelectitem);
            return makeErrorReturn(requestid, "状态库信息不存在");
        }

        try {
            // ApiException is caught before Exception so that its own error message, getErrMsg,
            // reaches the caller.
            sksSourceSelectitemService.deletesourceSelectitem(sksSourceSelectitem.getId());
            return makeSuccessReturn(sksSourceSelectitem.getRequestid());
        }
        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitemOne.e", e);
            return makeErrorReturn(sksSourceSelectitem.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitemOne.e1", e);
            return makeErrorReturn(sksSourceSelectitem.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendSaveOrUpdateSelectitem1One(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitem1One.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // Re-serialising the map to JSON and binding it to the domain type lets the JSON binder
        // map field names. The tenant code is then forced from the argument, overriding any tenant
        // value in the payload.
        SksSourceSelectitem1Domain sksSourceSelectitem1Domain = (SksSourceSelectitem1Domain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceSelectitem1Domain.class);
        sksSourceSelectitem1Domain.setTenantCode(tenantCode);

        // Validation is delegated to the selectitem1 service. A non-blank message aborts before
        // anything is written.
        String msg = sksSourceSelectitem1Service.checkMap(sksSourceSelectitem1Domain);

        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitem1One.msg");
            return makeErrorReturn(sksSourceSelectitem1Domain.getRequestid(), msg);
        }

        try {
            sksSourceSelectitem1Service.saveOrUpdateSelectitem1One(sksSourceSelectitem1Domain);
            return makeSuccessReturn(sksSourceSelectitem1Domain.getRequestid());
        }
        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitem1One.e", e);
            return makeErrorReturn(sksSourceSelectitem1Domain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitem1One.e1", e);
            return makeErrorReturn(sksSourceSelectitem1Domain.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendDeleteSelectitem1One(String requestid, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitem1One.requestid", requestid);

        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // A missing entry returns an error that echoes the requested id rather than failing.
        SksSourceSelectitem1 sksSourceSelectitem1 = sksSourceSelectitem1Service.getsourceSelectitem1ByCode(tenantCode, requestid);
        if(null == sksSourceSelectitem1)
        {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitem1One.msg" + sksSourceSelectitem1);
            return makeErrorReturn(requestid, "下拉框字段说明不存在");
        }

        try {
            sksSourceSelectitem1Service.deletesourceSelectitem1(sksSourceSelectitem1.getId());
            return makeSuccessReturn(sksSourceSelectitem1.getRequestid());
        }
        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitem1One.e", e);
            return makeErrorReturn(sksSourceSelectitem1.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitem1One.e1", e);
            return makeErrorReturn(sksSourceSelectitem1.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendSaveOrUpdateDepartmentpriceOne(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateDepartmentpriceOne.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // The tenant code is set before checkMap runs, so validation and every later lookup use
        // the caller's tenant.
        SksRespriceDepartmentpriceReDomain departmentpriceDomain = (SksRespriceDepartmentpriceReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceDepartmentpriceReDomain.class);
        departmentpriceDomain.setTenantCode(tenantCode);

        String msg = checkMap(departmentpriceDomain);

        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateDepartmentpriceOne.msg");
            return makeErrorReturn(departmentpriceDomain.getRequestid(), msg);
        }

        try {
            sksRespriceDepartmentpriceService.saveOrUpdaterespriceDepartmentOne(departmentpriceDomain);

            // The department price is saved first and then mirrored into a marketing price. If
            // either step throws, the caller gets the generic "同步异常" message, not the exception
            // text. A failure in the mirror step can therefore follow an already saved department
            // record.
            return saveMpriceDomain(mpMpriceDomain(departmentpriceDomain), departmentpriceDomain.getTenantCode(), departmentpriceDomain.getRequestid());
        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateDepartmentpriceOne.e", e);
            // Save paths hide the exception message behind a fixed text. Delete paths return
            // e.getErrMsg() or e.getMessage() instead.
            return makeErrorReturn(departmentpriceDomain.getRequestid(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateDepartmentpriceOne.e1", e);
            return makeErrorReturn(departmentpriceDomain.getRequestid(), "同步异常");
        }

    }

    @Override
    public String sendDeleteDepartmentpriceOne(String requestid, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendDeleteDepartmentpriceOne.requestid", requestid);

        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // No marketing price is touched when the department record does not exist.
        SksRespriceDepartmentprice sksRespriceDepartmentprice = sksRespriceDepartmentpriceService.getrespriceDepartmentByCode(tenantCode, requestid);
        if(null == sksRespriceDepartmentprice)
        {
            logger.error("SKS.RsGoodsBaseService.sendDeleteDepartmentpriceOne.msg" + sksRespriceDepartmentprice);
            return makeErrorReturn(requestid, "事业部特价信息不存在");
        }

        try {
            sksRespriceDepartmentpriceService.deleterespriceDepartment(sksRespriceDepartmentprice.getId());

            // The local record is deleted first. The matching marketing price is then removed by
            // requestid and tenant, so the requestid keeps the two in step. This method's result
            // becomes the caller's result.
            return deleteMpriceDomain(sksRespriceDepartmentprice.getRequestid(), sksRespriceDepartmentprice.getTenantCode());

        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteDepartmentpriceOne.e", e);
            return makeErrorReturn(sksRespriceDepartmentprice.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteDepartmentpriceOne.e1", e);
            return makeErrorReturn(sksRespriceDepartmentprice.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendSaveOrUpdateExfactorypriceOne(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateExfactorypriceOne.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // The channel type bound here decides below whether a marketing price is produced.
        SksRespriceExfactorypriceDomain exfactorypriceDomain = (SksRespriceExfactorypriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksRespriceExfactorypriceDomain.class);
        exfactorypriceDomain.setTenantCode(tenantCode);

        String msg = checkMap(exfactorypriceDomain);

        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateExfactorypriceOne.msg");
            return makeErrorReturn(exfactorypriceDomain.getRequestid(), msg);
        }

        try {
            sksRespriceExfactorypriceService.sendSaveOrUpdateExfactorypriceOne(exfactorypriceDomain);

            // Only these two channel types are mirrored into a marketing price. Any other channel
            // type stops after the ex-factory record is saved and reports success, so no price
            // domain is built for it.
            if(!"8a8ad0a039b8615c0139b9ce9766055b".equals(exfactorypriceDomain.getChanneltype()) && !"8a8ad0a039b8615c0139b9ce9766055a".equals(exfactorypriceDomain.getChanneltype())) {
                return makeSuccessReturn(exfactorypriceDomain.getRequestid());
            }

            return saveMpriceDomain(mpMpriceDomain(exfactorypriceDomain), exfactorypriceDomain.getTenantCode(), exfactorypriceDomain.getRequestid());
        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateExfactorypriceOne.e", e);
            return makeErrorReturn(exfactorypriceDomain.getRequestid(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateExfactorypriceOne.e1", e);
            return makeErrorReturn(exfactorypriceDomain.getRequestid(), "同步异常");
        }

    }

    @Override
    public String sendDeleteExfactorypriceOne(String requestid, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendDeleteExfactorypriceOne.requestid", requestid);

        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // Lookup uses the tenant and requestid. The delete then uses the stored id.
        SksRespriceExfactoryprice sksRespriceExfactoryprice = sksRespriceExfactorypriceService.getrespriceExfactorypriceByCode(tenantCode, requestid);
        if(null == sksRespriceExfactoryprice)
        {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExfactorypriceOne.msg" + sksRespriceExfactoryprice);
            return makeErrorReturn(requestid, "出厂价信息不存在");
        }

        try {
            sksRespriceExfactorypriceService.deleterespriceExfactoryprice(sksRespriceExfactoryprice.getId());

            // Same order as the department delete: the ex-factory row goes first, then the
            // marketing price stored under the same requestid.
            return deleteMpriceDomain(sksRespriceExfactoryprice.getRequestid(), sksRespriceExfactoryprice.getTenantCode());
        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExfactorypriceOne.e", e);
            return makeErrorReturn(sksRespriceExfactoryprice.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExfactorypriceOne.e1", e);
            return makeErrorReturn(sksRespriceExfactoryprice.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendSaveOrUpdateProjectpriceOne(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectpriceOne.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // The tenant code overrides any tenant in the payload before validation.
        SksRespriceProjectpriceDomain projectpriceDomain = (SksRespriceProjectpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceProjectpriceDomain.class);
        projectpriceDomain.setTenantCode(tenantCode);

        String msg = checkMap(projectpriceDomain);

        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectpriceOne.msg");
            return makeErrorReturn(projectpriceDomain.getRequestid(), msg);
        }

        try {
            sksRespriceProjectpriceService.sendSaveOrUpdateProjectpriceOne(projectpriceDomain);

            // The project price uses the generic mpMpriceDomain mapping. The contract variant
            // below uses mpMpriceContractDomain instead.
            return saveMpriceDomain(mpMpriceDomain(projectpriceDomain), projectpriceDomain.getTenantCode(), projectpriceDomain.getRequestid());
        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectpriceOne.e", e);
            return makeErrorReturn(projectpriceDomain.getRequestid(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectpriceOne.e1", e);
            return makeErrorReturn(projectpriceDomain.getRequestid(), "同步异常");
        }

    }

    @Override
    public String sendSaveOrUpdateContract(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateContract.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // The payload binds to the same project-price domain as sendSaveOrUpdateProjectpriceOne.
        SksRespriceProjectpriceDomain projectpriceDomain = (SksRespriceProjectpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceProjectpriceDomain.class);
        projectpriceDomain.setTenantCode(tenantCode);

        String msg = checkMap(projectpriceDomain);

        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateContract.msg");
            return makeErrorReturn(projectpriceDomain.getRequestid(), msg);
        }

        try {
            sksRespriceProjectpriceService.sendSaveOrUpdateProjectpriceOne(projectpriceDomain);

            // Shares the project-price storage with sendSaveOrUpdateProjectpriceOne. It differs
            // only in mirroring through mpMpriceContractDomain, so both entry points write to the
            // same project-price rows.
            return saveMpriceDomain(mpMpriceContractDomain(projectpriceDomain), projectpriceDomain.getTenantCode(), projectpriceDomain.getRequestid());
        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateContract.e", e);
            return makeErrorReturn(projectpriceDomain.getRequestid(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateContract.e1", e);
            return makeErrorReturn(projectpriceDomain.getRequestid(), "同步异常");
        }

    }

    //合同特价
    public MpMpriceDomain mpMpriceContractDomain(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain){

        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();

        mpMpriceDomain.setMpriceName("合同特价");
        // The requestid becomes the operation code. deleteMpriceDomain later locates this price by
        // that same requestid.
        mpMpriceDomain.setMpriceOpcode(sksRespriceProjectpriceDomain.getRequestid());
        // Weight and data state are fixed for every contract price. The member name is a constant,
        // not taken from the input.
        mpMpriceDomain.setMpriceWeight(1);
        // The validity window is copied from the input begin and end dates without checks, so a
        // missing date stays null here.
        mpMpriceDomain.setMpriceSydate(sksRespriceProjectpriceDomain.getBegindate());
        mpMpriceDomain.setMpriceEydate(sksRespriceProjectpriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("示例商户");
        mpMpriceDomain.setDataState(2);
        mpMpriceDomain.setMpriceOpcode1("1");
        mpMpriceDomain.setMpricePro(sksRespriceProjectpriceDomain.getProno());
        mpMpriceDomain.setMpricePrice(sksRespriceProjectpriceDomain.getPrice());
        // The product number is used both as goodsClass and as the value of the SKU condition
        // below.
        Map<String, Object> skuMap = new HashMap<>();
        skuMap.put("skuNo", sksRespriceProjectpriceDomain.getProductno());
        mpMpriceDomain.setGoodsClass(sksRespriceProjectpriceDomain.getProductno());

        //价格配置
        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(sksRespriceProjectpriceDomain.getTenantCode());
        // Both the condition's market price and its selling price get the same input price, so
        // there is no discount between them.
        mpMpriceConfDomain.setMpriceConfMprice(sksRespriceProjectpriceDomain.getPrice());
        mpMpriceConfDomain.setMpriceConfPrice(sksRespriceProjectpriceDomain.getPrice());
        // Matches goods whose skuNo equals the product number. The product name goes along only as
        // the companion value.
        mpMpriceConfDomain.setMpriceConfType("skuNo");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(sksRespriceProjectpriceDomain.getProductno());
        mpMpriceConfDomain.setMpriceConfValue1(sksRespriceProjectpriceDomain.getProductname());
        mpMpriceConfDomain.setMpriceConfMpricedef6n(sksRespriceProjectpriceDomain.getMemo());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);

        //会员配置
        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(sksRespriceProjectpriceDomain.getTenantCode());
        // Matches members whose userinfoOpcode1 equals the project number. The project name is
        // stored as the descriptive value.
        mpMpriceMemDomain.setMpriceMemType("userinfoOpcode1");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(sksRespriceProjectpriceDomain.getProno());
        mpMpriceMemDomain.setMpriceMemValue1("合同特价-项目");
        mpMpriceMemDomain.setMpriceMemValuen(sksRespriceProjectpriceDomain.getProname());
        mpMpriceMemDomainList.add(mpMpriceMemDomain);

        // Each list always has exactly one entry here. The lists are created fresh per call and
        // are not shared.
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);

        return mpMpriceDomain;
    }

}
