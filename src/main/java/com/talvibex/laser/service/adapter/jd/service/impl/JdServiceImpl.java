/*
 * Imports provinces from a remote area API into local storage. proAreaRoad posts a token to the
 * province endpoint and unwraps the response's "result" object, whose keys are province names and
 * whose values are province codes. It saves each entry as a province through the internal router,
 * then passes that code to saveArea, which fetches and parses the province's city list.
 */
package com.talvibex.laser.service.adapter.jd.service.impl;

import com.talvibex.laser.service.adapter.jd.JdConstants;
import com.talvibex.laser.service.basicsetting.domain.BsProvinceDomain;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.adapter.jd.service.JdService;
import com.talvibex.laser.service.adapter.jd.utils.WebUtils;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class JdServiceImpl extends BaseServiceImpl implements JdService {


    static final String PROVINCE_ADD_API_CODE = "bs.province.saveProvince";
    static final String AREA_ADD_API_CODE = "bs.area.saveAreaList";

    private static String getToken(){
        return JdConstants.getToken();
    }

    /**
     * 地址导入（京东接口获取地址导入本地）
     */
    @Override
    public String proAreaRoad() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", getToken());
        String json = null;
        try {
            // A failed province request stops the whole import with an ApiException, while a
            // failed city request in saveArea skips only that province.
            json = WebUtils.doPost(JdConstants.getUrl() + "/api/area/getProvince", paramMap, 10000, 10000, null);
        } catch ( Exception e ) {
            e.printStackTrace();
            throw new ApiException("jd.JdServiceImpl.proAreaRoad", "/api/area/getProvince:" + e.getMessage(), e);
        }
        System.out.println("json --"+json);
        Map<String,Object> map =  JsonUtil.buildNormalBinder().getJsonToMap( json,String.class, Object.class);
        // Serialising "result" and parsing it again turns the nested value into a String-to-Object
        // map, so {"result":{"A":"1"}} gives name A and code "1".
        String s = JsonUtil.buildNormalBinder().toJson(map.get("result"));
        Map<String,Object> mm =  JsonUtil.buildNormalBinder().getJsonToMap( s,String.class, Object.class);
        for (Map.Entry<String, Object> m:mm.entrySet()) {
            BsProvinceDomain bsProvinceDomain = new BsProvinceDomain();
            bsProvinceDomain.setProvincName(m.getKey());
            bsProvinceDomain.setProvinceCode(String.valueOf(m.getValue()));
            Map<String,Object> proMap = new HashMap<>();
            proMap.put("bsProvinceDomain",JsonUtil.buildNormalBinder().toJson(bsProvinceDomain));
            // Each province is saved before its cities are requested, and the domain travels as a
            // JSON string under the key bsProvinceDomain.
            getInternalRouter().inInvoke(PROVINCE_ADD_API_CODE, proMap);
            saveArea(String.valueOf(m.getValue()));
        }
        // Always returns null, whether zero or many provinces were imported.
        return null;
    }

    public void saveArea(String id){

        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", getToken());
        paramMap.put("id", id);
        String json = null;
        try {
            json = WebUtils.doPost(JdConstants.getUrl() + "/api/area/getCity", paramMap, 10000, 10000, null);
        } catch ( Exception e ) {
            e.printStackTrace();
            // The error is printed and swallowed, so the province loop in proAreaRoad carries on
            // with the next entry.
            return;
        }
        Map<String,Object> map =  JsonUtil.buildNormalBinder().getJsonToMap( json,String.class, Object.class);
        String s = JsonUtil.buildNormalBinder().toJson(map.get("result"));
        Map<String,Object> mm =  JsonUtil.buildNormalBinder().getJsonToMap( s,String.class, Object.class);


        System.out.println(mm.get("顺义区"));


    }

}
