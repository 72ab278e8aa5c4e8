package com.talvibex.laser.service.ims.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.common.enums.LancyWithB2cMapEnum;
import com.talvibex.laser.service.ims.common.enums.PicBrandEnum;
import com.talvibex.laser.service.ims.dao.UmUserinfoMapper;
import com.talvibex.laser.service.ims.domain.DisChannelDomain;
import com.talvibex.laser.service.ims.domain.OrgDepartDomain;
import com.talvibex.laser.service.ims.domain.RsBrandDomain;
import com.talvibex.laser.service.ims.domain.RsPropertiesReDomain;
import com.talvibex.laser.service.ims.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ims.domain.RsSpecDomain;
import com.talvibex.laser.service.ims.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.ims.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.ims.entity.AreaDomainEntity;
import com.talvibex.laser.service.ims.entity.ImsEntity;
import com.talvibex.laser.service.ims.entity.SalesmanEntity;
import com.talvibex.laser.service.ims.entity.StoreEntity;
import com.talvibex.laser.service.ims.model.UmBrand;
import com.talvibex.laser.service.ims.sap.entity.JsonEntity;
import com.talvibex.laser.service.ims.sap.entity.Mvgr1Entity;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.ims.utils.ExcelReadUtil;
import com.talvibex.laser.service.ims.utils.MySqlJDBCUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {
    @Autowired
    private UmUserinfoMapper umUserinfoMapper;


    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);

    private static final String code = "0000000";

    private static Map<String, List<String>> brandList = new HashMap<>();

    /**
     * Static state is shared across all instances and calls. Nothing in this class clears
     * imsEntityList or brandList.
     */
    private static List<ImsEntity> imsEntityList = new ArrayList<>();

    private static Map<String, String> brandContainer = new Hashtable<>();

    ArrayList<RsResourceGoodsReDomain> arr = new ArrayList<>();

    /* 请求所有属性参数 */
    private List<RsPropertiesReDomain> queryPropertiesPage(String ptreeCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("pntreeCode", ptreeCode);
        map.put("fuzzy", true);
        // The tenant code is fixed here and is the same one used in saveBrand and
        // querySpecOptionPage1.
        map.put("tenantCode", "2022012800000001");
        log.info("请求所有属性参数：{}", JsonUtil.buildNonNullBinder().toJson(map));
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        SupQueryResult<RsPropertiesReDomain> rs = getQueryResutl("rs.properties.queryPropertiesPage", pmap, RsPropertiesReDomain.class);
        logger.info("获取所有属性参数：{}", JsonUtil.buildNonDefaultBinder().toJson(rs));
        return rs.getList();
    }


    @Override
    public Boolean shoppersOrStoresSynchronous () {
        /**
         * 同步区域数据
         */
        List<AreaDomainEntity> areaDomainEntities = ExcelReadUtil.loadScoreInfo("areaDomain.xlsx", new AreaDomainEntity()).stream().filter(Objects::nonNull).collect(Collectors.toList());
        // Only rows whose division matches one of the six brand codes are kept. The same six codes
        // also filter the store and salesman SQL below.
        areaDomainEntities = areaDomainEntities.stream()
                .filter(ele -> ele.getDivision() != null)
                .filter(ele -> PicBrandEnum.LANCY.getCode().equals(ele.getDivision()) || PicBrandEnum.LIME.getCode().equals(ele.getDivision()) || PicBrandEnum.SEASON.getCode().equals(ele.getDivision()) || PicBrandEnum.ZOOC.getCode().equals(ele.getDivision()) || PicBrandEnum.MTSUBOMI.getCode().equals(ele.getDivision()) || PicBrandEnum.AGABANG.getCode().equals(ele.getDivision()))
                .collect(Collectors.toList());
        logger.info("areaDomainEntities:{}", JsonUtil.buildNonDefaultBinder().toJson(areaDomainEntities));
        // The three stages are chained. Stores sync only after areas succeed, and salesmen sync
        // only after stores succeed. The method still returns TRUE even when a stage fails.
        if (areaDataSynchronous(areaDomainEntities)) {
            log.info("同步区域完成");
            /**
             * 同步门店数据
             */
            String sql = "SELECT * from V_ZDPSX WHERE VALID = 'X' and GJAHR = YEAR(NOW()) and (BUNIT = '" + PicBrandEnum.LANCY.getCode() + "' or BUNIT = '" + PicBrandEnum.LIME.getCode() + "' or BUNIT = '" + PicBrandEnum.SEASON.getCode() + "' or BUNIT = '"+ PicBrandEnum.ZOOC.getCode() +"' or BUNIT = '"+ PicBrandEnum.MTSUBOMI.getCode() +"' or BUNIT = '"+ PicBrandEnum.AGABANG.getCode() +"')";
            List<StoreEntity> list = MySqlJDBCUtil.executeQuery(sql, new StoreEntity());
            log.info("查询出的条数::{}", list.size());
            if (storesDataSynchronous(list)) {
                log.info("同步门店完成");
                /**
                 * 同步导购
                 */
                List<OrgDepartDomain> newOrgDepart = queryDepartPage();
                /*
                 * 更随导购员门店的所属品牌
                 * */
                List<UmBrand> umBrandList = umUserinfoMapper.queryBrand(new HashMap<>());
                Map<String, UmBrand> umBrandMap = new HashMap<>();
                umBrandList.forEach(umBrand -> umBrandMap.put(umBrand.getBrandCode(), umBrand));
                // For each store, two steps run in order: first the closed-store status check,
                // then the brand-parent sync. The brand sync runs whether or not the store is
                // closed.
                for (StoreEntity storeEntity : list) {
                    Boolean dataStatu = storeEntity.thanTime();
                    if (dataStatu) {
                        log.info("闭馆时间小于当前时间的信息::{}", storeEntity.getZCODE());
                        /**
                         * 修改无效门店状态
                         */
                        Optional<OrgDepartDomain> orgDepartDomain = newOrgDepart.stream().parallel()
                                .filter(ele -> ele.getUserinfoDataStatu() != null)
                                .filter(ele -> ele.getUserinfoCode() != null)
                                .filter(ele -> ele.getDepartOcode() != null)
                                .filter(ele -> ele.getDepartOcode().equals(storeEntity.getZCODE()))
                                .findAny();
                        log.info("orgDepartDomain保存的无效数据为::{}", JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
                        if (orgDepartDomain.isPresent()) {
                            OrgDepartDomain orgDepartDomain1 = orgDepartDomain.get();
                            // A user status of -1 is skipped, so an already-disabled user is not
                            // updated again on every run.
                            if (orgDepartDomain1.getUserinfoDataStatu() != -1) {
                                log.info("修改无效的门店::{}", orgDepartDomain1.getUserinfoId());
                                updateUserinfoState(orgDepartDomain1.getUserinfoId());
                            }
                        }
                    }
                    /**
                     * 更新门店所属品牌
                     */
                    if (umBrandMap.containsKey(storeEntity.getZCODE())) {
                        UmBrand umBrand = umBrandMap.get(storeEntity.getZCODE());
                        // The same map is searched with two kinds of key: the store code (ZCODE)
                        // and the store's SLAID. Stores and their parents must therefore share one
                        // code space in the brand table.
                        if (umBrandMap.containsKey(storeEntity.getSLAID())) {
                            UmBrand umBrand1 = umBrandMap.get(storeEntity.getSLAID());
                            // Only a store whose parent code (SLAID) is itself a key in umBrandMap
                            // is re-parented. The update runs only when the stored parent differs
                            // from that entry's brand code. A null brand parent code on the
                            // store's own entry makes this equals call throw.
                            if (!umBrand.getBrandPCode().equals(umBrand1.getBrandCode())) {
                                umBrand.setBrandPCode(umBrand1.getBrandCode());
                                umBrand.setStoreName(umBrand1.getStoreName() + umBrand1.getBrandCode());
                                umUserinfoMapper.updateBrand(umBrand);
                            }
                        }
                    } else {
                        /**
                         * 同步门店信息为品牌
                         */
                        List<OrgDepartDomain> orgDepartDomainList = umUserinfoMapper.orgDepartPList(storeEntity.getZCODE());
                        if (!CollectionUtils.isEmpty(orgDepartDomainList)) {
                            OrgDepartDomain orgDepartDomain = orgDepartDomainList.get(0);
                            UmBrand umBrand = new UmBrand();
                            umBrand.setBrandType("门店");
                            umBrand.setBrandName(orgDepartDomain.getDepartName());
                            umBrand.setBrandCode(orgDepartDomain.getDepartOcode());
                            umBrand.setStoreJson(JSON.toJSONString(orgDepartDomain));

                            // A new store brand is inserted only when its SLAID parent is already
                            // in the map. Otherwise nothing is written for that store in this run.
                            // Because the map is built once before the loop, a parent inserted
                            // earlier in the same loop is not seen.
                            if (umBrandMap.containsKey(storeEntity.getSLAID())) {
                                UmBrand umBrand1 = umBrandMap.get(storeEntity.getSLAID());
                                umBrand.setBrandPCode(umBrand1.getBrandCode());
                                // The store name is the parent's store name with the parent's
                                // brand code appended. For example, a store name of "A" and code
                                // "B01" give "AB01".
                                umBrand.setStoreName(umBrand1.getStoreName() + umBrand1.getBrandCode());
                                umUserinfoMapper.insertBrand(umBrand);
                            }


                        }
                    }
                }
                log.info("修改门店状态完成");
                /**
                 * 同步导购员
                 */
                String sql1 = "SELECT * FROM V_qy_user qu INNER JOIN V_ZDPSX zd on qu.ZZHR_PSBH = zd.ZCODE and zd.VALID = 'X' and zd.GJAHR = YEAR(NOW()) WHERE qu.mobile is NOT null and qu.mobile != '' and (zd.BUNIT = '" + PicBrandEnum.LANCY.getCode() + "' or zd.BUNIT = '" + PicBrandEnum.LIME.getCode() + "' or zd.BUNIT = '" + PicBrandEnum.SEASON.getCode() + "' or zd.BUNIT = '" + PicBrandEnum.ZOOC.getCode() + "' or zd.BUNIT = '" + PicBrandEnum.MTSUBOMI.getCode() + "' or zd.BUNIT = '" + PicBrandEnum.AGABANG.getCode() + "')";
                List<SalesmanEntity> salesmanEntities = MySqlJDBCUtil.executeQuery(sql1, new SalesmanEntity());
                log.info("打印数量：{}", JsonUtil.buildNonDefaultBinder().toJson(salesmanEntities.size()));
                salesmanDataSynchronous(salesmanEntities);
                log.info("同步导购完成");

            }
        }
        return Boolean.TRUE;
    }



    public static void main(String[] args) {
        /**
         * 同步导购
         */
        String sql1 = "SELECT * FROM V_qy_user qu INNER JOIN V_ZDPSX zd on qu.ZZHR_PSBH = zd.ZCODE and zd.VALID = 'X' and zd.GJAHR = YEAR(NOW()) WHERE  qu.mobile = '13900000000' ";
        List<SalesmanEntity> salesmanEntities = MySqlJDBCUtil.executeQuery(sql1, new SalesmanEntity());
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(salesmanEntities));
    }

    private Map<String, List<ImsEntity>> handleImsGoods() {
        /* 按照品牌分组 */
        List<ImsEntity> list = imsEntityList.stream().filter(imsEntity -> StringUtils.isNotBlank(imsEntity.getSizeGroup()))
                .filter(imsEntity -> {
                    return LancyWithB2cMapEnum.getByValue(imsEntity.getBrand()) != null;
                }).collect(Collectors.toList());
        return imsGoodsFlite(list);
    }

    /**
     * Groups goods by their brand string, keeping the input order within each group. Goods with a
     * null brand go together under the null key.
     */
    private Map<String, List<ImsEntity>> imsGoodsFlite(List<ImsEntity> list) {
        Map<String, List<ImsEntity>> goodsMap = new HashMap<>();
        for (ImsEntity imsEntity : list) {
            String brand = imsEntity.getBrand();
            if (goodsMap.containsKey(brand)) {
                goodsMap.get(brand).add(imsEntity);
            } else {
                List<ImsEntity> arr = new ArrayList<>();
                arr.add(imsEntity);
                goodsMap.put(brand, arr);
            }
        }
        return goodsMap;
    }

    /**
     * 根据用户号码来查询渠道信息
     *
     * @param memBerCode
     * @return
     */
    public DisChannelDomain queryChannelPage(String memBerCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", memBerCode);
        map.put("tenantCode", tenantCode);
        map.put("fuzzy", true);
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        SupQueryResult<DisChannelDomain> rs = getQueryResutl("dis.channel.queryChannelPage", pmap, DisChannelDomain.class);
        logger.info("获取的渠道数据：{}", JsonUtil.buildNonDefaultBinder().toJson(rs));
        // get(0) throws IndexOutOfBoundsException when no channel has both a code and a name.
        // saveBrand calls this without a guard, so one member with no channel stops the whole
        // brand sync.
        return rs.getList().stream()
                .filter(Objects::nonNull)
                .filter(ele -> ele.getChannelCode() != null && ele.getChannelName() != null)
                .collect(Collectors.toList()).get(0);
    }

    /**
     * 获取所有的渠道信息
     *
     * @return
     */
    public List<DisChannelDomain> queryChannelPage(String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        // channelPcode "-1" is passed as a filter on the parent channel code.
        map.put("channelPcode", "-1");
        map.put("fuzzy", true);
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        SupQueryResult<DisChannelDomain> rs = getQueryResutl("dis.channel.queryChannelPage", pmap, DisChannelDomain.class);
        return rs.getList().stream()
                .filter(ele -> ele.getChannelCode() != null && ele.getChannelName() != null)
                .collect(Collectors.toList());
    }

    /**
     * 请求获取全部品牌
     * @param map
     * @return
     */
    public List<RsBrandDomain> queryBrandPage(Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        log.info("queryBrandPage::{}", pmap);
        SupQueryResult<RsBrandDomain> brandRs = getQueryResutl("rs.brand.queryBrandPage", pmap, RsBrandDomain.class);
        log.info("获取全部品牌brandRs::{}", JsonUtil.buildNonEmptyBinder().toJson(brandRs));
        // The null check runs after brandRs has already been logged, and a null result is returned
        // as null rather than an empty list.
        if (null == brandRs) {
            return null;
        }
        return brandRs.getList();
    }

    /**
     * 添加品牌
     * @param memberCode
     * @param mvgr1Entity
     * @param supBrand
     * @return
     */
    public String saveBrand(String memberCode, Mvgr1Entity mvgr1Entity, String supBrand){
        RsBrandDomain brandDomain = new RsBrandDomain();
        brandDomain.setMemberCode(memberCode);
        brandDomain.setBrandName(mvgr1Entity.getBEZEI());
        brandDomain.setMemo(mvgr1Entity.getMVGR1());
        brandDomain.setTenantCode("2022012800000001");
        brandDomain.setBrandEocode(mvgr1Entity.getMVGR1());
        brandDomain.setBrandOldno(supBrand);
        brandDomain.setBrandLogo("同步数据暂无品牌图片");
        DisChannelDomain disChannelDomain = queryChannelPage(memberCode, "2022012800000001");
        brandDomain.setChannelCode(disChannelDomain.getChannelCode());
        brandDomain.setChannelName(disChannelDomain.getChannelName());
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(brandDomain));
        log.info("rsBrandDomain::{}", pmap);
        String brandCode = null;
        try {
            Object brand = getInternalRouter().inInvoke("rs.resource.sendSaveBrand", pmap);
            log.info("brand::{}", brand);
            // A failed or null router result leaves brandCode null. The caller then stores null
            // for that brand in brandContainer.
            brandCode = brand.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        log.info("添加品牌返回的id::{}", JsonUtil.buildNonDefaultBinder().toJson(brandCode));
        return brandCode;
    }

    /**
     * 同步品牌信息
     * @param brandList
     * @param jsonEntity
     * @param memberCode
     * @param supBrand
     * @param queryBrand
     */
    public void synchronousBrand(List<String> brandList, JsonEntity jsonEntity, String memberCode, String supBrand, List<RsBrandDomain> queryBrand){
        // A brand already in queryBrand, matched by brand code against BrandEocode, reuses the
        // existing code and is not saved again. Otherwise the first MVGR1 entry with the same code
        // is saved as a new brand.
        for (String brand : brandList) {
            if (!CollectionUtils.isEmpty(queryBrand)) {
                List<RsBrandDomain> collect = queryBrand.stream().filter(b -> brand.equals(b.getBrandEocode())).collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(collect)) {
                    // brandContainer is a static Hashtable. Its entries persist across calls and
                    // are shared by every instance.
                    brandContainer.put(brand, collect.get(0).getBrandCode());
                    continue;
                }
            }
            /**
             * 根据品牌code查询该品牌是否存在
             */
            List<Mvgr1Entity> mvgr1EntityList = jsonEntity.getMVGR1().stream().filter(entity -> brand.equals(entity.getMVGR1())).collect(Collectors.toList());
            // Codes with no matching MVGR1 entry are only logged and skipped, so they never get an
            // entry in brandContainer.
            if (CollectionUtils.isEmpty(mvgr1EntityList)) {
                log.info("该品牌code不存在：{}", JsonUtil.buildNormalBinder().toJson(brand));
                continue;
            }
            Mvgr1Entity mvgr1Entity = mvgr1EntityList.get(0);
            String code = saveBrand(memberCode, mvgr1Entity, supBrand);
            // A Hashtable rejects null values, so put throws NullPointerException here when
            // saveBrand returned null.
            brandContainer.put(brand, code);
        }
    }
    public List<RsSpecGroupDomain> querySpecGroup(Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap<>();
        // "order" and "fuzzy" are written into the caller's map, so the caller's map is changed by
        // this call.
        map.put("order", true);
        map.put("fuzzy", true);
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        log.info("pmap::{}", pmap);
        SupQueryResult<RsSpecGroupDomain> rs = getQueryResutl("rs.spec.querySpecGroupPage", pmap, RsSpecGroupDomain.class);
        log.info("获取通用规格组::{}", JsonUtil.buildNonEmptyBinder().toJson(rs));
        return rs.getList();
    }

    public SupQueryResult<RsSpecDomain> querySpecPage(String specGroupCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("specGroupCode", specGroupCode);
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        SupQueryResult<RsSpecDomain> rs = getQueryResutl("rs.spec.querySpecPage", pmap, RsSpecDomain.class);
        return rs;
    }

    /**
     *
     * 根据规格编码和规格选项值来查询指定选项数据
     * @param specCode 规格编码
     * @param specOptionNum 规格选项值
     * @return
     */
    public List<RsSpecOptionDomain> querySpecOptionPage(String specCode, String specOptionNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("specCode", specCode);
        map.put("specOptionNum", specOptionNum);
        // fuzzy false passes both specCode and specOptionNum as exact-match filters.
        map.put("fuzzy", false);
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return getQueryResutl("rs.spec.querySpecOptionPage", pmap, RsSpecOptionDomain.class).getList();
    }

    public List<RsSpecOptionDomain> querySpecOptionPage1(String specCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("specGroupCode", specCode);
        map.put("tenantCode", "2022012800000001");
        // Only options with dataState 0 are requested. The spec code is sent as specGroupCode.
        map.put("dataState", 0);
        map.put("fuzzy", false);
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return getQueryResutl("rs.spec.querySpecOptionPage", pmap, RsSpecOptionDomain.class).getList();
    }



}
