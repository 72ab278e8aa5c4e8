/*
 * Pulls a four-level district hierarchy from the JD area API and saves each level through the
 * internal router. proAreaRoad fetches the provinces, saves them one at a time and passes their
 * codes to saveCity. saveCity, saveArea and saveRoad each request the children of every code they
 * receive and save one batch per parent. saveCity and saveArea also gather the child codes and
 * hand them to the next level. Every request goes through getJdDistrict, and every saved record
 * gets the tenant code from JdConstants and data state 1.
 */
package com.talvibex.laser.service.adapter.jd.service.impl;

import com.talvibex.laser.service.adapter.jd.JdConstants;
import com.talvibex.laser.service.basicsetting.domain.BsAreaDomain;
import com.talvibex.laser.service.basicsetting.domain.BsProvinceDomain;
import com.talvibex.laser.service.basicsetting.domain.BsRoadDomain;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.adapter.jd.service.JdDistrictService;
import com.talvibex.laser.service.adapter.jd.utils.WebUtils;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JdDistrictServiceImpl extends BaseServiceImpl implements JdDistrictService {
    /**
     * Used as the prefix of the error log lines and of the ApiException code raised by
     * getJdDistrict.
     */
    public static final String SYS_CODE = "jd.JdDistrictServiceImpl";
    static final String PROVINCE_ADD_API_CODE="bs.province.saveProvince";                                             //添加/修改省
    static final String AREA_ADD_API_CODE="bs.area.saveAreaList";                                                      //批量添加/修改区域
    /**
     * Router code for saving a batch of road records; only saveRoad uses it.
     */
    static final String ROAD_ADD_API_CODE="bs.road.saveRoadBatch";
    /**
     * Always returns null, since the result of the run is the saved data. If the province response
     * cannot be parsed, nothing is saved and saveCity is never reached.
     */
    @Override
    public String proAreaRoad() {
        String url = "/api/area/getProvince";
        Map<String, Object> mm = getJdDistrict(url, null);
        if (null == mm){
            return null;
        }
        List<String> strList = new ArrayList<>();
        // Each entry maps a province name (key) to its code (value). The code is turned into a
        // string once, and that same string is both stored and passed to saveCity as a parent id.
        for(Map.Entry<String,Object> entry:mm.entrySet()){
            BsProvinceDomain bsProvinceDomain = new BsProvinceDomain();
            bsProvinceDomain.setProvincName(entry.getKey());
            bsProvinceDomain.setProvinceCode(String.valueOf(entry.getValue()));
            bsProvinceDomain.setTenantCode(JdConstants.getTenantCode());
            bsProvinceDomain.setDataState(1);
            Map<String, Object> proMap = new HashMap<String, Object>();
            proMap.put("bsProvinceDomain", JsonUtil.buildNormalBinder().toJson(bsProvinceDomain));
            // Provinces are saved with one router call each, while the lower levels send one list
            // per parent.
            getInternalRouter().inInvoke(PROVINCE_ADD_API_CODE, proMap);
            strList.add(String.valueOf(entry.getValue()));
        }
        saveCity(strList);
        return null;
    }

    /**
     * Collects city codes from all provinces into a single list, so saveArea is called once for
     * the whole run rather than once per province.
     */
    public void saveCity(List<String> ids){
        if (ListUtil.isEmpty(ids)){
            // The log line carries only the class and method name, with no ids or cause.
            logger.error(SYS_CODE + "." + "saveCity");
            return;
        }
        List<String> strList = new ArrayList<>();
        // One JD request is made per province id. A response without a parsable result skips that
        // province and does not stop the loop; a failed request stops the run with an exception.
        for (String id : ids){
            String url = "/api/area/getCity";
            Map<String, Object> mm = getJdDistrict(url, id);
            if (null == mm){
                continue;
            }
            List<BsAreaDomain> bsAreaDomainList = new ArrayList<>();
            for (Map.Entry<String ,Object> entry : mm.entrySet()){
                BsAreaDomain bsAreaDomain = new BsAreaDomain();
                bsAreaDomain.setAreaCode(String.valueOf(entry.getValue()));
                bsAreaDomain.setAreaName(entry.getKey());
                // Cities are linked to their province through provinceCode, while counties in
                // saveArea use areaParentCode instead; both levels are saved through the same area
                // API.
                bsAreaDomain.setProvinceCode(id);
                bsAreaDomain.setTenantCode(JdConstants.getTenantCode());
                bsAreaDomain.setDataState(1);
                bsAreaDomainList.add(bsAreaDomain);
                strList.add(String.valueOf(entry.getValue()));
            }
            Map<String, Object> proMap = new HashMap<String, Object>();
            proMap.put("bsAreaDomains", JsonUtil.buildNormalBinder().toJson(bsAreaDomainList));
            // The save call is made even when a province returned no cities, in which case an
            // empty JSON list is sent.
            getInternalRouter().inInvoke(AREA_ADD_API_CODE, proMap);
        }
        // The chain stops here if no province produced any city, so saveArea and saveRoad are not
        // run.
        if (ListUtil.isNotEmpty(strList)){
            saveArea(strList);
        }
    }

    /**
     * Same steps as saveCity, one level down: the parent ids are city codes and the children are
     * counties.
     */
    public void saveArea(List<String> ids){
        if (ListUtil.isEmpty(ids)){
            logger.error(SYS_CODE + "." + "saveArea");
            return;
        }
        List<String> strList =new ArrayList<>();
        // Example: for ids A and B, where A returns three counties and B's response cannot be
        // parsed, one save with three records is made, and saveRoad gets three county codes.
        for (String id : ids){
            String url = "/api/area/getCounty";
            Map<String, Object> mm = getJdDistrict(url, id);
            if (null == mm){
                continue;
            }
            List<BsAreaDomain> bsAreaDomainList = new ArrayList<>();
            for (Map.Entry<String, Object> entry : mm.entrySet()){
                BsAreaDomain bsAreaDomain = new BsAreaDomain();
                bsAreaDomain.setAreaCode(String.valueOf(entry.getValue()));
                bsAreaDomain.setAreaName(entry.getKey());
                bsAreaDomain.setAreaParentCode(id);
                bsAreaDomain.setTenantCode(JdConstants.getTenantCode());
                bsAreaDomain.setDataState(1);
                bsAreaDomainList.add(bsAreaDomain);
                strList.add(String.valueOf(entry.getValue()));
            }
            Map<String, Object> proMap = new HashMap<String, Object>();
            proMap.put("bsAreaDomains", JsonUtil.buildNormalBinder().toJson(bsAreaDomainList));
            getInternalRouter().inInvoke(AREA_ADD_API_CODE, proMap);
        }
        if (ListUtil.isNotEmpty(strList)){
            saveRoad(strList);
        }
    }


    /**
     * Last level: towns of each county are saved as road records, with the county code stored in
     * areaCode. No codes are collected and no further level is called.
     */
    public void saveRoad(List<String> ids){
        if (ListUtil.isEmpty(ids)){
            logger.error(SYS_CODE + "." + "saveRoad");
            return;
        }
        for (String id :ids){
            String url = "/api/area/getTown";
            Map<String, Object> mm = getJdDistrict(url, id);
            if (null == mm){
                continue;
            }
            List<BsRoadDomain> bsRoadDomains = new ArrayList<>();
            for (Map.Entry<String, Object> entry : mm.entrySet()){
                BsRoadDomain bsRoadDomain = new BsRoadDomain();
                bsRoadDomain.setAreaCode(id);
                bsRoadDomain.setRoadCode(String.valueOf(entry.getValue()));
                bsRoadDomain.setRoadName(entry.getKey());
                bsRoadDomain.setTenantCode(JdConstants.getTenantCode());
                bsRoadDomain.setDataState(1);
                bsRoadDomains.add(bsRoadDomain);
            }
            Map<String, Object> proMap = new HashMap<String, Object>();
            proMap.put("bsRoadDomainList", JsonUtil.buildNormalBinder().toJson(bsRoadDomains));
            getInternalRouter().inInvoke(ROAD_ADD_API_CODE, proMap);
        }
    }

    // Posts to the JD area API and returns its "result" object as a map
    public Map<String, Object> getJdDistrict(String url, String id){
        // When id is blank, only the token is posted; this is how the province request, which
        // passes null, is made.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", JdConstants.getToken());
        if (StringUtils.isNotBlank(id)){
            paramMap.put("id", id);
        }
        String json = null;
        try {
            // Connect and read timeouts are both 10000. A failure is passed on to the caller as an
            // ApiException.
            json = WebUtils.doPost(JdConstants.getUrl() + url, paramMap, 10000, 10000, null);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getJdDistrict", url + ":" + e.getMessage(), e);
        }
        // If the response cannot be parsed, the parsed map is null, so the method returns
        // null and callers skip that id.
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        if (null == map){
            return null;
        }
        // The "result" value is turned back into JSON and parsed again to get a map keyed by name,
        // which is the form every caller iterates.
        String s = JsonUtil.buildNormalBinder().toJson(map.get("result"));
        return JsonUtil.buildNormalBinder().getJsonToMap(s, String.class, Object.class);
    }
}
