/*
 * Keeps a local table of mini-program categories and relays category, name, signature and domain
 * settings to the WeChat open API. The remote methods all work the same way: check the arguments,
 * add the access token to a path under MiniProgramAddress.weixinApiUrl, POST a JSON map through
 * WebUtils.doPostJson, and turn a blank reply into an ApiException. The local methods run through
 * the same steps: check the domain object, build or overlay an AiCclass model, set defaults, call
 * AiCclassMapper, then pass the affected models to buidPmChannelsend. That last step records one
 * channel-send entry per model through AiChannelSendService, tagged "insert", "update" or
 * "delete". getCanDoCclass joins the two halves by saving every category it fetches from WeChat as
 * a local row.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.miniprogramservice.MiniProgramAddress;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiCclassMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiCclassDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiCclassReDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCclass;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSend;
import com.talvibex.laser.service.miniprogramservice.service.AiCclassService;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiCclassServiceImpl extends BaseServiceImpl implements AiCclassService {
    /**
     * Prefix for every ApiException code and log key raised here, so that ".getCategory.null"
     * becomes "mini.AiCclassServiceImpl.getCategory.null".
     */
    private static final String SYS_CODE = "mini.AiCclassServiceImpl";
    /**
     * Data access for AiCclass rows, set through its setter; every local read and write goes
     * through it.
     */
    private AiCclassMapper aiCclassMapper;
    /**
     * Receives the change messages built by buidPmChannelsend, set through its setter.
     */
    private AiChannelSendService aiChannelSendService;

    public void setAiCclassMapper(AiCclassMapper aiCclassMapper) {
        this.aiCclassMapper = aiCclassMapper;
    }

    public void setAiChannelSendService(AiChannelSendService aiChannelSendService) {
        this.aiChannelSendService = aiChannelSendService;
    }

    /**
     * Takes the timestamp from the database so that gmtCreate and gmtModified follow the database
     * clock; returns null and logs if the query throws.
     */
    private Date getSysDate(){
        try{
            return aiCclassMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
        }
    }

    @Override
    public String getCategory(String token) {
        // Only the token is checked; the call sends an empty JSON body.
        if(StringUtils.isBlank(token)){
            throw new ApiException(SYS_CODE+".getCategory.null", "param is null");
        }
        String url = MiniProgramAddress.weixinApiUrl + "/wxa/get_category?access_token="+ token;
        // As in the other calls, a blank reply is treated as a failure.
        String json = microMessengerGetInformation(url);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".getCategory.null", "数据为空");
        }
        return json;
    }

    /**
     * 第三方修改类目设置
     * @param token
     * @param strParam
     * @return
     */
    @Override
    public String modifycategory(String token, String strParam) {
        // Both values must be non-blank; strParam goes to WeChat wrapped as a single "strParam"
        // field, not merged into the body.
        if(StringUtils.isBlank(token) || StringUtils.isBlank(strParam)){
            throw new ApiException(SYS_CODE+".modifycategory.null", "param is null");
        }
        String url = MiniProgramAddress.weixinApiUrl + "/cgi-bin/wxopen/modifycategory?access_token="+ token;
        String json = microMessengerAddCclassToWX(url,strParam);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".delCclassToWX.null", "数据为空");
        }
        return json;
    }

    /**
     * 小程序删除类目
     * @param token
     * @param first
     * @param second
     * @return
     */
    @Override
    public String delCclassToWX(String token, String first, String second) {
        // All three must be non-blank, because the body always carries both the first and the
        // second category id.
        if(StringUtils.isBlank(token) || StringUtils.isBlank(first) || StringUtils.isBlank(second)){
            throw new ApiException(SYS_CODE+".delCclassToWX.null", "param is null");
        }
        String url = MiniProgramAddress.weixinApiUrl + "/cgi-bin/wxopen/deletecategory?access_token="+ token;
        String json = microMessengerDelCclassToWX(url,first,second);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".delCclassToWX.null", "数据为空");
        }
        return json;
    }

    /**
     * Posts {"first":..., "second":...}; if the post throws, the stack trace is printed and the
     * empty string is returned, which delCclassToWX then reports as empty data.
     */
    private String microMessengerDelCclassToWX(String url, String first, String second) {
        Map<String, Object> map = new HashMap<>();
//        "first"  第一个类目 ID
//        "second" 第二个类目 ID
        map.put("first",first);
        map.put("second",second);
        // Starting at "" rather than null lets callers use one blank check for both an empty reply
        // and a failed call.
        String res = "";
        try {
            res = WebUtils.doPostJson(url,map,10000,10000,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 小程序添加类目
     * @param token
     * @param strParam
     * @return
     */
    @Override
    public String addCclassToWX(String token, String strParam) {
        // Shares the body builder with modifycategory, so both post the same {"strParam":
        // strParam} shape, only to different paths.
        if(StringUtils.isBlank(token) || StringUtils.isBlank(strParam)){
            throw new ApiException(SYS_CODE+".addCclassToWX.null", "param is null");
        }
        String url = MiniProgramAddress.weixinApiUrl + "/cgi-bin/wxopen/addcategory?access_token="+ token;
        String json = microMessengerAddCclassToWX(url, strParam);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".addCclassToWX.null", "数据为空");
        }
        return json;
    }

    /**
     * The caller's string is placed whole under one key and not parsed; a failed post returns "".
     */
    private String microMessengerAddCclassToWX(String url, String strParam) {
        Map<String, Object> map = new HashMap<>();
        map.put("strParam", strParam);
        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public String updateFunctionRecommend(String token, String signature) throws ApiException {
        // The signature text must be non-blank before any request is made.
        if(StringUtils.isBlank(token) || StringUtils.isBlank(signature)){
            throw new ApiException(SYS_CODE+".updateFunctionRecommend.null", "param is null");
        }
        String url = MiniProgramAddress.weixinApiUrl + "/cgi-bin/account/modifysignature?access_token="+ token;
        String json = microMessengerUpdateFunctionRecommend(url,signature);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".updateFunctionRecommend.null", "数据为空");
        }
        return json;
    }

    /**
     * Posts a one-field body {"signature": signature}; any exception is printed and gives back "".
     */
    private String microMessengerUpdateFunctionRecommend(String url, String signature) {
        //signature  小程序功能简介
        Map<String, Object> map = new HashMap<>();
        map.put("signature",signature);
        String res = "";
        try {
            res = WebUtils.doPostJson(url,map,10000,10000,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public String setName(String token, String nick_name, String id_card, String license, String naming_other_stuff_1, String naming_other_stuff_2, String naming_other_stuff_3, String naming_other_stuff_4, String naming_other_stuff_5) throws ApiException {
        // Only token, nick_name, id_card and license are required; the five naming_other_stuff
        // values are passed through unchecked and may be null.
        if(StringUtils.isBlank(token) || StringUtils.isBlank(nick_name) || StringUtils.isBlank(id_card)
            || StringUtils.isBlank(license)){
            throw new ApiException(SYS_CODE+".setName.null", "param is null");
        }
        String url = MiniProgramAddress.weixinApiUrl + "/wxa/setnickname?access_token="+ token;
        String json = microMessengerSetName(url,nick_name,id_card,license,naming_other_stuff_1,naming_other_stuff_2,naming_other_stuff_3,naming_other_stuff_4,naming_other_stuff_5);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".setName.null", "数据为空");
        }
        return json;
    }

    private String microMessengerSetName(String url, String nick_name, String id_card, String license,
                                         String naming_other_stuff_1, String naming_other_stuff_2, String naming_other_stuff_3,
                                         String naming_other_stuff_4, String naming_other_stuff_5) {
        //nick_name
        //小程序名称
        //id_card
        //个人的身份证照片的mcmedia_id
        //license
        //全称必须与工商执照上一致
        //naming_other_stuff_1
        //其他证明材料1的mcmedia_id
        //naming_other_stuff_2
        //其他证明材料2的mcmedia_id
        //naming_other_stuff_3
        //其他证明材料3的mcmedia_id
        //naming_other_stuff_4
        //其他证明材料4的mcmedia_id
        //naming_other_stuff_5
        //其他证明材料5的mcmedia_id
        Map<String, Object> map = new HashMap<>();
        // Every one of the eight keys is always put, so an unused naming_other_stuff slot is sent
        // with a null value rather than being left out.
        map.put("nick_name",nick_name);
        map.put("id_card",id_card);
        map.put("license",license);
        map.put("naming_other_stuff_1",naming_other_stuff_1);
        map.put("naming_other_stuff_2",naming_other_stuff_2);
        map.put("naming_other_stuff_3",naming_other_stuff_3);
        map.put("naming_other_stuff_4",naming_other_stuff_4);
        map.put("naming_other_stuff_5",naming_other_stuff_5);
        String res = "";
        try {
            res = WebUtils.doPostJson(url,map,10000,10000,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 设置业务域名
     * @param token
     * @param action
     * @param webviewdomain 添加域名时必填
     * @return
     * @throws ApiException
     */
    @Override
    public String setBusinessHttp(String token, String action, String webviewdomain) throws ApiException {
        // action is required but webviewdomain is not checked here, so a "get" or "delete" call
        // can pass it as null.
        if(StringUtils.isBlank(token) || StringUtils.isBlank(action)){
            throw new ApiException(SYS_CODE+".setBusinessHttp.null", "param is null");
        }
        String url = MiniProgramAddress.weixinApiUrl + "/wxa/setwebviewdomain?access_token="+ token;
        String json = microMessengerSetBusinessHttp(url,action,webviewdomain);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".setServiceHttp.null", "数据为空");
        }
        return json;
    }

    private String microMessengerSetBusinessHttp(String url, String action, String webviewdomain) {
//        action  增加 add，删除 delete，修改 set，获取 get
        Map<String, Object> map = new HashMap<>();
        // webviewdomain is put even when null, so the body always holds both keys.
        map.put("action",action);
        map.put("webviewdomain",webviewdomain);
        String res = "";
        try {
            res = WebUtils.doPostJson(url,map,10000,10000,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public String setServiceHttp(String token, String action, String requestdomain, String wsrequestdomain, String uploaddomain, String downloaddomain) throws ApiException {
        // As with setBusinessHttp, only token and action are checked; the four domain lists go
        // through unchanged.
        if(StringUtils.isBlank(token) || StringUtils.isBlank(action)){
            throw new ApiException(SYS_CODE+".setServiceHttp.null", "param is null");
        }
        String url = MiniProgramAddress.weixinApiUrl + "/wxa/modify_domain?access_token="+ token;
        String json = microMessengerSetServiceHttp(url,action,requestdomain,wsrequestdomain,uploaddomain,downloaddomain);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".setServiceHttp.null", "数据为空");
        }
        return json;
    }

    private String microMessengerSetServiceHttp(String url, String action, String requestdomain, String wsrequestdomain, String uploaddomain, String downloaddomain) {
        Map<String, Object> map = new HashMap<>();
        // Builds a five-key body; the null domains are kept as keys and sent as they are.
        map.put("action",action);
        map.put("requestdomain",requestdomain);
        map.put("wsrequestdomain",wsrequestdomain);
        map.put("uploaddomain",uploaddomain);
        map.put("downloaddomain",downloaddomain);
        String res = "";
        try {
            res = WebUtils.doPostJson(url,map,10000,10000,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void getCanDoCclass(String token, String tenantCode, String userInfoCode, String userName, String cclassUrl, String cclassType) throws ApiException {
        // Fetches all categories the account may set and stores each as a local row, returning
        // nothing to the caller.
        if(StringUtils.isBlank(token)){
            throw new ApiException(SYS_CODE+".getCanDoCclass.null", "token is null");
        }
        AiCclassDomain aiCclassDomain = new AiCclassDomain();
        String url = MiniProgramAddress.weixinApiUrl + "/cgi-bin/wxopen/getallcategories?access_token="+ token;
        String json = microMessengerGetInformation(url);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".getCanDoCclass.null", "数据为空");
        }
        //  解析json
        JsonUtil.buildNormalBinder();
        // The reply is read into a flat string map; a null or empty map means the JSON could not
        // be used.
        Map<String, String> map = JsonUtil.getJsonToMap(json);
        if (map == null || map.size()<= 0){
            throw new ApiException(SYS_CODE+".getCanDoCclass.null", "获取可设置的所有类目失败map");
        }

        // errcode must be exactly the string "0"; a reply with no errcode gives null here and is
        // rejected the same way as a non-zero code.
        String errcode=map.get("errcode");
        if(!"0".equals(errcode)){
            throw new ApiException(SYS_CODE+".getCanDoCclass.null", "微信接口调用失败");
        }
        // The categories array is read as a string and parsed a second time into a list of maps.
        String list=map.get("categories");
        if (StringUtils.isBlank(list)){
            throw new ApiException(SYS_CODE+".getCanDoCclass.null", "获取可设置的所有类目失败list");
        }
        // The double cast through the raw List only changes the static type from List of Map to
        // List of Map<String,String>; no element is checked or converted.
        List<Map<String, String>> aiCclasses = (List<Map<String, String>>) (List) JsonUtil.buildNormalBinder().getJsonToList(list, Map.class);
        if (aiCclasses == null || aiCclasses.size() <= 0){
            throw new ApiException(SYS_CODE+".getCanDoCclass.null", "获取可设置的所有类目失败aiCclasses");
        }
        // One domain object is refilled on each pass, and all eight fields are set every time;
        // saveAiCclass builds a new AiCclass from it each time, because makeAiCclass is given no
        // old model.
        for (Map<String, String> aiCclass : aiCclasses) {
            aiCclassDomain.setCclassName(aiCclass.get("name"));
            // Integer.parseInt throws NumberFormatException when level or sensitive_type is
            // missing or not numeric, which stops the loop at that category.
            aiCclassDomain.setCclassLevel(Integer.parseInt(aiCclass.get("level")));
            aiCclassDomain.setCclassSens(Integer.parseInt(aiCclass.get("sensitive_type")));
            aiCclassDomain.setTenantCode(tenantCode);
            aiCclassDomain.setMemberCode(userInfoCode);
            aiCclassDomain.setMemberName(userName);
            aiCclassDomain.setCclassType(cclassType);
            aiCclassDomain.setCclassUrl(cclassUrl);
            // Each category gives one insert and one "insert" channel-send entry; the returned
            // send list is not used.
            saveAiCclass(aiCclassDomain);
        }
    }

    /**
     * Posts an empty JSON object to the URL; a failed call prints the stack trace and returns "".
     */
    private String microMessengerGetInformation(String url) {
        Map<String, Object> map = new HashMap<>();
        String res = "";
        try {
            res = WebUtils.doPostJson(url,map,10000,10000,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public String getSetedCclass(String token, String tenantCode, String userInfoCode, String userName, String cclassUrl, String cclassType) throws ApiException {
        AiCclassDomain aiCclassDomain = new AiCclassDomain();
        // The token check comes after the domain object is built, and that object takes no further
        // part in the method.
        if(StringUtils.isBlank(token)){
            throw new ApiException(SYS_CODE+".getSetedCclass.null", "param is null");
        }
        String url = MiniProgramAddress.weixinApiUrl + "/cgi-bin/wxopen/getcategory?access_token="+ token;
        // A blank result means the call failed.
        String json = microMessengerGetSetedCclass(url);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".getSetedCclass.null", "数据为空");
        }
        return json;
    }

    /**
     * Same empty-body POST as microMessengerGetInformation, kept as its own helper for the
     * getcategory path.
     */
    private String microMessengerGetSetedCclass(String url) {
        Map<String, Object> map = new HashMap<>();
        String res = "";
        try {
            res = WebUtils.doPostJson(url,map,10000,10000,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

	/**
	 * Returns "" when the domain is valid; otherwise it returns the reasons joined with ";". A
	 * null domain gives "参数为空", so callers throw before they touch any field.
	 */
	private String checkAiCclass(AiCclassDomain aiCclassDomain) {
        if (null == aiCclassDomain) {
            return "参数为空";
        }
		String msg = "";
				// A blank tenant code is the only field rule, e.g. tenantCode "  " yields
				// "TenantCode为空;".
				if(StringUtils.isBlank(aiCclassDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
        return msg;
    }

    /**
     * Fills creation defaults on a new model and leaves any values the caller already set.
     */
    private void setAiCclassDefault(AiCclass aiCclass) {
        if (null == aiCclass) {
            return;
        }
        if (null == aiCclass.getDataState()) {
            // A missing state becomes 0, while a state supplied by the caller is kept.
            aiCclass.setDataState(0);
        }
        // One database time is used for both timestamps, so a new row gets the same gmtCreate and
        // gmtModified; if getSysDate fails, both stay null.
        Date date = getSysDate();
        if (null == aiCclass.getGmtCreate()) {
            aiCclass.setGmtCreate(date);
        }
        aiCclass.setGmtModified(date);
		// A code is generated only when none was supplied, through getNo from the base class with
		// the row's tenant code.
		if(StringUtils.isBlank(aiCclass.getCclassCode())){
            aiCclass.setCclassCode(getNo(null, "AiCclass", "aiCclass", aiCclass.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getAiCclassMaxCode(){
		int code = 0;
        try {
            return aiCclassMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAiCclassMaxCode", e);
        }
		return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState come from the loaded row.
     */
    private void setAiCclassUpdataDefault(AiCclass aiCclass) {
        if (null == aiCclass) {
            return;
        }
        aiCclass.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; mapper failures are wrapped in an ApiException with
     * the ".saveAiCclassModel.ex" code.
     */
    private void saveAiCclassModel(AiCclass aiCclass) throws ApiException {
        if (null == aiCclass) {
            return;
        }
        try{
            aiCclassMapper.insert(aiCclass);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveAiCclassModel.ex",e);
        }
    }

    /**
     * A null or empty list makes no mapper call; any other list goes to insertBatch in a single
     * call.
     */
    private void saveAiCclassBatchModel(List<AiCclass> aiCclassList) throws ApiException {
       if (null == aiCclassList || aiCclassList.isEmpty()) {
            return;
        }
        try{
           aiCclassMapper.insertBatch(aiCclassList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveAiCclassBatchModel.ex",e);
        }
    }

    /**
     * Lookup failures are logged and returned as null, so callers cannot tell "not found" from
     * "query failed".
     */
    private AiCclass getAiCclassModelById(Integer cclassId) {
        if (null == cclassId) {
            return null;
        }
        try {
            return aiCclassMapper.selectByPrimaryKey(cclassId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAiCclassModelById", e);
            return null;
        }
    }

    /**
     * Needs a non-empty key map; like the id lookup, it swallows errors and returns null.
     */
    private AiCclass getAiCclassModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return aiCclassMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAiCclassModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: a count of 0 or more than 1 raises
     * ".delAiCclassModelByCode.num".
     */
    private void delAiCclassModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int i = 0;
        try {
            i = aiCclassMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAiCclassModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delAiCclassModelByCode.num");
        }
    }

    /**
     * A null id returns without deleting anything; otherwise the delete must affect exactly one
     * row or ".num" is thrown.
     */
    private void deleteAiCclassModel(Integer cclassId) throws ApiException {
        if (null == cclassId) {
            return;
        }
        int i = 0;
        try{
            i = aiCclassMapper.deleteByPrimaryKey(cclassId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteAiCclassModel.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteAiCclassModel.num");
        }
    }

    /**
     * The update must report exactly one changed row; 0 or more than 1 is treated as an error.
     */
    private void updateAiCclassModel(AiCclass aiCclass) throws ApiException {
        if (null == aiCclass) {
            return;
        }
        int i = 0;
        try{
            i = aiCclassMapper.updateByPrimaryKey(aiCclass);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateAiCclassModel.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".updateAiCclassModel.num");
        }
    }

    /**
     * Silently does nothing when the id or the new state is null; oldDataState is sent even when
     * null.
     */
    private void updateStateAiCclassModel(Integer cclassId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == cclassId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cclassId", cclassId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        // expmap is merged last, so any key it holds, e.g. "dataState", replaces the value set
        // just above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = aiCclassMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiCclassModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count passes; only 0 rows raises
        // ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAiCclassModel.null");
        }

    }

    /**
     * Keyed by tenantCode plus cclassCode; only the code and the new state are checked, so
     * tenantCode may go in as null.
     */
    private void updateStateAiCclassModelByCode(String tenantCode, String cclassCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cclassCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cclassCode", cclassCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        // As in the id-based version, extra entries can override the four standard keys.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = aiCclassMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiCclassModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAiCclassModelByCode.null");
        }

    }

	/**
	 * With no old model a new AiCclass is filled; otherwise the loaded model itself is overlaid
	 * with the domain's values and returned.
	 */
	private AiCclass makeAiCclass(AiCclassDomain aiCclassDomain, AiCclass oldAiCclass) {
        if(null == aiCclassDomain){
            return null;
        }
        AiCclass aiCclass = null;
        if(null == oldAiCclass){
            aiCclass = new AiCclass();
        }else{
            aiCclass = oldAiCclass;
        }

        try{
            BeanUtils.copyAllPropertys(aiCclass, aiCclassDomain);
        }catch(Exception e){
            // A copy failure is logged and gives null, and the null then passes quietly through
            // the default and save helpers.
            this.logger.error(SYS_CODE+".makeAiCclass",e);
            return null;
        }
        return aiCclass;
    }

    /**
     * Builds the reply-side domain from a model; null in or a copy error gives null out.
     */
    private AiCclassReDomain makeAiCclassReDomain(AiCclass aiCclass) {
        if (null == aiCclass) {
            return null;
        }
        AiCclassReDomain reAiCclass = new AiCclassReDomain();
        try {
            BeanUtils.copyAllPropertys(reAiCclass, aiCclass);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAiCclassReDomain", e);
            return null;
        }
        return reAiCclass;
    }

    /**
     * The same filter map is used for both the list and the count; a query error gives a null
     * list.
     */
    private List<AiCclass> queryAiCclassModelPage(Map<String, Object> map) {
        try {
            return aiCclassMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAiCclassModel", e);
            return null;
        }
    }

    /**
     * A count error is logged and reported as 0 records.
     */
    private int countAiCclass(Map<String, Object> map) {
		int count=0;
        try {
           count = aiCclassMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAiCclass", e);
        }
        return count;
    }

    /**
     * Runs the steps in a fixed order: validate, then build a fresh model, then fill defaults, so
     * that a code and timestamps exist before the insert.
     */
    private AiCclass createAiCclass(AiCclassDomain aiCclassDomain) {
        String checkMsg = checkAiCclass(aiCclassDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveAiCclass.checkAiCclass", checkMsg);
        }
        AiCclass aiCclass = makeAiCclass(aiCclassDomain, null);

        setAiCclassDefault(aiCclass);
        return aiCclass;
    }

    /**
     * Inserts one row and records one "insert" message; the returned list is whatever the
     * channel-send service stores.
     */
    @Override
    public List<AiChannelSend> saveAiCclass(AiCclassDomain aiCclassDomain) throws ApiException {
        AiCclass aiCclass = createAiCclass(aiCclassDomain);
        saveAiCclassModel(aiCclass);
        List<AiCclass> aiCclassList = new ArrayList<>();
        aiCclassList.add(aiCclass);
        // 发送消息
        return buidPmChannelsend(aiCclassList, "insert");
    }

    @Override
    public String saveAiCclassBatch(List<AiCclassDomain> aiCclassDomainList) throws ApiException {
        // A null or empty input returns null and inserts nothing.
        if (null == aiCclassDomainList || aiCclassDomainList.isEmpty()) {
            return null;
        }

        List<AiCclass> aiCclassList = new ArrayList<>();
        List<AiCclass> aiCclasses = new ArrayList<>();
        // Holds the last item's code, so for three items the third one's cclassCode is returned.
        String code = "";

        for (AiCclassDomain aiCclassDomain : aiCclassDomainList) {
            AiCclass aiCclass = createAiCclass(aiCclassDomain);
            code = aiCclass.getCclassCode();
            aiCclassList.add(aiCclass);
            aiCclasses.add(aiCclass);
            // The model made above is saved as is, so the returned code belongs to a saved row.
            saveAiCclassModel(aiCclass);
            // Messages are sent one per item inside the loop rather than once at the end.
            buidPmChannelsend(Collections.singletonList(aiCclass), "insert");
        }
        return code;
    }

    @Override
    public List<AiChannelSend> updateAiCclassState(Integer cclassId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Changes the state first and then reloads by id, so the message carries the row as it is
        // after the update.
        updateStateAiCclassModel(cclassId, dataState, oldDataState, map);

        AiCclass aiCclass = getAiCclass(cclassId);
        List<AiCclass> aiCclassList = new ArrayList<>();
        aiCclassList.add(aiCclass);

        // 发送消息
        return buidPmChannelsend(aiCclassList, "update");
    }

    @Override
    public List<AiChannelSend> updateAiCclassStateByCode(String tenantCode, String cclassCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Same flow as the id-based state change, reloading by tenant and code after the update.
        updateStateAiCclassModelByCode(tenantCode, cclassCode, dataState, oldDataState, map);
        AiCclass aiCclass = getAiCclassByCode(tenantCode, cclassCode);
        List<AiCclass> aiCclassList = new ArrayList<>();
        aiCclassList.add(aiCclass);

        // 发送消息
        return buidPmChannelsend(aiCclassList, "update");
    }

    @Override
    public List<AiChannelSend> updateAiCclass(AiCclassDomain aiCclassDomain) throws ApiException {
        // The domain is validated before getCclassId is read, so a null domain fails on the check
        // rather than on the lookup.
        String checkMsg = checkAiCclass(aiCclassDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateAiCclass.checkAiCclass", checkMsg);
        }
        AiCclass oldAiCclass = getAiCclassModelById(aiCclassDomain.getCclassId());
        if (null == oldAiCclass) {
            throw new ApiException(SYS_CODE + ".updateAiCclass.null", "数据为空");
        }
        // The domain's fields are laid over the loaded row, so the update writes the whole merged
        // model.
        AiCclass aiCclass = makeAiCclass(aiCclassDomain, oldAiCclass);
        setAiCclassUpdataDefault(aiCclass);
        updateAiCclassModel(aiCclass);
        List<AiCclass> aiCclassList = new ArrayList<>();
        aiCclassList.add(aiCclass);

        // 发送消息
        return buidPmChannelsend(aiCclassList, "update");
    }


    @Override
    public AiCclass getAiCclass(Integer cclassId) {
        // A null id returns null without querying.
        if (null == cclassId) {
            return null;
        }
        AiCclass aiCclass = getAiCclassModelById(cclassId);
        
        return aiCclass;
    }
    @Override
    public List<AiChannelSend> deleteAiCclass(Integer cclassId) throws ApiException {

        // The row is read before it is deleted so that the "delete" message can carry its last
        // content.
        AiCclass aiCclass = getAiCclass(cclassId);

        deleteAiCclassModel(cclassId);
        List<AiCclass> aiCclassList = new ArrayList<>();
        aiCclassList.add(aiCclass);

        // 发送消息
        return buidPmChannelsend(aiCclassList, "delete");
    }

    @Override
	public QueryResult<AiCclass> queryAiCclassPage(Map<String, Object> map) {
		// Only the record count is set on PageTools; the list comes straight from the mapper with
		// the same map.
		List<AiCclass> list = queryAiCclassModelPage(map);
        QueryResult<AiCclass> result = new QueryResult<AiCclass>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAiCclass(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public AiCclass getAiCclassByCode(String tenantCode, String cclassCode) throws ApiException {
        // Both tenantCode and cclassCode must be non-blank, otherwise null is returned without a
        // query.
        if (StringUtils.isBlank(cclassCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cclassCode", cclassCode);
        return getAiCclassModelByCode(map);
    }

    @Override
    public List<AiChannelSend> deleteAiCclassByCode(String tenantCode, String cclassCode) throws ApiException {
        // Read first so that the message holds the deleted row; the delete itself needs exactly
        // one matching row.
        AiCclass aiCclass = getAiCclassByCode(tenantCode, cclassCode);
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cclassCode", cclassCode);
        delAiCclassModelByCode(map);
        List<AiCclass> aiCclassList = new ArrayList<>();
        aiCclassList.add(aiCclass);
        // 发送消息
        return buidPmChannelsend(aiCclassList,"delete");
    }

    /**
     * 生成要发送的消息的信息
     * @param aiCclassList
     * @param dri
     */
    private List<AiChannelSend> buidPmChannelsend(List<AiCclass> aiCclassList, String dri) {
        // An empty or null list returns null and records no messages.
        if (ListUtil.isEmpty(aiCclassList)) {
            return null;
        }
        // 获取返回值
        List<AiChannelSend> aiChannelSendList = new ArrayList<AiChannelSend>();
        List<AiChannelSendDomain> domains = new ArrayList<>();
        for (AiCclass aiCclass : aiCclassList) {
            AiChannelSendDomain aiChannelSendDomain =new AiChannelSendDomain();
            // Each message uses the row's cclassCode as its opcode and "aiCclass" as its type, so
            // one row gives one entry.
            aiChannelSendDomain.setChannelsendOpcode(aiCclass.getCclassCode());
            aiChannelSendDomain.setChannelsendType("aiCclass");
            aiChannelSendDomain.setChannelsendDir(dri);
            // The full model is written to JSON as the message text, so receivers get every field
            // of the row.
            aiChannelSendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(aiCclass));
            aiChannelSendDomain.setTenantCode(aiCclass.getTenantCode());
            domains.add(aiChannelSendDomain);
        }
        //通道发送消息
        aiChannelSendList = aiChannelSendService.saveSendAiChannelsendBatch(domains);
        return aiChannelSendList;
    }

}
