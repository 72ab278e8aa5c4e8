/*
 * Takes a pushed lead, sent as a JSON string under "resStream" together with a "tenantCode", and
 * turns it into a customer-clue domain object that is handed to the
 * "ct.channelsendBase.sendSaveCustrelByPone" service. saveCustclueStr checks the input and parses
 * the JSON into TikTokClueDTO. It then asks "ct.custclue.queryCustcluePage" whether the tenant
 * already holds a clue with the same lead id, and stops if it does. Otherwise it reads the region
 * and address from the DTO's remark_dict, fills fixed channel, product and owner fields, and calls
 * makeProvince, which turns province, city and area names into codes through three chained
 * lookups. Every remote call goes through the inherited internalInvoke with a JSON filter under
 * the key "map", while main only runs the same parsing on embedded sample strings.
 */
package com.talvibex.laser.service.qywx.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.qywx.domin.CtCustclueDomain;
import com.talvibex.laser.service.qywx.domin.CtCustclueproDomain;
import com.talvibex.laser.service.qywx.model.BsArea;
import com.talvibex.laser.service.qywx.model.BsProvince;
import com.talvibex.laser.service.qywx.model.CtCustclue;
import com.talvibex.laser.service.qywx.model.TikTokClueDTO;
import com.talvibex.laser.service.qywx.service.TouTiaoService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.client.RestTemplate;

public class TouTiaoServiceImpl extends BaseServiceImpl implements TouTiaoService {
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Prefix put in front of the failure log messages in saveCustclueStr.
     */
    protected String SYS_CODE = "hxrqywx.TouTiaoServiceImpl";

    /**
     * Returns "error" as soon as any of these is missing: the map, its "resStream", its
     * "tenantCode", the parsed DTO or that DTO's remark_dict. An empty string in resStream or
     * tenantCode counts as missing. It returns "success" both when the clue already exists and
     * after the save call has been made.
     */
    @Override
    public String saveCustclueStr(Map map) throws IOException {

        logger.error("paramMap===推送数据开始" + JsonUtil.buildNonDefaultBinder().toJson(map));
        if (null == map || "".equals(map)) {
            logger.error(SYS_CODE + "map is null");
            return "error";
        }
        Object resStream = map.get("resStream");
        if (null == resStream || "".equals(resStream)) {
            logger.error(SYS_CODE + "object is null");
            return "error";
        }
        Object tenantCode = map.get("tenantCode");
        if (null == tenantCode || "".equals(tenantCode)) {
            logger.error(SYS_CODE + "tenantCode is null");
            return "error";
        }
        // What gets parsed is resStream's toString(), so a non-String value works only if its
        // string form is the lead JSON; a null parse result ends the call with "error".
        TikTokClueDTO tikTokClueDTO = JsonUtil.buildNonDefaultBinder().getJsonToObject(resStream.toString(), TikTokClueDTO.class);
        if (null == tikTokClueDTO) {
            logger.error(SYS_CODE + "tikTokClueDTO is null");
            return "error";
        }

        // 已存在相同线索则不再推送
        Map<String, Object> hashMap = new HashMap<String, Object>();
        // The lookup matches on tenant plus the lead id stored as userinfoOpcode1, which is the
        // same field set on the new record further down, so a second push of the same lead finds
        // the first one.
        hashMap.put("tenantCode", tenantCode);
        hashMap.put("userinfoOpcode1", tikTokClueDTO.getId());
        Map<String, Object> param = new HashMap<>();
        // The query service takes its filter as one JSON string under "map", not as separate
        // parameters; makeProvince builds each of its lookups in the same way.
        param.put("map", JsonUtil.buildNormalBinder().toJson(hashMap));
        String ctCustclue = internalInvoke("ct.custclue.queryCustcluePage", param);
        SupQueryResult<CtCustclue> bsProvinceSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ctCustclue, SupQueryResult.class);
        // A non-empty result list means the lead is already stored, so the call returns "success"
        // and no second save is made.
        if (null != bsProvinceSupQueryResult && ListUtil.isNotEmpty(bsProvinceSupQueryResult.getList())) {
            logger.error(SYS_CODE + "bsProvinceSupQueryResult is null" + JsonUtil.buildNonDefaultBinder().toJson(bsProvinceSupQueryResult));
            return "success";
        }
        if (null == tikTokClueDTO) {
            logger.error(SYS_CODE + "tikTokClueDTO is null");
            return "error";
        }
        // remark_dict holds entries keyed by label text, including the two read below; if it is
        // null or empty, no region or address can be read and the lead is rejected.
        Map<String, String> localMap= tikTokClueDTO.getRemark_dict();

