package com.talvibex.laser.service.ims.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ims.common.enums.BrandEnumOne;
import com.talvibex.laser.service.ims.common.enums.BrandEnumThree;
import com.talvibex.laser.service.ims.domain.OrgCompanyDomain;
import com.talvibex.laser.service.ims.domain.OrgDepartDomain;
import com.talvibex.laser.service.ims.domain.OrgDepartReDomain;
import com.talvibex.laser.service.ims.domain.RsPropertiesReDomain;
import com.talvibex.laser.service.ims.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.ims.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ims.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ims.entity.AreaDomainEntity;
import com.talvibex.laser.service.ims.entity.ImsEntity;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DataSynchronousServiceImpl extends BaseServiceImpl  implements DataSynchronousService {
    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);

    private static final String code = "0000000";

    private static Map<String,String> goodsTypeContainer = new Hashtable<>();

    private static Map<String,String> companyCode = new HashMap<>();

    private static Map<String,String> areaCode = new HashMap<>();

    ArrayList<RsResourceGoodsReDomain> arr = new ArrayList();




    private List<RsPropertiesValueDomain> addPropertiesValue(ImsEntity imsEntity,String memberCode) {
        // The size group selects the property tree code from the static cache. Every property
        // created below is attached to that tree.
        String ptreeCode = goodsTypeContainer.get(imsEntity.getSizeGroup());

        // Loads every property already defined on the tree once. The blocks below only read this
        // list, so a property created in one call is not seen again until the next call.
        List<RsPropertiesReDomain> rsPropertiesReDomains = queryPropertiesPage(ptreeCode);

        List<RsPropertiesValueDomain> list = new ArrayList<>();
        // Each block follows the same rule: it runs only when the source field is not blank,
        // reuses the first property whose name matches, or creates the property when none matches.
        // Either way it appends one value with that property's code.
        if (StringUtils.isNotBlank(imsEntity.getProductLine())) {
            // getPropertiesName is dereferenced directly, so every returned property must have a
            // non-null name.
            List<RsPropertiesReDomain> productList = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("产品线")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(productList)) {
               String code =  saveProperties(ptreeCode,"产品线",memberCode);
               addPropertiesValue(imsEntity.getProductLine(),list,code);
            } else {
                addPropertiesValue(imsEntity.getProductLine(),list,productList.get(0).getPropertiesCode());
            }
        }
        if (StringUtils.isNotBlank(imsEntity.getYear())) {
            List<RsPropertiesReDomain> yearList = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("年份")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(yearList)) {

               String code =  saveProperties(ptreeCode,"年份",memberCode);
               addPropertiesValue(imsEntity.getYear(),list,code);
            } else {
                addPropertiesValue(imsEntity.getYear(),list,yearList.get(0).getPropertiesCode());
            }
        }
        if (StringUtils.isNotBlank(imsEntity.getProductSeason())) {
            List<RsPropertiesReDomain> productSeason = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("产品季")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(productSeason)) {

                String code =  saveProperties(ptreeCode,"产品季",memberCode);
                addPropertiesValue(imsEntity.getProductSeason(),list,code);
            } else {
                addPropertiesValue(imsEntity.getProductSeason(),list,productSeason.get(0).getPropertiesCode());
            }
        }
        if (StringUtils.isNotBlank(imsEntity.getWave())) {
            List<RsPropertiesReDomain> wave = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("波段")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(wave)) {

                String code =  saveProperties(ptreeCode,"波段",memberCode);
                addPropertiesValue(imsEntity.getWave(),list,code);
            } else {
                addPropertiesValue(imsEntity.getWave(),list,wave.get(0).getPropertiesCode());
            }
        }
        if (StringUtils.isNotBlank(imsEntity.getSerial())) {
            List<RsPropertiesReDomain> serial = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("系列")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(serial)) {

                String code =  saveProperties(ptreeCode,"系列",memberCode);
                addPropertiesValue(imsEntity.getSerial(),list,code);
            } else {
                addPropertiesValue(imsEntity.getSerial(),list,serial.get(0).getPropertiesCode());
            }
        }

        if (StringUtils.isNotBlank(imsEntity.getSerial())) {
            List<RsPropertiesReDomain> style = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("风格")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(style)) {
                String code =  saveProperties(ptreeCode,"风格",memberCode);
                addPropertiesValue(imsEntity.getSerial(),list,code);
            } else {
                addPropertiesValue(imsEntity.getSerial(),list,style.get(0).getPropertiesCode());
            }
        }
        if (StringUtils.isNotBlank(imsEntity.getTheme())) {
            List<RsPropertiesReDomain> theme = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("主题")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(theme)) {

                String code =  saveProperties(ptreeCode,"主题",memberCode);
                addPropertiesValue(imsEntity.getTheme(),list,code);
            } else {
                addPropertiesValue(imsEntity.getTheme(),list,theme.get(0).getPropertiesCode());
            }
        }
        if (StringUtils.isNotBlank(imsEntity.getField11())) {
            List<RsPropertiesReDomain> field11 = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("是否有饰品")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(field11)) {
                String code =  saveProperties(ptreeCode,"是否有饰品",memberCode);
                addPropertiesValue(imsEntity.getField11(),list,code);

            } else {
                addPropertiesValue(imsEntity.getField11(),list,field11.get(0).getPropertiesCode());
            }
        }
        if (StringUtils.isNotBlank(imsEntity.getField12())) {
            List<RsPropertiesReDomain> field12 = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("可拆卸配件数量")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(field12)) {

                String code =  saveProperties(ptreeCode,"可拆卸配件数量",memberCode);
                addPropertiesValue(imsEntity.getField12(),list,code);
            } else {
                addPropertiesValue(imsEntity.getField12(),list,field12.get(0).getPropertiesCode());
            }
        }
        if (StringUtils.isNotBlank(imsEntity.getField14())) {
            List<RsPropertiesReDomain> field14 = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("是否追单款")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(field14)) {

                String code =  saveProperties(ptreeCode,"是否追单款",memberCode);
                addPropertiesValue(imsEntity.getField14(),list,code);
            } else {
                addPropertiesValue(imsEntity.getField14(),list,field14.get(0).getPropertiesCode());
            }
        }

        if (StringUtils.isNotBlank(imsEntity.getField19())) {
            List<RsPropertiesReDomain> field19 = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("主成分比")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(field19)) {

                String code =  saveProperties(ptreeCode,"主成分比",memberCode);
                addPropertiesValue(imsEntity.getField19(),list,code);
            } else {
                addPropertiesValue(imsEntity.getField19(),list,field19.get(0).getPropertiesCode());
            }
        }
        if (StringUtils.isNotBlank(imsEntity.getField20())) {
            List<RsPropertiesReDomain> field20 = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("克重")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(field20)) {

                String code =  saveProperties(ptreeCode,"克重",memberCode);
                addPropertiesValue(imsEntity.getField20(),list,code);
            } else {
                addPropertiesValue(imsEntity.getField20(),list,field20.get(0).getPropertiesCode());
            }
        }
        if (StringUtils.isNotBlank(imsEntity.getField21())) {
            List<RsPropertiesReDomain> field21 = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("姆米数")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(field21)) {

                String code =  saveProperties(ptreeCode,"姆米数",memberCode);
                addPropertiesValue(imsEntity.getField21(),list,code);
            } else {
                addPropertiesValue(imsEntity.getField21(),list,field21.get(0).getPropertiesCode());
            }
        }
        // The values are in block order, and blank fields are skipped. An entity with all of these
        // fields blank yields an empty list.
        return list;
    }


    /**
     * Builds one value of type "1" holding the raw text and appends it to the caller's list, which
     * is changed in place.
     */
    private  void addPropertiesValue(String value,List<RsPropertiesValueDomain> list,String code) {

        RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
        rsPropertiesValueDomain.setPropertiesCode(code);
        rsPropertiesValueDomain.setPropertiesValueType("1");
        rsPropertiesValueDomain.setPropertiesValueValue(value);
        list.add(rsPropertiesValueDomain);
    }

    /**
     * Groups entities by brand while keeping input order within each group. A null brand is a
     * valid HashMap key, so such entities form their own group.
     */
    private Map<String, List<ImsEntity>> getGoodsMap(List<ImsEntity> imsList) {

        Map<String, List<ImsEntity>>  goodsMap = new HashMap<>();

        for (ImsEntity imsEntity : imsList) {

            String brand = imsEntity.getBrand();

            if (goodsMap.containsKey(brand)) {
                List<ImsEntity> imsEntities = goodsMap.get(brand);
                imsEntities.add(imsEntity);
            }else {
                List<ImsEntity> arr = new ArrayList<>();
                arr.add(imsEntity);
                goodsMap.put(brand,arr);
            }
        }
        return goodsMap;
    }

    /**
     * Serialises the goods as JSON and sends it to the resource service. It returns true whatever
     * the call returns, so a false result is never reported here.
     */
    public Boolean sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoods", pmap);
        return true;
    }

    private static <T> Predicate<T> distinctByKey(
            Function<? super T, ?> keyExtractor)
    {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        // putIfAbsent returns null only the first time a key is seen, so the predicate passes the
        // first element per key and rejects later duplicates. The map lives as long as the
        // returned predicate, so reuse it only within one stream.
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    public void queryCompanyPage(String memberType) {
        try {
            Map<String, Object> map= new HashMap<>();
            // Maps the member type to a user info code through BrandEnumThree. The member type
            // must map to an entry, because getCode is called on the result directly.
            map.put("userinfoCode", BrandEnumThree.getByValue(memberType).getCode());
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
            QueryResult<OrgCompanyDomain> rs = getQueryResutl("org.company.queryCompanyPage", pmap, OrgCompanyDomain.class);
            if (null == rs) {
              throw new Exception("未获取到公司信息");
            }
            // Takes the first company that has a non-null code. If the page has none, the next
            // check throws.
            OrgCompanyDomain orgCompanyDomain = rs.getList().stream().filter(ele->ele.getCompanyCode()!=null).findFirst().orElse(null);
            if (null == orgCompanyDomain){
                throw  new Exception("查询公司参数不正确");
            }
            // The result is cached in a static map keyed by member type and shared by every
            // instance of this class.
            companyCode.put(memberType,orgCompanyDomain.getCompanyCode());
        } catch (Throwable thrown) {
            // Any failure, checked or not, is passed to rethrow$ and thrown from here, so callers
            // need no throws clause.
            throw rethrow$(thrown);
        }
    }

    private Boolean areaDataSynchronous(List<AreaDomainEntity> loadScoreInfo) {

        // Loads the departments under parent "-1" once, before the loop. Departments created
        // inside the loop are not added to this list, so a repeated regional sales id in the same
        // input is matched only if it was already present before the run.
        List<OrgDepartDomain> orgDepartDomains = queryDepartPage("-1");

        for (AreaDomainEntity excelDataInfoEntity : loadScoreInfo) {

            // Looks up the company only when this division has no cached code yet, so each
            // division hits the company service once per JVM while the static map keeps its
            // entries.
            if (null  == companyCode && CollectionUtils.isEmpty(companyCode) ||null == companyCode.get(excelDataInfoEntity.getDivision()) ) {
                queryCompanyPage(excelDataInfoEntity.getDivision());
            }

            // Matching is by external id (departOcode) against the regional sales id. Null entries
            // and null ids are skipped so equals is never called on null.
            Optional<OrgDepartDomain> orgDepartDomainIsPresent = orgDepartDomains.stream()
                    .filter(Objects::nonNull).filter(ele->ele.getDepartOcode()!=null).filter(ele->ele.getDepartOcode().equals(excelDataInfoEntity.getRegionalSalesId())).findFirst();

            if (!orgDepartDomainIsPresent.isPresent()) {

                OrgDepartDomain orgDepartDomain = new OrgDepartDomain();

                orgDepartDomain.setDepartName(excelDataInfoEntity.getRegionalSalesName());
                orgDepartDomain.setDepartOcode(excelDataInfoEntity.getRegionalSalesId());
                orgDepartDomain.setCompanyCode(companyCode.get(excelDataInfoEntity.getDivision()));
                orgDepartDomain.setDepartOrgin("0");
                // BrandEnumOne.getByValue is called on the division without a null check, so the
                // division must map to an entry.
                orgDepartDomain.setAppmanageIcode(BrandEnumOne.getByValue(excelDataInfoEntity.getDivision()).getCode());
                // Caches the new department's code under its external id. The code comes from the
                // save call, which throws if nothing is returned, so a null is never cached here.
                areaCode.put(orgDepartDomain.getDepartOcode(),saveDepart(orgDepartDomain));
            }
            else {
                OrgDepartDomain orgDepartDomain = orgDepartDomainIsPresent.get();
                // An existing department reuses its stored code, so running the sync again does
                // not create a second department with the same external id.
                areaCode.put(orgDepartDomain.getDepartOcode(),orgDepartDomain.getDepartCode());
            }
        }

       // Reassigns the parameter so the second pass sees only rows whose state is exactly "无效".
       // Rows with a null state are dropped before the equals check.
       loadScoreInfo = loadScoreInfo.stream().filter(ele -> ele.getStates()!=null).filter(ele->"无效".equals(ele.getStates())).collect(Collectors.toList());
        // Re-queries after the first loop so that departments created by saveDepart above are
        // included and can be found by their external id.
        List<OrgDepartReDomain> newOrgDepart = queryDepartPage1("-1");

        log.info("无效区域条数::{}",loadScoreInfo.size());

        for (AreaDomainEntity areaDomainEntity : loadScoreInfo) {
            log.info("进入循环");
            Optional<OrgDepartReDomain> orgDepartDomain = newOrgDepart.stream().
                    filter(ele -> ele.getDepartOcode()!=null).filter(ele->ele.getDepartOcode().equals(areaDomainEntity.getRegionalSalesId())).findFirst();
            if (orgDepartDomain.isPresent()) {
                OrgDepartReDomain departDomain = orgDepartDomain.get();
                log.info("无效且保存成功的区域信息：：{}",JsonUtil.buildNormalBinder().toJson(departDomain));
                // Updates only departments not already at data state -1, which avoids a redundant
                // state change for rows already marked invalid.
                if (departDomain.getDataState()!=-1) {
                    updateDepartState(departDomain.getDepartId());
                }
            }
        }

        return true;
    }

    /**
     * Requests one page of up to 100000 rows, so all departments under the parent must fit in that
     * page. Returns null when the query yields no result.
     */
    private List<OrgDepartDomain> queryDepartPage(String departPcode){
        Map<String, Object> map= new HashMap<>();
        map.put("tenantCode", "2022012800000001");
        map.put("fuzzy", false);
        map.put("page", 1);
        map.put("rows", 100000);
        if (null != departPcode){
            map.put("departPcode", departPcode);
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<OrgDepartDomain> rs = getQueryResutl("org.depart.queryDepartPage", pmap, OrgDepartDomain.class);
        if (null != rs) {
            return rs.getList();
        }
        return null;
    }

    /**
     * Queries the same service as queryDepartPage but maps rows to OrgDepartReDomain, which
     * carries the id and data state used when marking departments invalid. This query does not
     * send the "fuzzy" flag.
     */
    private List<OrgDepartReDomain> queryDepartPage1(String departPcode){
        Map<String, Object> map= new HashMap<>();
        map.put("tenantCode", "2022012800000001");
        map.put("page", 1);
        map.put("rows", 100000);
        if (null != departPcode){
            map.put("departPcode", departPcode);
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<OrgDepartReDomain> rs = getQueryResutl("org.depart.queryDepartPage", pmap, OrgDepartReDomain.class);
        if (null != rs) {
            return rs.getList();
        }
        return null;
    }




    /**
     * Sets the tenant before sending. The save call's return value is treated as the new
     * department code, and a null return becomes an exception.
     */
    private String saveDepart(OrgDepartDomain orgDepartDomain){
        try {
            orgDepartDomain.setTenantCode("2022012800000001");
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("orgDepartDomain", JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
            Object departCode = getInternalRouter().inInvoke("org.ChannelsendBase.sendSaveDepart", pmap);
            if (null == departCode) {
                throw  new Exception("保存区域信息异常");
            }
            return departCode.toString();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends the state change through the internal router without checking the result.
     */
    public void updateDepartState(Integer departId) {

        Map<String, Object> map = new HashMap();

        map.put("departId", departId);

        // The target state is -1 and the expected current state is 0, so the update applies to a
        // department moving from state 0.
        map.put("dataState", -1);

        map.put("oldDataState", 0);

        log.info("pmap修改区域无效传参信息::{}",map);

        getInternalRouter().inInvoke("org.ChannelsendBase.sendUpdateDepartState", map);

    }
}
