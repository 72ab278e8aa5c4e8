/*
 * Keeps a remote department, tag and user directory at QywxAddress.qyapiUrl in step with local org
 * data, and logs users in through that same service. The low-level methods each fetch an access
 * token, put it into a URL template, and make one POST or GET, returning the raw reply text. The
 * sync methods turn local departments, regions (channels), customers, stores and employees into
 * remote departments, users and tags by calling those low-level methods. Local codes are linked to
 * remote ids through userinfoQua records, looked up by tenant, key and quality code ("depart",
 * "mscMschannel", "umUserInfoCustomer" or "umUserInfoStore"). Each record's userinfoQuaId is the
 * remote department id, so a parent must be saved before its children, and a record must be saved
 * before it is updated or deleted. getLogin exchanges a code for a remote user id, finds or
 * registers the local user through internal services, then logs in through the checkUmApi route.
 */
package com.talvibex.laser.service.qywx.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.qywx.QywxApiCodeEnums;
import com.talvibex.laser.service.qywx.QywxAddress;
import com.talvibex.laser.service.qywx.domin.MscMschannel;
import com.talvibex.laser.service.qywx.domin.OrgDepart;
import com.talvibex.laser.service.qywx.domin.OrgDepartemp;
import com.talvibex.laser.service.qywx.domin.OrgEmployee;
import com.talvibex.laser.service.qywx.domin.OrgPosition;
import com.talvibex.laser.service.qywx.domin.UmUserBean;
import com.talvibex.laser.service.qywx.domin.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserinfo;
import com.talvibex.laser.service.qywx.domin.UmUserinfoQua;
import com.talvibex.laser.service.qywx.domin.UmUserinfoQuaDomain;
import com.talvibex.laser.service.qywx.service.QyWeChatService;
import com.talvibex.laser.service.qywx.util.QywxAccessTokenUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.CollectionUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Relies on members it inherits rather than declares: logger, internalInvoke, getQueryParamMap,
 * sendReSupObject and getInternalRouter carry every call to the local services, while remote calls
 * go through WebUtils or the restTemplate field.
 */
public class QyWeChatServiceImpl extends BaseServiceImpl implements QyWeChatService {

    /**
     * Shared by qywxGetUserInfo and qywxGetWxUserDetail, the only two calls whose remote reply is
     * read as a parsed map; the directory calls return the raw text from WebUtils instead.
     */
    private RestTemplate restTemplate = new RestTemplate();