        if (MapUtil.isEmpty(localMap)) {
            logger.error(SYS_CODE + "localMap is null");
            return "error";
        }
        logger.error("localMap===" + localMap);

        // Both entries are looked up by their exact label text. The district/county entry holds a
        // comma-separated province,city,area string, and the other holds the detailed address;
        // each is used only when present.
        Object touTiaoProvi = localMap.get("您所在的区/县");
        Object touTiaoAddRess = localMap.get("您的详细地址（已加密）");


        CtCustclueDomain ctCustclueDomain = new CtCustclueDomain();
        if (null != touTiaoProvi) {
            // 格式为 省,市,区/县
            String[] split = touTiaoProvi.toString().split(",");
            ctCustclueDomain.setProvinceName(split[0]);
            if (split.length > 1) {
                ctCustclueDomain.setCityName(split[1]);
            }
            if (split.length > 2) {
                ctCustclueDomain.setAreaName(split[2]);
            }
        }

        String telphone = tikTokClueDTO.getTelphone();
        String name = tikTokClueDTO.getName();
        // userinfoOpcode1 carries the lead id, which is the value the duplicate check above
        // searches for.
        ctCustclueDomain.setUserinfoOpcode1(tikTokClueDTO.getId());
        if (null != touTiaoAddRess) {
            ctCustclueDomain.setCompanyAddress(touTiaoAddRess.toString());
        }
        // Goods type, channel name, member and user fields are fixed values, so every clue saved
        // here is credited to the same member and user whatever the tenant.
        ctCustclueDomain.setCustclueGoodstype("集成灶");
        ctCustclueDomain.setCustclueChannelname("公司推流");
        ctCustclueDomain.setCustrelPhone(telphone);
        ctCustclueDomain.setCustrelName(name);
        ctCustclueDomain.setMemberMcode("20000210381614");
        ctCustclueDomain.setMemberMname("示例品牌");
        ctCustclueDomain.setUserCode("2021042900000098");
        ctCustclueDomain.setUserName("17300000000");
        // The tenant code has to be set before makeProvince runs, because each of its lookups
        // filters by it.
        ctCustclueDomain.setTenantCode(tenantCode.toString());
        List<CtCustclueproDomain> ctCustclueproDomainList = new ArrayList<CtCustclueproDomain>();
        // Every clue gets exactly one project entry, of type "houseType" with a fixed name.
        CtCustclueproDomain ctCustclueproDomain = new CtCustclueproDomain();
        ctCustclueproDomain.setCustclueproType("houseType");
        ctCustclueproDomain.setCustclueproName("新房装修");
        // Fills provinceCode, cityCode and areaCode in place from the names set above. Any code it
        // cannot resolve stays unset, and the clue is still sent.
        makeProvince(ctCustclueDomain);
        ctCustclueproDomainList.add(ctCustclueproDomain);
        ctCustclueDomain.setCtCustclueproDomainList(ctCustclueproDomainList);
        // The list sent on holds the single CtCustclueproDomain record added above.
        Map<String, Object> saveParamMap = new HashMap<String, Object>();
        // The whole domain, project list included, is sent as one JSON string under
        // "ctCustclueDomain". The reply of internalInvoke is not read, so "success" comes back
        // whatever the save service answers.
        saveParamMap.put("ctCustclueDomain", JsonUtil.buildNormalBinder().toJson(ctCustclueDomain));
        internalInvoke("ct.channelsendBase.sendSaveCustrelByPone", saveParamMap);
        return "success";
    }


    /**
     * Resolves names to codes in three dependent steps, and each step takes the first match. The
     * province name gives provinceCode, the city name within that province gives cityCode, and the
     * area name under that city gives areaCode. A step runs only when the code it depends on was
     * found, so a failed province lookup leaves all three codes unset and a failed city lookup
     * leaves the area code unset.
     */
    void makeProvince(CtCustclueDomain ctCustclueDomain) {
        if (StringUtils.isNotBlank(ctCustclueDomain.getProvinceName())) {
            Map<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("tenantCode", ctCustclueDomain.getTenantCode());
            hashMap.put("provinceName", ctCustclueDomain.getProvinceName());
            Map<String, Object> param = new HashMap<>();
            param.put("map", JsonUtil.buildNormalBinder().toJson(hashMap));
            logger.error("hashMap=-" + hashMap);
            // The province is found by name alone within the tenant, so the name must match the
            // stored form, for example "河北省" with its suffix, for a code to come back.
            String province = internalInvoke("bs.province.queryProvincePage", param);
            logger.error("province========" + province);
            if (StringUtils.isNotBlank(province)) {
                SupQueryResult<BsProvince> bsProvinceSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(province, SupQueryResult.class);
                // The reply is parsed with the raw SupQueryResult class, so its list elements
                // carry no BsProvince type; turning the list back into JSON and parsing it as a
                // BsProvince list binds them to the real class.
                List<BsProvince> bsProvinceList = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(bsProvinceSupQueryResult.getList()), BsProvince.class);

                if (null != bsProvinceSupQueryResult && ListUtil.isNotEmpty(bsProvinceList)) {
                    // If several provinces share the name, only the first one returned is used.
                    ctCustclueDomain.setProvinceCode(bsProvinceList.get(0).getProvinceCode());
                }
            }
        }
        // Runs only when step one produced a provinceCode and both names are present. For
        // "山西省,长治市,屯留县" it searches the area records of the resolved province for the name "长治市".
        if (StringUtils.isNotBlank(ctCustclueDomain.getCityName()) && StringUtils.isNotBlank(ctCustclueDomain.getProvinceCode()) && StringUtils.isNotBlank(ctCustclueDomain.getProvinceName())) {
            Map<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("tenantCode", ctCustclueDomain.getTenantCode());
            hashMap.put("provinceCode", ctCustclueDomain.getProvinceCode());
            // The city is matched against the area table's areaName, and the areaCode it finds
            // becomes the clue's cityCode, not its areaCode.
            hashMap.put("areaName", ctCustclueDomain.getCityName());
            Map<String, Object> param = new HashMap<>();
            param.put("map", JsonUtil.buildNormalBinder().toJson(hashMap));
            String brea = internalInvoke("bs.area.queryAreaPage", param);
            if (StringUtils.isNotBlank(brea)) {
                SupQueryResult<BsProvince> bsProvinceSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(brea, SupQueryResult.class);
                // Same JSON round trip as for provinces, here binding the list elements to BsArea.
                List<BsArea> bsAreaList = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(bsProvinceSupQueryResult.getList()), BsArea.class);
                if (ListUtil.isNotEmpty(bsAreaList)) {
                    ctCustclueDomain.setCityCode(bsAreaList.get(0).getAreaCode());
                }
            }
        }

        // Needs the cityCode from step two, so a lead whose region string has only a province and
        // a city never gets here.
        if (StringUtils.isNotBlank(ctCustclueDomain.getCityCode()) && StringUtils.isNotBlank(ctCustclueDomain.getProvinceCode()) && StringUtils.isNotBlank(ctCustclueDomain.getAreaName())) {
            logger.error("ctCustclueDomain----" + JsonUtil.buildNonDefaultBinder().toJson(ctCustclueDomain));

            Map<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("tenantCode", ctCustclueDomain.getTenantCode());
            hashMap.put("provinceCode", ctCustclueDomain.getProvinceCode());
            // The city code is passed as areaParentCode, so the area search is tied to the
            // resolved city and not only to its name.
            hashMap.put("areaParentCode", ctCustclueDomain.getCityCode());
            hashMap.put("areaName", ctCustclueDomain.getAreaName());
            Map<String, Object> param = new HashMap<>();
            param.put("map", JsonUtil.buildNormalBinder().toJson(hashMap));
            String brea = internalInvoke("bs.area.queryAreaPage", param);
            if (StringUtils.isNotBlank(brea)) {
                SupQueryResult<BsProvince> bsProvinceSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(brea, SupQueryResult.class);
                List<BsArea> bsAreaList = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(bsProvinceSupQueryResult.getList()), BsArea.class);
                if (ListUtil.isNotEmpty(bsAreaList)) {
                    ctCustclueDomain.setAreaCode(bsAreaList.get(0).getAreaCode());
                }
            }

        }


    }


    /**
     * Standalone run that repeats the parsing used above on embedded samples: a province query
     * reply, several lead payloads and a region split. No service is called and no clue is built
     * from the results.
     */
    public static void main(String[] args){

        CtCustclueDomain ctCustclueDomain = new CtCustclueDomain();
        // The sample reply holds both "rows" and "list" arrays; the code reads only getList, so
        // "list" is the array that gets bound.
        String province = "{\"total\":1,\"rows\":[{\"provinceId\":420,\"provinceCode\":\"410000000000\",\"provincName\":\"河南省\",\"provincRemark\":\"\",\"perganaCode\":\"1\",\"perganaName\":null,\"gmtCreate\":\"2016-09-28 17:16:58\",\"gmtModified\":\"2016-09-28 17:17:05\",\"memo\":null,\"dataState\":1,\"appmanageIcode\":null,\"tenantCode\":\"2021042900000045\"}],\"pageTools\":{\"pageSize\":10,\"startRow\":0,\"recordCount\":1,\"pageNo\":1,\"pageCount\":1,\"url\":\"\",\"recordCountNo\":0,\"sumMap\":null},\"list\":[{\"provinceId\":420,\"provinceCode\":\"410000000000\",\"provincName\":\"河南省\",\"provincRemark\":\"\",\"perganaCode\":\"1\",\"perganaName\":null,\"gmtCreate\":\"2016-09-28 17:16:58\",\"gmtModified\":\"2016-09-28 17:17:05\",\"memo\":null,\"dataState\":1,\"appmanageIcode\":null,\"tenantCode\":\"2021042900000045\"}]}";
        if (StringUtils.isNotBlank(province)) {
            SupQueryResult<BsProvince> bsProvinceSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(province, SupQueryResult.class);
            List<BsProvince> bsProvinceList = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(bsProvinceSupQueryResult.getList()), BsProvince.class);

            if (ListUtil.isNotEmpty(bsProvinceList)) {
                BsProvince bsProvince = bsProvinceList.get(0);
            }
        }
        String clueJsonA = "{\"adv_id\": \"1705695351083022\", \"site_name\": \"通用（产品-旧尾图）\", \"app_name\": \"搜索广告\", \"site_id\": \"6988679025012162573\", \"ad_name\": \"07_25  示例讲师+8000 竖版混合-场景图\", \"create_time\": \"1627365754\", \"clue_convert_status\": \"合法转化\", \"module_id\": \"1705783273688104\", \"id\": \"6989482731361009677\", \"store_id\": 0, \"custrelPhone\": null, " +
                "\"date\": null,  \"form_remark\": \"\", \"custrelName\": null, \"store_name\": \"\", \"store_pack_id\": 0, \"companyAddress\": null, \"email\": \"\", \"location\": \"广东+深圳\", \"store_address\": \"\", \"ad_id\": \"1706231476404276\", \"clue_source\": 1, \"weixin\": \"\", \"store_remark\": \"\", " +
                "\"adv_name\": \"示例代理-家居-示例品牌（抖音搜索）\", \"store_location\": \"\", \"intention_estimation\": \"\", \"store_pack_remark\": \"\", \"address\": \"\", \"city_name\": \"\", \"areaName\": null, \"provinceName\": null, \"qq\": \"\", \"remark\": \"\", \"name\": \"测试甲\", \"cid\": 1706231511796743, \"gender\": \"未知\", \"age\": 0, \"cityName\": null, \"telphone\": \"13800000001\", \"req_id\": \"2021072714010601021218605015090CD4\", " +
                "\"clue_type\": 0, \"module_name\": \"通用版\", \"province_name\": \"\", \"store_pack_name\": \"\", \"external_url\": \"https://www.chengzijianzhan.com/tetris/page/6988679025012162573/\"}".toString();
        String clueJsonB = "{\"location\": \"北京+北京\", \"address\": \"北京市海淀区丹棱街 1 号互联网金融中心\", \"city_name\": \"北京\", \"province_name\": \"北京\", \"telphone\": \"13888886666\", \"name\": \"线索转发测试\"}";
        String clueJsonC = "{\"gender\": \"未知\", \"adv_id\": \"1705695351083022\", \"site_name\": \"通用（产品-旧尾图）\", \"app_name\": \"搜索广告\", \"site_id\": \"6988679025012162573\", \"ad_name\": \"07_25  示例讲师+8000 竖版混合-场景图\", \"create_time\": \"1627365788\", \"clue_convert_status\": \"合法转化\", \"module_id\": \"1705783273688104\", \"id\": \"6989482903558160392\", \"store_id\": 0, \"custrelPhone\": null, \"date\": null, " +
                "\"business\": [], \"form_remark\": \"\", \"custrelName\": null, \"store_name\": \"\", \"store_pack_id\": 0, \"email\": \"\", \"location\": \"河北+保定\", \"store_address\": \"\", \"ad_id\": \"1706231476404276\", \"clue_source\": 1, \"weixin\": \"\", \"store_remark\": \"\", \"adv_name\": \"示例代理-家居-示例品牌（抖音搜索）\", " +
                "\"store_location\": \"\", \"intention_estimation\": \"\", \"store_pack_remark\": \"\", \"remark_dict\": {\"您所在的区/县\": \"河北省,保定市,唐县\"}, \"address\": \"\", \"city_name\": \"\", \"areaName\": null, \"provinceName\": null, \"qq\": \"\", \"remark\": \"\", \"name\": \"测试乙\", \"cid\": 1706231511796743, " +
                "\"companyAddress\": null, \"age\": 0, \"cityName\": null, \"telphone\": \"13800000002\", \"req_id\": \"202107271401240101330541605B21C7A9\", \"clue_type\": 0, \"module_name\": \"通用版\", \"province_name\": \"\", \"store_pack_name\": \"\", \"external_url\": \"https://www.chengzijianzhan.com/tetris/page/6988679025012162573/\"}";

        String clueJsonS1 = "{\"adv_id\": \"1705695351083022\", \"site_name\": \"通用（产品-旧尾图）\", \"app_name\": \"搜索广告\", \"site_id\": \"6988679025012162573\", \"ad_name\": \"07_25   嘉兴总部+降降降 竖版混合-场景图\", \"create_time\": \"1627528013\", \"clue_convert_status\": \"合法转化\", \"module_id\": \"1705783273688104\", \"id\": \"6990179596331122719\", \"store_id\": 0, \"custrelPhone\": null, \"date\": null, \"provinceName\": null, \"form_remark\": \"\", \"custrelName\": null, \"store_name\": \"\", \"location\": \"上海+上海\", \"email\": \"\", \"province_name\": \"\", \"store_address\": \"\", \"ad_id\": \"1706231992699917\", \"clue_source\": 1, \"weixin\": \"\", \"store_remark\": \"\", \"adv_name\": \"示例代理-家居-示例品牌（抖音搜索）\", \"store_location\": \"\", \"intention_estimation\": \"\", \"store_pack_remark\": \"\", \"remark_dict\": {\"您的详细地址（已加密）\": \"示例路1号\", \"您所在的区/县\": \"山西省,长治市,屯留县\"}, \"address\": \"\", \"city_name\": \"\", \"store_pack_id\": 0, \"qq\": \"\", \"remark\": \"\", \"name\": \"测试丙\", \"cid\": 1706232016118804, \"gender\": \"未知\", \"age\": 0, \"telphone\": \"13800000003\", \"clue_type\": 0, \"req_id\": \"202107291100470101450631450E78812E\", \"companyAddress\": null, \"module_name\": \"通用版\", \"store_pack_name\": \"\", \"external_url\": \"https://www.chengzijianzhan.com/tetris/page/6988679025012162573/\"}";

        // This assignment replaces the earlier sample, so only this payload is parsed below.
        clueJsonS1 = "{\"adv_id\": \"1696908097483854\", \"site_name\": \"821新品发布会\", \"app_name\": \"抖音\", \"site_id\": \"6990299512053465119\", \"ad_name\": \"07_30 自产-口播 竖版（哎，你家）程序化\", \"create_time\": \"1627659110\", \"clue_convert_status\": \"合法转化\", \"module_id\": \"1706603504747576\", \"id\": \"6990742713494667300\", \"store_id\": 0, \"custrelPhone\": null, \"date\": null, \"provinceName\": null, \"form_remark\": \"\", \"custrelName\": null, \"store_name\": \"\", \"location\": \"内蒙古+呼伦贝尔\", \"email\": \"\", \"province_name\": \"\", \"store_address\": \"\", \"ad_id\": \"1706693437509655\", \"clue_source\": 1, \"weixin\": \"\", \"store_remark\": \"\", \"adv_name\": \"示例代理-家居-示例品牌-LA（竞价）-5\", \"store_location\": \"\", \"intention_estimation\": \"\", \"store_pack_remark\": \"\", \"remark_dict\": {\"您的详细地址（已加密）\": \"示例镇\", \"您所在的区/县\": \"内蒙古,呼伦贝尔市,鄂温克族自治旗\"}, \"address\": \"\", \"city_name\": \"\", \"store_pack_id\": 0, \"qq\": \"\", \"remark\": \"\", \"name\": \"测试丁\", \"cid\": 1706694860344333, \"gender\": \"未知\", \"age\": 0, \"telphone\": \"13800000004\", \"clue_type\": 0, \"req_id\": \"20210730232812010133054167002B0522\", \"companyAddress\": null, \"module_name\": \"821活动\", \"store_pack_name\": \"\", \"external_url\": \"https://www.chengzijianzhan.com/tetris/exp/orange/6990299512053465119/\"}";
        TikTokClueDTO tikTokClueDTO = JsonUtil.buildNonDefaultBinder().getJsonToObject(clueJsonS1.toString(), TikTokClueDTO.class);
        Map<String, String> remarkDict = tikTokClueDTO.getRemark_dict();
        // The sample holds both labelled entries and a three-part region, so the get, toString and
        // split[2] calls all find values. A payload lacking either entry or the third part would
        // throw at this point, because these steps have no checks like those in saveCustclueStr.
        String touTiaoProvi = remarkDict.get("您所在的区/县").toString();
        String touTiaoAddRess = remarkDict.get("您的详细地址（已加密）").toString();
        String[] split = touTiaoProvi.split(",");
        String provinceName = split[0];
        String cityName = split[1];
        String areaName = split[2];

        // Printing a null String outputs the text null, and the next call prints only a line
        // break, not emptyText.
        String nullText = null;
        System.out.println(nullText);
        String emptyText = "";
        System.out.println();
    }
}
