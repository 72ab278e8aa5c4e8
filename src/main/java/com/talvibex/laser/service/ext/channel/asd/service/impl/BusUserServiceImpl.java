/*
 * Fetches member, recharge and payment records for a tenant from a remote VipCardExt service, page
 * by page, and writes them to local user, recharge and transfer stores. It also pushes one local
 * user record to a tenant web site. Each query method reads an access token from the shared cache
 * and makes a first "Cache_" call, whose response gives an HttpCacheCode and a page count. It then
 * requests each page with GetHttpCachePageData, reusing one request object and one body map. Rows
 * go to saveUserinfo or updateUserinfo, saveCp or saveTran, which look up the local member by
 * fVipID and store through the inherited send methods. Results are strings: "success", "error" or
 * a remote message.
 */
package com.talvibex.laser.service.ext.channel.asd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.crp.domain.CpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CpRechargeReDomain;
import com.talvibex.laser.service.ats.domain.TaTransferaDomain;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaReDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.channel.asd.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.channel.yz.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.um.QueryAddCpRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.um.QueryAddTranRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.um.QueryAddUserinfoRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.um.QueryCpRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.um.QueryTranRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.um.QueryUserinfoRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.um.UmUserinfoRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.AsdCpAddResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.AsdCpResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.AsdTranAddResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.AsdTranResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.AsdUserinfoAddResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.AsdUserinfoResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.ext.channel.asd.service.BusUserService;
import com.talvibex.laser.service.ext.channel.asd.supbase.UserinfoBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class BusUserServiceImpl extends UserinfoBaseService implements BusUserService {
    /**
     * Prefix of every log key in this class, so a log entry reads as
     * "asddata.BusUserServiceImpl.saveCp.e" followed by the step name.
     */
    private String SYS_CODE = "asddata.BusUserServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusUserServiceImpl.class);

    /**
     * Passed with the tenant code and "asddata" to getDdMap before every request's init, so all
     * requests built here take their settings from the same "user" group of that tenant.
     */
    private String ddcode = "user";

    /**
     * Carries only the UmUserinfoRequest of sendSaveBusUserinfo; none of the query methods use it.
     */
    @Autowired
    RestTempfacade restTempfacade;

    /**
     * Carries every VipCardExt call of the three query methods through executeDoGet, both the
     * first cache call and each page call.
     */
    @Autowired
    Esbfacade esbfacade;

    /**
     * Turns umUserinfo into a UmUserinfoRequest and sends it through restTempfacade. Returns
     * "error" on a null umUserinfo, a failed property copy or a null response, returns the remote
     * message on an unsuccessful response, and returns "success" otherwise. umUserinfo is changed
     * in place: its web site url and possibly its tenant code are rewritten.
     */
    @Override
    public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype) {
        if (null == umUserinfo) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfo");
            return "error";
        }
        // Taken before the host lookup, so both the dd map and the url path use the tenant code
        // the caller passed in.
        String tenantCode = umUserinfo.getTenantCode();
        String url = umUserinfo.getWebSiteUrl();
        // A blank url is left as it is; otherwise it is made absolute and extended to the post
        // endpoint.
        if (StringUtils.isNotBlank(url)) {
            if (url.indexOf("http") != 0) {
                url = "http://" + url;
            }
            // {apiCode} stays in the stored url as a literal placeholder. The result is written
            // back to umUserinfo, so passing the same object a second time appends the path again.
            url = url + "/laserEr/http/post/{apiCode}/1.0/" + tenantCode + "/utf-8/shangshu";
            umUserinfo.setWebSiteUrl(url);
        }
        UmUserinfoRequest umUserinfoRequest = new UmUserinfoRequest();
        // init runs before the host lookup and before the copy; the lookup below reads getHost
        // from the request as init left it.
        umUserinfoRequest.init(getDdMap(tenantCode, ddcode, "asddata"));
        // Keeps the caller's tenant code on the request even when the tenant code on umUserinfo is
        // replaced below.
        umUserinfoRequest.setOrgTenantCode(umUserinfo.getTenantCode());
        // A tenant code found for the request host replaces the one on umUserinfo before the copy;
        // when none is found, the request's tenant code is set from its target tenant.
        String t = this.getTenantCodeBuUrl(umUserinfoRequest.getHost());
        if (StringUtils.isNotBlank(t)) {
            umUserinfo.setTenantCode(t);
        }
        try {
            // Copies umUserinfo onto the request after init, so the copied fields override what
            // the init map set.
            BeanUtils.copyAllPropertys(umUserinfoRequest, umUserinfo);
            // Runs after the copy so the copied fields cannot overwrite the fallback tenant code.
            if (StringUtils.isBlank(t))
                umUserinfoRequest.setTenantCode(umUserinfoRequest.getToTenantCode());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.e", e);
            return "error";
        }
        // Either a null response or an unsuccessful one ends the method with an error value; only
        // a successful response reaches "success".
        UmUserinfoResponse umUserinfoResponse = restTempfacade.execute(umUserinfoRequest);

        if (null == umUserinfoResponse) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse");
            return "error";
        }
        // On failure the remote message is returned in place of "success", so callers must treat
        // any other value as an error.
        if (!umUserinfoResponse.getSuccess()) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse", umUserinfoResponse.getMsg());
            return umUserinfoResponse.getMsg();
        }
        return "success";
    }

    /**
     * Prints the date at offset -1 from now in the same yyyy-MM-dd form the query methods use as
     * their default start.
     */
    public static void main(String[] args) {
        System.out.println(DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd"));
    }

    /**
     * Fetches members changed or added between start and end and stores each page as it arrives;
     * fQryType picks which. Returns "error" if the first call gives null and the remote message if
     * it fails. Otherwise it returns "success" once every page has been tried, however many pages
     * were skipped. An exception thrown by saveUserinfo or updateUserinfo is not caught here, so
     * it ends the call and later pages are not fetched.
     */
    @Override
    public String sendQueryUserinfo(String tenantCode, Integer fQryType, String start, String end) {
        // Null means 2, the new-member query listed in the comment below.
        if (null == fQryType) {
            fQryType = 2;
        }
        // The access token is read from the shared cache under tokenkey plus tenant code; this
        // method does not fetch or refresh it.
        String key = tokenkey + tenantCode;
        String tokenValue = DisUtil.getRemot(key);


        QueryAddUserinfoRequest queryAddUserinfoRequest = new QueryAddUserinfoRequest();
        // The same token goes under both names, accessToken and access_token, on the first request
        // and again on the page request below.
        queryAddUserinfoRequest.setAccessToken(tokenValue);
        queryAddUserinfoRequest.setAccess_token(tokenValue);
        queryAddUserinfoRequest.setMethod("VipCardExt.Cache_VipInfoChangeIncQuery");

        queryAddUserinfoRequest.init(getDdMap(tenantCode, ddcode, "asddata"));
        /*
         *增量更新类型：
         * 1 会员信息更新
         * 2 会员信息新增
         * */
        if (StringUtils.isBlank(start)) {
            // Each bound defaults on its own: blank start becomes the date at offset -1 from now
            // and blank end the date at offset +1, both as yyyy-MM-dd. A caller giving only start
            // keeps it and gets the default end.
            start = DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd");
        }
        if (StringUtils.isBlank(end)) {
            end = DateUtil.getAfterDate(new Date(), 1, "yyyy-MM-dd");
        }

        // The window goes both into the JSON body and onto the request's fStartTime and fEndTime
        // fields; the query type and member type go only into the body.
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("fQryType", fQryType);
        paramMap.put("fStartTime", start);
        paramMap.put("fEndTime", end);
        // The member type is fixed to 21 here, unlike sendQueryCp and sendQueryTran, which take it
        // as a parameter with 21 as the default.
        paramMap.put("fVipTypeID", 21);


        queryAddUserinfoRequest.setfStartTime(start);
        queryAddUserinfoRequest.setfEndTime(end);

        // The body is the JSON of paramMap, with keys fQryType, fStartTime, fEndTime and
        // fVipTypeID, for example fQryType 2 and fVipTypeID 21. The order of keys in a HashMap is
        // not fixed.
        queryAddUserinfoRequest.setBiz_Content(JsonUtil.buildNormalBinder().toJson(paramMap));

        // The first call only prepares the result set: it returns the HttpCacheCode and page count
        // that the paging loop below uses.
        AsdUserinfoAddResponse asdUserinfoAddResponse = esbfacade.executeDoGet(queryAddUserinfoRequest);
        // A null first response gives "error", while a failed one returns the remote message; in
        // both cases no page is requested.
        if (null == asdUserinfoAddResponse) {
            logger.error(SYS_CODE + ".sendQueryUserinfo.asdUserinfoAddResponse.null");
            return "error";
        }
        if (!asdUserinfoAddResponse.getSuccess()) {
            logger.error(SYS_CODE + ".sendQueryUserinfo.asdUserinfoAddResponse.error", asdUserinfoAddResponse.getMsg());
            return asdUserinfoAddResponse.getMsg();
        }
        // A separate request object is used for paging and reused for every page; between pages
        // only PageIndex and Biz_Content change.
        QueryUserinfoRequest queryUserinfoRequest = new QueryUserinfoRequest();
        // This method name carries a trailing "&", which the cp and tran queries do not.
        queryUserinfoRequest.setMethod("VipCardExt.GetHttpCachePageData&");
        queryUserinfoRequest.setAccess_token(tokenValue);
        queryUserinfoRequest.setAccessToken(tokenValue);
        queryUserinfoRequest.init(getDdMap(tenantCode, ddcode, "asddata"));


        boolean flag = true;

        Map<String, Object> paramMap1 = new HashMap<>();

        // The cache code is kept in paramMap1 so each page request repeats it alongside the
        // changing PageIndex.
        paramMap1.put("HttpCacheCode", asdUserinfoAddResponse.getHttpCacheCode());
        // The cache code is set both on the request field and in the body map, and stays the same
        // for every page.
        queryUserinfoRequest.setHttpCacheCode(asdUserinfoAddResponse.getHttpCacheCode());


        // Logs the page count before the loop, so a count of 0 is visible in the log even though
        // no page is fetched.
        logger.info(SYS_CODE + ".sendQueryUserinfo.for", asdUserinfoAddResponse.getPageCount());

        // Pages are numbered from 1 up to and including getPageCount, so a page count of 3 fetches
        // pages 1, 2 and 3; a count of 0 fetches nothing and still returns "success".
        for (int startPage = 1; startPage <= asdUserinfoAddResponse.getPageCount(); startPage++) {

            AsdUserinfoResponse asdUserinfoResponse = getAsdUserinfoResponse(queryUserinfoRequest, paramMap1, startPage);

            // A null page is logged and skipped at once, without the retry that an unsuccessful
            // page gets.
            if (null == asdUserinfoResponse) {
                logger.error(SYS_CODE + ".sendQueryUserinfo.asdUserinfoResponse.null");
                continue;
            }


            // A failed page is retried once with the same page index; if the retry also fails or
            // returns null the page is skipped without further logging.
            if (!asdUserinfoResponse.getSuccess()) {
                logger.error(SYS_CODE + ".sendQueryUserinfo.asdUserinfoResponse.error", asdUserinfoResponse.getMsg());
                asdUserinfoResponse = getAsdUserinfoResponse(queryUserinfoRequest, paramMap1, startPage);
                if (null == asdUserinfoResponse) {
                    continue;
                }
                if (!asdUserinfoResponse.getSuccess()) {
                    continue;
                }
            }
            // A page with no rows is logged with its page number and skipped; the loop goes on to
            // the next page.
            if (null == asdUserinfoResponse.getData() || ListUtil.isEmpty(asdUserinfoResponse.getData())) {
                logger.error(SYS_CODE + ".sendQueryUserinfo.asdUserinfoResponse.data", startPage);
                continue;
            }
            // Only 2 (new members) saves and only 1 (changed members) updates; any other fQryType
            // fetches every page and stores nothing.
            if (2 == fQryType) {
                // Each page is stored before the next is fetched, so pages saved before a later
                // failure stay saved.
                saveUserinfo(asdUserinfoResponse.getData(), tenantCode);
            } else if (1 == fQryType) {
                updateUserinfo(asdUserinfoResponse.getData(), tenantCode);
            }

        }

        // Skipped or empty pages do not change this result.
        return "success";
    }

    /**
     * Prefix of the cache key for the access token: tenant code T gives the key
     * "tokenasdAppidAppkey-T". The field is declared after the methods that use it, which Java
     * allows for fields.
     */
    String tokenkey = "tokenasdAppidAppkey-";

    /**
     * fQryType is accepted but not used by this method.
     */
    @Override
    public String sendQueryCp(String tenantCode, Integer fVipTypeID, Integer fQryType, String start, String end) {
        // Runs the same two-step paged fetch as sendQueryUserinfo, for recharge rows, and hands
        // each non-empty page to saveCp. A null fVipTypeID becomes 21 and goes into the body, so
        // callers can query another member type.
        if (null == fVipTypeID) {
            fVipTypeID = 21;
        }
        String key = tokenkey + tenantCode;
        String tokenValue = DisUtil.getRemot(key);
        QueryAddCpRequest queryAddUserinfoRequest = new QueryAddCpRequest();
        queryAddUserinfoRequest.setAccessToken(tokenValue);
        queryAddUserinfoRequest.setAccess_token(tokenValue);
        // Recharge query method; its page calls below use GetHttpCachePageData without a trailing
        // "&".
        queryAddUserinfoRequest.setMethod("VipCardExt.Cache_VipCardAddMoneyQuery");
        queryAddUserinfoRequest.init(getDdMap(tenantCode, ddcode, "asddata"));

        if (StringUtils.isBlank(start)) {
            start = DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd");
        }
        if (StringUtils.isBlank(end)) {
            end = DateUtil.getAfterDate(new Date(), 1, "yyyy-MM-dd");
        }

        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("fStartTime", start);
        paramMap.put("fEndTime", end);
        paramMap.put("fVipTypeID", fVipTypeID);


        queryAddUserinfoRequest.setfStartTime(start);
        queryAddUserinfoRequest.setfEndTime(end);

        queryAddUserinfoRequest.setBiz_Content(JsonUtil.buildNormalBinder().toJson(paramMap));

        // The same null and failure handling as in sendQueryUserinfo: null gives "error" and
        // failure gives the remote message, before any page is read.
        AsdCpAddResponse asdUserinfoAddResponse = esbfacade.executeDoGet(queryAddUserinfoRequest);
        if (null == asdUserinfoAddResponse) {
            logger.error(SYS_CODE + ".sendQueryCp.asdUserinfoAddResponse.null");
            return "error";
        }
        if (!asdUserinfoAddResponse.getSuccess()) {
            logger.error(SYS_CODE + ".sendQueryCp.asdUserinfoAddResponse.error", asdUserinfoAddResponse.getMsg());
            return asdUserinfoAddResponse.getMsg();
        }
        QueryCpRequest queryUserinfoRequest = new QueryCpRequest();
        queryUserinfoRequest.setMethod("VipCardExt.GetHttpCachePageData");
        queryUserinfoRequest.setAccess_token(tokenValue);
        queryUserinfoRequest.setAccessToken(tokenValue);
        queryUserinfoRequest.init(getDdMap(tenantCode, ddcode, "asddata"));


        boolean flag = true;

        Map<String, Object> paramMap1 = new HashMap<>();

        paramMap1.put("HttpCacheCode", asdUserinfoAddResponse.getHttpCacheCode());
        queryUserinfoRequest.setHttpCacheCode(asdUserinfoAddResponse.getHttpCacheCode());


        logger.info(SYS_CODE + ".sendQueryCp.for", asdUserinfoAddResponse.getPageCount());

        // Pages 1 through getPageCount are each tried, with a single retry for an unsuccessful
        // page as in sendQueryUserinfo.
        for (int startPage = 1; startPage <= asdUserinfoAddResponse.getPageCount(); startPage++) {

            AsdCpResponse asdUserinfoResponse = getAsdCpResponse(queryUserinfoRequest, paramMap1, startPage);

            if (null == asdUserinfoResponse) {
                logger.error(SYS_CODE + ".sendQueryCp.asdUserinfoResponse.null");
                continue;
            }


            if (!asdUserinfoResponse.getSuccess()) {
                logger.error(SYS_CODE + ".sendQueryCp.asdUserinfoResponse.error", asdUserinfoResponse.getMsg());
                asdUserinfoResponse = getAsdCpResponse(queryUserinfoRequest, paramMap1, startPage);
                if (null == asdUserinfoResponse) {
                    continue;
                }
                if (!asdUserinfoResponse.getSuccess()) {
                    continue;
                }
            }
            if (null == asdUserinfoResponse.getData() || ListUtil.isEmpty(asdUserinfoResponse.getData())) {
                logger.error(SYS_CODE + ".sendQueryCp.asdUserinfoResponse.data", startPage);
                continue;
            }
            // Each non-empty page is stored as it arrives. An exception thrown by saveCp outside
            // its own try blocks ends this method, and later pages are not fetched.
            saveCp(asdUserinfoResponse.getData(), tenantCode);
        }

        return "success";
    }

    @Override
    public String sendQueryTran(String tenantCode, Integer fVipTypeID, Integer fQryType, String start, String end) {
        // Runs the same paged fetch for payment detail rows and stores each non-empty page through
        // saveTran; fVipTypeID defaults to 21 as in sendQueryCp.
        if (null == fVipTypeID) {
            fVipTypeID = 21;
        }
        String key = tokenkey + tenantCode;
        String tokenValue = DisUtil.getRemot(key);
        QueryAddTranRequest queryAddUserinfoRequest = new QueryAddTranRequest();
        queryAddUserinfoRequest.setAccessToken(tokenValue);
        queryAddUserinfoRequest.setAccess_token(tokenValue);
        // Payment detail query method; its pages are fetched with the same GetHttpCachePageData
        // call as the recharge pages.
        queryAddUserinfoRequest.setMethod("VipCardExt.Cache_VipPaymentDetailQuery");
        queryAddUserinfoRequest.init(getDdMap(tenantCode, ddcode, "asddata"));

        if (StringUtils.isBlank(start)) {
            start = DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd");
        }
        if (StringUtils.isBlank(end)) {
            end = DateUtil.getAfterDate(new Date(), 1, "yyyy-MM-dd");
        }

        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("fStartTime", start);
        paramMap.put("fEndTime", end);
        paramMap.put("fVipTypeID", fVipTypeID);


        queryAddUserinfoRequest.setfStartTime(start);
        queryAddUserinfoRequest.setfEndTime(end);

        queryAddUserinfoRequest.setBiz_Content(JsonUtil.buildNormalBinder().toJson(paramMap));

        // The first call must succeed and give a cache code and a page count; otherwise the method
        // returns "error" or the remote message without reading pages.
        AsdTranAddResponse asdUserinfoAddResponse = esbfacade.executeDoGet(queryAddUserinfoRequest);
        if (null == asdUserinfoAddResponse) {
            logger.error(SYS_CODE + ".sendQueryTran.asdUserinfoAddResponse.null");
            return "error";
        }
        if (!asdUserinfoAddResponse.getSuccess()) {
            logger.error(SYS_CODE + ".sendQueryTran.asdUserinfoAddResponse.error", asdUserinfoAddResponse.getMsg());
            return asdUserinfoAddResponse.getMsg();
        }
        QueryTranRequest queryUserinfoRequest = new QueryTranRequest();
        queryUserinfoRequest.setMethod("VipCardExt.GetHttpCachePageData");
        queryUserinfoRequest.setAccess_token(tokenValue);
        queryUserinfoRequest.setAccessToken(tokenValue);
        queryUserinfoRequest.init(getDdMap(tenantCode, ddcode, "asddata"));


        boolean flag = true;

        Map<String, Object> paramMap1 = new HashMap<>();

        paramMap1.put("HttpCacheCode", asdUserinfoAddResponse.getHttpCacheCode());
        queryUserinfoRequest.setHttpCacheCode(asdUserinfoAddResponse.getHttpCacheCode());


        logger.info(SYS_CODE + ".sendQueryTran.for", asdUserinfoAddResponse.getPageCount());

        // The page count is read from the first response on each pass, so the loop bound stays
        // fixed for the whole fetch.
        for (int startPage = 1; startPage <= asdUserinfoAddResponse.getPageCount(); startPage++) {

            AsdTranResponse asdUserinfoResponse = getAsdTranResponse(queryUserinfoRequest, paramMap1, startPage);

            if (null == asdUserinfoResponse) {
                logger.error(SYS_CODE + ".sendQueryTran.asdUserinfoResponse.null");
                continue;
            }


            if (!asdUserinfoResponse.getSuccess()) {
                logger.error(SYS_CODE + ".sendQueryTran.asdUserinfoResponse.error", asdUserinfoResponse.getMsg());
                asdUserinfoResponse = getAsdTranResponse(queryUserinfoRequest, paramMap1, startPage);
                if (null == asdUserinfoResponse) {
                    continue;
                }
                if (!asdUserinfoResponse.getSuccess()) {
                    continue;
                }
            }
            if (null == asdUserinfoResponse.getData() || ListUtil.isEmpty(asdUserinfoResponse.getData())) {
                logger.error(SYS_CODE + ".sendQueryTran.asdUserinfoResponse.data", startPage);
                continue;
            }
            // Rows are stored per page; rows already stored are filtered inside saveTran, not
            // here.
            saveTran(asdUserinfoResponse.getData(), tenantCode);
        }

        return "success";
    }


    /**
     * Builds and sends one page request by changing the shared request object and map in place, so
     * calls must come one page at a time. For page 2 the body becomes the JSON of HttpCacheCode
     * and PageIndex 2. A retry with the same page number resends an identical request.
     */
    private AsdUserinfoResponse getAsdUserinfoResponse(QueryUserinfoRequest queryUserinfoRequest, Map<String, Object> paramMap1, int startPage) {
        // paramMap1 is shared across pages; this put replaces the previous PageIndex, and the
        // request's Biz_Content is rebuilt from the map each time.
        paramMap1.put("PageIndex", startPage);
        queryUserinfoRequest.setPageIndex(startPage);

        queryUserinfoRequest.setBiz_Content(JsonUtil.buildNormalBinder().toJson(paramMap1));

        AsdUserinfoResponse asdUserinfoResponse = esbfacade.executeDoGet(queryUserinfoRequest);
        return asdUserinfoResponse;
    }

    /**
     * Recharge twin of getAsdUserinfoResponse: sets the page number on the request and in the
     * shared map, rebuilds the body and sends one page call.
     */
    private AsdCpResponse getAsdCpResponse(QueryCpRequest queryCpRequest, Map<String, Object> paramMap1, int startPage) {
        paramMap1.put("PageIndex", startPage);
        queryCpRequest.setPageIndex(startPage);

        queryCpRequest.setBiz_Content(JsonUtil.buildNormalBinder().toJson(paramMap1));

        AsdCpResponse asdCpResponse = esbfacade.executeDoGet(queryCpRequest);
        return asdCpResponse;
    }

    /**
     * Payment detail twin of getAsdUserinfoResponse; the parameter keeps the name queryCpRequest
     * but holds a QueryTranRequest.
     */
    private AsdTranResponse getAsdTranResponse(QueryTranRequest queryCpRequest, Map<String, Object> paramMap1, int startPage) {
        paramMap1.put("PageIndex", startPage);
        queryCpRequest.setPageIndex(startPage);

        queryCpRequest.setBiz_Content(JsonUtil.buildNormalBinder().toJson(paramMap1));

        AsdTranResponse asdCpResponse = esbfacade.executeDoGet(queryCpRequest);
        return asdCpResponse;
    }


    /**
     * Stores a page of new-member rows. Each row's fVipID is looked up as userinfoOcode under the
     * tenant: an unknown member is opened through sendOpenUserinfo, and a known one is updated
     * through extracted. Returns "success" whether or not rows failed, because open failures are
     * only logged and the loop continues.
     */
    private String saveUserinfo(List<Map<String, Object>> data, String tenantCode) {
        if (null == data || ListUtil.isEmpty(data)) {
            return "success";
        }
        // One lookup map serves all rows; both keys are put again on each row, so each lookup uses
        // the current row's fVipID.
        Map<String, Object> omap = new HashMap<>();

        for (Map<String, Object> map : data) {
            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
            omap.put("tenantCode", tenantCode);
            // map.get("fVipID") must be non-null or toString throws and the rest of the page is
            // lost; the same holds wherever fVipID is read below.
            omap.put("userinfoOcode", map.get("fVipID").toString());
            List<UmUserinfoDomain> q = queryExUserUserinfoByMap(omap);
            UmUserinfoDomain umUserinfoDomain = null;
            // A missing or empty lookup opens a new user; a match is handed to extracted as an
            // update, so a "new member" feed still refreshes members already stored.
            if (null == q || !ListUtil.isNotEmpty(q)) {
                // The member code comes from the tenant, not from the row, so every member opened
                // here under one tenant gets the same value from getTeananMemberCode.
                umUserDomainBean.setMemberMcode(getTeananMemberCode(tenantCode));
                umUserDomainBean.setTenantCode(tenantCode);
                umUserDomainBean.setUserinfoOcode(map.get("fVipID").toString());

                // Opened members always get userinfo type 1 and, further down, quality "buy",
                // whatever the feed says.
                umUserDomainBean.setUserinfoType(1);
                // The cast requires fVipTypeID to be an Integer or absent; any other type throws
                // ClassCastException before the try, which ends the page and the whole
                // sendQueryUserinfo call.
                umUserDomainBean.setPartnerType((Integer) (map.get("fVipTypeID")));
                umUserDomainBean.setUserinfoCompname((String) (map.get("fVipName")));

                // fCredNo is stored twice, as the first certificate number and, below, as the user
                // name; fVipNo becomes the second certificate number.
                umUserDomainBean.setUserinfoCert1No((String) (map.get("fCredNo")));
                umUserDomainBean.setUserinfoCert2No((String) (map.get("fVipNo")));

                umUserDomainBean.setUserinfoTel((String) (map.get("fTel")));

                // The usable balance and score are kept as text in opcode1 and opcode2, so a
                // numeric 12.5 is stored as "12.5".
                umUserDomainBean.setUserinfoOpcode1(String.valueOf(map.get("fUsableFillSum")));

                umUserDomainBean.setUserinfoOpcode2(String.valueOf(map.get("fUsableScore")));

                umUserDomainBean.setUserName((String) map.get("fCredNo"));

                umUserDomainBean.setUserinfoQuality("buy");

                // The last change and last consumption times are stored as received, as text, in
                // the two certificate url fields; a non-String value throws ClassCastException.
                umUserDomainBean.setUserinfoCert1Url((String) map.get("fLastChgTime"));

                umUserDomainBean.setUserinfoCert2Url((String) map.get("fLastConsumeTime"));
                try {
                    String userinfoCode = "";
                    // A blank result from sendOpenUserinfo is only logged; the row is not retried
                    // or updated.
                    userinfoCode = sendOpenUserinfo(umUserDomainBean);
                    if (StringUtils.isBlank(userinfoCode)) {
                        logger.error(SYS_CODE + ".saveUserinfo.userinfoCode");
                    }
                } catch (ApiException e) {
                    logger.error(SYS_CODE + ".saveUserinfo.e", e);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".saveUserinfo.e1", e);

                }
                // Keeps a newly opened member from also reaching the update path below.
                continue;
            }
            // When several local records share the same fVipID, only the first returned is
            // updated.
            umUserinfoDomain = q.get(0);
            extracted(tenantCode, map, umUserinfoDomain);


        }

        return "success";
    }


    /**
     * Stores a page of recharge rows. Rows whose fRecordId is already stored are skipped; for the
     * rest, the member is looked up by fVipID, and a recharge with mode "1" and channel "pos" is
     * saved only when the member is found. Always returns "success".
     */
    private String saveCp(List<Map<String, Object>> data, String tenantCode) {
        if (null == data || ListUtil.isEmpty(data)) {
            return "success";
        }
        // Two lookup maps with the tenant code set once before the loop: omap finds the member and
        // oremap finds an existing recharge.
        Map<String, Object> omap = new HashMap<>();
        omap.put("tenantCode", tenantCode);

        Map<String, Object> oremap = new HashMap<>();
        oremap.put("tenantCode", tenantCode);
        QueryResult<CpRechargeReDomain> qre = null;

        for (Map<String, Object> map : data) {
            // oremap is reused across rows; this put replaces the previous row's record id, so
            // each lookup checks only the current fRecordId for an existing recharge.
            oremap.put("rechargeOpcode", map.get("fRecordId").toString());
            qre = queryExCpRechargeByMap(oremap);
            // Rows whose record id already exists locally are skipped, so re-running the same date
            // range does not book the same recharge twice.
            if (null != qre && ListUtil.isNotEmpty(qre.getList())) {
                continue;
            }


            omap.put("userinfoOcode", map.get("fVipID").toString());
            List<UmUserinfoDomain> q = queryExUserUserinfoByMap(omap);
            UmUserinfoDomain umUserinfoDomain = null;
            if (null != q && ListUtil.isNotEmpty(q)) {
                umUserinfoDomain = q.get(0);
                CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();

                // The user code is the remote member id, while userinfoCode and faccountId both
                // hold the local member's userinfo code.
                cpRechargeDomain.setUserCode(map.get("fVipID").toString());
                cpRechargeDomain.setTenantCode(tenantCode);
                cpRechargeDomain.setRechargeMode("1");
                cpRechargeDomain.setRechargeOpcode(map.get("fRecordId").toString());
                cpRechargeDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                cpRechargeDomain.setUserinfoName(umUserinfoDomain.getUserinfoCompname());

                // The operation date text is kept as received, in the recharge url field.
                cpRechargeDomain.setRechargeUrl((String) (map.get("fOptDateStr")));
                // fFillSum must be present and numeric or this throws outside the try below,
                // ending the whole page. The value passes through Double, e.g. "100.10" becomes
                // 100.1.
                cpRechargeDomain.setRechargeMoney(BigDecimal.valueOf(Double.valueOf(map.get("fFillSum").toString())));
                // fPresentMoney must be non-null, because toString here is outside the try; its
                // text is stored as bankcodeName.
                cpRechargeDomain.setBankcodeName(map.get("fPresentMoney").toString());
                cpRechargeDomain.setUserbankName((String) map.get("fFilialeNoName"));
                cpRechargeDomain.setRechargeRemark((String) map.get("fRemark"));

                // String.valueOf turns a missing field into the text "null" rather than null; the
                // same holds for the other String.valueOf fields in this class.
                cpRechargeDomain.setUserName(String.valueOf(map.get("fUserNoName")));

                // Overwrites the fFilialeNoName value set just above, so the department name is
                // what gets saved as userbankName.
                cpRechargeDomain.setUserbankName(String.valueOf(map.get("fDeptName")));

                cpRechargeDomain.setFaccountId(umUserinfoDomain.getUserinfoCode());
                cpRechargeDomain.setFchannelCode("pos");

                try {
                    String userinfoCode = "";
                    // A blank result from sendSaveCpRecharge or an exception is only logged, and
                    // the loop goes on to the next row.
                    userinfoCode = sendSaveCpRecharge(cpRechargeDomain);
                    if (StringUtils.isBlank(userinfoCode)) {
                        logger.error(SYS_CODE + ".saveCp.userinfoCode");
                    }
                } catch (ApiException e) {
                    logger.error(SYS_CODE + ".saveCp.e", e);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".saveCp.e1", e);
                }
                continue;

            }
            // Reached only when the member is not stored locally; the recharge is dropped and only
            // logged.
            logger.error(SYS_CODE + ".saveCp.userinfo", omap.toString());
        }

        return "success";
    }

    /**
     * Stores a page of payment rows. It skips rows whose fInnerBillNo is already stored as a
     * transfer opcode, looks up the member by fVipID, and saves a transfer for found members only,
     * with mode and type "1", fund type "01" and "pos" channel codes. Always returns "success".
     */
    private String saveTran(List<Map<String, Object>> data, String tenantCode) {
        if (null == data || ListUtil.isEmpty(data)) {
            return "success";
        }
        Map<String, Object> omap = new HashMap<>();
        omap.put("tenantCode", tenantCode);

        Map<String, Object> oremap = new HashMap<>();
        oremap.put("tenantCode", tenantCode);
        QueryResult<TaTransferaReDomain> qre = null;

        for (Map<String, Object> map : data) {
            // The raw value goes into the map, so a row without fInnerBillNo queries with a null
            // opcode.
            oremap.put("transferaOpcode", map.get("fInnerBillNo"));
            qre = queryExTaTransferaByMap(oremap);
            // Same de-duplication as saveCp, keyed on fInnerBillNo; the raw value goes into the
            // query map while the saved opcode uses String.valueOf of it.
            if (null != qre && ListUtil.isNotEmpty(qre.getList())) {
                continue;
            }

            // The tenant code is already in omap from before the loop; putting it again leaves the
            // lookup unchanged.
            omap.put("tenantCode", tenantCode);
            omap.put("userinfoOcode", map.get("fVipID").toString());
            List<UmUserinfoDomain> q = queryExUserUserinfoByMap(omap);
            UmUserinfoDomain umUserinfoDomain = null;
            if (null != q && ListUtil.isNotEmpty(q)) {
                umUserinfoDomain = q.get(0);
                TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
                taTransferaDomain.setUserCode(map.get("fVipID").toString());
                taTransferaDomain.setTenantCode(tenantCode);
                taTransferaDomain.setTransferaMode("1");
                taTransferaDomain.setTransferaType("1");
                // String.valueOf stores a missing bill number as "null", so a second row without
                // one matches an existing "null" opcode only if the lookup compares text.
                taTransferaDomain.setTransferaOpcode(String.valueOf(map.get("fInnerBillNo")));
                taTransferaDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                taTransferaDomain.setUserinfoName(umUserinfoDomain.getUserinfoCompname());
                taTransferaDomain.setTransferaName((String) map.get("fOptDateStr"));
                // Defaults to zero so a row without fMoney still saves with an amount; when
                // present the value goes through Double first, e.g. "12.5" becomes 12.5.
                taTransferaDomain.setTransferaMoney(BigDecimal.ZERO);
                if (null != map.get("fMoney")) {
                    taTransferaDomain.setTransferaMoney(BigDecimal.valueOf(Double.valueOf(map.get("fMoney").toString())));
                }


                // fDeductFill is stored as text in partnerCode, and the branch name as text in
                // transferaUname.
                taTransferaDomain.setPartnerCode(String.valueOf(map.get("fDeductFill")));
                taTransferaDomain.setTransferaUname(String.valueOf(map.get("fFilialeNoName")));
                taTransferaDomain.setTransferaRemark((String) map.get("fRemark"));
                taTransferaDomain.setUserName(String.valueOf(map.get("fUserNoName")));
                // The cast requires fInsertTime to be a String or absent; a blank text leaves the
                // transfer date unset.
                if (StringUtils.isNotBlank((String) map.get("fInsertTime"))) {
                    // Reads dash-separated date-time text first, then other forms; a text that
                    // cannot be parsed leaves the date unset and the page goes on.
                    taTransferaDomain.setTransferaSdate(parseInsertTime((String) map.get("fInsertTime")));
                }
                // Like saveCp, faccountId holds the local userinfo code and userCode holds the
                // remote fVipID.
                taTransferaDomain.setFaccountId(umUserinfoDomain.getUserinfoCode());
                taTransferaDomain.setFchannelCode("pos");
                taTransferaDomain.setFundType("01");
                taTransferaDomain.setFchannelPmodeCode("pos");


                try {
                    String userinfoCode = "";
                    // A blank result from sendSaveTaTransfera or an exception is only logged, so
                    // one bad row does not stop the page.
                    userinfoCode = sendSaveTaTransfera(taTransferaDomain);
                    if (StringUtils.isBlank(userinfoCode)) {
                        logger.error(SYS_CODE + ".saveTran.userinfoCode");
                    }
                } catch (ApiException e) {
                    logger.error(SYS_CODE + ".saveTran.e", e);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".saveTran.e1", e);
                }
                continue;

            }
            logger.error(SYS_CODE + ".saveTran.userinfo", omap.toString());
        }

        return "success";
    }


    /**
     * Returns the parsed date, or null when neither form matches. A new SimpleDateFormat is made
     * on each call because SimpleDateFormat is not thread-safe. It is lenient by default, and
     * parse(String) reads from the start of the text, so text after the seconds is ignored.
     */
    private Date parseInsertTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
        } catch (ParseException e) {
        }
        // The second try uses the Date(String) constructor, which parses through the deprecated
        // Date.parse and accepts forms such as slash-separated dates. It throws
        // IllegalArgumentException when it cannot parse the text, which is logged and turned into
        // null.
        try {
            return new Date(text);
        } catch (IllegalArgumentException e) {
            logger.error(SYS_CODE + ".saveTran.fInsertTime", text);
            return null;
        }
    }

    /**
     * Sends an update through extracted for each row of a changed-member page. Unlike saveUserinfo
     * it never opens new members. Returns "success" whether or not rows failed.
     */
    private String updateUserinfo(List<Map<String, Object>> data, String tenantCode) {
        if (null == data || ListUtil.isEmpty(data)) {
            return "success";
        }
        Map<String, Object> omap = new HashMap<>();

        for (Map<String, Object> map : data) {
            // omap is reused across rows; putting both keys on each row keeps the lookup tied to
            // the current fVipID.
            omap.put("tenantCode", tenantCode);
            omap.put("userinfoOcode", map.get("fVipID").toString());
            List<UmUserinfoDomain> q = queryExUserUserinfoByMap(omap);
            UmUserinfoDomain umUserinfoDomain = null;
            if (null != q && ListUtil.isNotEmpty(q)) {
                umUserinfoDomain = q.get(0);
            }
            // Called even when no local record matched, so umUserinfoDomain may be null; extracted
            // then builds the update without a userinfo code or id.
            extracted(tenantCode, map, umUserinfoDomain);
        }

        return "success";
    }

    /**
     * Builds an update bean from the optional stored record plus the row's fields and sends it
     * with sendUpdateUserinfo. Failures of the send are logged and swallowed so the caller's loop
     * continues. Exceptions from reading the row, such as a null fVipID or a wrong-typed cast, are
     * thrown before the try and reach the caller.
     */
    private void extracted(String tenantCode, Map<String, Object> map, UmUserinfoDomain umUserinfoDomain) {
        UmUserinfoDomain umUserDomainBean = new UmUserinfoDomain();
        if (null != umUserinfoDomain) {
            umUserDomainBean.setUserinfoCode(umUserinfoDomain.getUserinfoCode());

            umUserDomainBean.setUserinfoId(umUserinfoDomain.getUserinfoId());
            try {
                // Copies the existing record over the fresh bean after code and id are set, so
                // stored values fill the bean; the setters below then overwrite the fields taken
                // from the feed. A failed copy is swallowed and the bean goes on with only code
                // and id.
                BeanUtils.copyAllPropertys(umUserDomainBean, umUserinfoDomain);
            } catch (Exception e) {
            }
        }
        // The member code is taken again from the tenant on every update and overwrites any code
        // copied from the stored record.
        umUserDomainBean.setMemberMcode(getTeananMemberCode(tenantCode));
        umUserDomainBean.setTenantCode(tenantCode);
        umUserDomainBean.setUserinfoOcode(map.get("fVipID").toString());

        // userinfoType is forced to 1 on every update, as on the open path in saveUserinfo.
        umUserDomainBean.setUserinfoType(1);
        umUserDomainBean.setPartnerType((Integer) (map.get("fVipTypeID")));
        umUserDomainBean.setUserinfoCompname((String) (map.get("fVipName")));

        // userName and userinfoQuality are not set from the row here, unlike the open path in
        // saveUserinfo.
        umUserDomainBean.setUserinfoCert1No((String) (map.get("fCredNo")));

        umUserDomainBean.setUserinfoTel((String) (map.get("fTel")));

        // Balance and score are written again as text on every update, so each change feed
        // replaces the stored values.
        umUserDomainBean.setUserinfoOpcode1(String.valueOf(map.get("fUsableFillSum")));

        umUserDomainBean.setUserinfoOpcode2(String.valueOf(map.get("fUsableScore")));

        umUserDomainBean.setUserinfoCert2No((String) (map.get("fVipNo")));

        umUserDomainBean.setUserinfoCert1Url((String) map.get("fLastChgTime"));

        umUserDomainBean.setUserinfoCert2Url((String) map.get("fLastConsumeTime"));

        try {
            // Only a blank code is treated as failure and logged; the returned code is not
            // otherwise used.
            String userinfoCode = sendUpdateUserinfo(umUserDomainBean);

            if (StringUtils.isBlank(userinfoCode)) {
                logger.error(SYS_CODE + ".updateUserinfo.userinfoCode");
            }
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".updateUserinfo.e", e);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateUserinfo.e1", e);

        }
    }
}
