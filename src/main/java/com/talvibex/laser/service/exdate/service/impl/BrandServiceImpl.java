/*
 * Pulls brand records page by page from an external HTTP source for one tenant and stores each one
 * through internal API calls. queryGoodsBrandInfo first resolves the tenant's settings and its
 * platform user, then walks the pages and hands each brand to getBrand. getBrand updates a brand
 * that already matches by name, or saves a new brand and then links it to the configured
 * pntreeCode through doRsBbrandRelation. All remote work goes through getQueryResutl and
 * internalInvoke from BaseServiceImpl.
 */
package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.common.enums.ResultEnums;
import com.talvibex.laser.service.exdate.common.enums.UrlEnums;
import com.talvibex.laser.service.exdate.domain.RsBrandRelationDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.facade.http.Httpfacade;
import com.talvibex.laser.service.exdate.facade.request.ItembrandRequest;
import com.talvibex.laser.service.exdate.facade.response.ItembrandResponse;
import com.talvibex.laser.service.exdate.model.RsBrandDomain;
import com.talvibex.laser.service.exdate.service.BrandService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  品牌同步
 */
public class BrandServiceImpl extends BaseServiceImpl implements BrandService {
    /**
     * Prefix for every log message written by this class.
     */
    private String SYS_CODE = "exdata.BrandServiceImpl";


