/*
 * Serves JSON endpoints under /web/common/dd that read data-dictionary entries and flag settings
 * and reshape them into maps or lists wrapped in HtmlJsonReBean. The data comes either from
 * DdRepository and DdFalgSettingRepository or from SupDisUtil cache maps. Dictionary keys are
 * built as "table-column", or as "table-column-code" for a single value. Flag settings are looked
 * up by code and type. One endpoint instead forwards a session-refresh request to a remote service
 * through htmlIBaseService. Bad input is answered with an HtmlJsonReBean carrying ERRORCODE and a
 * message, not with an exception.
 */
package com.talvibex.laser.html.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.router.HtmlRouter;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.datadictionary.bean.DdFalgSettingReBean;
import com.talvibex.laser.html.facade.bm.datadictionary.repository.DdFalgSettingRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/common/dd")
public class DdBaseCon extends SpringmvcController {
    @Autowired
    private HtmlRouter htmlRouter;

    @Autowired
    private DdRepository ddRepository;

    @Autowired
    private DdFalgSettingRepository ddFalgSettingRepository;

    /**
     * Looks up the flag setting whose code is key for the current tenant and returns its columns
     * renamed as app-update fields. The request parameters are copied in first, so any other query
     * parameters also reach getFalgSetting alongside the two keys added here.
     */
    @RequestMapping(value = "regenerateApp.json")
    @ResponseBody
    public HtmlJsonReBean regenerateApp(HttpServletRequest request,String key) {
        Map<String,Object> param= HtmlUtil.tranMap(request.getParameterMap());
        // A missing key, or a null map from tranMap, is rejected before any query runs.
        if(StringUtils.isEmpty(key)||param==null){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"获取更新失败");
        }

