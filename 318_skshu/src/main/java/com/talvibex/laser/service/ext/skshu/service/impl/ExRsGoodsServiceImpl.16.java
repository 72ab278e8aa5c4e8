package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceConfDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceMemDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceDepartmentpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceExfactorypriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceProjectpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceSpecialpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceAreacodeReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCategoryReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceNewtypeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceOrgunitDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    /**
     * Each checkMap overload returns "" when the input is valid, or a message naming the missing
     * fields. A null argument returns only the null message, so the field checks never run on
     * null.
     */
    private String checkMap(SksSourceCategoryReDomain sksSourceCategoryReDomain) {
        if (null == sksSourceCategoryReDomain) {
            return "参数为空";
        }
        // Messages add up so that a caller sees every blank field at once. For example, a blank
        // tenantCode and a blank deptid give "tenantCode为空! deptid为空! ".
        String msg = "";
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getTenantCode())) {
            msg+="tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getRequestid())) {
            msg+="requestid为空! ";
        }
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getProdtype())) {
            msg+="prodtype为空! ";
        }
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getDeptid())) {
            msg+="deptid为空! ";
        }
        return msg;
    }

    private String checkMap(SksSourceAreacodeReDomain sksSourceAreacodeReDomain) {
        if (null == sksSourceAreacodeReDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceAreacodeReDomain.getTenantCode())) {
            msg+="tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceAreacodeReDomain.getRequestid())) {
            msg+="requestid为空! ";
        }
        return msg;
    }

    /**
     * The customer, delivery department, product type and province are all needed; each message
     * names the field in Chinese, unlike the English field names in other overloads.
     */
    private String checkMap(SksDisAllprodReDomain sksDisAllprodReDomain) {
        if (null == sksDisAllprodReDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksDisAllprodReDomain.getTenantCode())) {
            msg+="tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getRequestid())) {
            msg+="requestid为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getCustid())) {
            msg+="客户id为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getDeptid())) {
            msg+="投放部门为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getProdtype())) {
            msg+="产品类型为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getProvince())) {
            msg+="省份为空! ";
        }
        return msg;
    }

    private String checkMap(SksSourceProdDomain sksSourceProdDomain) {
        if (null == sksSourceProdDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceProdDomain.getRequestid())) {
            msg+="requestid为空! ";
        }
        if (StringUtils.isBlank(sksSourceProdDomain.getTenantCode())) {
            msg+="tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceProdDomain.getProdid())) {
            msg+="prodid为空! ";
        }
        return msg;
    }

    /**
     * Unlike the accumulating overloads, this one stops at the first blank field, so only one
     * problem is reported per call. Requestid is checked before tenantCode.
     */
    public String checkMap(SksSourceNewtypeDomain sksSourceNewtype) {
        if (null == sksSourceNewtype) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksSourceNewtype.getRequestid())) {
            return "requestid值code不能为空";
        }
        if(StringUtils.isBlank(sksSourceNewtype.getTenantCode())){
            return "tenantCode值不能为空";
        }
        return "";
    }

    /**
     * Stops at the first blank field, like the newtype overload.
     */
    private String checkMap(SksSourceOrgunitDomain sksSourceOrgunitDomain) {
        if (null == sksSourceOrgunitDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksSourceOrgunitDomain.getRequestid())) {
            return "requestid值code不能为空";
        }
        if(StringUtils.isBlank(sksSourceOrgunitDomain.getTenantCode())){
            return "tenantCode值不能为空";
        }
        return "";
    }
    protected String checkMap(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain) {
        if (null == sksRespriceDepartmentpriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sksRespriceDepartmentpriceDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if(StringUtils.isBlank(sksRespriceDepartmentpriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        return msg;
    }

    /**
     * Every field the exfactory price builder reads without a null check is required here,
     * including state and version.
     */
    protected String checkMap(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain) {
        if (null == sksRespriceExfactorypriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getChanneltype())){
            msg += "channeltype 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getProdid())){
            msg += "prodid 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getState())){
            msg += "state 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getVersion())){
            msg += "version 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getOaRequestid())){
            msg += "oaRequestid 为空! ";
        }
        return msg;
    }

    /**
     * prono is required because the project price uses it both as the price's project and as the
     * member match value.
     */
    protected String checkMap(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain) {
        if (null == sksRespriceProjectpriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sksRespriceProjectpriceDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if(StringUtils.isBlank(sksRespriceProjectpriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceProjectpriceDomain.getProno())){
            msg += "prono 为空! ";
        }
        return msg;
    }

    /**
     * A special price needs a product, a customer, a rate, a state and a version; all blank fields
     * are reported together.
     */
    protected String checkMap(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain) {
        if (null == sksRespriceSpecialpriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getTenantCode())){
            msg += "tenantCode 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getProdid())){
            msg += "prodid 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getCustid())){
            msg += "custid 为空! ";
        }
        // custrate is not a string, so it is checked only for null, and any non-null value passes,
        // zero included.
        if(sksRespriceSpecialpriceDomain.getCustrate() == null){
            msg += "custrate 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getState())){
            msg += "state 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getVersion())){
            msg += "version 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getOaRequestid())){
            msg += "oaRequestid 为空! ";
        }
        return msg;
    }

    // Returns a fixed platform user, regardless of the tenant
    public UmUserinfoDomainBean getPlatCode(String tenantCode) {
        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        umUserinfoDomainBean.setUserinfoCode("20000210397162");
        umUserinfoDomainBean.setUserinfoCompname("示例公司");
        return umUserinfoDomainBean;
    }

    /**
     * Builds an exfactory price with one product condition and one channel condition from the
     * request. Call checkMap first, because state is dereferenced without a null check.
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain){
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<MpMpriceConfDomain>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<MpMpriceMemDomain>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("出厂价");
        mpMpriceDomain.setMpriceOpcode(sksRespriceExfactorypriceDomain.getRequestid());
        // Weight 5 here versus 1 for project special prices, so the two price kinds carry
        // different weights on the same record type.
        mpMpriceDomain.setMpriceWeight(5);
        mpMpriceDomain.setMpriceSydate(sksRespriceExfactorypriceDomain.getEffectivedate());
        mpMpriceDomain.setMpriceEydate(sksRespriceExfactorypriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("示例公司");
        // Default data state for any exfactory state other than "1".
        Integer state = -1;
        // Only a state of exactly "1" maps to data state 2; any other value leaves -1. getState()
        // must be non-null here, which checkMap for this domain enforces when it runs first.
        if(sksRespriceExfactorypriceDomain.getState().equals("1")){
            state = 2;
        }
        mpMpriceDomain.setDataState(state);
        mpMpriceDomain.setMpriceOpcode1(sksRespriceExfactorypriceDomain.getVersion());
        mpMpriceDomain.setGoodsClass(sksRespriceExfactorypriceDomain.getProdid());

        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(sksRespriceExfactorypriceDomain.getTenantCode());
        mpMpriceConfDomain.setMpriceConfMprice(sksRespriceExfactorypriceDomain.getDistprice());
        mpMpriceConfDomain.setMpriceConfPrice(sksRespriceExfactorypriceDomain.getBaseprice());
        mpMpriceConfDomain.setMpriceConfType("goodsShowno");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        // The price condition matches goodsShowno against prodid, so the product id doubles as the
        // goods show number.
        mpMpriceConfDomain.setMpriceConfValue(sksRespriceExfactorypriceDomain.getProdid());
        mpMpriceConfDomain.setMpriceConfPro(sksRespriceExfactorypriceDomain.getChanneltype());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);

        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(sksRespriceExfactorypriceDomain.getTenantCode());
        mpMpriceMemDomain.setMpriceMemType("qualityQtypeName");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        // The member condition matches on the channel type, so each exfactory price applies per
        // channel rather than per customer.
        mpMpriceMemDomain.setMpriceMemValue(sksRespriceExfactorypriceDomain.getChanneltype());
        mpMpriceMemDomain.setMpriceMemValue1("出厂价-类型");
        mpMpriceMemDomainList.add(mpMpriceMemDomain);
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }

    /**
     * Builds a project special price keyed by SKU number and restricted to the project number. The
     * dates, price and names are copied as given without validation.
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain){
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<MpMpriceConfDomain>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<MpMpriceMemDomain>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("项目特价");
        mpMpriceDomain.setMpriceOpcode(sksRespriceProjectpriceDomain.getRequestid());
        // Weight 1, lower than the exfactory price's 5.
        mpMpriceDomain.setMpriceWeight(1);
        mpMpriceDomain.setMpriceSydate(sksRespriceProjectpriceDomain.getBegindate());
        mpMpriceDomain.setMpriceEydate(sksRespriceProjectpriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("示例公司");
        // Project prices are always stored with data state 2, whatever the input says, unlike
        // exfactory prices which derive it from state.
        mpMpriceDomain.setDataState(2);
        // The project price has no version field, so the version slot is fixed to "1" where the
        // exfactory price copies its version.
        mpMpriceDomain.setMpriceOpcode1("1");
        mpMpriceDomain.setMpricePro(sksRespriceProjectpriceDomain.getProno());
        mpMpriceDomain.setMpricePrice(sksRespriceProjectpriceDomain.getPrice());
        // skuMap is filled but never passed on; the SKU number reaches the price through
        // goodsClass and the conf entry instead.
        Map<String,Object> skuMap = new HashMap<>();
        skuMap.put("skuNo",sksRespriceProjectpriceDomain.getProductno());
        mpMpriceDomain.setGoodsClass(sksRespriceProjectpriceDomain.getProductno());


        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(sksRespriceProjectpriceDomain.getTenantCode());
        // Both the conf price and the base price take the same project price, where the exfactory
        // price splits them into distprice and baseprice.
        mpMpriceConfDomain.setMpriceConfMprice(sksRespriceProjectpriceDomain.getPrice());
        mpMpriceConfDomain.setMpriceConfPrice(sksRespriceProjectpriceDomain.getPrice());
        mpMpriceConfDomain.setMpriceConfType("skuNo");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(sksRespriceProjectpriceDomain.getProductno());
        mpMpriceConfDomain.setMpriceConfValue1(sksRespriceProjectpriceDomain.getProductname());
        mpMpriceConfDomain.setMpriceConfValuename(sksRespriceProjectpriceDomain.getTptypenm());
        mpMpriceConfDomain.setMpriceConfValueno(sksRespriceProjectpriceDomain.getTpcode());
        mpMpriceConfDomain.setMpriceConfMpricedef1(sksRespriceProjectpriceDomain.getTpcntc());
        mpMpriceConfDomain.setMpriceConfMpricedef6n(sksRespriceProjectpriceDomain.getMemo());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);

        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(sksRespriceProjectpriceDomain.getTenantCode());
        mpMpriceMemDomain.setMpriceMemType("userinfoOpcode1");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        // The member condition matches the project number against userinfoOpcode1, tying the price
        // to users of that project.
        mpMpriceMemDomain.setMpriceMemValue(sksRespriceProjectpriceDomain.getProno());
        mpMpriceMemDomain.setMpriceMemValue1("项目特价-项目");
        mpMpriceMemDomain.setMpriceMemValuen(sksRespriceProjectpriceDomain.getProname());
        mpMpriceMemDomainList.add(mpMpriceMemDomain);

        mpMpriceDomain.setMpriceAuname(sksRespriceProjectpriceDomain.getSyb());
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }
}