    /**
     * 创建部门
     * @param paramMap
     * @return
     * @throws IOException
     */
    @Override
    public String createDepartment(Map<String,Object> paramMap) throws IOException {

        // The payload is logged before the token is fetched, so the body built by saveDepart,
        // saveRegion or saveStore appears in the log even when the remote call later fails.
        logger.error("推送数据进入"+ JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        // Each directory method follows one pattern: a URL template containing the literal
        // ACCESS_TOKEN, a token from QywxAccessTokenUtil with fixed corp arguments, String.replace
        // to swap the token in, then one HTTP call.
        String createDepartmentUrl = QywxAddress.qyapiUrl + "/cgi-bin/department/create?access_token=ACCESS_TOKEN";
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        createDepartmentUrl = createDepartmentUrl.replace("ACCESS_TOKEN",accessToken);
        // The map is sent as the JSON body with the two 1000 arguments used by every POST here;
        // the reply is returned unparsed, so remote error codes reach callers only inside this
        // string.
        String result = WebUtils.doPostByJson(createDepartmentUrl,paramMap,1000,1000);
        return result;
    }

    /**
     * 更新部门
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String updateDepartment(Map<String,Object> params) throws IOException {
        String updateDepartmentUrl = QywxAddress.qyapiUrl + "/cgi-bin/department/update?access_token=ACCESS_TOKEN";
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        updateDepartmentUrl = updateDepartmentUrl.replace("ACCESS_TOKEN",accessToken);
        String result = WebUtils.doPostByJson(updateDepartmentUrl,params,1000,1000);
        return result;
    }

    /**
     * 删除部门
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String deleteDepartment(Map<String,Object> params) throws IOException {
        String deleteDepartmentUrl = QywxAddress.qyapiUrl + "/cgi-bin/department/delete?access_token=ACCESS_TOKEN&id=ID";
        // The id must be stored as an Integer; any other type in the map makes this cast throw
        // ClassCastException before a token is requested.
        Integer id = (Integer)params.get("id");
        if (null == id) {
            logger.error("hxrqywx.hxr.qywx.deleteDepartment", "id不能为空");
        }
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        // The "ID" placeholder is replaced before the token, so a token containing "ID" is not
        // altered.
        deleteDepartmentUrl = deleteDepartmentUrl.replace("ID",id+"");
        deleteDepartmentUrl = deleteDepartmentUrl.replace("ACCESS_TOKEN",accessToken);
        // Deletion is a GET with every parameter in the query string, so no body is passed to
        // WebUtils.doGet.
        String result = WebUtils.doGet(deleteDepartmentUrl,null);
        return result;
    }

    /**
     * 创建标签
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String createTag(Map<String,Object> params) throws IOException {
        String createTagUrl = QywxAddress.qyapiUrl + "/cgi-bin/tag/create?access_token=ACCESS_TOKEN";
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        createTagUrl = createTagUrl.replace("ACCESS_TOKEN",accessToken);
        String result = WebUtils.doPostByJson(createTagUrl,params,1000,1000);
        return result;
    }

    /**
     * 更新标签
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String updateTag(Map<String,Object> params) throws IOException {
        String updateTagUrl = QywxAddress.qyapiUrl + "/cgi-bin/tag/update?access_token=ACCESS_TOKEN";
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        updateTagUrl = updateTagUrl.replace("ACCESS_TOKEN",accessToken);
        String result = WebUtils.doPostByJson(updateTagUrl,params,1000,1000);
        return result;
    }

    /**
     * 删除标签
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String deleteTag(Map<String,Object> params) throws IOException {
        String deleteDepartmentUrl = QywxAddress.qyapiUrl + "/cgi-bin/tag/delete?access_token=ACCESS_TOKEN&tagid=TAGID";
        // As with deleteDepartment, tagid must be an Integer in the map, or the cast throws
        // ClassCastException.
        Integer tagid = (Integer)params.get("tagid");
        if (null == tagid) {
            logger.error("hxrqywx.hxr.qywx.deleteDepartment", "id不能为空");
        }
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        // Replace TAGID before the token, so a token containing "TAGID" is not altered.
        deleteDepartmentUrl = deleteDepartmentUrl.replace("TAGID",tagid+"");
        deleteDepartmentUrl = deleteDepartmentUrl.replace("ACCESS_TOKEN",accessToken);
        String result = WebUtils.doGet(deleteDepartmentUrl,null);
        return result;
    }

    /**
     * 标签增加成员
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String addTagUser(Map<String,Object> params) throws IOException {
        // Expects tagid plus userlist and partylist in the map; saveUser and updateUser build
        // exactly that shape, with one user id and one department id.
        String addTagUserUrl = QywxAddress.qyapiUrl + "/cgi-bin/tag/addtagusers?access_token=ACCESS_TOKEN";
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        addTagUserUrl = addTagUserUrl.replace("ACCESS_TOKEN",accessToken);
        String result = WebUtils.doPostByJson(addTagUserUrl,params,1000,1000);
        return result;
    }

    /**
     * 标签删除成员
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String deleteTagUser(Map<String,Object> params) throws IOException {
        String deleteTagUserUrl = QywxAddress.qyapiUrl + "/cgi-bin/tag/deltagusers?access_token=ACCESS_TOKEN";
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        deleteTagUserUrl = deleteTagUserUrl.replace("ACCESS_TOKEN",accessToken);
        String result = WebUtils.doPostByJson(deleteTagUserUrl,params,1000,1000);
        return result;
    }

    /**
     * 创建成员
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String createUser(Map<String,Object> params) throws IOException {
        // saveUser sends department, mobile, name, userid and position keys here and does not
        // inspect the reply.
        String createUserUrl = QywxAddress.qyapiUrl + "/cgi-bin/user/create?access_token=ACCESS_TOKEN";
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        createUserUrl = createUserUrl.replace("ACCESS_TOKEN", accessToken);
        String result = WebUtils.doPostByJson(createUserUrl, params, 1000, 1000);
        return result;
    }

    /**
     * 更新成员
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String updateUser(Map<String,Object> params) throws IOException {
        // Overloads updateUser(OrgEmployee); a Map argument selects this one. The OrgEmployee
        // version sends the same keys saveUser sends on creation, plus an enable flag of 0 or 1.
        String updateUserUrl = QywxAddress.qyapiUrl + "/cgi-bin/user/update?access_token=ACCESS_TOKEN";
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        updateUserUrl = updateUserUrl.replace("ACCESS_TOKEN", accessToken);
        String result = WebUtils.doPostByJson(updateUserUrl, params, 1000, 1000);
        return result;
    }

    /**
     * 删除成员
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String deleteUser(Map<String,Object> params) throws IOException {
        String deleteUserUrl = QywxAddress.qyapiUrl + "/cgi-bin/user/delete?access_token=ACCESS_TOKEN&userid=USERID";
        // userid is read as a String, the form saveUser builds: "HXR" followed by the employee id.
        String userid = (String)params.get("userid");
        if (StringUtils.isEmpty(userid)) {
            logger.error("hxrqywx.hxr.qywx.deleteDepartment", "id不能为空");
        }
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        // USERID is substituted before the token, so any USERID text inside a token is left
        // intact.
        deleteUserUrl = deleteUserUrl.replace("USERID",userid);
        deleteUserUrl = deleteUserUrl.replace("ACCESS_TOKEN", accessToken);
        String result = WebUtils.doGet(deleteUserUrl,null);
        return result;
    }

    /**
     * 查询所有部门
     * @param params
     * @return
     * @throws IOException
     */
    public String queryDepartment(Map<String,Object> params) throws IOException {
        // Lists all departments with a GET; only the token goes into the query string.
        String queryUrl = QywxAddress.qyapiUrl + "/cgi-bin/department/list?access_token=ACCESS_TOKEN";
        String accessToken = QywxAccessTokenUtil.getAccessToken("YOUR_CORP_ID", "YOUR_CORP_SECRET", 1);
        queryUrl = queryUrl.replace("ACCESS_TOKEN", accessToken);
        String result = WebUtils.doGet(queryUrl,null);
        return result;
    }

    /**
     * 同步部门
     * @param orgDepart
     * @return
     * @throws IOException
     */
    @Override
    public String saveDepart(OrgDepart orgDepart) throws IOException {
        // paramMap becomes the remote department body, while apiMap holds filters for the local
        // lookups and is cleared between uses.
        Map paramMap = new HashMap();
        Map apiMap =  new HashMap();
        // A parent code of "-1" marks a top-level department, which is attached under remote
        // parent id 1; any other parent is resolved through its own userinfoQua record.
        if("-1".equals(orgDepart.getDepartPcode())){
            paramMap.put("parentid", 1);
        } else {
            apiMap.put("tenantCode",orgDepart.getTenantCode());
            // The parent is looked up by its department code under quality code depart, the same
            // key this method stores each department under, so a parent must be saved before its
            // children.
            apiMap.put("userinfoQuaKey",orgDepart.getDepartPcode());
            apiMap.put("qualityCode","depart");
            paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
            String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", paramMap);
            QueryResult queryResult= JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
            // QueryResult is read without an element type, so its list is written back to JSON and
            // read again as UmUserinfoQua to get typed records; every page query in this class
            // does the same round trip.
            List<UmUserinfoQua> umUserinfoQuas = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
            if (ListUtil.isNotEmpty(umUserinfoQuas)) {
                // Only the first match is used; when the parent has no record, no parentid key is
                // sent.
                paramMap.put("parentid", umUserinfoQuas.get(0).getUserinfoQuaId());
            }
            // Cleared so the parent filter keys are not serialised into the save request that
            // reuses apiMap below.
            apiMap.clear();
        }

        UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
        umUserinfoQuaDomain.setTenantCode(orgDepart.getTenantCode());
        umUserinfoQuaDomain.setUserinfoQuaKey(orgDepart.getDepartCode());
        umUserinfoQuaDomain.setQualityCode("depart");
        apiMap.put("umUserinfoQuaDomain", JsonUtil.buildNonDefaultBinder().toJson(umUserinfoQuaDomain));
        // saveUserinfoQua returns the new record's code, not its id, so the record is read back by
        // tenant and code to learn the numeric id.
        String quaCode = internalInvoke("um.userinfoQua.saveUserinfoQua",apiMap);
        String quajson = internalInvoke("um.userinfoQua.getUserinfoQuaByCode",getQueryParamMap("tenantCode,userinfoQuaCode",new Object[]{ orgDepart.getTenantCode(), quaCode}));
        UmUserinfoQua qua = JsonUtil.buildNormalBinder().getJsonToObject(quajson, UmUserinfoQua.class);
        if (null != qua) {
            // The userinfoQuaId becomes the remote department id, and later updates, deletes and
            // employee syncs look it up. Example: parent D01 stored with id 57 and a new record
            // with id 58 give parentid 57 and id 58.
            paramMap.put("id",qua.getUserinfoQuaId());
        }
        paramMap.put("name",orgDepart.getDepartName());
        // name_en is set to the department code, not to a translated name.
        paramMap.put("name_en",orgDepart.getDepartCode());
        return createDepartment(paramMap);
    }

    /**
     * 删除部门
     * @param orgDepart
     * @return
     * @throws IOException
     */
    @Override
    public String deleteDepart(OrgDepart orgDepart) throws IOException {
        Map paramMap = new HashMap();
        Map apiMap =  new HashMap();
        // Finds the department's own record by its code. The department must have been saved,
        // because get(0) on an empty list throws IndexOutOfBoundsException before any remote call.
        apiMap.put("tenantCode",orgDepart.getTenantCode());
        apiMap.put("userinfoQuaKey",orgDepart.getDepartCode());
        apiMap.put("qualityCode","depart");
        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
        String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", paramMap);
        QueryResult queryResult= JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
        List<UmUserinfoQua> umUserinfoQuas = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
        paramMap.put("id", umUserinfoQuas.get(0).getUserinfoQuaId());
        // Only the remote department is deleted; this method leaves the userinfoQua record found
        // above in place.
        return deleteDepartment(paramMap);
    }

    /**
     * 更新部门
     * @param orgDepart
     * @return
     * @throws IOException
     */
    @Override
    public String updateDepart(OrgDepart orgDepart) throws IOException {
        Map paramMap = new HashMap();
        Map queryMap = new HashMap();
        Map apiMap = new HashMap();
        apiMap.put("tenantCode", orgDepart.getTenantCode());
        apiMap.put("userinfoQuaKey", orgDepart.getDepartCode());
        apiMap.put("qualityCode", "depart");
        // The first query finds the department's own record; the body fields are filled only when
        // it exists.
        queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
        String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", queryMap);
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
        List<UmUserinfoQua> umUserinfoQuas = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
        if (ListUtil.isNotEmpty(umUserinfoQuas)) {
            // Parent resolution matches saveDepart: "-1" gives parent 1, otherwise the parent's
            // record supplies the id, and a missing record leaves parentid out.
            if ("-1".equals(orgDepart.getDepartPcode())) {
                paramMap.put("parentid", 1);
            } else {
                // Both maps are cleared and refilled so the second query filters by the parent
                // code instead of the department's own code.
                queryMap.clear();
                apiMap.clear();
                apiMap.put("tenantCode", orgDepart.getTenantCode());
                apiMap.put("userinfoQuaKey", orgDepart.getDepartPcode());
                apiMap.put("qualityCode", "depart");
                queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
                String json = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", queryMap);
                QueryResult qua = JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
                List<UmUserinfoQua> userinfoQuaList = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(qua.getList()), UmUserinfoQua.class);
                if (ListUtil.isNotEmpty(userinfoQuaList)) {
                    paramMap.put("parentid", userinfoQuaList.get(0).getUserinfoQuaId());
                }
            }
            paramMap.put("name", orgDepart.getDepartName());
            paramMap.put("name_en", orgDepart.getDepartCode());
            // The id comes from the first query, so the remote department updated is the one
            // saveDepart created with that id.
            paramMap.put("id", umUserinfoQuas.get(0).getUserinfoQuaId());
        }
        logger.error("paramMap+++"+JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        return updateDepartment(paramMap);
    }

    /**
     * 同步员工
     * @param orgEmployee
     * @return
     * @throws IOException
     */
    @Override
    public String saveUser(OrgEmployee orgEmployee) throws IOException {
        Map paramMap = new HashMap();
        Map apiMap =  new HashMap();
        // Saving an employee makes up to seven local calls and three remote ones: employee,
        // department link, department, department id, position query, optional position save and
        // read-back, then createUser, an optional createTag, and addTagUser.
        logger.error("推送员工数据进入" + JsonUtil.buildNonDefaultBinder().toJson(orgEmployee));
        apiMap.put("employeeCode",orgEmployee.getEmployeeCode());
        apiMap.put("tenantCode", orgEmployee.getTenantCode());
        String json = internalInvoke("org.employee.getEmployeeByCode",apiMap);
        // The stored employee supplies the employee id and position name for the user body; the
        // argument supplies mobile and name.
        OrgEmployee Employee = JsonUtil.buildNormalBinder().getJsonToObject(json, OrgEmployee.class);
        // The employeeCode and tenantCode filter is reused to find the employee's department link.
        // It is serialised here, so clearing apiMap later does not change this request.
        paramMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(apiMap));
        String tempjson = internalInvoke("org.depart.queryDepartempPage",paramMap);
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(tempjson, QueryResult.class);
        List<OrgDepartemp> orgDepartempList = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), OrgDepartemp.class);
        // With no department link, or no department behind it, nothing is sent remotely, and the
        // method still returns success.
        if (ListUtil.isNotEmpty(orgDepartempList)){
            // Only the first link is used, so an employee linked to several departments is placed
            // in one remote department.
            OrgDepartemp orgDepartemp = orgDepartempList.get(0);
            logger.error("orgDepartemp++"+ JsonUtil.buildNonDefaultBinder().toJson(orgDepartemp));
            apiMap.clear();
            apiMap.put("departCode",orgDepartemp.getDepartCode());
            apiMap.put("tenantCode", orgDepartemp.getTenantCode());
            String jsont = internalInvoke("org.depart.getDepartByCode", apiMap);
            OrgDepart departp = JsonUtil.buildNormalBinder().getJsonToObject(jsont, OrgDepart.class);
            if (null != departp) {
                // Cleared so the "map" query key does not go into the user body.
                paramMap.clear();
                List deplist = new ArrayList();
                // getDepartQuaId returns null when the department has no record, and the list then
                // holds that null as its only element.
                deplist.add(getDepartQuaId(departp.getTenantCode(), departp.getDepartCode()));
                // The department list holds the depart's userinfoQua id, which saveDepart used as
                // the remote department id.
                paramMap.put("department", deplist);
                logger.error("orgDepartempList++"+JsonUtil.buildNonDefaultBinder().toJson(orgDepartempList));
                paramMap.put("mobile", orgEmployee.getEmployeePhone());
                paramMap.put("name", orgEmployee.getEmployeeName());
                // The remote user id is "HXR" followed by the stored employee id, so 1024 becomes
                // "HXR1024". The stored employee must exist, because Employee is dereferenced
                // here.
                paramMap.put("userid", "HXR"+Employee.getEmployeeId());
                paramMap.put("position", Employee.getPositionName());
                logger.error("paramMap++"+JsonUtil.buildNonDefaultBinder().toJson(paramMap));
                // The reply from createUser is ignored; the tag steps below run whatever the
                // remote result was.
                createUser(paramMap);
                paramMap.clear();
                apiMap.clear();
                // Positions are matched by name within the tenant, and the first match is taken.
                apiMap.put("positionName",orgEmployee.getPositionName());
                apiMap.put("tenantCode", orgEmployee.getTenantCode());
                paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
                String posjson = internalInvoke("org.position.queryPositionPage", paramMap);
                QueryResult positionList = JsonUtil.buildNormalBinder().getJsonToObject(posjson, QueryResult.class);
                List<OrgPosition> orgPosition = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(positionList.getList()), OrgPosition.class);
                //如果职位不存在 创建职位
                if (ListUtil.isEmpty(orgPosition)) {
                    apiMap.clear();
                    paramMap.clear();
                    OrgPosition positions = new OrgPosition();
                    positions.setPositionName(orgEmployee.getPositionName());
                    positions.setTenantCode(orgEmployee.getTenantCode());
                    paramMap.put("orgPositionDomain",JsonUtil.buildNonDefaultBinder().toJson(positions));
                    // savePosition returns the new position's code, which is then read back to get
                    // the numeric positionId.
                    String positionCode = internalInvoke("org.position.savePosition",paramMap);
                    apiMap.clear();
                    apiMap.put("positionCode",positionCode);
                    apiMap.put("tenantCode", orgEmployee.getTenantCode());
                    String jsons = internalInvoke("org.position.getPositionByCode", apiMap);
                    OrgPosition position = JsonUtil.buildNormalBinder().getJsonToObject(jsons, OrgPosition.class);
                    logger.error("position++"+JsonUtil.buildNonDefaultBinder().toJson(position));
                    //创建标签
                    apiMap.clear();
                    // The tag id is the local positionId. This ties each remote tag to one
                    // position and lets the branch below reuse the id without creating a tag.
                    apiMap.put("tagid",position.getPositionId());
                    apiMap.put("tagname",orgEmployee.getPositionName());
                    // createTag's reply is ignored, so addTagUser runs even if the remote tag was
                    // not created.
                    createTag(apiMap);
                    apiMap.clear();
                    List<String> userlist = new ArrayList<>();
                    userlist.add("HXR"+Employee.getEmployeeId());
                    apiMap.put("tagid",position.getPositionId());
                    apiMap.put("partylist", deplist);//部门列表:部门的ID列表
                    apiMap.put("userlist",userlist);//员工列表:员工的userID列表
                    addTagUser(apiMap);
                } else {
                    // No tag is created on this branch; it relies on a tag with the position's id
                    // already existing remotely.
                    OrgPosition position = orgPosition.get(0);
                    apiMap.clear();
                    List<String> userlist = new ArrayList<>();
                    userlist.add("HXR"+Employee.getEmployeeId());
                    apiMap.put("tagid",position.getPositionId());
                    apiMap.put("partylist", deplist);//部门列表:部门的ID列表
                    apiMap.put("userlist",userlist);//员工列表:员工的userID列表
                    addTagUser(apiMap);//添加员工至标注(可以添加多个员工 只要传入userlist就可以了)
                }
            }
        }
        // The literal "success" only means the method finished without an exception; no remote
        // reply is examined.
        return "success";
    }

    /**
     * 更新员工
     * @param orgEmployee
     * @return
     * @throws IOException
     */
    @Override
    public String updateUser(OrgEmployee orgEmployee) throws IOException {
        Map paramMap = new HashMap();
        Map apiMap =  new HashMap();
        // tempMap carries the department-link query, so apiMap can be refilled without touching
        // it.
        Map tempMap = new HashMap();
        logger.error("推送员工数据进入" + JsonUtil.buildNonDefaultBinder().toJson(orgEmployee));
        apiMap.put("employeeCode",orgEmployee.getEmployeeCode());
        apiMap.put("tenantCode", orgEmployee.getTenantCode());
        // Unlike saveUser, there is no employee lookup: id, name, phone and position all come from
        // the argument.
        tempMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(apiMap));
        String tempjson = internalInvoke("org.depart.queryDepartempPage",tempMap);
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(tempjson, QueryResult.class);
        List<OrgDepartemp> orgDepartempList = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), OrgDepartemp.class);
        if (ListUtil.isNotEmpty(orgDepartempList)){
            OrgDepartemp orgDepartemp = orgDepartempList.get(0);
            logger.error("orgDepartemp++"+JsonUtil.buildNonDefaultBinder().toJson(orgDepartemp));
            apiMap.clear();
            apiMap.put("departCode", orgDepartemp.getDepartCode());
            apiMap.put("tenantCode", orgDepartemp.getTenantCode());
            String jsont = internalInvoke("org.depart.getDepartByCode", apiMap);
            OrgDepart departp = JsonUtil.buildNormalBinder().getJsonToObject(jsont, OrgDepart.class);
            if (null != departp) {
                List deplist = new ArrayList();
                deplist.add(getDepartQuaId(departp.getTenantCode(), departp.getDepartCode()));
                paramMap.put("department", deplist);
                logger.error("orgDepartempList++"+JsonUtil.buildNonDefaultBinder().toJson(orgDepartempList));
                paramMap.put("mobile", orgEmployee.getEmployeePhone());
                paramMap.put("name", orgEmployee.getEmployeeName());
                // The remote user id is built as in saveUser, so the argument's employeeId must
                // equal the stored one for the update to address the same remote user.
                paramMap.put("userid", "HXR"+orgEmployee.getEmployeeId());
                paramMap.put("position", orgEmployee.getPositionName());
                // A dataState equal to the string "-1" sends enable 0; any other value, including
                // null, sends enable 1.
                if ("-1".equals(orgEmployee.getDataState())) {
                    paramMap.put("enable", 0);
                } else {
                    paramMap.put("enable", 1);
                }
                //更新员工
                updateUser(paramMap);
                //是否更新标签
                paramMap.clear();
                // Position and tag handling repeat saveUser's, so the user is added to the
                // position's tag on every update, even when the position is unchanged.
                apiMap.clear();
                apiMap.put("positionName",orgEmployee.getPositionName());
                apiMap.put("tenantCode", orgEmployee.getTenantCode());
                paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
                String posjson = internalInvoke("org.position.queryPositionPage", paramMap);
                QueryResult positionList = JsonUtil.buildNormalBinder().getJsonToObject(posjson, QueryResult.class);
                List<OrgPosition> orgPosition = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(positionList.getList()), OrgPosition.class);
                //如果职位不存在 创建职位
                if (ListUtil.isEmpty(orgPosition)) {
                    // A position name not yet stored is created locally and given a new remote
                    // tag, as in saveUser.
                    apiMap.clear();
                    paramMap.clear();
                    OrgPosition positions = new OrgPosition();
                    positions.setPositionName(orgEmployee.getPositionName());
                    positions.setTenantCode(orgEmployee.getTenantCode());
                    paramMap.put("orgPositionDomain",JsonUtil.buildNonDefaultBinder().toJson(positions));
                    String positionCode = internalInvoke("org.position.savePosition",paramMap);
                    apiMap.clear();
                    apiMap.put("positionCode",positionCode);
                    apiMap.put("tenantCode", orgEmployee.getTenantCode());
                    String jsons = internalInvoke("org.position.getPositionByCode", apiMap);
                    OrgPosition position = JsonUtil.buildNormalBinder().getJsonToObject(jsons, OrgPosition.class);
                    logger.error("position++"+JsonUtil.buildNonDefaultBinder().toJson(position));
                    //创建标签
                    apiMap.clear();
                    apiMap.put("tagid",position.getPositionId());
                    apiMap.put("tagname",orgEmployee.getPositionName());
                    createTag(apiMap);
                    apiMap.clear();
                    List<String> userlist = new ArrayList<>();
                    userlist.add("HXR"+orgEmployee.getEmployeeId());
                    apiMap.put("tagid",position.getPositionId());
                    apiMap.put("partylist", deplist);//部门列表:部门的ID列表
                    apiMap.put("userlist",userlist);//员工列表:员工的userID列表
                    addTagUser(apiMap);
                } else {
                    OrgPosition  position = orgPosition.get(0);
                    apiMap.clear();
                    List<String> userlist = new ArrayList<>();
                    userlist.add("HXR"+orgEmployee.getEmployeeId());
                    apiMap.put("tagid",position.getPositionId());
                    apiMap.put("partylist", deplist);//部门列表:部门的ID列表
                    apiMap.put("userlist",userlist);//员工列表:员工的userID列表
                    addTagUser(apiMap);//添加员工至标注(可以添加多个员工 只要传入userlist就可以了)
                }
            }
        }
        // As in saveUser, "success" means only that no exception was thrown.
        return "success";
    }
    /**
     * 同步大区
     * @param mscMschannel
     * @return
     * @throws IOException
     */
    @Override
    public String saveRegion(MscMschannel mscMschannel) throws IOException {
        Map paramMap = new HashMap();
        Map apiMap = new HashMap();
        // Regions are stored as userinfoQua records under quality code mscMschannel, keyed by
        // channel code.
        String qualityCode = "mscMschannel";
        // The logo field, not a parent code, decides whether a region is top-level: "-1" attaches
        // the region under remote parent 1.
        if (StringUtils.equals("-1",mscMschannel.getMschannelLogo())) {
            paramMap.put("parentid", 1);
        } else {
            apiMap.put("tenantCode", mscMschannel.getTenantCode());
            // The parent is looked up by appmanageIcode under the same quality code, so a parent
            // region must be saved before its child.
            apiMap.put("userinfoQuaKey", mscMschannel.getAppmanageIcode());
            apiMap.put("qualityCode", qualityCode);
            paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
            String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", paramMap);
            QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
            List<UmUserinfoQua> umUserinfoQuas = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
            if (ListUtil.isNotEmpty(umUserinfoQuas)) {
                paramMap.put("parentid", umUserinfoQuas.get(0).getUserinfoQuaId());
            }
            apiMap.clear();
        }
        apiMap.clear();
        UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
        umUserinfoQuaDomain.setTenantCode(mscMschannel.getTenantCode());
        // The new record is keyed by mschannelCode, the key that updateRegion and deleteRegion
        // search for.
        umUserinfoQuaDomain.setUserinfoQuaKey(mscMschannel.getMschannelCode());
        umUserinfoQuaDomain.setQualityCode(qualityCode);
        apiMap.put("umUserinfoQuaDomain", JsonUtil.buildNonDefaultBinder().toJson(umUserinfoQuaDomain));
        String quaCode = internalInvoke("um.userinfoQua.saveUserinfoQua", apiMap);
        String quajson = internalInvoke("um.userinfoQua.getUserinfoQuaByCode", getQueryParamMap("tenantCode,userinfoQuaCode", new Object[]{mscMschannel.getTenantCode(), quaCode}));
        UmUserinfoQua qua = JsonUtil.buildNormalBinder().getJsonToObject(quajson, UmUserinfoQua.class);
        if (null != qua) {
            // Example: a parent record with id 12 and a new record with id 30 send parentid 12 and
            // id 30, with name and name_en taken from the channel name and code.
            paramMap.put("id", qua.getUserinfoQuaId());
        }
        paramMap.put("name", mscMschannel.getMschannelName());
        paramMap.put("name_en", mscMschannel.getMschannelCode());
        return createDepartment(paramMap);
    }

    /**
     * 更新大区
     * @param mscMschannel
     * @return
     * @throws IOException
     */
    @Override
    public String updateRegion(MscMschannel mscMschannel) throws IOException {
        Map paramMap = new HashMap();
        Map apiMap = new HashMap();
        String qualityCode = "mscMschannel";
        //获取qua
        String quajs = internalInvoke("um.userinfoQua.getUserinfoQuaByCode", getQueryParamMap("tenantCode,userinfoQuaKey,qualityCode", new Object[]{mscMschannel.getTenantCode(),mscMschannel.getMschannelCode(),qualityCode}));
        UmUserinfoQua umqua =JsonUtil.buildNormalBinder().getJsonToObject(quajs, UmUserinfoQua.class);
        // As in saveRegion, the top-level test is on the logo field, so a top-level region keeps
        // parent 1.
        if (StringUtils.equals("-1",mscMschannel.getMschannelLogo())) {
            paramMap.put("parentid", 1);
        } else {
            apiMap.put("tenantCode", mscMschannel.getTenantCode());
            apiMap.put("userinfoQuaKey", mscMschannel.getAppmanageIcode());
            apiMap.put("qualityCode", qualityCode);
            paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
            String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", paramMap);
            QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
            List<UmUserinfoQua> umUserinfoQuas = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
            if (ListUtil.isNotEmpty(umUserinfoQuas)) {
                paramMap.put("parentid", umUserinfoQuas.get(0).getUserinfoQuaId());
            }
            apiMap.clear();
        }
        paramMap.put("name", mscMschannel.getMschannelName());
        paramMap.put("name_en", mscMschannel.getMschannelCode());
        // The remote department updated is the one whose id saveRegion sent.
        paramMap.put("id", umqua.getUserinfoQuaId());
        return updateDepartment(paramMap);
    }

    /**
     * 删除大区
     * @param mscMschannel
     * @return
     * @throws IOException
     */
    @Override
    public String deleteRegion(MscMschannel mscMschannel) throws IOException {
        Map paramMap = new HashMap();
        Map apiMap =  new HashMap();
        String qualityCode = "mscMschannel";
        apiMap.put("tenantCode",mscMschannel.getTenantCode());
        // The record deleted is found by channel code, the key under which saveRegion stores the
        // region's own mapping.
        apiMap.put("userinfoQuaKey",mscMschannel.getMschannelCode());
        apiMap.put("qualityCode",qualityCode);
        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
        // With no record for the channel code, get(0) below throws IndexOutOfBoundsException
        // before any remote call.
        String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", paramMap);
        QueryResult queryResult= JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
        List<UmUserinfoQua> umUserinfoQuas = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
        paramMap.put("id", umUserinfoQuas.get(0).getUserinfoQuaId());
        return deleteDepartment(paramMap);
    }

    /**
     * 同步门店
     * @param umUserinfo
     * @return
     * @throws IOException
     */
    @Override
    public String saveStore(UmUserinfo umUserinfo) throws IOException {
        // Customers and stores both become remote departments: a customer sits under its channel
        // region, and a store sits under its customer.
        logger.info("新增客户/部门start---------------------------------");
        Map paramMap = new HashMap();
        Map apiMap = new HashMap();
        apiMap.put("tenantCode", umUserinfo.getTenantCode());
        String qualityCode ="mscMschannel";
        // insertQualityCode is the quality code for the new record, while qualityCode names the
        // kind of parent being searched for.
        String insertQualityCode = "";
        UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
        //1客户 2门店
        if(umUserinfo.getUserinfoType().equals(1)){
            //客户：查询客户上级userinfoqua
            insertQualityCode = "umUserInfoCustomer";
            // Only a type equal to Integer 1 is treated as a customer; every other value takes the
            // store branch, and a null type throws NullPointerException at the test. A customer's
            // own record is keyed by userCode.
            umUserinfoQuaDomain.setUserinfoQuaKey(umUserinfo.getUserCode());
            // The parent channel is found by mschannelCode, falling back to userinfoGroup. If both
            // are blank, no userinfoQuaKey is put, and the query is sent with only the tenant and
            // quality code.
            if (StringUtils.isNotBlank(umUserinfo.getMschannelCode())) {
                apiMap.put("userinfoQuaKey",umUserinfo.getMschannelCode());
            }else if (StringUtils.isNotBlank(umUserinfo.getUserinfoGroup())) {
                apiMap.put("userinfoQuaKey",umUserinfo.getUserinfoGroup());
            }
            apiMap.put("qualityCode", qualityCode);
            paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
            logger.info("客户，查询父级id start-------------------");
            String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", paramMap);
            logger.info("客户，查询父级id end-------------------："+quajson);
            QueryResult queryResult= JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
            List<UmUserinfoQua> umUserinfoQuas = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
            if (ListUtil.isNotEmpty(umUserinfoQuas)) {
                paramMap.put("parentid", umUserinfoQuas.get(0).getUserinfoQuaId());
            }
        }else {
            insertQualityCode = "umUserInfoStore";
            //门店：查询客户编码
            qualityCode = "umUserInfoCustomer";
            // A store's parent is its customer, found by userinfoCon under quality code
            // umUserInfoCustomer; the store's own record is keyed by userinfoCode.
            apiMap.put("userinfoQuaKey",umUserinfo.getUserinfoCon());
            umUserinfoQuaDomain.setUserinfoQuaKey(umUserinfo.getUserinfoCode());// 门店编码
            apiMap.put("qualityCode", qualityCode);
            apiMap.put(qualityCode,umUserinfo.getMschannelCode());
            paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
            logger.info("查询客户编码start----------------");
            String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", paramMap);
            logger.info("查询客户编码end----------------："+quajson);
            QueryResult queryResult= JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
            List<UmUserinfoQua> umUserinfoQuas = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
            if (ListUtil.isNotEmpty(umUserinfoQuas)) {
                paramMap.put("parentid", umUserinfoQuas.get(0).getUserinfoQuaId());
            }
        }
        // Cleared so the parent filter keys are not sent with the save request.
        apiMap.clear();
        umUserinfoQuaDomain.setTenantCode(umUserinfo.getTenantCode());
        umUserinfoQuaDomain.setQualityCode(insertQualityCode);
        apiMap.put("umUserinfoQuaDomain", JsonUtil.buildNonDefaultBinder().toJson(umUserinfoQuaDomain));
        String quaCode = internalInvoke("um.userinfoQua.saveUserinfoQua",apiMap);
        // The read-back also filters by insertQualityCode, so it finds the record just saved for
        // this type.
        String quajson = internalInvoke("um.userinfoQua.getUserinfoQuaByCode",getQueryParamMap("tenantCode,userinfoQuaCode,qualityCode",new Object[]{umUserinfo.getTenantCode(), quaCode,insertQualityCode}));
        UmUserinfoQua qua = JsonUtil.buildNormalBinder().getJsonToObject(quajson, UmUserinfoQua.class);
        if (null != qua) {
            // Example: a store whose customer record has id 40, saved as record 41, is created
            // with parentid 40 and id 41.
            paramMap.put("id",qua.getUserinfoQuaId());
        }
        // For both customers and stores, name is userinfoOpcode2 and name_en is mschannelCode.
        paramMap.put("name",umUserinfo.getUserinfoOpcode2());
        paramMap.put("name_en",umUserinfo.getMschannelCode());
        return createDepartment(paramMap);
    }

    /**
     * 更新门店
     * @param umUserinfo
     * @return
     * @throws IOException
     */
    @Override
    public String updateStore(UmUserinfo umUserinfo) throws IOException {
        Map paramMap = new HashMap();
        Map queryMap = new HashMap();
        Map apiMap = new HashMap();
        // These locals mirror saveStore's choices: the parent's key and quality code, then the
        // record's own key and quality code.
        String userinfoQuaKey = "";
        String qualityCode= "";
        String userinfoQuaKeySelf = "";
        String qualityCodeSelf = "";
        String queryQualityCode = "";
        //1客户 2门店
        if(umUserinfo.getUserinfoType().equals(1)){
            qualityCode = "mscMschannel";
            qualityCodeSelf ="umUserInfoCustomer";
            userinfoQuaKeySelf = umUserinfo.getUserCode();
            if (StringUtils.isNotBlank(umUserinfo.getMschannelCode())) {
                userinfoQuaKey = umUserinfo.getMschannelCode();
            }else if (StringUtils.isNotBlank(umUserinfo.getUserinfoGroup())) {
                // If both channel code and group are blank, userinfoQuaKey stays the empty string
                // and is sent as the parent filter.
                userinfoQuaKey = umUserinfo.getUserinfoGroup();
            }
        }else {
            qualityCodeSelf = "umUserInfoStore";
            userinfoQuaKeySelf = umUserinfo.getUserinfoCode();
            qualityCode = "umUserInfoCustomer";
            userinfoQuaKey =umUserinfo.getUserinfoCon();
        }
        apiMap.put("tenantCode", umUserinfo.getTenantCode());
        apiMap.put("userinfoQuaKey",userinfoQuaKey);
        apiMap.put("qualityCode", qualityCode);
        queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
        // The first query resolves the parent; parentid is left out when nothing matches.
        String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", queryMap);
        QueryResult queryResult =JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
        List<UmUserinfoQua> umUserinfoQuas =JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
        if (!CollectionUtils.isEmpty(umUserinfoQuas)) {
            paramMap.put("parentid",umUserinfoQuas.get(0).getUserinfoQuaId());
        }
        // The maps are reused: put replaces the key and quality code while the tenant code stays,
        // so this query finds the record itself.
        apiMap.put("userinfoQuaKey",userinfoQuaKeySelf);
        apiMap.put("qualityCode", qualityCodeSelf);
        queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
        quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", queryMap);
        queryResult =JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
        umUserinfoQuas =JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
        // The customer or store must have been saved, or get(0) on the empty list throws
        // IndexOutOfBoundsException.
        paramMap.put("id",umUserinfoQuas.get(0).getUserinfoQuaId());
        // The update sends userinfoOpcode2 as the name, as saveStore does.
        paramMap.put("name",umUserinfo.getUserinfoOpcode2());
        // name_en is the parent key chosen above: the channel code or group for a customer, the
        // customer code for a store.
        paramMap.put("name_en",userinfoQuaKey);
        return updateDepartment(paramMap);
    }

    /**
     * 删除门店
     * @param umUserinfo
     * @return
     * @throws IOException
     */
    @Override
    public String deleteStore(UmUserinfo umUserinfo) throws IOException {
        Map paramMap = new HashMap();
        Map apiMap =  new HashMap();

        String userinfoQuaKey = "";
        String queryQualityCode = "";
        //1客户 2门店
        if(umUserinfo.getUserinfoType().equals(1)){
            // The record to delete is chosen by the same key and quality code that saveStore used
            // for this type.
            userinfoQuaKey = umUserinfo.getUserCode();
            queryQualityCode = "umUserInfoCustomer";
        }else {
            userinfoQuaKey = umUserinfo.getUserinfoCode();
            queryQualityCode = "umUserInfoStore";
        }
        apiMap.put("tenantCode",umUserinfo.getTenantCode());
        apiMap.put("userinfoQuaKey", userinfoQuaKey);
        apiMap.put("qualityCode", queryQualityCode);
        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
        String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", paramMap);
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
        List<UmUserinfoQua> umUserinfoQuas =JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
        // get(0) throws IndexOutOfBoundsException when no record matches; only the remote
        // department is removed, not the local record.
        paramMap.put("id",umUserinfoQuas.get(0).getUserinfoQuaId());
        return deleteDepartment(paramMap);
    }


    /**
     *
     * 获取登陆信息
     * @return
     * @throws ApiException
     */
    @Override
    public UmUserBean getLogin(String userName,String password,String appmanageIcode,String tenantCode,String isValid) throws ApiException {
        // A blank userName ends the login at once with a failed bean; otherwise the value is
        // passed to qywxGetUserInfo as the code.
        if (StringUtils.isBlank(userName)) {
            UmUserBean userBean = new UmUserBean();
            userBean.setFlag(false);
            userBean.setMsg("传入userName参数错误");
            return userBean;
        }
        // Corp id and secret are read per tenant from the cached settings through getUrl; a blank
        // tenantCode yields null for both.
        String corpid = getUrl("corpid", tenantCode);
        String corpsecret = getUrl("corpsecret", tenantCode);
        String accessToken = null;
        try {
            // Any exception while getting the token becomes a failed bean, so the caller gets a
            // result instead of an exception.
            accessToken = QywxAccessTokenUtil.getAccessToken(corpid, corpsecret, 1);
        } catch (Exception e) {
            logger.error("hxrqywx.getLogin","获取accessToken异常");
            logger.error(e.getMessage());
            UmUserBean userBean = new UmUserBean();
            userBean.setFlag(false);
            userBean.setMsg("获取accessToken异常");
            return userBean;
        }
        //检验回调的code
        Map<String, Object> respDataMap = new LinkedHashMap<>(16);
        try {
            respDataMap = qywxGetUserInfo(accessToken, userName);
            // The call succeeds only when errcode is present and its string form is "0".
            // String.valueOf lets a numeric 0 and the text "0" pass alike, while errcode 1 returns
            // a failed bean carrying errmsg.
            if (MapUtil.isEmpty(respDataMap) || EmptyUtil.isEmpty(respDataMap.get("errcode")) || !"0".equals(String.valueOf(respDataMap.get("errcode")))) {
                UmUserBean userBean = new UmUserBean();
                userBean.setFlag(false);
                userBean.setMsg("三方接口调用失败,Msg:" + respDataMap.get("errmsg"));
                logger.error("hxrqywx.getLogin","三方接口调用失败");
                return userBean;
            }
        } catch (Exception e) {
            // Exceptions thrown by restTemplate, such as those its default error handler raises
            // for HTTP error statuses, are caught here and reported as a failed bean.
            logger.error("hxrqywx.getLogin","三方接口调用异常");
            logger.error(e.getMessage());
            UmUserBean userBean = new UmUserBean();
            userBean.setFlag(false);
            userBean.setMsg("三方接口调用异常");
            return userBean;
        }
        // Returns either the existing local user or a newly registered one; a false flag stops the
        // login before loginUser.
        UmUserBean umUserBean =  checkUserAndSave(respDataMap, accessToken, tenantCode);
        if (!umUserBean.isFlag()) {
            logger.error("hxrqywx.oauthHxrLogin.checkUserAndSave.getMsg",umUserBean.getMsg());
            return umUserBean;
        }
        // tenantCode is non-blank here, since checkUserAndSave rejects a blank one, so loginUser
        // goes on to its service call.
        return loginUser(tenantCode,umUserBean);
    }
    //登录
    private UmUserBean loginUser(String tenantCode,UmUserBean execute){
        // Returns null on a null bean or blank tenant; otherwise it returns a bean, and the
        // failures below come back as beans with flag false and a message.
        if (null == execute || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> inventoryMap = new HashMap<>(16);
        inventoryMap.put("userName",execute.getUserName());
        inventoryMap.put("tenantCode",tenantCode);
        // The request sends the user name, the tenant and an isValid value of 3 to the checkUmApi
        // route.
        inventoryMap.put("isValid",3);
        //调用后台接口
        UmUserBean userBean = new UmUserBean();
        String userBeanStr;
        try {
            logger.error("hxrqywx.checkUserAndSave.loginUser");
            String api = QywxApiCodeEnums.checkUmApi.getApiCode();
            userBeanStr = (String) getInternalRouter().inInvoke(api,inventoryMap);
            // A blank reply is turned into a failed bean rather than parsed.
            if (StringUtils.isBlank(userBeanStr)) {
                logger.error("hxrqywx.loginUser.userBeanStr",
                    "返回结果userBeanStr："+userBeanStr+"," +
                            "请求参数inventoryMap："+inventoryMap
                );
                userBean.setFlag(false);
                userBean.setMsg("queryUmuserCheck返回结果为空");
                return userBean;
            }
        }catch (Exception e){
            logger.error("hxrqywx.loginUser.userBeanStr.exception",
            "调用异常！！！请求参数inventoryMap："+inventoryMap,
            e);
            userBean.setFlag(false);
            userBean.setMsg("请求um.user.queryUmuserCheck异常！！！");
            return userBean;
        }
        // The parsed bean is returned even when it is null or flagged false; that case is only
        // logged, so getLogin can return null from here.
        userBean = JsonUtil.buildNormalBinder().getJsonToObject(userBeanStr,UmUserBean.class);
        if (null == userBean || !userBean.isFlag()) {
            logger.error("hxrqywx.loginUser.userBean",
                    "返回结果userBeanStr："+userBeanStr+"," +
                            "请求参数inventoryMap："+inventoryMap
            );
        }
        return userBean;
    }
    //校验或保存用户信息 返回用户信息  不需要返回 token
    private UmUserBean checkUserAndSave(Map<String, Object> respDataMap, String accessToken, String tenantCode) {
        UmUserBean userBean = new UmUserBean();
        // Each input is required: an empty reply map, a blank token or tenant, or a missing UserId
        // returns a failed bean before any lookup.
        if (MapUtil.isEmpty(respDataMap) || StringUtils.isBlank(accessToken) || EmptyUtil.isEmpty(respDataMap.get("UserId")) || StringUtils.isBlank(tenantCode)) {
            logger.error("hxrqywx.checkUserAndSave param is null");
            userBean.setFlag(false);
            userBean.setMsg("checkUserAndSave param is null");
            return userBean;
        }
        //查询用户是否已经存在用户表内
        Map<String, Object> paramMap = new HashMap<>(16);
        // The local user is looked up by a userCode equal to the remote UserId within the tenant.
        paramMap.put("userCode", (!EmptyUtil.isEmpty(respDataMap.get("UserId")) ? respDataMap.get("UserId").toString() : ""));
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<>(16);
        logger.error("hxrqywx.checkUserAndSave.queryParam",JsonUtil.buildNormalBinder().toJson(paramMap));
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<UmUserBean> queryResult = sendReSupObject(QywxApiCodeEnums.queryUser.getApiCode(), map, UmUserBean.class);
        UmUserBean umUserBean = null;
        // An existing user is returned as found, with no detail call and no save.
        if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
            logger.error("hxrqywx.checkUserAndSave.queryResult",JsonUtil.buildNormalBinder().toJson(queryResult.getList()));
            umUserBean = queryResult.getList().get(0);
            return umUserBean;
        }

        //查询当前用户信息
        String userTicket =  null != respDataMap.get("user_ticket") ? respDataMap.get("user_ticket").toString() : "";
        Map<String, Object> hxrUserBean = qywxGetWxUserDetail(accessToken, userTicket);
        logger.error("hxrqywx.checkUserAndSave.saveUser","===");
        // copyFields reads hxrUserBean without a null check, so a null detail map ends the login
        // here with a failed bean.
        if (null == hxrUserBean) {
            userBean.setFlag(false);
            userBean.setMsg("获取用户详细信息失败");
            return userBean;
        }
        // copyFields maps the remote detail onto a new local user bean for this tenant.
        UmUserDomainBean umUserDomainBean = copyFields(hxrUserBean,tenantCode);
        try {
            Map<String, Object> inventoryMap = new HashMap<>(16);
            inventoryMap.put("umUserDomainBean",JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
            String api = QywxApiCodeEnums.openUserinfo.getApiCode();
            logger.error("hxrqywx.checkUserAndSave.umUserDomainBean",JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
            // The save's return value is not read; only an exception counts as failure, and its
            // message becomes the bean's msg.
            getInternalRouter().inInvoke(api,inventoryMap);
        }catch (Exception e){
            logger.error("hxrqywx.checkUserAndSave.saveUser.exception",e);
            userBean.setMsg(e.getMessage());
            userBean.setFlag(false);
            return userBean;
        }
        // The returned bean carries the new user's name, which copyFields takes from the mobile
        // number, and flag true, so getLogin goes on to loginUser.
        userBean.setUserName(umUserDomainBean.getUserName());
        userBean.setUserNickname(umUserDomainBean.getUserNickname());
        userBean.setFlag(true);

        return userBean;
    }

    //字段复制
    private UmUserDomainBean copyFields(Map<String, Object> hxrUserBean,String tenantCode){
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        // The mobile number serves as both user name and phone; a missing mobile gives the empty
        // string for both.
        umUserDomainBean.setUserName((null != hxrUserBean.get("mobile") ? hxrUserBean.get("mobile").toString() : ""));
        umUserDomainBean.setUserPhone((null != hxrUserBean.get("mobile") ? hxrUserBean.get("mobile").toString() : ""));
        // gender must be the string "1" or "2" to map to 男 or 女; any other value, including a
        // numeric 1, gives an empty sex.
        umUserDomainBean.setUserSex(null != hxrUserBean.get("gender") && "1".equals(hxrUserBean.get("gender")) ? "男"
                : "2".equals(hxrUserBean.get("gender")) ? "女" : "");
        umUserDomainBean.setUserRelname((null != hxrUserBean.get("name") ? hxrUserBean.get("name").toString() : ""));
        umUserDomainBean.setUserEmial((null != hxrUserBean.get("email") ? hxrUserBean.get("email").toString() : ""));
        umUserDomainBean.setUserOpenid((null != hxrUserBean.get("OpenId") ? hxrUserBean.get("OpenId").toString() : ""));
        umUserDomainBean.setTenantCode(tenantCode);

        // The company name falls back from the bean's own value to the user name, then to the
        // phone. Both come from mobile, so a missing mobile leaves it blank.
        String compname = umUserDomainBean.getUserinfoCompname();
        if (StringUtils.isBlank(compname)) {
            compname = umUserDomainBean.getUserName();
        }
        if (StringUtils.isBlank(compname)){
            compname=umUserDomainBean.getUserPhone();
        }
        umUserDomainBean.setUserinfoCompname(compname);
        // Every user built here gets the fixed quality "buy".
        umUserDomainBean.setUserinfoQuality("buy");
        return umUserDomainBean;
    }





    /**
     * 获取企业微信用户信息
     *
     * @param accessToken
     * @param code
     * @return
     */
    private Map<String, Object> qywxGetUserInfo(String accessToken, String code) {
        // A blank token or code returns null without any remote call.
        if (StringUtils.isBlank(accessToken) || StringUtils.isBlank(code)) {
            logger.error("hxrqywx.qywxGetUserInfo", "accessToken or code is null!!");
            return null;
        }
        Map<String, String> map = new HashMap<>(16);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The body is an empty JSON object; token and code travel in the query string.
        HttpEntity<Map> httpEntity = new HttpEntity<>(map, headers);
        //调用POST请求
        ResponseEntity<Object> exchange = restTemplate.postForEntity(QywxAddress.qyapiUrl + "/cgi-bin/user/getuserinfo?access_token=" + accessToken + "&code=" + code, httpEntity, Object.class);
        // The reply is read as Object and cast to a map, so it must be a JSON object; any other
        // body shape makes the cast throw ClassCastException.
        return (Map<String, Object>) exchange.getBody();
    }

    private String getUrl(String flagSettingCode, String tenantCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The settings field joins the tenant, "hxrSso" and the setting code with hyphens; for
        // tenant T01 and corpid it is "T01-hxrSso-corpid".
        String field = tenantCode.concat("-").concat("hxrSso").concat("-").concat(flagSettingCode);
        // Reads the setting from the cached map DdFalgSetting-key through SupDisUtil; a field with
        // no entry yields whatever SupDisUtil returns for it.
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        // The log line joins the same parts with "=" and leaves out the value read.
        logger.error("hxrqywx.getUrl",new StringBuilder().append(tenantCode)
                .append("=").append("hxrSso")
                .append("=").append(flagSettingCode).toString());
        return value;
    }

    /**
     * Returns the userinfoQua id stored for a department code, which is its remote department
     * id, or null when no mapping record exists.
     */
    private Object getDepartQuaId(String tenantCode, String departCode) throws IOException {
        Map queryMap = new HashMap();
        Map apiMap = new HashMap();
        apiMap.put("tenantCode", tenantCode);
        apiMap.put("userinfoQuaKey", departCode);
        apiMap.put("qualityCode", "depart");
        queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(apiMap));
        String quajson = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", queryMap);
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(quajson, QueryResult.class);
        List<UmUserinfoQua> umUserinfoQuas = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfoQua.class);
        return ListUtil.isNotEmpty(umUserinfoQuas) ? umUserinfoQuas.get(0).getUserinfoQuaId() : null;
    }

    /**
     * 获取企业微信用户详细信息
     * @param accessToken
     * @param userTickect
     * @return
     */
    private Map<String, Object> qywxGetWxUserDetail(String accessToken,String userTickect) {
        // A blank token or ticket returns null before any request, and checkUserAndSave turns that
        // null into a failed login.
        if (StringUtils.isBlank(accessToken) || StringUtils.isBlank(userTickect)) {
            logger.error("hxrqywx.getWxUserInfo", "accessToken or userTickect is null!!");
            return null;
        }
        // The ticket is sent as a form field rather than JSON, with the token in the query string.
        MultiValueMap<String, String> map = new LinkedMultiValueMap<>();
        map.add("user_ticket", userTickect);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        HttpEntity<MultiValueMap> httpEntity = new HttpEntity<>(map, headers);
        //调用POST请求
        ResponseEntity<Object> exchange = restTemplate.postForEntity(QywxAddress.qyapiUrl + "/cgi-bin/user/getuserdetail?access_token="+accessToken, httpEntity, Object.class);
        // As in qywxGetUserInfo, the parsed reply is cast to a map; copyFields reads mobile,
        // gender, name, email and OpenId from it.
        return (Map<String, Object>) exchange.getBody();
    }
}