    /**
     * Returns the success or error code from ResultEnums. The error code is returned only when no
     * platform user is found, and success is returned even when paging stops early on a null
     * response or an empty page.
     */
    @Override
    public String queryGoodsBrandInfo(String tenantCode, String brandName) throws ApiException {

        if(StringUtils.isBlank(tenantCode)){
            // A blank tenant falls back to this fixed tenant code, so the settings lookups below
            // always get a non-blank tenant.
            tenantCode ="2021122100000001";
        }
        // The endpoint and the pntreeCode are read per tenant from FlagSettingUtils; pntreeCode is
        // only used when a new brand's relation is saved.
        String url = FlagSettingUtils.getUrl(tenantCode,"aydSynUrl","url");
        String pntreeCode = FlagSettingUtils.getUrl(tenantCode,"pntreeCode","pntreeCode");
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".queryGoodsBrandInfo.null");
            return ResultEnums.error.getCode();
        }
        //获取平台code
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(tenantCode);
        // The platform user is the first userinfo record with quality "plat" for the tenant, and
        // its code and company name become the member of every synced brand.
        if (umUserinfoDomainBean == null) {
            logger.error(SYS_CODE + ".queryGoodsBrandInfo.umUserinfoDomainBean.null");
            return ResultEnums.error.getCode();
        }

        //数据初始化标记
        String initialization = FlagSettingUtils.getUrl(tenantCode,"initialization","initialization");
        Httpfacade httpfacade = new Httpfacade(url);
        ItembrandRequest itembrandRequest = new ItembrandRequest();
        // Any non-blank initialization setting stamps the request with the current time as its
        // modified date; a blank setting leaves the date unset.
        if (StringUtils.isNotBlank(initialization)) {
            itembrandRequest.setModifiedDate(DateUtil.parseDateTime(new Date()));
        }
        itembrandRequest.setTopHttpMethod(UrlEnums.brand.getUrlMethed());
        String pageStr = FlagSettingUtils.getUrl(tenantCode, "page", "page");
        String sizeStr = FlagSettingUtils.getUrl(tenantCode, "size", "size");
        // Paging defaults to page 1 and size 100, and settings override them; a non-numeric
        // setting makes Integer.valueOf throw NumberFormatException.
        Integer page = 1;
        Integer size = 100;
        if(StringUtils.isNotBlank(sizeStr)){
            size= Integer.valueOf(sizeStr);
        }
        if(StringUtils.isNotBlank(pageStr)){
            page= Integer.valueOf(pageStr);
        }
        boolean flag = true;
        // The loop ends on a null response, on an empty brand list, or once the page counter
        // passes the page count derived from total.
        while (flag) {
            itembrandRequest.setPage(String.valueOf(page));
            itembrandRequest.setSize(String.valueOf(size));
            // The same request object is reused for every page, and only page and size change
            // between calls.
            ItembrandResponse execute = httpfacade.execute(itembrandRequest);
            if (execute == null) {
                logger.error(SYS_CODE + ".queryGoodsBrandInfo.execute");
                break;
            }
            String total = execute.getTotal();
            List<RsBrandDomain> rsBrandDomainList = execute.getRsBrandDomainList();
            if (ListUtil.isEmpty(rsBrandDomainList)) {
                logger.error(SYS_CODE + ".=====rsBrandDomainList==" + page + "===" + JsonUtil.buildNormalBinder().toJson(itembrandRequest));
                break;
            }
            for (RsBrandDomain rsBrandDomain : rsBrandDomainList) {
                // Each brand gets the tenant, the platform member and a fixed B2B channel before
                // it is stored.
                rsBrandDomain.setTenantCode(tenantCode);
                // umUserinfoDomainBean is never null here, because a missing platform user ends
                // the sync before paging starts.
                rsBrandDomain.setMemberCode(umUserinfoDomainBean.getUserinfoCode());
                rsBrandDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());
                rsBrandDomain.setChannelCode("B2Bchannel");
                rsBrandDomain.setChannelName("B2B渠道");
                // Brands are stored one at a time, and a brand with no match is saved before the
                // next one is looked at.
                getBrand(rsBrandDomain,tenantCode,pntreeCode);

            }
            // With total 250 and size 100, pagestr is 250 / 100 = 2, so the loop stops once page
            // reaches 4, after pages 1 to 3 were fetched. A blank total leaves only the null and
            // empty checks to end the loop.
            page++;
            if(StringUtils.isNotBlank(total)){
                Integer totals = Integer.valueOf(total);
                Integer pagestr = totals / size;
                if(page > pagestr+ 1){
                    flag = false;
                    logger.error(SYS_CODE + ".rsBrandDomainList.flag.page", page);
                }
            }
        }
        return ResultEnums.success.getCode();
    }

    /**
     * Matches by brand name within the tenant: the first match supplies the brandId and the brand
     * is updated, otherwise it is saved and related to pntreeCode.
     */
    public void getBrand(RsBrandDomain rsBrandDomain,String tenantCode,String pntreeCode) throws ApiException {

        //直接走，这里的品牌是品牌的名字
        if(rsBrandDomain == null){
            logger.error(SYS_CODE + ".checkBrandInfo.null");
            return;
        }
        Map<String,Object> paramMap = new HashMap<>();
        Map<String,Object> invokeSendmap = new HashMap<>();
        paramMap.put("brandName",rsBrandDomain.getBrandName());
        paramMap.put("tenantCode",tenantCode);
        invokeSendmap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
        // The lookup sends the name and tenant as one JSON string under the "map" key.
        QueryResult<RsBrandDomain> jsonToObject = getQueryResutl(ApiCodeEnums.queryBrandPage.getApiCode(), invokeSendmap, RsBrandDomain.class);
        logger.error(SYS_CODE + ".getBrand" + JsonUtil.buildNormalBinder().toJson(jsonToObject));
        if (ListUtil.isNotEmpty(jsonToObject.getList())) {
            RsBrandDomain rsBrandDomain1 = jsonToObject.getList().get(0);
            // Copying the found brandId onto the incoming record makes the update apply to the
            // stored brand, not create a new one.
            rsBrandDomain.setBrandId(rsBrandDomain1.getBrandId());
            Map<String, Object> brandMap = new HashMap<>();
            brandMap.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
            internalInvoke(ApiCodeEnums.updateBrand.getApiCode(), brandMap);
        } else {
            Map<String, Object> brandMap = new HashMap<>();
            brandMap.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
            internalInvoke(ApiCodeEnums.saveBrand.getApiCode(), brandMap);
            //需要增加关系保存
            doRsBbrandRelation(rsBrandDomain.getBrandCode(), pntreeCode, rsBrandDomain.getTenantCode(), rsBrandDomain.getBrandName());
        }
    }

    public void doRsBbrandRelation(String brandCode, String pntreeCode, String tenantCode, String brandName) {
        // Without a brandCode or tenantCode no relation is saved; the missing value is only
        // logged.
        if (StringUtils.isEmpty(brandCode) || StringUtils.isEmpty(tenantCode)) {
            logger.error(SYS_CODE + ".doRsBbrandRelation.null");
            return;
        }
        RsBrandRelationDomain rsBrandRelationDomain = new RsBrandRelationDomain();
        rsBrandRelationDomain.setTenantCode(tenantCode);
        rsBrandRelationDomain.setBrandCode(brandCode);
        rsBrandRelationDomain.setBrandName(brandName);
        rsBrandRelationDomain.setPntreeCode(pntreeCode);
        Map<String, Object> map = new HashMap<>();
        // The relation is serialized with buildNonNullBinder, while the brand payloads use
        // buildNormalBinder.
        map.put("rsBrandRelationDomain", JsonUtil.buildNonNullBinder().toJson(rsBrandRelationDomain));
        internalInvoke(ApiCodeEnums.saveBrandRelation.getApiCode(), map);
    }

    /**
     * Returns the first platform-quality user of the tenant, or null when the query result or its
     * list is empty.
     */
    public UmUserinfoDomainBean getPlatCode(String tenantCode) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userinfoQuality", "plat");
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> quresult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), invokeMap, UmUserinfoDomainBean.class);
        if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
            logger.error(SYS_CODE + ".getPlatCode", invokeMap.toString());
            return null;
        }
        UmUserinfoDomainBean Userinfo = quresult.getList().get(0);
        return Userinfo;
    }

    /**
     * Runs one brand request by hand, with a fixed name and a page size of 2, and prints the raw
     * response and its brand list.
     */
    public static void main(String[] args) {
        Httpfacade httpfacade = new Httpfacade("http://md.brandsync.example");
        ItembrandRequest itembrandRequest = new ItembrandRequest();
        itembrandRequest.setTopHttpMethod(UrlEnums.brand.getUrlMethed());
        itembrandRequest.setName("成长树");
        Integer size = 2;
        itembrandRequest.setPage(String.valueOf(1));
        itembrandRequest.setSize(String.valueOf(size));
        ItembrandResponse execute = httpfacade.execute(itembrandRequest);
        System.out.println(execute);
        List<RsBrandDomain> rsBrandDomainList = execute.getRsBrandDomainList();
        System.out.println("========"+ JsonUtil.buildNonNullBinder().toJson(rsBrandDomainList));
    }
}
