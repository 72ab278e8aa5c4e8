/*
 * Builds a province, city and district name string from cached province and area data, and
 * collects the project codes linked to a user. The address lookup reads only the cache. The
 * project lookup uses the injected repository: a paged query by user code comes first, then a
 * second query filtered by data state, team and tenant, which runs only if the first found
 * nothing.
 */
package com.talvibex.laser.html.base.config;

import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectStReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class BaseSupport {

    @Resource
    private PtProjectRepository ptProjectRepository;

    /**
     * 获取地址省市区
     *
     * @param areaCode     区域代码
     * @param provinceCode 省份代码
     * @return 地址
     */
    public String getProvinceCityArea(String areaCode, String provinceCode) {
        String proVince = "";
        String city = "";
        String area = "";
        List<BsProvince> provinceJson = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
        for (BsProvince temp : provinceJson) {
            // The loop does not break, so if several provinces share the code, the last match
            // wins.
            if (temp.getProvinceCode().equals(provinceCode)) {
                proVince = temp.getProvincName();
            }
        }
        Map<String, String> areaJson = SupDisUtil.getMapAll("areaCache_key");
        // Areas are cached per province as one JSON string, keyed by the province code.
        String areaList = areaJson.get(provinceCode);
        List<BsArea> json = (List<BsArea>) JsonUtil.buildNormalBinder().getJsonToList(areaList, BsArea.class);
        // 找到第一个匹配的区后结束整个查找
        outer:
        for (BsArea bsArea : json) {
            // Top-level entries are treated as cities and their children as districts, so a match
            // yields both names.
            List<BsArea> children = bsArea.getChildren();
            for (BsArea temp2 : children) {
                if (temp2.getAreaCode().equals(areaCode)) {
                    area = temp2.getAreaName();
                    city = bsArea.getAreaName();
                    break outer;
                }
            }
        }
        // Parts that were not found stay empty, so a known province with an unknown district
        // returns just the province name.
        return proVince + city + area;
    }

    public Set<String> getProjectCodeByUserCode(String userCode, String prefix, String teamCode, String tenantCode) {
        Set<String> projectCodeSet = new HashSet<>();

        Map<String, Object> queryMap = new HashMap<>();
        //根据用户Code查询项目代码
        queryMap.put("userCode", userCode);
        SupQueryResult<PtProjectStReDomain> ptProjectStReDomainSupQueryResult = this.ptProjectRepository.queryProjectStPage(queryMap);
        if (ptProjectStReDomainSupQueryResult != null &&
                ListUtil.isNotEmpty(ptProjectStReDomainSupQueryResult.getList())) {
            for (PtProjectStReDomain str : ptProjectStReDomainSupQueryResult.getList()) {
                // The prefix is prepended, e.g. prefix "P_" and project code "001" give "P_001".
                projectCodeSet.add(prefix + str.getProjectCode());
            }
        }

        // The fallback reuses queryMap, so userCode is still set. Codes it adds get no prefix.
        if (ListUtil.isEmpty(projectCodeSet)) {
            queryMap.put("dataState", 0);
            queryMap.put("teamCode", teamCode);
            queryMap.put("tenantCode", tenantCode);
            List<Map<String, Object>> listMap = this.ptProjectRepository.queryProjectByUserCode(queryMap);
            if (ListUtil.isNotEmpty(listMap)) {
                for (Map<String, Object> map : listMap) {
                    // String.valueOf turns a missing PROJECT_CODE into the text "null".
                    projectCodeSet.add(String.valueOf(map.get("PROJECT_CODE")));
                }
            }
        }
        return projectCodeSet;
    }
}