        param.put("flagSettingCode", key);
        param.put("tenantCode", getTenantCode());
        Map<String, Object> ddFalg = ddFalgSettingRepository.getFalgSetting(param);
        // The same map is cleared and reused as the response body, so none of the request
        // parameters or lookup keys appear in the returned data.
        param.clear();
        // Column values are copied exactly as the repository returns them, with no type conversion
        // or defaulting.
        param.put("appUrl", ddFalg.get("FLAG_SETTING_INFO"));
        param.put("appSize", ddFalg.get("FLAG_SETTING_PRO"));
        param.put("forceUpgrade", ddFalg.get("FLAG_SETTING_PRO1"));
        param.put("version", ddFalg.get("FLAG_SETTING_PRO2"));
        param.put("appDesc", ddFalg.get("MEMO"));
        return new HtmlJsonReBean(param);
    }

    /**
     * Returns every dictionary entry for one table and column pair. For example, tableName=order
     * and columnName=status queries "order-status". Each SfDd becomes a map with code, value,
     * remark and memo, in the order getDisList gives them.
     */
    @RequestMapping(value="getSysParamDdList.json",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean getSysParamDdList(HttpServletRequest request,String tableName,String columnName) {
        if(StringUtils.isEmpty(tableName)||StringUtils.isEmpty(columnName)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"请传入数据");
        }

        List<SfDd> disList = ddRepository.getDisList(tableName+"-"+columnName);

        List<Map<String,String>> maps =new ArrayList<>();
        for(SfDd sfDd : disList){
            Map<String,String> map = new HashMap<>();
            map.put("code",sfDd.getDdCode());
            map.put("value",sfDd.getDdValue());
            map.put("remark",sfDd.getDdRemark());
            map.put("memo",sfDd.getMemo());
            maps.add(map);
        }

        return new HtmlJsonReBean(maps);
    }

    /**
     * Unlike getSysParamDdFalg, code and type are not checked, so null values go to
     * queryDdFalgSettingPage as they are. A null result or an empty list gives the error response
     * rather than an empty array.
     */
    @RequestMapping(value="getSysParamDdFalgList.json",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean getSysParamDdFalgList(HttpServletRequest request,String code,String type) {

        Map<String, Object> param = new HashMap<>();
        param.put("flagSettingCode", code);
        param.put("flagSettingType", type);

        SupQueryResult<DdFalgSettingReBean> flagResult = ddFalgSettingRepository.queryDdFalgSettingPage(param, false, false);

        if (flagResult != null && ListUtil.isNotEmpty(flagResult.getList())) {
            return new HtmlJsonReBean(flagResult.getList());
        }

        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到相关信息");
    }

    @RequestMapping(value="flushLoadUserSession.json")
    @ResponseBody
    public HtmlJsonReBean flushLoadUserSession(HttpServletRequest request,String key,String value) {
        // Both key and value must be non-blank before the remote call is built.
        if(StringUtils.isBlankLoop(new String[]{key, value}))
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"请输入要刷新的属性和值");
        UserSession user = getUserSession(request);
        // The request names os.oauthserver.reLoadUserSession and carries the caller's ticket token
        // and this application's name, so only the current user's session is targeted. The remote
        // reply is returned unchanged.
        PostParamMap<String,Object> pmap = new PostParamMap("os.oauthserver.reLoadUserSession");
        pmap.putParam("oauthTokenToken", user.getTicketTokenid());
        pmap.putParam("appmanageIcode", ServletMain.getAppName());
        pmap.putParam("key", key);
        pmap.putParam("value", value);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value="getSysParamDdSingle.json",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean getSysParamDdSingle(HttpServletRequest request,String tableName,String columnName,String ddCode) {
        // Reads one cached value from the "EcoreDd-list" map keyed "table-column-code", e.g.
        // "order-status-1". The parameters are not validated, and whatever getMap yields is
        // wrapped with no empty check.
        String value = SupDisUtil.getMap("EcoreDd-list", tableName+"-"+columnName+"-"+ddCode);

        return new HtmlJsonReBean(value);
    }
    @RequestMapping(value="getSysParamDdFalgSingle.json",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean getSysParamDdFalg(HttpServletRequest request,String code,String type) {

        if(StringUtils.isEmpty(code)||StringUtils.isEmpty(type)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"请传入数据");
        }
        // The key is the fixed prefix "00000000-" followed by type and code, so type=pay and
        // code=url looks up "00000000-pay-url". An empty value falls through to the error
        // response.
        String cashierUrl = SupDisUtil.getDisCache().getMap("DdFalgSetting-key", "00000000-" + type + "-" + code);

        if(! StringUtils.isEmpty(cashierUrl)){
            return new HtmlJsonReBean(cashierUrl);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未获取到相关数据");
    }

    /**
     * 查询利率
     */
    @RequestMapping(value="queryInterestRates.json",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean getInterestRates(HttpServletRequest request) {
        // Builds one row per "InterestRates-shangdai" entry holding its remark and its value as
        // sdval. It then attaches the "InterestRates-gongjijin" value whose remark matches as
        // gjjval.
        String tableName="InterestRates";
        String columnName = "shangdai";
        List<SfDd> shangdais = ddRepository.getDisList(tableName + "-" + columnName);
        List<Map<String, String>> retMaps = new ArrayList<>();
        for (SfDd sfDd : shangdais) {
            Map<String, String> map = new HashMap<>();
            map.put("remark", sfDd.getDdRemark());
            map.put("sdval", sfDd.getDdValue());
            retMaps.add(map);
        }

        columnName = "gongjijin";
        List<SfDd> gongjijins = ddRepository.getDisList(tableName + "-" + columnName);
        // gongjijin values are indexed by remark, so when two entries share a remark the later one
        // wins.
        Map<String,String> gongjijinMap=new HashMap<>();
        for (SfDd sfDd : gongjijins) {
            gongjijinMap.put(sfDd.getDdRemark(),sfDd.getDdValue());
        }
        // A row gets gjjval only when a non-blank value shares its remark. For example, shangdai
        // {remark 5y, value 4.9} and gongjijin {remark 5y, value 3.25} give {remark 5y, sdval 4.9,
        // gjjval 3.25}. gongjijin entries with no matching shangdai remark are dropped.
        for (Map<String, String> temp : retMaps) {
            String gjjval = gongjijinMap.get(temp.get("remark"));
            if (StringUtils.isNotBlank(gjjval)) {
                temp.put("gjjval",gjjval);
            }
        }

        return new HtmlJsonReBean(retMaps);
    }

    @Override
    protected String getContext() {
        return "ddBase";
    }
}
