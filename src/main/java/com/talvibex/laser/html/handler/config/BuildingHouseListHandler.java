/*
 * Builds the sales-control page data for one building. Request filters are copied to query keys,
 * the first building found becomes the building filter, and the paged house maps are turned into a
 * unit list and floor rows padded to a common cell width. A second, typed house query is sorted by
 * name, given a sell state from fully received customer capital records, and split into rows of
 * ten. Everything lands in the caller's ModelMap; the private helpers wrap repository calls or
 * build single grid cells.
 */
package com.talvibex.laser.html.handler.config;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.project.bean.HouseReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtBuildingRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtHouseRepository;
import com.talvibex.laser.html.facade.est.repository.CustomerCapitalRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.ui.ModelMap;

@Component
public class BuildingHouseListHandler {

    @Autowired
    private PtBuildingRepository ptBuildingRepository;

    @Autowired
    private PtHouseRepository ptHouseRepository;

    @Autowired
    private DdRepository ddRepository;

    @Autowired
    private CustomerCapitalRepository customerCapitalRepository;

    /**
     * Puts retMap (units, floors, unitColspan, selected filters) into modelMap only when the paged
     * house query returns houses, houseLists and houseCount only when the typed query does, and
     * commissionTypes on every call. All three queries below share the param map, so each put
     * changes what the later queries receive.
     */
    public void sellControllerListLogic(HttpServletRequest request, ModelMap modelMap, String projectSelect, UserSession user) {
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("tenantCode", user.getTenantCode());
        if (param != null) {
            if (param.get("projectSelect") != null) {
                param.put("projectCode", param.get("projectSelect"));
            }
            if (param.get("buildingSelect") != null) {
                param.put("buildingCode", param.get("buildingSelect"));
            }
            if (param.get("unitSelect") != null) {
                param.put("unitCode", param.get("unitSelect"));
            }
        }
        // 查询楼栋集
        Map<String, Object> supsBuilding = queryBuildingProcess(param);
        Object defaultBuildingCode = "";
        String defaultBuildingName = "";
        Integer buildingType = 1;
        String defaultProjectCode = "";
        if (supsBuilding != null) {
            List<Map<String, Object>> buildings = (List<Map<String, Object>>) supsBuilding.get("list");
            if (ListUtil.isNotEmpty(buildings)) {
                defaultBuildingCode = buildings.get(0).get("buildingCode");
                defaultBuildingName = (String) buildings.get(0).get("buildingName");
                buildingType = (Integer) buildings.get(0).get("buildingType");
                defaultProjectCode = (String) buildings.get(0).get("projectCode");
            }
        }
        // 绑定楼栋条件
        if (StringUtils.isNotBlank(defaultBuildingName)) {
            param.put("buildingCode", defaultBuildingCode);

        }
        // Multiplying each name by 1 orders unit, floor and house names numerically, so "10"
        // follows "9"; the grid loops below rely on each unit's houses arriving as one contiguous
        // run in this order.
        param.put("orderStr", " unit_name*1 ,floor_name*1,house_name*1");
        // 房号列表 查询数据
        List<HouseReBean> houseList = queryHouseResult(param);

        Map<String, Object> sups = (Map<String, Object>) ptHouseRepository.queryHousePage(param, true, false);
        Map<String, Object> retMap = new HashMap<>();
        // 房号集合
        if (sups != null) {
            List<Map<String, Object>> houses = (List<Map<String, Object>>) sups.get("list");
            if (ListUtil.isNotEmpty(houses)) {
                // 装配单元数据集
                List<Map<String, Object>> units = new ArrayList<>();
                // Distinct units in first-seen order, matched by unitCode against the units kept
                // so far.
                for (Map<String, Object> houseMap : houses) {
                    boolean exists = false;
                    Map<String, Object> unit = new HashMap<>();
                    for (Map<String, Object> unitMap : units) {
                        if (unitMap.get("unitCode").equals(houseMap.get("unitCode"))) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        unit.put("unitCode", houseMap.get("unitCode"));
                        unit.put("unitName", houseMap.get("unitName"));
                        units.add(unit);
                    }
                }
                retMap.put("units", units);
                // 装配楼层及其房号
                List<Map<String, Object>> floors = new ArrayList<>();
                // Distinct floors are matched by floorName, not floorCode, so floors sharing a
                // name become one and keep the floorCode of the first house seen.
                for (Map<String, Object> houseMap : houses) {
                    Map<String, Object> floor = new HashMap<>();
                    boolean floorExists = false;
                    for (Map<String, Object> floorMap : floors) {
                        if (houseMap.get("floorName").equals(floorMap.get("floorName"))) {
                            floorExists = true;
                            break;
                        }
                    }
                    if (!floorExists) {
                        floor.put("floorCode", houseMap.get("floorCode"));
                        floor.put("floorName", houseMap.get("floorName"));
                        floors.add(floor);
                    }
                }
                //单元行数，默认最低4行
                String unitCodeMark = "";
                int unitColspanCount = 4;
                // For each floor, walks every house in query order; when the unit changes, the
                // previous unit is padded to unitColspanCount cells if it placed 1 to
                // unitColspanCount - 1 houses on this floor. Example with width 4: unit A places 3
                // houses on floor 5, so the first house of unit B triggers one placeholder. A unit
                // with no house on the floor gets no cells, and the floor's last unit is left to
                // the padding pass below.
                for (Map<String, Object> floor : floors) {
                    int unitColspan = 0;
                    List<Map<String, Object>> housess = new ArrayList<>();
                    for (Map<String, Object> houseMap_housess : houses) {
                        if (!unitCodeMark.equals(houseMap_housess.get("unitCode"))) {
                            if (StringUtils.isNotBlank(unitCodeMark)) {
                                if (unitColspanCount > unitColspan && unitColspan > 0) {
                                    //补上不足的单元数
                                    for (int i = 0, pad = unitColspanCount - unitColspan; i < pad; i++, unitColspan++) {
                                        // Padding cell: empty code and name, dataState -1,
                                        // manageUpdateNum 0.
                                        assemblingHouse(housess, "", "", "-1", "0");
                                    }
                                }
                            }
                            unitColspan = 0;
                            unitCodeMark = (String) houseMap_housess.get("unitCode");
                        }
                        if (floor.get("floorName").equals(houseMap_housess.get("floorName"))) {
                            boolean houseExists = false;
                            for (Map<String, Object> h : housess) {
                                if (h.get("houseCode").equals(houseMap_housess.get("houseCode"))) {
                                    houseExists = true;
                                    break;
                                }
                            }
                            // A houseCode already placed on this floor ends the scan of the floor
                            // at once, so no later house or padding is added to it.
                            if (houseExists) {
                                break;
                            }
                            assemblingHouse(housess, houseMap_housess.get("houseCode"),
                                    houseMap_housess.get("houseName"), houseMap_housess.get("dataState"), houseMap_housess.get("manageUpdateNum"));
                            unitColspan++;
                        }
                    }
                    // Only buildingType 2 widens the grid: if the last unit run of this floor
                    // holds more houses than the width, that count becomes the width for later
                    // floors and for the final padding. Example: width 4 and a run of 6 houses
                    // give width 6.
                    if (buildingType == 2
                        //获取上一层楼房号单元最大数    
                        //获取比以例较的比较单元数大则证明中间有跳号
                        && unitColspan > unitColspanCount) {
                      //换成跳号的单元数作为比较单元数
                      unitColspanCount = unitColspan;
                    }
                    floor.put("housess", housess);
                }
                // 补充数较少的层级
                for (Map<String, Object> floor : floors) {
                    List<Map<String, Object>> housess = (List<Map<String, Object>>) floor.get("housess");
                    int h = 0;
                    int j = housess.size();
                    if (j % unitColspanCount > 0) {
                        h = unitColspanCount - j % unitColspanCount;
                    }
                    for (int i = 0; i < h; i++) {
                        assemblingHouse(housess, "", "", "-1", "0");
                    }
                }
                retMap.put("floors", floors);
                retMap.put("unitColspan", unitColspanCount);
                // 存储项目、楼栋、单元条件
                if (StringUtils.isEmpty(projectSelect)) {
                    projectSelect = defaultProjectCode;
                }
                retMap.put("projectSelect", projectSelect);
                retMap.put("buildingSelect", param.get("buildingSelect"));
                retMap.put("unitSelect", param.get("unitSelect"));
                retMap.put("sellDataState", param.get("sellDataState"));

                modelMap.put("retMap", retMap);
            }
        }

        if (ListUtil.isNotEmpty(houseList)) {
            // 房号排序
            Collections.sort(houseList, new Comparator<HouseReBean>() {
                @Override
                public int compare(HouseReBean o1, HouseReBean o2) {
                    try {
                        String houseName = o1.getHouseName() == null ? "" : o1.getHouseName();
                        String houseName2 = o2.getHouseName() == null ? "" : o2.getHouseName();
                        if (houseName.length() < houseName2.length()) {
                            return -1;
                        } else if (houseName.length() != houseName2.length()) {
                            return 1;
                        } else {
                            return houseName.compareTo(houseName2);
                        }
                    }catch(Exception e){
                        return 1;
                    }
                }
            });

            Set<String> houseCodes = new HashSet<>();
            // 获取房号编码集合
            for (HouseReBean house : houseList) {
                houseCodes.add(house.getHouseCode());
            }
            // Maps a house code to "2" or "4" for houses with a fully received capital record of
            // that type.
            Map<String, String> alreadyMap = new ConcurrentHashMap<>();
            if (ListUtil.isNotEmpty(houseCodes)) {
                Map<String, Object> map = new ConcurrentHashMap<>();
                map.put("houseCodes", houseCodes);
                map.put("tenantCode", user.getTenantCode());
                map.put("membership", 0);
                SupQueryResult<Map<String, Object>> customerCapitalOrResult = customerCapitalRepository.queryCustomerCapitalOrRes(map);
                if (customerCapitalOrResult != null && ListUtil.isNotEmpty(customerCapitalOrResult.getList())) {
                    List<Map<String, Object>> customerCapitalList = customerCapitalOrResult.getList();
                    for (Map<String, Object> temp : customerCapitalList) {
                        if (temp.containsKey("capitalType")) {
                            // Values go through String.valueOf, so a record with capitalType but
                            // without numeric receivables throws NumberFormatException from
                            // valueOf or the BigDecimal constructor.
                            Integer capitalType = Integer.valueOf(String.valueOf(temp.get("capitalType")));
                            String houseCode = String.valueOf(temp.get("houseCode"));
                            BigDecimal alreadyReceivables = new BigDecimal(String.valueOf(temp.get("alreadyReceivables")));
                            BigDecimal shouldReceivables = new BigDecimal(String.valueOf(temp.get("shouldReceivables")));
                            // A record counts only when something was due and exactly that much
                            // was received; compareTo ignores scale, so 100.0 equals 100.00. If a
                            // house has matching records of both types, the one read last sets its
                            // value.
                            if (capitalType == 2 && shouldReceivables.compareTo(BigDecimal.ZERO) > 0 && shouldReceivables.compareTo(alreadyReceivables) == 0) {
                                alreadyMap.put(houseCode, "2");
                            }
                            if (capitalType == 4 && shouldReceivables.compareTo(BigDecimal.ZERO) > 0 && shouldReceivables.compareTo(alreadyReceivables) == 0) {
                                alreadyMap.put(houseCode, "4");
                            }
                        }
                    }
                }
            }

            // Once any house is settled, every house's sellState is set, and houses without a
            // settled record get null.
            if (MapUtil.isNotEmpty(alreadyMap)) {
                for (HouseReBean house : houseList) {
                    String already = alreadyMap.get(house.getHouseCode());
                    house.setSellState(already);
                }
            }

            // i counts from 1 and a row closes on each multiple of 10, so 23 houses give rows of
            // 10, 10 and 3.
            List<List<HouseReBean>> houseLists = new ArrayList<>();
            List<HouseReBean> houseListTemp = new ArrayList<>();
            int i = 1;
            int size = houseList.size();
            for (HouseReBean house : houseList) {
                houseListTemp.add(house);
                if (i % 10 == 0) {
                    houseLists.add(houseListTemp);
                    houseListTemp = new ArrayList<>();
                }
                i++;
            }
            // 不足10个的剩余房号
            if (!houseListTemp.isEmpty()) {
                houseLists.add(houseListTemp);
            }

            modelMap.put("houseLists", houseLists);
            modelMap.put("houseCount", size);
        }

        // 佣金方式
        List<SfDd> commissionTypes = ddRepository.getDisList("PtProjectRelation-commissionType");
        modelMap.put("commissionTypes", commissionTypes);

    }

