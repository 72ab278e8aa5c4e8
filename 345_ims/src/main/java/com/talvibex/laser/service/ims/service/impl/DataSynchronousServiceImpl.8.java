package com.talvibex.laser.service.ims.service.impl;

import com.google.common.collect.ImmutableMap;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ims.domain.OrgDepartDomain;
import com.talvibex.laser.service.ims.domain.UmUserDomainBean;
import com.talvibex.laser.service.ims.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ims.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.ims.entity.AreaEntity;
import com.talvibex.laser.service.ims.entity.CityEntity;
import com.talvibex.laser.service.ims.entity.StoreEntity;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.ims.utils.ExcelReadUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {

    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);
    private static List<AreaEntity> areaList = AreaEntity.getAreaEntityList();
    private static Map<String, String> companyCode = new HashMap<>();

    private Boolean storesDataSynchronous(List<StoreEntity> storeEntities) {
        try {
            if (CollectionUtils.isEmpty(storeEntities)) {
                throw new Exception("未获取到要更新的数据");
            }

            //查询出当前存在的部门有哪些
            List<OrgDepartDomain> queryDeaprt = queryDepartPage(null);

            logger.info("打印queryDeaprt数据：{}", JsonUtil.buildNonDefaultBinder().toJson(queryDeaprt));

            // Only departs with both an outer code and a parent code, and whose parent code is not
            // "-1", are candidates for matching a store; departs with parent "-1" are excluded
            // from the store match.
            List<OrgDepartDomain> orgDepartDomains = queryDeaprt.stream()
                    .parallel()
                    .filter(ele -> ele.getDepartOcode() != null && ele.getDepartPcode() != null)
                    .filter(ele -> !"-1".equals(ele.getDepartPcode()))
                    .collect(Collectors.toList());

            //获取所有省市县
            List<CityEntity> list = ((List<CityEntity>) (ExcelReadUtil.loadScoreInfo("city.xlsx", new CityEntity()))).stream().filter(Objects::nonNull).collect(Collectors.toList());
            OrgDepartDomain orgDepartDomain = null;
            List<OrgDepartDomain> saveOrgDepartDomain = new ArrayList<>();
            for (StoreEntity storeEntity : storeEntities) {
                logger.info("准备处理的门店数据：{}",JsonUtil.buildNonDefaultBinder().toJson(storeEntity));
                String departPcode = storeEntity.getSLAID();
                // Stores whose SLAID matches no existing depart's outer code are skipped entirely,
                // so a store is never created or updated until its parent region exists.
                List<OrgDepartDomain> slaidList = queryDeaprt.stream()
                        .parallel()
                        .filter(ele -> ele.getDepartOcode() != null)
                        .filter(ele -> ele.getDepartOcode().equals(departPcode))
                        .collect(Collectors.toList());
                if(CollectionUtils.isEmpty(slaidList)){
                    log.info("没有区域的门店数据::{}",JsonUtil.buildNormalBinder().toJson(storeEntity));
                    continue;
                }
                if (!CollectionUtils.isEmpty(orgDepartDomains)) {
                    log.info("外部系统编码为::{}", storeEntity.getZCODE());
                    //按外部系统编码查找门店，更改门店名称、上级部门、经纬度
                    //判断是否有相同的, 没有则新增、不一致则修改
                    Optional<OrgDepartDomain> orgDeparIsPresent = orgDepartDomains.stream()
                            .parallel()
                            .filter(ele -> ele.getDepartOcode() != null&&ele.getDepartName()!=null)
                            .filter(ele -> ele.getDepartOcode().equals(storeEntity.getZCODE()))
                            .findAny();
                    if (orgDeparIsPresent.isPresent()) {
                        log.info("进入重复数据为::{}", JsonUtil.buildNormalBinder().toJson( orgDeparIsPresent.get()));
                        orgDepartDomain = orgDeparIsPresent.get();
                        Map<String, Object> param1 = new HashMap<>();
                        param1.put("tenantCode", "2022012800000001");
                        param1.put("userinfoQuality", "depart");
                        param1.put("departCode", orgDepartDomain.getDepartCode());
                        param1.put("childFlag", false);
                        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = queryUserinfoPage(param1);
                        log.info("查询出的门店数据:::{}",JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanSupQueryResult));
                        // A matched depart with no userinfo record is skipped without any save, so
                        // it is neither updated nor re-created as new.
                        if (null == umUserinfoReDomainBeanSupQueryResult.getList()||umUserinfoReDomainBeanSupQueryResult.getTotal()==0) {
                            log.info("userinfo没有的数据code为:::{}", orgDepartDomain.getDepartCode());
                            continue;
                        }
                        UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                        boolean temp = false;
                        // ZNAME is dereferenced here, so a matched store with a null name throws
                        // and ends the whole sync through rethrow.
                        if (!storeEntity.getZNAME().equals(orgDepartDomain.getDepartName())) {
                            temp = true;
                            orgDepartDomain.setDepartName(storeEntity.getZNAME());
                            umUserinfoReDomainBean.setUserinfoCompname(storeEntity.getZNAME());
                        }

                        if (!CollectionUtils.isEmpty(slaidList)) {
                            OrgDepartDomain slaidDomain = slaidList.get(0);
                            // The parent is rewritten when either the depart's parent code or the
                            // userinfo's channel code differs from the current parent code; both
                            // are then set to the region's depart code so the two records stay
                            // aligned.
                            if (!slaidDomain.getDepartCode().equals(orgDepartDomain.getDepartPcode()) ||
                                    !umUserinfoReDomainBean.getUserinfoDischannelcode().equals(orgDepartDomain.getDepartPcode())) {
                                temp = true;
                                orgDepartDomain.setDepartPcode(slaidDomain.getDepartCode());
                                umUserinfoReDomainBean.setUserinfoDischannelcode(slaidDomain.getDepartCode());
                                orgDepartDomain.setDepartPname(slaidDomain.getDepartName());
                            }

                        }

                        //UserinfoSort中存储门店信息的JSON，包含经纬度
                        OrgDepartDomain jsonToObject = JsonUtil.buildNormalBinder().getJsonToObject(orgDepartDomain.getUserinfoSort(), OrgDepartDomain.class);
                            // Location is compared as "longitude,latitude", e.g. 121.47 and 31.23
                            // give "121.47,31.23"; a store missing either value never changes the
                            // stored location.
                            if (null != storeEntity.getLongitude() && null != storeEntity.getLatitude()) {
                                String latitudeAndLongitude = storeEntity.getLongitude() + "," + storeEntity.getLatitude();
                                log.info("元经纬度::{}",jsonToObject.getStoreMapLocation());
                                log.info("现经纬度::{}",latitudeAndLongitude);
                                if (!latitudeAndLongitude.equals(jsonToObject.getStoreMapLocation())) {
                                    temp = true;
                                    jsonToObject.setStoreMapLocation(latitudeAndLongitude);
                                }
                            }
                        log.info("是否修改::{}",temp);
                        // Depart and userinfo are sent only when name, parent or location changed,
                        // keeping unchanged stores from producing update calls.
                        if (temp) {
                            temp = false;
                            log.info("进入门店修改");
                            orgDepartDomain.setUserinfoSort(null);
                            // The depart's userinfoSort is rebuilt from the parsed JSON and the
                            // same string is copied to the userinfo, so both records carry
                            // identical store JSON.
                            orgDepartDomain.setUserinfoSort(JsonUtil.buildNormalBinder().toJson(jsonToObject));
                            log.info("长度为1::{}",orgDepartDomain.getUserinfoSort().length());
                            log.info("修改的数据为::{}", orgDepartDomain.getUserinfoSort());
                            umUserinfoReDomainBean.setUserinfoSort(orgDepartDomain.getUserinfoSort());
                            log.info("长度为2::{}",umUserinfoReDomainBean.getUserinfoSort().length());
                            log.info("修改的数据为::{}", umUserinfoReDomainBean.getUserinfoSort());
                            // Updates are sent one store at a time inside the loop, while new
                            // stores are collected and saved in one batch after the loop.
                            sendUpdateDepart(orgDepartDomain);
                            updateUserinfo(umUserinfoReDomainBean);
                        }

                    }
                    // New departs are built under the region found by SLAID; when no eligible
                    // departs exist at all, every store with a known region goes to the batch as
                    // new.
                    if(!orgDeparIsPresent.isPresent()){
                        log.info("不存在相同数据为::{}",JsonUtil.buildNormalBinder().toJson(orgDeparIsPresent));
                        //不存在则进行新增
                        orgDepartDomain = structureCompany(storeEntity, list, departPcode);
                        log.info("构造完成的门店信息::{}",JsonUtil.buildNonDefaultBinder().toJson(orgDepartDomain));
                        saveOrgDepartDomain.add(orgDepartDomain);
                    }
                } else {
                    //不存在则进行新增
                    log.info("门店为空");
                    orgDepartDomain = structureCompany(storeEntity, list, departPcode);
                    log.info("orgDepartDomain::{}",JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
                    saveOrgDepartDomain.add(orgDepartDomain);
                }
            }
            log.info("保存的条数::{}",saveOrgDepartDomain.size());
            // The batch call is made only when at least one new store was built, so an all-update
            // run sends no save request.
            if(!CollectionUtils.isEmpty(saveOrgDepartDomain)){
                saveDepartBatch(saveOrgDepartDomain);
            }
            return true;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }
    /**
     * Failures are logged and swallowed, so a failed userinfo update does not stop the sync of
     * later stores.
     */
    public void updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean){
        try {
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
            log.info("修改userinfo主表信息传参：：{}",JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
            getInternalRouter().inInvoke("um.user.updateUserinfoByUserinfoCode", pmap);
        } catch (Exception e) {
            log.info("修改userinfo报错：：{}",JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
            e.printStackTrace();
        }
    }

    /**
     * Unlike updateUserinfo, errors here propagate to the caller.
     */
    public void updateUser(UmUserDomainBean umUserDomainBean){
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("umUserDomainBean",JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        log.info("修改user信息传参：：{}",JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        getInternalRouter().inInvoke("um.user.updateUser", pmap);
    }
    /**
     * Returns only departs that have a userinfo record with the same depart code, each enriched
     * with that userinfo's code, id and data state; departs without a parent code are never
     * matched.
     */
    private List<OrgDepartDomain> queryDepartPage() {
        List<OrgDepartDomain> list = new ArrayList<>();

        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanQueryResult = queryUserinfoPage("depart");
        //查询出当前存在的部门有哪些
        List<OrgDepartDomain> orgDepartDomains = queryDepartPage(null);

        if (null != umUserinfoReDomainBeanQueryResult) {
            List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = umUserinfoReDomainBeanQueryResult.stream().filter(ele -> ele.getDepartCode() != null).collect(Collectors.toList());
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans) {
                Optional<OrgDepartDomain> orgDepartDomain = orgDepartDomains.stream().filter(ele -> ele.getDepartPcode() != null).filter(ele -> ele.getDepartCode().equals(umUserinfoReDomainBean.getDepartCode())).findFirst();
                if (orgDepartDomain.isPresent()) {
                    OrgDepartDomain orgDepartDomain1 = orgDepartDomain.get();
                    orgDepartDomain1.setUserinfoCode(umUserinfoReDomainBean.getUserinfoCode());
                    orgDepartDomain1.setUserinfoId(umUserinfoReDomainBean.getUserinfoId());
                    orgDepartDomain1.setUserinfoDataStatu(umUserinfoReDomainBean.getDataState());
                    list.add(orgDepartDomain1);
                }
            }

        }

        return list;
    }
    /**
     * Returns the first matching userinfo for the fixed tenant, or null when the result list is
     * empty; a null query result is raised as an error.
     */
    public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode) {
        try {
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(ImmutableMap.of("userinfoCode", userinfoCode, "tenantCode", "2022012800000001")));
            log.info("根据userinfo查询信息::{}",pmap);
            QueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanQueryResult = getQueryResutl("um.user.getUserinfoByUserCode", pmap, UmUserinfoReDomainBean.class);
            if (umUserinfoReDomainBeanQueryResult == null) {
                throw new Exception(String.format("未获取到门店信息userinfoCode:%s", userinfoCode));
            }
            log.info("根据userinfo查询的信息::{}",JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanQueryResult.getList()));
            return umUserinfoReDomainBeanQueryResult.getList().stream().findFirst().orElse(null);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Builds a new depart from a store: the parent is the region's outer code, and the outer code
     * is the store's ZCODE, which later runs use to find this depart again.
     */
    public OrgDepartDomain structureCompany(StoreEntity storeEntity, List<CityEntity> list, String departPcode) {
        log.info("storeEntity::{}",JsonUtil.buildNonDefaultBinder().toJson(storeEntity));
        OrgDepartDomain orgDepartDomain = new OrgDepartDomain();
        orgDepartDomain.setDepartPcode(departPcode);
        orgDepartDomain.setDepartName(storeEntity.getZNAME());
        log.info("companyCode.get(storeEntity.getBunit())::{}",companyCode.get(storeEntity.getBUNIT()));
        // The company code comes from the static companyCode map keyed by BUNIT; an unknown BUNIT
        // leaves it null.
        if (null != storeEntity.getBUNIT()) {
            orgDepartDomain.setCompanyCode(companyCode.get(storeEntity.getBUNIT()));
        }
        if (null != storeEntity.getZPROV()) {
            // Province, city and area names are looked up by id; an id with no match leaves the
            // name unset rather than failing.
            list.stream().filter(ele -> ele.getProvinceId().equals(storeEntity.getZPROV())).findFirst()
                    .ifPresent(cityEntity -> orgDepartDomain.setProvinceName(cityEntity.getProvinceName()));

        }
        if (null != storeEntity.getZCITY()) {
            list.stream().filter(ele -> ele.getCityId().equals(storeEntity.getZCITY()))
                    .findFirst().ifPresent(ele -> orgDepartDomain.setCityName(ele.getCityName()));
        }
        if (null != storeEntity.getZREGN()) {
            areaList.stream().filter(ele -> ele.getRegionId().equals(storeEntity.getZREGN()))
                    .findFirst().ifPresent(ele -> orgDepartDomain.setAreaName(ele.getRegionName()));
        }
        orgDepartDomain.setDepartAddress(storeEntity.getGr_address());
        orgDepartDomain.setDepartOrgin("1");
        orgDepartDomain.setDepartOcode(storeEntity.getZCODE());
        orgDepartDomain.setTenantCode("2022012800000001");
        //经纬度
        if (null != storeEntity.getLongitude() && null != storeEntity.getLatitude()) {
            orgDepartDomain.setStoreMapLocation(storeEntity.getLongitude() + "," + storeEntity.getLatitude());
        }
        //userinfoSort 存储门店信息的JSON
        orgDepartDomain.setUserinfoSort(JsonUtil.buildNonDefaultBinder().toJson(orgDepartDomain));
        log.info("构造的门店信息::{}",JsonUtil.buildNonDefaultBinder().toJson(orgDepartDomain));
        return orgDepartDomain;
    }

    /**
     * Always returns true; the router result is only logged.
     */
    public Boolean saveDepartBatch(List<OrgDepartDomain> orgDepartDomainList) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("orgDepartDomainList", JsonUtil.buildNormalBinder().toJson(orgDepartDomainList));
        Object inInvoke = getInternalRouter().inInvoke("org.ChannelsendBase.sendSaveDepartBatch", pmap);
        log.info("门店返回数据：：{}",inInvoke);
        return true;
    }

    public void sendUpdateDepart(OrgDepartDomain orgDepartDomain) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("orgDepartDomain", JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
        getInternalRouter().inInvoke("org.ChannelsendBase.sendUpdateDepart", pmap);
    }
}