    /**
     * 查询楼栋流程
     */
    private Map<String, Object> queryBuildingProcess(Map<String, Object> param) {
        Map<String, Object> sups = (Map<String, Object>) ptBuildingRepository.queryBuildingPage(param, false, false);

        return sups;
    }

    /**
     * 查询房号集合
     */
    private List<HouseReBean> queryHouseResult(Map<String, Object> param) {
        // Returns null rather than an empty list, so callers check the result before use.
        SupQueryResult<HouseReBean> queryHouseResult = ptHouseRepository.queryHousePage2(param, true, false);
        if (queryHouseResult != null && ListUtil.isNotEmpty(queryHouseResult.getList())) {
            List<HouseReBean> houseList = queryHouseResult.getList();
            return houseList;
        }
        return null;
    }

    /**
     * dataState and manageUpdateNum are parsed from their string form, so a null or non-numeric
     * value throws NumberFormatException.
     */
    private void assemblingHouse(List<Map<String, Object>> housess, Object houseCode, Object houseName, Object dataState, Object manageUpdateNum) {
        Map<String, Object> house = new HashMap<>();
        house.put("houseCode", houseCode);
        house.put("houseName", houseName);
        house.put("dataState", Integer.valueOf(String.valueOf(dataState)));
        house.put("manageUpdateNum",Integer.valueOf(String.valueOf(manageUpdateNum)));
        housess.add(house);
    }
}
